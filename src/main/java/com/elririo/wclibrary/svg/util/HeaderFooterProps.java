/*
 * Holds the style values for one header or footer band as public fields with defaults.
 * HeaderFooter calls checkForNulls before reading them, and it replaces null, out-of-range or
 * unknown values with defaults and lowercases the keyword fields.
 */
package com.elririo.wclibrary.svg.util;

/**
* Simple Data structure to hold the properties for the header of footer
*/
public class HeaderFooterProps {

public double iFontSize = 12;
public String iFontType = "Arial";
public String iFontStyle = "normal";
public String iFontWeight = "normal";
public String iFontColor = "black";
public String iFillColor = "white";
public double iFillColorOpacity = 1.0d;
public double iBorderWidth = 0;
public String iBorderColor = "black";
public double iBorderOpacity = 1.0d;
public String iPlacement = "center";
public double iHeight = 0;

/**
 * Called by HeaderFooter.generateHeaderFooter before any field is read. It edits this object in
 * place, so the repaired values stay for later use.
 */
void checkForNulls() {

 if(iFontSize <= 0)
  iFontSize = 12;

 if(iFontType == null)
  iFontType = "Arial";

 if(iFontStyle == null)
  iFontStyle = "normal";
 else {

  // Lowercased first so any letter case matches; a keyword outside the four accepted ones falls
  // back to normal.
  iFontStyle = iFontStyle.toLowerCase();

  if(!iFontStyle.equals("normal")) {
   if(!iFontStyle.equals("italic")) {
    if(!iFontStyle.equals("oblique")) {
     if(!iFontStyle.equals("inherit")) {
      iFontStyle = "normal";
     }
    }
   }
  }

 }

 if(iFontWeight == null)
  iFontWeight = "normal";
 else {

  iFontWeight = iFontWeight.toLowerCase();

  if(!iFontWeight.equals("normal")) {
   if(!iFontWeight.equals("bold")) {
    if(!iFontWeight.equals("bolder")) {
     if(!iFontWeight.equals("inherit")) {
      if(!iFontWeight.equals("lighter"))
       iFontWeight = "normal";
     }
    }
   }
  }
 }

 if(iFontColor == null)
  iFontColor = "black";
 if(iFillColor == null)
  iFillColor = "white";
 // Only negative opacities are reset. Zero keeps the band fully transparent, and values above 1
 // pass through unchanged.
 if(iFillColorOpacity < 0)
  iFillColorOpacity = 1;
 if(iBorderWidth < 0)
  iBorderWidth = 1;
 if(iBorderColor == null)
  iBorderColor = "black";
 if(iBorderOpacity < 0)
  iBorderOpacity = 1;
 // Runs after the font size repair, so a zero height with the default size 12 becomes 14.
 if(iHeight <= 0)
  iHeight = iFontSize + 2;

 if(iPlacement != null) {

  // Lowercased so values such as Left or RIGHT are accepted; any other value, and null, becomes
  // center.
  iPlacement = iPlacement.toLowerCase();
  if(!iPlacement.equals("center")) {
   if(!iPlacement.equals("right")) {
    if(!iPlacement.equals("left"))
     iPlacement = "center";
   }
  }
 }
 else
  iPlacement = "center";
}
}
