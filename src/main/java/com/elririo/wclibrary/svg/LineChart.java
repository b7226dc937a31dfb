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
import java.util.Random;

/**
 * This class serves to generate SVG based Line-Graph/Chart.
 */
public class LineChart extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader, ICGeneral {
	private String[] msValuesX0 = null;
	private double[][] mdValuesY0 = null;
	private String msTitle = null;	
	private String msFooter = null;		
	private HeaderFooterProps mcHeaderProps = null;
	private HeaderFooterProps mcFooterProps = null;
	private LegendProps mcLegendProps = null;	
	private String[] msLegendNames = null;		
	private String[] msColors  = null;
	private int miAxisOrientation = 0;	
	private AxisProps mcLapX 				= null;
	private AxisProps mcLapY0 				= null;
	private String msGridColor = "black";
	private double mdGridOpacity = 1.0;
	private boolean mbGrid = true;
	private double mdY1Gap = 0.0;
	private double[] mdRegion = null;
	private ChartAxes mcChartAxes = null;
	private double mdMinScaleY0 = 0.0;
	private double mdMaxScaleY0 = 0.0;	
	private double mdStepY0 = 0.0;
	private double mdMinValue = 0.0;
	private double mdMaxValue  = 0.0;	
	private double mdStepValue = 0.0;
	private String zeroPosColor = "red";
	private double[] mdXPos = null;
	private double[][] mdYPos = null;
	private double mdGraphOpacity1 = 0.5;
	private double mdGraphOpacity2 = 1.0;
	/**
	 * This is the current drawing region. generateAll shrinks it in place as each part takes its
	 * space, and setChartWidth and setChartHeight reset the start to 0 and the end to the size.
	 */
	private double mdStartX =  0.0; 
	private double mdStartY =  0.0; 
	private double mdEndX = 530.0; 
	private double mdEndY =  330.0; 
	private double mdX0LabelWidth = 0.0;
	private double mdY0LabelWidth = 0.0;
	private String msCrossBarsColor = "black";
	private String msToolTipBackgroundColor = "yellow";
	private String msToolTipColor = "black";
	private String msToolTipBorderColor = "black";
	private String msToolTipFontType = "Arial";
	private double  mdToolTipFontSize = 12.0;
	private String msPlotBackgroundColor = "white";
	private double mdPlotBackgroundOpacity = 0.0;
	private Random mcRandom = null;
	private String msSVGSeed = null;
	private boolean mbCrossBars = false;
	private GetColor  elanColor = null;
	private String msChartBackgroundColor = "white";
	private double mdChartBackgroundOpacity= 1.0;
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;
	private String[] msLegendImage = null;
	private String mbGridPattern = "BOTH";
	private AxisHeaderProps mcY0AxisHeaderProps = null;
	private AxisHeaderProps mcXAxisHeaderProps = null;
	private String[][] msToolTipMessages = null;
	private double mdLineColorOpacity = 1.0;
	private double mdLineStrokeOpacity = 1.0;
	private double mdLineStrokeWidth = 0.5;
	private String msChartBorderColor = "black";
	private double mdChartBorderWidth = 1.0;
	private double mdChartBorderOpacity= 1.0;
	private boolean mbShowCicles = true;
	private String msLegendLayout = null;
	private String msLegendAlignment = null;
	private Object[] moDDChildComponents = null;
	private boolean mbDrillDown = false;
	private boolean mbDisplayAnchor = false;
	private boolean mbDDReplaceParent = false;
	private boolean isChild = false;
	private SVGWCB[] mcChildComponents = null;
	private double mdChildHeight = 0.0;
	private boolean isComponentStay = true;
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
	
	/**
	 * Default constructor for all the super-classes needed to render a grid based Line-Graph/Chart with data points connected
	 * by lines.
	 * @return Not Applicable 
	 */

	public LineChart() {
		// The defaults 530 by 330 become the svg size. setChartWidth and setChartHeight fall back
		// to the same values when given a non-positive size.
		setSVGWidth(mdEndX);
		setSVGHeight(mdEndY);
		mcLegendProps = new LegendProps();
		// The seed prefixes every element id and script name of this chart so several charts can
		// share one document. Math.abs leaves Integer.MIN_VALUE negative, so the seed may then
		// contain a minus sign.
		msSVGSeed = "LC"+Math.abs(this.hashCode());
		setSVGSeed(msSVGSeed);
		mcHeaderProps = new HeaderFooterProps();
		mcFooterProps = new HeaderFooterProps();
		mcLapX = new AxisProps();
		mcLapY0 = new AxisProps();
		mcXAxisHeaderProps = new AxisHeaderProps();
		mcY0AxisHeaderProps = new AxisHeaderProps();
		mcLapX.iAxisType = 0;
		elanColor = new GetColor();
		mcRandom = new Random();
	}
    /**
     * Call this method with default constructor to pass data points for which the graph has to be generated.
     * @param msValuesX0 String array points for which the Line-Graph has to be generated
     * @param mdValuesY0 Two dimentional double array data points for which the Line-Graph has to be generated
     * @return Not Applicable 
     */

   public LineChart(String[] msValuesX0, double[][] mdValuesY0) {
		this();
		// Null or empty arguments leave the field null, so validate reports them when the chart is
		// built.
		if(msValuesX0 != null && msValuesX0.length != 0)
		    this.msValuesX0 = msValuesX0;
		if(mdValuesY0 != null && mdValuesY0.length != 0)
			this.mdValuesY0 = mdValuesY0;
	}
    /**
     * Call this method with default constructor to pass data points for which the graph has to be generated 
     * and Legend names.
     * @param msValuesX0 String array points for which the Line-Graph has to be generated
     * @param mdValuesY0 Two dimentional double array data points for which the Line-Graph has to be generated
     * @param msLegendNames String array Legend caption for each of the series in y0
     * @return Not Applicable 
     */

    public LineChart(String[] msValuesX0, double[][] mdValuesY0, String[] msLegendNames) {
		this(msValuesX0, mdValuesY0);
		if(msLegendNames != null && msLegendNames.length != 0)
			this.msLegendNames = msLegendNames;
	}
   /**
    * This method generates tool tip functions
    * @param writer PrintWriter to write to the generated SVG file
    * @return Not Applicable 
    */
    
	private void generateJavaScript(ABInfo infb, PrintWriter writer)throws Exception{
		// The tool tip may appear anywhere on the canvas, so its region is the whole svg rather
		// than the plot area.
		double[] region = new double[4];
		region[0] = 0.0 ;
		region[1] = 0.0 ;
		region[2] =  getSVGWidth();
		region[3] =  getSVGHeight();
		infb.generateToolTipJS(msToolTipFontType, msToolTipColor, mdToolTipFontSize,
							msToolTipBackgroundColor, msToolTipBorderColor, region, msSVGSeed, writer);
		infb.generateUtilitiesJS(msSVGSeed, writer);
		// Cross bars are limited to the region current at this call, which generateAll has already
		// reduced to the plot area.
		if(mbCrossBars)
			infb.generateCrossBarsJS(new double[]{mdStartX, mdStartY, mdEndX, mdEndY}, msCrossBarsColor, msSVGSeed, writer);	
		// The child-component script is written only when children are set. Every function and
		// variable name starts with the seed, so several charts in one document keep separate
		// state.
		if(isChild){
            /*
              * Writing JavaScript function for displaying child components
              */ 
			writer.println("<script>");
			writer.println("<![CDATA[");
			writer.println("");
			// This holds the id of the child currently shown, or the string 'null' when none is
			// shown. showChildComponent hides that child first, so only one child is visible at a
			// time.
			writer.println(" var "+msSVGSeed+"PrevComponentId = 'null';");
			writer.println("function "+msSVGSeed+"setPrev(id)");
			writer.println("{");
			writer.println("\t"+msSVGSeed+"PrevComponentId = id;");
			writer.println("return true;");
			writer.println("}");
			writer.println("function "+msSVGSeed+"showChildComponent(id,evt)");
			writer.println("{");
			writer.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			writer.println("\tvar svgobject=svgDoc.getElementById(id)");
			writer.println("\tif("+msSVGSeed+"PrevComponentId != 'null')");
			writer.println("\t{");
			writer.println("\t\tvar prevSVGObject = svgDoc.getElementById("+msSVGSeed+"PrevComponentId)");
			writer.println("\t\tvar style = prevSVGObject.getStyle();");
	        writer.println("\t\tstyle.setProperty('visibility','hidden');");
			writer.println("\t}");
	        writer.println( "\tvar sty = svgobject.getStyle();");
	        writer.println("\tsty.setProperty('visibility','visible');");
	        writer.println("\t\t"+msSVGSeed+"PrevComponentId = id;");
			writer.println( " \treturn true;");
			writer.println("}");
			writer.println("function "+msSVGSeed+"hideChildComponent(id,evt)");
			writer.println("{");
			writer.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			writer.println("\tvar svgobject=svgDoc.getElementById(id)");
			writer.println("\tvar sty = svgobject.getStyle();");
	        writer.println("\tsty.setProperty('visibility','hidden');");
			writer.println( " \treturn true;");
			writer.println("}");
			writer.println("]]></script>");
		}
	}
   /**
    * This method refines the region in which graph has to be generated for header and footer regarding placement  
	* @param writer PrintWriter to write  header and footer to the generated SVG file
    * @return Not Applicable 
    */
	private void generateHeaderFooter(PrintWriter writer)throws Exception{
		// The whole step is skipped when neither title nor footer is set, leaving the region
		// unchanged.
		if((msTitle != null)|(msFooter != null)){
			// Header and footer are laid out inside a 2-unit inset, and the remaining region they
			// report replaces the current one.
			double padding = 2.0;
			HeaderFooter mcHeaderFooter = new HeaderFooter(msTitle, msFooter, mdStartX+padding, mdStartY+padding, mdEndX-padding, mdEndY-padding);
        	mcHeaderFooter.setProperties(mcHeaderProps, mcFooterProps);
        	mcHeaderFooter.generateHeaderFooter(writer);
        	mdRegion = mcHeaderFooter.getRegion();
        	mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];
		}
	}		
    /**
     * This method refines the region in which graph has to be generated for axis headers regarding placement  
     * @param infb ABInfo object to generate JavaScript for defining symbols on the plot panel
     * @param writer PrintWriter to write  header and footer to the generated SVG file
     * @return Not Applicable 
     */
	private void generateAxisHeaders(ABInfo infb, PrintWriter writer)throws Exception{
		// This always runs. The same 2-unit inset applies, and the region shrinks by the space the
		// axis headers take.
		double padding = 2.0;
		AxisHeader mcAxisHeader = new AxisHeader(mdStartX+padding, mdStartY+padding, mdEndX-padding, mdEndY-padding, mcXAxisHeaderProps, mcY0AxisHeaderProps, miAxisOrientation);
		mcAxisHeader.generateHeaders(infb,writer);
        mdRegion = mcAxisHeader.getRegion();
        mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}
    /**
     * This method refines the region in which graph has to be generated for legends regarding placement  
     * @param infb ABInfo object to generate JavaScript for defining symbols on the plot panel
     * @param writer PrintWriter to write  legends to the generated SVG file
     * @return Not Applicable 
     */
	private void generateLegends(ABInfo infb, PrintWriter writer)throws Exception{
		// This runs only when legend names are set, and it reads msValuesX0, which validate has
		// already required to be present.
		String[] legendEvents = new String[msLegendNames.length];
		Legends mcLegends = new Legends(msLegendNames, msColors, mdStartX, mdStartY, mdEndX, mdEndY, msSVGSeed);
		// Each legend entry passes the id prefix of its series (seed, name, index) and the number
		// of X labels, with opacity 0.3 on mouse-over and 1 on mouse-out. The name is
		// script-escaped here and XML-escaped in displayToolTip. Both forms decode to the raw
		// name, so the prefix and the per-point group ids agree.
		for(int i=0; i< msLegendNames.length; i++)
			legendEvents[i] = "onmouseover=\""+msSVGSeed+"OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+escapeJavaScript(msLegendNames[i])+i+"'"+","+msValuesX0.length+",0.3"+","+"evt);\" onmouseout=\""+msSVGSeed+"OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+escapeJavaScript(msLegendNames[i])+i+"'"+","+msValuesX0.length+",1"+","+"evt);\"";
		mcLegends.setLegendEvents(legendEvents);
		mcLegends.setLegendProps(mcLegendProps);
		mcLegends.generateLegends(infb, writer);
		mdRegion = mcLegends.getRegion();
    	mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}
	
	private void generateChildComponents(ABInfo infb, PrintWriter writer)throws Exception{
		// This stays 0 unless a child is actually rendered, so without children the region is
		// untouched.
		double mdTemp = 0.0;
		if(isChild){
            /*
              * The same child object may appear at several indexes; it is rendered only once,
              * at the first index where it occurs.
              */   
			int cnt = 0;
			boolean visible = true;
			// With isComponentStay the first rendered child starts visible and is registered
			// through setPrev, so the next hover hides it. Otherwise every child starts hidden.
			if(isComponentStay) visible = false;
			for(int i=0;i< mcChildComponents.length;i++){
				if(mcChildComponents[i] != null){
					int index = getActualIndex(i);
					if(index == i){
						if(visible == false){
							// Each child sits in a strip of mdChildHeight at the bottom of the
							// current region. For example, a height of 330 with the default 50
							// puts the strip's top at y = 280.
							writer.println( "<g transform=\"translate("+mdStartX+" "+(mdEndY-mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:visible\" onload=\""+msSVGSeed+"setPrev('"+msSVGSeed+"Child"+i+"')\" >");
							visible = true;
						}
						else
							writer.println( "<g transform=\"translate("+mdStartX+" "+(mdEndY-mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:hidden\" >");
						// The child is sized to the strip before it renders itself into the same
						// writer.
						mcChildComponents[i].setChartHeight(mdChildHeight);
						mcChildComponents[i].setChartWidth(mdEndX-mdStartX);
						mcChildComponents[i].buildWC(infb, writer);
						writer.println( "</g>");
					}
				}
				else
					cnt++;
			}
			// Space is reserved only when at least one entry is non-null. An array of nulls leaves
			// the region as it was.
			if(cnt != mcChildComponents.length){
				mdTemp = mdChildHeight;
			}
		}
		// This moves the bottom edge up so later parts stay clear of the child strip: 330 - 50
		// leaves 280.
		mdEndY = mdEndY - mdTemp ;
	}
	
	private int getActualIndex(Object[] obj, int index){
		// The match is by reference, not equals(). The first index holding the same object wins,
		// so {A, B, A} maps 2 to 0. The loop always returns by j == index at the latest, because
		// an element is identical to itself.
		for(int j=0;j<=index;j++){
			if(obj[index] == obj[j])
				return j;
		}
		return index;
	}

	private int getActualIndex(int index){
		// This is the same search over mcChildComponents. Ids of rendered child groups use this
		// first index.
		for(int j=0;j<=index;j++){
			if(mcChildComponents[index] == mcChildComponents[j])
				return j;
		}
		return index;
	}

	
    /**
     * This method decides the regions for x and Y0 axes  
     * @param infb ABInfo object to generate JavaScript for defining symbols on the plot panel
     * @param writer PrintWriter to write  axes to the generated SVG file
     * @return Not Applicable 
     */
	private void generateAxes(ABInfo infb, PrintWriter writer)throws Exception{
		// These defaults apply only when a props object is null. Both axes get iAlter 1, X labels
		// get a 45-degree angle, and Y0 labels get that angle only for orientations above 3.
		mcChartAxes = new ChartAxes(mdStartX, mdStartY, mdEndX, mdEndY, miAxisOrientation);
		if(mcLapX == null){
			mcLapX = new AxisProps();
			mcLapX.iAxisType = 0;
			mcLapX.iAlter = 1;
			mcLapX.iFontAngle = 45.0;
		}
		if(mcLapY0 == null){
			mcLapY0 = new AxisProps();
			mcLapY0.iAxisType = 0;
			mcLapY0.iAlter = 1;
			if(miAxisOrientation > 3)
				mcLapY0.iFontAngle = 45.0;
		}
		mcChartAxes.setY1Gap(mdY1Gap);
		mcChartAxes.setAxisPropsX(mcLapX);
		mcChartAxes.setAxisPropsY0(mcLapY0);
		mcChartAxes.setLabelWidths(mdX0LabelWidth, mdY0LabelWidth);
		mcChartAxes.setScalesX(msValuesX0);
		// Any non-zero min, max or step selects the caller's scale, and all three zero means the
		// scale is derived from the data. So setY0ScaleValues(0, 100, 10) is used as given, while
		// (0, 0, 0) restores the automatic scale.
		if((mdMinValue != 0.0) | (mdMaxValue != 0.0) | (mdStepValue != 0.0))
			mcChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
		else
			mcChartAxes.setScalesY0(mdValuesY0, false);
		mcChartAxes.generateAxes(null, writer);
		// These are pixel positions: one per X label, and mdYPos[i][j] for series i at label j.
		// generateGraph draws only from these.
		mdXPos = mcChartAxes.getXLabelPositions();
		mdYPos = mcChartAxes.getY0Positions(mdValuesY0);
		Scales mcScalesY0 = mcChartAxes.getScalesY0();
		// These values are taken from the scale actually used, whether explicit or automatic.
		mdMaxScaleY0 = mcScalesY0.iMaxScale;
		mdMinScaleY0 = mcScalesY0.iMinScale;
		mdStepY0 = mcScalesY0.iStep;
        Scales mcScalesY10 = new Scales(mdValuesY0, false);
		double mdMaxScaleY10 = mcScalesY10.iMaxScale;
		double mdMinScaleY10 = mcScalesY10.iMinScale;
		double mdStepY10 = mcScalesY10.iStep;
		// From here on the region is the plot area inside the axes.
		mdRegion = mcChartAxes.getRegion();
    	mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
		// The plot background comes first, then the optional image, then the grid, so the grid
		// lines stay on top.
		writer.println("<rect style=\" fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+mdStartX+"\" y=\""+mdStartY+"\" width=\""+(mdEndX-mdStartX)+"\" height=\""+(mdEndY-mdStartY)+"\" />");
		if(msPlotBackgroundImage != null){
			writer.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+mdStartX+"\" y=\""+mdStartY+"\" width=\""+(mdEndX-mdStartX)+"\" height=\""+(mdEndY-mdStartY)+"\" />");
		    // drawImage returns its failure instead of throwing, so it is rethrown here to stop
		    // the build.
		    WCBException ex = ImageUtil.drawImage(mdRegion, msPlotBackgroundImage, infb, writer);
		    if(ex != null)
		          throw ex;
		}
		if(mbGrid)
			mcChartAxes.generateGrid(""+msGridColor+"", mdGridOpacity, writer, mbGridPattern);
	}
	private void generateGraph(ABInfo infb, PrintWriter writer) throws Exception{
		// Legend images are drawn as 6 by 6 symbols. Placements subtract imgSize / 2, which is
		// integer division giving 3, to centre each symbol on its point.
		int imgSize = 6;		
		if(mcLegendProps.msImage != null)
		{
	    	// Each legend image is defined once as the seed, legendImg and the series index. Every point of
	    	// that series reuses it through <use>.
	    	writer.println("<defs>");
			for(int i = 0; i < mcLegendProps.msImage.length; i++)
			{
				if(mcLegendProps.msImage != null && mcLegendProps.msImage[i] != null)
				{
					writer.println("<g id=\""+msSVGSeed+"legendImg"+i + "\">");											
	    			ImageUtil.drawImage(0, 0, imgSize, imgSize, mcLegendProps.msImage[i], infb, writer);							
			    	writer.println("</g>");
				}
			}			
	    	writer.println("</defs>");
 		}
		boolean bHorizontal = false;
		Scales mcY0 = null;
		// position of the zero value on the value axis
		double mdZeroPosY0 = 0.0;
		String msToolTip = "";
	    if(miAxisOrientation == 0 || miAxisOrientation == 1){
			mcY0 = new Scales(mdValuesY0, bHorizontal);
			if(mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0)
				mdZeroPosY0 = mdEndY-(mdEndY-mdStartY)*((0.0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			else if(mdMinScaleY0 < 0)
				mdZeroPosY0 = mdStartY; 
			else
				mdZeroPosY0 = mdEndY;
			// One outer group per series carries the child-component hover handlers. A series with
			// a null entry, or at or beyond the end of mcChildComponents, gets none.
			for(int i=0; i<mdYPos.length; i++){ 
				msToolTip = "";
				String onMouseOver="";
				if(isChild && i < mcChildComponents.length && (mcChildComponents[i] != null))
				{
					// A child used at several indexes is rendered only at its first one. The id
					// must therefore come from getActualIndex to name a group that exists.
					int index = getActualIndex(i);
					// A staying child is only shown on mouse-over and remains visible until
					// another series shows its own. Otherwise mouse-out hides it again.
					if(isComponentStay)
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\"";
					else
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" onmouseout=\""+msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" ";
				}
				writer.println("<g "+onMouseOver+ " >");
				String DDEvent = getDrillDownEvent(i);
				// <a> is opened only when the series has a drill-down component. The matching
				// close after the last marker tests the same condition. Both tests must stay
				// identical to keep the markup balanced.
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("<a>");
				int j;
				// Each pass draws the segment from j to j+1 and the marker at j. The point count
				// comes from row 0, and validate requires every series to hold one value per X
				// label. The loop leaves j on the last point, whose marker is written after it.
				for(j=0; j<mdYPos[0].length-1; j++){
					msToolTip = displayToolTip(i,j,writer);
					writer.println("<line x1=\""+mdXPos[j]+"\" "+"y1=\""+mdYPos[i][j]+"\" "+"x2=\""+mdXPos[j+1]+"\" "+"y2=\""+mdYPos[i][j+1]+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+mdLineColorOpacity+";"+"stroke:"+msColors[i]+";stroke-width:"+mdLineStrokeWidth+";stroke-opacity:"+mdLineStrokeOpacity+";\" "+DDEvent+" />");
					// When legend images are set, msImage needs an entry for every series index,
					// or this lookup throws ArrayIndexOutOfBoundsException.
					if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
					{
						writer.println("<use x=\"" + (mdXPos[j] - (imgSize / 2)) + "\" y=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");
					}
					else{
						// With circles off, the circle is still written with fill-opacity 0 so the
						// point keeps its tool tip hover area. The radius is stroke width plus
						// 0.5, which is 1.0 at the default width of 0.5.
						if(mbShowCicles){
							writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");					
						}
						else{
							writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");										
						}
					writer.println("</circle>");
				}
				// This closes the per-point group opened by displayToolTip.
				writer.println("</g>");
		}
				// The last point has no outgoing segment, so only its marker is written.
				msToolTip = displayToolTip(i,j,writer);
				if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
				{
					writer.println("<use x=\"" + (mdXPos[j] - (imgSize / 2)) + "\" y=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
				}
				else{
					if(mbShowCicles){
						writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
					}
					else{
						writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");									
					}
					writer.println("</circle>");
				}
				// This closes the last point's group. The two closes that follow match the
				// optional <a> and the series group, in that order.
				writer.println("</g>");
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("</a>");
				writer.println("</g>");
			}
		}	
		else if(miAxisOrientation == 2 || miAxisOrientation == 3){
			if(mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0)
				mdZeroPosY0 = mdStartY+(mdEndY-mdStartY)*((0.0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			else if(mdMinScaleY0 < 0)
				mdZeroPosY0 = mdEndY; 
			else
				mdZeroPosY0 = mdStartY;
			for(int i=0; i<mdYPos.length; i++){
				msToolTip = "";
				String onMouseOver="";
				if(isChild && i < mcChildComponents.length && (mcChildComponents[i] != null))
				{
					int index = getActualIndex(i);
					if(isComponentStay)
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\"";
					else
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" onmouseout=\""+msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" ";
				}
				writer.println("<g "+onMouseOver+ " >");
				String DDEvent = getDrillDownEvent(i);
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("<a>");
				int j;
				// This is the same drawing as orientations 0 and 1: label positions on x and value
				// positions on y.
				for(j=0; j<mdYPos[0].length-1; j++){	
					msToolTip = displayToolTip(i,j,writer);
					writer.println("<line x1=\""+mdXPos[j]+"\" "+"y1=\""+mdYPos[i][j]+"\" "+"x2=\""+mdXPos[j+1]+"\" "+"y2=\""+mdYPos[i][j+1]+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+mdLineColorOpacity+";"+"stroke:"+msColors[i]+";stroke-width:"+mdLineStrokeWidth+";stroke-opacity:"+mdLineStrokeOpacity+";\"  " +DDEvent+" />");
					if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
					{
						writer.println("<use x=\"" + (mdXPos[j] - (imgSize / 2)) + "\" y=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
					}
					else{
						if(mbShowCicles){
							writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
						}
						else{
							writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
						}
						writer.println("</circle>");
					}
			writer.println("</g>");
		}
				msToolTip = displayToolTip(i,j,writer);
				if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
				{
					writer.println("<use x=\"" + (mdXPos[j] - (imgSize / 2)) + "\" y=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
				}
				else{
					if(mbShowCicles){
						writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");				
					}
					else{
						writer.println("<circle cx=\""+mdXPos[j]+"\" "+"cy=\""+mdYPos[i][j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");										
					}
					writer.println("</circle>");
				}
				writer.println("</g>");
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("</a>");
				writer.println("</g>");
			}
		}	
		else if(miAxisOrientation == 5){
			if(mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0)
				mdZeroPosY0 = mdEndX-(mdEndX-mdStartX)*((0.0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			else if(mdMinScaleY0 < 0)
				mdZeroPosY0 = mdEndX; 
			else
				mdZeroPosY0 = mdStartX;
			for(int i=0; i<mdYPos.length; i++){
				msToolTip = "";
				String onMouseOver="";
				if(isChild && i < mcChildComponents.length && (mcChildComponents[i] != null))
				{
					int index = getActualIndex(i);
					if(isComponentStay)
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\"";
					else
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" onmouseout=\""+msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" ";
				}
				writer.println("<g "+onMouseOver+ " >");
				String DDEvent = getDrillDownEvent(i);
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("<a>");
				int j;
				// Orientations 4 to 7 swap the coordinates. The value position from mdYPos becomes
				// x and the label position from mdXPos becomes y.
				for(j=0; j<mdYPos[0].length-1; j++){
					msToolTip = displayToolTip(i,j,writer);
					writer.println("<line x1=\""+mdYPos[i][j]+"\" "+"y1=\""+mdXPos[j]+"\" "+"x2=\""+mdYPos[i][j+1]+"\" "+"y2=\""+mdXPos[j+1]+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+mdLineColorOpacity+";"+"stroke:"+msColors[i]+";stroke-width:"+mdLineStrokeWidth+";stroke-opacity:"+mdLineStrokeOpacity+";\"  "+DDEvent+" />");
					if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
					{
						// The image symbol is centred using the swapped coordinates as well.
						writer.println("<use x=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" y=\"" + (mdXPos[j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");										
					}
					else{
						if(mbShowCicles){
							writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");					
						}
						else{
							writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");										
						}
						writer.println("</circle>");
					}
			writer.println("</g>");
		}
				msToolTip = displayToolTip(i,j,writer);
				if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
				{
					writer.println("<use x=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" y=\"" + (mdXPos[j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
				}
				else{
					if(mbShowCicles){
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");					
					}
					else{
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");										
					}
					writer.println("</circle>");
				}
				writer.println("</g>");
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("</a>");
				writer.println("</g>");
			}
		}	
		else if(miAxisOrientation == 4 || miAxisOrientation == 6){
			if(mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0)
				mdZeroPosY0 = mdStartX+(mdEndX-mdStartX)*((0.0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			else if(mdMinScaleY0 < 0)
				mdZeroPosY0 = mdEndX; 
			else
				mdZeroPosY0 = mdStartX;
			for(int i=0; i<mdYPos.length; i++){
				msToolTip = "";
				String onMouseOver="";
				if(isChild && i < mcChildComponents.length && (mcChildComponents[i] != null))
				{
					int index = getActualIndex(i);
					if(isComponentStay)
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\"";
					else
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" onmouseout=\""+msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" ";
				}
				writer.println("<g "+onMouseOver+ " >");
				String DDEvent = getDrillDownEvent(i);
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("<a>");
				int j;
				for(j=0; j<mdYPos[0].length-1; j++){
					msToolTip = displayToolTip(i,j,writer);
					writer.println("<line x1=\""+mdYPos[i][j]+"\" "+"y1=\""+mdXPos[j]+"\" "+"x2=\""+mdYPos[i][j+1]+"\" "+"y2=\""+mdXPos[j+1]+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+mdLineColorOpacity+";"+"stroke:"+msColors[i]+";stroke-width:"+mdLineStrokeWidth+";stroke-opacity:"+mdLineStrokeOpacity+";\"  "+DDEvent+" />");
					if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
					{
						writer.println("<use x=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" y=\"" + (mdXPos[j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
					}
					else{
						if(mbShowCicles){
							writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");			
						}
						else{
							writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
						}
						writer.println("</circle>");
					}
			writer.println("</g>");
		}
				msToolTip = displayToolTip(i,j,writer);
				if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
				{
					writer.println("<use x=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" y=\"" + (mdXPos[j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
				}
				else{
					if(mbShowCicles){
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
					}
					else{
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");									
					}
					writer.println("</circle>");
				}
				writer.println("</g>");
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("</a>");
				writer.println("</g>");
			}
		}	
		else if(miAxisOrientation == 7){
			if(mdMinScaleY0 <= 0 & mdMaxScaleY0 >= 0)
				mdZeroPosY0 = mdEndX-(mdEndX-mdStartX)*((0.0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			else if(mdMinScaleY0 < 0)
				mdZeroPosY0 = mdStartX; 
			else
				mdZeroPosY0 = mdEndX;
			for(int i=0; i<mdYPos.length; i++){
				msToolTip = "";
				String onMouseOver="";
				if(isChild && i < mcChildComponents.length && (mcChildComponents[i] != null))
				{
					int index = getActualIndex(i);
					if(isComponentStay)
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\"";
					else
						onMouseOver = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" onmouseout=\""+msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+index+"', evt)\" ";
				}
				writer.println("<g "+onMouseOver+ " >");
				String DDEvent = getDrillDownEvent(i);
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("<a>");
				int j;
				for(j=0; j<mdYPos[0].length-1; j++){
					msToolTip = displayToolTip(i,j,writer);
					writer.println("<line x1=\""+mdYPos[i][j]+"\" "+"y1=\""+mdXPos[j]+"\" "+"x2=\""+mdYPos[i][j+1]+"\" "+"y2=\""+mdXPos[j+1]+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+mdLineColorOpacity+";"+"stroke:"+msColors[i]+";stroke-width:"+mdLineStrokeWidth+";stroke-opacity:"+mdLineStrokeOpacity+";\"  "+DDEvent+" />");
					if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
					{
						writer.println("<use x=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" y=\"" + (mdXPos[j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
					}
					else{
						if(mbShowCicles){
							writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");			
						}
						else{
							writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
						}
						writer.println("</circle>");
					}
			writer.println("</g>");
		}
				msToolTip = displayToolTip(i,j,writer);
				if(mcLegendProps.msImage != null && (mcLegendProps.msImage[i] != null))
				{
					writer.println("<use x=\"" + (mdYPos[i][j] - (imgSize / 2)) + "\" y=\"" + (mdXPos[j] - (imgSize / 2)) + "\" " + "xlink:href=\"#"+msSVGSeed+"legendImg"+ i +"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('" + msToolTip + "',evt);"+"\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);"+"\" "+ DDEvent+" />");					
				}
				else{
					if(mbShowCicles){
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+1.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");		
					}
					else{
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" "+"cy=\""+mdXPos[j]+"\" "+"r=\""+(mdLineStrokeWidth+0.5)+"\" "+"style=\"fill:"+msColors[i]+";fill-opacity:"+0.0+"\"  onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+msToolTip+"',evt);\" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" "+DDEvent+" >");									
					}
					writer.println("</circle>");
				}
				writer.println("</g>");
				if(mbDisplayAnchor && i < moDDChildComponents.length && (moDDChildComponents[i] != null))
					writer.println("</a>");
				writer.println("</g>");
			}
		}	
	}
	
    /**
     * This method performs validations on the input to generate the graph  
     * @param writer PrintWriter to write the graph to the generated SVG file
     * @return Not Applicable 
     */
	private void validate(PrintWriter writer)throws Exception{
		// X labels and Y0 series must both be present and non-empty. The constructors leave these
		// fields null for null or empty input, so such input is reported here.
		if(msValuesX0 == null)
			throw new WCBException(writer, "The messages array along the x-axis can't be null");
		if(msValuesX0 != null &&  msValuesX0.length == 0)
			throw new WCBException(writer, "The length of messages array along the x-axis can't be zero");
		if(mdValuesY0 == null)
			throw new WCBException(writer, "The plot values for which the graph is to be generated can't be null");
		if(mdValuesY0 != null && mdValuesY0.length == 0)
			throw new WCBException(writer, "The length of plot values for which the graph is to be generated can't be zero.");	
		// Extra colours beyond the number of series are allowed.
		if(msColors != null && msColors.length < mdValuesY0.length)
			throw new WCBException(writer, "Lengths of Colors array can't be less than number of series in Y0.");				
		// An out-of-range orientation falls back to 0 instead of failing, the same rule
		// setAxisOrientation applies.
		if(miAxisOrientation < 0 | miAxisOrientation > 7)
			miAxisOrientation = 0;
		if(mdValuesY0 != null){
			for(int i=0; i<mdValuesY0.length; i++){
				if(mdValuesY0[i] == null)
					throw new WCBException(writer, "The plot values for which the graph is to be generated can't be null");
				// Every series must hold exactly one value per X label, and no row may be null.
				if(mdValuesY0[i].length != msValuesX0.length)
					throw new WCBException(writer, "Number of Y-points should be same as X-points(That is each X-label must have a Y-point and vice versa " +
												   "values["+i+"]Y0.length=" +mdValuesY0[i].length+" msValuesX0.length="+msValuesX0.length);
			}
		}
		// When tool tip messages are set, they must mirror the Y0 shape: one non-null row per
		// series and one entry per point. Single entries may still be null.
		if(msToolTipMessages != null){
			if(msToolTipMessages.length != mdValuesY0.length)
				throw new WCBException(writer, "The length of first dimension of ToolTipMessages and the Y0 values are not equal.");
			
			for(int i=0; i < msToolTipMessages.length; i++){
				if(msToolTipMessages[i] == null)
					throw new WCBException(writer, "The ToolTipMessages row cannot be null.");
				if(msToolTipMessages[i].length != mdValuesY0[i].length)
					throw new WCBException(writer, "The "+i+"th row length for ToolTipMessages and Y values are not equal.");					
			}
		}
		// Drill-down anchors need the component array, because generateGraph indexes it for every
		// series.
		if(mbDisplayAnchor && moDDChildComponents == null)
			throw new WCBException(writer, "The DrillDown array cannot be null.");
		// A child strip with no positive height defaults to 50, which generateChildComponents then
		// subtracts from the plot height.
		if(isChild & mdChildHeight <= 0)
			mdChildHeight = 50;		
	}
	
   /**
    * This method delegates all the responsibility to generate different parts of grid based graph steps.  
    * @param infb ABInfo object to generate JavaScript for defining symbols on the plot panel
    * @param writer PrintWriter to write the graph to the generated SVG file
    * @return Not Applicable 
    */
    
	private void generateAll(ABInfo infb, PrintWriter writer)throws Exception{
		// This is drawn first, over the full region, so every later element paints over it.
		if(msChartBackgroundImage != null)
	        ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY, msChartBackgroundImage, infb, writer);
		// The child strip is taken from the bottom of the full region before header, footer and
		// legends take their share, so it spans the whole chart width.
		if(isChild)generateChildComponents(infb, writer);
		// Each step from here writes its part and then shrinks mdStartX to mdEndY to whatever
		// space is left. This order decides the nesting: header and footer outermost, then
		// legends, axis headers and axes, with the plot area last.
		generateHeaderFooter(writer);	
		if(msLegendNames != null)
			generateLegends(infb, writer);
		generateAxisHeaders(infb, writer);
		generateAxes(infb, writer);
		// This must come after generateAxes because the cross-bar script is limited to the region
		// current at that moment, which is then the plot area.
		generateJavaScript(infb, writer);
		// This needs mdXPos and mdYPos, which only generateAxes fills.
		generateGraph(infb, writer);
	}
    /**
    * This method performs validation before calling the delegation method to render the entire Line-Graph.And renders the grid
    * based Line-Graph/Chart at the end.
    * @param infb ABInfo object to generate JavaScript for defining symbols on the plot panel
    * @param writer PrintWriter to write the graph to the generated SVG file
    * @return Not Applicable 
    */
    
	private void generateSVG(ABInfo infb, PrintWriter writer)throws Exception{
		// Validation runs before the svg element is opened, so invalid input is rejected before
		// any chart element is written.
		validate(writer);
		if(msLegendNames != null){
		    mcLegendProps.msImage = new String[msLegendNames.length];	   
		    mcLegendProps.msImage = msLegendImage;
		}
		// Without colours, one is generated per series. A supplied array was already checked in
		// validate to have at least one colour per series.
		if(msColors == null){
			msColors = new String[mdValuesY0.length];
			for(int i=0 ; i< mdValuesY0.length ; i++)
				msColors[i] = elanColor.generateColor();
		}
		String cB = "";	
		// Cross-bar handlers sit on the root svg element, so they react anywhere on the chart. In
		// drill-down mode buildWC has already cleared mbCrossBars before this runs.
		if(mbCrossBars)
			cB = "onclick=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\"";
		// The svg id is the seed, the same prefix used for every script object and element id of
		// this chart.
		writer.println("<svg id=\""+msSVGSeed+"\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" "+cB+">");
		// This full-size rectangle carries the chart background and border and is drawn before
		// everything else inside the svg.
		writer.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+"\" x=\"0\" y=\"0\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");
		writer.println("");
		generateAll(infb, writer);
		writer.println("</svg>");
	 }

     /**
      * Wrapper method that is responsible to generate all the function calls required to display a Grid based Line-Graph/Chart  
      * @param infb ABInfo object to generate JavaScript for defining symbols on the plot panel
      * @param writer PrintWriter to write the Grid based Line-Graph/Chart to the generated SVG file
      * @return Not Applicable 
      */
    public void buildWC(ABInfo infb, PrintWriter writer) throws Exception{
		DrillDownWrapper ddw = null;
		if(mbDrillDown)
		{
			// Cross bars are not offered in drill-down mode. This must happen before generateSVG
			// reads mbCrossBars.
			mbCrossBars = false;
			// The wrapper is created only when mbDDReplaceParent is set. setDrillDown sets it
			// together with mbDrillDown.
			if(mbDDReplaceParent){
				ddw = new DrillDownWrapper(this, moDDChildComponents);
			}
			ddw.generateCanvasHeaderTag(infb, writer);
		}
		// Every build starts from the whole chart; the generate steps narrow this region.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		generateSVG(infb, writer);	
		// The wrapper's footer closes what its header opened, around the whole svg output.
		if(mbDrillDown)
			ddw.generateCanvasFooterTag(infb, writer);
    }
    /**
     * Method for Application to set Child Components for the Chart/Graph, where SVG components have to be displayed by moving
     * the cursor over a particular line of the Line-Graph.
     * @param mcChildComponents array of SVG components to be loaded as Children components for the Line-Chart/Graph.
     * @param isComponentStay boolean flag indicating whether the Child Component stays visible after the cursor
     * moves out of the line
     * @param mdChildHeight double value indicating the Height of the Region in the window in which the Child Component has to be
     * displayed.
     * @return Not Applicable 
    */
    public void setChildComponents(SVGWCB[] mcChildComponents, boolean isComponentStay, double mdChildHeight)
    {
		// A non-null array switches on the child strip. A height of 0 or less is replaced by 50 in
		// validate.
		isChild = (mcChildComponents != null);
    	this.mcChildComponents = mcChildComponents;
		this.isComponentStay = isComponentStay;
		this.mdChildHeight = mdChildHeight;
    }
    /**
    * Method for Application to set the Grid for the Line-Graph/Chart.
    * @param psGridPattern String Grid pattern to be generated for the Line-Graph/Chart, the default value is "BOTH".
    * @return Not Applicable 
    */
   
   public void setGrid(String psGridPattern){
		mbGrid = true;
	   	mbGridPattern = psGridPattern;
   }
   /**
    * Method for Application to set the Grid for the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setGrid(){
		mbGrid = true;
   }
   /**
    * Method for Application to display small Circles at each plot points
    * @param bShowCicles boolean indicating whether the Circles to be shown or not
    * @return Not Applicable 
    */
   
   public void plotPoints(boolean bShowCicles){
	   mbShowCicles = bShowCicles;
   }
   /**
    * Method for Application to set the colour by using which to draw Grid for the Line-Graph/Chart.
    * @param psGridColor String colour by using which the Grid has to be drawn, the default value of
    * this property is "black".
    * @return Not Applicable 
    */
   
   public void setGridColor(String psGridColor){
	   msGridColor = psGridColor;
   }
   /**
    * Method for Application to set the opacity by using which to draw Grid for the Line-Graph/Chart.
    * @param pdGridOpacity double opacity value for the grid , which ranges from 0.0 to 1.0, the default value of this
    * property is 1.0.
    * @return Not Applicable 
    */
   
   public void setGridOpacity(double pdGridOpacity){
	   mdGridOpacity = pdGridOpacity;
   }
    /**
    * Application method to sets the Distance on the X and Y0(Vertical) Axes for the Grid Base Line-Graph/Chart in
    * percentage.
    * @param pdX0LabelWidth Double value the Distance b/w Lables on X-Axis in percentage of X-Length of the graph
    * @param pdY0LabelWidth Double value the Distance b/w Lables on Y0-Axis in percentage of Y0-Length of the graph.
    * @return Not Applicable 
    */
   
   public void setAxisLabelsDistance(double pdX0LabelWidth, double pdY0LabelWidth){
	  mdX0LabelWidth = pdX0LabelWidth;
	  mdY0LabelWidth = pdY0LabelWidth;
   }
   /**
    * Application method to sets the Distance on the X (Horizontal)-Axis for the Grid Base Line-Graph/Chart in
    * percentage.
    * @param pdX0LabelPatchDistance Double value the Distance b/w Lables on X-Axis in percentage of X-Length of the graph
    * @return Not Applicable 
    */
   
   public void setXAxisLabelDistance(double pdX0LabelPatchDistance){
	   mdX0LabelWidth = pdX0LabelPatchDistance;
   }
   /**
    * Application method to sets the Distance on the Y0 (Vertical)-Axis for the Grid Base Line-Graph/Chart in
    * percentage.
    * @param pdY0LabelPatchDistance Double value the Distance b/w Lables on Y0-Axis in percentage of Y0-Length of the graph 
    * @return Not Applicable 
    */
   public void setY0AxisLabelDistance(double pdY0LabelPatchDistance){
	   mdY0LabelWidth = pdY0LabelPatchDistance;
   }
   /**
    * Method for Application to set the Gap after the Horizontal Axis till the end of the Chart
    * @param pdY1Gap double value indication the gap after the Horizontal axis till the end of the Grid based Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setRightSideGapAfterHorAxis(double pdY1Gap){
	      mdY1Gap = pdY1Gap;
    }
   /**
    * Method for Application to set *lower*, *higher* and *step* values for the Vertical Scale of the Grid based Line-Graph/Chart.
    * @param pdMinValue double value  representing the lower value for the Y0 axis.
    * @param pdMaxValue double value  representing the higher value for the Y0 axis.
    * @param pdStepValue double value indicating step value for the Y0 axis.
    * @return Not Applicable 
    */
   
   public void setY0ScaleValues(double pdMinValue, double pdMaxValue, double pdStepValue){
	   mdMinValue = pdMinValue;
	   mdMaxValue  = pdMaxValue;	
	   mdStepValue = pdStepValue;
	  
   }
   /**
    * Method for Application to set the color of the cross bar if it is set, the default color for this property it CrossBars
    * is black.
    * @param psCrossBarsColor String value  color for the drawing the cross bars.
    * @return Not Applicable 
    */
   
   public void setCrossBarsColor(String psCrossBarsColor){
		msCrossBarsColor = psCrossBarsColor;
   }
   /**
    * Method for Application to set the Cross bars for the Grid based Line-Graph/Chart
    * @return Not Applicable 
    */
   
   public void setCrossBars(){
		mbCrossBars = true;
   }
   /**
    * Method for Application to set the ToolTip properties for the Line-Graph/Chart.
    * @param psToolTipBackgroundColor String colour of the ToolTip dialogue, the default of this value is "yellow".
    * @param psToolTipColor String colour of the text in the ToolTip dialogue, the default of this value is
    * "black".
    * @param psToolTipBorderColor String colour of the border line of the ToolTip dialogue, the default of this value is
    * "black".
    * @param psToolTipFontType String tooltip font type for the title of the ToolTip dialogue, the default of 
    * this value is "Arial".
    * @param pdToolTipFontSize double value of font size of the title of the ToolTip dialogue, the default of this
    * value is 12.
    * @return Not Applicable 
    */
   
   public void setToolTip(String psToolTipBackgroundColor,String psToolTipColor,
				String psToolTipBorderColor, String psToolTipFontType, double pdToolTipFontSize)
   {
	   	msToolTipBackgroundColor = psToolTipBackgroundColor;
		msToolTipColor = psToolTipColor;
		mdToolTipFontSize = pdToolTipFontSize;
		msToolTipFontType = psToolTipFontType;
		msToolTipBorderColor = psToolTipBorderColor;
   }
   /**
    * Method for Application to set the Width of the Line-Graph/Chart  
    * @param pdEndX double value indicating the Width(X-Point) of the Line-Graph.
    * @return Not Applicable 
    */
   
   public void setChartWidth(double pdEndX){
	   // A non-positive width falls back to the default 530. The start is reset to 0 because
	   // building the chart moves mdStartX and mdEndX inward.
	   if(pdEndX <= 0.0)
		   pdEndX = 530.0;
	   setSVGWidth(pdEndX);
	   mdStartX = 0.0;
	   mdEndX = pdEndX;
   }
   /**
    * Method for Application to set the Height of the Line-Graph/Chart  
    * @param pdEndY double value indicating the Height(Y-Point) of the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setChartHeight(double pdEndY){
	   // A non-positive height falls back to the default 330, and the start is reset to 0 for the
	   // same reason as the width.
	   if(pdEndY <= 0.0)
		   pdEndY = 330.0;
	   setSVGHeight(pdEndY);
	   mdStartY = 0.0;
	   mdEndY = pdEndY;
   }	
   /**
    * Method for Application to set the colour for all the plots/lines depending on number of plots/lines.
    * @param psColors String array of all the colours of plots/lines to be drawn as a Line-Graph, if it is null
    * generated colours are used for all plots/lines depending on number of plots/lines.
    * @return Not Applicable 
    */
   
   public void setColors(String[] psColors){
	   // A null array means one generated colour per series at build time.
	   this.msColors = psColors;
   }
   /**
    * Application method to set the AxisOrietation for the Grid based Line-Graph/Chart. The default
    * value is 0; values outside 0 to 7 fall back to 0.
    * @param piAxisOrientation int axis orientation value for the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setAxisOrientation(int piAxisOrientation){
		// Values outside 0 to 7 are stored as 0, the same rule validate applies.
		if(piAxisOrientation > 7 | piAxisOrientation < 0)
			piAxisOrientation = 0;
	   	miAxisOrientation = piAxisOrientation;
   }
   /**
    * Application method to set both the X-labels and Y-values for the Grid based Line-Graph/Chart.
    * @param psValuesX String array data points (or) labels along the X-axis for the Grid based Line-Graph/Chart.
    * @param pdValuesY double array data points (or) labels along the Y0-axis for the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setValues(String[] psValuesX, double[][] pdValuesY){
	    msValuesX0 = psValuesX;
	   	mdValuesY0 = pdValuesY;
   }
   /**
    * Application method to set both the X-labels and Y-values for the Line-Graph/Chart.
    * @param psValuesX String array data points (or) labels along the X-axis for the Grid based Line-Graph/Chart.
    * @param plValues long array data points (or) labels along the Y0-axis for the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setValues(String[] psValuesX, long[][] plValues){
	   // Each long is widened to double, so magnitudes above 2 to the 53rd may be rounded to the
	   // nearest representable double. Rows keep their own lengths, and validate checks them
	   // later.
	   double[][] dValues = new double[plValues.length][];
	   for(int i = 0; i < dValues.length; i++){
		   dValues[i] = new double[plValues[i].length];
		   for(int j = 0; j < dValues[i].length; j++){
			   dValues[i][j] = plValues[i][j];
		   } 
	   }
	   setValues(psValuesX, dValues);
   }	
   /**
    * Application method to set both the X-labels and Y-values for the Line-Graph/Chart.
    * @param psValuesX String array data points (or) labels along the X-axis for the Grid based Line-Graph/Chart.
    * @param piValues int array data points (or) labels along the Y0-axis for the Line-Graph/Chart.
    * @return Not Applicable 
    */
   public void setValues(String[] psValuesX, int[][] piValues){
	   // Every int converts to double exactly.
	   double[][] dValues = new double[piValues.length][];
	   for(int i = 0; i < dValues.length; i++){
		   dValues[i] = new double[piValues[i].length];
		   for(int j = 0; j < dValues[i].length; j++){
			   dValues[i][j] = piValues[i][j];
		   } 
	   }
	   setValues(psValuesX, dValues);
   }
   /**
    * Application method to set both the X-labels and Y values for the Grid based Line-Graph/Chart .
    * @param psValuesX String array data points (or) labels along the X-axis for the Grid based Line-Graph/Chart.
    * @param pdValuesY double array data points (or) label along the Y0-axis for the Grid based Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setValues(String[] psValuesX, double[] pdValuesY){
   		// A single series is wrapped as a one-row array.
   		setValues(psValuesX, new double[][]{pdValuesY});
   }
   /**
    * Application method to set both the X-labels and Y values for the Grid based Line-Graph/Chart .
    * @param psValuesX String array data points (or) labels along the X-axis for the Grid based Line-Graph/Chart.
    * @param plValuesY long array data points (or) label along the Y0-axis for the Grid based Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setValues(String[] psValuesX, long[] plValuesY){
   		setValues(psValuesX, new long[][]{plValuesY});
   }
   /**
    * Application method to set both the X-labels and Y values for the Grid based Line-Graph/Chart .
    * @param psValuesX String array data points (or) labels along the X-axis for the Grid based Line-Graph/Chart.
    * @param piValuesY int array data points (or) label along the Y0-axis for the Grid based Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setValues(String[] psValuesX, int[] piValuesY){
   		setValues(psValuesX, new int[][]{piValuesY});
   }
   /**
    * Application method to Set Title for the Grid based Line-Graph/Chart .
    * @param psTitle String Title of the Grid based Line-Graph/Chart.
    * @return Not Applicable 
    */

   public void setHeader(String psTitle){
		msTitle = psTitle;
   }
   /**
    * Application method to Set the HeaderFont for the Grid based Line-Graph/Chart .
    * @param piFontType String value of the Title.
    * @param piFontStyle String style for the Title.
    * @param piFontWeight String thickness of the fonts for the Title.
    * @param piFontSize double size of the fonts of the Title.
    * @param piFontColor String color of the fonts of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFont(String piFontType, String piFontStyle, String piFontWeight,
					double piFontSize, String piFontColor){
		mcHeaderProps.iFontType = piFontType;
		mcHeaderProps.iFontStyle = piFontStyle;
		mcHeaderProps.iFontWeight  = piFontWeight;
		mcHeaderProps.iFontSize = piFontSize;
		mcHeaderProps.iFontColor = piFontColor;
   }
   
   /**
    * Application method to Set the HeaderFont for the Grid based Line-Graph/Chart .
    * @param piFontType String value of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFontType(String piFontType){
		mcHeaderProps.iFontType = piFontType;
   }
   /**
    * Application method to Set the HeaderFontStyle  for the Grid based Line-Graph/Chart .
    * @param piFontStyle String style of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFontStyle(String piFontStyle){
		mcHeaderProps.iFontStyle = piFontStyle;
   }
   /**
    * Application method to Set the HeaderFontWeight  for the Grid based Line-Graph/Chart .
    * @param piFontWeight String weight of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFontWeight(String piFontWeight){
		mcHeaderProps.iFontWeight = piFontWeight;
   }
   /**
    * Application method to Set the HeaderFontSize  for the Grid based Line-Graph/Chart .
    * @param piFontSize double value of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFontSize(double piFontSize){
		mcHeaderProps.iFontSize = piFontSize;
   }
   /**
    * Application method to Set the HeaderFontColor  for the Grid based Line-Graph/Chart .
    * @param piFontColor String colour of the fonts on to the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFontColor(String piFontColor){
		mcHeaderProps.iFontColor = piFontColor;
   }
   /**
    * Application method to Set the HeaderFillColor and opacity for the Grid based Line-Graph/Chart.
    * @param piFillColor String colour to fill the fonts to the Title.
    * @param piFillColorOpacity double opacity value for the fill.
    * @return Not Applicable 
    */
   
   public void setHeaderFill(String piFillColor, double piFillColorOpacity){
		mcHeaderProps.iFillColor = piFillColor;
		mcHeaderProps.iFillColorOpacity = piFillColorOpacity;
   }
   
   /**
    * Application method to Set the HeaderFillColor for the Grid based Line-Graph/Chart .
    * @param piFillColor String colour to fill the fonts to the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderFillColor(String piFillColor){
		mcHeaderProps.iFillColor = piFillColor;
   }
   /**
    * Application method to Set the HeaderFillColorOpacity for the Grid based Line-Graph/Chart.
    * @param piFillColorOpacity double opacity value for the fill; values outside 0.0 to 1.0 are taken as 1.0.
    * @return Not Applicable 
    */
   
   public void setHeaderFillColorOpacity(double piFillColorOpacity){
		// An out-of-range opacity becomes 1.0, not the nearest bound, so 1.5 and -0.2 both give
		// 1.0.
		if(piFillColorOpacity > 1.0 | piFillColorOpacity < 0.0)
			piFillColorOpacity = 1.0;
		mcHeaderProps.iFillColorOpacity = piFillColorOpacity;
   }
   /**
    * Application method to Set the Border of the Title for the Grid based Line-Graph/Chart.
    * @param piBorderWidth double value of the border to the Title.
    * @param piBorderColor String color to the border for the Title.
    * @param piBorderOpacity double opacity value for the border of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderBorder(double piBorderWidth, String piBorderColor,
   					double piBorderOpacity){
		// Negative widths are stored as 0, and out-of-range opacities become 1.0.
		if(piBorderWidth < 0.0)
			piBorderWidth = 0.0;
		mcHeaderProps.iBorderWidth = piBorderWidth;
		mcHeaderProps.iBorderColor = piBorderColor;
		if(piBorderOpacity > 1.0 | piBorderOpacity < 0.0)
			piBorderOpacity = 1.0;
		mcHeaderProps.iBorderOpacity = piBorderOpacity;
   }
   /**
    * Application method to Set the Border width to the Title for the Grid based Line-Graph/Chart.
    * @param piBorderWidth double value of the border to the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderBorderWidth(double piBorderWidth){
   		if(piBorderWidth < 0.0)
			piBorderWidth = 0.0;
		mcHeaderProps.iBorderWidth = piBorderWidth;
   }
   /**
    * Application method to Set the Border color to the Title for the Grid based Line-Graph/Chart.    
    * @param piBorderColor String color to the border for the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderBorderColor(String piBorderColor){
   		mcHeaderProps.iBorderColor = piBorderColor;
   }
   /**
    * Application method to Set the Border Opacity  to the Title for the Grid based Line-Graph/Chart.    
    * @param piBorderOpacity double opacity value for the border of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderBorderOpacity(double piBorderOpacity){
   		if(piBorderOpacity > 1.0 | piBorderOpacity < 0.0)
			piBorderOpacity = 1.0;
		mcHeaderProps.iBorderOpacity = piBorderOpacity;
   }
   /**
    * Application method to Set the Height  to the Title for the Grid based Line-Graph/Chart.    
    * @param piHeight double of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderHeight(double piHeight){
   		mcHeaderProps.iHeight = piHeight;
   }
   /**
    * Application method to Set the placement  to the Title for the Grid based Line-Graph/Chart.    
    * @param piPlacement String placement of the Title.
    * @return Not Applicable 
    */
   
   public void setHeaderPlacement(String piPlacement){
   		mcHeaderProps.iPlacement = piPlacement;
   }
   /**
    * Application method to Set Footer for the Grid based Line-Graph/Chart .
    * @param psFooter String footer of the Grid based Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setFooter(String psFooter){
		msFooter = psFooter;
   }
   /**
    * Application method to Set the FooterFont for the Grid based Line-Graph/Chart .
    * @param piFontType String value of the footer.
    * @param piFontStyle String style for the footer.
    * @param piFontWeight String thickness of the fonts for the footer.
    * @param piFontSize double size of the fonts of the footer.
    * @param piFontColor String color of the fonts of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterFont(String piFontType, String piFontStyle, String piFontWeight,
					double piFontSize, String piFontColor){
		mcFooterProps.iFontType = piFontType;
		mcFooterProps.iFontStyle = piFontStyle;
		mcFooterProps.iFontWeight  = piFontWeight;
		mcFooterProps.iFontSize = piFontSize;
		mcFooterProps.iFontColor = piFontColor;
   }
   /**
    * Application method to Set the FooterFontType for the Grid based Line-Graph/Chart .
    * @param piFontType String value of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterFontType(String piFontType){
		mcFooterProps.iFontType = piFontType;
   }
   /**
    * Application method to set the FooterFontStyle for the Grid based Line-Graph/Chart .
    * @param piFontStyle String style of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterFontStyle(String piFontStyle){
		mcFooterProps.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set the FooterFontWeight  for the Grid based Line-Graph/Chart .
    * @param piFontWeight String weight of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterFontWeight(String piFontWeight){
		mcFooterProps.iFontWeight = piFontWeight;
   }
   /**
    * Application method to Set the FooterFontSize  for the Grid based Line-Graph/Chart .
    * @param piFontSize double value of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterFontSize(double piFontSize){
		mcFooterProps.iFontSize = piFontSize;
   }
   /**
    * Application method to set the FooterFontColor  for the Grid based Line-Graph/Chart .
    * @param piFontColor String colour of the fonts on to the footer.
    * @return Not Applicable 
    */
   
   public void setFooterFontColor(String piFontColor){
		mcFooterProps.iFontColor = piFontColor;
   }
   /**
    * Application method to Set the FooterFillColor and opacity  for the Grid based Line-Graph/Chart.
    * @param piFillColor String colour to fill the fonts to the footer of the Grid based Line-Graph/Chart.
    * @param piFillColorOpacity double opacity value for the fill.
    * @return Not Applicable 
    */
   
   public void setFooterFill(String piFillColor, double piFillColorOpacity){
		mcFooterProps.iFillColor = piFillColor;
		mcFooterProps.iFillColorOpacity = piFillColorOpacity;
   }
   /**
    * Application method to Set the FooterFillColor for the Grid based Line-Graph/Chart .
    * @param piFillColor String colour to fill the fonts to the footer of the Grid based Line-Graph/Chart .
    * @return Not Applicable 
    */
   
   public void setFooterFillColor(String piFillColor){
		mcFooterProps.iFillColor = piFillColor;
   }
   /**
    * Application method to Set the FooterFillColorOpacity for the Grid based  Line-Graph/Chart.
    * @param piFillColorOpacity double opacity value for the fill; values outside 0.0 to 1.0 are taken as 1.0.
    * @return Not Applicable 
    */
   
   public void setFooterFillColorOpacity(double piFillColorOpacity){
		if(piFillColorOpacity > 1.0 | piFillColorOpacity < 0.0)
			piFillColorOpacity = 1.0;
		mcFooterProps.iFillColorOpacity = piFillColorOpacity;
   }
   /**
    * Application method to Set the footer Border for the Grid based Line-Graph/Chart.
    * @param piBorderWidth double value of the border to the footer.
    * @param piBorderColor String color to the border for the footer.
    * @param piBorderOpacity double opacity value for the border of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterBorder(double piBorderWidth, String piBorderColor,
   					double piBorderOpacity){
   		if(piBorderWidth < 0.0)
			piBorderWidth = 0.0;
		mcFooterProps.iBorderWidth = piBorderWidth;
		mcFooterProps.iBorderColor = piBorderColor;
		if(piBorderOpacity > 1.0 | piBorderOpacity < 0.0)
			piBorderOpacity = 1.0;
		mcFooterProps.iBorderOpacity = piBorderOpacity;
   }
   /**
    * Application method to Set the Border Width to the footer for the Grid based Line-Graph/Chart.
    * @param piBorderWidth double value of the border to the footer.
    * @return Not Applicable 
    */
   
   public void setFooterBorderWidth(double piBorderWidth){
   		mcFooterProps.iBorderWidth = piBorderWidth;
   }
   /**
    * Application method to Set the Border Color to the footer for the Grid based Line-Graph/Chart.
    * @param piBorderColor String color to the border for the footer.
    * @return Not Applicable 
    */
   
   public void setFooterBorderColor(String piBorderColor){
   		mcFooterProps.iBorderColor = piBorderColor;
   }
      /**
    * Application method to Set the Border Opacity to the footer for the Grid based Line-Graph/Chart.
    * @param piBorderOpacity double opacity value for the border to the footer.
    * @return Not Applicable 
    */
   
   public void setFooterBorderOpacity(double piBorderOpacity){
   		mcFooterProps.iBorderOpacity = piBorderOpacity;
   }
   /**
    * Application method to Set the Height  to the footer for the Grid based Line-Graph/Chart.    
    * @param piHeight double Height of the footer.
    * @return Not Applicable 
    */
   
   public void setFooterHeight(double piHeight){
   		mcFooterProps.iHeight = piHeight;
   }
   /**
    * Application method to Set the placement  to the footer for the Grid based Line-Graph/Chart.    
    * @param piPlacement String placement of the footer where it positioned.
    * @return Not Applicable 
    */
   public void setFooterPlacement(String piPlacement){
   		mcFooterProps.iPlacement = piPlacement;
   }

   /**
    * Application method to set the background color to the Line-Graph/Chart.
    * @param psChartBackgroundColor  String value of the color fill to Whole Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setChartBackgroundColor(String psChartBackgroundColor){
		msChartBackgroundColor = psChartBackgroundColor;
   }
   /**
    * Application method to set the Opacity to the color to the Line-Graph/Chart.
    * @param pdChartBackgroundOpacity  double value of opacity to fill to Whole Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setChartBackgroundOpacity(double pdChartBackgroundOpacity){
   		// An out-of-range opacity becomes 1.0, so -0.5 gives fully opaque, not transparent.
   		if(pdChartBackgroundOpacity > 1.0 | pdChartBackgroundOpacity < 0.0)
			pdChartBackgroundOpacity = 1.0;
   		this.mdChartBackgroundOpacity = pdChartBackgroundOpacity;
   }
   /**
    * Application method to set the background color to the Plot Panel of the Line-Graph/Chart.
    * @param psPlotBackgroundColor  String value of the color fill to the Plot panel of the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setPlotBackgroundColor(String psPlotBackgroundColor){
		msPlotBackgroundColor = psPlotBackgroundColor;
		
   }
   /**
    * Application method to set the Opacity to the color to the Plot Panel of the Line-Graph/Chart.
    * @param pdPlotBackgroundOpacity  double value of opacity to fill to the Plot panel of the Line-Graph/Chart.
    * @return Not Applicable 
    */
   
   public void setPlotBackgroundOpacity(double pdPlotBackgroundOpacity){
   		// The same rule applies here: anything outside 0.0 to 1.0 becomes 1.0.
   		if(pdPlotBackgroundOpacity > 1.0 | pdPlotBackgroundOpacity < 0.0)
			pdPlotBackgroundOpacity = 1.0;
   		this.mdPlotBackgroundOpacity = pdPlotBackgroundOpacity;
   }
   /**
    * Application method to set the entire background image for the Line-Graph/Chart.
    * @param msChartBackgroundImage String path of the Image for the background for the Line-Graph/Chart.
    * @return Not Applicable 
    */

   public void setChartBackgroundImage(String msChartBackgroundImage){
		this.msChartBackgroundImage = msChartBackgroundImage;
   }
   /**
    * Application method to set the Plot Panel of the Background Image of the Grid based Line-Graph/Chart.
    * @param msPlotBackgroundImage String path of the Image for the background for the Plot Panel of the Line-Graph/Chart.
    * @return Not Applicable 
    */

   public void setPlotBackgroundImage(String msPlotBackgroundImage){
	   	this.msPlotBackgroundImage = msPlotBackgroundImage;
   }
   /**
    * Application method to set the XLabels Font Properties.
    * @param piFontType String fonttype that is to be set for the labels.
    * @param piFontStyle String the fontstyle of the fonts to the labels.
    * @param piFontWeight String font weight for the labels.
    * @param piFontSize double value of the size of the fonts.
    * @param piFontColor String colour of the fonts of the labels.
    * @param piFontAngle double font angle.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFont(String piFontType, String piFontStyle, String piFontWeight,
					double piFontSize, String piFontColor, double piFontAngle){
		mcLapX.iFontType = piFontType;
		mcLapX.iFontStyle = piFontStyle;
		mcLapX.iFontWeight  = piFontWeight;
		mcLapX.iFontSize = piFontSize;
		mcLapX.iFontColor = piFontColor;
		mcLapX.iFontAngle = piFontAngle;
   }
   /**
    * Application method to set the XLabels FontType.
    * @param piFontType String value of the labels to be set.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFontType(String piFontType){
		mcLapX.iFontType = piFontType;
   }
   /**
    * Application method to set the XLabels FontStyle .
    * @param piFontStyle String style of the fonts to the labels.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFontStyle(String piFontStyle){
		mcLapX.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set the XLabels FontWeight .
    * @param piFontWeight String weight of the fonts of the labels.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFontWeight(String piFontWeight){
		mcLapX.iFontWeight = piFontWeight;
   }
   /**
    * Application method to set the XLabels FontSize .
    * @param piFontSize double size to the fonts of the labels of X-Axis.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFontSize(double piFontSize){
		mcLapX.iFontSize = piFontSize;
   }
   /**
    * Application method to set the XLabels FontColor .
    * @param piFontColor String colour of the fonts label.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFontColor(String piFontColor){
		mcLapX.iFontColor = piFontColor;
   }
   /**
    * Application method to set the XLabels FontAngle .
    * @param piFontAngle double angle of the labels.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelFontAngle(double piFontAngle){
		mcLapX.iFontAngle = piFontAngle;
   }
   /**
    * Application method to set the XLabels Stroke .
    * @param piFontStroke String to set the Stroke, for rendering fonts.
    * @param piFontStrokeWidth double thickness of the Stroke.    
    * @return Not Applicable 
    */
   
   public void setXAxisLabelStroke(String piFontStroke, double piFontStrokeWidth){
   		mcLapX.iFontStroke = piFontStroke;
		mcLapX.iFontStrokeWidth = piFontStrokeWidth;
   }
   /**
    * Application method to set the XLabels StrokeColor .
    * @param piFontStroke String colour of the Stroke.
    * @return Not Applicable 
    */
   
   public void setXAxisLabelStrokeColor(String piFontStroke){
   		mcLapX.iFontStroke = piFontStroke;
   }
   /**
    * Application method to set the XLabels StrokeWidth .
    * @param piFontStrokeWidth double thickness of the Stroke.    
    * @return Not Applicable 
    */
   
   public void setXAxisLabelStrokeWidth(double piFontStrokeWidth){
		mcLapX.iFontStrokeWidth = piFontStrokeWidth;
   }
   /**
    * Application method to set the XAxis Colour and Stroke and its Thickness .
    * @param piAxisColor String colour of the XAxis.
    * @param piAxisStroke String stroke of the XAxis.
    * @param piAxisStrokeWidth double thickness of the XAxis Stroke.    
    * @return Not Applicable 
    */
   
   public void setXAxisProp(String piAxisColor, String piAxisStroke, double piAxisStrokeWidth){
   		mcLapX.iAxisColor = piAxisColor;
		mcLapX.iAxisStroke = piAxisStroke;
		mcLapX.iAxisStrokeWidth = piAxisStrokeWidth;
   }
   /**
    * Application method to set the XAxis Colour.
    * @param piAxisColor String colour of the XAxis.
    * @return Not Applicable 
    */
   
   public void setXAxisColor(String piAxisColor){
		mcLapX.iAxisColor = piAxisColor;
   }
   /**
    * Application method to set the XAxis Stroke.
    * @param piAxisStroke String style(or) value for the X Axis Stroke.
    * @return Not Applicable 
    */
   
   public void setXAxisStroke(String piAxisStroke){
		mcLapX.iAxisStroke = piAxisStroke;
   }
   /**
    * Application method to set the XAxis StrokeWidth; negative values are taken as 0.0.
    * @param piAxisStrokeWidth double value for the X Axis Stroke Width.
    * @return Not Applicable 
    */
   
   public void setXAxisStrokeWidth(double piAxisStrokeWidth){
   	   if(piAxisStrokeWidth < 0.0)
			piAxisStrokeWidth = 0.0;
		mcLapX.iAxisStrokeWidth = piAxisStrokeWidth;
   }
   /**
    * Application method to set the XAxis Alter.
    * @param piAlter int value for  Alter .
    * @return Not Applicable 
    */
   
   public void setXAlter(int piAlter){
		mcLapX.iAlter = piAlter;
   }
   /**
    * Application method to set the Y0Labels Font Properties.
    * @param piFontType String fonttype that is to be set for the labels.
    * @param piFontStyle String the fontstyle of the fonts to the labels.
    * @param piFontWeight String font weight for the labels.
    * @param piFontSize double value of the size of the fonts.
    * @param piFontColor String colour of the fonts of the labels.
    * @param piFontAngle double font angle.
    * @return Not Applicable 
    */
   
   
   public void setY0AxisLabelFont(String piFontType, String piFontStyle, String piFontWeight,
					double piFontSize, String piFontColor, double piFontAngle){
		mcLapY0.iFontType = piFontType;
		mcLapY0.iFontStyle = piFontStyle;
		mcLapY0.iFontWeight  = piFontWeight;
		mcLapY0.iFontSize = piFontSize;
		mcLapY0.iFontColor = piFontColor;
		mcLapY0.iFontAngle = piFontAngle;
   }
   /**
    * Application method to set the Y0Labels FontType.
    * @param piFontType String value of the labels to be set.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelFontType(String piFontType){
		mcLapY0.iFontType = piFontType;
   }
   /**
    * Application method to set the Y0Labels FontStyle .
    * @param piFontStyle String style of the fonts to the labels.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelFontStyle(String piFontStyle){
		mcLapY0.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set the Y0Labels FontWeight .
    * @param piFontWeight String weight of the fonts of the labels.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelFontWeight(String piFontWeight){
		mcLapY0.iFontWeight = piFontWeight;
   }
   /**
    * Application method to set the Y0Labels FontSize .
    * @param piFontSize double size to the fonts of the labels of Y0-Axis.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelFontSize(double piFontSize){
		mcLapY0.iFontSize = piFontSize;
   }
   /**
    * Application method to set the Y0Labels FontColor .
    * @param piFontColor String colour of the fonts label.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelFontColor(String piFontColor){
		mcLapY0.iFontColor = piFontColor;
   }
   /**
    * Application method to set the Y0Labels FontAngle .
    * @param piFontAngle double angle of the labels.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelFontAngle(double piFontAngle){
		mcLapY0.iFontAngle = piFontAngle;
   }
   /**
    * Application method to set the Y0Labels Stroke .
    * @param piFontStroke String to set the Stroke, for rendering fonts.
    * @param piFontStrokeWidth double thickness of the Stroke; negative values are taken as 0.0.    
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelStroke(String piFontStroke, double piFontStrokeWidth){
   		if(piFontStrokeWidth < 0.0)
			piFontStrokeWidth = 0.0;
   		mcLapY0.iFontStroke = piFontStroke;
		mcLapY0.iFontStrokeWidth = piFontStrokeWidth;
   }
   /**
    * Application method to set the Y0Labels StrokeColor .
    * @param piFontStroke String colour of the Stroke.
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelStrokeColor(String piFontStroke){
   		mcLapY0.iFontStroke = piFontStroke;
   }
   /**
    * Application method to set the Y0Labels StrokeWidth .
    * @param piFontStrokeWidth double thickness of the Stroke.    
    * @return Not Applicable 
    */
   
   public void setY0AxisLabelStrokeWidth(double piFontStrokeWidth){
		mcLapY0.iFontStrokeWidth = piFontStrokeWidth;
   }
   /**
    * Application method to set the Y0Axis Colour and Stroke and its Thickness .
    * @param piAxisColor String colour of the Y0Axis.
    * @param piAxisStroke String stroke of the Y0Axis.
    * @param piAxisStrokeWidth double thickness of the Y0 Axis Stroke; negative values are taken as 0.0.    
    * @return Not Applicable 
    */
   
   public void setY0AxisProp(String piAxisColor, String piAxisStroke, double piAxisStrokeWidth){
   		if(piAxisStrokeWidth < 0.0)
			piAxisStrokeWidth = 0.0;
   		mcLapY0.iAxisColor = piAxisColor;
		mcLapY0.iAxisStroke = piAxisStroke;
		mcLapY0.iAxisStrokeWidth = piAxisStrokeWidth;
   }
   /**
    * Application method to set the Y0Axis Colour.
    * @param piAxisColor String colour of the Y0 Axis.
    * @return Not Applicable 
    */
   
   public void setY0AxisColor(String piAxisColor){
		mcLapY0.iAxisColor = piAxisColor;
   }
   /**
    * Application method to set the Y0Axis Stroke.
    * @param piAxisStroke String the Y0 Axis Stroke.
    * @return Not Applicable 
    */
   
   public void setY0AxisStroke(String piAxisStroke){
		mcLapY0.iAxisStroke = piAxisStroke;
   }
   /**
    * Application method to set the Y0Axis StrokeWidth.
    * @param piAxisStrokeWidth double for the Y0 Axis Stroke Width.
    * @return Not Applicable 
    */
   
   public void setY0AxisStrokeWidth(double piAxisStrokeWidth){
		mcLapY0.iAxisStrokeWidth = piAxisStrokeWidth;
   }
   /**
    * Application method to set the Y0Axis Alter.
    * @param piAlter int value for  Alter .
    * @return Not Applicable 
    */
   
   public void setY0Alter(int piAlter){
		mcLapY0.iAlter = piAlter;
   }
   
    /**
    * Application method to set the LEGENDS on the Line-Graph/Chart Canvas, the default values is NULL . 
    * @param psLegends String array for the list of Legend names.
    * @return Not Applicable 
    */
   
   public void setLegends(String[] psLegends){
   		msLegendNames = psLegends;
   }

   public void setLegendImage(String[] psLegendImage) {
   		
   		// A per-name copy is made only when legend names are already set. psLegendImage must then
   		// have at least as many entries as names, or the copy throws
   		// ArrayIndexOutOfBoundsException. generateSVG later replaces mcLegendProps.msImage with
   		// msLegendImage whenever names are set, so the array stored at the end is the one drawn.
   		if(msLegendNames != null)
   		{
    		mcLegendProps.msImage = new String[msLegendNames.length];
  		   	if(psLegendImage != null)
   			{
				for(int i = 0; i < msLegendNames.length; i++)
				{
    				mcLegendProps.msImage[i] = psLegendImage[i];
    			}
    		}
    	} 
    	msLegendImage = psLegendImage;
    }   
	
	/**
    * Application method to set the Legend Font Properties.
    * @param piFontType String fonttype that is to be set for the labels.
    * @param piFontWeight String font weight for the labels.
    * @param piFontSize double value of the size of the fonts.
    * @param piFontColor String colour of the fonts of the labels.*
    * @param piFontStyle String the fontstyle of the fonts to the labels.
    * @return Not Applicable 
    */
   
   public void setLegendFont(String piFontType,
					String piFontWeight, double piFontSize,
					String piFontColor, String piFontStyle){
		mcLegendProps.iFontType = piFontType;
		mcLegendProps.iFontWeight  = piFontWeight;
		mcLegendProps.iFontSize = piFontSize;
		mcLegendProps.iFontColor = piFontColor;
		// The legend swatch is sized to the font size, so call setLegendSize after this to get a
		// different swatch.
		mcLegendProps.iLegendRectWidth = piFontSize;
		mcLegendProps.iLegendRectHeight = piFontSize;
		mcLegendProps.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set the LegendFont Type.
    * @param piFontType String fonttype that is to be set for the legend.
    * @return Not Applicable 
    */
   
   public void setLegendFontType(String piFontType){
		mcLegendProps.iFontType = piFontType;
   }
   /**
    * Application method to set the LegendFont Weight.
    * @param piFontWeight String the font weight of the fonts to the legend.    
    * @return Not Applicable 
    */
   
   public void setLegendFontWeight(String piFontWeight){
		mcLegendProps.iFontWeight = piFontWeight;
   }
   /**
    * Application method to set the LegendFont Size.
    * @param piFontSize double value of the size of the fonts of the Legend.
    * @return Not Applicable 
    */

   public void setLegendFontSize(double piFontSize){
		mcLegendProps.iFontSize = piFontSize;
   }
   /**
    * Application method to set the LegendFont Color.
    * @param piFontColor String colour of the fonts of the legend.
    * @return Not Applicable 
    */
   
   public void setLegendFontColor(String piFontColor){
   		mcLegendProps.iFontColor = piFontColor;
   }
    /**
    * Application method to set the LegendFont Style.
    * @param piFontStyle String the fontstyle of the fonts to the legend.    
    * @return Not Applicable 
    */
   
    public void setLegendFontStyle(String piFontStyle){
   		mcLegendProps.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set the Legend Container colour and opacity.
    * @param piBgColor String colour that is to be filled for the legend container Rectangle
    * @param piBgColorOpacity double colour opacity that is to be filled for the legend container Rectangle; 
    * values outside 0.0 to 1.0 are taken as 1.0    
    * @return Not Applicable 
    */
   
    public void setLegendContainer(String piBgColor, double piBgColorOpacity){
   		if(piBgColorOpacity > 1.0 | piBgColorOpacity < 0.0)
			piBgColorOpacity = 1.0;
   		mcLegendProps.iBgColor = piBgColor;
		mcLegendProps.iBgColorOpacity = piBgColorOpacity;   
    }
   /**
    * Application method to set the Legend Container Color.
    * @param piBgColor String colour that is to be filled for the legend container Rectangle.
    * @return Not Applicable 
    */
   
    public void setLegendContainerColor(String piBgColor){
   		mcLegendProps.iBgColor = piBgColor;
   }
   /**
    * Application method to set the Legend Container Opacity.
    * @param piBgColorOpacity double colour opacity that is to be filled for the legend container Rectangle, 
    * @return Not Applicable 
    */
   
   public void setLegendContainerOpacity(double piBgColorOpacity){
   		mcLegendProps.iBgColorOpacity = piBgColorOpacity;
   }
   /**
    * Application method to set Legend Container Border.
    * @param piBgBorderWidth double width of the  border of the Legend Container.
    * @param piBgBorderColor String colour that is to be filled as the border for the legend container .
    * @param piBgBorderOpacity double colour opacity that is to be filled as the border of the legend container.
    * @return Not Applicable 
    */
   
   public void setLegendContainerBorder(double piBgBorderWidth, String piBgBorderColor,
   				double piBgBorderOpacity){
   		mcLegendProps.iBgBorderWidth = piBgBorderWidth;
		mcLegendProps.iBgBorderColor = piBgBorderColor;
		mcLegendProps.iBgBorderOpacity = piBgBorderOpacity;
   }
   /**
    * Application method to set Legend Container Border Width.
    * @param piBgBorderWidth double width of the  border of the Legend Container.
    * @return Not Applicable 
    */
   
   public void setLegendContainerBorderWidth(double piBgBorderWidth){
   		mcLegendProps.iBgBorderWidth = piBgBorderWidth;
   }
   /**
    * Application method to set Legend Container Border Color.
    * @param piBgBorderColor String colour that is to be filled as the border for the legend container.    
    * @return Not Applicable 
    */
   
   public void setLegendContainerBorderColor(String piBgBorderColor){
   		mcLegendProps.iBgBorderColor = piBgBorderColor;
   }
   /**
    * Application method to set Legend Container Border Opacity.
    * @param piBgBorderOpacity double colour opacity that is to be filled as the border of the legend
    *  container Rectangle.    
    * @return Not Applicable 
    */
   
   public void setLegendContainerBorderOpacity(double piBgBorderOpacity){
   		mcLegendProps.iBgBorderOpacity = piBgBorderOpacity;
   }
   /**
    * Application method to set Legend Container Size; a non-positive width or height disables the container rectangle.
    * @param piLegendWidth double value for legend container width
    * @param piLegendHeight double value for legend container Height.
    * @return Not Applicable 
    */
   
   public void setLegendContainerSize(double piLegendWidth, double piLegendHeight){
   		// A non-positive width or height turns the container rectangle off and keeps the sizes set
   		// before.
   		if(piLegendWidth <= 0.0 | piLegendHeight <= 0.0)
			mcLegendProps.iBgRectangle = false;
   		else{
   			mcLegendProps.iBgRectangle = true;
			mcLegendProps.iLegendWidth = piLegendWidth;
			mcLegendProps.iLegendHeight = piLegendHeight;
			mcLegendProps.iIsContainerWidthSet = true;
			mcLegendProps.iIsContainerHeightSet = true;
		}
	}
	/**
    * Application method to set Legend Container Width; a non-positive width disables the container rectangle.
    * @param piLegendWidth double value for legend container width.
    * @return Not Applicable 
    */
  
    	public void setLegendContainerWidth(double piLegendWidth){
   		if(piLegendWidth <= 0.0)
			mcLegendProps.iBgRectangle = false;
    	else{
    		mcLegendProps.iBgRectangle = true;
			mcLegendProps.iLegendWidth = piLegendWidth;
			mcLegendProps.iIsContainerWidthSet = true;
		}
	}
	/**
    * Application method to set Legend Container Height; a non-positive height disables the container rectangle.
    * @param piLegendHeight double value for legend container Height.
    * @return Not Applicable 
    */
   
   public void setLegendContainerHeight(double piLegendHeight){
   		if(piLegendHeight <= 0.0)
			mcLegendProps.iBgRectangle = false;
		else{
			mcLegendProps.iBgRectangle = true;
			mcLegendProps.iLegendHeight = piLegendHeight;
			mcLegendProps.iIsContainerHeightSet = true;
		}
	}
	/**
    * Application method to set Legend Size.
    * @param piLegendRectWidth double value for legend displaying Rectange width.
    * @param piLegendRectHeight double value for legend displaying Rectangle height.  
    * @return Not Applicable 
    */
   public void setLegendSize(double piLegendRectWidth, double piLegendRectHeight){
   		mcLegendProps.iLegendRectWidth = piLegendRectWidth;
		mcLegendProps.iLegendRectHeight = piLegendRectHeight;      
   }
   /**
    * Application method to set Legend Width.
    * @param piLegendRectWidth double value for legend displaying Rectange width.
    * @return Not Applicable 
    */
   public void setLegendWidth(double piLegendRectWidth){
   		mcLegendProps.iLegendRectWidth = piLegendRectWidth;
   }
   /**
    * Application method to set Legend Height.
    * @param piLegendRectHeight double value for legend displaying Rectangle height.   
    * @return Not Applicable 
    */
   public void setLegendHeight(double piLegendRectHeight){
   		mcLegendProps.iLegendRectHeight = piLegendRectHeight;
   }
   /**
    * Application method to set Legend Alignment("VERTICAL" or "HORIZONTAL"). When it is not set, legends placed
    * at LEFT or RIGHT appear vertically.
    * @param piAlignment String  Orientation of the alignment of the legend boxes.    
    * @return Not Applicable 
    */
   
   public void setLegendAlignment(String piAlignment){
   		// Both legend setters store their own part and reapply the pair, so they can be called in
   		// either order.
   		msLegendAlignment = piAlignment;
   		setLegendLayout(msLegendLayout,msLegendAlignment);
   }
   /**
    * Application method to set Legend Placement TOP, BOTTOM, LEFT or RIGHT.
    * @param piPlacement String  set alignment of the Legend box.    
    * @return Not Applicable 
    */
   
   public void setLegendLayout(String piPlacement){
   		msLegendLayout = piPlacement;
   		setLegendLayout(msLegendLayout,msLegendAlignment);
   }
   /**
    * Application method to set Legend Placement and Legend alignment. 
    * @param iPlacement String  Placement valid values TOP,BOTTOM,LEFT or RIGHT.
    * @param iAlignment String  Alignment valid values VERTICAL or HORIZONTAL.   
    * @return Not Applicable 
    */
   
   public void setLegendLayout(String iPlacement, String iAlignment){
   		// LEFT and RIGHT make the legend vertical. A given alignment overrides that: VERTICAL
   		// gives vertical, while HORIZONTAL or any other text gives horizontal. With no alignment
   		// and any other placement, iIsVertical keeps its previous value.
   		if(iPlacement != null && (iPlacement.equalsIgnoreCase("LEFT") || iPlacement.equalsIgnoreCase("RIGHT")))
	    		mcLegendProps.iIsVertical = true;
		mcLegendProps.iLegendPlacement = iPlacement;
    	if(iAlignment != null){
    		 if(iPlacement != null && (iPlacement.equalsIgnoreCase("LEFT") || iPlacement.equalsIgnoreCase("RIGHT")))
	    		mcLegendProps.iIsVertical = true;
	    	if(iAlignment.equalsIgnoreCase("HORIZONTAL"))
	    		mcLegendProps.iIsVertical = false;
	    	else if(iAlignment.equalsIgnoreCase("VERTICAL"))	
	    		mcLegendProps.iIsVertical = true;
	    	else
	    		mcLegendProps.iIsVertical = false;
	    }
   }
   /**
    * Application method to set the XAxis Header String
    * @param piHeader String  XAxis Header String
    * @return Not Applicable 
    */
   public void setXAxisHeader(String piHeader){
   		mcXAxisHeaderProps.iHeader = piHeader;
   }
   /**
    * Application method to set the Y0Axis Header String
    * @param piHeader String  Y0Axis Header String
    * @return Not Applicable 
    */
   public void setY0AxisHeader(String piHeader){
   		mcY0AxisHeaderProps.iHeader = piHeader;
   }
   /**
    * Application method to set the XAxis Header Font Properties
    * @param piFontType  For Font Name.
    * @param piFontStyle  For Font Style.
    * @param piFontWeight  For Font Weight.
    * @param piFontSize  For Font Size.
    * @param piFontColor  For Font Color.
    * @return Not Applicable 
    */
  public void setXAxisHeaderFont(String piFontType, String piFontStyle, String piFontWeight,
					double piFontSize, String piFontColor){
	   mcXAxisHeaderProps.iFontType = piFontType;
	   mcXAxisHeaderProps.iFontStyle = piFontStyle;
	   mcXAxisHeaderProps.iFontWeight  = piFontWeight;
	   mcXAxisHeaderProps.iFontSize = piFontSize;
	   mcXAxisHeaderProps.iFontColor = piFontColor;
   }

   /**
    * Application method to set the XAxis Header Font Type
    * @param piFontType  For Font Name.
    * @return Not Applicable 
    */
   
   public void setXAxisHeaderFontType(String piFontType){
  		mcXAxisHeaderProps.iFontType = piFontType;
   }
   /**
    * Application method to set the XAxis Header Font Style
    * @param piFontStyle  For Font Style.
    * @return Not Applicable 
    */
   
   public void setXAxisHeaderFontStyle(String piFontStyle){
		// piFontStyle must not be null. Anything other than normal, italic, oblique or inherit,
		// compared case-insensitively, is stored as normal.
		if(!piFontStyle.equalsIgnoreCase("normal") && !piFontStyle.equalsIgnoreCase("italic") && !piFontStyle.equalsIgnoreCase("oblique") && !piFontStyle.equalsIgnoreCase("inherit"))
			piFontStyle = "normal";
		mcXAxisHeaderProps.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set theXAxis Header Font Weight
    * @param piFontWeight  For Font Weight.
    * @return Not Applicable 
    */
   
   public void setXAxisHeaderFontWeight(String piFontWeight){
   		// piFontWeight must not be null. Anything other than normal, bold, bolder, lighter or
   		// inherit is stored as normal.
   		if(!piFontWeight.equalsIgnoreCase("normal") && !piFontWeight.equalsIgnoreCase("bold") && !piFontWeight.equalsIgnoreCase("bolder") && !piFontWeight.equalsIgnoreCase("lighter") && !piFontWeight.equalsIgnoreCase("inherit"))
			piFontWeight = "normal";
		mcXAxisHeaderProps.iFontWeight = piFontWeight;
   }
   /**
    * Application method to set theXAxis Header Font Size
    * @param piFontSize  For Font Size.
    * @return Not Applicable 
    */
   
   public void setXAxisHeaderFontSize(double piFontSize){
  		mcXAxisHeaderProps.iFontSize = piFontSize;
   }
   /**
    * Application method to set theXAxis Header Font Color
    * @param piFontColor  For Font Color.
    * @return Not Applicable 
    */ 
   
   public void setXAxisHeaderFontColor(String piFontColor){
   		mcXAxisHeaderProps.iFontColor = piFontColor;
   }
   /**
    * Application method to set the Y0Axis Header Font Properties
    * @param piFontType  For Font Name.
    * @param piFontStyle  For Font Style.
    * @param piFontWeight  For Font Weight.
    * @param piFontSize  For Font Size.
    * @param piFontColor  For Font Color.
    * @return Not Applicable 
    */
   
   public void setY0AxisHeaderFont(String piFontType, String piFontStyle, String piFontWeight,
					double piFontSize, String piFontColor){
	   mcY0AxisHeaderProps.iFontType = piFontType;
	   mcY0AxisHeaderProps.iFontStyle = piFontStyle;
	   mcY0AxisHeaderProps.iFontWeight  = piFontWeight;
	   mcY0AxisHeaderProps.iFontSize = piFontSize;
	   mcY0AxisHeaderProps.iFontColor = piFontColor;
   }
   /**
    * Application method to set the Y0Axis Header Font Type
    * @param piFontType  For Font Name.
    * @return Not Applicable 
    */
   
   public void setY0AxisHeaderFontType(String piFontType){
   		mcY0AxisHeaderProps.iFontType = piFontType;
   }
   /**
    * Application method to set theY0Axis Header Font Style
    * @param piFontStyle  For Font Style.
    * @return Not Applicable 
    */
   
   public void setY0AxisHeaderFontStyle(String piFontStyle){
		// This is the same rule as for the X axis header: null is not accepted and unknown styles
		// become normal.
		if(!piFontStyle.equalsIgnoreCase("normal") && !piFontStyle.equalsIgnoreCase("italic") && !piFontStyle.equalsIgnoreCase("oblique") && !piFontStyle.equalsIgnoreCase("inherit"))
			piFontStyle = "normal";
		mcY0AxisHeaderProps.iFontStyle = piFontStyle;
   }
   /**
    * Application method to set theY0Axis Header Font Weight
    * @param piFontWeight  For Font Weight.
    * @return Not Applicable 
    */
   
   public void setY0AxisHeaderFontWeight(String piFontWeight){
   		// This is the same rule as for the X axis header: null is not accepted and unknown weights
   		// become normal.
   		if(!piFontWeight.equalsIgnoreCase("normal") && !piFontWeight.equalsIgnoreCase("bold") && !piFontWeight.equalsIgnoreCase("bolder") && !piFontWeight.equalsIgnoreCase("lighter") && !piFontWeight.equalsIgnoreCase("inherit"))
			piFontWeight = "normal";
		mcY0AxisHeaderProps.iFontWeight = piFontWeight;
   }
   /**
    * Application method to set theY0Axis Header Font Size
    * @param piFontSize  For Font Size.
    * @return Not Applicable 
    */
   
   public void setY0AxisHeaderFontSize(double piFontSize){
   		mcY0AxisHeaderProps.iFontSize = piFontSize;
   }
   /**
    * Application method to set theY0Axis Header Font Color
    * @param piFontColor  For Font Color.
    * @return Not Applicable 
    */ 
   
   public void setY0AxisHeaderFontColor(String piFontColor){
   		mcY0AxisHeaderProps.iFontColor = piFontColor;
   }
   /**
    * Application method to add the set of ToolTip Messages in each cell like that of Y0, the default value is NULL.
    * @param pmsToolTipMessages  Array of ToolTip Messages.
    * @return Not Applicable 
    */
   
   public void setToolTipMessages(String[][] pmsToolTipMessages){
		msToolTipMessages = pmsToolTipMessages;
   }
   /* function used to display Tooltip
   *
   * @param i     contains series id
   * @param j     contains point id
   * @param writer PrintWriter to write the graph to the generated SVG file
   * @return the tooltip text for the point
   */
	private String displayToolTip(int i, int j ,PrintWriter writer){
		// Each call opens one <g> group for a single point and leaves it open. The caller writes
		// that point's line and marker inside it and must close it with exactly one </g>.
		String msToolTip = null;
		// A caller-supplied message is used for this point only. A null entry inside a row that is
		// otherwise set falls back to the generated text below.
		if(msToolTipMessages != null && msToolTipMessages[i][j] != null){
			msToolTip = msToolTipMessages[i][j];
			if(msLegendNames != null){
				writer.println("<g id=\""+msSVGSeed+escapeXml(msLegendNames[i])+i+""+j+"\" style=\"fill:"+msColors[i]+";fill-opacity:1.0\" >");
			}
			else{
				writer.println("<g id=\""+msSVGSeed+""+i+""+j+"\" style=\"fill:"+msColors[i]+";fill-opacity:1.0\" >");
			}
		}
		else{
			// mcDecimalFormat uses no grouping, at most twelve fraction digits and no trailing
			// zeros, so 3.0 gives 3 and 2.50 gives 2.5. The pattern has no required integer digit,
			// so 0.25 gives .25. The decimal separator follows the default locale.
			String msValue = mcDecimalFormat.format(mdValuesY0[i][j]);
			if(msLegendNames != null){
				// With legend names the tip reads name:(label,value), for example
				// Sales:(Jan,12.5). Without them it is only (label,value).
				msToolTip = msLegendNames[i]+":("+msValuesX0[j]+","+msValue+")";
				writer.println("<g id=\""+msSVGSeed+escapeXml(msLegendNames[i])+i+""+j+"\" style=\"fill:"+msColors[i]+";fill-opacity:1.0\" >");
			}
			else{
				msToolTip =  "("+msValuesX0[j]+","+msValue+")";
                writer.println("<g id=\""+msSVGSeed+""+i+""+j+"\" style=\"fill:"+msColors[i]+";fill-opacity:1.0\" >");
			}
		}
		// The text is placed inside a single-quoted script string within a double-quoted
		// attribute. It is escaped here, once, for both the custom and the generated case.
		return escapeJavaScript(msToolTip);
	}

	private static String escapeJavaScript(String value){
		// String.valueOf turns a null argument into the text null, so a missing name or message
		// shows that word instead of throwing.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for(int k = 0; k < s.length(); k++){
			char c = s.charAt(k);
			// Characters are written as a backslash, u and four hex digits when they could end the
			// single-quoted script string, the double-quoted attribute or the XML text. JavaScript
			// decodes that form and XML leaves it alone, so an apostrophe becomes backslash u0027.
			// U+2028 and U+2029 are included because JavaScript treats them as line terminators.
			if(c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}

	private static String escapeXml(String value){
		// As in escapeJavaScript, a null value becomes the text null.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for(int k = 0; k < s.length(); k++){
			char c = s.charAt(k);
			// These are the five characters with meaning inside an XML attribute value. For
			// example A&B becomes A&amp;B.
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Application method to set the line properties.
	 * @param pdLineColorOpacity the opacity of the color used in drawing the points in the line.
	 * @param pdLineStrokeOpacity the opacity of the stroke color theh line.
	 * @param pdLineStrokeWidth the width of the stroke.
	 * @return void
	 */
	public void setLineProps(double pdLineColorOpacity, double pdLineStrokeOpacity, double pdLineStrokeWidth){
		// Out-of-range opacities become 1.0, and the stroke width is stored unchecked.
		if(pdLineColorOpacity < 0.0 || pdLineColorOpacity > 1.0){
			pdLineColorOpacity = 1.0;
		}
		if(pdLineStrokeOpacity < 0.0 || pdLineStrokeOpacity > 1.0){
			pdLineStrokeOpacity = 1.0;
		}
		this.mdLineColorOpacity = pdLineColorOpacity;
		this.mdLineStrokeOpacity = pdLineStrokeOpacity;
		this.mdLineStrokeWidth = pdLineStrokeWidth;
	}
	/**
	 * Method to set the properties of chart border .
	 * @param color border color.
	 * @param mdChartBorderWidth stroke width.
	 * @param mdChartBorderOpacity border opacity.
	 * @return void.
	 */
	public void setChartBorder(String color, double mdChartBorderWidth, double mdChartBorderOpacity) {
		// Unlike most setters here, invalid arguments are ignored and the previous value is kept:
		// a null colour, a negative width, or an opacity outside 0 to 1.
		if(color != null) {
			this.msChartBorderColor = color;
		}
		if(mdChartBorderWidth >= 0) {
			this.mdChartBorderWidth = mdChartBorderWidth;
		}
		if(mdChartBorderOpacity <= 1.0 && mdChartBorderOpacity >= 0) {
			this.mdChartBorderOpacity = mdChartBorderOpacity;
		}
	}
	/**
	 * 
	 * @param color border color.
	 * @return void.
	 */
	public void setChartBorderColor(String color) {
		if (color != null){
			this.msChartBorderColor = color;		
		}
	}
   	/**
   	 * 
   	 * @param mdChartBorderWidth stroke width.
   	 * @return void.
   	 */
 	public void setChartBorderWidth(double mdChartBorderWidth) {
  		// A negative width is ignored and the previous width is kept.
  		if(mdChartBorderWidth >= 0) {
   			this.mdChartBorderWidth = mdChartBorderWidth;
   		}
  	}
  	
  	/**
  	 * 
  	 * @param mdChartBorderOpacity border opacity.
  	 * @return void.
  	 */
   	public void setChartBorderOpacity(double mdChartBorderOpacity) {
  		// An opacity outside 0 to 1 is ignored and the previous opacity is kept.
  		if(mdChartBorderOpacity <= 1.0 && mdChartBorderOpacity >= 0) {
			this.mdChartBorderOpacity = mdChartBorderOpacity;
		}
  	}	
  	public void setDrillDown(WCB[] mocCancasComponents)
	{
		// Turning drill-down on also enables anchors and the replace-parent wrapper, and buildWC
		// then drops cross bars.
		moDDChildComponents = mocCancasComponents;
		mbDrillDown = true;
		mbDDReplaceParent =  true;
		mbDisplayAnchor = true;
	}
	public String getDrillDownEvent(int i)
	{
		String eventAttr = "";
		// A click handler is added only for series that have a drill-down component. The id uses
		// the first index holding the same component, so a component shared by several series is
		// reached through one id.
		if(mbDisplayAnchor && (i < moDDChildComponents.length) && (moDDChildComponents[i] != null))
				eventAttr = "onclick=\"" + msSVGSeed + "displayDDComponent('" + msSVGSeed + "DrillDown" + getActualIndex(moDDChildComponents,i) + "', evt);\"";
		System.out.println("isOnMouseClickEvent..."+ eventAttr);
		return eventAttr;
	}

    public void setSVGSeed(String aSVGSeed) {
        super.setSVGSeed(aSVGSeed);
        msSVGSeed = aSVGSeed;
    }
}
