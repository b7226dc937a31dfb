package com.elririo.wclibrary;

import com.elririo.wclibrary.svg.SVGWCB;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

/**
 * A page request against a web application whose real path is a temporary folder: builds a chart
 * through buildSVGWC and reads back the chart file that the EMBED tag points at.
 */
public class Page {

	public static final File ROOT = newRoot();

	public final MockServletContext context = new MockServletContext("file:" + ROOT.getAbsolutePath());
	public final MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/app/chart");
	public String html;
	public String svg;

	public Page() {
		request.setServerName("localhost");
		request.setServerPort(8080);
		request.setContextPath("/app");
		request.setServletPath("/chart");
		request.addHeader("User-Agent", "Mozilla/5.0");
	}

	private static File newRoot() {
		try {
			return Files.createTempDirectory("wcroot").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public ABInfo info() {
		return new ABInfo(request, context);
	}

	/** Builds the chart as a page does and reads the chart file named by the EMBED tag. */
	public static Page build(SVGWCB chart) throws IOException {
		Page page = new Page();
		StringWriter out = new StringWriter();
		chart.buildSVGWC(page.info(), new PrintWriter(out, true));
		page.html = out.toString();
		Matcher src = Pattern.compile("SRC=\"http://localhost:8080/app/svgfiles/([^\"]+)\"").matcher(page.html);
		if (src.find()) {
			File file = new File(ROOT, "svgfiles/" + src.group(1));
			byte[] data = Files.readAllBytes(file.toPath());
			if (file.getName().endsWith(".svgz")) {
				try (InputStream in = new GZIPInputStream(Files.newInputStream(file.toPath()))) {
					data = in.readAllBytes();
				}
			}
			page.svg = new String(data, StandardCharsets.UTF_8);
		}
		return page;
	}

	/** Counts the occurrences of a regular expression in the chart file. */
	public int count(String regex) {
		return count(svg, regex);
	}

	public static int count(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		int n = 0;
		while (m.find())
			n++;
		return n;
	}

	public String log() throws IOException {
		File log = new File(ROOT, "logfolder/elanlog.txt");
		return log.exists() ? Files.readString(log.toPath()) : "";
	}
}
