/*
 * Computes the IT-203 attachment in three sections, each ending in a total that cit203 reads: 2320
 * feeds 2830, 3320 feeds 3020 and 4390 feeds 2850. Sub-modules run only when their rb flag is set
 * and otherwise get their P flag cleared; their amounts are taken only while that P flag is on.
 * cit216, cit215 and cit220 are also called from cit203, so with their flags set they run again
 * within the same pass. PNY23A turns on at the end only if any of the three totals is nonzero, and
 * it gates all three reads in cit203.
 */
package Btax.newyork;

import Btax.base.calc;
import Btax.fnyy10.cit112r;
import Btax.fnyy10.cit112c;
import Btax.fnyy10.cit212;
import Btax.fnyy10.cit216;
import Btax.fnyy10.cit215;
import Btax.fnyy10.cit230;
import Btax.fnyy10.cit220;

public class cit203att extends calc {
	public void docalc() {
		
		addTitle("New York IT-203ATT");

		//
		//    Attachment for the 203 form
		//

		setBoolean ("rbFNYIT203ATT", true);

		//
		//	Call the other stuff

	    if (B("rbFNYIT112R")) {
	        CallSub (new cit112r ());
	    } else {
	        setBoolean ("PNY112R", false);
	    }

	    if (B("rbFNYIT112C")) {
	        CallSub (new cit112c ());
	    } else {
	        setBoolean ("PNY112C", false);
	    }

	    // 1000 sums the IT-112R and IT-112C amounts, each counted only if its module left its P
	    // flag on.
	    long l1000 = setLong ("mFNY23A_1000", (B ("PNY112R") ? getLong("mFNY112R_0490") : 0) +
                     (B ("PNY112C") ? getLong("mFNY112C_0640") : 0));
	    long l1010 = getLong("mFNY23A_1010");

	    long l1070 = setLong ("mFNY23A_1070", getLong("mFNY23A_1040") + getLong("mFNY23A_1060"));

	    if (B("rbFNYIT249")) {
	        CallSub (new cit249 ());
	    } else {
	        setBoolean ("PNY249", false);
	    }

	    long L2000 = setLong("mFNY23A_2000", B ("PNY249") ? getLong("mFNY249_0210") : 0);


	    if (B("rbFNYIT212")) {
	        CallSub (new cit212 ());
	    } else {
	        setBoolean ("PNY212", false);
	    }

	    long L2010 = setLong("mFNY23A_2010", B ("PNY212") ? getLong("mFNY212_3016") : 0);
	    long L2020 = getLong("mFNY23A_2020");
	    long L2310 = setLong("mFNY23A_2310", getLongTotal ("mFNY23A_",
	               "2040,2060,2080,2100,2120,2140,2160,2180,2200,2220,2240,2260,2280,2300"));
	    long L2320 = setLong("mFNY23A_2320", l1000 + l1010 + l1070 + L2000 + L2010 + L2020 + L2310);

	    if (B("rbFNYIT216")) {
	        CallSub (new cit216 ());
	    } else {
	        setBoolean ("PNY216", false);
	    }

	    long l3000 = setLong("mFNY23A_3000", B ("PNY216") ? getLong("mFNY216_0470") : 0);

	    if (B("rbFNYIT215")) {
	        CallSub (new cit215 ());
	    } else {
	        setBoolean ("PNY215", false);
	    }

	    long l3010 = setLong("mFNY23A_3010", B ("PNY215") ? getLong("mFNY215_0770") : 0);
	    long l3020 = setLong("mFNY23A_3020", B ("PNY215") ? getLong("mFNY215_0780") : 0);

	    if (B("rbFNYIT258")) {
	        CallSub (new cit258 ());
	    } else {
	        setBoolean ("PNY258", false);
	    }

	    long l3270 = setLong("mFNY23A_3270", getLongTotal ("mFNY23A_", "3040,3060,3080,3100,3120,3140,3160,3180,3200,3220,3240,3260"));
	    long l3280 = setLong("mFNY23A_3280", l3000 + getLong("mFNY23A_3005") + l3010 + l3020 + l3270);
	    long l3320 = setLong("mFNY23A_3320", l3280 + getLong("mFNY23A_3290") + getLong("mFNY23A_3300") + getLong("mFNY23A_3310"));

	    long l4000 = getLong("mFNY23A_4000");
	    long l4250 = setLong("mFNY23A_4250", getLongTotal ("mFNY23A_",
	               "4020,4040,4060,4080,4100,4120,4140,4160,4180,4200,4220,4240"));
	    long l4260 = setLong("mFNY23A_4260", l4000 + l4250);

	    long l4270;
	    long l4280;
	    // 4270 and 4280 mirror cit203's 2830 and 2820 only when the 4000 to 4240 lines give a
	    // nonzero 4260; 4300 is 4260 less their difference. Example: 4260 of 500, 2830 of 800 and
	    // 2820 of 300 give 4290 of 500 and 4300 of 0.
	    if (l4260 != 0) {
	        l4270 = setLong("mFNY23A_4270", getLong("mFNY203_2830"));
	        l4280 = setLong("mFNY23A_4280", getLong("mFNY203_2820"));
	    } else {
	        l4270 = setLong("mFNY23A_4270", 0);
	        l4280 = setLong("mFNY23A_4280", 0);
	    }

	    long l4300 = nsetLong("mFNY23A_4300", l4260 - nsetLong("mFNY23A_4290", l4270 - l4280));

	    //    line 4310
	    if (B("rbFNYIT230")) {
	        CallSub (new cit230 ());
	    } else {
	        setBoolean ("PNY230", false);
	    }

	    long l4310 = setLong("mFNY23A_4310", B ("PNY230") ?
	            getLong("mFNY230_0360") + getLong("mFNY230_0400") : 0);

	    long l4320 = 0;

	    if (B("rbFNYIT1121")) {
	        CallSub (new cit1121 ());
	    } else {
	        setBoolean ("PNY1121", false);
	    }

	    // 4320 adds two IT-1121 amounts and is subtracted from the IT-230 total 4310 to give 4330.
	    if (B("PNY1121")) {
	        l4320 = getLong("mFNY1121_0110") + getLong("mFNY1121_0230");
	    }

	    long l4330 = nsetLong ("mFNY23A_4330", l4310 - setLong("mFNY23A_4320", l4320));

	    long a4340 = 0;

	    //    Call module 220
	    if (B("rbFNYIT220")) {
	        CallSub (new cit220 ());
	    } else {
	        setBoolean ("PNY220", false);
	    }

	    if (B("PNY220")) {
	            a4340 = getLong("mFNY220_0370");
	    }

	    long l4350 = setLong ("mFNY23A_4350", l4300 + l4330 + setLong("mFNY23A_4340", a4340));

	    long l4360;
	    if (B("PNY216")) {
	        l4360 = getLong("mFNY216_0430");
	    } else {
	        l4360 = 0;
	    }

	    long l4370 = nsetLong ("mFNY23A_4370", l4350 - setLong("mFNY23A_4360", l4360));

	    //    4380 is from module 215
	    long a4380 = 0;

	    // PNY215 here reflects the cit215 call made earlier in this method.
	    if (B("PNY215")) {
	            a4380 = getLong("mFNY215_0730");
	    }

	    long l4390 = nsetLong ("mFNY23A_4390", l4370 - setLong("mFNY23A_4380", a4380));

	    //
	    //    Turn on the form if anything was filled in
	    //
	    setBoolean ("PNY23A", L2320 != 0 || l3320 != 0 || l4390 != 0);
	}
}
