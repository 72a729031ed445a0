/*
 * Only adds the IT-209 title and sets its own selection flag to true.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit209 extends calc {
	public void docalc() {
        
        addTitle("New York IT-209");
        
        setBoolean ("rbFNYIT209", true);
	}
}
