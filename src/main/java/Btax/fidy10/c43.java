/*
 * Computes the Idaho Form 40 return from federal 1040 values in the shared field store, reading
 * and writing every line through B, getLong and setLong by field name. It sets the filing status
 * and dependents, copies income and adjustments, then runs c39nr, c44 and c75 as sub-calculations
 * when their flags are set. When a sub-calculation is skipped, its output fields are zeroed so
 * later reads see 0. Order matters, since each sub-calculation must run before the lines that read
 * its outputs. Values flow from income to taxable income, tax via c40.CalcTax, credits and
 * payments, and end in a balance due or a refund.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c43 extends calc
{
    public void docalc()
    {
    // Clear the Form 40 money fields the first time through
        if (!B("rbFID40_TY07"))
        {
            // The loop runs once, guarded by rbFID40_TY07, so later runs keep amounts the user
            // entered. It blanks mFID40_0400 through mFID40_0980 in steps of ten, and keys ending
            // in 5 are not touched.
            for (int index = 400; index < 990; index += 10 )
                setString("mFID40_0" + Integer.toString(index), "");
            setBoolean( "rbFID40_TY07", true);
        }

        setBoolean( "rbFID75", false);
        setBoolean( "PID75", false );

        setBoolean( "rbFID55", false);
        setBoolean( "PID55", false );

        setBoolean( "rbFID4C", false);
        setBoolean( "PID4C", false );

        setBoolean( "rbFID56", false);
        setBoolean( "PID56", false );


        setString( "sFID40_0300F1L10", "TAXSOFTWAR");
        setString( "sFID40_0300F42L10", getString( "telFPREP_1420"));


        setBoolean( "rbFID40_0305F20CB", true);
        setBoolean( "rbFID40_0305F20CA", false);

        setBoolean( "rbFID40_DATER", true);

        setString( "sFID40_0300F11L31", getString( "rFPREP_1340" ) );


        // These are fixed-width header strings. The name string joins RPad pieces of widths 32 and
        // 3, and the address string below joins pieces of widths 16, 1, 16 and 1 plus a trailing
        // space.
        setString( "sFID40_0060", RPad( getString( "rF1040_9020"), 32) + RPad(getString( "sF1040_9021"), 3));
        setString( "sFID40_0065", RPad( getString( "sF1040_9060"), 32) + RPad(getString( "sF1040_9061"), 3));
        setString( "sFID40_0070", RPad( getString( "rF1040_9000"), 16) + RPad(getString( "sF1040_9010"), 1) +
        RPad( getString( "sF1040_9040"), 16) + RPad(getString( "sF1040_9050"), 1) + " " );

        setBoolean( "rbFID40_0305F1C1", B( "rbFPREP" ));

        setLong( "mFID40_FSIZE", 5);
        setLong( "mFID40_FMULT", 100);

        int FILING;

        addTitle("Idaho Individual Income Tax Return");

        setBoolean( "rbFID40_0305F20CB", true);

        setBoolean( "rbFID40_0150C1", false);
        setBoolean( "rbFID40_0150C2", false);
        setBoolean( "rbFID40_0150C3", false);
        setBoolean( "rbFID40_0150C4", false);
        setBoolean( "rbFID40_0150C5", false);

        // The first matching federal status checks one 0150 box and gives FILING the same number,
        // 1 to 5, for c40.CalcTax. With no status set, FILING falls back to 1 but no box is
        // checked, so PERSONALEXEMPTIONS and ITEMIZE below both come out 0.
        if (B("rbF1040_FS1"))
        {
            setBoolean( "rbFID40_0150C1", true);
            FILING=1;
        }
        else if (B("rbF1040_FS2"))
        {
            setBoolean( "rbFID40_0150C2", true);
            FILING=2;
        }
        else if (B("rbF1040_FS3"))
        {
            setBoolean( "rbFID40_0150C3", true) ;
            FILING=3;
        }
        else if (B("rbF1040_FS4"))
        {
            setBoolean( "rbFID40_0150C4", true);
            FILING=4;
        }
        else if (B("rbF1040_FS5"))
        {
            setBoolean( "rbFID40_0150C5", true);
            FILING=5;
        }
        else { FILING=1; }

        // setLong returns the value it stores, so each part is saved to its own field and summed
        // in one expression. For example, both boxes checked plus 2 from the three 1040 amounts
        // gives mFID40_9000 = 4.
        setLong( "mFID40_9000", setLong( "mFID40_0305F6L1", B( "rbF1040_0160") ? 1 : 0 )
            + setLong( "mFID40_0305F7L1", B( "rbF1040_0163") ? 1 : 0 )
            + setLong( "mFID40_0305F8L2", (getLong( "mF1040_0240") + getLong( "mF1040_0247") + getLong( "mF1040_0350"))));

// Dependents

        String key1;
        String key2;

        // The first four dependents go on the return, the rest into the 3N fields

        int sptr=0;

        // Walks rF1040_0170_0, _1 and so on until the first missing key, and sptr counts the
        // dependents found. Dependents 1 and 2 fill the 0310 fields, and 3 and 4 fill the 0315
        // fields.
        for (int count = 0; ; count++)
         {
           key1="rF1040_0170_" + Integer.toString(count);
           if (isNull(key1)) break;
           sptr++;
           if (sptr==1)
           {
            setString( "sFID40_0310F1L10", getString( key1));
            key2="sF1040_0171_" + Integer.toString(count);
            setString( "sFID40_0310F11L15", getString( key2));
            key2="ssnF1040_0175_" + Integer.toString(count);
            setString( "ssnFID40_0310F26L9", getString( key2));
           }
           else if (sptr==2)
           {
            setString( "sFID40_0310F35L10", getString( key1));
            key2="sF1040_0171_" + Integer.toString(count);
            setString( "sFID40_0310F45L15", getString( key2));
            key2="ssnF1040_0175_" + Integer.toString(count);
            setString( "ssnFID40_0310F60L9", getString( key2));
           }
           else if (sptr==3)
           {
            setString( "sFID40_0315F1L10", getString( key1));
            key2="sF1040_0171_" + Integer.toString(count);
            setString( "sFID40_0315F11L15", getString( key2));
            key2="ssnF1040_0175_" + Integer.toString(count);
            setString( "ssnFID40_0315F26L9", getString( key2));
           }
           else if (sptr==4)
           {
            setString( "sFID40_0315F35L10", getString( key1));
            key2="sF1040_0171_" + Integer.toString(count);
            setString( "sFID40_0315F45L15", getString( key2));
            key2="ssnF1040_0175_" + Integer.toString(count);
            setString( "ssnFID40_0315F60L9", getString( key2));
           }
           else if (sptr>4 && sptr<16)
           {
            // Dependents 5 to 15 go to 3N keys numbered sptr*15 plus 395, 400 and 405. Dependent 5
            // uses 0470, 0475 and 0480, and dependent 15 uses 0620, 0625 and 0630. A sixteenth or
            // later dependent is counted but not stored.
            setString( "sFID3N_0"+Integer.toString( (sptr*15)+395 )+"L10", getString( key1));
            key2="sF1040_0171_" + Integer.toString(count);
            setString( "sFID3N_0"+Integer.toString( (sptr*15)+400 )+"L15", getString( key2));
            key2="ssnF1040_0175_" + Integer.toString(count);
            setString( "sFID3N_0"+Integer.toString( (sptr*15)+405 ), getString( key2));
           }
         }

        // Blank out the unused dependent slots
        while (sptr<16)
         {
           // Blanking resumes after the last filled slot, so slots left over from an earlier run
           // with more dependents are cleared. With 15 or more dependents, sptr reaches 16 and no
           // branch matches, so nothing is blanked.
           sptr++;
           if (sptr==1)
           {
             setString( "sFID40_0310F1L10", "");
             setString( "sFID40_0310F11L15", "");
             setString( "ssnFID40_0310F26L9", "");
           }
           else if (sptr==2)
           {
            setString( "sFID40_0310F35L10", "");
            setString( "sFID40_0310F45L15", "");
            setString( "ssnFID40_0310F60L9", "");
           }
           else if (sptr==3)
           {
            setString( "sFID40_0315F1L10", "");
            setString( "sFID40_0315F11L15", "");
            setString( "ssnFID40_0315F26L9", "");
           }
           else if (sptr==4)
           {
            setString( "sFID40_0315F35L10", "");
            setString( "sFID40_0315F45L15", "");
            setString( "ssnFID40_0315F60L9", "");
           }
           else if (sptr>4 && sptr<16)
           {
            setString( "sFID3N_0"+Integer.toString( (sptr*15)+395 )+"L10", "");
            setString( "sFID3N_0"+Integer.toString( (sptr*15)+400 )+"L15", "");
            setString( "sFID3N_0"+Integer.toString( (sptr*15)+405 ), "");
           }
         }


         // Each federal income amount is copied to its Form 40 line, and the returned value keeps
         // the local copy equal to what was stored.
         long WAGES     = setLong( "mFID40_0355", getLong( "mF1040_0375"));
         long INTEREST  = setLong( "mFID40_0360", getLong( "mF1040_0380"));
         long DIVID     = setLong( "mFID40_0365", getLong( "mF1040_0394"));
         long TAXABLEIRA= setLong( "mFID40_0370", getLong( "mF1040_0430"));
         long TAXABLEPEN= setLong( "mFID40_0375", getLong( "mF1040_0440"));
         long PARTNIC   = setLong( "mFID40_0380", getLong( "mF1040_0450"));
         long AGRISUBS  = setLong( "mFID40_0385", getLong( "mF1040_0470"));
         long UNEMP     = setLong( "mFID40_0390", getLong( "mF1040_0480"));
         long PRIZES    = setLong( "mFID40_0395", getLong( "mF1040_0495"));
         long SSBENEFITS= setLong( "mFID40_0400", getLong( "mF1040_0510"));
         long ROYALTIES = setLong( "mFID40_0405", getLong( "mF1040_0520"));
         long INSGAIN   = setLong( "mFID40_0410", getLong( "mF1040_0552"));
         long OTHERINC  = setLong( "mFID40_0415", getLong( "mF1040_0590"));

         long TY2007 = setLong( "mFID40_9060", WAGES + INTEREST + DIVID + TAXABLEIRA + TAXABLEPEN + PARTNIC + AGRISUBS + UNEMP + PRIZES + SSBENEFITS + ROYALTIES + INSGAIN + OTHERINC);

// Adjustments
         long IRA       = setLong( "mFID40_0420", getLong( "mF1040_0700") + getLong( "mF1040_0635"));
         long TAXREFUND = setLong( "mFID40_0425", getLong( "mF1040_0637"));
         long KEOGH     = setLong( "mFID40_0430", getLong( "mF1040_0640") + getLong( "mF1040_0670") + getLong( "mF1040_0650"));
         long ALIMONY   = setLong( "mFID40_0435", getLong( "mF1040_0680"));
         long MOVING    = setLong( "mFID40_0440", getLong( "mF1040_0702") + getLong( "mF1040_0705") + getLong( "mF1040_0697"));

         long TOTALDEDUCT = setLong( "mFID40_9070", IRA + TAXREFUND + KEOGH + ALIMONY + MOVING);

         // Income less adjustments, e.g. 52000 and 2000 give 50000. The same figure is copied to
         // mFID40_9402 and becomes the base of IS40LINE7.
         long SCEDCOLAS = setLong( "mFID40_0445", TY2007 - TOTALDEDUCT);

         long STATEREFUND = setLong( "mFID40_0450", getLong( "mF1040_0750"));

         long CAPITALGAIN = setLong( "mFID40_9402", SCEDCOLAS);

         if (B( "rbFID39NR" ))
         {
           CallSub( new c39nr());
         }
         else
         {
           // Without c39nr, these outputs are zeroed so the reads below and TOTALCREDITS get 0
           // instead of values from an earlier run.
           setBoolean( "PID3N", false );
           setLong( "mFID40_9040", 0);
           setLong( "mFID40_0455", 0);
           setLong( "mFID40_9390", 0);
           setLong( "mFID40_0460", 0);
           setLong( "mFID40_0505", 0);
         }

         long IS39ALINE4 = getLong( "mFID40_9040");

         long IS39BLINE7 = getLong( "mFID40_0455");

         long IS40LINE1  = setLong( "mFID40_9400", STATEREFUND + IS39ALINE4);
         long IS40LINE7  = setLong( "mFID40_9410", CAPITALGAIN + IS39BLINE7);

         long IS39ALINE8 = getLong( "mFID40_9390");
         long IS39BLINE14 = getLong( "mFID40_0460");

         // IS40LINE3 and IS40LINE9 are the denominator and numerator of RATIO further down.
         long IS40LINE3 = setLong( "mFID40_0465", IS40LINE1 - IS39ALINE8);

         long IS40LINE9 = setLong( "mFID40_0470", IS40LINE7 - IS39BLINE14);

         long PARTIC    = setLong( "mFID40_0475", B( "rbFSCHA" ) ? getLong( "mFSCHA_0520") : 0);
         long REDUCE    = B( "rbFSCHA" ) ? getLong( "mFSCHA_0090") : 0;
         if (B( "rbFSCHA" ) && B( "rbFSCHA_0510"))
         {
           // This replaces REDUCE with a rounded share of mFSCHA_0090. UNEMP is first taken as a
           // whole percent of mFWL28_0030, then that percent of 0090 is taken. For example, 3000
           // of 12000 is 25 percent, and 25 percent of 800 is 200.
           REDUCE = (long) ( .5 + (long) ( .5 + (UNEMP*100.0)/getLong( "mFWL28_0030") ) * getLong( "mFSCHA_0090")/100.0);
         }

         // The inner setLong stores REDUCE on 0480, and the outer one stores PARTIC minus REDUCE
         // on 9420.
         long NETGAIN = setLong( "mFID40_9420", PARTIC - setLong( "mFID40_0480", REDUCE));

         long EXEMPTIONS = (B( "rbFID40_0305F12C1") ? 1 : 0) + ( B( "rbFID40_0305F14C1") ? 1 : 0) + (B( "rbFID40_0305F13C1") ? 1 : 0)+ (B( "rbFID40_0305F15C1") ? 1 : 0);

         // The number of checked 0305 boxes is multiplied by 1300 for statuses 1 and 4, or by 1050
         // for statuses 2, 3 and 5. For example, two boxes under status 2 give 2100.
         long PERSONALEXEMPTIONS = EXEMPTIONS * (
         B( "rbFID40_0150C1") ? 1300 : ( B( "rbFID40_0150C2") ? 1050 :  ( B( "rbFID40_0150C3") ? 1050 :  ( B( "rbFID40_0150C4") ? 1300 :  (B( "rbFID40_0150C5" )? 1050 : 0)))));

         long ITEMIZE = B( "rbFID40_0150C1") ? 5350 : (B( "rbFID40_0150C2") ? 10700 : (B( "rbFID40_0150C3") ? 5350 : (B( "rbFID40_0150C4") ? 7850 : (B( "rbFID40_0150C5") ? 10700 : 0))));

         long SOCSEC;

         // With box F12C1, the base is earned income plus 250, raised to at least 800 and capped
         // at ITEMIZE, and then exemptions are added. For example, earned income of 300 under
         // status 1 gives 550, raised to 800, plus 1300 for one box, for 2100.
         if (B( "rbFID40_0305F12C1"))
         {
          long WAGES1040 = getLong( "mF1040_EI");
          SOCSEC = WAGES1040 + 250;
          SOCSEC = Math.max( SOCSEC, 800);
          SOCSEC = Math.min( SOCSEC, ITEMIZE);
          SOCSEC += PERSONALEXEMPTIONS;
         }
         else
          SOCSEC = PERSONALEXEMPTIONS + ITEMIZE;


         long LINE28 = setLong( "mFID40_0485", SOCSEC);

         long POB = 0;

         // With rbF1040 the 0810 amount is used. Otherwise 0355 is multiplied by 3400.
         if (B( "rbF1040" ))
         {
          long CHARI1040 = getLong( "mF1040_0810");
          POB += CHARI1040;
         }
         else
         {
           long CHARI1040 = getLong( "mF1040_0355") * 3400 ;
           POB += CHARI1040;
         }

         long K1BINCOME = setLong( "mFID40_0490", POB);

         // Takes the larger of NETGAIN and LINE28, and the next line adds K1BINCOME to it.
         long IS40LINE31 = Math.max( NETGAIN, LINE28);

         long IS40LINE29 = setLong( "mFID40_9430", IS40LINE31 + K1BINCOME);

         // IS40LINE9 as a percentage of IS40LINE3, capped at 100. A zero IS40LINE3 with a positive
         // numerator gives infinity, and the cap turns that into 100.
         double RATIO = (IS40LINE9 * 100.0)/IS40LINE3;

         if (RATIO > 100) RATIO = 100;

         RATIO = setDouble( "fFID40_9440", RATIO);

         // The deductions are scaled by RATIO and taken from IS40LINE9. With 40000 of 50000, RATIO
         // is 80, so 10000 of deductions becomes 8000 and taxable income is 32000.
         IS40LINE31 = setLong( "mFID40_9450", IS40LINE29 * RATIO / 100.0);

         IS40LINE31 = IS40LINE9 - IS40LINE31;

         IS40LINE31 = nsetLong( "mFID40_0495", IS40LINE31);

         long TAXABLEINCOME = IS40LINE31;

         long TAXBASE = setLong(  "mFID40_0500", c40.CalcTax( FILING, TAXABLEINCOME));

         long TOTALCREDITS = getLong( "mFID40_0505");

        // c44 must run before the subtraction below. It posts its recapture total to mFID40_0525
        // when rbFID40_0305F20CB is set, as it is above. When c44 is skipped, 0520 and 0535 are
        // zeroed.
        if (B( "PID49" ) || B( "PID67" ) || B( "PID68" ) || B( "PID69" ) || B( "PID55" ) || B( "PID4R" ) || B( "PID8R" ) || B( "PID6R" ))
        {
         setBoolean( "rbFID44", true);
         CallSub( new c44());
        }
        else
        {
         setBoolean( "rbFID44", false);
         setBoolean( "PID44", false);
         setLong( "mFID40_0520", 0);
         setLong( "mFID40_0535", 0);
        }

        long TAXAFTERCREDITS = nsetLong( "mFID40_9460", TAXBASE - TOTALCREDITS - getLong( "mFID40_0510") - getLong( "mFID40_0515") - getLong( "mFID40_0520") - getLong( "mFID40_0525"));

         if (B( "rbFID75") )
         {
           CallSub( new c75() );
         }
         else
         {
           setBoolean( "PID75", false );
           setLong( "mFID40_0525", 0);
           setLong( "mFID40_0585", 0);
           setLong( "mFID40_0590", 0);
           setLong( "mFID40_9470", 0);
         }

         long LINE43 = getLong( "mFID40_0530");
         long LINE44 = getLong( "mFID40_0535");
         long EMPMNT = getLong( "mFID40_0540");
         long NEWEMPMNT = getLong( "mFID40_0545");
         // A flat 10 is added unless box F17C1 is checked.
         long LINE47 = setLong( "mFID40_0550", B( "rbFID40_0305F17C1") ? 0 : 10);


         long LINE49 = setLong( "mFID40_0555", TAXAFTERCREDITS + LINE43 + LINE44 + EMPMNT + NEWEMPMNT + LINE47);

         long ESTTAXAPPL = getLong( "mFID40_0560");
         long ESTTACRED = getLong( "mFID40_0565");
         long AMTDUE = getLong( "mFID40_0570");
         long PAYMANY = getLong( "mFID40_0575");
         long QUALIFIEDEDU = getLong(  "mFID40_0580");

        if (!B( "rbFID40_2010"))
         {
          // The reset runs once, guarded by rbFID40_2010. The amounts read just above were taken
          // before it runs, so this pass still uses their prior values.
          setLong( "mFID40_0580", 0);
          setLong( "mFID40_0585", 0);
          setLong( "mFID40_0595", 0);
          setLong( "mFID40_9465", 0);
          setLong( "mFID40_0600", 0);
          setLong( "mFID40_0605", 0);
          setLong( "mFID40_0615", 0);
          setLong( "mFID40_0625", 0);
          setLong( "mFID40_0630", 0);
          setLong( "mFID40_0650", 0);
          setLong( "mFID40_0625", 0);
          setLong( "mFID40_0630", 0);
          setBoolean( "rbFID40_2010", true);
         }

         long TOTALTAXAMT = setLong( "mFID40_9466", LINE49 + ESTTAXAPPL + ESTTACRED + AMTDUE + PAYMANY + QUALIFIEDEDU);

         // The rate is 50 when taxable income is under 1000 and 30 otherwise. It is multiplied by
         // the 9000 count less the C3 boxes, and 20 is added for each of F12C1 and F13C1 without
         // its C3 box. For example, income 500, count 3, no C3 boxes and F12C1 checked give 150 +
         // 20 = 170.
         long LINE57 = IS40LINE31 < 1000 ? 50 : 30;
         LINE57 *= getLong( "mFID40_9000") - ( B( "rbFID40_0305F26C3") ? 1 : 0) - ( B( "rbFID40_0305F27C3") ? 1 : 0);
         LINE57 += 20 * (((B( "rbFID40_0305F12C1") && !B( "rbFID40_0305F26C3")) ? 1 : 0) + ((B( "rbFID40_0305F13C1") && !B( "rbFID40_0305F27C3")) ? 1 : 0));
         LINE57 = setLong( "mFID40_0585", LINE57);

         long ADJUSTEXC = getLong( "mFID40_0595");
         long LINE60 = getLong( "mFID40_9465");

         // Idaho withholding is taken from the W-2 records, and mFID40_0615 is added in the local
         // total only.
         long WH = setLong( "mFID40_0610", getW2StateWithholding( "ID" ));
         WH += getLong( "mFID40_0615");


         long WITHAMOUNT = setLong( "mFID40_9467", LINE57 + ADJUSTEXC + LINE60 + WH);
         long LINE63;
         long LINE65;

         if (TOTALTAXAMT > WITHAMOUNT)
         {
             // In the balance-due case, 0620 holds the shortfall and 9480 holds 0625 plus 0630.
             // 0635 is their sum, and the refund lines are zeroed. For example, 1500 of tax
             // against 1200 paid, with 20 in 9480, gives 0635 = 320.
             LINE63 = TOTALTAXAMT - WITHAMOUNT;
             LINE63 = setLong( "mFID40_0620", LINE63);

             WITHAMOUNT = setLong( "mFID40_9480", getLong( "mFID40_0625") + getLong( "mFID40_0630"));
             LINE63 = setLong( "mFID40_0635", LINE63 + WITHAMOUNT);
             LINE65 = setLong( "mFID40_0640", 0);
             setLong( "mFID40_0645", 0);
         }
         else
         {
             // In the refund case, 0640 holds the overpayment, and 0645 holds what remains after
             // mFID40_0650 is subtracted. For example, 1500 paid against 1200 of tax with 100 in
             // 0650 gives 0645 = 200.
             LINE65 = WITHAMOUNT - TOTALTAXAMT;
             setLong( "mFID40_0620", 0);
             LINE63 = setLong( "mFID40_9480", 0);
             LINE65 -= LINE63;
             LINE63 = setLong( "mFID40_0635", 0);
             LINE65 = setLong( "mFID40_0640", LINE65);
             long LINE69 = getLong( "mFID40_0650");
             LINE69 = LINE65 - LINE69;
             setLong( "mFID40_0645", LINE69);
         }

         long LINE75 = getLong( "mFID40_9520");
         long LINE79 = getLong( "mFID40_9530");
         if (B( "rbFID40_0305F32C1" ))
         {
            // After the branches above, at most one of LINE63 and LINE65 is nonzero. 9510
            // therefore holds either the amount due or the refund, and 9540 adjusts it by 9520 and
            // 9530.
            LINE63 = setLong( "mFID40_9510", LINE63 + LINE65 );
            setLong( "mFID40_9540", LINE63 + LINE75 - LINE79 );
         }
         else
         {
            setLong( "mFID40_9510", 0);
            setLong( "mFID40_9540", 0);
         }

        setLong( "mFID40_0655", 0);
        setLong( "mFID40_0660", 0);
        setLong( "mFID40_0665", 0);
        setLong( "mFID40_0670", 0);
        setLong( "mFID40_0675", 0);
        setLong( "mFID40_0680", 0);
        setLong( "mFID40_0685", 0);
        setLong( "mFID40_0690", 0);
        setLong( "mFID40_0695", 0);
        setLong( "mFID40_0700", 0);
        setLong( "mFID40_0705", 0);
        setLong( "mFID40_0710", 0);
        setLong( "mFID40_0715", 0);
        setLong( "mFID40_0720", 0);
        setLong( "mFID40_0725", 0);
        setLong( "mFID40_0730", 0);
        setLong( "mFID40_0735", 0);
        setLong( "mFID40_0740", 0);
        setLong( "mFID40_0745", 0);
        setLong( "mFID40_0750", 0);
        setLong( "mFID40_0755", 0);
        setLong( "mFID40_0760", 0);
        setLong( "mFID40_0765", 0);
        setLong( "mFID40_0770", 0);
        setLong( "mFID40_0775", 0);
        setLong( "mFID40_0780", 0);
        setLong( "mFID40_0785", 0);



    }

}
