/*
 * Builds a partnership capital-gains schedule from a repeating list of sale rows. Each row is
 * classed short or long term, either by flags or by comparing its two dates with CGShort. The
 * first five of each kind go into fixed form slots, and later rows become text lines of an
 * overflow statement through StmtShort or StmtLong. Each total then adds the Form 6252 and Form
 * 8824 amounts and the typed-in lines, and the schedule is flagged for printing when either net is
 * nonzero. docalc resets the statement fields before the loop, so StmtShort and StmtLong depend on
 * that setup.
 */
package Btax.f1065_schedule_dy10;

import Btax.base.calc;

import java.util.Date;

public class cform_1065_schedule_d extends calc {
   public void docalc() {

      addTitle("Form 1065 Schedule D - Capital Gains") ;

      // Row 0 of the FSCHD table is deleted only while rbFSCHD_2009 is unset, and the flag is then
      // set, so the deletion is not repeated on later runs.
      if (!B("rbFSCHD_2009")) {
         tr.DeleteRow("FSCHD", 0) ;
         setBoolean("rbFSCHD_2009", true) ;
      }
      setBoolean("rbFSCHD", true) ;

      // Statement names saved by the previous run are restored here, so overflow rows reuse the
      // same statement instead of allocating a new one.
      b0020 = false ;
      s0020 = getString("*FSCHD_0020") ;
      b0420 = false ;
      s0420 = getString("*FSCHD_0420") ;

      // Counters start at 1, so the header lands on row d1 and the first entry on d2.
      c0020 = 1 ;
      c0420 = 1 ;

      long short_spcl_amt = 0 ;
      long long_spcl_amt = 0 ;
      long long_stmt_q23 = 0 ;

      int short_line_spcl = 0 ;
      int long_line_spcl = 0 ;

      long short_q1b = 0 ;

      // Rows are read from index 0 until the first missing description, so a gap ends the list.
      for (int i = 0; !isNull("rFSCHD_8000_" + i) ; i++) {
         int baseRow = 0 ;
         boolean IsShort ;

         // Flag 8060 forces short term, and 8070 or 8080 forces long term. Only when no flag is
         // set are the acquired and sold dates compared, and a date that cannot be parsed makes
         // the row long term.
         if (getBoolean("rbFSCHD_8060_" + i))
         	IsShort = true;
         else if (getBoolean("rbFSCHD_8070_" + i))
       	  IsShort = false;
         else if (getBoolean("rbFSCHD_8080_" + i))
            IsShort = false;
         else
       	   try {
      	  	   IsShort = CGShort(new Date(getString("dFSCHD_8010_" + i)),new Date(getString("dFSCHD_8020_"+i))) ;
      	   } catch (Exception e) {
      	   	   IsShort = false ;
      	   }

    	  if (IsShort) {
    	  	 short_line_spcl++ ;
 			 // Slots 1 to 5 map to base rows 30, 90, 150, 210 and 270. Each slot uses base+0
 			 // through base+50 for description, dates, price, basis and gain.
 			 if (short_line_spcl < 6) {
              baseRow = 30 + (short_line_spcl -1 ) * 60 ;
              setString("sFSCHD_" + (ifix(baseRow,4)),getString("rFSCHD_8000_" + i)) ;
              setString("dFSCHD_" + (ifix(baseRow + 10,4)),getString("dFSCHD_8010_" + i)) ;
              setString("dFSCHD_" + (ifix(baseRow + 20,4)),getString("dFSCHD_8020_" + i)) ;
              long sales_price = getLong("mFSCHD_8030_" + i) ;
              long cost_basis = getLong("mFSCHD_8040_" + i) ;
              long gain_loss = sales_price - cost_basis ;
              short_spcl_amt += gain_loss ;
              setLong("mFSCHD_" + (ifix(baseRow + 30,4)),sales_price) ;
              setLong("mFSCHD_" + (ifix(baseRow + 40,4)),cost_basis) ;
              setLong("mFSCHD_" + (ifix(baseRow + 50,4)),gain_loss) ;
 			 } else {
              long sales_price = getLong("mFSCHD_8030_" + i) ;
              long cost_basis = getLong("mFSCHD_8040_" + i) ;
              long gain_loss = sales_price - cost_basis ;
              short_q1b += gain_loss ;
              StmtShort(getString("rFSCHD_8000_" + i),getString("dFSCHD_8010_" + i),getString("dFSCHD_8020_" + i),sales_price,cost_basis,gain_loss) ;
			 }
    	  } else {
    	  	long_line_spcl++ ;
			// Long slots use the same layout from base 430, giving 430, 490, 550, 610 and 670.
			if (long_line_spcl < 6) {
             baseRow = 430 + (long_line_spcl - 1) * 60 ;
             setString("sFSCHD_" + (ifix(baseRow,4)),getString("rFSCHD_8000_" + i)) ;
             setString("dFSCHD_" + (ifix(baseRow + 10,4)),getString("dFSCHD_8010_" + i)) ;
             setString("dFSCHD_" + (ifix(baseRow + 20,4)),getString("dFSCHD_8020_" + i)) ;
             long sales_price = getLong("mFSCHD_8030_" + i) ;
             long cost_basis = getLong("mFSCHD_8040_" + i) ;
             long gain_loss = sales_price - cost_basis ;
             long_spcl_amt += gain_loss ;
             setLong("mFSCHD_" + (ifix(baseRow + 30,4)),sales_price) ;
             setLong("mFSCHD_" + (ifix(baseRow + 40,4)),cost_basis) ;
             setLong("mFSCHD_" + (ifix(baseRow + 50,4)),gain_loss) ;
			} else {
             long sales_price = getLong("mFSCHD_8030_" + i) ;
             long cost_basis = getLong("mFSCHD_8040_" + i) ;
             long gain_loss = sales_price - cost_basis ;
             long_stmt_q23 += gain_loss ;
             StmtLong(getString("rFSCHD_8000_" + i),getString("dFSCHD_8010_" + i),getString("dFSCHD_8020_" + i),sales_price,cost_basis,gain_loss) ;
			}
    	  }
      }

      /*** clear out remaining lines ***/
      while (short_line_spcl < 5) {
           short_line_spcl++ ;
           int baseRow = 30 + (short_line_spcl - 1) * 60 ;
           setString("sFSCHD_" + (ifix(baseRow,4)),"") ;
           setString("dFSCHD_" + (ifix(baseRow + 10,4)),"") ;
           setString("dFSCHD_" + (ifix(baseRow + 20,4)),"") ;
           setString("mFSCHD_" + (ifix(baseRow + 30,4)),"") ;
           setString("mFSCHD_" + (ifix(baseRow + 40,4)),"") ;
           setString("mFSCHD_" + (ifix(baseRow + 50,4)),"") ;
      }
      while (long_line_spcl < 5) {
           long_line_spcl++ ;
           int baseRow = 430 + (long_line_spcl - 1) * 60 ;
           setString("sFSCHD_" + (ifix(baseRow,4)),"") ;
           setString("dFSCHD_" + (ifix(baseRow + 10,4)),"") ;
           setString("dFSCHD_" + (ifix(baseRow + 20,4)),"") ;
           setString("mFSCHD_" + (ifix(baseRow + 30,4)),"") ;
           setString("mFSCHD_" + (ifix(baseRow + 40,4)),"") ;
           setString("mFSCHD_" + (ifix(baseRow + 50,4)),"") ;
      }

      /**** process short term ****/
   	  long l6252_str = 0 ;
      // Short-term installment amounts come from the single form when it is marked short, plus
      // each multi-form row marked short.
      if (B("P6252") && B("rbF6252_SHORT"))
      	  l6252_str = getLong("mF6252_0280") + getLong("mF6252_0450") ;

      if (B("P6252M")) {
      	 for (int j = 0; !isNull("rF6252_0020_" + j); j++)
            if (B("rbF6252_SHORT_" + j))
      	       l6252_str = l6252_str + getLong("mF6252_0280_" + j) + getLong("mF6252_0450_" + j) ;
      }

      short_q1b = setLong("mFSCHD_1000",short_q1b) ;
      l6252_str = setLong("mFSCHD_0390",l6252_str) ;

      long l8824_sthr = 0 ;
      if (B("P8824") && B("rbF8824_SHORT")) {
      	l8824_sthr = getLong("mF8824_0330")  ;
      }
      l8824_sthr = setLong("mFSCHD_0395",l8824_sthr) ;
      long l5a = getLong("mFSCHD_0400") ;
      long Q5out = setLong("mFSCHD_0415",short_spcl_amt + short_q1b + l6252_str + l8824_sthr + l5a) ;

      /**** process long term ****/
      long ltcg = 0 ;
      // Long-term installment amounts are gathered the same way, from rows marked long.
      if (B("P6252") && B("rbF6252_LONG"))
      	  ltcg = getLong("mF6252_0280") + getLong("mF6252_0450") ;

      if (B("P6252M")) {
      	 for (int j = 0; !isNull("rF6252_0020_" + j); j++)
            if (B("rbF6252_LONG_" + j))
      	       ltcg = ltcg + getLong("mF6252_0280_" + j) + getLong("mF6252_0450_" + j) ;
      }

      long_stmt_q23 = setLong("mFSCHD_2000",long_stmt_q23) ;
      ltcg = setLong("mFSCHD_0790",ltcg) ;

      /**** process Form 8824 ****/
      long l8824_ltgn = 0 ;
      if (B("P8824") && B("rbF8824_LONG")) {
   	  	l8824_ltgn = getLong("mF8824_0330") ;
      }
      l8824_ltgn= setLong("mFSCHD_0795",l8824_ltgn) ;

      long l8b = getLong("mFSCHD_0800") ;
      long g9 = nErrGetLong("mFSCHD_0810") ;
      long Q17out = setLong("mFSCHD_0820",long_spcl_amt + long_stmt_q23 +
                ltcg + l8824_ltgn + l8b + g9) ;

      // Ten rows past the last one written are blanked, which clears up to ten leftover rows from
      // an earlier, longer run. If no entry was written this run, rows d1 to d10 are cleared.
      if (!s0020.equals("")) {
              for (int i = 0 ; i<10; i++ )
              	setString(s0020 + "d" + c0020++,"") ;
      }
	  // The statement name is kept only when a row was written this run; otherwise the saved link
	  // is dropped.
	  if (b0020)
         setString("*FSCHD_0020",s0020) ;
      else
         setString("*FSCHD_0020","") ;

      if (!s0420.equals("")) {
      	for (int i = 0 ; i<10; i++ )
              setString(s0420 + "d" + c0420++,"") ;
      }
	  if (b0420)
         setString("*FSCHD_0420",s0420) ;
      else
         setString("*FSCHD_0420","") ;

      boolean bPrintSchD = false ;

      // The schedule prints only when at least one of the two nets is nonzero.
      if (Q17out != 0 || Q5out != 0)
      	 bPrintSchD = true ;

      pFlag("PSCHD",bPrintSchD) ;

      addMsg("5b. Net short term capital gain or (loss)", Q5out) ;
      addMsg("11. Net long-term capital gain or (loss)", Q17out) ;
   }

   /**
    * Per-run statement state: whether the header is written, the statement name, and the next row
    * index. The 0020 fields serve short term and the 0420 fields serve long term.
    */
   boolean b0020 = false ;
   String s0020 = "" ;
   boolean b0420 = false ;
   String s0420 = "" ;

   int c0020 = 0 ;
   int c0420 = 0 ;

   /**
    * Appends one overflow row to the short-term statement. On the first call of a run, it
    * allocates or reuses the statement and writes the header first.
    */
   public void StmtShort(String description,String acquired,String sold,long
      sales_price,long cost_basis,long gain) {

      // Columns are padded to widths 20, 10, 10, 8, 8 and 8, joined by single spaces, giving 69
      // characters per row.
      String full = fix(description,20) + " " + fix(acquired,10) + " " +
                    fix(sold,10) + " " + fix(""+sales_price,8) + " " +
                    fix(""+cost_basis,8) + " " + fix(""+gain,8) ;

      if (b0020 == false) { /* first entry: allocate the statement and write its header */
         // A name restored from the previous run is reused; getNextStmt is called only when there
         // is none.
         if ((s0020.trim()).equalsIgnoreCase(""))
            s0020 = getNextStmt() ;
         setString(s0020 + "d" + (c0020++),fix("DESCRIPTION",20) + " " + fix("ACQUIRED",10)
                   + " " + fix("SOLD",10) + " " + fix("SALES $",8) + " " + fix("COST $",8) + " " + fix("GAIN",8)) ;
         b0020 = true ;
      }
      setString(s0020 + "d" + c0020++,full) ;
   }

   /**
    * Same as StmtShort, but it writes to the long-term statement and advances its counter.
    */
   public void StmtLong(String description,String acquired,String sold,long
      sales_price,long cost_basis,long gain) {

      String full = fix(description,20) + " " + fix(acquired,10) + " " +
                    fix(sold,10) + " " + fix(""+sales_price,8) + " " +
                    fix(""+cost_basis,8) + " " + fix(""+gain,8) ;

      if (b0420 == false) { /* first entry: allocate the statement and write its header */
         if ((s0420.trim()).equalsIgnoreCase(""))
            s0420 = getNextStmt() ;

         setString(s0420 + "d" + c0420++, fix("DESCRIPTION",20) + " " + fix("ACQUIRED",10)
                   + " " + fix("SOLD",10) + " " + fix("SALES $",8) + " " + fix("COST $",8) + " " + fix("GAIN",8)) ;
         b0420 = true ;
      }
      setString(s0420 + "d" + c0420++,full) ;
   }

   /**
    * Cuts the text to the given length, then pads it on the left with spaces. For example,
    * fix("1500",8) gives "    1500", and fix("ACQUIRED DATE",10) gives "ACQUIRED D".
    */
   public String fix(String in,int length) {
   	String temp ;
   	temp = in ;
   	if (in.length() > length) {
   		temp = in.substring(0,length) ;
   	}
    while (temp.length() < length)
    	temp = " " + temp ;
    return temp ;
   }
}
