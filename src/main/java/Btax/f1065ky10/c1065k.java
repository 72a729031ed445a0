/*
 * Fills a series of per-partner records, each keyed by a suffix _0, _1, _2 and so on, from
 * partnership-level totals. Each total is scaled by the partner's profit percentage, or by the
 * loss percentage when the total is negative. docalc adds a title and runs dok1, which walks the
 * records until it finds an empty name. For each record it sets currentIndex, profitShare and
 * lossShare, then calls the allocate helpers, which read those shared fields and put a code and
 * amount into the first slot pair that is empty or already starts with that code. The slot writes
 * go through setStringO, which leaves overridden slots alone. After the loop, dok1 writes the
 * record count, net totals by entity type and the code A and B sums back to partnership fields,
 * then copies entity details from a selected record or from record 0.
 */
package Btax.f1065ky10;

import Btax.base.calc;

public class c1065k extends calc {
  /**
   * Index of the record being filled. Every helper appends "_" + currentIndex to its field stems,
   * so dok1 must set it before any helper runs. After the loop it equals the number of records
   * processed.
   */
  int currentIndex;

  /**
   * Percentages for the current partner, such as 25.0 for a quarter. The helpers divide by 100, so
   * 25.0 applied to 10,000 gives 2,500. They are set once per record, before the first allocate
   * call that uses them.
   */
  double profitShare, lossShare;

  /**
   * Entry point: after the title, all the work happens in dok1.
   */
  public void docalc() {
    addTitle("Form 1065 Schedule K-1");
    dok1();
  }

  /**
   * Raised for a record when any note field L1 to L13 is not null, or when setStatementFlag sees a
   * non-zero amount. It is read at the end of the loop to decide whether L1 gets its default text.
   */
  boolean statement99Flag = false;

  /* loop through K-1 forms */
  public void dok1() {
    // Records are read in order from 0, so the first record with an empty name ends the scan even
    // if later indexes hold data.
    currentIndex = 0;
    // Running sums over all records, one per entity type. The ...1Total group collects records
    // whose rbF1065K_0310 box is unchecked and the ...2Total group collects checked ones. Both
    // groups are written to mF1065_1711 to 1722 after the loop.
    long other1Total = 0;
    long exempt1Total = 0;
    long partnership1Total = 0;
    long individualA1Total = 0;
    long individualB1Total = 0;
    long corporation1Total = 0;
    long other2Total = 0;
    long exempt2Total = 0;
    long partnership2Total = 0;
    long individualA2Total = 0;
    long individualB2Total = 0;
    long corporation2Total = 0;
    long totAllocAmount = 0;
    long totSchedCAmount = 0;
    // Sums of the line-19 amounts whose code begins with B or A. They are taken from the two slots
    // 1130/1140 and 1150/1160 of every record.
    long totalReportedB = 0;
    long totalReportedA = 0;
    // Set to 1 once any record has rbF1065K_TMP checked. That stops the fallback copy from record
    // 0 after the loop.
    int copy0to1 = 0;
    // With no records the body never runs, so the count written after the loop is 0 and the
    // minimum-record error follows.
    while (!getString("rF1065K_0210_" + currentIndex).equals("")) {
      // The number stored on the record is 1-based: record 0 gets 1 and record 2 gets 3.
      setLong("mF1065K_9001_" + currentIndex, currentIndex + 1);
      String entid = getString("ssnF1065K_0200_" + currentIndex);
      // An identifier that fails both isSSN and isEIN only adds an error on that field. The record
      // is still processed and counted.
      if (!isSSN(entid) && !isEIN(entid)) addError("Must be valid SSN or EIN", "ssnF1065K_0200_" +
                        currentIndex);
      // Reset for each record so a marker from the previous partner does not carry over.
      statement99Flag = false;

      // check for anything on K-1 that would cause need for stm 99
      for (int num9 = 1; num9 < 14; num9++) {
        // num9 runs from 1 to 13, so any of the note fields sF1065K_L1 to sF1065K_L13 being not
        // null is enough to raise the flag.
        if (!isNull("sF1065K_L" + num9 + "_" + currentIndex))
          statement99Flag = true;
      }
      // This marker is written from the note fields alone. The setStatementFlag calls below can
      // raise statement99Flag later, but they do not rewrite *F1065K_1255; only the L1 default at
      // the end of the loop sees the final flag.
      if (statement99Flag)
        setString("*F1065K_1255_" + currentIndex, "STM 99");
      else
        setString("*F1065K_1255_" + currentIndex, "      ");

      // copy this K-1's entity fields to the partnership fields when selected
      if (B("rbF1065K_TMP_" + currentIndex)) {
        if (! isOverride("rF1065_1000")) setString("rF1065_1000", getString("rF1065K_0210_" + currentIndex));
        if (! isOverride("einF1065_1010")) setString("einF1065_1010", getString("ssnF1065K_0200_" + currentIndex));
        if (! isOverride("rF1065_1020")) setString("rF1065_1020", getString("rF1065K_0230_" + currentIndex));
        if (! isOverride("rF1065_1030")) setString("rF1065_1030", getString("sF1065K_0250_" + currentIndex));
        if (! isOverride("sF1065_1035")) setString("sF1065_1035", getString("sF1065K_0260_" + currentIndex));
        if (! isOverride("sF1065_1037")) setString("sF1065_1037", getString("sF1065K_0265_" + currentIndex));
        if (! isOverride("sF1065_1045")) setString("sF1065_1045", getString("sF1065K_0280_" + currentIndex));
        if (! isOverride("sF1065_1055"))   setString("sF1065_1055", getString("sF1065K_0275_" + currentIndex));
        if (! isOverride("stateF1065_1040"))
          setString("stateF1065_1040", getString("stateF1065K_0270_" + currentIndex));
        if (! isOverride("zipF1065_1040"))
          setString("zipF1065_1040", getString("zipF1065K_0270_" + currentIndex));
        copy0to1 = 1;
      }

      addMsg("Partner: " + getString("rF1065K_0210_" + currentIndex));

      // Both percentages must be read before the first allocate call, because every helper below
      // scales its total with these fields.
      profitShare = getDouble("fF1065K_0360_" + currentIndex);
      addMsg("% of Profits=" + profitShare);
      lossShare = getDouble("fF1065K_0380_" + currentIndex);
      addMsg("% of Loss=" + lossShare);

      // use Profit unless negative, then use Loss....
      long startShare = 0;
      // Base for the record's 0460 amount. Example: 40,000 + 10,000 - 5,000 = 45,000, and at 30%
      // profit that gives 13,500. A base of -2,000 at a 50% loss share gives -1,000. The cast
      // truncates toward zero, so 33.3% of 1,001 becomes 333.
      long startAllocShare = getLong("mF1065_2510") + getLong("mF1065_2520") -
          getLong("mF1065_2560");
      if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
      else
        startShare = (long) (profitShare * startAllocShare / 100);
      // The record's 0030 value is replaced only when the partnership box rbF1065_0170 is true;
      // otherwise it is left as is.
      if (B("rbF1065_0170"))
        setString("rbF1065K_0030_" + currentIndex, getString("rbF1065_0170"));
      setLong("mF1065K_0460_" + currentIndex, startShare);
      // Reads 0460 back, so it must be stored first. Example: 5,000 + 1,000 + 2,500 - 500 =
      // 8,000.
      setLong("mF1065K_0480_" + currentIndex,
              getLong("mF1065K_0440_" + currentIndex) +
              getLong("mF1065K_0450_" + currentIndex) +
              getLong("mF1065K_0460_" + currentIndex) -
              getLong("mF1065K_0470_" + currentIndex));
      // Each allocateShare/setStatementFlag pair writes this partner's share of one partnership
      // total and then marks the line with STM 99 and "*" when the stored share is non-zero. A
      // small total that truncates to 0, such as 30% of 3, clears both marks.
      allocateShare("mF1065K_0530", "mF1065_1070"); 
      setStatementFlag("@F1065K_0535", "mF1065K_0530", "sF1065K_0529");
      allocateShare("mF1065K_0540", "mF1065_1080"); 
      setStatementFlag("@F1065K_0545", "mF1065K_0540", "sF1065K_0539");
      allocateShare("mF1065K_0550", "mF1065_1110");  
      setStatementFlag("@F1065K_0555", "mF1065K_0550", "sF1065K_0549");
      allocateShare("mF1065K_0560", "mF1065_1120");  
      setStatementFlag("@F1065K_0565", "mF1065K_0560", "sF1065K_0559");
      allocateShare("mF1065K_0570", "mF1065_1130");  
      setStatementFlag("@F1065K_0575", "mF1065K_0570", "sF1065K_0569");
      allocateShare("mF1065K_0580", "mF1065_1140"); 
      setStatementFlag("@F1065K_0585", "mF1065K_0580", "sF1065K_0579");
      allocateShare("mF1065K_0590", "mF1065_1150"); 
      setStatementFlag("@F1065K_0595", "mF1065K_0590", "sF1065K_0589");
      allocateShare("mF1065K_0600", "mF1065_1160");   
      setStatementFlag("@F1065K_0605", "mF1065K_0600", "sF1065K_0599");
      allocateShare("mF1065K_0610", "mF1065_1170");   
      setStatementFlag("@F1065K_0615", "mF1065K_0610", "sF1065K_0609");
      allocateShare("mF1065K_0620", "mF1065_1180");   
      setStatementFlag("@F1065K_0625", "mF1065K_0620", "sF1065K_0619");
      allocateShare("mF1065K_0630", "mF1065_1190");   
      setStatementFlag("@F1065K_0635", "mF1065K_0630", "sF1065K_0629");
      allocateShare("mF1065K_0640", "mF1065_1200");    
      setStatementFlag("@F1065K_0645", "mF1065K_0640", "sF1065K_0639");
      allocateShare("mF1065K_0650", "mF1065_1210"); 
      setStatementFlag("@F1065K_0655", "mF1065K_0650", "sF1065K_0649");

      // Clears every code/amount slot pair of this record to an empty code and 0 before the slot
      // helpers search for free slots, so values from an earlier run do not occupy them. A slot
      // whose code or amount is overridden keeps its content and stays taken during the search.
      setStringO("sF1065K_0660_" + currentIndex, "", "mF1065K_0670_" + currentIndex, 0);
      setStringO("sF1065K_0680_" + currentIndex, "", "mF1065K_0690_" + currentIndex, 0);
      setStringO("sF1065K_0700_" + currentIndex, "", "mF1065K_0710_" + currentIndex, 0);
      setStringO("sF1065K_0730_" + currentIndex, "", "mF1065K_0740_" + currentIndex, 0);
      setStringO("sF1065K_0750_" + currentIndex, "", "mF1065K_0760_" + currentIndex, 0);
      setStringO("sF1065K_0770_" + currentIndex, "", "mF1065K_0780_" + currentIndex, 0);
      setStringO("sF1065K_0790_" + currentIndex, "", "mF1065K_0800_" + currentIndex, 0);
      setStringO("sF1065K_0810_" + currentIndex, "", "mF1065K_0820_" + currentIndex, 0);
      setStringO("sF1065K_0830_" + currentIndex, "", "mF1065K_0840_" + currentIndex, 0);
      setStringO("sF1065K_0850_" + currentIndex, "", "mF1065K_0860_" + currentIndex, 0);
      setStringO("sF1065K_0870_" + currentIndex, "", "mF1065K_0880_" + currentIndex, 0);
      setStringO("sF1065K_0890_" + currentIndex, "", "mF1065K_0900_" + currentIndex, 0);
      setStringO("sF1065K_0910_" + currentIndex, "", "mF1065K_0920_" + currentIndex, 0);
      setStringO("sF1065K_0930_" + currentIndex, "", "mF1065K_0940_" + currentIndex, 0);
      setStringO("sF1065K_0950_" + currentIndex, "", "mF1065K_0960_" + currentIndex, 0);
      setStringO("sF1065K_0970_" + currentIndex, "", "mF1065K_0980_" + currentIndex, 0);
      setStringO("sF1065K_0990_" + currentIndex, "", "mF1065K_1000_" + currentIndex, 0);

      setStringO("sF1065K_1010_" + currentIndex, "", "mF1065K_1020_" + currentIndex, 0);
      setStringO("sF1065K_1030_" + currentIndex, "", "mF1065K_1040_" + currentIndex, 0);
      setStringO("sF1065K_1050_" + currentIndex, "", "mF1065K_1060_" + currentIndex, 0);
      setStringO("sF1065K_1070_" + currentIndex, "", "mF1065K_1080_" + currentIndex, 0);
      setStringO("sF1065K_1090_" + currentIndex, "", "mF1065K_1100_" + currentIndex, 0);
      setStringO("sF1065K_1110_" + currentIndex, "", "mF1065K_1120_" + currentIndex, 0);
      setStringO("sF1065K_1130_" + currentIndex, "", "mF1065K_1140_" + currentIndex, 0);
      setStringO("sF1065K_1150_" + currentIndex, "", "mF1065K_1160_" + currentIndex, 0);
      setStringO("sF1065K_1170_" + currentIndex, "", "mF1065K_1180_" + currentIndex, 0);
      setStringO("sF1065K_1190_" + currentIndex, "", "mF1065K_1200_" + currentIndex, 0);
      setStringO("sF1065K_1210_" + currentIndex, "", "mF1065K_1220_" + currentIndex, 0);
      setStringO("sF1065K_1230_" + currentIndex, "", "mF1065K_1240_" + currentIndex, 0);

      // Extra slots that continue the same groups; the slot helpers reach them only after the
      // earlier slots are taken.
      setStringO("sF1065K_2000_" + currentIndex, "", "mF1065K_2010_" + currentIndex, 0);
      setStringO("sF1065K_2020_" + currentIndex, "", "mF1065K_2030_" + currentIndex, 0);
      setStringO("sF1065K_2040_" + currentIndex, "", "mF1065K_2045_" + currentIndex, 0);
      setStringO("sF1065K_2050_" + currentIndex, "", "mF1065K_2060_" + currentIndex, 0);
      setStringO("sF1065K_2070_" + currentIndex, "", "mF1065K_2080_" + currentIndex, 0);
      setStringO("sF1065K_2090_" + currentIndex, "", "mF1065K_2100_" + currentIndex, 0);
      setStringO("sF1065K_2110_" + currentIndex, "", "mF1065K_2110_" + currentIndex, 0);
      setStringO("sF1065K_2130_" + currentIndex, "", "mF1065K_2140_" + currentIndex, 0);
      setStringO("sF1065K_2150_" + currentIndex, "", "mF1065K_2160_" + currentIndex, 0);
      setStringO("sF1065K_2170_" + currentIndex, "", "mF1065K_2180_" + currentIndex, 0);
      setStringO("sF1065K_2190_" + currentIndex, "", "mF1065K_2200_" + currentIndex, 0);
      setStringO("sF1065K_2210_" + currentIndex, "", "mF1065K_2220_" + currentIndex, 0);
      setStringO("sF1065K_2290_" + currentIndex, "", "mF1065K_2300_" + currentIndex, 0);
      setStringO("sF1065K_2310_" + currentIndex, "", "mF1065K_2320_" + currentIndex, 0);

      // A description in sF1065_1220A places that share in slots 0660, 0680, 0700, 2000 or 2020,
      // tried in that order. An empty description writes nothing.
      allocateA11Slots("sF1065_1220A", "mF1065_1220B");
      // Must precede the next line, which reads the checkbox set here from whether *F1065_1225
      // has any content.
      setCheckboxFromEmpty("rbF1065K_0717", "*F1065_1225");
      setFlagFromBoolean("rbF1065K_0717", "@F1065K_0717",  "sF1065K_0717");
      // Second and third description/amount pairs for the same slot group. Each one takes the next
      // free slot, or reuses a slot whose code starts with the same text.
      allocateA11Slots("sF1065_1220C", "mF1065_1220D");

      // Unlike rbF1065K_0717, this checkbox is taken as the record holds it and is not derived
      // from a partnership field.
      setFlagFromBoolean("rbF1065K_0715", "@F1065K_0715", "sF1065K_0715");
      allocateA11Slots("sF1065_1220E", "mF1065_1220F");

      // Same share-and-mark pattern as the lines above, marking into sF1065K_0710.
      allocateShare("mF1065K_0720", "mF1065_1230");
      setStatementFlag("@F1065K_0725", "mF1065K_0720", "sF1065K_0710");

      // Description-driven entries for the slot group that starts at 0730, which can hold up to
      // eight codes.
      allocateA13Slots("sF1065_1240A", "mF1065_1240");
      // Per-record checkboxes set only the STM 99 and "*" marks; they never change
      // statement99Flag.
      setFlagFromBoolean("rbF1065K_0787", "*F1065K_0787", "sF1065K_0787");
      allocateA13Slots("sF1065_1250A", "mF1065_1260");
      setFlagFromBoolean("rbF1065K_0785", "*F1065K_0785", "sF1065K_0785");
      allocateA13Slots("sF1065_1260A", "mF1065_1280");
      allocateA13Slots("sF1065_1290A", "mF1065_1290");

      setFlagFromBoolean("rbF1065K_0825", "@F1065K_0825", "sF1065K_0825");
      // allocateCharA14 receives the total as a number and returns at once when it is 0, so codes
      // A to C take slots only for non-zero totals.
      allocateCharA14('A', getLong("mF1065_1300") );
      allocateCharA14('B', getLong("mF1065_1310") );
      allocateCharA14('C', getLong("mF1065_1320") );

      // allocateCharA15 looks only at the slots 0830 and 0850. A third distinct letter finds both
      // taken and writes nothing, while a repeated letter replaces the amount in its slot.
      allocateCharA15('A', "mF1065_1330");
      setFlagFromBoolean("rbF1065K_0865", "*F1065K_0865", "sF1065K_0865");
      allocateCharA15('B', "mF1065_1340");
      setFlagFromBoolean("rbF1065K_0867", "*F1065K_0867", "sF1065K_0867");
      allocateCharA15('E', "mF1065_1350");
      allocateCharA15('F', "mF1065_1360");
      allocateCharA15('G', "mF1065_1370");
      // Each credit form adds its letter only when its B("P...") flag is true; its total is then
      // scaled like the partnership totals.
      if (B("P6478"))
        allocateCharA15('I', "mF6478_0170");
      if (B("P5884"))
        allocateCharA15('J',"mF5884_0100");
      if (B("P8826"))
        allocateCharA15('K',"mF8826_0070");
      if (B("P8844"))
        allocateCharA15('L',"mF8844_0050");
      if (B("P6765"))
        allocateCharA15('M',"mF6765_0740");
      if (B("P8846"))
        allocateCharA15('N',"mF8846_0080");

      // sum of the other credit forms, reported under code P
      long al15OtherSum = 0;
      if (B("P8820"))
        al15OtherSum += getLong("mF8820_0050");
      if (B("P8830"))
        al15OtherSum += getLong("mF8830_0050");
      if (B("P8834"))
        al15OtherSum += getLong("mF8834_0430");
      if (B("P8835"))
        al15OtherSum += getLong("mF8835_0200");
      if (B("P8845"))
        al15OtherSum += getLong("mF8845_0070");
      if (B("P8847"))
        al15OtherSum += getLong("mF8847_0050");
      if (B("P8864"))
        al15OtherSum += getLong("mF8864_0120");
      if (B("P8881"))
        al15OtherSum += getLong("mF8881_0060");
      if (B("P8882"))
        al15OtherSum += getLong("mF8882_0090");
      if (B("P8896"))
        al15OtherSum += getLong("mF8896_0210");
      if (B("P8861"))
        al15OtherSum += getLong("mF8861_0080");
      if (B("P8874"))
        al15OtherSum += getLong("mF8874_0360");

      // Example: 1,200 + 800 = 2,000 at a 25% profit share puts 500 under code P. A sum of 0
      // writes nothing.
      allocateCharA15Amount('P', al15OtherSum);

      // These description-driven calls search five slots, so after the letter codes take 0830 and
      // 0850 they can still use 2130, 2150 or 2170.
      allocateA15Slots("sF1065_1380A", "mF1065_1380A");
      allocateA15Slots("sF1065_1380B", "mF1065_1380B");
      allocateA15Slots("sF1065_1380C", "mF1065_1380C");

      // These A20 codes are placed before the allocateA20Slots entries, so they take the earlier
      // slots. A later call with the same letter overwrites that slot's amount.
      if (B("P4952") && getLong("mF4952_0032") > 0) allocateCharA20('A', "mF4952_0032");
      if (B("P4952") && getLong("mF4952_0140") > 0) allocateCharA20('B', "mF4952_0140");
      // There is no positive test on this line, but allocateCharA20 returns when the computed
      // share is 0 or less, so a zero or negative 4136 total writes nothing.
      if (B("P4136")) allocateCharA20('F', "mF4136_4360");
      // Uses code F like the 4136 line above, so when both apply this amount replaces that one.
      if (B("P8611") && getLong("mF8611_0250") > 0) allocateCharA20('F', "mF8611_0250");
      if (B("P8611") && getLong("mF8611_0280") > 0) allocateCharA20('G', "mF8611_0280");
      if (B("P4255")) allocateCharA20('H', "mF4255_0530");
      if (B("P8697")) allocateCharA20('J', "mF8697_0450");
      if (B("P8866")) allocateCharA20('K', "mF8866_0450");

      // The line-16 description text is copied as is and is not scaled.
      setString("sF1065K_0869_" + currentIndex, getString("sF1065_1390"));
      allocateCharA16('B', "mF1065_1400");
      setFlagFromBoolean("rbF1065K_1007", "*F1065K_1007", "sF1065K_1007");
      allocateCharA16('C', "mF1065_1410");
      setFlagFromBoolean("rbF1065K_1005", "*F1065K_1005", "sF1065K_1005");
      allocateCharA16('D', "mF1065_1420");
      allocateCharA16('E', "mF1065_1430");
      allocateCharA16('F', "mF1065_1440");
      allocateCharA16('G', "mF1065_1450");
      allocateCharA16('H', "mF1065_1460");
      allocateCharA16('I', "mF1065_1470");
      allocateCharA16('J', "mF1065_1480");
      allocateCharA16('K', "mF1065_1490");
      // L and M choose between the same two totals. Each takes mF1065_1520 when its own box is set
      // and mF1065_1500 otherwise, so with both boxes unchecked both codes get a share of 1500.
      allocateCharA16('L', B("rbF1065_1500") ? "mF1065_1520" : "mF1065_1500");
      allocateCharA16('M', B("rbF1065_1510") ? "mF1065_1520" : "mF1065_1500");
      allocateCharA16('N', "mF1065_1530");

      setFlagFromBoolean("rbF1065K_1067", "*F1065K_1067", "sF1065K_1067");
      setFlagFromBoolean("rbF1065K_1065", "*F1065K_1065", "sF1065K_1065");
      allocateCharA17('A', "mF1065_1540");
      allocateCharA17('B', "mF1065_1550");
      allocateCharA17('C', "mF1065_1560");
      allocateCharA17('D', "mF1065_1570");
      allocateCharA17('E', "mF1065_1580");
      allocateCharA17('F', "mF1065_1590");

      // allocateCharA18 returns for totals of 0 or below, so only positive totals are placed,
      // scaled by the profit share.
      allocateCharA18('A', "mF1065_1600");
      setFlagFromBoolean("rbF1065K_1125", "*F1065K_1125", "sF1065K_1125");
      allocateCharA18('B', "mF1065_1610");
      allocateCharA18('C', "mF1065_1620");

      // Code A is the record's own 0470 amount, placed without scaling and only when it is
      // positive. The A/B sums near the end of the loop read these two slots.
      allocateCharA19Amount('A',getLong("mF1065K_0470_" + currentIndex));

      setFlagFromBoolean("rbF1065K_1165", "*F1065K_1165", "sF1065K_1165");

      // allocateCharA20 returns when the share is 0 or less, so a zero or negative 1650 leaves any
      // earlier 4952 amount under code A in place instead of replacing it.
      allocateCharA20('A', "mF1065_1650");
      setFlagFromBoolean("rbF1065K_1247", "*F1065K_1247", "sF1065K_1247");
      allocateCharA20('B', "mF1065_1660");
      setFlagFromBoolean("rbF1065K_1245", "*F1065K_1245", "sF1065K_1245");

      // Description-driven line-20 entries share the four slots 1170 to 1230 with the letter codes
      // above, so they get only the slots still free.
      allocateA20Slots("sF1065_1675A", "mF1065_1675E");
      allocateA20Slots("sF1065_1675B", "mF1065_1675F");
      allocateA20Slots("sF1065_1675C", "mF1065_1675G");
      allocateA20Slots("sF1065_1675D", "mF1065_1675H");

      // Net for the partner: the total of the first list of this record's fields minus the total
      // of the second list. Example: 12,000 in the first list and 3,000 in the second gives 9,000,
      // which goes into one entity-type bucket.
      long netAmount_i =
          getLongTotal("mF1065K_", currentIndex, "0530,0540,0550,0560,0570,0580,0590,0600,0610,0620,0630,0640,0650,0670,0690,0710,2010,2030") -
          getLongTotal("mF1065K_", currentIndex, "0720,0740,0760,0780,2045,2060,2080,2100,2110");
      // The entity type is free text. The branches below test substrings in upper case in the
      // order corporation, individual, partnership, exempt, so "S Corporation" counts as a
      // corporation and a text that names two types takes the first match.
      String partEntType = getString("sF1065K_0340_" + currentIndex);
      // An empty type raises an error, but its net still goes to the "other" bucket because none
      // of the substring tests match.
      if (partEntType.length() < 1) addError("This is required", "sF1065K_0340_" + currentIndex);
      addMsg(" " + partEntType + " NET $" + netAmount_i);
      // The flag is 1 when rbF1065K_0310 is unchecked, which selects the ...1Total group below.
      int foreignFlag = ! getBoolean("rbF1065K_0310_" + currentIndex) ? 1 : 0;
      // Per-record values that are added to totSchedCAmount and totAllocAmount after the branches.
      long startTotInSchedCAmount = 0;
      long allocAmount = 0;
      // totals by entity type, split by the rbF1065K_0310 checkbox
      if (foreignFlag != 0) {
        if (partEntType.toUpperCase().indexOf("CORPORATION") != -1)
          corporation1Total += netAmount_i;
        else if (partEntType.toUpperCase().indexOf("INDIVIDUAL") != -1) {
          // A checked rbF1065K_0311 adds to the A total, otherwise to B. After the loop, B is
          // written before A.
          if (B("rbF1065K_0311_" + currentIndex)) individualA1Total += netAmount_i;
          else
            individualB1Total += netAmount_i;
          // Example: 0440 of 5,000, then a 25% share of a 20,000 mF1065_0320 (5,000) is subtracted
          // and 0450 1,000, 0460 2,000 and 0530 3,000 are added, giving 6,000.
          startTotInSchedCAmount += getLong("mF1065K_0440_" + currentIndex);
          long sumAlloc = getLong("mF1065_0320");
          long sumShare;
          // Same profit/loss rule as allocateShare, applied inline to the partnership total
          // mF1065_0320.
          if (sumAlloc < 0) sumShare = (long) (lossShare * sumAlloc / 100);
          else
            sumShare = (long) (profitShare * sumAlloc / 100);
          allocAmount += sumShare;

          startTotInSchedCAmount = startTotInSchedCAmount - sumShare +
              getLong("mF1065K_0450_" + currentIndex) +
              getLong("mF1065K_0460_" + currentIndex) +
              getLong("mF1065K_0530_" + currentIndex);
        }
        else if (partEntType.toUpperCase().indexOf("PARTNERSHIP") != -1) {
          partnership1Total += netAmount_i;
          long sumAlloc = getLong("mF1065_0320");
          long sumShare;
          if (sumAlloc < 0) sumShare = (long) (lossShare * sumAlloc / 100);
          else
            sumShare = (long) (profitShare * sumAlloc / 100);
          allocAmount += sumShare;
          // Same result as the individual branch, computed in one expression: minus the share,
          // plus 0440, 0450, 0460 and 0530.
          startTotInSchedCAmount = startTotInSchedCAmount - sumShare +
              getLong("mF1065K_0440_" + currentIndex) +
              getLong("mF1065K_0450_" + currentIndex) +
              getLong("mF1065K_0460_" + currentIndex) +
              getLong("mF1065K_0530_" + currentIndex);
        }
        else if (partEntType.toUpperCase().indexOf("EXEMPT") != -1)
          exempt1Total += netAmount_i;
        else
          other1Total += netAmount_i;
      }
      else {
        if (partEntType.toUpperCase().indexOf("CORPORATION") != -1)
          corporation2Total += netAmount_i;
        else if (partEntType.toUpperCase().indexOf("INDIVIDUAL") != -1) {
          if (B("rbF1065K_0311_" + currentIndex)) individualA2Total += netAmount_i;
          else
            individualB2Total += netAmount_i;
          // Records with the box checked take only their 0530 amount, replacing the starting 0.
          startTotInSchedCAmount = getLong("mF1065K_0530_" + currentIndex);
        }
        else if (partEntType.toUpperCase().indexOf("PARTNERSHIP") != -1) {
          partnership2Total += netAmount_i;
          startTotInSchedCAmount = getLong("mF1065K_0530_" + currentIndex);
        }
        else if (partEntType.toUpperCase().indexOf("EXEMPT") != -1)
          exempt2Total += netAmount_i;
        else
          other2Total += netAmount_i;
      }

      // sum up the reported A/B amounts
      totalReportedA += (getString("sF1065K_1130_" + currentIndex).startsWith("A") ?
          getLong("mF1065K_1140_" + currentIndex) : 0) +
          (getString("sF1065K_1150_" + currentIndex).startsWith("A") ?
          getLong("mF1065K_1160_" + currentIndex) : 0);
      // Only the two line-19 slots are inspected. A slot whose code begins with neither A nor B
      // adds nothing, and one beginning with B adds only to this sum.
      totalReportedB += (getString("sF1065K_1130_" + currentIndex).startsWith("B") ?
          getLong("mF1065K_1140_" + currentIndex) : 0) +
          (getString("sF1065K_1150_" + currentIndex).startsWith("B") ?
          getLong("mF1065K_1160_" + currentIndex) : 0);

      totSchedCAmount += startTotInSchedCAmount;
      totAllocAmount += allocAmount;
      // The default text is written only when the flag is set and L1 is empty, so text already in
      // L1 stays.
      if (statement99Flag && isEmpty("sF1065K_L1_" + currentIndex))
        setString("sF1065K_L1_" + currentIndex, "NO STATEMENT REQUIRED");
      // Advance to the next record. The loop condition then reads that record's name to decide
      // whether to continue.
      currentIndex++;
    }
    // Sums over all records are written once, after the loop.
    setLong("mF1065_1630", totalReportedA);
    setLong("mF1065_1640", totalReportedB);
    // The count equals the number of records processed, for example 3 for records 0, 1 and 2. A
    // count below 2 gets the minimum-records error.
    setLong("mF1065_0240", currentIndex);
    setLong("mF1065_0240A", currentIndex);
    if (getLong("mF1065_0240") != getLong("mF1065_0240A"))
      addError("Must equal number of K-1s attached", "mF1065_0240");
    else if (getLong("mF1065_0240") < 2)
      addError("You must enter at least Two K-1 Forms", "mF1065_0240");

    // Unchecked-box buckets go to 1711 to 1716. The B individuals are written before the A
    // individuals.
    setLong("mF1065_1711", corporation1Total);
    setLong("mF1065_1712", individualB1Total);
    setLong("mF1065_1713", individualA1Total);
    setLong("mF1065_1714", partnership1Total);
    setLong("mF1065_1715", exempt1Total);
    setLong("mF1065_1716", other1Total);

    // Checked-box buckets go to 1717 to 1722 in the same order.
    setLong("mF1065_1717", corporation2Total);
    setLong("mF1065_1718", individualB2Total);
    setLong("mF1065_1719", individualA2Total);
    setLong("mF1065_1720", partnership2Total);
    setLong("mF1065_1721", exempt2Total);
    setLong("mF1065_1722", other2Total);

    if (copy0to1 == 0) { // no K-1 was selected, so fill from the first K-1
      if (! isOverride("rF1065_1000"))
      setString("rF1065_1000", getString("rF1065K_0210_0"));
      if (! isOverride("einF1065_1010"))
      setString("einF1065_1010", getString("ssnF1065K_0200_0"));
      if (! isOverride("rF1065_1020"))
      setString("rF1065_1020", getString("rF1065K_0230_0"));
      if (! isOverride("rF1065_1030"))
      setString("rF1065_1030", getString("sF1065K_0250_0"));
      if (! isOverride("sF1065_1035"))
      setString("sF1065_1035", getString("sF1065K_0260_0"));
      if (! isOverride("sF1065_1037"))
      setString("sF1065_1037", getString("sF1065K_0265_0"));
      if (! isOverride("sF1065_1045"))
      setString("sF1065_1045", getString("sF1065K_0280_0"));
      if (! isOverride("sF1065_1055"))
        setString("sF1065_1055", getString("sF1065K_0275_0"));
      // In this fallback, state and ZIP are filled only when empty, unlike the selected-record
      // copy, which tests isOverride instead.
      if (isEmpty("stateF1065_1040"))
        setString("stateF1065_1040", getString("stateF1065K_0270_0"));
      if (isEmpty("zipF1065_1040"))
        setString("zipF1065_1040", getString("zipF1065K_0270_0"));
    }
  }

  /**
   * byFld is read without the record suffix, so it is a partnership field, and every record gets
   * the same checkbox value from it.
   */
  void setCheckboxFromEmpty(String chkId, String byFld) {
    setBoolean(chkId + "_" + currentIndex, ! isEmpty(byFld));
  }
  
  /* set *F_STM99 flag on K1 Forms */
  void setStatementFlag(String starId, String amtId, String stmID) {
    // Tests the stored per-record amount, so it must run after the allocateShare call that writes
    // it. A non-zero amount of either sign sets the marks and raises statement99Flag.
    if (getLong(amtId + "_" + currentIndex) != 0) {
      setString(starId + "_" + currentIndex, "STM 99");
      setString(stmID + "_" + currentIndex, "*");
      statement99Flag = true;
    }
    else {
      // Both fields are blanked with a single space when the amount is zero.
      setString(starId + "_" + currentIndex, " ");
      setString(stmID + "_" + currentIndex, " ");
    }
  }

  /* set *F_STM99 flag on K1 Forms */
  void setFlagFromBoolean(String byFld, String starId, String stmID) {
    if (B(byFld + "_" + currentIndex)) {
      setString(starId + "_" + currentIndex, "STM 99");
      setString(stmID + "_" + currentIndex, "*");
    }
    else {
      setString(starId + "_" + currentIndex, "");
      setString(stmID + "_" + currentIndex, " ");
    }
  }

  /* allocate a share */
  void allocateShare(String toVar, String fromVar) {
    long startShare = 0;
    // fromVar is a partnership field read without the index; only toVar gets the suffix. Example:
    // -8,000 with lossShare 25 gives -2,000, and 8,000 with profitShare 40 gives 3,200.
    long startAllocShare = getLong(fromVar);
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);
    setLong(toVar + "_" + currentIndex, startShare);
  }

  /**
   * dsc and amtVar are partnership fields, and an empty description skips the call. A slot is
   * reused when its code starts with the description text, and the new amount then replaces the
   * old one rather than adding to it.
   */
  void allocateA11Slots(String dsc, String amtVar) {
    if (isEmpty(dsc))
      return;
    String dscText = getString(dsc);
    long amt = getLong(amtVar);
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    // If all five slots hold codes that do not start with dscText, nothing is written.
    if (isEmpty("sF1065K_0660_" + currentIndex) ||
        getString("sF1065K_0660_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0660_" + currentIndex,
                 dscText, "mF1065K_0670_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0680_" + currentIndex) ||
             getString("sF1065K_0680_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0680_" + currentIndex,
                 dscText, "mF1065K_0690_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0700_" + currentIndex) ||
             getString("sF1065K_0700_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0700_" + currentIndex,
                 dscText, "mF1065K_0710_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2000_" + currentIndex) ||
             getString("sF1065K_2000_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2000_" + currentIndex,
                 dscText, "mF1065K_2010_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2020_" + currentIndex) ||
             getString("sF1065K_2020_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2020_" + currentIndex,
                 dscText, "mF1065K_2030_" + currentIndex, startShare);
  }

  /**
   * Same rules as allocateA11Slots over eight slots: 0730, 0750, 0770, 2040, 2050, 2070, 2090 and
   * 2110.
   */
  void allocateA13Slots(String dsc, String amtVar) {
    if (isEmpty(dsc))
      return;
    String dscText = getString(dsc);
    long amt = getLong(amtVar);
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0730_" + currentIndex) ||
        getString("sF1065K_0730_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0730_" + currentIndex,
                 dscText, "mF1065K_0740_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0750_" + currentIndex) ||
             getString("sF1065K_0750_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0750_" + currentIndex,
                 dscText, "mF1065K_0760_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0770_" + currentIndex) ||
             getString("sF1065K_0770_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0770_" + currentIndex,
                 dscText, "mF1065K_0780_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2040_" + currentIndex) ||
             getString("sF1065K_2040_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2040_" + currentIndex,
                 dscText, "mF1065K_2045_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2050_" + currentIndex) ||
             getString("sF1065K_2050_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2050_" + currentIndex,
                 dscText, "mF1065K_2060_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2070_" + currentIndex) ||
             getString("sF1065K_2070_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2070_" + currentIndex,
                 dscText, "mF1065K_2080_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2090_" + currentIndex) ||
             getString("sF1065K_2090_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2090_" + currentIndex,
                 dscText, "mF1065K_2100_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2110_" + currentIndex) ||
             getString("sF1065K_2110_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2110_" + currentIndex,
                 dscText, "mF1065K_2110_" + currentIndex, startShare);
  }

  /**
   * A single-letter version for the first three slots of the 0730 group. A zero total returns
   * before any slot is touched.
   */
  void allocateCharA13(char cc, String amtVar) {
    long amt = getLong(amtVar);
    if (amt == 0) return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0730_" + currentIndex) ||
        getString("sF1065K_0730_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0730_" + currentIndex,
                 dscText, "mF1065K_0740_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0750_" + currentIndex) ||
             getString("sF1065K_0750_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0750_" + currentIndex,
                 dscText, "mF1065K_0760_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0770_" + currentIndex) ||
             getString("sF1065K_0770_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0770_" + currentIndex,
                 dscText, "mF1065K_0780_" + currentIndex, startShare);
  }

  /**
   * Takes the total itself rather than a field name. Two slots, 0790 and 0820's partner 0810, are
   * searched in order.
   */
  void allocateCharA14(char cc, long amt) {
    if (amt == 0) return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0790_" + currentIndex) ||
        getString("sF1065K_0790_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0790_" + currentIndex,
                 dscText, "mF1065K_0800_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0810_" + currentIndex) ||
             getString("sF1065K_0810_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0810_" + currentIndex,
                 dscText, "mF1065K_0820_" + currentIndex, startShare);
  }

  /**
   * Same rules as allocateA11Slots over five slots: 0830, 0850, 2130, 2150 and 2170.
   */
  void allocateA15Slots(String dsc, String amtVar) {
    if (isEmpty(dsc))
      return;
    String dscText = getString(dsc);
    long amt = getLong(amtVar);
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0830_" + currentIndex) ||
        getString("sF1065K_0830_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0830_" + currentIndex,
                 dscText, "mF1065K_0840_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0850_" + currentIndex) ||
             getString("sF1065K_0850_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0850_" + currentIndex,
                 dscText, "mF1065K_0860_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2130_" + currentIndex) ||
             getString("sF1065K_2130_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2130_" + currentIndex,
                 dscText, "mF1065K_2140_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2150_" + currentIndex) ||
             getString("sF1065K_2150_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2150_" + currentIndex,
                 dscText, "mF1065K_2160_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2170_" + currentIndex) ||
             getString("sF1065K_2170_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2170_" + currentIndex,
                 dscText, "mF1065K_2180_" + currentIndex, startShare);
  }

  /**
   * A zero total returns early. Otherwise the letter takes 0830 or 0850, whichever is free first
   * or already holds that letter.
   */
  void allocateCharA15(char cc, String amtVar) {
    long amt = getLong(amtVar);
    if (amt == 0) return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0830_" + currentIndex) ||
        getString("sF1065K_0830_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0830_" + currentIndex,
                 dscText, "mF1065K_0840_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0850_" + currentIndex) ||
             getString("sF1065K_0850_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0850_" + currentIndex,
                 dscText, "mF1065K_0860_" + currentIndex, startShare);
  }

  /**
   * Same as allocateCharA15 but takes a summed amount, such as the code P total, instead of a
   * field name.
   */
  void allocateCharA15Amount(char cc, long amt) {
    if (amt == 0)
      return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0830_" + currentIndex) ||
        getString("sF1065K_0830_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0830_" + currentIndex,
                 dscText, "mF1065K_0840_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0850_" + currentIndex) ||
             getString("sF1065K_0850_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0850_" + currentIndex,
                 dscText, "mF1065K_0860_" + currentIndex, startShare);
  }

  void allocateCharA16(char cc, String amtVar) {
    long amt = getLong(amtVar);
    if (amt == 0) return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_0870_" + currentIndex) ||
        getString("sF1065K_0870_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0870_" + currentIndex,
                 dscText, "mF1065K_0880_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0890_" + currentIndex) ||
             getString("sF1065K_0890_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0890_" + currentIndex,
                 dscText, "mF1065K_0900_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0910_" + currentIndex) ||
             getString("sF1065K_0910_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0910_" + currentIndex,
                 dscText, "mF1065K_0920_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0930_" + currentIndex) ||
             getString("sF1065K_0930_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0930_" + currentIndex,
                 dscText, "mF1065K_0940_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0950_" + currentIndex) ||
             getString("sF1065K_0950_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0950_" + currentIndex,
                 dscText, "mF1065K_0960_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0970_" + currentIndex) ||
             getString("sF1065K_0970_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0970_" + currentIndex,
                 dscText, "mF1065K_0980_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_0990_" + currentIndex) ||
             getString("sF1065K_0990_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_0990_" + currentIndex,
                 dscText, "mF1065K_1000_" + currentIndex, startShare);
  }

  void allocateCharA17(char cc, String amtVar) {
    long amt = getLong(amtVar);
    if (amt == 0) return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_1010_" + currentIndex) ||
        getString("sF1065K_1010_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1010_" + currentIndex,
                 dscText, "mF1065K_1020_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1030_" + currentIndex) ||
             getString("sF1065K_1030_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1030_" + currentIndex,
                 dscText, "mF1065K_1040_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1050_" + currentIndex) ||
             getString("sF1065K_1050_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1050_" + currentIndex,
                 dscText, "mF1065K_1060_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2190_" + currentIndex) ||
             getString("sF1065K_2190_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2190_" + currentIndex,
                 dscText, "mF1065K_2200_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_2210_" + currentIndex) ||
             getString("sF1065K_2210_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_2210_" + currentIndex,
                 dscText, "mF1065K_2220_" + currentIndex, startShare);
  }

  /**
   * Totals of 0 or below return here, so only positive totals reach the scaling, and the profit
   * share applies.
   */
  void allocateCharA18(char cc, String amtVar) {
    long amt = getLong(amtVar);
    if (amt <= 0) return;
    String dscText = "" + cc;
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

	  // Five slots are tried in order: 1070, 1090, 1110, 2290 and 2310.
	  if (isEmpty("sF1065K_1070_" + currentIndex) ||
		     getString("sF1065K_1070_" + currentIndex).startsWith("" + dscText))
		      setStringO("sF1065K_1070_" + currentIndex,
				        dscText, "mF1065K_1080_" + currentIndex, startShare);
	  else if (isEmpty("sF1065K_1090_" + currentIndex) ||
		     getString("sF1065K_1090_" + currentIndex).startsWith("" + dscText))
		      setStringO("sF1065K_1090_" + currentIndex,
				        dscText, "mF1065K_1100_" + currentIndex, startShare);
	  else if (isEmpty("sF1065K_1110_" + currentIndex) ||
		     getString("sF1065K_1110_" + currentIndex).startsWith("" + dscText))
		      setStringO("sF1065K_1110_" + currentIndex,
				        dscText, "mF1065K_1120_" + currentIndex, startShare);
	  else if (isEmpty("sF1065K_2290_" + currentIndex) ||
		     getString("sF1065K_2290_" + currentIndex).startsWith("" + dscText))
		      setStringO("sF1065K_2290_" + currentIndex,
				        dscText, "mF1065K_2300_" + currentIndex, startShare);
	  else if (isEmpty("sF1065K_2310_" + currentIndex) ||
		     getString("sF1065K_2310_" + currentIndex).startsWith("" + dscText))
		      setStringO("sF1065K_2310_" + currentIndex,
				        dscText, "mF1065K_2320_" + currentIndex, startShare);
  }

  /**
   * The amount is placed as given, with no percentage scaling, and only when it is positive.
   */
  void allocateCharA19Amount(char cc, long amt) {
    if (amt <= 0) return;
    String dscText = "" + cc;
    long startShare = amt;

    if (isEmpty("sF1065K_1130_" + currentIndex) ||
        getString("sF1065K_1130_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1130_" + currentIndex,
                 dscText, "mF1065K_1140_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1150_" + currentIndex) ||
             getString("sF1065K_1150_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1150_" + currentIndex,
                 dscText, "mF1065K_1160_" + currentIndex, startShare);
  }

  /**
   * Same rules as allocateA11Slots over the four line-20 slots, 1170 to 1230, which it shares with
   * allocateCharA20.
   */
  void allocateA20Slots(String dsc, String amtVar) {
    if (isEmpty(dsc))
      return;
    String dscText = getString(dsc);
    long amt = getLong(amtVar);
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (isEmpty("sF1065K_1170_" + currentIndex) ||
        getString("sF1065K_1170_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1170_" + currentIndex,
                 "" + dscText, "mF1065K_1180_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1190_" + currentIndex) ||
             getString("sF1065K_1190_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1190_" + currentIndex,
                 "" + dscText, "mF1065K_1200_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1210_" + currentIndex) ||
             getString("sF1065K_1210_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1210_" + currentIndex,
                 "" + dscText, "mF1065K_1220_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1230_" + currentIndex) ||
             getString("sF1065K_1230_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1230_" + currentIndex,
                 "" + dscText, "mF1065K_1240_" + currentIndex, startShare);
  }

  /**
   * Unlike the other letter helpers, the test comes after scaling. A positive total with a 0%
   * profit share, or any negative total, gives a share of 0 or less and writes nothing.
   */
  void allocateCharA20(char cc, String amtVar) {
    long amt = getLong(amtVar);
    long startAllocShare = amt;
    long startShare = 0;
    if (startAllocShare < 0) startShare = (long) (lossShare * startAllocShare / 100);
    else
      startShare = (long) (profitShare * startAllocShare / 100);

    if (startShare <= 0) return;
    String dscText = "" + cc;
    if (isEmpty("sF1065K_1170_" + currentIndex) ||
        getString("sF1065K_1170_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1170_" + currentIndex,
                 "" + dscText, "mF1065K_1180_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1190_" + currentIndex) ||
             getString("sF1065K_1190_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1190_" + currentIndex,
                 "" + dscText, "mF1065K_1200_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1210_" + currentIndex) ||
             getString("sF1065K_1210_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1210_" + currentIndex,
                 "" + dscText, "mF1065K_1220_" + currentIndex, startShare);
    else if (isEmpty("sF1065K_1230_" + currentIndex) ||
             getString("sF1065K_1230_" + currentIndex).startsWith("" + dscText))
      setStringO("sF1065K_1230_" + currentIndex,
                 "" + dscText, "mF1065K_1240_" + currentIndex, startShare);
  }

  /**
   * Writes the code and amount as a pair only when neither field is overridden, so an override on
   * either one leaves both untouched.
   */
  public void setStringO(String codeField, String code, String amountField, long amount) {
    // only use slot if not overridden
    if (!isOverride(codeField) && !isOverride(amountField)) {
      setString(codeField, code);
      setLong(amountField, amount);
    }
  }
}
