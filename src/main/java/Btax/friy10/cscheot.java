/*
 * Sums three entered lines into mFRI40_9190 and stores a quarter of that as mFRI40_9195. When that
 * is nonzero, c1040 adds it to tax through the PRI1040SCHOT flag.
 */
package Btax.friy10;

import Btax.base.calc;

public class cscheot extends calc
{
  public void docalc()
  {
    setBoolean("rbFRI1040SCHOT",    true);
    
    long l9190 = 0;
    l9190 += setLong("mFRI40_9190",       getLong("mFRI40_0590") + 
              getLong("mFRI40_0595") + getLong("mFRI40_0600"));
    
    long l9195 = 0;
    l9195 += setLong("mFRI40_9195",      l9190 * .25);
    
    setBoolean("PRI1040SCHOT", l9195!=0);
  }
}
