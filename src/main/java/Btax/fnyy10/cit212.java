/*
 * Builds the IT-212 figures. 0730 and 0740 gather attachment results and four entered lines each.
 * Four percentage ratios scale four entered amounts into 0820 through 1120. Those four, plus the
 * attachment's 0610, form 1260, which is raised by the stored fraction 1270L5 into 1300. The main
 * section totals entered lines into 0240, and the 3000 series limits that against a figure taken
 * from the 201 or 203 return. The attachment's 0280, 0980 and 0610 are read back from their
 * mFNY212A_ keys, so cit212att's results need to be stored before this runs.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit212 extends calc {
  public void docalc() {
    addTitle("New York IT-212");
    setBoolean("rbFNYIT212", true);

    long _0710;
    long _0720;
    // The assignments inside the sum store 0710 and 0720 as side effects while also adding them to
    // the four listed lines.
    long _0730 = setLong("mFNY212_0730", (_0710=setLong("mFNY212_0710", getLong("mFNY212A_0280")))+(_0720=setLong("mFNY212_0720", getLong("mFNY212A_0980")))+getLongTotal("mFNY212_", "0360,0440,0520,0600"));
    long _0740 = setLong("mFNY212_0740", getLongTotal("mFNY212_", "0370,0450,0530,0610"));
    // A zero divisor gives 0.
    double _0800 = setDouble("fFNY212_0800", getLong("mFNY212_0780") != 0 ? getLong("mFNY212_0790")*100.0/getLong("mFNY212_0780") : 0.0);

    // Each ratio is a percent: 0890 of 250 over 0880 of 1,000 gives 25.0, and 0920 is then
    // 25.0/100 of 0910. A zero divisor gives 0.
    double _0900 = setDouble("fFNY212_0900", getLong("mFNY212_0880") != 0 ? getLong("mFNY212_0890")*100.0/getLong("mFNY212_0880") : 0.0);
    double _1000 = setDouble("fFNY212_1000", getLong("mFNY212_0980") != 0 ? getLong("mFNY212_0990")*100.0/getLong("mFNY212_0980") : 0.0);
    double _1100 = setDouble("fFNY212_1100", getLong("mFNY212_1080") != 0 ? getLong("mFNY212_1090")*100.0/getLong("mFNY212_1080") : 0.0);
    long _0820 = setLong("mFNY212_0820", _0800/100.0*getLong("mFNY212_0810"));
    long _0920 = setLong("mFNY212_0920", _0900/100.0*getLong("mFNY212_0910"));
    long _1020 = setLong("mFNY212_1020", _1000/100.0*getLong("mFNY212_1010"));
    long _1120 = setLong("mFNY212_1120", _1100/100.0*getLong("mFNY212_1110"));

    long _1250 = setLong("mFNY212_1250", getLong("mFNY212A_0610"));
    long _1260 = setLong("mFNY212_1260", _0820+_0920+_1020+_1120+_1250);

    // The fraction is stored scaled by 100,000 under 1270L5, while 1290 uses it times 10. A
    // fraction of 0.0001 stores 10, and with 1260 of 50,000 it gives 1290 of 50.
    double _1270L5 = getDouble("fFNY212_91270L5");
    setLong("mFNY212_1270L5", _1270L5*100000.0);
    long _1290 = setLong("mFNY212_1290", _1260*_1270L5*10.0);
    long _1300 = setLong("mFNY212_1300", _1260+_1290);

    long _0060 = setLong("mFNY212_0060", _0730);
    long _0070 = setLong("mFNY212_0070", _0740);
    long _0180 = setLong("mFNY212_0180", _0060+_0070+getLong("mFNY212_0080")+getLong("mFNY212_0090")+getLong("mFNY212_0120")+getLong("mFNY212_0130")+getLong("mFNY212_0160")+getLong("mFNY212_0170"));
    long _0200 = setLong("mFNY212_0200", _0180-getLong("mFNY212_0190"));
    long _0220 = setLong("mFNY212_0220", _0200+getLong("mFNY212_0210"));
    long _0240 = nsetLong("mFNY212_0240", _0220-getLong("mFNY212_0230"));
    long _0245 = getLong("mFNY212_0245");
    long _0250 = setLong("mFNY212_0250", _1300);
    long _0300 = setLong("mFNY212_0300", _0250+getLong("mFNY212_0260")+getLong("mFNY212_0270")+getLong("mFNY212_0280")+getLong("mFNY212_0290"));
    long _3010 = getLong("mFNY212_3010");
    long _3000 = setLong("mFNY212_3000", _0240);
    // The 201 return gives 2470 plus 21A 6260, the 203 return gives its own pair, and no flag
    // gives 0.
    long _2200 = B("rbFNYIT201")?getLong("mFNY201_2470")+getLong("mFNY21A_6260"):B("rbFNYIT203")?getLong("mFNY203_2820")+getLong("mFNY23A_4260"):0;
    long _3005 = setLong("mFNY212_3005", _2200);
    long _3013 = setLong("mFNY212_3013", _3005-_3010);
    // 3016 takes the smaller of 3000 and the limit 3013, and 3020 is what is left of 3000 after
    // it.
    long _3016 = setLong("mFNY212_3016", Math.min(_3000, _3013));
    long _3020 = nsetLong("mFNY212_3020", _3000-_3016);
    long _3030 = getLong("mFNY212_3030");
    long _3040 = setLong("mFNY212_3040", _3020-_3030);
    long _3050 = getLong("mFNY212_3050");
    long _3060 = setLong("mFNY212_3060", _3040-_3050);

    setBoolean("PNY212", _0240>0);
  }
}
