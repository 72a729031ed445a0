package Btax.f8861y10;

import Btax.base.calc;

public class cform_8861 extends calc {

	public void docalc() {
		long ln30,ln50,ln60,ln70,ln80,ln90,ln100;
		addTitle("Form 8861 - Welfare-to-Work Credit");
		setBoolean("rbF8861",true);
		// First-year wages take 35% and second-year 50%: 6,000 gives 2,100 and 3,000.
		ln30 = setLong("mF8861_0030",nErrGetLong("mF8861_0020")*.35);
		ln50 = setLong("mF8861_0050",nErrGetLong("mF8861_0040")*.50);
		ln60 = setLong("mF8861_0060",ln30 + ln50);
		ln70 = nErrGetLong("mF8861_0070");
		ln80 = setLong("mF8861_0080",ln60 + ln70);
		// Only 1041 returns subtract line 9; all others zero lines 9 and 10.
		if (B("rbF1041")) ln100 = setLong("mF8861_0100",ln80 - getLong("mF8861_0090"));
		else {
			ln90 = setLong("mF8861_0090",0);
			ln100 = setLong("mF8861_0100",0);
		}

		// The print flag follows line 4, not line 10.
		pFlag("P8861",ln80 > 0);

		addMsg("1a. Qualified first-year wages",ln30);
		addMsg("1b. Qualified second-year wages",ln50);
		addMsg("2.",ln60);
		addMsg("3. Welfare-to work credits from pass-through entities",ln70);
		addMsg("4. Total current year credit",ln80);

	}

}
