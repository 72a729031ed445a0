/*
 * Computes part 1A of the 760PY income worksheet as a grid of rows in three columns. The first
 * column is mostly copied from federal lines, the third is entered, and the second is the first
 * minus the third. Each column is then totalled and adjusted down its rows. The first-column
 * result and the third-column total are copied onto 760PY lines.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva760pyinc_1a extends calc {
	public void docalc() {
		setBoolean("rbFVA760PYINC1A", true);

		long l0076 = setLong("mFVAPI_0076",getLong("mF1040_0375"));
		long l0094 = getLong("mFVAPI_0094");
		// Example: 5000 in the first column and 1200 in the third give 3800 in the second.
		long l0085 = setLong("mFVAPI_0085",l0076-l0094);

		long l0077 = setLong("mFVAPI_0077",getLong("mF1040_0380")+getLong("mF1040_0394"));
		long l0095 = getLong("mFVAPI_0095");
		long l0086 = setLong("mFVAPI_0086",l0077-l0095);

		long l0078 = setLong("mFVAPI_0078",getLong("mF1040_0480")+getLong("mF1040_0495")+getLong("mF1040_0557"));
		long l0096 = getLong("mFVAPI_0096");
		long l0087 = setLong("mFVAPI_0087",l0078-l0096);


		long l0079 = setLong("mFVAPI_0079",l0076+l0077+l0078);
		long l0088 = setLong("mFVAPI_0088",l0085+l0086+l0087);
		long l0097 = setLong("mFVAPI_0097",l0094+l0095+l0096);

		long l0080 = setLong("mFVAPI_0080",getLong("mF1040_0637"));
		long l0098 = getLong("mFVAPI_0098");
		long l0089 = setLong("mFVAPI_0089", l0080-l0098);

		long l0081 = getLong("mFVAPI_0081");
		long l0099 = getLong("mFVAPI_0099");
		long l0090 = setLong("mFVAPI_0090", l0081-l0099);

		// The same two subtractions are applied to each column, so the second column stays the
		// first minus the third.
		long l0082 = setLong("mFVAPI_0082", l0079-l0080-l0081);
		setLong("mFVA60_0310F33L12", l0082);
		long l0091 = setLong("mFVAPI_0091", l0088-l0089-l0090);
		long l0100 = setLong("mFVAPI_0100", l0097-l0098-l0099);

		long l0083 = getLong("mFVAPI_0083");
		long l0101 = getLong("mFVAPI_0101");
		long l0092 = setLong("mFVAPI_0092", l0083-l0101);

		setLong("mFVAPI_0084", l0082+l0083);
		setLong("mFVAPI_0093", l0091+l0092);
		setLong("mFVA60_0580",setLong("mFVAPI_0102", l0100+l0101));

		setBoolean("PFVA760PYINC1A", true);
		// PVAPI is recomputed as the OR of all four part flags, so it stays true if any part ran
		// before.
		setBoolean("PVAPI", (B("rbFVA760PYINC1A") || B("rbFVA760PYINC1B") || B("rbFVA760PYINC2") || B("rbFVA760PYINC3")));

	}

}
