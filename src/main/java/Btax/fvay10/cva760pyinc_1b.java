package Btax.fvay10;

import Btax.base.calc;

public class cva760pyinc_1b extends calc {
	public void docalc() {
		setBoolean("rbFVA760PYINC1B", true);

		long l0103 = getLong("mFVAPI_0103");
		long l0121 = getLong("mFVAPI_0121");
		// Example: 5000 less 1200 gives 3800.
		long l0112 = setLong("mFVAPI_0112",l0103-l0121);

		long l0104 = getLong("mFVAPI_0104");
		long l0122 = getLong("mFVAPI_0122");
		long l0113 = setLong("mFVAPI_0113",l0104-l0122);

		long l0105 = getLong("mFVAPI_0105");
		long l0123 = getLong("mFVAPI_0123");
		long l0114 = setLong("mFVAPI_0114",l0105-l0123);


		long l0106 = setLong("mFVAPI_0106",l0103+l0104+l0105);
		long l0115 = setLong("mFVAPI_0115",l0112+l0113+l0114);
		long l0124 = setLong("mFVAPI_0124",l0121+l0122+l0123);

		long l0107 = getLong("mFVAPI_0107");
		long l0125 = getLong("mFVAPI_0125");
		long l0116 = setLong("mFVAPI_0116", l0107-l0125);

		long l0108 = getLong("mFVAPI_0108");
		long l0126 = getLong("mFVAPI_0126");
		long l0117 = setLong("mFVAPI_0117", l0108-l0126);

		long l0109 = setLong("mFVAPI_0109", l0106-l0107-l0108);
		setLong("mFVA60_0310F45L12", l0109);
		long l0118 = setLong("mFVAPI_0118", l0115-l0116-l0117);
		long l0127 = setLong("mFVAPI_0127", l0124-l0125-l0126);

		long l0110 = getLong("mFVAPI_0110");
		long l0128 = getLong("mFVAPI_0128");
		long l0119 = setLong("mFVAPI_0119", l0110-l0128);

		setLong("mFVAPI_0111", l0109+l0110);
		setLong("mFVAPI_0120", l0118+l0119);
		setLong("mFVA60_0590",setLong("mFVAPI_0129", l0127+l0128));

		setBoolean("PFVA760PYINC1B", true);
		// PVAPI is true if any of the four worksheet parts has been run.
		setBoolean("PVAPI", (B("rbFVA760PYINC1A") || B("rbFVA760PYINC1B") || B("rbFVA760PYINC2") || B("rbFVA760PYINC3")));

	}

}
