/*
 * Computes a worksheet of mFNY2105_ lines from the totals of the flagged return form, checked in
 * the order PNY150, PNY201, PNY203, and stores each result through setLong or nsetLong. Lines it
 * does not compute are read back with getLong. The base 0010 less the summed items 0050 gives
 * 0060. That feeds both the ceiling 0070 and the balance 0090, while the capped 0110 less 0140
 * gives 0150. 0150 drives a percentage charge 0160 and a per-day charge 0170, which is nonzero
 * only when the filing date falls no later than dend. A second chain carries each period's excess
 * into the next and applies a separate factor per period. PNY2105 is set when either 0180 or 0500
 * is nonzero.
 */
package Btax.fnyy10;

import Btax.base.calc;

import java.util.Date;

public class cit2105 extends calc {
  public void docalc() {
    addTitle("New York IT-2105.9");
    setBoolean("rbFNYIT21059", true);

    long _0010 = setLong("mFNY2105_0010", B("PNY150")?getLong("mFNY150_2490"):B("PNY201")?getLong("mFNY201_2750Q"):B("PNY203")?getLong("mFNY203_3000Q"):0);
    // With PNY203 set, 0015 and 0035 become 0 because there is no 203 source. Any return not
    // flagged 150 or 203 falls back to the 201 line, unlike 0010, which gives 0 when no flag is
    // set.
    long _0015 = setLong("mFNY2105_0015", B("PNY150")?getLong("mFNY150_2495"):B("PNY203")?0:getLong("mFNY201_2755"));
    long _0020 = setLong("mFNY2105_0020", B("PNY150")?getLong("mFNY150_2500"):B("PNY203")?getLong("mFNY203_2750"):getLong("mFNY201_2760"));

    long _0030 = setLong("mFNY2105_0030", B("PNY150")?getLong("mFNY150_2510"):B("PNY203")?getLong("mFNY203_2790"):getLong("mFNY201_2770"));
    long _0035 = setLong("mFNY2105_0035", B("PNY150")?getLong("mFNY150_2515"):B("PNY203")?0:getLong("mFNY201_2775"));

    // 0040, 0042 and 0044 have no 203 branch, so a 203 return reads the 201 lines for them.
    long _0040 = setLong("mFNY2105_0040", B("PNY150")?getLong("mFNY150_2520"):getLong("mFNY201_2780"));

    long _0042 = setLong("mFNY2105_0042", B("PNY150")?getLong("mFNY150_2530"):getLong("mFNY201_2790"));
    long _0043 = setLong("mFNY2105_0043", B("PNY150")?getLong("mFNY150_2540"):B("PNY203")?getLong("mFNY203_3010"):getLong("mFNY201_2800"));
    long _0044 = setLong("mFNY2105_0044", B("PNY150")?getLong("mFNY150_2550"):getLong("mFNY201_2810"));
    long _0046 = setLong("mFNY2105_0046", B("PNY203")?getLong("mFNY203_3020"):getLong("mFNY201_2820"));

    // 0015 and 0035 are stored above but are not part of this sum.
    long _0050 = setLong("mFNY2105_0050", _0020+_0030+_0040+_0042+_0043+_0044+_0046);

    long _0060 = nsetLong("mFNY2105_0060", _0010-_0050);

    // 0060 of 10,000 gives 9,000 before storing; 0110 then keeps the smaller of this and the
    // entered 0100.
    long _0070 = setLong("mFNY2105_0070", _0060*0.9);
    // Three lines of the flagged form are combined through getLongTotal, and the result is 0 when
    // no form flag is set.
    long _0080 = setLong("mFNY2105_0080", B("PNY150")?getLongTotal("mFNY150_", "2560,2570,2580"):B("PNY201")?getLongTotal("mFNY201_", "2830,2840,2850"):B("PNY203")?getLongTotal("mFNY203_", "3030,3040,3050"):0);
    long _0090 = nsetLong("mFNY2105_0090", _0060-_0080);
    long _0100 = getLong("mFNY2105_0100");
    long _0110 = setLong("mFNY2105_0110", Math.min(_0070, _0100));
    long _0130 = getLong("mFNY2105_0130");
    long _9000 = getLong("mFNY2105_9000");
    // 0140 adds the entered 9000 to 0130, and 0150 is what remains of 0110 after subtracting it.
    long _0140 = setLong("mFNY2105_0140", _9000+_0130);
    long _0150 = nsetLong("mFNY2105_0150", _0110-_0140);

    // 0150 of 10,000 gives 423 before setLong stores it.
    long _0160 = setLong("mFNY2105_0160", _0150*0.0423);

    // The deprecated Date(String) constructor parses this text in the local time zone.
    Date dend = new Date("04/15/2010");
    Date bdt = getDate("dFSTATE_DDATE");
    // line 0170 only applies to a date on or before 04/15/2010
    bdt = (bdt==null || bdt.after(dend))?null:bdt;
    // The charge is getDays(bdt, dend) times 0.00016 times 0150. If getDays returns 30 and 0150 is
    // 10,000, the charge is 48. A missing or later date leaves bdt null, so the charge is 0.
    long _0170 = setLong("mFNY2105_0170", bdt!=null?getDays(bdt, dend)*0.00016*_0150:0.0);
    long _0180 = nsetLong("mFNY2105_0180", _0160-_0170);

    long _0190 = getLong("mFNY2105_0190");
    long _0200 = getLong("mFNY2105_0200");
    long _0210 = getLong("mFNY2105_0210");
    long _0220 = getLong("mFNY2105_0220");
    long _0230 = getLong("mFNY2105_0230");
    long _0240 = getLong("mFNY2105_0240");
    long _0250 = getLong("mFNY2105_0250");
    long _0260 = getLong("mFNY2105_0260");

    // Each period's payment (0300, 0310, 0320, 0330) is its entered amount plus any excess from
    // the period before. When a difference is negative, its magnitude goes to the carry line. For
    // example, 0190 of 1,000 and 0230 of 1,500 give 0340 of -500 and 0270 of 500, so 0310 becomes
    // 0240 plus 500.
    long _0300 = setLong("mFNY2105_0300", _0230);
    long _0340 = setLong("mFNY2105_0340", _0190-_0300);
    long _0270 = setLong("mFNY2105_0270", Math.max(0, -_0340));
    long _0310 = setLong("mFNY2105_0310", _0240+_0270);
    long _0350 = setLong("mFNY2105_0350", _0200-_0310);
    long _0280 = setLong("mFNY2105_0280", Math.max(0, -_0350));
    long _0320 = setLong("mFNY2105_0320", _0250+_0280);
    long _0360 = setLong("mFNY2105_0360", _0210-_0320);
    long _0290 = setLong("mFNY2105_0290", Math.max(0, -_0360));
    long _0330 = setLong("mFNY2105_0330", _0260+_0290);
    // 0370 is the last period, so an excess here is not carried anywhere.
    long _0370 = setLong("mFNY2105_0370", _0220-_0330);

    long _0380 = nsetLong("mFNY2105_0380", _0340);
    long _0390 = nsetLong("mFNY2105_0390", _0350);
    long _0400 = nsetLong("mFNY2105_0400", _0360);
    long _0410 = nsetLong("mFNY2105_0410", _0370);

    // A factor is stored as 0 when its period's amount is 0, so an empty period shows no factor.
    // 0380 of 2,000 gives 0430 from 2,000*0.01166 = 23.32 before storing.
    double _0420 = setDouble("fFNY2105_0420", _0380==0?0:0.01166);
    long _0430 = setLong("mFNY2105_0430", _0380*_0420);
    double _0440 = setDouble("fFNY2105_0440", _0390==0?0:0.01547);
    long _0450 = setLong("mFNY2105_0450", _0390*_0440);
    double _0460 = setDouble("fFNY2105_0460", _0400==0?0:0.0225);
    long _0470 = setLong("mFNY2105_0470", _0400*_0460);
    double _0480 = setDouble("fFNY2105_0480", _0410==0?0:0.01479);
    long _0490 = setLong("mFNY2105_0490", _0410*_0480);
    long _0500 = setLong("mFNY2105_0500", _0430+_0450+_0470+_0490);


    setBoolean("PNY2105", _0180!=0 || _0500!=0);
  }
}
