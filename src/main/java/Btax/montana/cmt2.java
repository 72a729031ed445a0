/*
 * Computes Montana Form 2 from values stored under string keys through the inherited get and set
 * calls. docalc first blanks print fields and fills the filing status from federal 1040 flags. It
 * then builds each income line as a federal amount less an entered adjustment, and totals the
 * adjustments into a second column of 1xxx lines beside the 0xxx lines. Optional schedules run
 * through CallSub only when their rb box is set, and their results are read back by key
 * afterwards, so each call must come before the lines that use it. CalcTax is applied to each
 * column separately, and the last block compares total tax with payments.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2 extends calc {
  public void docalc() {
    // This prevents pages from breaking
    setBoolean("rbFMT2S_BREAKFORMS", false);
    // Use packed forms
    setBoolean("rbFMT2S_PACKEDFORMS", true);
    setString("sFMT2G_BLOCK", "0150,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205");
    setString("sFMT2S_0300F1L10","TAXSOFTWAR");
    setString("sFMT2S_0300F11L31",getString("rFPREP_1340"));
    setString("telFMT2S_0300F42L10",getString("telFPREP_1420"));
    setString("sFMT2S_0300F52L13",getString("chFPREP_1338"));
    setString("sFMT2S_0305F1L1","");
    setString("sFMT2S_0305F3L1","");
    setString("sFMT2S_0305F4L1","");
    // Tell the user what form this is
    addTitle("Montana Form 2 - Full Year Resident Individual Tax Return");
    setBoolean("rbFMT2", true);
    setBoolean("PMT2", true);
    setBoolean("PMT02", true);
    // Clear fields
    setString("rbFMT2S_0305F2C1", "");
    setString("rbFMT2S_0305F2C2", "");
    setString("rbFMT2S_0305F2C3", "");
    setString("rbFMT2S_0305F7", "");
    setString("rbFMT2S_0305F8", "");
    setString("rbFMT2S_0305F9", "");
    setString("mFMT2S_0305F10", "");
    setString("rbFMT2S_0305F11", "");
    setString("rbFMT2S_0305F12", "");
    setString("rbFMT2S_0305F13", "");
    setString("mFMT2S_0305F14", "");
    setString("sFMT2S_0305F22L9", "");
    setString("sFMT2S_0310F46L9", "");
    setString("sFMT2S_0325F10L3", "");
    setString("ssnFMT2S_0320F1L9", "");
    setString("rbFMT2S_0325F40", "");
    setString("sFMT2S_0305F31L9", "");
    setString("sFMT2S_0310F55L9", "");
    setString("sFMT2S_0325F13L3", "");
    setString("ssnFMT2S_0320F10L9", "");
    setString("rbFMT2S_0325F41", "");
    setString("mFMT2S_0305F17L2", "");
    setString("sFMT2S_0320F4L19", "");
    setString("sFMT2S_0320F49L19", "");
    // Blanks keys mFMT2S_0350 through mFMT2S_0990 in steps of 5, 129 keys in all; the literal 0
    // prefix gives four-digit keys only while i stays below 1000.
    for(int i=350;i<=990;i=i+5) {
      setString("mFMT2S_0"+i, "");
    }
    // Default the Montana filing status from the federal one
    if(!B("rbFMT2L_9015C1") && !B("rbFMT2L_9015C2") && !B("rbFMT2L_9015C3A") && !B("rbFMT2L_9015C3B") && !B("rbFMT2L_9015C3C") && !B("rbFMT2L_9015C4")) {
      if(B("rbF1040_FS2")) {
        setBoolean("rbFMT2L_9015C2", true);
      }
      else if(B("rbF1040_FS4")) {
        setBoolean("rbFMT2L_9015C4", true);
      }
      else if(B("rbF1040_FS3")) {
        setBoolean("rbFMT2L_9015C3B", true);
      }
      else if(B("rbF1040_FS1")) {
        setBoolean("rbFMT2L_9015C1", true);
      }
    }
    // The nested conditionals take the first set box in the order 1, 2, 3A, 3B, 3C, 4, so if two
    // boxes are set the earlier wins; none set gives an empty string.
    setString("sFMT2L_0015",B("rbFMT2L_9015C1") ? "1" : B("rbFMT2L_9015C2") ? "2" : B("rbFMT2L_9015C3A") ? "3A" : B("rbFMT2L_9015C3B") ? "3B" : B("rbFMT2L_9015C3C") ? "3C" : B("rbFMT2L_9015C4") ? "4" : "");
    setString("sFMT2L_0020", B("rbFMT2L_9020C5A") ? "5A" : B("rbFMT2L_9020C5B") ? "5B" : B("rbFMT2L_9020C5C") ? "5C" : "");
    // 0040 is always set true here, while 0045 and 0050 copy federal 0772 and 0774; 0055 counts
    // them through the values setBoolean returns.
    long mFMT2L_0055 = setLong("mFMT2L_0055", (setBoolean("rbFMT2L_0040", true) ? 1 : 0) + (setBoolean("rbFMT2L_0045", B("rbF1040_0772")) ? 1 : 0) + (setBoolean("rbFMT2L_0050", B("rbF1040_0774")) ? 1 : 0));
    long mFMT2L_0075, mFMT2L_0090;
    // Under 3A the second column gets the count: 0090 counts boxes 0060-0070 as already stored,
    // without overwriting them, and 0075 is zero; any other status sets those boxes from status 2
    // and federal 0776 and 0778, counts them in 0075 and zeroes 0090.
    if(B("rbFMT2L_9015C3A")) {
      mFMT2L_0075 = setLong("mFMT2L_0075", 0);
      mFMT2L_0090 = setLong("mFMT2L_0090", (B("rbFMT2L_0060") ? 1 : 0) + (B("rbFMT2L_0065") ? 1 : 0) + (B("rbFMT2L_0070") ? 1 : 0));
    }
    else {
      mFMT2L_0090 = setLong("mFMT2L_0090", 0);
      mFMT2L_0075 = setLong("mFMT2L_0075", (setBoolean("rbFMT2L_0060", B("rbFMT2L_9015C2")) ? 1 : 0) + (setBoolean("rbFMT2L_0065", B("rbF1040_0776")) ? 1 : 0) + (setBoolean("rbFMT2L_0070", B("rbF1040_0778")) ? 1 : 0));
    }
    // Federal 0030 goes to 0810 only for 3B and to 0815 only for 3C; otherwise each is written
    // empty, so a value left by an earlier status is removed.
    setString("ssnFMT2L_0810", B("rbFMT2L_9015C3B") ? getString("ssnF1040_0030") : "");
    setString("ssnFMT2L_0815", B("rbFMT2L_9015C3C") ? getString("ssnF1040_0030") : "");
    // Copies indexes _0, _1 and _2 of four federal lists into three rows spaced 25 apart
    // (0105-0120, 0130-0145, 0155-0170); later indexes are not copied.
    setString("sFMT2L_0110", getString("sF1040_9171_0"));
    setString("sFMT2L_0135", getString("sF1040_9171_1"));
    setString("sFMT2L_0160", getString("sF1040_9171_2"));
    setString("sFMT2L_0105", getString("rF1040_9170_0"));
    setString("sFMT2L_0130", getString("rF1040_9170_1"));
    setString("sFMT2L_0155", getString("rF1040_9170_2"));
    setString("ssnFMT2L_0115", getString("ssnF1040_9175_0"));
    setString("ssnFMT2L_0140", getString("ssnF1040_9175_1"));
    setString("ssnFMT2L_0165", getString("ssnF1040_9175_2"));
    setString("sFMT2L_0120", getString("sF1040_9177_0"));
    setString("sFMT2L_0145", getString("sF1040_9177_1"));
    setString("sFMT2L_0170", getString("sF1040_9177_2"));

    long mFMT2L_0095 = getLong("mFMT2L_0095");
    // 0095 leaves the first column and joins the second: federal 0240, 0247 and 0350 summing to 3
    // with 0095 = 1 give 0080 = 2, while 0100 becomes 0090 plus 1.
    long mFMT2L_0085 = setLong("mFMT2L_0085", mFMT2L_0055 + mFMT2L_0075 + setLong("mFMT2L_0080", getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350") - mFMT2L_0095));
    long mFMT2L_0100 = setLong("mFMT2L_0100", mFMT2L_0090 + mFMT2L_0095);
    long mFMT2L_0830 = getLong("mFMT2L_0830");
    // Most lines down to 0535 follow one pattern, federal amount minus an entered adjustment.
    // Example: federal 0375 = 40000 and 0830 = 15000 give 0355 = 25000, and the 15000 is added
    // into 0930.
    long mFMT2L_0355 = setLong("mFMT2L_0355", getLong("mF1040_0375") - mFMT2L_0830);
    long mFMT2L_0835 = getLong("mFMT2L_0835");
    long mFMT2L_0360 = setLong("mFMT2L_0360", getLong("mF1040_0380") - mFMT2L_0835);
    long mFMT2L_0840 = getLong("mFMT2L_0840");
    long mFMT2L_0365 = setLong("mFMT2L_0365", getLong("mF1040_0385") - mFMT2L_0840);
    long mFMT2L_0845 = getLong("mFMT2L_0845");
    long mFMT2L_0370 = setLong("mFMT2L_0370", getLong("mF1040_0394") - mFMT2L_0845);
    long mFMT2L_0850 = getLong("mFMT2L_0850");
    long mFMT2L_0375 = setLong("mFMT2L_0375", getLong("mF1040_0396") - mFMT2L_0850);
    long mFMT2L_0855 = getLong("mFMT2L_0855");
    long mFMT2L_0380 = setLong("mFMT2L_0380", getLong("mF1040_0420") - mFMT2L_0855);
    long mFMT2L_0860 = getLong("mFMT2L_0860");
    long mFMT2L_0385 = setLong("mFMT2L_0385", getLong("mF1040_0430") - mFMT2L_0860);
    long mFMT2L_0865 = getLong("mFMT2L_0865");
    long mFMT2L_0395 = setLong("mFMT2L_0395", getLong("mF1040_0440") - mFMT2L_0865);
    long mFMT2L_0390 = setLong("mFMT2L_0390", getLong("sFSCHC_0030_0"));
    long mFMT2L_0870 = getLong("mFMT2L_0870");
    long mFMT2L_0400 = setLong("mFMT2L_0400", getLong("mF1040_0450") - mFMT2L_0870);
    long mFMT2L_0875 = getLong("mFMT2L_0875");
    long mFMT2L_0405 = setLong("mFMT2L_0405", getLong("mF1040_0470") - mFMT2L_0875);
    long mFMT2L_0880 = getLong("mFMT2L_0880");
    long mFMT2L_0410 = setLong("mFMT2L_0410", getLong("mF1040_0475") - mFMT2L_0880);
    long mFMT2L_0885 = getLong("mFMT2L_0885");
    long mFMT2L_0415 = setLong("mFMT2L_0415", getLong("mF1040_0480") - mFMT2L_0885);
    long mFMT2L_0890 = getLong("mFMT2L_0890");
    long mFMT2L_0420 = setLong("mFMT2L_0420", getLong("mF1040_0485") - mFMT2L_0890);
    long mFMT2L_0895 = getLong("mFMT2L_0895");
    long mFMT2L_0425 = setLong("mFMT2L_0425", getLong("mF1040_0495") - mFMT2L_0895);
    long mFMT2L_0900 = getLong("mFMT2L_0900");
    long mFMT2L_0430 = setLong("mFMT2L_0430", getLong("mF1040_0510") - mFMT2L_0900);
    long mFMT2L_0905 = getLong("mFMT2L_0905");
    long mFMT2L_0435 = setLong("mFMT2L_0435", getLong("mF1040_0520") - mFMT2L_0905);
    long mFMT2L_0910 = getLong("mFMT2L_0910");
    long mFMT2L_0440 = setLong("mFMT2L_0440", getLong("mF1040_0552") - mFMT2L_0910);
    long mFMT2L_0445 = setLong("mFMT2L_0445", getLong("mF1040_0553") - mFMT2L_0880);
    long mFMT2L_0450 = setLong("mFMT2L_0450", getLong("mF1040_0557") - mFMT2L_0885);
    long mFMT2L_0460 = getLong("mFMT2L_0460");
    long mFMT2L_0925 = getLong("mFMT2L_0925");
    // 0465 adds fifteen terms ending with the entered 0460, and 0930 totals adjustment entries
    // plus the entered 0925 for the second column.
    long mFMT2L_0465 = setLong("mFMT2L_0465", mFMT2L_0355 + mFMT2L_0360 + mFMT2L_0370 + mFMT2L_0380 + mFMT2L_0385 + mFMT2L_0395 + mFMT2L_0400 + mFMT2L_0405 + mFMT2L_0415 + mFMT2L_0425 + mFMT2L_0430 + mFMT2L_0435 + mFMT2L_0440 + mFMT2L_0450 + mFMT2L_0460);
    long mFMT2L_0930 = setLong("mFMT2L_0930", mFMT2L_0830 + mFMT2L_0835 + mFMT2L_0845 + mFMT2L_0855 + mFMT2L_0860 + mFMT2L_0865 + mFMT2L_0870 + mFMT2L_0875 + mFMT2L_0885 + mFMT2L_0895 + mFMT2L_0900 + mFMT2L_0905 + mFMT2L_0910 + mFMT2L_0885 + mFMT2L_0925);
    long mFMT2L_0935 = getLong("mFMT2L_0935");
    long mFMT2L_0470 = setLong("mFMT2L_0470", getLong("mF1040_0623") - mFMT2L_0935);
    long mFMT2L_0940 = getLong("mFMT2L_0940");
    long mFMT2L_0475 = setLong("mFMT2L_0475", getLong("mF1040_0624") - mFMT2L_0940);
    long mFMT2L_0945 = getLong("mFMT2L_0945");
    long mFMT2L_0480 = setLong("mFMT2L_0480", getLong("mF1040_0635") - mFMT2L_0945);
    long mFMT2L_0950 = getLong("mFMT2L_0950");
    long mFMT2L_0485 = setLong("mFMT2L_0485", getLong("mF1040_0637") - mFMT2L_0950);
    long mFMT2L_0955 = getLong("mFMT2L_0955");
    long mFMT2L_0490 = setLong("mFMT2L_0490", getLong("mF1040_0640") - mFMT2L_0955);
    long mFMT2L_0960 = getLong("mFMT2L_0960");
    long mFMT2L_0495 = setLong("mFMT2L_0495", getLong("mF1040_0650") - mFMT2L_0960);
    long mFMT2L_0965 = getLong("mFMT2L_0965");
    long mFMT2L_0500 = setLong("mFMT2L_0500", getLong("mF1040_0670") - mFMT2L_0965);
    long mFMT2L_0970 = getLong("mFMT2L_0970");
    long mFMT2L_0505 = setLong("mFMT2L_0505", getLong("mF1040_0680") - mFMT2L_0970);
    long mFMT2L_0980 = getLong("mFMT2L_0980");
    long mFMT2L_0515 = setLong("mFMT2L_0515", getLong("mF1040_0697") - mFMT2L_0980);
    long mFMT2L_0985 = getLong("mFMT2L_0985");
    long mFMT2L_0520 = setLong("mFMT2L_0520", getLong("mF1040_0700") - mFMT2L_0985);
    long mFMT2L_0990 = getLong("mFMT2L_0990");
    long mFMT2L_0525 = setLong("mFMT2L_0525", getLong("mF1040_0702") - mFMT2L_0990);
    long mFMT2L_0995 = getLong("mFMT2L_0995");
    long mFMT2L_0530 = setLong("mFMT2L_0530", getLong("mF1040_0705") - mFMT2L_0995);
    long mFMT2L_1000 = getLong("mFMT2L_1000");
    long mFMT2L_0535 = setLong("mFMT2L_0535", getLong("mF1040_0710") - mFMT2L_1000);
    long mFMT2L_0540 = setLong("mFMT2L_0540", mFMT2L_0470 + mFMT2L_0475 + mFMT2L_0480 + mFMT2L_0485 + mFMT2L_0490 + mFMT2L_0495 + mFMT2L_0500 + mFMT2L_0505 + mFMT2L_0515 + mFMT2L_0520 + mFMT2L_0525 + mFMT2L_0530 + mFMT2L_0535);
    long mFMT2L_1005 = setLong("mFMT2L_1005", mFMT2L_0935 + mFMT2L_0940 + mFMT2L_0945 + mFMT2L_0950 + mFMT2L_0955 + mFMT2L_0960 + mFMT2L_0965 + mFMT2L_0970 + mFMT2L_0980 + mFMT2L_0985 + mFMT2L_0990 + mFMT2L_0995 + mFMT2L_1000);
    // Each column's net total, then both combined: 0465 = 50000, 0540 = 2000, 0930 = 15000 and
    // 1005 = 0 give 48000, 15000 and 63000.
    long mFMT2L_0545 = setLong("mFMT2L_0545", mFMT2L_0465 - mFMT2L_0540);
    long mFMT2L_1010 = setLong("mFMT2L_1010", mFMT2L_0930 - mFMT2L_1005);
    long mFMT2L_0550 = setLong("mFMT2L_0550", mFMT2L_0545 + mFMT2L_1010);
    // With the box off, PMTV1 and both result keys are zeroed; either way 0555 and 1015 are then
    // read from the store, so they hold whatever is stored once the optional call has run.
    if(B("rbFMT2ASCH1")) {
      CallSub(new cmt2asch1());
    }
    else {
      setBoolean("PMTV1", false);
      setLong("mFMT2L_0555", 0);
      setLong("mFMT2L_1015", 0);
    }
    long mFMT2L_0555 = getLong("mFMT2L_0555");
    long mFMT2L_1015 = getLong("mFMT2L_1015");
    if(B("rbFMT2ASCH2")) {
      CallSub(new cmt2asch2());
    }
    else {
      setBoolean("PMTV2", false);
      setLong("mFMT2L_0560", 0);
      setLong("mFMT2L_1020", 0);
    }
    long mFMT2L_0560 = getLong("mFMT2L_0560");
    long mFMT2L_1020 = getLong("mFMT2L_1020");
    // Each column adds the Schedule 1 amount and subtracts the Schedule 2 amount, e.g. 48000 + 500
    // - 1200 = 47300; 0570 and 1030 copy these as the deduction base.
    long mFMT2L_0565 = setLong("mFMT2L_0565", mFMT2L_0545 + mFMT2L_0555 - mFMT2L_0560);
    long mFMT2L_1025 = setLong("mFMT2L_1025", mFMT2L_1010 + mFMT2L_1015 - mFMT2L_1020);
    long mFMT2L_0570 = setLong("mFMT2L_0570", mFMT2L_0565);
    long mFMT2L_1030 = setLong("mFMT2L_1030", mFMT2L_1025);
    long mFMT2L_0585, mFMT2L_1035;
    if(B("rbFMT2ASCH3")) {
      CallSub(new cmt2asch3());
    }
    else {
      setBoolean("PMTV3", false);
    }
    // PMTV3 is tested after the optional call; when the Schedule 3 box is off the flag was just
    // cleared, so the standard branch runs, otherwise mFMTV3_0180 and 0380 are used whenever the
    // store holds the flag true.
    if(B("PMTV3")) {
      setBoolean("rbFMT2L_0575", false);
      setBoolean("rbFMT2L_0580", true);
      mFMT2L_0585 = setLong("mFMT2L_0585", getLong("mFMTV3_0180"));
      mFMT2L_1035 = setLong("mFMT2L_1035", getLong("mFMTV3_0380"));
    }
    else {
      // Standard deduction: 20% of income, kept between the minimum and maximum
      if (B("rbFMT2L_9015C3A")){
        // Only status 3A gives the second column a deduction, using the lower limits; every other
        // status zeroes 1035.
        mFMT2L_1035 = setLong("mFMT2L_1035", Math.max(Math.min((long) (0.2f * mFMT2L_1030 + 0.49), 3560), 1580));
      } else {
        mFMT2L_1035 = setLong("mFMT2L_1035", 0);
      }
      // Adding 0.49 before the cast rounds the 20% figure. Status 1: 0570 = 10000 gives 2000;
      // 30000 gives 6000, capped at 3560 (7120 for 2 or 4); 5000 gives 1000, raised to 1580
      // (3160); negative income also ends at the floor.
      mFMT2L_0585 = Math.max(Math.min((long) (0.2f * mFMT2L_0570 + 0.49), (B("rbFMT2L_9015C2") || B("rbFMT2L_9015C4")) ? 7120 : 3560), (B("rbFMT2L_9015C2") || B("rbFMT2L_9015C4")) ? 3160 : 1580);
      setBoolean("rbFMT2L_0575", true);
      setBoolean("rbFMT2L_0580", false);
      mFMT2L_0585 = setLong("mFMT2L_0585", mFMT2L_0585);
    }
    long mFMT2L_0590 = setLong("mFMT2L_0590", mFMT2L_0570 - mFMT2L_0585);
    long mFMT2L_1040 = setLong("mFMT2L_1040", mFMT2L_1030 - mFMT2L_1035);
    // Each counted exemption from 0085 or 0100 is multiplied by 1900: a count of 3 gives 5700.
    long mFMT2L_0595 = setLong("mFMT2L_0595", mFMT2L_0085 * 1900);
    long mFMT2L_1045 = setLong("mFMT2L_1045", mFMT2L_0100 * 1900);
    long mFMT2L_0600 = setLong("mFMT2L_0600", mFMT2L_0590 - mFMT2L_0595);
    long mFMT2L_1050 = setLong("mFMT2L_1050", mFMT2L_1040 - mFMT2L_1045);
    long mFMT2L_0605 = nsetLong("mFMT2L_0605", CalcTax(mFMT2L_0600));
    long mFMT2L_1055 = nsetLong("mFMT2L_1055", CalcTax(mFMT2L_1050));
    long mFMT2L_0610 = getLong("mFMT2L_0610");
    long mFMT2L_1060 = getLong("mFMT2L_1060");
    long mFMT2L_0615 = setLong("mFMT2L_0615", mFMT2L_0605 - mFMT2L_0610);
    long mFMT2L_1065 = setLong("mFMT2L_1065", mFMT2L_1055 - mFMT2L_1060);
    long mFMT2L_0620, mFMT2L_1070;
    if(B("rbFMT2ASCH4")) {
      CallSub(new cmt2asch4());
    }
    else {
      setBoolean("PMTV4", false);
    }
    // Both read PMTV4 after the optional call, so they are zero whenever the Schedule 4 box is off
    // or the flag is left false.
    mFMT2L_0620 = nsetLong("mFMT2L_0620", B("PMTV4") ? getLong("mFMTV4_0100") : 0);
    mFMT2L_1070 = nsetLong("mFMT2L_1070", B("PMTV4") ? getLong("mFMTV4_0245") : 0);
    long mFMT2L_0625, mFMT2L_1075 ;
    if(B("rbFMT2ASCH5")) {
      CallSub(new cmt2asch5());
    }
    else {
      setBoolean("PMTV5", false);
    }
    mFMT2L_0625 = nsetLong("mFMT2L_0625", B("PMTV5") ? getLong("mFMTV5_0065") : 0);
    mFMT2L_1075 = nsetLong("mFMT2L_1075", B("PMTV5") ? getLong("mFMTV5_0260") : 0);
    long mFMT2L_0630 = nsetLong("mFMT2L_0630", B("PMTV5") ? getLong("mFMTV5_0130") : 0);
    long mFMT2L_1080 = nsetLong("mFMT2L_1080", B("PMTV5") ? getLong("mFMTV5_0325") : 0);

    // Box 5A selects 0615, tax net of 0610; anything else selects the Schedule 4 amount 0620; 0625
    // and 0630 are then subtracted. Example: 5A, 0615 = 300, 0625 = 20, 0630 = 10 give 270.
    long mFMT2L_0635 = setLong("mFMT2L_0635", -mFMT2L_0625 - mFMT2L_0630 + (B("rbFMT2L_9020C5A") ? mFMT2L_0615 : mFMT2L_0620));
    long mFMT2L_1085 = setLong("mFMT2L_1085", -mFMT2L_1075 - mFMT2L_1080 + (B("rbFMT2L_9020C5A") ? mFMT2L_1065 : mFMT2L_1070));
    long mFMT2L_0640 = getLong("mFMT2L_0640");
    long mFMT2L_1090 = getLong("mFMT2L_1090");
    long mFMT2L_0645 = getLong("mFMT2L_0645");
    long mFMT2L_1095 = getLong("mFMT2L_1095");
    long mFMT2L_0650 = getLong("mFMT2L_0650");
    long mFMT2L_1100 = getLong("mFMT2L_1100");
    long mFMT2L_0655 = setLong("mFMT2L_0655", mFMT2L_0640 + mFMT2L_0645 + mFMT2L_0650);
    long mFMT2L_1105 = setLong("mFMT2L_1105", mFMT2L_1090 + mFMT2L_1095 + mFMT2L_1100);
    long mFMT2L_0660 = setLong("mFMT2L_0660", mFMT2L_0635 + mFMT2L_0655);
    long mFMT2L_1110 = setLong("mFMT2L_1110", mFMT2L_1085 + mFMT2L_1105);
    long mFMT2L_0665 = setLong("mFMT2L_0665", mFMT2L_0660 + mFMT2L_1110);
    // Under 3A the W-2 Montana withholding moves to the second column: totals of 900 and 300 give
    // 0670 = 600 and 1115 = 300; other statuses put all of it in 0670.
    long mFMT2L_0670 = setLong("mFMT2L_0670", this.getStateWithholding("MT")-(B("rbFMT2L_9015C3A") ? this.getW2StateWithholdingS("MT") : 0));
    long mFMT2L_1115 = setLong("mFMT2L_1115", B("rbFMT2L_9015C3A") ? this.getW2StateWithholdingS("MT") : 0);
    long mFMT2L_0675 = getLong("mFMT2L_0675");
    long mFMT2L_1120 = getLong("mFMT2L_1120");
    long mFMT2L_0680 = getLong("mFMT2L_0680");
    long mFMT2L_1125 = getLong("mFMT2L_1125");
    // 0630 and 1080 are overwritten with Schedule 5 keys 0150 and 0345 after 0635 and 1085 already
    // used the 0130 and 0325 values, so the payment sums below take the new ones.
    mFMT2L_0630 = nsetLong("mFMT2L_0630", B("PMTV5") ? getLong("mFMTV5_0150") : 0);
    mFMT2L_1080 = nsetLong("mFMT2L_1080", B("PMTV5") ? getLong("mFMTV5_0345") : 0);
    long mFMT2L_0695 = setLong("mFMT2L_0695", setLong("mFMT2L_0690", mFMT2L_0670 + mFMT2L_0675 + mFMT2L_0680 + mFMT2L_0630) + setLong("mFMT2L_1135", mFMT2L_1115 + mFMT2L_1120 + mFMT2L_1125 + mFMT2L_1080));
    long mFMT2L_0750 = setLong("mFMT2L_0750", mFMT2L_0665 + setLong("mFMT2L_0720", this.getLongTotal("mFMT2L_", "0700,0705,0710,0715")) + getLong("mFMT2L_0725") + setLong("mFMT2L_0745", this.getLongTotal("mFMT2L_", "0730,0735,0740")));
    long mFMT2L_0765 = getLong("mFMT2L_0765");
    // Amount owed or overpayment
    if(mFMT2L_0750 > mFMT2L_0695) {
      setLong("mFMT2L_0755", mFMT2L_0750 - mFMT2L_0695);
      setLong("mFMT2L_0760", 0);
      setLong("mFMT2L_0770", 0);
    }
    else {
      setLong("mFMT2L_0755", 0);
      setLong("mFMT2L_0770", setLong("mFMT2L_0760", mFMT2L_0695 - mFMT2L_0750) - mFMT2L_0765);
    }
  }

   /**
    * Each band applies its rate minus a constant, and the constants make adjacent bands meet: 4400
    * gives 63 under both the 2% and 3% formulas. Adding 0.49 before the cast rounds. Example:
    * 10000 falls in the 5% band, 500 - 225 = 275.
    */
   public static long CalcTax(long TaxableIncome) {
	// Calculate regular tax
	long Result = 0;
        // Zero or negative income leaves Result at 0.
        if ((TaxableIncome <= 0) == false) {
            if (TaxableIncome <= 2500) {
                Result = (long)(TaxableIncome * 0.01 + 0.49);
            } else {
                // The == false tests put the 2% band (2500-4400) and 3% band (4400-6600) in the
                // else branches further down.
                if ((TaxableIncome <= 4400) == false) {
                    if ((TaxableIncome <= 6600) == false) {
                        if (TaxableIncome <= 9000) {
                            Result = (long)(TaxableIncome * 0.04 - 135.0 + 0.49);
                        } else {
                            if (TaxableIncome <= 11600) {
                                Result = (long)(TaxableIncome * 0.05 - 225.0 + 0.49);
                            } else {
                                if (TaxableIncome <= 14900) {
                                    Result = (long)(TaxableIncome * 0.06 - 341.0 + 0.49);
                                } else {
                                    Result = (long)(TaxableIncome * 0.069 - 475.0 + 0.49);
                                }

                            }

                        }

                    } else {
                        Result = (long)(TaxableIncome * 0.03 - 69.0 + 0.49);
                    }

                } else {
                    Result = (long)(TaxableIncome * 0.02 - 25.0 + 0.49);
                }

            }

        }
	return Result;
    }
}
