package Btax.f8886y10;

import Btax.base.calc;

/**
* <P>
* A calculation control for Form 8886 - Reportable Transaction Disclosure Statement.
* <P>
*/
public class c8886 extends calc {

    public void docalc() {
        addTitle("Form 8886 - Reportable Transaction Disclosure Statement");
            // Controls the print/input view form 8886.
        setBoolean("rbF8886",true);

        // The form prints only when sF8886_0013 has an entry. No amounts are worked out here.
        setBoolean("P8886",!isEmpty("sF8886_0013"));
    }
}
