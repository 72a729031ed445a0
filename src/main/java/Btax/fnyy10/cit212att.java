/*
 * Computes three attachment results that cit212 reads back. 0280 is a quarter of each of three
 * entered amounts. 0980 is a tiered percentage of two amounts, chosen by an index value. 0610 is
 * the sum of four amounts, each prorated by a ratio over the shared divisor 0320. The ratios are
 * stored as integers scaled by 10,000 in the L5 keys and divided back before use.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit212att extends calc {
  public void docalc() {
    addTitle("New York IT-212 ATT");
    setBoolean("rbFNYIT212ATT", true);


    long _0670 = setLong("mFNY212A_0670", getLongTotal("mFNY212A_", "0630,0640,0650,0660"));
    long _0740 = setLong("mFNY212A_0740", getLongTotal("mFNY212A_", "0700,0710,0720,0730"));
    long _0760 = getLong("mFNY212A_0760");
    long _0820 = setLong("mFNY212A_0820", getLongTotal("mFNY212A_", "0780,0790,0800,0810"));
    long _0890 = setLong("mFNY212A_0890", getLongTotal("mFNY212A_", "0850,0860,0870,0880"));
    long _0910 = getLong("mFNY212A_0910");
    long _0930 = getLong("mFNY212A_0930");
    // An index of 103 or more gives 2.5% of 0930, 102 gives 2% and 101 gives 1.5%; below 101 it
    // gives 0. For example, 102 with 0930 of 10,000 gives 200.
    long _0940 = setLong("mFNY212A_0940", _0760>=103?_0930*0.025:_0760>=102?_0930*0.02:_0760>=101?_0930*0.015:0);
    long _0960 = getLong("mFNY212A_0960");
    long _0970 = setLong("mFNY212A_0970", _0910>=103?_0960*0.025:_0910>=102?_0960*0.02:_0910>=101?_0960*0.015:0);
    long _0980 = setLong("mFNY212A_0980", _0940+_0970);
    long _0160 = getLong("mFNY212A_0160");
    long _0170 = setLong("mFNY212A_0170", _0160*0.25);
    long _0210 = getLong("mFNY212A_0210");
    long _0220 = setLong("mFNY212A_0220", _0210*0.25);
    long _0260 = getLong("mFNY212A_0260");
    long _0270 = setLong("mFNY212A_0270", _0260*0.25);
    long _0280 = setLong("mFNY212A_0280", _0170+_0220+_0270);
    long _0320 = getLong("mFNY212A_0320");
    long _0330 = getLong("mFNY212A_0330");
    // 0330 of 3 over 0320 of 12 stores 2,500, and 0360 is then 2,500/10,000 of 0350.
    long _0340L5 = setLong("mFNY212A_0340L5", (_0330*10000.0)/_0320);
    long _0350 = getLong("mFNY212A_0350");
    long _0360 = setLong("mFNY212A_0360", _0340L5/10000.0*_0350);
    long _0410 = getLong("mFNY212A_0410");
    long _0420L5 = setLong("mFNY212A_0420L5", (_0410*10000.0)/_0320);
    long _0430 = getLong("mFNY212A_0430");
    long _0440 = setLong("mFNY212A_0440", _0420L5/10000.0*_0430);
    long _0490 = getLong("mFNY212A_0490");
    long _0500L5 = setLong("mFNY212A_0500L5", (_0490*10000.0)/_0320);
    long _0510 = getLong("mFNY212A_0510");
    long _0520 = setLong("mFNY212A_0520", _0500L5/10000.0*_0510);
    long _0570 = getLong("mFNY212A_0570");
    long _0580L5 = setLong("mFNY212A_0580L5", (_0570*10000.0)/_0320);
    long _0590 = getLong("mFNY212A_0590");
    long _0600 = setLong("mFNY212A_0600", _0580L5/10000.0*_0590);
    long _0610 = setLong("mFNY212A_0610", _0360+_0440+_0520+_0600);

    setBoolean("PNY212A", _0280!=0 || _0610!=0 || _0980!=0);
  }
}
