/*
 * Totals three columns of twenty rows, their starting fields 10 apart and each stepping by 50,
 * into 1090, 1100 and 1110. It copies those totals into 0060 to 0080 and sets PPAGR when any of
 * them is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40gr extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHGR",true);

    String lst01, lst02;
    long lnrsl1, lnrsl2, lnradj;
    // The first list ends with a comma, so joining the two strings forms one comma-separated list
    // of twenty fields.
    lst01="0110,0160,0210,0260,0310,0360,0410,0460,0510,0560,";
    lst02="0610,0660,0710,0760,0810,0860,0910,0960,1010,1060";
    lnrsl1 = setLong("mFPAGR_1090",getLongTotal("mFPAGR_",lst01+lst02));
    lst01="0120,0170,0220,0270,0320,0370,0420,0470,0520,0570,";
    lst02="0620,0670,0720,0770,0820,0870,0920,0970,1020,1070";
    lnrsl2 = setLong("mFPAGR_1100",getLongTotal("mFPAGR_",lst01+lst02));
    lst01="0130,0180,0230,0280,0330,0380,0430,0480,0530,0580,";
    lst02="0630,0680,0730,0780,0830,0880,0930,0980,1030,1080";
    lnradj = setLong("mFPAGR_1110",getLongTotal("mFPAGR_",lst01+lst02));

    setLong("mFPAGR_0060",lnrsl1);
    setLong("mFPAGR_0070",lnrsl2);
    setLong("mFPAGR_0080",lnradj);

    setBoolean("PPAGR",(lnrsl1 != 0 || lnrsl2 != 0 || lnradj != 0));
  }
}
