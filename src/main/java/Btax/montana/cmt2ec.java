/*
 * Computes the elderly homeowner/renter credit and its PMTEX flag. The 2S return runs it through
 * CallSub and adds mFMTEX_0115 to payments only while PMTEX is true. If any of four checkboxes is
 * set, it sets PMTEX false and stops. Otherwise it builds household income 0050 from 1040 lines,
 * takes off a fixed 6300, and applies a banded per-thousand rate. The credit is capped at 1000 and
 * then scaled down for incomes of 35000 and above.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//Homeowner/Renter credit
//--------------------------------------

public class cmt2ec extends calc
{
	public void docalc()
	{
		addTitle("Montana Elderly Homeowner/Renter Credit");
		setBoolean("rbFMT2EC", true);
		
		// When any of these boxes is set, no income figure or credit line is written, so
		// mFMTEX_0115 keeps whatever it held before.
		if (B("rbFMTEX_0005CN") || B("rbFMTEX_0010CN") || B("rbFMTEX_0015CN") || B("rbFMTEX_0020CN"))
		{
			setBoolean("PMTEX", false);
			
			return;
		}


		// Household income
		long mFMTEX_0050 = setLong("mFMTEX_0025", getLong("mF1040_0375") + getLong("mF1040_0380") + getLong("mF1040_0394") + getLong("mF1040_0450") + getLong("mF1040_0470") + getLong("mF1040_0590"));
		// Only positive values of these three lines count, so a loss of -500 on 0440 adds 0, not
		// -500.
		mFMTEX_0050 += setLong("mFMTEX_0030",  (getLong("mF1040_0440")>0 ? getLong("mF1040_0440") : 0) + (getLong("mF1040_0510")>0 ? getLong("mF1040_0510") : 0) + (getLong("mF1040_0520")>0 ? getLong("mF1040_0520") : 0));
		mFMTEX_0050 += setLong("mFMTEX_0035", getLong("mF1040_0385"));
		// These two sums are stored on the form but are not added to the running total 0050.
		setLong("mFMTEX_0040", getLong("mF1040_0420") + getLong("mF1040_0430") + getLong("mF1040_0552"));
		setLong("mFMTEX_0045", getLong("mF1040_0480") + getLong("mF1040_0495") + getLong("mF1040_0557"));
		// The accumulated total is stored as 0050, the figure that the 45000 and 35000 thresholds
		// below test.
		mFMTEX_0050 = setLong("mFMTEX_0050", mFMTEX_0050);
		
		if (mFMTEX_0050>45000)
		{
			setBoolean("PMTEX", false);
		}
		
		// 0060 is income less the fixed 6300 in 0055, and it selects the rate band.
		long mFMTEX_0060 = nsetLong("mFMTEX_0060", mFMTEX_0050-setLong("mFMTEX_0055", 6300));
		
		// The credit is 0065 plus 15% of 0070, less 0060 times a per-thousand rate, capped at
		// 1000. For example, 0060 = 2000 falls in the 6 band, so 2000 × 0.006 = 12 is taken off.
		// At 0060 = 12500 the top rate of 50 takes off 625.
		long mFMTEX_0105 = setLong("mFMTEX_0105", 
			Math.min(
			nsetLong("mFMTEX_0100", 
				setLong("mFMTEX_0080",  getLong("mFMTEX_0065") + setLong("mFMTEX_0075",  getLong("mFMTEX_0070") * .15f)) - 
				setLong("mFMTEX_0095", setLong("mFMTEX_0085",mFMTEX_0060) * 
				setLong("mFMTEX_0090",
				mFMTEX_0060<=1999?0:
				mFMTEX_0060<=2999?6:
				mFMTEX_0060<=3999?16:
				mFMTEX_0060<=4999?24:
				mFMTEX_0060<=5999?28:
				mFMTEX_0060<=6999?32:
				mFMTEX_0060<=7999?35:
				mFMTEX_0060<=8999?39:
				mFMTEX_0060<=9999?42:
				mFMTEX_0060<=10999?45:
				mFMTEX_0060<=11999?48:
				50  )/ 1000f)),1000));

		//Credit percentage by household income
		if (mFMTEX_0050<35000)
		{
			// Below 35000 no reduction applies: 0110 is 0, and 0115 equals 0105.
			setLong("mFMTEX_0110", 0);
			
			setBoolean("PMTEX", setLong("mFMTEX_0115", mFMTEX_0105) > 0);
		}
		else
		{
			// Income of 35000 or more scales the credit down. For example, 0105 = 800 at income
			// 38000 takes 30% and gives 240; income of 45000 and above gives 0%.
			setBoolean("PMTEX", setLong("mFMTEX_0115", mFMTEX_0105 * 
			setLong("mFMTEX_0110", 
				mFMTEX_0050 < 37500 ? 40:	
				mFMTEX_0050 < 40000 ? 30:
				mFMTEX_0050 < 42500 ? 20:
				mFMTEX_0050 < 45000 ? 10:
				0)/100f) > 0);
		}



	}

}
