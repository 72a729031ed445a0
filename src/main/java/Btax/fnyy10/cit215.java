/*
 * Copies two groups of entries from FEIC keys into this form, skipping each one whose guard key is
 * overridden. It then computes 0610 as 0.3 of 0560 less the smaller of 0580 and 0590, taken from
 * the 201 or 203 lines or else the 150 lines, and sets PNY215 when 0610 is positive. For a 203
 * return it prorates the remaining amount into 0770 by the ratio of 0740 to 0750, capped at 100.
 * 0780 is 0.05 of 0560, scaled by 0800/0790 when PNY360 is set.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit215 extends calc {
  public void docalc() {
    addTitle("New York IT-215");
    setBoolean("rbFNYIT215", true);


    if (!isOverride("sFNY215_0040L10")) setString("sFNY215_0040L10", getString("rFEIC_0010"));
    if (!isOverride("sFNY215_0030L15")) setString("sFNY215_0030L15", getString("rFEIC_0011"));
    if (!isOverride("sFNY215_0060L11")) setString("sFNY215_0060L11", getString("sFEIC_0060"));
    if (!isOverride("mFNY215_0070L2")) setString("mFNY215_0070L2", getString("mFEIC_0070"));

    // These three copies are guarded by the 0040L10 override rather than their own keys, so
    // overriding that entry also stops them.
    if (!isOverride("sFNY215_0040L10")) setString("rbFNY215_0073", getString("rbFEIC_0030"));
    if (!isOverride("sFNY215_0040L10")) setString("rbFNY215_0075", getString("rbFEIC_0040"));
    if (!isOverride("sFNY215_0040L10")) setString("ssnFNY215_0080", getString("ssnFEIC_0015"));
    if (!isOverride("yFNY215_0090")) setString("yFNY215_0090", getString("yFEIC_0020"));

    if (!isOverride("sFNY215_0120L10")) setString("sFNY215_0120L10", getString("rFEIC_0080"));
    if (!isOverride("sFNY215_0110L15")) setString("sFNY215_0110L15", getString("rFEIC_0081"));
    if (!isOverride("sFNY215_0140L11")) setString("sFNY215_0140L11", getString("sFEIC_0130"));
    if (!isOverride("mFNY215_0150L2")) setString("mFNY215_0150L2", getString("mFEIC_0140"));

    // As above, these three copies depend on the 0120L10 override.
    if (!isOverride("sFNY215_0120L10")) setString("rbFNY215_0153", getString("rbFEIC_0100"));
    if (!isOverride("sFNY215_0120L10")) setString("rbFNY215_0155", getString("rbFEIC_0110"));
    if (!isOverride("sFNY215_0120L10")) setString("ssnFNY215_0160", getString("ssnFEIC_0085"));
    if (!isOverride("yFNY215_0170")) setString("yFNY215_0170", getString("yFEIC_0090"));


    long _0530;

    long _0510 = setLong("mFNY215_0510", getLong("mF1040_0375")+getLong("mF1040_1185"));
    long _0520 = getLong("mFNY215_0520");
    _0530 = setLong("mFNY215_0530", getLong("mFWL66B_0019")+getLong("mFWL66B_0026")+getLong("mFWL66B_0030"));
    long _0550;
    _0550 = setLong("mFNY215_0550", getLong("mF1040_0750"));
    long _0560 = setLong("mFNY215_0560", getLong("mF1040_1180"));
    long _0570 = setLong("mFNY215_0570", _0560*0.3);
    long _0580;
    long _0590;
    long _0600;
    if (B("rbFNYIT201") || B("rbFNYIT203")) {
      // The nested calls store 0640, 0650, 0660, 0670 and 0680 while computing the result. 0670 is
      // 0650 plus 0660, and 0580 takes what nsetLong stores for 0640 less 0670. Each source is
      // chosen by the 203 flag, with the 201 lines as the fallback.
      _0580 = setLong("mFNY215_0580", nsetLong("mFNY215_0680", setLong("mFNY215_0640", B("rbFNYIT203")?getLong("mFNY203_2740"):getLong("mFNY201_2470"))-setLong("mFNY215_0670", setLong("mFNY215_0650", B("rbFNYIT203")?getLong("mFNY23A_1000"):getLong("mFNY201_2490"))+setLong("mFNY215_0660", B("rbFNYIT203")?getLong("mFNY23A_1010"):getLong("mFNY21A_1000")))));
      _0590 = setLong("mFNY215_0590", B("rbFNYIT203")?getLong("mFNY203_2750"):getLong("mFNY201_2480"));
    } else {
      // Without a 201 or 203 flag, the intermediate lines are set to 0, and 0580 and 0590 come
      // from the 150 return.
      setLong("mFNY215_0640", 0);
      setLong("mFNY215_0650", 0);
      setLong("mFNY215_0660", 0);
      setLong("mFNY215_0670", 0);
      setLong("mFNY215_0680", 0);
      _0580 = setLong("mFNY215_0580", getLong("mFNY150_2330"));
      _0590 = setLong("mFNY215_0590", getLong("mFNY150_2340"));
    }
    // For example, 0560 of 2,000 gives 0570 of 600; with 0580 of 450 and 0590 of 500, 0600 is 450
    // and 0610 is 150.
    _0600 = setLong("mFNY215_0600", Math.min(_0580, _0590));
    long _0610 = nsetLong("mFNY215_0610", _0570-_0600);

    setBoolean("PNY215", _0610>0);
    long _0621 = getLong("mFNY215_0621");
    long _0690;
    long _0700;
    long _0710;
    long _0720;
    long _0730;
    long _0740;
    long _0750;
    double _0760;
    long _0770;
    if (B("rbFNYIT203")) {
      // An entered 0621 above 0 replaces the computed 0610 as the starting amount.
      _0690 = setLong("mFNY215_0690", _0621>0?_0621:_0610);
      _0700 = setLong("mFNY215_0700", getLong("mFNY203_2780"));
      _0710 = setLong("mFNY215_0710", _0690-_0700);
      _0720 = setLong("mFNY215_0720", getLong("mFNY23A_4370"));
      _0730 = setLong("mFNY215_0730", _0710-_0720);
      _0740 = setLong("mFNY215_0740", getLong("mFNY203_2400"));
      _0750 = setLong("mFNY215_0750", getLong("mFNY203_9050"));
      // 0760 is a percent capped at 100. 0740 of 30,000 and 0750 of 40,000 give 75.0, so 0730 of
      // 1,000 yields 750. A zero 0750 gives 0.
      _0760 = setDouble("fFNY215_0760", _0750==0?0:_0740>_0750?100.0:(_0740*100.0/_0750));
      _0770 = setLong("mFNY215_0770", (_0730*_0760)/100.0);
    } else {
      _0690 = setLong("mFNY215_0690", 0);
      _0700 = setLong("mFNY215_0700", 0);
      _0710 = setLong("mFNY215_0710", 0);
      _0720 = setLong("mFNY215_0720", 0);
      _0730 = setLong("mFNY215_0730", 0);
      _0740 = setLong("mFNY215_0740", 0);
      _0750 = setLong("mFNY215_0750", 0);
      _0760 = setDouble("fFNY215_0760", 0);
      _0770 = setLong("mFNY215_0770", 0);
    }
    long _0790;
    long _0780;
    long _0800;
    if (B("PNY360")) {
      _0790 = setLong("mFNY215_0790", getLong("mFNY360_0585"));
      _0800 = setLong("mFNY215_0800", getLong("mFNY360_0590"));
      // 0560 of 10,000 with 0800 of 3 and 0790 of 12 gives 10,000*0.05*3/12 = 125.
      _0780 = setLong("mFNY215_0780", (_0560*0.05*_0800)/_0790);
    } else if (B("rbFNY150_1000CF") || B("rbFNY201_1000CF") || B("rbFNY203_1000CF")) {
      // Without PNY360, any of the three 1000CF flags gives the unscaled 0.05 of 0560, with 0790
      // and 0800 left at 0.
      _0780 = setLong("mFNY215_0780", _0560*0.05);
      _0790 = setLong("mFNY215_0790", 0);
      _0800 = setLong("mFNY215_0800", 0);
    } else {
      _0780 = setLong("mFNY215_0780", 0);
      _0790 = setLong("mFNY215_0790", 0);
      _0800 = setLong("mFNY215_0800", 0);
    }
  }
}
