/*
 * Copies identifying text and twelve rows of four person fields from F1040-keyed values, then
 * builds a count from yes/no flags plus a numeric sum. Seven amounts are copied from mFSCHA fields
 * only when rbFSCHA is set. When rbFDC40_0305F6C3 is set, it splits several amounts into two
 * columns and runs each column through c40.CalcTax. The summed result goes to mFDC40_0460. PDCSS
 * finally records whether any of several results is positive.
 */
package Btax.dc2010;

import Btax.base.calc;
import Btax.fdcy10.c40;

public class cschs extends calc {
	
	public void docalc() {
		addTitle("District of Columbia Sch S");
		setBoolean("rbFDCSCHS",true);
		setString("sFDCSS_0100L35",getString("sF1040_0080"));
		setString("sFDCSS_0120L20",getString("sF1040_0083"));
		setString("sFDCSS_0130L20",getString("stateF1040_0087"));
		setString("sFDCSS_0140L20",getString("stateF1040_0066"));
		setString("zipFDCSS_0150L15",getString("zipF1040_0087"));
		setString("telFDCSS_9005",getString("telF1040_1328"));
		// Source row suffix _0 to _11 maps to a block of four destination fields. The destination
		// numbers step by 60 for rows 0 to 4 (0230, 0290 … 0470), jump to 0810 for row 5, then
		// step by 60 again up to 1170.
		setString("sFDCSS_0230L15",getString("rF1040_0170_0"));
		setString("sFDCSS_0220L20",getString("sF1040_0171_0"));
		setString("ssnFDCSS_0210L9",getString("ssnF1040_0175_0"));
		setString("sFDCSS_0250L17",getString("sF1040_0177_0"));
		setString("sFDCSS_0290L15",getString("rF1040_0170_1"));
		setString("sFDCSS_0280L20",getString("sF1040_0171_1"));
		setString("ssnFDCSS_0270L9",getString("ssnF1040_0175_1"));
		setString("sFDCSS_0310L17",getString("sF1040_0177_1"));
		setString("sFDCSS_0350L15",getString("rF1040_0170_2"));
		setString("sFDCSS_0340L20",getString("sF1040_0171_2"));
		setString("ssnFDCSS_0330L9",getString("ssnF1040_0175_2"));
		setString("sFDCSS_0370L17",getString("sF1040_0177_2"));
		setString("sFDCSS_0410L15",getString("rF1040_0170_3"));
		setString("sFDCSS_0400L20",getString("sF1040_0171_3"));
		setString("ssnFDCSS_0390L9",getString("ssnF1040_0175_3"));
		setString("sFDCSS_0430L17",getString("sF1040_0177_3"));
		setString("sFDCSS_0470L15",getString("rF1040_0170_4"));
		setString("sFDCSS_0460L20",getString("sF1040_0171_4"));
		setString("ssnFDCSS_0450L9",getString("ssnF1040_0175_4"));
		setString("sFDCSS_0490L17",getString("sF1040_0177_4"));
		setString("sFDCSS_0810L15",getString("rF1040_0170_5"));
		setString("sFDCSS_0800L20",getString("sF1040_0171_5"));
		setString("ssnFDCSS_0790L9",getString("ssnF1040_0175_5"));
		setString("sFDCSS_0830L17",getString("sF1040_0177_5"));
		setString("sFDCSS_0870L15",getString("rF1040_0170_6"));
		setString("sFDCSS_0860L20",getString("sF1040_0171_6"));
		setString("ssnFDCSS_0850L9",getString("ssnF1040_0175_6"));
		setString("sFDCSS_0890L17",getString("sF1040_0177_6"));
		setString("sFDCSS_0930L15",getString("rF1040_0170_7"));
		setString("sFDCSS_0920L20",getString("sF1040_0171_7"));
		setString("ssnFDCSS_0910L9",getString("ssnF1040_0175_7"));
		setString("sFDCSS_0950L17",getString("sF1040_0177_7"));
		setString("sFDCSS_0990L15",getString("rF1040_0170_8"));
		setString("sFDCSS_0980L20",getString("sF1040_0171_8"));
		setString("ssnFDCSS_0970L9",getString("ssnF1040_0175_8"));
		setString("sFDCSS_1010L17",getString("sF1040_0177_8"));
		setString("sFDCSS_1050L15",getString("rF1040_0170_9"));
		setString("sFDCSS_1040L20",getString("sF1040_0171_9"));
		setString("ssnFDCSS_1030L9",getString("ssnF1040_0175_9"));
		setString("sFDCSS_1070L17",getString("sF1040_0177_9"));
		setString("sFDCSS_1110L15",getString("rF1040_0170_10"));
		setString("sFDCSS_1100L20",getString("sF1040_0171_10"));
		setString("ssnFDCSS_1090L9",getString("ssnF1040_0175_10"));
		setString("sFDCSS_1130L17",getString("sF1040_0177_10"));
		setString("sFDCSS_1170L15",getString("rF1040_0170_11"));
		setString("sFDCSS_1160L20",getString("sF1040_0171_11"));
		setString("ssnFDCSS_1150L9",getString("ssnF1040_0175_11"));
		setString("sFDCSS_1190L17",getString("sF1040_0177_11"));
		setString("ssnFDCSS_0460",getString("ssnF1040_0153"));
		// Each boolean flag becomes 1 or 0, and mFDCSS_0090L2 adds these to mFDCSS_0050L2, which
		// is a sum of three amounts rather than a 0/1 value.
		long v0010L1=setLong("mFDCSS_0010L1", (B("rbF1040_0160") ? 1: 0)),
		v0020L1=setLong("mFDCSS_0020L1", (B("rbFDC40_0305F6C5") ? 1: 0)),
		v0030L1=setLong("mFDCSS_0030L1", (B("rbF1040_0772") ? 1: 0)),
		v0040L1=setLong("mFDCSS_0040L1", (B("rbF1040_0774") ? 1: 0)),
		v0050L2=setLong("mFDCSS_0050L2", getLong("mF1040_0240")+getLong("mF1040_0247")+getLong("mF1040_0350")),
		v0060L1=setLong("mFDCSS_0060L1",(B("rbFDC40_0305F6C2") || B("rbFDC40_0305F6C3")) ? 1:0),
		v0070L1=setLong("mFDCSS_0070L1",(B("rbFDC40_0305F6C2") || B("rbFDC40_0305F6C3")) && B("rbF1040_0776") ? 1:0),
		v0080L1=setLong("mFDCSS_0080L1",(B("rbFDC40_0305F6C2") || B("rbFDC40_0305F6C3")) && B("rbF1040_0778") ? 1:0);
		setLong("mFDCSS_0090L2", v0010L1 + v0020L1 + v0030L1 + v0040L1 + v0050L2 + v0060L1 + v0070L1 + v0080L1);
		// When rbFSCHA is false, each of these seven fields is written as 0 rather than left
		// holding an earlier value.
		setLong("mFDCSS_0720",B("rbFSCHA")?getLong("mFSCHA_0080"):0L);
		setLong("mFDCSS_0730",B("rbFSCHA")?getLong("mFSCHA_0150"):0L);
		setLong("mFDCSS_0740",B("rbFSCHA")?getLong("mFSCHA_0290"):0L);
		setLong("mFDCSS_0750",B("rbFSCHA")?getLong("mFSCHA_0380"):0L);
		setLong("mFDCSS_0760",B("rbFSCHA")?getLong("mFSCHA_0390"):0L);
		setLong("mFDCSS_0770",B("rbFSCHA")?getLong("mFSCHA_0465"):0L);
		setLong("mFDCSS_0780",B("rbFSCHA")?getLong("mFSCHA_0495"):0L);
		long v0710=0;
		// With rbFDC40_0305F6C3 unset, v0710 stays 0 and mFDC40_0460 is not written here.
		if (B("rbFDC40_0305F6C3")) {
			long v0520=getLong("mFDCSS_0520");
			// Each entered column-B amount (e.g. mFDCSS_0520) is taken from its total, and the
			// remainder goes to column A, so the two columns always sum to the original total.
			long v0510=setLong("mFDCSS_0510",getLong("mF1040_0750")-v0520);
			long v0540=getLong("mFDCSS_0540");
			long v0530=setLong("mFDCSS_0530",getLong("mFDC40_0375")+getLong("mFDC40_0380")-v0540);
			long v0550=setLong("mFDCSS_0550", v0510 + v0530);
			long vS0560=setLong("mFDCSS_0560",v0520+v0540);
			long vS0580=getLong("mFDCSS_0580");
			// mFDCSS_0570 is mFDC40_0425 less the column-B part mFDCSS_0580. Example: 0550 =
			// 50000, 0425 = 4000 and 0580 = 1500 give 0570 = 2500 and 0590 = 47500.
			long vS0590=setLong("mFDCSS_0590",v0550-setLong("mFDCSS_0570",getLong("mFDC40_0425")-vS0580));
			long vS0600=setLong("mFDCSS_0600",vS0560-vS0580);
			long vS0620=getLong("mFDCSS_0620");
			long vS0610=setLong("mFDCSS_0610",getLong("mFDC40_0435")-vS0620);
			long vS0640=getLong("mFDCSS_0640");
			long vS0650=setLong("mFDCSS_0650",vS0610+setLong("mFDCSS_0630",getLong("mFDC40_0440")-vS0640));
			long vS0660=setLong("mFDCSS_0660",vS0620+vS0640);
			// The two column results are each passed to c40.CalcTax separately, and the two
			// returned amounts are added rather than taxing the combined figure.
			long vS0670=setLong("mFDCSS_0670",vS0590-vS0650);
			long vS0680=setLong("mFDCSS_0680",vS0600-vS0660);
			long vS0690=setLong("mFDCSS_0690",c40.CalcTax(vS0670));
			long vS0700=setLong("mFDCSS_0700",c40.CalcTax(vS0680));
			v0710=setLong("mFDCSS_0710",vS0690+vS0700);
			setLong("mFDC40_0460",v0710);
		}
		// v0010L1 and v0060L1 are left out of this test, so those flags alone do not set PDCSS.
		setBoolean("PDCSS",((v0710>0)||(v0020L1>0) || (v0030L1>0) || (v0040L1>0) || (v0050L2>0) || (v0070L1>0) || (v0080L1>0)));
	}

}
