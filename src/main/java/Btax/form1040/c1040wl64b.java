/*
 * Computes the earned income credit by the worksheet-B route. It builds a combined earned-income
 * total from several schedule fields and worksheet entries, then checks it against an income
 * ceiling chosen by child count and filing status. Under the ceiling, it applies the same
 * two-amount, take-the-smaller rule as c1040wl64a, reusing that class's CalcEic. It writes the
 * credit to mF1040_1180, which c1040wl64a also writes, and sets chF1040_1183 to "NO" or blank
 * unless that field is marked overridden.
 */
package Btax.form1040;

import Btax.base.calc;

public class c1040wl64b extends calc {
    public void docalc() {
        addTitle("Form 1040 Worksheet Line 66 Worksheet B - Earned Income Credit");
        boolean joint = B("rbF1040_FS2");
        // These flags are the reverse of the pair that c1040wl64a sets at its start.
        setBoolean("rbFWL64A", false);
        setBoolean("rbFWL64B", true);
        
        // The child count comes from worksheet A's field, so both worksheets bracket the credit
        // from the same entry.
        int children = getInt("mFWL64A_0025");
        long item7;
        long item8;
        long item10;
        long item11;
    
//        Total earned income for Worksheet B
        long item1 = setLong("mFWL64B_0012", getLong("mFSCHSE_0070")+getLong("mFSCHSES_0070"));
               long item2 = setLong("mFWL64B_0014", getLong("mFSCHSE_0077")+
                                getLong("mFSCHSE_0081")+
                                getLong("mFSCHSES_0077")+
                                getLong("mFSCHSES_0081"));
               long item3 = setLong("mFWL64B_0016", item1+item2+getLong("mF1040_0670"));
               long item4 = setLong("mFWL64B_0018", getLong("mFSCHSE_0165")+getLong("mFSCHSES_0165"));
               long item5 = setLong("mFWL64B_0019", item3-item4);
               long item6b = setLong("mFWL64B_0026", getLong("mFWL64B_0022")+getLong("mFWL64B_0024"));
               long item6c = setLong("mFWL64B_0042", getLong("mFWL64_0524"));
               long item6 = setLong("mFWL64B_0044", item5+item6b+getLong("mFWL64B_0030")+item6c);
               // Each ceiling is a strict less-than, so a total exactly equal to one, such as
               // 35535 for a single filer with one child, takes the else branch and zeroes every
               // later line.
               if ((children == 0 && item6 < (joint ? 18470 : 13460))
                       || (children == 1 && item6 < (joint ? 40545 : 35535))
                       || (children == 2 && item6 < (joint ? 45373 : 40363))
                       || (children >= 3 && item6 < (joint ? 48362 : 43352))) {
                   setBoolean("rbFWL64B_0052", true);
                   setBoolean("rbFWL64B_0054", false);
                   item7 = setLong("mFWL64B_0060", item6);
                   item8 = nsetLong("mFWL64B_0070", c1040wl64a.CalcEic(item7, children, B("rbF1040_FS2")));
                   item10 = setLong("mFWL64B_0080", getLong("mF1040_0770"));
                   if (item10==item7) {
    //        Same amount - credit from item 8 applies
                setBoolean("rbFWL64B_0092", true);
                setBoolean("rbFWL64B_0094", false);
                setBoolean("rbFWL64B_0102", false);
                setBoolean("rbFWL64B_0104", false);
                item11 = setLong("mFWL64B_0100", 0);
                item11 = setLong("mFWL64B_0110", item8);
            }
            else {
            setBoolean("rbFWL64B_0092", false);
            setBoolean("rbFWL64B_0094", true);
            if ((children==0 && item10 < (joint ? 12500 : 7500))
              || (children>0 && item10 < (joint ? 21500 : 16450))) {
//            Below the limit - credit from item 8 applies
                item11 = setLong("mFWL64B_0100", 0);
                item11 = setLong("mFWL64B_0110", item8);
                setBoolean("rbFWL64B_0102", true);
                setBoolean("rbFWL64B_0104", false);
            }
            else {
//            calc credit for item 10 and take the smaller credit
                setBoolean("rbFWL64B_0102", false);
                setBoolean("rbFWL64B_0104", true);
                item11 = nsetLong("mFWL64B_0100", c1040wl64a.CalcEic(item10, children, joint));
                item11 = setLong("mFWL64B_0110", Math.min(item11, item8));
            }
        }
    }
        else {
            setBoolean("rbFWL64B_0052", false);
            setBoolean("rbFWL64B_0054", true);
            // Over the ceiling, every later line and flag is set to 0 or false, so no value from
            // an earlier run survives.
            item7 = setLong("mFWL64B_0060", 0);
            item8  = setLong("mFWL64B_0070", 0);
            item10 = setLong("mFWL64B_0080", 0);
            setBoolean("rbFWL64B_0092", false);
            setBoolean("rbFWL64B_0094", false);
            item11 = setLong("mFWL64B_0100", 0);
            item11 = setLong("mFWL64B_0110", 0);
            setBoolean("rbFWL64B_0102", false);
            setBoolean("rbFWL64B_0104", false);
        }
        setLong("mF1040_1180", item11);
        // Applies the same filing-flag zeroing rule as worksheet A.
        if (!B("rbF1040_0160") || (B("rbF1040_FS2") && !B("rbF1040_0163"))) {
            setLong("mF1040_1180", 0);
        }

        // "NO" is written when the filing flags zeroed a positive worksheet credit, or when the
        // total failed the ceiling; otherwise the field is blanked. In both cases an overridden
        // field is left unchanged.
        if ((getLong("mF1040_1180")==0 && item11 > 0) || (B("rbFWL64B_0054"))) {
            if (!isOverride("chF1040_1183"))
            setString("chF1040_1183", "NO");
        }
        else {
            if (!isOverride("chF1040_1183"))
            setString("chF1040_1183", "");
        }
        addMsg("Number of Qualifying children", children);
        addMsg("11. Earned Income Credit", item11);
    }
}
