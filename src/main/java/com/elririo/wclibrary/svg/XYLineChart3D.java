/*
 * Renders one or more XY data series as 3D ribbons into SVG markup written to a PrintWriter.
 * Setters store data and styling in fields and in shared property holders such as LegendProps,
 * HeaderFooterProps, AxisProps and AxisProps3D. buildWC resets the working region to the full
 * chart size and calls generateSVG, which validates the data, writes the outer svg element and
 * background, and then runs the generate steps in a fixed order. Each step (child components,
 * titles, legends, axis headers, axes) draws its part and then shrinks the shared region
 * mdStartX/mdStartY/mdEndX/mdEndY, so later steps lay out inside what earlier ones left.
 * generateAxes also fills the pixel positions mdXPos/mdYPos, and generateGraph turns them into
 * paths whose ids and script calls are all prefixed with msSVGSeed.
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
 * Holds both the configuration set by callers and the mutable layout state used during one build;
 * the four region fields and the scale fields are overwritten while rendering, so their values
 * after buildWC differ from what the setters stored.
 */
public class XYLineChart3D extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader, ICGeneral {
    private String msHeader = null;
    private String msFooter = null;
    private String[] msLegendNames = null;
    private String[] msColors = null;
    /**
     * Chooses one of eight axis layouts, 0 to 7; setAxisOrientation ignores anything outside that
     * range, and generateGraph has a separate path-drawing branch for each value.
     */
    private int miAxisOrientation = 0;
    /**
     * The four region fields start as the full default canvas of 530 by 330. They are narrowed
     * step by step during a build and reset by buildWC before the next one.
     */
    private double mdStartX = 0.0D;
    private double mdStartY = 0.0D;
    private double mdEndX = 530.0D;
    private double mdEndY = 330.0D;
    /**
     * One row per line; validate requires the same number of rows in the X and Y arrays and the
     * same point count in every row.
     */
    private double[][] mdValuesX0 = null;
    private double[][] mdValuesY0 = null;
    /**
     * Scratch copy of the last region returned by a layout helper; its four entries are copied
     * straight into the region fields.
     */
    private double[] mdRegion = null;
    private LegendProps mcLegendProps = null;
    /**
     * A min, max and step of all zero for an axis means the scale is derived from the data in
     * generateAxes; generateAxes then overwrites all six scale fields with the scales ChartAxes
     * settled on.
     */
    private double mdMinScaleY0 = 0.0D;
    private double mdMaxScaleY0 = 0.0D;
    private double mdStepY0 = 0.0D;
    private double mdMinScaleX0 = 0.0D;
    private double mdMaxScaleX0 = 0.0D;
    private double mdStepX0 = 0.0D;
    private ChartAxes mcChartAxes = null;
    private double mdTableHeight = 0.0D;
    private HeaderFooterProps mcHeaderProps = null;
    private HeaderFooterProps mcFooterProps = null;
    private double mdXLabelHeight = 0.0D;
    private double mdYLabelWidth = 0.0D;
    private String msGridColor = "black";
    private double mdGridOpacity = 1.0D;
    private AxisProps mcLapY0 = null;
    private AxisProps mcLapX = null;
    private AxisProps3D mcAxesProps3D = null;
    /**
     * mdLineWidth sets how wide each ribbon's top face is across the 3D depth direction, and
     * mdLineHeight how far its side face drops below that edge.
     */
    private double mdLineWidth = 6.0D;
    private double mdLineHeight = 4.5D;
    /**
     * Pixel coordinates per line and point, filled by generateAxes from ChartAxes and read by
     * generateGraph; indexed the same way as mdValuesX0 and mdValuesY0.
     */
    private double[][] mdXPos = null;
    private double[][] mdYPos = null;
    private String msChartBackgroundColor = "white";
    private double mdChartBackgroundOpacity = 1.0D;
    private String msPlotBackgroundColor = "white";
    /**
     * With the default opacity of 0, the plot background rectangle is fully transparent unless
     * setPlotBackgroundOpacity raises it.
     */
    private double mdPlotBackgroundOpacity = 0.0D;
    private String msCrossBarsColor = "black";
    private boolean mbGrid = false;
    private String msToolTipBackgroundColor = "yellow";
    private String msToolTipColor = "black";
    private String msToolTipBorderColor = "black";
    private String msToolTipFontType = "Arial";
    private double mdToolTipFontSize = 12.0D;
    /**
     * mdGraphOpacity1 is the normal fill opacity of every point group; the legend hover handlers
     * switch a line's groups to mdGraphOpacity2 and back to mdGraphOpacity1.
     */
    private double mdGraphOpacity1 = 1.0D;
    private double mdGraphOpacity2 = 0.3D;
    private String[] msLinks = null;
    private double mdY1Gap = 15.0D;
    /**
     * Prefix for every element id and script function name this chart emits, so the markup and its
     * script handlers refer to each other by the same names.
     */
    private String msSVGSeed = null;
    private GetColor mcGetColor = null;
    private String msXHeader = null;
    private String msY0Header = null;
    private String msY1Header = null;
    private String msChartBackgroundImage = null;
    private String msPlotBackgroundImage = null;
    /**
     * Passed unchanged to ChartAxes for both axis setup and grid drawing; "BOTH" is the default
     * when setGrid() is called without a pattern.
     */
    private String mbGridPattern = "BOTH";
    private Scales mcY0Scales = null;
    private boolean mbCrossBars = false;
    private AxisHeaderProps mcXAxesProps = null;
    private AxisHeaderProps mcY0AxesProps = null;
    private AxisHeaderProps mcY1AxesProps = null;
    private double mdTableFontSize = 12.0D;
    private String msChartBorderColor = "black";
    private double mdChartBorderWidth = 1.0D;
    private String[][] msToolTipMessages = null;
    private double mdChartBorderOpacity = 1.0D;
    private String msLegendLayout = null;
    private String msLegendAlignment = null;
    /**
     * Drill-down components indexed by line; a non-null entry makes that line's points clickable,
     * and buildWC wraps the whole chart with a DrillDownWrapper built from this array.
     */
    private Object[] moDDChildComponents = null;
    private boolean mbDrillDown = false;
    private boolean mbDisplayAnchor = false;
    private boolean mbDDReplaceParent = false;
    /**
     * isComponentStay decides whether a hovered child component stays visible after the mouse
     * leaves. mcChildComponents is indexed by line, and mdChildHeight is the band reserved for
     * children at the bottom of the chart.
     */
    private boolean isComponentStay = true;
    private boolean isChild = false;
    private SVGWCB[] mcChildComponents = null;
    private double mdChildHeight = 0.0D;
    /**
     * Formats tooltip numbers with no grouping separators and up to twelve fraction digits,
     * dropping trailing zeros, so 3.0 prints as "3" and 2.5 as "2.5".
     */
    DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

    /**
     * Builds a fresh property holder for each styled part so setters can write into it directly.
     * It also sets the SVG size from the default region, sets both 3D depth offsets to 10, and
     * derives a per-instance seed from the hash code.
     */
    public XYLineChart3D() {
        this.mcGetColor = new GetColor();
        this.setSVGWidth(this.mdEndX);
        this.setSVGHeight(this.mdEndY);
        this.mcLegendProps = new LegendProps();
        this.mcHeaderProps = new HeaderFooterProps();
        this.mcFooterProps = new HeaderFooterProps();
        this.mcXAxesProps = new AxisHeaderProps();
        this.mcY0AxesProps = new AxisHeaderProps();
        this.mcY1AxesProps = new AxisHeaderProps();
        this.mcLapX = new AxisProps();
        this.mcLapY0 = new AxisProps();
        this.mcAxesProps3D = new AxisProps3D();
        this.mcAxesProps3D.iXdiff = 10.0D;
        this.mcAxesProps3D.iYdiff = 10.0D;
        this.msSVGSeed = "XYHW3D" + Math.abs(this.hashCode());
        // Goes through the overriding setSVGSeed at the end of the class, which stores the seed
        // both in the superclass and in msSVGSeed.
        this.setSVGSeed(this.msSVGSeed);
    }

    /**
     * The arrays are kept by reference, not copied, so changes the caller makes to them before
     * buildWC show up in the rendered chart.
     */
    public XYLineChart3D(double[][] mdValuesX0, double[][] mdValuesY0) {
        this();
        this.mdValuesX0 = mdValuesX0;
        this.mdValuesY0 = mdValuesY0;
    }

    public XYLineChart3D(double[][] mdValuesX0, double[][] mdValuesY0, String[] msLegendNames) {
        this(mdValuesX0, mdValuesY0);
        this.msLegendNames = msLegendNames;
    }

    /**
     * Updates both the SVG width and mdEndX; buildWC later resets mdEndX from getSVGWidth, so the
     * SVG width is the value that counts.
     */
    public void setChartWidth(double mdEndX) {
        this.setSVGWidth(mdEndX);
        this.mdStartX = 0.0D;
        this.mdEndX = mdEndX;
    }

    public void setChartHeight(double mdEndY) {
        this.setSVGHeight(mdEndY);
        this.mdStartY = 0.0D;
        this.mdEndY = mdEndY;
    }

    /**
     * One colour per line, indexed by line number in legends and paths; when left null, validate
     * fills one generated colour per X row.
     */
    public void setColors(String[] msColors) {
        this.msColors = msColors;
    }

    /**
     * Turns the grid on and stores the pattern that ChartAxes receives both when setting up the
     * axes and when drawing the grid lines.
     */
    public void setGrid(String mbGridPattern) {
        this.mbGrid = true;
        this.mbGridPattern = mbGridPattern;
    }

    public void setGrid() {
        this.mbGrid = true;
    }

    /**
     * Forwarded to ChartAxes.setY1Gap when the axes are built; the value is not checked here.
     */
    public void setRightSideGapAfterHorAxis(double mdY1Gap) {
        this.mdY1Gap = mdY1Gap;
    }

    public void setToolTip(String msToolTipBackgroundColor, String msToolTipColor, String msToolTipBorderColor, String msToolTipFontType, double mdToolTipFontSize) {
        this.msToolTipBackgroundColor = msToolTipBackgroundColor;
        this.msToolTipColor = msToolTipColor;
        this.mdToolTipFontSize = mdToolTipFontSize;
        this.msToolTipFontType = msToolTipFontType;
        this.msToolTipBorderColor = msToolTipBorderColor;
    }

    public void setLegends(String[] msLegendNames) {
        this.msLegendNames = msLegendNames;
    }

    /**
     * One link per line; when set, every point group of line i is wrapped in an anchor pointing at
     * msLinks[i], and validate requires exactly one entry per line.
     */
    public void setLinks(String[] msLinks) {
        this.msLinks = msLinks;
    }

    /**
     * An out-of-range value such as 8 or -1 is dropped silently and the previous orientation stays
     * in effect.
     */
    public void setAxisOrientation(int miAxisOrientation) {
        if (miAxisOrientation >= 0 && miAxisOrientation < 8) {
            this.miAxisOrientation = miAxisOrientation;
        }

    }

    /**
     * Passing 0, 0, 0 is the same as never calling this, because generateAxes switches to explicit
     * scales only when at least one of the three is nonzero.
     */
    public void setX0ScaleValues(double mdMinScaleX0, double mdMaxScaleX0, double mdStepX0) {
        this.mdMinScaleX0 = mdMinScaleX0;
        this.mdMaxScaleX0 = mdMaxScaleX0;
        this.mdStepX0 = mdStepX0;
    }

    /**
     * Entry i is the component shown when line i is hovered; the same object may appear at several
     * indices and is then rendered once. A height of zero or less falls back to 50.
     */
    public void setChildComponents(SVGWCB[] mcChildComponents, boolean isComponentStay, double mdChildHeight) {
        this.isChild = (mcChildComponents != null);
        this.mcChildComponents = mcChildComponents;
        this.isComponentStay = isComponentStay;
        if (mdChildHeight <= 0.0D) {
            this.mdChildHeight = 50.0D;
        } else {
            this.mdChildHeight = mdChildHeight;
        }

    }

    public void setHeader(String msHeader) {
        this.msHeader = msHeader;
    }

    public void setFooter(String msFooter) {
        this.msFooter = msFooter;
    }

    /**
     * Same rule as the X scale: all three zero makes generateAxes derive the Y scale from the
     * data.
     */
    public void setY0ScaleValues(double mdMinScaleY0, double mdMaxScaleY0, double mdStepY0) {
        this.mdMinScaleY0 = mdMinScaleY0;
        this.mdMaxScaleY0 = mdMaxScaleY0;
        this.mdStepY0 = mdStepY0;
    }

    public void setValues(double[][] mdValuesX0, double[][] mdValuesY0) {
        this.mdValuesX0 = mdValuesX0;
        this.mdValuesY0 = mdValuesY0;
    }

    /**
     * Each converted array is sized from its first row, and the inner loop then copies that many
     * values from every row. A later row that is longer is cut short, a shorter one throws
     * ArrayIndexOutOfBoundsException, and an empty outer array fails at valuesX[0]. Long values
     * beyond 2^53 lose precision when widened to double.
     */
    public void setValues(long[][] valuesX, long[][] valuesY) {
        double[][] convertedX = new double[valuesX.length][valuesX[0].length];

        int row;
        int col;
        for(row = 0; row < convertedX.length; ++row) {
            for(col = 0; col < convertedX[row].length; ++col) {
                convertedX[row][col] = valuesX[row][col];
            }
        }

        double[][] convertedY = new double[valuesY.length][valuesY[0].length];

        for(row = 0; row < convertedY.length; ++row) {
            for(col = 0; col < convertedY[row].length; ++col) {
                convertedY[row][col] = valuesY[row][col];
            }
        }

        this.setValues(convertedX, convertedY);
    }

    /**
     * Same conversion as the long overload: every row takes the length of the first row. Every int
     * value converts to double exactly.
     */
    public void setValues(int[][] valuesX, int[][] valuesY) {
        double[][] convertedX = new double[valuesX.length][valuesX[0].length];

        int row;
        int col;
        for(row = 0; row < convertedX.length; ++row) {
            for(col = 0; col < convertedX[row].length; ++col) {
                convertedX[row][col] = valuesX[row][col];
            }
        }

        double[][] convertedY = new double[valuesY.length][valuesY[0].length];

        for(row = 0; row < convertedY.length; ++row) {
            for(col = 0; col < convertedY[row].length; ++col) {
                convertedY[row][col] = valuesY[row][col];
            }
        }

        this.setValues(convertedX, convertedY);
    }

    /**
     * Wraps a single series as a one-line chart, so validate and the renderer always see
     * two-dimensional arrays.
     */
    public void setValues(double[] valuesX, double[] valuesY) {
        this.setValues(new double[][]{valuesX}, new double[][]{valuesY});
    }

    public void setValues(long[] valuesX, long[] valuesY) {
        this.setValues(new long[][]{valuesX}, new long[][]{valuesY});
    }

    public void setValues(int[] valuesX, int[] valuesY) {
        this.setValues(new int[][]{valuesX}, new int[][]{valuesY});
    }

    /**
     * Makes generateSVG attach the crossbar handlers to the outer svg and generateJavaScript emit
     * the crossbar script; buildWC turns this off again whenever drill-down is on.
     */
    public void setCrossBars() {
        this.mbCrossBars = true;
    }

    public void setCrossBarsColor(String msCrossBarsColor) {
        this.msCrossBarsColor = msCrossBarsColor;
    }

    /**
     * A null colour stops the grid from being drawn even after setGrid, because generateAxes
     * checks for a non-null colour before calling generateGrid, although the pattern is still
     * passed to ChartAxes.
     */
    public void setGridColor(String msGridColor) {
        this.msGridColor = msGridColor;
    }

    public void setGridOpacity(double mdGridOpacity) {
        this.mdGridOpacity = mdGridOpacity;
    }

    public void setChartBackgroundColor(String msChartBackgroundColor) {
        this.msChartBackgroundColor = msChartBackgroundColor;
    }

    public void setChartBackgroundOpacity(double mdChartBackgroundOpacity) {
        this.mdChartBackgroundOpacity = mdChartBackgroundOpacity;
    }

    public void setPlotBackgroundColor(String msPlotBackgroundColor) {
        this.msPlotBackgroundColor = msPlotBackgroundColor;
    }

    /**
     * One message row per line with one message per point; validate rejects a row count or row
     * length that differs from the Y data. A non-null array replaces the computed "(x,y)" tooltips
     * completely.
     */
    public void setToolTipMessages(String[][] msToolTipMessages) {
        this.msToolTipMessages = msToolTipMessages;
    }

    public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity) {
        this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
    }

    public void setChartBackgroundImage(String msChartBackgroundImage) {
        this.msChartBackgroundImage = msChartBackgroundImage;
    }

    public void setPlotBackgroundImage(String msPlotBackgroundImage) {
        this.msPlotBackgroundImage = msPlotBackgroundImage;
    }

    /**
     * Passed to ChartAxes.setLabelWidths as the X label height and Y0 label width, with 0 for the
     * third argument.
     */
    public void setAxisLabelsDistance(double mdXLabelHeight, double mdYLabelWidth) {
        this.mdXLabelHeight = mdXLabelHeight;
        this.mdYLabelWidth = mdYLabelWidth;
    }

    public void setXAxisLabelDistance(double mdXLabelHeight) {
        this.mdXLabelHeight = mdXLabelHeight;
    }

    public void setY0AxisLabelDistance(double mdYLabelWidth) {
        this.mdYLabelWidth = mdYLabelWidth;
    }

    /**
     * The width feeds the offsets computed in generateGraph, so for example the default width of 6
     * gives offsets of about 2.121 at the default 45 degree angle; the height is added straight to
     * y or x coordinates for the side face.
     */
    public void setLineWidthHeight(double mdLineWidth, double mdLineHeight) {
        this.mdLineWidth = mdLineWidth;
        this.mdLineHeight = mdLineHeight;
    }

    /**
     * Sets all three drill-down flags together; validate then requires a non-null array, and
     * generateGraph adds click handlers only for lines whose entry is non-null.
     */
    public void setDrillDown(WCB[] moDDChildComponents) {
        this.moDDChildComponents = moDDChildComponents;
        this.mbDrillDown = true;
        this.mbDDReplaceParent = true;
        this.mbDisplayAnchor = true;
    }

    /**
     * Each argument is applied only when valid: a null colour, a negative width, or an opacity
     * outside 0 to 1 leaves the current value in place. For example (null, 2, 1.5) changes only
     * the width.
     */
    public void setChartBorder(String msChartBorderColor, double mdChartBorderWidth, double mdChartBorderOpacity) {
        if (msChartBorderColor != null) {
            this.msChartBorderColor = msChartBorderColor;
        }

        if (mdChartBorderWidth >= 0.0D) {
            this.mdChartBorderWidth = mdChartBorderWidth;
        }

        if (mdChartBorderOpacity <= 1.0D && mdChartBorderOpacity >= 0.0D) {
            this.mdChartBorderOpacity = mdChartBorderOpacity;
        }

    }

    /**
     * The three single-value border setters apply the same checks as setChartBorder: null colour,
     * negative width and out-of-range opacity are ignored.
     */
    public void setChartBorderColor(String msChartBorderColor) {
        if (msChartBorderColor != null) {
            this.msChartBorderColor = msChartBorderColor;
        }

    }

    public void setChartBorderWidth(double mdChartBorderWidth) {
        if (mdChartBorderWidth >= 0.0D) {
            this.mdChartBorderWidth = mdChartBorderWidth;
        }

    }

    public void setChartBorderOpacity(double mdChartBorderOpacity) {
        if (mdChartBorderOpacity <= 1.0D && mdChartBorderOpacity >= 0.0D) {
            this.mdChartBorderOpacity = mdChartBorderOpacity;
        }

    }

    public void setHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
        this.mcHeaderProps.iFontType = iFontType;
        this.mcHeaderProps.iFontStyle = iFontStyle;
        this.mcHeaderProps.iFontWeight = iFontWeight;
        this.mcHeaderProps.iFontSize = iFontSize;
        this.mcHeaderProps.iFontColor = iFontColor;
    }

    public void setHeaderFontType(String iFontType) {
        this.mcHeaderProps.iFontType = iFontType;
    }

    public void setHeaderFontWeight(String iFontWeight) {
        this.mcHeaderProps.iFontWeight = iFontWeight;
    }

    public void setHeaderFontStyle(String iFontStyle) {
        this.mcHeaderProps.iFontStyle = iFontStyle;
    }

    public void setHeaderFontSize(double iFontSize) {
        this.mcHeaderProps.iFontSize = iFontSize;
    }

    public void setHeaderFontColor(String iFontColor) {
        this.mcHeaderProps.iFontColor = iFontColor;
    }

    public void setHeaderFill(String iFillColor, double iFillColorOpacity) {
        this.mcHeaderProps.iFillColor = iFillColor;
        this.mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setHeaderFillColor(String iFillColor) {
        this.mcHeaderProps.iFillColor = iFillColor;
    }

    public void setHeaderFillColorOpacity(double iFillColorOpacity) {
        this.mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setHeaderBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
        this.mcHeaderProps.iBorderWidth = iBorderWidth;
        this.mcHeaderProps.iBorderColor = iBorderColor;
        this.mcHeaderProps.iBorderOpacity = iBorderOpacity;
    }

    public void setHeaderBorderWidth(double iBorderWidth) {
        this.mcHeaderProps.iBorderWidth = iBorderWidth;
    }

    public void setHeaderBorderColor(String iBorderColor) {
        this.mcHeaderProps.iBorderColor = iBorderColor;
    }

    public void setHeaderBorderOpacity(double iBorderOpacity) {
        this.mcHeaderProps.iBorderOpacity = iBorderOpacity;
    }

    public void setHeaderHeight(double iHeight) {
        this.mcHeaderProps.iHeight = iHeight;
    }

    public void setHeaderPlacement(String iPlacement) {
        this.mcHeaderProps.iPlacement = iPlacement;
    }

    public void setFooterFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
        this.mcFooterProps.iFontType = iFontType;
        this.mcFooterProps.iFontStyle = iFontStyle;
        this.mcFooterProps.iFontWeight = iFontWeight;
        this.mcFooterProps.iFontSize = iFontSize;
        this.mcFooterProps.iFontColor = iFontColor;
    }

    public void setFooterFontType(String iFontType) {
        this.mcFooterProps.iFontType = iFontType;
    }

    public void setFooterFontStyle(String iFontStyle) {
        this.mcFooterProps.iFontStyle = iFontStyle;
    }

    public void setFooterFontWeight(String iFontWeight) {
        this.mcFooterProps.iFontWeight = iFontWeight;
    }

    public void setFooterFontSize(double iFontSize) {
        this.mcFooterProps.iFontSize = iFontSize;
    }

    public void setFooterFontColor(String iFontColor) {
        this.mcFooterProps.iFontColor = iFontColor;
    }

    public void setFooterFill(String iFillColor, double iFillColorOpacity) {
        this.mcFooterProps.iFillColor = iFillColor;
        this.mcFooterProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setFooterFillColor(String iFillColor) {
        this.mcFooterProps.iFillColor = iFillColor;
    }

    public void setFooterFillColorOpacity(double iFillColorOpacity) {
        this.mcFooterProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
        this.mcFooterProps.iBorderWidth = iBorderWidth;
        this.mcFooterProps.iBorderColor = iBorderColor;
        this.mcFooterProps.iBorderOpacity = iBorderOpacity;
    }

    public void setFooterBorderWidth(double iBorderWidth) {
        this.mcFooterProps.iBorderWidth = iBorderWidth;
    }

    public void setFooterBorderColor(String iBorderColor) {
        this.mcFooterProps.iBorderColor = iBorderColor;
    }

    public void setFooterBorderOpacity(double iBorderOpacity) {
        this.mcFooterProps.iBorderOpacity = iBorderOpacity;
    }

    public void setFooterHeight(double iHeight) {
        this.mcFooterProps.iHeight = iHeight;
    }

    public void setFooterPlacement(String iPlacement) {
        this.mcFooterProps.iPlacement = iPlacement;
    }

    public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
        this.mcLapX.iFontType = iFontType;
        this.mcLapX.iFontStyle = iFontStyle;
        this.mcLapX.iFontWeight = iFontWeight;
        this.mcLapX.iFontSize = iFontSize;
        this.mcLapX.iFontColor = iFontColor;
        this.mcLapX.iFontAngle = iFontAngle;
    }

    public void setXAxisLabelFontType(String iFontType) {
        this.mcLapX.iFontType = iFontType;
    }

    public void setXAxisLabelFontStyle(String iFontStyle) {
        this.mcLapX.iFontStyle = iFontStyle;
    }

    public void setXAxisLabelFontWeight(String iFontWeight) {
        this.mcLapX.iFontWeight = iFontWeight;
    }

    public void setXAxisLabelFontSize(double iFontSize) {
        this.mcLapX.iFontSize = iFontSize;
    }

    public void setXAxisLabelFontColor(String iFontColor) {
        this.mcLapX.iFontColor = iFontColor;
    }

    public void setXAxisLabelFontAngle(double iFontAngle) {
        this.mcLapX.iFontAngle = iFontAngle;
    }

    public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
        this.mcLapX.iFontStroke = iFontStroke;
        this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setXAxisLabelStrokeColor(String iFontStroke) {
        this.mcLapX.iFontStroke = iFontStroke;
    }

    public void setXAxisLabelStrokeWidth(double iFontStrokeWidth) {
        this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
        this.mcLapX.iAxisColor = iAxisColor;
        this.mcLapX.iAxisStroke = iAxisStroke;
        this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setXAxisColor(String iAxisColor) {
        this.mcLapX.iAxisColor = iAxisColor;
    }

    public void setXAxisStroke(String iAxisStroke) {
        this.mcLapX.iAxisStroke = iAxisStroke;
    }

    /**
     * A negative width is clamped to 0, unlike setY0AxisStrokeWidth, which stores whatever it is
     * given.
     */
    public void setXAxisStrokeWidth(double iAxisStrokeWidth) {
        if (iAxisStrokeWidth < 0.0D) {
            iAxisStrokeWidth = 0.0D;
        }

        this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setXAlter(int iAlter) {
        this.mcLapX.iAlter = iAlter;
    }

    public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
        this.mcLapY0.iFontType = iFontType;
        this.mcLapY0.iFontSize = iFontSize;
        this.mcLapY0.iFontStyle = iFontStyle;
        this.mcLapY0.iFontWeight = iFontWeight;
        this.mcLapY0.iFontColor = iFontColor;
        this.mcLapY0.iFontAngle = iFontAngle;
    }

    public void setY0AxisLabelFontType(String iFontType) {
        this.mcLapY0.iFontType = iFontType;
    }

    public void setY0AxisLabelFontStyle(String iFontStyle) {
        this.mcLapY0.iFontStyle = iFontStyle;
    }

    public void setY0AxisLabelFontWeight(String iFontWeight) {
        this.mcLapY0.iFontWeight = iFontWeight;
    }

    public void setY0AxisLabelFontSize(double iFontSize) {
        this.mcLapY0.iFontSize = iFontSize;
    }

    public void setY0AxisLabelFontColor(String iFontColor) {
        this.mcLapY0.iFontColor = iFontColor;
    }

    public void setY0AxisLabelFontAngle(double iFontAngle) {
        this.mcLapY0.iFontAngle = iFontAngle;
    }

    public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
        this.mcLapY0.iFontStroke = iFontStroke;
        this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setY0AxisLabelStrokeColor(String iFontStroke) {
        this.mcLapY0.iFontStroke = iFontStroke;
    }

    public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth) {
        this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
        this.mcLapY0.iAxisColor = iAxisColor;
        this.mcLapY0.iAxisStroke = iAxisStroke;
        this.mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setY0AxisColor(String iAxisColor) {
        this.mcLapY0.iAxisColor = iAxisColor;
    }

    public void setY0AxisStroke(String iAxisStroke) {
        this.mcLapY0.iAxisStroke = iAxisStroke;
    }

    public void setY0AxisStrokeWidth(double iAxisStrokeWidth) {
        this.mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setY0Alter(int iAlter) {
        this.mcLapY0.iAlter = iAlter;
    }

    /**
     * Clamps to 25 above and replaces any negative value with 5, so 30 becomes 25 and -3 becomes
     * 5; the result is the horizontal 3D depth that generateGraph halves into halfX.
     */
    public void set3DRotation(double iXdiff) {
        if (iXdiff > 25.0D) {
            iXdiff = 25.0D;
        }

        if (iXdiff < 0.0D) {
            iXdiff = 5.0D;
        }

        this.mcAxesProps3D.iXdiff = iXdiff;
    }

    /**
     * Clamps to 25 above and replaces any negative value with 10, unlike rotation's fallback of 5;
     * the result is the vertical depth that generateGraph halves into halfY.
     */
    public void set3DElevation(double iYdiff) {
        if (iYdiff > 25.0D) {
            iYdiff = 25.0D;
        }

        if (iYdiff < 0.0D) {
            iYdiff = 10.0D;
        }

        this.mcAxesProps3D.iYdiff = iYdiff;
    }

    /**
     * Applies the same two clamps as set3DRotation and set3DElevation in one call, for example
     * (-1, 40) stores 5 and 25.
     */
    public void set3DProps(double iXdiff, double iYdiff) {
        if (iYdiff > 25.0D) {
            iYdiff = 25.0D;
        }

        if (iYdiff < 0.0D) {
            iYdiff = 10.0D;
        }

        if (iXdiff > 25.0D) {
            iXdiff = 25.0D;
        }

        if (iXdiff < 0.0D) {
            iXdiff = 5.0D;
        }

        this.mcAxesProps3D.iXdiff = iXdiff;
        this.mcAxesProps3D.iYdiff = iYdiff;
    }

    public void set3DXAxisColor(String iAxisColorX) {
        this.mcAxesProps3D.iAxisColorX = iAxisColorX;
    }

    public void set3DXAxisStrokeColor(String iAxisStrokeX) {
        this.mcAxesProps3D.iAxisStrokeX = iAxisStrokeX;
    }

    public void set3DXAxisStrokeWidth(double iAxisStrokeWidthX) {
        this.mcAxesProps3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
    }

    public void set3DXAxisProps(String iAxisColorX, String iAxisStrokeX, double iAxisStrokeWidthX) {
        this.mcAxesProps3D.iAxisColorX = iAxisColorX;
        this.mcAxesProps3D.iAxisStrokeX = iAxisStrokeX;
        this.mcAxesProps3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
    }

    public void set3DYAxisColor(String iAxisColorY) {
        this.mcAxesProps3D.iAxisColorY = iAxisColorY;
    }

    public void set3DYAxisStrokeColor(String iAxisStrokeY) {
        this.mcAxesProps3D.iAxisStrokeY = iAxisStrokeY;
    }

    public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY) {
        this.mcAxesProps3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
    }

    public void set3DYAxisProps(String iAxisColorY, String iAxisStrokeY, double iAxisStrokeWidthY) {
        this.mcAxesProps3D.iAxisColorY = iAxisColorY;
        this.mcAxesProps3D.iAxisStrokeY = iAxisStrokeY;
        this.mcAxesProps3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
    }

    public void set3DXAxisGrid(String iAxisGridLineColorX, double iAxisGridLineOpacityX) {
        this.mcAxesProps3D.iAxisGridLineColorX = iAxisGridLineColorX;
        this.mcAxesProps3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
    }

    public void set3DXAxisGridColor(String iAxisGridLineColorX) {
        this.mcAxesProps3D.iAxisGridLineColorX = iAxisGridLineColorX;
    }

    public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX) {
        this.mcAxesProps3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
    }

    public void set3DYAxisGrid(String iAxisGridLineColorY, double iAxisGridLineOpacityY) {
        this.mcAxesProps3D.iAxisGridLineColorY = iAxisGridLineColorY;
        this.mcAxesProps3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
    }

    public void set3DYAxisGridColor(String iAxisGridLineColorY) {
        this.mcAxesProps3D.iAxisGridLineColorY = iAxisGridLineColorY;
    }

    public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY) {
        this.mcAxesProps3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
    }

    public void set3DXAxisFill(String iFillColorX, double iFillOpacityX) {
        this.mcAxesProps3D.iFillColorX = iFillColorX;
        this.mcAxesProps3D.iFillOpacityX = iFillOpacityX;
    }

    public void set3DXAxisFillColor(String iFillColorX) {
        this.mcAxesProps3D.iFillColorX = iFillColorX;
    }

    public void set3DXAxisFillOpacity(double iFillOpacityX) {
        this.mcAxesProps3D.iFillOpacityX = iFillOpacityX;
    }

    public void set3DYAxisFill(String iFillColorY, double iFillOpacityY) {
        this.mcAxesProps3D.iFillColorY = iFillColorY;
        this.mcAxesProps3D.iFillOpacityY = iFillOpacityY;
    }

    public void set3DYAxisFillColor(String iFillColorY) {
        this.mcAxesProps3D.iFillColorY = iFillColorY;
    }

    public void set3DYAxisFillOpacity(double iFillOpacityY) {
        this.mcAxesProps3D.iFillOpacityY = iFillOpacityY;
    }

    /**
     * Does nothing unless setLegends was called first, because the image array is sized to the
     * legend count. A null argument leaves every entry null, and passing more images than legends
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setLegendImage(String[] images) {
        if (this.msLegendNames != null) {
            this.mcLegendProps.msImage = new String[this.msLegendNames.length];
            if (images != null) {
                for(int i = 0; i < images.length; ++i) {
                    this.mcLegendProps.msImage[i] = images[i];
                }
            }
        }

    }

    /**
     * Also sizes the legend swatch to the font size, so a 12 point font gives a 12 by 12 swatch; a
     * later setLegendSize can override that.
     */
    public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle) {
        this.mcLegendProps.iFontType = iFontType;
        this.mcLegendProps.iFontWeight = iFontWeight;
        this.mcLegendProps.iFontSize = iFontSize;
        this.mcLegendProps.iFontColor = iFontColor;
        this.mcLegendProps.iLegendRectWidth = iFontSize;
        this.mcLegendProps.iLegendRectHeight = iFontSize;
        this.mcLegendProps.iFontStyle = iFontStyle;
    }

    public void setLegendFontType(String iFontType) {
        this.mcLegendProps.iFontType = iFontType;
    }

    public void setLegendFontWeight(String iFontWeight) {
        this.mcLegendProps.iFontWeight = iFontWeight;
    }

    public void setLegendFontSize(double iFontSize) {
        this.mcLegendProps.iFontSize = iFontSize;
    }

    public void setLegendFontColor(String iFontColor) {
        this.mcLegendProps.iFontColor = iFontColor;
    }

    public void setLegendFontStyle(String iFontStyle) {
        this.mcLegendProps.iFontStyle = iFontStyle;
    }

    public void setLegendContainer(String iBgColor, double iBgColorOpacity) {
        this.mcLegendProps.iBgColor = iBgColor;
        this.mcLegendProps.iBgColorOpacity = iBgColorOpacity;
    }

    public void setLegendContainerColor(String iBgColor) {
        this.mcLegendProps.iBgColor = iBgColor;
    }

    public void setLegendContainerOpacity(double iBgColorOpacity) {
        this.mcLegendProps.iBgColorOpacity = iBgColorOpacity;
    }

    public void setLegendContainerBorder(double iBgBorderWidth, String iBgBorderColor, double iBgBorderOpacity) {
        this.mcLegendProps.iBgBorderWidth = iBgBorderWidth;
        this.mcLegendProps.iBgBorderColor = iBgBorderColor;
        this.mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
    }

    public void setLegendContainerBorderWidth(double iBgBorderWidth) {
        this.mcLegendProps.iBgBorderWidth = iBgBorderWidth;
    }

    public void setLegendContainerBorderColor(String iBgBorderColor) {
        this.mcLegendProps.iBgBorderColor = iBgBorderColor;
    }

    public void setLegendContainerBorderOpacity(double iBgBorderOpacity) {
        this.mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
    }

    /**
     * Marks both container dimensions as set and turns on the background rectangle, so the legend
     * container gets a drawn box whenever a size is given.
     */
    public void setLegendContainerSize(double iLegendWidth, double iLegendHeight) {
        this.mcLegendProps.iIsContainerHeightSet = true;
        this.mcLegendProps.iIsContainerWidthSet = true;
        this.mcLegendProps.iBgRectangle = true;
        this.mcLegendProps.iLegendWidth = iLegendWidth;
        this.mcLegendProps.iLegendHeight = iLegendHeight;
    }

    public void setLegendContainerWidth(double iLegendWidth) {
        this.mcLegendProps.iIsContainerWidthSet = true;
        this.mcLegendProps.iBgRectangle = true;
        this.mcLegendProps.iLegendWidth = iLegendWidth;
    }

    public void setLegendContainerHeight(double iLegendHeight) {
        this.mcLegendProps.iIsContainerHeightSet = true;
        this.mcLegendProps.iBgRectangle = true;
        this.mcLegendProps.iLegendHeight = iLegendHeight;
    }

    public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight) {
        this.mcLegendProps.iLegendRectWidth = iLegendRectWidth;
        this.mcLegendProps.iLegendRectHeight = iLegendRectHeight;
    }

    public void setLegendWidth(double iLegendRectWidth) {
        this.mcLegendProps.iLegendRectWidth = iLegendRectWidth;
    }

    public void setLegendHeight(double iLegendRectHeight) {
        this.mcLegendProps.iLegendRectHeight = iLegendRectHeight;
    }

    /**
     * Both single-argument setters store their value and then rerun the two-argument form with the
     * current pair, so calling placement and alignment in either order gives the same result.
     */
    public void setLegendAlignment(String msLegendAlignment) {
        this.msLegendAlignment = msLegendAlignment;
        this.setLegendLayout(this.msLegendLayout, this.msLegendAlignment);
    }

    public void setLegendLayout(String msLegendLayout) {
        this.msLegendLayout = msLegendLayout;
        this.setLegendLayout(this.msLegendLayout, this.msLegendAlignment);
    }

    /**
     * A LEFT or RIGHT placement makes the legend vertical. A non-null alignment then decides
     * alone: HORIZONTAL or any unknown text gives horizontal, VERTICAL gives vertical. With a null
     * alignment nothing resets the flag, so once LEFT has made it vertical, a later TOP placement
     * leaves it vertical.
     */
    public void setLegendLayout(String iLegendPlacement, String alignment) {
        if (iLegendPlacement != null && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
            this.mcLegendProps.iIsVertical = true;
        }

        this.mcLegendProps.iLegendPlacement = iLegendPlacement;
        if (alignment != null) {
            if (iLegendPlacement != null && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
                this.mcLegendProps.iIsVertical = true;
            }

            if (alignment.equalsIgnoreCase("HORIZONTAL")) {
                this.mcLegendProps.iIsVertical = false;
            } else if (alignment.equalsIgnoreCase("VERTICAL")) {
                this.mcLegendProps.iIsVertical = true;
            } else {
                this.mcLegendProps.iIsVertical = false;
            }
        }

    }

    /**
     * The header text is stored in the same AxisHeaderProps that generateAxisHeaders hands to
     * AxisHeader together with the fonts.
     */
    public void setXAxisHeader(String iHeader) {
        this.mcXAxesProps.iHeader = iHeader;
    }

    public void setY0AxisHeader(String iHeader) {
        this.mcY0AxesProps.iHeader = iHeader;
    }

    public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
        this.mcXAxesProps.iFontType = iFontType;
        this.mcXAxesProps.iFontStyle = iFontStyle;
        this.mcXAxesProps.iFontWeight = iFontWeight;
        this.mcXAxesProps.iFontSize = iFontSize;
        this.mcXAxesProps.iFontColor = iFontColor;
    }

    public void setXAxisHeaderFontType(String iFontType) {
        this.mcXAxesProps.iFontType = iFontType;
    }

    public void setXAxisHeaderFontStyle(String iFontStyle) {
        this.mcXAxesProps.iFontStyle = iFontStyle;
    }

    public void setXAxisHeaderFontWeight(String iFontWeight) {
        this.mcXAxesProps.iFontWeight = iFontWeight;
    }

    public void setXAxisHeaderFontSize(double iFontSize) {
        this.mcXAxesProps.iFontSize = iFontSize;
    }

    public void setXAxisHeaderFontColor(String iFontColor) {
        this.mcXAxesProps.iFontColor = iFontColor;
    }

    public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
        this.mcY0AxesProps.iFontType = iFontType;
        this.mcY0AxesProps.iFontStyle = iFontStyle;
        this.mcY0AxesProps.iFontWeight = iFontWeight;
        this.mcY0AxesProps.iFontSize = iFontSize;
        this.mcY0AxesProps.iFontColor = iFontColor;
    }

    public void setY0AxisHeaderFontType(String iFontType) {
        this.mcY0AxesProps.iFontType = iFontType;
    }

    public void setY0AxisHeaderFontStyle(String iFontStyle) {
        this.mcY0AxesProps.iFontStyle = iFontStyle;
    }

    public void setY0AxisHeaderFontWeight(String iFontWeight) {
        this.mcY0AxesProps.iFontWeight = iFontWeight;
    }

    public void setY0AxisHeaderFontSize(double iFontSize) {
        this.mcY0AxesProps.iFontSize = iFontSize;
    }

    public void setY0AxisHeaderFontColor(String iFontColor) {
        this.mcY0AxesProps.iFontColor = iFontColor;
    }

    /**
     * Checks run in a fixed order and the first failure throws a WCBException. Missing colours are
     * generated one per X row before the Y array is checked, so the generated colours stay even if
     * validation then fails. An empty X array passes the count checks but fails at mdValuesX0[0]
     * with an index exception.
     */
    private void validate(PrintWriter writer) throws Exception {
        int i;
        if (this.mdValuesX0 == null) {
            throw new WCBException(writer, "values for x axis can not be null");
        } else {
            if (this.msColors == null) {
                this.msColors = new String[this.mdValuesX0.length];

                for(i = 0; i < this.msColors.length; ++i) {
                    this.msColors[i] = this.mcGetColor.generateColor();
                }
            }

            if (this.mdValuesY0 == null) {
                throw new WCBException(writer, "values for y axis can not be null");
            } else {
                // Tooltip arrays must match the Y data exactly, for example three lines of five
                // points each need three non-null rows of five messages.
                if (this.msToolTipMessages != null) {
                    if (this.msToolTipMessages.length != this.mdValuesY0.length) {
                        throw new WCBException(writer, "No of tooltip arrays should be equal to no of lines");
                    }

                    for(i = 0; i < this.msToolTipMessages.length; ++i) {
                        if (this.msToolTipMessages[i] == null) {
                            throw new WCBException(writer, "The ToolTipMessages row cannot be null.");
                        }

                        if (this.msToolTipMessages[i].length != this.mdValuesY0[i].length) {
                            throw new WCBException(writer, "The " + i + "th row length for ToolTipMessages and the Y values are not equal.");
                        }
                    }
                }

                if (this.msLegendNames != null && this.msLegendNames.length != this.mdValuesX0.length) {
                    throw new WCBException(writer, "Number of legends should be equal to number of lines");
                } else if (this.mdValuesX0.length != this.mdValuesY0.length) {
                    throw new WCBException(writer, "For each line there should be x-axis and y-axis values");
                } else if (this.mdValuesX0[0].length != this.mdValuesY0[0].length) {
                    throw new WCBException(writer, "x-axis values should be equal to y-axis values");
                } else {
                    // Each row is compared with the next one, so together with the first-row check
                    // all X and Y rows end up with the same length.
                    for(i = 0; i < this.mdValuesX0.length - 1; ++i) {
                        if (this.mdValuesX0[i].length != this.mdValuesX0[i + 1].length) {
                            throw new WCBException(writer, "Number of x-axis values should be equal for all lines");
                        }
                    }

                    for(i = 0; i < this.mdValuesY0.length - 1; ++i) {
                        if (this.mdValuesY0[i].length != this.mdValuesY0[i + 1].length) {
                            throw new WCBException(writer, "Number of y-axis values should be equal for all lines");
                        }
                    }

                    if (this.msLinks != null && this.msLinks.length != this.mdValuesX0.length) {
                        throw new WCBException(writer, "Number of links should be equal to number of lines");
                    } else if (this.mbDisplayAnchor && this.moDDChildComponents == null) {
                        throw new WCBException(writer, "The DrillDown array cannot be null.");
                    }
                }
            }
        }
    }

    /**
     * Must run after generateAxes, because the crossbar region it passes is the current region,
     * which by then is the plot area rather than the whole chart. The tooltip region covers the
     * whole SVG size instead.
     */
    private WCBException generateJavaScript(ABInfo info, PrintWriter writer) {
        // The child script keeps the id of the visible child component in a seed-named global.
        // showChildComponent hides that one, shows the requested one and remembers it;
        // hideChildComponent only hides. The onload handler written by generateChildComponents
        // seeds the global with the first child shown.
        if (this.isChild) {
            writer.println("<script>");
            writer.println("<![CDATA[");
            writer.println("");
            writer.println(" var " + this.msSVGSeed + "PrevComponentId = " + "'null';");
            writer.println("function " + this.msSVGSeed + "setPrev(id)");
            writer.println("{");
            writer.println(" " + this.msSVGSeed + "PrevComponentId = id;");
            writer.println("return true;");
            writer.println("}");
            writer.println("function " + this.msSVGSeed + "showChildComponent(id,evt)");
            writer.println("{");
            writer.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
            writer.println(" var svgobject=svgDoc.getElementById(id)");
            writer.println(" if(" + this.msSVGSeed + "PrevComponentId != " + "'null')");
            writer.println(" {");
            writer.println("  var prevSVGObject = svgDoc.getElementById(" + this.msSVGSeed + "PrevComponentId)");
            writer.println("  var style = prevSVGObject.getStyle();");
            writer.println("  style.setProperty('visibility','hidden');");
            writer.println(" }");
            writer.println(" var sty = svgobject.getStyle();");
            writer.println(" sty.setProperty('visibility','visible');");
            writer.println("  " + this.msSVGSeed + "PrevComponentId = id;");
            writer.println("  return true;");
            writer.println("}");
            writer.println("function " + this.msSVGSeed + "hideChildComponent(id,evt)");
            writer.println("{");
            writer.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
            writer.println(" var svgobject=svgDoc.getElementById(id)");
            writer.println(" var sty = svgobject.getStyle();");
            writer.println(" sty.setProperty('visibility','hidden');");
            writer.println("  return true;");
            writer.println("}");
            writer.println("]]></script>");
        }

        double[] toolTipRegion = new double[]{0.0D, 0.0D, this.getSVGWidth(), this.getSVGHeight()};
        info.generateToolTipJS(this.msToolTipFontType, this.msToolTipColor, this.mdToolTipFontSize, this.msToolTipBackgroundColor, this.msToolTipBorderColor, toolTipRegion, this.msSVGSeed, writer);
        info.generateUtilitiesJS(this.msSVGSeed, writer);
        if (this.mbCrossBars) {
            info.generateCrossBarsJS(new double[]{this.mdStartX, this.mdStartY, this.mdEndX, this.mdEndY}, this.msCrossBarsColor, this.msSVGSeed, writer);
        }

        return null;
    }

    /**
     * Emits each distinct child component once, inside a group translated to the bottom band of
     * height mdChildHeight. It sizes each child to that band and the full current width, and
     * builds it into the same writer. With the default 330 high chart, the 2 pixel inset and a 50
     * pixel band, children sit at y 278 and mdEndY drops to 278.
     */
    private void generateChildComponents(ABInfo info, PrintWriter writer) throws Exception {
        double reservedHeight = 0.0D;
        if (this.isChild) {
            int nullCount = 0;
            // when components stay, the first one is shown initially
            boolean hideNext = true;
            if (this.isComponentStay) {
                hideNext = false;
            }

            int i;
            for(i = 0; i < this.mcChildComponents.length; ++i) {
                if (this.mcChildComponents[i] != null) {
                    // Skips an index whose component already appeared at a lower index, so a child
                    // shared by several lines is written only once under the id of its first
                    // index.
                    if (this.getActualIndex(i) == i) {
                        // Only the first written child is visible, and it registers itself through
                        // setPrev so the next hover can hide it. Every later child, or every child
                        // when components do not stay, starts hidden.
                        if (!hideNext) {
                            writer.println("<g transform=\"translate(" + this.mdStartX + " " + (this.mdEndY - this.mdChildHeight) + ")\"" + " id=\"" + this.msSVGSeed + "Child" + i + "\"" + " style=\"visibility:visible\"" + " onload=\"" + this.msSVGSeed + "setPrev('" + this.msSVGSeed + "Child" + i + "')\" >");
                            hideNext = true;
                        } else {
                            writer.println("<g transform=\"translate(" + this.mdStartX + " " + (this.mdEndY - this.mdChildHeight) + ")\"" + " id=\"" + this.msSVGSeed + "Child" + i + "\"" + " style=\"visibility:hidden\" >");
                        }

                        this.mcChildComponents[i].setChartHeight(this.mdChildHeight);
                        this.mcChildComponents[i].setChartWidth(this.mdEndX - this.mdStartX);
                        this.mcChildComponents[i].buildWC(info, writer);
                        writer.println("</g>");
                    }
                } else {
                    ++nullCount;
                }
            }

            // The band is reserved only when at least one entry is non-null; an array of nulls
            // still sets isChild but leaves the region unchanged.
            if (nullCount != this.mcChildComponents.length) {
                reservedHeight = this.mdChildHeight;
            }
        }

        this.mdEndY -= reservedHeight;
    }

    /**
     * Returns the lowest index holding the same object, compared by reference, so for [a, b, a]
     * index 2 maps to 0. The loop reaches i == index at the latest, so the result is never above
     * index.
     */
    private int getActualIndex(Object[] components, int index) {
        for(int i = 0; i <= index; ++i) {
            if (components[index] == components[i]) {
                return i;
            }
        }

        return index;
    }

    /**
     * Same lookup on mcChildComponents, used so hover handlers name the id under which
     * generateChildComponents actually wrote a shared child.
     */
    private int getActualIndex(int index) {
        for(int i = 0; i <= index; ++i) {
            if (this.mcChildComponents[index] == this.mcChildComponents[i]) {
                return i;
            }
        }

        return index;
    }

    /**
     * Runs when at least one of header and footer is set. HeaderFooter receives the region inset
     * by 2 on each side and returns the area left between header and footer. Only the vertical
     * bounds are taken from it; the horizontal bounds stay as they were.
     */
    private void generateTitles(ABInfo info, PrintWriter writer) throws Exception {
        double margin = 2.0D;
        if (!(this.msHeader == null & this.msFooter == null)) {
            HeaderFooter headerFooter = new HeaderFooter(this.msHeader, this.msFooter, this.mdStartX + margin, this.mdStartY + margin, this.mdEndX - margin, this.mdEndY - margin);
            headerFooter.setProperties(this.mcHeaderProps, this.mcFooterProps);
            headerFooter.generateHeaderFooter(writer);
            double[] region = headerFooter.getRegion();
            this.mdEndY = region[3];
            this.mdStartY = region[1];
        }
    }

    /**
     * Each legend entry gets hover handlers that switch the opacity of its line's point groups.
     * The first argument is the seed followed by the line number, which is the prefix of the ids
     * generateGraph gives that line's groups, and the second is the point count. For example
     * legend 1 with five points passes prefix seed+"1" and 5.
     */
    private void generateLegends(ABInfo info, PrintWriter writer) throws Exception {
        if (this.msLegendNames != null) {
            Legends legends = new Legends(this.msLegendNames, this.msColors, this.mdStartX, this.mdStartY, this.mdEndX, this.mdEndY, this.msSVGSeed);
            legends.setLegendProps(this.mcLegendProps);
            String[] legendEvents = new String[this.msLegendNames.length];

            for(int i = 0; i < this.msLegendNames.length; ++i) {
                legendEvents[i] = "  onmouseover=" + "\"" + this.msSVGSeed + "OpacityOBJ." + "ChangeOpacityBar" + "('" + this.msSVGSeed + "" + i + "" + "'" + "," + this.mdValuesX0[0].length + "," + this.mdGraphOpacity2 + "" + "," + "evt)" + "\"" + " " + "onmouseout" + "=" + "\"" + this.msSVGSeed + "OpacityOBJ." + "ChangeOpacityBar" + "('" + this.msSVGSeed + "" + i + "" + "'" + "," + this.mdValuesX0[0].length + "," + this.mdGraphOpacity1 + "" + "," + "evt)" + "\"" + "   ";
            }

            legends.setLegendEvents(legendEvents);
            legends.generateLegends(info, writer);
            // Legends take space on whichever side they are placed, so all four bounds are taken
            // from the region Legends returns.
            this.mdRegion = legends.getRegion();
            this.mdStartX = this.mdRegion[0];
            this.mdStartY = this.mdRegion[1];
            this.mdEndX = this.mdRegion[2];
            this.mdEndY = this.mdRegion[3];
        }
    }

    /**
     * Always runs, even with no axis headers set, and passes null for the info argument. The
     * remaining region after headers replaces all four bounds.
     */
    private void generateAxisHeaders(ABInfo info, PrintWriter writer) throws Exception {
        AxisHeader header = new AxisHeader(this.mdStartX, this.mdStartY, this.mdEndX, this.mdEndY, this.mcXAxesProps, this.mcY0AxesProps, this.mcY1AxesProps, this.miAxisOrientation);
        header.generateHeaders(null, writer);
        this.mdRegion = header.getRegion();
        this.mdStartX = this.mdRegion[0];
        this.mdStartY = this.mdRegion[1];
        this.mdEndX = this.mdRegion[2];
        this.mdEndY = this.mdRegion[3];
    }

    private void generateAxes(ABInfo info, PrintWriter writer) throws Exception {
        this.mcChartAxes = new ChartAxes(this.mdStartX, this.mdStartY, this.mdEndX, this.mdEndY, this.miAxisOrientation);
        this.mcChartAxes.setLabelWidths(this.mdXLabelHeight, this.mdYLabelWidth, 0.0D);
        this.mcChartAxes.setAxisPropsX(this.mcLapX);
        this.mcChartAxes.setAxisPropsY0(this.mcLapY0);
        this.mcChartAxes.set3DAxesProps(this.mcAxesProps3D);
        // Uses explicit scales if any of min, max or step is nonzero, otherwise derives them from
        // all data rows. Because the fields are overwritten after the axes are drawn, a later
        // buildWC on the same object usually takes the explicit branch with the previously
        // computed scales.
        if (this.mdMinScaleX0 != 0.0D | this.mdMaxScaleX0 != 0.0D | this.mdStepX0 != 0.0D) {
            this.mcChartAxes.setScalesX(this.mdMinScaleX0, this.mdMaxScaleX0, this.mdStepX0);
        } else {
            this.mcChartAxes.setScalesX(this.mdValuesX0, false);
        }

        if (this.mdMinScaleY0 != 0.0D | this.mdMaxScaleY0 != 0.0D | this.mdStepY0 != 0.0D) {
            this.mcChartAxes.setScalesY0(this.mdMinScaleY0, this.mdMaxScaleY0, this.mdStepY0);
        } else {
            this.mcChartAxes.setScalesY0(this.mdValuesY0, false);
        }

        this.mcChartAxes.setY1Gap(this.mdY1Gap);
        if (this.mbGrid) {
            this.mcChartAxes.setGrid(this.mbGridPattern);
        }

        // Axes must be generated before positions are read, since getXPositions and getY0Positions
        // map data values using the scales and region ChartAxes has just set up.
        this.mcChartAxes.generateAxes(info, writer);
        this.mdXPos = this.mcChartAxes.getXPositions(this.mdValuesX0);
        this.mdYPos = this.mcChartAxes.getY0Positions(this.mdValuesY0);
        Scales scalesY0 = this.mcChartAxes.getScalesY0();
        // Copies the scales ChartAxes chose back into the fields, so after a build they report the
        // scale actually drawn rather than the caller's input.
        this.mdMaxScaleY0 = scalesY0.iMaxScale;
        this.mdMinScaleY0 = scalesY0.iMinScale;
        this.mdStepY0 = scalesY0.iStep;
        Scales dataScalesY0 = new Scales(this.mdValuesY0, false);
        double dataMaxScaleY0 = dataScalesY0.iMaxScale;
        double dataMinScaleY0 = dataScalesY0.iMinScale;
        double dataStepY0 = dataScalesY0.iStep;
        Scales scalesX = this.mcChartAxes.getScalesX();
        this.mdMaxScaleX0 = scalesX.iMaxScale;
        this.mdMinScaleX0 = scalesX.iMinScale;
        this.mdStepX0 = scalesX.iStep;
        Scales dataScalesX = new Scales(this.mdValuesX0, false);
        double dataMaxScaleX = dataScalesX.iMaxScale;
        double dataMinScaleX = dataScalesX.iMinScale;
        double dataStepX = dataScalesX.iStep;
        // The back region is the plot area inside the axes; the plot background, grid, crossbars
        // script and ribbons are all placed relative to it.
        this.mdRegion = this.mcChartAxes.getBackRegion();
        this.mdStartX = this.mdRegion[0];
        this.mdStartY = this.mdRegion[1];
        this.mdEndX = this.mdRegion[2];
        this.mdEndY = this.mdRegion[3];
        // The plot background goes down before the grid and the ribbons so they draw on top of it.
        // When an image is set, the rectangle is written again and the image is drawn over the
        // same region.
        writer.println("<rect" + " style=" + "\"" + "fill:" + this.msPlotBackgroundColor + ";" + "fill-opacity:" + this.mdPlotBackgroundOpacity + ";" + "\"" + " x=" + "\"" + this.mdStartX + "\"" + " y=" + "\"" + this.mdStartY + "\"" + " width=" + "\"" + (this.mdEndX - this.mdStartX) + "\"" + " height=" + "\"" + (this.mdEndY - this.mdStartY) + "\"" + " />");
        if (this.msPlotBackgroundImage != null) {
            writer.println("<rect" + " style=" + "\"" + "fill:" + this.msPlotBackgroundColor + ";" + "fill-opacity:" + this.mdPlotBackgroundOpacity + ";" + "\"" + " x=" + "\"" + this.mdStartX + "\"" + " y=" + "\"" + this.mdStartY + "\"" + " width=" + "\"" + (this.mdEndX - this.mdStartX) + "\"" + " height=" + "\"" + (this.mdEndY - this.mdStartY) + "\"" + " />");
            ImageUtil.drawImage(this.mdRegion, this.msPlotBackgroundImage, info, writer);
        }

        // Drawn after the background so grid lines sit above it, and requires both a colour and
        // setGrid.
        if (this.msGridColor != null && this.mbGrid) {
            this.mcChartAxes.generateGrid(this.msGridColor, this.mdGridOpacity, writer, this.mbGridPattern);
        }

    }

    /**
     * Uses the caller's message when tooltip messages were set. Otherwise it builds "(x,y)" from
     * the data, prefixed by the legend name and a colon when legends exist. For example legend
     * "Sales", x 3.0 and y 2.5 give "Sales:(3,2.5)".
     */
    private String getTooltip(int line, int point) throws Exception {
        String unused = "";
        String tooltip;
        if (this.msToolTipMessages != null) {
            tooltip = this.msToolTipMessages[line][point];
        } else {
            String yText = this.mcDecimalFormat.format(this.mdValuesY0[line][point]);
            String xText = this.mcDecimalFormat.format(this.mdValuesX0[line][point]);
            if (this.msLegendNames != null) {
                tooltip = this.msLegendNames[line] + ":" + "(" + xText + "," + yText + ")";
            } else {
                tooltip = "(" + xText + "," + yText + ")";
            }
        }

        return tooltip;
    }

    /**
     * For every line and point, writes one or two nested anchors, an outer group with the point's
     * id, fill colour and tooltip handlers, and an inner group with child-component handlers. It
     * then writes the ribbon paths for the current orientation. Segment faces join point and
     * point+1, so a line of n points has n-1 segments.
     */
    private void generateGraph(ABInfo info, PrintWriter writer) throws Exception {
        // The ribbon is shifted by half the 3D depth offsets, placing it midway through the depth
        // the 3D axes draw.
        double halfX = this.mcAxesProps3D.iXdiff / 2.0D;
        double halfY = this.mcAxesProps3D.iYdiff / 2.0D;
        // offsets giving each line segment its width along the 3D depth direction
        double angle = Math.atan(2.0D * halfY / (2.0D * halfX));
        double sin = Math.sin(angle);
        // With the default iXdiff and iYdiff of 10, halfX and halfY are 5, the angle is atan(1) =
        // 45 degrees and sin is about 0.7071. With the default line width of 6, offsetY is about
        // 2.121. offsetX is the share along x, the cosine of the same angle, also about 2.121.
        double offsetY = sin * (this.mdLineWidth / 2.0D);
        double offsetX = Math.cos(angle) * (this.mdLineWidth / 2.0D);
        // These two checks keep coordinates finite. With halfX and halfY both 0, atan(0/0) is NaN
        // and both offsets are forced to 0. With halfX 0 alone, the cosine of 90 degrees is not
        // exactly zero, so offsetX is zeroed explicitly. With halfY 0, sin(0) already gives 0.
        if (halfX == 0.0D) {
            offsetX = 0.0D;
        }

        if (halfY == 0.0D) {
            offsetY = 0.0D;
        }

        // The point count comes from the first row; validate guarantees every row has that length.
        for(int line = 0; line < this.mdXPos.length; ++line) {
            for(int point = 0; point < this.mdXPos[0].length; ++point) {
                String drillDownEvent = "";
                // The click handler names the drill-down id of the first line that shares this
                // line's component, matching how shared components are written once.
                if (this.mbDisplayAnchor && line < this.moDDChildComponents.length && this.moDDChildComponents[line] != null) {
                    drillDownEvent = "onclick=\"" + this.msSVGSeed + "displayDDComponent('" + this.msSVGSeed + "DrillDown" + this.getActualIndex(this.moDDChildComponents, line) + "', evt);" + "\"";
                }

                if (this.mbDisplayAnchor && line < this.moDDChildComponents.length && this.moDDChildComponents[line] != null) {
                    // The drill-down anchor is opened outermost and the link anchor inside it;
                    // they are closed in the reverse order after the groups.
                    writer.println("<a>");
                }

                if (this.msLinks != null) {
                    writer.println("<a xlink:href=\"" + this.msLinks[line] + "\">");
                }

                // Ids are the seed, line number and point number run together, so the legend
                // opacity handlers can address a line's groups by prefix. The stroke is zeroed so
                // only the fill colour shows, and the tooltip text goes through escapeToolTipText
                // before being placed in the quoted handler.
                writer.println("<g" + " id=\"" + this.msSVGSeed + "" + line + "" + point + "\"" + " style=\"" + "stroke:" + "black" + ";stroke-width:" + 0 + ";stroke-opacity:" + 0 + " " + ";fill:" + this.msColors[line] + ";" + " fill-opacity:" + this.mdGraphOpacity1 + "\"" + " onmouseover=\"" + this.msSVGSeed + "ToolTipOBJ." + "ToolTipShow" + "('" + escapeToolTipText(this.getTooltip(line, point)) + "'" + "," + "evt" + ")" + ";" + "\"" + " onmouseout=\"" + this.msSVGSeed + "ToolTipOBJ." + "ToolTipHide" + "(" + "evt" + ")" + ";" + "\"" + " " + drillDownEvent + " >");
                String childEvents = "";
                // Hovering shows this line's child component. When components do not stay,
                // mouse-out hides it again; otherwise it remains until another line is hovered.
                if (this.isChild && line < this.mcChildComponents.length && this.mcChildComponents[line] != null) {
                    int actualIndex = this.getActualIndex(line);
                    if (this.isComponentStay) {
                        childEvents = "onmouseover=\"" + this.msSVGSeed + "showChildComponent('" + this.msSVGSeed + "Child" + actualIndex + "'" + ", evt)" + "\"";
                    } else {
                        childEvents = "onmouseover=\"" + this.msSVGSeed + "showChildComponent('" + this.msSVGSeed + "Child" + actualIndex + "'" + ", evt)" + "\"" + " " + "onmouseout" + "=" + "\"" + this.msSVGSeed + "hideChildComponent('" + this.msSVGSeed + "Child" + actualIndex + "'" + ", evt)" + "\"" + " ";
                    }
                }

                writer.println("<g " + childEvents + " >");
                // Orientation 0 shifts by -halfX and +halfY. The first path is the top face
                // between the two offset edges, and the second is the side face dropping
                // mdLineHeight below the near edge; in SVG a larger y is lower. With defaults, a
                // point at (100, 200) gives edge corners (92.879, 207.121) and (97.121, 202.879),
                // and the side face reaches y 211.621.
                if (this.miAxisOrientation == 0) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] - halfX - offsetX) + " " + (this.mdYPos[line][point] + halfY + offsetY) + " L " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " " + (this.mdYPos[line][point + 1] + halfY + offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] - halfX + offsetX) + " " + (this.mdYPos[line][point + 1] + halfY - offsetY) + " L " + (this.mdXPos[line][point] - halfX + offsetX) + " " + (this.mdYPos[line][point] + halfY - offsetY));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] - halfX - offsetX) + " " + (this.mdYPos[line][point] + halfY + offsetY + this.mdLineHeight) + " L " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " " + (this.mdYPos[line][point + 1] + halfY + offsetY + this.mdLineHeight));
                        writer.println(" L " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " " + (this.mdYPos[line][point + 1] + halfY + offsetY) + " L " + (this.mdXPos[line][point] - halfX - offsetX) + " " + (this.mdYPos[line][point] + halfY + offsetY));
                        writer.println(" z" + "\" />");
                    }

                    // The closing face at the line's last point is written inside every point's
                    // group, so a line with a single point still gets a visible end.
                    writer.println("<path " + " d=\" M " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY + this.mdLineHeight));
                    writer.println(" L " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY + this.mdLineHeight) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY));
                    writer.println(" z" + "\"/>");
                }

                // Orientation 1 shifts by +halfX and +halfY and swaps which offset edge carries
                // the side face, which still drops mdLineHeight downward.
                if (this.miAxisOrientation == 1) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] + halfX - offsetX) + " " + (this.mdYPos[line][point] + halfY - offsetY) + " L " + (this.mdXPos[line][point + 1] + halfX - offsetX) + " " + (this.mdYPos[line][point + 1] + halfY - offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " " + (this.mdYPos[line][point + 1] + halfY + offsetY) + " L " + (this.mdXPos[line][point] + halfX + offsetX) + " " + (this.mdYPos[line][point] + halfY + offsetY));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] + halfX + offsetX) + " " + (this.mdYPos[line][point] + halfY + offsetY) + " L " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " " + (this.mdYPos[line][point + 1] + halfY + offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " " + (this.mdYPos[line][point + 1] + halfY + offsetY + this.mdLineHeight) + " L " + (this.mdXPos[line][point] + halfX + offsetX) + " " + (this.mdYPos[line][point] + halfY + offsetY + this.mdLineHeight));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY + this.mdLineHeight));
                    writer.println(" L " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY + this.mdLineHeight) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY));
                    writer.println(" z" + "\" />");
                }

                // Orientations 2 and 3 shift by -halfY, and their side faces rise by mdLineHeight
                // (y decreases) instead of dropping; 2 shifts x by -halfX and 3 by +halfX.
                if (this.miAxisOrientation == 2) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] - halfX - offsetX) + " " + (this.mdYPos[line][point] - halfY - offsetY) + " L " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " " + (this.mdYPos[line][point + 1] - halfY - offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] - halfX + offsetX) + " " + (this.mdYPos[line][point + 1] - halfY + offsetY) + " L " + (this.mdXPos[line][point] - halfX + offsetX) + " " + (this.mdYPos[line][point] - halfY + offsetY));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] - halfX - offsetX) + " " + (this.mdYPos[line][point] - halfY - offsetY) + " L " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " " + (this.mdYPos[line][point + 1] - halfY - offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " " + (this.mdYPos[line][point + 1] - halfY - offsetY - this.mdLineHeight) + " L " + (this.mdXPos[line][point] - halfX - offsetX) + " " + (this.mdYPos[line][point] - halfY - offsetY - this.mdLineHeight));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY - this.mdLineHeight) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY));
                    writer.println(" L " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY - this.mdLineHeight));
                    writer.println(" z" + "\" />");
                }

                if (this.miAxisOrientation == 3) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] + halfX - offsetX) + " " + (this.mdYPos[line][point] - halfY + offsetY) + " L " + (this.mdXPos[line][point + 1] + halfX - offsetX) + " " + (this.mdYPos[line][point + 1] - halfY + offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " " + (this.mdYPos[line][point + 1] - halfY - offsetY) + " L " + (this.mdXPos[line][point] + halfX + offsetX) + " " + (this.mdYPos[line][point] - halfY - offsetY));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdXPos[line][point] + halfX + offsetX) + " " + (this.mdYPos[line][point] - halfY - offsetY) + " L " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " " + (this.mdYPos[line][point + 1] - halfY - offsetY));
                        writer.println(" L " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " " + (this.mdYPos[line][point + 1] - halfY - offsetY - this.mdLineHeight) + " L " + (this.mdXPos[line][point] + halfX + offsetX) + " " + (this.mdYPos[line][point] - halfY - offsetY - this.mdLineHeight));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY - this.mdLineHeight) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY));
                    writer.println(" L " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY) + " L " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX) + " " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY - this.mdLineHeight));
                    writer.println(" z" + "\" />");
                }

                // Orientations 4 to 7 swap axes: mdYPos values become SVG x and mdXPos values SVG
                // y, so the shift and the mdLineHeight thickness are applied horizontally.
                // Orientation 4 shifts by -halfY across and +halfX down, with the side face
                // extending left.
                if (this.miAxisOrientation == 4) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] - halfY + offsetY) + " " + (this.mdXPos[line][point] + halfX - offsetX) + " L " + (this.mdYPos[line][point + 1] - halfY + offsetY) + " " + (this.mdXPos[line][point + 1] + halfX - offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] - halfY - offsetY) + " " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " L " + (this.mdYPos[line][point] - halfY - offsetY) + " " + (this.mdXPos[line][point] + halfX + offsetX));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] - halfY - offsetY) + " " + (this.mdXPos[line][point] + halfX + offsetX) + " L " + (this.mdYPos[line][point + 1] - halfY - offsetY) + " " + (this.mdXPos[line][point + 1] + halfX + offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] - halfY - offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " L " + (this.mdYPos[line][point] - halfY - offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][point] + halfX + offsetX));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX));
                    writer.println(" L " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX));
                    writer.println(" z" + "\" />");
                }

                // Orientation 6 shifts both swapped coordinates negatively and extends the side
                // face to the left.
                if (this.miAxisOrientation == 6) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] - halfY - offsetY) + " " + (this.mdXPos[line][point] - halfX - offsetX) + " L " + (this.mdYPos[line][point + 1] - halfY - offsetY) + " " + (this.mdXPos[line][point + 1] - halfX - offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] - halfY + offsetY) + " " + (this.mdXPos[line][point + 1] - halfX + offsetX) + " L " + (this.mdYPos[line][point] - halfY + offsetY) + " " + (this.mdXPos[line][point] - halfX + offsetX));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] - halfY - offsetY) + " " + (this.mdXPos[line][point] - halfX - offsetX) + " L " + (this.mdYPos[line][point + 1] - halfY - offsetY) + " " + (this.mdXPos[line][point + 1] - halfX - offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] - halfY - offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " L " + (this.mdYPos[line][point] - halfY - offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][point] - halfX - offsetX));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY - offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX));
                    writer.println(" L " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] - halfY + offsetY - this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX));
                    writer.println(" z" + "\" />");
                }

                // Orientation 7 shifts the horizontal coordinate by +halfY and the vertical one by
                // -halfX, and extends the side face to the right.
                if (this.miAxisOrientation == 7) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] + halfY + offsetY) + " " + (this.mdXPos[line][point] - halfX - offsetX) + " L " + (this.mdYPos[line][point + 1] + halfY + offsetY) + " " + (this.mdXPos[line][point + 1] - halfX - offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] + halfY - offsetY) + " " + (this.mdXPos[line][point + 1] - halfX + offsetX) + " L " + (this.mdYPos[line][point] + halfY - offsetY) + " " + (this.mdXPos[line][point] - halfX + offsetX));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] + halfY + offsetY) + " " + (this.mdXPos[line][point] - halfX - offsetX) + " L " + (this.mdYPos[line][point + 1] + halfY + offsetY) + " " + (this.mdXPos[line][point + 1] - halfX - offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] + halfY + offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][point + 1] - halfX - offsetX) + " L " + (this.mdYPos[line][point] + halfY + offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][point] - halfX - offsetX));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX + offsetX));
                    writer.println(" L " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] - halfX - offsetX));
                    writer.println(" z" + "\" />");
                }

                // Here the whole block, end face included, runs only for points before the last,
                // so the last point's group in orientation 5 holds no paths. Both shifts are
                // positive and the side face extends to the right.
                if (this.miAxisOrientation == 5 && point < this.mdXPos[line].length - 1) {
                    if (point < this.mdXPos[line].length - 1) {
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] + halfY - offsetY) + " " + (this.mdXPos[line][point] + halfX - offsetX) + " L " + (this.mdYPos[line][point + 1] + halfY - offsetY) + " " + (this.mdXPos[line][point + 1] + halfX - offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] + halfY + offsetY) + " " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " L " + (this.mdYPos[line][point] + halfY + offsetY) + " " + (this.mdXPos[line][point] + halfX + offsetX));
                        writer.println(" z" + "\" />");
                        writer.println("<path " + " d=\" M " + (this.mdYPos[line][point] + halfY + offsetY) + " " + (this.mdXPos[line][point] + halfX + offsetX) + " L " + (this.mdYPos[line][point + 1] + halfY + offsetY) + " " + (this.mdXPos[line][point + 1] + halfX + offsetX));
                        writer.println(" L " + (this.mdYPos[line][point + 1] + halfY + offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][point + 1] + halfX + offsetX) + " L " + (this.mdYPos[line][point] + halfY + offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][point] + halfX + offsetX));
                        writer.println(" z" + "\" />");
                    }

                    writer.println("<path " + " d=\" M " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY + offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX + offsetX));
                    writer.println(" L " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY + this.mdLineHeight) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX) + " L " + (this.mdYPos[line][this.mdXPos[0].length - 1] + halfY - offsetY) + " " + (this.mdXPos[line][this.mdXPos[0].length - 1] + halfX - offsetX));
                    writer.println(" z" + "\" />");
                }

                // Closes the inner child-event group and then the outer point group, in the
                // reverse of the order they were opened.
                writer.println("</g>");
                writer.println("</g>");
                if (this.msLinks != null) {
                    writer.println("</a>");
                }

                if (this.mbDisplayAnchor && line < this.moDDChildComponents.length && this.moDDChildComponents[line] != null) {
                    writer.println("</a>");
                }
            }
        }

    }

    /**
     * The order sets the layout. The background image covers the inset chart area; children claim
     * the bottom band first; titles, legends and axis headers then shrink the region in turn; the
     * axes take what is left. Script generation needs the final plot region, and the ribbons come
     * last so they draw over the grid.
     */
    private void generateAll(ABInfo info, PrintWriter writer) throws Exception {
        if (this.msChartBackgroundImage != null) {
            ImageUtil.drawImage(this.mdStartX, this.mdStartY, this.mdEndX, this.mdEndY, this.msChartBackgroundImage, info, writer);
        }

        if (this.isChild) {
            this.generateChildComponents(info, writer);
        }

        this.generateTitles(info, writer);
        if (this.msLegendNames != null) {
            this.generateLegends(info, writer);
        }

        this.generateAxisHeaders(info, writer);
        this.generateAxes(info, writer);
        this.generateJavaScript(info, writer);
        this.generateGraph(info, writer);
    }

    /**
     * Validation runs before any markup is written, so invalid data throws without writing the svg
     * element. The chart background and border rectangle covers the full region, and everything
     * after it is inset by 2 on each side, for example 530 by 330 becomes x 2 to 528 and y 2 to
     * 328.
     */
    private void generateSVG(ABInfo info, PrintWriter writer) throws Exception {
        this.validate(writer);
        if (this.mbCrossBars) {
            // With crossbars on, the outer svg forwards clicks and mouse movement to the
            // seed-named crossbar object that generateJavaScript emits later in the same svg.
            writer.println("<svg" + " id=\"" + this.msSVGSeed + "\"" + " x=" + "\"" + 0 + "\"" + " y=" + "\"" + 0 + "\"" + "  width=" + "\"" + this.getSVGWidth() + "\"" + " height=" + "\"" + this.getSVGHeight() + "\"" + " onclick=\"" + this.msSVGSeed + "CrossBarsOBJ." + "CrossBarsClick" + "(" + "evt" + ")" + ";" + "\"" + " onmouseover=\"" + this.msSVGSeed + "CrossBarsOBJ." + "CrossBarsMove" + "(" + "evt" + ")" + "\"" + " onmousemove=\"" + this.msSVGSeed + "CrossBarsOBJ." + "CrossBarsMove" + "(" + "evt" + ")" + "\"" + " >");
        } else {
            writer.println("<svg " + "id" + "=" + "\"" + this.msSVGSeed + "\"" + " x=" + "\"" + 0 + "\"" + " y=" + "\"" + 0 + "\"" + "  width=" + "\"" + this.getSVGWidth() + "\"" + " height=" + "\"" + this.getSVGHeight() + "\"" + "  >");
        }

        writer.println("<rect" + " style=\"" + "fill:" + this.msChartBackgroundColor + ";" + "fill-opacity:" + this.mdChartBackgroundOpacity + ";" + "stroke:" + this.msChartBorderColor + ";" + "stroke-width:" + this.mdChartBorderWidth + ";" + "stroke-opacity:" + this.mdChartBorderOpacity + "\" " + " x=" + "\"" + this.mdStartX + "\"" + " y=" + "\"" + this.mdStartY + "\"" + " width=" + "\"" + (this.mdEndX - this.mdStartX) + "\"" + " height=" + "\"" + (this.mdEndY - this.mdStartY) + "\"" + " />");
        this.mdStartX += 2.0D;
        this.mdEndX -= 2.0D;
        this.mdStartY += 2.0D;
        this.mdEndY -= 2.0D;
        writer.println("");
        this.generateAll(info, writer);
        writer.println("</svg>");
    }

    /**
     * Drill-down turns crossbars off before rendering and surrounds the chart with the wrapper's
     * canvas header and footer tags.
     */
    public void buildWC(ABInfo info, PrintWriter writer) throws Exception {
        DrillDownWrapper wrapper = null;
        if (this.mbDrillDown) {
            this.mbCrossBars = false;
            if (this.mbDDReplaceParent) {
                // setDrillDown is the only place that sets mbDrillDown, and it sets
                // mbDDReplaceParent at the same time, so the wrapper exists whenever this branch
                // runs.
                wrapper = new DrillDownWrapper(this, this.moDDChildComponents);
            }

            wrapper.generateCanvasHeaderTag(info, writer);
        }

        // Every build starts from the whole chart; the generate steps narrow this region.
        this.mdStartX = 0;
        this.mdStartY = 0;
        // getSVGWidth and getSVGHeight reflect the latest setChartWidth and setChartHeight calls,
        // so size changes between builds take effect here.
        this.mdEndX = getSVGWidth();
        this.mdEndY = getSVGHeight();
        this.generateSVG(info, writer);
        if (this.mbDrillDown) {
            wrapper.generateCanvasFooterTag(info, writer);
        }

    }

    /**
     * Keeps msSVGSeed in step with the superclass seed. Every id and script name is built from
     * msSVGSeed at render time, so a new seed set before buildWC renames all of them consistently.
     */
    public void setSVGSeed(String aSVGSeed) {
        super.setSVGSeed(aSVGSeed);
        msSVGSeed = aSVGSeed;
    }
}
