/*
 * For each indexed row, totals two groups of amounts into 0820 and 0940. Rows are read from index
 * 0 until the first row whose 0010 field is null. The number of rows found is then written both to
 * this form and to an F1120 field.
 */
package Btax.f5472y10;

import Btax.base.calc;

public class c5472 extends calc {

  public void docalc() {
    setBoolean( "rbF5472", true);

  // ---------- check box ----------

    setBoolean( "P5472", !isNull("sF5472_0300_0"));

    // c is declared outside the loop so that its final value, the row count, is still available
    // after the loop ends.
    int c;
    for( c = 0; !isNull("sF5472_0010_"+c); c++) {
      setLong( "mF5472_0820_" + c, getLong("mF5472_0710_" + c) + getLong("mF5472_0720_" + c) + getLong("mF5472_0730_" + c) +
                                         getLong("mF5472_0735_" + c) + getLong("mF5472_0740_" + c) + getLong("mF5472_0750_" + c) +
                                         getLong("mF5472_0760_" + c) + getLong("mF5472_0780_" + c) + getLong("mF5472_0800_" + c) +
                                         getLong("mF5472_0810_" + c));

      setLong( "mF5472_0940_" + c, getLong("mF5472_0830_" + c) + getLong("mF5472_0840_" + c) + getLong("mF5472_0850_" + c) +
                                         getLong("mF5472_0855_" + c) + getLong("mF5472_0860_" + c) + getLong("mF5472_0870_" + c) +
                                         getLong("mF5472_0880_" + c) + getLong("mF5472_0900_" + c) + getLong("mF5472_0910_" + c) +
                                         getLong("mF5472_0920_" + c) + getLong("mF5472_0930_" + c));
    }

    // With rows 0 and 1 filled and row 2 empty, c ends at 2 and both fields get 2; with no rows
    // they get 0.
    setLong( "mF5472_0140_0", c);
    setLong( "mF1120_2620", c);
  }
}
