/*
 * Computes Form 4684 casualty and theft figures in one pass of docalc, writing each line back to
 * the field store as it goes. Four personal-use items each yield a gain or a loss. The losses are
 * totalled, reduced by up to 500 and set against total gains, and a net loss may then go to
 * Schedule A after a 10% income limit. Four business items are worked in a similar way, and later
 * summary lines combine entered amounts with a Form 4797 figure. Two flags at the end record
 * whether the form and its second page carry any nonzero result.
 */
package Btax.f4684y10;

import Btax.base.calc;

public class c4684 extends calc
{ 
  public c4684() {}
  
  public void docalc() {
    addTitle("Form 4684 Casualties and Thefts");
    setBoolean("rbF4684", true);
    long cost1 = getLong("mF4684_0020");
    long reimbursement1 = getLong("mF4684_0030");
    long gain1;
    long loss1;
    // When reimbursement exceeds cost, the item is a gain and its loss lines are zeroed; equal
    // amounts take the else path with a zero gain. Example: cost 10000, reimbursement 3000, and
    // value 8000 before and 2000 after give decrease 0070 = 6000, 0080 = min(10000, 6000) = 6000,
    // and loss 0090 = 6000 - 3000 = 3000.
    if (reimbursement1 > cost1) {
      gain1 = nsetLong("mF4684_0040", reimbursement1 - cost1);
      setLong("mF4684_0070", 0L);
      setLong("mF4684_0080", 0L);
      loss1 = setLong("mF4684_0090", 0L);
    } else {
      gain1 = setLong("mF4684_0040", 0L);
      long valueDecrease1 = setLong("mF4684_0070", getLong("mF4684_0050") - getLong("mF4684_0060"));
      loss1 = nsetLong("mF4684_0090", setLong("mF4684_0080", Math.min(cost1, valueDecrease1)) - reimbursement1);
    }
    // Items two to four repeat the first item's steps, each on its own block of line numbers.
    long cost2 = getLong("mF4684_0110");
    long reimbursement2 = getLong("mF4684_0120");
    long gain2;
    long loss2;
    if (reimbursement2 > cost2) {
      gain2 = nsetLong("mF4684_0130", reimbursement2 - cost2);
      setLong("mF4684_0160", 0L);
      setLong("mF4684_0170", 0L);
      loss2 = setLong("mF4684_0180", 0L);
    } else {
      gain2 = setLong("mF4684_0130", 0L);
      long valueDecrease2 = setLong("mF4684_0160", getLong("mF4684_0140") - getLong("mF4684_0150"));
      loss2 = nsetLong("mF4684_0180", setLong("mF4684_0170", Math.min(cost2, valueDecrease2)) - reimbursement2);
    }
    long cost3 = getLong("mF4684_0200");
    long reimbursement3 = getLong("mF4684_0210");
    long gain3;
    long loss3;
    if (reimbursement3 > cost3) {
      gain3 = nsetLong("mF4684_0220", reimbursement3 - cost3);
      setLong("mF4684_0250", 0L);
      setLong("mF4684_0260", 0L);
      loss3 = setLong("mF4684_0270", 0L);
    } else {
      gain3 = setLong("mF4684_0220", 0L);
      long valueDecrease3 = setLong("mF4684_0250", getLong("mF4684_0230") - getLong("mF4684_0240"));
      loss3 = nsetLong("mF4684_0270", setLong("mF4684_0260", Math.min(cost3, valueDecrease3)) - reimbursement3);
    }
    long cost4 = getLong("mF4684_0290");
    long reimbursement4 = getLong("mF4684_0300");
    long gain4;
    long loss4;
    if (reimbursement4 > cost4) {
      gain4 = nsetLong("mF4684_0310", reimbursement4 - cost4);
      setLong("mF4684_0340", 0L);
      setLong("mF4684_0350", 0L);
      loss4 = setLong("mF4684_0360", 0L);
    } else {
      gain4 = setLong("mF4684_0310", 0L);
      long valueDecrease4 = setLong("mF4684_0340", getLong("mF4684_0320") - getLong("mF4684_0330"));
      loss4 = nsetLong("mF4684_0360", setLong("mF4684_0350", Math.min(cost4, valueDecrease4)) - reimbursement4);
    }
    // The item losses are totalled, 0380 takes the smaller of 500 and that total, and 0390 and
    // 0400 both hold the remainder. Example: a total of 1200 gives 0380 = 500 and 0400 = 700,
    // while a total of 300 gives 0380 = 300 and 0400 = 0.
    long totalLoss = setLong("mF4684_0370", loss1 + loss2 + loss3 + loss4);
    long reducedLoss = setLong("mF4684_0400", setLong("mF4684_0390", totalLoss - setLong("mF4684_0380", Math.min(500L, totalLoss))));
    long totalGain = setLong("mF4684_0410", gain1 + gain2 + gain3 + gain4);
    long excessLoss;
    long scheduleALoss;
    // All three branches assign excessLoss and scheduleALoss, which the P4684 flag reads at the
    // end. A gain larger than the reduced loss goes to 0420, and every loss line after it is
    // zeroed.
    if (totalGain > reducedLoss) {
      setLong("mF4684_0420", totalGain - reducedLoss);
      setLong("mF4684_0430", 0L);
      setLong("mF4684_0435", 0L);
      excessLoss = setLong("mF4684_0443", 0L);
      setLong("mF4684_0456", 0L);
      setLong("mF4684_0458", 0L);
      scheduleALoss = setLong("mF4684_0459", 0L);
      setBoolean("rbF4684_0445", false);
    }
    else if (totalGain == reducedLoss)
    {
      // When the gain equals the reduced loss, every result line is left at zero.
      setLong("mF4684_0420", 0L);
      setLong("mF4684_0430", 0L);
      setLong("mF4684_0435", 0L);
      excessLoss = setLong("mF4684_0443", 0L);
      setLong("mF4684_0456", 0L);
      setLong("mF4684_0458", 0L);
      scheduleALoss = setLong("mF4684_0459", 0L);
      setBoolean("rbF4684_0445", false);
    }
    else {
      setLong("mF4684_0420", 0L);
      
      // Here the reduced loss exceeds the gain, so 0430 holds the difference; 0435 is read as
      // entered, not computed.
      long netLoss = nsetLong("mF4684_0430", reducedLoss - totalGain);
      long line0435 = getLong("mF4684_0435");
      
      // The two radio flags are always set opposite to each other. Only when 0435 exceeds the
      // total gain is 0446 the net loss less 0435; otherwise 0446 is zero. In this branch
      // excessLoss comes from 0446, while the other two branches take it from 0443.
      if (line0435 > totalGain) {
        setBoolean("rbF4684_0441", false);
        setBoolean("rbF4684_0439", true);
        excessLoss = nsetLong("mF4684_0446", netLoss - line0435);
      }
      else {
        setBoolean("rbF4684_0441", true);
        setBoolean("rbF4684_0439", false);
        excessLoss = setLong("mF4684_0446", 0L);
      }
      
      if (B("rbFSCHA"))
      {
        setBoolean("rbF4684_0445", false);
        
        // 10% of the income figure of the return in use
        long incomeLimit;
        
        // The income base is Form 1041 field 0580 when rbF1041 is checked, otherwise Form 1040
        // field 0770. Example: income 50000 gives a limit of 5000, and with an excess loss of
        // 8000, 0458 = 3000 and 0459 = 0435 plus 3000.
        if (B("rbF1041"))
          incomeLimit = setLong("mF4684_0456", getLong("mF1041_0580") * 0.1D);
        else
          incomeLimit = setLong("mF4684_0456", getLong("mF1040_0770") * 0.1D);
        scheduleALoss = setLong("mF4684_0459", line0435 + nsetLong("mF4684_0458", excessLoss - incomeLimit));
        // The Schedule A amount is copied to mFSCHA_0390 only for a Form 1040 return.
        if (B("rbF1040"))
          setLong("mFSCHA_0390", scheduleALoss);
      }
      else {
        // Without the Schedule A path, the 10% lines and 0459 are zeroed, and rbF4684_0445 is true
        // only when mF1040_0789R is positive.
        setBoolean("rbF4684_0445", (!B("rbFSCHA")) && (getLong("mF1040_0789R") > 0L));
        setLong("mF4684_0456", 0L);
        setLong("mF4684_0458", 0L);
        scheduleALoss = setLong("mF4684_0459", 0L);
      }
    }
    


    long businessBasis1 = getLong("mF4684_0480");
    long businessReimbursement1 = getLong("mF4684_0490");
    long businessLoss1;
    
    // Business items test basis > reimbursement, the reverse of the personal test, so equal
    // amounts give a zero gain in 0500 and zero loss lines. Otherwise 0530 is value before less
    // value after, 0540 is the smaller of basis and 0530, and the loss 0550 is 0540 less
    // reimbursement.
    if (businessBasis1 > businessReimbursement1) {
      setLong("mF4684_0500", 0L);
      businessLoss1 = nsetLong("mF4684_0550", setLong("mF4684_0540", Math.min(businessBasis1, setLong("mF4684_0530", getLong("mF4684_0510") - getLong("mF4684_0520")))) - businessReimbursement1);
    }
    else {
      setLong("mF4684_0500", businessReimbursement1 - businessBasis1);
      setLong("mF4684_0530", 0L);
      setLong("mF4684_0540", 0L);
      businessLoss1 = nsetLong("mF4684_0550", 0L);
    }
    
    // Items two to four use the same steps, each on its own block of line numbers.
    long businessBasis2 = getLong("mF4684_0570");
    long businessReimbursement2 = getLong("mF4684_0580");
    long businessLoss2;
    
    if (businessBasis2 > businessReimbursement2) {
      setLong("mF4684_0590", 0L);
      businessLoss2 = nsetLong("mF4684_0640", setLong("mF4684_0630", Math.min(businessBasis2, setLong("mF4684_0620", getLong("mF4684_0600") - getLong("mF4684_0610")))) - businessReimbursement2);
    }
    else {
      setLong("mF4684_0590", businessReimbursement2 - businessBasis2);
      setLong("mF4684_0620", 0L);
      setLong("mF4684_0630", 0L);
      businessLoss2 = nsetLong("mF4684_0640", 0L);
    }
    
    long businessBasis3 = getLong("mF4684_0660");
    long businessReimbursement3 = getLong("mF4684_0670");
    long businessLoss3;
    
    if (businessBasis3 > businessReimbursement3) {
      setLong("mF4684_0680", 0L);
      businessLoss3 = nsetLong("mF4684_0730", setLong("mF4684_0720", Math.min(businessBasis3, setLong("mF4684_0710", getLong("mF4684_0690") - getLong("mF4684_0700")))) - businessReimbursement3);
    }
    else {
      setLong("mF4684_0680", businessReimbursement3 - businessBasis3);
      setLong("mF4684_0710", 0L);
      setLong("mF4684_0720", 0L);
      businessLoss3 = nsetLong("mF4684_0730", 0L);
    }
    
    long businessBasis4 = getLong("mF4684_0750");
    long businessReimbursement4 = getLong("mF4684_0760");
    long businessLoss4;
    
    if (businessBasis4 > businessReimbursement4) {
      setLong("mF4684_0770", 0L);
      businessLoss4 = nsetLong("mF4684_0820", setLong("mF4684_0810", Math.min(businessBasis4, setLong("mF4684_0800", getLong("mF4684_0780") - getLong("mF4684_0790")))) - businessReimbursement4);
    }
    else {
      setLong("mF4684_0770", businessReimbursement4 - businessBasis4);
      setLong("mF4684_0800", 0L);
      setLong("mF4684_0810", 0L);
      businessLoss4 = nsetLong("mF4684_0820", 0L);
    }
    // 0830 totals the four business losses.
    setLong("mF4684_0830", businessLoss1 + businessLoss2 + businessLoss3 + businessLoss4);
    
    long line0850 = getLong("mF4684_0850");
    long line0860 = getLong("mF4684_0860");
    long line0870 = getLong("mF4684_0870");
    long line0890 = getLong("mF4684_0890");
    long line0900 = getLong("mF4684_0900");
    long line0910 = getLong("mF4684_0910");
    // 0920, 0930 and 0940 each add a pair of entered amounts, 0950 is 0940 less 0920, and 0960
    // repeats 0930. Example: 0850 = 1000, 0890 = 500, 0870 = 4000 and 0910 = 0 give 0920 = 1500,
    // 0940 = 4000 and 0950 = 2500.
    long line0920 = setLong("mF4684_0920", line0850 + line0890);
    long line0930 = setLong("mF4684_0930", line0860 + line0900);
    long line0950 = setLong("mF4684_0950", setLong("mF4684_0940", line0870 + line0910) - line0920);
    long line0960 = setLong("mF4684_0960", line0930);
    // 0970 is copied from Form 4797 field 2380 and takes no part in the sums below.
    setLong("mF4684_0970", getLong("mF4797_2380"));
    
    long line0990 = getLong("mF4684_0990");
    long line1000 = getLong("mF4684_1000");
    long line1010 = getLong("mF4684_1010");
    long line1030 = getLong("mF4684_1030");
    long line1040 = getLong("mF4684_1040");
    long line1050 = getLong("mF4684_1050");
    // 0960 from above feeds 1080. Example: 0960 = 5000, 1010 = 1000, 1050 = 0, 0990 = 2000 and
    // 1000 = 1500, with 1030 and 1040 at zero, give 1080 = 6000, 1060 = 2000, 1070 = 1500, 1090 =
    // 3500, 1100 = 4000, 1110 = 1500 and 1120 = 2500.
    long line1060 = setLong("mF4684_1060", line0990 + line1030);
    long line1070 = setLong("mF4684_1070", line1000 + line1040);
    long line1080 = setLong("mF4684_1080", line0960 + line1010 + line1050);
    long line1090 = setLong("mF4684_1090", line1060 + line1070);
    long line1100 = setLong("mF4684_1100", line1080 - line1060);
    long line1110 = setLong("mF4684_1110", line1070);
    long line1120 = nsetLong("mF4684_1120", line1080 - line1090);
    
    // P4684 covers the personal-use results and the later lines, while P4684P2 looks only at the
    // later lines. A Schedule A loss alone therefore sets the first flag but not the second.
    setBoolean("P4684", (excessLoss != 0L) || (scheduleALoss != 0L) || (line0950 != 0L) || (line0960 != 0L) || (line1100 != 0L) || (line1110 != 0L) || (line1120 != 0L));
    setBoolean("P4684P2", (line0950 != 0L) || (line0960 != 0L) || (line1100 != 0L) || (line1110 != 0L) || (line1120 != 0L));
  }
}
