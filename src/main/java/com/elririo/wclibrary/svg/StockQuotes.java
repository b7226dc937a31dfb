/*
 * Renders a stock chart as SVG markup with embedded script: a price line in an upper pane and
 * volume bars in a lower pane, both plotted over the same X labels. Callers set labels, prices and
 * volumes and any styling through the setters, then call buildWC, which validates the data, writes
 * the svg element and may wrap it in drill-down canvas tags. Layout shrinks a shared region held
 * in mdStartX, mdStartY, mdEndX and mdEndY: the header/footer, axis headers and price axes each
 * draw into it and store what remains, and the volume pane is placed below the price pane.
 * generateSVG saves that region before drawing and restores it afterwards, so a later build starts
 * from the same size. Every svg id and script name is prefixed with the seed made in the
 * constructor, which keeps this chart's names apart from those of charts with other seeds.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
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
import com.elririo.wclibrary.svg.util.Scales;
import com.elririo.wclibrary.svg.util.VerLabels;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * Holds both configuration and per-build layout state; the generate methods pass results to each
 * other through fields rather than parameters, so the call order in generateAll matters.
 */
public class StockQuotes extends SVGWCB implements IAxis,IHeader,IFooter,IGrid,IAxisHeader,ICGeneral
{
private int miAxisOrientation = 0;
/**
 * Top-left corner of the region still free for drawing; it starts at 0 and each layout step moves
 * it inward during a build.
 */
private double mdStartX=0,mdStartY=0;
private String[] msValuesX0 = null;
private double[] mdValuesY0 = null;
private double[] mdValuesY1 = null;

/**
 * Last region a helper reported, as {startX, startY, endX, endY}; it is copied into the four
 * region fields right after each helper call.
 */
private double[] mdRegion = null;

private AxisProps mcLapX = null;
private AxisProps mcLapY0 = null;
private double mdMinScaleY0 = 0, mdMaxScaleY0 = 0;
private boolean mbIsStepChartY0 = false;
private double mdStepY0 = 0;

private ChartAxes mcChartAxes = null;
/**
 * X of each label from ChartAxes, reused for the price points and for the volume pane's vertical
 * grid lines so both panes line up.
 */
private double[] mdXPos = null;
/**
 * Y of each price in the upper pane, indexed [i][0] because the prices are passed as a single
 * one-column series.
 */
private double[][] mdYPos = null;

private double mdCrossBarStartX = 0,mdCrossBarStartY = 0;

/**
 * Price pane bounds; mdStockEndY is also where the volume pane begins.
 */
private double mdStockStartX = 0,mdStockStartY = 0,mdStockEndX = 0,mdStockEndY = 0,mdClusterWidth =0;
private double mdVolumeStartX = 0,mdVolumeStartY = 0,mdVolumeEndX = 0,mdVolumeEndY = 0;
/**
 * mdEndX and mdEndY default to 530 by 330, which the constructor also uses as the SVG size; the
 * volume min and max scale set how bar heights are scaled.
 */
private double mdVolumeMaxScale=0,mdVolumeMinScale=0,mdEndX=530,mdEndY=330;
private double mdYlabelwidth=0,mdXlabelwidth=0;
private String msStockPlotBackgroundColor = "white";
private double mdStockPlotBackgroundOpacity = 0.5;
private String msChartBackgroundColor = "white";
private double mdChartBackgroundOpacity = 0.5;
private String msGridColor = "black";
private double mdGridOpacity = 1;
private String msStockLineColor = null;
private double mdStockLineOpacity = 1;
private String msVolumeColor = null;
private double mdVolumeColorOpacity = 1;
private HeaderFooterProps mcHeaderProps = null;
private HeaderFooterProps mcFooterProps = null;
private String msHeader = null;
private String msFooter = null;
private String msVolume = null;
private String msCrossBarColor = "black";
private boolean mbGrid = false;
private double mdMinValue=0;
private double mdMaxValue=0;
private double mdStepValue=0;
private String msToolTipBackgroundColor = "yellow";
private String msToolTipColor = "black";
private String msToolTipBorderColor = "black";
private String msToolTipFontType = "Arial";
private int miToolTipFontSize = 12;
private Random mcRandom = new Random();

private String msSVGSeed = null;
private GetColor getColors = new GetColor();

private String msChartBackgroundImage = null;
private String msStockPlotBackgroundImage = null;

/**
 * Passed to ChartAxes.generateGrid for the price pane only; the volume pane's grid is drawn in
 * both directions whatever this holds.
 */
private String mbGridPattern = "BOTH";
private boolean isCrossBars = false;
private AxisHeaderProps mcY0AxisHeaderProps = null;
private AxisHeaderProps mcXAxisHeaderProps = null;
private double mdY1Gap = 0;
private String[] msVolumeTips = null;
private String[] msPriceTips = null;

private String msChartBorderColor = "black";
private double mdChartBorderWidth = 1;
private double mdChartBorderOpacity = 1;

private boolean mbDescriptions = false;
/**
 * Stays 0 unless descriptions are enabled; it is subtracted from the bottom of both panes to leave
 * room for the table.
 */
private double mdTableHeight = 0;
private double mdTableFontSize = 12;
private String msTableColor = "lightblue";
private double mdTableWidth = 200;
private boolean mbToolTipBoth = false;

private Object[] moDDChildComponents = null;
private String msDDChildrenPosition = "BOTTOM";
private boolean mbDrillDown = false;
private boolean mbDisplayAnchor = false;
private boolean mbDDReplaceParent = false;
/**
 * Offsets into moDDChildComponents where the price children and the volume children begin, so
 * point i uses element i plus the offset.
 */
private int priceIndex = 0,volumeIndex = 0;

/**
 * Formats values for default tooltips without grouping and with up to twelve fraction digits, so
 * 12.5 gives "12.5" and 3.0 gives "3".
 */
DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

public StockQuotes()
{
    super();
    // Uses the default end point as the SVG size, so a chart that is never resized is 530 by 330.
    setSVGWidth(mdEndX);
    setSVGHeight(mdEndY);
    mcLapX = new AxisProps();
    mcLapY0 = new AxisProps();
    mcHeaderProps = new HeaderFooterProps();
    mcFooterProps = new HeaderFooterProps();
    mcXAxisHeaderProps = new AxisHeaderProps();
    mcY0AxisHeaderProps = new AxisHeaderProps();
    // Builds the seed as "SQ" followed by the absolute hash code of the Y0 axis props object, then
    // stores it in the superclass as well.
    msSVGSeed = new StringBuffer().append("SQ").append(Math.abs(mcLapY0.hashCode())).toString();
    setSVGSeed(msSVGSeed);
}

/**
 * Stores the given arrays themselves, so later changes by the caller show up in the next build.
 */
public StockQuotes(String msValuesX0[], double mdValuesY0[],double mdValuesY1[])
{
    this();
    this.msValuesX0 = msValuesX0;
    this.mdValuesY0 = mdValuesY0;
    this.mdValuesY1 = mdValuesY1;
}

/* ********************************************* DRILLDOWN RELATED CODE BEGINS **************************************************/

public void setDrillDown(Object[] oDDChildComponents, String sParentComponent)
{
    // Any name other than "price", ignoring case, is taken as the volume pane; a null name throws
    // NullPointerException here.
    if(sParentComponent.equalsIgnoreCase("price"))
        priceIndex = getDrillDownIndex();
    else
        volumeIndex = getDrillDownIndex();
    // The offset is read before appending, so it is the position of the new block; e.g. 5 price
    // children then 5 volume children give priceIndex 0, volumeIndex 5 and a 10-element array.
    moDDChildComponents = addArray(moDDChildComponents,oDDChildComponents);
    mbDrillDown = true;
        // Replace-parent mode makes buildWC use the two-argument wrapper constructor and skips the
        // position check in validate.
        mbDDReplaceParent = true;
    mbDisplayAnchor = true;
}

/**
 * Returns the current number of children, i.e. the index where the next appended block will start;
 * 0 when nothing has been added.
 */
private int getDrillDownIndex()
{
    if(moDDChildComponents == null)
        return 0;
    else
    {
        return moDDChildComponents.length;
    }
}

/**
 * Concatenates two arrays, first block then second; if either is null the other is returned as is,
 * and two nulls give null.
 */
private Object[] addArray(Object[] oFirst, Object[] oSecond)
{
    Object[] oThird = null;

    if(oFirst == null)
    {
        oThird = oSecond;
    }
    else
    {
        if(oSecond!=null)
        {
            // Sized for both blocks, e.g. lengths 3 and 2 give 5 slots with the second block at
            // indexes 3 and 4.
            oThird = new Object[(oFirst.length + oSecond.length)];
            for(int i = 0; i< oFirst.length;i++)
            {
                oThird[i] = oFirst[i];
            }
            for(int i =0, j=oFirst.length;i<oSecond.length;i++,j++)
            {
                oThird[j] = oSecond[i];
            }
        }
        else
        {
          oThird = oFirst;
        }
    }
    return oThird;
}

/* ********************************************* DRILLDOWN RELATED CODE ENDS **************************************************/

private void generateHeaderFooter(PrintWriter w) throws Exception
{
  double d =2; // to have space from the borders of svg
  // The helper draws within a box inset by d on every side and reports the area left over once the
  // header and footer have taken their space.
  HeaderFooter writer = new HeaderFooter(msHeader,msFooter,mdStartX+d, mdStartY+d,mdEndX-d,mdEndY-d);
  writer.setProperties(mcHeaderProps, mcFooterProps);
  writer.generateHeaderFooter(w);
  // Later steps lay out inside this smaller region, which generateSVG restores after the build.
  mdRegion = writer.getRegion();
  mdStartX = mdRegion[0];
  mdStartY = mdRegion[1];
  mdEndX   = mdRegion[2];
  mdEndY   = mdRegion[3];
}

private void generateJavaScript(ABInfo info,PrintWriter w)
{
    // GENERATE THE REQUIRED JAVA SCRIPT ...
    if(mbDescriptions)
        generateTable(w);

    // Tooltips may be placed anywhere in the whole SVG, not just in the current plot region.
    double []dRegion =new double[]{0,0,getSVGWidth(),getSVGHeight()};
    info.generateToolTipJS(msToolTipFontType,msToolTipColor,miToolTipFontSize,msToolTipBackgroundColor,msToolTipBorderColor,dRegion,msSVGSeed,w);
    info.generateUtilitiesJS(msSVGSeed,w);

    // One cross-bar object per pane: the price pane keyed by the seed, the volume pane keyed by
    // msVolume, which generateVolumeAxes must have set by now.
    if(isCrossBars)
    {
        // mdEndX and mdEndY still hold the price plot's end corner from generateStockAxes, because
        // only mdStartX is changed after that.
        info.generateCrossBarsJS(new double[]{mdCrossBarStartX,mdCrossBarStartY,mdEndX,mdEndY},msCrossBarColor,msSVGSeed,w);
        info.generateCrossBarsJS(new double[]{mdCrossBarStartX,mdVolumeStartY,mdEndX,mdVolumeEndY},msCrossBarColor,msVolume,w);
    }
}

private void generateAxisHeaders(ABInfo info,PrintWriter w) throws Exception
{
  double d =2; // to have space from the borders of svg
  // Axis headers take space from the current region, which is narrowed to what the helper reports.
  AxisHeader writer = new AxisHeader(mdStartX+d, mdStartY+d,mdEndX-d,mdEndY-d,mcXAxisHeaderProps,mcY0AxisHeaderProps,miAxisOrientation);
  writer.generateHeaders(info,w);
  mdRegion = writer.getRegion();
  mdStartX = mdRegion[0];
  mdStartY = mdRegion[1];
  mdEndX   = mdRegion[2];
  mdEndY   = mdRegion[3];
}

private void generateStockAxes(ABInfo info,PrintWriter w) throws Exception
{
    mdStockStartX = mdStartX;
    mdStockStartY = mdStartY;
    mdStockEndX = mdEndX;
    // The price pane ends at 60 percent of the current end Y less the table height; e.g. mdEndY
    // 330 with no table gives 198, and with a 50-high table gives 148.
    mdStockEndY = (mdEndY*0.6-mdTableHeight);
    mcChartAxes = new ChartAxes(mdStockStartX,mdStockStartY,mdStockEndX,mdStockEndY,miAxisOrientation);
    mcChartAxes.setAxisPropsX(mcLapX);
    mcLapY0.iAxisType = 0;
    mcChartAxes.setAxisPropsY0(mcLapY0);

    mcChartAxes.setScalesX(msValuesX0);
    // Copies the prices into an n-by-1 array because the axes and scale helpers take a matrix of
    // series; the outer loop runs once for the single column.
    double[][] dVal = new double[mdValuesY0.length][1];
    for (int i = 0; i < 1; i++)
        for (int j = 0; j < mdValuesY0.length; j++)
            dVal[j][i] = mdValuesY0[j];
    // Any non-zero value among min, max and step selects the fixed scale; all three zero falls
    // back to a scale computed from the prices.
    if((mdMinValue!=0)|(mdMaxValue!=0)|(mdStepValue!=0))
        mcChartAxes.setScalesY0(mdMinValue, mdMaxValue, mdStepValue);
    else
        mcChartAxes.setScalesY0(dVal,false);
    mcChartAxes.setLabelWidths(mdXlabelwidth, mdYlabelwidth);
    mcChartAxes.setY1Gap(mdY1Gap);
    // Axes must be drawn before the region and positions below are read, since ChartAxes computes
    // them while drawing.
    mcChartAxes.generateAxes(null,w);
    mdClusterWidth = mcChartAxes.getClusterWidthX();

    Scales cScales = new Scales(dVal,false);
    mdMaxScaleY0 = cScales.iMaxScale;
    mdMinScaleY0 = cScales.iMinScale;
    mdStepY0 = cScales.iStep;

    // The region now becomes the plot area inside the price axes; the volume pane reuses its start
    // X and end X.
    mdRegion = mcChartAxes.getRegion();
    mdStartX = mdRegion[0];
    mdStartY = mdRegion[1];
    mdEndX   = mdRegion[2];
    mdEndY   = mdRegion[3];
    // The cross bars for the price pane start at the top-left of the plot area.
    mdCrossBarStartX = mdStartX;
    mdCrossBarStartY = mdStartY;

    mdXPos = mcChartAxes.getXLabelPositions();
    mdYPos = mcChartAxes.getY0Positions(dVal);
    // With cross bars on, clicks and mouse moves over the pane background go to the seed's
    // cross-bar script object.
    if(isCrossBars)
        w.println(new StringBuffer().append("<g onclick=\"").append(msSVGSeed).append("CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"").append(msSVGSeed).append("CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"").append(msSVGSeed).append("CrossBarsOBJ.CrossBarsMove(evt);\" >").toString());
    else
        w.println("<g>");
    // The background is a bordered rectangle over the plot area unless a background image is set,
    // in which case the image is drawn over the same region instead.
    if(msStockPlotBackgroundImage == null)
    w.println(new StringBuffer().append("<rect style=\" stroke:black;stroke-width:1;stroke-opacity:0.5;fill:").append(msStockPlotBackgroundColor).append(";fill-opacity:").append(mdStockPlotBackgroundOpacity).append(";\" x=\"").append(mdStartX).append("\" y=\"").append(mdStartY).append("\" width=\"").append((mdEndX-mdStartX)).append("\" height=\"").append((mdEndY-mdStartY)).append("\" />").toString());
    else
        ImageUtil.drawImage(mdRegion,msStockPlotBackgroundImage,info,w);

    w.println("</g>");
    // The grid is drawn after the background group so it lies on top of it.
    if(mbGrid)
        mcChartAxes.generateGrid(msGridColor,mdGridOpacity,w,mbGridPattern);
}

private void generateVolumeAxes(ABInfo info,PrintWriter w) throws Exception
{
mdVolumeStartX = mdStartX;
// The volume pane starts right where the price pane ends and keeps the price plot's left and right
// edges.
mdVolumeStartY = mdStockEndY;
mdVolumeEndX = mdEndX;
// The bottom is measured from the full SVG height, not the shrunk region, less the table and a
// 7-unit margin.
mdVolumeEndY = getSVGHeight() -mdTableHeight -7;

double dFooterHeight = mcFooterProps.iHeight;
// A footer with no height set is counted as 20 units; otherwise its height plus 3 more is taken.
// E.g. height 330, no table and no footer gives 330-7-0-3 = 320; a footer with height 0 gives 303.
if(msFooter != null && dFooterHeight == 0)
{
    dFooterHeight = 20;
    mdVolumeEndY -= dFooterHeight;
}
else
{
    mdVolumeEndY -= dFooterHeight;
    mdVolumeEndY -= 3;
}
// A set X axis header also takes its font size plus 20 from the bottom.
if(mcXAxisHeaderProps.iHeader != null)
    mdVolumeEndY = mdVolumeEndY - mcXAxisHeaderProps.iFontSize - 20;

double[][] dVal = new double[mdValuesY1.length][1];
for (int i = 0; i < 1; i++)
    for (int j = 0; j < mdValuesY1.length; j++)
        dVal[j][i] = mdValuesY1[j];
// The volume scale is always computed from the data; the fixed Y0 scale values apply only to
// prices.
Scales cScales = new Scales(dVal,false);
String[] iLabels = cScales.iLabels;

 // Volume labels run from the SVG's left edge to the pane's left edge, between the price pane's
 // bottom and the volume pane's bottom.
 VerLabels verLabels = new VerLabels(iLabels,0,mdStockEndY,mdVolumeStartX,mdVolumeEndY,false);
 // The volume labels reuse the Y0 axis props, so they share the price axis label fonts and
 // colours.
 mcLapY0.iAxisType = 0;
 verLabels.setAxisProps(mcLapY0);
 verLabels.generateVerLabels(null,w);
mdVolumeMaxScale = cScales.iMaxScale;
mdVolumeMinScale = cScales.iMinScale;

// Baseline of the volume pane along its bottom edge, in the grid colour.
w.println(new StringBuffer().append("<line x1=\"").append(mdVolumeStartX).append("\" y1=\"").append(mdVolumeEndY).append("\" x2=\"").append(mdVolumeEndX).append("\" y2=\"").append(mdVolumeEndY).append("\" style=\"fill:").append(msGridColor).append(";fill-opacity:").append(mdGridOpacity).append(";stroke:").append(msGridColor).append(";stroke-opacity:").append(mdGridOpacity).append("\" />").toString());
// Label spacing from VerLabels, used as the distance between horizontal grid lines.
double step = verLabels.getClusterWidth();
double clusterWidth = step;
// Right edge of the volume pane from its bottom up to the price pane's bottom.
w.println(new StringBuffer().append("<line x1=\"").append(mdVolumeEndX).append("\" y1=\"").append(mdVolumeEndY).append("\" x2=\"").append(mdVolumeEndX).append("\" y2=\"").append(mdVolumeStartY).append("\" style=\"fill:").append(msGridColor).append(";fill-opacity:").append(mdGridOpacity).append(";stroke:").append(msGridColor).append(";stroke-opacity:").append(mdGridOpacity).append("\" />").toString());

// Seed plus "msVolume" names the volume pane's cross-bar object, separate from the price pane's,
// and generateJavaScript reads it.
msVolume = new StringBuffer().append("").append(msSVGSeed).append("").append("msVolume").toString();
if(isCrossBars)
    w.println(new StringBuffer().append("<g onclick=\"").append(msVolume).append("CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"").append(msVolume).append("CrossBarsOBJ.CrossBarsMove(evt)\" onmousemove=\"").append(msVolume).append("CrossBarsOBJ.CrossBarsMove(evt)\">").toString());
else
    w.println("<g>");

    // The height gets one extra unit so the background reaches the baseline.
    if(msStockPlotBackgroundImage == null)
    w.println(new StringBuffer().append("<rect style=\" stroke:black;stroke-width:1;stroke-opacity:0.5;fill:").append(msStockPlotBackgroundColor).append(";fill-opacity:").append(mdStockPlotBackgroundOpacity).append(";\" x=\"").append(mdVolumeStartX).append("\" y=\"").append(mdVolumeStartY).append("\" width=\"").append((mdVolumeEndX-mdVolumeStartX)).append("\" height=\"").append(((mdVolumeEndY-mdVolumeStartY)+1)).append("\" />").toString());
    else
        ImageUtil.drawImage(mdVolumeStartX,mdVolumeStartY,mdVolumeEndX,mdVolumeEndY,msStockPlotBackgroundImage,info,w);
w.println("</g>");

if(mbGrid)
{
    for(int i =0;i<iLabels.length-1;i++)
    {
        w.println(new StringBuffer().append("<line x1=\"").append(mdVolumeStartX).append("\" y1=\"").append((mdVolumeEndY-clusterWidth)).append("\" x2=\"").append(mdVolumeEndX).append("\" y2=\"").append((mdVolumeEndY-clusterWidth)).append("\" style=\"fill:").append(msGridColor).append(";fill-opacity:").append(mdGridOpacity).append(";stroke:").append(msGridColor).append(";stroke-opacity:").append(mdGridOpacity).append("\" />").toString());
        clusterWidth += step;
    }
    // Vertical lines sit at the price pane's label positions, one fewer than the number of labels.
    for(int i =0;i<msValuesX0.length-1;i++)
    {
        w.println(new StringBuffer().append("<line x1=\"").append(mdXPos[i]).append("\" y1=\"").append(mdVolumeEndY).append("\" x2=\"").append(mdXPos[i]).append("\" y2=\"").append(mdVolumeStartY).append("\" style=\"fill:").append(msGridColor).append(";fill-opacity:").append(mdGridOpacity).append(";stroke:").append(msGridColor).append(";stroke-opacity:").append(mdGridOpacity).append("\" />").toString());
    }
}
}


/**
 * Checks the data before any output; each WCBException is given the writer along with its message.
 */
private void validate(PrintWriter w) throws Exception
{
    if(msValuesX0 == null)
        throw new WCBException(w,"X-labels array can't be null");
    else if(msValuesX0.length == 0)
        throw new WCBException(w,"X-labels array length cant be zero");
    else
    {
        for(int i = 0; i < msValuesX0.length; i++)
        {
          if(msValuesX0[i] == null)
            throw new WCBException(w,"X-labels array values cant be null. Initialize array with proper String values.");
        }
    }

    if(mdValuesY0 == null)
        throw new WCBException(w,"Stock price values array can't be null");
    else if(mdValuesY0.length == 0)
        throw new WCBException(w,"Stock price values array length cant be zero");
    else
    {
        for(int i = 0; i < mdValuesY0.length; i++)
        {
            // Zero is allowed; only negative prices are rejected.
            if(mdValuesY0[i] < 0)
                throw new WCBException(w,"Stock price values cant be -ve. The component acepts only +ve and zero values.");
        }
    }

    if(mdValuesY1 == null)
        throw new WCBException(w,"Volume values array can't be null");
    else if(mdValuesY1.length == 0)
        throw new WCBException(w,"Volume values length cant be zero");
    else
    {
        for(int i = 0; i < mdValuesY1.length; i++)
        {
            if(mdValuesY1[i] < 0)
                throw new WCBException(w,"Traded volumes cant be -ve. The component acepts only +ve and zero values.");
        }
    }

    // Each price needs a matching volume, since both loops index the other array at the same i.
    if((mdValuesY0.length != mdValuesY1.length))
        throw new WCBException(w,new StringBuffer().append("The array lengths for the Stock Values ").append(mdValuesY0.length).append(" and Volume Values ").append(mdValuesY1.length).append(" do not match.").toString());

    // More labels than values is allowed; fewer is rejected because every value needs a label
    // position.
    if(msValuesX0.length < mdValuesY0.length)
        throw new WCBException(w,new StringBuffer().append("The number of X-labels ").append(msValuesX0.length).append(" is less than the number of Stock Values ").append(mdValuesY0.length).append(".").toString());

    // Custom tip arrays, when set, must have one entry per value because the graphs index them by
    // point.
    if(mdValuesY1.length != 0 && msVolumeTips!=null && (msVolumeTips.length != mdValuesY1.length))
        throw new WCBException(w,new StringBuffer().append("The number of tooltips : ").append(msVolumeTips.length).append(" do not match the corresponding number of plot values for the stock prices : ").append(mdValuesY1.length).append(" ").toString());

    if(mdValuesY0.length !=0 && msPriceTips!=null && (msPriceTips.length != mdValuesY0.length))
        throw new WCBException(w,new StringBuffer().append("The number of tooltips : ").append(msPriceTips.length).append(" do not match the corresponding number of plot values for the stock prices : ").append(mdValuesY0.length).append(" ").toString());

    // DRILLDOWN VALIDATION BEGINS ....
    if(mbDisplayAnchor)
    {
        // The anchor checks in both graphs read this array, so drill-down requires it to be set.
        if(moDDChildComponents == null)
            throw new WCBException(w,"The DrillDown array cannot be null.");
        if(!mbDDReplaceParent)
        {
            // The position only matters when children do not replace the parent; null passes.
            if(msDDChildrenPosition != null && !msDDChildrenPosition.equalsIgnoreCase("popup") && !msDDChildrenPosition.equalsIgnoreCase("right") && !msDDChildrenPosition.equalsIgnoreCase("bottom"))
                throw new WCBException(w,"Invalid drill down position option. The position can be either 'RIGHT' or 'BOTTOM' or 'POPUP'.");
        }
    }
    // DRILLDOWN VALIDATION ENDS ....
}

private void generateAll(ABInfo info, PrintWriter w) throws Exception
{
    // The chart background image is drawn first so everything else is painted over it.
    if(msChartBackgroundImage != null)
        ImageUtil.drawImage(mdStartX+2,mdStartY+2,mdEndX-2,mdEndY-2,msChartBackgroundImage,info,w);

    // Header and footer come before the axis headers because each shrinks the region the next one
    // uses.
    if((msHeader != null)|(msFooter != null))
        generateHeaderFooter(w);

    // Each axis header whose text is set is drawn.
    if((mcXAxisHeaderProps.iHeader != null)|(mcY0AxisHeaderProps.iHeader != null))
        generateAxisHeaders(info,w);

    // Fixed order: price axes set the region, label positions and price-pane end that the price
    // graph and volume pane use, and the volume axes set the scale and msVolume that the volume
    // graph and script use.
    generateStockAxes(info,w);
    generateStockGraph(info,w);
    generateVolumeAxes(info,w);
    generateVolumeGraph(info,w);
    generateJavaScript(info,w);
}

private void generateSVG(ABInfo info, PrintWriter w) throws Exception
{
    // Validation runs before the svg tag, so bad data writes no partial chart from here.
    validate(w);

    // Unset colours are filled from GetColor and kept in the fields, so later builds reuse the
    // same colours.
    if(msStockLineColor == null)
        msStockLineColor = getColors.generateColor();
    if(msVolumeColor == null)
        msVolumeColor = getColors.generateColor();
    w.println(new StringBuffer().append("<svg id=\"").append(msSVGSeed).append("\" width=\"").append(getSVGWidth()).append("\" height=\"").append(getSVGHeight()).append("\">").toString());
    // Full-size background and border rectangle beneath everything else.
    w.println(new StringBuffer().append("<rect style=\"fill:").append(msChartBackgroundColor).append(";fill-opacity:").append(mdChartBackgroundOpacity).append(";stroke:").append(msChartBorderColor).append(";stroke-width:").append(mdChartBorderWidth).append(";stroke-opacity:").append(mdChartBorderOpacity).append(";\" x=\"0\" y=\"0\" width=\"").append(getSVGWidth()).append("\" height=\"").append(getSVGHeight()).append("\" />").toString());
    w.println("");
    // The region is saved because the generate steps move it; the finally block puts it back even
    // when drawing throws.
    double dStartX = mdStartX, dStartY = mdStartY, dEndX = mdEndX, dEndY = mdEndY;
    try
    {
        generateAll(info,w);
    }
    finally
    {
        mdStartX = dStartX;
        mdStartY = dStartY;
        mdEndX = dEndX;
        mdEndY = dEndY;
    }
    w.println("</svg>");
}

public void buildWC(ABInfo info, PrintWriter w) throws Exception
{
    // DRILLDOWN CODE BEGINS ....
    DrillDownWrapper ddWrapper = null;
    if(mbDrillDown)
    {
        // Cross bars are turned off whenever drill-down is active.
        isCrossBars = false;
        if(mbDDReplaceParent)
            ddWrapper = new DrillDownWrapper(this,moDDChildComponents);
        else
            ddWrapper = new DrillDownWrapper(this,moDDChildComponents,msDDChildrenPosition);
        // The canvas header is written before the SVG and the matching footer after it, so the
        // chart sits inside the wrapper.
        ddWrapper.generateCanvasHeaderTag(info,w);
    }
    // DRILLDOWN CODE ENDS ....

    generateSVG(info,w);

    // DRILLDOWN CODE BEGINS ....
    if(mbDrillDown)
        ddWrapper.generateCanvasFooterTag(info,w);
    // DRILLDOWN CODE ENDS ....

}

public void setChartWidth(double dWidth)
{
    // Non-positive widths are ignored; the SVG width becomes the end X less the start X, e.g. 600
    // with start 0 gives 600.
    if(dWidth > 0)
    {
        mdEndX = dWidth;
        setSVGWidth(mdEndX-mdStartX);
    }
}

public void setChartHeight(double dHeight)
{
    if(dHeight > 0)
    {
        // Same rule as the width: the end Y changes and the SVG height is the end less the start.
        mdEndY = dHeight;
        setSVGHeight(mdEndY-mdStartY);
    }
}

public void setColors(String[] sColors)
{
    // Only a two-entry array is used: index 0 is the volume colour and index 1 the price line
    // colour; anything else is ignored.
    if((sColors != null)&&(sColors.length == 2))
    {
        msVolumeColor = sColors[0];
        msStockLineColor = sColors[1];
    }
}

public void setChartBackgroundColor(String sColor)
{
    if(sColor != null)
        msChartBackgroundColor = sColor;
}

public void setChartBackgroundOpacity(double dChartBackgroundOpacity)
{
    mdChartBackgroundOpacity = dChartBackgroundOpacity;
}

public void setChartBackgroundImage(String sChartBackgroundImage)
{
    if(sChartBackgroundImage != null)
        msChartBackgroundImage = sChartBackgroundImage;
}

public void setHeader(String sHeader)
{
    msHeader=sHeader;
}

public void setFooter(String sFooter)
{
    msFooter=sFooter;
}


public void setPlotBackgroundColor(String sChartBackgroundColor)
{
    if(sChartBackgroundColor != null)
        msStockPlotBackgroundColor = sChartBackgroundColor;
}

public void setPlotBackgroundOpacity(double dChartBackgroundOpacity)
{
    mdStockPlotBackgroundOpacity = dChartBackgroundOpacity;
}

public void setPlotBackgroundImage(String sChartBackgroundImage)
{
    if(sChartBackgroundImage != null)
        msStockPlotBackgroundImage = sChartBackgroundImage;
}

public void setToolTipBoth()
{
    mbToolTipBoth = true;
}

public void setDescriptions(double dTableWidth,double dTableHeight,double dTableFontSize)
{
    mbDescriptions = true;
    if(dTableWidth>0)
        mdTableWidth = dTableWidth;
    // A non-positive height falls back to 50, while non-positive width or font size leave the
    // earlier values in place.
    if(dTableHeight>0)
        mdTableHeight = dTableHeight;
    else
        mdTableHeight = 50;
    if(dTableFontSize>0)
        mdTableFontSize = dTableFontSize;
}

public void setDescriptions()
{
    mbDescriptions = true;
    // Enables the table with the default 50-unit height, keeping the current width and font size.
    mdTableHeight = 50;
}

public void setGrid(String sGridPattern)
{
    mbGrid = true;
    // The pattern reaches only ChartAxes.generateGrid for the price pane.
    mbGridPattern = sGridPattern;
}

public void setGrid()
{
    mbGrid = true;
}

public void setGridColor(String sGridColor)
{
    msGridColor = sGridColor;
}

public void setGridOpacity(double dGridOpacity)
{
    // Values outside 0 to 1 become 1.
    if((dGridOpacity>1)||(dGridOpacity<0))
        dGridOpacity = 1;
    mdGridOpacity = dGridOpacity;
}

public void setChartBorder(String sColor,double dBorderWidth,double dBorderOpacity)
{
    if(sColor!=null)
        msChartBorderColor = sColor;
    // A negative width or an opacity outside 0 to 1 is ignored and the earlier value kept; a null
    // colour is ignored too.
    if(dBorderWidth>=0)
        mdChartBorderWidth = dBorderWidth;
    if(dBorderOpacity>=0 && dBorderOpacity<=1)
        mdChartBorderOpacity = dBorderOpacity;
}

public void setChartBorderColor(String sColor)
{
    if(sColor!=null)
        msChartBorderColor = sColor;
}

public void setChartBorderWidth(double dBorderWidth)
{
    if(dBorderWidth>=0)
        mdChartBorderWidth = dBorderWidth;
}

public void setChartBorderOpacity(double dBorderOpacity)
{
    if(dBorderOpacity>=0 && dBorderOpacity<=1)
        mdChartBorderOpacity = dBorderOpacity;
}

public void setAxisLabelsDistance(double dXwidth,double dYwidth)
{
  // Passed to ChartAxes.setLabelWidths when the price axes are drawn.
  mdXlabelwidth=dXwidth;
  mdYlabelwidth=dYwidth;
}

public void setXAxisLabelDistance(double dXwidth)
{
  mdXlabelwidth=dXwidth;
}

public void setY0AxisLabelDistance(double dYwidth)
{
  mdYlabelwidth=dYwidth;
}

public void setRightSideGapAfterHorAxis(double dY1Gap)
{
  // Passed to ChartAxes.setY1Gap for the price pane.
  mdY1Gap = dY1Gap;
}

public void setY0ScaleValues(double dMinValue, double dMaxValue,double dStepValue)
{
  // Setting all three to zero switches back to the computed scale, as generateStockAxes tests for
  // any non-zero value.
  mdMinValue=dMinValue;
  mdMaxValue=dMaxValue;
  mdStepValue=dStepValue;
}

public void setCrossBarsColor(String sCrossBarColor)
{
    msCrossBarColor = sCrossBarColor;
}

public void setCrossBars()
{
    isCrossBars = true;
}

public void setToolTip(String sToolTipBackgroundColor,String sToolTipColor, String sToolTipBorderColor, String sFontType, int iFontSize)
{
    msToolTipBackgroundColor = sToolTipBackgroundColor;
    msToolTipColor = sToolTipColor;
    miToolTipFontSize = iFontSize;
    msToolTipFontType = sFontType;
    msToolTipBorderColor = sToolTipBorderColor;
}

public void setValues(String[] sValuesX0,double[] dValuesY0,double[] dValuesY1)
{
    // Stores the arrays themselves; validate checks them only when buildWC runs.
    msValuesX0 = sValuesX0;
    mdValuesY0 = dValuesY0;
    mdValuesY1 = dValuesY1;
}

public void setValues(String[] sValuesX0,long[] lValuesY0,long[] lValuesY1)
{
    // Widens each long to double; very large values may lose precision in the conversion.
    double[] dValuesY0 = new double[lValuesY0.length];
    for(int i=0;i<dValuesY0.length;i++)
        dValuesY0[i] = lValuesY0[i];
    double[] dValuesY1 = new double[lValuesY1.length];
    for(int i=0;i<dValuesY1.length;i++)
        dValuesY1[i] = lValuesY1[i];
    setValues(sValuesX0,dValuesY0,dValuesY1);
}

public void setValues(String[] sValuesX0,int[] iValuesY0,int[] iValuesY1)
{
    double[] dValuesY0 = new double[iValuesY0.length];
    for(int i=0;i<dValuesY0.length;i++)
        dValuesY0[i] = iValuesY0[i];
    double[] dValuesY1 = new double[iValuesY1.length];
    for(int i=0;i<dValuesY1.length;i++)
        dValuesY1[i] = iValuesY1[i];
    setValues(sValuesX0,dValuesY0,dValuesY1);
}

public void setHeaderFont(String sFontType,String sFontStyle,String sFontWeight,double iFontSize,String sFontColor)
{
    mcHeaderProps.iFontType = sFontType;
    mcHeaderProps.iFontStyle = sFontStyle;
    mcHeaderProps.iFontWeight = sFontWeight;
    mcHeaderProps.iFontSize = iFontSize;
    mcHeaderProps.iFontColor = sFontColor;
}

public void setHeaderFontType(String sFontType)
{
    mcHeaderProps.iFontType = sFontType;
}

public void setHeaderFontWeight(String sFontWeight)
{
    mcHeaderProps.iFontWeight = sFontWeight;
}

public void setHeaderFontStyle(String sFontStyle)
{
    mcHeaderProps.iFontStyle = sFontStyle;
}

public void setHeaderFontSize(double dFontSize)
{
    mcHeaderProps.iFontSize = dFontSize;
}

public void setHeaderFontColor(String sColor)
{
    mcHeaderProps.iFontColor = sColor;
}


public void setHeaderFill(String sFillColor,double dFillOpacity)
{
    mcHeaderProps.iFillColor = sFillColor;
    mcHeaderProps.iFillColorOpacity = dFillOpacity;
}

public void setHeaderFillColor(String sFillColor)
{
    mcHeaderProps.iFillColor = sFillColor;
}

public void setHeaderFillColorOpacity(double dFillOpacity)
{
    mcHeaderProps.iFillColorOpacity = dFillOpacity;
}


public void setHeaderBorder(double dBorderWidth,String sBorderColor,double dBorderOpacity)
{
    mcHeaderProps.iBorderWidth = dBorderWidth;
    mcHeaderProps.iBorderColor = sBorderColor;
    mcHeaderProps.iBorderOpacity = dBorderOpacity;
}

public void setHeaderBorderWidth(double dBorderWidth)
{
    mcHeaderProps.iBorderWidth = dBorderWidth;
}

public void setHeaderBorderColor(String sBorderColor)
{
    mcHeaderProps.iBorderColor = sBorderColor;
}

public void setHeaderBorderOpacity(double dBorderOpacity)
{
    mcHeaderProps.iBorderOpacity = dBorderOpacity;
}

public void setHeaderHeight(double dHeight)
{
    mcHeaderProps.iHeight = dHeight;
}

public void setHeaderPlacement(String sPlacement)
{
    mcHeaderProps.iPlacement = sPlacement;
}

public void setFooterFont(String sFontType,String sFontStyle,String sFontWeight,double iFontSize,String sFontColor)
{
    mcFooterProps.iFontType = sFontType;
    mcFooterProps.iFontStyle = sFontStyle;
    mcFooterProps.iFontWeight = sFontWeight;
    mcFooterProps.iFontSize = iFontSize;
    mcFooterProps.iFontColor = sFontColor;
}

public void setFooterFontType(String sFontType)
{
    mcFooterProps.iFontType = sFontType;
}

public void setFooterFontStyle(String sFontStyle)
{
    mcFooterProps.iFontStyle = sFontStyle;
}

public void setFooterFontWeight(String sFontWeight)
{
    mcFooterProps.iFontWeight = sFontWeight;
}

public void setFooterFontSize(double dFontSize)
{
    mcFooterProps.iFontSize = dFontSize;
}

public void setFooterFontColor(String sColor)
{
    mcFooterProps.iFontColor = sColor;
}

public void setFooterFill(String sFillColor,double dFillOpacity)
{
    mcFooterProps.iFillColor = sFillColor;
    mcFooterProps.iFillColorOpacity = dFillOpacity;
}

public void setFooterFillColor(String sFillColor)
{
    mcFooterProps.iFillColor = sFillColor;
}

public void setFooterFillColorOpacity(double dFillOpacity)
{
    mcFooterProps.iFillColorOpacity = dFillOpacity;
}


public void setFooterBorder(double dBorderWidth,String sBorderColor,double dBorderOpacity)
{
    mcFooterProps.iBorderWidth = dBorderWidth;
    mcFooterProps.iBorderColor = sBorderColor;
    mcFooterProps.iBorderOpacity = dBorderOpacity;
}

public void setFooterBorderWidth(double dBorderWidth)
{
    mcFooterProps.iBorderWidth = dBorderWidth;
}

public void setFooterBorderColor(String sBorderColor)
{
    mcFooterProps.iBorderColor = sBorderColor;
}

public void setFooterBorderOpacity(double dBorderOpacity)
{
    mcFooterProps.iBorderOpacity = dBorderOpacity;
}

public void setFooterHeight(double dHeight)
{
    mcFooterProps.iHeight = dHeight;
}

public void setFooterPlacement(String sPlacement)
{
    mcFooterProps.iPlacement = sPlacement;
}

public void setPriceTips(String[] sPriceTips)
{
    msPriceTips = sPriceTips;
}

public void setVolumeTips(String[] sVolumeTips)
{
    msVolumeTips = sVolumeTips;
}

public void setXAxisLabelFont(String sFontType,String sFontStyle,String sFontWeight,double iFontSize,String sFontColor,double iFontAngle)
{
    mcLapX.iFontType = sFontType;
    mcLapX.iFontStyle = sFontStyle;
    mcLapX.iFontWeight = sFontWeight;
    mcLapX.iFontSize = iFontSize;
    mcLapX.iFontColor = sFontColor;
    mcLapX.iFontAngle = iFontAngle;
}

public void setXAxisLabelFontType(String sFontType)
{
    mcLapX.iFontType = sFontType;
}

public void setXAxisLabelFontStyle(String sFontStyle)
{
    mcLapX.iFontStyle = sFontStyle;
}

public void setXAxisLabelFontWeight(String sFontWeight)
{
    mcLapX.iFontWeight = sFontWeight;
}

public void setXAxisLabelFontSize(double dFontSize)
{
    mcLapX.iFontSize = dFontSize;
}

public void setXAxisLabelFontColor(String sColor)
{
    mcLapX.iFontColor = sColor;
}

public void setXAxisLabelFontAngle(double dFontAngle)
{
    mcLapX.iFontAngle = dFontAngle;
}

public void setXAxisLabelStroke(String sFontStroke,double dFontStrokeWidth)
{
    mcLapX.iFontStroke = sFontStroke;
    mcLapX.iFontStrokeWidth = dFontStrokeWidth;
}

public void setXAxisLabelStrokeColor(String sFontStroke)
{
    mcLapX.iFontStroke = sFontStroke;
}

public void setXAxisLabelStrokeWidth(double dFontStrokeWidth)
{
    mcLapX.iFontStrokeWidth = dFontStrokeWidth;
}

public void setXAxisProp(String sAxisColor,String sAxisStroke,double dAxisStrokeWidth)
{
    mcLapX.iAxisColor = sAxisColor;
    mcLapX.iAxisStroke = sAxisStroke;
    mcLapX.iAxisStrokeWidth = dAxisStrokeWidth;
}

public void setXAxisColor(String sAxisColor)
{
    mcLapX.iAxisColor = sAxisColor;
}

public void setXAxisStroke(String sAxisStroke)
{
    mcLapX.iAxisStroke = sAxisStroke;
}

public void setXAxisStrokeWidth(double dAxisStrokeWidth)
{
    // Negative widths are clamped to zero.
    if(dAxisStrokeWidth < 0)
        dAxisStrokeWidth = 0;
    mcLapX.iAxisStrokeWidth = dAxisStrokeWidth;
}

public void setXAlter(int iAlter)
{
    mcLapX.iAlter = iAlter;
}

public void setY0AxisLabelFont(String sFontType,String sFontStyle,String sFontWeight,double dFontSize,String sFontColor,double dFontAngle)
{
    mcLapY0.iFontType = sFontType;
    mcLapY0.iFontSize = dFontSize;
    mcLapY0.iFontStyle = sFontStyle;
    mcLapY0.iFontWeight = sFontWeight;
    mcLapY0.iFontColor = sFontColor;
    mcLapY0.iFontAngle = dFontAngle;
}

public void setY0AxisLabelFontType(String sFontType)
{
    mcLapY0.iFontType = sFontType;
}

public void setY0AxisLabelFontStyle(String sFontStyle)
{
    mcLapY0.iFontStyle = sFontStyle;
}

public void setY0AxisLabelFontWeight(String sFontWeight)
{
    mcLapY0.iFontWeight = sFontWeight;
}

public void setY0AxisLabelFontSize(double dFontSize)
{
    mcLapY0.iFontSize = dFontSize;
}

public void setY0AxisLabelFontColor(String sColor)
{
    mcLapY0.iFontColor = sColor;
}

public void setY0AxisLabelFontAngle(double dFontAngle)
{
    mcLapY0.iFontAngle = dFontAngle;
}

public void setY0AxisLabelStroke(String sFontStroke,double dFontStrokeWidth)
{
    mcLapY0.iFontStroke = sFontStroke;
    mcLapY0.iFontStrokeWidth = dFontStrokeWidth;
}

public void setY0AxisLabelStrokeColor(String sFontStroke)
{
    mcLapY0.iFontStroke = sFontStroke;
}

public void setY0AxisLabelStrokeWidth(double dFontStrokeWidth)
{
    mcLapY0.iFontStrokeWidth = dFontStrokeWidth;
}

public void setY0AxisProp(String sAxisColor,String sAxisStroke,double dAxisStrokeWidth)
{
    mcLapY0.iAxisColor = sAxisColor;
    mcLapY0.iAxisStroke = sAxisStroke;
    mcLapY0.iAxisStrokeWidth = dAxisStrokeWidth;
}

public void setY0AxisColor(String sAxisColor)
{
    mcLapY0.iAxisColor = sAxisColor;
}

public void setY0AxisStroke(String sAxisStroke)
{
    mcLapY0.iAxisStroke = sAxisStroke;
}

public void setY0AxisStrokeWidth(double dAxisStrokeWidth)
{
    mcLapY0.iAxisStrokeWidth = dAxisStrokeWidth;
}

public void setY0Alter(int iAlter)
{
    mcLapY0.iAlter = iAlter;
}


public void setStockLineOpacity(double dStockLineOpacity)
{
    // Values outside 0 to 1 become 1, like the grid opacity.
    if((dStockLineOpacity>1)||(dStockLineOpacity<0))
        dStockLineOpacity = 1;
    mdStockLineOpacity = dStockLineOpacity;
}

public void setVolumeOpacity(double dVolumeColorOpacity)
{
    if((dVolumeColorOpacity>1)|(dVolumeColorOpacity<0))
        dVolumeColorOpacity = 1;
    mdVolumeColorOpacity = dVolumeColorOpacity;
}

public void setXAxisHeader(String sHeader)
{
    mcXAxisHeaderProps.iHeader = sHeader;
}

public void setY0AxisHeader(String sHeader)
{
    mcY0AxisHeaderProps.iHeader = sHeader;
}

public void setXAxisHeaderFont(String sFontType,String sFontStyle,String sFontWeight,double iFontSize,String sFontColor)
{
    mcXAxisHeaderProps.iFontType = sFontType;
    mcXAxisHeaderProps.iFontStyle = sFontStyle;
    mcXAxisHeaderProps.iFontWeight = sFontWeight;
    mcXAxisHeaderProps.iFontSize = iFontSize;
    mcXAxisHeaderProps.iFontColor = sFontColor;
}

public void setXAxisHeaderFontType(String sFontType)
{
    mcXAxisHeaderProps.iFontType = sFontType;
}

public void setXAxisHeaderFontStyle(String sFontStyle)
{
    mcXAxisHeaderProps.iFontStyle = sFontStyle;
}

public void setXAxisHeaderFontWeight(String sFontWeight)
{
    mcXAxisHeaderProps.iFontWeight = sFontWeight;
}

public void setXAxisHeaderFontSize(double dFontSize)
{
    mcXAxisHeaderProps.iFontSize = dFontSize;
}

public void setXAxisHeaderFontColor(String sFontColor)
{
    mcXAxisHeaderProps.iFontColor = sFontColor;
}

public void setY0AxisHeaderFont(String sFontType,String sFontStyle,String sFontWeight,double iFontSize,String sFontColor)
{
    mcY0AxisHeaderProps.iFontType = sFontType;
    mcY0AxisHeaderProps.iFontStyle = sFontStyle;
    mcY0AxisHeaderProps.iFontWeight = sFontWeight;
    mcY0AxisHeaderProps.iFontSize = iFontSize;
    mcY0AxisHeaderProps.iFontColor = sFontColor;
}

public void setY0AxisHeaderFontType(String sFontType)
{
    mcY0AxisHeaderProps.iFontType = sFontType;
}

public void setY0AxisHeaderFontStyle(String sFontStyle)
{
    mcY0AxisHeaderProps.iFontStyle = sFontStyle;
}

public void setY0AxisHeaderFontWeight(String sFontWeight)
{
    mcY0AxisHeaderProps.iFontWeight = sFontWeight;
}

public void setY0AxisHeaderFontSize(double dFontSize)
{
    mcY0AxisHeaderProps.iFontSize = dFontSize;
}

public void setY0AxisHeaderFontColor(String sFontColor)
{
    mcY0AxisHeaderProps.iFontColor = sFontColor;
}


private void generateStockGraph(ABInfo info, PrintWriter w) throws Exception
{
  // Sets the same point generateStockAxes already stored, since the region has not moved since
  // then.
  mdCrossBarStartX = mdStartX;
  mdCrossBarStartY = mdStartY;

  double first,second;
  double y;
  // Point i sits at the X axis label position mdXPos[i], so the points line up with the labels.
  String sToolTip= "tooltip";

    if(isCrossBars)
        w.println(new StringBuffer().append("<g onclick=\"").append(msSVGSeed).append("CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"").append(msSVGSeed).append("CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"").append(msSVGSeed).append("CrossBarsOBJ.CrossBarsMove(evt);\">").toString());
    else
        w.println("<g>");
    for(int i=0;i<mdValuesY0.length;i++)
    {
        // Shifts the point index into this pane's block of drill-down children.
        int index = i+priceIndex;
        String sDD = "";
        // The click handler opens the drill-down child at the position
        // DrillDownWrapper.getActualIndex gives for this index; points with no child in range get
        // no handler.
        if(mbDisplayAnchor && (index<moDDChildComponents.length) && (moDDChildComponents[index] != null))
            sDD = new StringBuffer().append("onclick=\"").append(msSVGSeed).append("displayDDComponent('").append(msSVGSeed).append("DrillDown").append(DrillDownWrapper.getActualIndex(moDDChildComponents,index)).append("', evt);\"").toString();
        // The anchor wrapper is written under the same test as the handler, so the opening and
        // closing tags always pair up.
        if(mbDisplayAnchor && (index<moDDChildComponents.length) && (moDDChildComponents[index] != null))
            w.println("<a>");

        // Hovering a point fills the description table with this point's price and volume and
        // shows it; leaving hides it.
        if(mbDescriptions)
            w.println(new StringBuffer().append("<g onmouseover=\"").append(msSVGSeed).append("Des.").append(msSVGSeed).append("showValues(").append(mdValuesY0[i]).append(",").append(mdValuesY1[i]).append(");").append(msSVGSeed).append("makeTableVisible('").append(msSVGSeed).append("tableG','visible',evt)\" onmouseout=\"").append(msSVGSeed).append("makeTableVisible('").append(msSVGSeed).append("tableG','hidden',evt)\" >").toString());

        String sTempToolTip;
        // Each pane uses its own custom tips when they are set, else the formatted numbers.
        if(msPriceTips!=null)
        {
            sTempToolTip = new StringBuffer().append("Price:").append(escapeToolTip(msPriceTips[i])).toString();
            // In both-values mode the volume part uses the custom volume tip when set, else the
            // formatted volume, joined by a space.
            if(mbToolTipBoth)
                sTempToolTip = new StringBuffer().append(sTempToolTip).append(" Volume:").append(msVolumeTips!=null ? escapeToolTip(msVolumeTips[i]) : mcDecimalFormat.format(mdValuesY1[i])).toString();
        }
        else
        {
            // Numbers need no escaping here, since the formatter writes only digits, a sign and a
            // point.
            String sVal = mcDecimalFormat.format(mdValuesY0[i]);
            sTempToolTip = new StringBuffer().append("Price:").append(sVal).toString();
            // The doubled backslash puts a literal backslash-n into the script string, which the
            // tooltip script sees as a line break.
            if(mbToolTipBoth)
                sTempToolTip = new StringBuffer().append(sTempToolTip).append(" \\nVolume:").append(mcDecimalFormat.format(mdValuesY1[i])).toString();
        }
        // Each price is a radius-1 dot at its label X carrying the tooltip and any drill-down
        // handler; the dots come before the line segments in the output.
        w.println(new StringBuffer().append("<circle style=\"fill:black;\"  cx=\"").append(mdXPos[i]).append("\" cy=\"").append(mdYPos[i][0]).append("\" r=\"").append(1).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(sTempToolTip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" ").append(sDD).append("/>").toString());

        if(mbDescriptions)
            w.println("</g>");

        if(mbDisplayAnchor && (index<moDDChildComponents.length) && (moDDChildComponents[index] != null))
            w.println("</a>");
    }
    // Connects consecutive points, so n prices give n-1 segments and a single price shows only its
    // dot.
    for(int i=0;i<mdValuesY0.length-1;i++)
    {
        first = mdXPos[i];
        second = mdXPos[i+1];
        w.println(new StringBuffer().append("<line x1=\"").append(first).append("\" y1=\"").append(mdYPos[i][0]).append("\" x2=\"").append(second).append("\" y2=\"").append(mdYPos[i+1][0]).append("\" style=\"fill:").append(msStockLineColor).append(";fill-opacity:").append(mdStockLineOpacity).append(";stroke:").append(msStockLineColor).append(";stroke-opacity:").append(mdStockLineOpacity).append(" \"/>").toString());
    }
    w.println("</g>");
}

private void generateVolumeGraph(ABInfo info, PrintWriter w) throws Exception
{
    double x,y,x2,y2;
    // A negative minimum scale is raised to zero, so bars grow from a zero baseline.
    if(mdVolumeMinScale <= 0)
        mdVolumeMinScale = 0;
    else
        mdVolumeMinScale = mdVolumeMinScale;
    y = mdVolumeEndY;
    int num=mdValuesY1.length;
    // Splits the pane width evenly, e.g. 400 units and 8 volumes give bars 50 wide with no gaps.
    double lineWidth=(mdVolumeEndX-mdVolumeStartX)/num;
    if(isCrossBars)
        w.println(new StringBuffer().append("<g onclick=\"").append(msVolume).append("CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"").append(msVolume).append("CrossBarsOBJ.CrossBarsMove(evt);\" onmousemove=\"").append(msVolume).append("CrossBarsOBJ.CrossBarsMove(evt);\">").toString());
    else
        w.println("<g>");
    String sToolTip = "";
    for(int i=0;i<mdValuesY1.length;i++)
    {
        int index = i+volumeIndex;
        // Height in proportion to the value's place in the scale; e.g. a 100-unit pane, scale 0 to
        // 500 and a volume of 250 give h 50 and y2 = bottom - 50.
        double h = ((mdVolumeEndY-mdVolumeStartY)*(mdValuesY1[i]-mdVolumeMinScale)/(mdVolumeMaxScale-mdVolumeMinScale));
        y2 = mdVolumeEndY - h;
        String sDD = "";
        if(mbDisplayAnchor && (index<moDDChildComponents.length) && (moDDChildComponents[index] != null))
            sDD = new StringBuffer().append("onclick=\"").append(msSVGSeed).append("displayDDComponent('").append(msSVGSeed).append("DrillDown").append(DrillDownWrapper.getActualIndex(moDDChildComponents,index)).append("', evt);\"").toString();
        if(mbDisplayAnchor && (index<moDDChildComponents.length) && (moDDChildComponents[index] != null))
            w.println("<a>");

        if(mbDescriptions)
            w.println(new StringBuffer().append("<g onmouseover=\"").append(msSVGSeed).append("Des.").append(msSVGSeed).append("showValues(").append(mdValuesY0[i]).append(",").append(mdValuesY1[i]).append(");").append(msSVGSeed).append("makeTableVisible('").append(msSVGSeed).append("tableG','visible',evt)\" onmouseout=\"").append(msSVGSeed).append("makeTableVisible('").append(msSVGSeed).append("tableG','hidden',evt)\" >").toString());

        String sTempToolTip;
        // Same tip layout as the price pane with the roles swapped: volume first, price added in
        // both-values mode.
        if(msVolumeTips!=null)
        {
            sTempToolTip = new StringBuffer().append("Volume:").append(escapeToolTip(msVolumeTips[i])).toString();
            if(mbToolTipBoth)
                sTempToolTip = new StringBuffer().append(sTempToolTip).append(" Price:").append(msPriceTips!=null ? escapeToolTip(msPriceTips[i]) : mcDecimalFormat.format(mdValuesY0[i])).toString();
        }
        else
        {
            String sVal = mcDecimalFormat.format(mdValuesY1[i]);
            sTempToolTip = new StringBuffer().append("Volume:").append(sVal).toString();
            if(mbToolTipBoth)
                sTempToolTip = new StringBuffer().append(sTempToolTip).append(" \\nPrice:").append(mcDecimalFormat.format(mdValuesY0[i])).toString();
        }
        // the bars advance the plot's start position as they are drawn
        w.println(new StringBuffer().append("<rect x=\"").append(mdStartX).append("\" y=\"").append(y2).append("\" width=\"").append(lineWidth).append("\" height=\"").append(h).append("\" style=\" fill:").append(msVolumeColor).append(";fill-opacity:").append(mdVolumeColorOpacity).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(sTempToolTip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" ").append(sDD).append("/>").toString());
        if(mbDescriptions)
            w.println("</g>");
        // Nothing later in generateAll reads mdStartX, and generateSVG restores it after the
        // build.
        mdStartX = mdStartX + lineWidth;
        if(mbDisplayAnchor && (index<moDDChildComponents.length) && (moDDChildComponents[index] != null))
            w.println("</a>");
    }
    w.println("</g>");
}

/**
 * Makes text fit inside a single-quoted script string within a double-quoted XML attribute; e.g.
 * AT&T's becomes AT&amp;T\'s. Null gives null.
 */
private static String escapeToolTip(String s)
{
    if(s == null)
        return null;
    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < s.length(); i++)
    {
        char c = s.charAt(i);
        switch(c)
        {
            // Backslash and single quote get script escapes so the quoted string stays closed
            // where it should.
            case '\\': sb.append("\\\\"); break;
            case '\'': sb.append("\\'"); break;
            // XML special characters become entities so the surrounding attribute and markup stay
            // well formed.
            case '"': sb.append("&quot;"); break;
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            default:
                if(c < 0x20 || c == '\u2028' || c == '\u2029')
                {
                    String hex = Integer.toHexString(c);
                    sb.append("\\u");
                    for(int k = hex.length(); k < 4; k++)
                        sb.append('0');
                    sb.append(hex);
                }
                else
                    sb.append(c);
        }
    }
    return sb.toString();
}

/**
 * Writes the script and the hidden group for the description table that the graphs' hover handlers
 * show and fill.
 */
private void generateTable(PrintWriter w)
{
    w.println("<script>");
    w.println("<![CDATA[");
    w.println(new StringBuffer().append("\tfunction ").append(msSVGSeed).append("Descriptions(x,y,width,height,evt)").toString());
    w.println("\t{");
    w.println("\t\tthis.x = x;");
    w.println("\t\tthis.y = y;");
    w.println("\t\tthis.width = width;");
    w.println("\t\tthis.height = height;");
    // The table's parts are built at runtime with DOM calls on the event target's document and
    // attached to the object stored as seed plus "Des".
    w.println("\t\tthis.doc = evt.getTarget().getOwnerDocument();");
    w.println(new StringBuffer().append("\t\t").append(msSVGSeed).append("Des = evt.getTarget();").toString());
    w.println("\t\tthis.rect = this.doc.createElement(\"rect\");");
    w.println("\t\tthis.rect.setAttribute(\"id\", \"rectId\");");
    w.println("\t\tthis.rect.setAttribute(\"x\",this.x);");
    w.println("\t\tthis.rect.setAttribute(\"y\",this.y);");
    w.println("\t\tthis.rect.setAttribute(\"height\",this.height);");
    w.println("\t\tthis.rect.setAttribute(\"width\",this.width);");
    w.println("\t\tvar rectStyle = this.rect.getStyle();");
    w.println("\t\trectStyle.setProperty(\"fill-opacity\",1.0);");
    w.println(new StringBuffer().append("\t\trectStyle.setProperty(\"fill\",\"").append(msTableColor).append("\");").toString());
    w.println("\t\trectStyle.setProperty(\"stroke\",\"black\");");
    w.println("\t\trectStyle.setProperty(\"stroke-width\",1);");
    w.println(new StringBuffer().append("\t\t").append(msSVGSeed).append("Des.appendChild(this.rect);").toString());

    // Two dividers split the box into quarters: headings above the middle line, values below it,
    // one column per pane.
    w.println(new StringBuffer().append("\t\tthis.line1 = ").append(msSVGSeed).append("createLine(this.x,(this.y + height / 2),(this.x + this.width),(this.y + height / 2),'lineHor',this.doc);").toString());
    w.println(new StringBuffer().append("\t\tthis.line2 = ").append(msSVGSeed).append("createLine((this.x + width / 2),this.y,(this.x + this.width / 2),(this.y + height),'lineVer',this.doc);").toString());
    w.println(new StringBuffer().append("\t\tthis.h0Text = ").append(msSVGSeed).append("createText((this.x + this.width / 4),(this.y + this.height / 2 - 5),'h0','Price',this.doc);").toString());
    w.println(new StringBuffer().append("\t\tthis.h1Text = ").append(msSVGSeed).append("createText((this.x + (this.width * 3) / 4),(this.y + this.height / 2 - 5),'h1','Volume',this.doc);").toString());
    w.println(new StringBuffer().append("\t\tthis.v0Text = ").append(msSVGSeed).append("createText((this.x + this.width / 4),(this.y + this.height - 5),'v0','john',this.doc);").toString());
    w.println(new StringBuffer().append("\t\tthis.v1Text = ").append(msSVGSeed).append("createText((this.x + (this.width * 3) / 4),(this.y + this.height - 5),'v1','jane',this.doc);").toString());

    // Attaches showValues as a method so the graphs' handlers can call it on the seed's Des
    // object.
    w.println(new StringBuffer().append("\t\tthis.").append(msSVGSeed).append("showValues =").append(msSVGSeed).append("showValues;").toString());
    w.println("\t\treturn true;");
    w.println("\t}");

    w.println(new StringBuffer().append("\tfunction ").append(msSVGSeed).append("createLine(x1,y1,x2,y2,id,doc)").toString());
    w.println("\t{");
    w.println("\t\tline = doc.createElement(\"line\");");
    w.println("\t\tline.setAttribute(\"id\", id);");
    w.println("\t\tline.setAttribute(\"x1\",x1);");
    w.println("\t\tline.setAttribute(\"y1\",y1);");
    w.println("\t\tline.setAttribute(\"x2\",x2);");
    w.println("\t\tline.setAttribute(\"y2\",y2);");
    w.println("\t\tvar lineStyle = line.getStyle();");
    w.println("\t\tlineStyle.setProperty(\"fill-opacity\",1.0);");
    w.println("\t\tlineStyle.setProperty(\"fill\",\"black\");");
    w.println("\t\tlineStyle.setProperty(\"stroke\",\"black\");");
    w.println("\t\tlineStyle.setProperty(\"stroke-width\",0.5);");
    w.println(new StringBuffer().append("\t\t").append(msSVGSeed).append("Des.appendChild(line);").toString());
    w.println("\t\treturn line;");
    w.println("\t}");

    w.println(new StringBuffer().append("\tfunction ").append(msSVGSeed).append("createText(x,y,id,string,doc)").toString());
    w.println("\t{");
    w.println("\t\tvar text = doc.createElement(\"text\");");
    w.println("\t\ttext.setAttribute(\"id\", id);");
    w.println("\t\ttext.setAttribute(\"x\",x);");
    w.println("\t\ttext.setAttribute(\"y\",y);");
    w.println("\t\tvar textStyle = text.getStyle();");
    w.println(new StringBuffer().append("\t\ttextStyle.setProperty(\"font-size\",").append(mdTableFontSize).append(");").toString());
    w.println("\t\ttextStyle.setProperty(\"fill\",\"black\");");
    w.println("\t\ttextStyle.setProperty(\"font-family\",'Arial');");
    w.println("\t\ttextStyle.setProperty(\"text-anchor\",'middle');");
    w.println("\t\tvar data = doc.createTextNode(string);");
    w.println("\t\ttext.appendChild(data);");
    w.println(new StringBuffer().append("\t\t").append(msSVGSeed).append("Des.appendChild(text);").toString());
    w.println("\t\treturn text;");
    w.println("\t}");

    w.println(new StringBuffer().append("\tfunction ").append(msSVGSeed).append("showValues(str1,str2)").toString());
    w.println("\t{");
    // Removes the current value text nodes and adds new ones with the hovered point's price and
    // volume.
    w.println("\t\tvar childs = this.v0Text.getChildNodes();");
    w.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
    w.println("\t\t\tthis.v0Text.removeChild(childs.item(i));");
    w.println("\t\tchilds = this.v1Text.getChildNodes();");
    w.println("\t\tfor (var i=0; i<childs.getLength(); i++)");
    w.println("\t\t\tthis.v1Text.removeChild(childs.item(i));");
    w.println("\t\tvar data = this.doc.createTextNode(str1);");
    w.println("\t\tthis.v0Text.appendChild(data);");
    w.println("\t\tdata = this.doc.createTextNode(str2);");
    w.println("\t\tthis.v1Text.appendChild(data);");
    w.println("\t\treturn true;");
    w.println("\t}");

    w.println(new StringBuffer().append("\tvar ").append(msSVGSeed).append("Des = null;").toString());
    w.println(new StringBuffer().append("\tfunction ").append(msSVGSeed).append("initialize(evt)").toString());
    w.println("\t{");
    // The footer height is counted only when footer text is set.
    double dFooterHeight = 0;
    if(msFooter != null)
        dFooterHeight = mcFooterProps.iHeight;
    // Centres the table horizontally and places it just above the footer; e.g. width 530 and table
    // width 200 give x 165, and height 330, table height 50 and no footer give y 275.
    w.println(new StringBuffer().append("\t\t").append(msSVGSeed).append("Des = new ").append(msSVGSeed).append("Descriptions(").append(((getSVGWidth()-mdTableWidth)/2)).append(",").append((getSVGHeight()-mdTableHeight-dFooterHeight-5)).append(",").append(mdTableWidth).append(",").append(mdTableHeight).append(",evt);").toString());
    w.println("\t\treturn true;");
    w.println("\t}");

    // Shows or hides the element with the given id by setting its visibility style.
    w.println(new StringBuffer().append("\tfunction ").append(msSVGSeed).append("makeTableVisible(id,state,evt)").toString());
    w.println("\t{");
    w.println("\t\tvar doc = evt.getTarget().getOwnerDocument();");
    w.println("\t\tvar table = doc.getElementById(id)");
    w.println("\t\tvar tableStyle = table.getStyle()");
    w.println("\t\ttableStyle.setProperty(\"visibility\",state);");
    w.println("\t\treturn true");
    w.println("\t}");

    w.println("]]>");
    w.println("</script>");
    // The table group starts hidden and builds its contents through initialize when it loads.
    w.println(new StringBuffer().append("<g id=\"").append(msSVGSeed).append("tableG\" onload=\"").append(msSVGSeed).append("initialize(evt)\" style=\"visibility:hidden\" >").toString());
    w.println("</g>");
}

	/**
	 * Keeps the local seed equal to the superclass seed, as every generated name reads msSVGSeed.
	 */
	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
