/*
 * Calculates a full estate-and-trust income tax return in one pass over the field store inherited
 * from calc, reading and writing every value by key through getLong/setLong, getString/setString
 * and the boolean accessors. It first fills the preparer and summary fields, decides whether the
 * simplified return applies, and moves line items between form fields and attached statements. It
 * then runs sub-form calculators and reads their results back. From those it totals income,
 * deductions, the distribution deduction and the exemption, then the tax, the F141I lines,
 * credits, other taxes and payments, ending in a balance due or overpayment and a summary.
 * Sub-forms must run before their fields are read. f1041bk must be set before CalcTax is called.
 */
package Btax.f1041y10;

import Btax.base.calc;
import Btax.form1041y10.c1041wgl1;
import Btax.form1041y10.c1041wgl20;
import Btax.form1041y10.c1041SCHDTAX;
import Btax.f1041ky10.c1041k;

import java.util.Date;

public class c1041  extends calc {
	/**
	 * Static, so every instance shares it, and it keeps the value left by the most recent docalc.
	 * docalc writes it from the type checkboxes, and CalcTax reads it to choose its bracket table.
	 */
	public static boolean f1041bk;
	static{f1041bk = false;}
	/**
	 * Runs the whole return top to bottom. Later steps read fields that earlier steps or sub-forms
	 * wrote in the same pass, so reordering blocks changes results.
	 */
	public void docalc(){
	// lesser caps Schedule D field 1840 and seeds F141I field I49. zeroLimit caps the exemption
	// for type 0160.
	long lesser=2300,zeroLimit=100;
		addTitle("Form 1041 - U.S. Income Tax Return for Estates and Trusts");

		// Runs once per return data: removeStmts runs, and the flag is set, only while
		// rbF1041_2010 is false. Any exception from either call is swallowed.
		if(!B("rbF1041_2010")){
		try{removeStmts();setBoolean("rbF1041_2010",true);}catch(Exception e){}
		}

		// With a preparer, each field is copied through setPrep. The 0840N and 0870N answers clear
		// the self-employed flag or the EIN instead of copying them.
		if(B("rbFPREP")){
		setPrep("rF1041_0830","name");
		if(B("rbF1041_0840N"))setBoolean("rbF1041_0840",false);
		else setPrep("rbF1041_0840","selfemp");
		setPrep("ssnF1041_0850","ssnptin");
		setPrep("rF1041_0860","firmname");
		if(B("rbF1041_0870N"))setString("einF1041_0870","");
		else setPrep("einF1041_0870","ein");
		setPrep("rF1041_0880","address");
		setPrep("rF1041_0880C","city");
		setPrep("stateF1041_0880","state");
		setPrep("zipF1041_0880","zip");
		setPrep("telF1041_0890","telephone");
		// Appending three spaces before substring(0,2) keeps the cut from failing on a state
		// shorter than two characters. For example, "CA" stays "CA" and "" becomes two spaces.
		setString("rF1041_0880T",getString("rF1041_0880")+" "+getString("rF1041_0880C")+","+(getString("stateF1041_0880")+"   ").substring(0,2)+" "+getString("zipF1041_0880"));
		}
		else {
		// Without a preparer, every preparer-derived field is blanked, including 9465, the 8453
		// field 0110 and 0815.
		setString("sF1041_9465","");setString("sF8453_0110","");setString("sF1041_0815","");	
		setString("rF1041_0830","");setString("rbF1041_0840","");setString("ssnF1041_0850","");
		setString("rF1041_0860","");setString("einF1041_0870","");setString("rF1041_0880","");setString("rF1041_0880C","");setString("stateF1041_0880","");
		setString("zipF1041_0880","");setString("telF1041_0890","");setString("rF1041_0880T","");
		} 
		
		// the simplified return is not allowed when any of these forms or amounts is present
		boolean F1041I = B("rbF1041I");
		// The check starts from the user's own choice and can only turn it from true to false. A
		// single listed form flag or nonzero amount is enough to disqualify.
		if(F1041I==true){
		F1041I=true;
		if(B("rbF1041_0650"))
		F1041I=false;
		if(B("rbF1041_0660"))
		F1041I=false;
		if(B("rbF1041_0670"))
		F1041I=false;
		if(B("rbF1041_SCHI"))
		F1041I=false;
		if(B("rbF1041_1330"))
		F1041I=false;
		if(B("rbF1041_1340"))
		F1041I=false;
		if(B("rbF1041_1455"))
		F1041I=false;
		if(getLong("mF1041_0710")!=0)
		F1041I=false;
		if(getLong("mF1041_0720")!=0)
		F1041I=false;
		if(getLong("mF1041_0770")!=0)
		F1041I=false;
		if(getLong("mF1041_1210")!=0)
		F1041I=false;
		if(getLong("mF1041_1225")!=0)
		F1041I=false;
		if(getLong("mF1041_1240")!=0)
		F1041I=false;
		if(getLong("mF1041_1250")!=0)
		F1041I=false;
		if(getLong("mF1041_1290")!=0)
		F1041I=false;
		if(getLong("mF1041_1300")!=0)
		F1041I=false;
		if(getLong("mF1041_1350")!=0)
		F1041I=false;
		if(getLong("mF1041_1365")!=0)
		F1041I=false;
		if(getLong("mF1041_1368")!=0)
		F1041I=false;
		if(B("rbFSCHC"))
		F1041I=false;
		if(B("rbFSCHF"))
		F1041I=false;
		if(B("rbFSCHCEZ"))
		F1041I=false;
		if(B("rbF4797"))
		F1041I=false;
		if(B("rbF6252"))
		F1041I=false;
		if(B("rbF8824"))
		F1041I=false;
		if(B("rbF4952"))
		F1041I=false;
		if(B("rbF3468"))
		F1041I=false;
		if(B("rbF4136"))
		F1041I=false;
		if(B("rbF4255"))
		F1041I=false;
		if(B("rbF5884"))
		F1041I=false;
		if(B("rbF6478"))
		F1041I=false;
		if(B("rbF6765"))
		F1041I=false;
		if(B("rbF8308"))
		F1041I=false;
		if(B("rbF8586"))
		F1041I=false;
		if(B("rbF8609A"))
		F1041I=false;
		if(B("rbF8611"))
		F1041I=false;
		if(B("rbF8820"))
		F1041I=false;
		if(B("rbF8826"))
		F1041I=false;
		if(B("rbF8827"))
		F1041I=false;
		if(B("rbF8830"))
		F1041I=false;
		if(B("rbF8834"))
		F1041I=false;
		if(B("rbF8835"))
		F1041I=false;
		if(B("rbF8844"))
		F1041I=false;
		if(B("rbF8845"))
		F1041I=false;
		if(B("rbF8846"))
		F1041I=false;
		if(B("rbF8847"))
		F1041I=false;
		if(B("rbF8860"))
		F1041I=false;
		if(B("rbF8861"))
		F1041I=false;
		if(B("rbF8864"))
		F1041I=false;
		if(B("rbF8874"))
		F1041I=false;
		if(B("rbF8881"))
		F1041I=false;
		if(B("rbF8882"))
		F1041I=false;
		if(B("rbF8896"))
		F1041I=false;
		if(B("rbF8900"))
		F1041I=false;
		if(B("rbF8906"))
		F1041I=false;
		if(B("rbF8907"))
		F1041I=false;
		if(B("rbF8908"))
		F1041I=false;
		if(B("rbF8910"))
		F1041I=false;
		if(B("rbF8911"))
		F1041I=false;
		if(B("rbF8912"))
		F1041I=false;
		if(B("rbF926"))
		F1041I=false;
		if(B("rbF970"))
		F1041I=false;
		if(B("rbF982"))
		F1041I=false;
		if(B("rbFSCHF"))
		F1041I=false;
		if(B("rbF1041N"))
		F1041I=false;
		if(B("rbF2220"))
		F1041I=false;
		if(B("rbF2439"))
		F1041I=false;
		if(B("rbF4626"))
		F1041I=false;
		if(B("rbF4684"))
		F1041I=false;
		if(B("rbF4797"))
		F1041I=false;
		if(B("rbF5471"))
		F1041I=false;
		if(B("rbF5472"))
		F1041I=false;
		if(B("rbF6252"))
		F1041I=false;
		if(B("rbF6781"))
		F1041I=false;
		if(B("rbF8082"))
		F1041I=false;
		if(B("rbF8275"))
		F1041I=false;
		if(B("rbF8275R"))
		F1041I=false;
		if(B("rbF8594"))
		F1041I=false;
		if(B("rbF8621"))
		F1041I=false;
		if(B("rbF8697"))
		F1041I=false;
		if(B("rbF8716"))
		F1041I=false;
		if(B("rbF8824"))
		F1041I=false;
		if(B("rbF8825"))
		F1041I=false;
		if(B("rbF8833"))
		F1041I=false;
		if(B("rbF8866"))
		F1041I=false;
		if(B("rbF8873"))
		F1041I=false;
 		if(B("rbF8903"))
 			F1041I=false;

		}
 		
 		// Since F1041I can only fall from true to false, this error fires only when the user
 		// checked the simplified box and the return is ineligible.
 		if(F1041I!=getBoolean("rbF1041I"))
 			addError("You are not eligible for the simplified","rbF1041I");
 			
 		// Overwrites the user's checkbox with the computed result, so an ineligible choice is
 		// cleared after the error is raised.
 		setBoolean("rbF1041I",F1041I);

		// Statement ids that start with "STM" count as attached statements. Their rows are stored
		// under the id plus "d" or "a" plus the row number.
		String k0470Stmt=getString("@F1041_0470");
		String k1380Stmt=getString("@F1041_1380");
		String k0455Stmt=getString("@F1041_0455");

	// On the simplified return, line items are pushed into statements. Otherwise the else branch
	// pulls statement rows back into the line fields.
	if(F1041I==true){
		// With no amount on 1400, rows 1 to 19 of any existing statement are blanked and the
		// statement id is detached.
		if(getLong("mF1041_1400")==0){

			if(k1380Stmt.startsWith("STM"))
			{
				int row=1;
				for(int statements=1;statements<20;statements++){
					setString(k1380Stmt+"d"+ row, "");
					setString(k1380Stmt+"a"+ row++, "");
					
				}
			}
			setString("@F1041_1380","");
		}else{
			// getNextStmt allocates a new statement only when none is attached, so an existing id
			// is reused.
			if(!k1380Stmt.startsWith("STM"))
			{
				k1380Stmt=getNextStmt();
				setString("@F1041_1380",k1380Stmt);
			}
			int row=1;
			for(int statements=1;statements<10;statements++){
				if(isEmpty("sF1041_138"+statements)==false){
					setString(k1380Stmt+"d"+row,
							getString("sF1041_138"+statements)
							);
			
						row++;
					
				}
			}
			// Blanks the nine rows after the last one written, so rows left over from a longer
			// list on an earlier run do not remain.
			for(int statements=1;statements<10;statements++){
				setString(k1380Stmt+"d"+ row, "");
				setString(k1380Stmt+"a"+ row++, "");
			}
									
		}
		setLong("mF1041_0480",getLongTotal("mF1041_","0481,0482,0483,0484,0485,0486,0487,0488,0489"));
		if(getLong("mF1041_0480")==0){

			if(k0470Stmt.startsWith("STM"))
			{
				int row=1;
				for(int statements=1;statements<20;statements++){
					setString(k0470Stmt+"d"+ row, "");
					setString(k0470Stmt+"a"+ row++, "");
					
				}
			}
			setString("@F1041_0470","");
		}else{
			if(!k0470Stmt.startsWith("STM"))
			{
				k0470Stmt=getNextStmt();
				setString("@F1041_0470",k0470Stmt);
			}
			int row=1;
			long diff=0;
			for(int statements=1;statements<10;statements++){
				if(getLong("mF1041_048"+statements)!=0){
					setString(k0470Stmt+"d"+row,
							getString("sF1041_048"+statements)
							);
					diff += setLong(k0470Stmt+"a"+row++,
							getLong("mF1041_048"+statements)
							);
				}
			}

			for(int statements=1;statements<10;statements++){
				setString(k0470Stmt+"d"+ row, "");
				setString(k0470Stmt+"a"+ row++, "");
			}
		
		}

		setLong("mF1041_0450",getLongTotal("mF1041_","0451,0452,0453,0454,0455,0456,0457,0458,0459"));
		if(getLong("mF1041_0450")==0){

			if(k0455Stmt.startsWith("STM"))
			{
				int row=1;
				for(int statements=1;statements<20;statements++){
					setString(k0455Stmt+"d"+ row, "");
					setString(k0455Stmt+"a"+ row++, "");
					
				}
			}
			setString("@F1041_0455","");
		}else{
			if(!k0455Stmt.startsWith("STM"))
			{
				k0455Stmt=getNextStmt();
				setString("@F1041_0455",k0455Stmt);
			}
			int row=1;
			long diff=0;
			for(int statements=1;statements<10;statements++){
				if(getLong("mF1041_045"+statements)!=0){
					setString(k0455Stmt+"d"+row,
							getString("sF1041_045"+statements)
							);
					diff += setLong(k0455Stmt+"a"+row++,
							getLong("mF1041_045"+statements)
							);
				}
			}

			for(int statements=1;statements<10;statements++){
				setString(k0455Stmt+"d"+ row, "");
				setString(k0455Stmt+"a"+ row++, "");
			}
		
		}
		
	}else{
		// The read-back is positional: row n goes to line n. It copies only descriptions for 1380,
		// and both description and amount for 0470 and 0455.
		if(k1380Stmt.startsWith("STM"))
		{
			for(int statements=1,row=1;statements<10;statements++)
			{
				setString("sF1041_138"+statements,getString(k1380Stmt+"d"+row++
						));
			}
		}
		if(k0470Stmt.startsWith("STM"))
		{
			for(int statements=1,row=1;statements<10;statements++)
			{
				// The row index is incremented only in the amount read below, after the
				// description read, so both values come from the same row. Rows map back to lines
				// by position.
				setString("sF1041_048"+statements,getString(k0470Stmt+"d"+row
						));
				setLong("mF1041_048"+statements,getLong(k0470Stmt+"a"+row++
						));
			}
		}
		if(k0455Stmt.startsWith("STM"))
		{
			for(int statements=1,row=1;statements<10;statements++)
			{
				setString("sF1041_045"+statements,getString(k0455Stmt+"d"+row
						));
				setLong("mF1041_045"+statements,getLong(k0455Stmt+"a"+row++
						));
			}
		}
	}		
	
	// Must run before the first CalcTax call below, because CalcTax reads only this static flag to
	// pick its brackets.
	if(B("rbF1041_0170")||(B("rbF1041_0180")))
		f1041bk=true;
	else
		f1041bk=false;

	// The summary value fills the form field only when the form field is empty. The setString
	// after this block then copies the form value back, so the form's entry wins once it is set.
	if(B("rbFPREP") &&isNull("sFSUM_0465")==false){		
		if(isNull("sF1041_9465")){
			setString("sF1041_9465",getString("sFSUM_0465"));
		}
	}

	// In the simplified branch a nonzero 1400 always gets a statement attached earlier in this
	// pass. This error can therefore arise there only when 1390 is checked with a zero amount, or
	// on a non-simplified return without a statement.
	if( ( (B("rbF1041_1390")) ||getLong("mF1041_1400")!=0) && (isNull("@F1041_1380")))
	{
		addError("Statement required","rbF1041_1390");
		addError("Statement required","mF1041_1400");
	}
	
	// Runs after the fill above, so the summary field always ends up equal to the form field.
	setString("sFSUM_0465",getString("sF1041_9465"));

	// Same two-way rule as 9465: the summary fills an empty form field, and the form value is then
	// copied back.
	if(isNull("sFSUM_0540")==false&&isNull("sF1041_9540")==true)
		setString("sF1041_9540",getString("sFSUM_0540"));	
	setString("sFSUM_0540",getString("sF1041_9540"));
	
	// When none of the nine type boxes is checked, the error is attached to every box so each one
	// is marked.
	if(!B("rbF1041_0130")&&!B("rbF1041_0140")&&!B("rbF1041_0150")&&!B("rbF1041_0151")&&!B("rbF1041_0152")&&
		   !B("rbF1041_0160")&&!B("rbF1041_0170")&&!B("rbF1041_0180")&&!B("rbF1041_0190")){
			addError("Must select Type","rbF1041_0130");
			addError("Must select Type","rbF1041_0140");
			addError("Must select Type","rbF1041_0150");
			addError("Must select Type","rbF1041_0151");
			addError("Must select Type","rbF1041_0152");
			addError("Must select Type","rbF1041_0160");
			addError("Must select Type","rbF1041_0170");
			addError("Must select Type","rbF1041_0180");
			addError("Must select Type","rbF1041_0190");
	}

	// A return marked 0300 must have both fiscal-year dates blank. The error is attached to 0030.
	if(B("rbF1041_0300") && (!isNull("dF1041_0010") || !isNull("dF1041_0020")))
		addError("You must file on a calendar year basis","rbF1041_0030");

	if(isNull("sCONAMECONTROL"))
		addError("You must answer this question","sCONAMECONTROL");

	// A blank 8453 name with a preparer switches the 8453 to the preparer-data branch below.
	if( isNull("rF8453F_0040") &&getBoolean("rbFPREP")  )
		setBoolean("rbF8453F_0080",true);
	// Fields 0095, 0097 and 0115 are required when stateCOSTZ is empty and must be blank when it
	// is filled.
	if(isNull("stateCOSTZ")){
	if(isNull("sF1041_0095"))
		addError("You must answer this question","sF1041_0095");

	if(isNull("sF1041_0097"))
		addError("You must answer this question","sF1041_0097");

	if(isNull("sF1041_0115"))
		addError("You must answer this question","sF1041_0115");
	}else{
	if(!isNull("sF1041_0095"))
		addError("Must be blank","sF1041_0095");

	if(!isNull("sF1041_0097"))
		addError("Must be blank","sF1041_0097");

	if(!isNull("sF1041_0115"))
		addError("Must be blank","sF1041_0115");	
	}
	
	if( B("rbF1041_1455") && isNull("@F1041_1458")){
		addError("Statement required","@F1041_1458");
		addError("Statement required","rbF1041_1455");
	}


		if(B("rbF8453F_0080")){
			// Besides a blank, a name equal to rCONAME (case ignored) is also replaced. This lets
			// the preparer name take over a company name that the else branch filled on an earlier
			// run.
			if(isNull("rF8453F_0040")  ||getString("rF8453F_0040") .equalsIgnoreCase(getString("rCONAME"))  ){
				setString("rF8453F_0040",getString("rF1041_0860"));
			}
			if(isNull("einF8453F_0100"))
				setString("einF8453F_0100",getString("einF1041_0870"));
			if( isNull("ssnF8453P_0120"))
				setString("ssnF8453P_0120",getString("ssnF1041_0850"))	;
			if(isNull("rF8453F_0050"))
				setString("rF8453F_0050",getString("rF1041_0880"));
			if(isNull("rF8453F_0060"))
				setString("rF8453F_0060",getString("rF1041_0880C"));
			if(isNull("zipF8453F_0070")){
				setString("stateF8453F_0070",getString("stateF1041_0880"));
				setString("zipF8453F_0070",getString("zipF1041_0880"));
			}
			if(isNull("telF8453F_0110"))
				setString("telF8453F_0110",getString("telF1041_0890"));
		// Unlike the other fields, the self-employed flag is always copied, not only when blank.
		setString("rbF8453F_0090",getString("rbF1041_0840"));

		}else{
			if(isNull("rF8453F_0040"))
				setString("rF8453F_0040",getString("rCONAME"));
			if(isNull("einF8453F_0100"))
				setString("einF8453F_0100",getString("einCOID"));
			if(isNull("rF8453F_0050"))
				setString("rF8453F_0050",getString("rCOADD1"));
			if(isNull("rF8453F_0060"))
				setString("rF8453F_0060",getString("rCOCITY"));
			if(isNull("telF8453F_0110"))
				setString("telF8453F_0110",getString("telCOTEL"));
		// State and zip are filled together, and only when the zip is blank.
		if(isNull("zipF8453F_0070")){
			setString("stateF8453F_0070",getString("stateCOSTZ"));
			setString("zipF8453F_0070",getString("zipCOSTZ"));
			}		}

		long k0310=0;
		long k0A=0;
		// Rows are summed until the first empty description, so amounts after a gap are not
		// counted.
		for(int row=0;!isEmpty("sFSCH1_8001_"+row);row++)
			k0A +=getLong("mFSCH1_8010_"+row);
		k0310 = nsetLong("mF1041_0310",k0A);

		long k0320=0;
		long k0340tot=0;
		for(int row=0;!isEmpty("sFSCH1_8101_"+row);row++)
			k0340tot +=getLong("mFSCH1_8110_"+row);
		k0320 = nsetLong("mF1041_0320",k0340tot);

		// k0330 collects all business income. k0330np leaves out Schedule C rows flagged 0125, and
		// each such flagged row sets Sched instead.
		long k0330=0,k0330np=0;
		// In the pattern used throughout, a sub-form runs only when its rb flag is set. Otherwise
		// its P flag is cleared, so later P tests treat the form as absent.
		if(B("rbFSCHCEZ")){
			Sub("Btax.fschcezy10.cform_schcez");
			k0330 +=getLong("mFSCHCE_0120");
			k0330np +=getLong("mFSCHCE_0120");
		}else{setBoolean("PSCHCEZ",false);}
		// set when any activity may need Form 8582
		boolean Sched=false;
		if(B("rbFSCHC")){
			Sub("Btax.fschcy10.cschc");
			
			// Form 8829 is calculated only inside the Schedule C branch.
			if(B("rbF8829")){
				Sub("Btax.f8829y10.c8829");
			}
			for(int row=0;getString("rFSCHC_0020_"+row).equalsIgnoreCase("")==false;row++)
      { long a=getLong("mFSCHC_0540_"+row);
	    k0330 += a; 
	    if(B("rbFSCHC_0125_"+row)==false)
	      k0330np += a; 
	    else
	    	Sched=true;
	  }
		}else{setBoolean("PSCHC",false);setBoolean("P8829",false);}
		
		// Keeps the value setLong returns rather than the local sum, so later arithmetic uses what
		// was stored.
		k0330 = setLong("mF1041_0330",k0330);
		k0330np = setLong("mF1041_0330NP",k0330np);

		long k0337=0,k0370=0;
		if(B("rbF4684")){
			Sub("4684");
		}else{setBoolean("P4684",false);}
		if(B("rbF6252")){
			Sub("6252");			
		}else{setBoolean("P6252",false);}
		if(B("rbF8824")){
			Sub("8824");			
		}else{setBoolean("P8824",false);}
		if(B("rbF2439")){
			Sub("Btax.f2439y10.c2439");
		}else{setBoolean("P2439",false);}
		setLong("mF1041_0710",getLong("mF2439_2"));
		if(B("rbF4797")){			
			Sub("4797");
			// k0370 takes the Form 4797 result here and is stored into 0370 later, next to the
			// other income lines.
			k0370 = getLong("mF4797_1340");
		}else{setBoolean("P4797",false);}
		if(B("P6781")){//6781 no checkbox			
			Sub("Btax.f6781y10.c6781");
		}else{setBoolean("P6781",false);}
		if(B("rbFSCHD")){			
			Sub("1041_schedule_d");
			k0337 = getLong("mFSCHD_1730");
			// A negative 1730 is replaced by the negative of 1760. For example, 1730 = -5000 and
			// 1760 = 3000 give k0337 = -3000.
			if(k0337<0){
				k0337 = -getLong("mFSCHD_1760");
			}
		}else{setBoolean("PSCHD",false);}
		long k0340 = setLong("mF1041_0340",k0337);
		
		
		if(isNull("dF1041_0050")){
			addError("This is a required date","dF1041_0050");
		}
		// getDate can return null (see the checks below). The resulting exception is swallowed, so
		// a missing date skips the check instead of stopping the run.
		try{if(getDate("dF1041_0010").before(new Date("01/01/2010")))addError("Invalid Beginning Fiscal Year Date","dF1041_0010")	;}catch(Exception e){};
		try{if(getDate("dF1041_0020").before(new Date("01/01/2010")))addError("Invalid Ending Fiscal Year Date","dF1041_0020");}catch(Exception e){};
		
		
		if(getDate("dF1041_0010")==null)setString("dF1041_0010", "");
		if(getDate("dF1041_0020")==null)setString("dF1041_0020", "");
		if(k0340>0&& !B("PSCHD")){
			addError("Schedule D must be present!","mF1041_0340");
		}
			
		if(k0340>0&&k0340!=getLong("mFSCHD_1730"))
			addError("Must Equal Sch D Line 17","mF1041_0340");


		// A provisional value. The Schedule B branch recomputes 1070, and the other branch sets it
		// to 0.
		setLong("mF1041_1070",-k0340);

	long k0350=0,k0350np=0;
	if( B("rbFSCHE"))
	{
		if(isNull("rFSCHE_0010_0")==false)Sched=true;
		Sub("Btax.f1040_schedule_ey10.cform_1040_schedule_e");

		// For each Schedule E row present, the passive figure adds 1130 minus 1100.
		for(int row=0;isNull("rFSCHE_1010_"+row) == false;row++)
		{
			if(getLong("mFSCHE_1070A_"+row)!=0)
			Sched=true;
			k0350np +=getLong("mFSCHE_1130_"+row)-getLong("mFSCHE_1100_"+row);
			
		}
	setLong("mF1041_0350",getLong("mFSCHE_2130"));
	}else{setBoolean("PSCHE",false);}
	
	// Runs even when Schedule E is absent, adding the 1840/1830 and 1900/1890 differences to the
	// passive figure.
	k0350np += getLong("mFSCHE_1840")-getLong("mFSCHE_1830")+getLong("mFSCHE_1900")-getLong("mFSCHE_1890");	
	k0350 = getLong("mF1041_0350");
	setLong("mF1041_0350np",k0350np);
	long k0360=0,k0360np=0;
	if( B("rbFSCHF")){
		Sub("Btax.fschfy10.cform_schf");
		for(int row=0; getString("rFSCHF_0020_"+row).equals("") ==false;row++)
		{
			long a =getLong("mFSCHF_0730_"+row);
			k0360 += a;
			if(!B("rbFSCHF_0085_"+row))
				k0360np += a;
			else
				Sched = true;
		}
	}else{setBoolean("PSCHF",false);}
	k0360 = setLong("mF1041_0360",k0360);
	k0360np = setLong("mF1041_0360NP",k0360np);

	k0370 = setLong("mF1041_0370",k0370);
	long k0390 = getLong("mF1041_0390");
	// Total income is the sum of the eight income lines.
	long k0400 = setLong("mF1041_0400", k0310+k0320+k0330+k0340+k0350+k0360+k0370+k0390);
	// Same sum as mF1041_0400 above, but using the NP figures for business, rents and farm income.
	long k0400np = k0310+k0320+k0330np+k0340+k0350np+k0360np+k0370+k0390;
	setLong("mF1041_0400NP",k0400np);
	setLong("mF1040_0600NP",k0400np);
		
		// An earlier P8582 keeps Form 8582 in play even when no activity set Sched in this pass.
		if(B("P8582"))
			Sched=true;
		setBoolean("rbF8582",Sched);
		
		if(Sched){
			Sub("Btax.f8582y10.c8582");
		}else{
			setBoolean("P8582",false);
		}
		if(B("rbF4952"))
		{
			Sub("Btax.f4952y10.c4952");
			// Raises 0420 to the Form 4952 amount but never lowers it. For example, 0420 = 1000
			// and 4952 = 1500 give 1500.
			if(getLong("mF1041_0420")<getLong("mF4952_0170"))
				setLong("mF1041_0420",getLong("mF4952_0170"));

		}else{setBoolean("P4952",false);}
		setBoolean("rbF1041_0410",B("P4952"));

		long k0420=getLong("mF1041_0420");
		long k0430=getLong("mF1041_0430");
		long k0440=getLong("mF1041_0440");
		long k0450=0;
		long k0975=0,k0980=0,k1000=0;

		if(B("rbF1041_SCHA"))
		{
			k0975 = setLong("mF1041_0975", setLong("mF1041_0960", getLong("mF1041_0940")-getLong("mF1041_0950"))+getLong("mF1041_0970"));
			k0980 = getLong("mF1041_0980");
			k1000 = setLong("mF1041_1000",k0975-k0980);
			k0450 = k1000;
		}
		// Without Schedule A, the charitable line is set to 0.
		k0450 = setLong("mF1041_0450", k0450);

		if(k0450!=0 && !B("rbF1041_SCHA"))
				addError("You must complete Schedule A","mF1041_0450");
		else if(k0450 != getLong("mF1041_1000"))
				addError("Must equal Schedule A line 7","mF1041_0450");

		if(k1000 != k0975-k0980)
			addError("Must equal line 5 - line 6","mF1041_1000");
		else if(k1000 != k0450)
			addError("Must equal Form 1041 Line 13","mF1041_1000");

		long k0460=getLong("mF1041_0460");
		long k0480=getLong("mF1041_0480");
		long k0490=getLong("mF1041_0490");
		// Total deductions are the seven deduction lines, and adjusted total income is total
		// income less that total.
		long k0510 = setLong("mF1041_0510", k0420+k0430+k0440+k0450+k0460+k0480+k0490);
		long k0520 = setLong("mF1041_0520", k0400-k0510);
		long k0530=0;

		// Type 0140 forces Schedule B on.
		if(B("rbF1041_0140"))
			setBoolean("rbF1041_SCHB",true);

		if(B("rbF1041_SCHB")){
		// When adjusted income is negative, a negative capital gain line replaces it if that is
		// larger, and a non-negative gain gives 0. For example, gain -3000 and income -8000 give
		// -3000.
		long k1010 = k0520;
		if(k0340<0&&k0520<0)
			k1010 = Math.max(k0340,k0520);
		else if(k0340>=0&&k0520<0)
			k1010 = 0;
		k1010 = setLong("mF1041_1010",k1010);
		// A positive 1020 is used as entered. Otherwise 1400 is used.
		long k1020 = setLong("mF1041_1020A",getLong("mF1041_1020")>0?getLong("mF1041_1020"):getLong("mF1041_1400"));
		
		nsetLong("mF1041_1030",getLong("mFSCHD_1710"));
		long k1030 = nErrGetLong("mF1041_1030");
		long k1040 = setLong("mF1041_1040",getLong("mF1041_0970"));
		long k1050 = getLong("mF1041_1050");
		long k1070 = setLong("mF1041_1070", -k0340);
		
		if(k0340>0&&k1070!= -k0340)addError("Must be negative of Page 1 Line 4","mF1041_1070");
		long k1090 = nsetLong("mF1041_1090", k1010+k1020+k1030+k1040+k1050+k1070);
		
		getLong("mF1041_1110");
		long k1170 = 	nsetLong("mF1041_1170",k1090-k1020);
		
		// 1120 takes a positive 1120A or falls back to 1170. 1140 adds 1130 to it.
		long k1140 = setLong("mF1041_1140",nsetLong("mF1041_1120",getLong("mF1041_1120A")>0?getLong("mF1041_1120A"):k1170) + getLong("mF1041_1130"));		
		
		// 1150A is 1150 if positive, else min(1140, 1400). The deduction is min(1140 - 1150A,
		// 1170). For example, 1140 = 20000, 1400 = 5000 and 1170 = 12000 give 1150A = 5000, 1160 =
		// 15000 and 12000.
		k0530 = setLong("mF1041_1180",Math.min(nsetLong("mF1041_1160",k1140-setLong("mF1041_1150A",getLong("mF1041_1150")>0?getLong("mF1041_1150"): Math.min(k1140, getLong("mF1041_1400")))),k1170));

		// Sums exactly six fixed rows, 0 to 5, not a loop over filled rows.
		long k0323 = getLong("mFSCH1_8120_0")+getLong("mFSCH1_8120_1")+getLong("mFSCH1_8120_2")+getLong("mFSCH1_8120_3")+getLong("mFSCH1_8120_4")+getLong("mFSCH1_8120_5");
		// 0323 is the part of those rows covered by the deduction, and 0325 is the rest. For
		// example, 4000 and 3000 give 0323 = 3000 and 0325 = 1000.
		nsetLong("mF1041_0325",k0323-nsetLong("mF1041_0323",Math.min(k0323,k0530)));

		}else{

		// Without Schedule B every line is zeroed, and 0325 keeps the full six-row sum.
		setLong("mF1041_1010",0);
		setLong("mF1041_1020A",0);
		nsetLong("mF1041_1030",0);
		nErrGetLong("mF1041_1030");
		setLong("mF1041_1040",0);
		getLong("mF1041_1050");
		setLong("mF1041_1070", 0);
		nsetLong("mF1041_1090", 0);
		getLong("mF1041_1110");
		nsetLong("mF1041_1170",0);
		nsetLong("mF1041_1120",0);
		getLong("mF1041_1130");
		setLong("mF1041_1140",0);		
		setLong("mF1041_1150A",0);
		nsetLong("mF1041_1160",0);		
		setLong("mF1041_1180",0);
			setLong("mF1041_0323",0);
		nsetLong("mF1041_0325",getLong("mFSCH1_8120_0")+getLong("mFSCH1_8120_1")+getLong("mFSCH1_8120_2")+getLong("mFSCH1_8120_3")+getLong("mFSCH1_8120_4")+getLong("mFSCH1_8120_5"));

		}
	
		k0530 = setLong("mF1041_0530",k0530);
	
		if(k0530!=getLong("mF1041_1180")){
			addError("Must equal Sch B Line 15","mF1041_0530");
			addError("Must equal Form 1041 Line 18","mF1041_1180");
		}
		
		long k0550 = getLong("mF1041_0550");
		long k0560=0;
		
	// Only the first matching type counts. Type 0160 takes income after distributions and estate
	// tax, clamped to 0 through zeroLimit: 60 gives 60, 250 gives 100, and -20 gives 0.
	if(B("rbF1041_0160")){
		k0337 = k0520-k0530-k0550;
		if(k0337>zeroLimit)
			k0560=zeroLimit;
		else if (k0337<0)
			k0560 = 0;
		else
			k0560 = k0337 ;
	}else if((B("rbF1041_0130"))){
		k0560=600;
	}else if((B("rbF1041_0140"))){
		k0560=300;
	}else if (B("rbF1041_0151")){
		// k0337 is reused here as scratch. The capital gain figure already lives in k0340.
		k0337 = k0400-k0440-k0460-k0480-k0530;
		// At or below 166800 the exemption is fixed. Above it, the c1041wgl20 worksheet gets the
		// amount in mFWL20_0020 and returns 0080.
		if(k0337<=166800){
			k0560=3650;
		}else{
			setBoolean("rbFWL20",true);
			setLong("mFWL20_0020",k0337);      
			CallSub(new c1041wgl20());
			k0560= (getLong("mFWL20_0080"));
		}
	}else{  
		k0560= 100;
	}
			// Runs on every path, so rbFWL20 is true only during the worksheet call.
			setBoolean("rbFWL20",false);
		k0560 = (setLong("mF1041_0560",k0560));
		long k0570 = (setLong("mF1041_0570", k0530+k0550+k0560));
		// Taxable income is adjusted total income less the distribution deduction, estate tax
		// deduction and exemption.
		long k0580 = (setLong("mF1041_0580", k0520-k0570));
		// Holds the Schedule D worksheet fields 1770 to 1970 in slots 0 to 17. The F141I lines
		// read slot 5 later.
		long[] k1560={0,0,0,0 ,0,0,0,0,0,0
				,0,0,0,0 ,0,0,0,0,0,0
				,0,0,0,0 ,0,0,0,0,0,0};
		// Clears the stored worksheet fields first, so values from an earlier pass do not carry
		// over when the worksheet is skipped.
		if(B("PSCHD")){
			k1560[0]= setLong("mFSCHD_1770", 0);
			k1560[1]= setLong("mFSCHD_1780", 0);
			k1560[2]= setLong("mFSCHD_1790", 0);
			k1560[3]= setLong("mFSCHD_1800", 0);
			k1560[4]= setLong("mFSCHD_1810", 0);
			k1560[5]= setLong("mFSCHD_1820", 0);
			k1560[6]= setLong("mFSCHD_1830", 0);
			k1560[7]= setLong("mFSCHD_1840", 0);
			k1560[8]= setLong("mFSCHD_1855", 0);
			k1560[9]= setLong("mFSCHD_1860", 0);
			k1560[10]= setLong("mFSCHD_1905", 0);
			k1560[11]= setLong("mFSCHD_1910", 0);
			k1560[12]= setLong("mFSCHD_1920", 0);
			k1560[13]= setLong("mFSCHD_1930", 0);
			k1560[14]= setLong("mFSCHD_1940", 0);
			k1560[15]= setLong("mFSCHD_1950", 0);
			k1560[16]= setLong("mFSCHD_1960", 0);
			k1560[17]= setLong("mFSCHD_1970", 0);

		}
		setBoolean("rbF1041_1200",false);
		setBoolean("rbFDTAX",false);
		// && binds tighter than ||, so this reads as (PSCHD, positive taxable income, and both
		// 1672 and 1720 positive) or (a nonzero 0790 or 1640 together with a nonzero 0325).
		if(B("PSCHD")
				&&k0580>0
				&&getLong("mFSCHD_1672")>0
				&&getLong("mFSCHD_1720")>0
			|| (getLong("mFSCHD_0790")!=0||getLong("mFSCHD_1640")!=0)&&getLong("mF1041_0325")!=0
			)
		{
			// The in-line worksheet runs only when both 1682 and 1678 are at most 0. Otherwise
			// c1041SCHDTAX runs and rbFDTAX is set.
			if(
					(getLong("mFSCHD_1682")<=0&&getLong("mFSCHD_1678")<=0)
			){
				k1560[0]= setLong("mFSCHD_1770", k0580);
				k1560[1]= nsetLong("mFSCHD_1780", Math.min(getLong("mFSCHD_1672"),(getLong("mFSCHD_1720"))));
				k1560[2]=setLong("mFSCHD_1790",getLong("mF1041_0325"));
				k1560[3]=setLong("mFSCHD_1800", k1560[2]+k1560[1]);
				if(	B("P4952")){
			k1560[4]= setLong("mFSCHD_1810", getLong("mF4952_0090"));
				}else{                                                                              
			k1560[4]= setLong("mFSCHD_1810", 0);                                                    
				}
			// 1820 is gains plus 0325 less the Form 4952 amount, and 1830 is the remaining
			// ordinary part of taxable income.
			k1560[5]= nsetLong("mFSCHD_1820", k1560[3]-k1560[4]);
			k1560[6]= nsetLong("mFSCHD_1830", k1560[0]-k1560[5]);
			k1560[7]=setLong("mFSCHD_1840", Math.min(k1560[0],(lesser)));
			
			// For example, 1770 = 10000 and 1820 = 3000 give 1830 = 7000 against 1840 = 2300, so
			// this branch is taken and 1860 is 0.
			if(k1560[6]>=k1560[7]){
				setBoolean("rbFSCHD_1845",true);
				setBoolean("rbFSCHD_1850",false);
				k1560[8]=setLong("mFSCHD_1855",0);
				k1560[9]=nsetLong("mFSCHD_1860",0);
				setBoolean("rbFSCHD_1895",false);
				setBoolean("rbFSCHD_1900",true);
			}
			else{
				setBoolean("rbFSCHD_1845",false);
				setBoolean("rbFSCHD_1850",true);
				// For example, 1770 = 2000 and 1820 = 1500 give 1855 = 500 and 1860 = 1500. That
				// equals 1820, so 1895 is set and 1905 through 1930 are zeroed.
				k1560[9]= nsetLong("mFSCHD_1860",k1560[7]-(k1560[8]=setLong("mFSCHD_1855",k1560[6])));
				if(k1560[5]==k1560[9]){
					setBoolean("rbFSCHD_1895",true);
					setBoolean("rbFSCHD_1900",false);
				}
				else{
					setBoolean("rbFSCHD_1895",false);
					setBoolean("rbFSCHD_1900",true);
				}
			}
				
					
				if(B("rbFSCHD_1895")){
			k1560[10]=setLong("mFSCHD_1905",0);
			k1560[11]= 	setLong("mFSCHD_1910",0);
			k1560[12]= 	setLong("mFSCHD_1920",0);
			k1560[13]= setLong("mFSCHD_1930",0);
		}else{
			// Continuing the first example, 1905 = min(10000, 3000) = 3000, 1920 = 3000 and 1930 =
			// 450.
			k1560[10]= setLong("mFSCHD_1905", Math.min(k1560[0],k1560[5]));
			  k1560[11]= setLong("mFSCHD_1910", k1560[9] );
			k1560[12]= setLong("mFSCHD_1920",(k1560[10]-k1560[11])	);
			k1560[13]=setLong("mFSCHD_1930", (k1560[12])*0.15);
		}
			k1560[14]=setLong("mFSCHD_1940", 	    	CalcTax(k1560[6]));
			k1560[15]=setLong("mFSCHD_1950",  k1560[13] +k1560[14]);
			k1560[16]= nsetLong("mFSCHD_1960",(CalcTax(k1560[0])));
			// Taking the smaller of the worksheet tax and the plain schedule tax on all taxable
			// income means the worksheet never raises the tax.
			k1560[17]=nsetLong("mFSCHD_1970", Math.min(k1560[15],k1560[16]));
			
					setBoolean("rbF1041_1200",true);	
	
			}else{
				CallSub(new c1041SCHDTAX());
				setBoolean("rbFDTAX",true);	
			}

		}
		else{
			setBoolean("rbF1041_1200",false);		
		}
		// Tax source, in order: the in-line worksheet; c1041wgl1 when income is positive, Schedule
		// D is absent and 0325 is nonzero; the SCHDTAX result; CalcTax on positive income;
		// otherwise 0.
		setBoolean("rbFWGL1",false);
		long k1205;
		if(B("rbF1041_1200")){
			k1205 = (setLong("mF1041_1205",k1560[17]));				
		}else if(	k0580>0	&&  !B("PSCHD") &&  getLong("mF1041_0325")!=0){
			setBoolean("rbFWGL1",true);
			CallSub(new c1041wgl1());
			k1205 = (setLong("mF1041_1205",getLong("mFWGL1_0170")));
		}else if(B("rbFDTAX")){
			k1205 = (setLong("mF1041_1205",	getLong("mFDTAX_0510")));
		}else if(k0580>0) {
			k1205 = (setLong("mF1041_1205",CalcTax(	k0580)));
		}else{
			k1205 = (setLong("mF1041_1205",0));
		}

		long k1041_1240=0;
		if(B("rbF1116")){
			CallSub("Btax.f1116y10.c1116");
			if(B("P1116"))
				k1041_1240 = getLong("mF1116_1200");
		}else{setBoolean("P1116",false);}
		k1041_1240 = setLong("mF1041_1240",k1041_1240);

		// The F141I lines start from adjusted total income, taxes and the 2% deductions. 0030A is
		// stored but is not part of 0260.
		long kI0020 = setLong("mF141I_0020",k0520);
		long kI0030 = nErrGetLong("mF141I_0030");
		long kI0040 = nsetLong("mF141I_0040", getLong("mF1041_0430"));
		long kI0050 = setLong("mF141I_0050",k0490);
		long kI0060 = nErrGetLong("mF141I_0060");
		setLong("mF141I_0030A", kI0030+kI0040+kI0050+kI0060+getLong("mF141I_0070")+getLong("mF141I_0090"));
		long kI0220 = nErrGetLong("mF141I_0220");
		long kI0250 = nErrGetLong("mF141I_0250");

		// A nonzero 0150 is used as entered. Otherwise the Form 4562 amounts are summed.
		if(getLong("mF141I_0150")!=0)
		setLong("mF141I_0150A",getLong("mF141I_0150"));
		else{
			int formcount = 0;
			for(int i=0;isNull("rF4562_0020_"+i) ==false;i++){
				// For each Form 4562, rows are keyed 10000, 10020 and so on, with amounts at key +
				// 19. The row whose description is blank still has its amount added before the
				// break. Rows are capped at 1000.
				for(int j=0;j<1000;j++){
					int key=j*20+10000;
					formcount +=getLong("mF4562AM_"+(key+19)+"_"+i);
					if(getString("rF4562AM_"+(key)+"_"+i).trim().length()==0)break;
				}
			}
		
			setLong("mF141I_0150A",formcount); 

		}

		// Adds the listed lines and the four leading lines, subtracting 0060, 0220 and 0250.
		long kI0260 = setLong("mF141I_0260", kI0020+kI0030+kI0040+kI0050-kI0060+getTotal("mF141I_","0070,0080,0090,0100,0110,0120,0130,0140,0150A,0160,0170,0180,0190,0200,0210,0230,0240")-kI0220-kI0250);
		long kI0310 = setLong("mF141I_0310",kI0260);
		long kI0320 = getLong("mF141I_0320");
		// 0380 adds Schedule D 1710 and the 0970 amount to 0260 and 0320, then adds 0350,
		// subtracts 0360 and adds 0370.
		long kI0380 = nsetLong("mF141I_0380", kI0310+kI0320+nsetLong("mF141I_0330", getLong("mFSCHD_1710"))+setLong("mF141I_0340",getLong("mF1041_0970"))+getLong("mF141I_0350")-nErrGetLong("mF141I_0360")+nErrGetLong("mF141I_0370"));

		long kI0410 = setLong("mF141I_0410",setLong("mF141I_0390",getLong("mF1041_1120"))+setLong("mF141I_0400",getLong("mF1041_1130")));
		long kI0430 = setLong("mF141I_0430",kI0410-getLong("mF141I_0420"));
		long kI0440 = nsetLong("mF141I_0440",kI0380-kI0320);
		// 0450 is min(0430, 0440), and 0270 repeats it. 0300 is 0260 less 0270 and the estate tax
		// deduction.
		long kI0270 = setLong("mF141I_0270",setLong("mF141I_0450",Math.min(kI0430,kI0440)));
		long kI0290 = setLong("mF141I_0290",kI0270+setLong("mF141I_0280",k0550));
		long kI0300 = setLong("mF141I_0300",kI0260-kI0290);

		long kI45 = setLong("mF141I_I45", 22500);
		long kI47 = setLong("mF141I_I47", 75000);
			
		// Uses the literal 22500 rather than kI45, so a change to one must be matched in the
		// other.
		if(kI0300>22500){
			long kI0500;
			long kI0540;
			if(kI0300<	165000){
				long kI0460 = setLong("mF141I_0460",	kI0300);			
				// For example, 0300 = 100000 gives 0470 = 25000, 0480 = 6250, 0490 = 16250 and
				// 0500 = 83750. At 165000, 0490 reaches 0, which matches the else branch.
				kI0500 = setLong("mF141I_0500",kI0460-nsetLong("mF141I_0490",kI45-setLong("mF141I_0480",nsetLong("mF141I_0470",kI0460-kI47)*0.25)));				
				kI0540 = setLong("mF141I_0540",getLong("mF1041_1205")-getLong("mF1041_1240"));
			}else{
				setLong("mF141I_0460",0);			
				nsetLong("mF141I_0470", 0);
				setLong("mF141I_0480", 0);				
				nsetLong("mF141I_0490",0);
				kI0500 = setLong("mF141I_0500",kI0300);				
				kI0540 = setLong("mF141I_0540",getLong("mF1041_1205")-getLong("mF1041_1240"));
			}
			long kI0510;
				// The capital-gain lines are zeroed when 1201 is unset and either 1672 or 1720 is
				// not positive. Then 0510 is the flat rate on 0500; for example, 83750 gives
				// 21775.
				if(	getBoolean("rbF1041_1201")==false && 
						(getLong("mFSCHD_1672")<=0||getLong("mFSCHD_1720")<=0)
				){
					setLong("mF141I_0560", 0);
					setLong("mF141I_0570", 0);
					setLong("mF141I_0580", 0);
					setLong("mF141I_0590", 0);
					setLong("mF141I_0600", 0);
					setLong("mF141I_0610", 0);
					setLong("mF141I_0620",0);
					setLong("mF141I_I49", 0);
					setLong("mF141I_0630", 0);
					nsetLong("mF141I_0640", 0);
					setLong("mF141I_0650",0);
					setLong("mF141I_0660",0);
					setLong("mF141I_0670", 0);
					setLong("mF141I_0680",0);
					setLong("mF141I_0690",0);
					setLong("mF141I_0700",0);
					setLong("mF141I_0710",0);
					setLong("mF141I_0720",0);
					setLong("mF141I_0730",	 0);		
			// 26% up to 175000, then 28% less 3500. Both give 45500 at 175000, so the < 175000
			// test in the other branch agrees with this one.
			if(kI0500 <=175000){
					kI0510 = (setLong("mF141I_0510",	  (	(kI0500)*0.26)));

			}else{
					kI0510 = (setLong("mF141I_0510",	  (	(kI0500)*0.28-3500)));

			}
								
	}else{
				long kI0560 = setLong("mF141I_0560",kI0500);
				// Slot 5 holds Schedule D 1820 from this pass, and it is 0 when the worksheet did
				// not run.
				long kI0570 = setLong("mF141I_0570",(k1560[5]));
				setLong("mF141I_0580",getLong("mFSCHD_1678"));
				long kI0600 = setLong("mF141I_0600",Math.min(kI0560,setLong("mF141I_0590",kI0570)));
				long kI0610 = (setLong("mF141I_0610",		(kI0560-kI0600)));
				long kI0620;
				 if(kI0610 <175000){
					kI0620 = (setLong("mF141I_0620",	  (	(kI0610)*0.26)));
				}else{
					kI0620 = (setLong("mF141I_0620",	  (	(kI0610)*0.28-3500)));
			}
				// 0640 is lesser less Schedule D 1830, and 0660 caps the 15% portion at that room.
				long kI0640 = nsetLong("mF141I_0640",	setLong("mF141I_I49",lesser)-setLong("mF141I_0630",getLong("mFSCHD_1830")));
				long kI0650 = (setLong("mF141I_0650",Math.min(kI0560,kI0570)));
				// 0710 is the 26/28% tax on 0610, plus 15% of 0650 above 0660, plus 25% of 0600
				// above 0650.
				setLong("mF141I_0710", kI0620+setLong("mF141I_0680",setLong("mF141I_0670",kI0650-setLong("mF141I_0660",Math.min(kI0640,kI0650)))*0.15)+setLong("mF141I_0700",setLong("mF141I_0690",kI0600-kI0650)*0.25));
				// 0730 is the smaller of 0710 and 0720, and 0510 takes 0730 in this branch.
				setLong("mF141I_0730",	Math.min(setLong("mF141I_0720",kI0560<=175000?kI0560*0.26:kI0560*0.28-3500),getLong("mF141I_0710")));	
				kI0510 = (setLong("mF141I_0510",	  (	getLong("mF141I_0730"))));

			}

			setLong("mF1041_1225",nsetLong("mF141I_0550",setLong("mF141I_0530",kI0510-nErrGetLong("mF141I_0520"))-kI0540));

		}else{
			setLong("mF141I_0560", 0);
			setLong("mF141I_0570", 0);
			setLong("mF141I_0580", 0);
			setLong("mF141I_0590", 0);
			setLong("mF141I_0600", 0);
			setLong("mF141I_0610", 0);
			setLong("mF141I_0620",	 0);
			setLong("mF141I_I49", 0);
			setLong("mF141I_0630", 0);
			setLong("mF141I_0640", 0);
			setLong("mF141I_0650",0);
			setLong("mF141I_0660",0);		
			setLong("mF141I_0670",0);
			setLong("mF141I_0680",0);			
			setLong("mF141I_0690",0);
			setLong("mF141I_0700",0);
			setLong("mF141I_0710",0);
			setLong("mF141I_0720",0);
			setLong("mF141I_0730",	 	0);
			setLong("mF141I_0460",		0);			
			nsetLong("mF141I_0470", 0);
			setLong("mF141I_0480", 0);			
			nsetLong("mF141I_0490",0);
			setLong("mF141I_0500",0);			
			setLong("mF141I_0540",0);
			setLong("mF1041_1225",0);
		}


		long k1041_1210=0;
		// When both are set, the Part III amount is used rather than Part II.
		if(B("rbF4972")){
			Sub("Btax.f4972y10.c4972");
			if(B("P4972")){
				setBoolean("rbF1040_0880",true);
				if(B("rbF4972_III"))
					k1041_1210 += getLong("mF4972_0705");
				else if(B("rbF4972_II"))
					k1041_1210 += getLong("mF4972_0220");
			}
		}else{setBoolean("P4972",false);}
		// Tax before credits is the regular tax, the Form 4972 tax and the 1225 amount.
		long k1041_1230 = setLong("mF1041_1230",k1205+setLong("mF1041_1210",k1041_1210)+getLong("mF1041_1225"));

		if(B("rbF8860")){
			Sub("Btax.f8860y10.c8860");
		}else setBoolean("P8860",false);

		long k1041_1250=0;
		// This reads P8860 after Form 8860 is recalculated above.
		if(B("P8860"))
			k1041_1250 += getLong("mF8860_0590");
		k1041_1250 = setLong("mF1041_1250",k1041_1250);

		// Counts the credit forms present. k1270Stmt records "5884" or "6478", with 6478 winning
		// when both are present.
		int form3800members=0;
		String k1270Stmt="";
		long k1041_1290=0;

		if(B("rbF3468")){form3800members++;
			Sub("Btax.f3468y10.cform_3468");
		}else setBoolean("P3468",false);

		if(B("rbF6765")){form3800members++;
			Sub("Btax.f6765y10.cform_6765");
		}else setBoolean("P6765",false);

		if(B("rbF8586")){form3800members++;
			Sub("Btax.f8586y10.cform_8586");
		}else setBoolean("P8586",false);

		if(B("rbF8830")){form3800members++;
			Sub("Btax.f8830y10.cform_8830");
		}else setBoolean("P8830",false);

		if(B("rbF5884")){form3800members++;k1270Stmt="5884";
			Sub("Btax.f5884y10.cform_5884");
		}else setBoolean("P5884",false);

		if(B("rbF6478")){form3800members++;k1270Stmt="6478";
			Sub("Btax.f6478y10.cform_6478");
		}else setBoolean("P6478",false);

		if(B("rbF8864")){form3800members++;
			Sub("Btax.f8864y10.c8864");
		}else setBoolean("P8864",false);

		if(B("rbF8874")){form3800members++;
			Sub("Btax.f8874y10.c8874");
		}else setBoolean("P8874",false);

		if(B("rbF8881")){form3800members++;
			Sub("Btax.f8881y10.c8881");
		}else setBoolean("P8881",false);

		if(B("rbF8882")){form3800members++;
			Sub("Btax.f8882y10.c8882");
		}else setBoolean("P8882",false);

		if(B("rbF8896")){form3800members++;
			Sub("Btax.f8896y10.c8896");
		}else setBoolean("P8896",false);

		if(B("rbF8820")){form3800members++;
			Sub("Btax.f8820y10.cform_8820");
		}else setBoolean("P8820",false);

		if(B("rbF8271")){
			Sub("8271");
		}	else{setBoolean("P8271",false);}

		if(B("rbF8275")){
			Sub("Btax.f8275y10.cform_8275");
		}	else{setBoolean("P8275",false);}

		if(B("rbF8275R")){
			Sub("Btax.f8275ry10.cform_8275R");
		}	else{setBoolean("P8275R",false);}

		if(!B("rbF8082")){
			setBoolean("P8082",false);}
			
		if(form3800members>0){
				Sub("Btax.f3800y10.c3800");
				k1041_1290 += getLong("mF1041_1290A");
		}
		
		if(form3800members>1){
			setBoolean("rbF3800",true);
		}else{
			setBoolean("rbF3800",false);
		}

		// With exactly one form, its code goes into 1280. This is blank unless that form is 5884
		// or 6478.
		if(form3800members==1){
			setBoolean("rbF1041_1270",true);
			setString("sF1041_1280",k1270Stmt);
		}else{
			setBoolean("rbF1041_1270",false);
			setString("sF1041_1280","");
		}

		// A present Form 3800 sets rbF3800 even when the count alone would not.
		if(B("P3800")){
		setBoolean("rbF3800",true);
			setBoolean("rbF1041_1260",true);
		}else{
			setBoolean("rbF1041_1260",false);
		}
	
		k1041_1290 = setLong("mF1041_1290",k1041_1290);

		long k1041_1300=0;
		if(B("rbF8801")){
			Sub("Btax.f8801y10.c8801");
			if(B("P8801")){
				k1041_1300 = 	getLong("mF8801_0260");
			}
		}else{setBoolean("P8801",false);}

		k1041_1300 = setLong("mF1041_1300",k1041_1300);

		long k1041_1310 = setLong("mF1041_1310",k1041_1240+k1041_1250+k1041_1290+k1041_1300);

		if(k1041_1310	!=	k1041_1240+k1041_1250+k1041_1290+k1041_1300)addError("Must equal the sum of line 2", "mF1041_1310");
		
		long k1041_1320 = setLong("mF1041_1320",k1041_1230-k1041_1310);
		if(B("rbF4255")){
			Sub("Btax.f4255y10.c4255");
		}else{
			setBoolean("P4255",false);
		}
		setBoolean("rbF1041_1330",B("P4255"));
		// The recapture line is 0 unless Form 4255 is present.
		long k1041_1350 = setLong("mF1041_1350",B("P4255")?getLong("mF4255_0530"):0);
		if(B("rbFSCHH")){
			Sub("Btax.fschhy10.cschh");
		}else{
			setBoolean("PSCHH",false);
		}
		
		long k1041_1365 = setLong("mF1041_1365",B("PSCHH")?getLong("mFSCHH_0140")+getLong("mFSCHH_0240"):0);
		
		if(B("rbF4970")){
			Sub("Btax.f4970y10.c4970");
		}else{
			setBoolean("P4970",false);
		}
		
		long k1041_1368 = setLong("mF1041_1368",B("P4970")?getLong("mF4970_0670"):0);
			// FROMFORM4970 is written only with a positive 1368 and cleared otherwise, unless the
			// user has overridden the field.
			if(k1041_1368>0){
			if(isOverride("sF1041_1367")==false)
				setString("sF1041_1367","FROMFORM4970");
			}else{

				if(isOverride("sF1041_1367") == false)
					setString("sF1041_1367","");
			}

		// Total tax adds recapture, Schedule H and the Form 4970 amount to 1320. A negative total
		// raises an error.
		long k1041_1370 = nsetLong("mF1041_1370",k1041_1320+k1041_1350+k1041_1365+k1041_1368);

		if(k1041_1370<0){
			addError("Amount must be positive","mF1041_1370");
		}

		long k0590 = nsetLong("mF1041_0590",k1041_1370);

		if(k0590	!=k1041_1370)
			addError("Amount must equal Sch G Line 7", "mF1041_0590");

		long k0620 = getLong("mF1041_0620");
		long k0640 = (setLong("mF1041_0640",k0620-getLong("mF1041_0630")));
		// Any nonzero 0630 with a positive 0620 makes these differ, so this error fires.
		if(k0620>0 && k0620 != k0640)
		addError("Line 24c must equal Line 24a","mF1041_0640");
		
		if(B("rbF4136")){
			Sub("Btax.f4136y10.c4136");
		}else{
			setBoolean("P4136",false);
		}
		if(B("P4136"))
			setLong("mF1041_0720",getLong("mF4136_4360"));
		setLong("mF1041_0740", getLong("mF1041_0710")+getLong("mF1041_0720"));

		// Total payments are 0640, 0680, 0700 and the 0740 credits.
		long k0750 = setLong("mF1041_0750",getTotal("mF1041_","0640,0680,0700,0740"));


		if(getBoolean("rbF1041_0660")&&(getLong("mF1041_0680")<=0)){
			addError("You must enter an amount if 8736 is checked","mF1041_0680");
		}
		
		if(B("rbF2210")){Sub("Btax.f2210y10.c2210");
			if(B("rbF2210_III"))
				setLong("mF1041_0770",getLong("mF2210_0245"));
			if(B("rbF2210_IV")||B("rbF2210_AI"))
				setLong("mF1041_0770",getLong("mF2210_0671"));
		}else{setBoolean("P2210",false);}

		// Runs after Form 2210, so a present 2210F result replaces any 2210 value in 0770. Within
		// 2210, a set IV or AI replaces III.
		if(B("rbF2210F")){Sub("Btax.f2210fy10.c2210f");
			setLong("mF1041_0770",getLong("mF2210F_0180"));
		}else{setBoolean("P2210F",false);}

	   long k0770 = getLong("mF1041_0770");
	   long k0780,k0790,k0810;
	   long k0800=0;
	   if(k0750<k0590+k0770)
	   {
		// The amount owed is tax plus penalty less payments. For example, 4000 + 100 - 3000 =
		// 1100, which is also copied to mFPAY_0060.
		k0780 = (setLong("mF1041_0780", ((k0590)+(k0770)-(k0750))));
		setLong("mFPAY_0060", k0780);
		k0790 = ((setLong("mF1041_0790",0)));
		k0810 = (setLong("mF1041_0810", 0));

		// A missing payment date raises an error and is filled with the current date.
		if(getDate("dFPAY_0080")==null){
			addError("This is required","dFPAY_0080");			
			setDate("dFPAY_0080",new Date());
		}
			
	   }else{
		k0780 = (setLong("mF1041_0780", 0));
		k0790 = (setLong("mF1041_0790",((k0750)-k0590-k0770)));
		k0800 = getLong("mF1041_0800");
		if(k0800>k0790)addError("Amount credit must be less than Overpayment","mF1041_0800");
		// The refund is the overpayment less the amount credited. For example, 5000 - 3000 - 200 =
		// 1800 overpaid, with 500 credited, leaves 1300.
		k0810 = (nsetLong("mF1041_0810",((k0790)-k0800)));
		setBoolean("rbFPAY",false);
	   }

		// c1041k runs only while rF1041K_0190_100 is empty.
		if(isNull("rF1041K_0190_100"))
			CallSub(new c1041k());

		// One of owed and overpayment is always 0 here, so max picks whichever applies.
		setLong("mF8453F_0030",Math.max(k0780,k0790));
	
	addMsg("1. Interest Income",k0310);
	addMsg("2. Ordinary dividends",k0320);
	addMsg("3. Business income or (loss)",k0330);
	addMsg("4. Capital gain or (loss)",k0340);
	addMsg("5. Rents, royalties, partnerships, other estates and trusts",k0350);
	addMsg("6. Farm income or (loss)",k0360);
	addMsg("7. Ordinary gain or (loss)",k0370);
	addMsg("8. Other income",k0390);
	addMsg("9. Total income",k0400);
	addMsg("Deductions");
	addMsg("10. Interest",k0420);
	addMsg("11. Taxes",k0430);
	addMsg("12. Fiduciary fees",k0440);
	addMsg("13. Charitable deduction",k0450);
	addMsg("14. Attorney, accountant, and return preparer fees",k0460);
	addMsg("15a. Other deductions not subject to the 2% floor",k0480);
	addMsg("15b. Allowable miscellaneous itemized deductions subject to the 2% floor",k0490);
	addMsg("16. Total",k0510);
	addMsg("17. Adjusted total income or (loss)",k0520);
	addMsg("18. Income distribution deduction",k0530);
	addMsg("19. Estate tax deduction",k0550);
	addMsg("20. Exemption",k0560);
	addMsg("21. Total deductions",k0570);
	addMsg("22. Taxable income",k0580);
	addMsg("23. Total tax",k0590);
	addMsg("25. Total Payments",k0750);
	addMsg("27. Tax Due",k0780);
	addMsg("28. Overpayment",k0790);
	addMsg("29a. Credited to 2011 estimated tax",k0800);
	addMsg("29b. Refunded",k0810);
	
	}
	
	// f1041bk selects the first rate schedule (set for types 0170/0180)
	static public long CalcTax (long AGI)   {
		// Non-positive income gives 0 tax.
		long line46=0;
		if(AGI<=0)
		{
			line46=0;
		}			
		else{
			// Each bracket adds a fixed base to the rate times the excess over the bracket floor.
			// Adding .5 before the cast to long rounds positive results half up.
			if(f1041bk){
			// For example, 20000 falls in the second bracket: 0.15 × 11650 + 835 = 2582.5, which
			// rounds to 2583.
			if(AGI<8350)line46 = (long)(.10*AGI+.5);
			else if(AGI<33950)line46=(long)(.15*(AGI-8350)+835+.5);
			else if(AGI<82250)line46=(long)(.25*(AGI-33950)+4675+.5);
			else if(AGI<171550)line46=(long)(.28*(AGI-82250)+16750+.5);
			else if(AGI<372950)line46=(long)((.33*(AGI-171550)+41754)+.5);
			else 	line46=(long)((AGI-372950)*.35+.5+108216);
			}
			else{
				// For example, 6000 falls in the third bracket: 0.28 × 650 + 1107.50 = 1289.5,
				// which rounds to 1290.
				if(AGI<2300)line46 = (long)(.15*AGI+.5);				
				else if(AGI<5350)line46=(long)(.25*(AGI-2300)+345+.5);
				else if(AGI<8200)line46=(long)(.28*(AGI-5350)+1107.50+.5);
				else if(AGI<11150)line46=(long)((.33*(AGI-8200)+1905.50)+.5);
				else 	line46=(long)((AGI-11150)*.35+.5+2879);
			}
			
		}
		return line46;
	}
}
