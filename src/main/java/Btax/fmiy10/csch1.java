/*
 * Fills Michigan Schedule 1 by summing additions into mFMI140_0445 and subtractions into
 * mFMI140_0515. Amounts come from federal 1040 fields, Schedule D and 4797 fields, and lines the
 * user entered. The 1040H sub-calculation runs between the two totals. PMISCH1 is set at the end,
 * and cmi reads it to decide whether to print the schedule.
 */
package Btax.fmiy10;

import Btax.base.calc;

//************************************************************
public class csch1 extends calc
//************************************************************
{
  //-----------------------------------
  public void docalc()
  //-----------------------------------
  {
    addTitle("Michigan Schedule 1");
    setBoolean("rbM1040SCHEDULE1",true);

    long Y40_0415 = getLong("mFMI140_0415");
    long Y40_0420 = setLong("mFMI140_0420",getLong("mF1040_1040"));
    long Y40_0425 = nsetLong("mFMI140_0425",(B("PMISD") ? getLong("mFMISD_4578") : 0) +
                                            (B("PMI4797") ? getLong("mFMI4797_5380") : 0));

    // When rbFMI1040H is off, PMI140H is cleared, so cmi leaves out the 1040H page.
    if (B("rbFMI1040H"))
        CallSub(new c1040h());
      else
        setBoolean("PMI140H",false);

    long Y40_0445 = setLong("mFMI140_0445",Y40_0415 + Y40_0420 + Y40_0425 + getLong("mFMI140_0430") +
                                           setLong("mFMI140_0435",(B("PMISCHD") ? getLong("mFMISD_4580") : 0) +
                                                                  (B("PMI4797") && getLong("mFMI4797_5370")<0 ? getLong("mFMI4797_5370") : 0)) +
                                           getLong("mFMI140_0440") );
    setLong("mFMI140_0445",Y40_0445);

    // The subtraction total also fills 0465, 0185 and 0490 inline from Schedule D, 4797 and
    // federal fields before adding them with the entered lines.
    long Y40_0515 = setLong("mFMI140_0515",getLong("mFMI140_0455") + getLong("mFMI140_0460") +
                                           nsetLong("mFMI140_0465",(B("PMISCHD") ? getLong("mFMISD_4578") : 0) +
                                                                   (B("PMI4797") ? getLong("mFMI4797_5380") : 0)) +
                                           getLong("mFMI140_0470") +  getLong("mFMI140_0475") +
                                           getLong("mFMI140_0480") +
                                           setLong("mFMI140_0185",getLong("mF1040_0557")) +
                                           getLong("mFMI140_0485") +
                                           setLong("mFMI140_0490",getLong("mF1040_0420")) +
                                           getLong("mFMI140_0495") +
                                           getLong("mFMI140_0500") + getLong("mFMI140_0505") +
                                           getLong("mFMI140_0510"));
    setLong("mFMI140_0515",Y40_0515);
    // Schedule 1 counts as used when either total is positive; negative or zero totals leave
    // PMISCH1 false.
    setBoolean("PMISCH1", Y40_0445 > 0 || Y40_0515 > 0);
  }
}
