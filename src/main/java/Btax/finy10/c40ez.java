/*
 * Computes the Indiana IT-40 EZ form in docalc. While a flag is unset, it first blanks the line
 * fields, then fills header fields and derives each line from federal fields, entered lines and
 * chart text. The flow runs through income, capped deductions, a fixed 1000 or 2000, a 3.4%
 * amount, rate-based amounts from four chart strings, a 6% amount and W-2 withholding, then ends
 * in a refund or a balance due. Steps read fields stored by earlier steps, so their order matters,
 * and the optional csch1 and ceic sub-calculations run at fixed points. The two W-2 helpers total
 * withholding for a state code.
 */
package Btax.finy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c40ez extends calc {
  public void docalc()
  {
  
  	// While the flag is unset, every mFIN40_0NNN from 0350 to 0995 in steps of 5 is blanked.
  	// Because i always has three digits, the names come out as mFIN40_0350 and so on. The flag is
  	// then set, so later runs keep the entered lines.
  	if(!B("rbFIN40_2010"))
  	{
    		for (int i = 350; i < 999; i+=5)
    		{
  	  		setString("mFIN40_0" + i,"");
    		}
    	setBoolean("rbFIN40_2010", true);
    	}		
     
    setString("vsFIN40_0315F10L20", "sFSUM_0190");
    setString("vdFIN40_0310F73L8", "dFSUM_1150");
    
    
 	// Exactly one of these two flags is set, depending on whether sFIN40_0330F1L30 is empty.
 	setBoolean("rbFIN40_0320F44CY", !isEmpty("sFIN40_0330F1L30"));
 	setBoolean("rbFIN40_0320F44CN",  isEmpty("sFIN40_0330F1L30"));

  	addTitle("Indiana IT-40");

    //page 1
  	//Header Info
	  setString("sFIN40_0300F1L10", "TSOFT");
	  setString("sFIN40_0300F11L31" , getString("rFPREP_1340") );
	  setString("sFIN40_0300F42L10" , nstrip(getString("telFPREP_1420")));
	  setString("sFIN40_0300F52L13" , getString("chFPREP_1338") );
	  setString("sFIN40_0305F21L30" , getString("rFPREP_1340") );
	  setString("sFIN40_0305F51L30" , getString("rFPREP_1370") );
	  setString("sFIN40_0310F1L5" , "FSELF" );
	  setString("sFIN40_0310F8L20" , getString("rFPREP_1390") );
	  setString("sFIN40_0310F28L2" , getString("stateFPREP_1400") );
	  setString("sFIN40_0310F30L5" , getString("zipFPREP_1400") );
	  setString("sFIN40_0310F58L10" , nstrip(getString("telFPREP_1420")));

	  setString("sFIN40_BLOCK", "0150,0155,0160,0165,0170,0175,0180,0185,0190,0200,0205");
	  // Uses the same three-way choice of stored key for sFIN40_0315F1L5: the test setting first,
	  // then the case where both rbFESERVICES and rbFPREP are set.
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
	  setString("sFIN40_0315F31L2" , "EZ" );
	  addTitle("Indiana IT-40 EZ");

	  //print flag
      setBoolean("rbFIN40EZ", true);

      long line0350 = setLong("mFIN40_0350", getLong("mF1040_0750"));
      // On this form, line0370 is line0350 with nothing added.
      long line0370 = setLong("mFIN40_0370", line0350);

      // csch1 runs before mFIN40_9025 and mFIN40_0575 are read below, so any values it stores
      // there are used.
      if (B("rbFIN40SCH1")) {
        CallSub(new csch1());
      } else {
        setBoolean("PIN40SCH1", false);
      }
      // mFIN40_9025 is capped at 2500, so 3000 gives 2500 and 1800 stays 1800.
      long line0520 = setLong("mFIN40_0520", Math.min(getLong("mFIN40_9025"), 2500));
      long line0575 = getLong("mFIN40_0575");
      long line0620 = setLong("mFIN40_0620", line0520 + line0575);
      long line0375 = setLong("mFIN40_0375", line0620);
       
      long line0380 = nsetLong("mFIN40_0380", line0350 - line0375);
      // 2000 when rbF1040_FS2 is set, otherwise 1000; with a line0380 of 30000 and FS2 set,
      // line0405 is 28000.
      long line0400 = setLong("mFIN40_0400", B("rbF1040_FS2")?2000:1000);

      long line0405 = nsetLong("mFIN40_0405", line0380 - line0400);
      // 3.4% of line0405, so 28000 gives 952.
      long line0410 = setLong("mFIN40_0410", line0405 * 0.034);

      getString("sFST_0105").trim();
      long line0615 = getLong("mFIN40_0615");
      // line0405 is split into mFIN40_0615 and the rest, and each part is multiplied by its own
      // parsed rate at line0675.
      long line0610 = setLong("mFIN40_0610", line0405 - line0615);

      double fFIN40_9630 = 0.0;
      try {
        	// A text without a space throws at substring(0,-1), and the catch leaves the rate at
        	// 0.0.
        	String s = getString("chFIN40_0320F6L2").trim();
          // the rate is the next-to-last word of the chart text
          s = s.substring(0,s.lastIndexOf(' '));
          fFIN40_9630 = Double.valueOf(s.substring(s.lastIndexOf(' ')+1).trim()).floatValue();          
      } catch (Exception ex) {} 
      double fFIN40_9660 = 0.0;
      try {
        	String s = getString("chFIN40_0320F10L2").trim();
          // the rate is the next-to-last word of the chart text
          s = s.substring(0,s.lastIndexOf(' '));
          fFIN40_9660 = Double.valueOf(s.substring(s.lastIndexOf(' ')+1).trim()).floatValue();          
      } catch (Exception ex) {} 
      fFIN40_9630 = setDouble("fFIN40_9630", fFIN40_9630);
      fFIN40_9660 = setDouble("fFIN40_9660", fFIN40_9660);      

      // The inner setLong calls store the two products in 0655 and 0660, and 0675 is their sum.
      long line0675 = setLong("mFIN40_0675", setLong("mFIN40_0655", line0610 * fFIN40_9630) + setLong("mFIN40_0660", line0615 * fFIN40_9660));
      
      long line9730_0645 = getLong("mFIN40_9730");
      // Both bases have 1000 taken off: 9740 from mFIN40_9730, and 9700 from line0350 less
      // mFIN40_9730, with that difference kept in 9690. With line0350 at 40000 and 9730 at 5000,
      // 9690 is 35000, 9700 is 34000 and 9740 is 4000.
      long line9740_0650 = nsetLong("mFIN40_9740", line9730_0645 - 1000);
      
      long line9700_0655 = nsetLong("mFIN40_9700", setLong("mFIN40_9690", line0350 - line9730_0645) - 1000);

      double fFIN40_9710 = 0.00;
      double fFIN40_9750 = 0.00;
      
      // the rate is the last word of the chart text
      try {
      	String s = getString("chFIN40_0320F8L2").trim();
        // The last word is parsed directly. With no space, index -1 + 1 = 0 keeps the whole text,
        // and text that is not a number leaves the rate at 0.0.
        s = s.substring(s.lastIndexOf(' ')+1).trim();
      	fFIN40_9710 = Double.valueOf(s);
      } catch (Exception ex) {} 

      try {
      	String s = getString("chFIN40_0320F12L2").trim();
      	s = s.substring(s.lastIndexOf(' ')+1).trim();
      	fFIN40_9750 = Double.valueOf(s);
      } catch (Exception ex) {} 
      
      // A last-word rate is kept only when its paired rate above is 0, so only one rate of each
      // pair can be nonzero.
      fFIN40_9710 = setDouble("fFIN40_9710", (fFIN40_9630==0)? fFIN40_9710 : 0);
      fFIN40_9750 = setDouble("fFIN40_9750", (fFIN40_9660==0)? fFIN40_9750 : 0);      
     
      // 0415 adds 0675 to 9770, which is the sum of the two products stored in 9720 and 9760.
      long line0415 = setLong("mFIN40_0415", line0675 + setLong("mFIN40_9770", setLong("mFIN40_9720",line9700_0655 * fFIN40_9710) + setLong("mFIN40_9760",line9740_0650 * fFIN40_9750)));
     
      long line9540 = setLong("mFIN40_9540", getLongTotal("mFIN40_", "9500,9510,9520,9530"));
      // 6% of the 9500 to 9530 total held in 9540, so 1000 gives 60.
      long line9550 = setLong("mFIN40_9550", line9540  * 0.06);
      long line9560 = getLong("mFIN40_9560");
      long line9570 = nsetLong("mFIN40_9570", line9550 - line9560);
      long line0420 = setLong("mFIN40_0420", line9570);


      long line0430 = setLong("mFIN40_0430", line0410 + line0415 + line0420);

      long line0435 = setLong("mFIN40_0435", getW2StateWithholdingST("IN"));

      long line0440 = setLong("mFIN40_0440", getW2StateWithholdingC("IN"));

      // 6% of mF1040_1180 is stored in 9050, copied to 0755 and 0455, and counted once in
      // line0460.
      long line9040 = setLong("mFIN40_9040", getLong("mF1040_1180"));
      long line9050 = setLong("mFIN40_9050", line9040 * 0.06);
      long line0755 = setLong("mFIN40_0755", line9050);
      long line0455 = setLong("mFIN40_0455",line0755);
      long line0460 = setLong("mFIN40_0460", line0435 + line0440 + line0755);

      long line0470 = getLong("mFIN40_0470");
      long line9000 = getLong("mFIN40_9000");
      long line0505 = getLong("mFIN40_0505");
      // If line0460 exceeds line0430, 0465 holds the excess and 0490 holds that excess less 0470.
      // Otherwise 0465 and 0490 are 0, and 0510 gets the shortfall in 9010 plus 9000 and 0505.
      // Equal totals take the else branch with 9010 = 0.
      if (line0460 > line0430) {
        setLong("mFIN40_0490", nsetLong("mFIN40_0465", line0460 - line0430) - line0470);
        nsetLong("mFIN40_9010", 0);
        setLong("mFIN40_0510", 0);
      } else {
      	nsetLong("mFIN40_0465", 0);
      	setLong("mFIN40_0490", 0);
        // refund plus carried amounts
        setLong("mFIN40_0510", nsetLong("mFIN40_9010", line0430 - line0460) + line9000 + line0505);
      }

      if (B("rbFINSCHEIC"))
      {
      CallSub(new ceic());
      } else
      {
      setBoolean("PINSCHEIC", false);
      }
      
      setLong("mFIN40_0725", getLong("mF1040_1180"));
      
      // mFIN40_0750 is filled from mF1040_1105 only after every line above has been computed.
      setLong("mFIN40_0750", getLong("mF1040_1105"));

      setBoolean("PIN40EZ", true);
  }//end docalc
  
    /**
     * Walks W-2 records from index 0 until rFW2_0050_i is null and adds the amount of each state
     * slot whose trimmed code starts with stateCode; no records gives 0.
     */
    public long getW2StateWithholdingST(String stateCode) {
        long withheld = 0;
        for (int i = 0; !isNull("rFW2_0050_" + i); i++) {
            if (getString("stateFW2_0370_" + i).trim().startsWith(stateCode)) {
                withheld += getLong("mFW2_0400_"+i);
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
     * Uses the same loop, but sums the 0407, 0477, 0527 and 0577 amounts of the matching slots.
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
