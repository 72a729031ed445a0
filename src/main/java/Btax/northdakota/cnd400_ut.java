/*
 * Works out an underpayment penalty for estimated tax across four installment periods. The amount
 * required is compared with amounts paid in each period, and any shortfall or overpayment carries
 * forward to the next period. Each period's shortfall is charged at a yearly rate, pro-rated by
 * the days between its fixed due date and the date entered. The summed penalty goes to mFND01_0535
 * on the main return, or zero when the thresholds are not met.
 */
package Btax.northdakota;

import Btax.base.calc;

import java.util.Date;

public class cnd400_ut extends calc {
	public void docalc() {

		setString("sFNDUT_0010",getString("rF1040_0060A"));
		setString("ssnFNDUT_0015",getString("ssnF1040_0010"));
		
		addTitle("North Dakota State Taxes");


		setBoolean("rbFND01_0305F7",true);
		
		long L1 = setLong("mFNDUT_0025",getLong("mFND01_0465"));
		long L2 = setLong("mFNDUT_0030",L1*.90F);
		long L3 = setLong("mFNDUT_0040",L1-setLong("mFNDUT_0035",getLong("mFND01_0470")));
		long L4 = getLong("mFNDUT_0045");
		long L5 = 0L;
		// If either the tax less withholding or L4 is under 500, no installment work is done and
		// the penalty is zero.
		if((L3 < 500.0) || (L4 < 500.0)) {
		  setLong("mFNDUT_0050",0L);
		  L5 = setLong("mFNDUT_0300",0L);
		  }
		else {
		  long L6 = setLong("mFNDUT_0050",Math.min(L2,L4));
		  // Splits L6 into four parts that add up exactly: a quarter, then a third of the rest,
		  // half of what then remains, and the remainder. Example: 1000 gives 250, 250, 250, 250.
		  long L7 = setLong("mFNDUT_0055",L6/4.0F);
		  long L8 = setLong("mFNDUT_0110",(L6-L7)/3.0F);
		  long L9 = setLong("mFNDUT_0180",(L6-L7-L8)/2.0F);
		  long L10 = setLong("mFNDUT_0250",(L6-L7-L8-L9));
		  // Payments from mFND01_0480 are split into four parts the same way as the required
		  // amount.
		  long L11 = setLong("mFNDUT_0060",getLong("mFND01_0480") / 4.0F);
		  long L12 = setLong("mFNDUT_0115",(getLong("mFND01_0480")-L11)/3.0F);
		  long L13 = setLong("mFNDUT_0185",(getLong("mFND01_0480")-L11-L12)/2.0F);
		  long L14 = setLong("mFNDUT_0255",getLong("mFND01_0480")-L11-L12-L13);
		  long L15 = setLong("mFNDUT_0065",L11);
		  // From here each period nets the payment against the required installment. An excess
		  // (nsetLong fields) carries into the next period's payment, and a shortfall (L17, L23,
		  // L29, L30) is what the penalty charges.
		  long L16 = nsetLong("mFNDUT_0075",nsetLong("mFNDUT_0070",L15-L7)-0L);
		  long L17 = setLong("mFNDUT_0080",L7-L15);
		  long L18 = setLong("mFNDUT_0125",L12+setLong("mFNDUT_0120",L16));
		  long L19 = setLong("mFNDUT_0130",0L+L17);
		  long L20 = nsetLong("mFNDUT_0135",L18-L8);
		  long L21 = nsetLong("mFNDUT_0140",L20-L19);
		  long L22 = nsetLong("mFNDUT_0145",L19-L20);
		  long L23 = nsetLong("mFNDUT_0150",L8-L18);
		  long L24 = setLong("mFNDUT_0195",L13+setLong("mFNDUT_0190",L21));
		  long L25 = setLong("mFNDUT_0200",L22+L23);
		  long L26 = nsetLong("mFNDUT_0205",L24-L9);
		  long L27 = nsetLong("mFNDUT_0210",L26-L25);
		  nsetLong("mFNDUT_0215",L25-L26);
		  long L29 = nsetLong("mFNDUT_0220",L9-L24);
		  long L30 = nsetLong("mFNDUT_0270",L10-setLong("mFNDUT_0265",L14+setLong("mFNDUT_0260",L27)));

		  setBoolean("rbFNDUT_DATER",true);
		  java.util.Date D4L15 = new java.util.Date("4/15/2010");
		  java.util.Date D6L15 = new java.util.Date("6/15/2010");
		  java.util.Date D9L15 = new java.util.Date("9/15/2010");
		  java.util.Date D1L15 = new java.util.Date("01/15/2011");

		  java.util.Date D1L9 = getDate("dFNDUT_9085");
		  setString("sFNDUT_0085L8",DATER("dFNDUT_9085"));
		  java.util.Date D2L9 = getDate("dFNDUT_9155");
		  setString("sFNDUT_0155L8",DATER("dFNDUT_9155"));
		  java.util.Date D3L9 = getDate("dFNDUT_9225");
		  setString("sFNDUT_0225L8",DATER("dFNDUT_9225"));
		  java.util.Date D4L9 = getDate("dFNDUT_9275");
		  setString("sFNDUT_0275L8",DATER("dFNDUT_9275"));

		  // Days late are counted from the due date to the date entered, and a payment made before
		  // the due date counts as zero days.
		  long L31 = setLong("mFNDUT_0090",D1L9.before(D4L15) ? (long) 0 : getDays(D1L9,D4L15));
		  long L32 = setLong("mFNDUT_0160",D2L9.before(D6L15) ? (long) 0 : getDays(D2L9,D6L15));
		  long L33 = setLong("mFNDUT_0230",D3L9.before(D9L15) ? (long) 0 : getDays(D3L9,D9L15));
		  long L34 = setLong("mFNDUT_0280",D4L9.before(D1L15) ? (long) 0 : getDays(D4L9,D1L15));

		  long L35 = setLong("mFNDUT_FSIZE",4L);
		  long L36 = setLong("mFNDUT_FMULT",1000L);
		  // Days are turned into a fraction of a 365-day year, then multiplied by the 0.12 rate in
		  // the next block.
		  float L37 = setFloat("fFNDUT_0095",(float)L31/365.0F);
		  float L38 = setFloat("fFNDUT_0165",(float)L32/365.0F);
		  float L39 = setFloat("fFNDUT_0235",(float)L33/365.0F);
		  float L40 = setFloat("fFNDUT_0285",(float)L34/365.0F);

		  float L41 = setFloat("fFNDUT_0100",L37*.12F);
		  float L42 = setFloat("fFNDUT_0170",L38*.12F);
		  float L43 = setFloat("fFNDUT_0240",L39*.12F);
		  float L44 = setFloat("fFNDUT_0290",L40*.12F);

		  // Each period's shortfall is multiplied by its rate fraction. Example: a shortfall of
		  // 1000 with 73 days late gives 73/365 = 0.2, then 0.2*0.12 = 0.024, for a penalty of 24.
		  L5 = setLong("mFNDUT_0300",setLong("mFNDUT_0105",L17*L41 ) + 
		                             setLong("mFNDUT_0175",L23*L42 ) + 
		                             setLong("mFNDUT_0245",L29*L43 ) +
		                             setLong("mFNDUT_0295",L30*L44 ));

		  
		  }

		setLong("mFND01_0535",L5);
		setBoolean("PNDUT",L5>0);
		}
}
