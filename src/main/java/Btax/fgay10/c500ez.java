package Btax.fgay10;

import Btax.base.calc;

// calculates Georgia Form 500EZ
public class c500ez extends calc {
   public void docalc() {
      setString( "sFGA00_0330F61L20", getString( "rEMAIL" ) );
      setString( "zipFST_0100", getString( "zipF1040_0087" ) );
      setString( "sFGA00_0300F1L10", "TAXSOFTWAR" );
      setString( "sFGA00_0300F11L31", getString( "rFPREP_1340" ) );
      setString( "telFGA00_0300F42L10", getString( "telFPREP_1420" ) );
      setString( "sFGA00_0300F52L13", getString( "chFPREP_1338" ) );
      setString( "sFGA00_0305F1", "V" );
      // Only FS2 maps to 'B'. Every other filing status is treated as 'A'.
      setString( "sFGA00_0305F21", B( "rbF1040_FS2" ) ? "B" : "A" );

      setBoolean( "PGA500EZ", true );

      long mFGA00_0365 = 0;
      long mFGA00_0390 = 0;
      long mFGA00_0415 = 0;
      long mFGA00_0420 = 0;

// Line 365 of Form 500EZ
      mFGA00_0365 = getLong( "mF1040_0750" );
      mFGA00_0365 = setLong( "mFGA00_0365", mFGA00_0365 );

// Line 390 of Form 500EZ
      mFGA00_0390 = B( "rbF1040_FS2" ) ? 8400 : 5000;
      // This one flat amount stands in for both deduction and exemptions. For example, single with
      // 20000 gives line 415 = 15000.
      mFGA00_0390 = setLong( "mFGA00_0390", mFGA00_0390 );

// Line 415 of Form 500EZ
      mFGA00_0415 = mFGA00_0365 - mFGA00_0390;
      mFGA00_0415 = nsetLong( "mFGA00_0415", mFGA00_0415 );
// Line 420 of Form 500EZ
      mFGA00_0420 = CalcTax( B( "rbF1040_FS2" ) ? 'B' : 'A', mFGA00_0415 );
      // The status passed here is 'B' or 'A' only, matching line 396.
      mFGA00_0420 = setLong( "mFGA00_0420", mFGA00_0420 );
      long mFGA00_0430 = 0, mFGA00_0435 = 0, mFGA00_0765 = 0, mFGA00_0465 = 0, mFGA00_0475 = 0,
              mFGA00_0480 = 0, mFGA00_0860 = 0, mFGA00_0865 = 0, mFGA00_0880 = 0,
              mFGA00_0915 = 0, mFGA00_0920 = 0, mFGA00_0770 = 0, mFGA00_0875 = 0;
      long numDeps = 0;

      long mFGA00_0450 = 0; // credit amount per dependent
      long mFGA00_0455 = 0; // total credit
      long mFGA00_0460 = 0;
// Line 435 and 460 of Form 500EZ
      mFGA00_0435 = getStateWithholding( "GA" );
      // This uses getStateWithholding, not the W-2 lookup that Form 500 uses.
      mFGA00_0435 = setLong( "mFGA00_0435", mFGA00_0435 );
      mFGA00_0460 = mFGA00_0435;

// Line 455 of Form 500EZ dependent credit
      if( B( "rbF1040EZ" ) ) { // 1040 EZ style
         // On a 1040EZ, the filer counts unless box 0770 is checked. The spouse counts only on a
         // joint return, unless box 0775 is checked.
         numDeps += B( "rbF1040_0770" ) ? 0 : 1;
         numDeps += B( "rbF1040_FS2" ) ? ( B( "rbF1040_0775" ) ? 0 : 1 ) : 0;

      }
      else { // 1040A or 1040 style
         numDeps += B( "rbF1040_0160" ) ? 1 : 0;
         numDeps += B( "rbF1040_0163" ) ? 1 : 0;
         numDeps += getLong( "mF1040_0240" );
         numDeps += getLong( "mF1040_0247" );
      }
      // Boxes 0772 and 0776 each add one in both styles.
      numDeps += B( "rbF1040_0772" ) ? 1 : 0;
      numDeps += B( "rbF1040_0776" ) ? 1 : 0;
// credit per dependent depends on income
      if( mFGA00_0365 < 6000 ) {
         // The per-person credit falls as line 365 rises. At 20000 or more it stays 0. For
         // example, income 7000 with 3 people gives 20 × 3 = 60.
         mFGA00_0450 = 26;
      }
      else if( mFGA00_0365 < 8000 ) {
         mFGA00_0450 = 20;
      }
      else if( mFGA00_0365 < 10000 ) {
         mFGA00_0450 = 14;
      }
      else if( mFGA00_0365 < 15000 ) {
         mFGA00_0450 = 8;
      }
      else if( mFGA00_0365 < 20000 ) {
         mFGA00_0450 = 5;
      }
      mFGA00_0455 = mFGA00_0450 * numDeps;
      // With no credit, lines 445 and 450 show 0 rather than the head count.
      if( mFGA00_0455 == 0 ) {
         setLong( "mFGA00_0445", 0 );
         setLong( "mFGA00_0450", 0 );

      }
      else {
         setLong( "mFGA00_0445", numDeps );
         setLong( "mFGA00_0450", mFGA00_0450 );
      }
      mFGA00_0455 = setLong( "mFGA00_0455", mFGA00_0455 );
// Line 430 of Form 500EZ
      mFGA00_0430 = Math.max( 0, mFGA00_0420 - mFGA00_0455 );
      setLong( "mFGA00_0430", mFGA00_0430 );
      mFGA00_0765 = mFGA00_0430 - mFGA00_0460;
      mFGA00_0765 = nsetLong( "mFGA00_0765", mFGA00_0765 );
      mFGA00_0465 = nsetLong( "mFGA00_0465", mFGA00_0460 - mFGA00_0430 );
      mFGA00_0475 = getLong( "mFGA00_0475" );
      mFGA00_0480 = getLong( "mFGA00_0480" );
      mFGA00_0770 = getLong( "mFGA00_0770" );
      mFGA00_0860 = getLong( "mFGA00_0860" );
      mFGA00_0865 = getLong( "mFGA00_0865" );
      mFGA00_0880 = getLong( "mFGA00_0880" );
      mFGA00_0915 = getLong( "mFGA00_0915" );
      mFGA00_0920 = getLong( "mFGA00_0920" );
      // Line 875 sums the add-on lines. Line 485 is not part of it on this form.
      mFGA00_0875 = setLong( "mFGA00_0875", mFGA00_0475 + mFGA00_0480 + mFGA00_0770 + mFGA00_0860 + mFGA00_0865 + mFGA00_0880 + mFGA00_0915 + mFGA00_0920 );

      // Line 775 is the balance plus the add-ons less the overpayment; line 490 is the overpayment
      // left after the add-ons.
      if( mFGA00_0765 + mFGA00_0875 - mFGA00_0465 > 0 ) {
         setLong( "mFGA00_0775", mFGA00_0765 + mFGA00_0875 - mFGA00_0465 );
      }
      else {
         setLong( "mFGA00_0775", 0 );
      }
      if( mFGA00_0465 > 0 ) {
         nsetLong( "mFGA00_0490", mFGA00_0465 - mFGA00_0875 );
      }
      else {
         setLong( "mFGA00_0490", 0 );
      }
   }

   public static long CalcTax( char filingStatus, long income ) {
      long incomeResult = 0;
      long taxResult = 0;
// midpoint of the $100 bracket the income falls in
      incomeResult = income / 100 * 100 + 50;
      // Income is cut to its $100 bracket and shifted to the midpoint, so 1234 becomes 1250.
      // Income of 0 or less is caught before any bracket.
      // A status other than 'A', 'B', 'C' or 'D' matches no table and returns 0.
      if( filingStatus == 'A' ) {
         if( income <= 0 ) {
            taxResult = 0;
         }
         else if( incomeResult <= 750 ) {
            // Adding 0.49 and then truncating rounds up only from .51. For example, single 1250
            // gives (500 × 0.02) + 7.50 = 17.50, plus 0.49 is 17.99, which truncates to 17.
            taxResult = (long) ( incomeResult * 0.01 + 0.49 );
         }
         else if( incomeResult <= 2250 ) {
            taxResult = (long) ( ( ( incomeResult - 750 ) * 0.02 ) + 7.50 + 0.49 );
         }
         else if( incomeResult <= 3750 ) {
            taxResult = (long) ( ( ( incomeResult - 2250 ) * 0.03 ) + 37.50 + 0.49 );
         }
         else if( incomeResult <= 5250 ) {
            taxResult = (long) ( ( ( incomeResult - 3750 ) * 0.04 ) + 82.50 + 0.49 );
         }
         else if( incomeResult <= 7000 ) {
            taxResult = (long) ( ( ( incomeResult - 5250 ) * 0.05 ) + 142.50 + 0.49 );
         }
         else {
            taxResult = (long) ( ( ( incomeResult - 7000 ) * 0.06 ) + 230.00 + 0.49 );
         }

      }
      else if( filingStatus == 'B' || filingStatus == 'D' ) {
         // 'D' is taxed on the same table as married filing jointly.
         if( income <= 0 ) {
            taxResult = 0;
         }
         else if( incomeResult <= 1000 ) {
//   1% (.01) of each $100 over  $0 but not over  $1,000    = _______
            taxResult = (long) ( incomeResult * .01 + 0.49 );
         }
         else if( incomeResult <= 3000 ) {
// $10 plus 2% (.02) of each $100 over $1,000 but not over $3,000    = _______
            taxResult = (long) ( ( ( incomeResult - 1000 ) * .02 ) + 10 + 0.49 );
         }
         else if( incomeResult <= 5000 ) {
// $50 plus 3% (.03) of each $100 over $3,000 but not over $5,000    = _______
            taxResult = (long) ( ( ( incomeResult - 3000 ) * .03 ) + 50 + 0.49 );
         }
         else if( incomeResult <= 7000 ) {
// $110 plus 4% (.04) of each $100 over $5,000 but not over $7,000    = _______
            taxResult = (long) ( ( ( incomeResult - 5000 ) * .04 ) + 110 + 0.49 );
         }
         else if( incomeResult <= 10000 ) {
// $190 plus 5% (.05) of each $100 over $7,000 but not over $10,000    = _______
            taxResult = (long) ( ( ( incomeResult - 7000 ) * .05 ) + 190 + 0.49 );
         }
         else {
// $340 plus 6% (.06) of each $100 over $10,000    = _______
            taxResult = (long) ( ( ( incomeResult - 10000 ) * .06 ) + 340 + 0.49 );
         }
      }
      else if( filingStatus == 'C' ) {
//                     TABLE FOR MARRIED FILING SEPARATE RETURNS
         if( income <= 0 ) {
            taxResult = 0;
         }
         else if( incomeResult <= 500 ) {
//   1% (.01) of each $100 over  $0 but not over  $500    = _______
            taxResult = (long) ( incomeResult * .01 + 0.49 );
         }
         else if( incomeResult <= 1500 ) {
// $5 plus 2% (.02) of each $100 over $500 but not over $1,500    = _______
            taxResult = (long) ( ( ( incomeResult - 500 ) * .02 ) + 5 + 0.49 );
         }
         else if( incomeResult <= 2500 ) {
// $25 plus 3% (.03) of each $100 over $1,500 but not over $2,500    = _______
            taxResult = (long) ( ( ( incomeResult - 1500 ) * .03 ) + 25 + 0.49 );
         }
         else if( incomeResult <= 3500 ) {
// $55 plus 4% (.04) of each $100 over $2,500 but not over $3,500    = _______
            taxResult = (long) ( ( ( incomeResult - 2500 ) * .04 ) + 55 + 0.49 );
         }
         else if( incomeResult <= 5000 ) {
// $95 plus 5% (.05) of each $100 over $3,500 but not over $5,000    = _______
            taxResult = (long) ( ( ( incomeResult - 3500 ) * .05 ) + 95 + 0.49 );
         }
         else {
// $170 plus 6% (.06) of each $100 over $5,000    = _______
            taxResult = (long) ( ( ( incomeResult - 5000 ) * .06 ) + 170 + 0.49 );
         }
      }

      // The result is a whole-dollar amount, and it is 0 whenever income is 0 or less.
      return taxResult;
   }
}
