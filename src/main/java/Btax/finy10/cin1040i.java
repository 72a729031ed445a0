package Btax.finy10;

import Btax.base.calc;

/**
 * Runs the Indiana calculation with the IT-40EZ selected
 */
public class cin1040i extends calc
{
	public void docalc()
	{
		// If rbFIN40 is also set, cin still takes the full form and clears this flag.
		this.setBoolean("rbFIN40EZ",true);

		this.CallSub(new cin());
	}
}
