/*
 * Base for web components: subclasses write their markup in buildWC, and toBuffer or testbuildWC
 * send that same output to a string or a file instead. Static path settings are read once from an
 * ini file, in which each bracketed header line is followed by its value line. They are kept in
 * public static fields shared by all components.
 */
package com.elririo.wclibrary;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public abstract class WCB {

     private Properties prop = null;
     private static short logLevel =0;

     private static boolean initConfig = false;
     private static String filePath = null;
     private static FileReader  fr = null;
     private static BufferedReader  br = null;

     public static String flatfilePath=null;
     public static String rootPath=null;
     public static String imagePath=null;
     public static String jsfilePath = null;
     public static String appletPath = null;
     public static String jarPath = null;
     public static String propfilePath=null;



    /*
	 * Reads the configuration paths from the given file, only on the first call
	 */
    public static void wcbInitConfig(String filePath ) {

      if(initConfig)
		return;

	// Set before reading, so a missing or unreadable file is not retried on later calls.
	initConfig = true;
	WCB.filePath = "c:/Program Files/eswcb.ini";
	if( filePath != null ) 
		WCB.filePath = filePath;

    try {
		fr = new FileReader(WCB.filePath);
		br = new BufferedReader(fr);
      }catch(Exception ex){
		ex.printStackTrace();
      }

      String str;

    try { 
       while(( str = br.readLine() )!= null ) {
		// The header checks run one after another on the current str, so after a header matches,
		// the value line just read into str is itself compared with the later headers.
		if (str.equals("[WEB COMPONENT BUILDER PATH]")) {
			str = br.readLine();
			rootPath=str;
		}

		if (str.equals("[FLAT FILES PATH]")) {
			str = br.readLine();
			flatfilePath=str;
		}
		if (str.equals("[IMAGE PATH]")) {
			str = br.readLine();
			imagePath=str;
		}
		if (str.equals("[APPLET PATH]")) {
			str = br.readLine();
			appletPath=str;
		}
		if (str.equals("[JAR FILES PATH]")) {
			str = br.readLine();
			jarPath=str;
		}
		if (str.equals("[PROPERTIESFILEPATH]")) {
			str = br.readLine();
			propfilePath=str;
		}
		if (str.equals("[JAVA SCRIPT FILES PATH]"))
			jsfilePath = br.readLine();

        }
        fr.close();
	
    }catch(Exception ex){
	ex.printStackTrace();
    }

 }

	public Properties getProperties(String propFileName){
		try (FileInputStream in = new FileInputStream(propFileName)) {
				  // A fresh Properties is created only after the file opens; if opening fails, the
				  // exception is printed and the previous result, or null, is returned.
				  prop = new Properties();
				  prop.load(in);
		}catch(Exception ex){ex.printStackTrace(); }
		return prop;
	}

	/*
	 * This method for Writing the Web Componnet
	 */
	public abstract void buildWC(ABInfo args, PrintWriter out) throws Exception;

	/*
	 * Returns the built web component as a string
	 */
	public String  toBuffer(ABInfo req) throws Exception {
		StringWriter sbuff = new StringWriter();
		this.buildWC(req, new PrintWriter(sbuff));
		return sbuff.toString();
	}

	public static void testbuildWC(WCB obj, ABInfo req, String outpath) throws Exception{
		// Renders the component into the file outpath instead of the response writer.
		try (PrintWriter out = new PrintWriter(new FileWriter(outpath))) {
			obj.buildWC(req, out);
		}
	}
}
