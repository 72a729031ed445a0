/*
 * Fills South Carolina filing values into shared named fields, runs at most one of two return
 * sub-calculations, then builds a numbered list of form page files to print. Each print flag
 * tested in `docalc` adds its pages to the next free slot, in a fixed order. `CalcTax` maps a
 * taxable amount through six rate brackets, and `DATE6` formats a date as six characters.
 */
package Btax.fscy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

import java.util.Date;

public class csc extends calc{
    public void docalc(){
	   addTitle("South Carolina State Taxes");
	   String dir="dsc/";
	   int f=1;
	   setBoolean("rbF1040_SOXML",true);
	   setString("sF8453_STGC","SCST");
	   setString("sF8453_STST","1040");
	   setString("sF8453_STCA","IND");
	   setString("sF8453_STSV","");
	   setString("sF8453_SSSV","");
	   setBoolean("rbF8453_STLC",true);
	   if (BTaxApplet.ini.isTest())
		setString("stateF1040_0087S","SC");
	   else
		setString("stateF1040_0087S","SC");

	   // Choosing one return clears the other's run flag and print flag, so the second test fails
	   // once the first form has run and only one return's pages get listed.
	   if (B("rbFSC1040A")){
		calc c=new csc1040a();
		CallSub(c);
		setBoolean("rbFSC1040",false);
		setBoolean("PSC1040",false);
	   }else
		setBoolean("PSC1040A",false);
	   if (B("rbFSC1040")){
		calc c=new csc1040();
		CallSub(c);
		setBoolean("rbFSC1040A",false);
		setBoolean("PSC1040A",false);
	   }else
		setBoolean("PSC1040",false);

// `f` is the next free slot, starting at 1. Only a form's first page sets its `rbFSTATE_` flag,
// and a two-page form uses two slots. For example, with `PSC1040` and `PSCTW` set, slots 1 and 2
// hold the 1040 pages, slot 3 holds the second credit page, and `f` ends at 4.
if (B("PSC1040")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsc1040_1y10.pdf");f++;
 setString("sFSTATE_"+f,dir+"fsc1040_2y10.pdf");f++;
}
if (B("PSC1040A")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsc1040ay10.pdf");f++;
}
if (B("PSC1040TC")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsc1040tc_1y10.pdf");f++;
}
if (B("PSCTW")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsc1040tc_2y10.pdf");f++;
}
if (B("PSC31")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsci319_1y10.pdf");f++;
 setString("sFSTATE_"+f,dir+"fsci319_2y10.pdf");f++;
}
if (B("PSCI330")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsci330y10.pdf");f++;
}
if (B("PSC33")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsci333y10.pdf");f++;
}
if (B("PSC34")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fsci334y10.pdf");f++;
}
if (B("PSCRR")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschnr_1y10.pdf");f++;
 setString("sFSTATE_"+f,dir+"fschnr_2y10.pdf");f++;
}
if (B("PSCT1")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc1y10.pdf");f++;
}
if (B("PSCT2")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc2y10.pdf");f++;
}
if (B("PSCT3")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc3y10.pdf");f++;
}
if (B("PSCT5")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc5y10.pdf");f++;
}
if (B("PSCT7")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc7y10.pdf");f++;
}
if (B("PSC7A")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc7ay10.pdf");f++;
}
if (B("PSCT9")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc9y10.pdf");f++;
}
if (B("PSC10")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc10y10.pdf");f++;
}
if (B("PSC11")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc11y10.pdf");f++;
}
if (B("PSC12")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc12y10.pdf");f++;
}
if (B("PSC2A")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc12ay10.pdf");f++;
}
if (B("PSC13")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc13_1y10.pdf");f++;
 setString("sFSTATE_"+f,dir+"fschtc13_2y10.pdf");f++;
}
if (B("PSC3A")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc13ay10.pdf");f++;
}
if (B("PSC3B")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc13by10.pdf");f++;
}
if (B("PSC14")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc14y10.pdf");f++;
}
if (B("PSC19")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc19y10.pdf");f++;
}
if (B("PSC21")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc21y10.pdf");f++;
}
if (B("PSC22")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc22y10.pdf");f++;
}
if (B("PSC23")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc23y10.pdf");f++;
}
if (B("PSC24")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc24y10.pdf");f++;
}
if (B("PSC25")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc25y10.pdf");f++;
}
if (B("PSC26")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc26y10.pdf");f++;
}
if (B("PSC27")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc27y10.pdf");f++;
}
if (B("PSC28")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc28y10.pdf");f++;
}
if (B("PSC29")){
 setBoolean("rbFSTATE_"+f,true);setString("sFSTATE_"+f,dir+"fschtc29y10.pdf");f++;
}

// Clears the flag in the slot just after the last listed page, which marks where the list ends.
setBoolean("rbFSTATE_"+f,false);
	}
/**
 * Amounts below 100000 are cut down to the hundred below and then raised by 50, so the bracket
 * formula is applied to the middle of each hundred-wide band. Adding .5 before the cast rounds the
 * result to the nearest whole unit for positive values. Example: 4321 becomes 4350, which falls in
 * the second bracket: 4350*0.030-82+.5 = 49.
 */
public static long CalcTax(long line22i){
	long tax=0,line1s=line22i;
	if (line1s < 20) line1s = 0;
	if (line1s < 100000) line1s = (line22i/100)*100 + 50;
	// A zero input always gives zero tax, even though the rounding step above has raised `line1s`
	// to 50.
	if (line22i == 0){
	  tax=0;
	}
	else if (line1s <= 2740) tax = (long)(line1s*0.025+.5);
	else if (line1s <= 5480) tax = (long)(line1s*0.030-82+.5);
	else if (line1s <= 8220) tax = (long)(line1s*0.040-137+.5);
	else if (line1s <= 10960) tax = (long)(line1s*0.050-220+.5);
	else if (line1s <= 13700) tax = (long)(line1s*0.060-329+.5);
	else tax = (long)(line1s*0.070-466+.5);
	return tax;
}
/**
 * Builds a yymmdd string from the deprecated `Date` getters, padding the month and day with a
 * leading zero. For example, 5 March 2010 gives "100305".
 */
public static String DATE6(Date dd){
   String s="      ";
   // If anything in the block throws, such as a null date, the six-space default is returned.
   try{
	int m=dd.getMonth()+1;
	String m1=""+m;
	if (m<10) m1="0"+m;
	
	int d=dd.getDate();
	String d1=""+d;
	if (d<10) d1="0"+d;

	String y1=(""+(1900+dd.getYear())).substring(2);

	s=""+y1+m1+d1;
   }
   catch (Exception en){
   }
   return s;
 }
}
