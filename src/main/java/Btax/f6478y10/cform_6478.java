package Btax.f6478y10;

import Btax.base.calc;

public class cform_6478 extends calc
{public void docalc()
  { addTitle("Form 6478 - Credit for Alcohol Used as Fuel");
    setBoolean("rbF6478", true);

    // 1. Ethanol Fuel
    long M1ag = nErrGetLong("mF6478_0020");
    // The rate comes from the nsetDouble call's return value, and the long-times-double product is
    // a double before it is stored; for example, 1,000 gallons at 0.1000 gives 100.0.
    long M1cg = nsetLong("mF6478_0030", M1ag * nsetDouble("fF6478_1B", 0.1000d));

    // 2 Straight Alcohol and Alcohol 190 Proof or greater
    long M2ag = nErrGetLong("mF6478_0036");
    long M2cg = nsetLong("mF6478_0038", M2ag * nsetDouble("fF6478_2B", 0.4500d));

    long M3ag = nErrGetLong("mF6478_0045");
    long M3cg = nsetLong("mF6478_0048", M3ag * nsetDouble("fF6478_3B", 0.3333d));

    long M4ag = nErrGetLong("mF6478_0076");
    long M4cg = nsetLong("mF6478_0078", M4ag * nsetDouble("fF6478_4B", 0.4100d));

    long M5ag = nErrGetLong("mF6478_0079");
    long M5cg = nsetLong("mF6478_0082", M5ag * nsetDouble("fF6478_5B", 1.0100d));

    long M6cg = nsetLong("mF6478_0084", nErrGetLong("mF6478_0083") * nsetDouble("fF6478_6B", 1.0100d));

    // Total Credits 
    long M7 = setLong("mF6478_0085", M1cg + M2cg + M3cg + M4cg + M5cg + M6cg);

    long M8 = getLong("mF6478_0100");
    long M9 = setLong("mF6478_0110", M7 + M8);

    long M10 = getLong("mF6478_0120");
    long M12 = getLong("mF6478_0140");
    long M13 = getLong("mF6478_0148");
    long M14 = getLong("mF6478_0150");
    getLong("mF6478_0158");

    if (!B("rbF1120S") && !B("rbF1065"))          // Non Flowthrough
      {long M11 = setLong("mF6478_0130", M9 - M10);
       long M15 = setLong("mF6478_0155", M11 + M12 + M13 + M14);

       long M16, M17;
       if (B("rbF1041"))          // Lines 16 and 17 are only figured for Form 1041
         {M16 = nErrGetLong("mF6478_0158");
          M17 = setLong("mF6478_0180", M15 - M16);
         }
       else
         {M16 = setLong("mF6478_0158", 0L);
          M17 = setLong("mF6478_0180", 0L);
         }
       nsetLong("mF6478_9001", M16);

       pFlag("P6478", M15 > 0);

       addMsg("1a. Qualified ethanol fuel production (gallons)", M1ag); 
       addMsg("1c. ", M1cg); 
       addMsg("2a. Straight alcohol and alcohol 190 proof or greater (gallons)", M2ag); 
       addMsg("2c.", M2cg); 
       addMsg("3a.", M3ag); 
       addMsg("3c.", M3cg); 
       addMsg("4a.", M4ag); 
       addMsg("4c.", M4cg); 
       addMsg("5a.", M5ag); 
       addMsg("5c.", M5cg); 
       addMsg("6c.", M6cg); 
       addMsg("7.", M7); 
       addMsg("8.", M8); 
       addMsg("9.", M9); 
       addMsg("10.", M10); 
       addMsg("11.", M11); 
       addMsg("12.", M12); 
       addMsg("13.", M13); 
       addMsg("14.", M14); 
       addMsg("15.", M15); 
       addMsg("16.", M16); 
       addMsg("17.", M17); 
      }
     else          // Flowthrough
      {setLong("mF6478_9001", M9);
       setLong("mF6478_0130", 0L);
       setLong("mF6478_0155", 0L);
       setLong("mF6478_0180", 0L);
      }
  }
}
