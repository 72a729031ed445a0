package Btax.f8697y10;

import Btax.base.calc;

public class c8697 extends calc {
    public void docalc() {
      addTitle("Form 8697 Interest Compution Under the Look-Back Method for Completed Long-Term Contracts");
    setBoolean("rbF8697",true);
// Part I
    if (B("rbF8697_I")) {
    setLong("mF8697_0190",getLong("mF8697_0170")+getLong("mF8697_0180"));
    setLong("mF8697_0280",getLong("mF8697_0260")+getLong("mF8697_0270"));
    setLong("mF8697_0370",getLong("mF8697_0350")+getLong("mF8697_0360"));
    setLong("mF8697_0220",getLong("mF8697_0200")-getLong("mF8697_0210"));
    setLong("mF8697_0310",getLong("mF8697_0290")-getLong("mF8697_0300"));
    setLong("mF8697_0400",getLong("mF8697_0380")-getLong("mF8697_0390"));
    setLong("mF8697_0430",getLongTotal("mF8697_","0230,0320,0410"));
    setLong("mF8697_0440",getLongTotal("mF8697_","0240,0330,0420"));
    // The two totals are subtracted in both directions, into 0450 and 0460, so each direction has
    // its own line.
    nsetLong("mF8697_0450",getLong("mF8697_0440")-getLong("mF8697_0430"));
    nsetLong("mF8697_0460",getLong("mF8697_0430")-getLong("mF8697_0440"));
    }
// Part II
    if (B("rbF8697_II")) {
    setLong("mF8697_0550",Math.max(getLong("mF8697_0520"),getLong("mF8697_0540")));
    setLong("mF8697_0650",Math.max(getLong("mF8697_0620"),getLong("mF8697_0640")));
    setLong("mF8697_0750",Math.max(getLong("mF8697_0720"),getLong("mF8697_0740")));
    // The larger value from each column's max step is then limited by that column's 0560, 0660 or
    // 0760 entry.
    setLong("mF8697_0570",Math.min(getLong("mF8697_0550"),getLong("mF8697_0560")));
    setLong("mF8697_0670",Math.min(getLong("mF8697_0650"),getLong("mF8697_0660")));
    setLong("mF8697_0770",Math.min(getLong("mF8697_0750"),getLong("mF8697_0760")));
    setLong("mF8697_0800",getLongTotal("mF8697_","0580,0680,0780"));
    setLong("mF8697_0810",getLongTotal("mF8697_","0590,0690,0790"));
    nsetLong("mF8697_0820",getLong("mF8697_0810")-getLong("mF8697_0800"));
    nsetLong("mF8697_0830",getLong("mF8697_0800")-getLong("mF8697_0810"));
    }

    setBoolean("P8697",B("rbF8697_I") || B("rbF8697_II"));
   }
}
