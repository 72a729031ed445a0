/*
 * Drives the IA 148 credit set. It runs each sub-credit calculation whose rb flag is set through
 * CallSub, then fills ten credit rows. It posts the two column totals to mFIA40_0615 and
 * mFIA40_0690 and sets PIA48 when either total is positive.
 */
package Btax.fiay10;

public class c148 extends Btax.base.calc {

  public void docalc() {
  
    addTitle("IA 148 E85 Gasoline Promotion Tax Credit");
    setBoolean("rbFIA148",true);
    long result5906;
    long result6103;
    
    setString("ssnFIA48_5800", nstrip(getString("ssnF1040_0010")));
    
    // Each sub-credit runs only if its flag is set; otherwise its P flag is written false. c133
    // reads mFIA40_0615, so that total is written here before the sub-credits run, and again
    // near the end of this method.
    setLong ("mFIA40_0615",getLongTotal("mFIA48_","5806,5816,5826,5836,5846,5856,5866,5876,5886,5896"));
    // A disabled sub-credit has its P flag written false, so that flag reads false rather than
    // keeping any prior value.
    if (B("rbFIA128") ) { CallSub(new c128());}
    else { setBoolean("PIA28",false); }
    if (B("rbFIA128A") ) { CallSub(new c128a());}
    else { setBoolean("PIA2A",false); }
    if (B("rbFIA133") ) { CallSub(new c133());}
    else { setBoolean("PIA33",false); }
    if (B("rbFIA134") ) { CallSub(new c134());}
    else { setBoolean("PIA34",false); }
    if (B("rbFIA135") ) { CallSub(new c135());}
    else { setBoolean("PIA35",false); }
    if (B("rbFIA3468") ) { CallSub(new c3468());}
    else { setBoolean("PIA68",false); }
    if (B("rbFIA4136") ) { CallSub(new c4136());}
    else { setBoolean("PIA36",false); }
    if (B("rbFIA6478") ) { CallSub(new c6478());}
    else { setBoolean("PIA78",false); }
    if (B("rbFIA8801") ) { CallSub(new c8801());}
    else { setBoolean("PIA01",false); }
    if (B("rbFIA8864") ) { CallSub(new c8864());}
    else { setBoolean("PIA64",false); }
    
    // Each row's 5x05 is the sum of its 5x03 and 5x04; these must be written before the 5x08 lines
    // below, which read them.
    setLong ("mFIA48_5805",getLong("mFIA48_5803") + getLong("mFIA48_5804"));
    setLong ("mFIA48_5815",getLong("mFIA48_5813") + getLong("mFIA48_5814"));
    setLong ("mFIA48_5825",getLong("mFIA48_5823") + getLong("mFIA48_5824"));
    setLong ("mFIA48_5835",getLong("mFIA48_5833") + getLong("mFIA48_5834"));
    setLong ("mFIA48_5845",getLong("mFIA48_5843") + getLong("mFIA48_5844"));
    setLong ("mFIA48_5855",getLong("mFIA48_5853") + getLong("mFIA48_5854"));
    setLong ("mFIA48_5865",getLong("mFIA48_5863") + getLong("mFIA48_5864"));
    setLong ("mFIA48_5875",getLong("mFIA48_5873") + getLong("mFIA48_5874"));
    setLong ("mFIA48_5885",getLong("mFIA48_5883") + getLong("mFIA48_5884"));
    setLong ("mFIA48_5895",getLong("mFIA48_5893") + getLong("mFIA48_5894"));
    
    // Each row's 5x08 is 5x05 less 5x06 and 5x07, e.g. 1000 - 600 - 100 = 300.
    setLong ("mFIA48_5808",getLong("mFIA48_5805") - getLong("mFIA48_5806") - getLong("mFIA48_5807"));
    setLong ("mFIA48_5818",getLong("mFIA48_5815") - getLong("mFIA48_5816") - getLong("mFIA48_5817"));
    setLong ("mFIA48_5828",getLong("mFIA48_5825") - getLong("mFIA48_5826") - getLong("mFIA48_5827"));
    setLong ("mFIA48_5838",getLong("mFIA48_5835") - getLong("mFIA48_5836") - getLong("mFIA48_5837"));
    setLong ("mFIA48_5848",getLong("mFIA48_5845") - getLong("mFIA48_5846") - getLong("mFIA48_5847"));
    setLong ("mFIA48_5858",getLong("mFIA48_5855") - getLong("mFIA48_5856") - getLong("mFIA48_5857"));
    setLong ("mFIA48_5868",getLong("mFIA48_5865") - getLong("mFIA48_5866") - getLong("mFIA48_5867"));
    setLong ("mFIA48_5878",getLong("mFIA48_5875") - getLong("mFIA48_5876") - getLong("mFIA48_5877"));
    setLong ("mFIA48_5888",getLong("mFIA48_5885") - getLong("mFIA48_5886") - getLong("mFIA48_5887"));
    setLong ("mFIA48_5898",getLong("mFIA48_5895") - getLong("mFIA48_5896") - getLong("mFIA48_5897"));
    // Sums the ten 5x06 amounts, which this method reads but never writes.
    result5906 = setLong ("mFIA48_5906",getLongTotal("mFIA48_","5806,5816,5826,5836,5846,5856,5866,5876,5886,5896"));
    setLong ("mFIA40_0615",result5906);
    // Sums the ten 60x3 amounts, one per row; none of the row arithmetic above writes them.
    result6103 = setLong ("mFIA48_6103",getLongTotal("mFIA48_","6003,6013,6023,6033,6043,6053,6063,6073,6083,6093"));
    setLong ("mFIA40_0690",result6103);
    setBoolean("PIA48", result5906 > 0 || result6103 >0);
  }
}
