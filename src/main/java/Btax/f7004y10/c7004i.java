/*
 * Prepares the 7004 extension and its 8453 filer fields. It fills blank 8453 fields from company
 * or preparer data, sets or clears preparer lines according to rbFPREP, and applies defaults for
 * dates, year and return type. It also adds validation errors for EFIN, return type and PINs.
 * Filling runs in passes in which each isNull check fills only what an earlier pass left blank, so
 * the first source to supply a field wins. The balance due is computed and shown as a message.
 */
package Btax.f7004y10;

import Btax.base.calc;

import java.util.Date;

public class c7004i extends calc
{
    public void docalc()
    {
        addTitle("Form 7004 - Application for Automatic Extension of Time to File Corporate Income Tax Return");
        pFlag("P7004", true);
        setBoolean("rbF7004", true);
        // This first pass takes defaults from company fields; the rbFPREP-dependent pass below
        // only fills what is still null after this one.
        if (isNull("rF8453_0040"))
        	setString("rF8453_0040", getString("rCOADD1")); 
        if (isNull("rF8453_0050"))
        	setString("rF8453_0050", getString("sCOADD2"));
        if (isNull("rF8453_0060"))
        	setString("rF8453_0060", getString("rCOCITY"));
        if (isNull("stateF8453_0070"))
        	setString("stateF8453_0070", getString("stateCOSTZ"));
        if (isNull("zipF8453_0070"))
        	setString("zipF8453_0070", getString("zipCOSTZ"));
        if (isNull("rF8453_9100"))
        	setString("rF8453_9100", getString("rEMAIL"));
        if (isNull("dF8453_9090"))
        	setString("dF8453_9090", getString("dFPREP_9150"));
        if (isNull("telF8453_9080"))
        	setString("telF8453_9080", getString("telF8453_0110"));
        setString("sF8453_9050", "OnlineFiler");
		if (getDate("dF7004_0100") == null) 
			setString("dF7004_0100", "09/15/2011");
		// 0280 is 0200 minus 0270, stored and reported in the message.
		addMsg("8. Balance due $", nsetLong("mF7004_0280", getLong("mF7004_0200") - getLong("mF7004_0270")));
		if (B("rbFPREP"))
		{
			setPrep("ssnFPREP_0810", "ssnptin");
			setPrep("rFPREP_0820", "firmname");
			setPrep("einFPREP_0830", "ein");
			setPrep("rFPREP_0840", "address");
			setPrep("rFPREP_0843", "city");
			setPrep("stateFPREP_0844", "state");
			setPrep("zipFPREP_0844", "zip");
			setPrep("telFPREP_0855", "telephone");
		}
		else 
		{
			// Without rbFPREP the preparer fields are blanked, so no earlier entries carry over.
			setString("ssnFPREP_0810","");
			setString("rFPREP_0820","");
			setString("einFPREP_0830","");
			setString("rFPREP_0840","");
			setString("rFPREP_0843","");
			setString("stateFPREP_0844","");
			setString("zipFPREP_0844","");
			setString("telFPREP_0855","");
		}
		if (B("rbFPREP") == true) 
		{
			if (isNull("einF8453_0100"))
				setString("einF8453_0100", getString("einFPREP_0830")); 
			if (isNull("ssnF8453_0120"))
				setString("ssnF8453_0120", getString("ssnFPREP_0810"));
			if (isNull("rF8453_0040"))
				setString("rF8453_0040", getString("rFPREP_0820"));
			if (isNull("rF8453_0050"))
				setString("rF8453_0050", getString("rFPREP_0840"));
			if (isNull("rF8453_0060"))
				setString("rF8453_0060", getString("rFPREP_0843"));
			if (isNull("stateF8453_0070"))
				setString("stateF8453_0070", getString("stateFPREP_0844"));
			if (isNull("zipF8453_0070"))
				setString("zipF8453_0070", getString("zipFPREP_0844"));
			if (isNull("telF8453_0110"))
				setString("telF8453_0110", getString("telFPREP_0855"));
			if (isNull("sFPREP_9140"))
				setString("sFPREP_9140", getString("rEMAIL"));
		}
		else 
		{	
			if (isNull("einF8453_0100"))
				setString("einF8453_0100", getString("einCOID")); 
			if (isNull("rF8453_0040"))
				setString("rF8453_0040", getString("rCONAME"));
			if (isNull("rF8453_0050"))
				setString("rF8453_0050", getString("rCOADD1"));
			if (isNull("rF8453_0060"))
				setString("rF8453_0060", getString("rCOCITY"));
			if (isNull("stateF8453_0070"))
				setString("stateF8453_0070", getString("stateCOSTZ"));
			if (isNull("zipF8453_0070"))
				setString("zipF8453_0070", getString("zipCOSTZ"));
			if (isNull("telF8453_0110"))
				setString("telF8453_0110", getString("telCOTEL"));
		}
		if (isEmpty("rFPREP_0820") == false && isEmpty("einFPREP_0830")) {
			addError("This is required", "einFPREP_0830");
		}
		// Padding with three spaces keeps substring(0,2) from throwing on short input: "A" becomes
		// "A " and trims to "A", while "ABC" gives "AB".
		setString("chF8453_2010", (getString("sF8453_2010")+"   ").substring(0,2).trim());
		if (isNull("dFPREP_9150"))
			setDate("dFPREP_9150", new Date());
		// When 9020 is not checked, 9030 is checked.
		if(!B("rbF8453_9020")) 
			setBoolean("rbF8453_9030", true);
		if (isNull("telF8453_9080")) 
			setString("telF8453_9080", getString("telCOTEL"));
		if (isNull("rF8453_9100")) 
			setString("rF8453_9100", getString("rEMAIL"));
		// Validations
		if (!getString("sF8453_9050").startsWith("OnlineFiler") && getString("sF8453_0465").length() != 6) {
			addError("You must enter a six digit EFIN", "sF8453_0465");
		}
		if (getString("sF8453_0465").length() == 6 && getString("sF8453_9050").startsWith("OnlineFiler")) {
			addError("You must select a different filer type since you have an EFIN", "sF8453_9050");
		}
		// The fixed default year is used only when rbF7004_0130 is unset.
		if (isEmpty("yF7004_0120") && !B("rbF7004_0130"))
			setString("yF7004_0120", "2010");
		// 0110 is checked by default when neither 0110 nor 0130 is.
		if (!B("rbF7004_0110") && !B("rbF7004_0130"))
			setBoolean("rbF7004_0110", true);
		// 0304 takes priority over 0308; the checkbox mapping below runs only if neither supplied
		// a value.
		if (!isEmpty("sF7004_0304"))
			setString("sF7004_0300", getString("sF7004_0304"));
		else if (!isEmpty("sF7004_0308"))
			setString("sF7004_0300", getString("sF7004_0308"));
		if (isEmpty("sF7004_0300")) {
			// These checks are independent, so if several boxes are set, the last one in this list
			// decides the code.
			if (B("rbF7004_1000"))
				setString("sF7004_0300","03");
			if (B("rbF7004_1010"))
				setString("sF7004_0300","12");
			if (B("rbF7004_1020"))
				setString("sF7004_0300","14");
			if (B("rbF7004_1030"))
				setString("sF7004_0300","15");
			if (B("rbF7004_1040"))
				setString("sF7004_0300","16");
			if (B("rbF7004_1050"))
				setString("sF7004_0300","17");
			if (B("rbF7004_1060"))
				setString("sF7004_0300","18");
			if (B("rbF7004_1070"))
				setString("sF7004_0300","19");
			if (B("rbF7004_1080"))
				setString("sF7004_0300","21");
			if (B("rbF7004_1090"))
				setString("sF7004_0300","22");
			if (B("rbF7004_1100"))
				setString("sF7004_0300","23");
			if (B("rbF7004_1110"))
				setString("sF7004_0300","24");
			if (B("rbF7004_1120"))
				setString("sF7004_0300","25");
			if (B("rbF7004_1130"))
				setString("sF7004_0300","26");
		}
		// Rejects text beginning with "Please" as well as an empty value.
		if (isEmpty("sF7004_0300") || getString("sF7004_0300").startsWith("Please"))
			addError("Must select type of return", "sF7004_0300");
		// PIN must be blank when electronic online filer
		if(getString("sF8453_9050").startsWith("OnlineFiler")) {
			if(!isNull("sFPREP_PIN")) 
				addError("Must be blank for ONLINE filer", "sFPREP_PIN");
			
			if(B("rbF8453_0220")) {
				// For online payments the TPIN is run through strip with the digit set, then must
				// be non-null and exactly five characters; both failures give the same error.
				setString("sFPREP_TPIN", strip(getString("sFPREP_TPIN"), "0123456789"));
				if(isNull("sFPREP_TPIN")) {
					addError("Five digit PIN required for online payments", "sFPREP_TPIN");	
				}
				else if(getString("sFPREP_TPIN").length() != 5) {
					addError("Five digit PIN required for online payments", "sFPREP_TPIN");
				}	
			}
			else if(!isNull("sFPREP_TPIN"))
				addError("Must be blank for ONLINE filer", "sFPREP_TPIN");
		}
		else { // PINs may have at most 5 digits for other filer types
			// Other filer types allow blank PINs but reject more than five characters.
			if (getString("sFPREP_PIN").length() > 5)
				addError("Must be only 5 digits", "sFPREP_PIN");
			
			if (getString("sFPREP_TPIN").length() > 5)
				addError("Must be only 5 digits", "sFPREP_TPIN");
		}
	}	
}
