package com.elririo.wclibrary.svg.util;

import java.io.PrintWriter;

/**
 * to store the necessary parameters for generating a header and footer 
 */

public class HeaderFooter {

 //header and footer texts
 private String iFooterName = null;
 private String iHeaderName = null;

 private double iStartX = 0;
 private double iStartY = 0;
 private double iEndX = 0;
 private double iEndY = 0;

 private HeaderFooterProps titleProps = new HeaderFooterProps();
 private HeaderFooterProps footerProps = new HeaderFooterProps();
 
 //set once getRegion has been called; generateHeaderFooter refuses to run after that
 private byte iCheck = 0;

 /**
  * iHeaderName stores the header name and can be null
  * 
  * iFooterName stores the footer name and can be null
  * 
  * It will be an exception if both aren't specified
  * 
  * Margin and padding are to be handled by the programmer using this class
  * @param aHeaderName
  * @param aFooterName
  * @param x1
  * @param y1
  * @param x2  
  * @param y2
  * @exception Exception
  */
 
 public HeaderFooter(String aHeaderName,String aFooterName,double x1,double y1,double x2,double y2) 
                                             throws Exception{
     
  // Both texts may not be null at once; one of them alone is enough.
  if(aHeaderName == null & aFooterName == null)
      throw new Exception("At least header or footer is to be not null");
     
  if(aHeaderName != null) 
      iHeaderName = aHeaderName;
  if(aFooterName != null)
      iFooterName = aFooterName;
     
  // A zero-width or zero-height region is accepted; only a start past the end is rejected.
  if(x1 > x2 || y1 > y2)
   throw new Exception("Region being set improperly : StartX = "+x1+" StartY = "+y1 +
                 "+ EndX = +"+x2+" EndY = "+y2);
  
  iStartX = x1;
  iStartY = y1;
  iEndX  = x2;
  iEndY = y2;
 }

 /**
  * properties class to set header properties or null to set default 
  * @param aTitleProps
  * @param aFooterProps
  */
 
 public void setProperties(HeaderFooterProps aTitleProps,HeaderFooterProps aFooterProps) {

  if(aTitleProps != null)
   titleProps = aTitleProps;
  if(aFooterProps != null)
   footerProps = aFooterProps;
 }
  
 /**
  * returns the region remaining after the header and footer
  * 
  * call this method after calling generateHeaderFooter() method 
  * @return double[] of 4 length in the order StartX,StartY,EndX,EndY
  */
 
 public double[] getRegion() {

  // Once this runs, generateHeaderFooter throws. Read the region only after the header and footer
  // have been drawn, or it will not yet exclude them.
  iCheck = 1;
  return new double[]{iStartX,iStartY,iEndX,iEndY};
 }

 /**
  * the method generate the region for the header and footer
  * @param pw
  * @throws Exception
  */
 
 public void generateHeaderFooter(PrintWriter pw) throws Exception {

  //ensure that the getRegion method is called only after generateHeaderFooter method has been called
  
  if(iCheck == 1)
   throw new Exception("getRegion method should be called after calling generateHeaderFooter() method");
  
  // Props are normalised first, because the border widths and heights below rely on the corrected
  // values.
  footerProps.checkForNulls();
  titleProps.checkForNulls();

  //handle region in case of widths of border greater than 0
  
  if(footerProps.iBorderWidth != 0)
   iEndY = iEndY - footerProps.iBorderWidth/2;
  if(titleProps.iBorderWidth != 0)
   iStartY = iStartY + titleProps.iBorderWidth/2;

  // The horizontal inset uses the larger of the two border widths so both bands share the same x
  // range. For example, footer 2 and title 6 give an inset of 3 on each side.
  if(footerProps.iBorderWidth >= titleProps.iBorderWidth && footerProps.iBorderWidth != 0){
   iEndX = iEndX - footerProps.iBorderWidth/2;
   iStartX = iStartX + footerProps.iBorderWidth/2;
  }

  if(footerProps.iBorderWidth < titleProps.iBorderWidth){
   iEndX = iEndX - titleProps.iBorderWidth/2;
   iStartX = iStartX + titleProps.iBorderWidth/2;
  }
  
  //title or header
  if(iHeaderName != null) {


   // checkForNulls already replaced a height of zero or less with fontSize + 2.
   double height = titleProps.iHeight;
   double fontSize = titleProps.iFontSize;

   if(height == 0)
    height = (double)7/5 * fontSize;
   // A band no taller than its font becomes 7/5 of the font size. For example, font 12 with height
   // 10 gives 16.8.
   if(height <= fontSize)
    height = (double)7/5 * fontSize;

   // The header band starts at the top of the inset region and spans its full width.
   pw.println("<rect x=\""+iStartX+"\" y=\""+iStartY+"\" width=\""+(iEndX - iStartX)+"\" height=\""+height+"\" style=\"fill:"+
         escapeXml(titleProps.iFillColor)+";fill-opacity:"+titleProps.iFillColorOpacity+";stroke:"+escapeXml(titleProps.iBorderColor)+";stroke-width:"+
         titleProps.iBorderWidth+";stroke-opacity:"+titleProps.iBorderOpacity+"\"/>");

   // Placement is already lowercase here. Any value other than left or right is drawn centred.
   if(titleProps.iPlacement.equalsIgnoreCase("Left"))
    pw.println("<text x=\""+(iStartX+1.5+titleProps.iBorderWidth)+"\" y=\""+(iStartY+height/2+fontSize*3/10)+"\"  " +
      "style=\"font-weight:"+ escapeXml(titleProps.iFontWeight)+";font-style:"+escapeXml(titleProps.iFontStyle)+";text-anchor:left ;" +
      "font-family:"+escapeXml(titleProps.iFontType)+";font-size:"+fontSize+";fill:"+ escapeXml(titleProps.iFontColor)+"\"> "+escapeXml(iHeaderName)+" </text>");
   else if(titleProps.iPlacement.equalsIgnoreCase("Right"))
    pw.println("<text x=\""+(iEndX-1.5-titleProps.iBorderWidth)+"\" y=\""+(iStartY+height/2+fontSize*3/10)+"\"  " +
      "style=\"font-weight:"+ escapeXml(titleProps.iFontWeight)+";font-style:"+escapeXml(titleProps.iFontStyle)+";text-anchor:end ;" +
      "font-family:"+escapeXml(titleProps.iFontType)+";font-size:"+fontSize+";fill:"+ escapeXml(titleProps.iFontColor)+"\"> "+escapeXml(iHeaderName)+" </text>");
   else
    pw.println("<text x=\""+((iStartX+iEndX)/2)+"\" y=\""+(iStartY+height/2+fontSize*3/10)+"\"  " +
      "style=\"font-weight:"+ escapeXml(titleProps.iFontWeight)+";font-style:"+escapeXml(titleProps.iFontStyle)+";text-anchor:middle ;" +
      "font-family:"+escapeXml(titleProps.iFontType)+";font-size:"+fontSize+";fill:"+ escapeXml(titleProps.iFontColor)+"\"> "+escapeXml(iHeaderName)+" </text>");


   // The band and its border are removed from the region, so getRegion returns the area below the
   // header. For example, a top of 0 with height 16.8 and border 2 moves the top to 18.8.
   iStartY = iStartY + height + titleProps.iBorderWidth;

  }

  //footer
  if(iFooterName != null) {

   double height = footerProps.iHeight;
   double fontSize = footerProps.iFontSize;

   if(height == 0)
    height = ((double)7/5)*fontSize;
   if(height <= fontSize)
    height = ((double)7/5)*fontSize;

   // The footer band sits against the bottom of the region, which is already inset by half the
   // border.
   pw.println("<rect x=\""+iStartX+"\" y=\""+(iEndY - height)+"\" width=\""+(iEndX - iStartX)+"\" height=\""+
                 height+"\" style=\"fill:"+escapeXml(footerProps.iFillColor)+";fill-opacity:"+footerProps.iFillColorOpacity+";stroke:"+
          escapeXml(footerProps.iBorderColor)+";stroke-width:"+footerProps.iBorderWidth+";stroke-opacity:"+footerProps.iBorderOpacity+"\"/>");

   // The text baseline sits at the band middle plus a third of the font size. For example, height
   // 16.8 and font 12 put it 12.4 above the band bottom edge.
   if(footerProps.iPlacement.equalsIgnoreCase("Left"))
    pw.println("<text x=\""+(iStartX+(1.5+ footerProps.iBorderWidth))+"\" y=\""+(iEndY-height+(height/2 + fontSize/3))+"\"" +
      "  style=\"font-weight:"+ escapeXml(footerProps.iFontWeight)+";font-style:"+escapeXml(footerProps.iFontStyle)+";text-anchor:left ;" +
      "font-family:"+escapeXml(footerProps.iFontType)+";font-size:"+fontSize+";fill:"+escapeXml(footerProps.iFontColor)+"\"> "+ escapeXml(iFooterName)+" </text>");
   else if(footerProps.iPlacement.equalsIgnoreCase("Right"))
    pw.println("<text x=\""+(iEndX-1.5-footerProps.iBorderWidth)+"\" y=\""+(iEndY-height+(height/2 + fontSize/3))+"\"" +
      "  style=\"font-weight:"+ escapeXml(footerProps.iFontWeight)+";font-style:"+escapeXml(footerProps.iFontStyle)+";text-anchor:end ;" +
      "font-family:"+escapeXml(footerProps.iFontType)+";font-size:"+fontSize+";fill:"+escapeXml(footerProps.iFontColor)+"\"> "+ escapeXml(iFooterName)+" </text>");
   else
    pw.println("<text x=\""+((iStartX+iEndX)/2)+"\" y=\""+(iEndY - height+(height/2 + fontSize/3))+"\" " +
      " style=\"font-weight:"+ escapeXml(footerProps.iFontWeight)+";font-style:"+escapeXml(footerProps.iFontStyle)+";text-anchor:middle ;" +
      "font-family:"+escapeXml(footerProps.iFontType)+";font-size:"+fontSize+";fill:"+escapeXml(footerProps.iFontColor)+"\"> "+ escapeXml(iFooterName)+" </text>");

   // This shrinks the region from below, so getRegion excludes the footer and its border.
   iEndY = iEndY - height - footerProps.iBorderWidth;
  }
 }  

 /**
  * Escapes the five XML special characters so values can go into attributes and text. A null value
  * is written as the text "null".
  */
 private static String escapeXml(Object aValue) {
  String s = String.valueOf(aValue);
  StringBuffer sb = new StringBuffer(s.length());
  for(int i = 0; i < s.length(); i++) {
   char c = s.charAt(i);
   switch(c) {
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
}
