/*
 * Builds a credit total at 0150 from 25% of 0020, 40% of 0040 and the amount at 0070, less 0090,
 * plus 0110 through 0130. Partnership returns stop there and only set the print flag. Other
 * returns then build a limit from tax amounts read from the 1040, 1041 or 1120 family of forms and
 * from other credit forms, and the credit at 0390 is the smaller of the total and that limit.
 */
package Btax.f8884y10;

import Btax.base.calc;

/**
* <P>
* A calculation control for Form 8884 - New York Liberty Zone
* Credit.
* <P>
*/
public class c8884 extends calc {

    public void docalc() {
        addTitle("Form 8884 - New York Liberty Zone Credit");
            // Controls the print/input view form 8884.
        setBoolean("rbF8884",true);

        long l0020=nErrGetLong("mF8884_0020");
        long l0030=setLong("mF8884_0030",l0020*0.25);
        long l0040=nErrGetLong("mF8884_0040");
        long l0050=setLong("mF8884_0050",l0040*0.4);
        long l0060=setLong("mF8884_0060",l0030+l0050);
        long l0070=nErrGetLong("mF8884_0070");
        long l0080=setLong("mF8884_0080",l0060+l0070);
        long l0090=getLong("mF8884_0090");
        long l0100=setLong("mF8884_0100",l0080-l0090);
        long l0110=getLong("mF8884_0110");
        long l0120=getLong("mF8884_0120");
        long l0130=getLong("mF8884_0130");
        long l0150=setLong("mF8884_0150",l0100+l0110+l0120+l0130);
        addMsg("10. Total current year credit",l0150);

        // For 1065 returns no limit is applied, so the 0150 total alone decides the print flag.
        if (B("rbF1065")) {
            pFlag("P8884",l0150>0);
        }
        else {
            long l0170=0;
            long l0180=0;
            long l0190=0;
            // If none of the 1040, 1041 or 1120 flags is set, 0170 and 0180 stay 0 and the limit
            // rests on the other forms' amounts alone.
            if (B("rbF1040")) {
                l0170=getLong("mF1040_0915");
                l0180=getLong("mF6251_0400");
            }
            else if (B("rbF1041")) {
                l0170=getLong("mF1041_1205")+getLong("mF1041_1210");
                l0180=getLong("mF1041_2170");
            }
            else if (B("rbF1120")) {
                l0170=getLong("mF1120_1970");
                l0180=getLong("mF4626_0140");
            }
            l0170=setLong("mF8884_0170",l0170);
            l0180=setLong("mF8884_0180",l0180);
            l0190=setLong("mF8884_0190",l0170+l0180);

            long l0200=getLong("mF1116_1200");
            l0200=setLong("mF8884_0200",l0200);
            long l0210=getLong("mF2441_0336");
            l0210=setLong("mF8884_0210",l0210);
            long l0220=getLong("mFSCH3_0290");
            l0220=setLong("mF8884_0220",l0220);
            long l0230=getLong("mF8863_0590");
            l0230=setLong("mF8884_0230",l0230);
            long l0240=getLong("mF8880_0200");
            l0240=setLong("mF8884_0240",l0240);
            long l0250=getLong("mF1040_0955");
            l0250=setLong("mF8884_0250",l0250);
            long l0260=getLong("mF8396_0170");
            l0260=setLong("mF8884_0260",l0260);
            long l0270=getLong("mF8839_0297");
            l0270=setLong("mF8884_0270",l0270);
            long l0280=getLong("mF8859_0230");
            l0280=setLong("mF8884_0280",l0280);
            long l0290=getLong("mF5735_0170")+getLong("mF5735_0270");
            l0290=setLong("mF8884_0290",l0290);
            long l0300=setLong("mF8884_0300",0);
            long l0310=getLong("mF8834_0390");
            l0310=setLong("mF8884_0310",l0310);
            // Sums the amounts copied from the other forms; 0300 is always 0 here but stays in the
            // sum.
            long l0320=setLong("mF8884_0320",l0200+l0210+l0220+l0230+l0240+l0250+l0260+l0270+l0280+l0290+l0300+l0310);

            long l0330=setLong("mF8884_0330",l0190-l0320);
            long l0380;
            // A negative 0330 zeroes the limit lines and sets 0380 to 0, so 0390 can be no more
            // than 0.
            if (l0330<0) {
                long l0340=setLong("mF8884_0340",0);
                long l0350=setLong("mF8884_0350",0);
                long l0360=setLong("mF8884_0360",0);
                long l0370=getLong("mF8884_0370");
                l0380=setLong("mF8884_0380",0);
            }
            else {
                long l0340=nsetLong("mF8884_0340",l0170-l0320);
                // Example: 125000 at 0340 gives 0.25 × 100000 = 25000 at 0350.
                long l0350=nsetLong("mF8884_0350",0.25*(l0340-25000));
                long l0360=nsetLong("mF8884_0360",l0330-l0350);
                long l0370=getLong("mF8884_0370");
                l0380=nsetLong("mF8884_0380",l0360-l0370);
            }

            // Example: a total of 8000 at 0150 and a limit of 5000 at 0380 give 5000.
            long l0390=setLong("mF8884_0390",Math.min(l0150,l0380));
            pFlag("P8884",l0390>0);
            addMsg("21. Total current year credit",l0390);
        }
    }
}
