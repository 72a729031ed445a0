/*
 * Computes the elderly care credit. 0030 is multiplied by a per-thousand rate chosen by income
 * 0035 and the Form 02 status boxes, reduced by income above a base, and capped. PMTEL is set when
 * the result is positive, and schedule 5 is selected.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//Elderly Care Credit
//--------------------------------------

public class cmtecc extends calc
{
	public void docalc()
	{
		addTitle("Montana Elderly Care Credit");
		setBoolean("rbFMTECC", true);
		
		long mFMTEL_0030 = getLong("mFMTEL_0030");
		long mFMTEL_0035= setLong("mFMTEL_0035", getLong("mFMT02_0560"));
		// With C1 and C2 both unchecked the rates run from 150 down to 100, otherwise from 300 to
		// 200. The rate is 0 from 55000 up. For example, neither box checked at 30000 gives 135,
		// so 0030 × 0.135.
		long mFMTEL_0045 = setLong("mFMTEL_0045", 
			mFMTEL_0030*setLong("mFMTEL_0040",
							!B("rbFMT02_0305F2C1")&&!B("rbFMT02_0305F2C2") ? 
							mFMTEL_0035<= 25000? 150:
							mFMTEL_0035< 27000? 145:
							mFMTEL_0035< 29000? 140:
							mFMTEL_0035< 31000? 135:
							mFMTEL_0035< 33000? 130:
							mFMTEL_0035< 35000? 125:
							mFMTEL_0035< 37000? 120:
							mFMTEL_0035< 39000? 115:
							mFMTEL_0035< 41000? 110:
							mFMTEL_0035< 43000? 105:
							mFMTEL_0035< 55000? 100:
							0
							:
							mFMTEL_0035<= 25000? 300:
							mFMTEL_0035< 27000? 290:
							mFMTEL_0035< 29000? 280:
							mFMTEL_0035< 31000? 270:
							mFMTEL_0035< 33000? 260:
							mFMTEL_0035< 35000? 250:
							mFMTEL_0035< 37000? 240:
							mFMTEL_0035< 39000? 230:
							mFMTEL_0035< 41000? 220:
							mFMTEL_0035< 43000? 210:
							mFMTEL_0035< 55000? 200:
							0
							)/1000f);
		long mFMTEL_0050 = setLong("mFMTEL_0050", !B("rbFMT02_0305F2C1")&&!B("rbFMT02_0305F2C2") ? 25000: 50000);
		// Income above the base, 25000 or 50000, is taken off the credit.
		long mFMTEL_0060 = 	nsetLong("mFMTEL_0060", mFMTEL_0045 - (nsetLong("mFMTEL_0055",mFMTEL_0035-mFMTEL_0050)));
		// The cap follows the same boxes: 2500 when C1 and C2 are both unchecked, else 5000.
		setBoolean("PMTEL", setLong("mFMTEL_0065", Math.min(!B("rbFMT02_0305F2C1")&&!B("rbFMT02_0305F2C2") ? 2500:5000, mFMTEL_0060))>0);

		//Set schedule 5 choice
		setBoolean("rbFMT2ASCH5", true);
	
			
	}
}
