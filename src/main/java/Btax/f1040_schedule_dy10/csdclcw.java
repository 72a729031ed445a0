/*
 * Computes two loss carryover amounts from the worksheet inputs, storing each intermediate line,
 * and copies them to the Schedule D fields mFSCHD_0860 and mFSCHD_1820. The Unrecaptured Section
 * 1250 worksheet reads mFSCHD_1820, so this calc must run before it for that value to be current.
 */
package Btax.f1040_schedule_dy10;

/** Capital Loss Carryover Worksheet */

public class csdclcw extends Btax.base.calc {
  public void docalc() {
    addTitle("Form 1040 Schedule D - Capital Loss Carryover Worksheet");

    long line1 = getLong("mFSDWL_0010"); // line 1
    long line2 = getLong("mFSDWL_0020"); // line 2
    long line3 = getLong("mFSDWL_0016");
    long line4 = setLong("mFSDWL_0018", line1 - line3); // line 3
    long line5 = setLong("mFSDWL_0040", Math.min(line2, nsetLong("mFSDWL_0030", line4 + line2)));
    long line6 = getLong("mFSDWL_0050"); // line 5
    long line7 = getLong("mFSDWL_0060"); // line 6
    long line8 = setLong("mFSDWL_0070", line5 + line7);
    long line9 = nsetLong("mFSDWL_0080", line6 - line8);
    setLong("mFSCHD_0860", line9);
    long line10 = nsetLong("mFSDWL_0110", line5 - line6);
    long line11 = getLong("mFSDWL_0090"); // Line 10
    long line12 = getLong("mFSDWL_0100"); // Line 11
    long line13 = setLong("mFSDWL_0120", line12 + line10);
    long line14 = nsetLong("mFSDWL_0130", line11 - line13);
    setLong("mFSCHD_1820", line14);
    // The flag is set only when at least one carryover is positive.
    setBoolean("rbFSCHD_CLCW", (line9 > 0) || (line14 > 0)); 
  }
}
