/*
 * Titles and marks the Indian certification form, then sets PMTID when sFMTID_0010 is not null.
 */
package Btax.montana;

import Btax.base.calc;

public class cmtind extends calc {

    public void docalc() {
        addTitle("Montana Indian Certification");
        setBoolean("rbFMTIND", true);

        setBoolean("PMTID", !isNull("sFMTID_0010"));

    }

}
