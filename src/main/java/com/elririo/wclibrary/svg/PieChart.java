/*
 * Writes a pie chart as an SVG fragment to a PrintWriter, with optional header and footer,
 * legends, a 3D depth effect, tooltips, child components shown when a slice is hovered, and
 * drill-down click handlers. Setters only fill fields and the header, footer and legend property
 * objects; nothing is drawn until buildWC. buildWC resets the drawing region to the full chart,
 * then generateSVG validates, writes the outer svg and background, and generateAll runs the
 * drawing steps in a fixed order. Each step shrinks the shared region fields mdStartX, mdStartY,
 * mdEndX and mdEndY so the next one draws inside what is left, and the slices get the final
 * remainder. Generated ids and script names start with msSVGSeed, which ties each mouse handler to
 * this chart's own elements.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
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
 * Reads and writes the SVG width, height and seed through setters inherited from SVGWCB; the
 * region fields below are kept separately and are narrowed during a build.
 */
public class PieChart extends SVGWCB implements IHeader, IFooter, ILegends, ICGeneral
{
  /**
   * Legend styling handed to Legends in generateLegends; its msImage array is sized to the legend
   * count by generateSVG or setLegendImage.
   */
  private LegendProps mcLegendProps          = null;

  /**
   * Header styling; its iHeight is read back into mdHeaderHeight after the header has been
   * generated.
   */
  private HeaderFooterProps mcHeaderProps    = null;

  /**
   * Footer styling; its iHeight is read back into mdFooterHeight after generation, like the
   * header.
   */
  private HeaderFooterProps mcFooterProps    = null;

  /**
   * Left edge of the current drawing region, reset to 0 by buildWC and moved right by the border,
   * header/footer and legend steps.
   */
  private double  mdStartX              = 0;
  /**
   * Top edge of the current drawing region; reset to 0 by buildWC and moved down as steps take
   * space.
   */
  private double  mdStartY              = 0;
  /**
   * Right edge of the drawing region; the initial 530 is also the default SVG width set in the
   * constructor.
   */
  private double  mdEndX                = 530;// will be set to chartwidth
  /**
   * Bottom edge of the drawing region; the initial 330 is the default SVG height, and the child
   * band and border pull it upward during a build.
   */
  private double  mdEndY                = 330;

  /**
   * One label per pie value; validate rejects an empty array or a length different from the
   * values.
   */
  private String []mcLegendNames              = null;

  /**
   * One fill colour per pie value, in value order; when null at build time it is filled with
   * generated colours and kept for later builds.
   */
  private String []msColors                = null;

  /**
   * Slice values in drawing order; validate requires at least one, none negative and not all zero.
   */
  private double[] mdPieValues      = null;
  
  /**
   * Darker variants of msColors, recomputed from msColors in generateLegends and generateGraph;
   * used for hover highlights and 3D walls.
   */
  private String []msDarkColors     = null;
  
  private String []msDescriptions   = null; 

  private String  msChartBackgroundColor      = "white";

  private double   mdChartBackgroundOpacity      = 1;//opacity

  private String  msPlotBackgroundColor      = "white";

  private double  mdPlotBackgroundOpacity      = 1;

  private double mdTableHeight                      = 0;

  private double []mdRegion                          = null;

  /**
   * Start angle of the first slice in degrees; -90 places it at the top, because SVG's y axis
   * points down so sin(-90°) = -1 lifts the point above the centre.
   */
  private double  mdDisplayAngle                    = -90;

  /**
   * When true, generateGraph shifts the pie up and draws side faces and walls below the top
   * surface.
   */
  private boolean  mb3DEffect                    = false;
  
  /**
   * Height in pixels of the 3D side walls; setPieDepth keeps it within 0..25.
   */
  private double   mdPieDepth                    = 10;
       
  /**
   * Header text; the header/footer step runs only when this or the footer has non-blank text.
   */
  private String   msTitle                        = null;

  private String   msFooter                       = null;

  /**
   * Copied from the header properties after generation; not read again in this class.
   */
  private double   mdHeaderHeight                 = 0;

  private double   mdFooterHeight                 = 0;

  /**
   * Tooltip styling passed to ABInfo.generateToolTipJS; setToolTip replaces blank or null inputs
   * with defaults.
   */
  private String msToolTipBackgroundColor       = "yellow";

  private String msToolTipColor                        = "black"; 

  private String msToolTipBorderColor            = "black";

  private String msToolTipFontType              = "Arial";

  private double mdToolTipFontSize                   = 12;


  /**
   * Prefix of every id and script name this chart writes, so that the handlers of several charts
   * in one document each address their own elements.
   */
  private String   msSVGSeed                       = null;

  /**
   * Set by validate: true when exactly one value is nonzero, which includes every valid
   * single-value chart; generateGraph then draws a full circle instead of slices.
   */
  private boolean OnlyOnePieValueGreaterThanZero = false;
  
  /**
   * Index of the last nonzero value, set by validate; -1 until then, and only meaningful when the
   * flag above is true.
   */
  private int OnlyOnePieValueGreaterThanZeroIndex = -1;

  /**
   * Supplies generated slice colours and darker variants of a colour array.
   */
  private GetColor getColors = null;

  /**
   * Image drawn over the chart area inside the border, before everything else is drawn.
   */
  private String   msChartBackgroundImage  = null;

  /**
   * Image drawn over the plot region once header, footer and legends have taken their space.
   */
  private String   msPlotBackgroundImage  = null;

  /**
   * Optional tooltip text per slice; null entries fall back to "legend:value" or the bare value,
   * and validate requires the length to match the values.
   */
  private String   []msToolTipMessages             = null;
  
  private double mdTableFontSize                     = 12;

  /**
   * Stroke of the outer background rect; half its width is trimmed from each side of the drawing
   * region in generateSVG.
   */
  private String   msChartBorderColor      = "black";

  private double   mdChartBorderWidth      = 1;

  private double   mdChartBorderOpacity      = 1;
  
  /**
   * Remembered so the one-argument setLegendAlignment and setLegendLayout can reapply both
   * settings together.
   */
  private String   msLegendLayout         = null;

  private String   msLegendAlignment      = null;
  
  /**
   * Drill-down components indexed by slice; a slot may be null, and repeated references share the
   * DrillDown id of their first slot.
   */
  private Object    []moDDChildComponents               =     null ;
  
  /**
   * All three drill-down flags are switched on together by setDrillDown.
   */
  private boolean     mbDrillDown                        =     false;
  
  private boolean     mbDisplayAnchor                    =     false;
  
  private  boolean    mbDDReplaceParent                  =    false;

  /**
   * True only after setChildComponents received a non-null array; enables the child band, the
   * child scripts and slice hover handlers.
   */
  private boolean      isChild                            =     false;
  
  /**
   * Child component per slice index; may hold nulls and repeated references, and each distinct
   * object is rendered once.
   */
  private SVGWCB []      mcChildComponents                     =   null;

  /**
   * Height of the band at the bottom of the plot that holds the child components; validate
   * replaces a value of 0 or less with 50.
   */
  private double        mdChildHeight                      =   0;

  /**
   * When true, a shown child stays visible after the mouse leaves and the first child starts
   * visible; when false, children start hidden and hide again on mouseout.
   */
  private boolean       isComponentStay                     =  true;

  /**
   * Formats default tooltip values without an exponent or a trailing ".0", with up to 12 fraction
   * digits and no grouping, so 25.0 prints as "25" and 12.5 as "12.5".
   */
  DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
    
  /**
   * Defaults the SVG size to the initial region, derives a per-instance seed and creates the
   * property objects the setters write into.
   */
  public PieChart()
  {
    setSVGWidth(mdEndX);
    setSVGHeight(mdEndY);
    // The seed comes from this instance's hash code, so a hash of -42 gives "PC42"; Math.abs keeps
    // a minus sign out of ids.
    msSVGSeed = "PC"+Math.abs((this.hashCode()));
    
    // Passed to the overridden setSVGSeed so the superclass and msSVGSeed hold the same value.
    setSVGSeed(msSVGSeed);
    mcHeaderProps                       = new HeaderFooterProps ();
    mcFooterProps                       = new HeaderFooterProps ();
    mcLegendProps                       = new LegendProps();
    getColors = new GetColor();
  }

  public PieChart(double[] pieValues)
  {
    this();
    // A null array leaves mdPieValues null, so validate throws at build time rather than here.
    if(pieValues != null)
      {
        mdPieValues = pieValues;
      }
  }

  public PieChart(double[] pieValues,String[] legends)
  {
    this(pieValues);
    // An empty legend array is ignored here, so the chart draws without legends instead of failing
    // validation.
    if(legends != null && legends.length != 0)
      {
        mcLegendNames = legends;
      }

  }

  /**
   * Emits the tooltip and utility scripts through ABInfo, then the displayLine script, and, for
   * charts with children, the scripts that switch the child groups.
   */
  private void generateJavaScript(ABInfo abi, PrintWriter out) throws Exception
  {
    // The tooltip bounds are the whole SVG, from (0,0) to its width and height.
    double []dPoint = new double[4];
    dPoint[0] = 0;
    dPoint[1] = 0;
    dPoint[2] = getSVGWidth();
    dPoint[3] = getSVGHeight();
		abi.generateToolTipJS(msToolTipFontType, msToolTipColor, mdToolTipFontSize, msToolTipBackgroundColor, 
		                     msToolTipBorderColor, dPoint, msSVGSeed, out); 
    abi.generateUtilitiesJS(msSVGSeed, out);
    
    out.println("<script>");      
		out.println("<![CDATA[");      
    out.println("");      
    // Id of the outline group currently shown, kept per chart in a seed-named variable.
    out.println("var "+msSVGSeed+"lineShown=null;");      

    // displayLine hides any previously shown outline, then hides lineId when lineOpacity is 1
    // (mouseout) and shows it otherwise (mouseover passes .3), and records lineId.
    out.println("function "+msSVGSeed+"displayLine(lineId,lineOpacity,evt)");
    out.println("{");      
    out.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
    out.println("	if(this."+msSVGSeed+"lineShown!=null)");
    out.println("	{");
    out.println("		var lineShownSvgObject = svgDoc.getElementById(this."+msSVGSeed+"lineShown)");
    out.println("		var lineShownSvgStyle = lineShownSvgObject.getStyle()");      
    out.println("		lineShownSvgStyle.setProperty('visibility','hidden')");      
    out.println("	}");      

    out.println("	var linesvgobject=svgDoc.getElementById(lineId)");
    out.println("	var linesvgstyle = linesvgobject.getStyle()");      
    out.println("	linesvgstyle.getPropertyValue('visibility')");      
    
    out.println("	if(lineOpacity==1)");      
    out.println("	linesvgstyle.setProperty('visibility','hidden')");      
    out.println("	else");      
    out.println("	linesvgstyle.setProperty('visibility','visible')");      
    out.println("	this."+msSVGSeed+"lineShown=lineId;");      
    out.println("}");      
		out.println("]]></script>");
    
    // These child scripts are emitted only for charts with children, since only those slices carry
    // showChildComponent handlers.
    if(isChild)
    { 
       out.println("<script>");      
  		 out.println("<![CDATA[");  
       out.println("");      
       // Holds the id of the visible child group; 'null' is a string so it can be compared with
       // the literal below.
       out.println(" var "+msSVGSeed+"PrevComponentId = 'null';");
       // setPrev is called from the onload of the initially visible child group so the first hover
       // knows what to hide.
       out.println("function "+msSVGSeed+"setPrev(id)");
       out.println("{");   
       out.println("	"+msSVGSeed+"PrevComponentId = id;");
       out.println("return true;");
       out.println("}");   

  
       // Hides the previously shown child, shows the requested one and records it, so at most one
       // child group is visible at a time.
       out.println("function "+msSVGSeed+"showChildComponent(id,evt)");
       out.println("{");   
       out.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
       out.println("	var svgobject=svgDoc.getElementById(id)");    

       out.println("	if("+msSVGSeed+"PrevComponentId != 'null')");      
       out.println("	{");   
       out.println("		var prevSVGObject = svgDoc.getElementById("+msSVGSeed+"PrevComponentId)");
       out.println("		var style = prevSVGObject.getStyle();");
       out.println("		style.setProperty('visibility','hidden');");
       out.println("	}");   
       out.println("	var sty = svgobject.getStyle();");
       out.println("	sty.setProperty('visibility','visible');");       
       out.println("		"+msSVGSeed+"PrevComponentId = id;");

       out.println(" 	return true;");
       out.println("}");   

       // Used on mouseout when children should not stay visible.
       out.println("function "+msSVGSeed+"hideChildComponent(id,evt)");
       out.println("{");        
       out.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
       out.println("	var svgobject=svgDoc.getElementById(id)");    
       out.println("	var sty = svgobject.getStyle();");
       out.println("	sty.setProperty('visibility','hidden');");       //hidden
       out.println(" 	return true;");
       out.println("}");   
      	out.println("]]></script>");
  
    }

  }

  /**
   * Draws the header and footer inside the current region less a 2-pixel inset and takes the
   * region HeaderFooter leaves as the new region.
   */
  private void generateHeaderFooter(PrintWriter out) throws Exception
  {
    double border = 2;

    // With the region 0.5..529.5 by 0.5..329.5, HeaderFooter receives 2.5..527.5 by 2.5..327.5.
    HeaderFooter obj = new HeaderFooter(msTitle,msFooter,mdStartX + border,mdStartY + border,mdEndX - border,mdEndY - border);

    obj.setProperties(mcHeaderProps,mcFooterProps);

    obj.generateHeaderFooter(out);

    // The heights are read after generateHeaderFooter, in case HeaderFooter updated them in the
    // property objects.
    mdHeaderHeight = mcHeaderProps.iHeight;
    mdFooterHeight = mcFooterProps.iHeight;

    mdRegion      = obj.getRegion();

    // The region left by the header and footer becomes the region for legends and the plot.
    mdStartX      = mdRegion[0];
    mdStartY      = mdRegion[1];
    mdEndX        = mdRegion[2];
    mdEndY        = mdRegion[3];

  }

  /**
   * Builds one mouse-event attribute string per legend entry so that hovering a legend darkens its
   * slice and shows its outline, then lays out the legends and draws the plot background in the
   * space left.
   */
  private void generateLegends(ABInfo abi, PrintWriter out) throws Exception
  {
    if(mcLegendNames == null)
      {
        return;
      }

    // One entry per legend; validate ensures legends and values have the same length, so index i
    // also names slice i.
    String []cMouseEvents = new String[mcLegendNames.length];
    // Computed before the loop because the event strings embed the darker colour of each slice.
    msDarkColors = getColors.getDarkerColor(msColors);
    
    Legends obj = new Legends(mcLegendNames,msColors,mdStartX,mdStartY,mdEndX,mdEndY,msSVGSeed);
    
    for(int i=0; i<mcLegendNames.length; i++)
    {
      
      // The branches mirror the three drawings in generateGraph, so each handler names only
      // element ids that the graph actually writes.
      if(mdPieValues.length > 1)
      {
        if(mb3DEffect)
        {  
          // When only one value is nonzero, the other slices are not drawn, so their legends get
          // no events.
          if( !OnlyOnePieValueGreaterThanZero || i==OnlyOnePieValueGreaterThanZeroIndex  )
          {        
            // With a single nonzero value the 3D pie is a pair of circles and has no PieARC wall,
            // so only the top PieWOE element is recoloured.
            if(OnlyOnePieValueGreaterThanZero)
            {
              // For seed PC7 and i = 2 the mouseover reads
              // PC7OpacityOBJ.ChangeColor('PC7PieWOE2Inner','<dark
              // colour>',evt);PC7displayLine('PC7Line2',.3,evt); and mouseout restores the normal
              // colour and passes 1.
              cMouseEvents[i] = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('")
                          .append(msSVGSeed).append("PieWOE").append(i).append("Inner'")
                          .append(",'").append(msDarkColors[i]).append("',").append("evt);")
                          .append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",.3,")
                          .append("evt);\" onmouseout=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieWOE").append(i).append("Inner'")
                          .append(",'").append(msColors[i]).append("',").append("evt);")
                          .append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",1,")
                          .append("evt);\"").toString();
            }
            else
            {
              // In a full 3D pie the wall of slice i is darkened along with its top; on mouseout
              // the top regains its colour and the wall is set back to its dark fill.
              cMouseEvents[i] = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('")
                          .append(msSVGSeed).append("PieWOE").append(i).append("Inner'")
                          .append(",'").append(msDarkColors[i]).append("',").append("evt);")
                          .append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieARC").append(i).append("InnerArc'")
                          .append(",'").append(msDarkColors[i]).append("',").append("evt);")
                          .append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",.3,")
                          .append("evt);\" onmouseout=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieWOE").append(i).append("Inner'")
                          .append(",'").append(msColors[i]).append("',").append("evt);")
                          .append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieARC").append(i).append("InnerArc'")
                          .append(",'").append(msDarkColors[i]).append("',").append("evt);")
                          .append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",1,")
                          .append("evt);\"").toString();

            }                                                              
          }
          else
            {
            cMouseEvents[i] = "";
          }
        }
        else
        {     
          // The flat pie follows the same rule: only the drawn slice gets events when a single
          // value is nonzero.
          if( !OnlyOnePieValueGreaterThanZero || i==OnlyOnePieValueGreaterThanZeroIndex  )
          {      
           cMouseEvents[i] = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieWOE").append(i).append("Inner'").append(",'").append(msDarkColors[i]).append("',")
                          .append("evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",.3,")
                          .append("evt);\" onmouseout=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieWOE").append(i).append("Inner'").append(",'").append(msColors[i]).append("',")
                          .append("evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",1,").append("evt);\"")
                          .toString();
          }
          else
          {
            cMouseEvents[i] = "";
          }
        }    
      }
      else if(mdPieValues.length == 1)
      {
        // A single-value chart always draws PieWOE0Inner and Line0, so the one legend gets the
        // flat-style handlers.
        cMouseEvents[i] =new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('")
                          .append(msSVGSeed).append("PieWOE").append(i).append("Inner'").append(",'").append(msDarkColors[i]).append("',")
                          .append("evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",.3,")
                          .append("evt);\" onmouseout=\"").append(msSVGSeed).append("OpacityOBJ.ChangeColor('").append(msSVGSeed).append("PieWOE").append(i).append("Inner'").append(",'").append(msColors[i]).append("',")
                          .append("evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(i).append("'").append(",1,").append("evt);\"")
                          .toString();
      }


    }
    
    // The event strings must be set before generateLegends, which writes them onto the legend
    // elements.
    obj.setLegendEvents(cMouseEvents);        

    obj.setLegendProps(mcLegendProps);

    obj.generateLegends(abi, out);

    // The legends have taken their share of the region. The plot background fills what remains.
    mdRegion      = obj.getRegion();
    mdStartX      = mdRegion[0];
    mdStartY      = mdRegion[1];
    mdEndX        = mdRegion[2];
    mdEndY        = mdRegion[3];
    generatePlotBackground(abi, out);
  }

  /**
   * The plot background covers exactly the region left after the legends, or the whole plot
   * region when there are none.
   */
  private void generatePlotBackground(ABInfo abi, PrintWriter out) throws Exception
  {
    // Fills the region left after the legends with the plot colour and opacity.
    out.println(new StringBuffer().append("<rect x=\"").append(mdStartX).append("\" y=\"").append(mdStartY)
                    .append("\" width=\"").append(mdEndX - mdStartX).append("\" height=\"").append(mdEndY - mdStartY)
                    .append("\" style=\"fill:").append(msPlotBackgroundColor).append(";fill-opacity:").append(mdPlotBackgroundOpacity).append(";\" />")
                    .toString());

    
    // With an image set, a second rect of the same fill is written and then the image is stretched
    // across the region by ImageUtil.
    if(msPlotBackgroundImage != null)
    {
      out.println(new StringBuffer().append("<rect style=\"fill:").append(msPlotBackgroundColor).append(";fill-opacity:").append(mdPlotBackgroundOpacity)
                   .append(";\" x=\"").append(mdStartX).append("\" y=\"").append(mdStartY).append("\" width=\"").append(mdEndX - mdStartX)
                   .append("\" height=\"").append(mdEndY - mdStartY).append("\" />")
                   .toString());

      ImageUtil.drawImage(mdStartX,mdStartY,mdEndX,mdEndY,msPlotBackgroundImage,abi,out);
    }

    
  }   
  
  /**
   * Renders child components in a band of height mdChildHeight at the bottom of the current
   * region, then raises the region's bottom edge so the other steps lay out above the band.
   */
  private void generateChildComponents(ABInfo abi, PrintWriter out) throws Exception
  {
    double dYAdjust = 0;

    if(isChild)
      {
        int  nullcount=0;
        boolean foundNoOfflineChildComponent = false;

        // The flag starts true when children should not stay visible, so no group is made visible
        // and every child starts hidden.
        if(isComponentStay == true)
        {
          foundNoOfflineChildComponent = false;
        }
        else 
        {
          foundNoOfflineChildComponent = true;
        }
        for(int i=0;i<mcChildComponents.length;i++)
          { 
             // Null slots are skipped and counted; if every slot is null, no band is reserved.
             if(mcChildComponents[i]==null)
                {
                 nullcount++;
                  continue;
                }
              // Only the first slot holding a given object renders it, so a component repeated
              // across slices is drawn once and shared under its first index's id.
              if (getActualIndex(i) == i)
              {
                // The first distinct child is written visible and registers itself through
                // setPrev; later ones start hidden.
                if(foundNoOfflineChildComponent == false )
                {                  
                  // With mdEndY 329.5 and a child height of 50 the group is placed at y = 279.5,
                  // with its left edge at mdStartX.
                  out.println(new StringBuffer().append("<g transform=\"translate(").append(mdStartX).append(" ").append(mdEndY - mdChildHeight)
                                .append(")\" id=\"").append(msSVGSeed).append("Child").append(i)
                                .append("\" style=\"visibility:visible\" onload=\"").append(msSVGSeed).append("setPrev('").append(msSVGSeed)
                                .append("Child").append(i).append("')\" >")
                                .toString());                  
                  foundNoOfflineChildComponent = true;
                }
                else
                {                  
                  out.println(new StringBuffer().append("<g transform=\"translate(").append(mdStartX).append(" ").append(mdEndY - mdChildHeight)
                                .append(")\" id=\"").append(msSVGSeed).append("Child").append(i).append("\" style=\"visibility:hidden\" >")
                                .toString());                  
                }


                // The child is sized to the band before its own buildWC, which starts its drawing
                // region from that width and height.
                mcChildComponents[i].setChartHeight(mdChildHeight);
                mcChildComponents[i].setChartWidth(mdEndX - mdStartX);     
                mcChildComponents[i].buildWC(abi,out);

                out. println("</g>");
              }

          }
        // The band is reserved only when at least one child was drawn.
        if(nullcount!=mcChildComponents.length)
          dYAdjust = mdChildHeight;
      }
    // dYAdjust stays 0 for charts without children, leaving the region as it was.
    mdEndY -= dYAdjust;
  }

  /**
   * Returns the first index j ≤ i whose slot holds the same reference as t[i]; for t = {A, B, A},
   * i = 2 gives 0. The loop always matches at j == i at the latest.
   */
  private int getActualIndex(Object[] t, int i)
{
  for(int j = 0; j <=i; j++)
  {
    if(t[i] == t[j])
    {
      return j;
    }
  }
  return i;
}
  /**
   * Same first-occurrence lookup over mcChildComponents, so slice handlers name the id of the
   * group generateChildComponents actually wrote.
   */
  private int getActualIndex(int i)
{
  for(int j = 0; j <=i; j++)
  {
    if(mcChildComponents[i] == mcChildComponents[j])
    {
      return j;
    }
  }
  return i;
}
  /**
   * Draws the slices into the final region, choosing one of three drawings: several nonzero
   * values, a single value, or several values with only one nonzero.
   */
  private void generateGraph(ABInfo abi, PrintWriter out) throws Exception
  {       
    
    // Darker colours feed the 3D walls and the 3D base circle.
    msDarkColors = getColors.getDarkerColor(msColors);
    
    double pX=0;
    double pY=0;
    double pX1=0;
    double pY1=0;
    double pieArcStartX=0;
    double pieArcStartY=0;

    // compute the region available for plotting
    int offset = 5;
    // The plot size is whatever the earlier steps left of the region.
    double chartWidth  = mdEndX  - mdStartX;
    double chartHeight = mdEndY  - mdStartY;
    double mdPieCenterX = mdStartX + chartWidth/2;
    double mdPieCenterY = mdStartY + chartHeight/2;
    // The pie is centred in the region and its radius fits the smaller side.
    double mdRadius;
    // the radius is half of the smaller side, less the offset
    if(chartHeight/2 < chartWidth/2)
    {
      // For a 530 by 330 region, the height is smaller, giving 165, and the offset below reduces
      // it to 160.
      mdRadius = chartHeight/2;
    }
    else
    {
      mdRadius = chartWidth/2;
    }

    // Subtracting the offset leaves a margin between the pie and the region edge.
    mdRadius = mdRadius- offset;

    if(mb3DEffect)
    {
          // With depth 10 and radius 160, the centre moves up 5 and the radius drops to 155, so
          // the walls hanging below the top face stay inside the region.
          mdPieCenterY = mdPieCenterY - mdPieDepth/2 ; //raising the Pie Center to leave room for the depth
          mdRadius = mdRadius - mdPieDepth/2;  // reducing the radius
    }
    
    // Several values with at least two nonzero: slices are drawn as wedges.
    if(mdPieValues.length > 1 && !OnlyOnePieValueGreaterThanZero)
    {
      double pieStartAngle,radianAngle;
      double pieXValue,pieYValue,pieX1,pieY1;

      // find out the total of all pie values
      int i=0;
      // The total is positive, since validate has rejected negative values and an all-zero array.
      double pieValue = 0;
      for(i=0; i<mdPieValues.length; i++)
      {
         pieValue  += mdPieValues[i];
      }

      // the first slice starts at the display angle
      pieStartAngle = mdDisplayAngle;
  
      // starting point of the first slice on the circle; degrees are converted to radians with pi taken as 22/7
      pieXValue = mdPieCenterX + mdRadius*Math.cos(pieStartAngle*0.01746031746031746) ;
      // With the default angle of -90 this point sits at the top of the circle, since negative y
      // is upward in SVG.
      pieYValue = mdPieCenterY + mdRadius*Math.sin(pieStartAngle*0.01746031746031746)  ;
      double cx  = mdPieCenterX ;
      double cy  = mdPieCenterY ;

 
      // pX and pY track where the current slice starts on the circle.
      pX = pieXValue;
      pY = pieYValue;
      int nPieValues = mdPieValues.length;
      double pieDepth = mdPieDepth;
      // ArcStartX[i] and ArcStartY[i] hold the point where slice i ends, which is also where slice
      // i+1 starts.
      double []ArcStartX = new double[nPieValues];
      double []ArcStartY = new double[nPieValues];
      // angles[i] is slice i's sweep in degrees, used to choose the SVG large-arc flag.
      double []angles = new double[nPieValues];
      double []percentages = new double[nPieValues];
      
      // For values {1, 1, 2} the total is 4; slices sweep 90°, 90° and 180°, ending at 0°, 90° and
      // 270° from a start at -90°.
      for(i=0; i<nPieValues; i++)
      {
            // incremental angle
            pieStartAngle += (mdPieValues[i]*360)/pieValue;
            radianAngle    = (pieStartAngle)*0.01746031746031746;
            angles[i] = (mdPieValues[i]*360)/pieValue;
            percentages[i] = (mdPieValues[i]*100)/pieValue;
            pX1 = mdPieCenterX + mdRadius*Math.cos(radianAngle) ;
            pY1 = mdPieCenterY + mdRadius*Math.sin(radianAngle)  ;
            ArcStartX[i]   = pX1;
            ArcStartY[i]   =pY1;
                  
            // This first pass writes only the 3D cut faces: two quadrilaterals running from the
            // centre along the slice's start and end radii and down by the depth. Both branches
            // write the same faces.
            if(angles[i] >= 180) //half pie
               {
                  
                  if(mb3DEffect)
                  {    
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("pie3D").append(i).append("\">").toString()); 
                    // A zero-valued slice has no width, so it becomes a line from the centre to
                    // its edge point.
                    if(mdPieValues[i]!=0)
                    {           
                      out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("pie3D").append(i).append("Inner\" d=\"M").append(cx).append(",")
                                  .append(cy).append(" L").append(pX).append(",").append(pY).append(" L")
                                  .append(pX).append(",")
                                  .append(pY+ pieDepth).append(" L").append(cx).append(",").append(cy+ pieDepth)
                                  .append(" z\"  />").toString());
                      
                      out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("pie3D").append(i).append("Inner\" d=\"M").append(cx).append(",")
                                  .append(cy).append(" L").append(pX1).append(",").append(pY1).append(" L")
                                  .append(pX1).append(",").append(pY1+ pieDepth).append(" L")
                                  .append(cx).append(",").append(cy+ pieDepth)
                                  .append(" z\"  />").toString());                    
                      
                    }
                    else
                    {      
                      out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("pie3D").append(i).append("Inner\" x1=\"").append(cx).append("\" y1=\"").append(cy)
                                  .append("\" x2=\"").append(pX1).append("\" y2=\"").append(pY1).append("\" />").toString());
                    }  
                                
                    out.println("</g>");
                  }
                  
               }
               else  //arc
               {
                 
                 // Flat pies skip this pass; the wedges themselves are written in the third loop.
                 if(mb3DEffect)
                 {        
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("pie3D").append(i).append("\">").toString()); 
                    if(mdPieValues[i]!=0)
                    {           
                      out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("pie3D").append(i).append("Inner\" d=\"M").append(cx).append(",")
                                  .append(cy).append(" L").append(pX).append(",").append(pY).append(" L")
                                  .append(pX).append(",")
                                  .append(pY+ pieDepth).append(" L").append(cx).append(",").append(cy+ pieDepth)
                                  .append(" z\"  />").toString());
                      
                      out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("pie3D").append(i).append("Inner\" d=\"M").append(cx).append(",")
                                  .append(cy).append(" L").append(pX1).append(",").append(pY1).append(" L")
                                  .append(pX1).append(",").append(pY1+ pieDepth).append(" L")
                                  .append(cx).append(",").append(cy+ pieDepth)
                                  .append(" z\"  />").toString());                    
                      
                    }
                    else
                    {      
                      out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("pie3D").append(i).append("Inner\" x1=\"").append(cx).append("\" y1=\"").append(cy)
                                .append("\" x2=\"").append(pX1).append("\" y2=\"").append(pY1).append("\" />").toString());
                    }  
                                
                    out.println("</g>");
                  }

               }
                        // The end point of this slice becomes the start point of the next.
                        pX = pX1;
                        pY = pY1;
      } //end for


      // side walls of the 3D pie, one arc per slice

       pieArcStartX = ArcStartX[nPieValues-1];
       // The first wall starts at the end of the last slice, which is the start of the first,
       // since the sweeps add up to 360°.
       pieArcStartY = ArcStartY[nPieValues-1];

       // Writes one wall per slice between the top rim and the rim lowered by the depth, filled
       // with the darker colour; these are written before the top faces so that later elements
       // paint over them.
       for(int z=0;z<nPieValues;z++)
       {
         double pieArcEndX = ArcStartX[z];
         double pieArcEndY = ArcStartY[z];
         
         if(z==0)
         {
            // A sweep of 180° or more needs the SVG large-arc flag set to 1, or the arc would take
            // the short way round.
            if(angles[z] >= 180)//half pie
              {
                   //pie arc
                   if(mb3DEffect)
                   { 
                      out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("PieARC").append(z).append("\">").toString());
                      if(mdPieValues[z] !=0 )

                      {

                          // The path drops from the slice end by the depth, arcs back with sweep 0
                          // to the lowered slice start, rises, then arcs forward with sweep 1 to
                          // the end, closing a band.
                          out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" d=\"M").append(pieArcEndX).append(",")
                                       .append(pieArcEndY).append(" L").append(pieArcEndX).append(",")
                                       .append(pieArcEndY+pieDepth).append(" A").append(mdRadius).append(",")
                                       .append(mdRadius).append(" 1 1,0 ").append(pieArcStartX).append(",")
                                       .append(pieArcStartY+pieDepth).append(" L").append(pieArcStartX).append(",")
                                       .append(pieArcStartY).append(" A").append(mdRadius).append(",")
                                       .append(mdRadius).append(" 1 1,1 ").append(pieArcEndX).append(",")
                                       .append(pieArcEndY).append("\" style=\"fill:").append(msDarkColors[z]).append(";\" />")
                                       .toString());
                      }
                      else
                      {
                           // A zero-valued slice gets a line from the centre to its edge point in
                           // place of a wall.
                           out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" x1=\"").append(cx)
                                        .append("\" y1=\"").append(cy).append("\" x2=\"").append(pieArcStartX).append("\" y2=\"")
                                        .append(pieArcStartY).append("\" />").toString());
                      }      
                        out.println("</g>");
                  }
               }
               else
               {//arc
                  if(mb3DEffect)
                  {    
                      out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("PieARC").append(z).append("\">").toString());
                      if(mdPieValues[z] !=0 )
                     {
                           
                          out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" d=\"M").append(pieArcEndX).append(",")
                                       .append(pieArcEndY).append(" L").append(pieArcEndX).append(",")
                                      .append(pieArcEndY+pieDepth).append(" A").append(mdRadius).append(",")
                                      .append(mdRadius).append(" 1 0,0 ").append(pieArcStartX).append(",")
                                      .append(pieArcStartY+pieDepth).append(" L").append(pieArcStartX).append(",")
                                       .append(pieArcStartY).append(" A").append(mdRadius).append(",")
                                      .append(mdRadius).append(" 1 0,1 ").append(pieArcEndX).append(",")
                                      .append(pieArcEndY).append("\" style=\"fill:").append(msDarkColors[z]).append(";\" />").toString());
                     }
                      else
                      {
                           out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" x1=\"").append(cx)
                                        .append("\" y1=\"").append(cy).append("\" x2=\"").append(pieArcStartX).append("\" y2=\"")
                                        .append(pieArcStartY).append("\" />").toString());
                      }
                      out.println("</g>");
                  }
               }

         }
         else
         {  
           if(angles[z] >= 180)//half pie
              {
                
                   //pie arc
                   if(mb3DEffect)
                   {
                      out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("PieARC").append(z).append("\">").toString());
                      if(mdPieValues[z] !=0 )
                      {
                                  out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" d=\"M").append(pieArcEndX).append(",")
                                       .append(pieArcEndY).append(" L").append(pieArcEndX).append(",")
                                       .append(pieArcEndY+pieDepth).append(" A").append(mdRadius).append(",")
                                       .append(mdRadius).append(" 1 1,0 ").append(pieArcStartX).append(",")
                                       .append(pieArcStartY+pieDepth).append(" L").append(pieArcStartX).append(",")
                                       .append(pieArcStartY).append(" A").append(mdRadius).append(",")
                                       .append(mdRadius).append(" 1 1,1 ").append(pieArcEndX).append(",")
                                       .append(pieArcEndY).append("\" style=\"fill:").append(msDarkColors[z]).append(";\" />")
                                       .toString());
                      }
                      else
                      {
                         out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" x1=\"").append(cx)
                                      .append("\" y1=\"").append(cy).append("\" x2=\"").append(pieArcStartX).append("\" y2=\"")
                                      .append(pieArcStartY).append("\" />").toString());
                      }
                        out.println("</g>");
                  }
              }
              else
              {//arc
                if(mb3DEffect)
                {   
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("PieARC").append(z).append("\">").toString());
                      if(mdPieValues[z] !=0 )
                     {
                          out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" d=\"M").append(pieArcEndX).append(",")
                                       .append(pieArcEndY).append(" L").append(pieArcEndX).append(",")
                                      .append(pieArcEndY+pieDepth).append(" A").append(mdRadius).append(",")
                                      .append(mdRadius).append(" 1 0,0 ").append(pieArcStartX).append(",")
                                      .append(pieArcStartY+pieDepth).append(" L").append(pieArcStartX).append(",")
                                      .append(pieArcStartY).append(" A").append(mdRadius).append(",")
                                      .append(mdRadius).append(" 1 0,1 ").append(pieArcEndX).append(",")
                                      .append(pieArcEndY).append("\" style=\"fill:").append(msDarkColors[z]).append(";\" />").toString());
                     }
                      else
                      {
                           out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("PieARC").append(z).append("InnerArc\" x1=\"").append(cx)
                                      .append("\" y1=\"").append(cy).append("\" x2=\"").append(pieArcStartX).append("\" y2=\"")
                                      .append(pieArcStartY).append("\" />").toString());
                      }
                      out.println("</g>");
                }
              }
          }
           
          // The end of this slice is where the next slice's wall starts.
          pieArcStartX  = pieArcEndX;
          pieArcStartY  = pieArcEndY;
      }
      
      String sToolTipMsg = null; 
      String childComp = "";       

            // Writes each slice's top face, its hidden outline and its hover, drill-down and child
            // handlers, in slice order.
            for(int m=0; m<nPieValues; m++)
            {
                pX1 = ArcStartX[m];
                pY1 = ArcStartY[m];
                
                sToolTipMsg = "";
                // An explicit message wins; otherwise the text is "legend:value", or the value
                // alone when there are no legends.
                if(msToolTipMessages != null && msToolTipMessages[m] != null )
                {         
                  sToolTipMsg = msToolTipMessages[m];  
                }
                else
                {
                    // Values pass through mcDecimalFormat, so 25.0 appears as "25".
                    String sValue = mcDecimalFormat.format(mdPieValues[m]);
                    if(mcLegendNames != null && mcLegendNames.length != 0)
                      sToolTipMsg = new StringBuffer().append(mcLegendNames[m]).append(":").append(sValue).append("").toString();
                    else
                      sToolTipMsg = new StringBuffer().append(sValue).append("").toString();
                }  
                // The text is embedded inside a single-quoted script argument within a
                // double-quoted attribute, so it goes through escapeToolTipText first.
                sToolTipMsg = escapeToolTipText(sToolTipMsg);
                 
               String tempTT =""; 
               childComp = "";
               // Child hover handlers are added only when this slice index has a child slot that
               // is not null.
               if(isChild) 
               if (m < mcChildComponents.length  && mcChildComponents[m] != null)
               {
                      // The first index holding the same child object names the group id written
                      // by generateChildComponents.
                      int actualIndex = getActualIndex(m);
                      
                      if(isComponentStay)
                      {
                          childComp = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("showChildComponent('").append(msSVGSeed)
                                        .append("Child").append(actualIndex).append("', evt)\"").toString();
                      }
                      else
                      {

                        childComp = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("showChildComponent('").append(msSVGSeed)
                                      .append("Child").append(actualIndex).append("', evt)\" onmouseout=\"").append(msSVGSeed).append("hideChildComponent('")
                                      .append(msSVGSeed).append("Child").append(actualIndex).append("', evt)\" ").toString();
                      }     
               }

                // The wrapper group carries the child handlers, so hovering any part of the slice
                // switches the child shown.
                out.println(new StringBuffer().append("<g ").append(childComp).append(" >").toString());
                 
                
               tempTT = "";    
               // The onclick names the DrillDown id of the first slot holding the same drill-down
               // component, so repeated components share one target.
               if(mbDisplayAnchor  && m < moDDChildComponents.length  && moDDChildComponents[m] !=null)
               {  
                 tempTT = new StringBuffer().append("onclick=\"").append(msSVGSeed).append("displayDDComponent('").append(msSVGSeed)
                              .append("DrillDown").append(getActualIndex(moDDChildComponents, m)).append("', evt);\"").toString();
               }  
               // The ≥180 case sets the SVG large-arc flag to 1; a slice of exactly 180° uses this
               // branch.
               if(angles[m] >= 180)//half pie
                 {    
               // With drill-down, the slice is wrapped in an anchor element.
               if(mbDisplayAnchor  && m < moDDChildComponents.length  && moDDChildComponents[m] !=null)
               {  
                    out.println("<a>");
               }                   
                    
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("PieWOE").append(m).append("\">").toString());
                    if(mdPieValues[m] !=0 )
                    {                        
                      // The wedge runs from the centre to the slice start, arcs clockwise (sweep
                      // 1) to the slice end and closes; hovering shows the tooltip and the outline
                      // at .3, leaving hides both.
                      out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("PieWOE").append(m).append("Inner\" d=\"M").append(mdPieCenterX)
                                    .append(", ").append(mdPieCenterY).append(" L").append(pX).append(", ")
                                    .append(pY).append("  A").append(mdRadius).append(", ")
                                    .append(mdRadius).append(" 1 1, 1 ")
                                    .append(pX1).append(", ").append(pY1)
                                    .append(" z\" style=\"fill:").append(msColors[m]).append(";stroke:none;\" onmouseover=\"").append(msSVGSeed)
                                    .append("ToolTipOBJ.ToolTipShow('").append(sToolTipMsg).append("',evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed)
                                    .append("Line").append(m).append("',.3,evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);")
                                    .append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(m).append("',1,evt);\" ").append(tempTT).append(" />")
                                    .toString());
                    }
                    else
                    {
                        // A zero-valued slice has no area, so a line stands in for the wedge and
                        // carries no handlers.
                        out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("PieWOE").append(m).append("Inner\" x1=\"").append(mdPieCenterX)
                                    .append("\" y1=\"").append(mdPieCenterY).append("\" x2=\"").append(pX1).append("\" y2=\"").append(pY1).append("\" />").toString());
                    }
                    out.println("</g>");
                    // The outline group is a hidden blue copy of the wedge; displayLine shows and
                    // hides it by its Line id.
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("Line").append(m).append("\" style=\"fill:none;stroke:blue;stroke-width:2;visibility:hidden;\">").toString());
                    
                      if(mdPieValues[m] !=0 )
                      {

                          out.println(new StringBuffer().append("<path d=\"M").append(mdPieCenterX).append(", ").append(mdPieCenterY).append(" L")
                                  .append(pX).append(", ").append(pY).append("  A").append(mdRadius).append(", ")
                                  .append(mdRadius).append(" 1 1, 1 ").append(pX1)
                                  .append(", ").append(pY1).append(" z\" />").toString());
                      }
                      else
                      {
                          out.println(new StringBuffer().append("<line x1=\"").append(mdPieCenterX).append("\" y1=\"").append(mdPieCenterY)
                                  .append("\" x2=\"").append(pX1).append("\" y2=\"").append(pY1).append("\" />")
                                  .toString());
                      }   
                 out.println("</g>");
                if(mbDisplayAnchor  && m < moDDChildComponents.length  && moDDChildComponents[m] !=null)
               {  
                    out.println("</a>");
               }    
                 }
                 else
                 {
               if(mbDisplayAnchor  && m < moDDChildComponents.length  && moDDChildComponents[m] !=null)
               {  
                    out.println("<a>");
                        
               }                   
 
                        
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("PieWOE").append(m).append("\" >").toString());
                    
                    if(mdPieValues[m] !=0 )
                    {
                        
                        // Same wedge as above with the large-arc flag 0, for sweeps under 180°.
                        out.println(new StringBuffer().append("<path id=\"").append(msSVGSeed).append("PieWOE").append(m).append("Inner\" d=\"M").append(mdPieCenterX)
                                    .append(", ").append(mdPieCenterY).append(" L").append(pX).append(", ")
                                    .append(pY).append("  A").append(mdRadius).append(", ")
                                    .append(mdRadius).append(" 1 0, 1 ")
                                    .append(pX1).append(", ").append(pY1).append(" z\" style=\"fill:")
                                    .append(msColors[m]).append(";stroke:none;\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(sToolTipMsg)
                                    .append("',evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(m).append("',.3,evt);\" onmouseout=\"")
                                    .append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line")
                                    .append(m).append("',1,evt);\" ").append(tempTT).append(" />")
                                    .toString());

                    }
                    else
                    {
                        out.println(new StringBuffer().append("<line id=\"").append(msSVGSeed).append("PieWOE").append(m)
                                    .append("Inner\" x1=\"").append(mdPieCenterX).append("\" y1=\"").append(mdPieCenterY).append("\" x2=\"")
                                    .append(pX1).append("\" y2=\"").append(pY1).append("\" />").toString());
                    }
                    out.println("</g>");
               if(mbDisplayAnchor  && m < moDDChildComponents.length  && moDDChildComponents[m] !=null)
               {  
                    out.println("</a>");
                        
               }  
                            
                    // In this branch the outline group is written after the anchor closes, so a
                    // click on the outline does not trigger drill-down.
                    out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("Line").append(m).append("\" style=\"fill:none;stroke:blue;stroke-width:2;visibility:hidden;\">").toString());
                  
                      if(mdPieValues[m] !=0 )
                      {
                          out.println(new StringBuffer().append("<path d=\"M").append(mdPieCenterX).append(", ").append(mdPieCenterY).append(" L").append(pX).append(", ")
                                      .append(pY).append("  A").append(mdRadius).append(", ").append(mdRadius).append(" 1 0, 1 ")
                                      .append(pX1).append(", ").append(pY1).append(" z\" />")
                                      .toString());
                      }
                      else
                      {
                          out.println(new StringBuffer().append("<line x1=\"").append(mdPieCenterX).append("\" y1=\"").append(mdPieCenterY)
                                      .append("\" x2=\"").append(pX1).append("\" y2=\"").append(pY1).append("\" />")
                                      .toString());
                      }
                 out.println("</g>");
                 }    

                        // The end point of this slice becomes the start of the next wedge.
                        pieX1 = pX1;
                        pieY1 = pY1;
                        pX = pieX1;
                        pY = pieY1;
                        
                // Closes the wrapper group that holds the child handlers.
                out.println("</g>");
          }  

      // The other two drawings are in the branches below.
      return; 
    }
    else if(mdPieValues.length == 1 && OnlyOnePieValueGreaterThanZero)
    {
      String sToolTipMsg = "";
   
      // The default text here appends the raw double, so 25.0 appears as "25.0" and not through
      // mcDecimalFormat.
      if(msToolTipMessages != null && msToolTipMessages[0] != null)       
        sToolTipMsg = msToolTipMessages[0];
      else if(mcLegendNames != null && mcLegendNames.length != 0)
        sToolTipMsg = new StringBuffer().append(mcLegendNames[0]).append(":").append(mdPieValues[0]).append("").toString();
      else
        sToolTipMsg = new StringBuffer().append(mdPieValues[0]).append("").toString();
      sToolTipMsg = escapeToolTipText(sToolTipMsg);
  
      String childComp = "";
      String  tempTT1 = "";
      
      // Child handlers use slot 0 and its first-occurrence index, which is 0.
      if(isChild)
      if (0 < mcChildComponents.length  && mcChildComponents[0] != null )
      {
                      if(isComponentStay)
                      {
                          childComp = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("showChildComponent('").append(msSVGSeed)
                                        .append("Child").append(getActualIndex(0)).append("', evt)\"").toString();
                      }
                      else
                      {

                        childComp = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("showChildComponent('").append(msSVGSeed)
                                      .append("Child").append(getActualIndex(0)).append("', evt)\" onmouseout=\"").append(msSVGSeed).append("hideChildComponent('")
                                      .append(msSVGSeed).append("Child").append(getActualIndex(0)).append("', evt)\" ").toString();
                      }            
      }

        out.println(new StringBuffer().append("<g ").append(childComp).append(" >").toString());
        
      tempTT1 = "";
      // The 1 <= length check keeps index 0 within the drill-down array.
      if(mbDisplayAnchor  &&  1 <= moDDChildComponents.length  && moDDChildComponents[0] !=null)
      { 
          tempTT1 =new StringBuffer().append("onclick=\"").append(msSVGSeed).append("displayDDComponent('")
                          .append(msSVGSeed).append("DrillDown0', evt);\"").toString();
      }  
      
      if(mbDisplayAnchor  &&  1 <= moDDChildComponents.length  && moDDChildComponents[0] !=null)
      { 
          out.println("<a>");
      }  
      
      // In 3D a darker circle is drawn one depth lower first, so the top circle covers all of it
      // but a crescent at the bottom that reads as the pie's side.
      if(mb3DEffect)
      {  
            out.println(	new StringBuffer().append("<circle cx=\"").append(mdPieCenterX)
                              .append("\" cy=\"").append(mdPieCenterY+mdPieDepth).append("\" r=\"").append(mdRadius)
                              .append("\" style=\"fill:").append(msDarkColors[0]).append(";\"  onmouseover=\"").append(msSVGSeed)
                              .append("ToolTipOBJ.ToolTipShow('").append(sToolTipMsg).append("',evt);\" onmouseout=\"").append(msSVGSeed)
                              .append("ToolTipOBJ.ToolTipHide(evt);\" ").append(tempTT1).append(">").toString());
            out.println("</circle>");
      } 
                                         
      // The hidden outline circle for slice 0, toggled by displayLine through the Line0 id.
      out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("Line0\" style=\"fill:none;stroke:blue;stroke-width:2;visibility:hidden;\">").toString());
                   
      out.println(new StringBuffer().append("<circle cx=\"").append(mdPieCenterX).append("\" cy=\"")
                    .append(mdPieCenterY).append("\" r=\"").append(mdRadius).append("\" />").toString());
      out.println("</g>");   
        
      // The top circle carries the same tooltip, outline and drill-down handlers as a wedge would.
      out.println(new StringBuffer().append("<circle id=\"").append(msSVGSeed).append("PieWOE0Inner\" cx=\"").append(mdPieCenterX)
                 .append("\" cy=\"").append(mdPieCenterY).append("\" r=\"").append(mdRadius).append("\" style=\"fill:").append(msColors[0])
                 .append(";\"  onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(sToolTipMsg)
                 .append("',evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line0',.3,evt);\" onmouseout=\"")
                 .append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line0',1,evt);\" ")
                 .append(tempTT1).append(">").toString());
          out.println("</circle>");
          
      if(mbDisplayAnchor  &&  1 <= moDDChildComponents.length  && moDDChildComponents[0] !=null)
      { 
          out.println("</a>");
      }       
            

          out.println("</g>");
      }
 
      
      else if (mdPieValues.length > 1 && OnlyOnePieValueGreaterThanZero)
      { 
            // Several values but only one nonzero: that slice is drawn as a full circle under its
            // own index and the zero slices are not drawn.
            String sToolTipMsg = "";

           // The tooltip lookup uses the nonzero slice's index, with the same fallbacks as the
           // single-value case.
           if(msToolTipMessages != null && msToolTipMessages[OnlyOnePieValueGreaterThanZeroIndex] != null)       
              sToolTipMsg = msToolTipMessages[OnlyOnePieValueGreaterThanZeroIndex];
           else if(mcLegendNames != null && mcLegendNames.length != 0)
              sToolTipMsg = new StringBuffer().append(mcLegendNames[OnlyOnePieValueGreaterThanZeroIndex]).append(":").append(mdPieValues[OnlyOnePieValueGreaterThanZeroIndex]).append("").toString();
           else
              sToolTipMsg = new StringBuffer().append(mdPieValues[OnlyOnePieValueGreaterThanZeroIndex]).append("").toString();
           sToolTipMsg = escapeToolTipText(sToolTipMsg);

      String childComp = "";
            
      // Child handlers are tied to the nonzero slice's index.
      if(isChild)
      if (OnlyOnePieValueGreaterThanZeroIndex < mcChildComponents.length  && mcChildComponents[OnlyOnePieValueGreaterThanZeroIndex] != null )
      {
                      if(isComponentStay)
                      {
                          childComp = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("showChildComponent('").append(msSVGSeed)
                                        .append("Child").append(getActualIndex(OnlyOnePieValueGreaterThanZeroIndex)).append("', evt)\"").toString();
                      }
                      else
                      {

                        childComp = new StringBuffer().append("onmouseover=\"").append(msSVGSeed).append("showChildComponent('").append(msSVGSeed)
                                      .append("Child").append(getActualIndex(OnlyOnePieValueGreaterThanZeroIndex)).append("', evt)\" onmouseout=\"").append(msSVGSeed).append("hideChildComponent('")
                                      .append(msSVGSeed).append("Child").append(getActualIndex(OnlyOnePieValueGreaterThanZeroIndex)).append("', evt)\" ").toString();
                      }            
      }

       out.println(new StringBuffer().append("<g ").append(childComp).append(" >").toString());
       
       String tempTT2 ="";      
      // The drill-down target is the first slot holding the nonzero slice's component.
      if(mbDisplayAnchor  &&  OnlyOnePieValueGreaterThanZeroIndex < moDDChildComponents.length  && moDDChildComponents[OnlyOnePieValueGreaterThanZeroIndex] !=null)
      { 
          tempTT2 =new StringBuffer().append("onclick=\"").append(msSVGSeed).append("displayDDComponent('")
                        .append(msSVGSeed).append("DrillDown").append(getActualIndex(moDDChildComponents, OnlyOnePieValueGreaterThanZeroIndex))
                        .append("', evt);\"").toString();
      }   
      
      if(mbDisplayAnchor  &&  OnlyOnePieValueGreaterThanZeroIndex < moDDChildComponents.length  && moDDChildComponents[OnlyOnePieValueGreaterThanZeroIndex] !=null)
      { 
        out.println("<a>");
      }
      // As in the single-value case, a darker circle one depth lower forms the side in 3D.
      if(mb3DEffect)
       {         
            out.println(new StringBuffer().append("<circle cx=\"").append(mdPieCenterX).append("\" cy=\"").append(mdPieCenterY+mdPieDepth)
                          .append("\" r=\"").append(mdRadius).append("\" style=\"fill:").append(msDarkColors[OnlyOnePieValueGreaterThanZeroIndex])
                          .append(";\"  onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(sToolTipMsg)
                          .append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\">")
                          .toString());
            out.println("</circle>");
      }          
   
      // Outline and top circle ids use the nonzero slice's index, matching the handlers
      // generateLegends writes for that legend.
      out.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("Line").append(OnlyOnePieValueGreaterThanZeroIndex).append("\" style=\"fill:none;stroke:blue;stroke-width:2;visibility:hidden;\">").toString());
      out.println(new StringBuffer().append("<circle cx=\"")
                   .append(mdPieCenterX).append("\" cy=\"")  .append(mdPieCenterY)
                   .append("\" r=\"").append(mdRadius).append("\" />")
                   .toString());
      out.println("</g>");
                
      out.println(new StringBuffer().append("<circle id=\"").append(msSVGSeed).append("PieWOE").append(OnlyOnePieValueGreaterThanZeroIndex).append("Inner\" cx=\"")
                  .append(mdPieCenterX).append("\" cy=\"").append(mdPieCenterY)
                  .append("\" r=\"").append(mdRadius).append("\" style=\"fill:")
                  .append(msColors[OnlyOnePieValueGreaterThanZeroIndex]).append(";\"  onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('")
                  .append(sToolTipMsg).append("',evt);").append(msSVGSeed).append("displayLine('").append(msSVGSeed).append("Line").append(OnlyOnePieValueGreaterThanZeroIndex)
                  .append("',.3,evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(msSVGSeed).append("displayLine('")
                  .append(msSVGSeed).append("Line").append(OnlyOnePieValueGreaterThanZeroIndex).append("',1,evt);\" ").append(tempTT2).append(" >").toString());

      out.println("</circle>");
      if(mbDisplayAnchor  &&  OnlyOnePieValueGreaterThanZeroIndex < moDDChildComponents.length  && moDDChildComponents[OnlyOnePieValueGreaterThanZeroIndex] !=null)
      { 
        out.println("</a>");
      }
            out.println("</g>");
      }

  }
 
  /**
   * Rejects invalid settings through WCBException and, as a side effect, computes the
   * single-nonzero flag and index and defaults the child height; it runs at the start of every
   * build.
   */
  private void validate(PrintWriter out) throws Exception
  {
    // Width and height come from the SVG size, which setChartWidth and setChartHeight also set.
    if(getSVGWidth() <= 0) //width
    {
      throw new WCBException(out,"The width for the chart can't be negative or zero : "+ getSVGWidth());
    }
    if(getSVGHeight() <= 0)//height
    {
      throw new WCBException(out,"The height for the chart can't be negative or zero : "+ getSVGHeight());
    }
    if(mdPieValues == null)
    {
      throw new WCBException(out,"PieValues are not set and should not be null.");
    }
    if(mdPieValues.length == 0)
    {
      throw new WCBException(out,"Pie values cannot be empty");
    }
    // A legend array must match the values one to one; an empty array set through setLegends fails
    // here.
    if(mcLegendNames != null )//legends
    { 
        if(mcLegendNames.length == 0)
        {
           throw new WCBException(out,"Legends for the Pie empty. If set legends array length should be equal to the PieValues array length.");
        }
        else if(mcLegendNames.length != mdPieValues.length)
        {
          throw new WCBException(out,"Legends value for the Pie should be equal to the Pie Values given");
        }
    }


    // Counts zeros and records the last nonzero index in one pass, checking each value for a
    // negative along the way.
    int zeroCount = 0;

    for(int i = 0; i < mdPieValues.length; i++)
    {
      if(mdPieValues[i] < 0 )
      {
        throw new WCBException(out,"Pie Values cannot be negative "+ mdPieValues[i]);
      }
      if(mdPieValues[i] == 0 )
      {
        zeroCount++;
      }
      if(mdPieValues[i] != 0)
      {
        // The index ends up at the last nonzero value, which is the only one when the flag below
        // is set.
        OnlyOnePieValueGreaterThanZeroIndex = i;
      }

    }
    
      // The flag is reset on every build so changed values are not judged by a previous result.
      OnlyOnePieValueGreaterThanZero = false;
      // For {0, 5, 0} there are 2 zeros out of 3, so the flag is set with index 1; for a single
      // nonzero value, 0 zeros equals length - 1, so it is set as well.
      if(zeroCount == mdPieValues.length - 1)
      {
        OnlyOnePieValueGreaterThanZero = true;
      }
    
    // This check comes after the flag is computed, so an all-zero array still stops the build.
    if(zeroCount == mdPieValues.length)
    {
      throw new WCBException(out,"All Pie Values cannot be Zeroes.");
    }  


    // Colours are optional, but when given there must be one per value.
    if((msColors != null) && (msColors.length != mdPieValues.length))
    {
      throw new WCBException(out,"Lengths of Pie Colors array and values are not equal ");
    }

    if(msToolTipMessages != null && msToolTipMessages.length == 0)//tooltip
    {
        throw new WCBException(out,"ToolTip Messages array length for the Pie cannot be zero.");
    }
    else if(msToolTipMessages != null && msToolTipMessages.length != mdPieValues.length)
    {
        throw new WCBException(out,"ToolTip Messages for the Pie should be equal to the Pie Values given");
    }
    // Drill-down handlers index moDDChildComponents, so it must not be null when they are enabled.
    if(mbDisplayAnchor && moDDChildComponents == null)
    { 
        throw new WCBException(out,"The DrillDown array cannot be null."); 
    }
    // A child band of zero or negative height becomes 50.
    if(isChild && mdChildHeight <= 0 )
    {
        mdChildHeight = 50;
    }
  }
 

  /**
   * Validates, sets up colours and the legend image array, writes the outer svg with its bordered
   * background, narrows the region by the border, then emits scripts and the chart body.
   */
  private void generateSVG(ABInfo abi, PrintWriter out) throws Exception
  {
      // Validation must come first: the flags it sets decide which drawing generateGraph and
      // generateLegends use.
      validate(out);

      // The legend image array is sized to the legend count, keeping the images that were set.
      if(mcLegendNames != null && mcLegendProps.msImage == null)
                mcLegendProps.msImage = new String[mcLegendNames.length];

            // Generated colours are stored in msColors, so later builds reuse them and one colour
            // is produced per value.
            if(msColors == null)
            {      
                msColors = new String[mdPieValues.length];
                for(int i=0;i<mdPieValues.length;i++)//should run according to number of pies.
                {
                  msColors[i] = getColors.generateColor();
                }
            }
           // The svg is placed at 0,0 with the chart size; content below uses coordinates inside
           // it.
           out.println(new StringBuffer().append("<svg id=\"").append(msSVGSeed).append("\" x=\"").append(0)
                                  .append("\" y=\"").append(0)
                                  .append("\"  width=\"").append(getSVGWidth())
                                  .append("\" height=\"").append(getSVGHeight()).append("\">").
                                toString());

    // The background rect covers the whole SVG, and its stroke draws the chart border.
    out.println(new StringBuffer().append("<rect style=\"fill:").append(msChartBackgroundColor).append(";fill-opacity:").append(mdChartBackgroundOpacity)
                     .append(";stroke:").append(msChartBorderColor).append(";stroke-width:").append(mdChartBorderWidth)
                     .append(";stroke-opacity:").append(mdChartBorderOpacity).append(";\" x=\"0\" y=\"0\" width=\"").append(getSVGWidth())
                     .append("\" height=\"").append(getSVGHeight()).append("\" />")
                     .toString());

   out.println("");

   // An SVG stroke is centred on the rect edge, so half of it falls inside; with width 1 the
   // region becomes 0.5..529.5 by 0.5..329.5.
   mdStartX = mdStartX + mdChartBorderWidth/2;
   mdStartY = mdStartY + mdChartBorderWidth/2;
   mdEndX   = mdEndX   - mdChartBorderWidth/2;
   mdEndY   = mdEndY   - mdChartBorderWidth/2;
   
    // The scripts must exist before the elements whose handlers call them.
    generateJavaScript(abi, out);
     generateAll(abi, out);

    out.println("</svg>");
  }
  
    /**
     * Draws the chart body in order: background image, child band, header/footer, legends or plot
     * background, then the slices; each step takes space from the shared region before the next.
     */
    private void generateAll(ABInfo abi, PrintWriter out) throws Exception
  {
    // The chart image is drawn first, so every later element paints over it.
    if(msChartBackgroundImage != null)
    {
      ImageUtil.drawImage(mdStartX,mdStartY,mdEndX,mdEndY,msChartBackgroundImage,abi,out);
    }

    // The child band is reserved before the header, footer and legends, so they lay out in the
    // space above it.
    if(isChild)
    {
      generateChildComponents(abi, out);
    }
    
        // Whitespace-only header and footer text counts as absent.
        if( (msTitle != null && msTitle.trim().length() != 0) || (msFooter != null && msFooter.trim().length() != 0))
          {
              generateHeaderFooter(out);
          }

        // generateLegends draws the plot background after the legends have taken their space, so
        // only the legend-free path draws it here.
        if(mcLegendNames != null && mcLegendNames.length != 0)//legends
          {
              generateLegends(abi, out);
          }
        else
              generatePlotBackground(abi, out);
            //drawing the plot area and generating the chart

          generateGraph(abi, out);
  }
 /**
  * Builds the whole chart, wrapped in a drill-down canvas when drill-down is on; it is also what a
  * parent chart calls on its child components.
  */
 public void buildWC(ABInfo abi, PrintWriter out) throws Exception
  {
    DrillDownWrapper ddwObj = null;
    
    if(mbDrillDown)
    {
        // setDrillDown always sets both flags, so the wrapper exists whenever mbDrillDown is true.
        if(mbDDReplaceParent)
          ddwObj = new DrillDownWrapper(this, moDDChildComponents);
        ddwObj.generateCanvasHeaderTag(abi, out);
      
    }
    
    // Every build starts from the whole chart; the generate steps narrow this region.
    mdStartX = 0;
    // Resetting the region lets buildWC run again without inheriting the narrowing of a previous
    // build.
    mdStartY = 0;
    mdEndX = getSVGWidth();
    mdEndY = getSVGHeight();
    generateSVG(abi, out);
    
    if(mbDrillDown)
    {
        // The canvas footer closes what generateCanvasHeaderTag opened around the chart.
        ddwObj.generateCanvasFooterTag(abi, out);
    }
    
  }
  
  /**
   * A null array turns the child features off; a height of 0 or less is replaced with 50 at
   * validation.
   */
  public void setChildComponents(SVGWCB[] chartObjects,boolean isComponentStay,double height1)
  {
    isChild = (chartObjects != null);
    mcChildComponents = chartObjects;
    this.isComponentStay = isComponentStay;
    mdChildHeight = height1;  
  }

  /**
   * Sets both the SVG width and the region, although buildWC resets the region from the SVG size
   * anyway.
   */
  public void setChartWidth(double width)
  {
    setSVGWidth(width);
    mdStartX = 0;    
    mdEndX   = width;
  }   

  /**
   * Called by a parent chart to fit this chart into its child band before building it.
   */
  public void setChartHeight(double height)
  {
    setSVGHeight(height);
    mdStartY = 0;    
    mdEndY   = height;
  }

  /**
   * The array must match the value count at build time, or validate throws; null lets generateSVG
   * generate colours.
   */
  public void setColors(String []color)
  {
    msColors = color;
  }

  public void setChartBackgroundColor(String color)
  {
    msChartBackgroundColor = color;
  }

  public void setChartBackgroundOpacity(double opacity)
  {
    mdChartBackgroundOpacity = opacity;
  }

  public void setPlotBackgroundColor(String color)
  {
    msPlotBackgroundColor = color;
  }

  public void setPlotBackgroundOpacity(double opacity)
  {
    mdPlotBackgroundOpacity = opacity;
  }

  public void setChartBackgroundImage(String URL)
  {
    msChartBackgroundImage = URL;
  }

  public void setPlotBackgroundImage(String URL)
  {
    msPlotBackgroundImage = URL;
  }

  public void setHeader(String header)
  {
    msTitle = header;
  }

  public void setFooter(String footer)
  {
    msFooter = footer;
  }

  /**
   * The parameters run type, style, weight, size, colour, an order different from setLegendFont.
   */
  public void setHeaderFont(String sType,String sStyle,String sWeight,double dSize,String sColor)
  {
    mcHeaderProps.iFontType = sType;
    mcHeaderProps.iFontWeight = sWeight;
    mcHeaderProps.iFontStyle = sStyle;
    mcHeaderProps.iFontSize = dSize;
    mcHeaderProps.iFontColor = sColor;
  }

  public void setHeaderFontType(String sType)
  {
    mcHeaderProps.iFontType = sType;
  }

  public void setHeaderFontWeight(String sWeight)
  {
    mcHeaderProps.iFontWeight = sWeight;
  }

  public void setHeaderFontStyle(String sStyle)
  {
    mcHeaderProps.iFontStyle = sStyle;
  }

  public void setHeaderFontSize(double dSize)
  {
    mcHeaderProps.iFontSize = dSize;
  }

  public void setHeaderFontColor(String sColor)
  {
    mcHeaderProps.iFontColor = sColor;
  }

  public void setHeaderFill(String sFillColor,double dOpacity)
  {
    mcHeaderProps.iFillColor = sFillColor;
    mcHeaderProps.iFillColorOpacity = dOpacity;
  }

  public void setHeaderFillColor(String sColor)
  {
    mcHeaderProps.iFillColor = sColor;
  }

  public void setHeaderFillColorOpacity(double dOpacity)
 {
    mcHeaderProps.iFillColorOpacity = dOpacity;
  }

  public void setHeaderBorder(double dWidth,String  sColor,double dOpacity)
  {
    mcHeaderProps.iBorderWidth = dWidth;
    mcHeaderProps.iBorderColor = sColor;
    mcHeaderProps.iBorderOpacity = dOpacity;
  }

  public void setHeaderBorderWidth(double dWidth)
   {
     mcHeaderProps.iBorderWidth = dWidth;
   }

  public void setHeaderBorderColor(String  sColor)
  {
    mcHeaderProps.iBorderColor = sColor;
  }

  public void setHeaderBorderOpacity(double dOpacity)
  {
    mcHeaderProps.iBorderOpacity = dOpacity;
  }

  /**
   * Stored on the header properties; HeaderFooter receives them at build time.
   */
  public void setHeaderHeight(double dHeight)
  {
    mcHeaderProps.iHeight = dHeight;
  }

  public void setHeaderPlacement(String sPlacement)
  {
    mcHeaderProps.iPlacement = sPlacement;
  }

  public void setFooterFont(String sType,String sStyle,String sWeight,double dSize,String sColor)
  {
    mcFooterProps.iFontType = sType;
    mcFooterProps.iFontWeight = sWeight;
    mcFooterProps.iFontStyle = sStyle;
    mcFooterProps.iFontSize = dSize;
    mcFooterProps.iFontColor = sColor;
  }

  public void setFooterFontType(String sType)
  {
    mcFooterProps.iFontType = sType;
  }

  public void setFooterFontStyle(String sStyle)
  {
    mcFooterProps.iFontStyle = sStyle;
  }

  public void setFooterFontWeight(String sWeight)
  {
    mcFooterProps.iFontWeight = sWeight;
  }

  public void setFooterFontSize(double dSize)
  {
    mcFooterProps.iFontSize = dSize;
  }

  public void setFooterFontColor(String sColor)
  {
    mcFooterProps.iFontColor = sColor;
  }

  public void setFooterFill(String sFillColor,double dOpacity)
  {
    mcFooterProps.iFillColor = sFillColor;
    mcFooterProps.iFillColorOpacity = dOpacity;
  }

  public void setFooterFillColor(String sColor)
  {
    mcFooterProps.iFillColor = sColor;
  }

  public void setFooterFillColorOpacity(double dOpacity)
  {
    mcFooterProps.iFillColorOpacity = dOpacity;
  }

  public void setFooterBorder(double dWidth,String  sColor,double dOpacity)
  {
    mcFooterProps.iBorderWidth = dWidth;
    mcFooterProps.iBorderColor = sColor;
    mcFooterProps.iBorderOpacity = dOpacity;
  }

  public void setFooterBorderWidth(double dWidth)
  {
    mcFooterProps.iBorderWidth = dWidth;
  }

  public void setFooterBorderColor(String  sColor)
  {
    mcFooterProps.iBorderColor = sColor;
  }

  public void setFooterBorderOpacity(double dOpacity)
  {
    mcFooterProps.iBorderOpacity = dOpacity;
  }

  public void setFooterHeight(double dHeight)
  {
    mcFooterProps.iHeight = dHeight;
  }

  public void setFooterPlacement(String sPlacement)
  {
    mcFooterProps.iPlacement = sPlacement;
  }
  
  /**
   * The array is stored as given, so later changes to it by the caller affect the next build.
   */
  public void setValues(double []values)
  {
    mdPieValues = values;
  }
  
  /**
   * Copies into a new double array; long values above 2^53 lose precision in the conversion.
   */
  public void setValues(long []values)
  {
    double []temp = new double[values.length];
    for(int i = 0; i < temp.length; i++)
    {
     temp[i] = values[i];
     
    }
    setValues(temp);
  }
  
  /**
   * Copies into a new double array before storing, since the chart works only in doubles.
   */
  public void setValues(int []values)
  {
    double []temp = new double[values.length];
    for(int i = 0; i < temp.length; i++)
    {
     temp[i] = values[i];
    }
    setValues(temp);
  }
  
  /**
   * Legends must match the value count when the chart is built; null removes legends.
   */
  public void setLegends(String []legend)
  {
    mcLegendNames= legend;
  }

  /**
   * Requires legends to be set first, or the call is ignored; it replaces any earlier images with
   * a fresh array sized to the legends.
   */
  public void setLegendImage(String[] images)
  {
    if(mcLegendNames != null)
      {
        mcLegendProps.msImage = new String[mcLegendNames.length];
      }
    else
      {
   return;
      }
    if(images != null)
    {
      // images must not be longer than the legends, or the copy runs past the end of msImage and
      // throws ArrayIndexOutOfBoundsException; shorter arrays leave the rest null.
      for(int i=0; i< images.length; i++)
      {
        mcLegendProps.msImage[i] = images[i];
      }
    }
    
  }

  /**
   * Besides the font, the legend swatch width and height are set to the font size, so a size of 12
   * gives 12 by 12 swatches.
   */
  public void setLegendFont(String type,String weight,double size, String color, String style)
  {
    mcLegendProps.iFontType = type;
    mcLegendProps.iFontWeight = weight;
    mcLegendProps.iFontSize = size;
    mcLegendProps.iFontColor = color;
    mcLegendProps.iLegendRectWidth = size;
    mcLegendProps.iLegendRectHeight = size;
    mcLegendProps.iFontStyle = style;
  }

  public void setLegendFontType(String type)
  {
    mcLegendProps.iFontType = type;
  }

  public void setLegendFontWeight(String type)
  {
    mcLegendProps.iFontWeight = type;
  }

  public void setLegendFontSize(double size)
  {
    mcLegendProps.iFontSize = size;
  }

  public void setLegendFontColor(String color)
  {
    mcLegendProps.iFontColor = color;
  }

  public void setLegendFontStyle(String style)
  {
    mcLegendProps.iFontStyle = style;
  }

  public void setLegendContainer(String color, double opacity)
  {
    mcLegendProps.iBgColor = color;
    mcLegendProps.iBgColorOpacity = opacity;
  }

  public void setLegendContainerColor(String color)
  {
    mcLegendProps.iBgColor = color;
  }

  public void setLegendContainerOpacity(double opacity)
  {
    mcLegendProps.iBgColorOpacity = opacity;
  }

  public void setLegendContainerBorder(double width, String color, double opacity)
  {
    mcLegendProps.iBgBorderWidth = width;
    mcLegendProps.iBgBorderColor = color;
    mcLegendProps.iBgBorderOpacity = opacity;
  }

  public void setLegendContainerBorderWidth(double width)
  {
    mcLegendProps.iBgBorderWidth = width;
  }

  public void setLegendContainerBorderColor(String color)
  {
    mcLegendProps.iBgBorderColor = color;
  }

  public void setLegendContainerBorderOpacity(double opacity)
  {
    mcLegendProps.iBgBorderOpacity = opacity;
  }

  /**
   * Giving a container size also switches on the legend background rectangle and marks both sizes
   * as set.
   */
  public void setLegendContainerSize(double width, double height)
  {
    mcLegendProps.iIsContainerHeightSet = true;
    mcLegendProps.iIsContainerWidthSet = true;
    mcLegendProps.iBgRectangle = true;
    mcLegendProps.iLegendWidth = width;
    mcLegendProps.iLegendHeight = height;
  }

  /**
   * Marks only the width as set, along with the background rectangle.
   */
  public void setLegendContainerWidth(double width)
  {
    mcLegendProps.iIsContainerWidthSet = true;
    mcLegendProps.iBgRectangle = true;
    mcLegendProps.iLegendWidth = width;
  }

  public void setLegendContainerHeight(double height)
  {
    mcLegendProps.iIsContainerHeightSet = true;
    mcLegendProps.iBgRectangle = true;
    mcLegendProps.iLegendHeight = height;
  }

  public void setLegendSize(double rectWidth, double rectHeight)
  {
    mcLegendProps.iLegendRectWidth = rectWidth;
    mcLegendProps.iLegendRectHeight = rectHeight;
  }

  public void setLegendWidth(double rectWidth)
  {
    mcLegendProps.iLegendRectWidth = rectWidth;
  }

  public void setLegendHeight(double rectHeight)
  {
    mcLegendProps.iLegendRectHeight = rectHeight;
  }

  /**
   * The stored layout is passed along, so alignment and layout can be set in either order.
   */
  public void setLegendAlignment(String alignment)
  {
    msLegendAlignment = alignment;
    setLegendLayout(msLegendLayout, msLegendAlignment);

  }

  /**
   * The stored alignment is reapplied with the new layout.
   */
  public void setLegendLayout(String placement)
  {
    msLegendLayout = placement;
    setLegendLayout(msLegendLayout, msLegendAlignment);

  }  

  /**
   * LEFT or RIGHT placement makes the legends vertical; an alignment, when given, then decides the
   * direction.
   */
  public void setLegendLayout(String placement, String alignment)
  {
    if(placement != null)
    {
      // Placement only ever sets the vertical flag to true here, so with a null alignment any
      // earlier true value is kept.
      if(placement.equalsIgnoreCase("LEFT") || placement.equalsIgnoreCase("RIGHT"))
      {
          mcLegendProps.iIsVertical = true;
      }
    }

    mcLegendProps.iLegendPlacement = placement;

    // The alignment has the final say: HORIZONTAL and any unknown value give horizontal legends,
    // VERTICAL gives vertical.
    if(alignment != null)
    {
      if(placement != null)
          {
        if(placement.equalsIgnoreCase("LEFT") || placement.equalsIgnoreCase("RIGHT"))
        {
            mcLegendProps.iIsVertical = true;
        }
      }

      if(alignment.equalsIgnoreCase("HORIZONTAL"))
      {
        mcLegendProps.iIsVertical = false;
      }
      else if(alignment.equalsIgnoreCase("VERTICAL"))
      {
        mcLegendProps.iIsVertical = true;
      }
      else
      {
        mcLegendProps.iIsVertical = false;
      }
    }
  }
  /**
   * set tool tip properties 
   */
  
  public void setToolTip(String toolTipBGColor,String toolTipColor,String toolTipBorder,String toolTipFont,double toolTipFontSize)
  {
	// Each null or blank input falls back to a default; the background falls back to lightyellow,
	// not the field's initial yellow.
	if(toolTipBGColor==null)
	  msToolTipBackgroundColor = "lightyellow";
	else
	  if (toolTipBGColor.trim().length()==0)
	    msToolTipBackgroundColor = "lightyellow";
	  else
	    msToolTipBackgroundColor = toolTipBGColor;

	if(toolTipColor==null)
	  msToolTipColor = "black";
	else
	  if (toolTipColor.trim().length()==0)
	    msToolTipColor = "black";
	  else
	    msToolTipColor = toolTipColor;
	    
    // A size of 0 or less becomes 12.
    if (toolTipFontSize<=0) 
      mdToolTipFontSize = 12;
    else
      mdToolTipFontSize = toolTipFontSize;
 
	if(toolTipFont==null)
	  msToolTipFontType = "Arial";
	else
	  if (toolTipFont.trim().length()==0)
	    msToolTipFontType = "Arial";
	  else
	    msToolTipFontType = toolTipFont;
	
	if(toolTipBorder==null)
	  msToolTipBorderColor= "black";
	else
	  if (toolTipBorder.trim().length()==0)
	    msToolTipBorderColor = "black";
	  else
	    msToolTipBorderColor = toolTipBorder;

  } 
  
  /**
   * There is no way to switch the effect off again once set.
   */
  public void set3DEffect()
  {
    mb3DEffect = true;
  }
  
  public void setPieDepth(double pieDepth)
  {
    // Depths outside 0..25 become 15, not the field's initial 10; 30 gives 15, and 20 is kept.
    if(pieDepth < 0 ||pieDepth > 25)
    {
            mdPieDepth = 15;
    }
    else
    {
      mdPieDepth = pieDepth;
    }
  }
  
  /**
   * Must match the value count at build time; null entries use the default text.
   */
  public void setToolTipMessages(String []ttMsg)
  { 
    msToolTipMessages = ttMsg;
  }

  /**
   * Each part is applied only when valid: a null colour, a negative width or an opacity outside
   * 0..1 leaves the previous setting in place.
   */
  public void setChartBorder(String color, double width, double opacity)
  {
    if(color != null)
      msChartBorderColor  = color;
    if(width >= 0)
      mdChartBorderWidth = width;
    if(opacity >= 0 && opacity <= 1)
      mdChartBorderOpacity = opacity;
  }
  
  public void setChartBorderColor(String color)
  {
    if(color != null)
      msChartBorderColor  = color;
  } 

  public void setChartBorderWidth(double width)
    {
        if(width >= 0)
            mdChartBorderWidth = width;
    }

  public void setChartBorderOpacity(double opacity)
    {
        if(opacity >= 0 && opacity <= 1)
            mdChartBorderOpacity = opacity;
    }
    
  /**
   * Enables the drill-down wrapper and per-slice click handlers; passing null makes validate throw
   * at build time.
   */
  public void setDrillDown(WCB[] ddComponents)                                    
  {
    moDDChildComponents = ddComponents;
    mbDrillDown = true;
    mbDDReplaceParent = true;
    mbDisplayAnchor=true;
  }

  /**
   * Keeps msSVGSeed in step with the superclass, since every generated id and script name here is
   * built from msSVGSeed.
   */
  public void setSVGSeed(String aSVGSeed) {
      super.setSVGSeed(aSVGSeed);
      msSVGSeed = aSVGSeed;
  }
}
