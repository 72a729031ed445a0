/*
 * Fills the Kentucky 740 full-year resident return from federal 1040 values and the return's own
 * entries, then works the tax down to a refund or a balance due. docalc runs in line order: it
 * defaults the filing status, places dependents, counts items for two columns, and calls each
 * optional schedule or worksheet subclass through CallSub only when its checkbox is set; otherwise
 * it clears that subclass's flag and the lines it would fill. All values pass through the shared
 * field store by name, so later steps read what the subclasses wrote, and the order of the calls
 * matters. CalcTax and getFamilySizeTax are static helpers for the rate brackets and the percent
 * reduction.
 */
package Btax.fkyy10;

import Btax.base.calc;
import Btax.kentucky2010.c8582k;
import Btax.kentucky2010.c740m;
import Btax.kentucky2010.c740schj;
import Btax.kentucky2010.ckywkshta;
import Btax.kentucky2010.ckywkshtce;
import Btax.kentucky2010.ckywkshtde;
import Btax.kentucky2010.c8863k;

public class c740 extends calc {

    public void docalc() {

    	
    // Fixed form values written on every run, whatever the input; the next three fields are copied
    // as they stand from FPREP fields.
    setString("sFKY74_0300F1L10","TAXSOFTWAR");
    setString("sFKY74_0300F11L31",getString("rFPREP_1340"));
    setString("telFKY74_0300F42L10",getString("telFPREP_1420"));
    setString("sFKY74_0300F52L13",getString("chFPREP_1338"));
    setLong("mFKY74_FSIZE",5);
    setLong("mFKY74_FMULT",100);
    setString("sFKY74_0320F79CV", "V");
    // CN is always the negation of CY, so exactly one of the pair is true.
    setBoolean("rbFKY74_0320F80CN", !B("rbFKY74_0320F80CY"));
	setBoolean("rbFKY74_BREAKFORMS",false);
	setBoolean("rbFKY74_PACKEDFORMS",true);
    
    addTitle("Kentucky 740 Individual Income Tax Return Full-Year Residents Only");

    // Default the Kentucky filing status from the federal one when none is checked
    if (!B("rbFKY74_0305F3C1") && !B("rbFKY74_0305F3C2") &&
        !B("rbFKY74_0305F3C3") && !B("rbFKY74_0305F3C4")) {
        // Federal status 1, 4 and 5 all map to Kentucky box 1, status 2 maps to box 3 and status 3
        // to box 4; box 2 is never chosen here.
        if (B("rbF1040_FS1")) {
            setBoolean("rbFKY74_0305F3C1", true);
        } else if (B("rbF1040_FS2")) {
            setBoolean("rbFKY74_0305F3C3", true);
        } else if (B("rbF1040_FS3")) {
            setBoolean("rbFKY74_0305F3C4", true);
        } else if (B("rbF1040_FS4")) {
            setBoolean("rbFKY74_0305F3C1", true);
        } else if (B("rbF1040_FS5")) {
            setBoolean("rbFKY74_0305F3C1", true);
        }
    }

    // Dependents: children and parents fill up to three family slots, all others up to four other slots
    int fcnt = 0;
    // fcnt and ocnt count the dependents of each kind; the slot written is picked by the count
    // after it is incremented, so the first match fills slot 1.
    int ocnt = 0;
    // Walks the federal dependent rows from index 0 up to the first row whose rF1040_0170_ field
    // is null, so a gap ends the list. A fourth family dependent or a fifth other dependent is
    // counted but written nowhere.
    for (int i = 0;!isNull("rF1040_0170_"+i);i++) {
      String rel = getString("sF1040_0177_"+i);
      // Relationship text is matched case-insensitively against six words; any other relationship
      // counts as an other dependent.
      if (rel.equalsIgnoreCase("CHILD") ||
      	rel.equalsIgnoreCase("FOSTERCHILD") ||
      	rel.equalsIgnoreCase("GRANDCHILD") ||
      	rel.equalsIgnoreCase("SON") ||
      	rel.equalsIgnoreCase("DAUGHTER") ||
      	rel.equalsIgnoreCase("PARENT")) {
      	fcnt++;
      	if (fcnt == 1) {
      	  setString("sFKY74_0305F34L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0305F44L15",getString("sF1040_0171_"+i));
      	  // The SSN is copied only when the user has not overridden it, so a hand-entered number
      	  // survives recalculation; the same guard is used on every slot and in the clearing
      	  // below.
      	  if (!isOverride("ssnFKY74_0305F59L9")) {
      	    setString("ssnFKY74_0305F59L9",getString("ssnF1040_0175_"+i));
      	  }
      	  // Family slots also copy the relationship text to a separate field; other-dependent
      	  // slots do not.
      	  setString("sFKY74_0325F1L20",getString("sF1040_0177_"+i));
      	} else if (fcnt == 2) {
      	  setString("sFKY74_0310F1L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0310F11L15",getString("sF1040_0171_"+i));
      	  if (!isOverride("ssnFKY74_0310F26L9")) {
      	    setString("ssnFKY74_0310F26L9",getString("ssnF1040_0175_"+i));
      	  }
      	  setString("sFKY74_0325F21L20",getString("sF1040_0177_"+i));
      	} else if (fcnt == 3) {
      	  setString("sFKY74_0310F37L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0310F47L15",getString("sF1040_0171_"+i));
      	  if (!isOverride("ssnFKY74_0310F62L9")) {
      	    setString("ssnFKY74_0310F62L9",getString("ssnF1040_0175_"+i));
      	  }
      	  setString("sFKY74_0325F41L20",getString("sF1040_0177_"+i));
      	}
      } else {
      	ocnt++;
      	if (ocnt == 1) {
      	  setString("sFKY74_0315F1L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0315F11L15",getString("sF1040_0171_"+i));
      	  if (!isOverride("ssnFKY74_0315F26L9")) {
      	    setString("ssnFKY74_0315F26L9",getString("ssnF1040_0175_"+i));
      	  }
      	} else if (ocnt == 2) {
      	  setString("sFKY74_0315F41L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0315F51L15",getString("sF1040_0171_"+i));
      	  if (!isOverride("ssnFKY74_0315F66L9")) {
      	    setString("ssnFKY74_0315F66L9",getString("ssnF1040_0175_"+i));
      	  }
      	} else if (ocnt == 3) {
      	  setString("sFKY74_0320F1L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0320F11L15",getString("sF1040_0171_"+i));
      	  if (!isOverride("ssnFKY74_0320F26L9")) {
      	    setString("ssnFKY74_0320F26L9",getString("ssnF1040_0175_"+i));
      	  }
      	} else if (ocnt == 4) {
      	  setString("sFKY74_0320F35L10",getString("rF1040_0170_"+i));
      	  setString("sFKY74_0320F45L15",getString("sF1040_0171_"+i));
      	  if (!isOverride("ssnFKY74_0320F60L9")) {
      	    setString("ssnFKY74_0320F60L9",getString("ssnF1040_0175_"+i));
      	  }
      	}
      }
    }
    // Clear any unused dependent slots
    if (fcnt < 1) {
      setString("sFKY74_0305F34L10","");
      setString("sFKY74_0305F44L15","");
      if (!isOverride("ssnFKY74_0305F59L9")) {
        setString("ssnFKY74_0305F59L9","");
      }
      setString("sFKY74_0325F1L20","");
    }
    if (fcnt < 2) {
      // Blanking by count removes entries left from a run with more dependents: with fcnt = 1 this
      // block and the next both run, so slots 2 and 3 are emptied and slot 1 is kept.
      setString("sFKY74_0310F1L10","");
      setString("sFKY74_0310F11L15","");
      if (!isOverride("ssnFKY74_0310F26L9")) {
        setString("ssnFKY74_0310F26L9","");
      }
      setString("sFKY74_0325F21L20","");
    }
    if (fcnt < 3) {
      setString("sFKY74_0310F37L10","");
      setString("sFKY74_0310F47L15","");
      if (!isOverride("ssnFKY74_0310F62L9")) {
        setString("ssnFKY74_0310F62L9","");
      }
      setString("sFKY74_0325F41L20","");
    }
    if (ocnt < 1) {
      setString("sFKY74_0315F1L10","");
      setString("sFKY74_0315F11L15","");
      if (!isOverride("ssnFKY74_0315F26L9")) {
        setString("ssnFKY74_0315F26L9","");
      }
    }
    if (ocnt < 2) {
      setString("sFKY74_0315F41L10","");
      setString("sFKY74_0315F51L15","");
      if (!isOverride("ssnFKY74_0315F66L9")) {
        setString("ssnFKY74_0315F66L9","");
      }
    }
    if (ocnt < 3) {
      setString("sFKY74_0320F1L10","");
      setString("sFKY74_0320F11L15","");
      if (!isOverride("ssnFKY74_0320F26L9")) {
        setString("ssnFKY74_0320F26L9","");
      }
    }
    if (ocnt < 4) {
      setString("sFKY74_0320F35L10","");
      setString("sFKY74_0320F45L15","");
      if (!isOverride("ssnFKY74_0320F60L9")) {
        setString("ssnFKY74_0320F60L9","");
      }
    }

    // Counts how many of the ten checkboxes are set, giving 0 to 10.
    long n1 = (B("rbFKY74_0305F4C1") ? 1 : 0) + (B("rbFKY74_0305F9C1") ? 1 : 0) + (B("rbFKY74_0305F5C1") ? 1 : 0) + (B("rbFKY74_0305F10C1") ? 1 : 0) +
	      			(B("rbFKY74_0305F6C1") ? 1 : 0) + (B("rbFKY74_0305F11C1") ? 1 : 0) + (B("rbFKY74_0305F7C1") ? 1 : 0) + (B("rbFKY74_0305F12C1") ? 1 : 0) +
	      			(B("rbFKY74_0305F8C1") ? 1 : 0) + (B("rbFKY74_0305F13C1") ? 1 : 0);

    // setLong's result serves as the value of each part, so every part is stored on its own line
    // and also added into the total.
    long n2 = setLong("mFKY74_0305F22L2", setLong("mFKY74_0305F14L2", n1) + setLong("mFKY74_0305F16L2", getLong("mF1040_0240")) + setLong("mFKY74_0305F18L2", getLong("mF1040_0247")) + setLong("mFKY74_0305F20L2", getLong("mF1040_0350")));

    // The first column's count is read as entered, and the second column gets the rest of the
    // total.
    long n24 = getLong("mFKY74_0305F24L2");

    long n26 = setLong("mFKY74_0305F26L2",n2-n24);

    // Each counted item is worth 20 in its column: with a total of 4 and 1 entered for the first
    // column, n26 is 3, n28 is 20 and n31 is 60.
    long n28 = setLong("mFKY74_0305F28L3", n24*20);
    long n31 = setLong("mFKY74_0305F31L3", n26*20);

    if (B("rbFKY8582K")) {
        CallSub(new c8582k());
    } else {
        setBoolean("PKY82", false);
    }

    long n35 = getLong("mFKY74_0350");

    // The second column starts as the federal figure minus the first column, so the two columns
    // add back to the federal amount.
    long n355 = setLong("mFKY74_0355", getLong("mF1040_0750") - n35);

    if (B("rbFKY740M")) {
       
    	CallSub(new c740m());

    } else {
        setBoolean("PKYSM",false);
    }

    // PKYSM is false either when the subclass is not called or when it left the flag false; in
    // both cases its four lines are zeroed before they are read below.
    if (!B("PKYSM")) {

        setLong("mFKY74_0360", 0);
        setLong("mFKY74_0365", 0);
        setLong("mFKY74_0380", 0);
        setLong("mFKY74_0385", 0);

    }

    long n360 = getLong("mFKY74_0360");
    long n365 = getLong("mFKY74_0365");

    long n370 = setLong("mFKY74_0370", n35 + n360);
    long n375 = setLong("mFKY74_0375", n355 + n365);

    long n380 = getLong("mFKY74_0380");

    long n385 = getLong("mFKY74_0385");

    // n390 and n395 must be stored before the c740a call below, because that subclass reads both
    // fields.
    long n390 = nsetLong("mFKY74_0390", n370 - n380);

    long n395 = nsetLong("mFKY74_0395", n375 - n385);

    if (B("rbFKY740A")) {
    	CallSub(new c740a());
    } else {
        setBoolean("PKYA", false);
    }

    // Standard deduction unless itemized deductions apply
    long n400;
    long n405;
    // PKYA is false when c740a is not called or its total came out zero or less; then the second
    // column gets 2210 and the first column gets 2210 only under status box 2, otherwise 0.
    if (!B("PKYA")) {

    if (B("rbFKY74_0305F3C2")) {
      	n400 = setLong("mFKY74_0400",2210);	
       	} else {
        n400 = setLong("mFKY74_0400", 0);
        }

        n405 = setLong("mFKY74_0405", 2210);

    } else {
        // c740a has already written 0400 as 0 and 0405 as its total, so these reads pick up the
        // itemized amount.
        n400 = getLong("mFKY74_0400");
        n405 = getLong("mFKY74_0405");
    }

    long n410 = nsetLong("mFKY74_0410", n390 - n400);

    long n415 = nsetLong("mFKY74_0415", n395 - n405);

    if (B("rbFKY740J")) {
      CallSub(new c740schj());
      } else {
        setBoolean("PKYSJ", false);
    }

    long n420;
    long n425;
    // Only status box 2 taxes both columns separately; every other status sets the first column's
    // tax to 0 and takes the second from the Schedule J field when PKYSJ is set.
    if (B("rbFKY74_0305F3C2")) {
        n420 = setLong("mFKY74_0420", CalcTax(n24, n410));
        n425 = setLong("mFKY74_0425", CalcTax(n26, n415));
    } else {
        n420 = setLong("mFKY74_0420", 0);
        // Copies the Schedule J flag into a form box, so the box shows whether that result was
        // used.
        setBoolean("rbFKY74_0320F77",B("PKYSJ"));
        if (B("PKYSJ")) {
            n425 = setLong("mFKY74_0425",getLong("mFKYSJ_0220"));
        } else {
            n425 = setLong("mFKY74_0425",CalcTax(n26, n415));
        }
    }

    long n430 = getLong("mFKY74_0430");
    long n435 = getLong("mFKY74_0435");

    long n440 = setLong("mFKY74_0440", n420 + n430);

    long n445 = setLong("mFKY74_0445", n425 + n435);

    // When a worksheet is off, its line that feeds a later total is set to 0, so the totals below
    // read 0 rather than a value left from an earlier run.
    if (B("rbFKYWKSHTA")) {
        CallSub(new ckywkshta());
    } else {
      	setBoolean("PKYWA", false);
        setLong("mFKY74_0680", 0);
    }

    if (B("rbFKYWKSHTCE")) {
        CallSub(new ckywkshtce());
    } else {
      	setBoolean("PKYWC", false);
        setLong("mFKY74_0805", 0);
    }

    if (B("rbFKYWKSHTDE")) {
        CallSub(new ckywkshtde());
    } else {
        setBoolean("PKYWD", false);
        setLong("mFKY74_0875", 0);
    }

    // getLongTotal adds the listed mFKY74_ lines: the first list feeds the first column and the
    // second list the second; 0680 and 0805 come from the worksheets above.
    long n785 = setLong("mFKY74_0785", getLongTotal("mFKY74_", "0800,0655,0665,0675,0685,0695,0705,0715,0725,0735,0745,0755,0765,0775,0810,0820,0830,0840"));
    long n790 = setLong("mFKY74_0790", getLongTotal("mFKY74_", "0805,0660,0670,0680,0690,0700,0710,0720,0730,0740,0750,0760,0770,0780,0815,0825,0835,0845"));
    long n450 = setLong("mFKY74_0450", n785);
    long n455 = setLong("mFKY74_0455", n790);

    long n460 = nsetLong("mFKY74_0460", n440 - n450);

    long n465 = nsetLong("mFKY74_0465", n445 - n455);

    // The per-item amounts from the top of the form are subtracted only after the totals above.
    long n470 = setLong("mFKY74_0470", n28);

    long n475 = setLong("mFKY74_0475", n31);

    long n480 = nsetLong("mFKY74_0480", n460 - n470);

    long n485 = nsetLong("mFKY74_0485", n465 - n475);

    // The two columns are combined here, and the family size reduction below works on this single
    // figure.
    long n490 = setLong("mFKY74_0490", n480 + n485);

    long n390_395 = n390 + n395;

    // The first checked family-size box wins; when none is checked famNum stays 0,
    // getFamilySizeTax returns 0 and no reduction is taken.
    int famNum = 0;
    if (B("rbFKY74_0320F78C1")) {
        famNum = 1;
    } else if (B("rbFKY74_0320F78C2")) {
        famNum = 2;
    } else if (B("rbFKY74_0320F78C3")) {
        famNum = 3;
    } else if (B("rbFKY74_0320F78C4")) {
        famNum = 4;
    }
    // The band is chosen from the combined income n390 + n395, not from the tax.
    long n491 = getFamilySizeTax(n390_395, famNum);

    // The reduction is the tax times a percent: n490 = 500 at 90 percent gives 450, which leaves
    // 50 on 0500.
    long n495 = setLong("mFKY74_0495", n490 * n491 / 100.00);

    long n500 = nsetLong("mFKY74_0500", n490 - n495);

    if (B("rbFKY8863K")) {
        CallSub(new c8863k());
    } else {
        setBoolean("PKY73", false);
        setLong("mFKY74_0510", 0);
    }

    long n510 = getLong("mFKY74_0510");

    long n515 = setLong("mFKY74_0515", n500 - n510);

    // This is filled only when one of the two flags is set, otherwise 0; the line below takes 20
    // percent of it, so 1000 gives 200 on 0525.
    long n520 = setLong("mFKY74_0520",
        (B("PSCH2") || B("P2441")) ? getLong("mFSCH2_0339") : 0);

    long n525 = setLong("mFKY74_0525",
        n520 * .2);

    long n870 = nsetLong("mFKY74_0870", n515 - n525);

    long n875 = getLong("mFKY74_0875");

    long n530 = nsetLong("mFKY74_0530", n870 - n875);

    long n535 = getLong("mFKY74_0535");

    long n540 = setLong("mFKY74_0540", n530 + n535);

    // KY withholding is summed from the W-2 data rather than read from an entered field.
    long n545 = setLong("mFKY74_0545",getW2StateWithholding("KY"));

    long n550 = getLong("mFKY74_0550");

    long n880 = getLong("mFKY74_0880");

    long n885 = getLong("mFKY74_0885");

    long n560 = setLong("mFKY74_0560", n545 + n550 + n880 + n885);

    long n570 = getLong("mFKY74_0570");

    long n575 = getLong("mFKY74_0575");

    long n580 = getLong("mFKY74_0580");

    long n585 = getLong("mFKY74_0585");

    long n595 = getLong("mFKY74_0595");

    // Overpayment versus amount owed
    if (n560 > n540) {

        // The test is strictly greater, so when payments equal the tax the else branch runs and
        // sets 0605 to 0. Each branch zeroes the other side's lines, so no figure from an earlier
        // run is left on them.
        long n565 = nsetLong("mFKY74_0565", n560 - n540);

        long n590 = setLong("mFKY74_0590", n570 + n575 + n580 + n585);

        // The refund is the overpayment less the 0590 total and 0595.
        long n600 = nsetLong("mFKY74_0600", n565 - n590 - n595);

        setLong("mFKY74_0605", 0);
        setLong("mFKY74_0630", 0);

        setLong("mFKY74_0635", 0);

    } else {

        setLong("mFKY74_0565", 0);

        setLong("mFKY74_0590", 0);

        setLong("mFKY74_0600", 0);

        long n605 = nsetLong("mFKY74_0605", n540 - n560);

        setBoolean("PKYSK", false);

        // 0610 is set to 0 before the total, so 0630 adds only 0615, 0620 and 0625.
        setLong("mFKY74_0610", 0);

        long n630 = setLong("mFKY74_0630",getLongTotal("mFKY74_","0610,0615,0620,0625"));

        setLong("mFKY74_0635", n605 + n630);

    }
  }

    /**
     * Returns the tax on txbincome from six rate brackets, and 0 for zero or negative income. Each
     * bracket's offset makes it meet the one before at the boundary; 8000, for example, gives 280
     * at either rate. Adding 0.5 before the cast rounds to the nearest whole amount, so 10000
     * gives 580 - 184 = 396.
     */
    public static long CalcTax(long income, long txbincome) {
        long calclatetax = 0;
        if (txbincome <= 0) return 0;
        if (txbincome <= 3000) return (long) (txbincome * .02 + .5);
        if (txbincome <= 4000) return (long) (txbincome * .03 - 30.0 + 0.5);
        if (txbincome <= 5000) return (long) (txbincome * .04 - 70.0 + 0.5);
        if (txbincome <= 8000) return (long) (txbincome * .05 - 120.0 + 0.5);
        if (txbincome <= 75000) return (long) (txbincome * .058 - 184.0 + 0.5);

        return (long) (txbincome * .06 - 334.0 + 0.5);
    }

    /**
     * Returns a percent from 0 to 100 for family size n from 1 to 4, dropping by 10 for each band
     * as inc rises; any other n gives 0. For example, n = 2 with inc 15000 is above 14570 but not
     * above 15153, so the result is 90.
     */
    public static long getFamilySizeTax(long inc, long n) {
        long percent = 0;
        if (n == 1) {
            percent = inc <= 10830 ? 100 :
                inc <= 11263 ? 90 :
                inc <= 11696 ? 80 :
                inc <= 12130 ? 70 :
                inc <= 12563 ? 60 :
                inc <= 12996 ? 50 :
                inc <= 13429 ? 40 :
                inc <= 13754 ? 30 :
                inc <= 14079 ? 20 :
                inc <= 14404 ? 10 :
                0;
        } else if (n == 2) {
            percent = inc <= 14570 ? 100 :
                inc <= 15153 ? 90 :
                inc <= 15736 ? 80 :
                inc <= 16318 ? 70 :
                inc <= 16901 ? 60 :
                inc <= 17484 ? 50 :
                inc <= 18067 ? 40 :
                inc <= 18504 ? 30 :
                inc <= 18941 ? 20 :
                inc <= 19378 ? 10 :
                0;
        } else if (n == 3) {
            percent = inc <= 18310 ? 100 :
                inc <= 19042 ? 90 :
                inc <= 19775 ? 80 :
                inc <= 20507 ? 70 :
                inc <= 21240 ? 60 :
                inc <= 21972 ? 50 :
                inc <= 22704 ? 40 :
                inc <= 23254 ? 30 :
                inc <= 23803 ? 20 :
                inc <= 24352 ? 10 :
                0;
        } else if (n == 4) {
            percent = inc <= 22050 ? 100 :
                inc <= 22932 ? 90 :
                inc <= 23814 ? 80 :
                inc <= 24696 ? 70 :
                inc <= 25578 ? 60 :
                inc <= 26460 ? 50 :
                inc <= 27342 ? 40 :
                inc <= 28004 ? 30 :
                inc <= 28665 ? 20 :
                inc <= 29327 ? 10 :
                0;
        }
        return percent;
    }
}
