/*
 * Writes JavaScript text to a PrintWriter that draws a crosshair of four SVG lines over a plot
 * rectangle. generateCrossBarsClassCode emits the shared CrossBars constructor and its move and
 * click handlers. generateCrossBars emits one instance named after the group and sets the fields
 * those handlers read: BarsColor, RatioX/RatioY, StartX/StartY/EndX/EndY, CrossBarGap and appear.
 * The first click inside the rectangle creates lines with ids HBar1, HBar2, VBar1 and VBar2, and
 * each later click toggles them between visible and hidden. While they are visible, the move
 * handler keeps them centred on the pointer.
 */
package com.elririo.wclibrary.svg.util;

/**
 * Class provides an interface to write the javascript functions for the cross bars grid (vertical/horizontal lines).
 */
public final class CrossBars
{
	/**
	 * Instance-level guard, so only repeat calls on the same object are suppressed; each object
	 * from getCrossBars starts at false and will write the class code again.
	 */
	private boolean isClassCodeGenerated = false;
	
	//return CrossBars object
	public static CrossBars getCrossBars()
	{
		// Every call builds a new object with its own generated flag, so callers that want the
		// class code written once must reuse the returned object.
		return new CrossBars();
	}
	
	//private constructor
	private CrossBars()
	{}
	
	//write the javascript class code to the file
	public void generateCrossBarsClassCode(java.io.PrintWriter printwriter)
	{
		//return if already generated
		if(isClassCodeGenerated) return;
		// The flag is set before any output is written. PrintWriter reports I/O errors through
		// checkError instead of throwing, so the flag stays set even if the output did not reach
		// its target.
		isClassCodeGenerated = true;

		// The emitted constructor only attaches the two handlers; every data field they read is
		// assigned afterwards by the script from generateCrossBars.
		printwriter.println("function CrossBars()");
		printwriter.println("{");
		printwriter.println("	this.CrossBarsMove=CrossBarsMove;");
		printwriter.println("	this.CrossBarsClick=CrossBarsClick;");
		printwriter.println("	");
		printwriter.println("}");
		printwriter.println("");
		printwriter.println("function CrossBarsMove(evt)");
		printwriter.println("{");
		// Moves do nothing while the bars are hidden, and appear starts as 'hidden', so nothing
		// tracks the pointer until a click has shown the bars.
		printwriter.println("	if(this.appear == 'hidden')");
		printwriter.println("		return true;");
		printwriter.println("	var svgDoc = evt.getTarget().getOwnerDocument(); ");
		printwriter.println("	var svgRoot = svgDoc.getDocumentElement(); ");
		printwriter.println("");
		printwriter.println("	var svgobjhline1 = svgDoc.getElementById(\"HBar1\");  ");
		printwriter.println("	var svgobjvline1 = svgDoc.getElementById(\"VBar1\");  ");
		printwriter.println("");
		printwriter.println("	var svgobjhline2 = svgDoc.getElementById(\"HBar2\");  ");
		printwriter.println("	var svgobjvline2 = svgDoc.getElementById(\"VBar2\");  ");
		printwriter.println("");
		// Exits only when all four ids are missing, which is the state before the first click has
		// created the lines.
		printwriter.println("	if(svgobjhline1==null && svgobjvline1==null &&");
		printwriter.println("		svgobjhline2==null && svgobjvline2==null) ");
		printwriter.println("	return true; ");
		printwriter.println("	");
		printwriter.println("	var viewbox=svgRoot.getAttribute(\"viewBox\");");
		printwriter.println("");
		printwriter.println("");
		printwriter.println("	");
		// Ratios are reset to 1 on every move, so with no viewBox or an empty one, client
		// coordinates are used unscaled.
		printwriter.println("	this.RatioX=1;");
		printwriter.println("	this.RatioY=1;");
		printwriter.println("	");
		printwriter.println("	if(viewbox!=null)");
		printwriter.println("	{");
		printwriter.println("		if(viewbox.length!=0)");
		printwriter.println("		{");
		// Splits the viewBox on single spaces into x1, y1 and x2, and takes the remainder as y2.
		// JavaScript subtraction turns the substrings into numbers. Example: "0 0 400 300" with
		// StartX 50 and EndX 450 gives RatioX = (400-0)/(450-50) = 1.
		printwriter.println("			var x1index=viewbox.indexOf(\" \");");
		printwriter.println("			var x1=viewbox.substring(0,x1index);");
		printwriter.println("			viewbox=viewbox.substring(x1index+1,viewbox.length);");
		printwriter.println("");
		printwriter.println("			var y1index=viewbox.indexOf(\" \");");
		printwriter.println("			var y1=viewbox.substring(0,y1index);");
		printwriter.println("			viewbox=viewbox.substring(y1index+1,viewbox.length);");
		printwriter.println("");
		printwriter.println("			var x2index=viewbox.indexOf(\" \");");
		printwriter.println("			var x2=viewbox.substring(0,x2index);");
		printwriter.println("			viewbox=viewbox.substring(x2index+1,viewbox.length);");
		printwriter.println("");
		printwriter.println("			var y2=viewbox;");
		printwriter.println("");
		printwriter.println("			this.RatioX=(x2-x1)/(this.EndX-this.StartX);");
		printwriter.println("			this.RatioY=(y2-y1)/(this.EndY-this.StartY);");
		printwriter.println("");
		printwriter.println("		}");
		printwriter.println("	}");
		printwriter.println("");
		printwriter.println("	");
		// Converts the pointer position into the same units as the plot bounds; for example,
		// clientX 200 with RatioX 1.5 gives XPos 300.
		printwriter.println("	var XPos=(evt.getClientX())*this.RatioX;");
		printwriter.println("	var YPos=(evt.getClientY())*this.RatioY;");
		printwriter.println("	");
		// Outside the plot rectangle the lines keep their last position rather than being clamped
		// to the edge.
		printwriter.println("	if(XPos < this.StartX || XPos > this.EndX || YPos < this.StartY || YPos > this.EndY)");
		printwriter.println("		return true;	");
		printwriter.println("");
		printwriter.println("");
		// Each axis is drawn as two segments that leave CrossBarGap free on each side of the
		// pointer. For example, with XPos 120 and gap 3, the left horizontal segment runs from
		// StartX to 117 and the right one from 123 to EndX.
		printwriter.println("	svgobjhline1.setAttribute (\"x1\", this.StartX); ");
		printwriter.println("	svgobjhline1.setAttribute (\"y1\", YPos); ");
		printwriter.println("	svgobjhline1.setAttribute (\"x2\", XPos-this.CrossBarGap); ");
		printwriter.println("	svgobjhline1.setAttribute (\"y2\", YPos); ");
		printwriter.println("");
		printwriter.println("	svgobjhline2.setAttribute (\"x1\", XPos+this.CrossBarGap); ");
		printwriter.println("	svgobjhline2.setAttribute (\"y1\", YPos); ");
		printwriter.println("	svgobjhline2.setAttribute (\"x2\", this.EndX); ");
		printwriter.println("	svgobjhline2.setAttribute (\"y2\", YPos); ");
		printwriter.println("");
		printwriter.println("	svgobjvline1.setAttribute (\"x1\", XPos); ");
		printwriter.println("	svgobjvline1.setAttribute (\"y1\", this.StartY); ");
		printwriter.println("	svgobjvline1.setAttribute (\"x2\", XPos); ");
		printwriter.println("	svgobjvline1.setAttribute (\"y2\", YPos-this.CrossBarGap); ");
		printwriter.println("");
		printwriter.println("	svgobjvline2.setAttribute (\"x1\", XPos); ");
		printwriter.println("	svgobjvline2.setAttribute (\"y1\", YPos+this.CrossBarGap); ");
		printwriter.println("	svgobjvline2.setAttribute (\"x2\", XPos); ");
		printwriter.println("	svgobjvline2.setAttribute (\"y2\", this.EndY); ");
		printwriter.println("");
		printwriter.println("	");
		printwriter.println("	return true; ");
		printwriter.println("");
		printwriter.println("}");
		printwriter.println("");
		// Creates the lines on demand and toggles their visibility; the coordinate and bounds
		// logic repeats the move handler's.
		printwriter.println("function CrossBarsClick(evt)");
		printwriter.println("{");
		printwriter.println("	");
		printwriter.println("	var svgDoc = evt.getTarget().getOwnerDocument(); ");
		printwriter.println("	var svgRoot = svgDoc.getDocumentElement(); ");
		printwriter.println("	");
		printwriter.println("");
		printwriter.println("	var svgobjhline1 = svgDoc.getElementById(\"HBar1\");  ");
		printwriter.println("	var svgobjvline1 = svgDoc.getElementById(\"VBar1\");  ");
		printwriter.println("");
		printwriter.println("	var svgobjhline2 = svgDoc.getElementById(\"HBar2\");  ");
		printwriter.println("	var svgobjvline2 = svgDoc.getElementById(\"VBar2\");  ");
		printwriter.println("");
		// The lines are created only when none of the four ids exist, so later clicks reuse the
		// same elements instead of adding duplicates.
		printwriter.println("	if(svgobjhline1==null && svgobjvline1==null && ");
		printwriter.println("		svgobjhline2==null && svgobjvline2==null) ");
		printwriter.println("	{ ");
		printwriter.println("		svgobjhline1= svgDoc.createElement(\"line\");  ");
		printwriter.println("		svgobjvline1= svgDoc.createElement(\"line\");  ");
		printwriter.println("");
		printwriter.println("		svgobjhline2= svgDoc.createElement(\"line\");  ");
		printwriter.println("		svgobjvline2= svgDoc.createElement(\"line\");  ");
		printwriter.println("");
		printwriter.println("		svgobjhline1.setAttribute(\"id\",\"HBar1\");  ");
		printwriter.println("		svgobjvline1.setAttribute(\"id\",\"VBar1\");  ");
		printwriter.println("");
		printwriter.println("		svgobjhline2.setAttribute(\"id\",\"HBar2\");  ");
		printwriter.println("		svgobjvline2.setAttribute(\"id\",\"VBar2\");  ");
		printwriter.println("");
		// Inside a DOM listener, this is not the CrossBars object, so the closures capture it as
		// crossBarsObj. The listeners sit on the lines themselves, so moves and clicks over a bar
		// still reach the handlers.
		printwriter.println("		var crossBarsObj = this; ");
		printwriter.println("		var crossBarsMoveFn = function(evt) { return crossBarsObj.CrossBarsMove(evt); }; ");
		printwriter.println("		var crossBarsClickFn = function(evt) { return crossBarsObj.CrossBarsClick(evt); }; ");
		printwriter.println("		svgobjhline1.addEventListener(\"mousemove\", crossBarsMoveFn, false); ");
		printwriter.println("		svgobjvline1.addEventListener(\"mousemove\", crossBarsMoveFn, false); ");
		printwriter.println("");
		printwriter.println("		svgobjhline2.addEventListener(\"mousemove\", crossBarsMoveFn, false); ");
		printwriter.println("		svgobjvline2.addEventListener(\"mousemove\", crossBarsMoveFn, false); ");
		printwriter.println("");
		printwriter.println("		svgobjhline1.addEventListener(\"click\", crossBarsClickFn, false); ");
		printwriter.println("		svgobjvline1.addEventListener(\"click\", crossBarsClickFn, false); ");
		printwriter.println("");
		printwriter.println("		svgobjhline2.addEventListener(\"click\", crossBarsClickFn, false); ");
		printwriter.println("		svgobjvline2.addEventListener(\"click\", crossBarsClickFn, false); ");
		printwriter.println("");
		// The lines are appended to the document root, not to any group, so they span the whole
		// drawing.
		printwriter.println("		svgRoot.appendChild(svgobjhline1); ");
		printwriter.println("		svgRoot.appendChild(svgobjvline1); ");
		printwriter.println("");
		printwriter.println("		svgRoot.appendChild(svgobjhline2); ");
		printwriter.println("		svgRoot.appendChild(svgobjvline2); ");
		printwriter.println("		");
		printwriter.println("	} ");
		printwriter.println("	");
		printwriter.println("	");
		printwriter.println("");
		printwriter.println("	var viewbox=svgRoot.getAttribute(\"viewBox\");");
		printwriter.println("");
		printwriter.println("");
		printwriter.println("");
		// Unlike the move handler, RatioX and RatioY are not reset here. Without a usable viewBox,
		// the values left by the setup code or by the last move are used.
		printwriter.println("	if(viewbox!=null)");
		printwriter.println("	{");
		printwriter.println("		if(viewbox.length!=0)");
		printwriter.println("		{");
		printwriter.println("			var x1index=viewbox.indexOf(\" \");");
		printwriter.println("			var x1=viewbox.substring(0,x1index);");
		printwriter.println("			viewbox=viewbox.substring(x1index+1,viewbox.length);");
		printwriter.println("");
		printwriter.println("			var y1index=viewbox.indexOf(\" \");");
		printwriter.println("			var y1=viewbox.substring(0,y1index);");
		printwriter.println("			viewbox=viewbox.substring(y1index+1,viewbox.length);");
		printwriter.println("");
		printwriter.println("			var x2index=viewbox.indexOf(\" \");");
		printwriter.println("			var x2=viewbox.substring(0,x2index);");
		printwriter.println("			viewbox=viewbox.substring(x2index+1,viewbox.length);");
		printwriter.println("");
		printwriter.println("			var y2=viewbox;");
		printwriter.println("");
		printwriter.println("			this.RatioX=(x2-x1)/(this.EndX-this.StartX);");
		printwriter.println("			this.RatioY=(y2-y1)/(this.EndY-this.StartY);");
		printwriter.println("");
		printwriter.println("		}");
		printwriter.println("	}");
		printwriter.println("");
		printwriter.println("	");
		printwriter.println("	");
		printwriter.println("	var XPos=(evt.getClientX())*this.RatioX;");
		printwriter.println("	var YPos=(evt.getClientY())*this.RatioY;");
		printwriter.println("");
		printwriter.println("");
		// A click outside the rectangle returns before the style and visibility code, so it
		// neither styles nor toggles the bars.
		printwriter.println("	if(XPos < this.StartX || XPos > this.EndX || YPos < this.StartY || YPos > this.EndY)");
		printwriter.println("		return true;	");
		printwriter.println("	svgobjhline1.setAttribute (\"x1\", this.StartX); ");
		printwriter.println("	svgobjhline1.setAttribute (\"y1\", YPos); ");
		printwriter.println("	svgobjhline1.setAttribute (\"x2\", XPos-this.CrossBarGap); ");
		printwriter.println("	svgobjhline1.setAttribute (\"y2\", YPos); ");
		printwriter.println("");
		printwriter.println("	svgobjhline2.setAttribute (\"x1\", XPos+this.CrossBarGap); ");
		printwriter.println("	svgobjhline2.setAttribute (\"y1\", YPos); ");
		printwriter.println("	svgobjhline2.setAttribute (\"x2\", this.EndX); ");
		printwriter.println("	svgobjhline2.setAttribute (\"y2\", YPos); ");
		printwriter.println("");
		printwriter.println("	svgobjvline1.setAttribute (\"x1\", XPos); ");
		printwriter.println("	svgobjvline1.setAttribute (\"y1\", this.StartY); ");
		printwriter.println("	svgobjvline1.setAttribute (\"x2\", XPos); ");
		printwriter.println("	svgobjvline1.setAttribute (\"y2\", YPos-this.CrossBarGap); ");
		printwriter.println("");
		printwriter.println("	svgobjvline2.setAttribute (\"x1\", XPos); ");
		printwriter.println("	svgobjvline2.setAttribute (\"y1\", YPos+this.CrossBarGap); ");
		printwriter.println("	svgobjvline2.setAttribute (\"x2\", XPos); ");
		printwriter.println("	svgobjvline2.setAttribute (\"y2\", this.EndY); ");
		printwriter.println("");
		printwriter.println("	");
		// Colour and a 0.3 stroke width are reapplied on every click inside the rectangle. On the
		// first click they give the newly created lines their look.
		printwriter.println("	var svgstylehline1 = svgobjhline1.getStyle(); ");
		printwriter.println("	var svgstylevline1 = svgobjvline1.getStyle(); ");
		printwriter.println("");
		printwriter.println("	var svgstylehline2 = svgobjhline2.getStyle(); ");
		printwriter.println("	var svgstylevline2 = svgobjvline2.getStyle(); ");
		printwriter.println("");
		printwriter.println("	svgstylevline1.setProperty(\"fill\",this.BarsColor); ");
		printwriter.println("	svgstylevline1.setProperty(\"stroke\",this.BarsColor);  ");
		printwriter.println("	svgstylevline1.setProperty(\"stroke-width\",0.3);  ");
		printwriter.println("	svgstylehline1.setProperty(\"fill\",this.BarsColor); ");
		printwriter.println("	svgstylehline1.setProperty(\"stroke\",this.BarsColor);");
		printwriter.println("	svgstylehline1.setProperty(\"stroke-width\",0.3);");
		printwriter.println("");
		printwriter.println("	svgstylevline2.setProperty(\"fill\",this.BarsColor); ");
		printwriter.println("	svgstylevline2.setProperty(\"stroke\",this.BarsColor);  ");
		printwriter.println("	svgstylevline2.setProperty(\"stroke-width\",0.3);  ");
		printwriter.println("	svgstylehline2.setProperty(\"fill\",this.BarsColor); ");
		printwriter.println("	svgstylehline2.setProperty(\"stroke\",this.BarsColor);");
		printwriter.println("	svgstylehline2.setProperty(\"stroke-width\",0.3);");
		printwriter.println("");
		// On a show, the four lines are removed and re-appended, which moves them to the end of
		// their parent's child list. They are then painted above content added after them. On a
		// hide, only the state flips.
		printwriter.println("	if(this.appear=='hidden') ");
		printwriter.println("	{");
		printwriter.println("		this.appear='visible'; ");
		printwriter.println("		var parent = svgobjhline1.getParentNode();");
		printwriter.println("		parent.removeChild(svgobjhline1);");
		printwriter.println("		parent.removeChild(svgobjhline2);");
		printwriter.println("		parent.removeChild(svgobjvline1);");
		printwriter.println("		parent.removeChild(svgobjvline2);");
		printwriter.println("		parent.appendChild(svgobjhline1);");
		printwriter.println("		parent.appendChild(svgobjhline2);");
		printwriter.println("		parent.appendChild(svgobjvline1);");
		printwriter.println("		parent.appendChild(svgobjvline2);");
		printwriter.println("	}");
		printwriter.println("	else ");
		printwriter.println("		this.appear='hidden'; ");
		printwriter.println("	");
		// Applies the new state to all four lines. Because appear starts as 'hidden', the first
		// qualifying click makes them visible.
		printwriter.println("	svgstylehline1.setProperty ('visibility', this.appear); ");
		printwriter.println("	svgstylevline1.setProperty ('visibility', this.appear); ");
		printwriter.println("");
		printwriter.println("	svgstylehline2.setProperty ('visibility', this.appear); ");
		printwriter.println("	svgstylevline2.setProperty ('visibility', this.appear); ");
		printwriter.println("	");
		printwriter.println("");
		printwriter.println("	return true; ");
		printwriter.println("}");
		printwriter.println("");

	}
	
	//write the javascript code to create CrossBars
	public void generateCrossBars(double[] plotRect , String fillColor , String groupName , java.io.PrintWriter printwriter)
	{
		// groupName and fillColor are inserted verbatim. groupName must form a valid JavaScript
		// identifier prefix, and fillColor must not contain a single quote, or the emitted script
		// breaks.
		printwriter.println("var "+groupName+"CrossBarsOBJ=new CrossBars();");
		printwriter.println("	"+groupName+"CrossBarsOBJ.BarsColor='"+fillColor+"';");

		printwriter.println("	");
		// Starts the ratios at 1 so a click before any move, with no viewBox, scales by 1.
		printwriter.println("	"+groupName+"CrossBarsOBJ.RatioX=1;");
		printwriter.println("	"+groupName+"CrossBarsOBJ.RatioY=1;");		
		printwriter.println("	");
		// plotRect is read as [StartX, StartY, EndX, EndY] and needs at least four elements,
		// otherwise an ArrayIndexOutOfBoundsException is thrown. The values are printed with
		// Java's double formatting, so 50 becomes 50.0, which is still a valid number in the
		// emitted script.
		printwriter.println("	"+groupName+"CrossBarsOBJ.StartX="+plotRect[0]+";");
		printwriter.println("	"+groupName+"CrossBarsOBJ.StartY="+plotRect[1]+";");
		printwriter.println("	"+groupName+"CrossBarsOBJ.EndX="+plotRect[2]+";");
		printwriter.println("	"+groupName+"CrossBarsOBJ.EndY="+plotRect[3]+";");
		printwriter.println("");
		// Half-width of the empty square left around the pointer, in the same units as the plot
		// bounds.
		printwriter.println("	"+groupName+"CrossBarsOBJ.CrossBarGap=3;");
		printwriter.println("	");
		// Initial state that keeps the move handler idle until the first click inside the
		// rectangle shows the bars.
		printwriter.println("	"+groupName+"CrossBarsOBJ.appear='hidden';");
		printwriter.println("	");
	}
}
