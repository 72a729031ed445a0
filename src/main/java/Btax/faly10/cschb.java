package Btax.faly10;

import Btax.base.calc;

/**
 * represents Alabama Schedule B, state income tax worksheet for Form 40.
 */
public class cschb  extends calc  {

        public cschb() {
        }

        public void docalc() {
            addTitle("Alabama Schedule B");
            setBoolean("rbFALSB",true);
            // Line 280 sums the twenty listed lines. Only a positive total sets PALSB, but the
            // total is posted to mFAL40_0355 either way.
            long t0280=setLong("mFALSB_0280",getLongTotal("mFALSB_",
                    "0040,0055,0070,0085,0100,0115,0130,0145,0160,0175,0185,0195,0205,0215,0225,0235,0245,0255,0265,0275"));
            setLong("mFAL40_0355",t0280);
            setBoolean("PALSB",t0280>0);

        }

}
