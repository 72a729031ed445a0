/*
 * Only marks the form as present; no figures are calculated here.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit1121 extends calc {
  
  public cit1121() {
  }
  
  public void docalc(){
    addTitle("New York IT-112.1");
    setBoolean("rbFNYIT1121",true);
    setBoolean("PNY1121",true);
  }
  
}
