package Btax.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start on the example: BTaxApplet.main runs c1040 on a copy of examples/1040.properties and
 * writes the computed lines back into that copy.
 */
class StartTest {

	@TempDir
	Path dir;

	@Test
	void exampleReturnGetsAgiTaxAndRefund() throws IOException {
		File copy = dir.resolve("1040.properties").toFile();
		Files.copy(Paths.get("examples/1040.properties"), copy.toPath());

		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			BTaxApplet.main(new String[] { copy.getPath(), "Btax.f1040y10.c1040" });
		} finally {
			System.setOut(out);
		}
		String report = printed.toString();
		assertTrue(report.startsWith("Form 1040" + System.lineSeparator()), report);
		assertTrue(report.contains("37. Adjusted gross income 42350"), report);
		assertTrue(report.contains("73. Amount you want refunded to you 365"), report);
		// A clean run: no error line ("field: message").
		assertTrue(!report.contains(": "), report);

		Properties written = new Properties();
		try (Reader in = new FileReader(copy)) {
			written.load(in);
		}
		// Line 7: W-2 wages 30000 + 12000. Line 8a: the Schedule B interest.
		assertEquals("42000", written.getProperty("mF1040_0375"));
		assertEquals("350", written.getProperty("mF1040_0380"));
		// AGI = 42000 + 350, with no adjustments.
		assertEquals("42350", written.getProperty("mF1040_0770"));
		// Taxable income = 42350 - 5700 standard deduction - 3650 (one exemption) = 33000.
		assertEquals("33000", written.getProperty("mF1040_0820"));
		// Table tax, single: 33000 -> 33025; 0.15 * (33025 - 8375) + 837.50 = 4535.
		assertEquals("4535", written.getProperty("mF1040_0915"));
		assertEquals("4535", written.getProperty("mF1040_1150"));
		// Payments: withheld 3400 + 1100 = 4500, plus the Schedule M credit 400 (wages over 6451).
		assertEquals("4500", written.getProperty("mF1040_1160"));
		assertEquals("4900", written.getProperty("mF1040_1250"));
		// Refund = 4900 - 4535.
		assertEquals("365", written.getProperty("mF1040_1270"));
	}
}
