/*
 * Computes the two totals of CT 1040 Schedule 1 and passes them to the main return. The first
 * total is the sum of eight lines, stored at mFCT40_0655 and copied to mFCT40_0355. The second
 * total is a wage credit plus nine more lines, stored at mFCT40_0710 and copied to mFCT40_0365.
 * The schedule is flagged present when either total is positive.
 */
package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut 1040 Schedule 1
  * Dependencies:
  * 	required for Connecticut 1040:mFCT40_0355, mFCT40_0365
  */
public class cct1040sch1 extends calc
{
  /**
    * Performs calculations for this form.
	* Sums the schedule lines and inserts the results into transfer variables.
    */
  public void docalc()
  {
	addTitle("Connecticut State Taxes - CT 1040 Schedule 1");
    setBoolean("rbFCT1040SCH1",true);
	long partOneTotal = nsetLong("mFCT40_0655",
						   nErrGetLong("mFCT40_0620") + nErrGetLong("mFCT40_0625") + nErrGetLong("mFCT40_0630") +
						   nErrGetLong("mFCT40_0635") + nErrGetLong("mFCT40_0640") + nErrGetLong("mFCT40_0645") +
						   nErrGetLong("mFCT40_0880") + nErrGetLong("mFCT40_0650"));
	long wagecredit = 0;
	long lineC = nErrGetLong("mFCT40_0660");
	long lineE = nErrGetLong("mFCT40_0670");
    // The wage credit is only computed when rbFWL20 is set; otherwise it stays 0. The cutoff for
    // mFCT40_0350 is 50000 when either the C1 or C3 box is set, and 60000 otherwise.
    if (B("rbFWL20")) {
	  if (getLong("mFCT40_0350") < ((B("rbFCT40_0305F45C1") ||
	                                 B("rbFCT40_0305F45C3") ) ? 50000 : 60000)) {
	    wagecredit = getLong("mFWL20_0180");
	  } else {
	    // At or above the cutoff, the full credit is reduced by a quarter of the smaller wage
	    // figure, rounded half up. For example, a full credit of 3000 and a wage base of 10000
	    // give 3000 - 2500 = 500.
	    long wagebase = Math.min(getLong("mFWL20_0010"),getLong("mFWL20_0090"));
		// A negative base is clamped so the subtraction cannot raise the credit above the full
		// amount.
		if (wagebase < 0) wagebase = 0;
		long wagecreditfull = getLong("mFWL20_0180");
	    wagecredit = wagecreditfull - ((long) (wagebase * 0.25 + 0.5));
		if (wagecredit < 0) wagecredit = 0;
	  }
	}
	long ct1040sch1 = nsetLong("mFCT40_0675",wagecredit) + lineC + lineE +
		nErrGetLong("mFCT40_0680") + nErrGetLong("mFCT40_0685") +
		nErrGetLong("mFCT40_0690") + nErrGetLong("mFCT40_0695") +
		nErrGetLong("mFCT40_0700") + nErrGetLong("mFCT40_0875") +
		nErrGetLong("mFCT40_0705");
	ct1040sch1 = nsetLong("mFCT40_0710",ct1040sch1);
	
	setBoolean("PCT1040SCH1",ct1040sch1 > 0 || partOneTotal > 0);
	setLong("mFCT40_0355",partOneTotal);
	setLong("mFCT40_0365",ct1040sch1);
  }
}
