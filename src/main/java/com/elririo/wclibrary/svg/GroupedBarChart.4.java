package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.svg.util.AxisProps3D;
import com.elririo.wclibrary.svg.util.ChartAxes;
import com.elririo.wclibrary.svg.util.GetColor;

import java.io.PrintWriter;

/**
 * Renders a grouped 3D bar or cylinder chart as SVG markup written line by line to a PrintWriter.
 * Values are held as [series][category]. Each category is a cluster along the category axis, and
 * each series has one bar in every cluster, coloured by series index.
 */
public class GroupedBarChart extends SVGWCB implements IAxis, IHeader, IFooter, IGrid, ILegends, IAxisHeader {
	
	/**
	 * Percentage of a cluster's width shared by all bars in it; generateGraph overwrites it with
	 * the width of one bar.
	 */
	private double mdBarWidth=95;
	private String[] msColors=null;
	/**
	 * Selects one of the eight layouts 0 to 7 handled in generateGraph; any other value draws
	 * nothing.
	 */
	private int miAxisOrientation=0;
	/**
	 * Plot area corners in drawing units. SVG y grows downward, so mdStartY is the top edge.
	 */
	private double mdStartX=0,mdStartY=0,mdEndX=530,mdEndY=330;
	/**
	 * Indexed [series][category]. Every row needs at least as many entries as the first, because
	 * the category loops are bounded by the first row's length.
	 */
	private double[][] mdValuesY0=null;
	private AxisProps3D mcAp3D=null;
	
	/**
	 * Width of one category slot along the category axis; for layouts 4 to 7 it is measured along
	 * y. The two scale fields give the value range mapped onto the plot area.
	 */
	private double mdClusterWidthX=0,mdMinScaleY0=0,mdMaxScaleY0=0;
	private ChartAxes mcMyChartAxes=null;
	
	/**
	 * Darker shade per series, derived from msColors and used for side faces; filled at the start
	 * of generateGraph.
	 */
	private String[] msDarkColor=null;
	private String msSVGSeed=null;
	/**
	 * Chooses cylinders, drawn as a rectangle with an ellipse at each end, instead of boxes.
	 */
	private boolean mbCylinderical=false;
	private String msErrorString="Unrecoverable error..Chart can't be shown. Report to the administrator";
	
	/**
	 * Indexed [series][category] like the values. A non-null entry wraps that bar in an a element
	 * when mbDisplayAnchor is set.
	 */
	private WCB[][] moDDChildComponents=null;
	private boolean mbDisplayAnchor=false;
	/**
	 * When true, a child component is shown on mouseover and no mouseout handler hides it.
	 */
	private boolean isComponentStay=true;
	private boolean isChild=false;
	
	/**
	 * Indexed by category. A non-null entry gives that cluster mouseover handlers when isChild is
	 * set.
	 */
	private SVGWCB[] mcChildComponents=null;
	
	
	// Each orientation draws the bars on one side of the base plane, then the plane, then the bars on the other side.
	private void generateGraph(ABInfo cABInfo,PrintWriter cPw) throws Exception {
		
		double dDrawPoint=0;
		// mdBarWidth comes in as a percentage of one cluster and leaves as the width of a single
		// bar in drawing units, so this conversion must run once before any coordinate is taken
		// from it. With 95, a cluster width of 100 and four series: 95/100*100/4 = 23.75 per bar.
		if(mbCylinderical) {
			mdBarWidth=mdBarWidth/100*mdClusterWidthX/mdValuesY0.length;				
		}else
			mdBarWidth=mdBarWidth/100*mdClusterWidthX/mdValuesY0.length;				
		// Total width of one cluster's bars; the rest of mdClusterWidthX is split evenly on both
		// sides. With 4 bars of 23.75 this is 95, leaving 2.5 before the first bar and 2.5 after
		// the last.
		double dClusterWidth=mdBarWidth*mdValuesY0.length;
		
		GetColor cGetColor= new GetColor();		
		// Indexed by series like msColors, so msColors needs an entry for every series.
		msDarkColor=cGetColor.getDarkerColor(msColors);		
		double[][] dLastY0=new double[1][mdValuesY0.length];
		
		// vertical bars, clusters laid out from the left
		if(miAxisOrientation==0)
		{
	
			double dBasePoint;
			// Drawing position of value zero on a scale that runs upward from mdEndY. With min
			// -50, max 150, mdStartY 0 and mdEndY 330: 330 - 50/200*330 = 247.5. When zero lies
			// outside the range the plane goes to the nearest edge: the top for an all-negative
			// scale, the bottom otherwise. Min and max both 0 pass the test and divide zero by
			// zero, so callers must not pass them.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndY)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartY:mdEndY;
			
			String msChildSplit="";
			// Used as the drawing coordinate of each bar's far end along the value axis, indexed
			// [series][category] like mdValuesY0.
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			double dXStart=mdStartX;
			// Needs at least one series, or mdValuesY0[0] fails here. Each cluster emits two
			// groups, one per pass, with the same handlers, so hovering a bar from either pass
			// triggers the child component.
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				// Handler names and element ids are both prefixed with msSVGSeed. Categories at or
				// beyond mcChildComponents.length get no handlers.
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					// Without onmouseout the child stays visible after the pointer leaves; the
					// other form hides it again.
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);
					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars ending below the base line go in this pass and the rest in the second.
					// The two tests must stay exact complements or a bar is drawn twice or not at
					// all. A bar ending exactly on the line falls to the second pass. The plane is
					// painted between the passes at opacity .91, so these bars show faintly
					// through it while second-pass bars are painted over it.
					if(dPapY0>0) {
				
						// The opening and closing anchor tests must stay identical, or the a
						// element is left unbalanced. The length check covers only the series
						// index, not the category index.
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						// The </g> printed after the faces pairs with this markup from getGids;
						// the two must stay balanced for every bar.
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Box form: the front rectangle is pushed by the depth offset (iXdiff
						// left, iYdiff down). The top and right parallelograms join it to the
						// unshifted edge at the base line, and the right face takes the darker
						// shade. Cylinder form: the rectangle moves by half the offset, and two
						// ellipses with vertical radius iYdiff/2 cap the ends; the base-line cap
						// is filled with the series colour. The ellipses are printed after the
						// rectangle so they paint over its ends.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//top side
							cPw.println("<path d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						// Closes the bar's own group before the anchor closes, so the a element
						// encloses it.
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					// The slot advances for every series even when its bar belongs to the other
					// pass, so each series lands at the same x in both passes.
					dXStart+=mdBarWidth;	
				
				}
				// The next cluster's start is recomputed from its index, which discards the
				// per-bar advances made above. With a cluster width of 100, after cluster 1 the
				// start is mdStartX+200.
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				// Closes the cluster group. It is printed even when every bar of the cluster
				// belonged to the other pass, which leaves an empty group.
				cPw.println("</g>");
			}
			// base plane
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX-mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(mdStartX-mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");
			
			// Back to the first cluster for the second pass; the first pass left dXStart one
			// cluster past the last.
			dXStart=mdStartX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);
					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0<=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Second-pass faces mirror the first but are anchored at dDrawPoint, the
						// bar's far end above the base line, and here the top face takes the
						// darker shade too. dDrawPoint+dBasePoint-dDrawPoint is simply dBasePoint.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//top side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" z\" />");
						
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff/2.0+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					dXStart+=mdBarWidth;	
				
				}
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
			
		}// vertical bars, clusters laid out from the right
		else if(miAxisOrientation==1)
		{
			// Same zero position as layout 0; only the cluster order and the depth direction
			// differ.
			double dBasePoint;
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndY)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartY:mdEndY;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Clusters, and the bars inside them, run right to left from mdEndX, so series 0 is
			// the rightmost bar of each cluster.
			double dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0>0) {
				
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// The depth offset points right (+iXdiff), mirroring layout 0. The visible
						// side face is therefore the left one, at the bar's unshifted left edge.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");							
							
							//top side
							cPw.println("<path d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					dXEnd-=mdBarWidth;	
				
				}
				// Recomputed from the cluster index like layout 0, counting leftward from mdEndX.
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			// Plane skewed right by iXdiff to match the bars' depth direction.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" L "+(mdStartX+mcAp3D.iXdiff)+" "+(dBasePoint+mcAp3D.iYdiff)+" z\" />");

			dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i, j);					
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));									
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0<=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//top side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint+mcAp3D.iYdiff)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" z\" />");
						
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//top side
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dXEnd-=mdBarWidth;	
				
				}
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
		}
		// vertical bars with the scale running top-down, clusters from the left
		else if(miAxisOrientation==2)
		{

			double dBasePoint;		
			// The value scale runs downward from mdStartY, so zero sits at mdStartY plus its
			// share. With min -50, max 150 and a 0..330 plot that is 82.5. Out of range, an
			// all-negative scale puts zero at the bottom edge and any other at the top.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartY)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndY:mdStartY;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			double dXStart=mdStartX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars ending above the base line (smaller y) go first. One ending exactly on
					// it waits for the second pass, which tests >=0.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Depth runs up here (-iYdiff), so the front rectangle is lifted by iYdiff
						// and the end face drawn is the bottom one at the base line.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");							
							
							//bottom Side
							cPw.println("<path d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" z\" />");
					
						}else {//cylinder
						
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					dXStart+=mdBarWidth;	
				
				}
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
			// Plane skewed up and left to match the bars.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX-mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(mdStartX-mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" z\" />");

			
			dXStart=mdStartX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {

					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0>=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//bottom side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" z\" />");
							//Right side 
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXStart+mdClusterWidthX/2-dClusterWidth/2-mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					dXStart+=mdBarWidth;	
				
				}
				dXStart=mdStartX+(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			

			
		}
		// vertical bars with the scale running top-down, clusters from the right
		else if(miAxisOrientation==3)
		{

			double dBasePoint;
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartY)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndY-mdStartY)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndY:mdStartY;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Clusters run right to left as in layout 1, on the downward value scale of layout 2.
			double dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {

				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {

					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// The front rectangle moves right by iXdiff and up by iYdiff, so the
						// visible side face is the left one.
						if(!mbCylinderical) {//bar
						
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");							
							
							//bottom Side
							cPw.println("<path d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dDrawPoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dDrawPoint+dBasePoint-dDrawPoint)+" z\" />");
					
						}else {//cylinder
						
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dBasePoint-dDrawPoint)+"\" />");	
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					dXEnd-=mdBarWidth;	
				
				}
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			// Plane skewed up and right to match.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(mdStartX)+" "+(dBasePoint)+" L "+(mdEndX)+" "+(dBasePoint)+" L "+(mdEndX+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(mdStartX+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" z\" />");
			
			dXEnd=mdEndX;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {

					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0>=0) {
			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//bottom side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" z\" />");
							//side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+" "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" L "+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth)+" "+(dBasePoint+dDrawPoint-dBasePoint)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff)+"\" y=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" width=\""+mdBarWidth+"\" height=\""+(dDrawPoint-dBasePoint)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
							//other end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dXEnd-mdClusterWidthX/2+dClusterWidth/2-mdBarWidth+mcAp3D.iXdiff+mdBarWidth/2)+"\" cy=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" rx=\""+(mdBarWidth/2)+"\" ry=\""+(mcAp3D.iYdiff/2.0)+"\" />");
					
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dXEnd-=mdBarWidth;	
				
				}
				dXEnd=mdEndX-(mdClusterWidthX*(i+1));
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the left, clusters from the bottom
		else if(miAxisOrientation==4)
		{
			double dBasePoint;
			// Horizontal layouts map values along x. Zero sits at mdStartX plus its share of the
			// width: with min -50, max 150 and 0..530 that is 132.5. Out of range, an all-negative
			// scale puts zero at mdEndX, any other at mdStartX.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartX)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndX:mdStartX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			
			// Top edge of the first bar of the bottom cluster; bars then step upward. With mdEndY
			// 330, bar 23.75, cluster 100 and 4 bars: 330-23.75-50+47.5 = 303.75. The four bars
			// then cover 232.5..327.5, with 2.5 spare at each end of the 230..330 slot.
			double dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
			
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");								
				
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars ending left of the base line go first. One ending exactly on it waits
					// for the second pass (>=0).
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// Horizontal bars swap the offsets' roles: iYdiff shifts x (left here) and
						// iXdiff shifts y (down). dBasePoint+dDrawPoint-dBasePoint reduces to
						// dDrawPoint, the bar's left end.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//top side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse cx=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					// One bar step upward, taken for every series so slot positions match in both
					// passes.
					dYPos-=mdBarWidth;	
				
				}
				// After n bar steps, skip the rest of the gap to the next cluster's first bar: 100
				// - 4*23.75 = 5. This takes 208.75 to 203.75, the top of the first bar in the
				// 130..230 slot.
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			
			// Upright plane strip at x=dBasePoint, skewed left by iYdiff and down by iXdiff like
			// the bars, and painted fully opaque.
			cPw.println("<path style=\"fill:#bbddff;opacity:1;\" d=\"M "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdStartY+mcAp3D.iXdiff)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdEndY+mcAp3D.iXdiff)+" z\" />");
			
			
			dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
			
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
				
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0>=0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" style=\"opcaity:0\"/>");							
							
							//top Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");
					
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dDrawPoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dYPos-=mdBarWidth;
				
				}
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the right, clusters from the bottom
		else if(miAxisOrientation==5)
		{
			double dBasePoint;
			// Scale from the right: zero sits at mdEndX minus its share, 397.5 with the numbers
			// used for layout 4. Out of range, an all-negative scale puts zero at mdStartX, any
			// other at mdEndX.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndX)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartX:mdEndX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			double dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Unlike the other layouts, a bar ending exactly on the base line is drawn in
					// this first pass. Bars right of the line go before the plane and those left
					// of it follow.
					if(dPapY0>=0) {			
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}	
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));												
						// Depth goes right by iYdiff and down by iXdiff, mirroring layout 4 across
						// the base line.
						if(!mbCylinderical) {//bar					
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//top Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" z\" />");
							//base side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");					
						}else {//cylinder
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//value end
							cPw.println("<ellipse cx=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");	
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}					
					dYPos-=mdBarWidth;	
				}
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			// Plane skewed right to match.
			cPw.println("<path style=\"fill:#bbddff;opacity:1;\" d=\"M "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdStartY+mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdEndY+mcAp3D.iXdiff)+" z\" />");
			
			dYPos=mdEndY-mdBarWidth-mdClusterWidthX/2+dClusterWidth/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos+mcAp3D.iXdiff)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//top Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos+mcAp3D.iXdiff/2.0)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2+mcAp3D.iXdiff/2.0)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dYPos-=mdBarWidth;	
				
				}
				dYPos-=mdClusterWidthX-mdBarWidth*mdValuesY0.length;
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the left, clusters from the top
		else if(miAxisOrientation==6)
		{
			double dBasePoint;
			// Same zero position as layout 4.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdStartX)+((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdEndX:mdStartX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			// Clusters start at the top and bars step downward. The start is raised by iXdiff
			// because each bar's bottom face reaches iXdiff below the bar. With a cluster of 100
			// and 4 bars of 23.75, the first bar's top is mdStartY-iXdiff+2.5 and the last bottom
			// face ends at mdStartY+97.5, inside the slot.
			double dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars ending left of the base line go first; one on the line waits for the
					// second pass.
					if(dPapY0<0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// The front rectangle stays at dYPos and moves left by iYdiff. Its back
						// edges sit iYdiff to the right and iXdiff lower, which is why the bottom
						// face is drawn.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" z\" />");
							//base side
							cPw.println("<path d=\"M "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse cx=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dYPos+=mdBarWidth;	
				
				}
				// Gap between clusters: the 2.5 after one cluster's last bar plus the 2.5 before
				// the next cluster's first, 5 in the running example.
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			// Plane skewed left and up to match.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdEndY-mcAp3D.iXdiff)+" L "+(dBasePoint-mcAp3D.iYdiff)+" "+(mdStartY-mcAp3D.iXdiff)+" z\" />");
			
			dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0>=0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint-mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" L "+(dBasePoint)+" "+(dYPos+mdBarWidth+mcAp3D.iXdiff)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint-mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint+dDrawPoint-dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint-mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dYPos+=mdBarWidth;	
				
				}
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			
		}
		// horizontal bars, scale from the right, clusters from the top
		else if(miAxisOrientation==7)
		{
			double dBasePoint;
			// Same zero position as layout 5.
			if((mdMinScaleY0<=0)&(mdMaxScaleY0>=0))
				dBasePoint=((mdEndX)-((0-mdMinScaleY0)/(mdMaxScaleY0-mdMinScaleY0)*(mdEndX-mdStartX)));
			else
				dBasePoint=mdMinScaleY0<0?mdStartX:mdEndX;
			
			String msChildSplit="";
			double[][] dY0Axis=mcMyChartAxes.getY0Positions(mdValuesY0);
			double	dPapY0=0;
			double dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					// Bars ending right of the base line go first; one on the line waits for the
					// second pass (<=0).
					if(dPapY0>0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						// The front rectangle moves right by iYdiff. Its back edges sit at the
						// unshifted x and iXdiff lower.
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+mcAp3D.iYdiff+dDrawPoint-dBasePoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" z\" />");
							//base side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dDrawPoint-dBasePoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//base end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//value end
							cPw.println("<ellipse cx=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dYPos+=mdBarWidth;	
				
				}
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			// Plane skewed right and up to match.
			cPw.println("<path style=\"fill:#bbddff;opacity:.91;\" d=\"M "+(dBasePoint)+" "+(mdStartY)+" L "+(dBasePoint)+" "+(mdEndY)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdEndY-mcAp3D.iXdiff)+" L "+(dBasePoint+mcAp3D.iYdiff)+" "+(mdStartY-mcAp3D.iXdiff)+" z\" />");
			
			dYPos=mdStartY-mcAp3D.iXdiff+(mdClusterWidthX-dClusterWidth)/2;
			for(int i=0;i<mdValuesY0[0].length;i++) {
				
				msChildSplit="";
				if(isChild&&i<mcChildComponents.length&&mcChildComponents[i]!=null)
				{
					int iChildIndex=getActualIndex(i);
					if(isComponentStay)
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\"";
					else
						msChildSplit="onmouseover=\"" +msSVGSeed+"showChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" onmouseout=\"" +msSVGSeed+"hideChildComponent('"+msSVGSeed+"Child"+iChildIndex+"', evt)\" ";
				}
				cPw.println("<g "+msChildSplit+" >");
				for(int j=0;j<mdValuesY0.length;j++) {
					
					String msMouseClickEvent=getMouseClickEvent(mbDisplayAnchor,i,j);
					if(mbCylinderical)
						cPw.println(getDefs(i,j,miAxisOrientation));				
					String sTooltip=this.getTooltip(i,j);					
					dDrawPoint=dY0Axis[j][i];
					dPapY0=dDrawPoint-dBasePoint;

					if(dPapY0<=0) {
						
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("<a>");
						}
						cPw.println(getGids(i,j, sTooltip, msMouseClickEvent));
												
						if(!mbCylinderical) {//bar
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");							
							
							//bottom Side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff+dBasePoint-dDrawPoint)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint+dBasePoint-dDrawPoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" z\" />");
							//end side
							cPw.println("<path style=\"fill:"+msDarkColor[j]+";\" d=\"M "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos)+" L "+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff)+" "+(dYPos+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff+mdBarWidth)+" L "+(dBasePoint+dDrawPoint-dBasePoint)+" "+(dYPos+mcAp3D.iXdiff)+" z\" />");
								
						}else {//cylinder
			
							// front view
							cPw.println("<rect x=\""+(dBasePoint+dDrawPoint-dBasePoint+mcAp3D.iYdiff/2.0)+"\" y=\""+(dYPos)+"\" width=\""+(dBasePoint-dDrawPoint)+"\" height=\""+(mdBarWidth)+"\" />");	
							//value end
							cPw.println("<ellipse style=\"fill:"+(msColors[j])+"\" cx=\""+(dDrawPoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
							//base end
							cPw.println("<ellipse cx=\""+(dBasePoint+mcAp3D.iYdiff/2.0)+"\" cy=\""+(dYPos+mdBarWidth/2)+"\" rx=\""+(mcAp3D.iYdiff/2.0)+"\" ry=\""+(mdBarWidth/2)+"\" />");
						
						}
						cPw.println("</g>");
						if(mbDisplayAnchor && j<moDDChildComponents.length && moDDChildComponents[j][i]!=null)
						{
							cPw.println("</a>");
						}
					}
					
					dYPos+=mdBarWidth;	
				
				}
				dYPos+=mdClusterWidthX-dClusterWidth;
				cPw.println("</g>");
			}
			
		}
		
	}
	/**
	 * A null argument is ignored and the previous message kept.
	 */
	public void setMessageOnFatalError(String sErrorString){
		
		if(sErrorString!=null)
		msErrorString=sErrorString;
	}

}
