/*
 * Adds eight lines into mFRI40_0510 and seventeen into 0515, and their difference 9505 is
 * subtracted from c1040's starting amount. The presence flag is set when any of the three is
 * nonzero, so equal totals still count.
 */
package Btax.friy10;

import Btax.base.calc;

public class cschi extends calc
{
  public void docalc()
  {
    setBoolean("rbFRI1040SCHI", true);
    
    long l0510 = 0;
    l0510 += setLong("mFRI40_0510",       getLongTotal("mFRI40_","0780,0785,0790,0795,0800,0805,0810,0815"));
    
    long l0515 = 0;
    l0515 += setLong("mFRI40_0515",       getLongTotal("mFRI40_","0820,0825,0830,0835,0840,0845,0850,0855,0860,0865,0870,0875,0880,0885,0890,0895,0900"));
    
    long l9505 = 0;
    l9505 += setLong("mFRI40_9505",       l0510 - l0515);
    
    setBoolean("PRI1040SCHI", l9505!=0 || l0510!=0 || l0515!=0);
  }
}
