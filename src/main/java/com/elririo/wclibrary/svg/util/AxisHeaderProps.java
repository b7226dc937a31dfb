/*
 * Holds the caption and font settings for one axis header. The constructor gives defaults with no
 * caption. checkForNulls repairs values set from outside but leaves iHeader alone, so a null
 * caption still means no header is drawn.
 */
package com.elririo.wclibrary.svg.util;

public class AxisHeaderProps
{
	public String iHeader,
							 iFontType, iFontStyle, iFontWeight, iFontColor;
	public double iFontSize;
	
	public AxisHeaderProps() 
	{
		iHeader = null;
		iFontSize = 12;
		iFontType = "Arial";
		iFontStyle = "normal";
		iFontWeight = "normal";
		iFontColor = "black";
	}//constructor()
	
	void checkForNulls()
  {
  	if( iFontSize<= 0 )
		iFontSize = 12;	
	
	if(  iFontType == null )
		iFontType = "Arial";
	
	if( iFontStyle== null )
		iFontStyle = "normal";
	else
	{
		// Case is folded first, so "Italic" is kept as "italic", while an unlisted word such as
		// "slanted" falls back to "normal".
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
	}//checkForNulls()
}//AxisHeaderProps
