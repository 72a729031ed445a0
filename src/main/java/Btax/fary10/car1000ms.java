package Btax.fary10;

import Btax.base.calc;

public class car1000ms  extends calc {

        public car1000ms() {
        }

        public void docalc() {
            setBoolean("rbFAR1000MS",true);
            addTitle("Arkansas State Taxes Form ARMS00 Political Contributions Credit Schedule");
            String joined="";
            // Reads sFARMS_9000 through sFARMS_9095 in steps of 5, each with a space in front. The
            // trim removes only the spaces at the ends, so blank fields in the middle leave extra
            // spaces.
            for (int i=9000; i<9100; i+=5)
               joined+=" "+getString("sFARMS_"+i);
            setString("sFARMS_0150",joined.trim());
            // The presence flag depends only on the joined text, so a schedule whose fields are
            // all blank does not print.
            setBoolean("PARMS",!isEmpty("sFARMS_0150"));
            // map general
            setString("ssnFARMS_0055",getString("ssnF1040_0030") );
            setString("sFARMS_0060",RPad(getString("rF1040_9020"),32)+RPad(getString("sF1040_9021"),3));
            setString("sFARMS_0065",RPad(getString("sF1040_9060"),32)+RPad(getString("sF1040_9061"),3));
            setString("sFARMS_0070",RPad(getString("rF1040_9000"),16)+RPad(getString("sF1040_9010"),1)+
                RPad(getString("sF1040_9040"),16)+RPad(getString("sF1040_9050"),1)+" ");

        }

}
