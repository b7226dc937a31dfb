package com.elririo.wclibrary.svg;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.LegendProps;

import java.io.PrintWriter;

/**
 * Holds the settings for a bar chart with one list of X labels and one list of Y values. The
 * setters only store values in this object and its property holders; the checks, and the resetting
 * of orientation and child height, happen in validate.
 */
public class BarChart
	extends SVGWCB
	implements
		IAxis,
		IHeader,
		IFooter,
		IGrid,
		ILegends,
		IAxisHeader,
		ICGeneral
	{
	private String[] msLegendNames					= null;
	/**
	 * The valid range is 0 to 7, and validate resets any other value to 0.
	 */
	private int miAxisOrientation					= 0;
	private String[] msValuesX0						= null;
	private double[] mdValuesY0						= null;
	private AxisProps mcLapX						= null;
	private AxisProps mcLapY0						= null;
	private AxisProps3D mcAp3D						= null;
	private LegendProps mcLegendProps				= null;
	private String msTitle							= null;
	private String msFooter							= null;
	/**
	 * By default the plot is white at half opacity. This default lies inside the 0 to 1 range that
	 * setPlotBackgroundOpacity enforces.
	 */
	private String msPlotBackgroundColor			= "white";
	private double mdPlotBackgroundOpacity			= 0.5;
	private String msChartBackgroundImage			= null;
	private String msPlotBackgroundImage			= null;
	private String[] msToolTipMessages				= null;
	/**
	 * Only setSingleColor changes this, and only to true. Nothing shown sets it back.
	 */
	private boolean mbSingleColors					= false;
	private AxisHeaderProps mcY0AxisHeaderProps		= null;
	private AxisHeaderProps mcXAxisHeaderProps		= null;
	private String msLegendLayout					= null;
	private String msLegendAlignment				= null;
	private WCB[] moDDChildComponents				= null;
	/**
	 * When true, validate requires the drill-down children array to be non-null.
	 */
	private boolean mbDisplayAnchor					= false;
	/**
	 * 0 means unset, and validate replaces any value at or below 0 with 50.
	 */
	private double mdChildHeight					= 0.0;

	/**
	 * This will set the fill color of the Y axis surface.
	 */
	public void set3DYAxisColor(String iAxisColorY) {
		// Like every 3D setter, this writes into mcAp3D without a null check. mcAp3D must be
		// assigned before any of them is called, or a NullPointerException follows.
		this.mcAp3D.iAxisColorY = iAxisColorY;
	}

	/**
	 * This will set the stroke color for the Y axis(3D) to the specifed color.
	 */
	public void set3DYAxisStrokeColor(String iAxisStrokeY) {
		this.mcAp3D.iAxisStrokeY = iAxisStrokeY;
	}

	/**
	 * This will set the stroke width for the Y axis(3D) to the specifed thickness.
	 */
	public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY) {
		this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
	}

	/**
	 * This will set the fill color for the Y axis(3D), stroke color for the Y axis(3D) and
	 * also sets the stroke width of the Y axis(3D).
	 * A shortcut to all the three methods(<code>set3DYAxisColor</code>, 
	 * <code>set3DYAxisStrokeColor</code>, <code>set3DYAxisStrokeWidth</code>).
	 */
	public void set3DYAxisProps(String iAxisColorY,String iAxisStrokeY, double iAxisStrokeWidthY){
		this.mcAp3D.iAxisColorY		= iAxisColorY;
		this.mcAp3D.iAxisStrokeY	= iAxisStrokeY;
		this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
	}

	/**
	 * This will set the color and opacity of the Grid(lines) for the X axis for the
	 * chart. A shortcut for two methods(<code>set3DXAxisGridColor</code> and
	 * <code>set3DXAxisGridLineOpacity</code>).
	 */
	public void set3DXAxisGrid(String iAxisGridLineColorX, double iAxisGridLineOpacityX){
		this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
		this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
	}

	/** 
	 * This will set the color for the Grid(lines) for the X axis for the 
	 * chart.
	 */
	public void set3DXAxisGridColor(String iAxisGridLineColorX){
		this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
	}

	/**
	 * This will set the opacity for the Grid(Lines) for the X axis for the chart.
	 */
	public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX){
		this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
	}
	/**
	 * This will set the color and opacity of the Grid(lines) for the Y axis for the
	 * chart. A shortcut for two methods(<code>set3DYAxisGridColor</code>,
	 * <code>set3DYAxisGridOpacity</code>).
	 */
	public void set3DYAxisGrid(String iAxisGridLineColorY, double iAxisGridLineOpacityY) {
		this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
		this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
	}

	/**
	 * This will set the color of the grid lines for the chart along the Y axis.
	 */
	public void set3DYAxisGridColor(String iAxisGridLineColorY) {
		this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
	}

	/**
	 * This will set the opacity of the grid lines for the chart along the Y axis.
	 */
	public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY) {
		this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
	}

	/**
	 * This is a shortcut to set the fill color along and its opacity for the X axis
	 * along with the two methods(<code>set3DXAxisFillColor</code> and 
	 * <code>set3DXAxisFillOpacity</code>). A shortcut for two methods
	 * (<code>set3DXAxisFillColor</code> and <code>set3DXAxisFillOpacity</code>).
	 */
	public void set3DXAxisFill(String iFillColorX, double iFillOpacityX){
		this.mcAp3D.iFillColorX		= iFillColorX;
		this.mcAp3D.iFillOpacityX	= iFillOpacityX;
	}

	/**
	 * This will set the fill color along the X axis for the chart.
	 */
	public void set3DXAxisFillColor(String iFillColorX){
		this.mcAp3D.iFillColorX = iFillColorX;
	}

	/**
	 * This will set the fill opacity along the X axis for the chart.
	 */
	public void set3DXAxisFillOpacity(double iFillOpacityX){
		this.mcAp3D.iFillOpacityX = iFillOpacityX;
	}

	/**
	 * This is a shortcut to set the fill color along and its opacity for the Y axis
	 * along with the two methods(<code>set3DYAxisFillColor</code> and 
	 * <code>set3DYAxisFillOpacity</code>). A shortcut for two methods
	 * (<code>set3DYAxisFillColor</code> and <code>set3DYAxisFillOpacity</code>).
	 */
	public void set3DYAxisFill(String iFillColorY, double iFillOpacityY){
		this.mcAp3D.iFillColorY		= iFillColorY;
		this.mcAp3D.iFillOpacityY	= iFillOpacityY;
	}

	/**
	 * This will set the fill color along the Y axis for the chart.
	 */
	public void set3DYAxisFillColor(String iFillColorY){
		this.mcAp3D.iFillColorY = iFillColorY;
	}

	/**
	 * This will set the fill opacity along the Y axis for the chart.
	 */
	public void set3DYAxisFillOpacity(double iFillOpacityY){
		this.mcAp3D.iFillOpacityY = iFillOpacityY;
	}

	/**
	 * This method is used to set the font type, style, weight, size, color, and angle of
	 * the font to which the Labels for the X axis is linked.
	 */
	public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
	{
		// The X label setters write into mcLapX without a null check, so it must exist first.
		// Values are stored unchecked, so sizes, angles and widths are not limited to any range
		// here.
		this.mcLapX.iFontType = iFontType;
		this.mcLapX.iFontSize = iFontSize;
		this.mcLapX.iFontColor = iFontColor;
		this.mcLapX.iFontAngle = iFontAngle;
		this.mcLapX.iFontStyle = iFontStyle;
		this.mcLapX.iFontWeight = iFontWeight;
	}

	/** 
	 * This method sets the font type to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontType(String iFontType){
		this.mcLapX.iFontType = iFontType;
	}

	/**
	 * This method sets the font style to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontStyle(String iFontStyle){
		this.mcLapX.iFontStyle = iFontStyle;
	}

	/**
	 * This method set the font weight to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontWeight(String iFontWeight){
		this.mcLapX.iFontWeight = iFontWeight;
	}

	/**
	 * This method sets the size of the font to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontSize(double iFontSize){
		this.mcLapX.iFontSize = iFontSize;
	}

	/**
	 * This method sets the color of the font to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontColor(String iFontColor){
		this.mcLapX.iFontColor = iFontColor;
	}

	/**
	 * This method sets the angle for the font, i.e. rotation for the font to which the 
	 * Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontAngle(double iFontAngle){
		this.mcLapX.iFontAngle = iFontAngle;
	}

	/**
	 * Here, the stroke color for the X axis labels is stored in the object of
	 * <code>AxisProps</code> class. The corresponding stroke width is also stored in the
	 * object. A shortcut to both the methods(<code>setXAxisLabelStrokeColor</code>, 
	 * <code>setXAxisLabelStrokeWidth</code>).
	 */
	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth){
		this.mcLapX.iFontStroke = iFontStroke;
		this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This method sets the stroke color of the X axis labels.
	 */
	public void setXAxisLabelStrokeColor(String iFontStroke){
		this.mcLapX.iFontStroke = iFontStroke;
	}

	/**
	 * This method sets the stroke width for the X axis labels.
	 */
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth){
		this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This is a shortcut for three set... methods(<code>setXAxisColor</code>,
	 * <code>setXAxisStroke</code>, <code>setXAxisStrokeWidth</code>) to:-
	 * set the X axis color, X axis Stroke and X axis Stroke Width.
	 * @param iAxisColor The color for the X Axis.
	 * @param iAxisStroke The stroke for the X Axis.
	 * @param iAxisStrokeWidth The width of the X Axis stroke.
	 */
	public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth){
		this.mcLapX.iAxisColor			= iAxisColor;
		this.mcLapX.iAxisStroke			= iAxisStroke;
		this.mcLapX.iAxisStrokeWidth	= iAxisStrokeWidth;
	}

	/**
	 * This method sets the color for the X axis.
	 */
	public void setXAxisColor(String iAxisColor){
		this.mcLapX.iAxisColor = iAxisColor;
	}

	/**
	 * This method sets the stroke for the X axis.
	 */
	public void setXAxisStroke(String iAxisStroke){
		this.mcLapX.iAxisStroke = iAxisStroke;		
	}

	/**
	 * This method sets the stroke width for the X axis.
	 */
	public void setXAxisStrokeWidth(double iAxisStrokeWidth){
		this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * This is used to alter the X axis Labels at the position which is specified by the
	 * integer value passed by this method.
	 */
	public void setXAlter(int iAlter){
		// The position is stored as given, and no range is enforced here.
		this.mcLapX.iAlter = iAlter;
	}

	/**
	 * This method is used to set the font type, style, weight, size, color, and angle of
	 * the font to which the Labels for the Y axis is linked.
	 */
	public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
	{
		// The Y label and Y axis setters write into mcLapY0 without a null check, so it must be
		// assigned before they are called.
		this.mcLapY0.iFontType = iFontType;
		this.mcLapY0.iFontSize = iFontSize;
		this.mcLapY0.iFontColor = iFontColor;
		this.mcLapY0.iFontAngle = iFontAngle;
		this.mcLapY0.iFontStyle = iFontStyle;
		this.mcLapY0.iFontWeight = iFontWeight;
	}

	/** 
	 * This method sets the font type to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontType(String iFontType){
		this.mcLapY0.iFontType = iFontType;
	}

	/**
	 * This method sets the font style to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontStyle(String iFontStyle){
		this.mcLapY0.iFontStyle = iFontStyle;
	}

	/**
	 * This method set the font weight to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontWeight(String iFontWeight){
		this.mcLapY0.iFontWeight = iFontWeight;
	}

	/**
	 * This method sets the size of the font to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontSize(double iFontSize){
		this.mcLapY0.iFontSize = iFontSize;
	}

	/**
	 * This method sets the color of the font to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontColor(String iFontColor){
		this.mcLapY0.iFontColor = iFontColor;
	}

	/**
	 * This method sets the angle for the font, i.e. rotation for the font to which the 
	 * Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontAngle(double iFontAngle){
		this.mcLapY0.iFontAngle = iFontAngle;
	}

	/**
	 * This is a shortcut method that perfomr the task of two set... methods
	 * (<code>setY0AxisLabelStrokeColor</code> and <code>setY0AxisLabelStrokeWidth</code>).
	 */
	public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth){
		this.mcLapY0.iFontStroke = iFontStroke;
		this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This method sets the stroke color of the Y axis labels.
	 */
	public void setY0AxisLabelStrokeColor(String iFontStroke){
		this.mcLapY0.iFontStroke = iFontStroke;
	}

	/**
	 * This method sets the stroke width for the Y axis labels.
	 */
	public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth){
		this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This is a shortcut for three set... methods(<code>setY0AxisColor</code>,
	 * <code>setY0AxisStroke</code>, <code>setY0AxisStrokeWidth</code>) to:-
	 * set the Y axis color, Y axis Stroke and Y axis Stroke Width.
	 * @param iAxisColor The color for the Y Axis.
	 * @param iAxisStroke The stroke for the Y Axis.
	 * @param iAxisStrokeWidth The width of the Y Axis stroke.
	 */
	public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth){
		this.mcLapY0.iAxisColor			= iAxisColor;
		this.mcLapY0.iAxisStroke		= iAxisStroke;
		this.mcLapY0.iAxisStrokeWidth	= iAxisStrokeWidth;
	}

	/**
	 * This method sets the color for the Y axis.
	 */
	public void setY0AxisColor(String iAxisColor){
		this.mcLapY0.iAxisColor = iAxisColor;
	}

	/**
	 * This method sets the stroke for the Y axis.
	 */
	public void setY0AxisStroke(String iAxisStroke){
		this.mcLapY0.iAxisStroke = iAxisStroke;		
	}

	/**
	 * This method sets the stroke width for the Y axis.
	 */
	public void setY0AxisStrokeWidth(double iAxisStrokeWidth){
		this.mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * This is used to alter the Y axis Labels at the position which is specified by the
	 * integer value passed by this method.
	 */
	public void setY0Alter(int iAlter){
		// The position is stored as given, and no range is enforced here.
		this.mcLapY0.iAlter = iAlter;
	}

	/**
	 * This method is used to specify the urls which are assigned to the legend images.
	 * @param images The URLs of the images associated with the legends.
	 */
	public void setLegendImage(String[] images)
	{
		if(images != null)
		{
			// A new array is filled element by element, so later writes to the caller's array do
			// not change the legend images. A null argument leaves the previous images in place,
			// and an empty one replaces them with a zero-length array.
			mcLegendProps.msImage = new String[images.length];
			if(images != null)
				for(int i = 0; i < images.length; i++){
					mcLegendProps.msImage[i] = images[i];
				}
		}
	}

	/**
	 * This method is used to set the font type, weight, size, color and style of the
	 * font to which the legends are associated.
	 */
	public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle) {
		// The legend setters write into mcLegendProps without a null check, so it must be assigned
		// before they are called.
		this.mcLegendProps.iFontType	= iFontType;
		this.mcLegendProps.iFontWeight	= iFontWeight;
		this.mcLegendProps.iFontSize	= iFontSize;
		this.mcLegendProps.iFontColor	= iFontColor;
		this.mcLegendProps.iFontStyle	= iFontStyle;
	}

	/**
	 * This method sets the type for the font with which the legend is associated.
	 * @param iFontType The name of the font with which the legends are associated.
	 */
	public void setLegendFontType(String iFontType){
		this.mcLegendProps.iFontType = iFontType;
	}

	/**
	 * This method sets the weight(or boldness) for the font with which the legend is associated.
	 * @param iFontWeight The weight(normal, bold, bolder, lighter) for the font with which the legends are associated.
	 */
	public void setLegendFontWeight(String iFontWeight){
		this.mcLegendProps.iFontWeight = iFontWeight;
	}

	/**
	 * This method sets the size for the font with which the legend is associated.
	 * @param iFontSize The size for the font with which the legend is associated.
	 */
	public void setLegendFontSize(double iFontSize){
		this.mcLegendProps.iFontSize = iFontSize;
	}

	/**
	 * This sets the color for the font with which the legend is associated.
	 * @param iFontColor The color for the font with which the legend is associated.
	 */
	public void setLegendFontColor(String iFontColor){
		this.mcLegendProps.iFontColor = iFontColor;
	}

	/**
	 * This method sets the font style for the legends.
	 * @param iFontStyle The style for the font with which the legend is associated.
	 */
	public void setLegendFontStyle(String iFontStyle){
		this.mcLegendProps.iFontStyle = iFontStyle;
	}

	/**
	 * This method is used to set the color and specifed opacity for the container of
	 * the legends. It is a shortcut for two methods(<code>setLegendContainerColor</code>
	 * and <code>setLegendContainerOpacity</code>).
	 */
	public void setLegendContainer(String iBgColor, double iBgColorOpacity){
		this.mcLegendProps.iBgColor		  = iBgColor;
		this.mcLegendProps.iBgColorOpacity= iBgColorOpacity;
	}

	/**
	 * This method is used to set the color for the container of the legend.
	 * @param iBgColor The color of the container of the legend.
	 */
	public void setLegendContainerColor(String iBgColor){
		this.mcLegendProps.iBgColor = iBgColor;
	}

	/**
	 * This method sets the opacity of the legend container that may vary from 0 to 1.
	 * @param iBgColorOpacity The opacity of the legend container.
	 */
	public void setLegendContainerOpacity(double iBgColorOpacity){
		this.mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	/**
	 * This method sets the border around the container of the legends. This is a 
	 * shortcut to three methods used to perform specific tasks.
	 */
	public void setLegendContainerBorder(double iBgBorderWidth, String iBgBorderColor, double iBgBorderOpacity)
	{
		this.mcLegendProps.iBgBorderWidth	= iBgBorderWidth;
		this.mcLegendProps.iBgBorderColor	= iBgBorderColor;
		this.mcLegendProps.iBgBorderOpacity	= iBgBorderOpacity;
	}

	/**
	 * This method is used to set the width of the border around the legend container.
	 * @param iBgBorderWidth The width of the border around the legend container.
	 */
	public void setLegendContainerBorderWidth(double iBgBorderWidth){
		this.mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}

	/**
	 * This method sets the color for the border around the container of the legend.
	 * @param iBgBorderColor The color for the border of the container of the legend.
	 */
	public void setLegendContainerBorderColor(String iBgBorderColor){
		this.mcLegendProps.iBgBorderColor = iBgBorderColor;
	}

	/**
	 * This method set the opacity of the border around the legend container.
	 * @param iBgBorderOpacity The opacity for the border around the legend container.
	 */
	public void setLegendContainerBorderOpacity(double iBgBorderOpacity){
		this.mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * This method sets the size of the legend container with the specifed height and width.
	 * It is a shortcut to two methods(<code>setLegendContainerWidth</code> and
	 * <code>setLegendContainerHeight</code>).
	 * @param iLegendWidth The width of the container of the legend.
	 * @param iLegendHeight The height of the container of the legend.
	 */
	public void setLegendContainerSize(double iLegendWidth, double iLegendHeight){
		// Setting a container size also turns on the background rectangle, and no shown method
		// turns it off again.
		this.mcLegendProps.iIsContainerHeightSet = true;
		this.mcLegendProps.iIsContainerWidthSet	 = true;
		this.mcLegendProps.iBgRectangle			 = true;
		this.mcLegendProps.iLegendWidth			 = iLegendWidth;
		this.mcLegendProps.iLegendHeight		 = iLegendHeight;
	}

	/**
	 * This is a method that is used to set width of the container of the legends.
	 * @param iLegendWidth The width of the container of the legends.
	 */
	public void setLegendContainerWidth(double iLegendWidth){
		// Only the width flag is set, so any earlier height setting is left as it was.
		this.mcLegendProps.iIsContainerWidthSet = true;
		this.mcLegendProps.iBgRectangle			= true;
		this.mcLegendProps.iLegendWidth			= iLegendWidth;
	}

	/**
	 * This public method is used to define the height of the legend container.
	 * @param iLegendHeight The height of the container of the legend.
	 */
	public void setLegendContainerHeight(double iLegendHeight){
		// Only the height flag is set, so any earlier width setting is left as it was.
		this.mcLegendProps.iIsContainerHeightSet= true;
		this.mcLegendProps.iBgRectangle			= true;
		this.mcLegendProps.iLegendHeight		= iLegendHeight;
	}

	/**
	 * This method sets the size of the rectangles associated with the legend.
	 * It is shortcut for two methods(<code>setLegendWidth</code> and <code>setLegendHeight</code>).
	 * @param iLegendRectWidth The width of the Legend rectangle that associate with the text.
	 * @param iLegendRectHeight The height of the Legend rectangle that associate with the text.
	 */
	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight){
		this.mcLegendProps.iLegendRectWidth		= iLegendRectWidth;
		this.mcLegendProps.iLegendRectHeight	= iLegendRectHeight;
	}

	/**
	 * This method is used to specifed the width of the rectangles associated with 
	 * the legend.
	 * @param iLegendRectWidth The width of the Legend rectangle that associate with the text.
	 */
	public void setLegendWidth(double iLegendRectWidth){
		this.mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}

	/**
	 * This method is used to set up the height of the rectangles associated with 
	 * the legend.
	 * @param iLegendRectHeight The height of the Legend rectangle that associate with the text.
	 */
	public void setLegendHeight(double iLegendRectHeight){
		this.mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * This method is used to set the legend alignment and reapply the legend layout.
     * @param msLegendAlignment The orientation of the legends, for example
	 * HORIZONTAL or VERTICAL.
	 */
    public void setLegendAlignment(String msLegendAlignment)
	{
	   this.msLegendAlignment = msLegendAlignment;
       // Reapplies the layout with the stored placement, so alignment and layout can be set in
       // either order and the last call decides the result.
       setLegendLayout(this.msLegendLayout,this.msLegendAlignment); 
    }
	
     /**
	 * This method is used to set the legend layout and reapply it with the current alignment.
      * @param msLegendLayout The placement of the legends, for example LEFT, RIGHT or TOPLEFT.
	 */
     public void setLegendLayout(String msLegendLayout)
	{	
        this.msLegendLayout = msLegendLayout;
        // The stored alignment is reused, so each new placement is evaluated against it again.
        setLegendLayout(this.msLegendLayout,this.msLegendAlignment); 
    } 
	 /**
	  * This method is used to set the placement of the legends with the specifed orientation
	  * of the legends mentioned.
	  * @param iLegendPlacement The placement of the legends; LEFT and RIGHT make them vertical.
	  * @param alignment The orientation of the legends("HORIZONTAL" or "VERTICAL"). Any other value
	  * places legends that are not at LEFT or RIGHT horizontally at TOPLEFT.
	  */
	 public void setLegendLayout(String iLegendPlacement, String alignment){
		 // LEFT and RIGHT placements make the legends vertical, and an alignment below can still
		 // override that. When alignment is null, iIsVertical is only set here, never cleared, so
		 // a vertical state left by an earlier call survives a later placement that is not LEFT or
		 // RIGHT.
		 if(iLegendPlacement != null && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT")))
			 this.mcLegendProps.iIsVertical = true;

		 // The placement is stored as given, including null, before the alignment checks may
		 // replace it with "TOPLEFT".
		 this.mcLegendProps.iLegendPlacement = iLegendPlacement;
		 if(alignment != null)
		 {
			 // For Over-Riding the vairable
			 if(iLegendPlacement != null && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT")))
				 this.mcLegendProps.iIsVertical = true;

			 // Alignment is matched ignoring case and wins over the placement, so "LEFT" with
			 // "horizontal" gives a horizontal legend on the left.
			 if(alignment.equalsIgnoreCase("HORIZONTAL")) this.mcLegendProps.iIsVertical = false;
			 else if(alignment.equalsIgnoreCase("VERTICAL")) this.mcLegendProps.iIsVertical = true;
			 else if(alignment == "VERTICAL" && alignment == "HORIZONTAL") this.mcLegendProps.iIsVertical = false;
			 else
			 {
				 // Any other alignment value falls back here. Placement "BOTTOM" with alignment
				 // "DIAGONAL" becomes "TOPLEFT" and horizontal, while "RIGHT" with "DIAGONAL"
				 // keeps RIGHT and stays vertical. A null placement also becomes "TOPLEFT".
				 if(iLegendPlacement == null || (!iLegendPlacement.equalsIgnoreCase("LEFT") && !iLegendPlacement.equalsIgnoreCase("RIGHT")))
				 {
					 this.mcLegendProps.iLegendPlacement = "TOPLEFT";
					 this.mcLegendProps.iIsVertical = false;
				 }
				 else this.mcLegendProps.iIsVertical = true;
			 }
		 }
	 }

	 /**
	  * Not used by this chart; the descriptions are ignored.
	  */
	 public void setDescriptions(String[] descriptions, double type, double dRowHeight){
	 }

	 /**
	  * Not used by this chart; the descriptions are ignored.
	  */
	 public void setDescriptions(String[] descriptions, double type){
	 }

	  /**
	   * This method sets the title for the chart that is the string that is to be displayed at the 
	   * header of the chart.
	   */
	  public void setHeader(String msTitle){
		  // The title is stored as given, and null is accepted.
		  this.msTitle = msTitle;
	  }

	 /**
	  * This method sets the footer for the chart that is to be displayed at chart's 
	  * footer.
	  */
	 public void setFooter(String msFooter){
		 // The footer is stored as given, and null is accepted.
		 this.msFooter = msFooter;
	 }

	 /**
	  * This method sets the plot background color for the chart with the plotting.
	  * @param msPlotBackgroundColor The color for the plot(Main plotting region of the chart).
	  */
	 public void setPlotBackgroundColor(String msPlotBackgroundColor){
		 // Null is ignored, so the "white" default or the last color stays. The color cannot be
		 // cleared to null through this method.
		 if(msPlotBackgroundColor != null){
			 this.msPlotBackgroundColor = msPlotBackgroundColor;
		 }
	 }

	 /**
	  * This method defines the opacity of the plot background that may vary from 0 to 1.
	  * Values outside that range are replaced by 1.
	  */
	 public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity){
		 // Out-of-range values become fully opaque rather than being clamped to the nearest bound:
		 // 1.5 and -0.2 both give 1, while 0 and 1 are kept. NaN fails both comparisons and is
		 // stored as it is.
		 if(mdPlotBackgroundOpacity > 1 || mdPlotBackgroundOpacity < 0)
			 mdPlotBackgroundOpacity = 1;
		 this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
	 }

	 /**
	  * This method helps U to define the background image for the chart(where the X,Y axis 
	  * & the plots lie)
	  * @param msChartBackgroundImage The background image for the chart display area
	  */
	 public void setChartBackgroundImage(String msChartBackgroundImage){
		 // Null is ignored, so an image once set cannot be removed through this method.
		 if(msChartBackgroundImage != null){
			 this.msChartBackgroundImage = msChartBackgroundImage;
		 }
	 }

	 /**
	  * This method helps U to define the background image for the plotting of the chart
	  * @param msPlotBackgroundImage The background image for the plot display area
	  */
	 public void setPlotBackgroundImage(String msPlotBackgroundImage){
		 // As with the chart image, null keeps the previous plot image.
		 if(msPlotBackgroundImage != null){
			 this.msPlotBackgroundImage = msPlotBackgroundImage;
		 }
	 }

	 /**
	  * This method sets the header text for the X axis.
	  * @param iHeader The text for the header of the X axis.
	  */
	 public void setXAxisHeader(String iHeader)
	 {
		 // The X axis header setters write into mcXAxisHeaderProps, which must be assigned first.
		 this.mcXAxisHeaderProps.iHeader = iHeader;
	 }

	 /**
	  * This method sets the header text for the Y axis.
	  * @param iHeader The text for the header of the Y axis.
	  */
	 public void setY0AxisHeader(String iHeader)
	 {
		 // The Y axis header setters write into mcY0AxisHeaderProps, which must be assigned first.
		 this.mcY0AxisHeaderProps.iHeader = iHeader;
	 }

	 /**
	  * This method is used to set various properties for the font of the header of the
	  * X axis:- font type, style, weight, size and color for the font in which the header
	  * of the X axis is displayed.
	  */
	 public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	 {
		 this.mcXAxisHeaderProps.iFontType	 = iFontType;
		 this.mcXAxisHeaderProps.iFontStyle  = iFontStyle;
		 this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
		 this.mcXAxisHeaderProps.iFontSize	 = iFontSize;
		 this.mcXAxisHeaderProps.iFontColor	 = iFontColor;
	 }

	 /**
	  * This method sets the type of font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontType(String iFontType){
		 this.mcXAxisHeaderProps.iFontType = iFontType;
	 }

	 /**
	  * This method sets the style of font in which the header of the X axis is displayed.
	  * @param iFontStyle The style of the font(italic, nrmal) for the header that is 
	  * to be displayed for the X axis.
	  */
	 public void setXAxisHeaderFontStyle(String iFontStyle){
		 this.mcXAxisHeaderProps.iFontStyle = iFontStyle;
	 }

	 /** 
	  * This method sets weight of font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontWeight(String iFontWeight){
		 this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
	 }

	 /** 
	  * This method sets the size of the font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontSize(double iFontSize){
		 this.mcXAxisHeaderProps.iFontSize = iFontSize;
	 }

	 /**
	  * This method sets the color of the font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontColor(String iFontColor){
		 this.mcXAxisHeaderProps.iFontColor = iFontColor;
	 }

	 /**
	  * This method is used to set various properties for the font of the header of the
	  * Y axis:- font type, style, weight, size and color for the font in which the header
	  * of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	 {
		 this.mcY0AxisHeaderProps.iFontType	 = iFontType;
		 this.mcY0AxisHeaderProps.iFontStyle  = iFontStyle;
		 this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
		 this.mcY0AxisHeaderProps.iFontSize	 = iFontSize;
		 this.mcY0AxisHeaderProps.iFontColor	 = iFontColor;
	 }

	 /**
	  * This method sets the type of font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontType(String iFontType){
		 this.mcY0AxisHeaderProps.iFontType = iFontType;
	 }

	 /**
	  * This method sets the style of font in which the header of the Y axis is displayed.
	  * @param iFontStyle The style of the font(italic, nrmal) for the header that is 
	  * to be displayed for the Y axis.
	  */
	 public void setY0AxisHeaderFontStyle(String iFontStyle){
		 this.mcY0AxisHeaderProps.iFontStyle = iFontStyle;
	 }

	 /** 
	  * This method sets weight of font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontWeight(String iFontWeight){
		 this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
	 }

	 /** 
	  * This method sets the size of the font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontSize(double iFontSize){
		 this.mcY0AxisHeaderProps.iFontSize = iFontSize;
	 }

	 /**
	  * This method sets the color of the font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontColor(String iFontColor){
		 this.mcY0AxisHeaderProps.iFontColor = iFontColor;
	 }

	 /**
	  * This method switches the chart to a single color and keeps only the first
	  * legend name.
	  */
	 public void setSingleColor(){
		 // This is set before the legend check, so the chart switches to one color even when no
		 // legend names exist yet.
		 mbSingleColors		 = true;
		 if(this.msLegendNames != null)
		 {
			 // An empty legend array makes index 0 throw ArrayIndexOutOfBoundsException, and a
			 // null array is left as null. Calling this again is harmless, since a one-element
			 // array keeps its one name.
			 String iLegendName  = this.msLegendNames[0];		 
			 this.msLegendNames  = new String[1];
			 this.msLegendNames[0] = iLegendName;
		 }
	 }

	 /**
	  * This method validates the parameters and properties of the chart and throws an exception
	  * if any discrepancy occurs.
	  * @throws Exception Thrown when the length of the settings mismatch.
	  */
	 private void validate(PrintWriter out) throws Exception{
		 // An orientation outside 0 to 7 is reset to 0 rather than rejected. This and the height
		 // default below are written to the fields before any check can throw, so they stay
		 // changed even when validation fails.
		 if(this.miAxisOrientation > 7 | this.miAxisOrientation < 0)
			 this.miAxisOrientation = 0;

		 // A child height at or below zero, including the 0.0 default, becomes 50.
		 if(this.mdChildHeight <= 0)
			mdChildHeight	 = 50;

		 // _______________________________________________________________________ //
		 // This function checks the parameters and throws the exception.		  //
		 // _______________________________________________________________________ //

		 if(this.mbDisplayAnchor && this.moDDChildComponents == null){
			 throw new WCBException(out, "The DrillDown array cannot be null.");
		 }

		 // _____ messages ______ //
		 if(this.msValuesX0 == null)
			 throw new WCBException(out, "The messages array along the x-axis can't be null");

		 // The null test above must run first, because reading the length of a null array would
		 // throw NullPointerException instead of WCBException.
		 if(this.msValuesX0.length == 0)
			 throw new WCBException(out, "The messages array length cant be zero. Plz initialize it with proper String values");

		 // Every label must be non-null, but an empty string passes.
		 for(int intCnt = 0; intCnt < this.msValuesX0.length; intCnt++)
			 if(this.msValuesX0[intCnt] == null)
				 throw new WCBException(out, "The messages array cant contain null values");

		 // _____ plot values ______//
		 if(this.mdValuesY0 == null)
			 throw new WCBException(out, "The plot values for which the graph is to be plotted can't be null");

		 // Only the presence and length of the plot values are checked; the values themselves are
		 // not range-checked. Tool tips are optional, and when given their count must equal the
		 // number of plot values.
		 if(this.mdValuesY0.length == 0)
			 throw new WCBException(out, "The plot values array is not initialized and its length can't be zero.");

		 // _____ Tool Tip Messages _____ //
		 if(this.msToolTipMessages != null && this.msToolTipMessages.length != this.mdValuesY0.length)
			 throw new WCBException(out, "The number of tool tip messages : "+ this.msToolTipMessages.length+" should be equal to the number of values of the bars : "+this.msValuesX0.length+".");

		 // Check the number of legends.
		 if(this.msLegendNames != null) // Compare against ValuesY and ValuesX with Legend Name.
		 {
			  // This block runs only when legend names are set; without them the label count and
			  // the value count are never compared. The legend count must be 1 or match the number
			  // of plot values, so 3 values accept 1 or 3 legends but reject 2.
			  boolean blnCheck1 = (this.msLegendNames.length == 1);
              boolean blnCheck2 = (this.msLegendNames.length == this.mdValuesY0.length);
		   
              if( !(blnCheck1 | blnCheck2) )
                throw new WCBException(out, "The number of Legends should be equal to 1(one) only or equal to the number of y axis values.");
		   
			  // With a single legend every bar shares it, so only labels and values must match: 1
			  // legend, 3 labels and 3 values pass.
			  if(this.msLegendNames.length == 1)
			  {
				  if(this.msValuesX0.length != this.mdValuesY0.length)
					  throw new WCBException(out, "The number of plot values : "+ this.mdValuesY0.length+" should be equal to the number of x-axis messages : "+this.msValuesX0.length);
			  }
			  else
			  {
				  // With one legend per value all three counts must be equal. 4 legends, 4 labels
				  // and 4 values pass, while 4 legends, 3 labels and 4 values fail.
				  boolean blnCheck3 = (this.msValuesX0.length  != this.mdValuesY0.length);
				  boolean blnCheck4 = (this.msLegendNames.length	 != this.mdValuesY0.length);
				  boolean blnCheck5 = (this.msLegendNames.length != this.msValuesX0.length);
		  
	 	          if( (blnCheck3 | blnCheck4 | blnCheck5) )
				    throw new WCBException(out, "The number of plot values : "+this.mdValuesY0.length+"should be equal to the number of x-axis messages : "+this.msValuesX0.length+" and these in turn should be equal to the legendnames : "+this.msLegendNames.length);
			  }
		 }
	 }
		}
