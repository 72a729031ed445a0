/*
 * Computes Wisconsin Form WI-Z in one docalc pass, using the WI-1 field names and the cwi1 helpers
 * along a shorter path than WI-1A. Federal 0750 is the income base, only single and joint status
 * are set, and a flat 0720 amount is subtracted before cwi1.CalcTax. The credits in 0425 and 0670
 * are trimmed against a combined 300 limit. The tax less credits is chained into 0850 and then
 * compared with withholding.
 */
package Btax.wisconsin2010;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fwiy10.cwi1;

/**
 * WI FORM WI-Z
 *
 */
public class cwiz extends calc {
    public void docalc() {

        // Preparer E-filer information ID
        if (BTaxApplet.ini.isTest()) {
            setString("sFWI01_0050A", "%EFIN%18498");
        } else {
            if (B("rbFPREP")) {
                setString("sFWI01_0050A", "%EFIN%21781"); 
            } else {
                setString("sFWI01_0050A", "%EFIN%10573");
            }
        }
        setString("sFWI01_0305F31L6", cwi1.DATE6R(getDate("dFWI01_9001")));


        addTitle("Wisconsin Form WI-Z");
        setBoolean("rbFWIZ", true);

        setBoolean("PWIZ", true);

        long fs = 1;
        setString("sFWI01_0300F1", "4");
        setBoolean("rbFWI01_0300F29C1", B("rbF1040_FS1"));
        setBoolean("rbFWI01_0300F29C2", B("rbF1040_FS2"));
        if (B("rbFWI01_0300F29C2")) {
            fs = 2;
        }
        // Federal Adjusted Gross Income
        long l1 = setLong("mFWI01_0195", getLong("mF1040_0750"));

        long l10 = 0;
        if (B("rbFWI01_0300F30")) {
            long tSD = getLong("mF1040_0375") + 250;
            if (tSD < 800) {
                tSD = 800;
            }
            // A 0375 of 300 gives 550, which is raised to the 800 floor before the comparison with
            // CalcTaxSD.
            l10 = Math.min(tSD, cwi1.CalcTaxSD(fs, l1));
        } else {
            l10 = cwi1.CalcTaxSD(fs, l1);
        }
        l10 = setLong("mFWI01_0710", l10);
        // 0720 is 0 when rbFWI01_0300F30 is set, else 1400 for joint and 700 otherwise. Example:
        // joint, l1 of 30000 and l10 of 8000 give 22000 in 0715 and 20600 in 0725.
        long l17 = nsetLong("mFWI01_0725", nsetLong("mFWI01_0715", l1 - l10) - setLong("mFWI01_0720", B("rbFWI01_0300F30")?0:B("rbFWI01_0300F29C2")?1400:700));
        long l16 = setLong("mFWI01_0385", cwi1.CalcTax(fs,l17));
        
        // credits on 0405 and 0410, each capped at 300
        long l21a = getLong("mFWI01_0405");
        if (l21a != 0) {
            if (l21a>12500) {
                l21a = 300;
            } else {
                // Same rounding as WI-1A: 5230 becomes 5250 × .024 = 126.
                l21a = (long) ((((l21a/100)*100)+50)*.0240+.5);
            }
        }
        long l21b = getLong("mFWI01_0410");
         if (l21b != 0) {
            if (l21b>10000) {
                l21b = 300;
            } else {
                l21b = (long) ((((l21b/100)*100)+50)*.0300+.5);
            }
        }
        long l21 = nsetLong("mFWI01_0415",l21a + l21b);

        long l21c = getLong("mFWI01_0420");
        if (l21c != 0) {
            if (l21c>2500) {
                l21c = 300;
            } else {
                l21c = (long) ((((l21c/25)*25)+12.5)*.1200+.5);
            }
            // If 0415 plus this credit passes 300, the credit is cut to the remainder; 0415 of 200
            // with 150 here leaves 100.
            if (l21+l21c>300) {
               l21c = 300 - l21;
            }
            l21c = nsetLong("mFWI01_0425", l21c);
        }

        long l22 = 0;
        if (fs == 1 || fs == 3 || fs == 4) {
            if (l1 < 9000) {
                l22 = l16;
            } else if (l1 < 10000) {
                // Phase-out band runs from 9000 to 10000, or 18000 to 19000 for joint. It uses l16
                // and l1.
                l22 =   (long) (l16 * (10000.0F - l1 ) / 1000.0 + .5);
            }
        } else if (fs == 2) { // married joint
            if (l1 < 18000) {
                l22 = l16;
            } else if (l1 < 19000) {
                l22 =   (long) (l16 * (19000.0F - l1 ) / 1000.0 + .5);
            }
        }
        // the three credits together are capped at 300
        if (l21+l21c+l22>300) {
             // Example: l21 of 200, l21c of 50 and l22 of 120 total 370, so l22 becomes 300 - 250
             // = 50.
             l22 = 300 - (l21+l21c);
        }
        long l23 = nsetLong("mFWI01_0670",l22);
        
        // Reading inside out: 0580 is the lesser of TEI and SEI capped at 16000, and 0450 is 3% of
        // it. 0430 adds the other credits, 0435 is 0385 less 0430, and 0490 adds 0470 and the 0880
        // sum; 0850 repeats that total. Unlike WI-1A, no FWL25 amounts are subtracted first.
        long l20 =  setLong("mFWI01_0850",setLong("mFWI01_0490",nsetLong("mFWI01_0435",l16 - setLong("mFWI01_0430",l21 + l21c + l23 +
                setLong("mFWI01_0450",
                    setLong("mFWI01_0580", Math.min(16000, 
                        Math.min(setLong("mFWI01_0570", getLong("mF1040_TEI")), setLong("mFWI01_0575", getLong("mF1040_SEI")))))*.03 
                    )
                )
                )+getLong("mFWI01_0470")+ setLong("mFWI01_0880",getLongTotal("mFWI01_", "0475,0460,0815,0835,0865,0870,0875"))));


        long l19 = setLong("mFWI01_0495", getStateWithholding("WI"));
        // Withholding is the only payment compared here. 0545 takes withholding less l20 and 0550
        // the reverse difference.
        nsetLong("mFWI01_0545", l19 - l20);
        nsetLong("mFWI01_0550", l20 - l19);
    }
}
