package Btax.f4952y10;

import Btax.base.calc;

public class c4952 extends calc {
  public void docalc() {
    addTitle("Form 4952 - Investment Interest Expense Deduction");
    setBoolean("rbF4952", true);

    // Lines 1 and 2 are read with nErrGetLong, unlike the other inputs, because they take part in
    // the line 1, 2 or 8 check below.
    long m0010 = nErrGetLong("mF4952_0010");
    long m0020 = nErrGetLong("mF4952_0020");
    long m0030 = setLong("mF4952_0030", m0010 + m0020);
    long m0032 = getLong("mF4952_0032");
    long m0070 = getLong("mF4952_0070");
    long m0080 = setLong("mF4952_0080", m0032 - m0070);
    long m0090 = getLong("mF4952_0090");
    long m0100 = setLong("mF4952_0100", m0090);
    long m0110 = setLong("mF4952_0110", m0090 - m0100);
    long m0120 = getLong("mF4952_0120");
    long m0130 = setLong("mF4952_0130", m0080 + m0110 + m0120);
    long m0140 = getLong("mF4952_0140");
    long m0150 = nsetLong("mF4952_0150", m0130 - m0140);
    long m0160 = nsetLong("mF4952_0160", m0030 - m0150);
    // Line 8 is the smaller of total expense (line 3) and net investment income (line 6). For
    // example, 1,500 and 1,000 give line 8 = 1,000 and line 7 = 500.
    long m0170 = nsetLong("mF4952_0170", Math.min(m0030, m0150));
    pFlag("P4952", m0170 > 0);
    // The line 8 deduction is copied to mFSCHA_0207.
    setLong("mFSCHA_0207", m0170);

    // at least 1,2,or 8 must be >0
    if (m0010 == 0 && m0020 == 0 && m0170 == 0) {
      // Each of the three fields gets the message, so whichever one the user looks at is marked.
      addMsg("At least one line 1,2 or 8 must be > 0", "mF4952_0010");
      addMsg("At least one line 1,2 or 8 must be > 0", "mF4952_0020");
      addMsg("At least one line 1,2 or 8 must be > 0", "mF4952_0170");
    }

    addMsg("1.", m0010);
    addMsg("2.", m0020);
    addMsg("3. Total Investment Interest expense", m0030);
    addMsg("5.", m0140);
    addMsg("6. Net Investment Income", m0150);
    addMsg("7.", m0160);
    addMsg("8. Investment interest expense deduction", m0170);

  }
}
