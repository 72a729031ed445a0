package Btax.fmiy10;

import Btax.base.calc;

//************************************************************
public class csch2 extends calc
//************************************************************
{
  //-----------------------------------------
  public void docalc()
  //-----------------------------------------
  {
    addTitle("Michigan Schedule 2");
    setBoolean("rbM1040SCHEDULE2",true);

    getLong("mFMI140_0535");
    long Y40_0540 = getLong("mFMI140_0540");
    getLong("mFMI140_0545");
    long Y40_0550 = getLong("mFMI140_0550");
    getLong("mFMI140_0560");
    long Y40_0565 = getLong("mFMI140_0565");
    getLong("mFMI140_0570");
    long Y40_0575 = getLong("mFMI140_0575");
    getLong("mFMI140_0580");
    long Y40_0585 = getLong("mFMI140_0585");
    getLong("mFMI140_9510");
    long Y40_9515 = getLong("mFMI140_9515");

    // cct runs only when rbFMICT is set; otherwise PMICT is cleared, which makes 0590 zero on the
    // next line.
    if (B("rbFMICT"))
      CallSub(new cct());
    else
      setBoolean("PMICT",false);
    long Y40_0590 = setLong("mFMI140_0590", B("PMICT") ? getLong("mFMICT_2245") : 0);

    getLong("mFMI140_0600");
    long Y40_0605 = getLong("mFMI140_0605");
    getLong("mFMI140_9500");
    long Y40_9505 = getLong("mFMI140_9505");
    getLong("mFMI140_0610");
    long Y40_0615 = getLong("mFMI140_0615");
    // Ten amounts make up 0620, and 0590 is the only computed one; the leading plus sign has no
    // effect.
    long Y40_0620 = setLong("mFMI140_0620",+ Y40_0540 + Y40_0550 + Y40_0565 + Y40_0575 + Y40_0585 +
                                            Y40_9515 + Y40_0590 + Y40_0605 + Y40_9505 + Y40_0615);
    setBoolean("PMISCH2", Y40_0620 > 0);
  }
}
