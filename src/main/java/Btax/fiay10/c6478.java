/*
 * Computes the IA 6478 ethanol credit in two parallel columns. For each column, the excess of 7210
 * over 60 percent of 7205 is multiplied by 0.025, and the form is printed if either credit is
 * positive.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c6478 extends calc {
    public void docalc() {
        setString("ssnFIA78_7200",nstrip(getString("ssnF1040_0010")));
        addTitle("IA 6478 Iowa Ethanol Blended Gasoline Income Tax Credit");
        setBoolean("rbFIA6478",true);

        // Example: 10000 in 7205 and 7000 in 7210 give 70 percent (7000 in the L5 field), a floor
        // of 6000, an excess of 1000 and a credit of 25. A zero 7205 yields 0 instead of dividing.
        long g1=getLong("mFIA78_7205")
                ,g1b=getLong("mFIA78_7235")
                ,gy1=getLong("mFIA78_7210")
                ,gy1b=getLong("mFIA78_7240")
                ,gq1=setLong("mFIA78_7215L5",setLong("mFIA78_97215",g1==0 ? 0 : (100f*gy1/g1))*100f)
                ,gq1b=setLong("mFIA78_7245L5",setLong("mFIA78_97245",g1b==0 ? 0 : (100f*gy1b/g1b))*100f)

                ,g2=setLong("mFIA78_7220",0.6f*g1)
                ,g2b=setLong("mFIA78_7250",0.6f*g1b)
                ,g3=nsetLong("mFIA78_7225",gy1-g2)
                ,g3b=nsetLong("mFIA78_7255",gy1b-g2b)
                ,g4=setLong("mFIA78_7230",g3*0.025f)
                ,g4b=setLong("mFIA78_7260",g3b*0.025f)
                ;

        setBoolean("PIA78",g4 > 0 || g4b > 0);
    }
}
