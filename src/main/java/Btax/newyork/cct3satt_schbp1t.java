/*
 * Combines four groups of totals, among them the table totals 0740-0770 and 0800, 1030-1050, so
 * the calculations that write those must run first.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3satt_schbp1t extends calc {

  public cct3satt_schbp1t() {
	}

  public void docalc(){
    setBoolean("rbFNYCT3SATT",true);
    setBoolean("PNYAS",true);  
    setBoolean("rbFNYCT3SATTB",true);
    long m1060=setLong("mFNYAS_1060",getLongTotal("mFNYAS_","0700,0740,0990,0800"));
    long m1070=setLong("mFNYAS_1070",getLongTotal("mFNYAS_","0710,0750,1000,1030"));
    long m1080=setLong("mFNYAS_1080",getLongTotal("mFNYAS_","0720,0760,1010,1040"));
    long m1090=setLong("mFNYAS_1090",getLongTotal("mFNYAS_","0730,0770,1020,1050"));
    // A plain ratio, not a percentage, and 0 when 1080 is zero; e.g. 300 over 1200 gives 0.25.
    setDouble("fFNYAS_1100",m1080==0?0:m1090*1.0/m1080);
    long m1110=getLong("mFNYAS_1110");
    long m1120=getLong("mFNYAS_1120");
    long m1130=getLong("mFNYAS_1130");
    setLong("mFNYAS_1140",m1060+m1110);
    setLong("mFNYAS_1150",m1070+m1120);
    setLong("mFNYAS_1160",m1080+m1130);
  }

}
