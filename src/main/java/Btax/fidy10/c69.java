/*
 * Computes an incentive investment credit from four additions less four reductions. One of the
 * reductions is the amount from mFID6R_0310, used when PID6R is set. Unless PID55 is set, the
 * credit is limited to the liability left after the other credits, including the c67 and c68
 * amounts, and to a cap of 500000. The results are read only as current as c67 and c68 have left
 * them.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c69 extends calc
{
  public void docalc()
  {
  	setString("ssnFID69_0055", getString("ssnF1040_0030"));
  	setString("sFID69_0060", getString("sFID40_0060"));
  	setString("sFID69_0065", getString("sFID40_0065"));
  	setString("sFID69_0070", getString("sFID40_0070"));

  	addTitle("Idaho Incentive Investment Tax Credit");
		setBoolean("rbFID69", true);
		// setLong stores 0100 and returns it, so the same value is subtracted here.
		setLong("mFID69_0120", getLong("mFID69_0080") + getLong("mFID69_0085") + getLong("mFID69_0090") + getLong("mFID69_0095") - setLong("mFID69_0100", B("PID6R") ? getLong("mFID6R_0310") : 0) - getLong("mFID69_0105") - getLong("mFID69_0110") - getLong("mFID69_0115"));

		// Under PID55, all thirteen limitation lines are zeroed, and the allowed amount comes from
		// mFID55_0365 instead.
		if (B("PID55")) {
			setLong("mFID69_0125", 0);
			setLong("mFID69_0130", 0);
			setLong("mFID69_0135", 0);
			setLong("mFID69_0140", 0);
			setLong("mFID69_0145", 0);
			setLong("mFID69_0150", 0);
			setLong("mFID69_0155", 0);
			setLong("mFID69_0160", 0);
			setLong("mFID69_0165", 0);
			setLong("mFID69_0170", 0);
			setLong("mFID69_0175", 0);
			setLong("mFID69_0180", 0);
			setLong("mFID69_0185", 0);
		} else {
			setLong("mFID69_0125", getLong("mFID40_0450"));
			setLong("mFID69_0130", B("PID39") ? getLong("mFID39_0300") : 0);
			setLong("mFID69_0135", getLong("mFID40_0405"));
			setLong("mFID69_0140", B("PID44") ? getLong("mFID44_0080") : 0);
			setLong("mFID69_0145", getLong("mFID40_0410"));
			setLong("mFID69_0150", B("PID44") ? getLong("mFID44_0090") : 0);
			setLong("mFID69_0155", B("PID44") ? getLong("mFID44_0100") : 0);
			setLong("mFID69_0160", B("PID67") ? getLong("mFID67_0245") : 0);
			setLong("mFID69_0165", B("PID68") ? getLong("mFID68_0200") : 0);
			setLong("mFID69_0170", getLong("mFID69_0130") + getLong("mFID69_0135") + getLong("mFID69_0140") + getLong("mFID69_0145") + getLong("mFID69_0150") + getLong("mFID69_0155") + getLong("mFID69_0160") + getLong("mFID69_0165"));
			setLong("mFID69_0175", getLong("mFID69_0125") - getLong("mFID69_0170"));
			// For example, with 0120=600000 and room 0175=300000, the cap gives 500000 and the
			// allowed amount is 300000.
			setLong("mFID69_0180", Math.min(getLong("mFID69_0120"), 500000));
			setLong("mFID69_0185", Math.min(getLong("mFID69_0175"), getLong("mFID69_0180")));
		}

		setLong("mFID69_0190", getLong("mFID69_0120"));
		setLong("mFID69_0200", B("PID55") ? getLong("mFID55_0365") : getLong("mFID69_0185"));
		// The remainder 0205 is written through nsetLong. PID69 is set when either the allowed
		// amount or the remainder is nonzero.
		nsetLong("mFID69_0205", getLong("mFID69_0190") - getLong("mFID69_0200"));
		setBoolean("PID69", getLong("mFID69_0200") != 0 || getLong("mFID69_0205") != 0);
  }

  public c69()
  {
  }
}
