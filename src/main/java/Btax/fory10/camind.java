/*
 * Marks the Oregon tribal-member schedule as chosen and copies six F1040 fields, including state
 * and ZIP, into it. It then sets PORAM so cor lists its page.
 */
package Btax.fory10;

import Btax.base.calc;

public class camind extends calc {
  public void docalc() {
    addTitle("Oregon Schedule for Enrolled Members of a Federally Recognized American Indian Tribe");
    setBoolean("rbFORSCHIND",true);      
    setString("sFORAM_0050",getString("rF1040_9020"));
    setString("sFORAM_0055",getString("rF1040_9000"));
    setString("sFORAM_0060",getString("sF1040_0080"));
    setString("sFORAM_0065",getString("sF1040_0083"));
    setString("stateFORAM_0070",getString("stateF1040_0087"));
    setString("zipFORAM_0075",getString("zipF1040_0087"));
    setBoolean("PORAM",true);
  }
}
