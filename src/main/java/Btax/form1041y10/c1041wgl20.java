package Btax.form1041y10;

import Btax.base.calc;

public class c1041wgl20 extends calc {
    public void docalc() {
        addTitle("Form 1041 - Exemption Worksheet for Qualified Disability Trusts Only - Line 20");

        long c1,c2,c3,c4,c5,c7,c8,c9;
        float c6;
        c1=3650;
        c2=getLong("mFWL20_0020");
        c3=166800;
        c4=setLong("mFWL20_0040",Math.max(0L,c2-c3));
        // An excess above 122500 skips the reduction steps and stores a fixed exemption of 2433.
        if(c4>122500){
            c5=setLong("mFWL20_0050",0);
            c6=setFloat("fFWL20_0060",0.00f);
            c7=setLong("mFWL20_0070",0);
            c8=setLong("mFWL20_0080",0);
            c9=setLong("mFWL20_0090",2433);
        } else {
            // number of 2500 steps, a partial step counting as a whole one
            c5=setLong("mFWL20_0050",(long)Math.ceil(c4/2500.0));
            // Each step removes 2 percent; for example, an excess of 5000 gives 2 steps, while
            // 5001 gives 3 steps and a rate of 0.06.
            c6=setFloat("fFWL20_0060",(float)(c5*.02));
            c7=setLong("mFWL20_0070",(long)(c1*c6));
            c8=setLong("mFWL20_0080",c7/3.0);
            c9=setLong("mFWL20_0090",c1-c8);
        }
        addMsg("1.",c1);
        addMsg("2.",c2);
        addMsg("3.",c3);
        addMsg("4.",c4);
        addMsg("5.",c5);
        addMsg("6.",c6);
        addMsg("7.",c7);
        addMsg("8.",c8);
        addMsg("9. Exemption", c9);
    }
}
