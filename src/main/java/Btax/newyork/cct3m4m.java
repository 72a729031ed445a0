package Btax.newyork;

import Btax.base.calc;

public class cct3m4m extends calc
{
    public void docalc()
    {
    	setBoolean("rbFNYMM",true);
      setBoolean("PNYMM",true);
        CallSub(new cct3m4m_part2());
        CallSub(new cct3m4m_scha());
        
        long data_0010 = getLong("mFNYMM_0010");
        // Example: 0010 = 1,000,000 with a factor of 0.5 gives 500,000, and 0040 at 0.17 is then
        // 85,000.
        long data_0030 = setLong("mFNYMM_0030",data_0010*getDouble("fFNYMM_0020"));
        long data_0040 = setLong("mFNYMM_0040",data_0030*0.17);
        long line70 = setLong("mFNYMM_0070",data_0040+getLong("mFNYMM_0050")+getLong("mFNYMM_0060"));
        long line80 = getLong("mFNYMM_0080");
        long line100 = nsetLong("mFNYMM_0110",line70-line80);
        long data_0130 = getLong("mFNYMM_0130");
        long data_0140 = getLong("mFNYMM_0140");
        long data_0150 = getLong("mFNYMM_0150");
        long line160 = setLong("mFNYMM_0160",line100+data_0130+data_0140+data_0150);
        nsetLong("mFNYMM_0170",line80-line70);
        getLong("mFNYMM_0180");
        getLong("mFNYMM_0190");
        getLong("mFNYMM_0200");
        setLong("mFNYMM_1280",line160);
    }
}
