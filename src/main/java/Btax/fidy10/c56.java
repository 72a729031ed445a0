/*
 * Copies the shared header fields and a fixed year string, then builds three totals. Each total is
 * a stored subtotal of four entries added to the section's first amount. PID56 is set when any of
 * the three totals is nonzero.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c56 extends calc
{
  public void docalc()
  {
  	setString("yFID56_0080L4", "2010");
  	setString("ssnFID56_0055", getString("ssnF1040_0030"));
  	setString("sFID56_0060", getString("sFID40_0060"));
  	setString("sFID56_0065", getString("sFID40_0065"));
  	setString("sFID56_0070", getString("sFID40_0070"));

  	addTitle("Idaho Net Operation Loss");
		setBoolean("rbFID56", true);
		// setLong returns the subtotal it stores, so 0110 is saved and is also added to 0085 to
		// give 0115.
		setLong("mFID56_0115", setLong("mFID56_0110", getLongTotal("mFID56_", "0090,0095,0100,0105")) + getLong("mFID56_0085"));
		setLong("mFID56_0155", setLong("mFID56_0150", getLongTotal("mFID56_", "0130,0135,0140,0145")) + getLong("mFID56_0125"));
		setLong("mFID56_0200", setLong("mFID56_0190", getLongTotal("mFID56_", "0170,0175,0180,0185")) + getLong("mFID56_0165"));
		setBoolean("PID56", getLong("mFID56_0115") != 0 || getLong("mFID56_0155") != 0 || getLong("mFID56_0200") != 0);
  }

  public c56()
  {
  }
}
