/*
 * Computes PA Schedule F. A sub-total block (aw) feeds into total income (ap). The expense total
 * is built from many lines, including the derived 0330 and 0525, and is reduced by 0540. Net
 * income 0560 is income minus that adjusted expense, with a flag when it is negative and a print
 * flag when it is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schf extends calc {
 public  void  docalc(){
	setBoolean("rbFPA40SCHF",true);
	addTitle("PA Schedule F");
	if(isNull("rFPASF_0020L35")&&!isOverride("rFPASF_0020L35"))this.setString("rFPASF_0020L35", getString("rF1040_0060"));
	if(isNull("ssnFPASF_0015")&&!isOverride("ssnFPASF_0015")) this.setString("ssnFPASF_0015", this.getString("ssnF1040_0010"));
	// aw = (0570 + ... + 0620) - ((0640 + 0650) - 0670). For example, 1000 - (300 - 100) gives
	// 800.
	long aw=setLong("mFPASF_0690",
			setLong("mFPASF_0630",getLong("mFPASF_0570")+getLong("mFPASF_0580")+
	getLong("mFPASF_0590")+getLong("mFPASF_0600")+getLong("mFPASF_0610")+getLong("mFPASF_0620"))-
				setLong("mFPASF_0680",setLong("mFPASF_0660",getLong("mFPASF_0640")+getLong("mFPASF_0650"))-
				getLong("mFPASF_0670")));
	long ap=setLong("mFPASF_0200",setLong("mFPASF_0090",getLong("mFPASF_0070")-getLong("mFPASF_0080"))+
			getLong("mFPASF_0100")+setLong("mFPASF_0130",getLong("mFPASF_0110")-getLong("mFPASF_0120"))+
			getLong("mFPASF_0140")+getLong("mFPASF_0150")+getLong("mFPASF_0160")+getLong("mFPASF_0170")+
			getLong("mFPASF_0180")+getLong("mFPASF_0190")+aw);
	long al=setLong("mFPASF_0330",getLong("mFPASF_0310")-getLong("mFPASF_0320"));   
	long aj=setLong("mFPASF_0525",getLongTotal("mFPASF_","0480,0500,0520"));
	// ah = ap - (expense lines plus aj, minus 0540).
	long ah=setLong("mFPASF_0560",
			ap-setLong("mFPASF_0550",setLong("mFPASF_0530",
			getLongTotal("mFPASF_","0210,0220,0230,0240,0245,0250,0260,0270,0280,0290,0300,0330,0340,0350,0360,"+
					"0370,0380,0390,0400,0410,0420,0430,0440,0450,0460")+aj)-getLong("mFPASF_0540")));
	setBoolean("rbFPASF_90560",ah<0);
    setBoolean("PPASF",ah!=0);
 }
}
