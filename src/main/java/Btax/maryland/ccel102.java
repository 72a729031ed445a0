/*
 * Titles the EL102 declaration and turns on its selection and print flags.
 */
package Btax.maryland;

import Btax.base.calc;

public class ccel102 extends calc {

    public void docalc() {
        addTitle("Form EL102 Maryland Income Tax Declaration for Electronic Filing");
        setBoolean("rbFMDCEL102", true);
        setBoolean("PMDCEL102", true);
    }

}
