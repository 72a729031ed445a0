/*
 * Computes Wisconsin Form WI-1A in one docalc pass, reading federal mF1040_* fields and worksheet
 * fields and writing WI-1A fields through the calc setters, whose return values feed the next
 * step. The steps run in a fixed order: filing status, the amounts summed into 0370, the reduced
 * base 0380, the cwi1.CalcTaxSD amount, the 700 and 250 amounts, tax from cwi1.CalcTax, credits,
 * then payments and the final differences. Later steps read fields that earlier steps stored, such
 * as the status boxes and 0490, so reordering them would use stale values.
 */
package Btax.wisconsin2010;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fwiy10.cwi1;

/**
 * FORM WI-1A
 *
 */
public class cwi1a extends calc {
    @Override
    public void docalc() {
        addTitle("Wisconsin Form WI-1A");
        setString("sFWI01_0305F31L6", cwi1.DATE6R(getDate("dFWI01_9001")));
        setString("sFWI01_0300F1", "0");
        setBoolean("rbFWI1A", true);
        setBoolean("PWI1A", true);

        // Preparer E-filer information ID
        if (BTaxApplet.ini.isTest()) {
            setString("sFWI01_0050A", "%EFIN%18498");
        } else {
            // Outside test mode, the ID written to sFWI01_0050A depends on rbFPREP alone.
            if (B("rbFPREP")) {
                setString("sFWI01_0050A", "%EFIN%21781"); 
            } else {
                setString("sFWI01_0050A", "%EFIN%10573");
            }
        }

        // Filing status
        long fs = 1;
        // Each status box copies its federal counterpart, and fs then takes 2, 3 or 4 in that
        // order, so the last checked box wins if several are set; with none of them set fs stays
        // 1.
        setBoolean("rbFWI01_0300F29C1", B("rbF1040_FS1")); //single
        setBoolean("rbFWI01_0300F29C2", B("rbF1040_FS2")); //married joint
        setBoolean("rbFWI01_0300F29C3", B("rbF1040_FS3")); //married separate
        setBoolean("rbFWI01_0300F29C4", B("rbF1040_FS4"));
        if (B("rbFWI01_0300F29C2")) {
            fs = 2;
        }
        if (B("rbFWI01_0300F29C3")) {
            fs = 3;
        }
        if (B("rbFWI01_0300F29C4")) {
            fs = 4;
        }

        long l1 = setLong("mFWI01_0160", getLong("mF1040_0375"));

        long l2 = setLong("mFWI01_0165", getLong("mF1040_0380"));

        long l3 = setLong("mFWI01_0175", getLong("mF1040_0394"));

        long l4 = setLong("mFWI01_0745", getLong("mF1040_0450") + getLong("mF1040_0470"));

        // half of the amount over the filing status threshold, at most mF1040_0552
        long f5 = 0;
        // Runs only when mF1040_0552 is positive. The threshold is 18000 for joint, 0 for separate
        // with rbF1040_FS3L, and 12000 for every other status. Example: 0750 of 40000, threshold
        // 12000, 0557 and 0420 zero gives 28000 / 2 = 14000, and a 0552 of 5000 caps it at 5000.
        if (getLong("mF1040_0552") > 0) {
            long part = getLong("mF1040_0552");
            long exemption = 0;
            if (B("rbFWI01_0300F29C2")) {
                exemption = 18000;
            } else if (B("rbFWI01_0300F29C3")) {
                if (!B("rbF1040_FS3L")) {
                    exemption = 12000;
                }
            } else {
                exemption = 12000;
            }
            long l5a = getLong("mF1040_0750") - (exemption + getLong("mF1040_0557") + getLong("mF1040_0420"));
            if (l5a < 0) {
                l5a = 0;
            }
            f5 = Math.min(part, l5a / 2);
        }
        long l5 = setLong("mFWI01_0355", f5);

        long l7 = 0;

        // Because 0557 is both added and subtracted, 0360 reduces to 0480 + 0495 + the lesser of
        // mFWL20_0020 and half of mFWL20_0090.
        long exemption = getLong("mF1040_0557");
        exemption -= Math.min(getLong("mFWL20_0020"), getLong("mFWL20_0090") / 2);
        long l6a = setLong("mFWI01_0360", getLong("mF1040_0480") + getLong("mF1040_0495") + getLong("mF1040_0557") - exemption);

        long s1 = l1 + l2 + l3 + l4 + l5 + l6a;

        long s2 = setLong("mFWI01_0370", s1);

        long ed1a = setLong("mFWI01_0695", getLong("mF1040_0700"));
        long ed1b = setLong("mFWI01_0700", getLong("mF1040_0702"));
        // 0365 is read as already entered, and the two copied amounts are added to it for 0375.
        // 0380 is 0370 less that total and is the base for the rest of the tax path.
        long l7a = getLong("mFWI01_0365");
        l7a = ed1a + ed1b + l7a;

        long l9 = setLong("mFWI01_0375", l7a);
        s2 = setLong("mFWI01_0380", s2 - l9);

        // Tax calculations
        long l10 = 0;
        // With rbFWI01_0300F31 set, the amount is the lesser of CalcTaxSD on l1 and 0375 plus 250,
        // floored at 800; a 0375 of 300 gives 550, which is raised to 800. Otherwise CalcTaxSD
        // works on 0380.
        if (B("rbFWI01_0300F31")) {
            long tSD = getLong("mF1040_0375") + 250;
            if (tSD < 800) {
                tSD = 800;
            }
            l10 = Math.min(tSD, cwi1.CalcTaxSD(fs, l1));
        } else {
            l10 = cwi1.CalcTaxSD(fs, s2);
        }
        // 0710 keeps the CalcTaxSD amount, and l10 is reused to hold 0715, the 0380 base less that
        // amount.
        l10 = nsetLong("mFWI01_0715", s2 - setLong("mFWI01_0710", l10));

        // exemptions
        long l11 = 700;
        // The base is 700; 250 is added with rbF1040_0772, and 700 plus a conditional 250 for
        // joint status. Another 700 is added per count in 0300F32L2. Example: joint, two counted,
        // no 250s gives 700 + 700 + 1400 = 2800 in 0390.
        long l12 = setBoolean("rbFWI01_0300F30", B("rbF1040_0772")) ? 250 : 0;
        long l13 = B("rbFWI01_0300F29C2") ? 700 : 0;
        long l14 = setBoolean("rbFWI01_0300F34", B("rbFWI01_0300F29C2") && B("rbF1040_0776")) ? 250 : 0;
        long dd = setLong("mFWI01_0300F32L2", getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350"));
        long l15 = 700 * dd;
        setLong("mFWI01_0390", l11 + l13 + l15);
        setLong("mFWI01_0395", l12 + l14);

        // cwi1.CalcTax is applied to 0725, which is 0715 less all five amounts totalled in 0720.
        long l16 = setLong("mFWI01_0385", cwi1.CalcTax(fs, nsetLong("mFWI01_0725", l10 - setLong("mFWI01_0720", l11 + l12 + l13 + l14 + l15))));

        long l18 = getLong("mFWI01_0730");

        // credits on 0405 and 0410, each capped at 300
        long l21a = getLong("mFWI01_0405");
        // The amount is cut to a multiple of 100, raised by 50 and taken at 2.4% with half-up
        // rounding: 5230 gives 5250 × .024 = 126. Above 12500 the result is 300.
        if (l21a != 0) {
            if (l21a > 12500) {
                l21a = 300;
            } else {
                l21a = (long) ((((l21a / 100) * 100) + 50) * .024 + .5);
            }
        }
        long l21b = getLong("mFWI01_0410");
        // Same scheme at 3%: 5230 gives 5250 × .03 = 157.5, which rounds to 158.
        if (l21b != 0) {
            if (l21b > 10000) {
                l21b = 300;
            } else {
                l21b = (long) ((((l21b / 100) * 100) + 50) * .0300 + .5);
            }
        }
        long l21 = setLong("mFWI01_0415", l21a + l21b);

        long l21c = getLong("mFWI01_0420");
        // Steps of 25 plus 12.5, taken at 12%: 1010 gives 1012.5 × .12 = 121.5, which rounds to
        // 122. 0425 is written only when 0420 is nonzero.
        if (l21c != 0) {
            if (l21c > 2500) {
                l21c = 300;
            } else {
                l21c = (long) ((((l21c / 25) * 25) + 12.5) * .1200 + .5);
            }
            l21c = setLong("mFWI01_0425", l21c);
        }

        // full amount below the lower limit, phased out over the next 1000
        long l22 = 0;
        if (fs == 1 || fs == 3 || fs == 4) {
            if (s2 < 9000) {
                l22 = l18;
            } else {
                if (s2 < 10000) {
                    // Example: s2 9400, l18 100, no other credits: 100 * 500 / 1000 gives 50. Only
                    // applies while s2 is under 10000; otherwise l22 stays 0.
                    l22 = (long) (l18 * (10000.0F - s2 - l18 - l21 - l21c) / 1000.0 + .5);
                }
            }
        } else if (fs == 2) { // married joint
            // Joint example: s2 of 18500, l18 of 200 and no other credits gives 19000 - 18500 -
            // 200 = 300, then 200 × 300 / 1000 = 60.
            if (s2 < 18000) {
                l22 = l18;
            } else {
                if (s2 < 19000) {
                    l22 = (long) (l18 * (19000.0F - s2 - l18 - l21 - l21c) / 1000.0 + .5);
                }
            }
        }
        long l23 = setLong("mFWI01_0670", l22);

        long l24 = setLong("mFWI01_0570", getLong("mF1040_TEI"));

        long l25 = setLong("mFWI01_0575", getLong("mF1040_SEI"));

        long l26 = setLong("mFWI01_0585", getLong("mFWL25_0090"));
        long l27 = setLong("mFWI01_0590", getLong("mFWL25_0092"));

        // 3% of the lesser of the two adjusted amounts, at most 16000
        long l28 = setLong("mFWI01_0595", l24 - l26);
        long l29 = setLong("mFWI01_0600", l25 - l27);
        // Example: l28 of 20000 and l29 of 12000 put 12000 in 0580 and 360 in 0605, which is
        // copied to 0450.
        long l17a = setLong("mFWI01_0580", Math.min(16000, Math.min(l28, l29)));
        long l31 = setLong("mFWI01_0605", l17a * .03);

        long l20 = setLong("mFWI01_0450", l31);

        // 0430 totals the credits, and 0435 is 0385 less that total, copied to 0610. 0490 then
        // adds 0470 and 0880, the sum of seven WI-1 fields.
        long l30 = setLong("mFWI01_0430", l18 + l21 + l21c + l23 + l20);

        l30 = nsetLong("mFWI01_0435", l16 - l30);

        l30 = setLong("mFWI01_0610", l30);

        long M = setLong("mFWI01_0880", getLongTotal("mFWI01_", "0475,0460,0815,0835,0865,0870,0875"));

        l30 = setLong("mFWI01_0490", l30 + getLong("mFWI01_0470") + M);

        long l19 = setLong("mFWI01_0495", getStateWithholding("WI"));

        // Estimated WI income tax payments and amount applied from prior year return
        long est = getLong("mFWI01_0500");

        long count = setLong("mFWI01_0300F35L2", getLong("mFWL66A_0025"));

        // percentage of 0505 depends on the count in 0300F35L2
        long l32 = setLong("mFWI01_0505", getLong("mF1040_1180"));
        // The percentage stored in 0300F37L2 is 4, 14 or 43 for a count of 1, 2 or more, and 0
        // otherwise. A 0505 of 1000 with count 2 gives 140 in 0510.
        long l33 = setLong("mFWI01_0510", l32 * setLong("mFWI01_0300F37L2",
                count == 1 ? 4.0 : count == 2 ? 14.0 : count > 2 ? 43.0 : 0.0) / 100.0);

        // Schedule H
        if (B("rbFWISCHH")) {
            // Schedule H runs here so that 0515 can then read PWISCHH and mFWIH2_0320; with the
            // box off, PWISCHH is cleared and 0515 becomes 0.
            CallSub(new cschh());
        } else {
            setBoolean("PWISCHH", false);
        }
        long l36 = setLong("mFWI01_0515", B("PWISCHH") ? getLong("mFWIH2_0320") : 0);

        long l37 = setLong("mFWI01_0540", l19 + est + l33 + l36 + getLong("mFWI01_0840"));

        // Runs last because it compares total payments 0540 with 0490. 0545 gets payments less
        // 0490 and 0690 that less 0555, while 0550 gets 0490 less payments plus 0560.
        nsetLong("mFWI01_0690", nsetLong("mFWI01_0545", l37 - l30) - getLong("mFWI01_0555"));
        nsetLong("mFWI01_0550", l30 - l37 + getLong("mFWI01_0560"));
    }
}
