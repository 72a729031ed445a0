package Btax.fgay10;

import Btax.base.calc;

public class cgaindcr extends calc
{
  /**
  * IND-CR Georgia Individual Credits
  *
  */
  public void docalc() {
    addTitle("Georgia Form IND-CR");
    setBoolean("rbFGAINDCRP8",true);
    //line 0080-0385 into total 0500
    long line0080=setLong("mFGAND_0080L3",Math.min(getLong("mFGAND_0050L3"),500L));
    // 30% of the Schedule 2 amount.
    long line0355=setLong("mFGAND_0355",setLong("mFGAND_0350",getLong("mFSCH2_0339"))*0.3);
    long line0100=getLong("mFGAND_0100");
    // 10% of 0175, capped at 150. For example, 2000 gives 200, which becomes 150.
    long line0185=setLong("mFGAND_0185L3",Math.min(setLong("mFGAND_0180",getLong("mFGAND_0175")*0.1),150L));
    long line0230=setLong("mFGAND_0230L4",Math.min(getLong("mFGAND_0225L3"),150L));
    long line0315=setLong("mFGAND_0315L3",Math.min(getLong("mFGAND_0310L7"),500L));
    long line0275=getLong("mFGAND_0275L4");
    long line0360=getLong("mFGAND_0360");
    getLong("mFGAND_0380");
    long a=setLong("mFGAND_0500",line0080+line0355+line0100+line0185+line0230+line0315+line0275+line0360
      +getLong("mFGAND_0385"));
    // The page flag is on only for a nonzero total. cga reads it to attach the IND-CR PDFs.
    setBoolean("PGAND",a!=0L);
    setLong("mFGA00_0560",a);

  }

}
