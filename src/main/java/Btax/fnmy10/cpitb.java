/*
 * Fills in New Mexico Form PIT-B. It copies several mF1040_ values into its lines and adds
 * typed-in lines into two column totals, 0160 and 0165. It averages up to three ratios into 9255,
 * which scales 0150 into 0155, and sets a final ratio 9190 to 0185 over 0180. That ratio times the
 * tax that cpit1.CalcTax gives for the filing status and mFNMP1_0385 becomes 0200, which is copied
 * into mFNMP1_0390. Each ratio is also stored as text through cnm.fixFloatString.
 */
package Btax.fnmy10;

import Btax.base.calc;

public class cpitb extends calc
{
  public void docalc(){
   addTitle("New Mexico State Taxes Form PIT-B");
   setBoolean("rbFNMPITB",true);
   long mFNMPB_0070=setLong("mFNMPB_0070",getLong("mF1040_0375"));
   long mFNMPB_0075=getLong("mFNMPB_0075");
   // 0080 adds three sources and subtracts mFNMAJ_0050, so it reads PIT-ADJ input fields rather
   // than anything the PIT-ADJ calc derives.
   long mFNMPB_0080=setLong("mFNMPB_0080",
                        getLong("mF1040_0380")+
                        getLong("mF1040_0394")+
                        getLong("mFNMAJ_0135")-
                        getLong("mFNMAJ_0050"));
   long mFNMPB_0085=getLong("mFNMPB_0085");
   long mFNMPB_0090=setLong("mFNMPB_0090",
                        getLong("mF1040_0480")+
			getLong("mF1040_0495")+
                        getLong("mF1040_0557"));
   long mFNMPB_0095=getLong("mFNMPB_0095");
   long mFNMPB_0100=setLong("mFNMPB_0100",getLong("mF1040_0510"));
   long mFNMPB_0105=getLong("mFNMPB_0105");
   long mFNMPB_0110=setLong("mFNMPB_0110",getLong("mF1040_0450"));
   long mFNMPB_0115=getLong("mFNMPB_0115");
   long mFNMPB_0120=getLong("mFNMPB_0120");
   long mFNMPB_0125=getLong("mFNMPB_0125");
   long mFNMPB_0130=getLong("mFNMPB_0130");
   long mFNMPB_0135=getLong("mFNMPB_0135");
   long mFNMPB_0140=getLong("mFNMPB_0140");
   long mFNMPB_0145=getLong("mFNMPB_0145");
   long mFNMPB_0150=getLong("mFNMPB_0150");
   long mFNMPB_0200;
   long mFNMPB_0205=getLong("mFNMPB_0205");
   long mFNMPB_0210=getLong("mFNMPB_0210");
   // Each ratio yields 0 rather than dividing when its denominator is 0.
   double fFNMPB_9215=setDouble("fFNMPB_9215",
	                        mFNMPB_0205==0?0:
	                        1.0*mFNMPB_0210/mFNMPB_0205);
   setString("sFNMPB_0215", cnm.fixFloatString(fFNMPB_9215));
   long mFNMPB_0220=getLong("mFNMPB_0220");
   long mFNMPB_0225=getLong("mFNMPB_0225");
   double fFNMPB_9230=setDouble("fFNMPB_9230",
	                        mFNMPB_0220==0?0:
	                        1.0*mFNMPB_0225/mFNMPB_0220);
   setString("sFNMPB_0230", cnm.fixFloatString(fFNMPB_9230));
   long mFNMPB_0235=getLong("mFNMPB_0235");
   long mFNMPB_0240=getLong("mFNMPB_0240");
   double fFNMPB_9245=setDouble("fFNMPB_9245",
	                        mFNMPB_0235==0?0:
	                        1.0*mFNMPB_0240/mFNMPB_0235);
   setString("sFNMPB_0245", cnm.fixFloatString(fFNMPB_9245));
   double fFNMPB_9250=setDouble("fFNMPB_9250",
                               fFNMPB_9215+fFNMPB_9230+fFNMPB_9245);
   // Only ratios with a nonzero denominator are counted, so the average ignores absent ones. For
   // example, 0.5 and 0.3 with the third denominator 0 give 0.8 / 2 = 0.4, not 0.8 / 3.
   int ratioCount=(mFNMPB_0205==0?0:1)+
             (mFNMPB_0220==0?0:1)+
             (mFNMPB_0235==0?0:1);
   setString("sFNMPB_0250", cnm.fixFloatString(fFNMPB_9250));
   double fFNMPB_9255=setDouble("fFNMPB_9255",
	                       ratioCount==0?0:
	                       fFNMPB_9250*1.0/ratioCount);
   setString("sFNMPB_0255", cnm.fixFloatString(fFNMPB_9255));
   // The product is a double, passed to setLong.
   long mFNMPB_0155=setLong("mFNMPB_0155",mFNMPB_0150*fFNMPB_9255);
   long mFNMPB_0160=setLong("mFNMPB_0160",
			mFNMPB_0070+mFNMPB_0080+mFNMPB_0090+
			mFNMPB_0100+mFNMPB_0110+mFNMPB_0120+
			mFNMPB_0130+mFNMPB_0140+mFNMPB_0150);
   long mFNMPB_0165=setLong("mFNMPB_0165",
			mFNMPB_0075+mFNMPB_0085+mFNMPB_0095+mFNMPB_0105+
			mFNMPB_0115+mFNMPB_0125+mFNMPB_0135+mFNMPB_0145+
			mFNMPB_0155);
   long mFNMPB_0170=setLong("mFNMPB_0170",getLong("mF1040_0740"));
   long mFNMPB_0175=getLong("mFNMPB_0175");
   // 0180 is 0160 less the amount copied from mF1040_0740.
   long mFNMPB_0180=setLong("mFNMPB_0180",
	                	mFNMPB_0160-mFNMPB_0170);
   // 0185, which is 0165 minus 0175, is stored first and then divided by 0180 as a double, or 0 when 0180 is 0.
   long mFNMPB_0185=setLong("mFNMPB_0185",
				mFNMPB_0165-mFNMPB_0175);
   double fFNMPB_9190=setDouble("fFNMPB_9190",
	                    mFNMPB_0180==0?0:
	                    (double)mFNMPB_0185/mFNMPB_0180);
   setString("sFNMPB_0190",cnm.fixFloatString(fFNMPB_9190));
   // As in PIT-ADJ, the highest-numbered set status box wins, with 1 as the default.
   long filingStatus=1;
   if(B("rbFNMP1_0150C1"))filingStatus=1;
   if(B("rbFNMP1_0150C2"))filingStatus=2;
   if(B("rbFNMP1_0150C3"))filingStatus=3;
   if(B("rbFNMP1_0150C4"))filingStatus=4;
   if(B("rbFNMP1_0150C5"))filingStatus=5;
   // 0195 stores the CalcTax result, and 0200 scales it by 9190. For example, a ratio of 0.25 on a
   // tax of 2000 gives 500.
   mFNMPB_0200=setLong("mFNMPB_0200",
               fFNMPB_9190*setLong("mFNMPB_0195",
	      cpit1.CalcTax(
                     filingStatus,
	             getLong("mFNMP1_0385"))));
   setLong("mFNMP1_0390",mFNMPB_0200);
   setBoolean("PNMPB",true);
  }
}
