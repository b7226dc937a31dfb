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
import com.elririo.wclibrary.svg.util.Scales;

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * Class BoxPlot implements the features of plotting of box plots and is a
 * public class extending SVGWCB and implementing IAxis, IHeader, IFooter,
 * IGrid, ILegends, IAxisHeader.
 */
public class BoxPlot extends SVGWCB implements IAxis, IHeader, IFooter, IGrid,
		ILegends, IAxisHeader {

	/**
	 * Variable to string array which is used to store the values of X-Axis.
	 */
	private String[] msValuesX0 = null;

	/**
	 * Two-dimensional double array used to store the series values of each
	 * box plot.
	 */
	private double[][] mdValuesY0 = null;

	/**
	 * An object which stores the chart axes of the chart.
	 */
	private ChartAxes mcChartAxes = null;

	/**
	 * Variable to one-dimensional string array which stores the color of box
	 * plots.
	 */
	private String[] msBoxColor = null;

	/**
	 * Integer value which stores the orientation of the axes in the BoxPlot
	 */
	private int miAxisOrientation = 0;

	/**
	 * Double variable which stores the StartX Coordinate of the BoxPlot
	 */
	private double mdStartX = 0;

	/**
	 * Double variable which stores the StartY Coordinate of the BoxPlot
	 */
	private double mdStartY = 0;

	/**
	 * Double variable which stores the EndX Coordinate of the BoxPlot
	 */
	private double mdEndX = 530;

	/**
	 * Double variable which stores the EndY Coordinate of the BoxPlot
	 */
	private double mdEndY = 330;

	/**
	 * Object of AxisProps which stores the values of Horizontal Axes.
	 */
	private AxisProps mcLapX = null;

	/**
	 * Object of AxisProps which stores the values of Vertical Axes.
	 */
	private AxisProps mcLapY0 = null;

	/**
	 * One-dimensional String array to store legend names of box plots.
	 */
	private String[] msLegendNames = null;

	/**
	 * Object of LegendProps which stores the values of legends.
	 */
	private LegendProps mcLegendProps = null;

	/**
	 * Double array to store the region of the BoxPlot
	 */
	private double[] mdRegion = null;

	/**
	 * Double variable to store the user defined minimum value of YAxis
	 */
	private double mdMinValue = 0;

	/**
	 * Double variable to store the user defined maximum value of YAxis
	 */
	private double mdMaxValue = 0;

	/**
	 * Double variable to store the user defined step value of YAxis
	 */
	private double mdStepValue = 0;

	/**
	 * Double value to store the width of each cluster.
	 */
	private double mdClusterWidth = 0;

	/**
	 * String variable to store the color value for the grid
	 */
	private String msGridColor = "black";

	/**
	 * Double variable to store the opacity of the grid
	 */
	private double mdGridOpacity = 1;

	/**
	 * String variable to store the background color of the chart
	 */
	private String msChartBackgroundColor = "white";

	/**
	 * Double variable to store the opacity of the chart background
	 */
	private double mdChartBackgroundOpacity = 1;

	/**
	 * String variable to store the background color of the plot
	 */
	private String msPlotBackgroundColor = "white";

	/**
	 * Double variable to store the opacity of the plot background
	 */
	private double mdPlotBackgroundOpacity = 1;

	/**
	 * String variable to store the color of cross bars
	 */
	private String msCrossBarsColor = "black";

	/**
	 * String variable to store the color of tooltip
	 */
	private String msToolTipBackgroundColor = "yellow";

	/**
	 * String variable to store the color of tooltip message
	 */
	private String msToolTipColor = "black";

	/**
	 * String variable to store the color of tooltip border
	 */
	private String msToolTipBorderColor = "black";

	/**
	 * String variable to store the font type of tooltip message
	 */
	private String msToolTipFontType = "Arial";

	/**
	 * Double variable to store the font size of tooltip message
	 */
	private double mdToolTipFontSize = 12;

	/**
	 * Two-dimensional String array to store the custom labels of the tooltip
	 * messages.
	 */
	private String[][] msToolTipMessages = null;

	/**
	 * Double variable to store the distance between the grid and horizontal
	 * label
	 */
	private double mdXLabelsDistance = 0;

	/**
	 * Double variable to store the distance between the grid and vertical label
	 */
	private double mdYLabelsDistance = 0;

	/**
	 * Object of HeaderFooterProps which stores the values of Headers.
	 */
	private HeaderFooterProps mcHeaderProps = null;

	/**
	 * Object of HeaderFooterProps which stores the values of Footers.
	 */
	private HeaderFooterProps mcFooterProps = null;

	/**
	 * String variable to store the plot Title.
	 */
	private String msTitle = null;

	/**
	 * String varibale to store the plot Footer.
	 */
	private String msFooter = null;

	/**
	 * Boolean variable which specifies wethere to display grid or not.
	 */
	private boolean mbGrid = false;

	/**
	 * Double variable which stores the height of the description table.
	 */
	private double mdTableHeight = 0;

	/**
	 * Boolean variable which specifies wether to create a description table or
	 * not.
	 */
	private boolean mbDescriptions = false;

	/**
	 * String variable to store the background color of the description table.
	 */
	private String msTableFillColor = "lightyellow";

	/**
	 * String variable to store the border color of the description table.
	 */
	private String msTableBorderColor = "black";

	/**
	 * String variable to store the text color of the description table.
	 */
	private String msTableFontColor = "black";

	/**
	 * String variable to store the font type of the description table text.
	 */
	private String msTableFontType = "Arial";

	/**
	 * Double variable to store the width of the description table.
	 */
	private double mdTableWidth = 510;

	/**
	 * Double variable to store the font size of the description table text.
	 */
	private double mdTableFontSize = 12;

	/**
	 * Two-dimensional double array to store the five number summary value of
	 * each box plot.
	 */
	private double[][] mdFivePoints = null;

	/**
	 * String array to store the links of the plots.
	 */
	private String[] msLinks = null;

	/**
	 * Double value which specifies the distance between the horizontal axis and
	 * vertical axis right side.
	 */
	private double mdY1Gap = 15;

	/**
	 * Variable to String which specifies a unique string to generate SVGSeed.
	 */
	private String msSVGSeed = null;

	/**
	 * An object to get a random color.
	 */
	private GetColor mcGetColor = null;

	/**
	 * String variable to store the path of an image in the background of the
	 * chart.
	 */
	private String msChartBackgroundImage = null;

	/**
	 * String variable to store the path of an image in the background of the
	 * plot.
	 */
	private String msPlotBackgroundImage = null;

	/**
	 * String variable to store the pattern in which the grid is generated.
	 */
	private String mbGridPattern = "BOTH";

	/**
	 * An object of Scales which stores the y-axis values data of the chart
	 */
	private Scales mcY0Scales = null;

	/**
	 * Boolean variable which specifies wether to display cross bars or not.
	 */
	private boolean mbCrossBars = false;

	/**
	 * AxisHeaderProps object to store the properties of x-axes header
	 */
	private AxisHeaderProps mcXAxesProps = null;

	/**
	 * AxisHeaderProps object to store the properties of y Left axes header
	 */
	private AxisHeaderProps mcY0AxesProps = null;

	/**
	 * AxisHeaderProps object to store the properties of y Right axes header
	 */
	private AxisHeaderProps mcY1AxesProps = null;

	/**
	 * String variable to store the border color of chart
	 */
	private String msChartBorderColor = "black";

	/**
	 * Double variable to store the border width of the chart
	 */
	private double mdChartBorderWidth = 1;

	/**
	 * Double variable to store the border opacity of the chart
	 */
	private double mdChartBorderOpacity = 1;

	/**
	 * This variable stores the legend layout in the BoxPlot.
	 */
	private String msLegendLayout = null;

	/**
	 * This variable stores the legend alignment in the BoxPlot.
	 */
	private String msLegendAlignment = null;

	/**
	 * Object array to store the DrillDown child components.
	 */
	private Object[] moDDChildComponents = null;

	/**
	 * Boolean variable to which specifies wethere DrillDown is enabled or not.
	 */
	private boolean mbDrillDown = false;

	/**
	 * Boolean variable which specifies wethere an anchor is to be displayed or
	 * not if drillDown is enabled.
	 */
	private boolean mbDisplayAnchor = false;

	/**
	 * Boolean variable which specifies wether the DrillDown wrapper is
	 * created for this chart.
	 */
	private boolean mbDDReplaceParent = false;

	/**
	 * An object of DecimalFormat which is used to format the decimal values
	 * precisely
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat(
			"############.############");

	/**
	 * Default constructor
	 */
	public BoxPlot() {

		// The SVG size starts at the defaults of 530 by 330 held in mdEndX and mdEndY.
		setSVGWidth(mdEndX);
		setSVGHeight(mdEndY);

		mcLegendProps = new LegendProps();

		mcHeaderProps = new HeaderFooterProps();
		mcFooterProps = new HeaderFooterProps();

		mcXAxesProps = new AxisHeaderProps();
		mcY0AxesProps = new AxisHeaderProps();
		mcY1AxesProps = new AxisHeaderProps();

		mcLapX = new AxisProps();
		mcLapX.iAxisType = 1;

		mcLapY0 = new AxisProps();

		// The seed prefixes every element id and emitted script function, so several charts on one
		// page keep separate names. It is fixed once per instance.
		msSVGSeed = "BP" + Math.abs(hashCode());

		setSVGSeed(msSVGSeed);

		mcGetColor = new GetColor();

	}

	/**
	 * User defined constructor which accepts one-dimensional string array and
	 * two-dimensional double array which represent one-dimensional string array
	 * x-axis values and the series values to be plotted on y-axis.
	 */
	public BoxPlot(String[] msValuesX0, double[][] mdValuesY0) {

		this();

		// The arrays are stored by reference, and the series rows are sorted in place during a
		// build.
		this.msValuesX0 = msValuesX0;
		this.mdValuesY0 = mdValuesY0;

	}

	/**
	 * User defined constructor which accepts two-dimensional double array which
	 * represent one-dimensional string arrays of x-axes values and the series
	 * values to be plotted on y-axis
	 * 
	 * @param String
	 *            []msValuesX0 One-dimensional string array which represent
	 *            one-dimensional string array x-axis values to be plotted
	 * @param double
	 *            [][] mdValuesY0 Two-dimensional double array which represent
	 *            the series of each x-axis value to be plotted on y-axis
	 * @param String []
	 *            msLegendNames One-dimensional string array which represents
	 *            names of legends
	 */
	public BoxPlot(String[] msValuesX0, double[][] mdValuesY0,
			String[] msLegendNames) {

		// Chains through the two-argument constructor, which runs the default constructor first.
		this(msValuesX0, mdValuesY0);

		this.msLegendNames = msLegendNames;

	}

	/**
	 * Generates the JavaScript for the tooltip.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateJavaScript(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {
		if (mbDescriptions) {
			generateTable(poPrintWriter);
		}

		// Generating the Tool Tip
		double ldRegion[] = { 0, 0, getSVGWidth(), getSVGHeight() };
		// The tooltip may appear anywhere in the SVG, so its region is the full SVG width and
		// height rather than the plot area.
		poABInfo.generateToolTipJS(msToolTipFontType, msToolTipColor,
				mdToolTipFontSize, msToolTipBackgroundColor,
				msToolTipBorderColor, ldRegion, msSVGSeed, poPrintWriter);
		poABInfo.generateUtilitiesJS(msSVGSeed, poPrintWriter);

		// Generating the CrossBars
		if (mbCrossBars) {
			// By this point mdStartX to mdEndY hold the plot area left by generateAxes, so the
			// cross bars are limited to that area.
			poABInfo.generateCrossBarsJS(new double[] { mdStartX, mdStartY,
					mdEndX, mdEndY }, msCrossBarsColor, msSVGSeed, poPrintWriter);
		}
	}

	/**
	 * Generates the Titles of the chart.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateTitles(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		// The header and footer are laid out 2 units inside the current area. The area they leave
		// becomes the drawing area for the following steps.
		HeaderFooter lcHeaderFooter = new HeaderFooter(msTitle, msFooter,
				mdStartX + 2, mdStartY + 2, mdEndX - 2, mdEndY - 2);
		lcHeaderFooter.setProperties(mcHeaderProps, mcFooterProps);
		lcHeaderFooter.generateHeaderFooter(poPrintWriter);

		mdRegion = lcHeaderFooter.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}

	/**
	 * Generates the Legends of the chart.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateLegends(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		// Legends take colors from msBoxColor by position, so colors and names pair up index by
		// index.
		Legends loLegends = new Legends(msLegendNames, msBoxColor, mdStartX,
				mdStartY, mdEndX, mdEndY, msSVGSeed);

		loLegends.setLegendProps(mcLegendProps);
		loLegends.generateLegends(poABInfo, poPrintWriter);

		// The legend step shrinks the drawing area the same way.
		mdRegion = loLegends.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}

	/**
	 * Generates the X and Y Axis Headers for the chart.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateAxisHeaders(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		// The bottom edge is raised by mdTableHeight so that the headers, and the axes laid out
		// after them, leave room for the description table. With descriptions off the height is 0.
		AxisHeader loAxisHeader = new AxisHeader(mdStartX + 2, mdStartY + 2,
				mdEndX - 2, mdEndY - 2 - mdTableHeight, mcXAxesProps,
				mcY0AxesProps, mcY1AxesProps, miAxisOrientation);

		loAxisHeader.generateHeaders(null, poPrintWriter);

		// The axis headers shrink the drawing area before the axes are laid out.
		mdRegion = loAxisHeader.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}

	/**
	 * Generates the X and Y Axes for the chart.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo class.
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateAxes(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		mcChartAxes = new ChartAxes(mdStartX + 2, mdStartY + 2, mdEndX - 2,
				mdEndY - 2, miAxisOrientation);

		mcChartAxes.setAxisPropsX(mcLapX);
		mcChartAxes.setAxisPropsY0(mcLapY0);
		mcChartAxes.setScalesX(msValuesX0);

		// Any nonzero user value selects the user scale. Only when all three are zero is the scale
		// derived from the data, so a scale of exactly 0, 0, 0 cannot be requested.
		boolean lbUserScale = (mdMinValue != 0) | (mdMaxValue != 0)
				| (mdStepValue != 0);
		if (lbUserScale) {
			mcChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
		} else {
			mcChartAxes.setScalesY0(mdValuesY0, false);
		}

		mcChartAxes.setLabelWidths(mdXLabelsDistance, mdYLabelsDistance, 0);
		mcChartAxes.setY1Gap(mdY1Gap);
		if (mbGrid) {
			mcChartAxes.setGrid(mbGridPattern);
		}
		mcChartAxes.generateAxes(poABInfo, poPrintWriter);

		mcY0Scales = mcChartAxes.getScalesY0();
		// When the user set a scale, the scale actually used is written back into the user
		// fields. A scale derived from the data is not stored, so a later build derives it again.
		if (lbUserScale) {
			mdMaxValue = mcY0Scales.iMaxScale;
			mdMinValue = mcY0Scales.iMinScale;
			mdStepValue = mcY0Scales.iStep;
		}

		Scales loYScales = new Scales(mdValuesY0, false);
		double ldYMax = loYScales.iMaxScale;
		double ldYMin = loYScales.iMinScale;
		double ldYStep = loYScales.iStep;

		// From here on the working area is the plot area.
		mdRegion = mcChartAxes.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];

		// The background is drawn after the axes, so it covers only the plot area. It comes before
		// the grid so the grid lines stay on top.
		poPrintWriter.println("<rect style=\" fill:" + escapeXml(msPlotBackgroundColor)
				+ ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\""
				+ mdStartX + "\" y=\"" + mdStartY + "\" width=\""
				+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
				+ "\" />");

		if (msPlotBackgroundImage != null) {
			poPrintWriter.println("<rect style=\"fill:"
					+ escapeXml(msPlotBackgroundColor) + ";fill-opacity:"
					+ mdPlotBackgroundOpacity + ";\" x=\"" + mdStartX
					+ "\" y=\"" + mdStartY + "\" width=\""
					+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
					+ "\" />");
			ImageUtil.drawImage(mdRegion, msPlotBackgroundImage, poABInfo,
					poPrintWriter);
		}

		if (mbGrid) {
			mcChartAxes.generateGrid(msGridColor, mdGridOpacity, poPrintWriter,
					mbGridPattern);
		}

		// Cluster width is the space given to each category. Boxes and the median line use 0.8 of
		// it and the caps 0.5.
		mdClusterWidth = mcChartAxes.getClusterWidthX();
	}

	/**
	 * Generates the More Info Table.
	 * 
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateTable(PrintWriter poPrintWriter) {
		poPrintWriter.println("<script>");

		// CDATA lets the script body hold < and & without XML escaping.
		poPrintWriter.println("<![CDATA[");
		poPrintWriter.println("");
		poPrintWriter.println("");

		// The table is built by this script: a rect, a horizontal divider at half height, and four
		// vertical dividers that split it into five columns. Header labels sit above the divider
		// and value cells below it.
		poPrintWriter.println("	function " + msSVGSeed
				+ "Descriptions(x,y,width,height,evt)");
		poPrintWriter.println("	{");
		poPrintWriter.println("		this.x = x;");
		poPrintWriter.println("		this.y = y;");
		poPrintWriter.println("		this.width = width;");
		poPrintWriter.println("		this.height = height;");
		poPrintWriter.println("");

		poPrintWriter.println("		this.doc = evt.getTarget().getOwnerDocument();");
		// Elements are appended to the element that fired the load event. That element is kept in
		// the global seed + "Des" so the helper functions can reach it.
		poPrintWriter.println("		" + msSVGSeed
				+ "Des = evt.getTarget();");

		poPrintWriter.println("		this.rect = this.doc.createElement(\"rect\");");
		poPrintWriter.println("		this.rect.setAttribute(\"id\", \"rectId\");");
		poPrintWriter.println("		this.rect.setAttribute(\"x\",this.x);");
		poPrintWriter.println("		this.rect.setAttribute(\"y\",this.y);");
		poPrintWriter.println("		this.rect.setAttribute(\"height\",this.height);");
		poPrintWriter.println("		this.rect.setAttribute(\"width\",this.width);");

		poPrintWriter.println("");
		poPrintWriter.println("		var rectStyle = this.rect.getStyle();");
		poPrintWriter.println("		rectStyle.setProperty(\"fill-opacity\",1.0);");
		poPrintWriter.println("		rectStyle.setProperty(\"fill\",\"" + msTableFillColor + "\");");
		poPrintWriter.println("		rectStyle.setProperty(\"stroke\",\"" + msTableBorderColor + "\");");
		poPrintWriter.println("		rectStyle.setProperty(\"stroke-width\",0.3);");
		poPrintWriter.println("");
		poPrintWriter.println("		" + msSVGSeed
				+ "Des.appendChild(this.rect);");
		poPrintWriter.println("");
		// Column width. With a width of 510 each column is 102 wide, and cells are centred at 51,
		// 153, 255, 357 and 459 from the left edge.
		poPrintWriter.println("		var tempWidth = this.width / 5;");
		poPrintWriter.println("");

		// Lines Code
		poPrintWriter.println("		this.line1 = " + msSVGSeed
				+ "createLine(this.x,(this.y + height / 2),(this.x + this.width),(this.y + height / 2),'lineHor',this.doc);");
		poPrintWriter.println("");

		poPrintWriter.println("		this.line2 = " + msSVGSeed
				+ "createLine((this.x + tempWidth),this.y,(this.x + tempWidth),(this.y + this.height),'lineVer0',this.doc);");
		poPrintWriter.println("		this.line3 = " + msSVGSeed
				+ "createLine((this.x + 2 * tempWidth),this.y,(this.x + 2 * tempWidth),(this.y + this.height),'lineVer1',this.doc);");
		poPrintWriter.println("		this.line4 = " + msSVGSeed
				+ "createLine((this.x + 3 * tempWidth),this.y,(this.x + 3 * tempWidth),(this.y + this.height),'lineVer3',this.doc);");
		poPrintWriter.println("		this.line5 = " + msSVGSeed
				+ "createLine((this.x + 4 * tempWidth),this.y,(this.x + 4 * tempWidth),(this.y + this.height),'lineVer4',this.doc);");
		poPrintWriter.println("");

		// The headers follow five-number order, matching the order of the showValues arguments.
		poPrintWriter.println("		this.h0Text = " + msSVGSeed
				+ "createText((this.x + tempWidth / 2),(this.y + height / 2 - 5),'h0','Minimum',this.doc);");
		poPrintWriter.println("		this.h1Text = " + msSVGSeed
				+ "createText((this.x + 1.5 * tempWidth),(this.y + height / 2 - 5),'h1','First Quartile',this.doc);");
		poPrintWriter.println("		this.h2Text = " + msSVGSeed
				+ "createText((this.x + 2.5 * tempWidth),(this.y + height / 2 - 5),'h2','Median',this.doc);");
		poPrintWriter.println("		this.h3Text = " + msSVGSeed
				+ "createText((this.x + 3.5 * tempWidth),(this.y + height / 2 - 5),'h3','Third Quartile',this.doc);");
		poPrintWriter.println("		this.h4Text = " + msSVGSeed
				+ "createText((this.x + 4.5 * tempWidth),(this.y + height / 2 - 5),'h4','Maximum',this.doc);");
		poPrintWriter.println("");

		poPrintWriter.println("		this.v0Text = " + msSVGSeed
				+ "createText((this.x + tempWidth / 2),(this.y + height - 5),'v0','Value0',this.doc);");
		poPrintWriter.println("		this.v1Text = " + msSVGSeed
				+ "createText((this.x + 1.5 * tempWidth),(this.y + height - 5),'v1','Value1',this.doc);");
		poPrintWriter.println("		this.v2Text = " + msSVGSeed
				+ "createText((this.x + 2.5 * tempWidth),(this.y + height - 5),'v2','Value2',this.doc);");
		poPrintWriter.println("		this.v3Text = " + msSVGSeed
				+ "createText((this.x + 3.5 * tempWidth),(this.y + height - 5),'v3','Value3',this.doc);");
		poPrintWriter.println("		this.v4Text = " + msSVGSeed
				+ "createText((this.x + 4.5 * tempWidth),(this.y + height - 5),'v4','Value4',this.doc);");
		poPrintWriter.println("");

		// showValues replaces the text of the five value cells. Each plot's mouse-over calls it
		// with that plot's five numbers.
		poPrintWriter.println("		this.showValues = " + msSVGSeed
				+ "showValues;");
		poPrintWriter.println("		return true;");
		poPrintWriter.println("");
		poPrintWriter.println("	}");

		// Create Line Function
		poPrintWriter.println("	function " + msSVGSeed
				+ "createLine(x1,y1,x2,y2,id,doc)");
		poPrintWriter.println("	{");
		poPrintWriter.println("		line = doc.createElement(\"line\");");
		poPrintWriter.println("		line.setAttribute(\"id\", id);");
		poPrintWriter.println("		line.setAttribute(\"x1\",x1);");
		poPrintWriter.println("		line.setAttribute(\"y1\",y1);");
		poPrintWriter.println("		line.setAttribute(\"x2\",x2);");
		poPrintWriter.println("		line.setAttribute(\"y2\",y2);");
		poPrintWriter.println("");

		poPrintWriter.println("		var lineStyle = line.getStyle();");
		poPrintWriter.println("		lineStyle.setProperty(\"fill-opacity\",1.0);");
		poPrintWriter.println("		lineStyle.setProperty(\"fill\",\"" + msTableBorderColor + "\");");
		poPrintWriter.println("		lineStyle.setProperty(\"stroke\",\"" + msTableBorderColor + "\");");
		poPrintWriter.println("		lineStyle.setProperty(\"stroke-width\",0.3);");
		poPrintWriter.println("");

		poPrintWriter.println("		" + msSVGSeed
				+ "Des.appendChild(line);");
		poPrintWriter.println("		return line;");
		poPrintWriter.println("");
		poPrintWriter.println("	}");

		poPrintWriter.println("");

		// Create Text Function
		poPrintWriter.println("	function " + msSVGSeed
				+ "createText(x,y,id,string,doc)");
		poPrintWriter.println("	{");
		poPrintWriter.println("		var text = doc.createElement(\"text\");");
		poPrintWriter.println("		text.setAttribute(\"id\", id);");
		poPrintWriter.println("		text.setAttribute(\"x\",x);");
		poPrintWriter.println("		text.setAttribute(\"y\",y);");
		poPrintWriter.println("		var textStyle = text.getStyle();");
		poPrintWriter.println("		textStyle.setProperty(\"font-size\","
				+ mdTableFontSize + ");");
		poPrintWriter.println("		textStyle.setProperty(\"fill\",\""
				+ msTableFontColor + "\");");
		poPrintWriter.println("		textStyle.setProperty(\"font-family\",'"
				+ msTableFontType + "');");
		// Middle anchoring centres each text on the column midpoint computed above.
		poPrintWriter.println("		textStyle.setProperty(\"text-anchor\",\"middle\");");
		poPrintWriter.println("		var data = doc.createTextNode(string);");
		poPrintWriter.println("		text.appendChild(data);");
		poPrintWriter.println("		" + msSVGSeed
				+ "Des.appendChild(text);");
		poPrintWriter.println("");
		poPrintWriter.println("		return text;");
		poPrintWriter.println("	}");

		poPrintWriter.println("");
		poPrintWriter.println("");

		// Show Values function
		poPrintWriter.println("	function " + msSVGSeed
				+ "showValues(str1, str2, str3, str4, str5)");
		poPrintWriter.println("	{");
		poPrintWriter.println("");
		poPrintWriter.println("");
		// Each value cell's old text nodes are removed before the new value is appended.
		poPrintWriter.println("		var childs = this.v0Text.getChildNodes();");
		poPrintWriter.println("");
		poPrintWriter.println("		for (var i=0; i<childs.getLength(); i++)");
		poPrintWriter.println("			this.v0Text.removeChild(childs.item(i));");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("		childs = this.v1Text.getChildNodes();");
		poPrintWriter.println("");
		poPrintWriter.println("		for (var i=0; i<childs.getLength(); i++)");
		poPrintWriter.println("			this.v1Text.removeChild(childs.item(i));");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("		childs = this.v2Text.getChildNodes();");
		poPrintWriter.println("");
		poPrintWriter.println("		for (var i=0; i<childs.getLength(); i++)");
		poPrintWriter.println("			this.v2Text.removeChild(childs.item(i));");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("		childs = this.v3Text.getChildNodes();");
		poPrintWriter.println("");
		poPrintWriter.println("		for (var i=0; i<childs.getLength(); i++)");
		poPrintWriter.println("			this.v3Text.removeChild(childs.item(i));");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("		childs = this.v4Text.getChildNodes();");
		poPrintWriter.println("");
		poPrintWriter.println("		for (var i=0; i<childs.getLength(); i++)");
		poPrintWriter.println("			this.v4Text.removeChild(childs.item(i));");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("		var data = this.doc.createTextNode(str1);");
		poPrintWriter.println("		this.v0Text.appendChild(data);");
		poPrintWriter.println("");
		poPrintWriter.println("		data = this.doc.createTextNode(str2);");
		poPrintWriter.println("		this.v1Text.appendChild(data);");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("		data = this.doc.createTextNode(str3);");
		poPrintWriter.println("		this.v2Text.appendChild(data);");
		poPrintWriter.println("");
		poPrintWriter.println("		data = this.doc.createTextNode(str4);");
		poPrintWriter.println("		this.v3Text.appendChild(data);");
		poPrintWriter.println("");
		poPrintWriter.println("		data = this.doc.createTextNode(str5);");
		poPrintWriter.println("		this.v4Text.appendChild(data);");
		poPrintWriter.println("		return true;");
		poPrintWriter.println("	}");
		poPrintWriter.println("");
		poPrintWriter.println("");
		poPrintWriter.println("");

		// This global holds the table object. initialize sets it when the group loads.
		poPrintWriter.println("		var " + msSVGSeed
				+ "Des = null;");
		poPrintWriter.println("	function " + msSVGSeed
				+ "initialize(evt)");
		poPrintWriter.println("	{");

		// The adjustment lifts the table above a bottom legend and a footer.
		double ldAdjustment = 0;

		// Only a bottom legend adds its height. Any other placement adds nothing.
		if ("BOTTOM".equalsIgnoreCase(mcLegendProps.iLegendPlacement)) {
			ldAdjustment += mcLegendProps.iLegendHeight;
		}

		if (msFooter != null) {
			// The footer height is added whenever footer text exists, whatever the footer
			// placement.
			ldAdjustment += mcFooterProps.iHeight;
		}

		// The table is centred horizontally and placed 10 units above the bottom adjustments. With
		// the defaults, a width of 530 and a table of 510 give x = 10. A height of 330 and a table
		// of 50, with no footer or bottom legend, give y = 270. A 20-high footer moves it to y =
		// 250.
		poPrintWriter.println("		" + msSVGSeed + "Des = new "
				+ msSVGSeed + "Descriptions("
				+ ((getSVGWidth() - mdTableWidth) / 2) + ","
				+ (getSVGHeight() - mdTableHeight - ldAdjustment - 10) + ","
				+ mdTableWidth + "," + mdTableHeight + ",evt);");
		poPrintWriter.println("		return true;");
		poPrintWriter.println("	}");

		// makeTableVisible switches the visibility of the element with the given id. It is called
		// with the seed + "tableG" id.
		poPrintWriter.println("	function " + msSVGSeed
				+ "makeTableVisible(id,state,evt)");
		poPrintWriter.println("	{");
		poPrintWriter.println("		var doc = evt.getTarget().getOwnerDocument();");
		poPrintWriter.println("		var table = doc.getElementById(id)");
		poPrintWriter.println("		var tableStyle = table.getStyle()");
		poPrintWriter.println("		tableStyle.setProperty(\"visibility\",state);");
		poPrintWriter.println("		return true");
		poPrintWriter.println("	}");

		poPrintWriter.println("]]>");

		poPrintWriter.println("</script>");

		// The group starts hidden and its onload builds the table inside it. The table is shown
		// only while the mouse is over a plot.
		poPrintWriter.println("<g id=\"" + msSVGSeed
				+ "tableG\" onload=\"" + msSVGSeed
				+ "initialize(evt)\" style=\"visibility:hidden\" >");
		poPrintWriter.println("</g>");
	}

	/**
	 * Finds the median of the sorted values between two indices for
	 * calculating the Five Numbers.
	 */
	private double findMedian(double[] pdSeries, int piFirst, int piLast) {
		double ldMedian;

		// The slice from piFirst to piLast is inclusive, must already be sorted ascending, and
		// needs piFirst <= piLast.
		int liNumValues = piLast - piFirst + 1;

		// An even count averages the two middle entries. For 1,3,5,7 over indices 0..3 the result
		// is (3 + 5) / 2 = 4. An odd count takes the middle entry, so 1,3,5 gives 3.
		if (liNumValues % 2 == 0) {
			ldMedian = (pdSeries[piFirst + liNumValues / 2 - 1] + pdSeries[piFirst
					+ liNumValues / 2]) / 2;
		} else {
			ldMedian = pdSeries[piFirst + liNumValues / 2];
		}

		return ldMedian;
	}

	/**
	 * Calculates the five number summary for each series.
	 */
	private void calculateFiveNumbers(double[][] pdSeries,
			double[][] pdFivePoints) {

		// Every row must already be sorted ascending and hold at least one value, because an empty
		// row makes index 0 out of range. pdFivePoints needs one row of at least five entries per
		// series.
		for (int i = 0; i < pdSeries.length; i++) {
			// After the sort, the minimum and maximum are simply the first and last entries of the
			// row.
			pdFivePoints[i][0] = pdSeries[i][0];
			pdFivePoints[i][4] = pdSeries[i][pdSeries[i].length - 1];

			pdFivePoints[i][2] = findMedian(pdSeries[i], 0,
					pdSeries[i].length - 1);

			int liLength = pdSeries[i].length;
			// For an even length the two halves leave out the median. For 1..6, Q1 is the median
			// of indices 0..2, which is 2, the median is 3.5, and Q3 is the median of indices
			// 3..5, which is 5. For an odd length both halves include the middle value. For 1..5,
			// Q1 is the median of indices 0..2, which is 2, and Q3 is the median of indices 2..4,
			// which is 4. With a single value all five numbers equal it.
			if (liLength % 2 == 0) {
				pdFivePoints[i][1] = findMedian(pdSeries[i], 0, liLength / 2 - 1);
				pdFivePoints[i][3] = findMedian(pdSeries[i], liLength / 2,
						liLength - 1);
			} else {
				pdFivePoints[i][1] = findMedian(pdSeries[i], 0, liLength / 2);
				pdFivePoints[i][3] = findMedian(pdSeries[i], liLength / 2,
						liLength - 1);
			}

		}
	}

	/**
	 * Returns the tooltip message of each five number summary.
	 * 
	 * @param piPlotNum
	 *            Specifies the plot of which we need to display tooltip.
	 * @param piValueIndex
	 *            Specifies the value index of the plot of which we need to get
	 *            tooltip.
	 * @param pdFivePoints
	 *            Two-dimensional double array which has of five number summary
	 *            of the values to be plotted.
	 */
	private String getTooltip(int piPlotNum, int piValueIndex,
			double[][] pdFivePoints) throws Exception {

		String lsToolTipMessage = "";
		String lsToolTipMessage0 = "";

		// The value goes through mcDecimalFormat, which drops trailing zeros and keeps up to
		// twelve fraction digits. For example 3.0 gives "3", 2.5 gives "2.5" and 0.25 gives ".25".
		lsToolTipMessage0 = mcDecimalFormat
				.format(pdFivePoints[piPlotNum][piValueIndex]);

		// A custom message replaces the whole text and no value is appended. validate guarantees a
		// row of five for every plot.
		if (msToolTipMessages != null) {
			lsToolTipMessage = msToolTipMessages[piPlotNum][piValueIndex];
		} else {

			// The default labels are indexed by five-number position 0 to 4. The formatted value
			// follows the colon with no space.
			String[] lsToolTipMessages = { "Minimum Value:",
					"First Quartile:", "Median:", "Third Quartile:",
					"Maximum Value:" };
			lsToolTipMessage = lsToolTipMessages[piValueIndex]
					+ lsToolTipMessage0;

		}

		// The message is escaped for JavaScript first and for XML second. It ends up inside a
		// single-quoted script string, and that string sits inside an XML attribute. The XML
		// parser removes the outer layer before the script sees the inner one. For example O'Brien
		// becomes O\'Brien and then O\&apos;Brien, which the viewer hands to the script as
		// O\'Brien. With the calls swapped, &apos; would reach the script as a bare quote and end
		// the string early.
		return escapeXml(escapeJs(lsToolTipMessage));

	}

	/**
	 * Gets the first index at which the same component occurs, when the
	 * component is repeated in the array.
	 */

	private int getActualIndex(Object[] poComponents, int piIndex) {
		// References are compared with ==, so equal but distinct objects count as different. For
		// {A, B, A}, index 2 maps to 0, and both plots open the same DrillDown element. The loop
		// always returns by i == piIndex, because an element is identical to itself.
		for (int i = 0; i <= piIndex; i++) {
			if (poComponents[piIndex] == poComponents[i]) {
				return i;
			}
		}

		return piIndex;
	}

	/**
	 * Encodes a value for use inside an XML attribute.
	 */
	private static String escapeXml(String psValue) {
		// Null passes through unchanged. Concatenated into markup, Java writes it as "null".
		if (psValue == null) {
			return null;
		}
		StringBuffer lsbValue = new StringBuffer(psValue.length());
		for (int i = 0; i < psValue.length(); i++) {
			char lcChar = psValue.charAt(i);
			// All five XML special characters are replaced, covering both quote styles, so the
			// result fits inside either kind of attribute quoting.
			switch (lcChar) {
			case '&':
				lsbValue.append("&amp;");
				break;
			case '<':
				lsbValue.append("&lt;");
				break;
			case '>':
				lsbValue.append("&gt;");
				break;
			case '"':
				lsbValue.append("&quot;");
				break;
			case '\'':
				lsbValue.append("&apos;");
				break;
			default:
				lsbValue.append(lcChar);
			}
		}
		return lsbValue.toString();
	}

	/**
	 * Encodes each value of an array for use inside an XML attribute.
	 */
	private static String[] escapeXml(String[] psValues) {
		// A new array is returned and the input is left unchanged. Null entries stay null.
		if (psValues == null) {
			return null;
		}
		String[] lsValues = new String[psValues.length];
		for (int i = 0; i < psValues.length; i++) {
			lsValues[i] = escapeXml(psValues[i]);
		}
		return lsValues;
	}

	/**
	 * Encodes a value for use inside a quoted JavaScript string.
	 */
	private static String escapeJs(String psValue) {
		if (psValue == null) {
			return null;
		}
		StringBuffer lsbValue = new StringBuffer(psValue.length());
		for (int i = 0; i < psValue.length(); i++) {
			char lcChar = psValue.charAt(i);
			// Backslash, both quotes and line breaks are escaped so the value cannot end or split
			// a quoted script string. < and > become hex escapes so the raw characters never
			// appear in the output.
			switch (lcChar) {
			case '\\':
				lsbValue.append("\\\\");
				break;
			case '\'':
				lsbValue.append("\\'");
				break;
			case '"':
				lsbValue.append("\\\"");
				break;
			case '\n':
				lsbValue.append("\\n");
				break;
			case '\r':
				lsbValue.append("\\r");
				break;
			case '<':
				lsbValue.append("\\x3c");
				break;
			case '>':
				lsbValue.append("\\x3e");
				break;
			default:
				lsbValue.append(lcChar);
			}
		}
		return lsbValue.toString();
	}

	/**
	 * Generates the BoxPlot.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo class.
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 * @param pdFivePoints
	 *            Two-dimensional double array which has of five number summary
	 *            of the values to be plotted.
	 */
	private void generateBoxPlot(ABInfo poABInfo, PrintWriter poPrintWriter,
			double[][] pdFivePoints) throws Exception {

		// These escaped copies shadow the fields for this method only, and the fields keep their
		// raw values. msBoxColor needs an entry for every plot, and msLinks, when set, also needs
		// one per plot.
		String[] msLinks = escapeXml(this.msLinks);
		String[] msBoxColor = escapeXml(this.msBoxColor);
		int liLength = msValuesX0.length;
		int liNumSeries = mdValuesY0.length;
		double[] ldDrillWidth = new double[liLength];
		double[][] ldYValues = new double[liNumSeries][5];
		mcChartAxes.getY0LabelPositions();
		double[] ldXLabelPositions = mcChartAxes.getXLabelPositions();
		// One row per plot, holding five positions along the value axis in five-number order.
		double[][] ldDy0Positions = mcChartAxes.getY0Positions(pdFivePoints);

		// One iteration per plot. The count equals the number of x values, as checked in validate.
		for (int i = 0; i < pdFivePoints.length; i++) {

			// The whole plot is wrapped in one group. Its mouse-over fills the description table
			// and shows it, and its mouse-out hides it again. The group is closed after the
			// five-value loop.
			if (mbDescriptions) {
				// These numbers are written as Java's default double text, not through
				// mcDecimalFormat.
				poPrintWriter.println("<g onmouseover=\"" + msSVGSeed
						+ "Des.showValues(" + pdFivePoints[i][0] + ","
						+ pdFivePoints[i][1] + "," + pdFivePoints[i][2] + ","
						+ pdFivePoints[i][3] + "," + pdFivePoints[i][4] + ");"
						+ msSVGSeed + "makeTableVisible('" + msSVGSeed
						+ "tableG','visible',evt)\" " + "onmouseout=\""
						+ msSVGSeed + "makeTableVisible('" + msSVGSeed
						+ "tableG','hidden',evt)\" >");
			}

			String lsDrillDown = "";
			// Only plots that have a non-null child within the array's length get an onclick.
			// getActualIndex makes a component that repeats in the array map to a single DrillDown
			// id.
			if (mbDisplayAnchor && i < moDDChildComponents.length
					&& moDDChildComponents[i] != null) {
				lsDrillDown = ("onclick=\"" + msSVGSeed + "displayDDComponent('"
						+ msSVGSeed + "DrillDown"
						+ getActualIndex(moDDChildComponents, i) + "', evt);\"");
			}

			// The anchor opened here is closed after the five-value loop under the same condition.
			// The two conditions must stay identical or the markup will not nest.
			if (mbDisplayAnchor && i < moDDChildComponents.length
					&& moDDChildComponents[i] != null) {
				poPrintWriter.println("<a>");
			}

			// k walks the five-number index. Indices 0 and 4 draw the caps and markers, and 4 also
			// draws the median line. Index 1 draws the whisker and the lower box, 3 draws the
			// upper box, and 2 only emits an empty group.
			for (int k = 0; k < pdFivePoints[i].length; k++) {
				// Each value gets its own group carrying the drill-down click. The group is closed
				// at the end of this iteration.
				poPrintWriter.println("<g " + lsDrillDown + ">");
				String lsToolTipMessage = getTooltip(i, k, pdFivePoints);

				// HORIZONTAL AXES
				if (miAxisOrientation == 0 || miAxisOrientation == 1
						|| miAxisOrientation == 2 || miAxisOrientation == 3) {

					// Drawing the Base Lines.
					if (k == 0 || k == 4) {

						// Orientations 0 to 3 place the plots along the horizontal axis and the
						// values vertically. Orientations 4 to 7 further down swap x and y.
						if (msLinks != null) {
							poPrintWriter.println("<a xlink:href=\""
									+ msLinks[i] + "\">");
						}

						// The cap is half a cluster wide, centred on the label: ±0.25 cluster
						// width. With a cluster of 40 the cap is 20 wide, while the boxes and
						// median line are 32 wide.
						poPrintWriter.println("<line x1=\""
								+ (ldXLabelPositions[i] - 0.25
										* mdClusterWidth) + "\" y1=\""
								+ ldDy0Positions[i][k] + "\" x2=\""
								+ (ldXLabelPositions[i] + 0.25 * mdClusterWidth)
								+ "\" y2=\"" + ldDy0Positions[i][k]
								+ "\" style=\"stroke:"
								+ msBoxColor[i]
								+ ";stroke-opacity:1;stroke-width:1;fill:"
								+ (msLinks != null ? "" : "") + msBoxColor[i]
								+ (msLinks != null ? "" : "")
								+ ";fill-opacity:1.0\" />");

						if (msLinks != null) {
							poPrintWriter.println("</a>");
						}

						// Drawing the Base Holders
						poPrintWriter.println("<g id=\"" + msSVGSeed + i + ""
								+ k + "\" style=\"fill:black;" + "opacity:1;\">");

						// This radius-2 marker carries the tooltip for the minimum or the maximum.
						poPrintWriter.println("<circle cx=\""
								+ (ldXLabelPositions[i])
								+ "\" cy=\""
								+ ldDy0Positions[i][k]
								+ "\" r=\""
								+ (2)
								+ "\" style=\"fill:black;"
								+ "stroke:none;"
								+ "\" onmouseover=\""
								+ msSVGSeed
								+ "ToolTipOBJ.ToolTipShow('"
								+ lsToolTipMessage
								+ "',evt);"
								+ "\" onmouseout=\""
								+ msSVGSeed
								+ "ToolTipOBJ.ToolTipHide(evt);"
								+ "\" >");
						poPrintWriter.println("</circle>");
						poPrintWriter.println("</g>");

						// Drawing the median line of the Box.
						if (k == 4) {
							// The median line is drawn once per plot, during the k == 4 pass. It
							// uses the median tooltip (index 2) and a group id ending in 2.
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + 2 + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							poPrintWriter.println("<line x1=\""
									+ (ldXLabelPositions[i] - 0.4
											* mdClusterWidth) + "\" y1=\""
									+ ldDy0Positions[i][2] + "\" x2=\""
									+ (ldXLabelPositions[i] + 0.4
											* mdClusterWidth) + "\" y2=\""
									+ ldDy0Positions[i][2]
									+ "\" style=\"fill:"
									+ (msLinks != null ? "" : "")
									+ msBoxColor[i]
									+ (msLinks != null ? "" : "") + ";"
									+ "\" onmouseover=\"" + msSVGSeed
									+ "ToolTipOBJ.ToolTipShow('"
									+ getTooltip(i, 2, pdFivePoints)
									+ "',evt);"
									+ "\" onmouseout=\"" + msSVGSeed
									+ "ToolTipOBJ.ToolTipHide(evt);"
									+ "\" >");

							poPrintWriter.println("</line>");

							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}
							poPrintWriter.println("</g>");
						}
					}

					// Here the lower box height is pos[1] - pos[2], which is positive only when Q1
					// lies below the median on screen. This branch therefore expects larger values
					// at smaller y.
					if (miAxisOrientation == 0 || miAxisOrientation == 1) {

						if (k == 1) {
							// Drawing the Vertical Line.
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// The whisker spans min to max. It is written before the box, so the
							// box covers its middle part. The box runs from the median down to Q1
							// and is 0.8 cluster widths wide, centred on the label position.
							poPrintWriter
									.println("<line x1=\""
											+ ldXLabelPositions[i]
											+ "\" y1=\""
											+ ldDy0Positions[i][0]
											+ "\" x2=\""
											+ ldXLabelPositions[i]
											+ "\" y2=\""
											+ ldDy0Positions[i][4]
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:black;fill-opacity:1.0\" />");

							// Drawing the Bar.

							poPrintWriter
									.println("<rect  x=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" y=\""
											+ ldDy0Positions[i][2]
											+ "\" height=\""
											+ (ldDy0Positions[i][1] - ldDy0Positions[i][2])
											+ "\" width=\""
											+ (0.8 * mdClusterWidth)
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");

							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}
							poPrintWriter.println("</g>");

						}

						if (k == 3) {
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}
							// The upper box runs from Q3 to the median. For example, a Q3 position
							// of 100 and a median of 140 give y = 100 and height 40.
							poPrintWriter
									.println("<rect  x=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" y=\""
											+ ldDy0Positions[i][3]
											+ "\" height=\""
											+ (ldDy0Positions[i][2] - ldDy0Positions[i][3])
											+ "\" width=\""
											+ (0.8 * mdClusterWidth)
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");

							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}
							poPrintWriter.println("</g>");

						}
					}

					// Here the lower box height is pos[2] - pos[1], so this branch expects larger
					// values at larger y. Each box starts at its smaller position.
					if (miAxisOrientation == 2 || miAxisOrientation == 3) {

						if (k == 1) {

							// Drawing the Vertical Line.
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// The lower box starts at the Q1 position and runs to the median.
							poPrintWriter
									.println("<line x1=\""
											+ ldXLabelPositions[i]
											+ "\" y1=\""
											+ ldDy0Positions[i][0]
											+ "\" x2=\""
											+ ldXLabelPositions[i]
											+ "\" y2=\""
											+ ldDy0Positions[i][4]
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:black;fill-opacity:1.0\" />");

							// Drawing the Bar.
							poPrintWriter
									.println("<rect  x=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" y=\""
											+ ldDy0Positions[i][1]
											+ "\" height=\""
											+ (ldDy0Positions[i][2] - ldDy0Positions[i][1])
											+ "\" width=\""
											+ (0.8 * mdClusterWidth)
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");
							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}

							poPrintWriter.println("</g>");

						}

						if (k == 3) {
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// The upper box starts at the median position and runs to Q3.
							poPrintWriter
									.println("<rect  x=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" y=\""
											+ ldDy0Positions[i][2]
											+ "\" height=\""
											+ (ldDy0Positions[i][3] - ldDy0Positions[i][2])
											+ "\" width=\""
											+ (0.8 * mdClusterWidth)
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");
							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}

							poPrintWriter.println("</g>");

						}
					}

				}

				// VERTICAL AXES
				if (miAxisOrientation == 4 || miAxisOrientation == 5
						|| miAxisOrientation == 6 || miAxisOrientation == 7) {

					// Drawing the Base Lines.
					if (k == 0 || k == 4) {
						if (msLinks != null) {
							poPrintWriter.println("<a xlink:href=\""
									+ msLinks[i] + "\">");
						}

						// With vertical axes the cap is drawn at the value's x and spans ±0.25
						// cluster width around the label's y.
						poPrintWriter.println("<line x1=\""
								+ ldDy0Positions[i][k] + "\" y1=\""
								+ (ldXLabelPositions[i] - 0.25 * mdClusterWidth)
								+ "\" x2=\"" + ldDy0Positions[i][k]
								+ "\" y2=\""
								+ (ldXLabelPositions[i] + 0.25 * mdClusterWidth)
								+ "\" style=\"stroke:" + msBoxColor[i]
								+ ";stroke-opacity:1;stroke-width:1;fill:"
								+ (msLinks != null ? "" : "") + msBoxColor[i]
								+ (msLinks != null ? "" : "")
								+ ";fill-opacity:1.0\" />");

						if (msLinks != null) {
							poPrintWriter.println("</a>");
						}
						// Drawing the Base Holders
						poPrintWriter.println("<g id=\"" + msSVGSeed + i + ""
								+ k + "\" style=\"fill:black;" + "opacity:1;\">");

						// The marker sits at the value's x and the label's y, and carries the min
						// or max tooltip.
						poPrintWriter.println("<circle cx=\""
								+ (ldDy0Positions[i][k])
								+ "\" cy=\""
								+ (ldXLabelPositions[i])
								+ "\" r=\""
								+ (2)
								+ "\" style=\"fill:black;"
								+ "stroke:none;"
								+ "\" onmouseover=\""
								+ msSVGSeed
								+ "ToolTipOBJ.ToolTipShow('"
								+ lsToolTipMessage
								+ "',evt);"
								+ "\" onmouseout=\""
								+ msSVGSeed
								+ "ToolTipOBJ.ToolTipHide(evt);"
								+ "\" >");
						poPrintWriter.println("</circle>");
						poPrintWriter.println("</g>");

						// Drawing the median line of the Box.
						if (k == 4) {
							// The median line is drawn once per plot, during the k == 4 pass, with
							// the median tooltip.
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + 2 + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							poPrintWriter.println("<line x1=\""
									+ ldDy0Positions[i][2]
									+ "\" y1=\""
									+ (ldXLabelPositions[i] - 0.4
											* mdClusterWidth)
									+ "\" x2=\""
									+ ldDy0Positions[i][2]
									+ "\" y2=\""
									+ (ldXLabelPositions[i] + 0.4
											* mdClusterWidth)
									+ "\" style=\"fill:"
									+ (msLinks != null ? "" : "")
									+ msBoxColor[i]
									+ (msLinks != null ? "" : "") + ";"
									+ "\" onmouseover=\"" + msSVGSeed
									+ "ToolTipOBJ.ToolTipShow('"
									+ getTooltip(i, 2, pdFivePoints)
									+ "',evt);"
									+ "\" onmouseout=\"" + msSVGSeed
									+ "ToolTipOBJ.ToolTipHide(evt);"
									+ "\" >");

							poPrintWriter.println("</line>");

							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}
							poPrintWriter.println("</g>");

						}

					}

					// The lower box width is pos[2] - pos[1], so this branch expects larger values
					// at larger x.
					if (miAxisOrientation == 4 || miAxisOrientation == 6) {

						if (k == 1) {
							// Drawing the Horizontal Line.
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// With vertical axes the whisker is horizontal, from the min position
							// to the max position at the plot's label y.
							poPrintWriter
									.println("<line x1=\""
											+ ldDy0Positions[i][0]
											+ "\" y1=\""
											+ ldXLabelPositions[i]
											+ "\" x2=\""
											+ ldDy0Positions[i][4]
											+ "\" y2=\""
											+ ldXLabelPositions[i]
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:black;fill-opacity:1.0\" />");

							// Drawing the Bar.
							poPrintWriter
									.println("<rect  x=\""
											+ ldDy0Positions[i][1]
											+ "\" y=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" height=\""
											+ (0.8 * mdClusterWidth)
											+ "\" width=\""
											+ (ldDy0Positions[i][2] - ldDy0Positions[i][1])
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");

							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}
							poPrintWriter.println("</g>");
						}

						if (k == 3) {
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// The upper box starts at the median x and runs to Q3.
							poPrintWriter
									.println("<rect  x=\""
											+ ldDy0Positions[i][2]
											+ "\" y=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" height=\""
											+ (0.8 * mdClusterWidth)
											+ "\" width=\""
											+ (ldDy0Positions[i][3] - ldDy0Positions[i][2])
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");
							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}

							poPrintWriter.println("</g>");

						}

					}

					// The lower box width is pos[1] - pos[2], so this branch expects larger values
					// at smaller x. Each box starts at the median or Q3 position.
					if (miAxisOrientation == 5 || miAxisOrientation == 7) {
						if (k == 1) {
							// Drawing the Horizontal Line.
							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// The whisker runs horizontally from min to max. The box starts at the
							// median x and runs to Q1.
							poPrintWriter
									.println("<line x1=\""
											+ ldDy0Positions[i][0]
											+ "\" y1=\""
											+ ldXLabelPositions[i]
											+ "\" x2=\""
											+ ldDy0Positions[i][4]
											+ "\" y2=\""
											+ ldXLabelPositions[i]
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:black;fill-opacity:1.0\" />");

							// Drawing the Bar.
							poPrintWriter
									.println("<rect  x=\""
											+ ldDy0Positions[i][2]
											+ "\" y=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" height=\""
											+ (0.8 * mdClusterWidth)
											+ "\" width=\""
											+ (ldDy0Positions[i][1] - ldDy0Positions[i][2])
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");

							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}

							poPrintWriter.println("</g>");

						}

						if (k == 3) {

							poPrintWriter.println("<g id=\"" + msSVGSeed + i
									+ "" + k + "\" style=\"fill:black;"
									+ "opacity:1;\">");
							if (msLinks != null) {
								poPrintWriter.println("<a xlink:href=\""
										+ msLinks[i] + "\">");
							}

							// The upper box starts at the Q3 x and runs to the median.
							poPrintWriter
									.println("<rect  x=\""
											+ ldDy0Positions[i][3]
											+ "\" y=\""
											+ (ldXLabelPositions[i] - 0.4
													* mdClusterWidth)
											+ "\" height=\""
											+ (0.8 * mdClusterWidth)
											+ "\" width=\""
											+ (ldDy0Positions[i][2] - ldDy0Positions[i][3])
											+ "\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"
											+ msBoxColor[i]
											+ ";fill-opacity:1.0\" "
											+ "onmouseover=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipShow('"
											+ lsToolTipMessage
											+ "',evt);"
											+ "\" onmouseout=\"" + msSVGSeed
											+ "ToolTipOBJ.ToolTipHide(evt);"
											+ "\" >");
							poPrintWriter.println("</rect>");
							if (msLinks != null) {
								poPrintWriter.println("</a>");
							}

							poPrintWriter.println("</g>");

						}

					}

				} // End VERTICAL AXES

				poPrintWriter.println("</g>");
			} // Five Values Loop

			if (mbDescriptions) {
				poPrintWriter.println("</g>");
			}

			if (mbDisplayAnchor && i < moDDChildComponents.length
					&& moDDChildComponents[i] != null) {
				poPrintWriter.println("</a>");
			}

		}
	}

	/**
	 * Arranges the numbers in the series in an Ascending Order
	 */
	private void arrangeInAscendingOrder() {

		// Bubble sort over each row in place. Its cost grows with the square of the row length.
		for (int i = 0; i < mdValuesY0.length; i++) {
			double[] ldSeries = mdValuesY0[i];
			int liLength = ldSeries.length;

			for (int k1 = 0; k1 < liLength - 1; k1++) {

				for (int k2 = 0; k2 < liLength - 1 - k1; k2++) {

					// The strict comparison never swaps equal neighbours.
					if (ldSeries[k2] > ldSeries[k2 + 1]) {
						double ldTemp = ldSeries[k2];

						ldSeries[k2] = ldSeries[k2 + 1];
						ldSeries[k2 + 1] = ldTemp;

					}
				}
			}
		}
	}

	/**
	 * Generates the graph for the chart.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo class.
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateGraph(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		// Sorting must come before the five-number step, which reads min and max from the row ends
		// and the medians from the middle. The rows are sorted in place, so a double[][] handed to
		// setValues or to a constructor is reordered.
		arrangeInAscendingOrder();

		mdFivePoints = new double[mdValuesY0.length][5];

		calculateFiveNumbers(mdValuesY0, mdFivePoints);
		generateBoxPlot(poABInfo, poPrintWriter, mdFivePoints);

	}

	/**
	 * Generates the content data of the chart.
	 * 
	 * @param poABInfo
	 *            An object of ABInfo class.
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	private void generateAll(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		if (msChartBackgroundImage != null) {

			ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY,
					msChartBackgroundImage, poABInfo, poPrintWriter);

		}

		// Titles, legends, axis headers and axes each draw inside the area left by the step before
		// and then shrink mdStartX to mdEndY for the next one. Reordering these calls changes
		// which element gets the outer space.
		if (msTitle != null || msFooter != null) {
			generateTitles(poABInfo, poPrintWriter);
		}

		if (msLegendNames != null) {
			generateLegends(poABInfo, poPrintWriter);
		}

		// The axes must be generated before the script and the graph. They create mcChartAxes and
		// fix the plot region and mdClusterWidth that the cross bars and the boxes use.
		generateAxisHeaders(poABInfo, poPrintWriter);
		generateAxes(poABInfo, poPrintWriter);
		// The script is written before the plot elements whose event handlers call its functions.
		generateJavaScript(poABInfo, poPrintWriter);
		generateGraph(poABInfo, poPrintWriter);

	}

	/**
	 * Validates The Errors
	 */
	private void validate(PrintWriter poPrintWriter) throws Exception {

		// The x values are checked first because the color generation below relies on their count.
		if (msValuesX0 == null) {
			throw new WCBException(poPrintWriter,
					"x-axis values should not be null");
		}

		// When no colors are set, each plot gets one random color.
		if (msBoxColor == null) {
			msBoxColor = new String[msValuesX0.length];

			for (int i = 0; i < msBoxColor.length; i++) {
				msBoxColor[i] = mcGetColor.generateColor();
			}
		}

		// Custom tooltips need one non-null row per plot, each with five entries in five-number
		// order.
		if (msToolTipMessages != null) {

			if (msToolTipMessages.length != msValuesX0.length) {
				throw new WCBException(poPrintWriter,
						"No of tooltip arrays should be equal to no of box plots");
			}

			for (int i = 0; i < msToolTipMessages.length; i++) {
				if (msToolTipMessages[i] == null) {
					throw new WCBException(poPrintWriter,
							"ToolTip arrays rows can't be null.");
				}

				if (msToolTipMessages[i].length != 5) {
					throw new WCBException(poPrintWriter,
							"No of tooltip for each box should be equal to five.");
				}

			}
		}

		// Data checks: both arrays must be non-null and non-empty, with one series per x value.
		if (mdValuesY0 == null) {
			throw new WCBException(poPrintWriter,
					"y-axis values should not be null");
		}

		if (msValuesX0.length == 0) {
			throw new WCBException(poPrintWriter,
					"X-axis array length CANNOT be zero.");
		}

		if (mdValuesY0.length == 0) {
			throw new WCBException(poPrintWriter,
					"Y-axis array length CANNOT be zero.");
		}

		if (msValuesX0.length != mdValuesY0.length) {
			throw new WCBException(poPrintWriter,
					"Number of x-axis values should be equal to number box plots.");
		}

		for (int i = 0; i < mdValuesY0.length; i++) {
			if (mdValuesY0[i].length == 0) {
				throw new WCBException(poPrintWriter,
						"Each box plot should have at least one value.");
			}
		}

		// When legend names are set they must match the plot count. The colors always must.
		if (msLegendNames != null) {
			if (msLegendNames.length != msValuesX0.length) {
				throw new WCBException(poPrintWriter,
						"Number of legends should be equal to number of box plots");
			}
		}

		if (msValuesX0.length != msBoxColor.length) {
			throw new WCBException(poPrintWriter,
					"Number of colors should be equal to number of box plots");
		}

		// Links, when set, need one entry per plot.
		if (msLinks != null) {
			if (msLinks.length != msValuesX0.length) {
				throw new WCBException(poPrintWriter,
						"Number of links should be equal to number of box plots");
			}
		}

		// Anchors need the child array, though it may be shorter than the number of plots.
		if (mbDisplayAnchor) {
			if (moDDChildComponents == null) {
				throw new WCBException(poPrintWriter,
						"The DrillDown array cannot be null.");
			}
		}

	}

	/**
	 * Generates the BoxPlot SVG and the background of the chart
	 */
	private void generateSVG(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {

		// Validation runs before any SVG output, so a failed check leaves no partly written
		// element.
		validate(poPrintWriter);

		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();

		// With cross bars, the root svg forwards clicks and mouse moves to the cross bars object
		// defined in the script written later.
		if (mbCrossBars) {

			poPrintWriter.println("<svg id=\"" + msSVGSeed + "\" x=\"" + 0
					+ "\" y=\"" + 0 + "\"  width=\"" + mdEndX + "\" height=\""
					+ mdEndY + "\" onclick=\"" + msSVGSeed
					+ "CrossBarsOBJ.CrossBarsClick(evt);"
					+ "\" onmouseover=\"" + msSVGSeed
					+ "CrossBarsOBJ.CrossBarsMove(evt)"
					+ "\" onmousemove=\"" + msSVGSeed
					+ "CrossBarsOBJ.CrossBarsMove(evt)\"" + " >");
		} else {

			poPrintWriter.println("<svg id=\"" + msSVGSeed + "\" x=\"" + 0
					+ "\" y=\"" + 0 + "\"  width=\"" + mdEndX + "\" height=\""
					+ mdEndY + "\" >");
		}

		// The border rect uses the start as x/y and the end values as width/height. These equal
		// the chart size here, because setChartWidth and setChartHeight reset the start to 0.
		poPrintWriter.println("<rect style=\"fill:" + escapeXml(msChartBackgroundColor)
				+ ";fill-opacity:" + mdChartBackgroundOpacity + ";stroke:"
				+ escapeXml(msChartBorderColor) + ";stroke-width:" + mdChartBorderWidth
				+ ";stroke-opacity:" + mdChartBorderOpacity + ";\"  x=\"" + mdStartX + "\" y=\"" + mdStartY
				+ "\" width=\"" + mdEndX + "\" height=\"" + mdEndY + "\" />");

		// The area is inset by 2 on every side so content stays inside the border. Each later step
		// insets another 2 from the area it receives.
		mdStartX = mdStartX + 2;
		mdEndX = mdEndX - 2;

		mdStartY = mdStartY + 2;
		mdEndY = mdEndY - 2;

		generateAll(poABInfo, poPrintWriter);

		poPrintWriter.println("</svg>");

	}

	/**
	 * Builds the BoxPlot WC
	 * 
	 * @param poABInfo
	 *            An object of ABInfo.
	 * @param poPrintWriter
	 *            Print writer used to write the data of the chart.
	 */
	public void buildWC(ABInfo poABInfo, PrintWriter poPrintWriter)
			throws Exception {
		DrillDownWrapper loDrillWrapper = null;

		// Drill-down turns off cross bars. The wrapper's header tag is written before the svg and
		// its footer tag after it.
		if (mbDrillDown) {
			mbCrossBars = false;
			if (mbDDReplaceParent) {
				loDrillWrapper = new DrillDownWrapper(this, moDDChildComponents);
			}
			loDrillWrapper.generateCanvasHeaderTag(poABInfo, poPrintWriter);
		}

		generateSVG(poABInfo, poPrintWriter);

		if (mbDrillDown) {
			loDrillWrapper.generateCanvasFooterTag(poABInfo, poPrintWriter);
		}

	}

	/**
	 * Sets the values to be plotted on the chart.
	 * 
	 * @param msValuesX0
	 *            One-Dimensional String Array which represents one-dimensional
	 *            string array X-Axis values to be plotted.
	 * @param mdValuesY0
	 *            Two-Dimensional Double Array which represents the series of
	 *            each x-axis value to be plotted on Y-Axis.
	 */
	public void setValues(String[] msValuesX0, double[][] mdValuesY0) {

		// The arrays are stored by reference, and the rows are sorted in place at build time.
		this.msValuesX0 = msValuesX0;
		this.mdValuesY0 = mdValuesY0;
	}

	/**
	 * Overloaded method. Sets the values to be plotted on the chart.
	 * 
	 * @param msValuesX0
	 *            One-Dimensional String Array which represents one-dimensional
	 *            string array X-Axis values to be plotted.
	 * @param mlValuesY0
	 *            Two-Dimensional Long Array which represents one-dimensional
	 *            string array of series data to be plotted on Y-Axis.
	 */
	public void setValues(String[] msValuesX0, long[][] mlValuesY0) {

		// The values are copied into new double arrays, so the caller's arrays are never
		// reordered. Longs above 2^53 can round; for example 9007199254740993 becomes
		// 9007199254740992.
		double ldValuesY0[][] = new double[mlValuesY0.length][];

		for (int i = 0; i < ldValuesY0.length; i++) {
			ldValuesY0[i] = new double[mlValuesY0[i].length];

			for (int k = 0; k < ldValuesY0[i].length; k++) {
				ldValuesY0[i][k] = mlValuesY0[i][k];
			}
		}
		setValues(msValuesX0, ldValuesY0);
	}

	/**
	 * Overloaded method. Sets the values to be plotted on the chart.
	 * 
	 * @param msValuesX0
	 *            One-Dimensional String Array which represents one-dimensional
	 *            string array of X-Axis values to be plotted.
	 * @param miValuesY0
	 *            Two-Dimensional Integer Array which represents one-dimensional
	 *            string array of series data to be plotted on Y-Axis.
	 */
	public void setValues(String[] msValuesX0, int[][] miValuesY0) {

		// The values are copied into new double arrays, and every int converts to double exactly.
		double ldValuesY0[][] = new double[miValuesY0.length][];

		for (int i = 0; i < ldValuesY0.length; i++) {
			ldValuesY0[i] = new double[miValuesY0[i].length];

			for (int k = 0; k < ldValuesY0[i].length; k++) {
				ldValuesY0[i][k] = miValuesY0[i][k];
			}
		}
		setValues(msValuesX0, ldValuesY0);
	}

	/**
	 * Overloaded method. Sets the values to be plotted on the chart.
	 * 
	 * @param msValuesX0
	 *            One-Dimensional String Array which represents one-dimensional
	 *            string array of X-Axis values to be plotted.
	 * @param mdValuesY0
	 *            One-Dimensional Double Array which represents series data to be
	 *            plotted on Y-Axis.
	 */
	public void setValues(String[] msValuesX0, double[] mdValuesY0) {

		// A single series becomes one row, so validate then requires exactly one x value.
		setValues(msValuesX0, new double[][] { mdValuesY0 });
	}

	/**
	 * Overloaded method. Sets the values to be plotted on the chart.
	 * 
	 * @param msValuesX0
	 *            One-Dimensional String Array which represents one-dimensional
	 *            string array of X-Axis values to be plotted.
	 * @param mlValuesY0
	 *            One-Dimensional Long Array which represents series data to be
	 *            plotted on Y-Axis.
	 */
	public void setValues(String[] msValuesX0, long[] mlValuesY0) {
		// A single series becomes one row, so exactly one x value is allowed.
		setValues(msValuesX0, new long[][] { mlValuesY0 });
	}

	/**
	 * Overloaded method. Sets the values to be plotted on the chart.
	 * 
	 * @param msValuesX0
	 *            One-Dimensional String Array which represents one-dimensional
	 *            string array of X-Axis values to be plotted.
	 * @param miValuesY0
	 *            One-Dimensional Integer Array which represents series data to
	 *            be plotted on Y-Axis.
	 */
	public void setValues(String[] msValuesX0, int[] miValuesY0) {

		// A single series becomes one row, so exactly one x value is allowed.
		setValues(msValuesX0, new int[][] { miValuesY0 });
	}

	/**
	 * Sets the names of the Legends.
	 * 
	 * @param msLegendNames
	 *            One-dimensional String Array which represents the names of the
	 *            plot represented by each legend
	 */
	public void setLegends(String[] msLegendNames) {
		this.msLegendNames = msLegendNames;
	}

	/**
	 * This method is used to set the distance between the axis end point and y1
	 * axis
	 * 
	 * @param mdY1Gap
	 *            Double YAxisGap
	 */
	public void setRightSideGapAfterHorAxis(double mdY1Gap) {
		// The default gap is 15. It is passed to the axes as their Y1 gap.
		this.mdY1Gap = mdY1Gap;
	}

	/**
	 * Sets the properties of ToolTip.
	 * 
	 * @param msToolTipBackgroundColor
	 *            Sets the tooltip background color
	 * @param msToolTipColor
	 *            Sets the tooltip color
	 * @param msToolTipBorderColor
	 *            Sets the tooltip BorderColor.
	 * @param msToolTipFontType
	 *            Sets the tooltip FontType
	 * @param mdToolTipFontSize
	 *            Sets the tooltip FontSize
	 */
	public void setToolTip(String msToolTipBackgroundColor,
			String msToolTipColor, String msToolTipBorderColor,
			String msToolTipFontType, double mdToolTipFontSize) {
		this.msToolTipBackgroundColor = msToolTipBackgroundColor;
		this.msToolTipColor = msToolTipColor;
		this.mdToolTipFontSize = mdToolTipFontSize;
		this.msToolTipFontType = msToolTipFontType;
		this.msToolTipBorderColor = msToolTipBorderColor;
	}

	/**
	 * Accepts an array of colors to set the color of each box plot.
	 * 
	 * @param msBoxColor
	 *            One-dimensional String Array which represents the colors of
	 *            each plot.
	 */
	public void setColors(String[] msBoxColor) {
		// One color per plot, XML-escaped when drawn. It is also used for the legend swatches.
		this.msBoxColor = msBoxColor;
	}

	/**
	 * Sets the orientation for the chart Axes
	 * 
	 * @param miAxisOrientation
	 *            Specifies the orientation for axes in this chart. Valid values
	 *            range from 0 to 7; other values are ignored.
	 */
	public void setAxisOrientation(int miAxisOrientation) {
		// Values outside 0 to 7 are ignored and the previous orientation is kept.
		if (miAxisOrientation >= 0 && miAxisOrientation < 8) {
			this.miAxisOrientation = miAxisOrientation;
		}
	}

	/**
	 * Sets the hyper links for the Plots
	 * 
	 * @param msLinks
	 *            One-dimensional String Array which represents the links for
	 *            each plot.
	 */
	public void setLinks(String[] msLinks) {
		// One link per plot, XML-escaped when drawn. Each link wraps its plot's caps, boxes and
		// median line.
		this.msLinks = msLinks;
	}

	/**
	 * Sets the width, height, fontSize of the description table and enables
	 * the table.
	 * 
	 * @param mdTableWidth
	 *            Specifies the width of the more info description table.
	 * @param mdTableHeight
	 *            Specifies the height of more info description table. A value
	 *            that is not positive uses a height of 50.
	 * @param mdTableFontSize
	 *            Specifies the fontSize of the description table.
	 */
	public void setDescriptions(double mdTableWidth, double mdTableHeight,
			double mdTableFontSize) {
		mbDescriptions = true;

		// A non-positive width or font size keeps the current value, while a non-positive height
		// falls back to 50.
		if (mdTableWidth > 0) {
			this.mdTableWidth = mdTableWidth;
		}
		if (mdTableHeight > 0) {
			this.mdTableHeight = mdTableHeight;
		} else {
			this.mdTableHeight = 50;
		}
		if (mdTableFontSize > 0) {
			this.mdTableFontSize = mdTableFontSize;
		}

	}

	/**
	 * Enables the description table with a height of 50.
	 */
	public void setDescriptions() {
		mbDescriptions = true;
		// Width and font size keep their current values.
		mdTableHeight = 50;
	}

	/**
	 * Enables the grid and sets the pattern in which it is drawn.
	 * 
	 * @param pattern
	 *            Specifies the pattern in which grid should be generated.
	 */
	public void setGrid(String pattern) {
		mbGrid = true;
		mbGridPattern = pattern;
	}

	/**
	 * This method is to draw the Grid lines in the either ways i.e
	 * HORIZONTAL_AXIS and VERTICAL_AXIS
	 */
	public void setGrid() {
		// The pattern already set is kept, "BOTH" by default.
		mbGrid = true;
	}

	/**
	 * Sets the title.
	 * 
	 * @param msTitle
	 *            Title for the Chart
	 */
	public void setHeader(String msTitle) {
		this.msTitle = msTitle;
	}

	/**
	 * Sets the footer
	 * 
	 * @param msFooter
	 *            Footer for the Chart
	 */
	public void setFooter(String msFooter) {
		this.msFooter = msFooter;
	}

	/**
	 * Sets the color of the plot background. It is where your chart gets
	 * displayed and is a part of the chart.
	 * 
	 * @param msPlotBackgroundColor
	 *            specifies the background color for the plot. Default color is
	 *            white.
	 */
	public void setPlotBackgroundColor(String msPlotBackgroundColor) {
		// The color is XML-escaped when the background rect is written.
		this.msPlotBackgroundColor = msPlotBackgroundColor;
	}

	/**
	 * Sets the opacity of the plot background. It is where your chart gets
	 * displayed and is a part of the chart.
	 * 
	 * @param mdPlotBackgroundOpacity
	 *            Sets the opacity of the Plot Background. Values for opacity
	 *            should range in-between 0 and 1. Default value is 1
	 */
	public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity) {
		this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
	}

	/**
	 * Sets the path of the image which is displayed in the background of the
	 * chart.
	 * 
	 * @param msChartBackgroundImage
	 *            Specifies the location of the image which is displayed in the
	 *            background of the chart.
	 */
	public void setChartBackgroundImage(String msChartBackgroundImage) {
		this.msChartBackgroundImage = msChartBackgroundImage;
	}

	/**
	 * Sets the path of the image which is displayed in the background of the
	 * plot.
	 * 
	 * @param msPlotBackgroundImage
	 *            Specifies the location of the image which is displayed in the
	 *            background of the plot.
	 */
	public void setPlotBackgroundImage(String msPlotBackgroundImage) {
		this.msPlotBackgroundImage = msPlotBackgroundImage;
	}

	/**
	 * Sets the Distance betweeen the labels and the grid
	 * 
	 * @param mdXLabelsDistance
	 *            Specifies the distance between horizontal axis grids and the
	 *            labels
	 * @param mdYLabelsDistance
	 *            Specifies the distance between vertical axis grids and the
	 *            labels
	 */
	public void setAxisLabelsDistance(double mdXLabelsDistance,
			double mdYLabelsDistance) {

		this.mdXLabelsDistance = mdXLabelsDistance;
		this.mdYLabelsDistance = mdYLabelsDistance;
	}

	/**
	 * It is used to set the distance between X-Axis and its labels.
	 * 
	 * @param XLabelsDistance
	 *            Specifies the distance between horizontal axis grids and the
	 *            labels
	 */
	public void setXAxisLabelDistance(double XLabelsDistance) {
		this.mdXLabelsDistance = XLabelsDistance;
	}

	/**
	 * It is used to set the distance between Y-Axis and its labels.
	 * 
	 * @param YLabelsDistance
	 *            Specifies the distance between vertical axis grids and the
	 *            labels
	 */
	public void setY0AxisLabelDistance(double YLabelsDistance) {
		this.mdYLabelsDistance = YLabelsDistance;
	}

	/**
	 * Sets crossbars for the chart. Crossbars are Vertical and Horizontal
	 * lines that get moved with the mouse.
	 */
	public void setCrossBars() {
		this.mbCrossBars = true;
	}

	/**
	 * Sets the color for the crossbars.
	 * 
	 * @param msCrossBarsColor
	 *            Sets the cross bars color
	 */
	public void setCrossBarsColor(String msCrossBarsColor) {
		this.msCrossBarsColor = msCrossBarsColor;
	}

	/**
	 * Sets the opacity or transparency of the grid. valid values of opacity
	 * ranges between 0 and 1.
	 * 
	 * @param mdGridOpacity
	 *            Sets the opacity of the grids.
	 */
	public void setGridOpacity(double mdGridOpacity) {
		this.mdGridOpacity = mdGridOpacity;
	}

	/**
	 * Sets the color for the grid. Default color is black.
	 * 
	 * @param msGridColor
	 *            Sets the color of grids.
	 */
	public void setGridColor(String msGridColor) {
		this.msGridColor = msGridColor;
	}

	/**
	 * It sets the opacity of the back ground of the chart. Valid values for
	 * chart opacity is in-between 0 and 1.
	 * 
	 * @param mdChartBackgroundOpacity
	 *            Sets the opacity of the Chart back ground. Range in between 0
	 *            and 1
	 */
	public void setChartBackgroundOpacity(double mdChartBackgroundOpacity) {
		this.mdChartBackgroundOpacity = mdChartBackgroundOpacity;
	}

	/**
	 * Sets the background color for the chart.
	 * 
	 * @param msChartBackgroundColor
	 *            Sets the background color of the chart.
	 */
	public void setChartBackgroundColor(String msChartBackgroundColor) {
		this.msChartBackgroundColor = msChartBackgroundColor;
	}

	/**
	 * Sets the scale values for the Vertical Y-Axis of the Chart. Minimum
	 * Value, Maximum Value and Scale Step needs to be supplied inorder to
	 * generate the scale spaced the way you required.
	 * 
	 * @param mdMinValue
	 *            Sets the minimum value for the y-axis.
	 * @param mdMaxValue
	 *            Sets the maximum value for the y-axis.
	 * @param mdStepValue
	 *            Sets the difference or space between each segment of the
	 *            y-axis.
	 */
	public void setY0ScaleValues(double mdMinValue, double mdMaxValue,
			double mdStepValue) {
		// Setting all three to zero selects a scale derived from the data.
		this.mdMinValue = mdMinValue;
		this.mdMaxValue = mdMaxValue;
		this.mdStepValue = mdStepValue;
	}

	/**
	 * Sets the WebChart Width. Default Width is 530.
	 * 
	 * @param mdEndX
	 *            Width of the WebChart
	 */
	public void setChartWidth(double mdEndX) {
		// A non-positive width is ignored, but the start x is reset to 0 either way.
		if (mdEndX > 0) {
			setSVGWidth(mdEndX);
			this.mdEndX = mdEndX;
		}
		this.mdStartX = 0;
	}

	/**
	 * Sets WebChart Height. Default Height is 330
	 * 
	 * @param mdEndY
	 *            Height of the WebChart
	 */
	public void setChartHeight(double mdEndY) {
		// A non-positive height is ignored, but the start y is reset to 0 either way.
		if (mdEndY > 0) {
			setSVGHeight(mdEndY);
			this.mdEndY = mdEndY;
		}
		this.mdStartY = 0;
	}

	/**
	 * Sets font for the Header
	 * 
	 * @param iFontType
	 *            font type for the Header's font
	 * @param iFontStyle
	 *            style of the font for the Header
	 * @param iFontWeight
	 *            weight of the font for the Header
	 * @param iFontSize
	 *            size of the font for the Header
	 * @param iFontColor
	 *            color of the font for the Header
	 */
	public void setHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcHeaderProps.iFontType = iFontType;
		mcHeaderProps.iFontStyle = iFontStyle;
		mcHeaderProps.iFontWeight = iFontWeight;
		mcHeaderProps.iFontSize = iFontSize;
		mcHeaderProps.iFontColor = iFontColor;
	}

	/**
	 * Sets font type for the Header's font
	 */
	public void setHeaderFontType(String iFontType) {
		mcHeaderProps.iFontType = iFontType;
	}

	/**
	 * Sets style of the font for the Header
	 */
	public void setHeaderFontStyle(String iFontStyle) {
		mcHeaderProps.iFontStyle = iFontStyle;
	}

	/**
	 * Sets weight of the font for the Header
	 */
	public void setHeaderFontWeight(String iFontWeight) {
		mcHeaderProps.iFontWeight = iFontWeight;
	}

	/**
	 * Sets size of the font for the Header
	 */
	public void setHeaderFontSize(double iFontSize) {
		mcHeaderProps.iFontSize = iFontSize;
	}

	/**
	 * Sets color of the font for the Header
	 */
	public void setHeaderFontColor(String iFontColor) {
		mcHeaderProps.iFontColor = iFontColor;
	}

	/**
	 * Sets fill properties for the Header
	 * 
	 * @param iFillColor
	 *            fill color for the Header
	 * @param iFillColorOpacity
	 *            fill opacity for the Header
	 */
	public void setHeaderFill(String iFillColor, double iFillColorOpacity) {
		mcHeaderProps.iFillColor = iFillColor;
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * Sets the fill color for the Header
	 */
	public void setHeaderFillColor(String iFillColor) {
		mcHeaderProps.iFillColor = iFillColor;
	}

	/**
	 * Sets the fill opacity for the Header
	 */

	public void setHeaderFillColorOpacity(double iFillColorOpacity) {
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * Sets the border for the Header Container
	 * 
	 * @param iBorderWidth
	 *            width of the border for the Header Container
	 * @param iBorderColor
	 *            color of the border for the Header Container
	 * @param iBorderOpacity
	 *            opacity of the border for the Header Container
	 */

	public void setHeaderBorder(double iBorderWidth, String iBorderColor,
			double iBorderOpacity) {
		mcHeaderProps.iBorderWidth = iBorderWidth;
		mcHeaderProps.iBorderColor = iBorderColor;
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * Sets the width of the border for the Header Container
	 */

	public void setHeaderBorderWidth(double iBorderWidth) {
		mcHeaderProps.iBorderWidth = iBorderWidth;
	}

	/**
	 * Sets the color of the border for the Header Container
	 */
	public void setHeaderBorderColor(String iBorderColor) {
		mcHeaderProps.iBorderColor = iBorderColor;
	}

	/**
	 * Sets the opacity of the border for the Header Container
	 */
	public void setHeaderBorderOpacity(double iBorderOpacity) {
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * Sets the height of the Header Container.
	 */
	public void setHeaderHeight(double iHeight) {
		mcHeaderProps.iHeight = iHeight;
	}

	/**
	 * Sets the placement of the Header Container
	 */
	public void setHeaderPlacement(String iPlacement) {
		mcHeaderProps.iPlacement = iPlacement;
	}

	/**
	 * Sets font for the Footer
	 * 
	 * @param iFontType
	 *            font type for the Footer's font
	 * @param iFontStyle
	 *            style of the font for the Footer
	 * @param iFontWeight
	 *            weight of the font for the Footer
	 * @param iFontSize
	 *            size of the font for the Footer
	 * @param iFontColor
	 *            color of the font for the Footer
	 */
	public void setFooterFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
	}

	/**
	 * Sets font type for the Footer's font
	 */
	public void setFooterFontType(String iFontType) {
		mcFooterProps.iFontType = iFontType;
	}

	/**
	 * Sets style of the font for the Footer
	 */
	public void setFooterFontStyle(String iFontStyle) {
		mcFooterProps.iFontStyle = iFontStyle;
	}

	/**
	 * Sets weight of the font for the Footer
	 */
	public void setFooterFontWeight(String iFontWeight) {
		mcFooterProps.iFontWeight = iFontWeight;
	}

	/**
	 * Sets size of the font for the Footer
	 */
	public void setFooterFontSize(double iFontSize) {
		mcFooterProps.iFontSize = iFontSize;
	}

	/**
	 * Sets color of the font for the Footer
	 */
	public void setFooterFontColor(String iFontColor) {
		mcFooterProps.iFontColor = iFontColor;
	}

	/**
	 * Sets fill properties for the Footer
	 * 
	 * @param iFillColor
	 *            fill color for the Footer
	 * @param iFillColorOpacity
	 *            fill opacity for the Footer
	 */
	public void setFooterFill(String iFillColor, double iFillColorOpacity) {
		mcFooterProps.iFillColor = iFillColor;
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * Sets the fill color for the Footer
	 */
	public void setFooterFillColor(String iFillColor) {
		mcFooterProps.iFillColor = iFillColor;
	}

	/**
	 * Sets the fill opacity for the Footer
	 */

	public void setFooterFillColorOpacity(double iFillColorOpacity) {
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * Sets the border for the Footer Container
	 * 
	 * @param iBorderWidth
	 *            width of the border for the Footer Container
	 * @param iBorderColor
	 *            color of the border for the Footer Container
	 * @param iBorderOpacity
	 *            opacity of the border for the Footer Container
	 */

	public void setFooterBorder(double iBorderWidth, String iBorderColor,
			double iBorderOpacity) {
		mcFooterProps.iBorderWidth = iBorderWidth;
		mcFooterProps.iBorderColor = iBorderColor;
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * Sets the width of the border for the Footer Container
	 */

	public void setFooterBorderWidth(double iBorderWidth) {
		mcFooterProps.iBorderWidth = iBorderWidth;
	}

	/**
	 * Sets the color of the border for the Footer Container
	 */
	public void setFooterBorderColor(String iBorderColor) {
		mcFooterProps.iBorderColor = iBorderColor;
	}

	/**
	 * Sets the opacity of the border for the Footer Container
	 */
	public void setFooterBorderOpacity(double iBorderOpacity) {
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * Sets the height of the Footer Container.
	 */
	public void setFooterHeight(double iHeight) {
		mcFooterProps.iHeight = iHeight;
	}

	/**
	 * Sets the placement of the Footer Container
	 */
	public void setFooterPlacement(String iPlacement) {
		mcFooterProps.iPlacement = iPlacement;
	}

	/**
	 * Sets font for the X-Axis Label
	 * 
	 * @param iFontType
	 *            font type for the X-Axis Label's font
	 * @param iFontStyle
	 *            style of the font for the X-Axis Label
	 * @param iFontWeight
	 *            weight of the font for the X-Axis Label
	 * @param iFontSize
	 *            size of the font for the X-Axis Label
	 * @param iFontColor
	 *            color of the font for the X-Axis Label
	 * @param iFontAngle
	 *            angle of the font for the X-Axis Label
	 */
	public void setXAxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle) {
		mcLapX.iFontType = iFontType;
		mcLapX.iFontStyle = iFontStyle;
		mcLapX.iFontWeight = iFontWeight;
		mcLapX.iFontSize = iFontSize;
		mcLapX.iFontColor = iFontColor;
		mcLapX.iFontAngle = iFontAngle;
	}

	/**
	 * Sets font type for the X-Axis Label's font
	 */
	public void setXAxisLabelFontType(String iFontType) {
		mcLapX.iFontType = iFontType;
	}

	/**
	 * Sets style of the font for the X-Axis Label
	 */
	public void setXAxisLabelFontStyle(String iFontStyle) {
		mcLapX.iFontStyle = iFontStyle;
	}

	/**
	 * Sets weight of the font for the X-Axis Label
	 */
	public void setXAxisLabelFontWeight(String iFontWeight) {
		mcLapX.iFontWeight = iFontWeight;
	}

	/**
	 * Sets size of the font for the X-Axis Label
	 */
	public void setXAxisLabelFontSize(double iFontSize) {
		mcLapX.iFontSize = iFontSize;
	}

	/**
	 * Sets color of the font for the X-Axis Label
	 */
	public void setXAxisLabelFontColor(String iFontColor) {
		mcLapX.iFontColor = iFontColor;
	}

	/**
	 * Sets angle of the font for the X-Axis Label
	 */
	public void setXAxisLabelFontAngle(double iFontAngle) {
		mcLapX.iFontAngle = iFontAngle;
	}

	/**
	 * Sets the stroke properties for the X-Axis Label
	 * 
	 * @param iFontStroke
	 *            for the X-Axis Label
	 * @param iFontStrokeWidth
	 *            for the X-Axis Label
	 */
	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
		mcLapX.iFontStroke = iFontStroke;
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * Sets color of the stroke for the X-Axis Label's stroke
	 */
	public void setXAxisLabelStrokeColor(String iFontStroke) {
		mcLapX.iFontStroke = iFontStroke;
	}

	/**
	 * Sets width of the stroke for the X-Axis Label
	 */
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth) {
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * Sets the properties for the x Axis
	 * 
	 * @param iAxisColor
	 *            color for the x Axis
	 * @param iAxisStroke
	 *            stroke for the x Axis
	 * @param iAxisStrokeWidth
	 *            stroke width for the x Axis
	 */
	public void setXAxisProp(String iAxisColor, String iAxisStroke,
			double iAxisStrokeWidth) {
		mcLapX.iAxisColor = iAxisColor;
		mcLapX.iAxisStroke = iAxisStroke;
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * Sets the color for the x Axis
	 */
	public void setXAxisColor(String iAxisColor) {
		mcLapX.iAxisColor = iAxisColor;
	}

	/**
	 * Sets the stroke for the x Axis
	 */
	public void setXAxisStroke(String iAxisStroke) {
		mcLapX.iAxisStroke = iAxisStroke;
	}

	/**
	 * Sets the stroke width for the x Axis
	 */
	public void setXAxisStrokeWidth(double iAxisStrokeWidth) {
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * Sets the alternate value for the x Axis Labels
	 */
	public void setXAlter(int iAlter) {
		mcLapX.iAlter = iAlter;
	}

	/**
	 * Sets font for the Y-Axis Label
	 * 
	 * @param iFontType
	 *            font type for the Y-Axis Label's font
	 * @param iFontStyle
	 *            style of the font for the Y-Axis Label
	 * @param iFontWeight
	 *            weight of the font for the Y-Axis Label
	 * @param iFontSize
	 *            size of the font for the Y-Axis Label
	 * @param iFontColor
	 *            color of the font for the Y-Axis Label
	 * @param iFontAngle
	 *            angle of the font for the Y-Axis Label
	 */
	public void setY0AxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle) {
		mcLapY0.iFontType = iFontType;
		mcLapY0.iFontStyle = iFontStyle;
		mcLapY0.iFontWeight = iFontWeight;
		mcLapY0.iFontSize = iFontSize;
		mcLapY0.iFontColor = iFontColor;
		mcLapY0.iFontAngle = iFontAngle;
	}

	/**
	 * Sets font type for the Y-Axis Label's font
	 */
	public void setY0AxisLabelFontType(String iFontType) {
		mcLapY0.iFontType = iFontType;
	}

	/**
	 * Sets style of the font for the Y-Axis Label
	 */
	public void setY0AxisLabelFontStyle(String iFontStyle) {
		mcLapY0.iFontStyle = iFontStyle;
	}

	/**
	 * Sets weight of the font for the Y-Axis Label
	 */
	public void setY0AxisLabelFontWeight(String iFontWeight) {
		mcLapY0.iFontWeight = iFontWeight;
	}

	/**
	 * Sets size of the font for the Y-Axis Label
	 */
	public void setY0AxisLabelFontSize(double iFontSize) {
		mcLapY0.iFontSize = iFontSize;
	}

	/**
	 * Sets color of the font for the Y-Axis Label
	 */
	public void setY0AxisLabelFontColor(String iFontColor) {
		mcLapY0.iFontColor = iFontColor;
	}

	/**
	 * Sets angle of the font for the Y-Axis Label
	 */
	public void setY0AxisLabelFontAngle(double iFontAngle) {
		mcLapY0.iFontAngle = iFontAngle;
	}

	/**
	 * Sets the stroke properties for the Y-Axis Label
	 * 
	 * @param iFontStroke
	 *            for the Y-Axis Label
	 * @param iFontStrokeWidth
	 *            for the Y-Axis Label
	 */
	public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
		mcLapY0.iFontStroke = iFontStroke;
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * Sets color of the stroke for the Y-Axis Label's stroke
	 */
	public void setY0AxisLabelStrokeColor(String iFontStroke) {
		mcLapY0.iFontStroke = iFontStroke;
	}

	/**
	 * Sets width of the stroke for the Y-Axis Label
	 */
	public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth) {
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * Sets the properties for the Y-Axis
	 * 
	 * @param iAxisColor
	 *            color for the Y-Axis
	 * @param iAxisStroke
	 *            stroke for the Y-Axis
	 * @param iAxisStrokeWidth
	 *            stroke width for the Y-Axis
	 */
	public void setY0AxisProp(String iAxisColor, String iAxisStroke,
			double iAxisStrokeWidth) {
		mcLapY0.iAxisColor = iAxisColor;
		mcLapY0.iAxisStroke = iAxisStroke;
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * Sets the color for the Y-Axis
	 */
	public void setY0AxisColor(String iAxisColor) {
		mcLapY0.iAxisColor = iAxisColor;
	}

	/**
	 * Sets the stroke for the Y-Axis
	 */
	public void setY0AxisStroke(String iAxisStroke) {
		mcLapY0.iAxisStroke = iAxisStroke;
	}

	/**
	 * Sets the stroke width for the Y-Axis
	 */
	public void setY0AxisStrokeWidth(double iAxisStrokeWidth) {
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * Sets the alternate Values for the Y-Axis Labels
	 */
	public void setY0Alter(int iAlter) {
		mcLapY0.iAlter = iAlter;
	}

	/**
	 * Sets the Name of the File(s) if the items in the Legend are images.
	 * 
	 * @param msImage
	 *            Array of Image Names
	 */
	public void setLegendImage(String[] msImage) {
		// Null is ignored and the earlier image list is kept.
		if (msImage != null)
			mcLegendProps.msImage = msImage;
	}

	/**
	 * Sets font for the Legend
	 * 
	 * @param iFontType
	 *            font type for the Legend
	 * @param iFontWeight
	 *            font weight for the Legend
	 * @param iFontSize
	 *            font size for the Legend
	 * @param iFontColor
	 *            color of the font for the Legend
	 * @param iFontStyle
	 *            font style for the Legend
	 */
	public void setLegendFont(String iFontType, String iFontWeight,
			double iFontSize, String iFontColor, String iFontStyle) {
		mcLegendProps.iFontType = iFontType;
		mcLegendProps.iFontWeight = iFontWeight;
		mcLegendProps.iFontSize = iFontSize;
		mcLegendProps.iFontColor = iFontColor;
		mcLegendProps.iFontStyle = iFontStyle;
	}

	/**
	 * Sets font type for the Legend's font
	 */
	public void setLegendFontType(String iFontType) {
		mcLegendProps.iFontType = iFontType;
	}

	/**
	 * Sets weight of the font for the Legend
	 */
	public void setLegendFontWeight(String iFontWeight) {
		mcLegendProps.iFontWeight = iFontWeight;
	}

	/**
	 * Sets size of the font for the Legend
	 */
	public void setLegendFontSize(double iFontSize) {
		mcLegendProps.iFontSize = iFontSize;
	}

	/**
	 * Sets color of the font for the Legend
	 */
	public void setLegendFontColor(String iFontColor) {
		mcLegendProps.iFontColor = iFontColor;
	}

	/**
	 * Sets style of the font for the Legend
	 */
	public void setLegendFontStyle(String iFontStyle) {
		mcLegendProps.iFontStyle = iFontStyle;
	}

	/**
	 * Sets color and opacity for the legend container
	 * 
	 * @param iBgColor
	 *            Color of the legend container
	 * @param iBgColorOpacity
	 *            Opacity of the legend container
	 */
	public void setLegendContainer(String iBgColor, double iBgColorOpacity) {
		mcLegendProps.iBgColor = iBgColor;
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	/**
	 * Sets color for the legend container
	 */
	public void setLegendContainerColor(String iBgColor) {
		mcLegendProps.iBgColor = iBgColor;
	}

	/**
	 * Sets opacity for the legend container
	 */
	public void setLegendContainerOpacity(double iBgColorOpacity) {
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	/**
	 * Sets Border properties for the legend container
	 * 
	 * @param iBgBorderWidth
	 *            width for the border of the legend container
	 * @param iBgBorderColor
	 *            color for the border of the legend container
	 * @param iBgBorderOpacity
	 *            opacity for the border of the legend container
	 */
	public void setLegendContainerBorder(double iBgBorderWidth,
			String iBgBorderColor, double iBgBorderOpacity) {
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
		mcLegendProps.iBgBorderColor = iBgBorderColor;
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * Sets width for the border of the legend container
	 */
	public void setLegendContainerBorderWidth(double iBgBorderWidth) {
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}

	/**
	 * Sets color for the border of the legend container
	 */
	public void setLegendContainerBorderColor(String iBgBorderColor) {
		mcLegendProps.iBgBorderColor = iBgBorderColor;
	}

	/**
	 * Sets opacity for the border of the legend container
	 */
	public void setLegendContainerBorderOpacity(double iBgBorderOpacity) {
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * Sets width and Height for the Container
	 * 
	 * @param iLegendWidth
	 *            width for the Container
	 * @param iLegendHeight
	 *            height for the Container
	 */
	public void setLegendContainerSize(double iLegendWidth,
			double iLegendHeight) {
		// Setting either container dimension also turns on the background rectangle.
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;

		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;

	}

	/**
	 * Sets width for the Container
	 */
	public void setLegendContainerWidth(double iLegendWidth) {
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;

		mcLegendProps.iLegendWidth = iLegendWidth;
	}

	/**
	 * Sets Height for the Container
	 */
	public void setLegendContainerHeight(double iLegendHeight) {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;

		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	/**
	 * Sets width and Height for the Legend Color Rect
	 * 
	 * @param iLegendRectWidth
	 *            width for the Legend Color Rect
	 * @param iLegendRectHeight
	 *            height for the Legend Color Rect
	 */
	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight) {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * Sets width for the Legend Color Rect
	 */
	public void setLegendWidth(double iLegendRectWidth) {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}

	/**
	 * Sets height for the Legend Color Rect
	 */
	public void setLegendHeight(double iLegendRectHeight) {
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * This method is used to set the Alignment of the legends
	 */
	public void setLegendAlignment(String msLegendAlignment) {
		this.msLegendAlignment = msLegendAlignment;
		// The alignment is combined with the layout already stored.
		setLegendLayout(msLegendLayout, this.msLegendAlignment);
	}

	/**
	 * Sets the Layout and Position of the Legend
	 */
	public void setLegendLayout(String msLegendLayout) {
		this.msLegendLayout = msLegendLayout;
		// The layout is combined with the alignment already stored.
		setLegendLayout(this.msLegendLayout, msLegendAlignment);
	}

	/**
	 * Sets the Layout and Position of the Legend and if alignment is specified
	 * then it sets the alignment of the legend
	 * 
	 * @param iLegendPlacement
	 *            value of the place where you want it to place
	 *            TOP||LEFT||RIGHT||BOTTOM
	 * @param alignment
	 *            Either "HORIZONTAL" or "VERTICAL" as per requirement
	 */
	public void setLegendLayout(String iLegendPlacement, String alignment) {

		// LEFT or RIGHT makes the legends vertical, while other placements leave the flag as it
		// was.
		if (iLegendPlacement != null) {
			if (iLegendPlacement.equalsIgnoreCase("LEFT")
					|| iLegendPlacement.equalsIgnoreCase("RIGHT"))
				mcLegendProps.iIsVertical = true;

		}

		// The placement is stored even when null. The table script compares it with "BOTTOM"
		// ignoring case.
		mcLegendProps.iLegendPlacement = iLegendPlacement;

		if (alignment != null) {
			if (iLegendPlacement != null) {
				if (iLegendPlacement.equalsIgnoreCase("LEFT")
						|| iLegendPlacement.equalsIgnoreCase("RIGHT"))
					mcLegendProps.iIsVertical = true;

			}

			// An explicit alignment wins: HORIZONTAL gives false, VERTICAL gives true, and any
			// other text gives false.
			if (alignment.equalsIgnoreCase("HORIZONTAL")) {
				mcLegendProps.iIsVertical = false;
			} else if (alignment.equalsIgnoreCase("VERTICAL")) {
				mcLegendProps.iIsVertical = true;
			} else {
				mcLegendProps.iIsVertical = false;
			}
		}
	}

	public void setXAxisHeader(String iHeader) {
		mcXAxesProps.iHeader = iHeader;
	}

	public void setXAxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcXAxesProps.iFontType = iFontType;
		mcXAxesProps.iFontStyle = iFontStyle;
		mcXAxesProps.iFontWeight = iFontWeight;
		mcXAxesProps.iFontSize = iFontSize;
		mcXAxesProps.iFontColor = iFontColor;
	}

	public void setXAxisHeaderFontType(String iFontType) {
		mcXAxesProps.iFontType = iFontType;
	}

	public void setXAxisHeaderFontStyle(String iFontStyle) {
		mcXAxesProps.iFontStyle = iFontStyle;
	}

	public void setXAxisHeaderFontWeight(String iFontWeight) {
		mcXAxesProps.iFontWeight = iFontWeight;
	}

	public void setXAxisHeaderFontSize(double iFontSize) {
		mcXAxesProps.iFontSize = iFontSize;
	}

	public void setXAxisHeaderFontColor(String iFontColor) {
		mcXAxesProps.iFontColor = iFontColor;
	}

	public void setY0AxisHeader(String iHeader) {
		mcY0AxesProps.iHeader = iHeader;
	}

	public void setY0AxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcY0AxesProps.iFontType = iFontType;
		mcY0AxesProps.iFontStyle = iFontStyle;
		mcY0AxesProps.iFontWeight = iFontWeight;
		mcY0AxesProps.iFontSize = iFontSize;
		mcY0AxesProps.iFontColor = iFontColor;
	}

	public void setY0AxisHeaderFontType(String iFontType) {
		mcY0AxesProps.iFontType = iFontType;
	}

	public void setY0AxisHeaderFontStyle(String iFontStyle) {
		mcY0AxesProps.iFontStyle = iFontStyle;
	}

	public void setY0AxisHeaderFontWeight(String iFontWeight) {
		mcY0AxesProps.iFontWeight = iFontWeight;
	}

	public void setY0AxisHeaderFontSize(double iFontSize) {
		mcY0AxesProps.iFontSize = iFontSize;
	}

	public void setY0AxisHeaderFontColor(String iFontColor) {
		mcY0AxesProps.iFontColor = iFontColor;
	}

	/**
	 * Sets the border for the chart container.
	 * 
	 * @param msChartBorderColor
	 *            Border color of the chart
	 * @param mdChartBorderWidth
	 *            Border width of the chart
	 * @param mdChartBorderOpacity
	 *            Border opacity of the chart
	 */
	public void setChartBorder(String msChartBorderColor,
			double mdChartBorderWidth, double mdChartBorderOpacity) {
		// A null color, negative width or opacity outside 0 to 1 is each ignored on its own.
		if (msChartBorderColor != null) {
			this.msChartBorderColor = msChartBorderColor;
		}

		if (mdChartBorderWidth >= 0) {
			this.mdChartBorderWidth = mdChartBorderWidth;
		}

		if (mdChartBorderOpacity >= 0 && mdChartBorderOpacity <= 1) {
			this.mdChartBorderOpacity = mdChartBorderOpacity;
		}
	}

	/**
	 * Sets the border color of the chart container.
	 * 
	 * @param msChartBorderColor
	 *            Border color of the chart
	 */
	public void setChartBorderColor(String msChartBorderColor) {
		if (msChartBorderColor != null) {
			this.msChartBorderColor = msChartBorderColor;
		}
	}

	/**
	 * Sets the border width of the chart
	 * 
	 * @param mdChartBorderWidth
	 *            Border width of the chart
	 */
	public void setChartBorderWidth(double mdChartBorderWidth) {
		if (mdChartBorderWidth >= 0) {
			this.mdChartBorderWidth = mdChartBorderWidth;
		}
	}

	/**
	 * Sets the opacity for the chart Border
	 * 
	 * @param mdChartBorderOpacity
	 *            Border opacity of the chart
	 */
	public void setChartBorderOpacity(double mdChartBorderOpacity) {
		if (mdChartBorderOpacity >= 0 && mdChartBorderOpacity <= 1) {
			this.mdChartBorderOpacity = mdChartBorderOpacity;
		}
	}

	/**
	 * Sets the tooltip messages for the plots. These messages replace the
	 * default tooltip messages. Each row holds the five messages of one plot.
	 * 
	 * @param msToolTipMessages
	 *            Custom tooltip messages for the plots.
	 */
	public void setToolTipMessages(String[][] msToolTipMessages) {
		// validate requires one row per plot with five entries. Each entry replaces the whole
		// tooltip text.
		this.msToolTipMessages = msToolTipMessages;
	}

	/**
	 * Sets Drill Down for the chart. A drill down component can be opened when
	 * clicked on the plot.
	 * 
	 * @param moDDChildComponents
	 *            DrillDown components, one for each plot
	 */
	public void setDrillDown(WCB[] moDDChildComponents) {
		// Enables drill-down, the wrapper and the anchors, and cross bars are turned off at build
		// time. The array may be shorter than the plot count, and null entries leave a plot
		// without a click.
		this.moDDChildComponents = moDDChildComponents;
		mbDrillDown = true;
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;
	}

	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
