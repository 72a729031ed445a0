/*
 * Computes the fields of one return form from values already held by the calc base class. It reads
 * other forms' fields through getLong, getString and B, and writes results with setLong, setString
 * and setBoolean. docalc runs in one fixed order: header and filing-status fields, a credit total,
 * two parallel income columns, tax, credits, payments and balance lines. Optional sub-calculations
 * run through CallSub, each only when its flag is set, and always before the fields they may fill
 * are read. Tax on each column comes from fixed step tables or from the static CalcTax bracket
 * formula.
 */
package Btax.fary10;

import Btax.base.calc;

/**
 * Computes the AR1000 return fields.
 */
public class car1000 extends calc {
public void docalc() {
    long lm320,lm325,lm345,lm355,lm375,
	lm410,lm415,lm420,lm425,lm430,lm435,lm440,lm445,lm450,lm455,lm470,lm475,lm480,lm485,
	lm495,lm505,lm510,lm515,lm520,lm525,lm530,lm535,lm540,lm545,
	lm575,lm580,lm590,lm600,lm625,lm635,lm645,lm650,lm655,lm660,lm665,
	lm670,lm675,lm680,lm685,lm700,lm705,lm715,lm720,lm725,lm730,lm735,lm740,lm745,
	lm780,lm800,lm805,lm905,lm915,
			tax0725=0,tax0730=0;

	// The F68 pair is kept as opposites: CN is always the negation of CY.
	setBoolean("rbFAR10_0315F68CN",!B("rbFAR10_0315F68CY"));

	setBoolean("rbFAR10_0305F31CN",true);
	setBoolean("rbFAR10_0305F32CN",true);
	// A blank F49L1 is given a default of "0"; a value already entered is kept.
	if(isNull("sFAR10_0305F49L1")) {
		setString("sFAR10_0305F49L1","0");
            }

	setString("vdFAR10_0325F40L8","dFSUm_1050");
	setString("vsFAR10_0325F48L4","sFSUm_1060");
	setString("sFAR10_0325F52L2","00");
	setString("vsFAR10_0325F54L1","sFSUM_0280");
	setString("sFAR10_0325F55L1","S");

	setString("vsFAR10_0325F1L39","sFSUM_0190");

    // F50L1 is copied from the 1040, and the F51 yes/no pair is set as exact complements of
    // rbFSTATE_0070F35.
    setString("sFAR10_0305F50L1",getString("chF1040_1465"));
	setBoolean("rbFAR10_0305F51CY",B("rbFSTATE_0070F35"));
	setBoolean("rbFAR10_0305F51CN",!B("rbFSTATE_0070F35"));

	setBoolean("rbFAR1000",true);
	setBoolean("PAR10",true);

	// F1L10 gets a fixed text, and three header values are copied from FPREP fields.
	setString("sFAR10_0300F1L10","TAXSOFTWAR");
	setString("sFAR10_0300F11L31",getString("rFPREP_1340"));
	setString("telFAR10_0300F42L10",getString("telFPREP_1420"));
	setString("sFAR10_0300F52L13",getString("chFPREP_1338"));

	// The 0560 to 0585 amount and string fields are blanked on every run, so no earlier value
	// survives; the last steps rebuild mFAR10_0580 and mFAR10_0585 from these strings.
	setString("mFAR10_0560","");
	setString("mFAR10_0565","");
	setString("mFAR10_0580","");
	setString("mFAR10_0585","");
	setString("sFAR10_0560","");
	setString("sFAR10_0565","");
	setString("sFAR10_0580","");
	setString("sFAR10_0585","");
	// F35L1 and F36L1 default to "0" only when blank.
	if(isNull("sFAR10_0305F35L1")) {
		setString("sFAR10_0305F35L1","0");
	}
	if(isNull("sFAR10_0305F36L1")) {
		setString("sFAR10_0305F36L1","0");
	}
	// Fixed codes are written only when rbFAR1000NR is off. F7 becomes "F" for status C2 or C4 and
	// a single space for any other status.
	if(!B("rbFAR1000NR")) {
        setString("sFAR10_0305F1","F");
        setString("sFAR10_0305F2L4","2010");
        setString("sFAR10_0305F6","F");
        String tempF7 = " ";
        if (B("rbFAR10_0305F8C2") || B("rbFAR10_0305F8C4")) {
            tempF7 = "F";
        }
        setString("sFAR10_0305F7", tempF7);
    }

	// F10 to F13 each pack two flags as 1 plus 2, giving 0 to 3; for example, 9010 and 9070 both
	// set give F10 = 3. F9 is 3 when 9060 is set and 1 otherwise.
	setLong("mFAR10_0305F9",B("rbFAR10_9060")?3:1);
	setLong("mFAR10_0305F10",(B("rbFAR10_9010")?1:0)+(B("rbFAR10_9070")?2:0));
	setLong("mFAR10_0305F11",(B("rbFAR10_9020")?1:0)+(B("rbFAR10_9080")?2:0));
	setLong("mFAR10_0305F12",(B("rbFAR10_9030")?1:0)+(B("rbFAR10_9090")?2:0));
	setLong("mFAR10_0305F13",(B("rbFAR10_9040")?1:0)+(B("rbFAR10_9105")?2:0));
	setLong("mFAR10_0305F14",B("rbFAR10_9050")?1:0);

	// F15L2 counts 1 plus each of the ten flags that is set; 9060 and 9030 set give 3. The count
	// is multiplied by 23 into mFAR10_0350.
	setLong("mFAR10_0305F15L2",1+(B("rbFAR10_9060")?1:0)+(B("rbFAR10_9010")?1:0)+(B("rbFAR10_9070")?1:0)+
			(B("rbFAR10_9020")?1:0)+(B("rbFAR10_9080")?1:0)+(B("rbFAR10_9030")?1:0)+(B("rbFAR10_9090")?1:0)+
			(B("rbFAR10_9040")?1:0)+(B("rbFAR10_9105")?1:0)+(B("rbFAR10_9050")?1:0));

	setString("sFAR10_0315F28L36",getString("sF1040_0150"));

    setLong("mFAR10_0310F1L2",getLong("mF1040_0240")+getLong("mF1040_0247")+getLong("mF1040_0350"));
    // joins the numbered rF1040_9170_ fields until the first empty one
    String names = "";
    // The loop stops at the first empty index, so names after a gap are dropped; the trailing
    // space is removed by trim.
    for(int ii=0;!isEmpty("rF1040_9170_"+ii);ii++){
        names = names+getString("rF1040_9170_"+ii)+" ";
    }
    // A user override of the name line is left untouched.
    if (!isOverride("sFAR10_0310F3L78")) {
        setString("sFAR10_0310F3L78",names.trim());
    }
	// no filing status chosen yet: take it from the 1040
	if(!(B("rbFAR10_0305F8C1")||B("rbFAR10_0305F8C2")||
			B("rbFAR10_0305F8C3")||B("rbFAR10_0305F8C4")||
			B("rbFAR10_0305F8C5")||B("rbFAR10_0305F8C6")
	)){
        // The 1040 statuses map as stated: FS1 to C1, FS2 to C2, FS4 to C3, FS3 to C4 and FS5 to
        // C6. C5 is never set here, and none of this runs once any status is chosen.
        setBoolean("rbFAR10_0305F8C1", B("rbF1040_FS1"));
        setBoolean("rbFAR10_0305F8C2", B("rbF1040_FS2"));
        setBoolean("rbFAR10_0305F8C3", B("rbF1040_FS4"));
        setBoolean("rbFAR10_0305F8C4", B("rbF1040_FS3"));
        setBoolean("rbFAR10_0305F8C6", B("rbF1040_FS5"));
    }
	// sFAR10_0320F5L36 holds the 1040 text only for status C5 and is cleared otherwise.
	if(B("rbFAR10_0305F8C5")){
        setString("sFAR10_0320F5L36",getString("sF1040_0140"));
    } else {
        setString("sFAR10_0320F5L36","");
    }

	if(B("rbFAR1000OD")) {
		CallSub(new car1000od()); }
	else { setBoolean("PAR0D",false); }
	/*mf10365*/ lm375= setLong("mFAR10_0365",
		/*mf10350*/setLong("mFAR10_0350",23*getLong("mFAR10_0305F15L2"))+
		/*mf10355*/setLong("mFAR10_0355",23*getLong("mFAR10_0310F1L2"))+
		/*mf10360*/setLong("mFAR10_0360",500*getLong("mFAR10_0315F1L2")));
	/*mf10370*/ lm320= setLong("mFAR10_0370",B("rbFAR10_0305F8C4")?getLong("mF8903_0310A"):getLong("mF1040_0375"));
	/*mf10375*/ lm325= setLong("mFAR10_0375",B("rbFAR10_0305F8C4")?getLong("mF1040_0375")-getLong("mF8903_0310A"):0);
	/*mf10385*/ lm345= nsetLong("mFAR10_0385",getLong("mFAR10_0380")-6000);
	/*mf10395*/ lm355= nsetLong("mFAR10_0395",getLong("mFAR10_0390")-6000);
	if(B("rbFAR4")){
		CallSub(new car4()); }
	else { setBoolean("PAR04",false); }
		/*mf10420*/ lm410=getLong("mFAR10_0420");
		/*mf10425*/ lm415=getLong("mFAR10_0425");
		/*mf10430*/ lm420=getLong("mFAR10_0430");
		/*mf10435*/ lm425=getLong("mFAR10_0435");
		/*mf10445*/ lm435= getLong("mFAR10_0445");
		/*mf10440*/ lm430= setLong("mFAR10_0440",getLong("mF1040_0430")-lm435);
		/*mf10455*/ lm445= getLong("mFAR10_0455");
		/*mf10450*/ lm440= setLong("mFAR10_0450",getLong("mF1040_0440")-lm445);
		/*mf10465*/ lm455= getLong("mFAR10_0465");
		/*mf10460*/ lm450= setLong("mFAR10_0460",getLong("mF1040_0450")-lm455);
		/*mf10485*/ lm475= getLong("mFAR10_0485");
		/*mf10480*/ lm470= setLong("mFAR10_0480",getLong("mF1040_0470")-lm475);
		/*mf10490*/ lm480= getLong("mFAR10_0490");
		/*mf10495*/ lm485= getLong("mFAR10_0495");
	/*mf10505*/ lm495= nsetLong("mFAR10_0505",getLong("mFAR10_0470")-6000);
	/*mf10515*/ lm505= nsetLong("mFAR10_0515",getLong("mFAR10_0475")-6000);
	/*mf10525*/ lm515= getLong("mFAR10_0525");
	/*mf10520*/ lm510= setLong("mFAR10_0520",getLong("mF1040_0510")-lm515);
	/*mf10535*/ lm525= getLong("mFAR10_0535");
	/*mf10530*/ lm520= setLong("mFAR10_0530",getLong("mF1040_0520")-lm525);
	/*mf10540*/ lm530= getLong("mFAR10_0540");
	/*mf10545*/ lm535= getLong("mFAR10_0545");

	/*mf10550*/ lm540= setLong("mFAR10_0550",lm320+lm345+lm410+lm420+lm430+lm440+lm450+lm470+lm480+lm495+lm510+lm520+lm530);
	/*mf10555*/ lm545= setLong("mFAR10_0555",lm325+lm355+lm415+lm425+lm435+lm445+lm455+lm475+lm485+lm505+lm515+lm525+lm535);
	// 0550 and 0555 above total the first and second column entries. car1000ad may then supply the
	// 0665 and 0670 amounts that are subtracted from them into 0685 and 0690.
	if(B("rbFAR1000ADJ")){
		CallSub(new car1000ad()); }
	else { setBoolean("PARDJ",false); }
		/*mf10665*/ lm575= getLong("mFAR10_0665");
		/*mf10670*/ lm580= getLong("mFAR10_0670");
	/*mf10685*/lm590= setLong("mFAR10_0685",lm540-lm575);
	/*mf10690*/lm600= setLong("mFAR10_0690",lm545-lm580);
	if(B("rbFAR3")){
		CallSub(new car3()); }
	else { setBoolean("PAR03",false); }
		// ladj and lloss are column one's and column two's deductions in 0705 and 0710. They are
		// chosen three ways: car3's stored values when PAR03 is set, zeros, or fixed amounts by
		// status.
		long ladj=0,lloss=0;
	// After car3 runs, its 0705 and 0710 are used as they stand, F34 is set and 9100 cleared.
	// F17C2 and F17C3 later copy these two flags.
	if(B("PAR03")) {
		lm625= ladj= getLong("mFAR10_0705");
		lm635= getLong("mFAR10_0710");
		setBoolean("rbFAR10_0305F34",true);
		setBoolean("rbFAR10_9100",false);
	}
	else if(!(     // the logical 'not' of all lines.
	   lm345!=0 || lm355!=0 || lm510!=0 ||  lm515!=0 ||	   lm495!=0 || lm505!=0
	|| (lm590 >
	    0+(B("rbFAR10_0305F8C1")?13800:
	       B("rbFAR10_0305F8C2")?(getLong("mFAR10_0310F1L2") < 2 ?21900:27400):
	       B("rbFAR10_0305F8C3")?19300:
	       B("rbFAR10_0305F8C4")?-1:
	       B("rbFAR10_0305F8C5")?-1:
	       B("rbFAR10_0305F8C6")?19300:-1)
	      )
					 )
	    ) {
		// Reached only when the six 6000-offset and split values are all zero and 0685 does not
		// exceed the status limit; status C4, C5 or no status gives a limit of -1, so any positive
		// 0685 falls through instead.
		ladj=lloss=0;
		lm625=setLong("mFAR10_0705",ladj);
		lm635=setLong("mFAR10_0710",lloss);
		setBoolean("rbFAR10_0305F34",false);
		setBoolean("rbFAR10_9100",false);
	} else {
	    // Column one gets 2000, or 4000 for C2, and column two gets 2000 only for C4. With no
	    // status set, both stay 0, yet 9100 is still set. For example, C1 with 0685 = 15000 is
	    // above 13800, so 0715 = 13000.
	    ladj=lloss=0;
		if(B("rbFAR10_0305F8C1")){
			ladj=0+2000;
			lloss=0+0;
		}else if(B("rbFAR10_0305F8C2")){
			ladj=0+4000;
			lloss=0+0;
		}else if(B("rbFAR10_0305F8C3")){
			ladj=0+2000;
			lloss=0+0;
		}else if(B("rbFAR10_0305F8C4")){
			ladj=0+2000;
			lloss=0+2000;
		}else if(B("rbFAR10_0305F8C5")){
			ladj=0+2000;
			lloss=0+0;
		}else if(B("rbFAR10_0305F8C6")){
			ladj=0+2000;
			lloss=0+0;
		}
		lm625=setLong("mFAR10_0705",ladj);
		lm635=setLong("mFAR10_0710",lloss);
		setBoolean("rbFAR10_0305F34",false);
		setBoolean("rbFAR10_9100",true);
	}
	/*mf10715*/ lm645= setLong("mFAR10_0715",lm590-lm625);
	/*mf10720*/ lm650= setLong("mFAR10_0720",lm600-lm635);
	// income under the filing-status limit with no other adjustments: tax comes from the tables below
	if(lm345==0 && lm355==0 && lm510==0 && lm515==0 &&	   lm495==0 && lm505==0
	   &&	lm625==0 && lm635==0  &&
	   (lm645 <=
	    0+(B("rbFAR10_0305F8C1")?13800:
	       B("rbFAR10_0305F8C2")?(getLong("mFAR10_0310F1L2") < 2 ?21900:27400):
	       B("rbFAR10_0305F8C3")?19300:
	       B("rbFAR10_0305F8C4")?-1:
	       B("rbFAR10_0305F8C5")?-1:
	       B("rbFAR10_0305F8C6")?19300:-1)
	      ) ) {
		// Table path: both columns' deductions are zero and 0715 is within the same status limit.
		// Column two's tax (0730) is forced to 0, and F17C1 is the only F17 box set.
		setBoolean("rbFAR10_0305F17C1",true);	setBoolean("rbFAR10_0305F17C2",false);	setBoolean("rbFAR10_0305F17C3",false);
		setBoolean("rbFAR10_0305F18C0",true);	setBoolean("rbFAR10_9200",false);
		if(B("rbFAR10_0305F8C1")){
			// Status C1 step table: each row covers up to the stated amount. For example, 0715 =
			// 10650 passes 10600 and stops at 10700, giving 40; 10526 or less gives 0.
			tax0725= lm645 <= 10526?0:
				lm645 <=	10600 ?32:
			   lm645 <=	10700 ?40:
			   lm645 <=	10800 ?47:
			   lm645 <=	10900 ?55:
			   lm645 <=	11000 ?62:
			   lm645 <=	11100 ?70:
			   lm645 <=	11200 ?77:
			   lm645 <=	11300 ?85:
			   lm645 <=	11400 ?92:
			   lm645 <=	11500 ?100:
			   lm645 <=	11600 ?107:
			   lm645 <=	11700 ?115:
			   lm645 <=	11800 ?122:
			   lm645 <=	11900 ?130:
			   lm645 <=	12000 ?137:
			   lm645 <=	12100 ?145:
			   lm645 <=	12200 ?152:
			   lm645 <=	12300 ?160:
			   lm645 <=	12400 ?167:
			   lm645 <=	12500 ?175:
			   lm645 <=	12600 ?182:
			   lm645 <=	12700 ?190:
			   lm645 <=	12800 ?197:
			   lm645 <=	12900 ?205:
			   lm645 <=	13000 ?212:
			   lm645 <=	13100 ?220:
			   lm645 <=	13200 ?227:
			   lm645 <=	13300 ?235:
			   lm645 <=	13400 ?242:
			   lm645 <=	13500 ?250:
			   lm645 <=	13600?257:
			   lm645 <=	13700?265:
			   lm645 <=	13800?273:
			   	285;
		} else if(!B("rbFAR10_0305F8C3") && !B("rbFAR10_0305F8C6")) {
            // This branch covers statuses other than C1, C3 and C6, and the 0310F1L2 count picks
            // the table. For example, with a count of 1, 0715 = 18050 gives 108.
            if (getLong("mFAR10_0310F1L2") < 2) {
                tax0725 =  lm645 <= 17749 ? 0:
                        lm645 <= 17800 ? 73 :
                        lm645 <= 17900 ? 85 :
                        lm645 <= 18000 ? 96 :
                        lm645 <= 18100 ? 108:
                        lm645 <= 18200 ? 119:
                        lm645 <= 18300 ? 131:
                        lm645 <= 18400 ? 142:
                        lm645 <= 18500 ? 154:
                        lm645 <= 18600 ? 165:
                        lm645 <= 18700 ? 177:
                        lm645 <= 18800 ? 188:
                        lm645 <= 18900 ? 200:
                        lm645 <= 19000 ? 211:
                        lm645 <= 19100 ? 223:
                        lm645 <= 19200 ? 234:
                        lm645 <= 19300 ? 246:
                        lm645 <= 19400 ? 257:
                        lm645 <= 19500 ? 269:
                        lm645 <= 19600 ? 280:
                        lm645 <= 19700 ? 292:
                        lm645 <= 19800 ? 303:
                        lm645 <= 19900 ? 315:
                        lm645 <= 20000 ? 326:
                        lm645 <= 20100 ? 338:
                        lm645 <= 20200 ? 349:
                        lm645 <= 20300 ? 361:
                        lm645 <= 20400 ? 372:
                        lm645 <= 20500 ? 384:
                        lm645 <= 20600 ? 395:
                        lm645 <= 20700 ? 407:
                        lm645 <= 20800 ? 418:
                        lm645 <= 20900 ? 430:
                        lm645 <= 21000 ? 441:
                        lm645 <= 21100 ? 453:
                        lm645 <= 21200 ? 464:
                        lm645 <= 21300 ? 476:
                        lm645 <= 21400 ? 487:
                        lm645 <= 21500 ? 499:
                        lm645 <= 21600 ? 510:
                        lm645 <= 21700 ? 522:
                        lm645 <= 21800 ? 533:
                        lm645 <= 21900 ? 545:
                        lm645 <= 22000 ? 557:
                                557;
            } else {
                // Count of 2 or more: 0715 = 21450 falls in the 21500 row, giving 117; above
                // 27300, the result is 852.
                tax0725 =  lm645 <= 21361 ? 0:
                        lm645 <= 21400 ? 106 :
                        lm645 <= 21500 ? 117 :
                        lm645 <= 21600 ? 129 :
                        lm645 <= 21700 ? 140 :
                        lm645 <= 21800 ? 152 :
                        lm645 <= 21900 ? 163 :
                        lm645 <= 22000 ? 175 :
                        lm645 <= 22100 ? 186 :
                        lm645 <= 22200 ? 198 :
                        lm645 <= 22300 ? 209 :
                        lm645 <= 22400 ? 221 :
                        lm645 <= 22500 ? 232 :
                        lm645 <= 22600 ? 244 :
                        lm645 <= 22700 ? 255 :
                        lm645 <= 22800 ? 267 :
                        lm645 <= 22900 ? 278 :
                        lm645 <= 23000 ? 290 :
                        lm645 <= 23100 ? 301 :
                        lm645 <= 23200 ? 313 :
                        lm645 <= 23300 ? 324 :
                        lm645 <= 23400 ? 336 :
                        lm645 <= 23500 ? 347 :
                        lm645 <= 23600 ? 359 :
                        lm645 <= 23700 ? 371 :
                        lm645 <= 23800 ? 384 :
                        lm645 <= 23900 ? 397 :
                        lm645 <= 24000 ? 410 :
                        lm645 <= 24100 ? 423 :
                        lm645 <= 24200 ? 436 :
                        lm645 <= 24300 ? 449 :
                        lm645 <= 24400 ? 462 :
                        lm645 <= 24500 ? 475 :
                        lm645 <= 24600 ? 488 :
                        lm645 <= 24700 ? 501 :
                        lm645 <= 24800 ? 514 :
                        lm645 <= 24900 ? 527 :
                        lm645 <= 25000 ? 540 :
                        lm645 <= 25100 ? 553 :
                        lm645 <= 25200 ? 566 :
                        lm645 <= 25300 ? 579 :
                        lm645 <= 25400 ? 592 :
                        lm645 <= 25500 ? 605 :
                        lm645 <= 25600 ? 618 :
                        lm645 <= 25700 ? 631 :
                        lm645 <= 25800 ? 644 :
                        lm645 <= 25900 ? 657 :
                        lm645 <= 26000 ? 670 :
                        lm645 <= 26100 ? 683 :
                        lm645 <= 26200 ? 696 :
                        lm645 <= 26300 ? 709 :
                        lm645 <= 26400 ? 722 :
                        lm645 <= 26500 ? 735 :
                        lm645 <= 26600 ? 748 :
                        lm645 <= 26700 ? 761 :
                        lm645 <= 26800 ? 774 :
                        lm645 <= 26900 ? 787 :
                        lm645 <= 27000 ? 800 :
                        lm645 <= 27100 ? 813 :
                        lm645 <= 27200 ? 826 :
                        lm645 <= 27300 ? 839 :
                                852;
            }
		} else {
			// Statuses C3 and C6 share this table. For example, 0715 = 15050 gives 77; above
			// 19300, the result is 529.
			tax0725 =  lm645 <= 14963 ? 0:
				lm645 <=	15000 ?66:
				lm645 <=	15100 ?77:
				lm645 <=	15200 ?87:
				lm645 <=	15300 ?98:
				lm645 <=	15400 ?108:
				lm645 <=	15500 ?119:
				lm645 <=	15600 ?129:
				lm645 <=	15700 ?140:
				lm645 <=	15800 ?150:
				lm645 <=	15900 ?161:
				lm645 <=	16000 ?171:
				lm645 <=	16100 ?182:
				lm645 <=	16200 ?192:
				lm645 <=	16300 ?203:
				lm645 <=	16400 ?213:
				lm645 <=	16500 ?224:
				lm645 <=	16600 ?234:
				lm645 <=	16700 ?245:
				lm645 <=	16800 ?255:
				lm645 <=	16900 ?266:
				lm645 <=	17000 ?276:
				lm645 <=	17100 ?287:
				lm645 <=	17200 ?297:
				lm645 <=	17300 ?308:
				lm645 <=	17400 ?318:
				lm645 <=	17500 ?329:
				lm645 <=	17600 ?339:
				lm645 <=	17700 ?350:
				lm645 <=	17800 ?360:
				lm645 <=	17900 ?371:
				lm645 <=	18000 ?381:
				lm645 <=	18100 ?392:
				lm645 <=	18200 ?402:
				lm645 <=	18300 ?413:
				lm645 <=	18400 ?423:
				lm645 <=	18500 ?434:
				lm645 <=	18600?444:
				lm645 <=	18700?455:
				lm645 <=	18800?465:
				lm645 <=	18900?476:
				lm645 <=	19000?486:
				lm645 <=	19100?497:
				lm645 <=	19200?507:
				lm645 <=	19300?518:
				529;
		}
	   	    /*mf10725*/ lm655= setLong("mFAR10_0725",tax0725);
	   	    /*mf10730*/ lm660= setLong("mFAR10_0730",0);
		}
else {
	    // Formula path: F17C2 and F17C3 copy the 9100 and F34 flags set while choosing the
	    // deductions. Each column is taxed separately with CalcTax, and 0735 then adds the two
	    // results.
	    setBoolean("rbFAR10_0305F17C1",false);
			setBoolean("rbFAR10_0305F17C2",B("rbFAR10_9100"));
			setBoolean("rbFAR10_0305F17C3",B("rbFAR10_0305F34"));
	    setBoolean("rbFAR10_0305F18C0",true);
			setBoolean("rbFAR10_9200",true);
	    tax0725= nsetLong("mFAR10_0725",	CalcTax(lm645));
	    /*mf10725*/ lm655= tax0725;
	    tax0730= nsetLong("mFAR10_0730",	CalcTax(lm650));
	    /*mf10730*/ lm660= tax0730;
}
		/*mf10735*/ lm665= setLong("mFAR10_0735",lm655+lm660);
	// car1000td runs before 0740 and 0745 are read. 0750 then totals the tax with those two lines,
	// and 0755 repeats the 0365 credit.
	if(B("rbFAR1000TD")) {
		CallSub(new car1000td()); }
	else { setBoolean("PARTD",false); }
		/*mf10740*/lm670= getLong("mFAR10_0740");
		/*mf10745*/lm675= getLong("mFAR10_0745");
	/*mf10750*/lm680=	setLong("mFAR10_0750",lm665+lm670+lm675);
	/*mf10755*/lm685= setLong("mFAR10_0755",lm375);
	// car1800 may fill 0775. 0770 is 0.2 times mF1040_0925; 0785 sums the credits and 0790 is tax
	// less credits through nsetLong.
	if(B("rbFAR1800")) {
		CallSub(new car1800()); }
	else { setBoolean("PAR18",false); }
		/*mf10770*/lm700=setLong("mFAR10_0770",getLong("mF1040_0925")*0.2);
		/*mf10775*/lm705=getLong("mFAR10_0775");
	/*mf10785*/lm715= setLong("mFAR10_0785",lm685+lm700+lm705);
	/*mf10790*/lm720= nsetLong("mFAR10_0790",lm680-lm715);
	/*mf10795*/lm725= setLong("mFAR10_0795",getStateWithholding("AR"));
	/*mf10800*/lm730= getLong("mFAR10_0800");
	/*mf10805*/lm735= getLong("mFAR10_0805");
	/*mf10810*/lm740= getLong("mFAR10_0810");
	/*mf10815*/lm745= setLong("mFAR10_0815",lm725+lm730+lm735+getLong("mFAR10_9000")+lm740);
	/*mf10780*/lm780= nsetLong("mFAR10_0780",lm745-getLong("mFAR10_9005"));
	/*mf10820*/lm800= nsetLong("mFAR10_0820",lm780-lm720);
	/*mf10825*/lm805= getLong("mFAR10_0825");
	// When car1000co is not run, 0830 is zeroed so 0840 subtracts nothing for it. 0840 is 0820
	// less 0825 and 0830, and 0845 is the reverse difference 0790 minus 0780. Above, 0815 adds the
	// "AR" withholding to 0800, 0805, 0810 and 9000, 0780 takes 9005 off, and 0820 is 0780 minus
	// 0790.
	if(B("rbFAR1000CO")){
		CallSub(new car1000co()); }
	else { setBoolean("PARCO",false);
		/*mf10830*/ setLong("mFAR10_0830",0); }
	/*mf10840*/ nsetLong("mFAR10_0840",lm800-lm805-getLong("mFAR10_0830"));
	/*mf10845*/ lm905= nsetLong("mFAR10_0845",lm720-lm780);
	// car2210 may store 0855, which is added to 0845 into 0860. 0890 is 0790 less the 0815 total.
	if(B("rbFAR2210")) {
		CallSub(new car2210()); }
	else { setBoolean("PAR22",false); }
	/*mf10855*/ lm915= getLong("mFAR10_0855");
	/*mf10860*/ setLong("mFAR10_0860",lm905+lm915);
	/*mf10890*/ setLong("mFAR10_0890",lm720-lm745);
// The amount is 1, 2 or 3 by the first character of the string, and 0 otherwise. The string was
// blanked at the start, so a nonzero result comes only from a value written in between.
if(getString("sFAR10_0585").startsWith("1")) setLong("mFAR10_0585",1);
else if(getString("sFAR10_0585").startsWith("2")) setLong("mFAR10_0585",2);
else if(getString("sFAR10_0585").startsWith("3")) setLong("mFAR10_0585",3);
else setLong("mFAR10_0585",0);
if(getString("sFAR10_0580").startsWith("1")) setLong("mFAR10_0580",1);
else if(getString("sFAR10_0580").startsWith("2")) setLong("mFAR10_0580",2);
else if(getString("sFAR10_0580").startsWith("3")) setLong("mFAR10_0580",3);
else setLong("mFAR10_0580",0);
}

/**
 * Bracket tax on a whole-unit amount, shared by both columns. Negatives count as 0. Below 50000,
 * the amount is moved to the middle of its hundred: 5000 becomes 5050, and 5050 * 0.025 - 58.49 +
 * 0.5 = 68.26 truncates to 68. At 50000 or more the exact amount is used: 60000 gives 10000 * 0.07
 * + 2626.56 + 0.5, which truncates to 3327. Adding 0.5 before the cast rounds halves up.
 */
public static long CalcTax(long lP1) {
    long lP3=0;
    long lTax=0;
    if(lP1< 0) lP1= 0;
    // amounts under 50000 are taken at the middle of their 100 bracket
	long lP2 = (lP1 < 50000)?(lP1/100)* 100 + 50 :lP1;
    // Only an input of exactly 0, or a clamped negative, gives 0; an input of 50 becomes 50 and is
    // taxed 1.
    if(lP1==0) lTax=0;
    else if(lP2<= 3900 ) lTax = ((long)(lP2*0.01+0.5));
    else if(lP2<= 7800 ) lTax = ((long)(lP2*0.025-58.49+0.5));
    else if(lP2<= 11700 ) lTax = ((long)(lP2*0.035-136.48+0.5));
    else if(lP2<= 19600 ) lTax = ((long)(lP2*0.045-253.47+0.5));
    else if(lP2<= 32600 ) lTax = ((long)(lP2*0.06-547.45+0.5));
    else if(lP2<= 50000 ) lTax = ((long)(lP2*0.07-873.44+0.5));
    else lTax=((long)((lP2-50000)*0.07+2626.56+0.5));
    return lTax;
}

}
