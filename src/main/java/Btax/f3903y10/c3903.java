/*
 * Walks the titled Form 3903 slots (suffix _0, _1, and so on), filling each one's payer name and
 * number, total expenses, reimbursement and the resulting deduction or excess reimbursement. It
 * then posts the summed deductions to Form 1040 and checks that amount against the first two
 * slots.
 */
package Btax.f3903y10;

import Btax.base.calc;

public class c3903 extends calc {
	public void docalc() {
		addTitle("Form 3903 - Moving Expenses");
		setBoolean("rbF3903", true);				// Always print Form 3903
		boolean filed = false;
		int i;
		long taxable = 0;
		// Stops at the first slot whose title is empty, leaving i at that slot's index for the
		// check below.
		for (i=0;!getString("rF3903_0200_"+i).equalsIgnoreCase("");i++) {
			if (B("rbF3903_S_"+i)) {				// Is it a self-employed expense?
				setString("rF3903_0002_"+i,getString("sF1040_0070"));
				setString("ssnF3903_0003_"+i,getString("ssnF1040_0030"));
			} else {
				setString("rF3903_0002_"+i,getString("rCONAME"));
				setString("ssnF3903_0003_"+i,getString("einCOID"));
			}
			long move = getLong("mF3903_0040_"+i);
			move += getLong("mF3903_0042_"+i);
			move = setLong("mF3903_0044_"+i,move);
			long reimb;
			if (B("rbF3903_S_"+i)) {
				// Every self-employed slot reads the same shared S reimbursement field, and every
				// other slot reads the shared T field.
				reimb = setLong("mF3903_0052_"+i,getLong("mF3903_0052S"));
			} else {
				reimb = setLong("mF3903_0052_"+i,getLong("mF3903_0052T"));
			}
			long deduction;
			// Example: expenses of 3000 + 500 = 3500 with 2000 reimbursed give a deduction of
			// 1500; with 4000 reimbursed, the deduction is 0 and 500 goes to the 0181 field.
			if (move>reimb) {
				setBoolean("rbF3903_0060_"+i,false);
				setBoolean("rbF3903_0070_"+i,true);
				deduction = nsetLong("mF3903_0180_"+i,move-reimb);
				nsetLong("mF3903_0181_"+i,0);
			} else {
				setBoolean("rbF3903_0070_"+i,false);
				setBoolean("rbF3903_0060_"+i,true);
				deduction = nsetLong("mF3903_0180_"+i,0);
				nsetLong("mF3903_0181_"+i,reimb-move);
				addMsg("5.",deduction);
				if (deduction>0) filed=true;
			}
			taxable += deduction;
			filed = true;
		}
		if (getLong("mF3903_0040_"+i)!=0 || getLong("mF3903_0042_"+i)!=0) {	// Amounts entered in the next empty slot
			setString("rF3903_0200_"+i,"FORM 3903 #"+(i+1));				// so give it a title
		}
		// filed is true whenever the loop ran at least once, since every pass sets it.
		pFlag("P3903",filed);
		// The Form 1040 amount is set from the slots, and is 0 when no slot was processed.
		setLong("mF1040_0637", taxable);
		if (getLong("mF1040_0637") !=
				(B("P3903") ? 
						(getLong("mF3903_0180_0") +
				    	getLong("mF3903_0180_1"))
				: 0))
			addError("Must equal Form 1040 Line 29","mF3903_0180_0");
	}
}
