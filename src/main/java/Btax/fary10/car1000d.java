package Btax.fary10;

import Btax.base.calc;

public class car1000d  extends calc {

        public car1000d() {
        }

        public void docalc() {
            setBoolean("rbFAR1000D",true);
            addTitle("Arkansas State Taxes Form AR1000D Capital Gains Schedule");
            long t150=setLong("mFAR0D_0150",( B("PSCHD") ?  getLong("mFSCHD_1835") :
                getLong("mF1040_0450") ));

            long t0160=getLong("mFAR0D_0160");
            long t155 = setLong("mFAR0D_0155",t150-t0160);
            long t165 =    getLong("mFAR0D_0165");
            long t0170 =    getLong("mFAR0D_0170");

            long t175 = setLong("mFAR0D_0175",t155+t165);
            long t180 = setLong("mFAR0D_0180",t0160+t0170);
            long t185 = nsetLong("mFAR0D_0185",( B("PSCHD") ?
                    -getLong("mFSCHD_0877") : 0));
            long t0195 = getLong("mFAR0D_0195");
            long t190 = setLong("mFAR0D_0190",t185 - t0195);
            long t0200 = getLong("mFAR0D_0200");
            long t0205 = getLong("mFAR0D_0205");
            long t210 = setLong("mFAR0D_0210",t190 + t0200);
            long t215 = setLong("mFAR0D_0215",t0195+t0205);
            long t220 = setLong("mFAR0D_0220",t175 - t210);
            long t225 = setLong("mFAR0D_0225",t180 - t215);
            // Only a gain is cut to 70%, rounded half up; for example 1,001 gives 700.7 + 0.5,
            // which truncates to 701. A loss passes through unchanged.
            long t230 = setLong("mFAR0D_0230",( t220 > 0 ? (long) (t220*.70f + .5) : t220));
            long t235 = setLong("mFAR0D_0235",( t225 > 0 ? (long) (t225*.70f + .5) : t225));
            long t0240 = nsetLong("mFAR0D_0240",( B("PSCHD") ?
                    getLong("mFSCHD_0877") : 0));
            long t0250 = getLong("mFAR0D_0250");
            long t245 = setLong("mFAR0D_0245",t0240 - t0250);
            long t0255 = getLong("mFAR0D_0255");
            long t0260 = getLong("mFAR0D_0260");
            long t265 = setLong("mFAR0D_0265",t245 + t0255);
            long t270 = setLong("mFAR0D_0270",t0250 + t0260);
            // Each column's combined result cannot go below -3,000; for example -2,000 and -1,500
            // give -3,000 rather than -3,500.
            long t275 = setLong("mFAR0D_0275",t230+t265 < -3000 ? -3000 :t230+t265);
            long t280 = setLong("mFAR0D_0280",t235+t270 < -3000 ? -3000 :t235+t270);
            // A net of exactly zero in both columns leaves the schedule out of the printed set.
            setBoolean("PAR0D", t275 != 0 || t280 != 0);
            setLong("mFAR10_0460", t275);
            setLong("mFAR10_0465", t280);
            setString("ssnFAR0D_0055",getString("ssnF1040_0030") );
            setString("sFAR0D_0060",RPad(getString("rF1040_9020"),32)+RPad(getString("sF1040_9021"),3));
            setString("sFAR0D_0065",RPad(getString("sF1040_9060"),32)+RPad(getString("sF1040_9061"),3));
            setString("sFAR0D_0070",RPad(getString("rF1040_9000"),16)+RPad(getString("sF1040_9010"),1)+
                RPad(getString("sF1040_9040"),16)+RPad(getString("sF1040_9050"),1)+" ");

        }

}
