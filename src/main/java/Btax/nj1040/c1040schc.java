/*
 * Sums four columns of five Schedule C entries each, then sums the four column totals into 0195.
 * The entries in each column are 25 key numbers apart, e.g. 0055, 0080, 0105, 0130, 0155. The
 * grand total goes to mFNJ40_0405 through nsetLong. c1040nr also writes 0405, so call order
 * decides which value remains.
 */
package Btax.nj1040;

import Btax.base.calc;

public class c1040schc extends calc
{
  public c1040schc()
  {
  }

  public void docalc()
  {
    addTitle("New Jersey State Taxes");
    setBoolean("rbFNJ1040SCHC",true);
    long F0055=getLong("mFNJ4C_0055");
    long F0080=getLong("mFNJ4C_0080");
    long F0105=getLong("mFNJ4C_0105");
    long F0130=getLong("mFNJ4C_0130");
    long F0155=getLong("mFNJ4C_0155");
    long F0175=setLong("mFNJ4C_0175",F0055+F0080+F0105+F0130+F0155);
    long F0060=getLong("mFNJ4C_0060");
    long F0085=getLong("mFNJ4C_0085");
    long F0110=getLong("mFNJ4C_0110");
    long F0135=getLong("mFNJ4C_0135");
    long F0160=getLong("mFNJ4C_0160");
    long F0180=setLong("mFNJ4C_0180",F0060+F0085+F0110+F0135+F0160);
    long F0065=getLong("mFNJ4C_0065");
    long F0090=getLong("mFNJ4C_0090");
    long F0115=getLong("mFNJ4C_0115");
    long F0140=getLong("mFNJ4C_0140");
    long F0165=getLong("mFNJ4C_0165");
    
    long F0185=setLong("mFNJ4C_0185",F0065+F0090+F0115+F0140+F0165);
    long F0070=getLong("mFNJ4C_0070");
    long F0095=getLong("mFNJ4C_0095");
    long F0120=getLong("mFNJ4C_0120");
    long F0145=getLong("mFNJ4C_0145");
    long F0170=getLong("mFNJ4C_0170");
    long F0190=setLong("mFNJ4C_0190",F0070+F0095+F0120+F0145+F0170);
    long F0195=setLong("mFNJ4C_0195",F0175+F0180+F0185+F0190);
    setBoolean("PNJ4C",!(F0195==0));
    nsetLong("mFNJ40_0405",F0195);
  }
}
