package Btax.fnyy10;

import Btax.base.calc;
import Btax.newyork.cit209;
import Btax.newyork.cit272;

public class cit150 extends calc {
  public void docalc() {
    
    addTitle("New York IT-150");
    
    setBoolean("rbFNYIT150", true);
    
    setBoolean("PNY150", true);
    
    setString("sFNY40_BLOCK", "");
    setString("sFNY40_0305F1L6", "IT-150");
    
    // The 1000 boxes mirror 1110C1: CF takes its value and CS the opposite.
    setBoolean("rbFNY150_1000CF", B("rbFNY150_1110C1"));
    setBoolean("rbFNY150_1000CS", !B("rbFNY150_1000CF"));
    
    setString("sFNY150_5040L25", getString("sF1040_1323"));
    setString("sFNY150_5050L25", getString("sF1040_1327"));
    
    // default to CS when none of the 1010 boxes is checked
    
    if (!B("rbFNY150_1010CF") && !B("rbFNY150_1010CN") && !B("rbFNY150_1010CS")) {
      setBoolean("rbFNY150_1010CS", true);
      setBoolean("rbFNY150_1010CF", false);
      setBoolean("rbFNY150_1010CN", false); 
    }
    // When several 1010 boxes are checked, CS wins over CF and CF over CN, so exactly one stays
    // set.
    if (B("rbFNY150_1010CS")) {
      setBoolean("rbFNY150_1010CS", true);
      setBoolean("rbFNY150_1010CF", false);
      setBoolean("rbFNY150_1010CN", false); 
    } else if (B("rbFNY150_1010CF")) {
      setBoolean("rbFNY150_1010CS", false); 
      setBoolean("rbFNY150_1010CF", true);
      setBoolean("rbFNY150_1010CN", false);
    } else if (B("rbFNY150_1010CN")) { 
      setBoolean("rbFNY150_1010CS", false); 
      setBoolean("rbFNY150_1010CF", false); 
      setBoolean("rbFNY150_1010CN", true); 
    }
    
    setString("sFNY150_1040L2", !isEmpty("sFNY150_1030L22") ? "NY" : "");
    
    // The boxes are copied from the 1040 filing-status flags only when none is checked, so an
    // existing choice is kept.
    if (!B("rbFNY150_1090C1") && !B("rbFNY150_1090C2") && !B("rbFNY150_1090C3") && !B("rbFNY150_1090C4") && !B("rbFNY150_1090C5")) {
      setBoolean("rbFNY150_1090C1", B("rbF1040_FS1"));
      setBoolean("rbFNY150_1090C2", B("rbF1040_FS2"));
      setBoolean("rbFNY150_1090C3", B("rbF1040_FS3"));
      setBoolean("rbFNY150_1090C4", B("rbF1040_FS4"));
      setBoolean("rbFNY150_1090C5", B("rbF1040_FS5"));
    }
    
    // nFilingStatus takes the number of the first checked 1090 box, or stays 0 if none is; it must
    // be derived after the copy above.
    int nFilingStatus = 0;
    if (B("rbFNY150_1090C1")) nFilingStatus = 1;
    else if (B("rbFNY150_1090C2")) nFilingStatus = 2;
    else if (B("rbFNY150_1090C3")) nFilingStatus = 3;
    else if (B("rbFNY150_1090C4")) nFilingStatus = 4;
    else if (B("rbFNY150_1090C5")) nFilingStatus = 5;
    
    if (B("rbFNYIT135")) {
      CallSub(new cit135());
    } else {
    	setBoolean("PNY135", false);
    }
    long l9000 = setLong("mFNY150_9000", getLong("mF1040_0375"));
    long l9010 = setLong("mFNY150_9010", getLong("mF1040_0380"));
    long l9020 = setLong("mFNY150_9020", getLong("mF1040_0394"));
    long l2000 = setLong("mFNY150_2000", getLong("mF1040_0450"));
    long l2010 = setLong("mFNY150_2010", getLong("mF1040_0480"));
    long l2030 = setLong("mFNY150_2030", getLong("mF1040_0495"));
    // Subtracts 2400 from the two summed entries. When they total less than 2400, the line is 0.
    long l2050 = setLong("mFNY150_2050", Math.max(0, getLong("mFNYUI_0130_0") + getLong("mFNYUI_0130_1") - 2400));
    long l9030 = setLong("mFNY150_9030", getLong("mF1040_0557"));
    long l2060 = setLong("mFNY150_2060", l9000+l9010+l9020+l2000+l2010+l2030+l2050+l9030);
    // 2110 is 2080 plus 2100 when 2070L20 holds text, and the 1040 amount 0740 otherwise; 9040 is
    // 2060 minus 2110.
    long l9040 = setLong("mFNY150_9040", 
        l2060 - 
        setLong("mFNY150_2110", 
            (!isEmpty("sFNY150_2070L20")) ? getLong("mFNY150_2080") + getLong("mFNY150_2100") : getLong("mF1040_0740")));
    long l2190 = setLong("mFNY150_2190", 
        l9040 +
        getLong("mFNY150_2120") + getLong("mFNY150_2130") +  
        setLong("mFNY150_2180", getLong("mFNY150_2150") + getLong("mFNY150_2170"))
      );
    
    // 9032 repeats 9030, so the 1040 0557 amount that was added into 2060 is taken out again here.
    long l2270 = setLong("mFNY150_2270", 
        getLong("mFNY150_2200") +
        setLong("mFNY150_9032", l9030) +
        getLong("mFNY150_2210") +
        setLong("mFNY150_2260", getLong("mFNY150_2230") + getLong("mFNY150_2250")) 
      );
    
    long l2280 = setLong("mFNY150_2280", l2190 - l2270);
    
    // 2290 is 3000 when both 1090C1 and 1120C1 are checked; otherwise it is 7500, 15000, 7500,
    // 10500 or 15000 for boxes 1 to 5. 2300L2 stores the unmultiplied difference (0 for 1040EZ),
    // and only the value being added is multiplied. For example, status 2 with 0355 = 3 and 0167 =
    // 2 gives 2310 = 15000 + 1*1000 = 16000.
    long l2320 = nsetLong("mFNY150_2320", l2280-
        setLong("mFNY150_2310", 
            ( setLong("mFNY150_2290", 
                (B("rbFNY150_1090C1") && B("rbFNY150_1120C1")) ? 3000 :
                (B("rbFNY150_1090C1")) ? 7500 :
                (B("rbFNY150_1090C2")) ? 15000 :
                (B("rbFNY150_1090C3")) ? 7500 :
                (B("rbFNY150_1090C4")) ? 10500 :
                (B("rbFNY150_1090C5")) ? 15000 : 
                  0
             ) + 
             setLong("mFNY150_2300L2", (B("rbF1040EZ")) ? 0 : getLong("mF1040_0355") - getLong("mF1040_0167")) * 1000
          )
        )
      );
    
    long l2330 = setLong ("mFNY150_2330", cny.CalcTax(nFilingStatus, l2320, l2280));
    
    // The household credit reads the unmultiplied count back from 2300L2 and uses 2320.
    long l2350 = nsetLong("mFNY150_2350",
       l2330 - 
       setLong("mFNY150_2340", cny.CalcHouseholdCredit(nFilingStatus, (int) getLong("mFNY150_2300L2"), l2320))
      );
    
    // City tax and its credit are both 0 unless 1110C1 is checked. The credit uses 1040 0355
    // directly together with 9040.
    long l2380 = nsetLong("mFNY150_2380", 
        setLong("mFNY150_2360",
            (B("rbFNY150_1110C1")) ? 
             cny.CalcNYCTax(nFilingStatus, l2320) : 0) - 
            setLong("mFNY150_2370", 
                (B("rbFNY150_1110C1")) ? 
                cny.CalcNYCHouseholdCredit(nFilingStatus, getInt("mF1040_0355"), l9040) : 0
                )
          );
    
    // These subforms run before 2390, because 2390 reads their outputs and P flags.
    if (B("rbFNYIT216")) {
      CallSub(new cit216());
    } else 
      setBoolean("PNY216", false);
    
    if (B("rbFNYIT215")) CallSub(new cit215());
    else
      setBoolean("PNY215", false);
    
    if (B("rbFNYIT214")) CallSub(new cit214());
    else
      setBoolean("PNY214", false);
    
    if (B("rbFNYIT272")) {
      CallSub(new cit272());
    } else
      setBoolean("PNY272", false);
    
    long l2390;
    // 2390 is computed only when 1010CF is checked and tax 2330 is positive. 2350 less the four
    // subform amounts is floored at 0, then taken at one tenth rounded half up: 2347 gives 234.7 +
    // 0.5, which is truncated to 235.
    if (B("rbFNY150_1010CF") && l2330 > 0) {
      long l2414 = (B("PNY214")) ? getLong("mFNY214_0550") : 0;
      long l2416 = (B("PNY216")) ? getLong("mFNY216_0390") : 0;
      long l2415 = (B("PNY215")) ? getLong("mFNY215_0621") : 0;
      long l2420 = (B("PNY272")) ? getLong("mFNY272_0200") + getLong("mFNY272_0230") : 0;
      long l2419 = l2350 - (l2414 + l2416 + l2415 + l2420);
      if (l2419 < 0) l2419 = 0;
      l2390  = setLong("mFNY150_2390", (long) (l2419 * 0.1 + 0.5)); 
    } else
      l2390  = setLong("mFNY150_2390", 0);

    if (B("rbFNYY203")) {
      CallSub(new cy203());
    } else {
    	setBoolean("PNYY203", false);
    }
    // 2490 adds 2350, 2380, 2390, the cy203 amount in 2400, the entered 2410Q, and 2480, which
    // sums eight entered lines.
    long l2490 = setLong("mFNY150_2490", l2350+l2380+l2390+setLong("mFNY150_2400", (B("PNYY203")) ? getLong("mFNYY203_0090") : 0) + 
        getLong("mFNY150_2410Q") + 
        setLong("mFNY150_2480", 
            getLong("mFNY150_2420") + getLong("mFNY150_2430") + getLong("mFNY150_2440") + getLong("mFNY150_2450") +
            getLong("mFNY150_2460") + getLong("mFNY150_2470") +
            getLong("mFNY150_2475") + getLong("mFNY150_2476")
            )
      );
    
    if (B("rbFNYIT213")) {
      CallSub(new cit213());
    } else 
      setBoolean("PNY213", false);
    
    if (B("rbFNYIT213ATT")) {
      CallSub(new cit213att());
    } else
      setBoolean("PNY13A", false);
    
    long l2495 = setLong("mFNY150_2495", (B("PNY213")) ? getLong("mFNY213_0490") : 0);
    
    // 2500, 2520 and 2530 read the same subform fields that reduced the base of 2390 above, so
    // those amounts count again here.
    long l2500 = setLong("mFNY150_2500", (B("PNY216")) ? getLong("mFNY216_0390") : 0);
    
    long l2510 = setLong("mFNY150_2510", (B("PNY215")) ? getLong("mFNY215_0610") : 0);
    
    if (B("rbFNYIT209")) CallSub(new cit209());
    else
      setBoolean("PNY209", false);
    
    long l2515 = setLong("mFNY150_2515", (B("PNY209")) ? getLong("mFNY209_9000") : 0);
    
    long l2520 = setLong("mFNY150_2520", (B("PNY214")) ? getLong("mFNY214_0550") : 0);
    
    long l2530 = setLong("mFNY150_2530", (B("PNY272")) ? getLong("mFNY272_0200") + getLong("mFNY272_0230") : 0);
    
    // The line is 0 when 1110C2 is checked, and 0 when 9040 exceeds 250000. Otherwise it is 125
    // for status box 2 or 5 and 62.50 for the rest, so the whole expression is a double.
    long l2540 = setLong("mFNY150_2540", 
        (B("rbFNY150_1110C2")) ? 0:
        (B("rbFNY150_1090C2") || B("rbFNY150_1090C5")) ? (l9040 > 250000) ? 0 : 125 : (l9040 > 250000) ? 0 : 62.50
        );
    
    long l2550 = setLong("mFNY150_2550", (B("PNY215")) ? getLong("mFNY215_0780") : 0);
    
    long l2570 = getLong("mFNY150_2570");
    long l2580 = getLong("mFNY150_2580");
    
    // 2570 and 2580 are subtracted inside 2560 and then added back, so 2600 includes each once
    // while 2560 shows the remainder.
    long l2600 = setLong("mFNY150_2600", 
        l2495 + l2500 + l2510 + l2515 + l2520 + l2530 +
        l2540 + l2550 +
        setLong("mFNY150_2560", 
            getLong("mFNYUI_0140_0") + getLong("mFNYUI_0140_1") + getLong("mFNYWT_0210") + getStateWithholding("NY") -
            l2570 - l2580
          ) +
        l2570 + l2580 +
        getLong("mFNY150_2590")
        );
    
    // 2610 is 2600 less 2490; 2640 below is the opposite difference plus 2650.
    nsetLong("mFNY150_2610", l2600 - l2490);
    
    getLong("mFNY150_2620");
    getLong("mFNY150_2630");
    // 2650 is 0 unless PNY2105 is true, in which case it adds the two mFNY2105 fields.
    nsetLong("mFNY150_2640", l2490 - l2600 +
        setLong("mFNY150_2650", (B("PNY2105")) ? getLong("mFNY2105_0180") + getLong("mFNY2105_0500") : 0)
        );
  }
}
