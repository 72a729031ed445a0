/*
 * Fills in one state form's fields from values already held in a shared field store, many of them
 * copied from other forms' fields, then works a chain of amounts in a fixed order. Each amount in
 * the chain adds or subtracts a schedule total. A tax comes from CalcTax's bracket tables, amounts
 * are subtracted from it, and summed withholding and payments are compared with the total owed,
 * which fills one of two sets of result fields. Each optional schedule runs through CallSub only
 * when its checkbox is set; otherwise its presence flag is cleared and its total zeroed. Either
 * way the total is read back from the store afterwards, because a sub-calculation writes its
 * result there rather than returning it.
 */
package Btax.foky10;

import Btax.base.calc;

import java.util.Date;

/**
 * Every value lives in the store reached through the inherited get and set methods, so this class
 * keeps no fields of its own.
 */
public class c511 extends calc {

	public c511 () {}

	/**
	 * Runs in one fixed order because later steps read back amounts that earlier steps or
	 * sub-calculations stored under the same keys.
	 */
	public void docalc() {

		setString("sFOK51_0300F1L10","TAXSOFTWAR");
		setString("sFOK51_0300F11L31",getString("rFPREP_1340"));
		setString("sFOK51_0300F42L10",getString("telFPREP_1420"));
		setString("sFOK51_0300F52L13",getString("chFPREP_1338"));

		setString("sFOK51_0305F5","R");

		// Each N box is written as the negation of its Y box, so exactly one of each pair is set
		// after this runs.
		setBoolean("rbFOK51_0305F6CN",!B("rbFOK51_0305F6CY"));
		setBoolean("rbFOK51_0305F7CN",!B("rbFOK51_0305F7CY"));
		setBoolean("rbFOK51_0305F22CY",B("rbFSCHA"));
		setBoolean("rbFOK51_0305F22CN",!B("rbFOK51_0305F22CY"));
		setString("sFOK51_0305F27L15",getString("sF1040_1322"));

		setString("sFOK51_0305F42L15",getString("sF1040_1327"));
		setBoolean("rbFOK51_0305F26CY",B("rbF1040_1303"));
		setBoolean("rbFOK51_0305F26CN",B("rbF1040_1305"));

		Date dPrimaryDOB = getDate("dF1040_0020");
		Date dSecondaryDOB = getDate("dF1040_0040");
		// The code records which birth dates are present: neither gives a blank, only the primary
		// gives "P", only the secondary gives "S", and both give "B".
		setString("sFOK51_0305F70",(dPrimaryDOB == null && dSecondaryDOB == null ?
			" " : (dPrimaryDOB != null && dSecondaryDOB == null ?
			"P" : (dPrimaryDOB == null && dSecondaryDOB != null ?
			"S" : "B"))));

		// These totals are zeroed before any sub-calculation runs, so mFOK51_0420 and mFOK51_0650
		// stay 0 unless a later step writes them; the credit total further down reads them back
		// from the store.
		setString("sFOK51_0305F62L2","");
		setString("sFOK51_0305F71L2","");
		setString("sFOK51_0305F73L2","");
		setLong("mFOK51_0510",0);
		setLong("mFOK51_0420",0);
		setLong("mFOK51_0650",0);

		Date dPeriodBeginDate = getDate("dFOK51_9605");

		if (dPeriodBeginDate != null){
			// getYear counts from 1900, so a begin date in 2007 gives 107 + 1900 = 2007 and stores
			// "07"; years outside 2005 to 2010, or no date at all, leave the field untouched.
			if (dPeriodBeginDate.getYear()+1900==2005)
			setString("sFOK51_0305F2L2","05");
			else if (dPeriodBeginDate.getYear()+1900==2006)
			setString("sFOK51_0305F2L2","06");
			else if (dPeriodBeginDate.getYear()+1900==2007)
			setString("sFOK51_0305F2L2","07");
			else if (dPeriodBeginDate.getYear()+1900==2008)
			setString("sFOK51_0305F2L2","08");
			else if (dPeriodBeginDate.getYear()+1900==2009)
			setString("sFOK51_0305F2L2","09");
			else if (dPeriodBeginDate.getYear()+1900==2010)
			setString("sFOK51_0305F2L2","10");
		}

		addTitle("Oklahoma State Taxes");
		setBoolean("rbFOK511",true);

		setBoolean("POK511",true);
		// The status is copied only when none of the five boxes is already checked, so a user's
		// choice is kept; the first set federal status wins.
		if (!(B("rbFOK51_0305F4C1") || B("rbFOK51_0305F4C2") || B("rbFOK51_0305F4C3") || B("rbFOK51_0305F4C4") || B("rbFOK51_0305F4C5")))
			if (B("rbF1040_FS1")) 
				setBoolean("rbFOK51_0305F4C1",true);
			else if (B("rbF1040_FS2")) 
				setBoolean("rbFOK51_0305F4C2",true);
			else if (B("rbF1040_FS3")) 
				setBoolean("rbFOK51_0305F4C3",true);
			else if (B("rbF1040_FS4")) 
				setBoolean("rbFOK51_0305F4C4",true);
			else if (B("rbF1040_FS5")) 
				setBoolean("rbFOK51_0305F4C5",true);


		setBoolean("rbFOK51_0055B",B("rbFOK51_0305F4C3"));

		// The source box depends on whether rbF1040EZ is set; F11 below follows the same split but
		// is forced false unless rbF1040_FS2 is set.
		setBoolean("rbFOK51_0305F8", B("rbF1040EZ") ? !B("rbF1040_0770") : B("rbF1040_0160"));
		setBoolean("rbFOK51_0305F11", B("rbF1040_FS2") ? 
										(B("rbF1040EZ")) ? !B("rbF1040_0775") : B("rbF1040_0163") : false); 

		setBoolean("rbFOK51_0305F10", B("rbF1040_0774"));
		setBoolean("rbFOK51_0305F13", B("rbF1040_0778"));
		setBoolean("rbFOK51_0305F57", B("rbF1040_0772"));
		setBoolean("rbFOK51_0305F58", B("rbF1040_0776"));
		long mFOK51_0350 = setLong("mFOK51_0350",getLong("mF1040_0750"));
		// The income limit depends on status: C1 15000, C2 25000, C3 12500, any other 19000. For
		// example, C1 with mFOK51_0350 = 14000 sets F9, while 15000 does not.
		setBoolean("rbFOK51_0305F9", B("rbFOK51_0305F57") ? 
			( B("rbFOK51_0305F4C1") ? mFOK51_0350 < 15000 :
			          B("rbFOK51_0305F4C2") ? mFOK51_0350 < 25000 :
			          B("rbFOK51_0305F4C3") ? mFOK51_0350 < 12500 :
				    mFOK51_0350 < 19000 ) : false);
		setBoolean("rbFOK51_0305F12", B("rbFOK51_0305F58") ? 
			( B("rbFOK51_0305F4C2") ? mFOK51_0350 < 25000 : false ) : false);

		// The count is F14 + F15 + F16L2 + F18L2, where F14 and F15 each count up to three boxes;
		// for example, F8 and F10 set with F9 clear gives F14 = 2.
		setLong("mFOK51_0305F20L2", 
			setLong("mFOK51_0305F14",(B("rbFOK51_0305F8") ? 1 : 0) +
				     (B("rbFOK51_0305F9") ? 1 : 0) +
				     (B("rbFOK51_0305F10") ? 1 : 0)) +
			setLong("mFOK51_0305F15",(B("rbFOK51_0305F11") ? 1 : 0) +
					 (B("rbFOK51_0305F12") ? 1 : 0) +
					 (B("rbFOK51_0305F13") ? 1 : 0)) + 
			setLong("mFOK51_0305F16L2",getLong("mF1040_0240") + 
				getLong("mF1040_0247")) + 
			setLong("mFOK51_0305F18L2",getLong("mF1040_0350")));

		// The sub-calculation is expected to store mFOK51_0370 itself, so the value is re-read
		// from the store in both branches.
		long mFOK51_0370;
		if (B("rbFOK511A"))
		   CallSub(new c511sa());
		else {//OK511A
			setBoolean("POK511A",false);
			mFOK51_0370 = setLong("mFOK51_0370",0);
		}
		mFOK51_0370 = getLong("mFOK51_0370");

		long mFOK51_0375;
		boolean bTooLow = false;
		long mFOK51_0380;
		long mFOK51_0430;

		// The floor depends on status and the rbF1040_0772 and rbF1040_0774 boxes. For example, C2
		// with both boxes gives 17900 + 1050 + 1050 = 20000, so an amount of 19000 is too low.
		// With no status box the floor is 0, so only a negative amount counts.
		if (mFOK51_0350 < 
			( B("rbFOK51_0305F4C1") ? (8950 + (B("rbF1040_0772") ? 1350 : 0)) :
				B("rbFOK51_0305F4C2") ? (17900 + (B("rbF1040_0772") ? 1050 : 0)
							    + (B("rbF1040_0774") ? 1050 : 0)) :
				B("rbFOK51_0305F4C3") ? 3500 :
				B("rbFOK51_0305F4C4") ? (11500 + (B("rbF1040_0772") ? 1350 : 0)) :
				B("rbFOK51_0305F4C5") ? (14400 + (B("rbF1040_0772") ? 1050 : 0)) : 0 )) {
			// bTooLow also zeroes the deduction, the exemption amount and their sum further down.
			bTooLow = true;
			mFOK51_0375 = nsetLong("mFOK51_0375",0);
		} else
			mFOK51_0375 = nsetLong("mFOK51_0375",mFOK51_0350 - mFOK51_0370);
  
		mFOK51_0380 = getLong("mFOK51_0380");
		long mFOK51_9600 = nsetLong("mFOK51_9600",mFOK51_0375 - mFOK51_0380);

		long mFOK51_0645;
		if (B("rbFOK511B"))
			CallSub(new c511sb());
		else {//OK511B
			setBoolean("POK511B",false);
			mFOK51_0645 = setLong("mFOK51_0645",0);
		}
		mFOK51_0645 = getLong("mFOK51_0645");

		mFOK51_0430 = nsetLong("mFOK51_0430",mFOK51_9600 + mFOK51_0645);

		long mFOK51_0460;
		long mFOK51_0455;

		if (B("rbFOK511C"))
			CallSub(new c511sc());
		else {//OK511C
			setBoolean("POK511C",false);
			mFOK51_0455 = setLong("mFOK51_0455",0);
		}
		mFOK51_0455 = getLong("mFOK51_0455");

		mFOK51_0460 = nsetLong("mFOK51_0460",mFOK51_0430 - mFOK51_0455);

		long mFOK51_0465;
		long mFOK51_0470;
		// With no too-low flag and no rbFSCHA, C1 or C3 gives 5700, C4 gives 8400, and any other
		// status gives 11400.
		long mFOK51_0405 = setLong("mFOK51_0405",
			bTooLow ? 0 :
				B("rbFSCHA") ? getLong("mFSCHA_0520") - getLong("mFSCHA_0110") :
					( B("rbFOK51_0305F4C3") | B("rbFOK51_0305F4C1") ? 5700 :
						B("rbFOK51_0305F4C4") ? 8400 : 11400 ));
		// Each counted exemption is worth 1000, so a count of 3 gives 3000.
		long mFOK51_0410 = setLong("mFOK51_0410",bTooLow ? 0 : ((long) 1000 * getLong("mFOK51_0305F20L2") ));
		if (B("rbFOK511D"))
			CallSub(new c511sd());
		else //OK511D
			setBoolean("POK511D",false);

		// When the POK511D flag is set, the amount already stored in mFOK51_0465 is kept;
		// otherwise it is rebuilt from the two amounts above.
		if (B("POK511D"))
			mFOK51_0465 = getLong("mFOK51_0465");
		else 
			mFOK51_0465 = setLong("mFOK51_0465",bTooLow ? 0 : mFOK51_0410 + mFOK51_0405);
		mFOK51_0470 = nsetLong("mFOK51_0470",mFOK51_0460 - mFOK51_0465);
		// Statuses C1 and C3 use table 'N' and every other status uses 'M'; the two boxes below
		// record that same choice, so exactly one is set.
		long mFOK51_0485 = setLong("mFOK51_0485", CalcTax((!B("rbFOK51_0305F4C1") && !B("rbFOK51_0305F4C3") ? 'M' : 'N') ,mFOK51_0470));
		setBoolean("rbFOK51_0305F23CM",!B("rbFOK51_0305F4C1") && !B("rbFOK51_0305F4C3"));
		setBoolean("rbFOK51_0305F23CN",B("rbFOK51_0305F4C1") || B("rbFOK51_0305F4C3"));
		long mFOK51_0490;
		// When mFOK51_0430 is at least mFOK51_0350, this amount is computed here: 0 above 100000
		// in mF1040_0770, otherwise 20 percent of mFSCH2_0339. Only when mFOK51_0430 is below
		// mFOK51_0350 does it come from the optional schedule.
		if (mFOK51_0430 >= mFOK51_0350)
			mFOK51_0490 = setLong("mFOK51_0490",getLong("mF1040_0770") > 100000 ? 
							 0.0 : 0.2 * getLong("mFSCH2_0339"));
		else {
			if (B("rbFOK511E"))
				CallSub(new c511se());
			else {
				setBoolean("POK511E",false);
				mFOK51_0490 = setLong("mFOK51_0490",0);
			}
			mFOK51_0490 = getLong("mFOK51_0490");
		}
		long mFOK51_0495;
		if (B("rbFOK511TX"))
			CallSub(new c511tx());
		else {//OK511TX
			setBoolean("POK511TX",false);
			mFOK51_0495 = setLong("mFOK51_0495",0);
		}
		mFOK51_0495 = getLong("mFOK51_0495");

		setLong("mFOK51_0860",0);

		long mFOK51_0510;
		if (B("rbFOK511CR"))
			CallSub(new c511cr());
		else {//OK511CR
			setBoolean("POK511CR",false);
			mFOK51_0510 = setLong("mFOK51_0510",0);
		}
		mFOK51_0510 = getLong("mFOK51_0510");
		long mFOK51_0420 = getLong("mFOK51_0420");
		long mFOK51_9510 = setLong("mFOK51_9510",mFOK51_0510 + mFOK51_0420 + getLong("mFOK51_0650"));

		// The tax is reduced by the two amounts above and by the summed total mFOK51_9510.
		long mFOK51_0520 = nsetLong("mFOK51_0520",mFOK51_0485 - mFOK51_0490 - mFOK51_0495 - mFOK51_9510);

		long mFOK51_0820 = 0;
		// The three options are checked in order, and only the first one set is used. 9900 takes 7
		// percent of mFOK51_0350 less 9925. 9905 takes 9935 plus 7 percent of 9940, less 9955.
		// 9910 sets rbFOK51_9700 and adds nothing. With none set, mFOK51_0820 stays 0 and
		// rbFOK51_9700 is left as it was.
		if (B("rbFOK51_9900")) {
			setBoolean("rbFOK51_9700",false);
			getLong("mFOK51_9915");
			long mFOK51_9920 = setLong("mFOK51_9920",mFOK51_0350 * 0.07);
			long mFOK51_9925 = getLong("mFOK51_9925");
			
			mFOK51_0820 = nsetLong("mFOK51_9930",mFOK51_9920 - mFOK51_9925);
		}
		else if (B("rbFOK51_9905")) {
			setBoolean("rbFOK51_9700",false);
			long mFOK51_9935 = getLong("mFOK51_9935");
			long mFOK51_9940 = getLong("mFOK51_9940");
			long mFOK51_9945 = setLong("mFOK51_9945",mFOK51_9940 * 0.07);

			long mFOK51_9950 = setLong("mFOK51_9950",mFOK51_9935 + mFOK51_9945);
			long mFOK51_9955 = getLong("mFOK51_9955");

			mFOK51_0820 = nsetLong("mFOK51_9960",mFOK51_9950 - mFOK51_9955);
		}
		else if (B("rbFOK51_9910")) {
			setBoolean("rbFOK51_9700",true);
			mFOK51_0820 = 0;
		}

		// mFOK51_0820 is stored here from whichever branch ran, and the total owed is its sum with
		// mFOK51_0520.
		long mFOK51_9710 = setLong("mFOK51_9710",mFOK51_0520 + nsetLong("mFOK51_0820",mFOK51_0820));
		long mFOK51_0525 = setLong("mFOK51_0525",getW2StateWithholding("OK"));
		long mFOK51_0530 = getLong("mFOK51_0530");
		long mFOK51_0535 = getLong("mFOK51_0535");

		long mFOK51_0545;
		if (B("rbFOK538H"))
			CallSub(new c538h());
		else {//OK538H
			setBoolean("POK538H",false);
			mFOK51_0545 = setLong("mFOK51_0545",0);
		}
		mFOK51_0545 = getLong("mFOK51_0545");

		long mFOK51_0550;
		if (B("rbFOK538S"))
			CallSub(new c538s());
		else {//OK538S
			setBoolean("POK538S",false);
			mFOK51_0550 = setLong("mFOK51_0550",0);
		}
		mFOK51_0550 = getLong("mFOK51_0550");
		long mFOK51_0540 = getLong("mFOK51_0540");
		long mFOK51_0795;
		long mFOK51_0555;

		// This mirrors the branch above: when mFOK51_0430 is at least mFOK51_0350, the amount is 5
		// percent of mF1040_1180, and otherwise it comes from the optional schedule.
		if (mFOK51_0430 >= mFOK51_0350)
			mFOK51_0795 = setLong("mFOK51_0795",0.05 * getLong("mF1040_1180"));
		else  {
			if (B("rbFOK511F"))
				CallSub(new c511sf());
			else {
				setBoolean("POK511F",false);
				mFOK51_0795 = setLong("mFOK51_0795",0	);
			}
			mFOK51_0795 = getLong("mFOK51_0795");
		}

		mFOK51_0555 = setLong("mFOK51_0555",mFOK51_0525 + mFOK51_0530 + mFOK51_0535 + mFOK51_0545 + mFOK51_0550 + mFOK51_0540 + mFOK51_0795);

		nsetLong("mFOK51_0560",mFOK51_0555 - mFOK51_9710);
		long mFOK51_0565 = getLong("mFOK51_0565");

		long mFOK51_9730;
		if (B("rbFOK511G"))
			CallSub(new c511sg());
		else {//OK511G
			setBoolean("POK511G",false);
			mFOK51_9730 = setLong("mFOK51_9730",0);
		}
		mFOK51_9730 = getLong("mFOK51_9730");

		long mFOK51_0605 = getLong("mFOK51_0605");
		long mFOK51_0610 = getLong("mFOK51_0610");

		// If payments exceed the total owed, the excess less mFOK51_9740 goes to 0595; for
		// example, 1200 against 1000 with 50 in mFOK51_0565 and 0 in 9730 gives 150. Otherwise the
		// shortfall goes to 0600 and, with 0605 and 0610 added, to 0615; for example, 800 against
		// 1000 with 10 and 5 gives 215. Equal amounts take the second branch, with 0600 = 0.
		if (mFOK51_0555 > mFOK51_9710) {
			setLong("mFOK51_0595",nsetLong("mFOK51_0560",mFOK51_0555 - mFOK51_9710) - 
					   setLong("mFOK51_9740",mFOK51_0565 + mFOK51_9730));
			setLong("mFOK51_0600",0);
			setLong("mFOK51_0615",0);
		}
		else {
			nsetLong("mFOK51_0560",0);
			setLong("mFOK51_9740",0);
			setLong("mFOK51_0595",0);
			setLong("mFOK51_0615",setLong("mFOK51_0600",mFOK51_9710 - mFOK51_0555) + 
				mFOK51_0605 +
				mFOK51_0610);
		}
	}
	
	/**
	 * Returns the tax for an amount from one of four bracket tables picked by a letter; docalc
	 * passes only 'M' or 'N', and any other letter returns 0.
	 */
	public static long CalcTax(char WhichTable,long mAmount) {

		long mAmount2 = mAmount;
		long mReturn = 0;
		// Amounts under 25 become 0. Amounts under 50000 are snapped to the middle of their
		// 50-wide band, so 10010 becomes 10000 + 25 = 10025. Amounts of 50000 or more are used as
		// they are.
		if (mAmount2 < 25)
			mAmount2 = 0;
		else if (mAmount2 < 50000)
			mAmount2 = mAmount / 50 * 50 + 25;

		// Each band adds its rate times the excess over the band floor to that floor's cumulative
		// tax. Adding 0.49 before the cast to long rounds fractions of .51 or more up and drops
		// the rest. For example, 'M' on 10000 uses 10025 and gives (10025 - 9800) * 0.04 + 159 =
		// 168.
		if (WhichTable == 'R') {
			// The zero test uses the unrounded amount, while the bands use the snapped one.
			if (mAmount <= 0)
				mReturn = 0;
			else if (mAmount2 <= 2000)
				mReturn = (long) (mAmount2 * 0.005 + 0.49);
			else if (mAmount2 <= 5000)
				mReturn = (long) ((mAmount2-2000)*0.01+10.00 + 0.49);
			else if (mAmount2 <= 7500)
				mReturn = (long) ((mAmount2-5000)*0.02+40.00 + 0.49);
			else if (mAmount2 <= 8900)
				mReturn = (long) ((mAmount2-7500)*0.03+90.00 + 0.49);
			else if (mAmount2 <= 10400)
				mReturn = (long) ((mAmount2-8900)*0.04+132.00 + 0.49);
			else if (mAmount2 <= 12000)
				mReturn = (long) ((mAmount2-10400)*0.05+192 + 0.49);
			else if (mAmount2 <= 13250)
				mReturn = (long) ((mAmount2-12000)*0.06+272 + 0.49);
			else if (mAmount2 <= 15000)
				mReturn = (long) ((mAmount2-13250)*0.07+347 + 0.49);
			else if (mAmount2 <= 18000)
				mReturn = (long) ((mAmount2-15000)*0.08+469.50 + 0.49);
			else if (mAmount2 <= 24000)
				mReturn = (long) ((mAmount2-18000)*0.09+709.5 + 0.49);
			else if (mAmount2 <= 50000)
				mReturn = (long) ((mAmount2-24000)*0.10+1249.5 + 0.49);
			else
				mReturn = (long) ((mAmount2-50000)*0.10+3850 + 0.49);
		}
		else if (WhichTable == 'S') {
			if (mAmount <= 0)
				mReturn = 0;
			else if (mAmount2 <= 1000)
				mReturn = (long) (mAmount2 * 0.005 + 0.49);
			else if (mAmount2 <= 2500)
				mReturn = (long) ((mAmount2-1000)*0.01+5.00 + 0.49);
			else if (mAmount2 <= 3750)
				mReturn = (long) ((mAmount2-2500)*0.02+20.00 + 0.49);
			else if (mAmount2 <= 4900)
				mReturn = (long) ((mAmount2-3750)*0.03+45.00 + 0.49);
			else if (mAmount2 <= 6100)
				mReturn = (long) ((mAmount2-4900)*0.04+79.50 + 0.49);
			else if (mAmount2 <= 7500)
				mReturn = (long) ((mAmount2-6100)*0.05+127.50 + 0.49);
			else if (mAmount2 <= 9000)
				mReturn = (long) ((mAmount2-7500)*0.06+197.50 + 0.49);
			else if (mAmount2 <= 10500)
				mReturn = (long) ((mAmount2-9000)*0.07+287.50 + 0.49);
			else if (mAmount2 <= 12500)
				mReturn = (long) ((mAmount2-10500)*0.08+392.50 + 0.49);
			else if (mAmount2 <= 16000)
				mReturn = (long) ((mAmount2-12500)*0.09+552.5 + 0.49);
			else if (mAmount2 <= 50000)
				mReturn = (long) ((mAmount2-16000)*0.10+867.5 + 0.49);
			else
				mReturn = (long) ((mAmount2-50000)*0.10+4267.5 + 0.49);
		}						
		else if (WhichTable == 'M') {
			if (mAmount <= 0)
				mReturn = 0;
			else if (mAmount2 <= 2000)
				mReturn = (long) (mAmount2 * 0.005 + 0.49);
			else if (mAmount2 <= 5000)
				mReturn = (long) ((mAmount2-2000)*0.01+10.00 + 0.49);
			else if (mAmount2 <= 7500)
				mReturn = (long) ((mAmount2-5000)*0.02+40.00 + 0.49);
			else if (mAmount2 <= 9800)
				mReturn = (long) ((mAmount2-7500)*0.03+90.00 + 0.49);
			else if (mAmount2 <= 12200)
				mReturn = (long) ((mAmount2-9800)*0.04+159.00 + 0.49);
			else if (mAmount2 <= 15000)
				mReturn = (long) ((mAmount2-12200)*0.05+255.00 + 0.49);
			else
				mReturn = (long) ((mAmount2-15000)*0.055+395.00 + 0.49);
		}
		else if (WhichTable == 'N') {
			// For example, 'N' on 3000 snaps to 3025, which falls in the 2500 to 3750 band: 525 *
			// 0.02 + 20 = 30.5, plus 0.49 gives 30.99, truncated to 30.
			if (mAmount <= 0)
				mReturn = 0;
			else if (mAmount2 <= 1000)
				mReturn = (long) (mAmount2 * 0.005 + 0.49);
			else if (mAmount2 <= 2500)
				mReturn = (long) ((mAmount2-1000)*0.01+5.00 + 0.49);
			else if (mAmount2 <= 3750)
				mReturn = (long) ((mAmount2-2500)*0.02+20.00 + 0.49);
			else if (mAmount2 <= 4900)
				mReturn = (long) ((mAmount2-3750)*0.03+45.00 + 0.49);
			else if (mAmount2 <= 7200)
				mReturn = (long) ((mAmount2-4900)*0.04+79.50 + 0.49);
			else if (mAmount2 <= 8700)
				mReturn = (long) ((mAmount2-7200)*0.05+171.50 + 0.49);
			else
				mReturn = (long) ((mAmount2-8700)*0.055+246.5 + 0.49);
		}
		return mReturn;
	}

}
