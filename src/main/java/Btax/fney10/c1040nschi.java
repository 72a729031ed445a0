/*
 * Totals Nebraska Schedule I: additions in 0555 (9405 less 9415, plus 0535 to 0550) and
 * subtractions in 0605 (federal 0420, 0565, 0570 to 0595, and the total of 0815 to 0850 in 0600).
 * It sets PNE1040NSCHI only when either total is positive, and c1040 checks that flag before using
 * these totals.
 */
package Btax.fney10;

import Btax.base.calc;

public class c1040nschi	extends calc
{
		public void docalc()
		{
		addTitle("Nebraska Schedule I");
	
		setBoolean("rbFNE1040NSCHI",  true);
		
		long mFNE40_0530=0;
		long mFNE40_0535=0;
		long mFNE40_0540=0;
		long mFNE40_0545=0;
		long mFNE40_0550=0;
		long mFNE40_0555=0;
		
		mFNE40_0530=getLong("mFNE40_9405");
		mFNE40_0530=nsetLong("mFNE40_0530",
							mFNE40_0530-getLong("mFNE40_9415"));
		
		mFNE40_0535=getLong("mFNE40_0535");
		mFNE40_0540=getLong("mFNE40_0540");
		mFNE40_0545=getLong("mFNE40_0545");
		mFNE40_0550=getLong("mFNE40_0550");
		
		mFNE40_0555=setLong("mFNE40_0555",
						mFNE40_0530+
						mFNE40_0535+
						mFNE40_0540+
						mFNE40_0545+
						mFNE40_0550
						);
		long mFNE40_0565=0;
		long mFNE40_0605=0;
		// The local variable first holds 0560 plus 0565, where 9450 is 9435 times the percent in
		// 9445: 2000 at 50 gives 1000.
		mFNE40_0565=
					setLong("mFNE40_0560",
							getLong("mF1040_0420"))+
					setLong("mFNE40_0565",
							getLong("mFNE40_9425")+
							setLong("mFNE40_9450",
									getLong("mFNE40_9435")*
									getLong("mFNE40_9445")/100f));
		mFNE40_0565=mFNE40_0565+
								getLong("mFNE40_0570")+
								getLong("mFNE40_0575")+
								getLong("mFNE40_0580")+
								getLong("mFNE40_0585")+
								getLong("mFNE40_0590")+
								getLong("mFNE40_0595")+
								setLong("mFNE40_0600",
										getLongTotal("mFNE40_","0815,0820,0825,0830,0835,0840,0845,0850"));
			
		mFNE40_0605=setLong("mFNE40_0605",mFNE40_0565);
		setBoolean("PNE1040NSCHI",  (mFNE40_0555>0||mFNE40_0605>0));

		}
}
