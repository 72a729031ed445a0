/*
 * Sums eleven credit rows, each worked as 6% of its first line less its second line. Every
 * intermediate value is written back to its own line. The total is stored at mFCT40_9620 and
 * passed to mFCT40_0440, and the schedule is flagged present only when the total is positive.
 */
package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut 1040 Schedule 4
  * Dependencies:
  * 	required for Connecticut 1040:mFCT40_0440
  */
public class cct1040sch4 extends calc
{
  /**
    * Performs the calculations for this form.
    */
  public void docalc()
  {
    addTitle("Connecticut State Taxes - CT 1040 Schedule 4");
    setBoolean("rbFCT1040SCH4",true);

    long total=0;

    // each row: 6% of its first line, less its second line
    total+=setLong("mFCT40_9275",setLong("mFCT40_9265",0.06*getLong("mFCT40_9260"))-getLong("mFCT40_9270"));
    // The total adds the value returned by the outer setLong for each row. For example, a first
    // line of 10000 gives 600, and with a second line of 150 the row adds 450.
    total+=setLong("mFCT40_9310",setLong("mFCT40_9300",0.06*getLong("mFCT40_9295"))-getLong("mFCT40_9305"));
    total+=setLong("mFCT40_9345",setLong("mFCT40_9335",0.06*getLong("mFCT40_9330"))-getLong("mFCT40_9340"));
    total+=setLong("mFCT40_9380",setLong("mFCT40_9370",0.06*getLong("mFCT40_9365"))-getLong("mFCT40_9375"));
    total+=setLong("mFCT40_9415",setLong("mFCT40_9405",0.06*getLong("mFCT40_9400"))-getLong("mFCT40_9410"));
    total+=setLong("mFCT40_9450",setLong("mFCT40_9440",0.06*getLong("mFCT40_9435"))-getLong("mFCT40_9445"));
    total+=setLong("mFCT40_9485",setLong("mFCT40_9475",0.06*getLong("mFCT40_9470"))-getLong("mFCT40_9480"));
    total+=setLong("mFCT40_9520",setLong("mFCT40_9510",0.06*getLong("mFCT40_9505"))-getLong("mFCT40_9515"));
    total+=setLong("mFCT40_9555",setLong("mFCT40_9545",0.06*getLong("mFCT40_9540"))-getLong("mFCT40_9550"));
    total+=setLong("mFCT40_9590",setLong("mFCT40_9580",0.06*getLong("mFCT40_9575"))-getLong("mFCT40_9585"));
    total+=setLong("mFCT40_9615",setLong("mFCT40_9605",0.06*getLong("mFCT40_9600"))-getLong("mFCT40_9610"));
    // The stored total is reused for both the presence flag and the transfer line, so all eleven
    // rows must be added before this step.
    total=setLong("mFCT40_9620",total);

    setBoolean("PCT1040SCH4",(total>0));
    setLong("mFCT40_0440",total);
  }
}
