/*
 * Fills only the Arizona 140EZ header fields: the packed-form flags, fixed form codes, preparer
 * details copied from FPREP fields, today's date and the F8879 dates. No tax amounts are computed
 * here.
 */
package Btax.fazy10;

import Btax.base.calc;

import java.util.Date;

public class caz140ez extends calc
{
  public void docalc()
  {
    setBoolean("rbFAZ40_BREAKFORMS", false);
    setBoolean("rbFAZ40_PACKEDFORMS", true);

    setString("sFAZ40_0300F1L10", "TAXSOFTWAR");
    setString("sFAZ40_0300F11L31", getString("rFPREP_1340"));
    setString("telFAZ40_0300F42L10", getString("telFPREP_1420"));
    setString("sFAZ40_0300F52L13", getString("chFPREP_1338"));

    setString("sFAZ40_0305F1L6", "201012");
    setString("sFAZ40_0305F7L6", "140EZ");
    setDate("dFAZ40_0305F20L8", new Date());
    setDate("dFAZ40_0310F45L8", getDate("dF8879_0010"));
    setDate("dFAZ40_0310F53L8", getDate("dF8879_0030"));
    // As in caz140a, these fields are set to the names of other fields rather than to their
    // values.
    setString("vdFAZ40_0330F71L8", "dFSUM_1150");
    setString("vsFAZ40_0305F53L4", "sFSUM_1160");
    setString("vsFAZ40_0305F57L1", "sFSUM_0280");
    setString("sFAZ40_0330F40L31", "rEMAIL");
    setString("sFAZ40_0330F1L39", "sFSUM_0190");
  }
}
