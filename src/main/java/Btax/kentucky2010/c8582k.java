package Btax.kentucky2010;

import Btax.base.calc;

public class c8582k extends calc{
	public void docalc(){
		addTitle("Kentucky Form 8863");
		setBoolean("rbFKY8582K", true);
		
		long l10 = getLong("mFKY82_0010");
		long l20 = getLong("mFKY82_0020");
		long l30 = getLong("mFKY82_0030");
		long l40 = getLong("mFKY82_0040");
		long l45 = getLong("mFKY82_0045");
		long l55 = getLong("mFKY82_0055");
		long l60 = getLong("mFKY82_0060");
		long l65 = getLong("mFKY82_0065");
		long l105 = getLong("mF8582_0105");
		
		long activity_A_netincome = setLong("mFKY82_0035", l10 - l20 - l30);
		long activity_B_netincome = setLong("mFKY82_0050", l40 + l45 );
		long activity_C = setLong("mFKY82_0070", l55 + l60 + l65); 
		long activity_C_netincome = setLong("mFKY82_0080",l10 - activity_B_netincome - activity_C);
		// Each net figure counts only as a loss; if either is zero or positive, the minimum is 0.
		// For example, -3000 and -5000 give 3000.
		long smallest = setLong("mFKY82_0090", Math.min(activity_A_netincome <0 ? -activity_A_netincome : 0
				 , activity_C_netincome <0 ? -activity_C_netincome : 0));
		long agi = setLong("mFKY82_0100", B("mF1040_FS3") ? 75000 : 150000);
		long activity_D = setLong("mFKY82_0110", l105);
		long phaseout_base = nsetLong("mFKY82_0115", agi - activity_D);
		// Half of the distance below the threshold, capped at 12500 or 25000; for example,
		// threshold 150000 and 0105 = 100000 give min(25000, 25000) = 25000.
		long phaseouts = setLong("mFKY82_0125", Math.min(B("mF1040_FS3") ? 12500 : 25000, phaseout_base*0.5f));
		long phaseout = setLong("mFKY82_0135",  Math.min(smallest, phaseouts));
		
		// The 25000 base here is the same whichever filing-status flag is set.
		long allowed25k = nsetLong("mFKY82_0140", 25000 - phaseout);
		long allowedActively = nsetLong("mFKY82_0150", -activity_C_netincome);
		long amount15 = nsetLong("mFKY82_0160", allowedActively - phaseout);
		               
		// The smallest of the reduced allowance, the active-loss amount less the phase-out, and
		// the activity B net result.
		long passiveBaseLoss = setLong("mFKY82_0170", Math.min(Math.min(allowed25k, amount15), activity_B_netincome));
		
		long baseLoss = setLong("mFKY82_0230", l10 + l55);
		setLong("mFKY82_0235", phaseout + passiveBaseLoss + baseLoss);

		setBoolean("PKY82", true);
		setLong("mFKY82_0240", getLongTotal("mFKY82_", "0236,0237,0238,0239"));
	}
}
