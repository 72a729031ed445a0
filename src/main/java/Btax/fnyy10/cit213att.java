/*
 * Marks the form and sets PNY13A when sFNY13A_0010L10 is not empty.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit213att extends calc {
  public void docalc() {
    addTitle("New York IT-213ATT");
    setBoolean("rbFNYIT213ATT", true);


    setBoolean("PNY13A", !isEmpty("sFNY13A_0010L10"));
  }
}
