/*
 * Works out the credit lines of the Georgia Form 500 Schedule 2. It first marks the schedule as
 * chosen and runs the cgaindcr sub-calculation when rbFGAINDCRP8 is set. When sFGA00_0305F22
 * starts with 1 or 2, it counts persons, picks a per-person amount from an income bracket, and
 * writes the count, the amount and their product. It then totals the credit fields into
 * mFGA00_0835 and caps mFGA00_0420 at that total.
 */
package Btax.fgay10;

import Btax.base.calc;

public class csch2 extends calc {
  public void docalc() {
    addTitle("Georgia Form 500 Sch 2 Credits");
    long mf= 0, mq= 0, mqp= 0;

    setBoolean("rbFGASCH2", true);

    if (B("rbFGAINDCRP8")) {
      CallSub(new cgaindcr());
    } else setBoolean("PGAND",false);

    mf= getLong("mFGA00_LCC");
    if (getString("sFGA00_0305F22").startsWith("1") || getString("sFGA00_0305F22").startsWith("2")) {
      long mminc= getLong("mFGA00_0365");
      // A negative income is raised to 0, so it falls in the lowest bracket.
      if (mminc < 0) mminc= 0;

      mqp= 0;
      // This path starts from 1 person, drops to 0 when rbF1040_0784 is set, or goes to 2 when
      // rbF1040_FS2 is set.
      if (B("rbF1040EZ")) {
        mqp= 1;
        if (B("rbF1040_0784")) mqp= 0;
        else if (B("rbF1040_FS2")) mqp= 2;
      } else {
        if (B("rbF1040_0160")) mqp+= 1;
        if (B("rbF1040_0163")) mqp+= 1;
        mqp+= mf;
      }
      if (B("rbF1040_0772")) mqp+= 1;
      if (B("rbF1040_0776")) mqp+= 1;

      // amount per person depends on the income bracket
      mq= 0;
      // With income of 20000 or more, mq stays 0 and the zero branch below runs. For example, 3
      // persons at an income of 9000 gives 3 * 14 = 42.
      if (mminc < 6000) mq= 26;
      else if (mminc < 8000) mq= 20;
      else if (mminc < 10000) mq= 14;
      else if (mminc < 15000) mq= 8;
      else if (mminc < 20000) mq= 5;

      // If either factor is 0, all three lines are cleared, so no count or amount is written
      // without a product.
      if ((mqp * mq) == 0) {
        setLong("mFGA00_0445",0);
        setLong("mFGA00_0450",0);
        setLong("mFGA00_0455",0);
      } else {
        setLong("mFGA00_0445",mqp);
        setLong("mFGA00_0450",mq);
        setLong("mFGA00_0455",mqp * mq);
      }
    } else {
      setLong("mFGA00_0445",0);
      setLong("mFGA00_0450",0);
      setLong("mFGA00_0455",0);
    }
    setLong("mFGA00_0565", getLong("mFGA00_0555") + getLong("mFGA00_0600") + getLong("mFGA00_0560"));
    // mq is reused here to hold the total that setLong returns.
    mq= setLong("mFGA00_0835", getLongTotal("mFGA00_","0555,0600,0560,0570,0575,0805,0810,0815,0820,0830,0455"));
    mqp= getLong("mFGA00_0420");
    // For example, 500 in mFGA00_0420 against a total of 300 writes 300.
    if (mqp > mq) mqp= mq;
    setLong("mFGA00_0425", mqp);

    setBoolean("PGASCH2", mq != 0);
  }
}
