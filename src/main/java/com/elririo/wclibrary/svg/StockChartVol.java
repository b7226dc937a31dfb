/*
 * Renders a stock chart with a volume series as one SVG fragment written to a PrintWriter,
 * optionally wrapped in drill-down canvas tags. Setters only store options, either in fields or in
 * the property holders the constructor creates. buildWC then validates the data, writes the root
 * svg element and its background, and runs a fixed pipeline. In that pipeline the header and
 * footer, legends, description table, axis headers and axes each draw inside the current region
 * and hand back a smaller one. The last region is the plot area, where each period gets a volume
 * bar, an open-close box or closing dot, and a high-low line, each with tooltip and optional click
 * handlers.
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
 * Setters here only store values; nothing is drawn until buildWC, so they may be called in any
 * order before it. The region bounds and bar width that generation rewrites are put back when
 * buildWC returns.
 */
public class StockChartVol extends SVGWCB implements IAxis,IHeader,
                                                  IFooter,IGrid,
                                                  ILegends,IAxisHeader,
                                                  ICGeneral {

     //Parameters relating to Header and Footer
     private HeaderFooterProps mcHeaderProps = null;
     private HeaderFooterProps mcFooterProps = null;
     private String msTitle  = null;
     private String msFooter = null;
    
     // Parameters relating to Legends and X values
     private String[] msLegendNames = null;
     /**
      * One category label per period along the X axis. validate requires the Y0 matrix to have
      * exactly one row per label and the single volume row to have the same length.
      */
     private String[] msValuesX0 = null;
    
     // Parameters relating to Chart
     private double[][] mdValuesY0 = null;
     /**
      * Volumes are held as a one-row matrix so they can go to the axis scale and position helpers
      * that take a matrix; row 0, index i is the volume of period i, and validate rejects negative
      * entries.
      */
     private double[][] mdValuesY1 = null;
     /**
      * Axis layout code from 0 to 7. Values below 4 draw bars upright along a horizontal category
      * axis, and 4 and above draw them sideways; within each half the exact value chooses the bar
      * anchor and which of the two box colors means up or down.
      */
     private int miAxisOrientation = 0;
     /**
      * Five colors used by index: 0 and 1 fill the open-close boxes, 2 fills the closing dot, 3
      * fills the volume bar and 4 strokes the high-low line. generateSVG replaces the array with
      * five generated colors when it is null or shorter than five.
      */
     private String[] msLegendColors = null;
     /**
      * Last region returned by a layout helper, ordered start X, start Y, end X, end Y, as the
      * copies into the mdStart and mdEnd fields show.
      */
     private double[] mdRegion = null;
     /**
      * Bar width as a percentage of the category slot width, clamped by setBarWidth to at most
      * 100. generateGraph converts it in place to pixels, and buildWC restores the percentage
      * afterwards.
      */
     private double mdBarWidth = 15;
     /**
      * Pixel width of one category slot, read from the axes after they are generated and used only
      * to size the bars.
      */
     private double mdClusterWidthX = 0;
     
     // Properties relating to the lables and axes
     private AxisProps mcLapX = null;
     private AxisProps mcLapY0 = null;
     private AxisProps mcLapY1 = null;
     private AxisProps3D mcAxesProps3D = null;
     private LegendProps mcLegendProps = null;
     private ChartAxes mcChartAxes = null;
     /**
      * Current drawing region. It starts as the whole chart, and each generation stage narrows it
      * in turn, so a stage must run after every earlier stage that shrinks it.
      */
     private double mdStartX = 0.0;
     private double mdStartY = 0.0;
     private double mdEndX = 530.0;
     private double mdEndY = 330.0;
     private String msChartBackgroundColor = "white";
     private double mdChartBackgroundOpacity = 1.0;
     private String msPlotBackgroundColor = "white";
     private double mdPlotBackgroundOpacity = 1.0;
     private String msGridColor = "black";
     private double mdGridOpacity = 1.0;
     /**
      * Extra space handed to the axes through setY1Gap.
      */
     private double mdY1Gap = 0.0;
     private boolean mbGrid = false;
     /**
      * Grid pattern passed to generateGrid; setGrid() without an argument keeps this default.
      */
     private String mbGridPattern = "BOTH";
     private String msCrossbarColor = "black";
     private boolean mbCrossBars = false;
     /**
      * Label distances for the X, Y0 and Y1 axes, passed together to setLabelWidths; each defaults
      * to zero.
      */
     private double mdX0LabelWidth = 0.0;
     private double mdY0LabelWidth = 0.0;
     private double mdY1LabelWidth = 0.0;
     /**
      * Explicit Y0 scale; while all three stay zero the axes compute the scale from the data. A
      * non-zero min or max also becomes a bound that validate checks every Y0 value against.
      */
     private double  mdMinValue = 0.0;
     private double mdMaxValue = 0.0;
     private double mdStepValue = 0.0;
     private String msToolTipBackgroundColor = "yellow";
     private String msToolTipColor = "black";
     private String msToolTipBorderColor = "black";
     private String msToolTipFontType = "Arial";
     private double mdToolTipFontSize = 12.0;
     
     // Header properties
     private AxisHeaderProps mcXAxesProps = null;
     private AxisHeaderProps mcY0AxesProps = null; 
     private AxisHeaderProps mcY1AxesProps = null; 
     private GetColor mcGetColor  = null;
     /**
      * Prefix for every element id and every generated script function and object, so two charts
      * in one document get distinct names. It is set in the constructor and kept equal to the
      * superclass seed by setSVGSeed.
      */
     private String msSVGSeed = null;
       
     //Background image
     private String msChartBackgroundImage = null;
     private String msPlotBackgroundImage = null;
     
     // Chart Border properties
     private String msChartBorderColor = "black";
     private double mdChartBorderWidth = 1.0;
     private double mdChartBorderOpacity = 1.0;
     
     // Legends alignment and layout variables
     private String msLegendLayout = null;
     private String msLegendAlignment = null;
    
     // Description display variables
     private String msTableFillColor = "lightyellow";
     private String msTableBorderColor = "black";
     private String msTableFontColor = "black";
     private String msTableFontType = "Arial";
     private double mdTableFontSize = 12.0;
     private double mdTableWidth = 0.0;
     private double mdTableHeight = 0.0;
     /**
      * Set by either setDescriptions overload. It turns on the description table and the
      * per-period wrapper groups that feed it values on hover.
      */
     private boolean isDescriptions = false;
    
     // Drill-Down Variables
     private WCB[] moDDChildComponents = null;
     /**
      * Set by setDrillDown. It makes buildWC wrap the SVG in the drill-down canvas tags and turn
      * crossbars off.
      */
     private boolean mbDrillDown = false;
     private boolean mbDisplayAnchor = false;
     private boolean mbDDReplaceParent = false;
     /**
      * Start offset in moDDChildComponents of the components registered for each element type. It
      * is recorded at registration time as the array length before the batch is appended.
      */
     private int indexHighLow = 0;
     private int indexOpenClose = 0;
     private int indexVolume =0;
     /**
      * Number of components registered per element type. Period i gets a drill-down handler only
      * when i is below this count, so later periods render without one.
      */
     private int lengthHighLow = 0;
     private int lengthOpenClose = 0;
     private int lengthVolume = 0;
     
     // Tool Tip Decimal Format Variable
     DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
    
 
     /**
      * Sizes the SVG to the default 530 by 330 region and creates every property holder up front,
      * so the property setters can write into them without null checks.
      */
     public StockChartVol() {
      super();
      setSVGWidth(mdEndX-mdStartX);
      setSVGHeight(mdEndY-mdStartY);
      mcHeaderProps = new HeaderFooterProps();
      mcFooterProps = new HeaderFooterProps();
      mcLapX        = new AxisProps();
      mcLapY0       = new AxisProps();
      mcLapY1       = new AxisProps();
      mcAxesProps3D = new AxisProps3D();
      mcLegendProps = new LegendProps();
      mcXAxesProps  = new AxisHeaderProps();
      mcY0AxesProps = new AxisHeaderProps();
      mcY1AxesProps = new AxisHeaderProps();

      // Axis types are fixed here, before any setter runs: 1 for the X axis, which receives string
      // labels in generateAxes, and 0 for both value axes, which receive numbers.
      mcLapX.iAxisType  = 1;
      mcLapY0.iAxisType = 0;
      mcLapY1.iAxisType = 0;
 
      // The seed is built from the identity hash code; for example, hash 123456 gives SC2123456.
      // setSVGSeed is called so the superclass uses the same prefix.
      msSVGSeed = "SC2"+Math.abs(hashCode());
      setSVGSeed(msSVGSeed);
      mcGetColor   = new GetColor();
     }

    /**
     * Volumes arrive as a flat array and become the only row of mdValuesY1. The caller's arrays
     * are stored by reference, not copied, so later changes to them show up in the next build.
     */
    public StockChartVol(String[] valuesX0, double[][] valuesY0, double[] valuesY1) {
        this();
        msValuesX0 = valuesX0;
        mdValuesY0 = valuesY0;
        mdValuesY1 = new double[1][valuesY1.length];
        mdValuesY1[0] = valuesY1;
    }

    /**
     * Also sizes the legend image slots to the number of names, so the legend renderer gets one
     * slot per legend. A null names array leaves the image slots as they were.
     */
    public StockChartVol(String[] valuesX0, double[][] valuesY0, double[] valuesY1, String[] legendNames) {
        this(valuesX0, valuesY0, valuesY1);
        msLegendNames      = legendNames;
        if (msLegendNames != null) {
            mcLegendProps.msImage      = new String[msLegendNames.length];
        }
    }

    /**
     * Uses the same wrapping as the three-argument constructor. A null valuesY1 throws here rather
     * than in validate, because its length is read at once.
     */
    public void setValues(String[] valuesX0, double[][] valuesY0, double[] valuesY1) {
        msValuesX0 = valuesX0;
        mdValuesY0 = valuesY0;
        mdValuesY1 = new double[1][valuesY1.length];
        mdValuesY1[0] = valuesY1;
    }

    /**
     * Widens each long to a double element by element, keeping any ragged row shape, then
     * delegates. Magnitudes above 2^53 can lose precision in the conversion.
     */
    public void setValues(String[] valuesX0, long[][] valuesY0, long[] valuesY1) {
        double[][] lvaluesY0 = new double[valuesY0.length][];
        for (int i=0;i < lvaluesY0.length;i++) {
            lvaluesY0[i] = new double[valuesY0[i].length];
            for (int j=0;j < lvaluesY0[i].length;j ++) {
                lvaluesY0[i][j] = valuesY0[i][j];
            }
        }
        double[] lvaluesY1 = new double[valuesY1.length];
        for (int i=0;i < lvaluesY1.length;i++) {
            lvaluesY1[i] = valuesY1[i];
        }
        setValues(valuesX0,lvaluesY0,lvaluesY1);
    }
    
    /**
     * Int variant of the same widening copy; every int converts to a double exactly.
     */
    public void setValues(String[] valuesX0, int[][] valuesY0, int[] valuesY1) {
        double[][] lvaluesY0 = new double[valuesY0.length][];
        for (int i=0;i < lvaluesY0.length;i++) {
            lvaluesY0[i] = new double[valuesY0[i].length];
            for (int j=0;j < lvaluesY0[i].length;j ++) {
                lvaluesY0[i][j] = valuesY0[i][j];
            }
        }
        double[] lvaluesY1 = new double[valuesY1.length];
        for (int i=0;i < lvaluesY1.length;i++) {
            lvaluesY1[i] = valuesY1[i];
        }
        setValues(valuesX0,lvaluesY0,lvaluesY1);
    }
    
    /**
     * The chart color and opacity fill the full canvas rectangle written by generateSVG. A chart
     * background image, when set, is drawn over that rectangle rather than replacing it.
     */
    public void setChartBackgroundColor(String chartbackgroundcolor) {
        msChartBackgroundColor        = chartbackgroundcolor;
    }

    public void setChartBackgroundOpacity(double chartbackgroundopacity) {
        mdChartBackgroundOpacity           = chartbackgroundopacity;
    }
    
    /**
     * The plot color and opacity are used only when no plot background image is set.
     */
    public void setPlotBackgroundColor(String plotbackgroundcolor) {
        msPlotBackgroundColor        = plotbackgroundcolor;
    }
    
    public void setPlotBackgroundOpacity(double plotbackgroundopacity) {
        mdPlotBackgroundOpacity           = plotbackgroundopacity;
    }

    public void setChartBackgroundImage(String chartbackgroundimage) {
        msChartBackgroundImage           = chartbackgroundimage;
    }

    public void setPlotBackgroundImage(String plotbackgroundimage) {
        msPlotBackgroundImage     = plotbackgroundimage;
    }
    
    
    
    /**
     * Replacing the names reallocates the image slots. Images set earlier through setLegendImage
     * are dropped and must be set again after this call.
     */
    public void setLegends(String[] legendNames) {
        msLegendNames      = legendNames;
        if (msLegendNames != null) {
            mcLegendProps.msImage      = new String[msLegendNames.length];
        }
    }

    //To set the colors of the bars/lines of the graph
    public void setColors(String[] msgraphcolors) {
     // Index order matters, as described at msLegendColors. The array is kept by reference.
     msLegendColors = msgraphcolors;
    }

    /**
     * Tooltip styling is only stored here. generateJavaScript passes it to the tooltip script
     * generator once per build.
     */
    public void setToolTip(String tooltipbackgroundcolor, String tooltipcolor, String tooltipbordercolor,String tooltipfont, double tooltipfontsize) {
     msToolTipBackgroundColor = tooltipbackgroundcolor;
     msToolTipColor = tooltipcolor;
     mdToolTipFontSize = tooltipfontsize;
     msToolTipFontType = tooltipfont;
     msToolTipBorderColor = tooltipbordercolor;
    }

    /**
     * Any call enables the grid; the pattern string is forwarded unchecked to generateGrid.
     */
    public void setGrid(String pattern) {
        mbGrid = true;
        mbGridPattern = pattern;
    }

    /**
     * Enables the grid with whatever pattern was last stored, BOTH by default.
     */
    public void setGrid() {
        mbGrid = true;
    }

    public void setGridColor(String gridcolor) {
        msGridColor = gridcolor;
    }

    public void setGridOpacity(double gridopacity) {
        mdGridOpacity = gridopacity;
    }

    /**
     * Sets all three label distances at once; the single-axis setters below each change one of
     * them.
     */
    public void setAxisLabelsDistance(double xaxislabelsdistance, double y0axislabelsdistance,
                                      double y1axislabelsdistance) {
        mdX0LabelWidth = xaxislabelsdistance;
        mdY0LabelWidth = y0axislabelsdistance;
        mdY1LabelWidth = y1axislabelsdistance;
    }

    public void setXAxisLabelDistance(double xaxislabelsdistance) {
        mdX0LabelWidth = xaxislabelsdistance;
    }

    public void setY0AxisLabelDistance(double y0axislabelsdistance) {
        mdY0LabelWidth = y0axislabelsdistance;
    }

    public void setY1AxisLabelDistance(double y1axislabelsdistance) {
        mdY1LabelWidth = y1axislabelsdistance;
    }
    
    /**
     * Widths of 0 or less are ignored. Otherwise the region becomes 0..width and the SVG width
     * follows, keeping both in step for the background rectangle and the tooltip bounds.
     */
    public void setChartWidth(double width) {
     if (width > 0) {
       this.mdEndX = width;
       setSVGWidth(width);
       this.mdStartX = 0;
     }
    }

    /**
     * Follows the same rule for height: values of 0 or less leave the size unchanged.
     */
    public void setChartHeight(double height) {
     if (height > 0) {
       this.mdEndY = height;
       setSVGHeight(height);
       this.mdStartY = 0;
     }
    }

 
    /**
     * Values outside 0..7 are ignored here, and validate also resets such a value to 0.
     */
    public void setAxisOrientation(int axisOrientation) {
     if (axisOrientation >= 0 && axisOrientation <= 7) {       
       this.miAxisOrientation = axisOrientation;
     }
    }

    /**
     * Passing 0, 0, 0 returns to automatic scaling. For example, min 10, max 100 and step 10 fix
     * the axis, and validate then fails if any Y0 value is below 10 or above 100.
     */
    public void setY0ScaleValues(double minvalue, double maxvalue, double stepvalue) {
       mdMinValue = minvalue;
       mdMaxValue = maxvalue;
       mdStepValue = stepvalue;
    }

    /**
     * Takes effect only without drill-down, because buildWC clears this flag when drill-down is
     * on.
     */
    public void setCrossBars() {
     mbCrossBars = true;
    }

    public void setCrossBarsColor(String crossbarscolor) {
     msCrossbarColor = crossbarscolor;
    }

    /**
     * The width is a percent of the category slot: 150 becomes 100, and values of 0 or less are
     * ignored. For example, 50 on a 40-pixel slot gives a 20-pixel bar in generateGraph.
     */
    public void setBarWidth(double barWidth) {
     if (barWidth >= 100) {
     this.mdBarWidth = 100;
     } else if (barWidth > 0) {
     this.mdBarWidth = barWidth;
     }
    }

    /**
     * A title or a footer alone is enough to run the header-footer stage.
     */
    public void setHeader(String title) {
     msTitle = title;
    }

    public void setFooter(String footer) {
     msFooter = footer;
    }

    /**
     * Header and footer props are handed to HeaderFooter in generateTitles. The grouped setters
     * and the single-field setters that follow write the same fields, so the last call wins.
     */
    public void setHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
     mcHeaderProps.iFontType   = iFontType;
     mcHeaderProps.iFontStyle  = iFontStyle;
     mcHeaderProps.iFontWeight = iFontWeight;
     mcHeaderProps.iFontSize   = iFontSize;
     mcHeaderProps.iFontColor  = iFontColor;
    }

    public void setHeaderFontType(String iFontType) {
     mcHeaderProps.iFontType = iFontType;
    }

    public void setHeaderFontWeight(String iFontWeight) {
        mcHeaderProps.iFontWeight = iFontWeight;
    }

    public void setHeaderFontStyle(String iFontStyle) {
        mcHeaderProps.iFontStyle = iFontStyle;
    }

    public void setHeaderFontSize(double iFontSize) {
        mcHeaderProps.iFontSize = iFontSize;
    }

    public void setHeaderFontColor(String iFontColor) {
        mcHeaderProps.iFontColor = iFontColor;
    }

    public void setHeaderFill(String iFillColor, double iFillColorOpacity) {
     mcHeaderProps.iFillColor        = iFillColor;
     mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setHeaderFillColor(String iFillColor) {
        mcHeaderProps.iFillColor = iFillColor;
    }

    public void setHeaderFillColorOpacity(double iFillColorOpacity) {
        mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setHeaderBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
     mcHeaderProps.iBorderWidth   = iBorderWidth;
     mcHeaderProps.iBorderColor   = iBorderColor;
     mcHeaderProps.iBorderOpacity = iBorderOpacity;
    }

    public void setHeaderBorderWidth(double iBorderWidth) {
        mcHeaderProps.iBorderWidth = iBorderWidth;
    }

    public void setHeaderBorderColor(String iBorderColor) {
        mcHeaderProps.iBorderColor = iBorderColor;
    }

    public void setHeaderBorderOpacity(double iBorderOpacity) {
        mcHeaderProps.iBorderOpacity = iBorderOpacity;
    }

    /**
     * Header height and placement are only stored here; HeaderFooter applies them when the title
     * is drawn.
     */
    public void setHeaderHeight(double iHeight) {
        mcHeaderProps.iHeight = iHeight;
    }

    public void setHeaderPlacement(String iPlacement) {
        mcHeaderProps.iPlacement = iPlacement;
    }

    /**
     * Footer counterparts of the header setters, stored in mcFooterProps.
     */
    public void setFooterFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
     mcFooterProps.iFontType   = iFontType;
     mcFooterProps.iFontStyle  = iFontStyle;
     mcFooterProps.iFontWeight = iFontWeight;
     mcFooterProps.iFontSize   = iFontSize;
     mcFooterProps.iFontColor  = iFontColor;
    }

    public void setFooterFontType(String iFontType) {
        mcFooterProps.iFontType = iFontType;
    }

    public void setFooterFontStyle(String iFontStyle) {
        mcFooterProps.iFontStyle = iFontStyle;
    }

    public void setFooterFontWeight(String iFontWeight) {
        mcFooterProps.iFontWeight = iFontWeight;
    }

    public void setFooterFontSize(double iFontSize) {
        mcFooterProps.iFontSize = iFontSize;
    }

    public void setFooterFontColor(String iFontColor) {
        mcFooterProps.iFontColor = iFontColor;
    }

    public void setFooterFill(String iFillColor, double iFillColorOpacity) {
     mcFooterProps.iFillColor        = iFillColor;
     mcFooterProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setFooterFillColor(String iFillColor) {
        mcFooterProps.iFillColor = iFillColor;
    }

    public void setFooterFillColorOpacity(double iFillColorOpacity) {
        mcFooterProps.iFillColorOpacity = iFillColorOpacity;
    }

    public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
     mcFooterProps.iBorderWidth   = iBorderWidth;
     mcFooterProps.iBorderColor   = iBorderColor;
     mcFooterProps.iBorderOpacity = iBorderOpacity;
    }

    public void setFooterBorderWidth(double iBorderWidth) {
        mcFooterProps.iBorderWidth = iBorderWidth;
    }

    public void setFooterBorderColor(String iBorderColor) {
        mcFooterProps.iBorderColor = iBorderColor;
    }

    public void setFooterBorderOpacity(double iBorderOpacity) {
        mcFooterProps.iBorderOpacity = iBorderOpacity;
    }

    public void setFooterHeight(double iHeight) {
        mcFooterProps.iHeight = iHeight;
    }

    public void setFooterPlacement(String iPlacement) {
        mcFooterProps.iPlacement = iPlacement;
    }

    /**
     * X label settings go into mcLapX, which setAxisPropsX hands to the axes in generateAxes.
     */
    public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
     mcLapX.iFontType   = iFontType;
     mcLapX.iFontStyle  = iFontStyle;
     mcLapX.iFontWeight = iFontWeight;
     mcLapX.iFontSize   = iFontSize;
     mcLapX.iFontColor  = iFontColor;
     mcLapX.iFontAngle  = iFontAngle;
    }

    public void setXAxisLabelFontType(String iFontType) {
        mcLapX.iFontType = iFontType;
    }

    public void setXAxisLabelFontStyle(String iFontStyle) {
        mcLapX.iFontStyle = iFontStyle;
    }

    public void setXAxisLabelFontWeight(String iFontWeight) {
        mcLapX.iFontWeight = iFontWeight;
    }

    public void setXAxisLabelFontSize(double iFontSize) {
        mcLapX.iFontSize = iFontSize;
    }

    public void setXAxisLabelFontColor(String iFontColor) {
        mcLapX.iFontColor = iFontColor;
    }

    public void setXAxisLabelFontAngle(double iFontAngle) {
        mcLapX.iFontAngle = iFontAngle;
    }

    public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
     mcLapX.iFontStroke      = iFontStroke;
     mcLapX.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setXAxisLabelStrokeColor(String iFontStroke) {
        mcLapX.iFontStroke = iFontStroke;
    }

    public void setXAxisLabelStrokeWidth(double iFontStrokeWidth) {
        mcLapX.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
     mcLapX.iAxisColor       = iAxisColor;
     mcLapX.iAxisStroke      = iAxisStroke;
     mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setXAxisColor(String iAxisColor) {
        mcLapX.iAxisColor = iAxisColor;
    }

    public void setXAxisStroke(String iAxisStroke) {
        mcLapX.iAxisStroke = iAxisStroke;
    }

    /**
     * Negative stroke widths are clamped to 0 for the X axis only; the Y0 and Y1 stroke width
     * setters store any value.
     */
    public void setXAxisStrokeWidth(double iAxisStrokeWidth) {
     if (iAxisStrokeWidth < 0) {
       iAxisStrokeWidth = 0;
     }
     mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    /**
     * The alternation value is stored as given, for the axes to use.
     */
    public void setXAlter(int iAlter) {
        mcLapX.iAlter = iAlter;
    }

    /**
     * Y0 label props go to setAxisPropsY0; Y0 is the axis scaled from the Y0 rows or from the
     * explicit scale.
     */
    public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
     mcLapY0.iFontType   = iFontType;
     mcLapY0.iFontSize   = iFontSize;
     mcLapY0.iFontStyle  = iFontStyle;
     mcLapY0.iFontWeight = iFontWeight;
     mcLapY0.iFontColor  = iFontColor;
     mcLapY0.iFontAngle  = iFontAngle;
    }

    public void setY0AxisLabelFontType(String iFontType) {
        mcLapY0.iFontType = iFontType;
    }

    public void setY0AxisLabelFontStyle(String iFontStyle) {
        mcLapY0.iFontStyle = iFontStyle;
    }

    public void setY0AxisLabelFontWeight(String iFontWeight) {
        mcLapY0.iFontWeight = iFontWeight;
    }

    public void setY0AxisLabelFontSize(double iFontSize) {
        mcLapY0.iFontSize = iFontSize;
    }

    public void setY0AxisLabelFontColor(String iFontColor) {
        mcLapY0.iFontColor = iFontColor;
    }

    public void setY0AxisLabelFontAngle(double iFontAngle) {
        mcLapY0.iFontAngle = iFontAngle;
    }

    public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
     mcLapY0.iFontStroke      = iFontStroke;
     mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setY0AxisLabelStrokeColor(String iFontStroke) {
        mcLapY0.iFontStroke = iFontStroke;
    }

    public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth) {
        mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
     mcLapY0.iAxisColor       = iAxisColor;
     mcLapY0.iAxisStroke      = iAxisStroke;
     mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setY0AxisColor(String iAxisColor) {
        mcLapY0.iAxisColor = iAxisColor;
    }

    public void setY0AxisStroke(String iAxisStroke) {
        mcLapY0.iAxisStroke = iAxisStroke;
    }

    public void setY0AxisStrokeWidth(double iAxisStrokeWidth) {
        mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setY0Alter(int iAlter) {
        mcLapY0.iAlter = iAlter;
    }

    /**
     * Y1 label props go to setAxisPropsY1; Y1 is the axis scaled from the volumes.
     */
    public void setY1AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
     mcLapY1.iFontType   = iFontType;
     mcLapY1.iFontStyle  = iFontStyle;
     mcLapY1.iFontWeight = iFontWeight;
     mcLapY1.iFontSize   = iFontSize;
     mcLapY1.iFontColor  = iFontColor;
     mcLapY1.iFontAngle  = iFontAngle;
    }

    public void setY1AxisLabelFontType(String iFontType) {
        mcLapY1.iFontType = iFontType;
    }

    public void setY1AxisLabelFontStyle(String iFontStyle) {
        mcLapY1.iFontStyle = iFontStyle;
    }

    public void setY1AxisLabelFontWeight(String iFontWeight) {
        mcLapY1.iFontWeight = iFontWeight;
    }

    public void setY1AxisLabelFontSize(double iFontSize) {
        mcLapY1.iFontSize = iFontSize;
    }

    public void setY1AxisLabelFontColor(String iFontColor) {
        mcLapY1.iFontColor = iFontColor;
    }

    public void setY1AxisLabelFontAngle(double iFontAngle) {
        mcLapY1.iFontAngle = iFontAngle;
    }

    public void setY1AxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
     mcLapY1.iFontStroke      = iFontStroke;
     mcLapY1.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setY1AxisLabelStrokeColor(String iFontStroke) {
        mcLapY1.iFontStroke = iFontStroke;
    }

    public void setY1AxisLabelStrokeWidth(double iFontStrokeWidth) {
        mcLapY1.iFontStrokeWidth = iFontStrokeWidth;
    }

    public void setY1AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
     mcLapY1.iAxisColor       = iAxisColor;
     mcLapY1.iAxisStroke      = iAxisStroke;
     mcLapY1.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setY1AxisColor(String iAxisColor) {
        mcLapY1.iAxisColor = iAxisColor;
    }

    public void setY1AxisStroke(String iAxisStroke) {
        mcLapY1.iAxisStroke = iAxisStroke;
    }

    public void setY1AxisStrokeWidth(double iAxisStrokeWidth) {
        mcLapY1.iAxisStrokeWidth = iAxisStrokeWidth;
    }

    public void setY1Alter(int iAlter) {
        mcLapY1.iAlter = iAlter;
    }


    /**
     * Stored as mdY1Gap and passed to the axes through setY1Gap.
     */
    public void setRightSideGapAfterHorAxis(double gap) {
       mdY1Gap = gap;
    }

    /**
     * Requires setLegends first: with no names, nothing is stored. The slots are reallocated to
     * the name count and filled in order, so images must not be longer than the names. A null
     * images array leaves every slot null.
     */
    public void setLegendImage(String[] images) {
       if (msLegendNames != null) {
          mcLegendProps.msImage      = new String[msLegendNames.length];
          if (images != null) {
              for (int i = 0;i < images.length;i ++) {
                  mcLegendProps.msImage[i] = images[i];
              }
          }
       }
    }

    /**
     * Besides setting the font, this makes the legend swatch a square as wide and high as the font
     * size. Call setLegendSize afterwards to give the swatch a different size.
     */
    public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle) {
     mcLegendProps.iFontType        = iFontType;
     mcLegendProps.iFontWeight      = iFontWeight;
     mcLegendProps.iFontSize        = iFontSize;
     mcLegendProps.iFontColor       = iFontColor;
     mcLegendProps.iLegendRectWidth = iFontSize;
     mcLegendProps.iLegendRectHeight = iFontSize;
     mcLegendProps.iFontStyle       = iFontStyle;
    }

    public void setLegendFontType(String iFontType) {
        mcLegendProps.iFontType = iFontType;
    }

    public void setLegendFontWeight(String iFontWeight) {
        mcLegendProps.iFontWeight = iFontWeight;
    }

    public void setLegendFontSize(double iFontSize) {
        mcLegendProps.iFontSize = iFontSize;
    }

    public void setLegendFontColor(String iFontColor) {
        mcLegendProps.iFontColor = iFontColor;
    }

    public void setLegendFontStyle(String iFontStyle) {
        mcLegendProps.iFontStyle = iFontStyle;
    }

    public void setLegendContainer(String iBgColor, double iBgColorOpacity) {
     mcLegendProps.iBgColor        = iBgColor;
     mcLegendProps.iBgColorOpacity = iBgColorOpacity;
    }

    public void setLegendContainerColor(String iBgColor) {
        mcLegendProps.iBgColor = iBgColor;
    }

    public void setLegendContainerOpacity(double iBgColorOpacity) {
        mcLegendProps.iBgColorOpacity = iBgColorOpacity;
    }

    public void setLegendContainerBorder(double iBgBorderWidth, String iBgBorderColor, double iBgBorderOpacity) {
     mcLegendProps.iBgBorderWidth   = iBgBorderWidth;
     mcLegendProps.iBgBorderColor   = iBgBorderColor;
     mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
    }

    public void setLegendContainerBorderWidth(double iBgBorderWidth) {
        mcLegendProps.iBgBorderWidth = iBgBorderWidth;
    }

    public void setLegendContainerBorderColor(String iBgBorderColor) {
        mcLegendProps.iBgBorderColor = iBgBorderColor;
    }

    public void setLegendContainerBorderOpacity(double iBgBorderOpacity) {
        mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
    }

    /**
     * Setting a container size also turns on the background rectangle. The flags mark both width
     * and height as set for the legend renderer.
     */
    public void setLegendContainerSize(double iLegendWidth, double iLegendHeight) {
     mcLegendProps.iIsContainerHeightSet = true;
     mcLegendProps.iIsContainerWidthSet  = true;
     mcLegendProps.iBgRectangle          = true;
     mcLegendProps.iLegendWidth          = iLegendWidth;
     mcLegendProps.iLegendHeight         = iLegendHeight;
    }

    /**
     * Marks only the width as set; the height stays whatever the renderer chooses unless set
     * separately.
     */
    public void setLegendContainerWidth(double iLegendWidth) {
     mcLegendProps.iIsContainerWidthSet = true;
     mcLegendProps.iBgRectangle         = true;
     mcLegendProps.iLegendWidth         = iLegendWidth;
    }

    public void setLegendContainerHeight(double iLegendHeight) {
     mcLegendProps.iIsContainerHeightSet = true;
     mcLegendProps.iBgRectangle          = true;
     mcLegendProps.iLegendHeight         = iLegendHeight;
    }

    public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight) {
     mcLegendProps.iLegendRectWidth  = iLegendRectWidth;
     mcLegendProps.iLegendRectHeight = iLegendRectHeight;
    }

    public void setLegendWidth(double iLegendRectWidth) {
        mcLegendProps.iLegendRectWidth = iLegendRectWidth;
    }

    public void setLegendHeight(double iLegendRectHeight) {
       mcLegendProps.iLegendRectHeight = iLegendRectHeight;
    }

    /**
     * Alignment and layout are stored separately, and both are reapplied on each change, so they
     * may be set in either order.
     */
    public void setLegendAlignment(String alignment) {
     msLegendAlignment = alignment;
     setLegendLayout(msLegendLayout,msLegendAlignment);
    }

    public void setLegendLayout(String layout) {
     msLegendLayout = layout;
     setLegendLayout(msLegendLayout,msLegendAlignment);
    }

    /**
     * LEFT or RIGHT placement, in any case, makes the legend vertical. A given alignment then
     * decides on its own: HORIZONTAL or any unknown word makes it horizontal, and VERTICAL makes
     * it vertical. For example, RIGHT with HORIZONTAL ends up horizontal. With TOP placement and a
     * null alignment, the previous orientation is kept.
     */
    public void setLegendLayout(String iLegendPlacement, String alignment) {
        if ((iLegendPlacement != null) && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
            mcLegendProps.iIsVertical = true;
        }
        mcLegendProps.iLegendPlacement = iLegendPlacement;
        if (alignment != null) {
            if ((iLegendPlacement != null) && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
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
    /**
     * Axis header text and fonts go to AxisHeader in generateAxisHeaders, which reserves room for
     * them before the axes are laid out.
     */
    public void setXAxisHeader(String iHeader) {
        mcXAxesProps.iHeader = iHeader;
    }

    public void setY0AxisHeader(String iHeader) {
        mcY0AxesProps.iHeader = iHeader;
    }

    public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
     mcXAxesProps.iFontType   = iFontType;
     mcXAxesProps.iFontStyle  = iFontStyle;
     mcXAxesProps.iFontWeight = iFontWeight;
     mcXAxesProps.iFontSize   = iFontSize;
     mcXAxesProps.iFontColor  = iFontColor;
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

    public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
     mcY0AxesProps.iFontType   = iFontType;
     mcY0AxesProps.iFontStyle  = iFontStyle;
     mcY0AxesProps.iFontWeight = iFontWeight;
     mcY0AxesProps.iFontSize   = iFontSize;
     mcY0AxesProps.iFontColor  = iFontColor;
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

    public void setY1AxisHeader(String iHeader) {
        mcY1AxesProps.iHeader = iHeader;
    }

    public void setY1AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
     mcY1AxesProps.iFontType   = iFontType;
     mcY1AxesProps.iFontStyle  = iFontStyle;
     mcY1AxesProps.iFontWeight = iFontWeight;
     mcY1AxesProps.iFontSize   = iFontSize;
     mcY1AxesProps.iFontColor  = iFontColor;
    }

    public void setY1AxisHeaderFontType(String iFontType) {
        mcY1AxesProps.iFontType = iFontType;
    }

    public void setY1AxisHeaderFontStyle(String iFontStyle) {
        mcY1AxesProps.iFontStyle = iFontStyle;
    }

    public void setY1AxisHeaderFontWeight(String iFontWeight) {
        mcY1AxesProps.iFontWeight = iFontWeight;
    }

    public void setY1AxisHeaderFontSize(double iFontSize) {
        mcY1AxesProps.iFontSize = iFontSize;
    }

    public void setY1AxisHeaderFontColor(String iFontColor) {
        mcY1AxesProps.iFontColor = iFontColor;
    }

    /**
     * Each part is applied only if it is valid. A null color, a negative width or an opacity
     * outside 0..1 leaves that part unchanged, while the other parts still apply.
     */
    public void setChartBorder(String bordercolor,double borderwidth, double borderopacity) {
       if (bordercolor != null) {
          msChartBorderColor = bordercolor;
       }
       if (borderwidth >= 0) {
          this.mdChartBorderWidth = borderwidth;
       }
       if (borderopacity >= 0 && borderopacity <= 1) {
          mdChartBorderOpacity = borderopacity;
       }
    }

    public void setChartBorderColor(String bordercolor) {
       if (bordercolor != null) {
          msChartBorderColor = bordercolor;
       }
    }

    public void setChartBorderWidth(double borderwidth) {
       if (borderwidth >= 0) {
          this.mdChartBorderWidth = borderwidth;
       }
    }

    public void setChartBorderOpacity(double borderopacity) {
       if (borderopacity >= 0 && borderopacity <= 1) {
          mdChartBorderOpacity = borderopacity;
       }
    }

    /**
     * Registers a batch of child charts for one element type; any type other than highlow or
     * openclose, in any case, counts as volume. The batch's start offset is the current array
     * length, so batches sit one after another. For example, 3 highlow components then 2 volume
     * ones give indexHighLow 0, lengthHighLow 3, indexVolume 3 and lengthVolume 2, and period 1's
     * volume bar uses entry 4.
     */
    public void setDrillDown(WCB[] components, String type) {
     // type must not be null, and components must not be null either, since its length is read in
     // each branch. Registering the same type twice moves its offset and count to the second
     // batch.
     if (type.equalsIgnoreCase("highlow")) {
       indexHighLow = getDrillDownIndex();
       lengthHighLow = components.length;
     } else if (type.equalsIgnoreCase("openclose")) {
       indexOpenClose = getDrillDownIndex();
       lengthOpenClose = components.length;
     } else {
       indexVolume = getDrillDownIndex();
       lengthVolume = components.length;
     }
     if (components != null) {
       moDDChildComponents = addArray(moDDChildComponents,components);
     }
     // Drill-down always replaces the parent and shows anchors; these flags drive buildWC and
     // generateGraph.
     mbDrillDown = true;
     mbDDReplaceParent = true ;
     mbDisplayAnchor   = true;
    }

    /**
     * Returns the offset where the next batch will be appended: 0 before any registration,
     * otherwise the current array length.
     */
    private int getDrillDownIndex() {
     if (moDDChildComponents == null) {
        return 0;
     } else {
       return moDDChildComponents.length;
     }
    }

    /**
     * Returns the first position j no greater than i that holds the same object as position i,
     * compared by reference. For example, if entries 0 and 3 are the same chart, index 3 maps to
     * 0, so both elements open the same DrillDown id.
     */
    private int getActualIndex(Object[] items,int i) {
      for(int j=0;j<=i;j++) {
          if(items[i] == items[j]) {
             return j;
          } 
      }
     return i;
    }

    /**
     * Builds an onclick attribute that calls the seed-prefixed displayDDComponent function with
     * the child's id. It returns an empty string when anchors are off or the slot is empty, so
     * callers can append the result unconditionally.
     */
    private String getDrillDownEvent(int i) {
     String event = "";
     if (mbDisplayAnchor && moDDChildComponents != null && moDDChildComponents[i] != null) {
       event = "onclick=\""+msSVGSeed+"displayDDComponent('"+msSVGSeed+"DrillDown"+getActualIndex(moDDChildComponents,i)+"', evt);\"";
     }
     return event;
    }

    /**
     * Concatenates x then y into a new array. If either is null, the other is returned as is, not
     * copied, so the result may be the caller's own array.
     */
    private WCB[] addArray(WCB[] x,WCB[] y) {
     WCB[] finalx=null;
     try {
     if (x == null) {
       finalx = y;
     } else if (y == null) {
       finalx = x;
     } else {
       finalx=new WCB[x.length+y.length];
       for(int i=0;i<x.length; i++) {
          finalx[i]=x[i];
       }
       int temp = x.length;
       for(int i=0;i<y.length; i++,temp++) {
          finalx[temp] = y[i];
       }
     }
     }catch (Exception e) {
     }
     return finalx;
    }

    /**
     * Runs before any SVG is written. The first rule that fails throws a WCBException built with
     * out, which stops the build.
     */
    private void validate(PrintWriter out) throws Exception {
     if (msValuesX0 ==  null) {
      throw new WCBException(out,"The X array cannot be null.");
     }
     if (mdValuesY0 ==  null) {
      throw new WCBException(out,"The Y0 array cannot be null.");
     }
     if (mdValuesY1 ==  null) {
      throw new WCBException(out,"The Y1 array cannot be null.");
     }
     
     // A bound is enforced only when it is non-zero, so a bound of exactly 0 is never checked. For
     // example, max 100 with a row containing 120 fails, while max 0 with the same row passes.
     for(int i=0; i < mdValuesY0.length; i++) {
      for(int j=0; j < mdValuesY0[i].length; j++) {
      if (mdMinValue != 0.0 && mdValuesY0[i][j] < mdMinValue) {
      throw new WCBException(out,"The minvalue of the Y0 axis label must be less than or equal to the minimum value passed for the Y0 axis.");
      }
      if (mdMaxValue != 0.0 && mdValuesY0[i][j] > mdMaxValue) {
       throw new WCBException(out,"The maxvalue of the Y0 axis label must be greater than or equal to the maximum value passed for the Y0 axis.");
      }
     }
     }
     

     // One Y0 row per X label: five labels need five rows, each holding that period's values.
     if (mdValuesY0 != null && msValuesX0 != null && mdValuesY0.length != msValuesX0.length) {
      throw new WCBException(out,"The length of Y0-axis array and X-axis array must be equal");
     }
     // Only row 0 of the volumes is checked, since both setters build exactly one row.
     if (mdValuesY1 != null && msValuesX0 != null && mdValuesY1[0].length != msValuesX0.length) {
      throw new WCBException(out,"The length of Y1-axis array and X-axis array must be equal");
     }
     for(int i=0; i < mdValuesY0.length; i++) {
      for(int j=0; j < mdValuesY0[i].length; j++) {
        if (mdValuesY0[i][j] < 0) {
          throw new WCBException(out,"The Y0-axis values cannot be negative");
        }
      }
     }
     for(int i=0; i < mdValuesY1.length; i++) {
      for(int j=0; j < mdValuesY1[i].length; j++) {
        if (mdValuesY1[i][j] < 0) {
           throw new WCBException(out,"The Y1-axis values for volume cannot be negative");
        }
      }
     }
     // Legend names are optional, but when given there must be exactly five, matching the five
     // color slots used by index.
     if (msLegendNames != null && msLegendNames.length != 5) {
        throw new WCBException(out,"There should be 5 legend names for this Stock Chart refering to Down-Bars, Up-Bars, Closing, Volume and High-Low Lines.");
     }
     // Anchors are on only after setDrillDown, which also appends the given components to this
     // array.
     if (mbDisplayAnchor && moDDChildComponents == null) {
       throw new WCBException(out,"The DrillDown array cannot be null.");
     }
     // Repeats the range rule of setAxisOrientation, resetting an out-of-range value to 0.
     if (miAxisOrientation < 0 || miAxisOrientation > 7) {
       miAxisOrientation = 0;
     }
    }




   
    // Code for producing description table when mouse is moved on the plot  //its main methods are included inside the method 'generateAll()'
    
    public void setDescriptions(double width, double height) {
      // Sets the table size. A width or height of 0 or less falls back in generateDescriptions to
      // the SVG width minus 20 and a height of 50.
      isDescriptions = true;  
      this.mdTableWidth = width;
      this.mdTableHeight = height;
    }
    public void setDescriptions(String tablefillcolor, String tablebordercolor, String tablefontcolor, String tablefonttype, double tablefontsize) {
        // Sets the table colors and font; the size stays as last set or falls back as above.
        isDescriptions = true;  
        msTableFillColor = tablefillcolor;
        msTableBorderColor = tablebordercolor;
        msTableFontColor = tablefontcolor;
        msTableFontType = tablefonttype;
        mdTableFontSize = tablefontsize;
    }  
    
    
    //to generate header and footer of the svg
    private void generateTitles(ABInfo xInfob,PrintWriter out) throws Exception {
     // Recreates the holders if they were nulled, so HeaderFooter always receives props.
     if (mcHeaderProps == null) {
       mcHeaderProps = new HeaderFooterProps();
     }
     if (mcFooterProps == null) {
       mcFooterProps = new HeaderFooterProps();
     }
     // Runs only when a title or footer is set; otherwise the region stays the full chart.
     if (msTitle != null | msFooter != null) {
       double margin = 2;
       // The 2-pixel margin keeps the header and footer inside the chart border on every side. For
       // example, on 530 by 330 the box spans 2..528 by 2..328.
       HeaderFooter titlefooter = new HeaderFooter(msTitle, msFooter,mdStartX+margin,mdStartY+margin,mdEndX-margin,mdEndY-margin);
       titlefooter.setProperties(mcHeaderProps,mcFooterProps);
       titlefooter.generateHeaderFooter(out);
       
       // Adopts the region HeaderFooter leaves free as the bounds for the stages that follow.
       mdRegion = titlefooter.getRegion();
       mdStartX = mdRegion[0];
       mdStartY = mdRegion[1];
       mdEndX = mdRegion[2];
       mdEndY = mdRegion[3];
     }
    }

    //to generate the javascript methods which are used everywhere
    private void generateJavaScript(ABInfo xInfob,PrintWriter out) throws Exception {
        // Tooltips may appear anywhere in the SVG, so their bounds are the full canvas, not the
        // plot region.
        double[] tooltipboundaries = new double[4];
        tooltipboundaries[0] = 0.0;
        tooltipboundaries[1] = 0.0;
        tooltipboundaries[2] = getSVGWidth();
        tooltipboundaries[3] = getSVGHeight();
        xInfob.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor,tooltipboundaries,msSVGSeed,out);
        xInfob.generateUtilitiesJS(msSVGSeed,out);
        // This runs after generateAxes, so the crossbars are confined to the final plot region.
        if (mbCrossBars) {
            xInfob.generateCrossBarsJS(new double[]{mdStartX,mdStartY,mdEndX,mdEndY},msCrossbarColor,msSVGSeed,out);
        }
    }
    
    //to generate the legends for the graph
    private void generateLegends(ABInfo xInfob,PrintWriter out) throws Exception {
        // Draws the legend in the current region, then adopts the smaller region it returns.
        Legends legend = new Legends(msLegendNames,msLegendColors,mdStartX,mdStartY,mdEndX,mdEndY,msSVGSeed);
        legend.setLegendProps(mcLegendProps);
        legend.generateLegends(xInfob,out);
        mdRegion = legend.getRegion();
        mdStartX = mdRegion[0];
        mdStartY = mdRegion[1];
        mdEndX = mdRegion[2];
        mdEndY = mdRegion[3];
    }
    
    
    //to display description of the values when hoover is moved on the plot
    private void generateDescriptions(ABInfo xInfob,PrintWriter out)  {
        // By default the table is 50 high and as wide as the SVG less 20, which leaves a 10-pixel
        // margin on each side once centered.
        if(mdTableHeight <= 0) {
            mdTableHeight = 50;
        }
        if(mdTableWidth <= 0) {
            mdTableWidth = getSVGWidth() - 20;   
        }
        
        // Reserves the table height at the bottom of the current region, so the axes laid out
        // later end above it. For example, end Y 300 with a 50-high table leaves 250.
        mdEndY = mdEndY - mdTableHeight;
        
        // Centers the table across the whole SVG, not the current region; for example, SVG width
        // 530 and table width 510 give startX 10. The table top is the new region bottom.
        double  startX = (getSVGWidth()-mdTableWidth)/2;
        double startY = mdEndY;
        double endX = startX+mdTableWidth;
        double endY = startY + mdTableHeight;
        // The script below defines a table object and its helpers. Every name carries the seed so
        // it does not clash with another chart's script.
        out.println("<script>");
        out.println("<![CDATA[");
        out.println("");
        out.println("");
        // Constructor of the table. It takes the group that received the load event as its
        // container, hides it, and draws the background rectangle into it.
        out.println("\tfunction "+msSVGSeed+"Descriptions(x,y,width,height,evt)");
        out.println("\t{");
        out.println("\t\tthis.x = x;");
        out.println("\t\tthis.y = y;");
        out.println("\t\tthis.width = width;");
        out.println("\t\tthis.height = height;");
        out.println("");
        out.println("\t\tthis.doc = evt.getTarget().getOwnerDocument();");
        out.println("");
        out.println("\t\tthis.g = evt.getTarget()");
        out.println("\t\tvar gStyle = this.g.getStyle()");
        out.println("\t\tgStyle.setProperty('visibility','hidden')");
        out.println("\t\tthis.rect = this.doc.createElement(\"rect\");");
        out.println("\t\tthis.rect.setAttribute(\"id\", \"rectId\");");
        out.println("\t\tthis.rect.setAttribute(\"x\",this.x);");
        out.println("\t\tthis.rect.setAttribute(\"y\",this.y);");
        out.println("\t\tthis.rect.setAttribute(\"height\",this.height);");
        out.println("\t\tthis.rect.setAttribute(\"width\",this.width);");
        out.println("");       
        out.println("\t\tvar rectStyle = this.rect.getStyle();");     
        out.println("\t\trectStyle.setProperty(\"fill-opacity\",1.0);");     
        // Table colors and font sizes are baked into the script text when it is generated, so they
        // must be set before buildWC.
        out.println("\t\trectStyle.setProperty(\"fill\",\""+msTableFillColor+"\");");     
        out.println("\t\trectStyle.setProperty(\"stroke\",\""+msTableBorderColor+"\");");     
        out.println("\t\trectStyle.setProperty(\"stroke-width\",0.3);");     
        out.println("");   
        out.println("\t\tthis.g.appendChild(this.rect);");
        out.println("");
        // Splits the table into five equal columns. Headers sit at column centers, 0.5 to 4.5
        // column widths from x, on the upper half; values sit on the lower half, both 2.4 above
        // their row's bottom. For example, width 510 gives 102-wide columns with the first center
        // at x+51.
        out.println("\t\tvar tempWidth = this.width / 5;");
               
        //horizontal line at y=y+height/2
        out.println("");
        // Horizontal rule at half height, between the header row and the value row.
        out.println("\t\tthis.line1 = "+msSVGSeed+"createLine(this.x,(this.y + height / 2),(this.x"+" + this.width),(this.y + height / 2),'lineHor',this.doc,this.g);");
        
        //vertical line at x=x+i*tempWidth
        out.println("");
        // Four vertical rules at one to four column widths split the table into five columns.
        out.println("\t\tthis.line2 = "+msSVGSeed+"createLine((this.x + tempWidth),this.y,(this.x + tempWidth),(this.y"+" + this.height),'lineVer0',this.doc,this.g);");
        out.println("\t\tthis.line3 = "+msSVGSeed+"createLine((this.x + 2 * tempWidth),this.y,(this.x + 2 * tempWidth),(this.y"+" + this.height),'lineVer1',this.doc,this.g);");
        out.println("\t\tthis.line4 = "+msSVGSeed+"createLine((this.x + 3 * tempWidth),this.y,(this.x + 3 * tempWidth),(this.y"+" + this.height),'lineVer3',this.doc,this.g);");
        out.println("\t\tthis.line5 = "+msSVGSeed+"createLine((this.x + 4 * tempWidth),this.y,(this.x + 4 * tempWidth),(this.y"+" + this.height),'lineVer4',this.doc,this.g);");
        out.println("");
        // The column order Volume, Opening, Closing, Low, High must match the argument order of
        // showValues as called from generateGraph.
        out.println("\t\tthis.h0Text = "+msSVGSeed+"createText((this.x + tempWidth / 2),(this.y + height / 2 - 2.4),'h0','Volume',this.doc,this.g);");
        out.println("\t\tthis.h1Text = "+msSVGSeed+"createText((this.x + 1.5 * tempWidth),(this.y + height / 2 - 2.4),'h1','Opening',this.doc,this.g);");
        out.println("\t\tthis.h2Text = "+msSVGSeed+"createText((this.x + 2.5 * tempWidth),(this.y + height / 2 - 2.4),'h2','Closing',this.doc,this.g);");
        out.println("\t\tthis.h3Text = "+msSVGSeed+"createText((this.x + 3.5 * tempWidth),(this.y + height / 2 - 2.4),'h3','Low',this.doc,this.g);");
        out.println("\t\tthis.h4Text = "+msSVGSeed+"createText((this.x + 4.5 * tempWidth),(this.y + height / 2 - 2.4),'h4','High',this.doc,this.g);");
        out.println("");
        // Placeholder texts that showValues replaces on the first hover.
        out.println("\t\tthis.v0Text = "+msSVGSeed+"createText((this.x + tempWidth / 2),(this.y + height"+" - 2.4),'v0','Value0',this.doc,this.g);");
        out.println("\t\tthis.v1Text = "+msSVGSeed+"createText((this.x + 1.5 * tempWidth),(this.y + height"+" - 2.4),'v1','Value1',this.doc,this.g);");
        out.println("\t\tthis.v2Text = "+msSVGSeed+"createText((this.x + 2.5 * tempWidth),(this.y + height"+" - 2.4),'v2','Value2',this.doc,this.g);");
        out.println("\t\tthis.v3Text = "+msSVGSeed+"createText((this.x + 3.5 * tempWidth),(this.y + height"+" - 2.4),'v3','Value3',this.doc,this.g);");
        out.println("\t\tthis.v4Text = "+msSVGSeed+"createText((this.x + 4.5 * tempWidth),(this.y + height"+" - 2.4),'v4','Value4',this.doc,this.g);");
        out.println("");   
        
        //create a link to this showValues() method.
        out.println("\t\tthis.showValues = "+msSVGSeed+"showValues;");
        //create a link to this hideValues() method.
        out.println("\t\tthis.hideValues = "+msSVGSeed+"hideValues;");
        out.println("\t\treturn true;");
        out.println("");
        out.println("\t}");
    

        // Shared line helper; every table rule takes the table border color.
        out.println("\tfunction "+msSVGSeed+"createLine(x1,y1,x2,y2,id,doc,g)");
        out.println("\t{");
        out.println("\t\tline = doc.createElement(\"line\");");
        out.println("\t\tline.setAttribute(\"id\", id);");
        out.println("\t\tline.setAttribute(\"x1\",x1);");
        out.println("\t\tline.setAttribute(\"y1\",y1);");
        out.println("\t\tline.setAttribute(\"x2\",x2);");
        out.println("\t\tline.setAttribute(\"y2\",y2);");
        out.println("");
    
        out.println("\t\tvar lineStyle = line.getStyle();");     
        out.println("\t\tlineStyle.setProperty(\"fill-opacity\",1.0);");     
        out.println("\t\tlineStyle.setProperty(\"fill\",\""+msTableBorderColor+"\");");     
        out.println("\t\tlineStyle.setProperty(\"stroke\",\""+msTableBorderColor+"\");");     
        out.println("\t\tlineStyle.setProperty(\"stroke-width\",0.3);");     
        out.println("");  
        out.println("\t\tg.appendChild(line);");
        out.println("\t\treturn line;");
        out.println("");
        out.println("\t}");
        out.println("");
    
        //This method is used to create the header(h0..) and footer(v0..) values of the descriptions table
        out.println("\tfunction "+msSVGSeed+"createText(x,y,id,string,doc,g)");
        out.println("\t{");
        out.println("\t\tvar text = doc.createElement(\"text\");");
        out.println("\t\ttext.setAttribute(\"id\", id);");
        out.println("\t\ttext.setAttribute(\"x\",x);");
        out.println("\t\ttext.setAttribute(\"y\",y);"); 
        out.println("\t\tvar textStyle = text.getStyle();");
        out.println("\t\ttextStyle.setProperty(\"font-size\","+mdTableFontSize+");");      
        out.println("\t\ttextStyle.setProperty(\"fill\",\""+msTableFontColor+"\");");      
        out.println("\t\ttextStyle.setProperty(\"font-family\",'"+msTableFontType+"');");     
        out.println("\t\ttextStyle.setProperty(\"text-anchor\",\"middle\");"); 
        out.println("\t\tvar data = doc.createTextNode(string);");   
    
        out.println("\t\ttext.appendChild(data);");   
        out.println("\t\tg.appendChild(text);");    
        out.println("");
        out.println("\t\treturn text;");
        out.println("\t}");
        
        out.println("");
        out.println("");

        
        //This method is used to display the all the 5 data values in the descriptions table on mouse over 
        out.println("\tfunction "+msSVGSeed+"showValues(str1, str2, str3, str4, str5)");
        out.println("\t{");
        out.println("");
        out.println("");
        // Clears each value cell before adding the new text, then makes the table visible.
        out.println("\t\tvar childs = this.v0Text.getChildNodes();");
        out.println("");
        out.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
        out.println("\t\t\tthis.v0Text.removeChild(childs.item(i));");
        out.println("");
        out.println("");
        out.println("\t\tchilds = this.v1Text.getChildNodes();");
        out.println("");
        out.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
        out.println("\t\t\tthis.v1Text.removeChild(childs.item(i));");
        out.println("");
        out.println("");
        out.println("\t\tchilds = this.v2Text.getChildNodes();");
        out.println("");
        out.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
        out.println("\t\t\tthis.v2Text.removeChild(childs.item(i));");
        out.println("");
        out.println("");  
        out.println("\t\tchilds = this.v3Text.getChildNodes();");
        out.println("");
        out.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
        out.println("\t\t\tthis.v3Text.removeChild(childs.item(i));");
        out.println("");
        out.println("");  
        out.println("\t\tchilds = this.v4Text.getChildNodes();");
        out.println("");
        out.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
        out.println("\t\t\tthis.v4Text.removeChild(childs.item(i));");  
        out.println("");
        out.println("");
        // str1 to str5 go to the Volume, Opening, Closing, Low and High cells, in that order.
        out.println("\t\tvar data = this.doc.createTextNode(str1);");   
        out.println("\t\tthis.v0Text.appendChild(data);");      
        out.println("");
        out.println("\t\tdata = this.doc.createTextNode(str2);");   
        out.println("\t\tthis.v1Text.appendChild(data);");
        out.println("");  
        out.println("");
        out.println("\t\tdata = this.doc.createTextNode(str3);");   
        out.println("\t\tthis.v2Text.appendChild(data);");
        out.println("");
        out.println("\t\tdata = this.doc.createTextNode(str4);");   
        out.println("\t\tthis.v3Text.appendChild(data);"); 
        out.println("");
        out.println("\t\tdata = this.doc.createTextNode(str5);");   
        out.println("\t\tthis.v4Text.appendChild(data);");
        out.println("");
        out.println("\t\tvar gStyle = this.g.getStyle()");
        out.println("\t\tgStyle.setProperty('visibility','visible');");
        out.println("");
        out.println("\t\treturn true;");
        out.println("\t}");
        out.println("");
        out.println("");
        out.println("");  
    
        //method is used to hide the values of the descriptions table on mouse out 
        out.println("\tfunction "+msSVGSeed+"hideValues(evt)");
        out.println("\t{");  
        // Hiding the container hides the whole table; the cell texts stay until the next
        // showValues call.
        out.println("\t\tvar gStyle = this.g.getStyle()");
        out.println("\t\tgStyle.setProperty('visibility','hidden');");
        out.println("\t\treturn true");
        out.println("\t}");

        //Following method inializes variable and creates object of the class which create descriptions table
    
        out.println("\t\tvar "+msSVGSeed+"Des = null;");
        out.println("\tfunction "+msSVGSeed+"initialize(evt)");
        out.println("\t{");

        // Writes the computed table bounds into the script as literals, so the table sits where
        // the Java side reserved space.
        out.println("\t\t"+msSVGSeed+"Des = new "+msSVGSeed+"Descriptions("+startX+","+startY+","+mdTableWidth+","+mdTableHeight+",evt);");
        out.println("\t\treturn true;");
        out.println("\t}");

        //following method moves the element with the given id under the event target
             
        out.println("");
        out.println("");
        // Detaches the element with the given id and appends it to the event target. generateGraph
        // uses this to move each period's shape group into its hover wrapper.
        out.println("\tfunction "+msSVGSeed+"addChild(id,evt)");
        out.println("\t{");
        out.println("\tvar doc = evt.getTarget().getOwnerDocument()");
        out.println("\tvar child = doc.getElementById(id)");
        out.println("\tvar parent = child.getParentNode();");
        out.println("\tparent.removeChild(child);");
        out.println("\tparent = evt.getTarget();");
        out.println("\tparent.appendChild(child)");
        out.println("\t\treturn true;");
        out.println("\t}");
        out.println("]]>");  
        out.println("</script>");
        // Empty hidden container whose load event creates the table inside it.
        out.println("<g id=\""+msSVGSeed+"DesTable\" style=\"visibility:hidden\" onload=\""+msSVGSeed+"initialize(evt)\" >");
        out.println("</g>"); 
    }
    
    
    //creates the headers for the axes
    private void generateAxisHeaders(ABInfo xInfob,PrintWriter out)throws Exception{
        // Axis headers take their space from the current region and return the smaller region the
        // axes use.
        AxisHeader axisheaders = new AxisHeader(mdStartX,mdStartY,mdEndX,mdEndY,mcXAxesProps,mcY0AxesProps,mcY1AxesProps,miAxisOrientation);
        axisheaders.generateHeaders(xInfob,out);
        mdRegion = axisheaders.getRegion();
        mdStartX = mdRegion[0];
        mdStartY = mdRegion[1];
        mdEndX = mdRegion[2];
        mdEndY = mdRegion[3];
    }
    
    
    //to generate the axes or axes and grid of the graph
    private void generateAxes(ABInfo xInfob,PrintWriter out) throws Exception {
        // The axes are laid out in whatever region the earlier stages left.
        mcChartAxes = new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
        mcChartAxes.setAxisPropsX(mcLapX);
        mcChartAxes.setAxisPropsY0(mcLapY0);
        mcChartAxes.setAxisPropsY1(mcLapY1);
        mcChartAxes.setScalesX(msValuesX0);
        // The Y1 scale always comes from the volume data.
        mcChartAxes.setScalesY1(mdValuesY1,false);
        // Any non-zero value among min, max and step selects the explicit Y0 scale. For example,
        // setting only a step of 5 still passes min 0 and max 0 as given.
        if (mdMinValue != 0.0 | mdMaxValue != 0.0 | mdStepValue != 0.0) {
           mcChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);
        } else {
           mcChartAxes.setScalesY0(mdValuesY0,false);
        }  
        // Label widths and the gap must be set before generateAxes, which lays them out.
        mcChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth,mdY1LabelWidth);
        mcChartAxes.setY1Gap(mdY1Gap);
        mcChartAxes.generateAxes(xInfob,out);
        // After the axes, the region is the plot area itself; generateGraph reads it again for the
        // bar anchors.
        mdRegion = mcChartAxes.getRegion();
        Scales yaxisY0 = mcChartAxes.getScalesY0();
        Scales yaxisY1 = new Scales(mdValuesY0,false);
        // Width of one category slot, the basis for converting mdBarWidth from percent to pixels.
        mdClusterWidthX = mcChartAxes.getClusterWidthX();
        mdStartX = mdRegion[0];
        mdStartY = mdRegion[1];
        mdEndX = mdRegion[2];
        mdEndY = mdRegion[3];
        // A plot background image takes precedence over the color. Otherwise a rectangle inset 2
        // pixels at the top and left fills the plot area up to its right and bottom edges.
        if (msPlotBackgroundImage != null) { 
          ImageUtil.drawImage(mdRegion,msPlotBackgroundImage,xInfob,out);
        } else {
          out.println("<rect style=\";fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+(mdStartX+2)+"\" y=\""+(mdStartY+2)+"\" width=\""+(mdEndX-mdStartX-2)+"\" height=\""+(mdEndY-mdStartY-2)+"\" />");
        }   
        // The grid is drawn after the plot background so that it stays visible over it.
        if (mbGrid) {
            mcChartAxes.generateGrid(msGridColor,mdGridOpacity,out,mbGridPattern);
        }
    }
    
    // to generate the graph
    private void generateGraph(ABInfo xInfob,PrintWriter out) throws Exception {
        WCB component = null;
        double width = 0.0;

        // Converts the percent to pixels in place; for example, 15 percent of a 40-pixel slot
        // gives 6. buildWC restores the percent so a second build converts from the original
        // value.
        mdBarWidth = (mdBarWidth/100) * mdClusterWidthX;
        mdRegion = mcChartAxes.getRegion();
        // Maps every Y0 and volume value to a coordinate along the value axis, and each label to
        // its center along the category axis.
        double[][] y0Values = mcChartAxes.getY0Positions(mdValuesY0);
        double[][] y1Values = mcChartAxes.getY1Positions(mdValuesY1);
        double[] x0Values = mcChartAxes.getXLabelPositions();
        double endY = mdEndY;
        // Orientations 0 to 3 draw upright bars: the category position is x and the value
        // coordinates are y.
        if (miAxisOrientation < 4) {
         for (int i=0; i < y0Values.length;i++) {
          String tooltip = " ";
          double min = 0.0; //for High-Low Line Original Values;
          double minpos = 0.0;
          double max = 0.0; //for High-Low Line Original Values;
          double maxpos = 0.0;
          int pos = 0;
          // Scans the row's coordinates for the smallest and largest, keeping the raw value at
          // each; the high-low line spans those two coordinates. After the loop tempy holds the
          // last entry's coordinate, which is where the closing dot goes.
          double tempy = y0Values[i][0]; //for the stock graph values;
          double orig = mdValuesY0[i][0];
          min = max = orig;
          minpos = maxpos = tempy;
          // Extremes are chosen by coordinate, so min holds whichever value lies at the smaller
          // coordinate, which may be the larger value. For example, values 10, 20, 15 at y 200,
          // 100, 150 give minpos 100 with min 20, and maxpos 200 with max 10.
          for (int j=1; j < mdValuesY0[i].length; j++) {
           tempy = y0Values[i][j];
           if (tempy < minpos) {
             minpos = tempy;
             min = mdValuesY0[i][j];
           }
           if (tempy > maxpos) {
             maxpos = tempy;
             max = mdValuesY0[i][j];
           }
          }
          
          // Each period's shapes share one group whose id combines the seed and the index;
          // addChild later moves this group into its hover wrapper.
          out.println("<g id=\""+msSVGSeed+"Vol"+i+"\" >");
          // volume part code
          String tooltipObj1 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Volume : "+mcDecimalFormat.format(mdValuesY1[0][i]);
          // Raw values for the description table are plain Double strings such as 1500.0, unlike
          // the tooltips, which use the decimal format and show 1500.
          double dvalueVolume = mdValuesY1[0][i];
          String svalueVolume = ""+dvalueVolume;
          String svalueOpen = "";
          String svalueClose = "";
          // A period gets a drill-down anchor only when its offset slot exists, holds a component,
          // and lies within the volume batch count. The same test opens the anchor, sets the
          // onclick, and closes the anchor, so the tags always pair.
          if (mbDisplayAnchor) {
            if ((i+indexVolume) < moDDChildComponents.length && moDDChildComponents[i+indexVolume] != null && lengthVolume > i) {
              out.println("<a>");
            }
          }

          tooltip = " ";
          if (mbDisplayAnchor) {
            if ((i+indexVolume) < moDDChildComponents.length && moDDChildComponents[i+indexVolume] != null && lengthVolume > i) {
             tooltip = getDrillDownEvent(i+indexVolume);
            }
          }
          // For orientations 0 and 1, the volume bar runs from the volume coordinate down to the
          // plot bottom; for example, y 220 with bottom 300 gives height 80. For 2 and 3 it hangs
          // from the plot top down to the coordinate. The bar is centered on the label.
          out.println("<rect x=\""+(x0Values[i]-mdBarWidth/2)+"\"  y=\""+(miAxisOrientation<2?y1Values[0][i]:mdRegion[1])+"\" "+"width=\""+(mdBarWidth)+"\" height=\""+(miAxisOrientation<2?(mdRegion[3]-y1Values[0][i]):(y1Values[0][i]-mdRegion[1]))+"\" style=\"stroke:black;fill:"+msLegendColors[3]+";opacity:1\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj1+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
          out.println("</rect>");

          if (mbDisplayAnchor) {
            if ((i+indexVolume) < moDDChildComponents.length && moDDChildComponents[i+indexVolume] != null && lengthVolume > i) {
              out.println("</a>");
            }
          }
          

         // close-open part code
          if (mdValuesY0[i].length == 4) {  // means both open and close values are provided.
            // With four values per row, entries 2 and 3 are the opening and closing values, drawn
            // as a box between their coordinates.
            double minpos1 = y0Values[i][2];
            double maxpos1 = y0Values[i][3];
            // Tooltip lines are joined by a backslash-n escape written into the script string, and
            // the label text goes through escapeToolTipText.
            String tooltipObj2 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Opening : "+mcDecimalFormat.format(mdValuesY0[i][2])+"\\n"+"closing : "+mcDecimalFormat.format(mdValuesY0[i][3]);
            svalueOpen = ""+mdValuesY0[i][2];
            svalueClose = ""+mdValuesY0[i][3];
            if (mbDisplayAnchor) {
              if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
                out.println("<a>");
              }
            }

            tooltip = " ";
            if (mbDisplayAnchor) {
              if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
               tooltip = getDrillDownEvent(i+indexOpenClose);
              }
            }

            // The box starts at the smaller coordinate, with the absolute difference as its
            // height. In orientations 0 and 1, a closing coordinate beyond the opening one picks
            // color 0, otherwise color 1; orientations 2 and 3 swap them. Equal values give a
            // zero-height box.
            out.println("<rect x=\""+(x0Values[i]-mdBarWidth/2)+"\"  y=\""+(maxpos1>minpos1?minpos1:maxpos1)+"\" width=\""+(mdBarWidth)+"\" height=\""+(maxpos1>minpos1?(maxpos1-minpos1):(minpos1-maxpos1))+"\" style=\"fill:"+(miAxisOrientation<2?(maxpos1>minpos1?msLegendColors[0]:msLegendColors[1]):(maxpos1>minpos1?msLegendColors[1]:msLegendColors[0]))+";opacity:.8\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj2+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
            out.println("</rect>");

            if (mbDisplayAnchor) {
              if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
                out.println("</a>");
              }
            }
          }

         //High-Low part code
          String tooltipObj3 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Low : "+mcDecimalFormat.format((min<=max)?min:max)+"\\n"+"High : "+mcDecimalFormat.format((min<=max)?max:min);
          // The comparison puts the smaller value first, whichever coordinate it came from; in the
          // 10, 20, 15 example, Low is 10 and High is 20.
          String sValueLow  = ""+((min<=max)?min:max);
          String sValueHigh  = ""+((min<=max)?max:min);
          if (mbDisplayAnchor) {
            if ((i+indexHighLow) < moDDChildComponents.length && moDDChildComponents[i+indexHighLow] != null && lengthHighLow > i) {
              out.println("<a>");
            }
          }

          tooltip = " ";
          if (mbDisplayAnchor) {
            if ((i+indexHighLow) < moDDChildComponents.length && moDDChildComponents[i+indexHighLow] != null && lengthHighLow > i) {
             tooltip = getDrillDownEvent(i+indexHighLow);
            }
          }

          // Thin vertical line at the label position, running between the two extreme coordinates.
          out.println("<line x1=\""+x0Values[i]+"\" y1=\""+minpos+"\" x2=\""+x0Values[i]+"\" y2=\""+maxpos+"\""+" style=\"stroke-width:0.5;stroke:"+msLegendColors[4]+"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj3+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
          out.println("</line>");

          if (mbDisplayAnchor) {
            if ((i+indexHighLow) < moDDChildComponents.length && moDDChildComponents[i+indexHighLow] != null && lengthHighLow > i) {
              out.println("</a>");
            }
          }
          

         // close part code, placed at the last position value
          if ((mdValuesY0[i].length == 3)) {
          // With three values per row, the third is the close, drawn as a dot of radius 2 at
          // tempy, the last coordinate. Rows of any other length get no box and no dot, only the
          // volume bar and the high-low line.
          String tooltipObj4 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Closing : "+mcDecimalFormat.format(mdValuesY0[i][2]);
          if (mbDisplayAnchor) {
            if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
              out.println("<a>");
            }
          }

          tooltip = " ";
          if (mbDisplayAnchor) {
            if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
             tooltip = getDrillDownEvent(i+indexOpenClose);
            }
          }

          out.println("<circle style=\"fill:"+msLegendColors[2]+";stroke-width:1;\" cx=\""+x0Values[i]+"\" cy=\""+tempy+"\" r=\"2\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj4+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
          out.println("</circle>");

          if (mbDisplayAnchor) {
            if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
              out.println("</a>");
            }
          }
          

        } //main if ends
        // Closes the period group before its wrapper is written, so addChild can move the finished
        // group.
        out.println("</g>");
          if (isDescriptions) {
            // Empty wrapper group per period. On load it adopts the period's shapes, and hovering
            // any of them fills the table with volume, open, close, low and high. Open and close
            // stay empty strings for rows without four values.
            out.println("<g id=\""+msSVGSeed+"VolParent"+i+"\" onload=\""+msSVGSeed+"addChild('"+msSVGSeed+"Vol"+i+"',evt)\" onmouseover=\""+msSVGSeed+"Des.showValues('"+svalueVolume+"','"+svalueOpen+"','"+svalueClose+"','"+sValueLow+"','"+sValueHigh+"')\" onmouseout=\""+msSVGSeed+"Des.hideValues(evt)\" >");
            out.println("</g>");
          }
            
      }//main For ends
      }else { // else part for miAxisOrientation >=4 && <=7
        
         // Orientations 4 to 7 swap the roles: the category position is y and the value
         // coordinates, including tempy, are x. The extreme scan works the same way.
         for (int i=0; i < y0Values.length;i++) {
          String tooltip = " ";
          double min = 0.0; //for High-Low Line Original Values;
          double minpos = 0.0;
          double max = 0.0; //for High-Low Line Original Values;
          double maxpos = 0.0;
          int pos = 0;
          double tempy = y0Values[i][0]; //for the stock graph values;
          double orig = mdValuesY0[i][0];
          min = max = orig;
          minpos = maxpos = tempy;
          for (int j=1; j < mdValuesY0[i].length; j++) {
           tempy = y0Values[i][j];
           if (tempy < minpos) {
             minpos = tempy;
             min = mdValuesY0[i][j];
           }
           if (tempy > maxpos) {
             maxpos = tempy;
             max = mdValuesY0[i][j];
           }
          }
          
          out.println("<g id=\""+msSVGSeed+"Vol"+i+"\" >");
          // volume part code
          double dvalueVolume = mdValuesY1[0][i];
          String svalueVolume = ""+dvalueVolume;
          String svalueOpen = "";
          String svalueClose = "";
          String tooltipObj1 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Volume : "+mcDecimalFormat.format(mdValuesY1[0][i]);
          if (mbDisplayAnchor) {
            if ((i+indexVolume) < moDDChildComponents.length && moDDChildComponents[i+indexVolume] != null && lengthVolume > i) {
              out.println("<a>");
            }
          }

          tooltip = " ";
          if (mbDisplayAnchor) {
            if ((i+indexVolume) < moDDChildComponents.length && moDDChildComponents[i+indexVolume] != null && lengthVolume > i) {
             tooltip = getDrillDownEvent(i+indexVolume);
            }
          }
          // Volume bars run along x. For orientations 5 and 7 they go from the volume coordinate
          // to the plot's right edge; for 4 and 6 they go from the left edge to the coordinate.
          // The bar is centered on the label's y.
          out.println("<rect x=\""+(miAxisOrientation != 4 && miAxisOrientation != 6?y1Values[0][i]:mdRegion[0])+"\"  y=\""+(x0Values[i]-mdBarWidth/2)+"\" "+"width=\""+((miAxisOrientation != 4 && miAxisOrientation != 6)?(mdRegion[2]-y1Values[0][i]):(y1Values[0][i]-mdRegion[0]))+"\" height=\""+(mdBarWidth)+"\" style=\"stroke:black;fill:"+msLegendColors[3]+";opacity:1\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj1+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
          out.println("</rect>");

          if (mbDisplayAnchor) {
            if ((i+indexVolume) < moDDChildComponents.length && moDDChildComponents[i+indexVolume] != null && lengthVolume > i) {
              out.println("</a>");
            }
          }
         

         // close-open part code
          if (mdValuesY0[i].length == 4) {  // means both open and close values are provided.
            // Same open-close box turned sideways; in this branch, orientations 4 and 6 take the
            // swapped color choice.
            double minpos1 = y0Values[i][2];
            double maxpos1 = y0Values[i][3];
            String tooltipObj2 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Opening : "+mcDecimalFormat.format(mdValuesY0[i][2])+"\\n"+"closing : "+mcDecimalFormat.format(mdValuesY0[i][3]);
            svalueOpen = ""+mdValuesY0[i][2];
            svalueClose = ""+mdValuesY0[i][3];
            if (mbDisplayAnchor) {
              if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
                out.println("<a>");
              }
            }

            tooltip = " ";
            if (mbDisplayAnchor) {
              if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
               tooltip = getDrillDownEvent(i+indexOpenClose);
              }
            }

            // x is the smaller coordinate and the width is the difference; the height is the bar
            // width, centered on the label.
            out.println("<rect x=\""+(maxpos1>minpos1?minpos1:maxpos1)+"\"  y=\""+(x0Values[i]-mdBarWidth/2)+"\" width=\""+(maxpos1>minpos1?(maxpos1-minpos1):(minpos1-maxpos1))+"\" height=\""+(mdBarWidth)+"\" style=\"fill:"+((miAxisOrientation != 4 && miAxisOrientation != 6)?(maxpos1>minpos1?msLegendColors[0]:msLegendColors[1]):(maxpos1>minpos1?msLegendColors[1]:msLegendColors[0]))+";opacity:.8\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj2+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
            out.println("</rect>");

            if (mbDisplayAnchor) {
              if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
                out.println("</a>");
              }
            }
          }

         //High-Low part code
          String tooltipObj3 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Low : "+mcDecimalFormat.format((min<=max)?min:max)+"\\n"+"High : "+mcDecimalFormat.format((min<=max)?max:min);
          String sValueLow  = ""+((min<=max)?min:max);
          String sValueHigh  = ""+((min<=max)?max:min);
          if (mbDisplayAnchor) {
            if ((i+indexHighLow) < moDDChildComponents.length && moDDChildComponents[i+indexHighLow] != null && lengthHighLow > i) {
              out.println("<a>");
            }
          }

          tooltip = " ";
          if (mbDisplayAnchor) {
            if ((i+indexHighLow) < moDDChildComponents.length && moDDChildComponents[i+indexHighLow] != null && lengthHighLow > i) {
             tooltip = getDrillDownEvent(i+indexHighLow);
            }
          }

          // Horizontal high-low line at the label's y, between the extreme coordinates.
          out.println("<line x1=\""+minpos+"\" y1=\""+x0Values[i]+"\" x2=\""+maxpos+"\" y2=\""+x0Values[i]+"\""+" style=\"stroke-width:0.5;stroke:"+msLegendColors[4]+"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj3+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
          out.println("</line>");

          if (mbDisplayAnchor) {
            if ((i+indexHighLow) < moDDChildComponents.length && moDDChildComponents[i+indexHighLow] != null && lengthHighLow > i) {
              out.println("</a>");
            }
          }
          

         // close part code, placed at the last position value
          if ((mdValuesY0[i].length == 3)) {
          // Closing dot for three-value rows, with tempy as its x coordinate.
          String tooltipObj4 = "Period : "+escapeToolTipText(msValuesX0[i])+"\\n"+"Closing : "+mcDecimalFormat.format(mdValuesY0[i][2]);
          if (mbDisplayAnchor) {
            if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
              out.println("<a>");
            }
          }

          tooltip = " ";
          if (mbDisplayAnchor) {
            if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
             tooltip = getDrillDownEvent(i+indexOpenClose);
            }
          }
          
          out.println("<circle style=\"fill:"+msLegendColors[2]+";stroke-width:1;\" cx=\""+tempy+"\" cy=\""+x0Values[i]+"\" r=\"2\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+tooltipObj4+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+tooltip+">");
          out.println("</circle>");
          if (mbDisplayAnchor) {
            if ((i+indexOpenClose) < moDDChildComponents.length && moDDChildComponents[i+indexOpenClose] != null && lengthOpenClose > i) {
              out.println("</a>");
            }
          }
          
        }//main if ends
        out.println("</g>");
          if (isDescriptions) {
            // Same hover wrapper as in the upright branch, carrying the values gathered for this
            // period.
            out.println("<g id=\""+msSVGSeed+"VolParent"+i+"\" onload=\""+msSVGSeed+"addChild('"+msSVGSeed+"Vol"+i+"',evt)\" onmouseover=\""+msSVGSeed+"Des.showValues('"+svalueVolume+"','"+svalueOpen+"','"+svalueClose+"','"+sValueLow+"','"+sValueHigh+"')\" onmouseout=\""+msSVGSeed+"Des.hideValues(evt)\" >");     
            out.println("</g>");
          }
            
     }// For Loop Ends
    }//else ends
    }//method generateGraph ends
    
    // to generate all the components its invokes other methods for generateJavaScript, generateLegend, generateAxes, generateGrid, generateGraph
    private void generateAll(ABInfo xInfob,PrintWriter out) throws Exception{

     // The chart background image is drawn first, inset 2 pixels from the full bounds before any
     // stage narrows them, so every later shape sits on top of it.
     if (msChartBackgroundImage != null) { 
         ImageUtil.drawImage(mdStartX+2,mdStartY+2,mdEndX-2,mdEndY-2,msChartBackgroundImage,xInfob,out);
     }
     
     // to generate Header & Footer
     generateTitles(xInfob,out);
         // to generate Legends
     if (msLegendNames != null) {
        // Legends are skipped when there are no names; the region then passes unchanged to the
        // next stage.
        generateLegends(xInfob,out); 
     }
     
     // to generate Descriptions
     if (isDescriptions) {
        // Must run before the axis stages so that the reserved table height is excluded from the
        // plot area.
        generateDescriptions(xInfob,out);
     }
     
     // to generate Axis Headers
     generateAxisHeaders(xInfob,out);
     
     // to generate Axes
     generateAxes(xInfob,out);
     
     //to generate Java Script
     generateJavaScript(xInfob,out);
     
         // to generate Bars for the Chart
     generateGraph(xInfob,out);
    
    }

    /**
     * Validates the data and fills in default colors, then writes the root svg element and full
     * background before the pipeline in generateAll.
     */
    private void generateSVG(ABInfo xInfob,PrintWriter out) throws Exception {
     validate(out);
     // Fewer than five colors discards all of them, not just the missing ones, because every
     // drawing step indexes up to slot 4.
     if (msLegendColors == null || msLegendColors.length < 5) {
      msLegendColors = new String[5];
      for(int i=0; i < 5; i++) {
       msLegendColors[i] = mcGetColor.generateColor();
      }
     }
     String crossbarsevent = "";
     // Crossbar handlers sit on the root element so the whole canvas follows the pointer.
     if (mbCrossBars) {
       crossbarsevent = "onclick=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\"";
     }
     // SVG StartTag Generated and Width is set along with other properties like Fill and Stroke
     out.println("<svg id=\""+msSVGSeed+"\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\"  "+crossbarsevent+" >");
     // Background and border cover the full SVG size rather than the current region, so they frame
     // everything drawn later.
     out.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+"\" "+"x=\"0\" y=\"0\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");
     out.println("");
     
     
     // Everything the stages write goes between the opening svg tag above and the closing tag
     // below.
     generateAll(xInfob,out);
     
     // SVG EndTag Generated
     out.println("</svg>");

    }

    // Entry point; invokes the method generateSVG.
    public void buildWC(ABInfo xInfob,PrintWriter out) throws Exception {
        // Generation rewrites the region bounds and the bar width fields while it runs; they are
        // put back afterwards so the chart can be built again.
        double[] savedLayout = {mdStartX, mdStartY, mdEndX, mdEndY, mdBarWidth};
        DrillDownWrapper wrapper  = null;
        // Drill-down turns crossbars off for this build and any later one, and brackets the SVG in
        // the wrapper's canvas tags.
        if (mbDrillDown) {
            mbCrossBars = false;
            if (mbDDReplaceParent) {
               wrapper = new DrillDownWrapper(this,moDDChildComponents);
            }
            // The header tag goes out before the SVG and the footer tag after it, so the chart
            // sits inside the wrapper's canvas.
            wrapper.generateCanvasHeaderTag(xInfob,out);
        }
        generateSVG(xInfob,out);
        if (mbDrillDown) {
            wrapper.generateCanvasFooterTag(xInfob,out);
        }
        // Restores the bounds and the percent bar width that the stages changed.
        mdStartX = savedLayout[0];
        mdStartY = savedLayout[1];
        mdEndX = savedLayout[2];
        mdEndY = savedLayout[3];
        mdBarWidth = savedLayout[4];
    }

    /**
     * Overridden so that the local copy, used for every id and script name, stays equal to the
     * superclass seed.
     */
    public void setSVGSeed(String aSVGSeed) {
        super.setSVGSeed(aSVGSeed);
        msSVGSeed = aSVGSeed;
    }
}
