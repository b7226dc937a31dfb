/*
 * Tests the page output when buildSVGWC draws nothing. One test gives bad data, and the build must
 * write an alert call and a timestamped log line. The other moves the recorded first-use date in
 * inslog.txt back forty days, and the page must show the notice with no EMBED tag and no chart
 * file. The original inslog.txt is restored afterwards.
 */
package com.elririo.wclibrary.svg;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elririo.wclibrary.Page;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** What buildSVGWC writes to the page when it draws no chart. */
class BuildSVGWCTest {

	@Test
	void badDataGivesTheAlertAndALogLine() throws Exception {
		// Three labels but two legend names is a data error. It must give both the alert and a log
		// line stamped dd/dd/dddd dd:dd:dd before " :> ".
		Page page = Page.build(new BarChart(new String[] {"Jan", "Feb", "Mar"}, new double[] {1, 2, 3}, new String[] {"A", "B"}));
		assertTrue(page.html.contains("showMessage(\"data error report to administrator\");"), page.html);
		assertTrue(page.log().matches("(?s).*\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d :> [^\n]*The number of Legends should be.*"), page.log());
	}

	@Test
	void evaluationPeriodOverGivesTheNotice() throws Exception {
		// checkPeriod runs first so that inslog.txt is in place before its bytes are read and
		// saved.
		new BarChart(new String[] {"Jan"}, new double[] {1}).checkPeriod();
		File inslog = new File("inslog.txt");
		byte[] saved = Files.readAllBytes(inslog.toPath());
		GregorianCalendar firstUse = new GregorianCalendar();
		firstUse.add(Calendar.DATE, -40);
		try {
			// The date is written as day#month#year. The month is Calendar.MONTH, which counts
			// from 0.
			Files.writeString(inslog.toPath(), firstUse.get(Calendar.DATE) + "#" + firstUse.get(Calendar.MONTH) + "#" + firstUse.get(Calendar.YEAR));
			Page page = Page.build(new BarChart(new String[] {"Jan"}, new double[] {1}));
			assertTrue(page.html.contains("evauation period has"), page.html);
			assertFalse(page.html.contains("<EMBED"));
			assertNull(page.svg);
		} finally {
			// Puts the original file back even when an assertion fails, so later builds are not
			// affected.
			Files.write(inslog.toPath(), saved);
		}
	}
}
