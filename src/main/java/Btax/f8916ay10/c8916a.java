/*
 * Totals reconciliation columns and posts four of them, with signs applied, to each return type
 * whose flag is set. Fixed-line totals come from getLongTotal over comma-separated suffix lists. A
 * repeating schedule is summed by walking indexed keys until the first null name. Its totals land
 * in 0760–0790, which the later getLongTotal lists include, so the loop must run before those
 * sums.
 */
package Btax.f8916ay10;

import Btax.base.calc;

public class c8916a extends calc {
	
	public void docalc() {
		addTitle("Form 8916A"
				
			);				
		
		setBoolean("rbF8916A",true);

		long totalA=setLong("mF8916A_1240",getLongTotal("mF8916A_","1000,1040,1080,1120,1160,1200"));
		long totalB=setLong("mF8916A_1250",getLongTotal("mF8916A_","1010,1050,1090,1130,1170,1210"));
		long totalC=setLong("mF8916A_1260",getLongTotal("mF8916A_","1020,1060,1100,1140,1180,1220"));
		long totalD=setLong("mF8916A_1270",getLongTotal("mF8916A_","1070,1110,1150,1190,1230"));
		
		long totalE=setLong("mF8916A_1500",getLongTotal("mF8916A_","1300,1340,1380,1420,1460"));
		long totalF=setLong("mF8916A_1510",getLongTotal("mF8916A_","1310,1350,1390,1430,1470"));
		long totalG=setLong("mF8916A_1520",getLongTotal("mF8916A_","1320,1360,1400,1440,1480"));
		long totalH=setLong("mF8916A_1530",getLongTotal("mF8916A_","1330,1370,1410,1450,1490"));
				
		long r0510=0;
		long r0520=0;
		long r0530=0;
		long r0540=0;
		
		int ndx=0;		
		// Rows are read as _0, _1 and so on; the first null name ends the scan, so rows after a
		// gap are not counted. With no rows, all four sums stay 0.
		while (isNull("sF8916AS1_0500_"+ndx)==false) {			
			r0510+=getLong("mF8916AS1_0510_"+ndx);
			r0520+=getLong("mF8916AS1_0520_"+ndx);
			r0530+=getLong("mF8916AS1_0530_"+ndx);
			r0540+=getLong("mF8916AS1_0540_"+ndx);					
			ndx+=1;			
		}
		long totalI=setLong("mF8916A_0760",r0510);
		long totalJ=setLong("mF8916A_0770",r0520);
		long totalK=setLong("mF8916A_0780",r0530);
		long totalL=setLong("mF8916A_0790",r0540);		
		
		long totalM=setLong("mF8916A_0820",getLongTotal("mF8916A_",
				"0030,0070,0110,0150,0190,0230,0270,0310,0350,0390,0430,0480,0520,0560,0600,0640,0680,0720,0760,0800"));
		long totalN=setLong("mF8916A_0830",getLongTotal("mF8916A_",
				"0040,0080,0120,0160,0200,0240,0280,0320,0360,0400,0440,0490,0530,0570,0610,0650,0690,0730,0770"));
		long totalO=setLong("mF8916A_0840",getLongTotal("mF8916A_",
				"0050,0090,0130,0170,0210,0250,0290,0330,0370,0410,0450,0500,0540,0580,0620,0660,0700,0740,0780"));
		long totalP=setLong("mF8916A_0850",getLongTotal("mF8916A_",
				"0060,0100,0140,0180,0220,0260,0300,0340,0380,0420,0470,0510,0550,0590,0630,0670,0710,0750,0790,0810"));
		
		// The form is flagged as used when any of the four column totals is nonzero.
		boolean pflag=totalM!=0 || totalN !=0 || totalO !=0 || totalP!=0;		
		
		setBoolean("P8916A",pflag);
		
		// M and P are posted negated, N and O as they are. The three checks are independent, so
		// each set flag gets its writes; 1120 and 1120S share the mF1SM3 prefix but use different
		// suffixes.
		if (B("rbF1065")) {
			setLong("mF16M3_1420",-totalM);
			setLong("mF16M3_1430",totalN);
			setLong("mF16M3_1440",totalO);
			setLong("mF16M3_1450",-totalP);
		}
		if (B("rbF1120")) {
			setLong("mF1SM3_1380",-totalM);
			setLong("mF1SM3_1390",totalN);
			setLong("mF1SM3_1400",totalO);
			setLong("mF1SM3_1410",-totalP);
		}
		if (B("rbF1120S")) {
			setLong("mF1SM3_1420",-totalM);
			setLong("mF1SM3_1430",totalN);
			setLong("mF1SM3_1440",totalO);
			setLong("mF1SM3_1450",-totalP);
		}
		
	}
	
}
