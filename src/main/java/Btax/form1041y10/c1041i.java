/*
 * Validates the entries of the Form 1041 main screen and then runs the 1041 calculation. It first
 * forces the Form 1041 selections and the tax year, and turns on K-1 output when Schedule B is
 * chosen. It then checks each required or conflicting field and attaches errors to them through
 * addError. Finally CallSub runs c1041 unconditionally, whatever errors were added.
 */
package Btax.form1041y10;

import Btax.base.calc;
import Btax.f1041y10.c1041;

import java.util.Date;

public class c1041i extends calc {
	public void docalc() {

		addTitle("Form 1041 - U.S. Income Tax Return for Estates and Trusts");
		// default 1041 on
		setBoolean("rbF1041I", true);
		setBoolean("rbF1041", true);
		setString("chTaxYear", "2010");
		// Choosing Schedule B switches on rbF1041I_K1, which also makes the three K-1 recipient
		// checks below apply.
		if (B("rbF1041_SCHB"))
			setBoolean("rbF1041I_K1", true);

        if(isNull("einCOID"))
            addError("This is required","einCOID");
        else{
            if(!isEIN(getString("einCOID")))
                addError("Enter a valid EIN including hyphens","einCOID");
        }
        //rbF1041_ (0130,0140,0150,0151,0152,0160,0170,0180,0190)
        if(!B("rbF1041_0130") && !B("rbF1041_0140") && !B("rbF1041_0150") &&
                !B("rbF1041_0151") && !B("rbF1041_0152") && !B("rbF1041_0160") &&
                !B("rbF1041_0170") && !B("rbF1041_0180") && !B("rbF1041_0190")) {
            addError("Must select Type", "rbF1041_0130");
            addError("Must select Type", "rbF1041_0140");
            addError("Must select Type", "rbF1041_0150");
            addError("Must select Type", "rbF1041_0151");
            addError("Must select Type", "rbF1041_0152");
            addError("Must select Type", "rbF1041_0160");
            addError("Must select Type", "rbF1041_0170");
            addError("Must select Type", "rbF1041_0180");
            addError("Must select Type", "rbF1041_0190");
        }

        // When rbF1041_0300 is set, entering either fiscal-year date is reported as an error.
        if(B("rbF1041_0300") && (!isNull("dF1041_0010") || !isNull("dF1041_0020")))
            addError("You must file on a calendar year basis", "rbF1041_0030");

        if(isNull("sCONAMECONTROL"))
            addError("You must answer this question", "sCONAMECONTROL");
        // With rbFPREP set and rF8453F_0040 left empty, rbF8453F_0080 is set to true as a default.
        if (isNull("rF8453F_0040") && getBoolean("rbFPREP"))
			setBoolean("rbF8453F_0080", true);

		if (B("rbF1041I_K1")) {
			if(isNull("ssnF1041K_0180_0"))
                addError("You must answer this question", "ssnF1041K_0180_0");
			if(isNull("sF1041K_0200_0"))
                addError("You must answer this question", "sF1041K_0200_0");
			if(isNull("zipF1041K_0230_0"))
                addError("You must answer this question", "zipF1041K_0230_0");
		}

        // The three address fields must be filled only when stateCOSTZ is empty, and must be blank
        // when it is given, so exactly one of the two groups is used.
        if(isNull("stateCOSTZ")){
            if(isNull("sF1041_0095"))
                addError("You must answer this question", "sF1041_0095");
            if(isNull("sF1041_0097"))
                addError("You must answer this question", "sF1041_0097");
            if(isNull("sF1041_0115"))
                addError("You must answer this question", "sF1041_0115");
        }else{
            if(!isNull("sF1041_0095"))
                addError("Must be blank", "sF1041_0095");
            if(!isNull("sF1041_0097"))
                addError("Must be blank", "sF1041_0097");
            if(!isNull("sF1041_0115"))
                addError("Must be blank", "sF1041_0115");
        }

        if(isNull("dF1041_0050"))
                    addError("This is a required date", "dF1041_0050");
        // Any exception raised while reading or comparing a date is caught and ignored, so that
        // check simply adds no error. Dates before 1 January 2010 are flagged.
        try{
            if(getDate("dF1041_0010").before(new Date("01/01/2010")))
                        addError("Invalid Beginning Fiscal Year Date", "dF1041_0010");
            }catch(Exception e){}
        try{
            if(getDate("dF1041_0020").before(new Date("01/01/2010")))
                addError("Invalid Ending Fiscal Year Date", "dF1041_0020");
            }catch(Exception e){}

        if(B("rbF1041_1390") && isNull("sF1041_1381"))
                    addError("This is required", "sF1041_1381");



		CallSub(new c1041());


	}
}
