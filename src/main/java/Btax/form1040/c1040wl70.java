package Btax.form1040;

import Btax.base.calc;

public class c1040wl70 extends calc {
    public void docalc() {
        long item40;
        setBoolean("rbFWL70_0020", B("rbF1040_0770") || (B("rbF1040_FS2") && B("rbF1040_0775")));
        setBoolean("rbFWL70_0010", !B("rbFWL70_0020"));
        // When neither choice 0030 nor 0040 is made and the worksheet applies, 0030 is chosen by
        // default, which clears 0050 and 0060 just below.
        if (!B("rbFWL70_0030") && !B("rbFWL70_0040") && B("rbFWL70_0010")) setBoolean("rbFWL70_0030", true);
        if (B("rbFWL70_0020") || B("rbFWL70_0030")) {
            setBoolean("rbFWL70_0050", false);
            setBoolean("rbFWL70_0060", false);
        }
        else if (B("rbFWL70_0040")) {
            // With 0040 chosen, 0050 follows the joint flag and 0060 is its opposite, so exactly
            // one of them is set.
            setBoolean("rbFWL70_0050", B("rbF1040_FS2"));
            setBoolean("rbFWL70_0060", !B("rbFWL70_0050"));            
        }
        long item5 = getLong("mFWL70_0190");
        long item39 = getLong("mFWL70_0390");
        //  Worksheet does not apply - clear all lines
        if (B("rbFWL70_0020") || (B("rbFWL70_0060") && B("rbFWL70_0040") && B("rbFWL70_0010"))
                              || (B("rbFWL70_0080") && B("rbFWL70_0040") && B("rbFWL70_0010") && B("rbFWL70_0050"))) {
            setLong("mFWL70_0090", 0);
            setLong("mFWL70_0190", 0);
            setLong("mFWL70_0110", 0);
            setLong("mFWL70_0120", 0);
            setBoolean("rbFWL70_0140", false);
            setBoolean("rbFWL70_0150", false);
            setLong("mFWL70_0130", 0);
            setLong("mFWL70_0165", 0);
            setBoolean("rbFWL70_0160", false);
            setBoolean("rbFWL70_0170", false);
            setLong("mFWL70_0180", 0);
            setLong("mFWL70_0240", 0);
            setLong("mFWL70_0250", 0);
            setBoolean("rbFWL70_0260", false);
            setBoolean("rbFWL70_0270", false);
            setLong("mFWL70_0280", 0);
            setLong("mFWL70_0290", 0);
            setLong("mFWL70_0300", 0);
            setLong("mFWL70_0310", 0);
            setLong("mFWL70_0320", 0);
            setLong("mFWL70_0330", 0);
            setBoolean("rbFWL70_0304", false);
            setBoolean("rbFWL70_0307", false);
            setLong("mFWL70_0360", 0);
            setBoolean("rbFWL70_0340", false);
            setBoolean("rbFWL70_0350", false);
            setLong("mFWL70_0370", 0);
            setLong("mFWL70_0380", 0);
            item40 = setLong("mFWL70_0400", 0);
        }
        else {
            long item6 = getLong("mF1040_0600");
            // The first matching filing-status flag wins, checked in the order FS2, FS4, FS5; any
            // other status falls back to 8950.
            long baseLimit =  (B("rbF1040_FS2") ? 17900 : (B("rbF1040_FS4") ? 11500 : (B("rbF1040_FS5") ? 14400 : 8950)));
            long item7 = setLong("mFWL70_0090", getLong("mF1040_1030"));
            long item8 = setLong("mFWL70_0100", getLong("mF1040_0955"));
            long item9 = setLong("mFWL70_0110", item7+item8);
            long item10a =  setLong("mFWL70_0120", B("rbF1040_FS2") ? 1200 : 600);
            long item10 =  setLong("mFWL70_0130", Math.min(item9, item10a));
            long item16;
            if (item10 >= (B("rbF1040_FS2") ? 1200 : 600)) {
                setBoolean("rbFWL70_0140", true);
                setBoolean("rbFWL70_0150", false);
                setBoolean("rbFWL70_0160", false);
                setBoolean("rbFWL70_0170", false);
                setLong("mFWL70_0180", 0);
                setLong("mFWL70_0190", 0);
                setLong("mFWL70_0240", 0);
                setLong("mFWL70_0250", 0);
                setBoolean("rbFWL70_0260", false);
                setBoolean("rbFWL70_0270", false);
                setLong("mFWL70_0280", 0);
                setLong("mFWL70_0290", 0);
                setLong("mFWL70_0300", 0);
                item16 = setLong("mFWL70_0310", item10);
            }
            else {
                setBoolean("rbFWL70_0140", false);
                setBoolean("rbFWL70_0150", true);
                if (item6 > baseLimit) {
                    setLong("mFWL70_0180", 0);
                    setLong("mFWL70_0240", 0);
                    setLong("mFWL70_0250", 0);
                    setBoolean("rbFWL70_0260", false);
                    setBoolean("rbFWL70_0270", false);
                    item16 = setLong("mFWL70_0310",
                            setLong("mFWL70_0290",
                            Math.max(item10, setLong("mFWL70_0280", B("rbF1040_FS2") ? 600 : 300)))
                            + setLong("mFWL70_0300", 300L * getLong("mFWL52_0012")));
                }
                else if (setLong("mFWL70_0250",
                        setLong("mFWL70_0180", getLong("mF1040_0553")) + item5
                        + setLong("mFWL70_0240", getLong("mF1040_EI"))) >= 3000) {
                    setBoolean("rbFWL70_0160", false);
                    setBoolean("rbFWL70_0170", true);
                    item16 = setLong("mFWL70_0310",
                            setLong("mFWL70_0290",
                            Math.max(item10, setLong("mFWL70_0280", B("rbF1040_FS2") ? 600 : 300)))
                            + setLong("mFWL70_0300", 300L * getLong("mFWL52_0012")));
                }
                else {
                    setBoolean("rbFWL70_0160", true);
                    setBoolean("rbFWL70_0170", false);
                    setLong("mFWL70_0280", 0);
                    setLong("mFWL70_0290", 0);
                    setLong("mFWL70_0300", 0);
                    item16 = setLong("mFWL70_0310", item10);
                }
            }
            
            long item20 = setLong("mFWL70_0320", getLong("mF1040_0770"));
            long item21 = setLong("mFWL70_0330", B("rbF1040_FS2") ? 150000 : 75000);
            long item25;
            //  Reduce by 5% of the amount over the limit
            if (item20 > item21) {
                setBoolean("rbFWL70_0340", false);
                setBoolean("rbFWL70_0350", true);
                item25 = setLong("mFWL70_0380",
                        item16 - setLong("mFWL70_0370", nsetLong("mFWL70_0360", item20 - item21) * 0.05));
            }
            else {
                setBoolean("rbFWL70_0340", true);
                setBoolean("rbFWL70_0350", false);
                setLong("mFWL70_0360", 0);
                setLong("mFWL70_0370", 0);
                item25 = setLong("mFWL70_0380", item16);
            }
            item40 = nsetLong("mFWL70_0400", item25 - item39);
        }
        setLong("mF1040_1220", item40);
    }
}
