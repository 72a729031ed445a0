package Btax.f6781y10;

import Btax.base.calc;

import java.util.Date;

/**
 *  Form 6781
 */
public class c6781 extends calc
{
	/**
	 * Form 6781
	 */
    public void docalc()
    {
        addTitle("Form 6781 Gain and Losses From Section 1256 Contracts and Straddles");
        boolean showSchedule = false;
        setBoolean("rbF6781", true);
        if (B("rbF6781_I"))
		{
            showSchedule = true;
            // Sums three fields that share the mF6781_ prefix; 0170 is built the same way, and
            // 0180 is 0170 minus 0160.
            long oK160 = setLong("mF6781_0160", getLongTotal("mF6781_", "0080,0110,0140"));
            long oK170 = setLong("mF6781_0170", getLongTotal("mF6781_", "0090,0120,0150"));
            long oK180 = setLong("mF6781_0180", oK170 - oK160);
            long oK210 = setLong("mF6781_0210", oK180 + getLong("mF6781_0200"));
            if(B("rbF1065") || B("rbF1120S"))
            {
                setLong("mF6781_0235", 0);
                setLong("mF6781_0240", 0);
                setLong("mF6781_0250", 0);
            }
            else
            {
            	long oK235 = setLong("mF6781_0235",  oK210 + getLong("mF6781_0220"));
            	// An 0235 of 1000 gives 400 in 0240 and 600 in 0250.
            	setLong("mF6781_0240", oK235 * 0.4);
            	setLong("mF6781_0250", oK235 * 0.6);
            }
        }
		if (B("rbF6781_II")) 
		{
			showSchedule = true;
			// Fields 0320 and 0410 are stored first because the next two steps read them back
			// through getLong.
			nsetLong("mF6781_0320", getLong("mF6781_0310") - getLong("mF6781_0300"));
			nsetLong("mF6781_0410", getLong("mF6781_0400") - getLong("mF6781_0390"));
			long oK340 = nsetLong("mF6781_0340", getLong("mF6781_0320") - getLong("mF6781_0330"));
			long oK430 = nsetLong("mF6781_0430", getLong("mF6781_0410") - getLong("mF6781_0420"));
			long oK460 = 0;
			long oK470 = 0;
			Date dD280 = getDate("dF6781_0280");
			Date dD290 = getDate("dF6781_0290");
			// If either date is missing, the amount goes into neither 0460 nor 0470.
			if (dD280 != null && dD290 != null) 
			{
				if (CGShort(dD280, dD290))
					oK460 += oK340;
				else
					oK470 += oK340;
			}
			Date dD370 = getDate("dF6781_0370");
			Date dD380 = getDate("dF6781_0380");
			if (dD370 != null && dD380 != null) 
			{
				if (CGShort(dD370, dD380))
					oK460 += oK430;
				else
					oK470 += oK430;
			}
			setLong("mF6781_0460", oK460);
			setLong("mF6781_0470", oK470);
			// The 0520 and 0590 pairs follow the same pattern, sorted into 0640 or 0650 by their
			// own date pairs.
			long oK540 = nsetLong("mF6781_0540", getLong("mF6781_0520") - getLong("mF6781_0530"));
			long oK610 = nsetLong("mF6781_0610", getLong("mF6781_0590") - getLong("mF6781_0600"));
			long oK640 = 0;
			long oK650 = 0;
			Date dD500 = getDate("dF6781_0500");
			Date dD510 = getDate("dF6781_0510");
			if (dD500 != null && dD510 != null) 
			{
				if (CGShort(dD500, dD510))
					oK640 += oK540;
				else
					oK650 += oK540;
			}
			Date dD570 = getDate("dF6781_0570");
			Date dD580 = getDate("dF6781_0580");
			if (dD570 != null && dD580 != null) 
			{
				if (CGShort(dD570, dD580))
					oK640 += oK610;
				else
					oK650 += oK610;
			}
			setLong("mF6781_0640", oK640);
			setLong("mF6781_0650", oK650);
		}
        if (B("rbF6781_III")) 
		{
            showSchedule = true;
            nsetLong("mF6781_0710", getLong("mF6781_0690") - getLong("mF6781_0700"));
            nsetLong("mF6781_0760", getLong("mF6781_0740") - getLong("mF6781_0750"));		
            nsetLong("mF6781_0810", getLong("mF6781_0790") - getLong("mF6781_0800"));
        }
		setBoolean("P6781", showSchedule);
    }		
}
