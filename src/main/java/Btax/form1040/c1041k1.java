package Btax.form1040;

import Btax.base.calc;

// ===========================
//  K1 Estates or Trusts
// ===========================

public class c1041k1 extends calc {
    /**
     * No calculation runs here, and docalc leaves every field unchanged.
     */
    public void docalc() {
    }
}
