/*
 * Fills derived fields of a multi-row schedule. It flags which parts are present, totals two
 * amount columns over the named rows, and copies names into fields that refer to a row by its
 * 1-based number. Finally it blanks numeric fields that hold zero. Rows are indexed by a numeric
 * suffix starting at 0, and the list ends at the first row whose name field rF851S_1000_ is null.
 */
package Btax.f851y10;

import Btax.base.calc;

public class c851 extends calc{

   public void docalc() {

      setBoolean("rbF851", true);

      // Both part flags depend only on whether row 0 has a name.
      setBoolean("P851", !isNull("rF851S_1000_0") );
      setBoolean("P851IV", !isNull("rF851S_1000_0") );


      int q;
      long total1020, total1030;

      q = 0;
      total1020 = 0;
      total1030 = 0;

      // The sums stop at the first unnamed row. For example, with rows 0 and 1 named and row 2
      // null, fields 1040 and 1050 total rows 0 and 1 only.
      for ( q = 0 ; !isNull("rF851S_1000_" + q) ; q++) {
         total1020 += getLong("mF851S_1020_" + q);
         total1030 += getLong("mF851S_1030_" + q);
      }

      setLong("mF851S_1040" , total1020);
      setLong("mF851S_1050" , total1030);

      // Each nonzero mF851S_1230_q is a 1-based row number whose name is copied, so a value of 3
      // copies rF851S_1000_2. The loop stops at the first zero and leaves q pointing at that row.
      for ( q = 0 ; getLong("mF851S_1230_" + q) != 0; q++)

         setString("sF851S_1240_" + q, getString("rF851S_1000_" + (getLong("mF851S_1230_" + q) - 1)));

      setBoolean("P851III", !isNull("sF851S_1240_0") );

      // clearing out not needed part 3 rows

      setString("mF851S_1230_" + q, "");
      // The fields cleared here belong to row q, the first row whose 1230 value was zero.
      setString("mF851S_1250_" + q, "");
      setString("mF851S_1270_" + q, "");
      setString("mF851S_1280_" + q, "");
      setString("fF851S_1290_" + q, "");
      setString("fF851S_1300_" + q, "");

      // look up the names for the 1-based row numbers entered
      setString("sF851S_1480", getString("rF851S_1000_" + (getLong("mF851S_1470") - 1)));
      // Each pair uses the same minus-one offset as the loop above, so an entered 1 takes the name
      // of row 0.
      setString("sF851S_1510", getString("rF851S_1000_" + (getLong("mF851S_1500") - 1)));
      setString("sF851S_1540", getString("rF851S_1000_" + (getLong("mF851S_1530") - 1)));
      setString("sF851S_1570", getString("rF851S_1000_" + (getLong("mF851S_1560") - 1)));
      setString("sF851S_1620", getString("rF851S_1000_" + (getLong("mF851S_1610") - 1)));
      setString("sF851S_1650", getString("rF851S_1000_" + (getLong("mF851S_1640") - 1)));
      setString("sF851S_1680", getString("rF851S_1000_" + (getLong("mF851S_1670") - 1)));
      setString("sF851S_1710", getString("rF851S_1000_" + (getLong("mF851S_1700") - 1)));
      setString("sF851S_1760", getString("rF851S_1000_" + (getLong("mF851S_1750") - 1)));
      setString("sF851S_1810", getString("rF851S_1000_" + (getLong("mF851S_1800") - 1)));
      setString("sF851S_1860", getString("rF851S_1000_" + (getLong("mF851S_1850") - 1)));
      setString("sF851S_1910", getString("rF851S_1000_" + (getLong("mF851S_1900") - 1)));

      // Clean up empty Longs

      if (getLong("mF851S_1470") == 0)
         setString("mF851S_1470", "");

      // The blanking comes after the lookups, so each row number has already been read before a
      // zero in it is turned into an empty string.
      if (getLong("mF851S_1500") == 0)
         setString("mF851S_1500", "");

      if (getLong("mF851S_1530") == 0)
         setString("mF851S_1530", "");

      if (getLong("mF851S_1560") == 0)
         setString("mF851S_1560", "");

      if (getLong("mF851S_1610") == 0)
         setString("mF851S_1610", "");

      if (getLong("mF851S_1640") == 0)
         setString("mF851S_1640", "");

      if (getLong("mF851S_1670") == 0)
         setString("mF851S_1670", "");

      if (getLong("mF851S_1700") == 0)
         setString("mF851S_1700", "");

      if (getLong("mF851S_1750") == 0)
         setString("mF851S_1750", "");

      if (getLong("mF851S_1800") == 0)
         setString("mF851S_1800", "");


      if (getLong("mF851S_1850") == 0)
         setString("mF851S_1850", "");


      if (getLong("mF851S_1900") == 0)
         setString("mF851S_1900", "");

      // Clean up empty Floats and the remaining Longs

      if (getFloat("fF851S_1770") == 0)
         setString("fF851S_1770", "");

      if (getFloat("fF851S_1780") == 0)
         setString("fF851S_1780", "");

      if (getFloat("fF851S_1790") == 0)
         setString("fF851S_1790", "");

      if (getFloat("fF851S_1820") == 0)
         setString("fF851S_1820", "");

      if (getFloat("fF851S_1830") == 0)
         setString("fF851S_1830", "");

      if (getFloat("fF851S_1840") == 0)
         setString("fF851S_1840", "");

      if (getFloat("fF851S_1870") == 0)
         setString("fF851S_1870", "");

      if (getFloat("fF851S_1880") == 0)
         setString("fF851S_1880", "");

      if (getFloat("fF851S_1890") == 0)
         setString("fF851S_1890", "");

      if (getFloat("fF851S_1920") == 0)
         setString("fF851S_1920", "");

      if (getFloat("fF851S_1930") == 0)
         setString("fF851S_1930", "");

      if (getFloat("fF851S_1940") == 0)
         setString("fF851S_1940", "");

      // The last four amount fields get the same treatment: a zero becomes an empty string, and
      // nonzero values are kept.
      if (getLong("mF851S_1950") == 0)
         setString("mF851S_1950", "");

      if (getLong("mF851S_1970") == 0)
         setString("mF851S_1970", "");

      if (getLong("mF851S_1990") == 0)
         setString("mF851S_1990", "");

      if (getLong("mF851S_2010") == 0)
         setString("mF851S_2010", "");

   }
}
