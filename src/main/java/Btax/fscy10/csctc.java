package Btax.fscy10;

import Btax.base.calc;

/* SC 1040TC GENERATED FORM PAGE */
public class csctc extends calc{

	public void docalc(){
		addTitle("South Carolina State SC1040TC STATE OF SOUTH CAROLINATAX CREDITS 2010");
		// Each schedule below runs only when its rb flag is already set. Otherwise its P flag is
		// cleared, so its line reads 0 and not a leftover schedule value.
		setBoolean("rbFSC1040TC",true);

		long line30 = getLong("mFSCTW_0030");
		// fFSCTW_9040 holds line 35 over line 30 as a percentage. For example, 30,000 over 120,000
		// stores 25.0, and line 40 shows it times 100 as 2,500.
		double line40 =setDouble("fFSCTW_9040",line30==0?0:getLong("mFSCTW_0035")*100f/line30);

		// Line 40: (ln35 / ln30) as a percentage
		setLong("mFSCTW_0040",line40*100 );

		// Line 45: copy of [mFSC40_0375]
		// Line 50: ln40 * ln45 / 100
		long line45 = setLong("mFSCTW_0045", getLong("mFSC40_0375") );		
		// Line 50 applies that percentage to line 45: 25.0 with ln45 of 4,000 gives 1,000.
		long line50 = setLong("mFSCTW_0050",line40*line45/100);
		
		// Line 60: lesser of ln50 or ln55
		long line60 = setLong("mFSCTW_0060", Math.min(line50, getLong("mFSCTW_0055")));
		
		setBoolean("PSCTW",(line60>0));
		// Line 680: copy of ln60
		long line680 = setLong("mFSC40_0680", line60);
		// Lines 685, 690 and 715 are not computed here; they are read as entered.
		long line685 = getLong("mFSC40_0685");

		long line690 = getLong("mFSC40_0690");

		// Line 695: [TC-05, line 105]
		// ***************************************************
        // *** Computes Schedule TC-5, Scenic Rivers Credit *
        // ***************************************************
		if(B("rbFSCSCHTC5")){
			// The schedule is computed before its P flag is read below, since that flag is set by
			// the schedule's own calculation.
			CallSub(new cscschtc5());	
		}else{
			setBoolean("PSCT5",false);
		}

		// Even when the schedule ran, a total of zero or less leaves PSCT5 false and the line at
		// 0.
		long line695=setLong("mFSC40_0695", B("PSCT5")?getLong("mFSCT5_0105"):0);

		// Line 700: [TC-01, line 175]
		// ***************************************************
        // *** Computes Schedule TC-1                       *
        // ***************************************************
		if(B("rbFSCSCHTC1")){
			CallSub(new cscschtc1());	
		}else{
			setBoolean("PSCT1",false);
		}

		long line700=setLong("mFSC40_0700", B("PSCT1")?getLong("mFSCT1_0175"):0);

		// Line 705: [TC-02, line 55]
        // Computes Schedule TC-2.                  *                   
		// ***************************************************
		if(B("rbFSCSCHTC2")){
			CallSub(new cscschtc2());	
		}else{
			setBoolean("PSCT2",false);
		}

		long line705=setLong("mFSC40_0705", B("PSCT2")?getLong("mFSCT2_0055"):0);

		// Line 710: [TC-03, line 50]
		// ***************************************************
        // *** Computes Schedule TC-3, Water Resources Tax Credit *
        // ***************************************************
		if(B("rbFSCSCHTC3")){
			CallSub(new cscschtc3());	
		}else{
			setBoolean("PSCT3",false);
		}
		long line710=setLong("mFSC40_0710", B("PSCT3")?getLong("mFSCT3_0050"):0);

		// Line 715: [mFSC40_0715] as entered
		long line715=getLong("mFSC40_0715");

		// Line 720: [TC-07, line 65]
		// ***************************************************
        // *** Computes Schedule TC-7, Palmetto Seed Capital Credit *
        // ***************************************************
		if(B("rbFSCSCHTC7")){
			CallSub(new cscschtc7());	
		}else{
			setBoolean("PSCT7",false);
		}
					

		long line720 = setLong("mFSC40_0720", B("PSCT7")?getLong("mFSCT7_0065"):0);

		// Line 725: [TC-09, line 220]
		// ***************************************************
        // *** Computes Schedule TC-9, Child Care Credit *
        // ***************************************************
		if(B("rbFSCSCHTC9")){
			CallSub(new cscschtc9());	
		}else{
			setBoolean("PSCT9",false);
		}
		long line725=setLong("mFSC40_0725", B("PSCT9")?getLong("mFSCT9_0220"):0);

		// Line 730: [TC-10, line 35 and line 50]
		// ***************************************************
        // *** Computes Schedule TC-10                       *
        // ***************************************************
		if(B("rbFSCSCHTC10")){
			CallSub(new cscschtc10());	
		}else{
			setBoolean("PSC10",false);
		}
		// Line 730 adds two TC-10 lines, 35 and 50, under the single PSC10 flag.
		long line730=setLong("mFSC40_0730", B("PSC10")?getLong("mFSC10_0035")+getLong("mFSC10_0050"):0);


		// Line 735: [TC-11, line 90]
		// ***************************************************
        // *** Computes Schedule TC-11                       *
        // ***************************************************
		if(B("rbFSCSCHTC11")){
			CallSub(new cscschtc11());	
		}else{
			setBoolean("PSC11",false);
		}
		long line735=setLong("mFSC40_0735", B("PSC11")?getLong("mFSC11_0090"):0);

		// Line 740: [TC-12, line 135]
		// ***************************************************
        // *** Computes Schedule TC-12
        // ***************************************************
		if(B("rbFSCSCHTC12")){
			CallSub(new cscschtc12());	
		}else{
			setBoolean("PSC12",false);
		}
		long line740=setLong("mFSC40_0740", B("PSC12")?getLong("mFSC12_0135"):0);

		// Line 745: [TC-12A, line 105]
		// ***************************************************
        // *** Computes Schedule TC-12A             *
        // ***************************************************
		if(B("rbFSCSCHTC12A")){
			CallSub(new cscschtc12a());	
		}else{
			// TC-12A uses the PSC2A flag and the mFSC2A fields.
			setBoolean("PSC2A",false);
		}
		long line745=setLong("mFSC40_0745", B("PSC2A")?getLong("mFSC2A_0105"):0);

		// Line 750: [TC-13, line 120]
		// ***************************************************
        // *** Computes Schedule TC-13     *
        // ***************************************************
		if(B("rbFSCSCHTC13")){
			CallSub(new cscschtc13());	
		}else{
			setBoolean("PSC13",false);
		}
		long line750=setLong("mFSC40_0750", B("PSC13")?getLong("mFSC13_0120"):0);

		// Line 755: [TC-29, line 50]
		// ***************************************************
        // *** Computes Qualified Retirement Plan Contribution Credit *
        // ***************************************************
		if(B("rbFSCSCHTC29")){
			CallSub(new cscschtc29());	
		}else{
			setBoolean("PSC29",false);
		}
		// Line 755 comes from TC-29 although it sits between TC-13 and TC-14 in line order.
		long line755=setLong("mFSC40_0755", B("PSC29")?getLong("mFSC29_0050"):0);

		// Line 760: [TC-14, line 55]
        // *** Computes Schedule TC-14                 *
        // ***************************************************
		if(B("rbFSCSCHTC14")){
			CallSub(new cscschtc14());	
		}else{
			setBoolean("PSC14",false);
		}
		long line760=setLong("mFSC40_0760", B("PSC14")?getLong("mFSC14_0055"):0);


		// Line 765: [TC-19, line 65] 
        // *** Computes Schedule TC-19                 *
        // ***************************************************
		if(B("rbFSCSCHTC19")){
			CallSub(new cscschtc19());	
		}else{
			setBoolean("PSC19",false);
		}
		long line765=setLong("mFSC40_0765", B("PSC19")?getLong("mFSC19_0065"):0);

		// Line 770: [TC-21, line 55] 
        // *** Computes Schedule TC-21                *
        // ***************************************************
		if(B("rbFSCSCHTC21")){
			CallSub(new cscschtc21());	
		}else{
			setBoolean("PSC21",false);
		}
		long line770=setLong("mFSC40_0770", B("PSC21")?getLong("mFSC21_0055"):0);

		// Line 775: [TC-22, line 55] 
        // *** Computes Historic Residential Structure Credit *
        // ***************************************************
		if(B("rbFSCSCHTC22")){
			CallSub(new cscschtc22());	
		}else{
			setBoolean("PSC22",false);
		}
		long line775=setLong("mFSC40_0775", B("PSC22")?getLong("mFSC22_0055"):0);
	
		// Line 780: [TC-23, line 55] 
        // *** Computes Textiles Rehabilitation Credit      *
        // ***************************************************
		if(B("rbFSCSCHTC23")){
			CallSub(new cscschtc23());	
		}else{
			setBoolean("PSC23",false);
		}
		long line780=setLong("mFSC40_0780", B("PSC23")?getLong("mFSC23_0055"):0);

		// Line 785: [TC-24, line 45] 
        // *** Computes Commercials Credit                  *
        // ***************************************************
		if(B("rbFSCSCHTC24")){
			CallSub(new cscschtc24());	
		}else{
			setBoolean("PSC24",false);
		}
		long line785=setLong("mFSC40_0785", B("PSC24")?getLong("mFSC24_0045"):0);

		// Line 790: [TC-25, line 35 and line 45] 
        // *** Computes Motion Picture Credits After June 30, 2009 *
        // ***************************************************
		if(B("rbFSCSCHTC25")){
			CallSub(new cscschtc25());	
		}else{
			setBoolean("PSC25",false);
		}
		// Line 790 adds both TC-25 parts, and either positive part sets PSC25.
		long line790=setLong("mFSC40_0790", B("PSC25")?getLong("mFSC25_0035")+getLong("mFSC25_0045"):0);


		// Line 795: [TC-26, line 40] 
        // *** Computes Venture Capital Investment Credit   *
        // ***************************************************
		if(B("rbFSCSCHTC26")){
			CallSub(new cscschtc26());	
		}else{
			setBoolean("PSC26",false);
		}
		// A negative TC-26 line 40 leaves PSC26 false, so line 795 is 0, not negative.
		long line795=setLong("mFSC40_0795", B("PSC26")?getLong("mFSC26_0040"):0);

		// Line 800: [TC-27, line 50]
        // *** Computes Health Insurance Credit             *
        // ***************************************************
		if(B("rbFSCSCHTC27")){
			CallSub(new cscschtc27());	
		}else{
			setBoolean("PSC27",false);
		}
		long line800=setLong("mFSC40_0800", B("PSC27")?getLong("mFSC27_0050"):0);

		// Line 805: [TC-28, line 40]
        // *** Computes SC Quality Forum Credit             *
        // ***************************************************
		if(B("rbFSCSCHTC28")){
			CallSub(new cscschtc28());	
		}else{
			setBoolean("PSC28",false);
		}
		long line805=setLong("mFSC40_0805", B("PSC28")?getLong("mFSC28_0040"):0);

		// Line 810: ∑  ADD lines 680 through 805.
		// Line 815: copy of [mFSC40_0385]
		// Line 820: Smaller of line 810, line 815
		long line820 = setLong("mFSC40_0820", Math.min(setLong("mFSC40_0810", line680 + line685 + line690 + line695 + line700 + line705 + line710 + line715 + line720 + line725 + line730
				+ line735 + line740 + line745 + line750 + line755 + line760 + line765
				+ line770 + line775 + line780 + line785 + line790 + line795 + line800 + line805),
				setLong("mFSC40_0815", getLong("mFSC40_0385"))));
		// Line 820 caps the sum of all credits at the tax on line 815. Credits of 5,000 against a
		// tax of 3,200 give 3,200, which is carried to mFSC40_0400.
		setLong("mFSC40_0400", line820);
	
		// PSC1040TC is true only when some credit is left after the cap.
		setBoolean("PSC1040TC",(line820>0));
		
	}
	
}
