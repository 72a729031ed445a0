package Btax.base;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.Properties;

/**
 * The program's start and settings: java -jar btax.jar RETURN.properties NAME...
 * loads the return, runs each named calc (or opens each named credits dialog), prints each run's
 * report and writes the return back.
 */
public class BTaxApplet {

	/** The settings read from btax.ini: test and trace flags and the preparer profile. */
	public static class Ini {
		private final Properties values = new Properties();
		private boolean changed;

		public boolean isTest() {
			return Boolean.parseBoolean(values.getProperty("test", "").trim());
		}

		public String get(String key) {
			return values.getProperty(key);
		}

		public void put(String key, String value) {
			if (!value.equals(values.getProperty(key))) {
				values.setProperty(key, value);
				changed = true;
			}
		}

		public void load(File file) throws IOException {
			if (file.exists())
				try (Reader in = new FileReader(file)) {
					values.load(in);
				}
		}

		public void saveIfChanged(File file) throws IOException {
			if (changed)
				try (Writer out = new FileWriter(file)) {
					values.store(out, "btax settings");
				}
		}
	}

	public static Ini ini = new Ini();
	public static boolean tb = false;

	public static void SystemOut(String line) {
		System.out.println(line);
	}

	/**
	 * Runs one NAME on the return as the start does: a calc is built and run in a new run, a
	 * dialog_credits is opened. Returns the run's report, or null when NAME names neither.
	 */
	public static List<calc.ReportLine> run(TaxReturnHashtable tr, String name) {
		Class<?> c = calc.resolve(name);
		if (c == null || !(calc.class.isAssignableFrom(c) || dialog_credits.class.isAssignableFrom(c)))
			return null;
		calc.startRun(tr);
		Object o = calc.newInstance(c);
		if (o == null)
			return null;
		if (o instanceof calc)
			((calc) o).docalc();
		else
			((dialog_credits) o).open();
		return calc.currentReport();
	}

	/** One printed line of a report entry. */
	public static String format(calc.ReportLine line) {
		switch (line.kind()) {
		case ERROR:
			return line.field() + ": " + line.text();
		case FIELD_MSG:
			return line.text() + " (" + line.field() + ")";
		case MSG:
			return line.value() == null ? line.text() : line.text() + " " + line.value();
		default:
			return line.text();
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 2) {
			System.err.println("usage: java -jar btax.jar RETURN.properties NAME...");
			System.exit(2);
		}
		File settings = new File("btax.ini");
		ini.load(settings);
		tb = Boolean.parseBoolean(String.valueOf(ini.get("trace")).trim());
		File file = new File(args[0]);
		TaxReturnHashtable tr = new TaxReturnHashtable();
		tr.load(file);
		for (int i = 1; i < args.length; i++) {
			List<calc.ReportLine> report;
			try {
				report = run(tr, args[i]);
			} catch (RuntimeException | Error e) {
				e.printStackTrace();
				System.exit(1);
				return;
			}
			if (report == null) {
				System.err.println("no class: " + args[i]);
				continue;
			}
			for (calc.ReportLine line : report)
				SystemOut(format(line));
		}
		tr.save(file);
		ini.saveIfChanged(settings);
	}
}
