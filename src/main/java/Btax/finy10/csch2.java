/*
 * Adds up the Indiana Schedule 2 entries into mFIN40_0680, copies the sum to mFIN40_0455 for the
 * IT-40, and sets PIN40SCH2 when it is positive, which cin reads to include the Schedule 1 and 2
 * pages. It then builds six coded text lines, each pairing one field with an amount field.
 */
package Btax.finy10;

import Btax.base.calc;

public class csch2 extends calc
{
	public void docalc()
	{
		this.addTitle("Indiana Schedule 2 Deductions");

		this.setBoolean("rbFIN40SCH2",true);
		long amt;

		// No entry is capped here, and a negative entry lowers the total.
		amt = setLong("mFIN40_0680",
					getLong("mFIN40_0625") 				// Rents
					+ getLong("mFIN40_0630") 			// Interest
					+ getLong("mFIN40_9460") + getLong("mFIN40_9470") 	// Expenses
					+ getLong("mFIN40_0635") 			// Special Depreciation
						+getLong("mFIN40_9480") 		// income from bankruptcy
							+getLongTotal("mFIN40_","9490,9500,9510,9520") 	// other
					)
					;

		this.setLong("mFIN40_0455", amt);

		this.setBoolean("PIN40SCH2", amt > 0);

		// Unlike Schedule 1, the nonzero test is on the field passed to ifix with 3 (mFIN40_9540),
		// not on the amount mFIN40_9460, so a zero there blanks the line even when the amount is
		// set.
		if( getLong("mFIN40_9540") != 0) this.setString("mFIN40_0785", "" + ifix( getInt("mFIN40_9540"), 3) + ifix( getInt("mFIN40_9460"), 8 ));
		else this.setString("mFIN40_0785", "");

		if( getLong("mFIN40_9560") != 0) this.setString("mFIN40_0790", "" + ifix( getInt("mFIN40_9560"), 3) + ifix( getInt("mFIN40_9470"), 8 ));
		else this.setString("mFIN40_0790", "");

		if( getLong("mFIN40_9580") != 0) this.setString("mFIN40_0795", "" + ifix( getInt("mFIN40_9580"), 3) + ifix( getInt("mFIN40_9490"), 8 ));
		else this.setString("mFIN40_0795", "");

		if( getLong("mFIN40_9600") != 0) this.setString("mFIN40_0800", "" + ifix( getInt("mFIN40_9600"), 3) + ifix( getInt("mFIN40_9500"), 8 ));
		else this.setString("mFIN40_0800", "");

		if( getLong("mFIN40_9620") != 0) this.setString("mFIN40_0805", "" + ifix( getInt("mFIN40_9620"), 3) + ifix( getInt("mFIN40_9510"), 8 ));
		else this.setString("mFIN40_0805", "");

		// The last pair tests mFIN40_0655 rather than a 95xx field and pairs it with mFIN40_9520.
		if( getLong("mFIN40_0655") != 0) this.setString("mFIN40_0810", "" + ifix( getInt("mFIN40_0655"), 3) + ifix( getInt("mFIN40_9520"), 8 ));
		else this.setString("mFIN40_0810", "");

		
	}
}
