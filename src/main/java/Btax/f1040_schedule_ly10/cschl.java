package Btax.f1040_schedule_ly10;

/** Form 1040 Schedule L */

public class cschl extends Btax.base.calc {
  public void docalc() {
    addTitle("Form 1040 Schedule L");
    setBoolean("rbFSCHL", true);

    // FS2 or FS5 gives 11400, FS4 gives 8400, and any other status gives 5700.
    long line1 = setLong("mFSCHL_0010", B("rbF1040_FS2") || B("rbF1040_FS5") ? 11400 : !B("rbF1040_FS4") ? 5700 : 8400); // line 1
    long line5;
    long line7 = !B("rbF1040_FS1") && !B("rbF1040_FS4") ? 1100 : 1400; // amount per count on mF1040_0783
    long line6 = setLong("mFSCHL_0060", line7 * getLong("mF1040_0783")); // line 6 
    long line12, line13;

    if (B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0163"))) { // line 2 is yes
      setBoolean("rbFSCHL_0020", true);
      setBoolean("rbFSCHL_0025", false);
      setBoolean("rbFSCHL_0030", false);
      setBoolean("rbFSCHL_0035", false);
      setLong("mFSCHL_0040", 0); // line 4
      line5 = setLong("mFSCHL_0050", line1); // line 5
    }

    else {
      setBoolean("rbFSCHL_0020", false);
      setBoolean("rbFSCHL_0025", true);
      long line4;
      if (getLong("mF1040_EI") > 650) {
        setBoolean("rbFSCHL_0030", true);
        setBoolean("rbFSCHL_0035", false);
        line4 = setLong("mFSCHL_0040", getLong("mF1040_EI") + 300); // line 4
      }
      else {
        setBoolean("rbFSCHL_0030", false);
        setBoolean("rbFSCHL_0035", true);
        line4 = setLong("mFSCHL_0040", 950); // line 4
      }
      line5 = setLong("mFSCHL_0050", Math.min(line1, line4)); // line 5
    } 

    long line8 = setLong("mFSCHL_0070", B("P4684") ? getLong("mF4684_0443") : 0); // line 8 from F4684

    if (getLong("mFSCHL_0120A") != 0)
      setLong("mFSCHL_0120", getLong("mFSCHL_0120A")); // line 12 column (A) takes precedence

    line12 = nErrGetLong("mFSCHL_0120"); // from vcwks

    line13 = nErrGetLong("mFSCHL_0130"); // line 13 from vcwks

    long line15;

    if (getLong("mFSCHL_0150A") != 0)
      line15 = setLong("mFSCHL_0150", getLong("mFSCHL_0150A")); // line 15 col A
    else if (line13 < 49500)
      line15 = setLong("mFSCHL_0150", line12); // line 15
    else
      line15 = nErrGetLong("mFSCHL_0150"); //line 15

    long line16 = setLong("mFSCHL_0160", (B("rbFSCHL_0110") ? getLong("mFSCHL_0750") : 0)); // detail 20a
    long line17 = setLong("mFSCHL_0170", (B("rbFSCHL_0110") ? (B("P2555") ? (getLong("mF2555_1260") + getLong("mF2555_1310")) : 0) + (B("P2555S") ? (getLong("mF2555S_1260") + getLong("mF2555S_1310")): 0) + (B("P2555Z") ? (getLong("mF2555Z_1260")) : 0) + (B("P2555ZS") ? (getLong("mF2555ZS_1260")) : 0) : 0)); // detal 20b
    long line18 = setLong("mFSCHL_0180", line16 + line17); // line 20 sumation.
    long line19 = setLong("mFSCHL_0190", B("rbFSCHL_0110") ? (B("rbF1040_FS2") ? 250000 : 125000) : 0);
    long line21 = nsetLong("mFSCHL_0210", line18 - line19);
    double line22 = setDouble("fFSCHL_0220", line21 / 10000.0); // line 22
    long line23 = setLong("mFSCHL_0230", line15 * line22); // line 23
    long line24 = nsetLong("mFSCHL_0240", line15 - line23); // line 24

    long line25 = nsetLong("mFSCHL_0250", line5 + line6 + line8 + line24); // line 25

    setBoolean("PSCHL", line25 != 0);
  }
}
