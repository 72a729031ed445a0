/*
 * Computes a recapture amount from five base rows, posts it to mFID44_0225, and sets PID8R only
 * when the amount is positive.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c68r extends calc
{
  public void docalc()
  {
  	setString("ssnFID8R_0055", getString("ssnF1040_0030"));
  	setString("sFID8R_0060", getString("sFID40_0060"));
  	setString("sFID8R_0065", getString("sFID40_0065"));
  	setString("sFID8R_0070", getString("sFID40_0070"));

  	addTitle("Idaho Broadband Tax Credit Recapture");
		setBoolean("rbFID68R", true);

		// All five 3% amounts must be stored before the percentage step below reads them back.
		setLong("mFID8R_0115", getLong("mFID8R_0110") * 0.03);
		setLong("mFID8R_0150", getLong("mFID8R_0145") * 0.03);
		setLong("mFID8R_0185", getLong("mFID8R_0180") * 0.03);
		setLong("mFID8R_0220", getLong("mFID8R_0215") * 0.03);
		setLong("mFID8R_0255", getLong("mFID8R_0250") * 0.03);

		// For example, a base 0110 of 20000 gives 600, and a percentage 0130 of 25 gives 150.
		setLong("mFID8R_0135", getLong("mFID8R_0115") * getDouble("fFID8R_0130") / 100.00);
		setLong("mFID8R_0170", getLong("mFID8R_0150") * getDouble("fFID8R_0165") / 100.00);
		setLong("mFID8R_0205", getLong("mFID8R_0185") * getDouble("fFID8R_0200") / 100.00);
		setLong("mFID8R_0240", getLong("mFID8R_0220") * getDouble("fFID8R_0235") / 100.00);
		setLong("mFID8R_0275", getLong("mFID8R_0255") * getDouble("fFID8R_0270") / 100.00);

		setLong("mFID8R_0280", getLong("mFID8R_0135") + getLong("mFID8R_0170") + getLong("mFID8R_0205") + getLong("mFID8R_0240") + getLong("mFID8R_0275"));
		// Row results plus 0285, less the sum of 0295 and 0300, pass through nsetLong into 0310.
		setLong("mFID8R_0290", getLong("mFID8R_0280") + getLong("mFID8R_0285"));
		setLong("mFID8R_0305", getLong("mFID8R_0295") + getLong("mFID8R_0300"));

		long recapture = nsetLong("mFID8R_0310", getLong("mFID8R_0290") - getLong("mFID8R_0305"));
		setLong("mFID44_0225", recapture);
		// Only a positive amount sets the flag; zero and negative amounts leave it false.
		setBoolean("PID8R", recapture > 0);
  }

  public c68r()
  {
  }
}
