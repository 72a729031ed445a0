/*
 * Builds the shorter SC1040A from the same field store: it sets the header and dates, counts the
 * filled date rows, clears its money lines and defaults the filing status from the federal return.
 * It then computes tax on the federal amount less a fixed sum per counted row, subtracts two
 * credits, compares the result with SC withholding, and splits the net into refund or balance due.
 * The cscw and csci330 sub-forms run through CallSub just before their gated results are read.
 */
package Btax.fscy10;

import Btax.base.calc;

public class csc1040a extends calc
    {
    public void docalc()
        {
        addTitle("South Carolina State Taxes SC1040A");
        setBoolean("rbFSC1040A", true);
        setBoolean("rbFSC1040", false);
        setBoolean("PSC1040A", true);
        setBoolean("PSC1040", false);

        setString("sFSC40_0300F1L10", "TAXSOFTWAR");
        setString("sFSC40_0300F42L10", nstrip(getString("telFPREP_1420")));
        setString("sFSC40_0300F11L31", getString("rFPREP_1340"));
        setString("sFSC40_0300F52L13", getString("chFPREP_1338"));
        setString("sFSC40_0305F1", "B");
        setBoolean("rbFSC40_0305F2", getDate("dF1040_0020") != null);
        setBoolean("rbFSC40_0305F3", getDate("dF1040_0040") != null);
        setString("sFSC40_0305F62L6", csc.DATE6(getDate("dFSC40_9305F62L6")));
        setString("sFSC40_0310F1L6", csc.DATE6(getDate("dFSC40_9310F1L6")));
        setString("sFSC40_0310F16L6", csc.DATE6(getDate("dFSC40_9310F16L6")));
        setString("sFSC40_0310F31L6", csc.DATE6(getDate("dFSC40_9310F31L6")));
        setString("sFSC40_0310F46L6",csc.DATE6(getDate("dFSC40_9310F46L6")));
        setString("sFSC40_0310F61L6", csc.DATE6(getDate("dFSC40_9310F61L6")));
        setString("sFSC40_0315F1L6",csc.DATE6(getDate("dFSC40_9315F1L6")));
        setString("sFSC40_0315F16L6",csc.DATE6(getDate("dFSC40_9315F16L6")));
        setString("sFSC40_0315F31L6",csc.DATE6(getDate("dFSC40_9315F31L6")));
        // count the rows with a date filled in
        int ns = 0;
        // Each of the nine formatted date fields that is non-empty adds one, so ns runs from 0 to
        // 9 and later takes 3200 per row off income.
        if(!isNull("sFSC40_0305F62L6"))
            { ns++;}
        if(!isNull("sFSC40_0310F1L6"))
            { ns++;}
        if(!isNull("sFSC40_0310F16L6"))
            { ns++;}
        if(!isNull("sFSC40_0310F31L6"))
            { ns++;}
        if(!isNull("sFSC40_0310F46L6"))
            { ns++;}
        if(!isNull("sFSC40_0310F61L6"))
            { ns++;}
         if(!isNull("sFSC40_0315F1L6"))
            { ns++;}
       if(!isNull("sFSC40_0315F16L6"))
            { ns++;}
       if(!isNull("sFSC40_0315F31L6"))
            { ns++;}
       setLong("mFSC40_0305F8",ns);

        // Clears every fifth line in four ranges; 0445 is left alone, so a user amount there
        // survives and is read below.
        for (int ii = 405; ii <= 430; ii += 5) setString("mFSC40_0" + ii, "");
        for (int ii = 450; ii <= 500; ii += 5) setString("mFSC40_0" + ii, "");
        for (int ii = 525; ii <= 840; ii += 5) setString("mFSC40_0" + ii, "");
        for (int ii = 910; ii <= 920; ii += 5) setString("mFSC40_0" + ii, "");

        if ((!B("rbFSC40_0150C1")) && (!B("rbFSC40_0150C2")) && (!B("rbFSC40_0150C3")) && (!B("rbFSC40_0150C4")) && (!B("rbFSC40_0150C5")))
            {
            setBoolean("rbFSC40_0150C1", B("rbF1040_FS1"));
            setBoolean("rbFSC40_0150C2", B("rbF1040_FS2"));
            setBoolean("rbFSC40_0150C3", B("rbF1040_FS3"));
            setBoolean("rbFSC40_0150C4", B("rbF1040_FS4"));
            setBoolean("rbFSC40_0150C5", B("rbF1040_FS5"));
            }
        setString("ssnFSC40_0305F10L9", (B("rbFSC40_0150C3")) ? getString("ssnF1040_0030") : "");
        setBoolean("rbFSC40_0305F21", B("rbF1040_1303"));
        setBoolean("rbFSC40_0305F22", B("rbF1040_1305"));
        setLong("mFSC40_0155", getLong("mF1040_0155"));

        long mFSC40_0365 = setLong("mFSC40_0365",csc.CalcTax(nsetLong("mFSC40_0360",
                setLong("mFSC40_0350",getLong("mF1040_0820"))
                - setLong("mFSC40_0355",getLong("mFSC40_0305F8")*3200L))));
        // A float 7% of the federal amount, e.g. 1000 gives 70.
        long mFSC40_0370 = setLong("mFSC40_0370",setLong("mFSC40_0320F42L12",getLong("mF1040_0925"))*0.07F);
        if(B("rbFSC40_0150C2"))
               {
              setBoolean("rbFSCSW",true);
              }

      if (B("rbFSCSW"))
            {
            cscw f = new cscw();
            CallSub(f);
            }
                else
            {
            setBoolean("PSCSW", false);
            }

      // Tax less the sum of the 7% credit and the cscw amount, which counts only under PSCSW.
      long mFSC40_0395 = nsetLong("mFSC40_0395",mFSC40_0365
              - setLong("mFSC40_0390",mFSC40_0370 + setLong("mFSC40_0385",B("PSCSW") ? getLong("mFSCSW_0080") : 0L)));

      long mFSC40_0400 = setLong("mFSC40_0400",getStateWithholding("SC"));
      // Refund side 0435 and due side 0440 are each withholding against tax through nsetLong.
      long mFSC40_0435 = nsetLong("mFSC40_0435",mFSC40_0400-mFSC40_0395);
      long mFSC40_0440 = nsetLong("mFSC40_0440",mFSC40_0395-mFSC40_0400);
      long mFSC40_0445 = getLong("mFSC40_0445");
        if (B("rbFSCI330"))
            {
            CallSub(new csci330());
            }
        else
            {
            setBoolean("PSCI330", false);
            }
        long mFSC40_0510 = setLong("mFSC40_0510",mFSC40_0445 + setLong("mFSC40_0505",B("PSCI330") ? getLong("mFSC40_0925") : 0L));
        if (mFSC40_0510 + mFSC40_0440 > mFSC40_0435)
            {
            setLong("mFSC40_0515",0L);
            // With 0435 = 100 and 0510 = 300 the balance is 300 − 100 = 200; when 0435 is not
            // positive the balance is 0440 plus 0510.
            setLong("mFSC40_0520",mFSC40_0435 > 0L ? mFSC40_0510 - mFSC40_0435 : mFSC40_0440 + mFSC40_0510);
            }
         else {
            // Here the amounts applied do not exceed the overpayment, e.g. 500 − 200 = 300
            // refunded.
            setLong("mFSC40_0515",  mFSC40_0435 - mFSC40_0510 );
            setLong("mFSC40_0520",  0L );
            }
        }
    }
