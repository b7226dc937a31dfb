/*
 * Builds every chart type from small data sets through Page.build. drawn checks the EMBED source
 * and the svg root, then looks for given tooltip texts, and some tests also count element ids.
 * Further tests check that building the same chart object twice gives byte-identical output, and
 * that labels and names containing quotes and ampersands still give a well-formed file whose
 * tooltip handlers hold properly escaped strings.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.NodeList;

/** Each chart type drawn from a small data set through buildSVGWC, as a page builds it. */
class ChartTypesTest {

	static final String[] X = {"Jan", "Feb", "Mar"};
	static final double[][] Y = {{10, 20, 30}, {5, 15, 25}};
	static final String[] AB = {"A", "B"};
	/**
	 * One row per label. The tooltips asserted below show the order low, high, opening, closing:
	 * Feb {9,13,11,12} opens at 11 and closes at 12.
	 */
	static final double[][] OHLC = {{8, 12, 9, 11}, {9, 13, 11, 12}, {9, 12, 12, 10}};

	/** Builds the chart and checks the EMBED tag and that each text stands in the chart file. */
	static Page drawn(SVGWCB chart, String... texts) throws Exception {
		// Without noZip the file is gzipped, so the EMBED source must end in getSVGFileName() +
		// ".svgz". The svg root must carry getSVGWidth().
		Page page = Page.build(chart);
		assertTrue(page.html.contains("SRC=\"http://localhost:8080/app/svgfiles/" + chart.getSVGFileName() + ".svgz\""), page.html);
		assertTrue(page.svg.startsWith("<svg width=\"" + chart.getSVGWidth() + "\""));
		for (String text : texts)
			assertTrue(page.svg.contains(text), text);
		return page;
	}

	@Test
	void areaChart2D() throws Exception {
		drawn(new AreaChart2D(X, Y, AB), "'A:(Jan,10)'", "'B:(Mar,25)'");
	}

	@Test
	void areaChart3D() throws Exception {
		Page page = drawn(new AreaChart3D(X, Y, AB));
		// Two series give two Graph ids.
		assertEquals(2, page.count("id=\"BCS\\d+Graph\\d\""));
	}

	@Test
	void barChart() throws Exception {
		Page page = drawn(new BarChart(X, new double[] {10, 20, 30}), "'(Jan:10)'", "'(Mar:30)'");
		// Counts only the three bar rects that start with x and y, which leaves out styled rects
		// such as the background.
		assertEquals(3, page.count("<rect x=\"[\\d.]+\" y=\"[\\d.]+\" width"));
	}

	@Test
	void boxPlot() throws Exception {
		// Five values per label. The first row's median is 3, the third row's median is 5, and its
		// maximum is 7.
		drawn(new BoxPlot(X, new double[][] {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 7}}),
				"'Median:3'", "'Median:5'", "'Maximum Value:7'");
	}

	@Test
	void groupedBarChart() throws Exception {
		drawn(new GroupedBarChart(X, Y, AB), "'A:(Jan,10)'", "'B:(Mar,25)'");
	}

	@Test
	void lineChart() throws Exception {
		drawn(new LineChart(X, Y, AB), "'A:(Feb,20)'", "'B:(Jan,5)'");
	}

	@Test
	void lineChart3D() throws Exception {
		drawn(new LineChart3D(X, Y, AB), "'A:(Feb,20)'", "'B:(Jan,5)'");
	}

	@Test
	void percentageAreaChart() throws Exception {
		// Percentage area tooltips show the raw value and use a "label, value" form.
		drawn(new PercentageAreaChart(X, Y, AB), "'Jan, 10'", "'Mar, 25'");
	}

	@Test
	void pieChart() throws Exception {
		Page page = drawn(new PieChart(new double[] {10, 20, 30}, X), "'Jan:10'", "'Mar:30'");
		// One PieWOE id per slice, three in all.
		assertEquals(3, page.count("id=\"PC\\d+PieWOE\\d\""));
	}

	@Test
	void pieChartExplode() throws Exception {
		Page page = drawn(new PieChartExplode(new double[] {10, 20, 30}, X), "'Jan:10'", "'Mar:30'");
		assertEquals(3, page.count("id=\"SurfacePCE\\d+PieSegment\\d\""));
	}

	@Test
	void stackedBarChart() throws Exception {
		StackedBarChart chart = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
		chart.setLegends(AB);
		drawn(chart, "'A:(Jan,1)'", "'B:(Mar,6)'");
	}

	@Test
	void stockChart() throws Exception {
		drawn(new StockChart(X, OHLC), "'Jan, Low : 8\\nHigh : 12'", "'Mar, Opening : 12");
	}

	@Test
	void stockChartVol() throws Exception {
		drawn(new StockChartVol(X, OHLC, new double[] {100, 200, 300}),
				"'Period : Feb\\nOpening : 11\\nclosing : 12'", "'Period : Mar\\nVolume : 300'");
	}

	@Test
	void stockQuotes() throws Exception {
		drawn(new StockQuotes(X, new double[] {10, 12, 11}, new double[] {100, 200, 300}), "'Price:12'", "'Volume:300'");
	}

	@Test
	void tableSVG() throws Exception {
		// A header row and a data row of two cells each give four text elements, whose ids end in
		// two digits.
		Page page = drawn(new TableSVG(new String[] {"Name", "Sales"}, new String[] {"Bob", "10"}), "Sales\n", "Bob\n");
		assertEquals(4, page.count("<text id=\"Table\\d+text\\d\\d\""));
	}

	@Test
	void timeChart() throws Exception {
		drawn(new TimeChart(X, new double[] {10, 20, 30}), "'(Jan:10)'", "'(Mar:30)'");
	}

	@Test
	void xyLineChart() throws Exception {
		drawn(new XYLineChart(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}}), "'(1,10)'", "'(3,15)'");
	}

	@Test
	void xyLineChart3D() throws Exception {
		drawn(new XYLineChart3D(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}}), "'(1,10)'", "'(3,15)'");
	}

	@Test
	void secondBuildDrawsTheSameChart() throws Exception {
		double[] v = {10, 20, 30};
		SVGWCB[] charts = {new AreaChart2D(X, Y), new AreaChart3D(X, Y), new BarChart(X, v),
				new BoxPlot(X, new double[][] {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 7}}), new GroupedBarChart(X, Y),
				new LineChart(X, Y), new LineChart3D(X, Y), new PercentageAreaChart(X, Y), new PieChart(v), new PieChartExplode(v),
				new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}}), new StockChart(X, OHLC),
				new StockChartVol(X, OHLC, new double[] {100, 200, 300}), new StockQuotes(X, v, v), new TimeChart(X, v),
				new XYLineChart(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}}),
				new XYLineChart3D(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}})};
		// Building the same object twice must give an identical file, so a build must not leave
		// behind state that changes the next one.
		for (SVGWCB chart : charts)
			assertEquals(Page.build(chart).svg, Page.build(chart).svg, chart.getClass().getSimpleName());
	}

	@Test
	void quotesInLabelsAndNamesKeepTheChartWellFormed() throws Exception {
		// Single quotes, double quotes and an ampersand go into both the labels and the series
		// names.
		String[] x = {"Jan's", "Feb \"B\"", "R&D"}, names = {"O'Brien", "B\"2\""};
		double[] v = {10, 20, 30};
		double[][] xy = {{1, 2, 3}, {1, 2, 3}};
		SVGWCB[] charts = {new BarChart(x, v), new GroupedBarChart(x, Y, names), new LineChart3D(x, Y, names), new PieChart(v, x),
				new StackedBarChart(x, new double[][] {{1, 2}, {3, 4}, {5, 6}}, names), new StockChart(x, OHLC),
				new StockChartVol(x, OHLC, v), new XYLineChart(xy, Y, names), new XYLineChart3D(xy, Y, names)};
		for (SVGWCB chart : charts) {
			String svg = Page.build(chart).svg;
			// The parse throws if the file is not well-formed XML. The XPath then collects every
			// onmouseover attribute that calls ToolTipShow.
			NodeList handlers = (NodeList) XPathFactory.newInstance().newXPath().evaluate("//@onmouseover[contains(., 'ToolTipShow')]",
					DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8))),
					XPathConstants.NODESET);
			assertTrue(handlers.getLength() > 0, chart.getClass().getSimpleName());
			// The tooltip argument must be one single-quoted string in which any quote or
			// backslash is escaped with a backslash.
			for (int i = 0; i < handlers.getLength(); i++)
				assertTrue(handlers.item(i).getNodeValue().matches(".*ToolTipShow\\('([^'\\\\]|\\\\.)*',evt\\).*"), handlers.item(i).getNodeValue());
		}
	}
}
