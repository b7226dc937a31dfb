/*
 * Serves a demo page of charts from an embedded Jetty server. main makes web/ under the working
 * directory and uses it as the resource base. It maps this servlet to /chart and DefaultServlet to
 * everything else, so files under web/ can be fetched over HTTP. Each GET writes an HTML shell,
 * and each chart writes its own markup into the same writer through buildSVGWC. Every chart is
 * handed an ABInfo built from the current request and the servlet context, and the bar chart
 * carries one pie chart per month as drill-down targets.
 */
package com.elririo.wclibrary.example;

import com.elririo.wclibrary.ABInfo;
import com.elririo.wclibrary.svg.BarChart;
import com.elririo.wclibrary.svg.LineChart;
import com.elririo.wclibrary.svg.PieChart;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * A short example of the host's part: an embedded servlet container whose web root is web/ in the
 * working directory, serving the written svgfiles/ and a page with charts at /chart.
 */
public class ChartExample extends HttpServlet {

	private static final String[] MONTHS = {"Jan", "Feb", "Mar"};

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		resp.setContentType("text/html");
		PrintWriter out = resp.getWriter();
		out.println("<html><head><title>Charts</title></head><body>");

		// Sized from MONTHS so that pie i lines up with bar i. The values shift by month: Jan gets
		// 10,20,30 and Mar gets 12,20,28.
		PieChart[] regions = new PieChart[MONTHS.length];
		for (int i = 0; i < MONTHS.length; i++)
			regions[i] = new PieChart(new double[] {10 + i, 20, 30 - i}, new String[] {"North", "South", "West"});
		BarChart sales = new BarChart(MONTHS, new double[] {60, 62, 61});
		sales.setHeader("Sales by month (click a bar)");
		// The drill-down array is in bar order and has one entry per bar.
		sales.setDrillDown(regions);
		sales.buildSVGWC(new ABInfo(req, getServletContext()), out);

		// One row per series and one legend per row, and each row has as many values as MONTHS has
		// labels.
		LineChart trend = new LineChart(MONTHS, new double[][] {{10, 25, 18}, {12, 14, 30}}, new String[] {"2019", "2020"});
		trend.setHeader("Orders");
		trend.buildSVGWC(new ABInfo(req, getServletContext()), out);

		out.println("</body></html>");
	}

	public static void main(String[] args) throws Exception {
		File web = new File("web");
		web.mkdirs();
		// Integer.getInteger reads the system property "port" (for example -Dport=9090) and falls
		// back to 8080 when it is unset or not a number.
		Server server = new Server(Integer.getInteger("port", 8080));
		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase(web.getAbsolutePath());
		context.addServlet(ChartExample.class, "/chart");
		// Registered at "/" so that any path other than /chart is looked up as a file under the
		// resource base.
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		System.out.println("Open http://localhost:" + Integer.getInteger("port", 8080) + "/chart");
		// Blocks the main thread until the server stops.
		server.join();
	}
}
