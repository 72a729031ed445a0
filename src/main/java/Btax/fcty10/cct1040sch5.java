/*
 * Adds six schedule lines into mFCT40_9801, passes that sum to mFCT40_0560 for the main return,
 * and marks the schedule present when the sum is positive.
 */
package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut 1040 Schedule 5
  * Dependencies:
  * 	required for Connecticut 1040:mFCT40_0560
  *
  */
public class cct1040sch5 extends calc
{
  /**
    *  Performs calculations for this form.
    */
  public void docalc()
  {
    addTitle("Connecticut State Taxes - CT 1040 Schedule 5");
    setBoolean("rbFCT1040SCH5",true);
    long total = setLong("mFCT40_9801",
                  getLong("mFCT40_0565") + getLong("mFCT40_0570") +  getLong("mFCT40_0575") +
                  getLong("mFCT40_0580") + getLong("mFCT40_0585") +  getLong("mFCT40_0870"));
    setBoolean("PCT1040SCH5",(total>0));
    setLong("mFCT40_0560",total);
  }
}
