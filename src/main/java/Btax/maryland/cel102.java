/*
 * Titles the EL102 payment voucher and turns on its selection and print flags.
 */
package Btax.maryland;

import Btax.base.calc;

public class cel102 extends calc {

    public void docalc() {
        addTitle("Form EL102 Maryland Income Tax Payment Voucher For Electronic Filers");
        setBoolean("rbFMDEL102", true);
        setBoolean("PMDEL102", true);
    }

}
