/*
 * Fills the Michigan 1040 lines from federal 1040 values and entered lines, then computes the tax,
 * credits, payments and the balance due or overpayment. Supporting schedules run through CallSub
 * at fixed points, and a schedule that is not selected gets its print flag set false instead. The
 * order of these steps matters. Schedule NR runs before its PMINR flag picks the exemption source.
 * The MI-1040CR and CR-2 runs come before their PMI140C and PMIR2 flags choose the credit. CR-5
 * runs before mFMI140_0665 is read, and schedule W runs before mFMISW_2040 is read. Nested setLong
 * and nsetLong calls store each line and return the value for the next step.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040 extends calc
{
    public void docalc()
    {
        long    lFreeAmount=3600;       //amount per exemption
        long    lFreeAmount1=2300;      //amount per special exemption
        double  dTaxRate=.0435;         //income tax rate
        // The rbFMI140_2009 flag limits this clearing to the first run. The loop steps i by 5 from
        // 435 to 895, so it blanks mFMI140_0435 through mFMI140_0895.
        if (!B("rbFMI140_2009"))
            {
            //clear the old line values once
            for (int i=435;i<900;i+=5)
                setString("mFMI140_0"+i,"");
            setBoolean("rbFMI140_2009",true);
            }

        setString("sFMI140_0300F1L10","TAXSOFTWAR");
        setString("sFMI140_0300F11L31",getString("rFPREP_1340"));
        setString("telFMI140_0300F42L10",getString("telFPREP_1420"));
        setString("sFMI140_0300F52L13",getString("chFPREP_1338"));

        // Defaults are set only when none of the three boxes is checked, so a box chosen earlier
        // is kept. With rbFPREP set, box F7 follows rbF1040_1303 and box F8 takes the opposite;
        // otherwise both are cleared.
        if (!B("rbFMI140_0315F7") && !B("rbFMI140_0315F8") && !B("rbFMI140_9315F8NA"))
            {
            if(B("rbFPREP"))
                {
                setBoolean("rbFMI140_0315F7",B("rbF1040_1303"));
                setBoolean("rbFMI140_0315F8",!B("rbF1040_1303"));
                }
            else
                {
                setBoolean("rbFMI140_0315F7",false);
                setBoolean("rbFMI140_0315F8",false);
                }
            }

        //the forms are always printed packed, never broken apart
        setString("sFMI140_0305F24","V");
        setString("sFMI140_0305F25","1");
        setBoolean("rbFMI140_BREAKFORMS",false);
        setBoolean("rbFMI140_PACKEDFORMS",true);


        // A value starting with E or M is kept only while rbFAUTH is set. In every other case it
        // is rewritten as a single space, or as E or M when rbF1040_S is set: E if rbFAUTH is set
        // and M if not.
        if ((getString("sFMI140_0320F1L1").startsWith("E") || getString("sFMI140_0320F1L1").startsWith("M")) && B("rbFAUTH"))
            {
            //keep the existing value
            }
        else
            {
            //set us with either M or E depending on rbF1040_S
            String space=" ";
            if (B("rbF1040_S"))
                if(B("rbFAUTH"))
                    space="E";
                else
                    space="M";
            setString("sFMI140_0320F1L1",space);
            }


        addTitle("Michigan Form 1040 State Taxes");
        setBoolean("rbFMI1040",true);
        setBoolean("PMI1040",true);

        setString("sFMI140_BLOCK","0160,0165,0170,0175,0180,0185,0190,0200,0205");
        setString("sFMI140_REQD","0630,0650");

        //schedule W is needed
        CallSub(new cschw());

        //mark the box matching the federal filing status
        if (B("rbF1040_FS3"))
            setBoolean("rbFMI140_0315F3",true);
        else if (B("rbF1040_FS2"))
            setBoolean("rbFMI140_0315F2",true);
        else
            setBoolean("rbFMI140_0315F1",true);

        //we need the nonresident schedule for this
        if (B("rbFMI140_0315F5") || B("rbFMI140_0315F6"))
            setBoolean("rbFMISCHEDULENR",true);

        //depending on if we filed 1040 or 1040EZ various lines come from different places
        if(B("rbF1040EZ"))
            setBoolean("rbFMI140_0315F11",B("rbF1040_0770") || (B("rbF1040_0775") && B("rbF1040_FS2")));
        else
            setBoolean("rbFMI140_0315F11",(!B("rbF1040_0160") || (!B("rbF1040_0163")) && B("rbF1040_FS2")));

        // With no date in dF1040_0040 the four state copies are blanked. With a date they are
        // copied from the federal lines, and sF1040_9060ST gets " DECD" appended. An overridden
        // copy is left alone in both branches.
        if (getDate("dF1040_0040")==null)
            {
            if (!isOverride("sF1040_9060ST"))
                setString("sF1040_9060ST","");
            if (!isOverride("sF1040_9061ST"))
                setString("sF1040_9061ST","");
            if (!isOverride("sF1040_9040ST"))
                setString("sF1040_9040ST","");
            if (!isOverride("sF1040_9050ST"))
                setString("sF1040_9050ST","");
            }
        else
            {
            if (!isOverride("sF1040_9040ST"))
                setString("sF1040_9040ST",getString("sF1040_9040"));
            if (!isOverride("sF1040_9050ST"))
                setString("sF1040_9050ST",getString("sF1040_9050"));
            if (!isOverride("sF1040_9060ST"))
                setString("sF1040_9060ST",getString("sF1040_9060")+" DECD");
            if (!isOverride("sF1040_9061ST"))
                setString("sF1040_9061ST",getString("sF1040_9061"));
            }
            
        // The same rule applies to the other name pair, driven by dF1040_0020, so a value X in
        // rF1040_9020 becomes "X DECD".
        if (getDate("dF1040_0020")==null)
            {
            if (!isOverride("rF1040_9020ST"))
                setString("rF1040_9020ST","");
            if (!isOverride("sF1040_9021ST"))
                setString("sF1040_9021ST","");
            }
        else
            {
            if (!isOverride("rF1040_9020ST"))
                setString("rF1040_9020ST",getString("rF1040_9020")+" DECD");
            if (!isOverride("sF1040_9021ST"))
                setString("sF1040_9021ST",getString("sF1040_9021"));
            }
            

        setLong("mFMI140_0350",getLong("mF1040_0557"));
        long lBlind = getLong("mFMI140_0360");
        long lDecd = getLong("mFMI140_0370");
        long lSeniors = getLong("mFMI140_0380");
        long lSeniorBlind = getLong("mFMI140_0390");

        // Each exemption part is stored on its own line and the sum lands in mFMI140_0410.
        // Example: 2 exemptions give 2 × 3600 = 7200, one blind entry adds 2300 and box F10 adds
        // another 2300, for 11800 before mFMI140_0405 is added.
        long lTotalExemption=setLong("mFMI140_0410",setLong("mFMI140_0355",
                                setLong("mFMI140_0155",getLong("mF1040_0355"))*lFreeAmount)+
                                setLong("mFMI140_0365",lBlind*lFreeAmount1)+
                                setLong("mFMI140_0375",lDecd*lFreeAmount1)+
                                setLong("mFMI140_0385",lSeniors*600)+
                                setLong("mFMI140_0395",lSeniorBlind*300)+
                                setLong("mFMI140_0400",(B("rbFMI140_0315F10") ? 2300:0))+
                                getLong("mFMI140_0405"));

        long lTotal =setLong("mFMI140_0195",getLong("mF1040_0750"));



        //now the supporting schedules
        if (B("rbFMI4797"))
            CallSub(new c4797());
        else
            setBoolean("PMI4797",false);

        // These schedules run after mFMI140_0195 is stored and before the total step reads
        // mFMI140_0445 and mFMI140_0515.
        if (B("rbFMI1040D"))
            CallSub(new c1040d());
        else
            setBoolean("PMISD",false);

        if (B("rbM1040SCHEDULE1"))
            CallSub(new csch1());
        else
            setBoolean("PMISCH1",false);

        //total
        long lTotalTaxable2=nsetLong("mFMI140_0520",setLong("mFMI140_0450",lTotal+getLong("mFMI140_0445"))-getLong("mFMI140_0515"));

        // Schedule NR runs after the taxable total and before the tax step. That step takes the
        // exemption from mFMINR_2600 when PMINR is set and from mFMI140_0410 otherwise. Example:
        // 50000 taxable less 7200 gives 42800, times .0435 is 1861.8 before setLong stores it.
        if (B("rbFMISCHEDULENR"))
            CallSub(new cschnr());
        else
            setBoolean("PMINR",false);

        //now summarize taxable income
        long lIncomeTax=setLong("mFMI140_0530A",nsetLong("mFMI140_0525",lTotalTaxable2-nsetLong("mFMI140_0410A",(B("PMINR") ? getLong("mFMINR_2600"):lTotalExemption)))*dTaxRate);
        // Runs after the income tax is stored and ahead of the read of mFMI140_0620 for the total
        // tax.
        if (B("rbM1040SCHEDULE2"))
            CallSub(new csch2());
        else
            setBoolean("PMISCH2",false);

        //total tax
        long lTax=nsetLong("mFMI140_0625",lIncomeTax - getLong("mFMI140_0620") );
        // These five entered lines are added to the tax in mFMI140_0625 to give mFMI140_0655.
        long lQ1 = getLong("mFMI140_0630");
        long lQ2 = getLong("mFMI140_0635");
        long lQ3 = getLong("mFMI140_0640");
        long lQ4 = getLong("mFMI140_0645");
        long lQ5 = getLong("mFMI140_0650");
        long lTotalTax=setLong("mFMI140_0655",lTax+lQ1+lQ2+lQ3+lQ4+lQ5);

        //now credits
        if (B("rbFMI1040CR"))
            CallSub(new c1040cr());
        else
            setBoolean("PMI140C",false);
        if (B("rbFMI1040CR2"))
            CallSub(new c1040cr2());
        else
            setBoolean("PMIR2",false);

        // When both credit forms ran, the CR-2 result mFMIR2_1555 is used and mFMI140C_1275 is
        // ignored; with neither, the credit is 0.
        long lTotalCredit=setLong("mFMI140_0660",B("PMIR2") ? getLong("mFMIR2_1555") : (B("PMI140C") ? getLong("mFMI140C_1275") :0));
        // CR-5 reads PMI140C and PMIR2, so it must follow the two runs above. It writes
        // mFMI140_0665, which the next step reads.
        if (B("rbFMI1040CR5"))
            CallSub(new c1040cr5()); //note could set mFMI140_0665 in this code
        else
            setBoolean("PMIRC5",false);

        // If CR-5 did not run, this is whatever value mFMI140_0665 already held.
        long lPrior1040=getLong("mFMI140_0665");
        if (B("rbFMI1040CR7"))
            CallSub(new c1040cr7());
        else
            setBoolean("PMIC7",false);
        if (B("rbFMI8839"))
            CallSub(new c8839());
        else
            setBoolean("PMI39",false);

        // The 8839 amount counts only when PMI39 is set.
        long lPre_pay = setLong("mFMI140_0670",(B("PMI39") ? getLong("mFMI39_4105") :0));
        long lOverDeposit9041 = getLong("mFMI140_9520");

        long lNum27 =setLong("mFMI140_0680",setLong("mFMI140_0675",getLong("mF1040_1180"))*.20);

        long lPre_TCC = getLong("mFMI140_0685");
        getLong("mFMI140_9525");
        long lMiWithholding=setLong("mFMI140_0690",getLong("mFMISW_2040"));
        long lSchoolRealEstate= getLong("mFMI140_0695");
        // Eight payment and credit amounts are summed into mFMI140_0700.
        long lTotalPay = setLong("mFMI140_0700",lTotalCredit+lPrior1040+lPre_pay+lOverDeposit9041+lNum27+lPre_TCC+lMiWithholding+lSchoolRealEstate);
        long lLine0725=getLong("mFMI140_0725");
        // Payments below the tax give a balance due in mFMI140_0715, with mFMI140_0705 and
        // mFMI140_0710 added and the refund lines zeroed. Example: tax 1500 and payments 1200 give
        // 300 plus those two lines.
        if (lTotalPay<lTotalTax)
            {
            nsetLong("mFMI140_0715",lTotalTax-lTotalPay+getLong("mFMI140_0705")+getLong("mFMI140_0710"));
            setLong("mFMI140_0720",0);
            setLong("mFMI140_0730",0);
            }
        else
            {
            //we overpaid
            setLong("mFMI140_0715",0);
            // The overpayment goes to mFMI140_0720, and what remains after mFMI140_0725 goes to
            // mFMI140_0730. Example: payments 2000, tax 1500 and 100 on 0725 give 500 and 400.
            // Equal tax and payments land here with 0720 at 0.
            setLong("mFMI140_0730",nsetLong("mFMI140_0720",lTotalPay-lTotalTax)-lLine0725);
            }
    }
}
