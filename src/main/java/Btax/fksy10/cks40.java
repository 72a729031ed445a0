/*
 * Computes the Kansas K-40 from federal return fields: Kansas AGI after Schedule S, deduction and
 * exemptions, tax from CalcTax, then either the full tax with Form 4972 add-ons or a tax scaled by
 * a millionths factor, credits, and the final balance due or refund. It calls cksschs, cksschs1
 * and cschcr when their flags are set and otherwise zeroes fields that later sums read. A flag set
 * on the first pass keeps the field-clearing loop from running again. It ends by setting PKS40,
 * which cks reads to list the K-40 PDF pages.
 */
package Btax.fksy10;

import Btax.base.calc;

import java.util.Date;

/**
 * <p/>
 * Handle the Kansas K-40 form
 *
 */
public class cks40 extends calc
{
    public void docalc()
    {
        // Once rbFKS40_2010 is set, later passes keep whatever is stored in these fields.
        if (!B("rbFKS40_2010"))		// Clear the values out on the first pass
        {
            // i runs 525, 530, … 985, so the cleared names are mFKS40_0525 through mFKS40_0985,
            // which include fields read below (0525, 0530, 0560, 0575) and the Schedule S inputs
            // that cksschs sums.
            for ( int i=525; i < 990; i+=5 )
            {
                this.setString("mFKS40_0" + i, "");
            }
            this.setBoolean("rbFKS40_2010", true);
        }


		addTitle("Kansas Individual Income Taxes");

        this.setString("sFKS40_0300F1L10", "TAXSOFTWAR");
        this.setString("sFKS40_0300F11L31", getString("rFPREP_1340"));
        this.setString("telFKS40_0300F42L10", getString("telFPREP_1420"));
        if (isNull("telFKS40_0300F42L10")) this.setString("telFKS40_0300F42L10", getString("telCOTEL")) ;

        this.setString("sFKS40_0300F52L13", getString("chFPREP_1338"));

        this.setBoolean("rbFKS40_0310F1CK", true) ;
        this.setBoolean("rbFKS40_0310F34CN", !this.B("rbFKS40_0310F34CY"));

        // sFKS40_0310F35 is Y whenever dF1040_0020 holds a date, while F36 needs both a joint
        // return (rbF1040_FS2) and a date in dF1040_0040.
        String sComb = "Y";
        if (getDate("dF1040_0020") == null) sComb = "N";
        this.setString("sFKS40_0310F35", sComb);

        sComb = "N";
        if (this.B("rbF1040_FS2") && getDate("dF1040_0040") != null) sComb = "Y";
        this.setString("sFKS40_0310F36", sComb);

        sComb = "N";
        {
            if (getDate("dF1040_0020") != null || getDate("dF1040_0040") != null)
            {
                sComb = "Y";
            }
        }
        this.setBoolean("rbFKS40_9000", sComb.equals("Y"));


        // If no Kansas filing status is set, take it from the federal filing status.
        if (this.B("rbFKS40_0310F2CS") || this.B("rbFKS40_0310F2CF") || this.B("rbFKS40_0310F2CM") || this.B("rbFKS40_0310F2CU"))
        {
        }
        else
        {
            // Federal FS1 maps to S, FS2 to F, FS3 to M, and both FS4 and FS5 to U; with no
            // federal status set, no Kansas status is set and the standard deduction below starts
            // at 0.
            if (this.B("rbF1040_FS1"))
            {
                this.setBoolean("rbFKS40_0310F2CS", true);
            }
            else
            {
                if (this.B("rbF1040_FS2"))
                {
                    this.setBoolean("rbFKS40_0310F2CF", true);
                }
                else
                {
                    if (this.B("rbF1040_FS3"))
                    {
                        this.setBoolean("rbFKS40_0310F2CM", true);
                    }
                    else
                    {
                        if (this.B("rbF1040_FS4"))
                        {
                            this.setBoolean("rbFKS40_0310F2CU", true);
                        }
                        else
                        {
                            if (this.B("rbF1040_FS5"))
                            {
                                this.setBoolean("rbFKS40_0310F2CU", true);
                            }
                        }
                    }
                }
            }
        }

        this.setString("sFKS40_0310F10L8", "20100101");
        this.setString("sFKS40_0310F18L8", "20101231");

        this.setLong("mFKS40_9350", getLong("mF1040_0355"));		//  exemption part 1
        // FS4 adds one exemption, so 2 federal exemptions under FS4 give 3 in mFKS40_0310F7L2.
        this.setLong("mFKS40_9360", this.B("rbF1040_FS4") ? 1 : 0);	//  exemption part 2

        this.setLong("mFKS40_0310F7L2", getLong("mFKS40_9350") + getLong("mFKS40_9360"));		// TOTAL EXEMPTIONS

        long AGI = this.setLong("mFKS40_0350", getLong("mF1040_0750"));
        this.setString("sFKS40_0350", AGI < 0 ? "-" : " ");

        if (this.B("rbFKSSCHS"))
        {
            CallSub(new cksschs());
        }
        else
        {
            // Without Schedule S the adjustment is 0, so Kansas AGI in mFKS40_0360 equals the
            // federal AGI.
            this.setBoolean("PKSSCHS", false);
            setLong("mFKS40_0355", 0);
        }
        long SchSAmt = getLong("mFKS40_0355");

        this.setString("sFKS40_0355", SchSAmt < 0 ? "-" : " ");

        long A5490_750_30 = setLong("mFKS40_0360", AGI + SchSAmt);
        this.setString("sFKS40_0360", A5490_750_30 < 0 ? "-" : " ");

        long A5480_750_30 = 0;        // itemized or standard deduction
        if (this.B("rbFSCHA"))		// *** SCHEDULE A ***
        {
            A5480_750_30 = getLong("mFSCHA_0520") - getLong("mFSCHA_0090");
            if (this.B("rbFSCHA_0510"))
            {
                A5480_750_30 = getLong("mFSCHA_0520") - getLong("mFSCHA_0090");
            }
        }
        else
        {
            // Standard amounts by Kansas status: S 3000, F 6000, M 3000, U 4500.
            if (this.B("rbFKS40_0310F2CS"))
            {
                A5480_750_30 = 3000;
            }
            else
            {
                if (this.B("rbFKS40_0310F2CF"))
                {
                    A5480_750_30 = 6000;
                }
                else
                {
                    if (this.B("rbFKS40_0310F2CM"))
                    {
                        A5480_750_30 = 3000;
                    }
                    else
                    {
                        if (this.B("rbFKS40_0310F2CU"))
                        {
                            A5480_750_30 = 4500;
                        }
                    }
                }
            }

            // limit the standard deduction to 500 plus earned income
            if (this.B("rbF1040EZ") && this.B("rbF1040_0784"))
            {
                // The limit takes the smaller of the status amount and 500 plus mF1040_EI; a
                // single filer with 2000 earned income gets min(3000, 2500) = 2500.
                A5480_750_30 = Math.min(A5480_750_30, 500 + getLong("mF1040_EI"));
            }
            else
            {
                // No limit applies when rbF1040_0160 is set and the return is either not joint or
                // also has rbF1040_0163.
                if (this.B("rbF1040_0160") && (!this.B("rbF1040_FS2") || this.B("rbF1040_0163")))
                {
                }
                else
                {
                    A5480_750_30 = Math.min(A5480_750_30, 500 + getLong("mF1040_EI"));
                }
            }

            // Add the extra deduction for each box counted on mF1040_0783
            if (this.B("rbF1040A") || this.B("rbF1040"))
            {
                // Only on a 1040 or 1040A, each box counted in mF1040_0783 adds 850 for status S
                // or U and 700 otherwise, so two boxes on a joint return add 1400.
                A5480_750_30 += getLong("mF1040_0783") * (this.B("rbFKS40_0310F2CS") || this.B("rbFKS40_0310F2CU") ? 850 : 700);
            }

        }

        long A5500_750_30 = setLong("mFKS40_0365", A5480_750_30);
        // Exemptions are 2250 each, so 3 exemptions give 6750.
        long A5510_750_30 = this.setLong("mFKS40_0370", 2250 * getLong("mFKS40_0310F7L2"));

        // TAXABLE INCOME
        long A5530_750_30 = nsetLong("mFKS40_0380", A5490_750_30 - this.setLong("mFKS40_0375", A5500_750_30 + A5510_750_30));

        // Example: Kansas AGI 40000, single, one exemption gives 0375 = 3000 + 2250 = 5250,
        // taxable income 34750, and CalcTax(false, 34750) = 1770.
        long tax = setLong("mFKS40_0385", CalcTax(this.B("rbFKS40_0310F2CF"), A5530_750_30));

        // Without cksschs1 the listed fields, including the factor mFKS40_0390, are zeroed so the
        // steps below read 0.
        if (this.B("rbFKS40_0310F3CN"))	// Forms and Schedules
        {
            CallSub(new cksschs1());
        }
        else
        {
            // PKSSCHS is cleared only when Schedule S is not selected, so Schedule S page 1 still
            // prints when cksschs set it above.
            if (!this.B("rbFKSSCHS")) setBoolean("PKSSCHS", false);

            setLong("mFKS40_0390", 0);
            setLong("mFKS40_0810", 0);

            setLong("mFKS40_0625", 0);
            setLong("mFKS40_0635", 0);
            setLong("mFKS40_0645", 0);
            setLong("mFKS40_0655", 0);
            setLong("mFKS40_0665", 0);
            setLong("mFKS40_0675", 0);
            setLong("mFKS40_0685", 0);
            setLong("mFKS40_0695", 0);
            setLong("mFKS40_0705", 0);
            setLong("mFKS40_0715", 0);
            setLong("mFKS40_0735", 0);
            setLong("mFKS40_0740", 0);
            setLong("mFKS40_0750", 0);
            setLong("mFKS40_0760", 0);
            setLong("mFKS40_0770", 0);
            setLong("mFKS40_0780", 0);
            setLong("mFKS40_0790", 0);
            setLong("mFKS40_0795", 0);
            setLong("mFKS40_0805", 0);
            setLong("mFKS40_0810", 0);
        }

        long A5611_MGR_IERFS_26;
        long z;
        // Here the factor fields are zeroed, 13 percent of mF4972_0705 and of mF4972S_0705 is
        // added to the tax when P4972 or P4972S is set, and mFKS40_0460 is 18 percent of
        // mF1040_1180.
        if (this.B("rbFKS40_0310F3CR"))	// Forms and Schedules
        {
            setLong("mFKS40_0390", 0);
            setLong("mFKS40_0395", 0);
            A5611_MGR_IERFS_26 = setLong("mFKS40_0405", tax + setLong("mFKS40_0400", (this.B("P4972") ? 0.13 * getLong("mF4972_0705") : 0) + (this.B("P4972S") ? 0.13 * getLong("mF4972S_0705") : 0)));

            z = this.setLong("mFKS40_0460", 0.18 * getLong("mF1040_1180"));
        }
        else
        {
            // apportion the tax by the factor in mFKS40_0390 (millionths)
            long y = setLong("mFKS40_0395", getLong("mFKS40_0390") / 1E06 * tax);
            // In the scaling just above, a factor of 750000 and tax 1770 give 0.75 × 1770 = 1327.5
            // before setLong stores it; this path adds no 4972 amount and sets 0460 to 0.
            setLong("mFKS40_0400", 0);
            A5611_MGR_IERFS_26 = setLong("mFKS40_0405", y);

            z = this.setLong("mFKS40_0460", 0);
        }

        // mFKS40_0410 is used as stored, and 0415 is a quarter of mFSCH2_0339 when PSCH2 or P2441
        // is set.
        long GSTTAX_30 = getLong("mFKS40_0410");
        long GFT_MIL_30 = setLong("mFKS40_0415", (this.B("PSCH2") || this.B("P2441") ? getLong("mFSCH2_0339") * 0.25 : 0));

        // Without cschcr, 0420 and 0465 are zeroed because both are summed below.
        if (this.B("rbFKSSCHCR"))	// Forms and Schedules
        {
            CallSub(new cschcr());
        }
        else
        {		// no Forms and Schedules
            this.setLong("mFKS40_0420", 0);
            this.setLong("mFKS40_0465", 0);
        }

        long MGR_BTF_35 = setLong("mFKS40_0425", GSTTAX_30 + GFT_MIL_30 + getLong("mFKS40_0420"));
        // Tax after credits is mFKS40_0405 minus the 0425 total, stored through nsetLong.
        long x = A5611_MGR_IERFS_26 - MGR_BTF_35;
        x = nsetLong("mFKS40_0430", x);
        double A5611_MGR_IBNF_37;
        // The amount stored at 0435 follows the Kansas AGI band: under 15000 gives 5, 40000 gives
        // 25, and 75000 or more gives 0.068 percent, so 80000 gives 54.4.
        if (A5490_750_30 < 15000) A5611_MGR_IBNF_37 = 5;
        else if (A5490_750_30 < 30000) A5611_MGR_IBNF_37 = 15;
        else if (A5490_750_30 < 45000) A5611_MGR_IBNF_37 = 25;
        else if (A5490_750_30 < 60000) A5611_MGR_IBNF_37 = 35;
        else if (A5490_750_30 < 75000) A5611_MGR_IBNF_37 = 45;
        else A5611_MGR_IBNF_37 = A5490_750_30 * 0.00068; // 0.068%

        long MGR_BTF_39 = setLong("mFKS40_0440", x + setLong("mFKS40_0435", A5611_MGR_IBNF_37));
        // Kansas withholding is summed from the W-2 records, while 0450, 0455 and 0465 are read as
        // already stored.
        long A5611_MGR_OFPEE_42 = setLong("mFKS40_0445", getW2StateWithholding("KS"));
        long A5611_CUR_EPKI_43 = getLong("mFKS40_0450");
        long A5611_CUR_IBTP_44 = getLong("mFKS40_0455");
        long A5611_LDC_EDTC_46 = getLong("mFKS40_0465");

        // per-exemption credit, by income, for qualifying filers
        long creditIncome = A5490_750_30 + getLong("mFKS40_0560") + getLong("mFKS40_0575");
        boolean eligible = false;
        // Eligibility comes from any of four schedule flags, a positive mF1040_0240, or a date in
        // dF8879_0010 (or, on a joint return, dF8879_0040) earlier than cutoff.
        if (this.B("PSCHR") || this.B("PSCH3") || this.B("PSCHRS") || this.B("PSCH3S")) eligible = true;
        if (getLong("mF1040_0240") > 0) eligible = true;
        Date cutoff = new Date("01/01/1951");
        if (getDate("dF8879_0010") != null && getDate("dF8879_0010").before(cutoff)) eligible = true;
        if (this.B("rbF1040_FS2") && getDate("dF8879_0040") != null && getDate("dF8879_0040").before(cutoff)) eligible = true;
        // Each exemption earns 90 when creditIncome is under 17500, 45 under 35000, and 0
        // otherwise; an eligible filer with 20000 and 2 exemptions gets 90.
        long A5611_OFPEE_52j = setLong("mFKS40_0470", (eligible ? creditIncome < 17500 ? 90 : creditIncome < 35000 ? 45 : 0 : 0) * getLong("mFKS40_0310F7L2"));

        long addedAmount;
        long subtractedAmount;
        // The extra add and subtract amounts count only with rbFKS40_9300; otherwise both are
        // reset to 0 so earlier entries drop out of 0475.
        if (this.B("rbFKS40_9300"))
        {
            addedAmount = getLong("mFKS40_9060");
            subtractedAmount = getLong("mFKS40_9070");
        }
        else
        {
            addedAmount = setLong("mFKS40_9060", 0);
            subtractedAmount = setLong("mFKS40_9070", 0);
        }

        long A5611_OTHERCREDITS_51 = setLong("mFKS40_0475",
                A5611_MGR_OFPEE_42 + A5611_CUR_EPKI_43 + A5611_CUR_IBTP_44 +
                        z + A5611_LDC_EDTC_46 + A5611_OFPEE_52j +
                        addedAmount - subtractedAmount);

		long amount0485 = getLong("mFKS40_0485");
		long amount0490 = getLong("mFKS40_0490");
		long amount0495 = getLong("mFKS40_0495");
		long A5611_OPINL1_54 = getLong("mFKS40_0510");
		long A5611_OPINL2_55 = getLong("mFKS40_0515");
		long A5611_B3_56 = getLong("mFKS40_0520");
		long A5611_DISCOUNT_57 = getLong("mFKS40_0525");
		long A5611_FPANDPI_58 = getLong("mFKS40_0530");

		// Balance due when 0440 plus 0515 and 0520 exceeds the 0475 total: 0480 is 0440 minus
		// 0475, 0500 adds 0485 to 0495 and 0515 to 0530, and 0505 and 0535 are zeroed.
		if (MGR_BTF_39 + A5611_OPINL2_55 + A5611_B3_56 > A5611_OTHERCREDITS_51)
		{
			setLong("mFKS40_0500", setLong("mFKS40_0480", MGR_BTF_39 - A5611_OTHERCREDITS_51) + amount0485 + amount0490 + amount0495 + A5611_OPINL2_55 + A5611_B3_56 + A5611_DISCOUNT_57 + A5611_FPANDPI_58);
			setLong("mFKS40_0505", 0);
			setLong("mFKS40_0535", 0);
		}
		else
		{
			// Otherwise 0505 is 0475 minus 0440 and 0535 subtracts 0510 through 0530; 0440 of 1800
			// against 2000 with no other entries gives 200 in both.
			setLong("mFKS40_0480", 0);
			setLong("mFKS40_0500", 0);
			nsetLong("mFKS40_0535", this.setLong("mFKS40_0505", A5611_OTHERCREDITS_51 - MGR_BTF_39) - A5611_OPINL1_54 - A5611_OPINL2_55 - A5611_B3_56 - A5611_DISCOUNT_57 - A5611_FPANDPI_58) ;
		}


        if (this.B("rbFSTATE_DDEP") || this.B("rbFSTATE_DPAY"))
        {
            this.setString("chFKS40_0032", "1");
        }
        else
        {
            this.setString("chFKS40_0032", "");

        }


        getLong("mFKS40_9080");
        this.setString("mFKS40_0305F9L10", "");
        this.setString("sFKS40_0305F9L12", "");
        this.setString("dFKS40_0305F1L8", "");

	// cks lists the two K-40 PDF pages only when PKS40 is true.
	this.setBoolean("PKS40",true) ;		// We have a K-40
}

//---------------------------------------------------------
// Kansas tax on the given taxable income
//
	public static long CalcTax (boolean k2_MFJQW_4, long amt)
	{
		long K5480_750_30;
		long KTAXTABLE;
		long KTAX_COMPUTED;

		K5480_750_30 = amt;

		// below 50000 use the middle of the 50 dollar bracket
		if (K5480_750_30 < 25)
		{
			// Income from 1 to 24 rounds to 0, so its tax is (long)0.49 = 0.
			K5480_750_30 = 0;
		}
		else
		{
			if (K5480_750_30 < 50000)
			{
				// Below 50000 income moves to the middle of its 50-dollar step, so 34760 becomes
				// 34750 + 25 = 34775; from 50000 up it is used unchanged.
				K5480_750_30 = (K5480_750_30 / 50) * 50 + 25;
			}
		}

		if (k2_MFJQW_4)   // married filing jointly
		{
			// The zero test uses the unrounded amt, and the joint brackets are double the others:
			// 30000 and 60000 instead of 15000 and 30000.
			if (amt <= 0)
			{
				KTAX_COMPUTED = 0;
			}
			else
			{
				if (K5480_750_30 <= 30000)
				{
					KTAXTABLE = K5480_750_30;
					// Adding 0.49 before the cast truncates rounds up only from a fraction of
					// 0.51; joint income 20000 becomes 20025, and 700.875 + 0.49 gives 701.
					KTAX_COMPUTED = (long)(KTAXTABLE * .035 + 0.49);
				}
				else
				{
					if (K5480_750_30 <= 60000)
					{
						KTAXTABLE = K5480_750_30 - 30000;
						// 1050 is 30000 at 3.5 percent, and 2925 adds 30000 at 6.25 percent
						// (1875).
						KTAX_COMPUTED = (long)(KTAXTABLE * .0625 + 1050 + 0.49);
					}
					else
					{
						KTAXTABLE = K5480_750_30 - 60000;
						KTAX_COMPUTED = (long)(KTAXTABLE * .0645 + 2925 + 0.49);
					}
				}
			}

		}
		else
		{
			// all other filing statuses
			if (amt <= 0)
			{
				KTAX_COMPUTED = 0;
			}
			else
			{
				if (K5480_750_30 <= 15000)
				{
					KTAXTABLE = K5480_750_30;
					KTAX_COMPUTED = (long)(KTAXTABLE * .035 + 0.49);
				}
				else
				{
					if (K5480_750_30 <= 30000)
					{
						KTAXTABLE = K5480_750_30 - 15000;
						// 525 is 15000 at 3.5 percent, and 1462.5 adds 15000 at 6.25 percent
						// (937.5).
						KTAX_COMPUTED = (long)(KTAXTABLE * .0625 + 525 + 0.49);
					}
					else
					{
						KTAXTABLE = K5480_750_30 - 30000;
						// For 34775: 4775 × 0.0645 + 1462.5 + 0.49 = 1770.9775, cast to 1770.
						KTAX_COMPUTED = (long)(KTAXTABLE * .0645 + 1462.5 + 0.49);
					}
				}
			}


		}
		return KTAX_COMPUTED;

	}



}
