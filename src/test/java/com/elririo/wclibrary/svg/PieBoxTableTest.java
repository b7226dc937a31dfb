/*
 * These tests build table, pie, exploding pie and box plot charts with Page.build and check the
 * generated HTML, SVG and log text using substring and regex counts. Rejected input is expected to
 * put the DATA_ERROR script call into the page and a matching message into the log. Valid input is
 * checked for the exact markup a feature should produce, such as ids, styles and drill-down
 * targets. Every test creates its own charts, so no state is shared between tests.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;
import com.elririo.wclibrary.WCB;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PieBoxTableTest {

	/**
	 * Three category labels, passed as legends where a chart takes them.
	 */
	static final String[] X = {"Jan", "Feb", "Mar"};
	/**
	 * The exact script call a chart writes into the page when it rejects its data.
	 */
	static final String DATA_ERROR = "showMessage(\"data error report to administrator\");";

	@Test
	void tableSVGReportsBadData() throws Exception {
		// Two names but only one value, so the lengths differ and the table must refuse to draw.
		Page page = Page.build(new TableSVG(new String[] {"Name", "Sales"}, new String[] {"Bob"}));
		assertTrue(page.html.contains(DATA_ERROR), page.html);
		assertTrue(page.log().contains("name array length should be equal to value array length"));

		// The lengths match here, so only the unknown alignment value can cause the report.
		TableSVG table = new TableSVG(new String[] {"Name"}, new String[] {"Bob"});
		table.setAlignment("diagonal");
		assertTrue(Page.build(table).html.contains(DATA_ERROR));
	}

	@Test
	void verticalTableOfEmptyCells() throws Exception {
		Page page = Page.build(new TableSVG("vertical", new String[] {"", ""}, new String[] {"", ""}));
		// Two names and two empty values still give four text elements, one per cell, with ids
		// like Table<n>text<two digits>.
		assertEquals(4, page.count("<text id=\"Table\\d+text\\d\\d\""), page.html);
	}

	@Test
	void pieChart3DWallsRunBackToTheCentre() throws Exception {
		PieChart pie = new PieChart(new double[] {10, 20, 30});
		pie.set3DEffect();
		Page page = Page.build(pie);
		// Captures the starting x and y of each inner wall path, which has the form M x,y followed
		// by three L points and z.
		Matcher wall = Pattern.compile("pie3D\\dInner\" d=\"M([\\d.]+),([\\d.]+) (?:L[\\d.,]+ ){3}z").matcher(page.svg);
		int walls = 0;
		while (wall.find()) {
			walls++;
			// The last point must have the start's x and a y exactly 10 lower on screen. For
			// example, M50,40 requires " L50,50.0 z", because adding to the parsed double prints
			// as 50.0.
			assertTrue(wall.group().contains(" L" + wall.group(1) + "," + (Double.parseDouble(wall.group(2)) + 10) + " z"), wall.group());
		}
		// Six walls for three values, so two per slice.
		assertEquals(6, walls);
	}

	@Test
	void pieChartExplodeWholeDisc() throws Exception {
		// A single value, and one non-zero value between zeros, should both draw as a full disc.
		for (double[] values : new double[][] {{10}, {0, 10, 0}}) {
			for (boolean deep : new boolean[] {false, true}) {
				PieChartExplode chart = new PieChartExplode(values);
				if (deep)
					chart.set3DEffect();
				Page page = Page.build(chart);
				assertFalse(page.html.contains("showMessage("), page.html);
				// The disc is one circle centred at the origin, and the ring circle appears only
				// when the 3D effect is on.
				assertEquals(1, page.count("<circle id=\"SurfacePieSegment\\d\" cx=\"0\" cy=\"0\" r=\"[\\d.]+\""));
				assertEquals(deep ? 1 : 0, page.count("<circle id=\"RingPieSegment\\d\""));
			}
		}
	}

	@Test
	void legendImagesKept() throws Exception {
		PieChart pie = new PieChart(new double[] {1, 2, 3}, X);
		pie.setLegendImage(new String[] {"a.png", "b.png", "c.png"});
		PieChartExplode exploding = new PieChartExplode(new double[] {1, 2, 3}, X);
		exploding.setLegendImage(new String[] {"a.png", "b.png", "c.png"});
		// Each of the three legend images must reach the output under an images/ path.
		for (SVGWCB chart : new SVGWCB[] {pie, exploding})
			assertEquals(3, Page.build(chart).count("<image [^>]*images/[abc].png"));
	}

	@Test
	void plotBackgroundWithoutLegends() throws Exception {
		// No legend labels are given, so the background colour and image must be drawn without a
		// legend.
		PieChart pie = new PieChart(new double[] {1, 2, 3});
		pie.setPlotBackgroundColor("#abcdef");
		pie.setPlotBackgroundImage("plot.png");
		PieChartExplode exploding = new PieChartExplode(new double[] {1, 2, 3});
		exploding.setPlotBackgroundColor("#abcdef");
		exploding.setPlotBackgroundImage("plot.png");
		for (SVGWCB chart : new SVGWCB[] {pie, exploding}) {
			Page page = Page.build(chart);
			assertTrue(page.count("<rect [^>]*fill:#abcdef") > 0);
			// The relative image name is written as an absolute address built from the test page's
			// request.
			assertTrue(page.svg.contains("xlink:href=\"http://localhost:8080/app/images/plot.png\""));
		}
	}

	@Test
	void pieChartExplodeWithoutValues() throws Exception {
		Page page = Page.build(new PieChartExplode());
		assertTrue(page.html.contains(DATA_ERROR), page.html);
		assertTrue(page.log().contains("PieValues are not set"));
	}

	@Test
	void pieChartExplode3DDrillDownTargets() throws Exception {
		// The third drill-down slot holds the same child object as the first one.
		PieChartExplode chart = new PieChartExplode(new double[] {1, 2, 3});
		PieChart first = new PieChart(new double[] {1, 2});
		chart.setDrillDown(new WCB[] {first, new PieChart(new double[] {3, 4}), first});
		chart.set3DEffect();
		Page page = Page.build(chart);
		String seed = chart.getSVGSeed();
		// A reused child gets no group of its own: only DrillDown0 and DrillDown1 are defined, and
		// nothing refers to DrillDown2.
		assertFalse(page.svg.contains("'" + seed + "DrillDown2'"));
		assertTrue(page.svg.contains("id=\"" + seed + "DrillDown0\"") && page.svg.contains("id=\"" + seed + "DrillDown1\""));
	}

	@Test
	void pieChartOneValueDrillDownTargetsTheWrittenGroup() throws Exception {
		// Only index 2 has a value, and slot 2 holds the same child as slot 0, so the click has to
		// target DrillDown0.
		PieChart chart = new PieChart(new double[] {0, 0, 5});
		PieChart first = new PieChart(new double[] {1, 2});
		chart.setDrillDown(new WCB[] {first, new PieChart(new double[] {3, 4}), first});
		Page page = Page.build(chart);
		String seed = chart.getSVGSeed();
		assertTrue(page.svg.contains("displayDDComponent('" + seed + "DrillDown0'") && page.svg.contains("id=\"" + seed + "DrillDown0\""));
		assertFalse(page.svg.contains("'" + seed + "DrillDown2'"));
	}

	@Test
	void chartBorderSetters() throws Exception {
		PieChartExplode hidden = new PieChartExplode(new double[] {1, 2});
		hidden.setChartBorder("red", 0, 0);
		// Zero width and opacity are written as 0.0 rather than left out.
		assertTrue(Page.build(hidden).svg.contains("stroke:red;stroke-width:0.0;stroke-opacity:0.0"));
		PieChartExplode opaque = new PieChartExplode(new double[] {1, 2});
		opaque.setChartBorderOpacity(0.5);
		// The second opacity call replaces the first one.
		opaque.setChartBorderOpacity(1.0);
		opaque.setChartBorderWidth(2);
		assertTrue(Page.build(opaque).svg.contains("stroke-width:2.0;stroke-opacity:1.0"));

		BoxPlot box = new BoxPlot(X, new double[][] {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 7}});
		box.setChartBorder("red", 2, 0.25);
		assertTrue(Page.build(box).svg.contains("stroke:red;stroke-width:2.0;stroke-opacity:0.25;"));
	}

	@Test
	void pieChartOneValueHoverTargetsTheFilledCircle() throws Exception {
		for (double[] values : new double[][] {{10}, {0, 10}}) {
			PieChart chart = new PieChart(values, values.length == 1 ? new String[] {"A"} : new String[] {"A", "B"});
			Page page = Page.build(chart);
			// The id carries the index of the last value, the one that is non-zero.
			int index = values.length - 1;
			assertEquals(1, page.count("id=\"" + chart.getSVGSeed() + "PieWOE" + index + "Inner\""));
			// That id must appear exactly once, on a filled circle.
			assertEquals(1, page.count("<circle id=\"" + chart.getSVGSeed() + "PieWOE" + index + "Inner\"[^>]*style=\"fill:"));
		}
	}

	@Test
	void boxPlotColourCountWithoutLegends() throws Exception {
		BoxPlot box = new BoxPlot(X, new double[][] {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 7}});
		// One colour for three box plots does not match the plot count and must be reported.
		box.setColors(new String[] {"red"});
		Page page = Page.build(box);
		assertTrue(page.html.contains(DATA_ERROR), page.html);
		assertTrue(page.log().contains("Number of colors should be equal to number of box plots"));
	}
}
