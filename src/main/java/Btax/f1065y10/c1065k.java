/*
 * Builds one Schedule K-1 per partner row from the partnership's form totals, and feeds
 * per-partner totals back to the main form. docalc calls dok1, which walks the partner rows by
 * index until it finds an empty name. For each row it sets the shared fields index,
 * partnerProfitPct and partnerLossPct, and the helper methods read these fields to scale
 * partnership amounts and to build per-partner field keys. The clearing calls must run before the
 * placement calls, and the net-profit and line A/B sums must run after them. After the loop it
 * writes the partner count, the passive and non-passive totals by partner type, and, if no row is
 * flagged as temporary, header fields copied from partner 0.
 */
package Btax.f1065y10;

import Btax.base.calc;

/**
 * Every per-partner field key is a base name plus "_" and the current index, so the helpers only
 * work while dok1 holds index at the row being processed.
 */
public class c1065k extends calc
{
    /**
     * Zero-based row of the partner being processed; each helper appends it to its keys. When dok1
     * finishes, it equals the number of partner rows found.
     */
    int index;
    /**
     * Percentage, not a fraction, applied to non-negative partnership amounts; 40.0 means 40
     * percent, so a share is value * pct / 100. It is set per partner before any share is
     * computed.
     */
    double partnerProfitPct;
    /**
     * Percentage applied instead of the profit percentage whenever the partnership amount being
     * shared is negative.
     */
    double partnerLossPct;

    /**
     * Entry point. It sets the title and then does all the work through dok1.
     */
    public void docalc()
    {
        addTitle ("Form 1065 Schedule K-1");
        dok1();
    }

    /**
     * Per-partner flag that is reset for each row. It is set by the L1 to L13 check and by
     * setStatementIfNonZero, and is read at the end of the row to fill the L1 text.
     */
    boolean stm99_1065 = false;

    /**
     * Single pass over all partner rows. It holds local running totals that are written to the
     * main form only after the loop, so a partial run leaves those outputs untouched.
     */
    public void dok1()
    {
        index                               = 0;

        // Non-passive totals, one per partner-type bucket, accumulated from each partner's net
        // profit when the row's 0310 checkbox is set.
        long nonPassiveIncomeOtherTotal = 0;
        long nonPassiveIncomeExemptTotal = 0;
        long nonPassiveIncomePartnershipTotal = 0;
        long nonPassiveIncomeIndividualNonResidentTotal = 0;
        long nonPassiveIncomeIndividualResidentTotal = 0;
        long nonPassiveIncomeCorporationTotal = 0;

        // Passive totals in the same six buckets, used when the row's 0310 checkbox is not set.
        long passiveIncomeActivityOtherTotal = 0;
        long passiveIncomeActivityExemptTotal = 0;
        long passiveIncomeActivityPartnershipTotal = 0;
        long passiveIncomeActivityIndividualNonResidentTotal = 0;
        long passiveIncomeActivityIndividualResidentTotal = 0;
        long passiveIncomeActivityCorporationTotal = 0;

        // Totals summed over all partners but never written to a field in this method.
        long totalSharePartner22ActivityIncome = 0;
        long totalShareNetIncomePartner21 = 0;

        // Sums of the amounts in the two code-19 slots whose code starts with A or B. They are
        // written to 1630 and 1640 after the loop.
        long amtLineBTotal = 0;
        long amtLineATotal = 0;

        // Becomes 1 once any row has its temporary flag set. This suppresses the copy from partner
        // 0 after the loop.
        int temp1065Created = 0;

        // The loop stops at the first row with an empty name. Rows after a gap are not processed
        // and are not counted.
        while (!getString ("rF1065K_0210_" + index).equals (""))
        {
            // One-based sequence number, so row 0 shows 1.
            setLong ("mF1065K_9001_" + index, index + 1);

            // check partner's ssn for correct format

            String ssn = getString("ssnF1065K_0200_"+index);
            // Adds an error when the identifier passes neither format check. Processing of the row
            // continues regardless.
            if ( !isSSN(ssn) && !isEIN(ssn) )
                addError("Must be valid SSN or EIN", "ssnF1065K_0200_"+index);

            // see which items need a statement 99

            stm99_1065 = false;
            // Any non-null text in the L1 to L13 statement lines (n runs 1 to 13) marks the row as
            // needing a statement.
            for (int n = 1; n < 14; ++n)
                if (!isNull("sF1065K_L" + n + "_" + index))
                    stm99_1065 = true;
            // The marker is written here, so a flag raised later in the row by
            // setStatementIfNonZero does not change this field. That flag only affects the L1 fill
            // near the end of the row.
            if (stm99_1065)
                setString ("*F1065K_1255_" + index, "STM 99");
            else
                setString ("*F1065K_1255_" + index, "      ");

            // A flagged row pushes its header data into the main form. Fields the user has
            // overridden are kept.
            if (B ("rbF1065K_TMP_" + index)) // IF Temp K-1 copy data to main form
            {
                if (!isOverride ("rF1065_1000"))
                    setString ("rF1065_1000", getString ("rF1065K_0210_" + index));
                if (!isOverride ("einF1065_1010"))
                    setString ("einF1065_1010", getString ("ssnF1065K_0200_" + index));
                if (!isOverride ("rF1065_1020"))
                    setString ("rF1065_1020", getString ("rF1065K_0230_" + index));

                if (!isOverride ("rF1065_1030"))
                    setString ("rF1065_1030", getString ("sF1065K_0250_" + index));
                if (!isOverride ("sF1065_1035"))
                    setString ("sF1065_1035", getString ("sF1065K_0260_" + index));
                if (!isOverride ("sF1065_1037"))
                    setString ("sF1065_1037", getString ("sF1065K_0265_" + index));

                if (!isOverride ("sF1065_1045"))
                    setString ("sF1065_1045", getString ("sF1065K_0280_" + index));
                if (!isOverride ("sF1065_1055"))
                    setString ("sF1065_1055", getString ("sF1065K_0275_" + index));
                // State and zip are filled only while empty, so with several flagged rows the
                // first one sets them. The override-checked fields above take the last flagged
                // row's values.
                if (isEmpty ("stateF1065_1040"))
                    setString ("stateF1065_1040", getString ("stateF1065K_0270_" + index));
                if (isEmpty ("zipF1065_1040"))
                    setString ("zipF1065_1040", getString ("zipF1065K_0270_" + index));

                temp1065Created = 1;
            }

            // Logs the partner name, and later the net figure at 375, as progress messages.
            addMsg ("Partner: " + getString ("rF1065K_0210_" + index));

            // These must be set before any share below, because every share helper reads these
            // fields rather than taking the percentages as arguments.
            partnerProfitPct = getDouble ("fF1065K_0360_" + index);
            partnerLossPct = getDouble ("fF1065K_0380_" + index);

            long sharePartner21NetIncome = 0; // in dollars
            long sharePartner22ActivityIncome = 0;

            // Ordinary income is 2510 plus 2520 minus 2560. For example, 5000 + 1000 - 2000 =
            // 4000.
            long totalIncome = getLong ("mF1065_2510") + getLong ("mF1065_2520") - getLong ("mF1065_2560");

            // A negative total uses the loss percentage. The cast truncates toward zero, so 30% of
            // 4000 gives 1200, 25% of -1001 gives -250 (from -250.25), and 33.5% of 1001 gives
            // 335.
            if (totalIncome < 0) // if net loss
                sharePartner21NetIncome = (long) ((partnerLossPct * totalIncome / 100.0));
            else
                sharePartner21NetIncome = (long) ((partnerProfitPct * totalIncome / 100.0));

            // Copies the main-form value only when it is set. An unset main value leaves the
            // partner field as it was.
            if (B ("rbF1065_0170"))
                setString ("rbF1065K_0030_" + index, getString ("rbF1065_0170"));

            // With rbF1065I set, the computed share is not written and 0460 keeps whatever value
            // it already holds, which then feeds 0480.
            if (!B ("rbF1065I"))
                setLong ("mF1065K_0460_" + index, sharePartner21NetIncome);

            // Reads 0460 after the write above, so the result reflects the computed share unless
            // rbF1065I is set. For example, 100 + 50 + 1200 - 300 = 1050.
            setLong ("mF1065K_0480_" + index, (getLong ("mF1065K_0440_" + index) +
            getLong ("mF1065K_0450_" + index) +
            getLong ("mF1065K_0460_" + index) -
            getLong ("mF1065K_0470_" + index)));

            // Each setShareAmount/setStatementIfNonZero pair scales one main-form amount into the
            // partner field. A nonzero result marks the matching statement fields and raises the
            // statement flag.
            setShareAmount("mF1065K_0530", "mF1065_1070");
            setStatementIfNonZero("@F1065K_0535", "mF1065K_0530", "sF1065K_0529");

            setShareAmount("mF1065K_0540", "mF1065_1080");
            setStatementIfNonZero("@F1065K_0545", "mF1065K_0540", "sF1065K_0539");

            setShareAmount("mF1065K_0550", "mF1065_1110");
            setStatementIfNonZero("@F1065K_0555", "mF1065K_0550", "sF1065K_0549");

            setShareAmount("mF1065K_0560", "mF1065_1120");
            setStatementIfNonZero("@F1065K_0565", "mF1065K_0560", "sF1065K_0559");

            setShareAmount("mF1065K_0570", "mF1065_1130");
            setStatementIfNonZero("@F1065K_0575", "mF1065K_0570", "sF1065K_0569");

            setShareAmount("mF1065K_0580", "mF1065_1140");
            setStatementIfNonZero("@F1065K_0585", "mF1065K_0580", "sF1065K_0579");

            setShareAmount("mF1065K_0590", "mF1065_1150");
            setStatementIfNonZero("@F1065K_0595", "mF1065K_0590", "sF1065K_0589");

            setShareAmount("mF1065K_0600", "mF1065_1160");
            setStatementIfNonZero("@F1065K_0605", "mF1065K_0600", "sF1065K_0599");

            setShareAmount("mF1065K_0610", "mF1065_1170");
            setStatementIfNonZero("@F1065K_0615", "mF1065K_0610", "sF1065K_0609");

            setShareAmount("mF1065K_0620", "mF1065_1180");
            setStatementIfNonZero("@F1065K_0625", "mF1065K_0620", "sF1065K_0619");

            setShareAmount("mF1065K_0630", "mF1065_1190");
            setStatementIfNonZero("@F1065K_0635", "mF1065K_0630", "sF1065K_0629");

            setShareAmount("mF1065K_0640", "mF1065_1200");
            setStatementIfNonZero("@F1065K_0645", "mF1065K_0640", "sF1065K_0639");

            setShareAmount("mF1065K_0650", "mF1065_1210");
            setStatementIfNonZero("@F1065K_0655", "mF1065K_0650", "sF1065K_0649");

            // Resets every coded slot pair to an empty code and a zero amount before placement.
            // Without this, the placement helpers would match codes left over from an earlier run
            // and skip free slots. Overridden slots keep their values and stay occupied.
            setStringO("sF1065K_0660_" + index, "", "mF1065K_0670_" + index, 0);
            setStringO("sF1065K_0680_" + index, "", "mF1065K_0690_" + index, 0);
            setStringO("sF1065K_0700_" + index, "", "mF1065K_0710_" + index, 0);

            setStringO("sF1065K_0730_" + index, "", "mF1065K_0740_" + index, 0);
            setStringO("sF1065K_0750_" + index, "", "mF1065K_0760_" + index, 0);
            setStringO("sF1065K_0770_" + index, "", "mF1065K_0780_" + index, 0);

            setStringO("sF1065K_0790_" + index, "", "mF1065K_0800_" + index, 0);
            setStringO("sF1065K_0810_" + index, "", "mF1065K_0820_" + index, 0);

            setStringO("sF1065K_0830_" + index, "", "mF1065K_0840_" + index, 0);
            setStringO("sF1065K_0850_" + index, "", "mF1065K_0860_" + index, 0);
            setStringO("sF1065K_0870_" + index, "", "mF1065K_0880_" + index, 0);
            setStringO("sF1065K_0890_" + index, "", "mF1065K_0900_" + index, 0);
            setStringO("sF1065K_0910_" + index, "", "mF1065K_0920_" + index, 0);
            setStringO("sF1065K_0930_" + index, "", "mF1065K_0940_" + index, 0);
            setStringO("sF1065K_0950_" + index, "", "mF1065K_0960_" + index, 0);
            setStringO("sF1065K_0970_" + index, "", "mF1065K_0980_" + index, 0);
            setStringO("sF1065K_0990_" + index, "", "mF1065K_1000_" + index, 0);

            setStringO("sF1065K_1010_" + index, "", "mF1065K_1020_" + index, 0);
            setStringO("sF1065K_1030_" + index, "", "mF1065K_1040_" + index, 0);
            setStringO("sF1065K_1050_" + index, "", "mF1065K_1060_" + index, 0);
            setStringO("sF1065K_1070_" + index, "", "mF1065K_1080_" + index, 0);
            setStringO("sF1065K_1090_" + index, "", "mF1065K_1100_" + index, 0);
            setStringO("sF1065K_1110_" + index, "", "mF1065K_1120_" + index, 0);
            setStringO("sF1065K_1130_" + index, "", "mF1065K_1140_" + index, 0);
            setStringO("sF1065K_1150_" + index, "", "mF1065K_1160_" + index, 0);

            setStringO("sF1065K_1170_" + index, "", "mF1065K_1180_" + index, 0);
            setStringO("sF1065K_1190_" + index, "", "mF1065K_1200_" + index, 0);
            setStringO("sF1065K_1210_" + index, "", "mF1065K_1220_" + index, 0);
            setStringO("sF1065K_1230_" + index, "", "mF1065K_1240_" + index, 0);

            setStringO("sF1065K_2000_" + index, "", "mF1065K_2010_" + index, 0);
            setStringO("sF1065K_2020_" + index, "", "mF1065K_2030_" + index, 0);
            setStringO("sF1065K_2040_" + index, "", "mF1065K_2045_" + index, 0);
            setStringO("sF1065K_2050_" + index, "", "mF1065K_2060_" + index, 0);
            setStringO("sF1065K_2070_" + index, "", "mF1065K_2080_" + index, 0);
            setStringO("sF1065K_2090_" + index, "", "mF1065K_2100_" + index, 0);
            setStringO("sF1065K_2110_" + index, "", "mF1065K_2110_" + index, 0);
            setStringO("sF1065K_2130_" + index, "", "mF1065K_2140_" + index, 0);
            setStringO("sF1065K_2150_" + index, "", "mF1065K_2160_" + index, 0);
            setStringO("sF1065K_2170_" + index, "", "mF1065K_2180_" + index, 0);
            setStringO("sF1065K_2190_" + index, "", "mF1065K_2200_" + index, 0);
            setStringO("sF1065K_2210_" + index, "", "mF1065K_2220_" + index, 0);
            setStringO("sF1065K_2290_" + index, "", "mF1065K_2300_" + index, 0);
            setStringO("sF1065K_2310_" + index, "", "mF1065K_2320_" + index, 0);

            // The first of three code-11 placements. With the slots cleared above, the first
            // distinct code lands in the 0660 slot, the second in 0680, and so on.
            placeSharedAmount11("sF1065_1220A", "mF1065_1220B");

            // Marks the row's 0717 checkbox true when the main-form field 1225 holds any text. The
            // next line reads that checkbox, so the two must stay in this order.
            setBoolFromField("rbF1065K_0717", "*F1065_1225");
            setStatementFromBool("rbF1065K_0717", "@F1065K_0717", "sF1065K_0717");

            placeSharedAmount11("sF1065_1220C", "mF1065_1220D");

            setStatementFromBool("rbF1065K_0715", "@F1065K_0715", "sF1065K_0715");

            placeSharedAmount11("sF1065_1220E", "mF1065_1220F");

            // The statement check here targets 0710 as its asterisk field. That is the same name
            // base as the code-11 third slot's code field 0700/0710 pair only by amount key, so
            // this writes to sF1065K_0710, not to that slot.
            setShareAmount("mF1065K_0720", "mF1065_1230");
            setStatementIfNonZero("@F1065K_0725", "mF1065K_0720", "sF1065K_0710");

            // Code-13 placements take the code from a main-form text field. An empty code field
            // skips the placement even when the amount is nonzero.
            placeSharedAmount13("sF1065_1240A", "mF1065_1240");

            setStatementFromBool("rbF1065K_0787", "*F1065K_0787", "sF1065K_0787");

            placeSharedAmount13("sF1065_1250A", "mF1065_1260");

            setStatementFromBool("rbF1065K_0785", "*F1065K_0785", "sF1065K_0785");

            placeSharedAmount13("sF1065_1260A", "mF1065_1280");

            placeSharedAmount13("sF1065_1290A", "mF1065_1290");

            setStatementFromBool("rbF1065K_0825", "@F1065K_0825", "sF1065K_0825");

            // Code-14 amounts are passed as values, not keys. A zero value places nothing, so at
            // most the first two nonzero of A, B and C fit the two slots.
            placeCodedAmount14('A', getLong ("mF1065_1300"));
            placeCodedAmount14('B', getLong ("mF1065_1310"));
            placeCodedAmount14('C', getLong ("mF1065_1320"));

            // Code-15 letters are placed only when the scaled source is nonzero. Each credit
            // form's amount is used only when that form's presence flag is set.
            placeCodedAmount15('A', "mF1065_1330");

            setStatementFromBool("rbF1065K_0865", "*F1065K_0865", "sF1065K_0865");

            placeCodedAmount15('B', "mF1065_1340");

            setStatementFromBool("rbF1065K_0867", "*F1065K_0867", "sF1065K_0867");

            placeCodedAmount15('E', "mF1065_1350");
            placeCodedAmount15('F', "mF1065_1360");
            placeCodedAmount15('G', "mF1065_1370");
            if (B ("P6478"))
                placeCodedAmount15('I', "mF6478_0170");
            if (B ("P5884"))
                placeCodedAmount15('J', "mF5884_0100");
            if (B ("P8826"))
                placeCodedAmount15('K', "mF8826_0070");
            if (B ("P8844"))
                placeCodedAmount15('L', "mF8844_0050");
            if (B ("P6765"))
                placeCodedAmount15('M', "mF6765_0740");
            if (B ("P8846"))
                placeCodedAmount15('N', "mF8846_0080");
            // Adds the amounts of each present credit form into one figure, which is then scaled
            // once and placed under a single code, P.
            long lineP = 0;
            if (B ("P8820"))
                lineP += getLong ("mF8820_0050");
            if (B ("P8830"))
                lineP += getLong ("mF8830_0050");
            if (B ("P8834"))
                lineP += getLong ("mF8834_0430");
            if (B ("P8835"))
                lineP += getLong ("mF8835_0200");
            if (B ("P8845"))
                lineP += getLong ("mF8845_0070");
            if (B ("P8847"))
                lineP += getLong ("mF8847_0050");
            if (B ("P8864"))
                lineP += getLong ("mF8864_0120");
            if (B ("P8881"))
                lineP += getLong ("mF8881_0060");
            if (B ("P8882"))
                lineP += getLong ("mF8882_0090");
            if (B ("P8896"))
                lineP += getLong ("mF8896_0210");
            if (B ("P8861"))
                lineP += getLong ("mF8861_0080");
            if (B ("P8874"))
                lineP += getLong ("mF8874_0360");
            placeCodedAmountValue15('P', lineP); // sum of the attached credit forms
            // Shared code-15 placements use the code text from the main form and search five slots
            // (0830, 0850, 2130, 2150, 2170). The fixed-letter code-15 helpers search only the
            // first two.
            placeSharedAmount15("sF1065_1380A", "mF1065_1380A");
            placeSharedAmount15("sF1065_1380B", "mF1065_1380B");
            placeSharedAmount15("sF1065_1380C", "mF1065_1380C");

            // The first two code-20 placements require a positive source before the helper runs.
            // The helper also skips any share that is not positive.
            if (B ("P4952") && getLong ("mF4952_0032") > 0)
                placeCodedAmount20('A', "mF4952_0032");
            if (B ("P4952") && getLong ("mF4952_0140") > 0)
                placeCodedAmount20('B', "mF4952_0140");
            // F can be placed twice. Because a slot that already starts with F is reused, a later
            // F placement replaces the earlier amount rather than adding to it.
            if (B ("P4136"))
                placeCodedAmount20('F', "mF4136_4360");
            if (B ("P8611") && getLong ("mF8611_0250") > 0)
                placeCodedAmount20('F', "mF8611_0250");
            if (B ("P8611") && getLong ("mF8611_0280") > 0)
                placeCodedAmount20('G', "mF8611_0280");
            if (B ("P4255"))
                placeCodedAmount20('H', "mF4255_0530");
            if (B ("P8697"))
                placeCodedAmount20('J', "mF8697_0450");
            if (B ("P8866"))
                placeCodedAmount20('K', "mF8866_0450");

            // Copies the main-form text unchanged into the partner's 0869 field.
            setString("sF1065K_0869_" + index, getString("sF1065_1390"));

            // Code-16 placement fills up to seven slots, 0870 through 0990, in letter order of the
            // calls. Letters whose source is zero take no slot.
            placeCodedAmount16('B', "mF1065_1400");

            setStatementFromBool("rbF1065K_1007", "*F1065K_1007", "sF1065K_1007");

            placeCodedAmount16('C', "mF1065_1410");

            setStatementFromBool("rbF1065K_1005", "*F1065K_1005", "sF1065K_1005");

            placeCodedAmount16('D', "mF1065_1420");
            placeCodedAmount16('E', "mF1065_1430");
            placeCodedAmount16('F', "mF1065_1440");
            placeCodedAmount16('G', "mF1065_1450");
            placeCodedAmount16('H', "mF1065_1460");
            placeCodedAmount16('I', "mF1065_1470");
            placeCodedAmount16('J', "mF1065_1480");
            placeCodedAmount16('K', "mF1065_1490");
            // The checkbox chooses which main-form amount L uses: 1520 when 1500 is set, otherwise
            // 1500. M makes the same choice with its own checkbox.
            placeCodedAmount16('L', B ("rbF1065_1500") ? "mF1065_1520" : "mF1065_1500");
            placeCodedAmount16('M', B ("rbF1065_1510") ? "mF1065_1520" : "mF1065_1500");
            placeCodedAmount16('N', "mF1065_1530");

            setStatementFromBool("rbF1065K_1067", "*F1065K_1067", "sF1065K_1067");
            setStatementFromBool("rbF1065K_1065", "*F1065K_1065", "sF1065K_1065");

            // Code-17 placements fill five slots: 1010, 1030, 1050, then 2190 and 2210.
            placeCodedAmount17('A', "mF1065_1540");
            placeCodedAmount17('B', "mF1065_1550");
            placeCodedAmount17('C', "mF1065_1560");
            placeCodedAmount17('D', "mF1065_1570");
            placeCodedAmount17('E', "mF1065_1580");
            placeCodedAmount17('F', "mF1065_1590");

            // Code-18 placements skip zero and negative sources entirely, so only positive amounts
            // get a slot.
            placeCodedAmount18('A', "mF1065_1600");

            setStatementFromBool("rbF1065K_1125", "*F1065K_1125", "sF1065K_1125");

            placeCodedAmount18('B', "mF1065_1610");
            placeCodedAmount18('C', "mF1065_1620");

            // The partner's own 0470 amount is placed unscaled under code A of the code-19 slots.
            // Only a positive value is placed, and the A-line total below sums these slots.
            placeCodedAmount19('A', getLong ("mF1065K_0470_" + index));

            setStatementFromBool("rbF1065K_1165", "*F1065K_1165", "sF1065K_1165");

            // A second placement under code A. If an A slot already exists from the 4952 amount
            // above, this overwrites its amount.
            placeCodedAmount20('A', "mF1065_1650");

            setStatementFromBool("rbF1065K_1247", "*F1065K_1247", "sF1065K_1247");

            placeCodedAmount20('B', "mF1065_1660");

            setStatementFromBool("rbF1065K_1245", "*F1065K_1245", "sF1065K_1245");

            // Shared code-20 placements take codes from main-form text and share the same four
            // slots as placeCodedAmount20.
            placeSharedAmount20("sF1065_1675A", "mF1065_1675E");
            placeSharedAmount20("sF1065_1675B", "mF1065_1675F");
            placeSharedAmount20("sF1065_1675C", "mF1065_1675G");
            placeSharedAmount20("sF1065_1675D", "mF1065_1675H");

            // This must run after all placements, because it reads the placed share fields. The
            // first list includes the code-11 slot amounts 0670, 0690, 0710, 2010 and 2030. The
            // deductions 0720 through 0780 and the code-13 slots 2045 through 2110 are subtracted.
            long partnerNetProfit = getLongTotal("mF1065K_", index, "0530,0540,0550,0560,0570,0580,0590,0600,0610,0620,0630,0640,0650,0670,0690,0710,2010,2030") -
                getLongTotal ("mF1065K_", index, "0720,0740,0760,0780,2045,2060,2080,2100,2110");
            // The type text is matched by substring after uppercasing, in a fixed order.
            // CORPORATION is tested first, so "Exempt Corporation" counts as a corporation, not as
            // exempt.
            String partnerType = getString ("sF1065K_0340_" + index);

            addMsg(" " + partnerType + " NET $" + partnerNetProfit);

            // 1 when the 0310 checkbox is not set. That case selects the passive buckets and the
            // longer non-passive income calculation.
            int passiveIncomeActivity = !getBoolean("rbF1065K_0310_" + index) ? 1 : 0;
            long sharePartnerNonPassiveIncome = 0;

            // Only individual and partnership rows compute a non-passive income figure.
            // Corporation, exempt and other rows leave it at 0.
            if (passiveIncomeActivity != 0)
            {
                if (partnerType.toUpperCase().indexOf("CORPORATION") != -1)
                    passiveIncomeActivityCorporationTotal += partnerNetProfit;
                else if (partnerType.toUpperCase().indexOf("INDIVIDUAL") != -1)
                {
                    // When the 0311 checkbox is set, the row goes to the non-resident bucket,
                    // otherwise to the resident bucket.
                    if (B ("rbF1065K_0311_" + index)) // IF Resident or Non-Resident
                        passiveIncomeActivityIndividualNonResidentTotal += partnerNetProfit;
                    else
                        passiveIncomeActivityIndividualResidentTotal += partnerNetProfit;

                    // Builds 0440 minus the partner's share of 1065 field 0320, plus 0450, 0460
                    // and 0530. For example, 100 - 400 + 0 + 1200 + 50 = 950 at 40% of 1000.
                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0440_" + index)  ;
                    long sharePartner1065Income = getLong ("mF1065_0320");
                    long sharePartnerIncomeFrom1065_0320  = 0; // dollars

                    // The same sign rule as the other shares: a negative 0320 uses the loss
                    // percentage.
                    if (sharePartner1065Income < 0) // if net loss
                        sharePartnerIncomeFrom1065_0320 = (long) ((partnerLossPct * sharePartner1065Income / 100.0));
                    else
                        sharePartnerIncomeFrom1065_0320 = (long) ((partnerProfitPct * sharePartner1065Income / 100.0));

                    // The 0320 share moves out of the non-passive figure and into the activity
                    // figure, so the two totals together still include it once.
                    sharePartnerNonPassiveIncome -= sharePartnerIncomeFrom1065_0320;
                    sharePartner22ActivityIncome += sharePartnerIncomeFrom1065_0320;

                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0450_" + index);
                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0460_" + index);
                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0530_" + index);
                }
                else if (partnerType.toUpperCase().indexOf("PARTNERSHIP") != -1)
                {
                    // The partnership case computes the same figure as the individual case, but
                    // with no resident split.
                    passiveIncomeActivityPartnershipTotal += partnerNetProfit;

                    long sharePartner1065Income = getLong ("mF1065_0320");
                    long sharePartnerIncomeFrom1065_0320  = 0; // dollars

                    if (sharePartner1065Income < 0) // if net loss
                        sharePartnerIncomeFrom1065_0320 = (long) ((partnerLossPct * sharePartner1065Income / 100.0));
                    else
                        sharePartnerIncomeFrom1065_0320 = (long) ((partnerProfitPct * sharePartner1065Income / 100.0));

                    sharePartnerNonPassiveIncome -= sharePartnerIncomeFrom1065_0320;
                    sharePartner22ActivityIncome += sharePartnerIncomeFrom1065_0320;

                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0440_" + index) ;
                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0450_" + index);
                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0460_" + index);
                    sharePartnerNonPassiveIncome += getLong ("mF1065K_0530_" + index);
                }
                else if (partnerType.toUpperCase().indexOf("EXEMPT") != -1)
                    passiveIncomeActivityExemptTotal += partnerNetProfit;
                else
                    passiveIncomeActivityOtherTotal += partnerNetProfit;
            }
            else
            {
                // With 0310 set, only the bucket total changes, and the non-passive figure is just
                // the partner's 0530 amount for individuals and partnerships.
                if (partnerType.toUpperCase().indexOf("CORPORATION") != -1)
                    nonPassiveIncomeCorporationTotal += partnerNetProfit;
                else if (partnerType.toUpperCase().indexOf("INDIVIDUAL") != -1)
                {
                    if (B ("rbF1065K_0311_" + index)) // IF Resident or Non-Resident
                        nonPassiveIncomeIndividualNonResidentTotal += partnerNetProfit;
                    else
                        nonPassiveIncomeIndividualResidentTotal += partnerNetProfit;

                    sharePartnerNonPassiveIncome = getLong ("mF1065K_0530_" + index) ;
                }
                else if (partnerType.toUpperCase().indexOf("PARTNERSHIP") != -1)
                {
                    nonPassiveIncomePartnershipTotal += partnerNetProfit;
                    sharePartnerNonPassiveIncome = getLong ("mF1065K_0530_" + index) ;
                }
                else if (partnerType.toUpperCase().indexOf("EXEMPT") != -1)
                    nonPassiveIncomeExemptTotal += partnerNetProfit;
                else
                    nonPassiveIncomeOtherTotal += partnerNetProfit;

            }

            // Reads the code-19 slots after placement. A slot code starting with A adds its amount
            // to the A total, and a code starting with B adds to the B total. Other codes are
            // ignored.
            if (getString ("sF1065K_1130_" + index).startsWith ("A"))
                amtLineATotal += getLong ("mF1065K_1140_" + index);

            if (getString ("sF1065K_1150_" + index).startsWith ("A"))
                amtLineATotal += getLong ("mF1065K_1160_" + index);

            if (getString ("sF1065K_1130_" + index).startsWith ("B"))
                amtLineBTotal += getLong ("mF1065K_1140_" + index);

            if (getString ("sF1065K_1150_" + index).startsWith ("B"))
                amtLineBTotal += getLong ("mF1065K_1160_" + index);

            // running totals of the partners' shares
            totalShareNetIncomePartner21 += sharePartnerNonPassiveIncome;
            totalSharePartner22ActivityIncome += sharePartner22ActivityIncome;

            // When the row needed a statement but line L1 is empty, L1 gets placeholder text so
            // the statement is not blank.
            if (stm99_1065 && isEmpty ("sF1065K_L1_" + index))
                setString("sF1065K_L1_" + index, "NO STATEMENT REQUIRED");

            // Advances to the next row. Every helper call for this partner must come before this
            // line.
            ++index;

        } // one partner

        // Written after the loop, so these hold the sums over every processed row.
        setLong ("mF1065_1630", amtLineATotal);
        setLong ("mF1065_1640", amtLineBTotal);

        // Both count fields receive the row count. Three rows at indexes 0, 1 and 2 give 3.
        setLong ("mF1065_0240", index);
        setLong ("mF1065_0240A", index);

        if (getLong("mF1065_0240") != getLong("mF1065_0240A"))
            addError("Must equal number of K-1s attached", "mF1065_0240");
        else
        {
            // Zero or one partner row flags an error on the count field. The totals below are
            // still written.
            if (getLong ("mF1065_0240") < 2)
                addError ("You must enter at least Two K-1 Forms", "mF1065_0240");
        }

        // Writes the twelve bucket totals in a fixed order: corporation, resident, non-resident,
        // partnership, exempt and other, passive first.
        setLong ("mF1065_1711", passiveIncomeActivityCorporationTotal);
        setLong ("mF1065_1712", passiveIncomeActivityIndividualResidentTotal);
        setLong ("mF1065_1713", passiveIncomeActivityIndividualNonResidentTotal);
        setLong ("mF1065_1714", passiveIncomeActivityPartnershipTotal);
        setLong ("mF1065_1715", passiveIncomeActivityExemptTotal);
        setLong ("mF1065_1716", passiveIncomeActivityOtherTotal);

        setLong ("mF1065_1717", nonPassiveIncomeCorporationTotal);
        setLong ("mF1065_1718", nonPassiveIncomeIndividualResidentTotal);
        setLong ("mF1065_1719", nonPassiveIncomeIndividualNonResidentTotal);
        setLong ("mF1065_1720", nonPassiveIncomePartnershipTotal);
        setLong ("mF1065_1721", nonPassiveIncomeExemptTotal);
        setLong ("mF1065_1722", nonPassiveIncomeOtherTotal);

        // With no flagged row, the header fields come from row 0, under the same override and
        // empty rules as at 69. With no rows at all, the copied values are whatever the row-0
        // fields hold.
        if (temp1065Created == 0)
        {
            if (!isOverride ("rF1065_1000"))
                setString ("rF1065_1000", getString ("rF1065K_0210_0"));
            if (!isOverride ("einF1065_1010"))
                setString ("einF1065_1010", getString ("ssnF1065K_0200_0"));
            if (!isOverride ("rF1065_1020"))
                setString ("rF1065_1020", getString ("rF1065K_0230_0"));

            if (!isOverride ("rF1065_1030"))
                setString ("rF1065_1030", getString ("sF1065K_0250_0"));
            if (!isOverride ("sF1065_1035"))
                setString ("sF1065_1035", getString ("sF1065K_0260_0"));
            if (!isOverride ("sF1065_1037"))
                setString ("sF1065_1037", getString ("sF1065K_0265_0"));

            if (!isOverride ("sF1065_1045"))
                setString ("sF1065_1045", getString ("sF1065K_0280_0"));

            if (!isOverride ("sF1065_1055"))
                setString ("sF1065_1055", getString ("sF1065K_0275_0"));

            if (isEmpty ("stateF1065_1040"))
                setString ("stateF1065_1040", getString ("stateF1065K_0270_0"));

            if (isEmpty ("zipF1065_1040"))
                setString ("zipF1065_1040", getString ("zipF1065K_0270_0"));

            int temp = 1;
        }
    }

    /**
     * Sets the current partner's boolean dest field from whether the non-indexed source field has
     * any text.
     */
    void setBoolFromField(String dest, String source)
    {
        setBoolean(dest + "_" + index, !isEmpty(source));
    }

    /**
     * A nonzero per-partner amount writes the statement marker and an asterisk, and raises
     * stm99_1065. Zero writes single spaces. Only the amount key is indexed by the caller's name,
     * and the suffix is added here.
     */
    void setStatementIfNonZero (String destCode, String fromAmtIndexed, String destAmt)
    {
        if (getLong (fromAmtIndexed + "_" + index) != 0)
        {
            setString (destCode + "_" + index, "STM 99");
            setString (destAmt + "_" + index, "*");
            stm99_1065 = true;
        }
        else
        {
            setString (destCode + "_" + index, " ");
            setString (destAmt + "_" + index, " ");
        }
    }
    /**
     * Same marking as setStatementIfNonZero, but driven by the partner's checkbox. It does not
     * touch stm99_1065, and the unset case writes an empty marker instead of a space.
     */
    void setStatementFromBool (String rbcode, String destCode, String destAmt)
    {
        if (B (rbcode + "_" + index))
        {
            setString (destCode + "_" + index, "STM 99");
            setString (destAmt + "_" + index, "*");
        }
        else
        {
            setString (destCode + "_" + index, "");
            setString (destAmt + "_" + index, " ");
        }
    }

    /**
     * Scales a non-indexed main-form amount by the partner's percentage and writes it to the
     * indexed dest. A zero source writes 0, which clears any previous share.
     */
    void setShareAmount(String destAmt, String sourceAmt)
    {
        long share = 0;
        long longValue = getLong (sourceAmt);

        if (longValue < 0) // if net loss
            share = (long) ((partnerLossPct * longValue / 100.0));
        else
            share = (long) ((partnerProfitPct * longValue / 100.0));

        setLong (destAmt + "_" + index, share);
    }

    // The placement methods below put the partner's share into the first slot
    // that is empty or already holds the same code; nothing is set when all slots are taken.

    void placeSharedAmount11(String sourceCode, String amtSource)
    {
        // Both the code and the amount come from main-form fields. An empty code skips placement,
        // while an empty code slot still counts as free.
        if (!isEmpty (sourceCode))
        {
            String code = getString (sourceCode);
            long value = getLong (amtSource);

            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            // Slots are tested in order 0660, 0680, 0700, 2000, 2020. A slot counts as taken only
            // when it is non-empty and does not start with the code, so a slot holding "AB" is
            // reused for code "A". When the chosen slot is overridden, setStringO writes nothing
            // and the search does not move on.
            if (!isEmpty ("sF1065K_0660_" + index) && !getString ("sF1065K_0660_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_0680_" + index) && !getString ("sF1065K_0680_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_0700_" + index) && !getString ("sF1065K_0700_" + index).startsWith ("" + code))
                        if (!isEmpty ("sF1065K_2000_" + index) && !getString ("sF1065K_2000_" + index).startsWith ("" + code))
                            if (isEmpty ("sF1065K_2020_" + index) || getString ("sF1065K_2020_" + index).startsWith ("" + code))
                                setStringO("sF1065K_2020_" + index, code, "mF1065K_2030_" + index, share);
                            else
                                ; // no free slot
                        else
                            setStringO("sF1065K_2000_" + index, code, "mF1065K_2010_" + index, share);
                    else
                        setStringO ("sF1065K_0700_" + index, code, "mF1065K_0710_" + index, share);
                else
                    setStringO ("sF1065K_0680_" + index, code, "mF1065K_0690_" + index, share);
            else
                setStringO ("sF1065K_0660_" + index, code, "mF1065K_0670_" + index, share);
        }
    }

    /**
     * The code-13 variant searches eight slots, from 0730 through 2110. Its last slot uses 2110 as
     * both the code and the amount key number.
     */
    void placeSharedAmount13(String sourceCode, String amtSource)
    {
        if (!isEmpty (sourceCode))
        {
            String code = getString (sourceCode);
            long value = getLong (amtSource);

            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0730_" + index) && !getString ("sF1065K_0730_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_0750_" + index) && !getString ("sF1065K_0750_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_0770_" + index) && !getString ("sF1065K_0770_" + index).startsWith ("" + code))
                        if (!isEmpty ("sF1065K_2040_" + index) && !getString ("sF1065K_2040_" + index).startsWith ("" + code))
                            if (!isEmpty ("sF1065K_2050_" + index) && !getString ("sF1065K_2050_" + index).startsWith ("" + code))
                                if (!isEmpty ("sF1065K_2070_" + index) && !getString ("sF1065K_2070_" + index).startsWith ("" + code))
                                    if (!isEmpty ("sF1065K_2090_" + index) && !getString ("sF1065K_2090_" + index).startsWith ("" + code))
                                        if (isEmpty ("sF1065K_2110_" + index) || getString ("sF1065K_2110_" + index).startsWith ("" + code))
                                            setStringO("sF1065K_2110_" + index, code, "mF1065K_2110_" + index, share);
                                        else
                                            ; // no free slot
                                    else
                                        setStringO("sF1065K_2090_" + index, code, "mF1065K_2100_" + index, share);
                                else
                                    setStringO("sF1065K_2070_" + index, code, "mF1065K_2080_" + index, share);
                            else
                                setStringO("sF1065K_2050_" + index, code, "mF1065K_2060_" + index, share);
                        else
                            setStringO("sF1065K_2040_" + index, code, "mF1065K_2045_" + index, share);
                    else
                        setStringO ("sF1065K_0770_" + index, code, "mF1065K_0780_" + index, share);
                else
                    setStringO ("sF1065K_0750_" + index, code, "mF1065K_0760_" + index, share);
            else
                setStringO ("sF1065K_0730_" + index, code, "mF1065K_0740_" + index, share);
        }
    }

    /**
     * Fixed-letter code-13 placement over only the first three slots. Zero sources are skipped,
     * and negative ones are scaled by the loss percentage.
     */
    void placeCodedAmount13(char code, String amtSource)
    {
        long value = getLong (amtSource);
        if (value != 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0730_" + index) && !getString ("sF1065K_0730_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_0750_" + index) && !getString ("sF1065K_0750_" + index).startsWith ("" + code))
                    if (isEmpty ("sF1065K_0770_" + index) || getString ("sF1065K_0770_" + index).startsWith ("" + code))
                        setStringO("sF1065K_0770_" + index, "" + code, "mF1065K_0780_" + index, share);
                    else
                        ; // no free slot
                else
                    setStringO("sF1065K_0750_" + index, "" + code, "mF1065K_0760_" + index, share);
            else
                setStringO ("sF1065K_0730_" + index, "" + code, "mF1065K_0740_" + index, share);
        }
    }

    /**
     * Takes the amount as a value rather than a field key, and searches the two code-14 slots,
     * 0790 and 0810.
     */
    void placeCodedAmount14(char code, long amtSource)
    {
        long value = amtSource;
        if (value != 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0790_" + index) && !getString ("sF1065K_0790_" + index).startsWith ("" + code))
                if (isEmpty ("sF1065K_0810_" + index) || getString ("sF1065K_0810_" + index).startsWith ("" + code))
                    setStringO("sF1065K_0810_" + index, "" + code, "mF1065K_0820_" + index, share);
                else
                    ; // no free slot
            else
                setStringO ("sF1065K_0790_" + index, "" + code, "mF1065K_0800_" + index, share);
        }
    }

    /**
     * Searches five code-15 slots. A reused slot has its amount replaced, not summed.
     */
    void placeSharedAmount15(String sourceCode, String amtSource)
    {
        if (!isEmpty (sourceCode))
        {
            String code = getString (sourceCode);
            long value = getLong (amtSource);

            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0830_" + index) && !getString ("sF1065K_0830_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_0850_" + index) && !getString ("sF1065K_0850_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_2130_" + index) && !getString ("sF1065K_2130_" + index).startsWith ("" + code))
                        if (!isEmpty ("sF1065K_2150_" + index) && !getString ("sF1065K_2150_" + index).startsWith ("" + code))
                            if (isEmpty ("sF1065K_2170_" + index) || getString ("sF1065K_2170_" + index).startsWith ("" + code))
                                setStringO("sF1065K_2170_" + index, code, "mF1065K_2180_" + index, share);
                            else
                                ; // no free slot
                        else
                            setStringO("sF1065K_2150_" + index, code, "mF1065K_2160_" + index, share);
                    else
                        setStringO("sF1065K_2130_" + index, code, "mF1065K_2140_" + index, share);
                else
                    setStringO ("sF1065K_0850_" + index, code, "mF1065K_0860_" + index, share);
            else
                setStringO ("sF1065K_0830_" + index, code, "mF1065K_0840_" + index, share);
        }
    }

    /**
     * Fixed-letter code-15 placement over the first two slots only. Once 0830 and 0850 hold other
     * letters, further letters such as those from the credit forms are dropped.
     */
    void placeCodedAmount15(char code, String amtSource)
    {
        long value = getLong (amtSource);
        if (value != 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0830_" + index) && !getString ("sF1065K_0830_" + index).startsWith ("" + code))
                if (isEmpty ("sF1065K_0850_" + index) || getString ("sF1065K_0850_" + index).startsWith ("" + code))
                    setStringO("sF1065K_0850_" + index, "" + code, "mF1065K_0860_" + index, share);
                else
                    ; // no free slot
            else
                setStringO ("sF1065K_0830_" + index, "" + code, "mF1065K_0840_" + index, share);
        }
    }
    /**
     * Identical to placeCodedAmount15 except that it takes the amount directly. That lets dok1
     * scale the summed credit figure once.
     */
    void placeCodedAmountValue15(char code, long longValue)
    {
        long value = longValue;
        if (value != 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0830_" + index) && !getString ("sF1065K_0830_" + index).startsWith ("" + code))
                if (isEmpty ("sF1065K_0850_" + index) || getString ("sF1065K_0850_" + index).startsWith ("" + code))
                    setStringO("sF1065K_0850_" + index, "" + code, "mF1065K_0860_" + index, share);
                else
                    ; // no free slot
            else
                setStringO ("sF1065K_0830_" + index, "" + code, "mF1065K_0840_" + index, share);
        }
    }

    /**
     * Seven-slot search for code-16 letters. The key numbers step by 20 for codes and the amount
     * sits 10 above its code.
     */
    void placeCodedAmount16(char code, String amtSource)
    {
        long value = getLong (amtSource);
        if (value != 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_0870_" + index) && !getString ("sF1065K_0870_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_0890_" + index) && !getString ("sF1065K_0890_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_0910_" + index) && !getString ("sF1065K_0910_" + index).startsWith ("" + code))
                        if (!isEmpty ("sF1065K_0930_" + index) && !getString ("sF1065K_0930_" + index).startsWith ("" + code))
                            if (!isEmpty ("sF1065K_0950_" + index) && !getString ("sF1065K_0950_" + index).startsWith ("" + code))
                                if (!isEmpty ("sF1065K_0970_" + index) && !getString ("sF1065K_0970_" + index).startsWith ("" + code))
                                    if (isEmpty ("sF1065K_0990_" + index) || getString ("sF1065K_0990_" + index).startsWith ("" + code))
                                        setStringO("sF1065K_0990_" + index, "" + code, "mF1065K_1000_" + index, share);
                                    else
                                        ; // no free slot
                                else
                                    setStringO ("sF1065K_0970_" + index, "" + code, "mF1065K_0980_" + index, share);
                            else
                                setStringO ("sF1065K_0950_" + index, "" + code, "mF1065K_0960_" + index, share);
                        else
                            setStringO ("sF1065K_0930_" + index, "" + code, "mF1065K_0940_" + index, share);
                    else
                        setStringO ("sF1065K_0910_" + index, "" + code, "mF1065K_0920_" + index, share);
                else
                    setStringO ("sF1065K_0890_" + index, "" + code, "mF1065K_0900_" + index, share);
            else
                setStringO ("sF1065K_0870_" + index, "" + code, "mF1065K_0880_" + index, share);
        }
    }

    /**
     * Five-slot search: three slots in the 1010 to 1050 range, then overflow into 2190 and 2210.
     */
    void placeCodedAmount17(char code, String amtSource)
    {
        long value = getLong (amtSource);
        if (value != 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_1010_" + index) && !getString ("sF1065K_1010_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_1030_" + index) && !getString ("sF1065K_1030_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_1050_" + index) && !getString ("sF1065K_1050_" + index).startsWith ("" + code))
                        if (!isEmpty ("sF1065K_2190_" + index) && !getString ("sF1065K_2190_" + index).startsWith ("" + code))
                            if (isEmpty ("sF1065K_2210_" + index) || getString ("sF1065K_2210_" + index).startsWith ("" + code))
                                setStringO("sF1065K_2210_" + index, "" + code, "mF1065K_2220_" + index, share);
                            else
                                ; // no free slot
                        else
                            setStringO ("sF1065K_2190_" + index, "" + code, "mF1065K_2200_" + index, share);
                    else
                        setStringO ("sF1065K_1050_" + index, "" + code, "mF1065K_1060_" + index, share);
                else
                    setStringO ("sF1065K_1030_" + index, "" + code, "mF1065K_1040_" + index, share);
            else
                setStringO ("sF1065K_1010_" + index, "" + code, "mF1065K_1020_" + index, share);
        }
    }

    /**
     * Only positive sources are placed, so the loss-percentage branch inside never runs for this
     * method's inputs.
     */
    void placeCodedAmount18(char code, String amtSource)
    {
        long value = getLong (amtSource);
        if (value > 0)
        {
            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_1070_" + index) && !getString ("sF1065K_1070_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_1090_" + index) && !getString ("sF1065K_1090_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_1110_" + index) && !getString ("sF1065K_1110_" + index).startsWith ("" + code))
                        if (!isEmpty ("sF1065K_2290_" + index) && !getString ("sF1065K_2290_" + index).startsWith ("" + code))
                            if (isEmpty ("sF1065K_2310_" + index) || getString ("sF1065K_2310_" + index).startsWith ("" + code))
                                setStringO("sF1065K_2310_" + index, "" + code, "mF1065K_2320_" + index, share);
                            else
                                ; // no free slot
                        else
                            setStringO ("sF1065K_2290_" + index, "" + code, "mF1065K_2300_" + index, share);
                    else
                        setStringO ("sF1065K_1110_" + index, "" + code, "mF1065K_1120_" + index, share);
                else
                    setStringO ("sF1065K_1090_" + index, "" + code, "mF1065K_1100_" + index, share);
            else
                setStringO ("sF1065K_1070_" + index, "" + code, "mF1065K_1080_" + index, share);
        }
    }

    /**
     * Places the value as given, without applying either percentage. It uses the two slots whose
     * amounts dok1 later sums into the A and B totals.
     */
    void placeCodedAmount19(char code, long value)
    {
        if (value > 0)
        {
            if (!isEmpty ("sF1065K_1130_" + index) && !getString ("sF1065K_1130_" + index).startsWith ("" + code))
                if (isEmpty ("sF1065K_1150_" + index) || getString ("sF1065K_1150_" + index).startsWith ("" + code))
                    setStringO("sF1065K_1150_" + index, "" + code, "mF1065K_1160_" + index, value);
                else
                    ; // no free slot
            else
                setStringO ("sF1065K_1130_" + index, "" + code, "mF1065K_1140_" + index, value);
        }
    }

    /**
     * Shares the same four slots as placeCodedAmount20, so shared and fixed-letter code-20 entries
     * compete for space, in the order dok1 calls them.
     */
    void placeSharedAmount20(String sourceCode, String amtSource)
    {
        if (!isEmpty (sourceCode))
        {
            String code = getString (sourceCode);
            long value = getLong (amtSource);

            long share = 0;

            if (value < 0) // if net loss
                share = (long) ((partnerLossPct * value / 100.0));
            else
                share = (long) ((partnerProfitPct * value / 100.0));

            if (!isEmpty ("sF1065K_1170_" + index) && !getString ("sF1065K_1170_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_1190_" + index) && !getString ("sF1065K_1190_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_1210_" + index) && !getString ("sF1065K_1210_" + index).startsWith ("" + code))
                        if (isEmpty ("sF1065K_1230_" + index) || getString ("sF1065K_1230_" + index).startsWith ("" + code))
                            setStringO("sF1065K_1230_" + index, "" + code, "mF1065K_1240_" + index, share);
                        else
                            ; // no free slot
                    else
                        setStringO ("sF1065K_1210_" + index, "" + code, "mF1065K_1220_" + index, share);
                else
                    setStringO ("sF1065K_1190_" + index, "" + code, "mF1065K_1200_" + index, share);
            else
                setStringO ("sF1065K_1170_" + index, "" + code, "mF1065K_1180_" + index, share);
        }
    }

    /**
     * Computes the share before testing it, so the test applies to the scaled amount. A positive
     * source scaled to 0 (a 0% share, or truncation) is not placed.
     */
    void placeCodedAmount20(char code, String amtSource)
    {
        long value = getLong (amtSource);

        long share = 0;

        if (value < 0) // if net loss
            share = (long) ((partnerLossPct * value / 100.0));
        else
            share = (long) ((partnerProfitPct * value / 100.0));

        // Negative shares are never placed under code 20, even though a negative source is scaled
        // by the loss percentage above.
        if (share > 0)
        {
            if (!isEmpty ("sF1065K_1170_" + index) && !getString ("sF1065K_1170_" + index).startsWith ("" + code))
                if (!isEmpty ("sF1065K_1190_" + index) && !getString ("sF1065K_1190_" + index).startsWith ("" + code))
                    if (!isEmpty ("sF1065K_1210_" + index) && !getString ("sF1065K_1210_" + index).startsWith ("" + code))
                        if (isEmpty ("sF1065K_1230_" + index) || getString ("sF1065K_1230_" + index).startsWith ("" + code))
                            setStringO("sF1065K_1230_" + index, "" + code, "mF1065K_1240_" + index, share);
                        else
                            ; // no free slot
                    else
                        setStringO ("sF1065K_1210_" + index, "" + code, "mF1065K_1220_" + index, share);
                else
                    setStringO ("sF1065K_1190_" + index, "" + code, "mF1065K_1200_" + index, share);
            else
                setStringO ("sF1065K_1170_" + index, "" + code, "mF1065K_1180_" + index, share);
        }
    }

    /**
     * Writes a code and its amount together, and only when neither field is overridden, so a slot
     * is never left with one half user-entered and the other computed. dok1 uses it with "" and 0
     * to clear slots.
     */
    public void setStringO (String destCode, String sourceCode, String destAmt, long sourceAmt)
    {
        if (!isOverride (destCode) && !isOverride (destAmt))
        {
            setString (destCode, sourceCode);
            setLong (destAmt, sourceAmt);
        }
    }

}
