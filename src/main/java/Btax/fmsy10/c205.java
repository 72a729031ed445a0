/*
 * Computes the Mississippi resident return. It fills the preparer header, clears last year's
 * amounts once, picks a filing status box and its exemption, and writes dependents into the FMSDP
 * slots. It builds income, adjustments, deductions and the tax, split into two columns and taxed
 * in 3%, 4% and 5% bands, then the refund or amount owed. Schedules I, N and A run through CallSub
 * before their page flags and totals are read, so moving those calls below the lines that read
 * them would leave stale values.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class c205 extends calc {

    public c205() {
    }

    public void docalc() {

        setString("sFMS05_0300F1L10","TAXSOFTWAR");
        setString("sFMS05_0300F11L31",getString("rFPREP_1340"));
        setString("telFMS05_0300F42L10",getString("telFPREP_1420"));
        setString("sFMS05_0300F52L13",getString("chFPREP_1338"));
        setString("sFMS05_0305F1","V");
        setString("sFMS05_0305F2L5","MS205");
        setString("sFMS05_0305F7L4","2010");
        setString("sFMS05_0305F11L2","");
        setString("sFMS05_BLOCK","0180,0185,0190,0195,0200,0205,0210,0215,0220,0225");

        addTitle("Mississippi Resident Income Tax Return");

        // Copies the two federal checkbox values into the two Mississippi boxes.
        setBoolean("rbFMD05_0325F1",B("rbF1040_1303"));
        setBoolean("rbFMD05_0325F2",B("rbF1040_1305"));

        setBoolean("rbFMS80205",true);
        setBoolean("PMS205",true);

        // clear old amounts once for this year's return
        if (!B("rbFMS05_2010")) {
            // i stays three digits, so the prefix "0" gives four-digit keys from mFMS05_0500 to
            // mFMS05_0765.
            for (int i = 500; i < 770; i += 5) {
                setString("mFMS05_0" + i, "");
            }
            for (int i = 105; i < 300; i += 5) {
                setString("mFMS08_0" + i, "");
            }
            setBoolean("rbFMS05_2010", true);
        }

        String fstName;
        int index;
        // Stores the text after the first space of sFST_0110 in sFST_0105. For example, "A B"
        // becomes "B". With no space, indexOf gives -1, substring throws, and the catch leaves
        // sFST_0105 unchanged.
        try {
            fstName = getString("sFST_0110");
            index = fstName.indexOf(" ");
            setString("sFST_0105", fstName.substring(index).trim());
        }
        catch (Exception e) {}

        String data;
        long exemption = 0;
        // The federal filing status picks a box only when no Mississippi status box is checked
        // yet: FS1 to F43, FS2 to F39, FS3 to F41, FS4 to F42 and FS5 to F40.
        if (!B("rbFMS05_0305F43") && !B("rbFMS05_0305F39") &&
            !B("rbFMS05_0305F41") && !B("rbFMS05_0305F42") &&
            !B("rbFMS05_0305F40")
            ) {
            if (B("rbF1040_FS1")) {
                setBoolean("rbFMS05_0305F43",true);
                exemption = 6000;
            }
            else
            if (B("rbF1040_FS2")) {
                setBoolean("rbFMS05_0305F39",true);
                exemption = 12000;
            }
            else
            if  (B("rbF1040_FS3")) {
                setBoolean("rbFMS05_0305F41",true);
                exemption = 12000;
            }
            else
            if  (B("rbF1040_FS4")) {
                setBoolean("rbFMS05_0305F42",true);
                exemption = 8000;
            }
            else
            if (B("rbF1040_FS5")) {
                setBoolean("rbFMS05_0305F40",true);
                exemption = 12000;
            }
        }

        // The exemption is taken again from whichever box is set, so a box the user chose wins
        // over the federal default. If several are set, the first in this order wins. If none is
        // set and there is no federal status, the exemption stays 0.
        if (B("rbFMS05_0305F43")) {
            exemption = 6000;
        }
        else
        if (B("rbFMS05_0305F39")) {
            exemption = 12000;
        }
        else
        if (B("rbFMS05_0305F41")) {
            exemption = 12000;
        }
        else
        if (B("rbFMS05_0305F42")) {
            exemption = 8000;
        }
        else
        if (B("rbFMS05_0305F40")) {
            exemption = 12000;
        }

        int index2 = 0;
        String s;
        int dependentCount = 0;
        // dependentCount counts every dependent until the first missing name, but only the first
        // 10 are written.
        for (; !isNull("rF1040_0170_" + index2); index2++) {
            s = getString("sF1040_0177_" + index2);
            dependentCount++;
            // Dependent n uses keys key, key+5 and key+10, each padded to 4 digits. For example,
            // the first dependent uses 0060 (name), 0065 (code) and 0070 (SSN), and the tenth uses
            // 0195, 0200 and 0205.
            int key = (dependentCount * 15) + 45;
            if (dependentCount<11) {
                // Padding with "0000" and keeping the last four characters gives fixed keys. For
                // example, key 195 becomes "0000195", which becomes "0195".
                data="0000" + key;
                data=data.substring(data.length()-4);
                String data2="0000" + (key+5);
                data2=data2.substring(data2.length()-4);
                String data3="0000" + (key+10);
                data3=data3.substring(data3.length()-4);

                setString("sFMSDP_" + data + "L35",
                          getString("rF1040_0170_" + index2));

                setString("ssnFMSDP_" + data3, getString("ssnF1040_0175_" + index2));
                // Relationship text is matched without regard to case. Any other text, including
                // empty text, is coded R.
                if (s.equalsIgnoreCase("CHILD") ||
                    s.equalsIgnoreCase("FOSTERCHILD") ||
                    s.equalsIgnoreCase("GRANDCHILD") ||
                    s.equalsIgnoreCase("SON") ||
                    s.equalsIgnoreCase("DAUGHTER")) {
                    setString("sFMSDP_" + data2 + "L1", "C");
                }
                else if (s.equalsIgnoreCase("PARENT") ||
                    s.equalsIgnoreCase("GRANDPARENT")) {
                    setString("sFMSDP_" + data2 + "L1", "P");
                }
                else {
                    setString("sFMSDP_" + data2 + "L1", "R");
                }
                // The code is checked only when a name was written.
                checkChild("sFMSDP_" + data + "L35", "sFMSDP_" + data2 + "L1");
            }
        }

        // Primary and spouse SSNs go onto the dependent page as well.
        setString("ssnFMSDP_0050", getString("ssnF1040_0010"));
        setString("ssnFMSDP_0055", getString("ssnF1040_0030"));
        // The same threshold decides below whether the main form lists dependents or shows "SEE
        // ATTACHED".
        setBoolean("PMSDP",
                   (dependentCount > 4)); //more than 4 dependents need separate page

        // With four or fewer dependents, the first four slots (keys 0060 to 0115) are copied onto
        // the main form. Otherwise those form lines show "SEE ATTACHED" and are blanked.
        if (dependentCount < 5) {
            setString("sFMS05_0305F44L13",getString("sFMSDP_0060L35"));
            setString("ssnFMS05_0305F72L9",getString("ssnFMSDP_0070"));
            setString("sFMS05_0305F57L1",getString("sFMSDP_0065L1"));

            setString("sFMS05_0310F1L13",getString("sFMSDP_0075L35"));
            setString("ssnFMS05_0310F29L9",getString("ssnFMSDP_0085"));
            setString("sFMS05_0310F14L1",getString("sFMSDP_0080L1"));

            setString("sFMS05_0310F38L13",getString("sFMSDP_0090L35"));
            setString("ssnFMS05_0310F66L9",getString("ssnFMSDP_0100"));
            setString("sFMS05_0310F51L1",getString("sFMSDP_0095L1"));

            setString("sFMS05_0315F1L13",getString("sFMSDP_0105L35"));
            setString("ssnFMS05_0315F29L9",getString("ssnFMSDP_0115"));
            setString("sFMS05_0315F14L1",getString("sFMSDP_0110L1"));

        }
        else {
            setString("sFMS05_0305F44L13","SEE ATTACHED");
            setString("ssnFMS05_0305F72L9","");
            setString("sFMS05_0305F57L1","");

            setString("sFMS05_0310F1L13","");
            setString("ssnFMS05_0310F29L9","");
            setString("sFMS05_0310F14L1","");

            setString("sFMS05_0310F38L13","");
            setString("ssnFMS05_0310F66L9","");
            setString("sFMS05_0310F51L1","");

            setString("sFMS05_0315F1L13","");
            setString("ssnFMS05_0315F29L9","");
            setString("sFMS05_0315F14L1","");
        }

        //erase unused dependent lines
        for (int x = dependentCount+1; x <11; x++) {
            int key = (x * 15) + 45;
            data="0000" + key;
            data=data.substring(data.length()-4);
            String data2="0000" + (key+5);
            data2=data2.substring(data2.length()-4);
            String data3="0000" + (key+10);
            data3=data3.substring(data3.length()-4);

            setString("sFMSDP_"+data + "L35", "");
            setString("ssnFMSDP_"+data3, "");
            setString("sFMSDP_"+data2 + "L1", "");
        }

        setBoolean("rbFMS05_0320F1",B("rbF1040_0772"));
        setBoolean("rbFMS05_0320F3",B("rbF1040_0776"));
        setBoolean("rbFMS05_0320F2",B("rbF1040_0774"));
        setBoolean("rbFMS05_0320F4",B("rbF1040_0778"));

        // index is reused here as the count of the four checked boxes, 0 to 4.
        index = (B("rbFMS05_0320F1")?1:0) + (B("rbFMS05_0320F3")?1:0) +
                   (B("rbFMS05_0320F2")?1:0) + (B("rbFMS05_0320F4")?1:0);

        long mDEP = setLong("mFMS05_0320F5L2",dependentCount);
        long mBOX = setLong("mFMS05_0320F7",index);

        // Each dependent and each checked box is worth 1500. For example, 2 dependents and 1 box
        // give a count of 3 and 4500.
        long mmEXE = setLong("mFMS05_9320F10L12", 1500 * setLong("mFMS05_0320F8L2", mDEP + mBOX));

        // The printable copy is blank for zero and formatted by ifix to 11 columns otherwise.
        if (mmEXE == 0) {
            setString("sFMS05_0320F10L12", "");
        }
        else {
            setString("sFMS05_0320F10L12", ifix( (int) mmEXE, 11));
        }

        long mDED = setLong("mFMS05_0320F22L12", exemption);
        // Total exemption is the dependent/box amount plus the status exemption. For example, 4500
        // + 12000 = 16500.
        long mDR1 = setLong("mFMS05_0320F34L12", mmEXE + mDED);

        // Only status F41 halves the total. Integer division truncates, so 16501 gives 8250. Other
        // statuses get 0 here.
        long mmPRO = setLong("mFMS05_9320F46L12",B("rbFMS05_0305F41")?mDR1/2:0);
        if (mmPRO == 0) {
            setString("sFMS05_0320F46L12","");
        }
        else {
            setString("sFMS05_0320F46L12", ifix( (int) mmPRO, 11));
        }

        long mmWAG = getLong("mFMS05_0510");
        long mmNEC = getLong("mFMS05_0520");
        long mmBWG = getLong("mFMS05_0530");

        if (B("rbFMSLOSS")) {
            CallSub(new c108i());
        }
        else {
            setBoolean("PMS108I",false); //turn off schedule I
        }

        //other income
        long mmCGL = 0;
        if (B("PMS108I")) { //schedule I
            mmCGL = getLong("mFMS08_0235");
        }
        mmCGL = setLong("mFMS05_0540", mmCGL); //Schedule I income
        long mmREF = getLong("mFMS05_0550");
        long mmAGR = getLong("mFMS05_0560");
        long mmTTI = getLong("mFMS05_0570");
        long mmPTI = getLong("mFMS05_0580");
        long mmNOL = getLong("mFMS05_0590");
        long mmCCE = getLong("mFMS05_0600");
        long mmOTH = getLong("mFMS05_0610");

        // Total income is the sum of eleven lines, wages through other income.
        long mmASI = setLong("mFMS05_0620",
                             (mmWAG + mmNEC + mmBWG + mmCGL + mmREF + mmAGR + mmTTI + mmPTI + mmNOL + mmCCE + mmOTH));

        //other adjustments
        long mmANA  = setLong("mFMS05_0505",getLong("mF1040_0375"));
        long mmRLF  = setLong("mFMS05_0515",getLong("mF1040_0440"));
        long mmSOF  = setLong("mFMS05_0525",getLong("mF1040_0450"));
        long mmMJJ  = setLong("mFMS05_0535",getLong("mF1040_0510"));
        long mmIDA  = setLong("mFMS05_0545",getLong("mF1040_0520"));
        // When the PMS108B page is on, these two lines come from that schedule's 0145 and 0170
        // instead of the federal return.
        long mmLPE  = setLong("mFMS05_0555",
                             (B("PMS108B")? getLong("mFMS08_0145"): getLong("mF1040_0380")));
        long mmBSS  = setLong("mFMS05_0565",
                             (B("PMS108B")? getLong("mFMS08_0170"): getLong("mF1040_0394")));
        long mmMLD  = setLong("mFMS05_0575", getLong("mF1040_0430"));
        long mmDPC  = setLong("mFMS05_0585", getLong("mF1040_0495"));
        long mmPEP  = setLong("mFMS05_0595", getLong("mF1040_0552"));

        // The Schedule N amount from mFMS08_0300 is used only when cschn leaves PMS108N on.
        if (B("rbFMSSCHN")) {
            CallSub(new cschn());
        } else {
            setBoolean("PMS108N",false); //turn off schedule N
        }

        long mmSPG = 0;
        if (B("PMS108N")) { //Sched N was needed
            mmSPG = getLong("mFMS08_0300"); //other adjustments from sched N
        }
        mmSPG = setLong("mFMS05_0605", mmSPG);

        long mmTAD = setLong("mFMS05_0615", (mmANA + mmRLF + mmSOF + mmMJJ + mmIDA +
                                         mmLPE + mmBSS + mmMLD + mmDPC + mmPEP + mmSPG));

        long mmSPD = setLong("mFMS05_0625", getLong("mF1040_0700"));
        long mmOSJ = setLong("mFMS05_0635", getLong("mF1040_0650"));
        long mmUCG = setLong("mFMS05_0645", getLong("mF1040_0680"));
        long mmSBT = setLong("mFMS05_0655", getLong("mF1040_0697"));

        long mmUIT = setLong("mFMS05_0665", getLong("mF1040_0637"));
        long mmOAD = getLong("mFMS05_0675");

        long mjjERM = getLong("mFMS05_0685");
        long mmCDV = setLong("mFMS05_0695", getLong("mF1040_0645"));
        long mmPEN = getLong("mFMS05_0705");

        //total of lines 0630 to 0710
        long mmENO = setLong("mFMS05_0720",
                getLong("mFMS05_0630") + getLong("mFMS05_0640") + getLong("mFMS05_0650") + getLong("mFMS05_0660")
                + getLong("mFMS05_0670") + getLong("mFMS05_0680") + getLong("mFMS05_0690") + getLong("mFMS05_0700")
                + getLong("mFMS05_0710"));

        long mmADI = setLong("mFMS05_0730", (mmASI - mmENO));


        long mmEXV = setLong("mFMS05_0715", (mmSPD + mmOSJ + mmUCG + mmSBT + mmUIT +
                                              mmOAD + mjjERM + mmCDV + mmPEN));


        long mmTDD = setLong("mFMS05_0725", (mmTAD - mmEXV));
        long mmPTA; long mmCVA; long mmSMD; long mmTXI;

        // Status F39 splits income between two columns. The entered amount in 0740 goes to the
        // second column (0390) and the rest stays in 0385. Other statuses put everything in 0385
        // and zero 0740.
        if (B("rbFMS05_0305F39")) {
            mmCVA = getLong("mFMS05_0740");
            mmPTA = setLong("mFMS05_0390", mmCVA);
            mmSMD = setLong("mFMS05_0735", mmADI - mmCVA);
            mmTXI = setLong("mFMS05_0385", mmSMD);

        }
        else {
            mmSMD = setLong("mFMS05_0735", mmADI);
            mmPTA = setLong("mFMS05_0390",0);
            mmTXI = setLong("mFMS05_0385", mmADI);
            mmCVA = setLong("mFMS05_0740",0);
        }

        //percentage
        long  mFMS05_0350 = setLong("mFMS05_0350",mmADI);
        long  mFMS05_0355 = setLong("mFMS05_0355",mmTDD);

        double fFMS05_0360 = setDouble("fFMS05_0360",
                (mFMS05_0350 == 0 && mFMS05_0355 == 0)
                ? 100.00
                : ( (mFMS05_0355 == 0) ? 0.00 : 100.00 * mFMS05_0350 / mFMS05_0355));
                // Also keeps the percentage in hundredths as a long, so 75.0 becomes 7500.
                setLong("mFMS05_0360", fFMS05_0360 * 100);

        // Schedule A must run before mDPA reads PMS108A and its totals.
        if (B("rbFMSSCHA")) {
            CallSub(new c108a());
        }
        else {
            setBoolean("PMS108A",false); //turn off schedule A
        }

        //find allowable standard deduction and calculate
        long ZBD = 2300;
        if (B("rbFMS05_0305F39")) {
            ZBD = 4600;
        }
        else
        if (B("rbFMS05_0305F40")) {
            ZBD = 4600;
        }
        else
        if (B("rbFMS05_0305F41")) {
            ZBD = 2300;
        }
        else
        if (B("rbFMS05_0305F42")) {
            ZBD = 3400;
        }

        // With Schedule A, 0140 is used when positive and 0135 otherwise. Without it, the standard
        // amount is used.
        long mDPA = setLong("mFMS05_0365", B("PMS108A")
                                           ? (getLong("mFMS08_0140")>0
                                           ? getLong("mFMS08_0140")
                                           : getLong("mFMS08_0135"))
                                           : ZBD);


        // Prorates the deduction by the percentage. For example, 10000 at 75.0 gives 7500.
        long  mmDD1 = setLong("mFMS05_0370", mDPA * fFMS05_0360 / 100.0);

        // F41 uses the halved exemption computed above, and other statuses use the full total.
        long  mmMDL = setLong("mFMS05_0375", B("rbFMS05_0305F41")? mmPRO: mDR1);
        long  mmDD2 = setLong("mFMS05_0380", mmMDL * fFMS05_0360 / 100.0);



        long  mmEXP = getLong("mFMS05_0400");
        long  mmED1 = setLong("mFMS05_0395", mmDD1 - mmEXP);

        long  mmCDC = getLong("mFMS05_0410");
        long  mmED2 = setLong("mFMS05_0405", mmDD2 - mmCDC);


        // Taxable amount for the first column, and on the next line for the second column.
        long mmNT5 = nsetLong("mFMS05_0415", mmTXI - mmED1 - mmED2);
        long mmST5 = nsetLong("mFMS05_0420", mmPTA - mmEXP - mmCDC);
        // The two columns share each 5000 band, and the second column gets only what the first
        // leaves. For example, 12000 and 3000 give 5000+0 at 3% (150), 5000+0 at 4% (200), and
        // 2000+3000 at 5% (250), a total of 600.
        long mmNT5000 = nsetLong("mFMS05_9000", Math.min(5000,mmNT5));
        long mmST5000 = nsetLong("mFMS05_9040", Math.min(5000 - mmNT5000, mmST5));
        long mmBT5000 = nsetLong("mFMS05_9080", mmNT5000 + mmST5000);
        long mmTA3 = nsetLong("mFMS05_9120", mmBT5000 * 0.03);

        long mmNT5001 = nsetLong("mFMS05_9010", Math.min(5000, mmNT5 - mmNT5000));
        long mmST5001 = nsetLong("mFMS05_9050", Math.min(5000 - mmNT5001, mmST5 - mmST5000));
        long mmBT5001 = nsetLong("mFMS05_9090", mmNT5001 + mmST5001);
        long mmTA4 = nsetLong("mFMS05_9130", mmBT5001 * 0.04);

        long mmNTGT = nsetLong("mFMS05_9020", (mmNT5 - mmNT5000 - mmNT5001));
        long mmSTGT = nsetLong("mFMS05_9060", (mmST5 - mmST5000 - mmST5001));
        long mmBTGT = nsetLong("mFMS05_9100", mmNTGT + mmSTGT);
        long  mmTA5 = nsetLong("mFMS05_9140", mmBTGT * 0.05);

        // Per-column totals. These equal the column taxable amounts when those are not below zero.
        long mmTBNT = setLong("mFMS05_9030", mmNT5000 + mmNT5001 + mmNTGT);
        long mmTBST = setLong("mFMS05_9070", mmST5000 + mmST5001 + mmSTGT);

        long mmTBTX = setLong("mFMS05_9110", mmBT5000 + mmBT5001 + mmBTGT);
        long mmTFIT = setLong("mFMS05_0425", setLong("mFMS05_9150", mmTA3 + mmTA4 + mmTA5));
        long mmWHS = setLong("mFMS05_0430", getStateWithholding("MS"));

        long mmPQA = getLong("mFMS05_0435");
        // These credit lines are forced to zero, so payments are withholding plus the entered
        // amount in 0435.
        long mPQRA = setLong("mFMS05_0440", 0);
        long mBMCC = setLong("mFMS05_0445", 0);
        long mPQHO = setLong("mFMS05_0450", 0);
        long mESAP = setLong("mFMS05_0455", 0);
        long mTPC = setLong("mFMS05_0460", 0);
        long mSPPT = setLong("mFMS05_0465", mmWHS + mmPQA + mTPC);

        // A refund applies only when payments exceed the tax. For example, payments of 800 against
        // a tax of 600 give 200 in 0470, less the amount entered in 0475. Equal amounts take the
        // amount-owed branch with 0 owed.
        if (mSPPT > mmTFIT) {
            long mREF = nsetLong("mFMS05_0470", mSPPT - mmTFIT);
            nsetLong("mFMS05_0480", mREF - getLong("mFMS05_0475"));
            setLong("mFMS05_0485", 0);
            setLong("mFMS05_0500", 0);
        }
        else { //amount you owe
            setLong("mFMS05_0470", 0);
            setLong("mFMS05_0475", 0);
            setLong("mFMS05_0480",0);
            // Amount owed is stored in 0485, and 0500 adds the entered amounts from 0490 and 0495.
            setLong("mFMS05_0500",
                    setLong("mFMS05_0485", mmTFIT - mSPPT) + getLong("mFMS05_0490")
                                + getLong("mFMS05_0495"));

        }

    }

    /**
     * Skips unnamed slots. Otherwise a code other than C, P or R, in any case, is reported as an
     * error and reset to R.
     */
    public void checkChild(String sNames, String xxL1) {
        if (isEmpty(sNames)) {
            return;
        }
        String chk = getString(xxL1);
        if ( !chk.equalsIgnoreCase("C") && !chk.equalsIgnoreCase("P") &&
            !chk.equalsIgnoreCase("R")) {
            addError("Must be C, P or R", xxL1);
            setString(xxL1, "R");
        }
    }

}
