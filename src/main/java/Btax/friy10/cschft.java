/*
 * Flat tax is 6.5% of mFRI40_9000, with the rate stored in fFRI40_9215. A credit is taken off it,
 * equal to the smallest of the flat tax, the flat tax scaled by the ratio 9220/9210, and 9235. The
 * remainder in 0710 is what c1040 compares against its regular tax.
 */
package Btax.friy10;

import Btax.base.calc;

public class cschft extends calc
{
  public void docalc()
  {
    setBoolean("rbFRI1040SCHFT",true);
    
    long l9210 = 0;
    l9210 += setLong("mFRI40_9210",       getLong("mFRI40_9000"));
    
    long l0705 = 0;
    l0705 += setLong("mFRI40_0705",       l9210 * setDouble("fFRI40_9215",6.5) / 100);
    
    long l9220 = 0;
    l9220 += getLong("mFRI40_9220");
    
    // With l9210 zero, this double division yields NaN or infinity rather than throwing.
    double f9225 = setDouble("fFRI40_9225",       (l9220*1.0) / (l9210*1.0));
    
    long l9230 = 0;
    l9230 += setLong("mFRI40_9230",       l0705 * f9225 );
    
    long l9235 = 0;
    l9235 += getLong("mFRI40_9235");
    
    long l0720 = 0;
    l0720 += setLong("mFRI40_0720",       Math.min(l0705,Math.min(l9230,l9235)));
    
    long l0710 = 0;
    l0710 += setLong("mFRI40_0710",       l0705 - l0720);
    
    setBoolean("PRI1040SCHFT",               l0710!=0);
  }
}
