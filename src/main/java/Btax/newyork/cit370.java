/*
 * Sets up the IT-370 form. It marks the form and stores a comma list of line codes in
 * sFNY40_BLOCK. It computes 9060 from five entries and sets PNY370 from two fields, then writes
 * false to each of the other New York form flags listed.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit370 extends calc {
	public void docalc (){
		setString("sFNY40_0305F1L6","IT-370");
		addTitle("New York IT-370");
		setString("sFNY40_BLOCK","0150,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205");
		setBoolean("rbFNYIT370",true);
		// The value returned for 9040 feeds 9060 directly: 400 + 300 + 200 + 100 − 250 = 750.
		nsetLong("mFNY370_9060",
			setLong("mFNY370_9040",
			getLong("mFNY370_9000")+
			getLong("mFNY370_9010")+
			getLong("mFNY370_9020")+
			getLong("mFNY370_9030"))-
			getLong("mFNY370_9050"));

		// PNY370 needs either a positive 2040 or a non-null 2050.
		setBoolean("PNY370",(getLong("mFNY370_2040") > 0 || !isNull("sFNY370_2050")));

		// These flags are written false after PNY370, so of the flags set in this method only
		// PNY370 can end up true.
		setBoolean("PNY360",false);

		setBoolean("PNY112C",false);
		setBoolean("PNY112R",false);
		setBoolean("PNY150",false);
		setBoolean("PNY201",false);
		setBoolean("PNY21A",false);
		setBoolean("PNY203",false);
		setBoolean("PNY23A",false);
		setBoolean("PNY23BA",false);
		setBoolean("PNY23BB",false);
		setBoolean("PNYIT203C",false);
		setBoolean("PNY2105",false);
		setBoolean("PNY212",false);
		setBoolean("PNY212A",false);
		setBoolean("PNY214",false);
		setBoolean("PNY215",false);
		setBoolean("PNY216",false);
		setBoolean("PNY217",false);
		setBoolean("PNY219",false);
		setBoolean("PNY220",false);
		setBoolean("PNY230",false);
		setBoolean("PNY249",false);
		setBoolean("PNY272",false);
		setBoolean("PNY280",false);
  }
}
