/*
 * Multiplies the taxpayer and spouse counts by 11.15 (10 gives 111.5 before setLong stores it) and
 * adds each product to its companion amount. It posts the two totals to mFIA40_0750 and
 * mFIA40_0755 and sets PIA32 if either is positive.
 */
package Btax.fiay10;

public class c132 extends Btax.base.calc {

  public void docalc() {

    addTitle("IA 132 2010 Cow Calf Refund");
    setBoolean("rbFIA132",true);

    long num3500 = getLong("mFIA32_3500");
    setLong("mFIA32_3505",num3500 * 11.15);
    long num3520 = getLong("mFIA32_3520");
    setLong("mFIA32_3525",num3520 * 11.15);
    long result3515 = setLong("mFIA32_3515",getLongTotal("mFIA32_","3505,3510"));
    long num3535 = setLong("mFIA32_3535",getLongTotal("mFIA32_","3525,3530"));
    setLong("mFIA40_0755",num3535);
    setLong("mFIA40_0750",result3515);
    addMsg("3. Total refund Taxpayer",result3515);
    addMsg("3. Total refund Spouse",num3535);
    setBoolean("PIA32", result3515 > 0 || num3535 > 0);
    
  }
}
