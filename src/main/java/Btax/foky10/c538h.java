/*
 * Form 538-H gathers income from federal lines, W-2 entries and Oklahoma fields into 0745. When
 * that income is 12000 or less, it turns 0750 minus 1 percent of the income into a credit held
 * between 0 and 200. The credit goes to 0755, 9850 and 0545, and POK538H is set when it is
 * positive. Above 12000, all of these are zero.
 */
package Btax.foky10;

import Btax.base.calc;

public class c538h extends calc
{

    public void docalc() {
        addTitle("Oklahoma 538-H");
        setBoolean("rbFOK538H", true);
        
        long line0665 = setLong("mFOK51_0665", getLong("mF1040_0375"));
        
        long line0675 = setLong("mFOK51_0675", getLong("mF1040_0380") + getLong("mF1040_0394"));
        
        long line0735 = setLong("mFOK51_0735", getLongTotal("mFOK51_", "9418,9435,9450,9468,9485,9497"));

        long l7 = getLong("mF1040_1040") + getLong("mF1040_1080") - getLong("mF1040_1188");
        // add amounts of every W-2 entry
        for(int index = 0; !isNull("rFW2_0050_" + index); index++){
           l7 = l7 + getLong("mFW2_0150_" + index) + getLong("mFW2_0170_" + index);
        }

        // Each setLong inside the sum writes its own component field while its result is added in,
        // so 0680, 0695, 0710, 0725, 0730, 0805 and 0670 are written as part of building this
        // total.
        long line0745 = setLong("mFOK51_0745", line0665 + line0675 + line0735 + setLong("mFOK51_0680", l7) + getLong("mFOK51_0690") + setLong("mFOK51_0695", getLong("mF1040_0480") + getLong("mF1040_0495")) +
        		setLong("mFOK51_0710", getLong("mF1040_0697")) + setLong("mFOK51_0725", getLong("mF1040_0552")) + setLong("mFOK51_0730", getLong("mF1040_1180") + getLong("mF1040_1192")) + getLong("mFOK51_0685") + setLong("mFOK51_0805", getLong("mF1040_0470") + getLong("mF1040_0510")) + setLong("mFOK51_0670", getLong("mF1040_0440") + getLong("mF1040_0520")) + getLong("mFOK51_0740"));

        long l8 = getLong("mFOK51_0750");
        
        long line0755 = 0L;
        long line9850 = 0L;
        // Exactly 12000 still takes the credit branch; only values above it zero the result.
        if(line0745 > 12000L){
        	setLong("mFOK51_9840", 0L);
        	line0755 = setLong("mFOK51_0755", 0L);
        	line9850 = setLong("mFOK51_9850", 0L); //No credit due to income level above $12,000
            setLong("mFOK51_9855", 0L);
        } else {
        	// 1 percent of the total is subtracted from 0750, with the result held at 200. For
        	// example, 250 minus 100 (from 10000) gives 150. It is zero if 0750 is smaller.
        	line0755 = setLong("mFOK51_0755", Math.max(0L, Math.min(200L, l8 - setLong("mFOK51_9840", line0745 * 0.01D))));
            line9850 = setLong("mFOK51_9850", line0755);
            // 9855 is zero in both branches.
            setLong("mFOK51_9855", 0L);
        }

        setBoolean("POK538H", line9850 > 0L);
        setLong("mFOK51_0545", line9850);
    }
}
