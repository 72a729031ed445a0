/*
 * Totals thirty-five entries 0005-0175 into 0185 and thirty-five entries 0200-0370 into 0375, and
 * sets PMTV2 when either total is nonzero. Both totals are copied to mFMT02_0560 and mFMT02_1020
 * on every run, zero totals included.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2asch2 extends calc {
  public void docalc() {
    addTitle("Montana Form 2A Schedule II");
    setBoolean("rbFMT2ASCH2",true);
    long mFMTV2_0185 = setLong("mFMTV2_0185", this.getLongTotal("mFMTV2_", "0005,0010,0015,0020,0025,0030,0035,0040,0045,0050,0055,0060,0065,0070,0075,0080,0085,0090,0095,0100,0105,0110,0115,0120,0125,0130,0135,0140,0145,0150,0155,0160,0165,0170,0175"));
    long mFMTV2_0375 = setLong("mFMTV2_0375", this.getLongTotal("mFMTV2_", "0200,0205,0210,0215,0220,0225,0230,0235,0240,0245,0250,0255,0260,0265,0270,0275,0280,0285,0290,0295,0300,0305,0310,0315,0320,0325,0330,0335,0340,0345,0350,0355,0360,0365,0370"));
    setBoolean("PMTV2", mFMTV2_0185 != 0 || mFMTV2_0375 != 0);
    setLong("mFMT02_0560", mFMTV2_0185);
    setLong("mFMT02_1020", mFMTV2_0375);
  }
}
