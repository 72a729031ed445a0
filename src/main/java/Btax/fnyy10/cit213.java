/*
 * Computes 0490 as the larger of two figures and sets PNY213 when it is positive. One figure is a
 * per-unit share of two federal amounts, multiplied by the count 0050 and by 0.33. The other is
 * 100 times that count. When rbFNY213_0020C2 is set, the share path is zeroed, so only the 0480
 * floor can apply.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit213 extends calc {
  public void docalc() {
    addTitle("New York IT-213");
    setBoolean("rbFNYIT213", true);


    long _0420;
    long _0430;
    long _0440;
    long _9000;
    long _0450;
    long _9010;
    long _0460;
    long _9020;
    long _0470;
    long _0480;
    long _0490;
    long _0500;
    long _0510;
    if (B("rbFNY213_0020C2")) {
      _0420 = setLong("mFNY213_0420", 0);
      _0430 = setLong("mFNY213_0430", 0);
      _0440 = setLong("mFNY213_0440", 0);
      _9000 = setLong("mFNY213_9000", 0);
      _0450 = setLong("mFNY213_0450", 0);
      _9010 = setLong("mFNY213_9010", 0);
      _0460 = setLong("mFNY213_0460", 0);
      _0470 = setLong("mFNY213_0470", 0);
    } else {
      _0420 = setLong("mFNY213_0420", getLong("mF1040_0955"));
      _0430 = setLong("mFNY213_0430", getLong("mF1040_1192"));
      _0440 = setLong("mFNY213_0440", _0420+_0430);
      _9000 = setLong("mFNY213_9000", getLong("mFNY213_0040"));
      // Long division truncates: 25,000 / 3 gives 8,333. A zero 0040 gives 0.
      _0450 = setLong("mFNY213_0450", _9000 == 0 ? 0 : _0440/_9000);
      _9010 = setLong("mFNY213_9010", getLong("mFNY213_0050"));
      // 0440 of 25,000 over 0040 of 3 gives 8,333, and times 0050 of 2 gives 16,666. 0470 is then
      // 16,666*0.33 = 5,499.78 before storing.
      _0460 = setLong("mFNY213_0460", _0450*_9010);
      _0470 = setLong("mFNY213_0470", _0460*0.33);
    }
    // 0050 is read outside the branch, so 0480 is computed on both paths. A count of 2 gives 200,
    // which 0490 keeps only if it exceeds 0470.
    _9020 = setLong("mFNY213_9020", getLong("mFNY213_0050"));
    _0480 = setLong("mFNY213_0480", _9020*100);
    _0490 = setLong("mFNY213_0490", Math.max(_0470, _0480));
    _0500 = getLong("mFNY213_0500");
    _0510 = getLong("mFNY213_0510");

    setBoolean("PNY213", _0490>0);
  }
}
