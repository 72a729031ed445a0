package Btax.fcoy10;

import Btax.base.calc;

import java.util.Date;

/**
 * Computes Colorado Form 104 from federal and Colorado fields and runs the PN and CR schedules as
 * subforms. CalcTax is also used by c104pn.
 */
public class c104 extends calc
{
 /**
  * Order matters here. Lines 415 and 410 must be stored before c104pn reads them. The CR subforms
  * must run before lines 445 and 465, because they write lines 440 and 460.
  */
 public void docalc()
 {
    long line_0420 = 0;

    setString("vsFCO104_0325F1L39","sFSUM_0190");

    // Clear the money lines from 445 up once, then mark them as cleared
    //
    if(!B("rbFCO104_2010A"))
    {
      for (int i = 445; i < 999; i += 5) setString("mFCO104_0"+i,"");
      // The flag is stored with the return, so later runs keep entries made on these lines.
      setBoolean("rbFCO104_2010A",true);
    }

    addTitle("Colorado Form 104 Taxes");

    // Mark form 104 as selected and calculated.
    //
    setBoolean("rbFCO104",true);
    setBoolean("PCO104",true);

    // Preparer header values.
    //
    setString("sFCO104_0300F1L10","ACMEFILING");
    setString("sFCO104_0300F11L31",getString("rFPREP_1340"));
    setString("sFCO104_0300F42L10",getString("telFPREP_1420"));
    setString("sFCO104_0300F52L13",getString("chFPREP_1338"));
    setString("sFCO104_0320F1L20","ACMEFILING.EXAMPLE");
    setString("sFCO104_0320F21L20","PO BOX 100");
    setString("sFCO104_0320F41L10","ANYTOWN");
    setString("sFCO104_0320F51L2","XX");
    setString("sFCO104_0320F53L5","00000");
    setString("sFCO104_0320F58L12","555-555-0100");

    // Date taken from the federal Form 8879.
    //
    setDate("dFCO104_0305F30L8",getDate("dF8879_0010"));

    setLong("mFCO104_FSIZE",7);

     // Second date taken from the federal Form 8879.
     //
     setDate("dFCO104_0305F39L8",getDate("dF8879_0040"));

     // Build the list of attached forms as comma separated codes.
     //
     String forms = "";
     if(B("rbFW2") && !isNull("rFW2_0050_0"))  forms += "W,";
     if(B("rbFW2G") && !isNull("rFW2G_0020_0")) forms += "WG,";
     if(B("rbF1099RI") && B("P1099RI")) forms += "R,";
     if(B("rbFCO99G") && B("PCO99G")) forms += "G,";
     if(B("rbFCO99M") && B("PCO99M")) forms += "M,";
     if(B("PCO104N")) forms += "N,";
     if(B("PCO05")) forms += "5,";
     if(B("PCO1316")) forms += "6,";
     // Drops the trailing comma, e.g. "W,R," becomes "W,R". An empty list stays empty.
     if(forms.endsWith(",")) forms = forms.substring(0,forms.length()-1);
     setString("sFCO104_0305F1L20",RPad(forms,20));

     // Date printed with the forms list
     //
     setDate("dFCO104_0305F21L8",new Date());

     // Line 415 = additions (lines 350,355,360 into 365) minus subtractions (lines 370 through 405 into 410)
     //
     long line_0415 = setLong("mFCO104_0415",setLong("mFCO104_0365",setLong("mFCO104_0350",getLong("mF1040_0820")) + setLong("mFCO104_0355",B("rbFSCHA")?getLong("mFSCHA_0090"):0) +  getLong("mFCO104_0360")) - setLong("mFCO104_0410",setLong("mFCO104_0370",getLong("mF1040_0420")) + getLong("mFCO104_0375") +  getLong("mFCO104_0380") + getLong("mFCO104_0385") +  getLong("mFCO104_0390") + getLong("mFCO104_0395") +  getLong("mFCO104_0400") + getLong("mFCO104_0405")));

     // Run the part-year / nonresident schedule when it is selected
     //
     if(B("rbFCO104PN")) CallSub(new c104pn());
     else setBoolean("PCO104N",false);

     // Line 420 tax - taken from the PN schedule if it ran, otherwise computed here
     //
     if (B("PCO104N")) line_0420 =  getLong("mFCO104_0420");
     else line_0420 = setLong("mFCO104_0420", CalcTax(line_0415));

     // Line 435 = lines 420 + 425 + 430
     //
     long line_0435 = setLong("mFCO104_0435", line_0420 + getLong("mFCO104_0425") + getLong("mFCO104_0430"));

     // Part I - credits
     //
     if(B("rbFCO104CR1")) CallSub(new c104cr1());
     else setBoolean("PCO104CR1",false);

     // Part III - credits
     //
     if(B("rbFCO104CR3")) CallSub(new c104cr3());
     else setBoolean("PCO104CR3",false);

     // Flag that Form 104 CR has been calculated
     //
     if((B("PCO104CR1") || B("PCO104CR2") || B("PCO104CR3"))) {forms += (forms.length() > 0 ? "," : "") + "C"; setString("sFCO104_0305F1L20",RPad(forms,20)); }
     // PCO104CR2 is not set in this method, so its stored value counts here.
     setBoolean("PCO104R",(B("PCO104CR1") || B("PCO104CR2") || B("PCO104CR3")));

     // Line 445 is Line 435 minus Line 440
     //
     long line_0445 = setLong("mFCO104_0445",line_0435 - getLong("mFCO104_0440"));

     // Line 465 = Colorado withholding (line 450) plus lines 455 and 460
     //
     long line_0465 = nsetLong("mFCO104_0465",setLong("mFCO104_0450",getW2StateOnlyWithholding("CO") + getW2GStateWithholding("CO") + get1099StateWithHolding("CO")) + getLong("mFCO104_0455") + getLong("mFCO104_0460"));

     setLong("mFCO104_0470",getLong("mF1040_0750"));

     // Line 560 total of lines 485 through 555
     //
     long line_0560 = setLong("mFCO104_0560",getLongTotal("mFCO104_","0485,0490,0495,0500,0505,0510,0515,0520,0525,0530,0535,0540,0545,0550,0555"));

     long line_0570 = getLong("mFCO104_0570");

     long line_0575 = getLong("mFCO104_0575");

     long line_0580 = getLong("mFCO104_0580");

     // Either an amount owed (line 585) or an overpayment (line 475) split into the refund on line 565
     //
     if(line_0445 > line_0465)
     {
       // Both branches write lines 475, 480, 565 and 585, so no value from an earlier run is left
       // behind.
       nsetLong("mFCO104_0475",0);
       setLong("mFCO104_0480",0);
       nsetLong("mFCO104_0585",line_0445-line_0465+line_0570+line_0575+line_0580+nsetLong("mFCO104_0565",0));
     }
     else
     {
       long line475 = nsetLong("mFCO104_0475",line_0465 - line_0445);
       // line 480 cannot exceed what is left of the overpayment
       if(line475 - line_0560 < getLong("mFCO104_0480")) setLong("mFCO104_0480",0);
       // Example: 465 = 1500 and 445 = 1000 give 475 = 500. With 560 = 100 and 480 = 50, the
       // refund is 350.
       nsetLong("mFCO104_0565",line475 - line_0560 - getLong("mFCO104_0480"));
       nsetLong("mFCO104_0585",0);
     }

     // Clear the unused lines from 590 up
     //

     for (int i = 590; i < 999; i += 5) setString("mFCO104_0"+i,"");

 }

 //****************************************************************************************************************************

 public static long CalcTax(long i)
 {
   long r;

   // From 101 to 49999, wk becomes the middle of its hundred. For example, 1234 gives 12, then
   // 1250, taxed as 1250 * 0.0463 + .49 = 58.365 and returned as 58.
   long wk = i;

   // Use the midpoint of the 100 dollar bracket
   if (wk > 100 && wk < 50000) { wk = (i - 1) / 100; wk = (wk * 100) + 50 ; }

   // Up to 100 the small steps use the unrounded amount. Adding .49 before truncating rounds up
   // only fractions of .51 and over.
   if (i <= 10) r = 0; else
   if (wk <= 30) r = 1; else
   if (wk <= 50) r = 2; else
   if (wk <= 75) r = 3; else
   if (wk <= 100) r = 4; else
   if (wk <= 50000) r = (long) ((wk*0.0463) + .49);
   else r = (long) ((wk*0.0463) + .49);

   return r;

 }
}
