/*
 * Draws a horizontal axis line along the top or bottom edge of a rectangular region and writes one
 * rotated SVG text group per shown label, spaced evenly along it. The constructor fixes the
 * region, the label array and the side; setAxisProps may then supply styling, and
 * generateHorLabels creates a default AxisProps when none was set. generateHorLabels computes the
 * cluster width as it lays the labels out, so getClusterWidth is meaningful only after it has run.
 * Axis type 0 puts labels on the cluster boundaries, and any other type centres each label inside
 * its cluster.
 */
package com.elririo.wclibrary.svg.util;

import com.elririo.wclibrary.ABInfo;

import java.io.PrintWriter;

/** The labels to be drawn above or below a horizontal axis, together with the axis line.
 * 
 * AP - AxisProperties, 
 *
 * can be set only by setAxisProps method
 * def value is null, and the default axis is produced
 *  
 */

public class HorLabels {

 /**
  * Region corners; the constructor guarantees that start is not greater than end on either axis.
  */
 private double iStartX,iStartY,iEndX,iEndY;
 private AxisProps iAP = null;
 /**
  * True places the axis and labels at the top edge (iStartY), false at the bottom edge (iEndY).
  */
 private boolean iIsUp = true;
 //cluster width
 private double iClusterWidth = 0;
 //to hold the labels
 private String[] iLabels = null;

 /**
  * label should be non-null
  * @param labels
  * @param x1 - start of the region
  * @param y1
  * @param x2
  * @param y2
  * @param isUpSide
  */
 public HorLabels(String[] labels,double x1,double y1,double x2,double y2,
                  boolean isUpSide) throws Exception {

  if(labels == null)
   throw new Exception("labels can't be null");

  // The caller's array is kept, not copied, so later changes to it show up in the next
  // generateHorLabels call.
  iLabels = labels;
  
  // Equal corners are accepted, which gives a region of zero width or height.
  if(x1 > x2 || y1 > y2)
   throw new Exception("improper region settings StartX="+x1+" EndX="+x2+" StartY="+y1+" EndY="+y2);

  iStartX = x1;
  iStartY = y1;
  iEndX = x2;
  iEndY = y2;
  iIsUp = isUpSide;

 }


 /**
  * Null is allowed here; generateHorLabels then creates a default AxisProps.
  */
 public void setAxisProps(AxisProps axisProps){
  iAP = axisProps;
 }


 /**
  * Returns 0 until generateHorLabels has run; after that it is the spacing between neighbouring
  * label anchors.
  */
 public double getClusterWidth(){
  return iClusterWidth;
 }


 /**
  * Replaces the five XML special characters with entities, so label text and style values cannot
  * break the markup; a null value becomes the text null.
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


 public void generateHorLabels(ABInfo aABInfo,PrintWriter pw) throws Exception {

  if(pw == null)
   throw new Exception("the print writer object can't be null in generate labels method");

  if(iAP == null)
   iAP = new AxisProps();

  // Repairs the axis properties before any of them are read below.
  iAP.checkForNulls();

  if(iAP.iAxisType == 0) {

   //labels sit on the cluster boundaries, from start to end of the axis
   if(iLabels.length <= 1)
    throw new Exception("No of labels for AXIS_TYPE_ZERO can't be less than or equal to 1 in HorLabels class");

   // n labels divide the axis into n - 1 gaps. For example, x from 0 to 100 with 5 labels gives
   // 25, with anchors at 0, 25, 50, 75 and 100.
   iClusterWidth = (iEndX - iStartX)/(iLabels.length - 1);
   double labelX = iStartX;
   double labelY;
   String textAlign = "start";

   // Unrotated labels are centred on their anchor; rotated labels start at it.
   if(iAP.iFontAngle == 0)
    textAlign = "middle";

   if(iIsUp) {

    // The baseline offset from the axis depends on the angle: 2 for 90 degrees, four fifths of the
    // font size plus 2 for 45, and the font size plus 5 otherwise. For example, size 10 at angle 0
    // gives iStartY + 15.
    if(iAP.iFontAngle == 90)
     labelY = iStartY + 2;
    else if(iAP.iFontAngle == 45)
     labelY = iStartY + 4 * iAP.iFontSize / 5 + 2;
    else
     labelY = iStartY + iAP.iFontSize + 5;

    // Moves the labels further from the axis by the axis and text stroke widths, so the strokes do
    // not overlap.
    labelY = labelY + (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth);
    //draw axis
    pw.println("<line x1=\""+iStartX+"\" y1=\""+(iStartY + iAP.iAxisStrokeWidth/2)+"\" x2=\""+iEndX+"\" "+
          "y2=\""+(iStartY + iAP.iAxisStrokeWidth/2)+"\" style=\"fill:"+escapeXml(iAP.iAxisColor)+";stroke:"+escapeXml(iAP.iAxisStroke)+";stroke-width:"+
          iAP.iAxisStrokeWidth+"\" />");
   }
   else {

    // Mirror of the top case, measured up from iEndY. For example, size 10 at angle 0 gives iEndY
    // - 12 before the stroke correction.
    if(iAP.iFontAngle == 90)
     labelY = iEndY - 2;
    else if(iAP.iFontAngle == 45)
     labelY = iEndY - iAP.iFontSize / 5 - 2;
    else
     labelY = iEndY - iAP.iFontSize - 2;

    labelY = labelY - (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth);

    //draw axis
    pw.println("<line x1=\""+iStartX+"\" y1=\""+(iEndY - iAP.iAxisStrokeWidth/2)+"\" x2=\""+iEndX+"\" "+
          "y2=\""+(iEndY - iAP.iAxisStrokeWidth/2)+"\" style=\"fill:"+escapeXml(iAP.iAxisColor)+";stroke:"+escapeXml(iAP.iAxisStroke)+";stroke-width:"+
          iAP.iAxisStrokeWidth+"\" />");
   }

   //modify the left Side margin for reverse option
   if(iAP.iIsReverse) {

    // Reversed labels run from the right end toward the left.
    labelX = iEndX;
   }

   //set labels
   for(int i=0; i < iLabels.length; i++) {


    // Only every iAlter-th label is written, but labelX still advances for every label, so skipped
    // labels leave their slot empty.
    if(i%iAP.iAlter == 0) {

     //labels below the axis are rotated the other way
     pw.println("<g transform=\" translate("+labelX+" "+labelY+") rotate("+(iIsUp ? iAP.iFontAngle : -iAP.iFontAngle)+")\" >");
     pw.println("<text  style=\"font-weight:"+escapeXml(iAP.iFontWeight)+";font-style:"+escapeXml(iAP.iFontStyle)+";text-anchor:"+
           textAlign+";font-family:"+escapeXml(iAP.iFontType)+";font-size:"+iAP.iFontSize+";fill:"+escapeXml(iAP.iFontColor)+";" +
           "stroke:"+escapeXml(iAP.iFontStroke)+";stroke-width:"+iAP.iFontStrokeWidth+"\">");
     pw.println(escapeXml(iLabels[i]));
     pw.println("</text>");
     pw.println("</g>");

    }

    if(iAP.iIsReverse)
     labelX = labelX - iClusterWidth;
    else
     labelX = labelX + iClusterWidth;
   }

   return;
  }

  // The centred layout needs at least one label; zero is rejected before the division by the label
  // count.
  if(iLabels.length == 0)
   throw new Exception("No of labels can't be zero for AXIS_TYPE_ONE in HorLabels class");

  // Each label owns an equal cluster and sits at its centre. For example, 0 to 100 with 4 labels
  // gives 25, with anchors at 12.5, 37.5, 62.5 and 87.5.
  iClusterWidth = (iEndX - iStartX)/iLabels.length;
  double labelX = iStartX + iClusterWidth/2;
  double labelY;
  String textAlign = "start";

  if(iAP.iFontAngle == 0)
   textAlign = "middle";

  if(iIsUp) {

   if(iAP.iFontAngle == 90)
    labelY = iStartY + 2;
   else if(iAP.iFontAngle == 45)
    labelY = iStartY + 4 * iAP.iFontSize / 5 + 2;
   else
    labelY = iStartY + iAP.iFontSize + 5;

   //draw axis
   labelY = labelY + (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth);
   // The line is drawn half a stroke below iStartY so the whole stroke width stays inside the
   // region.
   pw.println("<line x1=\""+iStartX+"\" y1=\""+(iStartY + iAP.iAxisStrokeWidth/2)+"\" x2=\""+iEndX+"\" "+
         "y2=\""+(iStartY + iAP.iAxisStrokeWidth/2)+"\" style=\"fill:"+escapeXml(iAP.iAxisColor)+";stroke:"+escapeXml(iAP.iAxisStroke)+";stroke-width:"+
         iAP.iAxisStrokeWidth+"\" />");
  }

  else {

   if(iAP.iFontAngle == 90)
    labelY = iEndY - 2;
   else if(iAP.iFontAngle == 45)
    labelY = iEndY - iAP.iFontSize / 5 - 2;
   else
    labelY = iEndY - iAP.iFontSize - 2;

   //draw axis
   labelY = labelY - (iAP.iAxisStrokeWidth + iAP.iFontStrokeWidth);
   // Drawn half a stroke above iEndY for the same reason as the top line.
   pw.println("<line x1=\""+iStartX+"\" y1=\""+(iEndY - iAP.iAxisStrokeWidth/2)+"\" x2=\""+iEndX+"\" "+
         "y2=\""+(iEndY - iAP.iAxisStrokeWidth/2)+"\" style=\"fill:"+escapeXml(iAP.iAxisColor)+";stroke:"+escapeXml(iAP.iAxisStroke)+";stroke-width:"+
         iAP.iAxisStrokeWidth+"\" />");
  }

  // Reverse order starts at the centre of the rightmost cluster and steps left, so the first label
  // lands at the right end.
  if(iAP.iIsReverse)
   labelX = iEndX - iClusterWidth/2;

  //set labels
  for(int i=0; i < iLabels.length; i++) {

   if(i%iAP.iAlter == 0) {
    //labels below the axis are rotated the other way
    pw.println("<g transform=\" translate("+labelX+" "+labelY+") rotate("+(iIsUp ? iAP.iFontAngle : -iAP.iFontAngle)+")\" >");
    pw.println("<text  style=\"font-weight:"+escapeXml(iAP.iFontWeight)+";font-style:"+escapeXml(iAP.iFontStyle)+";text-anchor:"+
         textAlign+";font-family:"+escapeXml(iAP.iFontType)+";font-size:"+iAP.iFontSize+";fill:"+escapeXml(iAP.iFontColor)+";" +
         "stroke:"+escapeXml(iAP.iFontStroke)+";stroke-width:"+iAP.iFontStrokeWidth+"\">");
    pw.println(escapeXml(iLabels[i]));
    pw.println("</text>");
    pw.println("</g>");
   }

   if(iAP.iIsReverse)
    labelX = labelX - iClusterWidth;
   else
    labelX = labelX + iClusterWidth;

  }
 }
}
