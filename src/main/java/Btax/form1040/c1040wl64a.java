/*
 * Computes the earned income credit in two passes. It first finds the credit on the earned-income
 * amount. When a second income figure read from mF1040_0770 differs from that amount and is at or
 * above a limit set by the child count, it also finds the credit on that figure and keeps the
 * smaller of the two. The static CalcEic computes each credit and is also called by c1040wl64b.
 * docalc writes every line to its worksheet field and puts the result in mF1040_1180. c1040wl64b
 * writes that field too, so whichever of the two runs later decides its value.
 */
package Btax.form1040;

import Btax.base.calc;

public class c1040wl64a extends calc {
    public void docalc() {
        addTitle("Form 1040 Worksheet Line 66 Worksheet A - Earned Income Credit");
        boolean joint = B("rbF1040_FS2");
        // Worksheet A is flagged active at the start; the last statement of docalc sets rbFWL64A
        // again, this time to whether the final credit is positive.
        setBoolean("rbFWL64A", true);
        setBoolean("rbFWL64B", false);
        
        // The child count picks the CalcEic bracket: any count of 3 or more shares one bracket,
        // and a negative count matches none of them and gives a 0 credit.
        int children = getInt("mFWL64A_0025");
        long item2;
        long item3;
        long item5;
        long item6;
//        Item 1 - Earned Income
        long item1 = setLong("mFWL64A_0010", getLong("mFWL64_0524"));
//        Calculate Earned Income Credit on item 1
        item2 = nsetLong("mFWL64A_0020", CalcEic(item1, children, B("rbF1040_FS2")));
        if (item2==0) {
            item3 = setLong("mFWL64A_0030", 0);
            item5 = setLong("mFWL64A_0050", 0);
            item6 = setLong("mFWL64A_0060", 0);
            setBoolean("rbFWL64A_0042", false);
            setBoolean("rbFWL64A_0044", false);            
        }
        else {
            item3 = setLong("mFWL64A_0030", getLong("mF1040_0770"));
            if (item1==item3) {
    //        Item 3 is the same as item 1 - credit from item 2 applies
                setBoolean("rbFWL64A_0042", true);
                setBoolean("rbFWL64A_0044", false);
                item5 = setLong("mFWL64A_0050", 0);
                item6 = setLong("mFWL64A_0060", item2);
                setBoolean("rbFWL64A_0052", false);
                setBoolean("rbFWL64A_0054", false);
            }
            else {
                setBoolean("rbFWL64A_0042", false);
                setBoolean("rbFWL64A_0044", true);
                // The test is strictly less-than, so an amount exactly at a limit, such as 16450
                // for a single filer with children, takes the branch that computes a second
                // credit.
                if ((children==0 && item3 < (joint ? 12500 : 7500))
                  || (children>0 && item3 < (joint ? 21500 : 16450))) {
    //            Below the limit - credit from item 2 applies
                    item5 = setLong("mFWL64A_0050", 0);
                    item6 = setLong("mFWL64A_0060", item2);
                    setBoolean("rbFWL64A_0052", true);
                    setBoolean("rbFWL64A_0054", false);
                }
                else {
    //            calc credit for item 3 and take the smaller credit
                    setBoolean("rbFWL64A_0052", false);
                    setBoolean("rbFWL64A_0054", true);
                    item5 = setLong("mFWL64A_0050", CalcEic(item3, children, B("rbF1040_FS2")));
                    item6 = setLong("mFWL64A_0060", Math.min(item2, item5));
                }
            }
        }
        setLong("mF1040_1180", item6);
        // The credit on the form is forced to 0 when rbF1040_0160 is unset, or on a joint return
        // when rbF1040_0163 is unset; the worksheet lines keep their computed values.
        if (!B("rbF1040_0160") || (B("rbF1040_FS2") && !B("rbF1040_0163"))) {
            setLong("mF1040_1180", 0);
        }
        addMsg("Number of Qualifying children", children);
        addMsg("1.", item1);
        addMsg("2.", item2);
        addMsg("3.", item3);
        addMsg("5.", item5);
        addMsg("6. Earned Income Credit", item6);
    setBoolean("rbFWL64A", item6>0);
    }

//  Calculates Earned Income Credit amount given the parameters.
    public static long CalcEic(long item1, int children, boolean joint) {
        // The midpoint band value is used in the amount formulas, while the raw item1 decides
        // which phase-out branch applies.
        double earnedIncomeCredit = 0;
        // Rounds item1 down to a multiple of 50 and adds 25, the midpoint of its 50-wide band:
        // 4010 and 4049 both become 4025.
        long earnedIncome = (item1/50*50)+25;
        
        if (children==0) {
            int startingIncome = 13440;
            int maxCredit = 457;
            // phaseOutRate holds maxCredit divided by the phase-out percentage, rounded half up:
            // 457/.0765 = 5973.9 gives 5974, so the phase-out starts at 13440 - 5974 = 7466, or
            // 12466 on a joint return.
            int phaseOutRate = (int)((maxCredit/.0765) + .5);
            int startingPhaseOut = startingIncome - phaseOutRate;
            if (joint) startingPhaseOut = startingPhaseOut + 5000;
            // The phase-in cutoff is maxCredit over the phase-in rate, truncated to whole bands
            // and moved to the band midpoint: 457/.0765/50 = 119 bands, giving 5975. Below it the
            // credit is band times rate, e.g. 4025 * .0765 = 307.9, returned as 308.
            if (earnedIncome < (long)((maxCredit/.0765)/50)*50+25) earnedIncomeCredit = earnedIncome*.0765;
            else if (item1 < startingPhaseOut) earnedIncomeCredit = maxCredit;
            else if (item1 < startingIncome + (joint ? 5000 : 0)) earnedIncomeCredit = maxCredit - (earnedIncome - startingPhaseOut)*.0765;
            else earnedIncomeCredit = 0;
        }
        else if (children==1) {
            int startingIncome = 35535;
            int maxCredit = 3050;
            // With one child: 3050/.1598 gives 19086, so the phase-out starts at 16449, and the
            // phase-in cutoff is 8975. For a single filer with 20000, the band is 20025 and the
            // credit is 3050 - 3576 * .1598 = 2478.56, returned as 2479.
            int phaseOutRate = (int)(maxCredit/.1598 + .5);
            int startingPhaseOut = startingIncome - phaseOutRate;
            if (joint) startingPhaseOut = startingPhaseOut + 5000;
            if (earnedIncome < (long)((maxCredit/.34)/50.0)*50 + 25) earnedIncomeCredit = earnedIncome*.34;
            else if (item1 < startingPhaseOut) earnedIncomeCredit = maxCredit;
            else if (item1 < startingIncome + (joint ? 5000 : 0)) earnedIncomeCredit = maxCredit - (earnedIncome - startingPhaseOut)*.1598;
            else earnedIncomeCredit = 0;
        }
        else if (children==2) {
            int startingIncome = 40363;
            int maxCredit = 5036;
            // With two children: 5036/.2106 gives 23913, so the phase-out starts at 16450, and the
            // phase-in cutoff from 5036/.4 is 12575.
            int phaseOutRate = (int)(maxCredit/.2106 + .5);
            int startingPhaseOut = startingIncome - phaseOutRate;
            if (joint) startingPhaseOut = startingPhaseOut + 5000;
            if (earnedIncome < (long)((maxCredit/.4)/50)*50 + 25) earnedIncomeCredit = earnedIncome*.4;
            else if (item1 < startingPhaseOut) earnedIncomeCredit = maxCredit;
            else if (item1 < startingIncome + (joint ? 5000 : 0)) earnedIncomeCredit = maxCredit - (earnedIncome - startingPhaseOut)*.2106;
            else earnedIncomeCredit = 0;
        }
        else if (children>=3) {
            int startingIncome = 43352;
            int maxCredit = 5666;
            // With three or more children: 5666/.2106 gives 26904, so the phase-out starts at
            // 16448, and the phase-in cutoff from 5666/.45 is also 12575.
            int phaseOutRate = (int)((maxCredit/.2106) + .5);
            int startingPhaseOut = startingIncome - phaseOutRate;
            if (joint) startingPhaseOut = startingPhaseOut + 5000;
            if (earnedIncome < (long)((maxCredit/.45)/50)*50 + 25) earnedIncomeCredit = earnedIncome*.45;
            else if (item1 < startingPhaseOut) earnedIncomeCredit = maxCredit;
            else if (item1 < startingIncome + (joint ? 5000 : 0)) earnedIncomeCredit = maxCredit - (earnedIncome - startingPhaseOut)*.2106;
            else earnedIncomeCredit = 0;                
        }
        // The item1 check is needed because an income of 0 or less still lands in band 25 (Java
        // division truncates toward zero) and would otherwise earn, for example, 25 * .0765 = 2.
        if (earnedIncomeCredit < 0 || item1 <= 0) earnedIncomeCredit = 0;
        // Adding 0.5 before the cast rounds the non-negative credit half up to whole units.
        return((long)(0.5+earnedIncomeCredit));
    }

    
}
