/*
 * Sets rbFWIRC and PWIRC to true; nothing is computed.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cwirentcert extends calc {
    public void docalc() {
	addTitle("Wisconsin Rent Certificate");
	setBoolean("rbFWIRC", true);
	setBoolean("PWIRC", true);
    }
}
