/*
 * Sets mFRI40_9200 to a quarter of mFRI40_0605 and flags the schedule present when it is nonzero.
 */
package Btax.friy10;

import Btax.base.calc;

public class c8615 extends calc
{
  public void docalc()
  {
    setBoolean("rbFRI1040SCH8615",true);
    
    long l9200 = 0;
    l9200 += setLong("mFRI40_9200",               getLong("mFRI40_0605") * .25);
    
    setBoolean("PRI1040SCH8615",l9200!=0);
  }
}
