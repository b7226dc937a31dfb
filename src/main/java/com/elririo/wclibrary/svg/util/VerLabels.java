/*
 * Writes a vertical axis as SVG markup: a line along the left or right edge of a rectangular
 * region and a text label for each entry, spaced evenly down the region. The constructor fixes the
 * labels, region and side; setAxisProps may supply styling, otherwise generateVerLabels falls back
 * to a default AxisProps. generateVerLabels must run before getClusterWidth returns the label
 * spacing. The main method draws a sample axis to standard output.
 */
package com.elririo.wclibrary.svg.util;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.WCBException;

import java.io.PrintWriter;

public class VerLabels
{
	/**
	 * Region corners; the constructor requires start not greater than end on both axes.
	 */
	private double iStartX;
	private double iStartY;
	private double iEndX;
	private double iEndY;
	private AxisProps iAP;
	private boolean iIsLeft = true;
	/**
	 * Vertical distance between consecutive labels, set by generateVerLabels; stays 0 until it
	 * runs.
	 */
	private double iClusterWidth = 0;
	private String iLabels[];

	
	public VerLabels(String aLabels[],
					double aStartX,
			   		double aStartY,
			   		double aEndX,
			   		double aEndY,
			   		boolean aIsLeft)
	throws Exception
	{
		if(aLabels == null) throw new Exception("labels can't be null");
		iLabels = aLabels;
		// Equal start and end values pass, giving a zero-height or zero-width region.
		if (aStartX > aEndX || aStartY > aEndY)throw new Exception("improper region settings iStartX="+aStartX+" iEndX="+aEndX+" iStartY="+aStartY+" iEndY="+aEndY);
		iStartX = aStartX;
		iStartY = aStartY;
		iEndX   = aEndX;
		iEndY   = aEndY;
		iIsLeft = aIsLeft;
	}
	public void setAxisProps(AxisProps aAP){ iAP = aAP;}
	public double getClusterWidth(){return iClusterWidth;}
	public WCBException generateVerLabels(ABInfo aABInfo, PrintWriter aWriter )
	throws Exception
	{
		if (aWriter == null)throw new Exception("the print writer object can't be null in generate labels method");
		// An absent AxisProps is replaced by defaults and kept; iAlter 0 is raised to 1 so the
		// modulo test below never divides by zero and every label prints.
		if(iAP ==null)iAP = new AxisProps();
		iAP.checkForNulls();
		if(iAP.iAlter == 0) iAP.iAlter=1;
		String lTextAnchor = "start";
		if(iAP.iAxisType == 0) // Ruler type
		{
			if(iLabels.length <=1) throw new Exception("No of iLabels for iAxisType=0 can't be less than or equal to 1 in HorLabels class");
			// Ruler type puts the first and last labels on the region's ends, so n labels leave
			// n-1 gaps; e.g. 190 units high with 7 labels gives about 31.67.
			iClusterWidth = (iEndY-iStartY)/(iLabels.length -1);

			double vPreX   = 0;
			double vPreY   = iStartY;
			if(iIsLeft){
				vPreX = iStartX+2;
				lTextAnchor = "start";
				// Centring the line half its stroke inside the edge keeps the whole stroke in the
				// region; text starts past the stroke, the font stroke and a 2-unit margin.
				double lLineX = iStartX + iAP.iAxisStrokeWidth/2.0;
				vPreX += (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth); // To allow line to pass and leave some margin

				aWriter.println( "<line x1=\""+lLineX+"\" y1=\""+iStartY+"\" x2=\""+lLineX+"\" y2=\""+iEndY+"\" "+
								 "style=\"fill:"+iAP.iAxisColor+";stroke:"+iAP.iAxisStroke+";stroke-width:"+iAP.iAxisStrokeWidth+"\" />"
				               );

			} else
			{

				// Mirrors the left side: the line sits just inside iEndX and text is end-anchored,
				// so labels extend leftward from the edge.
				vPreX = iEndX-2;
				double lLineX = iEndX - iAP.iAxisStrokeWidth/2.0;
				vPreX -= (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth); // To allow line to pass and leave some margin
				lTextAnchor="end";
				aWriter.println( "<line x1=\""+lLineX+"\" y1=\""+iStartY+"\" x2=\""+lLineX+"\" y2=\""+iEndY+"\" "+
								 "style=\"fill:"+iAP.iAxisColor+";stroke:"+iAP.iAxisStroke+";stroke-width:"+iAP.iAxisStrokeWidth+"\" />"
				               );
			} // end else

			// Print all iLabels
			if(iAP.iIsReverse)vPreY = iEndY ;
			// Reversed axes start at iEndY and step upward. Each label is lowered half a font size
			// so it sits near its tick. Skipped labels still advance the position, so iAlter 2
			// prints labels 0, 2, 4 in their own slots.
			for(int i=0;i<iLabels.length;i++)
			{
				double lFudge = 0;
				// Draw the label only for specified alternation factor
				if(i%iAP.iAlter == 0)
				{
					aWriter.println("<g transform=\" translate("+vPreX+" "+(vPreY+iAP.iFontSize/2.0+lFudge)+") rotate("+0+")\" >");

					aWriter.println("<text  style=\"font-weight:"+iAP.iFontWeight+";font-style:"+iAP.iFontStyle+";text-anchor:"+lTextAnchor+";font-family:"+iAP.iFontType+";font-size:"+(iAP.iFontSize)+";fill:"+iAP.iFontColor+";stroke:"+iAP.iFontStroke+";stroke-width:"+iAP.iFontStrokeWidth+"\">");
					aWriter.println(iLabels[i]);

					aWriter.println("</text>");
					aWriter.println("</g>");
				}
				if(iAP.iIsReverse)vPreY -= iClusterWidth;
				else
				vPreY += iClusterWidth;
			}
		} else // Custom type
		{

			if(iLabels.length == 0) throw new Exception("No of iLabels can't be zero for iAxisType=1 in HorLabels class");
			// Custom type centres each label in one of n equal bands, e.g. 190 units with 7 labels
			// gives bands of about 27.14 and the first label at 10 + 13.57 = 23.57.
			iClusterWidth = (iEndY-iStartY)/iLabels.length;

			double vPreX   = 0;
			double lYFudge = 0;
			double vPreY   = iStartY + iClusterWidth/2.0;
			if(iIsLeft){
				vPreX = iStartX+2;
				double lLineX = iStartX + iAP.iAxisStrokeWidth/2;
				vPreX += (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth); // To allow line to pass and leave some margin
				lTextAnchor="start";
				aWriter.println( "<line x1=\""+lLineX+"\" y1=\""+iStartY+"\" x2=\""+lLineX+"\" y2=\""+iEndY+"\" "+
								 "style=\"fill:"+iAP.iAxisColor+";stroke:"+iAP.iAxisStroke+";stroke-width:"+iAP.iAxisStrokeWidth+"\" />"
				               );
			} else
			{
				vPreX = iEndX-2;
				double lLineX = iEndX - iAP.iAxisStrokeWidth/2;
				vPreX -= (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth); // To allow line to pass and leave some margin
				lTextAnchor="end";
				aWriter.println( "<line x1=\""+lLineX+"\" y1=\""+iStartY+"\" x2=\""+lLineX+"\" y2=\""+iEndY+"\" "+
								 "style=\"fill:"+iAP.iAxisColor+";stroke:"+iAP.iAxisStroke+";stroke-width:"+iAP.iAxisStrokeWidth+"\" />"
				               );
			} // end else
			// Print all iLabels
			if(iAP.iIsReverse)vPreY = iEndY - iClusterWidth/2.0;
			// Same alternation and direction rules as the ruler loop; label text is written as
			// given, without escaping.
			for(int i=0;i<iLabels.length;i++)
			{
				if(i%iAP.iAlter == 0)
				{
					aWriter.println("<g transform=\" translate("+vPreX+" "+(vPreY+iAP.iFontSize/2.0-lYFudge)+") rotate("+0+")\" >");

					aWriter.println("<text style=\"font-weight:"+iAP.iFontWeight+";font-style:"+iAP.iFontStyle+";text-anchor:"+lTextAnchor+";font-family:"+iAP.iFontType+";font-size:"+(iAP.iFontSize)+";fill:"+iAP.iFontColor+";stroke:"+iAP.iFontStroke+";stroke-width:"+iAP.iFontStrokeWidth+"\">");
					aWriter.println(iLabels[i]);

					aWriter.println("</text>");
					aWriter.println("</g>");
				} // end if print label
				if(iAP.iIsReverse)vPreY -= iClusterWidth;
				else
				vPreY += iClusterWidth;
			}
		}// end else
		// Always returns null; failures surface only as thrown exceptions.
		return null;
	} // end method generate iLabels
	/**
	 * The AxisProps object is changed after setAxisProps and the changes still apply, since the
	 * instance holds the same reference. ABInfo is passed as null, which generateVerLabels never
	 * reads. The loop draws one marker per spacing using getClusterWidth, which is valid only
	 * after generation.
	 */
	public static void main(String args[])
	throws Exception
	{
		String  l[] = {"Mesg1","Mesg1","Mesg1","Mesg1","Mesg1","Mesg1","Mesg1"};
		AxisProps lAxisProps = new AxisProps();
		PrintWriter lWriter = new PrintWriter(System.out);
		VerLabels aLabels = new VerLabels(l,10,10,500,200,true);
		aLabels.setAxisProps(lAxisProps);
		lAxisProps.iFontSize = 20;
		lAxisProps.iAxisStrokeWidth = 4;
		lAxisProps.iFontStrokeWidth = 2;
		lAxisProps.iAxisType = 0;
		lWriter.println("<svg width=\"600\" height=\"400\" >");
		lWriter.println("<rect x=\"10\" y=\"10\" width=\"490\" height=\"190\" style=\"fill:none;stroke:red\" />");
		aLabels.generateVerLabels(null,lWriter);
		for(double lY = 10;lY<=200;lY+=aLabels.getClusterWidth())
		{
			lWriter.println("<rect x=\""+0+"\" y=\""+lY+"\" width=\""+10+"\" height=\""+aLabels.getClusterWidth()+"\" style=\"fill:cornflowerblue;stroke:tomato\" />");
		}
		lWriter.println("</svg>");
		lWriter.flush();
		lWriter.close();
	}
}
