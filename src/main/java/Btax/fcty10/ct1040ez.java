/*
 * Computes a Connecticut resident return by filling CT 1040 fields from federal return, W-2 and
 * 1099-R data held in the field store inherited from calc, then checking the results. docalc first
 * sets fixed header values and copies the filing status and federal AGI. It then walks the form
 * lines in order, and each optional schedule is either run through CallSub or marked absent with
 * its result field zeroed before the line that reads it. Connecticut withholding is gathered into
 * seven numbered slots plus an overflow total, the payment worksheet is prefilled, and a final
 * block re-derives each line and posts an error on any field that disagrees. setEinNum copies an
 * identifier keeping only its digits.
 */
package Btax.fcty10;

import Btax.base.calc;

import java.util.Date;

public class ct1040ez extends calc {

  /**
   * Order matters throughout, because each line reads fields that earlier steps or schedule
   * sub-calculations have just written; moving a schedule call below the line that reads its
   * result would use a stale value.
   */
  public void docalc() {
    setDate("dFCT40_0305F57L8",new Date());
    setString("sFCT40_0300F1L10", "ACMEFILING");
    setString("sFCT40_0300F11L31",getString("rFPREP_1340"));
    setString("telFCT40_0300F42L10", getString("telFPREP_1420"));
    setString("sFCT40_0300F52L13",getString("chFPREP_1338"));
    setString("sFCT40_0305F46L8", "CT1040  ");
    setString("sFCT40_0305F54L3", "018");
    setString("sFCT40_0310F1L30", "ACME.EXAMPLE");
    setString("sFCT40_0310F31L15","ACME.EXAMPLE");
    setString("sFCT40_0310F46L4", "2010");
    setString("sFCT40_0310F50L5", "2010");
    setString("sFCT40_0305F29L8", "20100101");
    setString("sFCT40_0305F37L8", "20101231");
    setLong("mFCT40_FSIZE", 11L);
    setLong("mFCT40_FMULT", 1000000000L);
    addTitle("Connecticut State Taxes - CT 1040");
    setBoolean("rbFCT1040",true);
    setBoolean("PCT1040",true);
    //Filing status, taken from the federal return if none is checked
    if(!B("rbFCT40_0305F45C1") && !B("rbFCT40_0305F45C2") && !B("rbFCT40_0305F45C3") && !B("rbFCT40_0305F45C4"))
    {
      // Runs only when no CT status box is set, so a choice already made is kept. Federal status 5
      // maps to CT box 2, and with no federal status all four boxes stay unset.
      if(B("rbF1040_FS1")) { setBoolean("rbFCT40_0305F45C1",true); }
      else if(B("rbF1040_FS2")) { setBoolean("rbFCT40_0305F45C2",true); }
      else if(B("rbF1040_FS3")) { setBoolean("rbFCT40_0305F45C3",true); }
      else if(B("rbF1040_FS4")) { setBoolean("rbFCT40_0305F45C4",true); }
      else if(B("rbF1040_FS5")) { setBoolean("rbFCT40_0305F45C2",true); }	// QW
    }
    //Line 1: set 0350 equal to federal AGI (0750)
    long L1 = setLong("mFCT40_0350",getLong("mF1040_0750"));
    if (B("rbFCT1040SCH1")) { CallSub(new cct1040sch1()); }
    else {
      setBoolean("PCT1040SCH1",false);
      setLong("mFCT40_0355",0L); //additions
      setLong("mFCT40_0365",0L); //subtractions
    }
    //Add
     long L2 = getLong("mFCT40_0355");
     long L3 = setLong("mFCT40_0360",(L1 + L2));
    //Subtract
     long L4 = getLong("mFCT40_0365");
     long L5 = nsetLong("mFCT40_0370",(L3 - L4));
     // The status code passed to CalcTax follows the first checked CT box in the order 1 to 4. It
     // is 0 when none is checked, which happens when the federal return has no status either.
     long L6 = setLong("mFCT40_0385",cct1040.CalcTax(L5,
        B("rbFCT40_0305F45C1") ? 1 :
        B("rbFCT40_0305F45C2") ? 2 :
        B("rbFCT40_0305F45C3") ? 3 :
        B("rbFCT40_0305F45C4") ? 4 : 0));

    if (B("rbFCT1040SCH2")) {
      CallSub(new cct1040sch2());
    } else {
      setBoolean("PCT1040SCH2",false);
      setLong("mFCT40_0400",0L);
    }
    //Line 7
     long L7 = getLong("mFCT40_0400");
    //Line 8
     long L8 = nsetLong("mFCT40_0405",(L6 - L7));

    if (B("rbFCT6251")) {
      CallSub(new cct6251());
    } else {
      setBoolean("PCT6251",false);
      setLong("mFCT40_0410",0L);
    }
    // Tested after the branch rather than in the else, so these fields are zeroed whenever PCT6251
    // ends up false, including when the sub-calculation leaves it false.
    if (!B("PCT6251")) {
      setLong("mFCT40_0830",0L);
      setLong("mFCT40_0845",0L);
      setLong("mFCT40_0850",0L);
      setLong("mFCT40_0855",0L);
    }
    //Line 9
     long L9 = getLong("mFCT40_0410");
    //Line 10
     long L10 = setLong("mFCT40_0415",(L8 + L9));

    //Schedule CT-1040 Sch 3
    if (B("rbFCT1040SCH3")) {
      CallSub(new cct1040sch3());
    } else {
      setBoolean("PCT1040SCH3",false);
      setLong("mFCT40_0420",0L);
    }
    //Line 11
     long L11 = getLong("mFCT40_0420");
    //Line 12
     long L12 = nsetLong("mFCT40_0425",(L10 - L11));
    //Line 13
     long L13 = getLong("mFCT40_0430");
     long L14 = nsetLong("mFCT40_0435",(L12 - L13));

    if (B("rbFCT1040SCH4")) {
      CallSub(new cct1040sch4());
    } else {
      setBoolean("PCT1040SCH4",false);
      setLong("mFCT40_0440",0L);
    }

    //Line 15
     long L15 = getLong("mFCT40_0440");
    //Line 16
     long L16 = setLong("mFCT40_0445",(L14 + L15));
    long L17 = setLong("mFCT40_0450",L16);

    //Sch 4 values for lines 18a-18g
     int num = 0;
     // num counts filled slots, up to seven, and tot collects CT amounts that do not fit. Both are
     // shared by the W-2 and 1099-R loops, so 1099-Rs only get the slots the W-2s left.
     long tot = 0L;
    //go through W2's and fill out lines
    for (int i=0;!isNull("rFW2_0050_"+i);i++) {
      if (!B("rbFW2_0265_"+i)) {
        //Schedule 4 values
        if (num < 7) {
          //W2  State #1
          if (getString("stateFW2_0370_"+i).trim().startsWith("CT")) {
             // Slot k uses amount field 460+10k, identifier field 455+10k and mFCT40_ field
             // 9800+5k. For k=2 these are mFCT40_0480, einFCT40_0475 and mFCT40_9810. In this
             // phase the else-if chain uses only the first state block starting with CT on each
             // W-2.
             setLong("mFCT40_0"+(460+10*num),getLong("mFW2_0400_"+i)+getLong("mFW2_0407_"+i));
            // An overridden identifier is left as set; only the amounts are rewritten.
            if (!isOverride("einFCT40_0"+(455+10*num)))
             setString("einFCT40_0"+(455+10*num),getString("einFW2_0040_"+i));
             setLong("mFCT40_"+(9800+5*num),getLong("mFW2_0390_"+i));
             num++;
          //W2  State #2
          } else if (getString("stateFW2_0440_"+i).trim().startsWith("CT")) {
             setLong("mFCT40_0"+(460+10*num),getLong("mFW2_0470_"+i)+getLong("mFW2_0477_"+i));
            if (!isOverride("einFCT40_0"+(455+10*num)))
             setString("einFCT40_0"+(455+10*num),getString("einFW2_0040_"+i));
             setLong("mFCT40_"+(9800+5*num),getLong("mFW2_0460_"+i));
             num++;
          //W2  State #3
          } else if (getString("stateFW2_0490_"+i).trim().startsWith("CT")) {
             setLong("mFCT40_0"+(460+10*num),getLong("mFW2_0520_"+i)+getLong("mFW2_0527_"+i));
            if (!isOverride("einFCT40_0"+(455+10*num)))
             setString("einFCT40_0"+(455+10*num),getString("einFW2_0040_"+i));
             setLong("mFCT40_"+(9800+5*num),getLong("mFW2_0515_"+i));
             num++;
          //W2  State #4
          } else if (getString("stateFW2_0540_"+i).trim().startsWith("CT")) {
             setLong("mFCT40_0"+(460+10*num),getLong("mFW2_0570_"+i)+getLong("mFW2_0577_"+i));
            if (!isOverride("einFCT40_0"+(455+10*num)))
             setString("einFCT40_0"+(455+10*num),getString("einFW2_0040_"+i));
             setLong("mFCT40_"+(9800+5*num),getLong("mFW2_0560_"+i));
             num++;
          }
        } else {
          // After seven slots, every CT state block on the W-2 adds the same two amounts a slot
          // would hold to the line 18g total.
          if (getString("stateFW2_0370_"+i).trim().startsWith("CT")) {
             tot += getLong("mFW2_0400_"+i)+getLong("mFW2_0407_"+i);
          }
          if (getString("stateFW2_0440_"+i).trim().startsWith("CT")) {
             tot += getLong("mFW2_0470_"+i)+getLong("mFW2_0477_"+i);
          }
          if (getString("stateFW2_0490_"+i).trim().startsWith("CT")) {
             tot += getLong("mFW2_0520_"+i)+getLong("mFW2_0527_"+i);
          }
          if (getString("stateFW2_0540_"+i).trim().startsWith("CT")) {
             tot += getLong("mFW2_0570_"+i)+getLong("mFW2_0577_"+i);
          }
        }
      }
    }
    // 1099-R entries fill slots the same way, checking the first state block and then the second,
    // with at most one slot or one overflow amount per form.
    for (int i=0;!isNull("rF1099RI_0020_"+i);i++) {
      if (num < 7) {
        //state f1099r #1
        if (getString("stateF1099RI_0246_"+i).trim().startsWith("CT")) {
           setLong("mFCT40_0"+(460+10*num),getLong("mF1099RI_0240_"+i)+getLong("mF1099RI_0260_"+i));
          if (!isOverride("einFCT40_0"+(455+10*num)))
           setString("einFCT40_0"+(455+10*num),getString("einF1099RI_0050_"+i));
           setLong("mFCT40_"+(9800+5*num),getLong("mF1099RI_0255_"+i));
           num++;
        //state f1099r #2
        } else if (getString("stateF1099RI_0286_"+i).trim().startsWith("CT")) {
           setLong("mFCT40_0"+(460+10*num),getLong("mF1099RI_0280_"+i)+getLong("mF1099RI_0310_"+i));
          if (!isOverride("einFCT40_0"+(455+10*num)))
           setString("einFCT40_0"+(455+10*num),getString("einF1099RI_0050_"+i));
           setLong("mFCT40_"+(9800+5*num),getLong("mF1099RI_0300_"+i));
           num++;
        }
      } else {
        if (getString("stateF1099RI_0246_"+i).trim().startsWith("CT")) {
           tot += getLong("mF1099RI_0240_"+i)+getLong("mF1099RI_0260_"+i);
        } else if (getString("stateF1099RI_0286_"+i).trim().startsWith("CT")) {
           tot += getLong("mF1099RI_0280_"+i)+getLong("mF1099RI_0310_"+i);
        }
      }
    }
    //fill out empty states
    for (int i=num;i<7;i++) {
       // Zeroes the unused slots from num up to six so values from an earlier run do not remain;
       // when num is already seven the loop does nothing.
       setLong("mFCT40_"+(9800+5*i),0L);
      if (!isOverride("einFCT40_0"+(455+10*i)))
       setString("einFCT40_0"+(455+10*i),"");
       setLong("mFCT40_0"+(460+10*i),0L);
    }
    // Each mFCT40 identifier field receives the digits-only copy of the matching einFCT40 slot,
    // empty slots included.
    setEinNum("mFCT40_0455","einFCT40_0455");
    setEinNum("mFCT40_0465","einFCT40_0465");
    setEinNum("mFCT40_0475","einFCT40_0475");
    setEinNum("mFCT40_0485","einFCT40_0485");
    setEinNum("mFCT40_0495","einFCT40_0495");
    setEinNum("mFCT40_0505","einFCT40_0505");
    setEinNum("mFCT40_0515","einFCT40_0515");
    //Line 18g: CT amounts beyond the seven listed entries
     setLong("mFCT40_0525",tot);
    ////end schedule 4
    //Line 19
    long L18 = setLong("mFCT40_0530",getLongTotal("mFCT40_","0460,0470,0480,0490,0500,0510,0520,0525"));
    long L18a = getLong("mFCT40_0535");
    long L18b = getLong("mFCT40_0540");
    long L19 = setLong("mFCT40_0545",L18 + L18a + L18b);

    //Line 20
     long L20 = nsetLong("mFCT40_0550",(L19 - L17));
     long L20a = getLong("mFCT40_0555");

    if (B("rbFCT1040SCH5")) {
      CallSub(new cct1040sch5());
    } else {
      setBoolean("PCT1040SCH5",false);
      setLong("mFCT40_0560",0L);
    }
    //Line 21
     long L21 = getLong("mFCT40_0560");
    //Line 22
     long L22 = getLong("mFCT40_0600");
    //Line 23
     long L23 = getLong("mFCT40_0605");
    //Line 24
     long L24 = getLong("mFCT40_0610");
    //prefill step 4 of worksheet
    if (L17 > L19) {
      nsetLong("mFCT40_0590",0L);		// amount paid w WS step 2
      setLong("mFCT40_0615",nsetLong("mFCT40_0595",(L17 - L19))+L22+L23+L24);	// WS step 4
    } else {
      nsetLong("mFCT40_0590",L20 - L20a - L21);	// Amount paid w WS step 2
      nsetLong("mFCT40_0595",0L);				// WS amount overpaid step 4
      setLong("mFCT40_0615",0L);
    }

    // Each check re-derives a line from values already read and posts the message on that field
    // when they differ. The paired checks split on the sign of the difference: when it is zero or
    // negative the line must be 0.
    if (L1 != getLong("mF1040_0750")) {
      addError("Must equal Fed AGI","mFCT40_0350");
    }
    if (L2 != getLong("mFCT40_0655")) {
      addError("Must equal Sch 1 Line 39","mFCT40_0355");
    }
    if (L3 != (L1 + L2)) {
      addError("Must equal Line 1 + Line 2","mFCT40_0360");
    }
    if (L4 != getLong("mFCT40_0710")) {
      addError("Must equal Sch 1 Line 50","mFCT40_0365");
    }
    if (L5 != Math.max(0L, L3 - L4)) {
      addError("Must equal Line 3 - Line 4","mFCT40_0370");
    }
    if (L6 > L7 && L8 != (L6 - L7)) {
      addError("Must equal Line 6 - Line 7","mFCT40_0405");
    }
    if (L6 <= L7 && L8 != 0L ) {
      addError("Must equal 0","mFCT40_0405");
    }
    if (L10 != (L8 + L9)) {
      addError("Must equal Line 8 + Line 9","mFCT40_0415");
    }
    if (L11 != getLong("mFCT40_0825")) {
      addError("Must equal Sch 3 Line 68","mFCT40_0420");
    }
    if ((L10 - L11) > 0L && L12 != (L10 - L11)) {
      addError("Must equal Line 10 - Line 11","mFCT40_0425");
    }
    if ((L10 - L11) <= 0L && L12 != 0L )  {
      addError("Must equal 0","mFCT40_0425");
    }
    if ((L12 - L13) > 0L && L14 != (L12  - L13)) {
      addError("Must equal Line 10 - Line 11","mFCT40_0435");
    }
    if ((L12 - L13) <= 0L && L14 != 0L )  {
      addError("Must equal 0","mFCT40_0435");
    }
  }
  /**
   * Copies the string in getField to setField keeping only the characters 0 to 9, so "12-3456789"
   * becomes "123456789"; a null value gives an empty string.
   */
  public void setEinNum(String setField,String getField)
  {
     String out = getString(getField);
     String test = "0123456789";
     if (out == null)
        out = "";
     String newout = "";
     for (int i = 0; i < out.length(); i++) {
        // keep only digit characters
        String testin = out.substring(i, i + 1);
        // Each one-character substring is kept only if indexOf finds it in the digit list.
        if (test.indexOf(testin) != -1) {
           newout = ""+newout+""+testin;
        }
     }

     setString(setField,newout);
  }
}
