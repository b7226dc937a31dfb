/*
 * Lays out a chart legend as SVG markup written to a PrintWriter, with one colored swatch or image
 * and one name per entry, inside the rectangular region given to the constructor. Callers
 * construct it with names, colors, region and an id seed, must call setLegendProps before
 * generateLegends, and may then read getRegion to get the area left for the plot once the legend
 * band has been cut off one edge. generateLegends first rewrites the LegendProps it was given. It
 * then writes an optional background, a script function that repositions every entry when the SVG
 * loads, the entries themselves and an HVScroller. Vertical and horizontal stacking take separate
 * branches that share one id scheme, LegRect and LegText followed by the seed and the entry index.
 */
package com.elririo.wclibrary.svg.util;

import com.elririo.wclibrary.ABInfo;

import java.io.PrintWriter;

/**
 * This class is used to generate proper Legends. User needs to provide the
 * area, where to put the Legends, (startX,startY), (endX,endY)
 */
public class Legends {
	/**
	 * Entry labels; the array length sets the number of entries. Colors, mouse events and images
	 * are read at the same index, so those arrays need at least this many elements or an
	 * ArrayIndexOutOfBoundsException is thrown partway through writing.
	 */
	private String[] iLegendNames = null;

	/**
	 * Fill value for each entry's rectangle, passed through escapeXml into the style attribute; it
	 * is not read for entries drawn as an image.
	 */
	private String[] iLegendColors = null;

	/**
	 * Two copies of the region, both set from the constructor arguments. generateLegends shrinks
	 * iSx, iSy, iEx, iEy to the legend band itself, and moves one side of iStartX, iStartY, iEndX,
	 * iEndY to the inner edge of that band, so they describe what remains for the plot.
	 */
	private double iSx, iSy, iEx, iEy, iStartX, iStartY, iEndX, iEndY;

	/**
	 * Layout properties; generateLegends writes back into this object (width, height, placement,
	 * align, swatch size and sometimes the vertical flag), so any other holder of the same
	 * LegendProps sees the adjusted values afterwards.
	 */
	private LegendProps iLp = null;

	/**
	 * Spacing in SVG user units between the band edge, swatches, text and successive entries; it
	 * is also baked into the generated script as a literal.
	 */
	private int iNormalGap = 3;

	/**
	 * Optional extra markup for each entry, written verbatim inside that entry's opening g tag, so
	 * each element must already be complete attribute text such as an onclick attribute; null
	 * means none.
	 */
	private String[] iLegendMouseEvents = null;
	
	/**
	 * Joined into every emitted id (Legends, Move, LegRect, LegText) and into the script function
	 * names, so two legends in one SVG document need different seeds to keep their ids and
	 * functions apart.
	 */
	private String iSVGSeed = null;

	/**
	 * Rejects null names, null colors, and a region whose start lies beyond its end on either
	 * axis; a region with start equal to end on an axis passes. Properties and mouse events come
	 * later through their setters.
	 */
	public Legends(String[] aLegendNames, String[] aLegendColors, double aStartX, double aStartY,
					double aEndX, double aEndY, String aSVGSeed) throws Exception {
		if (aLegendNames == null) {
			throw new Exception("Legend Names Can't be Null");
		} else {
			iLegendNames = aLegendNames;
		}
		if ((aStartX > aEndX) || (aStartY > aEndY)) {
			throw new Exception("Region for legends being set improperly : StartX = " + aStartX
						+ " StartY = " + aStartY + "+ EndX = +" + aEndX + " EndY = " + aEndY);
		}
		iSx = aStartX;
		iSy = aStartY;
		iEx = aEndX;
		iEy = aEndY;
		iStartX = aStartX;
		iStartY = aStartY;
		iEndX = aEndX;
		iEndY = aEndY;
		iSVGSeed = aSVGSeed;

		if (aLegendColors == null) {
			throw new Exception("Colors must be defined for Legends...These can't be null");
		} else {
			iLegendColors = aLegendColors;
		}
	}

	/**
	 * Returns a new array {startX, startY, endX, endY}. Before generateLegends it is the
	 * constructor region; afterwards one side has moved past the legend band, so a region 0..400
	 * in y with a TOP legend 40 high reports startY 40.
	 */
	public double[] getRegion() {
		double lRetVal[] = { iStartX, iStartY, iEndX, iEndY };
		return lRetVal;
	}

	/**
	 * Stores the properties and then calls checkForNulls on them. This has to run before
	 * generateLegends, which reads iLp from its first statement. A null argument throws
	 * NullPointerException at the checkForNulls call, after iLp has already been set to null.
	 */
	public void setLegendProps(LegendProps aLp) {
		iLp = aLp;
		aLp.checkForNulls();
	}

	/**
	 * Optional; when set, its length must cover every legend name, because entry i reads element
	 * i.
	 */
	public void setLegendEvents(String[] aLegendMouseEvents) {
		iLegendMouseEvents = aLegendMouseEvents;
	}

	/**
	 * Replaces the five XML special characters with entity references so legend names and colors
	 * can sit inside element text and attribute values; "A&B" becomes "A&amp;B". Null stays null,
	 * which string concatenation then writes as the text null.
	 */
	private static String escapeXml(String aText) {
		if (aText == null) {
			return null;
		}
		StringBuilder lOut = new StringBuilder(aText.length());
		for (int i = 0; i < aText.length(); i++) {
			char c = aText.charAt(i);
			switch (c) {
				case '&': lOut.append("&amp;"); break;
				case '<': lOut.append("&lt;"); break;
				case '>': lOut.append("&gt;"); break;
				case '"': lOut.append("&quot;"); break;
				case '\'': lOut.append("&apos;"); break;
				default: lOut.append(c);
			}
		}
		return lOut.toString();
	}

	/**
	 * Writes the whole legend to aSvgWriter and, as side effects, shrinks the band fields, moves
	 * the plot region and rewrites iLp. A second call on the same instance starts from the already
	 * shrunk band, because the fields are not restored. aAbInfo is only passed on to ImageUtil for
	 * image swatches.
	 */
	public void generateLegends(ABInfo aAbInfo, PrintWriter aSvgWriter) throws Exception {
		// Keeps the legend no wider than the region, leaving a 4-unit margin: with a region 200
		// wide and a requested width of 250, the width becomes 196. A width exactly equal to the
		// region width is left as it is.
		if (iLp.iLegendWidth > (iEx - iSx)) {
			iLp.iLegendWidth = (iEx - iSx) - 4;
		}
		// A horizontal legend on the top or bottom edge without an explicit container width spans
		// the full region width minus 4, whatever width was requested.
		if ((iLp.iIsContainerWidthSet != true)
				&& ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
						|| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))
						|| (iLp.iLegendPlacement.equalsIgnoreCase("TOPLEFT"))
						|| (iLp.iLegendPlacement.equalsIgnoreCase("TOPRIGHT"))
						|| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOMLEFT")) 
						|| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOMRIGHT"))) && (iLp.iIsVertical != true)) {
			iLp.iLegendWidth = (iEx - iSx) - 4;
		}
		
		// Likewise, a vertical legend on the left or right edge without an explicit container
		// height spans the region height minus 4; the clamp that follows limits the height in
		// every other case.
		if ((iLp.iIsContainerHeightSet != true)
				&& ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
						|| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) && (iLp.iIsVertical == true)) {
			iLp.iLegendHeight = (iEy - iSy) - 4;
		}
		if (iLp.iLegendHeight > (iEy - iSy)) {
			iLp.iLegendHeight = (iEy - iSy) - 4;	
		}
		// Maps the nine placement names, ignoring case, to one of four edges plus an alignment: 0
		// for the left end, 1 for centered and 2 for the right end. TOPLEFT becomes TOP with align
		// 0, BOTTOMRIGHT becomes BOTTOM with align 2, and LEFT and RIGHT always get 1. Both
		// orientation branches use the same table. Later code compares the placement with exact
		// upper-case strings, so this rewrite has to come first.
		if (iLp.iIsVertical != true) {
			if (iLp.iLegendPlacement.equalsIgnoreCase("TOPLEFT")) {
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 0;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("TOPRIGHT")) {
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 2;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("LEFT")) {
				iLp.iLegendPlacement = "LEFT";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
				iLp.iLegendPlacement = "RIGHT";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOMLEFT")) {
				iLp.iLegendPlacement = "BOTTOM";
				iLp.iAlign = 0;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
				iLp.iLegendPlacement = "BOTTOM";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOMRIGHT")) {
				iLp.iLegendPlacement = "BOTTOM";
				iLp.iAlign = 2;
			} else {
				// An unrecognized placement falls back to a horizontal legend at the top left,
				// spanning the region width minus 4.
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 0;
				iLp.iIsVertical = false;
				iLp.iLegendWidth = (iEx - iSx) - 4;
			}
		} else if (iLp.iIsVertical == true) {
			if (iLp.iLegendPlacement.equalsIgnoreCase("TOPLEFT")) {
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 0;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("TOPRIGHT")) {
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 2;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("LEFT")) {
				iLp.iLegendPlacement = "LEFT";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
				iLp.iLegendPlacement = "RIGHT";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOMLEFT")) {
				iLp.iLegendPlacement = "BOTTOM";
				iLp.iAlign = 0;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
				iLp.iLegendPlacement = "BOTTOM";
				iLp.iAlign = 1;
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOMRIGHT")) {
				iLp.iLegendPlacement = "BOTTOM";
				iLp.iAlign = 2;
			} else {
				// Here the fallback also clears the vertical flag, so such a legend takes the
				// horizontal branch further down.
				iLp.iLegendPlacement = "TOP";
				iLp.iAlign = 0;
				iLp.iIsVertical = false;
				iLp.iLegendWidth = (iEx - iSx) - 4;
			}
		}
		if (iLp == null) {
			iLp = new LegendProps();
		}

		// Following block of code makes margin and sets the bounds for the
		// Whole Plot available for generation of Aggregate Plot

		if (iLp.iLegendPlacement.trim().equals("TOP")) {
			// The band keeps its top edge and is cut to the legend height, and the plot starts
			// where the band ends. With a region 0..400 in y and a height of 40, the band is 0..40
			// and the plot region starts at 40.
			iEy = iSy + iLp.iLegendHeight;
			iStartY = iEy;
		} else if (iLp.iLegendPlacement.trim().equals("BOTTOM")) {
			// For BOTTOM the band is the last legendHeight units, 360..400 in the same example,
			// and the plot region ends at 360.
			iSy = iEy - iLp.iLegendHeight;
			iEndY = iSy;
		} else if (iLp.iLegendPlacement.trim().equals("LEFT")) {
			// LEFT cuts the first legendWidth units in x and moves the plot's start x to the
			// band's right edge.
			iEx = iSx + iLp.iLegendWidth;
			iStartX = iEx;
		} else if (iLp.iLegendPlacement.trim().equals("RIGHT")) {
			// RIGHT mirrors LEFT at the far edge: the band is the last legendWidth units and the
			// plot region ends where the band begins.
			iSx = iEx - iLp.iLegendWidth;
			iEndX = iSx;
		} else if ((!iLp.iLegendPlacement.trim().equalsIgnoreCase("LEFT"))
					| (!iLp.iLegendPlacement.trim().equalsIgnoreCase("RIGHT"))
					| (!iLp.iLegendPlacement.trim().equalsIgnoreCase("TOP"))
					| (!iLp.iLegendPlacement.trim().equalsIgnoreCase("BOTTOM"))) {
			// Default Position of Legend is ABPlot is in the LEFT
			iLp.iLegendPlacement = "LEFT";
			iEx = iSx + iLp.iLegendWidth;
			iStartX = iEx;
		}

		// Initial drawing position, one gap inside the band's corner in outer coordinates. The
		// scroller thickness of 8 is handed to HVScroller and also enters the space arithmetic
		// below.
		double curX = iSx + iNormalGap;
		double curY = iSy + iNormalGap;
		double scrollerSize = 8;
		// Snapshot of the final legend size; the script limits, the nested svg and the scroller
		// sizes are derived from these two values.
		double alterX = iLp.iLegendWidth;
		double alterY = iLp.iLegendHeight;
		// A swatch dimension below 1 falls back to the font size, so a swatch with both sizes
		// unset (0) is a square as tall as the text.
		if (iLp.iLegendRectHeight < 1) {
			iLp.iLegendRectHeight = iLp.iFontSize;
		}
		if (iLp.iLegendRectWidth < 1) {
			iLp.iLegendRectWidth = iLp.iFontSize;
		}

		// Vertical branch: entries are stacked top to bottom, and the stack scrolls when it is
		// taller than the legend height.
		if (iLp.iIsVertical == true)  {
			// Following block of code is used to calculate the area available
			// for generating the legends
			double reqArea = 0;
			// reqArea accumulates the stack height: one gap, then for each entry the larger of
			// swatch height and font size plus one gap (1.5 gaps on the bottom edge). Four entries
			// with font 10 and swatch 10 on the left edge give 3 + 4 × 13 = 55, so reqHeight is 55
			// + 9 = 64.
			if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
				reqArea = iNormalGap;
			} else {
				reqArea = iNormalGap;
			}
			for (int i = 0; i < iLegendNames.length; i++) {
				if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
					if (iLp.iLegendRectHeight > iLp.iFontSize) {
						reqArea += (1.5 * iNormalGap) + iLp.iLegendRectHeight;
					} else {
						reqArea += (1.5 * iNormalGap) + iLp.iFontSize;
					}
				} else {
					if (iLp.iLegendRectHeight > iLp.iFontSize) {
						reqArea += iNormalGap + iLp.iLegendRectHeight;
					} else {
						reqArea += iNormalGap + iLp.iFontSize;
					}
				}
			}
			// reqWidth is the legend width plus the scroller thickness. Because alterX equals that
			// width, alterX < reqWidth holds for any finite width and reqHeight loses 8 units, so
			// 64 becomes 56 in the example above.
			double reqWidth = iLp.iLegendWidth + scrollerSize;
			double reqHeight = reqArea + 3 * iNormalGap;
			if (alterX < reqWidth) {
				reqHeight -= scrollerSize;
			}
			double bgRectWidth = iLp.iLegendWidth;
			// When the stack is taller than the legend, curX is reset to one gap, so the script's
			// start x and the entries' initial x no longer depend on the band's x position; the
			// background width stays the legend width.
			if (alterY < reqHeight) {
				bgRectWidth = reqWidth - scrollerSize;
				curX = iNormalGap;
			}
			
			// An invisible rectangle (white at opacity 0) covering the whole band is written
			// before the rest of the legend.
			aSvgWriter.println("<rect style=\"fill:white;opacity:0;\" x=\"" + iSx + "\" y=\""
					+ iSy + "\" width=\"" + (iEx - iSx) + "\" height=\"" + (iEy - iSy) + "\"/>");
			
			// Following block of code is used to generate the Background of the
			// legends
			if (((iLp.iLegendHeight != 0) | (iLp.iLegendWidth != 0)) && (iLp.iBgRectangle == true)) {
				// A background is drawn only when it is enabled and at least one of height and
				// width is nonzero. Centered backgrounds on the top or bottom edge start at band x
				// + half the band width − half the legend width + 0.5, so a band 200 wide and a
				// legend 150 wide start at 25.5. The left or right version spans the band width
				// minus 4 and is centered vertically, shifted up by one gap less 2 units.
				if (iLp.iAlign == 1) {
					if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\""
								+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 0.5)
								+ "\" y=\"" + (iSy + 1.0) + "\" width=\"" + iLp.iLegendWidth
								+ "\" height=\"" + (iLp.iLegendHeight - 2.0) + "\"/>");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\""
								+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 0.5)
								+ "\" y=\"" + (iSy + 2.0) + "\" width=\"" + (iLp.iLegendWidth - 1)
								+ "\" height=\"" + (iLp.iLegendHeight - 3) + "\"/>");
					}
					if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iSy + ((iEy - iSy) / 2.0) - (iLp.iLegendHeight / 2.0)
											- iNormalGap + 2) + "\" width=\""
								+ (iEx - iSx - 4.0) + "\" height=\"" + iLp.iLegendHeight
								+ "\"/>");
					}
				} else if (iLp.iAlign == 0) {
					// Left-aligned backgrounds start 2 units inside the band's left edge.
					if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iSy + 1.0) + "\" width=\"" + (iLp.iLegendWidth - 2)
								+ "\" height=\"" + (iLp.iLegendHeight - 2) + "\"/>");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iSy + 2.0) + "\" width=\"" + (iLp.iLegendWidth - 1)
								+ "\" height=\"" + (iLp.iLegendHeight - 3) + "\"/>");
					} else if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iSy + 2.0) + "\" width=\"" + (iEx - iSx - 4) + "\" height=\""
								+ (iLp.iLegendHeight - 2) + "\"/>");
					}
				} else if (iLp.iAlign == 2) {
					// Right-aligned backgrounds start at the band's right end minus the legend
					// width.
					if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iEx - iLp.iLegendWidth)
								+ "\" y=\"" + (iSy + 1.0) + "\" width=\""
								+ (iLp.iLegendWidth - 2) + "\" height=\"" + (iLp.iLegendHeight - 2)
								+ "\"/>");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iEx - iLp.iLegendWidth)
								+ "\" y=\"" + (iSy + 2.0) + "\" width=\""
								+ (iLp.iLegendWidth - 2) + "\" height=\"" + (iLp.iLegendHeight - 3)
								+ "\"/>");
					}
					if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
						aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iEy - iLp.iLegendHeight + 2) + "\" width=\""
								+ (iEx - iSx - 4) + "\" height=\"" + (iLp.iLegendHeight - 2)
								+ "\"/>");
					}
				}
			}
			double totalLength = 0;
			
			// Following Block of Code is used to define the Javascript (SVG) Methods
			// to be used to Relocate the position of the legends if they exceed the
			// Specified Width 
			aSvgWriter.println("<script>");
			aSvgWriter.println("<![CDATA[");
			// The emitted verticalRelocate function is called from each entry's onload with
			// loopValue set to the number of entries. It looks up LegRect and LegText by seed and
			// index, so those ids must match the elements written below. Every Java value in it is
			// baked in as a literal at generation time.
			aSvgWriter.println("function verticalRelocate" + iSVGSeed + "(loopValue, evt)");
			aSvgWriter.println("{");
			aSvgWriter.println("\tvar maxTextWidth = 0");
			// Script start position. An overflowing stack starts at x = 6 (curX 3 plus a gap) and
			// y = band y + 3. Otherwise it starts at x = 3 and y = (iSy + 3) + 3 − iSy − 4 = 2,
			// whatever the band's position.
			if (alterY < reqHeight) {
				aSvgWriter.println("\tvar newX = " + (curX + iNormalGap) + "");
			} else {
				aSvgWriter.println("\tvar newX = " + iNormalGap + "");
			}
			if (alterY < reqHeight) {
				aSvgWriter.println("\tvar newY = " + curY + "");
			} else {
				aSvgWriter.println("\tvar newY = " + (curY + iNormalGap - iSy - scrollerSize / 2)
							+ "");
			}
			aSvgWriter.println("\tvar limitY = " + iLp.iLegendHeight + "");
			aSvgWriter.println("\tvar limitX = " + iLp.iLegendWidth + "");
			aSvgWriter.println("\tvar align = " + iLp.iAlign + "");
			aSvgWriter.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
			aSvgWriter.println("\tvar svgRoot = svgDoc.getDocumentElement()");
			
			// Following Methods aligns the legends vertically
			aSvgWriter.println("\tvar tempNewY = newY");
			// Only the block for the current alignment is emitted, so the script's align test
			// always matches the one block present. Align 0 moves the start down one gap, so 2
			// becomes 5, or band y + 3 becomes 6 once iSy is subtracted. On the top or bottom edge
			// it also resets newX to the start values above.
			if (iLp.iAlign == 0) {
				aSvgWriter.println("\tif(align == 0)");
				aSvgWriter.println("\t{");
				if (alterY < reqHeight) {
					aSvgWriter.println("\t\tnewY = newY - " + iSy + " + " + iNormalGap + "");
					if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
						aSvgWriter.println("\t\tnewX = " + (curX + iNormalGap) + "");
					}
				} else {
					aSvgWriter.println("\t\tnewY = newY + " + iNormalGap + "");
					if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
						aSvgWriter.println("\t\tnewX = " + iNormalGap + "");
					}
				}
				aSvgWriter.println("\t}");
			}
			// Align 1 measures the stack in the browser: totalHeight is the start y plus, for each
			// swatch, its height attribute plus 3. When nothing overflows and no container height
			// was set, the start becomes newY + (limitY − newY)/2 − totalHeight/2 − iSy/2, which
			// centers the stack; otherwise it is fixed at 8.
			if (iLp.iAlign == 1) {
				aSvgWriter.println("\tif(align == 1)");
				aSvgWriter.println("\t{");
				aSvgWriter.println("\t\tvar totalHeight = newY");
				aSvgWriter.println("\t\tfor(z=0;z<loopValue;z++)");
				aSvgWriter.println("\t\t{");
				aSvgWriter.println("\t\t\tvar svgobjrect= svgDoc.getElementById(\"LegRect"
							+ iSVGSeed + "\"+z)");
				aSvgWriter.println("\t\t\tvar svgobjrectHeight = svgobjrect.getAttribute(\"height\")");
				aSvgWriter.println("\t\t\ttotalHeight = totalHeight + parseInt(svgobjrectHeight) + 3");
				aSvgWriter.println("\t\t}");
				aSvgWriter.println("\t\tvar halfValue = totalHeight/2");
				aSvgWriter.println("\t\tvar available = limitY - newY");
				aSvgWriter.println("\t\tvar availableX = limitX - newX");

				if (alterY < reqHeight) {
					aSvgWriter.println("\t\tnewY = 8");
				} else if (!(iLp.iIsContainerHeightSet)) {
					aSvgWriter
								.println("\t\tnewY = newY + (available/2) - halfValue" + " - " + iSy
											/ 2.0 + "");
				} else {
					aSvgWriter.println("\t\tnewY = 8");
				}

				// On the top or bottom edge, the centered y is replaced again by the align-0 start
				// derived from tempNewY, so vertical centering takes effect only on the left and
				// right edges.
				if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					aSvgWriter.println("\t\tvar maxWidth = 0");
					aSvgWriter.println("\t\tfor(i=0;i<loopValue;i++)");
					aSvgWriter.println("\t\t{");
					aSvgWriter
								.println("\t\t\tvar legendMaxLengthText = svgDoc.getElementById(\"LegText"
											+ iSVGSeed + "\"+i)");
					aSvgWriter
								.println("\t\t\tvar legendMaxLengthWidth = legendMaxLengthText.getComputedTextLength()");
					aSvgWriter.println("\t\t\tif(legendMaxLengthWidth > maxWidth)");
					aSvgWriter.println("\t\t\t\tmaxWidth = legendMaxLengthWidth");
					aSvgWriter.println("\t\t}");
					aSvgWriter.println("\t\tavailableX = availableX/2");
					if (alterY < reqHeight) {
						aSvgWriter.println("\t\tnewY = tempNewY - " + iSy + " + " + iNormalGap
									+ "");
					} else {
						aSvgWriter.println("\t\tnewY = tempNewY + " + iNormalGap + "");
					}
				}
				aSvgWriter.println("\t}");
			}
			// Align 2 pushes the stack toward the bottom: newY becomes newY + limitY − totalHeight
			// − iSy, or 10 when the stack overflows. On the top or bottom edge it is again
			// replaced by the align-0 start.
			if (iLp.iAlign == 2) {
				aSvgWriter.println("\tif(align == 2)");
				aSvgWriter.println("\t{");
				aSvgWriter.println("\t\tvar totalHeight = newY");
				aSvgWriter.println("\t\tfor(z=0;z<loopValue;z++)");
				aSvgWriter.println("\t\t{");
				aSvgWriter.println("\t\t\tvar svgobjrect= svgDoc.getElementById(\"LegRect"
							+ iSVGSeed + "\"+z)");
				aSvgWriter
							.println("\t\t\tvar svgobjrectHeight = svgobjrect.getAttribute(\"height\")");
				aSvgWriter.println("\t\t\ttotalHeight = totalHeight + parseInt(svgobjrectHeight) + 3");
				aSvgWriter.println("\t\t}");
				if (alterY < reqHeight) {
					aSvgWriter.println("\t\tnewY = 10");
				} else {
					aSvgWriter.println("\t\tnewY = newY + limitY - totalHeight - " + iSy + "");
				}
				if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					if (alterY < reqHeight) {
						aSvgWriter.println("\t\tnewX = newX");

						aSvgWriter.println("\t\tnewY = tempNewY - " + iSy + " + " + iNormalGap + "");
					} else {
						aSvgWriter.println("\t\tnewX = newX");
						aSvgWriter.println("\t\tnewY = tempNewY + " + iNormalGap + "");
					}
				}
				aSvgWriter.println("\t}");
			}
			// The placement loop puts each swatch at (newX, newY) and the text 3 units right of
			// the swatch, with its baseline at three quarters of the taller of swatch and font. It
			// then advances newY by that height plus 3. With newY 5, swatch 10 and font 10, the
			// first swatch sits at y 5, its baseline at 12.5, and the next swatch at 18.
			aSvgWriter.println("\tfor(i=0;i<loopValue;i++)");
			aSvgWriter.println("\t{");
			aSvgWriter
						.println("\t\tvar svgobjrect= svgDoc.getElementById(\"LegRect" + iSVGSeed + "\"+i)");
			aSvgWriter.println("\t\tvar svgobjrectWidth = svgobjrect.getAttribute(\"width\")");
			aSvgWriter.println("\t\tvar svgobjrectHeight = svgobjrect.getAttribute(\"height\")");
			aSvgWriter
						.println("\t\tvar svgobjtext= svgDoc.getElementById(\"LegText" + iSVGSeed + "\"+i)");
			aSvgWriter.println("\t\tvar svgobjtextWidth = svgobjtext.getComputedTextLength()");
			aSvgWriter
						.println("\t\t// Following if statement determines the max Text length for the Legend String");
			aSvgWriter.println("\t\tif(svgobjtextWidth>maxTextWidth)");
			aSvgWriter.println("\t\t\tmaxTextWidth = svgobjtextWidth");
			aSvgWriter
						.println("\t\t// Following if statement shifts the legends along the horizontal direction if they exceed the vertical limit");
			aSvgWriter.println("\t\tsvgobjrect.setAttribute(\"x\",newX)");
			aSvgWriter.println("\t\tsvgobjrect.setAttribute(\"y\",newY)");
			aSvgWriter.println("\t\tsvgobjtext.setAttribute(\"x\",(newX + " + iNormalGap
						+ " + parseInt(svgobjrectWidth)))");
			if (iLp.iLegendRectHeight > iLp.iFontSize) {
				aSvgWriter.println("\t\tsvgobjtext.setAttribute(\"y\",newY + "
							+ (iLp.iLegendRectHeight * 0.75) + ")");
			} else {
				aSvgWriter.println("\t\tsvgobjtext.setAttribute(\"y\",newY + "
							+ (iLp.iFontSize * 0.75) + ")");
			}

			// The choice between swatch height and font size is made in Java, so the script
			// applies one formula to all entries; when the swatch is taller, it reads each
			// swatch's height attribute.
			if (iLp.iLegendRectHeight > iLp.iFontSize) {
				aSvgWriter.println("\t\tnewY = newY + parseInt(svgobjrectHeight) + "
							+ iNormalGap + "");
			} else {
				aSvgWriter.println("\t\tnewY = newY + " + iLp.iFontSize + " + " + iNormalGap
							+ "");
			}
			aSvgWriter.println("\t}");
			aSvgWriter.println("}");
			aSvgWriter.println("]]></script>");
			// The nested svg with id seed + "Legends" is opened under the same condition as the
			// background and at the background's position. Its closing tag at the end of this
			// branch tests the same condition, so the two tests must stay identical for the output
			// to be well-formed. Entry coordinates inside are relative to this viewport.
			if (((iLp.iLegendHeight != 0) | (iLp.iLegendWidth != 0)) && (iLp.iBgRectangle == true)) {
				if (iLp.iAlign == 1) {
					if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
									+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 0.5)
									+ "\" y=\"" + (iSy + 2.0) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY - 4) + "\">");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" 
									+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 0.5)
									+ "\" y=\"" + (iSy + 2.0) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY - 4) + "\">");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("LEFT")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
									+ (iSx + 2.0) + "\" y=\""
									+ (iSy + ((iEy - iSy) / 2.0) - (iLp.iLegendHeight / 2.0)
												- iNormalGap + 2) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY - 2) + "\">");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx)
									+ "\" y=\""
									+ (iSy + ((iEy - iSy) / 2.0) - (iLp.iLegendHeight / 2.0)
												- iNormalGap + 2) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY - 2) + "\">");
					}
				} else if (iLp.iAlign == 0) {
					if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx)
									+ "\" y=\"" + (iSy + 2.0) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY - 4) + "\">");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx + 2.0)
									+ "\" y=\"" + (iSy + 2.0) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY - 4) + "\">");
					} else if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx)
									+ "\" y=\"" + (iSy) + "\" width=\"" + alterX
									+ "\" height=\"" + (alterY) + "\">");
					}
				} else if (iLp.iAlign == 2) {
					if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
									+ (iEx - iLp.iLegendWidth) + "\" y=\"" + (iSy + 2.0)
									+ "\" width=\"" + alterX + "\" height=\"" + (alterY - 4)
									+ "\">");
					}
					if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
									+ (iEx - iLp.iLegendWidth) + "\" y=\"" + (iSy + 2.0)
									+ "\" width=\"" + alterX + "\" height=\"" + (alterY - 4)
									+ "\">");
					}
					if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
							| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
						aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx)
									+ "\" y=\"" + (iEy - iLp.iLegendHeight + 2) + "\" width=\""
									+ alterX + "\" height=\"" + (alterY) + "\">");
					}
				}
			}
			// The Move group holds every entry and is the element HVScroller is told to scroll, by
			// its id.
			aSvgWriter.println("<g id=\"" + iSVGSeed + "Move\">");
			// Following block is used to Generate the Legend's and Legend Name strings
			for (int i = 0; i < iLegendNames.length; i++) {
				// Each entry is its own group whose onload calls the relocate function with the
				// total count. The function therefore runs once per entry, and each run
				// repositions every entry.
				if (iLegendMouseEvents != null) {
					aSvgWriter.println("<g onload=\"verticalRelocate" + iSVGSeed + "("
										+ iLegendNames.length + ",evt)\" " + iLegendMouseEvents[i]
										+ ">");
				} else {
					aSvgWriter.println("<g onload=\"verticalRelocate" + iSVGSeed + "("
										+ iLegendNames.length + ",evt)\">");
				}
				// An image swatch is used when msImage has a non-null element at this index; it
				// receives the LegRect id, so the script finds it the same way as a rectangle.
				// Otherwise a rectangle filled with the entry's color is written.
				if ((iLp.msImage != null) && (iLp.msImage[i] != null)) {
					ImageUtil.drawImage(curX + iNormalGap, curY + iNormalGap,
								curX + iNormalGap + iLp.iLegendRectWidth, curY + iNormalGap
											+ iLp.iLegendRectHeight, iLp.msImage[i], 
											"LegRect" + iSVGSeed + i, aAbInfo,
								aSvgWriter);
				} else {
					aSvgWriter.println("<rect id= \"LegRect" + iSVGSeed + i + "\" style=\"fill:"
								+ escapeXml(iLegendColors[i]) + ";opacity:1;\" x=\"" + (curX + iNormalGap)
								+ "\" y=\"" + (curY + iNormalGap) + "\" width=\""
								+ iLp.iLegendRectWidth + "\" height=\"" + iLp.iLegendRectHeight
								+ "\"/>");
				}
				// Initial text position: one gap right of the swatch, baseline at three quarters
				// of the swatch height. Names and colors go through escapeXml; font properties are
				// written unescaped.
				aSvgWriter.println("<text id= \"LegText" + iSVGSeed + i + "\" style=\"font-family:"
							+ iLp.iFontType + ";" + "font-size:" + iLp.iFontSize + ";" + "fill:"
							+ iLp.iFontColor + ";" + "font-weight:" + iLp.iFontWeight + ";"
							+ "font-style:" + iLp.iFontStyle + ";\" x=\""
							+ (curX + iLp.iLegendRectWidth + 2 * iNormalGap) + "\" y=\""
							+ (curY + iNormalGap + (iLp.iLegendRectHeight * 0.75)) + "\">"
							+ escapeXml(iLegendNames[i]) + "</text>");
				// The initial layout advances by swatch height plus gap only, giving swatch y
				// values 6, 19, 32 for swatches 10 high in a band starting at 0; the script later
				// replaces these positions.
				curY = curY + iLp.iLegendRectHeight + iNormalGap;
				aSvgWriter.println("</g>");
			}
			aSvgWriter.println("</g>");
            // Scrollers are written after the Move group closes and before the nested svg closes.
            // The chart height passed is the legend height minus 2, and the total chart height is
            // reqHeight.
            HVScroller lScroller = new HVScroller();
            lScroller.setScrollerSize(scrollerSize);
            lScroller.setScrollableSVGId(iSVGSeed + "Move");
            lScroller.setChartHeight(alterY - 2);	
    		
            // On the top or bottom edge, the chart width and total width are both the legend width
            // (minus 2 when right-aligned). On the left or right edge they are alterX and
            // bgRectWidth.
            if(iLp.iLegendPlacement.equalsIgnoreCase("TOP") | iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")){
            	if (iLp.iIsVertical == true) {
            		if (iLp.iAlign == 0) {
						lScroller.setChartWidth(iLp.iLegendWidth);
						lScroller.setTotChartWidth(iLp.iLegendWidth);
            		} 
            		if (iLp.iAlign == 1) {
						lScroller.setChartWidth(iLp.iLegendWidth);
						lScroller.setTotChartWidth(iLp.iLegendWidth);
            		}	
            		if (iLp.iAlign == 2) {
						lScroller.setChartWidth(iLp.iLegendWidth - 2);
						lScroller.setTotChartWidth(iLp.iLegendWidth - 2);
            		}
            	}
            	
            } else {
    			lScroller.setChartWidth(alterX);
        		lScroller.setTotChartWidth(bgRectWidth);	
           }
    		
            lScroller.setTotChartHeight(reqHeight);
            lScroller.setBackGroundStrokeColor("white");
            lScroller.setBackGroundStrokeWidth(0);
			lScroller.generateScrollers(aSvgWriter);
			
			if (((iLp.iLegendHeight != 0) | (iLp.iLegendWidth != 0)) && (iLp.iBgRectangle == true)) {
				aSvgWriter.println("</svg>");
			}
		} else if (iLp.iIsVertical == false) {
		// Following block of code is used to calculate the area available for generating the legends
		double reqArea = 0;
		// Horizontal branch: entries are laid out left to right, and the row width is estimated in
		// Java. Each entry adds 3, the swatch width, and the name length times the font size times
		// a factor chosen by family and weight. For arial normal at font 10 with a swatch 10 wide,
		// "Sales" adds 3 + 10 + 5 × 6.3 = 44.5. The sum starts at 3 on the right edge and at band
		// x + 3 elsewhere.
		if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
			reqArea = iNormalGap;
		} else {
			reqArea = curX;
		}
		for (int i = 0; i < iLegendNames.length; i++) {
			// Family and weight are compared after trimming and ignoring case. Any family other
			// than courier, verdana and arial, or any weight other than normal and bold, uses the
			// last factor.
			if ((iLp.iFontType.trim().equalsIgnoreCase("courier"))
						& (iLp.iFontWeight.trim().equalsIgnoreCase("normal"))) {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.86);
			} else if ((iLp.iFontType.trim().equalsIgnoreCase("courier"))
					& iLp.iFontWeight.trim().equalsIgnoreCase("bold")) {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.86);
			} else if ((iLp.iFontType.trim().equalsIgnoreCase("verdana"))
					& iLp.iFontWeight.trim().equalsIgnoreCase("bold")) {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.73);
			} else if ((iLp.iFontType.trim().equalsIgnoreCase("verdana"))
					& iLp.iFontWeight.trim().equalsIgnoreCase("normal")) {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.65);
			} else if ((iLp.iFontType.trim().equalsIgnoreCase("arial"))
					& iLp.iFontWeight.trim().equalsIgnoreCase("bold")) {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.70);
			} else if ((iLp.iFontType.trim().equalsIgnoreCase("arial"))
					& iLp.iFontWeight.trim().equalsIgnoreCase("normal")) {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.63);
			} else {
				reqArea += 3.0 + iLp.iLegendRectWidth
							+ iLegendNames[i].length() * (iLp.iFontSize * 0.57);
			}
		}
		// On both paths bgRectHeight ends up as alterY (alterY + 8 − 8), so reqWidth keeps the
		// estimated row width.
		double reqWidth = reqArea;
		double reqHeight = alterY + scrollerSize;
		double bgRectHeight = alterY;
		if (alterX < reqWidth) {
			bgRectHeight = reqHeight - scrollerSize;
		}
		if (alterY < bgRectHeight) {
			reqWidth -= scrollerSize;
		}
		// Invisible band rectangle, inset half a unit on the left and one unit narrower than the
		// band.
		aSvgWriter.println("<rect style=\"fill:white;opacity:0;\" x=\"" + (iSx + 0.5) + "\" y=\""
					+ (iSy) + "\" width=\"" + (iEx - iSx - 1) + "\" height=\"" + (iEy - iSy) + "\"/>");

		// Following block of code is used to generate the Background of the
		// legends
		if (((iLp.iLegendHeight != 0) | (iLp.iLegendWidth != 0)) && (iLp.iBgRectangle == true)) {
			// Backgrounds sit 2 units inside their edge and are 4 units smaller than the legend;
			// top and bottom ones take the full band height minus 4. A centered background starts
			// at iSx + band width/2 − legend width/2 + 2, which is 27 for a band 200 wide and a
			// legend 150 wide. Right-aligned ones start at the band end minus the legend width
			// plus 2.
			if (iLp.iAlign == 0) {
				if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
					aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iSy + 2.0) + "\" width=\"" + (iLp.iLegendWidth - 4)
								+ "\" height=\"" + (iLp.iLegendHeight - 4) + "\"/>");
				}
				if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iSx + 2.0) + "\" y=\""
								+ (iSy + 2.0) + "\" width=\"" + (iLp.iLegendWidth - 4)
								+ "\" height=\"" + (iEy - iSy - 4) + "\"/>");
				}
			} else if (iLp.iAlign == 1) {
				if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\""
								+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 2.0)
								+ "\" y=\"" + (iSy + 2.0) + "\" width=\""
								+ (iLp.iLegendWidth - 4) + "\" height=\"" + (iEy - iSy - 4)
								+ "\"/>");
				}
				if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
					aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\""
								+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 2.0)
								+ "\" y=\""
								+ (iSy + ((iEy - iSy) / 2.0) - (iLp.iLegendHeight / 2.0)
											- 2 * iNormalGap + 2.0) + "\" width=\""
								+ (iLp.iLegendWidth - 4) + "\" height=\"" + (iLp.iLegendHeight - 4)
								+ "\"/>");
				}
			} else if (iLp.iAlign == 2) {
				if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\""
								+ (iEx - iLp.iLegendWidth + 2.0) + "\" y=\"" + (iSy + 2.0)
								+ "\" width=\"" + (iLp.iLegendWidth - 4) + "\" height=\""
								+ (iEy - iSy - 4) + "\"/>");
				}
				if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
					aSvgWriter.println("<rect style=\"fill:" + iLp.iBgColor + ";fill-opacity:"
								+ iLp.iBgColorOpacity + ";stroke:" + iLp.iBgBorderColor
								+ ";stroke-opacity:" + iLp.iBgBorderOpacity + ";stroke-width:"
								+ iLp.iBgBorderWidth + ";\" x=\"" + (iEx - iLp.iLegendWidth + 2.0)
								+ "\" y=\"" + (iEy - iLp.iLegendHeight + 2) + "\" width=\""
								+ (iLp.iLegendWidth - 4) + "\" height=\"" + (iLp.iLegendHeight - 4)
								+ "\"/>");
				}
			}
		}
		aSvgWriter.println("<script>");
		aSvgWriter.println("<![CDATA[");
		// horizontalRelocate follows the same calling convention as the vertical function; its row
		// starts at x = curX + 3, that is band x + 6.
		aSvgWriter.println("function horizontalRelocate" + iSVGSeed + "(loopValue, evt)");
		aSvgWriter.println("{");
		aSvgWriter.println("\tvar newX = " + (curX + iNormalGap) + "");
		
		// When the estimated row is wider than the legend, both text and swatch are shifted up by
		// half the scroller thickness compared with the fitting case: newY = alterY/2 − 8 + font/2
		// and newRectY = alterY/2 − 4 − swatch/2. On the left or right edge, align 0 uses newY =
		// 6, and align 2 derives newY from the band's bottom: iEy − 2 × font − 12 − 8.
		if (alterX < reqWidth) {
			if (iLp.iLegendPlacement.equals("TOP")) {
				aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize
							+ (iLp.iFontSize * .5)) + "");
				aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - scrollerSize / 2.0
							- iLp.iLegendRectHeight / 2) + "");
			} else if (iLp.iLegendPlacement.equals("BOTTOM")) {
				aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize
							+ (iLp.iFontSize * .5)) + "");
				aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - scrollerSize / 2.0
							- iLp.iLegendRectHeight / 2) + "");
			} else if (iLp.iLegendPlacement.equals("LEFT")) {
				if (iLp.iAlign == 0) {
					aSvgWriter.println("\tvar newY = " + (2 * iNormalGap) + "");
				} else if (iLp.iAlign == 1) {
					aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize
								+ (iLp.iFontSize * 0.5)) + "");
					aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - scrollerSize / 2.0
								- iLp.iLegendRectHeight / 2) + "");
				} else if (iLp.iAlign == 2) {
					aSvgWriter.println("\tvar newY = " + ((iEy - 2.0 * iLp.iFontSize) - (4 * iNormalGap) - scrollerSize) + "");
				}
			} else if (iLp.iLegendPlacement.equals("RIGHT")) {
				if (iLp.iAlign == 0) {
					aSvgWriter.println("\tvar newY = " + (2 * iNormalGap) + "");
				} else if (iLp.iAlign == 1) {
					aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize
								+ (iLp.iFontSize * 0.5)) + "");
					aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - scrollerSize / 2.0
								- iLp.iLegendRectHeight / 2) + "");
				} else if (iLp.iAlign == 2) {
					aSvgWriter.println("\tvar newY = " + ((iEy - 2.0 * iLp.iFontSize) - (4 * iNormalGap) - scrollerSize) + "");
				}
			}
		} else {
			// When the row fits, swatches and text are centered on the band's middle line. With
			// alterY 30, font 10 and swatch 10, newY is 15 − 4 + 5 = 16 and newRectY is 10, so the
			// swatch covers 10..20 and the text baseline (newY + 0.2 × swatch) falls at 18.
			if (iLp.iLegendPlacement.equals("TOP")) {
				aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize / 2.0
							+ (iLp.iFontSize * .5)) + "");
				aSvgWriter.println("\tvar newRectY = " + ((alterY / 2.0 - iLp.iLegendRectHeight / 2)) + "");
			} else if (iLp.iLegendPlacement.equals("BOTTOM")) {
				aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize / 2.0
							+ (iLp.iFontSize * .5)) + "");
				aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - iLp.iLegendRectHeight / 2) + "");
			} else if (iLp.iLegendPlacement.equals("RIGHT")) {
				aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize / 2.0
							+ (iLp.iFontSize * .5)) + "");
				aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - iLp.iLegendRectHeight / 2) + "");
			} else if (iLp.iLegendPlacement.equals("LEFT")) {
				aSvgWriter.println("\tvar newY = " + (alterY / 2.0 - scrollerSize / 2.0
							+ (iLp.iFontSize * 0.5)) + "");
				aSvgWriter.println("\tvar newRectY = " + (alterY / 2.0 - iLp.iLegendRectHeight / 2) + "");
			}
		}
		aSvgWriter.println("\tvar limitX = " + iLp.iLegendWidth + "");
		aSvgWriter.println("\tvar align = " + iLp.iAlign + "");
		aSvgWriter.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		aSvgWriter.println("\tvar svgRoot = svgDoc.getDocumentElement()");
		// Following Methods aligns the legends horizontally
		aSvgWriter.println("\tvar tempNewX = newX");
		// Align 0 keeps the start at band x + 6, except on the right edge, where it is set to 6.
		if (iLp.iAlign == 0) {
			aSvgWriter.println("\tif(align == 0)");
			aSvgWriter.println("\t{");
			if ((iLp.iLegendPlacement.equals("RIGHT")) && (iLp.iAlign == 0)) {
				aSvgWriter.println("\t\tnewX = " + (2 * iNormalGap) + "");
			} else {
				aSvgWriter.println("\t\tnewX = newX");
			}
			aSvgWriter.println("\t}");
		} else if (iLp.iAlign == 1) {
			// Align 1 on the top or bottom edge measures the row in the browser: truncated text
			// length plus swatch width plus 3 for each entry. Without an explicit container width
			// it then centers the row with newX = (limitX − newX)/2 − 3 − total/2 − 3·count/4.
			// With limitX 300, a start of 6 and two entries of text 40 and swatch 10, the total is
			// 106 and newX is 147 − 3 − 53 − 1.5 = 89.5.
			aSvgWriter.println("\tif(align == 1)");
			if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
					| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
				aSvgWriter.println("\t{");
				aSvgWriter.println("\t\tvar totalLength = 0");
				aSvgWriter.println("\t\tfor(z=0;z<loopValue;z++)");
				aSvgWriter.println("\t\t{");
				aSvgWriter.println("\t\t\tvar legendLengthRect= svgDoc.getElementById(\"LegRect"
							+ iSVGSeed + "\"+z)");
				aSvgWriter
							.println("\t\t\tvar legendLengthRectWidth = legendLengthRect.getAttribute(\"width\")");
				aSvgWriter
							.println("\t\t\tvar legendLengthText = svgDoc.getElementById(\"LegText" + iSVGSeed + "\"+z)");
				aSvgWriter
							.println("\t\t\tvar legendLengthWidth = legendLengthText.getComputedTextLength()");
				aSvgWriter.println("\t\t\ttotalLength = parseInt(totalLength) + parseInt(legendLengthWidth) + parseInt(legendLengthRectWidth) + 3");
				aSvgWriter.println("\t\t}");
				aSvgWriter.println("\t\tvar halfValue = totalLength/2");
				aSvgWriter.println("\t\tvar available = limitX - newX");
				if (!(iLp.iIsContainerWidthSet)) {
					aSvgWriter
								.println("\t\tnewX = ((available/2)-3) - halfValue - ((loopValue*3)/4)");
				}

				if (!(iLp.iLegendPlacement.equalsIgnoreCase("TOP")
						| iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					aSvgWriter
								.println("\t\tnewX = ((available/2)-3) - halfValue - ((loopValue*3)/4)");
				}

				aSvgWriter.println("\t}");
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("LEFT")
					| iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
				// On the left or right edge no braces are emitted, so the script's if covers only
				// the following var newX statement: 6 on the right edge and the unchanged start on
				// the left.
				if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
					aSvgWriter.println("\tvar newX = " + (2 * iNormalGap) + "");
				} else {
					aSvgWriter.println("\tvar newX = tempNewX");
				}
			}
		} else if (iLp.iAlign == 2) {
			// Align 2 right-aligns the row with newX = available − total − 3·count, for example
			// 294 − 106 − 6 = 182 with the figures above; again this happens only without an
			// explicit container width.
			aSvgWriter.println("\tif(align == 2)");
			if ((iLp.iLegendPlacement.equalsIgnoreCase("TOP"))
					| (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
				aSvgWriter.println("\t{");
				aSvgWriter.println("\t\tvar totalLength = 0");
				aSvgWriter.println("\t\tfor(z=0;z<loopValue;z++)");
				aSvgWriter.println("\t\t{");
				aSvgWriter.println("\t\t\tvar legendLengthRect = svgDoc.getElementById(\"LegRect"
							+ iSVGSeed + "\"+z)");
				aSvgWriter
							.println("\t\t\tvar legendLengthRectWidth = legendLengthRect.getAttribute(\"width\")");
				aSvgWriter
							.println("\t\t\tvar legendLengthText = svgDoc.getElementById(\"LegText" + iSVGSeed + "\"+z)");
				aSvgWriter
							.println("\t\t\tvar legendLengthWidth = legendLengthText.getComputedTextLength()");
				aSvgWriter.println("\t\t\ttotalLength = parseInt(totalLength) + parseInt(legendLengthWidth) + parseInt(legendLengthRectWidth) + 3");
				aSvgWriter.println("\t\t}");
				aSvgWriter.println("\t\tvar available = limitX - newX");
				if (!(iLp.iIsContainerWidthSet)) {
					aSvgWriter.println("\t\tnewX = available - totalLength - (loopValue * 3)");
				}

				if (!(iLp.iLegendPlacement.equalsIgnoreCase("TOP")
						| iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM"))) {
					aSvgWriter.println("\t\tnewX = available - totalLength - (loopValue * 3)");
				}
				aSvgWriter.println("\t}");
			} else if (iLp.iLegendPlacement.equalsIgnoreCase("LEFT")
					| iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
				if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
					aSvgWriter.println("\tvar newX = " + (2 * iNormalGap) + "");
				} else {
					aSvgWriter.println("\tvar newX = tempNewX");
				}
			}
		}
		// Placement loop: each swatch goes to (newX, newRectY), its text starts one gap plus the
		// swatch width further right with its baseline at newY + 0.2 × swatch height, and newX
		// then moves past the truncated text length plus a gap. Starting at 6 with swatch 10 and
		// text 40, the first text is at 19 and the second swatch at 62.
		aSvgWriter.println("\tfor(i=0;i<loopValue;i++)");
		aSvgWriter.println("\t{");
		aSvgWriter
					.println("\t\tvar svgobjrect= svgDoc.getElementById(\"LegRect" + iSVGSeed + "\"+i)");
		aSvgWriter.println("\t\tvar svgobjrectWidth = svgobjrect.getAttribute(\"width\")");
		aSvgWriter.println("\t\tvar svgobjrectHeight = svgobjrect.getAttribute(\"height\")");
		aSvgWriter
					.println("\t\tvar svgobjtext= svgDoc.getElementById(\"LegText" + iSVGSeed + "\"+i)");
		aSvgWriter.println("\t\tvar svgobjtextWidth = svgobjtext.getComputedTextLength()");
		aSvgWriter.println("\t\tsvgobjrect.setAttribute(\"x\",newX)");
		aSvgWriter.println("\t\tsvgobjrect.setAttribute(\"y\",newRectY)");
		aSvgWriter.println("\t\tnewX = newX + " + iNormalGap + " + parseInt(svgobjrectWidth)");
		aSvgWriter.println("\t\tsvgobjtext.setAttribute(\"x\",newX)");
		aSvgWriter.println("\t\tsvgobjtext.setAttribute(\"y\",newY + "
					+ (iLp.iLegendRectHeight * 0.2) + ")");
		aSvgWriter.println("\t\tnewX = newX + parseInt(svgobjtextWidth) + " + iNormalGap + "");
		aSvgWriter.println("\t}");
		aSvgWriter.println("}");
		aSvgWriter.println("]]></script>");
		// Following block opens the container that holds the Legends
		if (((iLp.iLegendHeight != 0) | (iLp.iLegendWidth != 0)) && (iLp.iBgRectangle == true)) {
			// Nested viewport for the horizontal case, opened under the same condition as its
			// closing tag at the end. Most variants are 4 units narrower than the legend and 2
			// units in from the edge, matching the background.
			if (iLp.iAlign == 0) {
				if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx)
								+ "\" y=\"" + (iSy) + "\" width=\"" + alterX + "\" height=\""
								+ (alterY) + "\">");
				}
				if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iSx + 2.0) + "\" y=\"" + (iSy) + "\" width=\"" + (alterX - 4)
								+ "\" height=\"" + (alterY) + "\">");
				}
				if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iSx + 2.0) + "\" y=\"" + (iSy) + "\" width=\"" + (alterX - 4)
								+ "\" height=\"" + (alterY) + "\">");
				}
			} else if (iLp.iAlign == 1) {
				if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 2.0)
								+ "\" y=\"" + (iSy) + "\" width=\"" + (alterX - 4) + "\" height=\""
								+ (alterY) + "\">");
				}
				if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iSx + ((iEx - iSx) / 2.0) - (iLp.iLegendWidth / 2.0) + 2.0)
								+ "\" y=\"" + (iSy) + "\" width=\"" + (alterX - 4) + "\" height=\""
								+ (alterY) + "\">");
				}
				if (iLp.iLegendPlacement.equalsIgnoreCase("LEFT")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iSx + 2.0) + "\" y=\""
								+ (iSy + ((iEy - iSy) / 2.0) - (iLp.iLegendHeight / 2.0)
											- 2 * iNormalGap + 2) + "\" width=\""
								+ (alterX - 4) + "\" height=\"" + (alterY) + "\">");
				}
				if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iSx + 2.0) + "\" y=\""
								+ (iSy + ((iEy - iSy) / 2.0) - (iLp.iLegendHeight / 2.0)
											- 2 * iNormalGap + 2) + "\" width=\""
								+ (alterX - 4) + "\" height=\"" + (alterY) + "\">");
				}
			} else if (iLp.iAlign == 2) {
				if (iLp.iLegendPlacement.equalsIgnoreCase("TOP")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iEx - iLp.iLegendWidth + 2.0) + "\" y=\"" + (iSy)
								+ "\" width=\"" + (alterX - 4) + "\" height=\"" + (alterY) + "\">");
				}
				if (iLp.iLegendPlacement.equalsIgnoreCase("BOTTOM")) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\""
								+ (iEx - iLp.iLegendWidth + 2.0) + "\" y=\"" + (iSy)
								+ "\" width=\"" + (alterX - 4) + "\" height=\"" + (alterY) + "\">");
				}
				if ((iLp.iLegendPlacement.equalsIgnoreCase("LEFT"))
						| (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT"))) {
					aSvgWriter.println("<svg id=\"" + iSVGSeed + "Legends\" x=\"" + (iSx)
								+ "\" y=\"" + (iSy) + "\" width=\"" + (alterX) + "\" height=\""
								+ (alterY) + "\">");
				}
			}
		}
		aSvgWriter.println("<g id=\"" + iSVGSeed + "Move\">");
		// Unlike the vertical branch, curX and curY do not advance here, so every entry is first
		// written at the same point and only the script spreads the entries along the row.
		for (int i = 0; i < iLegendNames.length; i++) {
			if (iLegendMouseEvents != null) {
				aSvgWriter.println("<g onload=\"horizontalRelocate" + iSVGSeed + "("
							+ iLegendNames.length + ",evt)\" " + iLegendMouseEvents[i] + ">");
			} else {
				aSvgWriter.println("<g onload=\"horizontalRelocate" + iSVGSeed + "("
							+ iLegendNames.length + ",evt)\">");
			}

			// Same swatch rule as the vertical branch: an image with the LegRect id when msImage
			// has one at this index, otherwise a colored rectangle.
			if ((iLp.msImage != null) && (iLp.msImage[i] != null)) {
				ImageUtil.drawImage(curX + iNormalGap, curY + iNormalGap,
							curX + iNormalGap + iLp.iLegendRectWidth, curY + iNormalGap
										+ iLp.iLegendRectHeight, iLp.msImage[i], 
										"LegRect" + iSVGSeed + i, aAbInfo,
							aSvgWriter);
			} else {
				aSvgWriter.println("<rect id= \"LegRect" + iSVGSeed + i + "\" style=\"fill:"
							+ escapeXml(iLegendColors[i]) + ";opacity:1;\" x=\"" + (curX + iNormalGap)
							+ "\" y=\"" + (curY + iNormalGap) + "\" width=\""
							+ iLp.iLegendRectWidth + "\" height=\"" + iLp.iLegendRectHeight
							+ "\"/>");
			}
			aSvgWriter.println("<text id= \"LegText" + iSVGSeed + i + "\" style=\"font-family:"
						+ iLp.iFontType + ";" + "font-size:" + iLp.iFontSize + ";" + "fill:"
						+ iLp.iFontColor + ";" + "font-weight:" + iLp.iFontWeight + ";"
						+ "font-style:" + iLp.iFontStyle + ";\" x=\""
						+ (curX + iLp.iLegendRectWidth + 2 * iNormalGap) + "\" y=\""
						+ (curY + iNormalGap + (iLp.iLegendRectHeight * 0.75)) + "\">"
						+ escapeXml(iLegendNames[i]) + "</text>");
			aSvgWriter.println("</g>");
		}
		aSvgWriter.println("</g>");
        // Scroller for the horizontal case: chart width alterX − 2 and total width reqWidth, the
        // estimated row width. Left and right legends pass the legend height as both heights, or
        // band bottom − 12 − 8 when right-aligned; top and bottom legends pass alterY and
        // bgRectHeight.
        HVScroller lScroller = new HVScroller();
        lScroller.setScrollerSize(scrollerSize);
        lScroller.setScrollableSVGId(iSVGSeed + "Move");
		lScroller.setChartWidth(alterX - 2);	
		lScroller.setTotChartWidth(reqWidth);
		if (iLp.iLegendPlacement.equalsIgnoreCase("RIGHT")
				| iLp.iLegendPlacement.equalsIgnoreCase("LEFT")) {
			if (!(iLp.iIsVertical == true) ) {
				if (iLp.iAlign == 0) {
		    		lScroller.setChartHeight(iLp.iLegendHeight);	
		    		lScroller.setTotChartHeight(iLp.iLegendHeight);
				} else if (iLp.iAlign == 1) {
		    		lScroller.setChartHeight(iLp.iLegendHeight);	
		    		lScroller.setTotChartHeight(iLp.iLegendHeight);
				} 
				if (iLp.iAlign == 2) {
		    		lScroller.setChartHeight((iEy - 4 * iNormalGap) - scrollerSize);	
		    		lScroller.setTotChartHeight((iEy - 4 * iNormalGap) - scrollerSize);
				}
			} 
		} else {
    		lScroller.setChartHeight(alterY);	
    		lScroller.setTotChartHeight(bgRectHeight);
		}
        
        lScroller.setBackGroundStrokeColor("white");
        lScroller.setBackGroundStrokeWidth(0);
		lScroller.generateScrollers(aSvgWriter);
		// Closes the viewport under the same condition it was opened with.
		if (((iLp.iLegendHeight != 0) | (iLp.iLegendWidth != 0)) && (iLp.iBgRectangle == true)) {
			aSvgWriter.println("</svg>");
		}
	}
	}
}
