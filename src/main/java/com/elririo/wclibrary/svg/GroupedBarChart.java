package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeader;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.ChartAxes;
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
    private double mdBarWidth = 95.0;
    private String[] msLegendNames = null;
    private String[] msColors = null;
    private int miAxisOrientation = 0;

     //mdStartX,mdStartY  ->  these are the starting co-ordinates of total chart
    //mdEndX,mdEndY   ->     these are the ending co-ordinates of total chart
    private  double mdStartX=0 , mdStartY=0 , mdEndX=530,mdEndY=330;

 private String[] msValuesX0=null ;
    
 /**
  * Indexed [series][bar]; each row is one series drawn across all X labels.
  */
 private double[][] mdValuesY0=null;

    private  double mdRegion[];

    private AxisProps mcLapX = null;
    private AxisProps mcLapY0 = null;
    private AxisProps3D mcAp3D = null;
    
    private LegendProps mcLegendProps =null;

    private double mdClusterWidthX = 0.0;
    private double mdClusterWidthY = 0.0;
    private double mdMinScaleY0 = 0.0;
    private double mdMaxScaleY0 = 0.0;
    private double mdStepY0 = 0.0;
    private ChartAxes mcMyChartAxes = null;
    private String[] msDarkColor = null;
    private HeaderFooterProps mcHeaderProps = null;
    private HeaderFooterProps mcFooterProps = null;
    private String title = null;
    private String msFooter = null;
    private String msChartBackgroundColor = "white";
    private double mdChartBackgroundOpacity = 1.0;
    private String msPlotBackgroundColor = "white";
    private double mdPlotBackgroundOpacity = 1.0;
    private boolean mbGrid = false;
    private String mbGridPattern = "BOTH";
    private double mdGridOpacity = 1.0;
    private String msGridColor = "black";
    private double mdX0LabelWidth = 0.0;
    private double mdY0LabelWidth = 0.0;

    //For the 1st Y axis
    private double mdMinValue=0, mdMaxValue=0 , mdStepValue=0;

    private String msCrossbarsColor = "black";
    private String msToolTipBackgroundColor = "yellow";
    private String msToolTipColor = "black";
    private String msToolTipBorderColor = "black";
    private String msToolTipFontType = "Arial";
    private double mdToolTipFontSize = 12.0;
    private Random mcRandom = new Random();
    
    private String msSVGSeed = null;
    
    private GetColor getColors = new GetColor();

    private boolean mbCylinderical = false;
   
    private String msChartBackgroundImage = null;
    
    private String msPlotBackgroundImage = null;

    private boolean msCrossBars = false;

    private String msErrorString = "Unrecoverable error..Chart can't be shown. Report to the administrator";

    /**
     * Indexed like mdValuesY0, [series][bar].
     */
    private String[][] msToolTipMessages = null;
    private AxisHeaderProps mcY0AxisHeaderProps = null;
    private AxisHeaderProps mcXAxisHeaderProps = null;
    private double mdY1Gap = 0.0;
    private double mdTableFontSize = 12.0;
    private String msChartBorderColor = "black";
    private double mdChartBorderWidth = 1.0;

    private double mdChartBorderOpacity = 1;

    private Scales mcY0Scales = null;
    private String msLegendLayout = null;
    private String msLegendAlignment = null;
    private WCB[][] moDDChildComponents = null;
    private boolean mbDrillDown = false;
    private boolean mbDisplayAnchor = false;
    private boolean mbDDReplaceParent = false;
    private boolean isComponentStay = true;
    private boolean isChild = false;
    private SVGWCB[] mcChildComponents = null;
    private double mdChildHeight = 0.0;
    /**
     * No grouping separators, no trailing zeros and at most 12 fraction digits, so 3.0 prints as
     * "3" and 2.5 as "2.5".
     */
    DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

    /**
     * Creates a new instance of GroupedBarChart
     */
    public GroupedBarChart()
    {
        // The SVG canvas starts at the default chart size, 530 by 330.
        setSVGWidth(mdEndX);
        setSVGHeight(mdEndY);
        
        mcLegendProps = new LegendProps();
        
        // The seed prefixes every script function and element id this chart writes, so that two
        // charts in one SVG document do not share names; it comes from the hash code of a fresh
        // LegendProps object, not from the chart data.
        msSVGSeed = "GBC"+Math.abs(mcLegendProps.hashCode());
        setSVGSeed(msSVGSeed);
        
        mcHeaderProps = new HeaderFooterProps();
        mcFooterProps = new HeaderFooterProps();
        
        mcXAxisHeaderProps = new AxisHeaderProps();
        mcY0AxisHeaderProps = new AxisHeaderProps();
              
        mcLapX = new AxisProps();
        mcLapY0 = new AxisProps();
        
         mcLapX.iAxisType = 1;
         mcAp3D = new AxisProps3D();
    }
    
    /**
     * Creates a new instance of GroupedBarChart
     */
    public GroupedBarChart(String[] ValuesX0, double[][] ValuesY0)
    {
        this();
        msValuesX0 = ValuesX0;
        mdValuesY0 = ValuesY0;
        
    }
    
    public GroupedBarChart(String[] ValuesX0, double[][] ValuesY0, String[] LegendNames)
    {
        this(ValuesX0, ValuesY0);
        
        msLegendNames = LegendNames;
              
    }
    
    public void setChildComponents(SVGWCB childs[], boolean isComponentStay, double dChildHeight)
    {
        // isChild only becomes true here; a later null array does not reset it.
        if(childs != null)
            isChild = true;
        mcChildComponents = childs;
        this.isComponentStay = isComponentStay;
        mdChildHeight = dChildHeight;
    }
    
    /**
     * Drill-down, parent replacement and anchor display are all switched on together.
     */
    public void setDrillDown(WCB[][] oDDComponents)
    {
        moDDChildComponents = oDDComponents;
        mbDrillDown = true;
        mbDDReplaceParent = true;
        mbDisplayAnchor = true;

    }

  /**
         * This API is used to validate the input parameters..
     */
    private void validate(PrintWriter pw) throws Exception
    {
        // Orientations outside 0..7 are reset to 0 instead of being rejected.
        if((miAxisOrientation > 7) | (miAxisOrientation<0))
              miAxisOrientation=0;
        
        // A child height of zero or less falls back to 50.
        if(mdChildHeight <= 0)
            mdChildHeight = 50;
        
        // setDrillDown turns on anchor display, so calling it with null ends up here.
        if(mbDisplayAnchor == true && moDDChildComponents == null)
     {
         throw new WCBException(pw,"The DrillDown array cannot be null.");
     }
        
     if(mdValuesY0==null)
    {
        //means the user has not given proper parms
        throw new WCBException(pw,"The Plot values for the chart cant be null. viz array 'double[][] mdValuesY0' shud not be null");
    }
     // An empty outer array is rejected even though it is not null.
     if(mdValuesY0.length==0)
     {
         throw new WCBException(pw,"The plot values array is not initialized and its length can't be zero.");
     }
     if(msValuesX0 == null)
    {
        throw new WCBException(pw,"The messages for the chart cant be null. viz array 'String[] mdValuesX0' shud not be null");
    }
     // Labels must be non-empty and contain no null entries, because each one is written out as an
     // X-axis scale label and as tooltip text.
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
     if(msToolTipMessages != null)
     {
         // Tooltip messages are indexed like ValuesY0, [series][bar], so both the row count and
         // each row's length must match.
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
     // Each row of ValuesY0 is one series and needs exactly one legend name; a null legend array
     // skips this check.
     if((msLegendNames != null) && (mdValuesY0.length != msLegendNames.length))
     {
         throw new WCBException(pw,"Number of Y-points should be same as Legends (That is each Legend must have a Y-point "+" ValuesY0.length = "+mdValuesY0.length + " LegendNames.length = " + msLegendNames.length);
     }
     // Row 0 fixes how many bars each series draws, and it must equal the number of X labels; the
     // other rows are not compared here.
     if(mdValuesY0[0].length != msValuesX0.length)
     {
         throw new WCBException(pw,"Number of Bars is not same as number of Messages"+" ValuesY0[0].length = "+mdValuesY0[0].length + " ValuesX0.length = "+ msValuesX0.length);
     }
     // One child component is needed per row of ValuesY0.
     if(isChild)
     {
        if(mcChildComponents.length != mdValuesY0.length)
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
        if(isChild)
        {       
            pw.println("<script>");
            pw.println("<![CDATA[");
            pw.println("");
            pw.println(" var "+msSVGSeed+"PrevComponentId = 'null';");
            pw.println("function "+msSVGSeed+"setPrev(id)");
            pw.println("{");
            pw.println(" "+msSVGSeed+"PrevComponentId = id;");
            pw.println("return true;");
            pw.println("}");

            pw.println("function "+msSVGSeed+"showChildComponent(id,evt)");
            pw.println("{");
            pw.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
            pw.println(" var svgobject=svgDoc.getElementById(id)");            

            // 'null' is a string sentinel meaning that no child is shown yet; showing a child
            // first hides the previously shown one, so at most one is visible.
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
        objABInfo.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor, dTooltipRegion ,msSVGSeed, pw);
        objABInfo.generateUtilitiesJS(msSVGSeed, pw);
        if(msCrossBars)
           objABInfo.generateCrossBarsJS(new double[] {mdStartX,mdStartY,mdEndX,mdEndY},msCrossbarsColor,msSVGSeed,pw);

            pw.println("<script>");
            pw.println("<![CDATA[");
            pw.println("");

            pw.println("function "+msSVGSeed+"displayTable(id,NewOpacity,evt)");
            pw.println("{");
            pw.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
            pw.println("\tvar svgobject=svgDoc.getElementById(id)");
            pw.println("\tvar svgstyle = svgobject.getStyle()");
            pw.println("\tsvgstyle.getPropertyValue('visibility')");
            // An opacity argument of 1 hides the element and any other value shows it.
            pw.println("\tif(NewOpacity==1)");
            pw.println("\tsvgstyle.setProperty('visibility','hidden')");
            pw.println("\telse");
            pw.println("\tsvgstyle.setProperty('visibility','visible')");
            pw.println("}");
            pw.println("]]></script>");
        
    }
    
    
    
     private void generateHeaderFooter(PrintWriter pw) throws Exception
    {
         
        int iOffset = 2;
        
        // Either a title or a footer is enough; when both are null the region is left unchanged.
        if( title != null |  msFooter != null )
        {

           // The header and footer are inset 2 units from each edge of the current region.
           HeaderFooter chf = new HeaderFooter(title,msFooter,mdStartX+iOffset,mdStartY+iOffset,mdEndX-iOffset,mdEndY-iOffset);
           chf.setProperties(mcHeaderProps, mcFooterProps);
           chf.generateHeaderFooter(pw);
           
           mdRegion = chf.getRegion();
           
           // The header and footer take space from the region, and later steps that read
           // mdStartX..mdEndY draw inside what remains.
           mdStartX =  mdRegion[0];
           mdStartY =  mdRegion[1];
           mdEndX =    mdRegion[2];
           mdEndY =    mdRegion[3];
        }
    }
     
    private void generateLegends(ABInfo objABInfo, PrintWriter pw) throws Exception
    {
        if(msLegendNames != null)
        {
            Legends leg = new Legends(msLegendNames , msColors,mdStartX , mdStartY , mdEndX , mdEndY , msSVGSeed);
            
            //Format of the Legend Events String is
            //For the event both onmouseover and onmouseout are used
            String Events[] = new String[msLegendNames.length];
           
            
            for(int i=0;i<msLegendNames.length;i++)
            {
                    // mouseover dims every bar of series i to 0.3 opacity and mouseout restores it
                    // to 1; the id prefix is the seed followed by i, so seed "GBC77" and i = 2
                    // give 'GBC772', with ValuesX0.length bars in the series.
                    Events[i] = "onmouseover = \""+msSVGSeed+"OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+i+""+"'"+","+msValuesX0.length+","+ "0.3"+","+"evt);\""
                        +" onmouseout = \""+msSVGSeed+"OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+i+""+"'"+","+msValuesX0.length+","+ "1"+","+"evt);\""
                        ;
            }
            
            
            
            leg.setLegendEvents(Events);
            leg.setLegendProps(mcLegendProps);
            
            //Now call the Legend generating API to draw the Legend.
            leg.generateLegends(objABInfo,pw);
            
            
            // The legend takes space from the region, and whatever later reads mdStartX..mdEndY is
            // laid out inside what is left.
            mdRegion = leg.getRegion();
           
           mdStartX =  mdRegion[0];
           mdStartY =  mdRegion[1];
           mdEndX =    mdRegion[2];
           mdEndY =    mdRegion[3];
            
        }
    }
    
    
     private void generateAxisHeaders(ABInfo objABInfo,PrintWriter pw) throws Exception
    {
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
        // Unfilled outline of the region that is left before the axes are laid out.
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
        
        
        
        mcMyChartAxes.setAxisPropsX(mcLapX);
        
        mcMyChartAxes.setAxisPropsY0(mcLapY0);
        if(mcAp3D.iXdiff != 0 && mcAp3D.iYdiff != 0)
           mcMyChartAxes.set3DAxesProps(mcAp3D);
        
        mcMyChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth);
        
        mcMyChartAxes.setY1Gap(mdY1Gap);
        
        mcMyChartAxes.setScalesX(msValuesX0);
                
        //if Max value and Min value are set then the
        //specified values must be considered for the Y-Axis(for 1st Y-Axis).
        if(mdMinValue != 0 | mdMaxValue != 0 | mdStepValue != 0)    
        {
            mcMyChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);
        }
        else
        {
            mcMyChartAxes.setScalesY0(this.mdValuesY0,false);
        }
        if(mbGrid)              //it sets only the grid styles. The drawing of grid will be done in the end.
            mcMyChartAxes.setGrid(mbGridPattern);
        
        mcMyChartAxes.generateAxes(null,obPW);
        
        // With a 3D depth set on both axes, the back face of the plot becomes the region, so bars
        // and background line up with it.
        if(mcAp3D.iXdiff != 0 && mcAp3D.iYdiff != 0)
            mdRegion = mcMyChartAxes.getBackRegion();
        else
            mdRegion = mcMyChartAxes.getRegion();
        
        // Records the Y0 scale actually applied by the axes, whether it was given explicitly or
        // computed from the data.
        mcY0Scales = mcMyChartAxes.getScalesY0();
        mdMaxScaleY0 = mcY0Scales.iMaxScale;
        mdMinScaleY0 = mcY0Scales.iMinScale;
        mdStepY0 = mcY0Scales.iStep;
        
        Scales sc = new Scales(this.mdValuesY0,false);

        double dMaxScale = sc.iMaxScale;
        double dMinScale = sc.iMinScale;
        double dStep = sc.iStep;
        
        mdClusterWidthX = mcMyChartAxes.getClusterWidthX();
        
        mdClusterWidthY = mcMyChartAxes.getClusterWidthY0();
        
        Scales sY0 = mcMyChartAxes.getScalesY0();       //to get the Y0 scales

        mdMaxScaleY0 = sY0.iMaxScale;
        mdMinScaleY0 = sY0.iMinScale;
        mdStepY0 = sY0.iStep;
        
        // From here on the region is the inner plot area, so the plot background and grid fill
        // only that area.
        mdStartX = mdRegion[0];
        mdStartY = mdRegion[1];
        mdEndX = mdRegion[2];
        mdEndY = mdRegion[3];

        obPW.println("<rect style=\" fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\"" + mdStartX+ "\" y=\""+mdStartY+"\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");

        // The image is drawn over a second background rectangle of the same colour.
        if(msPlotBackgroundImage!= null)
        {
           obPW.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\"" + mdStartX+ "\" y=\""+mdStartY+"\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");
           ImageUtil.drawImage(mdRegion,msPlotBackgroundImage, objABInfo,obPW);
        }

        // The grid is drawn after the plot background so that it stays visible on top of it.
        if(mbGrid == true)
            mcMyChartAxes.generateGrid(""+msGridColor+"",mdGridOpacity,obPW,mbGridPattern);
        
    }
    
    
    /**
     * ableNo is the bar index within a series and index is the series (row) of ValuesY0.
     */
    private String getTooltip(int ableNo, int index) throws Exception  
   {
      String ret = null;
      // A custom tooltip row for the series wins; otherwise the text is built from the legend, the
      // X label and the value, e.g. "Sales:(Q1,2.5)".
      if((this.msToolTipMessages != null) && (this.msToolTipMessages[index] != null))
      {
         ret = this.msToolTipMessages[index][ableNo];
      }
      else
      {
         String dec = mcDecimalFormat.format(this.mdValuesY0[index][ableNo]);
                 
         if (this.msLegendNames != null)
            ret = this.msLegendNames[index] + ":(" + this.msValuesX0[ableNo] + "," + dec + ")";
         else
            ret = "(" + this.msValuesX0[ableNo] + "," + dec + ")";   
      }
      
      return ret;
   }

}
