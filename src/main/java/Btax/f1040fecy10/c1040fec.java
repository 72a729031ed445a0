/*
 * Adds the mFFEC_0220_ amounts of the numbered Form FEC rows into mF1040_0379, stopping at the
 * first row whose rFFEC_0140_ field is null or after row 10, so at most 11 rows count.
 */
package Btax.f1040fecy10;

import Btax.base.calc;

public class c1040fec extends calc {
  
  public void docalc() {
  	addTitle("Form FEC");

    setBoolean("rbF1040FEC", true);

    
    long total = 0;
    
    for (int ii = 0; ; ii++){
    	if (isNull("rFFEC_0140_"+ii)) break;
    	total+= getLong("mFFEC_0220_"+ii);
    	if (ii >= 10) break;
    	
    }
    
	setLong("mF1040_0379", total);
    }
}
