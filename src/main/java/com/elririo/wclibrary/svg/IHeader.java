package com.elririo.wclibrary.svg;

/**
 * Header caption, font, container fill and border, height, and placement. The header defaults to
 * top and shares the placement rule with the footer: they cannot both be inside, or both top or
 * bottom. If the footer is set to bottom, the header moves to the first position outside, whether
 * or not its own placement was set.
 */
public interface IHeader {

	/**
	 * This method is used to specify the font of the header. The font is a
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
	 * @param aFontStyle
	 * @param aFontSize
	 * @param aFontColor
	 */
	public abstract void setHeaderFont(String aFontType, String aFontFamily,
			String aFontStyle, double aFontSize, String aFontColor);

	/**
	 * One-value parts of setHeaderFont. Weight has no slot in the combined setter and is set only
	 * by setHeaderFontWeight.
	 */
	public abstract void setHeaderFontType(String aFontFamily);

	public abstract void setHeaderFontSize(double aFontSize);

	public abstract void setHeaderFontColor(String aFontColor);

	public abstract void setHeaderFontStyle(String aFontStyle);

	public abstract void setHeaderFontWeight(String aFontWeight);

	/**
	 * This method is used to specify the fill color and fill opacity of the
	 * header container.
	 * 
	 * @param aFillColor
	 * @param aFillOpacity
	 */
	public abstract void setHeaderFill(String aFillColor, double aFillOpacity);

	/**
	 * One-value parts of setHeaderFill: color and opacity.
	 */
	public abstract void setHeaderFillColor(String aFillColor);

	public abstract void setHeaderFillColorOpacity(double aFillOpacity);

	/**
	 * This method sets the border width,color and its opacity
	 */
	public abstract void setHeaderBorder(double aBorderWidth, String aBorderColor,
			double aBorderOpacity);

	/**
	 * One-value parts of setHeaderBorder. Its argument order is width, color, opacity, unlike
	 * setChartBorder's color, width, opacity.
	 */
	public abstract void setHeaderBorderWidth(double aBorderWidth);

	public abstract void setHeaderBorderColor(String aBorderColor);

	public abstract void setHeaderBorderOpacity(double aBorderOpacity);

	/**
	 * This method sets the height of header
	 * @param aHeight
	 * The height of hte header 
	 */
	public abstract void setHeaderHeight(double aHeight);

	/**
	 * @param aHeaderPlacement
	 *            The header placement can have its values Bottom or Left or
	 *            Right or Top as below table,all but inside:<Br> <center>
	 *            <table border="0" cellspacing="0" cellpadding="75" width="6%"
	 *            align="center" height="2">
	 *            <tr>
	 *            <td width="100%" height="7" align="center">
	 *            <img border="0" src="header_top.gif" width="444" height="108">
	 *            </td>
	 *            </tr>
	 *            <tr>
	 *            <td width="100%" height="8" align="center">
	 *            <p align="center">inside</td>
	 *            </tr>
	 *            </table>
	 *            </center>
	 *            <p><font color="#800000"><b>Note:</b>The header and footer
	 *            panels cannot be both inside nor can be both top or bottom at
	 *            same time. By default the header is top. This menas by
	 *            default:<Br>
	 *            If the footer is set to bottom then header will go to first
	 *            parent outside,whether it is set or not. <Br>
	 *            If header is set to inside,left or right and footer is in a
	 *            valid position then it is stays as it is. <Br>
	 *            Or if footer is not in a valid position then footer is set to
	 *            default. </font>
	 */
	public abstract void setHeaderPlacement(String aHeaderPlacement);

	/**
	 * This method sets the caption or header for the chart.
	 * 
	 * @param aHeader
	 *            a string specifying the header.
	 */
	public abstract void setHeader(String aHeader);

}
