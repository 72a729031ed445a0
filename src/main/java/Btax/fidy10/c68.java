/*
 * Computes a broadband credit as 3% of a base, adjusted by four additions and four subtractions.
 * Unless PID55 is set, it limits the credit to the liability left after other credits and to a cap
 * of 750000. It reads PID67 and mFID67_0245, so it reflects the research credit only if c67 has
 * run first. 0200 is the amount allowed and 0205 is what remains.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c68 extends calc
{
  public void docalc()
  {
  	setString("ssnFID68_0055", getString("ssnF1040_0030"));
  	setString("sFID68_0060", getString("sFID40_0060"));
  	setString("sFID68_0065", getString("sFID40_0065"));
  	setString("sFID68_0070", getString("sFID40_0070"));

  	addTitle("Idaho Broadband Use Tax Credit");
		setBoolean("rbFID68", true);

		// The 3% amount is stored in 0085, and setLong's return value is reused in the sum.
		setLong("mFID68_0130", setLong("mFID68_0085", getLong("mFID68_0080") * .03) + getLong("mFID68_0090") + getLong("mFID68_0095") + getLong("mFID68_0100") + getLong("mFID68_0105") - getLong("mFID68_0110") - getLong("mFID68_0115") - getLong("mFID68_0120") - getLong("mFID68_0125"));

		setLong("mFID68_0135", getLong("mFID40_0395"));

		// Under PID55, every limitation line is zeroed, and the allowed amount is taken from
		// mFID55_0345 further down.
		if (B("PID55")) {
			setLong("mFID68_0135", 0);
			setLong("mFID68_0140", 0);
			setLong("mFID68_0145", 0);
			setLong("mFID68_0150", 0);
			setLong("mFID68_0155", 0);
			setLong("mFID68_0160", 0);
			setLong("mFID68_0165", 0);
			setLong("mFID68_0170", 0);
			setLong("mFID68_0175", 0);
			setLong("mFID68_0180", 0);
			setLong("mFID68_0185", 0);
			setLong("mFID68_0190", 0);
		} else {
			setLong("mFID68_0135", getLong("mFID40_0450"));
			setLong("mFID68_0140", B("PID39") ? getLong("mFID39_0300") : 0);
			setLong("mFID68_0145", getLong("mFID40_0405"));
			setLong("mFID68_0150", B("PID44") ? getLong("mFID44_0080") : 0);
			setLong("mFID68_0155", getLong("mFID40_0410"));
			setLong("mFID68_0160", B("PID44") ? getLong("mFID44_0090") : 0);
			setLong("mFID68_0165", B("PID44") ? getLong("mFID44_0100") : 0);
			// This credit reduces the room only when PID67 is set.
			setLong("mFID68_0170", B("PID67") ? getLong("mFID67_0245") : 0);
			setLong("mFID68_0175", getLong("mFID68_0140") + getLong("mFID68_0145") + getLong("mFID68_0150") + getLong("mFID68_0155") + getLong("mFID68_0160") + getLong("mFID68_0165") + getLong("mFID68_0170"));
			setLong("mFID68_0180", getLong("mFID68_0135") - getLong("mFID68_0175"));
			// For example, a credit of 900000 is capped at 750000, and the result is then further
			// limited to the room in 0180.
			setLong("mFID68_0185", Math.min(getLong("mFID68_0130"), 750000));
			setLong("mFID68_0190", Math.min(getLong("mFID68_0180"), getLong("mFID68_0185")));
		}

		setLong("mFID68_0195", getLong("mFID68_0130"));
		setLong("mFID68_0200", B("PID55") ? getLong("mFID55_0345") : getLong("mFID68_0190"));
		setLong("mFID68_0205", getLong("mFID68_0195") - getLong("mFID68_0200"));
		setBoolean("PID68", getLong("mFID68_0200") != 0 || getLong("mFID68_0205") != 0);
  }

  public c68()
  {
  }
}
