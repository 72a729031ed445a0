/*
 * Fills the Delaware 200NR form by copying federal 1040 lines and preparer data into it, combining
 * them with values the user entered, and deriving the tax, reductions and final difference against
 * payments. docalc runs top to bottom once per pass: income columns, then adjustments, deductions
 * and exemptions, then a ratio of totals 0375 and 0380 scales the computed tax and the amounts on
 * 0400 and 0405. Each result is written back through setLong or nsetLong, and later steps read the
 * returned values, so the statement order is the order of dependency.
 */
package Btax.fdey10;

import Btax.base.calc;

public class c200nr extends calc {
	
	public c200nr() { }
	
	public void docalc() {

		addTitle("Delaware 200NR State Taxes");
		// clear the amount fields the first time this form is calculated
		if (!B("rbFDE20_2010")) {
			// Field names run from mFDE20_0350 to mFDE20_0995 in steps of 5; the rbFDE20_2010 flag
			// set after the loop keeps this from running again on later passes.
			for (int i=350;i<999;i+=5) {
				setString("mFDE20_0"+i,"");		
			}
			setBoolean("rbFDE20_2010",true);      
		}
		  
		// ====================================== //
		// ======= Amount Calculation ============ //
		// ====================================== //
		
		setBoolean("rbFDE200NR",true);
		setBoolean("PDE200NR",true);
		setString("sFDE20_0300F1L10","TAXSOFTWAR");
		setString("sFDE20_0305F1L10","TAXSOFTWAR");
		setString("sFDE20_0305F11","1");
		// Preparer and contact strings are copied from other forms on every pass, so edits made
		// directly to these fields are overwritten.
		setString("sFDE20_0300F11L31",getString("rFPREP_1370"));
		setString("telFDE20_0300F42L10",getString("telFPREP_1420"));
		setString("sFDE20_0300F52L13",getString("chFPREP_1338"));

		setString("sFDE20_0310F31L50",getString("rEMAIL"));
		setString("sFDE20_0315F1L50",getString("rFSUM_0195"));
		
		// Runs only when none of the five status boxes is set, so a box already chosen is kept;
		// federal status 4 maps to box C5, and box C4 is never set here.
		if (! (B("rbFDE20_0305F12C1")||B("rbFDE20_0305F12C2")||B("rbFDE20_0305F12C3")||B("rbFDE20_0305F12C4")||B("rbFDE20_0305F12C5")) ) {
			// Federal status 1 or 5 checks box C1.
			if (B("rbF1040_FS1")||B("rbF1040_FS5"))
				setBoolean("rbFDE20_0305F12C1",true);
			else if (B("rbF1040_FS2"))
				setBoolean("rbFDE20_0305F12C2",true);
			else if (B("rbF1040_FS3"))
				setBoolean("rbFDE20_0305F12C3",true);
			else if (B("rbF1040_FS4"))
				setBoolean("rbFDE20_0305F12C5",true);
		}
    setBoolean("rbFDE20_0305F41",B("rbF1040_0772"));
    setBoolean("rbFDE20_0305F43",B("rbF1040_0774"));
    setBoolean("rbFDE20_0305F42",B("rbF1040_0776"));
    setBoolean("rbFDE20_0305F44",B("rbF1040_0778"));

		// Each field ending in 5 (0565, 0575, ...) copies a federal 1040 amount, while the field
		// after it (0570, 0580, ...) keeps what was entered; these form two columns, summed
		// separately on 0715 and 0720.
		long T0565 = setLong("mFDE20_0565", getLong("mF1040_0375"));
		long T0570 = getLong("mFDE20_0570");
		long T0575 = setLong("mFDE20_0575", getLong("mF1040_0380"));
		long T0580 = getLong("mFDE20_0580");
		long T0585 = setLong("mFDE20_0585", getLong("mF1040_0394"));
		long T0590 = getLong("mFDE20_0590");
		long T0595 = setLong("mFDE20_0595", getLong("mF1040_0420"));
		long T0600 = getLong("mFDE20_0600");
		long T0605 = setLong("mFDE20_0605", getLong("mF1040_0430"));
		long T0610 = getLong("mFDE20_0610");
		long T0615 = setLong("mFDE20_0615", getLong("mF1040_0440"));
		long T0620 = getLong("mFDE20_0620");
		long T0625 = setLong("mFDE20_0625", getLong("mF1040_0450"));
		long T0630 = getLong("mFDE20_0630");
		long T0635 = setLong("mFDE20_0635", getLong("mF1040_0470"));
		long T0640 = getLong("mFDE20_0640");
		long T0645 = setLong("mFDE20_0645", getLong("mF1040_0480"));
		long T0650 = getLong("mFDE20_0650");
		long T0655 = setLong("mFDE20_0655", getLong("mF1040_0495"));
		long T0660 = getLong("mFDE20_0660");
		long T0665 = setLong("mFDE20_0665", getLong("mF1040_0510"));
		long T0670 = getLong("mFDE20_0670");
		long T0675 = setLong("mFDE20_0675", getLong("mF1040_0520"));
		long T0680 = getLong("mFDE20_0680");
		long T0685 = setLong("mFDE20_0685", getLong("mF1040_0552"));
		long T0690 = getLong("mFDE20_0690");
		long T0695 = setLong("mFDE20_0695", getLong("mF1040_0557"));
		long T0700 = getLong("mFDE20_0700");
		long T0705 = setLong("mFDE20_0705", getLong("mF1040_0590"));
		long T0710 = getLong("mFDE20_0710");		
		long T0715 = setLong("mFDE20_0715", (T0565 + T0575 + T0585 + T0595 + T0605 + T0615 + T0625 + T0635 + T0645 + T0655 + T0665 + T0675 + T0685 + T0695 + T0705));
		long T0720 = setLong("mFDE20_0720", (T0570 + T0580 + T0590 + T0600 + T0610 + T0620 + T0630 + T0640 + T0650 + T0660 + T0670 + T0680 + T0690 + T0700 + T0710));
		long T0725 = setLong("mFDE20_0725", getLong("mF1040_0740"));
		long T0730 = getLong("mFDE20_0730");
		// Both columns subtract their adjustments (0725 copied from federal, 0730 entered), then
		// add the entered pairs 0745/0755 and 0750/0760.
		long T0735 = setLong("mFDE20_0735", T0715-T0725);
		long T0740 = setLong("mFDE20_0740", T0720-T0730);
		long T0745 = getLong("mFDE20_0745");
		long T0750 = getLong("mFDE20_0750");
		long T0755 = getLong("mFDE20_0755");
		long T0760 = getLong("mFDE20_0760");
		long T0765 = setLong("mFDE20_0765", T0745+T0755);
		long T0770 = setLong("mFDE20_0770", T0750+T0760);
		long T0775 = setLong("mFDE20_0775", T0735+T0765);
		long T0780 = setLong("mFDE20_0780", T0740+T0770);
		// 0835 and 0840 total the entered deductions for each column; 0845 and 0850 hold what
		// remains, written with nsetLong.
		long T0835 = setLong("mFDE20_0835", getLong("mFDE20_0785")+getLong("mFDE20_0795")+getLong("mFDE20_0805")+getLong("mFDE20_0815")+getLong("mFDE20_0825"));
		long T0840 = setLong("mFDE20_0840", getLong("mFDE20_0790")+getLong("mFDE20_0800")+getLong("mFDE20_0810")+getLong("mFDE20_0820")+getLong("mFDE20_0830"));
		long T0845 = nsetLong("mFDE20_0845", T0775-T0835);
		long T0850 = nsetLong("mFDE20_0850", T0780-T0840);
		long T0855 = getLong("mFDE20_0855");
		long T0865 = nsetLong("mFDE20_0865", T0850-getLong("mFDE20_0860"));
		long T0870 = nsetLong("mFDE20_0870", T0845-T0855);
		long T0880 = getLong("mFDE20_0880");
		long T0885 = getLong("mFDE20_0885");
		long T0895 = getLong("mFDE20_0895");
		long T0900 = getLong("mFDE20_0900");
		long T0350 = setLong("mFDE20_0350", T0870);
		long T0355;
		long T0370;
		// With rbFSCHA set, 0355 is 0875 (from mFSCHA_0520) plus 0880 and 0885, minus 0895 and
		// 0900, and box CB is checked; otherwise those fields are zeroed and 0355 is a fixed 6500
		// for status box C2 or 3250 for any other, with box CA checked.
		if (B("rbFSCHA")) {
			long T0875 = setLong("mFDE20_0875", getLong("mFSCHA_0520"));
			long T0890 = setLong("mFDE20_0890", T0875+T0880+T0885);
			long T0905 = nsetLong("mFDE20_0905", T0890-T0895-T0900);
			T0355 = setLong("mFDE20_0355",T0905);
			setBoolean("rbFDE20_0305F38CA",false);
			setBoolean("rbFDE20_0305F38CB",true);
		} else {
			setLong("mFDE20_0875",0);
			setLong("mFDE20_0890",0);
			nsetLong("mFDE20_0905",0);
			T0355 = setLong("mFDE20_0355",B("rbFDE20_0305F12C2") ? 6500 : 3250 );
			setBoolean("rbFDE20_0305F38CA",true);
			setBoolean("rbFDE20_0305F38CB",false);
		}
		  // Each of the four F4x boxes adds 2500; with two boxes set, 0360 is 5000.
		  long T0360 = setLong("mFDE20_0360",((B("rbFDE20_0305F41") ? 1: 0)+(B("rbFDE20_0305F42") ? 1: 0)+(B("rbFDE20_0305F43") ? 1: 0)+(B("rbFDE20_0305F44") ? 1: 0))*2500);
		  long T0365 = setLong("mFDE20_0365", T0355+T0360);
		  T0370 = nsetLong("mFDE20_0370", T0350-T0365);
		  // The code letter is "T" when 0370 is below 60000 and "S" from 60000 up.
		  setString("sFDE20_0305F21",(T0370<60000) ? "T" : "S");
		  double T0375 = setLong("mFDE20_0375",T0865);
		  double T0380 = setLong("mFDE20_0380",T0870);
		  // T9500 is 0375 over 0380 scaled by 10000, or 0 when 0380 is 0 so nothing divides by
		  // zero; 30000 over 60000 gives 5000, so 0390 below becomes half of 0385.
		  double T9500 =(T0380 != 0) ? (T0375*10000/T0380) : 0; 
		  setLong("mFDE20_9500",T9500);
		  
		long T0385 = setLong("mFDE20_0385",c200.CalcTax(T0370));
		long T0390 = setLong("mFDE20_0390",T0385*T9500/10000);
		long T0400;
		long T0405;
		long T0410;
		long T0415;
		long T0420;
		long T0425;
		long T0430;
		long T0435;
		long T0440;
		long T0445;
		long T0450;
		long T0455;
		long T0520;
		long T0560;
		long T9060;
	    long T9070;
	    long T9080;
	    long T0545;
	    long T0555;
	    long T0550;

		setLong("mFDE20_0305F17L2", getLong("mF1040_0355"));
		  
		  setLong("mFDE20_0305F15L2",getLong("mFDE20_0305F17L2"));
		  setLong("mFDE20_0305F19L2",0);
		  T9060 = setLong("mFDE20_9060",getLong("mFDE20_0305F17L2")*110);
		  T0400 = setLong("mFDE20_0400",T9500*(T9060/10000.0));
		  T9070 = setLong("mFDE20_9070",((B("rbFDE20_0305F39") ? 1: 0)+(B("rbFDE20_0305F40") ? 1: 0)));
		  T9080 = setLong("mFDE20_9080",110*T9070);
		  T0405 = setLong("mFDE20_0405",T9500*T9080/10000.0);
		  T0410 = getLong("mFDE20_0410");
		  T0415 = getLong("mFDE20_0415");
		  T0420 = setLong("mFDE20_0420",T0400+T0405+T0410+T0415);
		  // 0425 is 0390 less the sum of 0400, 0405 and the entered 0410 and 0415.
		  T0425 = nsetLong("mFDE20_0425",T0390-T0420);
		  
		  // 0445 totals the W-2 amount returned for "DE" with the entered 0435 and 0440.
		  T0430 = setLong("mFDE20_0430",getW2StateWithholding("DE"));
		  T0435 = getLong("mFDE20_0435");
		  T0440 = getLong("mFDE20_0440");
		  T0445 = setLong("mFDE20_0445",(T0430+T0435+T0440));
		  
		  T0520 = setLong("mFDE20_0520",getLongTotal("mFDE20_","0460,0465,0470,0475,0480,0485,0490,0495,0500,0505,0510,0515"));
		  
		  T0545 = getLong("mFDE20_0545");
		  T0550 = getLong("mFDE20_0550");
		  
		  // When 0425 exceeds 0445 the difference goes to 0450 and 0555 adds 0520 and 0550 to it,
		  // with 0455 and 0560 zeroed; otherwise, including when they are equal, the difference
		  // goes to 0455 and 0560 subtracts 0520, 0545 and 0550 from it, with 0450 and 0555
		  // zeroed.
		  if (T0425>T0445) {
			  T0450 = nsetLong("mFDE20_0450",T0425-T0445);
			  T0455 = nsetLong("mFDE20_0455",0);  
			  long T0555x = setLong("mFDE20_0555",T0450+T0520+T0550);
			  long T0560x = setLong("mFDE20_0560",0);
		  }  else {
			  T0450 = nsetLong("mFDE20_0450",0);
			  T0455 = nsetLong("mFDE20_0455",T0445-T0425);  
			  T0555 = setLong("mFDE20_0555",0);
			  T0560 = nsetLong("mFDE20_0560",T0455-T0520-T0545-T0550);
		  }
  
	
	}

}
