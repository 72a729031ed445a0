package Btax.friy10;

import Btax.base.calc;

public class c1040 extends calc
{
  public void docalc()
  {
    addTitle("Rhode Island State Taxes");
    
    setString("sFRI40_0300F1L10",           "TAXSOFTWAR");
    setString("sFRI40_0300F11L31",     getString("rFPREP_1340"));
    setString("telFRI40_0300F42L10",   getString("telFPREP_1420"));
    setString("sFRI40_0300F52L13",     getString("chFPREP_1338"));
    
    // Each N box is the complement of its Y box, so exactly one box of each pair ends up checked.
    setBoolean("rbFRI40_0305F1CN",  !B("rbFRI40_0305F1CY"));
    setBoolean("rbFRI40_0305F12CN", !B("rbFRI40_0305F12CY"));
    
    setBoolean("rbFRI40_0305F39CY",   B("rbF1040_1303"));
    setBoolean("rbFRI40_0305F39CN",   B("rbF1040_1305"));
    
    // The vs fields receive the literal name of a summary field, not that field's value.
    setString("vsFRI40_0305F42L39",        "sFSUM_0190");
    
    setString("sFRI40_0320F16L50",         getString("rEMAIL"));
    
    setString("vsFRI40_0320F66L8",         "dFSUM_1150");
    setString("vsFRI40_0320F74L4",         "sFSUM_1160");
    setString("sFRI40_0320F78L2",                     "00");
    
    setBoolean("rbFRI40_0150C1",  B("rbF1040_FS1"));
    setBoolean("rbFRI40_0150C2",  B("rbF1040_FS2"));
    setBoolean("rbFRI40_0150C3",  B("rbF1040_FS3"));
    setBoolean("rbFRI40_0150C4",  B("rbF1040_FS4"));
    setBoolean("rbFRI40_0150C5",  B("rbF1040_FS5"));
    
    long l195 = 0;
    l195 += setLong("mFRI40_0195",       getLong("mF1040_0750"));
    
    if(B("rbFRI1040SCHI"))
      CallSub(new cschi());
    else
      setBoolean("PRI1040SCHI",false);
    
    long l9380 = 0;
    l9380 += setLong("mFRI40_9380",      B("PRI1040SCHI") ? getLong("mFRI40_9505") : 0);
    
    long l9000 = 0;
    l9000 += setLong("mFRI40_9000",      l195 - l9380);
    
    // This threshold is doubled when the rbF1040_FS2 flag is set.
    long mfi040250 = B("rbF1040_FS2") ? 83400 : 41700;
    
    long l9100 = 0;
    {
      // The phase-down only applies above twice the threshold: 83400, or 166800 with FS2. At or
      // below that, the federal mF1040_0789 amount is used unchanged.
      if(B("rbFSCHA"))
      {
        if(l9000 > (2 * mfi040250))
        {
          long l0425 = 0;
          l0425 += setLong("mFRI40_0425",   getLongTotal("mFSCHA_","0080,0150,0290,0380,0390,0465,0495"));
          
          long l0430 = 0;
          l0430 += setLong("mFRI40_0430",   getLong("mFSCHA_0080") + getLong("mFSCHA_0207") + getLong("mFSCHA_0390"));
          
          // Difference of the two totals, floored at zero; the cap below is 80% of it, rounded.
          long l0435 = (l0430<l0425)  ? l0425 - l0430    : 0;
          
          // Example: single with l9000=200000. The excess over 79975 is 120025, and 3% of that
          // rounds to 3601. With a cap (80% of l0435) above that, 3601 stands. The rebate is 3601/1.5, truncated
          // to 2400, so l9100 = l0425 - 1201.
          long maxrbt = (long)((l0435 * .8) + 0.5);
          long taxaint = B("rbF1040_FS2") ? 159950 : 79975;
          long taxexc = (taxaint < l9000) ? l9000 - taxaint : 0;
          taxexc = (long)((taxexc * .03) + 0.5);
          taxexc = Math.min(maxrbt,taxexc);
          long rebate = (long)((double)taxexc / 1.5);
          l9100 = l0425 - (taxexc - rebate);
        }
        else
          l9100 = getLong("mF1040_0789");
      }
      
      else
      {
        setLong("mFRI40_0425",                    0);
        setLong("mFRI40_0430",                    0);
        
        // Amount chosen by filing status; with no status flag set it falls back to the FS1 amount.
        long stdamt = 0;
        if(B("rbF1040_FS1"))
          stdamt = 5700;
        else if(B("rbF1040_FS2"))
          stdamt = 9500;
        else if(B("rbF1040_FS3"))
          stdamt = 4750;
        else if(B("rbF1040_FS4"))
          stdamt = 8350;
        else if(B("rbF1040_FS5"))
          stdamt = 9500;
        else
          stdamt = 5700;
        
        long askexmp = 0;
        askexmp += setLong("mFRI40_0320F15L1",getLong("mF1040_0783"));
        // Count times 1100 for FS2 or FS4, otherwise times 1400, so a count of 2 under FS1 gives
        // 2800.
        askexmp *= ((B("rbF1040_FS2") || B("rbF1040_FS4")) ? 1100 : 1400);
        
        if(B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0165")))
        {
          setLong("mFRI40_0320F15L1",getLong("mF1040_0783"));
          setBoolean("rbFRI40_0320F14",getLong("mFRI40_0320F15L1")>0);
          
          setLong("mFRI40_0415",                  0);
          setLong("mFRI40_0420",                  0);
          
          l9100 = stdamt + askexmp;
        }
        else
        {
          long l0415 = 0;
          l0415 += setLong("mFRI40_0415",       getLong("mF1040_EI") + 300);
          
          long l0412 = Math.min(Math.max(l0415,950),stdamt);
          
          long l0420 = 0;
          l0420 += setLong("mFRI40_0420",       askexmp);
          
          l9100 = l0412 + l0420;
          
          setLong("mFRI40_0320F15L1",getLong("mF1040_0783"));
          setBoolean("rbFRI40_0320F14",getLong("mFRI40_0320F15L1")>0);
        }
      }
    }
    
    long l9010 = 0;
    // The deduction is stored as mFRI40_0410 and subtracted in the same step.
    l9010 += setLong("mFRI40_9010",       l9000 - setLong("mFRI40_0410",l9100));
    
    long l0435 = 0;
    // Phase-out start: FS1 166800, FS3 125100, FS4 208500, and 250200 for FS2, FS5 or no status.
    long taxexmp = B("rbF1040_FS1") ? 166800 :
      (B("rbF1040_FS3") ? 125100 : (B("rbF1040_FS4") ? 208500 : 250200));
      // 3650 per exemption, with the count from mF1040_0355 stored in mFRI40_0155.
      long totexmp = 3650 * setLong("mFRI40_0155",getLong("mF1040_0355"));
      if(l9000 > taxexmp)
      {
        long excol = l9000 - taxexmp;
        if(excol < 0)
          excol = 0;
        long numof2500s = 0;
        // Each started step of 2500 (1250 for FS3) of excess removes 2%/3 of the exemption.
        // Example: 7300 with 6000 excess gives ceil(2.4) = 3 steps, 6%, so 7300*0.06/3 = 146 is
        // removed, leaving 7154. Above 122500 (61250 for FS3), the step count becomes 2433 per
        // exemption; with one exemption 3650*48.66/3 is about 59203, and the clamp below brings
        // the result to 0.
        if(excol > (B("rbF1040_FS3") ? 61250 : 122500))
          numof2500s = 2433 * getLong("mFRI40_0155");
        else
          numof2500s = (long)Math.ceil(excol / (double)(B("rbF1040_FS3") ? 1250 : 2500));
        double exmppct = numof2500s * .02;
        long elimamt = (long)(((totexmp * exmppct) / (double)3) + 0.5);
        long newtotexmp = totexmp - elimamt;
        if(newtotexmp < 0)
          newtotexmp = 0;
        totexmp = newtotexmp;
      }
    
      l0435 += setLong("mFRI40_0435",     totexmp);
      
      long l9245 = 0;
      l9245 += setLong("mFRI40_9245",     l9010 - l0435);
      
      // Tax table code; when several status boxes are set the last one checked wins, and it
      // defaults to 1.
      int xt0270 = 1;
      if(B("rbFRI40_0150C1"))
        xt0270 = 1;
      if(B("rbFRI40_0150C2"))
        xt0270 = 2;
      if(B("rbFRI40_0150C3"))
        xt0270 = 3;
      if(B("rbFRI40_0150C4"))
        xt0270 = 4;
      if(B("rbFRI40_0150C5"))
        xt0270 = 5;
      
      if(B("rbFRI1040SCH8615"))
        CallSub(new c8615());
      else
        setBoolean("PRI1040SCH8615",false);
      
      long l0440 = 0;
      // A Schedule 8615 result replaces the table tax entirely.
      l0440 += setLong("mFRI40_0440",        B("PRI1040SCH8615") ? getLong("mFRI40_9200") : CalcTax(xt0270,l9245));
      
      if(B("rbFRI1040SCHOT"))
        CallSub(new cscheot());
      else
        setBoolean("PRI1040SCHOT",false);
      
      long l9025 = 0;
      l9025 += setLong("mFRI40_9025",   l0440+ setLong("mFRI40_9015",B("PRI1040SCHOT") ? getLong("mFRI40_9195") : 0));
      
      if(B("rbFRI1040SCHII"))
        CallSub(new cschii());
      else
        setBoolean("PRI1040SCHII",false);
      
      long l9020 = 0;
      l9020 += setLong("mFRI40_9020",      B("PRI1040SCHII") ? getLong("mFRI40_9080") : 0);
      
      long l9030 = 0;
      l9030 += getLong("mFRI40_9030");
      
      if(B("rbFRI1040SCHIII"))
        CallSub(new cschiii());
      else
        setBoolean("PRI1040SCHIII",false);
      
      long l9040 = 0;
      // Credits are Schedule II, the entered mFRI40_9030, and Schedule III (stored in 0455). They
      // are summed into 9035 and taken off tax plus Schedule OT.
      l9040 += nsetLong("mFRI40_9040",    l9025 - setLong("mFRI40_9035",l9020+l9030+
                setLong("mFRI40_0455",(B("PRI1040SCHIII") ? getLong("mFRI40_9425") : 0))));
      
      if(B("rbFRI1040SCHFT"))
        CallSub(new cschft());
      else
        setBoolean("PRI1040SCHFT",false);
      
      long l9045 = 0;
      l9045 += setLong("mFRI40_9045",       (B("PRI1040SCHFT")) ? getLong("mFRI40_0710") : l9040);
      
      long l0715 = 0;
      // The smaller of the regular tax (l9040) and the Schedule FT flat tax.
      l0715 += setLong("mFRI40_0715",       Math.min(l9040,l9045));
      
      // Box is checked only when the Schedule FT amount is strictly lower.
      setBoolean("rbFRI40_0305F40",  l9045<l9040);
      
      if(B("rbFRI1040SCHIV"))
        CallSub(new cschiv());
      else
        setBoolean("PRI1040SCHIV",false);
      
      long l9046 = 0;
      // Schedule IV leaves its result in mFRI40_0465; this keeps that value when PRI1040SCHIV is
      // set and writes 0 otherwise.
      l9046 += setLong("mFRI40_9046",         l0715 + setLong("mFRI40_0465",        B("PRI1040SCHIV") ? getLong("mFRI40_0465") : 0));
      
      long l0470 = 0;
      l0470 += setLong("mFRI40_0470",         getStateWithholding("RI"));
      
      long l0475 = 0;
      l0475 += getLong("mFRI40_0475");
      long l0480 = 0;
      l0480 += getLong("mFRI40_0480");
      
      if(B("rbFRI1040SCHEIC"))
        CallSub(new ceic());
      else
        setBoolean("PRI1040SCHEIC",false);
      
      long l0485 = 0;
      // Payments: RI withholding, two entered lines, the EIC schedule result (stored in 0460),
      // 9050 and 9055.
      l0485 += setLong("mFRI40_0485",         l0470   + l0475      + l0480   +
                setLong("mFRI40_0460",    B("PRI1040SCHEIC") ? getLong("mFRI40_9105") : 0) +
                getLong("mFRI40_9050")     + getLong("mFRI40_9055"));
      
      long l0490 = 0;
      // 0490 is tax less payments and 9065 is the reverse; mFRI40_0505 is then taken from the
      // overpayment to give 0500.
      l0490 += nsetLong("mFRI40_0490",         l9046 - l0485);
      
      long l0500 = 0;
      l0500 += nsetLong("mFRI40_9065",         l0485 - l9046);
      l0500 -= getLong("mFRI40_0505");
      setLong("mFRI40_0500",                  l0500);
  }
  
  /**
   * Returns bracket tax for table code xt on amount v0. Amounts under 50 give 0; under 100000 they
   * are set to the middle of their 50 band, so 33960 becomes 33975; from 100000 the amount is used
   * as is. Each bracket is rate times amt less a constant, plus .49, then truncated. Example:
   * xt=1, v0=20000 gives amt 20025, and 20025*.0375 = 750.94, so 751. The first two cutoffs test
   * the raw v0 and the later ones the rounded amt.
   */
  public static long CalcTax(long xt, long v0)
  {
    long l0 = 0;
    long amt = v0;
    if(amt < 50)
      amt = 0;
    else if(amt < 100000)
      amt = (((v0/50))*50) + 25;
    
    // Codes 2 and 5 share every cutoff and constant; code 1 has its own cutoffs and overrides the
    // constant inside each bracket.
    if(xt==1 || xt==2 || xt==5)
    {
      if((xt==1 && v0<=0) || (xt==2 && v0<=0) || (xt==5 && v0<=0))
        l0 = 0;
      else if((xt==1 && v0<=33950) ||
          (xt==2 && v0<=56700) ||
          (xt==5 && v0<=56700))
      {
        l0 = (long)((amt * .0375) + .49);
      }
      else if((xt==1 && v0<=82250) ||
          (xt==2 && v0<=137050) ||
          (xt==5 && v0<=137050))
      {
        l0 = (long)((amt * .07) - 1842.75 + .49);
        if(xt==1)
          l0 = (long)((amt * .07) - 1103.38 + .49);
      }
      else if((xt==1 && amt<=171550) ||
          (xt==2 && amt<=208850) ||
          (xt==5 && amt<=208850))
      {
        l0 = (long)((amt * .0775) - 2870.63 + .49);
        if(xt==1)
          l0 = (long)((amt * .0775) - 1720.25 + .49);
      }
      else if(amt<=372950)
      {
        l0 = (long)((amt * .09) - 5481.25 + .49);
        if(xt==1)
          l0 = (long)((amt * .09) - 3864.63 + .49);
      }
      else
      {
        l0 = (long)((amt * .099) - 8837.8 + .49);
        if(xt==1)
          l0 = (long)((amt * .099) - 7221.18 + .49);
      }
    }
    else if(xt==3)
    {
      // Code 3 table; codes other than 1 to 5 fall through and return 0.
      if(v0<=0)
        l0 = 0;
      else if(v0<=28350)
        l0 = (long)((amt * .0375) + .49);
      else if(v0<=68525)
        l0 = (long)((amt * .07) - 921.38 + .49);
      else if(amt<=104425)
        l0 = (long)((amt * .0775) - 1435.31 + .49);
      else if(amt<=186475)
        l0 = (long)((amt * .09) - 2740.63 + .49);
      else
        l0 = (long)((amt * .099) - 4418.9 + .49);
    }
    else if(xt==4)
    {
      if(v0<=0)
        l0 = 0;
      else if(v0<=45500)
        l0 = (long)((amt * .0375) + .49);
      else if(v0<=117450)
        l0 = (long)((amt * .07) - 1478.75 + .49);
      else if(amt<=190200)
        l0 = (long)((amt * .0775) - 2359.63 + .49);
      else if(amt<=372950)
        l0 = (long)((amt * .09) - 4737.13 + .49);
      else
      {
        l0 = (long)((amt * .099) - 8093.68 + .49);
      }
    }
    return l0;
  }
}
