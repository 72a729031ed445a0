/*
 * Builds an income figure from ten added lines less adjustments, applies the entered percentage,
 * and keeps the larger of that result and the 6920 minus 6925 difference. That larger value sets a
 * percentage of mFIA40_0475, and the complement of the percentage is applied to mFIA40_0600 to
 * give the final amount. PIA34 is set when that amount is positive.
 */
package Btax.fiay10;

public class c134 extends Btax.base.calc {

  public void docalc() {

    setString("ssnFIA34_6800", nstrip(getString("ssnF1040_0010")));
    addTitle("IA 134 S Corp Apportionment Credit");
    setBoolean("rbFIA134",true);
    
    long num6805 = getLong("mFIA34_6805");
    long num6810 = getLong("mFIA34_6810");
    long num6815 = getLong("mFIA34_6815");
    long num6820 = getLong("mFIA34_6820");
    long num6825 = getLong("mFIA34_6825");
    long num6830 = getLong("mFIA34_6830");
    long num6835 = getLong("mFIA34_6835");
    long num6840 = getLong("mFIA34_6840");
    long num6845 = getLong("mFIA34_6845");
    long num6850 = getLong("mFIA34_6850");
    long result6855 = setLong("mFIA34_6855",num6805 + num6810 + num6815 + num6820 + num6825 + num6830 + num6835 + num6840 + num6845 + num6850);
    long num6860 = getLong("mFIA34_6860");
    long num6865 = getLong("mFIA34_6865");
    long result6870 = setLong("mFIA34_6870",num6860 + num6865);
    long num6875 = nsetLong("mFIA34_6875",result6855 - result6870);
    long num6880 = getLong("mFIA34_6880");
    long result6885 = setLong ("mFIA34_6885",num6875 + num6880);
    long num6890 = getLong("mFIA34_6890");
    long result6895 = nsetLong("mFIA34_6895",result6885 - num6890);
    float num6900 = getFloat("fFIA34_96900");
    setLong ("mFIA34_6900L7",num6900 * 10000f);
    long result6905 = setLong ("mFIA34_6905",(result6895 / 100f) * num6900);
    long num6910 = getLong("mFIA34_6910");
    long result6915 = setLong("mFIA34_6915",result6905 + num6910);
    long num6920 = getLong("mFIA34_6920");
    long num6925 = getLong("mFIA34_6925");
    long result6930 = nsetLong("mFIA34_6930",num6920 - num6925);
    long result6935 = setLong("mFIA34_6935",Math.max (result6915, result6930));
    long result6940 = setLong("mFIA34_6940",getLong("mFIA40_0475"));
    // num6890 and num6880 are reused to hold the values written to 6945 and 6955, no longer their
    // original inputs.
    num6890 = setLong("mFIA34_6945",result6885);
    long result6950 = nsetLong("mFIA34_6950",result6940 - num6890);
    num6880 = setLong("mFIA34_6955",result6935);
    long result6960 = setLong("mFIA34_6960",result6950 + num6880);
    // E.g. a 6960 of 60000 over a 6940 of 80000 gives 75.0, so 6970 is 25.0 and a 6975 of 4000
    // yields 1000 in 9000.
    float result6965 = setFloat("fFIA34_96965", (result6960 * 100f) / result6940);
    setLong ("mFIA34_6965L7",result6965 * 10000f);
    float result6970 = setFloat("fFIA34_96970", 100f - result6965);
    setLong ("mFIA34_6970L7",result6970 * 10000f);
    long result6975 = setLong("mFIA34_6975",getLong("mFIA40_0600"));
    long result9000 = nsetLong("mFIA34_9000",(result6975 / 100f) * result6970);
    setBoolean("PIA34", result9000 > 0);
  }
}
