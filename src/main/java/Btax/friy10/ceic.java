/*
 * Takes a quarter of mF1040_1180 (stored in 0205) and applies it against tax 9040 up to that tax.
 * The unused rest is added back at 15%. Example: tax 100 and 800 gives 200; 100 is used and 100 is
 * left, so 0610 is 15 and 9105 is 115. c1040 adds 9105 to payments.
 */
package Btax.friy10;

import Btax.base.calc;

public class ceic extends calc
{
  public void docalc()
  {
    setBoolean("rbFRI1040SCHEIC",true);
    
    long l9085 = 0;
    l9085 += setLong("mFRI40_9085",       getLong("mFRI40_9040"));
    
    long l9090 = 0;
    l9090 += setLong("mFRI40_9090",       setLong("mFRI40_0205",getLong("mF1040_1180")) * .25);
    
    long l9095 = 0;
    l9095 += setLong("mFRI40_9095",       Math.min(l9085,l9090));
    
    long l9100 = 0;
    l9100 += nsetLong("mFRI40_9100",       l9090 - l9095);
    
    long l0610 = 0;
    l0610 += setLong("mFRI40_0610",       l9100 * .15);
    
    long l9105 = 0;
    l9105 += setLong("mFRI40_9105",       l9095 + l0610);
    
    setBoolean("PRI1040SCHEIC",l9105!=0);
  }
}
