/*
 * Copies a 1040 field and an EIN field into the form header, then forms two totals, each a
 * difference passed through nsetLong plus an added amount. P8915 is set when either total is
 * nonzero.
 */
package Btax.f8915y10;

import Btax.base.calc;

public class c8915 extends calc {

	public void docalc() {
		addTitle("Form 8915 - Qualified Hurricane Katrina Retirement Plan Distributions");
		setBoolean("rbF8915",true);
		
		setString("sF8915_0010",getString("rF1040_0060B"));
		setString("ssnF8915_0020",getString("einCOID"));
		
		long lineA=getLong("mF8915_0080")-getLong("mF8915_0090");
		long lineB=getLong("mF8915_0110");		
		long TotalA=nsetLong("mF8915_0100",lineA);
		long TotalB=setLong("mF8915_0120",TotalA+lineB);
		
		long lineC=getLong("mF8915_0230")-getLong("mF8915_0240");
		long lineD=getLong("mF8915_0260");
		long TotalC=nsetLong("mF8915_0250",lineC);
		long TotalD=setLong("mF8915_0270",TotalC+lineD);		
		
		
		setBoolean("P8915",TotalB!=0 || TotalD !=0);
	}
}
