package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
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
 * Bar chart drawn as SVG. Header/footer, legends, axis headers and axes each draw into the current
 * bounds and then shrink mdStartX..mdEndY to the area they leave, so each step draws inside what
 * the earlier steps left.
 */
public class BarChart extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,ILegends,IAxisHeader,ICGeneral
{ 
	//Declaration Part...................
	private double mdBarWidth = 95.0;

	private String[] msColors = null;
	private String[] msLegendNames = null;
	private int miAxisOrientation = 0;
		
	private double mdStartX = 0.0;  //Start X position in Units
	private double mdStartY = 0.0;  //Start Y position in Units
	private double mdEndX = 530.0;  //End X position in Units
	private double mdEndY = 330.0;  //End Y position in Units

	private String[] msValuesX0 = null;	
	private double[] mdValuesY0 = null;
	private double[] mdRegion = null;
	private double[] mdCrossBarArray = null;

	private AxisProps mcLapX = null; //Label At Axis properties for X scale
	private AxisProps mcLapY0 = null; //Label At Axis properties for Y0 scale		
	private AxisProps3D mcAp3D = null;
	private LegendProps mcLegendProps = null;
	
	private double mdClusterWidthX = 0.0; 
	private double mdClusterWidthY = 0.0; 

	private double mdMinScaleY0 = 0.0;	
	private double mdMaxScaleY0 = 0.0;
	private double mdStepY0 = 0.0;	
	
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
	private double mdChartBackgroundOpacity = 1;
	
	//Plotting Area Background Properties
	private String msPlotBackgroundColor = "white";
	private double mdPlotBackgroundOpacity = 1.0/2;
	
	//Gridlines
	private boolean mbGrid = false;
	private String mbGridPattern = "BOTH";
	private double mdGridOpacity = 1.0;
	private String msGridColor = "black";
	
	//Label Widths
	private double mdX0LabelWidth = 0.0;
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
	private double mdToolTipFontSize = 12.0;
	
	Random mcRandom = new Random();
	private String msSVGSeed = null;	
	private GetColor getColors = new GetColor();
	
	private boolean mbCylinderical = false;
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;
	private String[] msToolTipMessages = null; //For Using User Defined Tooltips...........
	
	private boolean mbSingleColors = false;
	
	private boolean isCrossBars = false;
	
	private AxisHeaderProps mcY0AxisHeaderProps = null;
	private AxisHeaderProps mcXAxisHeaderProps = null;
	
	private double mdY1Gap = 0.0;
	private double mdTableFontSize = 12.0;
	
	private String msChartBorderColor = "black";
	private double mdChartBorderWidth = 1.0;
	private double mdChartBorderOpacity = 1.0;
	
	
	private Scales mcY0Scales = null;
	
	private String msLegendLayout = null;
	private String msLegendAlignment = null;
	private WCB[] moDDChildComponents = null;
	private boolean mbDrillDown = false;
	/**
	 * Prints at most 12 decimals with no trailing zeros and no forced leading zero, e.g. 2.50
	 * gives "2.5", 3.0 gives "3" and 0.5 gives ".5".
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
	private boolean mbDisplayAnchor = false;
	private boolean mbDDReplaceParent = false;
	private boolean isComponentStay = true;
	
	private boolean isChild = false;
	private SVGWCB[] mcChildComponents = null;
	private double mdChildHeight = 0.0;	
	
	//Constructor........................
	public BarChart()
	{
		super();
		// Default size is 530 by 330 units, taken from the initial bounds.
		setSVGWidth(mdEndX - mdStartX); //Set the Width for the Component
		setSVGHeight(mdEndY - mdStartY); //Set the Height for the Component		
		mcLegendProps = new LegendProps(); // Default Values for Legend Properties
		// The seed prefixes every generated JS function and element id, so that two charts in one
		// document do not share names.
		msSVGSeed = new StringBuffer().append("BCS").append(Math.abs(mcLegendProps.hashCode())).toString();//Set unique Seed value for something.........
		setSVGSeed(msSVGSeed);//Set unique Seed value..........
		mcHeaderProps = new HeaderFooterProps();		
		mcFooterProps = new HeaderFooterProps();	
		mcXAxisHeaderProps = new AxisHeaderProps();
		mcY0AxisHeaderProps = new  AxisHeaderProps();	
	
		
		mcLapX = new AxisProps();
		mcLapY0 = new AxisProps();		
		mcLapX.iAxisType = 1;	
		mcAp3D = new AxisProps3D();									
		
	}
	public BarChart(String[] sValuesX0,
					double[] dValuesY0)
	{
		this();  //Call the default constructor
		
		//Set the data in instance variables
		msValuesX0 = sValuesX0;		
		mdValuesY0 = dValuesY0;	
						
	}	
	
	public BarChart(String[] sValuesX0,
			double[] dValuesY0,			
			String[] sLegendNames)
	{
		this(sValuesX0,dValuesY0);
		msLegendNames = sLegendNames;
	}
	/**
	 * Drill-down also turns on replace-parent and anchor display; one call sets all three flags.
	 */
	public void setDrillDown(WCB[] oDDChildComponent)
	{
		moDDChildComponents = oDDChildComponent;
		
		mbDrillDown = true;
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;
	}
	public void setChildComponents(SVGWCB[] oChildComponent,boolean isComponentStay,double dChildHeight)
	{
		// isChild is only ever set here, never cleared, so a later call with null keeps the
		// earlier value.
		if(oChildComponent!= null)
		isChild = true;
		mcChildComponents = oChildComponent;
		
		this.isComponentStay = isComponentStay;
		mdChildHeight = dChildHeight;
	}
	private void generateJavaScript(ABInfo aInfo,PrintWriter out) throws Exception
	{
		// Child script is written only after setChildComponents got a non-null array.
		// PrevComponentId holds the string 'null' until a child is shown, and showing a child
		// first hides the one shown before it.
		if(isChild)
		{
			out.println("<script>");
		out.println("<![CDATA[");
		out.println("");
		out.println(" var " + msSVGSeed + "PrevComponentId = "+ "'null'" +";");
		out.println("function "+msSVGSeed+"setPrev(id)");
		out.println("{");
		out.println(" "+ msSVGSeed +"PrevComponentId = id;");
		out.println("return true;");
		out.println("}");
		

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
		aInfo.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor,dAreaCoOrds,msSVGSeed,out);
		aInfo.generateUtilitiesJS(msSVGSeed,out);

		//Used for getting the CrossBars Effect
		if(isCrossBars)//Generate the crossbarsJS in case of this option is true
		aInfo.generateCrossBarsJS(new double[]{mdStartX,mdStartY,mdEndX,mdEndY},msCrossBarsColor,msSVGSeed,out);
		
		out.println("<script>");
		out.println("<![CDATA[");
		out.println("");
		out.println("function "+msSVGSeed+"displayTable"+"(id,NewOpacity,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tvar svgobject=svgDoc.getElementById(id)");
		out.println("\tvar svgstyle = svgobject.getStyle()");
		out.println("\tsvgstyle.getPropertyValue('visibility')");		
		// A NewOpacity of 1 hides the table; any other value shows it.
		out.println("\tif(NewOpacity==1)");
		out.println("\tsvgstyle.setProperty('visibility','hidden')");
		out.println("\telse");
		out.println("\tsvgstyle.setProperty('visibility','visible')");		
		out.println("}");
		out.println("]]></script>");
		
		
		
		out.println("<script>");
		out.println("<![CDATA[");
		out.println("function "+msSVGSeed+"ToggleStroke"+"(id,total,NewOpacity,evt)");
		
		out.println("{");
		if(mbSingleColors)
		{

			out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			// Ids id+0 .. id+(total-1) must all exist in the document, or getElementById returns
			// nothing for the missing one.
			out.println("\tfor(i=0;i<total;i++)");
			out.println("\t{");
			out.println("\t\tvar element = id+i");
			out.println("\t\tvar svgobject=svgDoc.getElementById(element)");
			out.println("\t\tvar svgstyle = svgobject.getStyle()");

			out.println("\t\tsvgstyle.getPropertyValue('stroke-opacity')");
			// Legend mouseover passes 0, so the stroke shows; mouseout passes 1, so it is hidden
			// again.
			out.println("\t\tif(NewOpacity==1)");
			out.println("\t\tsvgstyle.setProperty('stroke-opacity','0')");
			out.println("\t\telse");
			out.println("\t\tsvgstyle.setProperty('stroke-opacity','1')");

			out.println("\t}");
			out.println("\treturn true");
		}
		else
		{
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
	private void generateHeaderFooter(PrintWriter out) throws Exception
	{
		// Header and footer are laid out 2 units inside the current bounds on every side.
		double dMargin = 2;
		
		//Generation of Header and Footer
		if(msTitle != null | msFooter != null)
		{	
			//Call the Header creating Method here
			HeaderFooter cHeader = new HeaderFooter(msTitle,msFooter,mdStartX + dMargin,mdStartY + dMargin,mdEndX - dMargin,mdEndY - dMargin);
			cHeader.setProperties(mcHeaderProps,mcFooterProps);
			cHeader.generateHeaderFooter(out);
						
			//Obtain the Remaining Region here and set the margin for other components
			mdRegion = cHeader.getRegion();
			
			// Later components draw only in the region the header and footer left.
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];

			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];			
		}		
		
	}
	private void generateLegends(ABInfo aiInfo,PrintWriter out) throws Exception
	{
		
		
		//Call the Legend Methods here
		if(msLegendNames != null)
		{
			Legends cLegend = new Legends(msLegendNames,msColors,mdStartX,mdStartY,mdEndX,mdEndY,msSVGSeed);

			//----------------------For Single Colors option..........................
			String[] sLegendEvents = new String[msLegendNames.length];
			for(int i = 0;i<msLegendNames.length;i++)
			{
				if(mbSingleColors)
				{
					// Single colors: hovering fades all msValuesX0.length bars of series i to 0.3,
					// and leaving restores 1. msValuesX0 must be non-null here.
					sLegendEvents[i] = new StringBuffer().append("onmouseover = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacityBar(").append("'").append(msSVGSeed).append("").append(i).append("").append("'").append(",").append(msValuesX0.length).append(",0.3").append(",").append("evt" + ");" + "\"").append(" onmouseout = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacityBar(").append("'").append(msSVGSeed).append("").append(i).append("").append("'").append(",").append(msValuesX0.length).append(",1").append(",").append("evt" + ");" + "\"").toString();	
				}
				else
				{
					// Other modes: the target is the single element seed+"0"+i. Hovering fades it
					// to 0.3 and shows its stroke; leaving restores opacity 1 and hides the
					// stroke.
					sLegendEvents[i] = new StringBuffer().append("onmouseover = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacity(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",0.3").append(",").append("evt);").append(msSVGSeed).append("ToggleStroke(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",").append(msValuesX0.length).append(",0").append(",").append("evt);" + "\"").append(" onmouseout = " + "\"").append(msSVGSeed).append("OpacityOBJ.ChangeOpacity(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",1").append(",").append("evt);").append(msSVGSeed).append("ToggleStroke(").append("'").append(msSVGSeed).append("0").append("").append(i).append("'").append(",").append(msValuesX0.length).append(",1").append(",").append("evt);" + "\"").toString();
				}
			}


			cLegend.setLegendEvents(sLegendEvents);
			cLegend.setLegendProps(mcLegendProps);
			cLegend.generateLegends(aiInfo,out);
			
			//Obtain the Remaining Region here and set the margin for other components
			mdRegion = cLegend.getRegion();
			
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];

			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];				
			
		}
		
	}
	
	private void generateAxisHeaders(ABInfo info,PrintWriter out) throws Exception
	{
		double dMargin = 2;
		//Generate the Headers for X scale and Y0 scale
		AxisHeader cAxisHeaders = new AxisHeader(mdStartX + dMargin,mdStartY + dMargin,mdEndX - dMargin,mdEndY - dMargin,mcXAxisHeaderProps,mcY0AxisHeaderProps,miAxisOrientation);
		cAxisHeaders.generateHeaders(info,out);
		
		//Obtain the Remaining Region here and set the margin for other components
		mdRegion = cAxisHeaders.getRegion();
		
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];			
		
		
	}
	private void generateAxes(ABInfo info,PrintWriter out) throws Exception
	{
		//First generate the rectangle for borders............
		out.println("<rect style=\"fill:none;fill-opacity:1.0;\" x=\"" + mdStartX + "\" y=\"" + mdStartY + "\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");

		mcMyChartAxes = new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
	
		//Set the AxisProps for Bar chart
		if(mcLapX ==null)
		{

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
			// Y0 labels are angled 45 only for orientations above 3.
			if(miAxisOrientation>3)
			mcLapY0.iFontAngle=45;
		}
	
		//Apply the Axis Props and Append the Scales in MyChartAxes object
		mcMyChartAxes.setAxisPropsX(mcLapX);
		mcMyChartAxes.setAxisPropsY0(mcLapY0);
		
		 // 3D axes are used only when both offsets are non-zero; a single zero offset gives a flat
		 // chart.
		 if(mcAp3D.iXdiff !=0 && mcAp3D.iYdiff !=0) //3D..................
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
		// One series becomes a single column, e.g. {3,5} becomes {{3},{5}}.
		for(int j = 0;j<1;j++)
		{
			for(int i = 0;i<mdValuesY0.length;i++)
			{
				dTemp[i][j] = mdValuesY0[i];
			}
		}

		// If any of min, max or step is non-zero, the given scale is used as is. With all three at
		// zero the scale comes from the data.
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
		if(mcAp3D.iXdiff !=0 && mcAp3D.iYdiff !=0) //3D..................
			mdRegion = mcMyChartAxes.getBackRegion();
		else		
		mdRegion = mcMyChartAxes.getRegion();
		
		
		//Get the Scales for Y0
		mcY0Scales = mcMyChartAxes.getScalesY0();

		mdMaxScaleY0 = mcY0Scales.iMaxScale;
		mdMinScaleY0 = mcY0Scales.iMinScale;
		mdStepY0 = mcY0Scales.iStep;
		
		Scales cTempNElements = new Scales(dTemp,false);
		
		double dMaxValue = cTempNElements.iMaxScale;
		double dMinValue = cTempNElements.iMinScale;
		double dStepValue = cTempNElements.iStep;
		
		//For Constructing the Cross bars..................	
		if(mcAp3D.iXdiff !=0 && mcAp3D.iYdiff !=0) //3D..................
			mdCrossBarArray = mcMyChartAxes.getBackRegion();
		else		
			mdCrossBarArray = mcMyChartAxes.getRegion();
	
	
		//Get the clusterwidth from the axes class	,the width for each group.
		mdClusterWidthX = mcMyChartAxes.getClusterWidthX();
		mdClusterWidthY = mcMyChartAxes.getClusterWidthY0();

		Scales cY0Scales = mcMyChartAxes.getScalesY0();
		mdMaxScaleY0 = cY0Scales.iMaxScale;
		mdMinScaleY0 = cY0Scales.iMinScale;
		mdStepY0 = cY0Scales.iStep;
		//have to inset 1 units here for border lines...............
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];

		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];			

		//Plotting area background
		out.println("<rect style=\" fill:"+ msPlotBackgroundColor +";fill-opacity:"+ mdPlotBackgroundOpacity +";\" x=\"" + (mdStartX + 1 ) + "\" y=\"" + (mdStartY + 1) + "\" width=\"" + (mdEndX - mdStartX - 1)+ "\" height=\"" + (mdEndY - mdStartY - 1) + "\" />");
		if(msPlotBackgroundImage != null)
		{
			// With a background image, the full region is filled before the image is drawn over
			// it.
			out.println("<rect style=\"fill:"+ msPlotBackgroundColor +";fill-opacity:"+ mdPlotBackgroundOpacity +";\" x=\"" + mdStartX + "\" y=\"" + mdStartY + "\" width=\"" + (mdEndX - mdStartX)+ "\" height=\"" + (mdEndY - mdStartY) + "\" />");
			ImageUtil.drawImage(mdRegion,msPlotBackgroundImage, info,out);
		}

		//Now Generate the Gridlines here
		
			
		if(mbGrid)
			mcMyChartAxes.generateGrid(new StringBuffer().append("").append(msGridColor).append("").toString(),mdGridOpacity,out,mbGridPattern);
	
	}
	/**
	 * Builds the tooltip text for bar j (series i in single-color mode).
	 */
	private String getTooltip(int i,int j) throws Exception
	{
		//Uses the user defined tooltip when given, else builds one from the values
		String sTooltip = null;
		
		// A user message is used only when one exists for bar j. The array must then have more
		// than j entries, and a null entry falls back to the generated text.
		if(msToolTipMessages != null &&  msToolTipMessages[j]!=null )
			sTooltip = msToolTipMessages[j];
		else
		{
			String sYValue= mcDecimalFormat.format(mdValuesY0[j]);
			if(msLegendNames != null)
			{
				// Single colors name the tooltip after series i; otherwise legend names are per
				// bar and indexed by j.
				if(mbSingleColors)
					sTooltip = new StringBuffer().append(msLegendNames[i]).append(":(").append(msValuesX0[j]).append(",").append(sYValue).append(")").toString();
				else
					sTooltip = new StringBuffer().append(msLegendNames[j]).append(":(").append(msValuesX0[j]).append(",").append(sYValue).append(")").toString();		
			}		
			else
				sTooltip = new StringBuffer().append("(").append(msValuesX0[j]).append(":").append(sYValue).append(")").toString();
		}
		
		return sTooltip;
	}
	
	/**
	 * Builds a gradient from the bar color to white, reflected. Its id is i, j and the seed run
	 * together.
	 */
	private String getDefs(int i,int j,int iOrientation) throws Exception
	{
		StringBuffer sDefs = new StringBuffer();
		sDefs.append("<defs>");

		// Orientations 4 to 7 get a vertical gradient (down to 80% height); all others get a
		// horizontal one (across to 80% width).
		if(iOrientation>3 && iOrientation<8)
		{
			sDefs.append(new StringBuffer().append("<linearGradient id=\"").append(i).append("").append(j).append("").append(msSVGSeed).append("MyGradient\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"80%\" spreadMethod=\"reflect\" >").toString());
		}
		else
		{
			sDefs.append(new StringBuffer().append("<linearGradient id=\"").append(i).append("").append(j).append("").append(msSVGSeed).append("MyGradient\" x1=\"0\" y1=\"0\" x2=\"80%\" y2=\"0%\" spreadMethod=\"reflect\" >").toString());
		}
		if(mbSingleColors)
		{
			// Single colors pick the color by series i; otherwise msColors needs one entry per bar
			// j.
			sDefs.append(new StringBuffer().append("<stop offset=\"0%\" style=\"stop-color:").append(msColors[i]).append("\"/>").toString());

		}
		else
			sDefs.append(new StringBuffer().append("<stop offset=\"0%\" style=\"stop-color:").append(msColors[j]).append("\"/>").toString());
		
		
		sDefs.append("<stop offset=\"100% \" style=\"stop-color:white;\" />");
		sDefs.append("</linearGradient>");
		sDefs.append("</defs>");
		return sDefs.toString();
	}
}
