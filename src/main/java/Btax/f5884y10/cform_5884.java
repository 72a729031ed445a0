/*
 * Computes a work opportunity credit. Two wage inputs are taken at 25 and 40 percent and a third
 * at 50 percent, and their sum is 0080. Adding 0090 gives the total 0100, and P5884 is raised when
 * that total is positive.
 */
package Btax.f5884y10;

import Btax.base.calc;

public class cform_5884 extends calc {

    public cform_5884() {
    }

    public void docalc() {
        long l1a, l1b, rt, l2;

        addTitle("Form 5884 - Work Opportunity Credit");

        setBoolean("rbF5884", true);
        setBoolean("rbF5884", true);

        long la = nErrGetLong("mF5884_0040");
        l1a = setLong("mF5884_0050", la * 0.25);

        long lb = nErrGetLong("mF5884_0060");
        l1b = setLong("mF5884_0070", lb * 0.4);

        // For example, 0040 = 1000, 0060 = 2000 and 0072 = 400 give 250 + 800 + 200 = 1250 in
        // 0080.
        l2 = setLong("mF5884_0080", l1a + l1b + setLong("mF5884_0074", nErrGetLong("mF5884_0072") * 0.50));

        long ln = nErrGetLong("mF5884_0090");
        long total = setLong("mF5884_0100", l2 + ln);

        // The 0120 to 0165 chain runs only under the 1041, 1120 or 1040 flags: total less 0110,
        // plus 0130, 0135 and 0140, less 0160. Otherwise 0120, 0150 and 0165 are written as 0.
        if (B("rbF1041") || B("rbF1120") || B("rbF1040")) {
            rt = getLong("mF5884_0110");
            rt = setLong("mF5884_0120", total - rt);
            rt += getLong("mF5884_0130");
            rt += getLong("mF5884_0135");
            rt += getLong("mF5884_0140");
            rt = setLong("mF5884_0150", rt);
            rt -= getLong("mF5884_0160");
            setLong("mF5884_0165", rt);
        } else {
            rt = getLong("mF5884_0110");
            rt = setLong("mF5884_0120", 0);

            rt = getLong("mF5884_0130");
            rt = getLong("mF5884_0135");
            rt = getLong("mF5884_0140");
            setLong("mF5884_0150", 0);
            rt = getLong("mF5884_0160");

            rt = setLong("mF5884_0165", 0);
        }

        pFlag("P5884", total > 0L);

        addMsg("1av.", la);
        addMsg("1a.", l1a);
        addMsg("1bv.", lb);
        addMsg("1b.", l1b);
        addMsg("2.", l2);
        addMsg("3.", ln);
        addMsg("4. Total current year credit", total);

    }
}
