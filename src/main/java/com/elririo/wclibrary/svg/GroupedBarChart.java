/*
 * Renders a grouped bar chart as one SVG fragment written to a PrintWriter. Each row of the value
 * matrix is drawn as a coloured series, and each column as a cluster of bars under one label. The
 * setters only store options in fields and in property holders that are later handed to helper
 * classes. buildWC resets the region to the full SVG size, validates, and then lays out child
 * panels, header and footer, legend, axis headers and axes in a fixed order. Each step writes back
 * the region it leaves into mdStartX, mdStartY, mdEndX and mdEndY. generateGraph then draws
 * pseudo-3D bars whose event handlers call script functions emitted under the same seed prefix.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeader;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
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
import java.util.Random;

/**
 * Grouped bar chart rendered as SVG.
 */
public class GroupedBarChart extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader
{
    /**
     * Width of all bars of one cluster together, as a percentage of the cluster's span on the
     * category axis; setBarWidth keeps it from 0 up to below 100.
     */
    private double mdBarWidth = 95.0;
    /**
     * One name per series, that is per row of mdValuesY0; when set, validate requires the counts
     * to match, and the legend and the default tooltips use these names.
     */
    private String[] msLegendNames = null;
    /**
     * One colour per series, indexed like the rows of mdValuesY0; when left null, generateSVG
     * fills it with generated colours before anything is drawn.
     */
    private String[] msColors = null;
    /**
     * Selects one of eight layouts, 0 to 7, in generateGraph: 0 to 3 draw upright bars and 4 to 7
     * horizontal bars; validate resets anything outside that range to 0.
     */
    private int miAxisOrientation = 0;

     //mdStartX,mdStartY  ->  these are the starting co-ordinates of total chart
    //mdEndX,mdEndY   ->     these are the ending co-ordinates of total chart
    private  double mdStartX=0 , mdStartY=0 , mdEndX=530,mdEndY=330;

 /**
  * Category labels, one per cluster; validate rejects a null array, an empty array and null
  * entries, and the count must equal the length of the first value row.
  */
 private String[] msValuesX0=null ;
    
 /**
  * Bar values indexed [series][cluster]: each row is one colour and legend entry, and each column
  * falls under the label with the same index.
  */
 private double[][] mdValuesY0=null;

    /**
     * Scratch copy of the last region a layout helper returned; its four entries are start x,
     * start y, end x and end y, and they are copied straight into the four region fields.
     */
    private  double mdRegion[];

    /**
     * Label and line properties for the category axis; created in the constructor so that the
     * label and axis setters can write into it at any time before a build.
     */
    private AxisProps mcLapX = null;
    /**
     * Label and line properties for the value axis, filled by the Y0 setters and handed to
     * ChartAxes in generateAxes.
     */
    private AxisProps mcLapY0 = null;
    /**
     * Depth offsets and face styles for the pseudo-3D look; generateAxes passes them to the axes
     * only when iXdiff or iYdiff is nonzero, while the bar code adds both offsets to every face.
     */
    private AxisProps3D mcAp3D = null;
    
    /**
     * Legend styling passed to Legends; it is created first in the constructor because its hash
     * code also forms the seed.
     */
    private LegendProps mcLegendProps =null;

    /**
     * Span of one cluster along the category axis, read from ChartAxes once the axes are drawn; it
     * is horizontal in orientations 0 to 3 and vertical in 4 to 7.
     */
    private double mdClusterWidthX = 0.0;
    private double mdClusterWidthY = 0.0;
    /**
     * Value-axis range and step read back from ChartAxes; generateGraph uses the minimum and
     * maximum to place the zero line.
     */
    private double mdMinScaleY0 = 0.0;
    private double mdMaxScaleY0 = 0.0;
    private double mdStepY0 = 0.0;
    /**
     * Axes object of the current build, kept so that generateAxes can draw the grid and
     * generateGraph can ask it for bar positions.
     */
    private ChartAxes mcMyChartAxes = null;
    /**
     * Darker shade of each series colour, used to fill the side and end faces so that they stand
     * apart from the front face.
     */
    private String[] msDarkColor = null;
    /**
     * Text and box styling for the header and footer; they are read only when a title or footer
     * text is set.
     */
    private HeaderFooterProps mcHeaderProps = null;
    private HeaderFooterProps mcFooterProps = null;
    private String title = null;
    private String msFooter = null;
    private String msChartBackgroundColor = "white";
    private double mdChartBackgroundOpacity = 1.0;
    private String msPlotBackgroundColor = "white";
    private double mdPlotBackgroundOpacity = 1.0;
    /**
     * The grid is drawn only when this is true; both setGrid overloads turn it on, and nothing in
     * this class turns it off.
     */
    private boolean mbGrid = false;
    /**
     * Grid pattern handed to ChartAxes; setGrid's documentation lists X, Y or BOTH.
     */
    private String mbGridPattern = "BOTH";
    private double mdGridOpacity = 1.0;
    private String msGridColor = "black";
    /**
     * Distances between each axis and its labels, passed to ChartAxes.setLabelWidths before the
     * axes are laid out.
     */
    private double mdX0LabelWidth = 0.0;
    private double mdY0LabelWidth = 0.0;

    //For the 1st Y axis
    private double mdMinValue=0, mdMaxValue=0 , mdStepValue=0;

    /**
     * Colour of the cross bars, used only when cross bars are on.
     */
    private String msCrossbarsColor = "black";
    /**
     * Tooltip box and text styling, handed to generateToolTipJS in generateJavaScript.
     */
    private String msToolTipBackgroundColor = "yellow";
    private String msToolTipColor = "black";
    private String msToolTipBorderColor = "black";
    private String msToolTipFontType = "Arial";
    private double mdToolTipFontSize = 12.0;
    private Random mcRandom = new Random();
    
    /**
     * Prefix for every element id and script function name this chart writes, so that the handlers
     * on its bars reach its own functions and elements and not those of another chart with a
     * different seed.
     */
    private String msSVGSeed = null;
    
    /**
     * Source of default series colours when setColors was not called; generateSVG makes one
     * generateColor call per series.
     */
    private GetColor getColors = new GetColor();

    /**
     * True after setBarType("cylindrical"); bars are then drawn as a rectangle with an ellipse at
     * each end, filled with a gradient made for each bar.
     */
    private boolean mbCylinderical = false;
   
    /**
     * Image drawn over the chart background, inset by 2 units from the chart edges.
     */
    private String msChartBackgroundImage = null;
    
    /**
     * Image drawn over the plot background inside the plot area.
     */
    private String msPlotBackgroundImage = null;

    /**
     * Turns on the cross-bar script and its handlers on the svg element; buildWC forces it off
     * while drill-down is active.
     */
    private boolean msCrossBars = false;

    /**
     * Text returned by getFatalErrorMessage; setMessageOnFatalError replaces it with any non-null
     * string.
     */
    private String msErrorString = "Unrecoverable error..Chart can't be shown. Report to the administrator";

    /**
     * Custom tooltip text indexed [series][cluster] like mdValuesY0; when null, getTooltip builds
     * the text from the legend name, the label and the value.
     */
    private String[][] msToolTipMessages = null;
    /**
     * Axis header text and font; axis headers are drawn only when at least one of the two iHeader
     * values is non-null.
     */
    private AxisHeaderProps mcY0AxisHeaderProps = null;
    private AxisHeaderProps mcXAxisHeaderProps = null;
    /**
     * Gap passed to ChartAxes.setY1Gap; it is set by setRightSideGapAfterHorAxis.
     */
    private double mdY1Gap = 0.0;
    private double mdTableFontSize = 12.0;
    /**
     * Border of the full-size background rectangle written first in generateSVG; the setters
     * accept only a non-null colour, a width of at least 0 and an opacity from 0 to 1.
     */
    private String msChartBorderColor = "black";
    private double mdChartBorderWidth = 1.0;

    private double mdChartBorderOpacity = 1;

    /**
     * Value-axis scale object read back from ChartAxes after the axes are drawn.
     */
    private Scales mcY0Scales = null;
    /**
     * Last legend placement and alignment strings, kept so that setting either one alone can
     * reapply both through setLegendLayout.
     */
    private String msLegendLayout = null;
    private String msLegendAlignment = null;
    /**
     * Drill-down targets indexed [series][cluster]; a non-null entry gives that bar an onclick and
     * wraps it in an anchor element.
     */
    private WCB[][] moDDChildComponents = null;
    /**
     * Drill-down flags, all three set together by setDrillDown: mbDrillDown makes buildWC wrap the
     * output, and mbDisplayAnchor makes validate require the array and makes bars clickable.
     */
    private boolean mbDrillDown = false;
    private boolean mbDisplayAnchor = false;
    private boolean mbDDReplaceParent = false;
    /**
     * Whether a child panel stays shown after the pointer leaves its cluster: true emits only an
     * onmouseover handler, and false also emits an onmouseout that hides the panel again.
     */
    private boolean isComponentStay = true;
    /**
     * True while a non-null child array is set; it turns on the child panels, their script and the
     * handlers on each cluster.
     */
    private boolean isChild = false;
    /**
     * Child panels, one per cluster; the same object may appear at several indices, and it is then
     * written once and shared by those clusters.
     */
    private SVGWCB[] mcChildComponents = null;
    /**
     * Height of the strip kept at the bottom of the chart for child panels; validate replaces zero
     * or negative values with 50.
     */
    private double mdChildHeight = 0.0;
    /**
     * Formats tooltip values without grouping and with at most twelve fraction digits, dropping
     * trailing zeros, so 3.0 prints as 3 and 12.5 prints as 12.5.
     */
    DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

    /**
     * Creates a new instance of GroupedBarChart
     */
    public GroupedBarChart()
    {
        // With the start corner at 0,0, the SVG size starts at the default end corner, 530 by 330.
        setSVGWidth(mdEndX);
        setSVGHeight(mdEndY);
        
        // The legend properties are created before the seed, because the seed is derived from this
        // object's hash code.
        mcLegendProps = new LegendProps();
        
        // The seed is GBC followed by the absolute hash code, so each chart instance gets its own
        // prefix as long as the hash codes differ.
        msSVGSeed = "GBC"+Math.abs(mcLegendProps.hashCode());
        // Routed through the override at the end of the class, so that the superclass and the
        // local field hold the same seed.
        setSVGSeed(msSVGSeed);
        
        mcHeaderProps = new HeaderFooterProps();
        mcFooterProps = new HeaderFooterProps();
        
        mcXAxisHeaderProps = new AxisHeaderProps();
        mcY0AxisHeaderProps = new AxisHeaderProps();
              
        mcLapX = new AxisProps();
        mcLapY0 = new AxisProps();
        
         // Only the category-axis properties get iAxisType 1 here; the value-axis properties keep
         // their defaults.
         mcLapX.iAxisType = 1;
         // Must exist before any build, because generateAxes and generateGraph read the depth
         // offsets in every build.
         mcAp3D = new AxisProps3D();
    }
    
    /**
     * Creates a new instance of GroupedBarChart
     */
    public GroupedBarChart(String[] ValuesX0, double[][] ValuesY0)
    {
        // Chains to the no-argument constructor, so that all property holders and the seed exist
        // before the data is stored.
        this();
        // Both arrays are kept by reference, so changes the caller makes to them later show up in
        // the next build.
        msValuesX0 = ValuesX0;
        mdValuesY0 = ValuesY0;
        
    }
    
    /**
     * The legend names must match the number of rows in ValuesY0; validate checks this at build
     * time.
     */
    public GroupedBarChart(String[] ValuesX0, double[][] ValuesY0, String[] LegendNames)
    {
        this(ValuesX0, ValuesY0);
        
        msLegendNames = LegendNames;
              
    }
    
    public void setChildComponents(SVGWCB childs[], boolean isComponentStay, double dChildHeight)
    {
        // A null array turns isChild off again.
        isChild = (childs != null);
        // Kept by reference; validate later requires one entry per cluster, and a null entry
        // leaves that cluster without a panel.
        mcChildComponents = childs;
        this.isComponentStay = isComponentStay;
        // A height of zero or less is replaced with 50 by validate at build time.
        mdChildHeight = dChildHeight;
    }
    
    /**
     * Turns on drill-down with a target array indexed [series][cluster] like the values; bars
     * check the row index before use, so the array may have fewer rows than there are series.
     */
    public void setDrillDown(WCB[][] oDDComponents)
    {
        moDDChildComponents = oDDComponents;
        // All three flags are set together, and nothing in this class clears them again.
        mbDrillDown = true;
        mbDDReplaceParent = true;
        mbDisplayAnchor = true;

    }

  /**
         * This API is used to validate the input parameters..
     */
    private void validate(PrintWriter pw) throws Exception
    {
        // An orientation outside 0 to 7 falls back to 0 instead of failing the build.
        if((miAxisOrientation > 7) | (miAxisOrientation<0))
              miAxisOrientation=0;
        
        // 50 is the fallback strip height for child panels.
        if(mdChildHeight <= 0)
            mdChildHeight = 50;
        
        // Drill-down anchors read the target array for every bar, so a missing array is rejected
        // before any output.
        if(mbDisplayAnchor == true && moDDChildComponents == null)
     {
         throw new WCBException(pw,"The DrillDown array cannot be null.");
     }
        
     // Each check below throws WCBException with the writer and a message, stopping the build
     // before the svg element is written.
     if(mdValuesY0==null)
    {
        //means the user has not given proper parms
        throw new WCBException(pw,"The Plot values for the chart cant be null. viz array 'double[][] mdValuesY0' shud not be null");
    }
     if(mdValuesY0.length==0)
     {
         throw new WCBException(pw,"The plot values array is not initialized and its length can't be zero.");
     }
     if(msValuesX0 == null)
    {
        throw new WCBException(pw,"The messages for the chart cant be null. viz array 'String[] mdValuesX0' shud not be null");
    }
     // A non-empty label array is scanned for null entries, and an empty one is rejected in the
     // else branch.
     if(msValuesX0.length != 0)
     {
        for(int i=0;i<msValuesX0.length;i++)
        {
            if(msValuesX0[i]==null)
            {
                throw new WCBException(pw,"The message values array can't contain null values.");
            }
        }
     }
     else    
     {
         throw new WCBException(pw,"The messages array length cant be zero. Plz initialize it with proper String values");
     }
     // Tooltip rows must line up one to one with the value rows, and each row with its value row's
     // length, so that getTooltip can index both with the same pair.
     if(msToolTipMessages != null)
     {
         if(msToolTipMessages.length != mdValuesY0.length)
         {
             throw new WCBException(pw,"Check TooltipMessages array size with the corresponding ValuesY0 array length.");
         }
         for(int i=0;i<msToolTipMessages.length;i++)
         {
             if(msToolTipMessages[i] == null)
             {
                 throw new WCBException(pw,"Tool tip array rows can't be null.");
             }
             if(msToolTipMessages[i].length != mdValuesY0[i].length)
                 throw new WCBException(pw,"The ToolTip Messages array does not match the given ValuesY0 array.");
         }
     }
     // A legend array, when given, needs exactly one name per series row.
     if((msLegendNames != null) && (mdValuesY0.length != msLegendNames.length))
     {
         throw new WCBException(pw,"Number of Y-points should be same as Legends (That is each Legend must have a Y-point "+" ValuesY0.length = "+mdValuesY0.length + " LegendNames.length = " + msLegendNames.length);
     }
     // The label count must equal the length of the first value row, which generateGraph uses as
     // the number of clusters.
     if(mdValuesY0[0].length != msValuesX0.length)
     {
         throw new WCBException(pw,"Number of Bars is not same as number of Messages"+" ValuesY0[0].length = "+mdValuesY0[0].length + " ValuesX0.length = "+ msValuesX0.length);
     }
     // One child component is needed per bar group, that is per X label.
     if(isChild)
     {
        // Child index i belongs to the cluster with label i, so the two counts must agree.
        if(mcChildComponents.length != msValuesX0.length)
            throw new WCBException(pw,"number of children must be equal to number of bar groups");

     }

     }
    /**
     * PRIVATE - This method generates the Java script function needed to display tool tip. It also constructs
     * the blank tool tip region.
     * @throws Exception
     */
    private void generateJavaScript(ABInfo objABInfo, PrintWriter pw) throws Exception
    {
        // The child-panel script is written only when panels exist; the handlers on each cluster
        // in generateGraph call these functions by their seeded names.
        if(isChild)
        {       
            pw.println("<script>");
            pw.println("<![CDATA[");
            pw.println("");
            // Holds the id of the panel shown last, so that showing a new panel can hide the old
            // one first; setPrev primes it from the onload of the panel that starts visible.
            pw.println(" var "+msSVGSeed+"PrevComponentId = 'null';");
            pw.println("function "+msSVGSeed+"setPrev(id)");
            pw.println("{");
            pw.println(" "+msSVGSeed+"PrevComponentId = id;");
            pw.println("return true;");
            pw.println("}");

            // Hides the previously shown panel, if any, shows the requested one and records its
            // id, so moving between clusters swaps one panel for the next.
            pw.println("function "+msSVGSeed+"showChildComponent(id,evt)");
            pw.println("{");
            pw.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
            pw.println(" var svgobject=svgDoc.getElementById(id)");            

            pw.println(" if("+msSVGSeed+"PrevComponentId != 'null')");
            pw.println(" {");
            pw.println("  var prevSVGObject = svgDoc.getElementById("+msSVGSeed+"PrevComponentId)");
            pw.println("  var style = prevSVGObject.getStyle();");
            pw.println("  style.setProperty('visibility','hidden');");
            pw.println(" }");
            pw.println(" var sty = svgobject.getStyle();");
            pw.println(" sty.setProperty('visibility','visible');");
            pw.println("  "+msSVGSeed+"PrevComponentId = id;");
            pw.println("  return true;");

            pw.println("}");

            // Hides one panel; generateGraph wires it to onmouseout only when panels do not stay.
            pw.println("function "+msSVGSeed+"hideChildComponent(id,evt)");
            pw.println("{");
            pw.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
            pw.println(" var svgobject=svgDoc.getElementById(id)");
            pw.println(" var sty = svgobject.getStyle();");
            pw.println(" sty.setProperty('visibility','hidden');");
            pw.println("  return true;");
            pw.println("}");
            pw.println("]]></script>");
        }

        //Generate the Java script function to show the ToolTipText and draw a tool tip rectangle across the visible
        //length of the chart..
        double dTooltipRegion[] = {0,0,getSVGWidth(),getSVGHeight()};
        // The tooltip area covers the whole SVG, not just the plot, so tooltips from bars can open
        // anywhere in the chart.
        objABInfo.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor, dTooltipRegion ,msSVGSeed, pw);
        // Writes the helper script under this seed, including the opacity object that the legend
        // handlers call.
        objABInfo.generateUtilitiesJS(msSVGSeed, pw);
        // Cross bars are confined to the current region; generateAxes has already run at this
        // point, so that region is the plot area.
        if(msCrossBars)
           objABInfo.generateCrossBarsJS(new double[] {mdStartX,mdStartY,mdEndX,mdEndY},msCrossbarsColor,msSVGSeed,pw);

            pw.println("<script>");
            pw.println("<![CDATA[");
            pw.println("");

            // Toggles an element's visibility: passing 1 as NewOpacity hides it, and any other
            // value shows it.
            pw.println("function "+msSVGSeed+"displayTable(id,NewOpacity,evt)");
            pw.println("{");
            pw.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
            pw.println("\tvar svgobject=svgDoc.getElementById(id)");
            pw.println("\tvar svgstyle = svgobject.getStyle()");
            pw.println("\tsvgstyle.getPropertyValue('visibility')");
            pw.println("\tif(NewOpacity==1)");
            pw.println("\tsvgstyle.setProperty('visibility','hidden')");
            pw.println("\telse");
            pw.println("\tsvgstyle.setProperty('visibility','visible')");
            pw.println("}");
            pw.println("]]></script>");
        
    }
    
    
    
     private void generateHeaderFooter(PrintWriter pw) throws Exception
    {
         
        // Insets the header and footer box on every side; on a 530 by 330 chart HeaderFooter gets
        // the box from 2,2 to 528,328.
        int iOffset = 2;
        
        if( title != null |  msFooter != null )
        {

           HeaderFooter chf = new HeaderFooter(title,msFooter,mdStartX+iOffset,mdStartY+iOffset,mdEndX-iOffset,mdEndY-iOffset);
           chf.setProperties(mcHeaderProps, mcFooterProps);
           chf.generateHeaderFooter(pw);
           
           // HeaderFooter returns the region left after its bands, and everything later is laid
           // out inside it.
           mdRegion = chf.getRegion();
           
           mdStartX =  mdRegion[0];
           mdStartY =  mdRegion[1];
           mdEndX =    mdRegion[2];
           mdEndY =    mdRegion[3];
        }
    }
     
    private void generateLegends(ABInfo objABInfo, PrintWriter pw) throws Exception
    {
        // Without legend names no legend is drawn, and the region stays as it was.
        if(msLegendNames != null)
        {
            Legends leg = new Legends(msLegendNames , msColors,mdStartX , mdStartY , mdEndX , mdEndY , msSVGSeed);
            
            //Format of the Legend Events String is
            //For the event both onmouseover and onmouseout are used
            String Events[] = new String[msLegendNames.length];
           
            
            // Each entry dims and restores one series: the prefix passed is the seed plus the
            // series index, which is the same prefix getGids gives that series' bar groups, and
            // the count is the number of clusters. Worked: with seed GBC7, series 1 and 3 labels,
            // the handlers call ChangeOpacityBar('GBC71',3,0.3,evt) on mouse over and the same
            // call with 1 on mouse out.
            for(int i=0;i<msLegendNames.length;i++)
            {
                    Events[i] = "onmouseover = \""+msSVGSeed+"OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+i+""+"'"+","+msValuesX0.length+","+ "0.3"+","+"evt);\""
                        +" onmouseout = \""+msSVGSeed+"OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+i+""+"'"+","+msValuesX0.length+","+ "1"+","+"evt);\""
                        ;
            }
            
            
            
            leg.setLegendEvents(Events);
            leg.setLegendProps(mcLegendProps);
            
            //Now call the Legend generating API to draw the Legend.
            leg.generateLegends(objABInfo,pw);
            
            
            // The legend takes its space from the current region and returns the rest for the axis
            // headers and axes.
            mdRegion = leg.getRegion();
           
           mdStartX =  mdRegion[0];
           mdStartY =  mdRegion[1];
           mdEndX =    mdRegion[2];
           mdEndY =    mdRegion[3];
            
        }
    }
    
    
     private void generateAxisHeaders(ABInfo objABInfo,PrintWriter pw) throws Exception
    {
        // The helper gets the orientation as well as the region, so it can place the headers next
        // to the axes that ChartAxes will draw for that orientation.
        AxisHeader pAxH = new AxisHeader(mdStartX,mdStartY,mdEndX,mdEndY,mcXAxisHeaderProps,mcY0AxisHeaderProps,miAxisOrientation);
        pAxH.generateHeaders(objABInfo,pw);
        
        //get the Region after drawing the Axis Headers based on the Axis Header's existance
        
        mdRegion = pAxH.getRegion();
        
        mdStartX = mdRegion[0];
        mdStartY = mdRegion[1];
        mdEndX = mdRegion[2];
        mdEndY = mdRegion[3];
        
        
    }
     
     
    private void generateAxes(ABInfo objABInfo, PrintWriter obPW) throws Exception
    {
        // An unfilled rectangle over the region left by the earlier steps, written before the axes
        // shrink that region to the plot area.
        obPW.println("<rect style=\"fill:none;fill-opacity:1.0;\" x=\"" + mdStartX+ "\" y=\""+mdStartY+"\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");
               
        //Here created the Axis pbject by passing the user given orientation.
        mcMyChartAxes = new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
        if(mcLapX == null)
        {
            //no Axis props are set, so the default X-axis props are used.
            mcLapX = new AxisProps();
            mcLapX.iAxisType = 1;
            mcLapX.iAlter = 1;
            mcLapX.iFontAngle = 45;
        }
        if(mcLapY0 == null)
        {
            mcLapY0 = new AxisProps();
            mcLapY0.iAxisType = 0;
            mcLapY0.iAlter = 1;
            if(miAxisOrientation>3)       //default label angle for the Y-Axis in the higher orientations.
            {
                mcLapY0.iFontAngle = 45;
            }
        }
        
        
        
        // Both property holders were filled by the setters before the build; the axes read them
        // here.
        mcMyChartAxes.setAxisPropsX(mcLapX);
        
        mcMyChartAxes.setAxisPropsY0(mcLapY0);
        // 3D axis properties are passed only when there is some depth; with both offsets at zero
        // the axes stay flat.
        if(mcAp3D.iXdiff != 0 || mcAp3D.iYdiff != 0)
           mcMyChartAxes.set3DAxesProps(mcAp3D);
        
        // Label distances must be set before generateAxes, because they affect how much room the
        // labels take.
        mcMyChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth);
        
        mcMyChartAxes.setY1Gap(mdY1Gap);
        
        // The category axis is built from the labels; getClusterWidthX later returns the span that
        // each label's cluster gets.
        mcMyChartAxes.setScalesX(msValuesX0);
                
        //if Max value and Min value are set then the
        //specified values must be considered for the Y-Axis(for 1st Y-Axis).
        if(mdMinValue != 0 | mdMaxValue != 0 | mdStepValue != 0)    
        {
            // A fixed scale is used when any of min, max or step is nonzero, for example after
            // setY0ScaleValues(0,100,20); only when all three are 0 does the scale come from the
            // data.
            mcMyChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);
        }
        else
        {
            // Automatic scale derived from every value in the matrix.
            mcMyChartAxes.setScalesY0(this.mdValuesY0,false);
        }
        if(mbGrid)              //it sets only the grid styles. The drawing of grid will be done in the end.
            mcMyChartAxes.setGrid(mbGridPattern);
        
        // Draws the axes inside the region; afterwards the region and the scales reflect what the
        // axes took.
        mcMyChartAxes.generateAxes(null,obPW);
        
        // With a 3D depth set on either axis, the back face of the plot becomes the region, so bars
        // and background line up with it.
        if(mcAp3D.iXdiff != 0 || mcAp3D.iYdiff != 0)
            mdRegion = mcMyChartAxes.getBackRegion();
        else
            mdRegion = mcMyChartAxes.getRegion();
        
        // generateGraph needs the minimum and maximum of this scale to place the zero line.
        mcY0Scales = mcMyChartAxes.getScalesY0();
        mdMaxScaleY0 = mcY0Scales.iMaxScale;
        mdMinScaleY0 = mcY0Scales.iMinScale;
        mdStepY0 = mcY0Scales.iStep;
        
        Scales sc = new Scales(this.mdValuesY0,false);

        double dMaxScale = sc.iMaxScale;
        double dMinScale = sc.iMinScale;
        double dStep = sc.iStep;
        
        // Span of one cluster along the category axis, the basis for every bar width and position
        // in generateGraph.
        mdClusterWidthX = mcMyChartAxes.getClusterWidthX();
        
        mdClusterWidthY = mcMyChartAxes.getClusterWidthY0();
        
        Scales sY0 = mcMyChartAxes.getScalesY0();       //to get the Y0 scales

        mdMaxScaleY0 = sY0.iMaxScale;
        mdMinScaleY0 = sY0.iMinScale;
        mdStepY0 = sY0.iStep;
        
        // From here on the region is the plot area, which the plot background, the cross bars and
        // the bars all use.
        mdStartX = mdRegion[0];
        mdStartY = mdRegion[1];
        mdEndX = mdRegion[2];
        mdEndY = mdRegion[3];

        // The plot background is drawn after the axes, then the optional image, then the grid, so
        // the grid lines lie over both.
        obPW.println("<rect style=\" fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\"" + mdStartX+ "\" y=\""+mdStartY+"\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");

        // With an image, the image is drawn over the plot background rectangle that sits inside
        // the plot area.
        if(msPlotBackgroundImage!= null)
        {
           obPW.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\"" + mdStartX+ "\" y=\""+mdStartY+"\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");
           ImageUtil.drawImage(mdRegion,msPlotBackgroundImage, objABInfo,obPW);
        }

        // The grid comes last in this method, so it lies over the background and the image, while
        // the bars drawn later in generateGraph cover it.
        if(mbGrid == true)
            mcMyChartAxes.generateGrid(""+msGridColor+"",mdGridOpacity,obPW,mbGridPattern);
        
    }
    
    
    /**
     * Returns the tooltip for the bar of cluster ableNo in series index; callers pass the cluster
     * first. Worked: with legends {Sales}, labels {Q1}, value 12.5 and no custom messages the
     * result is Sales:(Q1,12.5), and without legends it is (Q1,12.5).
     */
    private String getTooltip(int ableNo, int index) throws Exception  
   {
      String ret = null;
      // A custom message wins whenever the messages array and that series' row exist; validate has
      // already matched their sizes to the values.
      if((this.msToolTipMessages != null) && (this.msToolTipMessages[index] != null))
      {
         ret = this.msToolTipMessages[index][ableNo];
      }
      else
      {
         // Formatted with mcDecimalFormat, so whole values appear without a fraction.
         String dec = mcDecimalFormat.format(this.mdValuesY0[index][ableNo]);
                 
         if (this.msLegendNames != null)
            ret = this.msLegendNames[index] + ":(" + this.msValuesX0[ableNo] + "," + dec + ")";
         else
            ret = "(" + this.msValuesX0[ableNo] + "," + dec + ")";   
      }
      
      return ret;
   }


/* 
 * @variable msChartBackgroundImage image on chart background
 * @variable msPlotBackgroundImage image on plot background
 * @variable msChartBorderColor border color for GroupedBarChart. By default it is black.
 * @variable mdChartBorderWidth border width for GroupedBarChart.By default it is 1.
 * @variable mdChartBorderOpacity border opacity for GroupedBarChart. By default it is 1 (fully opaque).
 * @variable mcY0AxisHeaderProps Attributes for Axis0 header
 * @variable mcXAxisHeaderProps  Attributes for X Axis header
 * @variable mdY1Gap  ChartGap after X Axis on Right Side of Y1 Axis
 */

	

	
	
	
	
	
	
	


	

	
	
	
	private String getDefs(int iIndex,int iSeries,int iTypeOfSeries) throws Exception 
	{
		// Builds a defs block with one linear gradient for one bar, named by cluster index, series
		// index and seed, so that getGids can refer to the same id.
		StringBuffer sbDef=new StringBuffer() ;
		sbDef.append("<defs>");
		// In the horizontal-bar orientations 4 to 7 the gradient runs top to bottom, and in the
		// others left to right, so the shading always runs across the bar; spreadMethod reflect
		// mirrors it past the 80% end point.
		if(iTypeOfSeries>3 & iTypeOfSeries<8)
		{			
			sbDef.append("<linearGradient id=\"" + iIndex + "" + iSeries + "" + msSVGSeed + "MyGradient\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"80%\" spreadMethod=\"reflect\" >");
		}
		else 
		{
			sbDef.append("<linearGradient id=\"" + iIndex + "" + iSeries + "" + msSVGSeed + "MyGradient\" x1=\"0\" y1=\"0\" x2=\"80%\" y2=\"0%\" spreadMethod=\"reflect\" >");
		}
		if(msLegendNames!=null)
		{
			// Colours are one per series, as the flat bars and the legends use them.
			if(msLegendNames.length==1)
			{
				sbDef.append("<stop offset=\"0%\" style=\"stop-color:" + msColors[iSeries] + "\"/>");
			}
			else
			{
				sbDef.append("<stop offset=\"0%\" style=\"stop-color:" + msColors[iSeries] + "\"/>");
			}

		}
		else
		{
			sbDef.append("<stop offset=\"0%\" style=\"stop-color:" + msColors[iSeries] + "\"/>");
		}

		// Every gradient fades from the series colour at 0% to white at 100%.
		sbDef.append("<stop offset=\"100% \" style=\"stop-color:white;\" />");
		sbDef.append("</linearGradient>");
		sbDef.append("</defs>");
		return sbDef.toString(); 
	}

	/**
	 * Opens the group element for one bar, which the caller closes after writing the faces. The id
	 * is the seed, the series index and the cluster index, the prefix that the legend handlers
	 * use, and faces without their own fill inherit the group's fill. Callers pass the drill-down
	 * onclick from getMouseClickEvent as the fourth argument, which is empty when the bar has no
	 * target.
	 */
	private String getGids(int iIndex,int iSeries,String sToolTip,String sCrossBarsGids) throws Exception 
	{
		StringBuffer sbGid=new StringBuffer() ;
		// Passed through escapeToolTipText before being embedded as a single-quoted script
		// argument inside a double-quoted attribute.
		sToolTip = escapeToolTipText(sToolTip);
		
		// Cylinders take their fill from the gradient that getDefs wrote for the same cluster and
		// series; flat bars use the plain series colour.
		if(mbCylinderical)
		{
			///-----gradient fill
			sbGid.append("<g id=\"" + msSVGSeed + "" + iSeries + "" + iIndex + "\" style=\"fill:url(#" + iIndex + "" + iSeries + "" + msSVGSeed + "MyGradient);fill-opacity:1.0;\" onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" +sToolTip + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + sCrossBarsGids + ">");
		}
		else
		{
			sbGid.append("<g id=\"" + msSVGSeed + "" + iSeries + "" + iIndex + "\" style=\"fill:" + msColors[iSeries] + ";fill-opacity:1.0;\" onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + sToolTip + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" " + sCrossBarsGids + ">");
		}
		return sbGid.toString();
	}
	/**
	 * Finds the first position holding the same object as the target entry, comparing references,
	 * by scanning rows 0 to iMRow and in each row columns 0 to iMCol, so shared targets all point
	 * at one drill-down element. Worked: for [[X,Y],[X,Z]] and target (1,0) the scan meets X at
	 * (0,0) and returns {0,0}.
	 */
	private int[] getActualIndex(Object [][] moDDChildComponents,int iMRow,int iMCol)
	{
		for(int Row=0;Row<=iMRow;Row++)
		{
			for(int Col=0;Col<=iMCol;Col++)
			{
				if(moDDChildComponents[iMRow][iMCol]==moDDChildComponents[Row][Col])
					return new int[]{Row,Col};
			}
		}
		return new int[] {iMRow,iMCol};
	}
	
	/**
	 * Returns the onclick attribute that opens this bar's drill-down element, or an empty string
	 * when drill-down is off or the bar has no target; iMCol is the cluster and iMRow the series.
	 * Worked: with seed GBC7 and a target first found at {0,2} it gives
	 * displayDDComponent('GBC7DrillDown02', evt).
	 */
	private  String getMouseClickEvent(boolean bDrillDown,int iMCol,int iMRow)
	{
		String sMouseClickEvent = "";
		
		// The row bound lets the target array have fewer rows than there are series.
		if(bDrillDown && (iMRow<moDDChildComponents.length && moDDChildComponents[iMRow][iMCol]!=null)) 
		{ 
			int[] actualIndex = getActualIndex(moDDChildComponents,iMRow,iMCol); 
			sMouseClickEvent = "onclick=\"" + msSVGSeed + "displayDDComponent('" + msSVGSeed + "DrillDown" + actualIndex[0] + actualIndex[1] + "', evt);\"";
		}
		return sMouseClickEvent;
	}
	/**
	 * Writes each distinct child panel into a bottom strip of height mdChildHeight and then
	 * shrinks mdEndY by that height, so the header, legend and axes are laid out above the strip.
	 * It runs before them in generateAll, while the region is still the whole chart.
	 */
	private void generateChildComponents(ABInfo info,PrintWriter out) throws Exception 
	{
		double mChildHeight = 0;		
		
		if(isChild)
		{	
			int iVisibility=0;
			// when the component stays, the first distinct child is shown initially
			boolean isAlreadyDisplay  = !isComponentStay;
			// Walks the panels in cluster order, so the first distinct non-null panel is the one
			// that can start visible.
			for(int mCol=0; mCol<mcChildComponents.length;mCol++)
			{	
				if(mcChildComponents[mCol]!=null)
				{	
					// A panel already written at an earlier index is skipped, and its clusters
					// point at that earlier copy through the same getActualIndex; for children
					// {A,B,A} only Child0 and Child1 are written.
					if(getActualIndex(mCol)!=mCol)
						continue;
						
						// With isComponentStay the first written panel starts visible and primes
						// the script's previous-panel id through onload; every other panel starts
						// hidden.
						if(!isAlreadyDisplay)
						{
							out.println("<g transform=\"translate(" + mdStartX + " " + (mdEndY-mdChildHeight) + ")\" id=\"" + msSVGSeed + "Child" + mCol + "\" style=\"visibility:visible\" onload=\"" + msSVGSeed + "setPrev('" + msSVGSeed + "Child" + mCol + "')\" >");
							isAlreadyDisplay=true;
						}
						else
						{	
							out.println("<g transform=\"translate(" + mdStartX + " " + (mdEndY-mdChildHeight) + ")\" id=\"" + msSVGSeed + "Child" + mCol + "\" style=\"visibility:hidden\" >");
						}
						
						// Each panel is sized to the current width and the strip height, then
						// built in place inside the translated group.
						mcChildComponents[mCol].setChartHeight(mdChildHeight);
						mcChildComponents[mCol].setChartWidth(mdEndX-mdStartX);
						mcChildComponents[mCol].buildWC(info,out);
						out.println("</g>");
				}
				else
				   iVisibility++;
			}
			// iVisibility counts null entries; the strip is kept unless every entry is null.
			// Worked: with mdEndY 330 and a height of 50, the panels sit at y 280 and the chart
			// region ends at 280.
			if(iVisibility!=mcChildComponents.length)
			 mChildHeight =mdChildHeight;
		}
		mdEndY -= mChildHeight;
	}
	/**
	 * Returns the first index holding the same child object as index iCol, comparing references;
	 * for {A,B,A} index 2 maps to 0. Panel ids and cluster handlers both use this, so they agree
	 * on one id for each distinct child.
	 */
	private int getActualIndex(int iCol)
	{
		for(int i=0;i<=iCol;i++)
		{  	    		
			if(mcChildComponents[iCol]==mcChildComponents[i])
			   return i;				  			
        }
		return iCol;
	}
	/**
	 * Each step reads the region left by the one before it: the children take the bottom strip,
	 * the header and footer, legend and axis headers take their space, and the axes fix the plot
	 * area; only then are the script and the bars written.
	 */
	private void generateAll(ABInfo info,PrintWriter out) throws Exception 
	{
		// The chart background image covers the whole chart, inset by 2 units, and is drawn first
		// so that everything else lies over it.
		if (msChartBackgroundImage!=null)
		{
			ImageUtil.drawImage(mdStartX+2, mdStartY+2, mdEndX-2, mdEndY-2, msChartBackgroundImage,info,out);
		}//else do nothing
		if(isChild)
		 generateChildComponents(info,out);			
		if (title!=null | msFooter!=null)
		{
			generateHeaderFooter(out);
		}

		generateLegends(info,out);

		// Each axis header whose text is set is drawn.
		if ((mcXAxisHeaderProps.iHeader!=null) | (mcY0AxisHeaderProps.iHeader!=null))
		{
			generateAxisHeaders(info,out);
		}

		generateAxes(info,out);
		generateJavaScript(info,out);
		generateGraph(info,out);
	}

	/**
	 ********************************************************************************
	 * 
	 * This is internal function to generate SVG.
	 * @param info  chart information
	 * @param out	PrintWriter object
	 * 
	 ********************************************************************************
	 */

	private void generateSVG(ABInfo info,PrintWriter out) throws Exception 
	{
		// Runs before any svg element is written, so a failing check leaves no partial chart from
		// this method.
		validate(out);

		// Colours are generated one per series only when none were set; they stay in msColors, so
		// later builds reuse them.
		if(msColors==null)
		{
			msColors=new String[mdValuesY0.length];
			for(int I_Col=0;I_Col<mdValuesY0.length;I_Col++)
			{
				msColors[I_Col]=getColors.generateColor();
			}
		}

		String sCrossBarsGids="";
		// With cross bars on, the click and move handlers go on the svg element itself, so they
		// fire anywhere in the chart.
		if (msCrossBars)
		{
			sCrossBarsGids = "onclick=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\"";
		}

		// The svg id is the seed, and its size is always the full chart size, whatever region the
		// layout later narrows to.
		out.println("<svg id=\"" + msSVGSeed + "\" x=\"" + 0 + "\" y=\"" + 0 + "\"  width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" " + sCrossBarsGids + " >");
		// Background and border rectangle over the full chart, drawn before everything else so
		// that all later output lies over it.
		out.println("<rect style=\"fill:" + msChartBackgroundColor + ";fill-opacity:" + mdChartBackgroundOpacity+ ";stroke:" + msChartBorderColor + ";stroke-width:" + mdChartBorderWidth + ";stroke-opacity:" + mdChartBorderOpacity + "\" x=\"0\" y=\"0\" width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" />");
		
		generateAll(info,out);

		out.println("</svg>");
	}

	/**
	 ********************************************************************************
	 * Generates the chart, wrapped in the drill-down canvas when drill-down is on.
	 * 
	 * @param info    		   chart information
	 * @param out			   PrintWriter object
	 * 
	 ********************************************************************************
	 */

	public void buildWC(ABInfo info,PrintWriter out) throws Exception 
	{
		DrillDownWrapper wrapper = null;
		// In drill-down mode the output sits between the wrapper's canvas header and footer, and
		// cross bars are turned off for the build.
		if(mbDrillDown)
		{
			msCrossBars=false;
			if(mbDDReplaceParent)
				wrapper = new DrillDownWrapper(this,moDDChildComponents);
			wrapper.generateCanvasHeaderTag(info,out);			
		}
		// Every build starts from the whole chart; the generate steps narrow this region.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		// Saving the percentage here means that repeated builds, and children built through
		// generateChildComponents, all start from the same percentage.
		double ldBarWidthPercent = mdBarWidth;
		generateSVG(info,out);
		mdBarWidth = ldBarWidthPercent;
		// The wrapper footer closes what its header opened before the chart.
		if(mbDrillDown)
		  wrapper.generateCanvasFooterTag(info,out);
	}

	/**
	 ********************************************************************************
	 * This method is used to set bar type.
	 * @param barType msBarType is the bar type value(Only one value for SVG that is "cylindrical")
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setBarType("cylindrical");
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *                                                                      
	 * @category Bar Type      
	 ********************************************************************************
	 */
	public void setBarType(String barType) 
	{
		// Any other value leaves the current bar type unchanged; the comparison ignores case, so
		// CYLINDRICAL also works.
		if(barType.equalsIgnoreCase("cylindrical"))
		{
			mbCylinderical=true;
		}
	}

	/**
	 ********************************************************************************
	 * This method is used to set Legends.
	 * @param msLegendNames msLegendNames for which we want to set Legends(Legend of each axis).
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setLegends(new String[]{"A"});
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Legends      
	 ********************************************************************************
	 */
	public void setLegends(String[] msLegendNames) 
	{
		// Names also turn on the legend and add series names to the default tooltips; their count
		// must match the value rows.
		this.msLegendNames=msLegendNames;
	}

	/**
	 * Sets the chart width; values that are not positive are ignored.
	 * @param iChartWidth chart width
	 */
	public void setChartWidth(double iChartWidth) 
	{
		// The width reaches the layout through setSVGWidth, because buildWC rebuilds the region
		// from getSVGWidth; generateChildComponents calls this to fit each child to the plot
		// width.
		if(iChartWidth>0)
		{
			mdEndX=iChartWidth;
			setSVGWidth(mdEndX-mdStartX);
		}
	}

	/**
	 * Sets the chart height; values that are not positive are ignored.
	 * @param iChartHeight chart height
	 */
	public void setChartHeight(double iChartHeight) 
	{
		// The height likewise reaches the layout through setSVGHeight; generateChildComponents
		// uses this to give each child the strip height.
		if(iChartHeight>0)
		{
			this.mdEndY=iChartHeight;
			setSVGHeight(mdEndY-mdStartY);
		}
	}
	
	/**
	 * Sets the chart border; invalid values are ignored.
	 * @param iChartBorderColor
	 * @param iChartBorderWidth
	 * @param iChartBorderOpacity
	 */
	public void setChartBorder(String iChartBorderColor,double iChartBorderWidth,double iChartBorderOpacity)
	{
		// Each argument is checked on its own, so a bad width does not stop a valid colour or
		// opacity from being stored.
		if (iChartBorderColor!=null)
		{
			this.msChartBorderColor = iChartBorderColor;
		}//else do nothing
		if (iChartBorderWidth>=0)
		{
			this.mdChartBorderWidth = iChartBorderWidth;
		}//else do nothing
		// The opacity must lie from 0 to 1; a value of 1.5 is ignored and the old opacity kept.
		if (iChartBorderOpacity>=0 & iChartBorderOpacity<=1)
		{
			this.mdChartBorderOpacity = iChartBorderOpacity;
		}//else do nothing
	}
	/**
	 * Sets the chart border color; null is ignored.
	 * @param iChartBorderColor
	 */
	public void setChartBorderColor(String iChartBorderColor)
	{
		if (iChartBorderColor!=null)
		{
			this.msChartBorderColor = iChartBorderColor;
		}//else do nothing
	}
	
	/**
	 * Sets the chart border width; negative values are ignored.
	 * @param iChartBorderWidth
	 */
	public void setChartBorderWidth(double iChartBorderWidth)
	{
		if (iChartBorderWidth>=0)
		{
			this.mdChartBorderWidth = iChartBorderWidth;
		}//else do nothing
	}
	
	/**
	 * Sets the chart border opacity; values outside 0..1 are ignored.
	 * @param iChartBorderOpacity
	 */
	public void setChartBorderOpacity(double iChartBorderOpacity)
	{
		if (iChartBorderOpacity>=0 & iChartBorderOpacity<=1)
		{
			this.mdChartBorderOpacity = iChartBorderOpacity;
		}//else do nothing
	}
	
	/**
	 ********************************************************************************
	 * This method is used to specify colors for each axis.
	 * @param msColors msColors is a String Array for which we want to specify colors for each axis.
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setColors(new String[]{"red","green","blue"});
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Colors      
	 ********************************************************************************
	 */
	public void setColors(String msColors[])
	{
		// One colour per series is expected, indexed like the value rows; getDarkerColor derives
		// the side-face shades from this array during drawing.
		this.msColors=msColors;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify background color for Chart.
	 * @param msChartBackgroundColor This String contains the name of the color or (r,g,b) representation 
	 *  of the color.
	 *              
	 * @category ChartBackground
	 ********************************************************************************
	 */
	public void setChartBackgroundColor(String msChartBackgroundColor)
	{
		// Used for the full-size background rectangle written first in generateSVG.
		this.msChartBackgroundColor=msChartBackgroundColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify background opacity for Chart.
	 * @param msChartBackgroundOpacity This double value contains the value for background opacity.
	 *              
	 * @category ChartBackground
	 ********************************************************************************
	 */
	public void setChartBackgroundOpacity(double msChartBackgroundOpacity)
	{
		this.mdChartBackgroundOpacity=msChartBackgroundOpacity;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify descriptions for all the axes.
	 * 
	 ********************************************************************************
	 */
	public void setDescriptions(String[][] iAxisDescription,double iWidth) 
	{

	}

	/**
	 ********************************************************************************
	 * This method is used to specify descriptions for all the axes.
	 * 
	 ********************************************************************************
	 */
	public void setDescriptions(String[][] iAxisDescription,double iHeight,double iWidth) 
	{

	}

	/**
	 ********************************************************************************
	 * This method is used to specify Header for the Chart.
	 * @param title title for the Chart.
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setHeader("Sales Report");
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Header     
	 ********************************************************************************
	 */
	public void setHeader(String title)
	{
		// A non-null header makes generateAll keep a band for it through HeaderFooter, which
		// narrows the region for everything after it.
		this.title=title;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify Footer for the Chart.
	 * @param msFooter footer for the Chart.
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setFooter("Sales Report");
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Footer     
	 ********************************************************************************
	 */
	public void setFooter(String msFooter)
	{
		// A non-null footer, like a header, makes generateAll call HeaderFooter and narrow the
		// region.
		this.msFooter=msFooter;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify background color for plot.
	 * @param msPlotBackgroundColor This String contains the name of the color or (r,g,b) representation 
	 *  of the color.
	 *              
	 * @category PlotBackground
	 ********************************************************************************
	 */

	public void setPlotBackgroundColor(String msPlotBackgroundColor)
	{
		// Fill of the plot rectangle written in generateAxes once the plot area is known.
		this.msPlotBackgroundColor=msPlotBackgroundColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify background opacity for plot.
	 * @param msPlotBackgroundOpacity  This double value contains the value for background opacity.
	 *              
	 * @category PlotBackground
	 ********************************************************************************
	 */
	public void setPlotBackgroundOpacity(double msPlotBackgroundOpacity)
	{
		this.mdPlotBackgroundOpacity=msPlotBackgroundOpacity;
	}
	
	/**
	 ********************************************************************************
	 * This method is used to specify background image Of the chart.
	 * @param iChartBackgroundImage
	 * 
	 *              
	 * @category Image At ChartBackground
	 ********************************************************************************
	 */
	
	public void setChartBackgroundImage(String iChartBackgroundImage)
	{
		// Drawn by ImageUtil 2 units inside the chart edges, under everything else.
		msChartBackgroundImage = iChartBackgroundImage;
	}
	
	/**
	 ********************************************************************************
	 * This method is used to specify background image Of plot area.
	 * @param iPlotBackgroundImage
	 * 
	 *              
	 * @category Image At PlotBackground
	 ********************************************************************************
	 */

	public void setPlotBackgroundImage(String iPlotBackgroundImage)
	{
		// Drawn in generateAxes over the plot background, covering the region returned by the
		// axes.
		msPlotBackgroundImage = iPlotBackgroundImage;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify the patters as grids on axes.
	 * @param msGridPattern grid patterns can be "X" "Y" or "BOTH".
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setGrid("X");
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Grids      
	 ********************************************************************************
	 */
	public void setGrid(String msGridPattern)
	{
		// Choosing a pattern also turns the grid on.
		mbGrid = true;
		mbGridPattern=msGridPattern;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify whether we need to specify grid or not.
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setGrid();
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Grids      
	 ********************************************************************************
	 */
	public void setGrid()
	{
		// Keeps the current pattern, which is BOTH unless setGrid(String) changed it.
		mbGrid = true;
	}

	/**
	 ********************************************************************************
	 * This method is used to set color of grid
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setGridColor("red");
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Grids      
	 ********************************************************************************
	 */
	public void setGridColor(String msGridColor)
	{
		// Passed to generateGrid together with the grid opacity at the end of generateAxes.
		this.msGridColor =msGridColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to set opacity of grids
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setGridOpacity(0.85);
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Grids      
	 ********************************************************************************
	 */
	public void setGridOpacity(double msGridOpacity)
	{
		this.mdGridOpacity=msGridOpacity;
	}

	/**
	 ********************************************************************************
	 * This method is used to Specify the distances between axis and labels.
	 * @param msX0LabelWidth Specify distances between X axis and labels.
	 * @param miY0LabelWidth Specify distances between Y axis and labels.
	 *  
	 * <p>The next example illustrates a Grouped Bar Chart.
	 * <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setAxisLabelsDistance(value1,value2);
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre> 
	 *              
	 * @category Axis Labels Distance
	 ********************************************************************************
	 */

	public void setAxisLabelsDistance(double msX0LabelWidth,double miY0LabelWidth)
	{
		// Both distances reach ChartAxes through setLabelWidths in generateAxes.
		mdX0LabelWidth=msX0LabelWidth;
		mdY0LabelWidth=miY0LabelWidth;
	}

	/**
	 ********************************************************************************
	 * This method used to specify  distances between X Axis and labels.
	 * @param msX0LabelWidth distances between X axis and labels.
	 *              
	 * @category Axis Labels Distance
	 ********************************************************************************
	 */
	public void setXAxisLabelDistance(double msX0LabelWidth)
	{
		mdX0LabelWidth=msX0LabelWidth;
	}
	/**
	 ********************************************************************************
	 * This method used to specify distances between Y Axis and labels.
	 * @param miY0LabelWidth distances between Y axis and labels.
	 *              
	 * @category Axis Labels Distance
	 ********************************************************************************
	 */
	public void setY0AxisLabelDistance(double miY0LabelWidth)
	{
		mdY0LabelWidth=miY0LabelWidth;
	}
	
	
	/**
	 ********************************************************************************
	 * This method is used to set the gap 
	 * between the end of horizontal axis and right side of vertical axis
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setRightSideGapAfterHorAxis(400);
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Grids      
	 ********************************************************************************
	 */
	
	public void setRightSideGapAfterHorAxis(double iGap)
	{
		// Passed on unchanged to ChartAxes.setY1Gap.
		mdY1Gap=iGap;
	}
	
	
	/**
	 ********************************************************************************
	 * This method is used for plotting Y axis(Y0) scalevalues.
	 * @param msMinValue minimum value that is Y axis(Y0).
	 * @param msMaxValue maximum value that is Y axis(Y0).
	 * @param msStepValue stepvalue that is Y axis(Y0).
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setY0ScaleValues(1,100,5);
	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *             
	 * @category Scale Value      
	 ********************************************************************************
	 */
	public void setY0ScaleValues(double msMinValue,double msMaxValue,double msStepValue)
	{
		// Passing 0, 0, 0 goes back to the automatic scale, because generateAxes uses these values
		// only when one of them is nonzero.
		mdMinValue=msMinValue;
		mdMaxValue=msMaxValue;
		mdStepValue=msStepValue;
	}

	/**
	 ********************************************************************************
	 * This method is used to specify color for CrossBars.
	 * @param msCrossbarsColor  specified CrossBars color in String format.
	 *              
	 * @category CrossBars
	 ********************************************************************************
	 */
	public void setCrossBarsColor(String msCrossbarsColor)
	{
		// Used only when cross bars are on, for the script written in generateJavaScript.
		this.msCrossbarsColor=msCrossbarsColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to plot CrossBars.
	 *              
	 * @category CrossBars
	 ********************************************************************************
	 */
	public void setCrossBars()
	{
		// Ignored in drill-down mode, because buildWC clears this flag there.
		msCrossBars=true;
	}

	/**
	 ********************************************************************************
	 * This method is used to set ToolTip properties
	 * @param msToolTipBackgroundColor this contains background color of the tooltip
	 * @param msToolTipColor           this contains color of font in the tooltip
	 * @param msToolTipBorderColor     this contains border color of the tooltip box
	 * @param msToolTipFontType        this contains the font type of the tooltip text
	 * @param msToolTipFontSize        this contains the font size of the tooltip text.
	 *  
	 <p>The next example illustrates a Grouped Bar Chart.
	 <pre>             
	 GroupedBarChart gchart = new GroupedBarChart();
	 gchart.setToolTip("red","Blue","black","Verdana",12);

	 **             
	 ....			 
	 ....              
	 **             
	 * </pre>
	 *
	 * @category ToolTip           
	 ********************************************************************************
	 */
	public void setToolTip(String msToolTipBackgroundColor,String msToolTipColor,String msToolTipBorderColor,String msToolTipFontType, double msToolTipFontSize)
	{
		// Note the argument order: the background, text and border colours come first, then the
		// font type, and the size last.
		this.msToolTipBackgroundColor=msToolTipBackgroundColor;
		this.msToolTipColor=msToolTipColor;
		this.mdToolTipFontSize=msToolTipFontSize;
		this.msToolTipFontType=msToolTipFontType;
		this.msToolTipBorderColor=msToolTipBorderColor;
	}

	/**
	 * This function set the orientation of horizontal axis it can be vertical (1) or horizontal (0)
	 * Default value is 0 i.e. horizontal axis(named as X0) will be drawn horizontally.
	 * 
	 */
	public void setAxisOrientation(int iAxisOrientation) 
	{ 
		// Not checked here; validate maps values outside 0 to 7 to 0 at build time, and the value
		// is also given to ChartAxes and AxisHeader.
		miAxisOrientation = iAxisOrientation; 
	} 
	

	/**
	 ********************************************************************************
	 * This method is used for specify values for the chart.
	 * @param iValuesX0 labels of the horizontal axis.
	 * @param iValuesY0 values for the chart.
	 *              
	 * @category Values
	 ********************************************************************************
	 */    
	public void setValues(String[] iValuesX0, double[][] iValuesY0)  
	{
		// Stores both arrays by reference; validate checks their shapes at build time.
		this.msValuesX0 = iValuesX0;
		this.mdValuesY0 = iValuesY0;
	}
	
	/**
	 ********************************************************************************
	 * This method is used for specify values for the chart.
	 * @param iValuesX0 labels of the horizontal axis.
	 * @param iValuesY0 values for the chart.
	 *
	 * @category Values
	 ********************************************************************************
	 */
	public void setValues(String[] iValuesX0, long[][] iValuesY0)
	{
		// Copies each row to doubles with its own length, so ragged input keeps its shape for
		// validate to check.
		double l_dblValuesY0[][] = new double[iValuesY0.length][];
		for(int groups = 0; groups < l_dblValuesY0.length; groups++)
		{
			l_dblValuesY0[groups] = new double[iValuesY0[groups].length];
			for(int bars = 0; bars < l_dblValuesY0[groups].length; bars++)
			{
				l_dblValuesY0[groups][bars] = (double)iValuesY0[groups][bars];
			}
		}
		setValues(iValuesX0, l_dblValuesY0);
	}
	
	/**
	 ********************************************************************************
	 * This method is used for specify values for the chart.
	 * @param iValuesX0 labels of the horizontal axis.
	 * @param iValuesY0 values for the chart.
	 *
	 * @category Values
	 ********************************************************************************
	 */
	public void setValues(String[] iValuesX0, int[][] iValuesY0)
	{
		// Same conversion as the long overload, row by row.
		double l_dblValuesY0[][] = new double[iValuesY0.length][];
		for(int groups = 0; groups < l_dblValuesY0.length; groups++)
		{
			l_dblValuesY0[groups] = new double[iValuesY0[groups].length];
			for(int bars = 0; bars < l_dblValuesY0[groups].length; bars++)
			{
				l_dblValuesY0[groups][bars] = (double)iValuesY0[groups][bars];
			}
		}
		setValues(iValuesX0, l_dblValuesY0);
	}
	
	/**
	 ********************************************************************************
	 * This method is used to specifies the width of bars.
	 * @param msBarWidth width of a bar group in percent; values below 0 or from 100 on fall back to 95
	 *
	 * @category Bars
	 ********************************************************************************
	 */
	public void setBarWidth(double msBarWidth)
	{
		// Out-of-range widths fall back to the default 95: 120 and -5 both become 95, while 0
		// passes both checks and is stored.
		if(msBarWidth>=100)
		{
			msBarWidth=95;
		}

		if(msBarWidth<0)
		{
			msBarWidth=95;
		}

		this.mdBarWidth=msBarWidth;
	}

	/**
	 ********************************************************************************
	 * This method is used to set font properties for header text.
	 * @param iFontType		specifies header Text font type 
	 * @param iFontStyle		specifies header Text font style.
	 * @param iFontWeight		specifies header Text font weight.
	 * @param iFontSize		specifies header Text font size.
	 * @param iFontColor		specifies header Text font color.				
	 *              
	 * @category HeaderFont
	 ********************************************************************************
	 */
	public void setHeaderFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	{
		// Header text style, stored in mcHeaderProps and read when HeaderFooter is built.
		mcHeaderProps.iFontType = iFontType;
		mcHeaderProps.iFontStyle = iFontStyle;
		mcHeaderProps.iFontWeight = iFontWeight;
		mcHeaderProps.iFontSize = iFontSize;
		mcHeaderProps.iFontColor = iFontColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to set font properties for header text.
	 * @param iFontType	specifies header Text font type 
	 *              
	 * @category HeaderFontType
	 ********************************************************************************
	 */
	public void setHeaderFontType(String iFontType)
	{
		mcHeaderProps.iFontType = iFontType;
	}

	/**
	 ********************************************************************************
	 * This method is used to set font properties for header text.
	 * @param iFontStyle	specifies header Text font style.	
	 *              
	 * @category HeaderFontStyle
	 ********************************************************************************
	 */
	public void setHeaderFontStyle(String iFontStyle)
	{
		mcHeaderProps.iFontStyle = iFontStyle;
	}

	/**
	 ********************************************************************************
	 * This method is used to set font properties for header text.
	 * @param iFontWeight	specifies header Text font weight
	 *              
	 * @category HeaderFontWeight
	 ********************************************************************************
	 */
	public void setHeaderFontWeight(String iFontWeight)
	{
		mcHeaderProps.iFontWeight = iFontWeight;
	}

	/**
	 ********************************************************************************
	 * This method is used to set font properties for header text.
	 * @param iFontSize	specifies header Text font size
	 *              
	 * @category HeaderFontSize
	 ********************************************************************************
	 */
	public void setHeaderFontSize(double iFontSize)
	{
		mcHeaderProps.iFontSize = iFontSize;
	}

	/**
	 ********************************************************************************
	 * This method is used to set font properties for header text.
	 * @param iFontColor	specifies header Text font color.
	 *              
	 * @category HeaderFontColor
	 ********************************************************************************
	 */
	public void setHeaderFontColor(String iFontColor)
	{
		mcHeaderProps.iFontColor = iFontColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to set Fill Properties for header.
	 * @param iFillColor 		 	specifies header Fill color.
	 * @param iFillColorOpacity 	specifies header Fill color opacity.
	 *              
	 * @category HeaderFill
	 ********************************************************************************
	 */
	public void setHeaderFill(String iFillColor,double iFillColorOpacity)
	{
		// Fill of the header band, used only when a header text is set.
		mcHeaderProps.iFillColor = iFillColor;
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 ********************************************************************************
	 * This method is used to set Fill Properties for header.
	 * @param iFillColor 			specifies header Fill color.
	 *              
	 * @category HeaderFillColor
	 ********************************************************************************
	 */
	public void setHeaderFillColor(String iFillColor)
	{
		mcHeaderProps.iFillColor = iFillColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to set Fill Properties for header.
	 * @param iFillColorOpacity 	specifies header Fill color opacity.
	 *              
	 * @category HeaderFillColorOpacity
	 ********************************************************************************
	 */
	public void setHeaderFillColorOpacity(double iFillColorOpacity)
	{
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	/**
	 ********************************************************************************
	 * This method is used to set header border properties
	 * @param iBorderWidth		specifies header Border width.
	 * @param iBorderColor		specifies header Border color
	 * @param iBorderOpacity	specifies header Border Opacity
	 *              
	 * @category HeaderBorder
	 ********************************************************************************
	 */
	public void setHeaderBorder(double iBorderWidth,String iBorderColor,double iBorderOpacity)
	{
		// Border of the header band, written into the shared header properties.
		mcHeaderProps.iBorderWidth = iBorderWidth;
		mcHeaderProps.iBorderColor = iBorderColor;
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 ********************************************************************************
	 * This method is used to set header border properties
	 * @param iBorderWidth		specifies header Border width.
	 *              
	 * @category HeaderBorderWidth
	 ********************************************************************************
	 */
	public void setHeaderBorderWidth(double iBorderWidth)
	{
		mcHeaderProps.iBorderWidth = iBorderWidth;
	}

	/**
	 ********************************************************************************
	 * This method is used to set header border properties
	 * @param iBorderColor		specifies header Border color
	 *              
	 * @category HeaderBorderColor
	 ********************************************************************************
	 */
	public void setHeaderBorderColor(String iBorderColor)
	{
		mcHeaderProps.iBorderColor = iBorderColor;
	}

	/**
	 ********************************************************************************
	 * This method is used to set header border properties
	 * @param iBorderOpacity	specifies header Border Opacity
	 *              
	 * @category HeaderBorderOpacity
	 ********************************************************************************
	 */
	public void setHeaderBorderOpacity(double iBorderOpacity)
	{
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	/**
	 ********************************************************************************
	 * This method is used to set Header Height
	 * @param iHeight		specifies height at which you want to draw header
	 *              
	 * @category HeaderHeight
	 ********************************************************************************
	 */
	public void setHeaderHeight(double iHeight)
	{
		// Stored as given; HeaderFooter uses it when it lays out the band.
		mcHeaderProps.iHeight = iHeight;
	}

	/**
	 ********************************************************************************
	 * This method is used to set header placement
	 * @param iPlacement		specifies whether you plan Header at bottom or top
	 *              
	 * @category HeaderPlacement
	 ********************************************************************************
	 */
	public void setHeaderPlacement(String iPlacement)
	{
		// The placement string is only stored here; HeaderFooter interprets it.
		mcHeaderProps.iPlacement = iPlacement;
	}


	/**
	 ********************************************************************************
	 * This method is used to set font properties for footer text.
	 * @param iFontType		specifies footer Text font type 
	 * @param iFontStyle		specifies footer Text font style.
	 * @param iFontWeight		specifies footer Text font weight.
	 * @param iFontSize		specifies footer Text font size.
	 * @param iFontColor		specifies footer Text font color.				
	 *              
	 * @category FooterFont
	 ********************************************************************************
	 */
	public void setFooterFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	{
		// The footer setters mirror the header ones but write into mcFooterProps.
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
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

  /**
   * Fill of the footer band, used only when a footer text is set.
   */
  public void setFooterFill(String iFillColor, double iFillColorOpacity) {
    mcFooterProps.iFillColor = iFillColor;
    mcFooterProps.iFillColorOpacity = iFillColorOpacity;
  }

  public void setFooterFillColor(String iFillColor) {
    mcFooterProps.iFillColor = iFillColor;
  }

  public void setFooterFillColorOpacity(double iFillColorOpacity) {
    mcFooterProps.iFillColorOpacity = iFillColorOpacity;
  }

  /**
   * Border of the footer band.
   */
  public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
    mcFooterProps.iBorderWidth = iBorderWidth;
    mcFooterProps.iBorderColor = iBorderColor;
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

  /**
   * The placement string is only stored here; HeaderFooter interprets it for the footer.
   */
  public void setFooterPlacement(String iPlacement) {
    mcFooterProps.iPlacement = iPlacement;
  }

  /**
   * Stored by reference; validate requires one row per series with one entry per cluster.
   */
  public void setToolTipMessages(String[][] msToolTipMessages) {
    this.msToolTipMessages = msToolTipMessages;
  }

  /**
   * Depth along the category direction, clamped: 40 becomes 25, -3 becomes 5 and 12 stays 12. Any
   * nonzero depth makes generateAxes pass the 3D properties to the axes.
   */
  public void set3DRotation(double iXdiff) {
    if (iXdiff > 25.0D) {
      iXdiff = 25.0D;
    } else if (iXdiff < 0.0D)
    { iXdiff = 5.0D;
    }
    this.mcAp3D.iXdiff = iXdiff;
  }

  /**
   * Elevation uses the same clamp with a fallback of 10 for negative input: 30 becomes 25 and -1
   * becomes 10.
   */
  public void set3DElevation(double iYdiff) {
    if (iYdiff > 25.0D) {
      iYdiff = 25.0D;
    } else if (iYdiff < 0.0D)
    { iYdiff = 10.0D;
    }
    this.mcAp3D.iYdiff = iYdiff;
  }

  /**
   * Turns on a default depth of 5 and elevation of 10, the same values the two setters use for
   * negative input.
   */
  public void set3DProps() {
    this.mcAp3D.iXdiff = 5.0D;
    this.mcAp3D.iYdiff = 10.0D;
  }

  /**
   * Face and line styles of the 3D axis planes; they take effect only once a depth is set, since
   * set3DAxesProps is called only then.
   */
  public void set3DXAxisColor(String iAxisColorX) {
    this.mcAp3D.iAxisColorX = iAxisColorX;
  }

  public void set3DXAxisStrokeColor(String iAxisStrokeX) {
    this.mcAp3D.iAxisStrokeX = iAxisStrokeX;
  }

  public void set3DXAxisStrokeWidth(double iAxisStrokeWidthX) {
    this.mcAp3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
  }

  /**
   * Sets all three X plane styles at once, like the three single setters above.
   */
  public void set3DXAxisProps(String iAxisColorX, String iAxisStrokeX, double iAxisStrokeWidthX) {
    this.mcAp3D.iAxisColorX = iAxisColorX;
    this.mcAp3D.iAxisStrokeX = iAxisStrokeX;
    this.mcAp3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
  }

  public void set3DYAxisColor(String iAxisColorY) {
    this.mcAp3D.iAxisColorY = iAxisColorY;
  }

  public void set3DYAxisStrokeColor(String iAxisStrokeY) {
    this.mcAp3D.iAxisStrokeY = iAxisStrokeY;
  }

  public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY) {
    this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
  }

  public void set3DYAxisProps(String iAxisColorY, String iAxisStrokeY, double iAxisStrokeWidthY) {
    this.mcAp3D.iAxisColorY = iAxisColorY;
    this.mcAp3D.iAxisStrokeY = iAxisStrokeY;
    this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
  }

  /**
   * Grid line colour and opacity on the 3D X plane, again applied only with a nonzero depth.
   */
  public void set3DXAxisGrid(String iAxisGridLineColorX, double iAxisGridLineOpacityX) {
    this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
    this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
  }

  public void set3DXAxisGridColor(String iAxisGridLineColorX) {
    this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
  }

  public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX) {
    this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
  }

  public void set3DYAxisGrid(String iAxisGridLineColorY, double iAxisGridLineOpacityY) {
    this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
    this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
  }

  public void set3DYAxisGridColor(String iAxisGridLineColorY) {
    this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
  }

  public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY) {
    this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
  }

  /**
   * Fill of the 3D X plane; the Y variants below work the same way for the other plane.
   */
  public void set3DXAxisFill(String iFillColorX, double iFillOpacityX) {
    this.mcAp3D.iFillColorX = iFillColorX;
    this.mcAp3D.iFillOpacityX = iFillOpacityX;
  }

  public void set3DXAxisFillColor(String iFillColorX) {
    this.mcAp3D.iFillColorX = iFillColorX;
  }

  public void set3DXAxisFillOpacity(double iFillOpacityX) {
    this.mcAp3D.iFillOpacityX = iFillOpacityX;
  }

  public void set3DYAxisFill(String iFillColorY, double iFillOpacityY) {
    this.mcAp3D.iFillColorY = iFillColorY;
    this.mcAp3D.iFillOpacityY = iFillOpacityY;
  }

  public void set3DYAxisFillColor(String iFillColorY) {
    this.mcAp3D.iFillColorY = iFillColorY;
  }

  public void set3DYAxisFillOpacity(double iFillOpacityY) {
    this.mcAp3D.iFillOpacityY = iFillOpacityY;
  }

  /**
   * Category-axis label style, written into mcLapX, which generateAxes hands to ChartAxes.
   */
  public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
    this.mcLapX.iFontType = iFontType;
    this.mcLapX.iFontSize = iFontSize;
    this.mcLapX.iFontColor = iFontColor;
    this.mcLapX.iFontAngle = iFontAngle;
    this.mcLapX.iFontStyle = iFontStyle;
    this.mcLapX.iFontWeight = iFontWeight;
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

  /**
   * Outline stroke of the category labels.
   */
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

  /**
   * Line colour, stroke and width of the category axis.
   */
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

  public void setXAxisStrokeWidth(double iAxisStrokeWidth) {
    this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
  }

  /**
   * Passed on unchanged to ChartAxes through mcLapX.
   */
  public void setXAlter(int iAlter) {
    this.mcLapX.iAlter = iAlter;
  }

  /**
   * Value-axis label style, written into mcLapY0, which generateAxes hands to ChartAxes.
   */
  public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
    this.mcLapY0.iFontType = iFontType;
    this.mcLapY0.iFontSize = iFontSize;
    this.mcLapY0.iFontColor = iFontColor;
    this.mcLapY0.iFontAngle = iFontAngle;
    this.mcLapY0.iFontStyle = iFontStyle;
    this.mcLapY0.iFontWeight = iFontWeight;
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

  /**
   * Line colour, stroke and width of the value axis.
   */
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
   * Copies the image names into a new array, so later changes to the caller's array do not reach
   * the legend; null leaves any earlier images in place.
   */
  public void setLegendImage(String[] iImages) {
    if (iImages != null) {
      this.mcLegendProps.msImage = new String[iImages.length];
      for (int dataCount = 0; dataCount < iImages.length; dataCount++) {
        this.mcLegendProps.msImage[dataCount] = iImages[dataCount];
      }
    }
  }

  /**
   * Legend text style, read by Legends during the build.
   */
  public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle) {
    this.mcLegendProps.iFontType = iFontType;
    this.mcLegendProps.iFontWeight = iFontWeight;
    this.mcLegendProps.iFontSize = iFontSize;
    this.mcLegendProps.iFontColor = iFontColor;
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

  /**
   * Background of the legend container.
   */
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

  /**
   * Border of the legend container.
   */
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
   * Fixing the container size also sets iBgRectangle, so the legend gets a background box.
   */
  public void setLegendContainerSize(double iLegendWidth, double iLegendHeight) {
    this.mcLegendProps.iIsContainerHeightSet = true;
    this.mcLegendProps.iIsContainerWidthSet = true;
		this.mcLegendProps.iBgRectangle = true;
    this.mcLegendProps.iLegendWidth = iLegendWidth;
    this.mcLegendProps.iLegendHeight = iLegendHeight;
  }

  /**
   * Fixing only the width also turns on the background box.
   */
  public void setLegendContainerWidth(double iLegendWidth) {
    this.mcLegendProps.iIsContainerWidthSet = true;
		this.mcLegendProps.iBgRectangle = true;
    this.mcLegendProps.iLegendWidth = iLegendWidth;
  }

  /**
   * Fixing only the height also turns on the background box.
   */
  public void setLegendContainerHeight(double iLegendHeight) {
    this.mcLegendProps.iIsContainerHeightSet = true;
		this.mcLegendProps.iBgRectangle = true;
    this.mcLegendProps.iLegendHeight = iLegendHeight;
  }

  /**
   * Size of each legend swatch, as opposed to the container set above.
   */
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
   * Stores the alignment and reapplies it together with the last placement.
   */
  public void setLegendAlignment(String msLegendAlignment) {
    this.msLegendAlignment = msLegendAlignment;
    setLegendLayout(this.msLegendLayout, this.msLegendAlignment);
  }

  /**
   * Stores the placement and reapplies it together with the last alignment.
   */
  public void setLegendLayout(String msLegendLayout) {
    this.msLegendLayout = msLegendLayout;
    setLegendLayout(this.msLegendLayout, this.msLegendAlignment);
  }

  /**
   * Decides whether legend entries stack vertically: LEFT or RIGHT placement makes them vertical,
   * and a given alignment then decides on its own, with VERTICAL giving vertical and HORIZONTAL or
   * any other word giving horizontal. Worked: (RIGHT, null) is vertical, (RIGHT, HORIZONTAL) is
   * horizontal and (TOP, VERTICAL) is vertical.
   */
  public void setLegendLayout(String iLegendPlacement, String iLegendAlignment) {
    if (iLegendPlacement != null) {
      if ((iLegendPlacement.equalsIgnoreCase("LEFT"))
              || (iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
        this.mcLegendProps.iIsVertical = true;
      }
    }
    // The placement is stored even when it is null.
    this.mcLegendProps.iLegendPlacement = iLegendPlacement;
    if (iLegendAlignment != null) {
      if (iLegendPlacement != null
              && ((iLegendPlacement.equalsIgnoreCase("LEFT")) 
                      || (iLegendPlacement.equalsIgnoreCase("RIGHT")))) {
          this.mcLegendProps.iIsVertical = true;
      }
      if (iLegendAlignment.equalsIgnoreCase("HORIZONTAL")) {
        this.mcLegendProps.iIsVertical = false;
      } else if (iLegendAlignment.equalsIgnoreCase("VERTICAL")) {
        this.mcLegendProps.iIsVertical = true;
      } else {
        this.mcLegendProps.iIsVertical = false;
      }
    }
  }

  /**
   * A non-null header on either axis makes generateAll draw the axis headers.
   */
  public void setXAxisHeader(String iHeader) {
    this.mcXAxisHeaderProps.iHeader = iHeader;
  }

  public void setY0AxisHeader(String iHeader) {
    this.mcY0AxisHeaderProps.iHeader = iHeader;
  }

  /**
   * Font of the category-axis header text.
   */
  public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
    this.mcXAxisHeaderProps.iFontType = iFontType;
    this.mcXAxisHeaderProps.iFontStyle = iFontStyle;
    this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
    this.mcXAxisHeaderProps.iFontSize = iFontSize;
    this.mcXAxisHeaderProps.iFontColor = iFontColor;
  }

  public void setXAxisHeaderFontType(String iFontType) {
    this.mcXAxisHeaderProps.iFontType = iFontType;
  }

  public void setXAxisHeaderFontStyle(String iFontStyle) {
    this.mcXAxisHeaderProps.iFontStyle = iFontStyle;
  }

  public void setXAxisHeaderFontWeight(String iFontWeight) {
    this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
  }

  public void setXAxisHeaderFontSize(double iFontSize) {
    this.mcXAxisHeaderProps.iFontSize = iFontSize;
  }

  public void setXAxisHeaderFontColor(String iFontColor) {
    this.mcXAxisHeaderProps.iFontColor = iFontColor;
  }

  /**
   * Font of the value-axis header text.
   */
  public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
    this.mcY0AxisHeaderProps.iFontType = iFontType;
    this.mcY0AxisHeaderProps.iFontStyle = iFontStyle;
    this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
    this.mcY0AxisHeaderProps.iFontSize = iFontSize;
    this.mcY0AxisHeaderProps.iFontColor = iFontColor;
  }

  public void setY0AxisHeaderFontType(String iFontType) {
    this.mcY0AxisHeaderProps.iFontType = iFontType;
  }

  public void setY0AxisHeaderFontStyle(String iFontStyle) {
    this.mcY0AxisHeaderProps.iFontStyle = iFontStyle;
  }

  public void setY0AxisHeaderFontWeight(String iFontWeight) {
    this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
  }

  public void setY0AxisHeaderFontSize(double iFontSize) {
    this.mcY0AxisHeaderProps.iFontSize = iFontSize;
  }

  public void setY0AxisHeaderFontColor(String iFontColor) {
    this.mcY0AxisHeaderProps.iFontColor = iFontColor;
  }


	
	
	
	
	
	
	
	// Each orientation draws the bars on one side of the base plane, then the plane, then the bars on the other side.
	private void generateGraph(ABInfo cABInfo,PrintWriter cPw) throws Exception {
		
		// Holds the current bar's coordinate on the value axis, as returned by getY0Positions.
		double dDrawPoint=0;
		// mdBarWidth comes in as a percentage of one cluster and leaves as the width of a single
		// bar in drawing units until buildWC puts the percentage back, so this conversion must run
		// once before any coordinate is taken from it. With 95, a cluster width of 100 and four series: 95/100*100/4 = 23.75 per bar.
		if(mbCylinderical) {
			mdBarWidth=mdBarWidth/100*mdClusterWidthX/mdValuesY0.length;				
		}else
			mdBarWidth=mdBarWidth/100*mdClusterWidthX/mdValuesY0.length;				
		// Total width of one cluster's bars, for example 23.75 times 4 is 95; the spare part of
		// the span is split evenly on both sides to centre them.
		double dClusterWidth=mdBarWidth*mdValuesY0.length;
		
		GetColor cGetColor= new GetColor();		
		// One darker shade per series colour, for the side and end faces.
		msDarkColor=cGetColor.getDarkerColor(msColors);		
		double[][] dLastY0=new double[1][mdValuesY0.length];
		
		// vertical bars, clusters laid out from the left
		if(miAxisOrientation==0)
		{
	
			double dBasePoint;
			// Places the zero line on an upward value axis: with min -20, max 80 and plot y from
			// 50 to 250 it sits at 250 - 20/100*200 = 210. When the range does not contain zero,
			// the bars start at the edge nearest zero: the bottom for a positive range, the top
			// for a negative one.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndY)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartY:mdEndY;
			
			String msChildSplit="";
			// Value-axis coordinates of every bar, indexed [series][cluster] like the values.
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			double dXStart=mdStartX;
			// First pass: only bars whose value point lies below the zero line, which extend
			// downward, so the base plane is painted over them and the second pass paints over the
			// plane.
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				// A cluster with a child panel gets handlers on its group that show that cluster's
				// distinct panel; the hiding onmouseout is added only when panels do not stay.
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				// One group per cluster wraps all its bars, so the child-panel handlers cover
				// every bar in it.
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					// Arguments are cluster, then series, matching the [series][cluster]
					// drill-down array.
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					// Each cylinder needs its own gradient definition, written just before its
					// group.
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);
					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Strictly greater, so a bar lying exactly on the zero line is left to the
					// second pass.
					if(dPapY0>0) {
				
						// The anchor wraps only bars that have a drill-down target; the row bound
						// lets the target array have fewer rows than series.
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Flat bars: the front face is offset by -iXdiff and +iYdiff from the back
						// outline at the zero line, the top path joins the two, and the right side
						// takes the darker shade. Cylinders use half those offsets with an ellipse
						// at each end. Worked: with a cluster at 60, span 100 and 4 bars of 23.75,
						// the first bar's back edge is at 60 + 50 - 47.5 = 62.5.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//top side
							cPw.println("<path d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						// Closes the bar group opened by getGids, before any anchor around it is
						// closed.
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					// Steps to the next bar slot within the cluster, whether or not this pass drew
					// the bar.
					dXStart+=mdBarWidth;	
				
				}
				// Realigns to the start of the next cluster instead of trusting the stepped value;
				// cluster i+1 starts at mdStartX plus i+1 spans, which is 160 for the second
				// cluster when the plot starts at 60 with a span of 100.
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			// base plane
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX-mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(mdStartX-mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");
			
			// Second pass over the same clusters from the left edge, after the base plane that
			// spans the plot width at the zero line and slopes back by the depth offsets.
			dXStart=mdStartX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);
					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars at or above the zero line, including zero-height ones, so every bar is
					// drawn in exactly one of the two passes.
					if(dPapY0<=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// These bars run from the value point down to the zero line, and both
						// their top and right faces take the darker shade.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//top side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" z\" />");
						
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					// Same slot step as in the first pass, so both passes place a given bar at the
					// same x.
					dXStart+=mdBarWidth;	
				
				}
				// Resets to the next cluster start exactly as in the first pass.
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
			
		}// vertical bars, clusters laid out from the right
		else if(miAxisOrientation==1)
		{
			double dBasePoint;
			// Same zero-line placement as orientation 0; only the cluster order changes.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndY)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartY:mdEndY;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Clusters are laid out from the right edge, so the first label's cluster sits
			// rightmost.
			double dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// First pass again takes the bars extending downward from the zero line, drawn
					// before the plane.
					if(dPapY0>0) {
				
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Mirrors orientation 0: the depth is added to x with +iXdiff instead of
						// subtracted, and the side face is on the left. Worked: with mdEndX 500, a
						// span of 100 and 4 bars of 23.75, the first bar's back edge is at 500 -
						// 50 + 47.5 - 23.75 = 473.75.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");							
							
							//top side
							cPw.println("<path d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					// Moves left one bar slot, so series 0 is the rightmost bar in each cluster.
					dXEnd-=mdBarWidth;	
				
				}
				// Cluster i+1 begins i+1 spans to the left of mdEndX.
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			// The base plane slopes to the right here, matching the +iXdiff depth of these bars.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(mdStartX+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");

			// Second pass from the right edge, after the plane, for bars at or above the zero
			// line.
			dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));									
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars on the zero line are drawn in this pass.
					if(dPapY0<=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//top side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" z\" />");
						
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// Same leftward step as the first pass, keeping both passes aligned.
					dXEnd-=mdBarWidth;	
				
				}
				// Resets to the next cluster start from the right edge.
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
		}
		// vertical bars with the scale running top-down, clusters from the left
		else if(miAxisOrientation==2)
		{

			double dBasePoint;		
			// The value axis runs downward from the top: with min -20, max 80 and plot y from 50
			// to 250, zero sits at 50 + 20/100*200 = 90. Out-of-range scales start bars at the top
			// for a positive range and at the bottom for a negative one.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartY)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndY:mdStartY;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Clusters run from the left edge as in orientation 0.
			double dXStart=mdStartX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// First pass: bars whose value point is above the zero line and which extend
					// upward; the depth goes up and left, and the visible end face is at the
					// bottom.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Flat bars here show a bottom face at the zero line and a right side
						// face, both offset by -iXdiff and -iYdiff.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");							
							
							//bottom Side
							cPw.println("<path d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" z\" />");
					
						}else {//cylinder
						
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					// Next bar slot in the cluster.
					dXStart+=mdBarWidth;	
				
				}
				// Next cluster start measured from mdStartX.
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
			// Base plane at the zero line, sloping upward by the elevation to match these bars.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX-mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(mdStartX-mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" z\" />");

			
			// Second pass from the left edge for bars on or below the zero line.
			dXStart=mdStartX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {

					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars on or below the zero line, including zero-height ones, are drawn after
					// the plane.
					if(dPapY0>=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// These bars run down from the zero line to the value point; the bottom
						// face sits at the value end.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//bottom side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					dXStart+=mdBarWidth;	
				
				}
				// Next cluster start, the same as in the first pass.
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			

			
		}
		// vertical bars with the scale running top-down, clusters from the right
		else if(miAxisOrientation==3)
		{

			double dBasePoint;
			// Zero line placed as in orientation 2, with clusters laid out from the right as in
			// orientation 1.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartY)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndY:mdStartY;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			double dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {

				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {

					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// First pass: bars extending upward from the zero line, drawn before the
					// plane.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Here the depth goes right and up, with +iXdiff on x and -iYdiff on y, so
						// the side face is on the left.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");							
							
							//bottom Side
							cPw.println("<path d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" z\" />");
					
						}else {//cylinder
						
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					// Moves left one slot, so series 0 is rightmost in each cluster.
					dXEnd-=mdBarWidth;	
				
				}
				// Next cluster start, i+1 spans to the left of mdEndX.
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			// Base plane sloping right and up, matching the depth of these bars.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(mdStartX+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" z\" />");
			
			// Second pass from the right edge.
			dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {

					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars on or below the zero line, including zero-height ones.
					if(dPapY0>=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//bottom side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// Moves left one slot, as in the first pass.
					dXEnd-=mdBarWidth;	
				
				}
				// Next cluster start from the right edge.
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the left, clusters from the bottom
		else if(miAxisOrientation==4)
		{
			double dBasePoint;
			// Horizontal value axis growing to the right: with min -20, max 80 and plot x from 60
			// to 460, zero sits at 60 + 20/100*400 = 140. Out-of-range scales start bars at the
			// left for a positive range and at the right for a negative one.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartX)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndX:mdStartX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			
			// Clusters stack upward from the bottom, and dYPos is the top edge of the current bar,
			// starting one bar above the bottom of the first cluster's centred block. Worked: with
			// mdEndY 300, a span of 100 and 4 bars of 23.75, it starts at 300 - 23.75 - 50 + 47.5
			// = 273.75.
			double dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
			
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");								
				
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// First pass: bars extending left of the zero line. In horizontal layouts the
					// offsets swap roles, so iYdiff shifts x and iXdiff shifts y.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Flat bars get a darker top face and end face at the value end, with the
						// front face offset by -iYdiff on x and +iXdiff on y.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//top side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse cx=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// The next series sits one bar higher.
					dYPos-=mdBarWidth;	
				
				}
				// After the cluster, skips the spare part of the span, here 100 - 4*23.75 = 5, so
				// the next cluster's first bar is at 273.75 - 95 - 5 = 173.75.
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			
			// Vertical base plane along the zero line over the plot height, drawn between the two
			// passes.
			cPw.println("<path style=\"fill:#bbddff;opacity:1;\" d=\"M "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdStartY+mcAp3D.iXdiff)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdEndY+mcAp3D.iXdiff)+" z\" />");
			
			
			// Second pass from the same bottom start.
			dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
			
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
				
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars on or right of the zero line, including zero-length ones.
					if(dPapY0>=0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// These bars run from the zero line to the value point on the right, with
						// darker top and end faces.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" style=\"opcaity:0\"/>");							
							
							//top Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// One bar higher, as in the first pass.
					dYPos-=mdBarWidth;
				
				}
				// Skips the spare span to reach the next cluster.
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the right, clusters from the bottom
		else if(miAxisOrientation==5)
		{
			double dBasePoint;
			// The value axis grows to the left from the right edge: with min -20, max 80 and plot
			// x from 60 to 460, zero sits at 460 - 20/100*400 = 380. Out-of-range scales start
			// bars at the right for a positive range and at the left for a negative one.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndX)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartX:mdEndX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Same bottom-up cluster start as orientation 4.
			double dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// First pass: bars extending right of the zero line, including zero-length
					// ones.
					if(dPapY0>=0) {			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}	
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));												
						// Depth goes right and down, with +iYdiff on x and +iXdiff on y; the
						// darker faces are the top face and the face at the zero line.
						if(!mbCylinderical) {//bar					
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//top Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" z\" />");
							//base side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");					
						}else {//cylinder
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//value end
							cPw.println("<ellipse cx=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");	
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}					
					// One bar higher.
					dYPos-=mdBarWidth;	
				}
				// Skips the spare span, so clusters stay one span apart.
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			// Base plane sloping right and down along the zero line.
			cPw.println("<path style=\"fill:#bbddff;opacity:1;\" d=\"M "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdStartY+mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdEndY+mcAp3D.iXdiff)+" z\" />");
			
			// Second pass from the same bottom start.
			dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Strictly less: bars extending left of the zero line, since zero-length ones
					// were drawn in the first pass.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// These bars run from the value point on the left to the zero line; the
						// end face sits at the value end.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//top Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// One bar higher.
					dYPos-=mdBarWidth;	
				
				}
				// Skips the spare span before the next cluster.
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the left, clusters from the top
		else if(miAxisOrientation==6)
		{
			double dBasePoint;
			// Same horizontal zero line as orientation 4, but clusters start at the top.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartX)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndX:mdStartX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// dYPos is the top of the current bar, starting half the spare cluster space below the
			// top and lifted by the depth so that the back faces sit centred. Worked: with
			// mdStartY 40, iXdiff 5, a span of 100 and a bar block of 95, it starts at 40 - 5 +
			// 2.5 = 37.5.
			double dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// First pass: bars extending left of the zero line, drawn before the plane.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// The front face sits -iYdiff on x and -iXdiff on y from the back outline,
						// so the bottom face and the face at the zero line are the visible sides.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" z\" />");
							//base side
							cPw.println("<path d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse cx=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// Next series one bar lower.
					dYPos+=mdBarWidth;	
				
				}
				// Skips the spare space, 5 in the worked numbers, so consecutive clusters start
				// exactly one span apart.
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			// Base plane sloping left and up along the zero line.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdEndY-mcAp3D.iXdiff)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdStartY-mcAp3D.iXdiff)+" z\" />");
			
			// Second pass from the same top start.
			dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars on or right of the zero line, including zero-length ones.
					if(dPapY0>=0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// These bars run right from the zero line, with a darker bottom face and
						// end face.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" L "+(dBasePoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// One bar lower.
					dYPos+=mdBarWidth;	
				
				}
				// Skips the spare space to the next cluster.
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the right, clusters from the top
		else if(miAxisOrientation==7)
		{
			double dBasePoint;
			// Zero line placed as in orientation 5, with clusters from the top as in orientation
			// 6.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndX)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartX:mdEndX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Same top start as orientation 6, lifted by the depth.
			double dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Strictly greater: bars extending right of the zero line; zero-length bars
					// wait for the second pass.
					if(dPapY0>0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Depth goes right and up, with +iYdiff on x and -iXdiff on y, so the
						// bottom face and the face at the zero line show.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" z\" />");
							//base side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//value end
							cPw.println("<ellipse cx=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// One bar lower.
					dYPos+=mdBarWidth;	
				
				}
				// Skips the spare space to the next cluster.
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			// Base plane sloping right and up along the zero line.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdEndY-mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdStartY-mcAp3D.iXdiff)+" z\" />");
			
			// Second pass from the same top start.
			dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars on or left of the zero line, including zero-length ones.
					if(dPapY0<=0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// These bars run from the value point on the left to the zero line, with a
						// darker bottom face and end face.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// One bar lower.
					dYPos+=mdBarWidth;	
				
				}
				// Skips the spare space, keeping clusters one span apart.
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			
		}
		
	}
	/**
	 * A null message is ignored and the current text kept.
	 */
	public void setMessageOnFatalError(String sErrorString){
		
		if(sErrorString!=null)
		msErrorString=sErrorString;
	}

	/**
	 * Returns the text set by setMessageOnFatalError, or the built-in default.
	 */
	protected String getFatalErrorMessage() {
		return msErrorString;
	}

    /**
     * Keeps the local copy in step with the superclass, because every id and script name in this
     * class is built from msSVGSeed.
     */
    public void setSVGSeed(String aSVGSeed) {
        super.setSVGSeed(aSVGSeed);
        msSVGSeed = aSVGSeed;
    }
}
