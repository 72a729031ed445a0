/*
 * Computes New York IT-217. It sums paired entries into column totals, derives a percentage from
 * 0100 and 0110L3, and applies that percentage to a second total. The result is then reduced in
 * proportion as 0210 rises from 100000 to 150000.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit217 extends calc {
	@Override
	public void docalc() {
		addTitle( "New York IT-217" );

		//--------------------------------------
		setBoolean( "rbFNY217_0050C2", !B( "rbFNY217_0050C1" ) );
		// As with 0050 on the line above, the C2 box is set to the negation of C1, so one box of
		// each pair is true.
		setBoolean( "rbFNY217_0060C2", !B( "rbFNY217_0060C1" ) );
		//--------------------------------------
		setBoolean( "rbFNYIT217", true );
		//--------------------------------------
		setLong( "mFNY217_9160", getLong( "mFNY217_9210" ) + getLong( "mFNY217_9240" ) );
		setLong( "mFNY217_9170", getLong( "mFNY217_9220" ) + getLong( "mFNY217_9250" ) );
		setLong( "mFNY217_9180", getLong( "mFNY217_9230" ) + getLong( "mFNY217_9260" ) );

		//---------------------------------- pg 1 ----------------------------------
		long m217_0340 = getLong( "mFNY217_0340" );
		long m217_0350 = getLong( "mFNY217_0350" );
		long m217_0360 = getLong( "mFNY217_0360" );
		long m217_0370 = getLong( "mFNY217_0370" );
		long m217_0380 = setLong( "mFNY217_0380", getLong( "mFNY217_9280" ) );
		long m217_0390 = setLong( "mFNY217_0390", getLong( "mFNY217_9290" ) );
		//
		setLong( "mFNY217_9140", m217_0340 + m217_0360 + m217_0380 );
		setLong( "mFNY217_9150", m217_0350 + m217_0370 + m217_0390 );

		// 0180 repeats the 9290 value that also feeds 0390.
		setLong( "mFNY217_0180", getLong( "mFNY217_9290" ) );

		long m217_0070 = getLong( "mFNY217_0070" );
		long m217_0100 = setLong( "mFNY217_0100", m217_0070 + setLong( "mFNY217_0080", getLong( "mFNY217_9140" ) ) + getLong( "mFNY217_90090" ) );

		long m217_0110L3 = getLong( "mFNY217_0110L3" );
		long m217_0120 = nsetLong( "mFNY217_0120", m217_0100 - m217_0110L3 );

		long m217_0130 = setLong( "mFNY217_0130", m217_0120 * .50 );

		// With 0100=50000 and 0110L3=30000: 0120=20000, 0130=10000, 0140=40000, giving a
		// percentage of 80. When 0120 is 0, 0140 is 0 and the percentage takes the 100 case.
		long m217_0140 = setLong( "mFNY217_0140", m217_0120 == 0 ? 0 : m217_0110L3 + m217_0130 );
		//
		double f217_9150 = setDouble( "fFNY217_9150", m217_0100 == 0 ? 0 : m217_0120 <= 0 ? 100 : m217_0140 * 100.0 / m217_0100 );

		// The percentage is stored scaled by 100, so 80 becomes 8000.
		long m217_0150L5 = setLong( "mFNY217_0150L5", f217_9150 * 100 );
		long m217_0200 = setLong( "mFNY217_0200", setLong( "mFNY217_0190", getLong( "mFNY217_0160" ) + setLong( "mFNY217_0170", getLong( "mFNY217_9150" ) ) + getLong( "mFNY217_90180" ) ) * f217_9150 / 100.0 );

		long m217_0210 = getLong( "mFNY217_0210" );

		// 0220 is 0 below 100000 and capped at 50000. With 0210=120000 it is 20000, giving a
		// fraction of .4, so a 0200 of 1000 loses 400 and 0250 is 600.
		long m217_0250 = setLong( "mFNY217_0250", m217_0200 - setLong( "mFNY217_0240", m217_0200 * setDouble( "fFNY217_0230", setLong( "mFNY217_0220", m217_0210 < 100000 ? 0 : m217_0210 > 150000 ? 50000 : m217_0210 - 100000 ) / 50000.0 ) ) );

		// 0630 scales 0620 by 0590/0600, using 0 when 0600 is 0.
		double f217_0610 = setDouble( "fFNY217_0610", getLong( "mFNY217_0600" ) == 0 ? 0 : ( double ) getLong( "mFNY217_0590" ) / getLong( "mFNY217_0600" ) );
		setLong( "mFNY217_0630", f217_0610 * getLong( "mFNY217_0620" ) );
		// PNY217 is true only when 0250 is positive.
		setBoolean( "PNY217", ( m217_0250 > 0 ) );
	}
}
