/*
 * Sets the schedule L flags, then sums column 0030 of each L2 row, from index 0 until isNull
 * reports rF990L2_0010_, into mF990L_0025.
 */
package Btax.f990sly10;

import Btax.base.calc;

public class c990sl extends calc {

	public c990sl() {
		}

	public void docalc() {
setBoolean("rbF990SL",true);
setBoolean("P990SL",true);


// total of column 0030 over all rows
long total = 0;
int n=0;
while (!isNull("rF990L2_0010_"+n)) {
    total += getLong("mF990L2_0030_"+n);
    n++;
}
setLong("mF990L_0025",total);


	}
}
