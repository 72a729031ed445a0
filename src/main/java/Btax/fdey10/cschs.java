/*
 * Fills Delaware schedule fields and sets the page flags PDESC, PDESS and PDESI that cde reads to
 * add the schedules PDF. Schedule S names are copied from the federal EIC form only when PEIC is
 * set, and the S amounts are computed only when the first name field is then non-empty, so the
 * copy must run before that check.
 */
package Btax.fdey10;

import Btax.base.calc;

public class cschs extends calc {
    
    public cschs() { }
    
    public void docalc() {

	  addTitle("Delaware Schedule S");
	  setBoolean("rbFDESCHS",true);
      long T0180 = 0;
      double T0110 = 0;
      double T0120 = 0;
      double T0140 = 0;
      double T0150 = 0;
      
      if (B("PEIC")) {
          setString("sFDESS_0050L32",getString("rFEIC_0010")+" "+getString("rFEIC_0011"));
          setString("sFDESS_0070L32",getString("sFEIC_0080")+" "+getString("sFEIC_0081"));
          setString("sFDESS_0090L32",getString("sFEIC_0150")+" "+getString("sFEIC_0151"));
          setString("ssnFDESS_0055",getString("ssnFEIC_0015"));
          setString("ssnFDESS_0075",getString("ssnFEIC_0085"));
          setString("ssnFDESS_0095",getString("ssnFEIC_0155"));
          setString("yFDESS_0060",getString("yFEIC_0020"));
          setString("yFDESS_0080",getString("yFEIC_0090"));
          setString("yFDESS_0100",getString("yFEIC_0160"));
      } else {
          setString("sFDESS_0050L32","");
          setString("sFDESS_0070L32","");
          setString("sFDESS_0090L32","");
          setString("ssnFDESS_0055","");
          setString("ssnFDESS_0075","");
          setString("ssnFDESS_0095","");
          setString("yFDESS_0060","");
          setString("yFDESS_0080","");
          setString("yFDESS_0100","");
      }
      
      T0180 = getLongTotal("mFDESC_","0050,0060,0070,0080,0090,0100,0110,0120,0130,0140,0150,0160,0170");
      // PDESC is set when the sum of the thirteen mFDESC lines, stored on 0180, is positive.
      setBoolean("PDESC",setLong("mFDESC_0180",T0180)>0);
      
      if (!isEmpty("sFDESS_0050L32")) {
          // 0110 takes the larger of 0420 and 0425 from the 200NR fields, and 0150 is the smaller
          // of that and 20% of 0120; with 0120 at 1000 and 0110 at 150, 0140 is 200 and 0150 is
          // 150.
          T0110 = setLong("mFDESS_0110",Math.max(getLong("mFDE20_0420"),getLong("mFDE20_0425")));
          T0120 = setLong("mFDESS_0120",getLong("mF1040_1180"));
          T0140 = setLong("mFDESS_0140",T0120*.20);
          T0150 = setLong("mFDESS_0150",Math.min(T0110,T0140));
      } else {
          setLong("mFDESS_0110",0);
          setLong("mFDESS_0120",0);
          setLong("mFDESS_0140",0);
          T0150 = setLong("mFDESS_0150",0);
      }
      setBoolean("PDESS",T0150 > 0);
      
      // Schedule SI totals
      long SI0150 = setLong("mFDESI_0150",getLongTotal("mFDESI_","0055,0075,0095,0115,0135"));
      long SI0145 = setLong("mFDESI_0145",getLongTotal("mFDESI_","0060,0080,0100,0120,0140"));
      // PDESI is set when either SI total is positive.
      setBoolean("PDESI",SI0150>0 || SI0145>0);
  }
}
