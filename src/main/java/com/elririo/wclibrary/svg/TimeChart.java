package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeader;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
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
 * Line chart of values against timestamp labels, written as SVG with inline script for tooltips,
 * cross bars and drill-down. It draws one series. Layout works by shrinking the mdStartX..mdEndY
 * box stage by stage until only the plot area remains.
 */
public class TimeChart extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,ILegends,IAxisHeader,ICGeneral{

	private String msSvgseed                = null;
	private String[] msLegendNames          = null;
	private String[] msColors               = null;
	private int     miAxisOrientation		= 0;
	private double  mdStartX				= 0;
	private double  mdStartY				= 0;
	private double  mdEndX					= 530;
	private double  mdEndY					= 330;
	private String[] msValuesX0				= null;
	private double[] mdValuesY0				= null;
	private double[] mdRegion				= null;
	private String[] msMouseOverFunction	= null;
	private String[] msMouseOutFunction		= null;
	private String msGridColor				= "black";
	private double mdX0LabelWidth			= 0;
	private double mdY0LabelWidth			= 0;
	private double mdMinValue				= 0;
	private double mdMaxValue				= 0;
	private double mdStepValue				= 0;
	private String msCrossBarsColor			= "black"; 
	private String msToolTipBackgroundColor	= "yellow";
	private String msToolTipColor			= "black";
	private String msToolTipBorderColor		= "black";		
	private String msToolTipFontType		= "Arial";
	private double mdToolTipFontSize		= 12;
	@SuppressWarnings("unused")
	private Scales  mcY0Scales				= null;
	private double mdMinScaleY0				= 0;
	private double mdMaxScaleY0				= 0;
	@SuppressWarnings("unused")
	private double mdStepY0					= 0;
	private String msChartBackgroundColor	="white";
	private double mdChartBackgroundOpacity	=1;
	private String msPlotBackgroundColor	="white";
	private double mdPlotBackgroundOpacity	=1;
	private boolean mbGrid					= false;
	private double mdGridOpacity			= 1;
	private AxisProps mcLapX				= null;
	private AxisProps mcLapY0				= null;
	private AxisProps mcLapY1				= null;
	private AxisProps3D mcAp3D				= null;
	private LegendProps mcLegendProps		= new LegendProps();
	private AxisHeaderProps mcY0AxesProps	= null;
	private AxisHeaderProps mcXAxesProps	= null;
	@SuppressWarnings("unused")
	private boolean mbStepChartY0			= true;
	private ChartAxes mcMyChartAxes			= null;
	private HeaderFooterProps mcTitleProps	= null;
	private HeaderFooterProps mcFooterProps	= null;
	private String msTitle					= null;
	private String msFooter					= null;
	private GetColor mcGcolor				= null;
	private double mdY1Gap					= 30;
	private AxisHeader mcAxesHeader			= null;
	private String msChartBackgroundImage	= null;
	private String msPlotBackgroundImage	= null;
	private boolean mbCrossBars				= false;
	private String mbGridPattern			="BOTH";
	private String[] msToolTipMessages		= null;
	
	private String msChartBorderColor		="black";
	private double mdChartBorderWidth		=1;
	private double mdChartBorderOpacity		=1;
	
	private String msLegendLayout			=null;
	private String msLegendAlignment		=null;
	
	private Object[] moDDChildComponents	=null;
	private boolean mbDrillDown				=false;
    private boolean mbDisplayAnchor			=false;	
    private boolean mbDDReplaceParent		=false;
    private String msStrokeColor			=null;
    private double mdLineStrokeWidth        =1;
    private boolean mbPoints				=false;
    
    /**
     * Formats tooltip values with no grouping separator, up to 12 fraction digits and no trailing
     * zeros. For example 65.10 prints as 65.1 and 70.0 prints as 70.
     */
    DecimalFormat mcDecimalFormat			=new DecimalFormat("############.############");
	
	/**
	 * Starts with a 530 by 330 chart. The seed, "TC" plus the absolute hash code, prefixes every
	 * element id and script object name so several charts can share one page.
	 */
	public TimeChart(){
		super();
		super.setSVGWidth(mdEndX);
		super.setSVGHeight(mdEndY);
		mcLapX=new AxisProps();
		msSvgseed="TC"+Math.abs(hashCode());
		setSVGSeed(msSvgseed);
		mcLapY0=new AxisProps();
		mcLapY1=new AxisProps();
		mcTitleProps=new HeaderFooterProps();
		mcFooterProps=new HeaderFooterProps();
		mcLegendProps=new LegendProps();
		mcY0AxesProps=new AxisHeaderProps();
		mcXAxesProps=new AxisHeaderProps();
		mcGcolor=new GetColor();
		
	}
//	Creates a TimeChart instance
	/**
	 * Displays the data corresponding to the first array with timestamps in the x-axis and values in the y-axis.
	 * @param msValuesX0 The array of timestamps to be plotted on the X-axis of a TimeChart
	 	<pre> eg:  msXTimeStamps=new String[]
						{	"2007-08-25 09:57:20.0",
							"2007-08-25 09:58:20.0",
							"2007-08-25 09:59:20.0",
							"2007-08-25 10:00:20.0",
							"2007-08-25 10:01:20.0",
							"2007-08-25 10:02:20.0",
							"2007-08-25 10:03:20.0",
							"2007-08-25 10:04:20.0",
							"2007-08-25 10:05:20.0",
							"2007-08-25 10:06:20.0",
							"2007-08-25 10:07:20.0"
				};</pre>
	 * @param mdValuesY0 values for the time intervals on y axis
	   <pre>		eg: Y0     =new double[] {
											65.1,
											35.3,
											45.6,
											25.9,
											70.7,
											65.8,
											50.9,
											40.3,
											20.8,
											40.8,
											30.1
											};</pre>
	 */
	public TimeChart(String[] msValuesX0,double[] mdValuesY0) {
		// Both arrays are taken when either is non-null. validate still rejects a null one at
		// build time.
		this();
		if ((msValuesX0 != null) || (mdValuesY0 != null)) {
			this.msValuesX0   =   msValuesX0;
			this.mdValuesY0	  =   mdValuesY0;
		}
	} 
	
	/**
	 * An empty legendNames array leaves legends off.
	 */
	public TimeChart(String[] xValues,double[] yValues,String[] legendNames){
		this(xValues,yValues);
		if(legendNames!=null && legendNames.length!=0){
			msLegendNames=legendNames;
		}
		if(msLegendNames!=null){
			mcLegendProps.msImage=new String[legendNames.length];
		}
	}
	/**
	 * Shows the cross-bars on the chart, which cut each other on the position of the mouse pointer.   
	 */
	public void setCrossBars(){
		this.mbCrossBars=true;
	}
	
	/**
	 * Displays the chart with color legends
	 * @param msLegendNames array of legends
		<pre>eg: String[] LEGEND={"Y1"}</pre>
	 * */
	public void setLegends(String[] msLegendNames){
		this.msLegendNames	  =	msLegendNames;
	}
	
	/**
	 * Displays the tool tip message for each data point 
	 * @param msToolTipMessages	The array of tool tip messages for each data point in the chart
	 */
	public void setToolTipMessages(String[] msToolTipMessages){
		this.msToolTipMessages=msToolTipMessages;
	}
	/** 
	 * Sets the width for the chart 
	 * @param mdEndX The width of the chart
	 */
	public void setChartWidth(double mdEndX){
		if(mdEndX >0){
			this.mdEndX			  = mdEndX;
			super.setSVGWidth(this.mdEndX - mdStartX);
		}
	}
	/** 
	 * Sets the height for the chart
	 * @param mdEndY The height of the chart */
	public void setChartHeight(double mdEndY){
		if(mdEndY >0){
				this.mdEndY			  = mdEndY;
				super.setSVGHeight(this.mdEndY - mdStartY);
		}
	}
	
	/** 
	 * Sets the colors for the chart
	 * @param msColors The colors of the chart
	 * 
	 * */ 
	public void setColors(String[] msColors){
		this.msColors=msColors;
	}
	/** 
	 * Sets the background color for the chart
	 * @param msChartBackgroundColor The background color of the chart
	 * 
	 */
	public void setChartBackgroundColor(String msChartBackgroundColor){
		this.msChartBackgroundColor=msChartBackgroundColor;
	}
	/** 
	 * Sets the background opacity of the chart
	 * @param mdChartBackgroundOpacity The background opacity of the chart
	 * 
	 */
	public void setChartBackgroundOpacity(double mdChartBackgroundOpacity){
		this.mdChartBackgroundOpacity=mdChartBackgroundOpacity;
	}
	/** 
	 * Sets the plot background color for the chart
	 * @param msPlotBackgroundColor The plot background color for the chart
	 * 
	 */
	public void setPlotBackgroundColor(String msPlotBackgroundColor){
		this.msPlotBackgroundColor=msPlotBackgroundColor;
	}
	/** 
	 * Sets the Plot background opacity of the chart
	 * @param mdPlotBackgroundOpacity The Plot background opacity of the chart
	 * 
	 */
	public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity){
		this.mdPlotBackgroundOpacity=mdPlotBackgroundOpacity;
	}
	
	public void setChartBackgroundImage(String msChartBackgroundImage){
		this.msChartBackgroundImage=msChartBackgroundImage;
	}
	public void setPlotBackgroundImage(String msPlotBackgroundImage){
		this.msPlotBackgroundImage=msPlotBackgroundImage;
	}
	/**
	 * Each part is applied on its own. A null color, a negative width or an opacity outside 0 to 1
	 * keeps the previous value for that part only.
	 */
	public void setChartBorder(String msChartBorderColor,double mdChartBorderWidth,double mdChartBorderOpacity){
		if(msChartBorderColor!=null){
			this.msChartBorderColor=msChartBorderColor;	
		}
		if(mdChartBorderWidth >= 0){
			this.mdChartBorderWidth=mdChartBorderWidth;
		}
		if((mdChartBorderOpacity >= 0) && (mdChartBorderOpacity <= 1)){
			this.mdChartBorderOpacity=mdChartBorderOpacity;
		}
	}
	public void setChartBorderColor(String msChartBorderColor){
		if(msChartBorderColor!=null){
			this.msChartBorderColor=msChartBorderColor;	
		}
		
	}
	public void setChartBorderWidth(double mdChartBorderWidth){
		if(mdChartBorderWidth >= 0){
			this.mdChartBorderWidth=mdChartBorderWidth;
		}
	}
	public void setChartBorderOpacity(double mdChartBorderOpacity){
		if((mdChartBorderOpacity >= 0) && (mdChartBorderOpacity <= 1)){
			this.mdChartBorderOpacity=mdChartBorderOpacity;
		}
	}
	/** 
	 * Sets the grid on the chart with mbGridPattern
	 *@param mbGridPattern  The grid mbGridPattern of the chart
	*/
	public void setGrid(String mbGridPattern){
		mbGrid=true;
		this.mbGridPattern=mbGridPattern;
	}
	
	/** Sets the grid on the chart
	 */
	public void setGrid(){	
		this.mbGrid=true;
	}
	/** 
	 * Sets the grid color for the chart
	 * @param msGridColor  The grid color of the chart
	 * 
	 * */
	public void setGridColor(String msGridColor){
		this.msGridColor=msGridColor;
	}
	/** 
	 * Sets the grid opacity for the chart
	 * @param mdGridOpacity  The grid opacity
	 */
	public void setGridOpacity(double mdGridOpacity){
		this.mdGridOpacity=mdGridOpacity;
	}
	/** 
	 * Sets the width between axes and labels 
	 * @param mdX0LabelWidth X-axis label width
	 * @param mdY0LabelWidth Y-axis label width
	 * 
	 * */
	public void setAxisLabelsDistance(double mdX0LabelWidth,double mdY0LabelWidth){
		this.mdX0LabelWidth  =  mdX0LabelWidth;
		this.mdY0LabelWidth  =  mdY0LabelWidth;
	}
	/** 
	 * Sets the distance between the X-axis and the labels 
	 * @param mdX0LabelWidth X-axis label width
	 * 
	 * */
	public void setXAxisLabelDistance(double mdX0LabelWidth){
		this.mdX0LabelWidth  =  mdX0LabelWidth;
	}
	/** 
	 * Sets the distance between the Y-axis and the labels 
	 * @param mdY0LabelWidth Y-axis label width
	 * 
	 * */
	public void setY0AxisLabelDistance(double mdY0LabelWidth){
		this.mdY0LabelWidth  =  mdY0LabelWidth;
	}
	
	/**
	 * Displays the Y-axis marks starting from mdMinValue, ending at mdMaxValue in mdStepValue increments
	 * @param mdMinValue	The minimum scale value
	 * @param mdMaxValue	The maximum scale value
	 * @param mdStepValue	The step value
	 */
	
	public void setY0ScaleValues(double mdMinValue,double mdMaxValue,double mdStepValue){
		this.mdMinValue =mdMinValue;
		this.mdMaxValue =mdMaxValue;
		this.mdStepValue=mdStepValue;
	}
	/**
	 * 	Sets the color for the cross-bars
	 * @param msCrossBarsColor		The color of the Cross Bars
	 */	
	public void setCrossBarsColor(String msCrossBarsColor){
		this.msCrossBarsColor=msCrossBarsColor;
	}
	/**
	 * Assigns the color for the background of the tool tip
	 * @param msToolTipBackgroundColor	The background color of the tool tip
	 * @param msToolTipColor			The color of tool tip
	 * @param msToolTipBorderColor		The border color of tool tip
	 * @param msToolTipFontType			The font type of tool tip
	 * @param mdToolTipFontSize			The font size of tool tip
	 */
	public void setToolTip(String msToolTipBackgroundColor,String msToolTipColor,String msToolTipBorderColor,String msToolTipFontType,double mdToolTipFontSize){
		this.msToolTipBackgroundColor	  = msToolTipBackgroundColor;
		this.msToolTipColor			  = msToolTipColor;
		this.mdToolTipFontSize		  = mdToolTipFontSize;
		this.msToolTipFontType         = msToolTipFontType;
		this.msToolTipBorderColor		  = msToolTipBorderColor;
	}
	/**
	 * Sets the axis orientation; values outside 0 to 7 are ignored
	 * @param miAxisOrientation	The axis orientation.
	 * 	<ol> 
	 * 		<li> 0 -- > Horizontal orientation </li>
	 * 		<li> 4 -- > Vertical orientation </li>
	 * 	</ol>
	 */ 
	public void setAxisOrientation(int miAxisOrientation){
		if(miAxisOrientation >= 0 && miAxisOrientation<=7){
			this.miAxisOrientation=miAxisOrientation;
		}
	}
	
	/**
	 * 
	 * @param msValuesX0 Values to be plotted  
	 * @param mdValuesY0
	 */

	public void setValues(String[] msValuesX0,double[] mdValuesY0){
		    this.msValuesX0    =   msValuesX0;
			this.mdValuesY0	   =   mdValuesY0;	
	}
	/**
	 * Each long is widened to double. Values beyond 2^53 lose precision, so 2^53+1 plots as 2^53.
	 */
	public void setValues(String[] xValues,long[] yLongValues){
		double[] yValues=new double[yLongValues.length];
		for(int i=0;i<yValues.length;i++){
			yValues[i]=yLongValues[i];
		}
		setValues(xValues,yValues);
	}
	/**
	 * Each int is widened to double without loss.
	 */
	public void setValues(String[] xValues,int[] yIntValues){
		double[] yValues=new double[yIntValues.length];
		for(int i=0;i<yValues.length;i++){
			yValues[i]=yIntValues[i];
		}
		setValues(xValues,yValues);
	}
	
	/** Sets Y1 Gap
		@param mdY1Gap A double value to determine the Y1 gap
	 * 
	 */
	public void setRightSideGapAfterHorAxis(double mdY1Gap)
	{
	    this.mdY1Gap=mdY1Gap;
	    
	}
	/** Sets the header of the chart
	  *@param msTitle A String value to determine the Header of the chart
	  */
	public void setHeader(String msTitle){
		this.msTitle=msTitle;
	}
	/** Sets the footer of the chart
	 *@param msFooter A String value to determine the Footer of the chart	
	  */
	public void setFooter(String msFooter){
		this.msFooter=msFooter;
	}
	/** Sets the font type, font style, font weight, font size and font color of the header
	      @param iFontType A String value to determine the Font family
	      @param iFontStyle String value
	      @param iFontWeight String value 
	      @param iFontSize double value
	      @param iFontColor String value
	 */
	public void setHeaderFont(String iFontType, String iFontStyle,String iFontWeight,double iFontSize,String iFontColor){
		mcTitleProps.iFontType     = iFontType;
		mcTitleProps.iFontStyle    = iFontStyle;
		mcTitleProps.iFontWeight   = iFontWeight;
		mcTitleProps.iFontSize     = iFontSize;
		mcTitleProps.iFontColor    = iFontColor;
	} 
	/** Sets the font type of the header
	 *  @param iFontType A String value to determine the Font family
	 */
	public void setHeaderFontType(String iFontType){
		mcTitleProps.iFontType     = iFontType;
	}
	/** Sets the font style of the header
	 *  @param iFontStyle A String value to determine the Font style
	 */
	public void setHeaderFontStyle(String iFontStyle){
		mcTitleProps.iFontStyle    = iFontStyle;
	}
	/** Sets the font weight of the header
	 *  @param iFontWeight A String value to determine the Font weight*/
	public void setHeaderFontWeight(String iFontWeight){
		mcTitleProps.iFontWeight   = iFontWeight;
	}
	/** Sets the font size of the header
	 * 
	 * @param iFontSize double value to determine the Font size
	 */
	public void setHeaderFontSize(double iFontSize){
		mcTitleProps.iFontSize     = iFontSize;
	}
	/** Sets the font color of the header
	 * @param iFontColor String value
	 *   */
	public void setHeaderFontColor(String iFontColor){
		mcTitleProps.iFontColor    = iFontColor;
	}
	/** Sets the fill color and  fill color opacity of header
	    @param iFillColor     String value
	    @param iFillColorOpacity
	 */
    public void setHeaderFill(String iFillColor, double iFillColorOpacity){
		mcTitleProps.iFillColor        = iFillColor;
		mcTitleProps.iFillColorOpacity = iFillColorOpacity;
	}
    /** Sets the fill color of header
	
    @param iFillColor
 */
    public void setHeaderFillColor(String iFillColor){
		mcTitleProps.iFillColor        = iFillColor;
		
	}
    /** Sets the fill color opacity of header
    @param iFillColorOpacity
 */
    public void setHeaderFillColorOpacity( double iFillColorOpacity){
		
		mcTitleProps.iFillColorOpacity = iFillColorOpacity;
	}
    /** sets the Border Width, Border Color and Border Opacity of header
	 * @param iBorderWidth A  double value to Set the Border Width of the header
	 * @param iBorderColor A String value to Set the Border Color of the header
	 * @param iBorderOpacity A double value to Set the Border Opacity of the header
	 */
	public void setHeaderBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity){
		mcTitleProps.iBorderWidth   = iBorderWidth;
		mcTitleProps.iBorderColor   = iBorderColor;
		mcTitleProps.iBorderOpacity = iBorderOpacity;
	}
	/** sets the Border Width   of header
	 * @param iBorderWidth A  double value to Set the Border Width of the header	 
	 */
	public void setHeaderBorderWidth(double iBorderWidth){
		mcTitleProps.iBorderWidth   = iBorderWidth;
		
	}
	/** sets the Border Color   of header
	 * @param iBorderColor A String value to Set the Border Color of the header
	 * 
	 */
	public void setHeaderBorderColor(String iBorderColor){
		
		mcTitleProps.iBorderColor   = iBorderColor;
	}
	/** sets the  Border Opacity of header
	 * @param iBorderOpacity A double value to Set the Border Opacity of the header
	 */
	public void setHeaderBorderOpacity(double iBorderOpacity){
		
		mcTitleProps.iBorderOpacity = iBorderOpacity;
	}
	/** sets the header height of header
	 * @param iHeight A double value to Set the header height of header
	 */
	
	public void setHeaderHeight(double iHeight){
		mcTitleProps.iHeight        = iHeight;
	}
	/** sets the position of header in the chart
     *  @param iPlacement A String value to Set the position of header
	 */
	public void setHeaderPlacement(String iPlacement){
		mcTitleProps.iPlacement     = iPlacement;
	}
	
	/**
	* Sets the font type, font style, font weight, Size and font color of the Footer of the chart.
	* @param iFontType A String value to determine the Font family
	* @param iFontStyle String value
	* @param iFontWeight String value 
	* @param iFontSize double value
	* @param iFontColor String value
	*/
	public void setFooterFont(String iFontType, String iFontStyle,String iFontWeight,double iFontSize,String iFontColor){
		mcFooterProps.iFontType    = iFontType;
		mcFooterProps.iFontStyle   = iFontStyle;
		mcFooterProps.iFontWeight  = iFontWeight;
		mcFooterProps.iFontSize    = iFontSize;
		mcFooterProps.iFontColor   = iFontColor;
	} 
	
	/** Sets the font type of the Footer of the chart.
	 * @param iFontType A String value to determine the Font family
	*/
	public void setFooterFontType(String iFontType){
		mcFooterProps.iFontType    = iFontType;
	}
	
	/** Sets the font style of the Footer of the chart.
		@param iFontStyle A String value to determine the Font style
	*/
	public void setFooterFontStyle(String iFontStyle){
		mcFooterProps.iFontStyle   = iFontStyle;
	}
	/** Sets the font weight of the Footer of the chart.
	@param iFontWeight A String value to determine the Font weight
	*/
	public void setFooterFontWeight(String iFontWeight){
		
		mcFooterProps.iFontWeight  = iFontWeight;
	}
	
	/** Sets the font size of the Footer of the chart.
	@param iFontSize double value to determine the Font size
	*/
	public void setFooterFontSize(double iFontSize){
		mcFooterProps.iFontSize    = iFontSize;
		
	}
	
	/** Sets the font color of the Footer of the chart.
	@param iFontColor String value
	*/
	public void setFooterFontColor(String iFontColor){
	
		mcFooterProps.iFontColor   = iFontColor;
	}
	
	/** Sets the fill color and  fill color opacity of  Footer of the chart
	@param iFillColor     String value
	@param iFillColorOpacity
	
	*/
	public void setFooterFill(String iFillColor, double iFillColorOpacity){
		
		mcFooterProps.iFillColor        = iFillColor;
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}
	
	/** Sets the fill color of  Footer of the chart
		@param iFillColor     String value
		
		*/
	public void setFooterFillColor(String iFillColor){
		
		mcFooterProps.iFillColor        = iFillColor;
	}
	
	/** Sets the fill Color Opacity of  Footer of the chart
	@param iFillColorOpacity
	
	*/
	public void setFooterFillColorOpacity(double iFillColorOpacity){
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
	}
	
	/** sets the Border Width, Border Color and Border Opacity of Footer of the chart
	 * @param iBorderWidth A  double value to Set the Border Width of the Footer
	 * @param iBorderColor A String value to Set the Border Color of the Footer
	 * @param iBorderOpacity A double value to Set the Border Opacity of the Footer
	 */
	public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity){
		mcFooterProps.iBorderWidth   = iBorderWidth;
		mcFooterProps.iBorderColor   = iBorderColor;
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}
	
	/** sets the Border Width   of Footer of the chart
	 * @param iBorderWidth A  double value to Set the Border Width of the Footer
	 */
	public void setFooterBorderWidth(double iBorderWidth){
		mcFooterProps.iBorderWidth   = iBorderWidth;
	}
	
	/** sets the Border Color   of Footer of the chart
	 * @param iBorderColor A String value to Set the Border Color of the Footer
	 */
	public void setFooterBorderColor(String iBorderColor){
		mcFooterProps.iBorderColor   = iBorderColor;
	}
	
	/** sets the  Border Opacity of Footer of the chart
	 * @param iBorderOpacity A double value to Set the Border Opacity of the Footer
	 */
	public void setFooterBorderOpacity(double iBorderOpacity){
		mcFooterProps.iBorderOpacity = iBorderOpacity;
	}
	
	/** sets the Footer height of Footer of the chart
	 * @param iHeight A double value to Set the Footer height of Footer
	 */
	public void setFooterHeight(double iHeight){
		mcFooterProps.iHeight        = iHeight;
	}
	
	/** sets the position of Footer in the chart
	 *  @param iPlacement A String value to Set the position of Footer
	 */
	public void setFooterPlacement(String iPlacement){
		mcFooterProps.iPlacement     = iPlacement;
	}
	
   /** Sets the font type, font style ,font weight, size,color and angle of the Labels on the x-axis
	 	@param iFontType  font type eg:"Arial"
	 	@param iFontStyle  font style eg:"ITALIC"
		@param iFontWeight ,font weight
		@param iFontSize ,size of the font
		@param iFontColor color of the font
		@param iFontAngle angle(in degrees)
	   */
	public void setXAxisLabelFont(String iFontType, String iFontStyle,String iFontWeight,double iFontSize,String iFontColor, double iFontAngle){
		 mcLapX.iFontType   = iFontType;
		 mcLapX.iFontStyle  = iFontStyle;
		 mcLapX.iFontWeight = iFontWeight;
		 mcLapX.iFontSize   = iFontSize;
		 mcLapX.iFontColor  = iFontColor;
		 mcLapX.iFontAngle  = iFontAngle;
	}
	/** Sets the Font type
	    @param iFontType a String value to Set the Font type	
	   */
	public void setXAxisLabelFontType(String iFontType){
		 mcLapX.iFontType   = iFontType;
	}
	
	/** Sets the Font Style
	 @param iFontStyle a String value to Set the Font style	
	*/
	public void setXAxisLabelFontStyle(String iFontStyle){
		 mcLapX.iFontStyle   = iFontStyle;
	}
	
	/** Sets the Font Weight
	@param iFontWeight a String value to Set the Font Weight
   */
	public void setXAxisLabelFontWeight(String iFontWeight){
		 mcLapX.iFontWeight   = iFontWeight;
	}
	
	/** Sets the Font Size
	@param iFontSize a Double value to Set the Font Size
   */
	public void setXAxisLabelFontSize(double iFontSize){
		 mcLapX.iFontSize   = iFontSize;
	}
	
	/** Sets the Font Color
	@param iFontColor a String value to Set the Font Color
  */
	public void setXAxisLabelFontColor(String iFontColor){
		 mcLapX.iFontColor   = iFontColor;
	}
	
	/** Sets the Font Angle
	@param iFontAngle a Double value to Set the Font Angle
 */
	public void setXAxisLabelFontAngle(double iFontAngle){
		 mcLapX.iFontAngle   = iFontAngle;
	}
	
	/** Set the Font Stroke,Font Stroke Width
	@param iFontStroke a String value to Set the Font Stroke
	@param iFontStrokeWidth a double value  to Set the Font Strokewidth 
	*/
	public void setXAxisLabelStroke(String iFontStroke,double iFontStrokeWidth){
		 mcLapX.iFontStroke   = iFontStroke;
		 mcLapX.iFontStrokeWidth   = iFontStrokeWidth;
	}
	
	/** Sets the Font Stroke Color
	@param iFontStroke a String type value
 */
	public void setXAxisLabelStrokeColor(String iFontStroke){
		 mcLapX.iFontStroke   = iFontStroke;
	}
	
	/** Sets the Font Stroke Width
	@param iFontStrokeWidth a double value  
*/
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth){
		 mcLapX.iFontStrokeWidth   = iFontStrokeWidth;
	}	
	
	/** Sets the Axis Color,the Stroke Color,Stroke Width of the common X-axis
	* @param iAxisColor,a String type value,the color of the X-axis
	* @param iAxisStroke a String type value
	* @param iAxisStrokeWidth a double value to Set the Stroke width of X-axis
	 */
	public void setXAxisProp(String iAxisColor,String iAxisStroke,double iAxisStrokeWidth){
		 mcLapX.iAxisColor = iAxisColor;
		 mcLapX.iAxisStroke=iAxisStroke;
		 mcLapX.iAxisStrokeWidth=iAxisStrokeWidth;
	}
	
	/** Sets the Axis Color of he common X-axis
	@param iAxisColor,a String type value, the color of the X-axis
	*/
	public void setXAxisColor(String iAxisColor){
		 mcLapX.iAxisColor = iAxisColor;
	}
	
	/** Sets the Axis Stroke Color
	@param iAxisStroke a String type value,
	*/
	public void setXAxisStroke(String iAxisStroke){
		 mcLapX.iAxisStroke=iAxisStroke;
	}
	
	/** Sets the Axis stroke width of the common X-axis
	*@param iAxisStrokeWidth a double value t o Set the Stroke width of X-axis
	*/
	public void setXAxisStrokeWidth(double iAxisStrokeWidth){
		 mcLapX.iAxisStrokeWidth=iAxisStrokeWidth;
	}
	
	/** Sets the positions of common X-label,
	* @param iAlter a int value is used to Set the positions of common X-label, 
	*/
	public void setXAlter(int iAlter){
		 mcLapX.iAlter = iAlter;
	}
	
	
	/** Sets the FontType,FontStyle,FontWeight,FontSize,FontColor and FontAngle of the Y0-labels on the Y0 axis
	 @param iFontType  font type eg:"Arial"
	 @param iFontStyle  font style eg:"ITALIC"
	 @param iFontWeight ,font weight
	 @param iFontSize ,size of the font
	 @param iFontColor color of the font
	 @param iFontAngle angle(in degrees)
	*/
	public void setY0AxisLabelFont(String iFontType, String iFontStyle,String iFontWeight,double iFontSize,String iFontColor, double iFontAngle){
		 mcLapY0.iFontType   = iFontType;
		 mcLapY0.iFontStyle  = iFontStyle;
		 mcLapY0.iFontWeight = iFontWeight;
		 mcLapY0.iFontSize   = iFontSize;
		 mcLapY0.iFontColor  = iFontColor;
		 mcLapY0.iFontAngle  = iFontAngle;
	}
		
		/** Sets the font family  of the Y0-Labels on the  Y0 axis
		@param iFontType  font type eg:"Arial"
		*/
		public void setY0AxisLabelFontType(String iFontType){
			mcLapY0.iFontType   = iFontType;
		}
		
		/** Sets the font style of the Y0-Labels  on the  Y0 axis
		@param iFontStyle  font style eg:"ITALIC"
		*/
		public void setY0AxisLabelFontStyle(String iFontStyle){
			 mcLapY0.iFontStyle  = iFontStyle;
		}
		
		/** Sets the font weight of the Y0-Labels  on the  Y0 axis
		 @param iFontWeight  font weight eg:"bold"
		*/
		public void setY0AxisLabelFontWeight(String iFontWeight){
			 mcLapY0.iFontWeight = iFontWeight;
		}
		
		/** Sets the font size of the Y0-Labels  on the  Y0 axis
		@param iFontSize  font size 
		*/
		public void setY0AxisLabelFontSize(double iFontSize){
			 mcLapY0.iFontSize   = iFontSize;
		}
		
		/** Sets the font color of the  Y0-Labels  on the  Y0 axis
		@param iFontColor  font Color 
		*/
		public void setY0AxisLabelFontColor(String iFontColor){
			mcLapY0.iFontColor   = iFontColor;
		}
		
		/** Sets the angle of the  Y0-Labels  on the  Y0 axis
		@param iFontAngle  Font Angle
		*/
		public void setY0AxisLabelFontAngle(double iFontAngle){
			 mcLapY0.iFontAngle   = iFontAngle;	
		}
		
		/** Sets the Stroke and Stroke Width of the Y0-Labels  on the  Y0 axis
		@param iFontStroke  Font Stroke 
		@param iFontStrokeWidth  Font Strokewidth 
		*/
		public void setY0AxisLabelStroke(String iFontStroke,double iFontStrokeWidth){
			 mcLapY0.iFontStroke   = iFontStroke;
			 mcLapY0.iFontStrokeWidth   = iFontStrokeWidth;
		}
		
		/** Sets the Stroke color of the Y0-Labels  on the  Y0 axis
		@param iFontStroke  a String value to set the color of stroke
		*/
		public void setY0AxisLabelStrokeColor(String iFontStroke){
			 mcLapY0.iFontStroke   = iFontStroke;
		}
		
		/** Sets the Stroke width of the Y0-Labels  on the  Y0 axis
		@param iFontStrokeWidth a double value to Set the Strokewidth
		*/
		public void setY0AxisLabelStrokeWidth( double iFontStrokeWidth){
			 mcLapY0.iFontStrokeWidth   = iFontStrokeWidth;
		}
		
		/** Sets the color, stroke and stroke width of  Y0-axis
		@param iAxisColor,a String type value, the color of the Y0-axis
		@param iAxisStroke a String type value
		@param iAxisStrokeWidth a double value to Set the Stroke width of Y0-axis
		
		*/
		public void setY0AxisProp(String  iAxisColor, String  iAxisStroke, double iAxisStrokeWidth){
			 mcLapY0.iAxisColor = iAxisColor;
			 mcLapY0.iAxisStroke=iAxisStroke;
			 mcLapY0.iAxisStrokeWidth=iAxisStrokeWidth;
		}
		
	   /** Sets the color of  Y0-axis
	   @param iAxisColor,a String type value, the color of the Y0-axis	
	   */
		public void setY0AxisColor(String  iAxisColor){
			 mcLapY0.iAxisColor = iAxisColor;
		}
		
	   /** Sets the color of the stroke  of  Y0-axis
	   @param iAxisStroke,a String type value	
		*/
		public void setY0AxisStroke(String  iAxisStroke){
			 mcLapY0.iAxisStroke=iAxisStroke;
			 
		}
		/** Sets the stroke width of  Y0 -axis 
	     * @param iAxisStrokeWidth double value to Set the Stroke Width of Y0 Axis
		 */
		public void setY0AxisStrokeWidth( double iAxisStrokeWidth){
			 mcLapY0.iAxisStrokeWidth=iAxisStrokeWidth;
		}
		
		/** Sets the Y0-Labels position on the  Y0 axis
		@param iAlter an int value used to Set the position of Y0 labels
		*/
		public void setY0Alter(int iAlter){
			 mcLapY0.iAlter = iAlter;
		}
		
		/** Sets the images drawn at the data points of the legend series
		    @param images a String array of image sources, one per legend
		   */
		
		public void setLegendImage(String[] images){
			if (msLegendNames == null){
				return;
			}
			mcLegendProps.msImage=new String[msLegendNames.length];
			if (images == null){
				return;
			}
			for (int i = 0; i < images.length; i++) {
				mcLegendProps.msImage[i]=images[i];
			}
		}
		
		
	   /** Sets the Legend font type, font weight, font size, font color and font style of the labels on the legend	
	    @param iFontType font type eg:"Arial"
	    @param iFontWeight font weight eg:"bold"
	    @param iFontSize font size 
	    @param iFontColor font Color
	    @param iFontStyle font style eg:"NORMAL"
		*/
		public void setLegendFont(String iFontType, String iFontWeight,double iFontSize,String iFontColor,String iFontStyle){
			mcLegendProps.iFontType=iFontType;
			mcLegendProps.iFontWeight=iFontWeight;
			mcLegendProps.iFontSize=iFontSize;
			mcLegendProps.iFontColor =iFontColor;
			mcLegendProps.iFontStyle=iFontStyle;
			mcLegendProps.iLegendRectWidth=iFontSize;
			mcLegendProps.iLegendRectHeight=iFontSize;
		}
		
	   /**
	    * Sets the Font type of the Legend
	    * @param iFontType a String value to Set the Font type of Legend
	    */
		public void setLegendFontType(String iFontType){
			mcLegendProps.iFontType=iFontType;
		}
		
	    /** Sets the font Weight of the Legend
	    @param iFontWeight font weight eg:"bold" */
		public void setLegendFontWeight(String iFontWeight){
			mcLegendProps.iFontWeight=iFontWeight;
		}
		
	    /** Sets the Font size of the Legend
	    @param iFontSize a double value to Set the Font size of Legend */
		public void setLegendFontSize(double iFontSize){
			mcLegendProps.iFontSize=iFontSize;
		}
		
	    /** Sets the Font color of the Legend
	    @param iFontColor  a String value to Set the Font color of Legend*/
		public void setLegendFontColor(String iFontColor){
			mcLegendProps.iFontColor =iFontColor;
		}
		
	    /** Sets the Font style of the Legend
	    @param iFontStyle a String value to Set the Font style of Legend */
		public void setLegendFontStyle(String iFontStyle){
			mcLegendProps.iFontStyle=iFontStyle;
		}
		
	    /** Sets the Legend Container Color and Legend Container Opacity
	    @param iBgColor a String type value to Set the Background color of Legend Container
	    @param iBgColorOpacity a double value to Set the Bacckground Opacity of Legend Container */
		public void setLegendContainer(String iBgColor, double iBgColorOpacity){
			mcLegendProps.iBgColor=iBgColor;
			mcLegendProps.iBgColorOpacity=iBgColorOpacity;
			
		}
		
	   /** Sets the container Color  of the Legend
	    @param iBgColor a String type value to Set the Background color of Legend Container */
		public void setLegendContainerColor(String iBgColor){
			mcLegendProps.iBgColor=iBgColor;
		}
	    
	   /** Sets the Container Opacity of the Legend
	    @param iBgColorOpacity a double value to Set the Bacckground Opacity of Legend Container */
		public void setLegendContainerOpacity( double iBgColorOpacity){
			
			mcLegendProps.iBgColorOpacity=iBgColorOpacity;	
		}
		
	   /** Sets the Container Border Width, Border Color Border Opacity of the Legend
		@param iBgBorderWidth a double value to Set the Border Width of Legend Container 
		@param iBgBorderColor a String type value to Set the Border Color of Legend Container
		@param iBgBorderOpacity a double value to Set the Border Opacity of Legend Container
		*/
		public void setLegendContainerBorder(double iBgBorderWidth,String iBgBorderColor,double iBgBorderOpacity){
			if(iBgBorderOpacity>1){
				iBgBorderOpacity=1;
			}
			mcLegendProps.iBgBorderWidth=iBgBorderWidth;
			mcLegendProps.iBgBorderColor=iBgBorderColor;
			mcLegendProps.iBgBorderOpacity=iBgBorderOpacity;	
		}
 
	   /** Sets the Border Width of the Legend Container  
		@param iBgBorderWidth                            */
		public void setLegendContainerBorderWidth(double iBgBorderWidth){
			mcLegendProps.iBgBorderWidth=iBgBorderWidth;
		}
		
	   /** Sets the Border Color of the Legend Container 
		@param iBgBorderColor                            */
		public void setLegendContainerBorderColor(String iBgBorderColor){
			mcLegendProps.iBgBorderColor=iBgBorderColor;
				
		}
		
	   /** Sets the Border Opacity of the Legend Container 
		@param iBgBorderOpacity  */
		public void setLegendContainerBorderOpacity( double iBgBorderOpacity){
			if(iBgBorderOpacity>1){
				iBgBorderOpacity=1;
			}
			mcLegendProps.iBgBorderOpacity=iBgBorderOpacity;
		}
		
	   /** sets the Legend Box width and  Legend Box height
		@param iLegendRectWidth a double value to Set the Legend Box Width
		@param iLegendRectHeight a double value to Set the Legend Box Height
		*/
		public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight){
			mcLegendProps.iLegendRectHeight= iLegendRectHeight;
			mcLegendProps.iLegendRectWidth= iLegendRectWidth;
		}
	   /** sets the Legend container width and  Legend container height
			@param iLegendWidth a double value Set the Container Width of the Legend
		    @param iLegendHeight a double value Set the Container Height of the Legend
		    */		
		public void setLegendContainerSize(double iLegendWidth, double iLegendHeight){
			mcLegendProps.iIsContainerHeightSet=true;
			mcLegendProps.iIsContainerWidthSet=true;  
			mcLegendProps.iBgRectangle = true;
			mcLegendProps.iLegendWidth=iLegendWidth;
			mcLegendProps.iLegendHeight=iLegendHeight;
		}
		
	   /** sets the Legend container width
			@param iLegendWidth a double value Set the Container Width of the Legend */
		public void setLegendContainerWidth(double iLegendWidth){
			mcLegendProps.iIsContainerWidthSet=true;
			mcLegendProps.iBgRectangle = true;
			mcLegendProps.iLegendWidth=iLegendWidth;
		}
		
	   /** sets the Legend container height
		@param iLegendHeight a double value Set the Container Height of the Legend */	
		public void setLegendContainerHeight(double iLegendHeight){
			mcLegendProps.iIsContainerHeightSet=true;
			mcLegendProps.iBgRectangle = true;
			    	
			mcLegendProps.iLegendHeight=iLegendHeight;
		}
		
	   /** sets the Legend Width
		    @param iLegendRectWidth a double value to Set the Legend Box Width */
		public void setLegendWidth(double iLegendRectWidth){
			mcLegendProps.iLegendRectWidth= iLegendRectWidth;
		}
		
	   /** sets the Legend Height
		@param iLegendRectHeight a double value to Set the Legend Box Height */
		public void setLegendHeight(double iLegendRectHeight){
			mcLegendProps.iLegendRectHeight= iLegendRectHeight;
		}
		
	   /** sets the Legend text alignment, which can be vertical or horizontal
	    @param msLegendAlignment a String value to set the legend
		 LegendAlignment eg :"VERTICAL"
		 
		 */		
		public void setLegendAlignment(String msLegendAlignment){
			this.msLegendAlignment=msLegendAlignment;
			setLegendLayout(msLegendLayout,this.msLegendAlignment);
			
		}
   /** sets the position of the legend
		@param msLegendLayout a String value to set the legend layout eg: "LEFT" */

		public void setLegendLayout(String msLegendLayout){
			this.msLegendLayout=msLegendLayout;
			setLegendLayout(this.msLegendLayout,msLegendAlignment);
					
		}

   /** sets the position of the legend and the legend text alignment,which can be the vertical or horizontal
		@param iLegendPlacement a String value to set the legend layout eg: "LEFT"
		@param iAlignment a String value to set the legend align
		*/
		public void setLegendLayout(String iLegendPlacement,String iAlignment){
			
			// See if the legend needs to be vertically aligned in case of floating legend
			
			if((iLegendPlacement!=null)&&(iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT"))){
				// LEFT or RIGHT placement makes the legend vertical when no alignment is given.
				// Without an alignment this flag is never cleared.
				mcLegendProps.iIsVertical=true;
			}
			mcLegendProps.iLegendPlacement=iLegendPlacement;
			// A non-null alignment decides the result. Only "VERTICAL" gives a vertical legend;
			// "HORIZONTAL" and any other text give horizontal, whatever the placement.
			if(iAlignment!=null){
				
				// See if the legend needs to be vertically aligned in case of floating legend
				if((iLegendPlacement!=null)&&(iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement.equalsIgnoreCase("RIGHT"))){
					mcLegendProps.iIsVertical=true;
				}
				if(iAlignment.equalsIgnoreCase("HORIZONTAL")){
					mcLegendProps.iIsVertical=false;
				}else if(iAlignment.equalsIgnoreCase("VERTICAL")){
					mcLegendProps.iIsVertical=true;
				}
				else
					mcLegendProps.iIsVertical=false;
			}
		}
		
	   /** sets the X axes header
		    @param iHeader a String value to set the X-Axes Header */
		public void setXAxisHeader(String iHeader){
			mcXAxesProps.iHeader=iHeader;
		}
		
	   /** sets the X axes Header font family, style, weight, size and color
		@param iFontType a String value to set the X-Axes Header font family eg:"Arial"
		@iFontStyle a String value to set the X-Axes Header font style eg:"NORMAL"
		@iFontWeight a String value to set the X-Axes Header font weight eg:"bold"
		@iFontSize a double value to set the X-Axes Header font size
		@iFontColor a String value to set the X-Axes Header font color */
		public void setXAxisHeaderFont(String iFontType, String iFontStyle,String iFontWeight,double iFontSize,String iFontColor){
			mcXAxesProps.iFontType=iFontType;
			mcXAxesProps.iFontStyle=iFontStyle;
			mcXAxesProps.iFontWeight=iFontWeight;
			mcXAxesProps.iFontSize=iFontSize;
			mcXAxesProps.iFontColor=iFontColor;
		}
		
	   /** sets the X axes Header font family
		@param iFontType a String value to set the X-Axes Header font family eg:"Arial" */
		public void setXAxisHeaderFontType(String iFontType){
			mcXAxesProps.iFontType=iFontType;
		}
		
	   /** sets the X axes Header font style
		@param iFontStyle a String value to set the X-Axes Header font style eg:"NORMAL" */
		public void setXAxisHeaderFontStyle(String iFontStyle){
			mcXAxesProps.iFontStyle=iFontStyle;
		}
		
	   /** sets the X axes Header font weight
		@param iFontWeight a String value to set the X-Axes Header font weight eg:"bold" */
		public void setXAxisHeaderFontWeight(String iFontWeight){
			mcXAxesProps.iFontWeight=iFontWeight;
		}
		
	   /** sets the X axes Header font size
		@param iFontSize a double value to set the X-Axes Header font size */
		public void setXAxisHeaderFontSize(double iFontSize){
			mcXAxesProps.iFontSize=iFontSize;
		}
		
	   /** sets the X axes Header font color
		@param iFontColor a String value to set the X-Axes Header font color*/ 
		public void setXAxisHeaderFontColor(String iFontColor){
			mcXAxesProps.iFontColor=iFontColor;
		}
		
	   /** sets the Y axes header
		@param iHeader a String value to set the Header name*/
		public void setY0AxisHeader(String iHeader){
			mcY0AxesProps.iHeader=iHeader;
		}
		
	   /** sets the Y axes Header font family, font style, font weight, font size and font color
		@param iFontType a String value to set the Y-Axes Header font family eg:"Arial"
		@iFontStyle a String value to set the Y-Axes Header font style eg:"NORMAL"
		@iFontWeight a String value to set the Y-Axes Header font weight eg:"bold"
		@iFontSize a double value to set the Y-Axes Header font size
		@iFontColor a String value to set the Y-Axes Header font color*/
		public void setY0AxisHeaderFont(String iFontType, String iFontStyle,String iFontWeight,double iFontSize,String iFontColor){
			mcY0AxesProps.iFontType=iFontType;
			mcY0AxesProps.iFontStyle=iFontStyle;
			mcY0AxesProps.iFontWeight=iFontWeight;
			mcY0AxesProps.iFontSize=iFontSize;
			mcY0AxesProps.iFontColor=iFontColor;
		}
		
	   /** sets the Y0 axes Header font family
		@param iFontType a String value to set the Y0-Axes Header font family
		   eg:"Arial"
		   */
		
		public void setY0AxisHeaderFontType(String iFontType){
			mcY0AxesProps.iFontType=iFontType;
		}
		
	   /** sets the Y0 axes Header font style
		@param iFontStyle a String value to set the Y0-Axes Header font style
		   eg:"Normal"
		   */
		public void setY0AxisHeaderFontStyle(String iFontStyle){
			mcY0AxesProps.iFontStyle=iFontStyle;
		}
		
		/** sets the Y0 axes Header font weight
		    @param iFontWeight a String value to set the Y0-Axes Header font weight
			   eg:"bold"
			   */
		public void setY0AxisHeaderFontWeight(String iFontWeight){
			mcY0AxesProps.iFontWeight=iFontWeight;
		}
		
	   /** sets the Y0 axes Header font size
		@param iFontSize a double  value to set the Y0-Axes Header font size
		 */
		public void setY0AxisHeaderFontSize( double iFontSize){
			mcY0AxesProps.iFontSize=iFontSize;
		}
		
	   /** sets the Y0 axes Header font color
		@param iFontColor a String value to set the Y0-Axes Header font color
		 */
		public void setY0AxisHeaderFontColor(String iFontColor){
			mcY0AxesProps.iFontColor=iFontColor;
		}
		
		/** Sets the drill-down objects for the TimeChart; the component at index k opens when data point k is clicked.
		 * @param DrillDownComp An array of drill-down components passed to the TimeChart
		 */
		public void setDrillDown(WCB[] DrillDownComp){
			moDDChildComponents=DrillDownComp;
			mbDrillDown=true;
			mbDDReplaceParent=true;
			mbDisplayAnchor=true;
		}
		
		public void setLineStroke(String msStrokeColor,double mdLineStrokeWidth){
			this.msStrokeColor=msStrokeColor;
			this.mdLineStrokeWidth=mdLineStrokeWidth;
		}
		/**
		 * Draws a circle at each point unless a legend image is set for the series.
		 */
		public void setPoints(){
			this.mbPoints=true;
		}
		
		/**
		 * Escapes text so it can sit inside a single-quoted JavaScript string that is itself
		 * inside a double-quoted XML attribute. Backslash, single quote and line breaks get
		 * JavaScript escapes so the string literal cannot end early. Ampersand, angle brackets and
		 * double quote become XML entities so the attribute cannot end early. The XML parser
		 * decodes those entities before the script runs. For example O'Neil <a> becomes O\'Neil
		 * &lt;a&gt;. Null input returns null.
		 */
		private static String toToolTipArgument(String msText){
			if(msText==null){
				return null;
			}
			StringBuilder sb=new StringBuilder(msText.length()+16);
			for(int i=0;i<msText.length();i++){
				char c=msText.charAt(i);
				switch(c){
					case '\\': sb.append("\\\\"); break;
					case '\'': sb.append("\\'"); break;
					case '\n': sb.append("\\n"); break;
					case '\r': sb.append("\\r"); break;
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
		 * Checks inputs before any markup is printed. X and Y arrays must both be non-null and of
		 * equal length. Tooltip messages, when set, must have one entry per point. Drill-down
		 * anchors require a drill-down array.
		 */
		private void validate(PrintWriter mcPW)throws Exception{
			if (msValuesX0 == null || msValuesX0.length == 0)
				throw new WCBException(mcPW,"Number of values to be plotted for x-axis shouldn't be zero"); 
			if(mdValuesY0 == null)
				throw new WCBException(mcPW,"Number of values to be plotted for y-axis shouldn't be zero");	
			// Each timestamp needs exactly one Y value. Mismatched arrays would index past the end
			// of the shorter one while drawing.
			if(mdValuesY0.length != msValuesX0.length) 
				throw new WCBException(mcPW,"Number of Y-points should be same as X-points(That is each X-label must have a Y-point and vice versa");
			
			if(msToolTipMessages!=null){
				if(msToolTipMessages.length!=mdValuesY0.length){
					throw new WCBException(mcPW,"The length of first dimension of ToolTipMessages and the Y values are not equal.");
				}
			}
			// Anchors are turned on by setDrillDown, so passing null there is rejected here.
			if(mbDisplayAnchor && moDDChildComponents==null){
				throw new WCBException(mcPW,"The DrillDown array cannot be null.");
			}
		}
		private void generateJavaScript(ABInfo mcABInfo,PrintWriter mcPW){
			// The tooltip region is the whole SVG, not the shrunken plot area.
			double[] mdRegion={0,0,getSVGWidth(),getSVGHeight()};
			mcABInfo.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor,mdRegion,msSvgseed,mcPW);
			mcABInfo.generateUtilitiesJS(msSvgseed,mcPW);
			// Runs after generateAll, so mdStartX..mdEndY already hold the final plot area and the
			// cross bars stay inside it.
			if(mbCrossBars){
				mcABInfo.generateCrossBarsJS(new double[]{mdStartX,mdStartY,mdEndX,mdEndY},msCrossBarsColor,msSvgseed,mcPW);
			}
			
		}
		private void generateTitles(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			HeaderFooter mcTH   = null;
			if(mcTitleProps==null){
				mcTitleProps   = new HeaderFooterProps();
			}
			if(mcFooterProps==null){
				mcFooterProps  = new HeaderFooterProps();	
			}
			// Only runs when a title or footer exists. Otherwise the layout box is left unchanged
			// for the legends.
			if(msTitle!=null | msFooter!=null){	
				// A 3-unit inset from the current box.
				mcTH             = new HeaderFooter(msTitle,msFooter,mdStartX+3,mdStartY+3,mdEndX-3,mdEndY-3);
				mcTH.setProperties(mcTitleProps,mcFooterProps);
				mcTH.generateHeaderFooter(mcPW);
				// The header/footer region becomes the new box, so the following stages draw only
				// in the space the title and footer leave free.
				mdRegion			= mcTH.getRegion();
				mdStartX            = mdRegion[0];
				mdStartY            = mdRegion[1];
				mdEndX              = mdRegion[2];
				mdEndY              = mdRegion[3];
			}
			
		}
		private void generateLegends(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			Legends lg;
			String[] msLegendEvents= new String[1];
			// Hovering a legend entry calls ChangeOpacityBar with the group-id prefix seed+"0" and
			// the point count, setting opacity 0.3 on hover and 1 on mouse-out. With seed TC123
			// and 11 points the call is ChangeOpacityBar('TC1230',11,0.3,evt). This prefix matches
			// the point groups written in generateGraph, whose ids are seed + series index 0 +
			// point index (TC12300, TC12301, ...). Keep the two id schemes in step.
			msLegendEvents[0] = "onmouseover=\"" + msSvgseed + "OpacityOBJ.ChangeOpacityBar('" 
			+ msSvgseed + 0 + "'" + "," + msValuesX0.length
			+ "," + 0.3 + "," + "evt);\""
			+ " onmouseout=\"" + msSvgseed + "OpacityOBJ.ChangeOpacityBar('"
			+ msSvgseed + 0 + "'" + "," + msValuesX0.length + ","
			+ 1 + "," + "evt);\"";
			
			// One generated color per legend name when no colors were given.
			if (msColors == null) {
				mcGcolor = new GetColor();
				msColors = new String[msLegendNames.length];
				for (int z = 0; z < msColors.length; z++) {
					msColors[z] = mcGcolor.generateColor();
				}
			}				
			lg = new Legends(msLegendNames,msColors,mdStartX,mdStartY,mdEndX,mdEndY,msSvgseed);
			lg.setLegendEvents(msLegendEvents);
			lg.setLegendProps(mcLegendProps);
			if(msLegendNames!=null){
				lg.generateLegends(mcABInfo,mcPW);
			}
			// The legend region replaces the layout box. The axes that follow are placed inside
			// what the legend leaves free.
			mdRegion			                = lg.getRegion(); 
			mdStartX                      = mdRegion[0];
			mdStartY                      = mdRegion[1];
			mdEndX                        = mdRegion[2];
			mdEndY                        = mdRegion[3];
			
		}
		private void generateAxisHeaders(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			double mdXMargin=2;
			double mdYMargin=2;
			
			// A 2-unit margin on every side of the remaining box.
			AxisHeader mcAxesHeader      = new AxisHeader(mdStartX+mdXMargin,mdStartY+mdYMargin,mdEndX-mdXMargin,mdEndY-mdYMargin,mcXAxesProps,mcY0AxesProps,miAxisOrientation);
			mcAxesHeader.generateHeaders(mcABInfo,mcPW);
			mdRegion		= mcAxesHeader.getRegion();
			mdStartX            = mdRegion[0];
			mdStartY            = mdRegion[1];
			mdEndX              = mdRegion[2];
			mdEndY              = mdRegion[3];
		}
		private void generateAxes(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			// The axes are built in the box left by titles, legends and axis headers. Their region
			// then becomes the plot area used by the graph.
			mcMyChartAxes 			   	  = new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
			//Set axes properties for x axis.
			mcLapX.iAxisType=0;
			// Both axes get axis type 0 before being handed to the chart axes.
			mcMyChartAxes.setAxisPropsX(mcLapX);
			mcLapY0.iAxisType=0;
			
			mcMyChartAxes.setAxisPropsY0(mcLapY0);
			mcMyChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth);
			// X labels are the timestamp strings themselves, one label per data point.
			mcMyChartAxes.setScalesX(msValuesX0);
			
			// Shape is [points][1], one column per series with a single series. setScalesY0 and
			// the temporary Scales below take this layout, while generateGraph passes the
			// transposed [1][points] array to getY0Positions.
			double[][] mdYValues=new double[mdValuesY0.length][1];
			for(int i=0;i<1;i++){
				for(int j=0;j<mdValuesY0.length;j++){
					mdYValues[j][i]=mdValuesY0[j];
				}
			}
			
			// Any non-zero min, max or step selects the explicit scale. Setting all three to 0 is
			// the only way to fall back to a scale derived from the data.
			if((mdMinValue != 0) | (mdMaxValue!=0) | (mdStepValue !=0 )){
				mcMyChartAxes.setScalesY0(mdMinValue,mdMaxValue,mdStepValue);				
			}else{
				// No explicit scale given: derive it from the values
				mcMyChartAxes.setScalesY0(mdYValues,false);
			}
			
			//Set 3d Properties for Axis(if it is 3d)
			if(mcAp3D != null){
				mcMyChartAxes.set3DAxesProps(mcAp3D);
			}
			mcMyChartAxes.setY1Gap(mdY1Gap);
			// After this call getRegion and getScalesY0 hold the plot area and the scale actually
			// used. The fields below are read from them.
			mcMyChartAxes.generateAxes(null,mcPW);
			mdRegion			            = mcMyChartAxes.getRegion();
			mcY0Scales						= mcMyChartAxes.getScalesY0();
			mdMaxScaleY0 				  = mcY0Scales.iMaxScale;
			mdMinScaleY0 				  = mcY0Scales.iMinScale;
			mdStepY0	    				  = mcY0Scales.iStep;
			
			Scales tempScalesY			  = new Scales(mdYValues,false);
			@SuppressWarnings("unused")
			double mdTempMaxY			  = tempScalesY.iMaxScale;
			@SuppressWarnings("unused")
			double mdTempMinY			  = tempScalesY.iMinScale;
			@SuppressWarnings("unused")
			double mdTempStepY 	  		  = tempScalesY.iStep;
			tempScalesY					  = null;
			
			// From here on the box is the plot area. The plot background, grid and graph are all
			// drawn inside it.
			mdStartX            = mdRegion[0];
			mdStartY            = mdRegion[1];
			mdEndX              = mdRegion[2];
			mdEndY              = mdRegion[3];
				
			//Drawing the Plot Background 
			mcPW.println("<rect  x=\""+(mdStartX+2)+"\" y=\""+
					(mdStartY+2)+"\" height=\""+(mdEndY-mdStartY-2)+"\" width=\""+
					(mdEndX-mdStartX-2)+
					"\" style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+"\"  />");
			
			//Plot Background Image Drawing
			if(msPlotBackgroundImage != null){	
				mcPW.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+
									(mdStartX+2)+"\" y=\""+(mdStartY)+"\" width=\""+
									(mdEndX-mdStartX)+"\" height=\""+(mdEndY-mdStartY-2)+"\" />");
				

				// ImageUtil returns its error instead of throwing. Throwing it here stops the
				// build rather than emitting a chart without its image.
				WCBException wcb=ImageUtil.drawImage(mdRegion,msPlotBackgroundImage,mcABInfo,mcPW);
				
				if(wcb!=null)
				{
					throw wcb;
				}	
			}
			
			// The grid is drawn after the plot background so it stays visible above it.
			if(mbGrid){
				mcMyChartAxes.generateGrid(msGridColor,mdGridOpacity,mcPW,mbGridPattern);
			}
		}		
		
		private void generateGraph(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			// Marker images are drawn 6 by 6 and shifted by 6/2 = 3 in both directions, so they
			// are centred on the data point.
			int imageWidth=6;
			// Start of setting  the images for the lines
			if(mcLegendProps.msImage!=null){
				// Each legend image is defined once as a group with id seed+legendImg+k and then placed
				// at every point with a use element.
				mcPW.println("<defs>");
				for(int k=0;k<mcLegendProps.msImage.length;k++){
					if((mcLegendProps.msImage!=null) && mcLegendProps.msImage[k]!=null){
					mcPW.println("<g id=\""+msSvgseed+"legendImg"+k+"\">");
					ImageUtil.drawImage(0,0,imageWidth,imageWidth,mcLegendProps.msImage[k],mcABInfo,mcPW);
					mcPW.println("</g>");
					}
				}
				mcPW.println("</defs>");
			}
			
			double[] Y0Temp  = null;
			double   tempY1  = 0;
			// Shape is [1][points], one row per series. getY0Positions takes this layout, unlike
			// the [points][1] array used for scaling in generateAxes.
			double[][] tempY = new double[1][mdValuesY0.length];
			for(int i=0;i<1;i++){
				for(int j=0;j<mdValuesY0.length;j++){
					tempY[i][j]=mdValuesY0[j];
				}}
			
			double[][] Y0Vals = null;
			double[] YVal = null;
			int toolTipWidth=8;
			// Orientations 0 to 3 draw with X labels along the horizontal axis. Orientations 4 to
			// 7 swap the roles, so the value positions become x coordinates. setAxisOrientation
			// accepts only 0 to 7, so one branch always runs.
			if((miAxisOrientation==0) || (miAxisOrientation==1) || (miAxisOrientation==2) || (miAxisOrientation==3)){
				Y0Vals = mcMyChartAxes.getY0Positions(tempY);				
				double[] X0Vals = mcMyChartAxes.getXLabelPositions();
				//write the line segments between consecutive points
				for(int i=0;i<Y0Vals.length;i++){
					int k=0;
					double bwidth=0;
					for(;k<Y0Vals[i].length-1;k++){
						
						String tmpToolTipMessage = "";
						// A null entry in msToolTipMessages falls back to the generated text:
						// "(x:value)", or "legend:(x:value)" when legend names are set. Only the
						// first legend name is used.
						if(msToolTipMessages!=null && msToolTipMessages[k]!=null){
							tmpToolTipMessage=msToolTipMessages[k];
						}else{
							String value=mcDecimalFormat.format(mdValuesY0[k]);
							if(msLegendNames!=null){
								tmpToolTipMessage = msLegendNames[0] +":("+msValuesX0[k] + ":" +value +")";
							}else{
								tmpToolTipMessage = "("+msValuesX0[k] + ":" +value+")";
							}
						}
						String styleAttr="";
						// The onclick is added only when drill-down anchors are on and a non-null
						// component exists at index k. Points past the end of the drill-down array
						// stay plain.
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							styleAttr=" onclick=\"" + msSvgseed + "displayDDComponent('" + msSvgseed + "DrillDown"+DrillDownWrapper.getActualIndex(moDDChildComponents,k)+"', evt);\"";
						}
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							mcPW.println("<a>");
						}
						// One group per point k, with id seed + series index + k. The group holds
						// the segment from point k to k+1 and the marker at k. It carries the
						// tooltip handlers and, when drill-down applies, the onclick.
						mcPW.println("<g id=\"" + msSvgseed + "" + i +""+k+ "\" style=\"fill:"
								+ msColors[0] + ";fill-opacity:1.0"
								+ "\" onmouseover=\"" + msSvgseed
								+ "ToolTipOBJ.ToolTipShow('" + toToolTipArgument(tmpToolTipMessage)
								+ "',evt);\"" + " onmouseout=\"" + msSvgseed
								+ "ToolTipOBJ.ToolTipHide(evt);\""
								+ styleAttr
								+ " >");
						
						mcPW.println("<line x1=\""+(X0Vals[k]) + "\" y1=\""+(Y0Vals[i][k]) +"\" x2=\""+(X0Vals[k+1]) +"\" y2=\""+(Y0Vals[i][k+1])+"\" style=\"fill:"+msColors[0]+";stroke:"+(msStrokeColor != null ? msStrokeColor : msColors[0])+";stroke-width:"+mdLineStrokeWidth+"\"/>");
						// A legend image for the series replaces the circle. Circles are drawn
						// only when there is no image and setPoints was called.
						if((mcLegendProps.msImage!=null) && mcLegendProps.msImage[i]!=null){
							mcPW.println("<use x=\""+(X0Vals[k]-imageWidth/2)+"\" y=\""+(Y0Vals[i][k]-imageWidth/2)+"\" xlink:href=\"#"+msSvgseed+"legendImg"+i+"\" />");	
						}
						else if(mbPoints){
							// Radius is the line stroke width plus 0.5. With the default width 1
							// the circle radius is 1.5.
							mcPW.println("<circle cx=\""+(X0Vals[k]) +"\" cy=\""+(Y0Vals[i][k]) +"\" r=\""+(mdLineStrokeWidth+.5)+"\" style=\"fill:"+msColors[0]+"\" >");
							mcPW.println("</circle>");
						}
						mcPW.println("</g>");
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							mcPW.println("</a>");
						}
					}
					// the last point has no following segment
					String tmpToolTipMessage = "";
					// After the loop k is the last index, so this block emits the final point's
					// group with its marker and tooltip but no line.
					if(msToolTipMessages!=null && msToolTipMessages[k]!=null){
						tmpToolTipMessage=msToolTipMessages[k];
					}else{
						String value=mcDecimalFormat.format(mdValuesY0[k]);
						if(msLegendNames!=null){
							tmpToolTipMessage = msLegendNames[0] +":("+msValuesX0[k] + ":" +value  +")";
						}else{
							tmpToolTipMessage = "("+msValuesX0[k] + ":" +value +")";
						}
					}


					String styleAttr="";
					if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
						styleAttr=" onclick=\"" + msSvgseed + "displayDDComponent('" + msSvgseed + "DrillDown"+DrillDownWrapper.getActualIndex(moDDChildComponents,k)+"', evt);\"";
					}
					if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
						mcPW.println("<a>");
					}
					mcPW.println("<g id=\"" + msSvgseed + "" + i +""+k+ "\" style=\"fill:"
							+ msColors[0] + ";fill-opacity:1.0"
							+ "\" onmouseover=\"" + msSvgseed
							+ "ToolTipOBJ.ToolTipShow('" + toToolTipArgument(tmpToolTipMessage)
							+ "',evt);\"" + " onmouseout=\"" + msSvgseed
							+ "ToolTipOBJ.ToolTipHide(evt);\""
							+ styleAttr
							+ " >");
					if((mcLegendProps.msImage!=null) && mcLegendProps.msImage[i]!=null){
						mcPW.println("<use x=\""+(X0Vals[k]-imageWidth/2)+"\" y=\""+(Y0Vals[i][k]-imageWidth/2)+"\" xlink:href=\"#"+msSvgseed+"legendImg"+i+"\" />");	
					}
					else if(mbPoints){
						mcPW.println("<circle cx=\""+(X0Vals[k]) +"\" cy=\""+(Y0Vals[i][k]) +"\" r=\""+(mdLineStrokeWidth+.5)+"\" style=\"fill:"+msColors[0]+"\" >");
						mcPW.println("</circle>");
					}
					mcPW.println("</g>");
					if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
						mcPW.println("</a>");
					}
				}

			}else if((miAxisOrientation==4) || (miAxisOrientation==5) || (miAxisOrientation==6) || (miAxisOrientation==7)){

				//	vertical axisOrientation
//				 finding the yaxis scale positions
				Y0Vals = mcMyChartAxes.getY0Positions(tempY);
				double[] X0Vals = mcMyChartAxes.getXLabelPositions();
				for(int i=0;i<Y0Vals.length;i++){
					int k=0;
					double bwidth=0;
					for(;k<Y0Vals[i].length-1;k++){
						
						String tmpToolTipMessage = "";
						if(msToolTipMessages!=null && msToolTipMessages[k]!=null){
							tmpToolTipMessage=msToolTipMessages[k];
						}else{
							String value=mcDecimalFormat.format(mdValuesY0[k]);
							if(msLegendNames!=null){
								tmpToolTipMessage = msLegendNames[0] +":("+msValuesX0[k] + ":" +value  +")";
							}else{
								tmpToolTipMessage = "("+msValuesX0[k] + ":" +value +")";
							}
						}
						
						String styleAttr="";
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							styleAttr=" onclick=\"" + msSvgseed + "displayDDComponent('" + msSvgseed + "DrillDown"+DrillDownWrapper.getActualIndex(moDDChildComponents,k)+"', evt);\"";
						}
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							mcPW.println("<a>");
						}
						mcPW.println("<g id=\"" + msSvgseed + "" + i +""+k+ "\" style=\"fill:"
								+ msColors[0] + ";fill-opacity:1.0"
								+ "\" onmouseover=\"" + msSvgseed
								+ "ToolTipOBJ.ToolTipShow('" + toToolTipArgument(tmpToolTipMessage)
								+ "',evt);\"" + " onmouseout=\"" + msSvgseed
								+ "ToolTipOBJ.ToolTipHide(evt);\""
								+ styleAttr
								+ " >");
						
						// Same segment as the horizontal branch with x and y swapped: value
						// positions give x, label positions give y.
						mcPW.println("<line x1=\""+(Y0Vals[i][k]) + "\" y1=\""+(X0Vals[k]) +"\" x2=\""+(Y0Vals[i][k+1]) +"\" y2=\""+(X0Vals[k+1])+"\" style=\"fill:"+msColors[0]+";stroke:"+(msStrokeColor != null ? msStrokeColor : msColors[0])+";stroke-width:"+mdLineStrokeWidth+"\"/>");
						if((mcLegendProps.msImage!=null) && mcLegendProps.msImage[i]!=null){
							mcPW.println("<use x=\""+(Y0Vals[i][k]-imageWidth/2)+"\" y=\""+(X0Vals[k]-imageWidth/2)+"\" xlink:href=\"#"+msSvgseed+"legendImg"+i+"\" />");	
						}
						else if(mbPoints){
							mcPW.println("<circle cx=\""+(Y0Vals[i][k]) +"\" cy=\""+(X0Vals[k]) +"\" r=\""+(mdLineStrokeWidth+.5)+"\" style=\"fill:"+msColors[0]+"\" >");
							mcPW.println("</circle>");
						}
						mcPW.println("</g>");
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							mcPW.println("</a>");
						}
					}
					
						// the last point has no following segment
						String tmpToolTipMessage = "";
						if(msToolTipMessages!=null && msToolTipMessages[k]!=null){
							tmpToolTipMessage=msToolTipMessages[k];
						}else{
								String value=mcDecimalFormat.format(mdValuesY0[k]);
								if(msLegendNames!=null){
										tmpToolTipMessage = msLegendNames[0] +":("+msValuesX0[k] + ":" +value +")";
								}else{
										tmpToolTipMessage = "("+msValuesX0[k] + ":" +value+")";
								}
						}

						String styleAttr="";
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							styleAttr=" onclick=\"" + msSvgseed + "displayDDComponent('" + msSvgseed + "DrillDown"+DrillDownWrapper.getActualIndex(moDDChildComponents,k)+"', evt);\"";
						}
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							mcPW.println("<a>");
						}
						mcPW.println("<g id=\"" + msSvgseed + "" + i +""+k+ "\" style=\"fill:"
								+ msColors[0] + ";fill-opacity:1.0"
								+ "\" onmouseover=\"" + msSvgseed
								+ "ToolTipOBJ.ToolTipShow('" + toToolTipArgument(tmpToolTipMessage)
								+ "',evt);\"" + " onmouseout=\"" + msSvgseed
								+ "ToolTipOBJ.ToolTipHide(evt);\""
								+ styleAttr
								+ " >");
						if((mcLegendProps.msImage!=null) && mcLegendProps.msImage[i]!=null){
							mcPW.println("<use x=\""+(Y0Vals[i][k]-imageWidth/2)+"\" y=\""+(X0Vals[k]-imageWidth/2)+"\" xlink:href=\"#"+msSvgseed+"legendImg"+i+"\" />");	
						}
						else if(mbPoints){
							mcPW.println("<circle cx=\""+(Y0Vals[i][k]) +"\" cy=\""+(X0Vals[k]) +"\" r=\""+(mdLineStrokeWidth+.5)+"\" style=\"fill:"+msColors[0]+"\" >");
							mcPW.println("</circle>");
						}
						mcPW.println("</g>");
						if(mbDisplayAnchor && moDDChildComponents.length>k && moDDChildComponents[k]!=null){
							mcPW.println("</a>");
						}	
				}
			}

			
		}
		/**
		 * Runs the drawing stages in layout order. The background image covers the full box first.
		 * Then the titles, legends, axis headers and axes each draw into the current
		 * mdStartX..mdEndY box and shrink it to what is left. The graph is drawn last, into the
		 * final plot area. Reordering these calls changes where every later element lands.
		 */
		private void generateAll(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			String mdRegion=null;
			if(msChartBackgroundImage!=null){
				double xmargin=2;
				double ymargin=2;
				ImageUtil.drawImage(mdStartX+xmargin,mdStartY+ymargin,mdEndX-xmargin,mdEndY-ymargin,msChartBackgroundImage,mcABInfo,mcPW);
			}
			
			generateTitles(mcABInfo,mcPW);
			

			if(msLegendNames!=null){
				generateLegends(mcABInfo,mcPW);
			}
			
			generateAxisHeaders(mcABInfo,mcPW);

			generateAxes(mcABInfo,mcPW);
			
			
			generateGraph(mcABInfo,mcPW);
			
		}
		
		private void generateSVG(ABInfo mcABInfo,PrintWriter mcPW)throws Exception{
			// Validation comes first so bad input fails before the svg element is opened.
			validate(mcPW);
			String crossBarSvg="";
			// With no colors set, one generated color is used. The graph reads only msColors[0].
			if(msColors == null){
				msColors = new String[1];
				msColors[0] = mcGcolor.generateColor();
			}
		    // The cross bar handlers sit on the root svg element, so they follow the mouse
		    // anywhere in the chart.
		    if(mbCrossBars){
		    	crossBarSvg="onclick=\"" + msSvgseed + "CrossBarsOBJ.CrossBarsClick(evt);\""
		    					  		                   + " onmouseover=\"" + msSvgseed + "CrossBarsOBJ.CrossBarsMove(evt)\""
		    					  		                   + " onmousemove=\"" + msSvgseed + "CrossBarsOBJ.CrossBarsMove(evt)\"";
		    }
		    
			mcPW.println("<svg "+"id=\""+msSvgseed+"\" x=\""+0+"\" y=\""+0+"\""+"  width=\""+getSVGWidth()+"\""+" height=\""+getSVGHeight()+"\" "+crossBarSvg+" >");
			mcPW.println("");
			// The full-size background rectangle also draws the chart border.
			mcPW.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+"\" x=\"0\" y=\"0\" width=\""+
					getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");
			double[] mdLayout={mdStartX,mdStartY,mdEndX,mdEndY};
			try{
				generateAll(mcABInfo, mcPW);
				// The scripts are written after the content, still inside the svg element.
				generateJavaScript(mcABInfo,mcPW);
			}finally{
				mdStartX=mdLayout[0];
				mdStartY=mdLayout[1];
				mdEndX=mdLayout[2];
				mdEndY=mdLayout[3];
			}
			mcPW.println("</svg>");
		}
		
		/**
		 * Writes the chart to mcPW. When drill-down is on, the svg is wrapped between the
		 * drill-down canvas header and footer, and cross bars are turned off.
		 */
		public void buildWC(ABInfo abInfo,PrintWriter mcPW)throws Exception
		{
			DrillDownWrapper mcDDWrapper=null;
			if(mbDrillDown){
				// Drill-down disables cross bars, even if setCrossBars was called.
				mbCrossBars=false;
				if(mbDDReplaceParent){
					// setDrillDown sets both mbDrillDown and mbDDReplaceParent, so the wrapper
					// exists when the header and footer calls below use it.
					mcDDWrapper=new DrillDownWrapper(this,moDDChildComponents);
				}
				mcDDWrapper.generateCanvasHeaderTag(abInfo,mcPW);
			}
			generateSVG(abInfo,mcPW);
			
			if(mbDrillDown){
				mcDDWrapper.generateCanvasFooterTag(abInfo,mcPW);
			}
		}

	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSvgseed = aSVGSeed;
	}
}
