/*
 * Works out profit or loss for each business schedule, whose fields carry the suffix _0, _1 and so
 * on. For each schedule it chains cost of goods sold, gross income, total expenses and tentative
 * profit. Along the way it takes depreciation, home-office and at-risk amounts from the Form 4562,
 * 8829 and 6198 entries that name the schedule, then applies a passive-loss substitute. Later
 * steps read values that earlier ones store, so the order matters.
 */
package Btax.fschcy10;

import Btax.base.calc;

public class cform_schc extends calc {
    @Override
    public void docalc() {
        // PSCHC depends only on the first schedule's business name being non-blank after trimming.
        this.setBoolean("PSCHC",  !this.getString("rFSCHC_0020_0").trim().equalsIgnoreCase(""));
        this.setBoolean("rbFSCHC", true);
        this.addTitle("Form 1040 Schedule C, Profit or Loss from Business");
        // The loop stops at the first schedule with an empty business name, so a gap ends
        // processing for every schedule after it.
        for (int zSCH = 0; !this.getString("rFSCHC_0020_"+zSCH).equalsIgnoreCase(""); zSCH++) {
            this.addMsg("Schedule C #"+zSCH+", " + this.getString("rFSCHC_0020_"+zSCH));
            this.setBoolean("rbFSCHC_0183_"+zSCH, B("rbFSCHC_0125_"+zSCH));
            long m0650, m0420;
            // Adds the five cost fields 0650 to 0700, and 0730 then subtracts 0720: for example,
            // 4000 minus 1000 gives 3000 cost of goods sold.
            setLong("mFSCHC_0710_"+zSCH,m0650=getLong("mFSCHC_0650_"+zSCH)+getLong("mFSCHC_0670_"+zSCH)+ getLong("mFSCHC_0680_"+zSCH)+getLong("mFSCHC_0690_"+zSCH)+ getLong("mFSCHC_0700_"+zSCH));
           long m0730;
            setLong("mFSCHC_0730_"+zSCH,m0730=m0650-getLong("mFSCHC_0720_"+zSCH));
            addMsg("42. Cost of goods sold",m0730);
            // Receipts of 10000 less returns of 500 give 9500. Less cost of goods of 3000, that
            // gives a gross profit of 6500, and other income of 200 brings gross income to 6700.
            setLong("mFSCHC_0180_"+zSCH, m0420 = getLong("mFSCHC_0150_"+zSCH)-getLong("mFSCHC_0170_"+zSCH));
            long m0440;
            setLong("mFSCHC_0190_"+zSCH, m0440 = m0730);
            long m0450;
            setLong("mFSCHC_0200_"+zSCH, m0450 = m0420 - m0440);
            addMsg("5. Gross Profit",m0450);
            long m0470, m0480;
            setLong("mFSCHC_0220_"+zSCH,m0480 = m0450 + (m0470 = getLong("mFSCHC_0210_"+zSCH)));
            addMsg("7. Gross Income", m0480);
            // Depreciation comes from the Form 4562 that names this schedule
            if (B("P4562")) {
                // The first schedule is matched by the prefix 'Form 1040 Schedule C,' and index 1
                // by 'Schedule C-2,'. Form 4562 entries are scanned until a null description, and
                // the first match supplies 0280.
                String zNam = "Form 1040 Schedule C,";
                if (zSCH > 0)
                    zNam = "Form 1040 Schedule C-" + (zSCH+1) + ",";
                for (int zf = 0; !this.isNull("rF4562_0020_"+zf); zf++) {
                    if (this.getString("rF4562_0020_"+zf).startsWith(zNam)) {
                        this.setLong("mFSCHC_0280_"+zSCH, this.getLong("mF4562_0770_"+zf));
                        break;
                    }
                }
            }
            long m0260, m0490;
             m0260 = getLong("mFSCHC_0440_"+zSCH)-getLong("mFSCHC_0450_"+zSCH);
            setLong("mFSCHC_0460_"+zSCH, m0260);
            // These nine other-expense fields feed both 1010 and 0490.
            m0490 = getLong("mFSCHC_0840_"+zSCH) + getLong("mFSCHC_0860_"+zSCH) + getLong("mFSCHC_0880_"+zSCH) + 
                    getLong("mFSCHC_0900_"+zSCH) + getLong("mFSCHC_0920_"+zSCH) + getLong("mFSCHC_0940_"+zSCH) + getLong("mFSCHC_0960_"+zSCH) + 
                    getLong("mFSCHC_0980_"+zSCH) + getLong("mFSCHC_1000_"+zSCH);
            m0490 = setLong("mFSCHC_1010_"+zSCH, m0490);
            m0490 = setLong("mFSCHC_0490_"+zSCH, m0490);
            addMsg("27. Other Expenses", m0490);
            long m0500 = 0;
            // Sums the 21 fields 0230 to 0430 in steps of ten, which include the 0280 depreciation
            // set above.
            for (int z = 230; z <= 430; z+= 10) {
                m0500 += getLong("mFSCHC_0" + z+"_"+zSCH);
            }
            m0500 += m0260 + getLong("mFSCHC_0470_"+zSCH) + getLong("mFSCHC_0480_"+zSCH) + m0490;
            setLong("mFSCHC_0500_"+zSCH, m0500);
            addMsg("28. Total Expense", m0500);
            long m0510;
            setLong("mFSCHC_0510_"+zSCH,m0510 = m0480 - m0500);
            addMsg("29. Tentative profit (loss)", m0510);
            long m0520 = 0;
            // Home office deduction comes from the Form 8829 that names this schedule
            if (B("P8829")) {
                // Unlike the 4562 prefix test, the 8829 match needs the full description including
                // the business name, compared ignoring case.
                String zNam = "Form 1040 Schedule C, " + this.getString("rFSCHC_0020_"+zSCH);
                if (zSCH > 0)
                    zNam = "Form 1040 Schedule C-" + (zSCH+1) + ", " + this.getString("rFSCHC_0020_"+zSCH);
                for (int zf = 0; !this.isNull("rF8829_0005_"+zf); zf++) {
                    if (this.getString("rF8829_0005_"+zf).equalsIgnoreCase(zNam)) {
                        m0520 = getLong("mF8829_0450_"+zf);
                        setLong("mFSCHC_0520_"+zSCH, m0520);
                        break;
                    }
                }
            }
            // m0520 stays 0 when no Form 8829 matches, so any nonzero mFSCHC_0520 then raises this
            // error.
            if (m0520 != getLong("mFSCHC_0520_"+zSCH))
                this.addError("Must equal Form 8829 line 34", "mFSCHC_0520_"+zSCH);

            long m1450 = this.getLong("mFSCHC_0520_"+zSCH), m0530;
            setLong("mFSCHC_0540_"+zSCH,m0530 = m0510 - (m1450)); 
            // An at-risk loss is limited to the amount allowed on the matching Form 6198
            if (B("rbFSCHC_0730_"+zSCH) && m0530 < 0) {
                String zNam = "Form 1040 Schedule C, " + this.getString("rFSCHC_0020_"+zSCH);
                if (zSCH > 0)
                    zNam = "Form 1040 Schedule C-" + (zSCH+1) + ", " + this.getString("rFSCHC_0020_"+zSCH);
                for (int zf = 0; !this.isNull("rF6198_0009_"+zf); zf++) {
                    if (this.getString("rF6198_0009_"+zf).equalsIgnoreCase(zNam)) {
                        // A matching Form 6198 replaces the loss with its allowed amount negated,
                        // so 1500 becomes -1500; without a match the loss stays as it is.
                        setLong("mFSCHC_0540_"+zSCH,m0530 = -getLong("mF6198_0310_"+zf));
                        break;
                    }
                }
            }
            
            // 0710A keeps the figure as it stood before any passive-loss substitution.
            setLong("mFSCHC_0710A_"+zSCH,m0530);
            long m0553;
            setLong("mFSCHC_0710_"+zSCH,m0553=m0530);
           // Only a loss with 0710B ticked, Form 8582 present and 0183 set (copied from 0125
           // earlier) takes the 0710C amount and the label PAL. A label that has been overridden
           // is left alone.
           if (B("rbFSCHC_0710B_"+zSCH) && m0530 < 0 && B("P8582") && B("rbFSCHC_0183_"+zSCH)) {
                setLong ("mFSCHC_0710_"+zSCH,m0553=getLong("mFSCHC_0710C_"+zSCH));
               if (!this.isOverride("sFSCHC_0530_"+zSCH))
                   this.setString("sFSCHC_0530_"+zSCH, "PAL");
           } else {
               if (!this.isOverride("sFSCHC_0530_"+zSCH))
                   this.setString("sFSCHC_0530_"+zSCH, "");
               setLong ("mFSCHC_0710_"+zSCH,m0553=m0530);
           }
            // The final figure is written back over 0540, replacing the value stored after the
            // home-office and at-risk steps.
            addMsg("31. Net profit or (loss)", setLong("mFSCHC_0540_"+zSCH,m0553));
        }
        this.setBoolean("rbFSCHC", true);
    }
}
