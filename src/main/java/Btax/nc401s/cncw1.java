/*
 * Fills a worksheet in two parallel columns. One column copies mF1040 and mFNC40 amounts into
 * mFNCW1_0100–0370 and totals them. The other sums values read from mFNCW1_0410–0690. Each column
 * subtracts its own deduction subtotal, and the two results go to mFNCW1_0400 and mFNCW1_0710 and
 * on to mFNC40_0735 and mFNC40_0730. PNCW1 is set when either result is nonzero.
 */
package Btax.nc401s;

import Btax.base.calc;

public class cncw1 extends calc {
   public void docalc() {
      long mc = 0L;
      this.setBoolean("rbFNCW1", true);
      // Each line both copies a source amount into its worksheet field and adds the value returned
      // by setLong to the running total.
      mc = this.setLong("mFNCW1_0100", this.getLong("mF1040_0375"));
      mc += this.setLong("mFNCW1_0110", this.getLong("mF1040_0380"));
      mc += this.setLong("mFNCW1_0120", this.getLong("mF1040_0394"));
      mc += this.setLong("mFNCW1_0130", this.getLong("mF1040_0420"));
      mc += this.setLong("mFNCW1_0140", this.getLong("mF1040_0430"));
      mc += this.setLong("mFNCW1_0150", this.getLong("mF1040_0440"));
      mc += this.setLong("mFNCW1_0160", this.getLong("mF1040_0450"));
      mc += this.setLong("mFNCW1_0170", this.getLong("mF1040_0470"));
      mc += this.setLong("mFNCW1_0180", this.getLong("mF1040_0480"));
      mc += this.setLong("mFNCW1_0190", this.getLong("mF1040_0495"));
      mc += this.setLong("mFNCW1_0200", this.getLong("mF1040_0510"));
      mc += this.setLong("mFNCW1_0210", this.getLong("mF1040_0520"));
      mc += this.setLong("mFNCW1_0220", this.getLong("mF1040_0552"));
      mc += this.setLong("mFNCW1_0230", this.getLong("mF1040_0557"));
      mc += this.setLong("mFNCW1_0240", this.getLong("mF1040_0590"));
      // Subtotal of the fifteen copied lines mFNCW1_0100 through mFNCW1_0240.
      mc = this.setLong("mFNCW1_0250", mc);
      long fedmc = 0L;
      // These fields are only read in this method, so they must already hold values when it runs.
      fedmc += this.getLong("mFNCW1_0410");
      fedmc += this.getLong("mFNCW1_0420");
      fedmc += this.getLong("mFNCW1_0430");
      fedmc += this.getLong("mFNCW1_0440");
      fedmc += this.getLong("mFNCW1_0450");
      fedmc += this.getLong("mFNCW1_0460");
      fedmc += this.getLong("mFNCW1_0470");
      fedmc += this.getLong("mFNCW1_0480");
      fedmc += this.getLong("mFNCW1_0490");
      fedmc += this.getLong("mFNCW1_0500");
      fedmc += this.getLong("mFNCW1_0510");
      fedmc += this.getLong("mFNCW1_0520");
      fedmc += this.getLong("mFNCW1_0530");
      fedmc += this.getLong("mFNCW1_0540");
      fedmc = this.setLong("mFNCW1_0560", fedmc + this.getLong("mFNCW1_0550"));
      // The addition column resumes here from the stored subtotal, adding three more copied
      // amounts and the mFNCW1_0290 value, which is read only.
      mc += this.setLong("mFNCW1_0260", this.getLong("mF1040_0385"));
      mc += this.setLong("mFNCW1_0270", this.getLong("mFNC40_0455"));
      mc += this.setLong("mFNCW1_0280", this.getLong("mFNC40_0590"));
      mc += this.getLong("mFNCW1_0290");
      mc = this.setLong("mFNCW1_0300", mc);
      // Adds four more read-only fields to the earlier subtotal held in mFNCW1_0560.
      fedmc = this.setLong("mFNCW1_0610", fedmc + this.getLong("mFNCW1_0570") + this.getLong("mFNCW1_0580") + this.getLong("mFNCW1_0590") + this.getLong("mFNCW1_0600"));
      long statemc = 0L;
      // These deduction lines reuse mFNCW1_0130 and mFNCW1_0230, which were written above, so the
      // copying lines must stay before this point.
      statemc += this.setLong("mFNCW1_0310", this.getLong("mFNCW1_0130"));
      statemc += this.setLong("mFNCW1_0330", this.getLong("mFNCW1_0230"));
      statemc += this.setLong("mFNCW1_0340", this.getLong("mFNC40_0480"));
      statemc += this.setLong("mFNCW1_0350", this.getLong("mFNC40_0500"));
      statemc += this.setLong("mFNCW1_0360", this.getLong("mFNC40_0765"));
      statemc += this.setLong("mFNCW1_0370", this.getLong("mFNC40_0850"));
      statemc += this.getLong("mFNCW1_0320");
      statemc += this.getLong("mFNCW1_0380");
      statemc = this.setLong("mFNCW1_0390", statemc);
      long fedstatemc = 0L;
      // The second column's deductions likewise reuse mFNCW1_0440 and mFNCW1_0540, which are read
      // earlier in this method.
      fedstatemc += this.setLong("mFNCW1_0620", this.getLong("mFNCW1_0440"));
      fedstatemc += this.getLong("mFNCW1_0630");
      fedstatemc += this.setLong("mFNCW1_0640", this.getLong("mFNCW1_0540"));
      fedstatemc += this.getLong("mFNCW1_0650");
      fedstatemc += this.getLong("mFNCW1_0660");
      fedstatemc += this.getLong("mFNCW1_0670");
      fedstatemc += this.getLong("mFNCW1_0680");
      fedstatemc += this.getLong("mFNCW1_0690");
      fedstatemc = this.setLong("mFNCW1_0700", fedstatemc);
      // Worked case: additions of 1200 less deductions of 200 store 1000.
      mc = this.setLong("mFNCW1_0400", mc - statemc);
      fedmc = this.setLong("mFNCW1_0710", fedmc - fedstatemc);
      this.setBoolean("PNCW1", mc != 0L || fedmc != 0L);
      // The column results cross over when copied: the second column's result goes to mFNC40_0730
      // and the first column's result to mFNC40_0735.
      this.setLong("mFNC40_0730", fedmc);
      this.setLong("mFNC40_0735", mc);
   }
}
