/*
 * Writes a bar chart as SVG markup plus script to a PrintWriter. buildWC resets the drawing region
 * to the whole chart, and generateSVG validates the data, fills in random colours and writes the
 * outer svg element. generateAll then draws the background image, child components, header and
 * footer, legends, axis headers, axes and bars, and finally the script blocks. These steps share
 * the region fields mdStartX to mdEndY, and each one shrinks them to what is left, so their order
 * fixes the layout. Setters only store values used at the next build, and msSVGSeed prefixes the
 * ids and script function names built here.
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
 * A chart with a single series: each value is one bar in its own category slot. Throughout, the
 * series index (i, liSeries) is always 0 and the category index (j, liCategory) runs over the
 * values. The public setters write into fields or into property objects that are handed to helper
 * classes (HeaderFooter, Legends, AxisHeader, ChartAxes) while buildWC runs.
 */
public class BarChart extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,ILegends,IAxisHeader,ICGeneral
{ 
	//Declaration Part...................
	private double mdBarWidth = 95.0;

	/**
	 * Bar colours. Unless mbSingleColors is set, entry j colours category j, so generateSVG makes
	 * one random colour per label when none were given. In single-colour mode only entry 0 is
	 * read. getDarkerColor turns the same array into the side-face shades, indexed the same way.
	 */
	private String[] msColors = null;
	/**
	 * Legend names. validate accepts either one name or exactly one per value. getTooltip uses
	 * entry 0 when there is one name or the chart is single-coloured, and otherwise the entry of
	 * the bar.
	 */
	private String[] msLegendNames = null;
	/**
	 * Picks one of the eight drawing branches in generateGraph. Values 0 to 3 draw vertical bars
	 * with the value axis in y, and 4 to 7 draw horizontal bars with the value axis in x. validate
	 * turns anything outside 0 to 7 into 0. Values above 3 also tilt the fallback Y0 label font by
	 * 45 degrees in generateAxes.
	 */
	private int miAxisOrientation = 0;
		
	/**
	 * These four fields are the working region shared by all generate steps. buildWC sets them to
	 * the whole SVG; the child strip, header, footer, legends and axis headers each cut them down.
	 * After generateAxes they hold the plotting area used for bars and cross bars.
	 */
	private double mdStartX = 0.0;  //Start X position in Units
	private double mdStartY = 0.0;  //Start Y position in Units
	private double mdEndX = 530.0;  //End X position in Units
	private double mdEndY = 330.0;  //End Y position in Units

	/**
	 * Category labels, one per bar. validate rejects null, an empty array or any null entry. Its
	 * length also sizes the default colour array and is the count passed to the legend scripts.
	 */
	private String[] msValuesX0 = null;	
	/**
	 * Bar values in category order. Each is copied into a one-column matrix for the scale code in
	 * generateAxes and into a one-row matrix for the position lookup in generateGraph.
	 */
	private double[] mdValuesY0 = null;
	/**
	 * Scratch array that receives the remaining region from each helper (header, legends, axis
	 * headers, axes) before it is copied into the four region fields.
	 */
	private double[] mdRegion = null;
	/**
	 * Plotting region saved by generateAxes: the back region when a 3D offset is set, otherwise
	 * the plain region.
	 */
	private double[] mdCrossBarArray = null;

	private AxisProps mcLapX = null; //Label At Axis properties for X scale
	private AxisProps mcLapY0 = null; //Label At Axis properties for Y0 scale		
	/**
	 * Depth offsets and 3D axis styling. When iXdiff or iYdiff is non-zero, the axes get these
	 * props and their back region becomes the plotting area. In generateGraph the two offsets
	 * shift each bar's front face and set the size of its side faces and cylinder ellipses.
	 */
	private AxisProps3D mcAp3D = null;
	private LegendProps mcLegendProps = null;
	
	/**
	 * Width of one category slot as reported by ChartAxes. generateGraph centres a bar in each
	 * slot and steps by this amount from one category to the next. The step runs along x for
	 * orientations 0 to 3 and along y for orientations 4 to 7.
	 */
	private double mdClusterWidthX = 0.0; 
	private double mdClusterWidthY = 0.0; 

	/**
	 * Y0 scale limits and step as finally chosen by ChartAxes. generateGraph uses the min and max
	 * to place the zero baseline.
	 */
	private double mdMinScaleY0 = 0.0;	
	private double mdMaxScaleY0 = 0.0;
	private double mdStepY0 = 0.0;	
	
	/**
	 * Axes helper, rebuilt on each generateAxes call from the region at that moment. generateGraph
	 * later asks it for the position of each value.
	 */
	private ChartAxes mcMyChartAxes = null;

	//Header and Footers
	private String[] msDarkColor = null;
	private HeaderFooterProps mcHeaderProps = null;
	private HeaderFooterProps mcFooterProps = null;
	//	Properties for Header and Footers
	private String msTitle = null;
	private String msFooter = null;	


	//Chart Background Properties
	private String msChartBackgroundColor = "white";
	/**
	 * Fill opacity of the outer background rect written in generateSVG.
	 */
	private double mdChartBackgroundOpacity = 1;
	
	//Plotting Area Background Properties
	private String msPlotBackgroundColor = "white";
	/**
	 * Plot area fill opacity, 0.5 by default. setPlotBackgroundOpacity replaces values outside 0
	 * to 1 with 1.
	 */
	private double mdPlotBackgroundOpacity = 1.0/2;
	
	//Gridlines
	private boolean mbGrid = false;
	/**
	 * Grid pattern string, handed unchanged to ChartAxes.setGrid and generateGrid. It is only used
	 * once mbGrid is set.
	 */
	private String mbGridPattern = "BOTH";
	private double mdGridOpacity = 1.0;
	private String msGridColor = "black";
	
	//Label Widths
	private double mdX0LabelWidth = 0.0;
	/**
	 * Label distances, passed to ChartAxes.setLabelWidths before the axes are laid out.
	 */
	private double mdY0LabelWidth = 0.0;
	
	//Scales Props
	private double mdMinValue = 0.0;
	private double mdMaxValue = 0.0;
	private double mdStepValue = 0.0;	
	
	
	//PlotCrossBars
	private String msCrossBarsColor = "black";	
	
	//ToolTip
	private String msToolTipBackgroundColor = "yellow";
	private String msToolTipColor = "black";
	private String msToolTipBorderColor = "black";
	private String msToolTipFontType  = "Arial";
	/**
	 * Tooltip look, passed to ABInfo.generateToolTipJS together with the full SVG area as bounds.
	 */
	private double mdToolTipFontSize = 12.0;
	
	Random mcRandom = new Random();
	/**
	 * Prefix for ids and script names. It is set in the constructor, and setSVGSeed keeps it equal
	 * to the superclass seed.
	 */
	private String msSVGSeed = null;	
	/**
	 * Source of random colours when none were set.
	 */
	private GetColor getColors = new GetColor();
	
	/**
	 * Set only through setBarType("cylindrical"). It switches each bar from a flat box with side
	 * faces to a gradient-filled body with an ellipse at each end.
	 */
	private boolean mbCylinderical = false;
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;
	/**
	 * Optional tooltip text per value. validate requires the same length as the values, and a null
	 * entry falls back to the generated text.
	 */
	private String[] msToolTipMessages = null; //For Using User Defined Tooltips...........
	
	/**
	 * Single-colour mode. All bars use colour entry 0, and hovering the legend fades every bar
	 * together instead of one.
	 */
	private boolean mbSingleColors = false;
	
	/**
	 * Enables the cross bar handlers on the outer svg and the cross bar script. buildWC clears it
	 * when drill down is on.
	 */
	private boolean isCrossBars = false;
	
	/**
	 * Axis header props. A non-null iHeader in either one makes generateAll call
	 * generateAxisHeaders.
	 */
	private AxisHeaderProps mcY0AxisHeaderProps = null;
	private AxisHeaderProps mcXAxisHeaderProps = null;
	
	/**
	 * Gap passed to ChartAxes.setY1Gap.
	 */
	private double mdY1Gap = 0.0;
	private double mdTableFontSize = 12.0;
	
	/**
	 * Outer border style. The setters ignore a null colour, a negative width and an opacity
	 * outside 0 to 1.
	 */
	private String msChartBorderColor = "black";
	private double mdChartBorderWidth = 1.0;
	private double mdChartBorderOpacity = 1.0;
	
	
	/**
	 * Y0 scales read back from the axes after layout.
	 */
	private Scales mcY0Scales = null;
	
	/**
	 * Last legend layout and alignment. They are kept so that setting either one reapplies both
	 * through the two-argument setLegendLayout.
	 */
	private String msLegendLayout = null;
	private String msLegendAlignment = null;
	/**
	 * Drill down targets indexed by category. Entries may repeat, and getActualIndex maps each one
	 * to the first index holding the same object.
	 */
	private WCB[] moDDChildComponents = null;
	private boolean mbDrillDown = false;
	/**
	 * Formats values for tooltips with no grouping and up to twelve fraction digits. For example,
	 * 2.0 prints as 2 and 3.25 as 3.25.
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
	/**
	 * When set, bars with a drill down target are wrapped in an a element and get an onclick that
	 * calls the seed's displayDDComponent.
	 */
	private boolean mbDisplayAnchor = false;
	private boolean mbDDReplaceParent = false;
	/**
	 * True keeps a shown child component visible after the mouse leaves its bar and shows the
	 * first child from the start. False hides all children at first and adds an onmouseout that
	 * hides the child again.
	 */
	private boolean isComponentStay = true;
	
	private boolean isChild = false;
	private SVGWCB[] mcChildComponents = null;
	/**
	 * Height of the strip at the bottom of the chart reserved for child components. validate turns
	 * zero or less into 50.
	 */
	private double mdChildHeight = 0.0;	
	
	//Constructor........................
	public BarChart()
	{
		super();
		// The default region, 0,0 to 530,330, gives a 530 by 330 chart until setChartWidth or
		// setChartHeight change it.
		setSVGWidth(mdEndX - mdStartX); //Set the Width for the Component
		setSVGHeight(mdEndY - mdStartY); //Set the Height for the Component		
		mcLegendProps = new LegendProps(); // Default Values for Legend Properties
		// The seed is "BCS" followed by the absolute hash code of a freshly made LegendProps
		// object. It is passed on at once so the superclass and this field agree.
		msSVGSeed = new StringBuffer().append("BCS").append(Math.abs(mcLegendProps.hashCode())).toString();//Set unique Seed value for something.........
		setSVGSeed(msSVGSeed);//Set unique Seed value..........
		mcHeaderProps = new HeaderFooterProps();		
		mcFooterProps = new HeaderFooterProps();	
		mcXAxisHeaderProps = new AxisHeaderProps();
		mcY0AxisHeaderProps = new  AxisHeaderProps();	
	
		
		// The property objects are created here rather than at build time, so setters such as
		// setXAxisLabelFont can write into them before buildWC. The X props get axis type 1; the
		// Y0 props keep their defaults.
		mcLapX = new AxisProps();
		mcLapY0 = new AxisProps();		
		mcLapX.iAxisType = 1;	
		mcAp3D = new AxisProps3D();									
		
	}
	public BarChart(String[] sValuesX0,
					double[] dValuesY0)
	{
		// Runs the default constructor first so the seed and property objects exist. The arrays
		// are stored as given, not copied.
		this();  //Call the default constructor
		
		//Set the data in instance variables
		msValuesX0 = sValuesX0;		
		mdValuesY0 = dValuesY0;	
						
	}	
	
	public BarChart(String[] sValuesX0,
			double[] dValuesY0,			
			String[] sLegendNames)
	{
		// Legend names must satisfy validate: either one name, or one per value with a matching
		// label count.
		this(sValuesX0,dValuesY0);
		msLegendNames = sLegendNames;
	}
	/**
	 * Stores the targets and turns on drill down, replace-parent mode and anchors together.
	 * buildWC then wraps the chart in a DrillDownWrapper and switches off cross bars, and validate
	 * throws if the array stored here is null.
	 */
	public void setDrillDown(WCB[] oDDChildComponent)
	{
		moDDChildComponents = oDDChildComponent;
		
		mbDrillDown = true;
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;
	}
	/**
	 * Children are drawn in a strip of height dChildHeight at the bottom of the chart and are
	 * shown by hovering their bar. With isComponentStay, the first distinct child is visible from
	 * the start.
	 */
	public void setChildComponents(SVGWCB[] oChildComponent,boolean isComponentStay,double dChildHeight)
	{
		// A null array turns isChild off again.
		isChild = (oChildComponent!= null);
		mcChildComponents = oChildComponent;
		
		this.isComponentStay = isComponentStay;
		mdChildHeight = dChildHeight;
	}
	/**
	 * Writes the chart's script blocks. generateAll calls this after generateGraph, so the cross
	 * bar script receives the final plotting area still held in the region fields, while the
	 * tooltip script gets the whole SVG area.
	 */
	private void generateJavaScript(ABInfo aInfo,PrintWriter out) throws Exception
	{
		// The child show and hide functions are written only when child components are set,
		// because only then do the bars carry handlers that call them.
		if(isChild)
		{
			out.println("<script>");
		out.println("<![CDATA[");
		out.println("");
		// This script variable remembers the id of the visible child. It starts as the quoted
		// string 'null', which showChildComponent compares against before hiding a previous child.
		out.println(" var " + msSVGSeed + "PrevComponentId = "+ "'null'" +";");
		out.println("function "+msSVGSeed+"setPrev(id)");
		out.println("{");
		out.println(" "+ msSVGSeed +"PrevComponentId = id;");
		out.println("return true;");
		out.println("}");
		

		// showChildComponent hides the previously shown child, shows the one with the given id and
		// remembers it. As a result, at most one child is visible through these calls at any time.
		out.println("function "+msSVGSeed+"showChildComponent(id,evt)");
		out.println("{");		
		out.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
		out.println(" var svgobject=svgDoc.getElementById(id)");
		
		
		
		out.println(" if("+ msSVGSeed + "PrevComponentId" + " != " + "'null'" +")");
		out.println(" {");
			
			out.println("  var prevSVGObject = svgDoc.getElementById("+ msSVGSeed +"PrevComponentId)");
			out.println("  var style = prevSVGObject.getStyle();");
			out.println("  style.setProperty('visibility'," + "'hidden'" + ");");
		out.println(" }");
		
		
		out.println(" var sty = svgobject.getStyle();");	
		out.println(" sty.setProperty('visibility'," + "'visible'" + ");");	
			
		out.println("  "+ msSVGSeed +"PrevComponentId = id;");
		out.println("  return true;");
		out.println("}");
		
		out.println("function "+msSVGSeed+"hideChildComponent(id,evt)");
		out.println("{");		
		out.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
		out.println(" var svgobject=svgDoc.getElementById(id)");
		out.println(" var sty = svgobject.getStyle();");	
		out.println(" sty.setProperty('visibility'," + "'hidden'" + ");");					 			
			
		out.println("  return true;");		
		out.println("}");
		
		
		
		out.println("]]></script>");		
		}

		
		
		//The following code will generate the JS Function for ToolTips
		double dAreaCoOrds[] = {0,0,getSVGWidth(),getSVGHeight()};
		// The tooltip script is bounded by the whole SVG, given as 0, 0, width, height, not just
		// the plotting area.
		aInfo.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor,dAreaCoOrds,msSVGSeed,out);
		aInfo.generateUtilitiesJS(msSVGSeed,out);

		//Used for getting the CrossBars Effect
		if(isCrossBars)//Generate the crossbarsJS in case of this option is true
		aInfo.generateCrossBarsJS(new double[]{mdStartX,mdStartY,mdEndX,mdEndY},msCrossBarsColor,msSVGSeed,out);
		
		out.println("<script>");
		out.println("<![CDATA[");
		out.println("");
		// displayTable hides the element with the given id when NewOpacity is 1 and shows it for
		// any other value.
		out.println("function "+msSVGSeed+"displayTable"+"(id,NewOpacity,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tvar svgobject=svgDoc.getElementById(id)");
		out.println("\tvar svgstyle = svgobject.getStyle()");
		out.println("\tsvgstyle.getPropertyValue('visibility')");		
		out.println("\tif(NewOpacity==1)");
		out.println("\tsvgstyle.setProperty('visibility','hidden')");
		out.println("\telse");
		out.println("\tsvgstyle.setProperty('visibility','visible')");		
		out.println("}");
		out.println("]]></script>");
		
		
		
		out.println("<script>");
		out.println("<![CDATA[");
		// ToggleStroke works on the black outline that getGids gives every flat bar at
		// stroke-opacity 0. NewOpacity 1 sets the stroke opacity to 0 (hidden); any other value
		// sets it to 1 (shown).
		out.println("function "+msSVGSeed+"ToggleStroke"+"(id,total,NewOpacity,evt)");
		
		out.println("{");
		// In single-colour mode the id is a prefix, and the loop touches the elements id+0 to
		// id+(total-1). For example, 'S0' with total 3 reaches S00, S01 and S02, which are the bar
		// groups of series 0 under seed S.
		if(mbSingleColors)
		{

			out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			out.println("\tfor(i=0;i<total;i++)");
			out.println("\t{");
			out.println("\t\tvar element = id+i");
			out.println("\t\tvar svgobject=svgDoc.getElementById(element)");
			out.println("\t\tvar svgstyle = svgobject.getStyle()");

			out.println("\t\tsvgstyle.getPropertyValue('stroke-opacity')");
			out.println("\t\tif(NewOpacity==1)");
			out.println("\t\tsvgstyle.setProperty('stroke-opacity','0')");
			out.println("\t\telse");
			out.println("\t\tsvgstyle.setProperty('stroke-opacity','1')");

			out.println("\t}");
			out.println("\treturn true");
		}
		else
		{
			// Otherwise exactly one element, the bar group named by id, is changed.
			out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");

			out.println("\tvar svgobject=svgDoc.getElementById(id)");
			out.println("\tvar svgstyle = svgobject.getStyle()");

			out.println("\tsvgstyle.getPropertyValue('stroke-opacity')");
			out.println("\tif(NewOpacity==1)");
			out.println("\tsvgstyle.setProperty('stroke-opacity','0')");
			out.println("\telse");
			out.println("\tsvgstyle.setProperty('stroke-opacity','1')");
		}
		out.println("}");
		out.println("]]></script>");

	}
	/**
	 * Lays out the title and footer inside a 2-unit margin of the current region and hands the
	 * rest on to later steps.
	 */
	private void generateHeaderFooter(PrintWriter out) throws Exception
	{
		double dMargin = 2;
		
		//Generation of Header and Footer
		if(msTitle != null | msFooter != null)
		{	
			//Call the Header creating Method here
			HeaderFooter cHeader = new HeaderFooter(msTitle,msFooter,mdStartX + dMargin,mdStartY + dMargin,mdEndX - dMargin,mdEndY - dMargin);
			// Both property objects go to HeaderFooter before it writes, so setters called any
			// time before the build are honoured.
			cHeader.setProperties(mcHeaderProps,mcFooterProps);
			cHeader.generateHeaderFooter(out);
						
			//Obtain the Remaining Region here and set the margin for other components
			mdRegion = cHeader.getRegion();
			
			// From here on the region fields hold only the area HeaderFooter left free, which the
			// legends and axes then share.
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];

			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];			
		}		
		
	}
	/**
	 * Draws the legends when names are set and shrinks the region by the space they take. With no
	 * names, nothing is written and the region is left as is.
	 */
	private void generateLegends(ABInfo aiInfo,PrintWriter out) throws Exception
	{
		
		
		//Call the Legend Methods here
		if(msLegendNames != null)
		{
			// Legends receives the same colour array the bars use; in single-colour mode that
			// array has one entry.
			Legends cLegend = new Legends(msLegendNames,msColors,mdStartX,mdStartY,mdEndX,mdEndY,msSVGSeed);

			//----------------------For Single Colors option..........................
			String[] sLegendEvents = new String[msLegendNames.length];
			// Builds the mouse handler text for legend entry i. The entry is appended to the
			// legend element as raw attribute text.
			for(int i = 0;i<msLegendNames.length;i++)
			{
				if(mbSingleColors)
				{
					// Single colour: hovering calls ChangeOpacityBar on prefix seed+i with opacity
					// 0.3, passing the label count as total, and mouse out restores 1. For seed S
					// and i 0 the prefix is S0, which matches the bar groups S00, S01 and so on.
					sLegendEvents[i] = new StringBuffer().append("onmouseover = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacityBar(").append("'").append(msSVGSeed).append("").append(i).append("").append("'").append(",").append(msValuesX0.length).append(",0.3").append(",").append("evt" + ");" + "\"").append(" onmouseout = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacityBar(").append("'").append(msSVGSeed).append("").append(i).append("").append("'").append(",").append(msValuesX0.length).append(",1").append(",").append("evt" + ");" + "\"").toString();	
				}
				else
				{
					// Multi colour: hovering fades only group seed+"0"+i, the id getGids gives
					// category i of series 0, to 0.3, and calls ToggleStroke with 0 so the bar's
					// outline appears. Mouse out restores opacity 1 and calls ToggleStroke with 1
					// to hide the outline again.
					sLegendEvents[i] = new StringBuffer().append("onmouseover = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacity(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",0.3").append(",").append("evt);").append(msSVGSeed).append("ToggleStroke(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",").append(msValuesX0.length).append(",0").append(",").append("evt);" + "\"").append(" onmouseout = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacity(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",1").append(",").append("evt);").append(msSVGSeed).append("ToggleStroke(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",").append(msValuesX0.length).append(",1").append(",").append("evt);" + "\"").toString();
				}
			}


			cLegend.setLegendEvents(sLegendEvents);
			cLegend.setLegendProps(mcLegendProps);
			cLegend.generateLegends(aiInfo,out);
			
			//Obtain the Remaining Region here and set the margin for other components
			mdRegion = cLegend.getRegion();
			
			// The legend area is removed from the region before the axis headers and axes are laid
			// out.
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];

			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];				
			
		}
		
	}
	
	private void generateAxisHeaders(ABInfo info,PrintWriter out) throws Exception
	{
		// Axis titles are placed inside a 2-unit margin, and the orientation is passed so the
		// titles follow the same axis layout as generateAxes.
		double dMargin = 2;
		//Generate the Headers for X scale and Y0 scale
		AxisHeader cAxisHeaders = new AxisHeader(mdStartX + dMargin,mdStartY + dMargin,mdEndX - dMargin,mdEndY - dMargin,mcXAxisHeaderProps,mcY0AxisHeaderProps,miAxisOrientation);
		cAxisHeaders.generateHeaders(info,out);
		
		//Obtain the Remaining Region here and set the margin for other components
		mdRegion = cAxisHeaders.getRegion();
		
		// The region shrinks by the space the axis titles used.
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];			
		
		
	}
	/**
	 * Lays out and draws the axes in the current region, then narrows the region to the plotting
	 * area and paints its background, optional image and grid lines. The grid is registered before
	 * generateAxes but drawn only after the plot background, so the lines sit on top. It also
	 * stores the scale limits and slot width that generateGraph needs, so it must run first.
	 */
	private void generateAxes(ABInfo info,PrintWriter out) throws Exception
	{
		//First generate the rectangle for borders............
		out.println("<rect style=\"fill:none;fill-opacity:1.0;\" x=\"" + mdStartX + "\" y=\"" + mdStartY + "\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");

		// The axes object is created from the region left after header, legends and axis titles.
		mcMyChartAxes = new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
	
		//Set the AxisProps for Bar chart
		if(mcLapX ==null)
		{

			// The constructor creates both props objects, so these fallback values apply only if a
			// field is null at this point.
			mcLapX = new AxisProps();
			mcLapX.iAxisType = 1;	
			mcLapX.iAlter = 1;
			mcLapX.iFontAngle=45;
			
		}			
	

		 if(mcLapY0 == null)
		{

			mcLapY0 = new AxisProps();
			mcLapY0.iAxisType = 0;		
			mcLapY0.iAlter = 1;	
			// Horizontal orientations tilt the fallback Y0 labels by 45 degrees.
			if(miAxisOrientation>3)
			mcLapY0.iFontAngle=45;
		}
	
		//Apply the Axis Props and Append the Scales in MyChartAxes object
		mcMyChartAxes.setAxisPropsX(mcLapX);
		// Both props objects are handed over before any scale is set, so label fonts set through
		// the setters apply to the axes.
		mcMyChartAxes.setAxisPropsY0(mcLapY0);
		
		 // 3D axes are used when either offset is non-zero.
		 if(mcAp3D.iXdiff !=0 || mcAp3D.iYdiff !=0) //3D..................
			mcMyChartAxes.set3DAxesProps(mcAp3D); 	
	
		//Set the Width for X0 and Y0 Labels
		mcMyChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth);
		
		//Set the Y1 Gap between two axes
		mcMyChartAxes.setY1Gap(mdY1Gap);
		
		//Scales for X axis
		mcMyChartAxes.setScalesX(msValuesX0);
	
		//Scales for Y0 axis

		//Set the values in two dimensional array
		double dTemp[][] = new double[mdValuesY0.length][1];
		// The values go into an n by 1 matrix, one row per category with a single series column,
		// which is the layout setScalesY0 and Scales take.
		for(int j = 0;j<1;j++)
		{
			for(int i = 0;i<mdValuesY0.length;i++)
			{
				dTemp[i][j] = mdValuesY0[i];
			}
		}

		// Example: setY0ScaleValues(0, 100, 20) fixes the scale at 0 to 100 in steps of 20.
		// Leaving all three at 0 lets the axes derive a scale from the values.
		if(mdMinValue != 0 | mdMaxValue != 0 | mdStepValue != 0)
			mcMyChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);
		else
			mcMyChartAxes.setScalesY0(dTemp,false);
		
		//Set the Gridlines for Chart here
		if(mbGrid)
			mcMyChartAxes.setGrid(mbGridPattern);
		
		//Generate the Complete Axes with Axes Labels and tick marks
		mcMyChartAxes.generateAxes(null,out);		
		//Set the Remaining and Plotting Area Regions here
		if(mcAp3D.iXdiff !=0 || mcAp3D.iYdiff !=0) //3D..................
			mdRegion = mcMyChartAxes.getBackRegion();
		else		
		mdRegion = mcMyChartAxes.getRegion();
		
		
		//Get the Scales for Y0
		mcY0Scales = mcMyChartAxes.getScalesY0();

		// The scale is read back from the axes instead of from the user fields, so generateGraph
		// places bars on the scale the axes actually chose.
		mdMaxScaleY0 = mcY0Scales.iMaxScale;
		mdMinScaleY0 = mcY0Scales.iMinScale;
		mdStepY0 = mcY0Scales.iStep;
		
		Scales cTempNElements = new Scales(dTemp,false);
		
		double dMaxValue = cTempNElements.iMaxScale;
		double dMinValue = cTempNElements.iMinScale;
		double dStepValue = cTempNElements.iStep;
		
		//For Constructing the Cross bars..................	
		if(mcAp3D.iXdiff !=0 || mcAp3D.iYdiff !=0) //3D..................
			mdCrossBarArray = mcMyChartAxes.getBackRegion();
		else		
			mdCrossBarArray = mcMyChartAxes.getRegion();
	
	
		//Get the clusterwidth from the axes class	,the width for each group.
		mdClusterWidthX = mcMyChartAxes.getClusterWidthX();
		// Slot width per category. generateGraph uses it both for the bar width and for the
		// spacing between bars.
		mdClusterWidthY = mcMyChartAxes.getClusterWidthY0();

		Scales cY0Scales = mcMyChartAxes.getScalesY0();
		mdMaxScaleY0 = cY0Scales.iMaxScale;
		mdMinScaleY0 = cY0Scales.iMinScale;
		mdStepY0 = cY0Scales.iStep;
		//have to inset 1 units here for border lines...............
		mdStartX = mdRegion[0];
		// From here on the region fields hold the plotting area, which generateGraph and the cross
		// bar script both use.
		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];			

		//Plotting area background
		out.println("<rect style=\" fill:"+ msPlotBackgroundColor +";fill-opacity:"+ mdPlotBackgroundOpacity +";\" x=\"" + (mdStartX + 1 ) + "\" y=\"" + (mdStartY + 1) + "\" width=\"" + (mdEndX - mdStartX - 1)+ "\" height=\"" + (mdEndY - mdStartY - 1) + "\" />");
		// With an image, a full-size rect in the plot colour goes down first, and ImageUtil then
		// draws the image into the plotting region.
		if(msPlotBackgroundImage != null)
		{
			out.println("<rect style=\"fill:"+ msPlotBackgroundColor +";fill-opacity:"+ mdPlotBackgroundOpacity +";\" x=\"" + mdStartX + "\" y=\"" + mdStartY + "\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");
			ImageUtil.drawImage(mdRegion,msPlotBackgroundImage, info,out);
		}

		//Now Generate the Gridlines here
		
			
		if(mbGrid)
			mcMyChartAxes.generateGrid(new StringBuffer().append("").append(msGridColor).append("").toString(),mdGridOpacity,out,mbGridPattern);
	
	}
	private String getTooltip(int i,int j) throws Exception
	{
		//Uses the user defined tooltip when given, else builds one from the values
		String sTooltip = null;
		
		// A null message array, or a null entry in it, falls back to the generated text.
		if(msToolTipMessages != null &&  msToolTipMessages[j]!=null )
			sTooltip = msToolTipMessages[j];
		else
		{
			// Formatted with mcDecimalFormat, so a value of 4.0 shows as 4.
			String sYValue= mcDecimalFormat.format(mdValuesY0[j]);
			// Example for label Q1 and value 2.5: no legends give (Q1:2.5), and a single legend
			// Sales gives Sales:(Q1,2.5).
			if(msLegendNames != null)
			{
				// Single colors or a single legend name name the tooltip after series i; otherwise
				// legend names are per bar and indexed by j.
				if(mbSingleColors || msLegendNames.length == 1)
					sTooltip = new StringBuffer().append(msLegendNames[i]).append(":(").append(msValuesX0[j]).append(",").append(sYValue).append(")").toString();
				else
					sTooltip = new StringBuffer().append(msLegendNames[j]).append(":(").append(msValuesX0[j]).append(",").append(sYValue).append(")").toString();		
			}		
			else
				sTooltip = new StringBuffer().append("(").append(msValuesX0[j]).append(":").append(sYValue).append(")").toString();
		}
		
		// The text is escaped because getGids places it inside a single-quoted script string
		// within an attribute.
		return escapeToolTipText(sTooltip);
	}
	
	/**
	 * Builds a defs block with the linear gradient for cylinder bar (i, j). Its id joins i, j, the
	 * seed and MyGradient; this is the same string getGids puts in its fill url. For example,
	 * series 0, category 3 and seed S give 03SMyGradient.
	 */
	private String getDefs(int i,int j,int iOrientation) throws Exception
	{
		StringBuffer sDefs = new StringBuffer();
		sDefs.append("<defs>");

		// Orientations 4 to 7 draw horizontal bars, so the gradient runs vertically across their
		// thickness. For 0 to 3 it runs horizontally across the bar.
		if(iOrientation>3 && iOrientation<8)
		{
			sDefs.append(new StringBuffer().append("<linearGradient id=\"").append(i).append("").append(j).append("").append(msSVGSeed).append("MyGradient\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"80%\" spreadMethod=\"reflect\" >").toString());
		}
		else
		{
			sDefs.append(new StringBuffer().append("<linearGradient id=\"").append(i).append("").append(j).append("").append(msSVGSeed).append("MyGradient\" x1=\"0\" y1=\"0\" x2=\"80%\" y2=\"0%\" spreadMethod=\"reflect\" >").toString());
		}
		// The gradient starts at the bar colour (entry 0 in single-colour mode, entry j otherwise)
		// and fades to white by 100 percent, repeated by reflect spread.
		if(mbSingleColors)
		{
			sDefs.append(new StringBuffer().append("<stop offset=\"0%\" style=\"stop-color:").append(msColors[i]).append("\"/>").toString());

		}
		else
			sDefs.append(new StringBuffer().append("<stop offset=\"0%\" style=\"stop-color:").append(msColors[j]).append("\"/>").toString());
		
		
		sDefs.append("<stop offset=\"100% \" style=\"stop-color:white;\" />");
		sDefs.append("</linearGradient>");
		sDefs.append("</defs>");
		return sDefs.toString();
	}


























	/**
	 * Opens the group that holds one bar's shapes; the caller closes it. The id joins seed, series
	 * and category; for example, seed S, series 0 and category 3 give S03, which the legend
	 * scripts address. The group also carries the tooltip handlers and the drill-down onclick text
	 * passed in fnCalls.
	 */
	private String getGids(int index,int secIndex,String toolTipText,String fnCalls)
	{
		StringBuffer moTemp = new StringBuffer();
		// Cylinders fill from their gradient. Flat bars use a solid colour plus a black outline at
		// stroke-opacity 0 that ToggleStroke can reveal.
		if(mbCylinderical)
		{
			moTemp.append("<g id=\"" + msSVGSeed+""+index + ""+secIndex + "\" style=\"fill:url(#" + index + ""+secIndex + ""+ msSVGSeed + "MyGradient);fill-opacity:1.0;\" " + "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + toolTipText + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" "+fnCalls+">");
		}
		else
		{
			if(mbSingleColors)
			{
				// Single colour: every bar takes colour entry index, which is the series index 0.
				moTemp.append("<g id=\"" + msSVGSeed+""+index + ""+secIndex + "\" style=\"fill:" + msColors[index] + ";fill-opacity:1.0;stroke:" + "black" + ";stroke-opacity:0;stroke-width:1;\" " + "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + toolTipText + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" "+fnCalls+">");
			}
			else
			{
				// Multi colour: the bar takes the colour of its category.
				moTemp.append("<g id=\"" + msSVGSeed+""+index + ""+secIndex + "\" style=\"fill:" + msColors[secIndex] + ";fill-opacity:1.0;stroke:" + "black" + ";stroke-opacity:0;stroke-width:1;\" " + "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + toolTipText + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" "+fnCalls+">");
			}
		}
		return moTemp.toString();
	}

	//returns the first index holding the same component as the given index
	private int getActualIndex(Object[] oChildComponents, int miIndex) {
		// The comparison is by reference. For targets [A, B, A], index 2 maps to 0, so both bars
		// open the same drill-down element.
		for (int i = 0; i <= miIndex; i++) {
			if (oChildComponents[miIndex] == oChildComponents[i]) {
				return i;
			}
		}
		return miIndex;
	}

    //builds the onclick attribute that opens the drill down component for the given index
    private String getMouseClickEvent(boolean mbDDReplaceParent, int iChildIndex)
    {
        // The flag parameter is chosen by the caller; generateGraph passes mbDisplayAnchor. The
        // result is an empty string when the flag is off, when the index lies past the array, or
        // when the entry is null. Example: index 2 of [A, B, A] gives an onclick that calls the
        // seed's displayDDComponent with seed+"DrillDown0".
        String toolTipText = "";
        if(mbDDReplaceParent)
        {
            if (iChildIndex < moDDChildComponents.length && moDDChildComponents[iChildIndex] != null)
            {
                toolTipText = "onclick=\""+ msSVGSeed + "displayDDComponent('"+msSVGSeed+"DrillDown" + getActualIndex(moDDChildComponents, iChildIndex) + "', evt);\"";
            }
        }
        return toolTipText;
    }

	/**
	 * Writes each distinct child in a group at the bottom of the current region, then lowers
	 * mdEndY by the child height so that everything drawn later sits above the strip. Because
	 * generateAll calls this before the header and legends, the region is still the whole chart
	 * here, and the strip spans its full width.
	 */
	private void generateChildComponents(ABInfo info,PrintWriter out) throws Exception
	{
		double hI=0;
		if(isChild)
		{
			// A value of 0 in miIsComponentStay means the next child written becomes the visible
			// one. It flips to 1 after the first child, so only the first distinct child starts
			// visible and registers itself through setPrev.
			int componentCount = 0,miIsComponentStay=1;
			if(isComponentStay)
				miIsComponentStay=0;
			for(int i=0;i<mcChildComponents.length;i++)
			{
				if(mcChildComponents[i] != null)
				{
					// Repeated children are written once, under the id of their first index. That
					// is the id the bars name through getActualIndex.
					if(getActualIndex(i)==i)
					{
						if(miIsComponentStay==0)
						{
							out.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY-this.mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:visible\" onload=\""+msSVGSeed+"setPrev('"+msSVGSeed+"Child"+i+"')\" >");
							miIsComponentStay=1;
						}
						else
						{
							out.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY-this.mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:hidden\" >");
						}
						// The child is sized to the strip (full current width, mdChildHeight high)
						// before it writes its own SVG into the translated group.
						mcChildComponents[i].setChartHeight(this.mdChildHeight);
						mcChildComponents[i].setChartWidth(this.mdEndX-this.mdStartX);
						mcChildComponents[i].buildWC(info,out);
						out.println("</g>");
					}
				}
				else
					componentCount++;
			}
			// The strip is reserved only if at least one child is non-null. Example: a chart
			// height of 330 and a child height of 50 put the children at y 280 and leave 0 to 280
			// for the rest of the chart.
			if(componentCount==mcChildComponents.length)
				hI=0;
			else
				hI=this.mdChildHeight;
		}
		this.mdEndY=this.mdEndY-hI;
	}

	/**
	 * Same first-index lookup as the array version, over the child components.
	 */
	private int getActualIndex(int miIndex)
	{
		for(int i=0;i<=miIndex;i++)
		{
			if(mcChildComponents[miIndex] == mcChildComponents[i])
			{
				return i;
			}
		}
		return miIndex;
	}

	private void generateAll(ABInfo info,PrintWriter out) throws Exception
	{
        // The chart background image gets the whole chart less 2 units on each side, before any
        // area has been cut off.
        if(msChartBackgroundImage != null)
            ImageUtil.drawImage(mdStartX+2, mdStartY+2, mdEndX-2, mdEndY-2, msChartBackgroundImage,info,out);
		// Children come before the header and legends, so their strip is taken from the bottom of
		// the full chart.
		if(isChild)
			generateChildComponents(info,out);
		if(msTitle != null | msFooter != null)
			generateHeaderFooter(out);

		// Legends are always attempted; generateLegends itself writes nothing when no names are
		// set.
		generateLegends(info,out);

		// Single | evaluates both sides, so both axis header objects must be non-null here.
		// Each header that is set is drawn.
		if(mcXAxisHeaderProps.iHeader != null | mcY0AxisHeaderProps.iHeader != null)
			generateAxisHeaders(info,out);

		// Axes must come before the bars because they set the plotting area, the scale and the
		// slot width. The script comes last so that the cross bar area is final.
		generateAxes(info,out);
		generateGraph(info,out);

		generateJavaScript(info,out);
	}

	private void generateSVG(ABInfo info,PrintWriter out) throws Exception
	{
		// validate runs before the svg element is written, and it also repairs the orientation and
		// child height used by every later step.
		validate(out);

		//set the colors, if not set already...
		if(msColors == null)
		{
			// Default colours: one random colour in single-colour mode, otherwise one per label.
			// Colours set through setColors are kept as given.
			if(mbSingleColors)
			{
				//only one bar color
				msColors = new String[1];
				for(int i=0;i<1;i++)
					msColors[i] = getColors.generateColor();
			}
			else
			{
				msColors = new String[msValuesX0.length];  //since # of colors & x axis bars has to be same
				for(int i=0;i<msValuesX0.length;i++)
					msColors[i] = getColors.generateColor();
			}
		}
		String fnCrossBars="";
		// The cross bar mouse handlers go on the outer svg element itself, so they fire over the
		// whole chart.
		if(isCrossBars)
		{
			//JavaScript functions needed for cross bars on this chart
			fnCrossBars = "onclick=\""+msSVGSeed+ "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" +msSVGSeed+ "CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"" +msSVGSeed+ "CrossBarsOBJ.CrossBarsMove(evt);\"";
		}

		out.println("<svg id=\"" +msSVGSeed+ "\" x=\"" + 0 + "\" y=\"" + 0 + "\"  width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" " +fnCrossBars+ " >");

		// A full-size background rect carrying the chart border style, drawn before everything
		// else so later shapes cover it.
		out.println("<rect style=\"fill:" + msChartBackgroundColor + ";fill-opacity:" + mdChartBackgroundOpacity + ";stroke:" + msChartBorderColor + ";stroke-width:" + mdChartBorderWidth + ";stroke-opacity:" + mdChartBorderOpacity + "\" x=\"0\" y=\"0\" width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" />");
		out.println("");

		//generate all details
		generateAll(info,out);

		out.println("</svg>");
	}

	/**
	 * Builds the chart into out. With drill down, the chart is enclosed in the wrapper's canvas
	 * header and footer tags, and cross bars are switched off.
	 */
	public void buildWC(ABInfo info,PrintWriter out) throws Exception
	{
		//for Drilldown component
		DrillDownWrapper mcDrillDownWrapper=null;
		if(mbDrillDown)
		{
			isCrossBars=false; //disabling crossbars;
			//ContextMenu Case
			if(mbDDReplaceParent)
				mcDrillDownWrapper=new DrillDownWrapper(this,moDDChildComponents);
			mcDrillDownWrapper.generateCanvasHeaderTag(info,out);
		}

		// Every build starts from the whole chart; the generate steps narrow this region.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		// generateGraph overwrites mdBarWidth with drawing units, so the percentage is saved here
		// and restored after the build. Without this, a second build would read, for example, 57
		// units as 57 percent.
		double ldBarWidthPercent = mdBarWidth;
		generateSVG(info,out);
		mdBarWidth = ldBarWidthPercent;

		//for Drilldown component
		if(mbDrillDown)
			mcDrillDownWrapper.generateCanvasFooterTag(info,out);
	}

	//SetMethods starts
	public void setBarType(String iType)
	{
		// Only "cylindrical" is recognised, case-insensitively; any other text leaves the bar type
		// unchanged.
		if(iType.equalsIgnoreCase("cylindrical"))
		{
			mbCylinderical = true;
			//set default rotation... both for X and Y
			if(mcAp3D.iXdiff == 0)
				mcAp3D.iXdiff = 5.0;
			// Zero offsets get the defaults 5 and 10, so the cylinder ellipses, whose vertical
			// radius is half of iYdiff, have height.
			if(mcAp3D.iYdiff == 0)
				mcAp3D.iYdiff = 10.0;
		}
	}

	public void setLegends(String[] iLegendNames)
	{
		msLegendNames = iLegendNames;
	}

	public void setChartWidth(double iWidth)
	{
		// Non-positive widths are ignored. The SVG width becomes iWidth minus the current
		// mdStartX, which is 0 on a new object.
		if(iWidth > 0)
		{
			mdEndX = iWidth;

			setSVGWidth(mdEndX - mdStartX);
		}
	}

	public void setChartHeight(double iHeight)
	{
		// Non-positive heights are ignored. The SVG height becomes iHeight minus the current
		// mdStartY.
		if(iHeight > 0)
		{
			mdEndY = iHeight;

			setSVGHeight(mdEndY - mdStartY);
		}
	}

	public void setColors(String[] iColors)
	{
		msColors = iColors;
	}

	public void setChartBackgroundColor(String iColor)
	{
		if(iColor != null)
			msChartBackgroundColor = iColor;
	}

	public void setChartBackgroundOpacity(double iOpacity)
	{
		mdChartBackgroundOpacity = iOpacity;
	}

	public void setChartBorder(String iColor,double iWidth,double iOpacity)
	{
		if(iColor != null)
			msChartBorderColor = iColor;
		// A negative width is ignored and the previous width is kept.
		if(iWidth >= 0)
			mdChartBorderWidth = iWidth;
		// An opacity outside 0 to 1 is ignored and the previous value is kept.
		if(iOpacity >= 0 && iOpacity <= 1)
			mdChartBorderOpacity = iOpacity;
	}

	public void setChartBorderColor(String iColor)
	{
		if(iColor != null)
			msChartBorderColor = iColor;
	}

	public void setChartBorderWidth(double iWidth)
	{
		if(iWidth >= 0)
			mdChartBorderWidth = iWidth;
	}

	public void setChartBorderOpacity(double iOpacity)
	{
		if(iOpacity >= 0 && iOpacity <= 1)
			mdChartBorderOpacity = iOpacity;
	}

	public void setGrid(String iPattern)
	{
		// Turns the grid on with the given pattern. setGrid() with no argument keeps the current
		// pattern, which is BOTH by default.
		mbGrid = true;
		mbGridPattern = iPattern;
	}

	public void setGrid()
	{
		mbGrid = true;
	}

	public void setGridColor(String iColor)
	{
		msGridColor = iColor;
	}

	public void setGridOpacity(double iOpacity)
	{
		mdGridOpacity = iOpacity;
	}

	public void setAxisLabelsDistance(double iX0LabelWidth,double iY0LabelWidth)
	{
		mdX0LabelWidth = iX0LabelWidth;
		mdY0LabelWidth = iY0LabelWidth;
	}

	public void setXAxisLabelDistance(double iX0LabelWidth)
	{
		mdX0LabelWidth = iX0LabelWidth;
	}

	public void setY0AxisLabelDistance(double iY0LabelWidth)
	{
		mdY0LabelWidth = iY0LabelWidth;
	}

	public void setRightSideGapAfterHorAxis(double iY1GapWidth)
	{
		mdY1Gap = iY1GapWidth;
	}

	public void setY0ScaleValues(double iMinValue,double iMaxValue,double iStepValue)
	{
		// Setting all three to zero returns to automatic scaling from the values in generateAxes.
		mdMinValue = iMinValue;
		mdMaxValue = iMaxValue;
		mdStepValue = iStepValue;
	}

	public void setCrossBarsColor(String iColor)
	{
		msCrossBarsColor = iColor;
	}

	public void setCrossBars()
	{
		// buildWC overrides this with false whenever drill down is on.
		isCrossBars = true;
	}

	public void setToolTip(String iBackGroundColor,String iColor,String iBorderColor,String iFontType,double iFontSize)
	{
		msToolTipBackgroundColor = iBackGroundColor;
		msToolTipColor = iColor;
		mdToolTipFontSize = iFontSize;
		msToolTipFontType = iFontType;
		msToolTipBorderColor = iBorderColor;
	}

	public void setAxisOrientation(int iType)
	{
		// Checked only at build time by validate, which maps values outside 0 to 7 to 0.
		miAxisOrientation = iType;
	}

	public void setValues(String[] iValuesX0,double[] iValuesY0)
	{
		// Stored by reference, not copied, so later changes to the caller's arrays show up in the
		// next build.
		msValuesX0 = iValuesX0;
		mdValuesY0 = iValuesY0;
	}

	public void setValues(String[] iValuesX0,long[] iValuesY0)
	{
		// Each long is converted to double; longs beyond 2 to the power 53 can lose precision in
		// that conversion.
		double[] dValues = new double[iValuesY0.length];

		for(int i=0; i<dValues.length; i++)
			dValues[i] = iValuesY0[i];

		setValues(iValuesX0,dValues);
	}

	public void setValues(String[] iValuesX0,int[] iValuesY0)
	{
		double[] dValues = new double[iValuesY0.length];

		for(int i=0; i<dValues.length; i++)
			dValues[i] = iValuesY0[i];

		setValues(iValuesX0,dValues);
	}

	public void setBarWidth(double iWidth)
	{
		// Out-of-range widths fall back to 95: 120 and 0 both become 95, while 60 stays 60.
		if(iWidth >= 100)
			iWidth = 95.0;
		else if(iWidth <= 0)
			iWidth = 95.0;

		mdBarWidth = iWidth;
	}

	public void setHeaderFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	{
		// Header font settings go into mcHeaderProps, which generateHeaderFooter hands to
		// HeaderFooter at the next build.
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

	public void setHeaderFontStyle(String iFontStyle)
	{
		mcHeaderProps.iFontStyle = iFontStyle;
	}

	public void setHeaderFontWeight(String iFontWeight)
	{
		mcHeaderProps.iFontWeight = iFontWeight;
	}

	public void setHeaderFontSize(double iFontSize)
	{
		mcHeaderProps.iFontSize = iFontSize;
	}

	public void setHeaderFontColor(String iFontColor)
	{
		mcHeaderProps.iFontColor = iFontColor;
	}

	//header fill props
	public void setHeaderFill(String iColor,double iOpacity)
	{
		// Header fill colour and opacity, applied when HeaderFooter draws the header box.
		mcHeaderProps.iFillColor = iColor;
		mcHeaderProps.iFillColorOpacity = iOpacity;
	}

	public void setHeaderFillColor(String iColor)
	{
		mcHeaderProps.iFillColor = iColor;
	}

	public void setHeaderFillColorOpacity(double iOpacity)
	{
		mcHeaderProps.iFillColorOpacity = iOpacity;
	}

	//header border props
	public void setHeaderBorder(double iWidth,String iColor,double iOpacity)
	{
		// Border settings for the header box, applied at the next build.
		mcHeaderProps.iBorderWidth = iWidth;
		mcHeaderProps.iBorderColor = iColor;
		mcHeaderProps.iBorderOpacity = iOpacity;
	}

	public void setHeaderBorderWidth(double iWidth)
	{
		mcHeaderProps.iBorderWidth = iWidth;
	}

	public void setHeaderBorderColor(String iColor)
	{
		mcHeaderProps.iBorderColor = iColor;
	}

	public void setHeaderBorderOpacity(double iOpacity)
	{
		mcHeaderProps.iBorderOpacity = iOpacity;
	}

	public void setHeaderHeight(double iHeight)
	{
		// Header height, stored in the props for HeaderFooter to use when it splits off the header
		// area.
		mcHeaderProps.iHeight = iHeight;
	}

	public void setHeaderPlacement(String iPlacement)
	{
		mcHeaderProps.iPlacement = iPlacement;
	}

	public void setFooterFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	{
		// Footer font settings go into mcFooterProps, which is passed to HeaderFooter alongside
		// the header props.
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

	//footer fill props
	public void setFooterFill(String iColor,double iOpacity)
	{
		mcFooterProps.iFillColor = iColor;
		mcFooterProps.iFillColorOpacity = iOpacity;
	}

	public void setFooterFillColor(String iColor)
	{
		mcFooterProps.iFillColor = iColor;
	}

	public void setFooterFillColorOpacity(double iOpacity)
	{
		mcFooterProps.iFillColorOpacity = iOpacity;
	}

	//footer border props
	public void setFooterBorder(double iWidth,String iColor,double iOpacity)
	{
		mcFooterProps.iBorderWidth = iWidth;
		mcFooterProps.iBorderColor = iColor;
		mcFooterProps.iBorderOpacity = iOpacity;
	}

	public void setFooterBorderWidth(double iWidth)
	{
		mcFooterProps.iBorderWidth = iWidth;
	}

	public void setFooterBorderColor(String iColor)
	{
		mcFooterProps.iBorderColor = iColor;
	}

	public void setFooterBorderOpacity(double iOpacity)
	{
		mcFooterProps.iBorderOpacity = iOpacity;
	}

	public void setFooterHeight(double iHeight)
	{
		// Footer height, used by HeaderFooter when it takes the footer area off the region.
		mcFooterProps.iHeight = iHeight;
	}

	public void setFooterPlacement(String iPlacement)
	{
		mcFooterProps.iPlacement = iPlacement;
	}

	public void setToolTipMessages(String[] iMessages)
	{
		// Must hold one message per value, or validate throws; null entries use the generated
		// tooltip.
		msToolTipMessages = iMessages;
	}

	//3D
	public void set3DRotation(double iXDiff)
	{
		// The rotation is clamped to at most 25, and negative values become 5 rather than 0.
		// Example: 30 gives 25, -3 gives 5, and 0 stays 0, which leaves the depth off if the
		// elevation is also 0.
		if(iXDiff > 25.0)
			iXDiff = 25.0;
		else if(iXDiff < 0)
			iXDiff = 5.0;

		mcAp3D.iXdiff = iXDiff;
	}

	public void set3DElevation(double iYDiff)
	{
		// Elevation: above 25 becomes 25, and negative becomes 10.
		if(iYDiff > 25.0)
			iYDiff = 25.0;
		else if(iYDiff < 0)
			iYDiff = 10.0;

		mcAp3D.iYdiff = iYDiff;
	}

	//resets 3D rotation and elevation to their defaults
	public void set3DProps()
	{
		// Turning on both defaults makes generateAxes switch to the 3D axes and back region.
		mcAp3D.iXdiff = 5.0;
		mcAp3D.iYdiff = 10.0;
	}

	public void set3DXAxisColor(String iColor)
	{
		// X axis surface colour for the 3D axes, used only when a depth offset is set.
		mcAp3D.iAxisColorX = iColor;
	}

	public void set3DXAxisStrokeColor(String iStrokeColor)
	{
		mcAp3D.iAxisStrokeX = iStrokeColor;
	}

	public void set3DXAxisStrokeWidth(double iStrokeWidth)
	{
		mcAp3D.iAxisStrokeWidthX = iStrokeWidth;
	}

	//all in one
	public void set3DXAxisProps(String iColor,String iStrokeColor,double iStrokeWidth)
	{
		mcAp3D.iAxisColorX = iColor;
		mcAp3D.iAxisStrokeX = iStrokeColor;
		mcAp3D.iAxisStrokeWidthX = iStrokeWidth;
	}

	//SetMethods end



	/**
	 * This will set the fill color of the Y axis surface.
	 */
	public void set3DYAxisColor(String iAxisColorY) {
		// Stored in mcAp3D; generateAxes passes these props to ChartAxes only when a depth offset
		// is non-zero.
		this.mcAp3D.iAxisColorY = iAxisColorY;
	}

	/**
	 * This will set the stroke color for the Y axis(3D) to the specifed color.
	 */
	public void set3DYAxisStrokeColor(String iAxisStrokeY) {
		this.mcAp3D.iAxisStrokeY = iAxisStrokeY;
	}

	/**
	 * This will set the stroke width for the Y axis(3D) to the specifed thickness.
	 */
	public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY) {
		this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
	}

	/**
	 * This will set the fill color for the Y axis(3D), stroke color for the Y axis(3D) and
	 * also sets the stroke width of the Y axis(3D).
	 * A shortcut to all the three methods(<code>set3DYAxisColor</code>, 
	 * <code>set3DYAxisStrokeColor</code>, <code>set3DYAxisStrokeWidth</code>).
	 */
	public void set3DYAxisProps(String iAxisColorY,String iAxisStrokeY, double iAxisStrokeWidthY){
		this.mcAp3D.iAxisColorY		= iAxisColorY;
		this.mcAp3D.iAxisStrokeY	= iAxisStrokeY;
		this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
	}

	/**
	 * This will set the color and opacity of the Grid(lines) for the X axis for the
	 * chart. A shortcut for two methods(<code>set3DXAxisGridColor</code> and
	 * <code>set3DXAxisGridLineOpacity</code>).
	 */
	public void set3DXAxisGrid(String iAxisGridLineColorX, double iAxisGridLineOpacityX){
		this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
		this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
	}

	/** 
	 * This will set the color for the Grid(lines) for the X axis for the 
	 * chart.
	 */
	public void set3DXAxisGridColor(String iAxisGridLineColorX){
		this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
	}

	/**
	 * This will set the opacity for the Grid(Lines) for the X axis for the chart.
	 */
	public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX){
		this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
	}
	/**
	 * This will set the color and opacity of the Grid(lines) for the Y axis for the
	 * chart. A shortcut for two methods(<code>set3DYAxisGridColor</code>,
	 * <code>set3DYAxisGridOpacity</code>).
	 */
	public void set3DYAxisGrid(String iAxisGridLineColorY, double iAxisGridLineOpacityY) {
		this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
		this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
	}

	/**
	 * This will set the color of the grid lines for the chart along the Y axis.
	 */
	public void set3DYAxisGridColor(String iAxisGridLineColorY) {
		this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
	}

	/**
	 * This will set the opacity of the grid lines for the chart along the Y axis.
	 */
	public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY) {
		this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
	}

	/**
	 * This is a shortcut to set the fill color along and its opacity for the X axis
	 * along with the two methods(<code>set3DXAxisFillColor</code> and 
	 * <code>set3DXAxisFillOpacity</code>). A shortcut for two methods
	 * (<code>set3DXAxisFillColor</code> and <code>set3DXAxisFillOpacity</code>).
	 */
	public void set3DXAxisFill(String iFillColorX, double iFillOpacityX){
		this.mcAp3D.iFillColorX		= iFillColorX;
		this.mcAp3D.iFillOpacityX	= iFillOpacityX;
	}

	/**
	 * This will set the fill color along the X axis for the chart.
	 */
	public void set3DXAxisFillColor(String iFillColorX){
		this.mcAp3D.iFillColorX = iFillColorX;
	}

	/**
	 * This will set the fill opacity along the X axis for the chart.
	 */
	public void set3DXAxisFillOpacity(double iFillOpacityX){
		this.mcAp3D.iFillOpacityX = iFillOpacityX;
	}

	/**
	 * This is a shortcut to set the fill color along and its opacity for the Y axis
	 * along with the two methods(<code>set3DYAxisFillColor</code> and 
	 * <code>set3DYAxisFillOpacity</code>). A shortcut for two methods
	 * (<code>set3DYAxisFillColor</code> and <code>set3DYAxisFillOpacity</code>).
	 */
	public void set3DYAxisFill(String iFillColorY, double iFillOpacityY){
		this.mcAp3D.iFillColorY		= iFillColorY;
		this.mcAp3D.iFillOpacityY	= iFillOpacityY;
	}

	/**
	 * This will set the fill color along the Y axis for the chart.
	 */
	public void set3DYAxisFillColor(String iFillColorY){
		this.mcAp3D.iFillColorY = iFillColorY;
	}

	/**
	 * This will set the fill opacity along the Y axis for the chart.
	 */
	public void set3DYAxisFillOpacity(double iFillOpacityY){
		this.mcAp3D.iFillOpacityY = iFillOpacityY;
	}

	/**
	 * This method is used to set the font type, style, weight, size, color, and angle of
	 * the font to which the Labels for the X axis is linked.
	 */
	public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
	{
		// These label settings go into mcLapX, which generateAxes passes to ChartAxes at the next
		// build.
		this.mcLapX.iFontType = iFontType;
		this.mcLapX.iFontSize = iFontSize;
		this.mcLapX.iFontColor = iFontColor;
		this.mcLapX.iFontAngle = iFontAngle;
		this.mcLapX.iFontStyle = iFontStyle;
		this.mcLapX.iFontWeight = iFontWeight;
	}

	/** 
	 * This method sets the font type to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontType(String iFontType){
		this.mcLapX.iFontType = iFontType;
	}

	/**
	 * This method sets the font style to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontStyle(String iFontStyle){
		this.mcLapX.iFontStyle = iFontStyle;
	}

	/**
	 * This method set the font weight to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontWeight(String iFontWeight){
		this.mcLapX.iFontWeight = iFontWeight;
	}

	/**
	 * This method sets the size of the font to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontSize(double iFontSize){
		this.mcLapX.iFontSize = iFontSize;
	}

	/**
	 * This method sets the color of the font to which the Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontColor(String iFontColor){
		this.mcLapX.iFontColor = iFontColor;
	}

	/**
	 * This method sets the angle for the font, i.e. rotation for the font to which the 
	 * Labels on the X axis is associated.
	 */
	public void setXAxisLabelFontAngle(double iFontAngle){
		this.mcLapX.iFontAngle = iFontAngle;
	}

	/**
	 * Here, the stroke color for the X axis labels is stored in the object of
	 * <code>AxisProps</code> class. The corresponding stroke width is also stored in the
	 * object. A shortcut to both the methods(<code>setXAxisLabelStrokeColor</code>, 
	 * <code>setXAxisLabelStrokeWidth</code>).
	 */
	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth){
		// Stroke settings for the X labels, held in the same mcLapX object handed to ChartAxes.
		this.mcLapX.iFontStroke = iFontStroke;
		this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This method sets the stroke color of the X axis labels.
	 */
	public void setXAxisLabelStrokeColor(String iFontStroke){
		this.mcLapX.iFontStroke = iFontStroke;
	}

	/**
	 * This method sets the stroke width for the X axis labels.
	 */
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth){
		this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This is a shortcut for three set... methods(<code>setXAxisColor</code>,
	 * <code>setXAxisStroke</code>, <code>setXAxisStrokeWidth</code>) to:-
	 * set the X axis color, X axis Stroke and X axis Stroke Width.
	 * @param iAxisColor The color for the X Axis.
	 * @param iAxisStroke The stroke for the X Axis.
	 * @param iAxisStrokeWidth The width of the X Axis stroke.
	 */
	public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth){
		this.mcLapX.iAxisColor			= iAxisColor;
		this.mcLapX.iAxisStroke			= iAxisStroke;
		this.mcLapX.iAxisStrokeWidth	= iAxisStrokeWidth;
	}

	/**
	 * This method sets the color for the X axis.
	 */
	public void setXAxisColor(String iAxisColor){
		this.mcLapX.iAxisColor = iAxisColor;
	}

	/**
	 * This method sets the stroke for the X axis.
	 */
	public void setXAxisStroke(String iAxisStroke){
		this.mcLapX.iAxisStroke = iAxisStroke;		
	}

	/**
	 * This method sets the stroke width for the X axis.
	 */
	public void setXAxisStrokeWidth(double iAxisStrokeWidth){
		this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * This is used to alter the X axis Labels at the position which is specified by the
	 * integer value passed by this method.
	 */
	public void setXAlter(int iAlter){
		// Stored in mcLapX; the fallback props in generateAxes also use 1 for this value.
		this.mcLapX.iAlter = iAlter;
	}

	/**
	 * This method is used to set the font type, style, weight, size, color, and angle of
	 * the font to which the Labels for the Y axis is linked.
	 */
	public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
	{
		// These label settings go into mcLapY0, which generateAxes passes to ChartAxes at the next
		// build.
		this.mcLapY0.iFontType = iFontType;
		this.mcLapY0.iFontSize = iFontSize;
		this.mcLapY0.iFontColor = iFontColor;
		this.mcLapY0.iFontAngle = iFontAngle;
		this.mcLapY0.iFontStyle = iFontStyle;
		this.mcLapY0.iFontWeight = iFontWeight;
	}

	/** 
	 * This method sets the font type to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontType(String iFontType){
		this.mcLapY0.iFontType = iFontType;
	}

	/**
	 * This method sets the font style to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontStyle(String iFontStyle){
		this.mcLapY0.iFontStyle = iFontStyle;
	}

	/**
	 * This method set the font weight to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontWeight(String iFontWeight){
		this.mcLapY0.iFontWeight = iFontWeight;
	}

	/**
	 * This method sets the size of the font to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontSize(double iFontSize){
		this.mcLapY0.iFontSize = iFontSize;
	}

	/**
	 * This method sets the color of the font to which the Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontColor(String iFontColor){
		this.mcLapY0.iFontColor = iFontColor;
	}

	/**
	 * This method sets the angle for the font, i.e. rotation for the font to which the 
	 * Labels on the Y axis is associated.
	 */
	public void setY0AxisLabelFontAngle(double iFontAngle){
		this.mcLapY0.iFontAngle = iFontAngle;
	}

	/**
	 * This is a shortcut method that perfomr the task of two set... methods
	 * (<code>setY0AxisLabelStrokeColor</code> and <code>setY0AxisLabelStrokeWidth</code>).
	 */
	public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth){
		this.mcLapY0.iFontStroke = iFontStroke;
		this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This method sets the stroke color of the Y axis labels.
	 */
	public void setY0AxisLabelStrokeColor(String iFontStroke){
		this.mcLapY0.iFontStroke = iFontStroke;
	}

	/**
	 * This method sets the stroke width for the Y axis labels.
	 */
	public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth){
		this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	/**
	 * This is a shortcut for three set... methods(<code>setY0AxisColor</code>,
	 * <code>setY0AxisStroke</code>, <code>setY0AxisStrokeWidth</code>) to:-
	 * set the Y axis color, Y axis Stroke and Y axis Stroke Width.
	 * @param iAxisColor The color for the Y Axis.
	 * @param iAxisStroke The stroke for the Y Axis.
	 * @param iAxisStrokeWidth The width of the Y Axis stroke.
	 */
	public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth){
		this.mcLapY0.iAxisColor			= iAxisColor;
		this.mcLapY0.iAxisStroke		= iAxisStroke;
		this.mcLapY0.iAxisStrokeWidth	= iAxisStrokeWidth;
	}

	/**
	 * This method sets the color for the Y axis.
	 */
	public void setY0AxisColor(String iAxisColor){
		this.mcLapY0.iAxisColor = iAxisColor;
	}

	/**
	 * This method sets the stroke for the Y axis.
	 */
	public void setY0AxisStroke(String iAxisStroke){
		this.mcLapY0.iAxisStroke = iAxisStroke;		
	}

	/**
	 * This method sets the stroke width for the Y axis.
	 */
	public void setY0AxisStrokeWidth(double iAxisStrokeWidth){
		this.mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	/**
	 * This is used to alter the Y axis Labels at the position which is specified by the
	 * integer value passed by this method.
	 */
	public void setY0Alter(int iAlter){
		// Stored in mcLapY0; the fallback props in generateAxes also use 1 for this value.
		this.mcLapY0.iAlter = iAlter;
	}

	/**
	 * This method is used to specify the urls which are assigned to the legend images.
	 * @param images The URLs of the images associated with the legends.
	 */
	public void setLegendImage(String[] images)
	{
		// A null array leaves the earlier images in place. Otherwise the entries are copied into a
		// new array, so later changes to the caller's array have no effect.
		if(images != null)
		{
			mcLegendProps.msImage = new String[images.length];
			if(images != null)
				for(int i = 0; i < images.length; i++){
					mcLegendProps.msImage[i] = images[i];
				}
		}
	}

	/**
	 * This method is used to set the font type, weight, size, color and style of the
	 * font to which the legends are associated.
	 */
	public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle) {
		// Legend font settings live in mcLegendProps, which generateLegends passes to Legends.
		this.mcLegendProps.iFontType	= iFontType;
		this.mcLegendProps.iFontWeight	= iFontWeight;
		this.mcLegendProps.iFontSize	= iFontSize;
		this.mcLegendProps.iFontColor	= iFontColor;
		this.mcLegendProps.iFontStyle	= iFontStyle;
	}

	/**
	 * This method sets the type for the font with which the legend is associated.
	 * @param iFontType The name of the font with which the legends are associated.
	 */
	public void setLegendFontType(String iFontType){
		this.mcLegendProps.iFontType = iFontType;
	}

	/**
	 * This method sets the weight(or boldness) for the font with which the legend is associated.
	 * @param iFontWeight The weight(normal, bold, bolder, lighter) for the font with which the legends are associated.
	 */
	public void setLegendFontWeight(String iFontWeight){
		this.mcLegendProps.iFontWeight = iFontWeight;
	}

	/**
	 * This method sets the size for the font with which the legend is associated.
	 * @param iFontSize The size for the font with which the legend is associated.
	 */
	public void setLegendFontSize(double iFontSize){
		this.mcLegendProps.iFontSize = iFontSize;
	}

	/**
	 * This sets the color for the font with which the legend is associated.
	 * @param iFontColor The color for the font with which the legend is associated.
	 */
	public void setLegendFontColor(String iFontColor){
		this.mcLegendProps.iFontColor = iFontColor;
	}

	/**
	 * This method sets the font style for the legends.
	 * @param iFontStyle The style for the font with which the legend is associated.
	 */
	public void setLegendFontStyle(String iFontStyle){
		this.mcLegendProps.iFontStyle = iFontStyle;
	}

	/**
	 * This method is used to set the color and specifed opacity for the container of
	 * the legends. It is a shortcut for two methods(<code>setLegendContainerColor</code>
	 * and <code>setLegendContainerOpacity</code>).
	 */
	public void setLegendContainer(String iBgColor, double iBgColorOpacity){
		this.mcLegendProps.iBgColor		  = iBgColor;
		this.mcLegendProps.iBgColorOpacity= iBgColorOpacity;
	}

	/**
	 * This method is used to set the color for the container of the legend.
	 * @param iBgColor The color of the container of the legend.
	 */
	public void setLegendContainerColor(String iBgColor){
		this.mcLegendProps.iBgColor = iBgColor;
	}

	/**
	 * This method sets the opacity of the legend container that may vary from 0 to 1.
	 * @param iBgColorOpacity The opacity of the legend container.
	 */
	public void setLegendContainerOpacity(double iBgColorOpacity){
		this.mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	/**
	 * This method sets the border around the container of the legends. This is a 
	 * shortcut to three methods used to perform specific tasks.
	 */
	public void setLegendContainerBorder(double iBgBorderWidth, String iBgBorderColor, double iBgBorderOpacity)
	{
		this.mcLegendProps.iBgBorderWidth	= iBgBorderWidth;
		this.mcLegendProps.iBgBorderColor	= iBgBorderColor;
		this.mcLegendProps.iBgBorderOpacity	= iBgBorderOpacity;
	}

	/**
	 * This method is used to set the width of the border around the legend container.
	 * @param iBgBorderWidth The width of the border around the legend container.
	 */
	public void setLegendContainerBorderWidth(double iBgBorderWidth){
		this.mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}

	/**
	 * This method sets the color for the border around the container of the legend.
	 * @param iBgBorderColor The color for the border of the container of the legend.
	 */
	public void setLegendContainerBorderColor(String iBgBorderColor){
		this.mcLegendProps.iBgBorderColor = iBgBorderColor;
	}

	/**
	 * This method set the opacity of the border around the legend container.
	 * @param iBgBorderOpacity The opacity for the border around the legend container.
	 */
	public void setLegendContainerBorderOpacity(double iBgBorderOpacity){
		this.mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * This method sets the size of the legend container with the specifed height and width.
	 * It is a shortcut to two methods(<code>setLegendContainerWidth</code> and
	 * <code>setLegendContainerHeight</code>).
	 * @param iLegendWidth The width of the container of the legend.
	 * @param iLegendHeight The height of the container of the legend.
	 */
	public void setLegendContainerSize(double iLegendWidth, double iLegendHeight){
		// Setting a size also turns on the legend background rectangle, just as setting the width
		// or height alone does.
		this.mcLegendProps.iIsContainerHeightSet = true;
		this.mcLegendProps.iIsContainerWidthSet	 = true;
		this.mcLegendProps.iBgRectangle			 = true;
		this.mcLegendProps.iLegendWidth			 = iLegendWidth;
		this.mcLegendProps.iLegendHeight		 = iLegendHeight;
	}

	/**
	 * This is a method that is used to set width of the container of the legends.
	 * @param iLegendWidth The width of the container of the legends.
	 */
	public void setLegendContainerWidth(double iLegendWidth){
		this.mcLegendProps.iIsContainerWidthSet = true;
		this.mcLegendProps.iBgRectangle			= true;
		this.mcLegendProps.iLegendWidth			= iLegendWidth;
	}

	/**
	 * This public method is used to define the height of the legend container.
	 * @param iLegendHeight The height of the container of the legend.
	 */
	public void setLegendContainerHeight(double iLegendHeight){
		this.mcLegendProps.iIsContainerHeightSet= true;
		this.mcLegendProps.iBgRectangle			= true;
		this.mcLegendProps.iLegendHeight		= iLegendHeight;
	}

	/**
	 * This method sets the size of the rectangles associated with the legend.
	 * It is shortcut for two methods(<code>setLegendWidth</code> and <code>setLegendHeight</code>).
	 * @param iLegendRectWidth The width of the Legend rectangle that associate with the text.
	 * @param iLegendRectHeight The height of the Legend rectangle that associate with the text.
	 */
	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight){
		this.mcLegendProps.iLegendRectWidth		= iLegendRectWidth;
		this.mcLegendProps.iLegendRectHeight	= iLegendRectHeight;
	}

	/**
	 * This method is used to specifed the width of the rectangles associated with 
	 * the legend.
	 * @param iLegendRectWidth The width of the Legend rectangle that associate with the text.
	 */
	public void setLegendWidth(double iLegendRectWidth){
		this.mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}

	/**
	 * This method is used to set up the height of the rectangles associated with 
	 * the legend.
	 * @param iLegendRectHeight The height of the Legend rectangle that associate with the text.
	 */
	public void setLegendHeight(double iLegendRectHeight){
		this.mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * This method is used to set the legend alignment and reapply the legend layout.
     * @param msLegendAlignment The orientation of the legends, for example
	 * HORIZONTAL or VERTICAL.
	 */
    public void setLegendAlignment(String msLegendAlignment)
	{
	   // Reapplies the layout with the remembered placement, which may still be null.
	   this.msLegendAlignment = msLegendAlignment;
       setLegendLayout(this.msLegendLayout,this.msLegendAlignment); 
    }
	
     /**
	 * This method is used to set the legend layout and reapply it with the current alignment.
      * @param msLegendLayout The placement of the legends, for example LEFT, RIGHT or TOPLEFT.
	 */
     public void setLegendLayout(String msLegendLayout)
	{	
        // Reapplies the layout with the remembered alignment, which may still be null.
        this.msLegendLayout = msLegendLayout;
        setLegendLayout(this.msLegendLayout,this.msLegendAlignment); 
    } 
	 /**
	  * This method is used to set the placement of the legends with the specifed orientation
	  * of the legends mentioned.
	  * @param iLegendPlacement The placement of the legends; LEFT and RIGHT make them vertical.
	  * @param alignment The orientation of the legends("HORIZONTAL" or "VERTICAL"). Any other value
	  * places legends that are not at LEFT or RIGHT horizontally at TOPLEFT.
	  */
	 public void setLegendLayout(String iLegendPlacement, String alignment){
		 // A LEFT or RIGHT placement makes the legends vertical before the alignment is looked at.
		 // With a null alignment, other placements keep the previous vertical flag.
		 if(iLegendPlacement != null && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT")))
			 this.mcLegendProps.iIsVertical = true;

		 // The placement is stored as given; only an unrecognised alignment replaces it with
		 // TOPLEFT further down.
		 this.mcLegendProps.iLegendPlacement = iLegendPlacement;
		 if(alignment != null)
		 {
			 // For Over-Riding the vairable
			 if(iLegendPlacement != null && (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT")))
				 this.mcLegendProps.iIsVertical = true;

			 // Trace: BOTTOM with alignment horizontal gives horizontal legends, RIGHT with
			 // alignment diagonal stays vertical, and BOTTOM with alignment diagonal is moved to
			 // TOPLEFT and made horizontal.
			 if(alignment.equalsIgnoreCase("HORIZONTAL")) this.mcLegendProps.iIsVertical = false;
			 else if(alignment.equalsIgnoreCase("VERTICAL")) this.mcLegendProps.iIsVertical = true;
			 else if(alignment == "VERTICAL" && alignment == "HORIZONTAL") this.mcLegendProps.iIsVertical = false;
			 else
			 {
				 if(iLegendPlacement == null || (!iLegendPlacement.equalsIgnoreCase("LEFT") && !iLegendPlacement.equalsIgnoreCase("RIGHT")))
				 {
					 this.mcLegendProps.iLegendPlacement = "TOPLEFT";
					 this.mcLegendProps.iIsVertical = false;
				 }
				 else this.mcLegendProps.iIsVertical = true;
			 }
		 }
	 }

	 /**
	  * Not used by this chart; the descriptions are ignored.
	  */
	 public void setDescriptions(String[] descriptions, double type, double dRowHeight){
	 }

	 /**
	  * Not used by this chart; the descriptions are ignored.
	  */
	 public void setDescriptions(String[] descriptions, double type){
	 }

	  /**
	   * This method sets the title for the chart that is the string that is to be displayed at the 
	   * header of the chart.
	   */
	  public void setHeader(String msTitle){
		  // A non-null title makes generateAll lay out the header-footer area.
		  this.msTitle = msTitle;
	  }

	 /**
	  * This method sets the footer for the chart that is to be displayed at chart's 
	  * footer.
	  */
	 public void setFooter(String msFooter){
		 this.msFooter = msFooter;
	 }

	 /**
	  * This method sets the plot background color for the chart with the plotting.
	  * @param msPlotBackgroundColor The color for the plot(Main plotting region of the chart).
	  */
	 public void setPlotBackgroundColor(String msPlotBackgroundColor){
		 // A null colour is ignored and the previous plot colour is kept.
		 if(msPlotBackgroundColor != null){
			 this.msPlotBackgroundColor = msPlotBackgroundColor;
		 }
	 }

	 /**
	  * This method defines the opacity of the plot background that may vary from 0 to 1.
	  * Values outside that range are replaced by 1.
	  */
	 public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity){
		 if(mdPlotBackgroundOpacity > 1 || mdPlotBackgroundOpacity < 0)
			 mdPlotBackgroundOpacity = 1;
		 this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
	 }

	 /**
	  * This method helps U to define the background image for the chart(where the X,Y axis 
	  * & the plots lie)
	  * @param msChartBackgroundImage The background image for the chart display area
	  */
	 public void setChartBackgroundImage(String msChartBackgroundImage){
		 // A null path is ignored; once set, the image is drawn in every build.
		 if(msChartBackgroundImage != null){
			 this.msChartBackgroundImage = msChartBackgroundImage;
		 }
	 }

	 /**
	  * This method helps U to define the background image for the plotting of the chart
	  * @param msPlotBackgroundImage The background image for the plot display area
	  */
	 public void setPlotBackgroundImage(String msPlotBackgroundImage){
		 if(msPlotBackgroundImage != null){
			 this.msPlotBackgroundImage = msPlotBackgroundImage;
		 }
	 }

	 /**
	  * This method sets the header text for the X axis.
	  * @param iHeader The text for the header of the X axis.
	  */
	 public void setXAxisHeader(String iHeader)
	 {
		 // A non-null header text on either axis makes generateAll lay out the axis headers.
		 this.mcXAxisHeaderProps.iHeader = iHeader;
	 }

	 /**
	  * This method sets the header text for the Y axis.
	  * @param iHeader The text for the header of the Y axis.
	  */
	 public void setY0AxisHeader(String iHeader)
	 {
		 this.mcY0AxisHeaderProps.iHeader = iHeader;
	 }

	 /**
	  * This method is used to set various properties for the font of the header of the
	  * X axis:- font type, style, weight, size and color for the font in which the header
	  * of the X axis is displayed.
	  */
	 public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	 {
		 this.mcXAxisHeaderProps.iFontType	 = iFontType;
		 this.mcXAxisHeaderProps.iFontStyle  = iFontStyle;
		 this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
		 this.mcXAxisHeaderProps.iFontSize	 = iFontSize;
		 this.mcXAxisHeaderProps.iFontColor	 = iFontColor;
	 }

	 /**
	  * This method sets the type of font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontType(String iFontType){
		 this.mcXAxisHeaderProps.iFontType = iFontType;
	 }

	 /**
	  * This method sets the style of font in which the header of the X axis is displayed.
	  * @param iFontStyle The style of the font(italic, nrmal) for the header that is 
	  * to be displayed for the X axis.
	  */
	 public void setXAxisHeaderFontStyle(String iFontStyle){
		 this.mcXAxisHeaderProps.iFontStyle = iFontStyle;
	 }

	 /** 
	  * This method sets weight of font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontWeight(String iFontWeight){
		 this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
	 }

	 /** 
	  * This method sets the size of the font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontSize(double iFontSize){
		 this.mcXAxisHeaderProps.iFontSize = iFontSize;
	 }

	 /**
	  * This method sets the color of the font in which the header of the X axis is displayed.
	  */
	 public void setXAxisHeaderFontColor(String iFontColor){
		 this.mcXAxisHeaderProps.iFontColor = iFontColor;
	 }

	 /**
	  * This method is used to set various properties for the font of the header of the
	  * Y axis:- font type, style, weight, size and color for the font in which the header
	  * of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	 {
		 this.mcY0AxisHeaderProps.iFontType	 = iFontType;
		 this.mcY0AxisHeaderProps.iFontStyle  = iFontStyle;
		 this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
		 this.mcY0AxisHeaderProps.iFontSize	 = iFontSize;
		 this.mcY0AxisHeaderProps.iFontColor	 = iFontColor;
	 }

	 /**
	  * This method sets the type of font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontType(String iFontType){
		 this.mcY0AxisHeaderProps.iFontType = iFontType;
	 }

	 /**
	  * This method sets the style of font in which the header of the Y axis is displayed.
	  * @param iFontStyle The style of the font(italic, nrmal) for the header that is 
	  * to be displayed for the Y axis.
	  */
	 public void setY0AxisHeaderFontStyle(String iFontStyle){
		 this.mcY0AxisHeaderProps.iFontStyle = iFontStyle;
	 }

	 /** 
	  * This method sets weight of font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontWeight(String iFontWeight){
		 this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
	 }

	 /** 
	  * This method sets the size of the font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontSize(double iFontSize){
		 this.mcY0AxisHeaderProps.iFontSize = iFontSize;
	 }

	 /**
	  * This method sets the color of the font in which the header of the Y axis is displayed.
	  */
	 public void setY0AxisHeaderFontColor(String iFontColor){
		 this.mcY0AxisHeaderProps.iFontColor = iFontColor;
	 }

	 /**
	  * This method switches the chart to a single color and keeps only the first
	  * legend name.
	  */
	 public void setSingleColor(){
		 // No setter shown here clears this flag. With it set, the default colours shrink to one
		 // and the legend events address all bars together.
		 mbSingleColors		 = true;
		 if(this.msLegendNames != null)
		 {
			 // Keeps only the first legend name, which validate then accepts as a single legend.
			 String iLegendName  = this.msLegendNames[0];		 
			 this.msLegendNames  = new String[1];
			 this.msLegendNames[0] = iLegendName;
		 }
	 }

	 /**
	  * This method validates the parameters and properties of the chart and throws an exception
	  * if any discrepancy occurs.
	  * @throws Exception Thrown when the length of the settings mismatch.
	  */
	 private void validate(PrintWriter out) throws Exception{
		 // The orientation and child height are repaired rather than rejected.
		 if(this.miAxisOrientation > 7 | this.miAxisOrientation < 0)
			 this.miAxisOrientation = 0;

		 if(this.mdChildHeight <= 0)
			mdChildHeight	 = 50;

		 // _______________________________________________________________________ //
		 // This function checks the parameters and throws the exception.		  //
		 // _______________________________________________________________________ //

		 if(this.mbDisplayAnchor && this.moDDChildComponents == null){
			 // Anchors need targets, so drill down with a null array is an error.
			 throw new WCBException(out, "The DrillDown array cannot be null.");
		 }

		 // _____ messages ______ //
		 if(this.msValuesX0 == null)
			 throw new WCBException(out, "The messages array along the x-axis can't be null");

		 // The labels must be present, non-empty and free of nulls.
		 if(this.msValuesX0.length == 0)
			 throw new WCBException(out, "The messages array length cant be zero. Plz initialize it with proper String values");

		 for(int intCnt = 0; intCnt < this.msValuesX0.length; intCnt++)
			 if(this.msValuesX0[intCnt] == null)
				 throw new WCBException(out, "The messages array cant contain null values");

		 // _____ plot values ______//
		 if(this.mdValuesY0 == null)
			 throw new WCBException(out, "The plot values for which the graph is to be plotted can't be null");

		 // The values must be present and non-empty as well.
		 if(this.mdValuesY0.length == 0)
			 throw new WCBException(out, "The plot values array is not initialized and its length can't be zero.");

		 // _____ Tool Tip Messages _____ //
		 if(this.msToolTipMessages != null && this.msToolTipMessages.length != this.mdValuesY0.length)
			 throw new WCBException(out, "The number of tool tip messages : "+ this.msToolTipMessages.length+" should be equal to the number of values of the bars : "+this.mdValuesY0.length+".");

		 // Check the number of legends.
		 if(this.msLegendNames != null) // Compare against ValuesY and ValuesX with Legend Name.
		 {
			  // The legend count must be 1 or equal to the number of values. Example: 4 values
			  // with 2 names throw; 4 values with 1 name pass if there are also 4 labels.
			  boolean blnCheck1 = (this.msLegendNames.length == 1);
              boolean blnCheck2 = (this.msLegendNames.length == this.mdValuesY0.length);
		   
              if( !(blnCheck1 | blnCheck2) )
                throw new WCBException(out, "The number of Legends should be equal to 1(one) only or equal to the number of y axis values.");
		   
			  if(this.msLegendNames.length == 1)
			  {
				  if(this.msValuesX0.length != this.mdValuesY0.length)
					  throw new WCBException(out, "The number of plot values : "+ this.mdValuesY0.length+" should be equal to the number of x-axis messages : "+this.msValuesX0.length);
			  }
			  else
			  {
				  // With several names, the names, labels and values must all have the same
				  // length; any pair that differs throws.
				  boolean blnCheck3 = (this.msValuesX0.length  != this.mdValuesY0.length);
				  boolean blnCheck4 = (this.msLegendNames.length	 != this.mdValuesY0.length);
				  boolean blnCheck5 = (this.msLegendNames.length != this.msValuesX0.length);
		  
	 	          if( (blnCheck3 | blnCheck4 | blnCheck5) )
				    throw new WCBException(out, "The number of plot values : "+this.mdValuesY0.length+"should be equal to the number of x-axis messages : "+this.msValuesX0.length+" and these in turn should be equal to the legendnames : "+this.msLegendNames.length);
			  }
		 }
	 }
		


	
	/**
	 * Draws the bars of the chart
	 */
	private void generateGraph(ABInfo poInfo, PrintWriter poOut)
		throws Exception {
		String lsSVGStatements = "";
		int liSeries, liCategory;
		
		// On entry mdBarWidth is a percentage of the cluster width. This step overwrites the field
		// with the resulting width in drawing units; buildWC puts the percentage back after the
		// build. For orientations 0–3 with cylinders, iYdiff is taken off the cluster first. Example
		// with cluster 60, iYdiff 10 and 95 %: 0.95 × 50 = 47.5. Every other case gives 0.95 × 60
		// = 57.
		if(mbCylinderical) {
			if(miAxisOrientation>3)
				mdBarWidth = mdBarWidth/100.0*mdClusterWidthX;
			else
				mdBarWidth = mdBarWidth/100.0*(mdClusterWidthX-mcAp3D.iYdiff);
		} else
				mdBarWidth = mdBarWidth/100.0*mdClusterWidthX;
		// There is a single series, so liSeries is always 0. Colours and dark colours indexed by
		// liSeries read entry 0, and ldValues is one row holding all values.
		final int DIM = 1;
		
		// Darker shades matching msColors entry for entry, used for the side faces of flat bars.
		msDarkColor = new GetColor().getDarkerColor(msColors);
		
		// One row of all values, the layout getY0Positions takes.
		double[][] ldValues = new double[DIM][mdValuesY0.length];
		for (liSeries = 0; liSeries < DIM; liSeries++) {
			for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
				ldValues[liSeries][liCategory] = mdValuesY0[liCategory];
			}
		}
		
		// Orientation 0: categories run left to right, values grow upward, and the front of each
		// bar is offset to the lower left by iXdiff and iYdiff.
		if(miAxisOrientation==0) {
			// position of the zero value on the value axis
			double ldScalePos0Y0;
			// The baseline in y. Example: a region from y 20 to 320 with scale -50 to 100 gives
			// 320 - 300 × 50/150 = 220. If zero is off the scale, the baseline is the bottom edge
			// for all-positive scales and the top edge for all-negative ones.
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndY-(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartY;
				else
					ldScalePos0Y0 = mdEndY;
			}
			// The position of each value on the value axis, in the same one-row layout as
			// ldValues.
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			double ldStartX = mdStartX;

			// First pass: bars below the baseline, which are the negative values, so that the zero
			// plane drawn next covers their ends.
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					// A category with a child gets hover handlers on its outer group, naming the
					// child by its first index. The bounds check allows a child array shorter than
					// the values.
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					// Each pass writes an outer group for every category, even when the bar
					// belongs to the other pass and the group stays empty.
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					// A cylinder's gradient is defined inside its outer group, before the bar
					// group that refers to it.
					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					// The tooltip is built per category; series index 0 picks the legend name only
					// in single-name or single-colour mode.
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// Strictly greater than zero, so a zero value waits for the second pass and is
					// drawn there with height 0.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						// The a element wraps the bar group only for categories with a drill down
						// target, and it is closed right after the group.
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front face. Example: slot start 50, slot 60, bar 57 and iXdiff 5
							// give x = 50 + 30 - 28.5 - 5 = 46.5. It starts at the baseline plus
							// iYdiff and is as tall as the bar.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							// An unstyled parallelogram joins the front edge to the back edge at
							// the baseline, so it takes the group's fill.
							lsSVGStatements = "<path d=\"M " +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" " + ldScalePos0Y0 +
								" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" " + ldScalePos0Y0 +
								" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
									
							// The right side face in the darker shade, running from the baseline
							// down to the bar end, slanted by the depth offset.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Cylinder: a body rect widened by iXdiff, then an unstyled ellipse at
							// the bar end that takes the group gradient, then a solid ellipse at
							// the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0+(ldY0Positions[liSeries][liCategory]-ldScalePos0Y0)+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
						
					// Moves to the next slot, one cluster width further right.
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// zero plane, drawn between the two passes of bars
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX-mcAp3D.iXdiff) + " " + (ldScalePos0Y0+mcAp3D.iYdiff) +
				" L " + (mdStartX-mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " z\" />";
			// The plane runs across the plotting width at the baseline, offset by -iXdiff and
			// +iYdiff. It covers the ends of first-pass bars and lies under second-pass ones.
			poOut.println(lsSVGStatements);
			// The second pass starts again from the left edge.
			ldStartX = mdStartX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, the bars at or above the baseline,
					// drawn over the plane.
					if (ldY0Positions[liSeries][liCategory] - ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect runs from the value position, shifted by iYdiff, down
							// to the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							// Two darker faces: the top cap at the bar end, and the right side
							// running down to the baseline.
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder body down to the baseline. The unstyled ellipse that takes
							// the gradient sits at the baseline, and the solid colour ellipse sits
							// at the bar's top.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==1) {
			// Orientation 1 mirrors orientation 0: categories run right to left from mdEndX, and
			// depth is offset to the lower right. The baseline rule is the same.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndY-(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartY;
				else
					ldScalePos0Y0 = mdEndY;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// ldEndX is the right edge of the current slot and drops by one cluster width per
			// category.
			double ldEndX = mdEndX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass, as in orientation 0: values below the baseline, which are the
					// negative ones.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Example: slot right edge 300, slot 60, bar 57 and iXdiff 5 give x =
							// 300 - 30 - 28.5 + 5 = 246.5.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<path d=\"M " +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" " + ldScalePos0Y0 +
								" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" " + ldScalePos0Y0 +
								" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
							// The darker face is on the bar's left side, since depth now points to
							// the right.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Cylinder body shifted right by half of iXdiff, with the gradient
							// ellipse at the bar end and the solid ellipse at the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" cy=\"" + (ldScalePos0Y0+(ldY0Positions[liSeries][liCategory]-ldScalePos0Y0)+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is offset by +iXdiff, matching the bars' depth direction.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX+mcAp3D.iXdiff) + " " + (ldScalePos0Y0+mcAp3D.iYdiff) +
				" L " + (mdStartX+mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldEndX = mdEndX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass for zero and positive values, drawn over the plane.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							// Two darker faces: the top cap and the left side down to the
							// baseline.
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+(ldScalePos0Y0-ldY0Positions[liSeries][liCategory])+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==2) {
			// Orientation 2 flips the value axis, so values grow downward and depth is offset
			// upward by iYdiff. Categories still run left to right.
			double ldScalePos0Y0;
			// The baseline is measured down from mdStartY. Example: y 20 to 320 with scale -50 to
			// 100 gives 20 + 300 × 50/150 = 120. An all-negative scale puts it at the bottom edge
			// and an all-positive one at the top.
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartY+(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndY;
				else
					ldScalePos0Y0 = mdStartY;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			double ldStartX = mdStartX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: positions above the baseline (smaller y), which on this downward
					// axis are the negative values.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect is lifted by iYdiff and spans from the bar end to the
							// baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							// Two darker faces: the one along the baseline edge and the right side
							// face.
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder: the body, then the gradient ellipse at the bar end, then a
							// solid ellipse at the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is offset by -iXdiff and -iYdiff, above the baseline.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX-mcAp3D.iXdiff) + " " + (ldScalePos0Y0-mcAp3D.iYdiff) +
				" L " + (mdStartX-mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldStartX = mdStartX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, extending below the baseline.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Here the gradient ellipse at the baseline comes first, then the
							// body, then the solid ellipse at the bar end.
							lsSVGStatements = "<ellipse cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==3) {
			// Orientation 3 combines the right-to-left category order of orientation 1 with the
			// downward value axis of orientation 2, with depth offset up and to the right.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartY+(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndY;
				else
					ldScalePos0Y0 = mdStartY;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// ldEndX steps left from the right edge by one slot per category.
			double ldEndX = mdEndX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: bars above the baseline on screen, which are the negative values
					// on this axis.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect is shifted right by iXdiff and up by iYdiff.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder: body, gradient ellipse at the bar end, and a solid ellipse
							// at the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is offset by +iXdiff and -iYdiff.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX+mcAp3D.iXdiff) + " " + (ldScalePos0Y0-mcAp3D.iYdiff) +
				" L " + (mdStartX+mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldEndX = mdEndX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, extending below the baseline.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder body starting at the baseline less half of iYdiff and
							// running to the bar end.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==4) {
			// Orientation 4 draws horizontal bars. The baseline is an x position, categories run
			// bottom to top from mdEndY, and the offsets swap roles: iYdiff shifts along x and
			// iXdiff along y.
			double ldScalePos0Y0;
			// Example: x from 50 to 450 with scale -50 to 100 gives 50 + 400 × 50/150 ≈ 183.3. An
			// all-negative scale puts the baseline at the right edge and an all-positive one at
			// the left.
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartX+(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndX;
				else
					ldScalePos0Y0 = mdStartX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// ldEndY is the bottom edge of the current slot, and mdClusterWidthX is used as the
			// slot height here.
			double ldEndY = mdEndY;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: bars left of the baseline, which are the negative values.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect is shifted left by iYdiff and down by iXdiff. It is
							// as wide as the bar is long and mdBarWidth high.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// Cylinder ellipses have rx equal to half of iYdiff along the bar's
							// length and ry equal to half the bar width, the reverse of the
							// vertical orientations.
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is a vertical parallelogram at the baseline, shifted -iYdiff in x and
			// +iXdiff in y.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdStartY+mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdEndY+mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldEndY = mdEndY;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, extending right of the baseline.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect starts at the baseline less iYdiff and is as wide as
							// the value's distance from it.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==5) {
			// Orientation 5 reverses the horizontal value axis, so values grow to the left. Depth
			// is offset right by iYdiff and down by iXdiff, and categories run bottom to top.
			double ldScalePos0Y0;
			// The baseline is measured leftwards from mdEndX. An all-negative scale puts it at the
			// left edge and an all-positive one at the right.
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndX-(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartX;
				else
					ldScalePos0Y0 = mdEndX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			double ldEndY = mdEndY;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: positions right of the baseline, which are the negative values
					// on this axis.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect takes the bar's colour from its group, and the face
							// along the smaller-y edge and the face at the baseline the darker
							// one. The front offset is +iYdiff in x and +iXdiff in y.
								lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
									"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<path style=\"fill:" + msDarkColor[mbSingleColors ? liSeries : liCategory] + ";\" d=\"M " + ldScalePos0Y0 +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<path style=\"fill:" + msDarkColor[mbSingleColors ? liSeries : liCategory] + ";\" d=\"M " + ldScalePos0Y0 +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
								" L " + ldScalePos0Y0 +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Cylinder body from the baseline shifted by half of iYdiff, then the
							// gradient ellipse at the far end and a solid one at the baseline.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldScalePos0Y0+mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is shifted right by iYdiff and down by iXdiff.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdStartY+mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdEndY+mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldEndY = mdEndY;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, extending left of the baseline.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from pos + iYdiff with width zero − pos, non-negative
							// here, in the bar's colour.
								lsSVGStatements = "<rect x=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// Darker face along the smaller-y edge, from the bar end to the
							// baseline.
							lsSVGStatements = "<path style=\"fill:" + msDarkColor[mbSingleColors ? liSeries : liCategory] + ";\" d=\"M " + ldY0Positions[liSeries][liCategory] +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
							// End cap at the bar's far end, in the darker shade.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Cylinder body from the value position to the baseline; the gradient
							// ellipse sits at the baseline end and the solid one at the value end.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==6) {
			// Orientation 6 is orientation 4 with categories running top to bottom. The baseline
			// again grows from mdStartX.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartX+(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndX;
				else
					ldScalePos0Y0 = mdStartX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// The first slot starts iXdiff above mdStartY, and each category moves one slot down.
			double ldStartY = mdStartY-mcAp3D.iXdiff;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: bars left of the baseline, which are the negative values.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect is shifted left by iYdiff; the depth faces below use
							// iXdiff downward.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// A darker face along the bar's lower edge, followed by an unstyled
							// face at the baseline end that takes the group's fill.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<path d=\"M " +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
								" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Cylinder: a body shifted left by half of iYdiff, an unstyled ellipse
							// at the bar end and a solid one at the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is shifted -iYdiff in x and -iXdiff in y.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdEndY-mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdStartY-mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldStartY = mdStartY-mcAp3D.iXdiff;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, extending right of the baseline.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect starts at the baseline less iYdiff.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==7) {
			// Orientation 7 is orientation 5 with categories running top to bottom from mdStartY -
			// iXdiff. The baseline is measured leftwards from mdEndX.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndX-(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartX;
				else
					ldScalePos0Y0 = mdEndX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Each category moves one slot down from this start.
			double ldStartY = mdStartY-mcAp3D.iXdiff;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: bars right of the baseline, which are the negative values here.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect starts at the baseline plus iYdiff and extends right
							// to the value.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldScalePos0Y0+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldScalePos0Y0 +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldScalePos0Y0+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldScalePos0Y0 +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							poOut.println(lsSVGStatements);
							// An unstyled face at the baseline end, filled from the group like the
							// front rect.
							lsSVGStatements = "<path d=\"M " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" L " + ldScalePos0Y0 +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
								" L " + ldScalePos0Y0 +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// The gradient ellipse sits at the bar's far end, and the solid
							// ellipse at the baseline comes next.
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// The plane is shifted +iYdiff in x and -iXdiff in y.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdEndY-mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdStartY-mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			ldStartY = mdStartY-mcAp3D.iXdiff;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Second pass: zero and positive values, extending left of the baseline.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect starts at the value position plus iYdiff and reaches
							// the baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder body from the value position to the baseline, with the
							// gradient ellipse at the baseline and the solid one at the value end.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		}
	}

	public void setSVGSeed(String aSVGSeed) {
		// Overridden to keep msSVGSeed, from which the ids and script names here are built, equal
		// to the superclass seed. A change takes effect at the next build.
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
