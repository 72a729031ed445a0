/*
 * Fills IT-203B Schedules B and C: each of four L30 entries that is non-null gets NY written into
 * its paired L2 field. 0400 totals three amounts, each capped at 10000 by Math.min, e.g. 12000,
 * 4000 and 0 give 14000. PNY23BB turns on when any of the eight listed fields is non-null,
 * including 0250L30, which gets no NY stamp. cit203 reads 0400 for its 6100 line only under that
 * flag.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit203bschb extends calc {
	public void docalc() {
		            addTitle ("New York IT-203B Schedule B and C");
                    // Each braceless if below guards only the single setString after it, even
                    // across the blank line after the first one.
                    setBoolean ("rbFNYIT203B", true);
                    //    Fill in the stuff here now
                    //    Schedule B, part one
                     
                     if (!(isNull ("sFNY23BB_0160L30")))
                     
                    setString("sFNY23BB_0164L2","NY");

                    if (!(isNull("sFNY23BB_0180L30")))
                    setString("sFNY23BB_0184L2","NY");
                    if (!(isNull("sFNY23BB_0200L30")))
                    setString("sFNY23BB_0204L2","NY");
                    if (!(isNull("sFNY23BB_0220L30")))
                    setString("sFNY23BB_0224L2","NY");

                    setLong("mFNY23BB_0400",
                            setLong("mFNY23BB_0290",
								  Math.min (10000L, getLong("mFNY23BB_0280"))) +
                            setLong("mFNY23BB_0340",
								  Math.min (10000L, getLong("mFNY23BB_0330"))) +
                            setLong("mFNY23BB_0390",
								 Math.min (10000L, getLong("mFNY23BB_0380"))));
                    //    If something filled anywhere, turn on the module
                    setBoolean ("PNY23BB", !(isNull("sFNY23BB_0160L30")) || !(isNull("sFNY23BB_0180L30"))
                            || !(isNull("sFNY23BB_0200L30")) || !(isNull("sFNY23BB_0220L30"))
                            || !(isNull("sFNY23BB_0250L30")) || !(isNull("mFNY23BB_0280"))
                            || !(isNull("mFNY23BB_0330")) || !(isNull("mFNY23BB_0380")));
		}
}
