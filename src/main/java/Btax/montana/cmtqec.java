/*
 * Titles and marks the qualified endowment form, then sets PMTQC when sFMTQC_0010 is not null.
 */
package Btax.montana;

import Btax.base.calc;

public class cmtqec extends calc {

    public void docalc() {
        addTitle("Montana Qualified Endowment Credit");
        setBoolean("rbFMTQEC", true);

        setBoolean("PMTQC", !isNull("sFMTQC_0010"));
    }

}
