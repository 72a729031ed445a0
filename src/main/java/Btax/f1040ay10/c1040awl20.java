package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl20 extends calc
{
public void docalc()
   {
   addTitle( "Form 1040A Worksheet Lines 14a and 14b" );
// line 1
   long line1 = setLong( "mFWL20_0010", getLong( "mF1040_0553" ) );

// line 2
   long line2 = setLong( "mFWL20_0020", line1  / 2 );

// line 3
   long line3 = setLong( "mFWL20_0030", getLong( "mF1040_0375" ) + getLong( "mF1040_0380" )
                      + getLong( "mF1040_0394" )
                      + getLong( "mF1040_0450" ) + getLong( "mF1040_0480" )
                      + getLong( "mF1040_0495" ) + getLong( "mF1040_0552" ) );

// line 4
   long line4 = setLong( "mFWL20_0040", getLong( "mF1040_0385" ) );

// line 5
   long line5 = setLong( "mFWL20_0050", line2 + line3 + line4 );

// line 6
   long line6 = setLong( "mFWL20_0060", getLong( "mF1040_0623" )
                          + getLong( "mF1040_0626" )
                          + getLong( "mF1040_0632" )
                         );

// line 7
   long line7;
   // These are declared before the branches because every path assigns each of them, and the
   // messages at the end print all eighteen.
   long line8;
   long line9;
   long line10;
   long line11;
   long line12;
   long line13;
   long line14;
   long line15;
   long line16;
   long line17;
   long line18;
   long max;
   if( line6 < line5 )
      {
      setBoolean( "rbFWL20_0072", false );
      setBoolean( "rbFWL20_0074", true );
      line7 = setLong( "mFWL20_0070", line5 - line6 );

// line 8
      if( B( "rbF1040_FS3") && B ("rbF1040_FS3L") )
         {
         setBoolean( "rbFWL20_0092", false );
         setBoolean( "rbFWL20_0094", false );
         line8 = setLong( "mFWL20_0080", 0 );
         line9 = setLong( "mFWL20_0090", 0 );
         line10 = setLong( "mFWL20_0100", 0 );
         line11 = setLong( "mFWL20_0110", 0 );
         line12 = setLong( "mFWL20_0120", 0 );
         line13 = setLong( "mFWL20_0130", 0 );
         line14 = setLong( "mFWL20_0140", 0 );
         line15 = setLong( "mFWL20_0150", 0 );
         line16 = setLong( "mFWL20_0160", line7 * 0.85 );
         line17 = setLong( "mFWL20_0170", line1 * 0.85 );
         }
      else
         {
         // line 8
         line8 = (B( "rbF1040_FS2" ) ? 32000 : 25000 );
         setLong( "mFWL20_0080", line8 );

   // line 9
         if( line8 < line7 )
            {
            setBoolean( "rbFWL20_0092", false );
            setBoolean( "rbFWL20_0094", true );
            line9 = setLong( "mFWL20_0090", line7 - line8 );

// line 10
            max = (B( "rbF1040_FS2" ) ? 12000 : 9000);
            // The second-tier width sets how much of the excess gets the 50% treatment before the
            // 85% rate applies.
            line10 = setLong( "mFWL20_0100", max );

// line 11
            line11 = nsetLong( "mFWL20_0110", line9 - line10 );

// line 12
            line12 = setLong( "mFWL20_0120", Math.min( line9, line10 ) );

// line 13
            line13 = setLong( "mFWL20_0130", line12 / 2 );

// line 14
            line14 = setLong( "mFWL20_0140", Math.min( line2, line13 ) );

// line 15
            line15 = setLong( "mFWL20_0150", line11 * 0.85 );

// line 16
            line16 = setLong( "mFWL20_0160", line14 + line15 );

// line 17
            line17 = setLong( "mFWL20_0170", line1 * 0.85 );
            }

         else   // worksheet line 8 is not less than line 7
            {
            setBoolean( "rbFWL20_0092", true );
            setBoolean( "rbFWL20_0094", false );
            line9 = setLong( "mFWL20_0090", 0 );
            line10 = setLong( "mFWL20_0100", 0 );
            line11 = setLong( "mFWL20_0110", 0 );
            line12 = setLong( "mFWL20_0120", 0 );
            line13 = setLong( "mFWL20_0130", 0 );
            line14 = setLong( "mFWL20_0140", 0 );
            line15 = setLong( "mFWL20_0150", 0 );
            line16 = setLong( "mFWL20_0160", 0 );
            line17 = setLong( "mFWL20_0170", 0 );
            setLong( "mFWL20_0180", 0 );

            // Only in the no-taxable-benefit case with rbF1040_FS3 set and rbF1040_FS3L clear is
            // chF1040_0555 marked "D".
            if( B( "rbF1040_FS3" ) && (!B( "rbF1040_FS3L") ) )
               setString( "chF1040_0555", "D" );
            }
         }
      line18 = setLong( "mFWL20_0180", Math.min( line16, line17 ) );

      }
   else    // line 6 is not less than line 5
      {
      setBoolean( "rbFWL20_0072", true );
      setBoolean( "rbFWL20_0074", false );
      setBoolean( "rbFWL20_0092", true );
      setBoolean( "rbFWL20_0094", false );
      line7   = setLong( "mFWL20_0070", 0 );
      line8   = setLong( "mFWL20_0080", 0 );
      line9   = setLong( "mFWL20_0090", 0 );
      line10  = setLong( "mFWL20_0100", 0 );
      line11  = setLong( "mFWL20_0110", 0 );
      line12  = setLong( "mFWL20_0120", 0 );
      line13  = setLong( "mFWL20_0130", 0 );
      line14  = setLong( "mFWL20_0140", 0 );
      line15  = setLong( "mFWL20_0150", 0 );
      line16  = setLong( "mFWL20_0160", 0 );
      line17  = setLong( "mFWL20_0170", 0 );
      line18  = setLong( "mFWL20_0180", 0);
      }
   setLong( "mF1040_0557", line18 );

   addMsg( "1.", line1);
   addMsg( "2.", line2);
   addMsg( "3.", line3);
   addMsg( "4.", line4);
   addMsg( "5.", line5);
   addMsg( "6.", line6);
   addMsg( "7.", line7);
   addMsg( "8.", line8);
   addMsg( "9.", line9);
   addMsg( "10.", line10);
   addMsg( "11.", line11);
   addMsg( "12.", line12);
   addMsg( "13.", line13);
   addMsg( "14.", line14);
   addMsg( "15.", line15);
   addMsg( "16.", line16);
   addMsg( "17.", line17);
   addMsg( "18. Taxable Social Security", line18);
   }
}
