/*
 * Computes the IA 8801 prior-year minimum tax credit: the sum of 7305 and 7310 is limited by the
 * IA 1040 tax difference less the IA 6251 amount in mFIA51_3800, and the unused part goes to 7350.
 * It reads mFIA51_3800, so it depends on IA 6251 already being computed.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c8801 extends calc {
    public void docalc() {
        setString("ssnFIA01_7300",getString("ssnF1040_0010"));
        addTitle("IA 8801 Credit for Prior Year Minimum Tax for Individuals, Estates and Trusts");
        setBoolean("rbFIA8801",true);

        long g1=getLong("mFIA01_7305")
                ,g2=getLong("mFIA01_7310")
                ,g3=setLong("mFIA01_7315",g1+g2)
                ,g11=setLong("mFIA01_7320",getLong("mFIA40_0560")-getLong("mFIA40_0595"))
                ,g12=setLong("mFIA01_7325",getLong("mFIA51_3800"))
                ,g13=nsetLong("mFIA01_7330",g11-g12)
                ,g14=setLong("mFIA01_7335",Math.min(g3,g13))
                ,g15=setLong("mFIA01_7340",g3)
                ,g16=setLong("mFIA01_7345",g14)
                ,g17=nsetLong("mFIA01_7350",g15-g16)
        ;

        setBoolean("PIA01",g14 > 0 || g17 > 0);
    }
}
