/*
 * Takes 25% of mFIA35_7085 (1000 gives 250) and sets PIA35 when the result is positive.
 */
package Btax.fiay10;

public class c135 extends Btax.base.calc {

  public void docalc() {

    setString("ssnFIA35_7080", nstrip(getString("ssnF1040_0010")));
    addTitle("IA 135 E85 Gasoline Promotion Tax Credit");
    setBoolean("rbFIA135",true);

    long num7085 = getLong("mFIA35_7085");
    long result7090 = nsetLong("mFIA35_7090",num7085 * 0.25f);
    setBoolean("PIA35", result7090 > 0);
  }
}
