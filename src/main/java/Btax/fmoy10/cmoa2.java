/*
 * Computes Missouri Schedule A Part II: sums federal and paired Part II amounts into 9210,
 * subtracts the 0310 minus 0315 difference, and posts the larger of that result and mF1040_0789A
 * to mFMO40_0430, which cmol also writes.
 */
package Btax.fmoy10;

import Btax.base.calc;

public class cmoa2 extends calc {
	public void docalc() {
	   addTitle("Missouri Schedule A Part II");
	   setBoolean("rbFMOAP2", true);		// use this set of calcs
	   // The clear of mFMOFA_0100 to mFMOFA_0998 runs only while rbFMOFA_2010 is unset; setting it
	   // right after keeps later runs from wiping entered amounts.
	   if (!B("rbFMOFA_2010")) {
		   for(int i=100; i<999; i++) 
			   setString("mFMOFA_0"+i, "");
		   setBoolean("rbFMOFA_2010", true);
	   }
	   long m9210 = setLong("mFMOFA_9210",
		           setLong("mFMOFA_0260", (B("rbF1040")&&B("rbFSCHA")?getLong("mF1040_0789"):0))
				 + setLong("mFMOFA_9250", getLong("mFMOFA_0265") + getLong("mFMOFA_0270"))
				 + setLong("mFMOFA_9260", getLong("mFMOFA_0275") + getLong("mFMOFA_0280"))
				 + setLong("mFMOFA_9270", getLong("mFMOFA_0285") + getLong("mFMOFA_0290"))
				 + setLong("mFMOFA_9280", getLong("mFMOFA_0295") + getLong("mFMOFA_0300"))
				 + setLong("mFMOFA_0305", getLong("mF1040_0640")));
      long m0310 = setLong("mFMOFA_0310", B("rbFSCHA_0083") ? getLong("mFSCHA_0090") : 0);
      long m0315 = getLong("mFMOFA_0315");
      setLong("mFMOFA_0330", 0);
      setLong("mFMOFA_0335", 0);
      setLong("mFMOFA_0340", 0);
      setLong("mFMOFA_0345", 0);
      nsetLong("mFMOFA_0350", 0);
      setLong("mFMOFA_0355", 0);
		setLong("mFMOFA_0360", 0);
		setLong("mFMOFA_0365", 0);
		
		long m0325 = nsetLong("mFMOFA_0325", 
					m9210 - nsetLong("mFMOFA_0320", m0310-m0315));
		// use the larger of the federal amount and the computed amount
		long m0789A = getLong("mF1040_0789A");
    // Example: a computed 9000 against a federal 11400 posts 11400 with PMOAP2 false; a tie keeps
    // the computed amount.
    if (m0789A>m0325) {
		  setBoolean("PMOAP2", false);	// we will not use Schedule AP2 for this
		  m0325 = m0789A;
		} else setBoolean("PMOAP2", m0325>0);

    setLong("mFMO40_0430", m0325);
	}
}
