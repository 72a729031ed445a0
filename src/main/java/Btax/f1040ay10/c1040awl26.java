/*
 * Works the student loan interest worksheet. It caps the entered interest at 2,500 and takes
 * income as mF1040_0600 less mF1040_0623 and mF1040_0626. It then reduces the interest by the
 * share of income above 60,000 (120,000 joint), measured over a 15,000 (30,000) range. The result
 * goes to mF1040_0628, which the tuition worksheet subtracts.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl26 extends calc
{
public void docalc()
   {
   addTitle ("Form 1040A Worksheet Lines 18" );
   long lWksLine0010 = getLong( "mFWL26_0010" );
   lWksLine0010 = Math.min( lWksLine0010, 2500);

   long lWksLine0020 = setLong( "mFWL26_0020", getLong( "mF1040_0600" ) );
   long lWksLine0030 = setLong( "mFWL26_0030", getLong( "mF1040_0623" )
                             + getLong( "mF1040_0626" ) );
   long lWksLine0040 = setLong( "mFWL26_0040", lWksLine0020 - lWksLine0030 );
   long amt = 60000;
   if( B( "rbF1040_FS2" ) )         // is it married filing jointly
      amt = 120000;

   long lWksLine0050 = setLong( "mFWL26_0050", amt );
   long lWksLine0060, lWksLine0080, lWksLine0090;
   float lWksLine0070;
   if( lWksLine0040 > lWksLine0050 )              // line 4 > line 5
      {
      setBoolean( "rbFWL26_0064", true );
      setBoolean( "rbFWL26_0062", false );
      lWksLine0060 = setLong( "mFWL26_0060", lWksLine0040 - lWksLine0050 );
      amt = 15000;
      if( B( "rbF1040_FS2" ) )                   // is it married filing jointly
         amt = 30000;

      // The float cast keeps the fraction from truncating to 0. For example, single at 67,500
      // gives an excess of 7,500 / 15,000 = 0.5, so 2,000 of interest is reduced by 1,000.
      lWksLine0070 = (float) lWksLine0060 / amt;

      // Income at or past the top of the range gives a fraction of 1, which removes the whole
      // deduction.
      if( lWksLine0070 > 1.0f )
         lWksLine0070 = 1.0f;

      setFloat( "fFWL26_0070", lWksLine0070 );

      lWksLine0080 = setLong( "mFWL26_0080", lWksLine0010 * lWksLine0070 );
      }
   else
      {
      setBoolean( "rbFWL26_0064", false );
      setBoolean( "rbFWL26_0062", true );
      lWksLine0060 = setLong( "mFWL26_0060", 0 );            // worksheet line 6
      lWksLine0070 = 0;                                         // worksheet line 7
      setFloat( "fFWL26_0070", lWksLine0070 );
      lWksLine0080 = setLong( "mFWL26_0080", 0 );
      }
   lWksLine0090 = nsetLong( "mFWL26_0090", lWksLine0010 - lWksLine0080 );

   setLong( "mF1040_0628", lWksLine0090 );

   addMsg( "1.", lWksLine0010);
   addMsg( "2.", lWksLine0020);
   addMsg( "3.", lWksLine0030);
   addMsg( "4.", lWksLine0040);
   addMsg( "5.", lWksLine0050);
   addMsg( "6.", lWksLine0060);
   addMsg( "7.", lWksLine0070);
   addMsg( "8.", lWksLine0080);
   addMsg( "9. Student Loan Interest Deductions $", lWksLine0090);
   }
}
