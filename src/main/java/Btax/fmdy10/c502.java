/*
 * Builds the Maryland nonresident return fields from federal return fields, all held in the field
 * store that the calc base class reads and writes. docalc runs as one long sequence. It sets
 * header, phone and date fields, then picks the filing status and counts exemptions, and copies up
 * to nine federal dependents into form rows. It then computes Maryland AGI, the deduction, state
 * tax through CalcTax and local tax through getLocalTaxRate. Credit and underpayment amounts come
 * from c502cr, c500cr and c502up through CallSub and are read back from fields afterwards, so each
 * CallSub must stay ahead of the reads that use its results.
 */
package Btax.fmdy10;

import Btax.base.calc;
import Btax.maryland.c502up;

import java.util.Date;

public class c502 extends calc {

  /**
   * Many values are written with setLong or nsetLong and then used through their return value or
   * read back later, so moving a step can make a later one read a stale field.
   */
  public void docalc() {
    setBoolean("rbFMD05_PACKEDFORMS", true);
    setLong("mFMD05_0750", B("PMDIN") ? 200L : 0L);
    // Chooses "R" when the preparer flag is set and "O" otherwise.
    setString("sFMD05_0300F1L1", B("rbFPREP") ? "R" : "O");
    setString("sFMD05_0300F2L3", "502");
    setString("sFMD05_0300F9L5", "MD502");
    setString("mFMD05_0735", getString("chFMD05_0735"));
    setString("mFMD05_0740", "");
    setString("mFMD05_0745", "");
    setString("sFMD05_0300F79", "");
    setString("sFMD05_0300F79L1", "");
    // Each of the three F14 boxes is set only in its own case: CP when only dF1040_0020 is
    // present, CS when only dF1040_0040 is present, and CB when both are. With neither date, all
    // three are false.
    setBoolean("rbFMD05_0305F14CP", getDate("dF1040_0020") != null && getDate("dF1040_0040") == null);
    setBoolean("rbFMD05_0305F14CS", getDate("dF1040_0040") != null && getDate("dF1040_0020") == null);
    setBoolean("rbFMD05_0305F14CB", getDate("dF1040_0040") != null && getDate("dF1040_0020") != null);
    setBoolean("rbFMD05_0305F11CP", false);
    setBoolean("rbFMD05_0305F11CS", false);
    setBoolean("rbFMD05_0305F11CB", false);
    // Enter phone
    {
      String telB = "";
      String telT = "";
      try {
        // Keeps only the digits of whichever phone field the preparer flag selects, so "12-34 5"
        // becomes "12345". Any exception, for example from a null string, leaves both phone fields
        // as they were.
        telT = B("rbFPREP") ? getString("telFPREP_1420") : getString("telCOTEL");
        for (int i = 0; i < telT.length(); i++) {
          char c = telT.charAt(i);
          if (c >= '0' && c <= '9') { telB += "" + c; }
        }
        // Only one of the two phone fields is kept, and the other is blanked, so switching the
        // preparer flag leaves no stale number behind.
        if (B("rbFPREP")) {
          setString("mFMD05_0365", telB);
          setString("mFMD05_0360", "");
        }
        else {
          setString("mFMD05_0360", telB);
          setString("mFMD05_0365", "");
        }
      } catch(Exception ex) {}
    }
    // The flag is "Y" when zipF1040_0087 is null and "N" otherwise.
    setString("sFMD05_0300F80L1", isNull("zipF1040_0087") ? "Y" : "N");
    // headings
    addTitle("Form 502 Maryland Nonresident Income Tax Return");
    // format date
    {
      try {
        // A missing date defaults to today, and a date before the fixed earliest date is raised to
        // it, before the date is formatted.
        Date efd = new Date("01/01/2011");
        if (getDate("dFMD05_0730") == null) setDate("dFMD05_0730", new Date());
        if (getDate("dFMD05_0730").before(efd)) setDate("dFMD05_0730", efd);
        Date d0 = getDate("dFMD05_0730");
        // getMonth is zero-based and getYear counts from 1900, which is why 1 and 1900 are added.
        // Day 5 of the first month gives "0105" after the four-digit year.
        int m = d0.getMonth()+1;
        String ms = "" + m;
        if (m < 10) ms = "0" + m;
        int d = d0.getDate();
        String ds = "" + d;
        if (d < 10) ds = "0" + d;
        setString("mFMD05_0730", "" + (d0.getYear()+1900) + ms + ds);
      }
      catch (Exception ex) {}
    }
    {
      try {
        // A missing date throws here; the catch then blanks mFMD05_0375.
        Date d0 = getDate("dFMD05_0375");
        int m = d0.getMonth()+1;
        String ms = "" + m;
        if (m < 10) ms = "0" + m;
        int d = d0.getDate();
        String ds = "" + d;
        if (d < 10) ds = "0" + d;
        setString("mFMD05_0375", "" + (d0.getYear()+1900) + ms + ds);
      }
      catch (Exception ex) { setString("mFMD05_0375", ""); }
    }
    {
      try {
        // A missing date throws here; the catch then blanks mFMD05_0380.
        Date d0 = getDate("dFMD05_0380");
        int m = d0.getMonth()+1;
        String ms = "" + m;
        if (m < 10) ms = "0" + m;
        int d = d0.getDate();
        String ds = "" + d;
        if (d < 10) ds = "0" + d;
        setString("mFMD05_0380", "" + (d0.getYear()+1900) + ms + ds);
      }
      catch (Exception ex) { setString("mFMD05_0380", ""); }
    }
    // These fields are blanked on every run.
    setString("rbFMD05_0300F72CY", "");
    setString("rbFMD05_0300F72CN", "");
    setString("rbFMD05_0300F73", "");
    setString("sFMD05_0320F6L5", "");
    setString("sFMD05_0320F11L5", "");
    setBoolean("rbFMD502", true);
    setBoolean("rbFMD505", false);
    // Both branches blank sFST_0110. They differ only in the number stored in mFMD05_0755.
    if (B("rbFESERVICES")) {
      setLong("mFMD05_0755", 52982);
      setString("sFST_0110", "");
    }
    else {
      setLong("mFMD05_0755", 52983);
      setString("sFST_0110", "");
    }

    // Income and filing status
    if (!B("rbFMD05_0370C1") && !B("rbFMD05_0370C2") && !B("rbFMD05_0370C3") && !B("rbFMD05_0370C4")
        && !B("rbFMD05_0370C5") && !B("rbFMD05_0370C6")) {
      // The status is derived only when none of the six boxes is checked, so a box the user chose
      // is kept. Single on 1040EZ without rbF1040_0770 gives 6. Single elsewhere gives 6 without
      // rbF1040_0160 and 1 with it. FS2 to FS5 map to 2 to 5. If nothing matches, no box is set.
      if (B("rbF1040EZ") && B("rbF1040_FS1") && !B("rbF1040_0770")) {
        setBoolean("rbFMD05_0370C6", true);
        setLong("mFMD05_0370", 6);
      }
      else {
        if (!B("rbF1040_0160") && B("rbF1040_FS1")) {
          setBoolean("rbFMD05_0370C6", true);
          setLong("mFMD05_0370", 6);
        }
        else if (B("rbF1040_FS1")) {
          setBoolean("rbFMD05_0370C1", true);
          setLong("mFMD05_0370", 1);
        }
        else if (B("rbF1040_FS2")) { setBoolean("rbFMD05_0370C2", true); setLong("mFMD05_0370", 2); }
        else if (B("rbF1040_FS3")) { setBoolean("rbFMD05_0370C3", true); setLong("mFMD05_0370", 3); }
        else if (B("rbF1040_FS4")) { setBoolean("rbFMD05_0370C4", true); setLong("mFMD05_0370", 4); }
        else if (B("rbF1040_FS5")) { setBoolean("rbFMD05_0370C5", true); setLong("mFMD05_0370", 5); }
      }
    }
    // These lines copy a checked box, whether derived or chosen by the user, into mFMD05_0370. If
    // several boxes are checked, the last one in the order C1 to C6 wins.
    if (B("rbFMD05_0370C1")) setLong("mFMD05_0370", 1);
    if (B("rbFMD05_0370C2")) setLong("mFMD05_0370", 2);
    if (B("rbFMD05_0370C3")) setLong("mFMD05_0370", 3);
    if (B("rbFMD05_0370C4")) setLong("mFMD05_0370", 4);
    if (B("rbFMD05_0370C5")) setLong("mFMD05_0370", 5);
    if (B("rbFMD05_0370C6")) setLong("mFMD05_0370", 6);
    // first two characters of the county code
    setString("sFST_0105", ("" + getString("chFMD05_0105") + "  ").substring(0, 2));
    if (!B("rbFPREP")) {
      // Builds a fixed-width block of 35, 30 and 23 characters, 88 in total.
      setString("sFST_0052B", RPad("TAXPAYER", 35) + RPad("SAME", 30) + RPad("", 23));
    }
    else {
      setString("sFST_0052B", "");
    }
    int md2 = 0; // count of checked F74/F75 boxes
    // F74 is always off for status 6. On 1040EZ it is the inverse of rbF1040_0770; otherwise it
    // copies rbF1040_0160.
    setBoolean("rbFMD05_0300F74", B("rbFMD05_0370C6") ? false : (B("rbF1040EZ") ? !getBoolean("rbF1040_0770") : getBoolean("rbF1040_0160")));
    if (!B("rbF1040EZ")) {
      setBoolean("rbFMD05_0300F75", getBoolean("rbF1040_0163"));
    }
    else {
      setBoolean("rbFMD05_0300F75", B("rbF1040_FS2") && !getBoolean("rbF1040_0775"));
    }
    if (B("rbFMD05_0300F74")) md2++;
    if (B("rbFMD05_0300F75")) md2++;
    // md3 is 0, 1 or 2 and is also the value stored in mFMD05_0385.
    long md3 = setLong("mFMD05_0385", md2);
    // md6 = amount per exemption, reduced as federal AGI rises
    boolean mdx2orfs4o5 = B("rbFMD05_0370C2") || B("rbFMD05_0370C4") || B("rbFMD05_0370C5");
    // Tracing the branches: status 6 gives 0 and AGI up to 100000 gives 3200. At AGI 180000,
    // statuses 2, 4 and 5 get 1800 and the others get 1200.
    long md6 = 3200;
    if (B("rbFMD05_0370C6")) md6 = 0;
    else if (getLong("mF1040_0750") > 250000) md6 = mdx2orfs4o5 ? 600 : 600;
    else if (getLong("mF1040_0750") > 200000) md6 = mdx2orfs4o5 ? 1200 : 600;
    else if (getLong("mF1040_0750") > 175000) md6 = mdx2orfs4o5 ? 1800 : 1200;
    else if (getLong("mF1040_0750") > 150000) md6 = mdx2orfs4o5 ? 2400 : 1200;
    else if (getLong("mF1040_0750") > 125000) md6 = mdx2orfs4o5 ? 3200 : 1800;
    else if (getLong("mF1040_0750") > 100000) md6 = mdx2orfs4o5 ? 3200 : 2400;
    // For example, 2 checked boxes at 3200 each give 6400.
    long md7 = setLong("mFMD05_0390", md3 * md6);
    int md5 = 0;
    setBoolean("rbFMD05_0300F76", getBoolean("rbF1040_0772"));
    setBoolean("rbFMD05_0300F78", getBoolean("rbF1040_0776"));
    setBoolean("rbFMD05_0300F77", getBoolean("rbF1040_0774"));
    setBoolean("rbFMD05_0300F79", getBoolean("rbF1040_0778"));
    setBoolean("rbFMD05_0300F79CY", false);
    setBoolean("rbFMD05_0300F79CN", false);
    if (B("rbFMD05_0300F76")) md5++;
    if (B("rbFMD05_0300F77")) md5++;
    if (B("rbFMD05_0300F78")) md5++;
    if (B("rbFMD05_0300F79")) md5++;
    // md8 counts the four boxes copied from federal, and md9 allows 1000 for each, so 2 boxes give
    // 2000.
    long md8 = setLong("mFMD05_0395", md5);
    long md9 = setLong("mFMD05_0400", md8 * 1000);
    long md59 = 0;
    long md17 = 0;
    long md18 = 0;
    // fill one form row per federal dependent
    int mdcount = 0;
    boolean stud = false;
    // Walks federal dependent rows 0, 1, 2, ... up to the first row with no name. Only the first
    // nine are placed on the form and counted in md17/md18. stud is reset per row, so only a row
    // with a child-type relation is flagged.
    while (!isNull("rF1040_0170_" + mdcount)) {
      // depn is the zero-based federal row index taken before the increment, while mdcount becomes
      // the one-based form slot, so row 0 fills slot 1.
      String depn = "" + mdcount;
      mdcount++;
      stud = false;
      String rel = getString("sF1040_0177_" + depn);
      String relm = "";
      // Relation text is matched ignoring case. Anything unrecognised, including an empty string,
      // becomes "OT".
      if (rel.equalsIgnoreCase("child")) { relm = "CH"; stud = true; }
      else if (rel.equalsIgnoreCase("grandchild")) { relm = "GC"; stud = true; }
      else if (rel.equalsIgnoreCase("grandparent")) { relm = "GP"; }
      else if (rel.equalsIgnoreCase("parent")) { relm = "PT"; }
      else if (rel.equalsIgnoreCase("brother")) { relm = "BR"; }
      else if (rel.equalsIgnoreCase("sister")) { relm = "SR"; }
      else if (rel.equalsIgnoreCase("aunt")) { relm = "AT"; }
      else if (rel.equalsIgnoreCase("uncle")) { relm = "UL"; }
      else if (rel.equalsIgnoreCase("nephew")) { relm = "NP"; }
      else if (rel.equalsIgnoreCase("niece") || rel.equalsIgnoreCase("neice")) { relm = "NC"; }
      else if (rel.equalsIgnoreCase("son")) { relm = "SN"; stud = true; }
      else if (rel.equalsIgnoreCase("step-son")) { relm = "SS"; stud = true; }
      else if (rel.equalsIgnoreCase("daughter")) { relm = "DT"; stud = true; }
      else if (rel.equalsIgnoreCase("step-daughter")) { relm = "SD"; stud = true; }
      else if (rel.equalsIgnoreCase("none")) { relm = "NN"; }
      else { relm = "OT"; }
      // md17 and md18 count boxes already checked on the Maryland form row, not federal values.
      // For a child-type relation, F50 is the inverse of F49, so exactly one of the pair is on.
      // For other relations both are cleared.
      if (mdcount == 1) {
        setString("sFMD05_0305F1L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0305F11L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0305F26L2", relm);
        setString("ssnFMD05_0305F30L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0305F28")) md17++;
        if (B("rbFMD05_0305F29")) md18++;
        setBoolean("rbFMD05_0330F48", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F50", !B("rbFMD05_0330F49"));
        }
        else {
          setBoolean("rbFMD05_0330F50", false);
          setBoolean("rbFMD05_0330F49", false);
        }
      }
      else if (mdcount == 2) {
        setString("sFMD05_0305F39L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0305F49L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0305F64L2", relm);
        setString("ssnFMD05_0305F68L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0305F66")) md17++;
        if (B("rbFMD05_0305F67")) md18++;
        setBoolean("rbFMD05_0330F51", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F53", !B("rbFMD05_0330F52"));
        }
        else {
          setBoolean("rbFMD05_0330F53", false);
          setBoolean("rbFMD05_0330F52", false);
        }
      }
      else if (mdcount == 3) {
        setString("sFMD05_0310F1L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0310F11L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0310F26L2", relm);
        setString("ssnFMD05_0310F30L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0310F28")) md17++;
        if (B("rbFMD05_0310F29")) md18++;
        setBoolean("rbFMD05_0330F54", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F56", !B("rbFMD05_0330F55"));
        }
        else {
          setBoolean("rbFMD05_0330F56", false);
          setBoolean("rbFMD05_0330F55", false);
        }
      }
      else if (mdcount == 4) {
        setString("sFMD05_0310F39L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0310F49L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0310F64L2", relm);
        setString("ssnFMD05_0310F68L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0310F66")) md17++;
        if (B("rbFMD05_0310F67")) md18++;
        setBoolean("rbFMD05_0330F57", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F59", !B("rbFMD05_0330F58"));
        }
        else {
          setBoolean("rbFMD05_0330F59", false);
          setBoolean("rbFMD05_0330F58", false);
        }
      }
      else if (mdcount == 5) {
        setString("sFMD05_0315F1L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0315F11L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0315F26L2", relm);
        setString("ssnFMD05_0315F30L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0315F28")) md17++;
        if (B("rbFMD05_0315F29")) md18++;
        setBoolean("rbFMD05_0330F60", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F62", !B("rbFMD05_0330F61"));
        }
        else {
          setBoolean("rbFMD05_0330F62", false);
          setBoolean("rbFMD05_0330F61", false);
        }
      }
      else if (mdcount == 6) {
        setString("sFMD05_0315F39L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0315F49L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0315F64L2", relm);
        // In this slot the SSN goes to a field in the 0325 group, while the row's other fields are
        // in the 0315 group. The field names must match exactly for the row to clear correctly
        // below.
        setString("ssnFMD05_0325F1L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0315F66")) md17++;
        if (B("rbFMD05_0315F67")) md18++;
        setBoolean("rbFMD05_0330F63", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F65", !B("rbFMD05_0330F64"));
        }
        else {
          setBoolean("rbFMD05_0330F65", false);
          setBoolean("rbFMD05_0330F64", false);
        }
      }
      else if (mdcount == 7) {
        setString("sFMD05_0325F10L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0325F20L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0325F35L2", relm);
        setString("ssnFMD05_0325F39L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0325F37")) md17++;
        if (B("rbFMD05_0325F38")) md18++;
        setBoolean("rbFMD05_0330F66", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F68", !B("rbFMD05_0330F67"));
        }
        else {
          setBoolean("rbFMD05_0330F68", false);
          setBoolean("rbFMD05_0330F67", false);
        }
      }
      else if (mdcount == 8) {
        setString("sFMD05_0325F48L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0325F58L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0325F73L2", relm);
        // As with slot 6, this slot's SSN field belongs to the next group, 0330.
        setString("ssnFMD05_0330F1L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0325F75")) md17++;
        if (B("rbFMD05_0325F76")) md18++;
        setBoolean("rbFMD05_0330F69", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F71", !B("rbFMD05_0330F70"));
        }
        else {
          setBoolean("rbFMD05_0330F71", false);
          setBoolean("rbFMD05_0330F70", false);
        }
      }
      else if (mdcount == 9) {
        setString("sFMD05_0330F10L10", getString("rF1040_0170_" + depn));
        setString("sFMD05_0330F20L15", getString("sF1040_0171_" + depn));
        setString("sFMD05_0330F35L2", relm);
        setString("ssnFMD05_0330F39L9", getString("ssnF1040_0175_" + depn));
        if (B("rbFMD05_0330F37")) md17++;
        if (B("rbFMD05_0330F38")) md18++;
        setBoolean("rbFMD05_0330F72", stud);
        if (stud) {
          setBoolean("rbFMD05_0330F74", !B("rbFMD05_0330F73"));
        }
        else {
          setBoolean("rbFMD05_0330F74", false);
          setBoolean("rbFMD05_0330F73", false);
        }
      }
    }
    // Example: 2 boxes (6400), 1 extra box (1000) and 1 counted dependent at 3200 give a count of
    // 4 in 0425 and an amount of 10600 in 0430.
    setLong("mFMD05_0415", md17);
    setLong("mFMD05_0420", md18);
    long md22 = setLong("mFMD05_0405", md17+md18);
    long md23 = setLong("mFMD05_0410", md22*md6);
    setLong("mFMD05_0425", md3 + md8 + md22);
    setLong("mFMD05_0430", md7 + md9 + md23);
    // mFMD05_0440 is zeroed here and then overwritten with the sum of 0390, 0400 and 0410 after
    // the fraction is set.
    setLong("mFMD05_0435", 0);
    setLong("mFMD05_0440", 0);
    // clear rows without a dependent
    if (mdcount < 1) {
      setString("sFMD05_0305F1L10", "");
      setString("sFMD05_0305F11L15", "");
      setString("sFMD05_0305F26L2", "");
      setString("ssnFMD05_0305F30L9", "");
      setBoolean("rbFMD05_0330F48", false);
      setBoolean("rbFMD05_0330F49", false);
      setBoolean("rbFMD05_0330F50", false);
    }
    if (mdcount < 2) {
      setString("sFMD05_0305F39L10", "");
      setString("sFMD05_0305F49L15", "");
      setString("sFMD05_0305F64L2", "");
      setString("ssnFMD05_0305F68L9", "");
      setBoolean("rbFMD05_0330F51", false);
      setBoolean("rbFMD05_0330F52", false);
      setBoolean("rbFMD05_0330F53", false);
    }
    if (mdcount < 3) {
      setString("sFMD05_0310F1L10", "");
      setString("sFMD05_0310F11L15", "");
      setString("sFMD05_0310F26L2", "");
      setString("ssnFMD05_0310F30L9", "");
      setBoolean("rbFMD05_0330F54", false);
      setBoolean("rbFMD05_0330F55", false);
      setBoolean("rbFMD05_0330F56", false);
    }
    if (mdcount < 4) {
      setString("sFMD05_0310F39L10", "");
      setString("sFMD05_0310F49L15", "");
      setString("sFMD05_0310F64L2", "");
      setString("ssnFMD05_0310F68L9", "");
      setBoolean("rbFMD05_0330F57", false);
      setBoolean("rbFMD05_0330F58", false);
      setBoolean("rbFMD05_0330F59", false);
    }
    if (mdcount < 5) {
      setString("sFMD05_0315F1L10", "");
      setString("sFMD05_0315F11L15", "");
      setString("sFMD05_0315F26L2", "");
      setString("ssnFMD05_0315F30L9", "");
      setBoolean("rbFMD05_0330F60", false);
      setBoolean("rbFMD05_0330F61", false);
      setBoolean("rbFMD05_0330F62", false);
    }
    if (mdcount < 6) {
      setString("sFMD05_0315F39L10", "");
      setString("sFMD05_0315F49L15", "");
      setString("sFMD05_0315F64L2", "");
      setString("ssnFMD05_0325F1L9", "");
      setBoolean("rbFMD05_0330F63", false);
      setBoolean("rbFMD05_0330F64", false);
      setBoolean("rbFMD05_0330F65", false);
    }
    if (mdcount < 7) {
      setString("sFMD05_0325F10L10", "");
      setString("sFMD05_0325F20L15", "");
      setString("sFMD05_0325F35L2", "");
      setString("ssnFMD05_0325F39L9", "");
      setBoolean("rbFMD05_0330F66", false);
      setBoolean("rbFMD05_0330F67", false);
      setBoolean("rbFMD05_0330F68", false);
    }
    if (mdcount < 8) {
      setString("sFMD05_0325F48L10", "");
      setString("sFMD05_0325F58L15", "");
      setString("sFMD05_0325F73L2", "");
      setString("ssnFMD05_0330F1L9", "");
      setBoolean("rbFMD05_0330F69", false);
      setBoolean("rbFMD05_0330F70", false);
      setBoolean("rbFMD05_0330F71", false);
    }
    if (mdcount < 9) {
      setString("sFMD05_0330F10L10", "");
      setString("sFMD05_0330F20L15", "");
      setString("sFMD05_0330F35L2", "");
      setString("ssnFMD05_0330F39L9", "");
      setBoolean("rbFMD05_0330F72", false);
      setBoolean("rbFMD05_0330F73", false);
      setBoolean("rbFMD05_0330F74", false);
    }

    // md27 is federal AGI. md32 adds to it the additions 0455 to 0470, whose sum is also kept in
    // 0475.
    long md27 = setLong("mFMD05_0445", getLong("mF1040_0750"));
    setLong("mFMD05_0450", getLong("mF1040_0375"));
    setLong("mFMD05_0455", getLong("mF1040_0385"));
    long md32 = setLong("mFMD05_0480", md27 + setLong("mFMD05_0475", getLongTotal("mFMD05_" ,"0455,0460,0465,0470")));
    setLong("mFMD05_0485", getLong("mF1040_0420"));
    setLong("mFMD05_0490", getLong("mFSCH2_0230"));
    getLong("mFMD05_0495");
    setLong("mFMD05_0520", getLongTotal("mFMD05_", "0485,0490,0495,0500,0505,0510,0515"));
    if (B("rbF1040_FS2")) {
      // Only status 2 on the federal return gets this amount. It is the smallest of 1200, AGI plus
      // additions minus subtractions, SEI and TEI, so with 50000, 30000 and 800 it is 800.
      nsetLong("mFMD05_0525", Math.min(1200, Math.min(getLong("mFMD05_0480") - getLong("mFMD05_0520"), Math.min(getLong("mF1040_SEI"), getLong("mF1040_TEI")))));
    }
    else {
      nsetLong("mFMD05_0525", 0);
    }
    setLong("mFMD05_0530", getLong("mFMD05_0520") + getLong("mFMD05_0525"));
    // md37 is Maryland AGI. It later feeds the deduction, the taxable income and the fraction.
    long md37 = setLong("mFMD05_0535", md32 - getLong("mFMD05_0530"));  // 18
    // share of federal AGI that is Maryland AGI, at most 1
    float mdfract = 1.0f;
    // A value starting with "N" keeps the fraction at 1. Otherwise it is md37 divided by md27, so
    // 40000 over 100000 gives 0.4, and md27 at or below 0 gives 1.
    if (getString("sFMD05_0300F69").startsWith("N")) { mdfract = 1.0f; }
    else { mdfract = (md27 > 0) ? (md37 / (float)md27) * 1.0f : 1.0f;
           if (mdfract > 1.0f) mdfract = 1.0f; }
    setFloat("fFMD05_0440A", mdfract);

    setLong("mFMD05_0440", getLongTotal("mFMD05_", "0390,0400,0410"));
    long mdsa1 = 0;
    long mdsa2 = 0;
    long mdsa3 = 0;
    long mdsa4 = 0;
    setBoolean("rbFMD05_0320F5CN", false);
    setBoolean("rbFMD05_0320F5CS", false);
    setBoolean("rbFMD05_0320F5CI", false);
    {
      // Statuses 1, 3 and 6 use 1500 and the others 3000. Maryland AGI below that forces the
      // "none" deduction box, so md37 1200 with status 1 takes no deduction.
      long maxCr = (B("rbFMD05_0370C1") || B("rbFMD05_0370C3")
                    || B("rbFMD05_0370C6")) ? 1500 : 3000;
      if (md37 < maxCr) {
        setBoolean("rbFMD05_0320F9CN", true);
        setBoolean("rbFMD05_0320F9CS", false);
        setBoolean("rbFMD05_0320F9CI", false);
      }
    }
    // If no deduction box is set yet, Schedule A presence chooses itemized (CI) over standard
    // (CS).
    if (!B("rbFMD05_0320F9CN") && !B("rbFMD05_0320F9CS")
        && !B("rbFMD05_0320F9CI")) {
      setBoolean("rbFMD05_0320F9CS", !B("rbFSCHA"));
      setBoolean("rbFMD05_0320F9CI", B("rbFSCHA"));
    }
    long md39 = 0, md40 = 0;
    // In the "none" case mdsa1 to mdsa3 are still 0 here, so every deduction line is 0 and md39
    // and md40 are 0.
    if (B("rbFMD05_0320F9CN")) {
      setBoolean("rbFMD05_0320F9CS", false);
      setBoolean("rbFMD05_0320F9CI", false);
      setLong("mFMD05_0540", mdsa1);
      setLong("mFMD05_0545", mdsa2);
      nsetLong("mFMD05_0550", 0);
      setLong("mFMD05_0555", mdsa3 * mdfract);
      md39 = nsetLong("mFMD05_0560", 0);
      md40 = setLong("mFMD05_0565", 0);
    }
    else {
      long md38 = 0;
      // 15% of Maryland AGI, kept between a minimum and a maximum
      if (B("rbFMD05_0370C1") || B("rbFMD05_0370C3")
          || B("rbFMD05_0370C6")) {
        // The deduction is 15% of md37, bounded by the branch limits. For statuses 1, 3 and 6,
        // md37 12000 gives 1800, below 10000 gives 1500, and from 13333 up gives 2000. For the
        // others, 24000 gives 3600, with 3000 and 4000 as the bounds.
        md38 = (long) ((md37 < 10000) ? 1500.0 : ((md37 < 13333) ? 0.15 * md37 : 2000.0));
      }
      else {
        md38 = (long) ((md37 < 20000) ? 3000.0 : ((md37 < 26667) ? 0.15 * md37 : 4000.0));
      }

      // Itemized deductions are Schedule A's 0520 less 0090. With rbFSCHA_0510, 0090 is first
      // scaled by (0520 minus the 0080, 0203 and 0390 total) divided by the second total. For
      // example, 30000 minus 5000 over 50000 gives 0.5, so 4000 becomes 2000. A zero divisor gives
      // 0.
      if (B("rbFSCHA")) {
        mdsa1 = getLong("mFSCHA_0520");
        long mdfs7b = getLong("mFSCHA_0090");
        if (B("rbFSCHA_0510")) {
          long mf8 = getLong("mFSCHA_0520");
          long mf9 = getLongTotal("mFSCHA_", "0080,0203,0390");
          long mf33 = getLongTotal("mFSCHA_", "0150,0160,0195,0203,0380,0465,0495");
          long mdr = (mf33 == 0) ? 0 : mf8 - mf9;
          float mdf2 = (mf33 == 0) ? 0 : mdr / (float)mf33;
          mdfs7b = (long) (mdf2 * getLong("mFSCHA_0090"));
        }
        mdsa2 = mdfs7b;
        // The larger deduction wins. If md38 exceeds net itemized, the itemized amounts are
        // zeroed; otherwise md38 becomes the net itemized amount.
        if (md38 > (mdsa1 - mdsa2)) {
           mdsa1 = 0;
           mdsa2 = 0;
        }
        else {
           md38 = mdsa1 - mdsa2;
        }
      }
      // mdsa1 is still 0 when there is no Schedule A, so that case also takes the standard box.
      if (mdsa1 == 0) {
        setBoolean("rbFMD05_0320F9CS", true);
        setBoolean("rbFMD05_0320F9CI", false);
        setBoolean("rbFMD05_0320F9CN", false);
        setLong("mFMD05_0550", 0);
      }
      else {
        setBoolean("rbFMD05_0320F9CS", false);
        setBoolean("rbFMD05_0320F9CI", true);
        setBoolean("rbFMD05_0320F9CN", false);
        setLong("mFMD05_0550", md38);
      }
      setLong("mFMD05_0540", mdsa1);
      setLong("mFMD05_0545", mdsa2);
      // Both the deduction and the exemption total in mFMD05_0430 are scaled by the fraction. With
      // md37 40000, fraction 0.4, md38 3000 and 0430 of 10600, 0555 is 1200, md39 is 38800 and
      // md40 is 4240.
      md39 = nsetLong("mFMD05_0560", md37 - setLong("mFMD05_0555", md38 * mdfract));
      md40 = setLong("mFMD05_0565", getLong("mFMD05_0430") * mdfract);
    }
    // Taxable income, 34560 in the example, is stored in both 0570 and 0575.
    long md41 = setLong("mFMD05_0575", nsetLong("mFMD05_0570", md39 - md40));
    // Statuses 2, 4 and 5 use the joint-style brackets in CalcTax.
    long md42 = nsetLong("mFMD05_0580", CalcTax(md41, mdx2orfs4o5));
    long md10d;
    long mdf76 = 0;
    long mdf77 = 0;
    long mdf78 = 0;
    long mdf79 = 0;
    if (B("rbFMD05_0320F9CN")) {
      md10d = setLong("mFMD05_0585", 0);
      md59 = 0;
    }
    else {
      // md10d is half of mF1040_1180 times the fraction. Only when it exceeds the state tax,
      // outside status 6, is md59 tested.
      md10d = setLong("mFMD05_0585", getLong("mF1040_1180") / 2.0 * mdfract);
      if (md10d > md42 && !B("rbFMD05_0370C6")) {
        {
          mdf76 = md32;
          mdf77 = getLong("mF1040_EI");
          // md59 applies when 7090 plus 3740 per count in 0355 exceeds the larger of md32 and EI.
          // With count 1 the limit is 10830; md32 9000 and EI 8000 pass, giving 5% of 8000 plus
          // 0.5, truncated to 400, and 160 at fraction 0.4.
          mdf78 = (getLong("mF1040_0355") == 0) ? 0 : (7090 + 3740 * getLong("mF1040_0355"));
          mdf79 = Math.max(mdf76, mdf77);
          md59 = (long) (mdfract * (long) ((mdf78 > mdf79) ? (.05 * mdf77) + .5 : 0.0));
        }
      }
      else md59 = 0;
    }
    md59 = setLong("mFMD05_0590", md59);

    long md62 = 0;
    // c502cr is expected to leave its credit in mFMD05_0595, which is read right after the call.
    if (B("rbFMD502CR")) CallSub(new c502cr());
    else setBoolean("PMDCR", false);
    md62 = getLong("mFMD05_0595");
    // PMD50 decides below whether mFMD50_1430 is added to the credits.
    if (B("rbFMD500CR")) CallSub(new c500cr());
    else setBoolean("PMD50", false);
    // State tax after credits is md42 minus the sum in 0605 of md10d, md59, md62 and the 0600
    // amount.
    long md71 = nsetLong("mFMD05_0610", md42 - setLong("mFMD05_0605", md10d+md59+md62+setLong("mFMD05_0600", B("PMD50") ? getLong("mFMD50_1430") : 0)));
    long md14c = 0;
    long md14g = 0;
    long m9b = 0;
    long m9d = 0;
    long m14f = 0;
    // A missing county code only adds an error. The run continues, and an unmatched code yields a
    // local rate of 0.
    if (isEmpty("chFMD05_0105")) addError("This is required", "chFMD05_0105");
    float md72 = setFloat("fFMD05_0616", getLocalTaxRate(getString("chFMD05_0105")));
    // The rate is also stored scaled by 10000, so 0.0320 becomes 320.
    setLong("mFMD05_0616", md72 * 10000);
    // Local tax on the example's taxable income is 34560 times 0.0320, about 1105.92 before
    // conversion to long.
    long md73 = nsetLong("mFMD05_0615", md41 * md72);
    long md76 = 0;
    if (B("rbFMD05_0320F9CN")) {
      md76 = nsetLong("mFMD05_0620", 0);
    }
    else {
      md76 = nsetLong("mFMD05_0620", (md10d > 0 ? md72 * mdfract * getLong("mF1040_1180") * 10 : 0));
    }

    // mdf78 and mdf79 are still 0 unless the md59 block ran, so 0625 is 0 in every other case.
    md14c = setLong("mFMD05_0630", md76 + nsetLong("mFMD05_0625", mdf78 > mdf79 ? md72 * mdfract * mdf77 : 0.0));
    // m9b is local tax less local credits. m9d adds state tax, and m14f adds the 0645, 0650 and
    // 0655 amounts.
    m9b = nsetLong("mFMD05_0635", md73 - md14c);
    m9d = setLong("mFMD05_0640", md71 + m9b);
    m14f = setLong("mFMD05_0660", m9d + getLong("mFMD05_0645") + getLong("mFMD05_0650") + getLong("mFMD05_0655"));
    // sum amounts from each FMD9G row
    long md80a = 0;
    // Rows are summed from index 0 up to the first row whose 0020 field is null.
    for (int i = 0; !isNull("rFMD9G_0020_" + i); i++) {
      md80a += getLong("mFMD9G_0180_" + i);
    }
    // Withholding from getStateWithholding for "MD" is combined with the row total.
    long md80 = setLong("mFMD05_0665", getStateWithholding("MD")+md80a);
    long md81 = getLong("mFMD05_0670");
    // When md10d is at least the state tax, 25% of mF1040_1180 times the fraction, less the tax,
    // becomes a payment. For example, 4000 at fraction 0.5 with tax 300 gives 500 minus 300, which
    // is 200.
    long md82 = nsetLong("mFMD05_0675", md10d >= md42 ? getLong("mF1040_1180") * 0.25 * mdfract - md42 : 0.0);
    long md83 = getLong("mFMD05_0680");
    long md85 = setLong("mFMD05_0685", md80 + md81 + md82 + md83);
    // The balance due and the overpayment are both computed as opposite differences of the same
    // two totals.
    long md86 = nsetLong("mFMD05_0690", m14f - md85);
    long md87 = nsetLong("mFMD05_0695", md85 - m14f);
    long md88 = getLong("mFMD05_0700");
    // c502up is expected to fill mFMD05_0710; without it, 0710 is zeroed so md14g uses only 0715.
    if (B("rbFMD502UP")) CallSub(new c502up());
    else { setLong("mFMD05_0710", 0); setBoolean("PMD502UP", false); }
    md14g = setLong("mFMD05_0720", getLong("mFMD05_0710") + getLong("mFMD05_0715"));
    // The refund is the overpayment less md14g and the amount in 0700. When it is above 0, the
    // amount due is 0; otherwise it is the balance plus md14g.
    long md99 = nsetLong("mFMD05_0705", md87 - md14g - md88);
    long md101 = setLong("mFMD05_0725", md99 > 0 ? 0 : md86 + md14g);
    // The amount due is copied to the direct-payment field only when that flag is set.
    if (B("rbFSTATE_DPAY")) setLong("mFSTATE_DAMT", md101);

    setString("sFMD05_0320F16L9", "");
    setString("sFMD05_0320F25L9", "");
    // Entries are copied from sF8879 fields only when empty, so values the user typed survive
    // reruns.
    if (isEmpty("sFMD05_9320F10L9"))
      setString("sFMD05_9320F10L9", getString("sF8879_0035"));
    if (isEmpty("sFMD05_9320F19L9"))
      setString("sFMD05_9320F19L9", getString("sF8879_0065"));
    if (B("rbFPREP")) {
      setString("sFMD05_0320F10L9", "");
      setString("sFMD05_0320F19L9", "");
    }
    else {
      // Each value is padded to 9 characters. When PMDEL101 is set, the literal marker is stored
      // instead, and the spouse field is filled only for status 2.
      String EL101 = "KEEPEL101";
      if (!B("PMDEL101")) EL101 = RPad(getString("sFMD05_9320F10L9"), 9);
      setString("sFMD05_0320F10L9", EL101);
      if (B("rbFMD05_0370C2")) {
        EL101 = "KEEPEL101";
        if (!B("PMDEL101")) EL101 = RPad(getString("sFMD05_9320F19L9"), 9);
        setString("sFMD05_0320F19L9", EL101);
      }
      else setString("sFMD05_0320F19L9", "");
    }



    // PMD502 is true when any of the five key amounts is non-zero.
    setBoolean("PMD502", md27 != 0 || md37 != 0 || md99 != 0 || md101 != 0 || md88 != 0);
    // msgs
    addMsg("1. Adjusted gross income from your federal tax return", md27);
    addMsg("7. Total federal adjusted gross income and Maryland additions", md32);
    addMsg("18. Maryland adjusted gross income", md37);
    addMsg("48. Amount to be applied to 2011 Estimated tax", md88);
    addMsg("49. Amount to be refunded to you", md99);
    addMsg("51. Total amount due", md101);
  }

  /**
   * Below 3000 the 2%, 3% and 4% steps apply to the 50-bracket midpoint, so 1234 becomes 1225 and
   * gives 20 plus 6.75 plus 0.5, truncated to 27. From 3000 up, the bracket rate times the excess
   * of the midpoint over the bracket start is added to that bracket's base. Above 1000000 the
   * exact income is used instead of the midpoint. Zero or negative income returns 0.
   */
  public static long CalcTax(long mdf5, boolean m2ormfs) {
    // midpoint of the $50 bracket
    long mdmod50 = mdf5 / 50;
    mdmod50 *= 50;
    mdmod50 += 25;
    long mdcalc = 0;
    if (m2ormfs) {
      // filing status 2 or filing status 4 or 5
      mdcalc = (mdf5 <= 0) ? 0 : (
               (mdmod50 <= 1000) ? (long) (mdmod50 * 0.02+.5) :
               (long) ((mdmod50 <= 2000) ? 20 + (mdmod50 - 1000) * 0.03+.5 : 50 + (mdmod50 - 2000) * 0.04+.5) );
      // Joint-style bracket starts are 200000, 350000, 500000 and 1000000. For example, 50000
      // gives 0.0475 times 47025 plus 90, truncated to 2323.
      if (mdf5 >= 3000) {
        mdcalc = (mdf5 < 200000) ? (long) (0.0475 * (mdmod50 - 3000) + 90) :
                 ((mdf5 < 350000) ? (long) (0.05 * (mdmod50 - 200000) + 9447.5) :
                  ((mdf5 < 500000) ? (long) (0.0525 * (mdmod50 - 350000) + 16947.5) :
                    ((mdf5 < 1000000) ? (long) (0.0550 * (mdmod50 - 500000) + 24822.5) :
                                   (long) (0.0625 * (mdf5 - 1000000) + 52322.5))));
      }
    }
    else {
      // other filing statuses
      mdcalc = (mdf5 <= 0) ? 0 : (
               (mdmod50 <= 1000) ? (long) (mdmod50 * 0.02+.5) :
               (long) ((mdmod50 <= 2000) ? 20 + (mdmod50 - 1000) * 0.03+.5 : 50 + (mdmod50 - 2000) * 0.04+.5) );
      // The other statuses start their brackets at 150000, 300000, 500000 and 1000000 and use
      // their own base amounts.
      if (mdf5 >= 3000) {
        mdcalc = (mdf5 < 150000) ? (long) (0.0475 * (mdmod50 - 3000) + 90) :
                 ((mdf5 < 300000) ? (long) (0.05 * (mdmod50 - 150000) + 7072.5) :
                  ((mdf5 < 500000) ? (long) (0.0525 * (mdmod50 - 300000) + 14572.5) :
                    ((mdf5 < 1000000) ? (long) (0.0550 * (mdmod50 - 500000) + 25072.5) :
                                   (long) (0.0625 * (mdf5 - 1000000) + 52572.5))));
      }
    }
    return mdcalc;
  }

  /**
   * Only the first two letters of the code decide the rate, since each test is a prefix match on
   * distinct pairs. An unmatched or empty code returns 0.
   */
  public static float getLocalTaxRate(String co) {

    double txr = 0.0;
    if (co.startsWith("AL")) txr = 0.0305;
    else if (co.startsWith("AA")) txr = 0.0256;
    else if (co.startsWith("BL")) txr = 0.0283;
    else if (co.startsWith("BC")) txr = 0.0305;
    else if (co.startsWith("CV")) txr = 0.0280;
    else if (co.startsWith("CL")) txr = 0.0263;
    else if (co.startsWith("CR")) txr = 0.0305;
    else if (co.startsWith("CC")) txr = 0.0280;
    else if (co.startsWith("CH")) txr = 0.0290;
    else if (co.startsWith("DR")) txr = 0.0262;
    else if (co.startsWith("FR")) txr = 0.0296;
    else if (co.startsWith("GR")) txr = 0.0265;
    else if (co.startsWith("HR")) txr = 0.0306;
    else if (co.startsWith("HW")) txr = 0.0320;
    else if (co.startsWith("KN")) txr = 0.0285;
    else if (co.startsWith("MG")) txr = 0.0320;
    else if (co.startsWith("PG")) txr = 0.0320;
    else if (co.startsWith("QA")) txr = 0.0285;
    else if (co.startsWith("SM")) txr = 0.0300;
    else if (co.startsWith("SS")) txr = 0.0315;
    else if (co.startsWith("TB")) txr = 0.0225;
    else if (co.startsWith("WH")) txr = 0.0280;
    else if (co.startsWith("WC")) txr = 0.0310;
    else if (co.startsWith("WR")) txr = 0.0125;

    // The double rate is narrowed to float for setFloat and for the multiplications in docalc.
    return (float) txr;
  }
}
