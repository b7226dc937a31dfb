package com.elririo.wclibrary.svg;

/**
 * Chart-wide settings: size, dataset colors, background, and border.
 */
public interface ICGeneral {

	/**
	 * SVGWCB writes the svg root and embed tag sizes from its own values, set through setSVGWidth
	 * and setSVGHeight.
	 */
	public abstract void setChartWidth(double aChartWidth);

	public abstract void setChartHeight(double aChartHeight);

	/**
	 * This method sets the colors that can be used for the color setting of
	 * datasets. These colors are used to specify the color to be used for
	 * colorising the elements of a dataset. The colors used would be picked up
	 * in sequence as per the order of the dataset. For example as per the color
	 * array as follows:<br/>
	 * <code>"#FFFF00","red","#FF0000"...and so on</code><br/>
	 * the first dataset when presented as line chart would be in color
	 * "FFFF00". The second data set would be displayed in the color "red" and
	 * third in the color "#FF0000". In case there are more than three datasets
	 * as in the previous example, then again the first dataset would be
	 * displayed in the color "FFFF00". The display of remaining datasets would
	 * be done accordingly.
	 * 
	 * @param aColorArray
	 *            an array of strings specifying the colors to be used in various
	 *            elements of the graphic. This method is optional, and if
	 *            specified then for using the colors the dataset must have a
	 *            parameter specifying the color index from the array other
	 *            wise a non optimal display may result.
	 */
	public abstract void setColors(String[] aColorArray);

	/**
	 * This method is used to specify the back ground color of the chart.<br/>
	 * For example if you need the back ground color to red the you can
	 * specifiy the input as "red" or "#FF0000" etc.
	 * 
	 * @param aBackgroundColor
	 *            a string specifying the back ground color.
	 */
	public abstract void setChartBackgroundColor(String aBackgroundColor);

	/**
	 * This method is used to specify the back ground opacity of the chart.
	 * 
	 * @param aOpacity a floating point number specifying the back ground opacity.
	 */
	public abstract void setChartBackgroundOpacity(double aOpacity);

	/**
	 * This method is used to specify the border of the chart. It is
	 * superseded by the separate methods for border color, width and opacity.
	 * 
	 * @param aBorderColor
	 *            the color to be displayed on the border.
	 * @param aWidth
	 *            the width of the border.
	 * @param aOpacity
	 *            as a floating point number specifying the opacity of the
	 *            border.
	 * @supported:n
	 */
	public abstract void setChartBorder(String aBorderColor, double aWidth,
			double aOpacity);

	/**
	 * This method sets the color of the border.
	 * 
	 * @param aBorderColor
	 *            the color to be displayed on the border.
	 */
	public abstract void setChartBorderColor(String aBorderColor);

	/**
	 * This method sets the width of the border.
	 * 
	 * @param aWidth
	 *            the width of the border.
	 */
	public abstract void setChartBorderWidth(double aWidth);

	/**
	 * This method sets the opacity of the border.
	 * 
	 * @param aOpacity
	 *            as a floating point number specifying the opacity of the
	 *            border.
	 */
	public abstract void setChartBorderOpacity(double aOpacity);

}
