package Btax.f8881y10;

import Btax.base.calc;

/**
* <P>
* A calculation control for Form 8881 - Credit for Small Employer Pension
* Plan Startup Costs.
* <P>
*/
public class c8881 extends calc {

    public void docalc() {
        addTitle("Form 8881 - Credit for Small Employer Pension Plan Startup Costs");
            // Controls the print/input view form 8881.
        setBoolean("rbF8881",true);

        long l0020=nErrGetLong("mF8881_0020");
        // Half of line 1 capped at 1000, so at most 500. For example, 2400 gives 500 and 600 gives
        // 300.
        long l0030=Math.min(l0020,1000)/2;
        l0030=setLong("mF8881_0030",l0030);

        long l0040=nErrGetLong("mF8881_0040");
        long l0050=setLong("mF8881_0050",l0030+l0040);

        // The credit is capped at 500, and the print flag below follows this capped value.
        long l0060=setLong("mF8881_0060",Math.min(l0050,500));
        if (l0060>500) addError("Must be < 500","mF8881_0060");
        pFlag("P8881",l0060>0);

        // Print/Input Messages.
        addMsg("1.",l0020);
        addMsg("2.",l0030);
        addMsg("3.",l0040);
        addMsg("4.",l0050);
        addMsg("5. Total current year credit",l0060);
    }
}
