/*
 * Totals twenty entries 0005-0100 into 0110 and twenty entries 0200-0295 into 0300, sets PMTV1
 * when either total is nonzero, and copies both totals to mFMT02_0555 and mFMT02_1015. 9040 is set
 * separately as 9010 plus 9020 minus 9030.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2asch1 extends calc {
  public void docalc() {
    addTitle("Montana Form 2A Schedule II");
    setBoolean("rbFMT2ASCH1",true);
    long mFMTV1_9040 = setLong("mFMTV1_9040", getLong("mFMTV1_9010") + getLong("mFMTV1_9020") - getLong("mFMTV1_9030"));
    long mFMTV1_0110 = setLong("mFMTV1_0110", this.getLongTotal("mFMTV1_", "0005,0010,0015,0020,0025,0030,0035,0040,0045,0050,0055,0060,0065,0070,0075,0080,0085,0090,0095,0100"));
    long mFMTV1_0300 = setLong("mFMTV1_0300", this.getLongTotal("mFMTV1_", "0200,0205,0210,0215,0220,0225,0230,0235,0240,0245,0250,0255,0260,0265,0270,0275,0280,0285,0290,0295"));
    setBoolean("PMTV1", mFMTV1_0110 != 0 || mFMTV1_0300 != 0);
    setLong("mFMT02_0555", mFMTV1_0110);
    setLong("mFMT02_1015", mFMTV1_0300);
  }
}
