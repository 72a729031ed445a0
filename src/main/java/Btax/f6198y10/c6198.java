package Btax.f6198y10;

import Btax.base.calc;

public class c6198 extends calc {

    public c6198() {
    }

    public void docalc() {
        int ss;
        boolean rt;
        long pp, ll, ln;

        addTitle("Form 6198 - At-Risk Limitations");

        setBoolean("rbF6198", true);

        ln = 0;
        rt = false;
        for (ss = 0; !isNull("rF6198_0009_" + ss); ss++) {

            long l1 = getLong("mF6198_0010_" + ss);
            long l2 = getLong("mF6198_0020_" + ss);
            long l3 = getLong("mF6198_0030_" + ss);
            long l4 = getLong("mF6198_0040_" + ss);
            long l5 = getLong("mF6198_0050_" + ss);
            long l6 = getLong("mF6198_0060_" + ss);

            // Line 7
            ln = setLong("mF6198_0070_" + ss, l1 + l2 + l3 + l4 + l5 - l6);

            // 0120 is 0080 + 0090 (stored as 0100) less 0110. Its nsetLong result in 0130 becomes
            // pp, the Part II amount that Part III is compared against.
            l1 = getLong("mF6198_0080_" + ss);
            l2 = getLong("mF6198_0090_" + ss);
            l3 = getLong("mF6198_0110_" + ss);
            l1 = setLong("mF6198_0100_" + ss, l1 + l2);
            l1 = setLong("mF6198_0120_" + ss, l1 - l3);



            l1 = nsetLong("mF6198_0130_" + ss, l1);
            pp = l1;
            // Apply only if "rbF6198_III_" is checked

            if (B("rbF6198_III_" + ss)) {
                l1 = setLong("mF6198_0160_" + ss, getLong("mF6198_0140_" + ss) + getLong("mF6198_0150_" + ss));
                l2 = getLong("mF6198_0170_" + ss);

                l1 = setLong("mF6198_0200_" + ss, l1 - l2);

                l2 = setLong("mF6198_0240_" + ss, l1 + getLong("mF6198_0230_" + ss));

                l3 = getLong("mF6198_0270_" + ss);
                l1 = setLong("mF6198_0280_" + ss, l2 - l3);
                l1 = nsetLong("mF6198_0290_" + ss, l1);
                // 0300 takes the larger of the Part II amount and Part III's 0290.
                l1 = setLong("mF6198_0300_" + ss, Math.max(pp, l1));
            } else {
                setLong("mF6198_0160_" + ss, 0);
                setLong("mF6198_0200_" + ss, 0);
                setLong("mF6198_0240_" + ss, 0);
                setLong("mF6198_0280_" + ss, 0);
                nsetLong("mF6198_0290_" + ss, 0);
                l1 = setLong("mF6198_0300_" + ss, pp);
            }

            ll = Math.min(-ln, l1);
            pp = setLong("mF6198_0310_" + ss, ll);
            if (pp > 0L) {
                rt = true;
            }
        }
        pFlag("P6198", rt);
    }
}
