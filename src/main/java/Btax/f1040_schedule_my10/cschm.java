/*
 * Computes a Schedule M credit from values in the shared calc field store, writes each worksheet
 * line under its mFSCHM key and posts the result to mF1040_0175's neighbor mF1040_1175. The first
 * branch, on mF1040_0375, gives either a fixed credit or the lesser of 6.2% of earnings and an 800
 * or 400 cap. The second branch cuts that credit by 2% of mF1040_0750 above 150,000 (joint) or
 * 75,000. Last, mFSCHM_0170 is subtracted.
 */
package Btax.f1040_schedule_my10;

import Btax.base.calc;

public class cschm extends calc
{
public void docalc()
   {
   addTitle("Form 1040 Schedule M");
   setBoolean( "rbFSCHM", true );
   long max, lSS, credit;
   // When mF1040_0375 is above 12,903 (joint) or 6,451, the full 800 or 400 is given and the
   // earnings lines are zeroed.
   if( getLong( "mF1040_0375" ) > (B( "rbF1040_FS2" ) ? 12903 : 6451) )
      {
      setBoolean( "rbFSCHM_0010", true );
      setBoolean( "rbFSCHM_0020", false );
      setLong( "mFSCHM_0030", 0 );
      setLong( "mFSCHM_0040", 0 );
      setLong( "mFSCHM_0050", 0 );
      lSS = setLong( "mFSCHM_0060", 0 );
      credit = setLong( "mFSCHM_0070", (B( "rbF1040_FS2" ) ? 800 : 400) );
      }
   else
      {
      setBoolean( "rbFSCHM_0010", false );
      setBoolean( "rbFSCHM_0020", true );
      lSS = setLong( "mFSCHM_0030", getLong( "mF1040_EI" ) + getLong( "mF1040_1185" ) );
      max = setLong( "mFSCHM_0040", getLong( "mF1040_1185" ) );
      // Example: single with 5,000 of combined earnings gives 5,000 × 0.062 = 310, which is below
      // the 400 cap, so the credit is 310.
      credit = setLong( "mFSCHM_0070", Math.min( setLong( "mFSCHM_0050", lSS * 0.062 ), setLong( "mFSCHM_0060", (B( "rbF1040_FS2" ) ? 800 : 400) ) ) );
      }
   lSS = setLong( "mFSCHM_0080", getLong( "mF1040_0750" ) );
   max = setLong( "mFSCHM_0090", (B( "rbF1040_FS2" ) ? 150000 : 75000) );

   if( lSS > max )
      {
      setBoolean( "rbFSCHM_0100", false );
      setBoolean( "rbFSCHM_0110", true );
      lSS = nsetLong( "mFSCHM_0140", credit - setLong( "mFSCHM_0130",
            nsetLong( "mFSCHM_0120", lSS - max ) * 0.02 ) );
      }
   else
      {
      setBoolean( "rbFSCHM_0100", true );
      setBoolean( "rbFSCHM_0110", false );
      nsetLong( "mFSCHM_0120", 0 );
      setLong( "mFSCHM_0130", 0 );
      lSS = nsetLong( "mFSCHM_0140", credit );
      }
      
   lSS = nsetLong( "mFSCHM_0230", lSS - getLong( "mFSCHM_0170" ) );
   setLong( "mF1040_1175", lSS );
   // PSCHM marks the schedule as in use only when a positive amount remains.
   setBoolean( "PSCHM", lSS > 0 );
   }
}
