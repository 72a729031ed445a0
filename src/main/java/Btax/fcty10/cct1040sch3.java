package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut 1040 Schedule 3
  * Dependencies:
  * 	required for Connecticut 1040:mFCT40_0420
  *
  */
public class cct1040sch3 extends calc
{
  /**
   * Performs calculations for this form.
   */
  public void docalc()
  {
	addTitle("Connecticut State Taxes - CT 1040 Schedule 3");
    setBoolean("rbFCT1040SCH3",true);
	long na = setLong("mFCT40_0820",getLong("mFCT40_0805") + getLong("mFCT40_0810") + getLong("mFCT40_0815"));
	// Capped at 500.
	long nb = Math.min(na,500);
    nb = setLong("mFCT40_9736",nb);
	// These defaults apply when none of the four status flags is set.
	long base = 55000;
	long stepSize = 10000;
	if (B("rbFCT40_0305F45C1")) {
	  base = 56000;
	  stepSize = 10000;
	} else if (B("rbFCT40_0305F45C2")) {
	  base = 100500;
	  stepSize = 10000;
	} else if (B("rbFCT40_0305F45C3")) {
	  base = 50250;
	  stepSize = 5000;
	} else if (B("rbFCT40_0305F45C4")) {
	  base = 78500;
	  stepSize = 10000;
	}
    long stepcount = 0;
	long federalagi = getLong("mFCT40_0370");
	if (federalagi < base) {
	  stepcount = 0;
	} else {
	  if (stepSize == 0) {
	    stepcount = 0;
	  } else {
	    // Each step is 10 percent, and reaching base already counts as one step. Example:
	    // federalagi 56000, base 55000 and stepSize 10000 give 1000 / 10000 + 1 = 1 step, so
	    // 10.
	    stepcount = (int) ((federalagi - base) / stepSize) + 1;
	  }
	  stepcount *= 10;
	}
	// Capped at 100 percent. Example: 30 with nb 500 gives nc 150 and nd 350.
	if (stepcount > 100) stepcount = 100;
    stepcount = setLong("mFCT40_9725",stepcount);
	setDouble("fFCT40_9725A",stepcount / 100.0);
	long nc = setLong("mFCT40_9730",(stepcount / 100.0) * nb);
	long nd = nsetLong("mFCT40_0825",nb - nc);
	setBoolean("PCT1040SCH3",nd > 0);
	setLong("mFCT40_0420",nd);
  }
}
