/*
 * Defaults the name and SSN from F1040 fields when they are empty and not overridden. It builds
 * the 1030 subtotal that is subtracted at 0220, then subtracts 0925 from 0250 to give 0930, which
 * cpa40 adds into 0375. A negative 0930 sets rbFPASC_90930.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schc extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHC",true);
    addTitle("PA Schedule C");
    if (isNull("rFPASC_0020L35") && !isOverride("rFPASC_0020L35"))setString("rFPASC_0020L35",getString("rF1040_0060"));
    if (isNull("ssnFPASC_0015") && !isOverride("ssnFPASC_0015"))setString("ssnFPASC_0015",getString("ssnF1040_0010"));
    long ln1010, ln1030, ln1040, ln1045, ln2200, ln2210, ln2220, ln0250, ln0210, ln0230, ln0900;
    long ln0910, ln0925, ln0930;
    String lst;

    // 1010 adds 0940, the difference 0950 - 0960 (kept as 0970), and 0980 through 1000; 1030 then
    // removes 1020.
    ln1010 = setLong("mFPASC_1010",getLong("mFPASC_0940")+
             setLong("mFPASC_0970",getLong("mFPASC_0950")-getLong("mFPASC_0960"))+
             getLong("mFPASC_0980")+getLong("mFPASC_0990")+getLong("mFPASC_1000"));
    ln1030 = setLong("mFPASC_1030",ln1010-getLong("mFPASC_1020"));

    ln1040 = getLong("mFPASC_1040");
    ln1045 = getLong("mFPASC_1045");
    setLong("mFPASC_1047",ln1040-ln1045);

    // 0330 must be written before 0910 is totaled, because 0330 is in the list summed there. For
    // example, 2200 = 900 and 2210 = 100 put 800 into 0330 and so into 0910.
    ln2200 = setLong("mFPASC_2200",getLongTotal("mFPASC_",
             "1040,1100,1160,1220,1280,1350,1420,1490,1560,1630,1700,1770,1830,1900,1970,2040,2110,2180"));
    ln2210 = getLong("mFPASC_2210");
    ln2220 = setLong("mFPASC_2220",ln2200-ln2210);
    setLong("mFPASC_0330",ln2220);

    ln0210 = setLong("mFPASC_0210",getLong("mFPASC_0190")-getLong("mFPASC_0200"));
    ln0230 = setLong("mFPASC_0230",ln0210-setLong("mFPASC_0220",ln1030));
    ln0250 = setLong("mFPASC_0250",ln0230+getLong("mFPASC_0240"));

    ln0900 = setLong("mFPASC_0900",getLongTotal("mFPASC_",
             "0550,0570,0590,0610,0630,0650,0670,0690,0710,0730,0750"));

    lst = "0260,0270,0280,0290,0300,0310,0320,0330,0335,0340,0350,0360,0370,0380,0390,0400,0405,0410,0420,0430,0440,0450,0455,0460,0470,0480,0490,0500,0510";
    ln0910 = setLong("mFPASC_0910",getLongTotal("mFPASC_",lst)+ln0900);
    ln0925 = setLong("mFPASC_0925",ln0910-getLong("mFPASC_0920"));
    ln0930 = setLong("mFPASC_0930",ln0250-ln0925);

    if (ln0930 < 0) setBoolean("rbFPASC_90930",true);
    else setBoolean("rbFPASC_90930",false);

    // PPASC depends only on whether rFPASC_0030L20 is filled, not on any amount.
    if (isNull("rFPASC_0030L20")) setBoolean("PPASC",false);
    else setBoolean("PPASC",true);
  }
}
