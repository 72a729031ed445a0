/*
 * Computes investment credit recapture. It finds the original credit from basis and rate, counts
 * the full years between two dates, and picks a recapture percentage from those years. It then
 * adds at-risk tax and subtracts the entered portion of the original credit to get the tax
 * increase. Results go to their fields, the lines are added as messages, and the P4255 flag is set
 * only when the increase is positive.
 */
package Btax.f4255y10;

import Btax.base.calc;

import java.util.Date;

public class c4255 extends calc {
	public void docalc() {
		addTitle("Form 4255, Recapture of Investment Credit");
		this.setBoolean("rbF4255", true);
		long otherRecapture = 0L;
		long lineTotal = 0L;

		long originalCredit; //  Credit basis multiplied by the credit percentage
		// The rate is entered as a percent, so a basis of 50000 at 10 gives a credit of 5000.
		originalCredit = this.setLong("mF4255_0080", this.getLong("mF4255_0023") * this.getFloat("fF4255_0020") / 100.0F);

		Date startDate = this.getDate("dF4255_0084");
		Date endDate = this.getDate("dF4255_0090");
		long fullYears = 0L;
		// When either date is missing, the year count stays 0, which later selects 100 percent.
		if (startDate != null && endDate != null) {
			// Put the dates in order
			if (startDate.after(endDate)) {
				Date swap = startDate;
				startDate = endDate;
				endDate = swap;
			}
			// Count only completed years between the two dates
			fullYears = endDate.getYear() - startDate.getYear();
			// A year counts only once its anniversary is reached, so 2008-06-15 to 2010-06-14
			// gives 2 - 1 = 1.
			if (endDate.getMonth() < startDate.getMonth()) {
				fullYears -= 1L;
			} else if (endDate.getMonth() == startDate.getMonth() && endDate.getDate() < startDate.getDate()) {
				fullYears -= 1L;
			}
		}
		long yearsInService;
		yearsInService = this.nsetLong("mF4255_0100", fullYears);

		double startPercent = 0.0;
		double recapturePercent;
		// Each completed year lowers the rate by 20 points, and 5 or more years fall to the
		// default of 0.
		switch ((int) yearsInService) {
			case 0:
				recapturePercent = 100.0;
				break;
			case 1:
				recapturePercent = 80.0;
				break;
			case 2:
				recapturePercent = 60.0;
				break;
			case 3:
				recapturePercent = 40.0;
				break;
			case 4:
				recapturePercent = 20.0;
				break;
			default:
				recapturePercent = 0.0;
				break;
		}
		double percent;
		percent = this.setFloat("fF4255_0110", (float) recapturePercent);

		long extraTax = 0L;

		long tentativeRecapture;
		// Line _0120 is the credit times the percent, so 5000 at 80 percent gives 4000, which also
		// becomes the tentative total.
		tentativeRecapture = this.nsetLong("mF4255_0490", otherRecapture + this.setLong("mF4255_0120", originalCredit * percent / 100.0));

		long atRiskTax;
		atRiskTax = this.getLong("mF4255_0500");

		long totalRecapture;
		totalRecapture = this.setLong("mF4255_0510", tentativeRecapture + atRiskTax);

		long creditPortion;
		creditPortion = this.getLong("mF4255_0520");
		// The error is only recorded, and the subtraction below still runs with the entered
		// amount.
		if (creditPortion > totalRecapture) {
			this.addError("You can not enter more than line 11.", "mF4255_0520");
		}

		long totalTaxIncrease;
		totalTaxIncrease = this.nsetLong("mF4255_0530", totalRecapture - creditPortion);

		pFlag("P4255", totalTaxIncrease > 0L);

		addMsg("9. Tenative total recapture tax", tentativeRecapture);
		addMsg("10. Tax from property ceasing to be at risk", atRiskTax);
		addMsg("11. Total recaputure tax", totalRecapture);
		addMsg("12. Portion of original credit", creditPortion);
		addMsg("13. Total tax increase", totalTaxIncrease);
	}
}
