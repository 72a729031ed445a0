/*
 * Totals two lists of fourteen Iowa Schedule B amounts. When B("rbFIA40_0305F46C3") is true, it
 * also takes from each total a share chosen by each entry's CS and CJ flags. The first list (0805
 * to 1000) feeds mFIA40S_0105 and mFIA40_0355, and the second (1170 to 1365) feeds mFIA40S_0110
 * and mFIA40_0360. Without the flag the shares are 0 and each full total is posted. PIASB records
 * whether any total or share is positive.
 */
package Btax.fiay10;

import Btax.base.calc;

/**
 * IA 1040 Schedule B.
 */
public class c1040sb
	extends calc
{
	public void docalc()
	{
		addTitle("IA 1040 Schedule B");
		setBoolean("rbFIA1040SB",true);
		// Only this branch weighs entries by flag. Each amount is read once and reused by both the
		// CS pass and the CJ pass.
		if (B("rbFIA40_0305F46C3"))
		{
			long set2_0805=0;
			double mFIASB_0810=0.0;
			long mFIASB_1160=0L;
			long set2_1170=0;
			double mFIASB_1175=0.0;
			long mFIASB_1490=0L;
			double mFIA40S_0105=0.0;
			double mFIA40S_0110=0.0;
			// CS entries count in full, CJ entries count half
			set2_0805=getLong("mFIASB_0805");
			// Each entry's flag number is its amount field plus 5, so mFIASB_0805 pairs with
			// rbFIASB_0810CS and rbFIASB_0810CJ, and the 0810 accumulator shares that first
			// number.
			mFIASB_0810=0.0+(B("rbFIASB_0810CS") ? set2_0805 : 0);
			long set2_0820=getLong("mFIASB_0820");
			mFIASB_0810+=(B("rbFIASB_0825CS") ? set2_0820 : 0);
			long set2_0835=getLong("mFIASB_0835");
			mFIASB_0810+=(B("rbFIASB_0840CS") ? set2_0835 : 0);
			long set2_0850=getLong("mFIASB_0850");
			mFIASB_0810+=(B("rbFIASB_0855CS") ? set2_0850 : 0);
			long set2_0865=getLong("mFIASB_0865");
			mFIASB_0810+=(B("rbFIASB_0870CS") ? set2_0865 : 0);
			long set2_0880=getLong("mFIASB_0880");
			mFIASB_0810+=(B("rbFIASB_0885CS") ? set2_0880 : 0);
			long set2_0895=getLong("mFIASB_0895");
			mFIASB_0810+=(B("rbFIASB_0900CS") ? set2_0895 : 0);
			long set2_0910=getLong("mFIASB_0910");
			mFIASB_0810+=(B("rbFIASB_0915CS") ? set2_0910 : 0);
			long set2_0925=getLong("mFIASB_0925");
			mFIASB_0810+=(B("rbFIASB_0930CS") ? set2_0925 : 0);
			long set2_0940=getLong("mFIASB_0940");
			mFIASB_0810+=(B("rbFIASB_0945CS") ? set2_0940 : 0);
			long set2_0955=getLong("mFIASB_0955");
			mFIASB_0810+=(B("rbFIASB_0960CS") ? set2_0955 : 0);
			long set2_0970=getLong("mFIASB_0970");
			mFIASB_0810+=(B("rbFIASB_0975CS") ? set2_0970 : 0);
			long set2_0985=getLong("mFIASB_0985");
			mFIASB_0810+=(B("rbFIASB_0990CS") ? set2_0985 : 0);
			long set2_1000=getLong("mFIASB_1000");
			mFIASB_0810+=(B("rbFIASB_1005CS") ? set2_1000 : 0);
			// CJ adds half the amount; for example, mFIASB_0805 = 301 adds 150.5. The CS and CJ
			// passes add independently, so an entry with both flags set contributes 1.5 times its
			// amount.
			mFIASB_0810+=(B("rbFIASB_0810CJ") ? set2_0805/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0825CJ") ? set2_0820/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0840CJ") ? set2_0835/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0855CJ") ? set2_0850/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0870CJ") ? set2_0865/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0885CJ") ? set2_0880/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0900CJ") ? set2_0895/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0915CJ") ? set2_0910/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0930CJ") ? set2_0925/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0945CJ") ? set2_0940/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0960CJ") ? set2_0955/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0975CJ") ? set2_0970/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_0990CJ") ? set2_0985/2.0 : 0.0);
			mFIASB_0810+=(B("rbFIASB_1005CJ") ? set2_1000/2.0 : 0.0);
			// mFIASB_1160 is the full first-list total, whatever the flags say.
			mFIASB_1160=setLong("mFIASB_1160",
					getLongTotal("mFIASB_", "0805,0820,0835,0850,0865,0880,0895,0910,0925,0940,0955,0970,0985,1000"));
			set2_1170=getLong("mFIASB_1170");
			// The second list uses the same pairing, so mFIASB_1170 goes with rbFIASB_1175CS and
			// rbFIASB_1175CJ, and CJ again counts half.
			mFIASB_1175=0.0+(B("rbFIASB_1175CS") ? set2_1170 : 0);
			long set2_1185=getLong("mFIASB_1185");
			mFIASB_1175+=(B("rbFIASB_1190CS") ? set2_1185 : 0);
			long set2_1200=getLong("mFIASB_1200");
			mFIASB_1175+=(B("rbFIASB_1205CS") ? set2_1200 : 0);
			long set2_1215=getLong("mFIASB_1215");
			mFIASB_1175+=(B("rbFIASB_1220CS") ? set2_1215 : 0);
			long set2_1230=getLong("mFIASB_1230");
			mFIASB_1175+=(B("rbFIASB_1235CS") ? set2_1230 : 0);
			long set2_1245=getLong("mFIASB_1245");
			mFIASB_1175+=(B("rbFIASB_1250CS") ? set2_1245 : 0);
			long set2_1260=getLong("mFIASB_1260");
			mFIASB_1175+=(B("rbFIASB_1265CS") ? set2_1260 : 0);
			long set2_1275=getLong("mFIASB_1275");
			mFIASB_1175+=(B("rbFIASB_1280CS") ? set2_1275 : 0);
			long set2_1290=getLong("mFIASB_1290");
			mFIASB_1175+=(B("rbFIASB_1295CS") ? set2_1290 : 0);
			long set2_1305=getLong("mFIASB_1305");
			mFIASB_1175+=(B("rbFIASB_1310CS") ? set2_1305 : 0);
			long set2_1320=getLong("mFIASB_1320");
			mFIASB_1175+=(B("rbFIASB_1325CS") ? set2_1320 : 0);
			long set2_1335=getLong("mFIASB_1335");
			mFIASB_1175+=(B("rbFIASB_1340CS") ? set2_1335 : 0);
			long set2_1350=getLong("mFIASB_1350");
			mFIASB_1175+=(B("rbFIASB_1355CS") ? set2_1350 : 0);
			long set2_1365=getLong("mFIASB_1365");
			mFIASB_1175+=(B("rbFIASB_1370CS") ? set2_1365 : 0);
			mFIASB_1175+=(B("rbFIASB_1175CJ") ? set2_1170/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1190CJ") ? set2_1185/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1205CJ") ? set2_1200/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1220CJ") ? set2_1215/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1235CJ") ? set2_1230/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1250CJ") ? set2_1245/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1265CJ") ? set2_1260/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1280CJ") ? set2_1275/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1295CJ") ? set2_1290/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1310CJ") ? set2_1305/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1325CJ") ? set2_1320/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1340CJ") ? set2_1335/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1355CJ") ? set2_1350/2.0 : 0.0);
			mFIASB_1175+=(B("rbFIASB_1370CJ") ? set2_1365/2.0 : 0.0);
			mFIASB_1490=setLong("mFIASB_1490",
					getLongTotal("mFIASB_", "1170,1185,1200,1215,1230,1245,1260,1275,1290,1305,1320,1335,1350,1365"));
			// Storing the double accumulator through setLong gives back a long, and that stored
			// value is what gets subtracted below.
			mFIA40S_0105=setLong("mFIA40S_0105",
					mFIASB_0810);
			// Example: a 1000 total with 400 flagged CS and 200 flagged CJ gives a share of 500
			// and leaves 500 for mFIA40_0355.
			setLong("mFIA40_0355", mFIASB_1160-mFIA40S_0105);
			mFIA40S_0110=setLong("mFIA40S_0110",
					mFIASB_1175);
			setLong("mFIA40_0360", (mFIASB_1490-mFIA40S_0110));
			// PIASB also tests the full totals, so it is true when either total is positive even
			// if no entry is flagged.
			setBoolean("PIASB", 
				(mFIASB_1160 > 0 || mFIA40S_0105 > 0.0 || mFIA40S_0110 > 0.0 
					|| mFIASB_1490 > 0) );
		}
		else
		{
			// Without the flag, the same list totals are posted in full to mFIA40_0355 and
			// mFIA40_0360, and both share fields are set to 0.
			long mFIASB_1160 = getLongTotal("mFIASB_", "0805,0820,0835,0850,0865,0880,0895,0910,0925,0940,0955,0970,0985,1000");
			setLong("mFIASB_1160", mFIASB_1160);
			long mFIASB_1490 = getLongTotal("mFIASB_", "1170,1185,1200,1215,1230,1245,1260,1275,1290,1305,1320,1335,1350,1365");
			setLong("mFIASB_1490", mFIASB_1490);
			setLong("mFIA40S_0105", 0);
			setLong("mFIA40_0355", mFIASB_1160);
			setLong("mFIA40S_0110", 0);
			setLong("mFIA40_0360", mFIASB_1490);
			setBoolean("PIASB", (mFIASB_1160 >0 || mFIASB_1490 > 0) );
		}
	}
}
