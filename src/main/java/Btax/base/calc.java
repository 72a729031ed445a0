/*
 * Gives calcs typed access to the text fields of one return, a shared report, and inline runs of
 * other calcs. The state they share sits in a per-thread Run holding the return, the report lines
 * and the statement names handed out. A calc binds to the thread's current Run when it is built,
 * so startRun must come before the calcs that should work on that return. CallSub runs another
 * calc against the caller's Run and restores the thread's Run afterwards. Getters read missing or
 * unparseable text as 0, "" or null; setters go through TaxReturnHashtable.setField and return
 * what was stored, so an overridden field hands back its typed value.
 */
package Btax.base;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of every calculation. A calc reads and writes the fields of one return (tr), appends to the
 * run's report and runs other calcs inline. All calcs of one calculation share one run.
 */
public class calc {

	/**
	 * BTaxApplet.format prints ERROR as "field: text", FIELD_MSG as "text (field)", MSG as the
	 * text followed by the value when there is one, and TITLE as the text alone.
	 */
	public enum Kind { TITLE, MSG, FIELD_MSG, ERROR }

	/**
	 * The value is set only by the numeric addMsg overloads, and the field only for FIELD_MSG and
	 * ERROR; other parts are null.
	 */
	public record ReportLine(Kind kind, String text, Number value, String field) { }

	protected static final boolean T = true, F = false;

	protected TaxReturnHashtable tr;
	protected BTaxApplet bt;

	/** The state one calculation shares: the return, the report and the statement names handed out. */
	private static final class Run {
		final TaxReturnHashtable store;
		final List<ReportLine> lines = new ArrayList<ReportLine>();
		/**
		 * Names given out by getNextStmt in this run, so a second call skips a name even before
		 * anything writes it into the return.
		 */
		final Set<String> stmts = new HashSet<String>();
		Run(TaxReturnHashtable store) { this.store = store; }
	}

	/**
	 * One Run per thread, set by startRun and swapped only for the length of a CallSub.
	 */
	private static final ThreadLocal<Run> currentRun = new ThreadLocal<Run>();
	/**
	 * The report methods and getNextStmt write here rather than to the thread's current Run, so a
	 * calc keeps reporting to the run it was bound to.
	 */
	private Run baseRun;

	public calc() {
		// With no run on the thread, a new run on an empty return is started, and it stays current
		// for that thread afterwards.
		if (currentRun.get() == null)
			startRun(new TaxReturnHashtable());
		bindRun(currentRun.get());
	}

	private void bindRun(Run run) {
		baseRun = run;
		tr = run.store;
		bt = null;
	}

	public void docalc() {
	}

	/**
	 * Replaces only the thread's run; calcs built before the call keep the run they were bound to.
	 */
	public static void startRun(TaxReturnHashtable tr) {
		currentRun.set(new Run(tr));
	}

	public static List<ReportLine> currentReport() {
		// This is a live read-only view, and it throws when no run was ever started on this
		// thread.
		return Collections.unmodifiableList(currentRun.get().lines);
	}

	// ----- runs and sub-calculations

	public void CallSub(calc sub) {
		Run before = currentRun.get();
		// The sub is rebound to this calc's run even if it was built under another one, so it
		// reads and writes the same return and report.
		sub.bindRun(baseRun);
		// Calcs built inside the sub's docalc bind to this same run; the finally block restores
		// the thread's run even when docalc throws.
		currentRun.set(baseRun);
		try {
			sub.docalc();
		} finally {
			currentRun.set(before);
		}
	}

	public void CallSub(String name) {
		Class<?> c = resolve(name);
		calc sub = null;
		if (c != null && calc.class.isAssignableFrom(c)) {
			Run before = currentRun.get();
			// The sub is constructed while this calc's run is current, so its constructor binds
			// there and does not start a fresh run.
			currentRun.set(baseRun);
			try {
				sub = (calc) newInstance(c);
			} finally {
				currentRun.set(before);
			}
		}
		// A missing or non-calc class does nothing; a trace line is printed only when
		// BTaxApplet.tb is set.
		if (sub != null)
			CallSub(sub);
		else if (BTaxApplet.tb)
			BTaxApplet.SystemOut("Sub: no class " + name);
	}

	public void Sub(String name) {
		CallSub(name);
	}

	/** A dotted name is used as written; a short form name n is Btax.f<n>y10.cform_<n>, else .c<n>. */
	static Class<?> resolve(String name) {
		if (name == null)
			return null;
		if (name.indexOf('.') >= 0)
			return load(name);
		String n = name.toLowerCase();
		// "2010".substring(2) gives "10", so "1099DIV" tries Btax.f1099divy10.cform_1099div first
		// and then Btax.f1099divy10.c1099div.
		String pkg = "Btax.f" + n + "y" + "2010".substring(2) + ".";
		Class<?> c = load(pkg + "cform_" + n);
		return c != null ? c : load(pkg + "c" + n);
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
	}

	/** Builds an instance with the public no-arg constructor, or null when it has none or is abstract. */
	static Object newInstance(Class<?> c) {
		java.lang.reflect.Constructor<?> k;
		try {
			k = c.getConstructor();
		} catch (NoSuchMethodException e) {
			return null;
		}
		try {
			return k.newInstance();
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	// ----- report

	public void addTitle(String title) {
		baseRun.lines.add(new ReportLine(Kind.TITLE, title, null, null));
	}

	public void addMsg(String text) {
		baseRun.lines.add(new ReportLine(Kind.MSG, text, null, null));
	}

	public void addMsg(String label, long amount) {
		baseRun.lines.add(new ReportLine(Kind.MSG, label, Long.valueOf(amount), null));
	}

	public void addMsg(String label, double value) {
		baseRun.lines.add(new ReportLine(Kind.MSG, label, Double.valueOf(value), null));
	}

	/**
	 * This two-string overload records a FIELD_MSG, while addMsg("label", 5) picks the long
	 * overload and records a MSG.
	 */
	public void addMsg(String message, String field) {
		baseRun.lines.add(new ReportLine(Kind.FIELD_MSG, message, null, field));
	}

	public void addError(String message, String field) {
		baseRun.lines.add(new ReportLine(Kind.ERROR, message, null, field));
	}

	// ----- text

	public String getString(String name) {
		return tr.getField(name);
	}

	public String setString(String name, String value) {
		return tr.setField(name, value);
	}

	public boolean isNull(String name) {
		// Only a truly empty value counts here; isEmpty below also treats whitespace-only text as
		// empty.
		return getString(name).isEmpty();
	}

	public boolean isEmpty(String name) {
		return getString(name).trim().isEmpty();
	}

	public boolean isOverride(String name) {
		return tr.isOverride(name);
	}

	public void setOverideField(String name, String value) {
		tr.setOverrideField(name, value);
	}

	// ----- whole numbers

	public long getLong(String name) {
		return tr.getLong(name);
	}

	static long parseLong(String text) {
		// Commas and dollar signs are dropped, and a decimal is truncated toward zero: "$1,234.56"
		// gives 1234, "-2.9" gives -2, and text such as "abc" gives 0.
		String s = text.trim().replace(",", "").replace("$", "");
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			try {
				return (long) Double.parseDouble(s);
			} catch (NumberFormatException e2) {
				return 0;
			}
		}
	}

	public long setLong(String name, long value) {
		return tr.setLong(name, value);
	}

	public long setLong(String name, double value) {
		// The cast truncates toward zero (2.99 gives 2, -3.7 gives -3) and turns NaN into 0.
		return setLong(name, (long) value);
	}

	public long nsetLong(String name, long value) {
		// A negative value is stored as 0; the double overload truncates first, so -0.5 gives 0.
		return setLong(name, value < 0 ? 0 : value);
	}

	public long nsetLong(String name, double value) {
		return nsetLong(name, (long) value);
	}

	public long nErrGetLong(String name) {
		long v = getLong(name);
		// The negative value is still returned after the error is reported, and the caller decides
		// what to do with it.
		if (v < 0)
			addError("Must not be negative", name);
		return v;
	}

	public long nErrgetLong(String name) {
		return nErrGetLong(name);
	}

	public int getInt(String name) {
		// This is a narrowing cast, so a value outside the int range wraps.
		return (int) getLong(name);
	}

	public int setInt(String name, int value) {
		setString(name, String.valueOf(value));
		return getInt(name);
	}

	// ----- decimals

	public double getDouble(String name) {
		String s = getString(name).trim();
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			try {
				// A second attempt is made without commas and dollar signs, so "1,250.5" gives
				// 1250.5.
				return Double.parseDouble(s.replace(",", "").replace("$", ""));
			} catch (NumberFormatException e2) {
				return 0.0;
			}
		}
	}

	public double setDouble(String name, double value) {
		setString(name, String.valueOf(value));
		return getDouble(name);
	}

	public double setDouble2(String name, double value) {
		// Rounds half away from zero to cents and pads a whole result to two places: 3.0 gives
		// "3.00" and -1.236 gives -1.24, but 2.5 stays "2.5".
		String s = "" + ((long) (value * 100 + (value < 0 ? -0.5 : 0.5)) / 100.0);
		if (s.endsWith(".0"))
			s += "0";
		setString(name, s);
		return getDouble(name);
	}

	public double nsetDouble(String name, double value) {
		return setDouble(name, value < 0 ? 0 : value);
	}

	public float getFloat(String name) {
		return (float) getDouble(name);
	}

	public float setFloat(String name, float value) {
		setString(name, String.valueOf(value));
		return getFloat(name);
	}

	public float nsetFloat(String name, double value) {
		return setFloat(name, (float) (value < 0 ? 0 : value));
	}

	public float nErrGetFloat(String name) {
		float v = getFloat(name);
		if (v < 0)
			addError("Must not be negative", name);
		return v;
	}

	// ----- booleans and print flags

	public boolean getBoolean(String name) {
		return tr.getBoolean(name);
	}

	public boolean B(String name) {
		return getBoolean(name);
	}

	public boolean setBoolean(String name, boolean v) {
		return tr.setBoolean(name, v);
	}

	public void pFlag(String flag, boolean on) {
		setBoolean(flag, on);
	}

	// ----- dates

	@SuppressWarnings("deprecation")
	public Date getDate(String name) {
		String s = getString(name).trim();
		if (s.isEmpty())
			return null;
		// A month and year such as "9/2011" become "9/01/2011", the first of that month.
		if (s.matches("\\d{1,2}/\\d{4}"))
			s = s.replace("/", "/01/");
		try {
			return new Date(s);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public Date setDate(String name, Date d) {
		// The date is written as MM/dd/yyyy and null clears it; the date is read back, so an
		// overridden date is what comes out.
		setString(name, d == null ? null : new SimpleDateFormat("MM/dd/yyyy").format(d));
		return getDate(name);
	}

	private String formatDate(String dateField, String pattern) {
		Date d = getDate(dateField);
		return d == null ? "" : new SimpleDateFormat(pattern).format(d);
	}

	public String DATE(String dateField) {
		return formatDate(dateField, "MMddyyyy");
	}

	public String DATER(String dateField) {
		return formatDate(dateField, "yyyyMMdd");
	}

	public String DATE6(String dateField) {
		return formatDate(dateField, "MMddyy");
	}

	public String getTaxYear() {
		return "2010";
	}

	public Date ErrGetDateBefEOY(String dateField) {
		Date d = getDate(dateField);
		Calendar eoy = Calendar.getInstance();
		// clear() zeroes the time, so the limit is midnight starting Dec 31, and any Dec 31 date
		// read by getDate passes.
		eoy.clear();
		eoy.set(Integer.parseInt(getTaxYear()), Calendar.DECEMBER, 31);
		if (d != null && d.after(eoy.getTime()))
			addError("Must be on or before 12/31/" + getTaxYear(), dateField);
		return d;
	}

	public long getDays(Date a, Date b) {
		// Rounding to whole days lets a 23- or 25-hour day across a daylight saving change still
		// count as one day.
		return Math.round(Math.abs(b.getTime() - a.getTime()) / 86400000.0);
	}

	/** Months from the earlier date to the day after the later one; a started month counts whole. */
	public long getMonths(Date a, Date b) {
		Calendar from = Calendar.getInstance();
		Calendar to = Calendar.getInstance();
		from.setTime(a.before(b) ? a : b);
		to.setTime(a.before(b) ? b : a);
		// Moving one day past the later date turns a full-year span into a whole count: Jan 1 to
		// Dec 31 2010 becomes 12 + 0 - 0 = 12, while Jan 1 to Jun 15 gives 5, then 6 because 16 >
		// 1.
		to.add(Calendar.DATE, 1);
		long months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12L
				+ to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
		if (to.get(Calendar.DATE) > from.get(Calendar.DATE))
			months++;
		return months;
	}

	/** Short-term when sold is not after acquired plus one year. */
	public boolean CGShort(Date acquired, Date sold) {
		Calendar c = Calendar.getInstance();
		c.setTime(acquired);
		c.add(Calendar.YEAR, 1);
		// A lot acquired 3/15/2010 and sold 3/15/2011 is short-term; one sold 3/16/2011 is not.
		return !sold.after(c.getTime());
	}

	public int find4562(String label) {
		String prefix = label.trim().toLowerCase();
		// Rows are scanned until the first blank description, and the first case-insensitive
		// prefix match wins.
		for (int i = 0; !isNull("rF4562_0020_" + i); i++)
			if (getString("rF4562_0020_" + i).trim().toLowerCase().startsWith(prefix))
				return i;
		return -1;
	}

	// ----- totals

	public long getLongTotal(String prefix, String codes) {
		return total(prefix, "", codes);
	}

	public long getLongTotal(String prefix, int row, String codes) {
		return total(prefix, "_" + row, codes);
	}

	private long total(String prefix, String suffix, String codes) {
		long total = 0;
		// Codes are comma-separated and blanks are skipped: ("mF1040_", 2, "0010, 0020") adds
		// mF1040_0010_2 and mF1040_0020_2.
		for (String code : codes.split(","))
			if (!code.trim().isEmpty())
				total += getLong(prefix + code.trim() + suffix);
		return total;
	}

	public long getTotal(String prefix, String codes) {
		return getLongTotal(prefix, codes);
	}

	public long getTotal(String prefix, int row, String codes) {
		return getLongTotal(prefix, row, codes);
	}

	// ----- string functions

	public String ifix(int value, int width) {
		return width > 0 ? String.format("%0" + width + "d", value) : String.valueOf(value);
	}

	public String nfix(String fieldName) {
		long n = getLong(fieldName);
		String s = "000000000000" + Math.abs(n);
		// Gives eleven zero-padded digits and a sign mark: -42 gives "00000000042-"; digits beyond
		// eleven are cut from the left.
		return s.substring(s.length() - 11) + (n < 0 ? "-" : " ");
	}

	public String nstrip(String s) {
		return strip(s, "0123456789");
	}

	public String RPad(String s, int width) {
		StringBuilder b = new StringBuilder(s == null ? "" : s);
		while (b.length() < width)
			b.append(' ');
		return b.toString();
	}

	public String strip(String s, String keep) {
		StringBuilder b = new StringBuilder();
		if (s != null)
			for (char ch : s.toCharArray())
				if (keep.indexOf(ch) >= 0)
					b.append(ch);
		return b.toString();
	}

	// ----- statements

	public String getNextStmt() {
		for (int n = 1; ; n++) {
			// 97 and 99 are never handed out; with STM001 to STM096 in use, the next names are
			// STM098 and then STM100.
			if (n == 97 || n == 99)
				continue;
			String name = "STM" + ifix(n, 3);
			// A name is taken when this run has not handed it out, no stored key starts with it
			// and no stored value equals it.
			if (!baseRun.stmts.contains(name) && !tr.usesName(name)) {
				baseRun.stmts.add(name);
				return name;
			}
		}
	}

	public void removeStmts() {
		// keys() returns a copy, so fields can be cleared while iterating; clrField also drops
		// their override marks.
		for (String key : tr.keys()) {
			if (key.matches("STM\\d.*"))
				tr.clrField(key);
			else if (getString(key).trim().matches("STM\\d+"))
				tr.clrField(key);
		}
	}

	// ----- preparer profile, account numbers, identity

	public void setPrep(String field, String key) {
		// An empty field is filled from btax.ini, and a filled field is written back there; main
		// saves the file only if the value changed.
		if (isEmpty(field)) {
			String v = BTaxApplet.ini.get(key);
			if (v != null)
				setString(field, v);
		} else {
			BTaxApplet.ini.put(key, getString(field));
		}
	}

	public void setAcctNo(String form, String nameCol, String acctCol) {
		// Account numbers are filled in row by row until the first blank name, and a blank account
		// gets its row index as text.
		for (int i = 0; !isEmpty("r" + form + "_" + nameCol + "_" + i); i++)
			if (isEmpty("s" + form + "_" + acctCol + "_" + i))
				setString("s" + form + "_" + acctCol + "_" + i, "" + i);
	}

	public String NameControl(String nameOrField) {
		String s = nameOrField == null ? "" : nameOrField;
		// An argument shaped like a field name, such as "rF1040_0010", is read from the return;
		// any other text is used as written. "Smith & Co" gives "SMIT".
		if (s.indexOf('_') >= 0 && s.matches("([a-z]+[0-9]*|[@*])[A-Z][A-Za-z0-9_]*"))
			s = getString(s);
		s = strip(s.toUpperCase(), "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-&");
		return RPad(s.length() > 4 ? s.substring(0, 4) : s, 4);
	}

	public boolean isSSN(String value) {
		return value != null && value.trim().matches("\\d{3}-\\d{2}-\\d{4}|\\d{9}");
	}

	public boolean isEIN(String value) {
		return value != null && value.trim().matches("\\d{2}-\\d{7}");
	}

	// ----- state withholding

	private static final String[][] W2_SLOTS = {
			{ "stateFW2_0370_", "mFW2_0400_", "mFW2_0407_" },
			{ "stateFW2_0440_", "mFW2_0470_", "mFW2_0477_" },
			{ "stateFW2_0490_", "mFW2_0520_", "mFW2_0527_" },
			{ "stateFW2_0540_", "mFW2_0570_", "mFW2_0577_" } };

	/** who: 'A' all rows, 'T' taxpayer rows, 'S' spouse rows; local adds the local-tax column. */
	private long w2Withholding(String st, char who, boolean local) {
		long total = 0;
		for (int i = 0; !isNull("rFW2_0050_" + i); i++) {
			// 'T' keeps rows whose spouse box is off and 'S' rows whose box is on; rows stop at
			// the first blank employer.
			if (who != 'A' && B("rbFW2_S_" + i) != (who == 'S'))
				continue;
			for (String[] slot : W2_SLOTS)
				if (getString(slot[0] + i).trim().startsWith(st))
					total += getLong(slot[1] + i) + (local ? getLong(slot[2] + i) : 0);
		}
		return total;
	}

	public long getW2StateWithholding(String st) {
		return w2Withholding(st, 'A', true);
	}

	public long getW2StateWithholdingT(String st) {
		return w2Withholding(st, 'T', true);
	}

	public long getW2StateWithholdingS(String st) {
		return w2Withholding(st, 'S', true);
	}

	public long getW2StateOnlyWithholding(String st) {
		return w2Withholding(st, 'A', false);
	}

	public long getW2GStateWithholding(String st) {
		return 0;
	}

	public long get1099StateWithHolding(String st) {
		long total = 0;
		// Each 1099 row has two state slots, each adding two amounts when its code starts with st.
		for (int i = 0; !isNull("rF1099RI_0020_" + i); i++) {
			if (getString("stateF1099RI_0246_" + i).trim().startsWith(st))
				total += getLong("mF1099RI_0240_" + i) + getLong("mF1099RI_0260_" + i);
			if (getString("stateF1099RI_0286_" + i).trim().startsWith(st))
				total += getLong("mF1099RI_0280_" + i) + getLong("mF1099RI_0310_" + i);
		}
		return total;
	}

	public long getStateWithholding(String st) {
		return getW2StateWithholding(st) + getW2GStateWithholding(st) + get1099StateWithHolding(st);
	}
}
