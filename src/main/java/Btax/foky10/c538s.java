/*
 * Form 538-S adds two checkboxes (1 each) and two federal amounts into 9499, and saves that sum in
 * 9499A. It builds an income total in 0745 from federal and Oklahoma fields. It sets 0760 and 0550
 * to 40 times F20L2, raising POK538S when that is positive.
 */
package Btax.foky10;

import Btax.base.calc;

public class c538s extends calc
{

    public void docalc() {
        addTitle("Oklahoma 538-S");
        setBoolean("rbFOK538S", true);

        setLong("mFOK51_9499", 
        	setLong("mFOK51_9403", (B("rbFOK51_0305F8") ? 1L : 0L)) +
        	setLong("mFOK51_9419", (B("rbFOK51_0305F11") ? 1L : 0L)) +
        	setLong("mFOK51_9436", getLong("mF1040_0240") + getLong("mF1040_0247")) +
        	setLong("mFOK51_9469", getLong("mF1040_0350"))
        );
        // 9499A must be copied here, before 0760 overwrites 9499 with F20L2, or the earlier sum is
        // lost.
        setLong("mFOK51_9499A", getLong("mFOK51_9499"));

        long line0665 = setLong("mFOK51_0665", getLong("mF1040_0375"));
        
        long line0675 = setLong("mFOK51_0675", getLong("mF1040_0380") + getLong("mF1040_0394"));
        
        long line0735 = setLong("mFOK51_0735", getLongTotal("mFOK51_", "9418,9435,9450,9468,9485,9497"));

        long l4 = getLong("mF1040_1040");
        long l5 = getLong("mF1040_1080");
        long l6 = getLong("mF1040_1188");
        long l7 = l4 + l5 - l6;
        	
        long l8 = setLong("mFOK51_0680", getLong("mF1040_0557"));
        
        long l9 = getLong("mFOK51_0690");
        long l10 = setLong("mFOK51_0695", getLong("mF1040_0480") + getLong("mF1040_0495"));
        long l11 = setLong("mFOK51_0710", getLong("mF1040_0697"));
        
        long l12;
        // 0725 stays 0 when federal 0552 is zero; otherwise 2400 is added, so 500 becomes 2900.
        if(getLong("mF1040_0552") == 0L){
        	l12 = setLong("mFOK51_0725", 0L);
        }else{
        	l12 = setLong("mFOK51_0725", getLong("mF1040_0552") + 2400L);
        }

        setLong("mFOK51_0745", line0665 + line0675 + line0735 + l8 + l9 + l10 + l11 + l12 + setLong("mFOK51_0730", getLong("mF1040_1105")) + getLong("mFOK51_0685") + setLong("mFOK51_0805", getLong("mF1040_0470") + getLong("mF1040_0510")) + setLong("mFOK51_0670", getLong("mF1040_0440") + getLong("mF1040_0520")) + getLong("mFOK51_0740"));
        
        // An F20L2 of 3 gives 120, which is also copied to 0550.
        long line0760 = setLong("mFOK51_0760", setLong("mFOK51_9499", getLong("mFOK51_0305F20L2")) * 40L);

        setLong("mFOK51_0550", line0760);

        setBoolean("POK538S", line0760 > 0L);
    }
}
