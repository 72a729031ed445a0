/*
 * Computes the corporate return: mF1120_ amounts plus additions, less subtractions, apportioned by
 * the 2050/2040 factor, then two taxes of 2.5 and 4.8 percent of b2220, their adjustments, the
 * payments and the balance in both directions. It also fills the 8453 header strings, defaults the
 * 3070 date to today and lists one PDF page. Each step writes its mFIL11_ field and keeps the
 * value in a local that the next step uses.
 */
package Btax.fily10;

import Btax.base.calc;

import java.util.Date;

public class c1120 extends calc {

    @Override
    public void docalc() {

    setBoolean("PIL11",true);
    
    setBoolean("rbF8453_STLC",true);
    setString("sF8453_STGC","ILST");
    setString("sF8453_STST","IL1120");
    setString("sF8453_STCA","CORP");
    setString("sF8453_STSV","");
    setString("stateF8453_ST","IL");

    setDate("dFIL11_0010",getDate("dF1120_0010"));
    setDate("dFIL11_0020",getDate("dF1120_0020"));
    long b1300=setLong("mFIL11_1300",getLong("mF1120_0530"));
    long b1310=setLong("mFIL11_1310",getLong("mF1120_0500"));
    long b1320plus=0
            + getLongTotal("mFIL11_", "1320,1330,1340,1350,1360,1370")
        ;
    long b1380=setLong("mFIL11_1380",b1300+b1310+b1320plus)
    ;
    long b1390=setLong("mFIL11_1390",b1380)
    ;
    long b1730=setLong("mFIL11_1730",getLongTotal("mFIL11_", "1610,1620,1630,1640,1650,1660,1670,1680,1690,1700,1710,1720"))
    ;
    long b1740=setLong("mFIL11_1740",b1390-b1730)
    ;
    long b2020=setLong("mFIL11_2020",getLong("mFIL11_2000")+getLong("mFIL11_2010"))
    
    ;
    long b2030=nsetLong("mFIL11_2030",b1740-b2020)
    ;

    long b2040=getLong("mFIL11_2040");
    // The factor is 2050 divided by 2040, or 0 when 2040 is zero; 300 over 1000 gives 0.3, so a
    // b2030 of 50000 apportions to 15000 in b2070.
    double b2060=setDouble("fFIL11_2060",b2040==0?0:(double)getLong("mFIL11_2050")/b2040)
    ;
    long b2070=setLong("mFIL11_2070",b2030*b2060)
    ;

    long b2100=setLong("mFIL11_2100",b2070+getLong("mFIL11_2080")+getLong("mFIL11_2090"))
    ;

    // Falls back to the unapportioned b1740 only when no factor is entered (2040 is zero);
    // an apportioned total of zero or less gives zero.
    long b2200=setLong("mFIL11_2200",(b2100>0?b2100:b2040==0?b1740:0))
    ;
    long b2202=getLong("mFIL11_2202");
    long b2204=setLong("mFIL11_2204",b2200+b2202);
    long b2210=getLong("mFIL11_2210");
    long b2220=nsetLong("mFIL11_2220",b2204-b2210);
    // b2300 is 2.5 percent and b2400 is 4.8 percent of b2220; each has its own lines added or
    // subtracted before b2500 and b2510 copy the two results and b2520 adds them.
    long b2300=setLong("mFIL11_2300",b2220*0.025)
    ;
    long b2310=getLong("mFIL11_2310");
    long b2320=setLong("mFIL11_2320",b2300-b2310);
    long b2330=getLong("mFIL11_2330");
    long b2340=nsetLong("mFIL11_2340",b2320-b2330);
    long b2400=setLong("mFIL11_2400",b2220*0.048)
    ;
    long b2410=getLong("mFIL11_2410");
    long b2420=setLong("mFIL11_2420",b2400+b2410);
    long b2430=getLong("mFIL11_2430");
    long b2440=nsetLong("mFIL11_2440",b2420-b2430);
    
    long b2500=setLong("mFIL11_2500",b2340)
    ;
    
    long b2510=setLong("mFIL11_2510",b2440)
    ;
    
    long b2520=setLong("mFIL11_2520",b2500+b2510)
    ;
    
    long b2530=getLong("mFIL11_2530");
    long b2540=setLong("mFIL11_2540",b2520+b2530)
    ;
    
    long b2550=getLong("mFIL11_2550");
    long b2560=getLong("mFIL11_2560");
    long b2570=getLong("mFIL11_2570");
    long b2575=getLong("mFIL11_2575");
    long b2577=getLong("mFIL11_2577");

    long b2580=setLong("mFIL11_2580",b2550+b2560+b2570+b2575+b2577)
    ;
    long b2600=getLong("mFIL11_2600");
    
    // b2590 is payments minus the total tax and b2620 is the tax minus payments, both stored
    // through nsetLong; b2610 then takes 2600 off b2590.
    long b2590=nsetLong("mFIL11_2590",b2580-b2540);
    long b2610=nsetLong("mFIL11_2610",b2590-b2600)
    ;
    
    long b2620=nsetLong("mFIL11_2620",b2540-b2580)
    ;
    
    // Only an empty date is replaced, so a date already entered survives a recalculation.
    if (     getDate("dFIL11_3070")==null) 
        setDate(           "dFIL11_3070",  new Date())
        ;
    
    // Slot 0 takes the single page, and slot 1 is set false to end the list.
    int i=0;
        setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1120y10.pdf");      i++;
        setBoolean("rbFSTATE_"+i  , false);

    }

}
