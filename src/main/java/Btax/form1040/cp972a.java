package Btax.form1040;

import Btax.base.calc;

public class cp972a extends calc {
    public void docalc() {
        addTitle("Publication 972 Child Tax Credit Worksheet");
       long line1 = getLong("mFWL53_0012");    //Number of qualifying children
        setLong("mFP972A_0010", line1);
        long creditPerChild = (1000);
        long line3 = setLong("mFP972A_0020", line1*creditPerChild);
        long line4 = setLong("mFP972A_0030", getLong("mF1040_0770"));
        // Each add-on counts only when its presence flag is set.
        long otherIncomEarned = setLong("mFP972A_0040", (B("P2555") ? getLong("mF2555_1260")+getLong("mF2555_1310") : 0)
                        + (B("P2555S") ? getLong("mF2555S_1260")+getLong("mF2555S_1310") : 0)
                        + (B("P2555Z") ? getLong("mF2555Z_1260") : 0)
                        + (B("P2555ZS") ? getLong("mF2555ZS_1260") : 0)
                        + (B("P4563") ? getLong("mF4563_0460") : 0)
                        + (B("P4563S") ? getLong("mF4563S_0460") : 0));
        long line5 = setLong("mFP972A_0050", line4 + otherIncomEarned);          
        //  Lines 6 through 10
        
        long line6 = setLong("mFP972A_0060", B("rbF1040_FS2") ? 110000 : (B("rbF1040_FS3") ? 55000 : 75000));
        long line9;
        long line10;
        if (line6 > line5) {
                setBoolean("rbFP972A_0080", true);
                setBoolean("rbFP972A_0070", false);
                line9 = setLong("mFP972A_0090", 0);
                line10 = setLong("mFP972A_0100", 0);
        }
        else {
                setBoolean("rbFP972A_0080", false);
                setBoolean("rbFP972A_0070", true);
                //  Excess rounded up to the next multiple of 1000
                double excessThousands =  Math.ceil((line5-line6)/1000.0);
                line9 = nsetLong("mFP972A_0090", (long)excessThousands*1000.0);
                line10 = nsetLong("mFP972A_0100", line9 * 0.05);
        }
        //  If item 3 <= item 10 then the credit is 0 else deduct item 10 from item 3
        long line13;
        if (line3 > line10) {
                setBoolean("rbF972A_0120", false);
                setBoolean("rbF972A_0130", true);
                long line11 = setLong("mFP972A_0140", line3-line10);
                long line12 = setLong("mFP972A_0150", getLong("mF1040_0920"));
                long line12c = setLong("mFP972A_0170", getLong("mF1040_0923"));
                long line12d = setLong("mFP972A_0180", getLong("mF1040_0925"));
                long line12e = setLong("mFP972A_0190", getLong("mF1040_0930"));
                long line12f = setLong("mFP972A_0200", getLong("mF1040_0935"));               
                long line12g = setLong("mFP972A_0204", getLong("mF1040_0950"));   
                long line13a = setLong("mFP972A_0210", getLongTotal("mFP972A_", "0170,0180,0190,0200,0204"));           
                long line13b;
                if (!B("P8396") &&
                    !B("P8859") &&
                    !B("P5695")) {
                    setBoolean("rbFP972B", false);
                    setBoolean("rbF972A_0220", true);
                    setBoolean("rbF972A_0230", false);
                    line13b = setLong("mFP972A_0240", line13a);

                }
                else {
                    //  Have to run Publication 972B worksheet
                    setBoolean("rbF972A_0220", false);
                    setBoolean("rbF972A_0230", true);
                    CallSub(new cp972b());
                    line13b = getLong("mFP972A_0240");
                }
                long line13c = nsetLong("mFP972A_0250", line12 - line13b);

                if (line11 > line13c) {
                        setBoolean("rbF972A_0260", false);
                        setBoolean("rbF972A_0270", true);
                        line13 = setLong("mFP972A_0280", line13c);
                }
                else {
                        setBoolean("rbF972A_0260", true);
                        setBoolean("rbF972A_0270", false);
                        line13 = setLong("mFP972A_0280", line11);
                }          
        }   
        else {
                setBoolean("rbFP972B", false);
                long line11 = setLong("mFP972A_0140", 0);
                long line12 = setLong("mFP972A_0150", 0);
                long line12b = setLong("mFP972A_0160", 0);
                long line12c = setLong("mFP972A_0170", 0);
                long line12d = setLong("mFP972A_0180", 0);
                long line12e = setLong("mFP972A_0190", 0);
                long line12f = setLong("mFP972A_0200", 0);               
                long line12g = setLong("mFP972A_0204", 0);   
                long line13a =setLong("mFP972A_0210", 0);           
                long line13b = setLong("mFP972A_0240", 0); 
                long line13c = setLong("mFP972A_0250", 0);
                line13 = setLong("mFP972A_0280", 0);
                setBoolean("rbF972A_0120", true);
                setBoolean("rbF972A_0130", false);
                setBoolean("rbF972A_0220", false);
                setBoolean("rbF972A_0230", false);
                setBoolean("rbF972A_0260", false);
                setBoolean("rbF972A_0270", false);
                }               
         // rbF8812 is true only when the tax limit was the smaller figure; the zero-credit branch
         // clears 0270, so it is false there.
         setBoolean("rbF8812", B("rbF972A_0270"));
         setLong("mF1040_0955", line13);
        setBoolean("rbFP972A", line3 > 0);
        addMsg("13. Child Tax Credit", line13);
    }
}
