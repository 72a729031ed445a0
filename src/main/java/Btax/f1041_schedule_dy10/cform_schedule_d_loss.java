/*
 * Runs the capital loss carryover worksheet. It copies the 0580 income, the Schedule D loss on
 * 1760 and the 0560 amount into worksheet lines, then takes the smaller of that loss and the
 * adjusted income. For each Schedule D net amount (short-term 0790, long-term 1640) that is
 * negative, it computes a carryover, and it stores zeros for a net amount that is not negative.
 * Both carryovers go to mF1041_1761/1762 and A0509/A0514 and are echoed as messages.
 */
package Btax.f1041_schedule_dy10;

import Btax.base.calc;

public class cform_schedule_d_loss extends calc
{

	public void docalc() {
		addTitle("Form 1041 Schedule D - Capital Loss Carryover Worksheet");

		long shortTermLoss, longTermGain, shortTermOffset, shortTermCarryover;
		long longTermLoss, shortTermGain, remainingAllowance, longTermOffset, longTermCarryover;

		// Cleared first, so the keys read zero until the carryovers are written at the end.
		setLong("mF1041_1761",0);
		setLong("mF1041_1762",0);

		long taxableIncome = setLong("mFDCLW_0010", getLong("mF1041_0580"));
		
		long scheduleDLoss = setLong("mFDCLW_0020", getLong("mFSCHD_1760"));
		
		long form1041Line20 = setLong("mFDCLW_0030", getLong("mF1041_0560"));
		
		long adjustedTaxableIncome = nsetLong("mFDCLW_0040",taxableIncome + scheduleDLoss + form1041Line20);

		// With a 3000 loss and an adjusted income of 1200, this line holds 1200.
		long smallerOfLossOrIncome = setLong("mFDCLW_0050", Math.min(scheduleDLoss, adjustedTaxableIncome));  

		if(getLong("mFSCHD_0790") < 0) {
			shortTermLoss = setLong("mFDCLW_0060", -getLong("mFSCHD_0790"));
			longTermGain = nsetLong("mFDCLW_0070", getLong("mFSCHD_1640"));
			shortTermOffset = setLong("mFDCLW_0080", smallerOfLossOrIncome + longTermGain);
			shortTermCarryover = nsetLong("mFDCLW_0090",shortTermLoss-shortTermOffset);
		}
		else {
			shortTermLoss = setLong("mFDCLW_0060", 0);  
			longTermGain = setLong("mFDCLW_0070", 0);
			shortTermOffset = setLong("mFDCLW_0080", 0);
			shortTermCarryover = setLong("mFDCLW_0090", 0);
		}

		if(getLong("mFSCHD_1640") < 0) {
			longTermLoss = setLong("mFDCLW_0100", -getLong("mFSCHD_1640"));
			shortTermGain = nsetLong("mFDCLW_0110", getLong("mFSCHD_0790"));
			remainingAllowance = nsetLong("mFDCLW_0120", smallerOfLossOrIncome - shortTermLoss);  
			longTermOffset = setLong("mFDCLW_0130",shortTermGain + remainingAllowance);
			longTermCarryover = nsetLong("mFDCLW_0140", longTermLoss - longTermOffset);
		}
		else {
			longTermLoss = setLong("mFDCLW_0100", 0);
			shortTermGain = setLong("mFDCLW_0110", 0);
			remainingAllowance = setLong("mFDCLW_0120", 0);
			longTermOffset = setLong("mFDCLW_0130", 0);
			longTermCarryover = setLong("mFDCLW_0140", 0);
		}
		
		setLong("mF1041_1761",shortTermCarryover);
		setLong("mF1041_A0509",shortTermCarryover);
		setLong("mF1041_1762",longTermCarryover);
		setLong("mF1041_A0514",longTermCarryover);

		addMsg("1. Enter taxable income (or loss) from Form 1041, line 22",taxableIncome);
		addMsg("2. Enter loss from line 17 of Schedule D as a positive amount",scheduleDLoss);
		addMsg("3. Enter amount from Form 1041, line 20",form1041Line20);
		addMsg("4. Adjusted taxable income.",adjustedTaxableIncome);
		addMsg("5. Enter the smaller of line 2 or line 4",smallerOfLossOrIncome);
		addMsg("6. Enter the loss from Schedule D, line 5b, as a positive amount",shortTermLoss);
		addMsg("7. Etner gain, if any, from Schedule D, line 13",longTermGain);
		addMsg("8. Add lines 5 and 7",shortTermOffset);
		addMsg("9. Short-term capital loss carryover to 2010: ",shortTermCarryover);
		addMsg("10. Enter loss from Schedule D, line 13, as a positive amount",longTermLoss);
		addMsg("11. Enter gain, if any, from Schedule D, line 5",shortTermGain);
		addMsg("12. Subtract line 6 from line 5",remainingAllowance);
		addMsg("13. Add lines 11 and 12",longTermOffset);
		addMsg("14. Long-term capital loss carryover to 2010: ",longTermCarryover);
	}
	
}
