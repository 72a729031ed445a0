/*
 * Computes two credit sections followed by an optional limitation. Section A multiplies a
 * kilowatt-hour quantity by a fixed rate, subtracts a phaseout, reduces the result by a
 * grants-to-capital ratio and adds pass-through credit. Section B combines kilowatt-hour, coal and
 * Indian coal amounts and reduces them by a similar ratio capped at 0.5. It then adds a biomass
 * share and pass-through credit, and applies passive, carryforward and carryback amounts. When B
 * reports rbF1120, rbF1040 or rbF1041, a limit is built from that return's tax fields and other
 * credits. The section amounts are then listed through addMsg.
 */
package Btax.f8835y10;

import Btax.base.calc;

public class cform_8835 extends calc {

	@Override
	public void docalc() {

		addTitle("Form 8835 - Renewable Electricity Production Credit");
		setBoolean("rbF8835", true);
		float a_ratio;
		float b_ratio;
		float bio_ratio;
		long a_kwh_credit;
		long a_phaseout;
		long a_before_reduction;
		long a_grants;
		long a_capital;
		long a_reduction;
		long a_after_reduction;
		long a_passthru;
		long a_total;
		long a_passive;
		long b_kwh_credit;
		long b_kwh_2010_credit;
		long b_kwh_total;
		long b_kwh_phaseout;
		long b_kwh_net;
		long b_coal_credit;
		long b_coal_phaseout;
		long b_coal_net;
		long b_indian_coal;
		long b_before_reduction;
		long b_grants;
		long b_capital;
		long b_reduction;
		long b_after_reduction;
		long bio_thermal;
		long bio_fuels;
		long bio_kwh_credit;
		long bio_credit;
		long bio_phaseout;
		long bio_net;
		long b_passthru;
		long b_subtotal;
		long b_passive_incl;
		long b_nonpassive;
		long b_passive_allowed;
		long b_carryforward;
		long b_carryback;
		long b_current;
		long b_passive_1041;
		long b_allowed;

		/* Section A begin */
		a_kwh_credit = nsetLong("mF8835_0030", nErrGetLong("mF8835_0020") * 0.019F);
		a_phaseout = nsetLong("mF8835_0050", nErrGetLong("mF8835_0040") * nErrGetFloat("fF8835_0045"));
		a_before_reduction = nsetLong("mF8835_0130", (a_kwh_credit - a_phaseout));
		a_grants = nErrGetLong("mF8835_0140");
		a_capital = nErrGetLong("mF8835_0150");
		// ratio is 0 when there is nothing to divide by
		try {
			a_ratio = a_capital == 0 ? 0 : (float) a_grants / a_capital;
		} catch (Exception e) {
			a_ratio = 0;
		}
		// a_ratio is replaced by what setFloat returns, so the reduction and the later listing use
		// the stored value.
		a_ratio = setFloat("fF8835_0160", a_ratio);
		// With a ratio of 0.2 (grants 20000 over capital 100000) and 1900 before reduction, this
		// stores 380 and mF8835_0180 keeps 1520; Section A puts no cap on the ratio.
		a_reduction = setLong("mF8835_0170", (a_before_reduction * a_ratio));
		a_after_reduction = setLong("mF8835_0180", (a_before_reduction - a_reduction));
		a_passthru = nErrGetLong("mF8835_0185");
		setLong("mF8835_0190", a_passthru);
		// The pass-through amount is echoed to mF8835_0190, and the Section A total is written to
		// both mF8835_0205 and mF8835_0200.
		a_total = setLong("mF8835_0205", (a_after_reduction + a_passthru));
		setLong("mF8835_0200", a_total);
		a_passive = nErrGetLong("mF8835_0210");
		// mF8835_0220 gets the total less the passive amount only when B reports rbF1041;
		// otherwise it is forced to 0.
		if (B("rbF1041")) {
			nsetLong("mF8835_0220", (a_total - a_passive));
		} else {
			nsetLong("mF8835_0220", 0L);
		}

		/* Section B begin */
		b_kwh_credit = setLong("mF8835_0530", getLong("mF8835_0520") * 0.019F);
		b_kwh_2010_credit = setLong("mF8835_0570", getLong("mF8835_0560") * 0.009F);
		b_kwh_total = nsetLong("mF8835_0580", (b_kwh_credit + b_kwh_2010_credit));
		b_kwh_phaseout = setLong("mF8835_0610", getLong("mF8835_0590") * getFloat("fF8835_0600"));
		b_kwh_net = nsetLong("mF8835_0620", b_kwh_total - b_kwh_phaseout);
		// Quantities in 0900 are multiplied by 5.679 and those in 0954 by 1.5, so 1000 in each
		// gives 5679 and 1500.
		b_coal_credit = setLong("mF8835_0910", getLong("mF8835_0900") * 5.679F);
		b_coal_phaseout = setLong("mF8835_0940", getLong("mF8835_0920") * getFloat("mF8835_0930"));
		b_coal_net = nsetLong("mF8835_0950", b_coal_credit - b_coal_phaseout);
		b_indian_coal = setLong("mF8835_0957", getLong("mF8835_0954") * 1.5F);
		b_before_reduction = setLong("mF8835_0960", b_kwh_net + b_coal_net + b_indian_coal);
		b_grants = getLong("mF8835_1000");
		b_capital = getLong("mF8835_1010");
		try {
			// Uses the same zero guard as Section A, so a capital of 0 gives a ratio of 0 instead
			// of a division.
			b_ratio = b_capital == 0 ? 0 : (float) b_grants / b_capital;
		} catch (Exception e) {
			b_ratio = 0;
		}
		b_ratio = setFloat("fF8835_1020", b_ratio);
		// Only this section caps the ratio at 0.5. Grants 80000 over capital 100000 store 0.8 in
		// fF8835_1020, but a 2800 amount is reduced by only 1400.
		b_reduction = setLong("mF8835_1030", b_before_reduction * Math.min(0.5F, b_ratio));
		b_after_reduction = nsetLong("mF8835_1040", b_before_reduction - b_reduction);
		bio_thermal = getLong("mF8835_1100");
		bio_fuels = getLong("mF8835_1110");
		try {
			// The biomass share is thermal content over all fuels, or 0 when the fuel total is 0;
			// for example, 30 over 120 gives 0.25.
			bio_ratio = bio_fuels == 0 ? 0 : (float) bio_thermal / bio_fuels;
		} catch (Exception e) {
			bio_ratio = 0;
		}
		bio_ratio = setFloat("fF8835_1120", bio_ratio);
		bio_kwh_credit = setLong("mF8835_1140", getLong("mF8835_1130") * 0.019);
		// With the 0.25 share and 1900 from 100000 in mF8835_1130, this stores 475 before the
		// phaseout in mF8835_1180 is subtracted.
		bio_credit = setLong("mF8835_1150", bio_ratio * bio_kwh_credit);
		bio_phaseout = setLong("mF8835_1180", (float) getLong("mF8835_1160") * getFloat("fF8835_1170"));
		bio_net = nsetLong("mF8835_1190", bio_credit - bio_phaseout);
		b_passthru = getLong("mF8835_1200");
		// The subtotal joins the grant-reduced amount, the biomass net and the pass-through
		// credit; mF8835_1230 then removes the passive portion included in it.
		b_subtotal = setLong("mF8835_1210", b_after_reduction + bio_net + b_passthru);
		b_passive_incl = getLong("mF8835_1220");
		b_nonpassive = nsetLong("mF8835_1230", b_subtotal - b_passive_incl);
		b_passive_allowed = getLong("mF8835_1240");
		b_carryforward = getLong("mF8835_1245");
		b_carryback = getLong("mF8835_1250");
		// The current-year credit adds allowed passive credit, carryforward and carryback to the
		// nonpassive amount.
		b_current = setLong("mF8835_1260", b_nonpassive + b_passive_allowed + b_carryforward + b_carryback);
		b_passive_1041 = getLong("mF8835_1270");
		// mF8835_9001 combines the Section A total with the Section B current credit.
		setLong("mF8835_9001", a_total + b_current);
		// b_allowed is b_current less mF8835_1270 only when B reports rbF1041; otherwise it is 0,
		// and it feeds the rbF1041 branch of the final limit.
		b_allowed = setLong("mF8835_1280", B("rbF1041") ? b_current - b_passive_1041 : 0L);

		// P8835 turns on when either section is positive and P8835II tracks Section B alone; both
		// are set again after the limitation block from the same inputs.
		pFlag("P8835", a_total > 0 || b_current > 0);
		pFlag("P8835II", b_current > 0);

		// limitation from the return's tax, minimum tax and other credits
		if (B("rbF1120") || B("rbF1040") || B("rbF1041")) {
			// Tax and minimum tax default to 0 and are taken from one return type, checked in the
			// order rbF1040, rbF1041, rbF1120, so the first true one wins.
			long tax_amount = 0L;
			long min_tax_amount = 0L;
			// These amounts come from other forms' fields, so the limit reflects whatever those
			// calculations have stored when this runs.
			if (B("rbF1040")) {
				tax_amount = getLong("mF1040_0915");
				min_tax_amount = getLong("mF6251_0380");
			} else if (B("rbF1041")) {
				// For rbF1041 the tax is the sum of two fields.
				tax_amount = getLong("mF1041_1205") + getLong("mF1041_1210");
				min_tax_amount = getLong("mF1041_2130");
			} else if (B("rbF1120")) {
				tax_amount = getLong("mF1120_1970");
				min_tax_amount = getLong("mF4626_0120");
			}
			long regular_tax = setLong("mF8835_1300", tax_amount);
			long tax_total = setLong("mF8835_1320", regular_tax + setLong("mF8835_1310", min_tax_amount));
			// Other credits sum five parts, each also stored: mF8835_1330 from mF1116_1200,
			// mF8835_1340 from eight mF1040 fields, mF8835_1350 from mF8834_0390 (the
			// refueling-column ten percent amount stored by cform_8834), mF8835_1360 from
			// mF8910_0440, and mF8835_1370 from mF8911_0220.
			long other_credits = setLong("mF8835_1380",
					setLong("mF8835_1330", getLong("mF1116_1200")) + setLong("mF8835_1340",
					getLong("mF1040_0925") + getLong("mF1040_0930") + getLong("mF1040_0935") + getLong("mF1040_0941")
					+ getLong("mF1040_0923") + getLong("mF1040_0955") + getLong("mF1040_0950") + getLong("mF1040_0995"))
					+ setLong("mF8835_1350", getLong("mF8834_0390")) + setLong("mF8835_1360", getLong("mF8910_0440"))
					+ setLong("mF8835_1370", getLong("mF8911_0220")));
			long net_tax = nsetLong("mF8835_1390", tax_total - other_credits);
			long credit_limit;
			// A zero net tax sets fields mF8835_1400 through mF8835_1440 to 0, so the credit in
			// mF8835_1450 is compared against a limit of 0.
			if (net_tax == 0L) {
				setLong("mF8835_1400", 0L);
				setLong("mF8835_1410", 0L);
				setLong("mF8835_1420", 0L);
				setLong("mF8835_1430", 0L);
				credit_limit = setLong("mF8835_1440", 0L);
			} else {
				// Example: regular tax 60000, minimum tax 5000 and other credits 10000 give a net
				// of 55000. mF8835_1400 is 50000, mF8835_1410 is 0.25 times 25000 = 6250, and
				// mF8835_1420 is 48750; with 0 in mF3800_1200 the limit is 48750.
				credit_limit = nsetLong("mF8835_1440",
						setLong("mF8835_1420",
						net_tax
						- nsetLong("mF8835_1410", 0.25 * (nsetLong("mF8835_1400", regular_tax - other_credits) - 25000L)))
						- setLong("mF8835_1430", getLong("mF3800_1200")));
			}
			// When B reports rbF1041 the limit applies to b_allowed, otherwise to b_current; the
			// stored value is the smaller of the credit and the limit.
			nsetLong("mF8835_1450", B("rbF1041") ? Math.min(b_allowed, credit_limit) : Math.min(b_current, credit_limit));
		}

		pFlag("P8835", a_total > 0 || b_current > 0);
		pFlag("P8835II", b_current > 0);

		// The listing reports the locals computed above in section order. The limitation fields
		// aren't listed, and the ratios shown are the values setFloat returned.
		addMsg("Electricity produced at qualified facilities placed in service prior to October 23, 2009");
		addMsg("1. Kilowatt-hours produced and sold", a_kwh_credit);
		addMsg("2. Phaseout adjustment", a_phaseout);
		addMsg("3. Credit before reduction", a_before_reduction);
		addMsg("Reduction for government grants, subsidized financing, and other credits");
		addMsg("4. Total of government grants", a_grants);
		addMsg("5. Total of additions to the capital account for the project", a_capital);
		addMsg("6.", a_ratio);
		addMsg("7.", a_reduction);
		addMsg("8.", a_after_reduction);
		addMsg("9. Renewable electricty production credits from pass-through entities:", a_passthru);
		addMsg("10. Total current year credit", a_total);
		addMsg("Section B. Electricity and refined coal produced at qualified facilities placed in service after October 22, 2009");
		addMsg("1. Kilowatt-hours produced and sold", b_kwh_credit);
		addMsg("2. Kilowatt-hours produced and sold after December 31, 2009", b_kwh_2010_credit);
		addMsg("3.", b_kwh_total);
		addMsg("Phaseout adjustment", b_kwh_phaseout);
		addMsg("5.", b_kwh_net);
		addMsg("6. Tons produced and sold", b_coal_credit);
		addMsg("7. Phaseout adjustment", b_coal_phaseout);
		addMsg("8.", b_coal_net);
		addMsg("9. Total Indian coals tons produced and sold", b_indian_coal);
		addMsg("10. Credit before reduction.", b_before_reduction);
		addMsg("Reduction for government grants, subsidized financing, and other credits:");
		addMsg("11. Total of government grants, proceeds of tax-exempt government obligations", b_grants);
		addMsg("12. Total of additions to the capital account for the project for this and all prior tax years", b_capital);
		addMsg("13.", b_ratio);
		addMsg("14.", b_reduction);
		addMsg("15.", b_after_reduction);
		addMsg("Electricity produced at qualified closed-loop biomass facilities modified");
		addMsg("16. Thermal content of closed-loop biomass used in the facilities", bio_thermal);
		addMsg("17. Thermal content of all fuels used in the facilities", bio_fuels);
		addMsg("18.", bio_ratio);
		addMsg("19. Kilowatt-hours produced and sold", bio_kwh_credit);
		addMsg("20.", bio_credit);
		addMsg("21. Phaseout adjustment", bio_phaseout);
		addMsg("22.", bio_net);
		addMsg("23. Section B credits from pass-through entities", b_passthru);
		addMsg("24.", b_subtotal);
		addMsg("25. Renewable electricity and refined coal production credit included on line 23 from passive activities",
				b_passive_incl);
		addMsg("26", b_nonpassive);
		addMsg("27. Renewable electricity and refined coal production credit allowed for 2010 from a passive activity",
				b_passive_allowed);
		addMsg("28. Carryforward of renewable electricity and refined coal production credit to 2010", b_carryforward);
		addMsg("29. Carryback of renewable electricity and refined coal production credit from 2011", b_carryback);
		addMsg("30. Current year credit.", b_current);

	}

}
