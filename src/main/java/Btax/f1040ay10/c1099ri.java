/*
 * Totals Form 1099-R entries into IRA and pension gross and taxable sums and writes them to four
 * Form 1040 fields, with a report message for each entry and each total. Entries are read by index
 * until rF1099RI_0020_i is null.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1099ri extends calc
{
    public void docalc()
    {
	int m0110 = 0;
	int m0115 = 0;
	int m0120 = 0;
	int m0125 = 0;

	addTitle("Form 1099-R, Distributions From Pensions, Annuities, Retirement or Profit-Sharing Plans, IRAs, Insurance Contracts, etc.");
	if (setBoolean("P1099RI", !isNull("rF1099RI_0020_0")))
	    for (int i = 0; !isNull("rF1099RI_0020_" + i); i++)
	    {
		addMsg(getString("rF1099RI_0020_" + i));
		// Codes containing an A in either case are left out of every total; rbF1099RI_0200 sends
		// an entry to the IRA sums, otherwise it goes to the pension sums.
		if (getString("sF1099RI_0190_" + i).toUpperCase().indexOf('A') == -1)
		    if (B("rbF1099RI_0200_" + i))
		    {
			long d0110 = getLong("mF1099RI_0110_" + i);
			long d0120 = getLong("mF1099RI_0120_" + i);
			if (B("rbF1099RI_T_" + i))
			{
			    if (B("rbF8606"))
				d0120 = 0;
			}
			else
			{
			    if (B("rbF8606S"))
				d0120 = 0;
			}
			// A gross equal to its taxable amount adds only the taxable part: 5000/5000 adds 0
			// gross and 5000 taxable.
			if (d0110 == d0120)
			    d0110 = 0;
			m0110 += d0110;
			m0120 += d0120;
		    }
		    else
		    {
			long d0110 = getLong("mF1099RI_0110_" + i);
			long d0120 = getLong("mF1099RI_0120_" + i);
			if (d0110 == d0120)
			    d0110 = 0;
			m0115 += d0110;
			m0125 += d0120;
		    }
	    }

	addMsg("IRA Distributions", m0110);
	setLong("mF1040_0475", m0110);
	addMsg("IRA Taxable Amount", m0120);
	setLong("mF1040_0485", m0115);
	addMsg("Pension and annuities Distributions", m0115);
	setLong("mF1040_0480", m0120);
	addMsg("Pension and annuities Taxable Amount", m0125);
	setLong("mF1040_0495", m0125);
    }
}
