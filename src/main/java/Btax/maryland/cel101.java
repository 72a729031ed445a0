/*
 * Titles the EL101 declaration and turns on its selection and print flags.
 */
package Btax.maryland;

import Btax.base.calc;

public class cel101 extends calc {

    public void docalc() {
        addTitle("Form EL101 Maryland Income Tax Declaration for Electronic Filing");
        setBoolean("rbFMDEL101", true);
        setBoolean("PMDEL101", true);
    }

}
