package Btax.f4797y10;

import Btax.base.calc;

public class cform_4797 extends calc
{
    @Override
	public void docalc()
	{
	    long line2360 = 0;
	    long line2370 = 0;
	    long line0600 = 0;
	    long line0610 = 0;
	    long line0615 = 0;
	    long line0620 = 0;
	    long line0650 = 0;
	    long line0670 = 0;
	    long line1250 = 0;
	    long line1260 = 0;
	    long line1270 = 0;
	    long line1280 = 0;
	    long line1300 = 0;
	    long line1310 = 0;
	    long line1340 = 0;
	    long value;
	    long value2;
	    long l;
	    // Becomes true when any row loop runs or a key total is nonzero, and is written to P4797
	    // near the end.
	    boolean onPage = false;
		addTitle("Form 4797 - Sales of Business Property");
		long line0750 = 0;
		long line1305 = 0;
		setBoolean("rbF4797", true);
	  	// Clears the per-row flags P4797_0, P4797_1 and so on, stopping at the first index where B
	  	// is false; the row loops below set the flag again for every row they visit.
	  	for(int A=0;B("P4797_" + A);++A)
	  	{
    		setBoolean("P4797_" + A, false);
	  	}
        // Walks rows from index 0 until the row key for i is null, so a gap in the numbering ends
        // the loop.
        for (int i = 0; !isNull("rF4797_1400_" + i); i++)
        {
            onPage = true;
       		value=0;
       		l = value;
       		setBoolean("P4797_" + i,true);
    		// sF4797_1421 is a single field that is rewritten for every row, so after the loop it
    		// reflects only the last row's date.
    		if (getString("dF4797_1420_" + i).equalsIgnoreCase("VARIOUS"))
    		{
    			setString("sF4797_1421", "VARIOUS");
    		}
    		else
    		{
    			setString("sF4797_1421", "");
    		}

    		// Each row computes 1460 = 1440 − 1450 and then 1470 = 1430 − 1460; the second value
    		// is kept in value2 as the row's gain. Example: 1430 = 10000, 1440 = 8000 and 1450 =
    		// 3000 give 1460 = 5000 and 1470 = 5000.
    		setLong("mF4797_1460_" + i
    		               , nErrGetLong("mF4797_1440_" + i)
    		               - nErrGetLong("mF4797_1450_" + i)
    		               );
    		value2 = setLong("mF4797_1470_" + i
    		               , nErrGetLong("mF4797_1430_" + i)
    		               - nErrGetLong("mF4797_1460_" + i)
    		               );
    		// Only the first nonzero among 1480, 1510, 1580, 1600 and 1620 picks a branch, and l
    		// holds what that branch stores, or 0 if none applies. Every branch except 1510 caps
    		// its amount at the gain in 1470; for example, 1480 = 7000 with 1470 = 5000 stores
    		// 1490 = 5000.
    		if ( getLong("mF4797_1480_" + i) != 0)
    		{
    		    l = setLong("mF4797_1490_" + i
                           , Math.min( getLong("mF4797_1480_" + i)
                                     , getLong("mF4797_1470_" + i)
                                     )
                          );
    		}
    		else if ( getLong("mF4797_1510_" + i) != 0)
    		{
    		    // 1520 is the gain less 1500, 1540 caps that at 1530, and 1560 adds 1510, 1540 and
    		    // 1550.
    		    setLong("mF4797_1520_" + i
    		                  , value2
    		                  - getLong("mF4797_1500_" + i)
    		                  );
    		    setLong("mF4797_1540_" + i
                              , Math.min( getLong("mF4797_1520_" + i)
                                        , getLong("mF4797_1530_" + i)
                                        )
                             );
    		    l = setLong("mF4797_1560_" + i
                          , getLong("mF4797_1510_" + i)
                          + getLong("mF4797_1540_" + i)
                          + getLong("mF4797_1550_" + i)
                          );
    		}
    		else if ( getLong("mF4797_1580_" + i) != 0 )
    		{
    		    l = setLong("mF4797_1590_" + i
                          , Math.min( getLong("mF4797_1470_" + i)
                                    , getLong("mF4797_1580_" + i)
                                    )
                         );
    		}
    		else if ( getLong("mF4797_1600_" + i) != 0 )
    		{
    		    l = setLong("mF4797_1610_" + i
                          , Math.min( getLong("mF4797_1470_" + i)
                                    , getLong("mF4797_1600_" + i)
                                    )
                         );
    		}
    		else if ( getLong("mF4797_1620_" + i) != 0 )
    		{
       		  l = setLong("mF4797_1630_" + i
                          , Math.min( getLong("mF4797_1470_" + i)
                                    , getLong("mF4797_1620_" + i)
                                    )
                         );
    		}

    		// Gains accumulate into 2360 and the selected recapture amounts into 2370.
    		line2360 = line2360 + value2;
    		line2370 = line2370 + l;
    	}
    	// 2380 is 2360 − 2370 and is copied into 0620 further down; for example, 2360 = 5000 and
    	// 2370 = 3000 give 2380 = 2000.
    	line2360 = setLong("mF4797_2360", line2360);
    	line2370 = setLong("mF4797_2370",line2370);
        l = setLong("mF4797_2380", line2360 - line2370);
        l = setLong("mF4797_2460", getLong("mF4797_2420") - getLong("mF4797_2440"));
        l = setLong("mF4797_2470", getLong("mF4797_2430") - getLong("mF4797_2450"));
        // Each row stores 0100 = 0070 + 0080 − 0090 and adds it straight into line0650, before the
        // other parts of 0650 are added.
        for (int i = 0; !isNull("rF4797_0040_" + i); i++)
        {
            onPage = true;
            setBoolean("P4797_" + i,true);
    		line0650 = line0650 + setLong("mF4797_0100_" + i
           		                                 , getLong("mF4797_0070_" + i)
                                                 + nErrGetLong("mF4797_0080_" + i)
                                                 - nErrGetLong("mF4797_0090_" + i)
           		                                 );
    		if (getString("dF4797_0060_" + i).equalsIgnoreCase("VARIOUS"))
    		{
    			setString("sF4797_0061", "VARIOUS");
    		}
    		else
    		{
    			setString("sF4797_0061", "");
    		}
    	}
    	// 0600 is copied from mF4684_1120 and checked against it at the end (an override may differ).
    	line0600 = setLong("mF4797_0600", getLong("mF4684_1120"));
    	// line0610 adds Form 6252 amounts 0280 + 0450 from the single form when its 1231 flag is
    	// set, and from each indexed copy whose own 1231 flag is set.
    	if (B("P6252") && B("rbF6252_1231"))
    	{
    		line0610 = getLong("mF6252_0280") + getLong("mF6252_0450");
    	}
    	if (B("P6252M"))
    	{
    	  for (int i=0; !isNull("rF6252_0020_" + i);i++)
    	  {
    	    if (B("rbF6252_1231_" + i))
    	    {
    	      line0610 += getLong("mF6252_0280_" + i) + getLong("mF6252_0450_" + i);
    	  	}
          	}
    	}
        line0610 = setLong("mF4797_0610", line0610);
        if (B("P8824") && B("rbF8824_1231"))
    	{
            line0615 = getLong("mF8824_0330");
        }
      	line0615 = setLong("mF4797_0615",line0615);
      	// 0620 is read back from the stored 2380 key rather than taken from the local value.
      	line0620 = setLong("mF4797_0620", getLong("mF4797_2380"));
      	line0650 = setLong("mF4797_0650",line0600 + line0610 + line0615 + line0620 + line0650);
      	if (line0650 != 0)
      	{
      		onPage = true;
      	}
        // Each row's 0750 = 0720 + 0730 − 0740 is added into line0750, which feeds 1340.
        for (int i = 0; !isNull("rF4797_0690_" + i); i++)
        {
            onPage = true;
       		setBoolean("P4797_" + i,true);
    		if (getString("dF4797_0710_" + i).equalsIgnoreCase("VARIOUS"))
    		{
    			setString("sF4797_0711", "VARIOUS");
    		}
    		else
    		{
    			setString("sF4797_0711", "");
    		}

    		line0750 = line0750 + setLong("mF4797_0750_" + i
    		                                   , nErrGetLong("mF4797_0720_" + i)
                                               + nErrGetLong("mF4797_0730_" + i)
                                               - nErrGetLong("mF4797_0740_" + i)
                                               );
    	}
        // For 1065 returns all three lines are zeroed. For 1120S returns, 0670 gets 0650 − 0660
        // only when 0660 is nonzero and 0650 is positive. If no return flag matches, the three
        // locals stay 0.
        if ( getBoolean("rbF1065") )
        {
            line0670 = setLong("mF4797_0670", 0);
            line1250 = setLong("mF4797_1250", 0);
            line1260 = setLong("mF4797_1260", 0);
        }
        else if( getBoolean("rbF1120S") )
        {
            value = getLong("mF4797_0660");
            if (value == 0 || line0650 <= 0)
            {
                line0670 = setLong("mF4797_0670", 0);
                line1250 = setLong("mF4797_1250", 0);
                line1260 = setLong("mF4797_1260", 0);
            }
            else
            {
                line0670 = nsetLong("mF4797_0670", - value + line0650);
                line1250 = setLong("mF4797_1250", 0);
                line1260 = setLong("mF4797_1260", 0);
            }
        }
        else if ( getBoolean("rbF1120") || getBoolean("rbF1041") || getBoolean("rbF1040"))
        {
            // A loss (0650 ≤ 0) is moved into 1250 as a positive amount, and a gain with 0660 at
            // zero goes to 0670. Otherwise 0670 = 0650 − 0660, and 1260 gets 0650 when the value
            // nsetLong returns is 0, or 0660 when it is not. Example: 0650 = 9000 and 0660 = 4000
            // give 0670 = 5000 and 1260 = 4000.
            value = getLong("mF4797_0660");
            if (value == 0 || line0650 <= 0)
            {
           	if ( line0650 <= 0)
           	{
                line0670 = setLong("mF4797_0670", 0);
                line1250 = setLong("mF4797_1250", - line0650);
                line1260 = setLong("mF4797_1260", 0);
	    	   		}
	            else
	            {
	                line0670 = setLong("mF4797_0670", line0650);
	                line1250 = setLong("mF4797_1250", 0);
	                line1260 = setLong("mF4797_1260", 0);
	           	}
            }
            else
            {
                line0670 = nsetLong("mF4797_0670", line0650 - value);
            	if (line0670 == 0 )
            	{
                line1250 = setLong("mF4797_1250", 0);
                line1260 = setLong("mF4797_1260", line0650);
            	}
            	else
            	{
                line1250 = setLong("mF4797_1250", 0);
                line1260 = setLong("mF4797_1260", value);
            	}
            }
        }
        // Only a positive 0670 sets rbFSCHD.
        if (line0670 > 0)
        {
            setBoolean("rbFSCHD", true);
            onPage = true;
        }
        line1270 = nsetLong("mF4797_1270", line2370);
        line1280 = setLong("mF4797_1280", getLong("mF4684_0950") + getLong("mF4684_1100"));
        // Unlike 0610, 1300 takes the Form 6252 amounts 0270 + 0440 without checking any 1231
        // flag.
        if (B("P6252"))
    	{
            line1300 = getLong("mF6252_0270") + getLong("mF6252_0440");
        }
     	if (B("P6252M"))
    	  {
    	  for (int i=0; !isNull("rF6252_0020_" + i);i++)
    	  {
    	line1300 += getLong("mF6252_0270_" + i)
    		+ getLong("mF6252_0440_" + i);
    	  }
          	}
        line1300 = setLong("mF4797_1300",line1300);
        if (B("P8824"))
    	{
     	line1305 = getLong("mF8824_0320");
     	if ( B("rbF8824_ORDINARY"))
     		{
            line1305 += getLong("mF8824_0330");
     	}
     }
      	line1305 = setLong("mF4797_1305",line1305);
      	line1310 = getLong("mF4797_1310");
		// Subtracting 1250 applies a loss that was stored there as a positive number. Example:
		// 0650 = −2000 stores 1250 = 2000, which lowers 1340 by 2000.
		line1340 = setLong("mF4797_1340",line0750 - line1250 + line1260 + line1270 + line1280 + line1300 + line1305 + line1310);
      	if (line1340 != 0)
      	{
      		onPage = true;
      	}
      	setBoolean("P4797", onPage);
      	// 1065 returns receive 1340 in mF1065_0330, 1040 returns get 1360 = 1340 − 1350, and every
      	// other return type zeroes 1350 and 1360.
      	if ( B("rbF1065") )
      	{
      	    setLong("mF1065_0330", line1340);
      	}
        else if ( B("rbF1040"))
        {
            setLong("mF4797_1360", line1340 - getLong("mF4797_1350"));
        }
        else
        {
        	setLong("mF4797_1350", 0);
        	setLong("mF4797_1360", 0);
        }
        if (B("P4684"))
    	{
            if (getLong("mF4797_0600")!=getLong("mF4684_1120"))
            {
            	addError("Must equal Form 4684 line 39","mF4797_0600");
            }
        }
     }

}
