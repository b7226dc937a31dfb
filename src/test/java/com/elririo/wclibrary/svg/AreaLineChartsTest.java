/*
 * Tests area and line charts, 2D and 3D, through Page.build. The tests read the written chart file
 * and count or match its SVG elements across axis orientations, legend settings, drill-down,
 * validation logging and edge values such as a column of zeros or a flat 3D depth.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;
import com.elririo.wclibrary.WCB;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class AreaLineChartsTest {

	static final String[] X = {"Jan", "Feb", "Mar"};
	static final double[][] Y3 = {{1, 2, 3}, {2, 3, 4}, {3, 4, 5}};

	/**
	 * Arrays.copyOf cuts both Y3 and the names down to the first series rows, so one helper builds
	 * charts with 1, 2 or 3 series.
	 */
	static int lineChart3DPaths(int series, int orientation) throws Exception {
		LineChart3D chart = new LineChart3D(X, Arrays.copyOf(Y3, series), Arrays.copyOf(new String[] {"A", "B", "C"}, series));
		chart.setAxisOrientation(orientation);
		return Page.build(chart).count("<path");
	}

	@Test
	void lineChart3DDrawsEverySeries() throws Exception {
		// For every orientation, each added series must add the same number of paths. For example,
		// if one series gives 5 paths and two give 9, three must give 13, which shows that no
		// series is skipped or drawn twice.
		for (int orientation = 0; orientation < 8; orientation++) {
			int one = lineChart3DPaths(1, orientation), two = lineChart3DPaths(2, orientation);
			assertTrue(two > one);
			assertEquals(two - one, lineChart3DPaths(3, orientation) - two, "orientation " + orientation);
		}
	}

	@Test
	void xyLineChart3DRibbonsWithAFlatDepth() throws Exception {
		// Orientation 0 is tested with zero elevation and orientation 4 with zero rotation. Either
		// way the depth is zero, and the output must contain no NaN.
		for (int orientation : new int[] {0, 4}) {
			XYLineChart3D chart = new XYLineChart3D(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}});
			chart.setAxisOrientation(orientation);
			if (orientation == 0)
				chart.set3DElevation(0);
			else
				chart.set3DRotation(0);
			Page page = Page.build(chart);
			assertFalse(page.svg.contains("NaN"));
			assertTrue(page.count("<path") > 0);
		}
	}

	@Test
	void lineChartLegendContainerSize() throws Exception {
		LineChart chart = new LineChart(X, new double[][] {{1, 2, 3}}, new String[] {"A"});
		chart.setLegendContainerSize(200, 40);
		// A 200 by 40 container comes out as a 196 by 36 rect, 4 less in each dimension.
		assertTrue(Page.build(chart).svg.contains("width=\"196.0\" height=\"36.0\"/>"));
	}

	@Test
	void lineChart3DLegendImagesBeforeAndAfterNames() throws Exception {
		// The images are set before the names, and both must still reach the chart.
		LineChart3D before = new LineChart3D(X, new double[][] {{1, 2, 3}, {2, 3, 4}});
		before.setLegendImage(new String[] {"a.png", "b.png"});
		before.setLegends(new String[] {"A", "B"});
		Page page = Page.build(before);
		assertTrue(page.svg.contains("images/a.png") && page.svg.contains("images/b.png"));
		// Three series but only one image: the chart must still be written and use that image.
		LineChart3D shortArray = new LineChart3D(X, Y3, new String[] {"N", "S", "E"});
		shortArray.setLegendImage(new String[] {"n.png"});
		page = Page.build(shortArray);
		assertTrue(page.svg != null && page.svg.contains("images/n.png"), page.html);
	}

	@Test
	void lineChartOrientationFiveHiddenPointsDrillDown() throws Exception {
		LineChart chart = new LineChart(X, new double[][] {{1, 2, 3}}, new String[] {"A"});
		chart.setAxisOrientation(5);
		chart.plotPoints(false);
		chart.setDrillDown(new WCB[] {new PieChart(new double[] {1, 2})});
		Page page = Page.build(chart);
		// With points hidden and orientation 5, each of the three x values still gets a fully
		// transparent circle. Each circle's click opens drill-down target seed + "DrillDown0".
		assertEquals(3, page.count("<circle [^>]*fill-opacity:0.0[^>]*displayDDComponent\\('" + chart.getSVGSeed() + "DrillDown0'"));
	}

	@Test
	void xyLineChartMarkersOnTheirPoints() throws Exception {
		// For orientations 4 to 7, each marker image drawn with use must sit 3 units left of and 3
		// units above the matching default circle centre, in the same order.
		for (int orientation = 4; orientation < 8; orientation++) {
			XYLineChart plain = new XYLineChart(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}}, new String[] {"A"});
			plain.setAxisOrientation(orientation);
			XYLineChart marked = new XYLineChart(new double[][] {{1, 2, 3}}, new double[][] {{10, 20, 15}}, new String[] {"A"});
			marked.setAxisOrientation(orientation);
			marked.setLegendImage(new String[] {"a.png"});
			Matcher circle = Pattern.compile("<circle cx=\"([\\d.]+)\" cy=\"([\\d.]+)\"").matcher(Page.build(plain).svg);
			Matcher use = Pattern.compile("<use x=\"([\\d.]+)\" y=\"([\\d.]+)\"").matcher(Page.build(marked).svg);
			while (circle.find()) {
				assertTrue(use.find());
				assertEquals(Double.parseDouble(circle.group(1)), Double.parseDouble(use.group(1)) + 3, 0.001);
				assertEquals(Double.parseDouble(circle.group(2)), Double.parseDouble(use.group(2)) + 3, 0.001);
			}
		}
	}

	@Test
	void lineChartValidationNamesTheShortRow() throws Exception {
		// The log line names the short row by its index and gives both lengths, for a row of 2 and
		// for an empty row.
		Page page = Page.build(new LineChart(X, new double[][] {{1, 2, 3}, {1, 2}}));
		assertTrue(page.log().contains("values[1]Y0.length=2 msValuesX0.length=3"), page.log());
		page = Page.build(new LineChart(X, new double[][] {{1, 2, 3}, {}}));
		assertTrue(page.log().contains("values[1]Y0.length=0 msValuesX0.length=3"), page.log());
	}

	@Test
	void percentageAreaChartColumnOfZeros() throws Exception {
		// The first column sums to zero, and it must not produce NaN. The tooltips show the raw
		// value (20), not a percentage.
		Page page = Page.build(new PercentageAreaChart(X, new double[][] {{0, 20, 30}, {0, 15, 25}}, new String[] {"A", "B"}));
		assertFalse(page.svg.contains("NaN"));
		assertTrue(page.svg.contains("'Feb, 20'"));
	}

	@Test
	void areaChart2DIdsAndToolTip() throws Exception {
		AreaChart2D chart = new AreaChart2D(X, new double[][] {{10, 20, 30}});
		Page page = Page.build(chart);
		String seed = chart.getSVGSeed();
		assertTrue(page.svg.contains("<g id=\"" + seed + "graphcircles0\" >"));
		assertTrue(page.svg.contains("changeChildren('" + seed + "graphcircles0',evt)"));
		assertTrue(page.svg.contains("'(Feb,20)'"));
	}

	@Test
	void areaChart3DWallsDrawnOnce() throws Exception {
		// For each orientation, no path follows a literal "null", and no two "<path d=" lines
		// cover the same set of corners, so no wall is drawn twice.
		for (int orientation = 0; orientation < 8; orientation++) {
			AreaChart3D chart = new AreaChart3D(X, new double[][] {{1, 2, 3}, {3, 2, 1}});
			chart.setAxisOrientation(orientation);
			Page page = Page.build(chart);
			assertFalse(page.svg.contains("null<path"));
			assertEquals(page.svg.lines().filter(l -> l.startsWith("<path d=")).count(),
					page.svg.lines().filter(l -> l.startsWith("<path d=")).map(AreaLineChartsTest::corners).distinct().count(),
					"orientation " + orientation);
		}
	}

	/** The corner points of a path, whatever corner it starts from. */
	static Set<String> corners(String path) {
		// A TreeSet ignores the order and the starting corner. Parsing with Double.parseDouble
		// makes "1" and "1.0" the same point. For example, "M 1 2 L 3 4" gives {"1.0,2.0",
		// "3.0,4.0"}.
		Set<String> points = new TreeSet<>();
		// A number may be negative and may have an exponent such as 1.5E-4.
		Matcher point = Pattern.compile("(-?[\\d.]+(?:E-?\\d+)?) (-?[\\d.]+(?:E-?\\d+)?)").matcher(path);
		while (point.find())
			points.add(Double.parseDouble(point.group(1)) + "," + Double.parseDouble(point.group(2)));
		return points;
	}
}
