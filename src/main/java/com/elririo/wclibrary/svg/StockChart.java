/*
 * Builds an interactive stock chart as SVG text. Each X label gets one row of values: a vertical
 * or horizontal high-low line, plus either an open-close bar (four values) or a closing dot (three
 * values). The setters only store settings in fields and in the props objects; nothing is drawn
 * until buildWC. buildWC resets a drawing region to the whole chart, and generateAll then runs
 * titles, legends, the description-table reserve, axis headers and axes in that order, each step
 * shrinking mdStartX/mdStartY/mdEndX/mdEndY before the next one reads them. Drill-down children
 * from setDrillDown are kept in one array, sliced by per-type start index and length, and turned
 * into onclick handlers on the drawn shapes.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeader;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.ChartAxes;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.HeaderFooter;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;
import com.elririo.wclibrary.svg.util.LegendProps;
import com.elririo.wclibrary.svg.util.Legends;
import com.elririo.wclibrary.svg.util.Scales;

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * All chart settings live in this object's fields, so a build reads whatever the setters left
 * there, and several builds of one instance see the same settings.
 */
public class StockChart extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,ILegends,IAxisHeader,ICGeneral
{
	/**
	 * Header props are passed to HeaderFooter only when a title or footer text is set.
	 */
	private HeaderFooterProps mcHeaderProps = null;
	private HeaderFooterProps mcFooterProps = null;
	/**
	 * When not null, validate requires exactly four names, in the order down bars, up bars,
	 * closing points, high-low lines.
	 */
	private String []msLegendNames = null;
	private String []msValuesX0 = null;
	/**
	 * One row per X label, with 3 or 4 values per row; indexes 2 and 3 are read as open/close or
	 * as close, and the whole row supplies the high and low.
	 */
	private double [][]mdValuesY0 = null;
	/**
	 * Accepted range 0..7; below 4 the bars stand vertically at the X label positions, from 4 up
	 * they lie horizontally.
	 */
	private int miAxisOrientation = 0;
	/**
	 * Last region [startX, startY, endX, endY] returned by a layout helper, copied into the four
	 * mdStart/mdEnd fields right after each call.
	 */
	private double []mdRegion = null;
	/**
	 * Stored as a percentage of the cluster width (1..100); generateGraph converts it to pixels
	 * during a build and buildWC restores the percentage afterwards.
	 */
	private double mdBarWidth = 15;
	/**
	 * Horizontal space per X label, read from ChartAxes after the axes are generated; needed to
	 * turn the bar percentage into pixels.
	 */
	private double mdClusterWidthX = 0;
	private AxisProps mcLapX = null;
	private AxisProps mcLapY0 = null;
	private AxisProps3D mcAxesProps3D = null;
	private LegendProps mcLegendProps = null;
	private ChartAxes mcChartAxes = null;
	/**
	 * Current free drawing region; it starts as the whole SVG and each generate step narrows it,
	 * so after generateAxes it is the plot area.
	 */
	private double mdStartX = 0;
	private double mdStartY = 0;
	private double mdEndX = 530;
	private double mdEndY = 330;
	private String msChartBackgroundColor = "white";
	private double mdChartBackgroundOpacity = 1;
	private String msPlotBackgroundColor = "white";
	private double mdPlotBackgroundOpacity = 1;
	private String msGridColor = "black";
	private double mdGridOpacity = 1;
	/**
	 * A zero in mdMinValue, mdMaxValue and mdStepValue means "not set": validate skips that bound
	 * and generateAxes derives the scale from the data only when all three are zero.
	 */
	private double mdMinValue = 0;
	private double mdMaxValue = 0;
	private double mdStepValue = 0;
	private double mdY1Gap = 0;
	private boolean mbGrid = false;
	/**
	 * Grid pattern handed to ChartAxes.generateGrid unchanged, used only when mbGrid is true.
	 */
	private String mbGridPattern = "BOTH";
	private String msCrossbarColor = "black";
	private boolean mbCrossBars = false;
	private String msToolTipBackgroundColor = "yellow";
	private String msToolTipColor = "black";
	private String msToolTipBorderColor = "black";
	private String msToolTipFontType = "Arial";
	private double mdToolTipFontSize = 12;
	/**
	 * Colour slots by index: 0 down bars, 1 up bars, 2 closing dots, 3 high-low lines; generateSVG
	 * replaces the whole array with generated colours if fewer than four are given.
	 */
	private String []msLegendColors = null;
	private String msTitle = null;
	private String msFooter = null;
	private double mdX0LabelWidth = 0;
	private double mdY0LabelWidth = 0;
	/**
	 * Prefix for every id and JavaScript name written out, so several charts in one page do not
	 * share functions or element ids.
	 */
	private String msSVGSeed = null;
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;
	private GetColor mcGetColor = null;
	
	private AxisHeaderProps mcXAxesProps = null;
	private AxisHeaderProps mcY0AxesProps = null;
	
	private String msChartBorderColor = "black";
	private double mdChartBorderWidth = 1.0;
	private double mdChartBorderOpacity = 1.0;
	
	private String msLegendLayout = null;
	private String msLegendAlignment = null;
	
	private boolean mbDescriptions = false;
	/**
	 * Height reserved at the bottom for the description table; it stays 0 until setDescriptions,
	 * yet generateAll always subtracts it plus 10 from the plot height.
	 */
	private double mdTableHeight = 0;
	private double mdTableFontSize = 12;
	private String msTableColor = "lightblue";
	private double mdTableWidth = 510;
	/**
	 * Drill-down children from all setDrillDown calls, concatenated in call order; positions are
	 * located through indexHighLow/indexOpenClose and the two lengths.
	 */
	private WCB [] moDDChildComponents = null; // to store wc obj for drill down
	private boolean mbDrillDown = false;
	private boolean mbDisplayAnchor = false;
	private boolean mbDDReplaceParent = false; // to store whether the drill down should be treated as an single drill down
	// start positions in moDDChildComponents for the high-low and open-close drill down objects
	private int indexHighLow = 0;
	/**
	 * For example, 5 high-low children then 5 open-close children give indexHighLow 0 and
	 * indexOpenClose 5.
	 */
	private int indexOpenClose = 0;
	// number of drill down objects given for high-low and open-close
	private int lengthHighLow = 0;
	private int lengthOpenClose = 0;
	
	
	/**
	 * Uses no grouping and up to 12 fraction digits, dropping trailing zeros, so 12.5 prints
	 * "12.5" and 3.0 prints "3"; symbols follow the default locale.
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
	
	public StockChart()
	{
		// The default SVG size comes from the default region, 530 by 330.
		setSVGWidth(mdEndX - mdStartX);
		setSVGHeight(mdEndY - mdStartY);
		
		mcHeaderProps = new HeaderFooterProps();
		mcFooterProps = new HeaderFooterProps();
		
		mcLapX = new AxisProps();
		mcLapY0 = new AxisProps();
		mcAxesProps3D = new AxisProps3D();
		
		mcLegendProps = new LegendProps();
		
		mcLapX.iAxisType = 1;
		mcLapY0.iAxisType = 0;
		
		mcXAxesProps = new AxisHeaderProps();
		mcY0AxesProps = new AxisHeaderProps();
		
		// Seeds from the identity hash code, so two charts in the same output get different
		// prefixes unless they collide.
		msSVGSeed = "SC1" + (Math.abs(this.hashCode()));
		// Goes through the override below so the superclass and msSVGSeed hold the same seed.
		setSVGSeed(msSVGSeed);
		mcGetColor = new GetColor();
	}
	
	public StockChart(String []msValuesX0, double [][]mdValuesY0)
	{
		this();
		this.msValuesX0 = msValuesX0;
		this.mdValuesY0 = mdValuesY0;
	}
	
	public StockChart(String []msValuesX0, double [][]mdValuesY0, String []msLegendNames)
	{
		this(msValuesX0, mdValuesY0);
		this.msLegendNames = msLegendNames;
		// Legend image slots are sized to the number of names; any images set earlier are
		// discarded.
		if(this.msLegendNames != null)
			mcLegendProps.msImage = new String[msLegendNames.length];
	}
	
	public void setValues(String []msValuesX0, double [][]mdValuesY0)
	{
		this.msValuesX0 = msValuesX0;
		this.mdValuesY0 = mdValuesY0;
	}
	
	public void setValues(String [] msValuesX0, long [][]mdValues)
	{
		// Converts each row on its own so rows of different lengths (3 or 4 values) keep their
		// lengths.
		double [][]mdNewValues = new double[mdValues.length][];
		for(int i = 0; i < mdNewValues.length; i++)
		{
			mdNewValues[i] = new double[mdValues[i].length];
			for(int j = 0; j < mdNewValues[i].length; j++)
				mdNewValues[i][j] = mdValues[i][j];
		}
		setValues(msValuesX0, mdNewValues);
	}
	
	public void setValues(String [] msValuesX0, int [][]mdValues)
	{
		double [][]mdNewValues = new double[mdValues.length][];
		for(int i = 0; i < mdNewValues.length; i++)
		{	
			mdNewValues[i] = new double[mdValues[i].length];
			for(int j = 0; j < mdNewValues[i].length; j++)
				mdNewValues[i][j] = mdValues[i][j];
		}
		setValues(msValuesX0, mdNewValues);
	}
	
	public void setValues(String []msValuesX0, double []mdValuesY0)
	{
		// The single array becomes one row, so it fits only a chart with one X label; validate
		// requires as many rows as X labels.
		setValues(msValuesX0, new double[][]{mdValuesY0});
	}
	public void setValues(String [] msValuesX0,long []mdValues)
	{
		setValues(msValuesX0, new long[][]{mdValues});
	}
	public void setValues(String [] msValuesX0,int []mdValues)
	{
		setValues(msValuesX0, new int[][]{mdValues});
	}
	
	public void setChartWidth(double mdWidth){
		// Non-positive widths are ignored, and the region restarts at x 0; buildWC resets the
		// region from the SVG size anyway.
		if(mdWidth > 0){
			setSVGWidth(mdWidth);
			mdStartX = 0;
			mdEndX = mdWidth;
		}
	}
	public void setChartHeight(double mdHeight){
		if(mdHeight > 0){
			setSVGHeight(mdHeight);
			mdEndY = mdHeight;
			mdStartY = 0;
		}
	}
	
	public void setLegends(String []msLegendNames)
	{
		this.msLegendNames = msLegendNames;
		if(this.msLegendNames != null)
			mcLegendProps.msImage = new String[msLegendNames.length];
	}

	public void setColors(String []msColors)
	{
		this.msLegendColors = msColors;
	}
	
	public void setAxisOrientation(int miAxisOrientation)
	{
		// Values outside 0..7 are ignored and the previous orientation is kept.
		if(miAxisOrientation >= 0 &&  miAxisOrientation <= 7)
			this.miAxisOrientation = miAxisOrientation;
	}
	
	public void setY0ScaleValues(double mdMinValue, double mdMaxValue, double mdStepValue)
	{
		this.mdMinValue = mdMinValue;
		this.mdMaxValue = mdMaxValue;
		this.mdStepValue = mdStepValue;
	}
	
	public void setBarWidth(double mdBarWidth)
	{
		// Caps at 100 percent, so a bar never becomes wider than its cluster; zero or negative
		// values leave the old width.
		if(mdBarWidth >= 100)
			this.mdBarWidth = 100;
		else if(mdBarWidth > 0)
			this.mdBarWidth = mdBarWidth;
	}
	
	public void setChartBackgroundColor(String msChartBackgroundColor)
	{
		if(msChartBackgroundColor != null)	
			this.msChartBackgroundColor = msChartBackgroundColor;
	}
	
	public void setChartBackgroundOpacity(double mdChartBackgroundOpacity)
	{
		this.mdChartBackgroundOpacity = mdChartBackgroundOpacity;
	}
	
	public void setChartBackgroundImage(String msChartBackgroundImage)
	{
		this.msChartBackgroundImage = msChartBackgroundImage;
	}
	
	public void setPlotBackgroundColor(String msPlotBackgroundColor)
	{
		if(msPlotBackgroundColor != null)
			this.msPlotBackgroundColor = msPlotBackgroundColor;
	}
	public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity)
	{
		this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
	}
	
	public void setPlotBackgroundImage(String msPlotBackgroundImage)
	{
		this.msPlotBackgroundImage = msPlotBackgroundImage;
	}
	
	public void setChartBorder(String msChartBorderColor, double mdChartBorderWidth, double mdChartBorderOpacity)
	{
		if(msChartBorderColor != null)
			this.msChartBorderColor = msChartBorderColor;
		// Each part is checked on its own, so a bad width or opacity does not stop a valid colour
		// from being stored.
		if(mdChartBorderWidth >= 0)
			this.mdChartBorderWidth = mdChartBorderWidth;
		if(mdChartBorderOpacity >= 0 && mdChartBorderOpacity <= 1)
			this.mdChartBorderOpacity = mdChartBorderOpacity;
	}
	public void setChartBorderColor(String msChartBorderColor)
	{
		if(msChartBorderColor != null)
			this.msChartBorderColor = msChartBorderColor;
	}
	public void setChartBorderWidth(double mdChartBorderWidth)
	{
		if(mdChartBorderWidth >= 0)
			this.mdChartBorderWidth = mdChartBorderWidth;
	}
	public void setChartBorderOpacity(double mdChartBorderOpacity)
	{
		if(mdChartBorderOpacity >= 0 && mdChartBorderOpacity <= 1)
			this.mdChartBorderOpacity = mdChartBorderOpacity;
	}
	
	public void setAxisLabelsDistance(double mdX0LabelWidth, double mdY0LabelWidth)
	{
		this.mdX0LabelWidth = mdX0LabelWidth;
		this.mdY0LabelWidth = mdY0LabelWidth;
	}
	
	public void setXAxisLabelDistance(double mdX0LabelWidth)
	{
		this.mdX0LabelWidth = mdX0LabelWidth;
	}
	public void setY0AxisLabelDistance(double mdY0LabelWidth)
	{
		this.mdY0LabelWidth = mdY0LabelWidth;
	}
	
	public void setToolTip(String msToolTipBackgroundColor, String msToolTipColor, String msToolTipBorderColor, String msToolTipFontType, double mdToolTipFontSize)
	{
		this.msToolTipBackgroundColor = msToolTipBackgroundColor;
		this.msToolTipColor = msToolTipColor;
		this.mdToolTipFontSize = mdToolTipFontSize;
		this.msToolTipFontType = msToolTipFontType;
		this.msToolTipBorderColor = msToolTipBorderColor;
	}
	
	public void setDescriptions(double mdTableWidth, double mdTableHeight, double mdTableFontSize){
		mbDescriptions = true;
		// Non-positive width or font size keeps the defaults 510 and 12, while a non-positive
		// height falls back to 50; calling this turns the table on.
		if(mdTableWidth > 0)
			this.mdTableWidth = mdTableWidth;
		if(mdTableHeight > 0)
			this.mdTableHeight = mdTableHeight;
		else
			this.mdTableHeight = 50;
		if(mdTableFontSize > 0)
			this.mdTableFontSize = mdTableFontSize;
	}
	public void setDescriptions(){
		mbDescriptions = true;
		// Turns the table on with a 50 pixel height and the current width and font size.
		mdTableHeight = 50;
	}
	
	public void setGrid(String mbGridPattern){ 
		mbGrid = true;
		// The pattern string is stored as given and passed to ChartAxes.generateGrid.
		this.mbGridPattern = mbGridPattern;
	}
	public void setGrid(){ 
		mbGrid = true;
	}
	public void setGridColor(String msGridColor){
		this.msGridColor = msGridColor;
	}
	public void setGridOpacity(double mdGridOpacity){
		this.mdGridOpacity = mdGridOpacity;
	}
	
	
	public void setCrossBars()
	{
		mbCrossBars = true;
	}
	
	public void setCrossBarsColor(String msCrossbarColor)
	{
		this.msCrossbarColor = msCrossbarColor;
	}
	
	public void setHeader(String msTitle)
	{
		this.msTitle = msTitle;
	}
	
	public void setFooter(String msFooter)
	{
		this.msFooter = msFooter;
	}
	
	public void setHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcHeaderProps.iFontType = iFontType;
		mcHeaderProps.iFontStyle = iFontStyle;
		mcHeaderProps.iFontWeight = iFontWeight;
		mcHeaderProps.iFontSize = iFontSize;
		mcHeaderProps.iFontColor = iFontColor;
	}
	
	public void setHeaderFontType(String iFontType)
	{
		mcHeaderProps.iFontType = iFontType;
	}
	
	public void setHeaderFontWeight(String iFontWeight)
	{
		mcHeaderProps.iFontWeight = iFontWeight;
	}
	
	public void setHeaderFontStyle(String iFontStyle)
	{
		mcHeaderProps.iFontStyle = iFontStyle;
	}
	
	public void setHeaderFontSize(double iFontSize)
	{
		mcHeaderProps.iFontSize = iFontSize;
	}
	
	public void setHeaderFontColor(String iFontColor)
	{
		mcHeaderProps.iFontColor = iFontColor;
	}
	
	public void setHeaderFill(String iFillColor, double iFillColorOpacity)
	{
		mcHeaderProps.iFillColor = iFillColor;
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}
	
	public void setHeaderFillColor(String iFillColor)
	{
		mcHeaderProps.iFillColor = iFillColor;
	}
	
	public void setHeaderFillColorOpacity(double iFillColorOpacity)
	{
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}
	
	public void setHeaderBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity)
	{
		mcHeaderProps.iBorderWidth = iBorderWidth;
		mcHeaderProps.iBorderColor = iBorderColor;
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}
	
	public void setHeaderBorderWidth(double iBorderWidth)
	{
		mcHeaderProps.iBorderWidth = iBorderWidth;
	}
	
	public void setHeaderBorderColor(String iBorderColor)
	{
		mcHeaderProps.iBorderColor = iBorderColor;
	}
	
	public void setHeaderBorderOpacity(double iBorderOpacity)
	{
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}
	
	public void setHeaderHeight(double iHeight)
	{
		mcHeaderProps.iHeight = iHeight;
	}
	
	public void setHeaderPlacement(String iPlacement)
	{
		mcHeaderProps.iPlacement = iPlacement;
	}
	
	
	public void setFooterFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
	}
	
	public void setFooterFontType(String iFontType)
	{
		mcFooterProps.iFontType = iFontType;
	}
	
	public void setFooterFontStyle(String iFontStyle)
	{
		mcFooterProps.iFontStyle = iFontStyle;
	}
	
	public void setFooterFontWeight(String iFontWeight)
	{
		mcFooterProps.iFontWeight = iFontWeight;
	}
	
	public void setFooterFontSize(double iFontSize)
	{
		mcFooterProps.iFontSize = iFontSize;
	}
	
	public void setFooterFontColor(String iFontColor)
	{
		mcFooterProps.iFontColor = iFontColor;
	}
	
	public void setFooterFill(String iFillColor, double iFillColorOpacity)
	{
		mcFooterProps.iFillColor = iFillColor;
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}
	
	public void setFooterFillColor(String iFillColor)
	{
		mcFooterProps.iFillColor = iFillColor;
	}
	
	public void setFooterFillColorOpacity(double iFillColorOpacity)
	{
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}
	
	public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity)
	{
		mcFooterProps.iBorderWidth = iBorderWidth;
		mcFooterProps.iBorderColor = iBorderColor;
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}
	
	public void setFooterBorderWidth(double iBorderWidth)
	{
		mcFooterProps.iBorderWidth = iBorderWidth;
	}
	
	public void setFooterBorderColor(String iBorderColor)
	{
		mcFooterProps.iBorderColor = iBorderColor;
	}
	
	public void setFooterBorderOpacity(double iBorderOpacity)
	{
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}
	
	public void setFooterHeight(double iHeight)
	{
		mcFooterProps.iHeight = iHeight;
	}
	
	public void setFooterPlacement(String iPlacement)
	{
		mcFooterProps.iPlacement = iPlacement;
	}
	
	public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
	{
		mcLapX.iFontType = iFontType;
		mcLapX.iFontStyle = iFontStyle;
		mcLapX.iFontWeight = iFontWeight;
		mcLapX.iFontSize = iFontSize;
		mcLapX.iFontColor = iFontColor;
		mcLapX.iFontAngle = iFontAngle;
	}
	
	public void setXAxisLabelFontType(String iFontType)
	{
		mcLapX.iFontType = iFontType;
	}
	public void setXAxisLabelFontStyle(String iFontStyle)
	{
		mcLapX.iFontStyle = iFontStyle;
	}
	public void setXAxisLabelFontWeight(String iFontWeight)
	{
		mcLapX.iFontWeight = iFontWeight;
	}
	public void setXAxisLabelFontSize(double iFontSize)
	{
		mcLapX.iFontSize = iFontSize;
	}
	public void setXAxisLabelFontColor(String iFontColor)
	{
		mcLapX.iFontColor = iFontColor;
	}
	public void setXAxisLabelFontAngle(double iFontAngle)
	{
		mcLapX.iFontAngle = iFontAngle;
	}
	
	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth)
	{
		mcLapX.iFontStroke = iFontStroke;
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}
	
	public void setXAxisLabelStrokeColor(String iFontStroke)
	{
		mcLapX.iFontStroke = iFontStroke;
	}
	
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth)
	{
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}
	
	public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth)
	{
		mcLapX.iAxisColor = iAxisColor;
		mcLapX.iAxisStroke = iAxisStroke;
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}
	
	public void setXAxisColor(String iAxisColor)
	{
		mcLapX.iAxisColor = iAxisColor;
	}
	
	public void setXAxisStroke(String iAxisStroke)
	{
		mcLapX.iAxisStroke = iAxisStroke;
	}
	
	public void setXAxisStrokeWidth(double iAxisStrokeWidth)
	{
		// Negative widths are clamped to 0 before being stored.
		if(iAxisStrokeWidth < 0)
			iAxisStrokeWidth = 0;
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}
	public void setXAlter(int iAlter)
	{
		mcLapX.iAlter = iAlter;
	}
	
	
	public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
	{
		mcLapY0.iFontType = iFontType;
		mcLapY0.iFontSize = iFontSize;
		mcLapY0.iFontStyle = iFontStyle;
		mcLapY0.iFontWeight = iFontWeight;
		mcLapY0.iFontColor = iFontColor;
		mcLapY0.iFontAngle = iFontAngle;
	}
	
	public void setY0AxisLabelFontType(String iFontType)
	{
		mcLapY0.iFontType = iFontType;
	}
	public void setY0AxisLabelFontStyle(String iFontStyle)
	{
		mcLapY0.iFontStyle = iFontStyle;
	}
	public void setY0AxisLabelFontWeight(String iFontWeight)
	{
		mcLapY0.iFontWeight = iFontWeight;
	}
	public void setY0AxisLabelFontSize(double iFontSize)
	{
		mcLapY0.iFontSize = iFontSize;
	}
	public void setY0AxisLabelFontColor(String iFontColor)
	{
		mcLapY0.iFontColor = iFontColor;
	}
	public void setY0AxisLabelFontAngle(double iFontAngle)
	{
		mcLapY0.iFontAngle = iFontAngle;
	}
	
	public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth)
	{
		mcLapY0.iFontStroke = iFontStroke;
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}
	
	public void setY0AxisLabelStrokeColor(String iFontStroke)
	{
		mcLapY0.iFontStroke = iFontStroke;
	}
	
	public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth)
	{
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}
	
	public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth)
	{
		mcLapY0.iAxisColor = iAxisColor;
		mcLapY0.iAxisStroke = iAxisStroke;
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}
	
	public void setY0AxisColor(String iAxisColor)
	{
		mcLapY0.iAxisColor = iAxisColor;
	}
	
	public void setY0AxisStroke(String iAxisStroke)
	{
		mcLapY0.iAxisStroke = iAxisStroke;
	}
	
	public void setY0AxisStrokeWidth(double iAxisStrokeWidth)
	{
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}
	public void setY0Alter(int iAlter)
	{
		mcLapY0.iAlter = iAlter;
	}
	
	public void setRightSideGapAfterHorAxis(double mdY1Gap)
	{
		this.mdY1Gap = mdY1Gap;
	}
	
	public void setLegendImage(String[] images){
		// Does nothing while no legend names are set, because the slot count comes from them;
		// images must not have more entries than there are names, or the copy throws
		// ArrayIndexOutOfBoundsException.
		if(msLegendNames!=null){
			mcLegendProps.msImage = new String[msLegendNames.length];
			if(images != null){
				for(int counter = 0;counter<images.length;counter++){
					mcLegendProps.msImage[counter] = images[counter];
				}
			}
		}		
	}
	
	public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle)
	{
		mcLegendProps.iFontType = iFontType;
		mcLegendProps.iFontWeight = iFontWeight;
		mcLegendProps.iFontSize = iFontSize;
		mcLegendProps.iFontColor = iFontColor;
		// The legend swatch is resized to the font size, so a later setLegendSize must come after
		// this call to take effect.
		mcLegendProps.iLegendRectWidth = iFontSize;
		mcLegendProps.iLegendRectHeight = iFontSize;
		mcLegendProps.iFontStyle = iFontStyle;
	}
	
	public void setLegendFontType(String iFontType)
	{
		mcLegendProps.iFontType = iFontType;
	}
	
	public void setLegendFontWeight(String iFontWeight)
	{
		mcLegendProps.iFontWeight = iFontWeight;
	}
	
	public void setLegendFontSize(double iFontSize)
	{
		mcLegendProps.iFontSize = iFontSize;
	}
	
	public void setLegendFontColor(String iFontColor)
	{
		mcLegendProps.iFontColor = iFontColor;
	}
	
	public void setLegendFontStyle(String iFontStyle)
	{
		mcLegendProps.iFontStyle = iFontStyle;
	}
	
	
	public void setLegendContainer(String iBgColor, double iBgColorOpacity)
	{
		mcLegendProps.iBgColor = iBgColor;
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;	
	}
	
	public void setLegendContainerColor(String iBgColor)
	{
		mcLegendProps.iBgColor = iBgColor;
	}
	
	public void setLegendContainerOpacity(double iBgColorOpacity)
	{
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}
	
	public void setLegendContainerBorder(double iBgBorderWidth, String iBgBorderColor, double iBgBorderOpacity)
	{
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
		mcLegendProps.iBgBorderColor = iBgBorderColor ;
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}
	
	public void setLegendContainerBorderWidth(double iBgBorderWidth)
	{
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}
	
	public void setLegendContainerBorderColor(String iBgBorderColor)
	{
		mcLegendProps.iBgBorderColor = iBgBorderColor;
	}
	
	public void setLegendContainerBorderOpacity(double iBgBorderOpacity)
	{
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}
	
	public void setLegendContainerSize(double iLegendWidth, double iLegendHeight)
	{
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}
	
	public void setLegendContainerWidth(double iLegendWidth)
	{
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
	}
	
	public void setLegendContainerHeight(double iLegendHeight)
	{
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}
	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight)
	{
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}
	
	public void setLegendWidth(double iLegendRectWidth)
	{
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}
	
	public void setLegendHeight(double iLegendRectHeight)
	{
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}
	
	public void setLegendAlignment(String msLegendAlignment){
		this.msLegendAlignment = msLegendAlignment;
		// Re-applies layout with the stored placement, so alignment and placement can be set in
		// either order.
		setLegendLayout(msLegendLayout,this.msLegendAlignment);
	}
	
	public void setLegendLayout(String msLegendLayout){
		this.msLegendLayout = msLegendLayout;
		setLegendLayout(this.msLegendLayout,msLegendAlignment);
	}
	
	public void setLegendLayout(String iLegendPlacement, String alignment){
		// LEFT or RIGHT placement makes the legend vertical; any other placement leaves
		// iIsVertical as it was unless an alignment is given.
		if(iLegendPlacement != null)
			if(iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT") )
				mcLegendProps.iIsVertical = true;
		mcLegendProps.iLegendPlacement = iLegendPlacement;
		
		// A non-null alignment overrides the placement's choice: "HORIZONTAL" or any unknown text
		// gives false and "VERTICAL" gives true, so "RIGHT" with "HORIZONTAL" ends horizontal.
		if(alignment!= null){
			if(iLegendPlacement != null)
				if(iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT") )
					mcLegendProps.iIsVertical = true;
			if(alignment.equalsIgnoreCase("HORIZONTAL")){
				mcLegendProps.iIsVertical = false;
			}else if(alignment.equalsIgnoreCase("VERTICAL")){
				mcLegendProps.iIsVertical = true;
			}else{
				mcLegendProps.iIsVertical = false;
			}
		}
	}
	
	
	public void setXAxisHeader(String iHeader)
	{
		mcXAxesProps.iHeader = iHeader;
	}
	
	public void setY0AxisHeader(String iHeader)
	{
		mcY0AxesProps.iHeader = iHeader;
	}
	
	public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcXAxesProps.iFontType = iFontType;
		mcXAxesProps.iFontStyle = iFontStyle;
		mcXAxesProps.iFontWeight = iFontWeight;
		mcXAxesProps.iFontSize = iFontSize;
		mcXAxesProps.iFontColor = iFontColor;
	}
	
	public void setXAxisHeaderFontType(String iFontType)
	{
		mcXAxesProps.iFontType = iFontType;
	}
	
	public void setXAxisHeaderFontStyle(String iFontStyle)
	{
		mcXAxesProps.iFontStyle = iFontStyle;
	}
	
	public void setXAxisHeaderFontWeight(String iFontWeight)
	{
		mcXAxesProps.iFontWeight = iFontWeight;
	}
	
	public void setXAxisHeaderFontSize(double iFontSize)
	{
		mcXAxesProps.iFontSize = iFontSize;
	}
	
	public void setXAxisHeaderFontColor(String iFontColor)
	{
		mcXAxesProps.iFontColor = iFontColor;
	}
	
	
	public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcY0AxesProps.iFontType = iFontType;
		mcY0AxesProps.iFontStyle = iFontStyle;
		mcY0AxesProps.iFontWeight = iFontWeight;
		mcY0AxesProps.iFontSize = iFontSize;
		mcY0AxesProps.iFontColor = iFontColor;
	}
	
	public void setY0AxisHeaderFontType(String iFontType)
	{
		mcY0AxesProps.iFontType = iFontType;
	}
	
	public void setY0AxisHeaderFontStyle(String iFontStyle)
	{
		mcY0AxesProps.iFontStyle = iFontStyle;
	}
	
	public void setY0AxisHeaderFontWeight(String iFontWeight)
	{
		mcY0AxesProps.iFontWeight = iFontWeight;
	}
	
	public void setY0AxisHeaderFontSize(double iFontSize)
	{
		mcY0AxesProps.iFontSize = iFontSize;
	}
	
	public void setY0AxisHeaderFontColor(String iFontColor)
	{
		mcY0AxesProps.iFontColor = iFontColor;
	}
	
	/**
	 * Adds drill down components so the SVG output is linked to them.
	 * @param children - one WC object per data point; children[i] is linked to the i-th data point
	 * @param type
	 * 				: "highlow" links the children to the high-low lines,
	 * 				  "openclose" links them to the open-close bars and closing points
	 */
	public void setDrillDown(WCB [] children, String type) {
		// The type must not be null, since equalsIgnoreCase is called on it; an unknown type still
		// appends the children and turns drill down on, but records no start index.
		if(type.equalsIgnoreCase("highlow")){
			// The start index is read before the append, so it points at the first child of this
			// call; calling the same type again overwrites the start and length with the newer
			// children.
			indexHighLow = getDrillDownIndex();
			lengthHighLow = children.length;
		}else if(type.equalsIgnoreCase("openclose")){
			indexOpenClose = getDrillDownIndex();
			lengthOpenClose = children.length;
		}
		// Children are appended after any earlier drill-down arrays, keeping earlier start indexes
		// valid.
		moDDChildComponents = addArray(moDDChildComponents,children);
		mbDrillDown = true;
		// All three flags are set together, which buildWC and generateGraph rely on: the wrapper
		// exists and anchors are drawn.
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;
	}
	/**
	 * to get the starting point for the index
	 * if moDDChildComponents null, then returns the index 0
	 * @return the current number of drill down components
	 */
	private int getDrillDownIndex(){
		// Used as the offset at which the next setDrillDown call's children will begin.
		if(moDDChildComponents == null)
			return 0;
		return moDDChildComponents.length;
	}
	
	/**
	 * @param items - list
	 * @param index - the position in list
	 * @return the first position where items[index] is found
	 */
	private int getActualIndex(Object [] items, int index){
		// Compares by reference, so the same child object passed at several positions resolves to
		// its first position and shares one drill-down id; with items {A, B, A} and index 2 the
		// result is 0.
		int actualIndex = index;
		// The scan includes index itself, so a match is always found and the result is never
		// larger than index.
		for(int i = 0;i <= index;i++){
			if(items[index] == items[i]){
				actualIndex = i;
				break;
			}
		}
		return actualIndex;
	}
	
	private String getDrillDownEvent(int index){
		String event = "";
		// Yields an empty string unless anchors are on and a child exists at this position;
		// otherwise it builds an onclick that calls the seed-prefixed displayDDComponent with the
		// id seed + "DrillDown" + first position of that child.
		if(mbDisplayAnchor && moDDChildComponents != null && moDDChildComponents[index] != null)
			event = "onclick=\"" + msSVGSeed + "displayDDComponent('" + msSVGSeed + "DrillDown" + getActualIndex(moDDChildComponents,index) + "', evt);\"";
		return event;
	}
	
	private WCB[] addArray(WCB [] wcObjects1,WCB [] wcObjects2){
		WCB [] result = null;
		try{
			// A null first array returns the second array itself without copying; a null second
			// array returns the first.
			if(wcObjects1 == null)
				result = wcObjects2;
			else if(wcObjects2 != null){
				// Copies the first array then the second into a new array, so positions in the
				// first stay where they were.
				result = new WCB[wcObjects1.length+wcObjects2.length];
				for(int i = 0;i < wcObjects1.length;i++)
					result[i] = wcObjects1[i];
				for(int i = 0, j = wcObjects1.length;i < wcObjects2.length;i++,j++)
					result[j] = wcObjects2[i];
			}else
				result = wcObjects1;
		}catch(Exception e){}
		return result;
	}
	
	/**
	 * Validates the values, the array lengths and the drill down settings
	 * @param wOut
	 * @throws Exception
	 */
	private void validate(PrintWriter wOut) throws Exception
	{
		// Both arrays are needed before any row is read; each failure throws a WCBException built
		// with the writer.
		if(msValuesX0 == null)
			throw new WCBException(wOut, "The X array cannot be null.");
		if(mdValuesY0 == null)
			throw new WCBException(wOut, "The Y0 array cannot be null.");
		for(int i = 0; i < mdValuesY0.length; i++)
			for(int j = 0; j < mdValuesY0[i].length; j++) {
				// Negative values are rejected for every row and slot.
				if(mdValuesY0[i][j] < 0)
					throw new WCBException(wOut, "The values for Y0-axis cannot be negative");
			}
			
		for(int i = 0; i < mdValuesY0.length; i++)
			for(int j = 0; j < mdValuesY0[i].length; j++) {
				// Only bounds that are non-zero are checked, because zero means the scale was not
				// set; with min 10 a value 9.5 fails, while a min of 0 checks nothing.
				if(mdMinValue != 0 && mdValuesY0[i][j] < mdMinValue)
					throw new WCBException(wOut, "The minvalue of the Y0 axis label must be less than or equal to the minimum value passed for the Y0 axis.");
				if(mdMaxValue != 0 && mdValuesY0[i][j] > mdMaxValue)
					throw new WCBException(wOut, "The maxvalue of the Y0 axis label must be greater than or equal to the maximum value passed for the Y0 axis.");
			}
		
		// Rows and X labels are paired by index in generateGraph, so their counts must match.
		if(mdValuesY0 != null && msValuesX0 != null && mdValuesY0.length != msValuesX0.length)
			throw new WCBException(wOut, "The length of Y0-axis array and X-axis array must be equal");
		
		// Four names match the four colour slots and legend entries the chart draws.
		if(msLegendNames != null && msLegendNames.length != 4)
			throw new WCBException(wOut, "There should be 4 legend names for this StockChart refering to Down-Bars,Up-Bars, Closing and High-Low Lines.");
		// Anchors index into moDDChildComponents while drawing, so the array must exist when they
		// are on.
		if(mbDisplayAnchor && moDDChildComponents == null)
			throw new WCBException(wOut, "The DrillDown array cannot be null.");
	}
	
	private void generateTitles(ABInfo info, PrintWriter wOut) throws Exception
	{
		if(mcHeaderProps == null)
			mcHeaderProps = new HeaderFooterProps();
		
		if(mcFooterProps == null)
			mcFooterProps = new HeaderFooterProps();
				
		// Uses a non-short-circuit OR; both sides are plain null checks, so the result equals ||.
		if(msTitle != null | msFooter != null)
		{
			// Lays out inside a 2 pixel inset from the current region.
			HeaderFooter hf = new HeaderFooter(msTitle, msFooter, mdStartX + 2, mdStartY + 2, (mdEndX - 2), (mdEndY - 2));
			hf.setProperties(mcHeaderProps, mcFooterProps);
			hf.generateHeaderFooter(wOut);
			// The remaining region after header and footer becomes the region for legends and
			// axes.
			mdRegion = hf.getRegion();
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];
		}
	}
	
	
	private void generateAxisHeaders(ABInfo info, PrintWriter wOut) throws Exception
	{
		// The third header slot is passed as null, so only X and Y0 headers are drawn; the
		// orientation decides which side each goes on.
		AxisHeader axh = new AxisHeader(mdStartX, mdStartY, mdEndX, mdEndY, mcXAxesProps, mcY0AxesProps, null, miAxisOrientation);
		axh.generateHeaders(info, wOut);
		mdRegion = axh.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}
	
	private void generateJavaScript(ABInfo info, PrintWriter wOut) throws Exception
	{
		// The table script must be written before the graph, whose hover groups call its
		// seed-prefixed functions.
		if(mbDescriptions){
			generateTable(wOut);
		}
		// The tooltip may move over the whole SVG, not only the plot area, so it gets the full
		// size rather than the narrowed region.
		double []mdRegion = {0.0, 0.0, getSVGWidth(), getSVGHeight()};
		info.generateToolTipJS(msToolTipFontType, msToolTipColor, mdToolTipFontSize, msToolTipBackgroundColor, msToolTipBorderColor, mdRegion, msSVGSeed, wOut);
		info.generateUtilitiesJS(msSVGSeed, wOut);

		// Runs after generateAxes, so the crossbars are bounded by the plot area stored in the
		// region fields.
		if(mbCrossBars)
			info.generateCrossBarsJS(new double[]{mdStartX, mdStartY, mdEndX, mdEndY}, msCrossbarColor, msSVGSeed, wOut);
	}
	
	
	private void generateLegends(ABInfo info, PrintWriter wOut) throws Exception
	{
		// Legends take their space from the region left by the titles and hand back what remains.
		Legends lg = new Legends(msLegendNames, msLegendColors, mdStartX, mdStartY, mdEndX, mdEndY, msSVGSeed);
		lg.setLegendProps(mcLegendProps);
		lg.generateLegends(info, wOut);
		mdRegion = lg.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}
	
	private void generateAxes(ABInfo info, PrintWriter wOut) throws Exception
	{
		// The region passed in is what remains after titles, legends, the table reserve and the
		// axis headers.
		mcChartAxes = new ChartAxes(mdStartX, mdStartY, mdEndX, mdEndY, miAxisOrientation);
		mcChartAxes.setY1Gap(mdY1Gap);
		mcChartAxes.setAxisPropsX(mcLapX);
		mcChartAxes.setAxisPropsY0(mcLapY0);
		mcChartAxes.setScalesX(msValuesX0);
		
		// Any non-zero setting among min, max and step makes the explicit scale win; only when all
		// three are zero is the scale computed from the data.
		if(mdMinValue != 0 | mdMaxValue != 0 | mdStepValue != 0)
			mcChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
		else
			mcChartAxes.setScalesY0(mdValuesY0, false);
		
		// Label distances from setAxisLabelsDistance and the single-axis variants, zero when never
		// set.
		mcChartAxes.setLabelWidths(mdX0LabelWidth, mdY0LabelWidth);
		mcChartAxes.generateAxes(info, wOut);
		
		mdRegion = mcChartAxes.getRegion();
		
		mcChartAxes.getScalesY0();
		new Scales(mdValuesY0, false);
				
		// Read after generateAxes because the cluster width depends on the final plot region and
		// the label count.
		mdClusterWidthX = mcChartAxes.getClusterWidthX();
		
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];

		// A background image replaces the plot colour fill; the rect is inset 2 pixels from the
		// plot region's top-left corner.
		if(msPlotBackgroundImage != null)
			ImageUtil.drawImage(mdRegion, msPlotBackgroundImage, info, wOut);
		else
			wOut.println("<rect style=\"fill:" + msPlotBackgroundColor + ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\"" + (mdStartX + 2) + "\" y=\"" + (mdStartY + 2) + "\" width=\"" + (mdEndX - mdStartX - 2) + "\" height=\"" + (mdEndY - mdStartY - 2) + "\" />");
		// The grid is drawn after the plot background so the background does not cover it.
		if(mbGrid){
			mcChartAxes.generateGrid(msGridColor,mdGridOpacity,wOut,mbGridPattern);
		}
	}
	
	
	private void generateGraph(ABInfo info, PrintWriter wOut) throws Exception
	{		
		Scales sc = null;
		double mdScaleNullPosition = 0;
		
		// Until this line mdBarWidth holds the percentage set by setBarWidth; from here on it
		// holds pixels, until buildWC puts the percentage back. With the default 15 and a cluster
		// width of 40, the bar is 0.15 * 40 = 6 pixels wide, drawn from the label position minus 3
		// to plus 3.
		this.mdBarWidth = (this.mdBarWidth/100)*this.mdClusterWidthX;
		// Value positions come back with the same row and slot layout as mdValuesY0, and label
		// positions are indexed like msValuesX0.
		double [][]mdValuesY0Pos = mcChartAxes.getY0Positions(this.mdValuesY0);
		double []mdXLabelPositions = mcChartAxes.getXLabelPositions();
		double mdEndY = this.mdEndY;
		String mdToolTipContent="";
		String mdHighLowContent="";
		
			
		
		// Orientations 0 to 3 place labels along x and values along y; 4 to 7 swap them, so every
		// coordinate in the else branch is transposed.
		if(miAxisOrientation < 4)
		{
			for(int i = 0; i < mdValuesY0Pos.length; i++)
			{
				double mdPositionX0 = mdXLabelPositions[i];
				String drillDownEvent = " ";
				double low,high;
				double position = mdValuesY0Pos[i][0];
				// Low and high are screen positions here, not prices; lowAtPos and highAtPos keep
				// the values found at those positions.
				low = high = position;
				// find the high and low of each value; position ends at the last (closing) value
				double lowAtPos=mdValuesY0[i][0],highAtPos=mdValuesY0[i][0];
				// After this loop position holds the last slot's position, which the three-value
				// branch uses as the closing point.
				for(int j0=1; j0 < mdValuesY0[i].length; j0++) {
					position = mdValuesY0Pos[i][j0];
					if(position < low) {
						low = position;
						lowAtPos =(mdValuesY0[i][j0]);
					}
					if(position > high) {
						high = position;
						highAtPos = (mdValuesY0[i][j0]);
					}
				}
				/*
				Different cases
				1. if the array has just 3 values, high low and close
				2. if the array has 4 values, high low and open-close
				*/

				// group that shows the values in the description table on hover
				if(mbDescriptions){
					// The hover group sends the table low, high, open and close; min and max of
					// the two extreme values are taken because positions can run in either
					// direction against values.
					if(mdValuesY0[i].length == 4)
						wOut.println("<g onmouseover=\"" + msSVGSeed + "Des." + msSVGSeed + "showValues(" + (lowAtPos <= highAtPos ? lowAtPos : highAtPos) + "," + (lowAtPos <= highAtPos ? highAtPos : lowAtPos) + "," + mdValuesY0[i][2] + "," + mdValuesY0[i][3] + ");" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','visible',evt)\" onmouseout=\"" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','hidden',evt)\" >");
					// With three values there is no opening price, so "?" is sent and slot 2 is
					// shown as the close.
					if(mdValuesY0[i].length == 3)
						wOut.println("<g onmouseover=\"" + msSVGSeed + "Des." + msSVGSeed + "showValues(" + (lowAtPos <= highAtPos ? lowAtPos : highAtPos) + "," + (lowAtPos <= highAtPos ? highAtPos : lowAtPos) + ",'?'," + mdValuesY0[i][2] + ");" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','visible',evt)\" onmouseout=\"" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','hidden',evt)\" >");
				}
				// Four values: slot 2 is the opening price and slot 3 the closing price.
				if(mdValuesY0[i].length == 4) {
					double mdOpenPosition = mdValuesY0Pos[i][2];
					double mdClosePosition = mdValuesY0Pos[i][3];
					
					// The "\\n" reaches the JavaScript string as a backslash-n escape, giving a
					// line break in the tooltip.
					mdToolTipContent = escapeToolTipText(msValuesX0[i]) + ", Opening : " + mcDecimalFormat.format(mdValuesY0[i][2]) + "\\n closing : " + mcDecimalFormat.format(mdValuesY0[i][3]);
					// A point gets a link only if its child exists and i is within the number of
					// open-close children given, so a shorter drill-down array leaves later points
					// without links.
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null 
							&& lengthOpenClose>i){
						wOut.println("<a>");
					}
					drillDownEvent = "";
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i){
						drillDownEvent = getDrillDownEvent(i+indexOpenClose);			
					}
					
					// The bar spans from the smaller to the larger of the open and close
					// positions; with open at y 120 and close at y 80 it starts at 80 with height
					// 40. Colour slot 0 or 1 is chosen by whether close lies below open, with the
					// choice reversed for orientations 2 and 3.
					wOut.println("<rect x=\"" + (mdPositionX0 - (this.mdBarWidth/2)) + "\"  y=\"" + (mdClosePosition > mdOpenPosition ? mdOpenPosition :  mdClosePosition) + "\" width=\"" + this.mdBarWidth + "\" height=\"" + (mdClosePosition > mdOpenPosition ? (mdClosePosition - mdOpenPosition) : (mdOpenPosition - mdClosePosition)) + "\" style=\"fill:" + (miAxisOrientation < 2 ?  (mdClosePosition > mdOpenPosition ? this.msLegendColors[0] : this.msLegendColors[1]) : (mdClosePosition > mdOpenPosition ? this.msLegendColors[1] : this.msLegendColors[0])) + ";opacity:.8\" onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + mdToolTipContent + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvent + ">");
					wOut.println("</rect>");
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i){
						wOut.println("</a>");
					}
				}
				// for high-low lines
				mdHighLowContent = escapeToolTipText(msValuesX0[i]) + ", Low : " + mcDecimalFormat.format((lowAtPos <= highAtPos ? lowAtPos : highAtPos)) + "\\nHigh : " + mcDecimalFormat.format((lowAtPos <= highAtPos ? highAtPos : lowAtPos));
				// High-low links use their own start index and length, independent of the
				// open-close ones.
				if(mbDisplayAnchor 
							&& i+indexHighLow < moDDChildComponents.length 
							&& moDDChildComponents[i+indexHighLow] != null
							&& lengthHighLow>i){
					wOut.println("<a>");
				}
				drillDownEvent = "";
				if(mbDisplayAnchor 
							&& i+indexHighLow < moDDChildComponents.length 
							&& moDDChildComponents[i+indexHighLow] != null
							&& lengthHighLow>i){
					drillDownEvent = getDrillDownEvent(i+indexHighLow);
				}
					// The line runs between the smallest and largest positions found across the
					// whole row, at the label's x position.
					wOut.println("<line x1=\"" + mdPositionX0 + "\" y1=\"" + low + "\" x2=\"" + mdPositionX0 + "\" y2=\"" + high + "\" style=\"stroke-width:0.5;stroke:" + this.msLegendColors[3] + "\"  onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + mdHighLowContent + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvent + ">");
				wOut.println("</line>");
				if(mbDisplayAnchor 
							&& i+indexHighLow < moDDChildComponents.length 
							&& moDDChildComponents[i+indexHighLow] != null
							&& lengthHighLow>i){
					wOut.println("</a>");
				}
				
				// Three values: slot 2 is the close, drawn as a dot of radius 2 at the last
				// position found above.
				if(mdValuesY0[i].length == 3) {
					double mdClosePosition = position;
					mdToolTipContent = escapeToolTipText(msValuesX0[i]) + " ,Closing : " + mcDecimalFormat.format(mdValuesY0[i][2]);
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i){
						wOut.println("<a>");
					}
					drillDownEvent = "";
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i){
						drillDownEvent = getDrillDownEvent(i+indexOpenClose);
					}
					wOut.println("<circle style=\"fill:" + this.msLegendColors[2] + ";stroke-width:1;\" cx=\"" + mdPositionX0 + "\" cy=\"" + mdClosePosition + "\" r=\"2\"  onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + mdToolTipContent + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvent + ">");
					wOut.println("</circle>");
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i){
						wOut.println("</a>");
					}				
				}
				// Closes the hover group opened above; both checks use the same 3-or-4 condition
				// so tags stay balanced, and rows of other lengths get no group.
				if(mbDescriptions && (mdValuesY0[i].length == 3 || mdValuesY0[i].length == 4))
					wOut.println("</g>");
			} // outer for loop
		}
		else
		{
			// Same steps as the vertical branch, with x and y exchanged for every shape.
			for(int i = 0; i < mdValuesY0Pos.length; i++)
			{
				double mdPositionX0 = mdXLabelPositions[i];
				String drillDownEvent = "";
				double low,high;
				double position = mdValuesY0Pos[i][0];
				low = high = position;
				// find the high and low of each value; position ends at the last (closing) value
				double lowAtPos=mdValuesY0[i][0],highAtPos=mdValuesY0[i][0];
				for(int j0=1; j0 < mdValuesY0[i].length; j0++) {
					position = mdValuesY0Pos[i][j0];
					if(position < low) {
						low = position;
						lowAtPos = (mdValuesY0[i][j0]);
					}
					if(position > high) {
						high = position;
						highAtPos = (mdValuesY0[i][j0]);
					}
				}
				/*
				Different cases
				1. if the array has just 3 values, high low and close
				2. if the array has 4 values, high low and open-close
				*/
				// group that shows the values in the description table on hover
				if(mbDescriptions){
					if(mdValuesY0[i].length == 4)
						wOut.println("<g onmouseover=\"" + msSVGSeed + "Des." + msSVGSeed + "showValues(" + (lowAtPos <= highAtPos ? lowAtPos : highAtPos) + "," + (lowAtPos <= highAtPos ? highAtPos : lowAtPos) + "," + mdValuesY0[i][2] + "," + mdValuesY0[i][3] + ");" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','visible',evt)\" onmouseout=\"" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','hidden',evt)\" >");
					if(mdValuesY0[i].length == 3)
						wOut.println("<g onmouseover=\"" + msSVGSeed + "Des." + msSVGSeed + "showValues(" + (lowAtPos <= highAtPos ? lowAtPos : highAtPos) + "," + (lowAtPos <= highAtPos ? highAtPos : lowAtPos) + ",'?'," + mdValuesY0[i][2] + ");" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','visible',evt)\" onmouseout=\"" + msSVGSeed + "makeTableVisible('" + msSVGSeed + "tableG','hidden',evt)\" >");
				}
				
				if(mdValuesY0[i].length == 4) {
					double mdOpenPosition = mdValuesY0Pos[i][2];
					double mdClosePosition = mdValuesY0Pos[i][3];
					mdToolTipContent = escapeToolTipText(msValuesX0[i]) + ", Opening : " + mcDecimalFormat.format(mdValuesY0[i][2]) + "\\nclosing : " + mcDecimalFormat.format(mdValuesY0[i][3]);
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i)
						wOut.println("<a>");
					drillDownEvent = "";
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i)
						drillDownEvent = getDrillDownEvent(i+indexOpenClose);
					// The bar lies horizontally with x from the smaller position; orientations 4
					// and 6 use up colour slot 1 when close lies right of open, the others use
					// slot 0 for that case.
					wOut.println("<rect x=\"" + (mdClosePosition > mdOpenPosition ? mdOpenPosition :  mdClosePosition) + "\"  y=\"" + (mdPositionX0 - (this.mdBarWidth/2)) + "\" width=\"" + (mdClosePosition > mdOpenPosition ? (mdClosePosition - mdOpenPosition) : (mdOpenPosition - mdClosePosition)) + "\" height=\"" + this.mdBarWidth + "\" style=\"fill:" + ((miAxisOrientation == 4 || miAxisOrientation == 6) ?  (mdClosePosition > mdOpenPosition ? this.msLegendColors[1] : this.msLegendColors[0]) : (mdClosePosition > mdOpenPosition ? this.msLegendColors[0] : this.msLegendColors[1])) + ";opacity:.8\"  onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + mdToolTipContent + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvent + ">");
					wOut.println("</rect>");
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i)
						wOut.println("</a>");
				}
				
				// Low and high labels are ordered by value, the same way as in the vertical
				// branch.
				mdHighLowContent = escapeToolTipText(msValuesX0[i]) + ", Low : " + mcDecimalFormat.format((lowAtPos <= highAtPos ? lowAtPos : highAtPos)) + "\\nHigh : " + mcDecimalFormat.format((lowAtPos <= highAtPos ? highAtPos : lowAtPos));
				if(mbDisplayAnchor 
							&& i+indexHighLow < moDDChildComponents.length 
							&& moDDChildComponents[i+indexHighLow] != null
							&& lengthHighLow>i)
					wOut.println("<a>");
				drillDownEvent = "";
				if(mbDisplayAnchor 
							&& i+indexHighLow < moDDChildComponents.length 
							&& moDDChildComponents[i+indexHighLow] != null
							&& lengthHighLow>i)
					drillDownEvent = getDrillDownEvent(i+indexHighLow);
				// The high-low line runs horizontally at the label's y position.
				wOut.println("<line x1=\"" + low + "\" y1=\"" + mdPositionX0 + "\" x2=\"" + high + "\" y2=\"" + mdPositionX0 + "\" style=\"stroke-width:0.5;stroke:" + this.msLegendColors[3] + "\"  onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + mdHighLowContent + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvent + ">");
				wOut.println("</line>");
				if(mbDisplayAnchor 
							&& i+indexHighLow < moDDChildComponents.length 
							&& moDDChildComponents[i+indexHighLow] != null
							&& lengthHighLow>i)
					wOut.println("</a>");
				if(mdValuesY0[i].length == 3) {
					// Position still holds the last slot's position, now read as an x coordinate.
					double mdClosePosition = position;
					mdToolTipContent = escapeToolTipText(msValuesX0[i]) + " ,Closing : " + mcDecimalFormat.format(mdValuesY0[i][2]);
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i)
						wOut.println("<a>");
					drillDownEvent = "";
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i)
						drillDownEvent = getDrillDownEvent(i+indexOpenClose);
					wOut.println("<circle style=\"fill:" + this.msLegendColors[2] + ";stroke-width:1;\" cx=\"" + mdClosePosition + "\" cy=\"" + mdPositionX0 + "\" r=\"2\"  onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + mdToolTipContent + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvent + ">");
					wOut.println("</circle>");
					if(mbDisplayAnchor 
							&& i+indexOpenClose < moDDChildComponents.length 
							&& moDDChildComponents[i+indexOpenClose] != null
							&& lengthOpenClose>i)
						wOut.println("</a>");
				}
				if(mbDescriptions && (mdValuesY0[i].length == 3 || mdValuesY0[i].length == 4))
					wOut.println("</g>");
			} // outer for loop
		}						
	}
	
	/**
	 * Writes a script plus a hidden group: initialize builds the table inside that group on load,
	 * showValues refills its value cells, and makeTableVisible shows or hides it from the hover
	 * groups drawn by generateGraph.
	 */
	private void generateTable(PrintWriter wOut){
		wOut.println("<script>");
		wOut.println("<![CDATA[");
		wOut.println("\tfunction " + msSVGSeed + "Descriptions(x,y,width,height,evt)");
		wOut.println("\t{" );
		wOut.println("\t\tthis.x = x;");
		wOut.println("\t\tthis.y = y;");
		wOut.println("\t\tthis.width = width;");
		wOut.println("\t\tthis.height = height;");
		wOut.println("\t\tthis.doc = evt.getTarget().getOwnerDocument();");
		// The group element that fired onload becomes the parent of every shape the table creates,
		// and the global seed-prefixed Des later holds this object.
		wOut.println("\t\t" + msSVGSeed + "Des = evt.getTarget();");
		
		wOut.println("\t\tthis.rect = this.doc.createElement(\"rect\");");
		wOut.println("\t\tthis.rect.setAttribute(\"id\", \"rectId\");");
		wOut.println("\t\tthis.rect.setAttribute(\"x\",this.x);");
		wOut.println("\t\tthis.rect.setAttribute(\"y\",this.y);");
		wOut.println("\t\tthis.rect.setAttribute(\"height\",this.height);");
		wOut.println("\t\tthis.rect.setAttribute(\"width\",this.width);");
		wOut.println("\t\tvar rectStyle = this.rect.getStyle();");
		wOut.println("\t\trectStyle.setProperty(\"fill-opacity\",1.0);");
		wOut.println("\t\trectStyle.setProperty(\"fill\",\"" + msTableColor + "\");");
		wOut.println("\t\trectStyle.setProperty(\"stroke\",\"black\");");
		wOut.println("\t\trectStyle.setProperty(\"stroke-width\",1);");
		wOut.println("\t\t" + msSVGSeed + "Des.appendChild(this.rect);");
		
		// The table is split into four equal columns and two rows; for a 510 wide table each
		// column is 127.5 wide.
		wOut.println("\t\tvar tempWidth = this.width / 4;");
		wOut.println("\t\tthis.line1 = " + msSVGSeed + "createLine(this.x,(this.y + height / 2),(this.x + this.width),(this.y + height / 2),'lineHor',this.doc);");
		wOut.println("\t\tthis.line2 = " + msSVGSeed + "createLine((this.x + tempWidth),this.y,(this.x + tempWidth),(this.y + this.height),'lineVer0',this.doc);");
		wOut.println("\t\tthis.line2 = " + msSVGSeed + "createLine((this.x + 2 * tempWidth),this.y,(this.x + 2 * tempWidth),(this.y + this.height),'lineVer1',this.doc);");
		wOut.println("\t\tthis.line2 = " + msSVGSeed + "createLine((this.x + 3 * tempWidth),this.y,(this.x + 3 * tempWidth),(this.y + this.height),'lineVer2',this.doc);");

		// Header texts sit 5 pixels above the middle line, centred in each column; the value texts
		// sit 5 pixels above the bottom edge.
		wOut.println("\t\tthis.h0Text = " + msSVGSeed + "createText((this.x + tempWidth / 2),(this.y + height / 2 - 5),'h0','Low',this.doc);");
		wOut.println("\t\tthis.h1Text = " + msSVGSeed + "createText((this.x + 1.5 * tempWidth),(this.y + height / 2 - 5),'h1','High',this.doc);");
		wOut.println("\t\tthis.h2Text = " + msSVGSeed + "createText((this.x + 2.5 * tempWidth),(this.y + height / 2 - 5),'h2','Opening',this.doc);");
		wOut.println("\t\tthis.h3Text = " + msSVGSeed + "createText((this.x + 3.5 * tempWidth),(this.y + height / 2 - 5),'h3','Close',this.doc);");
		wOut.println("\t\tthis.v0Text = " + msSVGSeed + "createText((this.x + tempWidth / 2),(this.y + height - 5),'v0','Value0',this.doc);");
		wOut.println("\t\tthis.v1Text = " + msSVGSeed + "createText((this.x + 1.5 * tempWidth),(this.y + height - 5),'v1','Value1',this.doc);");
		wOut.println("\t\tthis.v2Text = " + msSVGSeed + "createText((this.x + 2.5 * tempWidth),(this.y + height - 5),'v2','Value2',this.doc);");
		wOut.println("\t\tthis.v3Text = " + msSVGSeed + "createText((this.x + 3.5 * tempWidth),(this.y + height - 5),'v3','Value3',this.doc);");
		// Attaches showValues as a method so the hover handlers can call it through the Des
		// object.
		wOut.println("\t\tthis." + msSVGSeed + "showValues = " + msSVGSeed + "showValues;");
		wOut.println("\t\treturn true;" );
		wOut.println("\t}");
		
		wOut.println("\tfunction " + msSVGSeed + "createLine(x1,y1,x2,y2,id,doc)" );
		wOut.println("\t{" );
		wOut.println("\t\tline = doc.createElement(\"line\");" );
		wOut.println("\t\tline.setAttribute(\"id\", id);" );
		wOut.println("\t\tline.setAttribute(\"x1\",x1);" );
		wOut.println("\t\tline.setAttribute(\"y1\",y1);" );
		wOut.println("\t\tline.setAttribute(\"x2\",x2);" );
		wOut.println("\t\tline.setAttribute(\"y2\",y2);" );
		wOut.println("\t\tvar lineStyle = line.getStyle();" );
		wOut.println("\t\tlineStyle.setProperty(\"fill-opacity\",1.0);" );
		wOut.println("\t\tlineStyle.setProperty(\"fill\",\"black\");" );
		wOut.println("\t\tlineStyle.setProperty(\"stroke\",\"black\");" );
		wOut.println("\t\tlineStyle.setProperty(\"stroke-width\",0.5);" );
		wOut.println("\t\t" + msSVGSeed + "Des.appendChild(line);");
		wOut.println("\t\treturn line;" );
		wOut.println("\t}");
		
		wOut.println("\tfunction " + msSVGSeed + "createText(x,y,id,string,doc)" );
		wOut.println("\t{" );
		wOut.println("\t\tvar text = doc.createElement(\"text\");" );
		wOut.println("\t\ttext.setAttribute(\"id\", id);" );
		wOut.println("\t\ttext.setAttribute(\"x\",x);" );
		wOut.println("\t\ttext.setAttribute(\"y\",y);" );
		wOut.println("\t\tvar textStyle = text.getStyle();" );
		wOut.println("\t\ttextStyle.setProperty(\"font-size\"," + mdTableFontSize + ");" );
		wOut.println("\t\ttextStyle.setProperty(\"fill\",\"black\");" );
		wOut.println("\t\ttextStyle.setProperty(\"font-family\",'Arial');" );
		wOut.println("\t\ttextStyle.setProperty(\"text-anchor\",'middle');" );
		wOut.println("\t\tvar data = doc.createTextNode(string);" );
		wOut.println("\t\ttext.appendChild(data);" );
		wOut.println("\t\t" + msSVGSeed + "Des.appendChild(text);");
		wOut.println("\t\treturn text;" );
		wOut.println("\t}");
		
		// Old text nodes are removed before the new values are added, so each hover shows only the
		// current row.
		wOut.println("\tfunction " + msSVGSeed + "showValues(str1,str2,str3, str4)" );
		wOut.println("\t{" );
		wOut.println("\t\tvar childs = this.v0Text.getChildNodes();" );
		wOut.println("\t\tfor (var i=0; i<childs.getLength(); i++)" );
		wOut.println("\t\t\tthis.v0Text.removeChild(childs.item(i));" );
		wOut.println("\t\tchilds = this.v1Text.getChildNodes();" );
		wOut.println("\t\tfor (var i=0; i<childs.getLength(); i++)" );
		wOut.println("\t\t\tthis.v1Text.removeChild(childs.item(i));" );
		wOut.println("\t\tchilds = this.v2Text.getChildNodes();" );
		wOut.println("\t\tfor (var i=0; i<childs.getLength(); i++)" );
		wOut.println("\t\t\tthis.v2Text.removeChild(childs.item(i));" );
		wOut.println("\t\tchilds = this.v3Text.getChildNodes();" );
		wOut.println("\t\tfor (var i=0; i<childs.getLength(); i++)" );
		wOut.println("\t\t\tthis.v3Text.removeChild(childs.item(i));" );
		wOut.println("\t\tvar data = this.doc.createTextNode(str1);" );
		wOut.println("\t\tthis.v0Text.appendChild(data);" );
		wOut.println("\t\tdata = this.doc.createTextNode(str2);" );
		wOut.println("\t\tthis.v1Text.appendChild(data);" );
		wOut.println("\t\tdata = this.doc.createTextNode(str3);" );
		wOut.println("\t\tthis.v2Text.appendChild(data);" );
		wOut.println("\t\tdata = this.doc.createTextNode(str4);" );
		wOut.println("\t\tthis.v3Text.appendChild(data);" );
		wOut.println("\t\treturn true;" );
		wOut.println("\t}");
		
		wOut.println("\tvar " + msSVGSeed + "Des = null;");
		wOut.println("\tfunction " + msSVGSeed + "initialize(evt)" );
		wOut.println("\t{" );
		double offset = 0;
		// A bottom legend and a footer both take space below the table, so their heights push it
		// up; the placement check is case-sensitive.
		if("BOTTOM".equals(mcLegendProps.iLegendPlacement))
			offset += mcLegendProps.iLegendHeight;
		if(msFooter != null)
			offset += mcFooterProps.iHeight;
		// The table is centred horizontally and placed 10 pixels above that space: with SVG 530 by
		// 330, table 510 by 50 and no offset, it starts at (10, 270).
		wOut.println("\t\t" + msSVGSeed + "Des = new " + msSVGSeed + "Descriptions(" + ((getSVGWidth() - mdTableWidth) / 2) + "," + (getSVGHeight() - mdTableHeight - offset - 10) + "," + mdTableWidth + "," + mdTableHeight + ",evt);");
		wOut.println("\t\treturn true;" );
		wOut.println("\t}");
		
		wOut.println("\tfunction " + msSVGSeed + "makeTableVisible(id,state,evt)");
		wOut.println("\t{" );
		wOut.println("\t\tvar doc = evt.getTarget().getOwnerDocument();" );
		wOut.println("\t\tvar table = doc.getElementById(id)" );
		wOut.println("\t\tvar tableStyle = table.getStyle()" );
		wOut.println("\t\ttableStyle.setProperty(\"visibility\",state);" );
		wOut.println("\t\treturn true" );
		wOut.println("\t}" );
		wOut.println("]]>");
		wOut.println("</script>");
		// Starts hidden; the seed-prefixed initialize runs from its onload and builds the table
		// inside this group.
		wOut.println("<g id=\"" + msSVGSeed + "tableG\" onload=\"" + msSVGSeed + "initialize(evt)\" style=\"visibility:hidden\" >");
		wOut.println("</g>");
	}
	
	private void generateAll(ABInfo info, PrintWriter wOut) throws Exception
	{
		// The background image is drawn first so every later element covers it.
		if(msChartBackgroundImage != null)
			ImageUtil.drawImage(mdStartX + 2, mdStartY + 2, mdEndX - 2, mdEndY - 2, msChartBackgroundImage, info, wOut);
		// Titles must run before legends and axes, because each step lays out inside the region
		// left by the previous one.
		generateTitles(info, wOut);	
		if(msLegendNames != null)
			generateLegends(info, wOut);
		
		// Keeps room for the description table plus a 10 pixel gap below the plot; with no table
		// only the gap is taken.
		mdEndY = mdEndY - mdTableHeight - 10;
		
		generateAxisHeaders(info, wOut);
		// Axes must come before generateJavaScript and generateGraph, which read the plot region,
		// cluster width and positions it sets up.
		generateAxes(info, wOut);
		
		generateJavaScript(info, wOut);
		
		generateGraph(info, wOut);	   
	}

	
	private void generateSVG(ABInfo info, PrintWriter wOut) throws Exception
	{
		// Validation runs before anything is written inside the svg element, so a failure stops
		// the chart before its output begins.
		validate(wOut);
		// With fewer than four colours all four are replaced with generated ones, since the graph
		// reads slots 0 to 3 directly.
		if(msLegendColors == null || msLegendColors.length < 4)
		{
			this.msLegendColors = new String[4];
			for(int i = 0; i < 4; i++)
				this.msLegendColors[i] = mcGetColor.generateColor();	
		}		
		
		String crossBarEvents = "";
		// The crossbar handlers sit on the root svg element so clicks and moves anywhere in the
		// chart reach them.
		if(mbCrossBars)
			crossBarEvents = "onclick=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\"";
			
		wOut.println("<svg id=\"" + msSVGSeed + "\" width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\"  " + crossBarEvents + " >");
		// The chart background and border cover the full SVG size.
		wOut.println("<rect style=\"fill:" + this.msChartBackgroundColor + ";fill-opacity:" + this.mdChartBackgroundOpacity + ";stroke:" + this.msChartBorderColor + ";stroke-width:" + this.mdChartBorderWidth + ";stroke-opacity:" + mdChartBorderOpacity + "\" x=\"0\" y=\"0\" width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" />");
		this.generateAll(info, wOut);
		wOut.println("</svg>");
	}
	
	
	public void buildWC(ABInfo info, PrintWriter wOut) throws Exception
	{
		DrillDownWrapper mcDDWrapperObject  = null;
		
		if(mbDrillDown){
			// Drill-down output never gets crossbars, whatever setCrossBars set.
			this.mbCrossBars = false;
			// The wrapper is created only when the children replace the parent, which setDrillDown
			// always sets together with mbDrillDown.
			if(mbDDReplaceParent){	
				mcDDWrapperObject = new DrillDownWrapper(this, moDDChildComponents);
			}
			// The wrapper's header is written before the svg element and its footer after it, so
			// the chart sits inside the wrapper.
			mcDDWrapperObject.generateCanvasHeaderTag(info, wOut);
		}
		
		// Every build starts from the whole chart; the generate steps narrow this region.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		// generateGraph overwrites mdBarWidth with pixels, so the percentage is saved here;
		// without the restore a second build with a 40 pixel cluster would take 6 percent instead
		// of 15 and draw 2.4 pixel bars.
		double ldBarWidthPercent = mdBarWidth;
		generateSVG(info, wOut);
		mdBarWidth = ldBarWidthPercent;
		
		// Closes the wrapper opened before the chart.
		if(mbDrillDown){
			mcDDWrapperObject.generateCanvasFooterTag(info, wOut);
		}
	}

	/**
	 * Keeps the local copy used for ids and script names equal to the seed held by the superclass.
	 */
	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
