/*
 * Marks the W-2GCWT as present, sets PNYWT only when rFNYWT_0020 has a value, and passes the ZIP
 * through strip with the digit characters.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyw2gcwt extends calc {
    public void docalc() {
        this.addTitle("New York W-2GCWT");
        this.setBoolean("rbFNYW2GCWT", true);
        this.setBoolean("PNYWT", this.isNull("rFNYWT_0020") ^ true);
        this.setString("zipFNYWT_0148", this.strip(this.getString("zipFNYWT_0148"), "0123456789"));
    }
}
