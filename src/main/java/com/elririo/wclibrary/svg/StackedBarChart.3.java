package com.elririo.wclibrary.svg;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.LegendProps;

import java.io.PrintWriter;

/**
 * Stacked bar chart. Each row of mdValuesY0 is one bar, paired by index with the label in
 * msValuesX0. Each column is one stacked segment, which shares its color and legend entry across
 * all bars.
 */
public class StackedBarChart extends SVGWCB implements IAxis, IHeader,
		IFooter, IGrid, ILegends, IAxisHeader  ,ICGeneral
{

	public void set3DYAxisGridColor(String iAxisGridLineColorY)
	{
		mcAxesProps3D.iAxisGridLineColorY = iAxisGridLineColorY;

	}

	/**
	 * Only the upper bound is clamped: values above 1 become 1, and negative values are stored as
	 * given. The other 3D fill setters and the legend border opacity setters follow the same rule.
	 */
	public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY)
	{
		if (iAxisGridLineOpacityY > 1)
		{
			iAxisGridLineOpacityY = 1;
		}
		mcAxesProps3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;

	}

	public void set3DXAxisFill(String iFillColorX, double iFillOpacityX)
	{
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
		mcLapX.iAlter = iAlter;
	}

	public void setY0AxisLabelFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor,
			double iFontAngle)
	{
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

	/**
	 * Nothing is stored until legend names exist, so this has effect only after they are set. Each
	 * image is copied to the same index in msImage, so images may not be longer than that array.
	 */
	public void setLegendImage(String[] images)
	{
		if (msLegendNames == null || images == null)
		{
			return;
		}
		for (int i = 0; i < images.length; i++)
		{
			mcLegendProps.msImage[i] = images[i];
		}
	}

	/**
	 * The legend swatch size follows the font size here. setLegendSize called afterwards overrides
	 * it. setLegendFontSize alone does not resize the swatches.
	 */
	public void setLegendFont(String iFontType, String iFontWeight,
			double iFontSize, String iFontColor, String iFontStyle)
	{
		mcLegendProps.iFontType = iFontType;
		mcLegendProps.iFontWeight = iFontWeight;
		mcLegendProps.iFontSize = iFontSize;
		mcLegendProps.iFontColor = iFontColor;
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

	/**
	 * Setting any container dimension also turns on the background rectangle and records which
	 * dimension was set explicitly.
	 */
	public void setLegendContainerSize(double iLegendWidth,
			double iLegendHeight)
	{
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	public void setLegendContainerWidth(double iLegendWidth)
	{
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

	/**
	 * Both single-value setters store their own field and then reapply placement and alignment
	 * together. Either may be set first, and a null in the other field is tolerated.
	 */
	public void setLegendAlignment(String msLegendAlignment)
	{
		this.msLegendAlignment = msLegendAlignment;
		setLegendLayout(this.msLegendLayout,this.msLegendAlignment ) ;
	}

	public void setLegendLayout(String msLegendLayout)
	{
		this.msLegendLayout = msLegendLayout;
		setLegendLayout(this.msLegendLayout,this.msLegendAlignment ) ;
	}

	/**
	 * Placement is applied first: LEFT or RIGHT makes the legend vertical, and any other placement
	 * leaves iIsVertical unchanged. A non-null alignment then overrides that. Anything other than
	 * HORIZONTAL or VERTICAL, compared without regard to case, results in horizontal.
	 */
	public void setLegendLayout(String iLegendPlacement, String iLegendAlignment)
	{
		if (iLegendPlacement != null)
		{
			if (iLegendPlacement.equalsIgnoreCase("LEFT")
					|| iLegendPlacement.equalsIgnoreCase("RIGHT"))
			{
				mcLegendProps.iIsVertical = true;
			}
		}
		mcLegendProps.iLegendPlacement = iLegendPlacement;
		if (iLegendAlignment != null )
		{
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
				mcLegendProps.iIsVertical =  false;
			}
				
				
			
		}
		

	}
	
	
	

	public void setHeader(String msTitle)
	{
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

	/**
	 * Values outside 0 to 1 are ignored, and the previous opacity (1.0 by default) is kept.
	 */
	public void setPlotBackgroundOpacity(double mdPlotBackgroundOpacity)
	{
		if (mdPlotBackgroundOpacity >= 0 & mdPlotBackgroundOpacity <= 1)
		{
			this.mdPlotBackgroundOpacity = mdPlotBackgroundOpacity;
		}
	}

	public void setChartBackgroundImage(String msChartBackgroundImage)
	{
		this.msChartBackgroundImage = msChartBackgroundImage;
	}

	public void setPlotBackgroundImage(String msPlotBackgroundImage)
	{
		this.msPlotBackgroundImage = msPlotBackgroundImage;
	}

	public void setXAxisHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor)
	{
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

		mcXAxisHeaderProps.iHeader = iHeader;
	}

	public void setY0AxisHeader(String iHeader)
	{
		mcY0AxisHeaderProps.iHeader = iHeader;
	}

	/**
	 * Stored for drawing only. No check in Validate uses it.
	 */
	public void setRightSideGapAfterHorAxis(double mdGapY1)
	{
		this.mdGapY1 = mdGapY1;
	}

	/**
	 * Legend names are optional. When they are set, their count is checked in Validate, and
	 * setLegendImage depends on them.
	 */
	private String[] msLegendNames = null;
	private String[] msValuesX0 = null;
	private double[][] mdValuesY0 = null;
	
	/**
	 * Holds one color per segment column. It is filled by Validate when left null.
	 */
	private String[] msColors = null;
	/**
	 * The axis, 3D and legend property setters dereference these objects. They must therefore be
	 * assigned before any of those setters is called.
	 */
	private AxisProps mcLapX = null;
	private AxisProps mcLapY0 = null;
	private AxisProps3D mcAxesProps3D = null;
	
	private LegendProps mcLegendProps = null;
	private String msTitle = null;
	private String msFooter = null;
	private double mdGapY1 = 0;
	private double mdStartX = 0, mdStartY = 0;
	private double mdEndX = 530.0,
			mdEndY = 330.0;
	private String msPlotBackgroundColor = "white";
	private double mdPlotBackgroundOpacity = 1.0;
	private GetColor getColors = new GetColor();
	private AxisHeaderProps mcXAxisHeaderProps = null;
	private AxisHeaderProps mcY0AxisHeaderProps = null;
	private String msChartBackgroundImage = null;
	private String msPlotBackgroundImage = null;
	private String[][] msToolTipMessages = null ;
	private String msLegendLayout = null;
	private String msLegendAlignment = null;
	private Object[][] moDDChildComponents = null;
	private boolean mbDisplayAnchor = false;

	/**
	 * Checks the data before drawing and throws a WCBException for the first rule broken. For 3
	 * bars of 4 segments each, msValuesX0 must have length 3 and mdValuesY0 must be 3x4. Four
	 * colors are generated if none are set, legend names must number 1 or 4, and tool tips must
	 * form a 3x4 grid.
	 */
	private void Validate(PrintWriter pWriter) throws Exception
	{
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

		// Drill-down children are required only when anchors are displayed.
		if (mbDisplayAnchor && moDDChildComponents == null)
		{
			throw new WCBException(pWriter, "The DrillDown array cannot be null.");
		}


		if ( msToolTipMessages != null )
		{
			// Tool tips are optional. When they are given, they must mirror mdValuesY0 exactly:
			// one row per bar, and each row as long as that bar's segment array.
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
		// This runs only after the null and zero-length checks, because it reads mdValuesY0[0].
		// The segment count comes from the first row alone. Generated colors are stored in
		// msColors, so a later call keeps them instead of generating new ones.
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
			// A single legend name is accepted as well as one name per segment. Any other count is
			// rejected.
			if (!((msLegendNames.length == 1) | (msLegendNames.length == mdValuesY0[0].length)))
			{
				throw new WCBException(pWriter,
						"The number of Legends should be equal to 1(one) only or equal to the number of y axis values.");
			}
		}

		// This check comes after the color and legend steps, so a mismatch between bar count and
		// label count still leaves any generated colors in msColors.
		if (mdValuesY0.length != msValuesX0.length)
		{

			throw new WCBException(pWriter,
					("Number of Bars is not same as number of Messages ValuesY0[0].length = "
							+ mdValuesY0.length
							+ " ValuesX0.length = " + msValuesX0.length));

		}

		// With the default bounds of 0 to 530 and 0 to 330, both size checks pass. Only changed
		// bounds can make them fail.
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

}
