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
	long dressBase = getLong("mFCT40_0715");
	long dressTax = getLong("mFCT40_0720");
	long escrowBase = getLong("mFCT40_0750");
	double mad = 0;
	// A tax above its base gives 1, so the ratio never exceeds 1. A zero base gives 0 to avoid
	// dividing by zero. Example: 1234 / 5000 gives 0.2468.
	if (dressTax <= dressBase) {
	  // ratio rounded to four decimal places
	  mad = (dressBase == 0) ? 0 : (long) (dressTax * 1.0 / dressBase * 10000.0 + 0.5) / 10000.0;
	} else {
	  mad = 1;
	}
	// The ratio is stored as a double and again as a four-place string.
	mad = nsetDouble("fFCT40_0725",mad);
	setString("mFCT40_0725",cct1040.lfix4(mad));
	double mae = 0;
	if (escrowBase <= dressBase) {
	  mae = (dressBase == 0) ? 0 : (long) (escrowBase * 1.0 / dressBase * 10000.0 + 0.5) / 10000.0;
	} else {
	  mae = 1;
	}
	mae = nsetDouble("fFCT40_0755",mae);
	setString("mFCT40_0755",cct1040.lfix4(mae));
	long frame = nsetLong("mFCT40_0730",getLong("mFCT40_0385") - getLong("mFCT40_0420"));
	long grace = nsetLong("mFCT40_0780",getLong("mFCT40_0385") - getLong("mFCT40_0420"));
	long mag = nsetLong("mFCT40_0735",mad / 1 * frame);
	long man = nsetLong("mFCT40_0785",mae / 1 * grace);
	// Each product is limited by its own cap line (0740 or 0790) before being stored.
	mag = Math.min(mag,getLong("mFCT40_0740"));
	man = Math.min(man,getLong("mFCT40_0790"));
	mag = nsetLong("mFCT40_0745",mag);
	man = nsetLong("mFCT40_0795",man);
    long ctor = setLong("mFCT40_0800",mag + man);
    setBoolean("PCT1040SCH2",ctor > 0);
	setLong("mFCT40_0400",ctor);
  }
}
