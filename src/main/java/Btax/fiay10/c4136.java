/*
 * Computes the IA 4136 motor fuel credit over six fuel lines. For each line it subtracts a second
 * entered amount from the first and multiplies the difference by that line's fixed rate. It then
 * subtracts a third entered amount and sums the six results into mFIA36_2935. Each derived value
 * is both stored with setLong and kept in a local, so later steps use the local rather than
 * re-reading the field. PIA36 follows that total, and cia checks PIA36 to list the form.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c4136 extends calc {
    public void docalc() {
        addTitle("IA 4136 Computation of Iowa Motor Fuel Tax Credit");

        setBoolean("rbFIA4136",true);

        setString("ssnFIA36_2803",nstrip(getString("ssnF1040_0010")));

        // Worked line: 1200 in 2815 less 200 in 2820 gives 1000 in 2825, which at 0.207 gives 207
        // in 2830; less 50 from 2835 leaves 157 in 2840. Nothing here stops a difference from
        // going negative, so a line can reduce the total.
        long g89=getLong("mFIA36_2815")
                ,g905=getLong("mFIA36_2816")
                ,g90A=getLong("mFIA36_2845")
                ,g90B=getLong("mFIA36_2846")
                ,g90C=getLong("mFIA36_2875")
                ,g90D=getLong("mFIA36_2905")

                ,g89e=getLong("mFIA36_2820")
                ,g905e=getLong("mFIA36_2821")
                ,g90Ae=getLong("mFIA36_2850")
                ,g90Be=getLong("mFIA36_2851")
                ,g90Ce=getLong("mFIA36_2880")
                ,g90De=getLong("mFIA36_2910")

                ,g89by=setLong("mFIA36_2825",g89-g89e)
                ,g905by=setLong("mFIA36_2826",g905-g905e)
                ,g90Aby=setLong("mFIA36_2855",g90A-g90Ae)
                ,g90Bby=setLong("mFIA36_2856",g90B-g90Be)
                ,g90Cby=setLong("mFIA36_2885",g90C-g90Ce)
                ,g90Dby=setLong("mFIA36_2915",g90D-g90De)

                // credit per fuel type at its rate
                ,g8e=setLong("mFIA36_2830",g89by*0.207)
                ,g9e=setLong("mFIA36_2831",g905by*0.21)
                ,gAe=setLong("mFIA36_2860",g90Aby*0.19)
                ,gBe=setLong("mFIA36_2861",g90Bby*0.19)
                ,gCe=setLong("mFIA36_2890",g90Cby*0.225)
                ,gDe=setLong("mFIA36_2920",g90Dby*0.2)

                ,g89e2=getLong("mFIA36_2835")
                ,g905e2=getLong("mFIA36_2836")
                ,g90Ae2=getLong("mFIA36_2865")
                ,g90Be2=getLong("mFIA36_2866")
                ,g90Ce2=getLong("mFIA36_2895")
                ,g90De2=getLong("mFIA36_2925")

                ,g1e=setLong("mFIA36_2840",g8e-g89e2)
                ,g2e=setLong("mFIA36_2841",g9e-g905e2)
                ,g3e=setLong("mFIA36_2870",gAe-g90Ae2)
                ,g4e=setLong("mFIA36_2871",gBe-g90Be2)
                ,g5e=setLong("mFIA36_2900",gCe-g90Ce2)
                ,g6e=setLong("mFIA36_2930",gDe-g90De2)

                ,gi=setLong("mFIA36_2935",g1e+g2e+g3e+g4e+g5e+g6e)
                ;

        // A zero or negative total leaves PIA36 false, and cia then leaves the IA 4136 PDF out of
        // the list.
        setBoolean("PIA36",gi>0);
    }
}
