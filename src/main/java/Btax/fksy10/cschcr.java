package Btax.fksy10;

import Btax.base.calc;

public class cschcr extends calc {

	public void docalc() {
 		addTitle("Kansas Individual Income Taxes");

		setBoolean("rbFKSSCHCR",true);
		setString("sFKS40CR_0020","20100101");
		setString("sFKS40CR_0025","20101231");
		setString("sFKS40CR_0030",getString("rF1040_9020"));
		long l275=
		setLong("mFKS40CR_0275",this.getLongTotal("mFKS40CR_","0035,0040,0045,0055,0060,0065,0070,0080,0090,0095,0100,0105,0110,0115,0120,0130,0140,0145,0155,0160,0170,0180,0190,0195,0200,0210,0215,0220,0225,0230,0235,0240,0245,0250,0260,0265"));
		long l280=
		setLong("mFKS40CR_0280",this.getLongTotal("mFKS40CR_","0050,0075,0085,0125,0135,0150,0165,0175,0185,0255,0270"));
		setLong("mFKS40_0420",l275);
		setLong("mFKS40_0465",l280);
		// The schedule is flagged only when either total is nonzero.
		setBoolean("PKS40CR",(l275!=0l)||(l280!=0l));
	}
}
