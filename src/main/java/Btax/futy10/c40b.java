/*
 * Prorates the tax in mFUT40_0760 by a ratio of two differences and writes the result to
 * mFUT40_0415, which c40 copies to f44. B33 is one group of Utah fields less another, B35 is a
 * federal total plus mFUT40_0570 less a federal total plus Utah fields, and the ratio is B33 /
 * B35. It reads 0760, 0570 and 0585, so c40 must have set them first. Its DATE6R takes a Date
 * rather than a String.
 */
package Btax.futy10;

import Btax.base.calc;

import java.util.Date;

public class c40b extends calc {
    public void docalc () {

	addTitle("Utah State Taxes");
	setBoolean("rbFUTTC40B", true);
	
	long B28 = setLong ("mFUT40_0805",
	      getLongTotal("mFUT40_","0525,0530,0535,0540,0600,0605,0610,0650,0680,0775,0780,0785,0790,0795,0800,0925")
);
	
	long AB29 = setLong ("mFUT40_9312",
	      getLongTotal("mF1040_","0375,0380,0394,0420,0430,0440,0450,0470,0480,0495,0510,0520,0552,0577,0590") + getLong("mFUT40_0570")
	);
	
	long B31 = setLong ("mFUT40_0865",
	      getLongTotal("mFUT40_","0810,0695,0830,0835,0840,0850,0845,0855,0860,0815,0820,0825,0890,0885,0565,0325F68L12")
	);

	long AB32 = setLong ("mFUT40_9310",
	     getLong ("mF1040_0623")
		    +getLong ("mF1040_0624")
		    +getLong ("mF1040_0635")
		    +getLong ("mF1040_0637")
		    +getLong ("mF1040_0640")
		    +getLong ("mF1040_0650")
		    +getLong ("mF1040_0670")
		    +getLong ("mF1040_0680")
		    +getLong ("mF1040_0697")
		    +getLong ("mF1040_0700")
		    +getLong ("mF1040_0702")
		    +getLong ("mF1040_0705")
		    +getLong ("mF1040_0710")
		    +getLong ("mFUT40_9420")
		  +getLong ("mFUT40_0585")
		  +getLong ("mFUT40_9740")
	);
	
	long B33 = setLong("mFUT40_0870", B28 - B31);
	
	// B35 can be zero or negative; only zero gets the special case on the next line.
	long B35 = setLong("mFUT40_0690", AB29 - AB32 );
	                                                       
	// Double division; a B35 of 0 gives a ratio of 0, and the ratio is capped at 1.
	double d37 = setDouble ("fFUT40_0370", B35 == 0 ? 0. : Math.min(1., (double) B33 * 1. / (double) B35));
	
	// Ratio scaled by 10000 and rounded up.
	setLong ("mFUT40_0320F55L4", Math.ceil(d37 * 10000.0));
	// For example, a ratio of 0.12345 is stored as ceil(1234.5) = 1235, and a tax of 1000 times a
	// ratio of 0.4 gives 400.
	setLong ("mFUT40_0415", getLong("mFUT40_0760") * d37);

	setBoolean("PUT40B", true );
	addMsg("34a.", B33);
	addMsg("34b.", B35);

	setString("sFUT40_0310F50L6",DATE6R(getDate("dFUT40_9310F50L6")));
	setString("sFUT40_0310F56L6",DATE6R(getDate("dFUT40_9310F56L6")));
    }

    // formats a date as YYMMDD, or "" if there is none
    static public String DATE6R(Date initialDate) {
	String yymmdd="";
	try {
	    // A null date throws on this line, the exception is caught, and the method returns "".
	    int month = initialDate.getMonth()+1;
	    String mm = ""+month;
	    if(month < 10) {
		mm ="0"+month;
	    }
	    int day = initialDate.getDate();
	    String dd = ""+day;
	    if(day < 10) {
		dd = "0"+day;
	    }
	    String yy = (initialDate.getYear()+ 1900)+"";
	    yy = yy.substring(2);
	    yymmdd  = ""+yy+mm+dd;
	} catch (Exception e) {
	}
	return(yymmdd);
    }
}
