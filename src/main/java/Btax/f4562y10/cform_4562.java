/*
 * Computes depreciation and related totals for each numbered row of F4562 fields and writes the
 * results back through the base class's get and set methods. docalc walks rows 0, 1, 2 and so on
 * until rF4562_0020_i is null. For each row it fills default recovery periods, validates method
 * and convention text, and computes business-use bases and yearly deductions through DCalc. It
 * then works out the limit lines and summary totals. DCalc steps a basis through the tax years
 * using GetDeduct, applies GetConv to the first year only, and leaves its working values in two
 * static fields that every call overwrites.
 */
package Btax.f4562y10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

import java.util.Date;

public class cform_4562 extends calc
{
   /**
    * Remaining basis from the most recent DCalc run: the basis before its final loop year's
    * deduction, or 0 when DCalc returned early.
    */
   static long basis=0;
   /**
    * Sum of the deductions from every loop year before the last one in the most recent DCalc run;
    * reset to 0 on each call.
    */
   static long prior_dep=0;

   public void docalc()
   {
	int i=0;
	boolean doProcess=true;
	addTitle("Form 4562 - Depreciation");

	// **********************************************
	// main processing loop
	// **********************************************
	boolean pf4562p=false;
	setBoolean("rbF4562", true);
	// The row index i grows until a row has no rF4562_0020 value, so rows must be numbered without
	// gaps or later rows are skipped.
	while (doProcess)
	   {
		if (isNull("rF4562_0020_"+(i)))
			doProcess=false;
		else
		   {
			// Update defaults
			if (!getBoolean("rbF4562_0131_"+(i)))
			   {
				// This runs only while rbF4562_0131 is false, and it copies 0180 as it stood
				// before this pass recomputes it below, so the carried amount comes from an
				// earlier run.
				setLong("mF4562_0150_"+(i),getLong("mF4562_0180_"+(i)));
				setBoolean("rbF4562_0131_"+(i), true);
			   }
			// Each nonzero basis gets a fixed period (3, 5, 7, 10, 15 or 20), and each zero basis
			// has its period cleared to blank.
			if (getLong("mF4562_0190_"+(i))!=0)
				setLong("mF4562_0200_"+(i),3);
			else
				setString("mF4562_0200_"+(i),"");
			if (getLong("mF4562_0240_"+(i))!=0)
				setLong("mF4562_0250_"+(i),5);
			else
				setString("mF4562_0250_"+(i),"");
			if (getLong("mF4562_0290_"+(i))!=0)
				setLong("mF4562_0300_"+(i),7);
			else
				setString("mF4562_0300_"+(i),"");
			if (getLong("mF4562_0340_"+(i))!=0)
				setLong("mF4562_0350_"+(i),10);
			else
				setString("mF4562_0350_"+(i),"");
			if (getLong("mF4562_0390_"+(i))!=0)
				setLong("mF4562_0400_"+(i),15);
			else
				setString("mF4562_0400_"+(i),"");
			if (getLong("mF4562_0440_"+(i))!=0)
				setLong("mF4562_0450_"+(i),20);
			else
				setString("mF4562_0450_"+(i),"");
			setString("einF4562_0010_"+(i), getString("einCOID"));
			addMsg("Depreciation for " + getString("rF4562_0020_"+(i)));

			// The basis is percent times cost over 100, minus 0920; for example 60 × 10000 / 100 −
			// 0 = 6000. The combined method-and-convention text is passed as both DCalc arguments,
			// so substrings like HY or 200DB select both the convention and the method.
			nsetLong("mF4562_0880_"+(i), (getFloat("fF4562_0860_"+(i))*getLong("mF4562_0870_"+(i)))/100.0F - getLong("mF4562_0920_"+(i)));
			checkMethodConvention("sF4562_0900_"+(i));
			setLong("mF4562_0910_"+(i), DCalc(getString("dF4562_0850_"+(i)), getLong("mF4562_0880_"+(i)), getLong("mF4562_0890_"+(i)), getString("sF4562_0900_"+(i)), getString("sF4562_0900_"+(i))));

			nsetLong("mF4562_0970_"+(i), (getFloat("fF4562_0950_"+(i))*getLong("mF4562_0960_"+(i)))/100.0F - getLong("mF4562_1010_"+(i)));
			checkMethodConvention("sF4562_0990_"+(i));
			setLong("mF4562_1000_"+(i), DCalc(getString("dF4562_0940_"+(i)), getLong("mF4562_0970_"+(i)), getLong("mF4562_0980_"+(i)), getString("sF4562_0990_"+(i)), getString("sF4562_0990_"+(i))));

			nsetLong("mF4562_1060_"+(i), (getFloat("fF4562_1040_"+(i))*getLong("mF4562_1050_"+(i)))/100.0F - getLong("mF4562_1100_"+(i)));
			checkMethodConvention("sF4562_1080_"+(i));
			setLong("mF4562_1090_"+(i), DCalc(getString("dF4562_1030_"+(i)), getLong("mF4562_1060_"+(i)), getLong("mF4562_1070_"+(i)), getString("sF4562_1080_"+(i)), getString("sF4562_1080_"+(i))));

			// These three rows check only the convention and always use straight line.
			nsetLong("mF4562_1160_"+(i), (getFloat("fF4562_1140_"+(i))*getLong("mF4562_1150_"+(i)))/100.0F);
			checkConvention("sF4562_1175_"+(i));
			nsetLong("mF4562_1180_"+(i), DCalc(getString("dF4562_1130_"+(i)), getLong("mF4562_1160_"+(i)), getLong("mF4562_1170_"+(i)), getString("sF4562_1175_"+(i)), "S/L"));

			setLong("mF4562_1230_"+(i), (getFloat("fF4562_1210_"+(i))*getLong("mF4562_1220_"+(i)))/100.0F);
			checkConvention("sF4562_1245_"+(i));
			setLong("mF4562_1250_"+(i), DCalc(getString("dF4562_1200_"+(i)), getLong("mF4562_1230_"+(i)), getLong("mF4562_1240_"+(i)), getString("sF4562_1245_"+(i)), "S/L"));

			nsetLong("mF4562_1300_"+(i), (getFloat("fF4562_1280_"+(i))*getLong("mF4562_1290_"+(i)))/100.0F);
			checkConvention("sF4562_1315_"+(i));
			setLong("mF4562_1320_"+(i), DCalc(getString("dF4562_1270_"+(i)), getLong("mF4562_1300_"+(i)), getLong("mF4562_1310_"+(i)), getString("sF4562_1315_"+(i)), "S/L"));

			// The per-row depreciation total feeds 0760, and the 0920/1010/1100 total feeds 0120
			// in Part One.
			setLong("mF4562_1330_"+(i), getTotal("mF4562_",i,"0910,1000,1090,1180,1250,1320"));
			setLong("mF4562_1340_"+(i), getTotal("mF4562_",i,"0920,1010,1100"));
			pf4562p=true;

			// Part One.
			long mF4562_0001 = setLong("mF4562_0001_"+(i), 250000);
			long mF4562_0003 = setLong("mF4562_0003_"+(i), 800000);
			// For example, with 0030 = 850000, 0040 = 50000 and 0050 = 250000 − 50000 = 200000.
			long mF4562_0040 = nsetLong("mF4562_0040_"+(i), nErrGetLong("mF4562_0030_"+(i)) - mF4562_0003);
			long mF4562_0050 = nsetLong("mF4562_0050_"+(i), mF4562_0001 - mF4562_0040);
			long mF4562_0120 = setLong("mF4562_0120_"+(i), getLong("mF4562_1340_"+(i)));
			long mF4562_0130 = setLong("mF4562_0130_"+(i), mF4562_0120 + nErrGetLong("mF4562_0080_"+(i)) + nErrGetLong("mF4562_0110_"+(i)));
			// 0140 is the smaller of the limit 0050 and the amount 0130.
			long mF4562_0140 = setLong("mF4562_0140_"+(i), Math.min(mF4562_0050, mF4562_0130));

			long mF4562_0150 = nErrGetLong("mF4562_0150_"+(i));
			long mF4562_0160 = getLong("mF4562_0160I_"+(i));
			if (mF4562_0160==0)
			   mF4562_0160=mF4562_0050;

			// A zero 0160I input defaults to 0050, and any input is capped at 0050.
			mF4562_0160 = nsetLong("mF4562_0160_"+(i), Math.min(mF4562_0050, mF4562_0160));
			// For example, with 0140 = 30000, 0150 = 5000 and 0160 = 20000, 0170 = 20000 and 0180
			// = 35000 − 20000 = 15000.
			long mF4562_0170 = setLong("mF4562_0170_"+(i), Math.min(mF4562_0160, mF4562_0140 + mF4562_0150));
			setLong("mF4562_0180_"+(i), mF4562_0140 + mF4562_0150 - mF4562_0170);


			// Part II.
			setLong("mF4562_0230_"+(i), DCalc(getString("dF4562_15AB_"+(i)), getLong("mF4562_0190_"+(i)), getLong("mF4562_0200_"+(i)), getString("sF4562_0210_"+(i)), getString("sF4562_0220_"+(i))));
			setLong("mF4562_0280_"+(i), DCalc(getString("dF4562_15BB_"+(i)), getLong("mF4562_0240_"+(i)), getLong("mF4562_0250_"+(i)), getString("sF4562_0260_"+(i)), getString("sF4562_0270_"+(i))));
			setLong("mF4562_0330_"+(i), DCalc(getString("dF4562_15CB_"+(i)), getLong("mF4562_0290_"+(i)), getLong("mF4562_0300_"+(i)), getString("sF4562_0310_"+(i)), getString("sF4562_0320_"+(i))));
			setLong("mF4562_0380_"+(i), DCalc(getString("dF4562_15DB_"+(i)), getLong("mF4562_0340_"+(i)), getLong("mF4562_0350_"+(i)), getString("sF4562_0360_"+(i)), getString("sF4562_0370_"+(i))));
			setLong("mF4562_0430_"+(i), DCalc(getString("dF4562_15EB_"+(i)), getLong("mF4562_0390_"+(i)), getLong("mF4562_0400_"+(i)), getString("sF4562_0410_"+(i)), getString("sF4562_0420_"+(i))));
			setLong("mF4562_0480_"+(i), DCalc(getString("dF4562_15FB_"+(i)), getLong("mF4562_0440_"+(i)), getLong("mF4562_0450_"+(i)), getString("sF4562_0460_"+(i)), getString("sF4562_0470_"+(i))));
			setLong("mF4562_0486_"+(i), DCalc(getString("dF4562_15GB_"+(i)), getLong("mF4562_0482_"+(i)), 25, getString("sF4562_0484_"+(i)),"S/L"));
			setLong("mF4562_0510_"+(i), DCalc(getString("dmonF4562_0490_"+(i)), getLong("mF4562_0500_"+(i)), 27.5, "MM", "S/L"));
			setLong("mF4562_0540_"+(i), DCalc(getString("dmonF4562_0520_"+(i)), getLong("mF4562_0530_"+(i)), 27.5, "MM", "S/L"));
			setLong("mF4562_0570_"+(i), DCalc(getString("dmonF4562_0550_"+(i)), getLong("mF4562_0560_"+(i)), 39, "MM", "S/L"));
			setLong("mF4562_0600_"+(i), DCalc(getString("dmonF4562_0580_"+(i)), getLong("mF4562_0590_"+(i)), getLong("mF4562_0595_"+(i)),  "MM", "S/L"));

			// Main Summary Part 1
			long mF4562_0760 = setLong("mF4562_0760_"+(i), getLong("mF4562_1330_"+(i)));
			setLong("mF4562_0770_"+(i), getTotal("mF4562_",i,"0170,0181,0183,0186,0187,0230,0280,0330,0380,0430,0480,0486,0510,0540,0570,0600,0640,0670,0700,0760"));
			addMsg("21. Total Deduction", mF4562_0760);

			// Part II Summary lines
			boolean P4562p2=false;
			// Each assignment stores its total, and any nonzero total sets the P4562P2 flag.
			if (setLong("mF4562_1380_"+(i), getTotal("mF4562_",i,"1370,1360,1350"))!=0)
				P4562p2=true;
			if (setLong("mF4562_1450_"+(i), getTotal("mF4562_",i,"1420,1430,1440"))!=0)
				P4562p2=true;
			if (setLong("mF4562_1520_"+(i), getTotal("mF4562_",i,"1490,1500,1510"))!=0)
				P4562p2=true;
			if (setLong("mF4562_1590_"+(i), getTotal("mF4562_",i,"1560,1570,1580"))!=0)
				P4562p2=true;
			if (setLong("mF4562_1660_"+(i), getTotal("mF4562_",i,"1630,1640,1650"))!=0)
				P4562p2=true;
			if (setLong("mF4562_1730_"+(i), getTotal("mF4562_",i,"1700,1710,1720"))!=0)
				P4562p2=true;
			long mF4562_1960 = setLong("mF4562_1960_"+(i), getTotal("mF4562_",i,"1880,1940,1950"));
			addMsg("44. Total Amortization", mF4562_1960);
			if (getLong("mF4562_1330_"+(i))!=0 || getLong("mF4562_1340_"+(i))!=0 || getLong("mF4562_1950_"+(i))!=0 || getLong("mF4562_1960_"+(i))!=0 || getLong("mF4562_1380_"+(i))!=0)
				P4562p2=true;
			setBoolean("P4562P2_"+(i), P4562p2);

			if (B("rbF1040"))
			   {
				if (getLong("mF4562_0030_"+(i))==0 && getLong("mF4562_0040_"+(i))==0)
				   {
					// nothing entered on lines 0030 and 0040: clear the derived limits
					setLong("mF4562_0050_"+(i), 0);
					setLong("mF4562_0160_"+(i), 0);
				   }
			   }

		   }
		i++;
	   }
	// P4562 is set when at least one row was processed.
	pFlag("P4562", pf4562p);
   }

   /**
    * For example, with dPPC 60, basis 12000 and salvage 2000, an inner result of 2000 gives 0.6 ×
    * 2000 + 0.5 = 1200.5, which truncates to 1200.
    */
   public static long DCalc(String PISD, long basis, long salvage, double life, String strMidQtrHYear, String strConv, double dPPC)
   {
    // PercentOfBusinessUse Calc
    double dPercent = dPPC / 100.0;
    return (long) (dPercent * DCalc(PISD, basis - salvage, life, strMidQtrHYear, strConv) + 0.5);
   }

   /**
    * Blank text passes. The comparison ignores case but not spaces, so "hy" passes and "HY "
    * fails.
    */
   public void checkConvention(String ID)
   {
	String s = getString(ID);
	if (!s.trim().equalsIgnoreCase(""))
	if (!s.equalsIgnoreCase("MM"))
	if (!s.equalsIgnoreCase("HY"))
	if (!s.equalsIgnoreCase("MQ"))
	addError("Must be MM HY or MQ", ID);
   }

   /**
    * The prefix test is case-sensitive. The else ensures only one error per field: for example
    * "200DB-HY" passes, and "SL" fails only the suffix test.
    */
   public void checkMethodConvention(String ID)
   {
	String s = getString(ID);
	if (!s.trim().equalsIgnoreCase("")
		&& !s.startsWith("200 DB-")
		&& !s.startsWith("200DB-")
		&& !s.startsWith("150 DB")
		&& !s.startsWith("150DB")
		&& !s.startsWith("SL")
		&& !s.startsWith("S/L"))
	addError("Must start with  200 DB- 150 DB- or S/L-", ID);
	else
	if (!s.trim().equalsIgnoreCase("")
		&& !s.endsWith("-HY")
		&& !s.endsWith("-MM")
		&& !s.endsWith("-MQ")
		&& !s.endsWith("PRE"))
	addError("Must end with -HY -MM -MQ or -PRE", ID);
   }

   /**
    * The method runs one loop pass per tax year from the placed-in-service year up to 2010 and
    * returns the last pass's deduction. A date in 2011 or later runs no passes and returns 0.
    */
   public static long DCalc(String PISD, long basis, double life, String strMidQtrHYear, String strConv)
   {
    long deduct=0;
	prior_dep=0;
	cform_4562.basis=0;
	try
	   {
		// The year is stored as an offset from 1900 to match Date.getYear.
		int year=2011-1900; // Finished 2011
		// This date is kept whenever parsing PISD throws.
		Date purchaseDate=new Date("7/1/2010");
		try
		   {purchaseDate=new Date(PISD);}
		catch (Exception e){}
		// The method returns before the static basis is set, so it stays 0.
		if (life<=0 || basis<=0)
		   return 0; // Divide by zero error
		cform_4562.basis=basis;
		boolean first=true;
		double slLife=life;
		double db2Life=life;
		// Date.getMonth is 0-based. For July (6), MM adds 13/24; MQ uses quarter 6 / 3 = 2 and
		// adds 5/8; HY adds 0.5.
		if (strMidQtrHYear.toUpperCase().indexOf("MM")!=-1)  // Mid Month
			db2Life=life+(((2*purchaseDate.getMonth())+1.0)/24.0);
		else
		if (strMidQtrHYear.toUpperCase().indexOf("MQ")!=-1)  // Mid Quarter
			db2Life=life+(((int) (purchaseDate.getMonth()/3.0)*2.0+1.0)/8.0);
		else
		if (strMidQtrHYear.toUpperCase().indexOf("HY")!=-1)  // Half Year
			db2Life=life+0.5;
		// The straight-line amount is fixed from the starting basis; for example 10000 over 5
		// gives 2000.
		long slDeduct=(long) (0.5+basis/slLife);
		// For example, with basis 10000, life 5, S/L, HY and a July 2010 date, there is one pass:
		// 2000 halved to 1000.
		for (int taxYear=purchaseDate.getYear(); taxYear<year; taxYear++)
		   {
			prior_dep=prior_dep+deduct;
			deduct=GetDeduct(cform_4562.basis, slLife, db2Life, slDeduct, strConv);
			if (first)
			   {
				// The months in service in the first year are 12 − getMonth, so a July date gives
				// 6.
				deduct=GetConv(deduct, strMidQtrHYear, 12-purchaseDate.getMonth());
				first=false;
			   }
			cform_4562.basis=cform_4562.basis-deduct;
			if (db2Life>0)
			   db2Life--;
		   }
		// The final deduction is added back so the static basis holds the amount before the
		// returned year.
		cform_4562.basis=cform_4562.basis+deduct;
	   }
	catch (Exception e)
	   {
		if (BTaxApplet.tb)
		   BTaxApplet.SystemOut("DCalc error: "+e.toString());
	   }
    return deduct;

   }

   /**
    * The month argument must be 1 to 12. For month 6, MM scales by 11/24 and MQ scales by 3/8
    * (quarter index 1); HY halves; any other text leaves the deduction unchanged. Adding 0.5
    * before truncating rounds halves up for positive values.
    */
   public static long GetConv(long deduct, String strMidQtrHYear, int month)
   {
	long deduct2=deduct;
	try
	   {
		if (strMidQtrHYear.toUpperCase().indexOf("MM")!=-1)  // Mid Month
			deduct2=(long) (0.5+(deduct*((((month-1)*2.0)+1.0)/24.0)));
		else
		if (strMidQtrHYear.toUpperCase().indexOf("MQ")!=-1)  // Mid Quarter
			deduct2=(long) (0.5+(deduct*(((int) ((month-1)/3.0)*2.0)+1.0)/8.0));
		else
		if (strMidQtrHYear.toUpperCase().indexOf("HY")!=-1)  // Half Year
			deduct2=(long) (0.5+(deduct*0.5));
	   }
	catch (Exception e)
	   {
		if (BTaxApplet.tb)
		   BTaxApplet.SystemOut("GetConv error: "+e.toString());
	   }
    return deduct2;
   }

   public static long GetDeduct(long basis, double life, double life2, long deduct, String strMethod)
   {
    long dep=0;
	try
	   {
		// A remaining life of 1 or less takes all of the remaining basis, so the last partial year
		// uses up whatever is left.
		if (life2<=0) dep=0;
		else
		if (life2<=1.0) dep=basis;
		else
		   {
			// Method text matches with or without a space, as in 200DB or 200 DB; any other text
			// uses the passed straight-line amount.
			if (strMethod.toUpperCase().indexOf("S/L")!=-1 || strMethod.toUpperCase().indexOf("SL")!=-1)
			   {}
			else
			if (strMethod.toUpperCase().indexOf("200DB")!=-1 || strMethod.toUpperCase().indexOf("200 DB")!=-1)
			   {
				// For example, with basis 10000, life 5 and life2 5.5, the declining-balance
				// amount is 4000 and the straight-line amount on the remaining basis is 1818, so
				// 4000 is used.
				dep=(long) (0.5+((2*basis)/life));
				deduct=(long) (0.5+(basis/life2));  // switch to SL
			   }
			else
			if (strMethod.toUpperCase().indexOf("150DB")!=-1 || strMethod.toUpperCase().indexOf("150 DB")!=-1)
			   {
				dep=(long) (0.5+((1.5*basis)/life));
				deduct=(long) (0.5+(basis/life2));  // switch to SL
			   }
			else
			   {
				dep=deduct;
			   }
			// The larger of the declining-balance and straight-line amounts is chosen, then capped
			// at the remaining basis so it cannot go negative.
			if (dep<deduct) dep=deduct;
			if (dep>basis) dep=basis;
		   }
	   }
	catch (Exception e)
	   {
		if (BTaxApplet.tb)
		   BTaxApplet.SystemOut("GetDeduct error: "+e.toString());
	   }
    return dep;
   }

}
