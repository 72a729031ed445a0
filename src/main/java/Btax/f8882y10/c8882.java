/*
 * Computes a credit from 25% of the amount at 0020, 10% of the amount at 0040 and the amount at
 * 0060, capped at 150000. On 1041 returns the entered 0150 is subtracted from the credit into
 * 0160; other returns have both set to 0, and printing is flagged when the credit is positive.
 */
package Btax.f8882y10;

import Btax.base.calc;

/**
* <P>
* A calculation control for Form 8882 - Credit for Employer-Provided
* Childcare Facilities and Services.
* <P>
*/
public class c8882 extends calc {

    public void docalc() {
        addTitle("Form 8882 - Credit for Employer-Provided Childcare Facilities and Services");
            // Controls the print/input view form 8882.
        setBoolean("rbF8882",true);

        long l0020=nErrGetLong("mF8882_0020");
        long l0030=setLong("mF8882_0030",l0020*0.25);
        long l0040=nErrGetLong("mF8882_0040");
        long l0050=setLong("mF8882_0050",l0040*0.1);
        long l0060=nErrGetLong("mF8882_0060");
        long l0070=setLong("mF8882_0070",l0030+l0050+l0060);
        // Example: 400000 at 0020 and 100000 at 0040 give 100000 and 10000; with 50000 at 0060 the
        // sum is 160000, held to 150000.
        long l0090=setLong("mF8882_0090",Math.min(l0070,150000));

        if (B("rbF1041")) {
            long l0150=getLong("mF8882_0150");
            long l0160=setLong("mF8882_0160",l0090-l0150);
        }
        else {
            long l0150=setLong("mF8882_0150",0);
            long l0160=setLong("mF8882_0160",0);
        }

        pFlag("P8882",l0090>0);

        // Print/Input Messages.
        addMsg("1.",l0020);
        addMsg("2.",l0030);
        addMsg("3.",l0040);
        addMsg("4.",l0050);
        addMsg("5.",l0060);
        addMsg("6.",l0070);
        addMsg("7. Total current year credit",l0090);
    }
}
