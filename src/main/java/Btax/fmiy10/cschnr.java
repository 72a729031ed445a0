package Btax.fmiy10;

import Btax.base.calc;

//**********************************************************************
public class cschnr extends calc
//**********************************************************************
{

  //-----------------------------------------------------------------
  public void docalc()
  //-----------------------------------------------------------------
  {
    addTitle("Michigan Schedule NR");                                                       //rbFMISCHEDULENR mFMINR_2585 / mFMINR_2575A / mFMINR_2570A
    setBoolean("rbFMISCHEDULENR",true);

    // Each income line follows this pattern: total from federal fields, entered amount read, other
    // column = total minus entered.
    long Y_NR_2430 = setLong("mFMINR_2430",getLong("mF1040_0375"));
    long Y_NR_2440 = getLong("mFMINR_2440");
    long Y_NR_2435 = setLong("mFMINR_2435",Y_NR_2430 - Y_NR_2440);

    long Y_NR_2445 = setLong("mFMINR_2445", getLong("mF1040_0380") + getLong("mF1040_0394"));
    long Y_NR_2455 = getLong("mFMINR_2455");
    long Y_NR_2450 = setLong("mFMINR_2450",Y_NR_2445 - Y_NR_2455);

    long Y_NR_2460 = setLong("mFMINR_2460",getLong("mF1040_0450") + getLong("mF1040_0520"));
    long Y_NR_2470 = getLong("mFMINR_2470");
    long Y_NR_2465 = setLong("mFMINR_2465",Y_NR_2460 - Y_NR_2470);

    long Y_NR_2475 = setLong("mFMINR_2475",B("PMI1040D") ? getLong("mFMISD_4960") : getLong("mF1040_0450") +
                                                                                    getLong("mF1040_0470"));
    long Y_NR_2485 = getLong("mFMINR_2485");
    long Y_NR_2480 = setLong("mFMINR_2480",Y_NR_2475 - Y_NR_2485);

    long Y_NR_2490 = setLong("mFMINR_2490",getLong("mF1040_0510"));
    long Y_NR_2500 = getLong("mFMINR_2500");
    long Y_NR_2495 = setLong("mFMINR_2495",Y_NR_2490 - Y_NR_2500);

    long Y_NR_2505 = setLong("mFMINR_2505",getLong("mF1040_0480") + getLong("mF1040_0495") +
                                            getLong("mF1040_0557"));
    long Y_NR_2515 = getLong("mFMINR_2515");
    long Y_NR_2510 = setLong("mFMINR_2510",Y_NR_2505 - Y_NR_2515);

    long Y_NR_2520 = setLong("mFMINR_2520",getLong("mF1040_0590"));
    long Y_NR_2530 = getLong("mFMINR_2530");
    long Y_NR_2525 = setLong("mFMINR_2525",Y_NR_2520 - Y_NR_2530);

    // 2535 sums the total columns, 2540 the derived columns and 2545 the entered columns, so 2540
    // always equals 2535 minus 2545.
    long Y_NR_2535 = setLong("mFMINR_2535",Y_NR_2430 + Y_NR_2445 + Y_NR_2460 + Y_NR_2475 + Y_NR_2490 + Y_NR_2505 + Y_NR_2520);
    long Y_NR_2540 = setLong("mFMINR_2540",Y_NR_2435 + Y_NR_2450 + Y_NR_2465 + Y_NR_2480 + Y_NR_2495 + Y_NR_2510 + Y_NR_2525);
    long Y_NR_2545 = setLong("mFMINR_2545",Y_NR_2440 + Y_NR_2455 + Y_NR_2470 + Y_NR_2485 + Y_NR_2500 + Y_NR_2515 + Y_NR_2530);

    long Y_NR_2555 = setLong("mFMINR_2555",getLong("mF1040_0740"));
    long Y_NR_2565 = getLong("mFMINR_2565");
    long Y_NR_2560 = setLong("mFMINR_2560",Y_NR_2555 - Y_NR_2565);

    // Because each derived column is total minus entered, 2575 equals 2570 minus 2580.
    long Y_NR_2570 = setLong("mFMINR_2570",Y_NR_2535 - Y_NR_2555);
    long Y_NR_2575 = setLong("mFMINR_2575",Y_NR_2540 - Y_NR_2560);
    long Y_NR_2580 = setLong("mFMINR_2580",Y_NR_2545 - Y_NR_2565);
    // The net entered amount goes into 0470 and its negative into 0430.
    nsetLong("mFMI140_0470",Y_NR_2580);
    nsetLong("mFMI140_0430",-Y_NR_2580);

    long Y_NR_2585 = setLong("mFMINR_2585",getLong("mFMI140_0410") - getLong("mFMI140_0385"));
    long Y_NR_2575A = setLong("mFMINR_2575A",Y_NR_2575);
    long Y_NR_2570A = setLong("mFMINR_2570A",Y_NR_2570);
    // Example: 2570 = 50000 and 2575 = 20000 give 40.0; with 0410 - 0385 = 3000, 2595 = 1200 and
    // 2600 = 1200 plus 0385.
    double Y_NR_2590 = setDouble("fFMINR_2590",Y_NR_2570A == 0 ? 0 : Y_NR_2575A*100.0/Y_NR_2570A);   // percentage, 0 when the total is 0
    long Y_NR_2595 = setLong("mFMINR_2595",Y_NR_2585*Y_NR_2590/100.0);
    long Y_NR_2600 = setLong("mFMINR_2600",Y_NR_2595 + getLong("mFMI140_0385"));
    setLong("mFMI140_0410A",Y_NR_2600);

    // PMINR tells cmi whether to list the Schedule NR page.
    setBoolean("PMINR",Y_NR_2600 > 0);
  }
}
