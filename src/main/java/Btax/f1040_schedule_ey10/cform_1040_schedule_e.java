package Btax.f1040_schedule_ey10;

import Btax.base.calc;

/**
 * Schedule E calculator built on calc; docalc is its only method and does all of the work.
 */
public class cform_1040_schedule_e extends calc
  {
  public void docalc(
  )
    {
    addTitle("Form 1040 Schedule E, Supplemental Income and Loss");
    setBoolean("rbFSCHE",true);

    //----------------------------------------------------------------------
    // Sum totals for each IIS/P K1 that has a K1
    //----------------------------------------------------------------------
    long INT=0;
    long DIV=0;
    long QDIV=0;
    long SHORT=0;
    long LONG=0;

    // From Form 1120S-K1
    // Loop for every K1
    if ( B("rbFSCHE_IIS") )
      {
      setBoolean("rbFSCHE_II",true);
      // Each pass handles one S corporation K-1, and the loop ends at the first index whose name
      // field is null.
      for ( int idx1 = 0 ; ! isNull("rF1120SK_2020_" + idx1) ; ++idx1 )
        {
        // Find the row with this EIN or the first open one
        int idx3 = 0;
        // The Part II row search matches the EIN exactly and otherwise stops at the first null
        // row. With rows 0 and 1 holding EINs A and B, a K-1 for B lands on row 1 and one for C
        // takes row 2. Two K-1s with the same EIN therefore write into the same row.
        String ZZ = getString("einF1120SK_0210_" + idx1);
        String XX = getString("rF1120SK_2020_" + idx1);
        while( ! isNull("einFSCHE_1040_" + idx3) )
          if ( getString("einFSCHE_1040_" + idx3).equals(ZZ) ) break;
          else
            ++ idx3;

        INT += getLong("mF1120SK_0570_" + idx1);
        int idx8 = 0;
        // The interest row is matched by name, ignoring case, or is the first empty row. A second
        // K-1 with the same name reuses that row and replaces its amount, while INT still adds
        // both amounts.
        while( ! getString("rFSCH1_8000_" + idx8).equalsIgnoreCase(XX) && ! isEmpty("rFSCH1_8000_" + idx8) )
          ++idx8;
         setString("rFSCH1_8000_" + idx8, XX);
         setString("sFSCH1_8001_" + idx8,XX);
         setLong("mFSCH1_8010_" + idx8,getLong("mF1120SK_0570_" + idx1));

        DIV += getLong("mF1120SK_0580_" + idx1);
        // The dividend rows use the same name search, held separately from the interest rows, and
        // carry ordinary and qualified amounts side by side.
        idx8 = 0;
        while( ! getString("rFSCH1_8100_" + idx8).equalsIgnoreCase(XX) && ! isEmpty("rFSCH1_8100_" + idx8) )
           ++idx8;
        setString("rFSCH1_8100_" + idx8, XX);
        setString("sFSCH1_8101_" + idx8, XX);
        setLong("mFSCH1_8110_" + idx8, getLong("mF1120SK_0580_" + idx1));
        setLong("mFSCH1_8120_" + idx8, getLong("mF1120SK_0590_" + idx1));

        QDIV += getLong("mF1120SK_0590_" + idx1);
        SHORT += getLong("mF1120SK_0610_" + idx1);
        LONG += getLong("mF1120SK_0620_" + idx1);

        // Fills Part II row idx3 with type S. Each K-1 amount is written once as is and once
        // negated, so 0530 = 500 gives 1130 = 500 and 1100 = -500.
        setString("einFSCHE_1040_" + idx3,ZZ);
        setString("rFSCHE_1010_" + idx3,XX);
        setString("sFSCHE_1020_" + idx3,"S");
        long XXX = getLong("mF1120SK_0530_" + idx1);
        nsetLong("mFSCHE_1130_" + idx3,XXX);
        nsetLong("mFSCHE_1100_" + idx3,-XXX);
        XXX = getLong("mF1120SK_0540_" + idx1);
        nsetLong("mFSCHE_1080_" + idx3,XXX);
        nsetLong("mFSCHE_1070A_" + idx3,-XXX);
        }
      }

    if ( B("rbFSCHE_IIP") )
      {
      setBoolean("rbFSCHE_II",true);
      // Mirrors the S corporation loop for partnership K-1s, shares the same Part II rows and
      // marks them with type P.
      for ( int idx1 = 0 ; ! isNull("rF1065K_2020_" + idx1) ; ++idx1 )
        {
        int idx3 = 0;
        String ZZ = getString("einF1065K_0210_" + idx1);
        String XX = getString("rF1065K_2020_" + idx1);
        while( ! isNull("einFSCHE_1040_" + idx3) )
          if ( getString("einFSCHE_1040_" + idx3).equals(ZZ) ) break;
          else
            ++ idx3;

        INT += getLong("mF1065K_0570_" + idx1);
        int idx8 = 0;
        while( ! getString("rFSCH1_8000_" + idx8).equalsIgnoreCase(XX) && ! isEmpty("rFSCH1_8000_" + idx8) )
          ++idx8;
         setString("rFSCH1_8000_" + idx8, XX);
         setString("sFSCH1_8001_" + idx8, XX);
         setLong("mFSCH1_8010_" + idx8, getLong("mF1065K_0570_" + idx1));

        DIV += getLong("mF1065K_0580_" + idx1);
        idx8 = 0;
        while( ! getString("rFSCH1_8100_" + idx8).equalsIgnoreCase(XX) && ! isEmpty("rFSCH1_8100_" + idx8) )
           ++idx8;
        setString("rFSCH1_8100_" + idx8, XX);
        setString("sFSCH1_8101_" + idx8, XX);
        setLong("mFSCH1_8110_" + idx8, getLong("mF1065K_0580_" + idx1));
        setLong("mFSCH1_8120_" + idx8, getLong("mF1065K_0590_" + idx1));

        QDIV += getLong("mF1065K_0590_" + idx1);
        SHORT += getLong("mF1065K_0610_" + idx1);
        LONG += getLong("mF1065K_0620_" + idx1);

        setString("einFSCHE_1040_" + idx3,ZZ);
        setString("rFSCHE_1010_" + idx3,XX);
        setString("sFSCHE_1020_" + idx3,"P");

        long XXX = getLong("mF1065K_0530_" + idx1);
        long XXD = getLong("mF1065K_0540_" + idx1);
        // When this K-1's flag is set, the 0530 amount moves into the 0540 pair. With 0530 = 300
        // and 0540 = 200 the result is 1080 = 500, 1070A = -500, and 1130 = 1100 = 0.
        if ( B("rbF1065K_0310_" + idx1) ) { XXD += XXX; XXX = 0; }
        nsetLong("mFSCHE_1130_" + idx3,XXX);
        nsetLong("mFSCHE_1100_" + idx3,-XXX);
        nsetLong("mFSCHE_1080_" + idx3,XXD);
        nsetLong("mFSCHE_1070A_" + idx3,-XXD);
        }
     }

    if ( B("rbFSCHE_IIIE") )
      {
      setBoolean("rbFSCHE_III",true);
      // FIRST holds the EIN of the first estate or trust K-1. Any K-1 with that EIN rewrites the
      // first row (fields 1790–1840), and every K-1 with a different EIN writes the single second
      // row (fields 1850–1900).
      String FIRST = null;
      for ( int idx1 = 0 ; ! isNull("rF1041K_2020_" + idx1) ; ++idx1 )
        {
        int idx3 = 0;
        String ZZ = getString("einF1041K_0210_" + idx1);
        String XX = getString("rF1041K_2020_" + idx1);
        // Test for more than 1 K1
        int MORE = ( FIRST != null && !FIRST.equals(ZZ) ) ? 1 : 0;

        INT += getLong("mF1041K_0270_" + idx1);
        int idx8 = 0;
        while( ! getString("rFSCH1_8000_" + idx8).equalsIgnoreCase(XX) && ! isEmpty("rFSCH1_8000_" + idx8) )
          ++idx8;
        setString("rFSCH1_8000_" + idx8, XX);
        setString("sFSCH1_8001_" + idx8, XX);
        setLong("mFSCH1_8010_" + idx8, getLong("mF1041K_0270_" + idx1));

        DIV += getLong("mF1041K_0280_" + idx1);
        idx8 = 0;
        while( ! getString("rFSCH1_8100_" + idx8).equalsIgnoreCase(XX) && ! isEmpty("rFSCH1_8100_" + idx8) )
         ++idx8;
        setString("rFSCH1_8100_" + idx8, XX);
        setString("sFSCH1_8101_" + idx8, XX);
        setLong("mFSCH1_8110_" + idx8, getLong("mF1041K_0280_" + idx1));
        setLong("mFSCH1_8120_" + idx8, getLong("mF1041K_0290_" + idx1));

        QDIV += getLong("mF1041K_0290_" + idx1);
        SHORT += getLong("mF1041K_0300_" + idx1);
        LONG += getLong("mF1041K_0310_" + idx1);

        if ( MORE == 0 )
          {
          FIRST = ZZ;
          setString("einFSCHE_1800",ZZ);
          setString("sFSCHE_1790",XX);
          long XXX = getLong("mF1041K_0350_" + idx1);
          nsetLong("mFSCHE_1840", XXX);
          nsetLong("mFSCHE_1830",-XXX);
          XXX = getLong("mF1041K_0360_" + idx1);
          nsetLong("mFSCHE_1820", XXX);
          nsetLong("mFSCHE_1810A",-XXX);
          }
        // A different estate or trust goes to the second row at line 1860
        else
          {
          setString("einFSCHE_1860",ZZ);
          setString("sFSCHE_1850",XX);
          long XXX = getLong("mF1041K_0350_" + idx1);
          nsetLong("mFSCHE_1900", XXX);
          nsetLong("mFSCHE_1890",-XXX);
          XXX = getLong("mF1041K_0360_" + idx1);
          nsetLong("mFSCHE_1880", XXX);
          nsetLong("mFSCHE_1870A",-XXX);
          }
        }
      }
    // Send total INT/DIV K1 items to entry forms
    setLong("mFSCHE_INT",INT);
    setLong("mFSCHE_DIV",DIV);
    setLong("mFSCHE_QDIV",QDIV);
    setLong("mFSCHE_SHORT",SHORT);
    setLong("mFSCHE_LONG",LONG);

    // Send some totals back to 1040
    if ( B("rbF1040") )
      {
      if ( QDIV > 0 )
        setLong("mF1040_0396",QDIV + getLong("mF1099DIV_0210T"));
      if ( ! B("PSCHD") )
        setLong("mF1040_0450",getLong("mF1099DIV_0095") + SHORT + LONG); //short long
      setLong("mFSCHD_1775",getLong("mF1099DIV_0095") + SHORT + LONG);
      }
    //----------------------------------------------------------------------
    // End totals
    //----------------------------------------------------------------------


    // set checkboxes
    if ( B("rbFSCHE_I") || B("rbFSCHE_II") || B("rbFSCHE_III") || B("rbFSCHE_IV") || B("rbFSCHE_V") )
      setBoolean("rbFSCHE",true);

    int I=0;
    long S_0130=0;
    long S_0170=0;
    long S_0400=0;
    long S_0820=0;
    long S_0860=0;
    long L18=0;
    long L19=0;
    long S_1730=0;
    long S_1760=0;
    long S_1770=0;
    long S_1720=0;
    long S_1710=0;
    long S_1740=0;
    long S_1750=0;
    long S_1780=0;
    long S_1810=0;
    long S_1820=0;
    long S_1830=0;
    long S_1840=0;
    long S_2010=0;
    long S_2020=0;
    long S_2050=0;
    long S_2110=0;
    long S_2120=0;
    long S_2130=0;

    // Clear the previous line 18 statement, up to 50 lines past the last amount found
    String STMT = getString("*FSCHE_0590");
    if ( ! STMT.equalsIgnoreCase("") )
      {
      int LAST = 50;
      for ( int K = 1 ; K < LAST ; ++K )
        {
        if ( getLong(STMT + "a" + K) != 0 ) LAST = K + 50;
        setLong(STMT + "a" + K,0);
        setString(STMT + "d" + K,"");
        }
      }

    // ANY becomes PSCHE and PSCHE2 at the end, so a part with rows, or a nonzero Part V total,
    // marks the schedule present.
    boolean ANY=false;  // set if any part of the schedule has data

    if ( B("rbFSCHE_I") )
      {
      setBoolean("rbF8582",true);
      // The three column labels are not indexed by property, so J counts labels claimed across all
      // properties. The first three distinct expense names fill the columns for every row.
      int J = 0;      // other expense columns in use
      // K6 carries on across properties, so each property's statement lines follow the previous
      // property's lines.
      int K6 = 1;     // next statement line
      int overn = 0;  // statement opened
      // Labels are reset first so that names left from an earlier run don't claim columns.
      setString("sFSCHE_0630","");
      setString("sFSCHE_0670","");
      setString("sFSCHE_0710","");
      setString("sFSCHE_0750","");
      for ( ; ! isNull("rFSCHE_0010_" + I) ; ++I )
        {
          ANY = true;
          long Q = getLong("mFSCHE_0100_" + I);
          S_0130 += Q;
          S_0170 += getLong("mFSCHE_0140_" + I);
          S_0400 += getLong("mFSCHE_0370_" + I);
          S_0860 += getLong("mFSCHE_0830_" + I);
          long L = 0;
          // L adds the eighteen other-expense amounts 8101–8118 of this property into the total
          // expenses.
          for ( int JJ = 1 ; JJ < 19 ; ++JJ )
            {
            String J1; if ( JJ < 10 ) J1 = "0" + JJ; else J1 = "" + JJ;
            L += getLong("mFSCHE_81" + J1 + "_" + I);
            }

          // Looks for the Form 4562 entry titled for this property; properties after the first
          // carry a "-I" suffix. A match copies its depreciation into 0830 and records a 1-based
          // XML path for the property group.
          if ( B("P4562") )
            {
            String FORM = "Form 1040 Schedule E, " + getString("rFSCHE_0010_" + I);
            if ( I > 0 ) FORM = "Form 1040 Schedule E-" + I + ", " + getString("rFSCHE_0010_" + I);
            int idx1 = find4562(FORM);
            if ( idx1 >= 0 )
              {
              setBoolean("rbF4562_REF_" + idx1,true);
              setLong("mFSCHE_0830_" + I,getLong("mF4562_0770_" + idx1));
              setString("sF4562_0001_" + idx1,
              "/Return/ReturnData/IRS1040ScheduleE/PropertyRealEstAndRoyaltyGroup[" + (I+1) + "]//DeprecExpenseOrDepletionAmt");
              setString("sF4562_0002_" + idx1,"");
              }
            }

          // Total expenses are the listed expense fields plus the other expenses, and adding
          // depreciation gives 0870. The values returned by setLong are then used as the stored
          // amounts.
          long SAM = setLong("mFSCHE_0790_" + I , getLongTotal("mFSCHE_",I,"0180,0210,0240,0270,0300,0330,0352,0370,0410,0440,0470,0500,0530") + L);
          S_0820 += SAM;
          long XX =  setLong("mFSCHE_0870_" + I,SAM + getLong("mFSCHE_0830_" + I));
          long WW = setLong("mFSCHE_0900_" + I,getLong("mFSCHE_0100_" + I) + getLong("mFSCHE_0140_" + I) - XX-.5);
          // When there are rents and a loss, the loss goes positive into 0930 unless the override
          // flag supplies 0930C. L18 collects the gains and L19 the losses. For example, rents of
          // 1000 against 1500 of expenses put about 500 into 0930 and L19.
          if ( Q != 0 &&  WW < 0 ) setLong("mFSCHE_0930_" + I,-WW);
          if ( B("rbFSCHE_0930B_" + I) ) setLong("mFSCHE_0930_" + I,getLong("mFSCHE_0930C_" + I));
          if ( WW >= 0 ) L18 += WW;
          else
            {
            if ( Q != 0 )
              L19 += getLong("mFSCHE_0930_" + I);
            else L19 += -WW;
            }
          int OTHER = 0;  // total of expenses sent to the statement
          // FOUND is set by any nonzero other expense, including ones placed in a column.
          int FOUND = 0;  // set if any other expense amount

          // Column amounts are zeroed per property so that a property without a given expense
          // shows nothing there.
          setLong("mFSCHE_0640_" + I,0);
          setLong("mFSCHE_0680_" + I,0);
          setLong("mFSCHE_0720_" + I,0);
          setLong("mFSCHE_0760_" + I,0);
          int HDR = 0;    // statement header written for this property
          for ( int JJ = 1 ; JJ < 19 ; ++JJ )
            {
            String J1; if ( JJ < 10 ) J1 = "0" + JJ; else J1 = "" + JJ;
            long XXX = getLong("mFSCHE_81" + J1 + "_" + I);
            String XXLL = getString("sFSCHE_80" + J1 + "_" + I);

            // put in 1 of 3 columns if match or open
            if ( XXX != 0 )
              {
              FOUND = 1;
              if ( J == 0 )
                { setLong("mFSCHE_0640_" + I,XXX); setString("sFSCHE_0630",XXLL); ++J; }
              else if ( XXLL.equalsIgnoreCase(getString("sFSCHE_0630")) )
                setLong("mFSCHE_0640_" + I,XXX);
              else if ( J == 1 )
                { setLong("mFSCHE_0680_" + I,XXX); setString("sFSCHE_0670",XXLL); ++J; }
              else if ( XXLL.equalsIgnoreCase(getString("sFSCHE_0670")) )
                setLong("mFSCHE_0680_" + I,XXX);
              else if ( J == 2 )
                { setLong("mFSCHE_0720_" + I,XXX); setString("sFSCHE_0710",XXLL); ++J; }
              else if ( XXLL.equalsIgnoreCase(getString("sFSCHE_0710")) )
                setLong("mFSCHE_0720_" + I,XXX);
              else
                  // everyone else goes to the line 18 statement
                {
                // Only amounts sent to the statement add to OTHER, which becomes this property's
                // 0600.
                OTHER += XXX;
                if ( overn == 0 )
                  {
                  // get first open statement
                  if ( STMT.equalsIgnoreCase("") )
                    {
                    STMT = getNextStmt();
                    setString("*FSCHE_0590",STMT);
                    }
                  overn = 1;
                  }

                // only do it once per property
                if ( HDR == 0 )
                  {
                  HDR = 1;
                  setString(STMT + "d" + K6,"FORM 1040 SCHEDULE E LINE 18 FOR " + getString("rFSCHE_0010_" + I));
                  setLong(STMT + "a" + K6,0);
                  ++K6;
                  }
                setString(STMT + "d" + K6,XXLL);
                setLong(STMT + "a" + K6,XXX);
                ++K6;
                }
              }
            }

          setLong("mFSCHE_0600_" + I,OTHER);

          // total token
          if ( HDR != 0 )
            {
            setString(STMT + "d" + K6,"TOTAL");
            setLong(STMT + "a" + K6,OTHER);
            ++K6;
            }
        // end I loop
        }
      }

    setLong("mFSCHE_0130",S_0130);
    setLong("mFSCHE_0170",S_0170);
    setLong("mFSCHE_0400",S_0400);
    setLong("mFSCHE_0820",S_0820);
    setLong("mFSCHE_0860",S_0860);

    long XX1 = setLong("mFSCHE_0980",setLong("mFSCHE_0960",L18) - setLong("mFSCHE_0970",L19));
    if ( B("rbFSCHE_II") )
      {
      // Walks the Part II rows filled by the K-1 loops and by entry. A nonzero 1070A turns on Form
      // 8582, and when P8582 is set its result in 1070B becomes 1070. The running sums are
      // rewritten on every row.
      for ( int ix = 0 ; ! isNull("rFSCHE_1010_"+ ix) ; ++ix )
        {
        ANY = true;
        setString("rFSCHE_1011_"+ ix,getString("rFSCHE_1010_"+ ix));
        // set 8582 if needed
        if ( getLong("mFSCHE_1070A_"+ ix) != 0 ) setBoolean("rbF8582",true);
        if ( B("P8582") )
          setLong("mFSCHE_1070_"+ ix,getLong("mFSCHE_1070B_"+ ix));
        S_1730 = setLong("mFSCHE_1730",S_1730 + getLong("mFSCHE_1070_"+ ix));
        S_1710 = setLong("mFSCHE_1710",S_1710 + getLong("mFSCHE_1080_"+ ix));
        S_1740 = setLong("mFSCHE_1740",S_1740 + getLong("mFSCHE_1100_"+ ix));
        S_1750 = setLong("mFSCHE_1750",S_1750 + getLong("mFSCHE_1120_"+ ix));
        S_1720 = setLong("mFSCHE_1720",S_1720 + getLong("mFSCHE_1130_"+ ix));
        // Reports an error when a row has the 1060 flag set and a nonzero 1070 but P6198 is not
        // set.
        if ( ! B("P6198") && B("rbFSCHE_1060_"+ ix) )
          {
          if ( getLong("mFSCHE_1070_"+ ix) != 0 )
            addError("Form 6198 required","rbFSCHE_1060_"+ ix);
          }
        }

      // 1760 adds the 1710 and 1720 sums, and 1770 adds the 1730, 1740 and 1750 sums.
      S_1760 = setLong("mFSCHE_1760",S_1710 + S_1720);
      S_1770 = setLong("mFSCHE_1770",S_1730 + S_1740 + S_1750);
      }
    else
      setString("sFSCHE_1020_0","");
    S_1780 = setLong("mFSCHE_1780",S_1760 - S_1770);

    if ( B("rbFSCHE_III") )
      {
      ANY = true;
      setString("rFSCHE_1011_0","X");
      if ( getLong("mFSCHE_1810A")!= 0 )
        setBoolean("rbF8582",true);
      if ( getLong("mFSCHE_1870A") != 0 )
        setBoolean("rbF8582",true);
      if ( B("P8582") )
        {
        setLong("mFSCHE_1810",getLong("mFSCHE_1810B"));
        setLong("mFSCHE_1870",getLong("mFSCHE_1870B"));
        }
      // Each Part III total adds the matching field of both estate or trust rows. 2010 and 2020
      // combine those pairs, and 2050 is their difference, which stays zero when Part III is off.
      S_1810 = setLong("mFSCHE_1990",getTotal("mFSCHE_","1810,1870"));
      S_1820 = setLong("mFSCHE_1970",getTotal("mFSCHE_","1820,1880"));
      S_1830 = setLong("mFSCHE_2000",getTotal("mFSCHE_","1830,1890"));
      S_1840 = setLong("mFSCHE_1980",getTotal("mFSCHE_","1840,1900"));
      S_2010 = setLong("mFSCHE_2010",S_1820 + S_1840);
      S_2020 = setLong("mFSCHE_2020",S_1810 + S_1830);
      }
    S_2050 = setLong("mFSCHE_2050",S_2010 - S_2020);

    if ( B("rbFSCHE_IV") )
      {
      setString("rFSCHE_1011_0","X");
      ANY = true;
      // Part IV net is 2100 minus 2090.
      S_2110 = setLong("mFSCHE_2110",getLong("mFSCHE_2100") - getLong("mFSCHE_2090"));
      }

    if ( B("rbF4835") )
      {
      // After the Form 4835 calculation, a row with positive 0630 subtracts it, and otherwise adds
      // 0610. Rows with 0630 = 300 and 0610 = 400 give 100.
      Sub("Btax.f4835y10.c4835");
      if ( B("P4835") )
        {
        // get sub entry like Part I
          for ( int idx1 = 0 ; ! isNull("rF4835_0001_" + idx1) ; ++idx1 )
            {
            if (  getLong("mF4835_0630_" + idx1) > 0 )
              S_2120 -= getLong("mF4835_0630_" + idx1);
            else
            S_2120 += getLong("mF4835_0610_" + idx1);
            }
          }
      }
     else
      setBoolean("P4835",false);
    // Part V adds the Part I–IV nets and the Form 4835 amount, storing that amount in 2120 as it
    // goes.
    S_2130 = setLong("mFSCHE_2130",XX1 + S_1780 + S_2050 + S_2110 + setLong("mFSCHE_2120",S_2120));

    // A nonzero total marks the schedule present even when no part flag is set.
    if ( S_2130 != 0 ) ANY = true;

    setBoolean("PSCHE",ANY);
    setBoolean("PSCHE2",ANY);
    addTitle("Form 1040 Schedule E Supplemental Income");
    // Summary messages repeat each part's net and the Part V total.
    addMsg("Part I Income from Rental Real Estate and Royalties",XX1);
    addMsg("Part II Income from Partnerships and S Corps",S_1780);
    addMsg("Part III Income or Loss from Estates and Trusts",S_2050);
    addMsg("Part IV Income or Loss from REMICs",S_2110);
    addMsg("Part V Summary Total Income or (loss)",S_2130);
    } // end docalc
// *****************************************************************************
}
