/*
 * Computes the ND-1 return from federal values held in a shared field store. Tax flows from income
 * (0350–0370) through subtractions (0375–0420) to taxable income 0425, then to tax 0430 from
 * CalcTax or a schedule, then to credits and net tax, and finally to refund or balance due.
 * Optional schedules run through CallSub at fixed points. Each one reads fields written earlier
 * and writes fields this method reads back afterwards, so the order of the calls matters. Each
 * schedule also sets or clears its own print flag, which cnd uses.
 */
package Btax.fndy10;

import Btax.base.calc;
import Btax.northdakota.cnd1sa;
import Btax.northdakota.cnd1nr;
import Btax.northdakota.cnd1tc;
import Btax.northdakota.cndschpt;
import Btax.northdakota.cndschptc;
import Btax.northdakota.cnd400_ut;

public class cnd1 extends calc
{
	public void docalc()
	{
		// rbFND01_2010 marks setup as done. The copies and the blanking of mFND01_0375 through
		// mFND01_0995 (step 5) therefore run once, and later runs keep what the user typed.
		if(!B("rbFND01_2010")){
		    setString("sFND01_0305F13L5",getString("sFND01_0305F12L5"));
		    setString("sFND01_0305F18L2",getString("sFND01_0305F17L2"));
		    for(int i = 375; i<999; i+=5){ setString("mFND01_0"+i,""); }
		    setBoolean("rbFND01_2010",true);
		}
		setString("sFND01_0300F1L10", "TAXSOFTWAR");
                setString("sFND01_0300F11L31", getString("rFPREP_1340"));
                setString("sFND01_0300F42L10", getString("telFPREP_1420"));
                setString("sFND01_0300F52L13", getString("chFPREP_1338"));
                setString("sFND01_0305F1L3","ND1");
		setString("sFND01_BLOCK","0155,0160,0190,0195,0200,0205");
		addTitle("North Dakota State Taxes");
		setBoolean("rbFNDND1",true);
		setBoolean("PND1",true);
		setString("sFND01_0305F1L3","ND1");
		setLong("mFND01_FSIZE",4);
		setLong("mFND01_FMULT",1000);
		long filing_status = 1;
		long l0430 = 0, tax = 0;

		// The first matching status wins. If none matches, the status stays 1 and no status box is
		// ticked.
		if(B("rbF1040_FS1")){
		    filing_status = 1;
		    setBoolean("rbFND01_0305F12C1",true);
		}else if(B("rbF1040_FS2")){
		    filing_status = 2;
		    setBoolean("rbFND01_0305F12C2",true);
		}else if(B("rbF1040_FS3")){
		    filing_status = 3;
		    setBoolean("rbFND01_0305F12C3",true);
		}else if(B("rbF1040_FS4")){
		    filing_status = 4;
		    setBoolean("rbFND01_0305F12C4",true);
		}else if(B("rbF1040_FS5")){
		    filing_status = 5;
		    setBoolean("rbFND01_0305F12C5",true);
		}
		long l0485 = 0;
		// With this box set, every line is zeroed and the schedule flags are cleared. l0485 ends
		// at 0, so the payment section below works from withholding alone.
		if(B("rbFND01_0305F21C1")){
                    setLong("mFND01_0350",0);
		    setLong("mFND01_0355",0);
	            setLong("mFND01_0360",0);
		    nsetLong("mFND01_0365",0);
		    nsetLong("mFND01_9000",0);
		    nsetLong("mFND01_0370",0);
		    nsetLong("mFND01_0375",0);
		    nsetLong("mFND01_0380",0);
	            nsetLong("mFND01_0385",0);
		    nsetLong("mFND01_0390",0);
		    nsetLong("mFND01_0395",0);
		    nsetLong("mFND01_0400",0);
		    nsetLong("mFND01_0405",0);
		    nsetLong("mFND01_0410",0);
		    setBoolean("PNDSA",false);
		    setLong("mFND01_0415",0);
		    nsetLong("mFND01_0415",0);
		    setLong("mFND01_0420",0);
		    nsetLong("mFND01_0425",0);
		    setBoolean("PNDNR",false);
		    setBoolean("PNDFA",false);
		    setLong("mFND01_0430",0);
		    setLong("mFND01_0435",0);
		    setBoolean("PNDCR",false);
		    setLong("mFND01_0440",0);
		    nsetLong("mFND01_0440",0);
		    nsetLong("mFND01_0445",0);
		    nsetLong("mFND01_0450",0);
		    nsetLong("mFND01_0455",0);
		    setBoolean("PNDTC",false);
		    setLong("mFND01_0460",0);
		    nsetLong("mFND01_0460",0);
		    setBoolean("PNDPT",false);
		    setLong("mFND01_0465",0);
		    setLong("mFND01_0465",0);
		    setLong("mFND01_0470",0);
		    nsetLong("mFND01_0475",0);
		    nsetLong("mFND01_0480",0);
		    l0485 = nsetLong("mFND01_0485",0);
		}else{
		    setLong("mFND01_0350",getLong("mF1040_0750"));
		    long l0355 = setLong("mFND01_0355",getLong("mF1040_0820"));
		    long l0360 = setLong("mFND01_0360",getLong("mF4972_0210")+getLong("mF4972_0240")+getLong("mF4972S_0210")+getLong("mF4972S_0240"));
		    long l0470 = setLong("mFND01_0370",l0355+l0360-getLong("mFND01_0365")+getLong("mFND01_9000"));
		    long l0375 = getLong("mFND01_0375");
		    long l0380 = getLong("mFND01_0380");
		    long l0385 = getLong("mFND01_0385");
		    long l0390 = getLong("mFND01_0390");
		    long l0395 = getLong("mFND01_0395");
		    long l0400 = getLong("mFND01_0400");
		    long l0405 = getLong("mFND01_0405");
		    long l0410 = getLong("mFND01_0410");
		    // 0415 is read only after cnd1sa has run, so the schedule's figure enters the
		    // subtraction total. Without the schedule, 0415 is zeroed.
		    if(B("rbFND01_0305F8")){
			CallSub(new cnd1sa());
		    }else{
			setBoolean("PNDSA",false);
			setLong("mFND01_0415",0);
		    }
		    long l0415 = getLong("mFND01_0415");
		    long l0420 = setLong("mFND01_0420",l0375+l0380+l0385+l0390+l0395+l0400+l0405+l0410+l0415);
		    // Taxable income, for example 50000 − 10000 = 40000, is what CalcTax receives when no
		    // schedule supplies the tax.
		    long l0425 = nsetLong("mFND01_0425",l0470-l0420);
		    if(B("rbFND01_0305F4")){
			// cnd1nr and cnd1fa both run after l0425 has been taken. A value cnd1fa writes back
			// into mFND01_0425 therefore does not change the local l0425.
			CallSub(new cnd1nr());
		    }else{
			setBoolean("PNDNR",false);
		    }
		    if(B("rbFND01_0305F6")){
			CallSub(new cnd1fa());
		    }else{
			setBoolean("PNDFA",false);
		    }
		    // When the nonresident or farm schedule is active, the tax is taken as already stored
		    // in 0430 rather than computed here.
		    if(B("PNDNR")){
			l0430 = getLong("mFND01_0430");
		    }else if(B("PNDFA")){
			l0430 = getLong("mFND01_0430");
		    }else{
			tax = CalcTax(filing_status,l0425);
		        l0430 = setLong("mFND01_0430", tax);
		    }
		    setLong("mFND01_0435",l0430);
		    // cnd1cr writes mFND01_0435 in both of its branches, so its credit replaces the full
		    // tax stored just above.
		    if(B("rbFND01_0305F5")){
			CallSub(new cnd1cr());

		    }else{
			setBoolean("PNDCR",false);
			setLong("mFND01_0435",0);
		    }
		    long l0440 = getLong("mFND01_0440");
		    long l0445 = getLong("mFND01_0445");
		    long l0450 = getLong("mFND01_0450");
		    long l0455 = getLong("mFND01_0455");
		    if(B("rbFND01_0305F9")){
			CallSub(new cnd1tc());
		    }else{
			setBoolean("PNDTC",false);
		    }
		    // 0460 mirrors 0450 only when cnd1tc left PNDTC true. It is read after that call for
		    // this reason.
		    long l0460 = setLong("mFND01_0460",B("PNDTC")?getLong("mFND01_0450"):0);
			if(B("rbFND01_0305F10")){
				CallSub(new cndschpt());
			}else{
				setBoolean("PNDPT",false);
				setLong("mFND01_0465",0);
				setLong("mFND01_0475",0);
			}

		    if(B("rbFND01_SCHPTC")){
		    	CallSub(new cndschptc());
		    }else{
		    	setBoolean("PNDPC",false);
		    }
		    // Net tax is the tax minus the credits 0435–0465. These are read fresh, so values
		    // written by the schedules count. For example, 989 − 100 − 0… = 889. The result
		    // carries to 0485.
		    l0470=setLong("mFND01_0470",l0430-getLong("mFND01_0435")-l0440-l0445-l0450-l0455-l0460-getLong("mFND01_0465"));
		      long l0475=getLong("mFND01_0475");
			nsetLong("mFND01_0480",l0475-l0470);
		    l0485 = nsetLong("mFND01_0485",l0470);
		}

		// After either branch, 0470 becomes the ND W-2 withholding and 0480 becomes withholding
		// plus 0475. The tax now lives only in l0485.
		long l0470 = setLong("mFND01_0470",getW2StateWithholding("ND"));
		    long l0480 = setLong("mFND01_0480",l0470+getLong("mFND01_0475"));
		    long l0490 = getLong("mFND01_0490");
		    long l0495 = getLong("mFND01_0495");
		    long l0500 = getLong("mFND01_0500");
		    long l0555 = getLong("mFND01_0555");
		    long l0520 = getLong("mFND01_0520");
		    long l0510 = 0;
		    long l0530 = 0;

		// Payments above the tax give a refund, otherwise the balance is due
		if(l0480 > l0485){
		    // Differences under 5 count as zero. Payments of 1003 against a tax of 1000 give 0
		    // rather than 3.
		    l0485 = setLong("mFND01_0485",l0480-l0485<5?0:l0480-l0485);
		    // Amounts in 0490–0500 are taken out of the refund. A result below 5, including a
		    // negative one, gives 0.
		    setLong("mFND01_0505",(l0485-l0490-l0495-l0500)<5?0:l0485-l0490-l0495-l0500);
		    l0510 = setLong("mFND01_0510",0);
		    l0530 = setLong("mFND01_0530",0);
		    setLong("mFND01_0535",0);
		    l0555 = setLong("mFND01_0555",0);
		}else{
		    setLong("mFND01_0485",0);
		    setLong("mFND01_0505",0);
		    // Schedule cnd400_ut runs only when a balance is due.
		    if(B("rbFND01_0305F7")){
			CallSub(new cnd400_ut());
		    }else{
			setBoolean("PNDUT",false);
			setLong("mFND01_0535",0);
		    }
		    long l0515 = getLong("mFND01_0515");
		    long l0550 = getLong("mFND01_0550");
		    l0555 = setLong("mFND01_0555",l0515+l0550);
		    // Same threshold as the refund. A tax of 1000 against payments of 990 gives 10 due.
		    l0510 = setLong("mFND01_0510",l0485-l0480<5?0:l0485-l0480);
		    long l0525 = getLong("mFND01_0525");
		    l0530 = getLong("mFND01_0530");
		    // The total due adds the balance, 0555 (0515 + 0550), 0520, 0525 and the 0535 amount,
		    // which cnd400_ut may have set.
		    l0530 = setLong("mFND01_0530",l0510+l0555+l0520+l0525+getLong("mFND01_0535"));
		}

		return;
    }

    /**
     * Turns taxable income into tax from a five-bracket table chosen by filing status. Income
     * under 100000 is first moved to a table row value. Each bracket then applies its rate above
     * the bracket floor, adds a fixed base, adds .5 and truncates, which rounds half up for
     * positive amounts. Example: status 1 with 40000 gives 40025, then (40025 − 31850) × .0392 +
     * 668.85 + .5 = 989.81, so the tax is 989. cnd1fa calls this statically as well.
     */
    public static long CalcTax(long filing_status,long l0425){
	long tax = 0,tax_income = l0425;
	// Incomes below 100000 are taxed at the midpoint of their table row
	if(tax_income < 25){

	    // For example, 10 becomes 0, and the first bracket then yields (long)(0 + .5) = 0.
	    tax_income = 0;
	}else if (tax_income < 3000){

	    // Example: 1010 / 25 × 25 + 13 = 1013, using integer division.
	    tax_income = l0425/25*25+13;
	}else if (tax_income < 100000){

	    // Example: 40000 / 50 × 50 + 25 = 40025. At 100000 and above the amount is used as is.
	    tax_income = l0425/50*50+25;
	}
	if(filing_status == 1){
	    // The test is on the unadjusted l0425, so zero or negative income gives 0 tax.
	    tax = l0425 <= 0?0:
		  tax_income <= 31850?(long)(tax_income*.0210+.5):
		  tax_income <= 77100?(long)((tax_income-31850)*0.0392+668.85+.5):
		  tax_income <= 160850?(long)((tax_income-77100)*0.0434+2442.65+.5):
		  tax_income <= 349700?(long)((tax_income-160850)*0.0504+6077.40+.5):
		    (long)((tax_income-349700)*0.0554+15595.44+.5);
	}else if(filing_status == 2||filing_status == 5){
	    // Status 5 shares the table used for status 2.
	    tax = l0425 <= 0?0:
		  tax_income <= 53200?(long)(tax_income*.0210+.5):
		  tax_income <= 128500?(long)((tax_income-53200)*0.0392+1117.2+.5):
		  tax_income <= 195850?(long)((tax_income-128500)*0.0434+4068.96+.5):
		  tax_income <= 349700?(long)((tax_income-195850)*.0504+6991.95 +.5):
		    (long)((tax_income-349700)*.0554+14745.99+.5);
	}else if(filing_status == 3){
	    tax = l0425 <= 0?0:
		  tax_income <= 26600?(long)(tax_income*.0210+.5):
		  tax_income <= 64250?(long)((tax_income-26600)*0.0392+558.6+.5):
		  tax_income <= 97925?(long)((tax_income-64250)*0.0434+2034.48+.5):
		  tax_income <= 174850?(long)((tax_income-97925)*.0504+3495.98 + .5):
		    (long)((tax_income-174850)*.0554+7373+.5);
	}else if(filing_status == 4){
	    tax = l0425 <= 0?0:
		  tax_income <= 42650?(long)(tax_income*.0210+.5):
		  tax_income <= 110100?(long)((tax_income-42650)*0.0392+895.65+.5):
		  tax_income <= 178350?(long)((tax_income-110100)*0.0434+3539.69+.5):
		  tax_income <= 349700?(long)((tax_income-178350)*.0504+6501.74 + .5):
		    (long)((tax_income-349700)*.0554+15137.78+.5);
	}
	// A status outside 1–5 leaves the tax at 0. Both callers default the status to 1.
	return tax;
    }
}
