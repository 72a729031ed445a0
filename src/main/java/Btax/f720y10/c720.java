/*
 * Computes numeric fields in one pass over a field store inherited from calc and keyed by string,
 * writing each result back as two-decimal text. docalc sets a default for one unset text field,
 * then builds fF0720_0495 from copied values, direct inputs and multiplier products. When
 * B("rbF720_C") is true, it also fills the fF720C section, raises paired required-field errors and
 * totals the section into fF720C_1600, which is then copied into fF0720_0500. It ends by splitting
 * the gap between the two totals into two non-negative fields and summing two more input groups.
 * The helpers below do all rounding and return the stored value.
 */
package Btax.f720y10;

import Btax.base.calc;

/**
 * Declares no fields; every value it uses goes through the inherited accessors by string key, so
 * all state lives in the calc field store.
 */
public class c720 extends calc 
{
	/**
	 * Steps run in order, and each result is written before a later step reads it. Moving the
	 * fF720C block after the copy into fF0720_0500 would make that copy read the total stored by
	 * an earlier run.
	 */
	public void docalc() 
	{
		// Only a field that isNull reports as unset gets the default text; a value already present
		// is kept.
		if (isNull("sF0720_0005"))
		{
			setString("sF0720_0005", "2009-03");
		}

		// fF0720_0495 is fF0720_0410 plus fF0720_0490. Java evaluates operands left to right, so
		// each inner setDouble2 writes its line before the outer totals are written. Each term is
		// the rounded value read back, so a total equals the sum of its stored lines before its
		// own rounding. Example: mF0720_0050 = 100, mF0720_0055 = 200 and mF0720_0060 = 0 give
		// .244 * 300 = 73.2, which is stored and added as 73.2. The multipliers for fF0720_0225,
		// fF0720_0465 and fF0720_0480 come from other fields, not constants.
		double f0495 = setDouble2("fF0720_0495",
	setDouble2("fF0720_0410", 
	(
	setDouble2("fF0720_0010", getDouble2("fF6627_0040")) 
+ setDouble2("fF0720_0015", getDouble2("fF6627_0050")) 
+ setDouble2("fF0720_0020", getDouble2("fF6627_0115")) 
+ setDouble2("fF0720_0025", getDouble2("fF6627_0235")) 
+ getDouble2("fF0720_0030") 
+ getDouble2("fF0720_0035")
+ getDouble2("fF0720_0040")
+ getDouble2("fF0720_0045")
+ setDouble2("fF0720_0175", .244 * (getLong("mF0720_0050") + getLong("mF0720_0055") + getLong("mF0720_0060")))
+ setDouble2("fF0720_0180", .198 * getLong("mF0720_0065"))
+ setDouble2("fF0720_0185", .001 * getLong("mF0720_0070"))
+ setDouble2("fF0720_0190", .001 * getLong("mF0720_0075"))
+ setDouble2("fF0720_0195", .001 * getLong("mF0720_0080"))
+ setDouble2("fF0720_0200", .001 * getLong("mF0720_0085"))
+ setDouble2("fF0720_0205", .244 * (getLong("mF0720_0090") + getLong("mF0720_0095"))
)
+ setDouble2("fF0720_0210", .219 * getLong("mF0720_0100"))
+ setDouble2("fF0720_0215", .044 * getLong("mF0720_0105"))
+ setDouble2("fF0720_0220", .001 * getLong("mF0720_0110"))
+ setDouble2("fF0720_0225", getLong("mF0720_0115") * getDouble2("fF0720_0117"))
+ setDouble2("fF0720_0230", (.184 * (getLong("mF0720_0120") + getLong("mF0720_0125") + getLong("mF0720_0130"))
))
+ setDouble2("fF0720_0235", .194 * getLong("mF0720_0135"))
+ setDouble2("fF0720_0240", .183 * getLong("mF0720_0140"))
+ setDouble2("fF0720_0245", .184 * getLong("mF0720_0145"))
+ setDouble2("fF0720_0250", .183 * getLong("mF0720_0150"))
+ setDouble2("fF0720_0255", .184 * getLong("mF0720_0155"))
+ setDouble2("fF0720_0260", .244 * (getLong("mF0720_0160"))
)
+ setDouble2("fF0720_0265", .244 * (getLong("mF0720_0165"))
)
+ setDouble2("fF0720_0270", .244 * (getLong("mF0720_0170"))
)
+ getDouble2("fF0720_0275")
+ setDouble2("fF0720_0305", 3 * getLong("mF0720_0300"))
+ setDouble2("fF0720_0315", .01 * getDouble2("fF0720_0310"))
+ setDouble2("fF0720_0325", 1.10 * getLong("mF0720_0320"))
+ setDouble2("fF0720_0335", .044 * getDouble2("fF0720_0330"))
+ setDouble2("fF0720_0345", 1.10 * getLong("mF0720_0340"))
+ setDouble2("fF0720_0355", .044 * getDouble2("fF0720_0350"))
+ getDouble2("fF0720_0360")
+ getDouble2("fF0720_0365")
+ getDouble2("fF0720_0370")
+ setDouble2("fF0720_0375",
	getLong("mF6197_0120")
)
+ getDouble2("fF0720_0380")
+ setDouble2("fF0720_0405",
(
	.04 * getDouble2("fF0720_0390") 
+ .01 * getDouble2("fF0720_0395") 
+ .01 * getDouble2("fF0720_0400")

)
)
)
)
+ setDouble2("fF0720_0490", (
	getDouble2("fF0720_0415") 
+ getDouble2("fF0720_0420") 
+ getDouble2("fF0720_0425") 
+ getDouble2("fF0720_0430") 
+ getDouble2("fF0720_0435") 
+ getDouble2("fF0720_0440") 
+ getDouble2("fF0720_0447") 
+ setDouble2("fF0720_0450",
	.2 * getLong("mF0720_0445")
)
+ setDouble2("fF0720_0465",
	getDouble2("fF0720_0460") * getLong("mF0720_0455")
)
+ setDouble2("fF0720_0480",
	getDouble2("fF0720_0475") * getLong("mF0720_0470")
)
+ setDouble2("fF0720_0485",
	getDouble2("fF6627_0300")
)
)
)
);

	// The fF720C lines are recomputed only when this flag is true. Otherwise they keep what they
	// hold, and fF720C_1600 is still read after the block.
	if(B("rbF720_C"))
	{

	double f0030	;
	// Each line in this block stores the rounded product of a fixed multiplier and a whole-number
	// amount, and keeps the read-back value in a local for the section total. Example: mF720C_0020
	// = 1000 gives .183 * 1000 = 183, stored as "183.00".
	f0030	= setDouble2("fF720C_0030", .183 * 
	getLong("mF720C_0020")	);
	// This paired check recurs below. A nonzero amount with an empty ch field flags the ch field,
	// and a filled ch field with a zero amount flags the amount. The two conditions exclude each
	// other, so each pair raises at most one error.
	if(getLong("mF720C_0020") != 0 && isEmpty("chF720C_0010"))
	{
		addError("This is required", "chF720C_0010");
	}
	if(getLong("mF720C_0020") == 0 && !isEmpty("chF720C_0010"))
	{
		addError("This is required", "mF720C_0020");
	}
;
	double f0050	;
	f0050	= setDouble2("fF720C_0050", .183 * 
	getLong("mF720C_0040")	);
	double f0070	;
	f0070	= setDouble2("fF720C_0070", .15 * 
	getLong("mF720C_0060")	);
	double f0100	;
	f0100	= setDouble2("fF720C_0100", .193 * 
	getLong("mF720C_0090")	);
	if(getLong("mF720C_0090") != 0 && isEmpty("chF720C_0080"))
	{
		addError("This is required", "chF720C_0080");
	}
	if(getLong("mF720C_0090") == 0 && !isEmpty("chF720C_0080"))
	{
		addError("This is required", "mF720C_0090");
	}
;
	double f0120	;
	f0120	= setDouble2("fF720C_0120", .194 * 
	getLong("mF720C_0110")	);
	double f0127	;
	f0127	= setDouble2("fF720C_0127", .001 * 
	getLong("mF720C_0124")	);
	double f0160	;
	f0160	= setDouble2("fF720C_0160", .243 * 
	getLong("mF720C_0150")	);
	double f0180	;
	f0180	= setDouble2("fF720C_0180", .243 * 
	getLong("mF720C_0170")	);
	double f0200	;
	f0200	= setDouble2("fF720C_0200", .17 * 
	getLong("mF720C_0190")	);
	double f0220	;
	f0220	= setDouble2("fF720C_0220", .243 * 
	getLong("mF720C_0210")	);
	double f0240	;
	f0240	= setDouble2("fF720C_0240", .244 * 
	getLong("mF720C_0230")	);
	double f0290	;
	f0290	= setDouble2("fF720C_0290", .243 * 
	getLong("mF720C_0280")	);
	if(getLong("mF720C_0280") != 0 && isEmpty("chF720C_0270"))
	{
		addError("This is required", "chF720C_0270");
	}
	if(getLong("mF720C_0280") == 0 && !isEmpty("chF720C_0270"))
	{
		addError("This is required", "mF720C_0280");
	}
;
	double f0310	;
	f0310	= setDouble2("fF720C_0310", .243 * 
	getLong("mF720C_0300")	);
	double f0330	;
	f0330	= setDouble2("fF720C_0330", .17 * 
	getLong("mF720C_0320")	);
	double f0350	;
	f0350	= setDouble2("fF720C_0350", .244 * 
	getLong("mF720C_0340")	);
	double f3370	;
	f3370	= setDouble2("fF720C_3370", .043 * 
	getLong("mF720C_3360")	);
	if(getLong("mF720C_3360") != 0 && isEmpty("chF720C_3350"))
	{
		addError("This is required", "chF720C_3350");
	}
	if(getLong("mF720C_3360") == 0 && !isEmpty("chF720C_3350"))
	{
		addError("This is required", "mF720C_3360");
	}
;
	double f3400	;
	f3400	= setDouble2("fF720C_3400", .218 * 
	getLong("mF720C_3390")	);
	if(getLong("mF720C_3390") != 0 && isEmpty("chF720C_3380"))
	{
		addError("This is required", "chF720C_3380");
	}
	if(getLong("mF720C_3390") == 0 && !isEmpty("chF720C_3380"))
	{
		addError("This is required", "mF720C_3390");
	}
;
	double f0380	;
	f0380	= setDouble2("fF720C_0380", .243 * 
	getLong("mF720C_0370")	);
	double f0400	;
	f0400	= setDouble2("fF720C_0400", .243 * 
	getLong("mF720C_0390")	);
	double f0430	;
	f0430	= setDouble2("fF720C_0430", .17 * 
	getLong("mF720C_0420")	);
	if(getLong("mF720C_0420") != 0 && isEmpty("chF720C_0410"))
	{
		addError("This is required", "chF720C_0410");
	}
	if(getLong("mF720C_0420") == 0 && !isEmpty("chF720C_0410"))
	{
		addError("This is required", "mF720C_0420");
	}
;
	double f0460	;
	f0460	= setDouble2("fF720C_0460", .244 * 
	getLong("mF720C_0450")	);
	if(getLong("mF720C_0450") != 0 && isEmpty("chF720C_0440"))
	{
		addError("This is required", "chF720C_0440");
	}
	if(getLong("mF720C_0450") == 0 && !isEmpty("chF720C_0440"))
	{
		addError("This is required", "mF720C_0450");
	}
;
	double f3470	;
	f3470	= setDouble2("fF720C_3470", .001 * 
	getLong("mF720C_3460")	);
	double f0490	;
	f0490	= setDouble2("fF720C_0490", .183 * 
	getLong("mF720C_0480")	);
	if(getLong("mF720C_0480") != 0 && isEmpty("chF720C_0470"))
	{
		addError("This is required", "chF720C_0470");
	}
	if(getLong("mF720C_0480") == 0 && !isEmpty("chF720C_0470"))
	{
		addError("This is required", "mF720C_0480");
	}
;
	double f0520	;
	f0520	= setDouble2("fF720C_0520", .183 * 
	getLong("mF720C_0510")	);
	if(getLong("mF720C_0510") != 0 && isEmpty("chF720C_0500"))
	{
		addError("This is required", "chF720C_0500");
	}
	if(getLong("mF720C_0510") == 0 && !isEmpty("chF720C_0500"))
	{
		addError("This is required", "mF720C_0510");
	}
;
	double f0550	;
	f0550	= setDouble2("fF720C_0550", .183 * 
	getLong("mF720C_0540")	);
	if(getLong("mF720C_0540") != 0 && isEmpty("chF720C_0530"))
	{
		addError("This is required", "chF720C_0530");
	}
	if(getLong("mF720C_0540") == 0 && !isEmpty("chF720C_0530"))
	{
		addError("This is required", "mF720C_0540");
	}
;
	double f0580	;
	f0580	= setDouble2("fF720C_0580", .183 * 
	getLong("mF720C_0570")	);
	if(getLong("mF720C_0570") != 0 && isEmpty("chF720C_0560"))
	{
		addError("This is required", "chF720C_0560");
	}
	if(getLong("mF720C_0570") == 0 && !isEmpty("chF720C_0560"))
	{
		addError("This is required", "mF720C_0570");
	}
;
	double f0610	;
	f0610	= setDouble2("fF720C_0610", .243 * 
	getLong("mF720C_0600")	);
	if(getLong("mF720C_0600") != 0 && isEmpty("chF720C_0590"))
	{
		addError("This is required", "chF720C_0590");
	}
	if(getLong("mF720C_0600") == 0 && !isEmpty("chF720C_0590"))
	{
		addError("This is required", "mF720C_0600");
	}
;
	double f0640	;
	f0640	= setDouble2("fF720C_0640", .244 * 
	getLong("mF720C_0630")	);
	if(getLong("mF720C_0630") != 0 && isEmpty("chF720C_0620"))
	{
		addError("This is required", "chF720C_0620");
	}
	if(getLong("mF720C_0630") == 0 && !isEmpty("chF720C_0620"))
	{
		addError("This is required", "mF720C_0630");
	}
;
	double f0670	;
	f0670	= setDouble2("fF720C_0670", .244 * 
	getLong("mF720C_0660")	);
	if(getLong("mF720C_0660") != 0 && isEmpty("chF720C_0650"))
	{
		addError("This is required", "chF720C_0650");
	}
	if(getLong("mF720C_0660") == 0 && !isEmpty("chF720C_0650"))
	{
		addError("This is required", "mF720C_0660");
	}
;
	double f0677	;
	f0677	= setDouble2("fF720C_0677", .183 * 
	getLong("mF720C_0674")	);
	if(getLong("mF720C_0674") != 0 && isEmpty("chF720C_0674"))
	{
		addError("This is required", "chF720C_0674");
	}
	if(getLong("mF720C_0674") == 0 && !isEmpty("chF720C_0674"))
	{
		addError("This is required", "mF720C_0674");
	}
;
	double f0720	;
	f0720	= setDouble2("fF720C_0720", .243 * 
	getLong("mF720C_0710")	);
	double f0740	;
	f0740	= setDouble2("fF720C_0740", .17 * 
	getLong("mF720C_0730")	);
	double f0790	;
	f0790	= setDouble2("fF720C_0790", .243 * 
	getLong("mF720C_0780")	);
	double f0810	;
	f0810	= setDouble2("fF720C_0810", .243 * 
	getLong("mF720C_0800")	);
	double f0830	;
	f0830	= setDouble2("fF720C_0830", .17 * 
	getLong("mF720C_0820")	);
	double f0850	;
	f0850	= setDouble2("fF720C_0850", .243 * 
	getLong("mF720C_0840")	);
	double f0870	;
	f0870	= setDouble2("fF720C_0870", .243 * 
	getLong("mF720C_0860")	);
	double f0890	;
	f0890	= setDouble2("fF720C_0890", .17 * 
	getLong("mF720C_0880")	);
	double f0920	;
	f0920	= setDouble2("fF720C_0920", .243 * 
	getLong("mF720C_0910")	);
	double f0950	;
	f0950	= setDouble2("fF720C_0950", .218 * 
	getLong("mF720C_0940")	);
	double f0954	;
	f0954	= setDouble2("fF720C_0954", .001 * 
	getLong("mF720C_0952")	);
	double f0970	;
	f0970	= setDouble2("fF720C_0970", .243 * 
	getLong("mF720C_0960")	);
	double f0990	;
	f0990	= setDouble2("fF720C_0990", .17 * 
	getLong("mF720C_0980")	);
	double f1020	;
	f1020	= setDouble2("fF720C_1020", .193 * 
	getLong("mF720C_1010")	);
	double f1040	;
	f1040	= setDouble2("fF720C_1040", .193 * 
	getLong("mF720C_1030")	);
	double f1080	;
	f1080	= setDouble2("fF720C_1080", .45 * 
	getLong("mF720C_1070")	);
	double f1100	;
	f1100	= setDouble2("fF720C_1100", .6 * 
	getLong("mF720C_1090")	);
	double f1140	;
	// Multiplying by 1.0 only turns the long into a double, so the amount is stored as entered, in
	// two-decimal text form.
	f1140	= setDouble2("fF720C_1140", 1.0 * 
	getLong("mF720C_1130")	);
	double f1160	;
	f1160	= setDouble2("fF720C_1160", 1.0 * 
	getLong("mF720C_1150")	);
	double f1180	;
	f1180	= setDouble2("fF720C_1180", 1.0 * 
	getLong("mF720C_1170")	);
	double f1230	;
	f1230	= setDouble2("fF720C_1230", .5 * 
	getLong("mF720C_1200")	);
	double f1250	;
	f1250	= setDouble2("fF720C_1250", .5 * 
	getLong("mF720C_1240")	);
	double f1270	;
	f1270	= setDouble2("fF720C_1270", .5 * 
	getLong("mF720C_1260")	);
	double f1290	;
	f1290	= setDouble2("fF720C_1290", .5 * 
	getLong("mF720C_1280")	);
	double f1300	;
	f1300	= setDouble2("fF720C_1300", .5 * 
	getLong("mF720C_1295")	);
	double f1320	;
	f1320	= setDouble2("fF720C_1320", .5 * 
	getLong("mF720C_1310")	);
	double f1340	;
	f1340	= setDouble2("fF720C_1340", .5 * 
	getLong("mF720C_1330")	);
	double f1344	;
	f1344	= setDouble2("fF720C_1344", .5 * 
	getLong("mF720C_1342")	);
	double f1348	;
	f1348	= setDouble2("fF720C_1348", .5 * 
	getLong("mF720C_1346")	);
	double f1350	;
	// These five lines have no multiplier. Each is taken as entered, and getDouble2 rewrites it in
	// rounded form before it joins the total.
	f1350	= getDouble2("fF720C_1350");
	double f1360	;
	f1360	= getDouble2("fF720C_1360");
	double f1370	;
	f1370	= getDouble2("fF720C_1370");
	double f1380	;
	f1380	= getDouble2("fF720C_1380");
	double f1400	;
	f1400	= getDouble2("fF720C_1400");
	// The section total adds every local above plus six fields read directly. Because the locals
	// hold read-back values, the total matches the sum of the stored lines before its own
	// rounding.
	setDouble2("fF720C_1600",
f0030
+ f0050
+ f0070
+ f0100
+ f0120
+ f0127
+ f0160
+ f0180
+ f0200
+ f0220
+ f0240
+ f0290
+ f0310
+ f0330
+ f0350
+ f3370
+ f3400
+ f0380
+ f0400
+ f0430
+ f0460
+ f3470
+ f0490
+ f0520
+ f0550
+ f0580
+ f0610
+ f0640
+ f0670
+ f0677
+ f0720
+ f0740
+ f0790
+ f0810
+ f0830
+ f0850
+ f0870
+ f0890
+ f0920
+ f0950
+ f0954
+ f0970
+ f0990
+ f1020
+ f1040
+ f1080
+ f1100
+ f1140
+ f1160
+ f1180
+ f1230
+ f1250
+ f1270
+ f1290
+ f1300
+ f1320
+ f1340
+ f1344
+ f1348
+ f1350
+ f1360
+ f1370
+ f1380
+ f1400
+ getDouble2("fF720C_1425")
+ getDouble2("fF720C_1435")
+ getDouble2("fF720C_1445")
+ getDouble2("fF720C_1460")
+ getDouble2("fF720C_1490")
+ getDouble2("fF720C_1520")
	);
	}
	double f0500;
	// This runs whether or not the section was recomputed, so with the flag off it copies the
	// fF720C_1600 value already stored.
	f0500 = setDouble2("fF0720_0500", getDouble2("fF720C_1600"));
	double f0505 = getDouble2("fF0720_0505");
	double f0510 = getDouble2("fF0720_0510");
	// The return value is not used. The call only rewrites fF0720_0515 in rounded form, and that
	// field takes no part in fF0720_0525.
	getDouble2("fF0720_0515");

	// fF0720_0520 is written first as fF0720_0505 plus fF0720_0510, then fF0720_0525 adds the
	// copied section total to it.
	double f0525 = setDouble2("fF0720_0525",
f0500
+ setDouble2("fF0720_0520", f0505+f0510));

	// nsetDouble2 stores a negative difference as zero, so at most one of these two fields is
	// above zero, and both are zero when the totals match. Example: f0495 = 500 and f0525 = 320
	// store "180.00" and "0.00".
	nsetDouble2("fF0720_0530", f0495 - f0525);
	nsetDouble2("fF0720_0535", f0525 - f0495);

	// Seven inputs are summed into fF0720_0570, not in field-number order. Each getDouble2 call
	// also rewrites its input in rounded form.
	setDouble2("fF0720_0570", 
	getDouble2("fF0720_0540")
+ getDouble2("fF0720_0555")
+ getDouble2("fF0720_0545")
+ getDouble2("fF0720_0560")
+ getDouble2("fF0720_0567")
+ getDouble2("fF0720_0550")
+ getDouble2("fF0720_0565")
	);
	// The same pattern fills fF0720_0605 from another seven inputs.
	setDouble2("fF0720_0605", 
	getDouble2("fF0720_0575")
+ getDouble2("fF0720_0590")
+ getDouble2("fF0720_0580")
+ getDouble2("fF0720_0595")
+ getDouble2("fF0720_0585")
+ getDouble2("fF0720_0600")
+ getDouble2("fF0720_0602")
	);
	}

	// Rounds to two decimals, stores the value as text and returns it as read back.
	public double setDouble2(String Mark, double dblValue)
{
	// This rounds half up by adding 0.5 and truncating to long. Example: 1.235 becomes 123.5 + 0.5
	// = 124, so 1.24. For negatives the floor rounds down: -1.236 gives -123.1, which
	// becomes -124, so -1.24.
	String str=""+((long)Math.floor(dblValue*100 + 0.5)/100.0);
	// Java prints a whole double with one trailing zero, as "5.0", so one more zero gives "5.00".
	// Other values keep Java's shortest form, such as "73.2".
	if (str.endsWith(".0")) str=str+"0";
	setString(Mark, str);
	// Callers sum this read-back value rather than dblValue, so totals use what the field holds.
	return getDouble(Mark);
}

	// Same as setDouble2, but negative values are stored as zero.
	public double nsetDouble2(String Mark, double dblValue)
{
	// Clamping happens before rounding, so any negative input, even -0.001, is stored as "0.00".
	if (dblValue < 0)
 dblValue = 0;
	// The value is non-negative here, so the cast to long truncates the same way Math.floor would.
	// Example: 0.125 becomes 12.5 + 0.5 = 13, so 0.13.
	String str=""+((long)(dblValue*100 + 0.5)/100.0);
	if (str.endsWith(".0")) str=str+"0";
	setString(Mark, str);
	return getDouble(Mark);
}
	/**
	 * Reads a field and rewrites it rounded to two decimals. The caller gets the rounded value
	 * as stored.
	 */
	public double getDouble2(String Mark)
{
	// Because every read writes back, calling getDouble2 on an input in docalc also rewrites that
	// input's stored text in rounded form.
	return setDouble2(Mark, getDouble(Mark));
}

}
