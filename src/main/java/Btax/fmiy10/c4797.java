/*
 * Fills the Michigan MI-4797 from federal 4797 fields. Each of four property rows, suffixed _0 to
 * _3, gets a Michigan percentage from its two dates measured against a fixed cutoff. That
 * percentage scales the row's column c amount into column d, and the four columns a to d are
 * totaled and differenced into 5662 and 5664. Later blocks copy federal sale rows and totals and
 * sum them into 5370/5378 and 5372/5380. Several fields are written twice, so the last write wins
 * and statement order decides what is stored.
 */
package Btax.fmiy10;

import Btax.base.calc;

import java.util.Date;

public class c4797 extends calc {
    @Override
    public void docalc() {
        addTitle("Michigan MI-4797");
        setBoolean("rbFMI4797", true);

        setString("sFMI4797_5382", getString("rF4797_1400_0"));
        Date d5384 = setDate("dFMI4797_5384", getDate("dF4797_1410_0"));
        Date d5386 = setDate("dFMI4797_5386", getDate("dF4797_1420_0"));
        Date cutoffDate = new Date("10/1/1967");
        //Full percentage when acquired after the cutoff date, otherwise the share of months after it
        double mPercent = 0;
        // If either date is missing, the percentage stays 0. Otherwise it is the month count from
        // the cutoff to the second date, divided by the count between both dates, both as returned
        // by getMonths. Example: 60 of 120 months gives 50. A zero total count divides a double by
        // zero, which gives Infinity or NaN rather than an exception.
        if (d5384 != null && d5386 != null) {
            if (d5384.after(cutoffDate)) {
                mPercent = 100;
            } else {
                mPercent = (getMonths(cutoffDate, d5386)*100.0)/getMonths(d5384,d5386);
            }
        }
        mPercent = setDouble("fFMI4797_5388", mPercent);
        // The description is copied only when the user has not overridden it; the first row's
        // description is copied with no such check.
        if (!isOverride("sFMI4797_5398")) setString("sFMI4797_5398", getString("rF4797_1400_1"));
        Date d5400 = setDate("dFMI4797_5400", getDate("dF4797_1410_1"));
        Date d5402 = setDate("dFMI4797_5402", getDate("dF4797_1420_1"));
        double xPercent = 0;
        if (d5400 != null && d5402 != null) {
            if (d5400.after(cutoffDate)) {
                xPercent = 100;
            } else {
                xPercent = (getMonths(cutoffDate, d5402)*100.0)/getMonths(d5400,d5402);
            }
        }
        xPercent = setDouble("fFMI4797_5404", xPercent);
        if (!isOverride("sFMI4797_5414")) setString("sFMI4797_5414", getString("rF4797_1400_2"));
        Date d5416 = setDate("dFMI4797_5416", getDate("dF4797_1410_2"));
        Date d5418 = setDate("dFMI4797_5418", getDate("dF4797_1420_2"));
        double yPercent = 0;
        if (d5416 != null && d5418 != null) {
            if (d5416.after(cutoffDate)) {
                yPercent = 100;
            } else {
                yPercent = (getMonths(cutoffDate, d5418)*100.0)/getMonths(d5416,d5418);
            }
        }
        yPercent  = setDouble("fFMI4797_5420", yPercent);
        if (!isOverride("sFMI4797_5430")) setString("sFMI4797_5430", getString("rF4797_1400_3"));
        Date d5432 = setDate("dFMI4797_5432", getDate("dF4797_1410_3"));
        Date d5434 = setDate("dFMI4797_5434", getDate("dF4797_1420_3"));
        double zPercent = 0;
        if (d5432 != null && d5434 != null) {
            if (d5432.after(cutoffDate)) {
                zPercent = 100;
            } else {
                zPercent = (getMonths(cutoffDate, d5434)*100.0)/getMonths(d5432,d5434);
            }
        }
        zPercent = setDouble("fFMI4797_5436", zPercent);

        long ma = setLong("mFMI4797_5390", getLong("mF4797_1470_0"));
        long na = setLong("mFMI4797_5406", getLong("mF4797_1470_1"));
        long oa = setLong("mFMI4797_5422", getLong("mF4797_1470_2"));
        long pa = setLong("mFMI4797_5438", getLong("mF4797_1470_3"));
        long a = setLong("mFMI4797_5654", ma+na+oa+pa);

        // Column b is read as entered for every row; nothing in this method sets it.
        long mb = getLong("mFMI4797_5392");
        long nb = getLong("mFMI4797_5408");
        long ob = getLong("mFMI4797_5424");
        long pb = getLong("mFMI4797_5440");
        long b = setLong("mFMI4797_5656", mb+nb+ob+pb);

        // Column c sums five federal amounts for each row.
        long mc = setLong("mFMI4797_5394", getLong("mF4797_1490_0") + getLong("mF4797_1560_0") + getLong("mF4797_1590_0") + getLong("mF4797_1610_0") + getLong("mF4797_1630_0"));
        long nc = setLong("mFMI4797_5410", getLong("mF4797_1490_1") + getLong("mF4797_1560_1") + getLong("mF4797_1590_1") + getLong("mF4797_1610_1") + getLong("mF4797_1630_1"));
        long oc = setLong("mFMI4797_5426", getLong("mF4797_1490_2") + getLong("mF4797_1560_2") + getLong("mF4797_1590_2") + getLong("mF4797_1610_2") + getLong("mF4797_1630_2"));
        long pc = setLong("mFMI4797_5442", getLong("mF4797_1490_3") + getLong("mF4797_1560_3") + getLong("mF4797_1590_3") + getLong("mF4797_1610_3") + getLong("mF4797_1630_3"));
        long c = setLong("mFMI4797_5658", mc + nc + oc + pc);

        // Example: a percentage of 50 on a column c total of 8000 gives 4000 in column d. setLong
        // receives the double product here.
        long md = setLong("mFMI4797_5396", mPercent * mc / 100);
        long nd = setLong("mFMI4797_5412", xPercent * nc / 100);
        long od = setLong("mFMI4797_5428", yPercent * oc / 100);
        long pd = setLong("mFMI4797_5444", zPercent * pc / 100);
        long d = setLong("mFMI4797_5660", md + nd + od + pd);

        // These A copies are written again from the base fields near the end, after some of those
        // base fields have been replaced.
        a = setLong("mFMI4797_5654A", a);
        b = setLong("mFMI4797_5656A", b);
        c = setLong("mFMI4797_5658A", c);
        d = setLong("mFMI4797_5660A", d);

        // The 5206 total below reads 5664 (b minus d), so 5664 must be stored before that sum. The
        // value in 5662 is later replaced by mF4797_0620.
        setLong("mFMI4797_5662", a-c);
        setLong("mFMI4797_5664", b-d);

        setLong("mFMI4797_5030", getLong("mF4797_0020"));

        if (!isOverride("sFMI4797_5032")) setString("sFMI4797_5032", getString("rF4797_0040_0"));
        setString("dFMI4797_5034", getString("dF4797_0050_0"));
        setString("dFMI4797_5036", getString("dF4797_0060_0"));
        setLong("mFMI4797_5038", getLong("mF4797_0100_0"));

        if (!isOverride("sFMI4797_5042")) setString("sFMI4797_5042", getString("rF4797_0040_1"));
        setString("dFMI4797_5044", getString("dF4797_0050_1"));
        setString("dFMI4797_5046", getString("dF4797_0060_1"));
        setLong("mFMI4797_5048", getLong("mF4797_0100_1"));

        if (!isOverride("sFMI4797_5052")) setString("sFMI4797_5052", getString("rF4797_0040_2"));
        setString("dFMI4797_5054", getString("dF4797_0050_2"));
        setString("dFMI4797_5056", getString("dF4797_0060_2"));
        setLong("mFMI4797_5058", getLong("mF4797_0100_2"));

        setLong("mFMI4797_5192", getLong("mF4797_0600"));
        setLong("mFMI4797_5196", getLong("mF4797_0610"));
        setLong("mFMI4797_5200", getLong("mF4797_0615"));
        setLong("mFMI4797_5662", getLong("mF4797_0620"));
        setLong("mFMI4797_5204", getLong("mF4797_0650"));
        setLong("mFMI4797_5208", getLong("mF4797_0660"));
        setLong("mFMI4797_5212", getLong("mF4797_0670"));
        // Besides 5664, the 5040, 5050, 5060, 5194, 5198, 5202 and 5205 fields are read as
        // entered. 5214 then subtracts the entered 5210 from this total.
        long m18 = setLong("mFMI4797_5206", getLongTotal("mFMI4797_", "5040,5050,5060,5194,5198,5202,5205,5664"));
        nsetLong("mFMI4797_5214", m18-getLong("mFMI4797_5210"));


        if (!isOverride("sFMI4797_5216")) setString("sFMI4797_5216", getString("rF4797_0690_0"));
        setString("dFMI4797_5218", getString("dF4797_0700_0"));
        setString("dFMI4797_5220", getString("dF4797_0710_0"));
        setLong("mFMI4797_5222", getLong("mF4797_0750_0"));
        if (!isOverride("sFMI4797_5226")) setString("sFMI4797_5226", getString("rF4797_0690_1"));
        setString("dFMI4797_5228", getString("dF4797_0700_1"));
        setString("dFMI4797_5230", getString("dF4797_0710_1"));
        setLong("mFMI4797_5232", getLong("mF4797_0750_1"));
        if (!isOverride("sFMI4797_5236")) setString("sFMI4797_5236", getString("rF4797_0690_2"));
        setString("dFMI4797_5238", getString("dF4797_0700_2"));
        setString("dFMI4797_5240", getString("dF4797_0710_2"));
        setLong("mFMI4797_5242", getLong("mF4797_0750_2"));

        setLong("mFMI4797_5346", getLong("mF4797_1250"));
        setLong("mFMI4797_5350", getLong("mF4797_1260"));
        setLong("mFMI4797_5658", getLong("mF4797_1270"));
        setLong("mFMI4797_5354", getLong("mF4797_1280"));
        setLong("mFMI4797_5358", getLong("mF4797_1300"));
        setLong("mFMI4797_5362", getLong("mF4797_1305"));
        // The sum reads 5658 after it was reassigned from mF4797_1270 just above. 5346 holds the
        // federal line 11 loss as a positive amount, so it is subtracted.
        setLong("mFMI4797_5370", getLongTotal("mFMI4797_", "5222,5232,5242,5350,5658,5354,5358,5362,5366")-getLong("mFMI4797_5346")) ;


        setLong("mFMI4797_5376", getLong("mF4797_1350"));
        // 5378 reads 5370 back from its field rather than from a local, so it must come after the
        // line that sets 5370.
        setLong("mFMI4797_5378", getLong("mFMI4797_5370")-getLong("mFMI4797_5376"));



        // m38 and m39 both come from m18, the 5206 total, and m42 rewrites 5660 with the column d
        // total.
        long m38 = nsetLong("mFMI4797_5348", -m18);
        long m39 = nsetLong("mFMI4797_5352", m18);
        long m40 = getLong("mFMI4797_5356");
        long m41 = getLong("mFMI4797_5360");
        long m42 = nsetLong("mFMI4797_5660", d);
        long m43 = getLong("mFMI4797_5364");
        long m44 = getLong("mFMI4797_5368");
        // The 5224, 5234 and 5244 fields are read as entered, along with m38 to m44. m38 is a loss
        // held as a positive amount, so it is subtracted.
        long m45 = setLong("mFMI4797_5372", getLongTotal("mFMI4797_", "5224,5234,5244")-m38+m39+m40+m41+m42+m43+m44);
        long m47 = setLong("mFMI4797_5380", m45-getLong("mFMI4797_5374"));

        // Refreshes the A copies from the base fields, so they pick up 5658 as replaced by
        // mF4797_1270 and 5660 as rewritten by nsetLong.
        setLong("mFMI4797_5654A", getLong("mFMI4797_5654"));
        setLong("mFMI4797_5656A", getLong("mFMI4797_5656"));
        setLong("mFMI4797_5658A", getLong("mFMI4797_5658"));
        setLong("mFMI4797_5660A", getLong("mFMI4797_5660"));

        // The form is flagged when either the final 5380 result or the entered 5374 amount is
        // nonzero.
        setBoolean("PMI4797", m47 != 0 || getLong("mFMI4797_5374") != 0);

    }

}
