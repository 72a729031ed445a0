/*
 * Builds Iowa Schedule A deductions by copying mFSCHA_* amounts into mFIASA_* fields, subtracting
 * mFIA40 adjustments from some of them and summing them in groups. The group totals form
 * mFIASA_0645, which is reduced once mF1040_0770 plus mFIA40_0415 passes a threshold chosen by
 * rbF1040_FS3. When rbFIA40_0305F46C3 or rbFIA40_0305F46C4 is set, mFIASA_0645 is split between
 * mFIA40_0540 and mFIA40S_0290 by a rounded percentage. Otherwise the whole amount goes to
 * mFIA40_0540.
 */
package Btax.fiay10;

import Btax.base.calc;

/**
 * IA 1040 Schedule A.
 */
public class c1040sa
	extends calc
{
	public void docalc()
	{
		addTitle("IA 1040 Schedule A");
		setBoolean("rbFIA1040SA",true);
		long mFSCHA_0015=getLong("mFSCHA_0015");
		long mFIA40_0435=getLong("mFIA40_0435");
		long mFSCHA_0070=getLong("mFSCHA_0070");
		long mFIASA_0500=setLong("mFIASA_0500",
				mFSCHA_0015-mFIA40_0435);
		long mFIASA_0505=setLong("mFIASA_0505",
				mFSCHA_0070);
		long mFIASA_0515=nsetLong("mFIASA_0515",
				mFIASA_0500-mFIASA_0505);
		long mFSCHA_0090;
		// mFSCHA_0090 counts only when B("rbFIASA_0092") is true; otherwise 0 goes into the
		// difference with mFIA40_0635.
		if (B("rbFIASA_0092"))
		{
			mFSCHA_0090=getLong("mFSCHA_0090");
		}
		else
		{
			mFSCHA_0090=0;
		}
		long mFIA40_0635=getLong("mFIA40_0635");
		long mFIASA_0520=nsetLong("mFIASA_0520",
				mFSCHA_0090-mFIA40_0635);
		long mFSCHA_0100=getLong("mFSCHA_0100");
		long mFIASA_0525=setLong("mFIASA_0525",
				mFSCHA_0100);
		long mFSCHA_0110=getLong("mFSCHA_0110");
		long mFIASA_0530=setLong("mFIASA_0530",
				mFSCHA_0110);
		long mFSCHA_0140=getLong("mFSCHA_0140");
		long mFIASA_0540=setLong("mFIASA_0540",
				mFSCHA_0140);
		long mFIASA_0545=setLong("mFIASA_0545",
				mFIASA_0520+mFIASA_0525+mFIASA_0530+mFIASA_0540);
		long mFSCHA_0160=getLong("mFSCHA_0160");
		long mFIASA_0550=setLong("mFIASA_0550",
				mFSCHA_0160);
		long mFSCHA_0195=getLong("mFSCHA_0195");
		long mFIASA_0555=setLong("mFIASA_0555",
				mFSCHA_0195);
		long mFSCHA_0203=getLong("mFSCHA_0203");
		long mFIASA_0560=setLong("mFIASA_0560",
				mFSCHA_0203);
		getLong("mFIASA_0563");
		long mFSCHA_0207=getLong("mFSCHA_0207");
		long mFIASA_0565=setLong("mFIASA_0565",
				mFSCHA_0207);
		long mFIASA_0570=setLong("mFIASA_0570",
				mFIASA_0550+mFIASA_0555+mFIASA_0560+mFIASA_0565);
		long mFSCHA_0350=getLong("mFSCHA_0350");
		long mFIASA_0575=setLong("mFIASA_0575",
				mFSCHA_0350);
		long mFSCHA_0360=getLong("mFSCHA_0360");
		long mFIASA_0580=setLong("mFIASA_0580",
				mFSCHA_0360);
		long mFSCHA_0370=getLong("mFSCHA_0370");
		long mFIASA_0585=setLong("mFIASA_0585",
				mFSCHA_0370);
		long mFIASA_0590=setLong("mFIASA_0590",
				mFIASA_0575+mFIASA_0580+mFIASA_0585);
		long mFSCHA_0390=getLong("mFSCHA_0390");
		long mFIASA_0595=setLong("mFIASA_0595",
				mFSCHA_0390);
		long mFSCHA_0410=getLong("mFSCHA_0410");
		long mFIASA_0600=setLong("mFIASA_0600",
				mFSCHA_0410);
		long mFSCHA_0415=getLong("mFSCHA_0415");
		long mFIASA_0605=setLong("mFIASA_0605",
				mFSCHA_0415);
		String mFSCHA_0420=getString("sFSCHA_0420");
		setString("sFIASA_0610",
				mFSCHA_0420);
		long mFIASA_0615=setLong("mFIASA_0615",
				getLong("mFSCHA_0435"));
		long mFSCHA_0455=getLong("mFSCHA_0455");
		long mFIASA_0625=setLong("mFIASA_0625",
				mFSCHA_0455);
		// mFIASA_0625 is read before the 0620 sum it is later subtracted from. That sum covers
		// 0600, 0605 and 0615 only, because 0610 holds text.
		long mFIASA_0620=setLong("mFIASA_0620",
				mFIASA_0600+mFIASA_0605+mFIASA_0615);
		long mFIASA_0630=nsetLong("mFIASA_0630",
				mFIASA_0620-mFIASA_0625);
		long mFSCHA_0495=getLong("mFSCHA_0495");
		long mFIASA_0640=setLong("mFIASA_0640",
				mFSCHA_0495);
		long mFIASA_0645;
		long mF1040_0770=getLong("mF1040_0770");
		long mFIA40_0415=getLong("mFIA40_0415");
		// The threshold is 79975 when B("rbF1040_FS3") is true and 159950 otherwise. At or below
		// it, the plain sum of the seven group totals is used.
		if (mF1040_0770+mFIA40_0415 > (B("rbF1040_FS3") ? 79975 : 159950))
		{
			// income is above the threshold, so the deductions may be limited
			long itemizedSum=mFIASA_0515+mFIASA_0545+mFIASA_0570+mFIASA_0590+mFIASA_0595+mFIASA_0630+mFIASA_0640;
			long itemizedTotal=itemizedSum+mFIASA_0525;
			long exemptTotal=mFIASA_0515+mFIASA_0565+mFIASA_0595;
			// When the exempt items reach the total, the plain sum is used unreduced.
			if (exemptTotal >= itemizedTotal)
			{
				mFIASA_0645=nsetLong("mFIASA_0645",
						mFIASA_0515+mFIASA_0545+mFIASA_0570+mFIASA_0590+mFIASA_0595+mFIASA_0630+mFIASA_0640);
			}
			else
			{
				// The reduction may not exceed 80% of the part of itemizedTotal outside
				// exemptTotal; the cast truncates toward zero.
				long maxReduction=(long)((itemizedTotal-exemptTotal)*0.8);
				long mF1040_0770_1=getLong("mF1040_0770");
				long mFIA40_0415_1=getLong("mFIA40_0415");
				long combinedIncome=mF1040_0770_1+mFIA40_0415_1;
				long incomeThreshold=B("rbF1040_FS3") ? 79975 : 159950;
				if (combinedIncome <= incomeThreshold)
				{
					mFIASA_0645=nsetLong("mFIASA_0645",
							mFIASA_0515+mFIASA_0545+mFIASA_0570+mFIASA_0590+mFIASA_0595+mFIASA_0630+mFIASA_0640);
				}
				else
				{
					// reduction is 3% of the excess income, at most 80% of the limited deductions
					long reducedTotal=itemizedTotal-Math.min(maxReduction,(long)((combinedIncome-incomeThreshold)*0.03));
					// Example: itemizedTotal 20000, exemptTotal 4000, mFIASA_0525 2000 and
					// combinedIncome 200000 against 159950. Three percent of 40050 is 1201, under
					// the 12800 cap, so reducedTotal is 18799. Then 2000 * 14799/16000, truncated
					// to 1849, is removed, leaving 16950.
					mFIASA_0645=nsetLong("mFIASA_0645",
							reducedTotal-(long)(mFIASA_0525*((float)(reducedTotal-exemptTotal)/(itemizedTotal-exemptTotal))));
				}
			}
		}
		else
		{
			mFIASA_0645=nsetLong("mFIASA_0645",
					mFIASA_0515+mFIASA_0545+mFIASA_0570+mFIASA_0590+mFIASA_0595+mFIASA_0630+mFIASA_0640);
		}
		long mFIASA_9000 = setLong("mFIASA_9000", getLong("mFIA40S_0225"));
		long mFIASA_9010=setLong("mFIASA_9010",
				getLong("mFIA40_0475"));
		float mFIASA_9030;

		if (B("rbFIA40_0305F46C3") || B("rbFIA40_0305F46C4"))
		{
			// split the deductions by the rounded percentage of mFIASA_9010 in the total
			long mFIASA_9050;
			long mFIASA_9020=setLong("mFIASA_9020",mFIASA_9010+mFIASA_9000);
			// The percentage is rounded to one decimal. Example: 9010 = 30000 and 9020 = 70000
			// give 428.57; adding 0.5 and truncating gives 429, and dividing by 10 gives 42.9.
			mFIASA_9030=setFloat("fFIASA_9030",(float)((long)(mFIASA_9010 * 1000.0 / mFIASA_9020 + 0.5)/10.0));
			// Example: mFIASA_0645 = 10000 at 42.9 gives about 4290 here, and mFIASA_9050 gets the
			// rest, about 5710.
			long mFIASA_9040=setLong("mFIASA_9040",
					mFIASA_0645*mFIASA_9030/100.0);
			mFIASA_9050=nsetLong("mFIASA_9050",
					mFIASA_0645-mFIASA_9040);
			setLong("mFIA40_0540", mFIASA_9040);
			setLong("mFIA40S_0290", mFIASA_9050);
			setBoolean("PIASA", (mFIASA_9040 > 0 || mFIASA_9050 > 0) );
		}
		else
		{
			// The split fields are zeroed, mFIASA_0645 goes whole to mFIA40_0540, and mFIA40S_0290
			// is set to 0.
			setLong("mFIASA_9020", 0);
			setFloat("fFIASA_9030", 0.0f);
			setLong("mFIASA_9040", 0);
			setLong("mFIASA_9050", 0);
			long mFIA40_0540 = setLong("mFIA40_0540", mFIASA_0645);
			setLong("mFIA40S_0290", 0);
			setBoolean("PIASA", (mFIA40_0540 > 0) );

		}
	}
}
