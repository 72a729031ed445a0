/*
 * Copies mFMI140_0195 into the 4013 worksheet. It then caps the 6826 amount by the sum of the six
 * zone entries and scales the result by 0.009 and by the employee figure.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c4013 extends calc {
    public void docalc() {
        addTitle("Michigan 4013");
        setBoolean("rbFMI4013", true);

        setLong("mFMI13_6810", getLong("mFMI140_0195"));

        long zone1Population = getLong("mFMI13_6812");
        long zone1Wages = getLong("mFMI13_6814");
        long zone2Population = getLong("mFMI13_6816");
        long zone2Wages = getLong("mFMI13_6818");
        long zone3Population = getLong("mFMI13_6820");
        long zone3Wages = getLong("mFMI13_6822");
        long totalZoneWage = setLong("mFMI13_6824", (zone1Population + zone1Wages + zone2Population + zone2Wages + zone3Population + zone3Wages));
        long averageWage = getLong("mFMI13_6826");
        averageWage = Math.min(totalZoneWage, averageWage);
        averageWage = setLong("mFMI13_6828", 0.009F * averageWage);
        long averageEmployees = getLong("mFMI13_6830");
        // Example: 6 entered in 6830 gives 6 * 100 / 12 = 50. With 6828 at 900, 6834 becomes 900 *
        // 50 / 100 = 450.
        averageEmployees = setLong("mFMI13_6832", averageEmployees * 100.0 / 12.0);
        averageWage = setLong("mFMI13_6834", averageWage * averageEmployees / 100.0);

        setBoolean("PMI4013", averageWage > 0);
    }
}
