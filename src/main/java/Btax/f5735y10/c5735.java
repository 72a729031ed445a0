/*
 * Computes Form 5735 from stored line values. Seven line totals each sum three input lines, their
 * sum is 0730, and two percentages of that sum decide the P5735 flag. Parts II to V run only when
 * their rb flags are set. Later parts read lines that earlier parts write: 1100, 1130 and 1140
 * from Part II, 1160 from Part III and 1230 from Part IV, so the blocks must keep their order.
 * Parts III and IV can each write mF1120_2010, and when both run, Part IV's value is the one left.
 */
package Btax.f5735y10;

import Btax.base.calc;

public class c5735 extends calc {
    
    public c5735() {
    }
    
    public void docalc() {

        long ll, pp;
        float ff, exemp;


        addTitle("Form 5735");
        setBoolean("rbF5735", true);
        
        // Each of 0660 to 0720 sums the same position across three input columns (for 0660 that is
        // 0450, 0520 and 0590), and pp accumulates them for 0730. The _06x0 copies are kept
        // because ll is reused, and 0740 and 0760 still need individual lines.
        pp = setLong("mF5735_0660", getLongTotal("mF5735_","0450,0520,0590"));
        long _0660 = pp;
        ll = setLong("mF5735_0670", getLongTotal("mF5735_","0460,0530,0600"));
        long _0670 = ll;
        pp += ll;
        ll = setLong("mF5735_0680", getLongTotal("mF5735_","0470,0540,0610"));
        long _0680 = ll;
        pp += ll;
        ll = setLong("mF5735_0690", getLongTotal("mF5735_","0480,0550,0620"));
        long _0690 = ll;
        pp += ll;
        ll = setLong("mF5735_0700", getLongTotal("mF5735_","0490,0560,0630"));
        long _0700 = ll;
        pp += ll;
        ll = setLong("mF5735_0710", getLongTotal("mF5735_","0500,0570,0640"));
        pp += ll;
        ll = setLong("mF5735_0720", getLongTotal("mF5735_","0510,0580,0650"));
        pp += ll;
        pp = setLong("mF5735_0730", pp);
        // 0740 adds 0660, 0690 and 0700, and 0750 is that sum as a percentage of 0730. For
        // example, 0740 = 85 with 0730 = 100 gives 85.0.
        ll = setLong("mF5735_0740", _0660+_0690+_0700);
        ff = setFloat("fF5735_0750", ((float)ll)*100f/(float)pp);
        // Below 80 percent, 0760 and 0770 are zeroed, so exemp is 0 and P5735 ends false.
        if( ff < 80f ){
            setLong("mF5735_0760", 0);
            exemp = setLong("fF5735_0770", 0L);
            
        } else {
            // 0760 is 0660 plus 0670 and 0680. Example: 70 + 5 + 5 = 80 with 0730 = 100, giving
            // 0770 = 80.0.
            ll = setLong("mF5735_0760", _0660+_0670+_0680);
            exemp = setFloat("fF5735_0770", ((float)ll)*100f/(float)pp);
        }
        // 0770 can reach 75 only on the branch where 0750 was at least 80.
        setBoolean("P5735", (exemp >= 75f));
        
        
        // Part II 
        if( B("rbF5735_II") ){
            // Part II: 0880 is 0780 + 0790 less 0860, where 0860 is 0820 + 0840 + 0850. 0890 is
            // 0810 less 0830.
            pp = setLong("mF5735_0800",       getLong("mF5735_0780") + getLong("mF5735_0790"));
            long _0810 = getLong("mF5735_0810");
            long _0820 = getLong("mF5735_0820");
            long _0830 = getLong("mF5735_0830");
            pp -= setLong("mF5735_0860",        _0820 + getLong("mF5735_0840") + getLong("mF5735_0850"));
            _0810 -= setLong("mF5735_0870", _0830);
            pp = setLong("mF5735_0880", pp);
            _0810 = setLong("mF5735_0890", _0810);
            long ll1 = getLong("mF5735_0900");
            long ll2 = getLong("mF5735_0910");
            long ll3 = getLong("mF5735_0920");
            long ll4 = getLong("mF5735_0930");
            long ll5 = getLong("mF5735_0940");
            // 0950 groups 0900, 0910 and 0930 against 0880, and 0960 groups 0920 and 0940 against
            // 0890. For example, 0880 = 500 with 0950 = 120 leaves 0970 = 380.
            long ll6 = setLong("mF5735_0950",  ll1+ll2+ll4);
            long ll7 = setLong("mF5735_0960",  ll3+ll5);
            setLong("mF5735_0970",pp-ll6);
            setLong("mF5735_0980",_0810-ll7);
            
            long ll8 =  getLong("mF5735_0990");
            ll1 = getLong("mF5735_1000");
            ll2 = getLong("mF5735_1010");
            ll3 = getLong("mF5735_1020");
            ll4 = getLong("mF5735_1030");
            ll5 = getLong("mF5735_1040");
            
            // The same split repeats: 0990, 1010 and 1030 go to 1050, and 1000, 1020 and 1040 go
            // to 1060.
            setLong("mF5735_1050", ll8+ll2+ll4);
            setLong("mF5735_1060", ll1+ll3+ll5);
            ll1 = getLong("mF5735_1070");
            ll2 = getLong("mF5735_1080");
            ll3 = getLong("mF5735_1090");


            // 1110 and 1120 are 1070 and 1080 as fractions of 1090, and 1130 and 1140 share 1100
            // by those fractions. For example, 1070 = 30, 1080 = 70, 1090 = 100 and 1100 = 1000
            // give 300 and 700.
            float f1 = setFloat("fF5735_1110", ll1*1f/ll3);
            float f2 = setFloat("fF5735_1120", ll2*1f/ll3);
            ll1 = getLong("mF5735_1100");
            setLong("mF5735_1130", ll1*f1);
            setLong("mF5735_1140", ll1*f2);
 
        }
        
        if( B("rbF5735_III") ){
             // Part III: 1170 is 1140 plus 40 percent of 1130, both read back from the stored
             // lines. For example, 1130 = 300 and 1140 = 700 give 1160 = 120 and 1170 = 820.
             ll = setLong("mF5735_1160", getLong("mF5735_1130")*0.4f);
             ll = setLong("mF5735_1170", getLong("mF5735_1140")+ll);
             if ( B("rbF1120") ){
                 setLong("mF1120_2010",ll);
             }
        }
        
        if( B("rbF5735_IV") ){
            long ll1 = getLong("mF5735_1130");
            long ll2 = getLong("mF5735_1140");
            
            // Part IV: 1220 is 1130 less 1210, and 1230 is that amount as a share of 1100. 1240
            // scaled by that share, plus 1210, is capped at 1130 and then added to 1140. For
            // example, 1130 = 300, 1210 = 100, 1100 = 1000 and 1240 = 500 give 1230 = 0.2, 1250 =
            // 100, 1260 = 200, 1270 = 200 and 1280 = 900 when 1140 = 700.
            long ll3 = setLong("mF5735_1210", getLong("mF5735_1190")+getLong("mF5735_1200"));
            ll = setLong("mF5735_1220", ll1-ll3);
            ff = setFloat("fF5735_1230", ((float)ll)/getLong("mF5735_1100"));
            
            
            ll = setLong("mF5735_1250", getLong("mF5735_1240")*ff);
            ll = setLong("mF5735_1260", ll3+ll );
            ll = setLong("mF5735_1270", Math.min(ll1,ll));
            ll = setLong("mF5735_1280", ll2+ll);
            if ( B("rbF1120") ){
                setLong("mF1120_2010",ll);
            }
        }
    
       
        if( B("rbF5735_V") ){
            // Part V: 1300 is (1130 - 1160) over 1100 and scales 1310 into 1320, while 1340 scales
            // 1330 by the ratio 1230 stored by Part IV.
            ff = setFloat("fF5735_1300", (float)setLong("mF5735_1290", getLong("mF5735_1130")-getLong("mF5735_1160"))
                                    /(float)getLong("mF5735_1100"));
            setLong("mF5735_1320", getLong("mF5735_1310")*ff);
            setLong("mF5735_1340", getLong("mF5735_1330")*getFloat("fF5735_1230"));
        }
    }

}
