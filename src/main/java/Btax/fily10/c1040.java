/*
 * Builds the Illinois 1040 return from the federal return and from entries already stored in the
 * shared field store, then writes every computed line back to that store. docalc first checks
 * which preparer fields are required or must be empty, then copies identity and address data. Next
 * it works down the return: income, exemptions, tax, credits, payments and the final refund or
 * amount due. Schedule M, the nonresident schedule, Schedule CR, Schedule ICR and the 1099-G
 * schedule run inline through CallSub at fixed points. This matters because Schedule CR reads the
 * Illinois lines set before it and returns its credit in mFIL4B_0520.
 */
package Btax.fily10;

import Btax.base.calc;

public class c1040 extends calc
{
    public void docalc()
    {
        setBoolean("rbFILGR_PACKEDFORMS", true);
        addTitle("Illinois 1040 State Taxes");

        if (B("rbFPREP"))
            setString("sFIL40_0800L10", "");
        else
            setString("sFIL40_0800L10", "");

        setString("mFIL40_0132", "");

        if (getLong("sFIL4B_0810L8") > 0)
            setString("sFIL4B_0810L8", RPad((strip(getString("sFIL4B_0810L8"), "0123456789")+"00000000"), 8));
        if (getLong("sFIL4B_0820L8") > 0)
            setString("sFIL4B_0820L8", RPad((strip(getString("sFIL4B_0820L8"), "0123456789")+"00000000"), 8));

        if (getString("sFIL4B_0812L12").length() > 0)
            setString("sFIL4B_0812L12", RPad((getString("sFIL4B_0812L12")+"000000000000"), 12));
        if (getString("sFIL4B_0822L12").length() > 0)
            setString("sFIL4B_0822L12", RPad((getString("sFIL4B_0822L12")+"000000000000"), 12));
        setString("sFILGR_0300L1F10", "TAXSOFTWAR");
        setString("sFILGR_0300F11L31", getString("rFPREP_1340"));
        setString("sFILGR_0300F42L10", getString("telFPREP_1420"));
        setString("sFILGR_0300F52L13", getString("chFPREP_1338"));
        // The preparer identifier is the SSN when one is entered; otherwise it is the EIN.
        setString("sFILGR_0300F63L16", ((!isNull("ssnFPREP_1360")) ? getString("ssnFPREP_1360") : getString("einFPREP_1380")));

        // When rbFPREP is not set, the filer's own block is required. When it is set, the whole
        // block must stay empty, as the paid-preparer messages in the else branch state.
        if (!B("rbFPREP"))
        {
            setString("sFIL4B_0924", "O");
            if (isNull("telFIL4B_0800L10")) addError("This is required", "telFIL4B_0800L10");
            if (isNull("sFIL4B_0810L8")) addError("This is required", "sFIL4B_0810L8");
            if (isNull("mFIL4B_0811L12")) addError("This is required", "mFIL4B_0811L12");
            if (isNull("sFIL4B_0812L12")) addError("This is required", "sFIL4B_0812L12");
            if (isNull("zipFIL4B_0813L12")) addError("This is required", "zipFIL4B_0813L12");
            if (isNull("sFIL4B_0814L46")) addError("This is required", "sFIL4B_0814L46");
            if (isNull("sFIL4B_0815L46")) addError("This is required", "sFIL4B_0815L46");
            if (isNull("sFIL4B_0816L46")) addError("This is required", "sFIL4B_0816L46");
            if (isNull("sFIL4B_0817L5")) addError("This is required", "sFIL4B_0817L5");
            if (isNull("sFIL4B_0818L3")) addError("This is required", "sFIL4B_0818L3");
            // The second person's fields (0820 to 0828) are required only under federal status
            // rbF1040_FS2. Under any other status they must be empty.
            if (B("rbF1040_FS2"))
            {
                if (isNull("sFIL4B_0820L8")) addError("This is required", "sFIL4B_0820L8");
                if (isNull("mFIL4B_0821L12")) addError("This is required", "mFIL4B_0821L12");
                if (isNull("sFIL4B_0822L12")) addError("This is required", "sFIL4B_0822L12");
                if (isNull("sFIL4B_0824L46")) addError("This is required", "sFIL4B_0824L46");
                if (isNull("sFIL4B_0825L46")) addError("This is required", "sFIL4B_0825L46");
                if (isNull("sFIL4B_0826L46")) addError("This is required", "sFIL4B_0826L46");
                if (isNull("sFIL4B_0827L5")) addError("This is required", "sFIL4B_0827L5");
                if (isNull("sFIL4B_0828L3")) addError("This is required", "sFIL4B_0828L3");
            }
            else
            {
                if (!isNull("sFIL4B_0820L8")) addError("Must be empty", "sFIL4B_0820L8");
                if (!isNull("mFIL4B_0821L12")) addError("Must be empty", "mFIL4B_0821L12");
                if (!isNull("sFIL4B_0822L12")) addError("Must be empty", "sFIL4B_0822L12");
                if (!isNull("sFIL4B_0824L46")) addError("Must be empty", "sFIL4B_0824L46");
                if (!isNull("sFIL4B_0825L46")) addError("Must be empty", "sFIL4B_0825L46");
                if (!isNull("sFIL4B_0826L46")) addError("Must be empty", "sFIL4B_0826L46");
                if (!isNull("sFIL4B_0827L5")) addError("Must be empty", "sFIL4B_0827L5");
                if (!isNull("sFIL4B_0828L3")) addError("Must be empty", "sFIL4B_0828L3");
            }
        }
        else
        {
            if (!isNull("telFIL4B_0800L10")) addError("Must be empty for paid preparer", "telFIL4B_0800L10");
            if (!isNull("sFIL4B_0810L8")) addError("Must be empty for paid preparer", "sFIL4B_0810L8");
            if (!isNull("mFIL4B_0811L12")) addError("Must be empty for paid preparer", "mFIL4B_0811L12");
            if (!isNull("sFIL4B_0812L12")) addError("Must be empty for paid preparer", "sFIL4B_0812L12");
            if (!isNull("zipFIL4B_0813L12")) addError("Must be empty for paid preparer", "zipFIL4B_0813L12");
            if (!isNull("sFIL4B_0814L46")) addError("Must be empty for paid preparer", "sFIL4B_0814L46");
            if (!isNull("sFIL4B_0815L46")) addError("Must be empty for paid preparer", "sFIL4B_0815L46");
            if (!isNull("sFIL4B_0816L46")) addError("Must be empty for paid preparer", "sFIL4B_0816L46");
            if (!isNull("sFIL4B_0817L5")) addError("Must be empty for paid preparer", "sFIL4B_0817L5");
            if (!isNull("sFIL4B_0818L3")) addError("Must be empty for paid preparer", "sFIL4B_0818L3");
            if (!isNull("sFIL4B_0820L8")) addError("Must be empty for paid preparer", "sFIL4B_0820L8");
            if (!isNull("mFIL4B_0821L12")) addError("Must be empty for paid preparer", "mFIL4B_0821L12");
            if (!isNull("sFIL4B_0822L12")) addError("Must be empty for paid preparer", "sFIL4B_0822L12");
            if (!isNull("sFIL4B_0824L46")) addError("Must be empty for paid preparer", "sFIL4B_0824L46");
            if (!isNull("sFIL4B_0825L46")) addError("Must be empty for paid preparer", "sFIL4B_0825L46");
            if (!isNull("sFIL4B_0826L46")) addError("Must be empty for paid preparer", "sFIL4B_0826L46");
            if (!isNull("sFIL4B_0827L5")) addError("Must be empty for paid preparer", "sFIL4B_0827L5");
            if (!isNull("sFIL4B_0828L3")) addError("Must be empty for paid preparer", "sFIL4B_0828L3");
        }
        setLong("mFILGR_FSIZE", 6);
        setLong("mFILGR_FMULT", 1000);

        // Identity, name and address fields are copied one to one from the federal return into
        // their Illinois counterparts.
        setString("ssnFIL40_0010", getString("ssnF1040_0010"));
        setDate("dFIL40_0020", getDate("dF1040_0020"));
        setString("ssnFIL40_0030", getString("ssnF1040_0030"));
        setDate("dFIL40_0040", getDate("dF1040_0040"));
        setString("sFIL40_0056L16", getString("rF1040_9000"));
        setString("sFIL40_0057L1", getString("sF1040_9010"));
        setString("sFIL40_0051L32", getString("rF1040_9020"));
        setString("sFIL40_0052L3", getString("sF1040_9030"));
        setString("sFIL40_0058L16", getString("sF1040_9040"));
        setString("sFIL40_0059L1", getString("sF1040_9050"));
        setString("sFIL40_0053L32", getString("sF1040_9060"));
        setString("sFIL40_0054L3", getString("sF1040_9070"));
        setString("sFIL40_0062L35", getString("sF1040_0062"));
        setString("sFIL40_0064L35", getString("sF1040_0064"));
        setString("sFIL40_0066L22", getString("sF1040_0066"));
        setString("sFIL40_0070L35", getString("sF1040_0070A"));
        setString("sFIL40_0080L35", getString("sF1040_0080"));
        setString("sFIL40_0083L20", getString("sF1040_0083"));
        setString("sFIL40_0087L2", getString("stateF1040_0087"));
        setString("zipFIL40_0095", getString("zipF1040_0087"));
        setBoolean("rbFIL1040", true);
        setBoolean("PIL40", true);

        // derive the filing status from the federal return when none is checked
        if (B("rbFIL40_0130C1") || B("rbFIL40_0130C2") || B("rbFIL40_0130C3") || B("rbFIL40_0130C4")) ;
        else if (B("rbF1040_FS1")) setBoolean("rbFIL40_0130C1", true);
        else if (B("rbF1040_FS2")) setBoolean("rbFIL40_0130C2", true);
        else if (B("rbF1040_FS3")) setBoolean("rbFIL40_0130C3", true);
        else if (B("rbF1040_FS4")) setBoolean("rbFIL40_0130C1", true);
        else if (B("rbF1040_FS5")) setBoolean("rbFIL40_0130C4", true);
        // compute
        long	m_01  = setLong("mFIL40_0200", getLong("mF1040_0750"));
        long	m_02  = setLong("mFIL40_0210", getLong("mF1040_0385"));
        if (B("rbFILSCHM")) CallSub(new cschm());
        else
        {
            setBoolean("PILSM", false);
            setLong("mFIL40_0230", 0);
            setLong("mFIL40_0330", 0);
        }
        long	m_03  = setLong("mFIL40_0250",    m_01+m_02+getLong("mFIL40_0230"));
        long	m_06  = setLong("mFIL40_0280", getLong("mF1040_0557")+getLong("mF1040_0495"));
        long	m_08  = setLong("mFIL40_0300",getLong("mF1040_0420"));
        // mFIL40_0350 stores the total of the subtractions (m_06 + m_08 + 0330), and 0360 is base
        // income minus that total.
        long	m_11  = nsetLong("mFIL40_0360",  m_03-setLong("mFIL40_0350",  m_06+m_08+getLong("mFIL40_0330")));

        long	m_30;
        {
            // Each exemption line counts two checkboxes copied from federal flags and multiplies
            // by 1000. For example, both boxes checked gives 2 × 1000 = 2000.
            long	 m_14a = 1000*setLong("mFIL40_0415L1",  (setBoolean("rbFIL40_0400", B("rbF1040_0772"))?1:0) +
                    (setBoolean("rbFIL40_0410", B("rbF1040_0776"))?1:0));
            long	 m_14b = 1000*setLong("mFIL40_0425L1",  (setBoolean("rbFIL40_0401", B("rbF1040_0774"))?1:0) +
                    (setBoolean("rbFIL40_0411", B("rbF1040_0778"))?1:0));
            // The count is 0 when PILID is set and mFILID_1100 is positive. PILID is read here,
            // before cicr runs later in this call, so it holds whatever value was stored earlier.
            // Otherwise the count is one for the unchecked primary box, plus one for the unchecked
            // spouse box under filing status C2. For example, a non-EZ joint return with 0160 and
            // 0163 unchecked gives 2.
            long	 m_37  = setLong("mFIL40_0371L1",
                    B("PILID") && getLong("mFILID_1100") > 0 ? 0 : (B("rbF1040EZ") ?
                        ((B("rbF1040_0770") ? 0 : 1) + (!B("rbF1040EZ_0775") && B("rbFIL40_0130C2") ? 1 : 0))
                        : ((B("rbF1040_0160") ? 0 : 1) + (!B("rbF1040_0163") && B("rbFIL40_0130C2") ? 1 : 0))));
            // Each exemption counts 2000; a federal count of 3 in mF1040_0355 gives 6000.
            long	 m_17  = setLong("mFIL40_0380",  2000*setLong("mFIL40_0370L2", getLong("mF1040_0355")));
            long	 m_18  = setLong("mFIL40_0390",  2000*setLong("mFIL40_0371L1", (B("PILID") && getLong("mFILID_1100") > 0) ? 0 : m_37));
            long	 m_19  = setLong("mFIL40_0420",  m_14a);
            long	 m_20  = setLong("mFIL40_0430",  m_14b);
            long	 m_24  = setLong("mFIL40_0440",  m_17+m_18+m_19+m_20);
            long	 m_29;
            // With neither 0460 nor 0461 checked, tax is figured directly on net income. Otherwise
            // the nonresident schedule, when present, supplies mFIL40_0490.
            if (!(B("rbFIL40_0460") || B("rbFIL40_0461")))
            {
                long m_26  = nsetLong("mFIL40_0450",  m_11-m_24);
                setBoolean("PIL1040NR", false);
                setLong("mFIL40_0470", 0);
                // flat 3% rate
                m_29  = nsetLong("mFIL40_0490",  0.03*m_26);
            }
            else
            {
                nsetLong("mFIL40_0450", 0);
                if (B("rbFIL1040NR")) CallSub(new c1040nr());
                else
                {
                    setBoolean("PIL1040NR", false);
                    setLong("mFIL40_0470", 0);
                }
                getLong("mFIL40_0470");
                m_29  = getLong("mFIL40_0490");
            }
            // Tax after the 0492 amount is written to both 0494 and 9510.
            m_30  = setLong("mFIL40_9510",  setLong("mFIL40_0494", m_29-getLong("mFIL40_0492")));
        }
        if (B("rbFIL1040CR")) CallSub(new c1040cr());
        else { setBoolean("PILCR", false); setLong("mFIL4B_0520", 0); }
        // A nonzero mF1040_1180 forces Schedule ICR on, even if its checkbox was left clear.
        if (getLong("mF1040_1180") != 0) setBoolean("rbFILSCHICR", true);
        if (B("rbFILSCHICR")) CallSub(new cicr());
        else { setBoolean("PILIC", false); setBoolean("PILID", false); }
        // Without Schedule ICR, its credit and payment lines are zeroed so the totals at 184 and
        // 191 ignore them.
        if (!B("PILIC")) { setLong("mFIL4B_0540", 0); setLong("mFIL4B_0590", 0); }
        long	m_33  = setLong("mFIL4B_0560", getLong("mFIL4B_0520")+getLong("mFIL4B_0540")+getLong("mFIL4B_0550"));
        long	m_31  = nsetLong("mFIL4B_0570", m_30-m_33);
        long	m_32  = setLong("mFIL4B_0574", m_31+getLong("mFIL4B_0573"));
        if (B("rbFIL1099G"))
            CallSub(new c1099g());
        else { setBoolean("PIL9G", false); setLong("mFIL4B_0575A", 0); }
        long 	m_35  = setLong("mFIL4B_0575", getStateWithholding("IL") + getLong("mFIL4B_0575A"));
        long 	m_36  = setLong("mFIL4B_0595",m_35+getLong("mFIL4B_0580")+getLong("mFIL4B_0585")+getLong("mFIL4B_0590"));
        // m_41 is payments minus tax (an overpayment), and m_42 is tax minus payments (an
        // underpayment).
        long	m_41  = nsetLong("mFIL4B_0600", m_36-m_32);
        long	m_42  = nsetLong("mFIL4B_0610", m_32-m_36);
        long	m_43  = getLong("mFIL4B_0620");
        // Sums the seventeen mFILSG_ fields 0630 through 0646. The total is also written to
        // mFILSG_0700, and it switches PILSG on only when nonzero.
        long	m_45  = setLong("mFIL4B_0650", getLongTotal("mFILSG_",
                "0630,0631,0632,0633,0634,0635,0636,0637,0638,0639,0640,0641,0642,0643,0644,0645,0646"));
        setLong("mFILSG_0700", m_45);
        setBoolean("PILSG", m_45 != 0);
        long	 m_46  = setLong("mFIL4B_0660", m_43+m_45);

        // A refund exists only when the overpayment is larger than the extra amounts m_46. For
        // example, m_41 = 300 and m_46 = 100 gives 200 in 0670, and 0690 is that figure minus
        // 0695.
        long	m_47 = nsetLong("mFIL4B_0690", (setLong("mFIL4B_0670", ((m_41 > 0)&&(m_41>m_46))?(m_41-m_46):0)-getLong("mFIL4B_0695")));
        // When m_42 is positive, the amount owed is m_42 + m_46. Otherwise it is what m_46 exceeds
        // the overpayment by: m_41 = 50 with m_46 = 100 gives 50. When the overpayment covers
        // m_46, the amount owed is 0.
        long	m_48  = setLong("mFIL4B_0700", 	(m_42>0)?(m_42+m_46):((m_41<m_46)?(m_46-m_41):0));

        setBoolean("PIL4B", true);
    }
}
