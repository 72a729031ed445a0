/*
 * Computes two ratios against mFCT40_0715, using mFCT40_0720 and mFCT40_0750 as numerators, and
 * applies each ratio to the same amount (mFCT40_0385 less mFCT40_0420). Each product is capped by
 * its own limit line, and the sum of the two capped values goes to mFCT40_0400. Each ratio is also
 * written in text form through cct1040.lfix4.
 */
package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut 1040 Schedule 2
  * Dependencies:
  * 	required for Connecticut 1040:mFCT40_0400
  *
  */
public class cct1040sch2 extends calc
{
  /**
   * Performs calculations for this form.
   */
  public void docalc()
  {
	addTitle("Connecticut State Taxes - CT 1040 Schedule 2");
    setBoolean("rbFCT1040SCH2",true);
	long l715 = getLong("mFCT40_0715");
	long l720 = getLong("mFCT40_0720");
	long l750 = getLong("mFCT40_0750");
	double f725 = 0;
	// A ratio whose numerator exceeds the denominator is capped at 1. For example, 3000 / 7000
	// gives 4285.71 + 0.5, truncated to 4286, so 0.4286.
	if (l720 <= l715) {
	  // ratio rounded to four decimal places
	  f725 = (l715 == 0) ? 0 : (long) (l720 * 1.0 / l715 * 10000.0 + 0.5) / 10000.0;
	} else {
	  f725 = 1;
	}
	f725 = nsetDouble("fFCT40_0725",f725);
	setString("mFCT40_0725",cct1040.lfix4(f725));
	double f755 = 0;
	if (l750 <= l715) {
	  f755 = (l715 == 0) ? 0 : (long) (l750 * 1.0 / l715 * 10000.0 + 0.5) / 10000.0;
	} else {
	  f755 = 1;
	}
	f755 = nsetDouble("fFCT40_0755",f755);
	setString("mFCT40_0755",cct1040.lfix4(f755));
	// Both rows start from the same difference; only their ratios and caps differ.
	long l730 = nsetLong("mFCT40_0730",getLong("mFCT40_0385") - getLong("mFCT40_0420"));
	long l780 = nsetLong("mFCT40_0780",getLong("mFCT40_0385") - getLong("mFCT40_0420"));
	long l735 = nsetLong("mFCT40_0735",f725 / 1 * l730);
	long l785 = nsetLong("mFCT40_0785",f755 / 1 * l780);
	// Each product is capped by its own limit line before the capped value is stored and summed.
	l735 = Math.min(l735,getLong("mFCT40_0740"));
	l785 = Math.min(l785,getLong("mFCT40_0790"));
	l735 = nsetLong("mFCT40_0745",l735);
	l785 = nsetLong("mFCT40_0795",l785);
    long l800 = setLong("mFCT40_0800",l735 + l785);
    setBoolean("PCT1040SCH2",l800 > 0);
	setLong("mFCT40_0400",l800);
  }
}
