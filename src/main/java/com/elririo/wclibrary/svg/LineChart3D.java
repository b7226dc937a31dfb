/*
 * Renders a three-dimensional line chart as SVG markup with inline script, written to a
 * PrintWriter. Callers configure it through setters, which store values in fields or in shared
 * property objects for header/footer, axes, 3D depth and legend, and then call buildWC. buildWC
 * validates the data and runs the stages in generateAll. Those stages share one drawing rectangle
 * (mdStartX, mdStartY, mdEndX, mdEndY): each stage draws inside it and then replaces it with the
 * smaller region its helper returns, so titles, legends, axis headers and axes must run in that
 * order before the graph. generateGraph turns the per-series pixel positions from the axes into
 * thick ribbon paths, one SVG group per data point, wired to tooltip, child-component and
 * drill-down script whose names are prefixed with the SVG seed.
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

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * Three-dimensional line chart component rendered as SVG.
 */

public class LineChart3D extends SVGWCB implements IAxis, IHeader, IFooter,
		IGrid, ILegends, IAxisHeader, ICGeneral {
	/**
	 * Legend labels hold one entry per series, and colors hold one fill per series. When no colors
	 * are set, validate fills msColors with one generated color per series and keeps them for
	 * later builds. validate also rejects a legend array whose length differs from the color
	 * array.
	 */
	private String msLegendNames[] = null, msColors[] = null;

	/**
	 * Chooses one of the eight drawing layouts, 0 to 7, each handled by its own branch in
	 * generateGraph. Layouts 0 to 3 use the x positions horizontally. Layouts 4 to 7 swap the
	 * roles, so the value position becomes the horizontal coordinate. Values outside 0 to 7 are
	 * ignored by the setter and reset to 0 by validate.
	 */
	private int miAxisOrientation = 0;

	/**
	 * The current drawing rectangle in SVG units, defaulting to 530 by 330. generateAll resets it
	 * to the full SVG size on every build, and each layout stage then shrinks it.
	 */
	private double mdStartX = 0, mdStartY = 0, mdEndX = 530, mdEndY = 330;

	/**
	 * Category labels along the x axis. validate requires their count to equal the length of the
	 * first row of mdValuesY0.
	 */
	private String msValuesX0[] = null;

	/**
	 * Series data: one row per series and one column per x label. Row i is drawn with msColors[i]
	 * and, when present, legend name i.
	 */
	private double mdValuesY0[][] = null;

	/**
	 * Holds the last region returned by a layout helper, as {startX, startY, endX, endY}. Its four
	 * values are then copied into the rectangle fields.
	 */
	private double mdRegion[] = null;

	/**
	 * X-axis label and line properties. They are passed to ChartAxes in generateAxes, which builds
	 * a default instance only if this one is null.
	 */
	private AxisProps mcLapX = null;

	private LegendProps mcLegendProps = null;

	/**
	 * Depth offsets and 3D wall styling. iXdiff and iYdiff are halved in generateGraph to give the
	 * sideways and vertical shift of every line.
	 */
	private AxisProps3D mcAp3D = null;

	private AxisProps mcLapY0 = null;

	/**
	 * Supplies one generated color per series when the caller gave no colors. It is called once
	 * per series in validate.
	 */
	private GetColor getColor = new GetColor();

	private String msHeader = null, msFooter = null;

	private boolean mbGrid = false;

	private String msGridColor = "black";

	private double mdGridOpacity = 1;

	/**
	 * Minimum label spacing for the x and Y0 axes, handed to ChartAxes.setLabelWidths along with a
	 * zero third value.
	 */
	private double mX0LabelWidth = 0, mY0LabelWidth = 0;

	private String msCrossBarsColor = "black";

	/**
	 * Tooltip box styling, passed to ABInfo.generateToolTipJS together with the full SVG region.
	 */
	private String msToolTipBackgroundColor = "yellow",
			msToolTipColor = "black", msToolTipBorderColor = "black";

	private String msToolTipFontType = "Arial";

	private double mdToolTipFontSize = 12;

	/**
	 * Header and footer styling read by HeaderFooter in generateTitles. Both objects are recreated
	 * there if they are null.
	 */
	private HeaderFooterProps mcHeaderProps = new HeaderFooterProps(),
			mcFooterProps = new HeaderFooterProps();

	private String msChartBackgroundColor = "white";

	private double mdChartBackgroundOpacity = 1.0;

	private String msPlotBackgroundColor = "white";

	private double mdPlotBackgroundOpacity = 1.0;

	private String msXHeader = null;

	private String msY0Header = null;

	private double mdXHeaderFontSize = 12;

	private double mdY0HeaderFontSize = 12;

	private String msXHeaderFontColor;

	private String msY0HeaderFontColor;

	/**
	 * Extra gap handed unchanged to ChartAxes.setY1Gap before the axes are generated.
	 */
	private double mdGapY1 = 0;

	/**
	 * Pixel positions produced by generateAxes and read by generateGraph. mdXPos has one entry per
	 * x label, and mdYPos is indexed [series][point], so generateAxes must run before
	 * generateGraph.
	 */
	double mdXPos[] = null, mdYPos[][] = null;

	/**
	 * Optional explicit Y0 scale. If any of the three is non-zero, generateAxes uses them instead
	 * of a scale derived from the data. A value of 0 counts as unset: with min 0 and max 100,
	 * validate checks only that no value exceeds 100.
	 */
	private double mdMinValue = 0, mdMaxValue = 0, mdStepValue = 0;

	/**
	 * Prefix for every element id and script function name this chart emits. setSVGSeed keeps it
	 * equal to the superclass seed.
	 */
	private String msSVGSeed = null;

	private ChartAxes mcMyChartAxes = null;

	/**
	 * Axis header text and fonts for the x and Y0 axes, consumed by AxisHeader in
	 * generateAxisHeaders.
	 */
	private AxisHeaderProps mcXAxesProps = null, mcY0AxesProps = null;

	/**
	 * Normal fill opacity of the line groups (0.8) and the dimmed value (0.4). Hovering a legend
	 * entry passes 0.4 to the opacity script for that series, and moving off passes 0.8 back.
	 */
	private double mdGraphOpacity1 = 0.8, mdGraphOpacity2 = 0.4;

	private boolean mbCrossBars = false;

	/**
	 * Background image names and legend image names. mbGridPattern is the grid pattern string,
	 * "BOTH" by default, passed to ChartAxes.setGrid and generateGrid.
	 */
	private String msChartBackgroundImage = null, msPlotBackgroundImage = null,
			msLegendImage[] = null, mbGridPattern = "BOTH";

	/**
	 * Optional tooltip text indexed [series][point]. validate requires it to have the same shape
	 * as mdValuesY0.
	 */
	private String[][] msToolTipMessages = null;

	/**
	 * Border of the outer chart rectangle drawn in generateSVG.
	 */
	private String msChartBorderColor = "black";

	private double mdChartBorderWidth = 1.0;

	private double mdChartBorderOpacity = 1.0;

	/**
	 * The two halves of the legend layout. Each is stored so that setting one half can re-apply
	 * both.
	 */
	private String msLegendLayout = null, msLegendAlignment = null;

	/**
	 * Drill-down targets, indexed by series. Only entries that are SVGWCB instances get click
	 * handlers and anchors in generateGraph.
	 */
	private Object[] moDDChildComponents = null;

	/**
	 * setDrillDown turns on mbDrillDown, mbDDReplaceParent and mbDisplayAnchor together.
	 * mbPopUpDrillDown, when set, forces mbDisplayAnchor on in generateSVG.
	 */
	private boolean mbDrillDown = false, mbDisplayAnchor = false,
			mbPopUpDrillDown = false, mbDDReplaceParent = false;

	/**
	 * True whenever a non-null child component array was supplied. It enables the child strip, the
	 * child script and the hover handlers on each series.
	 */
	private boolean isChild = false;

	private SVGWCB mcChildComponents[] = null;

	private double mdChildHeight = 0;

	/**
	 * When true, the first child is shown on load and a shown child stays until another replaces
	 * it. When false, every child starts hidden and is hidden again on mouseout.
	 */
	private boolean isComponentStay = true;

	/**
	 * Formats y values for tooltips without grouping or exponent, keeping up to twelve fraction
	 * digits and dropping trailing zeros. For example, 2.50 becomes "2.5" and 3.0 becomes "3".
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

	/**
	 * Sets the default 530 by 330 size and derives a seed from "LC3D" plus the absolute hash code.
	 * It then creates fresh property objects, so setters can write into them right away, and marks
	 * the x-axis properties with type 1.
	 */
	public LineChart3D() {
		setSVGWidth(mdEndX);
		setSVGHeight(mdEndY);
		mcLegendProps = new LegendProps();
		// The seed goes through setSVGSeed so the superclass and msSVGSeed hold the same value.
		// Ids are built from both getSVGSeed() and msSVGSeed.
		msSVGSeed = "LC3D" + Math.abs(this.hashCode());
		setSVGSeed(msSVGSeed);
		mcHeaderProps = new HeaderFooterProps();
		mcFooterProps = new HeaderFooterProps();
		mcXAxesProps = new AxisHeaderProps();
		mcY0AxesProps = new AxisHeaderProps();
		mcAp3D = new AxisProps3D();
		mcLapX = new AxisProps();
		mcLapY0 = new AxisProps();
		mcLapX.iAxisType = 1;
	}

	/**
	 * Each array is stored only if it is non-null and non-empty. An empty array therefore leaves
	 * the field null, and validate later rejects the chart.
	 */
	public LineChart3D(String valuesX0[], double valuesY0[][]) {
		this();
		if (valuesX0 != null && valuesX0.length != 0)
			this.msValuesX0 = valuesX0;
		if (valuesY0 != null && valuesY0.length != 0)
			this.mdValuesY0 = valuesY0;
	}

	/**
	 * Same rule as the two-argument constructor, with legend names also kept only when non-empty.
	 */
	public LineChart3D(String valuesX0[], double valuesY0[][], String names[]) {
		this();
		if (valuesX0 != null && valuesX0.length != 0)
			this.msValuesX0 = valuesX0;
		if (valuesY0 != null && valuesY0.length != 0)
			this.mdValuesY0 = valuesY0;
		if (names != null && names.length != 0)
			this.msLegendNames = names;
	}

	public void setHeader(String header) {
		this.msHeader = header;
	}

	public void setFooter(String footer) {
		this.msFooter = footer;
	}

	/**
	 * Turns the grid on and replaces the pattern. The no-argument form turns the grid on with
	 * whatever pattern was last stored, "BOTH" by default.
	 */
	public void setGrid(String pattern) {
		mbGrid = true;
		this.mbGridPattern = pattern;
	}

	public void setGrid() {
		mbGrid = true;
	}

	public void setGridColor(String color) {
		this.msGridColor = color;
	}

	public void setGridOpacity(double opacity) {
		this.mdGridOpacity = opacity;
	}

	public void setAxisLabelsDistance(double minX, double minY) {
		this.mX0LabelWidth = minX;
		this.mY0LabelWidth = minY;
	}

	public void setXAxisLabelDistance(double minX) {
		this.mX0LabelWidth = minX;
	}

	public void setY0AxisLabelDistance(double minY) {
		this.mY0LabelWidth = minY;
	}

	/**
	 * Any non-zero value here makes generateAxes use this explicit scale. validate then checks the
	 * data against the non-zero min and max.
	 */
	public void setY0ScaleValues(double minvalue, double maxvalue,
			double intervalvalue) {
		this.mdMinValue = minvalue;
		this.mdMaxValue = maxvalue;
		this.mdStepValue = intervalvalue;
	}

	public void setCrossBars() {
		mbCrossBars = true;
	}

	public void setCrossBarsColor(String color) {
		this.msCrossBarsColor = color;
	}

	public void setToolTip(String tipbackgroundcolor, String tipcolor,
			String tipbordercolor, String tipfonttype, double tipfontsize) {
		this.msToolTipBackgroundColor = tipbackgroundcolor;
		this.msToolTipColor = tipcolor;
		this.mdToolTipFontSize = tipfontsize;
		this.msToolTipFontType = tipfonttype;
		this.msToolTipBorderColor = tipbordercolor;
	}

	public void setToolTipMessages(String messages[][]) {
		this.msToolTipMessages = messages;
	}

	/**
	 * Non-positive widths are ignored. The start is reset to 0, though generateAll recomputes the
	 * rectangle from the SVG size at build time anyway.
	 */
	public void setChartWidth(double value) {
		if (value > 0) {
			setSVGWidth(value);
			mdStartX = 0;
			mdEndX = value;
		}
	}

	public void setChartHeight(double value) {
		if (value > 0) {
			setSVGHeight(value);
			mdStartY = 0;
			mdEndY = value;
		}
	}

	/**
	 * Each argument is checked on its own, and an invalid one keeps the previous value. For
	 * example, setChartBorder(null, 2, 1.5) changes only the width, to 2.
	 */
	public void setChartBorder(String colorvalue, double width,
			double opacityvalue) {
		if (colorvalue != null)
			this.msChartBorderColor = colorvalue;
		if (width >= 0)
			this.mdChartBorderWidth = width;
		if (opacityvalue >= 0 && opacityvalue <= 1)
			this.mdChartBorderOpacity = opacityvalue;
	}

	public void setChartBorderColor(String colorvalue) {
		if (colorvalue != null)
			this.msChartBorderColor = colorvalue;
	}

	public void setChartBorderWidth(double width) {
		if (width >= 0)
			this.mdChartBorderWidth = width;
	}

	public void setChartBorderOpacity(double opacityvalue) {
		if (opacityvalue >= 0 && opacityvalue <= 1)
			this.mdChartBorderOpacity = opacityvalue;
	}

	public void setLegends(String names[]) {
		this.msLegendNames = names;
	}

	public void setColors(String colors[]) {
		this.msColors = colors;
	}

	/**
	 * Orientations outside 0 to 7 are ignored, leaving the previous layout in place.
	 */
	public void setAxisOrientation(int orientation) {
		if (orientation >= 0 && orientation <= 7)
			this.miAxisOrientation = orientation;
	}

	/**
	 * Stores both arrays as given, with no copy. Null or mismatched shapes are reported only when
	 * validate runs at build time.
	 */
	public void setValues(String values1[], double values2[][]) {
		this.msValuesX0 = values1;
		this.mdValuesY0 = values2;
	}

	/**
	 * Converts each long to double row by row, keeping each row's own length. The converted matrix
	 * goes through the double overload. Longs beyond 2^53 lose precision in the conversion.
	 */
	public void setValues(String values1[], long values2[][]) {
		double tempvalues[][] = new double[values2.length][];
		for (int i = 0; i < tempvalues.length; i++) {
			tempvalues[i] = new double[values2[i].length];
			for (int j = 0; j < tempvalues[i].length; j++) {
				tempvalues[i][j] = (double) values2[i][j];
			}
		}
		setValues(values1, tempvalues);
	}

	/**
	 * Same row-by-row conversion as the long overload, for int data.
	 */
	public void setValues(String values1[], int values2[][]) {
		double tempvalues[][] = new double[values2.length][];
		for (int i = 0; i < tempvalues.length; i++) {
			tempvalues[i] = new double[values2[i].length];
			for (int j = 0; j < tempvalues[i].length; j++) {
				tempvalues[i][j] = (double) values2[i][j];
			}
		}
		setValues(values1, tempvalues);
	}

	/**
	 * Wraps a single series as a one-row matrix, so the chart draws one line.
	 */
	public void setValues(String values1[], double values2[]) {
		double array[][] = { values2 };
		setValues(values1, array);
	}

	/**
	 * Wraps the single long series as a one-row matrix and delegates to the two-dimensional long
	 * overload.
	 */
	public void setValues(String values1[], long values2[]) {
		long array[][] = { values2 };
		setValues(values1, array);
	}

	public void setValues(String values1[], int values2[]) {
		int array[][] = { values2 };
		setValues(values1, array);
	}

	/**
	 * Copies all five font settings into the shared header properties used later by HeaderFooter.
	 */
	public void setHeaderFont(String type, String style, String weight,
			double fontsize, String color) {
		mcHeaderProps.iFontType = type;
		mcHeaderProps.iFontStyle = style;
		mcHeaderProps.iFontWeight = weight;
		mcHeaderProps.iFontSize = fontsize;
		mcHeaderProps.iFontColor = color;
	}

	public void setHeaderFontType(String fonttype) {
		mcHeaderProps.iFontType = fonttype;
	}

	public void setHeaderFontWeight(String fontweight) {
		mcHeaderProps.iFontWeight = fontweight;
	}

	public void setHeaderFontStyle(String fontstyle) {
		mcHeaderProps.iFontStyle = fontstyle;
	}

	public void setHeaderFontSize(double fontsize) {
		mcHeaderProps.iFontSize = fontsize;
	}

	public void setHeaderFontColor(String fontcolor) {
		mcHeaderProps.iFontColor = fontcolor;
	}

	public void setHeaderFill(String fillColor, double fillColorOpacity) {
		mcHeaderProps.iFillColor = fillColor;
		mcHeaderProps.iFillColorOpacity = fillColorOpacity;
	}

	public void setHeaderFillColor(String fillColor) {
		mcHeaderProps.iFillColor = fillColor;
	}

	public void setHeaderFillColorOpacity(double fillColorOpacity) {
		mcHeaderProps.iFillColorOpacity = fillColorOpacity;
	}

	public void setHeaderBorder(double borderWidth, String borderColor,
			double borderOpacity) {
		mcHeaderProps.iBorderWidth = borderWidth;
		mcHeaderProps.iBorderColor = borderColor;
		mcHeaderProps.iBorderOpacity = borderOpacity;
	}

	public void setHeaderBorderWidth(double borderWidth) {
		mcHeaderProps.iBorderWidth = borderWidth;
	}

	public void setHeaderBorderColor(String borderColor) {
		mcHeaderProps.iBorderColor = borderColor;
	}

	public void setHeaderBorderOpacity(double borderOpacity) {
		mcHeaderProps.iBorderOpacity = borderOpacity;
	}

	public void setHeaderHeight(double height) {
		mcHeaderProps.iHeight = height;
	}

	public void setHeaderPlacement(String placement) {
		mcHeaderProps.iPlacement = placement;
	}

	public void setFooterFont(String type, String style, String weight,
			double fontsize, String color) {
		mcFooterProps.iFontType = type;
		mcFooterProps.iFontStyle = style;
		mcFooterProps.iFontWeight = weight;
		mcFooterProps.iFontSize = fontsize;
		mcFooterProps.iFontColor = color;
	}

	public void setFooterFontType(String fonttype) {
		mcFooterProps.iFontType = fonttype;
	}

	public void setFooterFontStyle(String fontstyle) {
		mcFooterProps.iFontStyle = fontstyle;
	}

	public void setFooterFontWeight(String fontweight) {
		mcFooterProps.iFontWeight = fontweight;
	}

	public void setFooterFontSize(double fontsize) {
		mcFooterProps.iFontSize = fontsize;
	}

	public void setFooterFontColor(String fontcolor) {
		mcFooterProps.iFontColor = fontcolor;
	}

	public void setFooterFill(String fillColor, double fillColorOpacity) {
		mcFooterProps.iFillColor = fillColor;
		mcFooterProps.iFillColorOpacity = fillColorOpacity;
	}

	public void setFooterFillColor(String fillColor) {
		mcFooterProps.iFillColor = fillColor;
	}

	public void setFooterFillColorOpacity(double fillColorOpacity) {
		mcFooterProps.iFillColorOpacity = fillColorOpacity;
	}

	public void setFooterBorder(double borderWidth, String borderColor,
			double borderOpacity) {
		mcFooterProps.iBorderWidth = borderWidth;
		mcFooterProps.iBorderColor = borderColor;
		mcFooterProps.iBorderOpacity = borderOpacity;
	}

	public void setFooterBorderWidth(double borderWidth) {
		mcFooterProps.iBorderWidth = borderWidth;
	}

	public void setFooterBorderColor(String borderColor) {
		mcFooterProps.iBorderColor = borderColor;
	}

	public void setFooterBorderOpacity(double borderOpacity) {
		mcFooterProps.iBorderOpacity = borderOpacity;
	}

	public void setFooterHeight(double height) {
		mcFooterProps.iHeight = height;
	}

	public void setFooterPlacement(String placement) {
		mcFooterProps.iPlacement = placement;
	}

	public void setChartBackgroundColor(String color) {
		this.msChartBackgroundColor = color;
	}

	public void setChartBackgroundOpacity(double opacity) {
		this.mdChartBackgroundOpacity = opacity;
	}

	public void setPlotBackgroundColor(String color) {
		this.msPlotBackgroundColor = color;
	}

	/**
	 * Out-of-range opacities are replaced by 1.0, not clamped. Both 1.2 and -0.3 become fully
	 * opaque.
	 */
	public void setPlotBackgroundOpacity(double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;

		this.mdPlotBackgroundOpacity = opacity;
	}

	public void setXAxisLabelFont(String fonttype, String fontstyle,
			String fontweight, double fontsize, String fontcolor, double angle) {
		mcLapX.iFontType = fonttype;
		mcLapX.iFontStyle = fontstyle;
		mcLapX.iFontWeight = fontweight;
		mcLapX.iFontSize = fontsize;
		mcLapX.iFontColor = fontcolor;
		mcLapX.iFontAngle = angle;
	}

	public void setXAxisLabelFontType(String fonttype) {
		mcLapX.iFontType = fonttype;
	}

	public void setXAxisLabelFontStyle(String fontstyle) {
		mcLapX.iFontStyle = fontstyle;
	}

	public void setXAxisLabelFontWeight(String fontweight) {
		mcLapX.iFontWeight = fontweight;
	}

	public void setXAxisLabelFontSize(double fontsize) {
		mcLapX.iFontSize = fontsize;
	}

	public void setXAxisLabelFontColor(String fontcolor) {
		mcLapX.iFontColor = fontcolor;
	}

	public void setXAxisLabelFontAngle(double angle) {
		mcLapX.iFontAngle = angle;
	}

	/**
	 * Negative stroke widths are raised to 0 before being stored.
	 */
	public void setXAxisLabelStroke(String stroke, double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcLapX.iFontStroke = stroke;
		mcLapX.iFontStrokeWidth = strokewidth;
	}

	public void setXAxisLabelStrokeColor(String stroke) {
		mcLapX.iFontStroke = stroke;
	}

	public void setXAxisLabelStrokeWidth(double strokewidth) {
		mcLapX.iFontStrokeWidth = strokewidth;
	}

	/**
	 * Stores the x-axis line color, stroke and width without range checks, unlike
	 * setXAxisStrokeWidth, which raises negatives to 0.
	 */
	public void setXAxisProp(String axiscolor, String axisstroke,
			double strokewidth) {
		mcLapX.iAxisColor = axiscolor;
		mcLapX.iAxisStroke = axisstroke;
		mcLapX.iAxisStrokeWidth = strokewidth;
	}

	public void setXAxisColor(String color) {
		mcLapX.iAxisColor = color;
	}

	public void setXAxisStroke(String stroke) {
		mcLapX.iAxisStroke = stroke;
	}

	public void setXAxisStrokeWidth(double width) {
		if (width < 0)
			width = 0;
		mcLapX.iAxisStrokeWidth = width;
	}

	public void setXAlter(int alter) {
		mcLapX.iAlter = alter;
	}

	public void setY0AxisLabelFont(String fonttype, String fontstyle,
			String fontweight, double fontsize, String fontcolor, double angle) {
		mcLapY0.iFontType = fonttype;
		mcLapY0.iFontSize = fontsize;
		mcLapY0.iFontStyle = fontstyle;
		mcLapY0.iFontWeight = fontweight;
		mcLapY0.iFontColor = fontcolor;
		mcLapY0.iFontAngle = angle;
	}

	public void setY0AxisLabelFontType(String fonttype) {
		mcLapY0.iFontType = fonttype;
	}

	public void setY0AxisLabelFontStyle(String fontstyle) {
		mcLapY0.iFontStyle = fontstyle;
	}

	public void setY0AxisLabelFontWeight(String fontweight) {
		mcLapY0.iFontWeight = fontweight;
	}

	public void setY0AxisLabelFontSize(double fontsize) {
		mcLapY0.iFontSize = fontsize;
	}

	public void setY0AxisLabelFontColor(String fontcolor) {
		mcLapY0.iFontColor = fontcolor;
	}

	public void setY0AxisLabelFontAngle(double angle) {
		mcLapY0.iFontAngle = angle;
	}

	public void setY0AxisLabelStroke(String stroke, double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcLapY0.iFontStroke = stroke;
		mcLapY0.iFontStrokeWidth = strokewidth;
	}

	public void setY0AxisLabelStrokeColor(String stroke) {
		mcLapY0.iFontStroke = stroke;
	}

	public void setY0AxisLabelStrokeWidth(double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcLapY0.iFontStrokeWidth = strokewidth;
	}

	public void setY0AxisProp(String axiscolor, String axisstroke,
			double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcLapY0.iAxisColor = axiscolor;
		mcLapY0.iAxisStroke = axisstroke;
		mcLapY0.iAxisStrokeWidth = strokewidth;
	}

	public void setY0AxisColor(String color) {
		mcLapY0.iAxisColor = color;
	}

	public void setY0AxisStroke(String stroke) {
		mcLapY0.iAxisStroke = stroke;
	}

	public void setY0AxisStrokeWidth(double width) {
		mcLapY0.iAxisStrokeWidth = width;
	}

	public void setY0Alter(int alter) {
		mcLapY0.iAlter = alter;
	}

	/**
	 * Values above 25 are capped at 25, and negative values fall back to 10. For example, 30
	 * becomes 25 and -5 becomes 10. A value of exactly 0 is kept here but replaced by 10 in
	 * generateAxes.
	 */
	public void set3DRotation(double diff) {
		if (diff > 25) {
			diff = 25;
		} else if (diff < 0) {
			diff = 10;
		}
		mcAp3D.iXdiff = diff;
	}

	/**
	 * Same rule as the rotation, with 15 as the fallback for negative input. A 0 is replaced by 15
	 * in generateAxes.
	 */
	public void set3DElevation(double diff) {
		if (diff > 25) {
			diff = 25;
		} else if (diff < 0) {
			diff = 15;
		}
		mcAp3D.iYdiff = diff;
	}

	/**
	 * Restores the default depth offsets of 10 and 15.
	 */
	public void set3DProps() {
		mcAp3D.iXdiff = 10;
		mcAp3D.iYdiff = 15;
	}

	public void set3DXAxisColor(String axiscolor) {
		mcAp3D.iAxisColorX = axiscolor;
	}

	public void set3DXAxisStrokeColor(String stroke) {
		mcAp3D.iAxisStrokeX = stroke;
	}

	public void set3DXAxisStrokeWidth(double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcAp3D.iAxisStrokeWidthX = strokewidth;
	}

	public void set3DXAxisProps(String axiscolor, String stroke,
			double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcAp3D.iAxisColorX = axiscolor;
		mcAp3D.iAxisStrokeX = stroke;
		mcAp3D.iAxisStrokeWidthX = strokewidth;
	}

	public void set3DYAxisColor(String axiscolor) {
		mcAp3D.iAxisColorY = axiscolor;
	}

	public void set3DYAxisStrokeColor(String stroke) {
		mcAp3D.iAxisStrokeY = stroke;
	}

	public void set3DYAxisStrokeWidth(double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcAp3D.iAxisStrokeWidthY = strokewidth;
	}

	public void set3DYAxisProps(String axiscolor, String stroke,
			double strokewidth) {
		if (strokewidth < 0)
			strokewidth = 0;
		mcAp3D.iAxisColorY = axiscolor;
		mcAp3D.iAxisStrokeY = stroke;
		mcAp3D.iAxisStrokeWidthY = strokewidth;
	}

	/**
	 * Opacities outside 0 to 1 are reset to 1.0 before storing.
	 */
	public void set3DXAxisGrid(String color, double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iAxisGridLineColorX = color;
		mcAp3D.iAxisGridLineOpacityX = opacity;
	}

	public void set3DXAxisGridColor(String color) {
		mcAp3D.iAxisGridLineColorX = color;
	}

	public void set3DXAxisGridLineOpacity(double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iAxisGridLineOpacityX = opacity;
	}

	public void set3DYAxisGrid(String color, double opacity) {
		mcAp3D.iAxisGridLineColorY = color;
		mcAp3D.iAxisGridLineOpacityY = opacity;
	}

	public void set3DYAxisGridColor(String color) {
		mcAp3D.iAxisGridLineColorY = color;
	}

	public void set3DYAxisGridOpacity(double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iAxisGridLineOpacityY = opacity;
	}

	/**
	 * Out-of-range fill opacity becomes 1.0. The color is stored as given.
	 */
	public void set3DXAxisFill(String color, double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iFillColorX = color;
		mcAp3D.iFillOpacityX = opacity;
	}

	public void set3DXAxisFillColor(String color) {
		mcAp3D.iFillColorX = color;
	}

	public void set3DXAxisFillOpacity(double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iFillOpacityX = opacity;
	}

	public void set3DYAxisFill(String color, double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iFillColorY = color;
		mcAp3D.iFillOpacityY = opacity;
	}

	public void set3DYAxisFillColor(String color) {
		mcAp3D.iFillColorY = color;
	}

	public void set3DYAxisFillOpacity(double opacity) {
		if (opacity > 1 || opacity < 0)
			opacity = 1.0;
		mcAp3D.iFillOpacityY = opacity;
	}

	/**
	 * Keeps the raw array and, only when legend names already exist, copies it into a new legend
	 * image array sized to the legend count. If names are set later, generateLegends repeats this
	 * call at build time. More images than legend names would index past the end of the new array.
	 */
	public void setLegendImage(String imagename[]) {
		msLegendImage = imagename;
		if (msLegendNames != null) {
			mcLegendProps.msImage = new String[msLegendNames.length];
			if (imagename != null) {
				for (int i = 0; i < imagename.length; i++)
					mcLegendProps.msImage[i] = imagename[i];

			}
		}
	}

	/**
	 * Sets the legend swatch width and height to the font size, so a font size of 14 gives 14 by
	 * 14 swatches.
	 */
	public void setLegendFont(String fonttype, String fontweight,
			double fontsize, String fontcolor, String fontstyle) {
		mcLegendProps.iFontType = fonttype;
		mcLegendProps.iFontWeight = fontweight;
		mcLegendProps.iFontSize = fontsize;
		mcLegendProps.iFontColor = fontcolor;
		mcLegendProps.iLegendRectWidth = fontsize;
		mcLegendProps.iLegendRectHeight = fontsize;
		mcLegendProps.iFontStyle = fontstyle;
	}

	public void setLegendFontType(String fonttype) {
		mcLegendProps.iFontType = fonttype;
	}

	public void setLegendFontWeight(String fontweight) {
		mcLegendProps.iFontWeight = fontweight;
	}

	public void setLegendFontSize(double fontsize) {
		mcLegendProps.iFontSize = fontsize;
	}

	public void setLegendFontColor(String fontcolor) {
		mcLegendProps.iFontColor = fontcolor;
	}

	public void setLegendFontStyle(String fontstyle) {
		mcLegendProps.iFontStyle = fontstyle;
	}

	/**
	 * Opacity outside 0 to 1 becomes 1 before the container background is stored.
	 */
	public void setLegendContainer(String bgColor, double bgColorOpacity) {
		if (bgColorOpacity > 1 || bgColorOpacity < 0)
			bgColorOpacity = 1;
		mcLegendProps.iBgColor = bgColor;
		mcLegendProps.iBgColorOpacity = bgColorOpacity;
	}

	public void setLegendContainerColor(String bgColor) {
		mcLegendProps.iBgColor = bgColor;
	}

	public void setLegendContainerOpacity(double bgColorOpacity) {
		if (bgColorOpacity > 1 || bgColorOpacity < 0)
			bgColorOpacity = 1;
		mcLegendProps.iBgColorOpacity = bgColorOpacity;
	}

	/**
	 * Out-of-range opacity becomes 1 and negative width becomes 0 before the legend border is
	 * stored.
	 */
	public void setLegendContainerBorder(double bgBorderWidth,
			String bgBorderColor, double bgBorderOpacity) {
		if (bgBorderOpacity > 1 || bgBorderOpacity < 0)
			bgBorderOpacity = 1;
		if (bgBorderWidth < 0)
			bgBorderWidth = 0;
		mcLegendProps.iBgBorderWidth = bgBorderWidth;
		mcLegendProps.iBgBorderColor = bgBorderColor;
		mcLegendProps.iBgBorderOpacity = bgBorderOpacity;
	}

	public void setLegendContainerBorderWidth(double bgBorderWidth) {
		if (bgBorderWidth < 0)
			bgBorderWidth = 0;
		mcLegendProps.iBgBorderWidth = bgBorderWidth;
	}

	public void setLegendContainerBorderColor(String bgBorderColor) {
		mcLegendProps.iBgBorderColor = bgBorderColor;
	}

	public void setLegendContainerBorderOpacity(double bgBorderOpacity) {
		if (bgBorderOpacity > 1 || bgBorderOpacity < 0)
			bgBorderOpacity = 1;
		mcLegendProps.iBgBorderOpacity = bgBorderOpacity;
	}

	/**
	 * Marks both dimensions as set and turns on the background rectangle, so the legend box uses
	 * these sizes.
	 */
	public void setLegendContainerSize(double width, double height) {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = width;
		mcLegendProps.iLegendHeight = height;
	}

	public void setLegendContainerWidth(double width) {
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = width;
	}

	public void setLegendContainerHeight(double height) {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = height;
	}

	public void setLegendSize(double rectwidth, double rectheight) {
		mcLegendProps.iLegendRectWidth = rectwidth;
		mcLegendProps.iLegendRectHeight = rectheight;
	}

	public void setLegendWidth(double rectwidth) {
		mcLegendProps.iLegendRectWidth = rectwidth;

	}

	public void setLegendHeight(double rectheight) {
		mcLegendProps.iLegendRectHeight = rectheight;
	}

	/**
	 * Stores the alignment and re-applies it together with the last stored placement.
	 */
	public void setLegendAlignment(String alignment) {
		msLegendAlignment = alignment;
		this.setLegendLayout(msLegendLayout, msLegendAlignment);
	}

	/**
	 * Stores the placement and re-applies it together with the last stored alignment.
	 */
	public void setLegendLayout(String placement) {
		msLegendLayout = placement;
		this.setLegendLayout(msLegendLayout, msLegendAlignment);
	}

	/**
	 * LEFT or RIGHT placement, in any case, turns on vertical layout. A non-null alignment then
	 * overrides it: HORIZONTAL or any unknown word gives horizontal, and VERTICAL gives vertical.
	 * So ("RIGHT", null) is vertical, and ("RIGHT", "HORIZONTAL") is horizontal. A null alignment
	 * never resets an earlier vertical choice.
	 */
	public void setLegendLayout(String placement, String alignment) {
		if (placement != null
				&& (placement.equalsIgnoreCase("LEFT") || placement
						.equalsIgnoreCase("RIGHT"))) {
			mcLegendProps.iIsVertical = true;
		}
		mcLegendProps.iLegendPlacement = placement;
		if (alignment != null) {

			if (placement != null
					&& (placement.equalsIgnoreCase("LEFT") || placement
							.equalsIgnoreCase("RIGHT"))) {
				mcLegendProps.iIsVertical = true;
			}
			if (alignment.equalsIgnoreCase("HORIZONTAL")) {
				mcLegendProps.iIsVertical = false;
			} else if (alignment.equalsIgnoreCase("VERTICAL")) {
				mcLegendProps.iIsVertical = true;
			} else {
				mcLegendProps.iIsVertical = false;
			}
		}
	}

	public void setXAxisHeader(String header) {
		mcXAxesProps.iHeader = header;
	}

	public void setY0AxisHeader(String header) {
		mcY0AxesProps.iHeader = header;
	}

	public void setXAxisHeaderFont(String fonttype, String fontstyle,
			String fontweight, double fontsize, String fontcolor) {
		mcXAxesProps.iFontType = fonttype;
		mcXAxesProps.iFontStyle = fontstyle;
		mcXAxesProps.iFontWeight = fontweight;
		mcXAxesProps.iFontSize = fontsize;
		mcXAxesProps.iFontColor = fontcolor;
	}

	public void setXAxisHeaderFontType(String fonttype) {
		mcXAxesProps.iFontType = fonttype;
	}

	public void setXAxisHeaderFontStyle(String fontstyle) {
		mcXAxesProps.iFontStyle = fontstyle;
	}

	public void setXAxisHeaderFontWeight(String fontweight) {
		mcXAxesProps.iFontWeight = fontweight;
	}

	public void setXAxisHeaderFontSize(double fontsize) {
		mcXAxesProps.iFontSize = fontsize;
	}

	public void setXAxisHeaderFontColor(String fontcolor) {
		mcXAxesProps.iFontColor = fontcolor;
	}

	public void setY0AxisHeaderFont(String fonttype, String fontstyle,
			String fontweight, double fontsize, String fontcolor) {
		mcY0AxesProps.iFontType = fonttype;
		mcY0AxesProps.iFontStyle = fontstyle;
		mcY0AxesProps.iFontWeight = fontweight;
		mcY0AxesProps.iFontSize = fontsize;
		mcY0AxesProps.iFontColor = fontcolor;
	}

	public void setY0AxisHeaderFontType(String fonttype) {
		mcY0AxesProps.iFontType = fonttype;
	}

	public void setY0AxisHeaderFontStyle(String fontstyle) {
		mcY0AxesProps.iFontStyle = fontstyle;
	}

	public void setY0AxisHeaderFontWeight(String fontweight) {
		mcY0AxesProps.iFontWeight = fontweight;
	}

	public void setY0AxisHeaderFontSize(double fontsize) {
		mcY0AxesProps.iFontSize = fontsize;
	}

	public void setY0AxisHeaderFontColor(String fontcolor) {
		mcY0AxesProps.iFontColor = fontcolor;
	}

	public void setRightSideGapAfterHorAxis(double value) {
		mdGapY1 = value;
	}

	public void setChartBackgroundImage(String imagename) {
		msChartBackgroundImage = imagename;
	}

	public void setPlotBackgroundImage(String imagename) {
		msPlotBackgroundImage = imagename;
	}

	/**
	 * Stores the drill-down targets and sets the three drill-down flags together. buildWC builds
	 * its wrapper only when mbDDReplaceParent is set, and this setter always sets it.
	 */
	public void setDrillDown(WCB[] compArray) {
		moDDChildComponents = compArray;
		mbDrillDown = true;
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;
	}

	/**
	 * A null array turns child components off. A non-positive height is replaced by 50 during
	 * validate.
	 */
	public void setChildComponents(SVGWCB[] compArray, boolean value,
			double height) {
		isChild = (compArray != null);
		mcChildComponents = compArray;
		isComponentStay = value;
		mdChildHeight = height;
	}

	/**
	 * Validation rules, checked in order: values against non-zero scale limits; x labels and y
	 * data present; label count against row 0; generated colors; legend count against colors;
	 * drill-down array when anchors are shown; tooltip shape. It also fills in defaults for child
	 * height and orientation.
	 */
	private void validate(PrintWriter out) throws Exception {

		if (mdValuesY0 != null) {
			for (int i = 0; i < mdValuesY0.length; i++) {
				for (int j = 0; j < mdValuesY0[i].length; j++) {
					// A limit of 0 counts as unset, so only non-zero limits are checked against
					// each value.
					if (mdMinValue != 0) {
						if (mdValuesY0[i][j] < mdMinValue) {
							throw new WCBException(
									out,
									"The minvalue of the Y0 axis label must be less than or equal to the minimum value passed for the Y0 axis.");
						}
					}
					if (mdMaxValue != 0) {
						if (mdValuesY0[i][j] > mdMaxValue) {
							throw new WCBException(
									out,
									"The maxvalue of the Y0 axis label must be greater than or equal to the maximum value passed for the Y0 axis.");
						}
					}
				}
			}
		}

		if (msValuesX0 == null) {
			throw new WCBException(out, "Values for x-axis can't be null");
		}
		if (mdValuesY0 == null) {
			throw new WCBException(out, "Values for y-axis can't be null");
		}
		// Only row 0 is compared. With 5 labels, a first row of 5 passes whatever the other rows
		// hold.
		if (msValuesX0.length != mdValuesY0[0].length)
			throw new WCBException(
					out,
					"  x-axix array length in setXValues(String []) should be equal to the Y-axis arrays");
		// Colors are generated once and stored, so later builds of the same instance reuse them.
		if (msColors == null) {
			msColors = new String[mdValuesY0.length];
			for (int i = 0; i < mdValuesY0.length; i++)
				msColors[i] = getColor.generateColor();
		}
		if (msLegendNames != null && msLegendNames.length != msColors.length)
			throw new WCBException(out,
					"Array lengths of legends and corresponding colors are not equal");

		if (!(msColors.length == mdValuesY0.length || mdValuesY0.length == msColors.length)) {
			throw new WCBException(out,
					"Array lengths of colors and corresponding numbers of charts are not equal");
		}

		if (mbDisplayAnchor) {
			if (moDDChildComponents == null) {
				throw new WCBException(out,
						"The DrillDown array cannot be null.");
			}
		}
		// For 2 series of 4 points, the messages must be a 2 by 4 array. Rows may not be null, but
		// entries may be, and generateGraph falls back to the legend or the plain point text for
		// those.
		if (msToolTipMessages != null) {
			if (msToolTipMessages.length != mdValuesY0.length) {
				throw new WCBException(out,
						"The length of first dimension of ToolTipMessages and the Y values are not equal.");
			} else {
				for (int i = 0; i < msToolTipMessages.length; i++) {
					if (msToolTipMessages[i] == null) {
						throw new WCBException(out,
								"The ToolTipMessages row cannot be null.");
					}
					if (msToolTipMessages[i].length != mdValuesY0[i].length) {
						throw new WCBException(out, "The " + i
								+ "th row length for ToolTipMessages "
								+ "and Y values are not equal.");
					}
				}
			}
		}
		// A child height of 0 or less becomes 50 units before any child is laid out.
		if (isChild) {
			if (mdChildHeight <= 0) {
				mdChildHeight = 50;
			}
		}
		if (miAxisOrientation < 0 || miAxisOrientation > 7) {
			miAxisOrientation = 0;
		}

	}

	/**
	 * Emits the tooltip script for the whole SVG area and the shared utility script. When cross
	 * bars are on, it also emits their script for the current rectangle, which is the plot region
	 * because generateAll calls this after generateAxes.
	 */
	private void generateJavaScript(ABInfo abinfo, PrintWriter out) {

		double[] region = { 0, 0, getSVGWidth(), getSVGHeight() };
		abinfo.generateToolTipJS(msToolTipFontType, msToolTipColor,
				mdToolTipFontSize, msToolTipBackgroundColor,
				msToolTipBorderColor, region, msSVGSeed, out);

		abinfo.generateUtilitiesJS(msSVGSeed, out);

		if (mbCrossBars) {
			abinfo.generateCrossBarsJS(
					new double[] { mdStartX, mdStartY, mdEndX, mdEndY },
					msCrossBarsColor, msSVGSeed, out);
		}

		// The child script tracks the one visible child in a seed-prefixed variable. Showing a
		// child hides the previously shown one, and hiding simply sets visibility to hidden.
		if (isChild) {

			out.println("<script>");
			out.println("<![CDATA[");
			out.println("");
			// The tracker starts as the string 'null', which the show function tests for. The
			// first visible child group replaces it through setPrev from its onload handler.
			out.println(" var " + msSVGSeed + "PrevComponentId = 'null';");
			out.println("function " + msSVGSeed + "setPrev(id)");
			out.println("{");
			out.println("\t" + msSVGSeed + "PrevComponentId = id;");
			out.println("return true;");
			out.println("}");
			out.println("function " + msSVGSeed + "showChildComponent(id,evt)");
			out.println("{");
			out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			out.println("\tvar svgobject=svgDoc.getElementById(id)");
			out.println("\tif(" + msSVGSeed + "PrevComponentId != 'null')");
			out.println("\t{");
			out.println("\t\tvar prevSVGObject = svgDoc.getElementById("
					+ msSVGSeed + "PrevComponentId)");
			out.println("\t\tvar style = prevSVGObject.getStyle();");
			out.println("\t\tstyle.setProperty('visibility','hidden');");
			out.println("\t}");
			out.println("\tvar sty = svgobject.getStyle();");
			out.println("\tsty.setProperty('visibility','visible');");
			out.println("\t\t" + msSVGSeed + "PrevComponentId = id;");
			out.println(" \treturn true;");
			out.println("}");
			out.println("function " + msSVGSeed + "hideChildComponent(id,evt)");
			out.println("{");
			out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			out.println("\tvar svgobject=svgDoc.getElementById(id)");
			out.println("\tvar sty = svgobject.getStyle();");
			out.println("\tsty.setProperty('visibility','hidden');");
			out.println(" \treturn true;");
			out.println("}");

			out.println("]]></script>");
		}

	}

	/**
	 * Draws the header and footer only if at least one is non-null. The rectangle is inset by 3
	 * units on each side, and afterwards it becomes the space HeaderFooter leaves over.
	 */
	private void generateTitles(ABInfo abinfo, PrintWriter out) throws Exception {
		HeaderFooter cHeaderFooter = null;

		if (mcHeaderProps == null)
			mcHeaderProps = new HeaderFooterProps();
		if (mcFooterProps == null)
			mcFooterProps = new HeaderFooterProps();
		// The bitwise OR of the two 0/1 flags is non-zero exactly when the header, the footer or
		// both are present.
		if ((0 != (((msHeader != null) ? 1 : 0) | ((msFooter != null) ? 1 : 0)))) {
			double temp = 3;
			cHeaderFooter = new HeaderFooter(msHeader, msFooter, mdStartX
					+ temp, mdStartY + temp, mdEndX - temp, mdEndY - temp);
			cHeaderFooter.setProperties(mcHeaderProps, mcFooterProps);
			cHeaderFooter.generateHeaderFooter(out);
			mdRegion = cHeaderFooter.getRegion();
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];
		}

	}

	/**
	 * Draws the axis headers for the current orientation and shrinks the rectangle to the region
	 * AxisHeader returns. This stage always runs, even without header text.
	 */
	private void generateAxisHeaders(ABInfo abinfo, PrintWriter out)
			throws Exception {
		AxisHeader axisHeader = new AxisHeader(mdStartX, mdStartY, mdEndX,
				mdEndY, mcXAxesProps, mcY0AxesProps, miAxisOrientation);
		axisHeader.generateHeaders(abinfo, out);
		mdRegion = axisHeader.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}

	/**
	 * Draws the legend inside the current rectangle and shrinks it to the region Legends returns.
	 * Each entry gets hover handlers that change the opacity of its series.
	 */
	private void generateLegends(ABInfo abinfo, PrintWriter out)
			throws Exception {
		if (msLegendNames != null) {
			Legends legend = new Legends(msLegendNames, msColors, mdStartX,
					mdStartY, mdEndX, mdEndY, msSVGSeed);
			// Images given before the legend names are applied here, at build time.
			if (msLegendImage != null)
				setLegendImage(msLegendImage);
			legend.setLegendProps(mcLegendProps);
			// For entry i, the handlers pass the id prefix seed + "LC" + i, the number of x
			// points, and the target opacity: 0.4 on mouseover, 0.8 on mouseout. generateGraph
			// names series 1, point 3 as seed + "LC13".
			String[] events = new String[msLegendNames.length];
			for (int i = 0; i < msLegendNames.length; i++) {
				events[i] = "  onmouseover=\""
						+ msSVGSeed
						+ "OpacityOBJ.ChangeOpacityBar('"
						+ msSVGSeed
						+ "LC"
						+ i
						+ "'"
						+ ","
						+ msValuesX0.length
						+ ","
						+ mdGraphOpacity2
						+ ""
						+ ","
						+ "evt)\""
						+ " onmouseout=\""
						+ msSVGSeed
						+ "OpacityOBJ.ChangeOpacityBar('"
						+ msSVGSeed
						+ "LC"
						+ i
						+ "'"
						+ ","
						+ msValuesX0.length
						+ ","
						+ mdGraphOpacity1
						+ ""
						+ ","
						+ "evt)\"" + "   ";
			}
			legend.setLegendEvents(events);
			legend.generateLegends(abinfo, out);
			mdRegion = legend.getRegion();
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];

		}
	}

	/**
	 * Writes each distinct child component in a strip of height mdChildHeight along the bottom of
	 * the current rectangle, sized to its full width. It then lifts mdEndY by that height, unless
	 * every entry is null. For example, with a 330 high chart and height 50, children sit at y 280
	 * and the plot ends at 280.
	 */
	private void generateChildComponents(ABInfo abinfo, PrintWriter out)
			throws Exception {
		double offset = 0;
		int count = 0;
		// With isComponentStay, flag starts false so the first drawn child is visible and
		// registered through setPrev, and every later child is hidden. Without it, all children
		// start hidden.
		boolean flag = true;
		if (isChild) {
			if (isComponentStay) {
				flag = false;
			}
			for (int i = 0; i < mcChildComponents.length; i++) {
				if (mcChildComponents[i] != null) {
					// Repeated references are drawn once, at their first index. For {A, B, A},
					// groups Child0 and Child1 are written, and index 2 maps to Child0.
					if (getActualIndex(i) == i) {
						if (flag == false) {
							out.println("<g transform=\"translate(" + mdStartX
									+ " " + (mdEndY - mdChildHeight) + ")\""
									+ " id=\"" + msSVGSeed + "Child" + (i)
									+ "\" style=\"visibility:visible\" "
									+ "onload=\"" + msSVGSeed + "setPrev('"
									+ msSVGSeed + "Child" + (i) + "')\" >");

							flag = true;
						} else {

							out.println("<g transform=\"translate(" + mdStartX
									+ " " + (mdEndY - mdChildHeight) + ")\""
									+ " id=\"" + msSVGSeed + "Child" + (i)
									+ "\" style=\"visibility:hidden\" >");

						}
						mcChildComponents[i].setChartHeight(mdChildHeight);
						mcChildComponents[i].setChartWidth((mdEndX - mdStartX));
						mcChildComponents[i].buildWC(abinfo, out);
						out.println("</g>");
					}
				} else {
					count++;
				}
			}
			// The strip is reserved only if some entry is non-null. An all-null array leaves
			// mdEndY unchanged.
			if (count != mcChildComponents.length)
				offset = mdChildHeight;
		}
		mdEndY = mdEndY - offset;

	}

	/**
	 * Returns the first index whose element is the same object (==) as components[pos]. The loop
	 * includes pos itself, so the result is at most pos; for {A, B, A} and pos 2 it returns 0.
	 */
	private int getActualIndex(Object[] components, int pos) {
		for (int i = 0; i <= pos; i++) {
			if (components[pos] == components[i])
				return i;
		}
		return pos;
	}

	/**
	 * Same first-occurrence lookup over mcChildComponents, so a child shared by several series
	 * maps every series to one group id.
	 */
	private int getActualIndex(int pos) {
		for (int i = 0; i <= pos; i++) {
			if (mcChildComponents[pos] == mcChildComponents[i])
				return i;
		}
		return pos;
	}

	/**
	 * Builds the axes for the current rectangle. Null property objects are replaced with defaults,
	 * and depth offsets of 0 become 10 and 15. The method then draws the axes, reads back the
	 * pixel positions, shrinks the rectangle to the back region, and paints the plot background
	 * and grid there.
	 */
	private void generateAxes(ABInfo abinfo, PrintWriter out) throws Exception {
		mcMyChartAxes = new ChartAxes(mdStartX, mdStartY, mdEndX, mdEndY,
				miAxisOrientation);
		if (mcLapX == null) {
			mcLapX = new AxisProps();
			mcLapX.iAxisType = 1;
			mcLapX.iAlter = 1;
			mcLapX.iFontAngle = 45;
		}
		if (mcLapY0 == null) {
			mcLapY0 = new AxisProps();
			mcLapY0.iAxisType = 0;
			mcLapY0.iAlter = 1;
			if (miAxisOrientation > 3) {
				mcLapY0.iFontAngle = 45;
			}
		}
		if (mcAp3D == null) {
			mcAp3D = new AxisProps3D();
		}
		if (mcAp3D.iXdiff == 0) {
			mcAp3D.iXdiff = 10;
		}
		if (mcAp3D.iYdiff == 0) {
			mcAp3D.iYdiff = 15;
		}

		mcMyChartAxes.setAxisPropsX(mcLapX);
		mcMyChartAxes.setAxisPropsY0(mcLapY0);
		mcMyChartAxes.set3DAxesProps(mcAp3D);
		mcMyChartAxes.setLabelWidths(mX0LabelWidth, mY0LabelWidth, 0);
		mcMyChartAxes.setScalesX(msValuesX0);
		// The OR of the three 0/1 flags picks the explicit scale when any limit is non-zero.
		// Setting only a step of 5 uses min 0, max 0 and step 5.
		if (0 != (((mdMinValue != 0) ? 1 : 0) | ((mdMaxValue != 0) ? 1 : 0) | ((mdStepValue != 0) ? 1
				: 0))) {
			mcMyChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
		} else {
			mcMyChartAxes.setScalesY0(mdValuesY0, false);
		}

		mcMyChartAxes.setY1Gap(mdGapY1);
		if (mbGrid == true) {
			mcMyChartAxes.setGrid(mbGridPattern);
		}

		mcMyChartAxes.generateAxes(null, out);
		// Positions are read only after generateAxes has drawn the scales, because they depend on
		// the scale chosen above.
		mdXPos = mcMyChartAxes.getXLabelPositions();
		mdYPos = mcMyChartAxes.getY0Positions(mdValuesY0);

		mcMyChartAxes.getScalesY0();

		// The back region becomes the plot area. The background rectangle, the cross-bar script
		// and the graph all use it.
		mdRegion = mcMyChartAxes.getBackRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];

		out.println("<rect style=\"fill:" + msPlotBackgroundColor
				+ ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\""
				+ mdStartX + "\" y=\"" + mdStartY + "\" width=\""
				+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
				+ "\" />");
		if (msPlotBackgroundImage != null) {
			out.println("<rect style=\"fill:" + msPlotBackgroundColor
					+ ";fill-opacity:" + mdPlotBackgroundOpacity + ";\" x=\""
					+ mdStartX + "\" y=\"" + mdStartY + "\" width=\""
					+ (mdEndX - mdStartX) + "\" height=\"" + (mdEndY - mdStartY)
					+ "\" />");
			ImageUtil.drawImage(mdRegion, msPlotBackgroundImage, abinfo, out);
		}

		// The grid is written after the plot background, so it is painted on top of it in SVG
		// document order.
		if (mbGrid == true) {
			mcMyChartAxes.generateGrid("" + msGridColor + "", mdGridOpacity,
					out, mbGridPattern);

		}

	}

	/*
	 * Each line segment is drawn as two paths (a face and its thickness),
	 * followed by an end cap at the last point, oriented per the axis layout.
	 */
	private void generateGraph(ABInfo abinfo, PrintWriter out) throws Exception {

		// Half of each 3D offset positions the lines in depth, so the defaults of 10 and 15 give
		// width 5 and depth 7.5.
		double width = mcAp3D.iXdiff / 2;
		double depth = mcAp3D.iYdiff / 2;
		double planeSize = 6;
		// The ribbon face is tilted along the depth direction. With width 5 and depth 7.5 the
		// angle is atan(1.5), about 0.983 rad, so offsetLinesY is 3 × sin, about 2.50, and
		// offsetLinesX is 3 × cos, about 1.66.
		double singRadian = Math.atan((2 * depth) / (2 * width));
		double offsetLinesY = planeSize / 2 * Math.sin(singRadian);
		double offsetLinesX = planeSize / 2 * Math.cos(singRadian);

		// Thickness of the second path below or beside each segment. Orientation 5 uses barDepth,
		// which has the same 4.5 value.
		double barHeight = 4.5;
		double barDepth = 4.5;

		// If both width and depth are 0, atan(0/0) yields NaN. These resets keep the offsets at 0
		// so the coordinates stay numeric.
		if (width == 0) {
			offsetLinesX = 0;
		}
		if (depth == 0) {
			offsetLinesY = 0;
		}

		// One outer group per series. When child components exist, series i gets hover handlers
		// for the child at its first-occurrence index, and mouseout hides it only when the child
		// is not meant to stay.
		for (int i = 0; i < mdYPos.length; i++) {
			String mouseEvts = "";
			int vIndex = 0;
			if (isChild) {
				if (i < (mcChildComponents.length)
						&& mcChildComponents[i] != null) {

					vIndex = getActualIndex(i);

					if (isComponentStay) {
						mouseEvts = "onmouseover=\"" + msSVGSeed
								+ "showChildComponent('" + msSVGSeed + "Child"
								+ vIndex + "', evt)\"";

					} else {
						mouseEvts = "onmouseover=\"" + msSVGSeed
								+ "showChildComponent('" + msSVGSeed + "Child"
								+ (vIndex) + "', evt)\"" + " onmouseout=\""
								+ msSVGSeed + "hideChildComponent('"
								+ msSVGSeed + "Child" + (vIndex)
								+ "', evt)\" ";

					}
				}
			}
			out.println("<g " + mouseEvts + " >");

			// Every series is walked to the length of row 0, matching the x label count that
			// validate checks.
			for (int j = 0; j < mdYPos[0].length; j++) {
				String drillDownEvts = "";

				// Drill-down is wired only for series whose entry is an SVGWCB. The click opens
				// the group named seed + "DrillDown" plus its first-occurrence index, and the same
				// test decides whether the point is wrapped in an anchor.
				if (mbDisplayAnchor) {
					if (i < (moDDChildComponents.length)
							&& (moDDChildComponents[i] != null)
							&& (moDDChildComponents[i] instanceof SVGWCB)) {
						vIndex = getActualIndex(moDDChildComponents, i);
						drillDownEvts = "onclick=\"" + msSVGSeed
								+ "displayDDComponent('" + msSVGSeed
								+ "DrillDown" + vIndex + "', evt);\"";
					}
				}
				if (mbDisplayAnchor) {
					if (i < (moDDChildComponents.length)
							&& (moDDChildComponents[i] != null)
							&& (moDDChildComponents[i] instanceof SVGWCB)) {
						out.println("<a>");
					}
				}
				// Tooltip text prefers the explicit message, then the legend name, then the bare
				// point. A series named "Sales" at x "Q1" with value 2.5 gives "Sales:(Q1,2.5)".
				String yval = mcDecimalFormat.format(mdValuesY0[i][j]);
				String tip;
				if ((msToolTipMessages != null)
						&& (msToolTipMessages[i][j] != null)) {
					tip = msToolTipMessages[i][j] + ":" + "("
							+ msValuesX0[j] + "," + yval + ")";
				} else {
					if (msLegendNames != null) {
						tip = msLegendNames[i] + ":" + "("
								+ msValuesX0[j] + "," + yval + ")";
					} else {
						tip = "(" + msValuesX0[j] + "," + yval + ")";
					}
				}

				// Each point gets its own group with id seed + "LC" + series + point, for example
				// "LC012" for series 0, point 12. The stroke is turned off so only the series fill
				// shows, at opacity 0.8.
				out.println("<g id=\"" + getSVGSeed() + "LC" + i + j
						+ "\" style=\"stroke:" + "black"
						+ ";stroke-width:0;stroke-opacity:0 ;fill:" + msColors[i]
						+ "; fill-opacity:" + mdGraphOpacity1 + "\" "
						+ "onmouseover=\"" + msSVGSeed
						+ "ToolTipOBJ.ToolTipShow('" + escapeToolTipText(tip) + "',evt);\" "
						+ "onmouseout=\"" + msSVGSeed
						+ "ToolTipOBJ.ToolTipHide(evt);\" " + drillDownEvts
						+ " >");

				// Orientation 0: everything shifts left by width and down by depth. For each
				// segment to the next point, the first path is the face between the two edges,
				// offset by ±(offsetLinesX, offsetLinesY), and the second hangs barHeight below
				// the lower edge.
				if (miAxisOrientation == 0) {
					if (j < (mdYPos[0].length) - (1)) {

						out.println("<path  d=\" M " + (mdXPos[j] - width - offsetLinesX)
										+ " "
										+ (mdYPos[i][j] + depth + offsetLinesY)
										+ " L "
										+ (mdXPos[j + 1] - width - offsetLinesX)
										+ " "
										+ (mdYPos[i][j + 1] + depth + offsetLinesY));
						out.println(" L "
										+ (mdXPos[j + 1] - width + offsetLinesX)
										+ " "
										+ (mdYPos[i][j + 1] + depth - offsetLinesY)
										+ " L " + (mdXPos[j] - width + offsetLinesX)
										+ " " + (mdYPos[i][j] + depth - offsetLinesY));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdXPos[j] - width - offsetLinesX)
								+ " "
								+ (mdYPos[i][j] + depth + offsetLinesY
										+ barHeight) + " L "
								+ (mdXPos[j + 1] - width - offsetLinesX) + " "
								+ (mdYPos[i][j + 1] + depth + offsetLinesY
										+ barHeight));
						out.println(" L " + (mdXPos[j + 1] - width - offsetLinesX)
								+ " " + (mdYPos[i][j + 1] + depth + offsetLinesY)
								+ " L " + (mdXPos[j] - width - offsetLinesX) + " "
								+ (mdYPos[i][j] + depth + offsetLinesY));
						out.println(" z\"/>");

					}

					// The end cap is built from the last point whatever j is, and lies outside the
					// segment test, so each point group carries the same cap closing the ribbon's
					// far end.
					out.println("<path  d=\" M "
									+ (mdXPos[(mdYPos[0].length) - (1)] - width
											+ offsetLinesX)
									+ " "
									+ (mdYPos[i][(mdYPos[0].length) - (1)]
											+ depth - offsetLinesY)
									+ " L "
									+ (mdXPos[(mdYPos[0].length) - (1)] - width
											+ offsetLinesX)
									+ " "
									+ (mdYPos[i][(mdYPos[0].length) - (1)]
											+ depth - offsetLinesY + barHeight));

					out.println(" L " + (mdXPos[(mdYPos[0].length) - (1)] - width - offsetLinesX) + " "
									+ (mdYPos[i][(mdYPos[0].length) - (1)] + depth + offsetLinesY+ barHeight)
									+ " L " + (mdXPos[(mdYPos[0].length) - (1)] - width - offsetLinesX)
									+ " " + (mdYPos[i][(mdYPos[0].length) - (1)] + depth+ offsetLinesY));
					out.println(" z\"/>");
				}

				// Orientation 1: shifted right by width and down by depth. The edge offsets pair
				// with opposite signs, so the face slants the other way and the thickness hangs
				// barHeight below the upper edge.
				if (miAxisOrientation == 1) {

					if (j < mdYPos[i].length - 1) {
						out.println("<path  d=\" M " + (mdXPos[j] + width - offsetLinesX)
										+ " " + (mdYPos[i][j] + depth - offsetLinesY)
										+ " L "
										+ (mdXPos[j + 1] + width - offsetLinesX)
										+ " "
										+ (mdYPos[i][j + 1] + depth - offsetLinesY));
						out.println(" L " + (mdXPos[j + 1] + width + offsetLinesX)
										+ " " + (mdYPos[i][j + 1] + depth + offsetLinesY)
										+ " L " + (mdXPos[j] + width + offsetLinesX)
										+ " " + (mdYPos[i][j] + depth + offsetLinesY));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdXPos[j] + width + offsetLinesX)
								+ " " + (mdYPos[i][j] + depth + offsetLinesY)
								+ " L " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " " + (mdYPos[i][j + 1] + depth + offsetLinesY));
						out.println(" L " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " "
								+ (mdYPos[i][j + 1] + depth + offsetLinesY
										+ barHeight) + " L "
								+ (mdXPos[j] + width + offsetLinesX) + " "
								+ (mdYPos[i][j] + depth + offsetLinesY
										+ barHeight));
						out.println(" z\"/>");
					}

					// End cap at the last point for orientation 1, spanning both edges and the
					// barHeight drop.
					out.println("<path  d=\" M "
							+ (mdXPos[mdYPos[0].length - 1] + width
									+ offsetLinesX) + " "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									+ offsetLinesY) + " L "
							+ (mdXPos[mdYPos[0].length - 1] + width
									+ offsetLinesX) + " "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									+ offsetLinesY + barHeight));
					out.println(" L "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX)
							+ " "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									- offsetLinesY + barHeight)
							+ " L "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX)
							+ " "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth - offsetLinesY));
					out.println(" z\"/>");
				}

				// Orientation 2: shifted left by width and up by depth, with the thickness rising
				// barHeight above the upper edge.
				if (miAxisOrientation == 2) {
					if (j < mdYPos[i].length - 1) {
						out.println("<path  d=\" M " + (mdXPos[j] - width - offsetLinesX)
										+ " " + (mdYPos[i][j] - depth - offsetLinesY)
										+ " L "
										+ (mdXPos[j + 1] - width - offsetLinesX)
										+ " "
										+ (mdYPos[i][j + 1] - depth - offsetLinesY));
						out.println(" L " + (mdXPos[j + 1] - width + offsetLinesX)
										+ " " + (mdYPos[i][j + 1] - depth + offsetLinesY)
										+ " L " + (mdXPos[j] - width + offsetLinesX)
										+ " " + (mdYPos[i][j] - depth + offsetLinesY));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdXPos[j] - width - offsetLinesX)
								+ " " + (mdYPos[i][j] - depth - offsetLinesY)
								+ " L " + (mdXPos[j + 1] - width - offsetLinesX)
								+ " " + (mdYPos[i][j + 1] - depth - offsetLinesY));
						out.println(" L " + (mdXPos[j + 1] - width - offsetLinesX)
								+ " "
								+ (mdYPos[i][j + 1] - depth - offsetLinesY
										- barHeight) + " L "
								+ (mdXPos[j] - width - offsetLinesX) + " "
								+ (mdYPos[i][j] - depth - offsetLinesY
										- barHeight));
						out.println(" z\"/>");
					}

					// End cap for orientation 2, drawn from the raised edge down to the face at
					// the last point.
					out.println("<path  d=\" M "
							+ (mdXPos[mdYPos[0].length - 1] - width
									- offsetLinesX) + " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY - barHeight) + " L "
							+ (mdXPos[mdYPos[0].length - 1] - width
									- offsetLinesX) + " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY));
					out.println(" L "
							+ (mdXPos[mdYPos[0].length - 1] - width + offsetLinesX)
							+ " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY) + " L "
							+ (mdXPos[mdYPos[0].length - 1] - width + offsetLinesX)
							+ " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY - barHeight));
					out.println(" z\"/>");
				}

				// Orientation 3: shifted right by width and up by depth, with the thickness rising
				// barHeight above the edge.
				if (miAxisOrientation == 3) {

					if (j < mdYPos[i].length - 1) {
						out.println("<path  d=\" M " + (mdXPos[j] + width - offsetLinesX)
								+ " " + (mdYPos[i][j] - depth + offsetLinesY)
								+ " L " + (mdXPos[j + 1] + width - offsetLinesX)
								+ " " + (mdYPos[i][j + 1] - depth + offsetLinesY));
						out.println(" L " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " " + (mdYPos[i][j + 1] - depth - offsetLinesY)
								+ " L " + (mdXPos[j] + width + offsetLinesX)
								+ " " + (mdYPos[i][j] - depth - offsetLinesY));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdXPos[j] + width + offsetLinesX)
								+ " " + (mdYPos[i][j] - depth - offsetLinesY)
								+ " L " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " " + (mdYPos[i][j + 1] - depth - offsetLinesY));
						out.println(" L " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " "
								+ (mdYPos[i][j + 1] - depth - offsetLinesY
										- barHeight) + " L "
								+ (mdXPos[j] + width + offsetLinesX) + " "
								+ (mdYPos[i][j] - depth - offsetLinesY
										- barHeight));
						out.println(" z\"/>");
					}

					// End cap for orientation 3 at the last point, closing the raised thickness.
					out.println("<path  d=\" M "
							+ (mdXPos[mdYPos[0].length - 1] + width
									+ offsetLinesX) + " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY - barHeight) + " L "
							+ (mdXPos[mdYPos[0].length - 1] + width
									+ offsetLinesX)
							+ " "
							+ (mdYPos[i][(mdYPos[0].length) - (1)] - depth - offsetLinesY));
					out.println(" L "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX)
							+ " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY) + " L "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX)
							+ " "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY - barHeight));
					out.println(" z\"/>");
				}

				// Orientation 4 swaps coordinates: the value position is horizontal, shifted left
				// by depth, and the category position is vertical, shifted down by width. The
				// thickness extends barHeight to the left.
				if (miAxisOrientation == 4) {

					if (j < mdYPos[i].length - 1) {
						out.println("<path  d=\" M " + (mdYPos[i][j] - depth + offsetLinesY)
								+ " " + (mdXPos[j] + width - offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] - depth + offsetLinesY)
								+ " " + (mdXPos[j + 1] + width - offsetLinesX));
						out.println(" L " + (mdYPos[i][j + 1] - depth - offsetLinesY)
								+ " " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " L " + (mdYPos[i][j] - depth - offsetLinesY)
								+ " " + (mdXPos[j] + width + offsetLinesX));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdYPos[i][j] - depth - offsetLinesY)
								+ " " + (mdXPos[j] + width + offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] - depth - offsetLinesY)
								+ " " + (mdXPos[j + 1] + width + offsetLinesX));
						out.println(" L "
								+ (mdYPos[i][j + 1] - depth - offsetLinesY
										- barHeight)
								+ " " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " L "
								+ (mdYPos[i][j] - depth - offsetLinesY
										- barHeight)
								+ " " + (mdXPos[j] + width + offsetLinesX));
						out.println(" z\"/>");
					}

					// End cap for orientation 4 at the last point, extending barHeight to the
					// left.
					out.println("<path  d=\" M "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width + offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY - barHeight)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width + offsetLinesX));
					out.println(" L "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY - barHeight)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX));
					out.println(" z\"/>");
				}

				// Orientation 5: the value coordinate shifts right by depth and the category down
				// by width. The thickness extends barDepth to the right.
				if (miAxisOrientation == 5) {
					if (j < mdYPos[i].length - 1) {
						out.println("<path  d=\" M " + (mdYPos[i][j] + depth - offsetLinesY)
								+ " " + (mdXPos[j] + width - offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] + depth - offsetLinesY)
								+ " " + (mdXPos[j + 1] + width - offsetLinesX));
						out.println(" L " + (mdYPos[i][j + 1] + depth + offsetLinesY)
								+ " " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " L " + (mdYPos[i][j] + depth + offsetLinesY)
								+ " " + (mdXPos[j] + width + offsetLinesX));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdYPos[i][j] + depth + offsetLinesY)
								+ " " + (mdXPos[j] + width + offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] + depth + offsetLinesY)
								+ " " + (mdXPos[j + 1] + width + offsetLinesX));
						out.println(" L "
								+ (mdYPos[i][j + 1] + depth + offsetLinesY
										+ barDepth)
								+ " " + (mdXPos[j + 1] + width + offsetLinesX)
								+ " L "
								+ (mdYPos[i][j] + depth + offsetLinesY
										+ barDepth)
								+ " " + (mdXPos[j] + width + offsetLinesX));
						out.println(" z\"/>");
					}
					// End cap for orientation 5, extending barDepth to the right at the last
					// point.
					out.println("<path  d=\" M "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									+ offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width + offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									+ offsetLinesY + barDepth)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width + offsetLinesX));
					out.println(" L "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									- offsetLinesY + barDepth)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									- offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] + width - offsetLinesX));
					out.println(" z\"/>");
				}

				// Orientation 6: the value coordinate shifts left by depth and the category up by
				// width. The thickness extends barHeight to the left.
				if (miAxisOrientation == 6) {
					if (j < mdYPos[i].length - 1) {
						out.println("<path  d=\" M " + (mdYPos[i][j] - depth - offsetLinesY)
								+ " " + (mdXPos[j] - width - offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] - depth - offsetLinesY)
								+ " " + (mdXPos[j + 1] - width - offsetLinesX));
						out.println(" L " + (mdYPos[i][j + 1] - depth + offsetLinesY)
								+ " " + (mdXPos[j + 1] - width + offsetLinesX)
								+ " L " + (mdYPos[i][j] - depth + offsetLinesY)
								+ " " + (mdXPos[j] - width + offsetLinesX));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdYPos[i][j] - depth - offsetLinesY)
								+ " " + (mdXPos[j] - width - offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] - depth - offsetLinesY)
								+ " " + (mdXPos[j + 1] - width - offsetLinesX));
						out.println(" L "
								+ (mdYPos[i][j + 1] - depth - offsetLinesY
										- barHeight)
								+ " " + (mdXPos[j + 1] - width - offsetLinesX)
								+ " L "
								+ (mdYPos[i][j] - depth - offsetLinesY
										- barHeight)
								+ " " + (mdXPos[j] - width - offsetLinesX));
						out.println(" z\"/>");
					}

					// End cap for orientation 6 at the last point, spanning the leftward
					// thickness.
					out.println("<path  d=\" M "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY - barHeight)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width - offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									- offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width - offsetLinesX));
					out.println(" L "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width + offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] - depth
									+ offsetLinesY - barHeight)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width + offsetLinesX));
					out.println(" z\"/>");
				}

				// Orientation 7: the value coordinate shifts right by depth and the category up by
				// width. The thickness extends barHeight to the right.
				if (miAxisOrientation == 7) {
					if (j < (mdYPos[i].length) - (1)) {

						out.println("<path  d=\" M " + (mdYPos[i][j] + depth + offsetLinesY)
								+ " " + (mdXPos[j] - width - offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] + depth + offsetLinesY)
								+ " " + (mdXPos[j + 1] - width - offsetLinesX));
						out.println(" L " + (mdYPos[i][j + 1] + depth - offsetLinesY)
								+ " " + (mdXPos[j + 1] - width + offsetLinesX)
								+ " L " + (mdYPos[i][j] + depth - offsetLinesY)
								+ " " + (mdXPos[j] - width + offsetLinesX));
						out.println(" z\"/>");

						out.println("<path  d=\" M " + (mdYPos[i][j] + depth + offsetLinesY)
								+ " " + (mdXPos[j] - width - offsetLinesX)
								+ " L " + (mdYPos[i][j + 1] + depth + offsetLinesY)
								+ " " + (mdXPos[j + 1] - width - offsetLinesX));
						out.println(" L "
								+ (mdYPos[i][j + 1] + depth + offsetLinesY
										+ barHeight)
								+ " " + (mdXPos[j + 1] - width - offsetLinesX)
								+ " L "
								+ (mdYPos[i][j] + depth + offsetLinesY
										+ barHeight)
								+ " " + (mdXPos[j] - width - offsetLinesX));
						out.println(" z\"/>");

					}

					// End cap for orientation 7 at the last point, spanning the rightward
					// thickness.
					out.println("<path  d=\" M "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									- offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width + offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									- offsetLinesY + barHeight)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width + offsetLinesX));
					out.println(" L "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									+ offsetLinesY + barHeight)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width - offsetLinesX)
							+ " L "
							+ (mdYPos[i][mdYPos[0].length - 1] + depth
									+ offsetLinesY)
							+ " "
							+ (mdXPos[mdYPos[0].length - 1] - width - offsetLinesX));
					out.println(" z\"/>");

				}
				// Closes the point group before the anchor, so the anchor encloses exactly one
				// point's paths.
				out.println("</g>");

				if (mbDisplayAnchor) {
					if (i < (moDDChildComponents.length)
							&& (moDDChildComponents[i] != null)
							&& (moDDChildComponents[i] instanceof SVGWCB)) {
						out.println("</a>");
					}
				}
			}
			// Closes the series group that carries the child-component hover handlers.
			out.println("</g>");
		}
	}

	/**
	 * Resets the rectangle to the full SVG size so each build starts fresh, then runs the stages
	 * in dependency order. The background image is drawn first so it lies underneath. Children
	 * take the bottom strip before titles inset the area. The axes come before the script, because
	 * cross bars need the plot rectangle, and the graph comes last because it needs the positions.
	 */
	private void generateAll(ABInfo abinfo, PrintWriter out) throws Exception {
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();

		if (msChartBackgroundImage != null) {
			ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY,
					msChartBackgroundImage, abinfo, out);
		}
		if (isChild) {
			generateChildComponents(abinfo, out);
		}
		generateTitles(abinfo, out);
		if (msLegendNames != null) {
			generateLegends(abinfo, out);
		}
		generateAxisHeaders(abinfo, out);
		generateAxes(abinfo, out);
		generateJavaScript(abinfo, out);
		generateGraph(abinfo, out);

	}

	/**
	 * Checks the data before the svg element is opened. It then writes the root element, with
	 * cross-bar handlers when enabled, the bordered chart background and every stage from
	 * generateAll, and closes the element.
	 */
	private void generateSVG(ABInfo abinfo, PrintWriter out) throws Exception {
		String mouseEvents = "";

		validate(out);

		if (mbCrossBars) {
			mouseEvents = "onclick=\"" + getSVGSeed()
					+ "CrossBarsOBJ.CrossBarsClick(evt);\" "
					+ "onmouseover=\"" + getSVGSeed()
					+ "CrossBarsOBJ.CrossBarsMove(evt)\" "
					+ "onmousemove=\"" + getSVGSeed()
					+ "CrossBarsOBJ.CrossBarsMove(evt)\"";
		}

		out.println("<svg id=\"" + getSVGSeed() + "\" width=\"" + getSVGWidth()
				+ "\" height=\"" + getSVGHeight() + "\"  " + mouseEvents + " >");

		out.println("<rect style=\"fill:" + msChartBackgroundColor
				+ ";fill-opacity:" + mdChartBackgroundOpacity + ";stroke:"
				+ msChartBorderColor + ";stroke-width:" + mdChartBorderWidth
				+ ";stroke-opacity:" + mdChartBorderOpacity
				+ "\" x=\"0\" y=\"0\" width=\"" + getSVGWidth() + "\" "
				+ "height=\"" + getSVGHeight() + "\" />");
		out.println("");
		// Pop-up drill-down reuses the anchor path, so turning on mbDisplayAnchor here makes
		// generateGraph emit click handlers and anchors.
		if (mbPopUpDrillDown) {
			mbDisplayAnchor = true;
		}
		generateAll(abinfo, out);
		out.println("</svg>");
	}

	/**
	 * Entry point. With drill-down, cross bars are switched off and the SVG is framed by the
	 * wrapper's header and footer tags, which must surround generateSVG in that order. The wrapper
	 * is built only when mbDDReplaceParent is set, and setDrillDown sets it together with
	 * mbDrillDown.
	 */
	public void buildWC(ABInfo abinfo, PrintWriter out) throws Exception {

		DrillDownWrapper m_WrapperObject = null;

		if (mbDrillDown) {
			mbCrossBars = false;

			if (mbDDReplaceParent) {
				m_WrapperObject = new DrillDownWrapper(this,
						moDDChildComponents);
			}
			m_WrapperObject.generateCanvasHeaderTag(abinfo, out);
		}

		generateSVG(abinfo, out);
		if (mbDrillDown) {
			m_WrapperObject.generateCanvasFooterTag(abinfo, out);
		}

	}

	/**
	 * Updates both the superclass seed and msSVGSeed. Both are used when building ids and script
	 * names, so they must stay equal.
	 */
	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
