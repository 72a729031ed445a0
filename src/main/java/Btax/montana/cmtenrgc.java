/*
 * Totals two entered amounts, stores a quarter of that total, and sets PMTEC from four lines read
 * as entered.
 */
package Btax.montana;

import Btax.base.calc;

public class cmtenrgc extends calc {

    public void docalc() {
        addTitle("Montana Energy Conservation Installations Credit");
        setBoolean("rbFMTENRGC", true);

        long c35 = setLong("mFMTEC_0035", getLong("mFMTEC_0025") + getLong("mFMTEC_0030"));
        setLong("mFMTEC_0040", c35 * 0.25);
        long line45 = getLong("mFMTEC_0045");
        long line50 = getLong("mFMTEC_0050");
        long line55 = getLong("mFMTEC_0055");
        long line60 = getLong("mFMTEC_0060");

        setBoolean("PMTEC", (line45 > 0 || line50 > 0 || line55 > 0 || line60 > 0));
    }

}
