/*
 * Adds five net amounts, each one key minus the next, plus 0200 and 0205 into 0210. It passes that
 * total to mFNJ40_0375 through nsetLong. c1040nr sets 0375 itself, so whichever calc runs later
 * decides the stored value.
 */
package Btax.nj1040;

import Btax.base.calc;

public class c1040schb extends calc
{
  public c1040schb()
  {
  }

  public void docalc()
  {
    addTitle("New Jersey State Taxes");
    setBoolean("rbFNJ1040SCHB",true);
    long F0065=getLong("mFNJ4B_0065");
     long F0070=getLong("mFNJ4B_0070");
     long F0075=setLong("mFNJ4B_0075",F0065-F0070);
     long F0095=getLong("mFNJ4B_0095");
     long F0100=getLong("mFNJ4B_0100");
     long F0105=setLong("mFNJ4B_0105",F0095-F0100);
     long F0125=getLong("mFNJ4B_0125");
     long F0130=getLong("mFNJ4B_0130");
     long F0135=setLong("mFNJ4B_0135",F0125-F0130);
     long F0155=getLong("mFNJ4B_0155");
     long F0160=getLong("mFNJ4B_0160");
     long F0165=setLong("mFNJ4B_0165",F0155-F0160);
     long F0185=getLong("mFNJ4B_0185");
     long F0190=getLong("mFNJ4B_0190");
     long F0195=setLong("mFNJ4B_0195",F0185-F0190);
     long F0200=getLong("mFNJ4B_0200");
     long F0205=getLong("mFNJ4B_0205");
     long F0210=setLong("mFNJ4B_0210",F0075+F0105+F0135+F0165+F0195+F0200+F0205);
     // The schedule is shown only when its total is nonzero.
     setBoolean("PNJ4B",(!(F0210==0)));
     nsetLong("mFNJ40_0375",F0210);
  }
}
