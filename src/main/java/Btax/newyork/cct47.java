/*
 * Scales a sum by a ratio, reduces it by a phase-out on 0190, then caps the result by a limit from
 * the NY20 values 1090 and 1120. The allowed amount 0330 is written back to mFNY20_1420, and the
 * rest carries to 0340 and 0380.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct47 extends calc {

  public cct47() {
	}

  public void docalc(){
    setBoolean("rbFNYCT47",true);
    long m0070=getLong("mFNY47_0070");
    long m0080=getLong("mFNY47_0080");
    long m0090=setLong("mFNY47_0090",m0070+m0080);
    long m0100=getLong("mFNY47_0100");
    long m0110=nsetLong("mFNY47_0110",m0090-m0100);
    double f0140;
    long m0120,m0130;
    // With no positive 0110 the factor is 1; otherwise e.g. 600 + 400 less 200 gives 0110 = 800,
    // 0120 = 400, 0130 = 600 and a factor of 0.6.
    if(m0110<=0){
      m0120=0;
      setLong("mFNY47_0120",m0120);
      m0130=0;
      setLong("mFNY47_0130",m0130);
      f0140=1;
      setDouble("fFNY47_0140", f0140);
    }else{
      m0120=setLong("mFNY47_0120",m0110*0.5);
      m0130=setLong("mFNY47_0130",m0100+m0120);
      f0140=setDouble("fFNY47_0140",m0130*1.0/m0090);
    }
    long m0150=getLong("mFNY47_0150");
    long m0160=getLong("mFNY47_0160");
    long m0170=setLong("mFNY47_0170",m0150+m0160);
    long m0180=setLong("mFNY47_0180",m0170*f0140);
    long m0190=getLong("mFNY47_0190");
    // 0200 is the part of 0190 above 200000, at most 100000, so 0210 runs up to 1; e.g. 0190 =
    // 250000 gives 0.5 and removes half of 0180.
    long m0200=nsetLong("mFNY47_0200",Math.min(m0190-200000,100000));
    double f0210=setDouble("fFNY47_0210",m0200/100000.0);
    long m0220=setLong("mFNY47_0220",m0180*f0210);
    long m0230=nsetLong("mFNY47_0230", m0180-m0220);
    long m0240,m0260;
    long m0250=setLong("mFNY47_0250",m0230+(m0240=getLong("mFNY47_0240")));
        
    // 0260 is the nested 0390 - 0400 + 0420, which is also stored as 0430.
    long m0270=setLong("mFNY47_0270",m0250-(m0260=setLong("mFNY47_0260",
        setLong("mFNY47_0430",nsetLong("mFNY47_0410",getLong("mFNY47_0390")-getLong("mFNY47_0400"))+getLong("mFNY47_0420")))));    
    long m0290=getLong("mFNY47_0290");
    long m0280=setLong("mFNY47_0280",getLong("mFNY20_1090"));
    long m0310=setLong("mFNY47_0310",getLong("mFNY20_1120"));
    long m0300=nsetLong("mFNY47_0300",m0280-m0290);
    long m0330=nsetLong("mFNY47_0330",Math.min(m0270,
        nsetLong("mFNY47_0320",m0300-m0310)));
    setLong("mFNY20_1420",m0330);
    long m0340=nsetLong("mFNY47_0340",m0270-m0330);
    long m0350=setLong("mFNY47_0350",Math.min(m0230,m0340));
    long m0360=getLong("mFNY47_0360"),m0370=getLong("mFNY47_0370");
    long m0380=setLong("mFNY47_0380",m0340-m0360-m0370);
    setBoolean("PNY47",m0330!=0||m0340!=0);
  }

}
