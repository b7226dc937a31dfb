package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.ChartAxes;
import com.elririo.wclibrary.svg.util.GetColor;

import java.io.PrintWriter;

/**
 * SVG bar chart drawn with a 3D look. generateGraph writes each bar either as a prism (rects and
 * parallelograms) or as a cylinder (a rect with elliptic caps), in one of eight axis layouts.
 */
public class BarChart extends SVGWCB implements IAxis, IHeader, IFooter,
		IGrid, ILegends, IAxisHeader, ICGeneral {
	// Instance variables
	private double mdBarWidth = 95.0; // default bar width in %
	/**
	 * Bar colours. Used per category unless mbSingleColors is set, so it needs an entry for every
	 * category.
	 */
	private String []msColors = null;
	/**
	 * Selects the layout in generateGraph. 0–3 draw vertical bars and 4–7 horizontal ones; other
	 * values draw nothing.
	 */
	private int miAxisOrientation = 0;
	/**
	 * mdStartX to mdEndX and mdStartY to mdEndY bound the plotting area used for the baseline and
	 * the zero plane.
	 */
	private double mdStartX = 0.0;
	private double mdStartY = 0.0;
	private double mdEndX = 530.0;
	private double mdEndY = 330.0;
	/**
	 * One value per category. Its length sets how many bars are drawn.
	 */
	private double []mdValuesY0 = null;
	/**
	 * Holds the 3D offsets iXdiff and iYdiff. It must be set before drawing, since every layout
	 * reads it.
	 */
	private AxisProps3D mcAp3D = null;
	/**
	 * Step between categories. It runs along x in orientations 0–3 and along y in 4–7.
	 */
	private double mdClusterWidthX = 0.0;
	/**
	 * Scale bounds that place the zero baseline. When zero lies within them, they must differ.
	 */
	private double mdMinScaleY0 = 0.0;
	private double mdMaxScaleY0 = 0.0;
	/**
	 * Supplies bar-end coordinates. It must be set before generateGraph runs.
	 */
	private ChartAxes mcMyChartAxes = null;
	/**
	 * Overwritten on each generateGraph call.
	 */
	private String []msDarkColor = null;
	/**
	 * Prefix for the hover script function names and the child ids.
	 */
	private String msSVGSeed = null;
	private boolean mbCylinderical = false;
	private boolean mbSingleColors = false;
	/**
	 * A non-null entry for a category wraps its bar in <a> when mbDisplayAnchor is set. It must be
	 * non-null whenever that flag is true.
	 */
	private WCB []moDDChildComponents = null;
	private boolean mbDisplayAnchor = false;
	/**
	 * When true, shown child components are not hidden on mouse-out.
	 */
	private boolean isComponentStay = true;
	/**
	 * When true, bars get hover handlers for entries of mcChildComponents, which must then be
	 * non-null.
	 */
	private boolean isChild = false;
	private SVGWCB []mcChildComponents = null;
	
	/**
	 * Draws the bars of the chart
	 */
	private void generateGraph(ABInfo poInfo, PrintWriter poOut)
		throws Exception {
		String lsSVGStatements = "";
		int liSeries, liCategory;
		
		// On entry mdBarWidth is a percentage of the cluster width. This step overwrites the field
		// with the resulting width in drawing units, so the percentage is gone once the method has
		// run. For orientations 0–3 with cylinders, iYdiff is taken off the cluster first. Example
		// with cluster 60, iYdiff 10 and 95 %: 0.95 × 50 = 47.5. Every other case gives 0.95 × 60
		// = 57.
		if(mbCylinderical) {
			if(miAxisOrientation>3)
				mdBarWidth = mdBarWidth/100.0*mdClusterWidthX;
			else
				mdBarWidth = mdBarWidth/100.0*(mdClusterWidthX-mcAp3D.iYdiff);
		} else
				mdBarWidth = mdBarWidth/100.0*mdClusterWidthX;
		// Only one series is drawn. Every liSeries loop runs once with index 0, so
		// msDarkColor[liSeries] and msColors[liSeries] always read element 0. With mbSingleColors
		// set, every bar therefore gets the first colour.
		final int DIM = 1;
		
		// Recomputed from msColors on every call. Prism faces take their fill from this array and
		// cylinder caps from msColors. Both are indexed by category unless mbSingleColors is set,
		// so each needs an entry for every value in mdValuesY0.
		msDarkColor = new GetColor().getDarkerColor(msColors);
		
		// One-row copy of mdValuesY0 in the [series][category] shape passed to getY0Positions. The
		// returned positions are read back with the same two indices.
		double[][] ldValues = new double[DIM][mdValuesY0.length];
		// With an empty mdValuesY0 all category loops run zero times, and each orientation writes
		// only its zero plane.
		for (liSeries = 0; liSeries < DIM; liSeries++) {
			for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
				ldValues[liSeries][liCategory] = mdValuesY0[liCategory];
			}
		}
		
		// Every orientation follows the same steps. First it finds the drawing coordinate of value
		// zero (the baseline). Next it draws the bars on one side of the baseline, then the
		// translucent zero plane, then the bars on the other side. Bars drawn after the plane
		// cover it, and bars drawn before sit behind it, so the pass a bar falls in decides the
		// overlap, not its position in the data. Values of miAxisOrientation outside 0–7 match no
		// branch, and no bars or plane are written.
		if(miAxisOrientation==0) {
			// position of the zero value on the value axis
			double ldScalePos0Y0;
			// Linear position of zero between the scale bounds, with the minimum at mdEndY and the
			// maximum at mdStartY. Example: start 0, end 330, min −20, max 80 gives 330 − 330 ×
			// 20/100 = 264. The non-short-circuit & on two booleans gives the same result as &&.
			// If both bounds are 0, the ratio is 0/0, which is NaN in double arithmetic, so the
			// bounds must differ.
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndY-(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				// Zero lies outside the scale here. An all-negative scale puts the baseline at
				// mdStartY, where the maximum maps. Otherwise it goes to mdEndY, where the minimum
				// maps, so bars always start from the edge nearest zero.
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartY;
				else
					ldScalePos0Y0 = mdEndY;
			}
			// Drawing coordinate of every value, indexed like ldValues. Each bar spans from its
			// entry to ldScalePos0Y0.
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Left edge of the current cluster. Category i starts at mdStartX + i ×
			// mdClusterWidthX, and the bar is centred in its cluster: start 100, cluster 50, bar
			// 40 puts the back edges at x 105 and 145.
			double ldStartX = mdStartX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					// Hover wiring for child components. The length test keeps categories past the
					// end of mcChildComponents in range, and a null entry means that category has
					// none. The script function names and the child id all begin with msSVGSeed.
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						// With isComponentStay only onmouseover is written, so a shown child stays
						// visible after the pointer leaves. Otherwise onmouseout hides it again.
						// The id number comes from getActualIndex, not straight from liCategory.
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					// Each category opens and closes one outer group per pass, even when its bar
					// belongs to the other pass. So every category leaves two sibling groups, one
					// of them holding no shapes.
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					// In cylinder mode getDefs output is printed for each category in both passes,
					// including the pass that draws no bar for it.
					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// First pass: bars whose coordinate lies beyond the baseline toward larger y.
					// The second pass uses the exact complement (<=), so every bar is drawn
					// exactly once. A zero-height bar lands in the second pass, on top of the
					// plane. The strict test also keeps the rect height written below positive.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						// The <a> wrapper opens here and closes after the shapes under the same
						// condition. The two tests must stay identical or the tags no longer pair.
						// The length check allows moDDChildComponents to be shorter than the value
						// list.
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						// Printed before the shapes. The matching </g> after them is written only
						// inside this branch, so the two always appear together.
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Prism, first pass: front rect, then the face lying in the zero
							// plane, then the right side face in the darker colour. The front is
							// shifted −iXdiff in x and +iYdiff in y from the back edge. With the
							// figures above and iXdiff 8, iYdiff 6, the front rect starts at x 97,
							// y baseline + 6.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							// Face at the baseline: a parallelogram from the front edge at
							// (−iXdiff, +iYdiff) to the back edge on the baseline. It carries no
							// style of its own.
							lsSVGStatements = "<path d=\"M " +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" " + ldScalePos0Y0 +
								" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" " + ldScalePos0Y0 +
								" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
									
							// Right side face from the baseline to the bar end. The expression
							// ldScalePos0Y0 + pos − ldScalePos0Y0 equals pos, so the far edge sits
							// at the bar's own coordinate.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Cylinder body, widened by iXdiff. Its centre, start + cluster/2 −
							// iXdiff/2, equals the caps' cx, and rx is half the body width, so the
							// caps line up with the sides. Example: baseline 264, pos 300, iYdiff
							// 10 gives a body from 274 with height 31, ending at 305, the far
							// cap's centre.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" />";
							poOut.println(lsSVGStatements);
							// Far-end cap, centred where the body ends, at pos + iYdiff/2.
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0+(ldY0Positions[liSeries][liCategory]-ldScalePos0Y0)+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							// Baseline cap in the light colour. It spans baseline to baseline +
							// iYdiff and meets the body's upper edge.
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						// Closes the element written just before the shapes, inside the same
						// branch.
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
						
					// Advances even when this pass skipped the bar, so cluster positions stay tied
					// to category indices.
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// zero plane, drawn between the two passes of bars
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX-mcAp3D.iXdiff) + " " + (ldScalePos0Y0+mcAp3D.iYdiff) +
				" L " + (mdStartX-mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset so the second pass walks the same cluster positions as the first.
			ldStartX = mdStartX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Complement of the first-pass test. Bars toward smaller y, and bars of zero
					// height, are drawn over the plane.
					if (ldY0Positions[liSeries][liCategory] - ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Prism, second pass: the front rect runs from pos + iYdiff to
							// baseline + iYdiff, and its height, zero − pos, is never negative
							// here. The end face at pos and the right side face both take the
							// darker colour.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Right side face. Its first point, pos + iYdiff + zero − pos,
								// reduces to zero + iYdiff, the front edge at the baseline.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder, second pass: body from pos + iYdiff/2 to zero + iYdiff/2,
							// then an unstyled cap at the baseline end. The coloured cap at the
							// bar end is drawn last.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					// Keeps clusters aligned with the first pass.
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==1) {
			// Same baseline rule as orientation 0: the minimum at mdEndY, the maximum at mdStartY,
			// and the same out-of-range handling.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndY-(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartY;
				else
					ldScalePos0Y0 = mdEndY;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Clusters are laid out right to left, so category i ends at mdEndX − i ×
			// mdClusterWidthX. Front faces shift by +iXdiff, to the right, rather than to the
			// left.
			double ldEndX = mdEndX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect sits iXdiff right of the back edge, at x endX −
							// cluster/2 − bar/2 + iXdiff.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<path d=\"M " +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" " + ldScalePos0Y0 +
								" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" " + ldScalePos0Y0 +
								" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
								" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
							// Left side face in the darker colour, because the depth runs to the
							// right in this orientation.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Body centre is endX − cluster/2 + iXdiff, the same as the caps' cx,
							// so caps and body line up.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" y=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" cy=\"" + (ldScalePos0Y0+(ldY0Positions[liSeries][liCategory]-ldScalePos0Y0)+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Zero plane slanting by +iXdiff, +iYdiff, matching this orientation's front faces.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX+mcAp3D.iXdiff) + " " + (ldScalePos0Y0+mcAp3D.iYdiff) +
				" L " + (mdStartX+mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset so the second pass revisits the same clusters from the right.
			ldEndX = mdEndX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					// Complement of the first-pass test, so zero-height bars again land after the
					// plane.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								// Face at the bar end, pos, shifted +iXdiff for the front edge.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Left side face from the bar end to the baseline. Its last y
								// reduces to zero + iYdiff.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							// The cy expression reduces to zero + iYdiff/2, so this unstyled cap
							// sits at the baseline end.
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+(ldScalePos0Y0-ldY0Positions[liSeries][liCategory])+mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==2) {
			// The minimum maps to mdStartY and the maximum to mdEndY, the reverse of orientations
			// 0 and 1. Start 0, end 330, min −20, max 80 puts zero at 0 + 330 × 0.2 = 66. Out of
			// range, an all-negative scale puts the baseline at mdEndY, otherwise at mdStartY.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartY+(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndY;
				else
					ldScalePos0Y0 = mdStartY;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			double ldStartX = mdStartX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					// This orientation's first pass takes bars toward smaller y. The >= test in
					// the second pass keeps zero-height bars after the plane.
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Depth offset is −iXdiff in x and −iYdiff in y, so front faces move
							// toward smaller x and smaller y.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								// Face at the baseline. pos − iYdiff + zero − pos reduces to zero
								// − iYdiff, the front edge.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Right side face, from the bar end to the baseline.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Cylinder body from pos − iYdiff/2. Its height, zero − pos −
							// iYdiff/2, stops it at zero − iYdiff, where the baseline cap's near
							// edge lies.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							// Light baseline cap centred at zero − iYdiff/2.
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Zero plane slanting by −iXdiff, −iYdiff, the same offset as this orientation's front
			// faces.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX-mcAp3D.iXdiff) + " " + (ldScalePos0Y0-mcAp3D.iYdiff) +
				" L " + (mdStartX-mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset for the second pass.
			ldStartX = mdStartX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from zero − iYdiff. Its height, pos − zero, is
							// non-negative because of this pass's test.
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								// Face at the bar end. Its y reduces to pos − iYdiff for the front
								// edge and pos for the back.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Right side face between the baseline and the bar end.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + ldScalePos0Y0 +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// In this branch the baseline cap is printed before the body. The body
							// rect starts at the cap's centre, zero − iYdiff/2, and covers the
							// cap's half toward larger y. The coloured cap at the bar end comes
							// last and sits on top.
							lsSVGStatements = "<ellipse cx=\"" +
								(ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<rect x=\"" +
								(ldStartX+mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldStartX+mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartX += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==3) {
			// Same baseline rule as orientation 2: the minimum at mdStartY, the maximum at mdEndY,
			// and the same out-of-range choice.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartY+(mdEndY-mdStartY)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndY;
				else
					ldScalePos0Y0 = mdStartY;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Clusters from the right, as in orientation 1. Category i ends at mdEndX − i ×
			// mdClusterWidthX.
			double ldEndX = mdEndX;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Prism fronts here move +iXdiff in x and −iYdiff in y from the back
							// edge.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								// Face at the baseline, front edge at zero − iYdiff.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Left side face, because the depth runs toward larger x.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldY0Positions[liSeries][liCategory] +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Body centre endX − cluster/2 − iXdiff/2 equals the caps' cx in this
							// branch.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0-mcAp3D.iXdiff) +
								"\" y=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0-mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Zero plane slanting by +iXdiff, −iYdiff.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				mdStartX + " " + ldScalePos0Y0 + " L " +
				mdEndX + " " + ldScalePos0Y0 + " L " +
				(mdEndX+mcAp3D.iXdiff) + " " + (ldScalePos0Y0-mcAp3D.iYdiff) +
				" L " + (mdStartX+mcAp3D.iXdiff) + " " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset for the second pass.
			ldEndX = mdEndX;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from zero − iYdiff, with height pos − zero, which is
							// non-negative here.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" width=\"" + mdBarWidth +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + ldScalePos0Y0 +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" L " + (ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Body centre endX − cluster/2 + iXdiff/2 equals the caps' cx in this
							// branch.
							lsSVGStatements = "<rect x=\"" +
								(ldEndX-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" y=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" width=\"" + (mdBarWidth+mcAp3D.iXdiff) +
								"\" height=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse  cx=\"" +
								(ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff/2.0) +
								"\" cy=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
								"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							// The cy expression reduces to pos − iYdiff/2, so the coloured cap
							// sits at the bar end.
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldEndX-mdClusterWidthX/2.0+mcAp3D.iXdiff/2.0) +
									"\" cy=\"" + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
									"\" rx=\"" + (mdBarWidth/2.0+mcAp3D.iXdiff/2.0) +
									"\" ry=\"" + (mcAp3D.iYdiff/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndX -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==4) {
			// The value axis runs along x, with the minimum at mdStartX and the maximum at mdEndX.
			// Start 0, end 530, min −20, max 80 gives zero at 106. Out of range, an all-negative
			// scale puts the baseline at mdEndX, otherwise at mdStartX.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartX+(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndX;
				else
					ldScalePos0Y0 = mdStartX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Categories run from mdEndY toward smaller y. Cluster i ends at mdEndY − i ×
			// mdClusterWidthX, so mdClusterWidthX is the step along y here.
			double ldEndY = mdEndY;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// In the horizontal layouts the two offsets swap axes: iYdiff shifts
							// along x and iXdiff along y. Here the front face sits at −iYdiff in x
							// and +iXdiff in y from its back edge. The rect width is zero − pos,
							// which is positive because this pass only takes pos below the
							// baseline.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								// Face along the cluster's smaller-y edge, from the bar end to the
								// baseline, front edge at (−iYdiff, +iXdiff).
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Face at the baseline. The x expression reduces to zero − iYdiff
								// for the front and zero for the back.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Horizontal cylinder: caps are ellipses with rx = iYdiff/2 and ry =
							// half the bar width. The body's height is the bar width without
							// iXdiff, so it matches the caps' ry.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
							// The cx expression reduces to zero − iYdiff/2, so the light cap sits
							// at the baseline end.
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Vertical zero plane at x = baseline from mdEndY to mdStartY, its front edge at
			// (−iYdiff, +iXdiff).
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdStartY+mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdEndY+mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset so the second pass starts again at mdEndY.
			ldEndY = mdEndY;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from zero − iYdiff. Its width, pos − zero, is
							// non-negative because of this pass's test.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Face at the bar end. zero − iYdiff + pos − zero reduces to pos −
								// iYdiff.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Body from zero − iYdiff/2 to pos − iYdiff/2, with an unstyled cap at
							// the baseline end and the coloured cap at the bar end.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==5) {
			// The minimum maps to mdEndX and the maximum to mdStartX. Start 0, end 530, min −20,
			// max 80 gives zero at 530 − 106 = 424. Out of range, an all-negative scale puts the
			// baseline at mdStartX, otherwise at mdEndX.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndX-(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartX;
				else
					ldScalePos0Y0 = mdEndX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			double ldEndY = mdEndY;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// In this orientation the front rect itself takes the darker fill. The
							// paths after it, the face along the smaller-y edge and the face at
							// the baseline, carry no style of their own. The front offset is
							// +iYdiff in x and +iXdiff in y.
							if(mbSingleColors)
								lsSVGStatements = "<rect style=\"fill:" + msDarkColor[liSeries] +
									";\" x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
									"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" height=\"" + mdBarWidth + "\" />";
							else
								lsSVGStatements = "<rect style=\"fill:" + msDarkColor[liCategory] +
									";\" x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
									"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// Face along the cluster's smaller-y edge. pos + iYdiff reaches the
							// front edge at the bar end.
							lsSVGStatements = "<path d=\"M " + ldScalePos0Y0 +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
							// Face at the baseline, from the back edge at zero to the front edge
							// at zero + iYdiff.
							lsSVGStatements = "<path d=\"M " + ldScalePos0Y0 +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
								" L " + ldScalePos0Y0 +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Body from zero + iYdiff/2 with width pos − zero. The unstyled cap
							// goes at the far end, pos + iYdiff/2, and the light cap at the
							// baseline.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldScalePos0Y0+mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Zero plane at the baseline with its front edge at (+iYdiff, +iXdiff).
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdStartY+mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdEndY+mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset for the second pass.
			ldEndY = mdEndY;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from pos + iYdiff with width zero − pos, non-negative
							// here, again in the darker colour.
							if(mbSingleColors)
								lsSVGStatements = "<rect style=\"fill:" + msDarkColor[liSeries] +
									";\" x=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" height=\"" + mdBarWidth + "\" />";
							else
								lsSVGStatements = "<rect style=\"fill:" + msDarkColor[liCategory] +
									";\" x=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// Unstyled face along the smaller-y edge, from the bar end to the
							// baseline.
							lsSVGStatements = "<path d=\"M " + ldY0Positions[liSeries][liCategory] +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
							// Face at the bar end, pos, in the darker colour.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldEndY-mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// The cx expression reduces to zero + iYdiff/2, so this unstyled cap
							// sits at the baseline end.
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldEndY-mdClusterWidthX/2.0+mcAp3D.iXdiff) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldEndY -= mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==6) {
			// Same baseline rule as orientation 4: the minimum at mdStartX, the maximum at mdEndX.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdStartX+(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdEndX;
				else
					ldScalePos0Y0 = mdStartX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Clusters start iXdiff above mdStartY, so category i starts at mdStartY − iXdiff + i
			// × mdClusterWidthX. With mdStartY 0, iXdiff 8 and cluster 50, that gives −8, 42, 92.
			// The back edges then fall iXdiff lower, which matches the zero plane's front edge at
			// −iXdiff.
			double ldStartY = mdStartY-mcAp3D.iXdiff;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						< 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// The front rect keeps the cluster's own y and sits iYdiff to the
							// left. Its back lies at (+iYdiff, +iXdiff) from the front, so the
							// faces drawn after it are the larger-y side and the baseline end.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// Face along the larger-y edge, from the bar end to the baseline, in
							// the darker colour.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							poOut.println(lsSVGStatements);
							// Face at the baseline. Its x reduces to zero − iYdiff for the front
							// and zero for the back, and it carries no style.
							lsSVGStatements = "<path d=\"M " +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
								" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							// Caps are centred at cluster start + cluster/2, the same centre line
							// as the body rect.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" +
								(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff/2.0+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Zero plane from mdStartY to mdEndY, front edge at (−iYdiff, −iXdiff), matching the
			// bars' front-to-back offset.
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdEndY-mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0-mcAp3D.iYdiff) + " " + (mdStartY-mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Same starting point as the first pass, iXdiff above mdStartY.
			ldStartY = mdStartY-mcAp3D.iXdiff;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						>= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from zero − iYdiff with width pos − zero.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Face at the bar end. Its x reduces to pos − iYdiff for the front
								// and pos for the back.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]-mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + (ldScalePos0Y0-mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Body from zero − iYdiff/2, an unstyled cap at the baseline, and the
							// coloured cap at pos − iYdiff/2.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\"  cx=\"" + (ldScalePos0Y0-mcAp3D.iYdiff/2.0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		} else if(miAxisOrientation==7) {
			// Same baseline rule as orientation 5: the minimum at mdEndX, the maximum at mdStartX.
			double ldScalePos0Y0;
			if((mdMinScaleY0<=0.0) & (mdMaxScaleY0>=0.0)) {
				ldScalePos0Y0 = mdEndX-(mdEndX-mdStartX)*((0.0-
					mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0));
			} else {
				if(mdMinScaleY0<0.0)
					ldScalePos0Y0 = mdStartX;
				else
					ldScalePos0Y0 = mdEndX;
			}
			double[][] ldY0Positions = mcMyChartAxes.getY0Positions(ldValues);
			// Clusters start iXdiff above mdStartY, as in orientation 6.
			double ldStartY = mdStartY-mcAp3D.iXdiff;

			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
						
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						> 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from zero + iYdiff with width pos − zero. Its back lies
							// at (−iYdiff, +iXdiff) from the front.
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							// Face along the larger-y edge in the darker colour.
							if(mbSingleColors)
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldScalePos0Y0+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldScalePos0Y0 +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							else
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldScalePos0Y0+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+mcAp3D.iYdiff+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldScalePos0Y0+ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldScalePos0Y0 +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
							poOut.println(lsSVGStatements);
							// Unstyled face at the baseline, joining the front edge at zero +
							// iYdiff to the back edge at zero.
							lsSVGStatements = "<path d=\"M " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								" L " + (ldScalePos0Y0+mcAp3D.iYdiff) +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
								" L " + ldScalePos0Y0 +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
								" L " + ldScalePos0Y0 +
								" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
								" z\" />";
							poOut.println(lsSVGStatements);
						} else {
							lsSVGStatements = "<rect x=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
			// Zero plane with its front edge at (+iYdiff, −iXdiff).
			lsSVGStatements = "<path style=\"fill:#bbddff;opacity:.91;\" d=\"M " +
				ldScalePos0Y0 + " " + mdStartY + " L " +
				ldScalePos0Y0 + " " + mdEndY + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdEndY-mcAp3D.iXdiff) + " L " +
				(ldScalePos0Y0+mcAp3D.iYdiff) + " " + (mdStartY-mcAp3D.iXdiff) + " z\" />";
			poOut.println(lsSVGStatements);
			// Reset for the second pass.
			ldStartY = mdStartY-mcAp3D.iXdiff;
			for (liSeries = 0; liSeries < DIM; liSeries++) {
				for(liCategory = 0; liCategory < mdValuesY0.length; liCategory++) {
					String lsTooltip, lsMouseClickEvent;
					String lsStartTag = "";
					
					if(isChild && liCategory < mcChildComponents.length
							&& mcChildComponents[liCategory] != null) {
						int liActualIndex = getActualIndex(liCategory);
						if(isComponentStay)
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\"";
						else
							lsStartTag = "onmouseover=\"" + msSVGSeed +
								"showChildComponent('" + msSVGSeed + "Child" +
								liActualIndex + "', evt)\" onmouseout=\"" +
								msSVGSeed + "hideChildComponent('" +
								msSVGSeed + "Child" + liActualIndex +
								"', evt)\" ";
					}
					poOut.println("<g " + lsStartTag + " >");
					lsMouseClickEvent = getMouseClickEvent(mbDisplayAnchor,
							liCategory);

					if(mbCylinderical) {
						poOut.println(getDefs(liSeries, liCategory,
								miAxisOrientation));
					}
					
					lsTooltip = getTooltip(liSeries, liCategory);
					
					if (ldY0Positions[liSeries][liCategory]-ldScalePos0Y0
						<= 0.0) {
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("<a>");
						poOut.println(getGids(liSeries, liCategory, lsTooltip,
								lsMouseClickEvent));
						if(mbCylinderical==false) {
							// Front rect from pos + iYdiff with width zero − pos, non-negative
							// here.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors) {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								// Face at the bar end, joining pos + iYdiff at the front to pos at
								// the back.
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liSeries] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
							} else {
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + (ldY0Positions[liSeries][liCategory]+ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
								lsSVGStatements = "<path style=\"fill:"
									+ msDarkColor[liCategory] + ";\" d=\"M " +
									(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
									" L " + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff) +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mdBarWidth+mcAp3D.iXdiff) +
									" L " + ldY0Positions[liSeries][liCategory] +
									" " + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0+mcAp3D.iXdiff) +
									" z\" />";
								poOut.println(lsSVGStatements);
							}
						} else {
							// Body from pos + iYdiff/2 to zero + iYdiff/2. The unstyled cap sits
							// at the baseline and the coloured cap at the bar end.
							lsSVGStatements = "<rect x=\"" +
								(ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
								"\" y=\"" + (ldStartY+mdClusterWidthX/2.0-mdBarWidth/2.0) +
								"\" width=\"" + (ldScalePos0Y0-ldY0Positions[liSeries][liCategory]) +
								"\" height=\"" + mdBarWidth + "\" />";
							poOut.println(lsSVGStatements);
							lsSVGStatements = "<ellipse cx=\"" + (ldScalePos0Y0+mcAp3D.iYdiff/2.0) +
								"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
								"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
								"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);
							if(mbSingleColors)
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liSeries] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							else
								lsSVGStatements = "<ellipse style=\"fill:" + msColors[liCategory] +
									"\" cx=\"" + (ldY0Positions[liSeries][liCategory]+mcAp3D.iYdiff/2.0) +
									"\" cy=\"" + (ldStartY+mdClusterWidthX/2.0) +
									"\" rx=\"" + (mcAp3D.iYdiff/2.0) +
									"\" ry=\"" + (mdBarWidth/2.0) + "\" />";
							poOut.println(lsSVGStatements);	
						}
						poOut.println("</g>");
						if(mbDisplayAnchor && liCategory<moDDChildComponents.length
								&& moDDChildComponents[liCategory] != null)
							poOut.println("</a>");
					}
					ldStartY += mdClusterWidthX;
					poOut.println("</g>");
				}
			}
		}
	}
}
