/*
 * Totals a second repeating table into mFNYAS_0800, 1030, 1040 and 1050: each row gets 0840 = 0820
 * - 0830 and 0860 = 0840 * 0850 / 100; e.g. 800, 200 and 50 give 600 and 300.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3satt_schbp1s2 extends calc {

  public cct3satt_schbp1s2() {
	}

  public void docalc(){
    setBoolean("rbFNYCT3SATT",true);
    setBoolean("PNYAS",true);  
    setBoolean("rbFNYCT3SATTB",true);    
    long for0820=0;
    long for0830=0;
    long for0840=0;
    long for0860=0;
    int i=0;
    // Reading stops at the first empty 0780 key, so rows past a gap are ignored and an empty table
    // leaves every total 0.
    while(!isEmpty("rFNYAS2_0780_"+i)){
      long m0820=getLong("mFNYAS2_0820_"+i);
      for0820+=m0820;
      long m0830=getLong("mFNYAS2_0830_"+i);
      for0830+=m0830;
      long m0840=setLong("mFNYAS2_0840_"+i,m0820-m0830);
      for0840+=m0840;
      double f0850=getDouble("fFNYAS2_0850_"+i);
      long m0860=setLong("mFNYAS2_0860_"+i,m0840*f0850/100.0);
      for0860+=m0860;
      i++;
    }
    setDouble("mFNYAS_0800",for0820);
    setDouble("mFNYAS_1030",for0830);
    setDouble("mFNYAS_1040",for0840);
    setDouble("mFNYAS_1050",for0860);
  }

}
