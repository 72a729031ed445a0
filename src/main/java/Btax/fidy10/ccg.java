/*
 * Computes the Idaho capital gains deduction. Header fields are copied from the main forms, eight
 * sale rows are each reduced to a difference, and those differences are combined with four more
 * entries into a net figure. Sixty percent of that net, limited by an entered cap, is the
 * deduction, which is passed to the FID39 form when that form is selected.
 */
package Btax.fidy10;

import Btax.base.calc;

public class ccg
    extends calc
{

    public void docalc()
    {
        setString("ssnFIDCG_0055", getString("ssnF1040_0030"));
        setString("sFIDCG_0060", getString("sFID40_0060"));
        setString("sFIDCG_0065", getString("sFID40_0065"));
        setString("sFIDCG_0070", getString("sFID40_0070"));
        addTitle("Idaho Capital Gains Deduction");
        setBoolean("rbFIDCG", true);
        // Each of the eight rows stores its first entered amount minus its second, so 5000 and
        // 3000 give 2000.
        setLong("mFIDCG_0105", getLong("mFIDCG_0095") - getLong("mFIDCG_0100"));
        setLong("mFIDCG_0135", getLong("mFIDCG_0125") - getLong("mFIDCG_0130"));
        setLong("mFIDCG_0165", getLong("mFIDCG_0155") - getLong("mFIDCG_0160"));
        setLong("mFIDCG_0195", getLong("mFIDCG_0185") - getLong("mFIDCG_0190"));
        setLong("mFIDCG_0225", getLong("mFIDCG_0215") - getLong("mFIDCG_0220"));
        setLong("mFIDCG_0255", getLong("mFIDCG_0245") - getLong("mFIDCG_0250"));
        setLong("mFIDCG_0285", getLong("mFIDCG_0275") - getLong("mFIDCG_0280"));
        setLong("mFIDCG_0315", getLong("mFIDCG_0305") - getLong("mFIDCG_0310"));
        // getLongTotal is given the mFIDCG_ prefix and the suffixes of the eight differences
        // computed above; four further entered amounts are added to its result.
        long line0340 = setLong("mFIDCG_0340", getLongTotal("mFIDCG_", "0105,0135,0165,0195,0225,0255,0285,0315") + getLong("mFIDCG_0320") + getLong("mFIDCG_0325") + getLong("mFIDCG_0330") + getLong("mFIDCG_0335"));
        long line0350 = setLong("mFIDCG_0350", line0340 - getLong("mFIDCG_0345"));
        // The net is taken at 60 percent in float arithmetic, so a net of 1000 gives 600.
        long line0355 = nsetLong("mFIDCG_0355", line0350 * 0.6F);
        long line0360 = getLong("mFIDCG_0360");
        // The deduction is the smaller of the 60 percent figure and the entered 0360 amount, so
        // 600 against 400 gives 400.
        long line0365 = setLong("mFIDCG_0365", Math.min(line0355, line0360));
        // The deduction is copied to mFID39_0160 only when rbFID39R is set; the print flag below
        // is set either way.
        if(B("rbFID39R"))
            setLong("mFID39_0160", line0365);
        setBoolean("PIDCG", line0365 != 0L || line0355 != 0L || line0360 != 0L);
    }
}
