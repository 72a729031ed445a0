/*
 * Works out a recapture amount from five rows of bases and percentages, posts it to mFID44_0220,
 * and flags the form when the amount is nonzero.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c49r extends calc
{
  public void docalc()
  {
  	setString("ssnFID4R_0055", getString("ssnF1040_0030"));
  	setString("sFID4R_0060", getString("sFID40_0060"));
  	setString("sFID4R_0065", getString("sFID40_0065"));
  	setString("sFID4R_0070", getString("sFID40_0070"));

  	addTitle("Idaho Recapture of Investment Tax Credit");
		setBoolean("rbFID49R", true);

		// For each of the five rows, 3% of the base is stored and then multiplied by the row's
		// percentage divided by 100. For example, a base 0110 of 10000 gives 300, and 0130 of 40
		// turns that into 120. The five row results are summed into 0280, 0285 is added to give
		// 0290, and 0295 plus 0300 (stored as 0305) is subtracted before nsetLong writes 0310.
		long recapture = nsetLong("mFID4R_0310", setLong("mFID4R_0290", setLong("mFID4R_0280", setLong("mFID4R_0135", getLong("mFID4R_0130") / 100.00 * setLong("mFID4R_0115", getLong("mFID4R_0110") * 0.03)) + setLong("mFID4R_0170", getLong("mFID4R_0165") / 100.00 * setLong("mFID4R_0150", getLong("mFID4R_0145") * 0.03)) + setLong("mFID4R_0205", getLong("mFID4R_0200") / 100.00 * setLong("mFID4R_0185", getLong("mFID4R_0180") * 0.03)) + setLong("mFID4R_0240", getLong("mFID4R_0235") / 100.00 * setLong("mFID4R_0220", getLong("mFID4R_0215") * 0.03)) + setLong("mFID4R_0275", getLong("mFID4R_0270") / 100.00 * setLong("mFID4R_0255", getLong("mFID4R_0250") * 0.03))) + getLong("mFID4R_0285")) - setLong("mFID4R_0305", getLong("mFID4R_0295") + getLong("mFID4R_0300")));
		setLong("mFID44_0220", recapture);
		// Any nonzero result, negative included, sets PID4R.
		setBoolean("PID4R", recapture != 0);
  }

  public c49r()
  {
  }
}
