/*
 * These tests build each chart type and check the behaviour they share: grid stroke styles, the
 * tool-tip script, the seed prefix on ids and functions, the drill-down back function, and where
 * axis labels sit when the axis is reversed. They also call ImageUtil directly with a request that
 * has no scheme, and run SVGGarbageCollector on a temporary folder of aged files. Chart tests
 * inspect page.html and page.svg with substring and regex checks. labelX is a helper that reads a
 * label's translate x position from the SVG.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;
import com.elririo.wclibrary.WCB;
import com.elririo.wclibrary.svg.util.ImageUtil;
import com.elririo.wclibrary.svg.util.SVGGarbageCollector;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The parts that every chart shares: axes, grid, tool tips, seeds, drill-down, images, clean-up. */
class SharedPartsTest {

	static final String[] X = {"Jan", "Feb", "Mar"};

	@Test
	void gridLinesAreStroked() throws Exception {
		BarChart flat = new BarChart(X, new double[] {10, 20, 30});
		flat.setGrid();
		flat.setGridColor("red");
		flat.setGridOpacity(0.5);
		// A flat chart takes its grid style from setGridColor and setGridOpacity.
		assertTrue(Page.build(flat).count("<line [^>]*stroke:red;stroke-opacity:0.5\"") > 0);

		BarChart deep = new BarChart(X, new double[] {10, 20, 30});
		deep.set3DRotation(10);
		deep.set3DElevation(10);
		deep.setGrid();
		// A rotated 3D chart takes separate styles for the x and y grids, and both must appear.
		deep.set3DXAxisGrid("blue", 0.4);
		deep.set3DYAxisGrid("green", 0.3);
		Page page = Page.build(deep);
		assertTrue(page.count("<line [^>]*stroke:blue;stroke-opacity:0.4\"") > 0);
		assertTrue(page.count("<line [^>]*stroke:green;stroke-opacity:0.3\"") > 0);
	}

	@Test
	void multiLineToolTipKeepsEachLineInItsTspan() throws Exception {
		Page page = Page.build(new StockChartVol(X, new double[][] {{8, 12, 9, 11}, {9, 13, 11, 12}, {9, 12, 12, 10}}, new double[] {1, 2, 3}));
		// The tool-tip script must add each line to a tspan element, not directly to the text
		// element.
		assertTrue(page.html.contains("svgobjtspan.appendChild(data);"));
		assertFalse(page.html.contains("svgobjtext.appendChild(data);"));
	}

	@Test
	void secondScaleInOrientationsSixAndSeven() throws Exception {
		for (int orientation : new int[] {6, 7}) {
			StockChartVol chart = new StockChartVol(X, new double[][] {{8, 12, 9, 11}, {9, 13, 11, 12}, {9, 12, 12, 10}}, new double[] {1, 2, 3});
			chart.setChartWidth(300);
			// A tall, narrow chart in orientations 6 and 7 still has to draw the second scale
			// without an error.
			chart.setChartHeight(600);
			chart.setAxisOrientation(orientation);
			Page page = Page.build(chart);
			assertFalse(page.html.contains("showMessage("), page.html);
			// The Java escape leaves a literal backslash-n in the tip, which marks the break
			// between lines.
			assertTrue(page.svg.contains("'Period : Mar\\nVolume : 3'"));
		}
	}

	@Test
	void ownSeedFollowsSetSVGSeed() throws Exception {
		double[][] y = {{10, 20, 30}, {5, 15, 25}};
		String[] ab = {"A", "B"};
		SVGWCB[] charts = {new AreaChart2D(X, y, ab), new AreaChart3D(X, y, ab), new BarChart(X, y[0]),
				new BoxPlot(X, new double[][] {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 7}}), new GroupedBarChart(X, y, ab),
				new LineChart(X, y, ab), new LineChart3D(X, y, ab), new PercentageAreaChart(X, y, ab), new PieChart(y[0], X),
				new PieChartExplode(y[0], X), new StackedBarChart(X, new double[][] {{1, 2}, {3, 4}, {5, 6}}),
				new StockChart(X, new double[][] {{8, 12, 9, 11}, {9, 13, 11, 12}, {9, 12, 12, 10}}),
				new StockChartVol(X, new double[][] {{8, 12, 9, 11}, {9, 13, 11, 12}, {9, 12, 12, 10}}, y[0]),
				new StockQuotes(X, y[0], y[1]), new TableSVG(X, X), new TimeChart(X, y[0]),
				new XYLineChart(new double[][] {{1, 2, 3}}, new double[][] {y[0]}), new XYLineChart3D(new double[][] {{1, 2, 3}}, new double[][] {y[0]})};
		for (SVGWCB chart : charts) {
			// The seed is read before setSVGSeed, so own is the value the chart had before "Sales"
			// replaced it.
			String own = chart.getSVGSeed();
			chart.setSVGSeed("Sales");
			Page page = Page.build(chart);
			assertTrue(page.html.contains("NAME=\"Sales\""), chart.getClass().getSimpleName() + page.html);
			// No id or function may still carry the old seed once the new one is set.
			assertFalse(page.svg.contains(own), chart.getClass().getSimpleName());
			assertTrue(page.svg.contains("Sales"), chart.getClass().getSimpleName());
		}
		BarChart bars = new BarChart(X, new double[] {10, 20, 30});
		// A null slot gets no target, while the filled slots get seed-prefixed functions and ids.
		bars.setDrillDown(new WCB[] {new PieChart(new double[] {1, 2}), new PieChart(new double[] {3, 4}), null});
		bars.setSVGSeed("Sales");
		Page page = Page.build(bars);
		assertTrue(page.svg.contains("SalesdisplayDDComponent('SalesDrillDown0'"));
		assertTrue(page.svg.contains("function SalesdisplayDDComponent("));
		assertTrue(page.svg.contains("id=\"SalesDrillDown0\""));
	}

	@Test
	void drillDownBackShowsTheParentAgain() throws Exception {
		BarChart bars = new BarChart(X, new double[] {10, 20, 30});
		bars.setDrillDown(new WCB[] {new PieChart(new double[] {1, 2}), null, null});
		Page page = Page.build(bars);
		String seed = bars.getSVGSeed();
		// Cuts out the body of showPrevParent up to DisplayArrow. If either function is missing,
		// substring throws and the test fails.
		String back = page.svg.substring(page.svg.indexOf("function " + seed + "showPrevParent"));
		back = back.substring(0, back.indexOf("function " + seed + "DisplayArrow"));
		// Going back must set the shown drill-down state to drillDown1.
		assertTrue(back.contains(seed + "DDShown=drillDown1;"), back);
	}

	@Test
	void reversedLabelsAboveTheAxisSitOnTheirTicks() throws Exception {
		for (int orientation : new int[] {4, 5}) {
			BarChart chart = new BarChart(X, new double[] {10, 20, 30});
			chart.setAxisOrientation(orientation);
			// A fixed scale from 0 to 40 makes the end labels "0" and "40".
			chart.setY0ScaleValues(0, 40, 10);
			Page page = Page.build(chart);
			// The first line element with x1, y1 and x2 is taken as the axis, with start x in
			// group 1 and end x in group 2.
			Matcher axis = Pattern.compile("<line x1=\"([\\d.]+)\" y1=\"[\\d.]+\" x2=\"([\\d.]+)\"").matcher(page.svg);
			assertTrue(axis.find());
			double start = Double.parseDouble(axis.group(1)), end = Double.parseDouble(axis.group(2));
			// In orientation 4 the label "0" sits on the axis start and "40" on its end;
			// orientation 5 swaps them.
			assertEquals(orientation == 4 ? start : end, labelX(page, "0"), 0.001);
			assertEquals(orientation == 4 ? end : start, labelX(page, "40"), 0.001);
		}
	}

	/**
	 * Returns the x of the first translate group whose text starts with the label and is followed
	 * by whitespace. Because of that whitespace, "0" cannot match a label such as "0.5".
	 */
	static double labelX(Page page, String label) {
		Matcher m = Pattern.compile("translate\\(([\\d.]+) [\\d.]+\\) rotate\\(-?[\\d.]+\\)\" >\\s*<text [^>]*>\\s*" + label + "\\s").matcher(page.svg);
		assertTrue(m.find(), label);
		return Double.parseDouble(m.group(1));
	}

	@Test
	void imageFailureIsReturned() {
		Page page = new Page();
		// With no scheme on the request, each of the three drawImage overloads must return a
		// non-null value.
		page.request.setScheme(null);
		StringWriter out = new StringWriter();
		assertNotNull(ImageUtil.drawImage(new double[] {0, 0, 10, 10}, "a.png", page.info(), new PrintWriter(out)));
		assertNotNull(ImageUtil.drawImage(0, 0, 10, 10, "a.png", page.info(), new PrintWriter(out)));
		assertNotNull(ImageUtil.drawImage(new double[] {0, 0, 10, 10}, "a.png", "id", page.info(), new PrintWriter(out)));
	}

	@Test
	void garbageCollectorDeletesOldChartFilesOnly() throws Exception {
		File folder = Files.createTempDirectory("svgfiles").toFile();
		// Ten minutes before now, which is 600000 ms.
		long old = System.currentTimeMillis() - 10 * 60 * 1000;
		String[] names = {"sales.2020.svg", "a.svgz", "q1.sales.svgz", "new.svg", "ToolTip.js", "notes.txt"};
		for (String name : names) {
			File file = new File(folder, name);
			Files.writeString(file.toPath(), "x");
			// Only new.svg keeps its fresh timestamp; every other file is aged.
			if (!name.equals("new.svg"))
				file.setLastModified(old);
		}
		// Runs the collector at most 100 times, 50 ms apart, until a.svgz is gone, and then waits
		// 100 ms more before checking.
		for (int i = 0; i < 100 && new File(folder, "a.svgz").exists(); i++) {
			SVGGarbageCollector.main(new String[] {folder.getPath()});
			Thread.sleep(50);
		}
		Thread.sleep(100);
		assertFalse(new File(folder, "a.svgz").exists());
		// Old .svg and .svgz files are deleted even when the name has several dots. new.svg is
		// kept because it is recent, and the .js and .txt files are kept despite their age.
		assertFalse(new File(folder, "sales.2020.svg").exists());
		assertFalse(new File(folder, "q1.sales.svgz").exists());
		assertTrue(new File(folder, "new.svg").exists());
		assertTrue(new File(folder, "ToolTip.js").exists());
		assertTrue(new File(folder, "notes.txt").exists());
	}
}
