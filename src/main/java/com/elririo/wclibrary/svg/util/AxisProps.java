/*
 * Holds the font and line settings for one axis and its labels, with the same defaults set both by
 * the field initializers and by the constructor. checkForNulls fixes the fields in place. It swaps
 * nulls and out-of-range numbers for defaults, and it lowercases style and weight before checking
 * them against fixed lists.
 */
package com.elririo.wclibrary.svg.util;

public class AxisProps
{		
	////////Fields
	
	/**
	 * Font properties
	 */
	public double  iFontSize = 12,
	iFontStrokeWidth = 0,iFontAngle = 45;
	
	public String iFontType = "Arial",
									iFontStyle = "normal",
									iFontWeight = "normal",
									iFontColor = "black",
									iFontStroke = "black";

	/**
	 * Axis properties: color, stroke, width and type
	 */
	public String iAxisColor = "black",
								iAxisStroke = "black";//axis stroke
	
	public double  iAxisStrokeWidth = 0.5;
	
	/**
	 * axis type: 0 or 1, anything else falls back to 0
	 */
	public int iAxisType = 0;
	
	/**
	 * iAlter - must be positive, falls back to 1
	 */
	public int iAlter = 1;
	
	public boolean iIsReverse = false;
	
	/**
	 * Constructs default instance
	 */
	public AxisProps() 
	{
		iFontSize = 12;
		iFontType = "Arial";
		iFontStyle = "normal";
		iFontWeight = "normal";
		iFontColor = "black";
		iFontStroke = "black";
		iFontStrokeWidth = 0;
		iFontAngle = 45;		
		iAxisColor = "black";
		iAxisStroke = "black";//axis stroke
		iAxisStrokeWidth = 0.5;
		iAxisType = 0;
		iAlter = 1;
		iIsReverse = false;
	}//constructor()
	
  /**
   * Package-private, so only code in this package can normalise an instance; it changes fields in
   * place and returns nothing.
   */
  void checkForNulls()
  {
  	// A font size of zero or below resets to 12, whereas the stroke widths below keep zero and
  	// only reset when negative.
  	if( iFontSize<= 0 )
		iFontSize = 12;	
	
	if(  iFontType == null )
		iFontType = "Arial";
	
	if( iFontStyle== null )
		iFontStyle = "normal";
	else
	{
		iFontStyle = iFontStyle.toLowerCase();
		if( !iFontStyle.equals("normal") && !iFontStyle.equals("italic") && !iFontStyle.equals("oblique") && !iFontStyle.equals("inherit") )
			iFontStyle = "normal";
	}//else
	
	if( iFontWeight == null )
		iFontWeight = "normal";
	else
	{
		iFontWeight = iFontWeight.toLowerCase();
		if( !iFontWeight.equals("normal") && !iFontWeight.equals("bold") && !iFontWeight.equals("bolder") && !iFontWeight.equals("inherit") && !iFontWeight.equals("lighter") )
			iFontWeight = "normal";
	}//else
	
	if(  iFontColor == null )
		iFontColor = "black";
	
	if(  iFontStroke == null )
		iFontStroke = "black";
	
	if( iFontStrokeWidth < 0 )
		iFontStrokeWidth = 0;
	
	// Only three label angles are accepted; any other value, for example 30, becomes 45.
	if( iFontAngle!=0 && iFontAngle!=45 && iFontAngle!=90 )
		iFontAngle = 45;		
	
	if(  iAxisColor == null )
		iAxisColor = "black";
	
	if( iAxisStroke == null )
		iAxisStroke = "black";//axis stroke
	
	if( iAxisStrokeWidth < 0 )
		iAxisStrokeWidth = 0.5;
	
	if( iAxisType != 0 && iAxisType != 1 )
		iAxisType = 0;
	
	// Zero or negative iAlter becomes 1, keeping it positive as its field comment requires.
	if( iAlter <= 0 )
		iAlter = 1;	
  }//checkForNulls()
}//AxisProps
