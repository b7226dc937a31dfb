/*
 * Tests the bar chart family (BarChart, GroupedBarChart, StackedBarChart) through Page.build. Most
 * checks read rect positions with rects and compare them across orientations, 3D offsets and child
 * settings. Other checks look at cylinder caps and gradients, legend reuse, validation logging and
 * the fatal-error message that buildSVGWC writes to the page.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class BarChartsTest {

	static final String[] X = {"Jan", "Feb", "Mar"};
	static final String[] RGB = {"#ff0000", "#00ff00", "#0000ff"};

	/** The given attribute of every rect written without a style, in file order. */
	static List<Double> rects(Page page, String attribute) {
		// The lookahead needs x= right after "<rect ", so any rect whose first attribute is style
		// is skipped. Values are rounded to three decimals, so 12.34567 is read as 12.346.
		List<Double> values = new ArrayList<>();
		Matcher m = Pattern.compile("<rect +(?=x=)(?:[^>]*? )?" + attribute + "=\"([-\\d.E]+)\"").matcher(page.svg);
		while (m.find())
			values.add(Math.round(Double.parseDouble(m.group(1)) * 1000) / 1000.0);
		return values;
	}

	static void assertClean(Page page) {
		// Any showMessage call in the page means the build reported an error instead of drawing
		// cleanly.
		assertFalse(page.html.contains("showMessage("), page.html);
	}

	@Test
	void orientationFiveFrontFaceInTheBarColour() throws Exception {
		// For positive and for negative bars, orientation 5 must give three unstyled front rects,
		// no "<path d=" at all, and six side paths in darker shades of the three colours, two per
		// bar.
		for (double[] values : new double[][] {{10, 20, 30}, {-10, -20, -30}}) {
			BarChart chart = new BarChart(X, values);
			chart.setColors(RGB);
			chart.setAxisOrientation(5);
			Page page = Page.build(chart);
			assertEquals(3, rects(page, "y").size());
			assertEquals(0, page.count("<rect style=\"fill:#"));
			assertEquals(0, page.count("<path d="));
			assertEquals(6, page.count("<path style=\"fill:#(cc0000|00cc00|0000cc);\""));
		}
	}

	@Test
	void orientationSevenCylindersHaveBothCaps() throws Exception {
		// One negative bar among positives, and there must still be six ellipses at orientation 7:
		// both caps on each of the three bars.
		BarChart chart = new BarChart(X, new double[] {-10, 20, 30});
		chart.setBarType("cylindrical");
		chart.setAxisOrientation(7);
		assertEquals(6, Page.build(chart).count("<ellipse "));
	}

	@Test
	void oneLegendNameServesEveryBar() throws Exception {
		// A single legend name is used in every bar's tooltip rather than being reported as too
		// few legends.
		BarChart bars = new BarChart(X, new double[] {10, 20, 30});
		bars.setLegends(new String[] {"Sales"});
		Page page = Page.build(bars);
		assertClean(page);
		assertTrue(page.svg.contains("'Sales:(Jan,10)'") && page.svg.contains("'Sales:(Mar,30)'"));

		GroupedBarChart grouped = new GroupedBarChart(X, new double[][] {{10, 20, 30}}, new String[] {"Sales"});
		grouped.setBarType("cylindrical");
		page = Page.build(grouped);
		assertClean(page);
		// The grouped cylinders must have at least three 0% gradient stops, all in one colour,
		// because the single series keeps one colour across every bar.
		assertTrue(page.count("<stop offset=\"0%\" style=\"stop-color:#[0-9a-fA-F]{6}\"/>") >= 3);
		assertEquals(1, page.svg.lines().filter(l -> l.contains("<stop offset=\"0%\"")).map(l -> l.replaceAll("(?s).*stop-color:([^\"]*)\".*", "$1")).distinct().count());

		StackedBarChart stacked = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
		stacked.setLegends(new String[] {"Only"});
		page = Page.build(stacked);
		assertClean(page);
		assertTrue(page.svg.contains("'Only:(Jan,1)'") && page.svg.contains("'Only:(Mar,6)'"));
	}

	/**
	 * Builds a plain or grouped single-series chart with the given 3D rotation and elevation.
	 */
	static Page threeD(boolean grouped, double rotation, double elevation) throws Exception {
		if (grouped) {
			GroupedBarChart chart = new GroupedBarChart(X, new double[][] {{10, 20, 30}});
			chart.set3DRotation(rotation);
			chart.set3DElevation(elevation);
			return Page.build(chart);
		}
		BarChart chart = new BarChart(X, new double[] {10, 20, 30});
		chart.set3DRotation(rotation);
		chart.set3DElevation(elevation);
		return Page.build(chart);
	}

	@Test
	void oneThreeDOffsetMakesThreeDAxes() throws Exception {
		for (boolean grouped : new boolean[] {false, true}) {
			// Rotation 1 leaves the y positions the same as rotation 0, and elevation 1 leaves the
			// x positions the same as elevation 0. The other offset stays at 20.
			assertEquals(rects(threeD(grouped, 1, 20), "y"), rects(threeD(grouped, 0, 20), "y"));
			assertEquals(rects(threeD(grouped, 20, 1), "x"), rects(threeD(grouped, 20, 0), "x"));
		}
	}

	@Test
	void validationMessageCountsTheValues() throws Exception {
		// Four labels but three values and two tooltips. The logged message counts the values, 3,
		// not the labels.
		BarChart chart = new BarChart(new String[] {"Jan", "Feb", "Mar", "Apr"}, new double[] {1, 2, 3});
		chart.setToolTipMessages(new String[] {"a", "b"});
		Page page = Page.build(chart);
		assertTrue(page.log().contains("should be equal to the number of values of the bars : 3."), page.log());
	}

	@Test
	void groupedChildPerBarGroup() throws Exception {
		GroupedBarChart chart = new GroupedBarChart(X, new double[][] {{10, 20, 30}, {5, 15, 25}});
		// Three children for three bar groups, with two series in each group. Each child gets
		// exactly one group id seed + "Child" + index.
		chart.setChildComponents(new SVGWCB[] {new PieChart(new double[] {1, 2}), new PieChart(new double[] {3, 4}),
				new PieChart(new double[] {5, 6})}, true, 80);
		Page page = Page.build(chart);
		assertClean(page);
		for (int i = 0; i < 3; i++)
			assertEquals(1, page.count("id=\"" + chart.getSVGSeed() + "Child" + i + "\""));
	}

	@Test
	void eachAxisHeaderThatIsSet() throws Exception {
		// IAxisHeader lets the same call reach both chart types. The cast back to SVGWCB is needed
		// for Page.build.
		for (IAxisHeader chart : new IAxisHeader[] {new BarChart(X, new double[] {10, 20, 30}),
				new GroupedBarChart(X, new double[][] {{10, 20, 30}})}) {
			chart.setXAxisHeader("Month");
			assertTrue(Page.build((SVGWCB) chart).svg.contains("Month"));
		}
	}

	@Test
	void groupedFatalErrorShowsItsMessage() throws Exception {
		// Under the conditions asserted here, a custom message replaces the text in the
		// showMessage call, and without one the default text is written.
		GroupedBarChart chart = new GroupedBarChart(X, new double[][] {{10, 20, 30}});
		chart.setColors(new String[] {"red"});
		chart.setMessageOnFatalError("Sales chart is down");
		assertTrue(Page.build(chart).html.contains("showMessage(\"Sales chart is down\");"));
		BarChart bars = new BarChart(X, new double[] {10, 20, 30});
		bars.setColors(new String[] {"red", "green", "blue"});
		assertTrue(Page.build(bars).html.contains("showMessage(\"fatal error report to Administrator..!\");"));
	}

	@Test
	void stackedChildrenBuiltOnce() throws Exception {
		// Children are indexed [bar][segment] and get the id seed + "Child" + bar + segment. Null
		// entries get no child, and each child given appears exactly once.
		StackedBarChart chart = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
		SVGWCB pie = new PieChart(new double[] {1, 2});
		chart.setChildComponents(new SVGWCB[][] {{pie, null}, {null, new PieChart(new double[] {3})}, {null, null}}, true, 80);
		Page page = Page.build(chart);
		assertEquals(1, page.count("id=\"" + chart.getSVGSeed() + "Child00\""));
		assertEquals(1, page.count("id=\"" + chart.getSVGSeed() + "Child11\""));

		StackedBarChart none = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
		none.setChildComponents(new SVGWCB[][] {{null, null}, {null, null}, {null, null}}, true, 80);
		StackedBarChart plain = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
		// An array of nothing but nulls must draw the same bar heights as setting no children at
		// all.
		assertEquals(rects(Page.build(plain), "height"), rects(Page.build(none), "height"));
	}

	@Test
	void stackedThreeDBarsStayInTheirCluster() throws Exception {
		StackedBarChart chart = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
		chart.set3DRotation(25);
		chart.set3DElevation(5);
		Page page = Page.build(chart);
		// Six rects: two stacked segments for each of three bars.
		List<Double> x = rects(page, "x"), width = rects(page, "width");
		assertEquals(6, x.size());
		// Rect i and rect i-2 are the same segment in neighbouring bars. Each bar must start at or
		// beyond the previous bar's right edge plus the 25 of rotation, so the 3D depth does not
		// overlap the next cluster.
		for (int i = 2; i < x.size(); i += 2)
			assertTrue(x.get(i - 2) + width.get(i - 2) + 25 <= x.get(i), x + " " + width);
	}

	@Test
	void stackedOrientationFiveSitsOnItsLabels() throws Exception {
		// Orientations 4 and 5 must place the segments at the same y values, in 2D and in 3D.
		for (boolean threeD : new boolean[] {false, true}) {
			List<List<Double>> y = new ArrayList<>();
			for (int orientation : new int[] {4, 5}) {
				StackedBarChart chart = new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}});
				chart.setAxisOrientation(orientation);
				if (threeD)
					chart.set3DProps();
				y.add(rects(Page.build(chart), "y"));
			}
			assertEquals(y.get(0), y.get(1), "3D " + threeD);
		}
	}
}
