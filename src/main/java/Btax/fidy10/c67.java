/*
 * Computes a research credit, then limits it by the liability left after other credits, unless
 * PID55 is set. When PID55 is set, the limitation lines are zeroed and the allowed amount comes
 * from mFID55_0325. The allowed amount 0245 and the remainder 0250 drive the PID67 flag.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c67 extends calc
{
  public void docalc()
  {
  	setString("sFID67_0060", getString("sFID40_0060"));
  	setString("sFID67_0065", getString("sFID40_0065"));
  	setString("sFID67_0070", getString("sFID40_0070"));
  	setString("ssnFID67_0055", getString("ssnF1040_0030"));
		
  	addTitle("Idaho Credit for Research Activities");
		setBoolean("rbFID67", true);

		// q is stored as 9010 and is also kept locally for the two steps below.
		long q = setLong("mFID67_9010", getLong("mFID67_0095") + getLong("mFID67_0100") + getLong("mFID67_0105") + getLong("mFID67_0110"));
		double p = getDouble("fFID67_0115");
		// Example: q=100000, 0120=80000 and p=50 give 0125=40000, 0130=60000 and 0135=50000, so
		// 0140=50000 and 0145=2500.
		setLong("mFID67_0125", getLong("mFID67_0120") * p / 100.00);
		nsetLong("mFID67_0130", q - getLong("mFID67_0125"));
		setLong("mFID67_0135", q * .5);
		setLong("mFID67_0140", Math.min(getLong("mFID67_0130"),getLong("mFID67_0135")));
		setLong("mFID67_0145", getLong("mFID67_0140") * .05);
		// The 5% amount is adjusted by adding three entries and subtracting two.
		setLong("mFID67_0150", getLong("mFID67_0145") + getLong("mFID67_0155") + getLong("mFID67_0160") + getLong("mFID67_0165") - getLong("mFID67_0170") - getLong("mFID67_0175"));
		setLong("mFID67_0180", getLong("mFID67_0150"));

		// Under PID55, all eleven limitation lines are forced to zero, so values left over from an
		// earlier run do not remain.
		if (B("PID55")) {
			setLong("mFID67_0185", 0);
			setLong("mFID67_0190", 0);
			setLong("mFID67_0195", 0);
			setLong("mFID67_0200", 0);
			setLong("mFID67_0205", 0);
			setLong("mFID67_0210", 0);
			setLong("mFID67_0215", 0);
			setLong("mFID67_0220", 0);
			setLong("mFID67_0225", 0);
			setLong("mFID67_0230", 0);
			setLong("mFID67_0235", 0);
		} else {
			setLong("mFID67_0185", getLong("mFID40_0450"));
			// Each of the other credits is counted only when its form's flag is set.
			setLong("mFID67_0190", B("PID39") ? getLong("mFID39_0300") : 0);
			setLong("mFID67_0195", getLong("mFID40_0405"));
			setLong("mFID67_0200", B("PID44") ? getLong("mFID44_0080") : 0);
			setLong("mFID67_0205", getLong("mFID40_0410"));
			setLong("mFID67_0210", B("PID44") ? getLong("mFID44_0090") : 0);
			setLong("mFID67_0215", B("PID44") ? getLong("mFID44_0100") : 0);
			setLong("mFID67_0220", getLong("mFID67_0190") + getLong("mFID67_0195") + getLong("mFID67_0200") + getLong("mFID67_0205") + getLong("mFID67_0210") + getLong("mFID67_0215"));
			// 0225 is the liability room left after the other credits. The allowed credit is the
			// lesser of that room and 0150.
			setLong("mFID67_0225", getLong("mFID67_0185") - getLong("mFID67_0220"));
			setLong("mFID67_0230", getLong("mFID67_0150"));
			setLong("mFID67_0235", Math.min(getLong("mFID67_0225"), getLong("mFID67_0230")));
		}

		setLong("mFID67_0240", getLong("mFID67_0150"));
		setLong("mFID67_0245", B("PID55") ? getLong("mFID55_0325") : getLong("mFID67_0235"));
		nsetLong("mFID67_0250", getLong("mFID67_0240") - getLong("mFID67_0245"));
		setBoolean("PID67", getLong("mFID67_0245") != 0 || getLong("mFID67_0250") != 0);
  }

  public c67()
  {
  }
}
