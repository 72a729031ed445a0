package Btax.fily10;

import Btax.base.calc;

public class cschm extends calc {

    @Override
    public void docalc() {

    addTitle("Illinois Schedule ED State Taxes");

             setBoolean("rbFILSCHM",true);


        // Each amount is read through nErrGetLong and the sum is stored through nsetLong; b0090
        // covers ten fields, from 0010 to 0080.
        long b0090=nsetLong("mFILSM_0090",
                                nErrGetLong("mFILSM_0010")
                            +   nErrGetLong("mFILSM_0020")
                            +   nErrGetLong("mFILSM_0040")
                            +   nErrGetLong("mFILSM_0050")
                            +   nErrGetLong("mFILSM_0060")
                            +   nErrGetLong("mFILSM_0070")
                            +   nErrGetLong("mFILSM_0072")
                            +   nErrGetLong("mFILSM_0073")
                            +   nErrGetLong("mFILSM_0074")
                            +   nErrGetLong("mFILSM_0080")
                            );

        // b0170 sums the nine SM fields 0100 to 0160, and mFILMB_9180 repeats it as the carried
        // subtotal that the MB total starts from.
        long b0170=nsetLong("mFILSM_0170",
                                  nErrGetLong("mFILSM_0100")
                                + nErrGetLong("mFILSM_0101")
                                + nErrGetLong("mFILSM_0102")
                                + nErrGetLong("mFILSM_0110")
                                + nErrGetLong("mFILSM_0120")
                                + nErrGetLong("mFILSM_0130")
                                + nErrGetLong("mFILSM_0140")
                                + nErrGetLong("mFILSM_0150")
                                + nErrGetLong("mFILSM_0160")
                                );

        long b9180=nsetLong("mFILMB_9180",
                  b0170
                );


        // The carried subtotal is added to the MB fields 0182 to 0414, so the SM lines count once,
        // through b9180; for example, 1200 carried plus 300 on MB lines gives 1500.
        long b0430=nsetLong("mFILMB_0430",
                    b9180
                +   nErrGetLong("mFILMB_0182")
                +   nErrGetLong("mFILMB_0184")
                +   nErrGetLong("mFILMB_0190")
                +   nErrGetLong("mFILMB_0200")
                +   nErrGetLong("mFILMB_0210")
                +   nErrGetLong("mFILMB_0220")
                +   nErrGetLong("mFILMB_0230")
                +   nErrGetLong("mFILMB_0250")
                +   nErrGetLong("mFILMB_0260")
                +   nErrGetLong("mFILMB_0270")
                +   nErrGetLong("mFILMB_0280")
                +   nErrGetLong("mFILMB_0290")
                +   nErrGetLong("mFILMB_0300")
                +   nErrGetLong("mFILMB_0310")

                +   nErrGetLong("mFILMB_0320")
                +   nErrGetLong("mFILMB_0330")
                +   nErrGetLong("mFILMB_0340")
                +   nErrGetLong("mFILMB_0350")
                +   nErrGetLong("mFILMB_0360")
                +   nErrGetLong("mFILMB_0370")
                +   nErrGetLong("mFILMB_0380")
                +   nErrGetLong("mFILMB_0390")
                +   nErrGetLong("mFILMB_0400")
                +   nErrGetLong("mFILMB_0401")
                +   nErrGetLong("mFILMB_0403")
                +   nErrGetLong("mFILMB_0404")
                +   nErrGetLong("mFILMB_0405")
                +   nErrGetLong("mFILMB_0406")
                +   nErrGetLong("mFILMB_0407")
                +   nErrGetLong("mFILMB_0408")
                +   nErrGetLong("mFILMB_0410")
                +   nErrGetLong("mFILMB_0412")
                +   nErrGetLong("mFILMB_0414")
                );


            // A positive total in either group sets both flags; when both totals are zero or less,
            // both flags are false.
            setBoolean("PILSM",b0430>0||b0090>0);
            setBoolean("PILMB",b0430>0||b0090>0);
            
        // 0230 takes the first total and 0330 the combined second total; c1040nr copies them into
        // mFILNB_0730 and mFILNB_0840.
        long b0230=setLong("mFIL40_0230",b0090);
        long b0330=setLong("mFIL40_0330",b0430);

    
    
    }

}
