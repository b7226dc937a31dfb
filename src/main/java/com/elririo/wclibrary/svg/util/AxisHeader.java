package com.elririo.wclibrary.svg.util;

import com.elririo.wclibrary.ABInfo;

import java.io.PrintWriter;

/**
 * Draws SVG text headers for the X, Y0 and Y1 axes along the edges of a rectangle and records the
 * inner rectangle left for the chart. The orientation decides which edge each header takes: 0 to 3
 * put X on the bottom or top edge, and 4 to 7 put X on the left or right edge.
 */
public class AxisHeader
{
	/**
	 * mdRegion stays null until generateHeaders runs. After that it holds {startX, startY, endX,
	 * endY} of the inner area.
	 */
	private double mdStartX,mdStartY,mdEndX,mdEndY,mdRegion[]=null;
	private int miAxisOrientation=0;
	
	private AxisHeaderProps mcXProps=null,mcY0Props=null,mcY1Props=null;
	
	/**
	 * Constructs headers for X, Y0 and Y1 axes
	 * @param adStartX double
	 * @param adStartY  double
	 * @param adEndX double
	 * @param adEndY double
	 * @param acXProps AxisHeaderProps
	 * @param acY0Props AxisHeaderProps
	 * @param acY1Props AxisHeaderProps
	 * @param aiAxisOrientation int
	 */
	public AxisHeader(double adStartX,
										double adStartY,
										double adEndX,
										double adEndY,
										AxisHeaderProps acXProps,
										AxisHeaderProps acY0Props,
										AxisHeaderProps acY1Props,
										int aiAxisOrientation )
	{
		mdStartX = adStartX;
		mdStartY = adStartY;
		mdEndX = adEndX;
		mdEndY = adEndY;
		mcXProps = acXProps;
		mcY0Props = acY0Props;
		mcY1Props = acY1Props;
		miAxisOrientation = aiAxisOrientation;
	}//constructor
	
	/**
	 * Constructs headers for X and Y0 axes
	 * @param adStartX double
	 * @param adStartY  double
	 * @param adEndX double
	 * @param adEndY double
	 * @param acXProps AxisHeaderProps
	 * @param acY0Props AxisHeaderProps
	 * @param aiAxisOrientation int
	 */
	public AxisHeader(
									double adStartX,
									double adStartY,
									double adEndX,
									double adEndY,
									AxisHeaderProps acXProps,
									AxisHeaderProps acY0Props,
									int aiAxisOrientation )
	{
		// mcY1Props stays null here. generateHeaders replaces it with a default that has no header
		// text, so Y1 gets no header and no space.
		mdStartX = adStartX;
		mdStartY = adStartY;
		mdEndX = adEndX;
		mdEndY = adEndY;
		mcXProps = acXProps;
		mcY0Props = acY0Props;
		miAxisOrientation = aiAxisOrientation;
	}//constructor
	
	/**
	 * Returns enclosed by headers inner region, where chart area can be drawn
	 * @return double[]
	 */
	public double[] getRegion()  throws Exception
	{ 
		// Throws until generateHeaders has filled the region.
		if( mdRegion == null )
			throw new Exception("you must first call generateAxes(ABInfo,PrintWriter) method before getting mdRegion");
		return mdRegion; 
	}//getRegion()
	
	/**
	 * Generates headers 
	 * @param aABInfo ABInfo
	 * @param aPW PrintWriter
	 */
	public void generateHeaders(ABInfo aABInfo,PrintWriter aPW)
	{
		// The local bounds start at the full rectangle. Each header that is present pulls one edge
		// inward by its font size, and edges without a header stay where they are. Example: bounds
		// 0,0,400,300 with an X header of font size 12 in orientation 0 give the region
		// {0,0,400,288}.
		double lStartX  = mdStartX,
						lStartY = mdStartY,
						lEndX = mdEndX,
						lEndY = mdEndY;
		
		mdRegion = new double[4];
		
		// Null props become defaults whose header is null, so that axis draws nothing and takes no
		// space. Props that were passed in are normalised in place.
		if( mcXProps == null )
			mcXProps = new AxisHeaderProps();
		else mcXProps.checkForNulls();
		
		if( mcY0Props == null )
			mcY0Props = new AxisHeaderProps();
		else mcY0Props.checkForNulls();
		
		if( mcY1Props == null )
			mcY1Props = new AxisHeaderProps();
		else mcY1Props.checkForNulls();
		
		// An orientation outside 0 to 7 draws nothing and leaves the region equal to the full
		// rectangle.
		if( miAxisOrientation == 0 )
		{
			//X at down, Y0 at left and Y1 at right
			if( mcXProps.iHeader != null )
			{
				// Horizontal headers are centred on the rectangle's width. The text fills the
				// strip between the new bottom edge and the original one.
				lEndY = mdEndY - mcXProps.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,lEndY,mcXProps,aPW);
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				// The header is drawn at the original left edge, inside the font-size-wide strip
				// now excluded from the region.
				lStartX = mdStartX + mcY0Props.iFontSize;
				drawVerHeader(mdStartX,mdStartY + (mdEndY - mdStartY)/2,mcY0Props,aPW);
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				// The header's x is the moved edge, so the text fills the strip between it and the
				// original right bound.
				lEndX = mdEndX - mcY1Props.iFontSize;
				drawVerHeader(lEndX,mdStartY + (mdEndY - mdStartY)/2,mcY1Props,aPW);
			}//if Y1 not null
		}//if orientation 0
		else if( miAxisOrientation == 1 )
		{
			//X at down, Y0 at right and Y1 at left
			if( mcXProps.iHeader != null )
			{
			  if( mcXProps == null )
				  mcXProps = new AxisHeaderProps();
						lEndY = mdEndY - mcXProps.iFontSize;
						drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,lEndY,mcXProps,aPW);
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lEndX = mdEndX - mcY0Props.iFontSize;
				drawVerHeader(lEndX,mdStartY + (mdEndY - mdStartY)/2,mcY0Props,aPW);
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lStartX = mdStartX + mcY1Props.iFontSize;
				drawVerHeader(mdStartX,mdStartY + (mdEndY - mdStartY)/2,mcY1Props,aPW);
			}//if Y1 not null
		}//if orientation 1
		else if( miAxisOrientation == 2 )
		{
			// X at up, Y0 at left and Y1 at right
			if( mcXProps.iHeader != null )
			{
				// For a top header, y is the original top edge, and the text fills the strip down
				// to the new lStartY.
				lStartY = mdStartY + mcXProps.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,mdStartY,mcXProps,aPW);	
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lStartX = mdStartX + mcY0Props.iFontSize;
				drawVerHeader(mdStartX,mdStartY + (mdEndY - mdStartY)/2,mcY0Props,aPW);
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lEndX = mdEndX - mcY1Props.iFontSize;
				drawVerHeader(lEndX,mdStartY + (mdEndY - mdStartY)/2,mcY1Props,aPW);
			}//if Y1 not null
		}//if orientation 2
		else if( miAxisOrientation == 3 )
		{
			// X at up, Y0 at right and Y1 at left
			if( mcXProps.iHeader != null )
			{
				lStartY = mdStartY + mcXProps.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,mdStartY,mcXProps,aPW);	
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lEndX = mdEndX - mcY0Props.iFontSize;
				drawVerHeader(lEndX,mdStartY + (mdEndY - mdStartY)/2,mcY0Props,aPW);
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lStartX = mdStartX + mcY1Props.iFontSize;
				drawVerHeader(mdStartX,mdStartY + (mdEndY - mdStartY)/2,mcY1Props,aPW);
			}//if Y1 not null	
		}//if orientation 3
		else if( miAxisOrientation == 4 )
		{
			// X at left, Y0 at down and Y1 at up
			
			if( mcXProps.iHeader != null )
			{
					lStartX = mdStartX + mcXProps.iFontSize;
					drawVerHeader(mdStartX,mdStartY + (mdEndY - mdStartY)/2,mcXProps,aPW);
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lEndY = mdEndY - mcY0Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,lEndY,mcY0Props,aPW);
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lStartY = mdStartY + mcY1Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,mdStartY,mcY1Props,aPW);	
			}//if Y1 not null
		}//if orientation 4
		else if( miAxisOrientation == 5 )
		{
			// X at right, Y0 at down and Y1 at up
			
			if( mcXProps.iHeader != null )
			{
				lEndX = mdEndX - mcXProps.iFontSize;
				drawVerHeader(lEndX,mdStartY + (mdEndY - mdStartY)/2,mcXProps,aPW);
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lEndY = mdEndY - mcY0Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,lEndY,mcY0Props,aPW);
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lStartY = mdStartY + mcY1Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,mdStartY,mcY1Props,aPW);	
			}//if Y1 not null
		}//if orientation 5
		else if( miAxisOrientation == 6 )
		{
			// X at left, Y0 at up and Y1 at down
			
			if( mcXProps.iHeader != null )
			{
				lStartX = mdStartX + mcXProps.iFontSize;
				drawVerHeader(mdStartX,mdStartY + (mdEndY - mdStartY)/2,mcXProps,aPW);
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lStartY = mdStartY + mcY0Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,mdStartY,mcY0Props,aPW);	
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lEndY = mdEndY - mcY1Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,lEndY,mcY1Props,aPW);
			}//if Y1 not null
		}//if orientation 6
		else if( miAxisOrientation == 7 )
		{
			// X at right, Y0 at up and Y1 at down
			
			if( mcXProps.iHeader != null )
			{
				lEndX = mdEndX - mcXProps.iFontSize;
				drawVerHeader(lEndX,mdStartY + (mdEndY - mdStartY)/2,mcXProps,aPW);
			}//if X not null
			
			if( mcY0Props.iHeader != null )
			{
				lStartY = mdStartY + mcY0Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,mdStartY,mcY0Props,aPW);	
			}//if Y0 not null
			
			if( mcY1Props.iHeader != null )
			{
				lEndY = mdEndY - mcY1Props.iFontSize;
				drawHorHeader(mdStartX + (mdEndX - mdStartX)/2,lEndY,mcY1Props,aPW);
			}//if Y1 not null
		}//if orientation 7
		
		mdRegion[0] = lStartX;
		mdRegion[1] = lStartY;
		mdRegion[2] = lEndX;
		mdRegion[3] = lEndY;
	}//generateHeaders(ABInfo,PrintWriter)
	
	//Private methods
	///////////////////////////////////////////////////////////
	
	/**
	 * Draws horizontal header
	 * @param adX double
	 * @param adY double
	 * @param acHProps AxisHeaderProps
	 * @param aPW PrintWriter
	 */
	private void drawHorHeader(double adX,double adY,AxisHeaderProps acHProps,PrintWriter aPW)
	{
		double lX = adX,
							lY = adY;
	
		String lHorAlign = "middle";//start end middle
		
		// Moves the baseline 0.8 font sizes below adY, so the text lies roughly inside the strip
		// [adY, adY+size]. Example: adY 288 and size 12 give a baseline at 297.6.
		lY = lY + acHProps.iFontSize - acHProps.iFontSize*0.2;
			
		
		aPW.println("<g transform=\" translate("+lX+" " + lY + ")\" >" );
		aPW.println("<text  style=\"text-anchor:" + lHorAlign + "; font-weight:" + acHProps.iFontWeight + ";font-style:" + acHProps.iFontStyle + ";font-family:" + acHProps.iFontType + ";font-size:" + acHProps.iFontSize + ";fill:" + acHProps.iFontColor + "\">");
		aPW.println(acHProps.iHeader);
			
		aPW.println("</text>" );
		aPW.println("</g>" );
	}//drawHorHeader(double,double,AxisHeaderProps,PrintWriter)
	
	/**
	 * Draws vertical header
	 * @param adX double
	 * @param adY double
	 * @param acVProps AxisHeaderProps
	 * @param aPW PrintWriter
	 */
	private void drawVerHeader(double adX,double adY,AxisHeaderProps acVProps,PrintWriter aPW)
	{
		double lRotate = 0,
							lX = 0,
							lY = adY;
	
		String lHorAlign = "middle";//start end middle
		
		// The rotation follows the orientation, not the axis, so both vertical headers in one
		// chart turn the same way. At 270 the text reads upward and the glyphs extend left of the
		// baseline, so the baseline sits at 0.8 of the font size. At 90 the text reads downward
		// and the glyphs extend right, so the baseline sits at 0.2 of the font size.
		if( miAxisOrientation == 0 || miAxisOrientation == 1 || miAxisOrientation == 4 || miAxisOrientation == 5 )
		{
			lRotate = 270;
			lX = adX + acVProps.iFontSize - acVProps.iFontSize*0.2;
		}//orientations 0, 1, 4, 5
		else
		{
			lRotate = 90;
			lX = adX + acVProps.iFontSize*0.2;
		}//other orientations
		
		aPW.println("<g transform=\" translate("+lX+" " + lY +") rotate(" + lRotate + ")\" >" );
		aPW.println("<text  style=\"text-anchor:" + lHorAlign + "; font-weight:" + acVProps.iFontWeight + ";font-style:" + acVProps.iFontStyle + ";font-family:" + acVProps.iFontType + ";font-size:" + acVProps.iFontSize + ";fill:" + acVProps.iFontColor + "\"> ");
		
		aPW.println(acVProps.iHeader);
		
		aPW.println("</text>" );
		aPW.println("</g>" );
	}//drawVerHeader(double,double,AxisHeaderProps,PrintWriter)	
}//AxisHeader
