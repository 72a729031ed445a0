/*
 * Computes Nebraska Schedule III from a four-decimal ratio of mFNE40_0620 to Diff, tax on
 * mFNE40_0390 taken from the rate schedules in cne for the chosen filing status, and several
 * amounts each scaled by that ratio. The ratio is stored as text and read back before it is used.
 */
package Btax.fney10;

import Btax.base.calc;

/**
 * Description: Nebraska Schedule III
 */
public class c1040nschiii extends calc {
    public c1040nschiii() {
    }

    public void docalc() {
        addTitle("Nebraska Schedule III");
        setBoolean("rbFNE1040NSCHIII",true);
        // Filing status defaults to 1 when none of the five radio buttons is set.
        int FS = 1;
        if (B("rbFNE40_0305F5C1")) FS=1;
        else if (B("rbFNE40_0305F5C2")) FS=2;
        else if (B("rbFNE40_0305F5C3")) FS=3;
        else if (B("rbFNE40_0305F5C4")) FS=4;
        else if (B("rbFNE40_0305F5C5")) FS=5;

        long L610 = getLong("mFNE40_0610");
        long L615 = getLong("mFNE40_0615");
        long L620 = setLong("mFNE40_0620",L610-L615);
        double Diff = getLong("mF1040_0750") + getLong("mFNE40_0380") - getLong("mFNE40_0385");
        // Rounds the ratio half-up to four decimals; L620=3000 and Diff=7000 give 4285.71+0.5,
        // truncated to 4286, so the ratio is 0.4286.
        double L625D = Diff == 0 ? 0 : (long)(L620*10000.0 / Diff + 0.5)/10000.0;
        setString("fFNE40_0625",L625D+"");
        // Reading the field back makes the later products use the value as stored.
        L625D = getDouble("fFNE40_0625");
        setLong("mFNE40_0625",(L625D*10000));

        long L630 = setLong("mFNE40_0630",getLong("mFNE40_0390"));
        long L640 = setLong("mFNE40_0640",118*getLong("mF1040_0355"));
        long L9480 = setLong("mFNE40_9480",cne.CalcTax(L630, FS, getInt("mF1040_0355")));
        long L9490 = setLong("mFNE40_9490",cne.CalcTaxAdd(getLong("mF1040_0770"),L630, FS));
        long L9500 = getLong("mFNE40_9500");
        long L635 = setLong("mFNE40_0635",L9480+L9490-L9500);
        long L645 = setLong("mFNE40_0645",L635-L640);

        setLong("mFNE40_0650",L645*L625D);

        long L795 = setLong("mFNE40_0795",getLong("mF1040_0918"));
        long L800 = setLong("mFNE40_0800",getLong("mF4972_0705")+getLong("mF4972S_0705"));
        long L805 = setLong("mFNE40_0805",getLong("mF1040_1100"));
        setLong("mFNE40_9505",0.296*(L795+L800+L805));
        long L9520 = setLong("mFNE40_9520",getLong("mFNE40_9505")-getLong("mFNE40_9485"));
        setLong("mFNE40_0655",L9520*L625D);

        long L1180 = getLong("mF1040_1180");
        long L9530 = setLong("mFNE40_9530",L1180);
        long L660 = setLong("mFNE40_0660",0.10*L9530);
        setLong("mFNE40_0665",L660*L625D);

        // cne reads this flag to add fneschiiiy10.pdf.
        if (L610>0 ||  L615>0 ) setBoolean("PNE1040NSCHIII",true);
        else setBoolean("PNE1040NSCHIII",false);
    }


}
