/*
 * Computes a new-employee credit and then applies it in layers against a limit, each layer filling
 * only the room the layers before it left. The credit is 500 per unit of q plus 1000 per unit of
 * p, capped at 3.25% of 0125. The limit is half of 0175, which is 0165 less 0170. Layer amounts
 * are posted out to FID40 fields, with the target line chosen by rbFID40_0305F20CB, and to FID44
 * fields. The steps must run in order, because each layer reads the running total the previous one
 * wrote.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c55 extends calc
{
  public void docalc()
  {
  	setString("ssnFID55_0055", getString("ssnF1040_0030"));
  	setString("sFID55_0060", getString("sFID40_0060"));
  	setString("sFID55_0065", getString("sFID40_0065"));
  	setString("sFID55_0070", getString("sFID40_0070"));

  	addTitle("Idaho Credit for Qualifying New Employees");
		setBoolean("rbFID55", true);

		// The larger of 0085 and 0090 is subtracted from 0080. For example, 10 - max(3, 4) gives
		// 6.
		setDouble("fFID55_0095", getDouble("fFID55_0080") - Math.max(getDouble("fFID55_0085"), getDouble("fFID55_0090")));

		long q = getLong("mFID55_0100"), p = getLong("mFID55_0105");

		// For example, q=2 and p=1 give 1000 + 1000 = 2000. If 0125 is 40000, the cap 0130 is
		// 1300, so 0135 becomes 1300.
		setLong("mFID55_0110", 500 * q);
		setLong("mFID55_0115", 1000 * p);
		setLong("mFID55_0120", getLong("mFID55_0110") + getLong("mFID55_0115"));
		setLong("mFID55_0130", getLong("mFID55_0125") * .0325);
		setLong("mFID55_0135", Math.min(getLong("mFID55_0120"), getLong("mFID55_0130")));
		setLong("mFID55_0150", getLong("mFID55_0135") + getLong("mFID55_0140") + getLong("mFID55_0145"));
		setLong("mFID55_0160", getLong("mFID55_0150") - getLong("mFID55_0155"));

		// The same flag both picks the source line here and picks the destination lines below.
		setLong("mFID55_0165", B("rbFID40_0305F20CB") ? getLong("mFID40_0550") : getLong("mFID40_0445"));
		setLong("mFID55_0175", getLong("mFID55_0165") - getLong("mFID55_0170"));
		setLong("mFID55_0180", 0.5 * getLong("mFID55_0175"));
		setLong("mFID55_0190", Math.min(getLong("mFID55_0180"), getLong("mFID55_0185")));

		if (B("rbFID40_0305F20CB"))
			setLong("mFID40_0510", getLong("mFID55_0190"));
		else
			setLong("mFID40_0405", getLong("mFID55_0190"));

		// The FID49 amount is used only when PID49 is set; otherwise it is zero.
		setLong("mFID55_0195", B("PID49") ? getLong("mFID49_0125") : 0);
		setLong("mFID55_0200", getLong("mFID55_0190") + getLong("mFID55_0195"));
		// If the running total stays under the cap, the whole layer amount is taken; otherwise
		// only the room left is taken. For example, with cap 0180=1000 and 0190=600, a 0195 of 300
		// gives 0200=900 and 0205=300. A 0195 of 500 gives 0200=1100, so 0205 is limited to 400.
		setLong("mFID55_0205", getLong("mFID55_0200") < getLong("mFID55_0180") ? getLong("mFID55_0195") : getLong("mFID55_0180") - getLong("mFID55_0190"));
		setLong("mFID55_0210", getLong("mFID55_0190") + getLong("mFID55_0205"));

		setLong("mFID44_0080", getLong("mFID55_0205"));

		setLong("mFID55_0220", getLong("mFID55_0210") + getLong("mFID55_0215"));
		setLong("mFID55_0225", getLong("mFID55_0220") < getLong("mFID55_0180") ? getLong("mFID55_0215") : getLong("mFID55_0180") - getLong("mFID55_0210"));
		setLong("mFID55_0230", getLong("mFID55_0210") + getLong("mFID55_0225"));

		if (B("rbFID40_0305F20CB"))
			setLong("mFID40_0515", getLong("mFID55_0225"));
		else
			setLong("mFID40_0410", getLong("mFID55_0225"));

		setLong("mFID55_0240", getLong("mFID55_0230") + getLong("mFID55_0235"));
		setLong("mFID55_0245", getLong("mFID55_0240") < getLong("mFID55_0180") ? getLong("mFID55_0235") : getLong("mFID55_0180") - getLong("mFID55_0230"));
		setLong("mFID55_0250", getLong("mFID55_0230") + getLong("mFID55_0245"));

		setLong("mFID44_0090", getLong("mFID55_0245"));

		setLong("mFID55_0260", getLong("mFID55_0250") + getLong("mFID55_0255"));
		// This layer measures against the full 0175, not the halved 0180.
		setLong("mFID55_0265", getLong("mFID55_0260") < getLong("mFID55_0175") ? getLong("mFID55_0255") : getLong("mFID55_0175") - getLong("mFID55_0250"));
		setLong("mFID55_0270", getLong("mFID55_0250") + getLong("mFID55_0265"));

		setLong("mFID44_0100", getLong("mFID55_0265"));

		setLong("mFID55_0275", getLong("mFID55_0160"));
		// 0285 is the room left under the half limit and 0280 is the room left under the full
		// amount. 0290 is the smallest of these two and the credit 0160.
		setLong("mFID55_0285", getLong("mFID55_0180") - getLong("mFID55_0250"));
		setLong("mFID55_0280", getLong("mFID55_0175") - getLong("mFID55_0270"));
		setLong("mFID55_0290", Math.min(getLong("mFID55_0275"), Math.min(getLong("mFID55_0280"), getLong("mFID55_0285"))));

		setLong("mFID44_0105", getLong("mFID55_0290"));

		// The credit not allowed this run.
		setLong("mFID55_0295", getLong("mFID55_0275") - getLong("mFID55_0290"));

		// The flag is set when any layer or the leftover amount is positive.
		setBoolean("PID55", getLong("mFID55_0290") > 0 || getLong("mFID55_0295") > 0 || getLong("mFID55_0245") > 0 || getLong("mFID55_0225") > 0 || getLong("mFID55_0205") > 0 || getLong("mFID55_0190") > 0);
  }

  public c55()
  {
  }
}
