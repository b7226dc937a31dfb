package com.elririo.wclibrary.svg;

/**
 * Header text of the x-axis and y0-axis, and the font of each header.
 */
public interface IAxisHeader {

	//Axis Header text
	public abstract void setXAxisHeader(String aXAxisHeader);
	/**
	 * The font setters below cover x first, then y0. Each axis has a combined setter taking type,
	 * family, style, size and color, and one-value setters; weight is set only by its own setter.
	 */
	public abstract void setY0AxisHeader(String aY0AxisHeader);
	/**
	 * @supported:n
	 * @param aFontType
	 * @param aFontFamily
	 * @param aFontStyle
	 * @param aFontSize
	 * @param aFontColor
	 */
	public abstract void setXAxisHeaderFont(String aFontType,
			String aFontFamily, String aFontStyle, double aFontSize,
			String aFontColor);
	/**
	 * @supported:n
	 * @param aFontFamily
	 */
	public abstract void setXAxisHeaderFontType(String aFontFamily);
	/**
	 * @supported:n
	 * @param aFontStyle
	 */
	public abstract void setXAxisHeaderFontStyle(String aFontStyle);
	/**
	 * @supported:n
	 * @param aFontWeight
	 */
	public abstract void setXAxisHeaderFontWeight(String aFontWeight);
	/**
	 * @supported:n
	 * @param aFontSize
	 */
	public abstract void setXAxisHeaderFontSize(double aFontSize);
	/**
	 * @supported:n
	 * @param aFontColor
	 */
	public abstract void setXAxisHeaderFontColor(String aFontColor);

	//Y-Axis Header
	/**
	 * @supported:n
	 * @param aFontType
	 * @param aFontFamily
	 * @param aFontStyle
	 * @param aFontSize
	 * @param aFontColor
	 */
	public abstract void setY0AxisHeaderFont(String aFontType,
			String aFontFamily, String aFontStyle, double aFontSize,
			String aFontColor);
	/**
	 * @supported:n
	 * @param aFontFamily
	 */
	public abstract void setY0AxisHeaderFontType(String aFontFamily);
	/**
	 * @supported:n
	 * @param aFontStyle
	 */
	public abstract void setY0AxisHeaderFontStyle(String aFontStyle);
	/**
	 * @supported:n
	 * @param aFontWeight
	 */
	public abstract void setY0AxisHeaderFontWeight(String aFontWeight);
	/**
	 * @supported:n
	 * @param aFontColor
	 */
	public abstract void setY0AxisHeaderFontColor(String aFontColor);
	/**
	 * @supported:n
	 * @param aFontSize
	 */
	public abstract void setY0AxisHeaderFontSize(double aFontSize);

}
