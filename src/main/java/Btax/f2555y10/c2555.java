/*
 * Computes a foreign earned income exclusion worksheet by reading and writing named fields whose
 * names embed m_root, so a subclass can rerun the same steps on its own field set. docalc runs top
 * to bottom: header fields, income totals, then optional sections, each gated by a flag and
 * writing zeros when off so later sums still work, then checks that add errors. m_root also picks
 * where the name and id fields are copied from.
 */
package Btax.f2555y10;

import Btax.base.calc;

public class c2555 extends calc {
  /**
   * Prefix inside every field name; a subclass constructor reassigns it after this constructor
   * runs.
   */
  String m_root ="2555";
  public c2555()
  {
    m_root = "2555";
  }
  public void docalc() {
    addTitle("Form 2555 Foreign Earned Income Exclusion");
    setBoolean("rbF" + m_root, true);
    // Only the root "2555" (any case) takes this branch; "2555S" takes the else branch.
    if (m_root.equalsIgnoreCase("2555")) {
        setString("sF" + m_root + "_0006", getString("rF1040_0060A"));
        setString("ssnF" + m_root + "_0007", getString("einCOID"));
    } else {
        setString("sF" + m_root + "_0006", getString("sF1040_0070"));
        setString("ssnF" + m_root + "_0007", getString("ssnF1040_0030"));
    }

    try {
        // If anything here throws, the exception is swallowed and _0015 keeps its old value.
        String p = getString("chF" + m_root + "_0018"); //drop the leading code, keep the text after the first space
        // With no space, indexOf gives -1, so substring(0) keeps the whole text; "A1 Paris" gives
        // "Paris".
        p = p.substring(p.trim().indexOf(" ") + 1);
        setString("sF" + m_root + "_0015", p.trim());
    } catch (Exception e) {}

    //Wages
    setLong("mF" + m_root + "_1000", getLongTotal("mF" + m_root + "_", "0930,0940,0950,0960,0970,0995"));

    long ForeignIncome = setLong("mF" + m_root + "_1030", getLongTotal("mF" + m_root + "_", "0810,0820,0840,0860,0880,0900,0925,1000,1025"));

    long LessLine1040 = getLong("mF"+ m_root + "_1040");

    long line1050 = setLong("mF" + m_root + "_1050", ForeignIncome - LessLine1040);

    long line1070 = setLong("mF" + m_root + "_1070", line1050);
    setLong("mF" + m_root + "_1070", line1050);
    long totdays;
    long segment2amount;
    long line1140;
    if (B("rbF" + m_root + "_VI")) {
      long SelfAmount = getLong("mF" + m_root + "_1080");
      long FamilyAmount = getLong("mF" + m_root + "_1082");
      long Segment1Amount = setLong("mF" + m_root + "_1084", Math.min(SelfAmount, FamilyAmount)); // Smallpart
      totdays = getLong("mF" + m_root + "_1090");
      // Capped at 14640: 200 days gives 200*40.11 = 8022, while 400 days would reach the cap.
      long s14640amount = setLong("mF" + m_root + "_1100", Math.min(14640d, totdays * 40.11));
      segment2amount = nsetLong("mF" + m_root + "_1110", Segment1Amount - s14640amount);
      long EarnAmount = getLong("mF" + m_root + "_1120");
      // Ratio capped at 1, and a zero 1070 gives 0 rather than dividing by zero.
      float totad = setFloat("fF" + m_root + "_1130", (line1070 == 0) ? 0 : Math.min(1f, (float) EarnAmount / line1070));
      // Never more than 1120, even when the prorated 1110 amount is larger.
      line1140 = nsetLong("mF" + m_root + "_1140", Math.min(EarnAmount, segment2amount * totad));
    }
    else
    {
      getLong("mF" + m_root + "_1080");
      getLong("mF" + m_root + "_1082");
      // Section off: zeros are written so 1230 and the 1270 step see no amount.
      setLong("mF" + m_root + "_1084", 0); // Smallpart
      totdays = getLong("mF" + m_root + "_1090");
      setLong("mF" + m_root + "_1100",0);
      segment2amount = nsetLong("mF" + m_root + "_1110", 0);
      getLong("mF" + m_root + "_1120");
      setFloat("fF" + m_root + "_1130",0);
      line1140 = nsetLong("mF" + m_root + "_1140", 0);


    }
      // Yearly limit prorated by days in section VII.
      long limit_2555 = 91500;
    long line1220;
    if (B("rbF" + m_root + "_VII")) {
      long tot = setLong("mF" + m_root + "_1150", limit_2555);
      long days = setLong("mF" + m_root + "_1160", totdays);
      // Days over 365 count as a full year; 200 days gives about 0.548, so 1200 is about
      // 91500*0.548, roughly 50137.
      float yearFraction = setFloat("fF" + m_root + "_1180", (float) Math.min(1.0, days / 365.0));
      long res = setLong("mF" + m_root + "_1200", tot*yearFraction);
      // The 1140 amount taken above is subtracted first, so 1220 only covers income still left.
      long res1 = setLong("mF" + m_root + "_1210", line1070 - line1140);
      line1220 = setLong("mF" + m_root + "_1220", Math.min(res, res1));
    }
    else
    {
      setLong("mF" + m_root + "_1150",0);
      setLong("mF" + m_root + "_1160", 0);
      setFloat("fF" + m_root + "_1180", 0);
      setLong("mF" + m_root + "_1200", 0);
      setLong("mF" + m_root + "_1210",0);
      line1220 = setLong("mF" + m_root + "_1220", 0);

    }



    long line1230 = setLong("mF" + m_root + "_1230", line1140 + line1220);
    long line1250=getLong("mF" + m_root + "_1250");
    setLong("mF" + m_root + "_1260", line1230 - line1250);
    if (B("rbF"+ m_root + "_IX"))
    {
      // Any 1110 amount not taken on 1140, capped on 1290 by income not yet excluded on 1280.
      long line1270 = setLong("mF" + m_root + "_1270", segment2amount - line1140);
      long line1280 = setLong("mF" + m_root + "_1280", line1070 - line1230);
      long ac_housing = setLong("mF" + m_root + "_1290", Math.min(line1270, line1280));
      long housing_amount = getLong("mF" + m_root + "_1300");
      setLong("mF" + m_root + "_1310", ac_housing + housing_amount);
    }
    else
    {
      setLong("mF" + m_root + "_1270", 0);
      setLong("mF" + m_root + "_1280", 0);
      setLong("mF" + m_root + "_1290", 0);
      setLong("mF" + m_root + "_1310", 0);
    }
    // Page flag set only when 1050 is positive.
    pFlag("P"+ m_root, !(line1050 <= 0 ));

    // Compares the stored fields, so it also flags values entered over the computed ones.
    if (getLong("mF" + m_root + "_1220") > getLong("mF" + m_root + "_1050")) {
        addError("Must be < Line 26",
                 "mF" + m_root + "_1220");
    }

    // Both boxes answered yes is rejected, and the error goes on the second.
    if (B("rbF" + m_root + "_0300") && B("rbF" + m_root + "_0330")) {
      addError("Can not be YES",
               "rbF" + m_root + "_0330");
    }

    // When box 0560 is set, fields 0570 to 0620 must all stay empty; each gets its own error.
    if (B("rbF" + m_root + "_0560")&&!isNull("sF" + m_root + "_0570"))
    {
        addError("Must be Blank",
            "sF" + m_root + "_0570");
    }
    if (B("rbF" + m_root + "_0560")&&!isNull("dF" + m_root + "_0580")) {
      addError("Must be Blank",
               "dF" + m_root + "_0580");
    }
    if (B("rbF" + m_root + "_0560")&&!isNull("dF" + m_root + "_0590")) {
      addError("Must be Blank",
               "dF" + m_root + "_0590");
    }
    if (B("rbF" + m_root + "_0560")&&!isNull("mF" + m_root + "_0600")) {
      addError("Must be Blank",
               "mF" + m_root + "_0600");
    }
    if (B("rbF" + m_root + "_0560")&&!isNull("mF" + m_root + "_0610")) {
      addError("Must be Blank",
               "mF" + m_root + "_0610");
    }
    if (B("rbF" + m_root + "_0560")&&!isNull("mF" + m_root + "_0620")) {
      addError("Must be Blank",
               "mF" + m_root + "_0620");
    }
    // Fields 0011, 0012 and the text derived into 0015 are required.
    if (isNull("sF" + m_root + "_0011")) {
      addError("This is required",
               "sF" + m_root + "_0011");
    }
    if (isNull("sF" + m_root + "_0012")) {
      addError("This is required",
               "sF" + m_root + "_0012");
    }
    if (isNull("sF" + m_root + "_0015")) {
      addError("This is required",
               "sF" + m_root + "_0015");
    }
    // Box 0170 demands a nonzero 0200.
    if (B("rbF" + m_root + "_0170")&& getLong("mF"+ m_root+ "_0200")==0) {
      addError("Must be >0",
               "mF"+m_root+"_0200");
    }
    if (getLong("mF" + m_root + "_1140") > getLong("mF" + m_root + "_1120")) {
        addError("Must be < Line 36",
                 "mF" + m_root + "_1140");
    }
    if (getLong("mF" + m_root + "_1230") != getLong("mF" + m_root + "_1140") + getLong("mF" + m_root + "_1220")) {
      addError("Must = Line 36+Line 42",
               "mF" + m_root + "_1230");
    }
    // Parts II and III may not both be selected.
    if (B("rbF" + m_root + "_II")&&B("rbF" + m_root + "_III")) {
        addError("Part II OR Part III Only","rbF" + m_root + "_II");
    }
    // Box 1250 needs an attached statement in field 1240.
    if (B("rbF" + m_root + "_1250")&&isNull("@F" + m_root + "_1240")) {
        addError("Statement required","rbF" + m_root + "_1250");
    }

  }
}
