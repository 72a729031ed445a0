/*
 * Computes a single-installment penalty: the mFIA40_0675 through 0690 amounts are subtracted from
 * mFIA40_0620, two thirds of the rest is rounded and capped by mFIA1F_3436, and mFIA40_0665 and
 * 0670 are subtracted. A day count from a clamped due date scales that amount, and the result goes
 * to mFIA40_0725 and sets PIA1F.
 */
package Btax.fiay10;

import Btax.base.calc;

import java.util.Date;

public class c2210f extends calc {
	public void docalc() {
		String ssn= getString("ssnF1040_0010");
		setString("ssnFIA1F_3390",ssn);
		addTitle("IA 2210F Underpayment of Estimated Tax by Farmers and Fisher");
		setBoolean("rbFIA2210F",true);
		long m3400=setLong("mFIA1F_3400",getLong("mFIA40_0620"));
		long m3425=setLong("mFIA1F_3425",
				setLong("mFIA1F_3405",getLong("mFIA40_0675"))+
				setLong("mFIA1F_3410",getLong("mFIA40_0680"))+
				setLong("mFIA1F_3415",getLong("mFIA40_0685"))+
				setLong("mFIA1F_3420",getLong("mFIA40_0690")));
		long m3430=nsetLong("mFIA1F_3430",m3400-m3425);
		// Dividing by 3.0 keeps the fraction, so 1000 gives 1000*2/3.0 = 666.67, then 667.17; the 0.5
		// rounds the quotient.
		long m3435=setLong("mFIA1F_3435",m3430*2/3.0+0.5);
		long m3437=setLong("mFIA1F_3437",Math.min(m3435,getLong("mFIA1F_3436")));
		long m3440=setLong("mFIA1F_3440",getLong("mFIA40_0665")+getLong("mFIA40_0670"));
		long m3445=setLong("mFIA1F_3445",m3437-m3440);
		
		getLong("mFIA1F_3450");
		
		// A missing due date is replaced by the current date and stored; the date is then clamped
		// between two fixed bounds before counting against the lower one.
		Date dueday=getDate("dFIA1F_93456");
		if (dueday==null) { dueday=new Date(); setDate("dFIA1F_93456",dueday);}
		Date firstday=new Date("04/30/2011");
		long daycount;
		if (firstday.before(dueday)) dueday=firstday;
		firstday=new Date("01/16/2011");
		if (dueday.before(firstday)) dueday=firstday;
		daycount=getDays(dueday,firstday);
		long days=setLong("mFIA1F_3455",daycount);		
		// For example 100 days on 1000 gives 100*1000*0.021918/100, about 21.9, before setLong.
		long penalty=setLong("mFIA1F_3460",days*m3445*0.021918/100.0);
		setLong("mFIA40_0725",penalty);
		setBoolean("PIA1F", penalty>0);
		setBoolean("rbFIA40_0310F72C1", false);
		addMsg("20. Penalty", penalty);
	}

}
