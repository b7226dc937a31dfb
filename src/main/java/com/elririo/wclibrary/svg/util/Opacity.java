/*
 * Writes JavaScript source into an SVG output stream. generateOpacityClassCode emits an Opacity
 * constructor plus the handler functions it points to, and generateOpacity emits a variable
 * holding a new Opacity object, which relies on that constructor being defined in the same script.
 * Each instance remembers whether it has already written the class code, so callers should reuse
 * one instance per output document to avoid duplicate definitions. The emitted functions locate
 * elements through the event target's owner document, then either change style properties or
 * reorder nodes.
 */
package com.elririo.wclibrary.svg.util;

import java.io.PrintWriter;

/**
 * This class provides a javascript class called Opacity to the associated SVG
 * file.
 * 
 */
public final class Opacity
{

	/**
	 * Per-instance flag: getOpacity returns a fresh object each time, so this guard only prevents
	 * repeats on the same object.
	 */
	private boolean isClassCodeGenerated = false;

	/**
	 * The constructor is private, so this factory is the only way to get an instance; every call
	 * yields a new object with the flag cleared.
	 */
	public static Opacity getOpacity()
	{
		return new Opacity();
	}

	private Opacity()
	{
	}

	/**
	 * generates the code for the class Opacity and related functions.
	 * 
	 * @param out
	 */
	public void generateOpacityClassCode(PrintWriter out)
	{
		// Second and later calls on the same instance write nothing, so one document never gets
		// the functions defined twice.
		if( isClassCodeGenerated == true )
		{
			return;
		}
		isClassCodeGenerated = true;
		// The constructor maps each method name to the global function of the same name defined
		// below, so obj.ChangeColor(...) and ChangeColor(...) run the same code.
		out.println("function Opacity()");
		out.println("{");
		out.println("\tthis.ChangeOpacity=ChangeOpacity");
		out.println("\tthis.ChangeOpacityBar=ChangeOpacityBar");
		out.println("\tthis.ChangeColor=ChangeColor");
		out.println("\tthis.ChangeOpacityAll=ChangeOpacityAll");
		out.println("\tthis.popUp=popUp");
		out.println("\tthis.popUp_Above=popUp_Above");
		out.println("\tthis.changeOpacityOfChildren=changeOpacityOfChildren;");
		out.println("}");

		out.println("function ChangeOpacity(id,NewOpacity,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tvar svgobject=svgDoc.getElementById(id)");
		out.println("\tvar svgstyle = svgobject.getStyle()");
		out.println("\tsvgstyle.setProperty('fill-opacity',NewOpacity)");
		out.println("\treturn true");
		out.println("}");

		// Element ids are built by appending the loop index to the prefix; id "bar" with total 3
		// touches "bar0", "bar1" and "bar2", setting both fill and stroke opacity.
		out.println("function ChangeOpacityBar(id,total,NewOpacity,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tfor(i=0;i<total;i++)");
		out.println("\t{");
		out.println("\t\tvar element = id+i");
		out.println("\t\tvar svgobject=svgDoc.getElementById(element)");
		out.println("\t\tvar svgstyle = svgobject.getStyle()");
		out.println("\t\tsvgstyle.setProperty('fill-opacity',NewOpacity)");
		out.println("\t\tsvgstyle.setProperty('stroke-opacity',NewOpacity)");
		out.println("\t}");
		out.println("\treturn true");
		out.println("}");

		out.println("function ChangeColor(id,Color,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tvar svgobject=svgDoc.getElementById(id)");
		out.println("\tvar svgstyle = svgobject.getStyle()");
		out.println("\tsvgstyle.setProperty('fill',Color)");
		out.println("\treturn true");
		out.println("}");

		out
				.println("function ChangeOpacityAll(id,delim,NewOpacity,evt)");
		out.println("{");
		out.println("\treturn true");
		out.println("}");

		// Removing the element and appending it again moves it to the end of its parent, so it is
		// painted above its siblings.
		out.println("function popUp(ChildId,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tvar Child=svgDoc.getElementById(ChildId)");
		out.println("\tvar Parent=Child.getParentNode()");
		out.println("\tParent.removeChild(Child);");
		out.println("\tParent.appendChild(Child);");
		out.println("\treturn true");
		out.println("}");

		// Same reordering, but one level up: the given element's parent is moved to the end of its
		// own parent.
		out.println("function popUp_Above(ChildId,evt)");
		out.println("{");
		out.println("\tvar svgDoc = evt.getTarget().getOwnerDocument()");
		out.println("\tvar Child=svgDoc.getElementById(ChildId)");
		out.println("\tvar Parent=Child.getParentNode()");
		out.println("\tvar Child=Parent");
		out.println("\tvar Parent=Child.getParentNode()");
		out.println("\tParent.removeChild(Child);");
		out.println("\tParent.appendChild(Child);");
		out.println("\treturn true");
		out.println("}");

		out
				.println("function changeOpacityOfChildren(parentId,opacity,evt)");
		out.println("{");
		out.println("\tvar doc  = evt.getTarget().getOwnerDocument()");
		out.println("\tvar parent = doc.getElementById(parentId);");
		out.println("\tif(parent != null)");
		out.println("\t{");
		// The child count is read once before the loop and bounds the sibling walk; text nodes are
		// skipped by name, and fill-opacity is set only where a style object exists.
		out
				.println("        \tvar numberOfChildren = parent.getChildNodes().getLength();");
		out.println("\t       \tvar child = parent.getFirstChild();");
		out.println("        \tvar count  = 1;");
		out
				.println("        \twhile(count <= numberOfChildren)");
		out.println("\t\t\t{");
		out
				.println("\t\t\t\tif(child.getNodeName() != \"#text\")");
		out.println("\t\t\t\t{");
		out
				.println("\t\t\t\t \tvar style = child.getStyle();");
		out.println("\t\t\t\t\tif(style != null)");
		out.println("\t\t\t\t\t{");
		out
				.println("\t\t\t\t\t\tstyle.setProperty('fill-opacity',opacity);");
		out.println("\t\t\t\t\t}");
		out.println("\t\t\t\t}");
		out.println("\t\t\t\tchild = child.getNextSibling();");
		out.println("\t\t\t\tcount++;");
		out.println("\t\t\t}");
		out.println("\t}");
		out.println("\treturn true;");
		out.println("}");
	}

	/**
	 * generates the object for the class.
	 * 
	 * @param name
	 * @param out
	 */
	public void generateOpacity(String name, PrintWriter out)
	{
		// The variable name is the given prefix plus "OpacityOBJ"; name "chart1" gives
		// chart1OpacityOBJ.
		out
				.println("var " + name + "OpacityOBJ=new Opacity();");
	}

}
