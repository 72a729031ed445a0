package Btax.fnyy10;

import Btax.base.calc;

public class cit230 extends calc {
	@Override
	public void docalc() {
		addTitle( "New York IT-230" );

		//--------------------------------------
		setBoolean( "rbFNYIT230", true );
		//--------------------------------------
		if ( !isOverride( "ssnFNY230_0010" ) && isEmpty( "ssnFNY230_0010" ) )
			setString( "ssnFNY230_0010", getString( "ssnF1040_0010" ) );
//---- PG1 ----------------------------------
		//'L4.
		long m230_0040 = setLong( "mFNY230_0040", getLong( "mFNY230_0030" ) * .0172 );
		//'L5.
		boolean l05 = ( getLong( "mFNY230_0050" ) != 0 );
		//'L8. Subtract line 7 from line 6 . . . . . . . . . . . . . . . . . . . . . . . .
		long m230_0080 = nsetLong( "mFNY230_0080", getLong( "mFNY230_0060" ) - getLong( "mFNY230_0070" ) );
		//'L9.
		long m230_0090 = getLong( "mFNY230_0090" );
		//'L10. Add lines 8 and 9 . . . . . . . . . . . . . . . . . . . . . . . .
		long m230_0100 = setLong( "mFNY230_0100", m230_0080 + m230_0090 );

		//'L14. Subtract line 13 from line 11 . . . . . . . . . . . . . . . . . . . . . . . . . . . .
		long m230_0140;
		// l05 turns the second column on; when it is false, that column's ratio, amounts and taxes
		// are all 0.
		long m230_0150;
		// Above 70000 there is no exclusion. At exactly 70000 the else branch also yields 0,
		// because 0130 (50000*.20) cancels 0110's 10000.
		if ( m230_0100 > 70000 ) {
			setLong( "mFNY230_0110", 0 );
			setLong( "mFNY230_0120", 0 );
			setLong( "mFNY230_0130", 0 );
			m230_0140 = setLong( "mFNY230_0140", 0 );
			m230_0150 = setLong( "mFNY230_0150", m230_0100 );

		} else {
			//'L11. Enter $10,000 or one-half of line 10, whichever is less . . . . . . . . . . . . .
			long m230_0110 = setLong( "mFNY230_0110", Math.min( 10000.0, m230_0100 * .50 ) );
			//'L12. Subtract $20,000 from line 10. If line 12 is zero or less, enter -0-.@
			// . . . . . . . . . . . . . . . . . . . . . . . .
			long m230_0120 = nsetLong( "mFNY230_0120", m230_0100 - 20000 );
			//'L13. Multiply line 12 by .20 . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .
			long m230_0130 = setLong( "mFNY230_0130", m230_0120 * .20 );

			m230_0140 = nsetLong( "mFNY230_0140", m230_0110 - m230_0130 );
			m230_0150 = nsetLong( "mFNY230_0150", m230_0100 - m230_0140 );

		}
		//----------------------------------------------------------------------------------------------------------------------------------------
		long m230_0170 = nsetLong( "mFNY230_0170", m230_0150 - getLong( "mFNY230_0160" ) );

		//'L16.
		double f230_0180 = setDouble( "fFNY230_0180", m230_0100 != 0 ? m230_0090 * 1.0 / m230_0100 : 0.0 );
		//'L17.
		double f230_0190 = setDouble( "fFNY230_0190", ( l05 ? f230_0180 : 0.0 ) );
		long m230_0200 = setLong( "mFNY230_0200", m230_0140 * f230_0180 );
		long m230_0210 = setLong( "mFNY230_0210", m230_0140 * f230_0190 );
		long m230_0220 = nsetLong( "mFNY230_0220", m230_0090 - m230_0200 );
		long m230_0230 = nsetLong( "mFNY230_0230", l05 ? m230_0090 - m230_0210 : 0 );
		// A tenth of 0170 is taxed here, and the result is multiplied by ten in 0280 and 0290.
		long m230_0240 = setLong( "mFNY230_0240", m230_0170 * .10 );
		long m230_0250 = setLong( "mFNY230_0250", l05 ? m230_0170 * .10 : 0.0 );

		//---
		int filingStatus = 0;
		if ( B( "rbFNY150_1090C1" ) ) filingStatus = 1;
		else if ( B( "rbFNY150_1090C2" ) ) filingStatus = 2;
		else if ( B( "rbFNY150_1090C3" ) ) filingStatus = 3;
		else if ( B( "rbFNY150_1090C4" ) ) filingStatus = 4;
		else if ( B( "rbFNY150_1090C5" ) ) filingStatus = 5;

		if ( B( "rbFNY201_1090C1" ) ) filingStatus = 1;
		else if ( B( "rbFNY201_1090C2" ) ) filingStatus = 2;
		else if ( B( "rbFNY201_1090C3" ) ) filingStatus = 3;
		else if ( B( "rbFNY201_1090C4" ) ) filingStatus = 4;
		else if ( B( "rbFNY201_1090C5" ) ) filingStatus = 5;

		if ( B( "rbFNY203_1090C1" ) ) filingStatus = 1;
		else if ( B( "rbFNY203_1090C2" ) ) filingStatus = 2;
		else if ( B( "rbFNY203_1090C3" ) ) filingStatus = 3;
		else if ( B( "rbFNY203_1090C4" ) ) filingStatus = 4;
		else if ( B( "rbFNY203_1090C5" ) ) filingStatus = 5;


		// With 0170=50000: 0240=5000, the state tax is 160 and 0280 is 1600.
		long m230_0260 = setLong( "mFNY230_0260", Calc230StateTax( m230_0240 ) );
		long m230_0270 = setLong( "mFNY230_0270", l05 ? Calc230NYTax( m230_0240 ) : 0 );
		long m230_0280 = setLong( "mFNY230_0280", m230_0260 * 10 );
		long m230_0290 = setLong( "mFNY230_0290", m230_0270 * 10 );
		//'L30.
		long m230_0300;
		long m230_0310;
		long m230_0320;
		long m230_0330;
		long m230_0340;
		long m230_0350;
		if ( m230_0090 == 0 ) {
			setLong( "mFNY230_0300", 0 );
			setLong( "mFNY230_0310", 0 );
			setLong( "mFNY230_0320", 0 );
			setLong( "mFNY230_0330", 0 );
			m230_0340 = setLong( "mFNY230_0340", 0 );
			m230_0350 = setLong( "mFNY230_0350", 0 );

		} else {
			m230_0300 = setLong( "mFNY230_0300", m230_0220 * .10 );
			m230_0310 = setLong( "mFNY230_0310", m230_0230 * .10 );
			m230_0320 = setLong( "mFNY230_0320", Calc230StateTax( m230_0300 ) );
			m230_0330 = setLong( "mFNY230_0330", l05 ? Calc230NYTax( m230_0310 ) : 0 );
			m230_0340 = setLong( "mFNY230_0340", m230_0320 * 10 );
			m230_0350 = setLong( "mFNY230_0350", m230_0330 * 10 );
		}
		long m230_0360 = nsetLong( "mFNY230_0360", m230_0280 - m230_0340 );
		long m230_0370 = nsetLong( "mFNY230_0370", m230_0290 - m230_0350 );

		setBoolean( "PNY230", ( m230_0360 != 0 || m230_0370 != 0 ) );

		// The entered percentages apply to 0360A and 0370A, so 50 halves them.
		setLong( "mFNY230_0400", getLong( "mFNY230_0360A" ) * getDouble( "fFNY230_0380" ) / 100 );
		setLong( "mFNY230_0410", getLong( "mFNY230_0370A" ) * getDouble( "fFNY230_0390" ) / 100 );
	}

	/**
	 * Brackets rise from 2% to 13.5%, and each constant is the tax at its bracket's lower bound:
	 * 20, 20+60=80, 80+80=160. Adding .5 before the cast rounds half up, so 2500 gives 20+45 = 65.
	 * Negative input gives 0.
	 */
	public long Calc230StateTax( long lineX ) {
		long returnVal = 0;
		if ( lineX < 0 )
			returnVal = 0;
		else if ( lineX < 1000 )
			returnVal = (long) ( lineX * .02 + .5 );
		else if ( lineX < 3000 )
			returnVal = (long) ( ( lineX - 1000 ) * .03 + 20 + .5 );
		else if ( lineX < 5000 )
			returnVal = (long) ( ( ( lineX - 3000 ) * .04 ) + 80 + .5 );
		else if ( lineX < 7000 )
			returnVal = (long) ( ( ( lineX - 5000 ) * .05 ) + 160 + .5 );
		else if ( lineX < 9000 )
			returnVal = (long) ( ( ( lineX - 7000 ) * .06 ) + 260 + .5 );
		else if ( lineX < 11000 )
			returnVal = (long) ( ( ( lineX - 9000 ) * .07 ) + 380 + .5 );
		else if ( lineX < 13500 )
			returnVal = (long) ( ( ( lineX - 11000 ) * .08 ) + 520 + .5 );
		else if ( lineX < 16000 )
			returnVal = (long) ( ( ( lineX - 13500 ) * .09 ) + 720 + .5 );
		else if ( lineX < 18500 )
			returnVal = (long) ( ( ( lineX - 16000 ) * .1 ) + 945 + .5 );
		else if ( lineX < 21000 )
			returnVal = (long) ( ( ( lineX - 18500 ) * .11 ) + 1195 + .5 );
		else if ( lineX < 23500 )
			returnVal = (long) ( ( ( lineX - 21000 ) * .12 ) + 1470 + .5 );
		else if ( lineX < 26000 )
			returnVal = (long) ( ( ( lineX - 23500 ) * .13 ) + 1770 + .5 );
		else
			returnVal = (long) ( ( ( lineX - 26000 ) * .135 ) + 2095 + .5 );
		return returnVal;
	}

	/**
	 * Same structure with rates from .9% to 4.3%. The constants chain the same way (9, 9+28=37,
	 * 37+36=73), so 4000 gives 37+18 = 55.
	 */
	public long Calc230NYTax( long lineX ) {
		long returnVal = 0;
		if ( lineX < 0 )
			returnVal = 0;
		else if ( lineX < 1000 )
			returnVal = (long) ( ( lineX * .009 ) + .5 );
		else if ( lineX < 3000 )
			returnVal = (long) ( ( ( lineX - 1000 ) * .014 ) + 9 + .5 );
		else if ( lineX < 5000 )
			returnVal = (long) ( ( ( lineX - 3000 ) * .018 ) + 37 + .5 );
		else if ( lineX < 7000 )
			returnVal = (long) ( ( ( lineX - 5000 ) * .02 ) + 73 + .5 );
		else if ( lineX < 9000 )
			returnVal = (long) ( ( ( lineX - 7000 ) * .023 ) + 113 + .5 );
		else if ( lineX < 11000 )
			returnVal = (long) ( ( ( lineX - 9000 ) * .025 ) + 159 + .5 );
		else if ( lineX < 13000 )
			returnVal = (long) ( ( ( lineX - 11000 ) * .027 ) + 209 + .5 );
		else if ( lineX < 15000 )
			returnVal = (long) ( ( ( lineX - 13000 ) * .029 ) + 263 + .5 );
		else if ( lineX < 17000 )
			returnVal = (long) ( ( ( lineX - 15000 ) * .031 ) + 321 + .5 );
		else if ( lineX < 19000 )
			returnVal = (long) ( ( ( lineX - 17000 ) * .033 ) + 383 + .5 );
		else if ( lineX < 21000 )
			returnVal = (long) ( ( ( lineX - 19000 ) * .035 ) + 449 + .5 );
		else if ( lineX < 23000 )
			returnVal = (long) ( ( ( lineX - 21000 ) * .038 ) + 519 + .5 );
		else if ( lineX < 25000 )
			returnVal = (long) ( ( ( lineX - 23000 ) * .04 ) + 595 + .5 );
		else
			returnVal = (long) ( ( ( lineX - 25000 ) * .043 ) + 675 + .5 );

		return returnVal;

	}
}
