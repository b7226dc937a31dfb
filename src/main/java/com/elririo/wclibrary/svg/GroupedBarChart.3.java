package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.svg.util.AxisHeaderProps;
import com.elririo.wclibrary.svg.util.AxisProps;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.LegendProps;

/**
 * Configuration surface for the grouped bar chart. Every setter below only writes into one of the
 * props objects or strings held here. Each props field starts as null, so it must be assigned
 * before its setters are called, or they throw NullPointerException.
 */
public class GroupedBarChart extends SVGWCB
	implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader {
  /**
   * X-axis label and line settings, kept apart from the Y0 axis in mcLapY0 so the two axes can be
   * styled independently.
   */
  private AxisProps mcLapX = null;
  private AxisProps mcLapY0 = null;
  private AxisProps3D mcAp3D = null;
  private LegendProps mcLegendProps = null;
  private HeaderFooterProps mcFooterProps = null;
  /**
   * Stored as the caller's own array reference, not copied, so later changes by the caller to the
   * array are seen here.
   */
  private String[][] msToolTipMessages = null;
  private AxisHeaderProps mcY0AxisHeaderProps = null;
  private AxisHeaderProps mcXAxisHeaderProps = null;
  /**
   * Last placement and alignment passed to the one-argument setters. They are kept so each
   * one-argument call can re-apply both together.
   */
  private String msLegendLayout = null;
  private String msLegendAlignment = null;

  /**
   * Requires mcFooterProps to be assigned; the same holds for every footer setter below.
   */
  public void setFooterFontType(String iFontType) {
    mcFooterProps.iFontType = iFontType;
  }

  public void setFooterFontStyle(String iFontStyle) {
    mcFooterProps.iFontStyle = iFontStyle;
  }

  public void setFooterFontWeight(String iFontWeight) {
    mcFooterProps.iFontWeight = iFontWeight;
  }

  public void setFooterFontSize(double iFontSize) {
    mcFooterProps.iFontSize = iFontSize;
  }

  public void setFooterFontColor(String iFontColor) {
    mcFooterProps.iFontColor = iFontColor;
  }

  public void setFooterFill(String iFillColor, double iFillColorOpacity) {
    mcFooterProps.iFillColor = iFillColor;
    mcFooterProps.iFillColorOpacity = iFillColorOpacity;
  }

  public void setFooterFillColor(String iFillColor) {
    mcFooterProps.iFillColor = iFillColor;
  }

  public void setFooterFillColorOpacity(double iFillColorOpacity) {
    mcFooterProps.iFillColorOpacity = iFillColorOpacity;
  }

  public void setFooterBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
    mcFooterProps.iBorderWidth = iBorderWidth;
    mcFooterProps.iBorderColor = iBorderColor;
    mcFooterProps.iBorderOpacity = iBorderOpacity;
  }

  public void setFooterBorderWidth(double iBorderWidth) {
    mcFooterProps.iBorderWidth = iBorderWidth;
  }

  public void setFooterBorderColor(String iBorderColor) {
    mcFooterProps.iBorderColor = iBorderColor;
  }

  public void setFooterBorderOpacity(double iBorderOpacity) {
    mcFooterProps.iBorderOpacity = iBorderOpacity;
  }

  public void setFooterHeight(double iHeight) {
    mcFooterProps.iHeight = iHeight;
  }

  public void setFooterPlacement(String iPlacement) {
    mcFooterProps.iPlacement = iPlacement;
  }

  public void setToolTipMessages(String[][] msToolTipMessages) {
    this.msToolTipMessages = msToolTipMessages;
  }

  /**
   * Clamps the 3D x offset. Values above 25 become 25, and negatives fall back to 5, the default
   * used by set3DProps, not to 0. For example, 30 gives 25, -3 gives 5, and 0 stays 0.
   */
  public void set3DRotation(double iXdiff) {
    if (iXdiff > 25.0D) {
      iXdiff = 25.0D;
    } else if (iXdiff < 0.0D)
    { iXdiff = 5.0D;
    }
    this.mcAp3D.iXdiff = iXdiff;
  }

  /**
   * Same clamping as set3DRotation, but a negative value falls back to 10, matching the y default
   * in set3DProps. For example, 40 gives 25 and -1 gives 10.
   */
  public void set3DElevation(double iYdiff) {
    if (iYdiff > 25.0D) {
      iYdiff = 25.0D;
    } else if (iYdiff < 0.0D)
    { iYdiff = 10.0D;
    }
    this.mcAp3D.iYdiff = iYdiff;
  }

  /**
   * Resets both 3D offsets to the defaults that the rotation and elevation setters fall back to on
   * negative input.
   */
  public void set3DProps() {
    this.mcAp3D.iXdiff = 5.0D;
    this.mcAp3D.iYdiff = 10.0D;
  }

  public void set3DXAxisColor(String iAxisColorX) {
    this.mcAp3D.iAxisColorX = iAxisColorX;
  }

  public void set3DXAxisStrokeColor(String iAxisStrokeX) {
    this.mcAp3D.iAxisStrokeX = iAxisStrokeX;
  }

  public void set3DXAxisStrokeWidth(double iAxisStrokeWidthX) {
    this.mcAp3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
  }

  public void set3DXAxisProps(String iAxisColorX, String iAxisStrokeX, double iAxisStrokeWidthX) {
    this.mcAp3D.iAxisColorX = iAxisColorX;
    this.mcAp3D.iAxisStrokeX = iAxisStrokeX;
    this.mcAp3D.iAxisStrokeWidthX = iAxisStrokeWidthX;
  }

  public void set3DYAxisColor(String iAxisColorY) {
    this.mcAp3D.iAxisColorY = iAxisColorY;
  }

  public void set3DYAxisStrokeColor(String iAxisStrokeY) {
    this.mcAp3D.iAxisStrokeY = iAxisStrokeY;
  }

  public void set3DYAxisStrokeWidth(double iAxisStrokeWidthY) {
    this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
  }

  public void set3DYAxisProps(String iAxisColorY, String iAxisStrokeY, double iAxisStrokeWidthY) {
    this.mcAp3D.iAxisColorY = iAxisColorY;
    this.mcAp3D.iAxisStrokeY = iAxisStrokeY;
    this.mcAp3D.iAxisStrokeWidthY = iAxisStrokeWidthY;
  }

  public void set3DXAxisGrid(String iAxisGridLineColorX, double iAxisGridLineOpacityX) {
    this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
    this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
  }

  public void set3DXAxisGridColor(String iAxisGridLineColorX) {
    this.mcAp3D.iAxisGridLineColorX = iAxisGridLineColorX;
  }

  public void set3DXAxisGridLineOpacity(double iAxisGridLineOpacityX) {
    this.mcAp3D.iAxisGridLineOpacityX = iAxisGridLineOpacityX;
  }

  public void set3DYAxisGrid(String iAxisGridLineColorY, double iAxisGridLineOpacityY) {
    this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
    this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
  }

  public void set3DYAxisGridColor(String iAxisGridLineColorY) {
    this.mcAp3D.iAxisGridLineColorY = iAxisGridLineColorY;
  }

  public void set3DYAxisGridOpacity(double iAxisGridLineOpacityY) {
    this.mcAp3D.iAxisGridLineOpacityY = iAxisGridLineOpacityY;
  }

  public void set3DXAxisFill(String iFillColorX, double iFillOpacityX) {
    this.mcAp3D.iFillColorX = iFillColorX;
    this.mcAp3D.iFillOpacityX = iFillOpacityX;
  }

  public void set3DXAxisFillColor(String iFillColorX) {
    this.mcAp3D.iFillColorX = iFillColorX;
  }

  public void set3DXAxisFillOpacity(double iFillOpacityX) {
    this.mcAp3D.iFillOpacityX = iFillOpacityX;
  }

  public void set3DYAxisFill(String iFillColorY, double iFillOpacityY) {
    this.mcAp3D.iFillColorY = iFillColorY;
    this.mcAp3D.iFillOpacityY = iFillOpacityY;
  }

  public void set3DYAxisFillColor(String iFillColorY) {
    this.mcAp3D.iFillColorY = iFillColorY;
  }

  public void set3DYAxisFillOpacity(double iFillOpacityY) {
    this.mcAp3D.iFillOpacityY = iFillOpacityY;
  }

  /**
   * Parameter order here is type, style, weight, size, color, angle. It differs from
   * setLegendFont, so callers must not reuse an argument list between them.
   */
  public void setXAxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
    this.mcLapX.iFontType = iFontType;
    this.mcLapX.iFontSize = iFontSize;
    this.mcLapX.iFontColor = iFontColor;
    this.mcLapX.iFontAngle = iFontAngle;
    this.mcLapX.iFontStyle = iFontStyle;
    this.mcLapX.iFontWeight = iFontWeight;
  }

  public void setXAxisLabelFontType(String iFontType) {
    this.mcLapX.iFontType = iFontType;
  }

  public void setXAxisLabelFontStyle(String iFontStyle) {
    this.mcLapX.iFontStyle = iFontStyle;
  }

  public void setXAxisLabelFontWeight(String iFontWeight) {
    this.mcLapX.iFontWeight = iFontWeight;
  }

  public void setXAxisLabelFontSize(double iFontSize) {
    this.mcLapX.iFontSize = iFontSize;
  }

  public void setXAxisLabelFontColor(String iFontColor) {
    this.mcLapX.iFontColor = iFontColor;
  }

  public void setXAxisLabelFontAngle(double iFontAngle) {
    this.mcLapX.iFontAngle = iFontAngle;
  }

  public void setXAxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
    this.mcLapX.iFontStroke = iFontStroke;
    this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
  }

  public void setXAxisLabelStrokeColor(String iFontStroke) {
    this.mcLapX.iFontStroke = iFontStroke;
  }

  public void setXAxisLabelStrokeWidth(double iFontStrokeWidth) {
    this.mcLapX.iFontStrokeWidth = iFontStrokeWidth;
  }

  public void setXAxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
    this.mcLapX.iAxisColor = iAxisColor;
    this.mcLapX.iAxisStroke = iAxisStroke;
    this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
  }

  public void setXAxisColor(String iAxisColor) {
    this.mcLapX.iAxisColor = iAxisColor;
  }

  public void setXAxisStroke(String iAxisStroke) {
    this.mcLapX.iAxisStroke = iAxisStroke;
  }

  public void setXAxisStrokeWidth(double iAxisStrokeWidth) {
    this.mcLapX.iAxisStrokeWidth = iAxisStrokeWidth;
  }

  public void setXAlter(int iAlter) {
    this.mcLapX.iAlter = iAlter;
  }

  public void setY0AxisLabelFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor, double iFontAngle) {
    this.mcLapY0.iFontType = iFontType;
    this.mcLapY0.iFontSize = iFontSize;
    this.mcLapY0.iFontColor = iFontColor;
    this.mcLapY0.iFontAngle = iFontAngle;
    this.mcLapY0.iFontStyle = iFontStyle;
    this.mcLapY0.iFontWeight = iFontWeight;
  }

  public void setY0AxisLabelFontType(String iFontType) {
    this.mcLapY0.iFontType = iFontType;
  }

  public void setY0AxisLabelFontStyle(String iFontStyle) {
    this.mcLapY0.iFontStyle = iFontStyle;
  }

  public void setY0AxisLabelFontWeight(String iFontWeight) {
    this.mcLapY0.iFontWeight = iFontWeight;
  }

  public void setY0AxisLabelFontSize(double iFontSize) {
    this.mcLapY0.iFontSize = iFontSize;
  }

  public void setY0AxisLabelFontColor(String iFontColor) {
    this.mcLapY0.iFontColor = iFontColor;
  }

  public void setY0AxisLabelFontAngle(double iFontAngle) {
    this.mcLapY0.iFontAngle = iFontAngle;
  }

  public void setY0AxisLabelStroke(String iFontStroke, double iFontStrokeWidth) {
    this.mcLapY0.iFontStroke = iFontStroke;
    this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
  }

  public void setY0AxisLabelStrokeColor(String iFontStroke) {
    this.mcLapY0.iFontStroke = iFontStroke;
  }

  public void setY0AxisLabelStrokeWidth(double iFontStrokeWidth) {
    this.mcLapY0.iFontStrokeWidth = iFontStrokeWidth;
  }

  public void setY0AxisProp(String iAxisColor, String iAxisStroke, double iAxisStrokeWidth) {
    this.mcLapY0.iAxisColor = iAxisColor;
    this.mcLapY0.iAxisStroke = iAxisStroke;
    this.mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
  }

  public void setY0AxisColor(String iAxisColor) {
    this.mcLapY0.iAxisColor = iAxisColor;
  }

  public void setY0AxisStroke(String iAxisStroke) {
    this.mcLapY0.iAxisStroke = iAxisStroke;
  }

  public void setY0AxisStrokeWidth(double iAxisStrokeWidth) {
    this.mcLapY0.iAxisStrokeWidth = iAxisStrokeWidth;
  }

  public void setY0Alter(int iAlter) {
    this.mcLapY0.iAlter = iAlter;
  }

  /**
   * A null array leaves any earlier images in place. Otherwise a new array of the same length
   * replaces the old one, so an empty input clears them. The caller's array itself is not kept,
   * only its elements.
   */
  public void setLegendImage(String[] iImages) {
    if (iImages != null) {
      this.mcLegendProps.msImage = new String[iImages.length];
      for (int dataCount = 0; dataCount < iImages.length; dataCount++) {
        this.mcLegendProps.msImage[dataCount] = iImages[dataCount];
      }
    }
  }

  /**
   * Parameter order here is type, weight, size, color, style, with style last, unlike the axis
   * label font setters.
   */
  public void setLegendFont(String iFontType, String iFontWeight, double iFontSize, String iFontColor, String iFontStyle) {
    this.mcLegendProps.iFontType = iFontType;
    this.mcLegendProps.iFontWeight = iFontWeight;
    this.mcLegendProps.iFontSize = iFontSize;
    this.mcLegendProps.iFontColor = iFontColor;
    this.mcLegendProps.iFontStyle = iFontStyle;
  }

  public void setLegendFontType(String iFontType) {
    this.mcLegendProps.iFontType = iFontType;
  }

  public void setLegendFontWeight(String iFontWeight) {
    this.mcLegendProps.iFontWeight = iFontWeight;
  }

  public void setLegendFontSize(double iFontSize) {
    this.mcLegendProps.iFontSize = iFontSize;
  }

  public void setLegendFontColor(String iFontColor) {
    this.mcLegendProps.iFontColor = iFontColor;
  }

  public void setLegendFontStyle(String iFontStyle) {
    this.mcLegendProps.iFontStyle = iFontStyle;
  }

  public void setLegendContainer(String iBgColor, double iBgColorOpacity) {
    this.mcLegendProps.iBgColor = iBgColor;

		this.mcLegendProps.iBgColorOpacity = iBgColorOpacity;
  }

  public void setLegendContainerColor(String iBgColor) {
    this.mcLegendProps.iBgColor = iBgColor;
  }

  public void setLegendContainerOpacity(double iBgColorOpacity) {
    this.mcLegendProps.iBgColorOpacity = iBgColorOpacity;
  }

  public void setLegendContainerBorder(double iBgBorderWidth, String iBgBorderColor, double iBgBorderOpacity) {
    this.mcLegendProps.iBgBorderWidth = iBgBorderWidth;
    this.mcLegendProps.iBgBorderColor = iBgBorderColor;
    this.mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
  }

  public void setLegendContainerBorderWidth(double iBgBorderWidth) {
    this.mcLegendProps.iBgBorderWidth = iBgBorderWidth;
  }

  public void setLegendContainerBorderColor(String iBgBorderColor) {
    this.mcLegendProps.iBgBorderColor = iBgBorderColor;
  }

  public void setLegendContainerBorderOpacity(double iBgBorderOpacity) {
    this.mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
  }

  /**
   * Setting any container dimension also turns on iBgRectangle. Nothing in this class turns it
   * back off.
   */
  public void setLegendContainerSize(double iLegendWidth, double iLegendHeight) {
    this.mcLegendProps.iIsContainerHeightSet = true;
    this.mcLegendProps.iIsContainerWidthSet = true;
		this.mcLegendProps.iBgRectangle = true;
    this.mcLegendProps.iLegendWidth = iLegendWidth;
    this.mcLegendProps.iLegendHeight = iLegendHeight;
  }

  /**
   * Marks only the width as set, so the height flag keeps whatever value it had.
   */
  public void setLegendContainerWidth(double iLegendWidth) {
    this.mcLegendProps.iIsContainerWidthSet = true;
		this.mcLegendProps.iBgRectangle = true;
    this.mcLegendProps.iLegendWidth = iLegendWidth;
  }

  /**
   * Marks only the height as set, so the width flag keeps whatever value it had.
   */
  public void setLegendContainerHeight(double iLegendHeight) {
    this.mcLegendProps.iIsContainerHeightSet = true;
		this.mcLegendProps.iBgRectangle = true;
    this.mcLegendProps.iLegendHeight = iLegendHeight;
  }

  /**
   * Size of each legend entry's rectangle, separate from the container size set by
   * setLegendContainerSize.
   */
  public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight) {
    this.mcLegendProps.iLegendRectWidth = iLegendRectWidth;
    this.mcLegendProps.iLegendRectHeight = iLegendRectHeight;
  }

  public void setLegendWidth(double iLegendRectWidth) {
    this.mcLegendProps.iLegendRectWidth = iLegendRectWidth;
  }

  public void setLegendHeight(double iLegendRectHeight) {
    this.mcLegendProps.iLegendRectHeight = iLegendRectHeight;
  }

  /**
   * Re-applies the stored placement with the new alignment, so placement and alignment can be set
   * in either order. The placement may still be null at this point.
   */
  public void setLegendAlignment(String msLegendAlignment) {
    this.msLegendAlignment = msLegendAlignment;
    setLegendLayout(this.msLegendLayout, this.msLegendAlignment);
  }

  /**
   * Re-applies the stored alignment with the new placement. A null stored alignment means the
   * placement alone decides orientation.
   */
  public void setLegendLayout(String msLegendLayout) {
    this.msLegendLayout = msLegendLayout;
    setLegendLayout(this.msLegendLayout, this.msLegendAlignment);
  }

  /**
   * Decides iIsVertical from placement and alignment. When alignment is non-null it always decides
   * the result: VERTICAL gives true, and HORIZONTAL or any other text gives false. For example,
   * LEFT with CENTER ends up horizontal. Matching ignores case.
   */
  public void setLegendLayout(String iLegendPlacement, String iLegendAlignment) {
    // With null alignment, only a LEFT or RIGHT placement changes orientation. Any other placement
    // leaves iIsVertical as it was from earlier calls.
    if (iLegendPlacement != null) {
      if ((iLegendPlacement.equalsIgnoreCase("LEFT"))
              || (iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
        this.mcLegendProps.iIsVertical = true;
      }
    }
    // Placement is stored as given, including null or unrecognised values.
    this.mcLegendProps.iLegendPlacement = iLegendPlacement;
    if (iLegendAlignment != null) {
      if (iLegendPlacement != null
              && ((iLegendPlacement.equalsIgnoreCase("LEFT")) 
                      || (iLegendPlacement.equalsIgnoreCase("RIGHT")))) {
          this.mcLegendProps.iIsVertical = true;
      }
      if (iLegendAlignment.equalsIgnoreCase("HORIZONTAL")) {
        this.mcLegendProps.iIsVertical = false;
      } else if (iLegendAlignment.equalsIgnoreCase("VERTICAL")) {
        this.mcLegendProps.iIsVertical = true;
      } else {
        this.mcLegendProps.iIsVertical = false;
      }
    }
  }

  /**
   * Requires mcXAxisHeaderProps to be assigned, as do all X-axis header setters below.
   */
  public void setXAxisHeader(String iHeader) {
    this.mcXAxisHeaderProps.iHeader = iHeader;
  }

  /**
   * Requires mcY0AxisHeaderProps to be assigned, as do all Y0-axis header setters below.
   */
  public void setY0AxisHeader(String iHeader) {
    this.mcY0AxisHeaderProps.iHeader = iHeader;
  }

  /**
   * Header fonts take no angle, unlike the axis label font setters.
   */
  public void setXAxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
    this.mcXAxisHeaderProps.iFontType = iFontType;
    this.mcXAxisHeaderProps.iFontStyle = iFontStyle;
    this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
    this.mcXAxisHeaderProps.iFontSize = iFontSize;
    this.mcXAxisHeaderProps.iFontColor = iFontColor;
  }

  public void setXAxisHeaderFontType(String iFontType) {
    this.mcXAxisHeaderProps.iFontType = iFontType;
  }

  public void setXAxisHeaderFontStyle(String iFontStyle) {
    this.mcXAxisHeaderProps.iFontStyle = iFontStyle;
  }

  public void setXAxisHeaderFontWeight(String iFontWeight) {
    this.mcXAxisHeaderProps.iFontWeight = iFontWeight;
  }

  public void setXAxisHeaderFontSize(double iFontSize) {
    this.mcXAxisHeaderProps.iFontSize = iFontSize;
  }

  public void setXAxisHeaderFontColor(String iFontColor) {
    this.mcXAxisHeaderProps.iFontColor = iFontColor;
  }

  public void setY0AxisHeaderFont(String iFontType, String iFontStyle, String iFontWeight, double iFontSize, String iFontColor) {
    this.mcY0AxisHeaderProps.iFontType = iFontType;
    this.mcY0AxisHeaderProps.iFontStyle = iFontStyle;
    this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
    this.mcY0AxisHeaderProps.iFontSize = iFontSize;
    this.mcY0AxisHeaderProps.iFontColor = iFontColor;
  }

  public void setY0AxisHeaderFontType(String iFontType) {
    this.mcY0AxisHeaderProps.iFontType = iFontType;
  }

  public void setY0AxisHeaderFontStyle(String iFontStyle) {
    this.mcY0AxisHeaderProps.iFontStyle = iFontStyle;
  }

  public void setY0AxisHeaderFontWeight(String iFontWeight) {
    this.mcY0AxisHeaderProps.iFontWeight = iFontWeight;
  }

  public void setY0AxisHeaderFontSize(double iFontSize) {
    this.mcY0AxisHeaderProps.iFontSize = iFontSize;
  }

  public void setY0AxisHeaderFontColor(String iFontColor) {
    this.mcY0AxisHeaderProps.iFontColor = iFontColor;
  }
}
