/*
 * Fills the Idaho miscellaneous statement header from the main form fields and marks the statement
 * as selected. It flags the statement for printing only when sFIDST_0080 holds a value.
 */
package Btax.fidy10;

import Btax.base.calc;

public class cstmt
    extends calc
{

    public void docalc()
    {
        setString("sFIDST_0060", getString("sFID40_0060"));
        setString("sFIDST_0065", getString("sFID40_0065"));
        setString("sFIDST_0070", getString("sFID40_0070"));
        setString("ssnFIDST_0055", getString("ssnF1040_0030"));
        addTitle("Idaho Misc Statement");
        setBoolean("rbFIDSTMT", true);
        setBoolean("PIDST", !isNull("sFIDST_0080"));
    }
}
