/*
 * Validates Form 1310. It marks the form present, fills a fixed year and a joined name, then
 * checks entries against each other and against Form 1040 fields. Each failed rule adds an error
 * to a field. No rule stops the others, so one run can report several errors. The joined name must
 * be written before the name comparison further down reads it.
 */
package Btax.f1310y10;

import Btax.base.calc;

public class c1310 extends calc {


  public void docalc () {
  	addTitle("Form 1310");
  	setBoolean("rbF1310", true);
  	
  	// The year is always the literal 2010, whatever getTaxYear returns.
  	setString("yF1310_0010", "2010");
  	// P1310 is true only when rF1310_0020 is not empty.
  	setBoolean("P1310", isEmpty("rF1310_0020") ? false : true);
  	// Joins the two name parts with a space. A later check compares the result to sF1040_0070A,
  	// so a mismatch is reported on both part fields.
  	setString("rF1310_0060", getString("rF1310_0061") + " " + getString("rF1310_0062"));
  	
	  	// These boxes must stay unchecked; checking any of them adds an error to that box.
	  	if (B("rbF1310_0450"))
	  		addError("No Entry permitted here", "rbF1310_0450");
	  	if (B("rbF1310_0170"))
	  		addError("No entry permitted for Efile", "rbF1310_0170");
	  	if (B("rbF1310_0180"))
	  		addError("No entry permitted for Efile", "rbF1310_0180");
	  	// When rbF1310_0190 is checked, the answers that follow it are tested for consistency.
	  	if (B("rbF1310_0190")) {
	  		if (B("rbF1310_0230"))
	  			addError("Must be NO", "rbF1310_0230");
	  		if (B("rbF1310_0250"))
	  			addError("Must be NO", "rbF1310_0250");
	  		if (B("rbF1310_0280"))
	  			addError("Must be YES", "rbF1310_0270");
	  		
	  	}
	  	
	  	if (isNull("dF1310_0300"))
	  		addError("This is required", "dF1310_0300");
	  	
  	// rbF1310_0200 must be checked or an error is added.
  	if (B("rbF1310_0200") == false)
  		addError("Must be YES", "rbF1310_0200");
	    // A value of "1" requires an APO or FPO city and a state starting with AA, AE or AP. The
	    // next check enforces the reverse.
	    if (getString("sF1310_0160").equalsIgnoreCase("1")) {
	    // Comparisons ignore case, so "apo" passes as well.
	    if (getString("rF1310_0130").equalsIgnoreCase("APO") == false && getString("rF1310_0130").equalsIgnoreCase("FPO") == false)
	      	addError("Must be APO or FPO","rF1310_0130");
	    if (getString("stateF1310_0140").startsWith("AA") == false && getString("stateF1310_0140").startsWith("AE") == false && getString("stateF1310_0140").startsWith("AP") == false)
	      	addError("Must be AA, AE, or AP","stateF1310_0140");
	  }
	   if ((getString("stateF1310_0140").startsWith("AA") || getString("stateF1310_0140").startsWith("AE") || getString("stateF1310_0140").startsWith("AP")) && getString("sF1310_0160").equalsIgnoreCase("1") == false)
	    	addError("Must be 1", "sF1310_0160");
	    // The date of death passes if it matches either dF1040_0020 or dF1040_0040 as text,
	    // ignoring case.
	    if (!getString("dF1310_0030").equalsIgnoreCase(getString("dF1040_0020")) && !getString("dF1310_0030").equalsIgnoreCase(getString("dF1040_0040")))
	    	addError("Must equal date of death on Tax return", "dF1310_0030");
	  	if (!getString("rF1310_0060").equalsIgnoreCase(getString("sF1040_0070A"))) {
	    	addError("Person claiming refund must equal Name Line 2 of Tax Form", "rF1310_0061");
	    	addError("Person claiming refund must equal Name Line 2 of Tax Form", "rF1310_0062");
	    }
	    if (getString("ssnF1310_0040").equalsIgnoreCase("ssnF1040_0010") == false && getString("ssnF1310_0040").equalsIgnoreCase("ssnF1040_0030")) {}
	    	
	    // 1900 is added to getYear before the comparison with the parsed tax year. If anything in
	    // this block throws, the remaining year checks are skipped and no error is added.
	    try {
	    int year = Integer.parseInt(getTaxYear());
	    if (getDate("dF1310_0010") != null && (getDate("dF1310_0010").getYear() + 1900) != year)
	    	addError("Must be current tax year", "dF1310_0010");
	    if ((getDate("dF1310_0030").getYear() + 1900) != year)
	    	addError("Must be current tax year", "dF1310_0030");
	    }catch (Exception e){}
  }
}
