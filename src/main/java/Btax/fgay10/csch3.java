/*
 * Works out the Georgia Schedule 3 lines. It subtracts column 2 from column 1 on four rows and
 * totals each column. It adjusts the totals by federal and state amounts, then takes the ratio of
 * adjusted column 3 to adjusted column 1. A deduction comes from Schedule A, or is built from
 * checkbox counts and the letter code in sFGA00_0305F21. Per-person amounts are added to it, the
 * result is scaled by the ratio, and the remainder goes to mFGA00_0750 and mFGA00_0415.
 */
package Btax.fgay10;

import Btax.base.calc;

public class csch3 extends calc {
  public void docalc() {
    long mf= 0, mf1= 0, mf2= 0, mf3= 0, ma1= 0, ma2= 0, ma3= 0, mb1= 0, mb2= 0, mb3= 0;
    long mtot1, mtot2, mtot3;
    double fd1= 0;
    char cfst;

    addTitle("Georgia Form 500 Sch 3 Credits");

    setBoolean("rbFGASCH3", true);
    // The added space lets charAt(0) work when the field is empty; the code then reads as a space.
    cfst= (getString("sFGA00_0305F21") + " ").charAt(0);

    setLong("mFGA00_0615", getLong("mFGA00_0605") - getLong("mFGA00_0610"));
    setLong("mFGA00_0630", getLong("mFGA00_0620") - getLong("mFGA00_0625"));
    setLong("mFGA00_0645", getLong("mFGA00_0635") - getLong("mFGA00_0640"));
    setLong("mFGA00_0660", getLong("mFGA00_0650") - getLong("mFGA00_0655"));

    mtot1= setLong("mFGA00_0665", getLongTotal("mFGA00_", "0605,0620,0635,0650"));
    mtot2= setLong("mFGA00_0670", getLongTotal("mFGA00_", "0610,0625,0640,0655"));
    mtot3= setLong("mFGA00_0675", getLongTotal("mFGA00_", "0615,0630,0645,0660"));

    // ratios
    ma1= setLong("mFGA00_0680", getLong("mF1040_0740"));
    ma2= getLong("mFGA00_0685");
    ma3= setLong("mFGA00_0690", ma1 - ma2);
    mb1= setLong("mFGA00_0695", getLong("mFGA00_0550"));
    mb2= getLong("mFGA00_0700");
    mb3= setLong("mFGA00_0705", mb1 - mb2);
    // Each adjusted total is the column total minus the a-value plus the b-value of the same
    // column.
    mf1= setLong("mFGA00_0710", mtot1 - ma1 + mb1);
    mf2= setLong("mFGA00_0715", mtot2 - ma2 + mb2);
    mf3= setLong("mFGA00_0720", mtot3 - ma3 + mb3);
    // Multiplying by 1.0 forces floating-point division. For example, 30000 / 40000 = 0.75, which
    // is stored as 7500 in mFGA00_0725 and as 75.0 in fFGA00_0725A.
    fd1= setDouble("fFGA00_0725", 1.0 * mf3/mf1);
    setLong("mFGA00_0725", 10000 * fd1);
    setDouble("fFGA00_0725A",100*fd1);

    if (B("rbFSCHA")) {
      ma1= setLong("mFGA00_0730", getLong("mFSCHA_0520"));
      setLong("mFGA00_0885",0);
    } else {
    // std deduction
      mf= 0;
      // Each of up to four checkboxes adds 1300.
      if (B("rbF1040_0772")) mf+= 1;
      if (B("rbF1040_0774")) mf+= 1;
      if (B("rbF1040_0776")) mf+= 1;
      if (B("rbF1040_0778")) mf+= 1;
      mf= mf * 1300;
      // The base amount is 2300, or 3000 for code 'B' and 1500 for code 'C'. For example, two
      // boxes with code 'B' give 2600 + 3000 = 5600.
      mf2= 2300;
      if (cfst == 'B') {
        mf2= 3000;
      }
      if (cfst == 'C') {
        mf2= 1500;
      }
      ma1= setLong("mFGA00_0730", mf + mf2);
      setLong("mFGA00_0885",0);
    }
    // 2700 is added per unit of mFGA00_0305F53L1 and 3000 per unit of mFGA00_0305F5L2.
    ma2= setLong("mFGA00_0850", 2700 * getLong("mFGA00_0305F53L1"));
    ma3= setLong("mFGA00_0855", 3000 * getLong("mFGA00_0305F5L2"));
    ma2= setLong("mFGA00_0735", ma2 + ma3);
    ma1= setLong("mFGA00_0740", ma1 + ma2);
    // mFGA00_0745 is mFGA00_0740 times the ratio, and mFGA00_0750 is mf3 minus that; mFGA00_0415
    // gets the same value. For example, 10000 * 0.75 = 7500, and 30000 - 7500 = 22500.
    setLong("mFGA00_0415", setLong("mFGA00_0750", mf3 - setLong("mFGA00_0745", ma1 * fd1)));

    setBoolean("PGASCH3", true);
  }
}
