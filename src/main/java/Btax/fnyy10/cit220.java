/*
 * Totals New York IT-220 amounts kept in two columns, with odd-numbered inputs in the first and
 * even-numbered inputs in the second. The second column's net, after three further entered
 * subtractions, is the base for a 6% amount and a 2.85% amount. The 2.85% amount is 0 for IT-201
 * or IT-203 filers with their 1000CS box set.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit220 extends calc {
    @Override
    public void docalc() {
        addTitle( "New York IT-220" );
//--------------------------------------
        setBoolean( "rbFNYIT220", true );
//--------------------------------------

        long m220_0010 = getLong( "mFNY220_0010" );
        long m220_0020 = getLong( "mFNY220_0020" );
        long m220_0030 = getLong( "mFNY220_0030" );
        long m220_0040 = getLong( "mFNY220_0040" );
        long m220_0050 = getLong( "mFNY220_0050" );
        long m220_0060 = getLong( "mFNY220_0060" );
        long m220_0070 = getLong( "mFNY220_0070" );
        long m220_0080 = getLong( "mFNY220_0080" );
        long m220_0090 = getLong( "mFNY220_0090" );
        long m220_0100 = getLong( "mFNY220_0100" );

        // 0130 and 0140 are added to these column sums next.
        long m220_0110 = setLong( "mFNY220_0110", m220_0010 + m220_0030 + m220_0050 + m220_0070 + m220_0090 );
        long m220_0120 = setLong( "mFNY220_0120", m220_0020 + m220_0040 + m220_0060 + m220_0080 + m220_0100 );

        long m220_0130 = getLong( "mFNY220_0130" );
        long m220_0140 = getLong( "mFNY220_0140" );

        long m220_0150 = setLong( "mFNY220_0150", m220_0110 + m220_0130 );
        long m220_0160 = setLong( "mFNY220_0160", m220_0120 + m220_0140 );
        long m220_0170 = getLong( "mFNY220_0170" );
        long m220_0180 = getLong( "mFNY220_0180" );
        long m220_0190 = getLong( "mFNY220_0190" );
        long m220_0200 = getLong( "mFNY220_0200" );

        long m220_0210 = getLong( "mFNY220_0210" );
        long m220_0220 = getLong( "mFNY220_0220" );
        long m220_0230 = getLong( "mFNY220_0230" );
        long m220_0240 = getLong( "mFNY220_0240" );
        long m220_0250 = getLong( "mFNY220_0250" );
        long m220_0260 = getLong( "mFNY220_0260" );


//------------------------------------------
        long m220_0270;
        long m220_0280;

        // 0270 and 0280 are the columns' subtraction totals.
        m220_0270 = setLong( "mFNY220_0270", m220_0170 + m220_0190 + m220_0210 + m220_0230 + m220_0250 );
        m220_0280 = setLong( "mFNY220_0280", m220_0180 + m220_0200 + m220_0220 + m220_0240 + m220_0260 );
        long m220_0290 = setLong( "mFNY220_0290", m220_0150 - m220_0270 );

        // Evaluated inside out: 0300 = 0160-0280, 0320 = 0300-0310, 0340 = 0320-0330 via nsetLong,
        // and 0360 = 0340-0350.
        long m220_0360 = setLong( "mFNY220_0360", nsetLong( "mFNY220_0340", setLong( "mFNY220_0320", setLong( "mFNY220_0300", m220_0160 - m220_0280 ) - getLong( "mFNY220_0310" ) ) - getLong( "mFNY220_0330" ) ) - getLong( "mFNY220_0350" ) );
        // The float multiplier makes 100000 give about 6000.
        long m220_0370 = setLong( "mFNY220_0370", .06f * m220_0360 );

        // A 0360 of 100000 gives 2850 unless the active IT-203 or IT-201 form has its 1000CS box
        // set.
        long m220_0380 = setLong( "mFNY220_0380", B( "rbFNYIT203" ) && B( "rbFNY203_1000CS" ) ? 0.0 : B( "rbFNYIT201" ) && B( "rbFNY201_1000CS" ) ? 0.0 : .0285 * m220_0360 );

        setBoolean( "PNY220", ( m220_0380 != 0 || m220_0370 != 0 ) );
    }
}
