/*
 * Fills one schedule of percentages in the keyed store and writes a chosen result to fFNY3S_0040.
 * Three ratio pairs give 0150, 0270 and 0300, which are averaged over the pairs that have any
 * data. Three more pairs, each with its numerator cut to 60%, give the sum 0440 and its third
 * 0450, and one last pair gives 0480. The final value is 0480 if nonzero, else 0450, else 0310.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3satt_scha extends calc {

  public cct3satt_scha() {
	}

  public void docalc(){
    setBoolean("rbFNYCT3SATT",true);
    setBoolean("rbFNYCT3SATTA",true);  
    setBoolean("PNYAS",true);
    long m0030=getLong("mFNYAS_0030");
    long m0040=getLong("mFNYAS_0040");
    long m0050=getLong("mFNYAS_0050");
    long m0060=getLong("mFNYAS_0060");
    long m0070=getLong("mFNYAS_0070");
    long m0080=getLong("mFNYAS_0080");
    long m0090=getLong("mFNYAS_0090");
    long m0100=getLong("mFNYAS_0100");
    long m0110=getLong("mFNYAS_0110");
    long m0120=getLong("mFNYAS_0120");
    long m0130=setLong("mFNYAS_0130",m0030+m0050+m0070+m0090+m0110);
    long m0140=setLong("mFNYAS_0140",m0040+m0060+m0080+m0100+m0120);
    // A zero denominator yields 100 when the numerator is nonzero and 0 when both are zero, so an
    // empty pair never divides by zero.
    double f0150=setDouble("fFNYAS_0150",m0140==0?(m0130==0?0:100.0):m0130*100.0/m0140);
    long m0160=getLong("mFNYAS_0160");
    long m0170=getLong("mFNYAS_0170");
    long m0180=getLong("mFNYAS_0180");
    long m0190=getLong("mFNYAS_0190");
    long m0200=getLong("mFNYAS_0200");    
    long m0210=getLong("mFNYAS_0210");    
    long m0220=getLong("mFNYAS_0220");    
    long m0230=getLong("mFNYAS_0230");
    long m0240=getLong("mFNYAS_0240");
    long m0250=getLong("mFNYAS_0250");
    long m0260=setLong("mFNYAS_0260",m0160+m0180+m0200+m0220+m0240 );
    long m0265=setLong("mFNYAS_0265",m0170+m0190+m0210+m0230+m0250 );
    double f0270=setDouble("fFNYAS_0270",m0265==0?(m0260==0?0:100.0):m0260*100.0/m0265);
    long m0280=getLong("mFNYAS_0280");
    long m0290=getLong("mFNYAS_0290");
    double f0300=setDouble("fFNYAS_0300",m0290==0?(m0280==0?0:100.0):m0280*100.0/m0290);
    double t=0;
    // t counts only pairs with a nonzero side; e.g. 30/60, 0/0 and 20/80 give (50 + 0 + 25) / 2 =
    // 37.5, and no data at all gives 100.
    if(m0130!=0||m0140!=0) t++;
    if(m0260!=0||m0265!=0) t++;
    if(m0280!=0||m0290!=0) t++;
    double f0310=setDouble("fFNYAS_0310",t==0?100.0:(f0150+f0270+f0300 )/t);
    long m0320=getLong("mFNYAS_0320");
    long m0330=getLong("mFNYAS_0330");
    long m0340=setLong("mFNYAS_0340",m0320*0.6);
    double f0350=setDouble("fFNYAS_0350",m0330==0?(m0340==0?0:100):m0340*100.0/m0330);
    long m0360=getLong("mFNYAS_0360");
    long m0370=getLong("mFNYAS_0370");
    long m0380=setLong("mFNYAS_0380",m0360*0.6);
    double f0390=setDouble("fFNYAS_0390",m0370==0?(m0380==0?0:100):m0380*100.0/m0370);
    long m0400=getLong("mFNYAS_0400");
    long m0410=getLong("mFNYAS_0410");
    long m0420=setLong("mFNYAS_0420",m0400*0.6);
    double f0430=setDouble("fFNYAS_0430",m0410==0?(m0420==0?0:100):m0420*100.0/m0410);
    double f0440=setDouble("fFNYAS_0440",f0350+f0390+f0430);
    // Divides by a fixed 3, unlike the averaging for 0310, so a pair with no data still lowers
    // 0450.
    double f0450=setDouble("fFNYAS_0450",f0440/3.0);
    long m0460=getLong("mFNYAS_0460");
    long m0470=getLong("mFNYAS_0470");
    double f0480=setDouble("fFNYAS_0480",m0470==0?(m0460==0?0:100):m0460*100.0/m0470);
    setDouble("fFNY3S_0040",(f0480!=0?f0480:(f0450!=0?f0450:f0310)));
  }

}
