package com.elririo.wclibrary.svg.util;

/**
 * Style values for 3D axes: the X and Y offsets, the stroke and fill for each axis, and the grid
 * line colours and opacities.
 */
public class AxisProps3D
{
	/**
	 * iXdiff and iYdiff: X and Y differences
	 */
	public double iXdiff = 0.0,
								iYdiff = 0.0;

	/**
	 * Properties for X axis
	 */
	public String iAxisColorX = "black",
								iAxisStrokeX = "black";//axis stroke
	
	public double  iAxisStrokeWidthX = 0.5;
	
	/**
	 * Properties for Y axis
	 */
	public String iAxisColorY = "black",
								iAxisStrokeY = "black";//axis stroke
	
	public double  iAxisStrokeWidthY = 0.5;
	
	/**
	 * iFillColorX it's color for x axis
	 */
	public String iFillColorX = "rgb(220,220,220)";
	public double iFillOpacityX = 1.0;//from 0 to 1
	
	/**
	 * iFillColorY it's color for y axis
	 */
	public String iFillColorY = "rgb(120,120,120)";
	public double iFillOpacityY = 1.0;//from 0 to 1
	
	/**
	 * Properties for XY lines 
	 */
	public String iAxisGridLineColorX = "black",
									iAxisGridLineColorY = "black";
	
	public double iAxisGridLineOpacityX = 0.25,//from 0 to 1
										iAxisGridLineOpacityY = 0.25;
	
	/**
	 * Constructs default instance
	 */
	public AxisProps3D() 
	{
		iXdiff = 0.0;
		iYdiff = 0.0;
		iAxisColorX = "black";
		iAxisStrokeX = "black";//axis stroke
		iAxisStrokeWidthX = 0.5;
		iAxisColorY = "black";
		iAxisStrokeY = "black";//axis stroke
		iAxisStrokeWidthY = 0.5;
		iFillColorX = "rgb(220,220,220)";
		iFillOpacityX = 1.0;//from 0 to 1

		iFillColorY = "rgb(120,120,120)";
		iFillOpacityY = 1.0;//from 0 to 1
		
		iAxisGridLineColorX = "black";
		iAxisGridLineColorY = "black";
		
		iAxisGridLineOpacityX = 0.25;//from 0 to 1
		iAxisGridLineOpacityY = 0.25;
	}//constructor()
	
	/**
	 * Only negative numbers are replaced, so zero offsets and zero opacities are kept, while zero
	 * stroke widths are replaced. Opacities above 1 pass through unchanged.
	 */
	void checkForNulls()
	{
		// A negative offset becomes 15 for X and 10 for Y, not the constructor's 0.
		if( iXdiff < 0 )				
				 iXdiff = 15;

		if( iYdiff < 0 )
				iYdiff = 10;

		if( iAxisColorX == null )
				iAxisColorX = "black";

		if( iAxisStrokeX == null )
				iAxisStrokeX = "black";//axis stroke

		if( iAxisStrokeWidthX<=0 )
				iAxisStrokeWidthX = 0.5;

		if( iAxisColorY == null )
				iAxisColorY = "black";

		if( iAxisStrokeY == null )
				iAxisStrokeY = "black";//axis stroke

		if( iAxisStrokeWidthY<=0 )
				iAxisStrokeWidthY = 0.5;

		if( iFillColorX == null )
				iFillColorX = "rgb(220,220,220)";

		if( iFillColorY == null )
				iFillColorY = "rgb(120,120,120)";

		if( iFillOpacityX < 0 )
				iFillOpacityX = 1.0;//from 0 to 1

		if( iFillOpacityY < 0 )
				iFillOpacityY = 1.0;//from 0 to 1

		if( iAxisGridLineColorX == null )
				iAxisGridLineColorX = "black";

		if( iAxisGridLineColorY == null )
				iAxisGridLineColorY = "black";

		// A negative grid opacity becomes 0.5.
		if( iAxisGridLineOpacityX < 0 )
				iAxisGridLineOpacityX = 0.5;//from 0 to 1

		if( iAxisGridLineOpacityY < 0 )
			iAxisGridLineOpacityY = 0.5;
	}//checkForNulls()
}//AxisProps3D
