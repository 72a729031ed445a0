/*
 * Works out two rates and applies them to two amounts. It writes mFPA40_0350, mFPA40_0355 and
 * mFPASN_0330 for cpa40 to read, then averages three further ratios to give 0570. PPASN is true
 * when 0570, the 0310 sum or the 0320 allocation is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40nrh extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHNRH",true);

    long ltot, lw2, lue, lsum, lalloc;
    double lavg;
    double lpct[] = new double[3];
    double lrate[] = new double[2];
    long lbase[] = new long[3];
    long lpart[] = new long[3];
    ltot = nsetLong("mFPASN_0140L3",
                   getLong("mFPASN_0090L3")-
                   setLong("mFPASN_0130L3",getLong("mFPASN_0100L3")+
                           getLong("mFPASN_0110L3")+
                           getLong("mFPASN_0120L3")));
    // The first rate is per thousand and the second a plain fraction, and each is zero when its
    // base is zero. For example, 0150 = 250 against a 0140 base of 1000 gives 250.0.
    lpct[0] = setDouble("fFPASN_0160L8",
                        (ltot == 0?0.0:getLong("mFPASN_0150L3")*1000.0/ltot));
    ltot = getLong("mFPASN_0170");
    lpct[1] = setDouble("fFPASN_0190L8",(ltot == 0?0.0:getLong("mFPASN_0180")*1.0/ltot));

    lw2 = setLong("mFPASN_0200",getLong("mFPAW2_1600"));
    lrate[0] = setDouble("fFPASN_0210",lpct[0]);
    lrate[1] = setDouble("fFPASN_0220",lpct[1]);
    // A nonzero first rate is divided by 1000 before use; otherwise the second rate applies. With
    // 250.0 and 0200 = 4000, the product is 1000.
    setLong("mFPASN_0230",lw2*(lrate[0] == 0?lrate[1]:lrate[0]/1000));

    lue = setLong("mFPASN_0240",getLong("mFPAUE_1280"));
    lrate[0] = setDouble("fFPASN_0250",lpct[0]);
    lrate[1] = setDouble("fFPASN_0260",lpct[1]);
    lue = setLong("mFPASN_0270",lue*(lrate[0] == 0?lrate[1]:lrate[0]/1000));

    lsum = setLong("mFPASN_0310",getLong("mFPASN_0280")+
                   getLong("mFPASN_0290")+
                   getLong("mFPASN_0300"));

    setLong("mFPA40_0350",lsum);

    lalloc = setLong("mFPASN_0320",lue);
    setLong("mFPA40_0355",lalloc);
    nsetLong("mFPASN_0330",lsum-lalloc);

    lbase[0] = getLong("mFPASN_0430");
    lpart[0] = getLong("mFPASN_0440");
    lpct[0] = setDouble("fFPASN_0450L8",(lbase[0] == 0?0.0:lpart[0]*1.0/lbase[0]));

    lbase[1] = getLong("mFPASN_0460");
    lpart[1] = getLong("mFPASN_0470");
    lpct[1] = setDouble("fFPASN_0480L7", (lbase[1] == 0?0.0:lpart[1]*1.0/lbase[1]));

    lbase[2] = getLong("mFPASN_0490");
    lpart[2] = getLong("mFPASN_0500");
    lpct[2] = setDouble("fFPASN_0510L7",(lbase[2] == 0?0.0:lpart[2]*1.0/lbase[2]));

    setLong("mFPASN_0520",lbase[0]+lbase[1]+lbase[2]);
    setLong("mFPASN_0530",lpart[0]+lpart[1]+lpart[2]);

    // Average %.
    lavg = setDouble("fFPASN_0550L7",setDouble("fFPASN_0540",lpct[0]+lpct[1]+lpct[2])/3.0);

    setBoolean("PPASN",(setLong("mFPASN_0570",getLong("mFPASN_0560")*lavg) != 0 || lsum != 0 || lalloc != 0));
  }
}
