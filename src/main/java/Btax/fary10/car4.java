/*
 * Reads rows of interest and dividends, each made of a type code and an amount ten line numbers
 * later, and totals them. Amounts are sorted into two columns by the type's first letter: S, J, or
 * anything else. A third loop sums credit lines. The totals are posted to mFAR10 fields and decide
 * whether the schedule prints.
 */
package Btax.fary10;

public class car4 extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR4",true);
      addTitle("Arkansas State Taxes Form AR4 Interest and Dividend Schedule");
 
      long joint = 0, stateandlocal = 0, interestTotal = 0;
      
      // Rows start every 15 line numbers, giving 26 rows from 80 to 455. The row at 80 reads type
      // sFAR04_0080 and amount mFAR04_0090, with numbers under 100 padded to four digits.
      for (int i=80; i<=465; i+=15)
      {
         int i1 = i + 10;
         String lineNumber = "0" + i1;
         if (i1<100) lineNumber = "0" + lineNumber;
		 long amt = getLong("mFAR04_" + lineNumber);
		 interestTotal += amt;
		 String typeLineNumber = "0" + i;
         if (i<100) typeLineNumber = "0" + typeLineNumber;
         // Upper-casing lets lower-case codes match.
         String t = getString("sFAR04_" + typeLineNumber).toUpperCase();
		 if (t.startsWith("S")) stateandlocal += amt;
		 else 
	     {
		     // "J" amounts are split evenly between both columns
		     if (t.startsWith("J")) 
		     {
		        joint = (long)(joint + amt/2.0);
				stateandlocal = (long)(stateandlocal + amt/2.0);
		     }
		     else joint += amt;
		 }  
      }
      setLong("mFAR04_0500", interestTotal);
      setLong("mFAR10_0420",joint);
      setLong("mFAR10_0425", stateandlocal);
 
      joint = 0; stateandlocal = 0;
      long dividendTotal = 0;
      // This loop uses the same 26-row layout from 505 to 880. Every number here already has three
      // digits, so only one zero is added.
      for (int i=505; i<=890; i+=15)
      {
         int i1 = i + 10;
         String lineNumber = "0" + i1;
         if (i1<100) lineNumber = "0" + lineNumber;
         long amt = getLong("mFAR04_" + lineNumber);
		 dividendTotal += amt;
		 String typeLineNumber = "0" + i;
         if (i<100) typeLineNumber = "0" + typeLineNumber;
         String t = getString("sFAR04_" + typeLineNumber).toUpperCase();

		 if (t.startsWith("S")) stateandlocal += amt;
		 else 
  	     {
		    if (t.startsWith("J")) 
		    {
 		       joint = (long)(joint + amt/2.0);
			   stateandlocal = (long)(stateandlocal + amt/2.0);
		    }
		    else joint += amt;
		 }  
      }
      setLong("mFAR04_0925", dividendTotal);
      setLong("mFAR10_0430",joint);
      setLong("mFAR10_0435",stateandlocal);  
         
      long mortgagecredit = 0;
      // Covers thirteen lines, 0935 to 1065 in steps of 10, skipping 1005.
      for (int i=935; i<1075; i+=10)
      {
         if (i!=1005) 
		 {
		    String lineNumber = "" + i;
            if (i<1000) lineNumber = "0" + lineNumber;
            mortgagecredit += getLong("mFAR04_" + lineNumber);
		 }
      }

      setLong("mFAR04_1090",mortgagecredit);      
      setLong("mFAR10_0865",mortgagecredit);
      setBoolean("PAR04",interestTotal>0 || dividendTotal>0 || mortgagecredit>0);     
      setString("ssnFAR04_0055",getString("ssnF1040_0030"));
      
      setString("sFAR04_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFAR04_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFAR04_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
    
   }
}
