/*
 * Runs one calculation and validation pass over a return's named fields. It first sends each
 * selected schedule to CallSub and clears the P990S flag of each schedule not selected. It then
 * checks the header dates, organization type and preparer data, fills blank filing fields from the
 * preparer or company fields, and checks the signer and PIN entries. At rbF990EZ it splits: EZ
 * returns get their amounts derived and checked, and other returns get each yes answer matched to
 * a selected schedule. Errors build up through addError instead of stopping the pass, and each
 * default is written before the check that reads it.
 */
package Btax.f990ezy10;

import Btax.base.calc;

import java.util.Date;

/**
 * Calculator subclass whose only member is the docalc override; it keeps no fields and works
 * entirely through inherited calc methods keyed by field name.
 */
public class c990ez extends calc {

  /**
   * Order matters: schedule dispatch, then header and date checks, preparer and filer defaults,
   * signer and PIN checks, and last the EZ-or-other split. Defaults such as telF0990_4120 are
   * copied before the check that would report them, so moving a check above its default would flag
   * fields the pass fills itself.
   */
  @Override  public void docalc() {


    // run the selected schedules
    if(B("rbF990SA")) {
        this.CallSub("Btax.f990say10.c990sa");
    } else {
        this.setBoolean("P990SA",false);
    }
    if(B("rbF990SB")) {
        this.CallSub("Btax.f990sby10.c990sb");
    } else {
        this.setBoolean("P990SB",false);
    }
    if(B("rbF990SC")) {
        this.CallSub("Btax.f990scy10.c990sc");
    } else {
        this.setBoolean("P990SC",false);
    }
    if(B("rbF990SD")) {
        this.CallSub("Btax.f990sdy10.c990sd");
    } else {
        this.setBoolean("P990SD",false);
    }
    if(B("rbF990SE")) {
        this.CallSub("Btax.f990sey10.c990se");
    } else {
        this.setBoolean("P990SE",false);
    }
    if(B("rbF990SF")) {
        this.CallSub("Btax.f990sfy10.c990sf");
    } else {
        this.setBoolean("P990SF",false);
    }
    if(B("rbF990SG")) {
        this.CallSub("Btax.f990sgy10.c990sg");
    } else {
        this.setBoolean("P990SG",false);
    }
    if(B("rbF990SH")) {
        this.CallSub("Btax.f990shy10.c990sh");
    } else {
        this.setBoolean("P990SH",false);
    }
    if(B("rbF990SI")) {
        this.CallSub("Btax.f990siy10.c990si");
    } else {
        this.setBoolean("P990SI",false);
    }
    if(B("rbF990SJ")) {
        this.CallSub("Btax.f990sjy10.c990sj");
    } else {
        this.setBoolean("P990SJ",false);
    }
    if(B("rbF990SK")) {
        this.CallSub("Btax.f990sky10.c990sk");
    } else {
        this.setBoolean("P990SK",false);
    }
    if(B("rbF990SL")) {
        this.CallSub("Btax.f990sly10.c990sl");
    } else {
        this.setBoolean("P990SL",false);
    }
    if(B("rbF990SM")) {
        this.CallSub("Btax.f990smy10.c990sm");
    } else {
        this.setBoolean("P990SM",false);
    }
    if(B("rbF990SN")) {
        this.CallSub("Btax.f990sny10.c990sn");
    } else {
        this.setBoolean("P990SN",false);
    }
    if(B("rbF990SO")) {
        this.CallSub("Btax.f990soy10.c990so");
    } else {
        this.setBoolean("P990SO",false);
    }
    if(B("rbF990SR")) {
        this.CallSub("Btax.f990sry10.c990sr");
    } else {
        this.setBoolean("P990SR",false);
    }

    // An empty value passes, and so does length 4; any other length is flagged, e.g. "123" (length
    // 3) fails while "1234" passes.
    if (this.getString("sF0990_6155").length() > 0 && this.getString("sF0990_6155").length() != 4) {
        addError("Must be 4 characters", "sF0990_6155");
    } 

    // After this step rbF990_2010 is true on every pass, whatever it held on entry.
    if (!this.B("rbF990_2010")) {
        this.setBoolean("rbF990_2010", true);
    }
    // Two fixed cutoffs bound the period end date that this return year accepts.
    Date dCY1 = new Date("12/31/2010");
    Date dCY2 = new Date("11/30/2011");

    this.getDate("dF0990_0010");
    Date dEnd = this.getDate("dF0990_0020");

    this.setBoolean("rbF0990_0880CYNA", false);

    // Only the end date dF0990_0020 is tested, yet both messages are attached to dF0990_0010. A
    // null end date skips both tests, and before and after are strict, so an end date exactly on
    // either cutoff raises nothing.
    if (dEnd != null) {
      if (dEnd.before(dCY1)) {
        addError("This is a tax year 2009 return", "dF0990_0010");
      }
    }
    if (dEnd != null) {
      if (dEnd.after(dCY2)) {
        addError("This is a tax year 2010 return", "dF0990_0010");
      }
    }

    // preparer
    if(this.B("rbFPREP")) {
      // With rbFPREP set, each preparer field is passed to setPrep with its key. The SSN goes
      // through setPrep only when rbF0990_4220 holds; otherwise a filled SSN is reported as "Must
      // be blank".
      if(this.B("rbF0990_4220")) {
        this.setPrep("ssnFPREP_0810", "ssnptin");
      } else {
        if(!this.isEmpty("ssnFPREP_0810")) {
          addError("Must be blank", "ssnFPREP_0810");
        }
      }
      this.setPrep("rFPREP_0820", "prepname");
      this.setPrep("rFPREP_0821", "firmname");
      // When rbFPREP_0831 holds, the EIN is blanked instead of filled. The EIN-required check
      // further down is skipped in that same case, so the two stay in step.
      if(this.B("rbFPREP_0831")) {
        this.setString("einFPREP_0830", "");
      } else {
        this.setPrep("einFPREP_0830", "ein");
      }
      this.setPrep("rFPREP_0840", "address");
      this.setPrep("rFPREP_0843", "city");
      this.setPrep("stateFPREP_0844", "state");
      this.setPrep("zipFPREP_0844", "zip");
      this.setPrep("telFPREP_0855", "telephone");
    } else {
      // Without rbFPREP these preparer fields are blanked, and the rF8453 defaults further down
      // come from the company fields instead.
      this.setString("ssnFPREP_0810", "");
      this.setString("rFPREP_0820", "");
      this.setString("einFPREP_0830", "");
      this.setString("rFPREP_0840", "");
      this.setString("rFPREP_0843", "");
      this.setString("stateFPREP_0844", "");
      this.setString("zipFPREP_0844", "");
      this.setString("telFPREP_0855", "");
    }
    try {
        // If none of the four organization-type flags is chosen, the same message goes on all four
        // so that each control is marked.
        if (!B("rbF0990_6070") && !B("rbF0990_6072") && !B("rbF0990_6080")   && !B("rbF0990_6090")) {
          this.addError("Must select on organization type", "rbF0990_6090");
          this.addError("Must select on organization type", "rbF0990_6080");
          this.addError("Must select on organization type", "rbF0990_6070");
          this.addError("Must select on organization type", "rbF0990_6072");
        }
    } catch (Exception e) {
    }
    // Choosing the 6070 organization type makes sF0990_6075 mandatory.
    if(this.B("rbF0990_6070") && isEmpty("sF0990_6075")) {
        addError("This is required","sF0990_6075");
    }
    // The three rbF845E conditions are disjoint, so at most one flag ends up true. All three are
    // false when rbF990 is off or when both EZ and PF are on.
    this.setBoolean("rbF845E_0100", B("rbF990") && !B("rbF990EZ") && !B("rbF990PF"));
    this.setBoolean("rbF845E_0120", B("rbF990") && B("rbF990EZ") && !B("rbF990PF"));
    this.setBoolean("rbF845E_0140", B("rbF990") && !B("rbF990EZ") && B("rbF990PF"));
    if(this.B("rbF845E_0100")) {
        // The 0100 case copies mF0990_0315 and blanks 0220, the 0120 case copies mF0990_2185 and
        // blanks 0200, and the 0140 case leaves both amount fields as they were.
        this.setLong("mF845E_0200",getLong("mF0990_0315"));
        this.setString("mF845E_0220","");
    }
    if(this.B("rbF845E_0120")) {
        this.setString("mF845E_0200","");
        this.setLong("mF845E_0220",getLong("mF0990_2185"));
    }
    // If neither of the 6160 and 6170 pair is chosen, 6160 becomes the default.
    if(!B("rbF0990_6160") && !B("rbF0990_6170")) {
        setBoolean("rbF0990_6160", true);
    }

    if(!isEmpty("rFPREP_0820") && !this.B("rbFPREP_0831")) {
        // if preparer and no self-employment number
        if (isEmpty("einFPREP_0830")) {
            addError("This is required","einFPREP_0830");
        }
    } 
    // Each filing field is filled only while it is still null, so values already entered are kept.
    // The source is the preparer fields when rbFPREP holds and the company fields otherwise. The
    // company branch sets nothing for ssnF8453_0120 or sFPREP_9140.
    if(this.B("rbFPREP")) {
        if(isNull("einF8453_0100"))   { this.setString("einF8453_0100", this.getString("einFPREP_0830")); }
        if(isNull("ssnF8453_0120"))   { this.setString("ssnF8453_0120", this.getString("ssnFPREP_0810")); }
        if(isNull("rF8453_0040"))     { this.setString("rF8453_0040", this.getString("rFPREP_0820")); }
        if(isNull("rF8453_0050"))     { this.setString("rF8453_0050", this.getString("rFPREP_0840")); }
        if(isNull("rF8453_0060"))     { this.setString("rF8453_0060", this.getString("rFPREP_0843")); }
        if(isNull("stateF8453_0070")) { this.setString("stateF8453_0070", this.getString("stateFPREP_0844")); }
        if(isNull("zipF8453_0070"))   { this.setString("zipF8453_0070", this.getString("zipFPREP_0844")); }
        if(isNull("telF8453_0110"))   { this.setString("telF8453_0110", this.getString("telFPREP_0855")); }
        if(isNull("sFPREP_9140"))     { this.setString("sFPREP_9140", this.getString("rEMAIL")); }
    } else {
        if(isNull("einF8453_0100"))   { this.setString("einF8453_0100", this.getString("einCOID")); }
        if(isNull("rF8453_0040"))     { this.setString("rF8453_0040", this.getString("rCONAME")); }
        if(isNull("rF8453_0050"))     { this.setString("rF8453_0050", this.getString("rCOADD1")); }
        if(isNull("rF8453_0060"))     { this.setString("rF8453_0060", this.getString("rCOCITY")); }
        if(isNull("stateF8453_0070")) { this.setString("stateF8453_0070", this.getString("stateCOSTZ")); }
        if(isNull("zipF8453_0070"))   { this.setString("zipF8453_0070", this.getString("zipCOSTZ")); }
        if(isNull("telF8453_0110"))   { this.setString("telF8453_0110", this.getString("telCOTEL")); }
    }
    // Padding with three spaces lets substring(0,2) work on short input: "A" becomes "A   ", then
    // "A ", then "A" after trim; "" gives "  " and then ""; "XYZ" gives "XY".
    this.setString("chF8453_2010",(this.getString("sF8453_2010") + "   ").substring(0,2).trim());
    // The current date is stamped only when none is stored, so a stored date is never replaced.
    if(this.isNull("dFPREP_9150")) {
        this.setDate("dFPREP_9150", new Date());
    }
    // When rbF8453_9020 is not chosen, rbF8453_9030 is set true as the default.
    if(!this.B("rbF8453_9020")) { this.setBoolean("rbF8453_9030",true); }
    // A null phone or email here takes the company phone or rEMAIL before the signer checks below
    // run.
    if(this.isNull("telF8453_9080")) {
        this.setString("telF8453_9080", this.getString("telCOTEL"));
    }
    if(this.isNull("rF8453_9100")) {
        this.setString("rF8453_9100", this.getString("rEMAIL"));
    }
    // Three signer fields are required regardless of filer type; the first is tested with isEmpty,
    // the other two with isNull.
    if(this.isEmpty("sF0990_1755")) {
       this.addError("This is required","sF0990_1755");
    }
    if(this.isNull("rF8453_9060")) {
       this.addError("This is required","rF8453_9060");
    }
    if(this.isNull("rF8453_9070")) {
       this.addError("This is required","rF8453_9070");
    }
    // ONLINEFILER is matched ignoring case. For it, all three of sF8453_0465, sFPREP_PIN and
    // sFPREP_TPIN must be empty. For any other value all three are required, and each PIN must be
    // exactly 5 characters long, so "1234" gets "Must be 5 digits".
    if(this.getString("sF8453_9050").equalsIgnoreCase("ONLINEFILER")) {
        if(!this.isEmpty("sF8453_0465")) {
           this.addError("Must be blank for ONLINE FILER","sF8453_0465");
        }
        if(!this.isEmpty("sFPREP_PIN")) {
           this.addError("Must be blank for ONLINE FILER","sFPREP_PIN");
        }
        if(!this.isEmpty("sFPREP_TPIN")) {
           this.addError("Must be blank for ONLINE FILER","sFPREP_TPIN");
        }
    } else {
        if(this.isEmpty("sF8453_0465")) {
            this.addError("This is required","sF8453_0465");
        }
        // pin
        if(this.isEmpty("sFPREP_PIN")) {
            this.addError("This is required","sFPREP_PIN");
        } else if(this.getString("sFPREP_PIN").length() != 5) {
            this.addError("Must be 5 digits","sFPREP_PIN");
        }
        if(this.isEmpty("sFPREP_TPIN")) {
            this.addError("This is required","sFPREP_TPIN");
        } else if(this.getString("sFPREP_TPIN").length() != 5) {
            this.addError("Must be 5 digits","sFPREP_TPIN");
        }
    }
    // Exactly one of sF0990_4100 and sF0990_4110 must be present. Both null and both present each
    // put an error on 4100.
    if (this.isNull("sF0990_4100") && this.isNull("sF0990_4110")) {
    	this.addError("This is required", "sF0990_4100");
    } else if (!this.isNull("sF0990_4100") && !this.isNull("sF0990_4110")){
    	this.addError("Must be blank if company is entered", "sF0990_4100");
    }

    // A telCOTEL value equal to its own field key, ignoring case, is cleared before the copy into
    // telF0990_4120 below.
    if(this.getString("telCOTEL").equalsIgnoreCase("telCOTEL")) {
        this.setString("telCOTEL","");
    }
    // The copy must come before the required check, so that check reports telF0990_4120 only when
    // the copy left it null.
    if(this.isNull("telF0990_4120")) {
        this.setString("telF0990_4120",this.getString("telCOTEL"));
    }
    // telephone
    if(this.isNull("telF0990_4120")) {
       this.addError("This is required","telF0990_4120");
    }
    // When 6195 or 6190 holds, a group number must be absent. Otherwise, when 6180 holds, a group
    // number must be entered. If none of the three holds, nothing is checked.
    if ((B("rbF0990_6195") || B("rbF0990_6190")) && !this.isNull("sF0990_6200")) {
    	this.addError("Must be blank for no group", "sF0990_6200");
    } else if (B("rbF0990_6180") && this.isNull("sF0990_6200")) {
    	this.addError("Must enter group number", "sF0990_6200");
    }    
    // Six contact and address fields are always required, whichever branch follows.
    if(this.isNull("sF0990_1040")) {
       this.addError("This is required","sF0990_1040");
    }
    if(this.isNull("telF0990_1042")) {
       this.addError("This is required","telF0990_1042");
    }
    if(this.isNull("sF0990_1043")) {
       this.addError("This is required","sF0990_1043");
    }
    if(this.isNull("sF0990_1045")) {
       this.addError("This is required","sF0990_1045");
    }
    if(this.isNull("stateF0990_1046")) {
       this.addError("This is required","stateF0990_1046");
    }
    if(this.isNull("zipF0990_1046")) {
       this.addError("This is required","zipF0990_1046");
    }

    // These schedule flags are cleared only after the dispatch at the top of docalc has already
    // read them.
    if(this.B("rbF990EZ")) {
        this.setBoolean("rbF990SD",false);
        this.setBoolean("rbF990SF",false);
        this.setBoolean("rbF990SH",false);
        this.setBoolean("rbF990SI",false);
        this.setBoolean("rbF990SJ",false);
        this.setBoolean("rbF990SK",false);
        this.setBoolean("rbF990SM",false);
        // 990Z
        long l6e = this.nErrGetLong("mF0990_1535");
        // The derived lines: 1855 = 1825 − 1835, e.g. 5000 − 1200 = 3800; 1890 = 1878 + 1880 −
        // 1885; 2040 = 2030 − 0315. The value setLong returns is kept in a local so it can feed
        // the total at mF0990_2185.
        long l7 = this.nErrGetLong("mF0990_1060");
        long l8 = this.nErrGetLong("mF0990_1505");
        long l9 = this.nErrGetLong("mF0990_0280");
        long l6c = this.nErrGetLong("mF0990_1825");
        long l6d = this.nErrGetLong("mF0990_1835");
        long l6c3 = this.setLong("mF0990_1855", l6c - l6d);
        long l6a = this.nErrGetLong("mF0990_1878");
        long l6b = this.nErrGetLong("mF0990_1880");
        long l6c2 = this.nErrGetLong("mF0990_1885");
        long l6c1 = this.setLong("mF0990_1890", l6a + l6b - l6c2);
        long l10 = this.nErrGetLong("mF0990_2030");
        long l13 = this.nErrGetLong("mF0990_0315");
        long l10a = this.setLong("mF0990_2040", l10 - l13);
        long l14 = this.nErrGetLong("mF0990_2155");
        // mF0990_2185 adds eight values: four read directly, the three derived lines, and 2155.
        // The same sum is checked again against the stored fields further down.
        long l11 = this.setLong("mF0990_2185", l6e + l7 + l8 + l9
                                    + l6c3 + l6c1 + l10a + l14);
        long l15 = this.nErrGetLong("mF0990_3080");
        long l17 = this.nErrGetLong("mF0990_3085");
        // 3090 and 3095 each add a getLongTotal over two mF0990_ codes to one further amount. 3270
        // and 3275 then subtract 3190 and 3195 from them. For example, 3090 = 40000 and 3190 =
        // 15000 give 3270 = 25000.
        long l15a = this.setLong("mF0990_3090", getLongTotal("mF0990_","2960,3018") + l15);
        long l17a = this.setLong("mF0990_3095", getLongTotal("mF0990_","2965,3020") + l17);
        long l19 = this.nErrGetLong("mF0990_3190");
        long l21 = this.nErrGetLong("mF0990_3195");
        long l19a = this.setLong("mF0990_3270", l15a - l19);
        this.setLong("mF0990_3275", l17a - l21);

        // Z continued
        long t18 = nsetLong("mF0990_2880", nErrGetLong("mF0990_2205") + nErrGetLong("mF0990_2235") + nErrGetLong("mF0990_2245") + nErrGetLong("mF0990_2475")
                         + nErrGetLong("mF0990_2575") + nErrGetLong("mF0990_2495") + nErrGetLong("mF0990_2860"));
        // With mF0990_2880 as the sum of seven expense fields, 7500 = 2185 − 2880 and 7510 = 3270,
        // and 7530 adds 7500, 7510 and 7520. For example, 50000 − 42000 = 8000, plus 10000, plus 0
        // gives 18000.
        setLong("mF990Z_7530", setLong("mF990Z_7500", l11 - t18) + setLong("mF990Z_7510", l19a) + getLong("mF990Z_7520"));
        long totalGG = 0;
        // Rows are read by index from 0 until rF990P3_9000_i is null, so the rows must be
        // contiguous; a gap at index k hides every later row. Each row's mF990P3_1080 is added to
        // totalGG.
        for(int i = 0; true; i++) {
          if(this.isNull("rF990P3_9000_" + i)) { break; }
          nErrGetLong("mF990P3_1060_" + i);
          nErrGetLong("mF990P3_1080_" + i);
          totalGG += getLong("mF990P3_1080_" + i);
        }

        // Part VII entries
        for(int i=0; true; i++) {
          // The same contiguous-index rule applies here. Each present row must carry six more
          // fields, each reported on its own indexed key.
          if(this.isNull("rF0990P7_1000_" + i)) { break; }
          if(this.isNull("sF0990P7_1001_" + i)) { 
            addError("This is required", "sF0990P7_1001_" + i);
          }
          if(this.isNull("sF0990P7_1006_" + i)) {
            addError("This is required", "sF0990P7_1006_" + i);
          }
          if(this.isNull("sF0990P7_1002_" + i))   { addError("This is required", "sF0990P7_1002_" + i); }
          if(this.isNull("sF0990P7_1003_" + i))   { addError("This is required", "sF0990P7_1003_" + i); }
          if(this.isNull("stateF0990P7_1004_" + i)) { addError("This is required", "stateF0990P7_1004_" + i); }
          if(this.isNull("zipF0990P7_1004_" + i)) { addError("This is required", "zipF0990P7_1004_" + i); }
        }
        // The row total is stored only after both loops have finished.
        this.nsetLong("mF990Z_7540", totalGG);
        if(this.isNull("sF0990_0490")) { addError("This is required", "sF0990_0490"); }
        
        // total over 1,000,000 requires Form 990
        if(nsetLong("mF0990_7050", l6d + l6c2 + l13 + l11) > 1000000) {
          addError("Must file Form 990", "mF0990_7050");
        }
        nErrGetLong("mF990Z_7600");
        nErrGetLong("mF990Z_7650");
        nErrGetLong("mF990Z_7660");
        nErrGetLong("mF990Z_7670");
        nErrGetLong("mF990Z_7680");
        nErrGetLong("mF990Z_7690");
        nErrGetLong("mF990Z_7700");
        nErrGetLong("mF990Z_7730");
        nErrGetLong("mF990Z_7740");

        nErrGetLong("mF0990_1010");
        nErrGetLong("mF0990_2960");
        nErrGetLong("mF0990_2965");
        nErrGetLong("mF0990_3018");
        nErrGetLong("mF0990_3020");
        // Together these two lines make sF0990_6075 filled exactly when rbF0990_6070 holds.
        if(this.B("rbF0990_6070") && this.isEmpty("sF0990_6075")) { addError("Must select one", "sF0990_6075"); }
        if(!this.B("rbF0990_6070") && !this.isEmpty("sF0990_6075")) { addError("Must be blank", "sF0990_6075"); }
        
        // The 6090 type needs a yes or no on 0915, and a missing answer marks both buttons.
        if (this.B("rbF0990_6090")) {
        	if (!this.B("rbF0990_0915CY") && !this.B("rbF0990_0915CN")) {
        		this.addError("This is required", "rbF0990_0915CN");
        		this.addError("This is required", "rbF0990_0915CY");
        	}
        }
        // A 6075 value starting with "7" needs nonzero 7650, 7660 and 7670. Each zero is flagged
        // on its own field.
        if(getString("sF0990_6075").startsWith("7") && this.getLong("mF990Z_7650")==0) {
            addError("This is required", "mF990Z_7650");
        }
        if(getString("sF0990_6075").startsWith("7") && this.getLong("mF990Z_7660")==0) {
            addError("This is required", "mF990Z_7660");
        }
        if(getString("sF0990_6075").startsWith("7") && this.getLong("mF990Z_7670")==0) {
            addError("This is required", "mF990Z_7670");
        }
        // The 6072 type, or a 6075 value starting with "4", needs a yes or no answer on 0815.
        if ((this.B("rbF0990_6072")  || getString("sF0990_6075").startsWith("4")) && (!this.B("rbF0990_0815CY") && !this.B("rbF0990_0815CN"))) {
          this.addError("This is required", "rbF0990_0815CY");
          this.addError("This is required", "rbF0990_0815CN");
        } 
        // A yes on 1005 is valid only with the 6080 type, and both fields are marked when it is
        // missing.
        if(this.B("rbF0990_1005CY") && !this.B("rbF0990_6080")) {
             addError("4947(a)(1) is required", "rbF0990_6080");
             addError("4947(a)(1) is required", "rbF0990_1005CY");
        } 
        // if a 501(c)(3)
        if(this.B("rbF0990_6072") && !this.B("rbF990SA")) {
            addError("Must fill in Schedule A", "rbF990SA");
        }
        // With a yes on 1005 and a preparer, the preparer SSN is required. Without that yes, both
        // the preparer SSN and EIN must be blank, which includes an EIN filled in by setPrep
        // earlier in this pass.
        if (this.B("rbF0990_1005CY") && this.B("rbFPREP") && isNull("ssnFPREP_0810")) {
        	this.addError("This is required", "ssnFPREP_0810");
        }
        if (!this.B("rbF0990_1005CY") && !isNull("ssnFPREP_0810"))  {
        	this.addError("Must be blank", "ssnFPREP_0810");
        }
        if (!this.B("rbF0990_1005CY") && !isNull("einFPREP_0830"))  {
        	this.addError("Must be blank", "einFPREP_0830");
        }
        
        // if more than $75,000
        if(!this.B("rbF0990_6225") && getLong("mF0990_7050") > 75000 
              && (getLong("mF990Z_7500")+getLong("mF990Z_7510")+getLong("mF990Z_7520") != getLong("mF990Z_7530"))) { 
          // Reached only when rbF0990_6225 is off and mF0990_7050 is strictly above 75,000, so
          // 75,000 itself skips the test. It also requires that the stored 7530 differ from 7500 +
          // 7510 + 7520.
          addError("Must equal Line 18+19+20", "mF990Z_7530"); 
        }
        // The bound is inclusive: a 1535 of exactly 5000 already needs Schedule B unless
        // rbF0990_6210 holds.
        if(!this.B("rbF0990_6210") && this.getLong("mF0990_1535") >= 5000 && !this.B("rbF990SB")) { 
            addError("Schedule B is required", "rbF990SB");
        }
        // if 501(c)(3)
        if(this.B("rbF0990_6072") && !this.B("rbF990SA")) {
                addError("Schedule A is required", "rbF990SA");
        }
        // if 4947(a)(1)
        if(this.B("rbF0990_6080") && !this.B("rbF990SA")) {
                addError("Schedule A is required", "rbF990SA");
        }
        // Line 6c
        if(getLong("mF0990_1890") != getLong("mF0990_1878") + getLong("mF0990_1880") - getLong("mF0990_1885")) { 
          // This re-checks the stored value against 1878 + 1880 − 1885, the same formula used to
          // set it above.
          addError("Must Line 6a-6b", "mF0990_1890"); 
        }
        // Line 9
        if(getLong("mF0990_2185") != getLongTotal("mF0990_","1535,1060,1505,0280,1855,1890,2040,2155")) { 
            // The codes passed match the eight values summed into mF0990_2185 above.
            addError("Must Line 1+2+3+4+5c+6c+7c+8", "mF0990_2185"); 
        }
        // A 3095 value strictly above 2,500,000 flags both the amount and rbF990EZ.
        if(getLong("mF0990_3095") > 2500000) {
            addError("Must file Form 990", "mF0990_3095");
            addError("Must file Form 990", "rbF990EZ");
        }
        // fails to file Form 990 check
        if(getLongTotal("mF0990_","1835,1885,0315,2185") > 1000000) {
          addError("Must file Form 990", "mF0990_2185");
          addError("Must file Form 990", "rbF990EZ");
        }
        // A yes on either 0990 or 0880 rules out this form, so the question and rbF990EZ are both
        // flagged.
        if (this.B("rbF0990_0990CY")) {
          addError("Must file Form 990", "rbF0990_0990CY");
          addError("Must file Form 990", "rbF990EZ");
        }
        if (this.B("rbF0990_0880CY")) {
          addError("Must file Form 990", "rbF0990_0880CY");
          addError("Must file Form 990", "rbF990EZ");
        }
        // lobbying schedule
        if(this.B("rbF0990_6072") &&  this.B("rbF0990_0680CY") && !this.B("rbF990SC")) { 
            addError("Must fill in Schedule C", "rbF0990_0680CY"); 
            addError("Must fill in Schedule C", "rbF990SC"); 
        }
        if(this.B("rbF0990_6080") && this.B("rbF0990_0680CY") && !this.B("rbF990SC")) { 
            addError("Must fill in Schedule C", "rbF0990_0680CY"); 
            addError("Must fill in Schedule C", "rbF990SC"); 
        }
        // political activities
        if(this.B("rbF0990_6072") && this.B("rbF0990_0685CY") && !this.B("rbF990SC")) { 
            addError("Must fill in Schedule C", "rbF0990_0685CY"); 
            addError("Must fill in Schedule C", "rbF990SC"); 
        }
        if(this.B("rbF0990_6080") && this.B("rbF0990_0685CY") && !this.B("rbF990SC")) { 
            addError("Must fill in Schedule C", "rbF0990_0685CY"); 
            addError("Must fill in Schedule C", "rbF990SC"); 
        }
        if(this.B("rbF0990_6072") && this.B("rbF0990_0730CY") && !this.B("rbF990SE")) { 
            addError("Must fill in Schedule E", "rbF0990_0730CY"); 
            addError("Must fill in Schedule E", "rbF990SE"); 
        }
        if(this.B("rbF0990_6080") && this.B("rbF0990_0730CY") && !this.B("rbF990SE")) { 
            addError("Must fill in Schedule E", "rbF0990_0730CY"); 
            addError("Must fill in Schedule E", "rbF990SE"); 
        }
        // The 6030 flag requires Schedule N, a zero mF0990_3095 and a yes on 0860.
        if(this.B("rbF0990_6030") && !this.B("rbF990SN")) { 
            addError("Must fill in Schedule N", "rbF0990_6030"); 
            addError("Must fill in Schedule N", "rbF990SN"); 
        }
        if(this.B("rbF0990_6030") && this.getLong("mF0990_3095") != 0) {
            addError("Must be 0", "mF0990_3095"); 
        }
        if (this.B("rbF0990_6030") && !this.B("rbF0990_0860CY")) {
            addError("Must be YES", "rbF0990_0860CY");
        }
        // The NA flag is cleared first, so only a real yes or no satisfies the check that follows.
        this.setBoolean("rbF0990_0860CYNA",false);
        if (!this.B("rbF0990_0860CY") && !this.B("rbF0990_0860CN")) {
          addError("This is required","rbF0990_0860CY");
          addError("This is required","rbF0990_0860CN");
        }
    } else {
        // not 990EZ
        if(this.B("rbF0990_0665CY") && !this.B("rbF990SA")) { 
            addError("Schedule A is required", "rbF0990_0665CY"); 
        }
        if(this.B("rbF0990_0665CY") && !this.B("rbF990SA")) { addError("Schedule A is required", "rbF990SA"); }
        // Three flags, 0680, 0685 and 0690, each require Schedule C.
        if(this.B("rbF0990_0680CY") && !this.B("rbF990SC")) { addError("Schedule C is required", "rbF0990_0680CY"); }
        if(this.B("rbF0990_0680CY") && !this.B("rbF990SC")) { addError("Schedule C is required", "rbF990SC"); }
        if(this.B("rbF0990_0685CY") && !this.B("rbF990SC")) { addError("Schedule C is required", "rbF0990_0685CY"); }
        if(this.B("rbF0990_0685CY") && !this.B("rbF990SC")) { addError("Schedule C is required", "rbF990SC"); }
        if(this.B("rbF0990_0690CY") && !this.B("rbF990SC")) { addError("Schedule C is required", "rbF0990_0690CY"); }
        if(this.B("rbF0990_0690CY") && !this.B("rbF990SC")) { addError("Schedule C is required", "rbF990SC"); }
        // Seven flags, 0695 through 0725 in steps of five, each require Schedule D.
        if(this.B("rbF0990_0695CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0695CY"); }
        if(this.B("rbF0990_0695CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        if(this.B("rbF0990_0700CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0700CY"); }
        if(this.B("rbF0990_0700CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        if(this.B("rbF0990_0705CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0705CY"); }
        if(this.B("rbF0990_0705CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        if(this.B("rbF0990_0710CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0710CY"); }
        if(this.B("rbF0990_0710CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        if(this.B("rbF0990_0715CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0715CY"); }
        if(this.B("rbF0990_0715CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        if(this.B("rbF0990_0720CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0720CY"); }
        if(this.B("rbF0990_0720CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        if(this.B("rbF0990_0725CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF0990_0725CY"); }
        if(this.B("rbF0990_0725CY") && !this.B("rbF990SD")) { addError("Schedule D is required", "rbF990SD"); }
        // A yes on 0730 requires Schedule E, and 0740, 0745 and 0750 require Schedule F.
        if(this.B("rbF0990_0730CY") && !this.B("rbF990SE")) { addError("Schedule E is required", "rbF0990_0730CY"); }
        if(this.B("rbF0990_0730CY") && !this.B("rbF990SE")) { addError("Schedule E is required", "rbF990SE"); }
        if(this.B("rbF0990_0740CY") && !this.B("rbF990SF")) { addError("Schedule F is required", "rbF0990_0740CY"); }
        if(this.B("rbF0990_0740CY") && !this.B("rbF990SF")) { addError("Schedule F is required", "rbF990SF"); }
        if(this.B("rbF0990_0745CY") && !this.B("rbF990SF")) { addError("Schedule F is required", "rbF0990_0745CY"); }
        if(this.B("rbF0990_0745CY") && !this.B("rbF990SF")) { addError("Schedule F is required", "rbF990SF"); }
        if(this.B("rbF0990_0750CY") && !this.B("rbF990SF")) { addError("Schedule F is required", "rbF0990_0750CY"); }
        if(this.B("rbF0990_0750CY") && !this.B("rbF990SF")) { addError("Schedule F is required", "rbF990SF"); }
        // 0765 maps to G, 0770 to H, 0775 and 0780 to I, and 0785 to J.
        if(this.B("rbF0990_0765CY") && !this.B("rbF990SG")) { addError("Schedule G is required", "rbF0990_0765CY"); }
        if(this.B("rbF0990_0765CY") && !this.B("rbF990SG")) { addError("Schedule G is required", "rbF990SG"); }
        if(this.B("rbF0990_0770CY") && !this.B("rbF990SH")) { addError("Schedule H is required", "rbF0990_0770CY"); }
        if(this.B("rbF0990_0770CY") && !this.B("rbF990SH")) { addError("Schedule H is required", "rbF990SH"); }
        if(this.B("rbF0990_0775CY") && !this.B("rbF990SI")) { addError("Schedule I is required", "rbF0990_0775CY"); }
        if(this.B("rbF0990_0775CY") && !this.B("rbF990SI")) { addError("Schedule I is required", "rbF990SI"); }
        if(this.B("rbF0990_0780CY") && !this.B("rbF990SI")) { addError("Schedule I is required", "rbF0990_0780CY"); }
        if(this.B("rbF0990_0780CY") && !this.B("rbF990SI")) { addError("Schedule I is required", "rbF990SI"); }
        if(this.B("rbF0990_0785CY") && !this.B("rbF990SJ")) { addError("Schedule J is required", "rbF0990_0785CY"); }
        if(this.B("rbF0990_0785CY") && !this.B("rbF990SJ")) { addError("Schedule J is required", "rbF990SJ"); }
        // Seven flags, 0815 through 0845, all require Schedule L.
        if(this.B("rbF0990_0815CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0815CY"); }
        if(this.B("rbF0990_0815CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        if(this.B("rbF0990_0820CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0820CY"); }
        if(this.B("rbF0990_0820CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        if(this.B("rbF0990_0825CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0825CY"); }
        if(this.B("rbF0990_0825CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        if(this.B("rbF0990_0830CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0830CY"); }
        if(this.B("rbF0990_0830CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        if(this.B("rbF0990_0835CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0835CY"); }
        if(this.B("rbF0990_0835CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        if(this.B("rbF0990_0840CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0840CY"); }
        if(this.B("rbF0990_0840CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        if(this.B("rbF0990_0845CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF0990_0845CY"); }
        if(this.B("rbF0990_0845CY") && !this.B("rbF990SL")) { addError("Schedule L is required", "rbF990SL"); }
        // 0850 and 0855 both require Schedule M.
        if(this.B("rbF0990_0850CY") && !this.B("rbF990SM")) { addError("Schedule M is required", "rbF0990_0850CY"); }
        if(this.B("rbF0990_0850CY") && !this.B("rbF990SM")) { addError("Schedule M is required", "rbF990SM"); }
        if(this.B("rbF0990_0855CY") && !this.B("rbF990SM")) { addError("Schedule M is required", "rbF0990_0855CY"); }
        if(this.B("rbF0990_0855CY") && !this.B("rbF990SM")) { addError("Schedule M is required", "rbF990SM"); }
        // Five flags, 0870 through 0890, require Schedule R. The 0880 flag here is the one whose
        // NA companion is cleared near the top of docalc.
        if(this.B("rbF0990_0870CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF0990_0870CY"); }
        if(this.B("rbF0990_0870CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF990SR"); }
        if(this.B("rbF0990_0875CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF0990_0875CY"); }
        if(this.B("rbF0990_0875CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF990SR"); }
        if(this.B("rbF0990_0880CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF0990_0880CY"); }
        if(this.B("rbF0990_0880CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF990SR"); }
        if(this.B("rbF0990_0885CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF0990_0885CY"); }
        if(this.B("rbF0990_0885CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF990SR"); }
        if(this.B("rbF0990_0890CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF0990_0890CY"); }
        if(this.B("rbF0990_0890CY") && !this.B("rbF990SR")) { addError("Schedule R is required", "rbF990SR"); }
    }
}
}
