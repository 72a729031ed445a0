/*
 * Computes five parallel blocks of Nebraska Schedule II, then totals them into mFNE40_0415. Each
 * block caps mFNE40_0405 by a share of Diff and by a per-block limit, reads its own amount and
 * limit fields, and writes three result fields, zeroing all three when the amount is zero. The
 * total and the PNE1040NSCHII print flag are set only after all five blocks run, and cne reads
 * that flag to add the schedule PDF.
 */
package Btax.fney10;

import Btax.base.calc;

/**
 * Title: Nebraska Schedule II
 */
public class c1040nschii extends calc {
    public c1040nschii() {}

    public void docalc() {
        addTitle("Nebraska Schedule II");
        setBoolean("rbFNE1040NSCHII",true);

        // Each block takes mFNE40_0405 times the block's share of Diff,
        // limited by mFNE40_0405 and by the block's own limit.
        long L675 = getLong("mFNE40_0675");
        long L685 = getLong("mFNE40_0685");
        // Diff is a double, so L675/Diff divides in floating point instead of truncating to a
        // whole number; a zero Diff is guarded below so there is no division by zero.
        double Diff = getLong("mF1040_0750") + getLong("mFNE40_0380") - getLong("mFNE40_0385");
        long L690;
        if (L675==0) {
            setLong("mFNE40_0670",0);
            setLong("mFNE40_0680",0);
            L690=setLong("mFNE40_0690",0);
        } else {
            long L670 = setLong("mFNE40_0670",getLong("mFNE40_0405"));
            // For example, L675=3000, Diff=12000 and L670=800 give 3000/12000*800=200; with
            // L685=150, the minimum on the next line stores 150.
            long L680 = setLong("mFNE40_0680", Diff==0 ?0:L675/Diff*L670);
            L690=setLong("mFNE40_0690",Math.min(L670,Math.min(L680,L685)));
        }

        long L700 = getLong("mFNE40_0700");
        long L710 = getLong("mFNE40_0710");
        long L715;
        if (L700==0) {
            setLong("mFNE40_0695",0);
            setLong("mFNE40_0705",0);
            L715=setLong("mFNE40_0715",0);
        } else {
            long L695 = setLong("mFNE40_0695",getLong("mFNE40_0405"));
            long L705 = setLong("mFNE40_0705", Diff==0 ?0:L700/Diff*L695);
            L715=setLong("mFNE40_0715",Math.min(L695,Math.min(L705,L710)));
        }

        long L725 = getLong("mFNE40_0725");
        long L735 = getLong("mFNE40_0735");
        long L740;
        if (L725==0) {
            setLong("mFNE40_0720",0);
            setLong("mFNE40_0730",0);
            L740=setLong("mFNE40_0740",0);
        } else {
            long L720 = setLong("mFNE40_0720",getLong("mFNE40_0405"));
            long L730 = setLong("mFNE40_0730", Diff==0 ?0:L725/Diff*L720);
            L740=setLong("mFNE40_0740",Math.min(L720,Math.min(L730,L735)));
        }

        long L750 = getLong("mFNE40_0750");
        long L760 = getLong("mFNE40_0760");
        long L765;
        if (L750==0) {
            setLong("mFNE40_0745",0);
            setLong("mFNE40_0755",0);
            L765=setLong("mFNE40_0765",0);
        } else {
            long L745 = setLong("mFNE40_0745",getLong("mFNE40_0405"));
            long L755 = setLong("mFNE40_0755", Diff==0 ?0:L750/Diff*L745);
            L765=setLong("mFNE40_0765",Math.min(L745,Math.min(L755,L760)));
        }

        long L775 = getLong("mFNE40_0775");
        long L785 = getLong("mFNE40_0785");
        long L790;
        if (L775==0) {
            setLong("mFNE40_0770",0);
            setLong("mFNE40_0780",0);
            L790=setLong("mFNE40_0790",0);
        } else {
            long L770 = setLong("mFNE40_0770",getLong("mFNE40_0405"));
            long L780 = setLong("mFNE40_0780", Diff==0 ?0:L775/Diff*L770);
            L790=setLong("mFNE40_0790",Math.min(L770,Math.min(L780,L785)));
        }

        // Although it is named L405, the sum of the five block minimums is written to mFNE40_0415.
        long L405 = L690+L715+L740+L765+L790;
        setLong("mFNE40_0415",L405);
        // Any positive block result marks the schedule for printing; cne checks PNE1040NSCHII to
        // include fneschiy10.pdf.
        if (L690>0 || L715>0 || L740>0 || L765>0 || L790>0)
            setBoolean("PNE1040NSCHII",true);
        else
            setBoolean("PNE1040NSCHII",false);
    }
}
