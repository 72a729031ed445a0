/*
 * Performs no work: docalc is empty and writes no fields.
 */
package Btax.form1040;

import Btax.base.calc;

// ===========================
//  K1 Partnerships
// ===========================

public class c1065k1 extends calc {
    public void docalc() {
    }
}
