package Btax.fvay10;

import Btax.base.calc;

public class cva763adjp2 extends calc {
	public void docalc() {
		setBoolean("rbFVA763ADJP2",true);

		boolean b0095 = B("rbFVAPJ_9000");
		boolean b0096 = B("rbFVAPJ_9005");
		// The first box adds 1 and the second adds 2, giving codes 0 to 3; both set gives 3.
		setLong("mFVAPJ_0097L1",(b0095?1:0)+(b0096?2:0));

		long l0069 = getLongTotal("mFVAPJ_", "0060,0147,0061,0062,0064,0066,0068");
		l0069 = setLong("mFVAPJ_0069",l0069);
		setBoolean("PVA763ADJPJ", (l0069>0));
		setBoolean("PVA763ADJP2", (l0069>0));
		setLong("mFVA60_0315F64L12",l0069);

		setBoolean("PVAPJ",
				(B("PVA763ADJP1") || B("PVA763ADJP2") || B("PVA763ADJP3") ||
				 B("PVA763ADJP4") || B("PVA763ADJP5")));
		return;
	}
}
