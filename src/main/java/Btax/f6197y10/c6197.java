/*
 * Multiplies each of eleven counts by its own fixed amount into the line after it, sums the
 * products into 0120, and sets P6197 when that sum is non-zero.
 */
package Btax.f6197y10;

import Btax.base.calc;

public class c6197 extends calc {
    
    public c6197() {
    }
    
    public void docalc() {

        long ll;
        boolean rt;
        rt = false;
        
        ll=0;

        // For example, 2 in 0010 and 1 in 0020 give 0015 = 2000 and 0025 = 1300, and with every
        // other count zero, 0120 = 3300.
        ll+=setLong("mF6197_0015",(1000L*getLong("mF6197_0010")));
        ll+=setLong("mF6197_0025",(1300L*getLong("mF6197_0020")));
        ll+=setLong("mF6197_0035",(1700L*getLong("mF6197_0030")));
        ll+=setLong("mF6197_0045",(2100L*getLong("mF6197_0040")));
        ll+=setLong("mF6197_0055",(2600L*getLong("mF6197_0050")));
        ll+=setLong("mF6197_0065",(3000L*getLong("mF6197_0060")));
        ll+=setLong("mF6197_0075",(3700L*getLong("mF6197_0070")));
        ll+=setLong("mF6197_0085",(4500L*getLong("mF6197_0080")));
        ll+=setLong("mF6197_0095",(5400L*getLong("mF6197_0090")));
        ll+=setLong("mF6197_0105",(6400L*getLong("mF6197_0100")));
        ll+=setLong("mF6197_0115",(7700L*getLong("mF6197_0110")));
        ll=setLong("mF6197_0120",ll);
        if( ll != 0L ){
           rt = true;
        }
        
        setBoolean("P6197",rt);
        
    }
}
