package Btax.f1040_schedule_dy10;

/** Schedule D Tax Worksheet */

public class cschdsdwt extends Btax.base.calc {
  /**
   * Splits line 1 income into portions taxed at 15%, 25% and 28% plus ordinary rates, and keeps
   * the lower of that total and regular tax on all of line 1.
   */
  public void docalc() {
    addTitle("Schedule D Worksheet Line 53");

    long line1 = setLong("mFSDWT_0010", getLong("mF1040_0820")); // line 1
    long line2 = setLong("mFSDWT_0020", getLong("mF1040_0396")); // qualified dividends
    long line3, line4;

    // Without Form 4952 both amounts are zero, so line 5 and the subtraction on line 31 both drop
    // to zero.
    if (B("P4952")) {
      line3 = setLong("mFSDWT_0030", getLong("mF4952_0120")); // net investment income
      line4 = setLong("mFSDWT_0040", getLong("mF4952_0100")); // investment interest expense
    }
    else {
      line3 = setLong("mFSDWT_0030", 0); // net investment income
      line4 = setLong("mFSDWT_0040", 0); // investment interest expense
    }
    
    long line5 = nsetLong("mFSDWT_0050", line3 - line4); // net investment income reduced by expenses
    long line6 = nsetLong("mFSDWT_0060", line2 - line5); // worksheet line 2 minus worksheet line 5 (or zero)
    long line7 = getLong("mFSCHD_1835");
    long line8 = getLong("mFSCHD_2400");

    long line9;
    {
      long t1 = setLong("mFSDWT_0070", Math.min(line7, line8)); // smaller of the two Schedule D amounts
      long t2 = setLong("mFSDWT_0080", Math.min(line3, line4)); // smaller of net investment income or investment interest expense
      line9 = nsetLong("mFSDWT_0090", t1 - t2);
    }

    long line10 = setLong("mFSDWT_0100", line6 + line9);  // line 6 plus line 9

    long line11 = setLong("mFSDWT_0110", getLong("mFSCHD_2460") + getLong("mFSCHD_2480"));
    
    long line12;
    {
      long t1 = setLong("mFSDWT_0120", Math.min(line9, line11)); // smaller of line 9 and line 11
      // Line 10 minus the smaller of line 9 and line 11.
      line12 = setLong("mFSDWT_0130", line10 - t1); // line 10 less the smaller amount
    }
    
    long line13 = nsetLong("mFSDWT_0140", line1 - line12); // line 14
    
    long line14, line14a;
    {
      long threshold;

      // Each threshold equals the top of the 15% bracket for that status in CalcTax(long, int);
      // change them together. Statuses other than FS2, FS4 and FS5 use 33950.
      if (B("rbF1040_FS2") || B("rbF1040_FS5"))
        threshold = 67900;
      else if (B("rbF1040_FS4"))
        threshold = 45500;
      else
        threshold = 33950;

      line14a = setLong("mFSDWT_0150", Math.min(line1, threshold)); // WS line 15: min of WS line 1 or the threshold
      line14 = setLong("mFSDWT_0160", Math.min(line13, line14a)); // WS line 16:  min of WS 14 or WS 15 
    }
    
    long line15, line18;
    {
      long t1 = nsetLong("mFSDWT_0170", line1 - line10); // line 17
      line18 = setLong("mFSDWT_0180", Math.max(line14, t1)); // line 18 - max of WS line 16 or WS line 17

      // line14 is a min that includes line14a, so it never exceeds it and this result is never
      // negative.
      if (line14a == line14) 
        line15 = setLong("mFSDWT_0190", 0); // line 19
      else
        line15 = setLong("mFSDWT_0190", line14a - line14); // line 15 - line 16
    }
    
    long line19 = setLong("mFSDWT_0290", Math.min(line1, line12)); // line 29
    
    long line20 = setLong("mFSDWT_0310", line19 - setLong("mFSDWT_0300", line15)); // line 31
    
    long line21 = setLong("mFSDWT_0360", 0.15 * line20); // line 36 -- 15%
    
    long line22;
    long line23, line24, line25, line26, line31;
    
    // Lines 39 to 44 are zeroed when mFSCHD_2480 is zero; line26 must be set on both paths because
    // line 45 adds it.
    if (getLong("mFSCHD_2480") == 0) {
      line22 = setLong("mFSDWT_0390", 0); // line 39
      line23 = setLong("mFSDWT_0400", 0); // line 40 ;
      line24 = setLong("mFSDWT_0410", 0); // line 41;
      line25 = setLong("mFSDWT_0420", 0); // line 42;
      line26 = setLong("mFSDWT_0430", 0); // line 43;
      line31 = setLong("mFSDWT_0440", 0); // line 44;
    }
    else {
      line22 = setLong("mFSDWT_0390", Math.min(line9, getLong("mFSCHD_2480"))); // line 39
      line23 = setLong("mFSDWT_0400", line10 + line18); // line 40
      line24 = setLong("mFSDWT_0410", line1); // line 41
      line25 = nsetLong("mFSDWT_0420", line23 - line24); // line 42
  	  line26 = nsetLong("mFSDWT_0430", line22 - line25); // line 43
 	  line31 = setLong("mFSDWT_0440", line26 * 0.25); // line 44 -- 25%
    }
    
    long line32 = setLong("mFSDWT_0450", line18 + line15 + line20 + line26); // line 45
    
    long line33 = setLong("mFSDWT_0460", line1 - line32); // line 46

    long line34 = setLong("mFSDWT_0470", 0.28 * line33); // line 47 -- 28%
    
    // Ordinary-rate tax on the line 18 portion uses the same schedule as the full-income tax on
    // line 115.
    long line35 = setLong("mFSDWT_0480", CalcTax(line18));
    
    long line36 = setLong("mFSDWT_0490", line21 + line31 + line34 + line35);
    
    long line37 = setLong("mFSDWT_0500", CalcTax(line1));
    
    // For example, with rate-split tax 9000 and regular tax 9400, 9000 is stored.
    setLong("mFSDWT_0510", Math.min(line36, line37));
  }
  
  /** calculates the standard tax for a given amount and status.  This is a wrapper on the static routine */
  
  public long CalcTax(long amount) {
    // If no filing-status flag is set, status 1 is used.
    int status = 1;

    if (B("rbF1040_FS1"))
      status = 1;
    else if (B("rbF1040_FS2"))
      status = 2;
    else if (B("rbF1040_FS3"))
      status = 3;
    else if (B("rbF1040_FS4"))
      status = 4;
    else if (B("rbF1040_FS5"))
      status = 5;

    return CalcTax(amount, status);	
  }
  

  /** calculates the standard tax for a given amount and filing status. */

  public static long CalcTax(long amount, int filing_status) {

  	double tax;

    // Amounts under 25 get a fixed tax of 0, 1 or 2.
    if (amount < 5)
      tax = 0;
    else if (amount < 15)
      tax = 1;
    else if (amount < 25)
      tax = 2;
    else {
      // round to the middle of the table bracket
      if (amount < 100000) {    
      	if (amount < 5)
      	  amount = 0;
      	else if (amount < 3000)
      	  amount = amount / 25 * 25 + 12;
      	else if (amount < 100000)
      	  amount = amount / 50 * 50 + 25;    
      }

      if (amount <= 0)
        tax = 0;
      else if ((filing_status == 2) || (filing_status == 5)) {
      	if (amount < 16700)
      	  tax = 0.1 * amount;
       	else if (amount < 67900)
      	  tax = 1670.00 + 0.15 * (amount - 16700);
      	else if (amount < 137050)
      	  tax = 9350.00 + 0.25 * (amount - 67900);
      	else if (amount < 208850)
      	  tax = 26637.50 + 0.28 * (amount - 137050);
        else if (amount < 372950)
      	  tax = 46741.50 + 0.33 * (amount - 208850);
      	else
      	  tax = 100894.5 + 0.35 * (amount - 372950);
      }
      else if (filing_status == 3) {
      	if (amount < 8350)
      	  tax = 0.1 * amount;
       	else if (amount < 33950)
      	  tax = 835.00 + 0.15 * (amount - 8350);
      	else if (amount < 68525)
      	  tax = 4675.00 + 0.25 * (amount - 33950);
      	else if (amount < 104425)
      	  tax = 13318.75 + 0.28 * (amount - 68525);
        else if (amount < 186475)
      	  tax = 23370.75 + 0.33 * (amount - 104425);
      	else
      	  tax = 50447.25 + 0.35 * (amount - 186475);
      }
      else if (filing_status == 4) {
      	if (amount < 11950)
      	  tax = 0.1 * amount;
       	else if (amount < 45500)
      	  tax = 1195.00 + 0.15 * (amount - 11950);
      	else if (amount < 117450)
      	  tax = 6227.50 + 0.25 * (amount - 45500);
      	else if (amount < 190200)
      	  tax = 24215 + 0.28 * (amount - 117450);
        else if (amount < 372950)
      	  tax = 44585 + 0.33 * (amount - 190200);
      	else
      	  tax = 104892.5 + 0.35 * (amount - 372950);
      }
      else {
      	// Status 1 and any unlisted status use this schedule. Example: 40000 rounds to 40025,
      	// giving 4675 + 0.25 × 6075 = 6193.75.
      	if (amount < 8350)
      	  tax = 0.1 * amount;
       	else if (amount < 33950)
      	  tax = 835.00 + 0.15 * (amount - 8350);
      	else if (amount < 82250)
      	  tax = 4675.00 + 0.25 * (amount - 33950);
      	else if (amount < 171550)
      	  tax = 16750.00 + 0.28 * (amount - 82250);
        else if (amount < 372950)
      	  tax = 41754.00 + 0.33 * (amount - 171550);
      	else
      	  tax = 108216.0 + 0.35 * (amount - 372950);
      }
    }

    // Adds 0.5 before truncating, which rounds the non-negative tax to the nearest dollar, halves
    // up: 6193.75 becomes 6194.
    return ((long) (tax + 0.5));
  }
}
