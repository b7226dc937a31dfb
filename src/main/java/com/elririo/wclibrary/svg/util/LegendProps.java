package com.elririo.wclibrary.svg.util;

/**
 * Plain holder of legend styling. All fields are public and read directly, so checkForNulls is the
 * only place that repairs bad values.
 */
public class LegendProps
{

	public double iFontSize;

	public String iFontType;

	public String iFontColor; // color name or 3*2 hex rgb triplet

	public String iFontWeight; // normal | bold | bolder | lighter | inherit

	public String iFontStyle; // normal | italic | oblique | inherit

	public String iBgColor; // background rectangle color

	public int iAlign; // vertical | horizontal | force-vertical

	public double iBgColorOpacity; // 0.0-transparent to 1.0-opaque

	public double iBgBorderWidth; // 0 for no border

	public String iBgBorderColor; // border color

	public double iBgBorderOpacity; // 0.0-transparent to 1.0-opaque

	public double iLegendRectWidth;

	public double iLegendRectHeight;

	public String iLegendPlacement; // TOPLEFT | TOPCENTER | TOPRIGHT |
									// BOTTOMLEFT | BOTTOMCENTER | BOTTOMRIGHT

	public double iLegendWidth;

	public double iLegendHeight;

	public boolean iBgRectangle; // whether to draw the bgrectangle

	public boolean iIsContainerHeightSet; // true if iLegendHeight is explicitly set
									// false if need to be set later

	public boolean iIsContainerWidthSet; // true if iLegendWidth is explicitly set
									// false if need to be set later

	public boolean iIsVertical; // True if vertical

	public String[] msImage;

	public LegendProps()
	{
		iFontSize = 12.0;

		iFontType = "Arial";

		iFontColor = "black"; // color name or 3*2 hex rgb triplet

		iFontWeight = "normal"; // normal | bold | bolder | lighter | inherit

		iFontStyle = "normal"; // normal | italic | oblique | inherit

		iBgColor = "white"; // background rectangle color

		iAlign = 0; // vertical | horizontal | force-vertical

		iBgColorOpacity = 1.0; // 0.0-transparent to 1.0-opaque

		iBgBorderWidth = 0.0; // 0 for no border

		iBgBorderColor = "black"; // border color

		iBgBorderOpacity = 1.0; // 0.0-transparent to 1.0-opaque

		// The legend swatch starts as a square the size of the font, 12 by 12. Later changes to
		// iFontSize do not resize it.
		iLegendRectWidth = iFontSize;

		iLegendRectHeight = iFontSize;

		iLegendPlacement = "TOPLEFT"; // TOPLEFT | TOPCENTER | TOPRIGHT |
										// BOTTOMLEFT | BOTTOMCENTER |
										// BOTTOMRIGHT

		iLegendWidth = 100.0;

		iLegendHeight = 50.0;

		iBgRectangle = true; // whether to draw the bgrectangle

		iIsContainerHeightSet = false; // true if iLegendHeight is explicitly set
										// false if need to be set later

		iIsContainerWidthSet = false; // true if iLegendWidth is explicitly set
										// false if need to be set later

		iIsVertical = false; // True if vertical
	}

	/**
	 * Replaces null, non-positive or out-of-range values with defaults in place. Fields that are
	 * already valid are left as they are.
	 */
	void checkForNulls()
	{
		// This must run before the swatch checks below, which fall back to iFontSize and so need
		// it to be positive.
		if( iFontSize <= 0.0 )
			iFontSize = 12.0;

		if( iFontType == null )
			iFontType = "Arial";

		if( iFontColor == null )
			iFontColor = "black";

		if( iFontWeight == null )
			iFontWeight = "normal";

		if( iFontStyle == null )
			iFontStyle = "normal";

		if( iBgColor == null )
			iBgColor = "white";

		// Only 0, 1 and 2 are kept; any other alignment becomes 0.
		if( !(iAlign == 0 || iAlign == 1 || iAlign == 2) )
			iAlign = 0;

		// An opacity outside 0..1 is reset to fully opaque rather than clamped, so 1.5 and -0.2
		// both become 1.0.
		if( iBgColorOpacity < 0.0 || iBgColorOpacity > 1.0 )
			iBgColorOpacity = 1.0;

		if( iBgBorderWidth <= 0.0 )
			iBgBorderWidth = 0.0; // 0 for no border

		if( iBgBorderColor == null )
			iBgBorderColor = "black";

		if( iBgBorderOpacity < 0.0 || iBgBorderOpacity > 1.0 )
			iBgBorderOpacity = 1.0;

		if( iLegendRectWidth <= 0.0 )
			iLegendRectWidth = iFontSize;

		if( iLegendRectHeight <= 0.0 )
			iLegendRectHeight = iFontSize;

		if( iLegendPlacement == null )
			iLegendPlacement = "TOPLEFT";

		// These fallbacks, 50 by 10, apply only to non-positive sizes and are not the
		// constructor's 100 by 50.
		if( iLegendWidth <= 0.0 )
			iLegendWidth = 50.0;

		if( iLegendHeight <= 0.0 )
			iLegendHeight = 10.0;

		if( !iBgRectangle && iBgRectangle )
			iBgRectangle = true;

		if( !iIsVertical && iIsVertical )
			iIsVertical = false;

		if( iFontStyle != null )
		{
			// Values are compared trimmed and ignoring case. A recognised value is kept as
			// written, spaces and case included, and anything else becomes "normal".
			if( !(iFontStyle.trim().equalsIgnoreCase("normal")
					|| iFontStyle.trim().equalsIgnoreCase("italic")
					|| iFontStyle.trim().equalsIgnoreCase("oblique") || iFontStyle
					.trim().equalsIgnoreCase("inherit")) )
			{
				iFontStyle = "normal";
			}

		}
		if( iFontWeight != null )
		{
			if( !(iFontWeight.trim().equalsIgnoreCase("normal")
					|| iFontWeight.trim().equalsIgnoreCase("bold")
					|| iFontWeight.trim().equalsIgnoreCase("bolder")
					|| iFontWeight.trim().equalsIgnoreCase("lighter") || iFontWeight
					.trim().equalsIgnoreCase("inherit")) )
			{
				iFontWeight = "normal";
			}

		}

	}

}
