/*
 * Computes the Idaho fuels use report: rate-based amounts for four groups of entered quantities,
 * then two blocks of six rows in which an amount is scaled by a derived factor and taken at a
 * fixed percent. The group and block totals are set against each other so that either a balance
 * due or a refund-side amount is non-zero. The results are posted to one of two sets of FID40
 * fields, chosen by a choice that cid keeps in step with the c40/c43 selection. PID75 is set at
 * the end for cid's print list.
 */
package Btax.fidy10;

import Btax.base.calc;

import java.util.Date;

public class c75
    extends calc
{

    public void docalc()
    {
        setString("sFID75_0060", getString("sFID40_0060"));
        setString("sFID75_0065", getString("sFID40_0065"));
        setString("sFID75_0070", getString("sFID40_0070"));
        setString("ssnFID75_0055", getString("ssnF1040_0030"));
        addTitle("Idaho Fuels Use Report");
        setBoolean("rbFID75", true);
        // The period fields are overwritten with fixed values on every run, whatever was entered.
        setDate("dFID75_0085", new Date("1/1/2010"));
        setDate("dFID75_0090", new Date("12/31/2010"));
        // Each quantity is multiplied by its own fixed rate, and each group of three rate lines is
        // summed into a 9000-series subtotal; 0350 through 0375 use the same rates as 0410 through
        // 0435.
        long line0350 = setLong("mFID75_0350", 0.25D * getLong("mFID75_0320"));
        long line0355 = setLong("mFID75_0355", 0.055F * getLong("mFID75_0325"));
        long line0360 = setLong("mFID75_0360", 0.045F * getLong("mFID75_0330"));
        long line9000 = setLong("mFID75_9000", line0350 + line0355 + line0360);
        long line0365 = setLong("mFID75_0365", 0.25D * getLong("mFID75_0335"));
        long line0370 = setLong("mFID75_0370", 0.181F * getLong("mFID75_0340"));
        long line0375 = setLong("mFID75_0375", 0.197F * getLong("mFID75_0345"));
        long line9010 = setLong("mFID75_9010", line0365 + line0370 + line0375);
        long line0410 = setLong("mFID75_0410", 0.25D * getLong("mFID75_0380"));
        long line0415 = setLong("mFID75_0415", 0.055D * getLong("mFID75_0385"));
        long line0420 = setLong("mFID75_0420", 0.045D * getLong("mFID75_0390"));
        long line9020 = setLong("mFID75_9020", line0410 + line0415 + line0420);
        long line0425 = setLong("mFID75_0425", 0.25D * getLong("mFID75_0395"));
        long line0430 = setLong("mFID75_0430", 0.181D * getLong("mFID75_0400"));
        long line0435 = setLong("mFID75_0435", 0.197D * getLong("mFID75_0405"));
        long line9030 = setLong("mFID75_9030", line0425 + line0430 + line0435);
        // Each factor is one entered value minus two others, and it is stored so it can appear on
        // the form: 100 - 20 - 5 gives 75, and an amount of 2 on 0440 then becomes 150 on 9160.
        double factor9100 = setDouble("fFID75_9100", getDouble("fFID75_0470") - getDouble("fFID75_9040") - getDouble("fFID75_0500"));
        long amount9160 = setLong("mFID75_9160", getLong("mFID75_0440") * factor9100);
        double factor9110 = setDouble("fFID75_9110", getDouble("fFID75_0475") - getDouble("fFID75_9050") - getDouble("fFID75_0505"));
        long amount9170 = setLong("mFID75_9170", getLong("mFID75_0445") * factor9110);
        double factor9120 = setDouble("fFID75_9120", getDouble("fFID75_0480") - getDouble("fFID75_9060") - getDouble("fFID75_0510"));
        long amount9180 = setLong("mFID75_9180", getLong("mFID75_0450") * factor9120);
        double factor9130 = setDouble("fFID75_9130", getDouble("fFID75_0485") - getDouble("fFID75_9070") - getDouble("fFID75_0515"));
        long amount9190 = setLong("mFID75_9190", getLong("mFID75_0455") * factor9130);
        double factor9140 = setDouble("fFID75_9140", getDouble("fFID75_0490") - getDouble("fFID75_9080") - getDouble("fFID75_0520"));
        long amount9200 = setLong("mFID75_9200", getLong("mFID75_0460") * factor9140);
        double factor9150 = setDouble("fFID75_9150", getDouble("fFID75_0495") - getDouble("fFID75_9090") - getDouble("fFID75_0525"));
        long amount9210 = setLong("mFID75_9210", getLong("mFID75_0465") * factor9150);
        // Each of the six scaled amounts is taken at 5 percent, so 150 gives 7.5 as a double
        // before setLong converts it; the six results are summed into 9220.
        long line0530 = setLong("mFID75_0530", 0.05D * amount9160);
        long line0535 = setLong("mFID75_0535", 0.05D * amount9170);
        long line0540 = setLong("mFID75_0540", 0.05D * amount9180);
        long line0545 = setLong("mFID75_0545", 0.05D * amount9190);
        long line0550 = setLong("mFID75_0550", 0.05D * amount9200);
        long line0555 = setLong("mFID75_0555", 0.05D * amount9210);
        long line9220 = setLong("mFID75_9220", line0530 + line0535 + line0540 + line0545 + line0550 + line0555);
        // This second block repeats the factor-and-amount pattern of the first with its own
        // fields.
        double factor9290 = setDouble("fFID75_9290", getDouble("fFID75_0590") - getDouble("fFID75_9230") - getDouble("fFID75_0620"));
        long amount9350 = setLong("mFID75_9350", getLong("mFID75_0560") * factor9290);
        double factor9300 = setDouble("fFID75_9300", getDouble("fFID75_0595") - getDouble("fFID75_9240") - getDouble("fFID75_0625"));
        long amount9360 = setLong("mFID75_9360", getLong("mFID75_0565") * factor9300);
        double factor9310 = setDouble("fFID75_9310", getDouble("fFID75_0600") - getDouble("fFID75_9250") - getDouble("fFID75_0630"));
        long amount9370 = setLong("mFID75_9370", getLong("mFID75_0570") * factor9310);
        double factor9320 = setDouble("fFID75_9320", getDouble("fFID75_0605") - getDouble("fFID75_9260") - getDouble("fFID75_0635"));
        long amount9380 = setLong("mFID75_9380", getLong("mFID75_0575") * factor9320);
        double factor9330 = setDouble("fFID75_9330", getDouble("fFID75_0610") - getDouble("fFID75_9270") - getDouble("fFID75_0640"));
        long amount9390 = setLong("mFID75_9390", getLong("mFID75_0580") * factor9330);
        double factor9340 = setDouble("fFID75_9340", getDouble("fFID75_0615") - getDouble("fFID75_9280") - getDouble("fFID75_0645"));
        long amount9400 = setLong("mFID75_9400", getLong("mFID75_0585") * factor9340);
        // Here the percentage is 6 instead of 5: 150 gives 9.0, and the six results sum into 9410.
        long line0650 = setLong("mFID75_0650", 0.06D * amount9350);
        long line0655 = setLong("mFID75_0655", 0.06D * amount9360);
        long line0660 = setLong("mFID75_0660", 0.06D * amount9370);
        long line0665 = setLong("mFID75_0665", 0.06D * amount9380);
        long line0670 = setLong("mFID75_0670", 0.06D * amount9390);
        long line0675 = setLong("mFID75_0675", 0.06D * amount9400);
        long line9410 = setLong("mFID75_9410", line0650 + line0655 + line0660 + line0665 + line0670 + line0675);
        long line0275 = setLong("mFID75_0275", line9000);
        long line0280 = setLong("mFID75_0280", line9010);
        long line0285 = setLong("mFID75_0285", line9020);
        long line0290 = setLong("mFID75_0290", line9030);
        long line0295 = setLong("mFID75_0295", line9220 + line9410);
        long line0310;
        long line0315;
        // The first two summary lines are weighed against the other three, so at most one of 0310
        // and 0315 is non-zero. For example, 500 + 300 against 200 + 100 + 50 gives 0310 = 450 and
        // 0315 = 0. When the two sides are equal, the else branch leaves both at zero.
        if(line0275 + line0280 > line0285 + line0290 + line0295)
        {
            line0310 = setLong("mFID75_0310", line0275 + line0280 - line0285 - line0290 - line0295);
            line0315 = setLong("mFID75_0315", 0L);
        } else
        {
            line0310 = setLong("mFID75_0310", 0L);
            line0315 = setLong("mFID75_0315", line0285 + line0290 + line0295 - line0275 - line0280);
        }
        // rbFID40_0305F20CB selects which FID40 field set receives the results. The two branches
        // map 0275 and 0280 in opposite order: in this branch 0600 gets 0280 and 0605 gets 0275.
        if(B("rbFID40_0305F20CB"))
        {
            setLong("mFID40_0525", line0315);
            setLong("mFID40_9465", line0275 + line0280);
            setLong("mFID40_0600", line0280);
            setLong("mFID40_0605", line0275);
        } else
        {
            // In this branch, 0500 receives 0275 and 0505 receives 0280.
            setLong("mFID40_0420", line0315);
            setLong("mFID40_9140", line0275 + line0280);
            setLong("mFID40_0500", line0275);
            setLong("mFID40_0505", line0280);
        }
        // The form is printed when either side of the balance or either of the first two summary
        // lines is non-zero.
        setBoolean("PID75", line0310 != 0L || line0315 != 0L || line0275 != 0L || line0280 != 0L);
    }
}
