/*
 * Has no calculation: docalc sets no values or flags.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct46 extends calc {

  public cct46() {
	}

  public void docalc(){
  }

}
