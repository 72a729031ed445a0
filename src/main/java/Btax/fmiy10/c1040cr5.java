/*
 * Computes the MI-1040CR-5 amount and passes it to c1040 through mFMI140_0665, setting PMIRC5 when
 * it is positive. It reads the results of c1040cr and c1040cr2 through their PMI140C and PMIR2
 * flags, so it depends on those running first.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040cr5 extends calc
{
    public void docalc()
    {

        addTitle("Michigan MI-1040CR-5");
        setBoolean("rbFMI1040CR5", true);

        if (B("rbFMISCHEDULECR5"))
            {
            CallSub(new cschcr5());
            }

        //big total
        long lBig=setLong("mFMIRC5_5688",setLong("mFMIRC5_5680",getLong("mFMIC5_9000")) +
                                         getLong("mFMIRC5_5686"));

        //household income from the 1040CR and 1040CR-2

        long total=setLong("mFMIRC5_5692",setLong("mFMIRC5_9020",(B("PMI140C") ? getLong("mFMI140C_1185") :0)+
        (B("PMIR2") ? getLong("mFMIR2_1185") : 0))+getLong("mFMIRC5_5690"));
        // 3.5% of household income is subtracted, so 20000 gives 700.
        long lSmall1=nsetLong("mFMIRC5_5698",getLong("mFMIRC5_5694")-setLong("mFMIRC5_5696",total*.035));
        

        long lSmall2=setLong("mFMIRC5_9000",(B("PMI140C") ? getLong("mFMI140C_1275") :0)+
                                             (B("PMIR2") ? getLong("mFMIR2_1275") : 0) );

        long lSmall3=setLong("mFMIRC5_5700",lSmall1+lSmall2);
        // When lSmall3 is below the 5688 total, lSmall3 goes to mFMI140_0665 and the detail lines
        // are zeroed. Otherwise the amount is 5688 less lSmall2, so 500 less 300 gives 200.
        if (lSmall3<lBig)
            {
            setLong("mFMI140_0665",lSmall3);
            setBoolean("PMIRC5",lSmall3>0);
            setLong("mFMIRC5_5702",0);
            setLong("mFMIRC5_9010",0);
            setLong("mFMIRC5_5704",0);
            }
        else
            {
            long lSmall5=nsetLong("mFMIRC5_5704",setLong("mFMIRC5_5702",lBig)-setLong("mFMIRC5_9010",lSmall2));
            setLong("mFMI140_0665",lSmall5);
            setBoolean("PMIRC5",lSmall5>0);
            }



    }
}
