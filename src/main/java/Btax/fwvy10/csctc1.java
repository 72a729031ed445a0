package Btax.fwvy10;

import Btax.base.calc;

/** 
 * Schedule TC-1: fills the preparer fields and clears the schedule's
 * entries when no West Virginia return is being filed.
 */
public class csctc1 extends calc
{
    /**
     * Always sets PWVSCTC1, so cwv lists Schedule TC-1 whenever this calculation has run before
     * it.
     */
    public void docalc() 
    {
    	String thisnode = "FWV40";
    	String fromnode = "FPREP";
    	
    	String form = "PWVSCTC1";
    	String cform = "rbFWVSCTC1";
    	
        // preparer information
        setString("s" + thisnode + "_0300F1L10","TAXSOFTWAR");
        setString("s" + thisnode + "_0300F11L31", getString("r" + fromnode + "_1340"));
//      tax preparer phone
        setString("tel" + thisnode + "_0300F42L10", getString("tel" + fromnode + "_1420"));
//        preparer
        setString("s" + thisnode + "_0300F52L13", getString("ch" + fromnode + "_1338"));

        addTitle("West Virginia Schedule T");
        setBoolean(cform, true);
        setBoolean(form, true);
        
        long pwvs = 0;
        // Any one of the three West Virginia return flags keeps the entries below.
        if (B("PWV140") ||B("PWV140NR") || B("PWV140NRPY")) {
	        pwvs = 1;
        }

        // no West Virginia return: clear the schedule's entries
        if (pwvs==0) {
	        // Clearing happens only when none of those flags is set. Numeric lines get 0, while
	        // text and check-box fields get empty strings.
	        setLong("mFWV40_0375", 0);
	        setLong("mFWV40_0425", 0);
	        setLong("mFWV40_0440", 0);
	        setLong("mFWV40_0460", 0);

	        setString("mFWV40_9305F27L2", "");
	        
	        setString("dFWV40_0305F1", "");

	        setString("sFWV40_0305F3L4", "");
	        setString("sFWV40_0305F1", "");
          
	        setString("sFWV40_0305F7L4", "");

//	        line0305_11
	        setString("rbFWV40_0305F11C1", "");
	        setString("rbFWV40_0305F11C2", "");
	        setString("rbFWV40_0305F11C3", "");
        
//	        line0305_25
	        setString("mFWV40_0305F25L2", "");
        
//	        line0305_29
	        setString("rbFWV40_0305F29CT", "");
	        setString("rbFWV40_0305F29CS", "");

		}      
    }
}
