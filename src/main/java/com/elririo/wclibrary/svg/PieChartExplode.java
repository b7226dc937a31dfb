/*
 * Renders a pie chart as SVG with embedded script, where segments move outward on click or legend
 * hover, with an optional 3D rim, tooltips, drill-down links and child components. buildWC calls
 * generateSVG, which validates, totals the values, writes the svg element, background and script,
 * then calls generateAll. generateAll draws child components, header and footer, legends or plot
 * background, and finally the pie; each step shrinks the shared region held in mdStartX, mdStartY,
 * mdEndX and mdEndY. Segment geometry is computed once into the position arrays and read by every
 * drawing method, and all script names and ids carry msSVGSeed.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.DrillDownWrapper;
import com.elririo.wclibrary.svg.util.GetColor;
import com.elririo.wclibrary.svg.util.HeaderFooter;
import com.elririo.wclibrary.svg.util.HeaderFooterProps;
import com.elririo.wclibrary.svg.util.ImageUtil;
import com.elririo.wclibrary.svg.util.LegendProps;
import com.elririo.wclibrary.svg.util.Legends;

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * Setters only store configuration; drawing happens in buildWC, and generateSVG resets the working
 * region from the SVG size on each build.
 */
public class PieChartExplode extends SVGWCB implements IHeader, IFooter,
		ILegends, ICGeneral {
	/**
	 * Left edge of the working region. The four mdStart/mdEnd fields start as the whole canvas and
	 * are moved inward by the border, child components, header/footer and legends before the pie
	 * is sized from what remains.
	 */
	private double mdStartX = 0;

	private double mdStartY = 0;

	private double mdEndX = 530; // Default Width of the Chart

	private double mdEndY = 330; // Default Height of the Chart

	private double mdTableFontSize = 12;

	/**
	 * Segment values in drawing order; validate requires at least one, none negative and not all
	 * zero.
	 */
	private double[] mdPieValues = null;

	private String[] msLegendNames = null;

	private String[] msColors = null;

	/**
	 * Darker shades of msColors from GetColor, used to fill the 3D sides and ring; when null the
	 * base colour is used instead.
	 */
	private String[] msDarkColors = null; // Temporary

	/**
	 * Filled from HeaderFooter and Legends after each one draws, then copied into the four region
	 * fields.
	 */
	private double[] mdRegion = null; // x1,y1,x2,y2

	private String msChartBackgroundColor = "#ffffff";

	private String msPlotBackgroundColor = "#ffffff";

	private double mdChartBackgroundOpacity = 1.0;

	private double mdPlotBackgroundOpacity = 1.0;

	private String msChartBackgroundImage = null;

	private String msPlotBackgroundImage = null;

	/**
	 * When set, the pie gets sides and a rim of height mdPieDepth below the top surface, and the
	 * centre and radius are reduced to make room.
	 */
	private boolean mb3DEffect = false;

	private LegendProps mcLegendProps = null; // Legend Properties

	private HeaderFooterProps mcHeaderProps = null; // Header Properties

	private HeaderFooterProps mcFooterProps = null; // Footer Properties

	private String msTitle = null;

	private String msFooter = null;

	/**
	 * Rim height in user units; setPieDepth replaces values outside 0 to 25 with 15, and the 3D
	 * parts are only drawn when it is above zero.
	 */
	private double mdPieDepth = 10;

	private double mdExplodedPiece = 0;

	private double mdOutlineWidth = 0;

	private String msOutlineColor = "#ffffff";

	private double mdHeaderHeight = 0;

	private double mdFooterHeight = 0;

	private String msSvgFilename = "PCWExplodeSVG";

	private String msToolTipFontType = "Arial";

	private String msToolTipBorderColor = "black";

	private String msToolTipColor = "black";

	private String msToolTipBackgroundColor = "yellow";

	private double mdToolTipFontSize = 12;

	/**
	 * Prefix for every generated script function and element id, so several charts in one document
	 * do not collide.
	 */
	private String msSVGSeed = null;

	/**
	 * Set by validate when exactly one value is non-zero, which includes a single-value array;
	 * that segment is then drawn as a full circle and click and legend explosion are turned off.
	 */
	private boolean OnlyOnePieValueGreaterThanZero = false;

	/**
	 * Index of the last non-zero value seen by validate; it is only read when the flag above is
	 * set.
	 */
	private int OnlyOnePieValueGreaterThanZeroIndex = -1;

	private GetColor getColor = null;

	/**
	 * Optional per-segment tooltip text; when set its length must equal the number of values, and
	 * a null entry falls back to the default tooltip.
	 */
	private String[] msToolTipMessages = null;

	private String msChartBorderColor = "black";

	private double mdChartBorderWidth = 1;

	private double mdChartBorderOpacity = 1.0;

	/**
	 * Distance an exploded segment moves; it is also subtracted from the radius so the moved
	 * segment stays inside the plot region, and it is written into the script as a literal.
	 */
	private int miPieSegmentMoveDistance = 14;

	/**
	 * Mid-point of each segment as a fraction of a full turn, e.g. values {1,3} give 0.125 and
	 * 0.625; passed to the script as the direction in which to explode.
	 */
	private double[] mdPieSegmentExplodePos = null;

	private double mdPieValuesTotal = 0;

	/**
	 * Start point of each segment's arc on a circle of the pie radius, in the pie group's local
	 * frame; the X2/Y2 arrays hold the end points.
	 */
	private double[] mdPieSegmentX1Pos = null;

	private double[] mdPieSegmentY1Pos = null;

	private double[] mdPieSegmentX2Pos = null;

	private double[] mdPieSegmentY2Pos = null;

	private String msLegendLayout = null;

	private String msLegendAlignment = null;

	private boolean mbDrillDown = false; // Indicates whether it is a DrillDown
											// Chart or not

	private boolean mbDDReplaceParent = false;

	private Object[] moDDChildComponents = null; // Details about the child
													// components. May or may not
													// contain the component
													// itself.

	private boolean mbDisplayAnchor = false;

	/**
	 * True when child components are set; enables the show/hide script, the child groups and the
	 * mouseover on each segment.
	 */
	private boolean isChild = false;

	private SVGWCB[] mcChildComponents = null;

	/**
	 * When true the first child stays visible and hovering a segment switches to its child; when
	 * false children stay hidden until hovered and are hidden again on mouseout.
	 */
	private boolean isComponentStay = true;

	/**
	 * Height reserved at the bottom of the region for child components; validate defaults it to 50
	 * when it is not positive.
	 */
	private double mdChildHeight = 0;

	/**
	 * Formats tooltip values without grouping, exponent or trailing zeros, with up to twelve
	 * fraction digits, so 3.0 becomes "3" and 12.50 becomes "12.5".
	 */
	DecimalFormat mcDecimalFormat = new DecimalFormat("############.############");

	/**
	 * The seed comes from the identity hash so each instance gets its own prefix; header, footer
	 * and legend properties are created here so the setters can write into them at once.
	 */
	public PieChartExplode() {
		setSVGWidth(mdEndX);
		setSVGHeight(mdEndY);
		msSVGSeed = "PCE" + Math.abs(this.hashCode());
		setSVGSeed(msSVGSeed);
		mcHeaderProps = new HeaderFooterProps();
		mcFooterProps = new HeaderFooterProps();
		mcLegendProps = new LegendProps();
		getColor = new GetColor();

	}

	/**
	 * A null array is ignored and the values stay unset until setValues; validate then rejects a
	 * build without values.
	 */
	public PieChartExplode(double[] dPieValues) {
		this();

		if (dPieValues != null) {
			mdPieValues = dPieValues;
		}

	}

	/**
	 * An empty legend array is treated the same as no legends.
	 */
	public PieChartExplode(double[] dPieValues, String[] iLegendNames) {
		this(dPieValues);

		if (iLegendNames != null && iLegendNames.length != 0)
			msLegendNames = iLegendNames;
	}

	/**
	 * Writes the tooltip and utility scripts through ABInfo, then the explode function, and, for
	 * charts with children, the functions that switch which child group is visible.
	 */
	private void generateJavaScript(ABInfo iABInfo, PrintWriter writer)
			throws Exception {
		// Event filter rectangle as x1, y1, x2, y2, covering the whole canvas.
		double[] dEventFilterCoordinates = new double[4];
		dEventFilterCoordinates[0] = 0;
		dEventFilterCoordinates[1] = 0;
		dEventFilterCoordinates[2] = getSVGWidth();
		dEventFilterCoordinates[3] = getSVGHeight();

		iABInfo.generateToolTipJS(msToolTipFontType, msToolTipColor,
				mdToolTipFontSize, msToolTipBackgroundColor,
				msToolTipBorderColor, dEventFilterCoordinates, msSVGSeed,
				writer);
		iABInfo.generateUtilitiesJS(msSVGSeed, writer);

		writer.println("<script>");
		writer.println("<![CDATA[");
		writer.println("");

		// The generated ExplodeSegment(evt, id, Angle) moves the group "Surface"+id by the move
		// distance along the direction Angle, a fraction of a turn; a negative Angle puts it back
		// at translate(0,0).
		writer.println("function " + msSVGSeed
				+ "ExplodeSegment(evt, id, Angle)");
		writer.println("{");
		writer
				.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		writer
				.println("\tvar Element=svgDoc.getElementById(\"Surface\"+id)");
		writer
				.println("   var targetElementId = new String(evt.getTarget().getAttribute(\"id\"));");

		// The side and ring groups are only referenced by the script when the 3D parts are
		// actually drawn.
		if (mb3DEffect && mdPieDepth > 0) {
			writer
					.println("\tvar ElementSkeletonSides=svgDoc.getElementById(\"SkeletonSides\"+id)");
			writer
					.println("\tvar ElementSkeletonRing=svgDoc.getElementById(\"SkeletonRing\"+id)");
		}

		writer.println("    if (Angle < 0)");
		writer.println("\t {");
		writer.println("\t    X = 0");
		writer.println("\t    Y = 0");
		writer.println("\t }");
		writer.println("    else");
		writer.println("\t {");
		// Example with distance 14 and Angle 0.25: X = 14·sin(π/2) = 14 and Y = 0, a shift along
		// local x, which the group's 180° rotation shows on screen as a move to the left, away
		// from the centre.
		writer.println("\t    X = " + miPieSegmentMoveDistance
				+ " * Math.sin(Angle * 2 * Math.PI)");
		writer.println("\t    Y = " + miPieSegmentMoveDistance
				+ " * Math.cos(Angle * 2 * Math.PI)");
		writer.println("\t }");

		writer
				.println("    Element.setAttribute(\"transform\", \"translate(\" + X + \",\" + Y + \")\")");
		// A click on the segment itself flips its onclick to the negated angle, so successive
		// clicks alternate between exploding and restoring.
		writer.println("    if(targetElementId.indexOf(\"PieSegment\") != -1)");
		writer.println("    \tElement.setAttribute(\"onclick\", \"" + msSVGSeed
				+ "ExplodeSegment(evt, '\" + id + \"', \" + (Angle * -1) + \")\")");

		// The side and ring groups get the same translation and the same onclick flip, so the 3D
		// segment moves as one piece.
		if (mb3DEffect && mdPieDepth > 0) {
			writer
					.println("    ElementSkeletonSides.setAttribute(\"transform\", \"translate(\" + X + \",\" + Y + \")\")");
			writer
					.println("    if(targetElementId.indexOf(\"PieSegment\") != -1)");
			writer.println("\t    ElementSkeletonSides.setAttribute(\"onclick\", \""
					+ msSVGSeed
					+ "ExplodeSegment(evt, '\" + id + \"', \" + (Angle * -1) + \")\")");

			writer
					.println("    ElementSkeletonRing.setAttribute(\"transform\", \"translate(\" + X + \",\" + Y + \")\")");
			writer
					.println("    if(targetElementId.indexOf(\"PieSegment\") != -1)");
			writer.println("    \tElementSkeletonRing.setAttribute(\"onclick\", \""
					+ msSVGSeed
					+ "ExplodeSegment(evt, '\" + id + \"', \" + (Angle * -1) + \")\")");
		}

		writer.println("}");

		writer.println("]]></script>");

		// Child switching script: PrevComponentId remembers the visible child group so
		// showChildComponent can hide it before showing the new one, and setPrev seeds it from the
		// onload of the child that starts visible.
		if (isChild) {

			writer.println("<script>");
			writer.println("<![CDATA[");
			writer.println("");

			writer.println(" var " + msSVGSeed + "PrevComponentId = " + "'null'"
					+ ";");

			writer.println("function " + msSVGSeed + "setPrev(id)");
			writer.println("{");
			writer.println("\t" + msSVGSeed + "PrevComponentId = " + "id"
					+ ";");
			writer.println("return true;");
			writer.println("}");

			writer.println("function " + msSVGSeed
					+ "showChildComponent(id,evt)");
			writer.println("{");
			writer
					.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			writer.println("\tvar svgobject=svgDoc.getElementById(id)");
			writer.println("\tif(" + msSVGSeed + "PrevComponentId != 'null')");
			writer.println("\t{");
			writer.println("\t\t" + "var prevSVGObject = svgDoc.getElementById("
					+ msSVGSeed + "PrevComponentId)");
			writer
					.println("\t\tvar style = prevSVGObject.getStyle();");
			writer
					.println("\t\tstyle.setProperty('visibility','hidden');");
			writer.println("\t}");
			writer.println("\tvar sty = svgobject.getStyle();");
			writer.println("\tsty.setProperty('visibility','visible');");
			writer.println("\t\t" + msSVGSeed + "PrevComponentId = id" + ";");
			writer.println(" \treturn true;");
			writer.println("}");

			// Called only when children do not stay visible, from each segment's onmouseout.
			writer.println("function " + msSVGSeed
					+ "hideChildComponent(id,evt)");
			writer.println("{");
			writer
					.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			writer.println("\tvar svgobject=svgDoc.getElementById(id)");
			writer.println("\tvar sty = svgobject.getStyle();");
			writer.println("\tsty.setProperty('visibility','hidden');");

			writer.println(" \treturn true;");
			writer.println("}");

			writer.println("]]></script>");
		}

	}

	/**
	 * Draws header and footer inside the region inset by 2 on every side, then takes back the
	 * region HeaderFooter leaves, so legends and pie are laid out between header and footer.
	 */
	private void generateHeaderFooter(ABInfo iABInfo, PrintWriter writer)
			throws Exception {
		// Recreated when null so setProperties always receives property objects.
		if (mcHeaderProps == null) {
			mcHeaderProps = new HeaderFooterProps();
		}

		if (mcFooterProps == null) {
			mcFooterProps = new HeaderFooterProps();
		}

		if (msTitle != null || msFooter != null) {
			double mdAdjust = 2;
			HeaderFooter headerFooter = new HeaderFooter(msTitle, msFooter,
					mdStartX + mdAdjust, mdStartY + mdAdjust, mdEndX
							- mdAdjust, mdEndY - mdAdjust);
			headerFooter.setProperties(mcHeaderProps, mcFooterProps);
			headerFooter.generateHeaderFooter(writer);
			mdHeaderHeight = mcHeaderProps.iHeight;
			mdFooterHeight = mcFooterProps.iHeight;
			mdRegion = headerFooter.getRegion();
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];
		}
	}

	/**
	 * Draws the legends with hover events that explode and then restore the matching segment. It
	 * narrows the region to what Legends leaves free, then paints the plot background over that
	 * remainder.
	 */
	private void generateLegends(ABInfo iABInfo, PrintWriter writer)
			throws Exception {
		if (msLegendNames != null) {
			String[] mouseEvents = new String[msLegendNames.length];
			msDarkColors = getColor.getDarkerColor(msColors);
			double mdAdjust = 2;

			// Legends receives the region inset by 2 and lays itself out inside it.
			Legends legends = new Legends(msLegendNames, msColors, mdStartX
					+ mdAdjust, mdStartY + mdAdjust, mdEndX - mdAdjust,
					mdEndY - mdAdjust, msSVGSeed);

			String strEvent; // Temporary String

			// Each legend entry explodes its segment on mouseover and restores it on mouseout by
			// passing the negated angle; the events are empty when the pie is a single full disc.
			for (int i = 0; i < msLegendNames.length; i++) {

				if (mdPieValues.length == 1) {
					strEvent = "";
				}

				else {

					if (OnlyOnePieValueGreaterThanZero) {
						strEvent = "";
					} else {
						if (mb3DEffect) {
							strEvent = "onmouseover=\"" + msSVGSeed + "ExplodeSegment(evt, '"
									+ msSVGSeed + "PieSegment" + i
									+ "', " + mdPieSegmentExplodePos[i]
									+ ")\" onmouseout=\"" + msSVGSeed + "ExplodeSegment(evt, '" + msSVGSeed + "PieSegment" + i
									+ "', " + mdPieSegmentExplodePos[i] * -1d + ")\"";
						} else {
							strEvent = "onmouseover=\"" + msSVGSeed + "ExplodeSegment(evt, '"
									+ msSVGSeed + "PieSegment" + i
									+ "', " + mdPieSegmentExplodePos[i]
									+ ")\" onmouseout=\"" + msSVGSeed + "ExplodeSegment(evt, '" + msSVGSeed + "PieSegment" + i
									+ "', " + mdPieSegmentExplodePos[i] * -1d + ")\"";
						}

					}
				}

				mouseEvents[i] = strEvent;
			}

			legends.setLegendEvents(mouseEvents);
			legends.setLegendProps(mcLegendProps);
			legends.generateLegends(iABInfo, writer);
			// The region left after the legends becomes the plot area, and its background is
			// painted before the pie is drawn over it.
			mdRegion = legends.getRegion();
			mdStartX = mdRegion[0];
			mdStartY = mdRegion[1];
			mdEndX = mdRegion[2];
			mdEndY = mdRegion[3];
			generatePlotBackground(iABInfo, writer);
		}
	}

	/**
	 * The plot background covers the region left after the legends, or the whole plot region
	 * when there are none.
	 */
	private void generatePlotBackground(ABInfo iABInfo, PrintWriter writer)
			throws Exception {
			writer.println("<rect x=\"" + mdStartX + "\" y=\"" + mdStartY
					+ "\" width=\"" + (mdEndX - mdStartX) + "\" height=\""
					+ (mdEndY - mdStartY) + "\" style=\"fill:"
					+ msPlotBackgroundColor + ";fill-opacity:"
					+ mdPlotBackgroundOpacity + ";\" />");

			// With an image, a second plain rectangle of the plot colour is laid down and the
			// image is drawn over the same region.
			if (msPlotBackgroundImage != null) {
				writer.println("<rect style=\"fill:" + msPlotBackgroundColor
						+ ";fill-opacity:" + mdPlotBackgroundOpacity
						+ ";\" x=\"" + mdStartX + "\" y=\"" + mdStartY
						+ "\" width=\"" + (mdEndX - mdStartX) + "\" height=\""
						+ (mdEndY - mdStartY) + "\" />");

				ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY, msPlotBackgroundImage, iABInfo,
						writer);
			}
	}

	/**
	 * Centres the pie in the remaining region and takes the radius from the shorter side, less a
	 * margin of 5 and the explode distance. Example: default 530 by 330 with border width 1 and no
	 * header or legend leaves 529 by 329, so r = 329/2 − 5 − 14 = 145.5 around (265, 165); with 3D
	 * and depth 10 the centre rises to y 160 and r drops to 140.5.
	 */
	private void generateGraph(ABInfo iABInfo, PrintWriter writer)
			throws Exception {

		int segmentLimit = -1;
		
		double dPieDegree = 0;
		double dcx = 0;
		double dcy = 0;
		double dr = 0;

		msDarkColors = getColor.getDarkerColor(msColors);
		int iMargin = 5;
		double miPlotWidth = mdEndX - mdStartX;
		double miPlotHeight = mdEndY - mdStartY;
		dcx = mdStartX + miPlotWidth / 2;
		dcy = mdStartY + miPlotHeight / 2;

		if (miPlotHeight / 2 < miPlotWidth / 2) {
			dr = miPlotHeight / 2 - iMargin;
		} else {
			dr = miPlotWidth / 2 - iMargin;
		}

		dr = dr - miPieSegmentMoveDistance;

		// Raising the centre by half the depth keeps the top surface and the rim beneath it
		// centred together.
		if (mb3DEffect) {
			dcy = dcy - mdPieDepth / 2;

			dr = dr - mdPieDepth / 2;
		}

		// Positions depend on the final radius, so they are computed after it is settled and
		// before anything is drawn.
		CalculatePieSegmentPositions(dr);

		// The 180° rotation turns the local frame so that fraction 0 points to the top of the
		// screen and increasing fractions run toward the left.
		writer.println("<g transform=\"translate(" + dcx + ", " + dcy
				+ ")  scale(1, 1) rotate(180)\">");
		// Two passes split the segments: the first walks down from the last index and returns
		// where it stopped, the second walks up from 0 through that index, so every segment is
		// drawn exactly once in that order.
		if (mdPieValuesTotal > 0) {
			segmentLimit = DrawPieChart(dr, writer,segmentLimit,true);
			if(segmentLimit >= 0)
				DrawPieChart(dr, writer,segmentLimit,false);
		}

		writer.println("</g>");
	}
	
	
	/**
	 * Draws a run of segments, first their 3D sides and rings when enabled and then their top
	 * surfaces, later markup painting over earlier. Descending, it starts at the last index and
	 * stops, without drawing, at index 0 or at the first segment whose start point has positive
	 * local x, and returns that index; ascending, it draws 0 through segmentLimit. Example with
	 * values {1,1,1}: start x are 0, 0.87r and −0.87r, so the descending pass draws segment 2 and
	 * returns 1, and the ascending pass draws 0 and 1.
	 */
	private int DrawPieChart(double dr, PrintWriter writer,int segmentLimit,boolean iDescend) throws Exception	
	{
		int i = 0;
		int iEnd = 0;
		int iOperatingLoop = 0;
		boolean isLoop = true;
		
		i = 0;
		
		if(iDescend)
			i =  mdPieValues.length -1;
		
		// The 3D loop uses the same stop rules as the surface loop below, so both cover the same
		// segments.
		if (mb3DEffect && mdPieDepth > 0) {
			while(isLoop) {
				if(iDescend && i == 0)
				{
					iOperatingLoop = 0;
					break;
				}
				if(iDescend && mdPieSegmentX1Pos[i] > 0){
					 iOperatingLoop = 0;
					 break;
				}
				if(!iDescend) {
					if(i > segmentLimit) {
						iOperatingLoop = 0;
						break;
					}
				} 
				String anchorDD="";
				iEnd = mdPieValues.length;

				// With drill-down the click opens the child linked to this segment instead of
				// exploding it; getActualIndex maps a repeated child to the first index holding
				// the same object, so they share one drill-down target.
				if (mbDisplayAnchor && i < moDDChildComponents.length
						&& moDDChildComponents[i] != null) {
					anchorDD  = "onclick=\"" + msSVGSeed + "displayDDComponent('"+ msSVGSeed + "DrillDown" + getActualIndex(moDDChildComponents,i) + "', evt);\"";		
				}
				if(anchorDD.length()>0 && mbDisplayAnchor && i < moDDChildComponents.length &&  moDDChildComponents[i] != null)
				{
					writer.println("<a>");
				}
				// Group ids are "SkeletonSides" or "SkeletonRing" plus the seed-prefixed segment
				// id, matching what ExplodeSegment looks up, and each group carries the same click
				// and tooltip handlers as the surface.
				writer.println("<g id=\"" + "SkeletonSides" + msSVGSeed
							+ "PieSegment" + i + "\"" + " transform=\"" + "\" " + (anchorDD.length()==0 ? getMouseClickEvent(i) : anchorDD ) + " "
							+ getMouseOver(i) + " " + getMouseOut(i) + ">");
					
				// Zero-valued segments keep their empty groups but draw no shape.
				if (mdPieValues[i] > 0) {
					Draw3DSegmentSides(i, iDescend, writer);
				}
				
				writer.println("</g>");
				writer.println("<g id=\"" + "SkeletonRing" + msSVGSeed
							+ "PieSegment" + i + "\"" + " transform=\"" + "\" " + (anchorDD.length()==0 ? getMouseClickEvent(i) : anchorDD ) + " "
							+ getMouseOver(i) + " " + getMouseOut(i) + ">");

				if (mdPieValues[i] > 0) {
					double dPieDegree = (mdPieValues[i] / mdPieValuesTotal);

					Draw3DSegmentRing(dr, dPieDegree, i, writer);
				}
				
				writer.println("</g>");
				if(anchorDD.length()>0 && mbDisplayAnchor && i < moDDChildComponents.length &&  moDDChildComponents[i] != null)
				{
					writer.println("</a>");
				}
				if(iDescend)
					i = i - 1;
				else
					i++;

			}
		}
		// The surface pass restarts from the same end, so the surfaces of this run are painted
		// over all of its 3D parts.
		iOperatingLoop = 0;
		if(iDescend)
			i =  mdPieValues.length -1;
		else
			i = 0;
		isLoop = true;

			
		while(isLoop) {
					
			if(iDescend && i == 0) {
				iOperatingLoop = 0;
				break;
			}
			if(iDescend && mdPieSegmentX1Pos[i] > 0){
				 iOperatingLoop = 0;
				 break;
			}
			if(!iDescend) {
				if(i > segmentLimit) {
					iOperatingLoop = 0;
					break;
				}
			} 
					
			String anchorDD="";
			String ChildComponentEvent="";
			iEnd = mdPieValues.length;
						
			// The outer group carries the child-component mouseover, and a mouseout when children
			// do not stay, pointing at the first index that holds the same child object.
			if(isChild && i < mcChildComponents.length && mcChildComponents[i] != null)
			{
				int actIndex = getActualIndex(i);
				if(isComponentStay)
				{
					ChildComponentEvent="onmouseover=\"" +  msSVGSeed + "showChildComponent('" + msSVGSeed + "Child" + actIndex + "', evt)\"";
				}
				else
				{
					ChildComponentEvent="onmouseover=\"" +  msSVGSeed + "showChildComponent('" + msSVGSeed + "Child" + actIndex + "', evt)\" onmouseout=\"" + msSVGSeed + "hideChildComponent('" + msSVGSeed +"Child" + actIndex + "', evt)\" ";
				}
			}
						
			writer.println("<g " + ChildComponentEvent +" >");
						
			if (mbDisplayAnchor && i < moDDChildComponents.length
						&& moDDChildComponents[i] != null) {
				anchorDD  = "onclick=\"" + msSVGSeed + "displayDDComponent('"+ msSVGSeed + "DrillDown" + getActualIndex(moDDChildComponents,i) + "', evt);\"";		
						
			}
						
			if(anchorDD.length()>0 && mbDisplayAnchor && i < moDDChildComponents.length &&  moDDChildComponents[i] != null)
			{
				writer.println("<a>");
			}

			// The surface group id is "Surface" plus the seed-prefixed segment id, which is the
			// element ExplodeSegment translates.
			writer.println("<g id=\"" + "Surface" + msSVGSeed
							+ "PieSegment" + i + "\"" + " transform=\"" + "\" " + (anchorDD.length()==0 ?  getMouseClickEvent(i) : anchorDD ) + " "
									+ getMouseOver(i) + " " + getMouseOut(i) + ">");
						
			if (mdPieValues[i] > 0) {
					double dPieDegree = (mdPieValues[i] / mdPieValuesTotal);
						
					DrawPieSegment(dr, dPieDegree, i, writer);
			}
			writer.println("</g>");

			if(anchorDD.length()>0 && mbDisplayAnchor && i < moDDChildComponents.length &&  moDDChildComponents[i] != null)
			{
				writer.println("</a>");
			}
						
			writer.println("</g>");
			if(iDescend)
				i = i - 1;
			else
				i++;
			}
			// The index where the loop stopped: the stop index when descending, segmentLimit + 1
			// when ascending.
			return i;
	}

	/**
	 * Walks the segments while accumulating the fraction of the total seen so far; each segment
	 * runs from that running fraction to the fraction plus its share, and both ends are placed at
	 * (r·sin 2πf, r·cos 2πf). Example with values {1,3} and r 100: segment 0 runs 0 to 0.25, from
	 * (0,100) to (100,0); segment 1 runs 0.25 to 1, from (100,0) back to about (0,100).
	 */
	private void CalculatePieSegmentPositions(double r) throws Exception {
		// mdPieValuesTotal must already be set by CalculatePieSegmentExplodePostions; with a zero
		// total the arrays are left unset.
		if (mdPieValuesTotal > 0) {
			double dPriorPieDegree = 0;
			mdPieSegmentX1Pos = new double[mdPieValues.length];
			mdPieSegmentY1Pos = new double[mdPieValues.length];
			mdPieSegmentX2Pos = new double[mdPieValues.length];
			mdPieSegmentY2Pos = new double[mdPieValues.length];

			for (int i = 0; i < mdPieValues.length; i++) {	
				
				mdPieSegmentX1Pos[i] = r
						* Math.sin(dPriorPieDegree * Math.PI * 2);
				mdPieSegmentY1Pos[i] = r
						* Math.cos(dPriorPieDegree * Math.PI * 2);
				mdPieSegmentX2Pos[i] = r
						* Math.sin((dPriorPieDegree + mdPieValues[i]/ mdPieValuesTotal)
								* Math.PI * 2);
				mdPieSegmentY2Pos[i] = r
						* Math.cos((dPriorPieDegree + mdPieValues[i] / mdPieValuesTotal)
								* Math.PI * 2);

				dPriorPieDegree = dPriorPieDegree
						+ (mdPieValues[i] / mdPieValuesTotal);
			}
		}
	}

	/**
	 * Sums the values into mdPieValuesTotal and stores each segment's mid fraction; e.g. values
	 * {2,2,4} give a total of 8 and mid fractions 0.125, 0.375 and 0.75. It must run before
	 * anything that reads the total or the mid fractions.
	 */
	private void CalculatePieSegmentExplodePostions() throws Exception {
		mdPieSegmentExplodePos = new double[mdPieValues.length];
		double dPriorPieDegree = 0;
		double dPieDegree;
		mdPieValuesTotal = 0;
		for (int i1 = 0; i1 < mdPieValues.length; i1++) {
			mdPieValuesTotal = mdPieValuesTotal + mdPieValues[i1];
		}
		if (mdPieValuesTotal > 0) {
			for (int i = 0; i < mdPieValues.length; i++) {
				dPieDegree = (mdPieValues[i] / mdPieValuesTotal);
				mdPieSegmentExplodePos[i] = dPriorPieDegree + dPieDegree / 2;
				dPriorPieDegree = dPriorPieDegree
						+ (mdPieValues[i] / mdPieValuesTotal);
			}
		}
	}

	/**
	 * Writes the top of one segment as a wedge: move to the centre, line to the start point, arc
	 * of radius r to the end point, then close back to the centre.
	 */
	private void DrawPieSegment(double r, double dPieDegree, int i,
			PrintWriter writer) throws Exception {
		// The only value above zero is the whole disc. An arc whose end point equals its start
		// draws nothing, so a circle is written instead.
		if (OnlyOnePieValueGreaterThanZero && i == OnlyOnePieValueGreaterThanZeroIndex) {
			writer.println("<circle id=\"" + "SurfacePieSegment" + i + "\" cx=\"0\" cy=\"0\" r=\"" + r + "\""
					+ " style=\"fill:" + msColors[i] + "; stroke:" + msOutlineColor + "; stroke-width:" + mdOutlineWidth + "\"/>");
			return;
		}
		writer.print("<path id=\"" + "SurfacePieSegment" + i + "\" d=\"M 0,0 L ");
		writer.print(mdPieSegmentX1Pos[i] + "," + mdPieSegmentY1Pos[i]);
		writer.print(" A " + r + " " + r);

		// In " 1 1 0 " and " 0 0 0 " the middle number is the large-arc flag, set when the segment
		// spans more than half the disc so the longer arc is taken; the first is the x-axis
		// rotation, which changes nothing on a circular arc.
		if (dPieDegree > 0.5) {
			writer.print(" 1 1 0 ");
		} else {
			writer.print(" 0 0 0 ");
		}

		writer.print(mdPieSegmentX2Pos[i] + "," + mdPieSegmentY2Pos[i]);
		writer.print("z\"");
		writer.print(" style=\"fill:" + msColors[i] + "; stroke:"
				+ msOutlineColor + "; stroke-width:" + mdOutlineWidth + "\"");
		writer.println("/>");
	}

	/**
	 * Writes the two flat faces of a segment: for the start point and again for the end point, a
	 * quadrilateral from the centre to that point and down to the same two points shifted by the
	 * depth. Subtracting the depth in local y shows as a move down on screen because of the
	 * group's rotation.
	 */
	private void Draw3DSegmentSides(int i, boolean iDescend, PrintWriter iWriter)
			throws Exception {
		iWriter.println("<path id=\"" + "SidesPieSegment" + i + "\" d=\"" + "M0,0 L"
				+ mdPieSegmentX1Pos[i] + "," + mdPieSegmentY1Pos[i] + " L"
				+ mdPieSegmentX1Pos[i] + "," + (mdPieSegmentY1Pos[i] - mdPieDepth)
				+ " L0," + (0 - mdPieDepth) + " z\""
				+ " style=\"fill:" + ((msDarkColors != null) ? msDarkColors[i]: msColors[i]) + "; stroke:"
				+ msOutlineColor + "; stroke:" + msOutlineColor + "; stroke-width:" + mdOutlineWidth
				+ "\"/>");

		iWriter.println("<path id=\"" + "SidesPieSegment" + i + "\" d=\"" + "M0, 0 L"
				+ mdPieSegmentX2Pos[i] + "," + mdPieSegmentY2Pos[i] + " L"
				+ mdPieSegmentX2Pos[i] + "," + (mdPieSegmentY2Pos[i] - mdPieDepth)
				+ " L" + "0," + (0 - mdPieDepth) + " z\""
				+ " style=\"fill:" + ((msDarkColors != null) ? msDarkColors[i]: msColors[i]) + "; stroke:"
				+ msOutlineColor + "; stroke:" + msOutlineColor + "; stroke-width:" + mdOutlineWidth + "\""
				+ "/>");
				
				
	}

	/**
	 * Writes the curved rim as one closed outline: from the end point down by the depth, along the
	 * lowered arc back to the start, up to the start point, and along the top arc to the end. The
	 * lowered arc runs the other way, so its sweep flag is 1 while the top arc's is 0; the
	 * large-arc flag follows the half-disc rule used in DrawPieSegment.
	 */
	private void Draw3DSegmentRing(double dr, double dPieDegree, int i,
			PrintWriter iWriter) throws Exception {
		// For the whole disc a darker circle one depth lower stands in for the ring.
		if (OnlyOnePieValueGreaterThanZero && i == OnlyOnePieValueGreaterThanZeroIndex) {
			iWriter.println("<circle id=\"RingPieSegment" + i + "\" cx=\"0\" cy=\"" + (0 - mdPieDepth) + "\" r=\"" + dr + "\""
					+ " style=\"fill:" + ((msDarkColors != null)? msDarkColors[i]: msColors[i]) + "; stroke:"
					+ msOutlineColor + "; stroke-width:" + mdOutlineWidth + "\"/>");
			return;
		}
		iWriter.print("<path id=\"RingPieSegment" + i + "\" d=\"M" + mdPieSegmentX2Pos[i]
				+ "," + mdPieSegmentY2Pos[i] + " L" + mdPieSegmentX2Pos[i] + ","
				+ (mdPieSegmentY2Pos[i] - mdPieDepth) + " A" + dr + "," + dr);

		if (dPieDegree > 0.5) {
			iWriter.print(" 1 1 1 ");
		} else {
			iWriter.print(" 1 0 1 ");
		}

		iWriter.print(mdPieSegmentX1Pos[i] + "," + (mdPieSegmentY1Pos[i] - mdPieDepth)
				+ " L" + mdPieSegmentX1Pos[i] + "," + mdPieSegmentY1Pos[i] + " A" + dr
				+ "," + dr);

		if (dPieDegree > 0.5) {
			iWriter.print(" 1 1 0 ");
		} else {
			iWriter.print(" 0 0 0 ");
		}

		iWriter.println(mdPieSegmentX2Pos[i] + "," + mdPieSegmentY2Pos[i] + "\""
				+ " style=\"fill:" + ((msDarkColors != null)? msDarkColors[i]: msColors[i]) + "; stroke:"
				+ msOutlineColor + "; stroke:"
				+ msOutlineColor + "; stroke-width:"
				+ mdOutlineWidth + "\"/>");
	}

	
	
		
	/**
	 * Builds the click that explodes segment i toward its mid fraction; the click is empty when
	 * the pie is one full disc, either a single value or only one non-zero value.
	 */
	private String getMouseClickEvent(int i) throws Exception {
		String strEvent;
		
		if (mb3DEffect) {
			strEvent = "onclick=\"" + msSVGSeed + "ExplodeSegment(evt, '" + msSVGSeed + "PieSegment" + i
					+ "', " + mdPieSegmentExplodePos[i] + ")\"";
		} else {
			strEvent = "onclick=\"" + msSVGSeed + "ExplodeSegment(evt, '" + msSVGSeed + "PieSegment" + i
					+ "', " + mdPieSegmentExplodePos[i] + ")\"";
		}
		
		if (mdPieValues.length == 1) {
			strEvent = "";
		} else {
			if (OnlyOnePieValueGreaterThanZero) {
				strEvent = "";
			}
			
		}	
		return strEvent;
	}
	
	/**
	 * Tooltip text is the explicit message for i when one is set, else "name:value" when legends
	 * exist, else the value alone; e.g. legend "Q1" with value 12.5 shows "Q1:12.5". Message and
	 * legend text is escaped because it lands inside a single-quoted script string within a
	 * double-quoted attribute.
	 */
	private String getMouseOver(int i) throws Exception {
		String strEvent;
		if (msToolTipMessages !=null && msToolTipMessages[i]!=null)
			strEvent = "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('" + escapeScriptText(msToolTipMessages[i]) + "',evt);\"";
		else
		{
			String iTemp  = mcDecimalFormat.format(mdPieValues[i]);
				
			if (msLegendNames != null && msLegendNames.length != 0)
				strEvent = "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('"
					+ escapeScriptText(String.valueOf(msLegendNames[i])) + ":" + iTemp + "',evt);\"";
			else	
				strEvent = "onmouseover=\"" + msSVGSeed + "ToolTipOBJ.ToolTipShow('"+iTemp+"',evt);\"";
			
			}
		return strEvent;
	}

	/**
	 * Replaces backslash, both quote marks, <, >, &, control characters and the two Unicode line
	 * and paragraph separators with a backslash-u escape of four lowercase hex digits, so none of
	 * them appear literally in the script string or attribute; an apostrophe, code 0x27, becomes a
	 * six-character escape ending in 0027. All other characters pass through unchanged.
	 */
	private static String escapeScriptText(String iText) {
		StringBuilder sb = new StringBuilder(iText.length());
		for (int k = 0; k < iText.length(); k++) {
			char c = iText.charAt(k);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Every branch writes the same ToolTipHide handler.
	 */
	private String getMouseOut(int i) throws Exception {
		String strEvent;
		if (msToolTipMessages !=null && msToolTipMessages[i]!=null)
			strEvent = "onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\"";
		else
			if (msLegendNames != null && msLegendNames.length != 0)
				strEvent = "onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\"";
			else	
				strEvent = "onmouseout=\"" + msSVGSeed + "ToolTipOBJ.ToolTipHide(evt);\"";
		
		return strEvent;
	}

	/**
	 * Checks the configuration before anything is written and throws WCBException with the writer
	 * on the first problem found. Along the way it sets the one-non-zero flag: values {0,5,0}
	 * count two zeros, which equals length − 1, so the flag is set with index 1; a single value
	 * {7} counts no zeros, which equals 0, so it is set too.
	 */
	private void validate(PrintWriter iWriter) throws Exception {

		if (getSVGWidth() <= 0) {
			throw new WCBException(iWriter,
					"The width for the chart can't be negative or zero : "
							+ getSVGWidth());
		}
		if (getSVGHeight() <= 0) {
			throw new WCBException(iWriter,
					"The height for the chart can't be negative or zero : "
							+ getSVGHeight());
		}
		if (mdPieValues == null) {
			throw new WCBException(iWriter,
					"PieValues are not set and should not be null.");
		}
		if (mdPieValues.length == 0) {
			throw new WCBException(iWriter, "Pie values cannot be empty.");
		}
		if (msLegendNames != null) {
			if (msLegendNames.length == 0) {
				throw new WCBException(
						iWriter,
						"Legends for the Pie empty. If set legends array length should be equal to the PieValues array length.");
			}
			if (msLegendNames.length != mdPieValues.length) {
				throw new WCBException(iWriter,
						"Legends value for the Pie should be equal to the Pie Values given.");
			}
		}

		int return_zero = 0;
		for (int i = 0; i < mdPieValues.length; i++) {
			if (mdPieValues[i] < 0) {
				throw new WCBException(iWriter, "Pie Values cannot be negative " + mdPieValues[i]);
			}
			if (mdPieValues[i] == 0) {
				return_zero++;
			}
			if (mdPieValues[i] != 0) {
				OnlyOnePieValueGreaterThanZeroIndex = i;
			}

		}
		if (return_zero == mdPieValues.length - 1) {
			OnlyOnePieValueGreaterThanZero = true;
		}
		if (return_zero == mdPieValues.length) {
			throw new WCBException(iWriter, "All Pie Values cannot be Zeroes ");
		}
		// Colours may be left out, in which case generateSVG generates them, but if given they
		// must match the values one for one.
		if (msColors != null && msColors.length != mdPieValues.length) {
			throw new WCBException(iWriter, "Lengths of Pie Colors array and values are not equal.");
		}
		if (msToolTipMessages != null && msToolTipMessages.length == 0) {
			throw new WCBException(iWriter, "ToolTip Messages array length for the Pie cannot be zero.");
		}
		if (msToolTipMessages != null
				&& msToolTipMessages.length != mdPieValues.length) {
			throw new WCBException(iWriter, "ToolTip Messages for the Pie should be equal to the Pie Values given");
		}
		// Drill-down links index into moDDChildComponents, so the array must exist when anchors
		// are on.
		if (mbDisplayAnchor && this.moDDChildComponents == null) {
			throw new WCBException(iWriter,
					"The DrillDown array cannot be null.");
		}

		if(isChild && mdChildHeight <=0)
		{
			mdChildHeight =50;
		}

	}

	private void generateSVG(ABInfo iABInfo, PrintWriter iWriter)
			throws Exception {		
		
		// Validation and the totals come first because the total and mid fractions feed the click
		// handlers, the legend events and the geometry.
		validate(iWriter);
		CalculatePieSegmentExplodePostions();
		
		// Legend images default to an all-null array sized to the legend names.
		if (msLegendNames != null && mcLegendProps.msImage == null) {
			mcLegendProps.msImage = new String[msLegendNames.length];
		}
	
		// One colour is generated per value when none were given.
		if (msColors == null) {
			msColors = new String[mdPieValues.length];
			for (int q = 0; q < mdPieValues.length; q++) {
				msColors[q] = getColor.generateColor();

			}
		}
			
		iWriter.print("<svg"+" id=\""+ msSVGSeed + "\" x=\"" + 0 + "\" y=\"" + 0
				+ "\"  width=\"" + getSVGWidth() + "\" height=\""
				+ getSVGHeight() + "\" ");
		
		if ( mb3DEffect && mdExplodedPiece > 0)
			 iWriter.println(" onload=\"" + msSVGSeed + "pieExplodeInit(evt);\"");
		
		iWriter.println(">");

		iWriter.println("<rect style=\"fill:" + msChartBackgroundColor
				+ ";fill-opacity:" + mdChartBackgroundOpacity + ";stroke:"
				+ msChartBorderColor + ";stroke-width:" + mdChartBorderWidth
				+ ";stroke-opacity:" + mdChartBorderOpacity
				+ ";\" x=\"0\" y=\"0\" width=\"" + getSVGWidth()
				+ "\" height=\"" + getSVGHeight() + "\" />");

		// The border stroke is centred on the canvas edge, so half its width lies inside and the
		// working region starts after that half. Example: width 1 on the default canvas gives a
		// region from 0.5 to 529.5 across.
		mdStartX = mdChartBorderWidth / 2;
		mdStartY = mdChartBorderWidth / 2;
		mdEndX = getSVGWidth() - mdChartBorderWidth / 2;
		mdEndY = getSVGHeight() - mdChartBorderWidth / 2;
		
		generateJavaScript(iABInfo, iWriter);
		generateAll(iABInfo,iWriter);				
		iWriter.println("</svg>");
	}

	/**
	 * Order matters because each step shrinks the shared region: children claim the bottom strip
	 * first, then header and footer, then legends, and the pie gets whatever is left.
	 */
	private void generateAll(ABInfo iABInfo, PrintWriter iWriter) throws Exception {	

		// The chart background image covers the region inside the border before anything shrinks
		// it.
		if (msChartBackgroundImage != null) {
			ImageUtil.drawImage(mdStartX, mdStartY, mdEndX, mdEndY,
					msChartBackgroundImage, iABInfo, iWriter);
		}


		if (isChild) {
			generateChildComponents(iABInfo, iWriter);
		}
		// Titles and footers that are blank or only whitespace reserve no space.
		if ((msTitle != null && msTitle.trim().length() != 0)
				|| (msFooter != null && msFooter.trim().length() != 0)) {
			generateHeaderFooter(iABInfo, iWriter);
		}			
		// Without legends the plot background is drawn here; otherwise generateLegends draws it
		// after taking its own space.
		if (msLegendNames != null && msLegendNames.length != 0) {
			generateLegends(iABInfo, iWriter);
		} else {
			generatePlotBackground(iABInfo, iWriter);
		}
		generateGraph(iABInfo, iWriter);			
	}
	
	/**
	 * Entry point. With drill-down, the SVG is written between the canvas header and footer tags
	 * of a DrillDownWrapper built from this chart and its drill-down children.
	 */
	public void buildWC(ABInfo iABInfo, PrintWriter iWriter) throws Exception {
		
		DrillDownWrapper ddWrapper = null;	
		
		if(mbDrillDown) {		
		
			if(mbDDReplaceParent)
				ddWrapper = new DrillDownWrapper(this,moDDChildComponents);
		
			ddWrapper.generateCanvasHeaderTag(iABInfo,iWriter);
		}	
		generateSVG(iABInfo, iWriter);
		
		
		if(mbDrillDown) {
			ddWrapper.generateCanvasFooterTag(iABInfo,iWriter);
		}	
		
		
	}
	
	/* Private Method to generate the ChildComponent */

	private void generateChildComponents(ABInfo iABInfo, PrintWriter iWriter)
			throws Exception {
		// Each distinct child object is built once inside a group at the bottom of the region,
		// sized to the region's width and mdChildHeight; a child repeated in the array is skipped
		// at later indexes because getActualIndex returns its first index.
		double iEmptyCount = 0;
		boolean isShow = true;
		// With isComponentStay the first child built starts visible and registers itself through
		// setPrev; every other child starts hidden.
		if (isComponentStay)
			isShow = false;

		if (isChild) {
			for (int i = 0; i < mcChildComponents.length; i++) {
				if (mcChildComponents[i] != null) {

					if (getActualIndex(i) == i) {
						if (!isShow) {
							iWriter.println("<g transform=\"translate("
									+ mdStartX + " " + (mdEndY - mdChildHeight)
									+ ")\" id=\"" + msSVGSeed + "Child" + i
									+ "\" style=\"visibility:visible\"" + " onload=\""+ msSVGSeed+ "setPrev('" + msSVGSeed + "Child" + i + "')\" >");
							isShow = true;
						} else
							iWriter
									.println("<g transform=\"translate("
											+ mdStartX
											+ " "
											+ (mdEndY - mdChildHeight)
											+ ")\" id=\""
											+ msSVGSeed
											+ "Child"
											+ i
											+ "\" style=\"visibility:hidden\" >");

						// The child is resized before it builds so it fills the reserved strip.
						mcChildComponents[i].setChartHeight(mdChildHeight);
						mcChildComponents[i].setChartWidth(mdEndX - mdStartX);
						mcChildComponents[i].buildWC(iABInfo, iWriter);
						iWriter.println("</g>");
					}
				} else {
					iEmptyCount = iEmptyCount + 1;
				}
			}
		}
		// The strip is taken off the region only when at least one child slot is non-null; e.g.
		// mdEndY 329.5 with height 50 leaves 279.5 for the rest of the chart.
		double iOffset = 0;
		if (iEmptyCount != mcChildComponents.length)
			iOffset = mdChildHeight;

		mdEndY = mdEndY - iOffset;

	}
	
	/**
	 * Returns the first index up to index that holds the same object by reference; e.g. for {a, b,
	 * a} index 2 maps to 0, so repeated entries share one id.
	 */
	private int getActualIndex(Object[] iActual,int index)
	{
		for(int i=0;i<=index;i++)
		{
			if(iActual[index]==iActual[i])
				return i;
		}
		return index;
	}

	/**
	 * The same lookup over mcChildComponents.
	 */
	private int getActualIndex(int index) {
		for (int i = 0; i <= index; i++) {
			if (mcChildComponents[index] == mcChildComponents[i])
				return i;
		}
		return index;
	}

	/**
	 * Sets the child components shown below the pie, whether the first one
	 * stays visible, and the height reserved for them.
	 */
	public void setChildComponents(SVGWCB[] iChildComponents, boolean iStayShow,
			double iChildHeight) {
		// A null array clears isChild.
		isChild = (iChildComponents != null);
		mcChildComponents = iChildComponents;
		isComponentStay = iStayShow;
		mdChildHeight = iChildHeight;
	}

	/**
	 * Also resets the horizontal working region to span the new width.
	 */
	public void setChartWidth(double iWidth) {
		setSVGWidth(iWidth);
		mdStartX = 0;
		mdEndX = iWidth;
	}

	public void setChartHeight(double iHeight) {
		setSVGHeight(iHeight);
		mdStartY = 0;
		mdEndY = iHeight;
	}

	public void setColors(String[] iColors) {
		msColors = iColors;
	}

	public void setChartBackgroundColor(String iColor) {
		msChartBackgroundColor = iColor;
	}

	public void setChartBackgroundOpacity(double iOpacity) {
		mdChartBackgroundOpacity = iOpacity;
	}

	public void setPlotBackgroundColor(String iColor) {
		msPlotBackgroundColor = iColor;
	}

	public void setPlotBackgroundOpacity(double iOpacity) {
		mdPlotBackgroundOpacity = iOpacity;
	}

	public void setChartBackgroundImage(String iImage) {
		msChartBackgroundImage = iImage;
	}

	public void setPlotBackgroundImage(String iImage) {
		msPlotBackgroundImage = iImage;
	}

	public void setFooter(String iFooter) {
		this.msFooter = iFooter;
	}

	public void setHeader(String iText) {
		this.msTitle = iText;
	}

	public void setHeaderFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcHeaderProps.iFontType = iFontType;
		mcHeaderProps.iFontStyle = iFontStyle;
		mcHeaderProps.iFontWeight = iFontWeight;
		mcHeaderProps.iFontSize = iFontSize;
		mcHeaderProps.iFontColor = iFontColor;
	}

	public void setHeaderFontType(String iFontType) {
		mcHeaderProps.iFontType = iFontType;
	}

	public void setHeaderFontWeight(String iFontWeight) {
		mcHeaderProps.iFontWeight = iFontWeight;
	}

	public void setHeaderFontStyle(String iFontStyle) {
		mcHeaderProps.iFontStyle = iFontStyle;
	}

	public void setHeaderFontSize(double iFontSize) {
		mcHeaderProps.iFontSize = iFontSize;
	}

	public void setHeaderFontColor(String iFontColor) {
		mcHeaderProps.iFontColor = iFontColor;
	}

	public void setHeaderFill(String iFillColor, double iFillColorOpacity) {
		mcHeaderProps.iFillColor = iFillColor;
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	public void setHeaderFillColor(String iFillColor) {
		mcHeaderProps.iFillColor = iFillColor;
	}

	public void setHeaderFillColorOpacity(double iFillColorOpacity) {
		mcHeaderProps.iFillColorOpacity = iFillColorOpacity;
	}

	public void setHeaderBorder(double iBorderWidth, String iBorderColor, double iBorderOpacity) {
		mcHeaderProps.iBorderWidth = iBorderWidth;
		mcHeaderProps.iBorderColor = iBorderColor;
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	public void setHeaderBorderWidth(double iBorderWidth) {
		mcHeaderProps.iBorderWidth = iBorderWidth;
	}

	public void setHeaderBorderColor(String iBorderColor) {
		mcHeaderProps.iBorderColor = iBorderColor;
	}

	public void setHeaderBorderOpacity(double iBorderOpacity) {
		mcHeaderProps.iBorderOpacity = iBorderOpacity;
	}

	public void setHeaderHeight(double iHeight) {
		mcHeaderProps.iHeight = iHeight;
	}

	public void setHeaderPlacement(String iPlacement) {
		mcHeaderProps.iPlacement = iPlacement;
	}

	public void setFooterFont(String iFontType, String iFontStyle,
			String iFontWeight, double iFontSize, String iFontColor) {
		mcFooterProps.iFontType = iFontType;
		mcFooterProps.iFontStyle = iFontStyle;
		mcFooterProps.iFontWeight = iFontWeight;
		mcFooterProps.iFontSize = iFontSize;
		mcFooterProps.iFontColor = iFontColor;
	}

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

	public void setValues(double[] iPieValues) {
		mdPieValues = iPieValues;
	}

	/**
	 * Converts each value to double and stores the new array through setValues(double[]).
	 */
	public void setValues(long[] iPieValues) {
		double[] dPiedValuesconvert = new double[iPieValues.length];
		for (int c = 0; c < dPiedValuesconvert.length; c++) {
			dPiedValuesconvert[c] = iPieValues[c];

		}
		setValues(dPiedValuesconvert);
	}

	public void setValues(int[] iPieValues) {
		double[] dPiedValuesconvert = new double[iPieValues.length];
		for (int c = 0; c < dPiedValuesconvert.length; c++) {
			dPiedValuesconvert[c] = iPieValues[c];
		}

		setValues(dPiedValuesconvert);
	}

	public void setLegends(String[] iNames) {
		msLegendNames = iNames;
	}

	/**
	 * Must be called after setLegends: the images are copied into a fresh array sized to the
	 * legend names, so missing entries stay null, and more images than names throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setLegendImage(String[] iImage) {
		if (msLegendNames != null) {
			mcLegendProps.msImage = new String[msLegendNames.length];
			if (iImage != null) {
				for (int i = 0; i < iImage.length; i++) {
					mcLegendProps.msImage[i] = iImage[i];
				}
			}
		}
	}

	/**
	 * Also sets the legend swatch width and height to the font size.
	 */
	public void setLegendFont(String iFontType, String iFontWeight,
			double iFontSize, String iFontColor, String iFontStyle) {
		mcLegendProps.iFontType = iFontType;
		mcLegendProps.iFontWeight = iFontWeight;
		mcLegendProps.iFontSize = iFontSize;
		mcLegendProps.iFontColor = iFontColor;
		mcLegendProps.iLegendRectWidth = iFontSize;
		mcLegendProps.iLegendRectHeight = iFontSize;
		mcLegendProps.iFontStyle = iFontStyle;
	}

	public void setLegendFontType(String iFontType) {
		mcLegendProps.iFontType = iFontType;
	}

	public void setLegendFontWeight(String iFontWeight) {
		mcLegendProps.iFontWeight = iFontWeight;
	}

	public void setLegendFontSize(double iFontSize) {
		mcLegendProps.iFontSize = iFontSize;
	}

	public void setLegendFontColor(String iFontColor) {
		mcLegendProps.iFontColor = iFontColor;
	}

	public void setLegendFontStyle(String iFontStyle) {
		mcLegendProps.iFontStyle = iFontStyle;
	}

	public void setLegendContainer(String iBgColor, double iBgColorOpacity) {
		mcLegendProps.iBgColor = iBgColor;
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	public void setLegendContainerColor(String iBgColor) {
		mcLegendProps.iBgColor = iBgColor;
	}

	public void setLegendContainerOpacity(double iBgColorOpacity) {
		mcLegendProps.iBgColorOpacity = iBgColorOpacity;
	}

	public void setLegendContainerBorder(double iBgBorderWidth,
			String iBgBorderColor, double iBgBorderOpacity) {
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
		mcLegendProps.iBgBorderColor = iBgBorderColor;
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	public void setLegendContainerBorderWidth(double iBgBorderWidth) {
		mcLegendProps.iBgBorderWidth = iBgBorderWidth;
	}

	public void setLegendContainerBorderColor(String iBgBorderColor) {
		mcLegendProps.iBgBorderColor = iBgBorderColor;
	}

	public void setLegendContainerBorderOpacity(double iBgBorderOpacity) {
		mcLegendProps.iBgBorderOpacity = iBgBorderOpacity;
	}

	/**
	 * Setting a container size also turns on the legend background rectangle.
	 */
	public void setLegendContainerSize(double iLegendWidth,
			double iLegendHeight) {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	public void setLegendContainerWidth(double iLegendWidth) {
		mcLegendProps.iIsContainerWidthSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendWidth = iLegendWidth;
	}

	public void setLegendContainerHeight(double iLegendHeight) {
		mcLegendProps.iIsContainerHeightSet = true;
		mcLegendProps.iBgRectangle = true;
		mcLegendProps.iLegendHeight = iLegendHeight;
	}

	public void setLegendSize(double iLegendRectWidth, double iLegendRectHeight) {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	public void setLegendWidth(double iLegendRectWidth) {
		mcLegendProps.iLegendRectWidth = iLegendRectWidth;
	}

	public void setLegendHeight(double iLegendRectHeight) {
		mcLegendProps.iLegendRectHeight = iLegendRectHeight;
	}

	/**
	 * Alignment and layout are stored separately and both re-applied, so either can be set first.
	 */
	public void setLegendAlignment(String iLegendAlignment) {
		msLegendAlignment = iLegendAlignment;
		setLegendLayout(msLegendLayout, msLegendAlignment);
	}

	public void setLegendLayout(String iLayout) {
		msLegendLayout = iLayout;
		setLegendLayout(msLegendLayout, msLegendAlignment);
	}

	/**
	 * LEFT or RIGHT placement makes the legend vertical, but any non-null alignment then decides:
	 * VERTICAL makes it vertical and anything else horizontal. Example: ("LEFT", "HORIZONTAL")
	 * ends horizontal, while ("LEFT", null) stays vertical.
	 */
	public void setLegendLayout(String iLegendPlacement, String iAlignment) {
		if (iLegendPlacement != null
				&& (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement
						.equalsIgnoreCase("RIGHT"))) {
			mcLegendProps.iIsVertical = true;
		}

		mcLegendProps.iLegendPlacement = iLegendPlacement;

		if (iAlignment != null) {
			if (iLegendPlacement != null
					&& (iLegendPlacement.equalsIgnoreCase("LEFT") || iLegendPlacement
							.equalsIgnoreCase("RIGHT"))) {
				mcLegendProps.iIsVertical = true;
			}
			if (iAlignment.equalsIgnoreCase("HORIZONTAL")) {
				mcLegendProps.iIsVertical = false;
			} else if (iAlignment.equalsIgnoreCase("VERTICAL")) {
				mcLegendProps.iIsVertical = true;
			} else {
				mcLegendProps.iIsVertical = false;

			}
		}
	}
	
	/**
	 * Null or blank colours and font name fall back to defaults, and a non-positive size to 12;
	 * the background falls back to lightyellow, unlike the field's initial yellow.
	 */
	public void setToolTip(String iToolTipBackgroundColor,
			String iToolTipColor, String iToolTipBorderColor,
			String iToolTipFontType, double iToolTipFontSize) {

		if (iToolTipBackgroundColor == null)
			msToolTipBackgroundColor = "lightyellow";
		else if (iToolTipBackgroundColor.trim().length() == 0)
			msToolTipBackgroundColor = "lightyellow";
		else
			msToolTipBackgroundColor = iToolTipBackgroundColor;

		if (iToolTipColor == null)
			msToolTipColor = "black";
		else if (iToolTipColor.trim().length() == 0)
			msToolTipColor = "black";
		else
			msToolTipColor = iToolTipColor;

		if (iToolTipFontSize <= 0)
			mdToolTipFontSize = 12;
		else
			mdToolTipFontSize = iToolTipFontSize;

		if (iToolTipFontType == null)
			msToolTipFontType = "Arial";
		else if (iToolTipFontType.trim().length() == 0)
			msToolTipFontType = "Arial";
		else
			msToolTipFontType = iToolTipFontType;

		if (iToolTipBorderColor == null)
			msToolTipBorderColor = "black";
		else if (iToolTipBorderColor.trim().length() == 0)
			msToolTipBorderColor = "black";
		else
			msToolTipBorderColor = iToolTipBorderColor;
	}

	public void set3DEffect() {
		mb3DEffect = true;
	}

	/**
	 * Depths outside 0 to 25 become 15; 0 is accepted and turns the 3D parts off.
	 */
	public void setPieDepth(double iPieDepth) {
		if (iPieDepth < 0 || iPieDepth > 25) {
			mdPieDepth = 15;
		} else {
			mdPieDepth = iPieDepth;
		}
	}


	public void setToolTipMessages(String[] iMessages) {
		msToolTipMessages = iMessages;
	}

	/**
	 * A null colour or a negative width is ignored and the previous setting kept.
	 */
	public void setChartBorder(String iChartBorderColor,
			double iChartBorderWidth, double iChartBorderOpacity) {
		if (iChartBorderColor != null)
			msChartBorderColor = iChartBorderColor;
		if (iChartBorderWidth >= 0)
			mdChartBorderWidth = iChartBorderWidth;
		// Opacities from 0 to 1 are accepted.
		if (iChartBorderOpacity >= 0 && iChartBorderOpacity <= 1.0)
			mdChartBorderOpacity = iChartBorderOpacity;
	}

	public void setChartBorderColor(String iChartBorderColor) {
		if (iChartBorderColor != null)
			msChartBorderColor = iChartBorderColor;
	}

	public void setChartBorderWidth(double iChartBorderWidth) {
		if (iChartBorderWidth >= 0)
			mdChartBorderWidth = iChartBorderWidth;
	}

	public void setChartBorderOpacity(double iChartBorderOpacity) {
		if (iChartBorderOpacity >= 0 && iChartBorderOpacity <= 1.0)
			mdChartBorderOpacity = iChartBorderOpacity;
	}
	
	/**
	 * Turns on drill-down wrapping, parent replacement and per-segment click anchors together;
	 * clicking a segment then opens its drill-down child rather than exploding it.
	 */
	public void setDrillDown(WCB[] iDrillDownChildComponents) {

		this.moDDChildComponents = iDrillDownChildComponents;
		mbDrillDown = true;
		mbDDReplaceParent = true;
		mbDisplayAnchor = true;

	}

	/**
	 * Keeps the local prefix in step with the superclass, so the scripts and ids written here use
	 * the same seed.
	 */
	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msSVGSeed = aSVGSeed;
	}
}
