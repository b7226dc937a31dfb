package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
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
*<p>
* <b>Name         :</b> StackedBarChart        	<br>
* <b>Description  :</b> this class is able to   <br>
*                       draw stacked bar  svg graph<br>
*/
public class StackedBarChart extends SVGWCB 
implements IAxis, IHeader, IFooter, 
ICGeneral, IGrid, ILegends, IAxisHeader
{	

	private String[] 		msLegendNames 	   	= null;
	//	data for chart X0
	private String[] 		msValuesX0 		  	= null;  
	private double[][] 			mdValuesY0  	   	= null;			
	private boolean 	  	mbIsStepChartY0 	= false;
	private int				miAxisOrientation   = 0;
	private double				mdBarWidth 			= 95;
	private double				mdClusterWidth 		= 0;
	private double				mdClusterWidthY0 	= 0;
	private double				miIntraColumnGap;
	private String[]		msColors 	= null;
	private String[] 		msDarkColors= null;
	private double[] 		mdRegion    = null;
	//	corresponding to axes
	private AxisProps		mcLapX 		= null;
	private AxisProps		mcLapY0			= null;

	private AxisProps3D 	mcAxesProps3D 	= null;
	private LegendProps 	mcLegendProps 	   	= null;
	private HeaderFooterProps mcHeaderProps  	= null;
	private HeaderFooterProps mcFooterProps	   	= null;
	private String 		msTitle  		   	= null;
	private String 		msFooter 		   	= null;

	private ChartAxes 		myChartAxes 		= null;


	private double 				mdGapY1 			= 0;
	private double  			mdMinScaleY0    	= 0;
	private double  			mdMaxScaleY0    	= 0;
	private double  			mdStepY0        	= 0;
	private double 		mdStartX 		   	= 0;
	private double 		mdStartY 		   	= 0;
	private double 		mdEndX 			   	= 530;
	private double 		mdEndY 			   	= 330;
	//	chart background
	private String		msChartBackgroundColor   	= "white";		
	private double    	mdChartBackgroundOpacity 	= 1;
	//	plot background
	private String		msPlotBackgroundColor   	= "white";		
	private double	  	mdPlotBackgroundOpacity 	= 1;
	//	grid
	private boolean	  	mbGrid 				   	= false;		
	private double    	mdGridOpacity 		   	= 1;	
	private String		msGridColor 		   	= "black";
	//	custom label width for primary textes
	private double 	mdX0LabelWidth 		= 0;
	private double 	mdY0LabelWidth 		= 0;
	//	set user defined scales
	private double 	mdMinValue 		   	= 0;
	private double 	mdMaxValue 		   	= 0;
	private double 	mdStepValue 		= 0;
	private String 	msCrossBarsColor   	= "black";
	//	tool tip properties
	private String 	msToolTipBackgroundColor = "yellow";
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

	private AxisHeaderProps mcXAxisHeaderProps 	= null;
	private AxisHeaderProps mcY0AxisHeaderProps 	= null; 
	//	bar shape type
	private String 	msBarType        	= "rectangular";
	//	gradient color
	private String msGradientColor  	= "white";
	private boolean mbGradient			= true;
	//	background image
	private String 	msChartBackgroundImage 	= null;
	private String 	msPlotBackgroundImage 	= null;
	//	grid pattern
	private String 	mbGridPattern 		= "BOTH";
	//	tool tip messages
	private String[][] msToolTipMessages	= null;
	//	cross bars
	private boolean 	ibCrossBars 			= false;
	private String msChartBorderColor 		= "black";
	private double mdChartBorderWidth 		= 1;
	private double mdChartBorderOpacity		= 1; 
   	 private String msLegendLayout		=null;
    	private String msLegendAlignment	= null;
	private Object[][] moDDChildComponents = null;
	private boolean mbDrillDown = false;
	private boolean mbDisplayAnchor = false;
	private boolean mbDDReplaceParent     = false;
    private boolean isComponentStay=true;
    private boolean isChild=false;
    private SVGWCB[][] mcChildComponents=null;
	private double mdChildHeight=0;
	/**
	 * No grouping separators and up to 12 fraction digits without trailing zeros, so 2.50 prints
	 * as "2.5".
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
		setSVGHeight(this.mdEndY);
		//		axes
		mcLapX   	= new AxisProps();
		mcLapY0   		= new AxisProps();
		mcAxesProps3D 	= new AxisProps3D(); 
		//		header,footer

		mcHeaderProps 	= new HeaderFooterProps();
		mcFooterProps 	= new HeaderFooterProps();
		mcLegendProps 	= new LegendProps();
		mcXAxisHeaderProps 	= new AxisHeaderProps();
		mcY0AxisHeaderProps 	= new AxisHeaderProps();
		
		mcLapX.iAxisType  	= 1;
	
		//		set seed up 
		this.msSVGSeed = "StC"+Math.abs(this.hashCode());		
		this.setSVGSeed(this.msSVGSeed);
	}


	

	/** Constructor 2 
	 */
	public StackedBarChart(String[] psValuesX0,double[][] pdValuesY0)
	{		
		// The data arrays are stored as given, not copied.
		this();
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
		// One image slot per legend name, left empty.
		if(msLegendNames!=null)
			mcLegendProps.msImage  = new String[psLegendNames.length];
	}//-----------------------------------------------------------------


	/** set the drill down child components and switch drill down on
	 *  @param		Object[][] 	poVector	
	 */  
	public void setDrillDown(Object[][] poVector)
	{
		// Turning drill-down on also sets replace-parent and anchor display.
		this.moDDChildComponents = poVector;
		this.mbDrillDown   		 = true;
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
			// Moves the event target under the element with the given id, which brings it to the
			// end of that element's children.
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
			// Passing 1 hides the element; any other value shows it.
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

			// Child charts need script that remembers the shown component. The string 'null' marks
			// that none is shown yet, and showing a new one hides the previous one.
			if(isChild==true)
			{
				svg_str.println("<script>");
				svg_str.println("<![CDATA[");
				svg_str.println("");
				svg_str.println(" var "+this.msSVGSeed+"PrevComponentId "+"= 'null';");
				svg_str.println("function "+this.msSVGSeed+"setPrev(id)");
				svg_str.println("{"); 
				svg_str.println("\t"+this.msSVGSeed+"PrevComponentId = id;");
				svg_str.println("return true;");
				svg_str.println("}");	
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
		// Header and footer get a 2-unit inset from the current bounds.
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
			HeaderFooter hf 
			= new HeaderFooter(msTitle,msFooter,
					this.mdStartX+tmp,this.mdStartY+tmp,
					this.mdEndX-tmp,this.mdEndY-tmp);
			hf.setProperties(mcHeaderProps, mcFooterProps);
			hf.generateHeaderFooter(svg_str);
			// The space left after the header and footer becomes the bounds for the next drawing
			// step.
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
			// Each legend item dims its series to 0.3 on hover and restores 1 on mouse out. The
			// series id is the seed followed by the legend index, so seed "StC5" and index 2 give
			// "StC52". msValuesX0 must be set whenever legend names are.
			for(int i=0;i<msLegendNames.length;i++)
				legendEvents[i] ="onmouseover=\""+
			    		this.msSVGSeed + "OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+""+i+""+"'"+","+msValuesX0.length+","+"0.3"+","+"evt);\"" +
					" onmouseout=\""+
					 this.msSVGSeed + "OpacityOBJ.ChangeOpacityBar('"+msSVGSeed+""+i+""+"'"+","+msValuesX0.length+","+"1"+","+"evt) \"";

			legends.setLegendEvents(legendEvents);

			legends.setLegendProps(mcLegendProps);
			legends.generateLegends(poABInfo,svg_str);
			//		get the region back
			mdRegion  = legends.getRegion();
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
		double tmp = 2;	  		  
		//		consider the start and end point 
		//		before using them	
		AxisHeader axisheader = new AxisHeader(this.mdStartX+tmp,this.mdStartY+tmp,
				this.mdEndX-tmp,this.mdEndY-tmp,
				mcXAxisHeaderProps,
				mcY0AxisHeaderProps,
				this.miAxisOrientation);
		axisheader.generateHeaders(poABInfo, svg_str);
		// Axis headers shrink the bounds just like the header and legends do.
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
		double tmp = 2;		
		//		shift start and end points
		this.mdStartX += tmp;
		this.mdStartY += tmp;
		this.mdEndX  -= tmp;
		this.mdEndY  -= tmp;
		
	
		// Outline of the axes area after the 2-unit inset on every side.
		svg_str.println("<rect style=\"fill:none;fill-opacity:"+1.0+";\" " +
				"x=\""+mdStartX+"\" y=\""+mdStartY+"\" " +
				"width=\""+(mdEndX	-  mdStartX)+"\" " +
						"height=\""+(mdEndY	-  mdStartY)+"\"/>");
		this.myChartAxes = new ChartAxes(this.mdStartX,this.mdStartY,
				this.mdEndX,this.mdEndY,
				this.miAxisOrientation);
		this.myChartAxes.setAxisPropsX(this.mcLapX);
		this.myChartAxes.setAxisPropsY0(this.mcLapY0);	
		
		this.myChartAxes.setScalesX(this.msValuesX0);		
		//		set y1 gap
		this.myChartAxes.setY1Gap(this.mdGapY1);			
		
		//		transpose values
		double[][] datay0 = new double[mdValuesY0[0].length][mdValuesY0.length];
		
		for(int i=0;i<mdValuesY0.length;i++)
		{
			for(int j=0;j<mdValuesY0[i].length;j++)
			{		
				datay0[j][i] = mdValuesY0[i][j];				
			}
		}

		// Any nonzero min, max or step makes the user scale win. With all three at 0 the scale is
		// derived from the stacked data, so a literal 0/0/0 scale cannot be requested.
		if(mdMinValue!=0 | mdMaxValue!=0 | mdStepValue!=0)
		{
			this.myChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);
		}
		else

			this.myChartAxes.setScalesY0(datay0,true);			
		// Makes sure the axes always receive 3D properties; a null field is replaced by a default
		// and kept for later use.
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

		// Cluster widths and scales are only valid after generateAxes has laid out the axes.
		this.mdClusterWidth 	= this.myChartAxes.getClusterWidthX();
		this.mdClusterWidthY0 = this.myChartAxes.getClusterWidthY0();

		//		get scales	
		Scales temps = this.myChartAxes.getScalesY0();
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
	
		if(this.mbGrid)
		{
			myChartAxes.generateGrid(""+this.msGridColor+"",this.mdGridOpacity,svg_str,mbGridPattern);
		}
	}//-----------------------------------------------------------------

	private String getMouseClickEvent(boolean bDrill,int i,int j)
	{
		
		String sEvent = "";
		// The short-circuit checks keep the index inside the drill-down table before it is read.
		// Outside it, or on a null cell, no click handler is emitted.
		if(bDrill&&(i<moDDChildComponents.length)&&(j<moDDChildComponents[i].length)&&(moDDChildComponents [i][j]!=null))
		{
			int[] temp = getActualIndex(moDDChildComponents,i, j);
			// The target id joins the seed, "DrillDown" and both indices with no separator, e.g.
			// indices 0 and 3 give "DrillDown03".
			sEvent = "onclick=\"" +this.msSVGSeed + "displayDDComponent('"+this.msSVGSeed +"DrillDown"+temp[0]+temp[1]+"', evt);\"";
		}
		return sEvent;
		
	}

	private void generateChildComponents(ABInfo	poABInfo,PrintWriter svg_str)
	throws Exception
	{
		double ddHeightOffset	= 0;
		if(this.isChild==true)
		{
		int i=0;
		int j=0;
		int count=0;
		boolean hasFirstChild = true;
		// When the component stays, the first child drawn is visible and records itself as shown
		// through setPrev on load; all later children start hidden. Otherwise every child starts
		// hidden.
		if(this.isComponentStay==true)
			hasFirstChild = false;
		for(int a=0;a<mcChildComponents.length;a++)
		{
        	for(i=0;i<mcChildComponents.length;i++)
        	{
        		for(j=0;j<mcChildComponents[i].length;j++)
        		{
					if((i<mcChildComponents.length)&&(j<mcChildComponents[i].length)&&(mcChildComponents[i][j]!=null))
					{
            			int[] temp = getActualIndex(i, j);
	 					// Draws a component only at its first cell, so a component that fills
	 					// several cells is emitted once.
	 					if(!((temp[0] != i) || (temp[1] != j)))
            			{
            				if(hasFirstChild==false)
            				{
		    		        	
            					// Children sit at the bottom of the plot. With mdEndY 330 and a
            					// child height of 100, the group starts at y 230.
            					svg_str.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY - mdChildHeight)+")" +
		 									"\" id=\""+msSVGSeed+"Child"+i+""+j+"\" " + "style=\"visibility:visible\" "+ "onload=\""
		        										 +this.msSVGSeed + "setPrev('"+msSVGSeed+"Child"+i+""+j+"'"+ ")\"" +" >");
            					
		    		        	hasFirstChild = true;
		    		        }
		    		        else
		    		        {
		    		        	
		    		        	svg_str.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY - mdChildHeight)+")" +
		 									"\" id=\""+msSVGSeed+"Child"+i+""+j+"\" " + "style=\"visibility:hidden\""+" >");
		    		        }
		    		        
		    		        // A child gets the child height and the current plot width before it
		    		        // builds itself into the same writer.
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
	        }
	    	if(count==mcChildComponents.length*mcChildComponents[0].length)
          ddHeightOffset	= 0;
          		else
         		ddHeightOffset	 = mdChildHeight;
         	}
        // The offset is either 0 or mdChildHeight, and it raises the plot's bottom edge so the
        // chart leaves room for the children.
        mdEndY -= ddHeightOffset;
	}
	
	

	//-----------------------------------------------------------------

	//    gets the index of the component present at (i,j) index
	private int[] getActualIndex(Object[][] poCComponents,int i,int j)
	{
		// A row index past the table is returned unchanged instead of being searched.
		if(i>=poCComponents.length) //avoids ArrayIndexOutOfBound exception in special case
		{
			int[] temp = new int[]{i,j};
			return temp;
			
		}
		
		// Scans row by row, but only rows 0..i and columns 0..j, and compares by reference. A
		// component placed in several cells therefore maps to its first such cell. For example,
		// one object at [0][1] and [1][1] gives (0,1) when asked for (1,1).
		for(int p=0;p<=i;p++)
		{
			for(int q=0;q<=j;q++)
			{
				// Rows may be shorter than j, so columns beyond a row's length are skipped.
				if(q<poCComponents[p].length)
					if(poCComponents[i][j]==poCComponents[p][q])
				{
					int[] temp = new int[]{p,q};
					return temp;
				}
		
			}
		}
		int[] temp = new int[]{i,j};
		// Falls back to (i,j) when no earlier cell holds the same reference.
		return temp;
	
	}
}//end Of class
