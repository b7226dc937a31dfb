/*
 * Tests the static configuration that WCB reads from an ini file, the properties loader, and the
 * two ways a built component is captured without a page: as a string and as a file.
 */
package com.elririo.wclibrary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.svg.BarChart;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class WCBTest {

	@Test
	void configAndProperties() throws Exception {
		File ini = File.createTempFile("eswcb", ".ini");
		// Each bracketed section heading is followed by its value on the next line, and
		// wcbInitConfig stores each value in its own static field.
		Files.writeString(ini.toPath(), "[WEB COMPONENT BUILDER PATH]\n/srv/wcb\n[IMAGE PATH]\n/srv/images\n"
				+ "[JAVA SCRIPT FILES PATH]\n/srv/js\n[PROPERTIESFILEPATH]\n/srv/props\n");
		WCB.wcbInitConfig(ini.getPath());
		assertEquals("/srv/wcb", WCB.rootPath);
		assertEquals("/srv/images", WCB.imagePath);
		assertEquals("/srv/js", WCB.jsfilePath);
		assertEquals("/srv/props", WCB.propfilePath);

		File props = File.createTempFile("chart", ".properties");
		Files.writeString(props.toPath(), "color=red\n");
		assertEquals("red", new BarChart().getProperties(props.getPath()).getProperty("color"));
	}

	@Test
	void bufferAndFileHoldTheBuiltComponent() throws Exception {
		BarChart chart = new BarChart(new String[] {"Jan", "Feb"}, new double[] {1, 2});
		ABInfo info = new Page().info();
		// toBuffer returns the built markup as a string. The bar tooltip has the form
		// '(label:value)'.
		String built = chart.toBuffer(info);
		assertTrue(built.contains("'(Feb:2)'"), built);

		File out = File.createTempFile("chart", ".svg");
		// Uses a fresh chart and info rather than the ones above, and writes the built component
		// to the given file path.
		WCB.testbuildWC(new BarChart(new String[] {"Jan", "Feb"}, new double[] {1, 2}), new Page().info(), out.getPath());
		assertTrue(Files.readString(out.toPath()).contains("'(Feb:2)'"));
	}

}
