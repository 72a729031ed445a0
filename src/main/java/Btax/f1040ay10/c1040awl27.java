/*
 * Computes the tuition and fees deduction from income mF1040_0600 less mF1040_0623, mF1040_0626
 * and mF1040_0628, so it depends on the worksheets that set those fields running first. Above
 * 160,000 (80,000 if not joint) no deduction is allowed. Above 130,000 (65,000) the entered
 * expenses are capped at 2,000, and otherwise at 4,000. The result is written to mF1040_0630.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl27 extends calc
{
public void docalc()
   {
   addTitle( "Tuition and Fees Deduction Worksheet - Line 19" );

   long nLine1 = setLong( "mFWL27_0010", getLong( "mF1040_0600" ) );

   long nLine2 = setLong( "mFWL27_0020", getLong( "mF1040_0623" ) +
                                       getLong( "mF1040_0626" ) +
                                       getLong( "mF1040_0628" )
                        );

   long nLine3 = setLong( "mFWL27_0030", nLine1 - nLine2 );

   long nAmt;

   if( nLine3 > (B( "rbF1040_FS2" ) ? 160000 : 80000) )
      {
      getLong( "mFWL27_0040" );
      nAmt = setLong( "mF1040_0630", 0 );
      }
   else
      {
      nAmt = getLong( "mFWL27_0040");

      long nLine5 = (B( "rbF1040_FS2" ) ? 130000 : 65000);
      if( nLine3 > nLine5 )
         {
         setBoolean( "rbFWL27_0050", true );
         setBoolean( "rbFWL27_0060", false );
         nAmt = setLong( "mF1040_0630", Math.min( nAmt, 2000 ) );
         }
      else
         {
         setBoolean( "rbFWL27_0050", false );
         setBoolean( "rbFWL27_0060", true );
         nAmt = setLong( "mF1040_0630", Math.min( nAmt, 4000 ) );
         }
      }

   addMsg( "1.", nLine1);
   addMsg( "2.", nLine2);
   addMsg( "3.", nLine3);
   addMsg( "4. Tuition and fees deduction", nAmt);
   }
}
