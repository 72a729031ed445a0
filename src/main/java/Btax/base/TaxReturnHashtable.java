package Btax.base;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * One tax return: text values keyed by the full field name, and the set of fields the user
 * overrode. A missing field reads "".
 */
public class TaxReturnHashtable {

	private static final String OVERRIDE = ".override";

	private final Map<String, String> fields = new HashMap<String, String>();
	private final Set<String> overrides = new HashSet<String>();

	public Object bff;

	public TaxReturnHashtable() {
	}

	public String getField(String name) {
		String v = fields.get(name);
		return v == null ? "" : v;
	}

	/** Stores value unless the field is overridden; null or "" removes it. Returns what is stored. */
	public String setField(String name, String value) {
		if (!overrides.contains(name)) {
			if (value == null || value.isEmpty())
				fields.remove(name);
			else
				fields.put(name, value);
		}
		return getField(name);
	}

	public boolean getBoolean(String name) {
		String s = getField(name).trim();
		return !s.isEmpty() && !s.equalsIgnoreCase("false") && !s.equals("0");
	}

	public boolean setBoolean(String name, boolean v) {
		setField(name, String.valueOf(v));
		return getBoolean(name);
	}

	public long getLong(String name) {
		return calc.parseLong(getField(name));
	}

	public long setLong(String name, long v) {
		setField(name, String.valueOf(v));
		return getLong(name);
	}

	public boolean isOverride(String name) {
		return overrides.contains(name);
	}

	public void setOverrideField(String name, String value) {
		overrides.remove(name);
		setField(name, value);
		if (value != null && !value.isEmpty())
			overrides.add(name);
	}

	public void clrField(String name) {
		overrides.remove(name);
		fields.remove(name);
	}

	/** Removes the table's fields of the row and moves the higher rows down by one. */
	public void DeleteRow(String table, int row) {
		Map<String, String> moved = new HashMap<String, String>();
		Set<String> movedMarks = new HashSet<String>();
		for (String key : keys()) {
			String bare = key.replaceFirst("^[^A-Z]*", "");
			if (!bare.startsWith(table.endsWith("_") ? table : table + "_"))
				continue;
			List<String> parts = new ArrayList<String>();
			for (String part : bare.substring(table.length()).split("_"))
				if (!part.isEmpty())
					parts.add(part);
			String suffix = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
			if (parts.size() < 2 || !key.endsWith("_" + suffix) || !suffix.matches("\\d+"))
				continue;
			int cut = key.length() - suffix.length();
			int r = Integer.parseInt(suffix);
			if (r < row)
				continue;
			String value = fields.remove(key);
			boolean mark = overrides.remove(key);
			if (r > row) {
				String target = key.substring(0, cut) + (r - 1);
				moved.put(target, value);
				if (mark)
					movedMarks.add(target);
			}
		}
		fields.putAll(moved);
		overrides.addAll(movedMarks);
	}

	/** The names of all fields now stored. */
	List<String> keys() {
		return new ArrayList<String>(fields.keySet());
	}

	/** True when a stored key starts with name or a stored value, trimmed, equals it. */
	boolean usesName(String name) {
		for (Map.Entry<String, String> e : fields.entrySet())
			if (e.getKey().startsWith(name) || e.getValue().trim().equals(name))
				return true;
		return false;
	}

	/** Loads a return file of name=value lines; a missing file loads as an empty return. */
	public void load(File file) throws IOException {
		if (!file.exists())
			return;
		Properties p = new Properties();
		try (Reader in = new FileReader(file)) {
			p.load(in);
		}
		for (String key : p.stringPropertyNames())
			if (!key.endsWith(OVERRIDE))
				fields.put(key, p.getProperty(key));
		for (String key : p.stringPropertyNames())
			if (key.endsWith(OVERRIDE) && Boolean.parseBoolean(p.getProperty(key).trim()))
				overrides.add(key.substring(0, key.length() - OVERRIDE.length()));
	}

	public void save(File file) throws IOException {
		Properties p = new Properties();
		for (Map.Entry<String, String> e : fields.entrySet())
			if (!e.getValue().isEmpty())
				p.setProperty(e.getKey(), e.getValue());
		for (String key : overrides)
			if (fields.containsKey(key))
				p.setProperty(key + OVERRIDE, "true");
		try (Writer out = new FileWriter(file)) {
			p.store(out, "tax return");
		}
	}
}
