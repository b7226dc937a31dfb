package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeader;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.ChartAxes;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.HeaderFooter;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;
import com.elririo.wclibrary.svg.util.LegendProps;
import com.elririo.wclibrary.svg.util.Legends;

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * This is a stacked area chart where each column is scaled to the sum of its absolute values. For
 * the column {30, -10, 20} the sum is 60, the shares are 50, -16.7 and 33.3 percent, and the
 * stacked tops are 50, 33.3 and 66.7. Each series is a closed path between its top edge and the
 * one below, with a marker at every point. A build narrows mdStartX to mdEndY step by step until
 * only the plot remains.
 */
public class PercentageAreaChart extends SVGWCB implements IAxis, IHeader,
		IFooter, IGrid, ILegends, IAxisHeader, ICGeneral {
	// dimensions of the components
	private double mdStartX = 0, //starting X-co-ordinate of the chart
			mdStartY = 0, //starting Y-co-ordinate of the chart
			mdEndX = 530, //width of the chart
			mdEndY = 330, //height of the chart
			mdStep = 10; // increment to get Y-axis.
	private AxisProps mcLapX = null; //Rest Properties for XAxis
	private AxisProps mcLapY0 = null; // Rest Properties for YAxis
	private int miAxisOrientation = 0; // Orientation of the Axes
	private String[] msLegendNames = null;
	private LegendProps mcLegendProps = null;
	private HeaderFooterProps mcHeaderProps = null;
	private HeaderFooterProps mcFooterProps = null;
	private String msHeader = null; //header text of the chart
	private String msFooter = null; //footer text of the chart
	private double mdY1Gap = 24; // Gap at the right side of the chart
	private String[] msAreaFillColors = null; //filled colors
	private String msCircleColors = "black"; // fill color for circles 
	private double[] mdRegion = null; // co-ordinates of the rectangle
	private double mdValuesY[][] = null; // values for the y-axis
	private String[] msValuesX = null; //values for the x-axis
	/**
	 * These are the category positions from ChartAxes. In orientations 4 to 7 they are
	 * y-coordinates.
	 */
	private double[] mdXPos = null;
	private ChartAxes mcChartAxes = null;
	private AxisHeaderProps mcXAxesProps = null; // Axes header properties for xaxis
	private AxisHeaderProps mcY0AxesProps = null; // Axes header properties for yaxis
	/**
	 * This is the opacity a series takes while its legend entry is hovered. mdGraphOpacity2 is
	 * restored when the pointer leaves.
	 */
	private double mdGraphOpacity1 = 0.2; //graph opacity
	private double mdGraphOpacity2 = 0.9; //graph opacity
	private double mdPositiveSumValues[] = null; //sums of the absolute values of each column
	/**
	 * Both scales default to 0 to 100, but getAxesMinimum and getAxesMaximum recompute them from
	 * the data at every build.
	 */
	private double mdPositiveYScale = 100.0; //Positive ++++++++++
	private double mdNegativeYScale = 0.0; //Negative -----------
	private double mdSumPercentValues[] = null; //normal sum percent values of rows
	/**
	 * This is the coordinate of the zero value along the value axis. generateAxes sets it and
	 * generateGraph reads it.
	 */
	private double mdZeroPos = 0;
	private double mdGridOpacity = 1.0; //opacity of the Grid
	private String msGridColor = "black"; // Color for the Grid
	private String msCrossBarColor = "black"; // Color for the crossbars
	private boolean mbGrid = false; // false grid is not there
	private double mdX0LabelWidth = 0; // x axis label width
	private double mdY0LabelWidth = 0; // y axis label width
	private String msChartBackgroundColor = "white"; //chart background color
	private double mdChartBackgroundOpacity = 1.0; // opacity for the background
	private String msPlotBackgroundColor = "white"; // plot background color
	private double mdPlotBackgroundOpacity = 1.0; // PlotBackgroundOpacity
	private String msToolTipBackgroundColor = "yellow"; // Tool Tip Back ground color 
	private String msToolTipColor = "black"; // tool tip color 
	private String msToolTipBorderColor = "black"; // border colr of the tool tip
	private String msToolTipFontType = "Arial"; //font type of the tool tip
	private double mdToolTipFontSize = 12; //font size of the tool tip
	private String msSVGSeed = null;
	private GetColor getColors = new GetColor(); 	//Get the colors
	private String msXHeader = null;
	private String msY0Header = null;
	private double mdXHeaderFontSize = 12,
			mdY0HeaderFontSize = 12;
	private String msXHeaderFontColor, msY0HeaderFontColor;
	private boolean mbCrossBars = false; //Crossbars
	private String msChartBackgroundImage = null; //Back Ground image for the Chart
	private String msPlotBackgroundImage = null; // Back Ground image for the plot
	// No Legend images, by default
	private String[] msLegendImage = null; //Legends image
	private String mbGridPattern = "BOTH"; // Grid pattern to be displayed. By default both horizontal and vertical grids will be generated
	private String[] msToolTipMessages = null; //tool tip messages
	private String msChartBorderColor = "black"; // Border color of the chart
	private double mdChartBorderWidth = 1; // Border Width of the chart
	private double mdChartBorderOpacity = 1; // Border BorderOpacity of the chart
	private String msLegendLayout = null; //Legend layout
	private String msLegendAlignment = null; //legend alignment
	private Object[] moDDChildComponents = null; // Object holding all the DrillDownChild COmponents. 
	private boolean mbDrillDown = false; //Drill down not used as default
	private boolean mbDisplayAnchor = false; //by default no anchor is displayed
	private boolean mbPopUpDrillDown = false; //Drill down will not be popup as default
	private boolean mbDDReplaceParent = false; //Drill down won;t replace the parent as deafult 
	private boolean isComponentStay = true; //Child component stays visible by default
	private boolean isChild = false; //Is child component
	private SVGWCB[] mcChildComponents = null; //the child components
	private double mdChildHeight = 50; // Height of the child component
	//By default The ChildHeight will be this height


	/** Format used to display the y values */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

	/** Default Constructor */
	public PercentageAreaChart() {
		super();
		// generateSVG reads the SVG size, not mdEndX and mdEndY, at each build.
		setSVGWidth(mdEndX);
		setSVGHeight(mdEndY);
		mcLegendProps = new LegendProps();
		// The seed prefixes every element id and script name, which keeps several charts in one
		// document apart. Math.abs(Integer.MIN_VALUE) stays negative, so the seed can then contain
		// a minus sign.
		msSVGSeed = "PAC" + Math.abs(hashCode());
		setSVGSeed(msSVGSeed);
		// creation of objects for the plot.
		mcHeaderProps = new HeaderFooterProps();
		mcFooterProps = new HeaderFooterProps();
		mcXAxesProps = new AxisHeaderProps();
		mcY0AxesProps = new AxisHeaderProps();

		mcLapX = new AxisProps();
		mcLapY0 = new AxisProps();

	}

	/**
	 * Consruct the area chart for the given values.
	 * @param val_x values of X-axis.
	 * @param val_y values of Y-axis
	 */
	public PercentageAreaChart(String val_x[], double val_y[][]) {
		this();
		// Both arrays are taken when either one is non-null, so one may stay null. validate
		// rejects that at build time.
		if (val_x != null || val_y != null) {
			msValuesX = val_x;
			mdValuesY = val_y;
		} // end of if statement

	} // end of constructor 2

	/**
	 * Consruct the area chart for the given values and legends.
	 * @param val_x values of X-axis.
	 * @param val_y values of Y-axis
	 * @param legendName names of the legends
	 */
	public PercentageAreaChart(String val_x[], double val_y[][],
			String[] legendName) {
		this();
		if (val_x != null || val_y != null) {
			msValuesX = val_x;
			mdValuesY = val_y;
		} // end of if statement
		// A null or empty legend array leaves the chart without legends.
		if (legendName != null && legendName.length != 0) {
			msLegendNames = legendName;
		} // end of fi

	} // end of constructor 3

	public void setLegends(String[] legendNames) {
		msLegendNames = legendNames;
	} // end of setLegends(legendNames)

	/**
	 * Changes the width of the Chart.
	 * @param width Width of the chart.
	 */
	public void setChartWidth(double width) {
		// Non-positive widths are ignored. generateChildComponents also calls this on child
		// charts.
		if (width > 0) {
			setSVGWidth(width);
			mdStartX = 0;
			mdEndX = width;
		} // end of if statement
	} // end of the setChartWidth(double width)

	/**
	 * Changes the Height of the Chart.
	 * @param val_height Height of the chart.
	 */
	public void setChartHeight(double val_height) {
		if (val_height > 0) {
			setSVGHeight(val_height);
			mdStartY = 0;
			mdEndY = val_height;
		} // end of if statement
	} // end of the setChartHeight(double val_height)

	/**
	 * Changes the color of the Areas.
	 * @param colors the colors for the area.
	 * @see GetColor
	 */
	public void setColors(String[] colors) {
		msAreaFillColors = colors;
	} // end of setColors(String[] colors)

	public void setChartBackgroundColor(String backgroundColor) {
		msChartBackgroundColor = backgroundColor;
	} // end of setChartBackgroundColor(String backgroundColor)

	public void setChartBackgroundOpacity(double opacity) {
		mdChartBackgroundOpacity = opacity;
	} // end of setChartBackgroundOpacity(double opacity)

	public void setPlotBackgroundColor(String plotBackgroundColor) {
		msPlotBackgroundColor = plotBackgroundColor;
	} // end of setPlotBackgroundColor(String plotBackgroundColor)

	public void setPlotBackgroundOpacity(double opacity) {
		mdPlotBackgroundOpacity = opacity;
	} // end of setPlotBackgroundOpacity(double opacity)

	/**
	 * Set Background image for the chart.
	 * @param image Image for the chart.
	 */
	public void setChartBackgroundImage(String image) {
		msChartBackgroundImage = image;
	} // end of setChartBackgroundImage(String image)

	/**
	 * Set Background image for the plot.
	 * @param image Plot Background Image.
	 */
	public void setPlotBackgroundImage(String image) {
		msPlotBackgroundImage = image;
	} // end of setPlotBackgroundImage(String image)

	/**
	 * Set the Legend images.
	 * @param images Legend images
	 */
	public void setLegendImage(String[] images) {
		// Legend names must be set first, or this does nothing. The array is sized to the legend
		// count, so images may not be longer than that, and missing entries stay null.
		if(msLegendNames!=null){
			mcLegendProps.msImage = new String[msLegendNames.length];
			if (images != null) {
				for (int i = 0; i < images.length; i++) {
					mcLegendProps.msImage[i] = images[i];
				}
			}
		}
	} // end of setLegendImage(String[] images)

	public void setGrid(String gridPattern) {
		mbGrid = true;
		mbGridPattern = gridPattern;
	}
	public void setGrid() {
		mbGrid = true;
	}

	/**
	 * To set the color of the Grid.
	 * @param sGridColor color of the Grid
	 */
	public void setGridColor(String sGridColor) {
		msGridColor = sGridColor;
	} // end of setGridColor(String sGridColor)

	public void setGridOpacity(double gridOpacity) {
		mdGridOpacity = gridOpacity;
	} // end of setGridOpacity(double gridOpacity)

	
	/**
	 * Set the chart Border color, Border Width and Border Opacity.
	 * @param BorderColor Border color of the chart
	 * @param BorderWidth Border width of the chart
	 * @param BorderOpacity Border Opacity 
	 */
	public void setChartBorder(String BorderColor, double BorderWidth,
			double BorderOpacity) {
		if (BorderColor != null) {
			msChartBorderColor = BorderColor;
		} // end of if(BorderColor!=null)
		if (BorderWidth >= 0) { // if chart BorderWidth has non-negative value
			mdChartBorderWidth = BorderWidth;
		} // end of if (BorderWidth >= 0)
		if (BorderOpacity >= 0 && BorderOpacity <= 1) { // if BorderOpacity is
			// between 0 and 1
			mdChartBorderOpacity = BorderOpacity;
		} // end of if (BorderOpacity >= 0 && BorderOpacity <= 1)

	} // end of setChartBorder(String BorderColor,double BorderWidth,double
	// BorderOpacity)

	/**
	 * Set the Chart Border Color
	 * @param BorderColor Border color of the chart
	 */
	public void setChartBorderColor(String BorderColor) {
		if (BorderColor != null) {
			msChartBorderColor = BorderColor;
		}
	} // end of setChartBorderColor(String BorderColor)

	
	/**
	 * Set the Chart Border Width
	 * @param BorderWidth Border Width of the Chart
	 */
	public void setChartBorderWidth(double BorderWidth) {
		if (BorderWidth >= 0) {
			mdChartBorderWidth = BorderWidth;
		}
	} // end of setChartBorderWidth(double BorderWidth)


	/**
	 * Sets Border Opacity of the Chart
	 * @param BorderOpacity
	 */
	public void setChartBorderOpacity(double BorderOpacity) {
		if (BorderOpacity >= 0 && BorderOpacity <= 1) {
			mdChartBorderOpacity = BorderOpacity;
		}
	} // end of setChartBorderOpacity(double BorderOpacity)

	/**
	 * Sets the Chart's Right Gap from the Rectange
	 * @param Y1Gap Gap between the Rectangle and the Right Side of Chart
	 */
	public void setRightSideGapAfterHorAxis(double Y1Gap) {
		mdY1Gap = Y1Gap;
	} // end of setRightSideGapAfterHorAxis(double Y1Gap)

	/**
	 * Sets the Chart's X0LabelWidth and Y0LabelWidth
	 * @param X0LabelWidth Y0LabelWidth
	 */
	public void setAxisLabelsDistance(double X0LabelWidth, double Y0LabelWidth) {
		mdX0LabelWidth = X0LabelWidth;
		mdY0LabelWidth = Y0LabelWidth;
	} // end of setAxisLabelsDistance(double X0LabelWidth,double Y0LabelWidth)

	/**
	 * Sets the X-Axis Gap fromm the label
	 * @param X0LabelWidth XaxisLabelWidth
	 */
	public void setXAxisLabelDistance(double X0LabelWidth) {
		mdX0LabelWidth = X0LabelWidth;
	} // end of setXAxisLabelDistance(double X0LabelWidth)

	/**
	 * Sets the Y-Axis Gap fromm the label
	 * @param Y0LabelWidth YaxisLabelWidth
	 */
	public void setY0AxisLabelDistance(double Y0LabelWidth) {
		mdY0LabelWidth = Y0LabelWidth;
	} // end of setY0AxisLabelDistance(double Y0LabelWidth)

	
	/**
	 * To enable Crossbar property for the plot.
	 */
	public void setCrossBars() {
		mbCrossBars = true;
	} // end of setCrossBars()

	/**
	 * To set the Crossbars color for the plot.
	 */
	public void setCrossBarsColor(String crossBarColor) {
		msCrossBarColor = crossBarColor;
	} // end of setCrossBarsColor(String crossBarColor)

	/**
	 * To set the Tool Tip Properties
	 * @param BackGroundColor Background color of ToolTip
	 * @param FontColor Font Color of ToolTip
	 * @param BorderColor Border color of ToolTip
	 * @param FontType Font Type of ToolTip
	 * @param FontSize Font Size of ToolTip
	 */
	public void setToolTip(String BackGroundColor, String FontColor,
			String BorderColor, String FontType, double FontSize) {
			msToolTipBackgroundColor = BackGroundColor;
			msToolTipColor = FontColor;
			mdToolTipFontSize = FontSize;
			msToolTipFontType = FontType;
			msToolTipBorderColor = BorderColor;
	} // end of setToolTip(String
		// BackGroundColor,String FontColor,String BorderColor,String FontType,double
		// FontSize)

	/**
	 * Sets the Array of String to get the Tooltip messages
	 * @param ToolTipMessages Array to get the ToolTips
	 */
	public void setToolTipMessages(String[] ToolTipMessages) {
		msToolTipMessages = ToolTipMessages;
	} // end of setToolTipMessages(String[] ToolTipMessages)

	/**
	 * To set the values for the Y0-axis and X-axis of the Graph.
	 * @param xValues Values for X-axis
	 * @param yValues Values for Y0-axis
	 */
	public void setValues(String xValues[], double yValues[][]) {
		msValuesX = xValues;
		mdValuesY = yValues;


	} // end of setValues(String xValues[] ,double yValues[][])

	public void setValues(String xValues[], long[][] yValues) {

		// int and long values are widened to double row by row, and rows keep their own lengths. A
		// null yValues throws on .length.
		double dValues[][] = new double[yValues.length][];
		for (int i = 0; i < dValues.length; i++) {
			dValues[i] = new double[yValues[i].length];
			for (int j = 0; j < dValues[i].length; j++) {
				dValues[i][j] = yValues[i][j];
			} // end of inner for loop j
		} // end of outer for loop i

		setValues(xValues, dValues);
	} // end setValues(String xValues[], long [][]yValues)

	public void setValues(String xValues[], int[][] yValues) {

		double dValues[][] = new double[yValues.length][];
		for (int i = 0; i < dValues.length; i++) {
			dValues[i] = new double[yValues[i].length];
			for (int j = 0; j < dValues[i].length; j++) {
				dValues[i][j] = yValues[i][j];
			} // end of inner for loop j
		} // end of outer for loop i

		setValues(xValues, dValues);

	} // end of setValues(String xValues[], int[][] yValues)

	/**
	 * A single series becomes a one-row table.
	 */
	public void setValues(String xValues[], double[] yValues) {

		// set the values for the Y0-axis and X-axis of the Graph
		setValues(xValues, new double[][]{yValues});
	} // end of setValues(String xValues[],double yValues[])

	public void setValues(String xValues[], int yValues[]) {
		// set the values for the Y0-axis and X-axis of the Graph

		setValues(xValues, new int[][]{yValues});

	} // end of setValues(String xValues[], int[] yValues)

	public void setValues(String xValues[], long yValues[]) {
		setValues(xValues, new long[][]{yValues});

	} // end of setValues(String xValues[], long[] yValues)

	/**
	 * To set the orientation of the Axes. 
	 * @param AxisOrientation The positions of x and y axes and their labels
	 *
	 */
	public void setAxisOrientation(int AxisOrientation) {
		// Only orientations 0 to 7 are accepted, and others are ignored. The chart groups them as
		// 0 and 1 with the value axis upward, 2 and 3 downward, 4 and 6 rightward, and 5 and 7
		// leftward.
		if (AxisOrientation >= 0 && AxisOrientation <= 7) {
			miAxisOrientation = AxisOrientation;
		}
	} // end of setAxisOrientation(int AxisOrientation)

	
	/**
	 * To set the header Font.
	 * @param FontType The font type for Header
	 * @param FontStyle Font Style for the Header
	 * @param FontWeight Font weight for the Header
	 * @param FontSize Font Size for the Header
	 * @param FontColor Font Color for the Header
	 */
	public void setHeaderFont(String FontType, String FontStyle,
			String FontWeight, double FontSize, String FontColor) {
		mcHeaderProps.iFontType = FontType;
		mcHeaderProps.iFontStyle = FontStyle;
		mcHeaderProps.iFontWeight = FontWeight;
		mcHeaderProps.iFontSize = FontSize;
		mcHeaderProps.iFontColor = FontColor;
		
		
	}

	/**
	 * To set the font type for the Header.
	 * @param FontType Font type for Header
	 */
	public void setHeaderFontType(String FontType) {		
		mcHeaderProps.iFontType = FontType;
	} // end of setHeaderFontType(String FontType)

	/**
	 * To set the font Weight for the Header.
	 * @param FontWeight Font weight for Header
	 */
	public void setHeaderFontWeight(String FontWeight) {
		mcHeaderProps.iFontWeight = FontWeight;
	} // end of setHeaderFontWeight(String FontWeight)

	/**
	 * To set the font Style for the Header.
	 * @param FontStyle FontStyle for the Header
	 */
	public void setHeaderFontStyle(String FontStyle) {
		mcHeaderProps.iFontStyle = FontStyle;
	} // end of setHeaderFontStyle(String FontStyle)

	/**
	 * To set the font Size for the Header.
	 * @param FontSize FontSize for Header
	 */
	public void setHeaderFontSize(double FontSize) {		
		mcHeaderProps.iFontSize = FontSize;
	} // end of setHeaderFontSize(double FontSize)

	/**
	 * To set the font Color for the Header.
	 * @param FontColor Font color for Header
	 */
	public void setHeaderFontColor(String FontColor) {
		mcHeaderProps.iFontColor = FontColor;
	} // end of setHeaderFontColor(String FontColor)

	/**
	 * To set the fill color for the Header.
	 * @param FillColor Fill color of Header
	 * @param FillColorOpacity Fill Opacity for Header
	 */
	public void setHeaderFill(String FillColor, double FillColorOpacity) {
		mcHeaderProps.iFillColor = FillColor;
		mcHeaderProps.iFillColorOpacity = FillColorOpacity;
	} // end of setHeaderFill(String FillColor,double
		// FillColorOpacity)

	/**
	 * To set the fill color for the Header.
	 * @param FillColor Fill color of Header
	 */
	public void setHeaderFillColor(String FillColor) {
		mcHeaderProps.iFillColor = FillColor;
	} // end of setHeaderFillColor(String FillColor)

	/**
	 * To set the fill color opacity for the Header.
	 * @param FillColorOpacity Fill color opacity for the header
	 */
	public void setHeaderFillColorOpacity(double FillColorOpacity) {
		mcHeaderProps.iFillColorOpacity = FillColorOpacity;
	} // end of setHeaderFillColorOpacity(double FillColorOpacity)

	/**
	 * To set the Border properties to the Header.
	 * @param BorderWidth Border Width to the header
	 * @param BorderColor Border Color to the Header
	 * @param BorderOpacity Border Opacity for the Header
	 */
	public void setHeaderBorder(double BorderWidth, String BorderColor,
			double BorderOpacity) {
		mcHeaderProps.iBorderWidth = BorderWidth;
		mcHeaderProps.iBorderColor = BorderColor;
		mcHeaderProps.iBorderOpacity = BorderOpacity;
	} // end of setHeaderBorder(double BorderWidth,String BorderColor,double
		// BorderOpacity)

	/**
	 * To set the BorderWidth for the Header.
	 * @param BorderWidth BorderWidth for the Header
	 */
	public void setHeaderBorderWidth(double BorderWidth) {		
		mcHeaderProps.iBorderWidth = BorderWidth;
	} // end of setHeaderBorderWidth(double BorderWidth)

	/**
	 * To set the BorderColor for the Header.
	 * @param BorderColor BorderColor for the Header
	 */
	public void setHeaderBorderColor(String BorderColor) {		
		mcHeaderProps.iBorderColor = BorderColor;
	} // end of setHeaderBorderColor(String BorderColor)

	/**
	 * To set the BorderOpacity for the Header.
	 * @param BorderOpacity BorderOpacity for the Header
	 */
	public void setHeaderBorderOpacity(double BorderOpacity) {		
		mcHeaderProps.iBorderOpacity = BorderOpacity;
	} // end of setHeaderBorderOpacity(double BorderOpacity)

	/**
	 * To set the Height property for the Header.
	 * @param height Height for the Header
	 */
	public void setHeaderHeight(double height) {		
		mcHeaderProps.iHeight = height;
	} // end of setHeaderHeight(double Height)

	/**
	 * To set the Placement for the Header.
	 * @param placement Placement for the Header
	 */
	public void setHeaderPlacement(String placement) {		
		mcHeaderProps.iPlacement = placement;
	} // end of setHeaderPlacement(String Placement)

	/**
	 * To set the Font for the Footer.
	 * @param FontType Font type for the footer
	 * @param FontStyle Font style for the footer text
	 * @param FontWeight Font weight for the footer text
	 * @param FontSize Font size for the footer text
	 * @param FontColor Font color for the footer text
	 */
	public void setFooterFont(String FontType, String FontStyle,
			String FontWeight, double FontSize, String FontColor) {
		mcFooterProps.iFontType = FontType;
		mcFooterProps.iFontStyle = FontStyle;
		mcFooterProps.iFontWeight = FontWeight;
		mcFooterProps.iFontSize = FontSize;
		mcFooterProps.iFontColor = FontColor;
		
	}

	/**
	 * To set the Font type for the Footer.
	 * @param FontType Font type for Footer
	 */
	public void setFooterFontType(String FontType) {		
		mcFooterProps.iFontType = FontType;
	} // end of setFooterFontType(String FontType)

	/**
	 * To set the font Style for the Footer.
	 * @param FontStyle Font style for Footer
	 */
	public void setFooterFontStyle(String FontStyle) {		
		mcFooterProps.iFontStyle = FontStyle;
	} // end of setFooterFontStyle(String FontStyle)

	/**
	 * To set the font Weight for the Footer.
	 * @param FontWeight Font weight for Footer
	 */
	public void setFooterFontWeight(String FontWeight) {		
		mcFooterProps.iFontWeight = FontWeight;
	} // end of setFooterFontweight(String FontWeight)

	/**
	 * To set the FontSize for the Footer.
	 * @param FontSize FontSize for the Footer
	 */
	public void setFooterFontSize(double FontSize) {		
		mcFooterProps.iFontSize = FontSize;
	} // end of setFooterFontSize(double FontSize)

	/**
	 * To set the Font Color for the Footer.
	 * @param FontColor Font Color for the Footer
	 */
	public void setFooterFontColor(String FontColor) {		
		mcFooterProps.iFontColor = FontColor;
	} // end of setFooterFontColor(String FontColor)

	/**
	 * To set the Fill property for the Footer.
	 * @param FillColor Fill Color for the Footer
	 * @param FillColorOpacity Fill Opacity for the Footer
	 */
	public void setFooterFill(String FillColor, double FillColorOpacity) {
		mcFooterProps.iFillColor = FillColor;
		mcFooterProps.iFillColorOpacity = FillColorOpacity;
	} // end of setFooterFill(String FillColor,double FillColorOpacity)

	/**
	 * To set the Fill Color for the Footer.
	 * @param FillColor Fill Color for Footer
	 */
	public void setFooterFillColor(String FillColor) {
		mcFooterProps.iFillColor = FillColor;
	} // end of setFooterFillColor(String FillColor)

	/**
	 * To set the Fill Color Opacity for the Footer.
	 * @param FillColorOpacity Fill Opacity for Footer
	 */
	public void setFooterFillColorOpacity(double FillColorOpacity) {		
		mcFooterProps.iFillColorOpacity = FillColorOpacity;
	} // end of setFooterFillColorOpacity(double FillColorOpacity)

	/**
	 * To set the Border property for the Footer.
	 * @param BorderWidth Border Width for the Footer
	 * @param BorderColor Border Color for the Footer
	 * @param BorderOpacity Border Opacity for the Footer
	 */
	public void setFooterBorder(double BorderWidth, String BorderColor,
			double BorderOpacity) {
		mcFooterProps.iBorderWidth = BorderWidth;
		mcFooterProps.iBorderColor = BorderColor;
		mcFooterProps.iBorderOpacity = BorderOpacity;
	} // end of setFooterBorder(double BorderWidth,String BorderColor,double
		// BorderOpacity)

	/**
	 * To set the BorderWidth for the Footer.
	 * @param BorderWidth BorderWidth for the Footer
	 */
	public void setFooterBorderWidth(double BorderWidth) {		
		mcFooterProps.iBorderWidth = BorderWidth;
	} // end of setFooterBorderWidth(double BorderWidth)

	/**
	 * To set the BorderColor for the Footer.
	 * @param BorderColor BorderColor for the Footer
	 */
	public void setFooterBorderColor(String BorderColor) {		
		mcFooterProps.iBorderColor = BorderColor;
	} // end of setFooterBorderColor(String BorderColor)

	/**
	 * To set the Border Opacity for the Footer.
	 * @param BorderOpacity Border Opacity for Footer
	 */
	public void setFooterBorderOpacity(double BorderOpacity) {		
		mcFooterProps.iBorderOpacity = BorderOpacity;
	} // end of setFooterBorderOpacity(double BorderOpacity)

	/**
	 * To set the Height for the Footer.
	 * @param height Height for the Footer.
	 */
	public void setFooterHeight(double height) {		
		mcFooterProps.iHeight = height;
	} // end of setFooterHeight(double Height)

	/**
	 * To set the Placement for the Footer.
	 * @param placement Placement for Footer
	 */
	public void setFooterPlacement(String placement) {		
		mcFooterProps.iPlacement = placement;
	} // end of setFooterPlacement(String Placement)

	/**
	 * To set the Font Property of the X-axis label.
	 * @param FontType Type of the X-axis label Font
	 * @param FontStyle Style of the X label Font
	 * @param FontWeight Weight of the X label Font
	 * @param FontSize Size of the X label Font
	 * @param FontColor Color of the X label Font
	 * @param FontAngle Angle of the X label Font
	 */
	public void setXAxisLabelFont(String FontType, String FontStyle,
			String FontWeight, double FontSize, String FontColor,
			double FontAngle) {

		mcLapX.iFontType = FontType;
		mcLapX.iFontStyle = FontStyle;
		mcLapX.iFontWeight = FontWeight;
		mcLapX.iFontSize = FontSize;
		mcLapX.iFontColor = FontColor;
		mcLapX.iFontAngle = FontAngle;
	}

	/**
	 * To set the Font Type of the X-axis label.
	 * @param FontType Type of the X-axis label Font
	 */
	public void setXAxisLabelFontType(String FontType) {
		mcLapX.iFontType = FontType;
	}

	/**
	 * To set the Font Style of the X-axis label.
	 * @param FontStyle Style of the X label Font
	 */
	public void setXAxisLabelFontStyle(String FontStyle) {
		mcLapX.iFontStyle = FontStyle;
	}

	/**
	 * To set the Font Weight of the X-axis label.
	 * @param FontWeight Weight of the X label Font
	 */
	public void setXAxisLabelFontWeight(String FontWeight) {
		mcLapX.iFontWeight = FontWeight;
	}

	/**
	 * To set the Font Size of the X-axis label.
	 * @param FontSize Size of the X label Font
	 */
	public void setXAxisLabelFontSize(double FontSize) {
		mcLapX.iFontSize = FontSize;
	}

	/**
	 * To set the Font Color of the X-axis label.
	 * @param FontColor Color of the X label Font
	 */
	public void setXAxisLabelFontColor(String FontColor) {
		mcLapX.iFontColor = FontColor;
	}

	/**
	 * To set the Font Angle of the X-axis label.
	 * @param FontAngle Angle of the X label Font
	 */
	public void setXAxisLabelFontAngle(double FontAngle) {
		mcLapX.iFontAngle = FontAngle;
	}

	/**
	 * To set the Stroke Property of the X-axis label.
	 * @param Stroke Stroke property to the X-axis label
	 * @param StrokeWidth Stroke width to the X-axis label
	 */
	public void setXAxisLabelStroke(String Stroke, double StrokeWidth) {
		mcLapX.iFontStroke = Stroke;
		mcLapX.iFontStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Stroke Color of the X-axis label.
	 * @param Stroke Stroke property to the X-axis label
	 */
	public void setXAxisLabelStrokeColor(String Stroke) {
		mcLapX.iFontStroke = Stroke;
	}

	/**
	 * To set the Stroke Width of the X-axis label.
	 * @param StrokeWidth Stroke width to the X-axis label
	 */
	public void setXAxisLabelStrokeWidth(double StrokeWidth) {
		mcLapX.iFontStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Font Property for the X-axis.
	 * @param Color Color to the X-axis
	 * @param Stroke Stroke property to the X-axis
	 * @param StrokeWidth Stroke width to the X-axis
	 */
	public void setXAxisProp(String Color, String Stroke, double StrokeWidth) {
		mcLapX.iAxisColor = Color;
		mcLapX.iAxisStroke = Stroke;
		mcLapX.iAxisStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Color Property for the X-axis.
	 * @param Color Color to the X-axis
	 */
	public void setXAxisColor(String Color) {
		mcLapX.iAxisColor = Color;
	}

	/**
	 * To set the Stroke Property for the X-axis.
	 * @param Stroke Stroke property to the X-axis
	 */
	public void setXAxisStroke(String Stroke) {
		mcLapX.iAxisStroke = Stroke;
	}

	/**
	 * To set the Stroke Width Property for the X-axis.
	 * @param StrokeWidth Stroke width to the X-axis
	 */
	public void setXAxisStrokeWidth(double StrokeWidth) {
		// A negative width is clamped to 0.
		if (StrokeWidth < 0) {
			StrokeWidth = 0;
		}
		mcLapX.iAxisStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Alter Property for the X-axis .
	 * @param Alter Alter for the X-axis
	 */
	public void setXAlter(int Alter) {
		mcLapX.iAlter = Alter;
	}

	/**
	 * To set the Font Property of the Y-axis label.
	 * @param FontType Type of the Y-axis label Font
	 * @param FontStyle Style of the Y label Font
	 * @param FontWeight Weight of the Y label Font
	 * @param FontSize Size of the Y label Font
	 * @param FontColor Color of the Y label Font
	 * @param FontAngle Angle of the Y label Font
	 */
	public void setY0AxisLabelFont(String FontType, String FontStyle,
			String FontWeight, double FontSize, String FontColor,
			double FontAngle) {

		mcLapY0.iFontType = FontType;
		mcLapY0.iFontSize = FontSize;
		mcLapY0.iFontStyle = FontStyle;
		mcLapY0.iFontWeight = FontWeight;
		mcLapY0.iFontColor = FontColor;
		mcLapY0.iFontAngle = FontAngle;
	}

	/**
	 * To set the Font Type of the Y-axis label.
	 * @param FontType Type of the Y-axis label Font
	 */
	public void setY0AxisLabelFontType(String FontType) {
		mcLapY0.iFontType = FontType;
	}

	/**
	 * To set the Font Style of the Y-axis label.
	 * @param FontStyle Style of the Y label Font
	 */
	public void setY0AxisLabelFontStyle(String FontStyle) {
		mcLapY0.iFontStyle = FontStyle;
	}

	/**
	 * To set the Font Weight of the Y-axis label.
	 * @param FontWeight Weight of the Y label Font
	 */
	public void setY0AxisLabelFontWeight(String FontWeight) {
		mcLapY0.iFontWeight = FontWeight;
	}

	/**
	 * To set the Font Size of the Y-axis label.
	 * @param FontSize Size of the Y label Font
	 */
	public void setY0AxisLabelFontSize(double FontSize) {
		mcLapY0.iFontSize = FontSize;
	}

	/**
	 * To set the Font Color of the Y-axis label.
	 * @param FontColor Color of the Y label Font
	 */
	public void setY0AxisLabelFontColor(String FontColor) {
		mcLapY0.iFontColor = FontColor;
	}

	/**
	 * To set the Font Angle of the Y-axis label.
	 * @param FontAngle Angle of the Y label Font
	 */
	public void setY0AxisLabelFontAngle(double FontAngle) {
		mcLapY0.iFontAngle = FontAngle;
	}

	/**
	 * To set the Stroke Property of the Y-axis label.
	 * @param Stroke Stroke property to the Y-axis label
	 * @param StrokeWidth Stroke width to the Y-axis label
	 */
	public void setY0AxisLabelStroke(String Stroke, double StrokeWidth) {
		mcLapY0.iFontStroke = Stroke;
		mcLapY0.iFontStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Stroke Color of the Y-axis label.
	 * @param Stroke Stroke property to the Y-axis label
	 */
	public void setY0AxisLabelStrokeColor(String Stroke) {
		mcLapY0.iFontStroke = Stroke;
	}

	/**
	 * To set the Stroke Width of the Y-axis label.
	 * @param StrokeWidth Stroke width to the Y-axis label
	 */
	public void setY0AxisLabelStrokeWidth(double StrokeWidth) {
		mcLapY0.iFontStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Font Property for the Y-axis.
	 * @param Color Color to the Y-axis
	 * @param Stroke Stroke property to the Y-axis
	 * @param StrokeWidth Stroke width to the Y-axis
	 */
	public void setY0AxisProp(String Color, String Stroke, double StrokeWidth) {
		mcLapY0.iAxisColor = Color;
		mcLapY0.iAxisStroke = Stroke;
		mcLapY0.iAxisStrokeWidth = StrokeWidth;

	}

	/**
	 * To set the Color Property for the Y-axis.
	 * @param Color Color to the Y-axis
	 */
	public void setY0AxisColor(String Color) {
		mcLapY0.iAxisColor = Color;
	}

	/**
	 * To set the Stroke Property for the Y-axis.
	 * @param Stroke Stroke property to the Y-axis
	 */
	public void setY0AxisStroke(String Stroke) {
		mcLapY0.iAxisStroke = Stroke;
	}

	/**
	 * To set the Stroke Width Property for the Y-axis.
	 * @param StrokeWidth Stroke width to the Y-axis
	 */
	public void setY0AxisStrokeWidth(double StrokeWidth) {
		mcLapY0.iAxisStrokeWidth = StrokeWidth;
	}

	/**
	 * To set the Alter Property for the Y-axis .
	 * @param Alter Alter for the Y-axis
	 */
	public void setY0Alter(int Alter) {
		mcLapY0.iAlter = Alter;
	}

	/**
	 * To set the Font Property for the Legend.
	 * @param FontType Font type to the Legend
	 * @param FontWeight Font Weight to the Legend
	 * @param FontSize Font Size to the Legend
	 * @param FontColor Font Color to the Legend
	 * @param FontStyle Font Style to the Legend
	 */
	public void setLegendFont(String FontType, String FontWeight,
			double FontSize, String FontColor, String FontStyle) {

		mcLegendProps.iFontType = FontType;
		mcLegendProps.iFontWeight = FontWeight;
		mcLegendProps.iFontSize = FontSize;
		mcLegendProps.iFontColor = FontColor;
		// The legend swatch follows the font size so that it matches the text height. A later
		// setLegendSize overrides it.
		mcLegendProps.iLegendRectWidth = FontSize;
		mcLegendProps.iLegendRectHeight = FontSize;
		mcLegendProps.iFontStyle = FontStyle;
	}

	/**
	 * To set the Font Type for the Legend.
	 * @param FontType Font type to the Legend
	 */
	public void setLegendFontType(String FontType) {
		mcLegendProps.iFontType = FontType;
	}

	/**
	 * To set the Font Weight for the Legend.
	 * @param FontWeight Font Weight to the Legend
	 */
	public void setLegendFontWeight(String FontWeight) {
		mcLegendProps.iFontWeight = FontWeight;
	}

	/**
	 * To set the Font Size for the Legend.
	 * @param FontSize Font Size to the Legend
	 */
	public void setLegendFontSize(double FontSize) {
		mcLegendProps.iFontSize = FontSize;
	}

	/**
	 * To set the Font Color for the Legend.
	 * @param FontColor Font Color to the Legend
	 */
	public void setLegendFontColor(String FontColor) {
		mcLegendProps.iFontColor = FontColor;
	}

	/**
	 * To set the Font Style for the Legend.
	 * @param FontStyle Font Style to the Legend
	 */
	public void setLegendFontStyle(String FontStyle) {
		mcLegendProps.iFontStyle = FontStyle;
	}

	/**
	 * To set the Container Property for the Legend.
	 * @param Color Color to the Container of Legend
	 * @param Opacity Opacity to the Container of Legend
	 */
	public void setLegendContainer(String Color, double Opacity) {
		mcLegendProps.iBgColor = Color;
		mcLegendProps.iBgColorOpacity = Opacity;
	}

	/**
	 * To set the Container Color for the Legend.
	 * @param Color Color to the Container of Legend
	 */
	public void setLegendContainerColor(String Color) {
		mcLegendProps.iBgColor = Color;
	}

	/**
	 * To set the Container Opacity for the Legend.
	 * @param Opacity Opacity to the Container of Legend
	 */
	public void setLegendContainerOpacity(double Opacity) {
		mcLegendProps.iBgColorOpacity = Opacity;
	}

	/**
	 * To set the Container Border Property for the Legend.
	 * @param Width Width of the container Border of the Legend
	 * @param Color Color of the container Border of the Legend
	 * @param Opacity Opacity of the container Border of the Legend
	 */
	public void setLegendContainerBorder(double Width, String Color,
			double Opacity) {
		mcLegendProps.iBgBorderWidth = Width;
		mcLegendProps.iBgBorderColor = Color;
		mcLegendProps.iBgBorderOpacity = Opacity;
	}

	/**
	 * To set the Container Border Width for the Legend.
	 * @param Width Width of the container Border of the Legend
	 */
	public void setLegendContainerBorderWidth(double Width) {
		mcLegendProps.iBgBorderWidth = Width;
	}

	/**
	 * To set the Container Border Color for the Legend.
	 * @param Color Color of the container Border of the Legend
	 */
	public void setLegendContainerBorderColor(String Color) {
		mcLegendProps.iBgBorderColor = Color;
	}

	/**
	 * To set the Container Border Opacity for the Legend.
	 * @param Opacity Opacity of the container Border of the Legend
	 */
	public void setLegendContainerBorderOpacity(double Opacity) {
		mcLegendProps.iBgBorderOpacity = Opacity;
	}

	/**
	 * To set the Container Size for the Legend for setting Height and Width
	 * @param LegendWidth Width to the container of Legend
	 * @param LegendHeight Height to the container of Legend
	 */
	public void setLegendContainerSize(double LegendWidth, double LegendHeight) {

		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = LegendWidth;
		mcLegendProps.iLegendHeight = LegendHeight;
	}

	/**
	 * To set the Container Width for the Legend.
	 * @param LegendWidth Width to the container of Legend
	 */
	public void setLegendContainerWidth(double LegendWidth) {

		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = LegendWidth;
	}

	/**
	 * To set the Container Height for the Legend.
	 * @param LegendHeight Height to the container of Legend
	 */
	public void setLegendContainerHeight(double LegendHeight) {

		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = LegendHeight;
	}

	/**
	 * To set the Legend Size for setting Legend's Height and Width
	 * @param Width Width to the Legend
	 * @param Height Height to the Legend
	 */
	public void setLegendSize(double Width, double Height) {
		mcLegendProps.iLegendRectWidth = Width;
		mcLegendProps.iLegendRectHeight = Height;
	}

	/**
	 * To set the Legend Width.
	 * @param Width Width to the Legend
	 */
	public void setLegendWidth(double Width) {
		mcLegendProps.iLegendRectWidth = Width;
	}

	/**
	 * To set the Legend Height.
	 * @param Height Height to the Legend
	 */
	public void setLegendHeight(double Height) {
		mcLegendProps.iLegendRectHeight = Height;
	}


	public void setLegendAlignment(String LgAlignment) {
		msLegendAlignment = LgAlignment;
		// Both stored values are re-applied, so alignment and placement can be set in either
		// order.
		setLegendLayout(msLegendLayout, msLegendAlignment);
	} // end of setLegendAlignment(String LgAlignment)

	/**
	 * To set the Legend placement
	 * @param Placement Placement to the Legend
	 */
	public void setLegendLayout(String Placement) {
		msLegendLayout = Placement;
		setLegendLayout(msLegendLayout, msLegendAlignment);

	}

	/**
	 * To set the Legend placement and Legend Alignment
	 * @param Placement Placement to the Legend
	 * @param alignment Alignment of the Legend
	 */
	public void setLegendLayout(String Placement, String alignment) {
		// LEFT and RIGHT make the legend vertical. A non-null alignment then decides: VERTICAL
		// makes it vertical, and HORIZONTAL or any other text makes it horizontal. With a null
		// alignment, iIsVertical is only ever set to true here, so an earlier vertical layout
		// stays under a later TOP or BOTTOM placement.
		if (Placement != null) {
			// if Placement is "LEFT" or "RIGHT"
			if (Placement.equalsIgnoreCase("LEFT")
					|| Placement.equalsIgnoreCase("RIGHT")) {
				mcLegendProps.iIsVertical = true;
			} // end of if (Placement.equalsIgnoreCase("LEFT") ||
		}     // Placement.equalsIgnoreCase("RIGHT"))

		mcLegendProps.iLegendPlacement = Placement;

		if (alignment != null) {
			if ( Placement != null && (Placement.equalsIgnoreCase("LEFT")
					|| Placement.equalsIgnoreCase("RIGHT"))) {
				mcLegendProps.iIsVertical = true;
			}
			if (alignment.equalsIgnoreCase("HORIZONTAL")) {
				mcLegendProps.iIsVertical = false;
			} else if (alignment.equalsIgnoreCase("VERTICAL")) {
				mcLegendProps.iIsVertical = true;
			} else {
				mcLegendProps.iIsVertical = false;
			} // end of else
		} // end of if(alignment != null)
	} // end of setLegendLayout(String Placement, String alignment)

	/**
	 * To set the Header value for X-axis.
	 * @param Header X-axis header value
	 */
	public void setXAxisHeader(String Header) {
		mcXAxesProps.iHeader=Header;
	}

	/**
	 * To set the Header value for Y-axis.
	 * @param Header Y-axis header value
	 */
	public void setY0AxisHeader(String Header) {
		mcY0AxesProps.iHeader=Header;
	}

	public void setXAxisHeaderFont(String FontType, String FontStyle,
			String FontWeight, double FontSize, String FontColor) {
		mcXAxesProps.iFontType = FontType;
		mcXAxesProps.iFontStyle = FontStyle;
		mcXAxesProps.iFontWeight = FontWeight;
		mcXAxesProps.iFontSize = FontSize;
		mcXAxesProps.iFontColor = FontColor;
		
	}

	public void setXAxisHeaderFontType(String FontType) {				
		mcXAxesProps.iFontType = FontType;
	} // end of setXAxisHeaderFontType(String FontType)

	public void setXAxisHeaderFontStyle(String FontStyle) {				
		mcXAxesProps.iFontStyle = FontStyle;
	} // end of setXAxisHeaderFontStyle(String FontStyle)

	public void setXAxisHeaderFontWeight(String FontWeight) {		
		mcXAxesProps.iFontWeight = FontWeight;
	} // end of setXAxisHeaderFontWeight(String FontWeight)

	public void setXAxisHeaderFontSize(double FontSize) {				
		mcXAxesProps.iFontSize = FontSize;
	} // end of setXAxisHeaderFontSize(double FontSize)

	public void setXAxisHeaderFontColor(String FontColor) {		
		mcXAxesProps.iFontColor = FontColor;
	} // end of setXAxisHeaderFontColor(String FontColor)

	public void setY0AxisHeaderFont(String FontType, String FontStyle,
			String FontWeight, double FontSize, String FontColor) {
		mcY0AxesProps.iFontType = FontType;
		mcY0AxesProps.iFontStyle = FontStyle;
		mcY0AxesProps.iFontWeight = FontWeight;
		mcY0AxesProps.iFontSize = FontSize;
		mcY0AxesProps.iFontColor = FontColor;
		
	}

	public void setY0AxisHeaderFontType(String FontType) {		
		mcY0AxesProps.iFontType = FontType;
	} // end of setY0AxisHeaderFontType(String FontType)

	public void setY0AxisHeaderFontStyle(String FontStyle) {		
		mcY0AxesProps.iFontStyle = FontStyle;
	} // end of setY0AxisHeaderFontStyle(String FontStyle)

	public void setY0AxisHeaderFontWeight(String FontWeight) {
		mcY0AxesProps.iFontWeight = FontWeight;
	} // end of setY0AxisHeaderFontWeight(String FontWeight)

	public void setY0AxisHeaderFontSize(double FontSize) {		
		mcY0AxesProps.iFontSize = FontSize;
	} // end of setY0AxisHeaderFontSize(double FontSize)

	public void setY0AxisHeaderFontColor(String FontColor) {		
		mcY0AxesProps.iFontColor = FontColor;
	} // end of setY0AxisHeaderFontColor(String FontColor)


	/**
	 * To set the main Header for the Chart.
	 * @param Header the main Header for the Chart
	 */
	public void setHeader(String Header) {
		msHeader = Header;
	} // end of setHeader(String Header)

	/**
	 * To set the main Footer for the Chart.
	 * @param Footer main Footer for the Chart
	 */
	public void setFooter(String Footer) {
		msFooter = Footer;
	} // end of setFooter(String Footer)

	
	/**
	 * To set drill down property to the chart.
	 * @param XYPlots the Array to hold the Drill Down components
	 */
	public void setDrillDown(WCB[] XYPlots) {
		// Drill down also shows anchors and makes buildWC wrap the chart in a DrillDownWrapper,
		// and crossbars are switched off at build.
		moDDChildComponents = XYPlots; //Assign value to the Array which holds Drill Down Components
		mbDrillDown = true; // Set Drill down property to true
		mbDDReplaceParent = true; // Set Replace the Parent Property to true
		mbDisplayAnchor = true; // Set Display Anchor of the Anchor to true
	} // end of setDrillDown(WCB[] XYPlots)

	/**
	 * To set the Child Component Description
	 * @param ChildComponents ChildComponents of the chart
	 * @param isStay if the child Component is not disappeared on move away
	 * @param Height Height of the ChildComponent
	 */
	public void setChildComponents(SVGWCB[] ChildComponents, boolean isStay,
			double Height) {
		// isChild follows whether ChildComponents has some values. The height must be positive
		// to replace the default of 50.
		isChild = (ChildComponents != null); // is Child Component
		mcChildComponents = ChildComponents; // child's components
		isComponentStay = isStay; // is component Stay is on
		if (Height > 0)// if Height has proper value
		{
			mdChildHeight = Height; // Height of the Component
		} // end of if
	} // end of setChildComponents(SVGWCB[] ChildComponents,boolean
		// isStay,double Height)


	/**
	 * To Generate the Header and Footer for the Chart.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateTitles(ABInfo info, PrintWriter svgOut)
			throws Exception {
		// The header and footer are inset 3 px from the current region on every side.
		double mdSpace = 3;
		// if the Header properties are not set already
		if (mcHeaderProps == null) {
			mcHeaderProps = new HeaderFooterProps(); // new header properties
		} // end of if

		//if the footer properties are not set already
		if (mcFooterProps == null) {
			mcFooterProps = new HeaderFooterProps(); // new footer properties
		} // end of if

		// The region is narrowed only when a header or footer text is set.
		if (msHeader != null | msFooter != null) {
			HeaderFooter hf = new HeaderFooter(msHeader, msFooter, mdStartX
					+ mdSpace, mdStartY + mdSpace, mdEndX - mdSpace,
					mdEndY - mdSpace);
			hf.setProperties(mcHeaderProps, mcFooterProps);
			hf.generateHeaderFooter(svgOut);
			mdRegion = hf.getRegion();
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];
		} // end of if
	} // end of generateTitles(ABInfo info, PrintWriter svgOut)

	/**
	 * Check the validity of the parameters set.
	 * @param svgOut PrintWriter instance.
	 */
	private void validate(PrintWriter svgOut) throws Exception {
		if (msValuesX == null)
			throw new WCBException(svgOut,
					"Values for x-axis can't be null");
		if (mdValuesY == null)
			throw new WCBException(svgOut,
					"Values for y-axis can't be null");
		// Only the first row is checked against the X labels. mdValuesY needs at least one row
		// here, because an empty array fails on index 0.
		if (msValuesX.length != mdValuesY[0].length) {
			throw new WCBException(svgOut,"  x-axix array length in" 
					+ " setXValues(String []) should" 	+ " be equal to the Y-axis arrays");
		}
		
		if(msAreaFillColors == null){
			// When no colors were set, one color is generated per series. The colors stay in the
			// field, so later builds reuse them.
			msAreaFillColors = new String[mdValuesY.length];
			for (int i = 0; i < mdValuesY.length; i++) {
				msAreaFillColors[i] = getColors.generateColor();
			} // end of for
		} // end of if
		// At this point colors always exist, one per series if they were generated, so the legend
		// count is compared against them.
		if((msLegendNames != null) && (msLegendNames.length != msAreaFillColors.length)){
			throw new WCBException(svgOut,
					"Array lengths of legends and corresponding colors are not equal");
		}
		if((msAreaFillColors.length != mdValuesY.length) && (mdValuesY.length != msAreaFillColors.length)){
			throw new WCBException(svgOut,
					"Array lengths of colors and corresponding numbers" 
					+ " of charts are not equal");
		}
		// if chart display anchor(s)
		if (mbDisplayAnchor && moDDChildComponents == null) {
			// setDrillDown turns on mbDisplayAnchor, so passing it a null array is rejected here.
			throw new WCBException(svgOut,
					"The DrillDown array cannot be null.");
		} // end of if
		if (msToolTipMessages != null) {
			// One tooltip message per series is required. Null entries are allowed, and those
			// series fall back to their legend name.
			if (msToolTipMessages.length != mdValuesY.length) {
				throw new WCBException(svgOut,
						"The length of first dimension of ToolTipMessages" 
						+ " and the Y values are not equal.");
			} // end of if
		} // end of if

	} // end of validate(PrintWriter svgOut)

	/**
	 * To generate child components for the child.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateChildComponents(ABInfo info, PrintWriter svgOut)
			throws Exception {
		// number of missing child components
		int iChildCompCount = 0;
		double mdGap = 0;
		// if child component is required
		if (isChild) {
			// Index 0 means the next written child is shown at load. With isComponentStay false,
			// every child starts hidden. Entries that repeat an earlier reference are skipped, so
			// each component is written once.
			int index = 1;
			// check for the component stay on move in
			if (isComponentStay)
				index = 0;
			// initialize values for the child components
			for (int i = 0; i < mcChildComponents.length; i++) {
				// count the child components that are not set
				if (mcChildComponents[i] != null) {
					// handle the array if it has the
					// same object as the previous member
					if (getActualIndex(i) != i)
						continue;
					//set the visibility of the child
					// components of the child at an instant
					if (index == 0) {
						// Only the first written child is visible. Its onload registers it as the
						// previous component, so the first hover over another series hides it.
						svgOut
								.println("<g transform=\"translate("
										+ mdStartX
										+ " "
										+ (mdEndY - mdChildHeight)
										+ ")\" id=\""
										+ msSVGSeed
										+ "Child"
										+ i
										+ "\" style=\"visibility:visible\" onload=\""
										+ msSVGSeed + "setPrev('" + msSVGSeed
										+ "Child" + i + "')\" >");
						index = 1;
					} else {
						svgOut.println("<g transform=\"translate("
								+ mdStartX + " "
								+ (mdEndY - mdChildHeight)
								+ ")\" id=\"" + msSVGSeed
								+ "Child" + i
								+ "\" style=\"visibility:hidden\" >");
					}
					// set the width and height for the sub child components
					mcChildComponents[i].setChartHeight(mdChildHeight);
					// Children take the full current chart width and mdChildHeight, and sit along
					// the bottom edge at mdEndY - mdChildHeight.
					mcChildComponents[i].setChartWidth(mdEndX - mdStartX);
					// generate the xml data for the component
					mcChildComponents[i].buildWC(info, svgOut);
					svgOut.println("</g>");

				} else {
					// Null entries are counted. Only when every entry is null is no space
					// reserved.
					iChildCompCount++;
				} // end of else
			} // end of for
			// check for the nullity of the component
			if (iChildCompCount != mcChildComponents.length)
				mdGap = mdChildHeight;
		} // end of if(isChild)

		// The chart region shrinks by mdChildHeight only when at least one child was written.
		mdEndY -= mdGap;
	} // end of generateChildComponents(PrintWriter svgOut)

	/**
	 * To get the index for the actual member
	 *
	 * @return int index of the memeber
	 */
	private int getActualIndex(Object[] obj, int i) {
		// for loop for starting index
		for (int j = 0; j <= i; j++) {
			// if the objects are same
			if (obj[i] == obj[j]) {
				// References are compared with ==, not equals. Because j reaches i, the result is
				// the first index of the same reference and never exceeds i. For a null entry it
				// is the first null index.
				return j;
			} //end of if
		}// end of for
		return i;
	} // end of getActualIndex(Object[] obj,int i)

	/**
	 * To get the index for the actual member
	 * @param i the index
	 * @return int index of the memeber
	 */
	private int getActualIndex(int i) {
		// for loop for starting index
		for (int j = 0; j <= i; j++) {
			// if the objects are same
			if (mcChildComponents[i] == mcChildComponents[j]) {
				return j;
			} //end of if
		}// end of for
		return i;
	} // end of getActualIndex(int i)

	/**
	 * To write a text as a quoted script string inside an SVG attribute.
	 * @param text the tool tip text
	 * @return String the text escaped for the script string and the attribute
	 */
	private static String toolTipText(String text) {
		if (text == null) {
			// A null text yields the script string 'null', the same as string concatenation would
			// give.
			return "null";
		}
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			switch (c) {
			// The result goes inside a single-quoted script string inside a double-quoted
			// attribute. Backslash, quote and line breaks are escaped for the script. &, <, > and
			// " become entities, which the XML parser turns back before the script runs, so a "
			// cannot end the attribute. Each character is mapped once, so nothing is escaped
			// twice.
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			// U+2028 and U+2029 end a line inside older JavaScript string literals, so they are
			// written as escapes, like \n.
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	} // end of toolTipText(String text)

	/**
	 * To generate the javascript functions for the ToolTip.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateJavaScript(ABInfo info, PrintWriter svgOut) {
		// The tooltip script gets the whole SVG area, not the plot region.
		double mdRegion[] = { 0, 0, getSVGWidth(), getSVGHeight() };
		info.generateToolTipJS(msToolTipFontType, msToolTipColor,
				mdToolTipFontSize, msToolTipBackgroundColor,
				msToolTipBorderColor, mdRegion, msSVGSeed, svgOut);
		info.generateUtilitiesJS(msSVGSeed, svgOut);
		if (mbCrossBars) {
			// The crossbars get the plot region that generateAxes left, which is one reason this
			// runs after it.
			info.generateCrossBarsJS(new double[] { mdStartX, mdStartY,
					mdEndX, mdEndY }, msCrossBarColor, msSVGSeed, svgOut);
		}

		// generate child component related functions
		if (isChild) {
			svgOut.println("<script>");
			svgOut.println("<![CDATA[");
			svgOut.println("");
			// The string 'null' marks that no child is shown yet. showChildComponent hides the
			// previous child before showing the new one, so at most one is visible.
			svgOut.println(" var " + msSVGSeed + "PrevComponentId = 'null';");
			svgOut.println("function " + msSVGSeed + "setPrev(id)");
			svgOut.println("{");
			svgOut.println(" " + msSVGSeed + "PrevComponentId = id;");
			svgOut.println("return true;");
			svgOut.println("}");
			svgOut.println("function " + msSVGSeed + "showChildComponent(id,evt)");
			svgOut.println("{");
			svgOut.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
			svgOut.println(" var svgobject=svgDoc.getElementById(id)");
			svgOut.println(" if(" + msSVGSeed + "PrevComponentId != 'null')");
			svgOut.println(" {");
			svgOut.println("  var prevSVGObject = svgDoc.getElementById("
					+ msSVGSeed + "PrevComponentId)");
			svgOut.println("  var style = prevSVGObject.getStyle();");
			svgOut.println("  style.setProperty('visibility','hidden');");
			svgOut.println(" }");
			svgOut.println(" var sty = svgobject.getStyle();");
			svgOut.println(" sty.setProperty('visibility','visible');");
			svgOut.println("  " + msSVGSeed + "PrevComponentId = id;");
			svgOut.println("  return true;");
			svgOut.println("}");
			svgOut.println("function " + msSVGSeed + "hideChildComponent(id,evt)");
			svgOut.println("{");
			svgOut.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
			svgOut.println(" var svgobject=svgDoc.getElementById(id)");
			svgOut.println(" var sty = svgobject.getStyle();");
			svgOut.println(" sty.setProperty('visibility','hidden');");
			svgOut.println("  return true;");
			svgOut.println("}");
			svgOut.println("]]></script>");
		}

	} // end of generateJavaScript(PrintWriter svgOut)

	/**
	 * To generate the legends for the components.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateLegends(ABInfo info, PrintWriter svgOut)
			throws Exception {
		// There is one event string per legend name. validate has already checked that the names
		// and colors are equal in number.
		String[] msLegendEvents = new String[msLegendNames.length];
		Legends legends = null;
		legends = new Legends(msLegendNames, msAreaFillColors, mdStartX,
				mdStartY, mdEndX, mdEndY, msSVGSeed);
		legends.setLegendProps(mcLegendProps);
		for (int i = 0; i < msLegendNames.length; i++) {
			// Hovering a legend entry sets the opacity of the group with id seed + "%AC" + i to
			// mdGraphOpacity1, and leaving sets it to mdGraphOpacity2. The id must match the group
			// written in generateGraph.
			msLegendEvents[i] = "onmouseover=\"" + msSVGSeed
					+ "OpacityOBJ.ChangeOpacity('" + msSVGSeed + "%AC"
					+ i + "'" + "," + mdGraphOpacity1 + ",evt);\""
					+ " onmouseout=\"" + msSVGSeed + "OpacityOBJ.ChangeOpacity('"
					+ msSVGSeed + "%AC" + i + "'" + ","
					+ mdGraphOpacity2 + ",evt);\"";
		}
		legends.setLegendEvents(msLegendEvents);
		legends.generateLegends(info, svgOut);
		mdRegion = legends.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	} // end of generateLegends(PrintWriter svgOut)

	/**
	 * To generate the Header for X-axis and Y0-axis.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateAxisHeaders(ABInfo info, PrintWriter svgOut)
			throws Exception {
		AxisHeader ah = new AxisHeader(mdStartX, mdStartY, mdEndX, mdEndY,
				mcXAxesProps, mcY0AxesProps, miAxisOrientation);
		ah.generateHeaders(info, svgOut);
		mdRegion = ah.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	} // end of generateAxisHeaders(PrintWriter svgOut)

	/**
	 * To generate the axes.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateAxes(ABInfo info, PrintWriter svgOut)
			throws Exception {

		mdZeroPos = 0;		
		mcChartAxes = new ChartAxes(mdStartX, mdStartY, mdEndX, mdEndY,
				miAxisOrientation);
		mcChartAxes.setAxisPropsX(mcLapX);
		mcChartAxes.setAxisPropsY0(mcLapY0);		
		
		// Both must run before the step is chosen below, since that choice compares the scales
		// they set.
		getAxesMinimum();
		getAxesMaximum();
		
		mcChartAxes.setScalesX(msValuesX); // For x-axis labels
		// For y0-axis labels
		if(mdNegativeYScale == -100 && mdPositiveYScale == 100) {
			// A full -100 to 100 range uses steps of 20, giving ten intervals; any other range
			// uses 10. generateGraph repeats this rule, and the two must stay equal.
			mdStep = 20.0;
		} else {
			mdStep = 10.0;
		}
		if ((mdNegativeYScale != 0) | (mdPositiveYScale != 0) | (mdStep != 0)) {
			// if scales are set already
			mcChartAxes.setScalesY0(mdNegativeYScale, mdPositiveYScale, mdStep);
		} else {
			// for generating the Y labels automatically
			mcChartAxes.setScalesY0(mdValuesY, false);
		}
		mcChartAxes.setLabelWidths(mdX0LabelWidth, mdY0LabelWidth, 0);
		mcChartAxes.setY1Gap(mdY1Gap);

		mcChartAxes.generateAxes(null, svgOut);
		mdXPos = mcChartAxes.getXLabelPositions();
		mdRegion = mcChartAxes.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
		// To give the plot Background color
		svgOut.println("<rect style=\"fill:" + msPlotBackgroundColor
				+ ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\""
				+ mdStartX + "\" y=\"" + mdStartY + "\" width=\""
				+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
				+ "\" />");
		if (msPlotBackgroundImage != null) {
			// if BackImage to Plot exists
			svgOut.println("<rect style=\"fill:" + msPlotBackgroundColor
					+ ";fill-opacity:" + mdPlotBackgroundOpacity
					+ ";\" x=\"" + mdStartX + "\" y=\"" + mdStartY
					+ "\" width=\"" + (mdEndX - mdStartX) + "\" height=\""
					+ (mdEndY - mdStartY) + "\" />");
			// The rect is repeated before the image, and the image is placed in mdRegion, the plot
			// area left by generateAxes.
			ImageUtil.drawImage(mdRegion, msPlotBackgroundImage, info,
					svgOut);
		} // end of if

		// To generate the grid
		if (mbGrid) {
			// The grid comes after the plot background so that it is drawn over it.
			mcChartAxes.generateGrid(msGridColor, mdGridOpacity, svgOut, mbGridPattern);
		} // end of if


		if (miAxisOrientation == 0 || miAxisOrientation == 1) {
			if(mdPositiveYScale == 0) {
				// A maximum of 0 means every stack top is at or below zero, so zero is at the top
				// edge. This branch also avoids dividing by zero when both ends of the scale are
				// 0.
				mdZeroPos = mdRegion[1];
			} else {
				// The zero line sits at the share of the plot that the negative part takes. A plot
				// from y 20 to 320 with a scale of -20 to 80 gives 320 - 300 * 0.2 = 260.
				// Orientations 0 and 1 measure values upward from the bottom edge.
				mdZeroPos = mdRegion[3] - (mdRegion[3] - mdRegion[1])*((0-mdNegativeYScale)/(mdPositiveYScale - mdNegativeYScale));
			} // end of else
			svgOut
					.println("<line x1=\"" + mdRegion[0]
							+ "\" y1=\"" + mdZeroPos + "\" x2=\""
							+ mdRegion[2] + "\" y2=\""
							+ mdZeroPos + "\" style=\"fill:" + msCircleColors
							+ ";stroke:" + msCircleColors
							+ ";stroke-width:" + 2.0 + "; \" />");
		}
		if (miAxisOrientation == 2 || miAxisOrientation == 3) {
			if(mdPositiveYScale == 0) {
				// Orientations 2 and 3 run the value axis downward, so zero is measured from the
				// top, and a zero maximum puts zero at the bottom edge.
				mdZeroPos = mdRegion[3];
			} else {
				mdZeroPos = mdRegion[1] + (mdRegion[3] - mdRegion[1])*((0-mdNegativeYScale)/(mdPositiveYScale - mdNegativeYScale)); 
			} // end of else
			svgOut.println("<line x1=\""
							+ mdRegion[0] + "\" y1=\""
							+ mdZeroPos + "\" x2=\""
							+ mdRegion[2] + "\" y2=\""
							+ mdZeroPos + "\" style=\"fill:" + msCircleColors
							+ ";stroke:" + msCircleColors
							+ ";stroke-width:" + 2.0 + "; \" />");
		}
		if (miAxisOrientation == 4 || miAxisOrientation == 6) {
			if(mdPositiveYScale == 0) {
				mdZeroPos = mdRegion[2];
			} else {
				// Orientations 4 and 6 run the value axis rightward along x, and a zero maximum
				// puts zero at the right edge.
				mdZeroPos = mdRegion[0] + (mdRegion[2] - mdRegion[0])*((0-mdNegativeYScale)/(mdPositiveYScale - mdNegativeYScale)); 
			} // end of else
			svgOut
					.println("<line x1=\"" + mdZeroPos
							+ "\" y1=\"" + mdRegion[1]
							+ "\" x2=\"" + mdZeroPos + "\" y2=\""
							+ mdRegion[3] + "\" style=\"fill:" + msCircleColors
							+ ";stroke:" + msCircleColors
							+ ";stroke-width:" + 2.0 + "; \" />");	
		}
		if (miAxisOrientation == 5 || miAxisOrientation == 7) {
			if(mdPositiveYScale == 0) {
				mdZeroPos = mdRegion[0];
			} else {
				// Orientations 5 and 7 run the value axis leftward from region[2], and a zero
				// maximum puts zero at the left edge.
				mdZeroPos = mdRegion[2] - (mdRegion[2] - mdRegion[0])*((0-mdNegativeYScale)/(mdPositiveYScale - mdNegativeYScale)); 
			} // end of else
			svgOut
					.println("<line x1=\"" + mdZeroPos
							+ "\" y1=\"" + mdRegion[3]
							+ "\" x2=\"" + mdZeroPos + "\" y2=\""
							+ mdRegion[1] + "\" style=\"fill:" + msCircleColors
							+ ";stroke:" + msCircleColors
							+ ";stroke-width:" + 2.0 + "; \" />");
		}
		

	} // end of generateAxes(PrintWriter svgOut)

	/**
	 * To get the Minimum value from X and Y
	 */
	private void getAxesMinimum() {
		// get the total of each y-values
		mdSumPercentValues = new double[mdValuesY[0].length];
		// mdPositiveSumValues holds each column's sum of absolute values, and generateGraph
		// divides by it. A column of zeros gives 0 / 0 = NaN, and because every comparison with
		// NaN is false, that column leaves the scale unchanged.
		mdPositiveSumValues = new double[mdValuesY[0].length];
		for (int i = 0; i < mdValuesY.length; i++) {
			for (int j = 0; j < mdValuesY[0].length; j++) {
				// sum up the absolute values
				mdPositiveSumValues[j] += (mdValuesY[i][j] < 0) ? -mdValuesY[i][j]
						: mdValuesY[i][j];
			}
		}
		double dMinimumValue = 0;
		// returns the minimum value of the axis length
		for (int i = 0; i < mdValuesY[0].length; i++) {
			double dTotalPos = 0; // to hold the total percentage values
			double dTempMin = 0;
			for (int j = 0; j < mdValuesY.length; j++) {
				// The running total adds signed percentages of the column's absolute sum, so after
				// series j it is the top of series j in the stack. For the column {-30, 10} the
				// sum is 40 and the totals are -75, then -50, so the minimum is -75.
				dTotalPos += (mdValuesY[j][i] * 100 / mdPositiveSumValues[i]);
				if (dTempMin > dTotalPos) {
					dTempMin = dTotalPos;
				}
			}
			mdSumPercentValues[i] = dTempMin;
			// checking for the minimum value for the y-axis
			if (dMinimumValue > dTempMin) {
				dMinimumValue = dTempMin;
			}
		}
		mdNegativeYScale = dMinimumValue;
		mdNegativeYScale = Math.rint(mdNegativeYScale);
		if (mdNegativeYScale < 0 && mdNegativeYScale % 10 != 0) {
			// Java's % keeps the sign of the dividend. For -75 the remainder is -5, so this gives
			// -75 - (10 - 5) = -80, which rounds down to the next multiple of 10 below. Exact
			// multiples such as -30 are left as they are.
			mdNegativeYScale = (mdNegativeYScale - (10 + (mdNegativeYScale % 10)));
		} // end of if	
	}		
	

	/**
	 * To get the Maximum value from X and Y
	 */
	private void getAxesMaximum() {
		// This recomputes the same column sums. It must run before generateGraph, which reads
		// them.
		mdPositiveSumValues = new double[mdValuesY[0].length];
		for (int i = 0; i < mdValuesY.length; i++) {
			for (int j = 0; j < mdValuesY[0].length; j++) {
				// sum up the absolute values
				mdPositiveSumValues[j] += (mdValuesY[i][j] < 0) ? -mdValuesY[i][j]
						: mdValuesY[i][j];
			}
		}
		double dMaximumValue = 0;
		// returns the maximum value of the axis length
		for (int i = 0; i < mdValuesY[0].length; i++) {
			double dTotalPos = 0; // to hold the total percentage values, -ve and +ve values
			double dTempMax = 0;
			for (int j = 0; j < mdValuesY.length; j++) {
				// This is the same running total as in getAxesMinimum, and the highest stack top
				// of any column sets the positive end. With only non-negative values the last
				// total is 100 up to floating-point error, which Math.rint below absorbs.
				dTotalPos += (mdValuesY[j][i] * 100 / mdPositiveSumValues[i]);
				if (dTempMax < dTotalPos) {
					dTempMax = dTotalPos;
				}
			}
			// checking for the maximum value for the y-axis
			if (dMaximumValue < dTempMax) {
				dMaximumValue = dTempMax;
			}
		}
		mdPositiveYScale = dMaximumValue; // set the axes maximum
		mdPositiveYScale = Math.rint(mdPositiveYScale);
		// For 67 the remainder is 7, so the scale becomes 70. The maximum starts at 0, so the
		// scale is never negative here, and 0 stays 0.
		if (mdPositiveYScale % 10 != 0) {
			// round up to the next multiple of 10
			mdPositiveYScale = mdPositiveYScale + (10 - (mdPositiveYScale % 10));
		} 
	} // end of getAxesMaximum()

	
	/**
	 * To generate the graph.
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateGraph(ABInfo info, PrintWriter svgOut) throws Exception{
		double dAcc = 0.0;
		double dStepSize = 0.0;
		double dPercent[][] = new double[mdValuesY.length][mdValuesY[0].length];
		String msOnClick = "";
		double mdGapBWOrigin = 0;
		double dRegionSpan = mdRegion[3] - mdRegion[0];
		mdRegion = mcChartAxes.getRegion();
		// Orientations 4 to 7 lay the value axis along x, so the step is taken from the plot width
		// instead of its height.
		if (miAxisOrientation > 3) {
			dStepSize = (mdRegion[2] - mdRegion[0])/(mcChartAxes.getY0LabelPositions().length - 1);
		} else {
			dStepSize = (mdRegion[3] - mdRegion[1])/(mcChartAxes.getY0LabelPositions().length - 1);
		} // end of else
		// This must give the same step that generateAxes passed to setScalesY0, or the areas would
		// not line up with the Y labels.
		if(mdNegativeYScale == -100 && mdPositiveYScale == 100) {
			mdStep = 20.0;
		} else {
			mdStep = 10.0;
		}
		for (int i = 0; i < mdValuesY.length; i++) {
			for (int j = 0; j < mdValuesY[i].length; j++) {
				double dPercentValue = 0;
			
				double dAcc1 = 0;
				double positiveTotal = mdPositiveSumValues[j];
				// A label whose values are all 0 has no total and stays at 0 %.
				if(positiveTotal != 0)
					dPercentValue = (mdValuesY[i][j] * 100) / positiveTotal;
				// This converts a percentage to pixels. dStepSize is the pixel length of one label
				// interval, and mdStep is the percentage that interval stands for. With 11 labels
				// over 300 px, dStepSize is 30, so 25 percent becomes 25 * 30 / 10 = 75 px.
				dPercent[i][j] = (dPercentValue * dStepSize) / mdStep ;
			} // end of inner for loop
		} //end of outer for loop
		
		
		// generate the graphs
		// the first point
		String msPrevPath = null;
		// The first series closes against the zero line. After its top edge ends at the last X
		// position, these two points lead back along the zero line to the other plot edge, so the
		// path outlines the area. The corner order differs per orientation.
		if (miAxisOrientation == 0 || miAxisOrientation == 2) {
			msPrevPath = " L " + mdRegion[2] + ", " + mdZeroPos + " L " + mdRegion[0] + ", "
					+ mdZeroPos;
		} else if (miAxisOrientation == 1 || miAxisOrientation == 3) {
			msPrevPath = " L " + mdRegion[0] + ", " + mdZeroPos + " L "
					+ mdRegion[2] + ", " + mdZeroPos;
		} else if (miAxisOrientation == 4) {
			msPrevPath = " L " + mdZeroPos + ", "	+ mdRegion[1] + " L "  + mdZeroPos + ", " + mdRegion[3];
		} else if (miAxisOrientation == 6) {
			msPrevPath = " L " + mdZeroPos + ", " + mdRegion[3] + " L " + mdZeroPos + ", " + mdRegion[1];
		} else if (miAxisOrientation == 5) {
			msPrevPath = " L "  + mdZeroPos + ", " + mdRegion[1] + " L " + mdZeroPos + ", " + mdRegion[3];
		} else if (miAxisOrientation == 7) {
			msPrevPath = " L " + mdZeroPos + ", " + mdRegion[3] + " L " + mdZeroPos + ", " + mdRegion[1];
		}
				
		// This is the running stack top per column in pixels. After series i it holds the sum of
		// dPercent for series 0 to i.
		double[] dAccArray = new double[mdValuesY[0].length];
		for (int i = 0; i < mdValuesY.length; i++) {
			String msCurrentPoints = "";
			String msNextPoints = "";
			for (int j = 0; j < mdValuesY[0].length; j ++){
				// Updating accumulated percent values
				dAccArray[j] += dPercent[i][j];
				if (j == 0) {
					// first time
					if(miAxisOrientation == 0 || miAxisOrientation == 1) {
						// In orientations 0 and 1 a larger value is drawn higher, so the stack top
						// is subtracted from the zero line. In orientations 4 to 7, mdXPos is the
						// y-coordinate and the value goes on x.
						msNextPoints = " L " + mdXPos[j] + ", " + (mdZeroPos - dAccArray[j]);
						msCurrentPoints = mdXPos[j] + ", " + (mdZeroPos - dAccArray[j]);						
					} else if(miAxisOrientation == 2 || miAxisOrientation == 3) {
						msNextPoints = " L " + mdXPos[j] + ", " + (mdZeroPos + dAccArray[j]);
						msCurrentPoints = mdXPos[j] + ", " + (mdZeroPos + dAccArray[j]);							
					} else if(miAxisOrientation == 4 || miAxisOrientation == 6) {
						msNextPoints = " L " + (mdZeroPos + dAccArray[j]) + ", " + mdXPos[j];
						msCurrentPoints = (mdZeroPos + dAccArray[j]) + ", " + mdXPos[j];							
					} else if(miAxisOrientation == 5 || miAxisOrientation == 7) {
						msNextPoints = " L " + (mdZeroPos - dAccArray[j]) + ", " + mdXPos[j];
						msCurrentPoints = (mdZeroPos - dAccArray[j]) + ", " + mdXPos[j];
					} // end of else if
				} else {
					// following points
					if(miAxisOrientation == 0 || miAxisOrientation == 1) {
						// Points are prepended here, so msNextPoints lists the top edge from last
						// to first. The next series uses it as its lower edge, walking back so its
						// polygon closes onto this series' top.
						msNextPoints = " L " + mdXPos[j] + ", " + (mdZeroPos - dAccArray[j]) + msNextPoints;
						msCurrentPoints += " L " + mdXPos[j] + ", " + (mdZeroPos - dAccArray[j]);						
					} else if(miAxisOrientation == 2 || miAxisOrientation == 3) {
						msNextPoints = " L " + mdXPos[j] + ", " + (mdZeroPos + dAccArray[j]) + msNextPoints;
						msCurrentPoints += " L " + mdXPos[j] + ", " + (mdZeroPos + dAccArray[j]);						
					} else if(miAxisOrientation == 4 || miAxisOrientation == 6) {
						msNextPoints = " L " + (mdZeroPos + dAccArray[j]) + ", " + mdXPos[j] + msNextPoints;
						msCurrentPoints = msCurrentPoints + " L " + (mdZeroPos + dAccArray[j]) + ", " + mdXPos[j] ;							
					} else if(miAxisOrientation == 5 || miAxisOrientation == 7) {
						msNextPoints = " L " + (mdZeroPos - dAccArray[j]) + ", " + mdXPos[j] + msNextPoints;
						msCurrentPoints = msCurrentPoints + " L " + (mdZeroPos - dAccArray[j]) + ", " + mdXPos[j] ;						
					} // end of else if
				} // end of else					
			}
			//now generate the graph
			msOnClick = "";
			// check for the drilldown
			if (mbDisplayAnchor) {
				// The click target uses the first index of that reference, so repeated drill-down
				// components share one DrillDown element.
				if (i < moDDChildComponents.length
						&& moDDChildComponents[i] != null
						&& (moDDChildComponents[i] instanceof SVGWCB)) {
					msOnClick = "onclick=\"" + msSVGSeed
							+ "displayDDComponent('" + msSVGSeed + "DrillDown"
							+ getActualIndex(moDDChildComponents, i)
							+ "', evt);\"";
				}
			}			
			// check for drilldown dislay
			if (mbDisplayAnchor) {
				// The anchor is written only for an SVGWCB entry within the array. The closing tag
				// after the group checks the same condition, so the tags stay paired.
				if (i < moDDChildComponents.length
						&& moDDChildComponents[i] != null
						&& (moDDChildComponents[i] instanceof SVGWCB)) {
					svgOut.println("<a>");
				} // end of inner if
			} // end of middle if
			String msChild = "";
			// check for child components
			if (isChild) {
				// if the child component has some values
				if (i < mcChildComponents.length && mcChildComponents[i] != null) {
					// Mouse handlers use the first index of a repeated child, because only that
					// index was written as a group.
					int actualIndex = getActualIndex(i);
					// check for the component stay property
					if (isComponentStay) {
						msChild = "onmouseover=\"" + msSVGSeed
							+ "showChildComponent('" + msSVGSeed
							+ "Child" + actualIndex + "', evt)\"";
					} else {
						msChild = "onmouseover=\"" + msSVGSeed
						+ "showChildComponent('" + msSVGSeed
						+ "Child" + actualIndex + "', evt)\" onmouseout=\"" + msSVGSeed
						+ "hideChildComponent('" + msSVGSeed
						+ "Child" + actualIndex + "', evt)\" ";
					} // end of else
				} // end of if 
			}
						
			// first coordinate point
			svgOut.println("<g id=\"" + getSVGSeed() + "%AC"
					+ i + "\" style=\"fill:yellow;fill-opacity:1;"
					+ "stroke:black;stroke-width:0.3;\" " + msChild + ">");
			// The tooltip uses the series' message when one is set, and its legend name otherwise.
			// With neither, the area has no tooltip.
			if(msToolTipMessages != null && msToolTipMessages[i] != null) {
				svgOut.println("<path d=\"M " + msCurrentPoints + ""
					+ msPrevPath + " z\" style=\"stroke:" + msAreaFillColors[i]
					+ ";stroke-width:0.5;stroke-opacity:1;"
					+ "fill:" + msAreaFillColors[i] + "\" onmouseover=\""
					+ msSVGSeed + "ToolTipOBJ.ToolTipShow('"
					+ toolTipText(msToolTipMessages[i]) + "',evt);\""
					+ " onmouseout=\"" + msSVGSeed
					+ "ToolTipOBJ.ToolTipHide(evt);\" " + " " + msOnClick
					+ " >");
			} else if(msLegendNames != null){
				System.out.println("here");
				svgOut.println("<path d=\"M " + msCurrentPoints + ""
					+ msPrevPath + " z\" style=\"stroke:" + msAreaFillColors[i]
					+ ";stroke-width:0.5;stroke-opacity:1;"
					+ "fill:" + msAreaFillColors[i] + "\" onmouseover=\""
					+ msSVGSeed + "ToolTipOBJ.ToolTipShow('"
					+ toolTipText(msLegendNames[i]) + "',evt);\""
					+ " onmouseout=\"" + msSVGSeed
					+ "ToolTipOBJ.ToolTipHide(evt);\" " + " " + msOnClick
					+ " >");
			} else {
				System.out.println("not here");				
				svgOut.println("<path d=\"M " + msCurrentPoints + ""
					+ msPrevPath + " z\" style=\"stroke:" + msAreaFillColors[i]
					+ ";stroke-width:0.5;stroke-opacity:1;"
					+ "fill:" + msAreaFillColors[i] + "\" "
					+ msOnClick
					+ " >");
			}
			
			svgOut.println("</path>");
			svgOut.println("</g>");
			// This series' reversed top edge becomes the lower boundary of the next series.
			msPrevPath = msNextPoints;			
			// check for the drilldown (2)
			if (mbDisplayAnchor) {
				if (i < moDDChildComponents.length
						&& moDDChildComponents[i] != null
						&& (moDDChildComponents[i] instanceof SVGWCB)) {
					svgOut.println("</a>");
				} // end of if	
			}
		} 
		
		// The stack restarts so that each marker sits on the top edge of its own series, at the
		// same points the path used.
		dAccArray = new double[mdValuesY[0].length];
		for(int i = 0; i < mdValuesY.length; i++){
			for (int j = 0; j < mdValuesY[0].length; j++) {
				// The tooltip shows the raw value, not its percentage. The format has no grouping
				// and at most 12 fraction digits, with trailing zeros dropped.
				String msYVALUE =  mcDecimalFormat.format(mdValuesY[i][j]);
				// accumulated percent value
				dAccArray[j] += dPercent[i][j];
				
				svgOut.println("<g id=\"" + getSVGSeed() + i+ j + "\" style=\"fill:black;opacity:1;\">");

				if (miAxisOrientation == 0 || miAxisOrientation == 1) {
					// circle 
					svgOut
							.println("<circle  cx=\""
									+ mdXPos[j]
									+ "\" cy=\""
									+ (mdZeroPos - dAccArray[j])
									+ "\" r=\"2\" style=\"fill:"
									+ msCircleColors
									+ ";\"  onmouseover=\""
									+ msSVGSeed
									+ "ToolTipOBJ.ToolTipShow('"
									+ toolTipText(msValuesX[j])
									+ ", "
									+ msYVALUE
									+ "',evt);\" onmouseout=\""
									+ msSVGSeed
									+ "ToolTipOBJ.ToolTipHide(evt);\"  > ");
					svgOut.println("</circle>");
				} else if (miAxisOrientation == 2 || miAxisOrientation == 3) {
					// circle
					svgOut
							.println("<circle  cx=\""
									+ mdXPos[j]
									+ "\" cy=\""
									+ (mdZeroPos + dAccArray[j])
									+ "\" r=\"2\" style=\"fill:"
									+ msCircleColors
									+ ";\"  onmouseover=\""
									+ msSVGSeed
									+ "ToolTipOBJ.ToolTipShow('"
									+ toolTipText(msValuesX[j])
									+ ", "
									+ msYVALUE
									+ "',evt);\" onmouseout=\""
									+ msSVGSeed
									+ "ToolTipOBJ.ToolTipHide(evt);\"  > ");
					svgOut.println("</circle>");
				} else if (miAxisOrientation == 4 || miAxisOrientation == 6) {
					// circle
					svgOut.println("<circle  cx=\""
									+ (mdZeroPos + dAccArray[j])
									+ "\" cy=\""
									+ mdXPos[j]
									+ "\" r=\"2\" style=\"fill:"
									+ msCircleColors
									+ ";\"  onmouseover=\""
									+ msSVGSeed
									+ "ToolTipOBJ.ToolTipShow('"
									+ toolTipText(msValuesX[j])
									+ ", "
									+ msYVALUE
									+ "',evt);\" onmouseout=\""
									+ msSVGSeed
									+ "ToolTipOBJ.ToolTipHide(evt);\"  > ");
					svgOut.println("</circle>");
				} else if (miAxisOrientation == 5 || miAxisOrientation == 7) {
					// circle 
					svgOut.println("<circle  cx=\""
							+ (mdZeroPos - dAccArray[j])
							+ "\" cy=\""
							+ mdXPos[j]
							+ "\" r=\"2\" style=\"fill:"
							+ msCircleColors
							+ ";\"  onmouseover=\""
							+ msSVGSeed
							+ "ToolTipOBJ.ToolTipShow('"
							+ toolTipText(msValuesX[j])
							+ ", "
							+ msYVALUE
							+ "',evt);\" onmouseout=\""
							+ msSVGSeed
							+ "ToolTipOBJ.ToolTipHide(evt);\"  > ");
					svgOut.println("</circle>");
				} // end of else if				
				svgOut.println("</g>");
			}
		}
	} // end of generateGraph(PrintWriter svgOut)


	/**
	 * To generate the background image, child components, header, footer, legends, axes, scripts and the graph
	 * @param info The about box info.
	 * @param svgOut PrintWriter instance.
	 */
	private void generateAll(ABInfo info, PrintWriter svgOut) throws Exception {
		// The background image comes first so that everything else is drawn over it.
		if (msChartBackgroundImage != null) {
			ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY,
					msChartBackgroundImage, info, svgOut);
		} // end of if
		// Child components must come before the titles. They take mdChildHeight off the bottom of
		// the whole chart, and each later step narrows what is left.
		if (isChild) {
			generateChildComponents(info, svgOut);
		} // end of if
		generateTitles(info, svgOut);
		if (msLegendNames != null) {
			generateLegends(info, svgOut);
		} // end of if
		generateAxisHeaders(info, svgOut);
		// generateAxes sets mdZeroPos, mdXPos and the plot region. The scripts and the graph below
		// read them, so it must come before both.
		generateAxes(info, svgOut);
		generateJavaScript(info, svgOut);
		generateGraph(info, svgOut);
		return;
	} // end of generateAll(PrintWriter svgOut)

	/**
	 * To generate SVG code
	 * @param info The about box info.
	 * @param svgOut PrintWriter object.
	 */
	private void generateSVG(ABInfo info, PrintWriter svgOut)
	throws Exception {

		// Each generate step narrows this region, so it is reset to the full SVG size at every
		// build. Otherwise a second buildWC would start from the last plot area.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		validate(svgOut);
		String msCrossBar = "";
		if (mbCrossBars) {
			msCrossBar = "onclick=\"" + getSVGSeed()
			+ "CrossBarsOBJ.CrossBarsClick(evt);\"" + " "
			+ "onmouseover=\"" + getSVGSeed()
			+ "CrossBarsOBJ.CrossBarsMove(evt)\"" + " "
			+ "onmousemove=\"" + getSVGSeed()
			+ "CrossBarsOBJ.CrossBarsMove(evt)\"";
		}
		svgOut.println("<svg id=\"" + getSVGSeed() + "\" width=\""
				+ getSVGWidth() + "\" height=\"" + getSVGHeight()
				+ "\"  " + msCrossBar + " >");

		svgOut.println("<rect style=\"fill:" + msChartBackgroundColor
				+ ";fill-opacity:" + mdChartBackgroundOpacity
				+ ";stroke:" + msChartBorderColor + ";stroke-width:"
				+ mdChartBorderWidth + ";stroke-opacity:"
				+ mdChartBorderOpacity + "\" x=\"0\" y=\"0\" width=\""
				+ getSVGWidth() + "\" height=\"" + getSVGHeight()
				+ "\" />");
		svgOut.println(" ");
		// A popup drill down also needs anchors, so they are turned on before anything is drawn.
		if (mbPopUpDrillDown) {
			mbDisplayAnchor = true;
		} // end of if
		generateAll(info, svgOut);
		svgOut.println("</svg>");
	} // end of generateSVG(PrintWriter svgOut)

	public void buildWC(ABInfo info, PrintWriter writer) throws Exception {
		DrillDownWrapper ddw = null;
		// if drill down exists
		if (mbDrillDown) {
			// Crossbars are turned off before generateSVG reads mbCrossBars, so a drill-down chart
			// never gets crossbar handlers.
			mbCrossBars = false;
			if (mbDDReplaceParent) {
				ddw = new DrillDownWrapper(this, moDDChildComponents);
			} //end of if
			// The wrapper writes its header before the svg element and its footer after it.
			ddw.generateCanvasHeaderTag(info, writer);
		}
		generateSVG(info, writer);
		if (mbDrillDown) {
			ddw.generateCanvasFooterTag(info, writer);
		}
	} // end of buildWC(ABInfo info, PrintWriter writer)

	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
