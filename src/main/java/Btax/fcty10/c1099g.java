/*
 * Marks the Connecticut 1099-G form present and sets PCT9G only when einFCT9G_0080 is non-empty.
 */
package Btax.fcty10;

import Btax.base.calc;

public class c1099g extends calc {
    public void docalc() {
	addTitle("Form 1099G Conneticut");
        setBoolean("rbFCT1099G",true);
	setBoolean("PCT9G",!isEmpty("einFCT9G_0080"));
    }
}
