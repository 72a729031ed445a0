/*
 * Fills Montana Form 2S from 1040 data. It maps the filing status, counts exemptions, copies up to
 * ten dependents, and builds income 0425, which drives the deduction and tax through cmt2.CalcTax.
 * Payments are W-2 withholding plus the elderly credit when the cmt2ec subcalculation sets PMTEX.
 * The tax and payment totals end up in 0515 and 0520 as opposite differences.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//2S return
//--------------------------------------

public class cmt2s extends calc
{
	public void docalc()
	{
		// These lines write preparer data and the header fields. The block list goes under the
		// sFMT2G_BLOCK name, the same list the 2EZ calculation writes.
		setString("sFMT2S_0300F1L10", "TAXSOFTWAR");
		setString("sFMT2S_0300F11L31", getString("rFPREP_1340"));
		setString("telFMT2S_0300F42L10", getString("telFPREP_1420"));
		setString("sFMT2S_0300F52L13", getString("chFPREP_1338"));
		setString("sFMT2G_BLOCK", "0150,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205");
		setString("sFMT2S_0305F1L1", "S");
		setString("sFMT2S_0305F3L1", "1");
		setString("sFMT2S_0305F4L1", "X");
		setBoolean("rbFMT2S_BREAKFORMS", false);
		setBoolean("rbFMT2S_PACKEDFORMS", true);
		
		addTitle("Montana Form 2S - Full Year Resident Short Form Individual Tax Return");
		setBoolean("rbFMT2S", true);
		// 2S is flagged for printing and Form 02 is turned off.
		setBoolean("PMT2S", true);
		setBoolean("PMT02", false);
		
		setString("sFMT2S_0305F1", "Z");
		
		// The 1040 status is used only when none of boxes C1 to C3 is already checked. FS4 maps to
		// C4, which this test does not check.
		if (B("rbFMT2S_0305F2C1") || B("rbFMT2S_0305F2C2") || B("rbFMT2S_0305F2C3"))
		{
			//Filing status already set on the form
		}
		else if (B("rbF1040_FS2"))
		{
			setBoolean("rbFMT2S_0305F2C2", true);
		}
		else if (B("rbF1040_FS4"))
		{
			setBoolean("rbFMT2S_0305F2C4", true);
		}
		else if (B("rbF1040_FS1"))
		{
			setBoolean("rbFMT2S_0305F2C1", true);
		}
		
		// F7 is forced true, so this count is always at least 1 and at most 3.
		long mFMT2S_0305F10 = setLong("mFMT2S_0305F10", (setBoolean("rbFMT2S_0305F7", true)?1:0) + (setBoolean("rbFMT2S_0305F8", B("rbF1040_0772"))?1:0) + (setBoolean("rbFMT2S_0305F9", B("rbF1040_0774"))?1:0));
		
		// F11 follows box C2, and two more 1040 boxes add to it, giving 0 to 3.
		long mFMT2S_0305F21 = setLong("mFMT2S_0305F21", (setBoolean("rbFMT2S_0305F11", B("rbFMT2S_0305F2C2")) ? 1:0) + (setBoolean("rbFMT2S_0305F12", B("rbF1040_0776"))?1:0) + (setBoolean("rbFMT2S_0305F13", B("rbF1040_0778"))?1:0));
		
		// Slots 0 to 9 of the 1040 dependent names, descriptions and SSNs go to fixed field
		// positions in the same order.
		setString("sFMT2S_0305F22L9", getString("rF1040_0170_0"));
		setString("sFMT2S_0305F31L9", getString("rF1040_0170_1"));
		setString("sFMT2S_0305F40L9", getString("rF1040_0170_2"));
		setString("sFMT2S_0305F49L9", getString("rF1040_0170_3"));
		setString("sFMT2S_0305F58L9", getString("rF1040_0170_4"));
		setString("sFMT2S_0310F1L9", getString("rF1040_0170_5"));
		setString("sFMT2S_0310F10L9", getString("rF1040_0170_6"));
		setString("sFMT2S_0310F19L9", getString("rF1040_0170_7"));
		setString("sFMT2S_0310F28L9", getString("rF1040_0170_8"));
		setString("sFMT2S_0310F37L9", getString("rF1040_0170_9"));
		
		setString("sFMT2S_0310F46L9", getString("sF1040_0171_0"));
		setString("sFMT2S_0310F55L9", getString("sF1040_0171_1"));
		setString("sFMT2S_0310F64L9", getString("sF1040_0171_2"));
		setString("sFMT2S_0315F1L9", getString("sF1040_0171_3"));
		setString("sFMT2S_0315F10L9", getString("sF1040_0171_4"));
		setString("sFMT2S_0315F19L9", getString("sF1040_0171_5"));
		setString("sFMT2S_0315F28L9", getString("sF1040_0171_6"));
		setString("sFMT2S_0315F37L9", getString("sF1040_0171_7"));
		setString("sFMT2S_0315F46L9", getString("sF1040_0171_8"));
		setString("sFMT2S_0315F55L9", getString("sF1040_0171_9"));
		
		setString("ssnFMT2S_0315F64L9", getString("ssnF1040_0175_0"));
		setString("ssnFMT2S_0320F1L9", getString("ssnF1040_0175_1"));
		setString("ssnFMT2S_0320F10L9", getString("ssnF1040_0175_2"));
		setString("ssnFMT2S_0320F19L9", getString("ssnF1040_0175_3"));
		setString("ssnFMT2S_0320F28L9", getString("ssnF1040_0175_4"));
		setString("ssnFMT2S_0320F37L9", getString("ssnF1040_0175_5"));
		setString("ssnFMT2S_0320F46L9", getString("ssnF1040_0175_6"));
		setString("ssnFMT2S_0320F55L9", getString("ssnF1040_0175_7"));
		setString("ssnFMT2S_0320F64L9", getString("ssnF1040_0175_8"));
		setString("ssnFMT2S_0325F1L9", getString("ssnF1040_0175_9"));

		// Each relationship passes through DEPCode, and unmatched text becomes an empty code.
		setString("sFMT2S_0325F10L3", DEPCode(getString("sF1040_0177_0")));
		setString("sFMT2S_0325F13L3", DEPCode(getString("sF1040_0177_1")));
		setString("sFMT2S_0325F16L3", DEPCode(getString("sF1040_0177_2")));
		setString("sFMT2S_0325F19L3", DEPCode(getString("sF1040_0177_3")));
		setString("sFMT2S_0325F22L3", DEPCode(getString("sF1040_0177_4")));
		setString("sFMT2S_0325F25L3", DEPCode(getString("sF1040_0177_5")));
		setString("sFMT2S_0325F28L3", DEPCode(getString("sF1040_0177_6")));
		setString("sFMT2S_0325F31L3", DEPCode(getString("sF1040_0177_7")));
		setString("sFMT2S_0325F34L3", DEPCode(getString("sF1040_0177_8")));
		setString("sFMT2S_0325F37L3", DEPCode(getString("sF1040_0177_9")));
		
		// The total exemption count adds both box counts to three 1040 lines.
		long mFMT2S_0305F17L2 = setLong("mFMT2S_0305F17L2", mFMT2S_0305F10 + mFMT2S_0305F21 + setLong("mFMT2S_0305F15L2", getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350")));
		
		// Income 0425 is five 1040 groups less 0380, plus 0390, less subtractions 0395 to 0415. It
		// drives the deduction below: when C2 and C4 are both unchecked, 20% is kept between 1580
		// and 3560, otherwise between 3160 and 7120. For example, 0425 = 10000 gives 2000, then
		// 1900 per exemption is taken off before CalcTax.
		long mFMT2S_0425 = setLong("mFMT2S_0425",
			setLong("mFMT2S_0385",
			setLong("mFMT2S_0375",
	           setLong("mFMT2S_0350", getLong("mF1040_0375")) + setLong("mFMT2S_0355", getLong("mF1040_0380")) + setLong("mFMT2S_0360", getLong("mF1040_0394")) + setLong("mFMT2S_0365", getLong("mF1040_0480") + getLong("mF1040_0495") + getLong("mF1040_0557")) + setLong("mFMT2S_0370", getLong("mF1040_0420") + getLong("mF1040_0430") + getLong("mF1040_0552")))
			- setLong("mFMT2S_0380", getLong("mF1040_0740")))
			+ getLong("mFMT2S_0390")
			- setLong("mFMT2S_0420", 
				getLong("mFMT2S_0395") + getLong("mFMT2S_0400") + getLong("mFMT2S_0405") + getLong("mFMT2S_0410") + getLong("mFMT2S_0415")));
		
		//Standard deduction: 20% of income, capped, with a minimum
		long mFMT2S_0445 = setLong("mFMT2S_0445", 
			cmt2.CalcTax(
				nsetLong("mFMT2S_0440", 
					mFMT2S_0425 - 
					setLong("mFMT2S_0430", 
						Math.max(Math.min((long) (mFMT2S_0425*.2f), !B("rbFMT2S_0305F2C2") && !B("rbFMT2S_0305F2C4")  ? 3560 : 7120),  !B("rbFMT2S_0305F2C2") && !B("rbFMT2S_0305F2C4")  ? 1580 : 3160)) - 
					setLong("mFMT2S_0435", 1900*mFMT2S_0305F17L2)))
				);

		//**********************************************************************************************************************************************
		//Montana credits
		//**********************************************************************************************************************************************
	
		long mFMT2S_0450 = setLong("mFMT2S_0450", getW2StateWithholding("MT"));

		// cmt2ec writes PMTEX and mFMTEX_0115, and the next payment line reads both, so it must
		// run first.
		if (B("rbFMT2EC"))
		{
			//Run sub
			CallSub(new cmt2ec());
		}
		else
		{
			// With the subcalculation skipped, PMTEX false keeps any earlier 0115 out of 0455.
			setBoolean("PMTEX", false);
		}
		
		// Payments are W-2 withholding plus the credit, and the credit counts only when PMTEX is
		// true.
		long mFMT2S_0460 = setLong("mFMT2S_0460", mFMT2S_0450+setLong("mFMT2S_0455", B("PMTEX") ? getLong("mFMTEX_0115"):0));

		//**********************************************************************************************************************************************
		//Totals
		//**********************************************************************************************************************************************
		
		long mFMT2S_0510 = setLong("mFMT2S_0510", mFMT2S_0445+setLong("mFMT2S_0485", getLongTotal("mFMT2S_", "0465,0470,0475,0480"))+setLong("mFMT2S_0505", getLongTotal("mFMT2S_", "0490,0495,0500")));
		// 0515 and 0520 take the difference in opposite directions. For example, tax 1200 and
		// payments 1500 give 1200 - 1500 = -300 for 0515 and 300 for 0520.
		nsetLong("mFMT2S_0515", mFMT2S_0510-mFMT2S_0460);
		nsetLong("mFMT2S_0520", mFMT2S_0460-mFMT2S_0510);
		
	}	
	
	//DEP Code
	public static String DEPCode(String DepRelation)
	{
		// Matching ignores case, so "child" gives "CHI". Any other text returns the empty string,
		// and a null argument throws NullPointerException.
		String DepCode="";
		
		if (DepRelation.equalsIgnoreCase("CHILD"))
			DepCode="CHI";
		else if (DepRelation.equalsIgnoreCase("FOSTERCHILD"))
			DepCode="FOS";
		else if (DepRelation.equalsIgnoreCase("GRANDCHILD"))
			DepCode="GRC";
		else if (DepRelation.equalsIgnoreCase("GRANDPARENT"))
			DepCode="GRP";
		else if (DepRelation.equalsIgnoreCase("PARENT"))
			DepCode="PAR";
		else if (DepRelation.equalsIgnoreCase("BROTHER"))
			DepCode="BRO";
		else if (DepRelation.equalsIgnoreCase("SISTER"))
			DepCode="SIS";
		else if (DepRelation.equalsIgnoreCase("AUNT"))
			DepCode="AUN";
		else if (DepRelation.equalsIgnoreCase("UNCLE"))
			DepCode="UNC";
		else if (DepRelation.equalsIgnoreCase("NEPHEW"))
			DepCode="NEP";
		else if (DepRelation.equalsIgnoreCase("NIECE"))
			DepCode="NIC";
		else if (DepRelation.equalsIgnoreCase("NONE"))
			DepCode="NON";
		else if (DepRelation.equalsIgnoreCase("SON"))
			DepCode="SON";
		else if (DepRelation.equalsIgnoreCase("DAUGHTER"))
			DepCode="DAU";
		else if (DepRelation.equalsIgnoreCase("OTHER"))
			DepCode="OTH";
		return DepCode;
	}
	
}
