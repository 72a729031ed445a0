package Btax.f5472y10;

import Btax.base.calc;

public class c5472 extends calc {

  public void docalc() {
    setBoolean( "rbF5472", true);

  // ---------- check box ----------

    setBoolean( "P5472", !isNull("sF5472_0300_0"));

    // Declared outside the loop so that it still holds the row count afterwards.
    int c;
    // Counts rows until the first one with no 0010 entry. Rows after a gap are not seen.
    for( c = 0; !isNull("sF5472_0010_"+c); c++) {
      setLong( "mF5472_0820_" + c, getLong("mF5472_0710") + getLong("mF5472_0720") + getLong("mF5472_0730") +
                                         getLong("mF5472_0735") + getLong("mF5472_0740") + getLong("mF5472_0750") +
                                         getLong("mF5472_0760") + getLong("mF5472_0780") + getLong("mF5472_0800") +
                                         getLong("mF5472_0810"));

      setLong( "mF5472_0940_" + c, getLong("mF5472_0830") + getLong("mF5472_0840") + getLong("mF5472_0850") +
                                         getLong("mF5472_0855") + getLong("mF5472_0860") + getLong("mF5472_0870") +
                                         getLong("mF5472_0880") + getLong("mF5472_0900") + getLong("mF5472_0910") +
                                         getLong("mF5472_0920") + getLong("mF5472_0930"));
    }

    // The same row count is written to line 0140 and to Form 1120 line 2620.
    setLong( "mF5472_0140_0", c);
    setLong( "mF1120_2620", c);
  }
}
