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
 * <p>Title:XYLine Class </p>
 * <p>Description:
 *			XY line Chart
 *
 *			Chart lines with or without visible markers <br>
 *			Multiple lines, one marker type per line
 *			Can change the orientation of the chart
 *			Can also provide replacement images instead of dots
 *			You can provide links for each line and tooltips for each point.
 *			The number of x and y values should equal on each line.
 *			<br>
 * </p>
 */
public class XYLineChart  extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,ILegends,IAxisHeader,ICGeneral
{
	//Overall Chart Components
	private String msTitle;
	private String msFooter;

	//Legend Props
	private String[] msLegendNames = null;
	private String[] msColors = null;
	private int miAxisOrientation = 0;
	private double mdStartX = 0.0;
	private double mdStartY = 0.0;
	private double mdEndX = 530.0;
	private double mdEndY = 330.0;
    private  double[][] mdValuesX0 = null;
	private  double[][] mdValuesY0 = null;
	private double[] mdRegion = null;
	private AxisProps mcLapX;
	private AxisProps mcLapY0;
	private LegendProps mcLegendProps = null;
	private double mdMinScaleY0 = 0.0;
	private double mdMaxScaleY0 = 0.0;
	private double mdStepY0 = 0.0;
	private double mdMinScaleX0 = 0.0;
	private double mdMaxScaleX0 = 0.0;
	private double mdStepX0 = 0.0;
	private boolean mbIsStepChartY0 = true;
	private ChartAxes mcChartAxes = null;
	private HeaderFooterProps mcHeaderProps = null;
	private HeaderFooterProps mcFooterProps = null;
	private double mdX0LabelWidth = 0;
	private double mdY0LabelWidth = 0;
	private String msGridColor = "black";
	private double mdGridOpacity = 1.0;

	/**
	 * Filled by generateAxes and read by generateGraph.
	 */
	double[][] mdXPos = null;
	double[][] mdYPos = null;
	private String msChartBackgroundColor = "white";
	private double mdChartBackgroundOpacity = 1.0;
	private String msPlotBackgroundColor = "white";
	private double mdPlotBackgroundOpacity = 0.0;
	private boolean mbGrid = false;
	private String msCrossBarsColor = "black";
	private String msToolTipBackgroundColor = "yellow";
	private String msToolTipColor = "black";
	private String msToolTipBorderColor = "black";
	private String msToolTipFontType = "Arial";
	private double mdToolTipFontSize = 12.0;
	private String[] msLinks = null;
	private double mdY1Gap = 15.0;
	private String msSVGSeed = null;
	private GetColor mcGetColor  = null;
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;
	private String mbGridPattern = "BOTH";
	private Scales mcY0Scales = null;
	private Scales mcX0Scales = null;
    private boolean mbCrossBars = false;
	private AxisHeaderProps mcXAxesProps = null;
    private AxisHeaderProps mcY0AxesProps = null;
	private AxisHeaderProps mcY1AxesProps = null;

    private double mdTableFontSize = 12.0;
	private String msChartBorderColor = "black";
    private double mdChartBorderWidth = 1.0;
    private String [][] msToolTipMessages = null;
    /**
     * When false, points keep invisible circles that still carry tooltips.
     */
    private boolean mbShowCicles = true;
    private double mdChartBorderOpacity = 1.0;
    private double mdGraphStrokeWidth = 0.3;
    private String msLegendLayout = null;
    private String msLegendAlignment = null;
	private Object[] moDDChildComponents = null;
 	private boolean mbDrillDown = false;
 	private boolean mbDisplayAnchor = false;
 	private boolean mbDDReplaceParent = false;
 	private boolean isComponentStay = true;
 	private boolean isChild = false;
 	private SVGWCB[] mcChildComponents = null;
 	private double mdChildHeight = 0.0;
	/**
	 * The pattern has no grouping and no forced decimals, so 1500.0 prints as "1500" and 0.25 as
	 * "0.25". Up to 12 fraction digits are kept, and the decimal separator follows the default
	 * locale.
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");
	//close of declaration of instance variables


	/**
	 * Default Constructor <br>
	 *
	 */
	public XYLineChart()
	{
		this.mcGetColor  = new GetColor();
		// The default 530 by 330 is both the SVG size and the initial drawing region.
		this.setSVGWidth(mdEndX);
	   	this.setSVGHeight(mdEndY);
		this.mcLegendProps = new LegendProps();
		this.mcHeaderProps = new HeaderFooterProps();
		this.mcFooterProps = new HeaderFooterProps();
		this.mcXAxesProps = new AxisHeaderProps();
		this.mcY0AxesProps = new AxisHeaderProps();
		this.mcY1AxesProps = new AxisHeaderProps();
		this.mcLapX = new AxisProps();
		this.mcLapY0 = new AxisProps();
		// The seed prefixes every element id and script name this chart writes, so two charts in
		// one document do not clash.
		msSVGSeed = "XYHW"+ Math.abs(hashCode());
		setSVGSeed(msSVGSeed);
	}

	/**
	 * Constructor <br>
	 * @param valuesX0 individual axis values and value array
	 * @param valuesY0 individual axis values and value arrays <br>
	 *
	 */
	public XYLineChart(double[][] valuesX0,double[][] valuesY0)
	{
		// Delegates first, so the defaults and seed are in place before the values are stored.
		this();
		mdValuesX0 = valuesX0;
		mdValuesY0 = valuesY0;
	}

		/**
		 * Constructor <br>
		 * @param valuesX0 individual axis values and value array
		 * @param valuesY0 individual axis values and value arrays
		 * @param legends legends for each line chart. <br>
		 *
		 */
		public XYLineChart(double[][] valuesX0,double[][] valuesY0,String[] legends)
		{
			this(valuesX0,valuesY0);
			msLegendNames = legends;
		}




	/**
	 * Set the chart's width area <br>
	 * @param v chart width
	 */
	public void setChartWidth(double v)
	{
		this.setSVGWidth(v);
		// Resets the region to start at 0, so it spans the whole new width.
		this.mdStartX = 0.0;
		this.mdEndX = v;
	}

	/**
	 * Set the chart's height area <br>
	 * @param v chart height
	 */
	public void setChartHeight(double v)
	{
		this.setSVGHeight(v);
		// Resets the region to start at 0, so it spans the whole new height.
		this.mdStartY = 0.0;
		this.mdEndY = v;
	}



/**
 * Set the SVG chart's background color <br>
 * @param v String representation of color
 */
public void setChartBackgroundColor(String v)
	{
		this.msChartBackgroundColor = v;
	}

	/**
	 * set the chart's background opacity <br>
	 * @param v double valued opacity value between 0.0 to 1.0
	 */
	public void setChartBackgroundOpacity(double v)
	{
		this.mdChartBackgroundOpacity = v;
	}


	/**
	 * set the plot area's background color <br>
	 * @param v String representation of color
	 */
	public void setPlotBackgroundColor(String v)
	{
		this.msPlotBackgroundColor = v;
	}
	/**
	 * Set the chart's child components, one per line <br>
	 * @param mcChildComponents array of child components <br>
	 * @param isComponentStay if true, a shown child component stays visible until another one is shown
	 * @param mdChildHeight height of the child component area; 50 is used when not positive <br>
	 *
	 */
	public void setChildComponents(SVGWCB[] mcChildComponents,boolean isComponentStay,double mdChildHeight)
	{
			isChild = (mcChildComponents != null);
			this.mcChildComponents = mcChildComponents;
			this.isComponentStay = isComponentStay;
			// A height of zero or less falls back to 50.
			if(mdChildHeight <= 0.0)
				this.mdChildHeight = 50.0;
			else
				this.mdChildHeight = mdChildHeight;
	}

	/**
	 * Set the stroke width of the graph lines <br><br>
	 * @param mdGraphStrokeWidth double value for the graph line's stroke witdth
	 *
	 */
	public void setPathStrokeWidth(double mdGraphStrokeWidth)
	{
			this.mdGraphStrokeWidth = mdGraphStrokeWidth;
	}

/**
 * Whether to plot circles at each data values. The default is to plot <br><br>
 * @param v true plots, false doesn't <br>
 *
 */
public void plotPoints(boolean v)
	{
		this.mbShowCicles = v;
	}

	/**
	 * Specify a image for the chart background area <br><br>
	 * @param v path of the image. aceesible by the browser <br>
	 *
	 */
	public void setChartBackgroundImage(String v)
	{
		this.msChartBackgroundImage = v;
	}

	/**
	 * Specify a image for the plot background area <br><br>
	 * @param v path of the image. aceesible by the browser <br>
	 *
	 */
	public void setPlotBackgroundImage(String v)
	{
		this.msPlotBackgroundImage = v;
	}

	/**
	 * Set the plot's plot area's background opacity <br>
	 * @param v double valued opacity between 0.0 to 1.0
	 */
	public void setPlotBackgroundOpacity(double v)
	{
		this.mdPlotBackgroundOpacity = v;
	}

	/**
	 * Set the line/marker colors for the chart <br><br>
	 * @param colors array of color Strings. should of sane as the number of rows
	 *
	 */
	public void setColors(String[] colors)
	{
		msColors = colors;
	}

/**
 * Set the gap between the x axis and the y1 axis <br><br>
 * @param v the gap <br>
 *
 */
public void setRightSideGapAfterHorAxis(double v)
	{
		this.mdY1Gap = v;
	}

	/**
	 * Set the tooltip attributes <br><br>
	 * @param bgcolor
	 * @param color
	 * @param bordercolor
	 * @param fontType
	 * @param fontSize <br>
	 *
	 */
	public void setToolTip(String bgcolor,String color,String bordercolor,String
	fontType,double fontSize)
	{
		this.msToolTipBackgroundColor = bgcolor;
        this.msToolTipColor = color;
        this.mdToolTipFontSize = fontSize;
        this.msToolTipFontType = fontType;
        this.msToolTipBorderColor = bordercolor;
	}

	/**
	 * Set the container's legend <br><br>
	 * @param names an array of String representation for each line <br>
	 *
	 */
	public void setLegends(String[] names)
	{
		this.msLegendNames = names;
	}

    /**
	 * Set the axis orientation <br><br>
	 * @param v the orientation (0 to 7); other values are ignored <br>
	 *
	 */
	public void setAxisOrientation(int v)
	{
		   // Orientations 0 to 3 draw horizontal charts and 4 to 7 vertical ones, as generateGraph
		   // tests.
		   if(!(v < 0 || v>=8))
		   this.miAxisOrientation = v;
	}

    /**
	 * Set the links for each line <br>
	 * @param v array of link url's <br>
	 *
	 */
	public void setLinks(String[] v)
	{
		this.msLinks = v;
	}

	/**
	 * Set custom scales for the x axis values <br><br>
	 * @param minValue double representation for min value
	 * @param maxValue double representation for max value
	 * @param step double representation for the step value <br>
	 *
	 */
	public void setX0ScaleValues(double minValue,double maxValue,double step)
	{
		this.mdMinScaleX0 = minValue;
		this.mdMaxScaleX0 = maxValue;
		this.mdStepX0 = step;
	}

	/**
	 * Set individual axis values <br><br>
	 * @param valuesX0 individual axis values
	 * @param valuesY0 individual axis last axis values or the only axis values
	 *
	 */
    public void setValues(double[][] valuesX0,double[][] valuesY0)
	{
		this.mdValuesX0 = valuesX0;
        this.mdValuesY0 = valuesY0;
	}

	/**
	 * Set individual axis values <br><br>
	 * @param valuesX0 individual axis values
	 * @param valuesY0 individual axis last axis values or the only axis values
	 *
	 */
	public void setValues(long[][] valuesX0,long[][] valuesY0)
	{
		// Each value is widened to double. int values stay exact, but long values above 2^53 may
		// round: 9007199254740993 becomes 9007199254740992. A null array or row throws
		// NullPointerException here, before validate runs.
		double[][] dValuesX0 = new double[valuesX0.length][];
		for(int i = 0;i < dValuesX0.length;i++)
		{
			dValuesX0[i] = new double[valuesX0[i].length];
		   for(int j = 0;j < dValuesX0[i].length;j++)
		   {
				dValuesX0[i][j] = (double)valuesX0[i][j];
		   }
		}
		double[][] dValuesY0 = new double[valuesY0.length][];
		for(int i = 0;i < dValuesY0.length;i++)
		{
			dValuesY0[i] = new double[valuesY0[i].length];
			for(int j = 0;j < dValuesY0[i].length;j++)
			{
				  dValuesY0[i][j] = (double)valuesY0[i][j];
			}
		}
		setValues(dValuesX0,dValuesY0);
	}

	/**
	 * Set individual axis values <br><br>
	 * @param valuesX0 individual axis values
	 * @param valuesY0 individual axis last axis values or the only axis values
	 *
	 */
	public void setValues(int[][] valuesX0,int[][] valuesY0)
	{
		double[][] dValuesX0 = new double[valuesX0.length][];
		for(int i = 0;i < dValuesX0.length;i++)
		{
			dValuesX0[i] = new double[valuesX0[i].length];
		   for(int j = 0;j < dValuesX0[i].length;j++)
		   {
				dValuesX0[i][j] = (double)valuesX0[i][j];
		   }
		}
		double[][] dValuesY0 = new double[valuesY0.length][];
		for(int i = 0;i < dValuesY0.length;i++)
		{
			dValuesY0[i] = new double[valuesY0[i].length];
			for(int j = 0;j < dValuesY0[i].length;j++)
			{
				  dValuesY0[i][j] = (double)valuesY0[i][j];
			}
		}
		setValues(dValuesX0,dValuesY0);
	}

	/**
	 * Set the Header <br><br>
	 * @param name the header
	 *
	 */
	public void setHeader(String name)
	{
		this.msTitle = name;
	}


	/**
	 * Set the Footer <br><br>
	 * @param name the footer
	 *
	 */
	public void setFooter(String name)
	{
		this.msFooter = name;
	}


	/**
	 * Show the grid with the given pattern <br> <br>
	 * @param v the grid pattern
	 *
	 */
	public void setGrid(String v)
	{
		// Setting a pattern also switches the grid on. setGrid() keeps the current pattern, "BOTH"
		// by default.
		this.mbGrid = true;
		mbGridPattern = v;
	}

	public void setGrid()
	{
		this.mbGrid = true;
	}


	/**
	 * Set custom scales for the y axis values <br><br>
	 * @param mdMinValue double representation for min value
	 * @param mdMaxValue double representation for max value
	 * @param mdStep double representation for the step value <br>
	 *
	 */
	public void setY0ScaleValues(double mdMinValue,double mdMaxValue,double mdStep)
	{
		this.mdMinScaleY0 = mdMinValue;
		this.mdMaxScaleY0 = mdMaxValue;
		this.mdStepY0 = mdStep;
	}



/**
 * Set the cross bars color <br><br>
 * @param v
 *
 */
public void setCrossBarsColor(String v)
	{
		this.msCrossBarsColor = v;
	}



/**
 * Show the cross bars <br> <br>
 *
 */
public void setCrossBars()
	{
		this.mbCrossBars = true;
	}

	
	/**
	 * Set the color of the grid lines <br> <br>
	 * @param v the color of the grid lines
	 *
	 */
	 public void setGridColor(String v)
	{
		 this.msGridColor = v;
	}


	 /**
	  * Set the grid lines opacity <br> <br>
	  * @param v the opacity of the grid lines
	  *
	  */
	  public void setGridOpacity(double v)
	{
		this.mdGridOpacity = v;
	}

   /**
	 * Set the gap between the axis and the axis line label<br>
	 * @param  mdX0Width  x axis label gap<br>
	 * @param   mdY0Width y axis label gap<br>
	 *
	 */
	public void setAxisLabelsDistance(double mdX0Width,double mdY0Width)
	 {
		  this.mdX0LabelWidth = mdX0Width;
		  this.mdY0LabelWidth = mdY0Width;
	 }

	/**
	  * Set the gap between the x axis and the axis line label<br>
	  * @param  mdX0Width  x axis label gap<br>
	  *
	  */
	 public void setXAxisLabelDistance(double mdX0Width)
	  {
		   this.mdX0LabelWidth = mdX0Width;
	  }


	/**
	  * Set the gap between the y axis and the axis line label<br>
	  * @param   mdY0Width y axis label gap<br>
	  *
	  */
	 public void setY0AxisLabelDistance(double mdY0Width)
	  {
		   this.mdY0LabelWidth = mdY0Width;
	  }

		/**
		 * Set the tooltip messages for the markers in the chart starting from left top <br><br>
		 * @param msToolTipMessages the messages for each marker i line charts.
		 * make sure the array
		 * structure should match the row number and column number of the values <br>
		 *
		 */
	public void setToolTipMessages(String[][] msToolTipMessages)
	{
		this.msToolTipMessages = msToolTipMessages;
	}

   /**
    * set the drill down component <br><br>
	 * @param mbcChildComponents an array of child components, one element per line <br>
	 *
	 */ public void setDrillDown(WCB[] mbcChildComponents)
	{
		this.moDDChildComponents = mbcChildComponents;
		mbDrillDown = true;
		this.mbDDReplaceParent = true;
		this.mbDisplayAnchor = true;
	}

   /**
	 * Set the chart's border properties <br>
	 *
	 * @param iBorderColor chart border's color
	 * @param iBorderWidth chart border's width
	 * @param iBorderOpacity chart border's opacity
	 */
	public void setChartBorder(String iBorderColor,double iBorderWidth,double iBorderOpacity)
	{
		  // Each argument is applied only if it is valid on its own. A null color, a negative
		  // width or an opacity outside 0 to 1 keeps the previous value.
		  if(iBorderColor !=null)
			  this.msChartBorderColor = iBorderColor;
		  if(iBorderWidth >= 0)
			  this.mdChartBorderWidth	= iBorderWidth;
		  if(iBorderOpacity<=1.0 && iBorderOpacity>=0) //should be between 0.0 and 1.0
			  this.mdChartBorderOpacity	= iBorderOpacity;
	}

	/**
	 * Set the chart's border color <br>
	 *
	 * @param iBorderColor chart border's color
	 */
	public void setChartBorderColor(String iBorderColor)
	{
            if(iBorderColor !=null)
                this.msChartBorderColor = iBorderColor;
	}

	/**
	 * Set the chart's border width <br>
	 *
	 * @param iBorderWidth chart border's width
	 */
	public void setChartBorderWidth(double iBorderWidth)
	{
            if(iBorderWidth >= 0)
                this.mdChartBorderWidth	= iBorderWidth;
	}

	/**
	  * Set the chart's border opacity <br>
	  *
	  * @param iBorderOpacity chart border's opacity
	  */
	 public void setChartBorderOpacity(double iBorderOpacity)
	 {
               if(iBorderOpacity<=1.0 && iBorderOpacity>=0) //should be between 0.0 and 1.0
                   this.mdChartBorderOpacity	= iBorderOpacity;
	 }


      /***********************************************************************************
	 * Setting Components' Properties Methods
	 ************************************************************************************/

/**
 * Set the Header Font <br>
 *
 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
 * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
 * @param iFontSize size of font
 * @param iFontColor color of font
 */
	public void setHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcHeaderProps.iFontType = iFontType;
		mcHeaderProps.iFontStyle = iFontStyle;
		mcHeaderProps.iFontWeight = iFontWeight;
		mcHeaderProps.iFontSize = iFontSize;
		mcHeaderProps.iFontColor = iFontColor;
	}

/**
 * Set the Header Font Type <br>
 *
 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)

*/
	public void setHeaderFontType(String iFontType)
	{
		mcHeaderProps.iFontType = iFontType;
	}


/**
 * Set the Header Font Weight <br>
 *
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)

*/
	public void setHeaderFontWeight(String iFontWeight)
	{
		mcHeaderProps.iFontWeight = iFontWeight;
	}


/**
 * Set the Header Font Style <br>
 *
 * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)

*/
	public void setHeaderFontStyle(String iFontStyle)
	{
		mcHeaderProps.iFontStyle = iFontStyle;
	}


/**
 * Set the Header Font Size <br>
 *
 * @param iFontSize size of font

*/
	public void setHeaderFontSize(double iFontSize)
	{
		mcHeaderProps.iFontSize = iFontSize;
	}

/**
 * Set the Header Font Color <br>
 *
 * @param iFontColor color of font

*/
	public void setHeaderFontColor(String iFontColor)
	{
		mcHeaderProps.iFontColor = iFontColor;
	}


/**
 * Set the Header Fill<br>
 *
 * @param iFillColor fill color for header
 * @param iFillColorOpacity fill color opacity of header

*/
	public void setHeaderFill(String iFillColor,
									double iFillColorOpacity)
	{
		mcHeaderProps.iFillColor = iFillColor;
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}


/**
 * Set the Header Fill Color<br>
 *
 * @param iFillColor fill color for header

*/
	public void setHeaderFillColor(String iFillColor)
	{
		mcHeaderProps.iFillColor = iFillColor;
	}


/**
 * Set the Header Fill Color Opacity<br>
 *
 * @param iFillColorOpacity fill color opacity of header

*/
	public void setHeaderFillColorOpacity(double iFillColorOpacity)
	{
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}


/**
 * Set the Header Border<br>
 *
 * @param iBorderWidth border width of header
 * @param iBorderColor border color of header
 * @param iBorderOpacity border color opacity of header

*/
	public void setHeaderBorder(double iBorderWidth,
										String iBorderColor,
										double iBorderOpacity)
	{
		mcHeaderProps.iBorderWidth = iBorderWidth;
		mcHeaderProps.iBorderColor = iBorderColor;
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}


/**
 * Set the Header Border Width<br>
 *
 * @param iBorderWidth border width of header

*/
	public void setHeaderBorderWidth(double iBorderWidth)
	{
		mcHeaderProps.iBorderWidth = iBorderWidth;
	}


/**
 * Set the Header Border Color<br>
 *
 * @param iBorderColor border color of header

*/
	public void setHeaderBorderColor(String iBorderColor)
	{
		mcHeaderProps.iBorderColor = iBorderColor;
	}


/**
 * Set the Header Border Color Opacity<br>
 *
 * @param iBorderOpacity border color opacity of header

*/
	public void setHeaderBorderOpacity(double iBorderOpacity)
	{
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}


/**
 * Set the Header Height<br>
 *
 * @param iHeight height of header

*/
	public void setHeaderHeight(double iHeight)
	{
		mcHeaderProps.iHeight = iHeight;
	}


/**
 * Set the Header Placement<br>
 *
 * @param iPlacement placement of header (TOP/BOTTOM)

*/
	public void setHeaderPlacement(String iPlacement)
	{
		mcHeaderProps.iPlacement = iPlacement;
	}


/**
 * Set the Footer Font <br>
 *
 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
 * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
 * @param iFontSize size of font
 * @param iFontColor color of font
 */
	public void setFooterFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
	}


/**
 * Set the Footer Font Type <br>
 *
 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...
 */
	public void setFooterFontType(String iFontType)
	{
		mcFooterProps.iFontType = iFontType;
	   }

/**
 * Set the Footer Font Style <br>
 *
 * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
 */
	public void setFooterFontStyle(String iFontStyle)
	{
		mcFooterProps.iFontStyle = iFontStyle;
		   }

/**
 * Set the Footer Font Weight <br>
 *
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
 */
	public void setFooterFontWeight(String iFontWeight)
	{
		mcFooterProps.iFontWeight = iFontWeight;
		   }


/**
 * Set the Footer Font Size <br>
 *
 * @param iFontSize size of font
 */
	public void setFooterFontSize(double iFontSize)
	{
		mcFooterProps.iFontSize = iFontSize;
		   }


/**
 * Set the Footer Font Color <br>
 *
 * @param iFontColor color of font
 */
	public void setFooterFontColor(String iFontColor)
	{
		mcFooterProps.iFontColor = iFontColor;
		   }


/**
 * Set the Footer Fill<br>
 *
 * @param iFillColor fill color for Footer
 * @param iFillColorOpacity fill color opacity of Footer
 */
	public void setFooterFill(String iFillColor,
									double iFillColorOpacity)
	{
		mcFooterProps.iFillColor = iFillColor;
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
		   }


/**
 * Set the Footer Fill Color<br>
 *
 * @param iFillColor fill color for Footer
 */
	public void setFooterFillColor(String iFillColor)
	{
		mcFooterProps.iFillColor = iFillColor;
		   }


/**
 * Set the Footer Fill Color Opacity<br>
 *
 * @param iFillColorOpacity fill color opacity of Footer
 */
	public void setFooterFillColorOpacity(double iFillColorOpacity)
	{
		mcFooterProps.iFillColorOpacity = iFillColorOpacity;
		   }


/**
 * Set the Footer Border<br>
 *
 * @param iBorderWidth border width of Footer
 * @param iBorderColor border color of Footer
 * @param iBorderOpacity border color opacity of Footer
 */
	public void setFooterBorder(double iBorderWidth,
										String iBorderColor,
										double iBorderOpacity)
	{
		mcFooterProps.iBorderWidth = iBorderWidth;
		mcFooterProps.iBorderColor = iBorderColor;
		mcFooterProps.iBorderOpacity = iBorderOpacity;
		   }


/**
 * Set the Footer Border Width<br>
 *
 * @param iBorderWidth border width of Footer
 */
	public void setFooterBorderWidth(double iBorderWidth)
	{
		mcFooterProps.iBorderWidth = iBorderWidth;
		   }


/**
 * Set the Footer Border Color<br>
 *
 * @param iBorderColor border color of Footer
 */
	public void setFooterBorderColor(String iBorderColor)
	{
		mcFooterProps.iBorderColor = iBorderColor;
		   }


/**
 * Set the Footer Border Color Opacity<br>
 *
 * @param iBorderOpacity border color opacity of Footer
 */
	public void setFooterBorderOpacity(double iBorderOpacity)
	{
		mcFooterProps.iBorderOpacity = iBorderOpacity;
		   }


/**
 * Set the Footer Height<br>
 *
 * @param iHeight height of Footer
 */
	public void setFooterHeight(double iHeight)
	{
		mcFooterProps.iHeight = iHeight;
		   }


/**
 * Set the Footer Placement<br>
 *
 * @param iPlacement placement of Footer (TOP/BOTTOM)
 */
	public void setFooterPlacement(String iPlacement)
	{
		mcFooterProps.iPlacement = iPlacement;
		   }



 /**
   * Set the XAxisLabel Font <br>
	*
   * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
   * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
   * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
   * @param iFontSize size of font
   * @param iFontColor color of font
   * @param iFontAngle angle of the label
   */
  public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
   {

		  mcLapX.iFontType = iFontType;
		  mcLapX.iFontStyle = iFontStyle;
		  mcLapX.iFontWeight = iFontWeight;
		  mcLapX.iFontSize = iFontSize;
		  mcLapX.iFontColor = iFontColor;
		  mcLapX.iFontAngle = iFontAngle;
   }


  /**
	* Set the XAxisLabel Font Type <br>
	*
	* @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...
   */
  public void setXAxisLabelFontType(String iFontType)
   {
		  mcLapX.iFontType = iFontType;
   }


/**
* Set the XAxisLabel Font Style <br>
*
* @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
*/
  public void setXAxisLabelFontStyle(String iFontStyle)
   {
		  mcLapX.iFontStyle = iFontStyle;
   }


/**
 * Set the XAxisLabel Font Weight <br>
 *
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
 */
  public void setXAxisLabelFontWeight(String iFontWeight)
   {
		  mcLapX.iFontWeight = iFontWeight;
   }


  /**
   * Set the XAxisLabel Font Size <br>
   *
   * @param iFontSize size of font
   */
  public void setXAxisLabelFontSize(double iFontSize)
  {
		 mcLapX.iFontSize = iFontSize;
  }


  /**
   * Set the XAxisLabel Font Color <br>
   *
   * @param iFontColor color of font
   */
 public void setXAxisLabelFontColor(String iFontColor)
  {
		 mcLapX.iFontColor = iFontColor;
  }

/**
* Set the XAxisLabel Font Angle <br>
*
* @param iFontAngle angle of the XAxisLabel

*/
public void setXAxisLabelFontAngle(double iFontAngle)
 {
		mcLapX.iFontAngle = iFontAngle;
 }


/**
* Set the XAxisLabel Font Stroke <br>
*
* @param iFontStroke stroke of the XAxisLabel
* @param iFontStrokeWidth stroke width of font

*/
	public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth)
	{
		mcLapX.iFontStroke = iFontStroke;
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}


/**
* Set the XAxisLabel Stroke Color <br>
*
* @param iFontStroke stroke of the XAxisLabel
*/

public void setXAxisLabelStrokeColor(String	 iFontStroke)
 {
	 mcLapX.iFontStroke = iFontStroke;
 }


/**
 * Set the XAxisLabel Stroke Width <br>
 *
 * @param iFontStrokeWidth stroke width of font
 */
	public void setXAxisLabelStrokeWidth(double iFontStrokeWidth)
	{
		mcLapX.iFontStrokeWidth = iFontStrokeWidth;
	}


/**
* Set XAxis properties <br>
* @param iAxisColor	axis color
* @param iAxisStroke	axis stroke
* @param iAxisStrokeWidth axis stroke width
*/
public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth)
 {
		 mcLapX.iAxisColor = iAxisColor;
		 mcLapX.iAxisStroke = iAxisStroke;
		 mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
 }


/**
* Set the XAxis Color <br>
*
* @param iAxisColor axis color
*/
public void setXAxisColor(String iAxisColor)
 {
		mcLapX.iAxisColor = iAxisColor;
	}


 /**
  * Set the XAxis Stroke <br>
  *
  * @param iAxisStroke axis stroke
  */
public void setXAxisStroke(String iAxisStroke)
  {
		   mcLapX.iAxisStroke = iAxisStroke;
	}


/**
 * Set the XAxis Stroke Width <br>
 *
 *@param iAxisStrokeWidth axis stroke width; negative values become 0
 */
public void setXAxisStrokeWidth(double iAxisStrokeWidth)
	{
    	if(iAxisStrokeWidth < 0)
		{iAxisStrokeWidth = 0;	}
				mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
    }

/**
* Set XAxis Alternation<br> <br>
* @param iAlter  for each number of axis labels alternated
*/
public void setXAlter(int iAlter)
 {
		mcLapX.iAlter = iAlter;
 }

  /**
	* Set the Y0AxisLabel Font <br>
	*
	* @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
	* @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
	* @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
	* @param iFontSize size of font
	* @param iFontColor color of font
	* @param iFontAngle angle of the label
   */
public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle)
{

	mcLapY0.iFontType = iFontType;
	mcLapY0.iFontSize = iFontSize;
	mcLapY0.iFontStyle = iFontStyle;
	mcLapY0.iFontWeight = iFontWeight;
	mcLapY0.iFontColor = iFontColor;
	mcLapY0.iFontAngle = iFontAngle;
}

 /**
   * Set the Y0AxisLabel Font Type <br>
   *
   * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...
  */
public void setY0AxisLabelFontType(String iFontType)
  {
	 mcLapY0.iFontType = iFontType;
  }


/**
* Set the Y0AxisLabel Font Style <br>
*
* @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
*/
public void setY0AxisLabelFontStyle(String iFontStyle)
  {
	 mcLapY0.iFontStyle = iFontStyle;
  }


/**
 * Set the Y0AxisLabel Font Weight <br>
 *
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
*/
public void setY0AxisLabelFontWeight(String iFontWeight)
 {
	 mcLapY0.iFontWeight = iFontWeight;
 }


 /**
  * Set the Y0AxisLabel Font Size <br>
  *
  * @param iFontSize size of font
  */
public void setY0AxisLabelFontSize(double iFontSize)
 {
		mcLapY0.iFontSize = iFontSize;
 }


/**
 * Set the Y0AxisLabel Font Color <br>
 *
 * @param iFontColor color of font
 */
public void setY0AxisLabelFontColor(String iFontColor)
 {
		mcLapY0.iFontColor = iFontColor;
 }

/**
* Set the Y0AxisLabel Font Angle <br>
*
* @param iFontAngle angle of the Y0AxisLabel

*/
	public void setY0AxisLabelFontAngle(double iFontAngle)
	{
		mcLapY0.iFontAngle = iFontAngle;
	}


/**
 * Set the Y0AxisLabel Font Stroke <br>
 *
 * @param iFontStroke stroke of the Y0AxisLabel
* @param iFontStrokeWidth stroke width of font

*/
	public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth)
	{
		mcLapY0.iFontStroke = iFontStroke;
		mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
	}


/**
* Set the Y0AxisLabel Stroke Color <br>
*
* @param iFontStroke stroke of the Y0AxisLabel
*/

public void setY0AxisLabelStrokeColor(String	 iFontStroke)
{
	mcLapY0.iFontStroke = iFontStroke;
}


/**
 * Set the Y0AxisLabel Stroke Width <br>
 *
 * @param iFontStrokeWidth stroke width of font
 */
public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth)
{
	mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
}


/**
* Set Y0Axis properties <br>
* @param iAxisColor	axis color
* @param iAxisStroke	axis stroke
* @param iAxisStrokeWidth axis stroke width
*/
public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth)
{
		mcLapY0.iAxisColor = iAxisColor;
		mcLapY0.iAxisStroke = iAxisStroke;
		mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
}


/**
* Set the Y0Axis Color <br>
*
* @param iAxisColor axis color
*/
public void setY0AxisColor(String iAxisColor)
{
		mcLapY0.iAxisColor = iAxisColor;
}


/**
* Set the Y0Axis Stroke <br>
*
* @param iAxisStroke axis stroke
*/
public void setY0AxisStroke(String iAxisStroke)
{
		  mcLapY0.iAxisStroke = iAxisStroke;
}


/**
* Set the Y0Axis Stroke Width <br>
*
*@param iAxisStrokeWidth axis stroke width
*/
public void setY0AxisStrokeWidth(double iAxisStrokeWidth)
{
			  // Stored as given; negative values are not clamped here.
			  mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
}


/**
* Set Y0Axis Alternation <br><br>
* @param iAlter  for each number of axis labels alternated
*/
public void setY0Alter(int iAlter)
{
		mcLapY0.iAlter = iAlter;
}

/**
 * the image for legends <br>
 *
 * @param images images for the legends
 *
 */
public void setLegendImage(String[] images)
{
	// Takes effect only when legends were set first. The image array is sized to the legend count
	// and filled by index, and each call replaces all earlier images.
	if(msLegendNames != null)
	{
		mcLegendProps.msImage = new String[msLegendNames.length];
		if(images != null)
		{
			for(int i = 0; i < images.length;i++)
			{
				mcLegendProps.msImage[i] = images[i];
			}
		}
	}
}

/**
  * Set the Legend Font <br>
  * <br>
  * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
  * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
  * @param iFontSize size of font
  * @param iFontColor color of font
 * @param iFontStyle style of font
  */
public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor,String	 iFontStyle)
  {
	 mcLegendProps.iFontType = iFontType;
	 mcLegendProps.iFontWeight = iFontWeight;
	 mcLegendProps.iFontSize = iFontSize;
	 mcLegendProps.iFontColor = iFontColor;
	 // The legend swatch is resized to the font size; call setLegendSize afterwards to override
	 // it.
	 mcLegendProps.iLegendRectWidth = iFontSize;
	 mcLegendProps.iLegendRectHeight = iFontSize;
	 mcLegendProps.iFontStyle = iFontStyle;
  }


/**
 * Set the Legend Font Type <br>
 *
 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...
*/
public void setLegendFontType(String iFontType)
 {
	 mcLegendProps.iFontType = iFontType;
 }


/**
* Set the Legend Font Weight <br>
*
* @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
*/
public void setLegendFontWeight(String iFontWeight)
{
   mcLegendProps.iFontWeight = iFontWeight;
 }


/**
 * Set the Legend Font Size <br>
 *
 * @param iFontSize size of font
 */
public void setLegendFontSize(double iFontSize)
{
		mcLegendProps.iFontSize = iFontSize;
}


/**
 * Set the Legend Font Color <br>
 *
 * @param iFontColor color of font
 */
public void setLegendFontColor(String iFontColor)
{
		 mcLegendProps.iFontColor = iFontColor;
}

/**
  * Set the Legend Font Style <br>
  *
  * @param iFontStyle style of font
  */
 public void setLegendFontStyle(String iFontStyle)
 {
		  mcLegendProps.iFontStyle = iFontStyle;
 }



/**
 * Set the Legend Container <br>
 *
 * @param iBgColor background color for container
 * @param iBgColorOpacity background color opacity for container
 */
public void setLegendContainer(String iBgColor,double iBgColorOpacity)
{
		mcLegendProps.iBgColor = iBgColor;
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
}


/**
 * Set the Legend Container Color <br>
 *
 * @param iBgColor background color for container
 */
public void setLegendContainerColor(String iBgColor)
{
		mcLegendProps.iBgColor = iBgColor;
}


/**
 * Set the Legend Container Color Opacity <br>
 *
 * @param iBgColorOpacity background color opacity for container
 */
public void setLegendContainerOpacity(double iBgColorOpacity)
{
	 mcLegendProps.iBgColorOpacity = iBgColorOpacity;
}


 /**
  * Set the Legend Container border<br>
  *
  * @param iBgBorderWidth background border width for container
  * @param iBgBorderColor background border color for container
  * @param iBgBorderOpacity background border color opacity for container
  */
public void setLegendContainerBorder(double iBgBorderWidth,String iBgBorderColor,double iBgBorderOpacity)
 {
		  mcLegendProps.iBgBorderWidth = iBgBorderWidth;
		  mcLegendProps.iBgBorderColor = iBgBorderColor;
		  mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
  }


   /**
	* Set the Legend Container border width <br>
	*
	* @param iBgBorderWidth background border width for container
	*/
public void setLegendContainerBorderWidth(double iBgBorderWidth)
	{
		 mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	 }



   /**
	* Set the Legend Container border color<br>
	*
	* @param iBgBorderColor background border color for container
	*/
public void setLegendContainerBorderColor(String iBgBorderColor)
	{
		  mcLegendProps.iBgBorderColor = iBgBorderColor;
	  }


   /**
	* Set the Legend Container border color opacity<br>
	*
	* @param iBgBorderOpacity background border color opacity for container
	*/
public void setLegendContainerBorderOpacity(double iBgBorderOpacity)
   {
		 mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
   }

   /**
	* Set the Legend Container Size<br>
	*
	* @param iLegendWidth width for the legend container
	* @param iLegendHeight height for the legend container
	*/
public void setLegendContainerSize(double iLegendWidth, double iLegendHeight)
   {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		// Setting a container size also turns on the background rectangle.
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;
   }


   /**
	* Set the Legend Container Width <br>
	*
	* @param iLegendWidth width for the legend container
	*/
public void setLegendContainerWidth(double iLegendWidth)
   {
		 mcLegendProps.iIsContainerWidthSet = true;
		 mcLegendProps.iBgRectangle = true;
		 mcLegendProps.iLegendWidth = iLegendWidth;
   }


   /**
	* Set the Legend Container Height<br>
	*
	* @param iLegendHeight height for the legend container
	*/
public void setLegendContainerHeight(double iLegendHeight)
  {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = iLegendHeight;
   }


   /**
	* Set the Legend Size<br>
	*
	* @param iLegendRectWidth rectangular width for the legend
	* @param iLegendRectHeight rectangular height for the legend
	*/
public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight)
   {
		 mcLegendProps.iLegendRectWidth = iLegendRectWidth;
		 mcLegendProps.iLegendRectHeight = iLegendRectHeight;
   }


   /**
	* Set the Legend Width<br>
	*
	* @param iLegendRectWidth rectangular width for the legend
	*/

public void setLegendWidth(double iLegendRectWidth)
  {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
   }


  /**
   * Set the Legend Height<br>
   *
   * @param iLegendRectHeight rectangular height for the legend
   */
public void setLegendHeight(double iLegendRectHeight)
   {
		 mcLegendProps.iLegendRectHeight = iLegendRectHeight;
   }


    /**
	 * Set the Legend Alignment(Vertical/Horizontal)<br>
	 *
	 * @param msLegendAlignment alignment of the legend
	 */
    public void setLegendAlignment(String msLegendAlignment)
    {
		 this.msLegendAlignment = msLegendAlignment;
		 // Re-applies the layout with the stored placement, so alignment and placement can be set
		 // in either order.
		 setLegendLayout(this.msLegendLayout,this.msLegendAlignment);
    }


    /**
	 * Set the Legend Layout Type<br>
	 *
	 * @param iLegendPlacement	placement type of the legend
	 */
		public void setLegendLayout(String iLegendPlacement)
		{
			msLegendLayout = iLegendPlacement;
			setLegendLayout(this.msLegendLayout,this.msLegendAlignment);
		}


	/**
	 * Set the Legend Layout Type and Alignment<br>
	 *
	 * @param iLegendPlacement	placement type of the legend
	 * @param legendAlignment Vertical or horizontal
	 */
	public void setLegendLayout(String iLegendPlacement, String legendAlignment)
	{
	// LEFT or RIGHT placement makes the legend vertical, and other placements leave the flag as it
	// was. A non-null alignment then decides: VERTICAL gives vertical, while HORIZONTAL or any
	// other value gives horizontal.
	if(iLegendPlacement != null)
	{
	if(iLegendPlacement.equalsIgnoreCase("LEFT") ||iLegendPlacement.equalsIgnoreCase("RIGHT"))
	{	mcLegendProps.iIsVertical = true;}
	}
	mcLegendProps.iLegendPlacement = iLegendPlacement;
	if(legendAlignment != null)
	{
   if(iLegendPlacement != null)
		{
   if(iLegendPlacement.equalsIgnoreCase("LEFT") ||iLegendPlacement.equalsIgnoreCase("RIGHT"))
			{mcLegendProps.iIsVertical = true;}
		}
   if(legendAlignment.equalsIgnoreCase("HORIZONTAL"))
	{
	  mcLegendProps.iIsVertical = false;
	  }
	  else if(legendAlignment.equalsIgnoreCase("VERTICAL"))
	  {
	  mcLegendProps.iIsVertical = true;
	  }
	else
	{
	  mcLegendProps.iIsVertical = false;
	  }
   }
	}


	/**
  * Set the XAxis Header <br>
  *
  * @param iHeader XAxis header name
  */

public void setXAxisHeader(String iHeader)
{
	   mcXAxesProps.iHeader = iHeader;

}


/**
 * Set the Y0Axis Header <br>
 *
 * @param iHeader Y0Axis header name
 */

public void setY0AxisHeader(String iHeader)
{
		mcY0AxesProps.iHeader = iHeader;

}

	/**
	 * Set the XAxis Header Font <br>
	 *
	 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
	 * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
	 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
	 * @param iFontSize size of font
	 * @param iFontColor color of font
	 */
public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{
		mcXAxesProps.iFontType = iFontType;
		mcXAxesProps.iFontStyle = iFontStyle;
		mcXAxesProps.iFontWeight = iFontWeight;
		mcXAxesProps.iFontSize = iFontSize;
		mcXAxesProps.iFontColor = iFontColor;
	}


/**
 * Set the XAxis Header Font Type <br>
 *
 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...
*/
public void setXAxisHeaderFontType(String iFontType)
	{
		mcXAxesProps.iFontType = iFontType;
	}


/**
* Set the XAxis Header Font Style <br>
*
* @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
*/
public void setXAxisHeaderFontStyle(String iFontStyle)
	{
		mcXAxesProps.iFontStyle = iFontStyle;
	}


/**
 * Set the XAxis Header Font Weight <br>
 *
 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
*/
public void setXAxisHeaderFontWeight(String iFontWeight)
 {
	   mcXAxesProps.iFontWeight = iFontWeight;
 }


 /**
  * Set the XAxisHeader Font Size <br>
  *
  * @param iFontSize size of font
  */
public void setXAxisHeaderFontSize(double iFontSize)
 {
	  mcXAxesProps.iFontSize = iFontSize;
 }


/**
* Set the XAxisHeader Font Color <br>
*
* @param iFontColor color of font
*/
public void setXAxisHeaderFontColor(String iFontColor)
 {
	 mcXAxesProps.iFontColor = iFontColor;
 }



    /**
	 * Set the Y0Axis Header Font <br>
	 *
	 * @param iFontType type of font (Arial, Courier, Helvetica, sans serif, serif, ...)
	 * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
	 * @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900)
	 * @param iFontSize size of font
	 * @param iFontColor color of font
	 */
public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor)
	{

		  mcY0AxesProps.iFontType = iFontType;
		  mcY0AxesProps.iFontStyle = iFontStyle;
		  mcY0AxesProps.iFontWeight = iFontWeight;
		  mcY0AxesProps.iFontSize = iFontSize;
		  mcY0AxesProps.iFontColor = iFontColor;

	}

 /**
   * Set the Y0AxisHeader Font Type <br>
   *
   * @param iFontType type of font (Arial, Courier, Helvetica,
   	sans serif, serif, ...

  */
public void setY0AxisHeaderFontType(String iFontType)
	{

	   mcY0AxesProps.iFontType = iFontType;

	}


 /**
  * Set the Y0AxisHeader Font Style <br>
  *
  * @param iFontStyle style of font (bold, normal, bolder, italic, lighter, ...)
  */
public void setY0AxisHeaderFontStyle(String iFontStyle)
 {
	 mcY0AxesProps.iFontStyle = iFontStyle;
}


/**
* Set the Y0AxisHeader Font Weight <br>
*
* @param iFontWeight weight of font (bold, normal, bolder, italic, lighter, ...)(+-400, 100, 200, 300, 400, 500, 600, 700, 800, 900
*				)
*/
public void setY0AxisHeaderFontWeight(String iFontWeight)
   {
	   mcY0AxesProps.iFontWeight = iFontWeight;
   }


   /**
	* Set the Y0AxisHeader Font Size <br>
	*
	* @param iFontSize size of font
	*/
public void setY0AxisHeaderFontSize(double iFontSize)
	{
			mcY0AxesProps.iFontSize = iFontSize;
	}


  /**
   * Set the Y0AxisHeader Font Color <br>
   *
   * @param iFontColor color of font
   */
public void setY0AxisHeaderFontColor(String iFontColor)
	{

		 mcY0AxesProps.iFontColor = iFontColor;
   
	}




	/**
	 * Checks the data before any drawing. Each failure is raised as a WCBException built with the
	 * writer.
	 */
	private void validate(PrintWriter writer) throws Exception
	{
		if(mdValuesX0 == null)
		throw new WCBException(writer,"values for x axis can not be null");
		
		if(mdValuesY0 == null)
		throw new WCBException(writer,"values y axis can not be null");


		if(msToolTipMessages != null)
		{
			if(msToolTipMessages.length != mdValuesY0.length )
			throw new WCBException(writer,"No of tooltip arrays should be equal to no of lines");

			for(int i = 0; i < msToolTipMessages.length;i++)
			{
				if(msToolTipMessages[i] == null)
				throw new WCBException(writer,"The ToolTipMessages row cannot be null.");

				// Tooltip row i must have exactly one message per y value of line i.
				if(msToolTipMessages[i].length != mdValuesY0[i].length)
				throw new WCBException(writer,"The "+i+"th row length for ToolTipMessages and the Y values are not equal.");
			}
		}

		// Missing colors are generated once, one per line, and kept for later builds.
		if(msColors == null)
		{
			msColors = new String[mdValuesX0.length];
			for(int i = 0; i< msColors.length;i++)
			{
				msColors[i] = mcGetColor.generateColor();
			}
		}

		if(msLegendNames != null)
		if(msLegendNames.length != mdValuesY0.length)
		throw new WCBException(writer,"Number of legends should be same as number of y- axis values");


		if(mdValuesX0.length != mdValuesY0.length)
		throw new WCBException(writer,"For each line there should be x-axis and y-axis values");

		// Comparing each row with the next forces all rows to one length. With zero or one line
		// the loop does nothing.
		for(int i = 0;i < mdValuesX0.length - 1;i++)
		{
			if(mdValuesX0[i].length != mdValuesX0[i+1].length)
			throw new WCBException(writer,"Number of x-axis values should be equal for all lines");
		}
		 for(int i = 0;i < mdValuesY0.length - 1;i++)
		{
			if(mdValuesY0[i].length != mdValuesY0[i+1].length)
			throw new WCBException(writer,"Number of y-axis values should be equal for all lines");
		}

		if(msLinks != null)
		{
			if(msLinks.length != mdValuesX0.length)
			throw new WCBException(writer,"Number of links should be equal to number of lines.");
		}
		// Anchors need the drill-down array. Its entries may still be null; generateGraph skips
		// those lines.
		if(mbDisplayAnchor && moDDChildComponents == null)
		throw new WCBException(writer,"The DrillDown array cannot be null.");
	}

		/**
    * Generate JavaScript <br><br>
    * @param info information shared with the other objects <br>
    * @param writer used to write the output<br>
	 * @exception Exception if writing fails
    */
    private WCBException generateJavaScript(ABInfo info,PrintWriter writer) throws Exception
	{
	       if(isChild)
	       {
				writer.println("<script>");
				writer.println("<![CDATA[");
				writer.println("");
				// The string 'null' means no child is shown yet; showChildComponent tests for it.
				writer.println(" var "+msSVGSeed+"PrevComponentId = 'null';");
				writer.println("function "+msSVGSeed+"setPrev(id)");
				writer.println("{");
				writer.println(" "+msSVGSeed+"PrevComponentId = id;");
				writer.println("return true;");
				writer.println("}");

				// Hides the previously shown child, if any, then shows the requested one and
				// remembers its id. hideChildComponent only hides. Every name carries the
				// msSVGSeed prefix, so several charts in one document keep separate functions and
				// state.
				writer.println("function "+msSVGSeed+"showChildComponent(id,evt)");
				writer.println("{");
				writer.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
				writer.println(" var svgobject=svgDoc.getElementById(id)");
				writer.println(" if("+msSVGSeed+"PrevComponentId != 'null')");
				writer.println(" {");
				writer.println("  var prevSVGObject = svgDoc.getElementById("+msSVGSeed+"PrevComponentId)");
				writer.println("  var style = prevSVGObject.getStyle();");
				writer.println("  style.setProperty('visibility','hidden');");
				writer.println(" }");
				writer.println(" var sty = svgobject.getStyle();");
				writer.println(" sty.setProperty('visibility','visible');");
				writer.println("  "+msSVGSeed+"PrevComponentId = id;");
				writer.println("  return true;");
				writer.println("}");

				writer.println("function "+msSVGSeed+"hideChildComponent(id,evt)");
				writer.println("{");
				writer.println(" var svgDoc = evt.getTarget().getOwnerDocument()");
				writer.println(" var svgobject=svgDoc.getElementById(id)");
				writer.println(" var sty = svgobject.getStyle();");
				writer.println(" sty.setProperty('visibility','hidden');");
				writer.println("  return true;");
				writer.println("}");
				writer.println("]]></script>");
		}
	double[] bounds = {0,0,getSVGWidth(),getSVGHeight()};
		// Tooltips are kept within the whole canvas bounds, not just the plot area.
		info.generateToolTipJS(msToolTipFontType,msToolTipColor,mdToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor,bounds,msSVGSeed,writer);
		info.generateUtilitiesJS(msSVGSeed,writer);
		if(this.mbCrossBars)
		info.generateCrossBarsJS(new double[]{mdStartX,mdStartY,mdEndX,mdEndY},msCrossBarsColor,msSVGSeed,writer);
			// Always returns null; failures surface only as exceptions.
			return null;
	}


	private void generateTitles(ABInfo info,PrintWriter writer) throws Exception
	{
		double gap = 2.0;
		if(msTitle != null || msFooter != null)
			   {
				   // Header and footer are laid out 2 units inside the region. Only the vertical
				   // bounds are taken back, so the region keeps its width.
				   HeaderFooter mcHeaderFooter = new HeaderFooter(msTitle,msFooter,mdStartX+gap,mdStartY+gap,mdEndX-gap,mdEndY-gap);
					mcHeaderFooter.setProperties(mcHeaderProps,mcFooterProps);
					mcHeaderFooter.generateHeaderFooter(writer);
					double[] mdRegion = mcHeaderFooter.getRegion();
					mdEndY = mdRegion[3];
					mdStartY = mdRegion[1];
		}
	}

	private void generateChildComponents(ABInfo info,PrintWriter writer) throws Exception
	{
	  double mdDecrementY = 0;
	  if(isChild)
	  {
		boolean _flag;
		int _countflag = 0;
		// only the first drawn child starts visible when components stay
		if(isComponentStay)
		_flag = false;
		else
		_flag = true;
		for(int i = 0;i < mcChildComponents.length;i++)
		{
			  if(mcChildComponents[i] != null)
			  {
				// One component instance may sit at several indices. It is drawn once, under the
				// id of its first index, and the points of every such line refer to that id.
				if(getActualIndex(i) == i)
				{
					// The visible child registers itself through the onload setPrev call. The
					// first showChildComponent call then hides it before showing another.
					if(_flag == false)
					{
						 // Each child is placed at the left edge of the region, with its top at
						 // mdEndY - mdChildHeight. For example, mdEndY 328 and height 50 translate
						 // the group to y 278.
						 writer.println("<g transform=\"translate("+mdStartX+" "+(mdEndY - mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:visible\" onload=\""+msSVGSeed+"setPrev('"+msSVGSeed+"Child"+i+"')\" >");
						 _flag = true;
					}
					else
					writer.println("<g transform=\"translate("+mdStartX+" "+(mdEndY - mdChildHeight)+")\" id=\""+msSVGSeed+"Child"+i+"\" style=\"visibility:hidden\" >");
					// Size is set just before buildWC, so each child fills the chart's current
					// width and the reserved strip height.
					mcChildComponents[i].setChartHeight(mdChildHeight);
					mcChildComponents[i].setChartWidth(mdEndX - mdStartX);
					mcChildComponents[i].buildWC(info,writer);
					writer.println("</g>");
				}
			  }
			  else
			  ++_countflag;
		}
		if(_countflag != mcChildComponents.length)
			mdDecrementY = mdChildHeight;
	  }
	  // The region shrinks only when at least one child is non-null. If every entry is null,
	  // mdDecrementY stays 0 and the plot keeps the full height.
	  mdEndY = mdEndY - mdDecrementY;

	}

	// first index holding the same component instance as component[index]
	private int getActualIndex(Object[] component,int index)
	{
		// Compares references, not equals(). The loop returns at ijk == index at the latest, so
		// the final return is reached only for a negative index.
		for(int ijk = 0;ijk <= index;ijk++)
		{
			if(component[index] == component[ijk])
			return ijk;
		}
		return index;

	}

	// first index holding the same child component instance as mcChildComponents[index]
	private int getActualIndex(int index)
	{
		// Compares references, not equals(). The loop returns at ijk == index at the latest, so
		// the final return is reached only for a negative index.
		for(int ijk = 0;ijk <= index;ijk++)
		{
			if(mcChildComponents[index] == mcChildComponents[ijk])
			return ijk;
		}
		return index;

	}

	private void generateLegends(ABInfo info,PrintWriter writer) throws Exception
	{
if(msLegendNames != null)
	{String[] mdLegendsEvents = null;

		double gap = 2.0;
	   // Legends are placed 2 units inside the current region, and getRegion returns what they
	   // leave for the chart.
	   Legends legends = new Legends(msLegendNames,msColors,mdStartX+gap,mdStartY+gap,mdEndX-gap,mdEndY-gap,msSVGSeed);
	   legends.setLegendProps(mcLegendProps);

		mdLegendsEvents = new String[msLegendNames.length];
		for(int i = 0; i < msLegendNames.length;i++)
		{
			// Hovering a legend entry sets that line's point groups to opacity 0.3, and moving off
			// restores 1. The id prefix msSVGSeed + i and the count mdValuesX0[0].length follow
			// the group ids msSVGSeed + i + j written in generateGraph. validate ensures every
			// line has that same count.
			mdLegendsEvents[i] = "  onmouseover=\" "+msSVGSeed+"OpacityOBJ.ChangeOpacityBar(" +
						"'"+msSVGSeed+""+i+""+"'"+","+mdValuesX0[0].length+",0.3"+","+"evt)\"  " +
						"onmouseout=\" "+msSVGSeed+"OpacityOBJ.ChangeOpacityBar(" +
						"'"+msSVGSeed+""+i+""+"'"+","+mdValuesX0[0].length+",1"+","+"evt) \"   ";
					
		}
		legends.setLegendEvents(mdLegendsEvents);
		legends.generateLegends(info,writer);
		mdRegion = legends.getRegion();
		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];
	}

	}

	private void generateAxisHeaders(ABInfo info,PrintWriter writer) throws Exception
	{
		 AxisHeader mcAxisHeader = new AxisHeader(mdStartX,mdStartY,mdEndX,mdEndY,mcXAxesProps,mcY0AxesProps,mcY1AxesProps,miAxisOrientation);
		  mcAxisHeader.generateHeaders(null,writer);
		 mdRegion = mcAxisHeader.getRegion();
		 mdStartX = mdRegion[0];
		 mdStartY = mdRegion[1];
		 mdEndX = mdRegion[2];
		 mdEndY = mdRegion[3];
	}


	private void generateAxes(ABInfo info,PrintWriter writer) throws Exception
	{
		mcChartAxes = new ChartAxes(mdStartX,mdStartY,mdEndX,mdEndY,miAxisOrientation);
		mcChartAxes.setLabelWidths(mdX0LabelWidth,mdY0LabelWidth,0);
		mcChartAxes.setAxisPropsX(mcLapX);
		mcChartAxes.setAxisPropsY0(mcLapY0);

		// custom scales are used when any of them was set
		if(mdMinScaleX0 != 0||mdMaxScaleX0 != 0|| mdStepX0 != 0)
		mcChartAxes.setScalesX(mdMinScaleX0,mdMaxScaleX0,mdStepX0);
		else
		mcChartAxes.setScalesX(mdValuesX0,false);

		// Custom scales apply as soon as min, max or step is non-zero. Setting all three to 0
		// gives automatic scales from the values.
		if(mdMinScaleY0 != 0||mdMaxScaleY0 != 0|| mdStepY0 != 0)
		mcChartAxes.setScalesY0(mdMinScaleY0,mdMaxScaleY0,mdStepY0);
		else
		mcChartAxes.setScalesY0(mdValuesY0,false);

		mcChartAxes.setY1Gap(mdY1Gap);

		if(mbGrid)
		mcChartAxes.setGrid(mbGridPattern);

		mcChartAxes.generateAxes(null,writer);
		// Positions come from the same ChartAxes that drew the scales, so points line up with the
		// labels. mdXPos[i][j] and mdYPos[i][j] are the coordinates of point j of line i.
		mdXPos = mcChartAxes.getXPositions(mdValuesX0);
		mdYPos = mcChartAxes.getY0Positions(mdValuesY0);
		mdRegion = mcChartAxes.getRegion();

		// The stored scale fields are overwritten with the scales the axes actually used. After a
		// build they hold the computed values, not the ones passed to setY0ScaleValues.
		mcY0Scales = mcChartAxes.getScalesY0();
		mdMaxScaleY0 = mcY0Scales.iMaxScale;
		mdMinScaleY0 = mcY0Scales.iMinScale;
		mdStepY0 = mcY0Scales.iStep;

		Scales mcY0Scales1 = new Scales(mdValuesY0,false);
		double mdMaxScaleY01 = mcY0Scales1.iMaxScale;
		double mdMinScaleY01 = mcY0Scales1.iMinScale;
		double mdStepY01 = mcY0Scales1.iStep;

		// The stored x scale fields are likewise overwritten with the scales the axes used.
		mcX0Scales = mcChartAxes.getScalesX();
		mdMaxScaleX0 = mcX0Scales.iMaxScale;
		mdMinScaleX0 = mcX0Scales.iMinScale;
		mdStepX0 = mcX0Scales.iStep;

		Scales mcX0Scales1 = new Scales(mdValuesX0,false);
		double mdMaxScaleX01 = mcX0Scales1.iMaxScale;
		double mdMinScaleX01 = mcX0Scales1.iMinScale;
		double mdStepX01 = mcX0Scales1.iStep;

		mdStartX = mdRegion[0];
		mdStartY = mdRegion[1];
		mdEndX = mdRegion[2];
		mdEndY = mdRegion[3];

		//Display Chart [Plot Area Background]
		writer.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+mdStartX+"\" " +
						"y=\""+mdStartY+"\" width=\""+(mdEndX - mdStartX)+"\" height=\""+(mdEndY - mdStartY)+"\" />");
		if(msPlotBackgroundImage != null)
		{
			writer.println("<rect style=\"fill:"+msPlotBackgroundColor+";fill-opacity:"+mdPlotBackgroundOpacity+";\" x=\""+mdStartX+"\" " +
				   "y=\""+mdStartY+"\" width=\""+(mdEndX - mdStartX)+"\" height=\""+(mdEndY - mdStartY)+"\" />");
			// The image is drawn over the plot region returned by ChartAxes.
			ImageUtil.drawImage(mdRegion,msPlotBackgroundImage,info,writer);
		}


		// The grid is drawn after the plot background, so its lines lie on top of the fill and
		// image.
		if(msGridColor != null && mbGrid)
		{
			mcChartAxes.generateGrid(msGridColor,mdGridOpacity,writer,this.mbGridPattern);
		}
	}


	/**
	 * return the appropriate tooltip message <br><br>
	 * @param i row number
	 * @param j column number <br>
	 * @return tooltip message
	 *
	 */
	private String getTooltip(int i,int j) throws Exception
	{
		 String message = "";
			if(msToolTipMessages != null)
			{
				// Explicit messages win, then legend-prefixed coordinates, then bare coordinates.
				// validate has already checked one message row per line and one message per y
				// value.
				message = msToolTipMessages[i][j];
			}
			else if(msLegendNames != null)
			{
				String doubleY = mcDecimalFormat.format(mdValuesY0[i][j]);
				String doubleX = mcDecimalFormat.format(mdValuesX0[i][j]);
				// For example, legend "Sales" with x 2.0 and y 3.5 gives "Sales:(2,3.5)", since
				// the pattern drops a zero fraction.
				message = msLegendNames[i]+":("+doubleX+","+doubleY+")";
			}
			else
			{
				String doubleY = mcDecimalFormat.format(mdValuesY0[i][j]);
				String doubleX = mcDecimalFormat.format(mdValuesX0[i][j]);
				message = "("+doubleX+","+doubleY+")";
			}

			return escapeToolTipText(message);
	}


	private void generateGraph(ABInfo info,PrintWriter writer) throws Exception
	{
		// Marker images are 6 by 6. They are centred on the point by subtracting 3 (the integer
		// 6/2) from each coordinate.
		int moImageWH = 6;
		//if no image to use for dot,use the default circle

		if(mcLegendProps.msImage != null)
		{
			   writer.println("<defs>");
			   for(int i = 0;i < mcLegendProps.msImage.length;i++)
			   {
					 if(mcLegendProps.msImage != null)
					 if(mcLegendProps.msImage[i] != null)
					 {
							writer.println("<g id=\""+msSVGSeed+"legendImg"+i+"\">");
							ImageUtil.drawImage(0,0,moImageWH,moImageWH,mcLegendProps.msImage[i],info,writer);
							writer.println("</g>");
					 }
			   }
			   writer.println("</defs>");
		}

			for(int i = 0;i < mdXPos.length;i++)
			{
				for(int j = 0;j < mdXPos[i].length;j++)
			{
				String childScript = "";
				String anchorEvents = "";
				// Lines beyond the drill-down array, or with a null entry, get no click handler.
				// The id uses the first index holding the same component instance, so lines
				// sharing one instance share one id.
				if(mbDisplayAnchor && i < moDDChildComponents.length && moDDChildComponents[i] != null)
				anchorEvents = "onclick=\""+msSVGSeed+"displayDDComponent('"+msSVGSeed+"DrillDown"+getActualIndex(moDDChildComponents,i)+"', evt);\"";

				// Each point is wrapped in up to three layers: an optional anchor, the click group
				// and the child-hover group. The closing tags at the end of the loop must match
				// this nesting.
				if(mbDisplayAnchor && i < moDDChildComponents.length && moDDChildComponents[i] != null)
				writer.println("<a>");
				writer.println("<g "+anchorEvents+" >");
				// When components stay, hover only shows the child. Otherwise mouse-out also hides
				// it, so the child is visible only while the pointer is over a point.
				if(isChild && i < mcChildComponents.length && mcChildComponents[i] != null)
				{
					int actualIndx = getActualIndex(i);
					if(isComponentStay)
					childScript = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+actualIndx+"', evt)\"";
					else
					childScript = "onmouseover=\""+msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+actualIndx+"', evt)\" onmouseout=\""+msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+actualIndx+"', evt)\" ";

				}

				writer.println("<g "+childScript+" >");

				// orientations 0 to 3: horizontal charts
				if(miAxisOrientation == 0 || miAxisOrientation == 1
				|| miAxisOrientation == 2 || miAxisOrientation == 3)
				{
					writer.println("<g id=\""+msSVGSeed+""+i+""+j+"\" style=\"fill:"+msColors[i]+";fill-opacity:1.0;stroke:"+msColors[i]+";stroke-width:"+mdGraphStrokeWidth+";\">");
					// Once any legend image is set, a line whose image entry is null gets no
					// marker and no tooltip; only its segments are drawn. Circles are used only
					// when no legend images are set at all.
					if(mcLegendProps.msImage != null )
					{

						if( mcLegendProps.msImage[i] != null)
						{
							writer.println("<use x=\""+(mdXPos[i][j] - (moImageWH/2))+"\" y=\""+(mdYPos[i][j] - (moImageWH/2))+"\" " +
							"xlink:href=\"#"+msSVGSeed+"legendImg"+i+"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+getTooltip(i,j)+"',evt);\" "+
							"onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\"/>");
						}
					}

					else
					{
					  if(mbShowCicles)
					  {
                                // The radius is the stroke width plus 0.5, which is 0.8 with the
                                // default 0.3.
                                writer.println("<circle   cx=\""+mdXPos[i][j]+"\" cy=\""+mdYPos[i][j]+"\" r=\""+(mdGraphStrokeWidth + 0.5)+"\" " +
                                                "style=\"fill-opacity:1.0\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+getTooltip(i,j)+"',evt);\" " +
                                                "onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" >");

					    }
						else
						{


						   // With plotPoints(false) the circle is still written, fully
						   // transparent, so hovering the point still shows its tooltip.
						   writer.println("<circle   cx=\""+mdXPos[i][j]+"\" cy=\""+mdYPos[i][j]+"\" r=\""+(mdGraphStrokeWidth + 0.5)+"\" " +
										   "style=\"fill-opacity:0.0\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+getTooltip(i,j)+"',evt);\" " +
										   "onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" >");
						}

					  writer.println("</circle>");
					}

					// Segment j joins point j to point j+1 and sits in point j's group. The last
					// point has no segment, and a single-point line draws none.
					if(j < mdXPos[i].length - 1)
					{
						// The link wraps only the segment, not the marker, so clicking a point
						// does not follow it.
						if(msLinks != null)
						writer.println("<a xlink:href=\""+msLinks[i]+"\">");
						writer.println("<line  x1=\""+mdXPos[i][j]+"\" y1=\""+mdYPos[i][j]+"\" x2=\""+mdXPos[i][j+1]+"\" y2=\""+mdYPos[i][j+1]+"\" />");
						if(msLinks != null)
						writer.println("</a>");
					}
					writer.println("</g>");
				}

				// orientations 4 to 7: vertical charts
				if(miAxisOrientation == 4 || miAxisOrientation == 5
				|| miAxisOrientation == 6 || miAxisOrientation == 7)
				{
					// Same group and style as the horizontal case; only the coordinates below are
					// swapped.
					writer.println("<g id=\""+msSVGSeed+""+i+""+j+"\" style=\"fill:"+msColors[i]+";fill-opacity:1.0;stroke:"+msColors[i]+";stroke-width:"+mdGraphStrokeWidth+";\">");
					if(mcLegendProps.msImage != null)
					{
						if(mcLegendProps.msImage[i] != null)
						{
							writer.println("<use x=\""+(mdYPos[i][j] - (moImageWH/2))+"\" y=\""+(mdXPos[i][j] - (moImageWH/2))+"\" " +
							"xlink:href=\"#"+msSVGSeed+"legendImg"+i+"\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+getTooltip(i,j)+"',evt);\" "+
							"onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\"/>");
						}
					}
					else
					{
					  if(mbShowCicles)
					  {
                                //Cx and Cy swapped for vertical charts
                                writer.println("<circle cx=\""+mdYPos[i][j]+"\" cy=\""+mdXPos[i][j]+"\" r=\""+(mdGraphStrokeWidth + 0.5)+"\" " +
                                                "style=\"fill-opacity:1.0\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+getTooltip(i,j)+"',evt);\" " +
                                                "onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" >");

					  }
					  else
					  {
						writer.println("<circle cx=\""+mdYPos[i][j]+"\" cy=\""+mdXPos[i][j]+"\" r=\""+(mdGraphStrokeWidth + 0.5)+"\" " +
										"style=\"fill-opacity:0.0\" onmouseover=\""+msSVGSeed+"ToolTipOBJ.ToolTipShow('"+getTooltip(i,j)+"',evt);\" " +
										"onmouseout=\""+msSVGSeed+"ToolTipOBJ.ToolTipHide(evt);\" >");

					  }
					  writer.println("</circle>");

					}

						 if(j < mdXPos[i].length - 1 && ( miAxisOrientation == 4
						 || miAxisOrientation == 5 || miAxisOrientation == 6
						 || miAxisOrientation == 7))
						 {

							 if(msLinks != null)
							 writer.println("<a xlink:href=\""+msLinks[i]+"\">");
							 //Line coordinates swapped for vertical charts
							 writer.println("<line x1=\""+mdYPos[i][j]+"\" y1=\""+mdXPos[i][j]+"\" x2=\""+mdYPos[i][j+1]+"\" y2=\""+mdXPos[i][j+1]+"\"/>");
							 if(msLinks != null)
							 writer.println("</a>");
				  }

					writer.println("</g>");
				}
							// Closes the child-hover group, then the click group. The anchor
							// closes under the same test that opened it.
							writer.println("</g>");
				writer.println("</g>");
				if(mbDisplayAnchor && i < moDDChildComponents.length && moDDChildComponents[i] != null)
				writer.println("</a>");
		  }
		}
	}


	/**
	 * Draws the chart body in layers. After the background image, each step narrows mdStartX,
	 * mdStartY, mdEndX and mdEndY to the space it leaves. The order therefore decides who gets
	 * which strip: child components take the bottom strip first, then titles, legends and axis
	 * headers, and the axes get what remains for the plot.
	 */
	private void generateAll(ABInfo info,PrintWriter writer) throws Exception
	{
		// The background image is drawn first, across the inset region, so everything else covers
		// it.
		if(msChartBackgroundImage != null)
		{
		   ImageUtil.drawImage(mdStartX,mdStartY,mdEndX,mdEndY,msChartBackgroundImage,info,writer);
		}
		if(isChild)
			generateChildComponents(info,writer);
		generateTitles(info,writer);

		if(msLegendNames != null)
			generateLegends(info,writer);

		generateAxisHeaders(info,writer);
		generateAxes(info,writer);

		// Runs after generateAxes, so the cross-bar bounds passed in are the plot area rather than
		// the whole canvas. The handlers written by generateGraph call the tooltip objects defined
		// here.
		generateJavaScript(info,writer);
		generateGraph(info,writer);
	}


    private WCBException generateSVG(ABInfo info,PrintWriter writer) throws Exception
	{
		WCBException mcException =  null;
		// validate runs before the svg element is opened, so invalid input fails before any chart
		// markup is written.
		validate(writer);
		//Display Chart [Canvas]
		if(mbCrossBars)
		writer.println("<svg id=\""+msSVGSeed+"\" x=\""+0+"\" y=\""+0+"\"  width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" "+
			"onclick=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt)\" onmousemove=\""+msSVGSeed+"CrossBarsOBJ.CrossBarsMove(evt)\" >");
		else
		writer.println("<svg id=\""+msSVGSeed+"\" x=\""+0+"\" y=\""+0+"\"  width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" >");
		// The background rect spans the full canvas from the current start point. The region is
		// then inset 2 units on each side to keep later parts off the border; a 530-wide chart
		// leaves x 2 to 528.
		writer.println("<rect style=\"fill:"+msChartBackgroundColor+";fill-opacity:"+mdChartBackgroundOpacity+";stroke:"+msChartBorderColor+";stroke-width:"+mdChartBorderWidth+";stroke-opacity:"+mdChartBorderOpacity+";\"  x=\""+mdStartX+"\" " +
			"y=\""+mdStartY+"\" width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" />");
		//Space added to border
		mdStartX+=2.0;
		mdEndX-=2.0;
		mdStartY+=2.0;
		mdEndY-=2.0;

		writer.println("");

		generateAll(info,writer);

		writer.println("</svg>");
		return mcException;
	}

	 public void buildWC(ABInfo info,PrintWriter writer) throws Exception
	 {

		//checking whether drilldown is there and generating the tags accordingly.
		DrillDownWrapper drillDown = null;
		if(mbDrillDown)
		{
			// Drill-down charts drop cross bars, so the svg element gets no cross-bar handlers and
			// no cross-bar script is written.
			mbCrossBars = false;
			  // setDrillDown always sets mbDDReplaceParent together with mbDrillDown, so the
			  // wrapper exists whenever mbDrillDown is true.
			  if(this.mbDDReplaceParent)
			   {
			   drillDown = new DrillDownWrapper(this,moDDChildComponents);
			   }
			drillDown.generateCanvasHeaderTag(info,writer);
		}

			// Every build starts from the whole chart; the generate steps narrow this region.
			mdStartX = 0;
			mdStartY = 0;
			mdEndX = getSVGWidth();
			mdEndY = getSVGHeight();
			generateSVG(info,writer);

		if(mbDrillDown)
		{
				drillDown.generateCanvasFooterTag(info,writer);
		}

	 }

	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
