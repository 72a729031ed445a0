/*
 * Sets rbFNYIT135 true, and sets PNY135 true only when sFNY135_0020L35 is non-empty.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit135 extends calc {
  public void docalc() {
    addTitle("New York IT-135");
    
    setBoolean("rbFNYIT135", true);
    setBoolean("PNY135", !isEmpty("sFNY135_0020L35"));
  }
}
