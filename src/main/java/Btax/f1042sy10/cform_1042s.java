/*
 * Computes each row of a repeating form group, where row i uses the keys that end in "_" + i. It
 * first records in P1042S whether row 0 exists, then walks rows from index 0 and stops at the
 * first row whose key field is blank. For each row it copies shared unindexed values into the row,
 * blanks a zero amount, and computes a tax amount from income and a percent rate. It then adds
 * that tax to a second amount to get a total, and reports errors when a state field is filled.
 * Within a row, the tax (0125) must be set before the total (0128) reads it.
 */
package Btax.f1042sy10;

import Btax.base.calc;

public class cform_1042s extends calc {
    
    public cform_1042s() {
    }
    
    public void docalc() {
        // Because of the trim, a row 0 key of only spaces counts as blank, so P1042S is false.
        setBoolean("P1042S",!(getString("rF1042S_0020_0").trim().equalsIgnoreCase("")));
        addTitle("Form 1042S, Miscellaneous Income");
        // Rows after the first blank key are never processed, even if later indexes hold data.
        for(int i = 0; !(getString("rF1042S_0020_" + i).trim().equalsIgnoreCase("")); i++ ) {
            setBoolean("rbF1042S_0188_" + i, getBoolean("rbF1042S_0188"));
            setBoolean("rbF1042S_0190_" + i, getBoolean("rbF1042S_0190"));
            setBoolean("rbF1042S_0192_" + i, getBoolean("rbF1042S_0192"));
            setBoolean("rbF1042S_0140_" + i, getBoolean("rbF1042S_0140"));
            setBoolean("rbF1042S_0145_" + i, getBoolean("rbF1042S_0145"));
            setBoolean("rbF1042S_0293_" + i, getBoolean("rbF1042S_0293"));
            // These two flags and the two strings below come from the F1042W keys, so every row
            // gets the same values.
            setBoolean("rbF1042S_0013C0_" + i, getBoolean("rbF1042W_0013C0"));
            setBoolean("rbF1042S_0013C1_" + i, getBoolean("rbF1042W_0013C1"));
            setString("sF1042S_0258_" + i, getString("sF1042W_0258"));
            setString("sF1042S_0256_" + i, getString("sF1042W_0256"));
            String taxCode = getString("sF1042S_0095_" + i).trim();
            
            // A zero amount is blanked instead of left as 0. An overridden field is cleared
            // through setOverideField and any other field through setString.
            if(getLong("mF1042S_0130_" + i) == 0) {
                if(isOverride("mF1042S_0130_" + i)) {
                    setOverideField("mF1042S_0130_" + i, "");
                } else {
                    setString("mF1042S_0130_" + i, "");
                }
            }
            
            // Only codes 15 to 19 subtract deductions. Every other code, blank included, taxes the
            // full income and clears the deduction and net fields.
            if(taxCode.equalsIgnoreCase("15") ||
                taxCode.equalsIgnoreCase("16") ||
                taxCode.equalsIgnoreCase("17") || 
                taxCode.equalsIgnoreCase("18") ||
                taxCode.equalsIgnoreCase("19") ) {
                
                long income = getLong("mF1042S_0100_" + i);
                long deductions = getLong("mF1042S_0105_" + i);
                long result = (income - deductions);
                // The rate step uses the value setLong returns, not the raw difference. Example:
                // income 1000, deductions 200, rate 30 gives 800 and a tax of 800 * 30 / 100 =
                // 240.
                result = setLong("mF1042S_0110_" + i, result );
                float taxRate = getFloat("sF1042S_0115_" + i);
                setLong("mF1042S_0125_" + i, ((double)(result * taxRate))/100);
                
                
            } else {
        		if(isOverride("mF1042S_0105_" + i)) {
                    setOverideField("mF1042S_0105_" + i, "");
                } else {
                	setString("mF1042S_0105_" + i, "");                	
                }
            	if(isOverride("mF1042S_0110_" + i)) {
                    setOverideField("mF1042S_0110_" + i, "");
                } else {
                	setString("mF1042S_0110_" + i, "");                	
                }
                long result = getLong("mF1042S_0100_" + i);
                float taxRate = getFloat("sF1042S_0115_" + i);
                // The rate is a percent applied to gross income. Example: income 1000 at rate 30
                // gives 300.
                setLong("mF1042S_0125_" + i, ((double)(result * taxRate))/100);
            }
            
            setLong("mF1042S_0128_" + i, getLong("mF1042S_0127_" + i) + getLong("mF1042S_0125_" + i));
	    	
        	// A filled state field makes both 0067 and 0077 errors if they are not blank, and each
        	// gets its own error message.
        	if(!isEmpty("stateF1042S_0070_" + i)) {
            	if(!isEmpty("sF1042S_0067_" + i)) {
                	addError("Must be blank", "sF1042S_0067_" + i);
                }
            	if(!isEmpty("sF1042S_0077_" + i)) {
                	addError("Must be blank", "sF1042S_0077_" + i);
                }            	
            }
        }// for
    }
    
}
