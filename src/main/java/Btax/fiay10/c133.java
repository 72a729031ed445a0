/*
 * Takes 6% of mFIA33_6705, adds two further amounts, and limits the sum by mFIA40_0615, which c148
 * writes before calling this.
 */
package Btax.fiay10;

public class c133 extends Btax.base.calc {

  public void docalc() {

    setString("ssnFIA33_6700", nstrip(getString("ssnF1040_0010")));
    addTitle("IA 133 New Jobs Credit");
    setBoolean("rbFIA133",true);

    long num6705 = getLong("mFIA33_6705");
    long result6710 = setLong("mFIA33_6710",num6705 * 0.06f);
    long num6715 = getLong("mFIA33_6715");
    long num6720 = getLong("mFIA33_6720");
    long result6725 = setLong("mFIA33_6725",result6710 + num6715 + num6720);
    long result6730 = setLong("mFIA33_6730",getLong("mFIA40_0615"));
    // E.g. 5000 against a limit of 3000 allows 3000 here and leaves 2000 in 6740.
    long result6735 = setLong("mFIA33_6735",Math.min (result6725, result6730));
    long result6740 = nsetLong("mFIA33_6740",result6725 - result6730);
    setBoolean("PIA33", result6735 > 0 || result6740 > 0);
  }
}
