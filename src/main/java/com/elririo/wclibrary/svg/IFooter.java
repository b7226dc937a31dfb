package com.elririo.wclibrary.svg;

/**
 * Footer text, font, container fill and border, height, and placement. The combined font, fill and
 * border setters each have one-value counterparts. Border arguments run width, color, opacity,
 * unlike setChartBorder's color, width, opacity. Placement is tied to the header, as the note on
 * setFooterPlacement says: the two panels cannot both be inside, both top or both bottom, and the
 * footer defaults to bottom.
 */
public interface IFooter {

	//Footer Text
	/**
	 * This method sets the footer text.
	 * @param aFooter a string value for the footer value
	 * @supported:n
	 */
	public abstract void setFooter(String aFooter);
	
	/**
	 * @supported:n
	 * @param aFontType
	 * @param aFontFamily
	 * @param aFontStyle
	 * @param aFontSize
	 * @param aFontColor
	 */
	public abstract void setFooterFont(String aFontType, String aFontFamily,
			String aFontStyle, double aFontSize, String aFontColor);

	/**
	 * @supported:n
	 * @param aFontFamily
	 */
	public abstract void setFooterFontType(String aFontFamily);

	/**
	 * @supported:n
	 * @param aFontSize
	 */
	public abstract void setFooterFontSize(double aFontSize);

	/**
	 * @supported:n
	 * @param aFontColor
	 */
	public abstract void setFooterFontColor(String aFontColor);

	/**
	 * @supported:n
	 * @param aFontStyle
	 */
	public abstract void setFooterFontStyle(String aFontStyle);

	/**
	 * @supported:n
	 * @param aFontWeight
	 */
	public abstract void setFooterFontWeight(String aFontWeight);

	/*
	 *Footer container
	 */
	
	/**
	 * @supported:n
	 * @param aFillColor
	 * @param aFillOpacity
	 */
	public abstract void setFooterFill(String aFillColor, double aFillOpacity);

	/**
	 * @supported:n
	 * @param aFillColor
	 */
	public abstract void setFooterFillColor(String aFillColor);

	/**
	 * @supported:n
	 * @param aFillOpacity
	 */
	public abstract void setFooterFillColorOpacity(double aFillOpacity);

	/**
	 * @supported:n
	 * @param aBorderWidth
	 * @param aBorderColor
	 * @param aBorderOpacity
	 */
	public abstract void setFooterBorder(double aBorderWidth,
			String aBorderColor, double aBorderOpacity);
	/**
	 * @supported:n
	 * @param aBorderWidth
	 */
	public abstract void setFooterBorderWidth(double aBorderWidth);
	/**
	 * @supported:n
	 * @param aBorderColor
	 */
	public abstract void setFooterBorderColor(String aBorderColor);
	/**
	 * @supported:n
	 * @param aBorderOpacity
	 */
	public abstract void setFooterBorderOpacity(double aBorderOpacity);
	/**
	 * @supported:n
	 * @param aHeight
	 *            The height of hte footer
	 */
	public abstract void setFooterHeight(double aHeight);

	/**
	 * @supported:n
	 * @param aFooterPlacement
	 *            The footer placement can have its values Bottom or Left or
	 *            Right or Top as below table,all but inside:<Br> <center>
	 *            <table border="0" cellspacing="0" cellpadding="75" width="6%"
	 *            align="center" height="2">
	 *            <tr>
	 *            <td width="100%" height="7" align="center">
	 *            <img border="0" src="footer_top.gif" width="444" height="108">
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
	 *            same time. By default the footer is bottom. This menas by
	 *            default:<Br>
	 *            If the header is set to bottom then footer will go to first
	 *            parent outside,whether it is set or not. <Br>
	 *            If footer is set to placements like inside,left or right and
	 *            header is in a valid position then it is stays as it is. <Br>
	 *            Or if header is not in a valid position then header is sets to
	 *            default. </font>
	 */
	public abstract void setFooterPlacement(String aFooterPlacement);



}
