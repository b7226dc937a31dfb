package com.elririo.wclibrary.svg;

/**
 * Setters for the x-axis and the y0-axis: label font and stroke, axis line, and label alternation.
 * Each combined setter has one-value counterparts that set its parts one at a time.
 */
public interface IAxis {

	/**
	 * Combined x-axis label font. The arguments run type, family, style, size, color, then
	 * rotation angle, the same order as setY0AxisLabelFont.
	 */
	public abstract void setXAxisLabelFont(String aFontType,
			String aFontFamily, String aFontStyle, double aFontSize,
			String aFontColor, double aRotateAngle);

	public abstract void setXAxisLabelFontType(String aFontFamily);

	public abstract void setXAxisLabelFontSize(double aFontSize);

	public abstract void setXAxisLabelFontStyle(String aFontStyle);

	public abstract void setXAxisLabelFontColor(String aFontColor);

	public abstract void setXAxisLabelFontAngle(double aFontAngle);

	/**
	 * Weight has no slot in setXAxisLabelFont and is set only here.
	 */
	public abstract void setXAxisLabelFontWeight(String aFontWeight);

	/**
	 * Pairs a stroke color with a double. setXAxisLabelStrokeColor and setXAxisLabelStrokeWidth
	 * set the two values separately.
	 */
	public abstract void setXAxisLabelStroke(String aStrokeColor,
			double aStrokeOpacity);

	public abstract void setXAxisLabelStrokeColor(String aStrokeColor);

	public abstract void setXAxisLabelStrokeWidth(double aStrokeOpacity);

	/**
	 * Gap, as a double, left on the right side after the horizontal axis.
	 */
	public abstract void setRightSideGapAfterHorAxis(double aGapOnRightSide);

	// Axis Properties
	public abstract void setXAxisProp(String aStroke, String aStrokeColor,
			double aStrokeWidth);

	/**
	 * One-value parts of setXAxisProp, which takes stroke, color, width in that order.
	 */
	public abstract void setXAxisColor(String aStrokeColor);

	public abstract void setXAxisStroke(String aStroke);

	public abstract void setXAxisStrokeWidth(double aStrokeWidth);

	/**
	 * This method is used to specify the alter level of the x-labels.
	 * 
	 * @param aAlter
	 *            an integer specifying the number of levels the labels can be
	 *            alternated.
	 */
	public abstract void setXAlter(int aAlter);

	// Y-Axis Properties
	/**
	 * This method is used to specify the font of the Label for y-axis. The font
	 * is a four element description where each element is separated by a single
	 * white space.The first string specifies the font type like
	 * "Georgia,serif". If there are more than one types of font and the first
	 * is not known then the browser tries with the second and so on. The second
	 * string specifies the font family which is "regular" ,"bold" or "italic".
	 * The third string is the number specifying the true type font size. The
	 * fourth string is a string specifying the font color. The fifth element is
	 * a double to specify the angle at which the label will be rotated.
	 * 
	 * @param aFontType
	 * @param aFontFamily
	 * @param aFontStyle
	 * @param aFontSize
	 * @param aFontColor
	 * @param aRotateAngle
	 */
	public abstract void setY0AxisLabelFont(String aFontType,
			String aFontFamily, String aFontStyle, double aFontSize,
			String aFontColor, double aRotateAngle);

	/**
	 * One-value parts of setY0AxisLabelFont, mirroring the x-axis setters above.
	 */
	public abstract void setY0AxisLabelFontType(String aFontFamily);

	public abstract void setY0AxisLabelFontSize(double aFontSize);

	public abstract void setY0AxisLabelFontStyle(String aFontStyle);

	public abstract void setY0AxisLabelFontColor(String aFontColor);

	public abstract void setY0AxisLabelFontAngle(double aFontAngle);

	public abstract void setY0AxisLabelFontWeight(String aFontWeight);

	/**
	 * Same pairing as setXAxisLabelStroke, for the y0 labels.
	 */
	public abstract void setY0AxisLabelStroke(String aStrokeColor,
			double aStrokeOpacity);

	public abstract void setY0AxisLabelStrokeColor(String aStrokeColor);

	public abstract void setY0AxisLabelStrokeWidth(double aStrokeOpacity);

	// Axis Properties
	public abstract void setY0AxisProp(String aStroke, String aStrokeColor,
			double aStrokeWidth);

	/**
	 * One-value parts of setY0AxisProp, in the same order as setXAxisProp.
	 */
	public abstract void setY0AxisColor(String aStrokeColor);

	public abstract void setY0AxisStroke(String aStroke);

	public abstract void setY0AxisStrokeWidth(double aStrokeWidth);

	/**
	 * This method to specify the alter level of the y-labels that is numbers.
	 * 
	 * @param aAlter
	 * 		The number of rows placing the y-axis.
	 */
	public abstract void setY0Alter(int aAlter);

}
