package Btax.fgay10;

import Btax.base.calc;

// calculates Georgia Form 500
public class c500 extends calc {
   /**
    * Schedules 1, 3 and 2 are started through CallSub at fixed points, so each one runs before the
    * lines that read the fields it may set.
    */
   public void docalc() {
      setString( "zipFST_0100", getString( "zipF1040_0087" ) );
      setString( "sFGA00_0300F1L10", "TAXSOFTWAR" );
      setString( "sFGA00_0300F11L31", getString( "rFPREP_1340" ) );
      setString( "telFGA00_0300F42L10", getString( "telFPREP_1420" ) );
      setString( "sFGA00_0300F52L13", getString( "chFPREP_1338" ) );
      setString( "sFGA00_0305F1", "V" );
      // Unlike the lines around it, this stores the literal text sFSUM_0190 and does not read that
      // field's value.
      setString( "vsFGA00_0305F29L20", "sFSUM_0190" );
      setString( "sFGA00_0330F61L20", getString( "rEMAIL" ) );
      addTitle( "Georgia Form 500 Taxes" );
      setBoolean( "rbFGA00_0305F2CR", true );
      setString( "rF1040_9020ST", getString( "rF1040_9020" ) );
      setString( "sF1040_9021ST", getString( "sF1040_9021" ) );
      setBoolean( "PGA500", true );
      // The appended space means an empty stored status gives a space character here, not an index
      // exception.
      char sFGA00_0305F21 = ( getString( "sFGA00_0305F21" ) + " " ).charAt( 0 ); // default filing status
      setBoolean( "rbFGA00_0305F52", false );
      // The first federal status flag that tests true wins. Statuses 4 and 5 both map to D. If no
      // flag is true, the letter read from the stored status is kept.
      if( B( "rbF1040_FS1" ) ) {
         sFGA00_0305F21 = 'A'; // single
      }
      else if( B( "rbF1040_FS4" ) ) {
         sFGA00_0305F21 = 'D';
      }
      else if( B( "rbF1040_FS2" ) ) {
         sFGA00_0305F21 = 'B'; // married filing jointly
         setBoolean( "rbFGA00_0305F52", true );
      }
      else if( B( "rbF1040_FS3" ) ) {
         sFGA00_0305F21 = 'C'; // married filing separately
      }
      else if( B( "rbF1040_FS5" ) ) {
         sFGA00_0305F21 = 'D';
      }
      setBoolean( "rbFGA00_0305F51", true );
      setString( "sFGA00_0305F21", "" + sFGA00_0305F21 );
      // A missing date clears the month string, so a value computed for an earlier date does not
      // stay on the form.
      if( getDate( "dFGA00_9305F25L2" ) != null ) {
         setString( "sFGA00_0305F25L2", ifix( ( getDate( "dFGA00_9305F25L2" ) ).getMonth() + 1, 2 ) );
      }
      else {
         setString( "sFGA00_0305F25L2", "" );
      }
      if( getDate( "dFGA00_9305F27L2" ) != null ) {
         setString( "sFGA00_0305F27L2", ifix( ( getDate( "dFGA00_9305F27L2" ) ).getMonth() + 1, 2 ) );
      }
      else {
         setString( "sFGA00_0305F27L2", "" );
      }
// Line L1 of Form 500
      long mFGA00_0305F53L1 = ( B( "rbFGA00_0305F51" ) ? 1 : 0 ) + ( B( "rbFGA00_0305F52" ) ? 1 : 0 );
      mFGA00_0305F53L1 = setLong( "mFGA00_0305F53L1", mFGA00_0305F53L1 );

// Line L2 of Form 500
      long mFGA00_0305F5L2 = 0;
      // The loop stops at the first index whose name field is null. Dependents must therefore sit
      // at 0, 1, 2 and so on without gaps, because anything after a gap is never counted.
      int i = 0;
      int dependents = 0;
      int children = 0;
      String sF1040_0177 = "";
      while( !isNull( "rF1040_0170_" + i ) ) {
         dependents++;
         sF1040_0177 = getString( "sF1040_0177_" + i );
         // The relationship text is compared case-insensitively. Any other relationship still
         // counts as a dependent but not as a child.
         if( sF1040_0177.equalsIgnoreCase( "CHILD" ) || sF1040_0177.equalsIgnoreCase( "SON" ) || sF1040_0177.equalsIgnoreCase( "DAUGHTER" ) ) {
            children++;

         }
         // Only the first four dependents get slots, two on page 0315 and two on page 0320. A
         // fifth or later dependent is counted but its details are not copied.
         if( dependents == 1 ) {
            setString( "sFGA00_0315F1L10", getString( "rF1040_0170_" + i ) );
            setString( "sFGA00_0315F11L10", getString( "sF1040_0171_" + i ) );
            setString( "ssnFGA00_0315F21L9", getString( "ssnF1040_0175_" + i ) );
            setString( "sFGA00_0315F30L9", getString( "sF1040_0177_" + i ) );

         }
         else if( dependents == 2 ) {
            setString( "sFGA00_0315F41L10", getString( "rF1040_0170_" + i ) );
            setString( "sFGA00_0315F51L10", getString( "sF1040_0171_" + i ) );
            setString( "ssnFGA00_0315F61L9", getString( "ssnF1040_0175_" + i ) );
            setString( "sFGA00_0315F70L9", getString( "sF1040_0177_" + i ) );

         }
         else if( dependents == 3 ) {
            setString( "sFGA00_0320F1L10", getString( "rF1040_0170_" + i ) );
            setString( "sFGA00_0320F11L10", getString( "sF1040_0171_" + i ) );
            setString( "ssnFGA00_0320F21L9", getString( "ssnF1040_0175_" + i ) );
            setString( "sFGA00_0320F30L9", getString( "sF1040_0177_" + i ) );

         }
         else if( dependents == 4 ) {
            setString( "sFGA00_0320F41L10", getString( "rF1040_0170_" + i ) );
            setString( "sFGA00_0320F51L10", getString( "sF1040_0171_" + i ) );
            setString( "ssnFGA00_0320F61L9", getString( "ssnF1040_0175_" + i ) );
            setString( "sFGA00_0320F70L9", getString( "sF1040_0177_" + i ) );

         }
         i++;
      }
      // Slots beyond the dependent count are blanked, so they never keep values written there
      // before.
      if( dependents < 1 ) {
         setString( "sFGA00_0315F1L10", "" );
         setString( "sFGA00_0315F11L10", "" );
         setString( "ssnFGA00_0315F21L9", "" );
         setString( "sFGA00_0315F30L9", "" );

      }
      if( dependents < 2 ) {
         setString( "sFGA00_0315F41L10", "" );
         setString( "sFGA00_0315F51L10", "" );
         setString( "ssnFGA00_0315F61L9", "" );
         setString( "sFGA00_0315F70L9", "" );

      }
      if( dependents < 3 ) {
         setString( "sFGA00_0320F1L10", "" );
         setString( "sFGA00_0320F11L10", "" );
         setString( "ssnFGA00_0320F21L9", "" );
         setString( "sFGA00_0320F30L9", "" );

      }
      if( dependents < 4 ) {
         setString( "sFGA00_0320F41L10", "" );
         setString( "sFGA00_0320F51L10", "" );
         setString( "ssnFGA00_0320F61L9", "" );
         setString( "sFGA00_0320F70L9", "" );
      }
      setLong( "mFGA00_LCC", children );
      mFGA00_0305F5L2 = setLong( "mFGA00_0305F5L2",
              ( B( "rbF1040EZ" ) ? 0 : getLong( "mF1040_0240" ) + getLong( "mF1040_0247" ) + getLong( "mF1040_0350" ) ) );
      setLong( "mFGA00_0305F54L2", mFGA00_0305F53L1 + mFGA00_0305F5L2 );

// Line 365 of Form 500
      long mFGA00_0365 = 0;
      mFGA00_0365 = getLong( "mF1040_0750" );
      mFGA00_0365 = setLong( "mFGA00_0365", mFGA00_0365 );

      if( B( "rbFGASCH1" ) ) {
         csch1 GA1sch = new csch1();
         CallSub( GA1sch );
      }
      else {
         setBoolean( "PGASCH1", false );
      }

      long mFGA00_0375 = 0,
              mFGA00_0380 = 0, // standard deduction
              mFGA00_0385 = 0, // additional deduction per checked box
              mFGA00_0390 = 0, // claimed deduction amount
              mFGA00_0400 = 0, // itemized deductions
              mFGA00_0405 = 0, // income after deductions
              mFGA00_0840 = 0,
              mFGA00_0845 = 0,
              mFGA00_0410 = 0, // exemption amount
              mFGA00_0415 = 0, // taxable income
              mFGA00_0420 = 0; // income tax
      if( B( "rbFGASCH3" ) ) {
         csch3 GA3sch = new csch3();
         CallSub( GA3sch );
      }
      else {
         // Without schedule 3, all of its lines are zeroed so the form shows no leftover amounts.
         setBoolean( "PGASCH3", false );
         setLong( "mFGA00_0615", 0 );
         setLong( "mFGA00_0630", 0 );
         setLong( "mFGA00_0645", 0 );
         setLong( "mFGA00_0660", 0 );
         setLong( "mFGA00_0665", 0 );
         setLong( "mFGA00_0670", 0 );
         setLong( "mFGA00_0675", 0 );
         setLong( "mFGA00_0680", 0 );
         setLong( "mFGA00_0690", 0 );
         setLong( "mFGA00_0695", 0 );
         setLong( "mFGA00_0715", 0 );
         setLong( "mFGA00_0715", 0 );
         setLong( "mFGA00_0715", 0 );
         setLong( "mFGA00_0715", 0 );
         setLong( "mFGA00_0720", 0 );
         setLong( "mFGA00_0725", 0 );
         setLong( "mFGA00_0730", 0 );
         setLong( "mFGA00_0850", 0 );
         setLong( "mFGA00_0855", 0 );
         setLong( "mFGA00_0735", 0 );
         setLong( "mFGA00_0740", 0 );
         setLong( "mFGA00_0745", 0 );
         setLong( "mFGA00_0750", 0 );
      }
      if( B( "PGASCH3" ) ) { // we're filling out GA Sch 3
         setLong( "mFGA00_0370", 0 );
         setLong( "mFGA00_0375", 0 );
         setLong( "mFGA00_0380", 0 );
         setLong( "mFGA00_0385", 0 );
         setLong( "mFGA00_0390", 0 );
         setLong( "mFGA00_0395", 0 );
         setLong( "mFGA00_0400", 0 );
         setLong( "mFGA00_0405", 0 );
         setLong( "mFGA00_0840", 0 );
         setLong( "mFGA00_0845", 0 );
         setLong( "mFGA00_0410", 0 );
         mFGA00_0415 = getLong( "mFGA00_0415" );
         setString( "rbFGA00_0305F3", "" );
         setString( "rbFGA00_0305F4", "" );
         setString( "rbFGA00_0305F49", "" );
         setString( "rbFGA00_0305F50", "" );

      }
      else {
         setLong( "mFGA00_0730", 0 );
         setLong( "mFGA00_0735", 0 );
         setLong( "mFGA00_0740", 0 );
         setLong( "mFGA00_0850", 0 );
         setLong( "mFGA00_0855", 0 );
         mFGA00_0375 = mFGA00_0365 + getLong( "mFGA00_0370" );
         mFGA00_0375 = setLong( "mFGA00_0375", mFGA00_0375 );

         if( B( "rbFSCHA" ) ) {
// itemized deductions
            setLong( "mFGA00_0380", 0 );
            setLong( "mFGA00_0385", 0 );
            mFGA00_0390 = setLong( "mFGA00_0390", 0 );
            mFGA00_0400 = setLong( "mFGA00_0400", getLong( "mFSCHA_0520" ) - getLong( "mFGA00_0395" ) );
            setLong( "mFGA00_0885", getLong( "mFSCHA_0520" ) );
            setString( "rbFGA00_0305F3", "" );
            setString( "rbFGA00_0305F4", "" );
            setString( "rbFGA00_0305F49", "" );
            setString( "rbFGA00_0305F50", "" );
         }
         else {
// standard deduction
            mFGA00_0380 = 2300; // default
            // The 2300 default covers status A, status D and any other letter. Joint filers get
            // 3000 and separate filers get 1500.
            if( sFGA00_0305F21 == 'B' ) {
               mFGA00_0380 = 3000; // MFJ
            }
            else if( sFGA00_0305F21 == 'C' ) {
               mFGA00_0380 = 1500; // MFS
            }
            mFGA00_0380 = setLong( "mFGA00_0380", mFGA00_0380 );

            setBoolean( "rbFGA00_0305F3", B( "rbF1040_0772" ) );
            setBoolean( "rbFGA00_0305F4", B( "rbF1040_0774" ) );
            setBoolean( "rbFGA00_0305F49", B( "rbF1040_0776" ) );
            setBoolean( "rbFGA00_0305F50", B( "rbF1040_0778" ) );

            mFGA00_0385 = ( B( "rbFGA00_0305F3" ) ? 1 : 0 ) +
                    ( B( "rbFGA00_0305F4" ) ? 1 : 0 ) +
                    ( B( "rbFGA00_0305F49" ) ? 1 : 0 ) +
                    ( B( "rbFGA00_0305F50" ) ? 1 : 0 );
            mFGA00_0385 *= 1300;
            mFGA00_0385 = setLong( "mFGA00_0385", mFGA00_0385 );

            mFGA00_0390 = mFGA00_0380 + mFGA00_0385;
            mFGA00_0390 = setLong( "mFGA00_0390", mFGA00_0390 );

            setLong( "mFGA00_0885", 0 );
            mFGA00_0400 = setLong( "mFGA00_0400", 0 );
         }
// calculate taxable income
         mFGA00_0405 = mFGA00_0375 - Math.max( mFGA00_0390, mFGA00_0400 );
         mFGA00_0405 = setLong( "mFGA00_0405", mFGA00_0405 );

         mFGA00_0840 = setLong( "mFGA00_0840", 2700 * mFGA00_0305F53L1 ); // $2,700 per exemption on line 1
         mFGA00_0845 = setLong( "mFGA00_0845", 3000 * mFGA00_0305F5L2 ); // $3,000 per exemption on line 2
         mFGA00_0410 = mFGA00_0840 + mFGA00_0845;
         mFGA00_0410 = setLong( "mFGA00_0410", mFGA00_0410 );

         mFGA00_0415 = mFGA00_0405 - mFGA00_0410;
         mFGA00_0415 = setLong( "mFGA00_0415", mFGA00_0415 );

      }
// calculate tax
// Line 420 of Form 500
      mFGA00_0420 = c500ez.CalcTax( sFGA00_0305F21, mFGA00_0415 );
      // CalcTax moves income to the middle of its $100 band before applying the bracket. Example:
      // status B with 12,340 gives a midpoint of 12,350, then (12,350 − 10,000) × .06 + 340 + .49
      // = 481.49, stored as 481. Income of 0 or less, or a status letter outside A to D, yields 0.
      mFGA00_0420 = setLong( "mFGA00_0420", mFGA00_0420 );

      if( B( "rbFGASCH2" ) ) {
         csch2 GA2sch = new csch2();
         CallSub( GA2sch );
      }
      else {
         setBoolean( "PGASCH2", false );
      }

      long mFGA00_0440 = 0;
      long mFGA00_0435 = 0;
// Line 430 of Form 500
      long mFGA00_0430 = 0;
      mFGA00_0430 = mFGA00_0420 - getLong( "mFGA00_0425" );
      mFGA00_0430 = nsetLong( "mFGA00_0430", mFGA00_0430 );

// Line 460 of Form 500
      long mFGA00_0460 = 0;
      mFGA00_0435 = getW2StateWithholding( "GA" );
      mFGA00_0435 = setLong( "mFGA00_0435", mFGA00_0435 );
      mFGA00_0440 = getLong( "mFGA00_0440" );

      mFGA00_0460 = mFGA00_0435 + mFGA00_0440;
      mFGA00_0460 = setLong( "mFGA00_0460", mFGA00_0460 );

// Line 765 of Form 500
      long mFGA00_0765 = 0;
      mFGA00_0765 = nsetLong( "mFGA00_0765", mFGA00_0430 - mFGA00_0460 );

      long mFGA00_0465 = 0;
// Line 465 of Form 500
      mFGA00_0465 = mFGA00_0460 - mFGA00_0430;
      mFGA00_0465 = nsetLong( "mFGA00_0465", mFGA00_0465 );

// Line 470 of Form 500 (read but not used)
      getLong( "mFGA00_0470" );

// Line 475 of Form 500
      long mFGA00_0475 = 0;
      mFGA00_0475 = getLong( "mFGA00_0475" );

// Line 480 of Form 500
      long mFGA00_0480 = 0;
      mFGA00_0480 = getLong( "mFGA00_0480" );
// Line 770 of Form 500
      long mFGA00_0770 = 0;
      mFGA00_0770 = getLong( "mFGA00_0770" );
// Line 860 of Form 500
      long mFGA00_0860 = 0;
      mFGA00_0860 = getLong( "mFGA00_0860" );
// Line 865 of Form 500
      long mFGA00_0865 = 0;
      mFGA00_0865 = getLong( "mFGA00_0865" );

// Line 880 of Form 500
      long mFGA00_0880 = 0;
      mFGA00_0880 = getLong( "mFGA00_0880" );
// Line 915 of Form 500
      long mFGA00_0915 = 0;
      mFGA00_0915 = getLong( "mFGA00_0915" );
// Line 920 of Form 500
      long mFGA00_0920 = 0;
      mFGA00_0920 = getLong( "mFGA00_0920" );
// Line 485 of Form 500
      long mFGA00_0485 = 0;
      mFGA00_0485 = getLong( "mFGA00_0485" );

// Line 775 / 490 of Form 500
      if( ( mFGA00_0765 + mFGA00_0475 + mFGA00_0480 + mFGA00_0770 + mFGA00_0860 + mFGA00_0865 + mFGA00_0880 + mFGA00_0915 + mFGA00_0920 + mFGA00_0485 - mFGA00_0465 ) > 0 ) {
         // The branch is taken when line 765 plus the add-on lines exceeds line 465. Line 775 then
         // is that excess, and line 490 is 0.
         nsetLong( "mFGA00_0775", mFGA00_0765 + mFGA00_0475 + mFGA00_0480 + mFGA00_0770 + mFGA00_0860 + mFGA00_0865 + mFGA00_0880 + mFGA00_0915 + mFGA00_0920 + mFGA00_0485 - mFGA00_0465 );
         setLong( "mFGA00_0490", 0 );
      }
      else {
         setLong( "mFGA00_0775", 0 );
         nsetLong( "mFGA00_0490", mFGA00_0465 - ( mFGA00_0475 + mFGA00_0480 + mFGA00_0770 + mFGA00_0860 + mFGA00_0865 + mFGA00_0880 + mFGA00_0915 + mFGA00_0920 + mFGA00_0485 ) );
      }
// sign markers for lines that may be negative
      String neg = " ";
      if( getLong( "mFGA00_0365" ) < 0 ) {
         neg = "-";
      }
      setString( "sFGA00_0365", neg );
      // neg must go back to a space before each test, or a minus from the previous line would
      // carry over.
      neg = " ";
      if( getLong( "mFGA00_0370" ) < 0 ) {
         neg = "-";
      }
      setString( "sFGA00_0370", neg );
      neg = " ";
      if( getLong( "mFGA00_0375" ) < 0 ) {
         neg = "-";
      }
      setString( "sFGA00_0375", neg );
      neg = " ";
      if( getLong( "mFGA00_0405" ) < 0 ) {
         neg = "-";
      }
      setString( "sFGA00_0405", neg );
      neg = " ";
      if( getLong( "mFGA00_0415" ) < 0 ) {
         neg = "-";
      }
      setString( "sFGA00_0415", neg );
      // This loop runs once and clears only mFGA00_0755. The leading 0 in the prefix makes
      // three-digit numbers into four-digit field names.
      for( int i5 = 755; i5 < 760; i5 += 5 ) {
         setString( "mFGA00_0" + i5, "" );
      }
      // Clears the five fields 0780 to 0800.
      for( int i5 = 780; i5 < 805; i5 += 5 ) {
         setString( "mFGA00_0" + i5, "" );
      }
      // Clears the fifteen fields 0925 to 0995 in steps of 5.
      for( int i5 = 925; i5 < 1000; i5 += 5 ) {
         setString( "mFGA00_0" + i5, "" );
      }
   }
}
