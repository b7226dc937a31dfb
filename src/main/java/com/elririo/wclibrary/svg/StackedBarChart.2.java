package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;
import com.elririo.wclibrary.svg.util.LegendProps;

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * Stacked bar chart written out as SVG markup to a PrintWriter. The property holders below start
 * as null here, and the setters and generateAll use them directly, so they must be assigned before
 * those calls.
 */
public class StackedBarChart extends SVGWCB implements IAxis, IHeader,IFooter,IGrid,ILegends,IAxisHeader,ICGeneral
{
    private double mdStartX=0;
    private double mdStartY=0;
    private double mdEndX=530;
    private double mdEndY=330;

    private String[] msLegendNames = null;
    private String[] msValuesX0 = null;
    private double[][] mdValuesY0 = null;
    private int miAxisOrientation=0;
    private double mdBarWidth=95;
    private String[] msColors = null;  
 
    private AxisProps3D   mcAxesProps3D = null;
    private LegendProps   mcLegendProps = null;
    private HeaderFooterProps   mcHeaderProps = null;
    private HeaderFooterProps   mcFooterProps = null;

    private String msTitle = null; 
    private String msFooter = null;
   

    private String msChartBackgroundColor="white";
    private double mdChartBackgroundOpacity=1;
  
    private boolean mbGrid = false;
    private double mdGridOpacity=1;
    private String msGridColor="black";

    private double mdX0LabelWidth=0;
    private double mdY0LabelWidth=0;

    private double mdMinValue=0, mdMaxValue=0, mdStepValue=0;
    private String msCrossBarsColor="black";
    private String msToolTipBackgroundColor="yellow";
    private String msToolTipColor="black";
    private String msToolTipBorderColor="black";
    private String msToolTipFontType="Arial";
    private double mdToolTipFontSize=12;

    private String msSVGSeed = null; 
  
    private AxisHeaderProps  mcXAxisHeaderProps = null;
    private AxisHeaderProps  mcY0AxisHeaderProps = null;
	
    private String msBarType="rectangular";
    private String msGradientColor="white";
    private boolean mbGradient=true;
    private String msChartBackgroundImage = null;
    private String mbGridPattern = "BOTH";
    private String[][] msToolTipMessages = null;

    private boolean ibCrossBars=false;
  
    private String msChartBorderColor="black";
    private double mdChartBorderWidth=1;
    private double mdChartBorderOpacity=1;
    
    //DD properties.
    private Object[][] moDDChildComponents = null;
    private boolean mbDrillDown = false;
    private boolean mbDDReplaceParent = false;
    
    private boolean isChild=false;
    private SVGWCB[][]  mcChildComponents = null;
    
    /**
     * The pattern has no grouping and allows up to 12 fraction digits with no trailing zeros, so
     * 12.5 prints as "12.5" and 12.0 as "12".
     */
    DecimalFormat mcDecimalFormat = new DecimalFormat("############.############"); 

	
    
    // Returns the first position holding the same child component as the given cell.
    private int[] getActualIndex(int iRow,int iCol)
    {
	// Rows past the end of the child grid come back unchanged.
	if(iRow>=mcChildComponents.length)
	    return new int[]{iRow,iCol};

	// Scans only rows 0..iRow and columns 0..iCol in row order and compares by reference, so the
	// first cell holding the same object wins. The length check skips short rows.
	for(int i=0;i<=iRow;i++)
	    for(int j=0;j<=iCol;j++)
		if(j<mcChildComponents[i].length && mcChildComponents[iRow][iCol]==mcChildComponents[i][j])
		    return new int[]{i,j};
	
	return new int[]{iRow,iCol};
    }

    private String getTooltip(int i, int j) throws Exception
    {
	String iTooltip = null;
	
	// A per-cell message overrides the built text. Row i is the X category and column j is the
	// legend series.
	if(msToolTipMessages!=null && msToolTipMessages[i][j]!=null)
	    iTooltip = msToolTipMessages[i][j];
	else
	{
		String iY = mcDecimalFormat.format(mdValuesY0[i][j]);

	    // With legends the text is "Sales:(Q1,12.5)". Without them the separator inside the
	    // brackets is a colon instead: "(Q1:12.5)".
	    if(msLegendNames !=null)
	    iTooltip = (msLegendNames[j]+":"+"("+msValuesX0[i]+","+iY+")");
	    else
	    iTooltip = (("("+msValuesX0[i]+":"+iY+")"));
	    
	}
	
	return iTooltip;
    }

    private void generateAll(ABInfo curABInfo, PrintWriter iObj) throws Exception
    {
  
   	
   	// The image is inset 2 units on every side, and then the drawing bounds shrink by the same
   	// amount so later layers stay inside it. For example, 0..530 becomes 2..528. The fields
   	// themselves change, not a local copy.
   	if(msChartBackgroundImage!=null)
   	{   	    
   		int iBorderWidth = 2;
   		
   		ImageUtil.drawImage(mdStartX+iBorderWidth,mdStartY+iBorderWidth,mdEndX-iBorderWidth,mdEndY-iBorderWidth,msChartBackgroundImage,curABInfo,iObj);

   		mdStartX+=iBorderWidth;
   		mdStartY+=iBorderWidth;
   		mdEndY-=iBorderWidth;
   		mdEndX-=iBorderWidth;
   	}
   	
   	if(isChild)
   		generateChildComponents(curABInfo,iObj);

	if( (msTitle!=null) || (msFooter!=null) )
		generateHeaderFooter(iObj);
  
	generateLegends(curABInfo,iObj);
    
	// Both axis header holders are read here, so neither may be null even when only one header is
	// used.
	if(mcXAxisHeaderProps.iHeader!=null||mcY0AxisHeaderProps.iHeader!=null)
		generateAxisHeaders(curABInfo,iObj);

	generateAxes(curABInfo,iObj);
    
	generateGraph(curABInfo,iObj);
	generateJavaScript(curABInfo,iObj);
    }
  
    private void generateSVG(ABInfo curABInfo, PrintWriter iObj) throws Exception
    {
	// Validate runs before any markup is printed.
	Validate(iObj);
	String iCB = "";

	// The handler names carry the seed, as does the svg id, so each chart on a page calls its own
	// cross-bars object.
	if(ibCrossBars)
	    iCB = "onclick=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt);\"";
    
	iObj.println("<svg id=\""+msSVGSeed+"\" x=\"0\" y=\"0\"  width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" "+iCB+" >");

	// The background rectangle always spans the full SVG size, whatever inset generateAll later
	// applies.
	iObj.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+"\" x=\"0\" y=\"0\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");

	iObj.println("");

	generateAll(curABInfo,iObj);
	iObj.println("</svg>");
    
    }
  
    public void buildWC(ABInfo curABInfo,PrintWriter iObj) throws Exception
    {	
	DrillDownWrapper iDrillDownWrapper = null;
		
   	if(mbDrillDown)
   	{
   	    // Cross-bars are switched off before generateSVG reads the flag. The change stays on the
   	    // object after this call.
   	    ibCrossBars = false;
   	    
   	    if(mbDDReplaceParent)
   		iDrillDownWrapper = new DrillDownWrapper(this,moDDChildComponents);

   	    // The canvas header is written before the SVG and the footer after it, so the chart sits
   	    // inside the wrapper.
   	    iDrillDownWrapper.generateCanvasHeaderTag(curABInfo,iObj);
   	}
	    
	generateSVG(curABInfo,iObj);

	if(mbDrillDown)
		iDrillDownWrapper.generateCanvasFooterTag(curABInfo,iObj);

    }

    // Sets the names of Legends.
    public void setLegends(String[] iLegendNames)
    {
	msLegendNames = iLegendNames;
    
	// A new legend list also resets the legend image slots to the same length. Passing null keeps
	// the old slots.
	if(msLegendNames!=null) mcLegendProps.msImage=new String[iLegendNames.length];
    }
  
    public void setValues(String[] iValuesX0,double[][] iValuesY0)
    {
	// The arrays are stored as given, not copied, so later changes by the caller show up in the
	// output.
	msValuesX0 = iValuesX0;
	mdValuesY0 = iValuesY0;
    }

	public void setValues(String[] iValuesX0, long[][] iValuesY0) {
		// The values are copied into fresh double rows, and ragged row lengths are kept. Longs
		// above 2^53 lose precision when widened; 9007199254740993L becomes 9007199254740992.0.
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
	// Only 0 to 7 are accepted. Any other value is ignored without notice.
	if(iAxisOrientation<0 || iAxisOrientation>=8)return;	
	miAxisOrientation = iAxisOrientation;
    }
  
    public void setBarWidth(double iBarWidth)
    {
	// Anything outside the open range 0..100 falls back to the default 95 rather than the nearest
	// limit, so 120 gives 95, not 100.
	if(iBarWidth<=0)mdBarWidth=95;
	else if(iBarWidth>=100)mdBarWidth=95;
	else mdBarWidth = iBarWidth;
    }
  
    public void setGradientColor(String iGradientColor)
    {
	if(iGradientColor!=null)
	    msGradientColor = iGradientColor;
    }

    public void setBarType(String iBarType)
    {
	// Only "cylindrical", in any case, is stored, with its original case. Other values leave the
	// type unchanged, and the argument must not be null.
	if(iBarType.equalsIgnoreCase("cylindrical"))
	    msBarType = iBarType;
    }

	public void setGradient(boolean iGradient)
	{
	    mbGradient = iGradient;
	}
  
    public void setChartWidth(double iChartWidth)
    {
		// A non-positive width keeps the old size, but the start is still reset to 0.
		if(iChartWidth>0)
		{
			setSVGWidth(iChartWidth);
		    mdEndX=iChartWidth;
		}
	    mdStartX=0;
    }
  
    public void setChartHeight(double iChartHeight)
    {
		// A non-positive height keeps the old size, but the start is still reset to 0.
		if(iChartHeight>0)
		{
		    setSVGHeight(iChartHeight);
			mdEndY=iChartHeight;
		}
	    mdStartY=0;
    }
  
    public void setColors(String[] iColors)
    {
	msColors = iColors;
    }
  
    public void setChartBackgroundColor(String iBackgroundColor)
    {
		msChartBackgroundColor = iBackgroundColor;
    }
    
    public void setChartBackgroundOpacity(double iOpacity)
    {
    	// Values outside 0..1 are ignored. NaN fails both tests and is ignored too.
    	if( (iOpacity>=0) & (iOpacity<=1) )
    		mdChartBackgroundOpacity = iOpacity;
    }
  
    public void setGrid(String iGridPattern)
    {
		mbGrid = true;
		// The pattern is stored unchecked. The default is "BOTH".
		mbGridPattern = iGridPattern;
    }
    
    public void setGrid()
    {
		mbGrid = true;
    }
  
    public void setGridColor(String iGridColor)
    {
		msGridColor = iGridColor;
    }
  
    public void setGridOpacity(double iGridOpacity)
    {
		mdGridOpacity = iGridOpacity;
    }
  
    public void setAxisLabelsDistance(double iX0Distance,double iY0Distance)
    {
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
	// The scale values are stored as given, with no ordering or zero-step check.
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
    	ibCrossBars = true;
    }
    
    public void setToolTip(String iToolTipBackgroundColor,String iToolTipColor,String iToolTipBorderColor,String iToolTipFontType,double iToolTipFontSize)
    {
		// All five tooltip settings are replaced together. None is null-checked.
		msToolTipBackgroundColor = iToolTipBackgroundColor;
		msToolTipColor = iToolTipColor;	
		mdToolTipFontSize = iToolTipFontSize;	
		msToolTipFontType = iToolTipFontType;	
		msToolTipBorderColor = iToolTipBorderColor;	
    }
    public void setHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
    {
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
    	// Opacity is only capped at 1. Negative values pass through.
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
    	mcHeaderProps.iHeight = iHeight;
    }
    
    public void setHeaderPlacement(String iPlacement)
    {
    	mcHeaderProps.iPlacement = iPlacement;
    }
    
    public void setFooterFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
    {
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
    	// Opacity is only capped at 1. Negative values pass through.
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
    	msToolTipMessages = iToolTipMessages;
    
    }
    
    public void set3DProps()
    {
    	// Sets the default 3D depth: 10 units of X offset and 10 of Y offset.
    	mcAxesProps3D.iXdiff = 10;
    	mcAxesProps3D.iYdiff = 10;
    	
    }

    public void set3DRotation(double iXdiff)
    {
    	// Values above 25 become 25. Negative values become 5, not 0.
    	if(iXdiff>25)
    		iXdiff = 25;
    	else if (iXdiff<0)
    		iXdiff = 5;
    	mcAxesProps3D.iXdiff=iXdiff;
    	
    	
    }
    
    public void set3DElevation(double iYdiff)
    {
    	// Values above 25 become 25. Negative values become 10, not 0.
    	if(iYdiff>25)
    		iYdiff = 25;
    	else if (iYdiff<0)
    		iYdiff = 10;
    	mcAxesProps3D.iYdiff=(iYdiff);
    	
    	
    }
    
    public void set3DXAxisColor(String iAxisColorX)
    {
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
    	// Opacity is only capped at 1. Negative values pass through.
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

    	// Opacity is only capped at 1. Negative values pass through.
    	if(iAxisGridLineOpacityY>1.0)
    		iAxisGridLineOpacityY=1.0;
    	
    	mcAxesProps3D.iAxisGridLineColorY=iAxisGridLineColorY;
    	mcAxesProps3D.iAxisGridLineOpacityY=iAxisGridLineOpacityY;
    }
    
}
