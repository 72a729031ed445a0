/*
 * Syncs entry rows 0–6 with the sFSCHD_8001_<i> fields and then runs a new cform_1041_schedule_d
 * on them. Each null sFSCHD_8001 field is first seeded from the current rFSCHD_8000 value, so the
 * copy back leaves that row with its existing value; the full calculation reads the rows only
 * after both steps.
 */
package Btax.f1041_schedule_dy10;

import Btax.base.calc;

public class cschdi extends calc
{
	public void docalc() {
		addTitle("Form 1041 Schedule D - Capital Gains Simplified");

    	if(isNull("sFSCHD_8001_0")) setString("sFSCHD_8001_0",getString("rFSCHD_8000_0"));
    	if(isNull("sFSCHD_8001_1")) setString("sFSCHD_8001_1",getString("rFSCHD_8000_1"));
    	if(isNull("sFSCHD_8001_2")) setString("sFSCHD_8001_2",getString("rFSCHD_8000_2"));
    	if(isNull("sFSCHD_8001_3")) setString("sFSCHD_8001_3",getString("rFSCHD_8000_3"));
    	if(isNull("sFSCHD_8001_4")) setString("sFSCHD_8001_4",getString("rFSCHD_8000_4"));
    	if(isNull("sFSCHD_8001_5")) setString("sFSCHD_8001_5",getString("rFSCHD_8000_5"));
    	if(isNull("sFSCHD_8001_6")) setString("sFSCHD_8001_6",getString("rFSCHD_8000_6"));

		setString("rFSCHD_8000_0",getString("sFSCHD_8001_0"));
		setString("rFSCHD_8000_1",getString("sFSCHD_8001_1"));
		setString("rFSCHD_8000_2",getString("sFSCHD_8001_2"));
		setString("rFSCHD_8000_3",getString("sFSCHD_8001_3"));
		setString("rFSCHD_8000_4",getString("sFSCHD_8001_4"));
		setString("rFSCHD_8000_5",getString("sFSCHD_8001_5"));
		setString("rFSCHD_8000_6",getString("sFSCHD_8001_6"));
		
	    CallSub(new cform_1041_schedule_d());		
	}
}
