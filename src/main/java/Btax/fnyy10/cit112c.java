package Btax.fnyy10;

import Btax.base.calc;

public class cit112c extends calc {
  public void docalc() {
    addTitle("New York IT-112-C");
    setString("ssnFNY112C_0005", getString("ssnF1040_0010"));
    
    setBoolean("rbFNYIT112C", true);
    
    long l0010 = setLong("mFNY112C_0010", getLong("mF1040_0375"));
    long l0020 = getLong("mFNY112C_0020");
    long l0030 = setLong("mFNY112C_0030", getLong("mF1040_0380"));
    long l0040 = getLong("mFNY112C_0040");
    long l0050 = setLong("mFNY112C_0050", getLong("mF1040_0394"));
    long l0060 = getLong("mFNY112C_0060");
    long l0070 = setLong("mFNY112C_0070", getLong("mF1040_0420")); 
    long l0080 = getLong("mFNY112C_0080");
    // From here on, the IT-203 field is copied when B("rbFNYIT203") is true and the IT-201 field
    // otherwise, so IT-201 values are used whenever that flag is false.
    long l0090 = setLong("mFNY112C_0090", B("rbFNYIT203") ? getLong("mFNY203_2050") : getLong("mFNY201_2000"));
    long l0100 = getLong("mFNY112C_0100");
    long l0110 = setLong("mFNY112C_0110", B("rbFNYIT203") ? getLong("mFNY203_2070") : getLong("mFNY201_2010"));
    long l0120 = getLong("mFNY112C_0120");
    long l0130 = setLong("mFNY112C_0130", B("rbFNYIT203") ? getLong("mFNY203_2090") : getLong("mFNY201_2020"));
    long l0140 = getLong("mFNY112C_0140");
    long l0150 = setLong("mFNY112C_0150", B("rbFNYIT203") ? getLong("mFNY203_2110"): getLong("mFNY201_2030"));
    long l0160 = getLong("mFNY112C_0160");
    long l0170 = setLong("mFNY112C_0170", B("rbFNYIT203") ? getLong("mFNY203_2130") : getLong("mFNY201_2040"));
    long l0180 = getLong("mFNY112C_0180");
    long l0190 = setLong("mFNY112C_0190", B("rbFNYIT203") ? getLong("mFNY203_2160") : getLong("mFNY201_2060"));
    long l0200 = getLong("mFNY112C_0200");
    long l0210 = setLong("mFNY112C_0210", B("rbFNYIT203") ? getLong("mFNY203_2190") : getLong("mFNY201_2080"));
    long l0220 = getLong("mFNY112C_0220");
    long l0230 = setLong("mFNY112C_0230", (B("rbFNYIT203")) ? getLong("mFNY203_2210") : getLong("mFNY201_2090"));
    long l0240 = getLong("mFNY112C_0240");
    long l0250 = setLong("mFNY112C_0250", (B("rbFNYIT203")) ? getLong("mFNY203_2230") : getLong("mFNY201_2100"));
    long l0260 = getLong("mFNY112C_0260");
    long l0270 = setLong("mFNY112C_0270", getLong("mF1040_0557"));
    long l0280 = getLong("mFNY112C_0280");
    long l0290 = setLong("mFNY112C_0290", (B("rbFNYIT203")) ? getLong("mFNY203_2300") : getLong("mFNY201_2150"));
    long l0300 = getLong("mFNY112C_0300");
    long l0310 = setLong("mFNY112C_0310", l0010+ l0030+ l0050+ l0070+ l0090+ l0110+ l0130+ l0150+ l0170+ l0190+ l0210+ l0230+ l0250+ l0270+ l0290);
    long l0320 = setLong("mFNY112C_0320", l0020+ l0040+ l0060+ l0080+ l0100+ l0120+ l0140+ l0160+ l0180+ l0200+ l0220+ l0240+ l0260+ l0280+ l0300);
    long l0330 = setLong("mFNY112C_0330", (B("rbFNYIT203")) ? getLong("mFNY203_2380") : getLong("mFNY201_2210"));
    long l0340 = getLong("mFNY112C_0340");
    long l0350 = setLong("mFNY112C_0350", l0310 - l0330);
    long l0360 = setLong("mFNY112C_0360", l0320 - l0340);
    long l0370 = getLong("mFNY112C_0370");
    long l0380 = setLong("mFNY112C_0380", l0350+ l0370);
    long l0390 = setLong("mFNY112C_0390", l0360+ l0370);
    
    long l0400 = getLong("mFNY112C_0400");
    long l0410 = getLong("mFNY112C_0410");
    long l0420 = setLong("mFNY112C_0420", l0380+ l0400);
    long l0430 = setLong("mFNY112C_0430", l0390+ l0410);
    
    long l0450 = getLong("mFNY112C_0450");
    long l0460 = getLong("mFNY112C_0460");
    long l0470 = getLong("mFNY112C_0470");
    // percentage of line 430 to line 420, capped at 100 and rounded to two decimals
    double f0550 = (( l0420 == 0 ? 0 : l0430 > l0420 ? 100 : (long) ( 100*100.0*l0430 / l0420 + 0.5) / 100.0));
    long l0480 = setLong("mFNY112C_0480", (double) l0460+ l0470);
    long l0490 = setLong("mFNY112C_0490", l0450- l0480);
    long l0500 = getLong("mFNY112C_0500");
    long l0510 = setLong("mFNY112C_0510", l0490+ l0500);
    long l0520 = getLong("mFNY112C_0520");
    long l0530 = setLong("mFNY112C_0530", l0510- l0520);
    long l0540 = getLong("mFNY112C_0540");
    // The percentage is stored by setDouble and its returned value is used here, so 0540 = 5000 at
    // 33.33 gives 5000*33.33/100 = 1666.5 before setLong receives it.
    long l0560 = setLong("mFNY112C_0560", l0540 * (setDouble( "fFNY112C_0550" ,f0550)) / 100.0);
    long l0570 = setLong("mFNY112C_0570", Math.min( l0490, Math.min(l0530, l0560)));
    long l0580 = setLong("mFNY112C_0580", l0500);
    long l0590 = setLong("mFNY112C_0590", l0520);
    long l0600 = nsetLong("mFNY112C_0600", l0580- l0590);
    long l0610 = setLong("mFNY112C_0610", l0570+ l0600);
    long l0620 = getLong("mFNY112C_0620");
    nsetLong("mFNY112C_0630", l0620- l0610);
    long l0640 = setLong("mFNY112C_0640", l0610- l0620);
    long l0650 = nsetLong("mFNY112C_0650", Math.min(l0570,l0640));
    long l0653 = getLong("mFNY112C_0653");
    long l0655 = setLong("mFNY112C_0655", l0650+ l0653);
    // The IT-201 sum is checked first, so it is used if both flags are true. If neither flag is
    // true the line is 0, whereas the copied lines above fall back to IT-201 fields.
    long l0656 = setLong("mFNY112C_0656",
        (B("rbFNYIT201")) ? getLong("mFNY201_2470") + getLong("mFNY21A_6260") :
        (B("rbFNYIT203")) ? getLong("mFNY203_2820") + getLong("mFNY23A_4260") : 0);
    long l0657 = getLong("mFNY112C_0657");
    long l0658 = setLong("mFNY112C_0658", l0656- l0657);
    setLong("mFNY112C_0659", Math.min(l0655, l0658));
    setBoolean("PNY112C", (l0640 != 0) || (l0655 != 0));
  }
}
