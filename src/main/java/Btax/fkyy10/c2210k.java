package Btax.fkyy10;

import Btax.base.calc;

public class c2210k extends calc {

	public void docalc() {
 		addTitle("Kentucky 2210K");
 		setBoolean("rbFKY2210K",true);

 		long l085;
 		long l110;
		if(B("rbFKYSK_0053")||B("rbFKYSK_0075")) {
	 		// In this branch 0085 keeps the Form 740 amount only when rbFKYSK_0075 tests true;
	 		// otherwise it is zero.
	 		if(B("rbFKYSK_0075")) {
	 		 	l085=setLong("mFKYSK_0085",getLong("mFKY74_0560"));
	 		} else {
	 			l085=setLong("mFKYSK_0085",0);
			}
			setLong("mFKYSK_0060",0);
			setLong("mFKYSK_0065",0);
			setLong("mFKYSK_0090",0);
			setLong("mFKYSK_0093",0);
			setLong("mFKYSK_0095",0);
			setLong("mFKYSK_0100",0);
			setLong("mFKYSK_0102",0);
			setLong("mFKYSK_0103",0);
			setLong("mFKYSK_0105",0);
			l110=
			setLong("mFKYSK_0110",0);
			setLong("mFKYSK_0115",0);
			setLong("mFKYSK_0120",0);
			setLong("mFKY74_0610",0);
			setBoolean("PKYSK",true);
 		} else {
	 		long l060=
	 			setLong("mFKYSK_0060", getLong("mFKY74_0355"));
	 		long l065=
	 			setLong("mFKYSK_0065", l060*.67);
	 		long l070=getLong("mFKYSK_0070");
	 		long l075=getLong("mFKYSK_0080");
	 		l085=
	 			setLong("mFKYSK_0085", getLong("mFKY74_0560"));
	 		long l090=
	 			setLong("mFKYSK_0090",getLong("mFKY74_0530"));
	 		long l092=
	 			getLong("mFKYSK_0092");
	 		long l093=
	 			setLong("mFKYSK_0093", l090+l092);
	 		long l095=
	 			setLong("mFKYSK_0095", l093*.7);
	 		long l100=
	 			setLong("mFKYSK_0100", getLong("mFKY74_0560"));
	 		long l103=
	 			setLong("mFKYSK_0102", getLong("mFKY74_0680"));
	 		long l102=
	 			setLong("mFKYSK_0103", l100+l103);
	 		long l105=
	 			nsetLong("mFKYSK_0105", l095-l102);
	 		l110=
	 			setLong("mFKYSK_0110",0);
	 		// A zero or negative 0105 leaves 0110 at zero; any positive value yields at
	 		// least 25.
	 		if(l105>0) l110=setLong("mFKYSK_0110", Math.max(25, l105*.1));
	 		long l115=
	 			getLong("mFKYSK_0115");
	 		long l120=
	 			setLong("mFKYSK_0120", l110+l115);
	 		setLong("mFKY74_0610",l110);
	 		setBoolean("PKYSK",(l110>0)||(B("rbFKYSK_0050"))||(B("rbFKYSK_0055"))||(B("rbFKYSK_0053")));
 		}
	}
}
