package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;

import java.io.PrintWriter;

/** 
 * @variable msChartBackgroundImage image on chart background
 * @variable msPlotBackgroundImage image on plot background
 * @variable msChartBorderColor border color for GroupedBarChart. By default it is black.
 * @variable mdChartBorderWidth border width for GroupedBarChart.By default it is 1.
 * @variable mdChartBorderOpacity border opacity for GroupedBarChart. By default it is 1 (fully opaque).
 * @variable mcY0AxisHeaderProps Attributes for Axis0 header
 * @variable mcXAxisHeaderProps  Attributes for X Axis header
 * @variable mdY1Gap  ChartGap after X Axis on Right Side of Y1 Axis
 */

public class GroupedBarChart extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,ILegends,IAxisHeader 
{
	/**
	 * Percentage of each group slot that the bars fill. setBarWidth keeps it below 100.
	 */
	private double mdBarWidth=95;//default width of bars(group) set to 95%
	private String msLegendNames[]=null;
	private String msColors[]=null;
	/**
	 * 0 draws the X0 axis horizontally and 1 draws it vertically.
	 */
	private int miAxisOrientation = 0;  
	private double mdStartX=0;   //ChartStartX;
	private double mdStartY=0;   //ChartStartY;
	/**
	 * With the start at 0, the default chart size is 530 by 330.
	 */
	private double mdEndX=530;   //ChartEndX;
	private double mdEndY=330;   //ChartEndY;
	private String msValuesX0[]=null;
	private double mdValuesY0[][]=null;
	private HeaderFooterProps mcHeaderProps=null;
	private HeaderFooterProps mcFooterProps=null;
	
	private String title=null;
	private String msFooter=null;

	private String msChartBackgroundColor = "white";
	private double mdChartBackgroundOpacity = 1;
	
	private String msPlotBackgroundColor ="white";
	private double mdPlotBackgroundOpacity = 1;
	
	private boolean mbGrid = false;
	private String mbGridPattern="BOTH";
	private double mdGridOpacity=1;
	private String msGridColor = "black";
	
	private double mdX0LabelWidth=0;
	private double mdY0LabelWidth=0;
	
	private double mdMinValue=0;
	private double mdMaxValue=0;
	private double mdStepValue=0;
	
	private String msCrossbarsColor="black" ;
	
	private String msToolTipBackgroundColor="yellow";
	private String msToolTipColor="black";
	private String msToolTipBorderColor = "black";
	private String msToolTipFontType= "Arial";
	private double mdToolTipFontSize=12;
	
	/**
	 * Prefixes every element id and script object name this chart writes, which keeps them apart
	 * from other charts in the same document.
	 */
	private String msSVGSeed=null;

	private GetColor getColors=new GetColor();

	private boolean mbCylinderical=false;
	
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;

	private boolean msCrossBars=false;
	private AxisHeaderProps mcY0AxisHeaderProps=null, mcXAxisHeaderProps=null;
	
	private double mdY1Gap=0;
	
	private String msChartBorderColor = "black";
	private double mdChartBorderWidth = 1;
	private double mdChartBorderOpacity = 1;
	// drill-down support
	private WCB[][] moDDChildComponents = null;
	private boolean mbDrillDown = false;
	private boolean mbDDReplaceParent = false;
	// child components drawn below the chart
	private boolean isComponentStay=true;
	private boolean isChild=false;
	private SVGWCB[] mcChildComponents=null;
	private double mdChildHeight=0;
	
	/**
	 * Builds a <defs> block holding one linear gradient for one bar, identified by iIndex, iSeries
	 * and msSVGSeed.
	 */
	private String getDefs(int iIndex,int iSeries,int iTypeOfSeries) throws Exception 
	{
		StringBuffer sbDef=new StringBuffer() ;
		sbDef.append("<defs>");
		// Series types 4 to 7 get a top-to-bottom gradient (x2 0%, y2 80%). Every other type gets
		// a left-to-right one (x2 80%, y2 0%). spreadMethod reflect mirrors the colour beyond the
		// 80% end.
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
			// With exactly one legend name, the colour is picked by bar index instead of series. A
			// single-series chart then shows one colour per group, and msColors needs at least as
			// many entries as there are groups.
			if(msLegendNames.length==1)
			{
				sbDef.append("<stop offset=\"0%\" style=\"stop-color:" + msColors[iIndex] + "\"/>");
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

		// Every gradient ends in white at 100%, which gives the cylindrical shading.
		sbDef.append("<stop offset=\"100% \" style=\"stop-color:white;\" />");
		sbDef.append("</linearGradient>");
		sbDef.append("</defs>");
		return sbDef.toString(); 
	}

	/**
	 * Returns only the opening <g> tag, so the caller has to write the matching "</g>". sToolTip
	 * is placed inside single quotes in the script call.
	 */
	private String getGids(int iIndex,int iSeries,String sToolTip,String sCrossBarsGids) throws Exception 
	{
		StringBuffer sbGid=new StringBuffer() ;
		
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
	 * Scans rows 0..iMRow and columns 0..iMCol in row-major order and returns the first cell
	 * holding the same object reference as [iMRow][iMCol]. Bars that share one drill-down
	 * component therefore point at one DrillDown id. If no earlier cell matches, the cell's own
	 * position is returned.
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
	 * The parameters come in column-then-row order, but the array is read as [row][column].
	 */
	private  String getMouseClickEvent(boolean bDrillDown,int iMCol,int iMRow)
	{
		String sMouseClickEvent = "";
		
		// Returns the empty string when drill-down is off, when the row lies past the last row of
		// moDDChildComponents, or when the cell holds no component. The check on length comes
		// before the array access so that access stays in range.
		if(bDrillDown && (iMRow<moDDChildComponents.length && moDDChildComponents[iMRow][iMCol]!=null)) 
		{ 
			int[] actualIndex = getActualIndex(moDDChildComponents,iMRow,iMCol); 
			// The id is seed + "DrillDown" + row + column joined as text, for example row 2,
			// column 3 gives "...DrillDown23". It must match the id the drill-down canvas gives
			// that component.
			sMouseClickEvent = "onclick=\"" + msSVGSeed + "displayDDComponent('" + msSVGSeed + "DrillDown" + actualIndex[0] + actualIndex[1] + "', evt);\"";
		}
		return sMouseClickEvent;
	}
	private void generateChildComponents(ABInfo info,PrintWriter out) throws Exception 
	{
		double mChildHeight = 0;		
		
		if(isChild)
		{	
			int iVisibility=0;
			// when the component stays, the first distinct child is shown initially
			boolean isAlreadyDisplay  = !isComponentStay;
			for(int mCol=0; mCol<mcChildComponents.length;mCol++)
			{	
				if(mcChildComponents[mCol]!=null)
				{	
					// A component placed in several slots is emitted once, under the id of the
					// first slot that holds it. getActualIndex(int) returns that slot, so later
					// slots with the same reference are skipped.
					if(getActualIndex(mCol)!=mCol)
						continue;
						
						if(!isAlreadyDisplay)
						{
							// The translate is computed before mdEndY is lowered, so the child
							// band starts mdChildHeight above the current bottom. For example,
							// with mdEndY 330 and mdChildHeight 100, children are drawn from y=230
							// and the chart then ends at 230.
							out.println("<g transform=\"translate(" + mdStartX + " " + (mdEndY-mdChildHeight) + ")\" id=\"" + msSVGSeed + "Child" + mCol + "\" style=\"visibility:visible\" onload=\"" + msSVGSeed + "setPrev('" + msSVGSeed + "Child" + mCol + "')\" >");
							isAlreadyDisplay=true;
						}
						else
						{	
							out.println("<g transform=\"translate(" + mdStartX + " " + (mdEndY-mdChildHeight) + ")\" id=\"" + msSVGSeed + "Child" + mCol + "\" style=\"visibility:hidden\" >");
						}
						
						mcChildComponents[mCol].setChartHeight(mdChildHeight);
						mcChildComponents[mCol].setChartWidth(mdEndX-mdStartX);
						mcChildComponents[mCol].buildWC(info,out);
						out.println("</g>");
				}
				else
				   iVisibility++;
			}
			// Space for children is kept only if at least one slot is non-null. iVisibility counts
			// the null slots.
			if(iVisibility!=mcChildComponents.length)
			 mChildHeight =mdChildHeight;
		}
		// Runs after the children are written, so every later step lays out in the area left above
		// them. Nothing is reserved when isChild is false or every child slot is null, because
		// mChildHeight stays 0 then.
		mdEndY -= mChildHeight;
	}
	private int getActualIndex(int iCol)
	{
		for(int i=0;i<=iCol;i++)
		{  	    		
			if(mcChildComponents[iCol]==mcChildComponents[i])
			   return i;				  			
        }
		return iCol;
	}
	private void generateAll(ABInfo info,PrintWriter out) throws Exception 
	{
		// The background image is drawn first and inset by 2 on each side, so it lies under all
		// other output and leaves the border stroke visible.
		if (msChartBackgroundImage!=null)
		{
			ImageUtil.drawImage(mdStartX+2, mdStartY+2, mdEndX-2, mdEndY-2, msChartBackgroundImage,info,out);
		}//else do nothing
		// Must run before header, legends, axes and graph, because generateChildComponents lowers
		// mdEndY by the child height and those later steps read mdEndY.
		if(isChild)
		 generateChildComponents(info,out);			
		// Header and footer are generated when either one is set; with both null, that step is
		// skipped entirely.
		if (title!=null | msFooter!=null)
		{
			generateHeaderFooter(out);
		}

		generateLegends(info,out);

		// Axis headers are drawn only when both the X and the Y0 header texts are set. With just
		// one of them set, neither is drawn.
		if ((mcXAxisHeaderProps.iHeader!=null) & (mcY0AxisHeaderProps.iHeader!=null))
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
		validate(out);

		// Colours are generated only when setColors was not called. One colour is made per row of
		// mdValuesY0, so setValues must have been called before the build.
		if(msColors==null)
		{
			msColors=new String[mdValuesY0.length];
			for(int I_Col=0;I_Col<mdValuesY0.length;I_Col++)
			{
				msColors[I_Col]=getColors.generateColor();
			}
		}

		// The same handler string is attached to the outer svg and, through getGids, to each bar
		// group. It stays empty when crossbars are off.
		String sCrossBarsGids="";
		if (msCrossBars)
		{
			sCrossBarsGids = "onclick=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"" + msSVGSeed + "CrossBarsOBJ.CrossBarsMove(evt);\"";
		}

		out.println("<svg id=\"" + msSVGSeed + "\" x=\"" + 0 + "\" y=\"" + 0 + "\"  width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" " + sCrossBarsGids + " >");
		// The background rectangle covers the whole svg. It is drawn first so that everything
		// written afterwards paints over it.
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
		if(mbDrillDown)
		{
			// Drill-down switches crossbars off before generateSVG builds sCrossBarsGids.
			// Otherwise the crossbar onclick on the svg and on each bar group would be written
			// next to the drill-down onclick.
			msCrossBars=false;
			if(mbDDReplaceParent)
				wrapper = new DrillDownWrapper(this,moDDChildComponents);
			wrapper.generateCanvasHeaderTag(info,out);			
		}
		generateSVG(info,out);
		// The canvas footer is written only after the whole svg, including its closing tag, so the
		// chart sits inside the canvas opened above.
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
		// Only "cylindrical", in any letter case, switches gradient bars on. Other strings leave
		// the current setting as it is and never turn it back off. A null argument throws
		// NullPointerException.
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
		// The array is kept as given. Its length decides in getDefs whether colours follow the bar
		// index (one name) or the series.
		this.msLegendNames=msLegendNames;
	}

	/**
	 * Sets the chart width; values that are not positive are ignored.
	 * @param iChartWidth chart width
	 */
	public void setChartWidth(double iChartWidth) 
	{
		// Zero and negative widths are ignored. The svg width becomes end minus start, so with
		// mdStartX at 0 a value of 600 gives an svg 600 wide.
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
		// Zero and negative heights are ignored. The svg height is mdEndY minus mdStartY, which
		// equals the given value while mdStartY is 0.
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
		if (iChartBorderColor!=null)
		{
			this.msChartBorderColor = iChartBorderColor;
		}//else do nothing
		// Each argument is checked on its own, so a rejected width still lets a valid colour and
		// opacity through. Width 0 is accepted.
		if (iChartBorderWidth>=0)
		{
			this.mdChartBorderWidth = iChartBorderWidth;
		}//else do nothing
		// Opacity is accepted from 0 to 1 inclusive. Anything outside that leaves the previous
		// value in place.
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
		// The array is kept as given and indexed by series, so it needs an entry for every series
		// drawn. Passing null makes the build generate colours.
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
		// Choosing a pattern also switches the grid on, so setGrid() need not be called as well.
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
		// Leaves the pattern as it is, which stays "BOTH" unless setGrid(String) was called.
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
		// Stored as given; negative values are not rejected here.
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
		// Stored as given with no checks. Ordering min below max and using a positive step is left
		// to the caller.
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
		// Stored as given, without checking for 0 or 1.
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
		// The arrays are stored by reference, so changes the caller makes to them before the build
		// still show up in the chart.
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
		// Rows are copied one by one and keep their own lengths, so uneven rows stay uneven. long
		// values above 2^53 in size lose precision when turned into double.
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
		// Rows are copied one by one and keep their own lengths. Every int converts to double
		// exactly.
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
		// 100 or more falls back to 95, for example 120 gives 95. A negative value also falls back
		// to 95, while 0 and values up to 99.9 are kept.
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
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
	}

}
