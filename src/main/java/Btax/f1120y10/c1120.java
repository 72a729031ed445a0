/*
 * Recomputes a corporate income tax return kept in the keyed field store that calc supplies, and
 * reports problems and summary lines through the inherited addError and addMsg calls. docalc first
 * decides whether the simplified return is allowed, keeps the other-deductions statement in step
 * with its detail lines, and clears the reference flag on every Form 4562 row. It then fills the
 * preparer and Form 8453 defaults. After that it takes exactly one of three branches: Form 1120-H,
 * Form 1120-POL or the full Form 1120. Each branch runs attached forms through Sub or CallSub
 * before later lines read their totals, so the order of those calls matters. Depreciation rows
 * that no branch marked as referenced are deleted at the end, and CalcTax supplies the graduated
 * tax used by the POL and full branches.
 */
package Btax.f1120y10;

import Btax.base.calc;

import java.util.Date;

/**
 * The class declares no fields of its own. docalc works only through values and helpers inherited
 * from calc, including the tr and bt members that it uses but does not declare.
 */
public class c1120
        extends calc{

	/**
	 * Pads a number below 10 with one leading zero and returns any other number as plain text, so
	 * 7 gives "07" and 12 gives "12". A negative input also takes the first path, so -3 gives
	 * "0-3". The starting "00" is replaced on every path.
	 */
	public String ifix(int number){
		String val = "00";
		if (number < 10) {
			val = "0" + number;
		}
		else {
			val = "" + number;
		}
		return val;
	}
  /**
   * Runs the whole recalculation in one pass. Later steps read values that earlier steps wrote,
   * such as eligibility flags, sub-form totals and line amounts, so reordering blocks changes
   * results.
   */
  public void docalc(){
	  //1120I - the simplified return is not allowed when any of these lines or forms are used
	  boolean rbF1120I = B("rbF1120I");
	  if (rbF1120I) {
		  // A nonzero amount on any of these return lines rules out the simplified return. Only
		  // zero passes, so a negative amount disqualifies as well.
		  if (getLong("mF1120_0350") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0380") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0390") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0465") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0500") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0240") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0280") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0289") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0300") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0602") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0610") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0640") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0650") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0655") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0657") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_0680") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_1980") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2000") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2010") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2200") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2210") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2220") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2250") != 0) {
			  rbF1120I =false;
		  }
		  if (getLong("mF1120_2320") != 0) {
			  rbF1120I =false;
		  }
		  // Each attached form or schedule flag listed here also rules out the simplified return.
		  // Adding a new disqualifying form means adding one more line of the same shape.
		  if (B("rbF1120POL")) { rbF1120I =false; }
		  if (B("rbF1120_1900")) { rbF1120I =false; }
		  if (B("rbF1120_1960")) { rbF1120I =false; }
		  if (B("rbF1120_2580")) { rbF1120I =false; }
		  if (B("rbF3468")) { rbF1120I =false; }
		  if (B("rbF4136")) { rbF1120I =false; }
		  if (B("rbF4255")) { rbF1120I =false; }
		  if (B("rbF5884")) { rbF1120I =false; }
		  if (B("rbF6478")) { rbF1120I =false; }
		  if (B("rbF6765")) { rbF1120I =false; }
		  if (B("rbF8308")) { rbF1120I =false; }
		  if (B("rbF8586")) { rbF1120I =false; }
		  if (B("rbF8609A")) { rbF1120I =false; }
		  if (B("rbF8611")) { rbF1120I =false; }
		  if (B("rbF8820")) { rbF1120I =false; }
		  if (B("rbF8826")) { rbF1120I =false; }
		  if (B("rbF8827")) { rbF1120I =false; }
		  if (B("rbF8830")) { rbF1120I =false; }
		  if (B("rbF8834")) { rbF1120I =false; }
		  if (B("rbF8835")) { rbF1120I =false; }
		  if (B("rbF8844")) { rbF1120I =false; }
		  if (B("rbF8845")) { rbF1120I =false; }
		  if (B("rbF8846")) { rbF1120I =false; }
		  if (B("rbF8847")) { rbF1120I =false; }
		  if (B("rbF8860")) { rbF1120I =false; }
		  if (B("rbF8861")) { rbF1120I =false; }
		  if (B("rbF8864")) { rbF1120I =false; }
		  if (B("rbF8874")) { rbF1120I =false; }
		  if (B("rbF8881")) { rbF1120I =false; }
		  if (B("rbF8882")) { rbF1120I =false; }
		  if (B("rbF8896")) { rbF1120I =false; }
		  if (B("rbF8900")) { rbF1120I =false; }
		  if (B("rbF8906")) { rbF1120I =false; }
		  if (B("rbF8907")) { rbF1120I =false; }
		  if (B("rbF8908")) { rbF1120I =false; }
		  if (B("rbF8910")) { rbF1120I =false; }
		  if (B("rbF8911")) { rbF1120I =false; }
		  if (B("rbF8912")) { rbF1120I =false; }
		  if (B("rbF926")) { rbF1120I =false; }
		  if (B("rbF970")) { rbF1120I =false; }
		  if (B("rbF982")) { rbF1120I =false; }
		  if (B("rbFSCHF")) { rbF1120I =false; }
                  if (B("rbF1120N")) { rbF1120I =false; }
                  if (B("rbF2220")) { rbF1120I =false; }
                  if (B("rbF2439")) { rbF1120I =false; }
                  if (B("rbF4626")) { rbF1120I =false; }
                  if (B("rbF4684")) { rbF1120I =false; }
                  if (B("rbF4797")) { rbF1120I =false; }
                  if (B("rbF5471")) { rbF1120I =false; }
                  if (B("rbF5472")) { rbF1120I =false; }
                  if (B("rbF6252")) { rbF1120I =false; }
                  if (B("rbF6781")) { rbF1120I =false; }
                  if (B("rbF8082")) { rbF1120I =false; }
                  if (B("rbF8275")) { rbF1120I =false; }
                  if (B("rbF8275R")) { rbF1120I =false; }
                  if (B("rbF8594")) { rbF1120I =false; }
                  if (B("rbF8621")) { rbF1120I =false; }
                  if (B("rbF8697")) { rbF1120I =false; }
                  if (B("rbF8716")) { rbF1120I =false; }
                  if (B("rbF8824")) { rbF1120I =false; }
                  if (B("rbF8825")) { rbF1120I =false; }
                  if (B("rbF8833")) { rbF1120I =false; }
                  if (B("rbF8866")) { rbF1120I =false; }
                  if (B("rbF8873")) { rbF1120I =false; }
                  if (B("rbF8903")) { rbF1120I =false; }
	  }

	  // Because the checks above can only turn the flag off, a mismatch means the stored value
	  // asked for the simplified return but something disqualified it. The error is raised before
	  // the stored flag is overwritten with the computed result.
	  if (getBoolean("rbF1120I") != rbF1120I) {
		  addError("You are not eligible for the simplified","rbF1120I");
	  }
	  setBoolean("rbF1120I",rbF1120I);

	  // A value starting with "STM" names an attached statement. Its rows are stored under that
	  // key plus "d" and a row number for the description and "a" plus the row number for the
	  // amount.
	  String stmDest = getString("@F1120_0475");
    if (B("rbF1120I")){
    	setLong("mF1120_0470", getLongTotal("mF1120_", "0471,0472,0473,0474,0475,0476,0477,0478,0479"));
			// With a zero total the statement rows are blanked and the link is cleared. The next
			// pass will therefore need a new statement key if amounts appear.
			if (getLong("mF1120_0470") == 0) {
		    if (stmDest.startsWith("STM")) {
		    	// ss advances in step with i, so rows 1 to 19 get both their description and
		    	// amount blanked.
		    	int ss = 1;
		    	int i;
		    	for (i=1;i<20;i++) {
		    		setString(stmDest + "d"+i,"");
		    		setString(stmDest + "a"+(ss++),"");
		    	}
		    }
		    setString("@F1120_0475","");
			} else{
				if (stmDest.startsWith("STM")) {
				} else {
					// No statement is attached yet, so a new key is taken from getNextStmt and
					// stored, so later passes reuse it.
					stmDest = getNextStmt();
					setString("@F1120_0475",stmDest);
				}
		    int ss = 1;
		    long sum = 0;
		    int i;
		    // Only nonzero detail lines are copied, packed into consecutive rows. If just 0472 and
		    // 0476 hold amounts, they land in rows 1 and 2, each with its own description from the
		    // matching sF1120_047 line.
		    for (i=1;i<10;i++) {
					if (getLong("mF1120_047" + i) != 0) {
      		  setString(stmDest + "d"+ss,getString("sF1120_047" + i));
						sum += setLong(stmDest + "a"+(ss++),getLong("mF1120_047" + i));
					}
				}
		    // Blanks the nine rows after the last packed one, so rows left over from an earlier,
		    // longer list are cleared. With two packed rows, rows 3 to 11 are blanked.
		    for (i=1;i<10;i++) {
    		  setString(stmDest + "d"+ss,"");
    		  setString(stmDest + "a"+(ss++),"");
		    }
			}
	  	setLong("mF1120_2940",getLong("mF1120_2940B") + getLong("mF1120_2940D") + getLong("mF1120_2940F"));
			// A zero percentage is taken as unset and defaults to 100. An explicit entry of 0
			// therefore cannot be kept here.
			if (getDouble("fF1120K_0140") == 0) {
				setDouble("fF1120K_0140",100);
			}

			// Exactly one of the pair 2690 and 2695 is meant to be chosen. When neither is set,
			// 2690 is picked.
			if (!B("rbF1120_2690") && !B("rbF1120_2695")) {
				setBoolean("rbF1120_2690",true);
			}
			if (B("rbF1120_2695")) {  //if this is true, then 1120I is not allowed
				addError("You must file the full version of the 1120.","rbF1120_2695");
			}

			// This box is set on every simplified pass; nothing here clears it.
			setBoolean("rbF1120K_0175_0",true);

    } else {
			if (stmDest.startsWith("STM")) {
		    int ss = 1;
		    for (int i=1;i<10;i++) {
					setString("sF1120_047" + i,getString(stmDest + "d"+i));
					setLong("mF1120_047" + i,getLong(stmDest + "a"+(ss++)));
	      }
			}
  	}

  	int i=0;

  	// Clears the reference flag on every existing depreciation row, stepping from index 0 until a
  	// row has no rF4562_0020_ value. A branch below sets the flag again on the row it uses, and
  	// the pruning loops at the end delete rows whose flag stays false.
  	while (!isNull("rF4562_0020_"+i)) {
  		setBoolean("rbF4562_REF_"+i,false);
  		i++;
  	}

  	// rbF1120_PARENTF latches that the tr fields were already cleared, so the clearing happens
  	// once per time the box is checked. Unchecking resets the latch, so checking the box again
  	// triggers another clearing.
  	if (B("rbF1120_PARENT")) {  //refresh the projects when it is checked
  		if (!B("rbF1120_PARENTF")) {
        tr.setField("spid","");
        tr.setField("sstatus","");
        tr.setField("oldspid","");
        setBoolean("rbF1120_PARENTF",true);
  		}
  	} else {
  		setBoolean("rbF1120_PARENTF",false);
  	}

  	// The same once-per-check latch, applied to rbF851 through rbF851F.
  	if (B("rbF851")) {  //refresh the projects when it is checked
  		if (!B("rbF851F")) {
        tr.setField("spid","");
        tr.setField("sstatus","");
        tr.setField("oldspid","");
        setBoolean("rbF851F",true);
  		}
  	} else {
  		setBoolean("rbF851F",false);
  	}

  	// With the preparer box on, the preparer fields are filled from the values setPrep looks up
  	// under each named key. The EIN is blanked instead of filled when rbFPREP_0831 is set.
  	if (B("rbFPREP")) {
  		setPrep("ssnFPREP_0810","ssnptin");
  		setPrep("rFPREP_0820","prepname");
  		setPrep("rFPREP_0821","firmname");
  		if (B("rbFPREP_0831")) {
  			setString("einFPREP_0830","");
  		}else{
  			setPrep("einFPREP_0830","ein");
  		}
  		setPrep("rFPREP_0840","address");
  		setPrep("rFPREP_0843","city");
  		setPrep("stateFPREP_0844","state");
  		setPrep("zipFPREP_0844","zip");
  		setPrep("telFPREP_0855","telephone");
  	}else{
    	// With the preparer box off, the listed preparer fields are emptied. rFPREP_0821 is not
    	// among them.
    	setString("ssnFPREP_0810","");
    	setString("rFPREP_0820","");
    	setString("einFPREP_0830","");
    	setString("rFPREP_0840","");
    	setString("rFPREP_0843","");
    	setString("stateFPREP_0844","");
    	setString("zipFPREP_0844","");
    	setString("telFPREP_0855","");
  	}


	// Any exception from reading or comparing the filing date is discarded, so a bad date never
	// stops the rest of the calculation. Dates before the first cutoff or after the second produce
	// an error on dF1120_0020, and dates in between pass.
	try {
		Object date12312009=null;
		Date T=null;
	    if ((T=getDate("dF1120_0020")) != null) {
			  if (T.before(new Date("12/15/2010"))) {
					addError("You must file a Tax Year 2009 return","dF1120_0020");
				}
			  if (T.after(new Date("12/15/2011"))) {
					addError("You must file a Tax Year 2010 return","dF1120_0020");
				}
	    }
	} catch (Exception e){
	}


  	// The preparer EIN is required only when a preparer name is entered and rbFPREP_0831 is not
  	// set.
  	if (!isEmpty("rFPREP_0820")) {
  		if (!B("rbFPREP_0831")) {
  			if (isEmpty("einFPREP_0830")) {
  				addError("This is required","einFPREP_0830");
  			}
  		}
  	}
 		// Clears the description rows of the statement linked at 2545, starting at row 0 and
 		// stopping at the first empty one, then removes the link. Only "d" rows are cleared here,
 		// not amounts.
 		String stmShareholder_0475 = getString("@F1120_2545");
  	if (stmShareholder_0475.startsWith("STM")) {
  		i=0;
  		while (!getString(stmShareholder_0475+"d"+i).equalsIgnoreCase("") ) {
    		setString(stmShareholder_0475+"d"+(i++),"");
  		}
    	setString("@F1120_2545","");
    }


		// Keeps the first two characters of sF8453_2010. Padding with spaces first means
		// substring(0,2) cannot fail on a short value: "A" becomes "A  ", then "A ", then "A"
		// after trim, and an empty value becomes "".
		setString("chF8453_2010",(getString("sF8453_2010") +"   ").substring(0,2).trim());

    // Each 8453 field is filled only while it is null, so values the user typed survive later
    // passes. The source is the preparer fields when rbFPREP is set and the company fields
    // otherwise.
    if (B("rbFPREP")) {
    	if (isNull("einF8453_0100")) {setString("einF8453_0100",getString("einFPREP_0830"));}
    	if (isNull("ssnF8453_0120")) {setString("ssnF8453_0120",getString("ssnFPREP_0810"));}
    	if (isNull("rF8453_0040")) {setString("rF8453_0040",getString("rFPREP_0820"));}
    	if (isNull("rF8453_0050")) {setString("rF8453_0050",getString("rFPREP_0840"));}
    	if (isNull("rF8453_0060")) {setString("rF8453_0060",getString("rFPREP_0843"));}
    	if (isNull("stateF8453_0070")) {setString("stateF8453_0070",getString("stateFPREP_0844"));}
    	if (isNull("zipF8453_0070")) {setString("zipF8453_0070",getString("zipFPREP_0844"));}
    	if (isNull("telF8453_0110")) {setString("telF8453_0110",getString("telFPREP_0855"));}
    	if (isNull("sFPREP_9140")) {setString("sFPREP_9140",getString("rEMAIL"));}
    } else {
    	if (isNull("einF8453_0100")) {setString("einF8453_0100",getString("einCOID"));}
    	if (isNull("rF8453_0040")) {setString("rF8453_0040",getString("rCONAME"));}
    	if (isNull("rF8453_0050")) {setString("rF8453_0050",getString("rCOADD1"));}
    	if (isNull("rF8453_0060")) {setString("rF8453_0060",getString("rCOCITY"));}
    	if (isNull("stateF8453_0070")) {setString("stateF8453_0070",getString("stateCOSTZ"));}
    	if (isNull("zipF8453_0070")) {setString("zipF8453_0070",getString("zipCOSTZ"));}
    	if (isNull("telF8453_0110")) {setString("telF8453_0110",getString("telCOTEL"));}
    }
    // The date defaults to the current date only the first time, while the field is still null.
    if (isNull("dFPREP_9150")) { setDate("dFPREP_9150",new java.util.Date());}

    // When rbF8453_9020 is not set, 9030 is set. Nothing here clears 9030 when 9020 is set.
    if (!B("rbF8453_9020")) { setBoolean("rbF8453_9030",true);}
    if (isNull("telF8453_9080")) { setString("telF8453_9080",getString("telCOTEL"));}
    if (isNull("rF8453_9100")) { setString("rF8453_9100",getString("rEMAIL"));}

    setBoolean("rbF1120A",false);
    // Branch order gives 1120-H priority over 1120-POL, and the full 1120 is the fallback. A
    // return with both H and POL flags set is computed as 1120-H.
    if (B("rbF1120H")) {
      addTitle("Form 1120-H - U.S. Income Tax Return for Homeowners Associations");

  	  long rfline1 = getLong("mF1120_0240");
  	  long rfline2 = getLong("mF1120_0250");
  	  long rfline3 = getLong("mF1120_0260");
  	  long rfline4 = getLong("mF1120_0270");
  	  long rfline5 = setLong("mF1120_0280",0);
  	  long rfline6 = 0;
  	  // The pattern used for every attached form: when its rb box is set, Sub runs that form's
  	  // calculation. Otherwise its P flag is cleared so later reads of that flag see the form as
  	  // absent.
  	  if (B("rbF2439")) {
  	    Sub("Btax.f2439y10.c2439");
  	  } else {
  	    setBoolean("P2439",false);
  	  }
  	  if (B("rbF6252")) {
  	    Sub("6252");
  	  } else {
  	    setBoolean("P6252",false);
  	  }
  	  if (B("rbF8824")) {
  	    Sub("8824");
  	  } else {
  	    setBoolean("P8824",false);
  	  }
  	  if (B("rbF4684")) {
  	    Sub("Btax.f4684y10.c4684");
  	  }
  	  if (B("P4684")) {
  	    rfline6 = rfline6 + getLong("mF4684_0450");
  	  } else {
  	    setBoolean("P4684",false);
  	  }
  	  if (B("rbF4797")) {
  	    Sub("4797");
  	    rfline6 = rfline6 + getLong("mF4797_1340");
  	  } else {
  	    setBoolean("P4797",false);
  	  }
  	  if (B("rbFSCHD")) {
  	    Sub("1120_schedule_d");
  	    rfline5 = setLong("mF1120_0280",getLong("mFSCHD_0980")) ;
  	  } else {
  	    setBoolean("PSCHD",false);
  	  }
  	  rfline6 = setLong("mF1120_0290",rfline6);
  	  long rfline7 = getLong("mF1120_0300");
  	  long rfline8 = setLong("mF1120_0310",
  	                            rfline1
  	                            + rfline2
  	                            + rfline3
  	                            + rfline4
  	                            + rfline5
  	                            + rfline6
  	                            + rfline7);
  	  long rfline9 = getLong("mF1120_0330");
  	  long rfline10 = getLong("mF1120_0340");
  	  long rfline11 = nErrGetLong("mF1120_0360");
  	  long rfline12 = getLong("mF1120_0370");
  	  long rfline13 = nErrGetLong("mF1120_0380");
  	  if (B("rbF4562")) {
  	    Sub("4562");
  	  } else {
  	    setBoolean("P4562",false);
  	  }
  	  if (B("P4562")) {
	    	int i4562 = find4562("Form 1120-H Page 1 Line 14,");
	    	if (i4562 >=0) {
		    	setBoolean("rbF4562_REF_"+i4562,true);
  	      setLong("mF1120_0400",getLong("mF4562_0770_"+i4562));
  		  }
  	  }
  	  long rfline14 = getLong("mF1120_0400");
  	  long rfline15 = getLong("mF1120_0470");
  	  long rfline16 = setLong("mF1120_0480",
  	                                rfline9
  	                                + rfline10
  	                                + rfline11
  	                                + rfline12
  	                                + rfline13
  	                                + rfline14
  	                                + rfline15);
  	  long rfline17 = setLong("mF1120_0490",
  	                                rfline8
  												  - rfline16);
  	  long rfline18 = 100;
  	  long rfline19 = rfline17 - rfline18;
  	  if (rfline19 < 0) {
  	      rfline19 = 0;
  	  }
  	  rfline19 = setLong("mF1120_0530",rfline19);

  	  long rfline20 = (long) (rfline19 * .30) ;
  	  if (B("rbF1120_5130")) {
	      rfline20 = (long) (rfline19 * .32 );
  	  }
  	  rfline20 = nsetLong("mF1120_1970",rfline20);
  	  long rfline21 = getLong("mF1120_2230");
  	  long rfline22 = setLong("mF1120_0550",
  	                           rfline20
  	                           - rfline21);
  	  long rfline23 = setLong("mF1120_0620",
  	                           getLong("mF1120_0560")
  	                           + nErrGetLong("mF1120_0600")
  	                           );

  	  long rfline23a = getLong("mF1120_0630");
  	  long rfline23b = getLong("mF1120_0640");
  	  if (B("rbF4136")) {
    	    Sub("Btax.f4136y10.c4136");
  	  } else {
  	      setBoolean("P4136",false);
  	  }
  	  long rfline23c = setLong("mF1120_0650", B("P4136") ? getLong("mF4136_4360"):0);
  	  long rfline23d = setLong("mF1120_0660",
  	                           rfline23a
  	                           + rfline23b
  	                           + rfline23c
  	                           + rfline23
  	                           );

  	  long rfline24;
  	  long rfline25;
  	  long rfline26;
  	  if (rfline23d < rfline22) {
  	      rfline24 = setLong("mF1120_0690",
  	                                  rfline22
  	                                  - rfline23d);
	        rfline25 = setLong("mF1120_0700",0);
	        rfline26 = nsetLong("mF1120_0720",0);
  	  } else {
  	      rfline24 = setLong("mF1120_0690",0);
	        rfline25 = setLong("mF1120_0700",
                                rfline23d
                                - rfline22);
	        rfline26 = nsetLong("mF1120_0720",
                            rfline25
                            - getLong("mF1120_0710"));
  	  }
      // The summary lists the computed line values in form order for display.
      addMsg("1. Dividends",rfline1);
      addMsg("2. Taxable Interest",rfline2);
      addMsg("3. Gross Rents",rfline3);
      addMsg("4. Gross Royalties",rfline4);
  	  addMsg("5. Capital Gain net income",rfline5);
  	  addMsg("6. Net gain or (loss) from Form 4797 Part II",rfline6);
  	  addMsg("7. Other income",rfline7);
  	  addMsg("8. Total Income",rfline8);
  	  addMsg("9. Salaries and wages",rfline9);
  	  addMsg("10. Repairs and maintenance",rfline10);
  	  addMsg("11. Rent",rfline11);
  	  addMsg("12. Taxes and licenses",rfline12);
  	  addMsg("13. Interest",rfline13);
  	  addMsg("14. Depreciation",rfline14);
  	  addMsg("15. Other deductions",rfline15);
  	  addMsg("16. Total deductions",rfline16);
  	  addMsg("17. Taxable Income before specific deduction",rfline17);
  	  addMsg("18. Specific deduction of $100",rfline18);
  	  addMsg("19. Taxable Income",rfline19);
  	  addMsg("20. Tenative Tax",rfline20);
  	  addMsg("21. Tax Credits",rfline21);
  	  addMsg("22. Total Tax",rfline22);
  	  addMsg("23g. Payments",rfline23d);
  	  addMsg("24. Tax due",rfline24);
  	  addMsg("25. Overpayment",rfline25);
  	  addMsg("26. Refunded",rfline26);
    } else if (B("rbF1120POL")) { /////// Form 1120POL
  	  // The simplified flag is forced off in this branch whatever the eligibility checks decided.
  	  setBoolean("rbF1120I",false);
      addTitle("Form 1120 - U.S. Corporation Income Tax Return");
  	  long rfline1 = getLong("mF1120_0240");
  	  long rfline2 = getLong("mF1120_0250");
  	  if (B("rbF8825")) {
  	    Sub("8825");
  	  } else {
  	    setBoolean("P8825",false);
  	  }
  	  if (B("P8825")) {
  	      setLong("mF1120_0260",getLong("mF8825_0910"));
  	  }
  	  long rfline3 = getLong("mF1120_0260");
  	  long rfline4 = getLong("mF1120_0270");
  	  long rfline5 = setLong("mF1120_0280",0);
  	  long rfline6 = 0;
  	  if (B("rbF2439")) {
  	    Sub("Btax.f2439y10.c2439");
  	  } else {
  	    setBoolean("P2439",false);
  	  }
  	  if (B("rbF6252")) {
  	    Sub("6252");
  	  } else {
  	    setBoolean("P6252",false);
  	  }
  	  if (B("rbF8824")) {
  	    Sub("8824");
  	  } else {
  	    setBoolean("P8824",false);
  	  }
  	  if (B("rbF4684")) {
  	    Sub("Btax.f4684y10.c4684");
  	  }
  	  if (B("P4684")) {
  	    rfline6 = rfline6 + getLong("mF4684_0450");
  	  } else {
  	    setBoolean("P4684",false);
  	  }
  	  if (B("rbF4797")) {
  	    Sub("4797");
  	    rfline6 = rfline6 + getLong("mF4797_1340");
  	  } else {
  	    setBoolean("P4797",false);
  	  }
  	  if (B("rbFSCHD")) {
  	    Sub("1120_schedule_d");
  	    rfline5 = nsetLong("mF1120_0280",getLong("mFSCHD_0980")) ;
  	  } else {
  	    setBoolean("PSCHD",false);
  	  }
  	  rfline6 = setLong("mF1120_0290",rfline6);
  	  long rfline7 = getLong("mF1120_0300");
  	  long rfline8 = setLong("mF1120_0310",
  	                            rfline1
  	                            + rfline2
  	                            + rfline3
  	                            + rfline4
  	                            + rfline5
  	                            + rfline6
  	                            + rfline7);
  	  long rfline9 = getLong("mF1120_0330");
  	  long rfline10 = getLong("mF1120_0340");
           long rfline11 = nErrGetLong("mF1120_0360");

  	  long rfline12 = getLong("mF1120_0370");
           long rfline13 = nErrGetLong("mF1120_0380");

  	  if (B("rbF4562")) {
  	    Sub("4562");
  	  } else {
  	    setBoolean("P4562",false);
  	  }

  	  if (B("P4562")) {
	    	int i4562 = find4562("Form 1120 POL Page 1 Line 14,");
	    	if (i4562 >=0) {
		    	setBoolean("rbF4562_REF_"+i4562,true);
				// Besides marking the row referenced, the row gets the data path where this
				// depreciation belongs, and its 0002 value is blanked.
				setString("sF4562_0001_" + i4562, "/Return/ReturnData/IRS1120POL/Depreciation");
				setString("sF4562_0002_" + i4562, "");
  	      setLong("mF1120_0400",getLong("mF4562_0770_"+i4562));
  		  }
  	  }

  	  long rfline14 = getLong("mF1120_0400");
  	  long rfline15 = getLong("mF1120_0470");
  	  long rfline16 = setLong("mF1120_0480",
  	                                rfline9
  	                                + rfline10
  	                                + rfline11
  	                                + rfline12
  	                                + rfline13
  	                                + rfline14
  	                                + rfline15);
	  long rfline17a = getLong("mF1120_5140");
	  long rfline17b = getLong("mF1120_5150");
	  long rfline17c;
	  if (rfline17a == 0 && rfline17b == 0) {
	  	  rfline17c = setLong("mF1120_5160",
		                                rfline8
		  												  - rfline16);
	  }else{
	  	  rfline17c = setLong("mF1120_5160",
		                                 Math.min(rfline17a,rfline17b));
	  }
	  long rfline18 = getLong("mF1120_5170");
	  long rfline19 = setLong("mF1120_0530",
	                                rfline17c
												  - rfline18);

	  long rfline20;
	  if (!B("rbF1120_5120") &&
              !B("rbF1120_5130") &&
              !B("rbF1120_5110")
              ) { //tax structure
	      rfline20 = nsetLong("mF1120_1970",rfline19 * .35) ;
	  }else{
	      rfline20 = nsetLong("mF1120_1970",CalcTax(rfline19)) ;
	  }
  	  long rfline21 = getLong("mF1120_2230");
  	  long rfline22 = setLong("mF1120_0550",
  	                           rfline20
  	                           - rfline21);

	  long rfline23a = getLong("mF1120_0630");
  	  long rfline23b = getLong("mF1120_0640");
  	  if (B("rbF4136")) {
    	    Sub("Btax.f4136y10.c4136");
  	  } else {
  	      setBoolean("P4136",false);
  	  }
  	  long rfline23c = setLong("mF1120_0650", B("P4136") ? getLong("mF4136_4360"):0);
  	  long rfline23d = setLong("mF1120_0660",
  	                           rfline23a
  	                           + rfline23b
                                   + rfline23c
  	                           );

  	  // Both differences are computed and each is floored at zero, so at most one of tax due and
  	  // overpayment is positive, and both are zero when tax equals payments.
  	  long rfline24 = setLong("mF1120_0690",
							       rfline22
					              - rfline23d);
  	  if (rfline24 < 0 ) {
        rfline24 = setLong("mF1120_0690", 0);
  	  }
	  long rfline25 = setLong("mF1120_0700",
	                           rfline23d
	                           - rfline22);
  	  if (rfline25 < 0 ) {
        rfline25 = setLong("mF1120_0700", 0);
  	  }
	  setString("sF1120_5080",getString("rF1120_5082"));  //print name of controlled entity next to 17 table

      addMsg("1. Dividends",rfline1);
      addMsg("2. Interest",rfline2);
      addMsg("3. Gross rents",rfline3);
      addMsg("4. Gross royalties",rfline4);
  	  addMsg("5. Capital gain net income",rfline5);
  	  addMsg("6. Net gain or (loss) from Form 4797, Part II, line 18",rfline6);
  	  addMsg("7. Other income and nonexempt function expenditures",rfline7);
  	  addMsg("8. Total income",rfline8);
  	  addMsg("9. Salaries and wages",rfline9);
  	  addMsg("10. Repairs and maintenance",rfline10);
  	  addMsg("11. Rents",rfline11);
  	  addMsg("12. Taxes and licenses",rfline12);
  	  addMsg("13. Interest",rfline13);
  	  addMsg("14. Depreciation",rfline14);
  	  addMsg("15. Other deductions",rfline15);
  	  addMsg("16. Total deductions",rfline16);
  	  addMsg("17a. Amount of net investment income",rfline17a);
  	  addMsg("17b. Aggregate amount expended for an exempt function",rfline17b);
  	  addMsg("17c.",rfline17c);
  	  addMsg("18. Specific deduction of $100 ",rfline18);
  	  addMsg("19. Taxable",rfline19);
  	  addMsg("20. Income tax",rfline20);
  	  addMsg("21. Tax credits",rfline21);
  	  addMsg("22. Total tax",rfline22);
  	  addMsg("23a. Tax deposited with Form 7004",rfline23a);
  	  addMsg("23b. Credit for tax paid on undistributed capital gains",rfline23b);
  	  addMsg("23c. Credit for Federal tax on fuels",rfline23c);
	  addMsg("23d. Total",rfline23d);
  	  addMsg("24. Tax due",rfline24);
  	  addMsg("25. Overpayment",rfline25);

    } else { //1120
      // Any of these conditions clears rbF1120A: receipts, total income or 0150 at 500,000 or
      // more, 1250 differing from 1540, a positive 1980, or any listed box set. A nonzero 0150A
      // first replaces 0150.
      if (B("rbF1120A")) {
    	  if (nErrGetLong("mF1120_0190") >= 500000) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (getLong("mF1120_0310") >= 500000) {
    		  setBoolean("rbF1120A",false);
    	  }
        if (getLong("mF1120_0150A") != 0) {
        		setLong("mF1120_0150",getLong("mF1120_0150A"));
        }

    	  if (getLong("mF1120_0150") >= 500000) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (getLong("mF1120_1250") != getLong("mF1120_1540")) {
    		  setBoolean("rbF1120A",false);
    	  }

          if (nErrGetLong("mF1120_1980") > 0 ) {
        	  setBoolean("rbF1120A",false);
          }

    	  if (B("rbF1120_1900")) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (B("rbF1120_0120")) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (B("rbF1120_0110")) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (B("rbF1120_0170")) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (B("rbF1120_2660")) {
    		  setBoolean("rbF1120A",false);
    	  }
    	  if (B("rbF1120_2580")) {
    		  setBoolean("rbF1120A",false);
    	  }
      }

      addTitle("Form 1120 - U.S. Corporation Income Tax Return");

      // Any exception in the rollover or signature checks below skips the rest of this block
      // silently, and the calculation resumes with Form 970.
      try {
      // Runs once: while rbF1120_2010 is false, each value is copied from its source field into
      // its partner field, then the sources are zeroed, and finally the flag is set so later
      // passes skip this block. Copying must happen before zeroing, or zeros would be carried.
      if (!getBoolean("rbF1120_2010")) {

    	  setBoolean("rbF8453_0006",false);
    	  setBoolean("rbF8453_0007",false);


         setLong("mF1120_3400",getLong("mF1120_3410"));
         setLong("mF1120_3420",getLong("mF1120_3430"));
         setLong("mF1120_3440",getLong("mF1120_3460"));
         setLong("mF1120_3450",getLong("mF1120_3470"));
         setLong("mF1120_3480",getLong("mF1120_3490"));
         setLong("mF1120_3500",getLong("mF1120_3510"));
         setLong("mF1120_3520",getLong("mF1120_3530"));
         setLong("mF1120_3540",getLong("mF1120_3550"));
         setLong("mF1120_3560",getLong("mF1120_3570"));
         setLong("mF1120_3580",getLong("mF1120_3590"));
         setLong("mF1120_3600",getLong("mF1120_3610"));
         setLong("mF1120_3620",getLong("mF1120_3630"));
         setLong("mF1120_3640",getLong("mF1120_3660"));
         setLong("mF1120_3650",getLong("mF1120_3670"));
         setLong("mF1120_3680",getLong("mF1120_3690"));
         setLong("mF1120_3700",getLong("mF1120_3720"));
         setLong("mF1120_3710",getLong("mF1120_3730"));
         setLong("mF1120_3740",getLong("mF1120_3750"));
         setLong("mF1120_3760",getLong("mF1120_3770"));
         setLong("mF1120_3780",getLong("mF1120_3800"));
         setLong("mF1120_3790",getLong("mF1120_3810"));
         setLong("mF1120_3820",getLong("mF1120_3830"));
         setLong("mF1120_3840",getLong("mF1120_3850"));
         setLong("mF1120_3860",getLong("mF1120_3870"));
         setLong("mF1120_3880",getLong("mF1120_3890"));
         setLong("mF1120_3900",getLong("mF1120_3910"));
         setLong("mF1120_3920",getLong("mF1120_3930"));
         setLong("mF1120_3940",getLong("mF1120_3950"));
         setLong("mF1120_3960",getLong("mF1120_3970"));
         setLong("mF1120_3980",getLong("mF1120_3990"));
         setLong("mF1120_4000",getLong("mF1120_4020"));
         setLong("mF1120_4010",getLong("mF1120_4030"));
         setLong("mF1120_4040",getLong("mF1120_4050"));
         setLong("mF1120_4060",getLong("mF1120_4070"));
         setLong("mF1120_4080",getLong("mF1120_4090"));
         setLong("mF1120_4100",getLong("mF1120_4110"));
         setLong("mF1120_4120",getLong("mF1120_4130"));
         setLong("mF1120_4140",getLong("mF1120_4150"));


         setLong("mF1120_3410",0);
         setLong("mF1120_3430",0);
         setLong("mF1120_3460",0);
         setLong("mF1120_3470",0);
         setLong("mF1120_3490",0);
         setLong("mF1120_3510",0);
         setLong("mF1120_3530",0);
         setLong("mF1120_3550",0);
         setLong("mF1120_3570",0);
         setLong("mF1120_3590",0);
         setLong("mF1120_3610",0);
         setLong("mF1120_3630",0);
         setLong("mF1120_3660",0);
         setLong("mF1120_3670",0);
         setLong("mF1120_3690",0);
         setLong("mF1120_3720",0);
         setLong("mF1120_3730",0);
         setLong("mF1120_3750",0);
         setLong("mF1120_3770",0);
         setLong("mF1120_3800",0);
         setLong("mF1120_3810",0);
         setLong("mF1120_3830",0);
         setLong("mF1120_3850",0);
         setLong("mF1120_3870",0);
         setLong("mF1120_3890",0);
         setLong("mF1120_3910",0);
         setLong("mF1120_3930",0);
         setLong("mF1120_3950",0);
         setLong("mF1120_3970",0);
         setLong("mF1120_3990",     0);
         setLong("mF1120_4020",0);
         setLong("mF1120_4030",0);
         setLong("mF1120_4050",0);
         setLong("mF1120_4070",0);
         setLong("mF1120_4090",0);
         setLong("mF1120_4110",0);
         setLong("mF1120_4130",0);
         setLong("mF1120_4150",0);

         // The same copy-then-zero order applies to 4410 into 4320 and 1110 into 1050. Two 8827
         // values are copied from 4626 and 8827 fields before removeStmts runs.
         setLong("mF1120_4320",getLong("mF1120_4410"));
         setLong("mF1120_4410",0);

         nsetLong("mF1120_1050",getLong("mF1120_1110"));
         setLong("mF1120_1110",0);
         setLong("mF8827_0100",getLong("mF4626_0360"));
         setLong("mF8827_0110",getLong("mF8827_0180"));
         removeStmts();

     	 setBoolean("rbF1120_2010",true);

      }
      // sF1120_2521 holds "FOREIGNUS" only when the foreign-owner box is set and no EIN was
      // entered for that owner; otherwise it is blanked.
      if (B("rbF1120_2525") && isEmpty("einF1120_2520")) { //has foreign owner
          setString("sF1120_2521", "FOREIGNUS");
      }else{
          setString("sF1120_2521", "");
      }
      if (B("rbF1120_2590")) {
			setString("sF1120_2610", "");
      }

     // Removes every dash from the EIN, one per loop pass, so "12-34" becomes "1234". An EIN
     // without dashes passes through unchanged.
     String stmOrigEIN = getString("einF1120_0040"); //strip dash
     int iii;
     String einPrefix;
     while ((iii = stmOrigEIN.indexOf("-")) != -1) {
         einPrefix = stmOrigEIN.substring(0, iii);
         stmOrigEIN = einPrefix + "" + stmOrigEIN.substring(iii + 1);
     }
     setString("sF1120_9200", stmOrigEIN);

     // A blank filer type defaults to "OnlineFiler". Online filers must leave the EFIN blank, and
     // other filer types need exactly six characters with a nonzero getInt value.
     if (getString("sF1120_9050").equalsIgnoreCase("")) {
    	 setString("sF1120_9050", "OnlineFiler");
     }
     if (getString("sF1120_9050").equalsIgnoreCase("OnlineFiler")) {
    	 if (!getString("sF1120_9040").equalsIgnoreCase("")) {
    		 addError("No EFIN required for online filers", "sF1120_9040");
    	 }
     }else{
    	 if (getString("sF1120_9040").length() != 6 || getInt("sF1120_9040") == 0) {
    		 addError("Invalid EFIN", "sF1120_9040");
    	 }
     }

	 // The length check counts every character, so a number with spaces or punctuation fails even
	 // with ten digits.
	 if (getString("telF1120_9080").length() != 10) {
		 addError("Phone number must be 10 digits", "telF1120_9080");
	 }
	 if (getString("dF1120_9090").equalsIgnoreCase("")) {
		 setDate("dF1120_9090", new Date());
	 }

	 // With a paid preparer, the name defaults from 0780, and one of the two SSN fields and field
	 // 9140 are required. The phone is copied from the preparer profile when blank, or else must
	 // be 10 characters, and the date defaults to today.
	 if (B("rbFPREP")) {  //paid preparer
		 if (getString("sF1120_9110").equalsIgnoreCase("")) {
			 setString("sF1120_9110", getString("rF1120_0780"));

		 }
		 if (getString("ssnF1120_9120").equalsIgnoreCase("") && getString("ssnF1120_9130").equalsIgnoreCase("")) {
			 addError("Required with paid preparer", "ssnF1120_9120");
		 }
		 if (getString("sF1120_9140").equalsIgnoreCase("")) {
			 addError("Required with paid preparer", "sF1120_9140");
		 }
		 if (getString("telF1120_0855").equalsIgnoreCase("")) {
			 setString("telF1120_0855", getString("telFPREP_0855"));
		 }else{
			 if (getString("telF1120_0855").length() != 10) {
				 addError("Phone number must be 10 digits", "telF1120_0855");
			 }
		 }
		 if (getString("dF1120_9150").equalsIgnoreCase("")) {
			 setDate("dF1120_9150", new Date());
		 }

	 }else {
		 // Without a paid preparer, each preparer signature field must be empty. Nothing is
		 // cleared automatically; an error is raised instead.
		 if (!getString("sF1120_9110").equalsIgnoreCase("")) {
			 addError("Must be blank with no paid preparer", "sF1120_9110");
		 }
		 if (!getString("ssnF1120_9120").equalsIgnoreCase("")) {
			 addError("Must be blank with no paid preparer", "ssnF1120_9120");
		 }
		 if (!getString("ssnF1120_9130").equalsIgnoreCase("")) {
			 addError("Must be blank with no paid preparer", "ssnF1120_9130");
		 }
		 if (!getString("sF1120_9140").equalsIgnoreCase("")) {
			 addError("Must be blank with no paid preparer", "sF1120_9140");
		 }
		 if (!getString("telF1120_0855").equalsIgnoreCase("")) {
			 addError("Must be blank with no paid preparer", "telF1120_0855");
		 }
		 if (!getString("dF1120_9150").equalsIgnoreCase("")) {
			 addError("Must be blank with no paid preparer", "dF1120_9150");
		 }
	 }

	 } catch (Exception e){
	 }
     // rbF1120_1180 mirrors P970 after Form 970 runs or is cleared, so the box tracks whether that
     // form is present.
     if (B("rbF970")) { //extra LIFO calculation
    	 Sub("Btax.f970y10.c970");
     } else {
   		setBoolean("P970",false);
   	 }

     //rb code that LIFO Method was used for inventory
     setBoolean("rbF1120_1180",B("P970"));
     long rfline1a = nErrGetLong("mF1120_0190");
     long rfline1b = getLong("mF1120_0200");
     long rfline1c = setLong("mF1120_0210",
                              rfline1a - rfline1b);
     // With Schedule A on, 1080 totals rows 0 to 7 of the AL4 0530 amounts. 1100 totals five lines
     // and 1120 is 1100 less 1110, so 1100 of 12,000 and 1110 of 2,000 give 10,000. Without
     // Schedule A the stored 1120 is used unchanged.
     if (B("rbF1120_SCHA")){
    	 setLong("mF1120_1080",getLongTotal("mF1120AL4_0530_", "0,1,2,3,4,5,6,7"));

         setLong("mF1120_1120", setLong("mF1120_1100",
                                       getLongTotal("mF1120_", "1050,1060,1070,1080,1090")) -
                     getLong("mF1120_1110"));
     }
     long rfline2 = setLong("mF1120_0220",getLong("mF1120_1120"));
     if (rfline2 != 0 && !B("rbF1120_SCHA")) {
        addError("You must check the Schedule A Box", "mF1120_0220");
     }

     long rfline3 = setLong("mF1120_0230",rfline1c - rfline2);
     // Each dividend line gets a fixed share as its special deduction, truncated by the cast. For
     // example, 70 percent of 1,001 gives 700. 1400 totals the deductions, 1530 totals the
     // dividends and 1540 totals the special deductions.
     if (B("rbFSCHC")) {
       setLong("mF1120_1250", (long)(.70 * getLong("mF1120_1240")));
       setLong("mF1120_1270", (long)(.80 * getLong("mF1120_1260")));
       setLong("mF1120_1290", (long)(.70 * getLong("mF1120_1280")));
       setLong("mF1120_1310", (long)(.42 * getLong("mF1120_1300")));
       setLong("mF1120_1330", (long)(.48 * getLong("mF1120_1320")));
       setLong("mF1120_1350", (long)(.70 * getLong("mF1120_1340")));
       setLong("mF1120_1370", (long)(.80 * getLong("mF1120_1360")));
       setLong("mF1120_1390", getLong("mF1120_1380"));
       setLong("mF1120_1400", getLongTotal("mF1120_", "1250,1270,1290,1310,1330,1350,1370,1390"));
       setLong("mF1120_1420", getLong("mF1120_1410"));
       setLong("mF1120_1440", getLong("mF1120_1430"));
       setLong("mF1120_1460", getLong("mF1120_1450"));
       setLong("mF1120_1530", getLongTotal("mF1120_", "1240,1260,1280,1300,1320,1340,1360,1380,1410,1430,1450,1470,1480,1490,1500,1510"));
       setLong("mF1120_1540", getLongTotal("mF1120_", "1400,1420,1440,1460,1520"));
     }

     long rfline4 = setLong("mF1120_0240",getLong("mF1120_1530"));
     long rfline5 = getLong("mF1120_0250");
     if (B("rbF8825")) {
  	    Sub("8825");
  	 } else {
  	    setBoolean("P8825",false);
  	 }
  	 // In this branch rents are zeroed when Form 8825 is absent, so a typed 0260 does not survive.
  	 if (B("P8825")) {
  	      setLong("mF1120_0260",getLong("mF8825_0910"));
  	 } else {
  	      setLong("mF1120_0260",0);
  	 }

  	 long rfline6 = getLong("mF1120_0260");
  	 long rfline7 = getLong("mF1120_0270");

     long rfline8;
     long rfline9;
  	 rfline8 = rfline9 = 0;

  	 if (B("rbF2439")) {  //this form is attached to the return
  	    Sub("Btax.f2439y10.c2439");
  	 } else {
  	    setBoolean("P2439",false);
  	 }
  	 if (B("rbF6252")) {  //this form is attached to the return
  	    Sub("6252");
  	 } else {
  	    setBoolean("P6252",false);
  	 }
  	  if (B("rbF8824")) {
  	    Sub("8824");
  	  } else {
  	    setBoolean("P8824",false);
  	  }
  	  if (B("rbF4684")) {
  	    Sub("Btax.f4684y10.c4684");
  	  } else {
  	    setBoolean("P4684",false);
  	  }
  	  if (B("P4684")) {
  	    rfline9 = rfline9 + getLong("mF4684_0450");
  	  }
  	  if (B("rbF4797")) {
  	    Sub("4797");
  	    rfline9 = rfline9 + getLong("mF4797_1340");
  	  } else {
  	    setBoolean("P4797",false);
  	  }
  	  if (B("rbFSCHD")) {
  	    Sub("1120_schedule_d");
  	    rfline8 = getLong("mFSCHD_0980") ;
  	  } else {
  	    setBoolean("PSCHD",false);
  	  }
  	  rfline8 = nsetLong("mF1120_0280",rfline8);
      rfline9 = setLong("mF1120_0290",rfline9);

  	 // Only the first matching problem is reported: a capital gain without Schedule D, then a
  	 // negative gain, then a mismatch with a positive Schedule D total.
  	 if (nErrGetLong("mF1120_0280") != 0 && !B("rbFSCHD")) {
 	          addError("You must enter a Schedule D.", "mF1120_0280");
  	 } else if ( getLong("mF1120_0280") < 0) {
 	          addError("You can not deduct capital losses", "mF1120_0280");
  	 } else if ( B("rbFSCHD") && getLong("mF1120_0280") != getLong("mFSCHD_0980") && getLong("mFSCHD_0980") > 0 ) {
 	          addError("Must equal Schedule D line 14", "mF1120_0280");
  	 }

  	 long rfline10 = getLong("mF1120_0300");

	 if (!B("rbF1120_2690") && !B("rbF1120_2695")) {
	 	setBoolean("rbF1120_2690",true);
	 	setBoolean("rbF1120_2695",false);
	 }
  	 if (getLong("mF1120_0150A") != 0) {
  		 setLong("mF1120_0150",getLong("mF1120_0150A"));
  	 }

	 if (B("rbF1120_2690")) {
	   if (rfline1a + rfline4 + rfline5 + rfline6 + rfline7 + rfline8 + rfline9 + rfline10 > 250000 &&
	       getLong("mF1120_0150") > 250000
	      ) {
	 	                setBoolean("rbF1120_2690",false);
	   		        setBoolean("rbF1120_2695",true);
	   }
	 }

  	 long rfline11 = setLong("mF1120_0310",
  	                              rfline3
  	                              + rfline4
  	                              + rfline5
  	                              + rfline6
  	                              + rfline7
  	                              + rfline8
  	                              + rfline9
  	                              + rfline10);


  	 // 1840 totals five amounts; 1860 below subtracts 1850 from it.
  	 long rfline11C = setLong("mF1120_1840",getLongTotal("mF1120_", "1590,1650,1710,1770,1830"));

  	 // These checks keep percentage entries within 0 to 100 inclusive, with 100 meaning 100
  	 // percent. A value of exactly 0 or 100 raises no error.
  	 if (getFloat("fF1120_1560") < 0 ){
  	    addError("You must enter at least 0","fF1120_1560");
  	 } else if  (getFloat("fF1120_1560") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1560");
  	 }
  	 if (getFloat("fF1120_1570") < 0 ){
  	    addError("You must enter at least 0","fF1120_1570");
  	 } else if  (getFloat("fF1120_1570") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1570");
  	 }
  	 if (getFloat("fF1120_1580") < 0 ){
  	    addError("You must enter at least 0","fF1120_1580");
  	 } else if  (getFloat("fF1120_1580") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1580");
  	 }

  	 if (getFloat("fF1120_1620") < 0 ){
  	    addError("You must enter at least 0","fF1120_1620");
  	 } else if  (getFloat("fF1120_1620") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1620");
  	 }
  	 if (getFloat("fF1120_1630") < 0 ){
  	    addError("You must enter at least 0","fF1120_1630");
  	 } else if  (getFloat("fF1120_1640") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1640");
  	 }
  	 if (getFloat("fF1120_1640") < 0 ){
  	    addError("You must enter at least 0","fF1120_1640");
  	 } else if  (getFloat("fF1120_1630") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1630");
  	 }


  	 if (getFloat("fF1120_1680") < 0 ){
  	    addError("You must enter at least 0","fF1120_1680");
  	 } else if  (getFloat("fF1120_1680") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1680");
  	 }
  	 if (getFloat("fF1120_1690") < 0 ){
  	    addError("You must enter at least 0","fF1120_1690");
  	 } else if  (getFloat("fF1120_1700") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1700");
  	 }
  	 if (getFloat("fF1120_1700") < 0 ){
  	    addError("You must enter at least 0","fF1120_1700");
  	 } else if  (getFloat("fF1120_1690") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1690");
  	 }

  	 if (getFloat("fF1120_1740") < 0 ){
  	    addError("You must enter at least 0","fF1120_1740");
  	 } else if  (getFloat("fF1120_1740") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1740");
  	 }
  	 if (getFloat("fF1120_1750") < 0 ){
  	    addError("You must enter at least 0","fF1120_1750");
  	 } else if  (getFloat("fF1120_1750") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1750");
  	 }
  	 if (getFloat("fF1120_1760") < 0 ){
  	    addError("You must enter at least 0","fF1120_1760");
  	 } else if  (getFloat("fF1120_1760") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1760");
  	 }

  	 if (getFloat("fF1120_1800") < 0 ){
  	    addError("You must enter at least 0","fF1120_1800");
  	 } else if  (getFloat("fF1120_1800") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1800");
  	 }
  	 if (getFloat("fF1120_1810") < 0 ){
  	    addError("You must enter at least 0","fF1120_1810");
  	 } else if  (getFloat("fF1120_1810") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1810");
  	 }
  	 if (getFloat("fF1120_1820") < 0 ){
  	    addError("You must enter at least 0","fF1120_1820");
  	 } else if  (getFloat("fF1120_1820") > 100) {
  	    addError("You must enter 100 (for 100%) or less","fF1120_1820");
  	 }

  	 setLong("mF1120_1860", rfline11C - getLong("mF1120_1850"));
  	 long rfline12 = setLong("mF1120_0320",(getLong("mF1120_0320A") != 0 ? getLong("mF1120_0320A"):getLong("mF1120_1860")));
  	 long rfline13 = getLong("mF1120_0330");
  	 long rfline14 = getLong("mF1120_0340");
  	 long rfline15 = getLong("mF1120_0350");
  	 long rfline16 = nErrGetLong("mF1120_0360");
  	 long rfline17 = getLong("mF1120_0370");
  	 long rfline18 = nErrGetLong("mF1120_0380");

  	 long rfline19 = getLong("mF1120_0391");
  	 if (B("rbF8283")) {
  	    Sub("Btax.f8283y10.c8283");
  	 } else{
  	    setBoolean("P8283", false);
  	 }
  	 // With Form 8283 present, its total of nine amounts replaces the entered 0391 as the
  	 // charitable deduction.
  	 rfline19 = B("P8283") ? getLongTotal("mF8283_", "0250,0300,0350,0400,0450,0700,0770,0840,0930") : rfline19;
  	 rfline19 = nsetLong("mF1120_0390",rfline19) ;

  	 // Rows labelled with the older comma form are rewritten to the exact text the find4562 lookup
  	 // below searches for, so they can still be matched.
  	 for (i=0;!isNull("rF4562_0020_"+i);i++){
  		   if (getString("rF4562_0020_" + i).equalsIgnoreCase("Form 1120, Page 1, Line 20")) {
  			 setString("rF4562_0020_" + i, "Form 1120 Page 1 Line 20,");
  		   }
  	 }


  	 if (B("rbF4562")) {
  	    Sub("4562");
  	 } else {
  	    setBoolean("P4562",false);
  	 }
  	 if (B("P4562")) {
  	    int i4562 = find4562("Form 1120 Page 1 Line 20,");
  	    if (i4562 >=0) {
  		   setBoolean("rbF4562_REF_"+i4562,true);
  		   setString("sF4562_0001_" + i4562, "/Return/ReturnData/IRS1120/Depreciation");
  		   setString("sF4562_0002_" + i4562, "");
  		   setLong("mF1120_0420",getLong("mF4562_0770_"+i4562));
  		}
  	 }

 	 long rfline20 = getLong("mF1120_0420");
  	 nErrGetLong("mF1120_0420");

  	 long rfline23 = nErrGetLong("mF1120_0430");
	 long rfline24 = getLong("mF1120_0440");
  	 long rfline25 = getLong("mF1120_0450");
  	 long rfline26 = getLong("mF1120_0460");

  	 if (B("rbF8903")) {
         Sub("Btax.f8903y10.c8903");
  	 } else{
  	     setBoolean("P8903",false);
  	 }

	 long rfline26A = getLong("mF1120_0465");
	 long rfline27 = getLong("mF1120_0470");
  	 long rfline28 = setLong("mF1120_0480",
  	                               rfline12
  	                               + rfline13
  	                                + rfline14
  	                                + rfline15
  	                                + rfline16
  	                                + rfline17
  	                                + rfline18
  	                                + rfline19
  	                                + rfline20
  	                                + rfline23
  	                                + rfline24
  	                                + rfline25
  	                                + rfline26
  	                                + rfline26A
  	                                + rfline27);
  	 long rfline29 = setLong("mF1120_0490C",rfline11 - rfline28);

  	 if (rfline29 < 0) {
  	      String searchText = "Form 1120, " + getString("rCONAME"); //look for this string
  	      String activityName;
  	      for(i=0;!isNull("rF6198_0009_" +              i);i++){
  	 	       activityName = getString("rF6198_0009_" + i);
  		       if (activityName.equalsIgnoreCase(searchText)) {
  		 	         setLong("mF6198_0010_" + i, rfline29);
  		 	 	rfline29 = -getLong("mF6198_0310_" + i);
  		 	   break;
  		 	 }
  	      }
  	 }

  	 rfline29 = setLong("mF1120_0490",rfline29);

  	 long rfline29A = 0;

  	 // 29A adds the 0560 amounts of rows in order until the first row whose 0500 text is empty.
  	 for(i=0;!isEmpty("sF1120S29A_0500_" +              i);i++){
  		 rfline29A += getLong("mF1120S29A_0560_"+i);
  	 }

         long rfline29C = setLong("mF1120_0520",
                    setLong("mF1120_0500",getLong("mF1120_0501") + rfline29A) +
                    setLong("mF1120_0510",getLong("mF1120_1540")));

  	 long rfline30 = setLong("mF1120_0530",rfline29 - rfline29C);


  	 if (B("rbF1120SO")) {
  		CallSub("Btax.f1120soy10.c1120so");
  	 } else {
  	        setBoolean("P1120SCHO",false);
  	 }



  	 long rfline31;
  	 // Tax comes from the Schedule O result when that schedule ran, else a flat 35 percent when
  	 // rbF1120_1960 is set, else CalcTax.
  	 if (B("P1120SCHO")) {
  	      rfline31 = nsetLong("mF1120_1970",getLong("mF112O_0460")) ;
  	 }else{
	   if (B("rbF1120_1960")) {
	    	rfline31 = nsetLong("mF1120_1970",rfline30 * .35) ;
	   }else{
	    	rfline31 = nsetLong("mF1120_1970",CalcTax(rfline30)) ;
	   }
  	 }

         CallSub("Btax.form4626.c4626check");

	 long rfline33 = setLong("mF1120_1990",rfline31 + nErrGetLong("mF1120_1980"));

         if (B("rbF8834")) {
  		    Sub("Btax.f8834y10.cform_8834");
  	 } else{
  		setBoolean("P8834", false);
  	 }
  	 // 2040 is updated from 8834 only when P8834 is set; otherwise it keeps its prior value.
  	 if (B("P8834")) {
  	    setLong("mF1120_2040", getLong("mF8834_0390"));
  	 }

  	 // Each checked credit form runs. numT3800 counts those that feed Form 3800, which is every
  	 // form in this run except 6478, 8844 and 8873. form3800 ends up holding the code of the last
  	 // checked form.
  	 String form3800 = "";
  	 int numT3800;
  	 numT3800 = 0;

  	 if (B("rbF3468")) {
  	    	numT3800++;
  	 	form3800 = "3468" ;
  	 	Sub("Btax.f3468y10.cform_3468");
  	 } else {
  	 	setBoolean("P3468",false);
  	 }
  	 if (B("rbF5884")) {
  	    	numT3800++;
  	 	form3800 = "5884" ;
  	 	Sub("Btax.f5884y10.cform_5884");
  	 } else {
  	 	setBoolean("P5884",false);
  	 }
  	 if (B("rbF8861")) {
  	    	numT3800++;
  	 	form3800 = "8861" ;
  	 	Sub("Btax.f8861y10.cform_8861");
  	 } else {
  	 	setBoolean("P8861",false);
  	 }
  	 if (B("rbF6478")) {
  	 	form3800 = "6478" ;
  	 	Sub("Btax.f6478y10.cform_6478");
  	 } else {
  	 	setBoolean("P6478",false);
  	 }
                 setBoolean("rbF1120_2060",B("P6478"));
  	 if (B("rbF6765")) {
  	    	numT3800++;
  	 	form3800 = "6765" ;
  	 	Sub("Btax.f6765y10.cform_6765");
  	 } else {
  	 	setBoolean("P6765",false);
  	 }
  	 if (B("rbF8586")) {
  	    	numT3800++;
  	 	form3800 = "8586" ;
  	 	Sub("Btax.f8586y10.cform_8586");
  	 } else {
  	 	setBoolean("P8586",false);
  	 }
  	 if (B("rbF8830")) {
  	    	numT3800++;
  	 	form3800 = "8830" ;
  	 	Sub("Btax.f8830y10.cform_8830");
  	 } else {
  	 	setBoolean("P8830",false);
  	 }
  	 if (B("rbF8826")) {
  	    	numT3800++;
  	 	form3800 = "8826" ;
  	 	Sub("Btax.f8826y10.cform_8826");
  	 } else {
  	 	setBoolean("P8826",false);
  	 }
  	 if (B("rbF8835")) {
  	    	numT3800++;
  	 	form3800 = "8835" ;
  	 	Sub("Btax.f8835y10.cform_8835");
  	 } else {
  	 	setBoolean("P8835",false);
  	 }
	 setBoolean("rbF1120_2035",B("P8835"));
  	 if (B("rbF8845")) {
  	    	numT3800++;
  	 	form3800 = "8845" ;
  	 	Sub("Btax.f8845y10.cform_8845");
  	 } else {
  	 	setBoolean("P8845",false);
  	 }
  	 if (B("rbF8820")) {
	 	numT3800++;
  	 	form3800 = "8820" ;
  	 	Sub("Btax.f8820y10.cform_8820");
  	 } else {
  	 	setBoolean("P8820",false);
  	 }
  	 if (B("rbF8844")) {
	 	form3800 = "8844" ;
  	 	Sub("Btax.f8844y10.cform_8844");
  	 } else {
  	 	setBoolean("P8844",false);
  	 }
  	 setBoolean("rbF1120_2030",B("P8844"));
  	 if (B("rbF8873")) {
	 	form3800 = "8873" ;
  	 	Sub("Btax.f8873y10.c8873");
  	 } else {
  	 	setBoolean("P8873",false);
  	 }
  	 if (B("rbF8874")) {
	 	numT3800++;
  	 	form3800 = "8874" ;
  	 	Sub("Btax.f8874y10.c8874");
  	 } else {
  	 	setBoolean("P8874",false);
  	 }
  	 if (B("rbF8881")) {
          numT3800++;
  	 	form3800 = "8881" ;
  	 	Sub("Btax.f8881y10.c8881");
  	 } else {
  	 	setBoolean("P8881",false);
  	 }

  	 if (B("rbF8882")) {
	   	numT3800++;
  	 	form3800 = "8882" ;
  	 	Sub("Btax.f8882y10.c8882");
  	 } else {
  	 	setBoolean("P8882",false);
  	 }
  	 if (B("rbF5884A")) {
	   	numT3800++;
  	 	form3800 = "5884A" ;
  	 	Sub("Btax.f5884y10.c5884");
  	 } else {
  	 	setBoolean("P5884A",false);
  	 }
  	 if (B("rbF8864")) {
	 	numT3800++;
  	 	form3800 = "8864" ;
  	 	Sub("Btax.f8864y10.c8864");
  	 }
  	 else {
  	 	setBoolean("P8864",false);
  	 }
  	 if (B("rbF8896")) {
	        numT3800++;
  	 	form3800 = "8896" ;
  	 	Sub("Btax.f8896y10.c8896");
  	 }
  	 else {
  	 	setBoolean("P8896",false);
  	 }
  	 if (B("rbF8900")) {
	        numT3800++;
  	 	form3800 = "8900" ;
  	 	Sub("Btax.f8900y10.c8900");
  	 }
  	 else {
  	 	setBoolean("P8900",false);
  	 }
  	 if (B("rbF8906")) {
	        numT3800++;
  	 	form3800 = "8906" ;
  	 	Sub("Btax.f8906y10.c8906");
  	 }
  	 else {
  	 	setBoolean("P8906",false);
  	 }
  	 if (B("rbF8907")) {
	        numT3800++;
  	 	form3800 = "8907" ;
  	 	Sub("Btax.f8907y10.c8907");
  	 }
  	 else {
  	 	setBoolean("P8907",false);
  	 }
  	 if (B("rbF8908")) {
	        numT3800++;
  	 	form3800 = "8908" ;
  	 	Sub("Btax.f8908y10.c8908");
  	 }
  	 else {
  	 	setBoolean("P8908",false);
  	 }
  	 if (B("rbF8909")) {
	        numT3800++;
  	 	form3800 = "8909" ;
  	 	Sub("Btax.f8909y10.c8909");
  	 }
  	 else {
  	 	setBoolean("P8909",false);
  	 }
  	 if (B("rbF8910")) {
	        numT3800++;
  	 	form3800 = "8910" ;
  	 	Sub("Btax.f8910y10.c8910");
  	 }
  	 else {
  	 	setBoolean("P8910",false);
  	 }
  	 if (B("rbF8911")) {
	        numT3800++;
  	 	form3800 = "8911" ;
  	 	Sub("Btax.f8911y10.c8911");
  	 }
  	 else {
  	 	setBoolean("P8911",false);
  	 }
  	 if (B("rbF8847")) {
	        numT3800++;
  	 	form3800 = "8847" ;
  	 	Sub("Btax.f8847y10.cform_8847");
  	 } else {
  	 	setBoolean("P8847",false);
  	 }
  	 if (numT3800 > 0) { Sub("Btax.f3800y10.c3800");}

         // rbF3800 follows the count first. Just below, a P3800 result turns it on again and sets
         // the 2050 box, so it also stays on whenever P3800 is set.
         if (numT3800 > 0) {
           setBoolean("rbF3800",true);
         } else {
           setBoolean("rbF3800",false);
         }

         setString("s1120_2070","");

         //draw new checkbox
         if (B("P3800")) { setBoolean("rbF3800",true); setBoolean("rbF1120_2050",true);} else { setBoolean("rbF1120_2050",false);}

  	 if (B("rbF8860")) {
  	    	Sub("Btax.f8860y10.c8860");
  	 } else {
  	 	setBoolean("P8860",false);
  	 }

         setBoolean("rbF1120_2222",B("P8860"));

		 if (B("rbF8827")) {

	  	CallSub("Btax.f8827y10.c8827");

		 } else {

	  	         setBoolean("P8827",false);
		 }
		 if (B("rbF8846")) {

	  	CallSub("Btax.f8846y10.cform_8846");

		 } else {

	  	         setBoolean("P8846",false);
		 }

         setBoolean("rbF1120_2225",B("P8827"));

 	 if (B("rbF5735")) {

	  	CallSub("Btax.f5735y10.c5735");


  	 } else {   		// 5735

	    		setBoolean("P5735",false);
  	 }


  	 long rfline35B = setLong("mF1120_2240",
  	                           rfline33
  	                           - setLong("mF1120_2230",
  	                               setLong("mF1120_2000", B("P1118") ? getLong("mF1118_9001") : 0)
  	                               + setLong("mF1120_2010", B("P8834") ? getLong("mF8834_0390") : 0)
  	                               + setLong("mF1120_2200",
  	                                   (B("P3800") ? getLong("mF3800_1415") : 0)
  	                                   + (B("P6478") ? getLong("mF6478_0450") : 0)
  	                                   + (B("P8835") ? getLong("mF8835_1450") : 0)
  	                                   + (B("P8844") ? getLong("mF8844_0370") : 0)
  	                                   + (B("P8846") ? getLong("mF8846_0340") : 0))
  	                               + setLong("mF1120_2210", B("P8827") ? getLong("mF8827_0530") : 0)
  	                               + setLong("mF1120_2220",
  	                                   (B("P8860") ? getLong("mF8860_0590") : 0)
  	                                   + (B("P8912") ? getLong("mF8912_1260") : 0))));


 	 if (B("rbF1120SPH")) {
  	    	CallSub("Btax.f1120sphy10.c1120sph");
  	 } else {
  	 	setBoolean("P1120SPH",false);
		setLong("mF1120_2250",0);
  	 }


  	 if (B("P1120SPH") && !B("rbF1120_0120")) {
  	   addError("Must check for Personal Holding Company", "rbF1120_0120");
  	 }

  	 long rfline35C = nErrGetLong("mF1120_2250");  /* Personal Holding Company Tax*/


         if (B("rbF8697")) {
    	    	Sub("Btax.f8697y10.c8697");
  	 } else {
  	 	setBoolean("P8697",false);
  	 }

           if (B("rbF8716")) {
      	    	Sub("Btax.f8716y10.c8716");
    	 } else {
    	 	setBoolean("P8716",false);
    	 }


         if (B("rbF8866")) {
    	    	Sub("Btax.f8866y10.c8866");
  	 } else {
  	 	setBoolean("P8866",false);
  	 }
         if (B("rbF4255")) {
    	    	Sub("Btax.f4255y10.c4255");
  	 } else {
  	 	setBoolean("P4255",false);
  	 }
         if (B("rbF8611")) {
    	    	Sub("Btax.f8611y10.c8611");
  	 } else {
  	 	setBoolean("P8611",false);
  	 }


  	 long rfline35x = 0;
	 // These boxes mirror the P flags of the forms just run, so they change whenever a form is
	 // attached or removed.
	 setBoolean("rbF1120_2260",B("P4255"));
	 setBoolean("rbF1120_2270",B("P8611"));

	 setBoolean("rbF1120_2380",B("P8866"));
	 setBoolean("rbF1120_2370",B("P8697"));
         setBoolean("rbF1120_2222",B("P8860"));
         setBoolean("rbF1120_2385",B("P8902"));
         setBoolean("rbF1120_2225",B("P8912"));

         if (B("rbF5471")) {
  	    	Sub("Btax.f5471y10.c5471");
         } else {
  	 	setBoolean("P5471",false);
  	 }
         if (B("rbF5472")) {
  	    	Sub("Btax.f5472y10.c5472");
         } else {
  	 	setBoolean("P5472",false);
  	 }


	 if (B("P4255")) { rfline35x += getLong("mF4255_0530"); }
	 if (B("P8611")) { rfline35x += getLong("mF8611_0230"); }
	 if (B("P8866")) { rfline35x += getLong("mF8866_0460"); }
	 if (B("P8697")) { rfline35x += getLong("mF8697_0460"); }

 	 long rfline35D = nsetLong("mF1120_2310",rfline35x)  ;
 	 long rfline35  = nsetLong("mF1120_2330",rfline35B + rfline35C + rfline35D);
 	 if (rfline35 < 0) { addError("Must be not be negative.","mF1120_2330"); }

 	 rfline35 = nsetLong("mF1120_0550",rfline35);
 	 if (rfline35 < 0) { addError("Must be not be negative.","mF1120_0550"); }

 	 long line45a2 = getLong("mF1120_0560");

	  // Without Form 8816, 0602 is zeroed before payments are totalled.
	  if (B("rbF8816")) { CallSub("Btax.f8816y10.c8816"); } else { setBoolean("P8816",false);
		  setLong("mF1120_0602",0);
	  }

	  // Payments start as 0560 plus 0600 less 0610; the later lines add refundable credits.
	  long rfline37 = setLong("mF1120_0620", line45a2 +
	  								nErrGetLong("mF1120_0600") -
									getLong("mF1120_0610"));

  	 long rfline38a = getLong("mF1120_0630");
  	 long rfline38b = getLong("mF1120_0640");
  	 if (B("rbF4136")) { Sub("Btax.f4136y10.c4136");
  	 } else {  setBoolean("P4136",false); }
  	 long rfline38c = setLong("mF1120_0650", B("P4136") ? getLong("mF4136_4360"):0);
  	 long rfline38d = setLong("mF1120_0655", rfline38b + rfline38c);

	 // 39z adds the refundable credits from 3800 and 8827, each zero when its form is absent.
	 long rfline39z = setLong("mF1120_0657",
			    (B("P3800") ? getLong("mF3800_9001") : 0) +
			    (B("P8827") ? getLong("mF8827_9001") : 0) );
         long rfline39a = getLong("mF1120_0680");

  	 // rfline37 is reused for the final payments total stored in 0660, which the balance test
  	 // below compares.
  	 rfline37 = setLong("mF1120_0660",rfline37 +
  	                               rfline38a +
  	                               rfline38d +
  	                               rfline39z
  	                               );

  	 long rfline40;
  	 long rfline41;
  	 long rfline42;
  	 // Payments are compared with tax plus the penalty 39a. Tax 8,000, penalty 100 and payments
  	 // 7,000 give 1,100 due. Payments of 9,000 give an overpayment of 900 and a refund of 900 less
  	 // 0710. Equal amounts give zero everywhere, and 0710 must be zero when tax is owed.
  	 if (rfline37 < (rfline35 + rfline39a)) {
			 rfline40 = setLong("mF1120_0690",
												 		  (rfline35
														  + rfline39a)
  	                         - rfline37);
	         rfline41 = setLong("mF1120_0700",0);
	         rfline42 = nsetLong("mF1120_0720",0);
        	 if (getLong("mF1120_0710") != 0 ){
				  	addError("Must be 0","mF1120_0710");
			   }

  	 } else {
  	         rfline40 = setLong("mF1120_0690",0);
	         rfline41 = setLong("mF1120_0700",
                                rfline37
                                - (rfline35
								+ rfline39a));
     	         rfline42 = nsetLong("mF1120_0720",
                            rfline41
                            - getLong("mF1120_0710"));
  	 }

         if (B("rbF1120_2695")) { //only SCHL

	  	 setLong("mF1120_4320",getLong("mF1120_4080"));
	  	 setLong("mF1120_4330",getLong("mF1120_4160"));
	  	 setLong("mF1120_4090",setLong("mF1120_4410",setLong("mF1120_4350",getLongTotal("mF1120_", "4320,4330,4340"))
	  		  - setLong("mF1120_4400",getLongTotal("mF1120_", "4360,4370,4380,4390"))));
	  	 setLong("mF1120_4170",rfline35);

	  	 long l4230 = setLong("mF1120_4230",getLongTotal("mF1120_", "4200,4210,4220,4226"));
	  	 long l4240 = setLong("mF1120_4240",getLongTotal("mF1120_", "4160,4170,4180,4190") + l4230);
	  	 long l4290 = setLong("mF1120_4290",getLongTotal("mF1120_", "4270,4280,4287"));
	  	 if (setLong("mF1120_4310",l4240 - setLong("mF1120_4300",getLong("mF1120_4250") + l4290)) != rfline29) {
	  		 addError("Must equal line 28 page 1", "mF1120_4310");
	  	 }

	 	 //Schedule M-1
		 setLong("mF1120_3450",getLong("mF1120_3420") - getLong("mF1120_3440"));
		 setLong("mF1120_3470",getLong("mF1120_3430") - getLong("mF1120_3460"));
	 	 setLong("mF1120_3650",getLong("mF1120_3620") - getLong("mF1120_3640"));
	 	 setLong("mF1120_3670",getLong("mF1120_3630") - getLong("mF1120_3660"));
	 	 setLong("mF1120_3710",getLong("mF1120_3680") - getLong("mF1120_3700"));
	 	 setLong("mF1120_3730",getLong("mF1120_3690") - getLong("mF1120_3720"));
	 	 setLong("mF1120_3790",getLong("mF1120_3760") - getLong("mF1120_3780"));
	 	 setLong("mF1120_3810",getLong("mF1120_3770") - getLong("mF1120_3800"));
	 	 // The balance sheet totals 3840 and 3850 sum their lists after the net lines above are
	 	 // formed, so those subtractions must stay first.
	 	 long l3840 = setLong("mF1120_3840",getLongTotal("mF1120_", "3400,3450,3480,3500,3520,3540,3560,3580,3600,3650,3710,3740,3790,3820"));
	 	 long l3850 = setLong("mF1120_3850",getLongTotal("mF1120_", "3410,3470,3490,3510,3530,3550,3570,3590,3610,3670,3730,3750,3810,3830"));

	  	 //Schedule M-2
	  	 if (getLong("mF1120_0150A") != 0) {
	  		setLong("mF1120_0150",getLong("mF1120_0150A"));
	  	 } else {
	  		setLong("mF1120_0150",l3850);
	  	 }
	  	 setLong("mF1120_4010",getLong("mF1120_3980") + getLong("mF1120_4000"));
	  	 setLong("mF1120_4030",getLong("mF1120_3990") + getLong("mF1120_4020"));
	  	 long l4140 = setLong("mF1120_4140",getLongTotal("mF1120_", "3860,3880,3900,3920,3940,3960,4010,4040,4060,4080,4100") - getLong("mF1120_4120"));
	  	 long l4150 = setLong("mF1120_4150",getLongTotal("mF1120_", "3870,3890,3910,3930,3950,3970,4030,4050,4070,4090,4110") - getLong("mF1120_4130"));
	  	 // Each side of the balance sheet must match its Schedule M-2 total. Only when the 3850
	  	 // side matches are the over-25,000 requirements for 4310 and 4410 tested, in that order.
	  	 if ((l3840 != l4140)) {
	  		addError("Out of Balance", "mF1120_3840");
	  		addError("Must equal 15b", "mF1120_4140");
	  	 }
		 if ((l3850 != l4150)) {
		  	addError("Out of Balance", "mF1120_3850");
		  	addError("Must equal 15d", "mF1120_4150");
		 } else if (getLong("mF1120_3850") > 25000 && getLong("mF1120_4310") == 0 ) {
		       	addError("Sch M-1 is required.", "mF1120_3850");
		 } else if (getLong("mF1120_3850") > 25000 & getLong("mF1120_4410") == 0) {
		  	 	addError("Sch M-2 is required.", "mF1120_3850");
		 }
    }

	  	 //Schedule L - M-1 M-2
	     if (!B("rbF1120_2690") && !B("rbF1120_2695")) {
    		 // At least one of 2690 and 2695 must be set. Schedule L is required to hold an amount
    		 // in 3840 or 3850 when 2695 is chosen.
    		 addError("You must answer this question", "rbF1120_2690");
    	 } else {
	         if (B("rbF1120_2695") && (getLong("mF1120_3840") == 0 & getLong("mF1120_3850") == 0)) {
    	 		addError("You must fill in Sch L", "rbF1120_2695");
	 	     }
         }


	 // These forms only run or have their P flag cleared; none of their results are read in this
	 // method.
	 if (B("rbF982")) {
		Sub("Btax.f982y10.cform_982");
	 } else {
		setBoolean("P982",false);
	 }
      	 if (B("rbF8271")) {
	        Sub("Btax.f8271y10.cform_8271");
	 } else {
	  	setBoolean("P8271",false);
	 }
	 if (B("rbF8275")) {
	 	Sub("Btax.f8275y10.cform_8275");
	 } else {
	  	setBoolean("P8275",false);
	 }
	 if (B("rbF8275R")) {
	 	Sub("Btax.f8275ry10.cform_8275R");
	 } else {
	        setBoolean("P8275R",false);
	 }


  	 // Cross-checks between page 1 and the schedules. Each mismatch adds an error but leaves the
  	 // stored values as they are.
  	 if (getLong("mF1120_0400") != 0 && !B("P4562")) {
  	    addError("Form 4562 is required", "mF1120_0400");
  	 }

	 if (getLong("mF1120_0550") != nErrGetLong("mF1120_2330")) {
  	    addError("Must equal Sch J Line 11", "mF1120_0550");
	 }

	 if (getLong("mF1120_0220") != getLong("mF1120_1120")) {
  	    addError("Must equal Sch A Line 8", "mF1120_0220");
	 }

	 if ( rfline1a
	      + rfline4
	      + rfline5
	      + rfline6
	      + rfline7
	      + rfline9
	      + rfline10 > 500000 &&
	     (getLong("mF1120_0320A") == 0 &&
	      getLong("mF1120_0320") != getLong("mF1120_1860"))
	   ) {
  	    addError("Must equal Sch E Line 4", "mF1120_0320");
	 }

	 if (getLong("mF1120_0510") != getLong("mF1120_1540")) {
  	    addError("Must equal Sch C Line 20", "mF1120_0510");
	 }

	 // Direct deposit needs a positive refund and electronic payment needs a positive balance due.
	 // Only one of these two errors can be raised, and both are attached to field 0700.
	 if (B("rbF8453_0200") && rfline42 <= 0) {
		 addError("You can not request Direct Deposit if you have no refund.", "mF1120_0700");
	 } else if (B("rbF8453_0220") && rfline40 <= 0) { //EFTPS
		 addError("You can not request Electronic Payment if you owe no taxes.", "mF1120_0700");
	 }


    // 2550 holds the sum of the two percentage entries 2477 and 2473.
    setFloat("fF1120_2550",getFloat("fF1120_2477") + getFloat("fF1120_2473"));

    // A six-character EFIN is required unless the filer type starts with "OnlineFiler", and an
    // online filer with a six-character EFIN is told to change the type.
    if (!(getString("sF8453_9050").startsWith("OnlineFiler")) && (getString("sF8453_0465")).length() != 6) {
    	addError("You must enter a six digit EFIN","sF8453_0465");
    }

    if ((getString("sF8453_0465")).length() == 6 && getString("sF8453_9050").startsWith("OnlineFiler")) {
    	addError("You must select a different filer type since you have an EFIN","sF8453_9050");
    }


    // Online filers must leave both PINs empty. Other filers may enter up to five characters, and
    // an empty PIN is accepted.
    if (getString("sF8453_9050").startsWith("OnlineFiler")) {
    	if (!isNull("sFPREP_PIN")) {
    		addError("Must be blank for ONLINE filer","sFPREP_PIN");
    	}
    	if (!isNull("sFPREP_TPIN")) {
    		addError("Must be blank for ONLINE filer","sFPREP_TPIN");
    	}
     } else {
       if (getString("sFPREP_PIN").length() > 5) {
    	   addError("Must be only 5 digits","sFPREP_PIN");
       }
       if (getString("sFPREP_TPIN").length() > 5) {
    	   addError("Must be only 5 digits","sFPREP_TPIN");
       }
     }

     // P1120SG is set when either box is set. Each box requires its part of Schedule G to have a
     // first entry.
     setBoolean("P1120SG",B("rbF1120_2530") || B("rbF1120_2470"));


     if (B("rbF1120_2470")) {
    	 if (isNull("rF1120K4A_0500")) {
    		 addError("Must fill in Schedule G Part I","rbF1120_2470");
    	 }
     }
     if (B("rbF1120_2530")) {
    	 if (isNull("rF1120K4B_0500")) {
    		 addError("Must fill in Schedule G Part II","rbF1120_2530");
    	 }
     }

	nErrGetLong("mF1120_1050");
	nErrGetLong("mF1120_1970");
	nErrGetLong("mF1120_2000");
	nErrGetLong("mF1120_2210");
	nErrGetLong("mF1120_2250");

		// The date in 0140 is required; when present it is written back through setDate.
		if (getDate("dF1120_0140") == null) {
			addError("This is required","dF1120_0140");
    } else {
      setDate("dF1120_0140",getDate("dF1120_0140"));
    }

	// Deletes every depreciation row not marked referenced from both row groups. The scan restarts
	// at index 0 after each deletion, so it never depends on indices beyond a removed row, and it
	// ends at the first index with no rF4562_0020_ value.
	if (bt != null) {
		i=0;
		while (!isNull("rF4562_0020_" + i)) {
			if (!B("rbF4562_REF_"+i)) {
		    	tr.DeleteRow("F4562_",i);
		    	tr.DeleteRow("F4562AM_",i);
				i=0;
				continue;
			}
			i++;
		}
	}
		// For electronic payment, sFPAY_0030 is passed through strip with the digit set and must
		// then be exactly 9 characters. The account is required, the date defaults to today, and a
		// blank phone takes the company phone before being required.
		if (B("rbF8453_0220")) {   //PAYMENT
			setString("sFPAY_0030",strip(getString("sFPAY_0030"),"0123456789"));
			if (getString("sFPAY_0030").length() != 9) {
				addError("Must be 9 digits","sFPAY_0030");
			}
			if (isNull("sFPAY_0040")) {
				addError("This is required","sFPAY_0040");
			}
			if (getDate("dFPAY_0080") == null) {
				setDate("dFPAY_0080",new Date());
			}
			if (isNull("telFPAY_0090")) {
				setString("telFPAY_0090",getString("telCOTEL"));
			}
			if (isNull("telFPAY_0090")) {
				addError("This is required","telFPAY_0090");
			}
		}
    addMsg("1a. Gross receipts",rfline1a);
    addMsg("1b. less returns and allowances",rfline1b);
    addMsg("1c.",rfline1c);
    addMsg("2. Cost of Goods",rfline2);
    addMsg("3. Gross profit",rfline3);
    addMsg("4. Dividends",rfline4);
    addMsg("5. Interest",rfline5);
    addMsg("6. Gross Rents",rfline6);
    addMsg("7. Gross Royalties",rfline7);
    addMsg("8. Capital Gain net income",rfline8);
    addMsg("9. Net gain or (loss) from Form 4797 Part II",rfline9);
    addMsg("10. Other income",rfline10);
    addMsg("11. Total Income",rfline11);
    addMsg("12. Compensation of Officers",rfline12);
    addMsg("13. Salaries and wages",rfline13);
    addMsg("14. Repairs and maintenance",rfline14);
    addMsg("15. Bad debts",rfline15);
    addMsg("16. Rent",rfline16);
    addMsg("17. Taxes and licenses",rfline17);
    addMsg("18. Interest",rfline18);
    addMsg("19. Charitable contributions",rfline19);
    addMsg("20. Depreciation",rfline20);
    addMsg("21. Depletion",rfline23);
    addMsg("22. Advertising",rfline24);
    addMsg("23. Pensions, profits sharing, etc",rfline25);
    addMsg("24. Employee benefit programs",rfline26);
    addMsg("25. Domestic Production Activities",rfline26A);
    addMsg("26. Other deductions",rfline27);
    addMsg("27. Total deductions",rfline28);
    addMsg("29c.",rfline29C);
    addMsg("30. Taxable Income",rfline30);
    addMsg("31. Total Tax",rfline35);
    addMsg("32. Payments",rfline37);
    addMsg("33. Estimated tax penalty",rfline39a);
    addMsg("34. Tax due",rfline40);
    addMsg("35. Overpayment",rfline41);
    addMsg("36. Refunded",rfline42);

    // Without 1120X, its flags are cleared and three values are stored for it: total income,
    // deductions plus 29c, and total tax.
    if (B("rbF1120X")) {
	 	  CallSub(new c1120x());
   } else {
        setBoolean("rbF1120X",false);
   	 	setBoolean("P112X",false);
     setLong("mF112X_0090",rfline11);
  	 setLong("mF112X_0120",rfline28+rfline29C);
     setLong("mF112X_0180",rfline35);
   }
    }
    // This pruning runs after every branch, including 1120-H and 1120-POL, which the pass inside
    // the full 1120 branch does not reach.
    if (bt != null) {
	    i=0;
	    while (!isNull("rF4562_0020_" + i)) {
		    if (!B("rbF4562_REF_"+i)) {
		    	tr.DeleteRow("F4562_",i);
			tr.DeleteRow("F4562AM_",i);
			i=0;
			continue;
		    }
		    i++;
	    }
    }
  }

   /**
    * Returns graduated tax for a taxable amount, checking brackets from the top down; zero or
    * negative amounts give 0. The brackets join up: at 335,000 the lower formula gives 22,250 +
    * .39 × 235,000 = 113,900, the next bracket's base. 60,000 gives 7,500 + .25 × 10,000 = 10,000,
    * and above 18,333,333 a flat 35 percent applies. The cast truncates any fraction.
    */
   public long CalcTax(long amt) {
	   long amtx;
	   if (amt > 18333333) {
	       amtx = (long)(.35 * amt);
	   } else if (amt > 15000000) {
	       amtx = (long)(5150000.00 + .38 * (amt - 15000000.00));
	   } else if (amt > 10000000) {
	       amtx = (long)(3400000.00 + .35 * (amt - 10000000.00));
	   } else if (amt > 335000) {
	       amtx = (long)(113900.00 + .34 * (amt - 335000.00));
	   } else if (amt > 100000) {
	       amtx = (long)(22250.00 + .39 * (amt - 100000.00));
	   } else if (amt > 75000) {
	       amtx = (long)(13750.00 + .34 * (amt - 75000.00));
	   } else if (amt > 50000) {
	       amtx = (long)(7500.00 + .25 * (amt - 50000.00));
	   } else if (amt > 0) {
	       amtx = (long)(.00 + .15 * (amt - 0.00));
	   } else {
		   amtx = 0;
	   }
	   return amtx;
   }



}
