package Btax.fvay10;

import Btax.base.calc;

public class cva500adj extends calc {
	public void docalc() {
		setBoolean("PVA5J", B("rbFVA760ADJP2") || B("rbFVA760ADJP3")
				 || B("rbFVA760ADJP4") || B("rbFVA760ADJP5"));

		setLong("mFVA00_3020", setLong("mFVA5J_5100",
				getLong("mFVA5J_5000")+
				getLong("mFVA5J_5020")+
				getLong("mFVA5J_5040")+
				getLong("mFVA5J_5060")+
				getLong("mFVA5J_5081")+
				getLong("mFVA5J_5083")+
				getLong("mFVA5J_5085")));

		setLong("mFVA00_3060",setLong("mFVA5J_5300",
				getLong("mFVA5J_5120")+
				getLong("mFVA5J_5140")+
				getLong("mFVA5J_5160")+
				getLong("mFVA5J_5180")+
				getLong("mFVA5J_5200")+
				getLong("mFVA5J_5220")+
				getLong("mFVA5J_5240")+
				getLong("mFVA5J_5260")+
				getLong("mFVA5J_5281")+
				getLong("mFVA5J_5283")+
				getLong("mFVA5J_5285")));

		// getLongTotal sums the fields formed by the prefix plus each listed suffix.
		setLong("mFVA00_3340", setLong("mFVA5J_5480",
				getLongTotal("mFVA5J_","5512,5522,5532,5542,5552,5562,5572,5582,5592")));

	}
}
