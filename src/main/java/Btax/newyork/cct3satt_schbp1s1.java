/*
 * Totals one repeating table into mFNYAS_0740 to 0770: each row gets 0550 = 0530 - 0540 and 0570 =
 * 0550 * 0560 / 100; e.g. 1000, 400 and 25 give 600 and 150.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3satt_schbp1s1 extends calc {

  public cct3satt_schbp1s1() {
	}

  public void docalc(){
    setBoolean("rbFNYCT3SATT",true);
    setBoolean("rbFNYCT3SATTB",true);    
    setBoolean("PNYAS",true);  
    long for0530=0;
    long for0540=0;
    long for0550=0;
    long for0570=0;
    int i=0;
    // Rows are read from index 0 up to the first empty 0500 key, so rows after a gap are skipped;
    // with no rows every total is 0.
    while(!isEmpty("rFNYAS1_0500_"+i)){
      long m0530=getLong("mFNYAS1_0530_"+i);
      for0530+=m0530;
      long m0540=getLong("mFNYAS1_0540_"+i);
      for0540+=m0540;
      long m0550=setLong("mFNYAS1_0550_"+i,m0530-m0540);
      for0550+=m0550;
      double f0560=getDouble("fFNYAS1_0560_"+i);
      long m0570=setLong("mFNYAS1_0570_"+i,m0550*f0560/100.0);
      for0570+=m0570;
      i++;
    }
    setDouble("mFNYAS_0740",for0530);
    setDouble("mFNYAS_0750",for0540);
    setDouble("mFNYAS_0760",for0550);
    setDouble("mFNYAS_0770",for0570);
  }

}
