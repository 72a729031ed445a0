package Btax.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * The two credits screens (DLG1041, DLG1065) driven without a window: init() reads the boxes from
 * the return, ticks are set in the public boxes map, and ok() stores them and runs the form's calc.
 */
class CreditsTest {

	/**
	 * 1041: the boxes come from the return; OK stores all of them and runs the default calc
	 * Btax.f1041y10.c1041. Form 3468 passes the 5000 rehabilitation amount through unchanged
	 * (line 0135), Form 3800 line 0020 takes it, and with 100000 of interest the trust's tax is far
	 * above it, so the whole 5000 is allowed on 1041 line 1290. One credit form checks 1270. An
	 * unticked 8586 clears its print flag.
	 */
	@Test
	void credits1041() {
		TaxReturnHashtable tr = new TaxReturnHashtable();
		tr.setField("rbF1041", "true");
		tr.setField("sFSCH1_8001_0", "Bank");
		tr.setField("mFSCH1_8010_0", "100000");
		tr.setField("mF3468_0083", "5000");
		tr.setField("rbF6765", "true");
		tr.setField("P8586", "true");
		calc.startRun(tr);
		Btax.form1041y10.Credits screen = new Btax.form1041y10.Credits();
		screen.init();
		assertEquals("d1041\\i1041.pdf", screen.helppdf);
		assertTrue(screen.boxes.get("rbF6765"));
		assertFalse(screen.boxes.get("rbF3468"));
		assertTrue(screen.boxes.containsKey("rbF8860"));
		assertFalse(screen.boxes.containsKey("rbF4255"));

		screen.boxes.put("rbF3468", true);
		screen.boxes.put("rbF6765", false);
		screen.ok();

		assertEquals("true", tr.getField("rbF3468"));
		assertEquals("false", tr.getField("rbF6765"));
		assertEquals("false", tr.getField("rbF8586"));
		assertEquals("false", tr.getField("P8586"));
		assertEquals("5000", tr.getField("mF3468_0135"));
		assertEquals("true", tr.getField("P3468"));
		assertEquals("5000", tr.getField("mF3800_0020"));
		assertEquals("5000", tr.getField("mF1041_1290"));
		assertEquals("true", tr.getField("rbF1041_1270"));
	}

	/**
	 * 1065: the screen names c1065 as its calc. Form 8881: half of 600 = 300 (under the 500 cap);
	 * Form 4255: 10% of 1000 = 100 recaptured at 100% (no dates), so line 1380 = 300 - 100 = 200.
	 * Form 3468 goes to its own line 1350 (1000).
	 */
	@Test
	void credits1065() {
		TaxReturnHashtable tr = new TaxReturnHashtable();
		tr.setField("rbF1065", "true");
		tr.setField("mF8881_0020", "600");
		tr.setField("mF4255_0023", "1000");
		tr.setField("fF4255_0020", "10");
		tr.setField("mF3468_0083", "1000");
		calc.startRun(tr);
		Btax.form1065.Credits screen = new Btax.form1065.Credits();
		screen.init();
		assertEquals("Btax.f1065y10.c1065", screen.calcclassname);
		assertNotNull(screen.m_currentcalc);
		assertEquals("d1065\\i1065.pdf", screen.helppdf);
		assertEquals(23, screen.boxes.size());

		screen.boxes.put("rbF8881", true);
		screen.boxes.put("rbF4255", true);
		screen.boxes.put("rbF3468", true);
		screen.ok();

		assertEquals("true", tr.getField("rbF8881"));
		assertEquals("false", tr.getField("rbF8884"));
		assertEquals("300", tr.getField("mF8881_0060"));
		assertEquals("100", tr.getField("mF4255_0530"));
		assertEquals("200", tr.getField("mF1065_1380"));
		assertEquals("1000", tr.getField("mF1065_1350"));
	}

	/** From the start without a display, the screen only says so and stores nothing. */
	@Test
	void headlessOpenStoresNothing() {
		assumeTrue(GraphicsEnvironment.isHeadless());
		TaxReturnHashtable tr = new TaxReturnHashtable();
		tr.setField("rbF1065", "true");
		tr.setField("rbF8881", "true");
		PrintStream err = System.err;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setErr(new PrintStream(text, true));
		try {
			assertNotNull(BTaxApplet.run(tr, "Btax.form1065.Credits"));
		} finally {
			System.setErr(err);
		}
		assertEquals("no display: Btax.form1065.Credits", text.toString().trim());
		assertEquals("true", tr.getField("rbF8881"));
		assertEquals("", tr.getField("rbF3468"));
		assertEquals("", tr.getField("mF1065_1380"));
	}
}
