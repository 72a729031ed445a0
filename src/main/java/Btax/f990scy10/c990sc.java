/*
 * Fills computed amounts for a schedule from the calc field store. First, four groups of four
 * columns each move one place left and their last column is zeroed. The rbF990SC_2010 flag guards
 * this, so a repeated docalc does not shift again and drop a value. Then each part whose checkbox
 * is set derives its totals. Part II-A runs two parallel columns through the same graduated
 * schedule, and its row totals read the already-shifted columns.
 */
package Btax.f990scy10;

import Btax.base.calc;

public class c990sc
    extends calc {
  public void docalc() {
    setBoolean("rbF990SC", true); // schedule is always filed
    setBoolean("P990SC", true); // schedule is always printed


    // shift each group of columns left by one, only once
    if (!B("rbF990SC_2010")) { // if not shifted yet
      setLong("mF990C_2020", getLong("mF990C_2030"));
      setLong("mF990C_2030", getLong("mF990C_2040"));
      setLong("mF990C_2040", getLong("mF990C_2050"));
      setLong("mF990C_2050", 0);
      // next group
      setLong("mF990C_2080", getLong("mF990C_2090"));
      setLong("mF990C_2090", getLong("mF990C_2100"));
      setLong("mF990C_2100", getLong("mF990C_2110"));
      setLong("mF990C_2110", 0);
      // next group
      setLong("mF990C_2130", getLong("mF990C_2140"));
      setLong("mF990C_2140", getLong("mF990C_2150"));
      setLong("mF990C_2150", getLong("mF990C_2160"));
      setLong("mF990C_2160", 0);
      // next group
      setLong("mF990C_2190", getLong("mF990C_2200"));
      setLong("mF990C_2200", getLong("mF990C_2210"));
      setLong("mF990C_2210", getLong("mF990C_2220"));
      setLong("mF990C_2220", 0);
      setBoolean("rbF990SC_2010", true); // mark the columns as shifted
    }



    // Part II-A
    if (B("rbF990SC_IIA")) { // if selected
      long ordinary1 = getLong("mF990C_1840");
      long ordinary2 = getLong("mF990C_1850");
      long other1 = getLong("mF990C_1860");
      long other2 = getLong("mF990C_1870");
      long long1880 = setLong("mF990C_1880", ordinary1 + other1);
      long long1890 = setLong("mF990C_1890", ordinary2 + other2);

      long member1 = getLong("mF990C_1900");
      long member2 = getLong("mF990C_1910");
      long long1920 = setLong("mF990C_1920", long1880 + member1);
      long long1930 = setLong("mF990C_1930", long1890 + member2);

      // graduated amount, capped at 1,000,000
      long tax;
      // The brackets meet at their edges: 500,000 gives 100,000, 1,000,000 gives 175,000,
      // 1,500,000 gives 225,000 and 17,000,000 gives 1,000,000, so the cap continues the top
      // bracket. For example, 1,200,000 yields 0.1*200,000+175,000 = 195,000, and the cast drops
      // any fraction.
      if (long1920 > 17000000L) {
	tax = 1000000L;
      }
      else if (long1920 > 1500000) {
	tax = (long) (0.05 * (long1920 - 1500000L) + 225000);
      }
      else if (long1920 > 1000000) {
	tax = (long) (0.1 * (long1920 - 1000000L) + 175000);
      }
      else if (long1920 > 500000) {
	tax = (long) (0.15 * (long1920 - 500000L) + 100000);
      }
      else {
	tax = (long) (0.2 * long1920);
      }
      // The same schedule is applied to the second column's total in 1930.
      long tax2;
      if (long1930 > 17000000L) {
	tax2 = 1000000L;
      }
      else if (long1930 > 1500000) {
	tax2 = (long) (0.05 * (long1930 - 1500000L) + 225000);
      }
      else if (long1930 > 1000000) {
	tax2 = (long) (0.1 * (long1930 - 1000000) + 175000);
      }
      else if (long1930 > 500000) {
	tax2 = (long) (0.15 * (long1930 - 500000) + 100000);
      }
      else {
	tax2 = (long) (0.2 * long1930);
      }
      long tax1940 = setLong("mF990C_1940", tax);
      long tax1950 = setLong("mF990C_1950", tax2);
      // Each of these is a quarter of its tax, so a tax of 195,000 gives 48,750; the double result
      // is passed to a setLong overload.
      long c1960 = setLong("mF990C_1960", 0.25 * tax1940); // .25 of tax
      long c1970 = setLong("mF990C_1970", 0.25 * tax1950);
      nsetLong("mF990C_1980", ordinary1 - c1960); // computed: 1840 - 1960
      nsetLong("mF990C_1990", ordinary2 - c1970); // computed: 1850 - 1970
      nsetLong("mF990C_2000", long1880 - tax1940); // computed: 1880 - 1940
      nsetLong("mF990C_2010", long1890 - tax1950); // computed: 1890 - 1950
      // The inner setLong stores the four-column sum in 2060 and returns it, and 2070 gets 1.5
      // times that sum, so 1,000 becomes 1,500.
      setLong("mF990C_2070",
	      setLong("mF990C_2060", getLongTotal("mF990C_", "2020,2030,2040,2050")) * 1.5);

      setLong("mF990C_2120",
		    getLongTotal("mF990C_", "2080,2090,2100,2110"));

      setLong("mF990C_2180",
	      setLong("mF990C_2170", getLongTotal("mF990C_", "2130,2140,2150,2160")) * 1.5);
      setLong("mF990C_2230",
		    getLongTotal("mF990C_", "2190,2200,2210,2220"));
    }
    // Part II-B
    if (B("rbF990SC_IIB")) {
      setLong("mF990C_0365",
	      getLongTotal("mF990C_", "0295,0305,0315,0325,0335,0345,0355"));
    }
    // PART IIIB:
    if (B("rbF990SC_IIIB")) {
      getLong("mF990C_0400");
      // 0415 is 0405 plus 0410, and 0430 subtracts 0420 and 0425 from it, so 100+50-30-20 = 100.
      nsetLong("mF990C_0430",
	       setLong("mF990C_0415", getLong("mF990C_0405") + getLong("mF990C_0410")) -
	       getLong("mF990C_0420") - getLong("mF990C_0425"));

    }
  }
}
