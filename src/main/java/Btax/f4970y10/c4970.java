package Btax.f4970y10;

import Btax.base.calc;

public class c4970 extends calc {

  /**
   * Prefix spliced into every field name, so subclasses that change it reuse these same steps on
   * another field set.
   */
  String m_root = "4970";

  public c4970() {
    m_root = "4970";
  }

  public void docalc() {
    addTitle("Form 4970 Tax on Accumulation Distribution of Trusts");
    setBoolean("rbF" + m_root, true);
    // With rbF1041 set, name and ID come from the entity fields; otherwise the 4970 root uses the
    // primary filer's name and any other root the secondary filer's name and SSN.
    if (B("rbF1041")){
      setString("rF" + m_root + "_0010",getString("rCONAME"));
      setString("ssnF" + m_root + "_0020",getString("einCOID"));
    }else if (m_root.equalsIgnoreCase("4970")) {
      setString("rF" + m_root + "_0010",getString("rF1040_0060B"));
      setString("ssnF" + m_root + "_0020",getString("einCOID"));
      if (!getString("ssnF" + m_root + "_0020").equalsIgnoreCase(getString("einCOID")))
        addError("Must equal primary SSN", "ssnF" + m_root + "_0010");
    }
    else {
      setString("rF" + m_root + "_0010",getString("sF1040_0070B"));
      setString("ssnF" + m_root + "_0020",getString("ssnF1040_0030"));
      if (!getString("ssnF" + m_root + "_0020").equalsIgnoreCase(getString("ssnF1040_0030")))
        addError("Must equal secondary SSN", "ssnF" + m_root + "_0010");
    }
    // part I
    long m0110 = getLong("mF" + m_root + "_0110");
    long m0120 = getLong("mF" + m_root + "_0120");
    long m0130 = setLong("mF" + m_root + "_0130", m0110 - m0120);
    long m0140 = getLong("mF" + m_root + "_0140");
    long m0150 = setLong("mF" + m_root + "_0150", m0130 + m0140);
    long m0160 = getLong("mF" + m_root + "_0160");
    long m0170 = setLong("mF" + m_root + "_0170", m0150 - m0160);

    // part II
    long m0180 = getLong("mF" + m_root + "_0180");
    // A zero divisor is guarded, and integer division truncates, so 1,000 over 3 gives 333.
    long m0190 = setLong("mF" + m_root + "_0190", m0180 == 0 ? 0 : m0130 / m0180);
    setLong("mF" + m_root + "_0200", m0190 * .25);

    // part III
    long m0210 = getLong("mF" + m_root + "_0210");
    long m0220 = setLong("mF" + m_root + "_0220", m0170 / (((float) m0210)));

    // part IV
    long m0230 = getLong("mF" + m_root + "_0230");
    long m0240 = getLong("mF" + m_root + "_0240");
    long m0250 = getLong("mF" + m_root + "_0250");
    long m0260 = getLong("mF" + m_root + "_0260");
    long m0270 = getLong("mF" + m_root + "_0270");
    long lowest = 0,high = 0,nCnt = 0;;
    long y31 = 0,y32 = 0, y33 = 0, a31 = 0, a32 = 0, a33 = 0;

    // lowest becomes the smallest nonzero entry of the five year lines; nCnt marks the first
    // nonzero one, so a zero line is never taken as the minimum.
    if ( m0230 != 0) {
      nCnt++;
      lowest = m0230;
    }
    if ( m0240 != 0) {
      nCnt++;
      lowest = nCnt == 1 ? m0240 : Math.min(lowest, m0240);
    }
    if ( m0250 != 0) {
      nCnt++;
      lowest = nCnt == 1 ? m0250 : Math.min(lowest, m0250);
    }
    if ( m0260 != 0) {
      nCnt++;
      lowest = nCnt == 1 ? m0260 : Math.min(lowest, m0260);
    }
    if ( m0270 != 0) {
      nCnt++;
      lowest = nCnt == 1 ? m0270 : Math.min(lowest, m0270);
    }

   if ( m0230 != 0) {
     high = m0230;
   }
  if ( m0240 != 0) {
    high = Math.max(high, m0240);
  }
  if ( m0250 != 0) {
    high = Math.max(high, m0250);
  }
  if ( m0260 != 0) {
    high = Math.max(high, m0260);
  }
  if ( m0270 != 0) {
    high = Math.max(high, m0270);
  }

  // count again, now the years that fall between lowest and highest
  nCnt = 0;
  // Entries strictly between lowest and high fill slots 1 to 3 in line order, each with its fixed
  // year label; entries equal to either end are left out. Example: 10, 50, 30, 20, 40 give lowest
  // 10 and high 50, so the slots get 30, 20 and 40.
  if ( m0230 > lowest && m0230 < high) {
      nCnt++;
      a31 = m0230;
      y31 = 2009;
  }
  if ( m0240 > lowest && m0240 < high) {
     if (nCnt == 0) {
       nCnt++;
       a31 = m0240;
       y31 = 2008;
     }
     else {
       nCnt++;
       a32 = m0240;
       y32 = 2008;
     }
  }
  if ( m0250 > lowest && m0250 < high) {
    if (nCnt == 0) {
      nCnt++;
      a31 = m0250;
      y31 = 2007;
    }
    else if (nCnt == 1) {
      nCnt++;
      a32 = m0250;
      y32 = 2007;
    }
    else {
      nCnt++;
      a33 = m0250;
      y33 = 2007;
    }
  }
  if ( m0260 > lowest && m0260 < high) {
    if (nCnt == 0) {
      nCnt++;
      a31 = m0260;
      y31 = 2006;
    }
    else if (nCnt == 1) {
      nCnt++;
      a32 = m0260;
      y32 = 2006;
    }
    else {
      nCnt++;
      a33 = m0260;
      y33 = 2006;
    }
  }
  if ( m0270 > lowest && m0270 < high) {
    if (nCnt ==0) {
      nCnt++;
      a31 = m0270;
      y31 = 2005;
    }
    else if (nCnt == 1) {
      nCnt++;
      a32 = m0270;
      y32 = 2005;
    }
    else {
      nCnt++;
      a33 = m0270;
      y33 = 2005;
    }
  }

  // Slots left unfilled keep year 0 and amount 0.
  setLong("mF" + m_root +"_0280",y31);
  setLong("mF" + m_root +"_0390",y32);
  setLong("mF" + m_root +"_0500",y33);
  long m0290 = setLong("mF" + m_root +"_0290",a31);
  long m0400 = setLong("mF" + m_root +"_0400",a32);
  long m0510 = setLong("mF" + m_root +"_0510",a33);
  long m0300 = setLong("mF" + m_root +"_0300",m0220);
  long m0410 = setLong("mF" + m_root +"_0410",m0220);
  long m0520 = setLong("mF" + m_root +"_0520",m0220);
  setLong("mF" + m_root +"_0310",m0290 + m0300);
  setLong("mF" + m_root +"_0420",m0400 + m0410);
  setLong("mF" + m_root +"_0530",m0510 + m0520);

  long m0320 = getLong("mF" + m_root +"_0320");
  long m0430 = getLong("mF" + m_root +"_0430");
  long m0540 = getLong("mF" + m_root +"_0540");
  long m0330 = getLong("mF" + m_root +"_0330");
  long m0440 = getLong("mF" + m_root +"_0440");
  long m0550 = getLong("mF" + m_root +"_0550");
  long m0340 = setLong("mF" + m_root +"_0340",m0320 - m0330);
  long m0450 = setLong("mF" + m_root +"_0450",m0430 - m0440);
  long m0560 = setLong("mF" + m_root +"_0560",m0540 - m0550);

  long m0350 =  getLong("mF" + m_root +"_0350");
  long m0460  = getLong("mF" + m_root +"_0460");
  long m0570  = getLong("mF" + m_root +"_0570");
  long m0360 = setLong("mF" + m_root +"_0360",m0340 - m0350);
  long m0470 = setLong("mF" + m_root +"_0470",m0450 - m0460);
  long m0580 = setLong("mF" + m_root +"_0580",m0560 - m0570);

  long m0370 =  getLong("mF" + m_root +"_0370");
  long m0480  = getLong("mF" + m_root +"_0480");
  long m0590  = getLong("mF" + m_root +"_0590");
  long m0380 = setLong("mF" + m_root +"_0380",m0360 + m0370);
  long m0490 = setLong("mF" + m_root +"_0490",m0470 + m0480);
  long m0600 = setLong("mF" + m_root +"_0600",m0580 + m0590);
  long m0610 = setLong("mF" + m_root +"_0610",m0380 + m0490 + m0600);

  long m0620 = setLong("mF" + m_root +"_0620",m0610 / 3);
  long m0630 = setLong("mF" + m_root +"_0630",m0620 * m0210);
  long m0640 = setLong("mF" + m_root +"_0640",m0140);

   long m0670 = nsetLong("mF" + m_root +"_0670",m0630 - m0640);
   setBoolean("P4970",m0670  >0);
   addMsg("28. Tax",m0670);
  }

}
