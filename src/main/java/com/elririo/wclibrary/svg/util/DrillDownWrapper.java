/*
 * Writes a parent chart and the charts it drills down into as one SVG canvas, with one hidden
 * group per distinct child and the script that switches which group is visible. Children either
 * replace the parent in place (no position given) or sit to its right or below it, moved there by
 * a translate. The header method must run before the footer method, because the header computes
 * the canvas size and may record this wrapper as the root, and the footer reads both. Nested
 * wrappers coordinate through the shared ABInfo. Its previous-child-position holds either the last
 * side used or the root wrapper's seed, which names the one navigation stack, and its drill-down
 * maxima accumulate the overall size.
 */
package com.elririo.wclibrary.svg.util;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.svg.SVGWCB;

import java.io.PrintWriter;

public class DrillDownWrapper
{
	/**
	 * The parent chart; every method casts it to SVGWCB to read its seed and size, so it must be
	 * one.
	 */
	private Object moParentComponent 		= null;
	/**
	 * One-dimensional children, read only when mbChildren2D is false; null entries are skipped and
	 * entries that are not WCB are written as text via toString.
	 */
	private Object[] moChildComponents 		= null;
	/**
	 * Grid of children, read only when mbChildren2D is true; rows may differ in length.
	 */
	private Object[][] mo2DChildComponents 	= null;
	
	private String msParentSVGSeed 		= null;
	
	/**
	 * Canvas size set by calculateCanvasDimensions; used for the outer svg tag and to place the
	 * back button in its bottom-right corner.
	 */
	private double mdCanvasWidth 		= 0;
	private double mdCanvasHeight 		= 0;
	/**
	 * "RIGHT" or "BOTTOM", compared trimmed and ignoring case, or null, which means the children
	 * are drawn over the parent's area in place of it.
	 */
	private String msChildrenPosition 	= null;
	
	/**
	 * Translate offset given to each child group when a position is set; it equals the parent's
	 * width for RIGHT, or the parent's height (as the Y value) for BOTTOM.
	 */
	private double msChildrenXPosition = 0;
	private double msChildrenYPosition = 0;
	
	/**
	 * Chooses which child array the footer, generateJS and the index lookups read.
	 */
	private boolean mbChildren2D = false;
	
	/**
	 * No position, so the children replace the parent in place.
	 */
	public DrillDownWrapper(Object oParent, Object[] oChild)
	{
		moParentComponent = oParent;
		moChildComponents = oChild;
	}
	public DrillDownWrapper(Object oParent, Object[] oChild, String sChildPosition)
	{
		moParentComponent = oParent;
		moChildComponents = oChild;
		msChildrenPosition = sChildPosition;
	}
	
	/**
	 * Grid children with no position; they also replace the parent in place.
	 */
	public DrillDownWrapper(Object oParent, Object[][] oChild)
	{
		moParentComponent = oParent;
		mo2DChildComponents = oChild;
		mbChildren2D = true;
	}
	public DrillDownWrapper(Object oParent, Object[][] oChild, String sChildPosition)
	{
		moParentComponent = oParent;
		mo2DChildComponents = oChild;
		msChildrenPosition = sChildPosition;
		mbChildren2D = true;
	}
	
	/**
	 * Sets the canvas size and child offsets, and advances the shared drill-down maxima in ABInfo.
	 * For a side position, the canvas spans the parent plus the largest child along that side, and
	 * the largest extent across it. With a null position, it either starts the maxima from the
	 * parent or takes them as they stand. The writer is not used here.
	 */
	public void calculateCanvasDimensions(ABInfo oABInfo, PrintWriter writer) throws Exception
	{
		// Any other non-null position string matches no branch and leaves the size fields
		// unchanged.
		if(msChildrenPosition!=null && msChildrenPosition.trim().equalsIgnoreCase("RIGHT"))
		{
			if(!mbChildren2D)
			{
				// The parent's height is the starting value, so the canvas is never shorter than
				// the parent even with no chart children.
				mdCanvasHeight = ((SVGWCB)moParentComponent).getSVGHeight();
				double dmaxSVGWidth = 0;
				for(int i=0; i<moChildComponents.length; i++)
				{
					// Only WCB children are measured; text children add nothing to the size.
					if(moChildComponents[i] instanceof WCB)
					{
						if(mdCanvasHeight<((SVGWCB)moChildComponents[i]).getSVGHeight())
							mdCanvasHeight = ((SVGWCB)moChildComponents[i]).getSVGHeight();
						if(dmaxSVGWidth<((SVGWCB)moChildComponents[i]).getSVGWidth())
							dmaxSVGWidth = ((SVGWCB)moChildComponents[i]).getSVGWidth(); 
					}
				}
				// Example: parent 200x100, children 150 and 180 wide. When the last side was not
				// RIGHT, the maximum X grows by 200+180=380, because the parent's width has not
				// yet been counted. After a RIGHT, only 180 is added. The canvas becomes 380 wide
				// in both cases.
				if(!oABInfo.getPrevChildPosition().equalsIgnoreCase("RIGHT"))
				{
					oABInfo.setPrevChildPosition("RIGHT");
					oABInfo.setDrillDownMaxX(oABInfo.getDrillDownMaxX()+((SVGWCB)moParentComponent).getSVGWidth()+dmaxSVGWidth);
				}
				else
				{
					oABInfo.setPrevChildPosition("RIGHT");
					oABInfo.setDrillDownMaxX(oABInfo.getDrillDownMaxX()+dmaxSVGWidth);
				}
				// Children start right after the parent's width, at the top edge.
				mdCanvasWidth = ((SVGWCB)moParentComponent).getSVGWidth()+dmaxSVGWidth;
				msChildrenXPosition = ((SVGWCB)moParentComponent).getSVGWidth();
				msChildrenYPosition = 0;
			}
		}
		else if(msChildrenPosition!=null && msChildrenPosition.trim().equalsIgnoreCase("BOTTOM"))
		{
			// Mirrors the RIGHT case with width and height swapped: the widest item sets the
			// width, and the tallest child is added below the parent.
			if(!mbChildren2D)
			{
				mdCanvasWidth = ((SVGWCB)moParentComponent).getSVGWidth();
				double dmaxSVGHeight = 0;
				for(int i=0; i<moChildComponents.length; i++)
				{
					if(moChildComponents[i] instanceof WCB)
					{
						if(mdCanvasWidth<((SVGWCB)moChildComponents[i]).getSVGWidth())
							mdCanvasWidth = ((SVGWCB)moChildComponents[i]).getSVGWidth();
						if(dmaxSVGHeight<((SVGWCB)moChildComponents[i]).getSVGHeight())
							dmaxSVGHeight = ((SVGWCB)moChildComponents[i]).getSVGHeight(); 
					}
				}
				// The parent's height is added only on the first BOTTOM in a row; consecutive
				// BOTTOM wrappers add just their tallest child.
				if(!oABInfo.getPrevChildPosition().equalsIgnoreCase("BOTTOM"))
				{
					oABInfo.setPrevChildPosition("BOTTOM");
					oABInfo.setDrillDownMaxY(oABInfo.getDrillDownMaxY()+((SVGWCB)moParentComponent).getSVGHeight()+dmaxSVGHeight);
				}
				else
				{
					oABInfo.setPrevChildPosition("BOTTOM");
					oABInfo.setDrillDownMaxY(oABInfo.getDrillDownMaxY()+dmaxSVGHeight);
				}
				mdCanvasHeight = ((SVGWCB)moParentComponent).getSVGHeight()+dmaxSVGHeight;
				msChildrenXPosition = 0;
				msChildrenYPosition = ((SVGWCB)moParentComponent).getSVGHeight();
			}
		}
		else if(msChildrenPosition==null)
		{
			// A blank previous position means no wrapper has run yet, so this is the top-level
			// in-place wrapper and its own size seeds the drill-down maxima.
			if(oABInfo.getPrevChildPosition().trim().length()==0)
			{
				mdCanvasWidth = ((SVGWCB)moParentComponent).getSVGWidth();
				mdCanvasHeight = ((SVGWCB)moParentComponent).getSVGHeight();
				oABInfo.setDrillDownMaxX(mdCanvasWidth);
				oABInfo.setDrillDownMaxY(mdCanvasHeight);
			}
			else
			{
				// A nested in-place wrapper fills the whole area accumulated so far, so its
				// children can cover the same space as the root's view.
				mdCanvasWidth = oABInfo.getDrillDownMaxX();
				mdCanvasHeight = oABInfo.getDrillDownMaxY();
			}
		}
	}
	/**
	 * Computes the size, opens the canvas and, for the root, opens the visible parent group. It
	 * then writes the navigation script. The root check must happen before generateJS, which
	 * branches on the seed stored here.
	 */
	public void generateCanvasHeaderTag(ABInfo oABInfo, PrintWriter writer) throws Exception
	{
		/**
		 * Set The width and height for canvas
		 */
		
		calculateCanvasDimensions(oABInfo, writer);
		// The width and height written here may be outdated once nested wrappers grow the maxima;
		// the onload handler later rewrites them with the final values emitted by the footer.
		writer.println("<svg id=\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDownCanvas"+
						"\" x=\""+0+"\" y=\""+0+
						"\"  width=\""+mdCanvasWidth+"\" height=\""+mdCanvasHeight+"\" onload=\""+((SVGWCB)moParentComponent).getSVGSeed()+"setDimensions(evt);\">");
		// Only the top-level in-place wrapper gets a parent group; nested or positioned wrappers
		// draw their parent outside any switchable group.
		if(msChildrenPosition==null && oABInfo.getPrevChildPosition().trim().length()==0)
		{
			writer.print("<g id=\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDownParent"+
							"\" style=\"visibility:visible\">");
			// Storing the seed marks this wrapper as the root. Later wrappers see a non-blank
			// value, take the nested branches, and use this seed to name the shared navigation
			// stack.
			oABInfo.setPrevChildPosition(((SVGWCB)moParentComponent).getSVGSeed());
		}
		/**
		 * Generate the javascript contructs for drilldown.
		 */
		generateJS(oABInfo, writer);
	}
	/**
	 * Closes the parent group, adds the back button for the root, and writes one group per
	 * distinct child. It then closes the canvas and stores the final size on the parent and in the
	 * setDimensions script. It expects the header to have run, because it reuses the computed
	 * canvas size and the seed stored in ABInfo.
	 */
	public void generateCanvasFooterTag(ABInfo oABInfo, PrintWriter writer) throws Exception
	{
		// Closes the group opened by the header only while ABInfo still holds this wrapper's seed.
		if(msChildrenPosition==null && oABInfo.getPrevChildPosition().equalsIgnoreCase(((SVGWCB)moParentComponent).getSVGSeed()))
			writer.println("</g>");
		/**
		 * Add the previous image icon at bottom.
		 */
		if(oABInfo.getPrevChildPosition().equalsIgnoreCase(((SVGWCB)moParentComponent).getSVGSeed()))
		{
			// The back button and its script are written once, by the root, so its size matches
			// the root canvas.
			generateReplaceDrillDownJS(writer);
		}
		if(mbChildren2D)
		{
			for(int j=0; j<mo2DChildComponents.length; j++)
			{
				for(int k=0; k<mo2DChildComponents[j].length; k++)
				{
					if(mo2DChildComponents[j][k]!=null)
					{
						// A child object placed in several cells is written once, at the cell that
						// getActualIndex returns, so every cell that refers to it shows the same
						// group.
						int[] index = getActualIndex(j, k);
						if(index[0]==j && index[1]==k)
						{
							// Positioned children get a translate to their side and an onload
							// call. That call shifts the child's cross-bar and tooltip coordinates
							// by the same offset.
							if(msChildrenPosition!=null)
							{
								writer.println("<g id=\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDown"+j+k+
												"\" transform=\"translate("+msChildrenXPosition+" "+msChildrenYPosition+")\" style=\"visibility:hidden\"  onload=\"" +((SVGWCB)moParentComponent).getSVGSeed()+""+
													j+k+"adjustUtilities("+msChildrenXPosition+", "+msChildrenYPosition+");\">");
								// Defines the adjustUtilities function that the onload attribute
								// just written calls, using the same seed and indices in its name.
								generateAdjustUtilitiesJS(writer, j, k);
							}
							else
								writer.println("<g id=\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDown"+j+k+
										"\" style=\"visibility:hidden\">");
							
							if(mo2DChildComponents[j][k] instanceof WCB)
							{
								// In-place children are sized to the accumulated drill-down area,
								// so they fill the space the parent occupied.
								if(msChildrenPosition==null)
								{
									((SVGWCB)mo2DChildComponents[j][k]).setChartHeight(oABInfo.getDrillDownMaxY());
									((SVGWCB)mo2DChildComponents[j][k]).setChartWidth(oABInfo.getDrillDownMaxX());
								}
								((WCB)mo2DChildComponents[j][k]).buildWC(oABInfo, writer);
							}
							else
								writer.println("<text>"+mo2DChildComponents[j][k].toString()+"</text>");
							// Closes the child group even for text children, so each opened group
							// is balanced.
							writer.println("</g>");
						}
					}
				}
			}
		}
		else
		{
			// Same as the grid loop above, with a single index in group and function names.
			for(int i=0; i<moChildComponents.length; i++)
			{
				if(moChildComponents[i]!=null)
				{
					// Skips later copies of a child that appears earlier in the array.
					int index = getActualIndex(i);
					if(index==i)
					{
						if(msChildrenPosition!=null)
						{
							writer.println("<g id=\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDown"+i+
											"\" transform=\"translate("+msChildrenXPosition+" "+msChildrenYPosition+")\" style=\"visibility:hidden\"  onload=\"" +((SVGWCB)moParentComponent).getSVGSeed()+""+
												i+"adjustUtilities("+msChildrenXPosition+", "+msChildrenYPosition+");\">");
							generateAdjustUtilitiesJS(writer, i);
						}
						else
							writer.println("<g id=\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDown"+i+
									"\" style=\"visibility:hidden\">");
						if(moChildComponents[i] instanceof WCB)
						{
							if(msChildrenPosition==null)
							{
								((SVGWCB)moChildComponents[i]).setChartHeight(oABInfo.getDrillDownMaxY());
								((SVGWCB)moChildComponents[i]).setChartWidth(oABInfo.getDrillDownMaxX());
							}
							((WCB)moChildComponents[i]).buildWC(oABInfo, writer);
						}
						else
							writer.println("<text>"+moChildComponents[i].toString()+"</text>");
						writer.println("</g>");
					}
				}
			}
		}
		// The closing tag comes after every child group, so all groups live inside the one canvas
		// whose size setDimensions sets.
		writer.println("</svg>");
		double d2DrillDownMaxX = 0;
		double d2DrillDownMaxY = 0;
		// A zero maximum means nothing recorded a drill-down width, so the canvas width is used
		// instead; the chosen value also becomes the parent's SVG width for whatever lays out
		// after it.
		if(oABInfo.getDrillDownMaxX()!=0)
		{
			d2DrillDownMaxX = oABInfo.getDrillDownMaxX();
			((SVGWCB)moParentComponent).setSVGWidth(oABInfo.getDrillDownMaxX());
		}
		else
		{
			d2DrillDownMaxX = mdCanvasWidth;
			((SVGWCB)moParentComponent).setSVGWidth(mdCanvasWidth);
		}
		
		if(oABInfo.getDrillDownMaxY()!=0)
		{
			d2DrillDownMaxY = oABInfo.getDrillDownMaxY();
			((SVGWCB)moParentComponent).setSVGHeight(oABInfo.getDrillDownMaxY());
		}
		else
		{
			d2DrillDownMaxY = mdCanvasHeight;
			((SVGWCB)moParentComponent).setSVGHeight(mdCanvasHeight);
		}
		// Written after the canvas, so the function exists when the canvas's onload handler,
		// written in the header, runs.
		generateSetDimensionsJS(writer, d2DrillDownMaxX, d2DrillDownMaxY);
	}
	
	/**
	 * Emits the onload handler named by seed+setDimensions, which looks up the canvas by its
	 * DrillDownCanvas id and sets its width and height to the values passed in.
	 */
	public void generateSetDimensionsJS(PrintWriter writer, double dWidth, double dHeight) throws Exception
	{
		writer.println("<script>");
		writer.println("<![CDATA[");
		writer.println("function "+((SVGWCB)moParentComponent).getSVGSeed()+"setDimensions(evt)");
		writer.println("{");
		writer.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
		writer.println("	var parentSVGTag = svgDoc.getElementById(\""+((SVGWCB)moParentComponent).getSVGSeed()+"DrillDownCanvas"+"\")");
		writer.println("	parentSVGTag.setAttribute(\"width\", "+dWidth+");");
		writer.println("	parentSVGTag.setAttribute(\"height\", "+dHeight+");");
		writer.println("}");
		writer.println("]]></script>");
	}
	
	/**
	 * Emits a function for grid cell [arrIndex1][arrIndex2] that adds the group's translate offset
	 * to the start and end coordinates of the child's CrossBarsOBJ and ToolTipOBJ. Those objects
	 * then line up with the moved drawing.
	 */
	public void generateAdjustUtilitiesJS(PrintWriter writer, int arrIndex1, int arrIndex2) throws Exception
	{
		writer.println("<script>");
		writer.println("<![CDATA[");
		writer.println("function "+((SVGWCB)moParentComponent).getSVGSeed()+""+arrIndex1+""+arrIndex2+"adjustUtilities(itransX, itransY)");
		writer.println("{");
		writer.println("	try");
		writer.println("	{");
		// Text children get a function with an empty body, because the onload attribute calls it
		// for every group.
		if(mo2DChildComponents[arrIndex1][arrIndex2] instanceof WCB)
		{
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.StartX = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.StartX"+" + itransX;");
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.StartY = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.StartY"+" + itransY;");
									
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.EndX = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.EndX"+" + itransX;");
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.EndY = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"CrossBarsOBJ.EndY"+" + itransY;");
									
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.StartX = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.StartX"+" + itransX;");
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.StartY = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.StartY"+" + itransY;");
									
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.EndX = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.EndX"+" + itransX;");
			writer.println("		"+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.EndY = "+((SVGWCB)mo2DChildComponents[arrIndex1][arrIndex2]).getSVGSeed()+"ToolTipOBJ.EndY"+" + itransY;");
		}
		writer.println("	}");
		// Errors raised inside the generated function are caught and ignored, so a missing helper
		// object does not stop loading.
		writer.println("	catch(exception)");
		writer.println("	{");
		writer.println("	}");
		writer.println("}");
		writer.println("]]></script>");
	}
	
	/**
	 * The one-dimensional form of the function above, named with a single index.
	 */
	public void generateAdjustUtilitiesJS(PrintWriter writer, int arrIndex) throws Exception
	{
		writer.println("<script>");
		writer.println("<![CDATA[");
		writer.println("function "+((SVGWCB)moParentComponent).getSVGSeed()+""+arrIndex+"adjustUtilities(itransX, itransY)");
		writer.println("{");
		writer.println("	try");
		writer.println("	{");
		if(moChildComponents[arrIndex] instanceof WCB)
		{
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.StartX = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.StartX"+" + itransX;");
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.StartY = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.StartY"+" + itransY;");
									
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.EndX = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.EndX"+" + itransX;");
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.EndY = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"CrossBarsOBJ.EndY"+" + itransY;");
									
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.StartX = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.StartX"+" + itransX;");
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.StartY = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.StartY"+" + itransY;");
									
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.EndX = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.EndX"+" + itransX;");
			writer.println("		"+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.EndY = "+((SVGWCB)moChildComponents[arrIndex]).getSVGSeed()+"ToolTipOBJ.EndY"+" + itransY;");
		}
		writer.println("	}");
		writer.println("	catch(exception)");
		writer.println("	{");
		writer.println("	}");
		writer.println("}");
		writer.println("]]></script>");
	}
	
	/**
	 * generate the drill down javascript for a Chart
	 * This implementation displays the components(chart or text) as parents
	 */
	public void generateJS(ABInfo oABInfo, PrintWriter writer) throws Exception
	{
		// The seed prefixes every generated script name, so several wrappers can share one SVG
		// document without name clashes.
		String sSeed = ((SVGWCB)moParentComponent).getSVGSeed();
		// The root branch declares the navigation stack and the helpers that push to and pop from
		// it. Its display function starts with the parent group shown.
		if(msChildrenPosition==null && oABInfo.getPrevChildPosition().equalsIgnoreCase(sSeed))
		{
			writer.println("<script>");
			writer.println("<![CDATA[");
			writer.println("");
			
			// The stack holds group ids in the order they were shown, so the back button can walk
			// back through nested drill-downs.
			writer.println("var "+sSeed+"NavigationArray=new Array();");
			writer.println("var "+sSeed+"DDShown='"+sSeed+"DrillDownParent';");
			// Builds a new array one longer than arr, copies arr into it and puts elem last.
			writer.println("function pushArray(arr, elem)");
			writer.println("{");
			writer.println("	"+sSeed+"NavigationArray = new Array(arr.length+1);");
			writer.println("	for(var i = 0; i < arr.length; i++)");
			writer.println("		"+sSeed+"NavigationArray[i] = arr[i];");
			writer.println("	"+sSeed+"NavigationArray[arr.length] = elem;");
		    writer.println("}");
		    // Shrinks the stack by one and returns the removed last id; for example [P, C] becomes
		    // [P] and C is returned.
		    writer.println("function popArray()");
			writer.println("{");
			writer.println("	var tempArray = "+sSeed+"NavigationArray;");
			writer.println("	"+sSeed+"NavigationArray = new Array(tempArray.length-1);");
			writer.println("	for(var i = 0; i < (tempArray.length - 1); i++)");
			writer.println("		"+sSeed+"NavigationArray[i] = tempArray[i];");
			writer.println("	return tempArray["+sSeed+"NavigationArray.length];");
		    writer.println("}");
			// Hides the group shown now, shows compId, and pushes the parent id and compId onto
			// the stack. It then brings the back button to the front.
			writer.println("function "+sSeed+"displayDDComponent(compId, evt)");
			writer.println("{");
			writer.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
			// The parent id is pushed before compId so that a later Back pops compId and shows the
			// parent group again.
			writer.println("	pushArray("+sSeed+"NavigationArray, '"+sSeed+"DrillDownParent');");
			
			writer.println("	if("+sSeed+"DDShown!=null)");
			writer.println("	{");
			writer.println("		var DDShownSvgObject = svgDoc.getElementById("+sSeed+"DDShown)");
			writer.println("		var DDShownSvgStyle = DDShownSvgObject.getStyle()");
			writer.println("		DDShownSvgStyle.setProperty('visibility','hidden')");
			writer.println("	}");
			
			writer.println("	if(compId!=null)");
			writer.println("	{");
			writer.println("		var DDsvgobject=svgDoc.getElementById(compId)");
			writer.println("		var DDsvgstyle = DDsvgobject.getStyle()");
			writer.println("		DDsvgstyle.setProperty('visibility','visible')");
			// Records compId so the next call knows which group to hide.
			writer.println("		this."+sSeed+"DDShown=compId;");
			writer.println("		pushArray("+sSeed+"NavigationArray, compId);");
			writer.println("		"+sSeed+"DisplayArrow(evt);");
			writer.println("	}");
			writer.println("}");
			writer.println("]]></script>");
		}
		else
		{
			// Non-root wrappers start with no group shown; their display function only hides and
			// shows their own child groups.
			writer.println("<script>");
			writer.println("<![CDATA[");
			writer.println("");
			writer.println("var "+sSeed+"DDShown=null;");
			
			writer.println("function "+sSeed+"displayDDComponent(compId, evt)");
			writer.println("{");
			writer.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
			// An in-place nested wrapper pushes the id of the element that contains its canvas, so
			// Back can return to that view.
			if(msChildrenPosition==null)
			{
				writer.println("	var svgobject=svgDoc.getElementById('"+sSeed+"DrillDownCanvas')");
				writer.println("	var parent = svgobject.getParentNode();");
				// The stack is named after the root seed stored in ABInfo, so every nested
				// drill-down shares the root's stack.
				writer.println("	pushArray("+oABInfo.getPrevChildPosition()+"NavigationArray, parent.getAttribute('id'));");
			}
			writer.println("	if(this."+sSeed+"DDShown!=null)");
			writer.println("	{");
			writer.println("		var DDShownSvgObject = svgDoc.getElementById(this."+sSeed+"DDShown)");
			writer.println("		var DDShownSvgStyle = DDShownSvgObject.getStyle()");
			writer.println("		DDShownSvgStyle.setProperty('visibility','hidden')");
			writer.println("	}");
			
			writer.println("	if(compId!=null)");
			writer.println("	{");
			writer.println("		var DDsvgobject=svgDoc.getElementById(compId)");
			writer.println("		var DDsvgstyle = DDsvgobject.getStyle()");
			writer.println("		DDsvgstyle.setProperty('visibility','visible')");
			writer.println("		this."+sSeed+"DDShown=compId;");
			if(msChildrenPosition==null)
			{
				writer.println("		pushArray("+oABInfo.getPrevChildPosition()+"NavigationArray, compId);");
			}
			writer.println("	}");
			
			// For positioned children, the display function also calls each pop-up drill-down
			// child's display function with null. That hides whatever that child had shown, so
			// views from the previous selection do not stay visible.
			if(mbChildren2D)
			{
				if(msChildrenPosition!=null)
				{
					for(int j=0; j<mo2DChildComponents.length; j++)
					{
						for(int k=0; k<mo2DChildComponents[j].length; k++)
						{
							if(mo2DChildComponents[j][k] instanceof WCB && ((SVGWCB)mo2DChildComponents[j][k]).isPopUpDrillDown())
								writer.println("	"+((SVGWCB)mo2DChildComponents[j][k]).getSVGSeed()+"displayDDComponent(null, evt)");
						}
					}
				}
			}
			else
			{
				if(msChildrenPosition!=null)
				{
					for(int i=0; i<moChildComponents.length; i++)
					{
						if(moChildComponents[i] instanceof WCB && ((SVGWCB)moChildComponents[i]).isPopUpDrillDown())
							writer.println("	"+((SVGWCB)moChildComponents[i]).getSVGSeed()+"displayDDComponent(null, evt)");
					}
				}
			}
			writer.println("}");
			writer.println("]]></script>");
		}
	}
	/**
	 * Emits the back button and its scripts: colour toggles for the pressed look, mouse handlers,
	 * the Back function and the function that reveals the button. It then writes the hidden button
	 * group in the canvas's bottom-right corner.
	 */
	public void generateReplaceDrillDownJS(PrintWriter writer) throws Exception
	{
		// The button is a 15-unit square, kept 2 units from the right edge.
		int iSize = 15;
		int iXOffset = 2;
		
		String sSeed = ((SVGWCB)moParentComponent).getSVGSeed();
		writer.println("<script>");
		writer.println("<![CDATA[");
		writer.println("");
		writer.println("function "+sSeed+"DDToggleColor(id, evt)");
		writer.println("{");
	    writer.println("	var whiteline=evt.getTarget().getOwnerDocument().getElementById(id+\";white\");");
	    writer.println("	var blackline=evt.getTarget().getOwnerDocument().getElementById(id+\";black\");");
	    writer.println("	var grayline=evt.getTarget().getOwnerDocument().getElementById(id+\";gray\");");
	    writer.println("	var whitelinestyle=whiteline.getStyle();");
	    writer.println("	var blacklinestyle=blackline.getStyle();");
	    writer.println("	var graylinestyle=grayline.getStyle();");
	    writer.println("	whitelinestyle.setProperty(\"stroke\",\"darkgray\");");
	    writer.println("	blacklinestyle.setProperty(\"stroke\",\"darkgray\");");
	    writer.println("	graylinestyle.setProperty(\"stroke\",\"rgb(192,192,192)\");");
	    writer.println("}");
		writer.println("function "+sSeed+"DDToggleBackColor(id, evt)");
		writer.println("{");
	    writer.println("	var whiteline=evt.getTarget().getOwnerDocument().getElementById(id+\";white\");");
	    writer.println("	var blackline=evt.getTarget().getOwnerDocument().getElementById(id+\";black\");");
	    writer.println("	var grayline=evt.getTarget().getOwnerDocument().getElementById(id+\";gray\");");
	    writer.println("	var whitelinestyle=whiteline.getStyle();");
	    writer.println("	var blacklinestyle=blackline.getStyle();");
	    writer.println("	var graylinestyle=grayline.getStyle();");
	    writer.println("	whitelinestyle.setProperty(\"stroke\",\"white\");");
	    writer.println("	blacklinestyle.setProperty(\"stroke\",\"black\");");
	    writer.println("	graylinestyle.setProperty(\"stroke\",\"rgb(128,128,128)\");");
	    writer.println("}");
	 
		// This flag makes a held or repeated mouse-down trigger Back once; mouse-out or mouse-up
		// clears it and restores the colours.
		writer.println("	var "+sSeed+"DDLeftScrollBarTriggered='false';");
		writer.println("function "+sSeed+"OnMouseDownLeft(evt)");
		writer.println("{");
		writer.println("	if("+sSeed+"DDLeftScrollBarTriggered=='false')");
		writer.println("	{");
		writer.println("		"+sSeed+"DDLeftScrollBarTriggered='true';");
		writer.println("		"+sSeed+"DDToggleColor(\""+sSeed+"DDLeftScrollBar\", evt);");
		writer.println("		"+sSeed+"showPrevParent(evt);");
		writer.println("	}");
		writer.println("	return true;");
		writer.println("}");
		writer.println("function "+sSeed+"OnMouseOutLeft(evt)");
		writer.println("{");
		writer.println("	if("+sSeed+"DDLeftScrollBarTriggered=='true')");
		writer.println("	{");
		writer.println("		"+sSeed+"DDToggleBackColor(\""+sSeed+"DDLeftScrollBar\", evt);");
	    writer.println("		"+sSeed+"DDLeftScrollBarTriggered='false';");
		writer.println("	}");
		writer.println("	return true;");
		writer.println("}");
		
		writer.println("]]></script>");
		writer.println("<script>");
		writer.println("<![CDATA[");
		writer.println("function "+sSeed+"showPrevParent(evt)");
		writer.println("{");
		writer.println("		var svgDoc = evt.getTarget().getOwnerDocument();");
		writer.println("		if("+sSeed+"NavigationArray.length!=0)");
		writer.println("		{");
		// Each drill step pushes two ids, the group to come back to and then the group shown. Back
		// therefore pops twice: it hides the last id and shows the one before it. Example: after
		// drilling into DrillDown0 the stack is [DrillDownParent, DrillDown0]; Back hides
		// DrillDown0, shows DrillDownParent again as the shown group and leaves the stack empty.
		writer.println("			var drillDown1 = popArray();");
		writer.println("			var DDShownSvgObject = svgDoc.getElementById(drillDown1);");
		writer.println("			var DDShownSvgStyle = DDShownSvgObject.getStyle();");
		writer.println("			DDShownSvgStyle.setProperty('visibility','hidden');");
		writer.println("			drillDown1 = popArray();");
		writer.println("			var DDShownSvgObject1 = svgDoc.getElementById(drillDown1);");
		writer.println("			var DDShownSvgStyle1 = DDShownSvgObject1.getStyle();");
		writer.println("			DDShownSvgStyle1.setProperty('visibility','visible');");
		writer.println("			"+sSeed+"DDShown=drillDown1;");
		writer.println("		}");
		// An empty stack means the root view is showing again, so the button is hidden.
		writer.println("		if("+sSeed+"NavigationArray.length==0)");
		writer.println("		{");
		writer.println("			var svgobject=svgDoc.getElementById('"+sSeed+"PreviousButton');");
		writer.println("			svgobject.getStyle().setProperty('visibility', 'hidden');");
		writer.println("		}");
		writer.println("");
		writer.println("}");
		// Called after each drill into a view: it shows the button and moves it to the front.
		writer.println("function "+sSeed+"DisplayArrow(evt)");
		writer.println("{");

		writer.println("	var svgDoc = evt.getTarget().getOwnerDocument()");
		writer.println("	var svgobject=svgDoc.getElementById('"+sSeed+"PreviousButton')");
		writer.println("	var parent = svgobject.getParentNode();");
		writer.println("	svgobject.getStyle().setProperty('visibility', 'visible');");
		// Removing and re-adding the button makes it the last child of its parent, so it is
		// painted above the group just made visible.
		writer.println("	parent.removeChild(svgobject);");
		writer.println("	parent.appendChild(svgobject);");
		writer.println("}");
		writer.println("]]></script>");
		// Example: a 380x120 canvas puts the button at translate(363 105), which is 380-15-2 and
		// 120-15.
		writer.println("<g id=\""+sSeed+"PreviousButton"+"\" transform=\"translate("+(mdCanvasWidth-iSize-iXOffset)+" "+(mdCanvasHeight-iSize)+")\" style=\"fill:none;visibility:hidden;\"  onmouseover=\""+sSeed+"ToolTipOBJ.ToolTipShow('Click for previous chart',evt);\" onmousedown=\""+sSeed+"OnMouseDownLeft(evt);"+sSeed+"ToolTipOBJ.ToolTipHide(evt);\" onmouseout=\""+sSeed+"OnMouseOutLeft(evt);"+sSeed+"ToolTipOBJ.ToolTipHide(evt);\" onmouseup=\""+sSeed+"OnMouseOutLeft(evt)\">");
		writer.println("<rect x=\"0\" y=\"0\" width=\""+iSize+"\" height=\""+iSize+"\" style=\"fill: rgb(192,192,192)\" />");
        // The black and gray lines on the bottom and right edges, with the white line on the top
        // and left, give a raised look. The toggle functions find each line by its ";black",
        // ";gray" and ";white" id suffixes.
        writer.println("<polyline id=\""+sSeed+"DDLeftScrollBar;black"+"\" points=\"0,"+((double)iSize-0.5)+" "+((double)iSize-0.5)+","+((double)iSize-0.5)+" "+((double)iSize-0.5)+",0"+"\"   style=\"stroke: black\"/>");
        writer.println("<polyline id=\""+sSeed+"DDLeftScrollBar;gray"+"\" points=\"1,"+((double)iSize-1.5)+" "+((double)iSize-1.5)+","+((double)iSize-1.5)+" "+((double)iSize-1.5)+",1"+"\"   style=\"stroke: rgb(128,128,128)\"/>");
        writer.println("<polyline id=\""+sSeed+"DDLeftScrollBar;white"+"\" points=\"0.5,"+(iSize-1)+" 0.5,0.5 "+(iSize-1)+",0.5\" style=\"stroke: white\"/>");
        // Integer division with a size of 15 gives points (5,7), (10,5) and (10,10): a
        // left-pointing triangle.
        writer.println("<path d=\" M "+iSize/3+" "+iSize/2+" "+" L "+iSize/3*2+" "+iSize/3+" "+" L "+iSize/3*2+" "+iSize/3*2+" z\" style=\"fill:black\" />");
		writer.println("</g>");
	}	
	
	/**
	 * The first index that holds the same child as items[index]: one group is written per
	 * distinct child, at that index, so every drill-down click on the child names it.
	 */
	public static int getActualIndex(Object[] items, int index)
	{
		for(int i=0; i<index; i++)
			if(items[index]==items[i])
				return i;
		return index;
	}

	/**
	 * Index lookup in the one-dimensional child array, comparing entries by reference.
	 */
	private int getActualIndex(int index)
	{
		return getActualIndex(moChildComponents, index);
	}
	
	/**
	 * Returns the first cell holding the same object as cell [rowIndex][colIndex]. It compares by
	 * reference and scans rows 0 to rowIndex, but only columns 0 to colIndex in each of them. For
	 * example, in [[A,B],[B,C]] cell (1,0) stays (1,0), because (0,1) lies outside the scanned
	 * columns.
	 */
	private int[] getActualIndex(int rowIndex, int colIndex)
	{
		// A row index past the grid is returned unchanged.
		if(rowIndex >= mo2DChildComponents.length)
			return new int[]{rowIndex, colIndex};
		for(int j=0; j<=rowIndex; j++)
		{
			for(int k=0; k<=colIndex; k++)
			{
				// Rows shorter than colIndex are skipped past their end.
				if(k>=mo2DChildComponents[j].length)
					continue;
				// start from left most corner and return rowIndex,colIndex
				// of the first occurance of the cell on the grid matrix.
				if(mo2DChildComponents[rowIndex][colIndex]==mo2DChildComponents[j][k])
				{
					return new int[]{j, k};
				}
			}
		}
		
		// Reached only when the target cell lies outside the scanned range, because the scan
		// otherwise finds the target cell itself.
		return new int[]{rowIndex, colIndex};
	}
}
