/*
 * Computes the extraterritorial income exclusion in one pass of docalc. Gross totals are reduced
 * into two amounts (0450 and 0460). Those amounts feed up to five candidate exclusion figures, and
 * the largest one is kept in 0750. If 0800 is nonzero, 0750 is then adjusted through a ratio taken
 * from whichever base won. The P8873 flag comes from the final 0820. After that, the method adds
 * required-field errors for paired checkbox and text entries and reports four results through
 * addMsg.
 */
package Btax.f8873y10;

import Btax.base.calc;

public class c8873 extends calc
{
  public void docalc()
  {
    addTitle("Form 8873 Extraterritorial Income Exclusion");
    setBoolean("rbF8873", true);   
    // getLongTotal receives the prefix and a comma-separated list of line codes. d25_1 is reused
    // later as the gross figure for 0480 and 0690.
    long d25_1 = setLong("mF8873_0230", getLongTotal("mF8873_", "0120,0140,0160,0180,0200,0210"));
    long d25_2 = setLong("mF8873_0240", getLongTotal("mF8873_", "0130,0150,0170,0190,0220"));
    long d35_1 = setLong("mF8873_0350", getLongTotal("mF8873_", "0250,0270,0290,0310,0330"));
    long d36_2 = setLong("mF8873_0360", getLongTotal("mF8873_", "0260,0280,0300,0320,0340"));
    long amount390 = setLong("mF8873_0390",d35_1 - getLong("mF8873_0370"));
    long amount400 = setLong("mF8873_0400",d36_2 - getLong("mF8873_0380"));
    // 0410 and 0420 start from the column totals and subtract the net of 0350 less 0370 and of
    // 0360 less 0380.
    long amount410 = setLong("mF8873_0410",d25_1 - amount390);
    long amount420 = setLong("mF8873_0420",d25_2 - amount400);
    long amount430 = getLong("mF8873_0430");
    long amount440 = getLong("mF8873_0440");
    // part5Amount feeds 0620 and 0670, and part6Amount feeds 0730. Every candidate exclusion below
    // derives from one of these two amounts or from d25_1.
    long part5Amount = setLong("mF8873_0450", amount410 - amount430);
    long part6Amount = setLong("mF8873_0460", amount420 - amount440);

    long amount630,amount660;
    // Without rbF8873_III every line from 0480 to 0660 is written as 0, so amount630 and amount660
    // enter the maximum in 0750 as zeros.
    if (B("rbF8873_III"))
    { 
      long amount480 = setLong("mF8873_0480", d25_1);
      long amount510 = setLong("mF8873_0510", getLong("mF8873_0490") + getLong("mF8873_0500"));
      long amount520 = setLong("mF8873_0520", amount480 - amount510);
      long amount530 = getLong("mF8873_0530");
      long amount560 = setLong("mF8873_0560", getLong("mF8873_0540") + getLong("mF8873_0550"));
      long amount570 = setLong("mF8873_0570", amount530 - amount560);
      // A negative 0570 zeroes 0580 through 0660 and skips the ratio, while 0480 to 0570 keep
      // their computed values.
      if (amount570 < 0)
      {
        setFloat("fF8873_0580", 0);
        setLong("mF8873_0590", 0);
        setLong("mF8873_0600", 0);
        setLong("mF8873_0610", 0);
        setLong("mF8873_0620", 0);
        amount630 = setLong("mF8873_0630", 0);
        setLong("mF8873_0640", 0);
        setLong("mF8873_0650", 0);
        amount660 = setLong("mF8873_0660", 0);
      }
      else
      {
        // Worked example: 0530 = 1000 and 0560 = 200 give 0570 = 800, so the ratio is 0.8. With
        // 0480 = 5000, 0590 receives 4000. If 0520 = 4500, then 0600 = 4000, 0610 = 600, 0640 = 60
        // and 0650 = 1200. 0660 is the smallest of 0620, 60 and 1200.
        float rate580  = setFloat("fF8873_0580", (float) amount570 / amount530);
        long amount590 = setLong("mF8873_0590", amount480 * rate580);
        long amount600 = setLong("mF8873_0600", Math.min(amount520, amount590));
        long amount610 = setLong("mF8873_0610", amount600 * .15);
        long amount620 = setLong("mF8873_0620", part5Amount);
        amount630 = setLong("mF8873_0630", Math.min(amount610, amount620));
        long amount640 = setLong("mF8873_0640", amount480 * 0.012);
        long amount650 = setLong("mF8873_0650", amount600 * 0.3);
        amount660 = setLong("mF8873_0660", Math.min(amount620, Math.min(amount640, amount650)));
      }
    }
    else
    {   
      setLong("mF8873_0480", 0);
      setLong("mF8873_0510", 0);
      setLong("mF8873_0520", 0);
      setLong("mF8873_0560", 0);
      setLong("mF8873_0570", 0);
      setFloat("fF8873_0580", 0);
      setLong("mF8873_0590", 0);
      setLong("mF8873_0600", 0);
      setLong("mF8873_0610", 0);
      setLong("mF8873_0620", 0);
      amount630 = setLong("mF8873_0630", 0);
      setLong("mF8873_0640", 0);
      setLong("mF8873_0650", 0);
      amount660 = setLong("mF8873_0660", 0);
    }
    // These candidates are computed whether or not the box is checked. 0680 is 15% of part5Amount.
    // 0720 is 1.2% of the gross total, capped at twice 0680. 0740 is 30% of part6Amount.
    long amount670 = setLong("mF8873_0670",part5Amount);
    long amount680 = setLong("mF8873_0680",amount670 * .15);
    long amount690 = setLong("mF8873_0690", d25_1);
    long amount700 = setLong("mF8873_0700", amount690 * 0.012);
    long amount710 = setLong("mF8873_0710", amount680 * 2);
    long amount720 = setLong("mF8873_0720", Math.min(amount700,amount710));
    long amount730 = setLong("mF8873_0730", part6Amount);
    long amount740 = setLong("mF8873_0740", amount730 * .30);
    long amount750 = setLong("mF8873_0750",
        Math.max(amount630, Math.max(amount660, Math.max(amount680, Math.max(amount720, amount740)))));

    long amount810,amount820;
    // When 0800 is zero, the ratio lines are zeroed, 0810 is 0, and 0820 carries 0750 unchanged.
    if (getLong("mF8873_0800") == 0)
    {
      setFloat("fF8873_0760", 0);
      setLong("mF8873_0770", 0);
      setLong("mF8873_0780", 0);
      setLong("mF8873_0790", 0);
      amount810 = setLong("mF8873_0810", 0);
      amount820 = setLong("mF8873_0820", amount750);

    }
    else
    {
      float rate760;
      long amount770;
      // The winning candidate is identified by equality alone. If 0740 equals the maximum,
      // including a tie, the ratio divides by 0730 and 0770 takes 0440. Otherwise it divides by
      // 0670 and 0770 takes 0430.
      if (amount740 == amount750)
        rate760 = setFloat("fF8873_0760", (float) amount750 / amount730);
      else
        rate760 = setFloat("fF8873_0760", (float) amount750 / amount670);

      if (amount740 == amount750)
        amount770 = setLong("mF8873_0770", amount440);
      else
        amount770 = setLong("mF8873_0770", amount430);
        // Worked example: 0750 = 300, a rate of 0.3 and 0770 = 200 give 0780 = 60 and 0790 = 360.
        // With 0800 = 100, 0810 = 260 and 0820 = 200, because 0820 removes the 0780 add-back
        // again.
        long amount780 = setLong("mF8873_0780",rate760 * amount770);
        long amount790 = setLong("mF8873_0790", amount750 + amount780);
        amount810 = setLong("mF8873_0810", amount790 - getLong("mF8873_0800"));
        if (amount810 < 0)
          amount820 = setLong("mF8873_0820", 0);
        else
          amount820 = setLong("mF8873_0820", amount810 - amount780);      
    }
    // amount820 is assigned on every branch above, so P8873 reflects the final result in all
    // cases.
    setBoolean("P8873", amount820 > 0);
    // Each of the five pairs is checked in both directions. A checked box with an empty field
    // flags the field, and a filled field with an unchecked box flags the box.
    if (B("rbF8873_0020") && isNull("@F8873_0025"))
      addError("This is required", "@F8873_0025");
    if (!B("rbF8873_0020") && !isNull("@F8873_0025"))
      addError("This is required", "rbF8873_0020");
    if (B("rbF8873_0030") && isNull("@F8873_0035"))
      addError("This is required", "@F8873_0035");
    if (!B("rbF8873_0030") && !isNull("@F8873_0035"))
      addError("This is required", "rbF8873_0030");
    if (B("rbF8873_0085") && isNull("@F8873_0090"))
      addError("This is required", "@F8873_0090");
    if (!B("rbF8873_0085") && !isNull("@F8873_0090"))
      addError("This is required", "rbF8873_0085");
    if (B("rbF8873_0095") && isNull("@F8873_0100"))
      addError("This is required", "@F8873_0100");
    if (!B("rbF8873_0095") && !isNull("@F8873_0100"))
      addError("This is required", "rbF8873_0095");
    if (B("rbF8873_0110") && isNull("@F8873_0115"))
      addError("This is required", "@F8873_0115");
    if (!B("rbF8873_0110") && !isNull("@F8873_0115"))
      addError("This is required", "rbF8873_0110");
    // A nonzero amount on either line of a pair requires the matching text field.
    if (getLong("mF8873_0310") != 0 || getLong("mF8873_0320") != 0)
      if (isNull("@F8873_0325"))
        addError("This is required", "@F8873_0325");
    if (getLong("mF8873_0330") != 0 || getLong("mF8873_0340") != 0)
      if (isNull("@F8873_0345"))
        addError("This is required", "@F8873_0345");

    if (getLong("mF8873_0430") != 0 || getLong("mF8873_0440") != 0)
      if (isNull("@F8873_0445"))
        addError("This is required", "@F8873_0445");

    // These messages use the labels exactly as written and report the gross total, the two reduced
    // amounts and 0810.
    addMsg("15. Foreign trading gross recipts", d25_1);
    addMsg("20. Foriegn trade income", part5Amount);
    addMsg("21. Foreign sale and leasing income", part6Amount);
    addMsg("51. Qualifying foreign trade income", amount810);

  }
}
