/*
 * Fills a carryover schedule by copying four shared header fields, titling the form and marking it
 * active, then working through fourteen blocks in turn. For each block it totals that block's
 * entries and subtracts the total from the block's opening amount to get what remains. The
 * fourteen remainders are then summed, and PID4C is set when that sum is nonzero. Every remainder
 * must be written before the final sum reads it, so the last statement has to stay after all the
 * blocks.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c49c extends calc
{
  public void docalc()
  {
  	// Header fields are copied from the shared return fields on every run, so edits made on this
  	// form itself are overwritten.
  	setString("ssnFID4C_0055", getString("ssnF1040_0030"));
  	setString("sFID4C_0060", getString("sFID40_0060"));
  	setString("sFID4C_0065", getString("sFID40_0065"));
  	setString("sFID4C_0070", getString("sFID40_0070"));

  	addTitle("Idaho Investment Tax Credit Carryover");
		// The flag is set true on each run, whatever the amounts are.
		setBoolean("rbFID49C", true);

		// Each block keeps its entry total in a 9xxx field and subtracts it from its opening
		// amount. For example, if 0175 is 1000 and the entries sum to 300, then 0280 is 700. A
		// negative result is stored as it stands.
		setLong("mFID4C_9000", getLongTotal("mFID4C_", "0180,0185,0190,0195,0200,0205,0210,0215,0220,0225,0230,0235,0240,0245,0250,0255,0260,0265,0270,0275"));
		setLong("mFID4C_0280", getLong("mFID4C_0175") - getLong("mFID4C_9000"));
		setLong("mFID4C_9010", getLongTotal("mFID4C_", "0290,0295,0300,0305,0310,0315,0320,0325,0330,0335,0340,0345,0350,0355,0360,0365,0370,0375,0380"));
		setLong("mFID4C_0385", getLong("mFID4C_0285") - getLong("mFID4C_9010"));
		setLong("mFID4C_9020", getLongTotal("mFID4C_", "0395,0400,0405,0410,0415,0420,0425,0430,0435,0440,0445,0450,0455,0460,0465,0470,0475,0480"));
		setLong("mFID4C_0485", getLong("mFID4C_0390") - getLong("mFID4C_9020"));
		setLong("mFID4C_9030", getLongTotal("mFID4C_", "0495,0500,0505,0510,0515,0520,0525,0530,0535,0540,0545,0550,0555,0560,0565,0570,0575"));
		setLong("mFID4C_0580", getLong("mFID4C_0490") - getLong("mFID4C_9030"));
		setLong("mFID4C_9040", getLongTotal("mFID4C_", "0590,0595,0600,0605,0610,0615,0620,0625,0630,0635,0640,0645,0650,0655,0660,0665"));
		setLong("mFID4C_0670", getLong("mFID4C_0585") - getLong("mFID4C_9040"));
		setLong("mFID4C_9060", getLongTotal("mFID4C_", "0680,0685,0690,0695,0700,0705,0710,0715,0720,0725,0730,0735,0740,0745,0750"));
		setLong("mFID4C_0755", getLong("mFID4C_0675") - getLong("mFID4C_9060"));
		// From here on, each opening amount still sits just before its block's entries. The openings
		// are 0760, 0840, 0915, 0985, 1050, 1105, 1150 and 1185.
		setLong("mFID4C_0835", getLong("mFID4C_0760") - getLongTotal("mFID4C_", "0765,0770,0775,0780,0785,0790,0795,0800,0805,0810,0815,0820,0825,0830"));
		// The 0835 block above subtracts its entry total directly and stores no 9xxx subtotal. The
		// remaining blocks follow the stored-subtotal pattern.
		setLong("mFID4C_9070", getLongTotal("mFID4C_", "0845,0850,0855,0860,0865,0870,0875,0880,0885,0890,0895,0900,0905"));
		setLong("mFID4C_0910", getLong("mFID4C_0840") - getLong("mFID4C_9070"));
		setLong("mFID4C_9080", getLongTotal("mFID4C_", "0920,0925,0930,0935,0940,0945,0950,0955,0960,0965,0970,0975"));
		setLong("mFID4C_0980", getLong("mFID4C_0915") - getLong("mFID4C_9080"));
		setLong("mFID4C_9090", getLongTotal("mFID4C_", "0990,0995,1000,1005,1010,1015,1020,1025,1030,1035,1040"));
		setLong("mFID4C_1045", getLong("mFID4C_0985") - getLong("mFID4C_9090"));
		setLong("mFID4C_9100", getLongTotal("mFID4C_", "1055,1060,1065,1070,1075,1080,1085,1090,1095"));
		setLong("mFID4C_1100", getLong("mFID4C_1050") - getLong("mFID4C_9100"));
		setLong("mFID4C_9110", getLongTotal("mFID4C_", "1110,1115,1120,1125,1130,1135,1140"));
		setLong("mFID4C_1145", getLong("mFID4C_1105") - getLong("mFID4C_9110"));
		setLong("mFID4C_9120", getLongTotal("mFID4C_", "1155,1160,1165,1170,1175"));
		setLong("mFID4C_1180", getLong("mFID4C_1150") - getLong("mFID4C_9120"));
		setLong("mFID4C_9130", getLongTotal("mFID4C_", "1190,1195,1200"));
		setLong("mFID4C_1205", getLong("mFID4C_1185") - getLong("mFID4C_9130"));
		// The value setLong returns is tested directly. A negative grand total also sets PID4C.
		setBoolean("PID4C", (setLong("mFID4C_9200", getLongTotal("mFID4C_", "0280,0385,0485,0580,0670,0755,0835,0910,0980,1045,1100,1145,1180,1205")) != 0));
  }

  public c49c()
  {
  }
}
