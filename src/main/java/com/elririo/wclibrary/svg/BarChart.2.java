package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;

import java.io.PrintWriter;

public class BarChart extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader, ICGeneral
{
	private String[] msLegendNames = null;

	private String[] msColors = null;
	private boolean mbSingleColors = false; //true when all bars share one color

	private int miAxisOrientation = 0;

	private double mdStartX = 0.0, mdStartY = 0.0, mdEndX = 530.0, mdEndY = 330.0; //internal

	private double mdBarWidth = 95.0;

	//data values for X0 axis values
	private String[] msValuesX0 = null;

	//actual data values for resp X0
	private double[] mdValuesY0 = null;

	private String msSVGSeed = null;  //SVG seed name, used as a prefix for element ids and script objects

	private boolean isCrossBars = false; //if this chart should have cross bars implementation... this is done through JavaScript support

	//3D properties
	private AxisProps3D mcAp3D = null; //3D - properties

	//Header & Footer properties
	private HeaderFooterProps mcHeaderProps = null;
	private HeaderFooterProps mcFooterProps = null;
	private String msTitle = null;
	private String msFooter = null;

	//General chart properties
	private String msChartBackgroundColor = "white";
	private double mdChartBackgroundOpacity = 1.0;
    private String msChartBackgroundImage = null;

	//border properties
	private String msChartBorderColor = "black";
	private double mdChartBorderWidth = 1.0;
	private double mdChartBorderOpacity = 1.0;

	//Grid properties...
	private boolean mbGrid = false;
	private String mbGridPattern = "BOTH";
	private double mdGridOpacity = 1.0;
	private String msGridColor = "black";

	//X0, Y0 - axis labels width
	private double mdX0LabelWidth = 0.0;
	private double mdY0LabelWidth = 0.0;

	private double mdY1Gap = 0.0; //gap btw right side axis(Y1) and right side graph border

	//Y-scale values min, max, step
	private double mdMinValue = 0.0;
	private double mdMaxValue = 0.0;
	private double mdStepValue = 0.0;

	//cross bars properties
	private String msCrossBarsColor = "black";

	//Tool Tip Properties
	private String msToolTipBackgroundColor = "yellow";
	private String msToolTipColor = "black";
	private String msToolTipBorderColor = "black";
	private String msToolTipFontType = "Arial";
	private double mdToolTipFontSize = 12.0;

	private GetColor getColors = new GetColor();

	//cylindrical properties
	private boolean mbCylinderical = false;

	//messages for tool tip.. initially if set then we will use this
	private String[] msToolTipMessages = null;

	//Axis headers for Y0 and X0 axis
	private AxisHeaderProps mcY0AxisHeaderProps = null;
	private AxisHeaderProps mcXAxisHeaderProps = null;

	//Drill down chart
	private WCB[] moDDChildComponents = null; //actual component
	private boolean mbDrillDown = false; //to decide whether drilldown(true value) has to be set or not
	private boolean mbDDReplaceParent = false; //if true, a drill down wrapper is created around this chart

	//child components added to this
	private boolean isChild = false;
	private boolean isComponentStay = true; //if true then the first child is visible on load, else all children start hidden
	private SVGWCB[] mcChildComponents = null; //actual component
	private double mdChildHeight = 0.0; //height of the child component to be displayed on bar chart.

	/**
	 * Builds the opening group tag for one bar. The id is seed, then index, then secIndex, joined
	 * with no separator. toolTipText goes inside a single-quoted script string unchanged, so it
	 * must not contain a single quote.
	 */
	private String getGids(int index,int secIndex,String toolTipText,String fnCalls)
	{
		StringBuffer moTemp = new StringBuffer();
		if(mbCylinderical)
		{
			// The gradient id joins index, secIndex and the seed in that order. The gradient
			// definition must use the same order.
			moTemp.append("<g id=\"" + msSVGSeed+""+index + ""+secIndex + "\" style=\"fill:url(#" + index + ""+secIndex + ""+ msSVGSeed + "MyGradient);fill-opacity:1.0;\" " + "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + toolTipText + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" "+fnCalls+">");
		}
		else
		{
			if(mbSingleColors)
			{
				// In single-colour mode the colour comes from index. Otherwise it comes from
				// secIndex. msColors must be long enough for whichever one is used.
				moTemp.append("<g id=\"" + msSVGSeed+""+index + ""+secIndex + "\" style=\"fill:" + msColors[index] + ";fill-opacity:1.0;stroke:" + "black" + ";stroke-opacity:0;stroke-width:1;\" " + "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + toolTipText + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" "+fnCalls+">");
			}
			else
			{
				moTemp.append("<g id=\"" + msSVGSeed+""+index + ""+secIndex + "\" style=\"fill:" + msColors[secIndex] + ";fill-opacity:1.0;stroke:" + "black" + ";stroke-opacity:0;stroke-width:1;\" " + "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + toolTipText + "',evt);\" onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\" "+fnCalls+">");
			}
		}
		return moTemp.toString();
	}

	//returns the first index holding the same component as the given index
	private int getActualIndex(Object[] oChildComponents, int miIndex) {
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
        String toolTipText = "";
        if(mbDDReplaceParent)
        {
            // An index past the array or a null entry gives an empty attribute, so that bar is not
            // clickable.
            if (iChildIndex < moDDChildComponents.length && moDDChildComponents[iChildIndex] != null)
            {
                // Bars that share one drill-down component open the same DrillDown element id,
                // taken from its first index.
                toolTipText = "onclick=\""+ msSVGSeed + "displayDDComponent('"+msSVGSeed+"DrillDown" + getActualIndex(moDDChildComponents, iChildIndex) + "', evt);\"";
            }
        }
        return toolTipText;
    }

	/**
	 * Draws each distinct non-null child chart once, in a strip of height mdChildHeight at the
	 * bottom of the plot. It then lowers mdEndY by that height so the axes and bars drawn later
	 * fit above it. If every child is null, no space is taken. Each call lowers mdEndY again on
	 * this instance.
	 */
	private void generateChildComponents(ABInfo info,PrintWriter out) throws Exception
	{
		double hI=0;
		if(isChild)
		{
			int componentCount = 0,miIsComponentStay=1;
			if(isComponentStay)
				miIsComponentStay=0;
			for(int i=0;i<mcChildComponents.length;i++)
			{
				if(mcChildComponents[i] != null)
				{
					// Children are compared by reference. If the same component sits at several
					// indexes, only its first index is emitted, e.g. [A, B, A] draws Child0 and
					// Child1.
					if(getActualIndex(i)==i)
					{
						// 0 means the next emitted child is shown and registered through setPrev.
						// The flag then flips to 1, so at most one child starts visible.
						if(miIsComponentStay==0)
						{
							out.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY-this.mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:visible\" onload=\""+msSVGSeed+"setPrev('"+msSVGSeed+"Child"+i+"')\" >");
							miIsComponentStay=1;
						}
						else
						{
							out.println("<g transform=\"translate("+this.mdStartX+" "+(this.mdEndY-this.mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:hidden\" >");
						}
						mcChildComponents[i].setChartHeight(this.mdChildHeight);
						mcChildComponents[i].setChartWidth(this.mdEndX-this.mdStartX);
						mcChildComponents[i].buildWC(info,out);
						out.println("</g>");
					}
				}
				else
					componentCount++;
			}
			if(componentCount==mcChildComponents.length)
				hI=0;
			else
				hI=this.mdChildHeight;
		}
		this.mdEndY=this.mdEndY-hI;
	}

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
        if(msChartBackgroundImage != null)
            ImageUtil.drawImage(mdStartX+2, mdStartY+2, mdEndX-2, mdEndY-2, msChartBackgroundImage,info,out);
		// Must run before legends, axes and graph, because it shrinks mdEndY, which they use for
		// layout.
		if(isChild)
			generateChildComponents(info,out);
		// Single | evaluates both sides. Either a title or a footer is enough to draw the
		// header/footer area.
		if(msTitle != null | msFooter != null)
			generateHeaderFooter(out);

		generateLegends(info,out);

		// Single & evaluates both sides, so both axis header objects must be non-null here.
		// Headers are drawn only when both are set.
		if(mcXAxisHeaderProps.iHeader != null & mcY0AxisHeaderProps.iHeader != null)
			generateAxisHeaders(info,out);

		generateAxes(info,out);
		// The graph comes after the axes so the bars are painted on top. The script comes last,
		// after every element it refers to.
		generateGraph(info,out);

		generateJavaScript(info,out);
	}

	private void generateSVG(ABInfo info,PrintWriter out) throws Exception
	{
		validate(out);

		//set the colors, if not set already...
		if(msColors == null)
		{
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
		if(isCrossBars)
		{
			//JavaScript functions needed for cross bars on this chart
			fnCrossBars = "onclick=\""+msSVGSeed+ "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" +msSVGSeed+ "CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"" +msSVGSeed+ "CrossBarsOBJ.CrossBarsMove(evt);\"";
		}

		// The root id is msSVGSeed, which also prefixes the ids and script objects used inside.
		// Cross-bar handlers go on the root so they fire anywhere on the chart.
		out.println("<svg id=\"" +msSVGSeed+ "\" x=\"" + 0 + "\" y=\"" + 0 + "\"  width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" " +fnCrossBars+ " >");

		// The background rect covers the whole SVG and also draws the chart border.
		out.println("<rect style=\"fill:" + msChartBackgroundColor + ";fill-opacity:" + mdChartBackgroundOpacity + ";stroke:" + msChartBorderColor + ";stroke-width:" + mdChartBorderWidth + ";stroke-opacity:" + mdChartBorderOpacity + "\" x=\"0\" y=\"0\" width=\"" + getSVGWidth() + "\" height=\"" + getSVGHeight() + "\" />");
		out.println("");

		//generate all details
		generateAll(info,out);

		out.println("</svg>");
	}

	public void buildWC(ABInfo info,PrintWriter out) throws Exception
	{
		//for Drilldown component
		DrillDownWrapper mcDrillDownWrapper=null;
		// Drill-down turns off cross bars. The wrapper exists only when mbDDReplaceParent is set.
		// Its header tag is written before the SVG and its footer after, so the chart sits between
		// them.
		if(mbDrillDown)
		{
			isCrossBars=false; //disabling crossbars;
			//ContextMenu Case
			if(mbDDReplaceParent)
				mcDrillDownWrapper=new DrillDownWrapper(this,moDDChildComponents);
			mcDrillDownWrapper.generateCanvasHeaderTag(info,out);
		}

		generateSVG(info,out);

		//for Drilldown component
		if(mbDrillDown)
			mcDrillDownWrapper.generateCanvasFooterTag(info,out);
	}

	//SetMethods starts
	public void setBarType(String iType)
	{
		// Only "cylindrical" is recognised, ignoring case. Any other value leaves the current bar
		// type as it is. The 3D offsets get defaults only if they are still 0.
		if(iType.equalsIgnoreCase("cylindrical"))
		{
			mbCylinderical = true;
			//set default rotation... both for X and Y
			if(mcAp3D.iXdiff == 0)
				mcAp3D.iXdiff = 5.0;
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
		// Non-positive widths are ignored. The SVG width is measured from mdStartX, so with
		// mdStartX 0 a width of 600 gives an SVG 600 wide.
		if(iWidth > 0)
		{
			mdEndX = iWidth;

			setSVGWidth(mdEndX - mdStartX);
		}
	}

	public void setChartHeight(double iHeight)
	{
		// Non-positive heights are ignored. The SVG height is measured from mdStartY.
		if(iHeight > 0)
		{
			mdEndY = iHeight;

			setSVGHeight(mdEndY - mdStartY);
		}
	}

	public void setColors(String[] iColors)
	{
		// Passing null makes the chart generate its colours at render time.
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
		if(iWidth >= 0)
			mdChartBorderWidth = iWidth;
		// Each border argument is checked on its own. An out-of-range value leaves its previous
		// setting and does not block the others.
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
		mbGrid = true;
		// The pattern is stored as given. Without this call it stays "BOTH".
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
		miAxisOrientation = iType;
	}

	public void setValues(String[] iValuesX0,double[] iValuesY0)
	{
		msValuesX0 = iValuesX0;
		mdValuesY0 = iValuesY0;
	}

	public void setValues(String[] iValuesX0,long[] iValuesY0)
	{
		double[] dValues = new double[iValuesY0.length];

		// Each long becomes a double. Values above 2^53 lose precision.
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
		// Widths outside the open range (0, 100) fall back to 95. For example, 100 or 0 give 95,
		// and 50 is kept.
		if(iWidth >= 100)
			iWidth = 95.0;
		else if(iWidth <= 0)
			iWidth = 95.0;

		mdBarWidth = iWidth;
	}

	public void setHeaderFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	{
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
		mcHeaderProps.iHeight = iHeight;
	}

	public void setHeaderPlacement(String iPlacement)
	{
		mcHeaderProps.iPlacement = iPlacement;
	}

	public void setFooterFont(String iFontType,String iFontStyle,String iFontWeight,double iFontSize,String iFontColor)
	{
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
		mcFooterProps.iHeight = iHeight;
	}

	public void setFooterPlacement(String iPlacement)
	{
		mcFooterProps.iPlacement = iPlacement;
	}

	public void setToolTipMessages(String[] iMessages)
	{
		msToolTipMessages = iMessages;
	}

	//3D
	public void set3DRotation(double iXDiff)
	{
		// Values above 25 are capped at 25. Negative values fall back to the default 5, not to 0.
		if(iXDiff > 25.0)
			iXDiff = 25.0;
		else if(iXDiff < 0)
			iXDiff = 5.0;

		mcAp3D.iXdiff = iXDiff;
	}

	public void set3DElevation(double iYDiff)
	{
		// Values above 25 are capped at 25. Negative values fall back to the default 10.
		if(iYDiff > 25.0)
			iYDiff = 25.0;
		else if(iYDiff < 0)
			iYDiff = 10.0;

		mcAp3D.iYdiff = iYDiff;
	}

	//resets 3D rotation and elevation to their defaults
	public void set3DProps()
	{
		mcAp3D.iXdiff = 5.0;
		mcAp3D.iYdiff = 10.0;
	}

	public void set3DXAxisColor(String iColor)
	{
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
}
