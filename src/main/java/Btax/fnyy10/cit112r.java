package Btax.fnyy10;

import Btax.base.calc;

public class cit112r extends calc {
  public void docalc() {
    addTitle("New York IT-112-R");
    
    setBoolean("rbFNYIT112R", true);
    setString("ssnFNY112R_0005", getString("ssnF1040_0010"));
    
    long l0010 = setLong("mFNY112R_0010", getLong("mF1040_0375"));
    long l0020 = getLong("mFNY112R_0020");
    long l0030 = setLong("mFNY112R_0030", getLong("mF1040_0380"));
    long l0040 = getLong("mFNY112R_0040");
    long l0050 = setLong("mFNY112R_0050", getLong("mF1040_0394"));
    long l0060 = getLong("mFNY112R_0060");
    long l0070 = setLong("mFNY112R_0070", getLong("mF1040_0420"));
    long l0080 = getLong("mFNY112R_0080");
    long l0090 = setLong("mFNY112R_0090", (B("rbFNYIT203") ? getLong("mFNY203_2050") : getLong("mFNY201_2000")));
    long l0100 = getLong("mFNY112R_0100");
    long l0110 = setLong("mFNY112R_0110", (B("rbFNYIT203") ? getLong("mFNY203_2070") : getLong("mFNY201_2010")));
    long l0120 = getLong("mFNY112R_0120");
    long l0130 = setLong("mFNY112R_0130", (B("rbFNYIT203") ? getLong("mFNY203_2090") : getLong("mFNY201_2020")));
    long l0140 = getLong("mFNY112R_0140");
    long l0150 = setLong("mFNY112R_0150", (B("rbFNYIT203") ? getLong("mFNY203_2110") : getLong("mFNY201_2030")));
    long l0160 = getLong("mFNY112R_0160");
    long l0170 = setLong("mFNY112R_0170", (B("rbFNYIT203") ? getLong("mFNY203_2130") : getLong("mFNY201_2040")));
    long l0180 = getLong("mFNY112R_0180");
    long l0190 = setLong("mFNY112R_0190", (B("rbFNYIT203") ? getLong("mFNY203_2160") : getLong("mFNY201_2060")));
    long l0200 = getLong("mFNY112R_0200");
    long l0210 = setLong("mFNY112R_0210", (B("rbFNYIT203") ? getLong("mFNY203_2190") : getLong("mFNY201_2080")));
    long l0220 = getLong("mFNY112R_0220");
    long l0230 = setLong("mFNY112R_0230", (B("rbFNYIT203") ? getLong("mFNY203_2210") : getLong("mFNY201_2090")));
    long l0240 = getLong("mFNY112R_0240");
    long l0250 = setLong("mFNY112R_0250", (B("rbFNYIT203") ? getLong("mFNY203_2230") : getLong("mFNY201_2100")));
    long l0260 = getLong("mFNY112R_0260");
    long l0270 = setLong("mFNY112R_0270", getLong("mF1040_0557"));
    long l0280 = getLong("mFNY112R_0280");
    long l0290 = setLong("mFNY112R_0290", (B("rbFNYIT203") ? getLong("mFNY203_2300") : getLong("mFNY201_2150")));
    long l0300 = getLong("mFNY112R_0300");
    long l0310 = setLong("mFNY112R_0310", l0010+ l0030+ l0050+ l0070+ l0090+ l0110+ l0130+ l0150+ l0170+ l0190+ l0210+ l0230+ l0250+ l0270+ l0290);
    long l0320 = setLong("mFNY112R_0320", l0020+ l0040+ l0060+ l0080+ l0100+ l0120+ l0140+ l0160+ l0180+ l0200+ l0220+ l0240+ l0260+ l0280+ l0300);
    long l0330 = setLong("mFNY112R_0330", (B("rbFNYIT203") ? getLong("mFNY203_2380") : getLong("mFNY201_2210")));
    long l0340 = getLong("mFNY112R_0340");
    long l0350 = setLong("mFNY112R_0350", l0310- l0330);
    long l0360 = setLong("mFNY112R_0360", l0320- l0340);
    long l0370 = getLong("mFNY112R_0370");
    long l0380 = setLong("mFNY112R_0380", l0350+ l0370);
    long l0390 = setLong("mFNY112R_0390", l0360+ l0370);
    long l0400 = getLong("mFNY112R_0400");
    long l0410 = getLong("mFNY112R_0410");
    long l0420 = setLong("mFNY112R_0420", l0380+ l0400);
    long l0430 = setLong("mFNY112R_0430", l0390+ l0410);
    long l0450 = getLong("mFNY112R_0450");
    long l0460 = getLong("mFNY112R_0460");
    // percentage of line 430 to line 420, capped at 100
    double f9470 = setDouble("fFNY112R_9470", ((l0420 == 0) ? 0 : ((l0430 > l0420) ? 100 : 100.0 * l0430/l0420)));
    // The same percentage is written to both 9470 and 0470.
    setDouble("fFNY112R_0470", f9470);
    // Example: 0460 = 6000 at 33.333...% gives about 2000, which 0490 then caps at 0450.
    long l0480 = setLong("mFNY112R_0480", (l0460*(f9470)/100.0));
    long l0490 = setLong("mFNY112R_0490", Math.min(l0450,l0480));
    // Line 493 is entered, and line 495 is line 490 plus line 493.
    long l0493 = getLong("mFNY112R_0493");
    long l0495 = setLong("mFNY112R_0495", l0490 + l0493);
    // The IT-201 sum is checked first, so it is used if both flags are true. With neither flag
    // true the limit is 0.
    long l0496 = setLong("mFNY112R_0496", 
         (B("rbFNYIT201")) ? 
           getLong("mFNY201_2470") + getLong("mFNY21A_6260") : 
         (B("rbFNYIT203")) ?
           getLong("mFNY203_2820") + getLong("mFNY23A_4260") :
           0);

    long l0497 = getLong("mFNY112R_0497");
    long l0498 = setLong("mFNY112R_0498", l0496 - l0497);
    
    setLong("mFNY112R_0499", Math.min(l0495,l0498));
    // The flag depends only on 0490, so an amount entered in 0493 alone leaves it false.
    setBoolean("PNY112R", l0490 != 0);
    
    getLong("mFNY112R_0500");
    getLong("mFNY112R_0510");
    getLong("mFNY112R_0520");
  }
}
