/*
 * Writes SVG scrollbars, and the script that drives them, to a PrintWriter, so that an element
 * whose content is larger than its visible box can be panned with arrow buttons, jump-to-end
 * buttons, a draggable thumb or clicks on the track. Callers set the visible and total sizes and
 * the id of the element to move, then call generateScrollers, which emits a horizontal bar, a
 * vertical bar, both or nothing. For each bar the global script variables are written before the
 * handlers and graphics that read them. The handlers share those globals to keep the content
 * offset, the hidden amount on each side and the thumb position in step. Every script name and
 * element id begins with iSVGSeed, so each instance's names stay separate within one document.
 */
package com.elririo.wclibrary.svg.util;

import java.io.PrintWriter;

/**
 * Generates horizontal and vertical scrollbars, together with the java script
 * that drives them, for a scrollable svg element.
 */

public class HVScroller 
{

	/**
	 * Fill of the track rectangle behind each thumb. It is pasted unescaped into a style
	 * attribute, so it must be a valid CSS colour value.
	 */
	private String iGapColor="rgb(230,230,230)";
	/**
	 * Milliseconds between ticks of the repeating timer started by an arrow button. It is handed
	 * to setInterval through the emitted delay variable.
	 */
	private int iDelay=10;
	/**
	 * Content pixels moved per timer tick while an arrow is held. It also scales the thumb's step
	 * per tick, as horthumbpixelfast and verthumbpixelfast show.
	 */
	private double iPixelFast=4;
        /**
         * Prefix joined, with no separator, to every emitted script variable, function name and
         * element id. It must therefore start a valid script identifier, and it must differ
         * between scrollers placed in one document.
         */
        private String iSVGSeed="HorVerScrollBar";
        /**
         * Side of each square button and the thickness of both bars. Nearly every coordinate below
         * is a multiple of it: arrow at 0, jump button at 1×, track from 2× to the far end minus
         * 2×.
         */
        private double iScrollerSize=12;
	
	/**
	 * Width kept free at the right end of the horizontal bar for the corner square.
	 * generateScrollers overwrites it before any output: the scroller size when both bars show, 0
	 * when only the horizontal one shows.
	 */
	private double iRightGap=12;
	/**
	 * Height kept free at the bottom of the vertical bar for the corner square. generateScrollers
	 * sets it to the scroller size when both bars show and to 0 when only the vertical bar shows.
	 */
	private double iBottomGap=12;
	
	/**
	 * Color used in drawing the border lines around
	 * the scrollable area
	 */
	
	private String iBackGroundStrokeColor="black";
	
	/**
	 * Stroke Width used in drawing the border lines around
	 * the scrollable area
	 */
	private double iBackGroundStrokeWidth=1;
	/**
	 * Id of the chart which has to be scrolled
	 */
	private String iScrollableSVGId=null;
	/**
	 * Height of the scrollable graph
	 * 
	 */ 
	private double iChartHeight=0;
	/**
	* Width of the scrollable graph
	* 
	*/
	private double iChartWidth=0;
	/**
	 * Total Height of the scrollable area.
	 */
	private double iTotChartHeight=0;
	/**
	 * Total Width of the scrollable area.
	 */
	private double iTotChartWidth=0;
	
	/**
	 * Computed by generateHSJSVariables and read again when generateHorScrollBarFunctions draws
	 * the thumb. The variables must therefore be generated before the functions, or the thumb is
	 * drawn with width 0.
	 */
	private double iHorThumbWidth=0;
	/**
	 * Computed by generateVSJSVariables and reused by generateVerScrollBarFunctions when it draws
	 * the thumb, so the same ordering rule applies.
	 */
	private double iVerThumbHeight=0;
	
	/**
	Constructor for the class
	*/	
	public HVScroller()
	{
		// Math.abs keeps a minus sign out of the prefix, since a '-' inside a generated function
		// name would break the script.
		iSVGSeed = "HVScroller"+ Math.abs(this.hashCode()) ;	
	}
	
	/**
	 * The size and width of the scroller is set to <code>iScrollerSize</code>.
	 * Default value is 12.
	 * @param iScrollerSize Size of the Scrollers
	 */
	
	public void setScrollerSize(double iScrollerSize)
	{
              // Changing the size moves every button, the track and the thumb, and it also changes
              // the thumb size and speed that generateScrollers works out.
              this.iScrollerSize=iScrollerSize;	
	}
	
	/**
	 * The delay is set to <code>iDelay</code>.
	 * The delay is the interval in which the scrollable graph will be displaced
	 * by a <code>pixelfast</code> value in the direction specified.
	 * Default value is 10.
	 * @param iDelay Time interval in which the scrollable graph will be displaced.
	 */
	
	public void setDelay(int iDelay)
	{
            // The value is written verbatim as the interval argument. Zero or negative values are
            // passed straight on to setInterval.
            this.iDelay=iDelay;	
	}
	
	/**
	 * The pixelfast is set to <code>iPixelFast</code>.
	 * The <code>pixelfast</code> value by which the graph will be displaced
	 * in the direction specified.
	 * Default value is 4.
	 * @param iPixelFast Value by which the scrollable graph will be displaced.
	 */
	
	public void setPixelFast(double iPixelFast)
	{
           // The thumb speed is derived from this value, so drag and arrow scrolling stay in
           // proportion whatever it is set to.
           this.iPixelFast=iPixelFast;	
	}
       
        /**
	 * The seed used in creating java script functions/variables related to the 
	 * scrollers set to <code>iSVGSeed</code>.
	 * Default value is HVScroller followed by the object's hash code.
	 * This is given in case the user wish to override the actual value.
	 * @param iSVGSeed Seed for the generation of scrollers's elements
	 */
	
	public void setSVGSeed(String iSVGSeed)
	{
            // Set this before generateScrollers: the seed is read at every emit call, and a seed
            // that differs between calls would leave handlers referring to variables that were
            // never declared.
            this.iSVGSeed=iSVGSeed;	
	}
	
	 /**
	 * Color of the gap in the scrollbar indicates the part of the graph not visible
	 * Default value is rgb(230,230,230);
	 * @param iGapColor value of the gap color
	 */
	
	public void setGapColor(String iGapColor)
	{
            // Written into the style attribute of both track rectangles.
            this.iGapColor=iGapColor;
	}
        /**
	 * Id of the chart which has to be scrolled.
	 * @param iScrollableSVGId Id of the chart which has to be scrolled
         */
	
	public void setScrollableSVGId(String iScrollableSVGId)
	{
            // Written inside a script string literal and looked up with getElementById when the
            // page loads. That element's transform attribute is then replaced outright on every
            // scroll, so any transform already on it is lost.
            this.iScrollableSVGId=iScrollableSVGId;
	}
	/**
	 * Height of the scrollable graph
	 * 
	 * @param iChartHeight
	 */ 
	    
	public void setChartHeight(double iChartHeight)
	{
	     // Height of the whole box, scrollbars included: the horizontal bar is drawn inside it at
	     // iChartHeight minus the scroller size.
	     this.iChartHeight=iChartHeight ;
	}

	/**
	* Width of the scrollable graph
	* 
	* @param iChartWidth
	*/
	public void setChartWidth(double iChartWidth)
	{
	 	// Width of the whole box, scrollbars included: the vertical bar sits at iChartWidth minus
	 	// the scroller size.
	 	this.iChartWidth=iChartWidth;
	}

	/**
	 * Total Width of the graph which is to be scrolled.
	 * @param iTotChartWidth
	 */
	 public void setTotChartWidth(double iTotChartWidth)
	 {
	     // A horizontal bar is produced only when this exceeds the chart width.
	     this.iTotChartWidth=iTotChartWidth;  	
	 }
	 
	 /**
	 * Total Height of the graph which is to be scrolled.
	 * @param iTotChartHeight
	 */
	 public void setTotChartHeight(double iTotChartHeight)
	 {
			 // A vertical bar is produced only when this exceeds the chart height.
			 this.iTotChartHeight = iTotChartHeight;			
	 }
	 /**
	 * The stroke color of the border lines around
	 * the scrollable area
	 *  @param iBackGroundStrokeColor
	 */
	 public void setBackGroundStrokeColor(String iBackGroundStrokeColor)
	 {
			 // Used for the border lines that each bar draws along the box's left and top edges,
			 // and on the side with no bar.
			 this.iBackGroundStrokeColor = iBackGroundStrokeColor;
	 }
	 /**
	 * The stroke width of the border lines around
	 * the scrollable area
	 *  @param iBackGroundStrokeWidth
	 */
	 public void setBackGroundStrokeWidth(double iBackGroundStrokeWidth)
	 {
			 // Written as stroke-width on each border line.
			 this.iBackGroundStrokeWidth = iBackGroundStrokeWidth;
	 }
	/**
	 * Generate the scrollbars and java script functions which power the scrollbar
	 * to the PrintWriter.
	 * 
	 * @param pwriter PrintWriter to which the output has to be written to.
	 */
	
	public void generateScrollers(PrintWriter pwriter)
	{
		// When neither total exceeds its visible size, nothing at all is written. The common
		// variables must come first because every later function reads them. Both variable blocks
		// are written before any drawing, since the drawing code reads the thumb sizes that those
		// blocks compute.
		if (iTotChartWidth > iChartWidth && iTotChartHeight > iChartHeight) {
			// With both bars present, each bar stops one scroller short of the far edge. That
			// leaves a corner square at (width minus size, height minus size) that belongs to
			// neither bar.
			iRightGap = iScrollerSize;
			iBottomGap = iScrollerSize;
			generateCommonJSVariables(pwriter);
			generateHSJSVariables(pwriter);
			generateVSJSVariables(pwriter);
			generateHorScrollBarFunctions(pwriter);
			generateVerScrollBarFunctions(pwriter);
			generateCommonJSfunctions(pwriter);
		} else if (iTotChartWidth > iChartWidth) {
			// With no vertical bar, the horizontal bar runs to the right edge. A zero gap also
			// switches on the right-hand border line further down.
			iRightGap = 0;
			generateCommonJSVariables(pwriter);
			generateHSJSVariables(pwriter);
			generateHorScrollBarFunctions(pwriter);
			generateCommonJSfunctions(pwriter);
		} else if (iTotChartHeight > iChartHeight) {
			// With no horizontal bar, the vertical bar runs to the bottom edge, and a zero gap
			// switches on the bottom border line.
			iBottomGap = 0;
			generateCommonJSVariables(pwriter);
			generateVSJSVariables(pwriter);
			generateVerScrollBarFunctions(pwriter);
			generateCommonJSfunctions(pwriter);
		}
	}

 	private void generateCommonJSVariables(PrintWriter pwriter) 
 	{
		// Each block is wrapped in CDATA so that '<', '>' and '&' in the script do not break the
		// surrounding XML.
		pwriter.println("<script>");
		pwriter.println("<![CDATA[");
		pwriter.println("");
		pwriter.println("\tvar " + iSVGSeed + "iScrollerSize=" + iScrollerSize + ";");
		// startx and starty hold the translate offset currently applied to the scrolled element.
		// They start at 0 and go negative as content scrolls right or down.
		pwriter.println("\tvar " + iSVGSeed + "startx=0;");
		pwriter.println("\tvar " + iSVGSeed + "starty=0;");
		pwriter.println("   var " + iSVGSeed + "delay=" + iDelay + ";");
		pwriter.println("\tvar " + iSVGSeed + "pixelfast=" + iPixelFast + ";");
		// svgdoc and svgobject stay unset until an initialize function runs from a group's onload.
		// Every handler that runs before that fails.
		pwriter.println("\tvar " + iSVGSeed + "svgdoc;");
		pwriter.println("\tvar " + iSVGSeed + "svgobject;");
		pwriter.println("]]></script>");
 	}

 	private void generateHSJSVariables(PrintWriter pwriter) 
 	{
		// The track's share of the visible width, scaled by visible/total. Example with size 12,
		// width 400, right gap 12, total 1000: track 400−48−12 = 340, visible 388, thumb =
		// 340/1000×388 = 131.92.
		iHorThumbWidth = (iChartWidth - 4 * iScrollerSize - iRightGap)
				/ iTotChartWidth * (iChartWidth - iRightGap);
		// A very large total would shrink the thumb to almost nothing, so it is kept at least one
		// button wide.
		if (iHorThumbWidth < iScrollerSize) {
			iHorThumbWidth = iScrollerSize;
		}
		// Length of the track between the two inner buttons, i.e. the range the thumb can travel
		// in, plus its own width.
		double horthumbbarwidth = (iChartWidth - 4 * iScrollerSize - iRightGap);
		// Thumb pixels per pixelfast content pixels, so that the thumb reaches the track end
		// exactly when the content does. In the example, (340−131.92)/(1000−388)×4 ≈ 1.36: each
		// arrow tick moves the content 4 pixels and the thumb about 1.36.
		double horthumbpixelfast = (horthumbbarwidth - iHorThumbWidth)
				/ (iTotChartWidth - (iChartWidth - iRightGap)) * iPixelFast;
		double horthumbdelay = iDelay;
		pwriter.println("<script>");
		pwriter.println("<![CDATA[");
		pwriter.println("");
		// The visible width written here excludes the right gap, so every script calculation
		// measures only the area left of the vertical bar.
		pwriter.println("\tvar " + iSVGSeed + "chartwidth=" + (iChartWidth - iRightGap) + ";");
		pwriter.println("\tvar " + iSVGSeed + "totchartwidth=" + iTotChartWidth+ ";");
		// gapright is the hidden width to the right of the view and gapleft the hidden width to
		// the left. The handlers move amounts between the two, so they always sum to totchartwidth
		// minus chartwidth.
		pwriter.println("\tvar " + iSVGSeed + "gapright=" + iSVGSeed + "totchartwidth-"	+ iSVGSeed + "chartwidth;");
		pwriter.println("\tvar " + iSVGSeed + "gapleft=0;");
		pwriter.println("\tvar " + iSVGSeed + "horthumb=null;");
		// The thumb starts at the left end of the track, just past the left arrow and the
		// jump-to-start button.
		pwriter.println("\tvar " + iSVGSeed + "horthumbx=" + (2 * iScrollerSize) + ";");
		// horthumby never changes. It is rewritten into every thumb translate only because the
		// transform needs both coordinates.
		pwriter.println("\tvar " + iSVGSeed + "horthumby=" + (iChartHeight- iScrollerSize) + ";");
		pwriter.println("\tvar " + iSVGSeed + "horthumbwidth=" + iHorThumbWidth	+ ";");
		pwriter.println("\tvar " + iSVGSeed + "horthumbbarwidth=" + horthumbbarwidth + ";");
		pwriter.println("\tvar " + iSVGSeed + "horthumbpixelfast=" + horthumbpixelfast + ";");
		pwriter.println("\tvar " + iSVGSeed + "horthumbdelay=" + horthumbdelay + ";");
		// Handles of the repeating timers started by the left and right arrows. They are kept so
		// that mouse-out, mouse-up or reaching an end can clear them.
		pwriter.println("\tvar " + iSVGSeed + "lefttimeinterval;");
		pwriter.println("\tvar " + iSVGSeed + "righttimeinterval;");
		// These flags hold the strings 'true' or 'false', not booleans, and every test compares
		// against the string. The arrow flags stop a second timer from starting; the Begin/End
		// flags make jump buttons act once per press.
		pwriter.println("\tvar " + iSVGSeed + "LeftScrollBarTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "RightScrollBarTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "LeftScrollBarBeginTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "RightScrollBarEndTriggered='false';");
		// Set on mousedown over the thumb or the track and cleared on mouseup. While it holds
		// 'true', mouse moves drag the thumb.
		pwriter.println("\tvar " + iSVGSeed + "HorThumbMouseDown='false';");
		// Last pointer x, adjusted for ancestor offsets, or the thumb x after a track click. A
		// drag step is the difference from this value.
		pwriter.println("\tvar " + iSVGSeed + "PreviousX=0;");
		pwriter.println("]]></script>");
 	}

 	private void generateVSJSVariables(PrintWriter pwriter) 
 	{
		// Same formula as the horizontal thumb. Example with size 12, height 300, bottom gap 12,
		// total 900: track 240, visible 288, thumb = 240/900×288 = 76.8.
		iVerThumbHeight = (iChartHeight - 4 * iScrollerSize - iBottomGap) / iTotChartHeight
				* (iChartHeight - iBottomGap);
		if (iVerThumbHeight < iScrollerSize) {
			iVerThumbHeight = iScrollerSize;
		}
		double verthumbbarheight = (iChartHeight - 4 * iScrollerSize - iBottomGap);
		// For the example, (240−76.8)/(900−288)×4 ≈ 1.067 thumb pixels per 4 content pixels.
		double verthumbpixelfast = (verthumbbarheight - iVerThumbHeight)/ (iTotChartHeight - (iChartHeight - iBottomGap)) * iPixelFast;
		double verthumbdelay = iDelay;
		pwriter.println("<script>");
		pwriter.println("<![CDATA[");
		pwriter.println("");
		// Visible height minus the bottom gap, so the corner square is excluded from all script
		// arithmetic.
		pwriter.println("\tvar " + iSVGSeed + "chartheight=" + (iChartHeight - iBottomGap) + ";");
		pwriter.println("\tvar " + iSVGSeed + "totchartheight="+ iTotChartHeight+ ";");
		pwriter.println("\tvar " + iSVGSeed + "gapbottom="+ iSVGSeed + "totchartheight-"+ iSVGSeed+ "chartheight;");
		pwriter.println("\tvar " + iSVGSeed + "gaptop=0;");
		pwriter.println("\tvar " + iSVGSeed + "verthumb=null;");
		// The vertical bar is a column at the right edge of the box; the thumb starts below the
		// top arrow and the jump-to-top button.
		pwriter.println("\tvar " + iSVGSeed + "verthumbx=" + (iChartWidth - iScrollerSize)+ ";");
		pwriter.println("\tvar " + iSVGSeed + "verthumby=" + (2 * iScrollerSize)+ ";");
		pwriter.println("\tvar " + iSVGSeed + "verthumbheight=" + iVerThumbHeight+ ";");
		pwriter.println("\tvar " + iSVGSeed + "verthumbbarheight="+ verthumbbarheight + ";");
		pwriter.println("\tvar " + iSVGSeed + "verthumbpixelfast="+ verthumbpixelfast+ ";");
		pwriter.println("\tvar " + iSVGSeed + "verthumbdelay="+ verthumbdelay + ";");
		pwriter.println("\tvar " + iSVGSeed + "toptimeinterval;");
		pwriter.println("\tvar " + iSVGSeed + "bottomtimeinterval;");
		pwriter.println("\tvar " + iSVGSeed + "TopScrollBarTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "BottomScrollBarTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "TopScrollBarBeginTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "BottomScrollBarEndTriggered='false';");
		pwriter.println("\tvar " + iSVGSeed + "VerThumbMouseDown='false';");
		pwriter.println("\tvar " + iSVGSeed + "PreviousY=0;");
		pwriter.println("]]></script>");
 	}

 	/**
 	 * Shared by both bars, so it is written once whichever bars appear. Each button carries three
 	 * bevel lines whose ids are the button id plus ";white", ";black" and ";gray", and these
 	 * functions find them that way.
 	 */
 	private void generateCommonJSfunctions(PrintWriter pwriter)
 	{
		pwriter.println("<script>");
		pwriter.println("<![CDATA[");
		pwriter.println("");
		// Gives a button its pressed look by making all three bevel lines dark. A button without
		// those three ids causes an error on getStyle.
		pwriter.println("function " + iSVGSeed + "ToggleColor(id)");
		pwriter.println("{");
		pwriter.println("\tvar whiteline=" + iSVGSeed+ "svgdoc.getElementById(id+\";white\");");
		pwriter.println("\tvar blackline=" + iSVGSeed+ "svgdoc.getElementById(id+\";black\");");
		pwriter.println("\tvar grayline=" + iSVGSeed+ "svgdoc.getElementById(id+\";gray\");");
		pwriter.println("\tvar whitelinestyle=whiteline.getStyle();");
		pwriter.println("\tvar blacklinestyle=blackline.getStyle();");
		pwriter.println("\tvar graylinestyle=grayline.getStyle();");
		pwriter.println("\twhitelinestyle.setProperty(\"stroke\",\"darkgray\");");
		pwriter.println("\tblacklinestyle.setProperty(\"stroke\",\"darkgray\");");
		pwriter.println("\tgraylinestyle.setProperty(\"stroke\",\"rgb(192,192,192)\");");
		pwriter.println("}");
		// Restores the raised bevel colours that the button graphics are drawn with.
		pwriter.println("function " + iSVGSeed+ "ToggleBackColor(id)");
		pwriter.println("{");
		pwriter.println("\tvar whiteline=" + iSVGSeed+ "svgdoc.getElementById(id+\";white\");");
		pwriter.println("\tvar blackline=" + iSVGSeed+ "svgdoc.getElementById(id+\";black\");");
		pwriter.println("\tvar grayline=" + iSVGSeed+ "svgdoc.getElementById(id+\";gray\");");
		pwriter.println("\tvar whitelinestyle=whiteline.getStyle();");
		pwriter.println("\tvar blacklinestyle=blackline.getStyle();");
		pwriter.println("\tvar graylinestyle=grayline.getStyle();");
		pwriter.println("\twhitelinestyle.setProperty(\"stroke\",\"white\");");
		pwriter.println("\tblacklinestyle.setProperty(\"stroke\",\"black\");");
		pwriter.println("\tgraylinestyle.setProperty(\"stroke\",\"rgb(128,128,128)\");");
		pwriter.println("}");
		pwriter.println("]]></script>");
 	}

 	private void generateHorScrollBarFunctions(PrintWriter pwriter) 
 	{
		pwriter.println("<script>");
		pwriter.println("<![CDATA[");
		pwriter.println("");
		// Runs from the onload of the horizontal group. It caches the owner document, the element
		// to scroll and the thumb group for every later handler.
		pwriter.println("function " + iSVGSeed + "horinitialize(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "svgdoc = evt.getTarget().getOwnerDocument();");
		pwriter.println(" \t" + iSVGSeed+ "svgobject = " + iSVGSeed+ "svgdoc.getElementById(\"" 
				+ iScrollableSVGId + "\");");
		pwriter.println(" \t" + iSVGSeed+ "horthumb= " + iSVGSeed+ "svgdoc.getElementById(\"" 
				+ iSVGSeed+ "HorThumb\");");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Shared by thumb dragging and track clicks. Advance is in thumb pixels; its sign is
		// ignored, and the CurrX/PreviousX comparison picks the direction.
		pwriter.println("function " + iSVGSeed + "UpdateValuesX(CurrX,PreviousX,Advance)");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "HorThumbMouseDown=='true')");
		pwriter.println("\t{");
		// Moving right: the thumb advances but may not pass the far end of the track, at 2×size
		// plus the track length.
		pwriter.println("\t\tif(CurrX>PreviousX)");
		pwriter.println("\t\t{");
		pwriter.println("\t\t\t" + iSVGSeed + "horthumbx+=Advance;");
		// Any overshoot is subtracted, so the thumb's right edge lands exactly on the track end.
		pwriter.println("\t\t\tif(" + iSVGSeed+ "horthumbx+" + iSVGSeed + "horthumbwidth > " 
				+ iSVGSeed+ "horthumbbarwidth+2*" + iSVGSeed + "iScrollerSize)");
		pwriter.println("\t\t\t\t" + iSVGSeed + "horthumbx -= (" + iSVGSeed + "horthumbx+"
										+ iSVGSeed + "horthumbwidth) - (" + iSVGSeed + "horthumbbarwidth+2*"
										+ iSVGSeed + "iScrollerSize);");
		pwriter.println("\t\t\t" + iSVGSeed + "horthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed + "horthumbx) + \" \" + (" + iSVGSeed + "horthumby) + \")\");");
		// The content moves only while some of it is still hidden on the right. Once gapright
		// reaches 0, further drags move nothing.
		pwriter.println("\t\t\tif(" + iSVGSeed + "gapright>0)");
		pwriter.println("\t\t\t{");
		// pixelfast/horthumbpixelfast converts thumb pixels into content pixels. In the width-400
		// example, 4/1.36 ≈ 2.94, so a 10-pixel drag scrolls the content about 29.4 pixels.
		pwriter.println("\t\t\t\t" + iSVGSeed + "startx-=(" + iSVGSeed + "pixelfast/"
										+ iSVGSeed + "horthumbpixelfast)*(Advance);");
		pwriter.println("\t\t\t\t" + iSVGSeed + "gapright-=(" + iSVGSeed
										+ "pixelfast/" + iSVGSeed + "horthumbpixelfast)*(Advance);");
		pwriter.println("\t\t\t\t" + iSVGSeed + "gapleft+=(" + iSVGSeed
										+ "pixelfast/" + iSVGSeed + "horthumbpixelfast)*(Advance);");
		// A step larger than the remaining gap would over-scroll. The negative remainder is handed
		// back to gapleft and startx, so the content stops flush with its right end.
		pwriter.println("\t\t\t\tif(" + iSVGSeed + "gapright<0)");
		pwriter.println("\t\t\t\t{");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gapleft+=" + iSVGSeed+ "gapright;");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "startx-=" + iSVGSeed + "gapright;");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gapright=0;");
		pwriter.println("\t\t\t\t}");
		// The whole transform attribute is replaced, which is why startx and starty are both kept
		// and written together.
		pwriter.println("\t\t\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + (" 
				+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed + "starty) + \")\");");
		pwriter.println("\t\t\t}");
		pwriter.println("\t\t}");
		pwriter.println("\t\telse");
		pwriter.println("\t\t{");
		// Moving left mirrors the right branch. The thumb is held at the track start, 2×size.
		pwriter.println("\t\t\t" + iSVGSeed + "horthumbx-=Math.abs(Advance);");
		pwriter.println("\t\t\tif(" + iSVGSeed + "horthumbx<2*" + iSVGSeed
										+ "iScrollerSize)");
		pwriter.println("\t\t\t\t" + iSVGSeed+ "horthumbx=2*" + iSVGSeed + "iScrollerSize;");
		pwriter.println("\t\t\t" + iSVGSeed
						+ "horthumb.setAttribute(\"transform\", \"translate(\" + ("
										+ iSVGSeed + "horthumbx) + \" \" + (" + iSVGSeed + "horthumby) + \")\");");
		// Content moves back only while something is hidden on the left, and an overshoot below
		// zero is returned the same way.
		pwriter.println("\t\t\tif(" + iSVGSeed + "gapleft>0)");
		pwriter.println("\t\t\t{");
		pwriter.println("\t\t\t\t" + iSVGSeed + "startx+=(" + iSVGSeed + "pixelfast/"+ iSVGSeed + "horthumbpixelfast)*(Math.abs(Advance));");
		pwriter.println("\t\t\t\t" + iSVGSeed + "gapleft-=(" + iSVGSeed + "pixelfast/"+ iSVGSeed + "horthumbpixelfast)*(Math.abs(Advance));");
		pwriter.println("\t\t\t\t" + iSVGSeed + "gapright+=(" + iSVGSeed + "pixelfast/"+ iSVGSeed + "horthumbpixelfast)*(Math.abs(Advance));");
		pwriter.println("\t\t\t\tif(" + iSVGSeed + "gapleft<0)");
		pwriter.println("\t\t\t\t{");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gapright+=" + iSVGSeed + "gapleft;");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "startx+=" + iSVGSeed + "gapleft;");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gapleft=0;");
		pwriter.println("\t\t\t\t}");
		pwriter.println("\t\t\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("  + iSVGSeed + "startx) + \" \" + (" + iSVGSeed + "starty) + \")\");");
		pwriter.println("\t\t\t}");
		pwriter.println("\t\t}");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Converts a client x coordinate into the scrolled element's parent space. It adds up the
		// x translations of the enclosing g elements and the x attributes of nested svg elements,
		// walking up to the document node. Example: a g at translate(50 20) inside an svg at x=10
		// gives 60, so client x 200 becomes 140.
		pwriter.println("function " + iSVGSeed+ "adjustX(value)");
		pwriter.println("{");
		pwriter.println("\tvar parent=" + iSVGSeed+ "svgobject.getParentNode();");
		pwriter.println("\tvar sumx=0;");
		pwriter.println("");
		pwriter.println("\tdo");
		pwriter.println("\t{");
		// Only translate is taken into account; scale and rotate transforms on ancestors are not,
		// and neither are transforms on the scrolled element itself.
		pwriter.println("\t\tif(parent.getNodeName()=='g')");
		pwriter.println("\t\t{");
		pwriter.println("\t\t\tvar trans=parent.getAttribute(\"transform\");");
		pwriter.println("\t\t\tif(trans!='' && trans!=null)");
		pwriter.println("\t\t\t{");
		pwriter.println("\t\t\t\tvar indx=trans.indexOf('translate');");
		pwriter.println("\t\t\t\tif(indx!=-1)");
		pwriter.println("\t\t\t\t{");
		pwriter.println("");
		// The number is read between the first '(' and the first space, which suits the
		// "translate(x y)" form this code writes. A comma-separated form would not parse into a
		// single number.
		pwriter.println("\t\t\t\t\tvar pos1=trans.indexOf(\"(\");");
		pwriter.println("\t\t\t\t\tvar pos2=trans.indexOf(\" \");");
		pwriter.println("\t\t\t\t\tvar xtrans=parseFloat(trans.substring(pos1+1,pos2));");
		pwriter.println("\t\t\t\t\tsumx+=xtrans;");
		pwriter.println("\t\t\t\t}");
		pwriter.println("\t\t\t}");
		pwriter.println("\t\t}");
		// A nested svg shifts its contents by its x attribute, so that value counts as an offset
		// as well.
		pwriter.println("\t\telse if(parent.getNodeName()=='svg')");
		pwriter.println("\t\t{");
		pwriter.println("\t\t\tvar xtrans=parent.getAttribute(\"x\");");
		pwriter.println("\t\t\tif(xtrans!=null && xtrans!='')");
		pwriter.println("\t\t\t\tsumx+=parseFloat(xtrans);");
		pwriter.println("\t\t}");
		pwriter.println("");
		pwriter.println("\t\tparent=parent.getParentNode();");
		pwriter.println("");
		// The walk stops at the document node. If the scrolled element is not in the document,
		// getParentNode returns null and the loop fails.
		pwriter.println("\t}while(parent.getNodeName()!='#document')");
		pwriter.println("\tvar adjx=value-sumx;");
		pwriter.println("\treturn adjx;");
		pwriter.println("}");
		// Starts a drag and records where the pointer was, so the first move has a base to
		// subtract from.
		pwriter.println("function " + iSVGSeed + "OnMouseDownHorThumb(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "HorThumbMouseDown='true';");
		// Coordinates are passed through adjustX on every event, so drag deltas are measured in
		// one consistent space.
		pwriter.println("\t" + iSVGSeed+ "PreviousX=" + iSVGSeed+ "adjustX(evt.getClientX());");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseUpHorThumb()");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "HorThumbMouseDown='false';");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Each move applies only the difference since the last event and then updates PreviousX,
		// so the thumb follows the pointer step by step.
		pwriter.println("function " + iSVGSeed+ "OnMouseMoveHorThumb(evt)");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed+ "HorThumbMouseDown=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tvar CurrX=" + iSVGSeed+ "adjustX(evt.getClientX());");
		pwriter.println("\t\t" + iSVGSeed+ "UpdateValuesX(CurrX," + iSVGSeed+ "PreviousX,CurrX-" + iSVGSeed	+ "PreviousX);");
		pwriter.println("\t\t" + iSVGSeed + "PreviousX=CurrX;");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// A track click pages by one thumb width toward the click. The direction depends on
		// whether the click lies past the last recorded x.
		pwriter.println("function " + iSVGSeed+ "OnMouseDownHorBarThumb(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed + "HorThumbMouseDown='true';");
		pwriter.println("\tvar CurrX=" + iSVGSeed + "adjustX(evt.getClientX());");
		// The thumb width is passed as the advance, giving a jump of exactly one thumb length,
		// clamped at the track ends.
		pwriter.println("\t" + iSVGSeed + "UpdateValuesX(CurrX," + iSVGSeed + "PreviousX,"+ iSVGSeed + "horthumbwidth);");
		// PreviousX is set to the thumb's new left edge, so the next click or drag on the track
		// compares against the thumb rather than the pointer.
		pwriter.println("\t" + iSVGSeed + "PreviousX=" + iSVGSeed + "horthumbx;");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Dragging across the track after a click keeps the drag flag set, so the thumb continues
		// to follow the pointer.
		pwriter.println("function " + iSVGSeed+ "OnMouseMoveHorBarThumb(evt)");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "HorThumbMouseDown=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tvar CurrX=" + iSVGSeed+ "adjustX(evt.getClientX());");
		pwriter.println("\t\t" + iSVGSeed+ "UpdateValuesX(CurrX," + iSVGSeed	+ "PreviousX,CurrX-" + iSVGSeed+ "PreviousX);");
		pwriter.println("\t\t" + iSVGSeed + "PreviousX=CurrX;");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed + "OnMouseUpHorBarThumb(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "HorThumbMouseDown='false';");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Timer tick for the left arrow. It runs until nothing is hidden on the left or the arrow
		// is released, and then cleans up after itself.
		pwriter.println("function " + iSVGSeed+ "moveleft()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gapleft > 0 && " + iSVGSeed+ "LeftScrollBarTriggered=='true')");
		pwriter.println("\t{");
		// The step is capped at the remaining gap, so the last tick lands exactly at the start
		// rather than past it.
		pwriter.println("\t\tvar step=Math.min(" + iSVGSeed+ "pixelfast," + iSVGSeed+ "gapleft);");
		pwriter.println("\t\t" + iSVGSeed+ "startx+=step;");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed+ "gapleft-=step;");
		pwriter.println("\t\t" + iSVGSeed+ "gapright+=step;");
		// The thumb moves a fixed horthumbpixelfast per tick even when the content step was
		// capped, and is then held at the track start.
		pwriter.println("\t\t" + iSVGSeed+ "horthumbx-=" + iSVGSeed	+ "horthumbpixelfast;");
		pwriter.println("\t\tif(" + iSVGSeed + "horthumbx<2*" + iSVGSeed+ "iScrollerSize)");
		pwriter.println("\t\t\t" + iSVGSeed + "horthumbx=2*" + iSVGSeed+ "iScrollerSize;");
		pwriter.println("\t\t" + iSVGSeed+ "horthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "horthumbx) + \" \" + (" + iSVGSeed + "horthumby) + \")\");");
		pwriter.println("\t}");
		// Reached at the left end or once the trigger flag is cleared. It stops the timer,
		// restores the bevel and allows a fresh press.
		pwriter.println("\telse");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed+ "lefttimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "LeftScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed+ "LeftScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("}");
		// Mirror of moveleft, consuming gapright and moving the thumb right within the track end.
		pwriter.println("function " + iSVGSeed+ "moveright()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gapright > 0 && " + iSVGSeed
										+ "RightScrollBarTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tvar step=Math.min(" + iSVGSeed+ "pixelfast," + iSVGSeed+ "gapright);");
		pwriter.println("\t\t" + iSVGSeed+ "startx-=step;");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed+ "gapright-=step;");
		pwriter.println("\t\t" + iSVGSeed+ "gapleft+=step;");
		pwriter.println("\t\t" + iSVGSeed+ "horthumbx+=" + iSVGSeed+ "horthumbpixelfast;");
		pwriter.println("\t\tif(" + iSVGSeed + "horthumbx+" + iSVGSeed+ "horthumbwidth>"
										+ iSVGSeed+ "horthumbbarwidth+2*" + iSVGSeed + "iScrollerSize)");
		pwriter.println("\t\t\t" + iSVGSeed+ "horthumbx-=(" + iSVGSeed + "horthumbx+" + iSVGSeed + "horthumbwidth)-("
										+ iSVGSeed+ "horthumbbarwidth+2*" + iSVGSeed+ "iScrollerSize);");
		pwriter.println("\t\t" + iSVGSeed+ "horthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "horthumbx) + \" \" + (" + iSVGSeed + "horthumby) + \")\");");
		pwriter.println("\t}");
		pwriter.println("\telse");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed + "righttimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "RightScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed+ "RightScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("}");
		// Leaving the arrow (this handler also runs on mouseup) stops a running timer and pops the
		// button back up. When nothing is running it does nothing.
		pwriter.println("function " + iSVGSeed+ "OnMouseOutLeft()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "LeftScrollBarTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed+ "lefttimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "LeftScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed+ "LeftScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseOutRight()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "RightScrollBarTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed+ "righttimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "RightScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed+ "RightScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Starts the repeating timer only when there is content to the left and no timer is
		// already running, so repeated presses cannot stack intervals.
		pwriter.println("function " + iSVGSeed+ "OnMouseDownLeft()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gapleft>0 && " + iSVGSeed+ "LeftScrollBarTriggered=='false')");
		pwriter.println("\t{");
		// Reads a global myBrowser object that the host page has to define; without it this line
		// throws. When ie6 is set, the callback is passed as a string to evaluate, otherwise as a
		// function reference.
		pwriter.println("\t\tif(myBrowser.ie6)");
		pwriter.println("\t\t\t" + iSVGSeed+ "lefttimeinterval=setInterval('"+ iSVGSeed+ "moveleft()'," + iSVGSeed+ "delay);");
		pwriter.println("\t\telse");
		pwriter.println("\t\t\t" + iSVGSeed+ "lefttimeinterval=setInterval("+ iSVGSeed+ "moveleft," + iSVGSeed+ "delay);");
		pwriter.println("\t\t" + iSVGSeed+ "LeftScrollBarTriggered='true';");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "LeftScrollBar\");");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseDownRight()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gapright>0 && " + iSVGSeed+ "RightScrollBarTriggered=='false')");
		pwriter.println("\t{");
		pwriter.println("\t\tif(myBrowser.ie6)");
		pwriter.println("\t\t\t" + iSVGSeed+ "righttimeinterval=setInterval('" + iSVGSeed+ "moveright()'," + iSVGSeed+ "delay);");
		pwriter.println("\t\telse");
		pwriter.println("\t\t\t" + iSVGSeed+ "righttimeinterval=setInterval("+ iSVGSeed+ "moveright," + iSVGSeed+ "delay);");
		pwriter.println("\t\t" + iSVGSeed+ "RightScrollBarTriggered='true';");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "RightScrollBar\");");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Jumps straight to the start: offset 0, all hidden width on the right, thumb at the track
		// start. The flag makes a press act once until mouse-out or mouse-up clears it.
		pwriter.println("function " + iSVGSeed+ "OnMouseDownLeftMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "LeftScrollBarBeginTriggered=='false')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed+ "startx=0;");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed+ "gapleft=0;");
		pwriter.println("\t\t" + iSVGSeed+ "gapright=" + iSVGSeed	+ "totchartwidth-" + iSVGSeed + "chartwidth;");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "LeftScrollBarBegin\");");
		pwriter.println("\t\t" + iSVGSeed+ "horthumbx=" + (2 * iScrollerSize)+ ";");
		pwriter.println("\t\t" + iSVGSeed+ "horthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "horthumbx) + \" \" + (" + iSVGSeed + "horthumby) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "LeftScrollBarBeginTriggered='true';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Jumps straight to the end: the content is shifted left by the whole hidden width and
		// nothing remains hidden on the right.
		pwriter.println("function " + iSVGSeed+ "OnMouseDownRightMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "RightScrollBarEndTriggered=='false')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed + "startx=-(" + iSVGSeed	+ "totchartwidth-" + iSVGSeed + "chartwidth);");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "gapleft=" + iSVGSeed+ "totchartwidth-" + iSVGSeed + "chartwidth;");
		pwriter.println("\t\t" + iSVGSeed + "gapright=0");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "RightScrollBarEnd\");");
		// Puts the thumb's right edge at the track end. Example: 388 − 131.92 − 24 = 232.08, and
		// 232.08 + 131.92 = 364 = 24 + 340.
		pwriter.println("\t\t" + iSVGSeed + "horthumbx=" + iSVGSeed+ "chartwidth-" + iSVGSeed	+ "horthumbwidth-" + (2 * iScrollerSize) + ";");
		pwriter.println("\t\t" + iSVGSeed+ "horthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "horthumbx) + \" \" + (" + iSVGSeed + "horthumby) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "RightScrollBarEndTriggered='true';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Only resets the pressed look and the once-per-press flag; the scroll position is left as
		// it is.
		pwriter.println("function " + iSVGSeed+ "OnMouseOutLeftMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "LeftScrollBarBeginTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed
										+ "LeftScrollBarBegin\");");
		pwriter.println("\t\t" + iSVGSeed + "LeftScrollBarBeginTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed + "OnMouseOutRightMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "RightScrollBarEndTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "RightScrollBarEnd\");");
		pwriter.println("\t\t" + iSVGSeed + "RightScrollBarEndTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("]]></script>");
		// The onload on this group caches the document and elements. The group closes only after
		// the border lines, so all horizontal graphics sit inside it.
		pwriter.println("<g onload=\"" + iSVGSeed + "horinitialize(evt);\">");
		// The left arrow sits at the bottom-left corner, one scroller square placed at height
		// minus size.
		pwriter.println("<g id=\"" + iSVGSeed+ "LeftScrollBar\" transform=\"translate(" + 0 + " "
										+ (iChartHeight - iScrollerSize) + ")\" style=\"fill:none;\" "
										+ "onmousedown=\"" + iSVGSeed+ "OnMouseDownLeft()\" "
										+ "onmouseout=\"" + iSVGSeed+ "OnMouseOutLeft()\" "
										+ "onmouseup=\"" + iSVGSeed+ "OnMouseOutLeft()\">");
		// Grey button face. The three polylines that follow draw a raised bevel over it.
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" + iScrollerSize
				+ "\" height=\"" + iScrollerSize
				+ "\" style=\"fill: rgb(192,192,192)\"/>");
		// Dark lines along the bottom and right edges. Placing them at size−0.5 centres a
		// one-pixel stroke on the last pixel row and column.
		pwriter.println("<polyline id=\"" + iSVGSeed+ "LeftScrollBar;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " " + (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " " + (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		// Inner grey shadow, one pixel inside the black edge.
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "LeftScrollBar;gray\" points=\"1," + (iScrollerSize - 1.5)
										+ " " + (iScrollerSize - 1.5) + "," + (iScrollerSize - 1.5)
										+ " " + (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		// Light lines along the top and left edges complete the raised look; ToggleColor darkens
		// them to show a press.
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "LeftScrollBar;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		// Left-pointing triangle built from thirds of the button. At size 12 the path is M 4 6 L 8
		// 4 L 8 8.
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " z\" style=\"fill:black\" />");
		pwriter.println("</g>");
		// The right arrow ends where the bar ends, one right gap short of the box edge when a
		// vertical bar is also present.
		pwriter.println("<g id=\"" + iSVGSeed + "RightScrollBar\" transform=\"translate("
										+ (iChartWidth - iScrollerSize - iRightGap) + " "
										+ (iChartHeight - iScrollerSize)
										+ ")\" style=\"fill:none\" " + "onmousedown=\""
										+ iSVGSeed+ "OnMouseDownRight()\" " + "onmouseout=\""
										+ iSVGSeed+ "OnMouseOutRight()\" " + "onmouseup=\""
										+ iSVGSeed + "OnMouseOutRight()\"  >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" + iScrollerSize
				+ "\" height=\"" + iScrollerSize
				+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed+ "RightScrollBar;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " " + (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " " + (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "RightScrollBar;gray\" points=\"1," + (iScrollerSize - 1.5)
										+ " " + (iScrollerSize - 1.5) + "," + (iScrollerSize - 1.5)
										+ " " + (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "RightScrollBar;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		// The left arrow's triangle mirrored: the tip is at two thirds and the base at one third,
		// so it points right.
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " z\" style=\"fill:black\" />");
		pwriter.println("</g>");
		// Jump-to-start button placed just right of the left arrow, at x = size.
		pwriter.println("<g id=\"" + iSVGSeed+ "LeftScrollBarBegin\" transform=\"translate("
										+ iScrollerSize + " "
										+ (iChartHeight - iScrollerSize)
										+ ")\" style=\"fill:none;\" "
										+ "onmousedown=\"" + iSVGSeed+ "OnMouseDownLeftMost()\" "
										+ "onmouseout=\"" + iSVGSeed+ "OnMouseOutLeftMost()\" "
										+ "onmouseup=\"" + iSVGSeed + "OnMouseOutLeftMost()\" >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" + iScrollerSize
				+ "\" height=\"" + iScrollerSize
				+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "LeftScrollBarBegin;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "LeftScrollBarBegin;gray\" points=\"1,"
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "LeftScrollBarBegin;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		// A bar at one third across, next to the left-pointing triangle, marks this as the
		// jump-to-start button.
		pwriter.println("<line x1=\"" + (iScrollerSize / 3.0) + "\" y1=\""
										+ (iScrollerSize / 3.0) + "\" x2=\""
										+ (iScrollerSize / 3.0) + "\" y2=\""
										+ (iScrollerSize / 3.0 * 2.0)
										+ "\" style=\"fill:black;stroke:black;stroke-width:0.5\" />");
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " z\" style=\"fill:black\" />");
		pwriter.println("</g>");
		// Jump-to-end button placed just left of the right arrow, at width − 2×size − right gap.
		pwriter.println("<g id=\"" + iSVGSeed
										+ "RightScrollBarEnd\" transform=\"translate("
										+ (iChartWidth - 2.0 * iScrollerSize - iRightGap) + " "
										+ (iChartHeight - iScrollerSize)
										+ ")\" style=\"fill:none\"  " + "onmousedown=\""
										+ iSVGSeed+ "OnMouseDownRightMost()\" "
										+ "onmouseout=\"" + iSVGSeed
										+ "OnMouseOutRightMost()\" " + "onmouseup=\""
										+ iSVGSeed + "OnMouseOutRightMost()\" >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" + iScrollerSize
				+ "\" height=\"" + iScrollerSize
				+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "RightScrollBarEnd;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "RightScrollBarEnd;gray\" points=\"1,"
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "RightScrollBarEnd;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " z\" style=\"fill:black\" />");
		// A bar at two thirds across, beyond the right-pointing triangle, marks this as the
		// jump-to-end button.
		pwriter.println("<line x1=\""
										+ (iScrollerSize / 3.0 * 2.0)
										+ "\" y1=\""
										+ (iScrollerSize / 3.0)
										+ "\" x2=\""
										+ (iScrollerSize / 3.0 * 2.0)
										+ "\" y2=\""
										+ (iScrollerSize / 3.0 * 2.0)
										+ "\" style=\"fill:black;stroke:black;stroke-width:0.5\" />");
		pwriter.println("</g>");
		// Track between the inner buttons. It takes clicks and drags; its width matches
		// horthumbbarwidth in the script.
		pwriter.println("<rect x=\"" + (2 * iScrollerSize) + "\" y=\""
        + (iChartHeight - iScrollerSize) + "\" width=\""
        + (iChartWidth - 4 * iScrollerSize - iRightGap)
        + "\" height=\"" + iScrollerSize + "\" style=\"fill:"
        + iGapColor + ";fill-opacity:1.0;\" onmouseup=\""
        + iSVGSeed + "OnMouseUpHorBarThumb(evt)\" onmousemove=\""
        + iSVGSeed + "OnMouseMoveHorBarThumb(evt)\" " + "onmousedown=\""
        + iSVGSeed + "OnMouseDownHorBarThumb(evt)\" />");
		// Corner filler at the right end of the bar. It is zero wide when there is no vertical
		// bar, and otherwise covers the corner square.
		pwriter.println("<rect x=\"" + (iChartWidth - iRightGap)+ "\" y=\""
                + (iChartHeight - iScrollerSize) + "\" width=\""
                +iRightGap + "\" height=\"" + iScrollerSize
										+ "\" style=\"fill:lightgray;fill-opacity:1.0;\" />");
		// The thumb group is drawn after the track so it lies on top and receives its own mouse
		// events. Its translate is rewritten by every scroll.
		pwriter.println("<g id=\"" + iSVGSeed+ "HorThumb\" transform=\"translate("
										+ (2 * iScrollerSize) + " "
										+ (iChartHeight - iScrollerSize)
										+ ")\" style=\"fill:none;\" " + "onmousedown=\""
										+ iSVGSeed+ "OnMouseDownHorThumb(evt)\" " + "onmousemove=\""
										+ iSVGSeed+ "OnMouseMoveHorThumb(evt)\" " + "onmouseup=\""
										+ iSVGSeed + "OnMouseUpHorThumb()\" >");
		// The thumb uses the width computed in generateHSJSVariables, so its drawn size matches
		// the script's horthumbwidth.
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" + iHorThumbWidth
				+ "\" height=\"" + iScrollerSize
				+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline points=\"0,"
										+ (iScrollerSize - 0.5) + " " + (iHorThumbWidth - 0.5)
										+ "," + (iScrollerSize - 0.5) + " "
										+ (iHorThumbWidth - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline points=\"1," + (iScrollerSize - 1.5) +
										" " + (iHorThumbWidth - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iHorThumbWidth - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline points=\"0.5," + (iScrollerSize - 1.0)+
										" 0.5,0.5 " + (iHorThumbWidth - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		pwriter.println("</g>");
		// The left border runs from the top down to the top of the horizontal bar.
		pwriter.println("<line x1=\"0\" y1=\"0\" x2=\"0\" y2=\"" + (iChartHeight - iScrollerSize) + "\""
										+ " style=\"fill:" + iBackGroundStrokeColor + ";stroke:" + iBackGroundStrokeColor
										+ ";stroke-width:" + iBackGroundStrokeWidth + ";\" />");
		// The top border stops where the vertical bar begins, or runs to the full width when there
		// is none.
		pwriter.println("<line x1=\"0\" y1=\"0\" x2=\""+ (iChartWidth -iRightGap) + "\" y2=\"0\""
										+ " style=\"fill:" + iBackGroundStrokeColor + ";stroke:" + iBackGroundStrokeColor
										+ ";stroke-width:" + iBackGroundStrokeWidth + ";\" />");
		// The right border is drawn here only when no vertical bar occupies that edge.
		if (iRightGap == 0) {
			pwriter.println("<line x1=\"" + (iChartWidth - iRightGap) + "\" y1=\"" + 0 + "\""
					+ " x2=\"" + (iChartWidth - iRightGap)+ "\" y2=\"" + (iChartHeight - iScrollerSize) + "\""
							+ " style=\"fill:" + iBackGroundStrokeColor + ";stroke:" + iBackGroundStrokeColor
							+ ";stroke-width:" + iBackGroundStrokeWidth + ";\" />");
		}
		// Closes the group opened with the onload handler.
		pwriter.println("</g>");
 	}

	private void generateVerScrollBarFunctions(PrintWriter pwriter)
	{
		pwriter.println("<script>");
		pwriter.println("<![CDATA[");
		pwriter.println("");
		// Performs the same caching as horinitialize. When both bars exist the two handlers store
		// identical document and element values, so running both is harmless.
		pwriter.println("function " + iSVGSeed + "verinitialize(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "svgdoc = evt.getTarget().getOwnerDocument();");
		pwriter.println(" \t" + iSVGSeed+ "svgobject = " + iSVGSeed+ "svgdoc.getElementById(\"" + iScrollableSVGId + "\");");
		pwriter.println(" \t" + iSVGSeed+ "verthumb= " + iSVGSeed+ "svgdoc.getElementById(\"" + iSVGSeed+ "VerThumb\");");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Mirrors adjustX, but sums y translations and the y attributes of nested svg elements
		// before subtracting them from a client y.
		pwriter.println("function " + iSVGSeed+ "adjustY(value)");
		pwriter.println("{");
		pwriter.println("\tvar parent=" + iSVGSeed+ "svgobject.getParentNode();");
		pwriter.println("\tvar sumy=0;");
		pwriter.println("");
		pwriter.println("\tdo");
		pwriter.println("\t{");
		pwriter.println("\t\tif(parent.getNodeName()=='g')");
		pwriter.println("\t\t{");
		pwriter.println("\t\t\tvar trans=parent.getAttribute(\"transform\");");
		pwriter.println("\t\t\tif(trans!='' && trans!=null)");
		pwriter.println("\t\t\t{");
		pwriter.println("\t\t\t\tvar indy=trans.indexOf('translate');");
		pwriter.println("\t\t\t\tif(indy!=-1)");
		pwriter.println("\t\t\t\t{");
		pwriter.println("");
		pwriter.println("\t\t\t\t\tvar pos1=trans.indexOf(\"(\");");
		pwriter.println("\t\t\t\t\tvar pos2=trans.indexOf(\" \");");
		// The y value lies between the first space and the first ')', which matches the
		// "translate(x y)" form.
		pwriter.println("\t\t\t\t\tvar pos3=trans.indexOf(\")\");");
		pwriter.println("\t\t\t\t\tvar ytrans=parseFloat(trans.substring(pos2+1,pos3));");
		pwriter.println("\t\t\t\t\tsumy+=ytrans;");
		pwriter.println("\t\t\t\t}");
		pwriter.println("\t\t\t}");
		pwriter.println("\t\t}");
		pwriter.println("\t\telse if(parent.getNodeName()=='svg')");
		pwriter.println("\t\t{");
		pwriter.println("\t\t\tvar ytrans=parent.getAttribute(\"y\");");
		pwriter.println("\t\t\tif(ytrans!=null && ytrans!='')");
		pwriter.println("\t\t\t\tsumy+=parseFloat(ytrans);");
		pwriter.println("\t\t}");
		pwriter.println("");
		pwriter.println("\t\tparent=parent.getParentNode();");
		pwriter.println("");
		pwriter.println("\t}while(parent.getNodeName()!='#document')");
		pwriter.println("");
		pwriter.println("");
		pwriter.println("\tvar adjy=value-sumy;");
		pwriter.println("\treturn adjy;");
		pwriter.println("}");
		// Starts a vertical drag and records the adjusted pointer y as the base for the first
		// move.
		pwriter.println("function " + iSVGSeed+ "OnMouseDownVerThumb(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "VerThumbMouseDown='true';");
		pwriter.println("\t" + iSVGSeed+ "PreviousY=" + iSVGSeed+ "adjustY(evt.getClientY());");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseUpVerThumb()");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "VerThumbMouseDown='false';");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseMoveVerThumb(evt)");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed+ "VerThumbMouseDown=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tvar CurrY=" + iSVGSeed+ "adjustY(evt.getClientY());");
		pwriter.println("");
		pwriter.println("\t\t" + iSVGSeed+ "UpdateValuesY(CurrY," + iSVGSeed+ "PreviousY,CurrY-" + iSVGSeed	+ "PreviousY);");
		pwriter.println("\t\t" + iSVGSeed + "PreviousY=CurrY;");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// A track click pages by one thumb height toward the click, judged against the last
		// recorded y.
		pwriter.println("function " + iSVGSeed+ "OnMouseDownVerBarThumb(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed + "VerThumbMouseDown='true';");
		pwriter.println("\tvar CurrY=" + iSVGSeed + "adjustY(evt.getClientY());");
		// Passing the thumb height as Advance gives a one-thumb jump, clamped at the track ends.
		pwriter.println("\t" + iSVGSeed + "UpdateValuesY(CurrY," + iSVGSeed + "PreviousY,"+ iSVGSeed + "verthumbheight);");
		pwriter.println("\t" + iSVGSeed + "PreviousY=" + iSVGSeed + "verthumby;");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseMoveVerBarThumb(evt)");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "VerThumbMouseDown=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tvar CurrY=" + iSVGSeed+ "adjustY(evt.getClientY());");
		pwriter.println("\t\t" + iSVGSeed+ "UpdateValuesY(CurrY," + iSVGSeed	+ "PreviousY,CurrY-" + iSVGSeed+ "PreviousY);");
		pwriter.println("\t\t" + iSVGSeed + "PreviousY=CurrY;");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed + "OnMouseUpVerBarThumb(evt)");
		pwriter.println("{");
		pwriter.println("\t" + iSVGSeed+ "VerThumbMouseDown='false';");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Vertical version of UpdateValuesX: the thumb is clamped to the track, the move is
		// converted to content pixels through pixelfast/verthumbpixelfast, and gaptop and
		// gapbottom are kept summing to the hidden height.
		pwriter.println("function " + iSVGSeed+ "UpdateValuesY(CurrY,PreviousY,Advance)");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "VerThumbMouseDown=='true')");
		pwriter.println("\t{");
		pwriter.println("");
		pwriter.println("\t\t\tif(CurrY>PreviousY)");
		pwriter.println("\t\t\t{");
		pwriter.println("\t\t\t\t" + iSVGSeed + "verthumby+=Advance;");
		pwriter.println("\t\t\t\tif(" + iSVGSeed + "verthumby+"	+ iSVGSeed + "verthumbheight>" + iSVGSeed+ "verthumbbarheight+2*"
										+ iSVGSeed + "iScrollerSize)");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "verthumby-=(" + iSVGSeed+ "verthumby+"
										+ iSVGSeed + "verthumbheight)-(" + iSVGSeed+ "verthumbbarheight+2*"
										+ iSVGSeed + "iScrollerSize);");
		pwriter.println("\t\t\t\t" + iSVGSeed+ "verthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "verthumbx) + \" \" + (" + iSVGSeed+ "verthumby) + \")\");");
		pwriter.println("\t\t\t\tif(" + iSVGSeed+ "gapbottom>0)");
		pwriter.println("\t\t\t\t{");
		// With the height-300 example the ratio is 4/1.067 ≈ 3.75 content pixels per thumb pixel.
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "starty-=(" + iSVGSeed	+ "pixelfast/"
										+ iSVGSeed + "verthumbpixelfast)*(Advance);");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gapbottom-=(" + iSVGSeed+ "pixelfast/" + iSVGSeed + "verthumbpixelfast)*(Advance);");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gaptop+=(" + iSVGSeed+ "pixelfast/"+ iSVGSeed + "verthumbpixelfast)*(Advance);");
		// Overshoot past the bottom goes back into gaptop and starty, so the content stops flush
		// with its bottom end.
		pwriter.println("\t\t\t\t\tif(" + iSVGSeed + "gapbottom<0)");
		pwriter.println("\t\t\t\t\t{");
		pwriter.println("\t\t\t\t\t\t" + iSVGSeed+ "gaptop+=" + iSVGSeed+ "gapbottom;");
		pwriter.println("\t\t\t\t\t\t" + iSVGSeed + "starty-=" + iSVGSeed+ "gapbottom;");
		pwriter.println("\t\t\t\t\t\t" + iSVGSeed + "gapbottom=0;");
		pwriter.println("\t\t\t\t\t}");
		pwriter.println("\t\t\t\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed + "startx) + \" \" + (" + iSVGSeed + "starty) + \")\");");
		pwriter.println("\t\t\t\t}");
		pwriter.println("\t\t\t}");
		pwriter.println("\t\t\telse");
		pwriter.println("\t\t\t{");
		pwriter.println("\t\t\t\t" + iSVGSeed+ "verthumby-=Math.abs(Advance);");
		pwriter.println("\t\t\t\tif(" + iSVGSeed+ "verthumby<2*" + iSVGSeed+ "iScrollerSize)");
		pwriter.println("\t\t\t\t\t" + iSVGSeed+ "verthumby=2*" + iSVGSeed+ "iScrollerSize;");
		pwriter.println("\t\t\t\t" + iSVGSeed+ "verthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "verthumbx) + \" \" + (" + iSVGSeed+ "verthumby) + \")\");");
		pwriter.println("\t\t\t\tif(" + iSVGSeed+ "gaptop>0)");
		pwriter.println("\t\t\t\t{");
		pwriter.println("\t\t\t\t\t" + iSVGSeed+ "starty+=(" + iSVGSeed+ "pixelfast/"
										+ iSVGSeed+ "verthumbpixelfast)*(Math.abs(Advance));");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gaptop-=(" + iSVGSeed+ "pixelfast/"
										+ iSVGSeed + "verthumbpixelfast)*(Math.abs(Advance));");
		pwriter.println("\t\t\t\t\t" + iSVGSeed + "gapbottom+=(" + iSVGSeed+ "pixelfast/"	+ iSVGSeed + "verthumbpixelfast)*(Math.abs(Advance));");
		pwriter.println("\t\t\t\t\tif(" + iSVGSeed + "gaptop<0)");
		pwriter.println("\t\t\t\t\t{");
		pwriter.println("\t\t\t\t\t\t" + iSVGSeed+ "gapbottom+=" + iSVGSeed+ "gaptop;");
		pwriter.println("\t\t\t\t\t\t" + iSVGSeed + "starty+=" + iSVGSeed+ "gaptop;");
		pwriter.println("\t\t\t\t\t\t" + iSVGSeed + "gaptop=0;");
		pwriter.println("\t\t\t\t\t}");
		pwriter.println("\t\t\t\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed + "startx) + \" \" + (" + iSVGSeed + "starty) + \")\");");
		pwriter.println("\t\t\t\t}");
		pwriter.println("\t\t\t}");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Timer tick for the up arrow. It reveals content above a capped step at a time and stops
		// itself at the top or on release.
		pwriter.println("function " + iSVGSeed + "movetop()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gaptop > 0 &&  " + iSVGSeed+ "TopScrollBarTriggered=='true' )");
		pwriter.println("\t{");
		// The step is capped at gaptop, so starty returns to exactly 0 at the top.
		pwriter.println("\t\tvar step=Math.min(" + iSVGSeed+ "pixelfast," + iSVGSeed+ "gaptop);");
		pwriter.println("\t\t" + iSVGSeed + "starty+=step;");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "gaptop-=step;");
		pwriter.println("\t\t" + iSVGSeed + "gapbottom+=step;");
		// The thumb moves up a fixed verthumbpixelfast per tick and is held at the track start.
		pwriter.println("\t\t" + iSVGSeed + "verthumby-=" + iSVGSeed+ "verthumbpixelfast;");
		pwriter.println("\t\tif(" + iSVGSeed + "verthumby<2*" + iSVGSeed+ "iScrollerSize)");
		pwriter.println("\t\t" + iSVGSeed + "verthumby=2*" + iSVGSeed+ "iScrollerSize;");
		pwriter.println("\t\t" + iSVGSeed+ "verthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "verthumbx) + \" \" + (" + iSVGSeed+ "verthumby) + \")\");");
		pwriter.println("\t}");
		pwriter.println("\telse");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed + "toptimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "TopScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed + "TopScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("}");
		// Mirror of movetop for the down arrow, consuming gapbottom and stopping the thumb at the
		// track end.
		pwriter.println("function " + iSVGSeed + "movebottom()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gapbottom > 0 && " + iSVGSeed+ "BottomScrollBarTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tvar step=Math.min(" + iSVGSeed+ "pixelfast," + iSVGSeed+ "gapbottom);");
		pwriter.println("\t\t" + iSVGSeed + "starty-=step;");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "gapbottom-=step;");
		pwriter.println("\t\t" + iSVGSeed + "gaptop+=step;");
		pwriter.println("\t\t" + iSVGSeed + "verthumby+=" + iSVGSeed+ "verthumbpixelfast;");
		pwriter.println("\t\tif(" + iSVGSeed + "verthumby+" + iSVGSeed+ "verthumbheight>"
										+ iSVGSeed + "verthumbbarheight+2*" + iSVGSeed+ "iScrollerSize)");
		pwriter.println("\t\t\t" + iSVGSeed+ "verthumby-=(" + iSVGSeed + "verthumby+"
										+ iSVGSeed + "verthumbheight)-(" + iSVGSeed+ "verthumbbarheight+2*"
										+ iSVGSeed + "iScrollerSize);");
		pwriter.println("\t\t" + iSVGSeed+ "verthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "verthumbx) + \" \" + (" + iSVGSeed+ "verthumby) + \")\");");
		pwriter.println("\t}");
		pwriter.println(" \telse");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed+ "bottomtimeinterval);");
		pwriter.println("\t\t" + iSVGSeed + "ToggleBackColor(\"" + iSVGSeed+ "BottomScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed + "BottomScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseOutTop()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "TopScrollBarTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed+ "toptimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "TopScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed + "TopScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed+ "OnMouseOutBottom()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "BottomScrollBarTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\tclearInterval(" + iSVGSeed+ "bottomtimeinterval);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed+ "BottomScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed + "BottomScrollBarTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Starts the up timer only when content is hidden above and no up timer is already
		// running.
		pwriter.println("function " + iSVGSeed + "OnMouseDownTop()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gaptop>0 && " + iSVGSeed+ "TopScrollBarTriggered=='false')");
		pwriter.println("\t{");
		// Depends on the same global myBrowser object as the horizontal arrows.
		pwriter.println("\t\tif(myBrowser.ie6)");
		pwriter.println("\t\t\t" + iSVGSeed+ "toptimeinterval=setInterval('" + iSVGSeed+ "movetop()'," + iSVGSeed + "delay);");
		pwriter.println("\t\telse");
		pwriter.println("\t\t\t" + iSVGSeed+ "toptimeinterval=setInterval("+ iSVGSeed+ "movetop," + iSVGSeed	+ "delay);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "TopScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed + "TopScrollBarTriggered='true';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed + "OnMouseDownBottom()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "gapbottom>0 && " + iSVGSeed+ "BottomScrollBarTriggered=='false')");
		pwriter.println("\t{");
		pwriter.println("\t\tif(myBrowser.ie6)");
		pwriter.println("\t\t\t" + iSVGSeed+ "bottomtimeinterval=setInterval('" + iSVGSeed
										+ "movebottom()'," + iSVGSeed + "delay);");
		pwriter.println("\t\telse");
		pwriter.println("\t\t\t" + iSVGSeed + "bottomtimeinterval=setInterval("
										+ iSVGSeed + "movebottom," + iSVGSeed + "delay);");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "BottomScrollBar\");");
		pwriter.println("\t\t" + iSVGSeed + "BottomScrollBarTriggered='true';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Jumps to the bottom: the content is shifted up by the whole hidden height, and all of it
		// is now counted as hidden above.
		pwriter.println("function " + iSVGSeed + "OnMouseDownBottomMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "BottomScrollBarEndTriggered=='false')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed + "starty=-(" + iSVGSeed+ "totchartheight-" + iSVGSeed+ "chartheight);");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "gaptop=" + iSVGSeed	+ "totchartheight-" + iSVGSeed + "chartheight;");
		pwriter.println("\t\t" + iSVGSeed + "gapbottom=0");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "BottomScrollBarEnd\");");
		// Puts the thumb's bottom edge at the track end. Example: 288 − 76.8 − 24 = 187.2, and
		// 187.2 + 76.8 = 264 = 24 + 240.
		pwriter.println("\t\t" + iSVGSeed + "verthumby=" + iSVGSeed	+ "chartheight-" + iSVGSeed + "verthumbheight-"+ (2.0 * iScrollerSize) + ";");
		pwriter.println("\t\t" + iSVGSeed+ "verthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "verthumbx) + \" \" + (" + iSVGSeed+ "verthumby) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "BottomScrollBarEndTriggered='true';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Jumps to the top, resetting starty, the gaps and the thumb to their starting values.
		pwriter.println("function " + iSVGSeed + "OnMouseDownTopMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "TopScrollBarBeginTriggered=='false')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed + "starty=0;");
		pwriter.println("\t\t" + iSVGSeed+ "svgobject.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "startx) + \" \" + (" + iSVGSeed+ "starty) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "gaptop=0;");
		pwriter.println("\t\t" + iSVGSeed + "gapbottom=" + iSVGSeed	+ "totchartheight-" + iSVGSeed + "chartheight;");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleColor(\"" + iSVGSeed+ "TopScrollBarBegin\");");
		pwriter.println("\t\t" + iSVGSeed + "verthumby=" + (2.0 * iScrollerSize)+ ";");
		pwriter.println("\t\t" + iSVGSeed+ "verthumb.setAttribute (\"transform\", \"translate(\" + ("
										+ iSVGSeed+ "verthumbx) + \" \" + (" + iSVGSeed+ "verthumby) + \")\");");
		pwriter.println("\t\t" + iSVGSeed + "TopScrollBarBeginTriggered='true';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		// Clears only the pressed look and the once-per-press flag.
		pwriter.println("function " + iSVGSeed + "OnMouseOutBottomMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "BottomScrollBarEndTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed
										+ "BottomScrollBarEnd\");");
		pwriter.println("\t\t" + iSVGSeed + "BottomScrollBarEndTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("\treturn true;");
		pwriter.println("}");
		pwriter.println("function " + iSVGSeed + "OnMouseOutTopMost()");
		pwriter.println("{");
		pwriter.println("\tif(" + iSVGSeed + "TopScrollBarBeginTriggered=='true')");
		pwriter.println("\t{");
		pwriter.println("\t\t" + iSVGSeed+ "ToggleBackColor(\"" + iSVGSeed	+ "TopScrollBarBegin\");");
		pwriter.println("\t\t" + iSVGSeed + "TopScrollBarBeginTriggered='false';");
		pwriter.println("\t}");
		pwriter.println("}");
		pwriter.println("]]></script>");
		// Opens the vertical group; its onload runs verinitialize before any vertical handler can
		// use the cached elements.
		pwriter.println("<g onload=\"" + iSVGSeed + "verinitialize(evt);\">");
		// The up arrow sits at the top of the right-hand column, at x = width − size.
		pwriter.println("<g id=\"" + iSVGSeed+ "TopScrollBar\" transform=\"translate("
										+ (iChartWidth - iScrollerSize) + " " + 0 + ")\" "
										+ "style=\"fill:none\" " + "onmousedown=\""
										+ iSVGSeed+ "OnMouseDownTop()\" " + "onmouseout=\""
										+ iSVGSeed+ "OnMouseOutTop()\" " + "onmouseup=\""
										+ iSVGSeed+ "OnMouseOutTop()\" >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" 
										+ iScrollerSize + "\" height=\"" + iScrollerSize
										+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "TopScrollBar;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "TopScrollBar;gray\" points=\"1,"
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "TopScrollBar;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		// Up-pointing triangle; at size 12 the path is M 6 4 L 4 8 L 8 8.
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 2.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " z\" style=\"fill:black\" />");
		pwriter.println("</g>");
		// The down arrow ends where the bar ends, one bottom gap above the box edge when a
		// horizontal bar is also present.
		pwriter.println("<g id=\"" + iSVGSeed
										+ "BottomScrollBar\" transform=\"translate("
										+ (iChartWidth - iScrollerSize) + " "
										+ (iChartHeight - iScrollerSize - iBottomGap)
										+ ")\" style=\"fill:none\"  " + "onmousedown=\""
										+ iSVGSeed+ "OnMouseDownBottom()\" "
										+ "onmouseout=\"" + iSVGSeed+ "OnMouseOutBottom()\" "
										+ "onmouseup=\"" + iSVGSeed+ "OnMouseOutBottom()\" >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" 
										+ iScrollerSize + "\" height=\"" + iScrollerSize
										+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "BottomScrollBar;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "BottomScrollBar;gray\" points=\"1,"
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "BottomScrollBar;white\"  points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 2.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " z\" style=\"fill:black\" />");
		pwriter.println("</g>");
		// Jump-to-top button placed directly below the up arrow, at y = size.
		pwriter.println("<g id=\"" + iSVGSeed
										+ "TopScrollBarBegin\" transform=\"translate("
										+ (iChartWidth - iScrollerSize) + " "
										+ iScrollerSize + ")\" "
										+ "style=\"fill:none\" " + "onmousedown=\""
										+ iSVGSeed+ "OnMouseDownTopMost()\" "
										+ "onmouseout=\"" + iSVGSeed+ "OnMouseOutTopMost()\" "
										+ "onmouseup=\"" + iSVGSeed	+ "OnMouseOutTopMost()\" >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" 
										+ iScrollerSize + "\" height=\"" + iScrollerSize
										+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "TopScrollBarBegin;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "TopScrollBarBegin;gray\" points=\"1,"
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "TopScrollBarBegin;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 2.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " z\" style=\"fill:black\" />");
		// A bar across the top third marks jump-to-top, in the same way as the vertical bar on
		// jump-to-start.
		pwriter.println("<line x1=\"" + (iScrollerSize / 3.0) + "\" y1=\""
										+ (iScrollerSize / 3.0) + "\" x2=\""
										+ (iScrollerSize / 3.0 * 2.0)
										+ "\" y2=\"" + (iScrollerSize / 3.0)
										+ "\" style=\"fill:black;stroke:black;stroke-width:0.5\" />");
		pwriter.println("</g>");
		// Jump-to-bottom button placed directly above the down arrow.
		pwriter.println("<g id=\"" + iSVGSeed
										+ "BottomScrollBarEnd\" transform=\"translate("
										+ (iChartWidth - iScrollerSize) + " "
										+ (iChartHeight - 2.0 * iScrollerSize - iBottomGap)
										+ ")\" style=\"fill:none\"  "
										+ "onmousedown=\"" + iSVGSeed
										+ "OnMouseDownBottomMost()\" "
										+ "onmouseout=\"" + iSVGSeed
										+ "OnMouseOutBottomMost()\" "
										+ "onmouseup=\"" + iSVGSeed
										+ "OnMouseOutBottomMost()\" >");
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" 
										+ iScrollerSize + "\" height=\"" + iScrollerSize
										+ "\" style=\"fill: rgb(192,192,192)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "BottomScrollBarEnd;black\" points=\"0,"
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iScrollerSize - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "BottomScrollBarEnd;gray\" points=\"1,"
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5) + ","
										+ (iScrollerSize - 1.5) + " "
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline id=\"" + iSVGSeed
										+ "BottomScrollBarEnd;white\" points=\"0.5,"
										+ (iScrollerSize - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		pwriter.println("<path d=\" M "
										+ (iScrollerSize / 2.0)
										+ " "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0 * 2.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " "
										+ " L "
										+ (iScrollerSize / 3.0)
										+ " "
										+ (iScrollerSize / 3.0)
										+ " z\" style=\"fill:black\" />");
		// A bar across the lower third, below the down-pointing triangle, marks jump-to-bottom.
		pwriter.println("<line x1=\"" + (iScrollerSize / 3.0) + "\" y1=\""
										+ (iScrollerSize / 3.0 * 2.0) + "\" x2=\""
										+ (iScrollerSize / 3.0 * 2.0) + "\" y2=\""
										+ (iScrollerSize / 3.0 * 2.0)
										+ "\" style=\"fill:black;stroke:black;stroke-width:0.5\" />");
		pwriter.println("</g>");
		// Vertical track between the inner buttons; its height equals verthumbbarheight in the
		// script.
		pwriter.println("<rect x=\"" + (iChartWidth - iScrollerSize)
										+ "\" y=\"" + (2* iScrollerSize) + "\" width=\""
										+ iScrollerSize + "\" height=\"" 
										+ (iChartHeight - 4 * iScrollerSize - iBottomGap)
										+ "\" style=\"fill:" + iGapColor + ";fill-opacity:1.0;\" "
										+ "onmouseup=\"" + iSVGSeed+ "OnMouseUpVerBarThumb(evt)\" "
										+ "onmousemove=\"" + iSVGSeed+ "OnMouseMoveVerBarThumb(evt)\" "
										+ "onmousedown=\"" + iSVGSeed+ "OnMouseDownVerBarThumb(evt)\" />");
		// Corner filler below the bar. It is zero tall with no horizontal bar; otherwise it covers
		// the same corner square as the horizontal filler.
		pwriter.println("<rect x=\"" + (iChartWidth - iScrollerSize)
										+ "\" y=\"" + (iChartHeight - iBottomGap)
										+ "\" width=\"" + iScrollerSize + "\" height=\""
										+ iBottomGap + "\" style=\"fill:lightgray;fill-opacity:1.0;\" />");
		// Drawn after the track so it lies on top; every vertical scroll rewrites its translate.
		pwriter.println("<g id=\"" + iSVGSeed + "VerThumb\" transform=\"translate("
										+ (iChartWidth - iScrollerSize) + " "
										+ (2 * iScrollerSize) + ")\" style=\"fill:none;\" "
										+ " onmousedown=\""
										+ iSVGSeed + "OnMouseDownVerThumb(evt)\" "
										+ "onmousemove=\""
										+ iSVGSeed + "OnMouseMoveVerThumb(evt)\" "
										+ "onmouseup=\""
										+ iSVGSeed + "OnMouseUpVerThumb()\"  >");
		// The thumb uses the height computed in generateVSJSVariables, which keeps it the same
		// size as verthumbheight.
		pwriter.println("<rect x=\"0\" y=\"0\" width=\"" +
										iScrollerSize + "\" height=\"" + iVerThumbHeight
										+ "\" style=\"fill: rgb(192,192,192)\" />");
		// The bevel follows the same half-pixel layout as the buttons, with width and height
		// swapped for a tall shape.
		pwriter.println("<polyline points=\"0,"
										+ (iVerThumbHeight - 0.5) + " "
										+ (iScrollerSize - 0.5) + ","
										+ (iVerThumbHeight - 0.5) + " "
										+ (iScrollerSize - 0.5)
										+ ",0\"   style=\"stroke: black\"/>");
		pwriter.println("<polyline points=\"1,"
										+ (iVerThumbHeight - 1.5) + " " 
										+ (iScrollerSize - 1.5) + ","
										+ (iVerThumbHeight - 1.5) + " " 
										+ (iScrollerSize - 1.5)
										+ ",1\"   style=\"stroke: rgb(128,128,128)\"/>");
		pwriter.println("<polyline points=\"0.5,"
										+ (iVerThumbHeight - 1.0) + " 0.5,0.5 "
										+ (iScrollerSize - 1.0)
										+ ",0.5\" style=\"stroke: white\"/>");
		pwriter.println("</g>");
		// The left border runs down to the top of the corner or horizontal bar, or to the bottom
		// edge when neither is present.
		pwriter.println("<line x1=\"0\" y1=\"0\" x2=\"0\" y2=\""
										+ (iChartHeight - iBottomGap) + "\""
										+ " style=\"fill:" + iBackGroundStrokeColor + ";stroke:" + iBackGroundStrokeColor
										+ ";stroke-width:" + iBackGroundStrokeWidth + ";\" />");
		// The top border ends at the vertical bar's left edge.
		pwriter.println("<line x1=\"0\" y1=\"0\" x2=\""
										+ (iChartWidth - iScrollerSize) + "\" y2=\"0\""
										+ " style=\"fill:" + iBackGroundStrokeColor + ";stroke:" + iBackGroundStrokeColor
										+ ";stroke-width:" + iBackGroundStrokeWidth + ";\" />");
		// The bottom border is drawn here only when no horizontal bar occupies that edge.
		if (iBottomGap == 0) {
			pwriter.println("<line x1=\"" + "0" + "\" y1=\""
							+ (iChartHeight - iBottomGap) + "\"" + " x2=\""
							+ (iChartWidth - iScrollerSize) + "\" y2=\""
							+ (iChartHeight - iBottomGap) + "\""
							+ " style=\"fill:" + iBackGroundStrokeColor + ";stroke:" + iBackGroundStrokeColor
							+ ";stroke-width:" + iBackGroundStrokeWidth + ";\" />");
		}
		// Closes the group opened with the vertical onload handler.
		pwriter.println("</g>");
	}
}
