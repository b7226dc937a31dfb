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

/**
 * SVG area chart with one filled area per row of values over the shared x labels. It has an
 * optional legend, header and footer, grid, tool tips, cross bars, child components and
 * drill-down. Rendering consumes the region mdStartX..mdEndY step by step; see generateAll.
 */
public class AreaChart2D extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader, ICGeneral
{
	//properties
	private String 			msChartBackgroundColor				=	"white";		/*background color of the chart	*/  
	private double 			mdChartBackgroundOpacity			=	1.0;			/*background opacity of the chart	*/  
    private String[]        msValuesX0                          =   null;           /*store the X axis labels	*/
    private double[][]      mdValuesY0                          =   null;           /*store the Y coordinates of the line	*/
    private String          msTitle                             =   null;           /*store the title of the chart	*/   
    private String          msFooter                            =   null;           /*store the footer of the chart	*/   
    private HeaderFooterProps	mcHeaderProps					=	null;			/*stores the properties of the header	*/
    private HeaderFooterProps	mcFooterProps					=	null;			/*stores the properties of the footer	*/
    private LegendProps			mcLegendProps					=	null;			/*stores the properties of the legend	*/
    private String[]        msLegendNames                       =   null;           /*store the legend names of the chart	*/   
    private String[]        msColors                            =   null;           /*store the colors of every graph of the chart	*/   
    private int             miAxisOrientation                   =   0;              /*orientation of the x and y1 axis	*/
    private AxisProps		mcLapX								= 	null;         /*stores the properties of the labels for x axis	*/
    private AxisProps		mcLapY0								= 	null;         /*stores the properties of the labels for y0 axis	*/
    private String			msGridColor							=	"black";		/*grid color of the chart	*/  
    private double			mdGridOpacity						=	1.0;			/*grid opacity of the chart	*/  
    private boolean			mbGrid								=	false;       	/*display a grid on the chart	*/
    private double			mdY1Gap								=	0;				/*gap to be left right side of the horizontal axis	*/
    private double[]		mdRegion							=	null;           /*stores the boundary coordinates of the chart	*/   
    private ChartAxes		mcChartAxes							=	null;           /*for drawing the axes	*/   
    private double			mdMinScaleY0						=	0;				/*holds the minimum on the y-axis	*/
	private double			mdMaxScaleY0						=	0;				/*holds the maximum on the y-axis	*/
	private double			mdStepY0							=	0;				/*holds the step on the y-axis	*/
	private double			mdMinValue							=	0;				/*stores the min value for the y scale	*/
	private double			mdMaxValue							= 	0;				/*stores the max value for the y scale	*/
	private double			mdStepValue							=	0;				/*stores the step value for the y scale	*/
    private String          zeroPosColor                        =   "red";          /*color of the line at 0 position	*/
    private double[]        mdXPos;                                                 /*store the positions of the labels on the x-axis	*/
    private double[][]      mdYPos;                                                 /*store the positions of the values on the y-axis	*/
    private Scales			mcY0Scales                          =   null;           /*store the values of the scales	*/
    private double			mdGraphOpacity1						=   0.5;            /*opacity of the area	*/
    private double			mdGraphOpacity2						=   1.00;           /*opacity of the area when its legend is hovered	*/
    private String			mdGraphStroke						=   "black";        /*color of the stroke of the line	*/
    private double			mdGraphStrokeWidth					=   0.3;            /*width of the stroke of the line	*/
    private double			mdStartX							= 	0;				/*x-starting coordinate	*/
    private double			mdStartY							= 	0;             	/*y-starting coordinate	*/
	private double			mdEndX								= 	530;        	/*x-ending coordinate	*/
	private double			mdEndY								= 	330;        	/*y-ending coordinate	*/
	private double			mdX0LabelWidth						=	0;				/*gap between the axis and the axis labels for the x label	*/
	private double			mdY0LabelWidth						=	0;				/*gap between the axis and the axis labels for the y0 label	*/
	private String			msCrossBarsColor					= 	"black";		/*stores the color of the crosshair	*/		
	private String			msToolTipBackgroundColor			= 	"yellow";		/*stores the tool tip background color	*/
	private String			msToolTipColor						= 	"black";		/*stores the tool tip color	*/
	private String			msToolTipBorderColor				=   "black";		/*stores the tool tip border color	*/
	private String			msToolTipFontType					=	"Arial";		/*stores the tool tip font type	*/
	private double			mdToolTipFontsize					=	12;				/*stores the tool tip font size	*/
	private String[][]		msToolTipMessages					=	null;			/*stores the tool tip messages	*/
	private String 			msPlotBackgroundColor				=	"white";		/*plot background color of the chart	*/  
	private double 			mdPlotBackgroundOpacity				=	1.0;			/*plot background opacity of the chart	*/  
	private String 			msSVGSeed							=	"AreaChart2D";	/*SVG seed of the chart	*/  
    private boolean			isCrossBars							=	false;			/*display cross bars or not	*/  
    private GetColor		elanColor							=	null;			/*generates the default colors of the areas	*/  
    private String			msChartBackgroundImage				=	null;			/*stores the url of the image to be placed as the background of the chart	*/
    private String			msPlotBackgroundImage				=	null;			/*point to the image placed as plot background	*/
    private String			mbGridPattern						=	"BOTH";			/*pattern of the grid	*/ 
	private AxisHeaderProps	mcXProps							=	null;			/*stores properties of the x-axis header	*/
	private AxisHeaderProps	mcY0Props							=	null;			/*stores properties of the y0-axis header	*/
    private String			msChartBorderColor					=	"black";		/*stores border color of the chart	*/  
    private double			mdChartBorderWidth					=	1.0;			/*stores border width of the chart	*/  
    private double			mdChartBorderOpacity				=	1.0;			/*stores border opacity of the chart	*/	
    private String			msLegendLayout						=  	null;			/*stores the legend layout	*/  
    private String			msLegendAlignment					=  	null;			/*stores the legend alignment	*/  
    private boolean			mbPlotPoints						=   true;			/*display points or not	*/
	private String			msGradientColor						=	"white";		/*area gradient color	*/
	private boolean			mbGradient							=	true;			/*whether to use area gradient */
    private boolean			isComponentStay						= 	true;			/*keep the child component visible after mouse out or not	*/
	private boolean			isChild								=	false;			/*have child component or not	*/
	private SVGWCB[]		mcChildComponents					=	null;			/*stores the child components	*/
	private Object[]		moDDChildComponents					=	null;			/*stores the drill down child components	*/
	private boolean			mbDrillDown							=	false;			/*drill down or not	*/
	private boolean			mbDisplayAnchor						=	false;			/*whether parent for child will be a link or not	*/
	private boolean			mbDDReplaceParent					=	false;			/*drill down will show child components or the components represented as HTML	*/
	private double			mdChildHeight						=	50;				/*height of the child components	*/
	/**
	 * Formats tool tip values without grouping and without trailing zeros.
	 */
	DecimalFormat 			mcDecimalFormat						=	new DecimalFormat("############.############");/* to format the double values 			*/
   
	//constructor functions
	public AreaChart2D()
	{
		//set the width and height for the chart
		setSVGWidth(mdEndX);
		setSVGHeight(mdEndY);
		mcLegendProps			=	new LegendProps();
		
		// The seed prefixes every id and script name this chart writes, so each instance appends
		// its own hash to keep its ids apart when several charts share a document.
		msSVGSeed				=	"AC2D";
		msSVGSeed				+=	Math.abs(hashCode());
		setSVGSeed(msSVGSeed);
		mcHeaderProps			=	new HeaderFooterProps();
		mcFooterProps			=	new HeaderFooterProps();
		mcLapX  				=	new AxisProps();
	    mcLapY0   				=	new AxisProps();
	    mcLapX.iAxisType		=	0;
	    elanColor				=	new GetColor();
	    mcXProps				=	new AxisHeaderProps();
	    mcY0Props				=	new AxisHeaderProps();
	}	
	
	//another constructor function
	public AreaChart2D(String [] X,double[][] Y)
	{
		// The arrays are kept by reference, so later changes to them by the caller show up in the
		// next build.
		this();
		this.msValuesX0= X;
		this.mdValuesY0= Y;
	}
	
	public AreaChart2D(String [] X, double[][] Y, String[] msLegendNames) 
	{
		this(X,Y);
		this.msLegendNames = msLegendNames;
	}
	
	//private functions
	/*
	 * Funcion Name			:	javaScript
	 * Description			:	It generates the tooltip, utility and cross bar javascript functions and the scripts that show and hide the child components.
	 * Input Parameters		:	1. ABInfo instance that generates the shared scripts.
	 * 							2. Instance of PrintWriter that sends the output to the client. 
	 */
	private void javaScript(ABInfo capsConnection, PrintWriter pwOut)
	{
		// Tool tips get the full SVG size, not the shrunken region used for the cross bars below.
		double[] 				mdSize						= 	{0,0,getSVGWidth(),getSVGHeight()};
		
		capsConnection.generateToolTipJS(msToolTipFontType, msToolTipColor, mdToolTipFontsize, msToolTipBackgroundColor, msToolTipBorderColor, mdSize, msSVGSeed, pwOut);
		capsConnection.generateUtilitiesJS(msSVGSeed, pwOut);
		
		if(isCrossBars==true)
		{
			// javaScript runs last in generateAll, so this region has already been narrowed to the
			// plot area and the cross bars are bounded by it.
			double[]			mdSizeL						= 	{mdStartX,mdStartY,mdEndX,mdEndY};
			capsConnection.generateCrossBarsJS(mdSizeL, msCrossBarsColor, msSVGSeed, pwOut);
		}
		
		pwOut.println("<script>");
		pwOut.println("<![CDATA[");
		pwOut.println("");
		// Moves the element to the end of its parent. SVG paints in document order, so
		// re-appending puts the element on top. Each area group calls this on load for its point
		// circles, which are written before the area path and would otherwise lie under it and
		// lose their hover events.
		pwOut.println("function "+msSVGSeed+"changeChildren(id,evt)");
		pwOut.println("{");
		pwOut.println("	var svgDoc = evt.getTarget().getOwnerDocument()"); // get a reference to the svg document
		pwOut.println("	var svgobject=svgDoc.getElementById(id)"); 
		pwOut.println("	var parent = svgobject.getParentNode();"); 
		pwOut.println("	parent.removeChild(svgobject);"); 
		pwOut.println("	parent.appendChild(svgobject);");
		pwOut.println(" 	return true;");
		pwOut.println("}");
		pwOut.println("]]></script>");
		
		if(isChild==true)
		{
			pwOut.println("<script>");
			pwOut.println("<![CDATA[");
			pwOut.println("");
			// The previous-child marker starts as the string 'null', not the script null, and
			// showChildComponent compares against that same string; both must stay in step.
			pwOut.println(" var " + msSVGSeed +"PrevComponentId = 'null';");
			pwOut.println("function "+msSVGSeed+"setPrev(id)");
			pwOut.println("{");
			pwOut.println("	" + msSVGSeed +"PrevComponentId = id;");
			pwOut.println("return true;");
			pwOut.println("}");
			// Hides the child shown before and shows the new one, so at most one child group is
			// visible at a time.
			pwOut.println("function "+msSVGSeed+"showChildComponent(id,evt)");
			pwOut.println("{");
			pwOut.println("	var svgDoc = evt.getTarget().getOwnerDocument()"); // get a reference to the svg document
			pwOut.println("	var svgobject=svgDoc.getElementById(id)"); // get a reference to the svg element
			pwOut.println("	if("+msSVGSeed+"PrevComponentId != 'null')");
			pwOut.println("	{");
			pwOut.println("		var prevSVGObject = svgDoc.getElementById("+msSVGSeed+"PrevComponentId)");
			pwOut.println("		var style = prevSVGObject.getStyle();");
			pwOut.println("		style.setProperty('visibility','hidden');");
			pwOut.println("	}");
			pwOut.println("	var sty = svgobject.getStyle();");
			pwOut.println("	sty.setProperty('visibility','visible');");
			pwOut.println("		"+msSVGSeed+"PrevComponentId = id;");
			pwOut.println(" 	return true;");
			pwOut.println("}");
			pwOut.println("function "+msSVGSeed+"hideChildComponent(id,evt)");
			pwOut.println("{");
			pwOut.println("	var svgDoc = evt.getTarget().getOwnerDocument()"); // get a reference to the svg document
			pwOut.println("	var svgobject=svgDoc.getElementById(id)"); // get a reference to the svg element
			pwOut.println("	var sty = svgobject.getStyle();");
			pwOut.println("	sty.setProperty('visibility','hidden');");
			pwOut.println(" 	return true;");
			pwOut.println("}");
			pwOut.println("]]></script>");
		}
		
	}//end of the javascript function
	

	/*
	 * Function Name		:	generateHeaderFooter
	 * Description			:	This functions actually does the task of generating the header and footer.
	 * Input Parametrs		:	1. ABInfo instance.
	 * 							2. Instance of PrintWriter that sends the output to the client. 
	 * Exception			:	Any exception that occurs is thrown.
	 */
	private void generateHeaderFooter(ABInfo capsConnection, PrintWriter pwOut) throws Exception
	{
		if(mcHeaderProps==null)
		mcHeaderProps				= 	new HeaderFooterProps();
		if(mcFooterProps==null)
		mcFooterProps				= 	new HeaderFooterProps();
		
		if(msTitle!= null | msFooter!=null)
		{
			// The header and footer are inset 2 units from the current region on every side; the
			// region they leave becomes the new drawing area.
			HeaderFooter 				headerFooter			=	new HeaderFooter(msTitle,msFooter,mdStartX+2,mdStartY+2,mdEndX-2,mdEndY-2);
			headerFooter.setProperties(mcHeaderProps,mcFooterProps);
			headerFooter.generateHeaderFooter(pwOut);
			mdRegion		  		= 	headerFooter.getRegion();
			mdStartX				= 	mdRegion[0];
			mdStartY				= 	mdRegion[1];
			mdEndX					= 	mdRegion[2];
			mdEndY					= 	mdRegion[3];
		}
	}//end of the generateHeaderFooter function
	
	
	/*
	 * Function Name		:	generateLegends
	 * Description			:	This functions actually does the task of generating the legends for the area graph.
	 * Input Parametrs		:	1. ABInfo instance.
	 * 							2. Instance of PrintWriter that sends the output to the client. 
	 * Exception			:	Any exception that occurs is thrown.
	 */
	private void generateLegends(ABInfo capsConnection, PrintWriter pwOut) throws Exception
	{
		// Called only when msLegendNames is set; its length, which validate checks against the
		// colour count, sizes the event arrays.
		String[]					msOnMouseOver				=	new String[msLegendNames.length];
		String[]					msOnMouseOut				=	new String[msLegendNames.length];
		String[]					msLegendEvents				=	new String[msLegendNames.length];
		
		Legends 					chartLegends				=	new Legends(msLegendNames,msColors,mdStartX,mdStartY,mdEndX,mdEndY,msSVGSeed);
		
		chartLegends.setLegendProps(mcLegendProps);	
		for(int j=0;j<msLegendNames.length;j++)
		{
			// Hovering legend entry j raises the fill opacity of group A2D j to mdGraphOpacity2
			// and calls popUp on group graph j. Moving off restores mdGraphOpacity1, the same
			// value written as fill-opacity when the area is drawn. These ids must match those
			// built in generateGraph.
			msOnMouseOver[j]		=	"onmouseover=\""+msSVGSeed+"OpacityOBJ.ChangeOpacity('"+msSVGSeed+"A2D" + j +"'"+","+mdGraphOpacity2+","+"evt);"+msSVGSeed+"OpacityOBJ.popUp('"+msSVGSeed+"graph" +j+"',evt);\" ";   
			msOnMouseOut[j]			=	"onmouseout=\""+msSVGSeed+"OpacityOBJ.ChangeOpacity('"+msSVGSeed+"A2D" +j+"'"+","+mdGraphOpacity1+","+"evt);\" ";   
			msLegendEvents[j] 		=	msOnMouseOver[j]+msOnMouseOut[j];
		}
		
		chartLegends.setLegendEvents(msLegendEvents);
		chartLegends.generateLegends(capsConnection, pwOut);
		
		// The legend takes its space out of the region, so the axis headers and axes that follow
		// are laid out in what is left.
		mdRegion		  			= 	chartLegends.getRegion();
		mdStartX					= 	mdRegion[0];
		mdStartY					= 	mdRegion[1];
		mdEndX						= 	mdRegion[2];
		mdEndY						= 	mdRegion[3];
	}//end of the function named generateLegends
	
	
	
	
	/**
	 * Writes one group per distinct child component in a band mdChildHeight high at the bottom of
	 * the current region, then takes that band off the region. A component placed at several
	 * indices is written once, at its first index; hover handlers in generateGraph point there
	 * through getActualIndex. Null entries are skipped.
	 */
	private void generateChildComponents(ABInfo capsConnection,PrintWriter pwOut) throws Exception
	{
		double mdSubstractHeight 							= 0;
		if(isChild==true)
		{
			int disabledChildCounter						= 0;
			boolean mbComponentOverIsAdded					= true;
			// With sticky children the first written group starts visible and registers itself as
			// the shown one on load. Otherwise every group starts hidden and appears only while
			// its area is hovered.
			if(isComponentStay==true)
			mbComponentOverIsAdded							= false;
			for(int j=0;j<mcChildComponents.length;j++)
			{
				if(mcChildComponents[j]!=null)
				{
					if(getActualIndex(j)==j)
					{
					if(mbComponentOverIsAdded==false)
					{
					pwOut.println("<g transform=\"translate("+mdStartX+" "+(mdEndY-mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+j+"\" style=\"visibility:visible\" onload=\""+msSVGSeed+"setPrev('"+msSVGSeed+"Child"+j+"')\" >");
					mbComponentOverIsAdded 			= true;
					}
					else
					pwOut.println("<g transform=\"translate("+mdStartX+" "+(mdEndY-mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+j+"\" style=\"visibility:hidden\" >");
					// Each child is sized to the band: the full current width and mdChildHeight
					// high.
					mcChildComponents[j].setChartHeight(mdChildHeight);
					mcChildComponents[j].setChartWidth(mdEndX - mdStartX);
					mcChildComponents[j].buildWC(capsConnection, pwOut);
					pwOut.println("</g>");
					}
				}
				else 
				disabledChildCounter++;
			}
			// Space is reserved only when at least one entry is non-null; an all-null array leaves
			// the region as it was.
			if(disabledChildCounter!=mcChildComponents.length)
			mdSubstractHeight							= mdChildHeight;
		}
		mdEndY				= mdEndY - mdSubstractHeight;
	}

	/*
	 * Function Name		:	generateAxisHeaders
	 * Description			:	This functions actually does the task of generating the axis headers.
	 * Input Parametrs		:	1. ABInfo instance.
	 * 							2. Instance of PrintWriter that sends the output to the client. 
	 * Exception			:	Any exception that occurs is thrown.
	 */
	
	private void generateAxisHeaders(ABInfo capsConnection,PrintWriter pwOut) throws Exception
	{
		// Headers are laid out 2 units inside the region; the axes then use what the headers
		// leave.
		AxisHeader mcChartAxisHeaders	=	new AxisHeader(mdStartX+2,mdStartY+2,mdEndX-2,mdEndY-2,mcXProps,mcY0Props,miAxisOrientation);//creates an object of datatype AxisHeaders
	
		mcChartAxisHeaders.generateHeaders(capsConnection,pwOut);//generates the header for the axis
	
		mdRegion	  =	mcChartAxisHeaders.getRegion();//holds the x,y coordinates of the chart
	
		mdStartX	= mdRegion[0];
		mdStartY	= mdRegion[1];
		mdEndX		= mdRegion[2];
		mdEndY		= mdRegion[3];
	}//end of the function named generateAxisHeaders
	
	
	
	/**
	 * Function name							:	generateAxes
	 * Input parameters							:	ABInfo instance
	 * 											:	Instance of PrintWriter that sends the output to the client. 
	 * Exception								:	Any exception that occurs is thrown
	 */
	private void generateAxes(ABInfo capsConnection,PrintWriter pwOut) throws Exception
	{
		// Orientations 0 to 7 are accepted and anything else falls back to 0. 0 to 3 put values on
		// the vertical axis, 4 to 7 on the horizontal one, and generateGraph, which runs after
		// this, handles only 0 to 7.
		if( miAxisOrientation < 0 || miAxisOrientation > 7 )
		miAxisOrientation = 0;
		mcChartAxes		=	new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
		if(mcLapX==null)
		{
		mcLapX 				 = 	new AxisProps();
        mcLapX.iAxisType	 = 	1;
        mcLapX.iAlter		 = 	1;
        mcLapX.iFontAngle    = 	45;
      	}
        if(mcLapY0==null)
        {
        mcLapY0 			 = 	new AxisProps();
        mcLapY0.iAxisType	 = 	0;
        mcLapY0.iAlter		 = 	1;
        if(miAxisOrientation>3)
        mcLapY0.iFontAngle   = 	45;
        }
        mcChartAxes.setY1Gap(mdY1Gap);
        mcChartAxes.setAxisPropsX(mcLapX);
        mcChartAxes.setAxisPropsY0(mcLapY0);
		mcChartAxes.setLabelWidths(mdX0LabelWidth, mdY0LabelWidth);
		mcChartAxes.setScalesX(msValuesX0);
		
		// The automatic scale gets a copy of the values, so whatever setScalesY0 does with its
		// array cannot reach mdValuesY0. Every row is sized from row 0, so all rows are expected
		// to be as long as the label array; an array with no rows fails here on mdValuesY0[0].
		double [][]mdTempY0	=	new double[mdValuesY0.length][mdValuesY0[0].length];
		for(int i=0;i<mdValuesY0.length;i++)
		{
		for(int j=0;j<mdValuesY0[i].length;j++)	
		mdTempY0[i][j] = mdValuesY0[i][j];
		}
		// A manual scale is used as soon as any of min, max or step is non-zero. All three at zero
		// means the scale is derived from the data, so an explicit 0, 0, 0 scale cannot be
		// requested.
		if (mdMinValue!=0|mdMaxValue!=0|mdStepValue!=0)
		mcChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
		else
		mcChartAxes.setScalesY0(mdTempY0,false);
		 
		mcChartAxes.generateAxes(null,pwOut);
		mdRegion	=	mcChartAxes.getRegion();
		mcY0Scales	=	mcChartAxes.getScalesY0();
		// The scale the axes actually chose is kept, not the raw data range, because generateGraph
		// places the zero baseline against the same scale the values were plotted on.
		mdMaxScaleY0=	mcY0Scales.iMaxScale;//store the maximum scale on the y-axis
		mdMinScaleY0=	mcY0Scales.iMinScale;//store the minimum scale on the y-axis
		mdStepY0	=	mcY0Scales.iStep;//store the step on the y-axis
		Scales mcY0Scales = new Scales(mdValuesY0,false);		
		double miMaxT = mcY0Scales.iMaxScale;  
		double miMinT = mcY0Scales.iMinScale;  
		double miStepT = mcY0Scales.iStep;
		mdStartX	=	mdRegion[0];
		mdStartY	=	mdRegion[1];
		mdEndX		=	mdRegion[2];
		mdEndY		=	mdRegion[3];
		// The plot background is drawn once the axes have narrowed the region, and before the grid
		// and areas so both paint over it.
		pwOut.println("<rect style=\" fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+mdStartX+"\" y=\""+mdStartY+"\" width=\""+(mdEndX-mdStartX)+"\" height=\""+(mdEndY-mdStartY)+"\" />");				
		if(msPlotBackgroundImage!=null)
		{
			pwOut.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+mdStartX+"\" y=\""+mdStartY+"\" width=\""+(mdEndX-mdStartX)+"\" height=\""+(mdEndY-mdStartY)+"\" />");				
			// drawImage reports a failure by returning the exception rather than throwing it, so
			// it is thrown here to stop the build.
			WCBException mcException	=	ImageUtil.drawImage(mdRegion, msPlotBackgroundImage, capsConnection, pwOut);
			if(mcException!=null)
			throw mcException;
		}
		// The grid comes after the plot background so it stays visible on top of it.
		if(mbGrid==true)
		mcChartAxes.generateGrid(""+msGridColor+"",mdGridOpacity,pwOut,mbGridPattern);

	}//end of generateAxes

	
	

	/**
	 * Checks the inputs and fills in default colours before this chart writes its markup. Rules:
	 * width and height above zero; labels and values non-null; every non-empty value row as long
	 * as the label array; a drill-down array whenever anchors are on; as many tool tip rows as
	 * areas, each non-null and as long as the labels; as many legend names as colours; as many
	 * colours as areas.
	 */
	private void validate(PrintWriter pwOut) throws Exception
	{
		if(getSVGWidth()<=0)//checks for the validity of the specified width of the chart
	    throw new WCBException(pwOut,"The width for the chart can't be negative or zero");

	    if(getSVGHeight()<=0)//checks for the validity of the specified height of the chart
	    throw new WCBException(pwOut,"The height for the chart can't be negative or zero");

	    if(msValuesX0==null)//checks the validity of the x-axis labels
		throw new WCBException(pwOut,"Values for x-axis can't be null");
	      
	    if(mdValuesY0==null)//checks the validity of the y-axis values
		throw new WCBException(pwOut,"Values for y-axis can't be null");
	    
	    for(int i=0;i<mdValuesY0.length;i++)
	    {
	    if(mdValuesY0[i].length != msValuesX0.length)//checks the validity of the data
	    throw new WCBException(pwOut,"Improper data in X&Y arrays. The Y-array lengths differs in their sizes from X-array length");
	    }
		if ( mbDisplayAnchor && moDDChildComponents == null )
		throw new WCBException(pwOut,"The DrillDown array cannot be null.");
		
	    // Default colours are generated once, one per area, and kept in msColors, so a later build
	    // reuses them. Building again with a different number of areas then fails the colour count
	    // check unless setColors is called.
	    if(msColors==null)//generates the colors when none are given
	    {
	    msColors = new String[mdValuesY0.length];		
		for(int i=0;i<msColors.length;i++)
		msColors[i] = elanColor.generateColor();
	    }
	    if( msToolTipMessages != null )
	    {
	    	if(msToolTipMessages.length != mdValuesY0.length) 
			throw new WCBException(pwOut,"The number of tool tip rows : " + msToolTipMessages.length + " should be equal to the number of values of the areas : " + mdValuesY0.length + ".");
			 
	    	for(int i=0;i<mdValuesY0.length;i++)
	    	{
	    		if ( msToolTipMessages[i] == null )
	    		throw new WCBException(pwOut,"Tooltip array rows can't be null");
				if( msToolTipMessages[i].length != msValuesX0.length) 
				throw new WCBException(pwOut,"The number of tool tip messages in row "+ i +" : " + msToolTipMessages[i].length + " should be equal to the number of values of x-axis : " + msValuesX0.length + ".");
	    	}
	    }
	    if(msLegendNames!=null)
	    if(msLegendNames.length!=msColors.length)//checks wether the length of the number of legends and the number of colors given for the graph are same or not
	    throw new WCBException(pwOut,"Array lengths of legends and corresponding colors are not equal");
	    
	    if(msColors.length!=mdValuesY0.length&&msColors.length!=mdValuesY0.length)//checks wether the number of areas and the number of colors given for the areas are same or not
	    throw new WCBException(pwOut,"Array lengths of colors and corresponding numbers of charts are not equal");
	}
	
	/*
	 * Function name: 			generateGraph
	 * Description			 :	This functions actually does the task of plotting the graph
	 * Input Parameters		 :	1. ABInfo instance
	 * 							2. Instance of PrintWriter that sends the output to the client.
	 */
	private void generateGraph(ABInfo capsConnection, PrintWriter pwOut) throws Exception
	{
		String [] path				=	new String[mdValuesY0.length];			//store the draw string of the area that is to be fillled
		String	toolTipMessage		=	null;
		double gap 					= 10;
		double zeroPos =0;
		mdXPos						=	mcChartAxes.getXLabelPositions();		//gets the positions of the labels on the x-axis
		mdYPos						=	mcChartAxes.getY0Positions(mdValuesY0);		//gets the positions of the labels on the y-axis
		
		if(miAxisOrientation==0||miAxisOrientation==1)
		{
		// For orientations 0 and 1 the value axis grows upward, and the baseline sits at the
		// fraction (0-min)/(max-min) above mdEndY. Example: mdStartY 20, mdEndY 320 and a scale of
		// -50..150 give 320 - 300*0.25 = 245. An all-negative scale puts the baseline on the top
		// edge and an all-positive one on the bottom edge, so areas fill toward zero or toward the
		// nearest edge.
		if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
		zeroPos						= mdEndY - (mdEndY-mdStartY)*((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
		else if(mdMinScaleY0<0)
		zeroPos	 					=	mdStartY;
		else
		zeroPos	 					=	mdEndY;
		}
		if(miAxisOrientation==2||miAxisOrientation==3)
		{
		// Orientations 2 and 3 flip the value axis so the maximum is at the bottom. With the same
		// numbers, 320 - 300*((0-150)/(-50-150)) = 320 - 225 = 95. The edge cases mirror those of
		// orientations 0 and 1.
		if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
		zeroPos						= mdEndY - (mdEndY-mdStartY)*((0-mdMaxScaleY0)/(mdMinScaleY0-mdMaxScaleY0));
		else if(mdMinScaleY0<0)
		zeroPos	 					=	mdEndY;
		else
		zeroPos	 					=	mdStartY;
		}
		if(miAxisOrientation==4||miAxisOrientation==6)
		{
		// Orientations 4 and 6 lay values along x, growing to the right from mdStartX. Example:
		// mdStartX 40, mdEndX 440 and a scale of -50..150 give 40 + 400*0.25 = 140.
		if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
		zeroPos						= mdStartX + (mdEndX-mdStartX)*((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
		else if(mdMinScaleY0<0)
		zeroPos	 					=	mdEndX;
		else
		zeroPos	 					=	mdStartX;
		}
		if(miAxisOrientation==5||miAxisOrientation==7)
		{
		// Orientations 5 and 7 grow to the left from mdEndX, so the same numbers put the baseline
		// at 440 - 100 = 340.
		if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
		zeroPos						= mdEndX - (mdEndX-mdStartX)*((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
		else if(mdMinScaleY0<0)
		zeroPos	 					=	mdStartX;
		else
		zeroPos	 					=	mdEndX;
		}
		if(miAxisOrientation==0||miAxisOrientation==1|| miAxisOrientation==2||miAxisOrientation==3)
		pwOut.println("<line x1=\""+mdStartX+"\" y1=\""+zeroPos+"\" x2=\""+mdEndX+"\" y2=\""+zeroPos+"\" style=\"fill:"+zeroPosColor+";fill-opacity:1.0; stroke:"+zeroPosColor+";stroke-width:0.0\"/>");   
		if(miAxisOrientation==4||miAxisOrientation==5|| miAxisOrientation==6||miAxisOrientation==7)
		pwOut.println("<line x1=\""+zeroPos+"\" y1=\""+mdEndY+"\" x2=\""+zeroPos+"\" y2=\""+mdStartY+"\" style=\"fill:"+zeroPosColor+";fill-opacity:1.0; stroke:"+zeroPosColor+";stroke-width:0.0\"/>");   
		for(int j=0;j<mdYPos.length;j++)
		{
			// The gradient runs from the area colour at 0% to msGradientColor at 100%, top to
			// bottom for orientations 0 to 3 and left to right for 4 to 7. Its id carries the seed
			// and the area index so several charts and areas in one document each get their own
			// gradient.
			if(mbGradient==true)
			{
			pwOut.println("<defs>");	
			if(miAxisOrientation<4)
			pwOut.println("<linearGradient id=\""+msSVGSeed+"MyGradient"+j+"\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"100%\" spreadMethod=\"reflec\">");	
			else
			pwOut.println("<linearGradient id=\""+msSVGSeed+"MyGradient"+j+"\" x1=\"0\" y1=\"0\" x2=\"100%\" y2=\"0%\" spreadMethod=\"reflec\">");	
			pwOut.println("<stop offset=\"0%\" style=\"stop-color:"+msColors[j]+"\"/>");	
			pwOut.println("<stop offset=\"100%\" style=\"stop-color:"+msGradientColor+"\"/>");	
			pwOut.println("</linearGradient>");	
			pwOut.println("</defs>");	
			}
			pwOut.println("<g id=\""+msSVGSeed+"graph"+j +"\" onload=\""+msSVGSeed+"changeChildren('"+msSVGSeed+"graphcircles"+j +"',evt)\" >");
			if(miAxisOrientation==0||miAxisOrientation==1|| miAxisOrientation==2||miAxisOrientation==3)
			{
			// With a gradient the path carries its own fill, which takes precedence over the
			// colour set on the enclosing A2D group, so msColors then shows only as the gradient's
			// start colour.
			if(mbGradient==true)
			path[j] = "<path style=\"fill:url(#"+msSVGSeed+"MyGradient"+j+");\" d=\"M "+mdXPos[0]+" "+ mdYPos[j][0];	
			else
			path[j] = "<path d=\"M "+mdXPos[0]+" "+ mdYPos[j][0];//the String that holds the draw string for the area gets the initial x and y positions of MoveTo action
			}
			if(miAxisOrientation==4||miAxisOrientation==5|| miAxisOrientation==6||miAxisOrientation==7)
			{
			if(mbGradient==true)
			path[j] = "<path style=\"fill:url(#"+msSVGSeed+"MyGradient"+j+");\" d=\"M "+mdYPos[j][0]+" "+ mdXPos[0];	
			else
			path[j] = "<path d=\"M "+mdYPos[j][0]+" "+ mdXPos[0];//the String that holds the draw string for the area gets the initial x and y positions of MoveTo action
			}
			// Each area is a polyline with one point per label; every row is read with the length
			// of row 0.
			for(int i=0;i<mdYPos[0].length-1;i++)
		    {
			if(miAxisOrientation==0||miAxisOrientation==1|| miAxisOrientation==2||miAxisOrientation==3)
			{
		    path[j]+= " L "+mdXPos[i+1]+" "+ mdYPos[j][i+1]; //draw a line to the next point
			}
			if(miAxisOrientation==4||miAxisOrientation==5|| miAxisOrientation==6||miAxisOrientation==7)
			{
		    path[j]+= " L "+mdYPos[j][i+1]+" "+ mdXPos[i+1]; //draw a line to the next point
			}
			
		    }
			pwOut.println("<g id=\""+msSVGSeed+"graphcircles"+j +"\" >");
			// An explicit message wins when one is set for this point; otherwise the text is built
			// from the legend name, the label and the value.
			for(int i=0;i<mdYPos[0].length;i++)
				{
				if( msToolTipMessages != null && msToolTipMessages[j][i] != null )
				toolTipMessage = msToolTipMessages[j][i];
				else
				{
				// The pattern has no grouping and up to twelve fraction digits and drops trailing
				// zeros: 2.50 prints as 2.5 and 3.0 as 3. The decimal separator follows the
				// default locale.
				String temp				=	mcDecimalFormat.format(mdValuesY0[j][i]) ;
				if(msLegendNames!=null)			
				toolTipMessage			=   msLegendNames[j] + ":(" + msValuesX0[i] + "," + temp + ")";
				else				
				toolTipMessage			=   "(" + msValuesX0[i] + "," + temp + ")";
				}
					
			// The message ends up in a single-quoted script string inside a double-quoted
			// attribute, so it is escaped for both. Example: Q1 'final' & more becomes Q1
			// \'final\' &amp; more.
			toolTipMessage			=	escapeToolTip(toolTipMessage);
			pwOut.println("<g id=\""+msSVGSeed+i+""+j +"\"" + " style=\"fill:black;opacity:1;\">");
			if(miAxisOrientation==0||miAxisOrientation==1|| miAxisOrientation==2||miAxisOrientation==3)
			{
			// The radius is stroke width plus 0.5, so the default 0.3 gives 0.8. With points
			// turned off the circle is still written but fully transparent, so the tool tip still
			// appears on hover.
			if(mbPlotPoints==true)	
			pwOut.println("<circle cx=\""+mdXPos[i]+"\" cy=\""+mdYPos[j][i]+"\" r=\""+(mdGraphStrokeWidth+0.5)+"\" style=\"fill:"+mdGraphStroke+";\""+" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+toolTipMessage+"',evt)\""+" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt)\" />");
			else
			pwOut.println("<circle cx=\""+mdXPos[i]+"\" cy=\""+mdYPos[j][i]+"\" r=\""+(mdGraphStrokeWidth+0.5)+"\" style=\"fill:"+mdGraphStroke+";fill-opacity:0;\""+" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+toolTipMessage+"',evt)\""+" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt)\" />");
			}
			if(miAxisOrientation==4||miAxisOrientation==5|| miAxisOrientation==6||miAxisOrientation==7)
			{
			if(mbPlotPoints==true)	
			pwOut.println("<circle cx=\""+mdYPos[j][i]+"\" cy=\""+mdXPos[i]+"\" r=\""+(mdGraphStrokeWidth+0.5)+"\" style=\"fill:"+mdGraphStroke+";\""+" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+toolTipMessage+"',evt)\""+" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt)\" />");
			else
			pwOut.println("<circle cx=\""+mdYPos[j][i]+"\" cy=\""+mdXPos[i]+"\" r=\""+(mdGraphStrokeWidth+0.5)+"\" style=\"fill:"+mdGraphStroke+";fill-opacity:0;\""+" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+toolTipMessage+"',evt)\""+" onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt)\" />");
			}
			pwOut.println("</g>");
			}
			pwOut.println("</g>");
			// The path is closed along the baseline: from the last point to zeroPos at one end of
			// the plot, then to the other end and back to the start. Orientations 0 and 2 go to
			// mdEndX first, 1 and 3 to mdStartX first; 4 and 5 go to mdStartY first, 6 and 7 to
			// mdEndY first.
			if(miAxisOrientation==0||miAxisOrientation==2)
			path[j]	+=	" L "+mdEndX+" "+zeroPos+" L "+mdStartX+" "+zeroPos+" z\"/>"; 
			if(miAxisOrientation==1||miAxisOrientation==3)
			path[j]	+=	" L "+mdStartX+" "+zeroPos+" L "+mdEndX+" "+zeroPos+" z\"/>"; 
			if(miAxisOrientation==4||miAxisOrientation==5)
			path[j]	+=	" L "+zeroPos+" "+mdStartY+" L "+zeroPos+" "+mdEndY+" z\"/>"; 
			if(miAxisOrientation==6||miAxisOrientation==7)
			path[j]	+=	" L "+zeroPos+" "+mdEndY+" L "+zeroPos+" "+mdStartY+" z\"/>"; 
			// The click handler uses the first index holding the same component, so areas that
			// share one component open the same drill-down element. Null or missing entries get no
			// click handler.
			String msDDTag	=	"";
			if( mbDisplayAnchor && j < moDDChildComponents.length && moDDChildComponents[j] != null )
			msDDTag			=	"onclick=\"" + msSVGSeed + "displayDDComponent('"+ msSVGSeed + "DrillDown"+getActualIndex(moDDChildComponents,j)+ "', evt);\"";
			
			if( mbDisplayAnchor && j < moDDChildComponents.length && moDDChildComponents[j] != null )
			pwOut.println( "<a>" );
			
			String msTag	=	"";
			// An area whose index has a child component shows it on hover. The id uses the first
			// index of that component, matching the single group written in
			// generateChildComponents. With isComponentStay the child stays after mouse out;
			// otherwise it is hidden again.
			if( isChild && j < mcChildComponents.length && mcChildComponents[j] != null )
			{
			int 		actualIndex = getActualIndex(j); 
			
			System.out.println("j="+j);
			if(isComponentStay==true)
			msTag			=	"onmouseover=\"" + msSVGSeed + "showChildComponent('"+ msSVGSeed + "Child"+actualIndex+ "', evt)\"" ;
			else
			msTag			=	"onmouseover=\"" + msSVGSeed + "showChildComponent('"+ msSVGSeed + "Child"+actualIndex+ "', evt)\" onmouseout=\"" + msSVGSeed + "hideChildComponent('"+ msSVGSeed + "Child"+actualIndex + "', evt)\" ";
			}
			//display the area
			pwOut.println("<g id=\""+msSVGSeed+"A2D" +j +"\" style=\"fill:"+msColors[j]+";fill-opacity:"+mdGraphOpacity1+";stroke:"+mdGraphStroke+";stroke-width:"+mdGraphStrokeWidth+";\" " + msDDTag + " "+ msTag +" >");
			pwOut.println(path[j]);
			pwOut.println("</g>");
			if( mbDisplayAnchor && j < moDDChildComponents.length && moDDChildComponents[j] != null )
			pwOut.println( "</a>" );
			pwOut.println("</g>");
		}
	}

	/**
	 * Returns the smallest index up to currentIndex whose entry is the very same object (==) as
	 * the entry at currentIndex. The entry itself always matches, so the result is never above
	 * currentIndex. Example: [a, b, a] at index 2 gives 0.
	 */
	private int getActualIndex(Object[] array,int currentIndex)
	{
		for(int i=0;i<=currentIndex;i++)
		{
		if(array[currentIndex] == array[i] )	
		return i;
		}
		return currentIndex;
	}

	/**
	 * Same lookup over mcChildComponents, so a component placed at several indices is addressed by
	 * its first index.
	 */
	private int getActualIndex( int currentIndex)
	{
		for(int i=0;i<=currentIndex;i++)
		{
		if(mcChildComponents[currentIndex] == mcChildComponents[i] )	
		return i;
		}
		return currentIndex;
	}

	/*
	 * Encodes a tool tip text as a single quoted script string inside a double quoted SVG attribute.
	 */
	private String escapeToolTip(String text)
	{
		// A null text becomes an empty message.
		if(text == null)
		return "";
		StringBuilder sb = new StringBuilder(text.length());
		for(int i=0;i<text.length();i++)
		{
		char c = text.charAt(i);
		switch(c)
		{
		// Each character is handled once, so backslashes added by the other cases are never
		// doubled again.
		case '\\': sb.append("\\\\"); break;
		case '\'': sb.append("\\'"); break;
		case '\n': sb.append("\\n"); break;
		case '\r': sb.append("\\r"); break;
		// Line and paragraph separators end a line in script source, so they are written as
		// escapes in the same way as newline and carriage return.
		case '\u2028': sb.append("\\u2028"); break;
		case '\u2029': sb.append("\\u2029"); break;
		// XML markup characters become entities; the XML parser turns them back before the script
		// reads the string.
		case '&': sb.append("&amp;"); break;
		case '<': sb.append("&lt;"); break;
		case '>': sb.append("&gt;"); break;
		case '"': sb.append("&quot;"); break;
		default: sb.append(c);
		}
		}
		return sb.toString();
	}
	
	/**
	 * Each step draws into the current region and hands what is left to the next, so this order
	 * sets the layout: background image inset, child band, header and footer, legends, axis
	 * headers, axes with plot background and grid, the areas, then the scripts. These steps
	 * overwrite mdStartX..mdEndY, so building again without setChartWidth or setChartHeight starts
	 * from the already reduced region.
	 */
	private void generateAll(ABInfo capsConnection,PrintWriter pwOut) throws Exception
	{
		double inset 			= 2;
		// A background image is drawn 2 units inside the border, and the region shrinks by the
		// same 2 on every side.
		if( msChartBackgroundImage != null )
		{
			ImageUtil.drawImage(mdStartX + inset, mdStartY + inset, mdEndX - inset, mdEndY - inset, msChartBackgroundImage, capsConnection, pwOut);
			mdStartX	= mdStartX + inset;
			mdStartY	= mdStartY + inset;
			mdEndY		= mdEndY - inset;
			mdEndX		= mdEndX - inset;
		}
		// Children come first, so their band is taken from the full height before the header and
		// footer claim their space.
		if(isChild==true)
		generateChildComponents(capsConnection,pwOut);
		
		generateHeaderFooter(capsConnection,pwOut);
	
		if(msLegendNames!=null)
		generateLegends(capsConnection,pwOut);

		generateAxisHeaders(capsConnection,pwOut);
		
		generateAxes(capsConnection,pwOut);

	    generateGraph(capsConnection,pwOut);
	    
		javaScript(capsConnection,pwOut);
	}
	
	
	/*
	 * Function Name		:	generateSVG
	 * Description			:	This functions actually does the task of generating the chart and calling the required functions.
	 * Input Parametrs		:	1. ABInfo instance.
	 * 							2. Instance of PrintWriter that sends the output to the client. 
	 * Exception			:	Any exception that occurs is thrown.
	 */
	private void generateSVG(ABInfo capsConnection,PrintWriter pwOut) throws Exception
	{
		// Validation runs before the opening svg tag, so bad input stops the build before this
		// method writes any chart markup.
		validate(pwOut);

		String 				msMouseEvents	= 	"";
		
		
		// With cross bars on, the whole SVG element receives the click and move handlers, not just
		// the plot area.
		if(isCrossBars==true)
		msMouseEvents	= "onclick=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\"";
	    
		
		pwOut.println("<svg id=\""+msSVGSeed+"\" width=\""+getSVGWidth() + "\" height=\""+ getSVGHeight() + "\"  " + msMouseEvents + " >") ;//the starting tag of the svg

		pwOut.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+"\" x=\"0\" y=\"0\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");				
		
		pwOut.println(" ");
		
		generateAll(capsConnection, pwOut);
	
		
		pwOut.println("</svg>");   //ending tag of the svg tag
	}

	
	//public functions
	
	/*
	 * Function Name		:	buildWC
	 * Description			:	This functions actually does the task of calling the function for generating the graph
	 * Input Parametrs		:	1. ABInfo instance.
	 * 							2. Instance of PrintWriter that sends the output to the client. 
	 * Exception			:	Any exception that occurs is thrown.
	 */
	public void buildWC(ABInfo capsConnection,PrintWriter pwOut)throws Exception
	{
		DrillDownWrapper		mcDDWrapper								= null;
			
		// Drill-down turns cross bars off for this build.
		if(mbDrillDown==true)
		{
			isCrossBars												= false;		
			// setDrillDown is the only setter of mbDrillDown and it sets mbDDReplaceParent too, so
			// the wrapper exists whenever its header and footer tags are written.
			if ( mbDDReplaceParent )	
			mcDDWrapper												= new DrillDownWrapper(this,moDDChildComponents);
			mcDDWrapper.generateCanvasHeaderTag(capsConnection, pwOut);
		}
		// Every build starts from the whole chart; the generate steps narrow this region.
		mdStartX = 0;
		mdStartY = 0;
		mdEndX = getSVGWidth();
		mdEndY = getSVGHeight();
		generateSVG(capsConnection,pwOut);
		
		if(mbDrillDown==true)
		mcDDWrapper.generateCanvasFooterTag(capsConnection, pwOut);
	}
	
	/*
	 * Function Name		:	setHeader
	 * Description			:	This functions sets the title of the chart
	 * Input Parameters		:	String with the title of the chart
	 */
	public void setHeader(String title)
	{
		msTitle 					= 	title;
	}
	/*
	 * Function Name		:	setFooter
	 * Description			:	This functions sets the footer of the chart
	 * Input Parameters		:	String with the footer of the chart
	 */
	public void setFooter(String footer)
	{
	
		msFooter 					= 	footer;
	}/*
	 * Function Name		:	setGrid
	 * Description			:	This function displays grid on the chart with the given pattern	
	 */
	public void setGrid(String mbGridPattern)
	{
		mbGrid					  = true;							//display grid on the chart
		this.mbGridPattern		=	mbGridPattern;
	}
	
	/**
	 * Function Name		:	setGrid
	 * Description			:	This function displays grid on the chart	
	 */
	public void setGrid()
	{
		mbGrid					  = true;							//display grid on the chart
	}
	
	/**
	 * Function Name		:	setGridColor
	 * Description			:	This function takes the color of the grid
	 * Input Parameters		:	Color of the grids displayed in a String
	 */
	 public void setGridColor(String gridColor)
	{
		msGridColor		= 		gridColor;					//take the color of the grids to be displayed
	}
	 /**
		 * Function Name		:	setGridOpacity
		 * Description			:	This function takes the Opacity of the grid
		 * Input Parameters		:	Opacity of the grids displayed
		 */
	 public void setGridOpacity(double gridOpacity)
	{
		mdGridOpacity		= 		gridOpacity;					//take the opacity of the grids to be displayed
	}
	
	/**
	 * Function Name		 : 	setAxisLabelsDistance
	 * Description				 : 	This function takes the width of the gaps between the labels on the axes and the axes
	 * Input Parameters	 : 	The width of the gaps between the labels on the axes and the axes
	 */
	 public void setAxisLabelsDistance(double X0LabelWidth,double Y0LabelWidth)
	 {
		mdX0LabelWidth=X0LabelWidth;
		mdY0LabelWidth=Y0LabelWidth;
	 }

	 /**
		 * Function Name		 : 	setXAxisLabelDistance
		 * Description				 : 	This function takes the width of the gaps between the labels on the X axes and the axes
		 * Input Parameters	 : 	The width of the gaps between the labels on the X axes and the axes
		 */
		 public void setXAxisLabelDistance(double X0LabelWidth)
		 {
			mdX0LabelWidth=X0LabelWidth;
		 }
		 /**
			 * Function Name		 : 	setY0AxisLabelDistance
			 * Description				 : 	This function takes the width of the gaps between the labels on the Yaxes and the axes
			 * Input Parameters	 : 	The width of the gaps between the labels on the Y axes and the axes
			 */
			 public void setY0AxisLabelDistance(double Y0LabelWidth)
			 {
				mdY0LabelWidth=Y0LabelWidth;
			 }
	 /**
	  * Function Name		 : 	setY0ScaleValues
	  * Description				 : 	This function takes the minimum, maximum and step of the y axis scale
	  * Input Parameters	 : 	The minimum, maximum and step of the y axis scale
	  */
	 public void setY0ScaleValues(double minValue,double maxValue,double step)
	 {
	 // Setting all three to zero returns to the automatic scale.
	 mdMinValue	=	minValue;
	 mdMaxValue =   maxValue;
	 mdStepValue=	step;
	 }
	 
	
	 
	 /*Function Name 		:	setCrossBars
	  *  Description 		:	it displays cross hairs on the chart
	 */
	 public void setCrossBars()
	  {
	  	isCrossBars				=	true;		//display crossbars or not
	  }
	   
	 /*Function Name 		:	setCrossBarsColor
	  *  Description 		:	it sets the color of the crossbars
	  */						
	 public void setCrossBarsColor(String color)
	  {
	  	msCrossBarsColor 		=	color;		//take the color of the crossbars rectangle
	  }
	
	 /*Function Name 		:	setChartWidth
	  *  Description 		:	it sets the width of the chart
	  */						
	 public void setChartWidth(double width)
	  {
		// Changing the width also resets the horizontal region to 0..width, discarding any
		// reduction left by an earlier build.
		this.setSVGWidth(width);
		this.mdStartX		=	0;
		this.mdEndX			=	width;
	  }
	 
	 /*Function Name 		:	setChartHeight
	  *  Description 		:	it sets the height of the chart
	  */						
	 public void setChartHeight(double height)
	  {
		// Changing the height also resets the vertical region to 0..height, discarding any
		// reduction left by an earlier build.
		this.setSVGHeight(height);
		this.mdStartY		=	0;
		this.mdEndY			=	height;
	  }
	 
	 
	 	/**
		 * Function Name		:	setLegends
		 * Description			: 	This function takes the array of legends for the area graph
		 * Input Parameters		:	array of legents
		 */
		public void setLegends(String []Legends)
		{
		this.msLegendNames = Legends;
		}
		
		/**
		 * Function Name		:	setColors
		 * Description			:	it takes the array of colors for the areas
		 * Input Parameters		:	array of colors
		 */
		 public void setColors(String []colors)
		 {
		msColors = colors;	
			 
		}
	 
	 
	 /**
			 * Function Name		:	setAxisOrientation
			 * Description			:	this function takes the orientation of the axes
			 * Input Parameters		:	orientation of the axes
			 */
		public void setAxisOrientation(int iAxisOrientation)
		{
			miAxisOrientation 	= 	iAxisOrientation;
		}
	 
	 /**
	 * Function Name		:	setValues
	 * Description			:	it takes the value of the chart
	 * Input Parameters		:	the value of the chart
	 */
	 public void setValues(String []X,double [][]Y)
	 {
		this.msValuesX0 = X;
		this.mdValuesY0	=	Y;
	 }
	 
	 /**
	 * Function Name		:	setValues
	 * Description			:	it takes the value of the chart
	 * Input Parameters		:	the value of the chart
	 */
	 public void setValues(String []X,long [][]Y)
	 {
		 // Values are widened to double row by row. Longs beyond 2^53 lose precision, e.g.
		 // 9007199254740993 becomes 9007199254740992.
		 double [][]temp	=	new double[Y.length][]; 
		 
		 for(int i=0;i<temp.length;i++)
		 {
		 temp[i] = new double[Y[i].length];
		 for(int j=0;j<temp[i].length;j++)
		 temp[i][j] = Y[i][j]; 
		 }
	 setValues(X,temp);
	 }
	 
	 /**
	 * Function Name		:	setValues
	 * Description			:	it takes the value of the chart
	 * Input Parameters		:	the value of the chart
	 */
	 public void setValues(String []X,int [][]Y)
	 {
		 double [][]temp	=	new double[Y.length][]; 
		 
		 for(int i=0;i<temp.length;i++)
		 {
		 temp[i] = new double[Y[i].length];
		 for(int j=0;j<temp[i].length;j++)
		 temp[i][j] = Y[i][j]; 
		 }
	 setValues(X,temp);
	 }
	 
	 
	 /**
	 * Function Name		:	setValues
	 * Description			:	it takes the value of the chart
	 * Input Parameters		:	the value of the chart
	 */
	 public void setValues(String []X,double []Y)
	 {
		 // A single series becomes a one-row chart.
		 this.setValues(X,new double[][]{Y});
	 }
	 
	 /**
	 * Function Name		:	setValues
	 * Description			:	it takes the value of the chart
	 * Input Parameters		:	the value of the chart
	 */
	 public void setValues(String []X,long []Y)
	 {
		 this.setValues(X,new long[][]{Y});
	 }
	 
	 /**
	 * Function Name		:	setValues
	 * Description			:	it takes the value of the chart
	 * Input Parameters		:	the value of the chart
	 */
	 public void setValues(String []X,int []Y)
	 {
		 this.setValues(X,new int[][]{Y});
	 }

	 /*
	  * Function Name			:   setHeaderFont
	  * Description				:	It sets the font properties of the header
	  * Input Parameters		:	1. font type
	  * 							2. font style 
	  * 							3. font weight
	  * 							4. font size
	  * 							5. font color
	  */
	 public void setHeaderFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	 {
		 	mcHeaderProps.iFontType 	= 		iFontType;							// set the font type
	        mcHeaderProps.iFontSize 	= 		iFontSize;							// set the font size
	        mcHeaderProps.iFontColor 	= 		iFontColor;						// set the font color
	        mcHeaderProps.iFontStyle	= 		iFontStyle;						// set the font style
	        mcHeaderProps.iFontWeight	= 		iFontWeight;						// set the font weight
	 }
	 
	 /*
	  * Function Name			:   setHeaderFontType
	  * Description				:	It sets the font type of the header
	  * Input Parameters		:	1. font type
	  */
	 public void setHeaderFontType(String iFontType)
	 {
		 	mcHeaderProps.iFontType	 = iFontType; 						//sets the font type
	 }
	 
	 /*
	  * Function Name			:   setHeaderFontSize
	  * Description				:	It sets the font size of the header
	  * Input Parameters		:	1. font size
	  */
	 public void setHeaderFontSize(double iFontSize)
	 {
		 	mcHeaderProps.iFontSize  = iFontSize;					//sets the font size
	 }
	 
	 /*
	  * Function Name			:   setHeaderFontColor
	  * Description				:	It sets the font color of the header
	  * Input Parameters		:	1. font color
	  */
	 public void setHeaderFontColor(String iFontColor)
	 {
		 	mcHeaderProps.iFontColor = iFontColor; 						//assigns the font color
	 }
	 /*
	  * Function Name			:   setHeaderFontStyle
	  * Description				:	It sets the font style of the header
	  * Input Parameters		:	1. font style
	  */
	 public void setHeaderFontStyle(String iFontStyle)
	 {
		 	mcHeaderProps.iFontStyle = iFontStyle; 						//assigns the font style
	 }
	 /*
	  * Function Name			:   setHeaderFontWeight
	  * Description				:	It sets the font weight of the header
	  * Input Parameters		:	1. font weight
	  */
	 public void setHeaderFontWeight(String iFontWeight)
	 {
		 	mcHeaderProps.iFontWeight = iFontWeight; 						//assigns the font weight
	 }
	 
	 /*
	  * Function Name			:   setHeaderFill
	  * Description				:	It sets the fill color and the fill color opacity of the header
	  * Input Parameters		:	1. fill color
	  * 							2. fill color opacity
	  */
	 public void setHeaderFill(String iFillColor,double iFillColorOpacity)
	 {
		 this.mcHeaderProps.iFillColor 			= 		iFillColor;			//assign the fill color
		 this.mcHeaderProps.iFillColorOpacity  	=       iFillColorOpacity;	//assign the fill color opacity
	 }
	 /*
	  * Function Name			:   setHeaderFillColor
	  * Description				:	It sets the fill color of the header
	  * Input Parameters		:1. fill color
	  */
	 public void setHeaderFillColor(String iFillColor)
	 {
		 this.mcHeaderProps.iFillColor 			= 		iFillColor;			//assign the fill color
	 }
	 /*
	  * Function Name			:   setHeaderFillColorOpacity
	  * Description				:	It sets the fill color opacity of the header
	  * Input Parameters		: 1. fill color opacity
	  */
	 public void setHeaderFillColorOpacity(double iFillColorOpacity)
	 {
		 this.mcHeaderProps.iFillColorOpacity  	=       iFillColorOpacity;	//assign the fill color opacity
	 }
	 
	 /*
	  * Function Name			:   setHeaderBorder
	  * Description				:	It sets the border properties of the header
	  * Input Parameters		:	1. border width
	  * 						:	2. border color
	  * 						:	3. border opacity
	  */
	 public void setHeaderBorder(double iBorderWidth,String iBorderColor,double iBorderOpacity)
	 {
		this.mcHeaderProps.iBorderWidth 		= 		iBorderWidth;			//assign the border width
		this.mcHeaderProps.iBorderColor  		=       iBorderColor;			//assign the border color
		this.mcHeaderProps.iBorderOpacity  		=       iBorderOpacity;			//assign the border opacity
	 }
	 
	 
	 /*
	  * Function Name			:   setHeaderBorderWidth
	  * Description				:	It sets the border width of the header
	  * Input Parameters		: 1. border width
	  */
	 public void setHeaderBorderWidth(double iBorderWidth)
	 {
		this.mcHeaderProps.iBorderWidth 		= 		iBorderWidth;			//assign the border width
	 }
	 
	 /*
	  * Function Name			:   setHeaderBorderColor
	  * Description				:	It sets the border color of the header
	  * Input Parameters		:1. border color
	  * 
	  */
	 public void setHeaderBorderColor(String iBorderColor)
	 {
		this.mcHeaderProps.iBorderColor  		=       iBorderColor;			//assign the border color
	 }
	 
	 /*
	  * Function Name			:   setHeaderBorderOpacity
	  * Description				:	It sets the border opacity of the header
	  * Input Parameters		: 1. border opacity
	  */
	 public void setHeaderBorderOpacity(double iBorderOpacity)
	 {
		this.mcHeaderProps.iBorderOpacity  		=       iBorderOpacity;			//assign the border opacity
	 }
	 
	 /*
	  * Function Name			:   setHeaderHeight
	  * Description				:	It sets the height of the header
	  * Input Parameters		: 1. header height
	  */
	 public void setHeaderHeight(double iHeight)
	 {
		 this.mcHeaderProps.iHeight  		=       iHeight;			//assign the height
	 }
	 /*
	  * Function Name			:   setHeaderPlacement
	  * Description				:	It sets the placement of the header
	  * Input Parameters		: 1. header placement
	  */
	 public void setHeaderPlacement(String iPlacement)
	 {
		 this.mcHeaderProps.iPlacement  		=       iPlacement;			//assign the placement
	 }
	 
	 /*
	  * Function Name			:   setFooterFont
	  * Description				:	It sets the font properties of the footer
	  * Input Parameters		:	1. font type
	  * 							2. font style 
	  * 							3. font weight
	  * 							4. font size
	  * 							5. font color
	  */
	 public void setFooterFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	 {
		 	mcFooterProps.iFontType 	= 		iFontType;							// set the font type
		 	mcFooterProps.iFontSize 	= 		iFontSize;							// set the font size
		 	mcFooterProps.iFontColor 	= 		iFontColor;						// set the font color
		 	mcFooterProps.iFontStyle	= 		iFontStyle;						// set the font style
		 	mcFooterProps.iFontWeight	= 		iFontWeight;						// set the font weight
	 }
	 
	 /*
	  * Function Name			:   setFooterFontType
	  * Description				:	It sets the font type of the footer
	  * Input Parameters		:	1. font type
	  */
	 public void setFooterFontType(String iFontType)
	 {
		 	mcFooterProps.iFontType	 = iFontType; 						//sets the font type
	 }
	 
	 /*
	  * Function Name			:   setFooterFontSize
	  * Description				:	It sets the font size of the footer
	  * Input Parameters		:	1. font size
	  */
	 public void setFooterFontSize(double iFontSize)
	 {
		 	mcFooterProps.iFontSize  = iFontSize;					//sets the font size
	 }
	 
	 /*
	  * Function Name			:   setFooterFontColor
	  * Description				:	It sets the font color of the footer
	  * Input Parameters		:	1. font color
	  */
	 public void setFooterFontColor(String iFontColor)
	 {
		 	mcFooterProps.iFontColor = iFontColor; 						//assigns the font color
	 }
	 /*
	  * Function Name			:   setFooterFontStyle
	  * Description				:	It sets the font style of the footer
	  * Input Parameters		:	1. font style
	  */
	 public void setFooterFontStyle(String iFontStyle)
	 {
		 	mcFooterProps.iFontStyle = iFontStyle; 						//assigns the font style
	 }
	 /*
	  * Function Name			:   setFooterFontWeight
	  * Description				:	It sets the font weight of the footer
	  * Input Parameters		:	1. font weight
	  */
	 public void setFooterFontWeight(String iFontWeight)
	 {
		 	mcFooterProps.iFontWeight = iFontWeight; 						//assigns the font weight
	 }
	 
	 /*
	  * Function Name			:   setFooterFill
	  * Description				:	It sets the fill color and the fill color opacity of the footer
	  * Input Parameters		:	1. fill color
	  * 							2. fill color opacity
	  */
	 public void setFooterFill(String iFillColor,double iFillColorOpacity)
	 {
		 mcFooterProps.iFillColor 			= 		iFillColor;			//assign the fill color
		 mcFooterProps.iFillColorOpacity  	=       iFillColorOpacity;	//assign the fill color opacity
	 }
	 /*
	  * Function Name			:   setFooterFillColor
	  * Description				:	It sets the fill color of the footer
	  * Input Parameters		:1. fill color
	  */
	 public void setFooterFillColor(String iFillColor)
	 {
		 mcFooterProps.iFillColor 			= 		iFillColor;			//assign the fill color
	 }
	 /*
	  * Function Name			:   setFooterFillColorOpacity
	  * Description				:	It sets the fill color opacity of the footer
	  * Input Parameters		: 1. fill color opacity
	  */
	 public void setFooterFillColorOpacity(double iFillColorOpacity)
	 {
		 mcFooterProps.iFillColorOpacity  	=       iFillColorOpacity;	//assign the fill color opacity
	 }
	 
	 /*
	  * Function Name			:   setFooterBorder
	  * Description				:	It sets the border properties of the footer
	  * Input Parameters		:	1. border width
	  * 						:	2. border color
	  * 						:	3. border opacity
	  */
	 public void setFooterBorder(double iBorderWidth,String iBorderColor,double iBorderOpacity)
	 {
		mcFooterProps.iBorderWidth 		= 		iBorderWidth;			//assign the border width
		mcFooterProps.iBorderColor  		=       iBorderColor;			//assign the border color
		mcFooterProps.iBorderOpacity  	=       iBorderOpacity;			//assign the border opacity
	 }
	 
	 
	 /*
	  * Function Name			:   setFooterBorderWidth
	  * Description				:	It sets the border width of the footer
	  * Input Parameters		: 1. border width
	  */
	 public void setFooterBorderWidth(double iBorderWidth)
	 {
		mcFooterProps.iBorderWidth 		= 		iBorderWidth;			//assign the border width
	 }
	 
	 /*
	  * Function Name			:   setFooterBorderColor
	  * Description				:	It sets the border color of the footer
	  * Input Parameters		:1. border color
	  * 
	  */
	 public void setFooterBorderColor(String iBorderColor)
	 {
		mcFooterProps.iBorderColor  		=       iBorderColor;			//assign the border color
	 }
	 
	 /*
	  * Function Name			:   setFooterBorderOpacity
	  * Description				:	It sets the border opacity of the footer
	  * Input Parameters		: 1. border opacity
	  */
	 public void setFooterBorderOpacity(double iBorderOpacity)
	 {
		mcFooterProps.iBorderOpacity  		=       iBorderOpacity;			//assign the border opacity
	 }
	 
	 /*
	  * Function Name			:   setFooterHeight
	  * Description				:	It sets the height of the footer
	  * Input Parameters		: 1. footer height
	  */
	 public void setFooterHeight(double iHeight)
	 {
		 mcFooterProps.iHeight  		=       iHeight;			//assign the height
	 }
	 /*
	  * Function Name			:   setFooterPlacement
	  * Description				:	It sets the placement of the footer
	  * Input Parameters		: 1. footer placement
	  */
	 public void setFooterPlacement(String iPlacement)
	 {
		 mcFooterProps.iPlacement  		=       iPlacement;			//assign the placement
	 }
	 /*
	  * Function Name			:   setChartBackgroundColor
	  * Description				:	It sets the background color of the chart
	  * Input Parameters		:	1. background color
	  */
	 
	 public void setChartBackgroundColor(String iBgColor)
	 {
	  	msChartBackgroundColor = iBgColor;		
	 }
	 
	 /**
	  * Function Name			:   setChartBackgroundOpacity
	  * Description				:	It sets the background opacity of the chart
	  * Input Parameters		:	1. background opacity
	  */
	 
	 public void setChartBackgroundOpacity(double iBgColorOpacity)
	 {
	  	mdChartBackgroundOpacity = iBgColorOpacity;		
	 }
	 
	 /*
	  * Function Name			:   setPlotBackgroundColor
	  * Description				:	It sets the background color of the plotting area
	  * Input Parameters		:	1. background color
	  */
	 public void setPlotBackgroundColor(String msPlotBackgroundColor)
	 {
	  	this.msPlotBackgroundColor = msPlotBackgroundColor;		
	 }
	 
	 /*
	  * Function Name			:   setChartBackgroundImage
	  * Description				:	It sets the image to be placed as the background of the chart
	  * Input Parameters		:	1. url of the image
	  */
	 public void setChartBackgroundImage(String msChartBackgroundImage)
	 {
	  	this.msChartBackgroundImage = msChartBackgroundImage;		
	 }
	 
	 /**
	  * Function Name			:   setChartBorder
	  * Description				:	It sets the border of the chart
	  * Input Parameters		:	1. border color
	  * 						:	2. border width
	  * 						:	3. border opacity
	  */
	 public void setChartBorder(String msChartBorderColor,double mdChartBorderWidth,double mdChartBorderOpacity)
	 {
		 // Each argument is applied only if it is valid: a non-null colour, a width of zero or
		 // more, an opacity within 0..1. Otherwise the current value stays.
		 if( msChartBorderColor != null )
		this.msChartBorderColor = msChartBorderColor;
		 if( mdChartBorderWidth >= 0 )
		this.mdChartBorderWidth = mdChartBorderWidth;
		 if(  mdChartBorderOpacity <= 1 && mdChartBorderOpacity >= 0)	
		this.mdChartBorderOpacity = mdChartBorderOpacity;
	 }
	 
	 /**
	  * Function Name			:   setChartBorderColor
	  * Description				:	It sets the border color of the chart
	  * Input Parameters		:	1. border color
	  */
	 public void setChartBorderColor(String msChartBorderColor)
	 {
		 if( msChartBorderColor != null )
		this.msChartBorderColor = msChartBorderColor;
	 }
	 
	 /**
	  * Function Name			:   setChartBorderWidth
	  * Description				:	It sets the border width of the chart
	  * Input Parameters		:	1. border width
	  */
	 public void setChartBorderWidth(double mdChartBorderWidth)
	 {
		if( mdChartBorderWidth >= 0 )	
		this.mdChartBorderWidth = mdChartBorderWidth;
	 }
	 
	 /**
	  * Function Name			:   setChartBorderOpacity
	  * Description				:	It sets the border opacity of the chart
	  * Input Parameters		:	1. border opacity
	  */
	 public void setChartBorderOpacity(double mdChartBorderOpacity)
	 {
		if(  mdChartBorderOpacity <= 1 && mdChartBorderOpacity >= 0 )	
		this.mdChartBorderOpacity = mdChartBorderOpacity;
	 }
	 
	 
	 /**
	  * Function Name			:   setPlotBackgroundImage
	  * Description				:	It sets the image to be placed as the background of the ploting area of the chart
	  * Input Parameters		:	1. url of the image
	  */
	 public void setPlotBackgroundImage(String msPlotBackgroundImage)
	 {
	  	this.msPlotBackgroundImage = msPlotBackgroundImage;		
	 }
	 
	 /**
	  * Function Name			:   setPlotBackgroundOpacity
	  * Description				:	It sets the background opacity of the plotting area, at most 0.7
	  * Input Parameters		:	1. background opacity
	  */
	 public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity)
	 {
		 // Opacity is capped at 0.7, so 0.9 is stored as 0.7; values below zero are stored as
		 // given.
		 if(mdPlotBackgroundOpacity>0.7)
		 mdPlotBackgroundOpacity	=	0.7;
		 this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;		
	 }
	 
	 
		
		/*
		 * Function Name		:	setXAxisLabelFont
		 * Description			:	It sets the font of the x-axis labels 
		 * Input Parameters		:	font type, style, weight, size, color and angle
		 */
	 public void setXAxisLabelFont(String fontType,String fontStyle,String fontWeight,double fontSize,String fontColor,double fontAngle)
		{
		 	mcLapX.iFontType 			=	fontType;
		 	mcLapX.iFontSize 		= 	fontSize;
		 	mcLapX.iFontColor 		= 	fontColor;
		 	mcLapX.iFontAngle 		= 	fontAngle;
		 	mcLapX.iFontStyle=fontStyle;
		 	mcLapX.iFontWeight=fontWeight;
		}
	 /*
		 * Function Name		:	setXAxisLabelFontType
		 * Description			:	It sets the font type of the x-axis labels 
		 * Input Parameters		:	font type
		 */
	 public void setXAxisLabelFontType(String fontType)
		{
		 	mcLapX.iFontType 		= 		fontType;
		}
	 /*
		 * Function Name		:	setXAxisLabelFontSize
		 * Description			:	It sets the font size of the x-axis labels 
		 * Input Parameters		:	font size
		 */
	 public void setXAxisLabelFontSize(double fontSize)
		{
		 	mcLapX.iFontSize 		= 		fontSize;
		}

	 /*
		 * Function Name		:	setXAxisLabelFontStyle
		 * Description			:	It sets the font style of the x-axis labels 
		 * Input Parameters		:	font style
		 */
	 public void setXAxisLabelFontStyle(String fontStyle)
		{
		 	mcLapX.iFontStyle	= fontStyle;
		}
	 
	 /*
		 * Function Name		:	setXAxisLabelFontColor
		 * Description			:	It sets the font color of the x-axis labels 
		 * Input Parameters		:	font color
		 */
	 public void setXAxisLabelFontColor(String fontColor)
		{
		 	mcLapX.iFontColor 			= 		fontColor;
		}
	 
	 /*
		 * Function Name		:	setXAxisLabelFontAngle
		 * Description			:	It sets the font angle of the x-axis labels 
		 * Input Parameters		:	font angle
		 */
	 public void setXAxisLabelFontAngle(double fontAngle)
		{
		 	mcLapX.iFontAngle 		= 	fontAngle;
		}
	 
	 public void setXAxisLabelFontWeight(String fontWeight)
		{
		 	mcLapX.iFontWeight=fontWeight;
		}
	 
	 /**
		 * Function Name		:	setXAxisLabelStroke
		 * Description			: 	this function takes the stroke property of the labels x-axis
		 * Input Parameters		:	String with the stroke property of the labels x-axis
		 */
	 public void setXAxisLabelStroke(String mdAxisLabelStrokeColor,double mdLabelStrokeWidth)
		{
	 		mcLapX.iFontStroke			= 			mdAxisLabelStrokeColor;
	 		mcLapX.iFontStrokeWidth		= 			mdLabelStrokeWidth;
		}
	 /**
		 * Function Name		:	setXAxisLabelStrokeColor
		 * Description			: 	this function takes the stroke color of the labels x-axis
		 * Input Parameters		:	String with the stroke color of the labels x-axis
		 */
	 public void setXAxisLabelStrokeColor(String fontStroke)
		{
	 		mcLapX.iFontStroke			= 		fontStroke;
		}
	 
	 /**
		 * Function Name		:	setXAxisLabelStrokeWidth
		 * Description			: 	this function takes the stroke width of the labels x-axis
		 * Input Parameters		:	stroke width of the labels x-axis
		 */
	 public void setXAxisLabelStrokeWidth(double fontStrokeWidth)
		{
	 		mcLapX.iFontStrokeWidth		= 		fontStrokeWidth;
		}
	 
		/**
		 * Function Name		:	setRightSideGapAfterHorAxis
		 * Description			: 	this function takes the gap to be left right side of the horizontal axis
		 * Input Parameters		:	width of the gap
		 */
	 public void setRightSideGapAfterHorAxis(double iY1Gap)
		{
	 		this.mdY1Gap	=	iY1Gap;
		}
	 
	 /**
		 * Function Name		:	setXAxisProp
		 * Description			: 	this function takes the color and stroke properties of the x-axis
		 * Input Parameters		:	axis color, stroke and stroke width
		 */
	 public void setXAxisProp(String axisColor,String axisStroke,double axisStrokeWidth)
		{
			mcLapX.iAxisColor				= 		axisColor;
			mcLapX.iAxisStroke				= 		axisStroke;
			mcLapX.iAxisStrokeWidth		= 		axisStrokeWidth;
		}
	 

	 /**
		 * Function Name		:	setXAxisColor
		 * Description			: 	this function takes the color of the x-axis
		 * Input Parameters		:	axis color
		 */
	 public void setXAxisColor(String axisColor)
		{
			mcLapX.iAxisColor				= 		axisColor;
		}
	 /**
		 * Function Name		:	setXAxisStroke
		 * Description			: 	this function takes the stroke of the x-axis
		 * Input Parameters		:	axis stroke
		 */
	 public void setXAxisStroke(String axisStroke)
		{
			mcLapX.iAxisStroke				= 		axisStroke;
		}
	 /**
		 * Function Name		:	setXAxisStrokeWidth
		 * Description			: 	this function takes the stroke width of the x-axis
		 * Input Parameters		:	axis stroke width
		 */
	 public void setXAxisStrokeWidth(double axisStrokeWidth)
		{
			mcLapX.iAxisStrokeWidth		= 		axisStrokeWidth;
		}
	 
	 public void setXAlter(int alter)
	    {
	    	mcLapX.iAlter				=	alter;
	    }
	 
	 /**
		 * Function Name		:	setY0AxisLabelFont
		 * Description			:	It sets the font of the y0-axis labels 
		 * Input Parameters		:	font type, style, weight, size, color and angle
		 */
	public void setY0AxisLabelFont(String fontType,String fontStyle,String fontWeight,double fontSize,String fontColor,double fontAngle)
		{
		 	mcLapY0.iFontType 			=	fontType;
		 	mcLapY0.iFontSize 		= 	fontSize;
		 	mcLapY0.iFontColor 		= 	fontColor;
		 	mcLapY0.iFontAngle 		= 	fontAngle;
		 	mcLapY0.iFontStyle=fontStyle;
		 	mcLapY0.iFontWeight=fontWeight;  
		}
	/**
	 * Function Name		:	setY0AxisLabelFontType
	 * Description			:	It sets the font type of the y0-axis labels 
	 * Input Parameters		:	font type
	 */
	public void setY0AxisLabelFontType(String fontType)
		{
		 	mcLapY0.iFontType 			= 		fontType;
		}
	/**
	 * Function Name		:	setY0AxisLabelFontSize
	 * Description			:	It sets the font size of the y0-axis labels 
	 * Input Parameters		:	font size
	 */
	public void setY0AxisLabelFontSize(double fontSize)
		{
		 	mcLapY0.iFontSize 		= 		fontSize;
		}

	/**
	 * Function Name		:	setY0AxisLabelFontStyle
	 * Description			:	It sets the font style of the y0-axis labels 
	 * Input Parameters		:	font style
	 */
	public void setY0AxisLabelFontStyle(String fontStyle)
		{
		 	mcLapY0.iFontStyle	= fontStyle;
		}
	
	/**
	 * Function Name		:	setY0AxisLabelFontColor
	 * Description			:	It sets the font color of the y0-axis labels 
	 * Input Parameters		:	font color
	 */
	public void setY0AxisLabelFontColor(String fontColor)
		{
		 	mcLapY0.iFontColor 			= 		fontColor;
		}
	
	/**
	 * Function Name		:	setY0AxisLabelFontAngle
	 * Description			:	It sets the font angle of the y0-axis labels 
	 * Input Parameters		:	font angle
	 */
	public void setY0AxisLabelFontAngle(double fontAngle)
		{
		 	mcLapY0.iFontAngle 		= 	fontAngle;
		}
	
	public void setY0AxisLabelFontWeight(String fontWeight)
	{
	 	mcLapY0.iFontWeight=fontWeight;
	}
	
	/**
	 * Function Name		:	setY0AxisLabelStroke
	 * Description			: 	this function takes the stroke property of the labels y0-axis
	 * Input Parameters		:	String with the stroke property of the labels y0-axis
	 */
	public void setY0AxisLabelStroke(String mdAxisLabelStrokeColor,double mdLabelStrokeWidth)
	{
 		mcLapY0.iFontStroke			= 			mdAxisLabelStrokeColor;
 		mcLapY0.iFontStrokeWidth		= 			mdLabelStrokeWidth;
	}
	/**
	 * Function Name		:	setY0AxisLabelStrokeColor
	 * Description			: 	this function takes the stroke color of the labels y0-axis
	 * Input Parameters		:	String with the stroke color of the labels y0-axis
	 */
	public void setY0AxisLabelStrokeColor(String fontStroke)
	{
 		mcLapY0.iFontStroke			= 		fontStroke;
	}
	
	/**
	 * Function Name		:	setY0AxisLabelStrokeWidth
	 * Description			: 	this function takes the stroke width of the labels y0-axis
	 * Input Parameters		:	stroke width of the labels y0-axis
	 */
	public void setY0AxisLabelStrokeWidth(double fontStrokeWidth)
	{
 		mcLapY0.iFontStrokeWidth		= 		fontStrokeWidth;
	}
	


	/**
	 * Function Name		:	setY0AxisProp
	 * Description			: 	this function takes the color and stroke properties of the y0 axis 
	 * Input Parameters		:	axis color, stroke and stroke width 
	 */
	public void setY0AxisProp(String axisColor,String axisStroke,double axisStrokeWidth)
	{
		mcLapY0.iAxisColor				= 		axisColor;
		mcLapY0.iAxisStroke				= 		axisStroke;
		mcLapY0.iAxisStrokeWidth		= 		axisStrokeWidth;
	}
	

	/**
	 * Function Name		:	setY0AxisColor
	 * Description			: 	this function takes the color of the y0 axis 
	 * Input Parameters		:	axis color  
	 */
	public void setY0AxisColor(String axisColor)
	{
		mcLapY0.iAxisColor				= 		axisColor;
	}
	/**
	 * Function Name		:	setY0AxisStroke
	 * Description			: 	this function takes the stroke of the y0 axis  
	 * Input Parameters		:	axis stroke  
	 */
	public void setY0AxisStroke(String axisStroke)
	{
		mcLapY0.iAxisStroke				= 		axisStroke;
	}
	/**
	 * Function Name		:	setY0AxisStrokeWidth
	 * Description			: 	this function takes the stroke width of the y0 axis  
	 * Input Parameters		:	axis stroke width
	 */
	public void setY0AxisStrokeWidth(double axisStrokeWidth)
	{
		mcLapY0.iAxisStrokeWidth		= 		axisStrokeWidth;
	}
	 
	
	 public void setY0Alter(int alter)
	    {
	    	mcLapY0.iAlter				=	alter;
	    }
	 
	 public void setLegendImage(String []iImageName)
		{
			if(iImageName!=null)
			mcLegendProps.msImage				=		iImageName;		
		}

	
	
	 public void setLegendFont(String fontType,String fontWeight,double fontSize,String fontColor,String fontStyle)
		{
			mcLegendProps.iFontType 			= fontType;
			mcLegendProps.iFontWeight 		= fontWeight;
			mcLegendProps.iFontSize 			= fontSize;
			mcLegendProps.iFontColor 			= fontColor;
			// The font size also sets the legend swatch size, so setLegendSize has to be called
			// after this to take effect.
			mcLegendProps.iLegendRectWidth 	= fontSize;
			mcLegendProps.iLegendRectHeight 	= fontSize;
			mcLegendProps.iFontStyle 			= fontStyle;
		}

	 public void setLegendFontType(String fontType)
		{
			mcLegendProps.iFontType 			= fontType;
		}
	 public void setLegendFontWeight(String fontWeight)
		{
			mcLegendProps.iFontWeight 		= fontWeight;
		}
	 public void setLegendFontSize(double fontSize)
		{

			mcLegendProps.iFontSize 			= fontSize;
			
		}
	 public void setLegendFontColor(String fontColor)
		{
		
			mcLegendProps.iFontColor 			= fontColor;
		}
	 public void setLegendFontStyle(String fontStyle)
		{
			mcLegendProps.iFontStyle 			= fontStyle;
		}
	 
	 public void setLegendContainer(String iBgColor,double iBgColorOpacity)
		{
			mcLegendProps.iBgColor			= iBgColor;
			mcLegendProps.iBgColorOpacity 	= iBgColorOpacity;
		}
	 public void setLegendContainerColor(String iBgColor)
		{
			mcLegendProps.iBgColor			= iBgColor;
		}
	 public void setLegendContainerOpacity(double iBgColorOpacity)
		{
			mcLegendProps.iBgColorOpacity 	= iBgColorOpacity;
		}
	 public void setLegendContainerBorder(double iBgBorderWidth,String iBgBorderColor,double iBgBorderOpacity)
		{
		 // Opacity above 1.0 is capped; there is no lower bound.
		 if(iBgBorderOpacity>1.0)
		 iBgBorderOpacity = 1.0;
			mcLegendProps.iBgBorderWidth	= iBgBorderWidth;
			mcLegendProps.iBgBorderColor 	= iBgBorderColor;
			mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
		}
	 public void setLegendContainerBorderWidth(double iBgBorderWidth)
		{
			mcLegendProps.iBgBorderWidth	= iBgBorderWidth;
		}
	 public void setLegendContainerBorderColor(String iBgBorderColor)
		{
			mcLegendProps.iBgBorderColor 	= iBgBorderColor;
		}
	 public void setLegendContainerBorderOpacity(double iBgBorderOpacity)
		{
		 if(iBgBorderOpacity>1.0)
		 iBgBorderOpacity = 1.0;
			mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
		}
	 
	 
	 public void setLegendContainerSize(double iLegendWidth,double iLegendHeight)
		{
		 	mcLegendProps.iIsContainerHeightSet	= true;
		 	mcLegendProps.iIsContainerWidthSet	= true;
		 	mcLegendProps.iBgRectangle = true;
		 	mcLegendProps.iLegendWidth 			= iLegendWidth;
			mcLegendProps.iLegendHeight 		= iLegendHeight;
		}
	 public void setLegendContainerWidth(double iLegendWidth)
		{
		 	mcLegendProps.iIsContainerWidthSet	= true;
		 	mcLegendProps.iBgRectangle = true;
		 	mcLegendProps.iLegendWidth 			= iLegendWidth;
		}
	 public void setLegendContainerHeight(double iLegendHeight)
		{
		 	mcLegendProps.iIsContainerHeightSet	= true;
		 	mcLegendProps.iBgRectangle = true;
			mcLegendProps.iLegendHeight 		= iLegendHeight;
		}
	 
	 public void setLegendSize(double iLegendRectWidth,double iLegendRectHeight)
		{
			mcLegendProps.iLegendRectWidth 	= iLegendRectWidth;
			mcLegendProps.iLegendRectHeight 	= iLegendRectHeight;
		}
	 public void setLegendWidth(double iLegendRectWidth)
		{
			mcLegendProps.iLegendRectWidth 	= iLegendRectWidth;
		}
	 public void setLegendHeight(double iLegendRectHeight)
		{
			mcLegendProps.iLegendRectHeight 	= iLegendRectHeight;
		}

	 /**
	 * Function Name		: 	setLegendAlignment
	 * Description			:  	To set the positioning of the legend text
	 * Input Parameters		:  	layout ie. horizontal or vertical
	 */
	 public void setLegendAlignment(String legendAlignment)
	 {
		this.msLegendAlignment = legendAlignment;
		// Both legend setters re-apply placement and alignment together, so they can be called in
		// either order.
		setLegendLayout(msLegendLayout,msLegendAlignment);
	 }
	 
	 /**
	 * Function Name		: 	setLegendLayout
	 * Description			:  	To set legend placement
	 * Input Parameters		:  	placement ie. top,bottom,right or left
	 */
	 public void setLegendLayout(String iLegendPlacement)
		{
			this.msLegendLayout = iLegendPlacement;
			setLegendLayout(msLegendLayout,msLegendAlignment);
		}
	 
	 /**
	 * Function Name		: 	setLegendLayout
	 * Description			:  	To set legend placement and positioning of the legend text
	 * Input Parameters		:  	placement ie. top,bottom,right or left and 
	 * 					:	: 	layout ie. horizontal or vertical
	 */
	 public void setLegendLayout(String iLegendPlacement,String alignment)
		{
			// LEFT and RIGHT make the legend vertical by default. An alignment, when given,
			// overrides that: VERTICAL gives vertical, HORIZONTAL or any other text gives
			// horizontal. With no alignment and another placement, the previous orientation is
			// left unchanged.
			if(iLegendPlacement!=null&&(iLegendPlacement.equalsIgnoreCase("LEFT")||iLegendPlacement.equalsIgnoreCase("RIGHT")))
			mcLegendProps.iIsVertical = true;					//legends should be displayed horizontally or vertically
			mcLegendProps.iLegendPlacement 	= iLegendPlacement;	//stores the placement of the legends 
			if(alignment!=null)									   //checks if the layout is not null
			{
			if(iLegendPlacement!=null&&(iLegendPlacement.equalsIgnoreCase("LEFT")||iLegendPlacement.equalsIgnoreCase("RIGHT")))
			mcLegendProps.iIsVertical = true;
			if(alignment.equalsIgnoreCase("HORIZONTAL"))			//checks if the layout is horizontal
			mcLegendProps.iIsVertical = false;					//assigns the positioning of the legends as horizontal
			else if(alignment.equalsIgnoreCase("VERTICAL"))		//checks if the layout is vertical
			mcLegendProps.iIsVertical = true;					//assigns the positioning of the legends as vertical
			else
			mcLegendProps.iIsVertical = false;	
			}
		}
	 /**
	  * Function Name			:	setXAxisHeader
	  * Description				:	This function sets the header property of the x axis
	  * Input Parameters		:	Header for the x-axis
	  */
	 public void setXAxisHeader(String iHeader)
	 {
		this.mcXProps.iHeader 		= iHeader;
	 }
	 /**
	  * Function Name			:	setY0AxisHeader
	  * Description				:	This function sets the header property of the y axis
	  * Input Parameters		:	Header for the y-axis
	  */
	 public void setY0AxisHeader(String iHeader)
	 {
		this.mcY0Props.iHeader 		= iHeader;
	 }
	 
	 /**
	  * Function Name			:	setXAxisHeaderFont
	  * Description				:	This function sets the font type, font style ,font weight,font size and font color for the x-axis header
	  * Input Parameters		:	font type, style, weight, size and color
	  */
	 public void setXAxisHeaderFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	 {
		this.mcXProps.iFontType 		= iFontType;
		this.mcXProps.iFontStyle 		= iFontStyle;
		this.mcXProps.iFontWeight 		= iFontWeight;
		this.mcXProps.iFontSize 		= iFontSize;
		this.mcXProps.iFontColor 		= iFontColor;
	 }
	 public void setXAxisHeaderFontType(String iFontType)
	 {
		this.mcXProps.iFontType 		= iFontType;
	 }
	 public void setXAxisHeaderFontStyle(String iFontStyle)
	 {
		this.mcXProps.iFontStyle 		= iFontStyle;
	 }
	 public void setXAxisHeaderFontWeight(String iFontWeight)
	 {
		this.mcXProps.iFontWeight 		= iFontWeight;
	 }
	 public void setXAxisHeaderFontSize(double iFontSize)
	 {
		this.mcXProps.iFontSize 		= iFontSize;
	 }
	 public void setXAxisHeaderFontColor(String iFontColor)
	 {
		this.mcXProps.iFontColor 		= iFontColor;
	 }
	 
	 /**
	  * Function Name			:	setY0AxisHeaderFont
	  * Description				:	This function sets the font type, font style ,font weight,font size and font color for the y-axis header
	  * Input Parameters		:	font type, style, weight, size and color
	  */
	 public void setY0AxisHeaderFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	 {
		this.mcY0Props.iFontType 		= iFontType;
		this.mcY0Props.iFontStyle 		= iFontStyle;
		this.mcY0Props.iFontWeight 	= iFontWeight;
		this.mcY0Props.iFontSize 		= iFontSize;
		this.mcY0Props.iFontColor 		= iFontColor;
	 }
	 public void setY0AxisHeaderFontType(String iFontType)
	 {
		this.mcY0Props.iFontType 		= iFontType;
	 }
	 public void setY0AxisHeaderFontStyle(String iFontStyle)
	 {
		this.mcY0Props.iFontStyle 		= iFontStyle;
	 }
	 public void setY0AxisHeaderFontWeight(String iFontWeight)
	 {
		this.mcY0Props.iFontWeight 	= iFontWeight;
	 }
	 public void setY0AxisHeaderFontSize(double iFontSize)
	 {
		this.mcY0Props.iFontSize 		= iFontSize;
	 }
	 public void setY0AxisHeaderFontColor(String iFontColor)
	 {
		this.mcY0Props.iFontColor 		= iFontColor;
	 }
	 
	 public void setChildComponents(SVGWCB[] iChildComponent,boolean iChildStatic,double mdHeight)
	 {
	 	// A null array turns isChild off; a height of zero or less keeps the current one,
	 	// 50 by default.
		isChild=(iChildComponent!=null);
		this.mcChildComponents 				=	iChildComponent;
		this.isComponentStay				=	iChildStatic;
		if(mdHeight>0)
		this.mdChildHeight 					=	mdHeight;
	 }
	 
		 
	 /**
	  * Opacity 1 is used at rest, opacity 2 while the area's legend entry is hovered.
	  */
	 public void setGraphOpacities(double graphOpacity1,double graphOpacity2)
		{
		this.mdGraphOpacity1 = graphOpacity1;		
		this.mdGraphOpacity2 = graphOpacity2;		
		}
	 
	 public void setPathStroke(String graphStroke,double graphStrokeWidth)
	 {
	 this.mdGraphStroke = graphStroke;
	 this.mdGraphStrokeWidth = graphStrokeWidth;
	 }
	 public void setPathStrokeColor(String graphStroke)
	 {
	 this.mdGraphStroke = graphStroke;
	 }
	 
	 public void setPathStrokeWidth(double graphStrokeWidth)
	 {
	 this.mdGraphStrokeWidth = graphStrokeWidth;
	 }
	 
	 public void setToolTip(String backgroundColor,String msColor,String msBorderColor,String fontType,double fontSize)
	 {
	 	this.msToolTipBackgroundColor	=	backgroundColor;
		this.msToolTipColor				=	msColor;
		this.mdToolTipFontsize			=	fontSize;
		this.msToolTipFontType			=	fontType;
		this.msToolTipBorderColor		=	msBorderColor;
	 }
	 
	/**
	 * Function Name			:	setToolTipMessages
	 * Description				:	It takes the array of tooltip messages
	 * Input Parameters			:	2D tooltip messages for the points of the areas
	 */
	public void setToolTipMessages(String [][] messages)
	{
		// Rows must match the areas and columns the labels, as validate checks; a single null
		// message falls back to the generated text.
		this.msToolTipMessages	=	messages;
	}

	public void plotPoints(boolean showPoints)
	{
	// Hidden points keep their transparent circles, so tool tips still show.
	this.mbPlotPoints				=	showPoints;	
	}
	
	/**
	 * Function			Name		: 	setDrillDown
	 * Description					: 	to avail the drilldown facility for the area chart
	 * Input Parameters				:	Graph components for the drill down, each at the index of its area.
	 */
	public void setDrillDown(WCB[] child)
	{
		// Entries line up with area indices, and a null entry gives that area no click handler.
		// This also turns on the anchor and replace-parent modes, and buildWC then turns cross
		// bars off.
		moDDChildComponents		=	child;
		mbDrillDown				=	true;
		mbDDReplaceParent		=	true;
		mbDisplayAnchor			=	true;
	}
	
	
	/**
	 * Function Name						:	setGradient
	 * Description							:	to set the gradient to be used while graph
	 * Input Parameters						:	Whether to use gradient while drawing chart.
	 */
	public void setGradient(boolean useGradient)
	{
		// With a gradient the area colour shows only as the gradient's start.
		this.mbGradient		=	useGradient;
	}

	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
