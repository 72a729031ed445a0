/*
 * Computes a rate reduction credit from taxable income and filing status. The credit is limited by
 * the tax left after the four mF1040 credit fields and then reduced by the value already in
 * mFWL48_0080, which this method reads but does not set.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl48 extends calc {
	public void docalc()
	{
		addTitle("Rate Reduction Credit Worksheet - Line 48");
		int IntFS = getInt("mFS");
		long line1=setLong("mFWL48_0010", getLong("mF1040_0820"));
		long tmpnumber;
		long line8r;
		// Cases 1 and 3 and any unlisted value of mFS share 6000 and 300.
		switch (IntFS) {
	      case 1:  // single
	    	tmpnumber=6000;
	    	line8r=300;
			break;
	      case 2:  // Married Filing Joint
	      case 5:  // Widow
	    	tmpnumber=12000;
	    	line8r=600;
	    	break;
	      case 3:  // Married Filing Separate
	    	tmpnumber=6000;
	    	line8r=300;
	    	break;
		case 4:  // Head of Household
			tmpnumber=10000;
			line8r=500;
			break;
		default:
			tmpnumber=6000;
			line8r=300;
			break;
		}
		long line2=setLong("mFWL48_0020", tmpnumber);

		// Below the status limit the credit is 5% of income instead of the flat amount: a single
		// filer with 4000 gets 200, and one with 8000 gets the flat 300.
		if (line1 < line2)  	// income is less than line 2
			line8r=setLong("mFWL48_0030", line1*0.05);  // credit is 5% of income
		long line3=setLong("mFWL48_0030", line8r);

		long line4=setLong("mFWL48_0040", getLong("mF1040_0920"));
		long line5=setLong("mFWL48_0050", getTotal("mF1040_","0922,0925,0930,0935"));
		long line6=nsetLong("mFWL48_0060",line4 - line5);
		long line7=setLong("mFWL48_0070",Math.min(line3,line6));
		long line8=getLong("mFWL48_0080");
		long line9=nsetLong("mFWL48_0090", line7 - line8);
		addMsg("1.", line1);
		addMsg("2.", line2);
		addMsg("3.", line3);
		addMsg("4.", line4);
		addMsg("5.", line5);
		addMsg("6.", line6);
		addMsg("7.", line7);
		addMsg("8.", line8);
		addMsg("9. Rate reduction credit", line9);
	}

}
