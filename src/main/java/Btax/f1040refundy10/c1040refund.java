/*
 * Checks and fills the direct-deposit and bank product fields of Form 8888 and Form 1040. A bank
 * product needs e-services and a paid preparer; otherwise the choice is reset to "0". For
 * Refund-Advantage.com, the first account gets the whole mF1040_1270 amount and fixed account
 * data. Each of the three accounts is then checked for consistency between its amount, its fields
 * and its two type radios. Finally, a single account is copied onto the 1040 lines; with more than
 * one account, or with only a second or third amount, Form 8888 (P8888) is switched on instead.
 */
package Btax.f1040refundy10;

import Btax.base.calc;

/**
 * 1040 Bank Option stuff.
 */
public class c1040refund extends calc {
  public void docalc() {

  	addTitle("Form 1040 Direct Deposit Refund Information");
/**
 * Init Vars
 */
	if (!B("rbF1040EZ"))
  		setLong("mF1040_1270",
  					getLong("mF1040_1260") -
  						getLong("mF1040_1280")
  		);

	// Gating happens in order: e-services first, then paid preparer. A failure adds an error,
	// resets the choice to "0" and clears chF1040_1465A, so the Refund-Advantage branch is
	// skipped.
	if (!B("rbFESERVICES") 				&&
			!getString("chF1040_1465").startsWith("0")
		) {
		addError("Only E-Services Customers can use Bank Products", "chF1040_1465");
		setString("chF1040_1465", "0");
		setString("chF1040_1465A", "");
	} else if (!B("rbFPREP") 				&&
			!getString("chF1040_1465").startsWith("0")
	) {
		addError("Only Paid Preparers can use Bank Products", "chF1040_1465");
		setString("chF1040_1465", "0");
		setString("chF1040_1465A", "");
	} else if (!getString("chF1040_1465").startsWith("0")) {
		// Runs the billing calculation before the bank product fields are filled.
		Sub("Btax.feservy10.cbill");
		if (getString("chF1040_1465A").equalsIgnoreCase("Refund-Advantage.com")) {
			setLong("mF8888_0010", 	getLong("mF1040_1270") );
			setString("sF8888_0020", 	"044204370");
			int product;
			// The product code comes from the pair of checked rbFRALB_ options, and 67 is used
			// when no listed pair matches.
			if 		(B("rbFRALB_0630") && B("rbFRALB_0640")) product = 67;
			else if (B("rbFRALB_0630") && B("rbFRALB_0650")) product = 68;
			else if (B("rbFRALB_0630") && B("rbFRALB_0660")) product = 86;
			else if (B("rbFRALB_0600") && B("rbFRALB_0640")) product = 49;
			else if (B("rbFRALB_0600") && B("rbFRALB_0650")) product = 50;
			else if (B("rbFRALB_0600") && B("rbFRALB_0660")) product = 51;
			else 															product = 67;


			// rebate stays '9' unless one of the four options is checked. It becomes the second
			// character of sF8888_0060.
			char rebate = '9';
			if 		(B("rbFRALB_0611")) 		rebate = '1';
			else if (B("rbFRALB_0617")) 		rebate = '2';
			else if (B("rbFRALB_2020")) 		rebate = '3';
			else if (B("rbFRALB_2030")) 		rebate = '4';
// RAL DATA
			setString("sF8888_0060", 	"9" + rebate + nstrip(getString("sFSUM_0020")) + nstrip(getString("ssnF1040_0010")));
			setBoolean("rbF1040_1274", true);
			setBoolean("rbF8888_0030", true);
			setBoolean("rbF1040_1262", true);
			// A RAL uses only the first account, so the second- and third-account fields must stay
			// empty.
			if (!isEmpty("sF8888_0080")) addError("Must be empty for RAL", "sF8888_0080");
			if (!isEmpty("sF8888_0120")) addError("Must be empty for RAL", "sF8888_0120");
			if (!isEmpty("sF8888_0140")) addError("Must be empty for RAL", "sF8888_0140");
			if (!isEmpty("sF8888_0180")) addError("Must be empty for RAL", "sF8888_0180");
		}

	}

// Overall Checks

	setLong("mF8888_0400",  getLong("mF8888_0010") +  getLong("mF8888_0070") +getLong("mF8888_0130")+getLong("mF8888_0390"));

	// Runs before the default on the next line, so it uses rbF1040_1262 exactly as it was found or
	// set by the RAL branch.
	if ( B("rbF1040_1262") && getLong("mF1040_1270") > 0 && getLong("mF8888_0010") <= 0) addError("Must be > 0", "mF8888_0010");
	if (!B("rbF1040_1262") && !B("rbF1040_1263")) setBoolean("rbF1040_1262", true);

	// Any data in the three accounts' fields, or a positive amount, with rbF1040_1262 not set,
	// adds a "Must be Yes" error.
	if
	(
		(
			!isNull("sF8888_0020") 	||
			!isNull("sF8888_0080") 	||
			!isNull("sF8888_0140") 	||
			!isNull("sF8888_0060") 	||
			!isNull("sF8888_0120") 	||
			!isNull("sF8888_0180") 	||
	 		nErrGetLong("mF8888_0010") > 0		||
	 		nErrGetLong("mF8888_0070") > 0		||
	 		nErrGetLong("mF8888_0130") > 0
	 	)
	 	&&
	 	!B("rbF1040_1262")
	) 	addError("Must be Yes", "rbF1040_1262");


	if (B("rbF1040_1262")){
		if ( isEmpty("sF8888_0020")) addError("This is required", "sF8888_0020");
		if ( isEmpty("sF8888_0060")) addError("This is required", "sF8888_0060");
		if ( getLong("mF8888_0010") <= 0) addError("This is required", "mF8888_0010");
	}
	// Each account with a positive amount needs one of its two type radios.
	if ( getLong("mF8888_0010") > 0 && !B("rbF8888_0030") && !B("rbF8888_0040")) 	addError("This is required", "rbF8888_0030");
	if ( getLong("mF8888_0070") > 0 && !B("rbF8888_0090") && !B("rbF8888_0100")) 	addError("This is required", "rbF8888_0090");
	if ( getLong("mF8888_0130") > 0 && !B("rbF8888_0150") && !B("rbF8888_0160")) 	addError("This is required", "rbF8888_0150");



	// An account whose amount is zero or less must have both of its fields blank.
	if ( getLong("mF8888_0010") <= 0 && !isNull("sF8888_0020")) addError("Must be blank", "sF8888_0020");
	if ( getLong("mF8888_0010") <= 0 && !isNull("sF8888_0060")) addError("Must be blank", "sF8888_0060");
	if ( getLong("mF8888_0070") <= 0 && !isNull("sF8888_0080")) addError("Must be blank", "sF8888_0080");
	if ( getLong("mF8888_0070") <= 0 && !isNull("sF8888_0120")) addError("Must be blank", "sF8888_0120");
	if ( getLong("mF8888_0130") <= 0 && !isNull("sF8888_0140")) addError("Must be blank", "sF8888_0140");
	if ( getLong("mF8888_0130") <= 0 && !isNull("sF8888_0180")) addError("Must be blank", "sF8888_0180");


	// When present, sF8888_0020, sF8888_0080 and sF8888_0140 must be exactly 9 characters.
	if 		(!isNull("sF8888_0020") && getString("sF8888_0020").length() != 9) addError("Must be 9 digits", "sF8888_0020");
	if 		(!isNull("sF8888_0080") && getString("sF8888_0080").length() != 9) addError("Must be 9 digits", "sF8888_0080");
	if 		(!isNull("sF8888_0140") && getString("sF8888_0140").length() != 9) addError("Must be 9 digits", "sF8888_0140");

	// Recomputes rbFBANK with the same rule as the preparer calculation, because the choice may
	// have been reset to "0" above.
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


	// The second and third accounts may hold an amount only when the first one does.
	if ( getLong("mF8888_0070") > 0 && getLong("mF8888_0010") <= 0) addError("Must use First Account", "mF8888_0070");
	if ( getLong("mF8888_0130") > 0 && getLong("mF8888_0010") <= 0) addError("Must use First Account", "mF8888_0130");

	// A filled sF8888_0060, sF8888_0080 or sF8888_0140 whose account has no type radio set gets
	// its first radio. The clearing steps below then turn both radios off for any empty field, so
	// their order matters.
	if ( !B("rbF8888_0030") && !B("rbF8888_0040") && !isEmpty("sF8888_0060")) 	setBoolean("rbF8888_0030", true);
	if ( !B("rbF8888_0090") && !B("rbF8888_0100") && !isEmpty("sF8888_0080")) 	setBoolean("rbF8888_0090", true);
	if ( !B("rbF8888_0150") && !B("rbF8888_0160") && !isEmpty("sF8888_0140")) 	setBoolean("rbF8888_0150", true);

	if ( isEmpty("sF8888_0060") ) {
		setBoolean("rbF8888_0030", false);
		setBoolean("rbF8888_0040", false);
	}

	if ( isEmpty("sF8888_0080") ) {
		setBoolean("rbF8888_0090", false);
		setBoolean("rbF8888_0100", false);
	}

	if ( isEmpty("sF8888_0140") ) {
		setBoolean("rbF8888_0150", false);
		setBoolean("rbF8888_0160", false);
	}




	// Exactly one account, the first, with a positive amount: its data is copied to the 1040 lines
	// and Form 8888 is turned off.
	if 	( 	getLong("mF8888_0070") <= 0 &&
			getLong("mF8888_0130") <= 0 	&&
			getLong("mF8888_0010") > 0
		) {
		setBoolean("rbF1040_1271", false);
		setBoolean("P8888", false);
		setString		("sF1040_1272", 	getString("sF8888_0020"));
		setBoolean		("rbF1040_1274", 	B("rbF8888_0030"));
		setBoolean		("rbF1040_1276", 	B("rbF8888_0040"));
		setString		("sF1040_1278", 	getString("sF8888_0060"));
	}  else {
		// Otherwise the 1040 lines are cleared. Form 8888 is turned on only when the total
		// mF8888_0400 is positive.
		setString		("sF1040_1272", 	"");
		setString		("rbF1040_1274", 	"");
		setString		("rbF1040_1276", 	"");
		setString		("sF1040_1278", 	"");
		if 	( getLong("mF8888_0400") <= 0 )	{
			setBoolean("rbF1040_1271", false);
			setBoolean("P8888", false);
		} else {
			setBoolean("rbF1040_1271", true);
			setBoolean("P8888", true);
			// numaccts counts the accounts that have either field filled. For example, accounts 1
			// and 3 filled gives 2, so only rbF8888_0200 is set.
			int numaccts = 0;
			if ( !isEmpty("sF8888_0020") || !isEmpty("sF8888_0060") )	numaccts++;
			if ( !isEmpty("sF8888_0080") || !isEmpty("sF8888_0120") )	numaccts++;
			if ( !isEmpty("sF8888_0140") || !isEmpty("sF8888_0180") )	numaccts++;
			setBoolean("rbF8888_0200", (numaccts == 2));
			setBoolean("rbF8888_0300", (numaccts == 3));
		}
	}
  }


}
