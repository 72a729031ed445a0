/*
 * Adds up the Indiana Schedule 1 deduction entries, storing the sum in mFIN40_0620 and again in
 * mFIN40_0375 for the IT-40. It builds four coded text lines for the other-deduction amounts and
 * sets PIN40SCH1 when the sum is positive, which cin reads to decide whether the Schedule 1 and 2
 * pages print.
 */
package Btax.finy10;

import Btax.base.calc;

public class csch1 extends calc
{
	public void docalc()
	{
		this.addTitle("Indiana Schedule 1 Deductions");

		this.setBoolean("rbFIN40SCH1",true);
		long amt;

		// Caps apply before summing: a student loan entry of 3000 in mFIN40_9310 is stored as 2500
		// in both mFIN40_9320 and mFIN40_0520, and only that 2500 enters the total.
		amt = setLong("mFIN40_0620",
					setLong("mFIN40_0520",
						this.setLong("mFIN40_9320",
							Math.min(2500,getLong("mFIN40_9310")) 		// Student loan capped at 2500
						) 
					)+
					this.setLong("mFIN40_0525",
						Math.min(2500,getLong("mFIN40_9335"))			// TutionFees capped at 2500
					)+ 
					this.setLong("mFIN40_0530", getLong("mF1040_0420")) 	// Education Interest
					+ getLong("mFIN40_0535")  		// Direct student Loan Interest
					+ this.setLong("mFIN40_0540", getLong("mF1040_0557"))	// Home

					+ getLong("mFIN40_0545") 				// Special depreciation
					+ getLong("mFIN40_0550") 				// Income from bankruptcy
					+ getLong("mFIN40_0555") 				// Student Loan Account
					+ getLong("mFIN40_0560") 				// Qualified Adoption expenses
					+ getLong("mFIN40_0575") 				// other

					+ this.getLongTotal("mFIN40_","9420,9430,9440,9450") 	// Other deductions

				);
		// Each text line joins ifix of a code field at 3 with ifix of its amount at 8, and only
		// when the amount is nonzero; a zero amount blanks the line so no earlier text remains.
		if( getLong("mFIN40_9420") != 0) this.setString("mFIN40_0765", ifix( getInt("mFIN40_9380"), 3) + ifix( getInt("mFIN40_9420"), 8 ));
		else this.setString("mFIN40_0765", "");

		if( getLong("mFIN40_9430") != 0) this.setString("mFIN40_0770", ifix( getInt("mFIN40_9390"), 3) + ifix( getInt("mFIN40_9430"), 8 ));
		else this.setString("mFIN40_0770", "");

		if( getLong("mFIN40_9440") != 0) this.setString("mFIN40_0775", ifix( getInt("mFIN40_9400"), 3) + ifix( getInt("mFIN40_9440"), 8 ));
		else this.setString("mFIN40_0775", "");

		if( getLong("mFIN40_9450") != 0) this.setString("mFIN40_0780", ifix( getInt("mFIN40_9410"), 3) + ifix( getInt("mFIN40_9450"), 8 ));
		else this.setString("mFIN40_0780", "");
				
		this.setLong("mFIN40_0375", amt);

		// A zero or negative total leaves PIN40SCH1 false.
		this.setBoolean("PIN40SCH1", amt > 0);

	}
}
