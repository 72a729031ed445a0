/*
 * Computes Alabama Form 40 and its Schedule 2 lines from federal and W-2 fields. It copies
 * preparer and contact data, takes the filing status from the federal status, lists Alabama W-2
 * wages, and totals income, adjustments, deductions and exemptions to get taxable income, tax,
 * credits and the final balance. Schedule sub-calcs (B, D, E, A, CR, DC) are called just before
 * the lines that read the fields they fill, so their order matters. Many setLong calls are nested
 * and their return values are used, so one expression stores a line and also feeds the next total.
 */
package Btax.faly10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cal40 extends calc {

    @Override
    public void docalc () {

      // "F" when both dates are null, otherwise "P".
      setString ("sFALS2_0455",
                 getDate("dFALS2_0460") == null
              && getDate("dFALS2_0465") == null ? "F" : "P" );

      setString ("sFAL40_0300F1L10", "TAXSOFTWAR" );
      setString ("sFAL40_0300F11L31", getString("rFPREP_1340" ) );
      setString ("sFAL40_0310F36L10", getString("rFPREP_1340" ) );
      setString (  "telFAL40_0300F42L10", getString("telFPREP_1420") );
      setString ("sFAL40_0310F36L10", getString("telFPREP_1420") );

// Preparer information if applicable
      setString( "sFAL40_0310F46L30", getString("sFPREP_1385") );
      setString ("sFAL40_0315F1L20", getString("rFPREP_1390") );
      setString ("sFAL40_0315F21L2", getString("stateFPREP_1400") );
      setString ("sFAL40_0310F76L5", getString("zipFPREP_1400") );

// e-mails
      setString ("vsFAL40_0320F1L34", "sFSUM_0190" );
      setString ("sFAL40_0320F35L30", getString("rEMAIL") );

      setString ( "vdFAL40_0320F65L8", "dFSUM_1150" );
      setString (  "vsFAL40_0320F73L6", "sFSUM_1160" );
      setString (  "vsFAL40_0320F79L1", "sFSUM_0280" );

       setString  ("sFAL40_0320F80L1", "S");

       setString (  "sFAL40_0300F52L13", getString("chFPREP_1338") );

       setBoolean ("rbFAL40_0305F1C1", true );

       setBoolean ("rbFAL40_DATER", true );
       setBoolean ("PALS2", true);

       // The code stored depends on test mode first, then on whether rbFPREP is set.
       if (BTaxApplet.ini.isTest())
                 setString("sFST_0052A","18498");
            else
                 if (B("rbFPREP")) {
                  setString("sFST_0052A","21781");
                 } else {
                  setString("sFST_0052A","10573");
                 }

// Filing status

     if (   !B( "rbFAL40_0305F18C1")
      &&    !B( "rbFAL40_0305F18C2")
      &&    !B( "rbFAL40_0305F18C3")
      &&    !B( "rbFAL40_0305F18C4") ) {

        // Runs only when none of the four Alabama status boxes is checked, so a box the user
        // already checked is kept. The first federal status that is set is the one used.
        if (B("rbF1040_FS1"))
         setBoolean( "rbFAL40_0305F18C1", true);
        else if (B("rbF1040_FS2"))
         setBoolean( "rbFAL40_0305F18C2", true);
        else if (B("rbF1040_FS3"))
         setBoolean( "rbFAL40_0305F18C3", true);
        else if (B("rbF1040_FS4"))
          setBoolean( "rbFAL40_0305F18C4", true);
     }

        // The spouse SSN is filled only for status 3 and is cleared for every other status.
        if (B("rbF1040_FS3"))
           setString( "ssnFAL40_0305F51L9",  getString("ssnF1040_0030") );
         else
           setString( "ssnFAL40_0305F51L9",  "");

         setBoolean ("rbFAL40_0055B", B("rbFAL40_0305F18C3") );

// Do wages

         int k = 0;
         // Each wage row is 30 field numbers wide: the name is at line, one amount at line+10 and
         // another at line+20. Since line must stay below 9110, rows start at 9000, 9030, 9060 and
         // 9090, which allows at most four rows.
         int line = 9000;
         long wtot = 0L;

         // W-2 records are read by index k until the name field at that index is null.
         while ( !isNull("rFW2_0050_"+k) ) {

            // A W-2 with rbFW2_0265_k set is skipped entirely, including in wtot.
            if  (!B("rbFW2_0265_"+k)) {
                  if (line < 9110) {
                     boolean pstate = false;
                     // The four state slots are checked in order, and only the first one starting
                     // with "AL" supplies the row's amount, which is the sum of that slot's two
                     // fields.
                     if (getString ("stateFW2_0370_"+k).trim().startsWith("AL")) {
                           pstate = true;
                           setLong( "mFAL40_"+(line+10),  getLong("mFW2_0400_"+k)+getLong ("mFW2_0407_"+k));
                           setString( "sFAL40_"+(line),  getString("rFW2_0050_"+k));
                           line = line + 30;
                     } else if (getString ("stateFW2_0440_"+k).trim().startsWith("AL")) {
                           pstate = true;
                         setLong( "mFAL40_"+(line+10),  getLong("mFW2_0470_"+k)+ getLong ("mFW2_0477_"+k));
                         setString( "sFAL40_"+(line),  getString("rFW2_0050_"+k));
                         line = line + 30;
                     } else if (getString ("stateFW2_0490_"+k).trim().startsWith("AL")) {
                           pstate = true;
                           setLong( "mFAL40_"+(line+10),  getLong("mFW2_0520_"+k)+ getLong ("mFW2_0527_"+k));
                           setString( "sFAL40_"+(line),  getString("rFW2_0050_"+k));
                           line = line + 30;
                     } else if (getString ("stateFW2_0540_"+k).trim().startsWith("AL")) {
                           pstate = true;
                           setLong( "mFAL40_"+(line+10),  getLong("mFW2_0570_"+k)+ getLong ("mFW2_0577_"+k));
                           setString( "sFAL40_"+(line),  getString("rFW2_0050_"+k));
                           line = line + 30;
                     }

	             // line has already moved on by 30, so line-10 is the row's third column. For
	             // example, the first row fills mFAL40_9010 and sFAL40_9000, then mFAL40_9020
	             // receives the four-field sum.
	             if (pstate)
                         setLong( "mFAL40_"+(line-10), getLong("mFW2_0390_"+k) + getLong("mFW2_0460_"+k) + getLong("mFW2_0515_"+k) + getLong("mFW2_0560_"+k) );
                  }

                  // wtot adds the four-field sum for every W-2 that is not skipped, whether or not
                  // it is Alabama and even after the four rows are full.
                  wtot = wtot + getLong("mFW2_0390_"+k) + getLong("mFW2_0460_"+k) + getLong("mFW2_0515_"+k) + getLong("mFW2_0560_"+k);
           }

           k=k+1;
        }


        // Sets rows left unfilled to zero and blank, up to the four-row limit.
        while (line < 9110) {
           setLong( "mFAL40_"+(line+10), 0 );
           setString( "sFAL40_"+(line), "" );
           setLong( "mFAL40_"+(line+20), 0 );
           line = line + 30;
        }

        setLong( "mFAL40_0350", wtot);

// Do schedule b if it exists

       if (B("rbFALSB")) {
          CallSub ( new cschb());
       } else {
        setBoolean( "PALSB",false);
        setLong( "mFAL40_0355", 0L );
       }
       long luC = getLong( "mFAL40_0355");

// Do form ALS2

       long luF = setLong( "mFALS2_0030", getLong("mF1040_0430") );
       long luG = setLong( "mFALS2_0035", getLong("mF1040_0440") );


       // Without Schedule D only mFALS2_0045 is zeroed; luH is read from mFALS2_0037 either way.
       if (B("rbFALSD")) {
          CallSub ( new cschd());
       } else {
        setBoolean( "PALSD",false);
        setLong( "mFALS2_0045", 0L );
       }
       long luH = getLong( "mFALS2_0037");
       long luI = getLong( "mFALS2_0045");

        setLong( "mFALS2_0060", getLong("mF1040_0475") );
        long luK = setLong( "mFALS2_0065", getLong( "mF1040_0480") );
        setLong( "mFALS2_0070", getLong( "mF1040_0485") );
        long luM = setLong( "mFALS2_0075", getLong("mF1040_0495") );

// do schedule E
       if (B("rbFALSE"))
          CallSub ( new csche());
         else {
        setBoolean( "PALSE",false);
        setLong( "mFALS2_0080", 0L );
       }

       // Income total: wtot + luC + mFAL40_0365, where 0365 equals mFALS2_0100, the sum of the
       // ALS2 lines. For example, wages of 30000, Schedule B of 200 and an ALS2 total of 1000 give
       // 31200.
       long luE = setLong( "mFAL40_0370", wtot + luC +
                                setLong( "mFAL40_0365",
                                setLong ("mFALS2_0100", luF + luG + luH + luI + luK + luM + getLong("mFALS2_0080")
                                                 + setLong( "mFALS2_0085", getLong( "mF1040_0520") )
                                                 + getLong("mFALS2_0087") + getLong("mFALS2_0095")) ) );


// adjustments

      long luP = setLong( "mFALS2_0105", getLong("mFWL32_0100") );
      long luQ = setLong( "mFALS2_0110", getLong("mFWL32_0120") );
      long luR = setLong( "mFALS2_0115", getLong("mF1040_0650") );
      long luS = setLong( "mFALS2_0120", getLong("mF1040_0680") );

      if (!isOverride("ssnFALS2_0130")  )
                 setString("ssnFALS2_0130", getString("ssnF1040_0693") );

      long luU = setLong("mFALS2_0155", getLong("mF1040_0697"));
      luU = luU + getLong ("mFALS2_0160");

      // luV is used only through luW, which adds mFALS2_0188.
      long luV = setLong("mFALS2_0180", getLong("mF1040_0637"));
      luV = luV + setLong("mFALS2_0185", getLong("mF1040_0645") );
      luV = luV + getLong( "mFALS2_0187");
      long luW = luV + getLong("mFALS2_0188");

      // Adjusted income: luE minus mFAL40_0375, which equals mFALS2_0190, the sum of the
      // adjustment amounts.
      long luT = setLong( "mFAL40_0380", luE - setLong("mFAL40_0375",
                              setLong("mFALS2_0190", luP + luQ + luR + luS + luU + luW )  ) );

      long luX = 0;
      if (B("rbFALSA")) {
        // When itemizing, the itemized box is checked and luX is read back from mFAL40_0385 after
        // the Schedule A sub-calc has run.
        setBoolean( "rbFAL40_0305F75CI", true);
        setBoolean( "rbFAL40_0305F75CS", false);
        CallSub ( new cscha());
        luX = getLong("mFAL40_0385");
      } else {
        setBoolean( "rbFAL40_0305F75CI", false);
        setBoolean( "rbFAL40_0305F75CS", true);
        setBoolean( "PALSA", false);

        // This is the standard deduction when not itemizing. The defaults apply to status 2. Above
        // highin the deduction is high, below lowin it is low, and between them low drops by diff
        // for each started step over lowin (step is 500, or 250 for status 3). For example, with
        // status 1 and 21000: ceil(501/500)=2, so 2500-50=2450.
        long step = 500L;
        long lowin = 20499L;
        long low = 7500L;
        long highin = 30000L;
        long high = 4000L;
        long diff = 175L;

        if (B("rbFAL40_0305F18C1")) {
           lowin = 20499L;
           low = 2500L;
           highin = 30000L;
           high = 2000L;
           diff = 25L;
        } else if (B("rbFAL40_0305F18C3")) {
           lowin = 10249L;
           low = 3750L;
           highin = 14999L;
           high = 2000L;
           diff = 88L;
           step = 250L;
        } else if (B("rbFAL40_0305F18C4")) {
           lowin = 20499L;
           low = 4700L;
           highin = 30000L;
           high = 2000L;
           diff = 135L;
        }

        long deduction;
        // Exactly highin falls into the sliding case. With status 2 at 30000: ceil(9501/500)=20,
        // so 7500-20*175=4000, which equals high. At exactly lowin, ceil(0)=0, so the deduction is
        // low.
        if ( luT > highin )
            deduction = high;
        else if (luT < lowin )
             deduction = low;
        else
             deduction = low - ((long) Math.ceil( (luT - lowin)/(double) step )) * diff;
        luX = setLong( "mFAL40_0385", deduction );
     }

    // Uses mF1040_1030 when rbF1040A is set, mF1040_1256 when rbF1040EZ is set, otherwise
    // mF1040_1030 plus mF1040_1107.
    long  luY = setLong( "mFAL40_0390", B("rbF1040A") ? getLong("mF1040_1030") : B("rbF1040EZ") ? getLong("mF1040_1256") :
                 getLong("mF1040_1030" ) + getLong("mF1040_1107")  );

       // 1500 for statuses 1 and 3. 3000 for status 2 and for every other case, including status
       // 4.
       long luZ = setLong( "mFAL40_0400", B("rbFAL40_0305F18C1") ?  1500 :
                                          B("rbFAL40_0305F18C2") ?  3000 :
                                          B("rbFAL40_0305F18C3") ?  1500 : 3000 );

      // Copies ten indexed records (0 to 9), four fields each, into consecutive ALS2 rows.
      setString("sFALS2_0195", getString("rF1040_9170_0"));
      setString("sFALS2_0200", getString("sF1040_9171_0"));
      setString("ssnFALS2_0205", getString("ssnF1040_9175_0"));
      setString("sFALS2_0210", getString("sF1040_9177_0"));
      setString("sFALS2_0220", getString("rF1040_9170_1"));
      setString("sFALS2_0225", getString("sF1040_9171_1"));
      setString("ssnFALS2_0230", getString("ssnF1040_9175_1"));
      setString("sFALS2_0235", getString("sF1040_9177_1"));
      setString("sFALS2_0245", getString("rF1040_9170_2"));
      setString("sFALS2_0250", getString("sF1040_9171_2"));
      setString("ssnFALS2_0255", getString("ssnF1040_9175_2"));
      setString("sFALS2_0260", getString("sF1040_9177_2"));
      setString("sFALS2_0270", getString("rF1040_9170_3"));
      setString("sFALS2_0275", getString("sF1040_9171_3"));
      setString("ssnFALS2_0280", getString("ssnF1040_9175_3"));
      setString("sFALS2_0285", getString("sF1040_9177_3"));
      setString("sFALS2_0295", getString("rF1040_9170_4"));
      setString("sFALS2_0300", getString("sF1040_9171_4"));
      setString("ssnFALS2_0305", getString("ssnF1040_9175_4"));
      setString("sFALS2_0310", getString("sF1040_9177_4"));
      setString("sFALS2_0320", getString("rF1040_9170_5"));
      setString("sFALS2_0325", getString("sF1040_9171_5"));
      setString("ssnFALS2_0330", getString("ssnF1040_9175_5"));
      setString("sFALS2_0335", getString("sF1040_9177_5"));
      setString("sFALS2_0345", getString("rF1040_9170_6"));
      setString("sFALS2_0350", getString("sF1040_9171_6"));
      setString("ssnFALS2_0355", getString("ssnF1040_9175_6"));
      setString("sFALS2_0360", getString("sF1040_9177_6"));
      setString("sFALS2_0370", getString("rF1040_9170_7"));
      setString("sFALS2_0375", getString("sF1040_9171_7"));
      setString("ssnFALS2_0380", getString("ssnF1040_9175_7"));
      setString("sFALS2_0385", getString("sF1040_9177_7"));
      setString("sFALS2_0395", getString("rF1040_9170_8"));
      setString("sFALS2_0400", getString("sF1040_9171_8"));
      setString("ssnFALS2_0405", getString("ssnF1040_9175_8"));
      setString("sFALS2_0410", getString("sF1040_9177_8"));
      setString("sFALS2_0420", getString("rF1040_9170_9"));
      setString("sFALS2_0425", getString("sF1040_9171_9"));
      setString("ssnFALS2_0430", getString("ssnF1040_9175_9"));
      setString("sFALS2_0435", getString("sF1040_9177_9"));

      // The count (the sum of three federal fields) is stored in 0445, and 500 times it goes to
      // 0450 and 0405. For example, a count of 2 gives 1000.
      long lua1 = setLong( "mFAL40_0405", setLong("mFALS2_0450", 500L * setLong( "mFALS2_0445", getLong( "mF1040_0240" ) + getLong( "mF1040_0247" ) + getLong( "mF1040_0350" ))));

       long luU1 = setLong( "mFAL40_0410", luX + luY + luZ + lua1 );

// Get tax due and credit

       long luD1 = setLong( "mFAL40_0415", luT - luU1);

       // Only Alabama status 2 uses the married rates.
       long luF1 = setLong( "mFAL40_0420",  CalcTax (B( "rbFAL40_0305F18C2"), luD1));

      // ccr reads mFAL40_0420, so it has to run after the line above. It sets mFAL40_0425 and
      // PALCR.
      if (B("rbFALCR")) {
         CallSub ( new ccr());
      } else {
        setBoolean( "PALCR",false);
        setLong( "mFAL40_0425", 0L );
       }

        // Reads PALCR after ccr has set it, or after it was cleared in the else branch.
        setBoolean( "rbFAL40_0305F77",B("PALCR"));
        long luH1 = setLong( "mFAL40_0430",  luF1 - getLong("mFAL40_0425"));

       // Adds the eight fields 9505 to 9575, takes 4% into 9610 and copies that to 9620. It then
       // subtracts 9630 to give 9640, which is also stored in 0435. For example, a total of 1000
       // gives 40, and subtracting 10 gives 30.
       long luI1 = setLong( "mFAL40_0435",
          nsetLong("mFAL40_9640", setLong("mFAL40_9620", setLong("mFAL40_9610",
	     getLongTotal( "mFAL40_","9505,9515,9525,9535,9545,9555,9565,9575") )*0.04 ) - getLong("mFAL40_9630")  ) ) ;


      // The first checked box sets 1, 2 or 0. If none is checked, mFAL40_0440 keeps its existing
      // value. The block at 438 works the same way for 0445.
      if (B("rbFAL40_9115"))
              setLong( "mFAL40_0440", 1L );
        else if (B("rbFAL40_9120"))
             setLong( "mFAL40_0440", 2L );
        else if (B("rbFAL40_9130"))
             setLong( "mFAL40_0440", 0L );

     long luJ1 = getLong("mFAL40_0440");

      if (B("rbFAL40_9140"))
              setLong( "mFAL40_0445", 1L );
        else if (B("rbFAL40_9150"))
             setLong( "mFAL40_0445", 2L );
        else if (B("rbFAL40_9160"))
             setLong( "mFAL40_0445", 0L );

     long luK1 = setLong( "mFAL40_0455", luH1 + luI1 + luJ1 + getLong("mFAL40_0445") );

    long luL1 = setLong( "mFAL40_0460",  getStateWithholding("AL"));
              setLong( "mFAL40_0465",  0L);
   long luM1 = setLong( "mFAL40_0475",  	luL1 + getLong("mFAL40_0470") + 0L );

                   setLong( "mFAL40_0570",  	luM1);

   long luO1 = getLong("mFAL40_0485");
   long luP1 = getLong("mFAL40_0495");
// Schedule DC

      long luh1 = 0L;
       if (B("rbFALSDC"))
          CallSub ( new cschdc());
           else
             setBoolean( "PALDC",false);

     // Copied from mFALDC_0160 only when Schedule DC is checked; otherwise 0.
     luh1 = setLong( "mFAL40_0500", B("rbFALSDC") ? getLong("mFALDC_0160") : 0L );

     // If liability exceeds payments, the amount owed is the difference plus luO1. For example,
     // luK1 1000 and luM1 1200 go to the else branch: 0490 becomes 200, and with luP1 50 and luh1
     // 0, 0555 becomes 150. Equal amounts also take the else branch, with 0490 at 0.
     if ( luK1  > luM1 ) {
        nsetLong( "mFAL40_0480", luK1 - luM1 + luO1);
        setLong( "mFAL40_0490", 0 );
        setLong( "mFAL40_0555", 0 );
     } else {
        setLong( "mFAL40_0480", 0 );
        nsetLong( "mFAL40_0555", nsetLong( "mFAL40_0490", luM1 - luK1) - luP1 - luh1 );
     }

     setString("sFALS2_0575", getString("sF1040_1323") );
     setString("sFALS2_0580", getString("sF1040_1327") );
     setString("telFALS2_0565",getString("telCOTEL")); // phone number

     setLong( "mFALS2_0535", getLong("mF1040_0750") );
     setLong( "mFALS2_0536", getLong("mF1040_0820") );


  }

  /**
   * Returns the Alabama tax on itaxbl. Amounts under 100000 are first rounded to a table midpoint:
   * below 50 become 0, 50 to 99 become 75, and others are cut to hundreds plus 50 (1234 becomes
   * 1250). Brackets charge 2%, 4% and 5%, each constant being the tax at the bracket's start, and
   * the married brackets are twice as wide as single. The +.5 before the cast rounds half up. For
   * example, 1250 single gives (750)*.04+10=40, and married gives (250)*.04+20=30.
   */
  public static long CalcTax (boolean married, long itaxbl) {

    long itax = 0L;
    long lval = itaxbl;

    if (itaxbl < 50 ) {
        lval = 0 ;
    } else if (itaxbl < 100 ) {
        lval = 75 ;
    } else if (itaxbl < 100000 ) {
        lval = itaxbl / 100 * 100 + 50  ;
    }

    if (married) {
       if (itaxbl <= 0 ) {
        itax = 0 ;
       } else if (lval <= 1000 ) {
        itax = ((long) (lval*.02 + .5)) ;
       } else if (lval <= 6000 ) {
        itax = ((long) ((lval-1000)*.04+20 + .5 )) ;
       } else if (lval < 100000 ) {
        itax = ((long) ((lval-6000)*.05+220 + .5 )) ;
       } else {
        itax = ((long) ((lval-100000)*.05+4918 + .5 )) ;
       }
    } else {
       if (itaxbl <= 0 ) {
        itax = 0 ;
       } else if (lval <= 500 ) {
        itax = ((long) (lval*.02 + .5)) ;
       } else if (lval <= 3000 ) {
        itax = ((long) ((lval-500)*.04+10 + .5 )) ;
       } else if (lval < 100000 ) {
        itax = ((long) ((lval-3000)*.05+110 + .5 )) ;
       } else {
        itax = ((long) ((lval-100000)*.05+4958 + .5 )) ;
       }
   }

    return itax;


  }

}
