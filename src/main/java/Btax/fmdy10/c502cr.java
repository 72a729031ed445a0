/*
 * Fills the 502-CR credit form. It copies names and SSNs from mF1040 keys, computes part 1 from
 * mFMD05 amounts through c502.CalcTax, and computes part 2 credits from income-based units,
 * per-person 1500 caps and a 5000 limit. Totals 0660 and 0700 are written back into mFMD05 lines
 * chosen by PMD505, so this must run before that form reads them. PMDCR is set when either total
 * is positive.
 */
package Btax.fmdy10;

import Btax.base.calc;

public class c502cr extends calc
{

   public void docalc()
   {

      setString("sFMDCR_0020L15",getString("rF1040_9000"));
      setString("sFMDCR_0030L1",getString("sF1040_9010"));
      setString("sFMDCR_0040L20",getString("rF1040_9020"));
      setString("ssnFMDCR_0050",getString("ssnF1040_0010"));

      setString("sFMDCR_0060L15",getString("sF1040_9040"));
      setString("sFMDCR_0070L1",getString("sF1040_9050"));
      setString("sFMDCR_0080L20",getString("sF1040_9060"));
      setString("ssnFMDCR_0090",getString("ssnF1040_0030"));

	   addTitle("Form 502-CR Maryland Tax Credits for Individuals");
	   setBoolean("rbFMD502CR", true);
	   
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      //page 1
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////


      //part 1

      long l0100 = setLong("mFMDCR_0100",getLong("mFMD05_0570"));
      long l0110 = getLong("mFMDCR_0110");

      long l0120 = setLong("mFMDCR_0120",l0100-l0110);

      long l0130 = setLong("mFMDCR_0130",getLong("mFMD05_0580"));
      // The flag passed to c502.CalcTax is true for any of filing statuses FS2, FS4 or FS5.
      long l0140 = setLong("mFMDCR_0140",c502.CalcTax(l0120,((B("rbF1040_FS2")) || B("rbF1040_FS4")) || B("rbF1040_FS5")));
      long l0150 = nsetLong("mFMDCR_0150",l0130-l0140);

      long l0160 = getLong("mFMDCR_0160");
      long l0180 = setLong("mFMDCR_0180",Math.min(l0150,l0160));


      //part 2

      long l0190 = setLong("mFMDCR_0190",getLong("mF1040_0770"));
      long l0200 = setLong("mFMDCR_0200",getLong("mFSCH2_0339"));
      long l0210 = 0;
      float l9210 = 0;
      String sl0210 = "";
      String sl9210 = "";

      long maxUnits = 10;
      long upperLimit = 25000;
      
      long l003 = 500;
      long l005 = 500;
      long l025 = 20501;
      
      // FS3 raises the upper limit, step amounts and threshold to 50,000, 1,000, 1,000 and 41,001.
      if ( B("rbF1040_FS3") )
      {
         maxUnits = 10;
         upperLimit = 50000;
         l003 = 1000;
         l005 = 1000;
         l025 = 41001;
      }

      // Gives 10 units below l025 and 0 above upperLimit; otherwise the units are (upperLimit −
      // income + 500)/500 with integer division. For example, an income of 22,000 gives 3,500/500
      // = 7.
      if ( l0190 < l025 ) 
      {
         l0210 = maxUnits;
      }
      else if ( l0190 > upperLimit ) 
      {
         l0210 = 0;
      }
      else
      {
         l0210 = (upperLimit-l0190+l003)/l005;
      }

      // Each unit is worth .0325, so 7 units give a rate of .2275 and 10 units give .325.
      l9210 = setFloat("fFMDCR_9210",(float) (l0210 * .0325));
               
      // rate as a four-digit decimal fraction
      sl9210 = "0000" + (long) (l9210 * 10000);
      sl9210 = sl9210.substring(sl9210.length()-4);
          
      sl0210 = "." + sl9210;
      
      setString("sFMDCR_0210",sl0210);
      
      // The credit is 0200 times that rate.
      long l0220 = setLong("mFMDCR_0220",l0200*l9210);

      long l0230 = getLong("mFMDCR_0230");
      long l0240 = getLong("mFMDCR_0240");
      long l0250 = setLong("mFMDCR_0250",l0230-l0240);

      long l0280 = getLong("mFMDCR_0280");
      long l0290 = getLong("mFMDCR_0290");
      long l0300 = setLong("mFMDCR_0300",l0280-l0290);
      
      // Each of the two differences earns up to 1500, and only when positive: a 0250 of 900 gives
      // 900, and 2,000 gives 1500.
      long l0260 = setLong("mFMDCR_0260",l0250 > 0 ? 1500 : 0);
      long l0310 = setLong("mFMDCR_0310",l0300 > 0 ? 1500 : 0);

      l0260 = setLong("mFMDCR_0270",Math.min(l0250,l0260));
      l0310 = setLong("mFMDCR_0320",Math.min(l0300,l0310));

      long l0330 = setLong("mFMDCR_0330",l0260+l0310);

      long l0340 = getLong("mFMDCR_0340");

      long l0455 = setLong("mFMDCR_0455",getLongTotal("mFMDCR_","0390,0440,0445,0450"));

      long l0490 = getLong("mFMDCR_0490");
      long l0500 = getLong("mFMDCR_0500");
      long l0510 = setLong("mFMDCR_0510",l0490-l0500);

      long l0530 = 0;
      long l0520 = 5000;
      long l0511 = 0;
      long l0535 = 0;
      long l0540 = 0;
      long l0521 = 5000;
      long l0491 = 0;
      long l0501 = 0;

      l0520 = setLong("mFMDCR_0520",Math.min(B("rbF1040_FS2") ? 5000 : 5000, B("PMD505") ? getLong("mFMD05_0775") : getLong("mFMD05_0580")));
      l0530 = setLong("mFMDCR_0530",Math.min(l0510,l0520));

      l0491 = getLong("mFMDCR_0491");
      l0501 = getLong("mFMDCR_0501");
      l0511 = setLong("mFMDCR_0511",l0491-l0501);
      // The second column's limit is 0 unless FS2 is set, so 0531 is zero or below for other
      // statuses.
      l0521 = setLong("mFMDCR_0521",Math.min(B("rbF1040_FS2") ? 5000 : 0, B("PMD505") ? getLong("mFMD05_0775") : getLong("mFMD05_0580")));
      long l0531 = setLong("mFMDCR_0531",Math.min(l0511,l0521));

      l0535 = setLong("mFMDCR_0535",l0530+l0531);
      l0540 = setLong("mFMDCR_0540",l0510+l0511-l0535);

      long l0580 = setLong("mFMDCR_0580",l0180);
      long l0590 = setLong("mFMDCR_0590",l0220);
      long l0600 = setLong("mFMDCR_0600",l0330);
      long l0610 = setLong("mFMDCR_0610",l0340);
      long l0620 = setLong("mFMDCR_0620",l0455);
      long l0630 = setLong("mFMDCR_0630",l0535);
      long l0650 = getLong("mFMDCR_0650");
      long l0660 = setLong("mFMDCR_0660",l0580+l0590+l0600+l0610+l0620+l0630+l0650);


      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      //page 2
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////



      long l0670 = getLong("mFMDCR_0670");
      long l0680 = getLong("mFMDCR_0680");
      long l0685 = setLong("mFMDCR_0685",getLong("mFMD50_1530"));
      long l0690 = getLong("mFMDCR_0690");
      long l9010 = getLong("mFMDCR_9010");
      setLong("mFMDCR_0700",l0670+l0680+l0685+l0690+l9010);
      long l0700 = setLong("mFMDCR_0700",l0670+l0680+getLong("mFMDCR_0685")+l0690+l9010);

      setBoolean("PMDCR", l0660 > 0 || l0700 > 0);

      // The destination lines depend on PMD505: 0790 and 0850 when it is set, otherwise 0595 and
      // 0680.
      if (B("PMD505"))
      {
         setLong("mFMD05_0790",l0660);
         setLong("mFMD05_0850",l0700);
      }
      else
      {
         setLong("mFMD05_0595",l0660);
         setLong("mFMD05_0680",l0700);
      }

   }


}
