package Btax.fksy10;

import Btax.base.calc;

/**
 * Runs the Kansas calculation with the K-40 selected
 */
public class cks1040i extends calc
{
	public void docalc()
	{
		// Setting F3CR makes cks40 use the full tax instead of apportioning it.
		this.setBoolean("rbFKS40_0310F1CK",true);
		this.setBoolean("rbFKS40_0310F3CR",true);

		this.CallSub(new cks());
	}
}
