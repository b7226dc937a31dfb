/*
 * Checks ABInfo as a page request sees it, through Page, which wraps a mock request and a servlet
 * context rooted in a temporary folder. The tests cover the document URI built from host, port and
 * context path, the browser checks on the User-Agent header, the call counter, the buffered init
 * script and folder creation under the real path.
 */
package com.elririo.wclibrary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class ABInfoTest {

	/**
	 * Sets the request URI to the context path followed by the servlet path, the way a container
	 * would, and returns only the URI that ABInfo derives from it.
	 */
	static String docURI(String server, int port, String context, String servlet) {
		Page page = new Page();
		page.request.setServerName(server);
		page.request.setServerPort(port);
		page.request.setContextPath(context);
		page.request.setServletPath(servlet);
		page.request.setRequestURI(context + servlet);
		return page.info().getDocURI();
	}

	@Test
	void docURIIsServerAndContextPath() {
		// Port 80 is left out of the URI and any other port is kept. The servlet path never
		// appears; only the context path does, and an empty context path leaves just the host.
		assertEquals("http://chartserver/reports", docURI("chartserver", 80, "/reports", "/chart"));
		assertEquals("http://chartserver", docURI("chartserver", 80, "", "/chart"));
		assertEquals("http://localhost:8080/charts", docURI("localhost", 8080, "/charts", "/chart"));
		assertEquals("http://localhost:8080", docURI("localhost", 8080, "", ""));
	}

	@Test
	void browserChecksReadTheUserAgent() {
		Page page = new Page();
		// Page's constructor already adds a User-Agent, so it is removed first to keep the header
		// at a single value.
		page.request.removeHeader("User-Agent");
		page.request.addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.5; Windows 98)");
		page.request.addHeader("Accept", "text/html");
		ABInfo info = page.info();
		assertEquals("text/html", info.getRequestHeader("Accept"));
		assertTrue(info.isIE55());
		assertFalse(info.isIE50());
		assertEquals("MSIE 5.5", info.browserType());

		page.request.removeHeader("User-Agent");
		page.request.addHeader("User-Agent", "Mozilla/4.75 [en] (Win98; U)");
		info = page.info();
		assertTrue(info.isNS47());
		assertFalse(info.isNS6());
		assertEquals("Netscape 4.75", info.browserType());

		// With no User-Agent at all, every browser check is false and browserType falls back to
		// "UnKnown".
		page.request.removeHeader("User-Agent");
		info = page.info();
		assertFalse(info.isIE55());
		assertEquals("UnKnown", info.browserType());
	}

	@Test
	void counterCountsEachCall() {
		ABInfo info = new Page().info();
		info.setCounter();
		info.setCounter();
		assertEquals(2, info.getCounter());
	}

	@Test
	void jsInitsAndFolders() {
		ABInfo info = new Page().info();
		StringWriter out = new StringWriter();
		info.buildJSOLInits(new PrintWriter(out, true));
		// Before any init is set, buildJSOLInits writes nothing at all.
		assertEquals("", out.toString());
		info.setJSOLInits("a=1;");
		info.setJSOLInits("b=2;");
		info.buildJSOLInits(new PrintWriter(out, true));
		// Both writers share one StringWriter, so out holds both outputs. The inits appear in call
		// order, each on its own line inside function init().
		assertTrue(out.toString().contains("function init(){\na=1;\nb=2;\n"), out.toString());

		String dir = info.createDir("reports");
		// createDir resolves the folder against the context's real path, which Page points at
		// ROOT, and creates it.
		assertEquals(new File(Page.ROOT, "reports").getAbsolutePath(), dir);
		assertTrue(new File(dir).isDirectory());
	}
}
