/*
 * Fills Form 1120S Schedule D from a list of asset rows indexed by i. Each row is classed as short
 * or long term. The first four rows of each term are copied into fixed form slots, and later ones
 * go to a per-term statement through StmtShort and StmtLong. docalc resets the header flags,
 * statement names and row counters that those two methods then advance as shared state. After the
 * rows it blanks unused slots, adds amounts from the F6252, F8824 and F2439 fields, computes
 * totals and tax lines, blanks statement rows past the last one written, and sets the print flag
 * and summary messages.
 */
package Btax.f1120s_schedule_dy10;

import Btax.base.calc;

import java.util.Date;

public class cform_1120s_schedule_d extends calc {
  boolean shortTermHeaderWritten = false;
  boolean longTermHeaderWritten = false;
  public void docalc() {
    addTitle("Form 1120S Schedule D - Capital Gains");
    // Runs once: after row 0 of FSCHD is deleted, rbFSCHD_2009 is set so later runs skip the
    // deletion.
    if (!B("rbFSCHD_2009")) {
      tr.DeleteRow("FSCHD",0);
      setBoolean("rbFSCHD_2009",true);
    }
    setBoolean("rbFSCHD",true);
    // The statement names come back from the stored references, so a statement from an earlier run
    // is reused rather than a new one being taken.
    shortTermHeaderWritten = false;
    shortTermStmtName = getString("*FSCHD_0020");
    longTermHeaderWritten = false;
    longTermStmtName = getString("*FSCHD_0420");
    shortTermRowCount = 1;
    longTermRowCount = 1;
    long totShortTermGain = 0;  
    long totLongTermGain = 0;
    int shortTermCount = 0;
    int longTermCount = 0;
    // The first four entries of each term go on the form, the rest to a statement
    for (int i = 0; ! isNull("rFSCHD_8000_"+i); i ++) {
      boolean isShort = false;
      // Flag 8060 forces short term, 8070 or 8080 force long term, and otherwise CGShort compares
      // the acquired and sold dates; if parsing or comparing throws, isShort stays false and the
      // row counts as long term.
      if (getBoolean("rbFSCHD_8060_"+i)) isShort = true;
      else 
      if (getBoolean("rbFSCHD_8070_"+i)) isShort = false;
      else
      if (getBoolean("rbFSCHD_8080_"+i)) isShort = false;
      else
      try {
        isShort = CGShort(new Date(getString("dFSCHD_8010_"+i)),
                          new Date(getString("dFSCHD_8020_"+i)));
      }
      catch(Exception e) { }
      if (isShort) {
        shortTermCount++;
        if (shortTermCount < 5) {
           // Each slot spans six fields ten apart, e.g. the first short entry uses 30 to 80, and
           // the fourth uses 210 to 260.
           int start = 30 + 60 * (shortTermCount-1);
           setString("sFSCHD_"+ifix(start,4),
                       getString("rFSCHD_8000_"+i));
           setString("dFSCHD_"+ifix(start + 10,4),
                       getString("dFSCHD_8010_"+i));
           setString("dFSCHD_"+ifix(start + 20,4),
                      getString("dFSCHD_8020_"+i));
           long sales = getLong("mFSCHD_8030_"+i);
           long cost = getLong("mFSCHD_8040_"+i);
           long gain = sales - cost;
           long gainReportedOnK1;
           if (getBoolean("rbFSCHD_8095_"+i)) {
              gainReportedOnK1 = gain;
           }
           else {
            gainReportedOnK1 = 0;
           }
           totShortTermGain = totShortTermGain + gain;
           setLong("mFSCHD_"+ifix(start + 30 ,4),
                   sales);
           setLong("mFSCHD_"+ifix(start + 40 ,4),
                   cost);
           setLong("mFSCHD_"+ifix(start + 50 ,4),
                   gain);
        }
        else {
           long sales = getLong("mFSCHD_8030_"+i);
           long cost = getLong("mFSCHD_8040_"+i);
           long gain = sales - cost;
           totShortTermGain = totShortTermGain + gain;
           StmtShort(
                       getString("rFSCHD_8000_"+i),
                       getString("dFSCHD_8010_"+i),
                       getString("dFSCHD_8020_"+i),
                       sales,
                       cost,
                       gain);
         }
       }
       else {
         longTermCount++;
         if (longTermCount < 5) {
            // Long-term slots start at 430, so the four slots begin at 430, 490, 550 and 610.
            int start = 430 + 60 * (longTermCount-1);
            setString("sFSCHD_"+ifix(start,4),
                        getString("rFSCHD_8000_"+i));
            setString("dFSCHD_"+ifix(start + 10,4),
                        getString("dFSCHD_8010_"+i));
            setString("dFSCHD_"+ifix(start + 20,4),
                       getString("dFSCHD_8020_"+i));
            long sales = getLong("mFSCHD_8030_"+i);
            long cost = getLong("mFSCHD_8040_"+i);
            long gain = sales - cost;
            totLongTermGain = totLongTermGain + gain;
            setLong("mFSCHD_"+ifix(start + 30 ,4),
                    sales);
            setLong("mFSCHD_"+ifix(start + 40 ,4),
                    cost);
            setLong("mFSCHD_"+ifix(start + 50 ,4),
                    gain);
        }
        else {
           long sales = getLong("mFSCHD_8030_"+i);
           long cost = getLong("mFSCHD_8040_"+i);
           long gain = sales - cost;
           totLongTermGain = totLongTermGain + gain;
           StmtLong(
                       getString("rFSCHD_8000_"+i),
                       getString("dFSCHD_8010_"+i),
                       getString("dFSCHD_8020_"+i),
                       sales,
                       cost,
                       gain);
         }
      }
      // Writes the computed term back onto the row, including rows whose term came from a flag.
      setBoolean("rbFSCHD_8090_"+i,isShort);
    }
    // Blanks each slot after the last filled one up to the fifth (start 270 short, 670 long),
    // including the start+55 field, which is never filled above; with five or more entries nothing
    // is blanked.
    while (shortTermCount < 5) {
      shortTermCount++;
      int start = 30 + 60 *(shortTermCount-1);
      setString("sFSCHD_"+ifix(start,4),"");
      setString("dFSCHD_"+ifix(start + 10,4),"");
      setString("dFSCHD_"+ifix(start + 20,4),"");
      setString("mFSCHD_"+ifix(start + 30 ,4),"");
      setString("mFSCHD_"+ifix(start + 40 ,4),"");
      setString("mFSCHD_"+ifix(start + 50 ,4),"");
      setString("mFSCHD_"+ifix(start + 55 ,4),"");
    }
    while (longTermCount < 5) {
      longTermCount++;
      int start = 430 + 60 * (longTermCount-1);
      setString("sFSCHD_"+ifix(start,4),"");
      setString("dFSCHD_"+ifix(start + 10,4),"");
      setString("dFSCHD_"+ifix(start + 20,4),"");
      setString("mFSCHD_"+ifix(start + 30 ,4),"");
      setString("mFSCHD_"+ifix(start + 40 ,4),"");
      setString("mFSCHD_"+ifix(start + 50 ,4),"");
      setString("mFSCHD_"+ifix(start + 55 ,4),"");
    }
    // Each line is first reset to 0, so it does not keep a stale amount when its condition fails.
    long line390 = setLong("mFSCHD_0390",0);
    if (B("P6252") && B("rbF6252_SHORT"))
      line390 = setLong("mFSCHD_0390", getLong("mF6252_0280") + getLong("mF6252_0450"));
    long line395 = setLong("mFSCHD_0395",0);
    if (B("P8824") && B("rbF8824_SHORT"))
      line395 = setLong("mFSCHD_0395",getLong("mF8824_0330"));
    long line400 = setLong("mFSCHD_0400",totShortTermGain + line390 + line395);
    long line405 = getLong("mFSCHD_0405");
    long line415 = setLong("mFSCHD_0415",totShortTermGain + line390 + line395 - line405);
    long line790 = setLong("mFSCHD_0790",0);
    if (B("P6252") && B("rbF6252_LONG"))
      line790 = setLong("mFSCHD_0790", getLong("mF6252_0280") + getLong("mF6252_0450"));
    long line795 = setLong("mFSCHD_0795",0);
    if (B("P8824") && B("rbF8824_LONG"))
      line795 = setLong("mFSCHD_0795",getLong("mF8824_0330"));
    if (B("rbF2439"))
      setLong("mFSCHD_0810", getLong("mF2439_1A"));
    long line820 = setLong("mFSCHD_0820",totLongTermGain + line790 + line795 + getLong("mFSCHD_0810"));
    long line830 = getLong("mFSCHD_0830");
    long line850 = setLong("mFSCHD_0850",line820 + line830);
    long line980 = setLong("mFSCHD_0980",Math.min(getLong("mFSCHD_0960"),getLong("mFSCHD_0970")));
    long line1000 = nsetLong("mFSCHD_1000",line980 - getLong("mFSCHD_0990"));
    long line1010 = setLong("mFSCHD_1010",0.35 * line1000); 
    long line1030 = nsetLong("mFSCHD_1030",line1010 - getLong("mFSCHD_1020"));
    
    // Blanks the ten rows after the last one written, e.g. with two overflow rows the header is
    // d1, entries d2 and d3, and d4 to d13 are cleared; with a stored name but no overflow, d1 to
    // d10 are cleared.
    if (!shortTermStmtName.equals("")) {
      for (int i = 0; i < 10; i++)
        setString(shortTermStmtName + "d" + shortTermRowCount++,"");
    }
    // The reference is kept only when a header was written this run; otherwise it is cleared.
    if (shortTermHeaderWritten)
      setString("*FSCHD_0020",shortTermStmtName);
    else 
      setString("*FSCHD_0020","");
      
    if (!longTermStmtName.equals("")) {
      for (int i = 0; i < 10; i++)
        setString(longTermStmtName + "d" + longTermRowCount++,"");
    }
    if (longTermHeaderWritten)
      setString("*FSCHD_0420",longTermStmtName);
    else 
      setString("*FSCHD_0420","");
    
    pFlag("PSCHD",
          (line850 != 0) || (line405 != 0) || (line415 != 0)
    );
    
    addMsg("6. Net short term capital gain or (loss)",line415);
    addMsg("12. Tax",line830);
    addMsg("13. Net long-term capital gain or (loss)",line850);
    
  }
  /**
   * Names and row counters are shared with StmtShort and StmtLong; docalc sets both counters to 1
   * before any row is written.
   */
  String shortTermStmtName ="";
  String longTermStmtName ="";
  int shortTermRowCount = 0;
  int longTermRowCount = 0;
  /**
   * Builds a 69-character row from six fixed-width columns (20, 10, 10, 8, 8, 8 plus five spaces),
   * then appends it at the current row counter.
   */
  public void StmtShort
  (
    String description,
    String acquired,
    String sold,
    long sales,
    long cost,
    long gain
  ) {
    String stmtLine =
     fix( description, 20) + " " +
     fix( acquired, 10) + " " +
     fix( sold, 10)  + " " +
     fix( "" + sales,8) + " " +
     fix( "" + cost,8) + " " +
     fix( "" + gain,8);
    // On the first overflow row of a run, takes a new statement name from getNextStmt if none is
    // stored, and writes the column header before the data.
    if (! shortTermHeaderWritten) {
      if (shortTermStmtName.trim().equalsIgnoreCase(""))
        shortTermStmtName = getNextStmt();
      setString(shortTermStmtName + "d" + shortTermRowCount++,
          fix( "DESCRIPTION",20) + " " +
          fix( "ACQUIRED", 10) + " " +
          fix( "SOLD", 10) + " " +
          fix( "SALES $", 8) + " " +
          fix( "COST $",8) + " " +
          fix( "GAIN",8));
      shortTermHeaderWritten = true;
    }
    setString(shortTermStmtName + "d" + shortTermRowCount++,
         stmtLine);
  }
  /**
   * Mirrors StmtShort but uses the long-term name, counter and header flag.
   */
  public void StmtLong
  (
    String description,
    String acquired,
    String sold,
    long sales,
    long cost,
    long gain
  ) {
    String stmtLine =
     fix( description, 20) + " " +
     fix( acquired, 10) + " " +
     fix( sold, 10)  + " " +
     fix( "" + sales,8) + " " +
     fix( "" + cost,8) + " " +
     fix( "" + gain,8);
    if (! longTermHeaderWritten) {
      if (longTermStmtName.trim().equalsIgnoreCase(""))
        longTermStmtName = getNextStmt();
      setString(longTermStmtName + "d" + longTermRowCount++,
          fix( "DESCRIPTION",20) + " " +
          fix( "ACQUIRED", 10) + " " +
          fix( "SOLD", 10) + " " +
          fix( "SALES $", 8) + " " +
          fix( "COST $",8) + " " +
          fix( "GAIN",8));
      longTermHeaderWritten = true;
    }
    setString(longTermStmtName + "d" + longTermRowCount++,
         stmtLine);
  }
  // Truncates to the given width or pads on the left with spaces
  public String fix(String x, int width) {
    // A null x throws a NullPointerException at length(); e.g. fix("12", 4) gives "  12" and
    // fix("ABCDEF", 4) gives "ABCD".
    String res = x;
    if (x.length() > width)
      res = x.substring(0,width);
    else
      while (res.length() < width)
        res = " " + res;
    return res;
  }
}
