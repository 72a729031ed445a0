/*
 * Fills the calculated Form 5074 cells. It builds four column totals from fixed lists of mF5074_
 * cells, takes two differences of those totals, sets a print flag, and adds two payment totals. It
 * then reports six of the figures as messages. Each value that setLong returns feeds the next
 * step.
 */
package Btax.f5074y10;

import Btax.base.calc;

public class c5074 extends calc {
  public void docalc() {
    setBoolean("rbF5074",true);
    addTitle("Form 5074 - Allocation of Individual Income tax to Guam or the CNMI");
   
    long _L0280 = setLong("mF5074_0280",getLongTotal("mF5074_","0120,0130,0140,0150,0160,0170,0180,0190,0200,0210,0220,0230,0240,0250,0263"));
    long _L0285 = setLong("mF5074_0285",getLongTotal("mF5074_","0125,0135,0145,0155,0165,0175,0185,0195,0205,0215,0225,0235,0245,0255,0275"));
    long _L0430 = setLong("mF5074_0430",getLongTotal("mF5074_","0290,0300,0310,0320,0330,0340,0350,0360,0370,0380,0390,0400"));
    long _L0435 = setLong("mF5074_0435",getLongTotal("mF5074_","0295,0305,0315,0325,0335,0345,0355,0365,0375,0385,0395,0405"));
    
    // Each difference subtracts one total from its partner. For example, 50000 - 2000 gives 48000.
    long _L0440 = setLong("mF5074_0440",_L0280 - _L0430);
    long _L0445 = setLong("mF5074_0445",_L0285 - _L0435);
    
    // P5074 is on when either difference is nonzero, so a negative difference also turns it on.
    setBoolean("P5074",_L0440 !=0 || _L0445 != 0);
    
    long _L0490 = setLong("mF5074_0490",getLongTotal("mF5074_","0450,0460,0470,0480"));
    long _L0495 = setLong("mF5074_0495",getLongTotal("mF5074_","0455,0465,0475,0485"));
  
    addMsg("16a. Total Income Guam",_L0280);
    addMsg("30a. Adjusted Gross income Guam",_L0440);
    addMsg("35a. Total Payments Guam",_L0490);
    addMsg("16b. Total Income CNMI",_L0285);
    addMsg("30b. Adjusted Gross income CNMI",_L0445);
    addMsg("35b. Total Payments CNMI",_L0495);

  }
}
