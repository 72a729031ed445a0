package Btax.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The base rules the calcs rest on (ENGINE.md), shown through real calcs where one shows the rule,
 * otherwise through a plain calc bound to a return.
 */
class CalcRulesTest {

	/** A return built from name=value pairs. */
	static TaxReturnHashtable ret(String... pairs) {
		TaxReturnHashtable tr = new TaxReturnHashtable();
		for (int i = 0; i < pairs.length; i += 2)
			tr.setField(pairs[i], pairs[i + 1]);
		return tr;
	}

	/** Runs NAME on tr as the start does and returns its report. */
	static List<calc.ReportLine> run(TaxReturnHashtable tr, String name) {
		List<calc.ReportLine> report = BTaxApplet.run(tr, name);
		assertTrue(report != null, "no class: " + name);
		return new ArrayList<calc.ReportLine>(report);
	}

	/** A plain calc bound to a new run on tr. */
	static calc on(TaxReturnHashtable tr) {
		calc.startRun(tr);
		return new calc();
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class Overrides {

		/**
		 * Form 1042-S code 15 taxes net income: line 0110 = 1000 - 200, tax 0125 = 0110 x 30%. With
		 * 0110 overridden as 900 the setter keeps 900 and returns it, so the tax is 270, not 240.
		 */
		@Test
		void setterKeepsOverriddenFieldAndReturnsIt() {
			TaxReturnHashtable tr = ret("rF1042S_0020_0", "Payer A", "sF1042S_0095_0", "15", "mF1042S_0100_0", "1000",
					"mF1042S_0105_0", "200", "sF1042S_0115_0", "30");
			tr.setOverrideField("mF1042S_0110_0", "900");
			run(tr, "Btax.f1042sy10.cform_1042s");
			assertEquals("900", tr.getField("mF1042S_0110_0"));
			assertTrue(tr.isOverride("mF1042S_0110_0"));
			assertEquals("270", tr.getField("mF1042S_0125_0"));
		}

		/** Without the override the same row computes 800 and 240. */
		@Test
		void sameRowWithoutOverrideIsComputed() {
			TaxReturnHashtable tr = ret("rF1042S_0020_0", "Payer A", "sF1042S_0095_0", "15", "mF1042S_0100_0", "1000",
					"mF1042S_0105_0", "200", "mF1042S_0110_0", "900", "sF1042S_0115_0", "30");
			run(tr, "Btax.f1042sy10.cform_1042s");
			assertEquals("800", tr.getField("mF1042S_0110_0"));
			assertEquals("240", tr.getField("mF1042S_0125_0"));
		}

		/** Any other code clears the overridden deductions through setOverideField(name, ""). */
		@Test
		void setOverideFieldWithEmptyValueClearsValueAndMark() {
			TaxReturnHashtable tr = ret("rF1042S_0020_0", "Payer B", "sF1042S_0095_0", "06", "mF1042S_0100_0", "1000",
					"sF1042S_0115_0", "30");
			tr.setOverrideField("mF1042S_0105_0", "50");
			run(tr, "Btax.f1042sy10.cform_1042s");
			assertEquals("", tr.getField("mF1042S_0105_0"));
			assertFalse(tr.isOverride("mF1042S_0105_0"));
			// A later setter writes again.
			calc c = on(tr);
			assertEquals(7L, c.setLong("mF1042S_0105_0", 7L));
		}

		/** Each kind of setter returns the overridden value and leaves the field and mark alone. */
		@Test
		void everySetterKindKeepsTheOverride() {
			TaxReturnHashtable tr = new TaxReturnHashtable();
			calc c = on(tr);
			c.setOverideField("sX", "typed");
			c.setOverideField("mX", "12");
			c.setOverideField("rbX", "true");
			c.setOverideField("fX", "1.5");
			c.setOverideField("dX", "09/15/2011");
			assertEquals("typed", c.setString("sX", "calc"));
			assertEquals("typed", c.setString("sX", null));
			assertEquals(12L, c.setLong("mX", 99L));
			assertEquals(12L, c.nsetLong("mX", -5L));
			assertEquals(12, c.setInt("mX", 3));
			assertTrue(c.setBoolean("rbX", false));
			c.pFlag("rbX", false);
			assertEquals(1.5, c.setDouble("fX", 2.25));
			assertEquals(1.5, c.setDouble2("fX", 2.25));
			assertEquals(1.5f, c.setFloat("fX", 2.25f));
			assertEquals(c.getDate("dX"), c.setDate("dX", null));
			assertEquals("12", tr.setField("mX", "1"));
			assertEquals(12L, tr.setLong("mX", 1L));
			assertEquals("typed", tr.getField("sX"));
			assertEquals("true", tr.getField("rbX"));
			assertEquals("09/15/2011", tr.getField("dX"));
			assertTrue(c.isOverride("sX") && c.isOverride("mX") && c.isOverride("rbX") && c.isOverride("fX")
					&& c.isOverride("dX"));
		}
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class WholeNumbers {

		/**
		 * Form 1042-S stores the tax with setLong(double): 1003 x 30 / 100 = 300.9 gives 300, and
		 * (100 - 200) x 33.7 / 100 = -33.7 gives -33 (toward zero, not rounded or floored to -34).
		 */
		@Test
		void setLongOfDoubleTruncatesTowardZero() {
			TaxReturnHashtable tr = ret("rF1042S_0020_0", "Payer A", "sF1042S_0095_0", "06", "mF1042S_0100_0", "1003",
					"sF1042S_0115_0", "30", "rF1042S_0020_1", "Payer B", "sF1042S_0095_1", "16", "mF1042S_0100_1", "100",
					"mF1042S_0105_1", "200", "sF1042S_0115_1", "33.7");
			run(tr, "Btax.f1042sy10.cform_1042s");
			assertEquals("300", tr.getField("mF1042S_0125_0"));
			assertEquals("-100", tr.getField("mF1042S_0110_1"));
			assertEquals("-33", tr.getField("mF1042S_0125_1"));
		}

		@Test
		void setLongOfDoubleDoesNotRound() {
			calc c = on(new TaxReturnHashtable());
			assertEquals(2L, c.setLong("mA", 2.99));
			assertEquals(-3L, c.setLong("mA", -3.7));
			assertEquals("-3", c.getString("mA"));
			assertEquals(0L, c.setLong("mA", Double.NaN));
			assertEquals("0", c.getString("mA"));
		}

		/**
		 * Form 4684, property 2: the smaller of cost 3000 and the decrease 2000 - 1600 = 400, less
		 * the reimbursement 900, is -500; nsetLong stores 0. Property 1 stays positive: 6000 - 1000.
		 */
		@Test
		void nsetLongFloorsAtZero() {
			TaxReturnHashtable tr = ret("mF4684_0020", "8000", "mF4684_0030", "1000", "mF4684_0050", "10000",
					"mF4684_0060", "4000", "mF4684_0110", "3000", "mF4684_0120", "900", "mF4684_0140", "2000",
					"mF4684_0150", "1600");
			run(tr, "Btax.f4684y10.c4684");
			assertEquals("400", tr.getField("mF4684_0170"));
			assertEquals("0", tr.getField("mF4684_0180"));
			assertEquals("5000", tr.getField("mF4684_0090"));
		}

		@Test
		void nsetLongOfDoubleTruncatesThenFloors() {
			calc c = on(new TaxReturnHashtable());
			assertEquals(0L, c.nsetLong("mA", -3.7));
			assertEquals("0", c.getString("mA"));
			assertEquals(2L, c.nsetLong("mA", 2.9));
			assertEquals(0L, c.nsetLong("mA", -1L));
		}
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class SubNames {

		/** "1099DIV" is Btax.f1099divy10.cform_1099div: it fills the 1099-DIV account numbers. */
		@Test
		void shortNameRunsCformClass() {
			TaxReturnHashtable tr = ret("rF1099DIV_0020_0", "Fund A", "rF1099DIV_0020_1", "Fund B",
					"sF1099DIV_0090_1", "ACCT-9");
			calc c = on(tr);
			c.Sub("1099DIV");
			assertTrue(tr.getBoolean("P1099DIV"));
			assertEquals("0", tr.getField("sF1099DIV_0090_0"));
			assertEquals("ACCT-9", tr.getField("sF1099DIV_0090_1"));
			assertEquals("Form 1099-DIV, Dividends and Distribution", calc.currentReport().get(0).text());
		}

		/** "4684" has no cform_4684, so the second form Btax.f4684y10.c4684 runs. */
		@Test
		void shortNameFallsBackToCClass() {
			TaxReturnHashtable tr = ret("mF4684_0020", "8000", "mF4684_0030", "1000", "mF4684_0050", "10000",
					"mF4684_0060", "4000");
			calc c = on(tr);
			c.Sub("4684");
			assertEquals("5000", tr.getField("mF4684_0090"));
			assertTrue(tr.getBoolean("rbF4684"));
		}

		/** Absent forms (a short name and a dotted name) are skipped: no throw, no report, no field. */
		@Test
		void missingClassIsSkippedSilently() {
			TaxReturnHashtable tr = ret("mA", "1");
			calc c = on(tr);
			c.Sub("8824");
			c.CallSub("Btax.f8820y10.cform_8820");
			c.CallSub("Btax.f4684y10.C4684");
			assertTrue(calc.currentReport().isEmpty());
			assertEquals(List.of("mA"), tr.keys());
		}
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class Rows {

		@Test
		void deleteRowMovesLaterRowsDown() {
			TaxReturnHashtable tr = ret("rF4562_0020_0", "Desk", "rF4562_0020_1", "Car", "rbF4562_REF_1", "true",
					"rF4562_0020_2", "Truck", "mF4562_0100_2", "5000", "rF4562AM_0010_1", "Car AM",
					"rF4562AM_0010_2", "Truck AM", "mF4562_0004", "77");
			tr.setOverrideField("mF4562_0100_2", "4500");
			tr.DeleteRow("F4562_", 1);
			assertEquals("Desk", tr.getField("rF4562_0020_0"));
			assertEquals("Truck", tr.getField("rF4562_0020_1"));
			assertEquals("", tr.getField("rF4562_0020_2"));
			assertEquals("", tr.getField("rbF4562_REF_1"));
			assertEquals("4500", tr.getField("mF4562_0100_1"));
			assertTrue(tr.isOverride("mF4562_0100_1"));
			assertFalse(tr.isOverride("mF4562_0100_2"));
			// Other tables and fields without a row suffix stay as they are.
			assertEquals("Car AM", tr.getField("rF4562AM_0010_1"));
			assertEquals("Truck AM", tr.getField("rF4562AM_0010_2"));
			assertEquals("77", tr.getField("mF4562_0004"));
		}

		@Test
		void deleteRowZeroLeavesNonRowFields() {
			TaxReturnHashtable tr = ret("mF3800_0020", "10", "mF3800_0100_0", "1", "mF3800_0100_1", "2");
			tr.DeleteRow("F3800", 0);
			assertEquals("10", tr.getField("mF3800_0020"));
			assertEquals("2", tr.getField("mF3800_0100_0"));
			assertEquals("", tr.getField("mF3800_0100_1"));
		}
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class Statements {

		/**
		 * Schedule B with seven interest rows lists them on a statement. STM001 is held as a value
		 * elsewhere in the return, so the statement taken is STM002.
		 */
		@Test
		void scheduleBTakesTheNextFreeStatement() {
			TaxReturnHashtable tr = ret("@F1040_0560", "STM001");
			for (int i = 0; i < 7; i++) {
				tr.setField("rFSCH1_8000_" + i, "Bank " + i);
				tr.setField("mFSCH1_8010_" + i, "" + (100 + i));
			}
			run(tr, "Btax.fschby10.cschb");
			assertEquals("STM002", tr.getField("*FSCH1_0030"));
			assertEquals("SCHEDULE B INTEREST INCOME", tr.getField("STM002d1"));
			assertEquals("721", tr.getField("mFSCH1_0040A"));
		}

		@Test
		void getNextStmtSkipsUsedNamesAnd97And99() {
			TaxReturnHashtable tr = ret("STM001d1", "title", "*FX", "STM002");
			calc c = on(tr);
			assertEquals("STM003", c.getNextStmt());
			assertEquals("STM004", c.getNextStmt());
			TaxReturnHashtable full = new TaxReturnHashtable();
			for (int n = 1; n <= 96; n++)
				full.setField(String.format("STM%03dd1", n), "x");
			calc d = on(full);
			assertEquals("STM098", d.getNextStmt());
			assertEquals("STM100", d.getNextStmt());
		}

		@Test
		void removeStmtsDropsStatementRowsAndPointers() {
			TaxReturnHashtable tr = ret("STM001d1", "title", "STM001a1", "5", "*FX", "STM001", "@FY", " STM002 ",
					"*FZ", "STM 97", "*FW", "*", "sFV", "STMT", "mFU", "12");
			tr.setOverrideField("STM002d1", "kept?");
			on(tr).removeStmts();
			assertEquals(List.of("*FW", "*FZ", "mFU", "sFV"), tr.keys().stream().sorted().toList());
			assertFalse(tr.isOverride("STM002d1"));
			on(new TaxReturnHashtable()).removeStmts();
		}
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class Dates {

		@Test
		void dateTextFormats() {
			calc c = on(ret("dA", "09/15/2011", "dB", "1/5/2010"));
			assertEquals("09152011", c.DATE("dA"));
			assertEquals("20110915", c.DATER("dA"));
			assertEquals("091511", c.DATE6("dA"));
			assertEquals("01052010", c.DATE("dB"));
			assertEquals("20100105", c.DATER("dB"));
			assertEquals("010510", c.DATE6("dB"));
			assertEquals("", c.DATE("dNone"));
			assertEquals("", c.DATER("dNone"));
			assertEquals("", c.DATE6("dNone"));
		}

		@SuppressWarnings("deprecation")
		@Test
		void calendarYearIsTwelveMonths() {
			calc c = on(new TaxReturnHashtable());
			Date jan1 = new Date("01/01/2010"), dec31 = new Date("12/31/2010");
			assertEquals(12L, c.getMonths(jan1, dec31));
			assertEquals(12L, c.getMonths(dec31, jan1));
			assertEquals(12L, c.getMonths(new Date("07/01/2010"), new Date("06/30/2011")));
			assertEquals(6L, c.getMonths(jan1, new Date("06/15/2010")));
			assertEquals(13L, c.getMonths(jan1, new Date("01/15/2011")));
		}
	}

	// ---------------------------------------------------------------------------------------------
	@Nested
	class StateWithholding {

		/**
		 * Delaware 200-EZ line 0470 is the DE withholding of all W-2 rows: row 0 slot 1 (100 state +
		 * 10 local), row 1 slot 3 (200, code " DE" trimmed) and slot 4 (5 + 1). The PA slot is left out.
		 */
		@Test
		void delawareSumsEveryMatchingSlotOfEveryRow() {
			TaxReturnHashtable tr = ret("rFW2_0050_0", "Acme", "stateFW2_0370_0", "DE", "mFW2_0400_0", "100",
					"mFW2_0407_0", "10", "stateFW2_0440_0", "PA", "mFW2_0470_0", "40", "rFW2_0050_1", "Beta",
					"stateFW2_0490_1", " DE", "mFW2_0520_1", "200", "stateFW2_0540_1", "DE", "mFW2_0570_1", "5",
					"mFW2_0577_1", "1");
			run(tr, "Btax.fdey10.c200ez");
			assertEquals("316", tr.getField("mFDE20_0470"));
		}

		@Test
		void rowsStopAtFirstBlankEmployerAndSpouseSplit() {
			TaxReturnHashtable tr = ret("rFW2_0050_0", "Acme", "stateFW2_0370_0", "DE", "mFW2_0400_0", "100",
					"mFW2_0407_0", "10", "rFW2_0050_1", "Beta", "rbFW2_S_1", "true", "stateFW2_0440_1", "DE",
					"mFW2_0470_1", "200", "stateFW2_0370_3", "DE", "mFW2_0400_3", "999");
			calc c = on(tr);
			assertEquals(310L, c.getW2StateWithholding("DE"));
			assertEquals(110L, c.getW2StateWithholdingT("DE"));
			assertEquals(200L, c.getW2StateWithholdingS("DE"));
			assertEquals(300L, c.getW2StateOnlyWithholding("DE"));
			assertEquals(0L, c.getW2StateWithholding("PA"));
		}
	}
}
