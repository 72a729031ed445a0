/*
 * Runs the Form 7004 extension calculation on the shared field store inherited from calc, read and
 * written by field name. It fills defaults, computes the balance due and copies preparer or
 * company details into blank F8453 fields. It then validates the EFIN, the PIN and the return
 * type. Order matters: the preparer fields are set before they are copied into the F8453 fields,
 * and the return type is taken from text fields before any radio-button fallback and before the
 * final check.
 */
package Btax.extension2010;

import Btax.base.calc;

import java.util.Date;


public class cform_7004 extends calc
{



public cform_7004 () { }


public void docalc ()
{
addTitle ("Form 7004 - Application for Automatic Extension of Time to File Corporate Income Tax Return");

pFlag ("P7004", true);

// A default is written only when no date is present, so a date the user entered survives later
// runs.
if (getDate ("dF7004_0100") == null)
	setString ("dF7004_0100", "09/15/2011");

addMsg ("8. Balance due $", nsetLong ("mF7004_0280", getLong ("mF7004_0200") - getLong ("mF7004_0270")));


// With no preparer selected, each preparer field is blanked, so earlier preparer data is not
// copied into F8453 below.
if (B("rbFPREP"))
	{
	setPrep ("ssnFPREP_0810", "ssnptin");
	setPrep ("rFPREP_0820", "firmname");
	setPrep ("einFPREP_0830", "ein");
	setPrep ("rFPREP_0840", "address");
	setPrep ("rFPREP_0843", "city");
	setPrep ("stateFPREP_0844", "state");
	setPrep ("zipFPREP_0844", "zip");
	setPrep ("telFPREP_0855", "telephone");
	}
else
	{
	setString ("ssnFPREP_0810", "");
	setString ("rFPREP_0820", "");
	setString ("einFPREP_0830", "");
	setString ("rFPREP_0840", "");
	setString ("rFPREP_0843", "");
	setString ("stateFPREP_0844", "");
	setString ("zipFPREP_0844", "");
	setString ("telFPREP_0855", "");
	}


// Only blank F8453 fields are filled, so user edits persist. The preparer branch reads the FPREP
// fields set just above and also fills the SSN and email. The company branch leaves ssnF8453_0120
// alone.
if (B("rbFPREP"))
	{
	if (isNull ("einF8453_0100"))
		setString ("einF8453_0100", getString ("einFPREP_0830"));

	if (isNull ("ssnF8453_0120"))
		setString ("ssnF8453_0120", getString ("ssnFPREP_0810"));

	if (isNull ("rF8453_0040"))
		setString ("rF8453_0040", getString ("rFPREP_0820"));

	if (isNull ("rF8453_0050"))
		setString ("rF8453_0050", getString ("rFPREP_0840"));

	if (isNull ("rF8453_0060"))
		setString ("rF8453_0060", getString ("rFPREP_0843"));

	if (isNull ("stateF8453_0070"))
		setString ("stateF8453_0070", getString ("stateFPREP_0844"));

	if (isNull ("zipF8453_0070"))
		setString ("zipF8453_0070", getString ("zipFPREP_0844"));

	if (isNull ("telF8453_0110"))
		setString ("telF8453_0110", getString ("telFPREP_0855"));

	if (isNull ("sFPREP_9140"))
		setString ("sFPREP_9140", getString ("rEMAIL"));
	}
else
	{
	if (isNull ("einF8453_0100"))
		setString ("einF8453_0100", getString ("einCOID"));

	if (isNull ("rF8453_0040"))
		setString ("rF8453_0040", getString ("rCONAME"));

	if (isNull ("rF8453_0050"))
		setString ("rF8453_0050", getString ("rCOADD1"));

	if (isNull ("rF8453_0060"))
		setString ("rF8453_0060", getString ("rCOCITY"));

	if (isNull ("stateF8453_0070"))
		setString ("stateF8453_0070", getString ("stateCOSTZ"));

	if (isNull ("zipF8453_0070"))
		setString ("zipF8453_0070", getString ("zipCOSTZ"));

	if (isNull ("telF8453_0110"))
		setString ("telF8453_0110", getString ("telCOTEL"));
	}


// A firm name without its EIN is flagged.
if (! isEmpty ("rFPREP_0820") && isEmpty ("einFPREP_0830"))
	addError ("This is required", "einFPREP_0830");


// first two characters, padded so short values don't fail
setString ("chF8453_2010", (getString ("sF8453_2010") + "   ").substring (0, 2).trim ());


// Stamped with the current date only once, on the first run where it is blank.
if (isNull ("dFPREP_9150"))
	setDate ("dFPREP_9150", new java.util.Date ());


if (! B("rbF8453_9020"))
	setBoolean ("rbF8453_9030", true);


if (isNull ("telF8453_9080"))
	setString ("telF8453_9080", getString ("telCOTEL"));

if (isNull ("rF8453_9100"))
	setString ("rF8453_9100", getString ("rEMAIL"));


// Non-online filers need a six-character EFIN; an online filer with one is told to change filer
// type. Only length is checked, not digits.
if (!getString("sF8453_9050").startsWith("OnlineFiler") && getString ("sF8453_0465").length() != 6)
	addError ("You must enter a six digit EFIN", "sF8453_0465");

if (getString ("sF8453_0465").length() == 6 && getString("sF8453_9050").startsWith("OnlineFiler"))
	addError ("You must select a different filer type since you have an EFIN", "sF8453_9050");



// The year and the 0110 option are defaulted only when the 0130 option is not chosen.
if (isEmpty ("yF7004_0120") && ! B("rbF7004_0130"))
	setString ("yF7004_0120", "2010");

if (! B("rbF7004_0110") && ! B("rbF7004_0130"))
   setBoolean ("rbF7004_0110", true);



// The 0304 field takes precedence over 0308.
if (! isEmpty ("sF7004_0304"))
	setString ("sF7004_0300", getString ("sF7004_0304"));
else if (! isEmpty ("sF7004_0308"))
	setString ("sF7004_0300", getString ("sF7004_0308"));





// The radio fallback applies only when no text value was found. The checks run in order, so if
// several buttons are set, the last set one wins.
if (isEmpty ("sF7004_0300"))
	{
	if (B("rbF7004_1000")) setString ("sF7004_0300", "03");
	if (B("rbF7004_1010")) setString ("sF7004_0300", "12");
	if (B("rbF7004_1020")) setString ("sF7004_0300", "14");
	if (B("rbF7004_1030")) setString ("sF7004_0300", "15");
	if (B("rbF7004_1040")) setString ("sF7004_0300", "16");
	if (B("rbF7004_1050")) setString ("sF7004_0300", "17");
	if (B("rbF7004_1060")) setString ("sF7004_0300", "18");
	if (B("rbF7004_1070")) setString ("sF7004_0300", "19");
	if (B("rbF7004_1080")) setString ("sF7004_0300", "21");
	if (B("rbF7004_1090")) setString ("sF7004_0300", "22");
	if (B("rbF7004_1100")) setString ("sF7004_0300", "23");
	if (B("rbF7004_1110")) setString ("sF7004_0300", "24");
	if (B("rbF7004_1120")) setString ("sF7004_0300", "25");
	if (B("rbF7004_1130")) setString ("sF7004_0300", "26");
	}


// A value starting with "Please" is treated as an unmade selection.
if (isEmpty ("sF7004_0300") || getString("sF7004_0300").startsWith("Please"))
	addError ("Must select type of return", "sF7004_0300");




if (getString("sF8453_9050").startsWith("OnlineFiler"))
	{
	if (! isNull ("sFPREP_PIN"))  addError ("Must be blank for ONLINE filer", "sFPREP_PIN");

	// When 0220 is set, TPIN is first passed through strip with the digit set and must then be
	// exactly five characters.
	if (B("rbF8453_0220"))
		{
		setString ("sFPREP_TPIN", strip (getString ("sFPREP_TPIN"), "0123456789"));
		if (isNull ("sFPREP_TPIN"))
			addError ("Five digit PIN required for online payments", "sFPREP_TPIN");
		else if (getString ("sFPREP_TPIN").length() != 5)
			addError ("Five digit PIN required for online payments", "sFPREP_TPIN");
		}
	else
		{
		if (! isNull ("sFPREP_TPIN"))  addError ("Must be blank for ONLINE filer", "sFPREP_TPIN");
		}

	}

else  // not an "OnlineFiler"
	{
	// Non-online filers get only an upper length bound, so blank PINs pass.
	if (getString ("sFPREP_PIN").length() > 5)
		addError ("Must be only 5 digits", "sFPREP_PIN");

	if (getString ("sFPREP_TPIN").length() > 5)
		addError ("Must be only 5 digits", "sFPREP_TPIN");
	}

}


}
