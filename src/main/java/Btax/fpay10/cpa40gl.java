/*
 * Builds eight column totals of four rows each, then stores the smaller field of each of eight
 * pairs and sums those minimums into 0300. It divides 0300 by the sum of each pair's second field
 * to get a share, held in parts per million. That share splits 0330, and the remainder is capped
 * by 0300 * 0.0307 into 0370. PPAGL is true when 0370 is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40gl extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHGL",true);

    long m0300, m0330, m0350, m0360, m0820, m0830;
    double pct[] = new double[2];

    setLong("mFPAGL_0740",getLongTotal("mFPAGL_","0390,0480,0570,0660"));
    setLong("mFPAGL_0750",getLongTotal("mFPAGL_","0400,0490,0580,0670"));
    setLong("mFPAGL_0760",getLongTotal("mFPAGL_","0410,0500,0590,0680"));
    setLong("mFPAGL_0770",getLongTotal("mFPAGL_","0420,0510,0600,0690"));
    setLong("mFPAGL_0780",getLongTotal("mFPAGL_","0430,0520,0610,0700"));
    setLong("mFPAGL_0790",getLongTotal("mFPAGL_","0440,0530,0620,0710"));
    setLong("mFPAGL_0800",getLongTotal("mFPAGL_","0450,0540,0630,0720"));
    setLong("mFPAGL_0810",getLongTotal("mFPAGL_","0460,0550,0640,0730"));

    m0300 = setLong("mFPAGL_0080",Math.min(getLong("mFPAGL_0060"),getLong("mFPAGL_0070")));

    m0300+= setLong("mFPAGL_0110",Math.min(getLong("mFPAGL_0090"),
                    getLong("mFPAGL_0100")));

    m0300+= setLong("mFPAGL_0140",Math.min(getLong("mFPAGL_0120"),
                    getLong("mFPAGL_0130")));

    m0300+= setLong("mFPAGL_0170",Math.min(getLong("mFPAGL_0150"),
                    getLong("mFPAGL_0160")));

    m0300+= setLong("mFPAGL_0200",Math.min(getLong("mFPAGL_0180"),
                    getLong("mFPAGL_0190")));

    m0300+= setLong("mFPAGL_0230",Math.min(getLong("mFPAGL_0210"),
                    getLong("mFPAGL_0220")));

    m0300+= setLong("mFPAGL_0260",Math.min(getLong("mFPAGL_0240"),
                    getLong("mFPAGL_0250")));

    m0300+= setLong("mFPAGL_0290",Math.min(getLong("mFPAGL_0270"),
                    getLong("mFPAGL_0280")));

    m0300 = setLong("mFPAGL_0300",m0300);

    m0330 = setLong("mFPAGL_0330",Math.min(getLong("mFPAGL_0310"),getLong("mFPAGL_0320")));

    m0820 = setLong("mFPAGL_0820",m0300);
    m0830 = setLong("mFPAGL_0830",getLongTotal("mFPAGL_",
            "0070,0100,0130,0160,0190,0220,0250,0280"));

    // The share is zero when 0830 is zero. For example, 0820 = 600 and 0830 = 800 give 750000, so
    // 9840 = 0.75, 0850 = 250000 and 9850 = 0.25.
    pct[0] = setDouble("mFPAGL_0840L7",
                       (m0830 == 0)?
                       0.0:(m0820*1000000.0)/m0830);
    setDouble("fFPAGL_9840",pct[0]/1000000);
    pct[1] = nsetDouble("mFPAGL_0850L7",1000000-pct[0]);
    setDouble("fFPAGL_9850",pct[1]/1000000);

    // With 0330 = 1000 and the 250000 share above, 0860 and 0340 both get 250 and 0350 gets 750.
    m0350 = nsetLong("mFPAGL_0350",m0330-
            setLong("mFPAGL_0340",setLong("mFPAGL_0860",m0330*pct[1]/1000000)));

    // 0.0307 * m0300
    m0360 = setLong("mFPAGL_0360",m0300*0.0307);

    setBoolean("PPAGL",(setLong("mFPAGL_0370",Math.min(m0350,m0360)) != 0));
  }
}
