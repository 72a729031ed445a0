/*
 * Computes the four Michigan Schedule CT credits as 8% of four entered amounts, caps each at 375,
 * and sums them into mFMICT_2245. It sets PMICT when the sum is positive.
 */
package Btax.fmiy10;

import Btax.base.calc;

//**********************************************************************
public class cschct extends calc
//**********************************************************************
{

  //-----------------------------------------------------------------
  public void docalc()
  //-----------------------------------------------------------------
  {
    addTitle("Michigan Schedule CT");                                                     //rbFMISCHEDULECT mFMICT_9130 / mFMICT_2245 / mFMICT_2135 / mFMICT_2170
    setBoolean("rbFMISCHEDULECT",true);

    setLong("mFMICT_2100",getLong("mFMI140_0195"));
    // Each uncapped credit is 0.08 times its base, for example 6000 gives 480, which the cap then
    // cuts to 375.
    long Y_CT_9130 = setLong("mFMICT_9130",0.08*getLong("mFMICT_2125"));
    long Y_CT_2160 = setLong("mFMICT_9165",0.08*getLong("mFMICT_2160"));
    long Y_CT_2190 = setLong("mFMICT_9200",0.08*getLong("mFMICT_2190"));
    long Y_CT_2230 = setLong("mFMICT_9235",0.08*getLong("mFMICT_2230"));

    long Y_CT_2245 = setLong("mFMICT_2245",setLong("mFMICT_2135",Math.min(375,Y_CT_9130)) +                       // each credit capped at 375
                                           setLong("mFMICT_2170",Math.min(375,Y_CT_2160)) +
                                           setLong("mFMICT_2205",Math.min(375,Y_CT_2190)) +
                                           setLong("mFMICT_2240",Math.min(375,Y_CT_2230)));

    // PMICT drives whether cmi lists the Schedule CT page.
    setBoolean("PMICT",Y_CT_2245 > 0);
  }
}
