/*
 * Fills the Idaho investment tax credit recapture form from values in the field store that the
 * calc base class reads and writes. Header name and identifier fields are copied from the main
 * forms first. Five parallel rows are then each scaled twice by percentage factors, summed and
 * netted, and the net is written into a field of another form. The PID6R flag set at the end is
 * what cid checks when it lists pages to print.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c69r
    extends calc
{

    public void docalc()
    {
        setString("ssnFID6R_0055", getString("ssnF1040_0030"));
        setString("sFID6R_0060", getString("sFID40_0060"));
        setString("sFID6R_0065", getString("sFID40_0065"));
        setString("sFID6R_0070", getString("sFID40_0070"));
        addTitle("Idaho Investment Tax Credit Recapture");
        setBoolean("rbFID69R", true);
        // Each row's first step applies a percentage factor to an entered amount, so 10000 with
        // factor 8 gives 800 (10000 * 8 / 100); dividing by 100D keeps the product in double
        // arithmetic until setLong stores it.
        setLong("mFID6R_0115", getLong("mFID6R_0110")
                               * getDouble("fFID6R_9000") / 100D);
        setLong("mFID6R_0150", getLong("mFID6R_0145")
                               * getDouble("fFID6R_9010") / 100D);
        setLong("mFID6R_0185", getLong("mFID6R_0180")
                               * getDouble("fFID6R_9020") / 100D);
        setLong("mFID6R_0220", getLong("mFID6R_0215")
                               * getDouble("fFID6R_9030") / 100D);
        setLong("mFID6R_0255", getLong("mFID6R_0250")
                               * getDouble("fFID6R_9040") / 100D);
        // The second step applies another percentage to the first step's stored result, so these
        // five rows must run after the five above; their returned values feed the sum below.
        long line0135 = setLong("mFID6R_0135", getLong("mFID6R_0115")
                                         * getDouble("fFID6R_0130") / 100D);
        long line0170 = setLong("mFID6R_0170", getLong("mFID6R_0150")
                                         * getDouble("fFID6R_0165") / 100D);
        long line0205 = setLong("mFID6R_0205", getLong("mFID6R_0185")
                                         * getDouble("fFID6R_0200") / 100D);
        long line0240 = setLong("mFID6R_0240", getLong("mFID6R_0220")
                                         * getDouble("fFID6R_0235") / 100D);
        long line0275 = setLong("mFID6R_0275", getLong("mFID6R_0255")
                                         * getDouble("fFID6R_0270") / 100D);
        long line0280 = setLong("mFID6R_0280", line0135 + line0170 + line0205 + line0240 + line0275);
        long line0290 = setLong("mFID6R_0290", line0280 + getLong("mFID6R_0285"));
        long line0305 = setLong("mFID6R_0305", getLong("mFID6R_0295") + getLong("mFID6R_0300"));
        // The net is the adjusted total minus two entered amounts, and it is copied unchanged to
        // mFID44_0230 on another form.
        long line0310 = nsetLong("mFID6R_0310", line0290 - line0305);
        setLong("mFID44_0230", line0310);
        // Only a positive net marks the form for printing; zero or a negative value leaves PID6R
        // false.
        setBoolean("PID6R", line0310 > 0L);
    }
}
