package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut Schedule SI
  * Dependencies:
  *	required for Connecticut 1040:mFCT40_0375
  */
public class cctschctsi extends calc
{
  /**
    * Performs the calculations for this form.
    */
  public void docalc()
  {
    setString("sFCTSI_0010","CTSI   ");
    addTitle("Connecticut State Taxes - CT SI");
    setBoolean("rbFCTSCHCTSI",true);
    long y = getLong("mFCTSI_0170L3");
    long z = getLong("mFCTSI_0175L3");
    long q = setLong("mFCTSI_0180L3",y + z);
    getLong("mFCTSI_0185L3");
    // A zero sum gives a ratio of 0. For example, y = 70000 and z = 30000 give 0.3, which applied
    // to 5000 yields 1500.
    double r = setDouble("fFCTSI_0190",(q == 0) ? 0 : (z * 1.0 / q));
    long mal200 = setLong("mFCTSI_0200",r * getLong("mFCTSI_0195"));
    if (mal200 != 0) setLong("mFCTSI_0015",mal200);
    long mat167 = setLong("mFCTSI_0167",setLong("mFCTSI_0085",getLong("mFCTSI_0015") + getLong("mFCTSI_0020") + getLong("mFCTSI_0025") + getLong("mFCTSI_0030") + getLong("mFCTSI_0035") + getLong("mFCTSI_0040") + getLong("mFCTSI_0045") + getLong("mFCTSI_0050") + getLong("mFCTSI_0055") + getLong("mFCTSI_0060") + getLong("mFCTSI_0065") + getLong("mFCTSI_0070") + getLong("mFCTSI_0075") + getLong("mFCTSI_0080")) - setLong("mFCTSI_0165",getLong("mFCTSI_0090") + getLong("mFCTSI_0095") + getLong("mFCTSI_0100") + getLong("mFCTSI_0105") + getLong("mFCTSI_0110") + getLong("mFCTSI_0115") + getLong("mFCTSI_0120") + getLong("mFCTSI_0125") + getLong("mFCTSI_0130") + getLong("mFCTSI_0135") + getLong("mFCTSI_0150") + getLong("mFCTSI_0155") + getLong("mFCTSI_0160")));
    setBoolean("PCTSI",(mat167 != 0));
    setLong("mFCT40_0375",mat167);
  }
}
