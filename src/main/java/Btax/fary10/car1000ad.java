package Btax.fary10;

import Btax.base.calc;

public class car1000ad  extends calc {

        public car1000ad() {
        }

        public void docalc() {
            setBoolean("rbFAR1000ADJ",true);
            addTitle("Arkansas State Taxes Form AR1000ADJ Schedule of Other Adjustments");
            long lt305=setLong("mFARDJ_0305",
              getLongTotal("mFARDJ_", "0290,0320,0100,0115,0130,0145,0160,0175,0190,0205,0220,0245,0260,0275"));
            long lt310=setLong("mFARDJ_0310",
              getLongTotal("mFARDJ_", "0295,0325,0105,0120,0135,0150,0165,0180,0195,0210,0225,0250,0265,0280"));
            long lt315=setLong("mFARDJ_0315",
              getLongTotal("mFARDJ_", "0300,0330,0110,0125,0140,0155,0170,0185,0200,0215,0230,0255,0270,0285"));
            // The schedule is present if any column total is non-zero, including a negative one.
            setBoolean("PARDJ",lt305!=0||lt310!=0||lt315!=0);
            setLong("mFAR10_0670",lt310);
            if ( B("rbFAR1000NR")) setLong("mFAR10_0665",lt315);
            else  setLong("mFAR10_0665",lt305);
            setString("ssnFARDJ_0055",getString("ssnF1040_0030") );
            // The header fields are padded to fixed widths: 32+3 for each of the two name lines,
            // and 16+1+16+1 plus a space for the last, so each comes to 35 characters.
            setString("sFARDJ_0060",RPad(getString("rF1040_9020"),32)+RPad(getString("sF1040_9021"),3));
            setString("sFARDJ_0065",RPad(getString("sF1040_9060"),32)+RPad(getString("sF1040_9061"),3));
            setString("sFARDJ_0070",RPad(getString("rF1040_9000"),16)+RPad(getString("sF1040_9010"),1)+
                RPad(getString("sF1040_9040"),16)+RPad(getString("sF1040_9050"),1)+" ");

        }

}
