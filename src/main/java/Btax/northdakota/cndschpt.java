/*
 * Works out a pass-through credit by multiplying four entered amounts by their entered factors.
 * These products are summed with one more entry, and 10% of that sum is taken subject to a cap.
 * The result goes to mFND01_0455, and the schedule is flagged when the result is nonzero.
 */
package Btax.northdakota;

import Btax.base.calc;

public class cndschpt extends calc {
	public void docalc() {
		addTitle("North Dakota State Taxes");
		setString("sFNDPT_0010",getString("rF1040_0060A")); // Name
		setString("ssnFNDPT_0015",getString("ssnF1040_0010"));
		
		// 10% of the pass-through total, capped by filing status
		long L71 = setLong("mFNDPT_0080",Math.min(setLong("mFNDPT_0070",
				setLong("mFNDPT_0065",
				setLong("mFNDPT_0055",
				setLong("mFNDPT_0035F51L12",
					getLong("mFNDPT_0035F34L12")*getFloat("fFNDPT_0035F46L5"))+
				setLong("mFNDPT_0040F51L12",
					getLong("mFNDPT_0040F34L12")*getFloat("fFNDPT_0040F46L5"))+

				setLong("mFNDPT_0045F51L12",
					getLong("mFNDPT_0045F34L12")*getFloat("fFNDPT_0045F46L5"))+

				setLong("mFNDPT_0050F51L12",
					getLong("mFNDPT_0050F34L12")*getFloat("fFNDPT_0050F46L5")))+

				getLong("mFNDPT_0060")
				)*.10),
				setLong("mFNDPT_0075",B("rbFND01_0305F12C2") ? 
				1000 : 500)));

		// Example: a total of 8000 gives 10% = 800; without the rbFND01_0305F12C2 flag the cap is
		// 500, so 500 is written.
		setBoolean("PNDPT",L71!=0);
		setLong("mFND01_0455",L71 );
		setBoolean("rbFND01_0305F10",true);

		
		}

}
