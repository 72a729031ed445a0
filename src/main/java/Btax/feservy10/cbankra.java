/*
 * Builds and checks the fields of a bank product application within a tax return calculation.
 * docalc reads form fields through the inherited getters and B(), derives fees, codes and
 * disclosure figures, writes them back through the setters, and reports missing or malformed
 * entries with addError. Many steps read values that an earlier step in the same pass wrote, so
 * their order matters: the fee in fFRALB_0071 is copied into the disclosure block, and that block
 * fills sFRALB_9040 before the rbFTILA step pads it. When the cbill sub-calculation runs near the
 * end, the 8888 fields are rebuilt after it. nstrip filters strings down to digits for the account
 * string.
 */
package Btax.feservy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

import java.util.Date;

/**
 * Declares no fields of its own; all state lives in the form fields reached through the inherited
 * accessors.
 */
public class cbankra extends calc {    

 
    /**
     * Returns nothing and works only by writing fields and adding errors, so each run overwrites
     * what an earlier run wrote.
     */
    public void docalc() {

        // Written on every pass; it is later added into fFRALB_0080 and subtracted in fFRALB_9050.
        setDouble2("fFRALB_0077", 34.0);

        String sFRALB_0170 = getString("sFRALB_0170");
        // Masks characters 4 to 7 of a value longer than eight characters, so "1234567890" becomes
        // "1234XXXX90"; shorter values are copied unchanged.
        if (sFRALB_0170.length() > 8) {
            sFRALB_0170 = 
                sFRALB_0170.substring(0,4) + "XXXX" + sFRALB_0170.substring(8);
        }
        setString("sFRALB_0170A", sFRALB_0170);

      // The first of the five radio flags that is set picks the letter, and a space is used when
      // none is set; with only rbFRALB_0570C3 set the result is "M".
      setString("sFRALB_0570C",
            "" +(B("rbFRALB_0570C1")?'D':B("rbFRALB_0570C2")?'S':B("rbFRALB_0570C3")?'M':B("rbFRALB_0570C4") ? 'P' : B("rbFRALB_0570C5") ? 'R' : ' ' ));
      setString("sFRALB_0570H",
            "" +(B("rbFRALB_0570H1")?'D':B("rbFRALB_0570H2")?'S':B("rbFRALB_0570H3")?'M':B("rbFRALB_0570H4") ? 'P' : B("rbFRALB_0570H5") ? 'R' : ' ' ));
        // With rbF1040_FS2 set, either the P or the S flag turns rbFRALB_0680 on; otherwise only
        // the P flag counts.
        if (B("rbF1040_FS2")) {
            setBoolean("rbFRALB_0680", B("rbF1040_FS2") && (B("rbFRALB_0680P") || B("rbFRALB_0680S"))); 
        }
        else {
            setBoolean("rbFRALB_0680", B("rbFRALB_0680P"));
        }

        addTitle("Refunds-advantage.com Bank Application");
        
        // The same constant is written again after cbill runs.
        setString("sF8888_0020","044204370");
	// The amount is taken from mFESERV_14000 only when rbFESERV_RPAY is set, and it is zero
	// otherwise. 0040A receives a copy.
	if (B("rbFESERV_RPAY")) {
	  setDouble2("fFRALB_0040", getLong("mFESERV_14000"));
	}
	else {
	  setDouble2("fFRALB_0040",0.0);
	}


        setDouble2("fFRALB_0040A", getDouble("fFRALB_0040"));

        // The first matching pair wins. Pairs with 0630 give letters and pairs with 0600 give
        // digits, so 0600 with 0650 gives '2', and no match falls back to 'C'. The same table is
        // repeated after cbill, so both copies must change together.
        char chFRALB_0610 =
            (B("rbFRALB_0630") && B("rbFRALB_0640")) ? 'C' :
            (B("rbFRALB_0630") && B("rbFRALB_0650")) ? 'D' :
            (B("rbFRALB_0630") && B("rbFRALB_0660")) ? 'V' :
            (B("rbFRALB_0600") && B("rbFRALB_0640")) ? '1' :
            (B("rbFRALB_0600") && B("rbFRALB_0650")) ? '2' :
            (B("rbFRALB_0600") && B("rbFRALB_0660")) ? '3' : 'C';
        setString("sFRALB_0610", "" + chFRALB_0610);

        // rbFRALB_0611 and rbFRALB_0617 are reassigned further down, so this step sees the values
        // from the previous run. Only the rebuild after cbill sees the current ones.
        char chF8888_0060 =
            B("rbFRALB_0611") ? '1' :
            B("rbFRALB_0617") ? '2' : 
            B("rbFRALB_2020") ? '3' : 
            B("rbFRALB_2030") ? '4' : '9';
        // Example: code '2', sFSUM_0020 "12-34" and SSN "123-45-6789" give "921234123456789".
        setString("sF8888_0060","9" + chF8888_0060 + nstrip(getString("sFSUM_0020")) + nstrip(getString("ssnF1040_0010")));
        double dFRALB_0071 = 0.00;
          // The fee applies only when one of the three product flags is set; otherwise it stays 0.
          // fFRALB_9030 is only assigned later in the disclosure block, so this step reads the
          // value left by the previous run.
          if (B("rbFRALB_0640") || B("rbFRALB_0650") || B("rbFRALB_0660")) {

            double dRefund = getDouble("fFRALB_9030");
            if (B("rbF1040_SO")) {
                 // Worked cap: a refund of 3000 gives 66.00, and 6000 would give 132.00, which is
                 // capped to 110.00.
                 dFRALB_0071 = 12.00; // SO Bank Fee
            } 
            else if (B("rbFRALB_2020")) {
                 dFRALB_0071 = 0.00; // Package Fee
            } 
            else {
                // fee is capped at 110.00 or 2.2% of the refund
                dFRALB_0071 = Math.min(110.00,
					 0.022*dRefund
                       );
            } 
            if (isEmpty("telFRALB_0100")) addError("This is required","telFRALB_0100");
            if (isEmpty("telFRALB_0101")) addError("This is required","telFRALB_0101");
            if (isEmpty("dF8879_0010"))   addError("This is required","dF8879_0010");
        }

        setDouble2("fFRALB_0071", dFRALB_0071);

        // Stores the fee in cents, so 66.00 becomes 6600.
        setLong("mFRALB_0071", dFRALB_0071 * 100.00);

        // These two flags are forced on in every pass, whatever the product.
        setBoolean("rbF1040_1274",true);
        setBoolean("rbF1040_1262",true);

       String sFRALB_9040 = "";
        // Disclosure figures are computed only for rbFRALB_0600; the else branch clears them.
        if (B("rbFRALB_0600")) {
            // rbFRALB_2030 turns on both flags, rbFRALB_2020 only the QIK one, and 0611 or 0617
            // only rbFTILA.
            setBoolean("rbFTILAQIK", B("rbFRALB_2020") || B("rbFRALB_2030"));
            setBoolean("rbFTILA",    B("rbFRALB_0611") || B("rbFRALB_0617") || B("rbFRALB_2030"));

            // A zero amount blanks both its label and its amount, so the disclosure shows no empty
            // line item.
            if (getDouble("fFRALB_0050") == 0.00) {
                setString("sFRALB_9130",""); 
                setLong("mFRALB_9140",0L); 
            }
            else {
                setString("sFRALB_9130","Doc Preparation Fee"); 
                setLong("mFRALB_9140",getDouble("fFRALB_0050")); 
            }
            if (getDouble("fFRALB_0060") == 0.00) {
                setString("sFRALB_9150","");
                setLong("mFRALB_9160",0L);
            }
            else {
                setString("sFRALB_9150","Service Bureau Fee");
                setLong("mFRALB_9160",getDouble("fFRALB_0060"));
            }
            if (getLong("mFRALB_0490") == 0L) {
                setString("sFRALB_9220","");
            }
            else {
                setString("sFRALB_9220","Electronic filing fee");
            }

            setLong("mFRALB_9100",getLongTotal("mFRALB_","9050,0040,0070,0490,9140,9160")); 
            setDouble2("fFRALB_9110",getDouble("fFRALB_0071"));
            setDouble2("fFRALB_9120",getDouble("fFRALB_9110")+getLong("mFRALB_9100"));
            setLong("mFRALB_9010",getLong("mFRALB_9100"));
            setDouble2("fFRALB_9020",getDouble("fFRALB_0071"));
            // The amount is mF1040_1270 capped at 7000, less 800 when rbFRALB_2030 is set. For
            // example, 9000 becomes 7000, and then 6200 with 2030.
            setDouble2("fFRALB_9030",Math.min(getLong("mF1040_1270"),7000L)
			      -(B("rbFRALB_2030") ? 800 : 0)
			      );

            setDouble2("fFRALB_0050",getDouble("fFRALB_0050"));
            setDouble2("fFRALB_0070",getDouble("fFRALB_0070"));
            setDouble2("fFRALB_0060",getDouble("fFRALB_0060"));
 
            setDouble2("fFRALB_9050", getDouble("fFRALB_9130")
                                - getDouble("fFRALB_0040")
                                - getDouble("fFRALB_0050")
                                - getDouble("fFRALB_0070")
                                - getDouble("fFRALB_0060")
                                - getDouble("fFRALB_0077"));
setDouble2("fFRALB_0080",  getDouble("fFRALB_0040") 
                       + getDouble("fFRALB_0050") 
                       + getDouble("fFRALB_0060") 
                       + getDouble("fFRALB_0070")
                       + getDouble("fFRALB_0077"));

        // The amount less the fee becomes the denominator of the rate below. With 3000 and 66 it
        // is 2934.
        setDouble2("fFRALB_9130",
           getDouble("fFRALB_9030") 
         - getDouble("fFRALB_9020")
          );
         // Worked rate: 66/2934 × 365/11 × 10000 + 0.5 truncates to 7464, which gives 74.64. A
         // zero denominator throws nothing, because the double division yields infinity or NaN and
         // the cast turns NaN into 0. The catch only logs an error, leaving sFRALB_9040 unchanged.
         try {
   // annual percentage rate, rounded to two decimals
   setDouble("fFRALB_9040",
           (long) (0.5 + 10000.0 * (( getDouble("fFRALB_9020")/ getDouble("fFRALB_9130")) * 365.0/11.0)) / 100.0
        );

    // Pads a single decimal to two, so "74.6" becomes "74.60" and "74.64" is kept as it is.
    sFRALB_9040 = ""+getDouble("fFRALB_9040");
         if ( sFRALB_9040.endsWith(".0") 
           || sFRALB_9040.endsWith(".1") 
           || sFRALB_9040.endsWith(".2") 
           || sFRALB_9040.endsWith(".3") 
           || sFRALB_9040.endsWith(".4") 
           || sFRALB_9040.endsWith(".5") 
           || sFRALB_9040.endsWith(".6") 
           || sFRALB_9040.endsWith(".7") 
           || sFRALB_9040.endsWith(".8") 
           || sFRALB_9040.endsWith(".9") 
          )
        sFRALB_9040 = sFRALB_9040 + "0";
          setString("sFRALB_9040",sFRALB_9040);

         }
         catch (Exception e) {
	     BTaxApplet.SystemOut("TILA: " + e.toString());
         }

        }
        else {
          // Clears every disclosure output and both flags, so no figures remain from an earlier
          // run in which rbFRALB_0600 was set.
          setBoolean("rbFTILA", false);
          setBoolean("rbFTILAQIK", false);
          setLong("mFRALB_9010",0L);
          setDouble2("fFRALB_9020",0.0);
          setDouble2("fFRALB_9030",0.0);
          setDouble("fFRALB_9040",0.0);
          setDouble2("fFRALB_9050",0.0);
          setLong("mFRALB_9100",0L);
          setLong("mFRALB_9110",0L);
          setLong("mFRALB_9120",0L);
          setString("sFRALB_9130","");
          setLong("mFRALB_9140",0L);
          setString("sFRALB_9150","");
          setLong("mFRALB_9160",0L);
        }
        if (B("rbFTILA")) {
          // Keeps the digits of the rate and the last five of them after zero-padding: "74.64"
          // gives "7464" and then "07464", and a longer value loses its leading digits.
          String sFRALB_1020 =
            nstrip(getString("sFRALB_9040"));
          sFRALB_1020 = "00000" + sFRALB_1020;
          sFRALB_1020 = sFRALB_1020.substring(sFRALB_1020.length()-5);
          setString("sFRALB_1020",sFRALB_1020);        
        }
        else {
          setString("sFRALB_1020","");        
        }
        if (B("rbFTILAQIK")) {
          // The fixed value already has five digits, so the padding leaves it unchanged.
          String sFRALB_1025 =
           "21650" ;
          sFRALB_1025 = "00000" + sFRALB_1025;
          sFRALB_1025 = sFRALB_1025.substring(sFRALB_1025.length()-5);
          setString("sFRALB_1025",sFRALB_1025);      
        }
        else {
          setString("sFRALB_1025",""); 
        }

        
        // The second phone number must differ from telFRAM_0100, compared ignoring case; an empty
        // value skips the check.
        if (!isEmpty("telFRALB_0101") && getString("telFRALB_0101").equalsIgnoreCase(getString("telFRAM_0100"))) {
            addError("Must not be home phone number","telFRALB_0101");            
        }
        String sF1040_0080 = getString("sF1040_0080");
        // "BOX " counts only at the start, and the other forms count anywhere. All matches are
        // case-sensitive.
        if (sF1040_0080.startsWith("BOX ")
	    || 
	    sF1040_0080.indexOf("PO BOX") != -1
	    || 
	    sF1040_0080.indexOf("P O BOX") != -1
	    || 
	    sF1040_0080.indexOf("P.O.BOX") != -1
	    || 
	    sF1040_0080.indexOf("P.O. BOX") != -1
	    || 
	    sF1040_0080.indexOf("POST OFFICE BOX") != -1
	   )
	  {
	    addError("PO BOX not allowed", "sF1040_0080");
	  }

        if (chFRALB_0610 == ' ') {
            addError("You must select a product","rbFRALB_0640");
        }
        if (isEmpty("sFRALB_0540")) addError("This is required","sFRALB_0540");
        if (isEmpty("sFRALB_0550")) addError("This is required","sFRALB_0550");
        if (isEmpty("stateFRALB_0560")) addError("This is required","stateFRALB_0560");
        if (isEmpty("zipFRALB_0560")) addError("This is required","zipFRALB_0560");
        if (isEmpty("sFSUM_0020")) addError("This is required","sFSUM_0020");
        if (isEmpty("ssnF1040_0010")) addError("This is required","ssnF1040_0010");

        if (isEmpty("rF1040_9020")) addError("This is required","rF1040_9020");
        if (isEmpty("rF1040_9000")) addError("This is required","rF1040_9000");

        Date dNow = new Date();
// A missing date skips the expiry check.
if (getDate("dFRALB_0570F") != null)
        if (getDate("dFRALB_0570F").before(dNow)) {
            addError("ID is expired","dFRALB_0570F");
        }

if (getDate("dFRALB_0570K") != null)        
if (getDate("dFRALB_0570K").before(dNow)) {
            addError("ID is expired","dFRALB_0570K");
        }

        // The fixed positions expect "(555)123-4567": '(' at 0, ')' at 4, '-' at 8. A string
        // shorter than nine characters is reported as wrong format.
        try {

	  // The checks stop at the first failure for each number. Any exception in this block ends it
	  // quietly, which also skips the second number.
	  if (isEmpty("telFRALB_0100")) addError("This is required","telFRALB_0100");
	  else if (getString("telFRALB_0100").indexOf('(') == -1) addError("Wrong format missing (","telFRALB_0100");
	  else if (getString("telFRALB_0100").indexOf(')') == -1) addError("Wrong format missing )","telFRALB_0100");
	  else if (getString("telFRALB_0100").indexOf('-') == -1) addError("Wrong format missing -","telFRALB_0100");
	  else if (getString("telFRALB_0100").length() < 9) addError("Wrong format","telFRALB_0100");
	  else if (getString("telFRALB_0100").charAt(0) != '(') addError("Wrong format ( in wrong place","telFRALB_0100");
	  else if (getString("telFRALB_0100").charAt(4) != ')') addError("Wrong format ) in wrong place","telFRALB_0100");
	  else if (getString("telFRALB_0100").charAt(8) != '-') addError("Wrong format - in wrong place","telFRALB_0100");
	  
	  if (isEmpty("telFRALB_0101")) addError("This is required","telFRALB_0101");
	  else if (getString("telFRALB_0101").indexOf('(') == -1) addError("Wrong format missing (","telFRALB_0101");
	  else if (getString("telFRALB_0101").indexOf(')') == -1) addError("Wrong format missing )","telFRALB_0101");
	  else if (getString("telFRALB_0101").indexOf('-') == -1) addError("Wrong format missing -","telFRALB_0101");
	  else if (getString("telFRALB_0101").length() < 9) addError("Wrong format","telFRALB_0101");
	  else if (getString("telFRALB_0101").charAt(0) != '(') addError("Wrong format ( in wrong place","telFRALB_0101");
	  else if (getString("telFRALB_0101").charAt(4) != ')') addError("Wrong format ) in wrong place","telFRALB_0101");
	  else if (getString("telFRALB_0101").charAt(8) != '-') addError("Wrong format - in wrong place","telFRALB_0101");
	
        }
        catch (Exception ex) {}
       
        // When rbF1040_FS2 is set, three more fields are required.
        if (B("rbF1040_FS2")) {
          if (isEmpty("ssnF1040_0030")) addError("This is required","ssnF1040_0030");
          if (isEmpty("sF1040_9040")) addError("This is required","sF1040_9040");
          if (isEmpty("sF1040_9060")) addError("This is required","sF1040_9060");
        }
        
        // rbFRALB_0650 requires a checking or savings choice, a routing value of exactly nine
        // characters (its digits are not checked) and an account number.
        if (B("rbFRALB_0650")) {
            if (!B("rbFRALB_0170") && !B("rbFRALB_0171")) {
                addError("Must select Checking or Savings","rbFRALB_0170");
            }
            if (isEmpty("sFRALB_0150")) 
                addError("This is required","sFRALB_0150");
            else if (getString("sFRALB_0150").length() != 9) {
                addError("Invalid RTN","sFRALB_0150");
            }
            if (isEmpty("sFRALB_0160")) addError("This is required","sFRALB_0160");
            
        }    
        // Example: 1801 or more sets 0617, and 300 to 1800 sets 0611. A value between, such as
        // 1800.5, or one below 300 leaves both false.
        if (B("rbFRALB_0600") && !B("rbFRALB_2030") && !B("rbFRALB_2020")) {
            double d = getDouble("fFRALB_9030");
            
            setBoolean("rbFRALB_0617",
               d >= 1801
            );
            setBoolean("rbFRALB_0611",
               (
               d >= 300 && d <= 1800
            ));
 
        }
        // cbill may change the balance due, so the F8888 fields are rebuilt after it runs. The
        // account field uses the same layout as above.
        if (!getString("chF1040_1465").startsWith("0")) {
            // cbill runs only when chF1040_1465 does not start with "0".
            Sub("Btax.feservy10.cbill");
            // The 8888 fields are rebuilt only when chF1040_1465A matches this bank name, ignoring
            // case.
            if ( getString("chF1040_1465A").equalsIgnoreCase("Refund-Advantage.com")) {
                 // may have changed balance due
                 setLong("mF8888_0010",getLong("mF1040_1270"));
		 setString("sF8888_0020","044204370");
		 chFRALB_0610 =
		   (B("rbFRALB_0630") && B("rbFRALB_0640")) ? 'C' :
		   (B("rbFRALB_0630") && B("rbFRALB_0650")) ? 'D' :
		   (B("rbFRALB_0630") && B("rbFRALB_0660")) ? 'V' :
		   (B("rbFRALB_0600") && B("rbFRALB_0640")) ? '1' :
		   (B("rbFRALB_0600") && B("rbFRALB_0650")) ? '2' :
		   (B("rbFRALB_0600") && B("rbFRALB_0660")) ? '3' : 'C';
		 
		 chF8888_0060 =
		   B("rbFRALB_0611") ? '1' :
		   B("rbFRALB_0617") ? '2' : 
		   B("rbFRALB_2020") ? '3' : 
		   B("rbFRALB_2030") ? '4' : '9';
		 setString("sF8888_0060","9" + chF8888_0060 + nstrip(getString("sFSUM_0020")) + nstrip(getString("ssnF1040_0010")));
                 setBoolean("rbF1040_1274",true);
                 setBoolean("rbF8888_0030", true); // isEFW
                 setBoolean("rbF1040_1262",true);
            }
        }
           // Zero amounts are rewritten as the text "0.00", so these fields always hold two
           // decimals.
           if (getDouble("fFRALB_0040") == 0.00) setString("fFRALB_0040","0.00");
        if (getDouble("fFRALB_0050") == 0.00) setString("fFRALB_0050","0.00");
        if (getDouble("fFRALB_0060") == 0.00) setString("fFRALB_0060","0.00");
        if (getDouble("fFRALB_0070") == 0.00) setString("fFRALB_0070","0.00");  

// Each notice is filled only when its opt-out flag is set, and blanked otherwise.
setString("sFRALB_9998", B("rbFRALB_0680P") ? "N/A \u2013 This party opted out" : "");
setString("sFRALB_9999", B("rbFRALB_0680S") ? "N/A \u2013 This party opted out" : "");

    }


       /**
        * Keeps only the ASCII digits 0 to 9, in order, and treats null as empty; "123-45-6789"
        * becomes "123456789".
        */
       public String nstrip(String s) {
	   String nums= "0123456789";
	   if (s == null) s = "";
	   StringBuffer b = new StringBuffer(s.length());
	   b.setLength(0);
	   for (int i=0;i<s.length();i++) {
	       char ch=s.charAt(i);
	       if( nums.indexOf(ch) != -1) b.append(ch);
	   }
	   return  b.toString();
       }


}
