/*
 * Computes Form 4835 for each rental row keyed "rF4835_0001_"+i. Each row's income lines are
 * summed into 0150 and its expense lines into 0600, and the difference goes to 0610, with any loss
 * restated as a positive 0630. Before the expenses are summed, depreciation in 0190 is pulled from
 * the Form 4562 entry that find4562 matches to the row. Each row runs inside its own try block, so
 * an exception is printed and the next row still runs. P4835 is set when any row has positive net
 * income.
 */
package Btax.f4835y10;

import Btax.base.calc;

public class c4835 extends calc
{
	public void docalc()
	{
		long line0150;
		long line0600;
		long line0610;
		long line0630;
		addTitle("Form 4835 Farm Rental Income and Expenses");
		boolean onPage = false;
		setBoolean("rbF4835", true);
	for (int i = 0; !isNull("rF4835_0001_" + i); i++)
	{
		try
		{

    line0150 = setLong("mF4835_0150_" + i
	   		            , getLong("mF4835_0050_" + i)
	   		            + getLong("mF4835_0075_" + i)
                        + getLong("mF4835_0095_" + i)
                        + getLong("mF4835_0110_" + i)
                        + getLong("mF4835_0115_" + i)
                        + getLong("mF4835_0122_" + i)
                        + getLong("mF4835_0126_" + i)
                        + getLong("mF4835_0140_" + i)
                        );

    // Row 0 looks up "Form 4835," and later rows look up, for example, "Form 4835-2, " for i = 2.
    String myTable="Form 4835,";
    if (i>0)
    	{
    	myTable = "Form 4835-" + i + ", ";
    	}

	int TableIndex = find4562(myTable);
	// A negative index means no 4562 entry matched, and 0190 keeps its entered value. A match
	// clears 0001 and 0002 on that entry, sets its REF flag and copies its 0770 into 0190; this
	// must happen before 0600 is summed.
	if(TableIndex >= 0)
    	{
    		setString("sF4562_0001_"+TableIndex,"");
    		setString("sF4562_0002_"+TableIndex,"");
    	    setBoolean("rbF4562_REF_"+TableIndex, true);
    		setLong("mF4835_0190_"+i,getLong("mF4562_0770_"+TableIndex));
    	}

    line0600 = setLong("mF4835_0600_" + i
	   		            , getLong("mF4835_0165_" + i)
	   		            + getLong("mF4835_0170_" + i)
                        + getLong("mF4835_0180_" + i)
                        + getLong("mF4835_0185_" + i)
                        + getLong("mF4835_0190_" + i)
                        + getLong("mF4835_0200_" + i)
                        + getLong("mF4835_0210_" + i)
                        + getLong("mF4835_0220_" + i)
                        + getLong("mF4835_0230_" + i)
                        + getLong("mF4835_0240_" + i)
                        + getLong("mF4835_0250_" + i)
                        + getLong("mF4835_0260_" + i)
                        + getLong("mF4835_0270_" + i)
                        + getLong("mF4835_0280_" + i)
                        + getLong("mF4835_0320_" + i)
                        + getLong("mF4835_0330_" + i)
                        + getLong("mF4835_0335_" + i)
                        + getLong("mF4835_0340_" + i)
                        + getLong("mF4835_0350_" + i)
                        + getLong("mF4835_0370_" + i)
                        + getLong("mF4835_0380_" + i)
                        + getLong("mF4835_0390_" + i)
	   		             + getLong("mF4835_0400_" + i)
                        + getLong("mF4835_0410_" + i)
                        + getLong("mF4835_0430_" + i)
                        + getLong("mF4835_0450_" + i)
                        + getLong("mF4835_0470_" + i)
                        + getLong("mF4835_0490_" + i)
                        + getLong("mF4835_0510_" + i)
                        + getLong("mF4835_0512_" + i)
                        + getLong("mF4835_0514_" + i)
                        );

    // Example: 0150 = 3000 and 0600 = 5000 give 0610 = −2000 and 0630 = 2000, while a non-negative
    // 0610 stores 0630 = 0.
    line0610 = setLong("mF4835_0610_" + i
                       , line0150 - line0600
                       );
    if ( line0610 < 0 )
    {
    line0630 = setLong("mF4835_0630_" + i
                       , - line0610
                       );
    }
    else
    {
    line0630 = setLong("mF4835_0630_" + i
                       , 0
                       );
    }

    addMsg("31. Total expenses", line0600);
	addMsg("32. Net farm rental income or (loss)", line0610);
	// A row with zero or a loss never sets onPage by itself.
	if ( line0610 > 0 )
		{
	    onPage = true;
		}
	addMsg("33c. Deductible loss", line0630);

		}
		catch (Exception err)
		{
			// Values stored earlier in the failing row stay as they were, and the loop continues
			// with the next row.
			System.out.println("oops = " + err.toString());
		}
	}

	// Written once after all rows, so a single profitable row is enough to mark the page.
	setBoolean("P4835",onPage);

	}

}
