package com.elririo.wclibrary.svg;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.ELog;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.WCBException;
import com.elririo.wclibrary.svg.util.SVGGarbageCollector;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.zip.GZIPOutputStream;

/**
 * This is the super class for all the SVG web chart beans that would be used
 * for displaying the charts based on SVG (scaler vector graphics)
 */

public abstract class SVGWCB extends WCB {

	/**
	 * This String contains name of the svg file
	 */
	private String iSVGFileName = null;

	/**
	 * This contains the width of the svg
	 */
	private double iSVGWidth = 0d;

	/**
	 * This contains the height of the svg
	 */
	private double iSVGHeight = 0d;

	/**
	 * This contains the name of the embed object; it is also the prefix of
	 * generated file names and script functions
	 */
	private String iSVGSeed = null;

	/**
	 * This string contains the physical path of the svg file on the server
	 */
	private static String iSVGFilePath = null;

	/**
	 * boolean used for compression of svg files.Default is true.
	 */
	private boolean isZipped = true;

	/**
	 * Unique number appended to the svgfile name
	 */
	private static int iFileCounter = 0;

	/**
	 * Method to set the width of the SVG
	 * 
	 * @param aWidth
	 *            double width of the chart
	 */
	public void setSVGWidth(double aWidth) {
		// Written as is into both the svg root and the embed tag, and used to place the watermark
		// text near the right edge.
		iSVGWidth = aWidth;
	}

	/**
	 * Method to disable zipping,by default the zipping of SVG files (.svgz) is
	 * enabled.
	 */
	public void noZip() {
		// isZipped is read on every buildSVGWC call, so this affects every later build of this
		// bean. The output then becomes a plain .svg file.
		isZipped = false;
	}

	/**
	 * Method to set the height of the SVG
	 * 
	 * @param aHeight
	 *            double height of the chart
	 */
	public void setSVGHeight(double aHeight) {
		iSVGHeight = aHeight;
	}

	/**
	 * Method to set the seed of the SVG chart for processing
	 * 
	 * @param aSVGSeed
	 *            String containing the seed name for the SVG chart
	 */
	public void setSVGSeed(String aSVGSeed) {
		// The seed names the embed object, prefixes generated file names, and prefixes the alert
		// script function. A null seed appears as "null" in all three, for example null_0. Each
		// chart overrides this to keep its own copy, which names its ids and handlers, in step.
		iSVGSeed = aSVGSeed;
	}

	/**
	 * Method to set the width of the chart drawn inside the SVG; a parent
	 * chart sets it on its child components before building them
	 */
	public abstract void setChartWidth(double aChartWidth);

	/**
	 * Method to set the height of the chart drawn inside the SVG
	 */
	public abstract void setChartHeight(double aChartHeight);

	/**
	 * Method to set the file name of the SVG
	 * 
	 * @param aSVGFileName
	 *            String containing the file name 
	 */
	public void setSVGFileName(String aSVGFileName) {
		// A name set here is used as given, with .svg or .svgz appended. It is not made unique, so
		// a build replaces any file of that name in the folder.
		iSVGFileName = aSVGFileName;
	}

	/**
	 * method to set the path on which the the svg file is saved on the server
	 * 
	 * @param aSVGFilePath
	 *            String dontaining the file path
	 */
	public void setSVGFilePath(String aSVGFilePath) {
		// The path is a static field shared by every chart. generateSVG and generateSVGZ overwrite
		// it with the created svgfiles folder on each run, so a value set here holds only until
		// the next build.
		iSVGFilePath = aSVGFilePath;
	}

	/**
	 * method to get the width of the SVG cht
	 * 
	 * @return double containing the width of the chart
	 */
	public double getSVGWidth() {
		return iSVGWidth;
	}

	/**
	 * method to get the height of the SVG cht
	 * 
	 * @return double containing the height of the chart
	 */
	public double getSVGHeight() {
		return iSVGHeight;
	}

	/**
	 * method to get the file name of the SVG cht
	 * 
	 * @return String containing the file name of the chart
	 */
	public String getSVGFileName() {
		return iSVGFileName;
	}

	/**
	 * method to get the path on which the the svg file is saved on the server
	 * 
	 * @return String containing the path for the chart
	 */
	public String getSVGFilePath() {
		return iSVGFilePath;
	}

	/**
	 * method to get the seed for the SVG chart
	 * 
	 * @return String containing the seed
	 */
	public String getSVGSeed() {
		return iSVGSeed;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elririo.wclibrary.WCB#isPopUpDrillDown()
	 */
	public boolean isPopUpDrillDown() {
		// SVG charts never report pop-up drill-down.
		return false;
	}

	/**
	 * This method creates the svg and writes the svg in <svg> and </svg> tags
	 * along with creating the embed tag needed for display of chart.This method
	 * generates the embed tag for the chart in the given the URL
	 * 
	 * @param aABInfo
	 *            The abinfo parameter which contains the information about the
	 *            parameters.
	 * @param aWriter
	 *            The PrintWriter to write the output tag.
	 */
	private void generateSVG(ABInfo aABInfo, PrintWriter aWriter)
			throws Throwable {
		FileWriter fileWriter = null;
		PrintWriter svgWriter = null;
		try {
			// Reset to an empty string before the chart body is built.
			aABInfo.setPrevChildPosition("");

			// Ensure existance of svgfiles folder,
			String contextPath = aABInfo.getDocURI() + "/"
					+ "svgfiles" + "/";
			// contextPath above is the URL the browser loads the file from, always joined with
			// "/". This is the folder on the server, joined with File.separator. Both must name
			// the same svgfiles folder.
			String svgFolderPath = aABInfo
					.createDir("svgfiles");
			// A null result ends the build with a WCBException, which buildSVGWC reports as a data
			// error alert.
			if (svgFolderPath == null) // error creating the folder
			{
				throw new WCBException(aWriter, "Error creating svg folder.");
			}

			iSVGFilePath = svgFolderPath + File.separator;
			// FileWriter replaces an existing file of the same name rather than appending to it.
			fileWriter = new FileWriter(iSVGFilePath + iSVGFileName + ".svg");
			svgWriter = new PrintWriter(fileWriter);

			// The root size matches the embed tag size written below.
			svgWriter.println("<svg width=\"" + iSVGWidth + "\" height=\""
					+ iSVGHeight + "\" >");

			// write the chart body
			buildWC(aABInfo, svgWriter);
			// SVG paints in document order, so the watermark written after the chart body is drawn
			// over it. It must come before the closing tag.
			keepBackgroundImageForEvaluation(aABInfo, svgWriter);
			svgWriter.println("</svg>");
			// Utilities go to the page writer, not the svg file, ahead of the embed tag.
			aABInfo.loadAllUtilities(aWriter);

			// for activex plugin.
			String embedTag = "\t<EMBED NAME=\"" + iSVGSeed + "\" WIDTH=\""
					+ iSVGWidth + "\" HEIGHT=\"" + iSVGHeight + "\" SRC=\""
					+ contextPath + iSVGFileName + ".svg"
					+ "\" TYPE=\"image/svg-xml\" "
					+ "PLUGINSPAGE=\"http://www.adobe.com/svg/viewer/install/\">";
			aWriter.println(embedTag);
			aWriter.println("\t</EMBED>");

			// start the garbage collector on the svg folder
			SVGGarbageCollector.startGarbageCollector(aABInfo
					.createDir("svgfiles"));
		} finally {
			// Closing the PrintWriter also closes the FileWriter. Closing that again has no
			// effect.
			if (svgWriter != null)
				svgWriter.close();
			if (fileWriter != null)
				fileWriter.close();
		}
	}

	/**
	 * This method creates the svgz and writes the svg in <svg> and </svg> tags
	 * along with creating the embed tag needed for display of chart.This method
	 * generates the embed tag for the chart in the given the URL
	 * 
	 * @param aABInfo
	 *            The abinfo parameter which contains the information about the
	 *            parameters.
	 * @param aWriter
	 *            The PrintWriter to write the output tag.
	 */
	public void generateSVGZ(ABInfo aABInfo, PrintWriter aWriter)
			throws Throwable {
		FileOutputStream fileOutputStream = null;
		GZIPOutputStream zippedStream = null;
		PrintWriter svgWriter = null;
		try {
			aABInfo.setPrevChildPosition("");

			//		 Ensure existance of svgfiles folder,
			String contextPath = aABInfo.getDocURI() + "/"
					+ "svgfiles" + "/";
			String svgFolderPath = aABInfo
					.createDir("svgfiles");
			if (svgFolderPath == null) // error creating the folder
			{
				throw new WCBException(aWriter, "Error creating svg folder.");
			}

			iSVGFilePath = svgFolderPath + File.separator;
			// This throws FileNotFoundException when the file cannot be created. buildSVGWC logs
			// it and writes an alert.
			fileOutputStream = new FileOutputStream(iSVGFilePath + iSVGFileName
							+ ".svgz");
			zippedStream = new GZIPOutputStream(fileOutputStream
			);
			// PrintWriter never throws on a failed write. Only opening the streams can fail here;
			// later write errors are not raised.
			svgWriter = new PrintWriter(zippedStream);

			svgWriter.println("<svg width=\"" + iSVGWidth + "\" height=\""
					+ iSVGHeight + "\" >");
			// write the chart body
			
			buildWC(aABInfo, svgWriter);

			keepBackgroundImageForEvaluation(aABInfo, svgWriter);
			
			svgWriter.println("</svg>");
			svgWriter.flush();
			zippedStream.flush();
			fileOutputStream.flush();
			// Closing the GZIP stream writes its trailer, so the .svgz file is complete before the
			// embed tag that points to it is sent. The closes in the finally block then have no
			// effect.
			zippedStream.close();
			fileOutputStream.close();

			aABInfo.loadAllUtilities(aWriter);

			// for activex plugin.
			String embedTag = "\t<EMBED NAME=\"" + iSVGSeed + "\" WIDTH=\""
					+ iSVGWidth + "\" HEIGHT=\"" + iSVGHeight + "\" SRC=\""
					+ contextPath + iSVGFileName + ".svgz"
					+ "\" TYPE=\"image/svg-xml\" "
					+ "PLUGINSPAGE=\"http://www.adobe.com/svg/viewer/install/\">";
			aWriter.println(embedTag);
			aWriter.println("\t</EMBED>");

			SVGGarbageCollector.startGarbageCollector(aABInfo
					.createDir("svgfiles"));
		} finally {
			if (svgWriter != null)
				svgWriter.close();
			if (zippedStream != null)
				zippedStream.close();
			if (fileOutputStream != null)
				fileOutputStream.close();
		}
	}


	/**
	 * Writes the browser script and the embedded SVG chart, or a notice once
	 * the evaluation period has run out.
	 */
	public void buildSVGWC(ABInfo aABInfo, PrintWriter aWriter) {
		try {
			// checkPeriod can throw IOException while reading or creating inslog.txt. A malformed
			// first line throws from the number parsing. Both end in the catch blocks below.
			if (checkPeriod()) {

				//ABInfo File Pointer requires this Function
				aABInfo.generateBrowserJS(aWriter);

				// A name is generated only once. Later builds of the same bean reuse it and
				// overwrite the same file.
				if (iSVGFileName == null)
					iSVGFileName = getUniqueFileName(iSVGSeed);
				// The embed SRC extension follows this choice: .svgz when zipped, .svg otherwise.
				if (isZipped)
					generateSVGZ(aABInfo, aWriter);
				else
					generateSVG(aABInfo, aWriter);
			} else {
				// Shown instead of the chart once the period is over. No svg file is written then.
				aWriter
						.println("<table border=\"0\" width=\"100%\" height=\"93\" bgcolor=\"#800000\">");
				aWriter.println("<tr>");
				aWriter.println("<td width=\"100%\" height=\"62\">");
				aWriter
						.println("<p align=\"center\"><b><font face=\"Times New Roman\" size=\"5\" color=\"#FFFF00\">AgileBlox");
				aWriter.println("Charts 1.0</font></b></td>");
				aWriter.println("</tr>");
				aWriter.println("<tr>");
				aWriter.println("<td width=\"100%\" height=\"19\">");
				aWriter
						.println("<p align=\"center\"><font color=\"#FFFF00\">&nbsp;Your evauation period has");
				aWriter.println("been completed.</font></td>");
				aWriter.println("</tr>");
				aWriter.println("<tr>");
				aWriter.println("<td width=\"100%\" height=\"19\">");
				aWriter
						.println("<p align=\"center\"><font color=\"#FFFF00\">Thanks for evaluating AgileBlox");
				aWriter.println("Charts 1.0</font></td>");
				aWriter.println("</tr>");
				aWriter.println("</table>");
			}

		} catch (FileNotFoundException fnfe) {
			// FileNotFoundException must be caught before IOException, its superclass, or this
			// catch would be unreachable.
			log(aABInfo, fnfe,
					"com.elririo.wclibrary.svg.SVGWCB: error in file processing:");
			alertHTML(getFatalErrorMessage(), aWriter);
		} catch (IOException ioe) {
			log(aABInfo, ioe,
					"com.elririo.wclibrary.svg.SVGWCB: error in file processing:");
			alertHTML(getFatalErrorMessage(), aWriter);
		} catch (WCBException ex) {

			// Only WCBException gets the data error alert, and it is logged with an empty prefix.
			log(aABInfo, ex, "");
			alertHTML("data error report to administrator", aWriter);
		} catch (Exception ex) {
			log(aABInfo, ex, "");
			alertHTML(getFatalErrorMessage(), aWriter);

		} catch (Throwable t) {
			// The last catch takes the Throwable that generateSVG and generateSVGZ declare. No
			// failure leaves this method; each one ends as a browser alert.
			log(aABInfo, t, "");
			alertHTML(getFatalErrorMessage(), aWriter);

		}
	}

	/**
	 * The message of the page alert for a fatal error; a chart with its own message returns it
	 */
	protected String getFatalErrorMessage() {
		return "fatal error report to Administrator..!";
	}

	/**
	 * Makes text safe inside a single-quoted script string within a double-quoted attribute, as
	 * the charts write it into their ToolTipShow calls. A null text stays null.
	 */
	protected static String escapeToolTipText(String aText) {
		if (aText == null)
			return null;
		return aText.replace("\\", "\\\\").replace("'", "\\'").replace("&", "&amp;")
				.replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * This method checks the period for which evaluation is done. The date of
	 * the first use is kept in the file inslog.txt in the working directory;
	 * more than 30 days after that date the period is over.
	 * 
	 * @return <B>True</B> if the period is valid if not valid it returns
	 *         <B>False</B>.
	 */
	boolean checkPeriod() throws IOException {
		GregorianCalendar gCal = new GregorianCalendar();
		GregorianCalendar sysCal = new GregorianCalendar();

		int dd = 0, delDD = 0, mm = 0, yy = 0;
		StringTokenizer sTok = null;
		String key = null;
		// Opening in append mode creates inslog.txt if it is missing, so the FileReader below
		// finds a file even on first use. The relative name resolves against the working
		// directory.
		FileWriter fw = new FileWriter("inslog.txt", true);
		BufferedReader bis = new BufferedReader(new FileReader("inslog.txt"));
		// An empty file means first use. Today's date is stored and the period counts as valid.
		if ((key = bis.readLine()) != null) {
			sTok = new StringTokenizer(key, "#");

			// The first line is read as day#month#year. A missing or non-numeric token throws
			// here.
			dd = new Integer(sTok.nextToken());
			mm = new Integer(sTok.nextToken());
			yy = new Integer(sTok.nextToken());
			// The month is stored as Calendar.MONTH, which is zero-based, so it goes straight back
			// into set. The time of day stays at the moment gCal was created.
			gCal.set(yy, mm, dd);
			// This counts days until gCal passes the current moment. A first use 35 days back
			// gives 35, or 36 when the stored day's time falls just before now.
			while (sysCal.after(gCal)) {
				delDD++;
				gCal.add(Calendar.DATE, 1);
			}
			// The result is false from 31 counted days on.
			if (delDD > 30) {
				fw.close();
				bis.close();
				return false;
			}
		} else {
			// Written without a line end. readLine still returns it as the first line, in the
			// day#month#year form parsed above.
			fw.write(gCal.get(Calendar.DATE) + "#" + gCal.get(Calendar.MONTH)
					+ "#" + gCal.get(Calendar.YEAR));
		}

		fw.flush();
		fw.close();
		bis.close();
		return true;
	}

	/**
	 * This method creates the unique name of the file. in each call the seed
	 * supplied and a number is appended to it. For example for a supplied seed
	 * AK this method would contruct set of file names as follows
	 * AK_0,AK_1,AK_2,AK_3,.... However the number is reset to zero if the
	 * platform is rebooted.
	 * 
	 * @param aSeed
	 *            The seed string to be used for the file name.
	 */
	
	private String getUniqueFileName(String aSeed) {
		// The counter is static, so it is shared by all beans and restarts at 0 when the class is
		// loaded again. Seed AK gives AK_0, then AK_1.
		String fileName;
		synchronized (SVGWCB.class) {
			fileName = aSeed + "_" + iFileCounter;
			iFileCounter++;
		}
		return fileName;
	}

	/**
	 * This method put the Java script that pops up the alert in the browser
	 * 
	 * @param msg
	 * 		String to be displayed in the alert.
	 * @param aWriter
	 * 		PrintWriter to write the svg.
	 */	
	protected void alertSVG(String msg, PrintWriter aWriter) {
		aWriter.println("<script>");
		// CDATA keeps the script text from being parsed as SVG markup.
		aWriter.println("<![CDATA[");
		aWriter.println("");
		// The seed prefix gives each chart its own function name on the page.
		aWriter.println("function " + iSVGSeed + "showMessage(msg)");
		aWriter.println("{");
		aWriter.println("alert(msg);");
		aWriter.println("}");
		aWriter.println(iSVGSeed + "showMessage(\"" + msg + "\");");
		aWriter.println("]]></script>");
	}

	/**
	 * This method puts the Java script that pops up the alert in the browser
	 * 
	 */
	private void alertHTML(String msg, PrintWriter aWriter) {
		aWriter.println("<script language=\"JavaScript\" >");
		// The HTML comment wrapper hides the script text from browsers that do not run scripts.
		aWriter.println("<!--");
		aWriter.println("");
		aWriter.println("function " + iSVGSeed + "showMessage(msg)");
		aWriter.println("{");
		aWriter.println("alert(msg);");
		aWriter.println("}");
		aWriter.println(iSVGSeed + "showMessage(\"" + msg + "\");");
		aWriter.println("//-->");
		aWriter.println("</script>");
	}

	/**
	 * This method is used for writing the log information about exception into
	 * the log file
	 * 
	 * @param aABInfo
	 * 		ABInfo object.
	 * @param aThrowable
	 * 		Exception to be displayed.
	 * @param aError
	 * 		String which should be written before the exception.
	 */
	protected void log(ABInfo aABInfo, Throwable aThrowable, String aError) {
		CharArrayWriter chArWrit = null;
		PrintWriter prtWrit = null;
		chArWrit = new CharArrayWriter();
		prtWrit = new PrintWriter(chArWrit);
		// The stack trace is captured as text so ELog receives it as a string, after the aError
		// prefix.
		aThrowable.printStackTrace(prtWrit);
		prtWrit.flush();
		chArWrit.flush();
		ELog.instance().log(aABInfo, aError, "", chArWrit.toString());
		prtWrit.close();
		chArWrit.close();
	}
	
	
	public void keepBackgroundImageForEvaluation(ABInfo aABInfo,PrintWriter aWriter)
	{
		// There are four faint rotated texts, all centred on the vertical middle. They sit at x =
		// width-20 and width-40 on the right, and at 4 and 24 on the left. For a 400 by 300 svg,
		// the right-hand ones sit at x 380 and 360, y 150. rotate(90) makes the text run downward,
		// and the 0.1 opacities keep it faint.
		aWriter.println("<g  transform=\"translate("+ (iSVGWidth-20) + " "+(iSVGHeight/2) +") rotate(90) \">");	
		aWriter.println("<text  style=\""+
				"font-weight:bold;font-style:italic;"+
		"text-anchor:middle;"+
		"font-family:Arial;font-size:20;"+
		"fill:black;"+
		"stroke:black;stroke-width:2;"+
		"stroke-opacity:0.1;fill-opacity:0.1"+"\">");
		aWriter.println("EVALUATION");
		aWriter.println("</text>");
		aWriter.println("</g>");

		aWriter.println("<g  transform=\"translate("+ (iSVGWidth-40) + " "+(iSVGHeight/2) +") rotate(90) \">");	
		aWriter.println("<text  style=\""+
				"font-weight:bold;font-style:italic;"+
		"text-anchor:middle;"+
		"font-family:Arial;font-size:20;"+
		"fill:black;"+
		"stroke:black;stroke-width:2;"+
		"stroke-opacity:0.1;fill-opacity:0.1"+"\">");
		aWriter.println("COPY");
		aWriter.println("</text>");
		aWriter.println("</g>");


		aWriter.println("<g  transform=\"translate("+ 4 + " "+(iSVGHeight/2) +") rotate(90) \">");	
		aWriter.println("<text  style=\""+

				"font-weight:bold;font-style:italic;"+
		"text-anchor:middle;"+	
		"font-family:Arial;font-size:20;"+
		"fill:black;"+
		"stroke:black;stroke-width:2;"+
		"stroke-opacity:0.1;fill-opacity:0.1"+"\">");
		aWriter.println("COPY");
		aWriter.println("</text>");
		aWriter.println("</g>");

		aWriter.println("<g  transform=\"translate("+ 24 + " "+(iSVGHeight/2) +") rotate(90) \">");	
		aWriter.println("<text  style=\""+

				"font-weight:bold;font-style:italic;"+
		"text-anchor:middle;"+
		"font-family:Arial;font-size:20;"+
		"fill:black;"+
		"stroke:black;stroke-width:2;"+
		"stroke-opacity:0.1;fill-opacity:0.1"+"\">");
		aWriter.println("EVALUATION");
		aWriter.println("</text>");
		aWriter.println("</g>");

	}
}
