package Btax.faly10;

import Btax.base.calc;

/**
 * represents Alabama Schedule DC, state income tax worksheet for Form 40.
 */
public class cschdc extends calc {
    // 0010..0150 plus 0155 plus 0157

        public cschdc() {
        }

        public void docalc() {
            setBoolean("rbFALSDC",true);
            // Line 160 is the sum of all the entered lines.
            long t0160=setLong("mFALDC_0160",
                getLong("mFALDC_0010")+ getLong("mFALDC_0020") +  getLong("mFALDC_0030") +
                getLong("mFALDC_0040")+ getLong("mFALDC_0050") +  getLong("mFALDC_0060") +
                getLong("mFALDC_0070")+ getLong("mFALDC_0080") +  getLong("mFALDC_0090") +
                getLong("mFALDC_0100")+ getLong("mFALDC_0110") +  getLong("mFALDC_0120") +
                getLong("mFALDC_0130")+ getLong("mFALDC_0140") +  getLong("mFALDC_0150") +
                getLong("mFALDC_0155")+ getLong("mFALDC_0157"));

            // The sum is posted to mFAL40_0500 whatever its sign.
            setLong("mFAL40_0500",t0160);
            // A zero or negative sum leaves PALDC false.
            setBoolean("PALDC",t0160>0);

        }

}
