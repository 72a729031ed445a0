/*
 * Fills the New York IT-216 lines in the shared field store that calc reads and writes by name.
 * Two sets of name, identifier and amount fields are copied from schedule fields unless
 * overridden, then the amounts are totalled and capped three ways. An income-based percentage
 * turns the capped amount into a credit, and a second factor, driven by the IT-150, IT-201 or
 * IT-203 result, scales it. IT-203 filers then get two subtractions and a proration. The steps
 * must run top to bottom because later lines read fields written earlier in the same call.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit216 extends calc {
	@Override
	public void docalc() {
		addTitle( "New York IT-216" );

		//--------------------------------------
		setBoolean( "rbFNYIT216", true );
		//--------------------------------------

		if ( !isOverride( "sFNY216_0020L24" ) )
			setString( "sFNY216_0020L24", getString( "rFSCH2_9010" ) );

		// Each copy is skipped when isOverride is true for its guarded field, leaving the current
		// value in place.
		if ( !isOverride( "sFNY216_0030L28" ) )
			setString( "sFNY216_0030L28", getString( "rFSCH2_9020" ) );

		if ( !isOverride( "sFNY216_0035L28" ) )
			setString( "sFNY216_0035L28", getString( "rFSCH2_9030" ) );

		// The identifier copy is keyed to the override state of the name field sFNY216_0020L24;
		// the other three identifier copies follow their name fields the same way.
		if ( !isOverride( "sFNY216_0020L24" ) )
			setString( "ssnFNY216_0040", getString( "einssnFSCH2_9040" ) );

		if ( !isOverride( "mFNY216_0050" ) )
			setString( "mFNY216_0050", getString( "mFSCH2_9050" ) );

		//----------------------------------------
		if ( !isOverride( "sFNY216_0060L24" ) )
			setString( "sFNY216_0060L24", getString( "sFSCH2_9060" ) );

		if ( !isOverride( "sFNY216_0070L28" ) )
			setString( "sFNY216_0070L28", getString( "sFSCH2_9070" ) );

		if ( !isOverride( "sFNY216_0075L28" ) )
			setString( "sFNY216_0075L28", getString( "sFSCH2_9080" ) );

		if ( !isOverride( "sFNY216_0060L24" ) )
			setString( "ssnFNY216_0080", getString( "einssnFSCH2_9090" ) );

		if ( !isOverride( "mFNY216_0090" ) )
			setString( "mFNY216_0090", getString( "mFSCH2_9100" ) );

		//----------------------------------------
		if ( !isOverride( "sFNY216_0190L10" ) )
			setString( "sFNY216_0190L10", getString( "rFSCH2_0110" ) );

		if ( !isOverride( "sFNY216_0180L15" ) )
			setString( "sFNY216_0180L15", getString( "rFSCH2_0115" ) );

		if ( !isOverride( "mFNY216_0207" ) )
			setString( "mFNY216_0207", getString( "mFSCH2_0215" ) );

		if ( !isOverride( "sFNY216_0190L10" ) )
			setString( "ssnFNY216_0220", getString( "ssnFSCH2_0214" ) );

		if ( !isOverride( "sFNY216_0250L10" ) )
			setString( "sFNY216_0250L10", getString( "sFSCH2_0217" ) );

		if ( !isOverride( "sFNY216_0240L15" ) )
			setString( "sFNY216_0240L15", getString( "sFSCH2_0218" ) );

		if ( !isOverride( "mFNY216_0267" ) )
			setString( "mFNY216_0267", getString( "mFSCH2_0225" ) );

		if ( !isOverride( "sFNY216_0250L10" ) )
			setString( "ssnFNY216_0271", getString( "ssnFSCH2_0223" ) );

		//----------------------------------------
		setLong( "mFNY216_0289", getLongTotal( "mFNY216_", "0207,0267,0277,0285" ) );

		//----------------------------------------
		long m216_0300 = setLong( "mFNY216_0300", Math.min( getLong( "mFNY216_0289" ), ( isEmpty( "sFNY216_0190L10" ) ? 0 : 3000 ) + ( isEmpty( "sFNY216_0250L10" ) ? 0 : 3000 ) ) );
		// The cap on the line above allows 3000 for each non-empty name field. A 0289 total of
		// 8000 stays 6000 with both names, becomes 3000 with one and 0 with none, so it depends on
		// the names copied earlier.
		long m216_0310 = setLong( "mFNY216_0310", getLong( "mFSCH2_0260" ) );
		// 0330 is the smallest of 0300, 0310 and 0320. 0320 takes mFSCH2_0270 only when
		// rbFNY150_1090C2 is set; otherwise it repeats 0310 and leaves the minimum unchanged.
		long m216_0330 = setLong( "mFNY216_0330", Math.min( m216_0300, Math.min( m216_0310, setLong( "mFNY216_0320", ( B( "rbFNY150_1090C2" ) ? getLong( "mFSCH2_0270" ) : m216_0310 ) ) ) ) );
		long m216_0340 = setLong( "mFNY216_0340", getLong( "mF1040_0770" ) );

		long m216_0350;
		// The percentage is 35 at or below 15000 and 20 above 43000. Between those it is 35 less
		// one point per full 2000 over 13001, using integer division: 20000 gives 6999/2000=3, so
		// 32; 43000 gives 14, so 21.
		if ( m216_0340 <= 15000 )
			m216_0350 = setLong( "mFNY216_0350L2", 35 );
		else
		if ( m216_0340 > 43000 )
			m216_0350 = setLong( "mFNY216_0350L2", 20 );
		else
		//---------------------------------------------------------------------------------------------------------------------
			m216_0350 = setLong( "mFNY216_0350L2", 100 * ( .35 - ( (int) ( ( m216_0340 - 13001 ) / 2000 ) / 100.0 ) ) );

		// Long arithmetic: 6000 at 32 gives 6000*32/100 = 1920, written to both 0360 and 90370.
		long m216_0370 = setLong( "mFNY216_90370", setLong( "mFNY216_0360", m216_0330 * m216_0350 / 100 ) );

		//----------------------------------------
		long m216_9000;
		double f216_0380;

		// Income comes from the first of IT-150, IT-201 or IT-203 whose selector is set, or 0 if
		// none.
		m216_9000 = setLong( "mFNY216_9000", ( B( "rbFNYIT150" ) ? getLong( "mFNY150_2280" ) : B( "rbFNYIT201" ) ? getLong( "mFNY201_2410" ) : B( "rbFNYIT203" ) ? getLong( "mFNY203_2680" ) : 0 ) );

		long m = m216_9000;
		// The factor is 1.10 below 25000, 1.00 from 40000 to 50000 and .20 from 65000. In the
		// sloping bands, income is cut to a multiple of 200 plus 100: 30050 becomes 30100, and
		// (30100-25000)/15000*.10 = .034 gives 1.066.
		if ( m < 25000 )
			f216_0380 = 1.10;
		else
		if ( m < 40000 )
			f216_0380 = 1.10 - ( ( ( m / 200 ) * 200 + 100 ) - 25000 ) / 15000.0 * .10;
		else
		if ( m < 50000 )
			f216_0380 = 1.00;
		else
		if ( m < 65000 )
			f216_0380 = 1.00 - ( ( ( m / 200 ) * 200 + 100 ) - 50000 ) / 15000.0 * .80;
		else
			f216_0380 = .20;

		// round the factor to three decimals
		long round = (long) ( f216_0380 * 1000 + .5 );
		// The rounded factor is kept twice: as a percentage here (106.6) and as a plain factor
		// (1.066) in fFNY216_9380.
		f216_0380 = setDouble( "fFNY216_0380", round / 1000.0 * 100 );
		setDouble( "fFNY216_9380", round / 1000.0 );
		// 1920 at 106.6 gives 2046.72 before setLong stores it as a long.
		long m216_0390;
		//-----------------------------------------------------------------------------------------
		m216_0390 = setLong( "mFNY216_0390", m216_0370 * f216_0380 / 100.0 );

		// PNY216 is true exactly when 0390 is nonzero.
		setBoolean( "PNY216", ( m216_0390 != 0 ) );

		//---- PNY216 -------------------------------------------------
		if ( B( "rbFNYIT203" ) ) {
			long m216_0400;
			long m216_0410;
			long m216_0420;
			long m216_0430;
			long m216_0440;
			long m216_0450;
			double f216_0460;
			long m216_0470;

			// For IT-203, 0390 is reduced first by 0400 and then by 0420. The remainder is
			// prorated by the 0440/0450 ratio.
			m216_0410 = m216_0390;
			m216_0400 = setLong( "mFNY216_0400", getLong( "mFNY203_2760" ) );
			m216_0410 = nsetLong( "mFNY216_0410", m216_0410 - m216_0400 );

			m216_0420 = setLong( "mFNY216_0420", getLong( "mFNY23A_4350" ) );
			m216_0430 = nsetLong( "mFNY216_0430", m216_0410 - m216_0420 );

			// The ratio is 0 when 0450 is 0 and capped at 1 when 0440 exceeds it. For example,
			// 30000 over 40000 gives .75, stored as 75 in fFNY216_0460.
			m216_0440 = setLong( "mFNY216_0440", getLong( "mFNY203_2400" ) );
			m216_0450 = setLong( "mFNY216_0450", getLong( "mFNY203_9040" ) );
			//-----------------------------------------------------------------------------
			f216_0460 = setDouble( "fFNY216_9460", m216_0450 == 0 ? 0 : m216_0440 > m216_0450 ? 1 : m216_0440 * 1.0 / m216_0450 );
			setDouble( "fFNY216_0460", f216_0460 * 100 );
			// A remaining 2000 at .75 gives 1500.
			m216_0470 = setLong( "mFNY216_0470", m216_0430 * f216_0460 );

		} else {
			// Other filers get every IT-203 line set to 0, overwriting values from any earlier
			// calculation.
			setLong( "mFNY216_0400", 0 );
			setLong( "mFNY216_0410", 0 );
			setLong( "mFNY216_0420", 0 );
			setLong( "mFNY216_0430", 0 );
			setLong( "mFNY216_0440", 0 );
			setLong( "mFNY216_0450", 0 );
			setLong( "fFNY216_0460", 0 );
			setLong( "mFNY216_0470", 0 );
		}
	}
}
