/*
 * Computes the Virginia form 760 return in one pass over the shared named-field store: header
 * data, filing status, exemption counts, age deduction, itemized or standard deduction, taxable
 * income and tax, the spouse tax adjustment, payments, and the final amount owed or refunded.
 * Optional schedules (c760adjp1–6 and ccr) run through CallSub at fixed points, each only when its
 * rb selection flag is set; otherwise their P print flag is cleared. Later steps read fields those
 * schedules write, such as mFVA60_0310F57L12, mFVA60_0315F64L12, mFVA60_0385 and mFVA60_0475, so
 * the order of the steps matters. setLong returns the value it stores, and that value is reused as
 * a local.
 */
package Btax.fvay10;

import Btax.base.calc;

import java.util.Date;

public class c760 extends calc
{

  public void docalc()
    {
    setLong("mFVA60_0350",getLong("mF1040_1180"));
	 setString("sFVA60_0300F1L10","TAXSOFTWAR");
	 setString("sFVA60_0300F11L31",getString("rFPREP_1340"));
    setString("telFVA60_0300F42L10",getString("telFPREP_1420"));
    setString("sFVA60_0300F52L13",getString("chFPREP_1338"));
    setLong("mFVA60_FSIZE",5L);
    setLong("mFVA60_FMULT",100L);
    setString("sFVA60_0305F1","V");
    setString("sFVA60_0305F2","L");
    setString("telFVA60_0305F24L10",getString("telCOTEL"));
    
    setBoolean("rbFVA60_0305F61",B("rbFVADJ_0060") && B("PVADJ"));
    setBoolean("rbFVA60_0305F62",B("rbFVADJ_0061") && B("PVADJ"));
    setBoolean("rbFVA60_0305F63",B("rbFPREP"));
    setString("sFVA60_0305F76L5","09007");
    setBoolean("rbFVA60_0305F71C0",!B("rbFVA60_0305F71C7"));
    
    setBoolean("rbFVA60_0305F54",getBoolean("rbF1040_1303"));
    setBoolean("rbFVA760",true);
    setBoolean("PVA760",true);
    setBoolean("rbFVA60_DATEGF",true);
    setBoolean("rbFVA60_DATER",true);
    setBoolean("rbFVA60_PACKEDFORMS",true);
    
    setBoolean("rbFVA60_0315F76",getLong("mF1040_1180") > 0);
    
    setBoolean("rbFVA60_0305F72",getLong("mFVAP2_0105") != 0l);
	 setBoolean("rbFVA60_0305F73",getLong("mFVAP2_0106") != 0l);
	 
	 // Filing status is copied from the federal boxes only when none of the three Virginia status
	 // boxes is already checked, so a status chosen by the user is kept. rbF1040_FS1, FS4 and FS5
	 // all map to box C1, and FS4 also sets F4.
	 if (!B("rbFVA60_0305F3C1") && !B("rbFVA60_0305F3C2") && !B("rbFVA60_0305F3C3"))
	 {
		 setBoolean("rbFVA60_0305F3C1",B("rbF1040_FS1") || B("rbF1040_FS4") || B("rbF1040_FS5"));
		 setBoolean("rbFVA60_0305F4",B("rbF1040_FS4"));
		 setBoolean("rbFVA60_0305F3C2",B("rbF1040_FS2"));
		 setBoolean("rbFVA60_0305F3C3",B("rbF1040_FS3"));
	  }
	  
	  // The dF8879 dates are copied only when status is C2 or C3 and one of the two age-deduction
	  // fields is positive. Those fields are read here as they stand before this run recomputes
	  // them further down.
	  if ((getLong("mFVA60_0315F25L5") <= 0 && getLong("mFVA60_0315F30L5") <= 0) || (!B("rbFVA60_0305F3C2") && !B("rbFVA60_0305F3C3")))
	  {
		  setString("sFVAP2_0093","");
	     setString("sFVAP2_0095","");
	  }
	  else
	  {
		  setString("sFVAP2_0093",DATE6("dF8879_0010"));
	     setString("sFVAP2_0095",DATE6("dF8879_0040"));
     }
     
     // The checkbox flags are stored as 0/1 counts so they can be summed below.
     setLong("mFVA60_0305F6C1",B("rbF1040_0772") == true ? 1l : 0l);
     setLong("mFVA60_0305F7C1",B("rbF1040_0774") == true ? 1l : 0l);
     setBoolean("rbFVA60_0305F12C1",B("rbFVA60_0305F3C2"));
    	  
 	 setLong("mFVA60_0305F8L2",getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350"));
 	 
 	 setBoolean("rbFVA60_0305F13C1",B("rbF1040_0776"));
 	 setBoolean("rbFVA60_0305F14C1",B("rbF1040_0778"));
 	 setLong("mFVA60_0305F5",1l);
 	 
 	 setBoolean("PVA7P",false);
 	 
 	 // F73L2 is F5 (always 1) plus F8L2 plus 1 when F12C1 is set; for example, status C2 with F8L2
 	 // = 2 gives 1 + 2 + 1 = 4. F75 adds four 0/1 indicators, so it ranges from 0 to 4.
 	 setLong("mFVA60_0320F73L2",getLong("mFVA60_0305F5")+getLong("mFVA60_0305F8L2")+(B("rbFVA60_0305F12C1") == true ? 1l : 0l));
 	 setLong("mFVA60_0320F75",getLong("mFVA60_0305F6C1")+getLong("mFVA60_0305F7C1")+(B("rbFVA60_0305F13C1") == true ? 1l : 0l)+(B("rbFVA60_0305F14C1") == true ? 1l : 0l));
    setLong("mFVA60_0305F10L2",getLong("mFVA60_0320F73L2") + getLong("mFVA60_0320F75"));
    setLong("mFVA60_9362",(B("rbFVA60_0305F6C1") == true ? 1l : 0l) + (B("rbFVA60_0305F7C1") == true ? 1l : 0l) + (B("rbFVA60_0305F13C1") == true ? 1l : 0l) + (B("rbFVA60_0305F14C1") == true ? 1l : 0l));
    
    setString("mFVA60_0320F76L2","");
    setString("mFVA60_0320F78","");
    
    long l10 = getLong("mF1040_0750");
    l10 = setLong("mFVA60_0310F33L12",l10);
    
    if (B("rbFVA760ADJP1"))
    	  CallSub(new c760adjp1());
    else setBoolean("PVA760ADJP1",false);
    
    // mFVA60_0310F57L12 is written by c760adjp1 just above; when that schedule is not selected,
    // the field keeps whatever value it already held.
    long l15 = l10 + getLong("mFVA60_0310F57L12");
    l15 = setLong("mFVA60_0315F1L12",l15);
    
    long ageDeductionPerFiler = 12000;

    // Date(String) parses month/day/year. Both comparisons below are strict, so a birth date equal
    // to either bound does not qualify.
    Date birthRangeStart = new Date("01/01/1941");
    Date birthRangeEnd = new Date("01/02/1943");
    Date dob1 = getDate("dF8879_0010");
    Date dob2 = getDate("dF8879_0030");
    
    /**
     * Count the filers whose birth date falls within the range
     */
    long number = 0l;
    long maxlimit = 0l;
    // Each filer whose birth date falls strictly inside the range adds one to number; a null date
    // never counts.
    if (dob1 != null && dob1.after(birthRangeStart) && dob1.before(birthRangeEnd))
    {
        number++;
        maxlimit = ageDeductionPerFiler;
    }

    if (dob2 != null && dob2.after(birthRangeStart) && dob2.before(birthRangeEnd))
    {
        number++;
        maxlimit += ageDeductionPerFiler;
    }
    
    
    
    /**
     * Calculate the reduction in maxlimit due to income
     */
    long line37P2 = 0L;
    long ageDeduction1 = 0l;
    long ageDeduction2 = 0l;
    
    // The full amount is 12,000 per qualifying filer, reduced by the income above the threshold.
    // For example, with status C1 and line37P2 = 56,000, the excess is 56,000 − 50,000 = 6,000,
    // leaving 12,000 − 6,000 = 6,000.
    if (number > 0)
    {
        line37P2 = getLong("mF1040_0750") + getLong("mFVAP2_0054") - getLong("mFVAP2_0062") - getLong("mF1040_0557");

        long incomeThreshold = B("rbFVA60_0305F3C1") == true ? 50000 : 75000;  // if == true, 50000, else 75000
        long try2 = 0l;
        if (line37P2 >= incomeThreshold)
        {
            try2 = 0;
        }
        line37P2 -= incomeThreshold;
        if (line37P2 < 0)
            line37P2 = 0; 
        
        long deductionLeft = number * 12000;

        // When the excess equals or exceeds the full amount, both deductions stay 0.
        if (deductionLeft > line37P2) 
        {
            deductionLeft -= line37P2;
            // Two qualifying filers split what remains in half, rounded up at .5; for example,
            // 18,001 gives 9,000.5, which becomes 9,001 each, so the total can exceed the
            // remainder by 1.
            if (number == 2)
            {
                float share = deductionLeft / 2.0F;
                ageDeduction1 = (long) (share+0.5);
                ageDeduction2 = ageDeduction1;
            }
            else if (dob1 != null && dob1.after(birthRangeStart) && dob1.before(birthRangeEnd))
                ageDeduction1 = deductionLeft;
            else
                ageDeduction2 = deductionLeft;
        } 
    }
    
    setLong("mFVA60_0315F25L5",ageDeduction1);
    setLong("mFVA60_0315F30L5",ageDeduction2);
    long l20 = setLong("mFVA60_9050",getLong("mFVA60_0315F25L5") + getLong("mFVA60_0315F30L5"));
    long l21 = setLong("mFVA60_0315F40L12",getLong("mF1040_0557"));
    long l22 = setLong("mFVA60_0315F52L12",getLong("mF1040_0420"));
     
    if (B("rbFVA760ADJP2"))
    	  CallSub(new c760adjp2());
    else setBoolean("PVA760ADJP2",false);
    
    // mFVA60_0315F64L12 comes from c760adjp2, which runs just above.
    long l23 = setLong("mFVA60_0320F1L12",l20 + l21 + l22 + getLong("mFVA60_0315F64L12"));
    long l25 = setLong("mFVA60_0320F13L12",l15-l23);
    long l49;
    long l61;
    long VA760DEDUCTION = 0;
   
    // Itemized branch. l37 is mF1040_0750 + mFVAP2_0054 − mFVAP2_0062. l38 is mFSCHA_0015 minus
    // 7.5% of l37, rounded and floored at 0; for example, l37 = 40,000 and 0015 = 5,000 give 5,000
    // − 3,000 = 2,000. The misc amount works the same way with 2%.
    if (B("rbFSCHA"))
    {
       long l37 = getLong("mF1040_0750");
       long l54 = getLong("mFVAP2_0054");
       l37 += l54;
       long l62 = getLong("mFVAP2_0062");
       l37 -= l62;
       long l38 = getLong("mFSCHA_0015") - (long) (((l37) * (.075)) + 0.5);
       if (l38 < 0)
         l38 = 0;
       
       long l38to45 = getLong("mFSCHA_0150") +
         getLong("mFSCHA_0290") +
         getLong("mFSCHA_0380") +
         getLong("mFSCHA_0390");
       long lMisc = (getLong("mFSCHA_0410") + getLong("mFSCHA_0415") + getLong("mFSCHA_0435")) -
         (long) (((l37) * (0.02)) + 0.5);
       if (lMisc < 0)
         lMisc = 0;
       
       long l46 = l38 + l38to45 + lMisc + getLong("mFSCHA_0495");

       // Itemized deduction limitation for higher incomes
       if (l37 > (B("rbFVA60_0305F3C3") == true ? 78200 : 156400))
       {
         long l46adj = l46 - (l38 + getLong("mFSCHA_0207") + getLong("mFSCHA_0390"));

         if (l37 + l62 < 0)
         {
           l49 = setLong("mFVA60_0320F49L12",
               (l54 == 0 && l62 == 0 ?
                   (B("rbFSCHA") ? getLong("mFSCHA_0520") : 0L) : l46));
           l61 = setLong("mFVA60_0320F61L12",
               (B("rbFSCHA") && B("rbFSCHA_0093") ?
                   getLong("mFSCHA_0090") : 0L));
         }
         else
         {
           // The reduction is the smaller of 80% of l46adj and 3% of the income above the limit.
           // For example, l37 = 166,400 (not C3) gives 3% of 10,000 = 300, and l46adj = 20,000
           // gives 16,000, so 300 is taken from l46.
           float l46mod = (float) ((float) l46adj * .8);
           l46mod += .5;
           long l46modlong = (long) l46mod;
           l37 -= ((B("rbFVA60_0305F3C3") == true ? 78200 : 156400));
            
           if (l37 <= 0)
           {
             l49 = setLong("mFVA60_0320F49L12",
                 (l54 == 0 && l62 == 0 ?
                     (B("rbFSCHA") ? getLong("mFSCHA_0520") : 0L) : l46));
             l61 = setLong("mFVA60_0320F61L12",
                 (B("rbFSCHA") && B("rbFSCHA_0093") ?
                     getLong("mFSCHA_0090") : 0L));
           }
           else
           { 
             float l37mod = (float) ((float) l37 * .03);
             l37mod += .5;
             long l37modlong = (long) l37mod;
             long smallestAmount = Math.min(l37modlong, l46modlong);
             long l62mod = smallestAmount;
             l62mod = l46 - l62mod;
             long l67 = (B("rbFSCHA_0093") ?
                 getLong("mFSCHA_0090") : 0L);
             long l67siz = l67;
             // l67 is cut in the same proportion as l46adj; with 300/20,000 = 1.5%, an l67 of
             // 1,000 becomes 985. A zero l46adj leaves l67 unchanged.
             float l67mod = (l46adj == 0 ? 0.0F : smallestAmount * 1.0F / l46adj);
             l67 = l67siz - (long) (((double) l67mod)*l67siz + .5);
              
             l49 = setLong("mFVA60_0320F49L12",l62mod);
             l61 = setLong("mFVA60_0320F61L12",l67);
           }
         }
       }
       else
       {
         // Below the limit, l49 is mFSCHA_0520 when both adjustments l54 and l62 are zero, and the
         // recomputed l46 otherwise.
         l49 = setLong("mFVA60_0320F49L12",
             (l54 == 0 && l62 == 0 ?
                 (B("rbFSCHA") ? getLong("mFSCHA_0520") : 0L) : l46));
         l61 = setLong("mFVA60_0320F61L12",
             (B("rbFSCHA") && B("rbFSCHA_0093") ?
                 getLong("mFSCHA_0090") : 0L));
       }
    }
    else
    {
      l49 = setLong("mFVA60_0320F49L12",0L);
      l61 = setLong("mFVA60_0320F61L12",0L);
    }

    // Without itemized deductions the standard deduction applies
    if (l49 == 0)
    {
      if (B("rbFVA60_0305F3C1"))
      {
        VA760DEDUCTION = 3000;
      }
      else if (B("rbFVA60_0305F3C2"))
      {
        VA760DEDUCTION = 6000;
      }
      else if (B("rbFVA60_0305F3C3"))
      {
        VA760DEDUCTION = 3000;
      }
      else
      {
        VA760DEDUCTION = 0;
      }
    }

    long l63 = l49-l61 + VA760DEDUCTION;
    
    // With F19 checked, the deduction is capped at mF1040_EI.
    if (B("rbFVA60_0305F19"))
    {
      l63 = Math.min(l63,getLong("mF1040_EI"));
    }
    long l37 = setLong("mFVA60_0370",l63);
    // The multiplier is 930 for each F73L2 count and 800 for each 9362 count; for example, 4 and 1
    // give 3,720 + 800 = 4,520.
    long l9355 = setLong("mFVA60_9355",930*getLong("mFVA60_0320F73L2"));
    long l9365 = setLong("mFVA60_9365",800*getLong("mFVA60_9362"));
    long l38 = setLong("mFVA60_0375",l9355+l9365);
     
    if (B("rbFVA760ADJP3"))
    	  CallSub(new c760adjp3());
    else setBoolean("PVA760ADJP3",false);
   
    // mFVA60_0385 is written by c760adjp3 just above.
    long l39 = setLong("mFVA60_0395",l37+l38+getLong("mFVA60_0385"));
    long l41 = 0l;
    long l42 = 0l;
    
    // Under C2 with l25 below 14,000, or C1 with l25 below 7,000, taxable income and tax are 0. C3
    // always goes to cva.CalcTax.
    if ((B("rbFVA60_0305F3C1") || B("rbFVA60_0305F3C2")) && l25 < (B("rbFVA60_0305F3C2") ? 14000 : 7000))
    {
      l41 = setLong("mFVA60_0405",l41);
		l42 = setLong("mFVA60_0425",l42);
    }
    else
    {
      l41 = setLong("mFVA60_0405",l25-l39);
		l42 = setLong("mFVA60_0425",cva.CalcTax(l41));
    }

    long l43 = getLong("mFVA60_0430");
    long l431 = getLong("mFVA60_0435");
    long l44 = 0l;
    // Only status C2 computes this adjustment. Each spouse amount is reduced by 800 per age or
    // blind box and by 900, floored at 0, and the smaller of the two is l34.
    if (B("rbFVA60_0305F3C2"))
    {
       long l30 = l43;
       long l33 = l431;
       
       if (B("rbFVA60_0305F6C1") == true)
         l30 -= 800;
       if (B("rbFVA60_0305F7C1") == true)
         l30 -= 800;
       l30 -= 900;

       if (B("rbFVA60_0305F13C1") == true)
         l33 -= 800;
       if (B("rbFVA60_0305F14C1") == true)
         l33 -= 800;
       l33 -= 900;

       if (l30 < 0)
         l30 = 0;
       if (l33 < 0)
         l33 = 0;

       long l34 = Math.min(l30,l33);
       // Otherwise the adjustment is the joint tax minus the tax on two parts, min(l34, l41/2) and
       // max(l41 − l34, l41/2). For example, l41 = 40,000 and l34 = 10,000 give parts of 10,000
       // and 30,000.
       if (l34 > 17000 && l41 > 34000)
    	   l44 = nsetLong("mFVA60_0440", 259);
       else
       {
         long l34rest = l41 - l34;
         if (l34rest < 0)
           l34rest = 0;
         float l32calc = l41 / 2.0F;
         long l32 = (long) l32calc;
         l44 = nsetLong("mFVA60_0440",
             (l42-(cva.CalcTax(Math.min(l34,l32)) + cva.CalcTax(Math.max(l34rest,l32)))));
       }
      }
    else
    {
      l44 = nsetLong("mFVA60_0440",0L);
    }
    
    long l45 = setLong("mFVA60_0445",l42-l44);
    
    long l50 = setLong("mFVA60_0450",getW2StateWithholdingT("VA"));
    long l55 = setLong("mFVA60_0455",getW2StateWithholdingS("VA"));
     
    long l56 = getLong("mFVA60_0465");
    long l65 = getLong("mFVA60_0470");
     
    // c760adjp4 reads mFVA60_0445, written just above, and writes mFVA60_0475, read next, so it
    // must sit between them.
    if (B("rbFVA760ADJP4"))
    	  CallSub(new c760adjp4());
    else setBoolean("PVA760ADJP4",false);

    long l69 = getLong("mFVA60_0475");
    long l70 = getLong("mFVA60_0480");

    if (B("rbFVASCHCR"))
    	  CallSub(new ccr());
    else setBoolean("PVACR",false);
    
    // This only records an error against mFVA60_0445; the calculation carries on.
    if ((l69 + l70) > l45)
    	  addError("Line 21+Line 22 must be < line 17", "mFVA60_0445");
    
    long l67 = getLong("mFVA60_0485");
    
    long l77 = setLong("mFVA60_0490",l50 + l55 + l56 + l65 + l69 + l70 + l67);
    long l78 = 0L;
    long l85 = 0L;
    
    long l80 = 0L;
    long l9375 = 0L;
    long l89 = 0L;
    
    
    // When payments fall short of tax, l78 holds the balance due; otherwise l85 holds the
    // overpayment. The other field of the pair is written as 0, since l80 and l89 are still 0
    // here.
    if (l77 < l45)
    {
      l78 = nsetLong("mFVA60_0495",l45-l77);
      l85 = setLong("mFVA60_0500",l80);
      l80 = setLong("mFVA60_0510",l89);
    }
    else
    {
      l78 = setLong("mFVA60_0495",0L);
      l85 = nsetLong("mFVA60_0500",l77-l45);
      l80 = setLong("mFVA60_0510",l89);
    }
    
	 
	 if (B("rbFVA760ADJP5"))
	    CallSub(new c760adjp5());
	 else setBoolean("PVA760ADJP5",false);
	 
	 
	 if (B("rbFVA760ADJP6"))
	    CallSub(new c760adjp6());
	 else {
	   setBoolean("PVA760ADJP6",false);
	   setLong("mFVADJ_0082",0l);
      setLong("mFVADJ_0083",0l);
      setLong("mFVADJ_0084",0l);
      setLong("mFVADJ_0085",0l);
      setLong("mFVADJ_0086",0l);
      setLong("mFVADJ_0087",0l);
	 }
	 
    // l9375 equals mFVA60_0515 and is added to a balance due or taken from an overpayment. For
    // example, an overpayment of 500 with l9375 = 200 refunds 300, and with l9375 = 700 leaves 200
    // owed.
    l9375 = setLong("mFVA60_9375",l80+getLong("mFVA60_0515"));
	 
    if (l78 > 0)
    {
      l78 += l9375;
      l78 = setLong("mFVA60_0525",l78);
      setLong("mFVA60_0530",0L);
    }
    else
    {
      if (l85 < l9375)
      {
         l9375 -= l85;
         l9375 = setLong("mFVA60_0525",l9375);
         setLong("mFVA60_0530",0L);
      }
      else
      {
         l85 -= l9375;
         l9375 = setLong("mFVA60_0525",0L);
         setLong("mFVA60_0530",l85);
      }
      
    }

    // Clears the text of fields mFVA60_0535 through mFVA60_0925, every number in that range
    // inclusive.
    for (int i = 535; i <= 925; i++)
    {
      setString("mFVA60_0" + i, "");
    }

    // PVADJ is set again here because c760adjp4 sets it before c760adjp5 and c760adjp6 have run.
    setBoolean("PVADJ",(B("PVA760ADJP5") || B("PVA760ADJP6") || B("PVA760ADJP4")));
  }
  
}
