package Btax.form1040;

import Btax.base.calc;

// ===========================
//  K1 S Corporations
// ===========================

public class c1120sk1 extends calc {
    public void docalc() {
    }
}
