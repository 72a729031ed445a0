/*
 * Keeps the seven description pairs for indices 0 to 6 in step. Where sFSCHD_8001_n is still null
 * it is seeded from rFSCHD_8000_n, and then rFSCHD_8000_n is overwritten from sFSCHD_8001_n.
 */
package Btax.f1040_schedule_dy10;

import Btax.base.calc;

public class cschdi extends calc{

	public void docalc(){
		addTitle("Form 1040 Schedule D - Capital Gains Simplified");
		if (isNull("sFSCHD_8001_0")) setString("sFSCHD_8001_0",getString("rFSCHD_8000_0"));
		if (isNull("sFSCHD_8001_1")) setString("sFSCHD_8001_1",getString("rFSCHD_8000_1"));
		if (isNull("sFSCHD_8001_2")) setString("sFSCHD_8001_2",getString("rFSCHD_8000_2"));
		if (isNull("sFSCHD_8001_3")) setString("sFSCHD_8001_3",getString("rFSCHD_8000_3"));
		if (isNull("sFSCHD_8001_4")) setString("sFSCHD_8001_4",getString("rFSCHD_8000_4"));
		if (isNull("sFSCHD_8001_5")) setString("sFSCHD_8001_5",getString("rFSCHD_8000_5"));
		if (isNull("sFSCHD_8001_6")) setString("sFSCHD_8001_6",getString("rFSCHD_8000_6"));

		// This copy runs after the seeding, so once seeded, the 8001 values override any later
		// change to rFSCHD_8000.
		setString("rFSCHD_8000_0",getString("sFSCHD_8001_0"));
		setString("rFSCHD_8000_1",getString("sFSCHD_8001_1"));
		setString("rFSCHD_8000_2",getString("sFSCHD_8001_2"));
		setString("rFSCHD_8000_3",getString("sFSCHD_8001_3"));
		setString("rFSCHD_8000_4",getString("sFSCHD_8001_4"));
		setString("rFSCHD_8000_5",getString("sFSCHD_8001_5"));
		setString("rFSCHD_8000_6",getString("sFSCHD_8001_6"));

	}
}
