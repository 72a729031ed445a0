/*
 * Computes the IA 8864 biodiesel credit: when 7410 is more than half of 7405, the credit is 7410
 * times 0.03, otherwise zero.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c8864 extends calc {
    public void docalc() {
        setString("ssnFIA64_7400",nstrip(getString("ssnF1040_0010")));
        addTitle("IA 8864 Biodiesel Blended Fuel Tax Credit");
        setBoolean("rbFIA8864",true);

        long g1=getLong("mFIA64_7405")
                ,gy1=getLong("mFIA64_7410");
        // percentage of biodiesel gallons
        float ggx=setFloat("fFIA64_97415",g1==0 ? 0 : 100f*gy1/g1);
        // Exactly 50 percent does not qualify; for example, 600 of 1000 gallons gives 6000 in the
        // L5 field and 18 in 7425.
        long ggq=setLong("mFIA64_7415L5",ggx*100f)
                ,g2=setLong("mFIA64_7420",ggx > 50 ? gy1 : 0)
                ,g3=setLong("mFIA64_7425",g2*0.03f)
                ;

        setBoolean("PIA64",g3 > 0);
    }
}
