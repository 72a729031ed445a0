/*
 * Computes the two Mississippi Schedule B amounts, each being the federal Schedule 1 0290 or 0525
 * value less an entered amount, with PMS108B set only when the second result is positive.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class c108b extends calc
{
	public void docalc()
	{
		addTitle("Mississippi Schedule B");
		setBoolean("rbFMSSCHB", true);

		nsetLong("mFMS08_0155", 
				 setLong("mFMS08_0145", (B("PSCH1") || B("PSCHB")) ? getLong("mFSCH1_0290") : 0) - getLong("mFMS08_0150"));
    setBoolean("PMS108B", setLong("mFMS08_0170", 
                                  setLong("mFMS08_0160",  (B("PSCH1") || B("PSCHB"))? getLong("mFSCH1_0525") : 0) 
                                                          - getLong("mFMS08_0165")) > 0);
	}
}
