package Btax.kentucky2010;

import Btax.base.calc;

public class c8863k extends calc{
	public void docalc(){
		addTitle("Kentucky Form 8863");
		setBoolean("rbFKY8863K", true);
		
		long l65 = getLongTotal("mFKY73_","0065,0095,0125");
		long l155 = setLong("mFKY73_0225", getLongTotal("mFKY73_","0155,0185,0215"));
		// Expenses count up to 10000, and 20% of that is added; for example, 12000 gives 0230 =
		// 10000 and 0235 = 2000.
		long l225 = Math.min(10000,l155);
		long l230 = setLong("mFKY73_0230",l225);
		long l235 = setLong("mFKY73_0235", l230*.2);
		long l130 = setLong("mFKY73_0130", l65);
		long l280 = setLong("mFKY73_0280", l130+l235);
		long l9280 = setLong("mFKY73_9280", l280);
		boolean single3 = false;
		// Either of these two status boxes doubles both the income threshold and the phase-out
		// range.
		if (B("rbFKY74_0305F3C3")||B("rbFKY74_0305F3C2"))
			single3 = true;
		long l281 = setLong("mFKY73_0281", single3 ? 120000 : 60000);
		long l282 = setLong("mFKY73_0282", getLong("mF1040_0750"));
		long l283 = nsetLong("mFKY73_0283", l281 - l282);
		long l284 = setLong("mFKY73_0284", single3 ? 20000 :10000);
		long l290;
		// Income at least a full range below the threshold keeps the whole amount. Otherwise the
		// amount is scaled by the remaining distance over the range; for example, threshold 60000
		// and AGI 55000 give 5000 / 10000 = 0.5.
		if (l283 >= l284) {
			long l285 = setLong("mFKY73_0285",0);
			l290 = setLong("mFKY73_0290",l9280);
		}else{
			double l285 = setDouble("mFKY73_0285", l283*1.0/l284);
			l290 = setLong("mFKY73_0290", l280 * l285);
		}
		long l295 = setLong("mFKY73_0295", l290*.25);
		
		long l300 = nsetLong("mFKY73_0300", getLong("mFKY74_0500"));
		long l330 = setLong("mFKY73_0330", getLong("mFKY74_0500"));
		long l335 = getLong("mFKY73_0335");
		long l340 = getLong("mFKY73_0340");
		long l345 = getLong("mFKY73_0345");
		long l347 = getLong("mFKY73_0347");
		long l348 = getLong("mFKY73_0348");
		// Each line from 0352 onward deducts the next credit from whatever tax is left after the
		// one before.
		long l350 = setLong("mFKY73_0350", l335 +l340+l345+l347+l348);
		long l352 = nsetLong("mFKY73_0352", l330 - l335);
		long l355 = nsetLong("mFKY73_0355", l340 - l352);
		long l360 = nsetLong("mFKY73_0360", l352 -l340);   
		long l365 = nsetLong("mFKY73_0365", l345 - l360);
		long l370 = nsetLong("mFKY73_0370", l360 - l345);
		long l375 = nsetLong("mFKY73_0375", l347 - l370);
		long l377 = nsetLong("mFKY73_0377", l370 - l347);
		long l378 = nsetLong("mFKY73_0378", l348 - l377);
		// Other credits can use at most the tax on 0330; the education credit may then use only
		// what remains on 0310.
		long l380 = nsetLong("mFKY73_0380", Math.min(l330, l350));
		long l305 = setLong("mFKY73_0305", l380);
		long l310 = setLong("mFKY73_0310", l300-l305);
		long l315 = setLong("mFKY73_0315", Math.min(l310,l295));
		long l320 = setLong("mFKY73_0320", l305 + l315);
		long l325 = nsetLong("mFKY73_0325", l295 - l310);
		
		setLong("mFKY74_0510", l320);
		setBoolean("PKY73", l325 > 0 || l320 > 0);
	}
}
