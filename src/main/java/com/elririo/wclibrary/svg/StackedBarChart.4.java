package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.ChartAxes;
import com.elririo.wclibrary.svg.util.GetColor;

import java.io.PrintWriter;

/**
 * A stacked bar chart written as SVG. Bars are drawn either as 3D boxes ("rectangular") or as
 * cylinders, in eight axis orientations. Positive and negative values stack apart, starting from
 * the zero line.
 */
public class StackedBarChart extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader, ICGeneral {

    /**
     * Values are indexed [category][series], and every row must have the same number of series.
     */
    private double[][] mdValuesY0 = null;
    /**
     * A value of 0 to 7 selects the layout. 0 to 3 draw upright bars and 4 to 7 draw bars lying
     * across. Any other value draws no bars.
     */
    private int miAxisOrientation = 0;
    /**
     * A percentage of the cluster width. generateGraph overwrites it in place with a width in
     * drawing units.
     */
    private double mdBarWidth = 95.0D;
    /**
     * The space along the category axis given to each category.
     */
    private double mdClusterWidth = 0.0D;
    /**
     * Derived in generateGraph: half of the cluster space left beside the bar.
     */
    private double miIntraColumnGap;
    private String[] msColors = null;
    private String[] msDarkColors = null;
    private AxisProps3D mcAxesProps3D = null;
    private ChartAxes myChartAxes = null;
    /**
     * The scale range used to place the zero baseline. The two ends must differ.
     */
    private double mdMinScaleY0 = 0.0D;
    private double mdMaxScaleY0 = 0.0D;
    /**
     * The drawing-area corners default to (0, 0) and (530, 330).
     */
    private double mdStartX = 0.0D;
    private double mdStartY = 0.0D;
    private double mdEndX = 530.0D;
    private double mdEndY = 330.0D;
    /**
     * Prefix of every element id, gradient id, script function and tooltip object name written by
     * this chart.
     */
    private String msSVGSeed = null;
    private GetColor getColors = new GetColor();
    /**
     * Either "rectangular" or "cylindrical", compared ignoring case. Any other value draws no
     * bars.
     */
    private String msBarType = "rectangular";
    private String msGradientColor = "white";
    /**
     * Only the cylindrical branches read this.
     */
    private boolean mbGradient = true;

    // Chart Border Starts.
    private String msChartBorderColor = "black";
    private double mdChartBorderWidth = 1.0D;
    private double mdChartBorderOpacity = 1.0D;

    /**
     * Cells that mark which bars get an anchor. Read only when mbDisplayAnchor is set.
     */
    private Object[][] moDDChildComponents = null;
    private boolean mbDisplayAnchor = false;
    private boolean isComponentStay = true;
    private boolean isChild = false;
    /**
     * One child per bar, indexed [category][series]. Read only when isChild is set.
     */
    private SVGWCB[][] mcChildComponents = null;
    private double mdChildHeight = 0.0D;

    // Writes the stacked bars as SVG, for the current axis orientation and bar type.
    private void generateGraph(ABInfo info, PrintWriter writer)
            throws Exception {
        // Rectangular and cylindrical drawing are chosen separately from miAxisOrientation and
        // msBarType.
        double startOffset = 0.0D;
        // Recomputed on every call from msColors. Both arrays are indexed by series, so msColors
        // needs an entry for every series.
        msDarkColors = getColors.getDarkerColor(msColors);

        // Running sums per category, kept apart for positive and negative values.
        double cumulativeValues[][] = new double[mdValuesY0.length][mdValuesY0[0].length];
        for(int category = 0; category < mdValuesY0.length; category++) {
            double positiveSum = 0.0D;
            double negativeSum = 0.0D;
            for(int series = 0; series < mdValuesY0[category].length; series++)
                if(mdValuesY0[category][series] < 0.0D) {
                    negativeSum += mdValuesY0[category][series];
                    cumulativeValues[category][series] = negativeSum;
                } else {
                    positiveSum += mdValuesY0[category][series];
                    cumulativeValues[category][series] = positiveSum;
                }

        }

        // These positions are for the running sums, not for the raw values. So
        // stackPositions[c][s] is the outer end of segment s. Its inner end is whatever
        // greaterEdge or lesserEdge had reached on that side before it. Each segment's length is
        // therefore the step between two running sums on the same side.
        double stackPositions[][] = myChartAxes.getY0Positions(cumulativeValues);


        if(miAxisOrientation == 0 && msBarType.equalsIgnoreCase("rectangular")) {
            // mdBarWidth comes in as a percentage and is replaced, in the field itself, by a width
            // in drawing units. It is a share of the cluster after iYdiff is taken off. Example:
            // 95% of (100 − 10) gives 85.5.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iYdiff);
            // The gap centres the bar in its cluster: (100 − 85.5) / 2 = 7.25 on each side.
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // baseline is the coordinate of the value zero. Here larger values get smaller y.
            // Example: y from 0 to 330 and a scale of -10 to 20 give 330 − 330 × (10/30) = 220. An
            // all-positive scale puts the baseline at mdEndY, and an all-negative one at mdStartY.
            // If both scale ends are zero the ratio is 0/0, NaN, and it spreads into every
            // coordinate. The single & evaluates both comparisons, which makes no difference here.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndY - (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartY;
            else
                baseline = mdEndY;

            // barX is the left edge of the current category's cluster.
            double barX = mdStartX;
            // greaterEdge and lesserEdge are the outer ends of the stack on each side of the
            // baseline. Both are reset to baseline for every category.
            double greaterEdge = baseline;
            double lesserEdge = baseline;


            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    // clickEvent is built whenever the indices fall inside moDDChildComponents,
                    // even for a null cell, but the anchor element below needs a non-null cell.
                    // Because && short-circuits, moDDChildComponents is read only when
                    // mbDisplayAnchor is set, and then it must not be null.
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    // The opening <a> and the closing </a> use the same condition, so they stay
                    // paired. Change both together.
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    // Cells outside mcChildComponents, and null cells, get no show or hide script.
                    if(isChild && category < mcChildComponents.length && series < mcChildComponents[category].length
                            && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        // With isComponentStay the child is only shown on mouseover. Otherwise a
                        // hide call is also added to mouseout. Example: seed "c" and actual index
                        // {1, 2} give "cshowChildComponent('cChild12', evt) ". The two index parts
                        // are joined with no separator.
                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    // The group id is seed, series and category joined with no separator. For seed
                    // "c", series 2 and category 5 it is "c25". The replaceTail calls in the
                    // cylindrical branches build ids the same way. The group's fill is the
                    // front-face colour, and paths that carry their own style override it. The
                    // handlers call an object named seed + "ToolTipOBJ".
                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());

                    // A segment whose end lies on the greater-coordinate side of the baseline
                    // takes this branch. An end exactly on the baseline, such as a leading zero
                    // value, goes to the other branch and is drawn with zero height.
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        // When no value in the category is zero or above, the face at the baseline
                        // is drawn once, together with the first segment. At series 0, greaterEdge
                        // still equals baseline, so the face sits on the zero line.
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" z\" />").toString());
                        }


                        // The front rectangle is shifted by −iXdiff across and +iYdiff down from
                        // the back outline at barX + gap. Its height is the new end minus the
                        // previous edge on this side. Example: edges 220 then 250 give 30.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append("\" y=\"").append(greaterEdge + mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        // The darker right-hand face joins the front's right edge to the back's
                        // right edge over the same span as the rectangle.
                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        // The edge is moved only after the three shapes are written, because all
                        // of them use the previous edge as the segment's inner end.
                        greaterEdge = stackPositions[category][series];
                    } else {


                        // On this side the rectangle starts at the new end and reaches back to
                        // lesserEdge. Example: lesserEdge 220 and a new end of 190 give y 190 +
                        // iYdiff and height 30.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append("\" y=\"").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \" d=\"M ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(lesserEdge).append(" z\" />").toString());

                        // Each segment on this side draws the end face at its own outer end. The
                        // next segment on the same side is written later, so it is painted over
                        // that face, and only the face of the outermost segment stays visible.
                        // Moving this face elsewhere changes what shows through.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(barX - mcAxesProps3D.iXdiff + miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barX + mdBarWidth + miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barX - mcAxesProps3D.iXdiff + mdBarWidth + miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // The next cluster starts one mdClusterWidth further right, and both edges go back
                // to the baseline so its stack starts at zero.
                barX += mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 1 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientation 1 uses the same width, gap and baseline as orientation 0, but places
            // clusters from the right end towards the left.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iYdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndY - (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartY;
            else
                baseline = mdEndY;

            // barRight starts two iXdiff beyond mdEndX. Example: mdEndX 530 and iXdiff 10 give
            // 550, so the first front rectangle has x = 550 − 10 − 7.25 − 85.5 = 447.25. barRight
            // falls by mdClusterWidth for each category.
            double barRight = mdEndX + 2D * mcAxesProps3D.iXdiff;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    System.out.println("heello Generate Graph ....");
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    // Here, and in every branch after orientation 0, mcChildComponents is indexed
                    // with no bounds check. So when isChild is set, it needs a non-null row with a
                    // cell for every category and series that is drawn.
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }


                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());

                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path  d=\"M ")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(greaterEdge).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" z\" />").toString());
                        }

                        // Every shape in this branch measures its x back from barRight: the
                        // front's left edge is barRight − iXdiff − gap − width.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(greaterEdge + mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \" d=\"M ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \" d=\"M ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(lesserEdge).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" z\" />").toString());

                        writer.println((new StringBuffer("<path  d=\"M ")).append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap - mdBarWidth).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - mdBarWidth - miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - 2D * mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - mcAxesProps3D.iXdiff - miIntraColumnGap).append(" ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barRight -= mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 2 && msBarType.equalsIgnoreCase("rectangular")) {
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iYdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Orientations 2 and 3 map zero from mdStartY, so larger values get larger y. Example:
            // y from 0 to 330 and a scale of -10 to 20 give 0 + 330 × (10/30) = 110. An
            // all-negative scale puts the baseline at mdEndY, and an all-positive one at mdStartY.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartY + (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndY;
            else
                baseline = mdStartY;

            // As in orientation 0, barX is the left edge of the cluster. The front is shifted by
            // −iXdiff across and −iYdiff, which is upward here.
            double barX = mdStartX;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                // Only this loop bounds the series index by the current row rather than row 0.
                // With equal row lengths both give the same count.
                for(int series = 0; series < mdValuesY0[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append(" >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        writer.println((new StringBuffer("<rect x=\"")).append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" y=\"").append(greaterEdge - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        // On this side the end face goes on a segment only when no later value in
                        // the category is above zero. That places it on the outermost positive
                        // segment, with nothing painted over it afterwards.
                        boolean hasLaterPositive = false;
                        for(int k = series + 1; k < mdValuesY0[category].length; k++)
                            if(mdValuesY0[category][k] > 0.0D)
                                hasLaterPositive = true;

                        if(!hasLaterPositive)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + (stackPositions[category][series] - greaterEdge) - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX + miIntraColumnGap).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());

                        if(series == mdValuesY0[category].length - 1 && mdValuesY0[category][series] > 0.0D)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + (stackPositions[category][series] - greaterEdge) - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barX + miIntraColumnGap).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());

                        greaterEdge = stackPositions[category][series];
                    } else {

                        // The lesser-side rectangle starts at the new end, shifted up by iYdiff,
                        // and its height reaches back to lesserEdge.
                        writer.println((new StringBuffer("<rect  x=\"")).append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" y=\"").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());

                        // When the category has no value above zero, the face at the baseline end
                        // is drawn once with the first segment. The y terms stackPositions +
                        // lesserEdge − stackPositions reduce to lesserEdge, which is still
                        // baseline at series 0.
                        if(series == 0) {
                            boolean hasPositive = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] > 0.0D)
                                    hasPositive = true;

                            if(!hasPositive)
                                writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap + mdBarWidth).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" L ").append(barX + miIntraColumnGap).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());
                        }

                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");

                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barX += mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 3 && msBarType.equalsIgnoreCase("rectangular")) {
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iYdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartY + (mdEndY - mdStartY) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndY;
            else
                baseline = mdStartY;

            // Orientation 3 has the mapping of orientation 2 but places clusters from the right.
            // barRight starts one iXdiff beyond mdEndX, not two as in orientation 1. Example: 530
            // + 10 gives 540.
            double barRight = mdEndX + mcAxesProps3D.iXdiff;
            double lesserEdge = baseline;
            double greaterEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(greaterEdge - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(stackPositions[category][series] - greaterEdge).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        // Same end-face rule as in orientation 2: the face is drawn only when no
                        // later value of the category is above zero.
                        boolean hasLaterPositive = false;
                        for(int k = series + 1; k < mdValuesY0[category].length; k++)
                            if(mdValuesY0[category][k] > 0.0D)
                                hasLaterPositive = true;

                        if(!hasLaterPositive)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        if(series == mdValuesY0[category].length - 1)
                            writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap).append(" ").append(greaterEdge - mcAxesProps3D.iYdiff + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(greaterEdge + stackPositions[category][series] - greaterEdge).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        writer.println((new StringBuffer("<rect  x=\"")).append(barRight - miIntraColumnGap - mdBarWidth).append("\" y=\"").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" width=\"").append(mdBarWidth).append("\" height=\"").append(lesserEdge - stackPositions[category][series]).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());
                        // Same as orientation 2: with no value above zero, the face at the
                        // baseline is drawn once with the first segment.
                        if(series == 0) {
                            boolean hasPositive = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] > 0.0D)
                                    hasPositive = true;

                            if(!hasPositive)
                                writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append(";\" d=\"M ").append(barRight - miIntraColumnGap - mdBarWidth).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap).append(" ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" L ").append(barRight - miIntraColumnGap - mdBarWidth - mcAxesProps3D.iXdiff).append(" ").append(stackPositions[category][series] + lesserEdge - stackPositions[category][series]).append(" z\" />").toString());
                        }


                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barRight -= mdClusterWidth;
                lesserEdge = baseline;
                greaterEdge = baseline;
            }

        } else
        if(miAxisOrientation == 4 && msBarType.equalsIgnoreCase("rectangular")) {
            // Orientations 4 to 7 lay the bars across. Their thickness runs along y, so iXdiff
            // rather than iYdiff is taken out of the cluster. Example: 95% of (60 − 10) gives
            // 47.5, and the gap is (60 − 47.5) / 2 = 6.25.
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Here the baseline runs along x, and larger values lie further right. Example: x from
            // 0 to 530 and a scale of -10 to 20 give 530 × (10/30) ≈ 176.67. An all-negative scale
            // puts it at mdEndX, and an all-positive one at mdStartX.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartX + (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndX;
            else
                baseline = mdStartX;

            // barBottom starts one iXdiff below mdEndY. Each bar's top is barBottom −
            // mdClusterWidth + gap, so the first category sits lowest and later ones climb.
            // Example: 340 − 60 + 6.25 = 286.25.
            double barBottom = mdEndY + mcAxesProps3D.iXdiff;
            double lesserEdge = baseline;
            double greaterEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        // Width and height swap against the upright bars. Width is the length
                        // along the value axis, and height is the bar thickness.
                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge - mcAxesProps3D.iYdiff).append("\" y=\"").append(barBottom - mdClusterWidth + miIntraColumnGap).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(greaterEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" z\" />").toString());

                        writer.println((new StringBuffer("<path d=\"M ")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        // In this orientation the face drawn once for an all-negative category
                        // lies on the lesser side, at the baseline, together with the first
                        // segment.
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(lesserEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());
                        }

                        writer.println((new StringBuffer("<rect  x=\"")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" y=\"").append(barBottom - mdClusterWidth + miIntraColumnGap).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barBottom - mdClusterWidth + miIntraColumnGap).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barBottom -= mdClusterWidth;
                lesserEdge = baseline;
                greaterEdge = baseline;
            }

        } else
        if(miAxisOrientation == 5 && msBarType.equalsIgnoreCase("rectangular")) {
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            // Orientations 5 and 7 reverse x, so larger values lie further left. Example: 530 −
            // 176.67 = 353.33. An all-negative scale puts the baseline at mdStartX, and an
            // all-positive one at mdEndX.
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndX - (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartX;
            else
                baseline = mdEndX;

            // Each bar spans from barBottom − iXdiff − mdBarWidth down to barBottom − iXdiff.
            // barBottom then rises by mdClusterWidth for each category.
            double barBottom = mdEndY + mcAxesProps3D.iXdiff;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    // As in orientation 0, an all-negative category gets its face at the baseline,
                    // drawn with the first segment on this side.
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path  d=\"M ")).append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff).append(" L ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        }


                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge + mcAxesProps3D.iYdiff).append("\" y=\"").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {


                        writer.println((new StringBuffer("<rect  x=\"")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" y=\"").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(lesserEdge).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" z\" />").toString());

                        // As in orientation 0, each lesser-side segment draws its own end face,
                        // and a later segment on that side is painted over it.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff - mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barBottom - 2D * mcAxesProps3D.iXdiff).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barBottom - mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barBottom -= mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        } else
        if(miAxisOrientation == 6 && msBarType.equalsIgnoreCase("rectangular")) {
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdStartX + (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdEndX;
            else
                baseline = mdStartX;

            // Orientation 6 uses the mapping of orientation 4, with clusters placed from the top
            // edge down.
            double barY = mdStartY;
            double lesserEdge = baseline;
            double greaterEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {

                        // The front is shifted by −iYdiff along x and −iXdiff along y from the
                        // back outline.
                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge - mcAxesProps3D.iYdiff).append("\" y=\"").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());

                        writer.println((new StringBuffer("<path d=\"M ")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {
                        // Orientation 6 also puts the single all-negative face on the lesser side,
                        // at the baseline.
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap).append(" z\" />").toString());
                        }


                        writer.println((new StringBuffer("<rect  x=\"")).append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append("\" y=\"").append(barY + miIntraColumnGap - mcAxesProps3D.iXdiff).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(stackPositions[category][series] - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge - mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth - mcAxesProps3D.iXdiff).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" z\" />").toString());

                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barY += mdClusterWidth;
                lesserEdge = baseline;
                greaterEdge = baseline;
            }

        } else
        if(miAxisOrientation == 7 && msBarType.equalsIgnoreCase("rectangular")) {
            mdBarWidth = (mdBarWidth / 100D) * (mdClusterWidth - mcAxesProps3D.iXdiff);
            miIntraColumnGap = (mdClusterWidth - mdBarWidth) / 2.0D;
            double baseline;
            if((mdMinScaleY0 <= 0.0D) & (mdMaxScaleY0 >= 0.0D))
                baseline = mdEndX - (mdEndX - mdStartX) * ((0.0D - mdMinScaleY0) / (mdMaxScaleY0 - mdMinScaleY0));
            else if(mdMinScaleY0 < 0.0D)
                baseline = mdStartX;
            else
                baseline = mdEndX;

            // Orientation 7 has the mapping of orientation 5, with clusters from the top. barY
            // starts one iXdiff above mdStartY, because the front is not shifted along y while the
            // side face reaches iXdiff further down.
            double barY = mdStartY - mcAxesProps3D.iXdiff;
            double greaterEdge = baseline;
            double lesserEdge = baseline;

            for(int category = 0; category < mdValuesY0.length; category++) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    String tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msColors[series]).append(";fill-opacity:1.0\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\" ").append(clickEvent).append("  >").toString());
                    if(stackPositions[category][series] - baseline > 0.0D) {
                        if(series == 0) {
                            boolean hasNonNegative = false;
                            for(int k = 0; k < mdValuesY0[category].length; k++)
                                if(mdValuesY0[category][k] >= 0.0D)
                                    hasNonNegative = true;

                            if(!hasNonNegative)
                                writer.println((new StringBuffer("<path d=\"M ")).append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap).append(" L ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        }


                        writer.println((new StringBuffer("<rect  x=\"")).append(greaterEdge + mcAxesProps3D.iYdiff).append("\" y=\"").append(barY + miIntraColumnGap).append("\" width=\"").append(stackPositions[category][series] - greaterEdge).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(greaterEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(greaterEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        greaterEdge = stackPositions[category][series];
                    } else {

                        // Here the end face of a lesser-side segment is written before its
                        // rectangle, so the front covers part of it.
                        writer.println((new StringBuffer("<path d=\"M ")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap).append(" L ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mcAxesProps3D.iXdiff).append(" z\" />").toString());

                        writer.println((new StringBuffer("<rect  x=\"")).append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append("\" y=\"").append(barY + miIntraColumnGap).append("\" width=\"").append(lesserEdge - stackPositions[category][series]).append("\" height=\"").append(mdBarWidth).append("\" />").toString());

                        writer.println((new StringBuffer("<path  style=\"fill:")).append(msDarkColors[series]).append("; \"  d=\"M ").append(mcAxesProps3D.iYdiff + stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(lesserEdge + mcAxesProps3D.iYdiff).append(" ").append(barY + miIntraColumnGap + mdBarWidth).append(" L ").append(lesserEdge).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" L ").append(stackPositions[category][series]).append(" ").append(barY + miIntraColumnGap + mdBarWidth + mcAxesProps3D.iXdiff).append(" z\" />").toString());
                        writer.println("");
                        lesserEdge = stackPositions[category][series];
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                barY += mdClusterWidth;
                greaterEdge = baseline;
                lesserEdge = baseline;
            }

        }

        // The cylindrical branches below use positions of the raw values, not of the running sums.
        // Stacking is done instead by adding each segment's distance from zero to capEdge or
        // baseEdge.
        double xLabelPositions[] = myChartAxes.getXLabelPositions();
        double valuePositions[][] = myChartAxes.getY0Positions(mdValuesY0);
        double depthX = mcAxesProps3D.iXdiff;
        double depthY = mcAxesProps3D.iYdiff;
        // A 1×1 array holding zero makes getY0Positions return the position of the value 0 alone,
        // in zeroPositions[0][0]. The cylinders measure every segment length from that point.
        double zeroValue[][] = {
            {
                0.0D
            }
        };
        double zeroPositions[][] = myChartAxes.getY0Positions(zeroValue);
        // From here mdBarWidth is taken as a percentage again, capped at 80, and then turned into
        // a width. Example: 95 is capped to 80, and 0.8 × a cluster of 50 gives 40. This runs for
        // every bar type. Unlike the rectangular branches, it does not take the 3D offsets out of
        // the cluster first.
        if(mdBarWidth > 80D)
            mdBarWidth = 80D;
        mdBarWidth = (mdBarWidth / 100D) * mdClusterWidth;
        String tooltip = null;
        if((miAxisOrientation == 0 || miAxisOrientation == 1) && msBarType.equalsIgnoreCase("cylindrical")) {
            // capDepth is how far the control point of each quadratic curve sits from the line
            // through its two end points. It is a quarter of the bar width: a width of 40 gives
            // 10. A quadratic curve with both ends level reaches half its control offset, so each
            // rim bulges by 5.
            double capDepth = mdBarWidth / 4D;
            // One gradient is written per series, with id seed + "MyGradient" + series, and every
            // group of that series refers to it by url. It runs across x in orientations 0 to 3
            // and down y in orientations 4 to 7, from the darker series colour to msGradientColor.
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"100%\" y2=\"0%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            // capEdge and baseEdge are the running outer ends of the two stacks, and both start at
            // the zero position. capFirst and baseFirst are true until their side gets a segment.
            // capSeries is the last series drawn on the cap side and stays 0 when there is none.
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;
                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    // Cylinders are filled from the series gradient or from the darker colour.
                    // msColors is not used for them.
                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    // In orientations 0 and 1, values whose position is smaller than the zero
                    // position go to the cap stack. All others go to the base stack, and a value
                    // sitting exactly on zero goes to the base side.
                    if(valuePositions[category][series] - zeroPositions[0][0] < 0.0D) {
                        // The first cap segment spans from the zero position to the value's own
                        // position. Both of its ends are curved rims.
                        if(capFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("  \" />").toString());
                            capFirst = false;
                            capEdge = valuePositions[category][series];
                            capSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" \" />").toString());
                            // Later cap segments are stacked by taking the segment's length, zero
                            // position minus value position, off capEdge. Example: zero at 200 and
                            // a first value at 170 give capEdge 170. A next value at 180 has
                            // length 20, so capEdge moves to 150.
                            capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                            capSeries = series;
                        }
                    } else {
                        // The full ellipse at zero is written only when the base side gets its
                        // first segment before any cap segment. This way the flat end at zero is
                        // drawn once per category.
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("\"  />").toString());
                        }
                        // The base side stacks the same way as the cap side, by taking each
                        // segment's length off baseEdge.
                        if(baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    }
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                // After the series loop, a separate tailcap group per category holds the closing
                // ellipse at the final capEdge. Its tooltip is the text of the last series,
                // because tooltip keeps the last value set in the loop. When the category had no
                // cap segment, this group is written with no path inside.
                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                // The onload call passes seed + capSeries + category. That is the same id as the
                // group of the capSeries segment in this category, so the group ids and this
                // argument must change together. The seed is written twice: once as the prefix of
                // the script function and once as the prefix of the id.
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // In orientations 2 and 3 the cap stack takes values whose position is above the zero
        // position, and the rims bulge the other way: capDepth is subtracted.
        if((miAxisOrientation == 2 || miAxisOrientation == 3) && msBarType.equalsIgnoreCase("cylindrical")) {
            double capDepth = mdBarWidth / 4D;
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"100%\" y2=\"0%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;
                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";

                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    if(valuePositions[category][series] - zeroPositions[0][0] > 0.0D) {
                        if(capFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("  \" />").toString());
                            capFirst = false;
                            capEdge = valuePositions[category][series];
                            capSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" \" />").toString());
                            capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                            capSeries = series;
                        }
                    } else {
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" Q ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(valuePositions[category][series]).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" L ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" L ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(baseEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(baseEdge).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    }
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\"  >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\"  >").toString());
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" ").append(capEdge).append(" Q ").append(xLabelPositions[category]).append(" ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" ").append(capEdge).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // In orientations 4 and 6 every path swaps x and y. The value runs along x, and
        // xLabelPositions gives the bar centre along y.
        if((miAxisOrientation == 4 || miAxisOrientation == 6) && msBarType.equalsIgnoreCase("cylindrical")) {
            double capDepth = mdBarWidth / 4D;
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"100%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;
                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);
                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    // Here positions greater than the zero position go to the cap stack.
                    // Everything else goes to the base stack.
                    if(valuePositions[category][series] - zeroPositions[0][0] > 0.0D) {
                        if(capFirst) {
                            writer.println((new StringBuffer("<path  d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                            capFirst = false;
                            capEdge = valuePositions[category][series];
                            capSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                            capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                            capSeries = series;
                        }
                    } else {
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    }
                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\"  onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
        // In orientations 5 and 7, positions greater than the zero position go to the base stack
        // and the rest go to the cap stack. This is the reverse of orientations 4 and 6.
        if((miAxisOrientation == 5 || miAxisOrientation == 7) && msBarType.equalsIgnoreCase("cylindrical")) {
            double capDepth = mdBarWidth / 4D;
            if(mbGradient) {
                for(int series = 0; series < mdValuesY0[0].length; series++) {
                    writer.println("<defs>");
                    writer.println((new StringBuffer("<linearGradient id=\"")).append(msSVGSeed).append("MyGradient").append(series).append("\" x1=\"0\" y1=\"0\" x2=\"0%\" y2=\"100%\" spreadMethod=\"reflec\">").toString());
                    writer.println((new StringBuffer("<stop offset=\"0%\" style=\"stop-color:")).append(msDarkColors[series]).append("\"/>").toString());
                    writer.println((new StringBuffer("<stop offset=\"100%\" style=\"stop-color:")).append(msGradientColor).append("\"/>").toString());
                    writer.println("</linearGradient>");
                    writer.println("</defs>");
                }

            }
            for(int category = 0; category < valuePositions.length; category++) {
                double capEdge = zeroPositions[0][0];
                double baseEdge = zeroPositions[0][0];
                boolean capFirst = true;
                boolean baseFirst = true;
                double capStart = zeroPositions[0][0];
                double baseStart = zeroPositions[0][0];
                int stackCount = 0;
                int capSeries = 0;

                for(int series = 0; series < valuePositions[category].length; series++) {
                    String clickEvent = "";
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length) {
                        clickEvent = getMouseClickEvent(mbDisplayAnchor, category, series);
                    }
                    tooltip = getTooltip(category, series);
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("<a>");
                    }

                    String showChild = "";
                    String hideChild = "";
                    if(isChild && mcChildComponents[category][series] != null) {
                        int actualIndex[] = getActualIndex(category, series);

                        if(isComponentStay) {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        } else {
                            showChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("showChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                            hideChild = (new StringBuffer(String.valueOf(msSVGSeed))).append("hideChildComponent('").append(msSVGSeed).append("Child").append(actualIndex[0]).append("").append(actualIndex[1]).append("', evt) ").toString();
                        }
                    }

                    if(mbGradient) {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(series).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    } else {
                        writer.println((new StringBuffer("<g id=\"")).append(msSVGSeed).append("").append(series).append("").append(category).append("\" style=\"fill:").append(msDarkColors[series]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);").append(showChild).append("\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);").append(hideChild).append("\"  ").append(clickEvent).append(">").toString());
                    }
                    if(valuePositions[category][series] - zeroPositions[0][0] > 0.0D) {
                        if(capFirst && baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                        }
                        if(baseFirst) {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("  \" />").toString());
                            baseFirst = false;
                            baseEdge = valuePositions[category][series];
                            double previousBase = valuePositions[category][series];
                            int lastBaseSeries = series;
                        } else {
                            writer.println((new StringBuffer("<path d=\"M ")).append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(baseEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(baseEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(baseEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                            double previousBase = baseEdge;
                            double nextBase = baseEdge - (zeroPositions[0][0] - valuePositions[category][series]);
                            int lastBaseSeries = series;
                            baseEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        }
                    } else if(capFirst) {
                        // The first cap segment spans from zero to its value. Later cap segments
                        // are stacked by their length.
                        writer.println((new StringBuffer("<path  d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(valuePositions[category][series] + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(valuePositions[category][series]).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\"  />").toString());
                        capFirst = false;
                        capEdge = valuePositions[category][series];
                        capSeries = series;
                    } else {
                        writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" L ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series]) + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge - (zeroPositions[0][0] - valuePositions[category][series])).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" L ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" \" />").toString());
                        capEdge -= zeroPositions[0][0] - valuePositions[category][series];
                        capSeries = series;
                    }

                    writer.println("</g>");
                    if(mbDisplayAnchor && category < moDDChildComponents.length && series < moDDChildComponents[category].length
                            && moDDChildComponents[category][series] != null) {
                        writer.println("</a>");
                    }
                }

                if(mbGradient)
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:url(#").append(msSVGSeed).append("MyGradient").append(capSeries).append(");\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\"  onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                else
                    writer.println((new StringBuffer("<g id=\"tailcap")).append(msSVGSeed).append("").append(capSeries).append("").append(category).append("\" style=\"fill:").append(msDarkColors[capSeries]).append("\" onmouseover=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipShow('").append(tooltip).append("',evt);\" onmouseout=\"").append(msSVGSeed).append("ToolTipOBJ.ToolTipHide(evt);\" >").toString());
                if(!capFirst)
                    writer.println((new StringBuffer("<path d=\"M ")).append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append(" Q ").append(capEdge - capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] + mdBarWidth / 2D).append(" Q ").append(capEdge + capDepth).append(" ").append(xLabelPositions[category]).append(" ").append(capEdge).append(" ").append(xLabelPositions[category] - mdBarWidth / 2D).append("\" onload=\"").append(msSVGSeed).append("replaceTail('").append(msSVGSeed).append(capSeries).append("").append(category).append("',evt)\" />").toString());
                writer.println("</g>");
            }

        }
    }

    /**
     * Each argument is checked on its own. A null colour, a negative width, or an opacity outside
     * 0 to 1 keeps the previous value while the other arguments still apply. Example: (null, 2,
     * 1.5) changes only the width, to 2.
     */
    public void setChartBorder(String borderColor, double borderWidth, double borderOpacity) {
        if(borderColor != null) {
            msChartBorderColor = borderColor;
        }
        if(borderWidth >= 0.0D) {
            mdChartBorderWidth = borderWidth;
        }
        if(borderOpacity >= 0.0D && borderOpacity <= 1.0D) {
            mdChartBorderOpacity = borderOpacity;
        }
    }

    /**
     * A null colour is ignored and the previous colour is kept.
     */
    public void setChartBorderColor(String borderColor) {
        if(borderColor != null) {
            msChartBorderColor = borderColor;
        }
    }

    /**
     * Zero is accepted. A negative width is ignored.
     */
    public void setChartBorderWidth(double borderWidth) {
        if(borderWidth >= 0.0D) {
            mdChartBorderWidth = borderWidth;
        }
    }

    /**
     * Both ends of 0 to 1 are accepted. Values outside that range are ignored.
     */
    public void setChartBorderOpacity(double borderOpacity) {
        if(borderOpacity >= 0.0D && borderOpacity <= 1.0D) {
            mdChartBorderOpacity = borderOpacity;
        }
    }

    /**
     * isChild is set only by a non-null array and is never cleared here.
     */
    public void setChildComponents(SVGWCB childComponents[][], boolean componentStay, double childHeight) {
        if(childComponents != null) {
            isChild = true;

        }
        // The array is replaced even when the argument is null, while isChild keeps its earlier
        // value.
        mcChildComponents = childComponents;
        isComponentStay = componentStay;
        // A height of zero or below becomes 50. Example: -5 gives 50, while 30 is kept as 30.
        if(childHeight <= 0.0D) {
            mdChildHeight = 50D;
        } else {
            mdChildHeight = childHeight;
        }
    }

}
