package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeader;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.ChartAxes;
import com.elririo.wclibrary.svg.util.CrossBars;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.HeaderFooter;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;
import com.elririo.wclibrary.svg.util.LegendProps;
import com.elririo.wclibrary.svg.util.Legends;
import com.elririo.wclibrary.svg.util.Scales;

import java.io.PrintWriter;

/**
 * AreaChart3D is used to represent data in the form of 3D areas. <br>
 * This wild component is derived from the SVGWCB and implements IAxis, IHeader,
 * IFooter, IGrid, ILegends, IAxisHeader, ICGeneral.
 * <p>
 * The chart size is set using <b>setChartWidth</b> and <b>setChartHeight</b>
 * methods.
 * <p>
 * Header and Footer for the chart are set by <b>setHeader</b> and
 * <b>setFooter</b>.
 * <p>
 * Gridline color and opacity can be customized with the help of
 * <b>setGridColor</b> and <b>setGridOpacity</b>.
 * <p>
 * <b>setLegends</b> method is to set names of plots which come under plotting
 * values along Y-axis. The location of the legends can be set using
 * <b>setLegendLayout</b> (Custom legend placement layout) or
 * <b>setLegendAlignment</b> (which allows to align only in two ways
 * Horizontally or Vertically).
 */
public class AreaChart3D extends SVGWCB implements IAxis, IHeader, IFooter,
		IGrid, ILegends, IAxisHeader, ICGeneral {
	/**
	 * Labels along the X -axis.
	 */
	private String[] msValuesX0 = null;

	/**
	 * Represents chart values along Y -axis.
	 */
	private double mdValuesY0[][] = null;

	/**
	 * String representing Header text
	 */
	private String msTitle = null;

	/**
	 * String representing Footer text
	 */
	private String msFooter = null;

	/**
	 * String representing Chart background color
	 */
	private String msChartBackgroundColor = "white";

	/**
	 * Opacity for the Chart background
	 */
	private double mdChartBackgroundOpacity = 1.0;

	/**
	 * Plot background color which acts as background for the chart area where
	 * actual plots are drawn.
	 */
	private String msPlotBackgroundColor = "white";

	/**
	 * Opacity for the Plot background
	 */
	private double mdPlotBackgroundOpacity = 1.0;

	/**
	 * boolean value whether to display grid or not.
	 */
	private boolean mbGrid = false;

	/**
	 * HeaderFooterProps to represent properties applied for Header of the chart
	 */
	private HeaderFooterProps mcHeaderProps = null;

	/**
	 * HeaderFooterProps to represent properties applied for Footer of the chart
	 */
	private HeaderFooterProps mcFooterProps = null;

	/**
	 * LegendProps to represent properties applied for Legends of the chart
	 */
	private LegendProps mcLegendProps = null;

	/**
	 * String[] to represent legends along Y -axis
	 */
	private String[] msLegendNames = null;

	/**
	 * String[] to represent colors for rendering the areas.
	 */
	private String[] msColors = null;

	/**
	 * Orientation to represent axes orientations of the chart
	 */
	private int miAxisOrientation = 0;

	/**
	 * AxisProps to represent properties for X -axis
	 */
	private AxisProps mcLapX = null;

	/**
	 * AxisProps to represent properties for Y -axis
	 */
	private AxisProps mcLapY0 = null;

	/**
	 * Color of the grid lines
	 */
	private String msGridColor = "black";

	/**
	 * Grid Opacity for the chart
	 */
	private double mdGridOpacity = 1.0;

	private double mdX0LabelWidth = 0.0;

	private double mdY0LabelWidth = 0.0;

	private double mdY1LabelWidth = 0.0;

	/**
	 * Minimum value on the Y -Axis
	 */
	private double mdMinValue = 0.0;

	/**
	 * Maximum value on the Y -Axis
	 */
	private double mdMaxValue = 0.0;

	/**
	 * Step value on the Y-Axis
	 */
	private double mdStepValue = 0.0;

	/**
	 * Color of the crossbars ( " + " mark over the plot area)
	 */
	private String msCrossBarsColor = "black";

	/**
	 * Gap after the horizontal axis on the right side of the chart.
	 */
	private double mdY1Gap = 0.0;

	/**
	 * Region of the chart (start x, start y, end x, end y)
	 */
	private double[] mdRegion = null;

	/**
	 * ChartAxes Object to represent the properties of AreaChart axes
	 */
	private ChartAxes mcChartAxes = null;

	private double mdMinScaleY0 = 0, mdMaxScaleY0 = 0, mdStepY0 = 0;

	private double mdXPos[], mdYPos[][];

	private Scales mcY0Scales = null;

	private double mdGraphOpacity1 = 1.0, mdGraphOpacity2 = 1.0;

	private double mdStartX = 0;

	private double mdStartY = 0;

	// Initial Values
	private double mdEndX = 530, mdEndY = 330;

	private CrossBars mcCrossbars = null;

	private String[] mdDarkColors = null;

	private String msSVGSeed = null;

	private boolean isCrossBars = false;

	private GetColor elanColor = null;

	private String msChartBackgroundImage = null;

	private String msPlotBackgroundImage = null;

	private String mbGridPattern = "BOTH";

	private AxisHeaderProps mcXProps = null;

	private AxisHeaderProps mcY0Props = null;

	private AxisProps3D mcAp3D = null;

	private String msChartBorderColor = "black";

	private double mdChartBorderWidth = 1.0;

	private double mdChartBorderOpacity = 1.0;

	private String msLegendLayout = null;

	private String msLegendAlignment = null;

	private Object moDDChildComponents[] = null;

	private boolean mbDrillDown = false;

	private boolean mbDisplayAnchor = false;

	/**
	 * Whether the drill down wrapper is created around this component.
	 */
	private boolean mbDDReplaceParent = false;

	/**
	 * ToolTipBackgroundColor (default toolTip background color is yellow)
	 */
	private String msToolTipBackgroundColor = "yellow";

	/**
	 * ToolTipColor (default toolTip color is black)
	 */
	private String msToolTipColor = "black";

	/**
	 * ToolTipBorderColor (default toolTip border color is black)
	 */
	private String msToolTipBorderColor = "black";

	/**
	 * FontType (default tooltip Font type is Arial)
	 */
	private String msToolTipFontType = "Arial";

	/**
	 * FontSize (default tooltip Font size is 12)
	 */
	private double mdToolTipFontsize = 12;

	/**
	 * Represents whether the child component should stay even after moving the
	 * mouse from the graph.
	 */
	private boolean isComponentStay = true;

	/**
	 * True when child components have been set
	 */
	private boolean isChild = false;

	/**
	 * All the child components of this parent component
	 */
	private SVGWCB mcChildComponents[] = null;

	/**
	 * Height for the child component
	 */
	private double mdChildHeight = 0;

	/**
	 * Constructor to initialize the AreaChart by creating an AreaChart Object
	 * with no arguments. This constructor just initializes all the general
	 * variables for the component like width, height, properties etc.
	 */
	public AreaChart3D() {
		// The default size is 530 by 330 px, which is also the initial plot region.
		setSVGWidth(mdEndX);

		setSVGHeight(mdEndY);

		mcLegendProps = new LegendProps();

		// The seed prefixes every SVG id and every generated script function and variable, such as
		// "Graph", "AC", "Child" and "setPrev". This keeps several charts in one document from
		// colliding. Anything that refers to these ids must build them from the same seed.
		msSVGSeed = "BCS" + Math.abs(hashCode());

		setSVGSeed(msSVGSeed);

		mcHeaderProps = new HeaderFooterProps();

		mcFooterProps = new HeaderFooterProps();

		mcLapX = new AxisProps();

		mcLapY0 = new AxisProps();

		// Both axes start with axis type 0. The setters change only fonts, strokes and the alter
		// flag, not the type.
		mcLapX.iAxisType = 0;

		mcLapY0.iAxisType = 0;

		mcAp3D = new AxisProps3D();

		elanColor = new GetColor();

		mcXProps = new AxisHeaderProps();

		mcY0Props = new AxisHeaderProps();
	}

	/**
	 * Constructor which takes X and Y variables for plotting the chart.
	 * 
	 * @param msValuesX0
	 *            String[] values to be plotted along X-axis
	 * @param mdValuesY0
	 *            double[][] values represented along Y-axis.
	 */
	public AreaChart3D(String[] msValuesX0, double mdValuesY0[][]) {
		// Only stores the arrays; they are checked in validate when the chart is built.
		this();

		this.msValuesX0 = msValuesX0;

		this.mdValuesY0 = mdValuesY0;
	}

	/**
	 * Constructor which takes X and Y variables for plotting the chart and
	 * Legend names to be plotted.
	 * 
	 * @param msValuesX0
	 *            String[] values to be plotted along X-axis
	 * @param mdValuesY0
	 *            double[][] values represented along Y-axis.
	 * @param msLegendNames
	 *            String[] Legend names to be plotted.
	 */
	public AreaChart3D(String[] msValuesX0, double[][] mdValuesY0,
			String[] msLegendNames) {
		this(msValuesX0, mdValuesY0);

		// The legend count must later equal the color count, and so the series count.
		this.msLegendNames = msLegendNames;
	}

	private void javaScript(ABInfo aaInfo, PrintWriter paaOut) throws Exception {
		// The tool tip region is the whole SVG, not the plot rectangle.
		double iRegion[] = { 0, 0, getSVGWidth(), getSVGHeight() };

		// Generating the ToolTip functions.
		aaInfo.generateToolTipJS(msToolTipFontType, msToolTipColor,
				mdToolTipFontsize, msToolTipBackgroundColor,
				msToolTipBorderColor, iRegion, msSVGSeed, paaOut);

		// Generating the utility functions
		aaInfo.generateUtilitiesJS(msSVGSeed, paaOut);

		// The crossbar bounds are the plot rectangle current at this call, which generateAll makes
		// the one left by generateAxes.
		if (isCrossBars) {
			aaInfo.generateCrossBarsJS(
					new double[] { mdStartX, mdStartY, mdEndX, mdEndY },
					msCrossBarsColor, msSVGSeed, paaOut);
		}

		// The child show/hide functions are written only when child components were set, and the
		// hover handlers in generateGraph call them by these seeded names.
		if (isChild == true) {
			paaOut.println("<script>");
			paaOut.println("<![CDATA[");
			paaOut.println("");
			// The string 'null', not the script null, marks "no child shown yet". setPrev and the
			// check in showChildComponent both rely on this sentinel.
			paaOut.println(" var "
					+ msSVGSeed
					+ "PrevComponentId = 'null';");

			paaOut.println("function " + msSVGSeed + "setPrev(id)");
			paaOut.println("{");
			paaOut.println("\t" + msSVGSeed + "PrevComponentId = id;");
			paaOut.println("return true;");
			paaOut.println("}");

			paaOut.println("function " + msSVGSeed
					+ "showChildComponent(id,evt)");
			paaOut.println("{");
			paaOut.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			paaOut.println("\tvar svgobject=svgDoc.getElementById(id)");

			// Hides the previously shown child before showing the new one, so at most one child is
			// visible through this function.
			paaOut.println("\tif(" + msSVGSeed + "PrevComponentId != 'null')");
			paaOut.println("\t{");
			paaOut.println("\t\tvar prevSVGObject = svgDoc.getElementById("
					+ msSVGSeed + "PrevComponentId)");
			paaOut.println("\t\tvar style = prevSVGObject.getStyle();");
			paaOut.println("\t\tstyle.setProperty('visibility','hidden');");
			paaOut.println("\t}");

			paaOut.println("\tvar sty = svgobject.getStyle();");
			paaOut.println("\tsty.setProperty('visibility','visible');");

			// Records the shown child so the next call can hide it.
			paaOut.println("\t\t" + msSVGSeed + "PrevComponentId = id;");

			paaOut.println(" \treturn true;");
			paaOut.println("}");

			paaOut.println("function " + msSVGSeed
					+ "hideChildComponent(id,evt)");
			paaOut.println("{");
			paaOut.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			paaOut.println("\tvar svgobject=svgDoc.getElementById(id)");
			paaOut.println("\tvar sty = svgobject.getStyle();");
			paaOut.println("\tsty.setProperty('visibility','hidden');");
			paaOut.println(" \treturn true;");
			paaOut.println("}");
			paaOut.println("]]></script>");
		}
	}

	/**
	 * Checks the settings before anything is written and throws a WCBException on the given
	 * writer. It also normalises some values: child height, orientation and default colors.
	 */
	private void validate(PrintWriter paaOut) throws Exception {
		// Any child height of zero or below becomes 50, whether or not children are set.
		if (mdChildHeight <= 0) {
			mdChildHeight = 50;
		}
		if (getSVGWidth() <= 0) {
			throw new WCBException(paaOut,
					"The width for the chart can't be negative or zero");
		}
		if (getSVGHeight() <= 0) {
			throw new WCBException(paaOut,
					"The height for the chart can't be negative or zero");
		}
		if (msValuesX0 == null) {
			throw new WCBException(paaOut,
					"The messages array along the x-axis can't be null");
		}

		if (mdValuesY0 == null) {
			throw new WCBException(paaOut,
					"The plot values for which the graph is to be generated can't be null");
		}

		// The drill-down array is required once anchors are enabled, because generateGraph reads
		// its length for every series.
		if (mbDisplayAnchor) {
			if (moDDChildComponents == null) {
				throw new WCBException(paaOut,
						"The DrillDown array cannot be null.");
			}
		}

		// Orientations outside 0..7 fall back to 0, because generateGraph only has drawing blocks
		// for 0 through 7.
		if (miAxisOrientation < 0 | miAxisOrientation > 7) {
			miAxisOrientation = 0;
		}

		// Every series must have exactly as many values as there are X labels, otherwise
		// generation stops.
		for (int y = 0; y < mdValuesY0.length; y++) {
			if (mdValuesY0[y].length != msValuesX0.length) {
				throw new WCBException(paaOut,
						"Improper data in X&Y arrays. The Y-array lengths differs in their sizes from X-array length");
			}
		}

		// If there arent any given colors, fill it with default colors
		if (msColors == null) {
			// Generates one default color per series, so colors and series always match when no
			// colors were set.
			msColors = new String[mdValuesY0.length];
			for (int ab = 0; ab < msColors.length; ab++) {
				msColors[ab] = elanColor.generateColor();
			}
		}

		// Every legend needs a corresponding color
		if (msLegendNames != null) {
			// Legends and colors must be equal in number. Together with the next check this ties
			// legends, colors and series to one length.
			if (msLegendNames.length != msColors.length) {
				throw new WCBException(paaOut,
						"Array lengths of legends and corresponding colors are not equal");
			}
		}

		// Explicit colors must be exactly one per series.
		if (!(msColors.length == mdValuesY0.length | mdValuesY0.length == msColors.length)) {

			throw new WCBException(paaOut,
					"Array lengths of colors and corresponding numbers of charts are not equal");

		}
	}

	/**
	 * Header and footer are inset by a 2 px gap. Afterwards only the vertical bounds are taken
	 * back from the returned region, and the X bounds stay as they were.
	 */
	private void generateHeaderFooter(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {
		// HeaderFooterProps for Header and Footer
		if (mcHeaderProps == null) {
			mcHeaderProps = new HeaderFooterProps();
		}
		if (mcFooterProps == null) {
			mcFooterProps = new HeaderFooterProps();
		}

		// When there is neither a title nor a footer, nothing is drawn and the region is
		// unchanged.
		if (msTitle != null | msFooter != null) {
			double mdGap = 2.0;
			// Example: for a 530 by 330 chart the header/footer box spans 2..528 by 2..328.
			HeaderFooter hfObj = new HeaderFooter(msTitle, msFooter, mdStartX
					+ mdGap, mdStartY + mdGap, mdEndX - mdGap, mdEndY - mdGap);

			hfObj.setProperties(mcHeaderProps, mcFooterProps);
			hfObj.generateHeaderFooter(paaOut);
			double[] iRegion = hfObj.getRegion();

			// Only the Y extent is taken from the header/footer region; the X extent is kept.
			mdEndY = iRegion[3];

			mdStartY = iRegion[1];
		}
	}

	/**
	 * Builds one mouseover and one mouseout handler string per legend and hands the remaining
	 * region on to the next steps. msLegendNames must be non-null here, which generateAll checks.
	 */
	private void generateLegends(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {

		// One handler slot per legend name, in the same order as the series they refer to.
		String[] laBEvents = new String[msLegendNames.length];
		String[] laAEvents = new String[msLegendNames.length];
		String[] laAllEvents = new String[msLegendNames.length];

		Legends lObj = new Legends(msLegendNames, msColors, mdStartX, mdStartY,
				mdEndX, mdEndY, msSVGSeed);

		lObj.setLegendProps(mcLegendProps);

		for (int s = 0; s < msLegendNames.length; s++) {
			// Graphs with a drill down component pop up above the others.
			if (mbDrillDown) {
				// There can be more legends than drill-down components. Legends past the end of
				// that array use the plain popUp call.
				if (s < moDDChildComponents.length) {
					if (moDDChildComponents[s] != null) {
						laBEvents[s] = "onmouseover=\""
								+ msSVGSeed
								+ "OpacityOBJ.ChangeOpacity('"
								+ msSVGSeed
								+ "AC"
								+ s
								+ "'"
								+ ","
								+ mdGraphOpacity2
								+ ","
								+ "evt);"
								+ msSVGSeed
								+ "OpacityOBJ.popUp_Above('"
								+ msSVGSeed
								+ "Graph"
								+ s
								+ "',evt);"
								+ msSVGSeed
								+ "OpacityOBJ.changeOpacityOfChildren('"
								+ msSVGSeed
								+ "Graph"
								+ s
								+ "',"
								+ mdGraphOpacity2 + ",evt);\" ";
					} else {
						laBEvents[s] = "onmouseover=\""
								+ msSVGSeed
								+ "OpacityOBJ.ChangeOpacity('"
								+ msSVGSeed
								+ "AC"
								+ s
								+ "'"
								+ ","
								+ mdGraphOpacity2
								+ ","
								+ "evt);"
								+ msSVGSeed
								+ "OpacityOBJ.popUp('"
								+ msSVGSeed
								+ "Graph"
								+ s
								+ "',evt);"
								+ msSVGSeed
								+ "OpacityOBJ.changeOpacityOfChildren('"
								+ msSVGSeed
								+ "Graph" + s + "'," + mdGraphOpacity2
								+ ",evt);\" ";
					}
				} else {
					laBEvents[s] = "onmouseover=\""
							+ msSVGSeed + "OpacityOBJ.ChangeOpacity('"
							+ msSVGSeed + "AC" + s + "'" + "," + mdGraphOpacity2
							+ "," + "evt);" + msSVGSeed
							+ "OpacityOBJ.popUp('" + msSVGSeed + "Graph" + s
							+ "',evt);" + msSVGSeed
							+ "OpacityOBJ.changeOpacityOfChildren('" + msSVGSeed
							+ "Graph" + s + "'," + mdGraphOpacity2 + ",evt);\" ";

				}
			} else {

				laBEvents[s] = "onmouseover=\""
						+ msSVGSeed + "OpacityOBJ.ChangeOpacity('" + msSVGSeed
						+ "AC" + s + "'" + "," + mdGraphOpacity2 + "," + "evt);"
						+ msSVGSeed + "OpacityOBJ.popUp('" + msSVGSeed
						+ "Graph" + s + "',evt);" + msSVGSeed
						+ "OpacityOBJ.changeOpacityOfChildren('" + msSVGSeed
						+ "Graph" + s + "'," + mdGraphOpacity2 + ",evt);\" ";
			}

			// Mouseout puts the "AC" group and the series children back to mdGraphOpacity1, the
			// opacity used when the graph is first drawn.
			laAEvents[s] = "onmouseout=\""
					+ msSVGSeed + "OpacityOBJ.ChangeOpacity('" + msSVGSeed
					+ "AC" + s + "'" + "," + mdGraphOpacity1 + "," + "evt);"
					+ msSVGSeed + "OpacityOBJ.changeOpacityOfChildren('"
					+ msSVGSeed + "Graph" + s + "'," + mdGraphOpacity1
					+ ",evt);\" ";

			laAllEvents[s] = laBEvents[s] + laAEvents[s];
		}

		lObj.setLegendEvents(laAllEvents);

		lObj.generateLegends(aaInfo, paaOut);

		// The legend region replaces all four bounds, so the legend can take space from any side.
		mdRegion = lObj.getRegion();

		mdStartX = mdRegion[0];

		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];

		mdEndY = mdRegion[3];

	}

	/**
	 * Draws the children in a strip of height mdChildHeight at the bottom of the current region.
	 * Each distinct child is emitted once, and the strip height is taken off mdEndY when at least
	 * one child is non-null.
	 */
	private void generateChildComponents(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {
		double dPrevComponents = 0;
		// Child components are drawn in a strip at the bottom of the chart
		if (isChild == true) {
			int iCount = 0;
			boolean bViewSet = true;
			// When children stay visible, the first distinct child starts visible and registers
			// itself through setPrev. Otherwise every child starts hidden and is shown only on
			// hover.
			if (isComponentStay == true) {
				bViewSet = false;
			}
			for (int s = 0; s < mcChildComponents.length; s++) {
				if (mcChildComponents[s] != null) {
					// Skips a child already emitted at an earlier index, so a shared child gets a
					// single "Child" element named after its first index.
					if (getActualIndex(s) == s) {
						if (bViewSet == false) {
							paaOut.println("<g transform=\"translate("
									+ mdStartX + " " + (mdEndY - mdChildHeight)
									+ ")\" id=\"" + msSVGSeed + "Child" + s
									+ "\" style=\"visibility:visible\" onload=\""
									+ msSVGSeed + "setPrev('" + msSVGSeed
									+ "Child" + s + "')\" >");
							bViewSet = true;
						} else {
							paaOut.println("<g transform=\"translate("
									+ mdStartX + " " + (mdEndY - mdChildHeight)
									+ ")\" id=\"" + msSVGSeed + "Child" + s
									+ "\" style=\"visibility:hidden\" >");
						}
						// The child's size is reset on every build: the strip height, and the
						// width of the region at this point.
						mcChildComponents[s].setChartHeight(mdChildHeight);
						mcChildComponents[s].setChartWidth(mdEndX - mdStartX);

						mcChildComponents[s].buildWC(aaInfo, paaOut);
						paaOut.println("</g>");
					}
				} else {
					iCount++;
				}
			}
			// Example: children {null, c, null} give iCount 2 of 3, so the 50 px strip is
			// reserved. An all-null array reserves nothing.
			if (iCount != mcChildComponents.length) {
				dPrevComponents = mdChildHeight;
			}

		}
		// dPrevComponents stays 0 without children, which leaves mdEndY unchanged.
		mdEndY = mdEndY - dPrevComponents;

	}

	/**
	 * Compares by reference, not equals(). The loop reaches s == iIndex at the latest, so the
	 * result is the first index holding the same object and is never greater than iIndex.
	 */
	private int getActualIndex(Object oDataArray[], int iIndex) {
		for (int s = 0; s <= iIndex; s++) {
			if (oDataArray[iIndex] == oDataArray[s]) {
				return s;
			}
		}
		return iIndex;
	}

	/**
	 * Same rule applied to mcChildComponents: the first index that holds the identical child
	 * object.
	 */
	private int getActualIndex(int iIndex) {
		for (int s = 0; s <= iIndex; s++) {
			if (mcChildComponents[iIndex] == mcChildComponents[s]) {
				return s;
			}
		}
		return iIndex;
	}

	/**
	 * Axis headers are inset by the same 2 px gap, and the region they leave replaces all four
	 * bounds.
	 */
	private void generateAxisHeaders(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {

		// Generating Headers Starts Here

		double mdGap = 2.0;
		AxisHeader hfObj = new AxisHeader(mdStartX + mdGap, mdStartY + mdGap,
				mdEndX - mdGap, mdEndY - mdGap, mcXProps, mcY0Props,
				miAxisOrientation);

		hfObj.generateHeaders(aaInfo, paaOut);
		mdRegion = hfObj.getRegion();

		mdStartX = mdRegion[0];

		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];

		mdEndY = mdRegion[3];

		// Generating Headers Ends Here
	}

	/**
	 * Sets up the axes and scale, draws the plot background and grid, and narrows the region to
	 * the 3D back plane that the series are drawn into.
	 */
	private void generateAxes(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {

		mcChartAxes = new ChartAxes(mdStartX, mdStartY, mdEndX, mdEndY,
				miAxisOrientation);

		// Altering the values to 3D.

		if (mcLapX == null) {
			mcLapX = new AxisProps();
			mcLapX.iAxisType = 0;
			mcLapX.iAlter = 1;
			mcLapX.iFontAngle = 45.0;
		}

		if (mcLapY0 == null) {
			mcLapY0 = new AxisProps();
			mcLapY0.iAxisType = 0;
			mcLapY0.iAlter = 1;
			if (miAxisOrientation > 3)
				mcLapY0.iFontAngle = 45.0;
		}

		if (mcAp3D == null) {
			mcAp3D = new AxisProps3D();
		}
		// A depth of zero is replaced by the default 10 by 15 px, so the 3D offset is never zero
		// at render time.
		if (mcAp3D.iXdiff == 0) {
			mcAp3D.iXdiff = 10.0;
		}
		if (mcAp3D.iYdiff == 0) {
			mcAp3D.iYdiff = 15.0;
		}

		mcChartAxes.setAxisPropsX(mcLapX);
		mcChartAxes.setAxisPropsY0(mcLapY0);

		// Setting the label width and adjusting the positions.
		mcChartAxes.setLabelWidths(mdX0LabelWidth, mdY0LabelWidth,
				mdY1LabelWidth);

		mcChartAxes.setScalesX(msValuesX0);

		// mdTmp is a separate array, so whatever setScalesY0 does with it leaves mdValuesY0 as the
		// caller gave it.
		double mdTmp[][] = new double[mdValuesY0.length][mdValuesY0[0].length];

		// Copy of the values used when the scales are calculated from the data.
		for (int i = 0; i < mdValuesY0.length; i++) {
			for (int j = 0; j < mdValuesY0[i].length; j++) {
				mdTmp[i][j] = mdValuesY0[i][j];
			}
		}

		// Any nonzero min, max or step selects the manual scale. Only all three at 0 derives the
		// scale from the data. Example: (0, 100, 0) is taken as a manual scale with step 0.
		if (mdMinValue != 0 | mdMaxValue != 0 | mdStepValue != 0) {
			mcChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
		} else {
			mcChartAxes.setScalesY0(mdTmp, false);
		}

		mcChartAxes.setY1Gap(mdY1Gap);
		if (mcAp3D != null) {
			mcChartAxes.set3DAxesProps(mcAp3D);
		}

		if (mbGrid) {
			mcChartAxes.setGrid(mbGridPattern);
		}
		mcChartAxes.generateAxes(null, paaOut);
		// mcAp3D has been created just above, so the back region of the 3D axes is what the plot
		// uses.
		if (mcAp3D == null) {
			mdRegion = mcChartAxes.getRegion();
		} else {
			mdRegion = mcChartAxes.getBackRegion();
		}

		// The scale is read back from the axes because it may differ from what was requested. The
		// zero line in generateGraph uses these values.
		mcY0Scales = mcChartAxes.getScalesY0();

		mdMaxScaleY0 = mcY0Scales.iMaxScale;

		mdMinScaleY0 = mcY0Scales.iMinScale;

		mdStepY0 = mcY0Scales.iStep;

		Scales scaleObjTmp = new Scales(mdValuesY0, false);

		double modStaticMaxScale = scaleObjTmp.iMaxScale;
		double modStaticMinScale = scaleObjTmp.iMinScale;
		double modStaticStep = scaleObjTmp.iStep;

		// From here on the region is the plot area that generateGraph draws into.
		mdStartX = mdRegion[0];

		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];

		mdEndY = mdRegion[3];

		// Rectangle for the Plot Background
		paaOut.println("<rect style=\" fill:" + msPlotBackgroundColor
				+ ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\""
				+ mdStartX + "\" y=\"" + mdStartY + "\" width=\""
				+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
				+ "\" />");

		// Plot background image, drawn over another background rectangle.
		if (msPlotBackgroundImage != null) {

			paaOut.println("<rect style=\"fill:" + msPlotBackgroundColor
					+ ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\""
					+ mdStartX + "\" y=\"" + mdStartY + "\" width=\""
					+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
					+ "\" />");

			WCBException e = ImageUtil.drawImage(mdRegion,
					msPlotBackgroundImage, aaInfo, paaOut);
			// A failed image draw is returned rather than thrown by ImageUtil. It is rethrown here
			// to stop generation.
			if (e != null) {
				throw e;
			}
		}

		// The grid is drawn after the plot background and the optional image, so it appears on top
		// of them.
		if (mbGrid) {
			mcChartAxes.generateGrid("" + msGridColor + "", mdGridOpacity,
					paaOut, mbGridPattern);
		}

	}

	// This method is used to generate the Chart.
	private void generateGraph(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {

		// The path buffers are sized from the series count and the first series' length. validate
		// guarantees that every series has that length.
		String oMarkPath[] = new String[mdValuesY0.length];
		String oWallPath[] = new String[mdValuesY0.length];
		String loYMarkPath[][] = new String[mdValuesY0.length][mdValuesY0[0].length];

		double iYFactor = 0;

		// Getting the Darker Shade Colors for the Wall.

		mdDarkColors = new String[msColors.length];
		GetColor elanColor = new GetColor();
		// The darker shades are used for the "AC" wall groups, one per entry of msColors.
		mdDarkColors = elanColor.getDarkerColor(msColors);

		// Generating Graph Starts Here
		mdXPos = mcChartAxes.getXLabelPositions();
		// One row per series and one pixel coordinate per X label, computed from the scale that
		// generateAxes last set on mcChartAxes.
		mdYPos = mcChartAxes.getY0Positions(mdValuesY0);

		// Area chart when AxisOrientation = 0.
		if (miAxisOrientation == 0) {

			double doZeroLine = 0;

			// The area of every series is closed down to this baseline, so negative values are
			// filled up to it instead of down to the axis.
			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				// Maps value 0 onto the Y pixel range, with the larger values at the top. Example:
				// start Y 40, end Y 290, scale -50 to 150 gives a fraction of 50 / 200 = 0.25, so
				// the zero line is 290 - 250 * 0.25 = 227.5. When the scale does not contain 0,
				// the baseline is clamped to the top or bottom edge.
				doZeroLine = mdEndY
						- ((mdEndY - mdStartY) * ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0)));

			} else if (mdMinScaleY0 < 0) {
				// This will be at the top
				doZeroLine = mdStartY;
			} else {
				// This will be at the Bottom
				doZeroLine = mdEndY;
			}

			// Series are emitted in array order, so a later series is painted over an earlier one
			// where they overlap.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				// A drill-down component reused at several positions is referred to by its first
				// index, so all those series open the same "DrillDown" element.
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							// The opening anchor uses exactly the same test as the closing anchor
							// after the series group. Both must change together or the markup is
							// left unbalanced.
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							// The hover handler points at the first index holding the same child
							// object, because generateChildComponents emits a repeated child only
							// once.
							int iActualIndex = getActualIndex(q);
							// When children stay visible, only a mouseover handler is attached.
							// Otherwise a mouseout handler hides the child again when the pointer
							// leaves the series.
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				// The "Graph"+q group id is the target of the legend script calls popUp,
				// popUp_Above and changeOpacityOfChildren. It must stay in step with the ids built
				// in generateLegends.
				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q + "\" "
						+ gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + mdGraphOpacity1
								+ ";\" d=\"M " + mdStartX + " " + doZeroLine
								+ " L " + mdEndX + " " + doZeroLine + " L "
								+ (mdEndX - mcAp3D.iXdiff) + " "
								+ (doZeroLine + mcAp3D.iYdiff) + " L "
								+ (mdStartX - mcAp3D.iXdiff) + " "
								+ (doZeroLine + mcAp3D.iYdiff) + " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdXPos[0] + " " + mdYPos[q][0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdXPos[0] - mcAp3D.iXdiff)
						+ " " + (mdYPos[q][0] + mcAp3D.iYdiff);

				// Walks each segment from point d to point d+1. It uses the first series' length
				// for all series, which holds because validate requires every series to have the
				// X-array length.
				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdXPos[d] + " "
							+ mdYPos[q][d] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff) + " L "
							+ (mdXPos[d] - mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d] + mcAp3D.iYdiff) + " z\"/>";

					paaOut.println("<g style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + mdEndX + " " + doZeroLine
						+ " L " + mdStartX + " " + doZeroLine + " L "
						+ (mdStartX - mcAp3D.iXdiff) + " "
						+ (doZeroLine + mcAp3D.iYdiff) + " L "
						+ (mdXPos[0] - mcAp3D.iXdiff) + " "
						+ (mdYPos[q][0] + mcAp3D.iYdiff) + " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				// The front face "AB"+q: the data line, then down to the baseline and back along
				// the depth offset to the first point, closed with z.
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdXPos[mdYPos[q].length - 1] + " "
						+ mdYPos[q][mdYPos[q].length - 1] + " L " + mdEndX
						+ " " + doZeroLine + " L " + (mdEndX - mcAp3D.iXdiff)
						+ " " + (doZeroLine + mcAp3D.iYdiff) + " L"
						+ (mdXPos[mdYPos[q].length - 1] - mcAp3D.iXdiff) + " "
						+ (mdYPos[q][mdYPos[q].length - 1] + mcAp3D.iYdiff)
						+ " z\"/>";

				paaOut.println("<g style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (mdEndX - mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " L "
						+ (mdStartX - mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " L " + (mdXPos[0] - mcAp3D.iXdiff) + " "
						+ (mdYPos[q][0] + mcAp3D.iYdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ mdDarkColors[q] + ";stroke-width:0.0;\">");
				// The darker shade group "AC"+q is the element whose opacity the legend mouseover
				// and mouseout change.
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 1.
		if (miAxisOrientation == 1) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				doZeroLine = mdEndY
						- ((mdEndY - mdStartY) * ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0)));

			} else if (mdMinScaleY0 < 0) {
				// This will be at the Top
				doZeroLine = mdStartY;
			} else {
				// This will be at the Bottom
				doZeroLine = mdEndY;
			}

			// Orientation 1 draws the depth to the right (+iXdiff) and down (+iYdiff), the mirror
			// image of orientation 0, which goes to the left.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q + "\" "
						+ gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + mdGraphOpacity1
								+ ";\" d=\"M " + mdStartX + " " + doZeroLine
								+ " L " + mdEndX + " " + doZeroLine + " L "
								+ (mdEndX + mcAp3D.iXdiff) + " "
								+ (doZeroLine + mcAp3D.iYdiff) + " L "
								+ (mdStartX + mcAp3D.iXdiff) + " "
								+ (doZeroLine + mcAp3D.iYdiff) + " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdXPos[0] + " " + mdYPos[q][0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdXPos[0] + mcAp3D.iXdiff)
						+ " " + (mdYPos[q][0] + mcAp3D.iYdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdXPos[d] + " "
							+ mdYPos[q][d] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff) + " L "
							+ (mdXPos[d] + mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d] + mcAp3D.iYdiff) + " z\"/>";

					paaOut.println("<g style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + mdStartX + " " + doZeroLine
						+ " L " + mdEndX + " " + doZeroLine + " L "
						+ (mdEndX + mcAp3D.iXdiff) + " "
						+ (doZeroLine + mcAp3D.iYdiff) + " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + mdDarkColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdXPos[mdYPos[q].length - 1] + " "
						+ mdYPos[q][mdYPos[q].length - 1] + " L " + mdStartX
						+ " " + doZeroLine + " L " + (mdStartX + mcAp3D.iXdiff)
						+ " " + (doZeroLine + mcAp3D.iYdiff) + " L"
						+ (mdXPos[mdYPos[q].length - 1] + mcAp3D.iXdiff) + " "
						+ (mdYPos[q][mdYPos[q].length - 1] + mcAp3D.iYdiff)
						+ " z\"/>";

				paaOut.println("<g style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (mdStartX + mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " L "
						+ (mdEndX + mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine + mcAp3D.iYdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ mdDarkColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 2.
		if (miAxisOrientation == 2) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				// In this orientation the value axis runs downward, so the offset is added to the
				// start. Example: start Y 40, end Y 290, scale -50 to 150 gives 40 + 250 * 0.25 =
				// 102.5.
				doZeroLine = mdStartY
						+ ((mdEndY - mdStartY) * ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0)));
			} else if (mdMinScaleY0 < 0) {
				// This will be at the Bottom
				doZeroLine = mdEndY;
			} else {
				// This will be at the Top
				doZeroLine = mdStartY;
			}

			// Orientation 2 draws the depth to the left and upward (-iYdiff), matching the
			// downward value axis.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q + "\" "
						+ gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + "1.0"
								+ ";\" d=\"M " + mdStartX + " " + doZeroLine
								+ " L " + mdEndX + " " + doZeroLine + " L "
								+ (mdEndX - mcAp3D.iXdiff) + " "
								+ (doZeroLine - mcAp3D.iYdiff) + " L "
								+ (mdStartX - mcAp3D.iXdiff) + " "
								+ (doZeroLine - mcAp3D.iYdiff) + " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdXPos[0] + " " + mdYPos[q][0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdXPos[0] - mcAp3D.iXdiff)
						+ " " + (mdYPos[q][0] - mcAp3D.iYdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdXPos[d] + " "
							+ mdYPos[q][d] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff) + " L "
							+ (mdXPos[d] - mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d] - mcAp3D.iYdiff) + " z\"/>";

					paaOut.println("<g id=\"" + msSVGSeed + "p" + q + d
							+ "\" style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + mdEndX + " " + doZeroLine
						+ " L " + mdStartX + " " + doZeroLine
						+ " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdXPos[mdYPos[q].length - 1] + " "
						+ mdYPos[q][mdYPos[q].length - 1] + " L " + mdEndX
						+ " " + doZeroLine + " L " + (mdEndX - mcAp3D.iXdiff)
						+ " " + (doZeroLine - mcAp3D.iYdiff) + " L"
						+ (mdXPos[mdYPos[q].length - 1] - mcAp3D.iXdiff) + " "
						+ (mdYPos[q][mdYPos[q].length - 1] - mcAp3D.iYdiff)
						+ " z\"/>";

				paaOut.println("<g id=\"" + msSVGSeed + "p" + q
						+ mdYPos[q].length + "\" style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (mdEndX - mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " L "
						+ (mdStartX - mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ "red" + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 3.
		if (miAxisOrientation == 3) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				doZeroLine = mdStartY
						+ ((mdEndY - mdStartY) * ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0)));
			} else if (mdMinScaleY0 < 0) {
				// This will be at the Bottom
				doZeroLine = mdEndY;
			} else {
				// This will be at the Top
				doZeroLine = mdStartY;
			}

			// Orientation 3 draws the depth to the right and upward.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q + "\"  "
						+ gDrillDown + " " + gChildComponents + " >");

				// Wall in Background
				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + "1.0"
								+ ";\" d=\"M " + mdStartX + " " + doZeroLine
								+ " L " + mdEndX + " " + doZeroLine + " L "
								+ (mdEndX + mcAp3D.iXdiff) + " "
								+ (doZeroLine - mcAp3D.iYdiff) + " L "
								+ (mdStartX + mcAp3D.iXdiff) + " "
								+ (doZeroLine - mcAp3D.iYdiff) + " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdXPos[0] + " " + mdYPos[q][0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdXPos[0] + mcAp3D.iXdiff)
						+ " " + (mdYPos[q][0] - mcAp3D.iYdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdXPos[d] + " "
							+ mdYPos[q][d] + " L " + mdXPos[d + 1] + " "
							+ mdYPos[q][d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff) + " L "
							+ (mdXPos[d] + mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d] - mcAp3D.iYdiff) + " z\"/>";

					paaOut.println("<g id=\"" + msSVGSeed + "p" + q + d
							+ "\" style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff) + " "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + mdStartX + " " + doZeroLine
						+ " L " + mdEndX + " " + doZeroLine
						+ " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdXPos[mdYPos[q].length - 1] + " "
						+ mdYPos[q][mdYPos[q].length - 1] + " L " + mdStartX
						+ " " + doZeroLine + " L " + (mdStartX + mcAp3D.iXdiff)
						+ " " + (doZeroLine - mcAp3D.iYdiff) + " L"
						+ (mdXPos[mdYPos[q].length - 1] + mcAp3D.iXdiff) + " "
						+ (mdYPos[q][mdYPos[q].length - 1] - mcAp3D.iYdiff)
						+ " z\"/>";

				paaOut.println("<g id=\"" + msSVGSeed + "p" + q
						+ mdYPos[q].length + "\" style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (mdStartX + mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " L "
						+ (mdEndX + mcAp3D.iXdiff)
						+ " "
						+ (doZeroLine - mcAp3D.iYdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ "red" + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 4.
		if (miAxisOrientation == 4) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				// Orientations 4 to 7 lay the values out horizontally, so the baseline is an X
				// coordinate. Example: start X 60, end X 460, scale -100 to 100 gives 60 + 400 *
				// 0.5 = 260.
				doZeroLine = mdStartX + (mdEndX - mdStartX)
						* ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
			} else if (mdMinScaleY0 < 0) {
				// This will be at the Right
				doZeroLine = mdEndX;
			} else {
				doZeroLine = mdStartX;
			}

			// Orientation 4 draws the depth to the left along X by iYdiff and down along Y by
			// iXdiff.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q
						+ "\"  " + gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + "1.0" + ";\" d=\"M "
								+ doZeroLine + " " + mdEndY + " L " + doZeroLine
								+ " " + mdStartY + " L " + (doZeroLine - mcAp3D.iYdiff) + " "
								+ (mdStartY + mcAp3D.iXdiff) + " L " + (doZeroLine - mcAp3D.iYdiff)
								+ " " + (mdEndY + mcAp3D.iXdiff)
								+ " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdYPos[q][0] + " " + mdXPos[0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdYPos[q][0] - mcAp3D.iYdiff)
						+ " " + (mdXPos[0] + mcAp3D.iXdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdYPos[q][d] + " "
							+ mdXPos[d] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff) + " L "
							+ (mdYPos[q][d] - mcAp3D.iYdiff) + " "
							+ (mdXPos[d] + mcAp3D.iXdiff) + " z\"/>";

					paaOut.println("<g id=\"" + msSVGSeed + "p" + q + d
							+ "\" style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + doZeroLine + " "
						+ mdStartY + " L " + doZeroLine + " " + mdEndY + " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdYPos[q][mdYPos[q].length - 1] + " "
						+ mdXPos[mdYPos[q].length - 1] + " L " + doZeroLine
						+ " " + mdStartY + " L "
						+ (doZeroLine - mcAp3D.iYdiff) + " "
						+ (mdStartY + mcAp3D.iXdiff) + " L"
						+ (mdYPos[q][mdYPos[q].length - 1] - mcAp3D.iYdiff) + " "
						+ (mdXPos[mdYPos[q].length - 1] + mcAp3D.iXdiff)
						+ " z\"/>";

				paaOut.println("<g id=\"" + msSVGSeed + "p" + q
						+ mdYPos[q].length + "\" style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " "
						+ (mdStartY + mcAp3D.iXdiff)
						+ " L "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " "
						+ (mdEndY + mcAp3D.iXdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ "red" + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 5.
		if (miAxisOrientation == 5) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				// The value axis grows toward the left here, so the offset is taken from the end
				// X. Example: end X 460, start X 60, scale 0 to 200 gives a fraction of 0, so the
				// zero line is 460.
				doZeroLine = mdEndX
						- ((mdEndX - mdStartX) * ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0)));
			} else if (mdMinScaleY0 < 0) {
				// This will be at the Left
				doZeroLine = mdStartX;
			} else {
				doZeroLine = mdEndX;
			}

			// Orientation 5 draws the depth to the right along X by iYdiff and down along Y by
			// iXdiff.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q
						+ "\"  " + gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + "1.0" + ";\" d=\"M "
								+ doZeroLine + " " + mdEndY + " L " + doZeroLine
								+ " " + mdStartY + " L " + (doZeroLine + mcAp3D.iYdiff) + " "
								+ (mdStartY + mcAp3D.iXdiff) + " L " + (doZeroLine + mcAp3D.iYdiff)
								+ " " + (mdEndY + mcAp3D.iXdiff)
								+ " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdYPos[q][0] + " " + mdXPos[0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdYPos[q][0] + mcAp3D.iYdiff)
						+ " " + (mdXPos[0] + mcAp3D.iXdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdYPos[q][d] + " "
							+ mdXPos[d] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff) + " L "
							+ (mdYPos[q][d] + mcAp3D.iYdiff) + " "
							+ (mdXPos[d] + mcAp3D.iXdiff) + " z\"/>";

					paaOut.println("<g id=\"" + msSVGSeed + "p" + q + d
							+ "\" style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] + mcAp3D.iXdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + doZeroLine + " "
						+ mdStartY + " L " + doZeroLine + " " + mdEndY + " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdYPos[q][mdYPos[q].length - 1] + " "
						+ mdXPos[mdYPos[q].length - 1] + " L " + doZeroLine
						+ " " + mdStartY + " L "
						+ (doZeroLine + mcAp3D.iYdiff) + " "
						+ (mdStartY + mcAp3D.iXdiff) + " L"
						+ (mdYPos[q][mdYPos[q].length - 1] + mcAp3D.iYdiff) + " "
						+ (mdXPos[mdYPos[q].length - 1] + mcAp3D.iXdiff)
						+ " z\"/>";

				paaOut.println("<g id=\"" + msSVGSeed + "p" + q
						+ mdYPos[q].length + "\" style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " "
						+ (mdStartY + mcAp3D.iXdiff)
						+ " L "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " "
						+ (mdEndY + mcAp3D.iXdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ "red" + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 6.
		if (miAxisOrientation == 6) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				// Same mapping as orientation 4, with 0 at the start X plus the scaled offset.
				// When the scale lies fully below 0 the baseline is the right edge, and when fully
				// above 0 it is the left edge.
				doZeroLine = mdStartX + (mdEndX - mdStartX)
						* ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
			} else if (mdMinScaleY0 < 0) {
				// This will be at the Right
				doZeroLine = mdEndX;
			} else {
				// This will be at the Left
				doZeroLine = mdStartX;
			}

			// Orientation 6 draws the depth to the left along X and up along Y.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q
						+ "\"  " + gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + "1.0" + ";\" d=\"M "
								+ doZeroLine + " " + mdStartY + " L " + doZeroLine
								+ " " + mdEndY + " L " + (doZeroLine - mcAp3D.iYdiff) + " "
								+ (mdEndY - mcAp3D.iXdiff) + " L " + (doZeroLine - mcAp3D.iYdiff)
								+ " "
								+ (mdStartY - mcAp3D.iXdiff)
								+ " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdYPos[q][0] + " " + mdXPos[0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdYPos[q][0] - mcAp3D.iYdiff)
						+ " " + (mdXPos[0] - mcAp3D.iXdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdYPos[q][d] + " "
							+ mdXPos[d] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff) + " L "
							+ (mdYPos[q][d] - mcAp3D.iYdiff) + " "
							+ (mdXPos[d] - mcAp3D.iXdiff) + " z\"/>";

					paaOut.println("<g id=\"" + msSVGSeed + "p" + q + d
							+ "\" style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdYPos[q][d + 1] - mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + doZeroLine + " "
						+ mdEndY + " L " + doZeroLine + " " + mdStartY + " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdYPos[q][mdYPos[q].length - 1] + " "
						+ mdXPos[mdYPos[q].length - 1] + " L " + doZeroLine
						+ " " + mdEndY + " L "
						+ (doZeroLine - mcAp3D.iYdiff) + " "
						+ (mdEndY - mcAp3D.iXdiff) + " L"
						+ (mdYPos[q][mdYPos[q].length - 1] - mcAp3D.iYdiff) + " "
						+ (mdXPos[mdYPos[q].length - 1] - mcAp3D.iXdiff)
						+ " z\"/>";

				paaOut.println("<g id=\"" + msSVGSeed + "p" + q
						+ mdYPos[q].length + "\" style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " "
						+ (mdEndY - mcAp3D.iXdiff)
						+ " L "
						+ (doZeroLine - mcAp3D.iYdiff)
						+ " "
						+ (mdStartY - mcAp3D.iXdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ "red" + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Area chart when AxisOrientation = 7.
		if (miAxisOrientation == 7) {

			double doZeroLine = 0;

			if (mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0) {
				// Same mapping as orientation 5, measured back from the end X.
				doZeroLine = mdEndX
						- ((mdEndX - mdStartX) * ((0.0 - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0)));
			} else if (mdMinScaleY0 < 0) {
				// This will be at the Left
				doZeroLine = mdStartX;
			} else {
				// This will be at the Right
				doZeroLine = mdEndX;
			}

			// Orientation 7 draws the depth to the right along X and up along Y.
			for (int q = 0; q < mdYPos.length; q++) {

				String gDrillDown = "";
				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							gDrillDown = "onclick=\"" + msSVGSeed
									+ "displayDDComponent('" + msSVGSeed
									+ "DrillDown"
									+ getActualIndex(moDDChildComponents, q)
									+ "', evt);\"";
						}
					}

				}

				String gChildComponents = "";

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("<a>");
						}
					}
				}

				if (isChild == true) {
					if (q < mcChildComponents.length) {
						if (mcChildComponents[q] != null) {

							int iActualIndex = getActualIndex(q);
							if (isComponentStay == true) {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\"";
							} else {
								gChildComponents = "onmouseover=\""
										+ msSVGSeed + "showChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" onmouseout=\""
										+ msSVGSeed + "hideChildComponent('"
										+ msSVGSeed + "Child" + iActualIndex
										+ "', evt)\" ";
							}
						}
					}
				}

				paaOut.println("<g id=\"" + msSVGSeed + "Graph" + q
						+ "\" " + gDrillDown + " " + gChildComponents + " >");

				// Wall in Background

				paaOut
						.println("<path style=\"fill:" + msColors[q]
								+ ";opacity:" + mdGraphOpacity1 + ";\" d=\"M "
								+ doZeroLine + " " + mdStartY + " L " + doZeroLine
								+ " " + mdEndY + " L " + (doZeroLine + mcAp3D.iYdiff) + " "
								+ (mdEndY - mcAp3D.iXdiff) + " L " + (doZeroLine + mcAp3D.iYdiff)
								+ " "
								+ (mdStartY - mcAp3D.iXdiff)
								+ " z\" />");

				// Starting the Plots.
				oMarkPath[q] = "<path d=\"M " + mdYPos[q][0] + " " + mdXPos[0];

				// Margin for Shade.
				oWallPath[q] = "<path d=\"M " + (mdYPos[q][0] + mcAp3D.iYdiff)
						+ " " + (mdXPos[0] - mcAp3D.iXdiff);

				for (int d = 0; d < mdYPos[0].length - 1; d++) {
					oMarkPath[q] = oMarkPath[q] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];

					// Drawing the Side Wall
					loYMarkPath[q][d] = "<path d=\"M "
							+ mdYPos[q][d] + " "
							+ mdXPos[d] + " L " + mdYPos[q][d + 1] + " "
							+ mdXPos[d + 1];
					loYMarkPath[q][d] = loYMarkPath[q][d] + " L "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff) + " L "
							+ (mdYPos[q][d] + mcAp3D.iYdiff) + " "
							+ (mdXPos[d] - mcAp3D.iXdiff) + " z\"/>";

					paaOut.println("<g id=\"" + msSVGSeed + "p" + q + d
							+ "\" style=\"fill:" + msColors[q]
							+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
							+ msColors[q] + ";stroke-width:0.0;\">");
					paaOut.println(loYMarkPath[q][d]);
					paaOut.println("</g>");

					// Margin for Shade.
					oWallPath[q] = oWallPath[q] + " L "
							+ (mdYPos[q][d + 1] + mcAp3D.iYdiff) + " "
							+ (mdXPos[d + 1] - mcAp3D.iXdiff);

				}

				// Ending the Wall

				oMarkPath[q] = oMarkPath[q] + " L " + doZeroLine + " "
						+ mdEndY + " L " + doZeroLine + " " + mdStartY + " L "
						+ (doZeroLine + mcAp3D.iYdiff) + " "
						+ (mdStartY - mcAp3D.iXdiff) + " z\"/>";

				// Closing the Path

				paaOut.println("<g id=\"" + msSVGSeed + "AB" + q
						+ "\" style=\"fill:" + msColors[q] + ";fill-opacity:"
						+ mdGraphOpacity1 + ";stroke:" + msColors[q]
						+ ";stroke-width:0.0;\">");
				paaOut.println(oMarkPath[q]);
				paaOut.println("</g>");

				// Closing the Wall

				loYMarkPath[q][mdYPos[q].length - 1] = "<path d=\"M "
						+ mdYPos[q][mdYPos[q].length - 1] + " "
						+ mdXPos[mdYPos[q].length - 1] + " L " + doZeroLine
						+ " " + mdEndY + " L "
						+ (doZeroLine + mcAp3D.iYdiff) + " "
						+ (mdEndY - mcAp3D.iXdiff) + " L"
						+ (mdYPos[q][mdYPos[q].length - 1] + mcAp3D.iYdiff) + " "
						+ (mdXPos[mdYPos[q].length - 1] - mcAp3D.iXdiff)
						+ " z\"/>";

				paaOut.println("<g id=\"" + msSVGSeed + "p" + q
						+ mdYPos[q].length + "\" style=\"fill:" + msColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ msColors[q] + ";stroke-width:0.0;\">");
				paaOut.println(loYMarkPath[q][mdYPos[q].length - 1]);
				paaOut.println("</g>");

				// Margin for Shade.
				oWallPath[q] = oWallPath[q]
						+ " L "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " "
						+ (mdEndY - mcAp3D.iXdiff)
						+ " L "
						+ (doZeroLine + mcAp3D.iYdiff)
						+ " "
						+ (mdStartY - mcAp3D.iXdiff) + " z\"/>";

				// Closing the Wall

				paaOut.println("<g id=\"" + msSVGSeed + "AC" + q
						+ "\" style=\"fill:" + mdDarkColors[q]
						+ ";fill-opacity:" + mdGraphOpacity1 + ";stroke:"
						+ "red" + ";stroke-width:0.0;\">");
				paaOut.println(oWallPath[q]);
				paaOut.println("</g>");

				paaOut.println("</g>");

				if (mbDisplayAnchor) {
					if (q < moDDChildComponents.length) {
						if (moDDChildComponents[q] != null) {
							paaOut.println("</a>");
						}
					}
				}

			}

		}

		// Generating Graph Ends Here

	}

	/**
	 * Runs the layout in a fixed order. Each step draws into the rectangle mdStartX..mdEndX by
	 * mdStartY..mdEndY and then shrinks it for the next step: child strip, header/footer, legends,
	 * axis headers, axes, and finally the plot itself. Reordering these calls changes which
	 * element gets the space. These fields are narrowed in place, so a second buildWC on the same
	 * instance starts from the already shrunk rectangle unless setChartWidth and setChartHeight
	 * reset it first.
	 */
	private void generateAll(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {
		// Uses the region current at the start of generateAll, which is the full chart when the
		// chart size was set for this build.
		if (msChartBackgroundImage != null) {
			ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY,
					msChartBackgroundImage, aaInfo, paaOut);
		}
		// The child strip is reserved first, while mdEndY is still the full chart bottom, so the
		// children sit below the footer. Example: chart height 330 and child height 50 put the
		// children at y = 280, and every later step works above 280.
		if (isChild == true) {
			generateChildComponents(aaInfo, paaOut);
		}
		generateHeaderFooter(aaInfo, paaOut);
		if (msLegendNames != null) {
			generateLegends(aaInfo, paaOut);
		}
		generateAxisHeaders(aaInfo, paaOut);
		generateAxes(aaInfo, paaOut);
		// The script is written after generateAxes because the crossbar script takes
		// mdStartX..mdEndY, which hold the final plot rectangle only at this point.
		javaScript(aaInfo, paaOut);
		// The graph is drawn last, into whatever rectangle the axes left behind.
		generateGraph(aaInfo, paaOut);
	}

	/**
	 * Validation runs before the svg element is opened, so invalid settings fail before any SVG is
	 * written.
	 */
	private void generateSVG(ABInfo aaInfo, PrintWriter paaOut)
			throws Exception {
		// Validating the data and exceptions.

		validate(paaOut);

		String onClick = "";
		if (isCrossBars) {
			onClick = "onclick=\"" + msSVGSeed
					+ "CrossBarsOBJ.CrossBarsClick(evt);\" " + "onmouseover=\""
					+ msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\" "
					+ "onmousemove=\"" + msSVGSeed
					+ "CrossBarsOBJ.CrossBarsMove(evt);\"";

		}

		// The root element carries the seed as its id and the crossbar handlers, so crossbars
		// react anywhere in the chart.
		paaOut.println("<svg id=\"" + msSVGSeed + "\" width=\""
				+ getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" "
				+ onClick + " >");

		// Just putting stroke for the default Background.
		paaOut.println("<rect style=\"fill:" + msChartBackgroundColor
				+ ";fill-opacity:" + mdChartBackgroundOpacity + ";stroke:"
				+ msChartBorderColor + ";stroke-width:" + mdChartBorderWidth
				+ ";stroke-opacity:" + mdChartBorderOpacity + "\" " + "x=\""
				+ 0 + "\" " + "y=\"" + 0 + "\" " + "width=\"" + getSVGWidth()
				+ "\" " + "height=\"" + getSVGHeight() + "\" />");

		paaOut.println(" ");
		generateAll(aaInfo, paaOut);
		paaOut.println("</svg>");

	}

	/**
	 * This is the interpreter for the WC building. The AreaChart's width,
	 * height, legends, axis properties, Graph properties such as colors are
	 * generated here in SVG form.
	 */
	public void buildWC(ABInfo aaInfo, PrintWriter paaOut) throws Exception {
		// mbDrillDown and mbDDReplaceParent are both set only by setDrillDown, so the wrapper
		// exists whenever its header and footer tags are written.
		DrillDownWrapper ddWrapper = null;
		if (mbDrillDown) {
			// Crossbars are turned off for drill-down charts, so the root element gets no crossbar
			// handlers.
			isCrossBars = false;
			if (mbDDReplaceParent) {
				ddWrapper = new DrillDownWrapper(this, moDDChildComponents);
			}
			ddWrapper.generateCanvasHeaderTag(aaInfo, paaOut);
		}
		// Every build starts from the whole chart; the generate steps narrow this region.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		generateSVG(aaInfo, paaOut);
		// The footer tag closes the wrapper opened before generateSVG, so the chart ends up inside
		// it.
		if (mbDrillDown) {
			ddWrapper.generateCanvasFooterTag(aaInfo, paaOut);
		}
	}

	// //////////////To Set Header and its Properties////////////////////////

	/**
	 * Method to set the Header name for the chart.
	 * 
	 * @param msTitle
	 *            String which is displayed as Header for the chart.
	 */
	public void setHeader(String msTitle) {
		// A null title together with a null footer skips the header/footer step and keeps its
		// space for the plot.
		this.msTitle = msTitle;
	}

	/**
	 * Method to set the Footer name for the chart.
	 * 
	 * @param msFooter
	 *            String which is displayed as Footer for the chart.
	 */
	public void setFooter(String msFooter) {
		this.msFooter = msFooter;
	}

	/**
	 * To set the Grid on the chart with the given pattern.
	 * 
	 * @param mdGridPattern
	 *            String which represents the style of the grid that is,
	 *            BOTH,X,Y etc.
	 */
	public void setGrid(String mdGridPattern) {
		// Turns the grid on with the given pattern. setGrid() without an argument keeps the
		// current pattern, which is "BOTH" by default.
		mbGrid = true;
		this.mbGridPattern = mdGridPattern;
	}

	/**
	 * To set the Grid on the chart.
	 */
	public void setGrid() {
		mbGrid = true;
	}

	/**
	 * To set the Grid-color to the grids on the chart. By default they are
	 * black.
	 * 
	 * @param msGridColor
	 *            Color used for plotting the grid-lines. The color can be
	 *            either named color like "Black" or color values like "#CCC"
	 *            etc.
	 */
	public void setGridColor(String msGridColor) {
		this.msGridColor = msGridColor;
	}

	/**
	 * To set the Opacity for the grids on the graph
	 * 
	 * @param mdGridOpacity
	 *            Opacity for the grid.
	 */
	public void setGridOpacity(double mdGridOpacity) {
		this.mdGridOpacity = mdGridOpacity;
	}

	/**
	 * To set the distance between a particular set of elements in the X -axis
	 * and Y -axis.
	 * 
	 * @param mdX0LabelWidth
	 *            Distance between the X axis data labels
	 * @param mdY0LabelWidth
	 *            Distance between the Y axis data labels
	 */
	public void setAxisLabelsDistance(double mdX0LabelWidth, double mdY0LabelWidth) {
		// The label widths are handed to the axes before the scales, so they affect the label
		// positions along both axes.
		this.mdX0LabelWidth = mdX0LabelWidth;
		this.mdY0LabelWidth = mdY0LabelWidth;
	}

	/**
	 * To set the distance between a particular set of elements in the X -axis.
	 * 
	 * @param mdX0LabelWidth
	 *            Distance between the X axis data labels
	 */
	public void setXAxisLabelDistance(double mdX0LabelWidth) {
		this.mdX0LabelWidth = mdX0LabelWidth;
	}

	/**
	 * To set the distance between a particular set of elements in the Y -axis.
	 * 
	 * @param mdY0LabelWidth
	 *            Distance between the Y axis data labels
	 */
	public void setY0AxisLabelDistance(double mdY0LabelWidth) {
		this.mdY0LabelWidth = mdY0LabelWidth;
	}

	/**
	 * To set the scale values along the Y -axis. If all of them are zero, the
	 * scale is calculated from the data.
	 * 
	 * @param mdMinValue
	 *            Minimum value for the entire Chart
	 * @param mdMaxValue
	 *            Maximum value for the entire Chart
	 * @param mdStepValue
	 *            Steps in which the values increment with each scale
	 */
	public void setY0ScaleValues(double mdMinValue, double mdMaxValue,
			double mdStepValue) {
		// Passing all zeros returns to a scale computed from the data, because generateAxes treats
		// three zeros as "not set".
		this.mdMinValue = mdMinValue;
		this.mdMaxValue = mdMaxValue;
		this.mdStepValue = mdStepValue;
	}

	/**
	 * To display cross bars at the area of the graph.
	 */
	public void setCrossBars() {
		// Has no effect on drill-down charts, because buildWC turns crossbars off there.
		this.isCrossBars = true;
	}

	/**
	 * To set the cross bars color upon the chart. The crossbars are black by
	 * default.
	 * 
	 * @param msCrossBarsColor
	 *            Color used for plotting the CrossBars. The color can be either
	 *            named color like "Black" or color values like "#CCC" etc.
	 */
	public void setCrossBarsColor(String msCrossBarsColor) {
		this.msCrossBarsColor = msCrossBarsColor;
	}

	/**
	 * To set the width of the chart or the graph. By default, the width of the
	 * chart will be set to 530 pixels
	 * 
	 * @param mdEndX
	 *            Final X coordinate Position of the chart.
	 */
	public void setChartWidth(double mdEndX) {
		// Also resets the start X to 0, restoring the full width that an earlier build may have
		// narrowed.
		setSVGWidth(mdEndX);
		this.mdStartX = 0;
		this.mdEndX = mdEndX;
	}

	/**
	 * To set the height of the chart or the graph. By default, the height of
	 * the chart will be set to 330 pixels
	 * 
	 * @param mdEndY
	 *            Final Y coordinate Position of the chart.
	 */
	public void setChartHeight(double mdEndY) {
		// Also resets the start Y to 0 for the same reason.
		setSVGHeight(mdEndY);
		this.mdStartY = 0;
		this.mdEndY = mdEndY;
	}

	/**
	 * To set the legends for the chart.
	 * 
	 * @param msLegendNames
	 *            Array of Strings representing names of Legends in the chart.
	 */
	public void setLegends(String[] msLegendNames) {
		this.msLegendNames = msLegendNames;
	}

	/**
	 * To set different colors to the plots according to the number of plots.
	 * 
	 * @param msColors
	 *            Array of colors, one per plot.
	 */
	public void setColors(String[] msColors) {
		// The color count must equal the series count, and the legend count when legends are set,
		// or validate throws.
		this.msColors = msColors;
	}

	/**
	 * To set different Axis orientations for the chart (0-7).
	 * 
	 * @param miAxisOrientation
	 *            Axis Orientation.
	 */
	public void setAxisOrientation(int miAxisOrientation) {
		// Values outside 0..7 are accepted here and reset to 0 by validate.
		this.miAxisOrientation = miAxisOrientation;
	}

	/**
	 * To set the x and y values for plotting by {@link AreaChart3D}.
	 * 
	 * @param msValuesX0
	 *            Array of x Strings to be plotted along x-axis
	 * @param mdValuesY0
	 *            2-D matrix of double values. A matrix of 2-D is set in order
	 *            for multiple plots to be done.
	 */
	public void setValues(String[] msValuesX0, double mdValuesY0[][]) {
		this.msValuesX0 = msValuesX0;
		this.mdValuesY0 = mdValuesY0;
	}

	/**
	 * To set the x and y values for plotting by {@link AreaChart3D}.
	 * 
	 * @param msValuesX0
	 *            Array of x Strings to be plotted along x-axis
	 * @param mdValuesY0
	 *            2-D matrix of long values. A matrix of 2-D is set in order
	 *            for multiple plots to be done.
	 */
	public void setValues(String[] msValuesX0, long mdValuesY0[][]) {
		// Converts element by element into a new array, and each row keeps its own length. A long
		// above 2^53 is rounded to the nearest double.
		double[][] tmp = new double[mdValuesY0.length][];
		for (int s = 0; s < tmp.length; s++) {
			tmp[s] = new double[mdValuesY0[s].length];
			for (int t = 0; t < tmp[s].length; t++) {
				tmp[s][t] = mdValuesY0[s][t];
			}
		}
		setValues(msValuesX0, tmp);
	}

	/**
	 * To set the x and y values for plotting by {@link AreaChart3D}.
	 * 
	 * @param msValuesX0
	 *            Array of x Strings to be plotted along x-axis
	 * @param mdValuesY0
	 *            2-D matrix of integer values. A matrix of 2-D is set in order
	 *            for multiple plots to be done.
	 */
	public void setValues(String[] msValuesX0, int mdValuesY0[][]) {
		// Int values convert to double exactly.
		double[][] tmp = new double[mdValuesY0.length][];
		for (int s = 0; s < tmp.length; s++) {
			tmp[s] = new double[mdValuesY0[s].length];
			for (int t = 0; t < tmp[s].length; t++) {
				tmp[s][t] = mdValuesY0[s][t];
			}
		}
		this.setValues(msValuesX0, tmp);
	}

	/**
	 * To set the x and y values for plotting by {@link AreaChart3D}.
	 * 
	 * @param msValuesX0
	 *            Array of x Strings to be plotted along x-axis
	 * @param mdValuesY0
	 *            one-dimensional array of double values for a single plot.
	 */
	public void setValues(String[] msValuesX0, double mdValuesY0[]) {
		// A one-dimensional array becomes a single series.
		this.setValues(msValuesX0, new double[][] { mdValuesY0 });
	}

	/**
	 * To set the x and y values for plotting by {@link AreaChart3D}.
	 * 
	 * @param msValuesX0
	 *            Array of x Strings to be plotted along x-axis
	 * @param mdValuesY0
	 *            one-dimensional array of long values for a single plot.
	 */
	public void setValues(String[] msValuesX0, long mdValuesY0[]) {
		this.setValues(msValuesX0, new long[][] { mdValuesY0 });
	}

	/**
	 * To set the x and y values for plotting by {@link AreaChart3D}.
	 * 
	 * @param msValuesX0
	 *            Array of x Strings to be plotted along x-axis
	 * @param mdValuesY0
	 *            one-dimensional array of integer values for a single plot.
	 */
	public void setValues(String[] msValuesX0, int mdValuesY0[]) {
		this.setValues(msValuesX0, new int[][] { mdValuesY0 });
	}

	/**
	 * To set the Header Font properties for the chart.
	 * 
	 * @param iFontType
	 *            Font Type.
	 * @param iFontStyle
	 *            Font Style, for eg. italic etc
	 * @param iFontWeight
	 *            weightage given to the Font, for eg. bold, bolder etc
	 * @param iFontSize
	 *            Size of the Font which is to be displayed as header.
	 * @param iFontColor
	 *            Font Color.
	 */
	public void setHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcHeaderProps.iFontType = iFontType;
		mcHeaderProps.iFontSize = iFontSize;
		mcHeaderProps.iFontColor = iFontColor;
		mcHeaderProps.iFontStyle = iFontStyle;
		mcHeaderProps.iFontWeight = iFontWeight;
	}

	/**
	 * To set the font type for the Header, for example a header can be
	 * displayed with " Verdana" fontType.
	 * 
	 * @param iFontType
	 *            Type Font for the header.
	 */
	public void setHeaderFontType(String iFontType) {
		mcHeaderProps.iFontType = iFontType;
	}

	/**
	 * To set the font size of the header
	 * 
	 * @param iFontSize
	 *            Size of the Font for the header.
	 */
	public void setHeaderFontSize(double iFontSize) {
		mcHeaderProps.iFontSize = iFontSize;
	}

	/**
	 * To set the font color of the header
	 * 
	 * @param iFontColor
	 *            Color of the Font for the header.
	 */
	public void setHeaderFontColor(String iFontColor) {
		mcHeaderProps.iFontColor = iFontColor;
	}

	/**
	 * To set the font style of the header
	 * 
	 * @param iFontStyle
	 *            Font Style for the Font in the header.
	 */
	public void setHeaderFontStyle(String iFontStyle) {
		mcHeaderProps.iFontStyle = iFontStyle;
	}

	/**
	 * To set the font weight for the header
	 * 
	 * @param iFontWeight
	 *            Weight Properties for the Font in the header.
	 */
	public void setHeaderFontWeight(String iFontWeight) {
		mcHeaderProps.iFontWeight = iFontWeight;
	}

	/**
	 * To set the fill properties for the header.
	 * 
	 * @param iFillColor
	 *            Color of the Background of the Header portion.
	 * @param iFillColorOpacity
	 *            Opacity for the Background.
	 */
	public void setHeaderFill(String iFillColor, double iFillColorOpacity) {
		mcHeaderProps.iFillColor = iFillColor;
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * To set the fill Color of the header.
	 * 
	 * @param iFillColor
	 *            Color of the Background of the Header portion.
	 */
	public void setHeaderFillColor(String iFillColor) {
		mcHeaderProps.iFillColor = iFillColor;
	}

	/**
	 * To set the fillOpacity for the header.
	 * 
	 * @param iFillColorOpacity
	 *            Opacity for the Background.
	 */
	public void setHeaderFillColorOpacity(double iFillColorOpacity) {
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * To set the Border properties for the header.
	 * 
	 * @param iBorderWidth
	 *            Width of the Border for the header
	 * @param iBorderColor
	 *            Color of the Border for the header
	 * @param iBorderOpacity
	 *            Opacity for the Border
	 */
	public void setHeaderBorder(double iBorderWidth, String iBorderColor,
			double iBorderOpacity) {
		mcHeaderProps.iBorderWidth = iBorderWidth;
		mcHeaderProps.iBorderColor = iBorderColor;
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * To set the Border-Width property for the header.
	 * 
	 * @param iBorderWidth
	 *            Width of the Border for the header
	 */
	public void setHeaderBorderWidth(double iBorderWidth) {
		mcHeaderProps.iBorderWidth = iBorderWidth;
	}

	/**
	 * To set the Border-Color property for the header.
	 * 
	 * @param iBorderColor
	 *            Color of the Border for the header
	 */
	public void setHeaderBorderColor(String iBorderColor) {
		mcHeaderProps.iBorderColor = iBorderColor;
	}

	/**
	 * To set the Border-Opacity property for the header.
	 * 
	 * @param iBorderOpacity
	 *            Opacity for the Border
	 */
	public void setHeaderBorderOpacity(double iBorderOpacity) {
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * To set the Height of the header.
	 * 
	 * @param iHeight
	 *            Height of the header
	 */
	public void setHeaderHeight(double iHeight) {
		mcHeaderProps.iHeight = iHeight;
	}

	/**
	 * To set the header placement.
	 * 
	 * @param iPlacement
	 *            "TOP, RIGHT, LEFT, BOTTOM"
	 */
	public void setHeaderPlacement(String iPlacement) {
		mcHeaderProps.iPlacement = iPlacement;
	}

	/**
	 * To set the Footer Font properties for the chart.
	 * 
	 * @param iFontType
	 *            Font Type.
	 * @param iFontStyle
	 *            Font Style, for eg. italic etc
	 * @param iFontWeight
	 *            bold, bolder
	 * @param iFontSize
	 *            Size of the Font which is to be displayed as Footer.
	 * @param iFontColor
	 *            Font Color.
	 */
	public void setFooterFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
	}

	/**
	 * To set the font type for the Footer, for example a Footer can be
	 * displayed with " Verdana" fontType.
	 * 
	 * @param iFontType
	 *            Type Font for the Footer.
	 */
	public void setFooterFontType(String iFontType) {
		mcFooterProps.iFontType = iFontType;
	}

	/**
	 * To set the font size of the Footer
	 * 
	 * @param iFontSize
	 *            Size of the Font for the Footer.
	 */
	public void setFooterFontSize(double iFontSize) {
		mcFooterProps.iFontSize = iFontSize;
	}

	/**
	 * To set the font color of the Footer
	 * 
	 * @param iFontColor
	 *            Color of the Font for the Footer.
	 */
	public void setFooterFontColor(String iFontColor) {
		mcFooterProps.iFontColor = iFontColor;
	}

	/**
	 * To set the font style of the Footer
	 * 
	 * @param iFontStyle
	 *            Font Style for the Font in the Footer.
	 */
	public void setFooterFontStyle(String iFontStyle) {
		mcFooterProps.iFontStyle = iFontStyle;
	}

	/**
	 * To set the font weight for the Footer
	 * 
	 * @param iFontWeight
	 *            Weight Properties for the Font in the Footer.
	 */
	public void setFooterFontWeight(String iFontWeight) {
		mcFooterProps.iFontWeight = iFontWeight;
	}

	/**
	 * To set the fill properties for the Footer.
	 * 
	 * @param iFillColor
	 *            Color of the Background of the Footer portion.
	 * @param iFillColorOpacity
	 *            Opacity for the Background.
	 */
	public void setFooterFill(String iFillColor, double iFillColorOpacity) {
		mcFooterProps.iFillColor = iFillColor;
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * To set the fill Color of the Footer.
	 * 
	 * @param iFillColor
	 *            Color of the Background of the Footer portion.
	 */
	public void setFooterFillColor(String iFillColor) {
		mcFooterProps.iFillColor = iFillColor;
	}

	/**
	 * To set the fillOpacity for the Footer.
	 * 
	 * @param iFillColorOpacity
	 *            Opacity for the Background.
	 */
	public void setFooterFillColorOpacity(double iFillColorOpacity) {
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 * To set the Border properties for the Footer.
	 * 
	 * @param iBorderWidth
	 *            Width of the Border for the Footer
	 * @param iBorderColor
	 *            Color of the Border for the Footer
	 * @param iBorderOpacity
	 *            Opacity for the Border
	 */
	public void setFooterBorder(double iBorderWidth, String iBorderColor,
			double iBorderOpacity) {
		mcFooterProps.iBorderWidth = iBorderWidth;
		mcFooterProps.iBorderColor = iBorderColor;
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * To set the Border-Width property for the Footer.
	 * 
	 * @param iBorderWidth
	 *            Width of the Border for the Footer
	 */
	public void setFooterBorderWidth(double iBorderWidth) {
		mcFooterProps.iBorderWidth = iBorderWidth;
	}

	/**
	 * To set the Border-Color property for the Footer.
	 * 
	 * @param iBorderColor
	 *            Color of the Border for the Footer
	 */
	public void setFooterBorderColor(String iBorderColor) {
		mcFooterProps.iBorderColor = iBorderColor;
	}

	/**
	 * To set the Border-Opacity property for the Footer.
	 * 
	 * @param iBorderOpacity
	 *            Opacity for the Border
	 */
	public void setFooterBorderOpacity(double iBorderOpacity) {
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 * To set the Height of the Footer.
	 * 
	 * @param iHeight
	 *            Height of the Footer
	 */
	public void setFooterHeight(double iHeight) {
		mcFooterProps.iHeight = iHeight;
	}

	/**
	 * To set the Footer placement.
	 * 
	 * @param iPlacement
	 *            "TOP, RIGHT, LEFT, BOTTOM"
	 */
	public void setFooterPlacement(String iPlacement) {
		mcFooterProps.iPlacement = iPlacement;
	}

	/**
	 * To set the ChartBackgroundColor for the whole chart.
	 * 
	 * @param msChartBackgroundColor
	 *            Sets the color on the chart
	 */
	public void setChartBackgroundColor(String msChartBackgroundColor) {
		this.msChartBackgroundColor = msChartBackgroundColor;
	}

	/**
	 * To set the ChartBackgroundOpacity for the whole chart.
	 */
	public void setChartBackgroundOpacity(double mdChartBackgroundOpacity) {
		this.mdChartBackgroundOpacity = mdChartBackgroundOpacity;
	}

	/**
	 * To set the PlotBackgroundColor for the plot area.
	 * 
	 * @param msPlotBackgroundColor
	 *            Sets the color for the PlotBackground of the chart
	 */
	public void setPlotBackgroundColor(String msPlotBackgroundColor) {
		this.msPlotBackgroundColor = msPlotBackgroundColor;
	}

	/**
	 * To set the Image in the background for the entire Graph area(Chart).
	 * 
	 * @param msImage
	 *            Path for the Image which act as the Chart Background.
	 */
	public void setChartBackgroundImage(String msImage) {
		this.msChartBackgroundImage = msImage;
	}

	/**
	 * To set the Image in the background for the entire Plot area(Chart).
	 * 
	 * @param msImage
	 *            Path for the Image which act as the PlotBackground.
	 */
	public void setPlotBackgroundImage(String msImage) {
		this.msPlotBackgroundImage = msImage;
	}

	/**
	 * To set the PlotBackgroundOpacity for the plot area. Values above 0.7 are
	 * limited to 0.7.
	 */
	public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity) {
		// Opacities above 0.7 are limited to 0.7. Lower values, including negative ones, are
		// stored as given.
		if (mdPlotBackgroundOpacity > .7) {
			mdPlotBackgroundOpacity = .7;
		}
		this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
	}

	// ////////////Setting Axis Label and Line changes/////////////////////////////

	/**
	 * To set the tickLabel Font properties for x-axis ticklabels of the chart.
	 * 
	 * @param iFontType
	 *            String representing font for x - axis LabelFont
	 * @param iFontStyle
	 *            String representing style of x - axis LabelFont
	 * @param iFontWeight
	 *            String representing weight to represent x - axis LabelFont
	 * @param iFontSize
	 *            double value representing size of XAxis LabelFONT
	 * @param iFontColor
	 *            String representing XAxis LabelFont color
	 * @param iFontAngle
	 *            double value representing the angle at which axis label should
	 *            appear in chart.
	 */
	public void setXAxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle) {

		mcLapX.iFontType = iFontType;
		mcLapX.iFontSize = iFontSize;
		mcLapX.iFontColor = iFontColor;
		mcLapX.iFontAngle = iFontAngle;
		mcLapX.iFontStyle = iFontStyle;
		mcLapX.iFontWeight = iFontWeight;
	}

	/**
	 * To set the font type for XAxis ticklabels of the chart.
	 * 
	 * @param iFontType
	 *            String representing font for XAxis LabelFont
	 */
	public void setXAxisLabelFontType(String iFontType) {
		mcLapX.iFontType = iFontType;
	}

	/**
	 * To set the font size for XAxis ticklabels of the chart.
	 * 
	 * @param iFontSize
	 *            double value representing size of XAxis LabelFONT
	 */
	public void setXAxisLabelFontSize(double iFontSize) {
		mcLapX.iFontSize = iFontSize;
	}

	/**
	 * To set the font style for XAxis ticklabels of the chart.
	 * 
	 * @param iFontStyle
	 *            String representing XAxis LabelFont style
	 */
	public void setXAxisLabelFontStyle(String iFontStyle) {
		mcLapX.iFontStyle = iFontStyle;
	}

	/**
	 * To set the font color for XAxis ticklabels of the chart.
	 * 
	 * @param iFontColor
	 *            String representing XAxis LabelFont color
	 */
	public void setXAxisLabelFontColor(String iFontColor) {
		mcLapX.iFontColor = iFontColor;
	}

	/**
	 * To set the font angle for XAxis ticklabels of the chart.
	 * 
	 * @param iFontAngle
	 *            double representing angle for XAxis LabelFONT
	 */
	public void setXAxisLabelFontAngle(double iFontAngle) {
		mcLapX.iFontAngle = iFontAngle;
	}

	/**
	 * To set the font weight for XAxis ticklabels of the chart.
	 * 
	 * @param iFontWeight
	 *            String representing XAxis LabelFont weight
	 */
	public void setXAxisLabelFontWeight(String iFontWeight) {
		mcLapX.iFontWeight = iFontWeight;
	}

	/**
	 * To set the tickLabel Font Stroke properties for XAxis TicklLabels of the chart.
	 * 
	 * @param iFontStroke
	 *            String representing XAxis LabelFont stroke color
	 * @param iFontStrokeWidth
	 *            Double value representing XAxis LabelFont Stroke Width
	 */
	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
		mcLapX.iFontStroke = iFontStroke;
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * To set the tickLabel Font Stroke Color properties for XAxis label of the chart.
	 * 
	 * @param iFontStroke
	 *            String representing XAxis LabelFont stroke color
	 */
	public void setXAxisLabelStrokeColor(String iFontStroke) {
		mcLapX.iFontStroke = iFontStroke;
	}

	/**
	 * To set the tickLabel Font Stroke width for XAxis ticklabels of the chart.
	 * 
	 * @param iFontStrokeWidth
	 *            Double value representing XAxis LabelFont Stroke Width
	 */
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth) {
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This will allow to have a user-defined gap after the horizontal axis.
	 * 
	 * @param mdY1Gap
	 *            Gap(in Pixels) after the Horizontal Axis value on the right side of the chart
	 */
	public void setRightSideGapAfterHorAxis(double mdY1Gap) {
		// Passed to the axes as the gap on the right side after the horizontal axis, before the
		// plot region is fixed.
		this.mdY1Gap = mdY1Gap;
	}
	
	/**
	 * To set the XAxis Properties in the Chart. The Axis properties
	 * represent color, color of the stroke and stroke-width of the stroke.
	 * 
	 * @param iAxisColor
	 *            String representing XAxis Axis color
	 * @param iAxisStroke
	 *            String representing XAxis Axis Stroke color
	 * @param iAxisStrokeWidth
	 *            double value representing XAxis Axis stroke width
	 */
	public void setXAxisProp(String iAxisColor, String iAxisStroke,
			double iAxisStrokeWidth) {
		mcLapX.iAxisColor = iAxisColor;
		mcLapX.iAxisStroke = iAxisStroke;
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * To set the XAxis Color for the XAxis in the Chart.
	 * 
	 * @param iAxisColor
	 *            String representing XAxis Axis color
	 */
	public void setXAxisColor(String iAxisColor) {
		mcLapX.iAxisColor = iAxisColor;
	}

	/**
	 * To set the XAxis Stroke Color for the XAxis in the Chart.
	 * 
	 * @param iAxisStroke
	 *            String representing XAxis Axis Stroke color
	 */
	public void setXAxisStroke(String iAxisStroke) {
		mcLapX.iAxisStroke = iAxisStroke;
	}

	/**
	 * To set the XAxis Stroke Width property for the XAxis in the Chart.
	 * 
	 * @param iAxisStrokeWidth
	 *            double value representing XAxis Axis stroke width
	 */
	public void setXAxisStrokeWidth(double iAxisStrokeWidth) {
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * To set the XAxis label alteration.
	 * 
	 * @param iAlter
	 *            Alter Property for XAxis
	 */
	public void setXAlter(int iAlter) {
		mcLapX.iAlter = iAlter;
	}

	/**
	 * To set the tickLabel Font properties for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontType
	 *            String representing font for Y -axis LabelFont
	 * @param iFontStyle
	 *            String representing style of Y - axis LabelFont
	 * @param iFontWeight
	 *            String representing weight to represent y - axis LabelFont
	 * @param iFontSize
	 *            double value representing size of Y -Axis LabelFONT
	 * @param iFontColor
	 *            String representing y - axis LabelFont color
	 * @param iFontAngle
	 *            double value representing the angle at which axis label should
	 *            appear in chart.
	 */
	public void setY0AxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle) {

		mcLapY0.iFontType = iFontType;
		mcLapY0.iFontSize = iFontSize;
		mcLapY0.iFontColor = iFontColor;
		mcLapY0.iFontAngle = iFontAngle;
		mcLapY0.iFontStyle = iFontStyle;
		mcLapY0.iFontWeight = iFontWeight;
	}

	/**
	 * To set the font type for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontType
	 *            String representing font for Y -axis LabelFont
	 */
	public void setY0AxisLabelFontType(String iFontType) {
		mcLapY0.iFontType = iFontType;
	}

	/**
	 * To set the font size for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontSize
	 *            double value representing size of LabelFont
	 */
	public void setY0AxisLabelFontSize(double iFontSize) {
		mcLapY0.iFontSize = iFontSize;
	}

	/**
	 * To set the font style for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontStyle
	 *            String representing y -axis LabelFont style
	 */
	public void setY0AxisLabelFontStyle(String iFontStyle) {
		mcLapY0.iFontStyle = iFontStyle;
	}

	/**
	 * To set the font color for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontColor
	 *            String representing y axis LabelFont color
	 */
	public void setY0AxisLabelFontColor(String iFontColor) {
		mcLapY0.iFontColor = iFontColor;
	}

	/**
	 * To set the font angle for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontAngle
	 *            double representing angle for y axis LabelFONT
	 */
	public void setY0AxisLabelFontAngle(double iFontAngle) {
		mcLapY0.iFontAngle = iFontAngle;
	}

	/**
	 * To set the font weight for Y -axis ticklabels of the chart.
	 * 
	 * @param iFontWeight
	 *            String representing y axis LabelFont weight
	 */
	public void setY0AxisLabelFontWeight(String iFontWeight) {
		mcLapY0.iFontWeight = iFontWeight;
	}

	/**
	 * To set the tickLabel Font Stroke properties for y axis ticklabels of the chart.
	 * 
	 * @param iFontStroke
	 *            String representing y axis LabelFont stroke color
	 * @param iFontStrokeWidth
	 *            Double value representing y axis LabelFont Stroke Width
	 */
	public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
		mcLapY0.iFontStroke = iFontStroke;
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * To set the tickLabel Font Stroke Color properties for y axis label of the chart.
	 * 
	 * @param iFontStroke
	 *            String representing y axis LabelFont stroke color
	 */
	public void setY0AxisLabelStrokeColor(String iFontStroke) {
		mcLapY0.iFontStroke = iFontStroke;
	}

	/**
	 * To set the tickLabel Font Stroke width for y axis ticklabels of the chart.
	 * 
	 * @param iFontStrokeWidth
	 *            Double value representing y axis LabelFont Stroke Width
	 */
	public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth) {
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * To set the y axis Properties in the Chart. The Axis properties represent
	 * color, color of the stroke and stroke-width of the stroke.
	 * 
	 * @param iAxisColor
	 *            String representing y axis Axis color
	 * @param iAxisStroke
	 *            String representing y axis Axis Stroke color
	 * @param iAxisStrokeWidth
	 *            double value representing y axis Axis stroke width
	 */
	public void setY0AxisProp(String iAxisColor, String iAxisStroke,
			double iAxisStrokeWidth) {
		mcLapY0.iAxisColor = iAxisColor;
		mcLapY0.iAxisStroke = iAxisStroke;
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * To set the y axis Color for the y axis in the Chart.
	 * 
	 * @param iAxisColor
	 *            String representing y axis Axis color
	 */
	public void setY0AxisColor(String iAxisColor) {
		mcLapY0.iAxisColor = iAxisColor;
	}

	/**
	 * To set the y axis Stroke Color for the y axis in the Chart.
	 * 
	 * @param iAxisStroke
	 *            String representing y axis Axis Stroke color
	 */
	public void setY0AxisStroke(String iAxisStroke) {
		mcLapY0.iAxisStroke = iAxisStroke;
	}

	/**
	 * To set the y axis Stroke Width property for the y axis in the Chart.
	 * 
	 * @param iAxisStrokeWidth
	 *            double value representing y axis Axis stroke width
	 */
	public void setY0AxisStrokeWidth(double iAxisStrokeWidth) {
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * To set the y axis label alteration.
	 * 
	 * @param iAlter
	 *            Alter Property for Y axis
	 */
	public void setY0Alter(int iAlter) {
		mcLapY0.iAlter = iAlter;
	}

	/**
	 * Method used to set the xdiff applied to the 3D.
	 * 
	 * @param iXdiff
	 *            value representing the difference applied along x-axis.
	 */
	public void set3DRotation(double iXdiff) {
		// A value of 0 is replaced by the default 10 when the axes are generated.
		mcAp3D.iXdiff = iXdiff;
	}

	/**
	 * Method used to set the ydiff applied to the 3D.
	 * 
	 * @param iYdiff
	 *            value representing the difference applied along y-axis.
	 */
	public void set3DElevation(double iYdiff) {
		// A value of 0 is replaced by the default 15 when the axes are generated.
		mcAp3D.iYdiff = iYdiff;
	}

	/**
	 * Method used to set the xdiff and ydiff applied to the 3D as 10 and 15
	 * pixels along x-axis and y-axis respectively
	 */
	public void set3DProps() {
		mcAp3D.iXdiff = 10.0;
		mcAp3D.iYdiff = 15.0;
	}

	/**
	 * Method used to set the xdiff and ydiff applied to the 3D values.
	 * 
	 * @param iXdiff
	 *            value representing the difference applied along x-axis.
	 * @param iYdiff
	 *            value representing the difference applied along y-axis.
	 */
	public void set3DProps(double iXdiff, double iYdiff) {
		// Zero for either value falls back to its default at render time.
		mcAp3D.iXdiff = iXdiff;
		mcAp3D.iYdiff = iYdiff;
	}

	/**
	 * Method to set the color along the x-axis of the 3D value.
	 * 
	 * @param iAxisColorX
	 *            value representing color for xAxis.
	 */
	public void set3DXAxisColor(String iAxisColorX) {
		mcAp3D.iAxisColorX = iAxisColorX;
	}

	/**
	 * Method to set stroke color along the x-axis of the 3D value.
	 * 
	 * @param iAxisStrokeX
	 *            value representing stroke color for xAxis.
	 */
	public void set3DXAxisStrokeColor(String iAxisStrokeX) {
		mcAp3D.iAxisStrokeX = iAxisStrokeX;
	}

	/**
	 * Method to set stroke width along the x-axis of the 3D value.
	 * 
	 * @param iAxisStrokeWidthX
	 *            double value representing stroke width for xAxis.
	 */
	public void set3DXAxisStrokeWidth(double iAxisStrokeWidthX) {
		mcAp3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
	}

	/**
	 * Method to set the details along the x-axis of the 3D component.
	 * 
	 * @param iAxisColorX
	 *            String representing color of the axis
	 * @param iAxisStrokeX
	 *            String representing stroke color for axis
	 * @param iAxisStrokeWidthX
	 *            double value representing width for axis stroke
	 */
	public void set3DXAxisProps(String iAxisColorX, String iAxisStrokeX,
			double iAxisStrokeWidthX) {
		mcAp3D.iAxisColorX = iAxisColorX;
		mcAp3D.iAxisStrokeX = iAxisStrokeX;
		mcAp3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
	}

	/**
	 * Method to set the color along the y-axis of the 3D value.
	 * 
	 * @param iAxisColorY
	 *            value representing color for yAxis.
	 */
	public void set3DYAxisColor(String iAxisColorY) {
		mcAp3D.iAxisColorY = iAxisColorY;
	}

	/**
	 * Method to set the stroke color along the y-axis of the 3D component.
	 * 
	 * @param iAxisStrokeY
	 *            value representing stroke color for yAxis.
	 */
	public void set3DYAxisStrokeColor(String iAxisStrokeY) {
		mcAp3D.iAxisStrokeY = iAxisStrokeY;
	}

	/**
	 * Method to set the stroke width along the y-axis of the 3D component.
	 * 
	 * @param iAxisStrokeWidthY
	 *            value representing stroke width for yAxis.
	 */
	public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY) {
		mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
	}

	/**
	 * Method to set the details along the y-axis of the 3D value.
	 * 
	 * @param iAxisColorY
	 *            value representing color for yAxis.
	 * @param iAxisStrokeY
	 *            value representing stroke color for yAxis.
	 * @param iAxisStrokeWidthY
	 *            value representing stroke width for yAxis.
	 */
	public void set3DYAxisProps(String iAxisColorY, String iAxisStrokeY,
			double iAxisStrokeWidthY) {
		mcAp3D.iAxisColorY = iAxisColorY;
		mcAp3D.iAxisStrokeY = iAxisStrokeY;
		mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
	}

	/**
	 * Sets the x axis grid line details for the 3D component.
	 * 
	 * @param iAxisGridLineColorX
	 *            value representing color of the grid line along x-axis.
	 * @param iAxisGridLineOpacityX
	 *            opacity of the grid line along x-axis.
	 */
	public void set3DXAxisGrid(String iAxisGridLineColorX,
			double iAxisGridLineOpacityX) {
		mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
		mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
	}

	/**
	 * To set the grid line color along the x axis of the 3D component.
	 * 
	 * @param iAxisGridLineColorX
	 *            value representing color of the grid line along x-axis.
	 */
	public void set3DXAxisGridColor(String iAxisGridLineColorX) {
		mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
	}

	/**
	 * To set the grid line opacity along the x axis of the 3D component.
	 * 
	 * @param iAxisGridLineOpacityX
	 *            opacity of the grid line along x-axis.
	 */
	public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX) {
		mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
	}

	/**
	 * Sets the y axis details for the 3D grid.
	 * 
	 * @param iAxisGridLineColorY
	 *            value representing color of the grid line along y-axis.
	 * @param iAxisGridLineOpacityY
	 *            opacity of the grid line along y-axis.
	 */
	public void set3DYAxisGrid(String iAxisGridLineColorY,
			double iAxisGridLineOpacityY) {
		mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
		mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
	}

	/**
	 * To set the grid line color along the y-axis of the 3D component.
	 * 
	 * @param iAxisGridLineColorY
	 *            value representing color of the grid line along y-axis.
	 */
	public void set3DYAxisGridColor(String iAxisGridLineColorY) {
		mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
	}

	/**
	 * To set the grid line opacity along the y axis of the 3D component.
	 * 
	 * @param iAxisGridLineOpacityY
	 *            opacity of the grid line along y-axis.
	 */
	public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY) {
		mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
	}

	/**
	 * To set x axis fill properties.
	 * 
	 * @param iFillColorX
	 *            value representing the fill color along x-axis.
	 * @param iFillOpacityX
	 *            value representing the fill opacity along x-axis.
	 */
	public void set3DXAxisFill(String iFillColorX, double iFillOpacityX) {
		mcAp3D.iFillColorX = iFillColorX;
		mcAp3D.iFillOpacityX = iFillOpacityX;
	}

	/**
	 * To set fill color along the x-axis of the 3D component.
	 * 
	 * @param iFillColorX
	 *            value representing the fill color along x-axis
	 */
	public void set3DXAxisFillColor(String iFillColorX) {
		mcAp3D.iFillColorX = iFillColorX;
	}

	/**
	 * To set fill opacity along the x-axis of the 3D component.
	 * 
	 * @param iFillOpacityX
	 *            value representing the fill opacity along x-axis
	 */
	public void set3DXAxisFillOpacity(double iFillOpacityX) {
		mcAp3D.iFillOpacityX = iFillOpacityX;
	}

	/**
	 * To set y axis fill properties.
	 * 
	 * @param iFillColorY
	 *            value representing the fill color along y-axis.
	 * @param iFillOpacityY
	 *            value representing the fill opacity along y-axis.
	 */
	public void set3DYAxisFill(String iFillColorY, double iFillOpacityY) {
		mcAp3D.iFillColorY = iFillColorY;
		mcAp3D.iFillOpacityY = iFillOpacityY;
	}

	/**
	 * To set fill color along the y axis of the 3D component.
	 * 
	 * @param iFillColorY
	 *            value representing the fill color along y-axis
	 */
	public void set3DYAxisFillColor(String iFillColorY) {
		mcAp3D.iFillColorY = iFillColorY;
	}

	/**
	 * To set fill opacity along the y axis of the 3D component.
	 * 
	 * @param iFillOpacityY
	 *            value representing the fill opacity along y-axis
	 */
	public void set3DYAxisFillOpacity(double iFillOpacityY) {
		mcAp3D.iFillOpacityY = iFillOpacityY;
	}

	// ////////////Setting Legends and Properties////////////////

	/**
	 * To set images for the legends. Ignored when null.
	 * 
	 * @param paImage
	 *            Array of image paths for the legends
	 */
	public void setLegendImage(String[] paImage) {
		// Null leaves the current legend images in place.
		if (paImage != null) {
			mcLegendProps.msImage = paImage;
		}
	}

	/**
	 * To set the Font properties for legend labels of the chart. The legend
	 * rectangle size is set to the font size.
	 * 
	 * @param iFontType
	 *            String representing Font Type representing legend label
	 * @param iFontWeight
	 *            String representing Font Weight representing legend label
	 * @param iFontSize
	 *            double representing Font Size representing legend label
	 * @param iFontColor
	 *            String representing Font Color representing legend label
	 * @param iFontStyle
	 *            Sets the Font style(especially ITALIC fonts)
	 */
	public void setLegendFont(String iFontType, String iFontWeight,
			double iFontSize, String iFontColor, String iFontStyle) {
		mcLegendProps.iFontType = iFontType;
		mcLegendProps.iFontWeight = iFontWeight;
		mcLegendProps.iFontSize = iFontSize;
		mcLegendProps.iFontColor = iFontColor;
		// The legend rectangle is resized to the font size. Call setLegendSize afterwards to give
		// it a different size.
		mcLegendProps.iLegendRectWidth = iFontSize;
		mcLegendProps.iLegendRectHeight = iFontSize;
		mcLegendProps.iFontStyle = iFontStyle;
	}

	/**
	 * To set the Font Type for legend labels of the chart.
	 * 
	 * @param iFontType
	 *            String representing Font Type representing legend label
	 */
	public void setLegendFontType(String iFontType) {
		mcLegendProps.iFontType = iFontType;
	}

	/**
	 * To set the Font Weight for legend labels of the chart.
	 * 
	 * @param iFontWeight
	 *            String representing Font Weight representing legend label
	 */
	public void setLegendFontWeight(String iFontWeight) {
		mcLegendProps.iFontWeight = iFontWeight;
	}

	/**
	 * To set the Font Size for legend labels of the chart.
	 * 
	 * @param iFontSize
	 *            double representing Font Size representing legend label
	 */
	public void setLegendFontSize(double iFontSize) {
		mcLegendProps.iFontSize = iFontSize;
	}

	/**
	 * To set the Font Color for the legend labels of the chart.
	 * 
	 * @param iFontColor
	 *            String representing Font Color representing legend label
	 */
	public void setLegendFontColor(String iFontColor) {
		mcLegendProps.iFontColor = iFontColor;
	}

	/**
	 * To set the Font Style for legend labels of the chart.
	 * 
	 * @param iFontStyle
	 *            String representing Font Style representing legend label
	 */
	public void setLegendFontStyle(String iFontStyle) {
		mcLegendProps.iFontStyle = iFontStyle;
	}

	/**
	 * To set LegendContainer of the chart.
	 * 
	 * @param iBgColor
	 *            String representing Background color for legend container
	 * @param iBgColorOpacity
	 *            double value representing Background Color opacity e.g., 0.3
	 */
	public void setLegendContainer(String iBgColor, double iBgColorOpacity) {
		mcLegendProps.iBgColor = iBgColor;
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	/**
	 * To set LegendContainer Color of the chart.
	 * 
	 * @param iBgColor
	 *            String representing Background color for legend container
	 */
	public void setLegendContainerColor(String iBgColor) {
		mcLegendProps.iBgColor = iBgColor;
	}

	/**
	 * To set LegendContainer opacity of the chart.
	 * 
	 * @param iBgColorOpacity
	 *            double value representing Background Color opacity e.g., 0.3
	 */
	public void setLegendContainerOpacity(double iBgColorOpacity) {
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	/**
	 * To set LegendContainer Border of the chart. Opacity above 1.0 is limited
	 * to 1.0.
	 * 
	 * @param iBgBorderWidth
	 *            double represents value for Legend Background Border Width
	 * @param iBgBorderColor
	 *            String represents color for Legend Background Border
	 * @param iBgBorderOpacity
	 *            double represents opacity for Legend Background Border
	 */
	public void setLegendContainerBorder(double iBgBorderWidth,
			String iBgBorderColor, double iBgBorderOpacity) {

		// Opacities above 1.0 are limited to 1.0. Values below 0 are stored as given.
		if (iBgBorderOpacity > 1.0) {
			iBgBorderOpacity = 1.0;
		}
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
		mcLegendProps.iBgBorderColor = iBgBorderColor;
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * To set LegendContainer Border Width of the chart.
	 * 
	 * @param iBgBorderWidth
	 *            double represents value for Legend Background Border Width
	 */
	public void setLegendContainerBorderWidth(double iBgBorderWidth) {
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}

	/**
	 * To set LegendContainer Border Color of the chart.
	 * 
	 * @param iBgBorderColor
	 *            String represents color for Legend Background Border
	 */
	public void setLegendContainerBorderColor(String iBgBorderColor) {
		mcLegendProps.iBgBorderColor = iBgBorderColor;
	}

	/**
	 * To set LegendContainer Border Opacity of the chart. Opacity above 1.0 is
	 * limited to 1.0.
	 * 
	 * @param iBgBorderOpacity
	 *            double represents opacity for Legend Background Border
	 */
	public void setLegendContainerBorderOpacity(double iBgBorderOpacity) {
		if (iBgBorderOpacity > 1.0) {
			iBgBorderOpacity = 1.0;
		}
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * To set LegendContainer size of the chart.
	 * 
	 * @param iLegendWidth
	 *            double represents value for Legend Container width
	 * @param iLegendHeight
	 *            double represents value for Legend Container height
	 */
	public void setLegendContainerSize(double iLegendWidth,
			double iLegendHeight) {
		// Setting an explicit container size also turns on the legend background rectangle.
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	/**
	 * To set LegendContainer Width of the chart.
	 * 
	 * @param iLegendWidth
	 *            double represents value for Legend Container width
	 */
	public void setLegendContainerWidth(double iLegendWidth) {
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
	}

	/**
	 * To set LegendContainer height of the chart.
	 * 
	 * @param iLegendHeight
	 *            double represents value for Legend Container height
	 */
	public void setLegendContainerHeight(double iLegendHeight) {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	/**
	 * To set legend size for the chart.
	 * 
	 * @param iLegendRectWidth
	 *            double value representing width of the legend
	 * @param iLegendRectHeight
	 *            double value representing height of the legend
	 */
	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight) {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * To set legend width for the chart.
	 * 
	 * @param iLegendRectWidth
	 *            double value representing width of the legend
	 */
	public void setLegendWidth(double iLegendRectWidth) {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}

	/**
	 * To set legend Height for the chart.
	 * 
	 * @param iLegendRectHeight
	 *            double value representing height of the legend
	 */
	public void setLegendHeight(double iLegendRectHeight) {
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * To set legend alignment for the chart.
	 * 
	 * @param iLegendAlignment
	 *            String value representing alignment of the legend
	 */
	public void setLegendAlignment(String iLegendAlignment) {
		// Applies the new alignment together with the last placement, so the order of
		// setLegendLayout and setLegendAlignment calls does not matter.
		this.msLegendAlignment = iLegendAlignment;
		this.setLegendLayout(msLegendLayout, this.msLegendAlignment);
	}

	/**
	 * To set legend LegendLayout for the chart. See {@link Legends}.
	 * 
	 * @param iLegendPlacement
	 *            String value representing LegendLayout of the legend
	 */
	public void setLegendLayout(String iLegendPlacement) {
		this.msLegendLayout = iLegendPlacement;
		this.setLegendLayout(msLegendLayout, msLegendAlignment);
	}

	/**
	 * To set legend LegendLayout and alignment for the chart. See
	 * {@link #setLegendLayout(String)} and {@link #setLegendAlignment(String)}
	 * for more details.
	 * 
	 * @param iLegendPlacement
	 *            String value representing LegendLayout of the legend
	 * @param iAlignment
	 *            String value representing alignment of the legend
	 */
	public void setLegendLayout(String iLegendPlacement, String iAlignment) {
		// LEFT or RIGHT placement makes the legend vertical. Another placement without an
		// alignment does not clear that flag, so an earlier vertical setting is kept.
		if (iLegendPlacement != null) {
			if (iLegendPlacement.equalsIgnoreCase("LEFT")
					| iLegendPlacement.equalsIgnoreCase("RIGHT")) {
				mcLegendProps.iIsVertical = true;
			}
		}
		mcLegendProps.iLegendPlacement = iLegendPlacement;
		// An alignment overrides the placement: VERTICAL gives a vertical legend, and any other
		// text, including HORIZONTAL, gives a horizontal one.
		if (iAlignment != null) {
			if (iLegendPlacement != null) {
				if (iLegendPlacement.equalsIgnoreCase("LEFT")
						| iLegendPlacement.equalsIgnoreCase("RIGHT")) {
					mcLegendProps.iIsVertical = true;
				}
			}
			if (iAlignment.equalsIgnoreCase("HORIZONTAL")) {
				mcLegendProps.iIsVertical = false;
			} else if (iAlignment.equalsIgnoreCase("VERTICAL")) {
				mcLegendProps.iIsVertical = true;
			} else {
				mcLegendProps.iIsVertical = false;
			}
		}
	}

	// ******************************* IAXIS HEADER *******************************

	/**
	 * Method to set the Header of the X - Axis.
	 */
	public void setXAxisHeader(String iHeader) {
		mcXProps.iHeader = iHeader;
	}

	/**
	 * Method to set the Header of the Y - Axis of the chart.
	 */
	public void setY0AxisHeader(String iHeader) {
		mcY0Props.iHeader = iHeader;
	}

	/**
	 * Method to set the properties of the Header of the X - Axis.
	 */
	public void setXAxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcXProps.iFontType = iFontType;
		mcXProps.iFontStyle = iFontStyle;
		mcXProps.iFontWeight = iFontWeight;
		mcXProps.iFontSize = iFontSize;
		mcXProps.iFontColor = iFontColor;
	}

	/**
	 * Method to set the Font Type properties of the headers of the X - Axis.
	 * 
	 * @param iFontType
	 *            String representing font of XAxis Header
	 */
	public void setXAxisHeaderFontType(String iFontType) {
		mcXProps.iFontType = iFontType;
	}

	/**
	 * Method to set the Font Style properties of the Header of the X - Axis.
	 * 
	 * @param iFontStyle
	 *            String representing style of XAxis Header
	 */
	public void setXAxisHeaderFontStyle(String iFontStyle) {
		mcXProps.iFontStyle = iFontStyle;
	}

	/**
	 * Method to set the Font Weight properties of the Header of the X - Axis.
	 * 
	 * @param iFontWeight
	 *            String representing weight of Xaxis Header
	 */
	public void setXAxisHeaderFontWeight(String iFontWeight) {
		mcXProps.iFontWeight = iFontWeight;
	}

	/**
	 * Method to set the Font Size properties of the Header of the X - Axis.
	 * 
	 * @param iFontSize
	 *            double value representing size of the font of XAxis Header
	 */
	public void setXAxisHeaderFontSize(double iFontSize) {
		mcXProps.iFontSize = iFontSize;
	}

	/**
	 * Method to set the Font Color of the Header of the X - Axis.
	 * 
	 * @param iFontColor
	 *            String representing color of the font of the XAxis header
	 */
	public void setXAxisHeaderFontColor(String iFontColor) {
		mcXProps.iFontColor = iFontColor;
	}

	/**
	 * Method to set the properties of the Header of the Y - Axis of the chart.
	 */
	public void setY0AxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcY0Props.iFontType = iFontType;
		mcY0Props.iFontStyle = iFontStyle;
		mcY0Props.iFontWeight = iFontWeight;
		mcY0Props.iFontSize = iFontSize;
		mcY0Props.iFontColor = iFontColor;
	}

	/**
	 * Method to set the Font Type properties of the Header of the Y - Axis of
	 * the chart.
	 * 
	 * @param iFontType
	 *            String representing font of Y axis Header
	 */
	public void setY0AxisHeaderFontType(String iFontType) {
		mcY0Props.iFontType = iFontType;
	}

	/**
	 * Method to set the Font Style properties of the Header of the Y - Axis.
	 * 
	 * @param iFontStyle
	 *            String representing style of Y axis Header
	 */
	public void setY0AxisHeaderFontStyle(String iFontStyle) {
		mcY0Props.iFontStyle = iFontStyle;
	}

	/**
	 * Method to set the Font Weight properties of the Header of the Y - Axis.
	 * 
	 * @param iFontWeight
	 *            String representing weight of Y axis Header
	 */
	public void setY0AxisHeaderFontWeight(String iFontWeight) {
		mcY0Props.iFontWeight = iFontWeight;
	}

	/**
	 * Method to set the Font Size properties of the Header of the Y - Axis.
	 * 
	 * @param iFontSize
	 *            double value representing size of the font of Y axis Header
	 */
	public void setY0AxisHeaderFontSize(double iFontSize) {
		mcY0Props.iFontSize = iFontSize;
	}

	/**
	 * Method to set the Font Color of the Header of the Y - Axis.
	 * 
	 * @param iFontColor
	 *            String representing color of the font of the Y axis header
	 */
	public void setY0AxisHeaderFontColor(String iFontColor) {
		mcY0Props.iFontColor = iFontColor;
	}

	/**
	 * To set the details about the child components. The child components are
	 * placed at the bottom of the parent WC and shown when the mouse moves over
	 * the corresponding plot.
	 * 
	 * @param pocChildComponents
	 *            Array of {@link SVGWCB}s, which are to be added as child
	 *            components.
	 * @param pbOnFocus
	 *            If this is true, the child component stays visible after
	 *            moving the mouse away from the plot; otherwise it is hidden.
	 * @param piCompHeight
	 *            Height of the child component area at the bottom.
	 */
	public void setChildComponents(SVGWCB[] pocChildComponents,
			boolean pbOnFocus, double piCompHeight) {
		// Only a non-null array turns children on. Null stores null and turns children off.
		this.isChild = (pocChildComponents != null);
		this.mcChildComponents = pocChildComponents;
		// true means the last hovered child stays shown until another is hovered; false also hides
		// it on mouseout.
		this.isComponentStay = pbOnFocus;
		// A height of zero or below becomes 50 in validate.
		this.mdChildHeight = piCompHeight;

	}

	/**
	 * Method to set Graph Opacity when Mouse Over Occurs and Mouse Out Occurs.
	 * By default both are 1.0.
	 * 
	 * @param piGraphOpacity1
	 *            value representing opacity of the Graph when Mouse Out occurs.
	 * @param piGraphOpacity2
	 *            value representing opacity of the Graph when Mouse Over
	 *            occurs.
	 */
	public void setGraphOpacities(double piGraphOpacity1, double piGraphOpacity2) {
		// Opacity 1 is used when the graph is drawn and on mouseout; opacity 2 is used on legend
		// mouseover.
		this.mdGraphOpacity1 = piGraphOpacity1;
		this.mdGraphOpacity2 = piGraphOpacity2;
	}

	/**
	 * Method to set Border around the chart.
	 * 
	 * @param piChartBorderColor
	 *            Color of the Border around the chart.
	 * @param piChartBorderWidth
	 *            Width of the Border around the Chart
	 * @param piChartBorderOpacity
	 *            Opacity of the Border around the chart.
	 */
	public void setChartBorder(String piChartBorderColor,
			double piChartBorderWidth, double piChartBorderOpacity) {
		if (piChartBorderColor != null) {
			this.msChartBorderColor = piChartBorderColor;
		}
		// Negative widths are ignored and the previous width is kept.
		if (piChartBorderWidth >= 0) {
			this.mdChartBorderWidth = piChartBorderWidth;
		}
		// Opacities outside 0..1 are ignored and the previous value is kept; null colors are
		// ignored as well.
		if (piChartBorderOpacity <= 1 && piChartBorderOpacity >= 0) {
			this.mdChartBorderOpacity = piChartBorderOpacity;
		}
	}

	/**
	 * Method to set Color of the Border around the chart.
	 * 
	 * @param piChartBorderColor
	 *            Color of the Border around the chart.
	 */
	public void setChartBorderColor(String piChartBorderColor) {
		if (piChartBorderColor != null) {
			this.msChartBorderColor = piChartBorderColor;
		}

	}

	/**
	 * Method to set Width of the Border around the Chart
	 * 
	 * @param piChartBorderWidth
	 *            Width of the Border around the Chart
	 */
	public void setChartBorderWidth(double piChartBorderWidth) {
		// Negative widths leave the current width unchanged.
		if (piChartBorderWidth >= 0) {
			this.mdChartBorderWidth = piChartBorderWidth;
		}
	}

	/**
	 * Method to set Opacity of the Border around the chart.
	 * 
	 * @param piChartBorderOpacity
	 *            Opacity of the Border around the chart.
	 */
	public void setChartBorderOpacity(double piChartBorderOpacity) {

		// Values outside 0..1 leave the current opacity unchanged.
		if (piChartBorderOpacity <= 1 && piChartBorderOpacity >= 0) {
			this.mdChartBorderOpacity = piChartBorderOpacity;
		}
	}

	/**
	 * Method to drill down into the Child Component(WC).
	 * 
	 * @param pocChildComponents
	 *            Set of child components(WCs) after drilling down.
	 */
	public void setDrillDown(WCB[] pocChildComponents) {
		// Turns on the wrapper, the per-series anchors and the click handlers at once. buildWC
		// then also turns crossbars off.
		this.moDDChildComponents = pocChildComponents;
		mbDrillDown = true;
		// Needed so buildWC creates the wrapper that setDrillDown's components are shown in.
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;
	}

	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
