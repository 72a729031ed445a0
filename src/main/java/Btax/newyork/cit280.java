/*
 * Fills IT-280. Identifying and contact strings are copied from 1040 fields and a phone field. Two
 * separate 2×2 grids of entered amounts each get row totals, column totals and a grand total.
 * PNY280 is set when either grand total (0310 or 0440) is positive.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit280 extends calc {
	public void docalc (){
		addTitle("New York IT-280");
		setBoolean("rbFNYIT280",true);

		setString("sFNY280_0010",getString("rF1040_9020"));
		setString("sFNY280_0020",getString("rF1040_9000"));
		setString("sFNY280_0030",getString("sF1040_9010"));
		setString("sFNY280_0040",getString("sF1040_9030"));
		setString("ssnFNY280_0050",getString("ssnF1040_0030"));
		setString("sFNY280_0060",getString("sF1040_9060"));
		setString("sFNY280_0070",getString("sF1040_9040"));
		setString("sFNY280_0080",getString("sF1040_9050"));
		setString("sFNY280_0090",getString("sF1040_9070"));

		setString("sFNY280_0110L12",getString("telCOTEL"));// Phone #

		long mFNY280_0130=getLong("mFNY280_0130");
		long mFNY280_0140=getLong("mFNY280_0140");
		long mFNY280_0150=setLong("mFNY280_0150",mFNY280_0130+mFNY280_0140);

		long mFNY280_0260=getLong("mFNY280_0260");
		long mFNY280_0270=getLong("mFNY280_0270");
		long mFNY280_0280=setLong("mFNY280_0280",mFNY280_0260+mFNY280_0270);

		// These are the column totals of the first grid. 0310, the sum of the row totals, equals
		// their sum too. Entries 100, 200, 300 and 400 give rows 300 and 700, columns 400 and 600,
		// and a total of 1,000.
		setLong("mFNY280_0290",mFNY280_0130+mFNY280_0260);
		setLong("mFNY280_0300",mFNY280_0140+mFNY280_0270);
		long mFNY280_0310=setLong("mFNY280_0310",mFNY280_0150+mFNY280_0280);

		// 0340 is a plain sum of two entries and feeds neither grand total nor PNY280.
		setLong("mFNY280_0340",getLong("mFNY280_0320")+
			getLong("mFNY280_0330"));
		getLong("mFNY280_0350");

		long mFNY280_0360=getLong("mFNY280_0360");
		long mFNY280_0370=getLong("mFNY280_0370");
		long mFNY280_0380=setLong("mFNY280_0380",mFNY280_0360+mFNY280_0370);
		long mFNY280_0390=getLong("mFNY280_0390");
		long mFNY280_0400=getLong("mFNY280_0400");
		long mFNY280_0410=setLong("mFNY280_0410",mFNY280_0390+mFNY280_0400);


		// These are the column totals for the second grid, built the same way from 0360, 0370,
		// 0390 and 0400.
		setLong("mFNY280_0420",mFNY280_0360+mFNY280_0390);
		setLong("mFNY280_0430",mFNY280_0370+mFNY280_0400);

		long mFNY280_0440=setLong("mFNY280_0440",mFNY280_0380+mFNY280_0410);

		setBoolean("PNY280",(mFNY280_0310 > 0 || mFNY280_0440 > 0));

  }
}
