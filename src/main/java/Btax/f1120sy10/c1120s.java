package Btax.f1120sy10;

import Btax.base.calc;

/**
 * The class declares no fields of its own, so every value it uses passes through the inherited
 * get, set, error and message helpers.
 */
public class c1120s extends calc
{
	/**
	 * The single entry point. Problems are reported with addError rather than by stopping, so a
	 * run with errors still writes every computed line below.
	 */
	public void docalc()
	{
		addTitle("Form 1120S - U.S. Income Tax Return for an S Corporation");

		// The simplified flag rbF1120SI survives only if no disqualifier below applies: nonzero
		// mF1120S_0380 or mF1120S_0430, a filled ssnF1120SK_0030_1, or B returning true for any
		// listed question or attached-form field.
		boolean okSimplified = B("rbF1120SI");
		if (okSimplified)
		{
			if (getLong("mF1120S_0380") != 0)     okSimplified = false;
			if (getLong("mF1120S_0430") != 0)     okSimplified = false;
			if (!isEmpty("ssnF1120SK_0030_1"))     okSimplified = false;
			if (B("rbF1120S_1220"))           okSimplified = false;
			if (B("rbF1120S_2470"))           okSimplified = false;
			if (B("rbF1120S_2630"))           okSimplified = false;
			if (B("rbF1120S_2650"))           okSimplified = false;
			if (B("rbF1120S_2670"))           okSimplified = false;

			// Each attached-form field in this run of checks turns the simplified mode off; a new
			// form that should also block it needs its own line here.
			if (B("rbF3468"))                okSimplified = false;
			if (B("rbF4136"))                okSimplified = false;
			if (B("rbF4255"))                okSimplified = false;
			if (B("rbF5884"))                okSimplified = false;
			if (B("rbF6478"))                okSimplified = false;
			if (B("rbF6765"))                okSimplified = false;
			if (B("rbF8308"))                okSimplified = false;
			if (B("rbF8586"))                okSimplified = false;
			if (B("rbF8609A"))               okSimplified = false;
			if (B("rbF8611"))                okSimplified = false;
			if (B("rbF8820"))                okSimplified = false;
			if (B("rbF8826"))                okSimplified = false;
			if (B("rbF8827"))                okSimplified = false;
			if (B("rbF8830"))                okSimplified = false;
			if (B("rbF8834"))                okSimplified = false;
			if (B("rbF8835"))                okSimplified = false;
			if (B("rbF8844"))                okSimplified = false;
			if (B("rbF8845"))                okSimplified = false;
			if (B("rbF8846"))                okSimplified = false;
			if (B("rbF8847"))                okSimplified = false;         
			if (B("rbF8860"))                okSimplified = false;
			if (B("rbF8861"))                okSimplified = false;
			if (B("rbF8864"))                okSimplified = false;
			if (B("rbF8874"))                okSimplified = false;
			if(B("rbF8881"))                okSimplified = false;
			if(B("rbF8882"))                okSimplified = false;  
			if(B("rbF8896"))                okSimplified = false;
			if(B("rbF8900"))                okSimplified = false;
			if(B("rbF8906"))                okSimplified = false;
			if(B("rbF8907"))                okSimplified = false;
			if(B("rbF8908"))                okSimplified = false;
			if(B("rbF8910"))                okSimplified = false;
			if(B("rbF8911"))                okSimplified = false;
			if(B("rbF8912"))                okSimplified = false;   
			if(B("rbF926"))                  okSimplified = false;
			if(B("rbF970"))                  okSimplified = false;
			if (B("rbF982"))                okSimplified = false;

			//S forms//
			if(B("rbFSCHF"))                okSimplified = false;
			// This second group behaves exactly like the list above; the split only groups the
			// fields.
			if(B("rbF1120SN"))               okSimplified = false;
			if(B("rbF2220"))                 okSimplified = false;
			if(B("rbF2439"))                 okSimplified = false;
			if(B("rbF4626"))                 okSimplified = false;
			if(B("rbF4684"))                 okSimplified = false;
			if(B("rbF4797"))                 okSimplified = false;
			if(B("rbF5471"))                 okSimplified = false;
			if(B("rbF5472"))                 okSimplified = false;
			if(B("rbF6252"))                 okSimplified = false;
			if(B("rbF6781"))                 okSimplified = false;
			if(B("rbF8082"))                 okSimplified = false;
			if(B("rbF8275"))                 okSimplified = false;
			if(B("rbF8275R"))               okSimplified = false;
			if(B("rbF8594"))                 okSimplified = false;
			if(B("rbF8621"))                 okSimplified = false;
			if(B("rbF8697"))                 okSimplified = false;
			if(B("rbF8716"))                 okSimplified = false;
			if(B("rbF8824"))                 okSimplified = false;
			if(B("rbF8825"))                 okSimplified = false;
			if(B("rbF8833"))                 okSimplified = false;
			if(B("rbF8866"))                 okSimplified = false;
			if(B("rbF8873"))                 okSimplified = false;
			if(B("rbF8903"))                 okSimplified = false;




		}

		// When the stored flag was on but a disqualifier turned okSimplified off, the error is
		// added, and the flag is then written back as off, so the next run no longer reports it.
		if (okSimplified != getBoolean("rbF1120SI"))
			addError("You are not eligible for the simplified", "rbF1120SI");

		setBoolean("rbF1120SI",okSimplified);


		// The statement's rows live in fields named stmt + "d" + row for the text from
		// sF1120S_047k and stmt + "a" + row for the amount from mF1120S_047k. A value starting
		// with "STM" marks that a statement is already attached.
		String stmt = getString("@F1120S_0475");

		// In simplified mode the nine component lines are the source and the statement is rebuilt
		// from them; otherwise an attached statement is the source and is copied back into the
		// lines in the else-if branch below.
		if (B("rbF1120SI"))
		{
			setLong("mF1120S_0470", getLongTotal("mF1120S_","0471,0472,0473,0474,0475,0476,0477,0478,0479"));

			// With a zero total, rows 1 to 19 are blanked and the statement reference is cleared,
			// so no empty statement stays attached.
			if ( getLong("mF1120S_0470") == 0)
			{
				if (stmt.startsWith("STM"))
				{
					int idx = 1;

					for(int i = 1; i < 20; i++)
					{
						setString(stmt + "d" + idx, ""); 
						setString(stmt + "a" + idx++, "");
					}
				}
				setString("@F1120S_0475", "");
			}
			else
			{
				// A new statement name is taken only when none is attached yet, so repeated runs
				// keep reusing the same statement.
				if (!stmt.startsWith("STM"))
				{
					stmt = getNextStmt();
					setString("@F1120S_0475", stmt);
				}

				// Line 047k is written to statement row k, and zero lines leave their row blank.
				// With only 0472 and 0476 set, they land in rows 2 and 6.
				int idx = 1;
				long total = 0;
				for (int j = 1; j < 10; j++)
				{
					if (getLong("mF1120S_047" + j) != 0)
					{  
						setString(stmt + "d" + idx, getString("sF1120S_047" + j));
						total += setLong(stmt + "a" + idx++, getLong("mF1120S_047" + j));
					}
					else
					{
						setString(stmt + "d" + idx, "");
						setString(stmt + "a" + idx++, "");
					}
				}
				// Nine more rows are blanked after the last filled one, so rows left over from an
				// earlier, longer run do not survive. Rows 10 to 18 are cleared.
				for (int j = 1; j < 10; j++)
				{
					setString(stmt + "d" + idx, "");
					setString(stmt + "a" + idx++, "");
				}
			}

			// mF1120S_2940 is the sum of its B, D and F parts; it is read again inside the
			// mF1120S_3350 total further down.
			setLong("mF1120S_2940", getLong("mF1120S_2940B") + getLong("mF1120S_2940D") + getLong("mF1120S_2940F"));

			// A zero in fF1120SK_0140 is replaced with 100; any nonzero entry is left as it is.
			if (getDouble("fF1120SK_0140")==0)
				setDouble("fF1120SK_0140",100);

			// When neither answer of the 2660/2670 pair is chosen, 2660 is selected; choosing 2670
			// with the simplified mode on is reported as an error.
			if (!B("rbF1120S_2660") && !B("rbF1120S_2670"))
				setBoolean("rbF1120S_2660",true);
			if (B("rbF1120S_2670"))
				addError("You must file the full version of the 1120S.", "rbF1120S_2670");

			setBoolean("rbF1120SK_0175_0",true);
		}
		else if (stmt.startsWith("STM"))
		{
			int idx = 1;

			for(int i = 1; i < 10; i++)
			{
				setString("sF1120S_047" + i, getString(stmt + "d" + idx)); 
				setLong("mF1120S_047" + i, getLong(stmt + "a" + idx++));
			}
		}

		// first run for this year: move the ending values into the beginning columns
		if (!getBoolean("rbF1120S_2010TY"))
		{
			// The rbF1120S_2010TY guard makes this rollover happen once. Each beginning-column
			// field takes its paired ending value (3840 and 3850 are shown later as beginning and
			// end total assets). The copy block must come before the zeroing block, or every
			// beginning value would be zero.
			setLong("mF1120S_3400", getLong("mF1120S_3410"));
			setLong("mF1120S_3420", getLong("mF1120S_3430" ));
			setLong("mF1120S_3440", getLong("mF1120S_3460"));
			setLong("mF1120S_3450", getLong("mF1120S_3470"));
			setLong("mF1120S_3480", getLong("mF1120S_3490"));
			setLong("mF1120S_3500", getLong("mF1120S_3510" ));
			setLong("mF1120S_3520", getLong("mF1120S_3530"));
			setLong("mF1120S_3540", getLong("mF1120S_3550"));
			setLong("mF1120S_3560", getLong("mF1120S_3570" ));
			setLong("mF1120S_3580", getLong("mF1120S_3590"));
			setLong("mF1120S_3600", getLong("mF1120S_3610"));
			setLong("mF1120S_3620", getLong("mF1120S_3630" ));
			setLong("mF1120S_3640", getLong("mF1120S_3660"));
			setLong("mF1120S_3650", getLong("mF1120S_3670"));
			setLong("mF1120S_3680", getLong("mF1120S_3690" ));
			setLong("mF1120S_3700", getLong("mF1120S_3720"));
			setLong("mF1120S_3710", getLong("mF1120S_3730"));
			setLong("mF1120S_3740", getLong("mF1120S_3750"));
			setLong("mF1120S_3760", getLong("mF1120S_3770"));
			setLong("mF1120S_3780", getLong("mF1120S_3800"));
			setLong("mF1120S_3790", getLong("mF1120S_3810" ));
			setLong("mF1120S_3820", getLong("mF1120S_3830"));
			setLong("mF1120S_3840", getLong("mF1120S_3850"));
			setLong("mF1120S_3860", getLong("mF1120S_3870" ));
			setLong("mF1120S_3880", getLong("mF1120S_3890"));
			setLong("mF1120S_3900", getLong("mF1120S_3910"));
			setLong("mF1120S_3920", getLong("mF1120S_3930"));
			setLong("mF1120S_3940", getLong("mF1120S_3950"));
			setLong("mF1120S_3960", getLong("mF1120S_3970"));
			setLong("mF1120S_3980", getLong("mF1120S_3990"));
			setLong("mF1120S_4040", getLong("mF1120S_4050"));
			setLong("mF1120S_4060", getLong("mF1120S_4070"));
			setLong("mF1120S_4100", getLong("mF1120S_4110"));
			setLong("mF1120S_4120", getLong("mF1120S_4130"));
			setLong("mF1120S_4140", getLong("mF1120S_4150"));

			setLong("mF1120S_3410", 0);
			setLong("mF1120S_3430",  0);
			setLong("mF1120S_3460", 0);
			setLong("mF1120S_3470", 0);
			setLong("mF1120S_3490", 0);
			setLong("mF1120S_3510", 0);
			setLong("mF1120S_3530",  0);
			setLong("mF1120S_3550", 0);
			setLong("mF1120S_3570", 0);
			setLong("mF1120S_3590", 0);
			setLong("mF1120S_3610", 0);
			setLong("mF1120S_3630",  0);
			setLong("mF1120S_3660", 0);
			setLong("mF1120S_3670", 0);
			setLong("mF1120S_3690", 0);
			setLong("mF1120S_3720", 0);
			setLong("mF1120S_3730",  0);
			setLong("mF1120S_3750", 0);
			setLong("mF1120S_3770", 0);
			setLong("mF1120S_3800", 0);
			setLong("mF1120S_3810", 0);
			setLong("mF1120S_3830",  0);
			setLong("mF1120S_3850", 0);
			setLong("mF1120S_3870", 0);
			setLong("mF1120S_3890", 0);
			setLong("mF1120S_3910", 0);
			setLong("mF1120S_3930",  0);
			setLong("mF1120S_3950", 0);
			setLong("mF1120S_3970", 0);
			setLong("mF1120S_3990", 0);
			setLong("mF1120S_4050", 0);
			setLong("mF1120S_4070",  0);
			setLong("mF1120S_4110", 0);
			setLong("mF1120S_4130", 0);
			setLong("mF1120S_4150", 0);


			// The same rollover for the three balances tracked near the end: ending fields 4390,
			// 4450 and 4490 become starting fields 4320, 4400 and 4460, and are then zeroed.
			setLong("mF1120S_4320",getLong("mF1120S_4390"));
			setLong("mF1120S_4400",getLong("mF1120S_4450"));
			setLong("mF1120S_4460",getLong("mF1120S_4490"));


			setLong("mF1120S_4390", 0);
			setLong("mF1120S_4450",0);
			setLong("mF1120S_4490", 0);

			nsetLong("mF1120S_1050",getLong("mF1120S_1110"));
			setLong("mF1120S_1110", 0);




			// Remove ALL Statements
			removeStmts();

			// finally set this year flag
			setBoolean("rbF1120S_2010TY", true);

			// clear 8453
			setBoolean("rbF8453_0006",false);
			// Together with the line above, both rbF8453_0006 and rbF8453_0007 are turned off
			// during the rollover, so neither choice carries into the new run.
			setBoolean("rbF8453_0007",false);

		}


		// The K-1 flag is set only once. The loop counts consecutive non-empty rF1120SK_0040_ rows
		// and stops at an empty one or past index 10000. Any exception skips the setBoolean, so
		// the walk is tried again on the next run.
		if (!getBoolean("rbF1120S_2010TYK"))
		{
			// walk the K-1 rows once before setting the flag
			try {
				int i=0;
				while (!getString("rF1120SK_0040_"+i).equals("") && i <= 10000){
					i+=1;
				}
				setBoolean("rbF1120S_2010TYK",true);
			}
			catch (Exception e) {}
		}

		// Preparer info

		if (B("rbFPREP"))
		{
			// Preparer fields are refilled on every run through setPrep with a profile key. When
			// rbFPREP_0831 is on, the EIN is blanked instead of copied.
			setPrep("ssnFPREP_0810","ssnptin");
			setPrep("rFPREP_0820","prepname");
			setPrep("rFPREP_0821","firmname");
			if (B("rbFPREP_0831")) setString("einFPREP_0830","");
			else setPrep("einFPREP_0830","ein");
			setPrep("rFPREP_0840","address");
			setPrep("rFPREP_0843","city");
			setPrep("stateFPREP_0844","state");
			setPrep("zipFPREP_0844","zip");
			setPrep("telFPREP_0855","telephone");
		} else {
			// With no preparer, the preparer fields are blanked on every run, so values from an
			// earlier run with a preparer do not remain.
			setString("ssnFPREP_0810","");
			setString("rFPREP_0820","");
			setString("einFPREP_0830","");
			setString("rFPREP_0840","");
			setString("rFPREP_0843","");
			setString("stateFPREP_0844","");
			setString("zipFPREP_0844","");
			setString("telFPREP_0855","");
		}

		java.util.Date dt;

		// The date in dF1120S_0020 is checked against two fixed bounds, and a date earlier than
		// the first or later than the second adds a year-mismatch error. A null date skips both
		// checks, and any exception from the date handling is ignored.
		try {
			dt =  null;
			if ((dt = getDate("dF1120S_0020")) != null)
			{
				if (dt.before(new java.util.Date("12/15/2009"))) addError("You must file a Tax Year 2009 return","dF1120S_0020");
				if (dt.after(new java.util.Date("12/15/2011"))) addError("You must file a Tax Year 2011 return","dF1120S_0020");
			}
		} catch (Exception ee) {}

		// An EIN is required once a preparer name is present, unless rbFPREP_0831 is on. Because
		// this runs after the preparer block, it checks the values just copied in.
		if (!isEmpty("rFPREP_0820") && !B("rbFPREP_0831") && isEmpty("einFPREP_0830")) addError("This is required","einFPREP_0830");

		// These locals hold the amounts shown in the closing messages. Several of l46 to l56 are
		// reused as scratch for different lines further down, so each message shows the variable's
		// last assignment.
		long interest = 0, depreciation = 0, taxes = 0;
		long l24=0,l23=0,l22=0,l21=0,l20=0,l19=0,l18=0,l17=0;
		long l7=0,l8=0,l9=0,l10=0,l11=0,l12=0,l13=0,l14=0,l1=0,l2=0,l3=0,l4=0,l5=0,l6=0;
		long l25=0,l26=0,l27=0,l28=0,l29=0;
		long l45=0,l46=0,l47=0,l48=0,l49=0,l50=0,l51=0,l52=0,l53=0,l54=0,l55=0;
		long l39=0,l56=0;
		long l30 = 0, l31 = 0, l31b = 0, m2Subtotal = 0, m2Ending = 0,l13s = 0, l2s = 0;

		// Header fields are overwritten from the company fields (einCOID, rCONAME and others) on
		// every run, so entries typed directly into them do not last.
		setString("einF1120S_0040",getString("einCOID"));

		setString("rF1120S_0045",getString("rCONAME"));
		setString("rF1120S_0060",getString("sCONAME_2"));
		setString("rF1120S_0070",getString("rCOADD1"));
		setString("rF1120S_0080",getString("rCOCITY"));
		setString("stateF1120S_0090",getString("stateCOSTZ")); 
		setString("zipF1120S_0100",getString("zipCOSTZ"));

		// sF1120S_2661 stores the answer as text: "true" for 2660, "false" for 2670, and an empty
		// string when neither is set.
		String octaccept ="";
		if (B("rbF1120S_2660"))
			octaccept = "true";
		else if (B("rbF1120S_2670"))
			octaccept = "false";

		setString("sF1120S_2661",octaccept);

		// The Form 8453 contact fields are filled only while still null, so the user's own entries
		// survive. The source is the preparer when rbFPREP is on, and the company fields
		// otherwise.
		if (B("rbFPREP"))
		{
			if (isNull("einF8453_0100")) 
				setString("einF8453_0100",getString("einFPREP_0830"));
			if (isNull("ssnF8453_0120")) 
				setString("ssnF8453_0120",getString("ssnFPREP_0810"));
			if (isNull("rF8453_0040")) 
				setString("rF8453_0040",getString("rFPREP_0820"));
			if (isNull("rF8453_0050")) 
				setString("rF8453_0050",getString("rFPREP_0840"));
			if (isNull("rF8453_0060")) 
				setString("rF8453_0060",getString("rFPREP_0843"));
			if (isNull("stateF8453_0070")) 
				setString("stateF8453_0070",getString("stateFPREP_0844"));
			if (isNull("zipF8453_0070")) 
				setString("zipF8453_0070",getString("zipFPREP_0844"));
			if (isNull("telF8453_0110")) 
				setString("telF8453_0110",getString("telFPREP_0855"));
			if (isNull("sFPREP_9140")) 
				setString("sFPREP_9140",getString("rEMAIL"));
		}
		else
		{
			if (isNull("einF8453_0100")) setString("einF8453_0100",getString("einCOID"));
			if (isNull("rF8453_0040")) setString("rF8453_0040",getString("rCONAME"));
			if (isNull("rF8453_0050")) setString("rF8453_0050",getString("rCOADD1"));
			if (isNull("rF8453_0060")) setString("rF8453_0060",getString("rCOCITY"));
			if (isNull("stateF8453_0070")) setString("stateF8453_0070",getString("stateCOSTZ"));
			if (isNull("zipF8453_0070")) setString("zipF8453_0070",getString("zipCOSTZ"));
			if (isNull("telF8453_0110")) setString("telF8453_0110",getString("telCOTEL"));
		}

		// Keeps at most the first two characters of sF8453_2010, trimmed. The three-space pad
		// stops substring(0,2) from throwing on short input: "A" becomes "A   ", then "A ", then
		// "A".
		setString("chF8453_2010",(getString("sF8453_2010") + "   ").substring(0,2).trim());

		// Both signature dates default to the current date only when unset, so once filled they
		// keep the date of the run that first set them.
		if (isNull("dF8453_9090")) setDate("dF8453_9090",new java.util.Date());
		if (isNull("dFPREP_9150")) setDate("dFPREP_9150",new java.util.Date());
		// When rbF8453_9020 is off, rbF8453_9030 is turned on, so at least one of the pair is set.
		if (!B("rbF8453_9020")) setBoolean("rbF8453_9030",true);

		if (isNull("telF8453_9080")) setString("telF8453_9080",getString("telCOTEL"));
		if (isNull("rF8453_9100")) setString("rF8453_9100",getString("rEMAIL"));



		//////////Validations///////////////////////////////////
		//S Question Validations//

		if (isEmpty("sF1120S_2440")) addError("You must answer this question","sF1120S_2440");

		if (isEmpty("sF1120S_2460")) addError("You must answer this question","sF1120S_2460");

		// For a group of choices, the error is added to every field of the group, so all of its
		// options are highlighted when none is picked.
		if (!B("rbF1120S_2400") && !B("rbF1120S_2410") && !B("rbF1120S_2420"))
		{
			addError("You must answer this question","rbF1120S_2400");
			addError("You must answer this question","rbF1120S_2410");
			addError("You must answer this question","rbF1120S_2420");
		}

		if (!B("rbF1120S_2470") && !B("rbF1120S_2480"))
		{
			addError("You must answer this question","rbF1120S_2470");
			addError("You must answer this question","rbF1120S_2480");
		}

		if (!B("rbF1120S_2512") && !B("rbF1120S_2522"))
		{
			addError("You must answer this question","rbF1120S_2512");
			addError("You must answer this question","rbF1120S_2522");
		}

		// A missing date is an error; a present date is read and passed straight back to setDate.
		if (getDate("dF1120S_0110")==null)
			addError("You must answer this question.", "dF1120S_0110");
		else
			setDate("dF1120S_0110",getDate("dF1120S_0110"));

		if (getDate("dF1120S_0140")==null)
			addError("You must answer this question.", "dF1120S_0140");
		else
			setDate("dF1120S_0140",getDate("dF1120S_0140"));


		// Every attached form follows this pattern: its rb field requests it, Sub is called with
		// its calculator name, and later code tests the P field ("test to see the form is
		// included"). Clearing P when a form is not requested keeps that later code from using its
		// lines. Here P4562 gates the depreciation lookup below.
		if(B("rbF4562"))
		{Sub("4562");
		}
		else {
			setBoolean("P4562",false);
		}
		l1 = nErrGetLong("mF1120S_0190");
		l2 = nErrGetLong("mF1120S_0200");
		l3 = setLong("mF1120S_0210", l1-l2);


		if(B("rbF1120S_SCHA"))
		{ 
			l24 = nErrGetLong("mF1120S_1050");
			l23 = nErrGetLong("mF1120S_1060");
			l22 = nErrGetLong("mF1120S_1070");
			// Adds up mF1120AL4_0530_i over rows 0, 1, 2 and onward, stopping at the first row
			// whose sF1120AL4_0500_i is empty.
			long A537= 0;
			int idxAM4 = 0;
			while (true){

				if (!isEmpty("sF1120AL4_0500_"+idxAM4)){
					A537 = A537 + getLong("mF1120AL4_0530_"+idxAM4);

				}
				else break;
				idxAM4+=1;
			}

			l21 = getLong("mF1120S_1080");

			l20 = getLong("mF1120S_1090");
			l19 = setLong("mF1120S_1100", l24+l23+l22+l21+l20);

			l18 = nErrGetLong("mF1120S_1110");



			l17 = setLong("mF1120S_1120", l19-l18);

		}

		// P970 is copied into rbF1120S_1180 just below, so Form 970 must run before that line.
		if (B("rbF970"))
			Sub("Btax.f970y10.c970");
		else {
			setBoolean("P970",false);
		}

		setBoolean("rbF1120S_1180",B("P970"));

		// Page 1 cost of goods copies the Schedule A result; a nonzero amount without the Schedule
		// A box is reported at 0220.
		l4 = setLong("mF1120S_0220",l17);

		if (l4 != 0 && !B("rbF1120S_SCHA")) 
			addError("You must check the Schedule A Box", "mF1120S_0220");
		else if (l4 != l17){
			addError("Must equal Schedule A, Line 8", "mF1120S_0220");
			addError("Must equal 1120S Line 2", "mF1120S_1120");
		}

		l5 = setLong("mF1120S_0230",l3-l4);


		// l6 starts from the entered 0290 and is replaced by mF4797_1340 only when Form 4797 is
		// requested, after that form has run.
		l6 = getLong("mF1120S_0290");
		if(B("rbF4684")) Sub("4684");
		else {
			setBoolean("P4684",false);
		}

		if(B("rbF6252")) 
		{Sub("6252");
		}

		else {
			setBoolean("P6252",false);
		}

		if(B("rbF8824")) Sub("8824");
		else {
			setBoolean("P8824",false);
		}

		if(B("rbF4797")) 
		{Sub("4797");
		l6 = setLong("mF1120S_0290", getLong("mF4797_1340"));} 
		else {
			setBoolean("P4797",false);
		}

		if(B("rbFSCHD")) Sub("1120s_schedule_d");
		else {
			setBoolean("PSCHD",false);
		}

		l7=getLong("mF1120S_0300");

		// Total income adds gross profit, the 4797 result and other income: 15,000 + 2,000 + 500 =
		// 17,500.
		l8 = setLong("mF1120S_0310",l5+l6+l7);

		l9 = nErrGetLong("mF1120S_0320");
		l10 = nErrGetLong("mF1120S_0330");
		l11= nErrGetLong("mF1120S_0340");
		l12 = nErrGetLong("mF1120S_0350");
		l13 = nErrGetLong("mF1120S_0360");
		l14 = nErrGetLong("mF1120S_0370");
		interest = nErrGetLong("mF1120S_0380");
		depreciation= 0;

		if (B("P4562")){
			String FormName="Form 1120S, Page 1, Line 14";
			int l4562Idx=0;
			while (!isNull("rF4562_0020_"+l4562Idx)){
				if(getString("rF4562_0020_"+l4562Idx).equalsIgnoreCase(FormName)){
					setString("sF4562_0002_"+l4562Idx,"");
					depreciation = setLong("mF1120S_0420" , getLong("mF4562_0770_" + l4562Idx) - getLong("mF4562_0170_" + l4562Idx));

					if (depreciation !=0)
						setString("sF4562_0001_"+l4562Idx,"/Return/ReturnData/IRS1120S/Depreciation");
					else 
						setString("sF4562_0001_"+l4562Idx,"");

					if (setLong("mF1120S_2950" , getLong("mF4562_0170_" + l4562Idx))!=0)
						setString("sF4562_0002_"+l4562Idx,"/Return/ReturnData/IRS1120S/IRS1120SScheduleK/Section179ExpenseDeduction");
					else
						setString("sF4562_0002_"+l4562Idx,"");
					break;
				}
				l4562Idx+=1;
			}
		}

		// Written again so that 0420 is zero whenever no matching row was found, replacing any
		// value left from an earlier run.
		depreciation = setLong("mF1120S_0420" , depreciation);

		l25 = nErrGetLong("mF1120S_0430");
		l26= nErrGetLong("mF1120S_0440");
		l27= nErrGetLong("mF1120S_0450");
		l28 = nErrGetLong("mF1120S_0460");
		l29 = nErrGetLong("mF1120S_0470");

		l30 = setLong("mF1120S_0480",l9+l10+l11+l12+l13+l14+interest+depreciation+l25+l26+l27+l28+l29);

		// Ordinary income is total income minus deductions; for example, 17,500 - 12,000 = 5,500,
		// and a loss gives a negative value that Schedule M-2 splits below.
		l31 = setLong("mF1120S_0500",l8-l30);


		if(B("rbF1120SSM3")) 
			Sub("Btax.f1120sm3y10.c1120sm3");
		else {
			setBoolean("P1120SSM3",false);
		}

		setBoolean("rbF1120S_0188",B("P1120SSM3"));	

		setLong("mF1120S_3450", nErrGetLong("mF1120S_3420") - nErrGetLong("mF1120S_3440"));

		setLong("mF1120S_3470",nErrGetLong("mF1120S_3430") - nErrGetLong("mF1120S_3460"));

		setLong("mF1120S_3480",l24);
		setLong("mF1120S_3490",l18);


		// Schedule M-2: positive ordinary income goes to 4330 and a loss goes to 4350 as a
		// positive amount; the other one is zero. Then 4370 = beginning + income + additions -
		// loss - reductions, and 4390 subtracts distributions. For example, 20,000 + 5,500 =
		// 25,500, and 25,500 - 3,000 = 22,500.
		long m2Beginning = getLong("mF1120S_4320");
		l46 = 0;
		if (l31 > 0)
			l46 = l31;
		l31b = setLong("mF1120S_4330", l46);
		long m2OtherAdditions = getLong("mF1120S_4340");
		l46 = 0;
		if (l31 < 0)
			l46 = -l31;
		long m2Loss = nsetLong("mF1120S_4350", l46);
		long m2OtherReductions = nErrGetLong("mF1120S_4360");
		m2Subtotal = setLong("mF1120S_4370", m2Beginning + l31b + m2OtherAdditions - m2Loss - m2OtherReductions);
		long m2Distributions = getLong("mF1120S_4380");
		//13a
		m2Ending = setLong("mF1120S_4390", m2Subtotal-m2Distributions);
		// Two more running balances of the same shape: 4430 = 4400 + 4410 - 4420, then 4450 = 4430
		// - 4440. Separately, 4470 copies 4460 and 4490 subtracts 4480.
		l47 = getLong("mF1120S_4400");
		l48 = getLong("mF1120S_4410");
		l49 = nErrGetLong("mF1120S_4420");
		l50 = setLong("mF1120S_4430", l47+l48-l49);
		l47=getLong("mF1120S_4440");
		l13s = setLong("mF1120S_4450",l50-l47);
		l49 = getLong("mF1120S_4460");
		l50 = setLong("mF1120S_4470", l49);
		l51 = getLong("mF1120S_4480");
		l2s = setLong("mF1120S_4490",l50-l51);

		// Three more gross-minus-reduction pairs, each giving a beginning-column and an end-column
		// net amount that the totals below read.
		l51=setLong("mF1120S_3650", nErrGetLong("mF1120S_3620") - nErrGetLong("mF1120S_3640"));
		l56=setLong("mF1120S_3670", nErrGetLong("mF1120S_3630") - nErrGetLong("mF1120S_3660"));
		l51=setLong("mF1120S_3710", nErrGetLong("mF1120S_3680") - nErrGetLong("mF1120S_3700"));
		l56=setLong("mF1120S_3730", nErrGetLong("mF1120S_3690") - nErrGetLong("mF1120S_3720"));
		l51=setLong("mF1120S_3790", nErrGetLong("mF1120S_3760") - nErrGetLong("mF1120S_3780"));
		l56=setLong("mF1120S_3810", nErrGetLong("mF1120S_3770") - nErrGetLong("mF1120S_3800"));

		// The beginning (3840) and end (3850) asset totals read the net lines written above, so
		// those must be set first.
		long mf1120s_3840 = setLong("mF1120S_3840",
				getLong("mF1120S_3400") +
				getLong("mF1120S_3450") +
				getLong("mF1120S_3480") +
				getLong("mF1120S_3500") +
				getLong("mF1120S_3520") +
				getLong("mF1120S_3540") +
				getLong("mF1120S_3560") +
				getLong("mF1120S_3580") +
				getLong("mF1120S_3600") +
				getLong("mF1120S_3650") +
				getLong("mF1120S_3710") +
				getLong("mF1120S_3740") +
				getLong("mF1120S_3790") +
				getLong("mF1120S_3820")
		);
		long mf1120s_3850 = setLong("mF1120S_3850",
				getLong("mF1120S_3410") +
				getLong("mF1120S_3470") +
				getLong("mF1120S_3490") +
				getLong("mF1120S_3510") +
				getLong("mF1120S_3530") +
				getLong("mF1120S_3550") +
				getLong("mF1120S_3570") +
				getLong("mF1120S_3590") +
				getLong("mF1120S_3610") +
				getLong("mF1120S_3670") +
				getLong("mF1120S_3730") +
				getLong("mF1120S_3750") +
				getLong("mF1120S_3810") +
				getLong("mF1120S_3830")
		);

		// mF1120S_0150 takes the override in 0150A when it is nonzero; otherwise it takes
		// end-of-year total assets.
		if (getLong("mF1120S_0150A") != 0) 
			setLong("mF1120S_0150",getLong("mF1120S_0150A"));
		else
			setLong("mF1120S_0150",mf1120s_3850);


		// Totals of liabilities and capital per column, with 4120 and 4130 subtracted. A column
		// that differs from its asset total flags both fields, but no value is changed.
		long mf1120s_4140 = setLong("mF1120S_4140",	getLong("mF1120S_3860")+
				getLong("mF1120S_3880")+
				getLong("mF1120S_3900")+
				getLong("mF1120S_3920")+
				getLong("mF1120S_3940")+
				getLong("mF1120S_3960")+
				getLong("mF1120S_3980")+
				getLong("mF1120S_4040")+
				getLong("mF1120S_4060")+
				getLong("mF1120S_4100")-								
				nErrGetLong("mF1120S_4120")
		);
		long mf1120s_4150 = setLong("mF1120S_4150",	getLong("mF1120S_3870")+
				getLong("mF1120S_3890")+
				getLong("mF1120S_3910")+
				getLong("mF1120S_3930")+
				getLong("mF1120S_3950")+
				getLong("mF1120S_3970")+
				getLong("mF1120S_3990")+
				getLong("mF1120S_4050")+
				getLong("mF1120S_4070")+
				getLong("mF1120S_4110")-
				nErrGetLong("mF1120S_4130")
		);


		if (getLong("mF1120S_4140") != getLong("mF1120S_3840"))
		{
			addError("Balance sheet out of balance","mF1120S_4140");
			addError("Balance sheet out of balance","mF1120S_3840");
		}
		if (getLong("mF1120S_4150") != getLong("mF1120S_3850"))
		{
			addError("Balance sheet out of balance","mF1120S_4150");
			addError("Balance sheet out of balance","mF1120S_3850");
		}

		// Schedule M-1: 4220 sums three items, and 4240 adds them to 4160 and 4190. Then 4250 and
		// 4290 each sum two items, 4300 adds those two sums, and 4310 = 4240 - 4300; for example,
		// 10,000 - 1,500 = 8,500.
		l45 = getLong("mF1120S_4160");
		l46 = getLong("mF1120S_4190");
		l47 = nErrGetLong("mF1120S_4200");
		l48 = nErrGetLong("mF1120S_4230");
		l49 = nErrGetLong("mF1120S_4226");
		l50 = setLong("mF1120S_4220", l47+l48+l49);
		l52 = setLong("mF1120S_4240", l45+l46+l50);
		l47 = nErrGetLong("mF1120S_4246");
		l48 = nErrGetLong("mF1120S_4247");
		l49 = setLong("mF1120S_4250",l47+l48);
		l47 = nErrGetLong("mF1120S_4270");
		l48 = nErrGetLong("mF1120S_4286");
		l54 = setLong("mF1120S_4290",l47+l48);
		l55 = setLong("mF1120S_4300",l54+l49);
		l53 = setLong("mF1120S_4310",l52-l55);

		// 3320 copies the M-1 subtotal. 3090 is zeroed here so that it holds a value only when
		// Form 3468 runs below.
		setLong("mF1120S_3320",l50);
		setLong("mF1120S_3090",0);	

		// From here l47 collects form results: most forms add a line, Form 8611 subtracts one, and
		// the total lands in mF1120S_3120. Forms 3468 and 6478 write their own fields instead.
		l47 = 0;
		ErrGetDateBefEOY("mF1120S_0140");


		if(B("rbF8825")) Sub("8825");
		else {
			setBoolean("P8825",false);
		}

		if(B("rbF3468"))  
		{Sub("Btax.f3468y10.cform_3468");
		setLong("mF1120S_3090",getLong("mF3468_0135"));
		} 
		else {
			setBoolean("P3468",false);
		}
		if(B("rbF5884"))  
		{Sub("Btax.f5884y10.cform_5884"); 
		l47 += getLong("mF5884_0110");
		} 

		else {
			setBoolean("P5884",false);
		}

		if(B("rbF6478"))  
		{Sub("Btax.f6478y10.cform_6478");
		setLong("mF1120S_3040",getLong("mF6478_0170"));
		} 

		else {
			setBoolean("P6478",false);
		}

		if(B("rbF6765"))  
		{Sub("Btax.f6765y10.cform_6765");
		l47 += getLong("mF6765_0740");
		} 

		else {
			setBoolean("P6765",false);
		}

		if(B("rbF8586"))
			Sub("Btax.f8586y10.cform_8586");
		else {
			setBoolean("P8586",false);
		}

		if(B("rbF8611"))
		{Sub("Btax.f8611y10.c8611");
		l47 -= getLong("mF8611_0250");
		}
		else
		{setBoolean("P8611",false);
		}

		if(B("rbF8820"))
		{Sub("Btax.f8820y10.cform_8820");
		l47 = l47+getLong("mF8820_0050");
		}

		else {
			setBoolean("P8820",false);

		}
		if(B("rbF8826"))
		{Sub("Btax.f8826y10.cform_8826");
		l47 += getLong("mF8826_0070");
		}
		else {
			setBoolean("P8826",false);
		}

		if(B("rbF8830"))
		{Sub("Btax.f8830y10.cform_8830");
		l47 += getLong("mF8830_0050");
		}
		else {
			setBoolean("P8830",false);
		}

		if(B("rbF8834"))
		{Sub("Btax.f8834y10.cform_8834");
		l47 += getLong("mF8834_0430");
		}
		else {
			setBoolean("P8834",false);
		}

		if(B("rbF8835"))
		{Sub("Btax.f8835y10.cform_8835");
		l47 += getLong("mF8835_0200");
		}
		else {
			setBoolean("P8835",false);
		}

		if(B("rbF8844"))
		{Sub("8844");
		l47 += getLong("mF8844_0128");
		}
		else {
			setBoolean("P8844",false);
		}

		if(B("rbF8845"))
		{Sub("Btax.f8845y10.cform_8845");
		l47 += getLong("mF8845_0070");
		} 
		else {
			setBoolean("P8845",false);
		}



		if(B("rbF8846"))
		{Sub("Btax.f8846y10.cform_8846");
		l47 += getLong("mF8846_0080");
		}
		else {
			setBoolean("P8846",false);
		}

		//8873 no impact on tax
		if(B("rbF8873"))
			Sub("Btax.f8873y10.c8873");
		else 
		{
			setBoolean("P8873",false);

		}

		if(B("rbF8874"))
		{Sub("Btax.f8874y10.c8874");
		l47 += getLong("mF8874_0360");
		}
		else {
			setBoolean("P8874",false);

		}

		// P8847A is set only when the first 8847A row amount is nonzero; both flags are cleared
		// when 8847 is not requested.
		if(B("rbF8847"))
		{Sub("Btax.f8847y10.cform_8847");
		l47 += getLong("mF8847_0050");
		if(getLong("mF8847A_0170_0") != 0) setBoolean("P8847A",true);
		else setBoolean("P8847A",false);
		}
		else {
			setBoolean("P8847",false);
			setBoolean("P8847A",false);
		}

		if(B("rbF8881"))
		{Sub("Btax.f8881y10.c8881");
		l47 += getLong("mF8881_0060");
		}
		else {
			setBoolean("P8881",false);
		}


		if(B("rbF8882"))
		{Sub("Btax.f8882y10.c8882");
		l47 += getLong("mF8882_0090");
		}
		else {
			setBoolean("P8882",false);
		}

		if(B("rbF8860"))
		{Sub("Btax.f8860y10.c8860");
		l47 += getLong("mF8860_0390");
		}
		else {
			setBoolean("P8860",false);
		}

		if(B("rbF8864"))
		{Sub("Btax.f8864y10.c8864");
		l47 += getLong("mF8864_0120");
		}
		else {
			setBoolean("P8864",false);
		}
		if(B("rbF8861"))
		{Sub("Btax.f8861y10.cform_8861");
		l47 += getLong("mF8861_0080");
		}
		else {
			setBoolean("P8861",false);
		}
		if(B("rbF8896"))
		{Sub("Btax.f8896y10.c8896");
		l47 += getLong("mF8896_0210");
		}
		else {
			setBoolean("P8896",false);
		}
		if(B("rbF8906"))
		{Sub("Btax.f8906y10.c8906");
		l47 += getLong("mF8906_0050");
		}
		else {
			setBoolean("P8906",false);
		}


		if(B("rbF8907"))
		{Sub("Btax.f8907y10.c8907");
		l47 += getLong("mF8907_0620");
		}
		else {
			setBoolean("P8907",false);
		}

		if(B("rbF8908"))
		{Sub("Btax.f8908y10.c8908");
		l47 += getLong("mF8908_0070");
		}
		else {
			setBoolean("P8908",false);
		}

		if(B("rbF8910"))
		{Sub("Btax.f8910y10.c8910");
		l47 += getLong("mF8910_0310");
		}
		else {
			setBoolean("P8910",false);
		}

		if(B("rbF8911"))
		{Sub("Btax.f8911y10.c8911");
		l47 += getLong("mF8911_0090");
		}
		else {
			setBoolean("P8911",false);
		}

		if (B("rbF982"))
			Sub("Btax.f982y10.cform_982");
		else {
			setBoolean("P982",false);
		}

		if (B("rbF8271"))
			Sub("Btax.f8271y10.cform_8271");
		else {
			setBoolean("P8271",false);
		}

		if (B("rbF8275"))
			Sub("Btax.f8275y10.cform_8275");
		else {
			setBoolean("P8275",false);
		}

		if (B("rbF8275R"))
			Sub("Btax.f8275ry10.cform_8275R");
		else {
			setBoolean("P8275R",false);
		}

		// Stores the accumulated total only after every contributing form above has run.
		setLong("mF1120S_3120",l47);

		// 2800 starts from ordinary income in 0500, so page 1 must be finished before this line.
		setLong("mF1120S_2800",getLong("mF1120S_0500")+getLong("mF1120S_2802")+
				getLong("mF1120S_2804")+getLong("mF1120S_2806"));

		// The Form 8825 amount is used only when P8825 is set; otherwise the line is zero.
		if(B("P8825"))
			setLong("mF1120S_2810", getLong("mF8825_0910"));
		else setLong("mF1120S_2810",0);//test to see the form is included

		setLong("mF1120S_2830",getLong("mF1120S_2834")+getLong("mF1120S_2837")+getLong("mF1120S_2839"));

		setLong("mF1120S_2820",getLong("mF1120S_2827")+getLong("mF1120S_2829"));


		// 2840 is 2820 minus 2830, and both are summed just above.
		setLong("mF1120S_2840",getLong("mF1120S_2820")-getLong("mF1120S_2830"));

		// Schedule D supplies 2880, 2890 and the 0520 amount. When it is absent, these and 2900
		// are zeroed, so only 0510 feeds taxes below.
		if(B("PSCHD"))//test to see the form is included
		{

			setLong("mF1120S_2880",getLong("mFSCHD_0415"));


			setLong("mF1120S_2890",getLong("mFSCHD_0850"));

			nsetLong("mF1120S_0520",getLong("mFSCHD_0950")+getLong("mFSCHD_1030"));
		}
		else {
			setLong("mF1120S_2880",0);
			setLong("mF1120S_2890",0);
			setLong("mF1120S_2900",0);
			nsetLong("mF1120S_0520",0);
		}

		// 2920 always includes 2926 and 2928; Form 4797's 0650 is added, and 2915 is set, only
		// when that form is included.
		if(B("P4797"))//test to see the form is included
		{

			setLong("mF1120S_2920",getLong("mF4797_0650")+getLong("mF1120S_2926")+getLong("mF1120S_2928"));

			setLong("mF1120S_2915",getLong("mF4797_0655"));
		}
		else {
			setLong("mF1120S_2920",getLong("mF1120S_2926")+getLong("mF1120S_2928"));

		}




		if (B("rbF4684"))
			Sub("Btax.f4684y10.c4684");
		if(B("P4684"))
		{
			setLong("mF1120S_3000", getLong("mF4684_0450"));
		}//test to see the form is included
		else {
			setBoolean("P4684",false);
		}

		// A nonzero 3130 is copied to 3130A. Otherwise the amortization total is summed over every
		// Form 4562 copy until a null rF4562_0020.
		if(getLong("mF1120S_3130") != 0)
		{
			setLong("mF1120S_3130A", getLong("mF1120S_3130"));
		}
		else
		{
			int amortTotal = 0;

			int l4562=0;

			while(true)
			{ 
				if (isNull("rF4562_0020_"+l4562))  break;

				// each amortization row takes 20 field numbers; stop at the first empty row
				for(int j=0; j<1000 ; j++)
				{ 
					// Row j's key is 10000 + 20j and its amount sits at key + 19; for example, row
					// 1 reads rF4562AM_10020 and mF4562AM_10039. The amount is added before the
					// empty-row test.
					int fieldIdx=10000+j*20;
					amortTotal += getLong("mF4562AM_"+(fieldIdx+19)+"_"+l4562);

					if (getString("rF4562AM_"+fieldIdx+"_"+l4562).trim().length() == 0) break;

				}
				l4562+=1;
			}
			setLong("mF1120S_3130A", amortTotal);
		}



		if (B("rbF4136"))
			Sub("Btax.f4136y10.c4136");
		if (B("P4136"))
		{
			setLong("mF1120S_0650", getLong("mF4136_4360"));
		}//test to see the form is included
		else {
			setBoolean("P4136",false);
		}
		////////////////////////////////////////////////////////

		setLong("mF1120S_3020",getTotal("mF1120S_","2850,2860,2870,2910"));

		// 3030 mirrors 2960.
		setLong("mF1120S_3030",getLong("mF1120S_2960"));

		//8586
		if(B("P8586"))//test to see the form is included
		{setLong("mF1120S_3050",getLong("mF8586_0130"));
		}

		// The Form 6781 result goes to the first of five code/amount pairs already coded "C", or
		// else to the first empty pair, which is then coded "C". For example, with 2930A "X" and
		// 2930C empty, 2930C gets "C" and 2930D gets the amount. If all five pairs hold other
		// codes, the amount is not placed.
		if(B("rbF6781"))
		{
			Sub("Btax.f6781y10.c6781");
			long mF6781_0210 = getLong("mF6781_0210");
			if (mF6781_0210 != 0){
				if (getString("sF1120S_2930A").equalsIgnoreCase("C"))
					setLong("mF1120S_2930B", mF6781_0210);
				else if (getString("sF1120S_2930C").equalsIgnoreCase("C"))
					setLong("mF1120S_2930D", mF6781_0210);
				else if (getString("sF1120S_2930E").equalsIgnoreCase("C"))
					setLong("mF1120S_2930F", mF6781_0210);
				else if (getString("sF1120S_2930G").equalsIgnoreCase("C"))
					setLong("mF1120S_2930H", mF6781_0210);
				else if (getString("sF1120S_2930I").equalsIgnoreCase("C"))
					setLong("mF1120S_2930J", mF6781_0210);
				else if (isEmpty("sF1120S_2930A")){
					setString("sF1120S_2930A", "C");
					setLong("mF1120S_2930B", mF6781_0210);
				}
				else if (isEmpty("sF1120S_2930C")){
					setString("sF1120S_2930C", "C");
					setLong("mF1120S_2930D", mF6781_0210);
				}
				else if (isEmpty("sF1120S_2930E")){
					setString("sF1120S_2930E", "C");
					setLong("mF1120S_2930F", mF6781_0210);
				}
				else if (isEmpty("sF1120S_2930G")){
					setString("sF1120S_2930G", "C");
					setLong("mF1120S_2930H", mF6781_0210);
				}
				else if (isEmpty("sF1120S_2930I")){
					setString("sF1120S_2930I", "C");
					setLong("mF1120S_2930J", mF6781_0210);
				}



			}
		}

		// The same placement for Form 8903, using code "O" and four pairs starting at 3000A.
		if(B("rbF8903"))
		{
			Sub("Btax.f8903y10.c8903");
			long mF8903_0530 = getLong("mF8903_0530");
			if (mF8903_0530 != 0){
				if (getString("sF1120S_3000A").equalsIgnoreCase("O"))
					setLong("mF1120S_3000B", mF8903_0530);
				else if (getString("sF1120S_3000C").equalsIgnoreCase("O"))
					setLong("mF1120S_3000D", mF8903_0530);
				else if (getString("sF1120S_3000E").equalsIgnoreCase("O"))
					setLong("mF1120S_3000F", mF8903_0530);
				else if (getString("sF1120S_3000G").equalsIgnoreCase("O"))
					setLong("mF1120S_3000H", mF8903_0530);
				else if (isEmpty("sF1120S_3000A")){
					setString("sF1120S_3000A", "O");
					setLong("mF1120S_3000B", mF8903_0530);
				}
				else if (isEmpty("sF1120S_3000C")){
					setString("sF1120S_3000C", "O");
					setLong("mF1120S_3000D", mF8903_0530);
				}
				else if (isEmpty("sF1120S_3000E")){
					setString("sF1120S_3000E", "O");
					setLong("mF1120S_3000F", mF8903_0530);
				}
				else if (isEmpty("sF1120S_3000G")){
					setString("sF1120S_3000G", "O");
					setLong("mF1120S_3000H", mF8903_0530);
				}



			}
		}

		setLong("mF1120S_2930",getTotal("mF1120S_","2936,2937,2938"));

		if(B("rbF8283")) 
			Sub("Btax.f8283y10.c8283");
		else {
			setBoolean("P8283",false);
		}
		// When Form 8283 is included, 2940B is replaced by the sum of nine of its lines.
		if(B("P8283"))
			setLong("mF1120S_2940B",getLongTotal("mF8283_","0250,0300,0350,0400,0450,0700,0770,0840,0930")); 


		// 3350 is eleven income items minus six deduction items; the direct deposit and payment
		// errors below are attached to this field.
		setLong("mF1120S_3350",
				getTotal("mF1120S_","2800,2810,2840,2850,2860,2870,2880,2890,2910,2920,2930")-
				getTotal("mF1120S_","2950,2940,3010,3290,3000,3267") 
		);



		if(B("rbF8697")) Sub("Btax.f8697y10.c8697");
		else {
			setBoolean("P8697",false);
		}

		if(B("rbF8866"))
			Sub("Btax.f8866y10.c8866");
		else {
			setBoolean("P8866",false);
		}
		if(B("rbF4255"))
			Sub("Btax.f4255y10.c4255");
		else {
			setBoolean("P4255",false);
		}

		// Taxes start from 0510 plus 0520 and add the 4255, 8866 and 8697 amounts when those forms
		// are included. Each of those forms also drives its matching rbF1120_ flag.
		taxes = getLongTotal("mF1120S_","0510,0520");

		if (B("P4255"))
			setBoolean("rbF1120_2260",true);      
		else setBoolean("rbF1120_2260",false);

		if (B("P8866"))
			setBoolean("rbF1120_2380",true);      
		else setBoolean("rbF1120_2380",false);



		if (B("P8697"))
			setBoolean("rbF1120_2370",true);      
		else setBoolean("rbF1120_2370",false);

		if (B("P4255"))
			taxes += getLong("mF4255_0530");
		if(B("P8866")) taxes += getLong("mF8866_0460");
		if(B("P8697")) taxes += getLong("mF8697_0460");

		taxes = nsetLong("mF1120S_0550", taxes);


		// Payments are the sum of 0600, 0630, 0650 (from Form 4136 above) and 0655.
		long payments = nsetLong("mF1120S_0660", getTotal("mF1120S_","0600,0630,0650,0655"));



		l39=nErrGetLong("mF1120S_0680");
		long owed=0;
		long overpaid=0;



		// Taxes plus 0680 are compared with payments; at most one of owed and overpaid is nonzero.
		// For example, 2,000 + 100 against 2,500 gives overpaid 400; equal amounts leave both
		// zero.
		if (taxes+l39 > payments)
			owed = taxes+l39-payments;
		long taxDue = nsetLong("mF1120S_0690", owed);


		if (payments > taxes+l39)
			overpaid = payments-taxes-l39;
		long overpayment = nsetLong("mF1120S_0700", overpaid);

		// The refund is the overpayment less the 0710 amount, and it can be zero or negative.
		long refunded = setLong("mF1120S_0720",  overpayment - nErrGetLong("mF1120S_0710"));

		// The K-1 calculation runs after all the return totals, so it reads the values written
		// above.
		CallSub(new c1120sk());

		/////////////////// Validations///////////////////////////////////////
		if (getInt("mF1120S_0183") < 1)
			addError("You must have at least one shareholder","mF1120S_0183");
		else if (getInt("mF1120S_0183") > 75)
			addError("You can not have more than 75 shareholders","mF1120S_0183");
		else if (getString("rF1120SK_0040_0").equals(""))
			addError("You must enter at least 1 K-1","mF1120S_0183");

		// Direct deposit needs a positive refund and electronic payment a positive balance due;
		// only the first matching error is added.
		if (B("rbF8453_0200") && refunded <= 0)
			addError("You can not request Direct Deposit if you have no refund.","mF1120S_3350");
		else if (B("rbF8453_0220") && taxDue <= 0)
			addError("You can not request Electronic Payment if you owe no taxes.","mF1120S_3350");

		// A non-online filer type needs exactly six characters in sF8453_0465, and an online type
		// with six characters there is rejected.
		if (!getString("sF8453_9050").startsWith("OnlineFiler") && getString("sF8453_0465").length()  != 6)
			addError("You must enter a six digit EFIN","sF8453_0465");

		if (getString("sF8453_0465").length() == 6 && getString("sF8453_9050").startsWith("OnlineFiler"))
			addError("You must select a different filer type since you have an EFIN","sF8453_9050");

		// Online filers must leave both PIN fields null; other filer types may enter up to five
		// characters in each.
		if (getString("sF8453_9050").startsWith("OnlineFiler"))
		{
			if (!isNull("sFPREP_PIN")) addError("Must be blank for ONLINE filer","sFPREP_PIN");
			if (!isNull("sFPREP_TPIN")) addError("Must be blank for ONLINE filer","sFPREP_TPIN");
		}
		else
		{
			if (getString("sFPREP_PIN").length() > 5) addError("Must be only 5 digits","sFPREP_PIN");
			if (getString("sFPREP_TPIN").length() > 5) addError("Must be only 5 digits","sFPREP_TPIN");
		}

		if (!B("rbF1120S_2660") && !B("rbF1120S_2670"))
		{
			addError("You must answer this question","rbF1120S_2660");
			addError("You must answer this question","rbF1120S_2670");
		}

		// nErrGetLong is called on these totals with its results discarded, so only its handling
		// of each field matters here.
		nErrGetLong("mF1120S_0510");
		nErrGetLong("mF1120S_0520");
		nErrGetLong("mF1120S_0550");
		nErrGetLong("mF1120S_0600");
		nErrGetLong("mF1120S_0630");
		nErrGetLong("mF1120S_0660");
		nErrGetLong("mF1120S_0690");
		nErrGetLong("mF1120S_0700");
		nErrGetLong("mF1120S_4350");


		// ///DISPLAY All Pages///////////////

		addMsg("1a. Gross receipts", l1);
		// Messages show the local copies rather than re-reading fields, so each shows the value
		// held when its line was computed.
		addMsg("1b. less returns and allowances", l2);
		addMsg("1c.", l3);
		addMsg("2. Cost of Goods", l4);
		addMsg("3. Gross profit", l5);
		addMsg("4. Net gain (loss) from Form 4797", l6);
		addMsg("5. Other income", l7);
		addMsg("6. Total income(loss)", l8);


		addMsg("7. Compensation of Officers", l9);
		addMsg("8. Salaries and wages", l10);
		addMsg("9. Repairs and maintenance", l11);
		addMsg("10. Bad debts", l12);
		addMsg("11. Rents", l13);
		addMsg("12. Taxes and licenses", l14);
		addMsg("13. Interest", interest);
		addMsg("14. Depreciation", depreciation);
		addMsg("15. Depletion", l25);
		addMsg("16. Advertising", l26);
		addMsg("17. Pensions, profits sharing, etc", l27);
		addMsg("18. Employee benefit programs", l28);
		addMsg("19. Other deductions", l29);
		addMsg("20. Total deductions", l30);
		addMsg("21. Ordinary income (loss)", l31);

		addMsg("25. Tax Due", taxDue);
		addMsg("26. Overpayment", overpayment);
		addMsg("27. Refunded", refunded);


		if (B("rbF1120S_SCHA"))
		{

			addMsg("Schedule A Cost of Goods");
			addMsg("1. Inventory at the Beginning of year", l24);
			addMsg("2. Purchases less cost of items withdrawn for personal use", l23);
			addMsg("3. Cost of labor", l22);
			addMsg("4. Additional Sec 263A Costs", l21);
			addMsg("5. Other costs", l20);
			addMsg("6. Total", l19);
			addMsg("7. Inventory at end of year", l18);
			addMsg("8. Cost of goods sold", l17);


		}



		addMsg("Schedule L - Balance Sheets per Books");
		addMsg("15b. Total assets at beginging of year",mf1120s_3840);
		addMsg("15d. Total assets at end of year",mf1120s_3850);
		addMsg("27b. Total liabilities and capital at beginging of year",mf1120s_4140);
		addMsg("27d. Total liabilities and capital at end of year",mf1120s_4150);

		// The M-1 figures are shown only when end-of-year total assets reach 25,000; they are
		// computed either way.
		if (mf1120s_3850 >= 25000)
		{
			addMsg("Schedule M-1 Reconciliation");
			addMsg("1. Net income per books",l45);
			addMsg("2. Income included on K-1 Lines 1-7",l46);
			addMsg("3. Expenses",l50);
			addMsg("4.",l52);
			addMsg("5.",l49);
			addMsg("6.",l54);
			addMsg("7.",l55);
			addMsg("8. Net Income",l53);
		}
		addMsg("Schedule M-2 Analysis of Partners:");
		addMsg("1. Balance at beginning of Year",m2Beginning);
		addMsg("2. Ordinary income from page 1 line 21",l31b);
		addMsg("3. Other additions",m2OtherAdditions);
		addMsg("4. Loss from page 1 line 21",m2Loss);
		addMsg("5. Other reductions",m2OtherReductions);
		addMsg("6",m2Subtotal);
		addMsg("7. Distributions other than dividends",m2Distributions);
		addMsg("8. Balance at end of year",m2Ending);

	}

	//////FUNCTIONS////////////////////////////////////////////////////////

	String cCA12U(String inString)
	{
		// Returns the decimal UTF-16 code of the first character, so "A" gives "65"; an empty
		// input gives an empty string.
		if(inString.length() > 0)
		{
			char byte1;
			byte1 = inString.charAt(0);

			return (""+(int)byte1);
		}
		else
		{return "";
		}
	}
	String cCA13U(String inString)
	{
		// Same result as cCA12U for the same input.
		if(inString.length() > 0)
		{
			char byte1;
			byte1 = inString.charAt(0);

			return (""+(int)byte1);
		}
		else
		{return "";
		}
	}
	String cCA17U(String inString)
	{
		// Same result as cCA12U for the same input.
		if(inString.length() > 0)
		{
			char byte1;
			byte1 = inString.charAt(0);

			return (""+(int)byte1);
		}
		else
		{return "";
		}
	}
}
