package Btax.fetdy10;

import Btax.base.calc;

public class c1040esv2 extends calc {

	public void docalc() {
		
		addTitle("Form 1040ES Quarter 2 payment");
		// Rebuilds the four installments from 1200 and 1190 with the same split as c1040es,
		// summing to 1190.
		setLong("mF1040ES_0110",  getLong("mF1040ES_1200"));
		setLong("mF1040ES_0120",  (getLong("mF1040ES_1190") - getLong("mF1040ES_0110")) / 3);
		setLong("mF1040ES_0130",  (getLong("mF1040ES_1190") - getLong("mF1040ES_0110") - getLong("mF1040ES_0120")) / 2);
		setLong("mF1040ES_0140",  getLong("mF1040ES_1190") - getLong("mF1040ES_0110") - getLong("mF1040ES_0120") - getLong("mF1040ES_0130"));
		setBoolean("rbFPAY", true);
	}
}
