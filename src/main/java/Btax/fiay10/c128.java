/*
 * Computes the Iowa research activities credit. A capped difference is added to two base amounts
 * to form mFIA28_6380. That amount is scaled by the percentage share of mFIA28_6430 in
 * mFIA28_6435, multiplied by 0.065 and added to mFIA28_6455 to give mFIA28_6460, which also sets
 * PIA28.
 */
package Btax.fiay10;

import Btax.base.calc;

/**
 * IA 128 Iowa Research Activities Credit
 */
public class c128
	extends calc
{
	public void docalc()
	{
		setString("ssnFIA28_6300",nstrip(getString("ssnF1040_0010")));
		addTitle("IA 128 Iowa Research Activities Credit");
		setBoolean("rbFIA128",true);
		long mFIA28_6305=getLong("mFIA28_6305");
		long mFIA28_6310=getLong("mFIA28_6310");
		long mFIA28_6315=getLong("mFIA28_6315");
		long mFIA28_6320=nsetLong("mFIA28_6320",
				mFIA28_6310-mFIA28_6315);
		long mFIA28_6325=getLong("mFIA28_6325");
		long mFIA28_6330=getLong("mFIA28_6330");
		long mFIA28_6335=getLong("mFIA28_6335");
		long mFIA28_6340=getLong("mFIA28_6340");
		long mFIA28_6345=setLong("mFIA28_6345",
				mFIA28_6325+mFIA28_6330+mFIA28_6335+mFIA28_6340);
		float mFIA28_9350=getFloat("fFIA28_96350");
		// percentage is also stored scaled by 100
		setLong("mFIA28_6350L5", mFIA28_9350 * 100.0f);
		// mFIA28_6355 is scaled by the entered percentage; for example, 20000 at 12.5 gives 2500.
		long mFIA28_6360=setLong("mFIA28_6360",
				getLong("mFIA28_6355")/100.0f*mFIA28_9350);
		long mFIA28_6365=nsetLong("mFIA28_6365",
				mFIA28_6345-mFIA28_6360);
		// mFIA28_6375 takes the smaller of the four-entry sum less mFIA28_6360 and half that sum.
		// Example: 4000 less 2500 is 1500, which is below the 2000 cap.
		long mFIA28_6370=setLong("mFIA28_6370",
				mFIA28_6345*0.5);
		long mFIA28_6375=setLong("mFIA28_6375",
				Math.min(mFIA28_6365,mFIA28_6370));
		long mFIA28_6380=setLong("mFIA28_6380",
				mFIA28_6305+mFIA28_6320+mFIA28_6375);
		long mFIA28_6385=getLong("mFIA28_6385");
		long mFIA28_6390=getLong("mFIA28_6390");
		long mFIA28_6395=getLong("mFIA28_6395");
		nsetLong("mFIA28_6400",
				mFIA28_6390-mFIA28_6395);
		long mFIA28_6405=getLong("mFIA28_6405");
		long mFIA28_6410=getLong("mFIA28_6410");
		long mFIA28_6415=getLong("mFIA28_6415");
		long mFIA28_6420=getLong("mFIA28_6420");
		long mFIA28_6425=setLong("mFIA28_6425",
				mFIA28_6405+mFIA28_6410+mFIA28_6415+mFIA28_6420);
		long mFIA28_6430=setLong("mFIA28_6430",
				mFIA28_6385+mFIA28_6390+mFIA28_6425);
		// When this total is 0, the share below is set to 0 instead of dividing by zero.
		long mFIA28_6435=setLong("mFIA28_6435",
				mFIA28_6305+mFIA28_6310+mFIA28_6345);
		// share of mFIA28_6430 in mFIA28_6435, in percent
		float mFIA28_9440=setFloat("fFIA28_96440",
				(mFIA28_6435 == 0) ? 0.0f : ((float)mFIA28_6430*100.0f) / mFIA28_6435);
		// This percentage is stored scaled by 1000, whereas mFIA28_6350L5 uses 100; for example,
		// 37.5 is stored as 37500.
		setLong("mFIA28_6440L6", mFIA28_9440*1000.0f);
		long mFIA28_6445=setLong("mFIA28_6445",
				mFIA28_6380/100.0f*mFIA28_9440);
		// Example: 6380 = 10000 at a 37.5 share gives 3750 for 6445, and 3750 * 0.065 = 243.75
		// before it is stored.
		long mFIA28_6450=setLong("mFIA28_6450",
				mFIA28_6445*0.065);
		long mFIA28_6455=getLong("mFIA28_6455");
		long mFIA28_6460=setLong("mFIA28_6460",
				mFIA28_6450+mFIA28_6455);
		setBoolean("PIA28", mFIA28_6460 > 0);
	}
}
