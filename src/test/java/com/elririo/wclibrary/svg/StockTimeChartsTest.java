/*
 * These tests build stock quote, time, stock and stock-with-volume charts and check their lines,
 * points, grids, tool tips, cross bars and drill-down targets through text and regex matches on
 * the page. The helper all collects the first captured group of every match in order, so positions
 * can be compared as lists. quotes() returns a new four-point StockQuotes chart on each call, so
 * tests can change it without affecting one another. OHLC rows feed the two stock chart types.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;
import com.elririo.wclibrary.WCB;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StockTimeChartsTest {

	static final String[] X = {"Jan", "Feb", "Mar", "Apr"};
	/**
	 * In each row, index 2 appears as the opening value and index 3 as the closing value. Row {8,
	 * 12, 9, 11} gives "Opening : 9" and "closing : 11".
	 */
	static final double[][] OHLC = {{8, 12, 9, 11}, {9, 13, 11, 12}, {9, 12, 12, 10}, {7, 11, 10, 9}};

	static StockQuotes quotes() {
		return new StockQuotes(X, new double[] {10, 12, 11, 13}, new double[] {100, 200, 300, 400});
	}

	static List<String> all(String regex, String text) {
		List<String> found = new ArrayList<>();
		Matcher m = Pattern.compile(regex).matcher(text);
		while (m.find())
			found.add(m.group(1));
		return found;
	}

	@Test
	void stockQuotesPriceLineIsStroked() throws Exception {
		StockQuotes chart = quotes();
		chart.setColors(new String[] {"#00ff00", "#ff0000"});
		chart.setStockLineOpacity(0.5);
		// Four prices join into three line segments, all stroked in the second colour at the line
		// opacity.
		assertEquals(3, Page.build(chart).count("<line [^>]*stroke:#ff0000;stroke-opacity:0.5"));
	}

	@Test
	void stockQuotesPointsOnTheirLabels() throws Exception {
		Page page = Page.build(quotes());
		// The x of each black point circle must equal the translate x of its month label, in the
		// same order.
		List<String> points = all("<circle style=\"fill:black;\"  cx=\"([\\d.]+)\"", page.svg);
		List<String> labels = all("translate\\(([\\d.]+) [\\d.]+\\) rotate\\([-\\d.]+\\)\" >\\s*<text [^>]*>\\s*(?:Jan|Feb|Mar|Apr)\\s", page.svg);
		assertEquals(4, points.size());
		assertEquals(labels.subList(0, 4), points);
	}

	@Test
	void stockQuotesVolumeGridIsStroked() throws Exception {
		StockQuotes chart = quotes();
		chart.setGrid();
		chart.setGridColor("#123456");
		Page page = Page.build(chart);
		// The y1 of the first line is taken as the bottom of the price pane. Grid lines more than
		// 1 unit below it are counted as volume-pane grid lines.
		double priceBottom = Double.parseDouble(all("<line x1=\"[\\d.]+\" y1=\"([\\d.]+)\"", page.svg).get(0));
		long volumePane = all("<line x1=\"[\\d.]+\" y1=\"([\\d.]+)\"[^>]*stroke:#123456;", page.svg).stream()
				.filter(y -> Double.parseDouble(y) > priceBottom + 1).count();
		assertTrue(volumePane >= 4, page.svg);
	}

	@Test
	void stockQuotesEachAxisHeaderThatIsSet() throws Exception {
		StockQuotes chart = quotes();
		chart.setXAxisHeader("Month");
		assertTrue(Page.build(chart).svg.contains("Month"));
	}

	@Test
	void stockQuotesOwnTipsPerPane() throws Exception {
		StockQuotes chart = quotes();
		chart.setPriceTips(new String[] {"p1", "p2", "p3", "p4"});
		Page page = Page.build(chart);
		// Price tips use the given strings, and volume tips use the volume values, so the second
		// point reads Volume:200.
		assertTrue(page.svg.contains("'Price:p2'"));
		assertTrue(page.svg.contains("'Volume:200'"));
	}

	@Test
	void timeChartLineInTheChartColour() throws Exception {
		// Covers all eight orientations, 0 through 7.
		for (int orientation = 0; orientation < 8; orientation++) {
			TimeChart chart = new TimeChart(X, new double[] {10, 20, 30, 25});
			chart.setColors(new String[] {"#ff0000"});
			chart.setAxisOrientation(orientation);
			Page page = Page.build(chart);
			assertFalse(page.svg.contains("stroke:null"));
			// Four values give three segments, each filled and stroked in the set colour.
			assertEquals(3, page.count("<line [^>]*style=\"fill:#ff0000;stroke:#ff0000;"));
		}
	}

	@Test
	void timeChartWithAnEmptyLegendArray() throws Exception {
		Page page = Page.build(new TimeChart(X, new double[] {10, 20, 30, 25}, new String[0]));
		assertFalse(page.html.contains("showMessage("), page.html);
		// An empty legend array still draws, and the tip falls back to the category and value.
		assertTrue(page.svg.contains("'(Feb:20)'"));
	}

	@Test
	void crossBarsDefaultToBlack() throws Exception {
		StockChart stock = new StockChart(X, OHLC);
		stock.setCrossBars();
		StockChartVol vol = new StockChartVol(X, OHLC, new double[] {1, 2, 3, 4});
		vol.setCrossBars();
		for (SVGWCB chart : new SVGWCB[] {stock, vol}) {
			Page page = Page.build(chart);
			// Without a colour given, the cross bars script sets black.
			assertTrue(page.svg.contains("CrossBarsOBJ.BarsColor='black'"), page.svg);
		}
	}

	@Test
	void drillDownOnlyOnItsPart() throws Exception {
		StockChart stock = new StockChart(X, OHLC);
		stock.setDrillDown(new WCB[] {new PieChart(new double[] {1}), new PieChart(new double[] {2})}, "openclose");
		Page page = Page.build(stock);
		// Drill-down on "openclose" attaches to the two open-close rectangles only and never to
		// the lines.
		assertEquals(2, page.count("<rect [^>]*displayDDComponent"));
		assertEquals(0, page.count("<line [^>]*displayDDComponent"));

		StockChartVol vol = new StockChartVol(X, OHLC, new double[] {1, 2, 3, 4});
		vol.setDrillDown(new WCB[] {new PieChart(new double[] {1}), new PieChart(new double[] {2})}, "volume");
		page = Page.build(vol);
		assertEquals(2, page.count("<rect [^>]*displayDDComponent"));
		assertEquals(0, page.count("<line [^>]*displayDDComponent"));
		// For "volume", the clickable rectangles must not be the ones carrying Opening.
		assertEquals(0, page.count("<rect [^>]*Opening[^>]*displayDDComponent"));
	}

	@Test
	void drillDownTargetsTheFirstIndexOfAReusedChild() throws Exception {
		PieChart child = new PieChart(new double[] {1, 2});
		TimeChart time = new TimeChart(X, new double[] {10, 20, 30, 25});
		// The same child sits in slots 0, 1 and 3, and slot 2 is null. Every click must target
		// DrillDown0, and DrillDown1 and DrillDown3 must never be referenced.
		time.setDrillDown(new WCB[] {child, child, null, child});
		StockQuotes quotes = quotes();
		quotes.setDrillDown(new Object[] {child, child, null, child}, "price");
		for (SVGWCB chart : new SVGWCB[] {time, quotes}) {
			Page page = Page.build(chart);
			String seed = chart.getSVGSeed();
			assertTrue(page.count("displayDDComponent\\('" + seed + "DrillDown0'") >= 3);
			assertFalse(page.svg.contains("DrillDown1'") || page.svg.contains("DrillDown3'"));
		}
	}

	@Test
	void stockChartClosingValueFormatted() throws Exception {
		Page page = Page.build(new StockChart(X, OHLC));
		assertTrue(page.svg.contains("'Jan, Opening : 9\\n closing : 11'"), page.svg);
	}
}
