/*
 * Builds the IA 6251 alternative minimum tax from federal Form 6251 and Schedule A amounts plus a
 * few Iowa-only entries, and writes the result to the IA 1040 field mFIA40_0570. The adjustments
 * are summed into 3730 and added to amounts taken from the IA 1040, giving 3765. That amount is
 * reduced by an exemption that phases out above a threshold, and the remainder is multiplied by
 * 0.067. That figure is then reduced by the IA 1040 difference in 3805. Because it reads IA 1040
 * fields, those must already hold their computed values when this runs.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c6251 extends calc {
    /**
     * Locals are assigned in declaration order. Fields read only with getLong (3610, 3665, 3695,
     * 3700, 3715, 3740, 3745, 3760, 3815, 3820) keep whatever was entered. The other fields are
     * overwritten from other forms on every run.
     */
    public void docalc() {
        addTitle("IA 6251 Alternative Minimum Tax - Individuals");

        setBoolean("rbFIA6251",true);

        setString("ssnFIA51_3600",nstrip(getString("ssnF1040_0010")));

        // Exemption example: with none of boxes C1 and C3 to C6 checked, 3770 is 35000 and 3775 is
        // 150000. An amount of 170000 in 3765 is 20000 over, which becomes 5000 after the 0.25
        // factor. The exemption falls to 30000, and 140000 times 0.067 gives 9380. C3 or C4
        // selects 17500 and 75000 whatever the other boxes hold. For the proration below, 40 in
        // 3815 over 100 in 3820 turns 1000 in 3810 into 400.
        long g7=setLong("mFIA51_3605",getLong("mF6251_0045"))
                ,g8=getLong("mFIA51_3610")
                ,g9=setLong("mFIA51_3615",getLong("mF6251_0085"))
                ,g10=setLong("mFIA51_3620",getLong("mF6251_0087"))
                ,g11=setLong("mFIA51_3625",getLong("mFSCHA_0465"))
                ,g12=setLong("mFIA51_3630",getLong("mF6251_0089"))
                ,g13=setLong("mFIA51_3635",getLong("mF6251_0118"))
                ,g14=setLong("mFIA51_3640",getLong("mF6251_0114"))
                ,g15=setLong("mFIA51_3645",getLong("mF6251_0104"))
                ,g16=setLong("mFIA51_3650",getLong("mF6251_0122"))
                ,g17=setLong("mFIA51_3655",getLong("mF6251_0106"))
                ,g18=setLong("mFIA51_3660",getLong("mF6251_0130"))
                ,g19=getLong("mFIA51_3665")
                ,g20=setLong("mFIA51_3670",getLong("mF6251_0146"))
                ,g21=setLong("mFIA51_3675",getLong("mF6251_0110"))
                ,g22=setLong("mFIA51_3680",getLong("mF6251_0134"))
                ,g23=setLong("mFIA51_3685",getLong("mF6251_0126"))
                ,g24=setLong("mFIA51_3690",getLong("mF6251_0138"))
                ,g25=getLong("mFIA51_3695")
                ,g26=getLong("mFIA51_3700")
                ,g27=setLong("mFIA51_3705",getLong("mF6251_0142"))
                ,g28=setLong("mFIA51_3710",getLong("mF6251_0102"))
                ,g29=getLong("mFIA51_3715")
                ,g30=setLong("mFIA51_3720",getLong("mF6251_0267"))
                ,g18to30=setLong("mFIA51_3725",g18+g19+g20+g21+g22+g23+g24+g25+g26+g27+g28+g29+g30)
                ,g31=setLong("mFIA51_3730",g7+g8+g9+g10+g11+g12+g13+g14+g15+g16+g17+g18to30)
                ,g32=setLong("mFIA51_3735",getLong("mFIA40_0555"))
                ,g33=getLong("mFIA51_3740")
                ,g34=getLong("mFIA51_3745")
                ,g37=setLong("mFIA51_3750",g32-g33-g34)
                ,g38=setLong("mFIA51_3755",g31+g37)
                ,g39=getLong("mFIA51_3760")
                ,g40=setLong("mFIA51_3765",g38-g39)
                // exemption amount and phase-out threshold depend on which rbFIA40_0305 boxes are checked
                ,g41=setLong("mFIA51_3770",!B("rbFIA40_0305F46C3") && !B("rbFIA40_0305F46C4")
                        ? !B("rbFIA40_0305F46C1") && !B("rbFIA40_0305F46C5") && !B("rbFIA40_0305F46C6") ? 35000 : 26000
                        : 17500)
                ,g42=setLong("mFIA51_3775",!B("rbFIA40_0305F46C3") && !B("rbFIA40_0305F46C4")
                        ? !B("rbFIA40_0305F46C1") && !B("rbFIA40_0305F46C5") && !B("rbFIA40_0305F46C6") ? 150000 : 112500
                        : 75000)
                ,g43=nsetLong("mFIA51_3780",g40-g42)
                ,g44=setLong("mFIA51_3785",g43*0.25)
                ,g45=nsetLong("mFIA51_3790",g41-g44)
                ,g46=setLong("mFIA51_3795",g40-g45)
                ,g47=setLong("mFIA51_3800",g46*0.067)
                ,g48=setLong("mFIA51_3805",getLong("mFIA40_0560")-getLong("mFIA40_0595"))
                ,g49=nsetLong("mFIA51_3810",g47-g48)
                ,g50=getLong("mFIA51_3815")
                ,g51=getLong("mFIA51_3820")
                ;

        // without line 3820 the full amount is used, otherwise it is prorated by the 3815/3820 ratio
        if(g51 == 0)
            setLong("mFIA40_0570",g49);
        else
            setLong("mFIA40_0570",setLong("mFIA51_3830",g49*setFloat("fFIA51_3825",(float)g50/g51)));

        // PIA51 is set even when the tax is zero, so cia lists the IA 6251 whenever this
        // calculation has run.
        setBoolean("PIA51",true);
    }
}
