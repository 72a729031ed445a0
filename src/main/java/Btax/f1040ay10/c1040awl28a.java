/*
 * Works the Form 1040A alternative minimum tax worksheet. It starts from mF1040_0770, subtracts
 * Schedule L's amount when PSCHL is set, and removes an exemption by filing status that is clawed
 * back by 25% of income above a threshold. The remainder is taxed at 26% or 28%. When rbFWAL28D is
 * set and mFWL44_0290 is positive, a split computation taxes gains at 0% or 15% and the lower
 * result is used. Any excess over the regular tax in mF1040_0860 is added into that field, and
 * chF1040_0854 is marked "AMT".
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl28a extends calc
{
public void docalc()
   {
   addTitle( "Form 1040A Alternative Minimum Tax Worksheet Line 28" );

   long line1  = setLong( "mFWAL28A_0010", getLong( "mF1040_0770" ) );
   long line2  = setLong( "mFWAL28A_0020", B( "PSCHL" ) ? getLong( "mFSCHL_0240" ) : 0 );
   long line3  = nsetLong( "mFWAL28A_0030", line1 - line2 );
   // The exemption is 72,450 for FS2 or FS5, 36,225 for FS3 and 47,450 otherwise.
   long exe    = (B( "rbF1040_FS2" ) || B( "rbF1040_FS5") ? 72450 :
                  (B( "rbF1040_FS3" ) ? 36225 : 47450));

   long line4  = setLong( "mFWAL28A_0035", exe );
   long line5  = setLong( "mFWAL28A_0038", line3 - line4 );

   long line6;
   long line7;
   long line8;
   long line9;
   long line62;
   long line10;
   long line11;
   long line12;
   long line13;
   long line14;
   long line15;
   long line16;
   long line17;
   long line18;
   long line19;
   long line20;
   long line21;
   long line22;
   long line23;
   long max;

   if( line5 <= 0 )
      {
      line6  = setLong( "mFWAL28A_0040", 0 );
      line7  = setLong( "mFWAL28A_0045", 0 );
      line8  = setLong( "mFWAL28A_0050", 0 );
      line9  = setLong( "mFWAL28A_0060", 0 );
      line62 = setLong( "mFWAL28A_0075", 0 );
      line10 = setLong( "mFWAL28A_0080", 0 );
      line11 = setLong( "mFWAL28A_0090", 0 );
      line12 = setLong( "mFWAL28A_0100", 0 );
      line13 = setLong( "mFWAL28A_0105", 0 );
      line14 = setLong( "mFWAL28A_0115", 0 );
      line15 = setLong( "mFWAL28A_0120", 0 );
      line16 = setLong( "mFWAL28A_0195", 0 );
      line17 = setLong( "mFWAL28A_0205", 0 );
      line18 = setLong( "mFWAL28A_0225", 0 );
      line19 = setLong( "mFWAL28A_0240", 0 );
      line20 = setLong( "mFWAL28A_0270", 0 );
      line21 = setLong( "mFWAL28A_0280", 0 );
      line22 = setLong( "mFWAL28A_0290", 0 );
      line23 = setLong( "mFWAL28A_0300", 0 );
      }

   else
      {
      line6  = setLong( "mFWAL28A_0040", (B( "rbF1040_FS2" ) || B( "rbF1040_FS5")) ? 150000 :
                   (B( "rbF1040_FS3" ) ? 75000 :
                   112500) );
      line7  = nsetLong( "mFWAL28A_0045", line3 - line6 );
      line8  = setLong( "mFWAL28A_0050", line7 * 0.25 );
      line9  = setLong( "mFWAL28A_0060", line5 + line8 );
      line62 = setLong( "mFWAL28A_0075", ((line9 < (B( "rbF1040_FS3" ) ? 87500 : 175000)) ?
                   line9 * 0.26 :
                   line9 * 0.28 - (B( "rbF1040_FS3" ) ? 1750 : 3500)
                    ) );

      if( B( "rbFWAL28D") && getLong( "mFWL44_0290") > 0 )
         {
         setBoolean( "rbFWAL28A_0082", false );
         setBoolean( "rbFWAL28A_0084", true );

         line10 = setLong( "mFWAL28A_0080", getLong( "mFWL44_0040" ) );
         line11 = setLong( "mFWAL28A_0090", Math.min( line9, line10 ) );
         line12 = setLong( "mFWAL28A_0100", line9 - line11 );
         line13 = setLong( "mFWAL28A_0105", ((line12 < (B( "rbF1040_FS3" ) ? 87500 : 175000)) ?
                   line12 * 0.26 :
                   line12 * 0.28 - (B( "rbF1040_FS3" ) ? 1750 : 3500)
                    ) );

         max = (B( "rbF1040_FS2" ) || B( "rbF1040_FS5") ? 68000 :
                     B( "rbF1040_FS4" ) ? 45550 : 34000);

         line14 = setLong( "mFWAL28A_0115", max );
         line15 = setLong( "mFWAL28A_0120", getLong( "mFWL44_0070" ) );
         line16 = nsetLong( "mFWAL28A_0195", line14 - line15 );
         line17 = setLong( "mFWAL28A_0205", Math.min( line11, line16 ) );

         line18 = setLong( "mFWAL28A_0225", line11 - line17 );
         line19 = setLong( "mFWAL28A_0240", line18 * 0.15 );
         line20 = setLong( "mFWAL28A_0270", line13 + line19 );
         line21 = setLong( "mFWAL28A_0280", Math.min( line62, line20) );
         }
      else
         {
         setBoolean( "rbFWAL28A_0082", true );
         setBoolean( "rbFWAL28A_0084", false );
         line10 = setLong( "mFWAL28A_0080", 0 );
         line11 = setLong( "mFWAL28A_0090", 0 );
         line12 = setLong( "mFWAL28A_0100", 0 );
         line13 = setLong( "mFWAL28A_0105", 0 );
         line14 = setLong( "mFWAL28A_0115", 0 );
         line15 = setLong( "mFWAL28A_0120", 0 );
         line16 = setLong( "mFWAL28A_0195", 0 );
         line17 = setLong( "mFWAL28A_0205", 0 );
         line18 = setLong( "mFWAL28A_0225", 0 );
         line19 = setLong( "mFWAL28A_0240", 0 );
         line20 = setLong( "mFWAL28A_0270", 0 );
         // Without the gains worksheet, the flat 26%/28% figure is used directly.
         line21 = setLong( "mFWAL28A_0280", line62 );
         }
      line22 = setLong( "mFWAL28A_0290", getLong( "mF1040_0860" ) );

      if( line21 > line22 )
         {
         setBoolean( "rbFWAL28A_0302", false );
         setBoolean( "rbFWAL28A_0304", true );
         line23 = setLong( "mFWAL28A_0300", line21 - line22 );
         setLong( "mF1040_0860", line22 + line23 );
         setString( "chF1040_0854", "AMT" );
         }
      else
         {
         setBoolean( "rbFWAL28A_0302", true );
         setBoolean( "rbFWAL28A_0304", false );
         line23 = setLong( "mFWAL28A_0300", 0 );
         // When no AMT is due, the marker is cleared to an empty string.
         setString( "chF1040_0854", "" );
         }

      }

   addMsg( "1.", line1);
   addMsg( "2.", line2);
   addMsg( "3.", line3);
   addMsg( "4.", line4);
   addMsg( "5.", line5);
   addMsg( "6.", line6);
   addMsg( "7.", line7);
   addMsg( "8.", line8);
   addMsg( "9.", line9);
   addMsg( "10.", line62);
   addMsg( "11.", line10);
   addMsg( "12.", line11);
   addMsg( "13.", line12);
   addMsg( "14.", line13);
   addMsg( "15.", line14);
   addMsg( "16.", line15);
   addMsg( "17.", line16);
   addMsg( "18.", line17);
   addMsg( "19.", line18);
   addMsg( "20.", line19);
   addMsg( "21.", line20);
   addMsg( "22.", line21);
   addMsg( "23.", line22);
   addMsg( "24. Alternative Minimum Tax", line23);
   }
}
