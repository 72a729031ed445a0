/*
 * Fills the paid-preparer fields through setPrep and checks that the PTIN starts with "P" and is 9
 * characters long. It also sets rbFBANK from the bank product choice. When e-services and PAD are
 * both on, it assigns the next five-digit sF8453_DCN; otherwise it clears it.
 */
package Btax.f1040prepy10;

import Btax.base.calc;

/**
 * 1040 Paid Preparer.
 */
public class c1040prep extends calc {
  public void docalc() {

	setPrep("rFPREP_1340",	"name");

	// rbFPREP_1350 is filled from setPrep only when neither of its two radio buttons is already
	// set, so an existing choice is kept.
	if ( 	!B("rbFPREP_1350") 	&&
			!B("rbFPREP_1350N")
		)  setPrep("rbFPREP_1350",	"selfemp");


	setPrep("ssnFPREP_1360","ssnptin");

	if (getString("ssnFPREP_1360").length() !=9)	{
		addError( "Must enter a valid PTIN", "ssnFPREP_1360");
	} else {
		if (!getString("ssnFPREP_1360").startsWith("P")) addError( "Must enter a valid PTIN", "ssnFPREP_1360");
	}

	setPrep("rFPREP_1370",	"firmname");
	setPrep("einFPREP_1380","ein");
	setPrep("sFPREP_1385",	"address");
	setPrep("rFPREP_1390",	"city");
	setPrep("stateFPREP_1400", "state");
	setPrep("zipFPREP_1400",	"zip");
	setPrep("telFPREP_1420",	"telephone");



	// rbFBANK is true only for bank product choices starting with "1" or "2" made by an e-services
	// customer; any other case resets it to false.
	if (	(
				getString("chF1040_1465").startsWith("1") ||
				getString("chF1040_1465").startsWith("2")
			) 		&&
			B("rbFESERVICES")
		) {
		setBoolean("rbFBANK", true);
	} else {
		setBoolean("rbFBANK", false);
	}

	if (isEmpty("ssnFPREP_1360") && isEmpty("einFPREP_1380")) {
		addError( "Must enter SSN or EIN", "ssnFPREP_1360");
	}

/***************************
 * PAD STUFF
 ***************************/
	if ( 	isEmpty("sF8453_DCN")	&&
			B("rbFESERVICES") &&
			B("rbF8453_PAD")
	){
		// Get Transid and increment
		try {
			// The DCN read through setPrep is parsed as a number. A blank or non-numeric value
			// counts as 0, so the first number given out is "00001".
			setPrep("sF8453_DCN",	"dcn");

			String rec = getString("sF8453_DCN");
			int transid = 0;
			try {
				transid = Integer.parseInt(rec.trim());
			}catch(Exception e) {;}


			// Padding with five zeros and keeping the last five characters gives a fixed width.
			// For example, 41 becomes "0000042" and then "00042", and 99999 becomes "0000100000"
			// and then "00000".
			rec = "00000"+(transid+1);
			rec = rec.substring(rec.length()-5);
			setString("sF8453_DCN", rec);
			// The incremented value is passed to setPrep again after being stored in the form.
			setPrep("sF8453_DCN",	"dcn");


		}catch(Exception e) {;}
	} else if ( !(B("rbFESERVICES") && B("rbF8453_PAD")) ) {
		// Without e-services and PAD the number is cleared.
		setString("sF8453_DCN","");
	}

  }
}
