/*
 * Fills the Vermont return fields from federal values, then runs the form's arithmetic from income
 * down to a refund or balance due. docalc works in one fixed pass: it sets yes/no radio pairs,
 * derives a filing-status index, builds taxable income, passes both to CalcTax, then sums taxes
 * and payments. Later lines read fields set earlier in the pass, so statement order matters.
 * CalcTax is static and uses no field state.
 */
package Btax.fvty10;

import Btax.base.calc;

public class c400 extends calc { 

   public void docalc() {
	  setString("sFVT111_0300F1L10","9012");
	  setBoolean("rbFVT111_0305F67CN",true);
	  setString("sFVT111_0300F11L31",getString("rFPREP_1340"));
	  setString("telFVT111_0300F42L10",getString("telFPREP_1420"));
	  setString("sFVT111_0300F52L13",getString("chFPREP_1338"));

	  // Each CN field is set to the negation of the CY field written just before it, so a present
	  // federal date gives "yes" and an absent one gives "no".
	  setBoolean("rbFVT111_0305F2CY",(getDate("dF1040_0020") != null));
	  setBoolean("rbFVT111_0305F2CN",!B("rbFVT111_0305F2CY"));
	  setBoolean("rbFVT111_0305F3CY",(getDate("dF1040_0040") != null));
	  setBoolean("rbFVT111_0305F3CN",!B("rbFVT111_0305F3CY"));
	  
	  // The federal status flags are copied only when neither F52CY nor F54CY is already set, so a
	  // status chosen in those two fields is kept.
	  if (!B("rbFVT111_0305F52CY") && !B("rbFVT111_0305F54CY")) {
		setBoolean("rbFVT111_0305F49CY",B("rbF1040_FS1"));
		setBoolean("rbFVT111_0305F51CY",B("rbF1040_FS2"));
		setBoolean("rbFVT111_0305F53CY",B("rbF1040_FS3"));
		setBoolean("rbFVT111_0305F50CY",B("rbF1040_FS4"));
		setBoolean("rbFVT111_0305F55CY",B("rbF1040_FS5"));
		}
	
   	// The checks run in order, and a later true flag overwrites an earlier one, so F49CY and F53CY
   	// both set give 3. With no flag set the index stays 1.
   	int index = 1;
    	if (B("rbFVT111_0305F49CY")) index = 1;
    	if (B("rbFVT111_0305F50CY")) index = 4;
    	if (B("rbFVT111_0305F51CY")) index = 2;
    	if (B("rbFVT111_0305F52CY")) index = 2;
    	if (B("rbFVT111_0305F53CY")) index = 3;
    	if (B("rbFVT111_0305F54CY")) index = 3;
    	if (B("rbFVT111_0305F55CY")) index = 5;

	setBoolean("rbFVT111_0305F49CN",!B("rbFVT111_0305F49CY"));
	setBoolean("rbFVT111_0305F50CN",!B("rbFVT111_0305F50CY"));
	setBoolean("rbFVT111_0305F51CN",!B("rbFVT111_0305F51CY"));
	setBoolean("rbFVT111_0305F52CN",!B("rbFVT111_0305F52CY"));
	setBoolean("rbFVT111_0305F53CN",!B("rbFVT111_0305F53CY"));
	setBoolean("rbFVT111_0305F54CN",!B("rbFVT111_0305F54CY"));
	setBoolean("rbFVT111_0305F55CN",!B("rbFVT111_0305F55CY"));
	
	setBoolean("rbFVT111_0305F56CY",B("rbF1040_0772")); 
	setBoolean("rbFVT111_0305F56CN",!B("rbFVT111_0305F56CY")); 
	setBoolean("rbFVT111_0305F57CY",B("rbF1040_0777")); 
	setBoolean("rbFVT111_0305F57CN",!B("rbFVT111_0305F57CY")); 
	setBoolean("rbFVT111_0305F58CY",B("rbF1040_1303")); 
	setBoolean("rbFVT111_0305F58CN",!B("rbFVT111_0305F58CY")); 
	
	setLong("mFVT111_0305F65L2",getLong("mF1040_0355")); 

	setLong("mFVT111_0350",getLong("mF1040_0750")); 
	
	long line355 = setLong("mFVT111_0355",
	    	getLong("mF1040_0820")); 
	long line360 = getLong("mFVT111_0360"); 
	long line365 = getLong("mFVT111_0365");
	getLong("mFVT111_0370");

	long line375 = setLong("mFVT111_0375",line355 + line360 + line365); 
	long line380 = getLong("mFVT111_0380");
	long line385 = setLong("mFVT111_0385",0.40 * getLong("mFVT111_9385")); 
	long line395 = setLong("mFVT111_0395",line380 +
		line385 + getLong("mFVT111_0390"));
	
	long line405 = setLong("mFVT111_0405", line375 -
		line395);
	
	// The index from the status flags selects the CalcTax table.
	long line410 = setLong("mFVT111_0410",CalcTax(index,line405));
	long line420 = setLong("mFVT111_0420",line410 + getLong("mFVT111_0415"));
	  
	long line425 = getLong("mFVT111_0425");
	long amt = nsetLong("mFVT111_0430",line420 -
	     line425);
	
	double rate = setDouble("fFVT111_0305F59L6",100.0);
	long line435 = setLong("mFVT111_0435",amt*rate/100.0);
	long line440 = setLong("mFVT111_0440",0L);
	long line445 = setLong("mFVT111_0445",0L);
	long line450 = setLong("mFVT111_0450",line440+line445);
	long line455 = nsetLong("mFVT111_0455",line435-line450);
	long line460 = getLong("mFVT111_0460");
	long line465 = setLong("mFVT111_0465",line455+line460);
	
	long other470 = getLong("mFVT111_0470");
	long mj475 = getLong("mFVT111_0475");
	long surt480 = getLong("mFVT111_0480");
	long totag485 = setLong("mFVT111_0485",other470+mj475+surt480);
	long totax490 = setLong("mFVT111_0490",line465 + totag485);
	long with495 = setLong("mFVT111_0495",
                getStateWithholding("VT"));
  
	long vit500 = getLong("mFVT111_0500");
	long cr505 = getLong("mFVT111_0505");
	long cr510 = getLong("mFVT111_0510");
	long solar515 = getLong("mFVT111_0515");
	long cr520 = getLong("mFVT111_0520");
	long cr525 = getLong("mFVT111_0525");
	
	long totpay530 = setLong("mFVT111_0530",
	    with495 + vit500+cr505+cr510+solar515+cr520+cr525);

	long est540 = getLong("mFVT111_0540");
	long pay545 = getLong("mFVT111_0545");
	long line560 = getLong("mFVT111_0560");

	if (totax490 < totpay530) {
		long line535 = nsetLong("mFVT111_0535",totpay530-totax490);
		nsetLong("mFVT111_0550",line535 - est540 -
				pay545);
		nsetLong("mFVT111_0555",0L);
		setLong("mFVT111_0565",0L);
		}
		else {
			nsetLong("mFVT111_0535", 0L);
			nsetLong("mFVT111_0550", 0L);
			setLong("mFVT111_0565",
			nsetLong("mFVT111_0555", totax490 - totpay530)+line560);
			}
		
    }
   
   /**
    * Status index 2 and 5 share one table, and any index outside 1 to 5 returns 0. Adding 0.50
    * before the cast rounds positive results to the nearest unit. For example, fs 1 with income
    * 12345 uses l = 12325 and gives 12325*0.0355 + 0.50 = 438.04, which becomes 438.
    */
   static public long CalcTax(long fs, long income) {
   	long l =0;
   	// Incomes from 1 to 49 give l = 0, so the first bracket yields (long)0.50 = 0.
   	if (income < 50) {
   		l = 0;
	} else if (income < 75000) {
		// below 75000 the income is rounded down to the hundred plus 25
		l = (((income/100)*100) + 25);
	} else {
		l = income;
		}
			
    	long zTax = 0;
    	// The early tests compare the raw income and the later ones compare l. At 75000 and above,
    	// l equals income, so the two agree. For example, 80000 gives (80000-75000)*0.07 + 4079 +
    	// 0.50 = 4429.5, which becomes 4429.
    	if (fs==1) {
      	   if (income <= 0) zTax = 0;
           else if (income <= 33950) zTax = (long)(l*0.0355 + 0.50);
           else if (income <= 75000) zTax = (long)((l-33950)*0.07 + 1205 + 0.50);
           else if (l <= 82250) zTax = (long)((l-75000)*0.07 + 4079 + 0.50);
           else if (l <= 171550) zTax = (long)((l-82250)*0.0825 + 4586 + 0.50);
           else if (l <= 372950) zTax = (long)((l-171550)*0.089 + 11953 + 0.50);
           else zTax = (long)((l-372950)*0.094 + 29878 + 0.50);
    	} else if (fs==2 || fs==5) {
      	   if (income <= 0) zTax = 0;
           else if (income <= 56700) zTax = (long)(l*0.0355 + 0.50);
           else if (income <= 75000) zTax = (long)((l-56700)*0.07 + 2013 + 0.50);
           else if (l <= 137050) zTax = (long)((l-75000)*0.07 + 3294 + 0.50);
           else if (l <= 208850) zTax = (long)((l-137050)*0.0825 + 7637 + 0.50);
           else if (l <= 372950) zTax = (long)((l-208850)*0.089 + 13561 + 0.50);
           else zTax = (long)((l-372950)*0.094 + 28166 + 0.50);
           } else if (fs==3) {
      		if (income <= 0) zTax = 0;
          	else if (income <= 28350) zTax = (long)(l*0.0355 + 0.50);
           	else if (income <= 68525) zTax = (long)((l-28350)*0.07 + 1006 + 0.50);
           	else if (l <= 75000) zTax = (long)((l-68525)*0.0825 + 3819 + 0.50);
           	else if (l <= 104425) zTax = (long)((l-75000)*0.0825 + 4353 + 0.50);
           	else if (l <= 186475) zTax = (long)((l-104425)*0.089 + 6780 + 0.50);
           	else zTax = (long)((l-186475)*0.094 + 14083 + 0.50);
    }  else  if (fs==4) {
           if (income <= 0) zTax = 0;
          else if (income <= 45500) zTax = (long)(l*0.0355 + 0.50);
           else if (income <= 75000) zTax = (long)((l-45500)*0.07 + 1615 + 0.50);
           else if (l <= 117450) zTax = (long)((l-75000)*0.07 + 3680 + 0.50);
           else if (l <= 190200) zTax = (long)((l-117450)*0.0825 + 6652 + 0.50);
           else if (l <= 372950) zTax = (long)((l-190200)*0.089 + 12654 + 0.50);
           else zTax = (long)((l-372950)*0.094 + 28918 + 0.50);
    }
        return zTax;
  }
}
