/*
 * Adds the 1099-MISC title, sets the display flags and checks required fields. The filer's EIN,
 * state and zip are checked first, then each recipient row from 0 to at most 24. Each row needs an
 * id, state, zip and the 0090 value. The loop stops after the first row whose rbF1099MISC_9001
 * flag is clear.
 */
package Btax.f1099miscy10;

import Btax.base.calc;

/**
 * Management of Form 1099-MISC
 */
public class c1099i extends calc {
	public void docalc() {
		
		addTitle("Form 1099-MISC, Miscellaneous Income");
		setBoolean("rbF1099I", true);

		setBoolean("P1099MISC", !getString("rF1099MISC_0020_0").trim().equalsIgnoreCase(""));
		setBoolean("rbF1099MISC", true); /* if edit report, show */
		setBoolean("rbFFIRE", true);
		
			       if (isNull("einCOID"))	
			            addError("This is required","einCOID");
			        if (isNull("stateCOSTZ"))	
				        addError("This is required","stateCOSTZ");
			        if (isNull("zipCOSTZ"))	
				        addError("This is required","zipCOSTZ");
			
		       for (int r = 0 ; r<25;r++){
			        if (isNull("ssneinF1099MISC_0010_"+r))
			            addError("This is required","ssneinF1099MISC_0010_"+r);
			        if (isNull("stateF1099MISC_0070_"+r))	
				        addError("This is required","stateF1099MISC_0070_"+r);
			        if (isNull("zipF1099MISC_0070_"+r))	
				        addError("This is required","zipF1099MISC_0070_"+r);
			        if (isNull("sF1099MISC_0090_"+r)){	
				        addError("This is required","sF1099MISC_0090_"+r);
				        // A missing 0090 value is reported and also filled with the row index, so
				        // row 3 gets "3".
				        setString("sF1099MISC_0090_"+r,""+r);
			        }
			        /* stop after the last row that has a following one */
			        if (!B("rbF1099MISC_9001_"+r)){
			        	break;
			        }

		     }   
	} /* docalc() */

} /* c1099i */
