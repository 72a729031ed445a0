/*
 * Sets the rbF990SF and P990SF flags to true, then sums three columns over rows from index 0 until
 * isNull reports true for rF990F1_0010_.
 */
package Btax.f990sfy10;

import Btax.base.calc;

public class c990sf extends calc {

  public c990sf() {}


 public void docalc() {
   setBoolean("rbF990SF",true);
   setBoolean("P990SF",true);

   long total15 = 0;
   long total20 = 0;
   long total25 = 0;

   int n;

   // sum the per-row amounts into the form totals
   n=0;
   while (!isNull("rF990F1_0010_"+n)) {
     total15 += getLong("mF990F1_0015_"+n);
     total20 += getLong("mF990F1_0020_"+n);
     // Row column 0035 feeds the form total stored in 0025.
     total25 += getLong("mF990F1_0035_"+n);
     n++;
   }
   setLong("mF990F_0015",total15);
   setLong("mF990F_0020",total20);
   setLong("mF990F_0025",total25);

 }
}
