/*
 * Computes the Indiana IT-40 return in docalc: header fields first, then each numbered line from
 * federal return fields, entered lines and chart text. The steps run in this order: income and
 * additions, the optional csch1 sub-calculation, counted allowances, a 3.4% amount, amounts from
 * rates parsed out of four chart strings, a 6% amount, W-2 withholding and credits, the optional
 * csch2 sub-calculation, and then either an overpayment or a balance due. Later steps read values
 * that earlier setLong calls stored, so the steps must keep their order. The two W-2 helpers add
 * up withholding across all W-2 records for one state code.
 */
package Btax.finy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c40 extends calc {

  public void docalc() {
  	addTitle("Indiana IT-40");

    //page 1
  	//Header Info
	  setString("sFIN40_0300F1L10", "TSOFT");
	  setString("sFIN40_0300F11L31" , getString("rFPREP_1340") );
	  setString("sFIN40_0300F42L10" , nstrip(getString("telFPREP_1420")));
	  setString("sFIN40_0300F52L13" , getString("chFPREP_1338") );
	  setString("sFIN40_0305F20L30" , getString("rFPREP_1340") );
	  setString("sFIN40_0305F50L30" , getString("rFPREP_1370") );
	  setString("sFIN40_0310F1L5" , "FSELF" );
	  setString("sFIN40_0310F8L20" , getString("rFPREP_1390") );
	  setString("sFIN40_0310F28L2" , getString("stateFPREP_1400") );
	  setString("sFIN40_0310F30L5" , getString("zipFPREP_1400") );
	  setString("sFIN40_0310F58L10" , nstrip(getString("telFPREP_1420")));
	  setString("sFIN40_BLOCK", "0150,0155,0160,0165,0170,0175,0180,0185,0190,0200,0205");
	  // The value written to sFIN40_0315F1L5 is read from one of three stored keys. The test
	  // setting is checked first, then the case where both rbFESERVICES and rbFPREP are set, and
	  // the last key is used otherwise.
	  if (BTaxApplet.ini.isTest())
	  {
		setString("sFIN40_0315F1L5" , getString("18498") );
	  }
	  else if (B("rbFESERVICES") && B("rbFPREP"))
	  {
		setString("sFIN40_0315F1L5" , getString("21781") );
	  }
	  else
	  {
		setString("sFIN40_0315F1L5" , getString("10573") );
	  }
	  setString("sFIN40_0315F31L2" , "40" );

	  //print flag
      setBoolean("rbFIN40", true);
      setBoolean("PIN40", true);

      // line0350 is also used below as the income limit for the 9040/9050 flags and for the 0450
      // table.
      long line0350 = setLong("mFIN40_0350", getLong("mF1040_0750"));
      long line0355 = getLong("mFIN40_0355");
      long line0360 = getLong("mFIN40_0360");
      // Each pair of form 4972 amounts is added only when its flag is set; with neither flag set
      // the line is 0.
      long line0365 = setLong("mFIN40_0365", (B("P4972")?(getLong("mF4972_0220") + getLong("mF4972_0705")):0) + (B("P4972S")?(getLong("mF4972S_0220") + getLong("mF4972S_0705")):0));
      long line0815 = setLong("mFIN40_0815", getLong("mF1040_0710"));
      long line0740 = getLong("mFIN40_0740");
      // mFIN40_0740 is read here and written back unchanged at the end of docalc.
      long line0370 = setLong("mFIN40_0370", line0350 + line0355 + line0360 + line0365 +line0815 + line0740);
      long line0375;
      // The optional csch1 sub-calculation runs before mFIN40_0375 is read, so any value it stores
      // there feeds line0380. Without the flag, its print flag is cleared instead.
      if (B("rbFIN40SCH1")) {
      	CallSub(new csch1());
      } else {
      	setBoolean("PIN40SCH1", false);
      }

      line0375 = getLong("mFIN40_0375");
      long line0380 = nsetLong("mFIN40_0380", line0370 - line0375);

      // The inner setLong stores the count from mF1040_0355 in mFIN40_0320F14L2 and returns it, so
      // a count of 3 gives 3 * 1000 = 3000.
      long line0385 = setLong("mFIN40_0385", setLong("mFIN40_0320F14L2",getLong("mF1040_0355")) * 1000);
      long line0390 = setLong("mFIN40_0390", getLong("mFIN40_0320F16L2") * 1500);
      // Counts the four checked boxes into mFIN40_0320F18L2 and allows 1000 for each, so two
      // checked boxes give 2000.
      long line0515 = setLong("mFIN40_0515", setLong("mFIN40_0320F18L2",(B("rbFIN40_9000")?1:0) + (B("rbFIN40_9010")?1:0) + (B("rbFIN40_9020")?1:0) + (B("rbFIN40_9030")?1:0)) * 1000);
      // These two flags are derived rather than entered. Both require line0350 under 40000, and
      // 9050 also needs rbF1040_FS2.
      setBoolean("rbFIN40_9040", B("rbF1040_0772") && line0350 < 40000);
      setBoolean("rbFIN40_9050",B("rbF1040_0776") && B("rbF1040_FS2") && line0350 < 40000);

      // Each set flag adds 500, so both flags set give 1000; the count is kept in mFIN40_9060.
      long line0395 = setLong("mFIN40_0395", setLong("mFIN40_9060",(B("rbFIN40_9040")?1:0) + (B("rbFIN40_9050")?1:0))*500);
      long line0400 = setLong("mFIN40_0400", (line0385 + line0390 + line0515 + line0395) );

      long line0405 = nsetLong("mFIN40_0405", line0380 - line0400);
      // 3.4% of line0405, so 10000 gives 340.
      long line0410 = setLong("mFIN40_0410", line0405 * 0.034d);
      long line9805 = getLong("mFIN40_9805");
      // line0405 less mFIN40_9805 goes to 9780. 9790 adds mFIN40_0550 less mFIN40_9810, and 9815
      // collects the two amounts that were subtracted.
      long line9780 = setLong("mFIN40_9780", line0405 - line9805);
      long line9810 = getLong("mFIN40_9810");
      long line9785 = setLong("mFIN40_9785", getLong("mFIN40_0550") - line9810);
      long line9790 = setLong("mFIN40_9790", line9780  + line9785);
      long line9815 = setLong("mFIN40_9815", line9805+ line9810);

      double fFIN40_9795 = 0.0;
      try {
      	// If the chart text has no space, lastIndexOf returns -1, substring(0,-1) throws, and the
      	// catch leaves the rate at 0.0. For a text such as "A 0.0150 B", the cut leaves "A 0.0150"
      	// and the parsed rate is 0.0150.
      	String s = getString("chFIN40_0320F6L2").trim();
      	// the rate is the next-to-last word of the chart text
      	s = s.substring(0,s.lastIndexOf(' '));
      	fFIN40_9795 = Float.valueOf(s.substring(s.lastIndexOf(' ')+1).trim()).floatValue();
      } catch (Exception ex) {}
      double fFIN40_9820 = 0.0;
      try {
        	String s = getString("chFIN40_0320F10L2").trim();
      	// the rate is the next-to-last word of the chart text
      	s = s.substring(0,s.lastIndexOf(' '));
      	fFIN40_9820 = Float.valueOf(s.substring(s.lastIndexOf(' ')+1).trim()).floatValue();
      } catch (Exception ex) {}
      fFIN40_9795 = setDouble("fFIN40_9795", fFIN40_9795);
      fFIN40_9820 = setDouble("fFIN40_9820", fFIN40_9820);

      // Each base is multiplied by its parsed rate, so a rate of 0 makes the product 0.
      long line9800 = setLong("mFIN40_9800", line9790 * fFIN40_9795);
      long line9670 = setLong("mFIN40_9670", line9815 * fFIN40_9820);
      long line9385 = getLong("mFIN40_9385");
      // 0.5% of mFIN40_9385, so 20000 gives 100, which line9680 then subtracts from the rate-based
      // total.
      long line9840 = setLong("mFIN40_9840", line9385 * 0.005);


      long line9830 = setLong("mFIN40_9830",  line9800+ line9670);
      long line9680 = setLong("mFIN40_9680", line9830 - line9840);
      long line9885 = setLong("mFIN40_9885", getLong("mFSCHSES_0030") + getLong("mFSCHSES_0040"));
      long line9850 = setLong("mFIN40_9850", getLong("mFSCHSE_0030") + getLong("mFSCHSE_0040"));
      long line9855 = getLong("mFIN40_9855");
      long line9890 = getLong("mFIN40_9890");

      long line9860 = setLong("mFIN40_9860", line9850 - line9855);
      long line9895 = setLong("mFIN40_9895", line9885 - line9890);
      long line9900 = getLong("mFIN40_9900");

      // line9865 is line0400 less mFIN40_9900, and 9870 is line9860 less line9865. 9905, by
      // contrast, subtracts 9900 straight from line9895.
      long line9865 = setLong("mFIN40_9865", line0400 - line9900);
      long line9870 = nsetLong("mFIN40_9870", line9860 - line9865);
      long line9905 = nsetLong("mFIN40_9905", line9895 - line9900);

      // the rate is the last word of the chart text
      double fFIN40_9875 = 0.0;
      try {
      	String s = getString("chFIN40_0320F8L2").trim();
      	// Here the last word is parsed directly. With no space the index is -1 + 1 = 0, so the
      	// whole text is parsed, and text that is not a number leaves the rate at 0.
      	fFIN40_9875 = Float.valueOf(s.substring(s.lastIndexOf(' ')+1).trim()).floatValue();
      } catch (Exception ex) {
      	fFIN40_9875 = 0f;
      }

      double fFIN40_9910 = 0.0;
      try {
      	String s = getString("chFIN40_0320F12L2").trim();
      	fFIN40_9910 = Float.valueOf(s.substring(s.lastIndexOf(' ')+1).trim()).floatValue();
      } catch (Exception ex) {
      	fFIN40_9910 = 0f;
      }
      // A last-word rate is kept only when its paired next-to-last-word rate came out 0. So within
      // each pair only one rate can be nonzero: line9800 or line9880 applies, and line9670 or
      // line9915, never both.
      fFIN40_9875 = setDouble("fFIN40_9875", (fFIN40_9795==0)?fFIN40_9875:0);
      fFIN40_9910 = setDouble("fFIN40_9910",(fFIN40_9820==0)?fFIN40_9910:0);

      //TAX CALC
      long line9880 = setLong("mFIN40_9880", line9870 * fFIN40_9875);
      long line9915 = setLong("mFIN40_9915", line9905 * fFIN40_9910);
      long line9770 = setLong("mFIN40_9770", line9880 + line9915);
      long line0415 = setLong("mFIN40_0415", line9680 + line9770);
      // getLongTotal gathers 9500, 9510, 9520 and 9530 into mFIN40_9540, and 6% of that goes to
      // 9550, so 1000 gives 60.
      long line9550 = setLong("mFIN40_9550", setLong("mFIN40_9540",getLongTotal("mFIN40_", "9500,9510,9520,9530")) * 0.060d);
      long line9560 = getLong("mFIN40_9560");
      long line9570 = nsetLong("mFIN40_9570", (line9550 - line9560));
      long line0420 = setLong("mFIN40_0420",line9570);
      long line0425 = getLong("mFIN40_0425");

      // 6% of mF1040_1180; the same value is stored again at the end of docalc.
      long line0750 = setLong("mFIN40_0750", getLong("mF1040_1180") * 0.060d);
      long line0430 = setLong("mFIN40_0430",  line0410 + line0415 + line0420 + line0425 + line0750);

      // Both withholding lines come from the W-2 helpers below, filtered on the code IN.
      long line0435 = setLong("mFIN40_0435", getW2StateWithholdingST("IN"));

      long line0440 = setLong("mFIN40_0440", getW2StateWithholdingC("IN"));

      long line0445 = getLong("mFIN40_0445");

      long line0450 = 0;
      // With both flags and rbF1040_FS2 the higher table applies; with only one of them, the
      // lower. For example, a line0350 of 2500 gives 90 or 50, and 10000 or more gives 0.
      if (B("rbF1040_0772") && B("rbF1040_0776") && B("rbF1040_FS2")) {
      	line0450 = setLong("mFIN40_0450", (line0350 < 1000)?140:((line0350 < 3000)?90:((line0350 < 10000)?80:0)));
      } else if (B("rbF1040_0772") || (B("rbF1040_0776") && B("rbF1040_FS2"))) {
          line0450 = setLong("mFIN40_0450", (line0350 < 1000)?100:((line0350 < 3000)?50:((line0350 < 10000)?40:0)));
      } else {
      	line0450 = setLong("mFIN40_0450", 0);
      }
      long line0755 = getLong("mFIN40_0755");
      long line0760 = getLong("mFIN40_0760");

      // csch2 runs before the total below, so mFIN40_0455 is read after it, while 0755 and 0760
      // were read before it.
      if (B("rbFIN40SCH2")) {
      	CallSub(new csch2());
      } else {
      	setBoolean("PIN40SCH2", false);
      }
      long line0460 = setLong("mFIN40_0460", line0435 + line0440 + line0445 + line0450 + line0755 + line0760 + getLong("mFIN40_0455"));

      long line0470 = getLong("mFIN40_0470");
      long line0480 = getLong("mFIN40_0480");
      long line0485 = getLong("mFIN40_0485");
      long line0500 = getLong("mFIN40_0500");
      long line0505 = getLong("mFIN40_0505");
      // When line0460 exceeds line0430, the excess fills 0465, 0475 and 0490, and 0495 and 0510
      // are set to 0. Otherwise those three are 0, and the shortfall plus 0500 and 0505 goes to
      // 0510. Equal totals take the else branch with 0495 = 0.
      if (line0460 > line0430) {
        long line0465 = nsetLong("mFIN40_0465", line0460 - line0430);
        long line0475 = nsetLong("mFIN40_0475", line0465 - line0470);
        nsetLong("mFIN40_0490", line0475 - line0480 - line0485);
        nsetLong("mFIN40_0495", 0);
        setLong("mFIN40_0510", 0);
      } else {
      	nsetLong("mFIN40_0465", 0);
      	nsetLong("mFIN40_0475", 0);
      	nsetLong("mFIN40_0490", 0);
        long line0495 = nsetLong("mFIN40_0495", line0430 - line0460);
        setLong("mFIN40_0510", line0495 + line0500 + line0505);
      }
      // These lines are cleared on every run, whatever was entered in them.
      setLong("mFIN40_0565", 0);
      setLong("mFIN40_0570", 0);
      setLong("mFIN40_0580", 0);
      setLong("mFIN40_0585", 0);
      setLong("mFIN40_0590", 0);
      setLong("mFIN40_0595", 0);
      setLong("mFIN40_0600", 0);
      setLong("mFIN40_0605", 0);
      setLong("mFIN40_0610", 0);
      setLong("mFIN40_0615", 0);
      setLong("mFIN40_0645", 0);
      setLong("mFIN40_0650", 0);
      setLong("mFIN40_0655", 0);
      setLong("mFIN40_0660", 0);
      setLong("mFIN40_0665", 0);
      setLong("mFIN40_0670", 0);
      setLong("mFIN40_0675", 0);


      // When ceic runs it sets both rbFINSCHEIC and PINSCHEIC; otherwise PINSCHEIC is cleared
      // here.
      if (B("rbFINSCHEIC"))
      {
      CallSub(new ceic());
      } else
      {
      setBoolean("PINSCHEIC", false);
      }

  	setLong("mFIN40_0725", getLong("mF1040_1180"));

      // Stored again with the amount that line0370 has already read, so a later run keeps it.
      setLong("mFIN40_0740", line0740);

  	// This stores the same mFIN40_0750 value that line0430 has already used.
  	setLong("mFIN40_0750", line0750);

  }//end docalc


    /**
     * Walks W-2 records from index 0 until rFW2_0050_i is null. For each of the four state slots
     * whose trimmed code starts with stateCode, it adds that slot's amount. A record with 500 in
     * the first slot and 200 in the third, both coded IN, adds 700; no records gives 0.
     */
    public long getW2StateWithholdingST(String stateCode) {
        long withheld = 0;
        for (int i = 0; !isNull("rFW2_0050_" + i); i++) {
            if (getString("stateFW2_0370_" + i).trim().startsWith(stateCode)) {
                withheld += getLong("mFW2_0400_" + i);
            }
            if (getString("stateFW2_0440_" + i).trim().startsWith(stateCode)) {
                withheld += getLong("mFW2_0470_" + i);
            }
            if (getString("stateFW2_0490_" + i).trim().startsWith(stateCode)) {
                withheld += getLong("mFW2_0520_" + i);
            }
            if (getString("stateFW2_0540_" + i).trim().startsWith(stateCode)) {
                withheld += getLong("mFW2_0570_" + i);
            }
        }
        return withheld;
    }
    /**
     * Uses the same walk and slot test as above, but adds the 0407, 0477, 0527 and 0577 amounts
     * instead.
     */
    public long getW2StateWithholdingC(String stateCode) {
        long withheld = 0;
        for (int i = 0; !isNull("rFW2_0050_" + i); i++) {
          if (getString("stateFW2_0370_" + i).trim().startsWith(stateCode)) {
              withheld += getLong("mFW2_0407_" + i);
          }
          if (getString("stateFW2_0440_" + i).trim().startsWith(stateCode)) {
              withheld += getLong("mFW2_0477_" + i);
          }
          if (getString("stateFW2_0490_" + i).trim().startsWith(stateCode)) {
              withheld += getLong("mFW2_0527_" + i);
          }
          if (getString("stateFW2_0540_" + i).trim().startsWith(stateCode)) {
            withheld += getLong("mFW2_0577_" + i);
          }
        }
        return withheld;
    }
}
