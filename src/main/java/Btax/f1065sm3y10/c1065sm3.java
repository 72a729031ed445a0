package Btax.f1065sm3y10;

import Btax.base.calc;

public class c1065sm3 extends calc {
public c1065sm3() {}
public void docalc () {
    long p,n;
    this.addTitle("Form 1065 Schedule M-3 Net Income (Loss) Reconciliation for Corporations With Total Assets of $10 Million or More");
    this.setBoolean("rbF1065SM3",true);
    // When the companion schedule is already flagged, its calc runs and sets both of its flags
    // true again; otherwise both flags are cleared so it is left out.
    if (B("rbF1065SC") == true) {
       CallSub(new c1065sc());
    } else {
       this.setBoolean("rbF1065SC",false);
       this.setBoolean("P1065SC" ,false);
    }
    // Part I Financial Information and Net Income
    p = this.getLongTotal("mF16M3_","0600,0620,0640,0650,0670,0680,0690");
    n = this.getLongTotal("mF16M3_","0610,0630,0660");
    p = this.setLong("mF16M3_0700",p-n);
    // Part III Expense/Deduction Items
    long q,r,s,t;
    // The four lists are parallel: entry by entry they step through the same rows, one column per
    // list, starting 2860, 2870, 2880 and 2890.
    n = this.getLongTotal("mF16M3_","2860,2900,2930,2970,3000,3040,3080,3120,4200,3160,3200,3240,3320,3360,4240,4080,3440,3490,3570,3605,3640,3680,3720,3760,4120,3800,3840,3880,3960,3991,4000");
    q = this.setLong("mF16M3_4040",n);
    n = this.getLongTotal("mF16M3_","2870,2910,2940,2980,3010,3050,3090,3130,4210,3170,3210,3250,3330,3370,4250,4090,3450,3500,3580,3610,3650,3690,3730,3770,4130,3810,3850,3890,3970,3992,4010");
    r = this.setLong("mF16M3_4050",n);
    n = this.getLongTotal("mF16M3_","2880,2920,2950,2990,3020,3060,3100,3140,4220,3180,3220,3260,3340,3380,4260,4100,3460,3510,3590,3620,3660,3700,3740,3780,4140,3820,3860,3900,3980,3993,4020");
    s = this.setLong("mF16M3_4060",n);
    n = this.getLongTotal("mF16M3_","2890,2925,2960,2995,3030,3070,3110,3150,4230,3190,3230,3270,3350,3390,4270,4110,3470,3520,3600,3630,3670,3710,3750,3790,4150,3830,3870,3910,3990,3994,4030");
    t = this.setLong("mF16M3_4070",n);
    // Part II  Income/Loss Items With Differences
    long a,b,c,d,e,f,g,h,j,k,l,pc,n1;
    a = this.setLong("mF16M3_1920",this.getLongTotal("mF16M3_","0800,0830,0900,0930,0960,1030,1100,1140,1220,1260,1300,1340,1380,1420,1460,1530,1570,1610,1650,1880"));
    b = this.setLong("mF16M3_1930",this.getLongTotal("mF16M3_","0810,0840,0870,0910,0940,0970,1040,1110,1150,1230,1270,1310,1350,1390,1430,1470,1500,1540,1580,1620,1660,1680,1710,1740,1770,1800,1850,1890"));
    c = this.setLong("mF16M3_1940",this.getLongTotal("mF16M3_","0820,0850,0880,0920,0950,0980,1050,1120,1160,1240,1280,1320,1360,1400,1440,1480,1510,1550,1590,1630,1670,1690,1720,1750,1780,1810,1860,1900"));
    d = this.setLong("mF16M3_1950",this.getLongTotal("mF16M3_","0860,0890,0990,1060,1130,1170,1250,1290,1330,1370,1410,1450,1490,1520,1560,1600,1640,1700,1730,1760,1790,1820,1870,1910"));
    // Part III totals enter Part II negated, so the combined rows subtract expenses: a = 500, q =
    // 300 and j = 20 give 2020 = 220.
    e = this.setLong("mF16M3_1960",-q);
    f = this.setLong("mF16M3_1970",-r);
    g = this.setLong("mF16M3_1980",-s);
    h = this.setLong("mF16M3_1990",-t);
    j = this.getLong("mF16M3_2000");
    k = this.getLong("mF16M3_2010");
    l = this.setLong("mF16M3_2020",a+e+j);
    pc= this.setLong("mF16M3_2030",b+f);
    n = this.setLong("mF16M3_2040",c+g);
    n1= this.setLong("mF16M3_2050",d+h+k);
    this.setBoolean("P1065SM3", (p != 0) || (q != 0) || (r != 0) || (s != 0) || (t != 0)
            || (a != 0) || (b != 0) || (c != 0) || (d != 0)
            || (l != 0) || (pc!= 0) || (n != 0) || (n1!= 0)
            || B("rbF16M3_6000") || B("rbF16M3_6010") || B("rbF16M3_6030") || B("rbF16M3_6045"));
}
}
