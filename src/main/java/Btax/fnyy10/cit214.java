/*
 * Totals seven amounts into 0390 and takes a per-thousand share of it from a tier table. That
 * share is subtracted from the summed 0510, and a fraction of the excess is limited by a ceiling
 * that falls as 0390 rises. PNY214 is set when the resulting 0550 is positive.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit214 extends calc {
  public void docalc() {
    // With rbFNY214_0030C2 set, 0005 is blanked rather than copied from the federal entry.
    if (B("rbFNY214_0030C2")) {
      setString("ssnFNY214_0005", "");
    } else {
      setString("ssnFNY214_0005", getString("ssnF1040_0010"));
    }
    addTitle("New York IT-214");
    setBoolean("rbFNYIT214", true);

    long _0330 = getLong("mFNY214_0330");
    long _0340 = getLong("mFNY214_0340");
    long _0350 = getLong("mFNY214_0350");
    long _0360 = getLong("mFNY214_0360");
    long _0370 = getLong("mFNY214_0370");
    long _0380 = getLong("mFNY214_0380");
    long _0320 = setLong("mFNY214_0320", getLong("mF1040_0750"));
    long _0390 = setLong("mFNY214_0390", _0320+_0330+_0340+_0350+_0360+_0370+_0380);
    // The tiers are half-open: 2,999 gives 35 and 3,000 gives 40, while 0 or anything from 18,000
    // up gives 0.
    long _0400L3 = setLong("mFNY214_0400L3", _0390==0?0:_0390<3000?35:_0390<5000?40:_0390<7000?45:_0390<9000?50:_0390<11000?55:_0390<14000?60:_0390<18000?65:0);
    // 0390 of 10,000 at a rate of 55 gives 550.
    long _0410 = setLong("mFNY214_0410", (_0390*_0400L3)/1000.0);
    long _0420 = getLong("mFNY214_0420");
    long _0430 = getLong("mFNY214_0430");
    long _0440 = getLong("mFNY214_0440");
    long _0450 = setLong("mFNY214_0450", _0430*0.25);
    long _0460 = getLong("mFNY214_0460");
    long _0470 = getLong("mFNY214_0470");
    long _0480 = setLong("mFNY214_0480", _0460+_0470);
    long _0490 = getLong("mFNY214_0490");
    long _0500 = setLong("mFNY214_0500", _0480+_0490);
    long _0510 = setLong("mFNY214_0510", _0450+_0500);
    long _9000 = setLong("mFNY214_9000", _0410);
    long _0520 = nsetLong("mFNY214_0520", _0510-_9000);

    // A positive 0490 selects the 0.25 factor, written as a float literal; otherwise the factor is
    // 0.5.
    long _0530 = setLong("mFNY214_0530", _0490>0?_0520*0.25F:_0520*0.5);
    // Long division truncates 0390 to whole thousands, so 12,500 gives 12. The ceiling is then 75
    // - 24 = 51 when ssnFNY214_0080 is empty, and 375 - 204 = 171 when it is not.
    long _0540 = setLong("mFNY214_0540", isEmpty("ssnFNY214_0080")?(_0390<18000?75-2L*(_0390/1000):0):(_0390<18000?375-17L*(_0390/1000):0));
    long _0550 = setLong("mFNY214_0550", Math.min(_0540, _0530));

    setBoolean("PNY214", _0550>0);
  }
}
