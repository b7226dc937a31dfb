/*
 * Tests features shared by the charts: legends, header and footer, tooltip overrides, cross bars,
 * drill-down and child components, backgrounds and images, axis orientations with fixed scale
 * values, and plain versus gzipped output. Each test sets the feature on a chart, builds it
 * through Page.build, and matches the written SVG or the page HTML. labelAt finds where an axis
 * label is placed, so label positions can be compared between orientations.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;
import com.elririo.wclibrary.WCB;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The features that the charts share, each through a chart's buildSVGWC. */
class FeaturesTest {

	static final String[] X = {"Jan", "Feb", "Mar"};
	static final String[] RGB = {"#ff0000", "#00ff00", "#0000ff"};

	/**
	 * Three bars with one legend name each; most tests start from this chart.
	 */
	static BarChart bars() {
		return new BarChart(X, new double[] {10, 20, 30}, new String[] {"North", "South", "West"});
	}

	/**
	 * Finds the translate(x y) group whose text element holds the label and returns x and y. The
	 * assertion fails if the label is not drawn.
	 */
	static double[] labelAt(String svg, String label) {
		Matcher m = Pattern.compile("translate\\(([\\d.]+) ([\\d.]+)\\) rotate\\([-\\d.]+\\)\" >\\s*<text [^>]*>\\s*" + label + "\\s").matcher(svg);
		assertTrue(m.find(), label);
		return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
	}

	@Test
	void legendsNamesColoursAndImages() throws Exception {
		BarChart chart = bars();
		chart.setColors(RGB);
		String svg = Page.build(chart).svg;
		String seed = chart.getSVGSeed();
		// The legend rect and text ids are "LegRect" or "LegText" + seed + index. Rect 0 takes the
		// first colour given to setColors.
		assertTrue(svg.contains("<rect id= \"LegRect" + seed + "0\" style=\"fill:#ff0000;"));
		assertTrue(svg.matches("(?s).*<text id= \"LegText" + seed + "2\"[^>]*>West</text>.*"));

		LineChart lines = new LineChart(X, new double[][] {{1, 2, 3}}, new String[] {"A"});
		lines.setLegendImage(new String[] {"dot.png"});
		// Image paths are resolved under the document URI's images/ folder.
		assertTrue(Page.build(lines).svg.matches("(?s).*<image [^>]*xlink:href=\"http://localhost:8080/app/images/dot.png\".*"));

		// A zero-size legend container must still leave every svg element closed.
		lines.setLegendContainerSize(0, 0);
		String plain = Page.build(lines).svg;
		assertEquals(Page.count(plain, "<svg"), Page.count(plain, "</svg>"));
	}

	@Test
	void headerFooterAndAxisHeaders() throws Exception {
		BarChart chart = bars();
		chart.setHeader("Sales 2020");
		chart.setHeaderFont("Verdana", "italic", "bold", 18, "#112233");
		chart.setHeaderFill("#445566", 0.7);
		chart.setFooter("Source: shop");
		chart.setXAxisHeader("Month");
		chart.setY0AxisHeader("Units");
		String svg = Page.build(chart).svg;
		assertTrue(svg.contains("style=\"fill:#445566;fill-opacity:0.7;"));
		// The header font settings appear in a fixed order within the style attribute.
		assertTrue(svg.contains("font-weight:bold;font-style:italic;text-anchor:middle ;font-family:Verdana;font-size:18.0;fill:#112233\"> Sales 2020 </text>"));
		assertTrue(svg.contains("> Source: shop </text>"));
		assertTrue(svg.contains("\nMonth\n") && svg.contains("\nUnits\n"));
	}

	@Test
	void toolTipMessagesReplaceTheDefault() throws Exception {
		BarChart chart = bars();
		// A null entry keeps the default tooltip for that bar, here 'South:(Feb,20)'.
		chart.setToolTipMessages(new String[] {"first", null, "third"});
		String svg = Page.build(chart).svg;
		assertTrue(svg.contains("ToolTipShow('first',evt)") && svg.contains("ToolTipShow('third',evt)"));
		assertTrue(svg.contains("ToolTipShow('South:(Feb,20)',evt)"));
	}

	@Test
	void crossBarsOverThePlotRegion() throws Exception {
		BarChart chart = bars();
		chart.setCrossBars();
		chart.setCrossBarsColor("#778899");
		chart.setPlotBackgroundColor("#dddddd");
		Page page = Page.build(chart);
		String seed = chart.getSVGSeed();
		assertTrue(page.svg.contains("onclick=\"" + seed + "CrossBarsOBJ.CrossBarsClick(evt);\" onmouseover=\"" + seed + "CrossBarsOBJ.CrossBarsMove(evt);\""));
		assertTrue(page.svg.contains(seed + "CrossBarsOBJ.BarsColor='#778899';"));
		assertTrue(page.html.contains("function CrossBars"));
		// The plot background rect's x and width set where the cross bars start and end.
		Matcher plot = Pattern.compile("<rect style=\" fill:#dddddd;fill-opacity:[\\d.]+;\" x=\"([\\d.]+)\" y=\"([\\d.]+)\" width=\"([\\d.]+)\"").matcher(page.svg);
		assertTrue(plot.find());
		double x = Double.parseDouble(plot.group(1)), width = Double.parseDouble(plot.group(3));
		// StartX is accepted either at x or one unit to its left. EndX must equal x + width.
		assertTrue(page.svg.contains(seed + "CrossBarsOBJ.StartX=" + (x - 1) + ";") || page.svg.contains(seed + "CrossBarsOBJ.StartX=" + x + ";"), page.svg);
		assertTrue(page.svg.contains(seed + "CrossBarsOBJ.EndX=" + (x + width) + ";"));
	}

	@Test
	void drillDownWritesEachChildAndItsTarget() throws Exception {
		BarChart chart = bars();
		PieChart north = new PieChart(new double[] {1, 2});
		// The same pie is given twice. Every click target must exist as an id, but that pie's own
		// svg must be written only once.
		chart.setDrillDown(new WCB[] {north, new PieChart(new double[] {3, 4}), north});
		String svg = Page.build(chart).svg;
		Matcher target = Pattern.compile("displayDDComponent\\('([^']+)'").matcher(svg);
		int clicks = 0;
		while (target.find()) {
			clicks++;
			assertTrue(svg.contains("id=\"" + target.group(1) + "\""), target.group(1));
		}
		assertTrue(clicks >= 3);
		assertEquals(1, Page.count(svg, "id=\"" + north.getSVGSeed() + "\""));
	}

	@Test
	void childComponentsWrittenOnceWithTheirHandlers() throws Exception {
		BarChart chart = bars();
		PieChart first = new PieChart(new double[] {1, 2});
		// A null entry gets no child group and no handlers, and each child that is given appears
		// exactly once.
		chart.setChildComponents(new SVGWCB[] {first, null, new PieChart(new double[] {3, 4})}, false, 60);
		String svg = Page.build(chart).svg;
		String seed = chart.getSVGSeed();
		for (int i : new int[] {0, 2}) {
			assertEquals(1, Page.count(svg, "<g [^>]*id=\"" + seed + "Child" + i + "\""));
			assertTrue(svg.contains("onmouseover=\"" + seed + "showChildComponent('" + seed + "Child" + i + "', evt)\" onmouseout=\"" + seed
					+ "hideChildComponent('" + seed + "Child" + i + "', evt)\""));
		}
		assertEquals(1, Page.count(svg, "id=\"" + first.getSVGSeed() + "\""));
		assertTrue(svg.contains("function " + seed + "showChildComponent(id,evt)"));

		// Setting null later removes every child id from the next build.
		chart.setChildComponents(null, false, 60);
		assertEquals(0, Page.count(Page.build(chart).svg, seed + "Child"));
	}

	@Test
	void backgroundsBorderAndImages() throws Exception {
		BarChart chart = bars();
		chart.setChartBackgroundColor("#eeeeee");
		chart.setChartBorder("#aa0000", 3, 0.5);
		chart.setPlotBackgroundColor("#dddddd");
		chart.setChartBackgroundImage("back.png");
		chart.setPlotBackgroundImage("plot.png");
		String svg = Page.build(chart).svg;
		// The outer rect covers the whole default 530 by 330 chart. Its fill, border width and
		// opacity come straight from the setters.
		assertTrue(svg.contains("<rect style=\"fill:#eeeeee;fill-opacity:1.0;stroke:#aa0000;stroke-width:3.0;stroke-opacity:0.5\" x=\"0\" y=\"0\" width=\"530.0\" height=\"330.0\" />"));
		assertTrue(svg.contains("fill:#dddddd;"));
		assertTrue(svg.contains("xlink:href=\"http://localhost:8080/app/images/back.png\""));
		assertTrue(svg.contains("xlink:href=\"http://localhost:8080/app/images/plot.png\""));
	}

	@Test
	void scaleValuesAndOrientations() throws Exception {
		// Bit 0 of the orientation puts the axis labels on the right half (x > 265) and bit 1 puts
		// them on the top half (y < 165); 265 and 165 are half of 530 and 330. Orientations 0 to 3
		// lay the bar labels along a row and 4 to 7 along a column. For example, orientation 6
		// gives left, top and a column.
		for (int orientation = 0; orientation < 8; orientation++) {
			BarChart chart = bars();
			chart.setAxisOrientation(orientation);
			chart.setY0ScaleValues(0, 40, 10);
			String svg = Page.build(chart).svg;
			for (String label : new String[] {"10", "20", "30"})
				labelAt(svg, label);
			double[] jan = labelAt(svg, "Jan"), mar = labelAt(svg, "Mar"), zero = labelAt(svg, "0");
			boolean right = orientation % 2 == 1, top = orientation % 4 >= 2;
			String where = "orientation " + orientation;
			assertArrayEquals(new boolean[] {right, top}, new boolean[] {jan[0] > 265, jan[1] < 165}, where);
			assertArrayEquals(new boolean[] {right, top}, new boolean[] {zero[0] > 265, zero[1] < 165}, where);
			assertEquals(orientation < 4, jan[1] == mar[1], where);
			assertEquals(orientation >= 4, jan[0] == mar[0], where);
		}

		// In the German locale, default number formatting uses a decimal comma, but the scale
		// label must still read 0.3. The default locale is restored in finally.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			labelAt(Page.build(new BarChart(X, new double[] {0.1, 0.25, 0.3})).svg, "0.3");
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void plainAndZippedOutput() throws Exception {
		BarChart plain = bars();
		// noZip writes a plain file with an .svg extension.
		plain.noZip();
		Page page = Page.build(plain);
		assertTrue(page.html.contains("SRC=\"http://localhost:8080/app/svgfiles/" + plain.getSVGFileName() + ".svg\""));
		assertTrue(page.svg.startsWith("<svg "));

		BarChart zipped = bars();
		Page.build(zipped);
		File file = new File(Page.ROOT, "svgfiles/" + zipped.getSVGFileName() + ".svgz");
		try (InputStream in = Files.newInputStream(file.toPath())) {
			// A gzip stream always begins with the bytes 0x1f 0x8b.
			assertEquals(0x1f, in.read());
			assertEquals(0x8b, in.read());
		}
	}
}
