/*
 * Fills Oregon Form 40S from federal return fields and preparer data, then works out taxable
 * income, tax, credits, payments and the refund or balance due. The order of steps matters. Filing
 * status boxes are defaulted before the deduction and tax read them, and cwfc runs before the
 * payment lines read its results. setLong returns the value it stores, so one nested expression
 * both writes a form line and feeds the next. CalcTax is a static bracket lookup used for the tax
 * line.
 */
package Btax.fory10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c40s extends calc {
  public void docalc() {
    // This runs only once, because the flag set afterwards stops it. It blanks mFOR40_0350 through
    // mFOR40_0995 in steps of 5, so amounts entered later are kept on later runs.
    if (!B("rbFOR40_2010")) {
      for (int i=350;i<999;i+=5)
        setString("mFOR40_0"+i,""); // blank amounts
        setBoolean("rbFOR40_2010",true);
    }
    if (BTaxApplet.ini.isTest()) 
      setString("sFST_0052A","18498");
    else if (B("rbFPREP"))
      setString("sFST_0052A","21781");
    else
      setString("sFST_0052A","10573");
    setBoolean("rbFOR40_BREAKFORMS",false);
    setBoolean("rbFOR40_PACKEDFORMS",true);
    setString("sFOR40_0300F1L10","TAXSOFTWAR"); // product ID
    setString("sFOR40_0300F11L31",getString("rFPREP_1340"));
    setString("telFOR40_0300F42L10",getString("telFPREP_1420")); // tel phone of preparer of tax return
    setString("sFOR40_0300F52L13",getString("chFPREP_1338"));
    setBoolean("rbFOR40_0310F46",getDate("dF1040_0020")!=null);
    setBoolean("rbFOR40_0310F47",getDate("dF1040_0040")!=null);
    // The code is "2" for 1040EZ, "1" for 1040A and "0" otherwise.
    setString("sFOR40_0310F48L1",B("rbF1040EZ")?"2":B("rbF1040A")?"1":"0");
    setString("sFOR40_0310F49L1","1");
    addTitle("Oregon Form 40S State Taxes");
    setBoolean("rbFOR40S",true);
    setBoolean("POR40S",true);
  // default the filing status from the federal return
    boolean hasStatus=B("rbFOR40_0305F26C1") || B("rbFOR40_0305F26C2") || B("rbFOR40_0305F26C3")
                      || B("rbFOR40_0305F26C4") || B("rbFOR40_0305F26C5");
    // Status is copied from the federal FS1–FS5 boxes to C1–C5 only when no box is already
    // checked, so a status the user picked wins.
    if (!hasStatus) {
      if (B("rbF1040_FS1"))
          setBoolean("rbFOR40_0305F26C1",true);
      else if (B("rbF1040_FS2"))
          setBoolean("rbFOR40_0305F26C2",true);
      else if (B("rbF1040_FS3"))
          setBoolean("rbFOR40_0305F26C3",true);
      else if (B("rbF1040_FS4"))
        setBoolean("rbFOR40_0305F26C4",true);
      else if (B("rbF1040_FS5"))
          setBoolean("rbFOR40_0305F26C5",true);
    }
    // On 1040EZ this box is the opposite of rbF1040_0770; otherwise it copies rbF1040_0160.
    setBoolean("rbFOR40_0305F71",B("rbF1040EZ")?!B("rbF1040_0770"):B("rbF1040_0160"));
    setBoolean("rbFOR40_0305F76",B("rbF1040EZ")?!B("rbF1040_0775"):B("rbF1040_0163"));
    // Each count is 0, 1 or 2, one per checked box.
    setLong("mFOR40_0305F75L1",(B("rbFOR40_0305F71")?1:0)+(B("rbFOR40_0305F72")?1:0));
    setLong("mFOR40_0305F80L1",(B("rbFOR40_0305F76")?1:0)+(B("rbFOR40_0305F77")?1:0));
    setLong("mFOR40_0310F18L2",getLong("mF1040_0240")+getLong("mF1040_0247")+getLong("mF1040_0350"));
    // The loop stops at the first null rF1040_0170_ entry. Only entries 0–2 are copied; any later
    // ones are passed over.
    for (int i=0;!isNull("rF1040_0170_"+i);i++) {
      if (i==0) 
          setString("sFOR40_0310F50L10",getString("rF1040_0170_"+i));
      else if (i==1)    
        setString("sFOR40_0310F60L10",getString("rF1040_0170_"+i));
      else if (i==2) 
        setString("sFOR40_0310F70L10",getString("rF1040_0170_"+i));
    }
    if (!isEmpty("dF8879_0010"))
       setString("dFOR40_0305F9L8",getString("dF8879_0010"));
    if (!isEmpty("dF8879_0040"))
      setString("dFOR40_0305F17L8",getString("dF8879_0040"));

    long exemptionCount=setLong("mFOR40_0310F42L2",getLongTotal("mFOR40_","0305F75L1,0305F80L1,0310F18L2,0310F40L2"));
    // The count runs from 0 to 4, and each checked box adds one per-box amount to the deduction
    // below.
    int resCnt=(B("rbFOR40_0305F73")?1:0)+(B("rbFOR40_0305F78")?1:0)
              +(B("rbFOR40_0305F74")?1:0)+(B("rbFOR40_0305F79")?1:0);
    long line0375 = setLong("mFOR40_0500",getLong("mF1040_0375"));
    long line0515 = setLong("mFOR40_0515",line0375
                                            +setLong("mFOR40_0505",getLong("mF1040_0552"))
                                            +setLong("mFOR40_0510",getLong("mF1040_0380")+getLong("mF1040_0394")));//0515=0500+0505+0510
    // Taxable income is 0515 less 0520 = 0350 + 0355. 0355 is resCnt times 1200 (C1, C4) or 1000
    // (C2, C3, C5), or times 0 when rbF1040_0786 is set. To that is added a status base of 1825,
    // 3895, 1945, 3135 or 3895. With C1, one box and rbF1040_0786 clear, 0355 = 1200 + 1825 =
    // 3025. C3 with rbF1040_0786 set drops to the later tests and gets base 0 when only C3 is set.
    long line0360 = nsetLong("mFOR40_0360",line0515
                                 -setLong("mFOR40_0520",
                                 setLong("mFOR40_0350",B("rbF1040EZ")?getLong("mF1040_1256"):(B("rbF1040A")?getLong("mF1040_1030"):getLong("mF1040_1030")))
                                 +setLong("mFOR40_0355",resCnt*(B("rbF1040_0786")?0:(
                                     B("rbFOR40_0305F26C1")?1200:(B("rbFOR40_0305F26C2")?1000:(B("rbFOR40_0305F26C3")?1000
                                      :(B("rbFOR40_0305F26C4")?1200:(B("rbFOR40_0305F26C5")?1000:0))))))
                                      +(B("rbFOR40_0305F26C1")? 1825:(B("rbFOR40_0305F26C2")? 3895:
                                      (B("rbFOR40_0305F26C3")&&!B("rbF1040_0786")? 1945:(B("rbFOR40_0305F26C4")? 3135
                                      :(B("rbFOR40_0305F26C5")? 3895:0))))))));
    // The married table is chosen when status C1 or C3 is checked.
    long tax1039= nsetLong("mFOR40_0320F60L12",CalcTax(B("rbFOR40_0305F26C1")||B("rbFOR40_0305F26C3"),line0360));
    long pers35=setLong("mFOR40_0365",exemptionCount*176);
    long line0820=getLong("mF1040_0820");
    // This applies only when PSCH2 or P2441 is set: mFSCH2_0339 times a rate tied to mF1040_0820.
    // The rate is 30% under 5000, 15% under 10000, 8% under 15000, 6% under 25000, 5% under 35000,
    // 4% under 45000, and 0 from then on. With 0820 = 12000 and 0339 = 1000, this gives 1000 × .08
    // = 80.
    long line0525=B("PSCH2")||B("P2441")?setLong("mFOR40_0525",
                                         getLong("mFSCH2_0339")*(line0820<5000?.30:(
                                                         line0820<10000?.15:(
                                                         line0820<15000?.08:(
                                                         line0820<25000?.06:(
                                                         line0820<35000?.05:(
                                                         line0820<45000?.04:.0)))))))
                :setLong("mFOR40_0525",0);
    long  line0535 = nsetLong("mFOR40_0535",tax1039
                      -setLong("mFOR40_0530",(pers35+line0525+setLong("mFOR40_0375",getLong("mFOR40_0370")+
                                        getLong("mFOR40_0320F48L12")))));
    long  line0380 = setLong("mFOR40_0380",getStateWithholding("OR"));
    // This line is 5% of mF1040_1180.
    long  line0385 = setLong("mFOR40_0385",getLong("mF1040_1180")*.05);
    // cwfc has to run here, before mFORWC_0285 and mFORWC_0295 are read into 0395 and 0390.
    if (B("rbFORWFC"))
      CallSub(new cwfc());
    else setBoolean("PORWC",false);
    setBoolean("rbFOR40_0315F46",B("PORWC"));
    setLong("mFOR40_0395",B("rbFORWFC")?getLong("mFORWC_0285"):0);
    long line0405=setLong("mFOR40_0405",line0380+line0385+setLong("mFOR40_0390",B("rbFORWFC")?getLong("mFORWC_0295"):0)+getLong("mFOR40_0400"));
    // Overpaid. 0410 holds the excess, and 0490 takes the lesser of that excess and the total of
    // 0420–0485, so 0495 is never negative. With 0405 = 900 and 0535 = 600, 0410 = 300; if
    // 0420–0485 total 500, 0490 = 300 and 0495 = 0.
    if (line0405>line0535) {
      long  line0410=nsetLong("mFOR40_0410",line0405-line0535);
      setLong("mFOR40_0415",0);
      setLong("mFOR40_0495",line0410-setLong("mFOR40_0490",Math.min(line0410,getLongTotal("mFOR40_","0420,0425,0430,0435,0440,0445,0450,0455,0460,0465,0470,0475,0480,0485"))));

    }
    else {
      // Equal amounts land here too, giving a balance due of 0 and zeroed refund lines.
      setLong("mFOR40_0410",0);
      nsetLong("mFOR40_0415",line0535-line0405);
      setLong("mFOR40_0490",0);
      setLong("mFOR40_0495",0);
    }
  }
  /**
   * Income below 0 becomes 0 and 0–49 becomes 25. Below 50000 it is rounded down to the hundred
   * plus 50; from 50000 up it is left as is. Three rates follow: 5% (+.50), 7% and 9%. The married
   * thresholds are half the single ones. Single 6123 becomes 6150, then 285.5 + 450 × 0.07 = 317.
   * The cast to long drops any fraction.
   */
  public static long CalcTax(boolean isMarried,long lw) {
    long tax=0;
    if (lw<0)
        lw=0;
    else if (lw<50)
        lw=25;
    else if (lw<50000)
        lw=lw/100*100+50;
    tax=(long)(isMarried?((lw<=0)?0:(lw<=2850?lw*0.05+.50:(
                                   lw<=7150?143.+(lw-2850)*0.07:(
                                   444.5+(lw-7150)*0.09))))
                  :((lw<=0?0:(lw<=5700?0.05*lw+.50:(
                                    lw<=14300?285.5+(lw-5700)*0.07
                                    :887.5+(lw-14300)*0.09)))));
    return tax;
  }
}
