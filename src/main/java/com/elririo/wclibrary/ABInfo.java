/*
 * Carries one request and the servlet context through the building of a web component, and gathers
 * the script output and layout values that several components write into the same page. The
 * generate*JS methods write per-view script blocks and set flags, so loadAllUtilities must run
 * after them to emit each utility's shared class code once. In the same way, setJSOLInits gathers
 * lines and buildJSOLInits later wraps them in an init function. Browser checks test the
 * User-Agent read in the constructor, and path helpers resolve files through the context, falling
 * back to the request.
 */
package com.elririo.wclibrary;

import com.elririo.wclibrary.svg.util.CrossBars;
import com.elririo.wclibrary.svg.util.Opacity;
import com.elririo.wclibrary.svg.util.ToolTip;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class ABInfo {

	/**
	 * The drill-down values below are plain holders passed between components that share this
	 * instance; they start at 0.0 or the empty string until set.
	 */
	private double mdPreviousChildrenMaxX = 0.0;

	private double mdPreviousChildrenMaxY = 0.0;

	private String msPrevComponentChildrenPosition = "";

	private String msGrandParentId = "";

	private double mdMaxChildWidthInTheSameLevel = 0.0;

	private double mdMaxChildHeightInTheSameLevel = 0.0;

	/**
	 * Stays null until the first setJSOLInits call, which is how buildJSOLInits knows there is
	 * nothing to write.
	 */
	private StringBuffer mSb;
	private int miCounter;
	private String msReqHeader;
	private String msBrowserType;
	/**
	 * Overwritten by every browser test, so it holds only the result of the most recent check.
	 */
	private boolean mbIsbrowser;
	/**
	 * Set by the matching generate*JS method and read by loadAllUtilities to decide which shared
	 * class code to emit; nothing resets them.
	 */
	private boolean mbloadToolTipClass = false;
	private boolean mbloadOpacityClass = false;
	private boolean mbloadCrossBarsClass = false;
	private Opacity mcOpacity;
	private ToolTip mcToolTip;
	private CrossBars mcCrossBars;
	/**
	 * Guards generateBrowserJS so the BrowserClass script is written at most once per instance.
	 */
	private boolean isBrowserCodeGenerated = false;

	public HttpServletRequest mABreq;

	public ServletContext mABctx;

	public ABInfo(HttpServletRequest req, ServletContext ctx) {
		mABreq = req;
		mABctx = ctx;
		msReqHeader = getRequestHeader("User-Agent");
		// A request without a User-Agent gets the empty string, so every indexOf check below
		// reports no match instead of failing on null.
		if (msReqHeader == null)
			msReqHeader = "";
		mcOpacity = Opacity.getOpacity();
		mcToolTip = ToolTip.getToolTip();
		mcCrossBars = CrossBars.getCrossBars();
	}
	
	/**
	 * Writes class definitions only for utilities whose generate*JS method has already run on this
	 * instance; if called before any of them, it emits an empty script element.
	 */
	public void loadAllUtilities(PrintWriter out) {
		out.println("<script language=\"JavaScript\">");
		out.println("");

		if(mbloadToolTipClass)
			mcToolTip.generateToolTipClassCode(out);
		if(mbloadOpacityClass)
			mcOpacity.generateOpacityClassCode(out);
		if(mbloadCrossBarsClass)
			mcCrossBars.generateCrossBarsClassCode(out);
		
		out.println("</script>");
	}

	public void generateUtilitiesJS(String viewName,PrintWriter out) {		
		mbloadOpacityClass = true;
		out.println("<script>");
		// The CDATA section keeps characters such as < and & in the generated script from being
		// parsed as markup.
		out.println("<![CDATA[");
		out.println("");
		mcOpacity.generateOpacity(viewName,out);
		out.println("]]></script>");
	}

	public void generateToolTipJS(String viewName, String targetName, double iContentDelay, String sContent, String styleName, double[]  viewBoxXYWidthHeight,
								  String scaleOption, PrintWriter out) {
			mbloadToolTipClass = true;
			out.println("<script>");
			out.println("<![CDATA[");
			out.println("");
			mcToolTip.generateToolTip(viewName, targetName, iContentDelay, sContent, styleName, viewBoxXYWidthHeight, scaleOption, out);
			out.println("]]></script>");
	}

	public void generateCrossBarsJS(double oDataXY[], String cbargrName, String displayCrossbars, PrintWriter out) {
		mbloadCrossBarsClass = true;
		out.println("<script>");
		out.println("<![CDATA[");
		out.println("");
		mcCrossBars.generateCrossBars(oDataXY, cbargrName, displayCrossbars, out);
		out.println("]]></script>");
	}

	/*
	 * Returns the local path of the web application root; when the servlet
	 * context gives none, the request is asked instead.
	 */
	public String getFilePath() {
		String s_RealPath = null;
		s_RealPath = mABctx.getRealPath("/");
		if (s_RealPath == null) {
			s_RealPath = mABreq.getRealPath("/");
		}
		return s_RealPath;
	}

	/**
	 * Same lookup as getFilePath() but for the given path; when both the context and the request
	 * give null, null is returned.
	 */
	public  String getFilePath(String p_s_PathInfo) {
		String s_RealPath = null;
		s_RealPath = mABctx.getRealPath(p_s_PathInfo);
		if (s_RealPath == null) {
			s_RealPath = mABreq.getRealPath(p_s_PathInfo);
		}
		return s_RealPath;
	}

	public void setJSOLInits(String p_initProperty) {
		if(mSb == null) {
			// Each property ends with a newline so the gathered entries stay on separate lines
			// inside the generated init function.
			mSb = new StringBuffer(p_initProperty + "\n");
		} else {
			mSb.append(p_initProperty + "\n");
		}
	}

	public void buildJSOLInits(PrintWriter out) {
		if(mSb != null) {
			// The gathered lines become the body of an init() function; the buffer is not cleared,
			// so a second call writes the same lines again.
			out.println("<script language=JavaScript> \n <!-- \n function init(){");
			out.println(mSb);
			out.println("}\n//--> </script>");
		}
	}

	public void setDrillDownMaxX(double p_dPreviousChildrenMaxX) {
		mdPreviousChildrenMaxX = p_dPreviousChildrenMaxX;
	}

	public double  getDrillDownMaxX() {
		return mdPreviousChildrenMaxX;
	}

	public void setDrillDownMaxY(double p_dPreviousChildrenMaxY) {
		mdPreviousChildrenMaxY = p_dPreviousChildrenMaxY;
	}

	public double  getDrillDownMaxY() {
		return mdPreviousChildrenMaxY;
	}

	public void setPrevChildPosition(String p_sPrevComponentChildrenPosition) {
		msPrevComponentChildrenPosition = p_sPrevComponentChildrenPosition;
	}

	public String  getPrevChildPosition() {
		return msPrevComponentChildrenPosition;
	}

	public void setDrillDownParentId(String p_sGrandParentId) {
		msGrandParentId = p_sGrandParentId;
	}

	public String  getDrillDownParentId() {
		return msGrandParentId;
	}

	public void setDrillDownMaxChildWidthInTheSameLevel(double p_dMaxChildWidthInTheSameLevel) {
		mdMaxChildWidthInTheSameLevel = p_dMaxChildWidthInTheSameLevel;
	}

	public double  getDrillDownMaxChildWidthInTheSameLevel() {
		return mdMaxChildWidthInTheSameLevel;
	}

	public void setDrillDownMaxChildHeightInTheSameLevel(double p_dMaxChildHeightInTheSameLevel) {
		mdMaxChildHeightInTheSameLevel = p_dMaxChildHeightInTheSameLevel;
	}

	public double  getDrillDownMaxChildHeightInTheSameLevel() {
		return mdMaxChildHeightInTheSameLevel;
	}

	public void setCounter() {
		// Starts at 0, so after n calls getCounter returns n.
		miCounter++;
	}

	public int getCounter() {
		return miCounter;
	}

	public String getRequestHeader(String sReqHeader) {
		return mABreq.getHeader(sReqHeader);
	}

	/**
	 * The tests run in turn and a later match overwrites an earlier one, so a header containing
	 * both MSIE 5.0 and Netscape6 yields Netscape6. With no match and no earlier result in the
	 * field, the answer is UnKnown.
	 */
	public String browserType() {
		if (mbIsbrowser = (msReqHeader.indexOf("MSIE 5.5") >= 0))
			msBrowserType = "MSIE 5.5";
		if (mbIsbrowser = (msReqHeader.indexOf("MSIE 5.0") >= 0))
			msBrowserType = "MSIE 5.0";
		if (mbIsbrowser = (msReqHeader.indexOf("Netscape6") >= 0))
			msBrowserType = "Netscape6";
		if (mbIsbrowser = (msReqHeader.indexOf("Mozilla/4.5") >= 0))
			msBrowserType = "Netscape 4.5";
		if (mbIsbrowser = (msReqHeader.indexOf("Mozilla/4.75")>=0))
			msBrowserType = "Netscape 4.75";

		if(msBrowserType == null)	msBrowserType = "UnKnown";
		return msBrowserType;
	}

	public boolean isIE55() {
		mbIsbrowser = msReqHeader.indexOf("MSIE 5.5") >= 0;
		return mbIsbrowser;
	}

	public boolean isIE50() {
		mbIsbrowser = msReqHeader.indexOf("MSIE 5.0") >= 0;
		return mbIsbrowser;
	}

	public boolean isNS6() {
		mbIsbrowser = msReqHeader.indexOf("Netscape6") >= 0;
		return mbIsbrowser;
	}

	public boolean isNS47() {
		// Matches any Mozilla/4.7 prefix, so a Mozilla/4.75 header also counts here.
		mbIsbrowser = msReqHeader.indexOf("Mozilla/4.7") >= 0;
		return mbIsbrowser;
	}

	public boolean isNS45() {
		mbIsbrowser = msReqHeader.indexOf("Mozilla/4.5") >= 0;
		return mbIsbrowser;
	}

   public  String getDocURI() {
    		 StringBuffer docURIBuf = new StringBuffer();
    		 String scheme = mABreq.getScheme();
    		 int port = mABreq.getServerPort();
    		 docURIBuf.append(scheme);
    		 docURIBuf.append("://");
    		 docURIBuf.append(mABreq.getServerName());
    		 // The port is added only when it differs from the scheme's default: http on 8080
    		 // gives the server name followed by :8080 and then the context path. Http on 80 and
    		 // https on 443 omit it, and for any other scheme it is never added.
    		 if ((scheme.equals("http") && (port != 80)) || (scheme.equals("https") && (port != 443))) {
  			 docURIBuf.append( ':' );
  			 docURIBuf.append(mABreq.getServerPort());
    		 }
    		 docURIBuf.append(mABreq.getContextPath());
    		 return docURIBuf.toString();
  }

    public String createDir(String dirname) {
    		String file_path = getFilePath();
    	    File create_dir=null;
      	try {
         	create_dir=new File(file_path+File.separator+ dirname);
         	// The canonical path is worked out before creation and returned whether or not the
         	// directory exists afterwards; only an IOException while resolving it gives null.
         	String canfp_Reportdirectory = create_dir.getCanonicalPath();
        	if(!create_dir.exists()) {
  				// mkdir creates only the last path element, so the web application root must
  				// already exist.
  				create_dir.mkdir();
        			if(!create_dir.exists())//incase could not create it before , create it now.
       					create_dir.mkdir();
           		}
           		return canfp_Reportdirectory;
        	}catch(IOException e) {
            	    return null;
        	}
    }
	
	/*
	 * This method return the request objects
	 */
	public HttpServletRequest getRequestObject() {
		return mABreq;
	}
	
	/*
	 * This method is used for generating the JavaScript Code for Browser info
	 */
	 public void generateBrowserJS(PrintWriter out) {
		 // Later calls write nothing, since the first call already wrote the myBrowser object.
		 if(isBrowserCodeGenerated)
		 return;
		 
		 isBrowserCodeGenerated = true;
		 out.println("<script language=\"JavaScript\" >");
         out.println("<!--");
         out.println("function BrowserClass()");
         out.println("{");
         out.println("	var b = navigator.appName");
         out.println("	if (b==\"Netscape\") this.b = \"ns\"");
         out.println("	else if (b==\"Microsoft Internet Explorer\") this.b = \"ie\"");
         out.println("	else this.b = b");
         out.println("	this.version = navigator.appVersion");
         // parseInt keeps the leading major version of appVersion, which the ns, ns4, ns5 and ie
         // flags below compare against.
         out.println("	this.v = parseInt(this.version)");
         out.println("	this.ns = (this.b==\"ns\" && this.v>=4)");
         out.println("	this.ns4 = (this.b==\"ns\" && this.v==4)");
         out.println("	this.ns5 = (this.b==\"ns\" && this.v==5)");
         out.println("	this.ie = (this.b==\"ie\" && this.v>=4)");
         out.println("	this.ie4 = (this.version.indexOf('MSIE 4')>0)");
         out.println("	this.ie5 = (this.version.indexOf('MSIE 5')>0)");
         out.println("	this.ie6 = (this.version.indexOf('MSIE 6')>0)");
         out.println("	this.min = (this.ns||this.ie)");
         out.println("}");
         out.println("var myBrowser = new BrowserClass();");
         out.println("//-->");
         out.println("</script>"); 
	 }	
}
