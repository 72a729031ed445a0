/*
 * Calls setPrep to pair each FPREP field with a preparer key such as name, ein or telephone, then
 * adds an error on the SSN field when both it and the EIN field are empty.
 */
package Btax.ffireprepy10;

import Btax.base.calc;

public class cprep extends calc {
    @Override
    public void docalc() {
        setPrep("rFPREP_1340", "name");
        setPrep("rbFPREP_1350", "selfemp");
        setPrep("ssnFPREP_1360", "ssnptin");
        setPrep("rFPREP_1370", "firmname");
        setPrep("einFPREP_1380", "ein");
        setPrep("sFPREP_1385", "address");
        setPrep("rFPREP_1390", "city");
        setPrep("stateFPREP_1400", "state");
        setPrep("zipFPREP_1400", "zip");
        setPrep("telFPREP_1420", "telephone");
        if (isEmpty("ssnFPREP_1360") && isEmpty("einFPREP_1380")) {
            addError("Must enter SSN or EIN", "ssnFPREP_1360");
        }
    }
}
