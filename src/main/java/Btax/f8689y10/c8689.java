package Btax.f8689y10;

import Btax.base.calc;

public class c8689 extends calc {
public void docalc() {
    addTitle("Form 8689 - Allocation of Individual Income Tax to the Virgin Islands");
    setBoolean("rbF8689", true);
    long i0270 = setLong("mF8689_0275",getLong("mF8689_0270")); 
    long i0280 = setLong("mF8689_0280",getLongTotal("mF8689_","0120,0130,0140,0150,0160,0170,0180,0190,0200,0210,0220,0230,0240,0250,0275"));
    long i0420 = setLong("mF8689_0420",getLongTotal("mF8689_","0290,0300,0310,0320,0330,0340,0350,0360,0370,0380,0390"));
    long i0430 = setLong("mF8689_0430",i0280 - i0420);
    long i0440 = setLong("mF8689_0440",getLong("mF1040_1150")); 
    long i0450 = setLong("mF8689_0450",
	getLong("mF1040_1040") +
	getLong("mF1040_1080") +
	getLong("mFSCHH_0530") +
	getLong("mF1040_1175") +
	getLong("mF1040_1180") +
	getLong("mF1040_1187") +
	getLong("mF1040_1189") +
	getLong("mF1040_1190") +
	getLong("mF1040_1210") +
	getLongTotal("mF5329_","0160,0480,0570,0660,0720") +
	getLongTotal("mF5329S_","0160,0480,0570,0660,0720"));

    long i0460 = setLong("mF8689_0460",
	i0440 - i0450);
    // 0470 is written just before the ratio; for example, 30000 over 60000 gives 0.5.
    long i0470 = setLong("mF8689_0470",getLong("mF1040_0770"));
    double r0480 = setDouble("fF8689_0480",i0470 == 0 ? 0.0 : (double)i0430 / i0470);
    long i0490 = setLong("mF8689_0490",i0460 * r0480);

    long i0500 = getLong("mF8689_0500");
    long i0510 = getLong("mF8689_0510");
    long i0520 = getLong("mF8689_0520");

    long i0530 = setLong("mF8689_0530",i0500 + i0510 + i0520);

    long i0540 = setLong("mF8689_0540",Math.min(i0490,i0530));
    setLong("mF1040_1246",i0540);
    // The chF1040_1245 label is only written when it is not overridden. It is set when an amount
    // is allocated and blanked otherwise.
    if( i0540 > 0 && !isOverride("chF1040_1245") )
	setString("chF1040_1245","FORM 8689");
    else if( !isOverride("chF1040_1245") )
	setString("chF1040_1245","");


    nsetLong("mF8689_0550",i0530 - i0490);
    getLong("mF8689_0560");
    getLong("mF8689_0570");
    nsetLong("mF8689_0580",i0490 - i0530);

    addMsg("16. Total Income",i0280);
    addMsg("29. Adjusted gross income",i0430);
    addMsg("35. Tax allocated to the Vigin Islands",i0490);
    addMsg("40. Amount of Payments",i0540);

    setBoolean("P8689",(i0430 != 0)); 
  }
}
