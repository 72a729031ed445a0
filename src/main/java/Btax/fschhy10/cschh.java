package Btax.fschhy10;

import Btax.base.calc;

public class cschh extends calc
{
    public void docalc()
    {

        long ln6, ln8, ln14a, ln14b, ln14c, ln16, ln16a, ln16c, ln16t,
                ln17, ln18, ln19, ln21, ln30;

        addTitle("Form 1040 Schedule H - Household Employment Taxes");

        // Part I

        if (B("rbF1041"))
        {
            // A 1041 return identifies the payer by company name and EIN and blanks the SSN.
            setString("rFSCHH_0010", getString("rCONAME"));
            setString("sFSCHH_0015", getString("einCOID"));
            setString("ssnFSCHH_0020", "");
        }
        else if (B("rbFSCHH_S"))
        {
            setString("rFSCHH_0010", getString("sF1040_0070B"));
            setString("sFSCHH_0015", getString("sF1040_0050"));
            setString("ssnFSCHH_0020", getString("ssnF1040_0030"));
        }
        else
        {
            setString("rFSCHH_0010", getString("rF1040_0060B"));
            setString("sFSCHH_0015", getString("sF1040_0055"));
            setString("ssnFSCHH_0020", getString("einCOID"));
        }

        if (B("rbFSCHH_0040"))
        {
            setBoolean("rbFSCHH_I", true);
            setLong("mFSCHH_0080", getLong("mFSCHH_0070") * 0.124);
            setLong("mFSCHH_0100", getLong("mFSCHH_0090") * 0.029);
        }
        else if (B("rbFSCHH_0050"))
        {
            setBoolean("rbFSCHH_I", true);
            setLong("mFSCHH_0080", 0);
            setLong("mFSCHH_0100", 0);
        }
        else setBoolean("rbFSCHH_I", false);

        if (B("rbFSCHH_I"))
        {
            ln6 = getLong("mFSCHH_0080");
            ln8 = getLong("mFSCHH_0100");
            ln17 = getLong("mFSCHH_0110");
            ln18 = setLong("mFSCHH_0120", ln6 + ln8 + ln17);
            ln19 = getLong("mFSCHH_0130");
            ln30 = nsetLong("mFSCHH_0140", ln18 - ln19);

            addMsg("6. Total social security, Medicate and income taxes", ln18);
            addMsg("8. Net taxes", ln30);

            // Only when 0150 is checked does Part I's net go straight to the 1040 and set PSCHH.
            if (B("rbFSCHH_0150"))
            {
                setLong("mF1040_1109H", ln30);
                setBoolean("PSCHH", ln30 > 0);
            }

        }
        else
        {
            setLong("mFSCHH_0120", 0);
            setLong("mFSCHH_0140", 0);
        }

        // Part II
        if (B("rbFSCHH_0065") || B("rbFSCHH_0155"))
        {
            setBoolean("rbFSCHH_II", true);

            // Section A applies only when all three of 0170, 0180 and 0190 are checked, for
            // example 7,000 in 0230 gives 56.
            if (B("rbFSCHH_0170") && B("rbFSCHH_0180") && B("rbFSCHH_0190"))
            {
                setBoolean("rbFSCHH_IIA", true);
                setBoolean("rbFSCHH_IIB", false);

                getLong("mFSCHH_0220");
                ln21 = setLong("mFSCHH_0240", getLong("mFSCHH_0230") * 0.008);

                addMsg("17. Futa Tax", ln21);

                // Section B results are zeroed so the Part II total, which adds 0510, picks up
                // nothing stale.
                setLong("mFSCHH_0440", 0);
                setLong("mFSCHH_0450", 0);
                setLong("mFSCHH_0460", 0);
                setLong("mFSCHH_0470", 0);
                setLong("mFSCHH_0480", 0);
                setLong("mFSCHH_0490", 0);
                setLong("mFSCHH_0500", 0);
                setLong("mFSCHH_0510", 0);
            }
            else
            {
                setBoolean("rbFSCHH_IIA", false);
                setBoolean("rbFSCHH_IIB", true);

                // 0240 is zeroed for the same reason, since the total also adds it.
                setLong("mFSCHH_0240", 0);

                // Each row credit is wages times .054 minus wages times the entered percent, so
                // 10,000 at 2.7 gives 540 - 270 = 270.
                setLong("mFSCHH_0300", getLong("mFSCHH_0270") * .054);
                setLong("mFSCHH_0390", getLong("mFSCHH_0360") * .054);

                setLong("mFSCHH_0310", getLong("mFSCHH_0270") * getFloat("fFSCHH_0290") / 100.0);
                setLong("mFSCHH_0400", getLong("mFSCHH_0360") * getFloat("fFSCHH_0380") / 100.0);

                nsetLong("mFSCHH_0320", getLong("mFSCHH_0300") - getLong("mFSCHH_0310"));
                nsetLong("mFSCHH_0410", getLong("mFSCHH_0390") - getLong("mFSCHH_0400"));

                ln14a = setLong("mFSCHH_0440", getLong("mFSCHH_0320") + getLong("mFSCHH_0410"));
                ln14b = setLong("mFSCHH_0450", getLong("mFSCHH_0330") + getLong("mFSCHH_0420"));
                ln14c = setLong("mFSCHH_0460", ln14a + ln14b);

                ln16 = getLong("mFSCHH_0470");
                ln16a = setLong("mFSCHH_0480", ln16 * .062);
                ln16c = setLong("mFSCHH_0490", ln16 * .054);
                ln16t = setLong("mFSCHH_0500", Math.min(ln14c, ln16c));

                ln17 = nsetLong("mFSCHH_0510", ln16a - ln16t);

                addMsg("24. FUTA tax", ln17);
            }

            ln18 = setLong("mFSCHH_0520", getLong("mFSCHH_0140"));
            ln19 = nsetLong("mFSCHH_0530", ln18 + getLong("mFSCHH_0240") + getLong("mFSCHH_0510"));
            setLong("mF1040_1109H", ln19);
            setBoolean("PSCHH", ln19 > 0);
        }
        else
        {
            setBoolean("rbFSCHH_II", false);
            setBoolean("rbFSCHH_IIA", false);
            setBoolean("rbFSCHH_IIB", false);
        }

        if (B("rbFSCHH_0040") && getLong("mFSCHH_0070") < 1700)
        {
            addError("Must be > 1700", "mFSCHH_0070");
        }

        // Clearing these answers runs after Part II has already read rbFSCHH_0065, so this pass's
        // Part II result does not change.
        if (B("rbFSCHH_0040"))
        {
            setBoolean("rbFSCHH_0055", false);
            setBoolean("rbFSCHH_0060", false);
            setBoolean("rbFSCHH_0060", false);
            setBoolean("rbFSCHH_0065", false);
        }
    }
}
