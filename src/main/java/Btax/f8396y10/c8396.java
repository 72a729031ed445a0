package Btax.f8396y10;

import Btax.base.calc;

public class c8396 extends calc {
	public void docalc() {
		addTitle("Form 8396 - Mortgage Interest Credit");
		setBoolean("rbF8396", true);
		long fc01 = getLong("mF8396_0070");
		double fc02 = getDouble("fF8396_0080");
		// The rate is a percentage, so an amount of 10000 at 20 gives 2000.
		long fc09 = setLong("mF8396_0090", fc01 * fc02 / 100.0);
		long fc10 = getLong("mF8396_0100");
		long fc11 = getLong("mF8396_0110");
		long fc12 = getLong("mF8396_0120");
		long fc13 = setLong("mF8396_0130", fc09 + fc10 + fc11 + fc12);
		long fc14 = getLong("mF8396_0140");
		long fc17;
		// A rate above 20 (percent) also caps the credit at 2000.
		if (fc02 > 20) {
			fc17 = setLong("mF8396_0170", Math.min(2000, Math.min(fc13, fc14)));
		} else {
			fc17 = setLong("mF8396_0170", Math.min(fc13, fc14));
		}
		long fc14_22;  // carry forward from 2009
		long fc14_20;  // carry forward from 2008
		long fc14_25;  // carry forward from 2010
		if (fc17 < fc13) {
			long fc18 = setLong("mF8396_0180", fc09 + fc10);
			long fc19 = setLong("mF8396_0190", fc13);
			long fc20 = setLong("mF8396_0200", Math.max(fc17, fc18));
			long fc21 = setLong("mF8396_0210", fc19 - fc20);
			fc14_22 = setLong("mF8396_0220", Math.min(fc12, fc21));
			fc14_20 = setLong("mF8396_0230", fc21 - fc14_22);
			fc14_20 = setLong("mF8396_0240", Math.min(fc11, fc14_20));
			fc14_25 = nsetLong("mF8396_0250", fc09 - fc17);
		} else {
			setLong("mF8396_0180", 0);
			setLong("mF8396_0190", 0);
			setLong("mF8396_0200", 0);
			setLong("mF8396_0210", 0);
			fc14_22 = setLong("mF8396_0220", 0);
			setLong("mF8396_0230", 0);
			fc14_20 = setLong("mF8396_0240", 0);
			fc14_25 = setLong("mF8396_0250", 0);
		}

		addMsg("9. Current year mortgage interest credit", fc17);
		pFlag("P8396", fc17 > 0);
		addMsg("14. 2009 Credit Carryforward to 2011", fc14_22);
		addMsg("16. 2008 Credit Carryforward to 2011", fc14_20);
		addMsg("17. 2010 Credit Carryforward to 2011", fc14_25);
	}
}
