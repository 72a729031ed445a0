package Btax.f1040_schedule_dy10;

/** Unrecaptured Section 1250 Gain Worksheet  -- Form D -- line 19 */

public class cschdwl19 extends Btax.base.calc {
  public void docalc() {
    addTitle("Form 1040 Schedule D - Unrecaptured Section 1250 Gain Worksheet - Line 19");
    // Set on every run of this worksheet.
    setBoolean("rbFSCHD_WL19", true);

    long line1 = getLong("mFWL19_0010"); // line 1
    long line2 = getLong("mFWL19_0020"); // line 2
    long line3 = setLong("mFWL19_0030", line1 - line2); 
    long line4 = getLong("mFWL19_0040"); // line 4
    long line5 = getLong("mFWL19_0050"); // line 5
	  long line6 = setLong("mFWL19_0060", line3 + line4 + line5); // line 6

	  long line7 = getLong("mF4797_0655"); // Form 4797 amount
	  long line8 = setLong("mFWL19_0070", Math.min(line6, line7)); // line 7: min of line 6 and the Form 4797 amount
	  long line9 = setLong("mFWL19_0080", getLong("mF4797_0665")); // line 8
	  long line10 = nsetLong("mFWL19_0090", line8 - line9);
	  long line11 = getLong("mFWL19_0100"); // line 10
	  // Combines the Form 2439 amount and the 1099-DIV amount into a single line 11 value.
	  long line12 = getLong("mF2439_1B") + getLong("mF1099DIV_0105T"); // line 11
	  long line13 = getLong("mFWL19_0120"); // line 12
	  long line14 = setLong("mFWL19_0110", line12); // line 11
	  long line15 = setLong("mFWL19_0130", line10 + line11 + line12 + line13);

	  // The carryover worksheet total counts only when rbFSCHD_SDWC is set; otherwise it is 0.
	  long line16 = (B("rbFSCHD_SDWC")) ? getLongTotal("mFSDWC_", "0010,0020,0030,0040") : 0; // carryover worksheet
	  long line17 = setLong("mFWL19_0140", line16); // line 14 
	  long line17a = getLong("mFSCHD_0877");
	  long line17b = nsetLong("mFWL19_0150",  -line17a); // line 15 -- use abs value
	  long line18 = setLong("mFWL19_0160", getLong("mFSCHD_1820")); // line 16
	  // Negated so the combined loss lines produce a positive amount.
	  long line20 = nsetLong("mFWL19_0170", -(line17 - line17b - line18));
	  long line21 = nsetLong("mFWL19_0180", line15 - line20);
  }
}
