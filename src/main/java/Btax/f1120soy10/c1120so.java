/*
 * Totals three repeating row tables and sets both form flags to true. Each table is walked from
 * row 0 upward until the first row whose rF…_0010 key is null, so a missing row ends the table.
 * For each row, the amount columns are added into per-column sums. The row's own total is written
 * to its _0090 field and also added to a grand total, and after the loop the sums and grand total
 * go to fixed mF112O_ fields. For example, two rows with 0050 values of 10 and 20 and an 0060
 * value of 5 in the first row give 0300=30, 0310=5, row totals 15 and 20, and 0340=35.
 */
package Btax.f1120soy10;

import Btax.base.calc;

public class c1120so extends calc { // F. 1120

  @Override
  public void docalc() {
    setBoolean("rbF1120SO", true);
    setBoolean("P1120SCHO", true);

    long f112O2_0300 = 0, f112O2_0310 = 0, f112O2_0320 = 0, f112O2_0330 = 0, f112O2_0340 = 0, f112O2_0350 = 0;
    long f112O2_0300a = 0, f112O2_0310a = 0, f112O2_0320a = 0, f112O2_0330a = 0, f112O2_0340a = 0;

    int row = 0;
    // Rows must be contiguous from 0; any row after a null key is ignored.
    while (!isNull("rF112O2_0010_" + row)) {

      f112O2_0300 += getLong("mF112O2_0050_" + row);
      f112O2_0310 += getLong("mF112O2_0060_" + row);
      f112O2_0320 += getLong("mF112O2_0070_" + row);
      f112O2_0330 += getLong("mF112O2_0080_" + row);
      // The row total is rebuilt from the same four fields just added to the column sums, so each
      // column sum and the grand total stay consistent.
      f112O2_0340a = getLong("mF112O2_0050_" + row) + getLong("mF112O2_0060_" + row) + getLong("mF112O2_0070_" + row)
          + getLong("mF112O2_0080_" + row);

      // setLong's return value is what gets added here, so the grand total uses the value actually
      // stored for the row.
      f112O2_0340 += setLong("mF112O2_0090_" + row, f112O2_0340a);

      row += 1;
    } // rows

    // The table's results are written only after the loop; with no rows, every total is written as
    // 0.
    setLong("mF112O_0300", f112O2_0300);
    setLong("mF112O_0310", f112O2_0310);
    setLong("mF112O_0320", f112O2_0320);
    setLong("mF112O_0330", f112O2_0330);
    setLong("mF112O_0340", f112O2_0340);

    long f112O3_0400 = 0, f112O3_0410 = 0, f112O3_0420 = 0, f112O3_0430 = 0, f112O3_0440 = 0, f112O3_0450 = 0, f112O3_0460 = 0;
    long f112O3_0400a = 0, f112O3_0410a = 0, f112O3_0420a, f112O3_0430a = 0, f112O3_0440a = 0, f112O3_0450a = 0, f112O3_0460a = 0;

    row = 0;
    int p=0;
    // Same walk as the first table, but over six amount columns (0030–0080) instead of four.
    while (!isNull("rF112O3_0010_" + row)) {

      f112O3_0400 += getLong("mF112O3_0030_" + row);
      f112O3_0410 += getLong("mF112O3_0040_" + row);
      f112O3_0420 += getLong("mF112O3_0050_" + row);
      f112O3_0430 += getLong("mF112O3_0060_" + row);
      f112O3_0440 += getLong("mF112O3_0070_" + row);
      f112O3_0450 += getLong("mF112O3_0080_" + row);
      // p stays 0 throughout, so the row total is just the six column amounts added together.
      f112O3_0460a = p+getLong("mF112O3_0030_" + row)+getLong("mF112O3_0040_" + row) + getLong("mF112O3_0050_" + row) + getLong("mF112O3_0060_" + row) +
          getLong("mF112O3_0070_" + row)+  getLong("mF112O3_0080_" + row);

      f112O3_0460 += setLong("mF112O3_0090_" + row, f112O3_0460a);
      row += 1;
    } // rows

    // Six column sums go to 0400–0450, and the grand total of the row totals goes to 0460.
    setLong("mF112O_0400", f112O3_0400);
    setLong("mF112O_0410", f112O3_0410);
    setLong("mF112O_0420", f112O3_0420);
    setLong("mF112O_0430", f112O3_0430);
    setLong("mF112O_0440", f112O3_0440);
    setLong("mF112O_0450", f112O3_0450);
    setLong("mF112O_0460", f112O3_0460);

    long f112O4_0500 = 0, f112O4_0510 = 0, f112O4_0520 = 0, f112O4_0530 = 0, f112O4_0540 = 0, f112O4_0550 = 0, f112O4_0550a = 0;
    long f112O4_0500a = 0, f112O4_0510a = 0, f112O4_0520a = 0, f112O4_0530a = 0, f112O4_0540a = 0;

    row = 0;
    // The third table sums four columns, 0030–0060, into 0500–0530, and its row totals into 0540.
    while (!isNull("rF112O4_0010_" + row)) {

      f112O4_0500 += getLong("mF112O4_0030_" + row);
      f112O4_0510 += getLong("mF112O4_0040_" + row);
      f112O4_0520 += getLong("mF112O4_0050_" + row);
      f112O4_0530 += getLong("mF112O4_0060_" + row);
      f112O4_0540a = getLong("mF112O4_0030_" + row) + getLong("mF112O4_0040_" + row) + getLong("mF112O4_0050_" + row)
          + getLong("mF112O4_0060_" + row);

      f112O4_0540 += setLong("mF112O4_0090_" + row, f112O4_0540a);

      row += 1;
    } // rows

    setLong("mF112O_0500", f112O4_0500);
    setLong("mF112O_0510", f112O4_0510);
    setLong("mF112O_0520", f112O4_0520);
    setLong("mF112O_0530", f112O4_0530);
    setLong("mF112O_0540", f112O4_0540);
  } // docalc

} // c1120so
