package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//2EZ return
//--------------------------------------

public class cmt2ez extends calc
{
	public void docalc()
	{
		// These lines copy preparer fields into the form header and fix its packing and block
		// list.
		setString("sFMT2G_0300F1L10", "TAXSOFTWAR");
		setString("sFMT2G_0300F11L31", getString("rFPREP_1340"));
		setString("telFMT2G_0300F42L10", getString("telFPREP_1420"));
		setString("sFMT2G_0300F52L13", getString("chFPREP_1338"));
		setString("sFMT2G_0305F1L1", "Z");
		setBoolean("rbFMT2G_BREAKFORMS", false);
		setBoolean("rbFMT2G_PACKEDFORMS", true);
		setString("sFMT2G_BLOCK", "0150,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205");
		
		addTitle("Montana Form 2EZ - Full Year Resident Short Form Individual Tax Return");
		setBoolean("rbFMT2EZ", true);
		setBoolean("PMT02", true);
		
		setString("sFMT2S_0305F1", "S");
		
		// Only FS1 and FS2 set these boxes, and other statuses leave both untouched. Both then
		// read false below, so the deduction bounds become 0.
		if (B("rbF1040_FS2"))
		{
			setBoolean("rbFMT02_0005C1", false);
			setBoolean("rbFMT02_0005C2", true);
		}
		else if (B("rbF1040_FS1"))
		{
			setBoolean("rbFMT02_0005C1", true);
			setBoolean("rbFMT02_0005C2", false);
		}
			
		// 0030 counts two boxes, so it ranges 0 to 2. The second box is set only when FS2 and
		// rbF1040_0163 are both true.
		long mFMT02_0030 = setLong("mFMT02_0030", 
			setLong("mFMT02_0015", setBoolean("rbFMT02_0010", B("rbF1040_0160")) ? 1:0) + 
			setLong("mFMT02_0025", setBoolean("rbFMT02_0020", B("rbF1040_FS2") && B("rbF1040_0163")) ? 1:0));
		
		long mFMT02_0070=setLong("mFMT02_0070", 
			(setLong("mFMT02_0050", setLong("mFMT02_0035", getLong("mF1040_0375")) + setLong("mFMT02_0040", getLong("mF1040_0380")) + setLong("mFMT02_0045", getLong("mF1040_0552"))) - 
			setLong("mFMT02_0065", getLong("mFMT02_0055")+getLong("mFMT02_0060"))));

		// The deduction is 20% of 0070, capped at 3810 (box C1) or 7620 (C2), with a floor of 1690
		// or 3380, plus 2040 per count. For example, C1 with 0070 = 30000 and a count of 1 gives
		// min(6000, 3810) = 3810, then 3810 + 2040 = 5850, so 0090 = 24150.
		long mFMT02_0090=nsetLong("mFMT02_0090", (mFMT02_0070-
			setLong("mFMT02_0085", setLong("mFMT02_0075", setLong("mFMT02_9025", Math.max(setLong("mFMT02_9015", Math.min(setLong("mFMT02_9005",  setLong("mFMT02_9000", mFMT02_0070)*.2),setLong("mFMT02_9010", B("rbFMT02_0005C1") ? 3810 : B("rbFMT02_0005C2") ? 7620 : 0  ))) , setLong("mFMT02_9020", B("rbFMT02_0005C1") ? 1690 : B("rbFMT02_0005C2") ? 3380 : 0)) )) + setLong("mFMT02_0080",  mFMT02_0030* 2040)  )));
		
		// The same cmt2.CalcTax table serves the 2S return.
		long mFMT02_0095 = setLong("mFMT02_0095", cmt2.CalcTax(mFMT02_0090));
		
		long mFMT02_0100 = setLong("mFMT02_0100", getStateWithholding("MT"));
		long mFMT02_0105 = setLong("mFMT02_0105", 140);
		// A positive 0110 means tax is still owed after withholding and the fixed 140.
		long mFMT02_0110 = setLong("mFMT02_0110", mFMT02_0095-mFMT02_0100-mFMT02_0105);
		
		long mFMT02_9030 = setLong("mFMT02_9030", mFMT02_0095);
		// 0115 is the smaller of 90% of tax and the entered 9065, times 0.0532, less 9080.
		long mFMT02_9045 = setLong("mFMT02_9045", mFMT02_9030 * .9);
		long mFMT02_9050 = setLong("mFMT02_9050", mFMT02_0100+mFMT02_0105);
		setLong("mFMT02_9060", mFMT02_9030 - mFMT02_9050);
		long mFMT02_0115 = setLong("mFMT02_0115", nsetLong("mFMT02_9085", 
			setLong("mFMT02_9075", setLong("mFMT02_9070", Math.min(mFMT02_9045, getLong("mFMT02_9065"))) * .0532) -
			 getLong("mFMT02_9080")));
		
		long mFMT02_0140 = setLong("mFMT02_0140", getLongTotal("mFMT02_", "0120,0125,0130,0135"));
		
		// The branch depends on 0110 alone, before 0115 and 0140 are combined. For example, 0110 =
		// -200, 0115 = 50 and 0140 = 30 give 0150 = 150 - 30 = 120.
		if (mFMT02_0110>0)
		{
			setLong("mFMT02_0145", (mFMT02_0110+mFMT02_0115) + mFMT02_0140);
			setLong("mFMT02_0150", 0);
		}
		else
		{
			setLong("mFMT02_0145", 0);
			setLong("mFMT02_0150", -(mFMT02_0110+mFMT02_0115) - mFMT02_0140);
		}
	}
}
