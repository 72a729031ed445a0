package Btax.f990sey10;

import Btax.base.calc;

public class c990se extends calc {
    public void docalc() {
        // This schedule has no calculations, only the filed and printed flags.
        setBoolean("rbF990SE", true); // schedule is always filed
        setBoolean("P990SE", true); // schedule is always printed

    }
}
