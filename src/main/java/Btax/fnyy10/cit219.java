/*
 * Computes New York IT-219. A ratio of IT-360 amounts scales 0220, while 0090 is cut by an
 * income-based percentage and then limited to the sum of three amounts from IT-201 and IT-21A.
 * IT-360 and IT-21A values are used only when their PNY flags are set; otherwise they count as 0,
 * and income falls back to IT-201.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit219 extends calc {
    @Override
    public void docalc() {
        addTitle( "New York IT-219" );

        //----------------------------------------------------------------------------------------------------------------------------------------------
        setBoolean( "rbFNYIT219", true );
        //----------------------------------------------------------------------------------------------------------------------------------------------

        long m219_0090 = getLong( "mFNY219_0090" );
        long m219_0220 = getLong( "mFNY219_0220" );

        //---------------------------------------------------------------------------
        long m219_0230 = setLong( "mFNY219_0230", B( "PNY360" ) ? getLong( "mFNY360_0180" ) : 0 );
        long m219_0240 = setLong( "mFNY219_0240", B( "PNY360" ) ? getLong( "mFNY360_0170" ) : 0 );

        // The ratio is 0 when 0240 is 0, which includes every case where PNY360 is off.
        double f219_0250 = setDouble( "fFNY219_0250", m219_0240 == 0 ? 0 : m219_0230 * 1.0 / m219_0240 );
        long m219_0260 = setLong( "mFNY219_0260", m219_0220 * f219_0250 );

        long m219_0130 = setLong( "mFNY219_0130", m219_0090 );
        long m219_0140 = setLong( "mFNY219_0140", B( "PNY360" ) ? getLong( "mFNY360_1010" ) : getLong( "mFNY201_2460" ) );
        long m219_0150;

        // The percentage is kept in hundredths of a percent, with 10000 meaning all of 0130. In
        // this band it drops .77 per 100 over 42000: 92000 gives 50000, then 500, then 385, then
        // 615, and finally 6150.
        if ( m219_0140 > 42000 && m219_0140 <= 142000 ) {
            setString( "mFNY219_0270L4", "1000" );
            long m219_0280 = setLong( "mFNY219_0280", m219_0140 );
            setString( "mFNY219_0290L5", "42000" );
            long m219_0300 = nsetLong( "mFNY219_0300", m219_0280 - 42000 );
            long m219_0310 = setLong( "mFNY219_0310", m219_0300 / 100.0 );
            long m219_0320L3 = setLong( "mFNY219_0320L3", m219_0310 * .77 );
            long m219_0330L3 = setLong( "mFNY219_0330L3", 1000 - m219_0320L3 );
            m219_0150 = setLong( "mFNY219_0150L5", m219_0330L3 * 10 );

        } else {
            setString( "mFNY219_0270L4", "" );
            setLong( "mFNY219_0280", 0 );
            setString( "mFNY219_0290L5", "" );
            setLong( "mFNY219_0300", 0 );
            setLong( "mFNY219_0310", 0 );
            setLong( "mFNY219_0320L3", 0 );
            setLong( "mFNY219_0330L3", 0 );

            // The value is 10000 at or below 42000 and 2300 above 142000, matching the band's end
            // value (1000-770)*10.
            m219_0150 = setLong( "mFNY219_0150L5", m219_0140 <= 42000 ? 10000 : 2300 );

        }

        // 0130 of 2000 at 6150 gives 2000*6150/10000 = 1230.
        long m219_0160 = setLong( "mFNY219_0160", m219_0130 * m219_0150 / 10000 );

        //---------------------------------------------------------------------------
        long m219_0170 = setLong( "mFNY219_0170", getLong( "mFNY201_2570" ) );
        long m219_0180 = setLong( "mFNY219_0180", B( "PNY21A" ) ? getLong( "mFNY21A_7010" ) : 0 );

        long m219_0190 = setLong( "mFNY219_0190", B( "PNY21A" ) ? getLong( "mFNY21A_7020" ) : 0 );

        long m219_0200 = setLong( "mFNY219_0200", m219_0170 + m219_0180 + m219_0190 );
        // The result is the smaller of 0160 and the 0200 limit, and PNY219 is true when it is
        // nonzero.
        long m219_0210 = setLong( "mFNY219_0210", Math.min( m219_0160, m219_0200 ) );

        setBoolean( "PNY219", ( m219_0210 != 0 ) );
    }
}
