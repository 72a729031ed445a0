/*
 * Builds the South Carolina SC1040 from the federal return and preparer data held in the shared
 * field store: it copies header and identity fields, formats date fields, clears the money lines,
 * defaults the filing status, then works down income, tax, credits, payments and the refund or
 * balance due. Taxable income takes one of two paths, chosen by PSCRR: the schedule NR result or
 * this form's own additions and subtractions. Each sub-form (cscnr, cscw, csc1040tc, csci319,
 * csci333, csci334, csci330) is run through CallSub just before its result field is read. Each one
 * is gated by its P flag, which is cleared when the sub-form is not selected, so its amount counts
 * as zero.
 */
package Btax.fscy10;

import Btax.base.calc;

public class csc1040 extends calc
    {
public void docalc()
{
addTitle("South Carolina State Taxes SC1040");
setBoolean("rbFSC1040",true);
setBoolean("rbFSC1040A",false);
setBoolean("PSC1040",true);
setBoolean("PSC1040A",false);
setString("sFSC40_0300F1L10","TAXSOFTWAR");
setString("sFSC40_0300F11L31",getString("rFPREP_1340"));
setString("telFSC40_0300F42L10",getString("telFPREP_1420"));
setString("sFSC40_0300F52L13",getString("chFPREP_1338"));
setString("sFSC40_0305F1","A");
// F2 and F3 become true exactly when the federal dates dF1040_0020 and dF1040_0040 hold a value.
setBoolean("rbFSC40_0305F2",getDate("dF1040_0020")!=null);
setBoolean("rbFSC40_0305F3",getDate("dF1040_0040")!=null);
// The federal SSN is copied only when the third state filing-status box is set; otherwise the
// field is blanked.
setString("ssnFSC40_0305F10L9",(B("rbFSC40_0150C3")) ? getString("ssnF1040_0030") : "");
setBoolean("rbFSC40_0305F20",B("rbF1040_1303"));
setBoolean("rbFSC40_0305F21",B("rbF1040_1305"));
// Each dFSC40_9xxx date is rendered by csc.DATE6 into the sFSC40 text field with the matching
// suffix.
setString("sFSC40_0305F61L6",csc.DATE6(getDate("dFSC40_9305F61L6")));
setString("sFSC40_0310F1L6",csc.DATE6(getDate("dFSC40_9310F1L6")));
setString("sFSC40_0310F16L6",csc.DATE6(getDate("dFSC40_9310F16L6")));
setString("sFSC40_0310F31L6",csc.DATE6(getDate("dFSC40_9310F31L6")));
setString("sFSC40_0310F46L6",csc.DATE6(getDate("dFSC40_9310F46L6")));
setString("sFSC40_0310F61L6",csc.DATE6(getDate("dFSC40_9310F61L6")));
setString("sFSC40_0315F1L6",csc.DATE6(getDate("dFSC40_9315F1L6")));
setString("sFSC40_0315F16L6",csc.DATE6(getDate("dFSC40_9315F16L6")));

setString("sFSC40_0315F31L6",csc.DATE6(getDate("dFSC40_9315F31L6")));

// zero all values

for(int i=350;i<=845;i+=5)
   {
   // Blanks every fifth line from mFSC40_0350 through mFSC40_0845, 100 fields in all (i=350 gives
   // mFSC40_0350), so no amount from an earlier run survives; the steps below rewrite the lines
   // that apply.
   setString("mFSC40_0"+i,"");
   }
for(int i=920;i<=920;i+=5)
   {
   // The bounds make this run once, clearing only mFSC40_0920.
   setString("mFSC40_0"+i,"");
   }

// take the filing status from the federal return when none is chosen
if((!B("rbFSC40_0150C1"))&&(!B("rbFSC40_0150C2"))&&(!B("rbFSC40_0150C3"))&&(!B("rbFSC40_0150C4"))&&(!B("rbFSC40_0150C5")))
   {
   // Runs only when none of the five state boxes is set, so a status the user chose on the state
   // form is kept.
   setBoolean("rbFSC40_0150C1",B("rbF1040_FS1"));
   setBoolean("rbFSC40_0150C2",B("rbF1040_FS2"));
   setBoolean("rbFSC40_0150C3",B("rbF1040_FS3"));
   setBoolean("rbFSC40_0150C4",B("rbF1040_FS4"));
   setBoolean("rbFSC40_0150C5",B("rbF1040_FS5"));
   }
// Set again here because the status boxes may have just been filled from the federal return.
setString("ssnFSC40_0305F10L9",(B("rbFSC40_0150C3")) ? getString("ssnF1040_0030") : "");
setBoolean("rbFSC40_0305F20",B("rbF1040_1303"));
setBoolean("rbFSC40_0305F21",B("rbF1040_1305"));
setLong("mFSC40_0155",getLong("mF1040_0155"));
long mFSC40_0350=setLong("mFSC40_0350",getLong("mF1040_0820"));

if(!B("rbFSCSCHNR"))
   {
   // Without rbFSCSCHNR, PSCRR is cleared so the full-year path below is taken; otherwise PSCRR
   // keeps whatever value cscnr leaves.
   setBoolean("PSCRR",false);
   }
else
   {
   cscnr schedule = new cscnr();
   CallSub(schedule);
   }

long mFSC40_0495;
if(B("PSCRR"))                // schedule NR supplies the taxable income
   {
   // In this path each adjustment line is zeroed, has its date cleared, or is only read so user
   // entries stay; none of them feeds 0495, which comes from mFSCRR_0540.
   setLong("mFSC40_0355",0L);
   getLong("mFSC40_0360");
   getLong("mFSC40_0365");
   getLong("mFSC40_0370");
   getLong("mFSC40_0375");
   setLong("mFSC40_0380",0L);
   setLong("mFSC40_0385",0L);
   setLong("mFSC40_0370",0L);
   getLong("mFSC40_0395");
   getLong("mFSC40_0400");
   nsetLong("mFSC40_0405",0L);
   getLong("mFSC40_0410");
   getLong("mFSC40_0415");
   getLong("mFSC40_0420");
   getLong("mFSC40_0425");
   getLong("mFSC40_0430");
   setLong("mFSC40_0435",0L);
   getLong("mFSC40_0445");
   setDate("dFSC40_9305F22L6",null);
   getLong("mFSC40_0450");
   setDate("dFSC40_9305F28L6",null);
   getLong("mFSC40_0455");
   setLong("mFSC40_0465",0L);
   setDate("dFSC40_9305F46L6",null);
   setLong("mFSC40_0470",0L);
   setDate("dFSC40_9305F52L6",null);
   getLong("mFSC40_0470");
   setLong("mFSC40_0475",0L);
   setLong("mFSC40_0480",0L);
   getLong("mFSC40_0485");
   setLong("mFSC40_0490",0L);
   mFSC40_0495=nsetLong("mFSC40_0495",getLong("mFSCRR_0540"));
   }
else
   {
   // The exclusion stays zero unless rbFSCHA is set.
   long haExclusion = 0L;
   long haIncome = getLong("mFSCHA_0090");
   if (B("rbFSCHA"))
      {
      if(B("rbFSCHA_0510"))
         {
         long haAmount=getLong("mFSCHA_0090");
         // Removes the share 0090/0030 of the amount, e.g. 20000 with 0030 = 50000 and 0090 =
         // 10000 gives 20000*100/50000 = 40, times 10000 over 100 = 4000 (the +0.5 rounds), so
         // haIncome = 16000.
         haIncome = haAmount-(long)(haAmount*100.0/getLong("mFWL28_0030")*getLong("mFWL28_0090")/100.0+0.5);
         }
      // The federal difference is floored at zero, and the exclusion is the smaller of it and
      // haIncome, e.g. 12000 against 16000 gives 12000.
      long federalAmount = getLong("mF1040_0789")-getLong("mF1040_0789A");
      if(federalAmount<0L)
         {
         federalAmount=0L;
         }
      haExclusion=Math.min(federalAmount,haIncome);
      }
   long mFSC40_0355 = setLong("mFSC40_0355",haExclusion);
   long mFSC40_0380 = setLong("mFSC40_0380",mFSC40_0355+getLong("mFSC40_0360")+getLong("mFSC40_0365")+getLong("mFSC40_0370")+getLong("mFSC40_0375"));
   long mFSC40_0385 = setLong("mFSC40_0385",mFSC40_0350+mFSC40_0380);

   long mFSC40_0390 = setLong("mFSC40_0390",getLong("mF1040_0420"));
   long mFSC40_0395 = getLong("mFSC40_0395");
   long mFSC40_0400 = getLong("mFSC40_0400");
   // The double product goes through nsetLong, e.g. 1000 on mFSCHD_1835 gives 0.44*1000 = 440.
   long mFSC40_0405 = nsetLong("mFSC40_0405",0.44*getLong("mFSCHD_1835"));
   long mFSC40_0410 = getLong("mFSC40_0410");
   long mFSC40_0415 = getLong("mFSC40_0415");
   long mFSC40_0420 = getLong("mFSC40_0420");
   long mFSC40_0425 = getLong("mFSC40_0425");
   long mFSC40_0430 = getLong("mFSC40_0430");
   long mFSC40_0435 = setLong("mFSC40_0435",getLong("mF1040_0557"));

   long taxpayerAmount = 0L;
   long spouseAmount = 0L;
   // Walks rows 0, 1, 2, ... until rF1099RI_0020_i is null, so the first empty row ends the scan.
   for(int i = 0 ; !isNull("rF1099RI_0020_"+i) ; i++ )
      {
      // Upper-casing means 'a' is skipped too, and any code containing A anywhere, e.g. "7A", is
      // skipped.
      String code = getString("sF1099RI_0190_"+i).toUpperCase();
      if (code.indexOf('A') == -1)       // distributions with code A are skipped
         {
         getLong("mF1099RI_0110_"+i);
         long amount = getLong("mF1099RI_0120_"+i);
         // Rows flagged rbF1099RI_T_i count for the taxpayer; every other row counts for the
         // spouse.
         if(B("rbF1099RI_T_"+i))
            {
            taxpayerAmount+=amount;
            }
         else
            {
            spouseAmount+=amount;
            }
         }
      }
   long limit;
   // The taxpayer cap is 10000 when rbF1040_0772 is set, else 3000, e.g. 4500 of distributions
   // with the flag off gives 3000.
   if(B("rbF1040_0772"))
      {
      limit = 10000;
      }
   else
      {
      limit = 3000;
      }
   long mFSC40_0445 = setLong("mFSC40_0445",Math.min(taxpayerAmount,limit));
   if(mFSC40_0445!=0L)
      {
      // The date is filled only when the line is nonzero.
      setDate("dFSC40_9305F22L6",getDate("dF8879_0010"));
      }
   if(B("rbF1040_0776"))
      {
      limit = 10000;
      }
   else
      {
      limit = 3000;
      }
   long mFSC40_0450 = setLong("mFSC40_0450",Math.min(spouseAmount,limit));
   if(mFSC40_0450!=0L)
      {
      setDate("dFSC40_9305F28L6",getDate("dF8879_0040"));
      }

   long mFSC40_0455 = getLong("mFSC40_0455");

   long mFSC40_0465;
   if(B("rbF1040_0772"))
      {
      mFSC40_0465 = setLong("mFSC40_0465",15000L-mFSC40_0445);
      }
   else
      {
      mFSC40_0465 = setLong("mFSC40_0465",0L);
      }
   if(mFSC40_0465!=0L)
      {
      setDate("dFSC40_9305F46L6",getDate("dF8879_0010"));
      }
   long mFSC40_0470;
   if(B("rbF1040_0776"))
      {
      mFSC40_0470 = setLong("mFSC40_0470",15000L-mFSC40_0450);
      }
   else
      {
      mFSC40_0470 = setLong("mFSC40_0470",0L);
      }
   if(mFSC40_0470!=0L)
      {
      setDate("dFSC40_9305F52L6",getDate("dF8879_0040"));
      }
   // Converted only after both branches have set or cleared their dates.
   setString("sFSC40_0305F22L6",csc.DATE6(getDate("dFSC40_9305F22L6")));
   setString("sFSC40_0305F28L6",csc.DATE6(getDate("dFSC40_9305F28L6")));
   setString("sFSC40_0305F34L6",csc.DATE6(getDate("dFSC40_9305F34L6")));
   setString("sFSC40_0305F40L6",csc.DATE6(getDate("dFSC40_9305F40L6")));
   setString("sFSC40_0305F46L6",csc.DATE6(getDate("dFSC40_9305F46L6")));
   setString("sFSC40_0305F52L6",csc.DATE6(getDate("dFSC40_9305F52L6")));
   // Eight times the count on mFSC40_0305F58L6, e.g. 2 gives 16.
   long mFSC40_0475 = setLong("mFSC40_0475",8L*getLong("mFSC40_0305F58L6"));
   setLong("mFSC40_0305F5",getLong("mF1040_0355"));
   // Counts how many of the two flags 0772 and 0776 are set, from 0 to 2.
   setLong("mFSC40_0305F9",(B("rbF1040_0772") ? 1 : 0)+(B("rbF1040_0776") ? 1 : 0));
   setLong("mFSC40_0305F8",(isNull("ssnFSC40_0305F67L9") ? 0 : 1)+
                           (isNull("ssnFSC40_0310F7L9")  ? 0 : 1)+
                           (isNull("ssnFSC40_0310F22L9") ? 0 : 1)+
                           (isNull("ssnFSC40_0310F37L9") ? 0 : 1)+
                           (isNull("ssnFSC40_0310F52L9") ? 0 : 1)+
                           (isNull("ssnFSC40_0310F67L9") ? 0 : 1)+
                           (isNull("ssnFSC40_0315F7L9")  ? 0 : 1)+
                           (isNull("ssnFSC40_0315F22L9") ? 0 : 1)+
                           (isNull("ssnFSC40_0315F37L9") ? 0 : 1)
                           );
   mFSC40_0495=nsetLong("mFSC40_0495",(mFSC40_0385-setLong("mFSC40_0490",(mFSC40_0390+
                        mFSC40_0395+
                        mFSC40_0400+
                        mFSC40_0405+
                        mFSC40_0410+
                        mFSC40_0415+
                        mFSC40_0420+
                        mFSC40_0425+
                        mFSC40_0430+
                        mFSC40_0435+
                        mFSC40_0445+
                        mFSC40_0450+
                        mFSC40_0455+
                        mFSC40_0465+
                        mFSC40_0470+
                        mFSC40_0475+
                        setLong("mFSC40_0480",getLong("mFSC40_0305F8")*3650L)+
                        getLong("mFSC40_0485")))));
   }

      long mFSC40_0520 = setLong("mFSC40_0520",setLong("mFSC40_0500",csc.CalcTax(mFSC40_0495))+
                                 getLong("mFSC40_0505")+
                                 getLong("mFSC40_0510")+
                                 getLong("mFSC40_0515"));

      // The federal amount is copied to 0320F42L12, and 7% of it goes to 0525, e.g. 1000 gives 70.
      long mFSC40_0525 = setLong("mFSC40_0525",setLong("mFSC40_0320F42L12",getLong("mF1040_0925"))*0.07);
      if(B("rbFSC40_0150C2"))
         {
         // The second filing status forces the cscw sub-form on.
         setBoolean("rbFSCSW",true);
         }
      if(B("rbFSCSW"))
         {
         cscw f = new cscw();
         CallSub(f);
         }
         else
         {
         setBoolean("PSCSW",false);
         }
      long mFSC40_0530 = setLong("mFSC40_0530",B("PSCSW") ? getLong("mFSCSW_0080") : 0L);
      if(B("rbFSC1040TC"))
           {
           csc1040tc f=new csc1040tc();
           CallSub(f);
           }
           else
           {
           setBoolean("PSC1040TC",false);
           }
      long mFSC40_0545 = nsetLong("mFSC40_0545",mFSC40_0520-setLong("mFSC40_0540",mFSC40_0525+mFSC40_0530+
                                  setLong("mFSC40_0535",B("PSC1040TC") ? getLong("mFSC40_0820") : 0L)));
      long mFSC40_0550 = setLong("mFSC40_0550",getW2StateWithholding("SC"));
      long mFSC40_0555 = getLong("mFSC40_0555");
      getLong("mFSC40_0560");
      long mFSC40_0565 = getLong("mFSC40_0565");

      long mFSC40_0570 = setLong("mFSC40_0570",getStateWithholding("SC")-mFSC40_0550);

      if(B("rbFSCI319"))
           {
           CallSub(new csci319());
           }
      else
           {
           setBoolean("PSC31",false);
           }
      long mFSC40_0580 = setLong("mFSC40_0580",B("PSC31") ? getLong("mFSC31_0300") : 0L);

      if(B("rbFSCI333"))
           {
           CallSub(new csci333());
           }
      else
           {
           setBoolean("PSC33",false);
           }
      if(B("rbFSCI334"))
           {
           CallSub(new csci334());
           }
      else
           {
           setBoolean("PSC34",false);
           }
      long mFSC40_0585 = setLong("mFSC40_0585",mFSC40_0550+mFSC40_0555+mFSC40_0565+mFSC40_0570+
                                 setLong("mFSC40_0580",mFSC40_0580+
                                         (B("PSC33") ? getLong("mFSC33_0025") : 0L)+
                                         (B("PSC34") ? getLong("mFSC34_0070") : 0L)
                                         ));

      // Overpayment and tax due are each the difference in one direction through nsetLong, e.g.
      // payments 1200 and tax 700 give 0590 = 500 and 0595 = 700 less 1200.
      long mFSC40_0590 = nsetLong("mFSC40_0590",mFSC40_0585-mFSC40_0545);
      long mFSC40_0595 = nsetLong("mFSC40_0595",mFSC40_0545-mFSC40_0585);

      long mFSC40_0600 = getLong("mFSC40_0600");
      long mFSC40_0605 = getLong("mFSC40_0605");

      if(B("rbFSCI330"))
           {
           CallSub(new csci330());
           }
       else
           {
           setBoolean("PSCI330",false);
           }

      // Amounts applied from the overpayment: two user lines plus the I-330 total mFSC40_0925 when
      // PSCI330 is set.
      long mFSC40_0615 = setLong("mFSC40_0615",mFSC40_0600+mFSC40_0605+
                                 setLong("mFSC40_0610",B("PSCI330") ? getLong("mFSC40_0925") : 0L));

      if(mFSC40_0615+mFSC40_0595>mFSC40_0590)     // amounts applied and tax due exceed the overpayment
           {
           setLong("mFSC40_0620",0L);
           // E.g. 0590 = 500, 0615 = 700, 0595 = 0 gives 700 + 0 − 500 = 200 plus 0320F54L12; with
           // 0615 = 200 the else branch refunds 300.
           setLong("mFSC40_0625",mFSC40_0615 + mFSC40_0595 - mFSC40_0590 + getLong("mFSC40_0320F54L12"));
           }
         else
         {
         nsetLong("mFSC40_0620",mFSC40_0590-mFSC40_0615);
         setLong("mFSC40_0625",0L);
         }
      }
   }
