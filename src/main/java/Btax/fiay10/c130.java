/*
 * Computes two out-of-state credit limits, one through the mFIA40S lines and one through the
 * mFIA40 lines. Each applies a percentage ratio to a tax difference and caps the result, posting
 * to mFIA40_0395 and mFIA40_0675, and PIA30 is set when either is nonzero. The two blocks run on
 * separate triggers. If both run, the second overwrites mFIA40_0675 and, under the flag,
 * mFIA40_0395, while anyCredit keeps the first block's result.
 */
package Btax.fiay10;

public class c130 extends Btax.base.calc {

  public void docalc() {

    addTitle("IA 130 Iowa Out-of-state Credit Computation");
    setBoolean("rbFIA130",true);
    boolean anyCredit = false;
	
    if (getLong("mFIA30_2205") != 0 || getLong("mFIA30_2005") != 0) { // Out-of-State Credit limits
      long FIA40_395 = 0; // Out-of-State Credit
      long FIA30_10 = 0;
      long FIA30_20 = 0;
      long FIA30_30 = 0;
      long FIA30_210 = 0;
      long FIA30_220 = 0;
      float FIA30_9215 = 0;
      // The mFIA40S side is worked only when this flag is set; otherwise FIA40_395 stays 0.
      if (B("rbFIA40_0305F46C3") ) {
        // The ratio is a percent: 30000 over 120000 gives 25.0, and the L5 copy on the next line
        // stores it times 100, i.e. 2500.
        float FIA30_215L5 = setFloat("fFIA30_92215",(float) (getLong("mFIA30_2205")*100.0/setLong("mFIA30_2210",getLong("mFIA40S_0170")))); // IA 46C ratio
        setLong("mFIA30_2215L5",FIA30_215L5*100f);
        // With a tax difference of 4000 and a 25% ratio, 2225 is 1000, and the credit is the
        // smaller of that and mFIA30_2230.
        FIA40_395 = setLong("mFIA30_2235",Math.min(setLong("mFIA30_2225",setLong("mFIA30_2220",getLong("mFIA40S_0370") - getLong("mFIA40S_0315") - getLong("mFIA40S_0320") - getLong("mFIA40S_0330") - getLong("mFIA40S_0335"))*FIA30_215L5/100.0),getLong("mFIA30_2230"))); // Out-of-State Credit
        setLong("mFIA40_0395",FIA40_395);
      }
      else setLong("mFIA30_2215L5",0L);
      float FIA30_15L5 = setFloat("fFIA30_92015",(float) (getLong("mFIA30_2005")*100.0/setLong("mFIA30_2010",getLong("mFIA40_0420")))); // IA 46C ratio
      setLong("mFIA30_2015L5",FIA30_15L5*100f);
      long FIA40_675 = setLong("mFIA30_2035",Math.min(setLong("mFIA30_2025",setLong("mFIA30_2020",getLong("mFIA40_0620") - getLong("mFIA40_0565") - getLong("mFIA40_0570"))*FIA30_15L5/100.0),getLong("mFIA30_2030"))); // Out-of-State Credit
      setLong("mFIA40_0675",FIA40_675);
      anyCredit = FIA40_395 != 0 || FIA40_675 != 0;
    }

    if (getLong("mFIA30_2240") != 0 || getLong("mFIA30_2040") != 0) {
      long FIA40_395 = 0; // Out-of-State Credit
      long FIA30_10 = 0;
      long FIA30_20 = 0;
      long FIA30_30 = 0;
      long FIA30_210 = 0;
      long FIA30_220 = 0;
      long FIA30_245 = 0;
      long FIA30_255 = 0;
      float FIA30_275L5 = 0;
      float FIA30_9250 = 0;
      if (B("rbFIA40_0305F46C3") ) {
        long FIA30_240 = getLong("mFIA30_2240");
        float FIA30_250L5 = setFloat("fFIA30_92250",(float) (FIA30_240*100.0/setLong("mFIA30_2245",getLong("mFIA40S_0170")))); // IA 46C ratio
        setLong("mFIA30_2250L5",FIA30_250L5*100f);
        long FIA30_260 = setLong("mFIA30_2260",setLong("mFIA30_2255",getLong("mFIA40S_0370") - getLong("mFIA40S_0315") - getLong("mFIA40S_0320") - getLong("mFIA40S_0330") - getLong("mFIA40S_0335"))*FIA30_250L5/100.0); // Out-of-State Credit Limit
        long FIA30_265 = getLong("mFIA30_2265");
        // The second ratio divides the same numerator by mFIA30_2270; a zero numerator yields 0
        // directly, without dividing.
        FIA30_275L5 = setFloat("fFIA30_92275",FIA30_240 == 0 ? 0f : (float) (FIA30_240*100.0/getLong("mFIA30_2270"))); // IA 46C ratio
        setLong("mFIA30_2275L5",FIA30_275L5*100f);
        // E.g. a limit of 1000 and a 2265 of 3000 at a 50% ratio give min(1000, 1500) = 1000.
        FIA40_395 = setLong("mFIA30_2285",Math.min(FIA30_260,setLong("mFIA30_2280",FIA30_265*FIA30_275L5/100.0)));
        setLong("mFIA40_0395",FIA40_395);
      }
      long FIA30_40 = getLong("mFIA30_2040");
      float FIA30_50L5 = setFloat("fFIA30_92050",(float) (FIA30_40*100.0/setLong("mFIA30_2045",getLong("mFIA40_0420")))); // IA 46C ratio
      setLong("mFIA30_2050L5",FIA30_50L5*100f);
      long FIA30_60 = setLong("mFIA30_2060",setLong("mFIA30_2055",getLong("mFIA40_0620") - getLong("mFIA40_0565") - getLong("mFIA40_0570"))*FIA30_50L5/100.0); // Out-of-State Credit Limit
      long FIA30_65 = getLong("mFIA30_2065");
      float FIA30_75L5 = setFloat("fFIA30_92075",FIA30_40 == 0 ? 0f : (float) (FIA30_40*100.0/getLong("mFIA30_2070"))); // IA 46C ratio
      setLong("mFIA30_2075L5",FIA30_75L5*100f);
      long FIA40_675 = setLong("mFIA30_2085",Math.min(FIA30_60,setLong("mFIA30_2080",FIA30_65*FIA30_75L5/100.0)));
      setLong("mFIA40_0675",FIA40_675);
      // ORing with the earlier value keeps a zero result here from clearing a credit found by the
      // first block.
      anyCredit = FIA40_395 != 0 || FIA40_675 != 0 || anyCredit;
    }
    setBoolean("PIA30",anyCredit); // if any credit is allowed
  }
}
