/*
 * Fills the IRA deduction worksheet for the taxpayer and, on a joint return, the spouse. When a
 * limit box is set, it picks an income limit by filing status and compares income (mF1040_0600
 * less mF1040_0623) with that limit. Below the limit, the 5,000 or 4,000 cap shrinks to 35% or 30%
 * of the room left. At or above the limit, the cap becomes 0. With no box set, the full caps
 * apply. Each deduction is the smallest of the cap, net earned income and the contribution
 * entered, and their sum goes to mF1040_0626.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl25 extends calc
{
public void docalc()
   {
   addTitle( "Form 1040A Line 17 IRA Deduction Worksheet" );
   long lWksLine0062;
   setBoolean( "rbFWL25", true );

   long lWksLine0070, lWksLine0072;
   boolean bMarriedFilingJointly = getBoolean( "rbF1040_FS2");

   // The limit path runs when the taxpayer box rbFWL25_0012 is set, or on a joint return when the
   // spouse box rbFWL25_0016 is set.
   if( B( "rbFWL25_0012") || (bMarriedFilingJointly && B( "rbFWL25_0016") ) )    // IRA Contributions
      {
      long amt;
      if( B( "rbF1040_FS1" ) || B( "rbF1040_FS4" ) ||
        (B( "rbF1040_FS3" ) && !B( "rbF1040_FS3L" )) )
         {
         // Each non-joint status gets a single taxpayer limit and a spouse limit of 0, so the
         // spouse side plays no part later.
         amt = 62000;
         lWksLine0072 = 0;
         }
      else if( B( "rbF1040_FS5" ) )
         {
         amt = 103000;
         lWksLine0072 = 0;
         }
      else if( B( "rbF1040_FS3" ) )
         {
         amt = 10000;
         lWksLine0072 = 0;
         }
      else             // we are married filing jointly
         {
         if( B( "rbFWL25_0012") )    // taxpayer's limit
            {
            // On a joint return, the taxpayer limit is 103,000 or 166,000 depending on
            // rbFWL25_0012, and the spouse limit is 166,000 or 103,000 depending on rbFWL25_0018.
            amt  = 103000;
            }
         else
            amt = 166000;
         long amt2;
         if( B( "rbFWL25_0018") )    // spouse's limit
            amt2  = 166000;
         else
            amt2  = 103000;

         lWksLine0072 = amt2;
         }

      lWksLine0070 = setLong( "mFWL25_0020", amt );
      lWksLine0072 = setLong( "mFWL25_0022", lWksLine0072 );

      long lWksLine0030 = setLong( "mFWL25_0030", getLong( "mF1040_0600" ) );

      long lWksLine0040 = setLong( "mFWL25_0040", getLong( "mF1040_0623" ) );

      long lWksLine0050 = setLong( "mFWL25_0050", lWksLine0030 - lWksLine0040 );

      long lWksLine0052 = setLong( "mFWL25_0052", (bMarriedFilingJointly ?
                                               lWksLine0030 - lWksLine0040 : 0) );

      // A reduced cap is worked when either person is below their limit; when both are at or
      // above, both caps become 0.
      if( lWksLine0050 < lWksLine0070 ||
           (bMarriedFilingJointly && lWksLine0052 < lWksLine0072) )
         {
         setBoolean( "rbFWL25_0062", false );
         setBoolean( "rbFWL25_0064", true );
         lWksLine0062 = nsetLong( "mFWL25_0060", lWksLine0070 - lWksLine0050 );

         long lWksLine0065 = nsetLong( "mFWL25_0062", (bMarriedFilingJointly ?
                                                lWksLine0072 - lWksLine0052 : 0) );

         amt = B( "rbFWL25_0072" ) ? 5000 : 4000;
         // Takes 35% or 30% of the shortfall and truncates it to a multiple of 10. For example,
         // 7,345 × 0.3 = 2,203.5, which becomes 2,200. The result is then capped at 5,000 or 4,000
         // with a floor of 200 when the shortfall is positive.
         lWksLine0070 = (long) ((int) (lWksLine0062 * (B( "rbFWL25_0072" ) ? 0.35 : 0.3) / 10) * 10);
         lWksLine0070 = Math.min( amt, lWksLine0070 );

         if( lWksLine0062 > 0 && lWksLine0070 < 200 )                   // if less than $200
            lWksLine0070 = 200;                     // use $200

         // On a joint return the spouse cap is derived in the same way from the spouse's room; on
         // any other return it is 0.
         amt = bMarriedFilingJointly ? (B( "rbFWL25_0074" ) ? 5000 : 4000) : 0;
         if( bMarriedFilingJointly )
            {
            lWksLine0072 = (long) ((int) (lWksLine0065 * (B( "rbFWL25_0074" ) ? 0.35 : 0.3) / 10) * 10);
            lWksLine0072 = Math.min( amt, lWksLine0072 );

            if( lWksLine0065 > 0 && lWksLine0072 < 200 )                   // if less than $200
               lWksLine0072 = 200;                     // use $200
            }
         else
            lWksLine0072 = amt;
         setLong( "mFWL25_0070", lWksLine0070 );
         setLong( "mFWL25_0072", lWksLine0072 );

         }
      else    // lWksLine0050 >= lWksLine0070
         {
         setBoolean( "rbFWL25_0062", true );
         setBoolean( "rbFWL25_0064", false );
         setLong( "mFWL25_0060", 0 );
         lWksLine0062 = setLong( "mFWL25_0062", 0 );
         lWksLine0070 = setLong( "mFWL25_0070", 0 );
         lWksLine0072 = setLong( "mFWL25_0072", 0 );
         }
      }
   else   // not checked
      {
      setLong( "mFWL25_0020", 0 );
      setLong( "mFWL25_0022", 0 );
      setLong( "mFWL25_0030", 0 );

      setLong( "mFWL25_0040", 0 );
      setLong( "mFWL25_0050", 0 );
      setLong( "mFWL25_0052", 0 );
      setLong( "mFWL25_0060", 0 );
      setLong( "mFWL25_0062", 0 );
      // With no limit box set, the full 5,000 or 4,000 cap applies, chosen by rbFWL25_0072, and by
      // rbFWL25_0074 for the spouse.
      lWksLine0070 = setLong( "mFWL25_0070", B( "rbFWL25_0072" ) ? 5000 : 4000 );
      lWksLine0072 = setLong( "mFWL25_0072", bMarriedFilingJointly ? (B( "rbFWL25_0074" ) ? 5000 : 4000) : 0);
      }

   // Earned income less mF1040_0640 and mF1040_0650 bounds both people's deductions.
   long lWksLine0080 = setLong( "mFWL25_0080", getLong( "mF1040_EI" ) - getLong( "mF1040_0640" )
                                       - getLong( "mF1040_0650" ) );
   long lWksLine0090 = getLong( "mFWL25_0090" );
   long lWksLine0092 = getLong( "mFWL25_0092" );

   // Example: a cap of 4,000, earned income of 30,000 and a contribution of 5,000 give a deduction
   // of 4,000.
   long lWksLine0100 = setLong( "mFWL25_0100", Math.min( lWksLine0070, Math.min( lWksLine0080, lWksLine0090 ) ) );
   long lWksLine0120 = setLong( "mFWL25_0120", Math.min( lWksLine0072, Math.min( lWksLine0080, lWksLine0092 ) ) );

   // When part of a contribution is not deductible, rbF8606 (rbF8606S for the spouse) is set; this
   // method only sets these flags and never clears them.
   if( lWksLine0100 < lWksLine0090 )
      setBoolean( "rbF8606", true );

   if( lWksLine0120 < lWksLine0092 )
      setBoolean( "rbF8606S", true );

   // The student loan and tuition worksheets read this sum as part of their adjustments, so this
   // worksheet must run first.
   setLong( "mF1040_0626", lWksLine0100 + lWksLine0120 );

   addMsg( "9a. Traditional IRA Contributions made by taxpayer", lWksLine0090);
   if( bMarriedFilingJointly )
      addMsg( "9b. Traditional IRA Contributions made by spouse", lWksLine0092);
   addMsg( "10a. Amount of contribution that is deductible", lWksLine0100);
   if( bMarriedFilingJointly )
      addMsg( "10b. Amount of contribution that is deductible", lWksLine0120);
   }
}
