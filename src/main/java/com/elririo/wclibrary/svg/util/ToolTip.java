/*
 * Writes SVG script text to a PrintWriter that gives an SVG document a hover tooltip.
 * generateToolTipClassCode emits, at most once per ToolTip instance, a ToolTip constructor plus
 * ToolTipShow and ToolTipHide functions; generateToolTip then emits one named script object whose
 * properties (font, colours, plot region, scale ratios) those functions read through this.
 * ToolTipShow builds or reuses a group, rectangle and text element found by fixed ids, writes one
 * tspan per line, sizes the box and places it beside the pointer inside the region; ToolTipHide
 * hides the group and empties the text.
 */
package com.elririo.wclibrary.svg.util;

import java.io.PrintWriter;

public final class ToolTip
 {
 
	/**
	 * Set by the first generateToolTipClassCode call so repeat calls on the same instance write
	 * nothing; getToolTip returns a new instance each time with the flag cleared, so the guard
	 * does not span instances.
	 */
	private boolean isClassCodeGenerated = false;
	
	 public static ToolTip getToolTip()
		{
			return new ToolTip();
		}
	
	 private ToolTip()
	 {
		 
		 
	 }

	 /**
	  * Writes the constructor, then the show function, then the hide function. The generated code
	  * reads the event and elements through viewer DOM methods such as getTarget, getStyle and
	  * getChildNodes rather than properties.
	  */
	 public void generateToolTipClassCode(PrintWriter out) {
		 
		if( isClassCodeGenerated == true) return;
		 
		isClassCodeGenerated = true;
		 
		out.println("function ToolTip()");
		out.println("{");
		 
		out.println("	this.ToolTipShow=ToolTipShow;");
		out.println("	this.ToolTipHide=ToolTipHide;");
		out.println("}");
		out.println("function ToolTipShow(DispString, evt)");
		out.println("{");
		 
		 
		out.println("");
		// A string that is empty or made only of spaces and newlines shows nothing; tabs and other
		// whitespace count as content.
		out.println("	if(DispString == \"\") return;");
		out.println("	var spaces = true;");
		out.println("	for(var i = 0; i < DispString.length; i++)");
		out.println("	if(DispString.charAt(i) != ' ' && DispString.charAt(i) != '\\n' ) spaces = false;");
		out.println("	if(spaces)return;");
		out.println("	var svgDoc = evt.getTarget().getOwnerDocument();");
		out.println("	var svgRoot = svgDoc.getDocumentElement();");
		out.println("");
		// The three elements are looked up by fixed ids, so every tooltip object in one document
		// shares a single group, rectangle and text.
		out.println("	var svgobjgroup = svgDoc.getElementById(\"ToolTipGroup\");");
		out.println("	var svgobjrect = svgDoc.getElementById(\"TtRect\");");
		out.println("	var svgobjtext = svgDoc.getElementById(\"TtText\");");
		out.println("	if(svgobjgroup==null)");
		out.println("	{");
		out.println("");
		out.println("		svgobjgroup= svgDoc.createElement(\"g\");");
		out.println("		svgobjgroup.setAttribute(\"id\", \"ToolTipGroup\");");
		out.println("");
		out.println("	}");
		out.println("	if(svgobjrect==null)");
		out.println("	{");
		out.println("");
		out.println("		svgobjrect= svgDoc.createElement(\"rect\");");
		out.println("		svgobjrect.setAttribute(\"id\", \"TtRect\");");
		out.println("");
		out.println("	}");
		out.println("	if(svgobjtext==null)");
		out.println("	{");
		out.println("");
		out.println("		svgobjtext= svgDoc.createElement(\"text\");");
		out.println("		svgobjtext.setAttribute(\"id\", \"TtText\");");
		out.println("");
		out.println("	}");
		// An existing text element is detached from the group and replaced by a fresh one, which
		// is appended again after the rectangle further down.
		out.println("	else");
		out.println("	{");
		out.println("		svgobjgroup.removeChild(svgobjtext);");
		out.println("		svgobjtext= svgDoc.createElement(\"text\");");
		out.println("		svgobjtext.setAttribute(\"id\", \"TtText\");");
		out.println("	}");
		out.println("	var viewbox=svgRoot.getAttribute(\"viewBox\");");
		out.println("");
		out.println("");
		// A zero-sized region from generateToolTip takes the root's width and height attributes as
		// its far corner.
		out.println("if(this.StartX == this.EndX && this.StartY == this.EndY)");
		out.println("{");
		out.println("	this.EndX=svgRoot.getAttribute(\"width\");");
		out.println("	this.EndY=svgRoot.getAttribute(\"height\");");
		out.println("}");
		out.println("");
		out.println("");
		out.println("	if(viewbox!=null)");
		out.println("	{");
		// ViewBoxApplied starts undefined, so the viewBox is parsed on the first show only and
		// later shows reuse the stored ratios. The value must be four numbers separated by single
		// spaces. Example: viewBox "0 0 800 600" with a region of 0..400 by 0..300 gives RatioX
		// 800/400 = 2, RatioY 600/300 = 2, and EndX/EndY become 800 and 600.
		out.println("		if(viewbox.length!=0 && !this.ViewBoxApplied)");
		out.println("		{");
		out.println("			var x1index=viewbox.indexOf(\" \");");
		out.println("			var x1=viewbox.substring(0,x1index);");
		out.println("			viewbox=viewbox.substring(x1index+1,viewbox.length);");
		out.println("");
		out.println("			var y1index=viewbox.indexOf(\" \");");
		out.println("			var y1=viewbox.substring(0,y1index);");
		out.println("			viewbox=viewbox.substring(y1index+1,viewbox.length);");
		out.println("");
		out.println("			var x2index=viewbox.indexOf(\" \");");
		out.println("			var x2=viewbox.substring(0,x2index);");
		out.println("			viewbox=viewbox.substring(x2index+1,viewbox.length);");
		out.println("");
		out.println("			var y2=viewbox;");
		out.println("");
		out.println("			this.RatioX=(x2-x1)/(this.EndX-this.StartX);");
		out.println("			this.RatioY=(y2-y1)/(this.EndY-this.StartY);");
		out.println("");
		out.println("			this.EndX=x2;");
		out.println("			this.EndY=y2;");
		out.println("			this.ViewBoxApplied=true;");
		out.println("		}");
		out.println("	}");
		out.println("	");
		out.println("");
		out.println("");
		out.println("");
		// Children are removed from the last index down because the live child list shrinks as
		// nodes are removed.
		out.println("	var childs = svgobjtext.getChildNodes();");
		out.println("	for (var i=childs.getLength()-1; i>=0; i--)");
		out.println("		svgobjtext.removeChild(childs.item(i));");
		out.println("");
		out.println("	var svgstylerect = svgobjrect.getStyle();");
		out.println("	var svgstyletext = svgobjtext.getStyle();");
		out.println("	svgobjtext.setAttribute (\"x\", 0);");
		out.println("	svgobjtext.setAttribute (\"y\", this.FontBase);");
		out.println("	svgstyletext.setProperty(\"fill\",this.FontColor);");
		out.println("	svgstyletext.setProperty(\"font-family\",this.FontType);");
		out.println("	svgstyletext.setProperty(\"font-size\",this.FontSize);");
		out.println("	var ToolTipWidth=0;");
		// Each newline-separated line becomes a tspan reset to x 0; lines after the first move
		// down FontBase units via dy. The box width is the widest line's computed length plus 6.
		out.println("	var dataArr = DispString.split(\"\\n\");");
		out.println("	for(var i=0; i < dataArr.length; i++)");
		out.println("	{");
		out.println("		var data = svgDoc.createTextNode(dataArr[i]);");
		out.println("		var svgobjtspan = svgDoc.createElement(\"tspan\");");
		out.println("		svgobjtspan.setAttribute(\"x\", 0);");
		out.println("		if(i>0)");
		out.println("			svgobjtspan.setAttribute(\"dy\", this.FontBase);");
		out.println("		svgobjtspan.appendChild(data);");
		out.println("		svgobjtext.appendChild(svgobjtspan);");
		out.println("		tempToolTipWidth=svgobjtspan.getComputedTextLength()+6;");
		out.println("		if(tempToolTipWidth > ToolTipWidth)");
		out.println("			ToolTipWidth = tempToolTipWidth;");
		out.println("	}");
		out.println("");
		out.println("");
		out.println("");
		out.println("	svgobjrect.setAttribute (\"x\", 0);");
		out.println("	svgobjrect.setAttribute (\"y\", 0);");
		out.println("	svgobjrect.setAttribute (\"width\", (ToolTipWidth));");
		// Example: FontSize 12 gives FontBase 16, so three lines give 16*3 + 3.6 = 51.6 and one
		// line gives 24.
		out.println("	if(dataArr.length > 1)");
		out.println("		this.RectHeight = ((this.FontBase * dataArr.length) + (this.FontSize * 0.3));");
		out.println("	else");
		out.println("		this.RectHeight=this.FontSize * 2;");
		out.println("");
		out.println("	svgobjrect.setAttribute (\"height\", this.RectHeight);");
		out.println("	svgstylerect.setProperty(\"fill\",this.BackGroundColor);");
		out.println("	svgstylerect.setProperty(\"fill-opacity\",1.0);");
		out.println("	svgstylerect.setProperty(\"stroke\",this.BorderColor);");
		out.println("	svgstylerect.setProperty(\"stroke-width\",0.5);");
		out.println("	svgobjgroup.setAttribute(\"visibility\", \"visible\");");
		out.println("");
		// Pointer client coordinates are scaled by the viewBox ratios into user units.
		out.println("	var XValue=(evt.getClientX())*this.RatioX;");
		out.println("	var YValue=(evt.getClientY())*this.RatioY;");
		out.println("	var Gap=5;");
		out.println("");
		// The box starts 5 units right of and above the pointer; if its right edge passes EndX it
		// flips to the left, and if its top passes above StartY it drops below. Example: pointer x
		// 100, width 50, EndX 120 gives 105 + 50 - 120 = 35 > 0, so x becomes 100 - 50 - 5 = 45.
		out.println("	var TempX=XValue+Gap;");
		out.println("	var TempY=YValue-(this.RectHeight)-Gap;");
		out.println("");
		out.println("	var Fringe1=(TempX+ToolTipWidth)-(this.EndX);");
		out.println("	var Fringe2=(TempY)-(this.StartY);");
		out.println("	");
		out.println("	if(Fringe1>0)");
		out.println("		TempX=XValue-ToolTipWidth-Gap;");
		out.println("");
		out.println("	if(Fringe2<0)");
		out.println("	{");
		out.println("		TempY=YValue+Gap;");
		out.println("	}");
		out.println("		");
		out.println("	XValue=TempX;");
		out.println("	YValue=TempY;");
		// After flipping, a negative x is pinned to 3 and a negative y is set 5 below the pointer.
		out.println("	if(XValue < 0)");
		out.println("		XValue = 3;");
		out.println("	if(YValue < 0)");
		out.println("		YValue = (evt.getClientY())*this.RatioY + 5;");
		out.println("	svgobjrect.setAttribute(\"transform\", \"translate(\" + (XValue) + \" \" + (YValue) + \")\");");
		// The text sits 3 units right of the rectangle, half of the 6 units of padding added to
		// the width.
		out.println("	svgobjtext.setAttribute(\"transform\", \"translate(\" + (XValue+3) + \" \" + (YValue) + \")\");");
		out.println("");
		// Appending moves nodes already in the tree, so the rectangle precedes the text and the
		// group becomes the root's last child, drawn above the rest.
		out.println("	svgobjgroup.appendChild(svgobjrect);");
		out.println("	svgobjgroup.appendChild(svgobjtext);");
		out.println("	svgRoot.appendChild(svgobjgroup);");
		out.println("");
		out.println("	return true;");
		out.println("}");
		out.println("");
		out.println("");
		out.println("");
		// Hides the group rather than removing it and empties the text so old lines do not linger;
		// missing elements are skipped.
		out.println("function ToolTipHide(evt)");
		out.println("{");
		out.println("	");
		out.println("	var svgDoc = evt.getTarget().getOwnerDocument();");
		out.println("	var svgRoot = svgDoc.getDocumentElement();");
		out.println("");
		out.println("	var svgobjgroup = svgDoc.getElementById(\"ToolTipGroup\");");
		out.println("");
		out.println("	if(svgobjgroup!=null)");
		out.println("		svgobjgroup.setAttribute (\"visibility\", \"hidden\");");
		out.println("");
		out.println("	var svgobjtext = svgDoc.getElementById(\"TtText\");");
		out.println("	if(svgobjtext!=null)");
		out.println("	{");
		out.println("		var childs = svgobjtext.getChildNodes();");
		out.println("		for (var i=childs.getLength()-1; i>=0; i--)");
		out.println("			svgobjtext.removeChild(childs.item(i));");
		out.println("	}");
		out.println("");
		out.println("	return true;");
		out.println("}");
		out.println("");



		 
	 }
	 /**
	  * Emits a variable named aObjName followed by ToolTipOBJ, writing every argument verbatim
	  * into the script, strings between single quotes. The constructor from
	  * generateToolTipClassCode must be in the same document. iXY holds StartX, StartY, EndX,
	  * EndY, so it needs at least four entries.
	  */
	 public void generateToolTip(String iFontType,
			 	String iFontColor,
			 	double iFontSize,
				String iBackGroundColor,
				String iBorderColor,
				double[] iXY,
				String aObjName,
				PrintWriter out)
	 {
		 out.println("var " + aObjName + "ToolTipOBJ=new ToolTip();");
		 out.println("	" + aObjName + "ToolTipOBJ.FontType='"+iFontType+"';");
		 out.println("	" + aObjName + "ToolTipOBJ.FontSize="+iFontSize+";");
		 out.println("	" + aObjName + "ToolTipOBJ.FontColor='"+iFontColor+"';");
		 // Line step is twice the font size less 8, e.g. size 12 gives 16; RectHeight starts at
		 // the single-line height, twice the size.
		 out.println("	" + aObjName + "ToolTipOBJ.FontBase="+((iFontSize*2.0-8))+";");
		 out.println("");
		 out.println("	" + aObjName + "ToolTipOBJ.BackGroundColor='"+iBackGroundColor+"';");
		 out.println("	" + aObjName + "ToolTipOBJ.BorderColor='"+iBorderColor+"';");
		 out.println("	" + aObjName + "ToolTipOBJ.RectHeight="+iFontSize*2+";");
		 out.println("");
		 // Ratios of 1 map client pixels straight to user units until ToolTipShow finds a viewBox.
		 out.println("	" + aObjName + "ToolTipOBJ.RatioX=1;");
		 out.println("	" + aObjName + "ToolTipOBJ.RatioY=1;");
		 out.println("");
		 out.println("	" + aObjName + "ToolTipOBJ.StartX="+iXY[0]+";");
		 out.println("	" + aObjName + "ToolTipOBJ.StartY="+iXY[1]+";");
		 out.println("	" + aObjName + "ToolTipOBJ.EndX="+iXY[2]+";");
		 out.println("	" + aObjName + "ToolTipOBJ.EndY="+iXY[3]+";");
		 out.println("");
}
 }
