package Btax.fary10;

import Btax.base.calc;

public class car1000co  extends calc {

        public car1000co() {
        }

        public void docalc() {
            setBoolean("rbFAR1000CO",true);
            addTitle("Arkansas State Taxes Form ARCO00 Schedule of Check-off Contributions");
            // The difference of mFAR10_0820 and mFAR10_0825, used by each list's last option.
            long lt0645 = getLong("mFAR10_0820") - getLong("mFAR10_0825");
            long lt0830;
            lt0830 = setLong("mFARCO_0400",
                setLong("mFARCO_0180",
                    ( B("rbFARCO_0150") ? 1 : // List I
                    ( B("rbFARCO_0155") ? 5 :
                    ( B("rbFARCO_0160") ? 10 :
                    ( B("rbFARCO_0405") ? 20 :
                    ( B("rbFARCO_0165") ? getLong("mFARCO_0170") :
                    ( B("rbFARCO_0175") ? lt0645 : 0))))))) +
                setLong("mFARCO_0215",
                    ( B("rbFARCO_0185") ? 1 : // List II
                    ( B("rbFARCO_0190") ? 5 :
                    ( B("rbFARCO_0195") ? 10 :
                    ( B("rbFARCO_0200") ? getLong("mFARCO_0205") :
                    ( B("rbFARCO_0210") ? lt0645 : 0))))) ) +
                setLong("mFARCO_0250",
                    ( B("rbFARCO_0220") ? 1 : // List III
                    ( B("rbFARCO_0225") ? 5 :
                    ( B("rbFARCO_0230") ? 10 :
                    ( B("rbFARCO_0235") ? getLong("mFARCO_0240") :
                    ( B("rbFARCO_0245") ? lt0645 : 0))))) ) +
                setLong("mFARCO_0285",
                    ( B("rbFARCO_0255") ?  1 : // List IV
                    ( B("rbFARCO_0260") ?  5 :
                    ( B("rbFARCO_0265") ? 10 :
                    ( B("rbFARCO_0410") ? 20 :
                    ( B("rbFARCO_0270") ? getLong("mFARCO_0275") :
                    ( B("rbFARCO_0280") ? lt0645 : 0)))))) ) +
                setLong("mFARCO_0320",
                    ( B("rbFARCO_0290") ? 1 : // List V
                    ( B("rbFARCO_0295") ? 5 :
                    ( B("rbFARCO_0300") ? 10 :
                    ( B("rbFARCO_0305") ? getLong("mFARCO_0310") :
                    ( B("rbFARCO_0315") ? lt0645 : 0))))) ) +
                setLong("mFARCO_0355",
                    ( B("rbFARCO_0325") ? 1 : // List VI
                    ( B("rbFARCO_0330") ? 5 :
                    ( B("rbFARCO_0335") ? 10 :
                    ( B("rbFARCO_0340") ? getLong("mFARCO_0345") :
                    ( B("rbFARCO_0350") ? lt0645 : 0))))) ) +
                setLong("mFARCO_0395",
                    ( B("rbFARCO_0360") ? 1 : // List VII
                    ( B("rbFARCO_0365") ? 5 :
                    ( B("rbFARCO_0370") ? 10 :
                    ( B("rbFARCO_0375") ? 20 :
                    ( B("rbFARCO_0380") ? getLong("mFARCO_0385") :
                    ( B("rbFARCO_0390") ? lt0645 : 0)))))) ) +
                setLong("mFARCO_0450",
                    ( B("rbFARCO_0415") ? 1 : // List VIII
                    ( B("rbFARCO_0420") ? 5 :
                    ( B("rbFARCO_0425") ? 10 :
                    ( B("rbFARCO_0430") ? 20 :
                    ( B("rbFARCO_0440") ? getLong("mFARCO_0445") :
                    ( B("rbFARCO_0445") ? lt0645 : 0)))))) ) +
                setLong("mFARCO_0495",
                    ( B("rbFARCO_0465") ? 25 : // List IX
                    ( B("rbFARCO_0470") ? 50 :
                    ( B("rbFARCO_0475") ? 50 :
                    ( B("rbFARCO_0480") ? getLong("mFARCO_0485") :
                    ( B("rbFARCO_0490") ? lt0645 : 0)))) ) ) +
                setLong("mFARCO_0545",
                    ( B("rbFARCO_0515") ? 25 : // List X
                    ( B("rbFARCO_0520") ? 50 :
                    ( B("rbFARCO_0525") ? 50 :
                    ( B("rbFARCO_0530") ? getLong("mFARCO_0535") :
                    ( B("rbFARCO_0540") ? lt0645 : 0)))) ) ) );
            // A zero or negative total leaves PARCO false, but the total still goes to
            // mFAR10_0830.
            setBoolean("PARCO",lt0830>0);
            setLong("mFAR10_0830",lt0830);
            // map general
            setString("ssnFARCO_0055",getString("ssnF1040_0030") );
            // Same fixed-width name and header layout as the other AR1000 schedules.
            setString("sFARCO_0060",RPad(getString("rF1040_9020"),32)+RPad(getString("sF1040_9021"),3));
            setString("sFARCO_0065",RPad(getString("sF1040_9060"),32)+RPad(getString("sF1040_9061"),3));
            setString("sFARCO_0070",RPad(getString("rF1040_9000"),16)+RPad(getString("sF1040_9010"),1)+
                RPad(getString("sF1040_9040"),16)+RPad(getString("sF1040_9050"),1)+" ");

        }

}
