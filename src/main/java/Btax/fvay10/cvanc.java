/*
 * Marks the schedule as present and fills it from mFNC40_, fFNC40_ and dFNC40_ fields. Each value
 * is copied with the getter and setter of its own kind, so decimals, dates and whole amounts keep
 * their types. The checked box of C1 to C5 becomes a number in 0051L1.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cvanc extends calc
{
  public void docalc()
  {
    setBoolean("rbFVASCHNC",true);
    setBoolean("PVANC",true);
    // The boxes are tested from C1 upward and the first checked one wins; none checked gives 0.
    setLong("mFVANC_0051L1",B("rbFNC40_0150C1")?1:
                            B("rbFNC40_0150C2")?2:
                            B("rbFNC40_0150C3")?3:
                            B("rbFNC40_0150C4")?4:
                            B("rbFNC40_0150C5")?5:
                            0);
    // fFNC40_0770 is copied here and again into fFVANC_0068.
    setDouble("fFVANC_0052",getDouble("fFNC40_0770"));
    setLong("mFVANC_0053",getLong("mFNC40_0390"));
    setLong("mFVANC_0054",getLong("mFNC40_0410"));
    setLong("mFVANC_0055",getLong("mFNC40_0415"));
    setLong("mFVANC_0056",getLong("mFNC40_0495"));
    setLong("mFVANC_0057",getLong("mFNC40_0395"));
    setLong("mFVANC_0058",getLong("mFNC40_0400"));
    setLong("mFVANC_0059",getLong("mFNC40_0645"));
    setLong("mFVANC_0060",getLong("mFNC40_0650"));
    setLong("mFVANC_0061",getLong("mFNC40_0405"));
    setLong("mFVANC_0062",getLong("mFNC40_0655"));
    setLong("mFVANC_0063",getLong("mFNC40_0420"));
    setLong("mFVANC_0064",getLong("mFNC40_0720"));
    setLong("mFVANC_0065",getLong("mFNC40_0725"));
    setLong("mFVANC_0066",getLong("mFNC40_0730"));
    setLong("mFVANC_0067",getLong("mFNC40_0735"));
    setDouble("fFVANC_0068",getDouble("fFNC40_0770"));
    // The four dates are taken in the order 0310A, 0310C, 0310B, 0310D.
    setDate("dFVANC_0069",getDate("dFNC40_0310A"));
    setDate("dFVANC_0070",getDate("dFNC40_0310C"));
    setDate("dFVANC_0071",getDate("dFNC40_0310B"));
    setDate("dFVANC_0072",getDate("dFNC40_0310D"));
    setLong("mFVANC_0073",getLong("mFNC40_0305F45L12"));
    setLong("mFVANC_0074",getLong("mFNC40_0665"));
    setDouble("fFVANC_0075",getDouble("fFNC40_0670"));
    setLong("mFVANC_0076",getLong("mFNC40_0680"));
    setLong("mFVANC_0077",getLong("mFNC40_0685"));
    setLong("mFVANC_0078",getLong("mFNC40_0690"));
    setLong("mFVANC_0079L2",getLong("mFNC40_0755"));
    // 0080 to 0087 take their sources out of numeric order, with 0545 and 0555 landing at 0085 and
    // 0086.
    setLong("mFVANC_0080",getLong("mFNC40_0550"));
    setLong("mFVANC_0081",getLong("mFNC40_0560"));
    setLong("mFVANC_0082",getLong("mFNC40_0565"));
    setLong("mFVANC_0083",getLong("mFNC40_0570"));
    setLong("mFVANC_0084",getLong("mFNC40_0575"));
    setLong("mFVANC_0085",getLong("mFNC40_0545"));
    setLong("mFVANC_0086",getLong("mFNC40_0555"));
    setLong("mFVANC_0087",getLong("mFNC40_0580"));
    setLong("mFVANC_0088",getLong("mFNC40_0630"));
    setLong("mFVANC_0089",getLong("mFNC40_0745"));
    setLong("mFVANC_0090",getLong("mFNC40_0635"));
  }
}
