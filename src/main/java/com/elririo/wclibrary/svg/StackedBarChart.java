/*
 * Writes an interactive SVG stacked bar chart to a PrintWriter, with tooltips, optional legends,
 * headers, axis headers, grid, 3D depth, cylinder bars, drill-down links and embedded child
 * charts. buildWC resets the drawing rectangle mdStartX..mdEndY to the full chart, then
 * generateSVG validates the data and generateAll runs its steps in a fixed order: chart background
 * image, child components, header and footer, legends, axis headers, axes, bars and finally the
 * script functions. The layout steps draw inside the current rectangle and then replace it with
 * the smaller region they leave free, so later steps depend on earlier ones having run.
 * generateGraph turns per-category running sums into positions taken from the ChartAxes object
 * built by generateAxes, and writes one branch of shapes per axis orientation and bar type. The
 * public setters only store values in fields and property objects that a later build reads.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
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
*<p>
* <b>Name         :</b> StackedBarChart        	<br>
* <b>Description  :</b> this class is able to   <br>
*                       draw stacked bar  svg graph<br>
*/
public class StackedBarChart extends SVGWCB 
implements IAxis, IHeader, IFooter, 
ICGeneral, IGrid, ILegends, IAxisHeader
{	

	/**
	 * Series names for the legend and the default tooltips. Validate accepts either a single name,
	 * which getTooltip then uses for every series, or exactly one name per series, with the series
	 * count taken from the first row of mdValuesY0.
	 */
	private String[] 		msLegendNames 	   	= null;
	//	data for chart X0
	private String[] 		msValuesX0 		  	= null;  
	/**
	 * Chart data indexed [category][series]. Its length must equal the number of X labels, and the
	 * series count is read from row 0, so the colors, the legends and most drawing loops expect
	 * every row to be as long as row 0.
	 */
	private double[][] 			mdValuesY0  	   	= null;			
	private boolean 	  	mbIsStepChartY0 	= false;
	/**
	 * Selects the drawing branch in generateGraph and is passed on to ChartAxes and AxisHeader.
	 * setAxisOrientation accepts 0 to 7 and ignores anything else.
	 */
	private int				miAxisOrientation   = 0;
	/**
	 * Bar width as a percentage of the cluster, 95 by default. generateGraph overwrites this field
	 * with a width in drawing units while it draws, and puts the percentage back before it
	 * returns.
	 */
	private double				mdBarWidth 			= 95;
	/**
	 * Space given to one category along the category axis, read from ChartAxes after the axes are
	 * drawn. Each rectangular branch steps to the next category by this amount.
	 */
	private double				mdClusterWidth 		= 0;
	private double				mdClusterWidthY0 	= 0;
	/**
	 * Space left on each side of a bar inside its cluster: half of the cluster width minus the bar
	 * width. The rectangular branches of generateGraph set it on each build.
	 */
	private double				miIntraColumnGap;
	/**
	 * One fill color per series, read by series index, so a supplied array must have at least one
	 * entry per series. When none is set, Validate fills in one generated color per series.
	 */
	private String[]		msColors 	= null;
	/**
	 * Darker variants of msColors, recomputed at the start of generateGraph. They color the side
	 * faces of boxes and serve as the solid fill or gradient start of cylinders.
	 */
	private String[] 		msDarkColors= null;
	/**
	 * Scratch array for the four-value region [startX, startY, endX, endY] that each layout helper
	 * returns. Its values are copied straight into the current drawing rectangle.
	 */
	private double[] 		mdRegion    = null;
	//	corresponding to axes
	private AxisProps		mcLapX 		= null;
	/**
	 * Properties of the category axis (mcLapX) and the value axis (mcLapY0). The axis and label
	 * setters fill them, and generateAxes hands them to ChartAxes.
	 */
	private AxisProps		mcLapY0			= null;

	/**
	 * The 3D depth used by every rectangular box and by the ChartAxes back region. In the vertical
	 * orientations iXdiff offsets faces across the bar and iYdiff along the value axis; in the
	 * horizontal orientations 4 to 7 the two are swapped.
	 */
	private AxisProps3D 	mcAxesProps3D 	= null;
	/**
	 * Legend styling handed to Legends. Its msImage array is sized only when legend names are set,
	 * so setLegendImage needs the names to be set first.
	 */
	private LegendProps 	mcLegendProps 	   	= null;
	/**
	 * Header styling read by HeaderFooter. It is created in the constructor, and
	 * generateHeaderFooter recreates it if it is found null.
	 */
	private HeaderFooterProps mcHeaderProps  	= null;
	private HeaderFooterProps mcFooterProps	   	= null;
	/**
	 * Header text. When both it and msFooter are null, generateAll skips the header and footer
	 * step and no space is taken for them.
	 */
	private String 		msTitle  		   	= null;
	private String 		msFooter 		   	= null;

	/**
	 * Rebuilt on every generateAxes call. generateGraph reads value positions, label positions and
	 * scales from it, so the axes must be generated before the bars.
	 */
	private ChartAxes 		myChartAxes 		= null;


	/**
	 * Passed unchanged to ChartAxes.setY1Gap in generateAxes; setRightSideGapAfterHorAxis is the
	 * only setter that changes it.
	 */
	private double 				mdGapY1 			= 0;
	/**
	 * Value-axis scale copied back from ChartAxes after the axes are drawn. generateGraph places
	 * the zero baseline using the minimum and the maximum.
	 */
	private double  			mdMinScaleY0    	= 0;
	private double  			mdMaxScaleY0    	= 0;
	private double  			mdStepY0        	= 0;
	/**
	 * Current drawing rectangle. buildWC resets it to the full chart size and each layout step
	 * narrows it, so after a build it is left at that build's plot region.
	 */
	private double 		mdStartX 		   	= 0;
	private double 		mdStartY 		   	= 0;
	/**
	 * The default end point of 530 by 330 also becomes the initial SVG width and height in the
	 * constructor.
	 */
	private double 		mdEndX 			   	= 530;
	private double 		mdEndY 			   	= 330;
	//	chart background
	private String		msChartBackgroundColor   	= "white";		
	/**
	 * Kept between 0 and 1: the setter ignores values outside that range.
	 */
	private double    	mdChartBackgroundOpacity 	= 1;
	//	plot background
	private String		msPlotBackgroundColor   	= "white";		
	private double	  	mdPlotBackgroundOpacity 	= 1;
	//	grid
	private boolean	  	mbGrid 				   	= false;		
	/**
	 * Passed straight to generateGrid; its setter does no range check.
	 */
	private double    	mdGridOpacity 		   	= 1;	
	private String		msGridColor 		   	= "black";
	//	custom label width for primary textes
	private double 	mdX0LabelWidth 		= 0;
	/**
	 * Custom label distances for the X and Y0 axes, passed to ChartAxes.setLabelWidths; both
	 * default to zero.
	 */
	private double 	mdY0LabelWidth 		= 0;
	//	set user defined scales
	private double 	mdMinValue 		   	= 0;
	/**
	 * User scale for the value axis. If any of the three values is nonzero, generateAxes uses all
	 * three as given; only when all are zero are the scales computed from the data. Example:
	 * setY0ScaleValues(0, 100, 20) fixes the axis, and setY0ScaleValues(0, 0, 0) returns to
	 * automatic scales.
	 */
	private double 	mdMaxValue 		   	= 0;
	private double 	mdStepValue 		= 0;
	/**
	 * Color handed to the cross-bar script. Cross-bar handlers are only attached when setCrossBars
	 * has been called and drill-down is off.
	 */
	private String 	msCrossBarsColor   	= "black";
	//	tool tip properties
	private String 	msToolTipBackgroundColor = "yellow";
	/**
	 * Tooltip styling, handed as one set to generateToolTipJS together with the full chart size
	 * and the seed.
	 */
	private String 	msToolTipColor 	   = "black";
	private String 	msToolTipBorderColor = "black";
	private String 	msToolTipFontType 	 = "Arial";
	private double 	mdToolTipFontSize 	   	= 12;
	// seed string
	private String 		msSVGSeed = null;

	private Random		mcRandom 	= new Random();

	//	colors
	private GetColor getColors = new GetColor();
	private String   msXHeader 			= null;
	private String   msY0Header 		= null;

	/**
	 * Axis header settings. A non-null iHeader in either one makes generateAll run
	 * generateAxisHeaders.
	 */
	private AxisHeaderProps mcXAxisHeaderProps 	= null;
	private AxisHeaderProps mcY0AxisHeaderProps 	= null; 
	//	bar shape type
	private String 	msBarType        	= "rectangular";
	//	gradient color
	private String msGradientColor  	= "white";
	/**
	 * For cylinder bars, true fills each series with a linear gradient from its dark color to
	 * msGradientColor, and false fills it with the dark color alone. Rectangular bars do not read
	 * it.
	 */
	private boolean mbGradient			= true;
	//	background image
	private String 	msChartBackgroundImage 	= null;
	/**
	 * Image drawn over the plot background once generateAxes has found the plot region; with null,
	 * no image is drawn.
	 */
	private String 	msPlotBackgroundImage 	= null;
	//	grid pattern
	private String 	mbGridPattern 		= "BOTH";
	//	tool tip messages
	private String[][] msToolTipMessages	= null;
	//	cross bars
	private boolean 	ibCrossBars 			= false;
	/**
	 * Border of the full-size background rectangle. The setters ignore a null color, a negative
	 * width and an opacity outside 0 to 1.
	 */
	private String msChartBorderColor 		= "black";
	private double mdChartBorderWidth 		= 1;
	private double mdChartBorderOpacity		= 1; 
   	 /**
   	  * Last layout and alignment given, kept so that setLegendAlignment and
   	  * setLegendLayout(String) can each reapply both through setLegendLayout(String, String).
   	  */
   	 private String msLegendLayout		=null;
    	private String msLegendAlignment	= null;
	/**
	 * Drill-down components indexed [category][series]. The same object may sit in several cells,
	 * and getActualIndex maps each cell to the first cell holding it, so shared components share
	 * one target id.
	 */
	private Object[][] moDDChildComponents = null;
	/**
	 * Set by setDrillDown together with the two flags below. While it is set, buildWC turns cross
	 * bars off and may wrap the output with DrillDownWrapper.
	 */
	private boolean mbDrillDown = false;
	/**
	 * When set, bars whose drill-down cell is non-null get an onclick handler and an enclosing a
	 * element, and Validate requires moDDChildComponents to be non-null.
	 */
	private boolean mbDisplayAnchor = false;
	/**
	 * buildWC creates the DrillDownWrapper only when this is set.
	 */
	private boolean mbDDReplaceParent     = false;
    /**
     * True: the first child component is visible at load, and hovering a bar only shows its child
     * while the script hides the previous one. False: every child starts hidden, is shown on
     * mouseover and hidden again on mouseout.
     */
    private boolean isComponentStay=true;
    /**
     * Set by setChildComponents when a non-null array is given. It gates the child groups, the
     * child script functions and the show and hide handlers on bars.
     */
    private boolean isChild=false;
    /**
     * Child charts indexed [category][series]. Each distinct one is rendered once in a strip at
     * the bottom of the chart and shown when its bar is hovered.
     */
    private SVGWCB[][] mcChildComponents=null;
	/**
	 * Height of the strip reserved at the bottom of the chart for child components;
	 * setChildComponents uses 50 when given a non-positive value.
	 */
	private double mdChildHeight=0;
	/**
	 * Formats the values in default tooltips without grouping and without trailing zeros: 12.5
	 * prints as 12.5 and 3.0 as 3.
	 */
	DecimalFormat mcDecimalFormat 			= new DecimalFormat("############.############");

	//----------------------------------------------------------------------
	/** Constructor 1 
	 */
	public StackedBarChart()
	{
		//		set end parts
		//		x and y values of  end points
		setSVGWidth(this.mdEndX);
		// Applies the default 530 by 330 end point as the chart size. buildWC later reads the size
		// back through getSVGWidth and getSVGHeight, not from these fields.
		setSVGHeight(this.mdEndY);
		//		axes
		mcLapX   	= new AxisProps();
		mcLapY0   		= new AxisProps();
		// The property objects are created here so that every setter can write into them without a
		// null check.
		mcAxesProps3D 	= new AxisProps3D(); 
		//		header,footer

		mcHeaderProps 	= new HeaderFooterProps();
		mcFooterProps 	= new HeaderFooterProps();
		mcLegendProps 	= new LegendProps();
		mcXAxisHeaderProps 	= new AxisHeaderProps();
		mcY0AxisHeaderProps 	= new AxisHeaderProps();
		
		// Only the category axis gets iAxisType 1; the value axis keeps the AxisProps default.
		mcLapX.iAxisType  	= 1;
	
		//		set seed up 
		this.msSVGSeed = "StC"+Math.abs(this.hashCode());		
		// Goes through the overridden setSVGSeed, which passes the seed to the superclass as well
		// as keeping it in msSVGSeed.
		this.setSVGSeed(this.msSVGSeed);
	}


	

	/** Constructor 2 
	 */
	public StackedBarChart(String[] psValuesX0,double[][] pdValuesY0)
	{		
		// Runs the default constructor first, so that the sizes, the property objects and the seed
		// exist before the data is stored.
		this();
		// The arrays are stored as given, not copied, so changes a caller makes to them before
		// buildWC show in the chart.
		this.msValuesX0 = psValuesX0;
		this.mdValuesY0  = pdValuesY0; 
	}


	/** Constructor 3 
	 */
	public  StackedBarChart(String[] psValuesX0,double[][] pdValuesY0,String[] psLegendNames)
	{		
		this();
		this.msValuesX0 =psValuesX0;
		this.mdValuesY0   = pdValuesY0;
		this.msLegendNames = psLegendNames;
		// Sizes the legend image array to the number of names; setLegendImage writes into this
		// array and needs it to exist.
		if(msLegendNames!=null)
			mcLegendProps.msImage  = new String[psLegendNames.length];
	}//-----------------------------------------------------------------


	/** set the drill down child components and switch drill down on
	 *  @param		Object[][] 	poVector	
	 */  
	public void setDrillDown(Object[][] poVector)
	{
		// Stored as given; like the chart data, the array is indexed [category][series].
		this.moDDChildComponents = poVector;
		this.mbDrillDown   		 = true;
			// Drill-down also switches on replacing the parent and showing anchors. This makes
			// buildWC create the DrillDownWrapper and makes Validate demand a non-null array.
			mbDDReplaceParent 	 	= true;	
			mbDisplayAnchor		= true;
	}//-----------------------------------------------------------------

	/** generate the script functions used by this chart
	 *  @param 		ABInfo 	poABInfo 	
	 *  @param 		PrintWriter 	svg_str
	 */
	private void generateJavaScript(ABInfo	poABInfo,PrintWriter svg_str)
	throws Exception
	{
		//		generate tool tip js for this object
		double[] sizes = {0,0,getSVGWidth(),getSVGHeight()};
		// The tooltip script gets the whole chart as its bounds. The cross-bar script below gets
		// the current rectangle, which by now is the plot region, because generateAll runs this
		// step after the axes.
		poABInfo.generateToolTipJS(this.msToolTipFontType,
				this.msToolTipColor,
				this.mdToolTipFontSize,
				this.msToolTipBackgroundColor,
				this.msToolTipBorderColor,				
				sizes,this.msSVGSeed,
				svg_str);
		//		generate utilitties script
		poABInfo.generateUtilitiesJS(this.msSVGSeed, svg_str);

		//		gen cross bars js		
		poABInfo.generateCrossBarsJS(new double[]{this.mdStartX,this.mdStartY,mdEndX,mdEndY}, 
									 this.msCrossBarsColor, this.msSVGSeed, 
									 svg_str);

		// function to move the event target under the element with the given id
			
			svg_str.println("<script>");
			svg_str.println("<![CDATA[");
			svg_str.println("");
			// Script that moves the element an event was raised on under the element with the
			// given id. The tail-cap ellipses of cylinder bars call it from onload with the id of
			// their bar group, so each cap ends up inside that group.
			svg_str.println("function "+this.msSVGSeed+"replaceTail(id,evt)");
			svg_str.println("{");
			svg_str.println("\tvar svgdoc = evt.getTarget().getOwnerDocument();");
			svg_str.println("\tvar child = evt.getTarget();");
			svg_str.println("\tvar parent = child.getParentNode();");
			svg_str.println("\tvar newParent = svgdoc.getElementById(id)");
			svg_str.println("\tparent.removeChild(child);");
			svg_str.println("\tnewParent.appendChild(child);");			
			svg_str.println("\treturn true;");			
			svg_str.println("}");
			svg_str.println("]]></script>");
			svg_str.println("<script>");
			svg_str.println("<![CDATA[");
			svg_str.println("");
			// Sets visibility rather than opacity, despite the parameter name: a value of 1 hides
			// the element and any other value shows it.
			svg_str.println("function "+this.msSVGSeed+"displayTable(id,NewOpacity,evt)");
			svg_str.println("{");	
			svg_str.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			svg_str.println("\tvar svgobject=svgDoc.getElementById(id)");	
			svg_str.println("\tvar svgstyle = svgobject.getStyle()");
			svg_str.println("\tsvgstyle.getPropertyValue('visibility')");
			svg_str.println("\tif(NewOpacity==1)");
			svg_str.println("\tsvgstyle.setProperty('visibility','hidden')");
			svg_str.println("\telse");
			svg_str.println("\tsvgstyle.setProperty('visibility','visible')");	
			svg_str.println("}");
			svg_str.println("]]></script>");

			// The child-component scripts are written only when child components are set. The bar
			// handlers and the first child group, which call these functions, are written under
			// the same condition.
			if(isChild==true)
			{
				svg_str.println("<script>");
				svg_str.println("<![CDATA[");
				svg_str.println("");
				// The tracker starts as the string 'null', not the null value, and
				// showChildComponent compares against that string.
				svg_str.println(" var "+this.msSVGSeed+"PrevComponentId "+"= 'null';");
				// Called from the onload of the child group that starts visible, so the first
				// hover can hide that group.
				svg_str.println("function "+this.msSVGSeed+"setPrev(id)");
				svg_str.println("{"); 
				svg_str.println("\t"+this.msSVGSeed+"PrevComponentId = id;");
				svg_str.println("return true;");
				svg_str.println("}");	
				// Hides the previously shown child, if there is one, then shows the requested
				// child and records it. Through this path at most one child is visible at a time.
				svg_str.println("function "+this.msSVGSeed+"showChildComponent(id,evt)");
				svg_str.println("{");	
				svg_str.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
				svg_str.println("\tvar svgobject=svgDoc.getElementById(id)");
				svg_str.println("\tif("+this.msSVGSeed+"PrevComponentId"+" != 'null')");
				svg_str.println("\t{");
				svg_str.println("\t\tvar prevSVGObject = svgDoc.getElementById("+this.msSVGSeed+"PrevComponentId)");
				svg_str.println("\t\tvar style = prevSVGObject.getStyle();");
				svg_str.println("\t\tstyle.setProperty('visibility','hidden');");	
				svg_str.println("\t}");
				svg_str.println("\tvar sty = svgobject.getStyle();");
				svg_str.println("\tsty.setProperty('visibility','visible');");
				svg_str.println("\t\t"+this.msSVGSeed+"PrevComponentId = id;");
				svg_str.println(" \treturn true;");
				svg_str.println("}");
				// Called from the mouseout handler of bars when isComponentStay is false, as the
				// second half of the show and hide pair.
				svg_str.println("function "+this.msSVGSeed+"hideChildComponent(id,evt)");
				svg_str.println("{");	
				svg_str.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
				svg_str.println("\tvar svgobject=svgDoc.getElementById(id)");	
				svg_str.println("\tvar sty = svgobject.getStyle();");
				svg_str.println("\tsty.setProperty('visibility','hidden');");
				svg_str.println(" \treturn true;");
				svg_str.println("}");
				svg_str.println("]]></script>");
			}
	}//-----------------------------------------------------------------



	/**
	 *  @param 	PrintWriter 	svg_str
	 */
	private void generateHeaderFooter(PrintWriter svg_str)
	throws Exception
	{
		// Each element is inset 2 units from the current rectangle.
		double tmp = 2;	
		//		check the header anf footer props
		//		if nulls, then assign empty ones
		if(this.mcHeaderProps==null)
			mcHeaderProps = new HeaderFooterProps();
		if(this.mcFooterProps==null)
			mcFooterProps = new HeaderFooterProps();
		//		consider the start and end point 
		//		before using them
		if(msTitle!=null | msFooter!=null)
		{
			// HeaderFooter lays out the title and the footer in the inset rectangle; the region it
			// returns is the space left for the rest of the chart.
			HeaderFooter hf 
			= new HeaderFooter(msTitle,msFooter,
					this.mdStartX+tmp,this.mdStartY+tmp,
					this.mdEndX-tmp,this.mdEndY-tmp);
			hf.setProperties(mcHeaderProps, mcFooterProps);
			hf.generateHeaderFooter(svg_str);
			// The remaining region replaces the current rectangle, so the legends, axis headers
			// and axes are placed inside it.
			mdRegion  = hf.getRegion();
			this.mdStartX  = mdRegion[0];
			this.mdStartY  = mdRegion[1];
			this.mdEndX 	 = mdRegion[2];
			this.mdEndY 	 = mdRegion[3];


		}
	}//-----------------------------------------------------------------


	/** 
	 *  @param		 	ABInfo			 poABInfo
	 *  @param 		PrintWriter	 svg_str
	 */
	private void generateLegends(ABInfo	poABInfo,PrintWriter svg_str)
	throws Exception
	{

		// With no legend names nothing is drawn and the rectangle is left unchanged.
		if(msLegendNames!=null)
		{
			//		generate legend for chart
			Legends legends 
			= new Legends(msLegendNames,
					msColors,
					mdStartX,mdStartY,
					mdEndX,mdEndY,
					msSVGSeed);
			
 	    
			//		set legend mouse over events
			String[] legendEvents = new String[msLegendNames.length];			
			// Each legend entry gets mouse handlers calling ChangeOpacityBar with the id seed plus
			// legend index, the category count, and an opacity of 0.3 on mouseover or 1 on
			// mouseout. Bar groups have ids of seed plus series plus category, so with seed StC7
			// the entry for index 1 passes StC71, the prefix of groups StC710, StC711 and so on.
			for(int i=0;i<msLegendNames.length;i++)
				legendEvents[i] ="onmouseover=\""+
			    		this.msSVGSeed + "OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+""+i+""+"'"+","+msValuesX0.length+","+"0.3"+","+"evt);\"" +
					" onmouseout=\""+
					 this.msSVGSeed + "OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+""+i+""+"'"+","+msValuesX0.length+","+"1"+","+"evt) \"";

			// The events must be set before generateLegends writes the entries.
			legends.setLegendEvents(legendEvents);

			legends.setLegendProps(mcLegendProps);
			legends.generateLegends(poABInfo,svg_str);
			//		get the region back
			mdRegion  = legends.getRegion();
			// Legends returns the space left after the legend box, and the rectangle shrinks to it
			// before the axis headers and axes are placed.
			mdStartX  = mdRegion[0];
			mdStartY  = mdRegion[1];
			mdEndX 	 = mdRegion[2];
			mdEndY 	 = mdRegion[3]; 				
		}

	}//-----------------------------------------------------------------


	/**
	 *  @param 		ABInfo 	poABInfo 	
	 *  @param 		PrintWriter 	svg_str
	 */
	private void generateAxisHeaders(ABInfo	poABInfo,PrintWriter svg_str)
	throws Exception
	{
		// Inset 2 units like the header step; generateAll runs this step only when at least one
		// axis header text is set.
		double tmp = 2;	  		  
		//		consider the start and end point 
		//		before using them	
		AxisHeader axisheader = new AxisHeader(this.mdStartX+tmp,this.mdStartY+tmp,
				this.mdEndX-tmp,this.mdEndY-tmp,
				mcXAxisHeaderProps,
				mcY0AxisHeaderProps,
				this.miAxisOrientation);
		axisheader.generateHeaders(poABInfo, svg_str);
		// The axis headers take their space out of the rectangle, and the axes are laid out in the
		// region returned.
		mdRegion  = axisheader.getRegion();
		this.mdStartX  = mdRegion[0];
		this.mdStartY  = mdRegion[1];
		this.mdEndX 	 = mdRegion[2];
		this.mdEndY 	 = mdRegion[3];
		
	}//-----------------------------------------------------------------


	/**
	 *  @param 		ABInfo 	poABInfo 	
	 *  @param 		PrintWriter 	svg_str
	 */
	private void generateAxes(ABInfo	poABInfo,PrintWriter svg_str)
	throws Exception
	{
		// A further 2-unit inset, this time shrinking the rectangle itself before the axes are
		// laid out in it.
		double tmp = 2;		
		//		shift start and end points
		this.mdStartX += tmp;
		this.mdStartY += tmp;
		this.mdEndX  -= tmp;
		this.mdEndY  -= tmp;
		
	
		// An unfilled rectangle over the current rectangle, written before the axes.
		svg_str.println("<rect style=\"fill:none;fill-opacity:"+1.0+";\" " +
				"x=\""+mdStartX+"\" y=\""+mdStartY+"\" " +
				"width=\""+(mdEndX	-  mdStartX)+"\" " +
						"height=\""+(mdEndY	-  mdStartY)+"\"/>");
		// The axes are rebuilt from scratch on every build, on the current rectangle and
		// orientation. The property and scale calls below must all come before generateAxes draws
		// them.
		this.myChartAxes = new ChartAxes(this.mdStartX,this.mdStartY,
				this.mdEndX,this.mdEndY,
				this.miAxisOrientation);
		this.myChartAxes.setAxisPropsX(this.mcLapX);
		this.myChartAxes.setAxisPropsY0(this.mcLapY0);	
		
		// The category labels set the number of clusters.
		this.myChartAxes.setScalesX(this.msValuesX0);		
		//		set y1 gap
		this.myChartAxes.setY1Gap(this.mdGapY1);			
		
		//		transpose values
		double[][] datay0 = new double[mdValuesY0[0].length][mdValuesY0.length];
		
		// Transposes the data into datay0[series][category] for automatic scales. Its size comes
		// from row 0, so a row longer than row 0 would index past it. Example: 3 categories of 2
		// series give a 2 by 3 array.
		for(int i=0;i<mdValuesY0.length;i++)
		{
			for(int j=0;j<mdValuesY0[i].length;j++)
			{		
				datay0[j][i] = mdValuesY0[i][j];				
			}
		}

		// Any nonzero user value selects the user scales; only when min, max and step are all zero
		// are the scales derived from the transposed data.
		if(mdMinValue!=0 | mdMaxValue!=0 | mdStepValue!=0)
		{
			this.myChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);
		}
		else

			this.myChartAxes.setScalesY0(datay0,true);			
		// The 3D props are recreated if null, so that ChartAxes and generateGraph read the same
		// object.
		if(mcAxesProps3D!=null)
		{			   
			this.myChartAxes.set3DAxesProps(mcAxesProps3D);
		}
		else
		{				
			mcAxesProps3D = new AxisProps3D();
			this.myChartAxes.set3DAxesProps(mcAxesProps3D);
		}
		//		set custom label widths
		this.myChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth);

//		set the grid pattern
		if(this.mbGrid)
		{
			// The grid pattern is set before generateAxes runs; the grid lines themselves are
			// drawn after the plot background further down.
			this.myChartAxes.setGrid(mbGridPattern);
		}
  
		//		draw the axes
		myChartAxes.generateAxes(poABInfo,svg_str);
		
		double 	maxScale, minScale, step;
 		
 		if(mdMinValue!=0 | mdMaxValue!=0 | mdStepValue!=0)
 		{
 			Scales chartScales = new Scales(mdValuesY0,true);			
 			maxScale = chartScales.iMaxScale;
 			minScale = chartScales.iMinScale;
 			step = chartScales.iStep;
 			
 		}

		
		//		with 3D axes the back face is the plot region,
		//		else the plot uses the axes region
		if(mcAxesProps3D==null)
			this.mdRegion = this.myChartAxes.getRegion();
		else
			this.mdRegion = this.myChartAxes.getBackRegion();

		// Read after generateAxes, because the cluster widths depend on the labels and the region
		// ChartAxes has laid out.
		this.mdClusterWidth 	= this.myChartAxes.getClusterWidthX();
		this.mdClusterWidthY0 = this.myChartAxes.getClusterWidthY0();

		//		get scales	
		Scales temps = this.myChartAxes.getScalesY0();
		// The scale ChartAxes settled on, whether user-set or automatic, is copied back for the
		// baseline calculation in generateGraph.
		this.mdMaxScaleY0 = temps.iMaxScale;
		this.mdMinScaleY0 = temps.iMinScale;
		this.mdStepY0 	    = temps.iStep;

	
		//	take the plot region
		this.mdStartX 	    = this.mdRegion[0];
		this.mdStartY 	    = this.mdRegion[1];
		this.mdEndX 	    = this.mdRegion[2];
		this.mdEndY 	    = this.mdRegion[3];		
		//		fill the plot area with plot background color
		svg_str.println("<rect style=\" fill:"+this.msPlotBackgroundColor+";"
				+"fill-opacity:"+mdPlotBackgroundOpacity+";\" " 
				+"x=\""+mdStartX+"\" y=\""+ mdStartY
				+"\" width=\""+ (mdEndX-mdStartX)+"\" height=\""
			 	+ (mdEndY - mdStartY)+"\" />");			
							
		// With a plot image set, a second background rectangle is drawn and the image is drawn
		// over it inside the plot region.
		if(this.msPlotBackgroundImage!=null)
		{
 			svg_str.println("<rect style=\"fill:"+this.msPlotBackgroundColor+";"
							+"fill-opacity:"+mdPlotBackgroundOpacity+";\" " 
							+"x=\""+mdStartX+"\" y=\""+ mdStartY
							+"\" width=\""+ (mdEndX-mdStartX)+"\" height=\""
						 	+ (mdEndY - mdStartY)+"\" />");			
 			//		draw the image inside the plot region
			ImageUtil.drawImage(this.mdRegion, msPlotBackgroundImage,poABInfo, svg_str);
			
		}
	
		// The grid goes on top of the plot background and image but under the bars, which
		// generateGraph writes later.
		if(this.mbGrid)
		{
			myChartAxes.generateGrid(""+this.msGridColor+"",this.mdGridOpacity,svg_str,mbGridPattern);
		}
	}//-----------------------------------------------------------------

	/**
	 * Returns an onclick attribute calling displayDDComponent with the id seed + "DrillDown" + row
	 * + column, using the first cell that holds the same component. It returns an empty string
	 * when drill-down is off, or when the cell is outside the grid or null.
	 */
	private String getMouseClickEvent(boolean bDrill,int i,int j)
	{
		
		String sEvent = "";
		// The bounds are checked before the cell is read, so a drill-down grid smaller than the
		// data is accepted.
		if(bDrill&&(i<moDDChildComponents.length)&&(j<moDDChildComponents[i].length)&&(moDDChildComponents [i][j]!=null))
		{
			// Cells holding the same object point at one drill-down target. Example: the same
			// component at [0][0] and [0][1] gives DrillDown00 for both.
			int[] temp = getActualIndex(moDDChildComponents,i, j);
			sEvent = "onclick=\"" +this.msSVGSeed + "displayDDComponent('"+this.msSVGSeed +"DrillDown"+temp[0]+temp[1]+"', evt);\"";
		}
		return sEvent;
		
	}

	/**
	 * Writes one group per distinct child component in a strip at the bottom of the current
	 * rectangle, then takes the strip height off mdEndY if the grid has a non-null cell.
	 * generateAll runs this before the header and the legends, so the strip spans the full chart
	 * width.
	 */
	private void generateChildComponents(ABInfo	poABInfo,PrintWriter svg_str)
	throws Exception
	{
		// Stays zero when no child components are set, so the subtraction at the end then changes
		// nothing.
		double ddHeightOffset	= 0;
		if(this.isChild==true)
		{
		int i=0;
		int j=0;
		int count=0;
		boolean hasFirstChild = true;
		// With isComponentStay, hasFirstChild starts false, so the first distinct child is written
		// visible; otherwise every child group starts hidden.
		if(this.isComponentStay==true)
			hasFirstChild = false;
        	for(i=0;i<mcChildComponents.length;i++)
        	{
        		for(j=0;j<mcChildComponents[i].length;j++)
        		{
					// Null cells are counted instead of drawn; the count decides below whether the
					// strip is needed.
					if((i<mcChildComponents.length)&&(j<mcChildComponents[i].length)&&(mcChildComponents[i][j]!=null))
					{
            			// Only the first cell holding a component writes it. Later cells with the
            			// same object are skipped here and reuse its group id in the bar handlers.
            			int[] temp = getActualIndex(i, j);
	 					if(!((temp[0] != i) || (temp[1] != j)))
            			{
            				if(hasFirstChild==false)
            				{
		    		        	
            					// The visible child is placed at the left edge of the rectangle,
            					// childHeight above its bottom, and registers itself through
            					// setPrev on load so the first hover can hide it.
            					svg_str.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY - mdChildHeight)+")" +
		 									"\" id=\""+msSVGSeed+"Child"+i+""+j+"\" " + "style=\"visibility:visible\" "+ "onload=\""
		        										 +this.msSVGSeed + "setPrev('"+msSVGSeed+"Child"+i+""+j+"'"+ ")\"" +" >");
            					
		    		        	hasFirstChild = true;
		    		        }
		    		        else
		    		        {
		    		        	
		    		        	// Children after the first, or every child when isComponentStay is
		    		        	// false, are written hidden at the same spot; the bar handlers
		    		        	// reveal them.
		    		        	svg_str.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY - mdChildHeight)+")" +
		 									"\" id=\""+msSVGSeed+"Child"+i+""+j+"\" " + "style=\"visibility:hidden\""+" >");
		    		        }
		    		        
		    		        // Each child is sized to the strip height and the rectangle width
		    		        // before it writes itself into the group.
		    		        mcChildComponents[i][j].setChartHeight(this.mdChildHeight);
		 						mcChildComponents[i][j].setChartWidth(this.mdEndX-this.mdStartX);
		    		        mcChildComponents[i][j].buildWC(poABInfo,svg_str);
		    		       	svg_str.println("</g>");
		    		        
		        		}

            		}
	        				else
	        				{
	        		            count++;
	        				}
	        			}
	        		}
	    	// When every counted cell is null, no strip is reserved. Example: a 2 by 2 grid with
	    	// one component gives a count of 3, not 4, so the default 50 units are taken. The
	    	// total uses row 0's length for every row.
	    	if(count==mcChildComponents.length*mcChildComponents[0].length)
          ddHeightOffset	= 0;
          		else
         		ddHeightOffset	 = mdChildHeight;
         	}
        // The strip comes off the bottom, so everything drawn later sits above the child
        // components.
        mdEndY -= ddHeightOffset;
	}
	
	

	//-----------------------------------------------------------------

	//    gets the index of the component present at (i,j) index
	private int[] getActualIndex(Object[][] poCComponents,int i,int j)
	{
		// A row index past the grid returns the cell unchanged instead of reading outside the
		// array.
		if(i>=poCComponents.length) //avoids ArrayIndexOutOfBound exception in special case
		{
			int[] temp = new int[]{i,j};
			return temp;
			
		}
		
		// Looks for the same object, compared by reference, in rows 0 to i and columns 0 to j, and
		// returns the first match; at the latest the cell itself matches. Only that upper-left
		// block is searched. Example: with one object at [0][2] and [1][1], the search from (1,1)
		// covers columns 0 and 1 only, so (1,1) is returned.
		for(int p=0;p<=i;p++)
		{
			for(int q=0;q<=j;q++)
			{
				// Columns beyond a row's end are skipped, so a ragged grid does not make the
				// search read past a row.
				if(q<poCComponents[p].length)
					if(poCComponents[i][j]==poCComponents[p][q])
				{
					int[] temp = new int[]{p,q};
					return temp;
				}
		
			}
		}
		// Reached only when no match is found inside the block; the cell is then its own index.
		int[] temp = new int[]{i,j};
		return temp;
	
	}



 

   

  



  
	

  
    
    
    

	
    
    // Returns the first position holding the same child component as the given cell.
    private int[] getActualIndex(int iRow,int iCol)
    {
	// Same search as the Object[][] overload, on the child-component grid; its result names the
	// child groups and the handlers that show them.
	if(iRow>=mcChildComponents.length)
	    return new int[]{iRow,iCol};

	// Scans rows 0 to iRow and columns 0 to iCol in order and returns the first cell holding the
	// same object, compared by reference.
	for(int i=0;i<=iRow;i++)
	    for(int j=0;j<=iCol;j++)
		if(j<mcChildComponents[i].length && mcChildComponents[iRow][iCol]==mcChildComponents[i][j])
		    return new int[]{i,j};
	
	// Fallback when no match is found: the given cell.
	return new int[]{iRow,iCol};
    }

    /**
     * Returns the escaped tooltip text for one bar segment, preferring a user message and
     * otherwise building the text from the category label and the value.
     */
    private String getTooltip(int i, int j) throws Exception
    {
	String iTooltip = null;
	
	// A user message wins only for a non-null cell; null cells fall back to the generated text.
	// Validate has already checked the messages array against the shape of the data.
	if(msToolTipMessages!=null && msToolTipMessages[i][j]!=null)
	    iTooltip = msToolTipMessages[i][j];
	else
	{
		// Example: 12.50 formats as 12.5 and 3.0 as 3.
		String iY = mcDecimalFormat.format(mdValuesY0[i][j]);

	    // With legends the text is "Sales:(Q1,12.5)"; a single legend name serves every series.
	    // Without them the separator inside the brackets is a colon instead: "(Q1:12.5)".
	    if(msLegendNames !=null)
	    iTooltip = (msLegendNames[msLegendNames.length == 1 ? 0 : j]+":"+"("+msValuesX0[i]+","+iY+")");
	    else
	    iTooltip = (("("+msValuesX0[i]+":"+iY+")"));
	    
	}
	
	// Every tooltip passes through escapeToolTipText before it is placed inside the single-quoted
	// script argument of the bar handlers.
	return escapeToolTipText(iTooltip);
    }

    private void generateAll(ABInfo curABInfo, PrintWriter iObj) throws Exception
    {
  
   	
   	// With a chart background image, the image is drawn 2 units inside the rectangle, and the
   	// rectangle shrinks by the same 2 units on each side.
   	if(msChartBackgroundImage!=null)
   	{   	    
   		int iBorderWidth = 2;
   		
   		// The image is drawn before any other step, so everything after it lies on top.
   		ImageUtil.drawImage(mdStartX+iBorderWidth,mdStartY+iBorderWidth,mdEndX-iBorderWidth,mdEndY-iBorderWidth,msChartBackgroundImage,curABInfo,iObj);

   		mdStartX+=iBorderWidth;
   		mdStartY+=iBorderWidth;
   		mdEndY-=iBorderWidth;
   		mdEndX-=iBorderWidth;
   	}
   	
   	// Child components come before the header, so their strip is cut from the bottom of the whole
   	// chart.
   	if(isChild)
   		generateChildComponents(curABInfo,iObj);

	// Each of the following steps narrows the rectangle used by the next, so the order of these
	// calls decides the layout.
	if( (msTitle!=null) || (msFooter!=null) )
		generateHeaderFooter(iObj);
  
	generateLegends(curABInfo,iObj);
    
	// Axis headers are laid out only when at least one header text is set, so otherwise they take
	// no space.
	if(mcXAxisHeaderProps.iHeader!=null||mcY0AxisHeaderProps.iHeader!=null)
		generateAxisHeaders(curABInfo,iObj);

	// Must come before generateGraph, which reads cluster widths, scales and positions from the
	// ChartAxes object built here.
	generateAxes(curABInfo,iObj);
    
	generateGraph(curABInfo,iObj);
	// Runs last, so the cross-bar script receives the final plot region.
	generateJavaScript(curABInfo,iObj);
    }
  
    private void generateSVG(ABInfo curABInfo, PrintWriter iObj) throws Exception
    {
	// On bad input, Validate throws a WCBException built with the writer. It also fills in default
	// colors, which the legends and the bars read later.
	Validate(iObj);
	String iCB = "";

	// The cross-bar handlers are attached to the root svg element, which spans the whole chart.
	if(ibCrossBars)
	    iCB = "onclick=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\"";
    
	// The root element's id is the seed.
	iObj.println("<svg id=\""+msSVGSeed+"\" x=\"0\" y=\"0\"  width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" "+iCB+" >");

	// The full-size background rectangle carries the chart border. It is written before anything
	// else, so it lies underneath.
	iObj.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+"\" x=\"0\" y=\"0\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");

	iObj.println("");

	generateAll(curABInfo,iObj);
	iObj.println("</svg>");
    
    }
  
    public void buildWC(ABInfo curABInfo,PrintWriter iObj) throws Exception
    {	
	// Created only for drill-down, to write the header and footer tags around the chart.
	DrillDownWrapper iDrillDownWrapper = null;
		
   	if(mbDrillDown)
   	{
   	    // While drill-down is on, every build turns cross bars off, whatever setCrossBars asked
   	    // for.
   	    ibCrossBars = false;
   	    
   	    // The wrapper is created only when mbDDReplaceParent is set, which setDrillDown sets
   	    // together with mbDrillDown.
   	    if(mbDDReplaceParent)
   		iDrillDownWrapper = new DrillDownWrapper(this,moDDChildComponents);

   	    // The wrapper's header tag is written before the chart svg, and its footer tag after it.
   	    iDrillDownWrapper.generateCanvasHeaderTag(curABInfo,iObj);
   	}
	    
	// Every build starts from the whole chart; the generate steps narrow this region.
	mdStartX = 0;
	mdStartY = 0;
	mdEndX = getSVGWidth();
	mdEndY = getSVGHeight();
	generateSVG(curABInfo,iObj);

	if(mbDrillDown)
		iDrillDownWrapper.generateCanvasFooterTag(curABInfo,iObj);

    }

    // Sets the names of Legends.
    public void setLegends(String[] iLegendNames)
    {
	msLegendNames = iLegendNames;
    
	// The legend image array is recreated, so images set before this call are dropped.
	if(msLegendNames!=null) mcLegendProps.msImage=new String[iLegendNames.length];
    }
  
    public void setValues(String[] iValuesX0,double[][] iValuesY0)
    {
	// Both arrays are stored as given, not copied.
	msValuesX0 = iValuesX0;
	mdValuesY0 = iValuesY0;
    }

	public void setValues(String[] iValuesX0, long[][] iValuesY0) {
		// Copies each row into a new double array of the same length, keeping ragged rows as they
		// are, then stores the copy through setValues. Long values too large for a double's 53-bit
		// mantissa are rounded in the conversion.
		double[][] iY0=new double[iValuesY0.length][];
		for(int i=0;i<iY0.length;i++)
		{
			iY0[i]=new double[iValuesY0[i].length];
			
			for(int j=0;j<iY0[i].length;j++)
				iY0[i][j] = iValuesY0[i][j];
		}
		
		setValues(iValuesX0,iY0);

	}

	public void setValues(String[] iValuesX0, int[][] iValuesY0) {
		// Same conversion as the long overload; every int converts to double exactly.
		double[][] iY0 = new double[iValuesY0.length][];
		for (int i = 0; i < iY0.length; i++) {
			iY0[i] = new double[iValuesY0[i].length];
			
			for (int j = 0; j < iY0[i].length; j++)
				iY0[i][j] = iValuesY0[i][j];
		}

		setValues(iValuesX0, iY0);

	}
	
    public void setAxisOrientation(int iAxisOrientation)
    {
	// Values outside 0 to 7 are ignored and the previous orientation stays.
	if(iAxisOrientation<0 || iAxisOrientation>=8)return;	
	miAxisOrientation = iAxisOrientation;
    }
  
    public void setBarWidth(double iBarWidth)
    {
	// Zero or negative values, and values of 100 or more, fall back to 95. Example: 120 gives 95,
	// while 60 stays 60.
	if(iBarWidth<=0)mdBarWidth=95;
	else if(iBarWidth>=100)mdBarWidth=95;
	else mdBarWidth = iBarWidth;
    }
  
    public void setGradientColor(String iGradientColor)
    {
	// Null is ignored and the current gradient color is kept.
	if(iGradientColor!=null)
	    msGradientColor = iGradientColor;
    }

    public void setBarType(String iBarType)
    {
	// Only "cylindrical", in any letter case, is accepted; any other value, "rectangular"
	// included, leaves the current type unchanged.
	if(iBarType.equalsIgnoreCase("cylindrical"))
	    msBarType = iBarType;
    }

	public void setGradient(boolean iGradient)
	{
	    // Only the cylinder branches of generateGraph read this flag.
	    mbGradient = iGradient;
	}
  
    public void setChartWidth(double iChartWidth)
    {
		// A non-positive width is ignored, but the start is still reset to 0.
		if(iChartWidth>0)
		{
			setSVGWidth(iChartWidth);
		    mdEndX=iChartWidth;
		}
	    mdStartX=0;
    }
  
    public void setChartHeight(double iChartHeight)
    {
		// Same rule as setChartWidth, applied to the height.
		if(iChartHeight>0)
		{
		    setSVGHeight(iChartHeight);
			mdEndY=iChartHeight;
		}
	    mdStartY=0;
    }
  
    public void setColors(String[] iColors)
    {
	// Stored as given; the array needs at least one entry per series, since colors are read by
	// series index.
	msColors = iColors;
    }
  
    public void setChartBackgroundColor(String iBackgroundColor)
    {
		msChartBackgroundColor = iBackgroundColor;
    }
    
    public void setChartBackgroundOpacity(double iOpacity)
    {
    	// Values outside 0 to 1 are ignored.
    	if( (iOpacity>=0) & (iOpacity<=1) )
    		mdChartBackgroundOpacity = iOpacity;
    }
  
    public void setGrid(String iGridPattern)
    {
		// Turns the grid on and sets its pattern, which is passed both to ChartAxes.setGrid and to
		// generateGrid.
		mbGrid = true;
		mbGridPattern = iGridPattern;
    }
    
    public void setGrid()
    {
		// Turns the grid on with the current pattern, which is "BOTH" unless it was set before.
		mbGrid = true;
    }
  
    public void setGridColor(String iGridColor)
    {
		msGridColor = iGridColor;
    }
  
    public void setGridOpacity(double iGridOpacity)
    {
		// No range check here, unlike the background opacity setters.
		mdGridOpacity = iGridOpacity;
    }
  
    public void setAxisLabelsDistance(double iX0Distance,double iY0Distance)
    {
	// Both distances end up in ChartAxes.setLabelWidths.
	mdX0LabelWidth = iX0Distance;
	mdY0LabelWidth = iY0Distance;
    }
	
    public void setXAxisLabelDistance(double iX0Distance)
    {
	mdX0LabelWidth = iX0Distance;
    }
    
    public void setY0AxisLabelDistance(double iY0Distance)
    {
	mdY0LabelWidth = iY0Distance;
    }
  
    public void setY0ScaleValues(double iMinValue,double iMaxValue,double iStepValue)
    {
	// All three at zero means automatic scales; any nonzero value makes the three a fixed user
	// scale.
	mdMinValue = iMinValue;
	mdMaxValue = iMaxValue;
	mdStepValue = iStepValue;
    }
  
    public void setCrossBarsColor(String iCrossbarsColor)
    {
	msCrossBarsColor = iCrossbarsColor;
    }

    public void setCrossBars()
    {
    	// Has no effect while drill-down is on, because buildWC clears the flag.
    	ibCrossBars = true;
    }
    
    public void setToolTip(String iToolTipBackgroundColor,String iToolTipColor,String iToolTipBorderColor,String iToolTipFontType,double iToolTipFontSize)
    {
		// All five values are stored as given, without checks.
		msToolTipBackgroundColor = iToolTipBackgroundColor;
		msToolTipColor = iToolTipColor;	
		mdToolTipFontSize = iToolTipFontSize;	
		msToolTipFontType = iToolTipFontType;	
		msToolTipBorderColor = iToolTipBorderColor;	
    }
    public void setHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
    {
    	// Writes the five font values into the header props that HeaderFooter reads.
    	mcHeaderProps.iFontType=iFontType;
    	mcHeaderProps.iFontStyle = iFontStyle;
    	mcHeaderProps.iFontWeight = iFontWeight;
    	mcHeaderProps.iFontSize = iFontSize;
    	mcHeaderProps.iFontColor = iFontColor;
    }
    
    public void setHeaderFontType(String iFontType)
    {
    	mcHeaderProps.iFontType=iFontType;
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
    
    public void setHeaderFill(String iFillColor, double iFillColorOpacity)
    {
    	mcHeaderProps.iFillColor = iFillColor;
    	mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
    }
    
    public void setHeaderFillColor(String iFillColor)
    {
    	mcHeaderProps.iFillColor = iFillColor;
    }
    
    public void setHeaderFillColorOpacity(double iFillColorOpacity)
    {
    	mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
    }
    
    public void setHeaderBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity)
    {
    	mcHeaderProps.iBorderWidth = iBorderWidth;
    	mcHeaderProps.iBorderColor = iBorderColor;
    	// An opacity above 1 is capped at 1; lower values, negatives included, are stored as
    	// given.
    	if(iBorderOpacity>1.0)
    		iBorderOpacity=1.0;
    	mcHeaderProps.iBorderOpacity = iBorderOpacity;
    }
    
    public void setHeaderBorderWidth(double iBorderWidth)
    {
    	mcHeaderProps.iBorderWidth = iBorderWidth;
    }
    
    public void setHeaderBorderColor(String iBorderColor)
    {
    	mcHeaderProps.iBorderColor = iBorderColor;
    }
    
    public void setHeaderBorderOpacity(double iBorderOpacity)
    {
    	if(iBorderOpacity>1.0)
    		iBorderOpacity=1.0;

    	mcHeaderProps.iBorderOpacity = iBorderOpacity;
    }
    
    public void setHeaderHeight(double iHeight)
    {
    	// Stored as given in the header props for HeaderFooter.
    	mcHeaderProps.iHeight = iHeight;
    }
    
    public void setHeaderPlacement(String iPlacement)
    {
    	mcHeaderProps.iPlacement = iPlacement;
    }
    
    public void setFooterFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
    {
    	// The footer setters mirror the header setters on mcFooterProps, including the cap of 1 on
    	// the border opacity.
    	mcFooterProps.iFontType=iFontType;
    	mcFooterProps.iFontStyle = iFontStyle;
    	mcFooterProps.iFontWeight = iFontWeight;
    	mcFooterProps.iFontSize = iFontSize;
    	mcFooterProps.iFontColor = iFontColor;
    }
    
    public void setFooterFontType(String iFontType)
    {
    	mcFooterProps.iFontType=iFontType;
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
    
    public void setFooterFill(String iFillColor, double iFillColorOpacity)
    {
    	mcFooterProps.iFillColor = iFillColor;
    	mcFooterProps.iFillColorOpacity = iFillColorOpacity;
    }
    
    public void setFooterFillColor(String iFillColor)
    {
    	mcFooterProps.iFillColor = iFillColor;
    }
    
    public void setFooterFillColorOpacity(double iFillColorOpacity)
    {
    	mcFooterProps.iFillColorOpacity = iFillColorOpacity;
    }
    
    public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) 
    {
    	mcFooterProps.iBorderWidth = iBorderWidth;
    	mcFooterProps.iBorderColor = iBorderColor;
    	if(iBorderOpacity>1.0)
    		iBorderOpacity=1.0;
    	mcFooterProps.iBorderOpacity = iBorderOpacity;
    }
    
    public void setFooterBorderWidth(double iBorderWidth)
    {
    	mcFooterProps.iBorderWidth = iBorderWidth;
    }
    
    public void setFooterBorderColor(String iBorderColor)
    {
    	mcFooterProps.iBorderColor = iBorderColor;
    }
    
    public void setFooterBorderOpacity(double iBorderOpacity)
    {
    	if(iBorderOpacity>1.0)
    		iBorderOpacity=1.0;

    	mcFooterProps.iBorderOpacity = iBorderOpacity;
    }
    
    public void setFooterHeight(double iHeight)
    {
    	mcFooterProps.iHeight = iHeight;
    }
    
    public void setFooterPlacement(String iPlacement)
    {
    	mcFooterProps.iPlacement = iPlacement;
    }
   
    public void setToolTipMessages(String[][] iToolTipMessages) 
    {
    	// Stored as given. Validate later checks that there is one non-null row per category, with
    	// the same row lengths as the data.
    	msToolTipMessages = iToolTipMessages;
    
    }
    
    public void set3DProps()
    {
    	// Sets the depth to 10 units in both directions.
    	mcAxesProps3D.iXdiff = 10;
    	mcAxesProps3D.iYdiff = 10;
    	
    }

    public void set3DRotation(double iXdiff)
    {
    	// The rotation is capped at 25, and a negative value becomes 5. Example: 30 gives 25, -3
    	// gives 5, and 12 stays 12.
    	if(iXdiff>25)
    		iXdiff = 25;
    	else if (iXdiff<0)
    		iXdiff = 5;
    	mcAxesProps3D.iXdiff=iXdiff;
    	
    	
    }
    
    public void set3DElevation(double iYdiff)
    {
    	// The elevation is capped at 25, and a negative value becomes 10, not 5 as for the
    	// rotation.
    	if(iYdiff>25)
    		iYdiff = 25;
    	else if (iYdiff<0)
    		iYdiff = 10;
    	mcAxesProps3D.iYdiff=(iYdiff);
    	
    	
    }
    
    public void set3DXAxisColor(String iAxisColorX)
    {
    	// Stored as given in the 3D props that ChartAxes reads.
    	mcAxesProps3D.iAxisColorX=iAxisColorX;
    }
    
    public void set3DXAxisStrokeColor(String iAxisStrokeX)    
    {
    	mcAxesProps3D.iAxisStrokeX=iAxisStrokeX;
    }

    public void set3DXAxisStrokeWidth(double iAxisStrokeWidthX)
    {
    	mcAxesProps3D.iAxisStrokeWidthX=iAxisStrokeWidthX;
    }
    
    public void set3DXAxisProps(String iAxisColorX,String iAxisStrokeX,double iAxisStrokeWidthX)
    {
    	mcAxesProps3D.iAxisColorX=iAxisColorX;
    	mcAxesProps3D.iAxisStrokeX=iAxisStrokeX;
    	mcAxesProps3D.iAxisStrokeWidthX=iAxisStrokeWidthX;
    	
    }

    public void set3DYAxisColor(String iAxisColorY)
    {
    	mcAxesProps3D.iAxisColorY=iAxisColorY;
    }
    
    public void set3DYAxisStrokeColor(String iAxisStrokeY)    
    {
    	mcAxesProps3D.iAxisStrokeY= iAxisStrokeY;
    }
    
    public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY)
    {
    	mcAxesProps3D.iAxisStrokeWidthY=iAxisStrokeWidthY;
    }
    
    public void set3DYAxisProps(String iAxisColorY,String iAxisStrokeY,double iAxisStrokeWidthY)
    {
	
	mcAxesProps3D.iAxisColorY=iAxisColorY;
	mcAxesProps3D.iAxisStrokeY=iAxisStrokeY;
	mcAxesProps3D.iAxisStrokeWidthY=iAxisStrokeWidthY;
	
    }
    
    public void set3DXAxisGrid(String iAxisGridLineColorX,double iAxisGridLineOpacityX)
    {
    	// A grid opacity above 1 is capped at 1; lower values pass through.
    	if(iAxisGridLineOpacityX>1.0)
    		iAxisGridLineOpacityX=1.0;
    	
    	mcAxesProps3D.iAxisGridLineColorX=iAxisGridLineColorX;
    	mcAxesProps3D.iAxisGridLineOpacityX=iAxisGridLineOpacityX;
    }
    
    public void set3DXAxisGridColor(String iAxisGridLineColorX)
    {
    	mcAxesProps3D.iAxisGridLineColorX=iAxisGridLineColorX;
    }
    
    public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX)
    {
    	if(iAxisGridLineOpacityX>1.0)
    		iAxisGridLineOpacityX=1.0;
    	
    	mcAxesProps3D.iAxisGridLineOpacityX=iAxisGridLineOpacityX;
    }
    
    public void set3DYAxisGrid(String iAxisGridLineColorY,double iAxisGridLineOpacityY)
    {

    	if(iAxisGridLineOpacityY>1.0)
    		iAxisGridLineOpacityY=1.0;
    	
    	mcAxesProps3D.iAxisGridLineColorY=iAxisGridLineColorY;
    	mcAxesProps3D.iAxisGridLineOpacityY=iAxisGridLineOpacityY;
    }
    


	public void set3DYAxisGridColor(String iAxisGridLineColorY)
	{
		mcAxesProps3D.iAxisGridLineColorY = iAxisGridLineColorY;

	}

	public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY)
	{
		// Caps at 1, like the X-axis grid opacity setter.
		if (iAxisGridLineOpacityY > 1)
		{
			iAxisGridLineOpacityY = 1;
		}
		mcAxesProps3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;

	}

	public void set3DXAxisFill(String iFillColorX, double iFillOpacityX)
	{
		// A fill opacity above 1 is capped at 1 before both values are stored.
		if (iFillOpacityX > 1)
		{
			iFillOpacityX = 1;
		}
		mcAxesProps3D.iFillColorX = iFillColorX;
		mcAxesProps3D.iFillOpacityX = iFillOpacityX;
	}

	public void set3DXAxisFillColor(String iFillColorX)
	{
		mcAxesProps3D.iFillColorX = iFillColorX;
	}

	public void set3DXAxisFillOpacity(double iFillOpacityX)
	{
		if (iFillOpacityX > 1)
		{
			iFillOpacityX = 1;
		}
		mcAxesProps3D.iFillOpacityX = iFillOpacityX;
	}

	public void set3DYAxisFill(String iFillColorY, double iFillOpacityY)
	{
		if (iFillOpacityY > 1)
		{
			iFillOpacityY = 1;
		}
		mcAxesProps3D.iFillColorY = iFillColorY;
		mcAxesProps3D.iFillOpacityY = iFillOpacityY;
	}

	public void set3DYAxisFillColor(String iFillColorY)
	{
		mcAxesProps3D.iFillColorY = iFillColorY;
	}

	public void set3DYAxisFillOpacity(double iFillOpacityY)
	{
		if (iFillOpacityY > 1)
		{
			iFillOpacityY = 1;
		}
		mcAxesProps3D.iFillOpacityY = iFillOpacityY;
	}

	public void setXAxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle)
	{
		// The label font values go into the category-axis props that ChartAxes reads.
		mcLapX.iFontType = iFontType;
		mcLapX.iFontSize = iFontSize;
		mcLapX.iFontColor = iFontColor;
		mcLapX.iFontAngle = iFontAngle;
		mcLapX.iFontStyle = iFontStyle;
		mcLapX.iFontWeight = iFontWeight;
	}

	public void setXAxisLabelFontType(String iFontType)
	{
		mcLapX.iFontType = iFontType;
	}

	public void setXAxisLabelFontStyle(String iFontStyle)
	{
		mcLapX.iFontStyle = iFontStyle;
	}

	public void setXAxisLabelFontWeight(String iFontWeight)
	{
		mcLapX.iFontWeight = iFontWeight;
	}

	public void setXAxisLabelFontSize(double iFontSize)
	{
		mcLapX.iFontSize = iFontSize;
	}

	public void setXAxisLabelFontColor(String iFontColor)
	{
		mcLapX.iFontColor = iFontColor;
	}

	public void setXAxisLabelFontAngle(double iFontAngle)
	{
		mcLapX.iFontAngle = iFontAngle;
	}

	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth)
	{
		mcLapX.iFontStroke = iFontStroke;
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	public void setXAxisLabelStrokeColor(String iFontStroke)
	{
		mcLapX.iFontStroke = iFontStroke;
	}

	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth)
	{
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}

	public void setXAxisProp(String iAxisColor, String iAxisStroke,
			double iAxisStrokeWidth)

	{
		mcLapX.iAxisColor = iAxisColor;
		mcLapX.iAxisStroke = iAxisStroke;
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	public void setXAxisColor(String iAxisColor)
	{
		mcLapX.iAxisColor = iAxisColor;
	}

	public void setXAxisStroke(String iAxisStroke)
	{
		mcLapX.iAxisStroke = iAxisStroke;
	}

	public void setXAxisStrokeWidth(double iAxisStrokeWidth)
	{
		mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	public void setXAlter(int iAlter)
	{
		// Stored as given in mcLapX.iAlter for ChartAxes.
		mcLapX.iAlter = iAlter;
	}

	public void setY0AxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle)
	{
		// Same fields as the X-axis label font, written into the value-axis props.
		mcLapY0.iFontType = iFontType;
		mcLapY0.iFontSize = iFontSize;
		mcLapY0.iFontColor = iFontColor;
		mcLapY0.iFontAngle = iFontAngle;
		mcLapY0.iFontStyle = iFontStyle;
		mcLapY0.iFontWeight = iFontWeight;
	}

	public void setY0AxisLabelFontType(String iFontType)
	{
		mcLapY0.iFontType = iFontType;
	}

	public void setY0AxisLabelFontStyle(String iFontStyle)
	{
		mcLapY0.iFontStyle = iFontStyle;
	}

	public void setY0AxisLabelFontWeight(String iFontWeight)
	{
		mcLapY0.iFontWeight = iFontWeight;
	}

	public void setY0AxisLabelFontSize(double iFontSize)
	{
		mcLapY0.iFontSize = iFontSize;
	}

	public void setY0AxisLabelFontColor(String iFontColor)
	{
		mcLapY0.iFontColor = iFontColor;
	}

	public void setY0AxisLabelFontAngle(double iFontAngle)
	{
		mcLapY0.iFontAngle = iFontAngle;
	}

	public void setY0AxisLabelStroke(String iFontStroke,
			double iFontStrokeWidth)
	{
		mcLapY0.iFontStroke = iFontStroke;
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	public void setY0AxisLabelStrokeColor(String iFontStroke)
	{
		mcLapY0.iFontStroke = iFontStroke;
	}

	public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth)
	{
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}

	public void setY0AxisProp(String iAxisColor, String iAxisStroke,
			double iAxisStrokeWidth)
	{
		mcLapY0.iAxisColor = iAxisColor;
		mcLapY0.iAxisStroke = iAxisStroke;
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	public void setY0AxisColor(String iAxisColor)
	{
		mcLapY0.iAxisColor = iAxisColor;
	}

	public void setY0AxisStroke(String iAxisStroke)
	{
		mcLapY0.iAxisStroke = iAxisStroke;
	}

	public void setY0AxisStrokeWidth(double iAxisStrokeWidth)
	{
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
	}

	public void setY0Alter(int iAlter)
	{
		mcLapY0.iAlter = iAlter;
	}

	public void setLegendImage(String[] images)
	{
		// Without legend names the image array does not exist, so the call is ignored; the names
		// must be set first.
		if (msLegendNames == null || images == null)
		{
			return;
		}
		// Images are copied by position; more images than legend names would go past the end of
		// the array.
		for (int i = 0; i < images.length; i++)
		{
			mcLegendProps.msImage[i] = images[i];
		}
	}

	public void setLegendFont(String iFontType, String iFontWeight,
			double iFontSize, String iFontColor, String iFontStyle)
	{
		mcLegendProps.iFontType = iFontType;
		mcLegendProps.iFontWeight = iFontWeight;
		mcLegendProps.iFontSize = iFontSize;
		mcLegendProps.iFontColor = iFontColor;
		// The font size also sets the legend swatch size. Example: size 12 gives 12 by 12
		// swatches, which a later setLegendSize call can change.
		mcLegendProps.iLegendRectWidth = iFontSize;
		mcLegendProps.iLegendRectHeight = iFontSize;
		mcLegendProps.iFontStyle = iFontStyle;
	}

	public void setLegendFontType(String iFontType)
	{
		mcLegendProps.iFontType = iFontType;
	}

	public void setLegendFontWeight(String iFontWeight)
	{
		mcLegendProps.iFontWeight = iFontWeight;
	}

	public void setLegendFontSize(double iFontSize)
	{
		mcLegendProps.iFontSize = iFontSize;
	}

	public void setLegendFontColor(String iFontColor)
	{
		mcLegendProps.iFontColor = iFontColor;
	}

	public void setLegendFontStyle(String iFontStyle)
	{
		mcLegendProps.iFontStyle = iFontStyle;
	}

	public void setLegendContainer(String iBgColor, double iBgColorOpacity)
	{
		// Sets the fill color and opacity of the legend box.
		mcLegendProps.iBgColor = iBgColor;
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	public void setLegendContainerColor(String iBgColor)
	{
		mcLegendProps.iBgColor = iBgColor;
	}

	public void setLegendContainerOpacity(double iBgColorOpacity)
	{
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	public void setLegendContainerBorder(double iBgBorderWidth,
			String iBgBorderColor, double iBgBorderOpacity)
	{
		// A border opacity above 1 is capped at 1.
		if (iBgBorderOpacity > 1)
		{
			iBgBorderOpacity = 1;
		}

		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
		mcLegendProps.iBgBorderColor = iBgBorderColor;
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	public void setLegendContainerBorderWidth(double iBgBorderWidth)
	{
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}

	public void setLegendContainerBorderColor(String iBgBorderColor)
	{
		mcLegendProps.iBgBorderColor = iBgBorderColor;
	}

	public void setLegendContainerBorderOpacity(double iBgBorderOpacity)
	{
		if (iBgBorderOpacity > 1)
		{
			iBgBorderOpacity = 1;
		}

		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	public void setLegendContainerSize(double iLegendWidth,
			double iLegendHeight)
	{
		// Giving a container size also turns the background rectangle on, so the legend box is
		// drawn.
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	public void setLegendContainerWidth(double iLegendWidth)
	{
		// Setting only the width also turns the background rectangle on.
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
	}

	public void setLegendContainerHeight(double iLegendHeight)
	{
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight)
	{
		// Swatch size, separate from the container size.
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	public void setLegendWidth(double iLegendRectWidth)
	{
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}

	public void setLegendHeight(double iLegendRectHeight)
	{
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	public void setLegendAlignment(String msLegendAlignment)
	{
		// The remembered layout is reapplied with the new alignment, so the order of the two
		// single setters does not matter.
		this.msLegendAlignment = msLegendAlignment;
		setLegendLayout(this.msLegendLayout,this.msLegendAlignment ) ;
	}

	public void setLegendLayout(String msLegendLayout)
	{
		// Same as setLegendAlignment, from the other side: the remembered alignment is reapplied
		// with the new layout.
		this.msLegendLayout = msLegendLayout;
		setLegendLayout(this.msLegendLayout,this.msLegendAlignment ) ;
	}

	public void setLegendLayout(String iLegendPlacement, String iLegendAlignment)
	{
		// A LEFT or RIGHT placement, in any letter case, makes the legend vertical. Other
		// placements leave iIsVertical as it was unless an alignment is given.
		if (iLegendPlacement != null)
		{
			if (iLegendPlacement.equalsIgnoreCase("LEFT")
					|| iLegendPlacement.equalsIgnoreCase("RIGHT"))
			{
				mcLegendProps.iIsVertical = true;
			}
		}
		mcLegendProps.iLegendPlacement = iLegendPlacement;
		// An alignment overrides what the placement chose. Example: ("RIGHT", "HORIZONTAL") ends
		// horizontal, while ("RIGHT", null) ends vertical.
		if (iLegendAlignment != null )
		{
			// Repeats the placement rule; the alignment test below has the last word.
			if (iLegendPlacement != null)
			{
				if (iLegendPlacement.equalsIgnoreCase("LEFT")
						|| iLegendPlacement.equalsIgnoreCase("RIGHT"))
				{
					mcLegendProps.iIsVertical = true;
				}
			}
			
			if(iLegendAlignment.equalsIgnoreCase("HORIZONTAL"))
			{
				mcLegendProps.iIsVertical =  false;
			}
			else if (iLegendAlignment.equalsIgnoreCase("VERTICAL"))
			{
				mcLegendProps.iIsVertical =  true;
			}
			else //default for invalid value
			{
				// Any value other than HORIZONTAL or VERTICAL counts as horizontal.
				mcLegendProps.iIsVertical =  false;
			}
				
				
			
		}
		

	}
	
	
	

	public void setHeader(String msTitle)
	{
		// A non-null header or footer makes generateAll run the header step.
		this.msTitle = msTitle;
	}

	public void setFooter(String msFooter)
	{
		this.msFooter = msFooter;
	}

	public void setPlotBackgroundColor(String msPlotBackgroundColor)
	{
		this.msPlotBackgroundColor = msPlotBackgroundColor;
	}

	public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity)
	{
		// Values outside 0 to 1 are ignored.
		if (mdPlotBackgroundOpacity >= 0 & mdPlotBackgroundOpacity <= 1)
		{
			this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
		}
	}

	public void setChartBackgroundImage(String msChartBackgroundImage)
	{
		// generateAll draws the image before anything else is placed, 2 units inside the chart's
		// edge.
		this.msChartBackgroundImage = msChartBackgroundImage;
	}

	public void setPlotBackgroundImage(String msPlotBackgroundImage)
	{
		// generateAxes draws the image once the plot region is known.
		this.msPlotBackgroundImage = msPlotBackgroundImage;
	}

	public void setXAxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor)
	{
		// Font values for the X-axis header, read by AxisHeader.
		mcXAxisHeaderProps.iFontType = iFontType;
		mcXAxisHeaderProps.iFontStyle = iFontStyle;
		mcXAxisHeaderProps.iFontWeight = iFontWeight;
		mcXAxisHeaderProps.iFontSize = iFontSize;
		mcXAxisHeaderProps.iFontColor = iFontColor;
	}

	public void setXAxisHeaderFontType(String iFontType)
	{
		mcXAxisHeaderProps.iFontType = iFontType;
	}

	public void setXAxisHeaderFontStyle(String iFontStyle)
	{
		mcXAxisHeaderProps.iFontStyle = iFontStyle;
	}

	public void setXAxisHeaderFontWeight(String iFontWeight)
	{
		mcXAxisHeaderProps.iFontWeight = iFontWeight;
	}

	public void setXAxisHeaderFontSize(double iFontSize)
	{
		mcXAxisHeaderProps.iFontSize = iFontSize;
	}

	public void setXAxisHeaderFontColor(String iFontColor)
	{
		mcXAxisHeaderProps.iFontColor = iFontColor;
	}

	public void setY0AxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor)
	{
		mcY0AxisHeaderProps.iFontType = iFontType;
		mcY0AxisHeaderProps.iFontStyle = iFontStyle;
		mcY0AxisHeaderProps.iFontWeight = iFontWeight;
		mcY0AxisHeaderProps.iFontSize = iFontSize;
		mcY0AxisHeaderProps.iFontColor = iFontColor;
	}

	public void setY0AxisHeaderFontType(String iFontType)
	{
		mcY0AxisHeaderProps.iFontType = iFontType;
	}

	public void setY0AxisHeaderFontStyle(String iFontStyle)
	{
		mcY0AxisHeaderProps.iFontStyle = iFontStyle;
	}

	public void setY0AxisHeaderFontWeight(String iFontWeight)
	{
		mcY0AxisHeaderProps.iFontWeight = iFontWeight;
	}

	public void setY0AxisHeaderFontSize(double iFontSize)
	{
		mcY0AxisHeaderProps.iFontSize = iFontSize;
	}

	public void setY0AxisHeaderFontColor(String iFontColor)
	{
		mcY0AxisHeaderProps.iFontColor = iFontColor;
	}

	public void setXAxisHeader(String iHeader)
	{

		// A non-null text makes generateAll run the axis header step.
		mcXAxisHeaderProps.iHeader = iHeader;
	}

	public void setY0AxisHeader(String iHeader)
	{
		mcY0AxisHeaderProps.iHeader = iHeader;
	}

	public void setRightSideGapAfterHorAxis(double mdGapY1)
	{
		// Stored for ChartAxes.setY1Gap.
		this.mdGapY1 = mdGapY1;
	}

	
	

	private void Validate(PrintWriter pWriter) throws Exception
	{
		// The checks run in order and the first failure throws, so the null checks come before the
		// length checks that read the arrays.
		if (msValuesX0 == null)
		{
			throw new WCBException(pWriter,
					"X-axis Values Array Should Not Be NULL");
		}

		if (mdValuesY0 == null)
		{
			throw new WCBException(pWriter,
					"Y-axis Values Array Should Not Be NULL");
		}

		// Empty arrays are rejected before anything reads index 0.
		if (msValuesX0.length == 0)
		{
			throw new WCBException(pWriter,
					"X-axis array length CANNOT be zero.");
		}

		if (mdValuesY0.length == 0)
		{
			throw new WCBException(pWriter,
					"Y-axis array length CANNOT be zero.");
		}

		// setDrillDown(null) still sets the flags, and this check then stops the build.
		if (mbDisplayAnchor && moDDChildComponents == null)
		{
			throw new WCBException(pWriter, "The DrillDown array cannot be null.");
		}


		// The messages must match the data in shape: one non-null row per category, each as long
		// as the matching data row, so getTooltip can index them like mdValuesY0.
		if ( msToolTipMessages != null )
		{
			if(msToolTipMessages.length != mdValuesY0.length)
			{
				throw new WCBException(pWriter, "The length of first dimension of ToolTipMessages and the Y0 values are not equal.");	
			}
			else
			{
				for ( int i = 0; i < msToolTipMessages.length ; i++ )
				{
					if ( msToolTipMessages[i] == null )
					{
						throw new WCBException(pWriter, "The ToolTipMessages row cannot be null.");	
					}
					
					if ( msToolTipMessages[i].length != mdValuesY0[i].length)
					{
						throw new WCBException(pWriter, "The " + i + "th row length for ToolTipMessages and the Y values are not equal.");	
					}
				}
			}
		}		
		// Missing colors are generated here, one per series counted from row 0, and stay in the
		// field for later builds.
		if (msColors == null)
		{
			msColors = new String[mdValuesY0[0].length];

			for (int i = 0; i < mdValuesY0[0].length; i++)
			{
				msColors[i] = getColors.generateColor();
			}
		}

		if (msLegendNames != null)
		{
			// Either one legend name or one per series is accepted. Example: with 3 series, 1 or 3
			// names pass and 2 names fail.
			if (!((msLegendNames.length == 1) | (msLegendNames.length == mdValuesY0[0].length)))
			{
				throw new WCBException(pWriter,
						"The number of Legends should be equal to 1(one) only or equal to the number of y axis values.");
			}
		}

		// Every category needs exactly one label.
		if (mdValuesY0.length != msValuesX0.length)
		{

			throw new WCBException(pWriter,
					("Number of Bars is not same as number of Messages ValuesY0[0].length = "
							+ mdValuesY0.length
							+ " ValuesX0.length = " + msValuesX0.length));

		}

		// buildWC has just reset the rectangle to the full chart, so these two checks test the
		// chart width and height.
		if (mdEndX - mdStartX <= 0)
		{
			throw new WCBException(pWriter,
					("ChartWidth can't be less than or equal to zero ChartWidth = " + (mdEndX - mdStartX)));

		}

		if (mdEndY - mdStartY <= 0)
		{
			throw new WCBException(pWriter,
					("ChartHeight can't be less than or equal to zero ChartHeight = " + (mdEndY - mdStartY)));

		}

	}





    // Writes the stacked bars as SVG, for the current axis orientation and bar type.
    private void generateGraph(ABInfo info, PrintWriter writer)
            throws Exception {
        double startOffset = 0.0D;
        // The percentage is saved so the field can be restored at the end, because the branches
        // overwrite it with a drawing width.
        double barWidthPercent = mdBarWidth;
        // The dark colors are derived from the current colors on every build, after Validate has
        // made sure colors exist.
        msDarkColors = getColors.getDarkerColor(msColors);

        // Running sums per category, kept apart for positive and negative values.
        double cumulativeValues[][] = new double[mdValuesY0.length][mdValuesY0[0].length];
        // Each segment's end is the total reached so far by the values of its own sign in that
        // category. Example: the row [5, -3, 2, -1] gives [5, -3, 7, -4]. A row longer than row 0
        // would go past this array.
        for(int category = 0; category < mdValuesY0.length; category++) {
            double positiveSum = 0.0D;
            double negativeSum = 0.0D;
            for(int series = 0; series < mdValuesY0[category].length; series++)
                if(mdValuesY0[category][series] < 0.0D) {
                    negativeSum += mdValuesY0[category][series];
                    cumulativeValues[category][series] = negativeSum;
                } else {
                    positiveSum += mdValuesY0[category][series];
                    cumulativeValues[category][series] = positiveSum;
                }

        }

        // The running sums are converted to positions along the value axis; each segment is drawn
        // from the current edge of its stack to this position.
        double stackPositions[][] = myChartAxes.getY0Positions(cumulativeValues);


        // Rectangular bars in orientation 0: categories run left to right from mdStartX, and the
        // front face of each box sits iXdiff to the left of and iYdiff below its back edge.
        if(miAxisOrientation == 0 && msBarType.equalsIgnoreCase("rectangular")) {
            // mdBarWidth comes in as a percentage and is replaced, in the field itself, by a width
            // in drawing units. It is a share of the cluster after the depth along the category
            // axis, iXdiff, is taken off. Example: 95% of (100 − 10) gives 85.5.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            // Example: a cluster of 100 and a bar of 85.5 leave a gap of 7.25 on each side.
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // The baseline is the position of zero on the value axis, measured up from mdEndY when
            // the scale spans zero. Example: a region from 0 to 300 and a scale from -20 to 80
            // give 300 - 300 × 0.2 = 240. A scale entirely below zero puts it at mdStartY, and one
            // entirely above at mdEndY.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndY - (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartY;
            else
                baseline = mdEndY;

            // Left edge of the current cluster, moved on by one cluster width per category.
            double barX = mdStartX;
            // greaterEdge and lesserEdge are the far ends of the stacks on the two sides of the
            // baseline for the current category; both restart at the baseline for each category.
            double greaterEdge = baseline;
            double lesserEdge = baseline;


            for(int category = 0; category < mdValuesY0.length; category++) {
                // The series count comes from row 0 for every category.
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    // A click handler is attached only for cells inside the drill-down grid;
                    // getMouseClickEvent returns empty text for null cells.
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    // Tooltip text for this segment, placed in the group's mouseover handler.
                    String tooltip = getTooltip(category, series);
                    // Segments with a drill-down component are wrapped in an a element, which is
                    // closed after the group by the same test.
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    // Child handlers are attached only for cells holding a child component; the
                    // first cell holding the same component gives the group id seed + "Child" +
                    // row + column.
                    if(isChild && category < mcChildComponents.length && series < mcChildComponents[category].length
                            && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        // With isComponentStay the child stays shown after mouseout; otherwise the
                        // mouseout handler hides it again.
                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    // One group per segment, with id seed + series + category and the series color
                    // as fill; the tooltip and child handlers share the mouseover and mouseout
                    // attributes.
                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());

                    // Segments whose position lies at a larger coordinate than the baseline grow
                    // the greater stack; the rest, including zero-length ones at the baseline,
                    // grow the lesser stack.
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            // For the first series only, the face at the start of the greater
                            // stack is drawn, and only when the row has no non-negative value.
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            // The face is the parallelogram between the back edge at greaterEdge
                            // and the front edge offset by the depth.
                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" z\" />").toString());
                        }


                        // Front face from the current edge of the stack to the segment's position,
                        // shifted by the depth.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append("\" y=\"").append(greaterEdge + mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        // Side face along the right edge of the bar, in the series' dark color,
                        // spanning the same length as the front face.
                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        // The next segment on this side starts where this one ended.
                        greaterEdge = stackPositions[category][series];
                    } else {


                        // Front face from the segment's position to the current edge of the lesser
                        // stack.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append("\" y=\"").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        // Side face along the right edge, in the dark color.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \" d=\"M ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(lesserEdge).append(" z\" />").toString());

                        // End face at the segment's position, in the group's series color, written
                        // for each segment on this side.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    // The group is closed before the optional a element, keeping the nesting
                    // order.
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next cluster; both stacks restart at the baseline.
                barX += mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 1 && msBarType.equalsIgnoreCase("rectangular")) {
            // Same width and gap rule as orientation 0.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Same baseline rule as orientation 0.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndY - (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartY;
            else
                baseline = mdEndY;

            // Orientation 1 places categories from the right: barRight starts at mdEndX plus twice
            // the depth and moves left by one cluster per category. Example: with mdEndX 500,
            // iXdiff 10, a bar of 85.5 and a gap of 7.25, the first front face starts at 520 - 10
            // - 7.25 - 85.5 = 417.25.
            double barRight = mdEndX + 2D * mcAxesProps3D.iXdiff;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            // Categories go right to left here, mirroring orientation 0.
            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    System.out.println("heello Generate Graph ....");
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    // This branch reads the child grid at every cell without bounds checks, so
                    // when child components are set the grid should cover every category and
                    // series.
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }


                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());

                    // Same split by side of the baseline as orientation 0.
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            // Start face for a row with no non-negative value, mirrored to the
                            // left.
                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path  d=\"M ")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" z\" />").toString());
                        }

                        // Front face of a greater-side segment, near the right end of the cluster.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(greaterEdge + mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        // Side face along the bar's left edge, reaching a further iXdiff to the
                        // left.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \" d=\"M ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        // Front face of a lesser-side segment.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        // Left side face, in the dark color.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \" d=\"M ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(lesserEdge).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" z\" />").toString());

                        // End face at the segment's position, written for each lesser-side
                        // segment.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next category to the left; both stacks restart at the baseline.
                barRight -= mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 2 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 2 measures the baseline down from mdStartY and shifts front faces up and
            // left by the depth.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Example: a region from 0 to 300 and a scale from -20 to 80 give 0 + 300 × 0.2 = 60.
            // A scale entirely below zero puts it at mdEndY, and one entirely above at mdStartY.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartY + (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndY;
            else
                baseline = mdStartY;

            // Categories go left to right, as in orientation 0.
            double barX = mdStartX;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                // This branch loops over each row's own length rather than row 0's.
                for(int series = 0; series < mdValuesY0[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append(" >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        // Front face of a greater-side segment, offset up and to the left by the
                        // depth.
                        writer.println((new StringBuffer("<rect x=\"")).append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" y=\"").append(greaterEdge - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        // Right side face, in the dark color.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        // An end face is added when no later series in the row is positive.
                        boolean hasLaterPositive = false;
                        for(int k = series + 1; k < mdValuesY0[category].length; k++)
                            if(mdValuesY0[category][k] > 0.0D)
                                hasLaterPositive = true;

                        // End face at the segment's position, in the dark color.
                        if(!hasLaterPositive)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + (stackPositions[category][series] - greaterEdge) - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX + miIntraColumnGap).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());

                        if(series == mdValuesY0[category].length - 1 && mdValuesY0[category][series] > 0.0D)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + (stackPositions[category][series] - greaterEdge) - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX + miIntraColumnGap).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());

                        greaterEdge = stackPositions[category][series];
                    } else {

                        // Front face of a lesser-side segment.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" y=\"").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());

                        // The first series gets a start face when the row has no positive value.
                        if(series == 0) {
                            boolean hasPositive = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] > 0.0D)
                                    hasPositive = true;

                            if(!hasPositive)
                                writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());
                        }

                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");

                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next cluster to the right, with both stacks back at the baseline.
                barX += mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 3 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 3 uses the baseline of orientation 2, with categories placed from the
            // right.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Same baseline rule as orientation 2.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartY + (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndY;
            else
                baseline = mdStartY;

            // barRight starts one depth past mdEndX and moves left by one cluster per category;
            // the front face spans from barRight - gap - width to barRight - gap.
            double barRight = mdEndX + mcAxesProps3D.iXdiff;
            double lesserEdge = baseline;
            double greaterEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        // Front face of a greater-side segment, shifted up by iYdiff only.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(greaterEdge - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        // Side face on the left, reaching iXdiff further left.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        // An end face is added when no later series in the row is positive.
                        boolean hasLaterPositive = false;
                        for(int k = series + 1; k < mdValuesY0[category].length; k++)
                            if(mdValuesY0[category][k] > 0.0D)
                                hasLaterPositive = true;

                        if(!hasLaterPositive)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        if(series == mdValuesY0[category].length - 1)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        // Front face of a lesser-side segment.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());
                        // Start face for the first series of a row with no positive value.
                        if(series == 0) {
                            boolean hasPositive = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] > 0.0D)
                                    hasPositive = true;

                            if(!hasPositive)
                                writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());
                        }


                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next category to the left.
                barRight -= mdClusterWidth;
                lesserEdge = baseline;
                greaterEdge = baseline;
            }

        } else
        if(miAxisOrientation == 4 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 4 draws horizontal bars: values run along X from a baseline measured
            // right from mdStartX, and categories go upward from the bottom.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Example: a region from 0 to 400 and a scale from -20 to 80 give 0 + 400 × 0.2 = 80.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartX + (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndX;
            else
                baseline = mdStartX;

            // barBottom starts one depth below mdEndY, and a bar's top is barBottom - cluster +
            // gap. Example: with mdEndY 300, iXdiff 10, a cluster of 100 and a gap of 7.25, the
            // first bar starts at 217.25.
            double barBottom = mdEndY + mcAxesProps3D.iXdiff;
            double lesserEdge = baseline;
            double greaterEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    // Segments ending to the right of the baseline grow the greater stack.
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        // Here iYdiff offsets along X and iXdiff along Y: the front face starts
                        // iYdiff to the left of the stack edge.
                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge - mcAxesProps3D.iYdiff).append("\" y=\"").append(barBottom - mdClusterWidth + miIntraColumnGap).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        // Top face in the dark color, raised by iXdiff.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(greaterEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" z\" />").toString());

                        // End face at the segment's position, written for each greater-side
                        // segment.
                        writer.println((new StringBuffer("<path d=\"M ")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        // Start face at the baseline for the first series of a row with no
                        // non-negative value.
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(lesserEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());
                        }

                        // Front face from the segment's position to the lesser edge.
                        writer.println((new StringBuffer("<rect  x=\"")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" y=\"").append(barBottom - mdClusterWidth + miIntraColumnGap).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        // Top face of the lesser-side segment, in the dark color.
                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next category upward.
                barBottom -= mdClusterWidth;
                lesserEdge = baseline;
                greaterEdge = baseline;
            }

        } else
        if(miAxisOrientation == 5 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 5 draws horizontal bars, with the baseline measured left from mdEndX.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Example: a region from 0 to 400 and a scale from -20 to 80 give 400 - 400 × 0.2 =
            // 320.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndX - (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartX;
            else
                baseline = mdEndX;

            // Each bar spans from barBottom − iXdiff − mdBarWidth down to barBottom − iXdiff, the
            // intra-column gap above the cluster's lower edge, as in orientation 4. barBottom then
            // rises by mdClusterWidth for each category.
            double barBottom = mdEndY + 2D * mcAxesProps3D.iXdiff - miIntraColumnGap;
            // Both stacks start at the baseline.
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    // Same split by side of the baseline, here along X.
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path  d=\"M ")).append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff).append(" L ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        }


                        // Front face shifted iYdiff to the right of the stack edge.
                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge + mcAxesProps3D.iYdiff).append("\" y=\"").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        // Top face in the dark color, raised by iXdiff, with its back edge shifted
                        // back by iYdiff.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {


                        // Front face of a lesser-side segment.
                        writer.println((new StringBuffer("<rect  x=\"")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" y=\"").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(lesserEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" z\" />").toString());

                        // End face at the segment's position.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next category upward.
                barBottom -= mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 6 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 6 draws horizontal bars, with the baseline measured right from mdStartX
            // and categories going down from mdStartY.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Same baseline rule as orientation 4.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartX + (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndX;
            else
                baseline = mdStartX;

            // Top of the current cluster, moved down by one cluster per category.
            double barY = mdStartY;
            double lesserEdge = baseline;
            double greaterEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        // Front face shifted up by iXdiff and left by iYdiff.
                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge - mcAxesProps3D.iYdiff).append("\" y=\"").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        // Bottom face in the dark color, between the lower edges of the front and
                        // the back.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());

                        // End face at the segment's position.
                        writer.println((new StringBuffer("<path d=\"M ")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        // Start face at the baseline when the row has no non-negative value.
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap).append(" z\" />").toString());
                        }


                        // Front face of a lesser-side segment.
                        writer.println((new StringBuffer("<rect  x=\"")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" y=\"").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());

                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next category downward.
                barY += mdClusterWidth;
                lesserEdge = baseline;
                greaterEdge = baseline;
            }

        } else
        if(miAxisOrientation == 7 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 7 draws horizontal bars, with the baseline measured left from mdEndX and
            // categories going down.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Same baseline rule as orientation 5.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndX - (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartX;
            else
                baseline = mdEndX;

            // Starts one depth above mdStartY; the front face sits at barY + gap, and the depth
            // faces reach iXdiff lower.
            double barY = mdStartY - mcAxesProps3D.iXdiff;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap).append(" L ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        }


                        // Front face shifted iYdiff to the right.
                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge + mcAxesProps3D.iYdiff).append("\" y=\"").append(barY + miIntraColumnGap).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        // Bottom face in the dark color.
                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {

                        // In this branch the end face of a lesser-side segment is written before
                        // its front face.
                        writer.println((new StringBuffer("<path d=\"M ")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mcAxesProps3D.iXdiff).append(" z\" />").toString());

                        // Front face of a lesser-side segment.
                        writer.println((new StringBuffer("<rect  x=\"")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" y=\"").append(barY + miIntraColumnGap).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        // Bottom face in the dark color.
                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        writer.println("");
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Next category downward.
                barY += mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        }

        // Category positions along the category axis, used as each cylinder's centre line.
        double xLabelPositions[] = myChartAxes.getXLabelPositions();
        // Positions of the raw values, not of the running sums; the cylinder code stacks the
        // lengths itself.
        double valuePositions[][] = myChartAxes.getY0Positions(mdValuesY0);
        double depthX = mcAxesProps3D.iXdiff;
        double depthY = mcAxesProps3D.iYdiff;
        // A one-element array holding zero, so that the position of zero comes from the same
        // conversion.
        double zeroValue[][] = {
            {
                0.0D
            }
        };
        double zeroPositions[][] = myChartAxes.getY0Positions(zeroValue);
        // For cylinders none of the rectangular branches ran, so mdBarWidth still holds the
        // percentage here; it is capped at 80.
        if(mdBarWidth > 80D)
            mdBarWidth = 80D;
        // The cylinder width is that share of the whole cluster, with no depth taken off. Example:
        // 95 is capped to 80, and a cluster of 100 gives a width of 80.
        mdBarWidth = (mdBarWidth / 100D) * mdClusterWidth;
        String tooltip = null;
        // Cylinders for the vertical orientations 0 and 1.
        if((miAxisOrientation == 0 || miAxisOrientation == 1) && msBarType.equalsIgnoreCase("cylindrical")) {
            // Offset of the quadratic curve control points that draw the elliptical ends. Example:
            // a width of 80 gives 20.
            double capDepth = mdBarWidth / 4D;
            // One gradient per series, running across the bar from the dark color to
            // msGradientColor, referenced by the id seed + "MyGradient" + series.
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"100%\" y2=\"0%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            // capEdge and baseEdge are the far ends of the stacks on the two sides of zero;
            // capFirst and baseFirst mean no segment has been drawn yet on that side; capSeries
            // holds the series of the last segment drawn on the cap side, for the tail cap.
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;
                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    // With gradients the group is filled from the series gradient, otherwise with
                    // its dark color.
                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    // Segments whose position lies before zero in coordinates go on the cap side
                    // and are stacked by their length from zero. Example: with zero at 240, a
                    // first value at 200 is drawn from 240 to 200, and a second at 220, length 20,
                    // from 200 to 180.
                    if(valuePositions[category][series] - zeroPositions[0][0] < 0.0D) {
                        if(capFirst) {
                            // First cap-side segment: straight sides from zero to its position,
                            // closed by curves at both ends.
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("  \" />").toString());
                            capFirst = false;
                            capEdge = valuePositions[category][series];
                            capSeries = series;
                        } else {
                            // Later cap-side segments start at capEdge and extend by their own
                            // length, zero minus position.
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" \" />").toString());
                            // Moves the cap edge by this segment's length.
                            capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                            capSeries = series;
                        }
                    } else {
                        // When no segment has yet been drawn on either side, a full ellipse is
                        // drawn at zero as the base of the cylinder.
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            // First base-side segment, from zero to its position.
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            // Later base-side segments extend from baseEdge by their length; zero
                            // minus position is negative here, so the edge moves the other way.
                            // Example: with zero at 240 and the edge at 270, a value at 250 ends
                            // at 280.
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            // Moves the base edge by this segment's length.
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    }
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // The tail-cap group for a category uses the series of the last cap-side segment
                // and the tooltip of the last segment in the category.
                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                // The cap ellipse is drawn only when the cap side has a segment; on load it moves
                // itself through replaceTail into that segment's group, id seed + capSeries +
                // category.
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // Orientations 2 and 3 flip the sign test: segments past zero in coordinates go on the cap
        // side, and the curves bulge the other way.
        if((miAxisOrientation == 2 || miAxisOrientation == 3) && msBarType.equalsIgnoreCase("cylindrical")) {
            double capDepth = mdBarWidth / 4D;
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    // Same set of gradients as for orientations 0 and 1.
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"100%\" y2=\"0%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;
                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";

                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    // Here a positive difference from zero puts a segment on the cap side.
                    if(valuePositions[category][series] - zeroPositions[0][0] > 0.0D) {
                        if(capFirst) {
                            // The curves subtract capDepth, mirroring orientations 0 and 1.
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("  \" />").toString());
                            capFirst = false;
                            capEdge = valuePositions[category][series];
                            capSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" \" />").toString());
                            capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                            capSeries = series;
                        }
                    } else {
                        // Base ellipse at zero before the first segment, when nothing has been
                        // drawn yet.
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            // First base-side segment, from zero to its position.
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    }
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Tail-cap group, as in orientations 0 and 1.
                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\"  >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\"  >").toString());
                // Cap ellipse and replaceTail call, as above.
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // Horizontal cylinders for orientations 4 and 6: values run along X, and the x and y of
        // each point are swapped compared with the vertical case.
        if((miAxisOrientation == 4 || miAxisOrientation == 6) && msBarType.equalsIgnoreCase("cylindrical")) {
            double capDepth = mdBarWidth / 4D;
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    // The gradient runs top to bottom, across the horizontal bar.
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"100%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;
                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);
                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    // A positive difference from zero puts the segment on the cap side.
                    if(valuePositions[category][series] - zeroPositions[0][0] > 0.0D) {
                        if(capFirst) {
                            // First cap-side segment, with the curves at its left and right ends.
                            writer.println((new StringBuffer("<path  d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                            capFirst = false;
                            capEdge = valuePositions[category][series];
                            capSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                            capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                            capSeries = series;
                        }
                    } else {
                        if(capFirst && baseFirst) {
                            // Base ellipse at zero when nothing has been drawn yet.
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    }
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\"  onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                // Cap ellipse at the far end of the cap side.
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // Orientations 5 and 7: horizontal cylinders where segments past zero in coordinates go on
        // the base side, the reverse of orientations 4 and 6.
        if((miAxisOrientation == 5 || miAxisOrientation == 7) && msBarType.equalsIgnoreCase("cylindrical")) {
            double capDepth = mdBarWidth / 4D;
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"100%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;

                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    // The base ellipse is drawn first, at zero, when no segment has been drawn
                    // yet.
                    if(valuePositions[category][series] - zeroPositions[0][0] > 0.0D) {
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            // First base-side segment, from zero to its position.
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    } else if(capFirst) {
                        // First cap-side segment, for positions before zero.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                        capFirst = false;
                        capEdge = valuePositions[category][series];
                        capSeries = series;
                    } else {
                        // Later cap-side segments extend from capEdge by their length.
                        writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                        capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        capSeries = series;
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // Tail-cap group, as in the other cylinder branches.
                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\"  onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                // Cap ellipse, drawn when the cap side has a segment.
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // Restores the percentage, so the next build converts it again from the same value.
        // Example: without this, a second build would read 85.5 as a percentage.
        mdBarWidth = barWidthPercent;
    }

    public void setChartBorder(String borderColor, double borderWidth, double borderOpacity) {
        // A null color is ignored.
        if(borderColor != null) {
            msChartBorderColor = borderColor;
        }
        // Negative widths are ignored; zero is allowed.
        if(borderWidth >= 0.0D) {
            mdChartBorderWidth = borderWidth;
        }
        // An opacity outside 0 to 1 is ignored.
        if(borderOpacity >= 0.0D && borderOpacity <= 1.0D) {
            mdChartBorderOpacity = borderOpacity;
        }
    }

    public void setChartBorderColor(String borderColor) {
        // Same null rule as setChartBorder.
        if(borderColor != null) {
            msChartBorderColor = borderColor;
        }
    }

    public void setChartBorderWidth(double borderWidth) {
        // Same width rule as setChartBorder.
        if(borderWidth >= 0.0D) {
            mdChartBorderWidth = borderWidth;
        }
    }

    public void setChartBorderOpacity(double borderOpacity) {
        // Same opacity rule as setChartBorder.
        if(borderOpacity >= 0.0D && borderOpacity <= 1.0D) {
            mdChartBorderOpacity = borderOpacity;
        }
    }

    /**
     * isChild is set by a non-null array and cleared by null.
     */
    public void setChildComponents(SVGWCB childComponents[][], boolean componentStay, double childHeight) {
        isChild = (childComponents != null);
        // The array is replaced even when the argument is null.
        mcChildComponents = childComponents;
        isComponentStay = componentStay;
        // Non-positive heights fall back to 50.
        if(childHeight <= 0.0D) {
            mdChildHeight = 50D;
        } else {
            mdChildHeight = childHeight;
        }
    }

	public void setSVGSeed(String aSVGSeed) {
		// Overridden so that the local copy, used in the ids and function names this class writes,
		// follows the superclass value; a new seed takes effect on the next build.
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}//end Of class
