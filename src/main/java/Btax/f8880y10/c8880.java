/*
 * Computes the retirement savings contribution credit for up to two columns. Each column's
 * contributions, less 0070 or 0080, are capped at 2000 and then combined in 0130. A rate chosen
 * from the income in mF1040_0770 and the filing-status flags is applied to 0130. The result is
 * limited by a tax figure less other credits to give 0200. 0200 is written back to mF1040_0950 and
 * sets P8880.
 */
package Btax.f8880y10;

import Btax.base.calc;

public class c8880 extends calc
{
public void docalc()
{
	setBoolean("rbF8880", true);
	addTitle("Form 8880 Credit for Qualified Retirement Savings Contributions");
	long amountc,amountf,amountg,amounti;
	long amount160,amount170,amount180,amount190,amount200;
	double amountd;
	double amountb = 0;

	// Worked example: 1500 + 1000 = 2500, less 300, gives 2200, which is capped to 2000.
	amountc = setLong("mF8880_0050",getLong("mF8880_0010") + getLong("mF8880_0030"));
	amountc = nsetLong("mF8880_0090",amountc - getLong("mF8880_0070"));
	amountc = nsetLong("mF8880_0110",Math.min(2000,amountc));
	// When rbF1040_FS2 is not set, the second column is zeroed.
	if (!B("rbF1040_FS2"))
	{
		setLong("mF8880_0060",0);
		setLong("mF8880_0100",0);
		amountf = setLong("mF8880_0120",0);
	}
	else
	{
		amountf = setLong("mF8880_0060",getLong("mF8880_0020") + getLong("mF8880_0040"));
		amountf = nsetLong("mF8880_0100",amountf - getLong("mF8880_0080"));
		amountf = nsetLong("mF8880_0120",Math.min(2000,amountf));
	}
	// Negative column results only raise errors; they stay in the fields and still enter 0130.
	if (amountc < 0) addError("Must be greater than 0", "mF8880_0110");
	if (amountf < 0) addError("Must be greater than 0", "mF8880_0120");
	amountg = nsetLong("mF8880_0130",amountc + amountf);

	if (amountg <= 0)
	{
		amounti = setLong("mF8880_0140",0);
		amountb = setFloat("fF8880_0150",0);
		amount160 = setLong("mF8880_0160",0);
		amount170 = setLong("mF8880_0170",0);
	    amount180 = setLong("mF8880_0180",0);
	    amount190 = setLong("mF8880_0190",0);
	    amount200 = setLong("mF8880_0200",0);
	}
	else
	{
// lines 8 9 and 10
		amounti = setLong("mF8880_0140", getLong("mF1040_0770"));
		amountd = 0;
		boolean	joint = getBoolean("rbF1040_FS2");
		boolean hoh = getBoolean("rbF1040_FS4");
		// Income brackets are tested from lowest to highest, and each else attaches to the nearest
		// unmatched if, so the filing status decides the rate inside a bracket. For example,
		// income of 25000 gives 0.5 for joint, 0.2 for head of household and 0.1 otherwise. Income
		// above 55500 leaves the rate at 0.
		if ( amounti <= 16500)
			amountd = 0.5;
		else if( amounti <= 18000)
			if (joint || hoh)
					amountd = 0.5;
			else
					amountd = 0.2;
		 else if(amounti <= 24750)
			 if (joint || hoh)
							amountd = 0.5;
			 else
							amountd = 0.1;
		else if(amounti <= 27000)
				if (joint)
					amountd = 0.5;
				else if (hoh)
					amountd = 0.2;
				else
					amountd = 0.1;
		else if(amounti <= 27750)
				if (joint)
					amountd = 0.5;
				else
                        amountd = 0.1;
		else if (amounti <= 33000)
				if (joint)
					amountd = 0.5;
				else if (hoh)
					amountd = 0.1;
						else
					amountd = 0;
		else if (amounti <= 36000)
				if (joint)
					amountd = 0.2;
				else if (hoh)
					amountd = 0.1;
				else
					amountd = 0;
		else if (amounti <= 41625)
			if (joint || hoh)
					amountd = 0.1;
		   		else
					amountd = 0.0;
		else if (amounti <= 55500)
			if (joint)
				amountd = 0.1;
			else
				amountd = 0.0;
		amountb = setFloat("fF8880_0150",(float)amountd);
		// Worked example: 0130 = 4000 at a rate of 0.5 gives 2000.
		amount160 = setLong("mF8880_0160",amountg * amountb);

		// The local amount defaults to mF1040_0920, but 0170 is stored only when one of the two
		// form flags is set.
		amount170 = getLong("mF1040_0920");
		if (B("rbF1040A"))
			amount170 = setLong("mF8880_0170",getLong("mF1040_0860"));
		else if (B("rbF1040"))
			amount170 = setLong("mF8880_0170",getLong("mF1040_0920"));

		long total180 = 0;
		// The subtracted total sums a different set of fields depending on rbF1040A.
		if (B("rbF1040A"))
			total180 += getLong("mF1040_0925") + getLong("mF1040_0930") + getLong("mF1040_0935");
		else
			total180 += getLong("mF1040_0923") + getLong("mF1040_0925")+ getLong("mF1040_0935") + getLong("mFSCH3_0290");
		amount180 = setLong("mF8880_0180",total180);

		amount190 = nsetLong("mF8880_0190",amount170 - amount180);
		// The credit is the smaller of the rate-based amount and the net tax figure, so a tax of
		// 1500 caps a 2000 credit at 1500.
		amount200 = nsetLong("mF8880_0200",Math.min(amount160,amount190));
	} 
	// Both branches write the same value, so the credit reaches mF1040_0950 only when either form
	// flag is set.
	if (B("rbF1040"))
			setLong("mF1040_0950", amount200);
	else if (B("rbF1040A"))
			setLong("mF1040_0950", amount200);
	setBoolean("P8880", amount200 > 0);
	if (getLong("mF8880_0130") <= 0) 
		addError("Must be > 0", "mF8880_0130");
	addMsg("7.", amountg);
	addMsg("8.", amounti);
	addMsg("9.",  (float)amountb);
	addMsg("10.", amount160);
	addMsg("11.", amount170);
	addMsg("12.", amount180);
	addMsg("13.", amount190);
	addMsg("14. Credit for qualified retirement savings contributions", amount200);
}
}
