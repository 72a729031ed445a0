/*
 * Walks the numbered 1099-G entries up to the first missing index, tags each with state IL and
 * sums their amounts into mFIL4B_0575A, which stays 0 when there are no entries; PIL9G follows
 * whether the base entry is empty.
 */
package Btax.fily10;

import Btax.base.calc;

public class c1099g extends calc {

    @Override
    public void docalc() {

    addTitle("Form 1099G Illinois");
    long total=0;
        setBoolean("rbFIL1099G", true);
        
        setBoolean("PIL9G", !isEmpty("rFIL9G_0020L35")); // some data was added
    
        for (int j=0;
            ! isNull("rFIL9G_0020L35_"+j) ; j++) {
            
            setString("stateFIL9G_0190L2_"+j,   "IL"     );

            setString("sFIL9G_0015L4",      NameControl("rFIL9G_0020L35")) ;

            total+=getLong("mFIL9G_0192_"+j);                    // each entry's amount is added to the total
            }
        
    setLong("mFIL4B_0575A",   total);
    
       }

}
