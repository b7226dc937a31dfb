package com.elririo.wclibrary.svg;

/**
 * Legend texts, font, container and placement. The texts in setLegends are taken in the order of
 * the legends. setLegendFont takes its arguments as type, family, size, style, color. That puts
 * size before style, the opposite of setHeaderFont and the axis font setters, so a call copied
 * from those compiles only if the argument types line up. As its docs say, setLegendFontWeight
 * supersedes the style from setLegendFontStyle.
 */
public interface ILegends {

	/**
	 * This method sets the coding for the legends.
	 * 
	 * @param aLegendArr
	 *            an array of sting containing the text for successive legends.
	 */
	public abstract void setLegends(String[] aLegendArr);

	/**
	 * @supported:n
	 */
	public abstract void setLegendImage(String[] aLegendImage);

	/**
	 * This method is used to specify the font of the legends. The font is a
	 * four element description where each element is
	 * separated by a single white space.The first string specifies the font
	 * type like "Georgia,serif". If there are more than one types of font and
	 * the first is not known then the browser tries with the second and so on.
	 * The second string specifies the font family which is "regular" ,"bold"
	 * or "italic" The third string is the number specifying the true font size.
	 * The fourth string is a string specifying the font color.
	 * 
	 * @param aFontType
	 * @param aFontFamily
	 * @param aFontSize
	 * @param aFontStyle
	 * @param aFontColor
	 */
	public abstract void setLegendFont(String aFontType, String aFontFamily,
			double aFontSize, String aFontStyle, String aFontColor);

	/**
	 * This method is used to sepcify the font type. The parameter is a string
	 * specfying the font type like "Georgia,serif". If there are more than one
	 * types of font and the first is not known then the browser tries with the
	 * second and so on.
	 * 
	 * @param aFontFamily
	 */
	public abstract void setLegendFontType(String aFontFamily);

	/**
	 * This method sets the font weight and hence superseeds the style set using
	 * setLegendFontStyle().Infact font weight and font style can be used at a
	 * time jsut for the formatting uniformity otherwise.
	 */
	public abstract void setLegendFontWeight(String aFontWeight);

	/**
	 * This method specifies the true font size to be used in the legends.
	 * A value of 10.0 may be specified for a pt font.
	 * 
	 * @param aFontSize
	 */
	public abstract void setLegendFontSize(double aFontSize);

	/**
	 * This method is used to specify the color of the font.
	 * 
	 * @param aFontColor
	 */
	public abstract void setLegendFontColor(String aFontColor);

	/**
	 * This method is used to specify the font type. The parameter is a string
	 * specfying the font type like "regular" ,"bold" or "italic".
	 * 
	 * @param aFontStyle
	 */
	public abstract void setLegendFontStyle(String aFontStyle);

	/**
	 * This method is used to specify the fill color and fill opacity of the
	 * legend container.
	 * 
	 * @param aFillColor
	 * @param aFillOpacity
	 */
	public abstract void setLegendContainer(String aFillColor,
			double aFillOpacity);

	/**
	 * This method is used to specify the fill color of the legend container
	 * 
	 * @param aFillColor
	 * 		The fill color of legend
	 */
	public abstract void setLegendContainerColor(String aFillColor);

	/**
	 * This method is used to specify the fill opacity of the legend container
	 * 
	 * @param aFillOpacity
	 * 		The fill opacity of legend
	 */
	public abstract void setLegendContainerOpacity(double aFillOpacity);

	/**
	 * This method sets the border width,color and its opacity
	 */
	public abstract void setLegendContainerBorder(double aBorderWidth,
			String aBorderColor, double aBorderOpacity);

	/**
	 * This method sets the border width
	 */
	public abstract void setLegendContainerBorderWidth(double aBorderWidth);

	/**
	 * This method sets the border color
	 */
	public abstract void setLegendContainerBorderColor(String aBorderColor);

	/**
	 * This method sets the border opacity
	 */
	public abstract void setLegendContainerBorderOpacity(double aBorderOpacity);

	/**
	 * This method is used to specify the inflation of the width and height of the
	 * legend container border. The parameter aWidth corresponds to the
	 * increase in the size along the width that is parallel to the horizontal
	 * axis and the parameter aHeight corresponds to the increase in the size of
	 * the legend container along the height that is parallel to vertical axis.
	 * Each of these parameters have to be suitable osititive double float
	 * numbers otherwise the default value of 0.0 is used. Affects only
	 * Border(not the other features like fill etc)
	 * 
	 * @param aWidth
	 *            is a double floating point number controlling the size of the
	 *            increase with respect to width that
	 * @param aHeight
	 *            is a double floating point number controlling the size of the
	 *            increase with respect to height.
	 */
	public abstract void setLegendContainerSize(double aWidth, double aHeight);

	/**
	 * Single-dimension parts of setLegendContainerSize. Per its docs, they only enlarge the
	 * container border, by the given amount, and values that are not positive fall back to 0.0.
	 */
	public abstract void setLegendContainerWidth(double aWidth);

	public abstract void setLegendContainerHeight(double aHeight);

	/**
	 * This not same as setLegendContainer. To increase The height of legend or
	 * make it wider.The value of height=500.0 gives the container to height of
	 * 500.0 etc
	 */
	public abstract void setLegendSize(double aWidth, double aHeight);

	/**
	 * Parts of setLegendSize, which gives the legend its own size rather than an increase. A
	 * height of 500.0 makes the legend 500.0 high, while the container values are added to the
	 * border.
	 */
	public abstract void setLegendWidth(double aWidth);

	public abstract void setLegendHeight(double aHeight);

	/**
	 * This method sets the preference of legend placement.setting this value as
	 * right or left or top or bottom or inside will do swtiching betweeen
	 * these.
	 */
	public abstract void setLegendAlignment(String aAlignement);

	/**
	 * Sets the view type only; the two-argument form also takes an alignment type. The legend's
	 * position is chosen through setLegendAlignment.
	 */
	public abstract void setLegendLayout(String aLegendViewType);

	public abstract void setLegendLayout(String aLegendViewType,
			String aLegendAlignType);

}
