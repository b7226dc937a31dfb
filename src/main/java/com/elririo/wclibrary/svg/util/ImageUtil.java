/*
 * Writes an SVG image element that stretches a file from the document's images folder over a
 * rectangle, through four drawImage overloads. The eight-argument form does the work; the others
 * either unpack a four-element location array or pass a null id, and then delegate to it. Each
 * overload reports failure by logging through ELog and returning a WCBException built on the
 * writer. It returns null on success and also when no image name is given.
 */
package com.elririo.wclibrary.svg.util;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.ELog;
import com.elririo.wclibrary.WCBException;

import java.io.PrintWriter;

public class ImageUtil {

 /**
  * Turns the five XML special characters into entities, so the id and URL stay inside their
  * attribute quotes; null becomes the text null.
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

 /**
  *  Draws an image from the document's images folder into the given region
  *
  * @param x1
  * @param y1
  * @param x2
  * @param y2
  * @param imgName
  * @param id
  * @param aABInfo
  * @param pw
  */
 
 public static WCBException drawImage(double x1, double y1, double x2,
                                      double y2, String imgName, String id, ABInfo aABInfo,
                                      PrintWriter pw) {

  // Stays null unless an exception is caught, so null means the element was either written or
  // skipped.
  WCBException qResult = null;

  try {

   // A null image name writes nothing and does not count as an error.
   if (imgName != null) {
    // The URL is the document URI plus a fixed images folder. For example, a URI ending in /docs
    // with the name a.png gives /docs/images/a.png.
    String imgUrl = aABInfo.getDocURI() + "/images/" + imgName;

    if(id != null) {
     // Width and height are derived from the two corners. The xlink:href attribute needs the xlink
     // namespace declared on the enclosing svg element.
     pw.println("<image id=\""+escapeXml(id)+"\" x=\"" + x1 + "\" y=\"" + y1 + "\" width=\""+
        (x2 - x1) + "\" height=\"" + (y2-y1) + "\" xlink:href=\"" + escapeXml(imgUrl) + "\" />");
    }
    else {
     pw.println("<image x=\"" + x1 + "\" y=\"" + y1 + "\" width=\""
           + (x2 - x1) + "\" height=\"" + (y2 - y1) + "\" xlink:href=\""
           + escapeXml(imgUrl) + "\" />");
    }
   }

  } catch (Exception ex) {
   // Any exception, such as one from a null aABInfo or writer, is logged here and turned into the
   // returned WCBException instead of being thrown.
   ELog.instance().log(aABInfo,
                       "com.elririo.wclibrary.svg.util.ImageUtil::drawImage",
                       "Exception drawing the image", ex.toString());
   qResult = new WCBException(pw,
                              "Irrecoverable error. Could not plot the StockChart.");
  }

  return qResult;
 }


 /**
  *
  * @param aLocationAry
  * @param aImageName
  * @param aImageId
  * @param aABInfo
  * @param pw
  */
 
 public static WCBException drawImage(double[] aLocationAry,
                                      String aImageName,String aImageId, ABInfo aABInfo,
                                      PrintWriter pw) {
  WCBException qResult = null;
  try {
    // The array order is StartX, StartY, EndX, EndY, the same order HeaderFooter.getRegion
    // returns. An array shorter than four throws here, and the error is caught below.
    qResult = drawImage(aLocationAry[0], aLocationAry[1], aLocationAry[2], aLocationAry[3],
               aImageName,aImageId, aABInfo, pw);
  } catch (Exception ex) {
   ELog.instance().log(aABInfo,
                       "com.elririo.wclibrary.svg.util.ImageUtil::drawImage",
                       "Exception drawing the image", ex.toString());
   qResult = new WCBException(pw,
                              "Irrecoverable error. Could not plot the StockChart.");
  }

  return qResult;
 }


 /**
  *  Draws an image from the document's images folder into the given region
  *
  * @param x1
  * @param y1
  * @param x2
  * @param y2
  * @param imgName
  * @param aABInfo
  * @param pw
  */
 
 public static WCBException drawImage(double x1, double y1, double x2,
                                      double y2, String imgName, ABInfo aABInfo,
                                      PrintWriter pw) {
  WCBException qResult = null;
  try {
    // Passes a null id, so the element is written without an id attribute.
    qResult = drawImage(x1, y1, x2, y2, imgName,null, aABInfo, pw);
  } catch (Exception ex) {
   ELog.instance().log(aABInfo,
                       "com.elririo.wclibrary.svg.util.ImageUtil::drawImage",
                       "Exception drawing the image", ex.toString());
   qResult = new WCBException(pw,
                              "Irrecoverable error. Could not plot the StockChart.");
  }

  return qResult;
 }


 /**
  *
  * @param aLocationAry
  * @param aImageName
  * @param aABInfo
  * @param pw
  */
 public static WCBException drawImage(double[] aLocationAry,
                                      String aImageName, ABInfo aABInfo,
                                      PrintWriter pw) {
  WCBException qResult = null;

  try {
   // Unpacks the array and drops the id in one step, without going through the other array
   // overload.
   qResult = drawImage(aLocationAry[0], aLocationAry[1], aLocationAry[2],
             aLocationAry[3], aImageName, null, aABInfo, pw);
  } catch (Exception ex) {
   ELog.instance().log(aABInfo,
                       "com.elririo.wclibrary.svg.util.ImageUtil::drawImage",
                       "Exception drawing the image", ex.toString());
   qResult = new WCBException(pw,
                              "Irrecoverable error. Could not plot the StockChart.");
  }

  return qResult;
 }

}
