/*
 * Renders paired name and value strings as an SVG table, either two rows (horizontal) or two
 * columns (vertical), and writes it to a PrintWriter. An optional bold header and an embedded
 * script come with it, and the script sizes and places the cells again when the SVG loads. The
 * setters store colours, fonts, alignment and sizes, and buildWC hands off to generateSVG.
 * generateSVG validates, opens the svg element, draws the title (which pushes mdYdistance down),
 * finds the longest string and then runs one orientation generator. Each rect and text id joins
 * msTableSeed with row and column indices, so the script finds every element by the same ids the
 * Java loops wrote.
 */
package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCBException;

import java.io.PrintWriter;

public  class TableSVG extends SVGWCB 
{
	/**
	 * Drawing origin of the table; generateTitle adds the header height to mdYdistance before any
	 * cell is drawn.
	 */
	private double mdXdistance = 0, mdYdistance = 0;
	private int miRows = 2, miCols = 2;
	/**
	 * Zero until setTableWidth or setTableHeight runs, so cells are first written with zero size
	 * and the script gives them their real size.
	 */
	private double mdCellwidth = 0, mdCellheight = 0;
	private String msNamecolor = "cyan", msValuecolor = "pink", msOrientation = "horizontal";
	private String[] msName = null, msValue = null;
    	/**
    	 * A null msTitle means no header text and no title offset.
    	 */
    	private String msTitle = null, msTitlecolor = "black", msTitlealignment = "left";
	private double mdTitlefont = 14;
	private double mdTablefont = 12;
	private String msTextcolor = "black";
	private String msAlignment = "center";
    	private double mdTablewidth = 0;
    	private String msTableSeed ="ts";
	private String msBigstring = null;
	/**
	 * Each flag records an explicit size or header; the script uses the fixed size when a flag is
	 * set and measures the rendered text when it is not.
	 */
	private boolean mbWidthFlag = false, mbHeightFlag = false, mbHeaderFlag = false;

	/**
	 * The arrays are kept by reference, and the orientation starts as horizontal.
	 */
	public TableSVG(String[] names,String[] value)
	{
        setSVGHeight(60);
        setSVGWidth(330);
        // This goes through the override at the end of the class, which also copies the seed into
        // msTableSeed.
        setSVGSeed("Table"+Math.abs(hashCode()));

        msTableSeed = getSVGSeed();
		
        msName = names;
	    msValue = value;
	}

	/**
	 * The orientation is taken as given here; only validate rejects values other than horizontal
	 * or vertical.
	 */
	public TableSVG(String orientation,String[] names,String[] value)
	{
		this(names,value);
		msOrientation = orientation;
		msName = names;
		msValue = value;
	}

	public void setChartWidth(double width)
	{
		setTableWidth(width);
	}

	public void setChartHeight(double height)
	{
		setTableHeight(height);
	}

	public void setFont(double sz)
	{
		mdTablefont = sz;
	}

	public void setAlignment(String aln)
	{
		msAlignment = aln;
	}

	public void setNameColor(String ncol)
	{
		msNamecolor = ncol;
	}

	public void setValueColor(String vcol)
	{
		msValuecolor = vcol;
	}

	public void setTextColor(String c)
	{
		msTextcolor = c; 
	}	

	/**
	 * The width is split across the cells that share a row: a horizontal table with 4 names and wd
	 * 400 gets 100 per cell, and a vertical one gets 200 per column. Any other orientation leaves
	 * mdCellwidth as it was.
	 */
	public void setTableWidth(double wd)
	{
        setSVGWidth(wd);
		mdTablewidth = wd;
		if(msOrientation.equalsIgnoreCase("horizontal"))
			mdCellwidth = wd/msName.length;
		if(msOrientation.equalsIgnoreCase("vertical"))
			mdCellwidth = wd/2;
		mbWidthFlag  = true;
	}

	/**
	 * A horizontal table has two rows, so ht 60 gives 30 per row; a vertical table with 3 names
	 * and ht 90 also gives 30.
	 */
	public void setTableHeight(double ht)
	{
        setSVGHeight(ht);
		if(msOrientation.equalsIgnoreCase("horizontal"))
			mdCellheight = ht/2;
		if(msOrientation.equalsIgnoreCase("vertical"))
			mdCellheight = ht/msName.length;
		mbHeightFlag  = true;
	}

	/**
	 * The font size is always replaced, while a null colour or alignment keeps the value already
	 * stored.
	 */
	public void setHeader(String str,String scol,double fnt,String aln)
	{
		mbHeaderFlag = true;
		msTitle = str;
		if(scol != null)
			msTitlecolor = scol;
		mdTitlefont = fnt;
		if(aln!=null)
		        msTitlealignment = aln;
	}		

	/**
	 * Escapes the five XML special characters for use in both text content and attribute values;
	 * null input returns null.
	 */
	private static String escapeXml(String s)
	{
		if(s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for(int i=0;i<s.length();i++)
		{
			char c = s.charAt(i);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private void generateTitle(PrintWriter out)
	{
		double titlewd = 0;
		if(msTitle != null)
		{
			// The baseline sits at twice the font size minus 2, so a 14 font gives y 26 below the
			// origin. For right and center the script moves x to its final place later.
			double x = mdXdistance,y = mdYdistance+(2*mdTitlefont)-2 ;
            		x += 2;
			if(msTitlealignment.equalsIgnoreCase("right"))
				out.println(" <text id=\""+msTableSeed+"title\" text-anchor=\"end\" x=\""+(x)+"\""+
					" y=\""+ y +"\""+" style=\"font-family:Verdana; font-size:"+mdTitlefont+
					"; font-weight:bold; font-style:normal; fill:"+escapeXml(msTitlecolor)+"\"  >");
			if(msTitlealignment.equalsIgnoreCase("left"))
				out.println(" <text id=\""+msTableSeed+"title\" x=\""+(x)+"\""+
					" y=\""+ y +"\""+" style=\"font-family:Verdana; font-size:"+mdTitlefont+
					"; font-weight:bold; font-style:normal; fill:"+escapeXml(msTitlecolor)+"\"  >");
			if(msTitlealignment.equalsIgnoreCase("center"))
				out.println(" <text id=\""+msTableSeed+"title\" text-anchor=\"middle\" x=\""+(x)+"\""+
					" y=\""+ y +"\""+" style=\"font-family:Verdana; font-size:"+mdTitlefont+
					"; font-weight:bold; font-style:normal; fill:"+escapeXml(msTitlecolor)+"\"  >");
			out.println(escapeXml(msTitle));
			out.println("</text>");
			// The header takes up twice the title font, so the cells start 28 lower for a 14 font.
			titlewd = mdTitlefont*2;
		}
		mdYdistance += titlewd;
	}

	/**
	 * Scans the names and then the values for the longest string. A strict greater-than keeps the
	 * first of equal lengths, so a value wins only if it is longer than every name. If every
	 * string is empty, msBigstring keeps its earlier value.
	 */
	private  void  findMaxString()
	{
		int tmp = 0;

		for(int i=0;i<msName.length;i++)
			if(msName[i].length()>tmp)
			{
				tmp = msName[i].length();
				msBigstring = msName[i];
			}


		for(int i=0;i<msValue.length;i++)
			if(msValue[i].length()>tmp)
			{
				tmp = msValue[i].length();
				msBigstring = msValue[i];
			}
	}

	/**
	 * The outer loop walks columns (names, then values) and the inner loop walks rows. Ids are
	 * written as row then column, to match the script's rect+i+j with i as the row.
	 */
	private void generateTableVertical(PrintWriter out)
	{
		miRows = msName.length;
		miCols = 2;
		String bigstring = null;
		// Text starts 2 in from the cell edge, and its y is the vertical middle of the first cell.
		double x = mdXdistance,y=mdYdistance,xtext=mdXdistance+2,ytext=mdYdistance+(mdCellheight/2);
		
		for(int i=0;i<miCols;i++)
		{
			String color="white";
			String[] s = null;
			if(i==0)
			{
				color=msNamecolor;
				s = msName;
			}
			if(i==1) 
			{
				color=msValuecolor;
				s = msValue;
			}
		for(int j=0;j<miRows;j++)
		{
			out.println("<rect id=\""+msTableSeed+"rect"+j+i+"\" x=\""+x+"\" y=\""+y+"\""+" height=\""+mdCellheight+"\" width=\""+mdCellwidth+
				"\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"+escapeXml(color)+"\"  />");
			y +=mdCellheight;
			if(msAlignment.equalsIgnoreCase("left"))
				out.println("<text id=\""+msTableSeed+"text"+j+i+"\" baseline-shift=\"sub\" x=\""+xtext+"\" y=\""+ytext+"\" style=\"font-family:Verdana; font-size:"+mdTablefont+
					"; fill:"+escapeXml(msTextcolor)+"\"  >");
			if(msAlignment.equalsIgnoreCase("center"))
				out.println("<text id=\""+msTableSeed+"text"+j+i+"\" baseline-shift=\"sub\" text-anchor=\"middle\" x=\""+xtext+"\" y=\""+ytext+"\" style=\"font-family:Verdana; font-size:"+mdTablefont+
					"; fill:"+escapeXml(msTextcolor)+"\"  >");
			out.println(escapeXml(s[j]));
			out.println("</text>");
			ytext +=mdCellheight;
			// Stores the id suffix of the cell holding the longest string, so the script can
			// measure it; a later equal string replaces an earlier match.
			if(msBigstring != null && msBigstring.equals(s[j]))
				bigstring = "text"+j+i;
		}
			// Moves back to the top and one column to the right before the values column.
			y = mdYdistance;
			x += mdCellwidth;
			ytext = mdYdistance+(mdCellheight/2);
			xtext += mdCellwidth;
		}
		// The function name carries the seed, so each table gets its own function, and the svg
		// onload attribute calls it.
		out.println(" <script>");
		out.println("<![CDATA[");
		out.println("function "+msTableSeed+"generateTable(evt)");
		out.println("{");
			out.println("var svgDoc = evt.getTarget().getOwnerDocument()");
			out.println("var svgTxt = svgDoc.getElementById(\""+msTableSeed+""+bigstring+"\")");
			out.println("var svgTxtStyle = svgTxt.getStyle()");
			// These emitted lines run in order, so the last one wins: the default is twice the
			// font size, and an explicit height with a header loses the header's share. For
			// example, mdCellheight 30, title font 14 and 3 rows give 30-35/3, about 18.33.
			if(!mbHeightFlag)
				out.println("var cellheight=2*svgTxtStyle.getPropertyValue(\"font-size\")");
			if(mbHeightFlag)
				out.println("var cellheight="+mdCellheight);
			if(mbHeightFlag && mbHeaderFlag)
				out.println("var cellheight="+(mdCellheight-((mdTitlefont*2.5)/miRows)));
			// Every cell gets the width of the longest rendered text plus 1.25 font sizes of
			// padding: 80px of text at font 12 gives 95.
			if(!mbWidthFlag)
				out.println("var cellwidth=svgTxt.getComputedTextLength()+1.25*svgTxtStyle.getPropertyValue(\"font-size\")");
			else if(mbWidthFlag)
				out.println("var cellwidth="+mdCellwidth);
			x = mdXdistance;
			y = mdYdistance;
			xtext = mdXdistance+2;
			// ytext starts at the row top because each cell adds half a cell height before placing
			// the text and removes it afterwards.
			ytext = mdYdistance ;
			out.println("var xtext="+xtext+"");
			out.println("var ytext="+ytext+"");
			out.println("var xdist="+x+"");
			out.println("var ydist="+y+"");
			// Centred text is anchored at the middle of the cell, so the 2px inset is removed and
			// half a cell width is added.
			if(msAlignment.equalsIgnoreCase("center"))
				out.println("xtext=xtext-2+(cellwidth/2)");
			out.println("var i=0");
			out.println("var j=0");
			out.println("var svgRect");
			out.println("for(i=0;i<"+miRows+";i++)");
			    out.println("{");
			        out.println("for(j=0;j<2;j++)");
			        out.println("{");
				    out.println("svgRect = svgDoc.getElementById(\""+msTableSeed+"rect\"+i+j+\"\")");
				    out.println("svgRect.setAttribute(\"x\",xdist)");
				    out.println("svgRect.setAttribute(\"y\",ydist)");
				    out.println("svgRect.setAttribute(\"height\", cellheight)");
				    out.println("svgRect.setAttribute(\"width\", cellwidth)");
				    out.println("xdist=xdist+cellwidth");
			            out.println("var svgTxt"+"=\"svgTxt\"+i+j");
					out.println("svgTxt = svgDoc.getElementById(\""+msTableSeed+"text\"+i+j+\"\")");
					// Adding and then removing half a height keeps ytext at the row top while the
					// loop moves across columns.
					out.println("ytext=ytext+(cellheight/2)");
					out.println("svgTxt.setAttribute(\"x\",xtext)");
					out.println("svgTxt.setAttribute(\"y\",ytext)");
					out.println("xtext=xtext+cellwidth");
					out.println("ytext=ytext-(cellheight/2)");
				out.println("");
				out.println("}");
				// The Java x and xtext hold the left edge (plus 2 for text) at this point, so each
				// new row in the script starts again from the left.
				out.println("xdist="+x+"");
				out.println("ydist=ydist+cellheight");
				out.println("xtext="+xtext+"");
				if(msAlignment.equalsIgnoreCase("center"))
					out.println("xtext=xtext-2+(cellwidth/2)");
				out.println("ytext=ytext+cellheight");
			out.println("}");

			// The title's x comes from the Java xtext, the left edge plus 2. Right alignment moves
			// it to the far edge of both columns, and center moves it to the middle of the table.
			if(msTitle != null)
			{
				out.println("var svgTitleTxt = svgDoc.getElementById(\""+msTableSeed+"title\")");
				out.println("var xtext="+xtext+"");
				if(msTitlealignment.equalsIgnoreCase("right"))
				{
					out.println("xtext=xtext"+"-"+"2+(cellwidth*2)");
				}
				if(msTitlealignment.equalsIgnoreCase("center"))
				{
					out.println("xtext=xtext"+"-"+"2+(cellwidth)");
				}

				out.println("svgTitleTxt.setAttribute(\"x\",xtext)");
			}
		out.println("}");
		out.println("]]></script>");

	}

	/**
	 * Rows are the outer loop, with names in row 0 and values in row 1; ids are row then column,
	 * as the script expects.
	 */
	private void generateTableHorizontal(PrintWriter out)
	{
		miCols=msName.length;
		miRows = 2;
		String bigstring = null;
		// Unlike the vertical layout, the first-pass text x has no 2px inset; the script adds the
		// inset when it lays the cells out again.
		double x = mdXdistance,y=mdYdistance,xtext=mdXdistance,ytext=mdYdistance+(mdCellheight/2);
		
		for(int i=0;i<miRows;i++)
		{
			for(int j=0;j<miCols;j++)
			{
				String color="white";
				String[] s = null;
				if(i==0)
				{
					color=msNamecolor;
					s = msName;
				}
				if(i==1) 
				{
					color=msValuecolor;
					s = msValue;
				}
			out.println("<rect id=\""+msTableSeed+"rect"+i+j+"\" x=\""+x+"\" y=\""+y+"\""+" height=\""+mdCellheight+"\" width=\""+mdCellwidth+
				"\" style=\"stroke:black;stroke-opacity:1;stroke-width:1;fill:"+escapeXml(color)+"\"  />");
			x +=mdCellwidth;
			if(msAlignment.equalsIgnoreCase("left"))
				out.println("<text id=\""+msTableSeed+"text"+i+j+"\" baseline-shift=\"sub\" x=\""+xtext+"\" y=\""+ytext+"\" style=\"font-family:Verdana; font-size:"+mdTablefont+
					"; fill:"+escapeXml(msTextcolor)+"\"  >");
			if(msAlignment.equalsIgnoreCase("center"))
				out.println("<text id=\""+msTableSeed+"text"+i+j+"\" baseline-shift=\"sub\" text-anchor=\"middle\" x=\""+xtext+"\" y=\""+ytext+"\" style=\"font-family:Verdana; font-size:"+mdTablefont+
					"; fill:"+escapeXml(msTextcolor)+"\"  >");
			out.println(escapeXml(s[j]));
			out.println("</text>");
			// A reference comparison is enough here because msBigstring is one of these array
			// elements.
			if(msBigstring == s[j])
				bigstring = "text"+i+j;
			xtext += mdCellwidth;
			}
			y += mdCellheight;
			x = mdXdistance;
			ytext += mdCellheight;
			xtext = mdXdistance;
		}
		out.println(" <script>");
		out.println("<![CDATA[");
		out.println("function "+msTableSeed+"generateTable(evt)");
		out.println("{");
			out.println("var svgDoc = evt.getTarget().getOwnerDocument()");
			out.println("var svgTxt = svgDoc.getElementById(\""+msTableSeed+""+bigstring+"\")");
			out.println("var svgTxtStyle = svgTxt.getStyle()");
				if(!mbHeightFlag)
					out.println("var cellheight=2*svgTxtStyle.getPropertyValue(\"font-size\")");
				if(mbHeightFlag)
					out.println("var cellheight="+mdCellheight);
				// miRows is 2 here, so an explicit height of 60 (30 per row) with a 14 title font
				// gives 30-17.5 = 12.5.
				if(mbHeightFlag && mbHeaderFlag)
					out.println("var cellheight="+(mdCellheight-((mdTitlefont*2.5)/miRows)));
				if(!mbWidthFlag)
					out.println("var cellwidth=svgTxt.getComputedTextLength()+1.25*svgTxtStyle.getPropertyValue(\"font-size\")");
				else if(mbWidthFlag)
					out.println("var cellwidth="+mdCellwidth);
			
			x = mdXdistance;
			y = mdYdistance;
			xtext = mdXdistance+2;
			ytext = mdYdistance ;
			out.println("var xtext="+xtext+"");
			out.println("var ytext="+ytext+"");
			out.println("var xdist="+x+"");
			out.println("var ydist="+y+"");
			if(msAlignment.equalsIgnoreCase("center"))
				out.println("xtext=xtext-2+(cellwidth/2)");
			out.println("var i=0");
			out.println("var j=0");
			out.println("var svgRect");
			out.println("for(i=0;i<2;i++)");
			    out.println("{");
			        out.println("for(j=0;j<"+miCols+";j++)");
			        out.println("{");
				    out.println("svgRect = svgDoc.getElementById(\""+msTableSeed+"rect\"+i+j+\"\")");
				    out.println("svgRect.setAttribute(\"x\",xdist)");
				    out.println("svgRect.setAttribute(\"y\",ydist)");
				    out.println("svgRect.setAttribute(\"height\", cellheight)");
				    out.println("svgRect.setAttribute(\"width\", cellwidth)");
				    out.println("xdist=xdist+cellwidth");
			            out.println("var svgTxt"+"=\"svgTxt\"+i+j");
					out.println("svgTxt = svgDoc.getElementById(\""+msTableSeed+"text\"+i+j+\"\")");
					out.println("ytext=ytext+(cellheight/2)");
					out.println("svgTxt.setAttribute(\"x\",xtext)");
					out.println("svgTxt.setAttribute(\"y\",ytext)");
					out.println("xtext=xtext+cellwidth");
					out.println("ytext=ytext-(cellheight/2)");
				out.println("");
				out.println("}");
				out.println("xdist="+x+"");
				out.println("ydist=ydist+cellheight");
				out.println("xtext="+xtext+"");
				if(msAlignment.equalsIgnoreCase("center"))
					out.println("xtext=xtext-2+(cellwidth/2)");
				out.println("ytext=ytext+cellheight");
			out.println("}");

			if(msTitle!=null)
			{
				out.println("var svgTitleTxt = svgDoc.getElementById(\""+msTableSeed+"title\")");
				out.println("var xtext="+xtext+"");
				if(msTitlealignment.equalsIgnoreCase("right"))
				{
					// The right edge is the left edge plus one width per column: with 4 columns of
					// 100 and origin 0, the x is 2-2+400 = 400.
					out.println("xtext=xtext"+"-"+"2+((cellwidth)*"+ miCols +")");
				}
				if(msTitlealignment.equalsIgnoreCase("center"))
				{
					out.println("xtext=xtext"+"-"+"2+((cellwidth/2)*"+ miCols +")");
				}

				out.println("svgTitleTxt.setAttribute(\"x\",xtext)");
			}
		out.println("}");
		out.println("]]></script>");

	}

	/**
	 * Returns the first failure as an exception object instead of throwing it, and null when every
	 * check passes. The checks run in order: name and value arrays present and of equal length,
	 * then orientation, cell alignment and header alignment.
	 */
	private WCBException validate(PrintWriter out)
	{
		WCBException ex = null;

		if(msName == null)
			return new WCBException(out, "msName array cannot be null");
		if(msValue == null)
			return new WCBException(out, "msValue array cannot be null");
		if(msName.length != msValue.length )
			return new WCBException(out, "name array length should be equal to value array length");
		if(!msOrientation.equalsIgnoreCase("vertical") && !msOrientation.equalsIgnoreCase("horizontal"))
			return new WCBException(out, "Invalid orientation "+msOrientation);
		if(!msAlignment.equalsIgnoreCase("left") && !msAlignment.equalsIgnoreCase("center"))
			return new WCBException(out, "Invalid table alignment "+msAlignment);
		if(!msTitlealignment.equalsIgnoreCase("left") && !msTitlealignment.equalsIgnoreCase("center") && 
		   !msTitlealignment.equalsIgnoreCase("right") )
			return new WCBException(out, "Invalid table header alignment "+msTitlealignment);
		return ex;
	}

	/**
	 * Validation comes first, so nothing is written for bad input. The title must come before the
	 * cells so that mdYdistance already includes the header, and findMaxString must come before
	 * the generator so the script can name the cell to measure.
	 */
	private WCBException generateSVG(PrintWriter out)
	{
		WCBException ex  =  validate(out);

		if(ex != null)
		 	return ex;

		// The svg element takes the size set by the constructor or the size setters, and its
		// onload calls the seeded script function.
		out.println("<svg id=\""+msTableSeed+""+getSVGSeed()+"\" x=\""+0+"\" y=\""+0+"\"  "+"width=\""+getSVGWidth()+"\" height=\""+getSVGHeight()+"\" onload=\""+msTableSeed+"generateTable(evt)\">");

		generateTitle(out);
	
		findMaxString();

		if(msOrientation.equalsIgnoreCase("vertical"))
			generateTableVertical(out);

		if(msOrientation.equalsIgnoreCase("horizontal"))
			generateTableHorizontal(out);
		
		out.println("</svg>");

		return null;
	}

    @Override
    public void buildWC(ABInfo abinfo, PrintWriter out) throws Exception
    {
    	System.out.println("heeeee");
        // A validation failure comes back as a returned object and is thrown here; abinfo is not
        // used.
        WCBException ex = generateSVG(out);
        // Bad data is reported by buildSVGWC, as for every other chart.
        if(ex != null)
        	throw ex;
    }

	/**
	 * Keeps msTableSeed in step with the base seed, so element ids and the script function name
	 * follow any new seed.
	 */
	public void setSVGSeed(String aSVGSeed) {
		super.setSVGSeed(aSVGSeed);
		msTableSeed = aSVGSeed;
	}
}
