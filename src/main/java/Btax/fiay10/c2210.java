/*
 * Derives a capped amount from form values, splits it into four installments, and fills
 * mFIA10_3090 through 3105 either with those even quarters or with the four values the c2210a1
 * sub-calculation writes, chosen through the rbFIA2210A1 and PIAA1 flags. It then turns up to
 * three entered dates per installment into day counts for two spans each and charges 10% a year,
 * pro rata per day, on the matching entered amounts for every span. The charges are totalled per
 * installment and overall; the total goes to mFIA40_0725 and sets PIA10. mFIA10_3045 must be
 * written before c2210a1 is requested, because c2210a1 reads it.
 */
package Btax.fiay10;

import Btax.base.calc;

import java.util.Date;

public class c2210 extends calc {
	public void docalc() {
		String ssn= getString("ssnF1040_0010");
		setString("ssnFIA10_2990",ssn);
		
		// Every intermediate value is written to its own key as it is computed: mFIA40_0620 minus
		// the sum of mFIA40_0675 through 0690 goes through nsetLong, is scaled by 0.9 and capped
		// by mFIA10_3040. For example 10000 minus 2000 gives 8000, times 0.9 is 7200, and a 3040
		// value of 6000 makes m3045 6000.
		long m3045=setLong("mFIA10_3045",Math.min(
				setLong("mFIA10_3035",nsetLong("mFIA10_3030",
				setLong("mFIA10_3000",getLong("mFIA40_0620"))-setLong("mFIA10_3025",
				setLong("mFIA10_3005",getLong("mFIA40_0675"))+
				setLong("mFIA10_3010",getLong("mFIA40_0680"))+
				setLong("mFIA10_3015",getLong("mFIA40_0685"))+
				setLong("mFIA10_3020",getLong("mFIA40_0690"))))*0.9),
				getLong("mFIA10_3040")));		
		// split into four installments, each later one takes what the earlier divisions left over
		long quarter1 = setLong("mFIA10_3050",m3045/4.0);
		// These divisions are done in double, so a fractional quotient is handed to setLong, while
		// the fourth installment is the plain remainder of the first three; 1000 gives 250 in
		// each.
		long quarter2 = setLong("mFIA10_3055",(m3045-quarter1)/3.0);
		long quarter3 = setLong("mFIA10_3060",(m3045-quarter1-quarter2)/2.0);
		long quarter4 = setLong("mFIA10_3065",(m3045-quarter1-quarter2-quarter3));
		// c2210a1 sets PIAA1 itself at its end; clearing it on the other branch makes the test
		// below take the even-quarter path.
		if (B("rbFIA2210A1")) CallSub(new c2210a1());
		else setBoolean("PIAA1", false);
		
		// Either way mFIA10_3090 through 3105 end up holding one set of four installments: the
		// values c2210a1 left in mFIA10_3070 through 3085, or the even quarters after those four
		// keys are zeroed.
		if (B("PIAA1")) {
			long payment1 = getLong("mFIA10_3070");
			long payment2 = getLong("mFIA10_3075");
			long payment3 = getLong("mFIA10_3080");
			long payment4 = getLong("mFIA10_3085");
			setLong("mFIA10_3090",payment1);
			setLong("mFIA10_3095",payment2);
			setLong("mFIA10_3100",payment3);
			setLong("mFIA10_3105",payment4);
		} else {
			setLong("mFIA10_3070",0);
			setLong("mFIA10_3075",0);
			setLong("mFIA10_3080",0);
			setLong("mFIA10_3085",0);
			setLong("mFIA10_3090",quarter1);
			setLong("mFIA10_3095",quarter2);
			setLong("mFIA10_3100",quarter3);		
			setLong("mFIA10_3105",quarter4);
		}
		// finish1day to finish3day end the first-span counts of installments one to three,
		// finish4day ends the fourth installment's count, begindate decides which span a date
		// falls in, and start2day caps dates in the second span.
		Date finish1day=new Date("04/30/2010");
		Date finish2day=new Date("06/30/2010");
		Date finish3day=new Date("09/30/2010");
		Date finish4day=new Date("01/31/2011");
		Date begindate=new Date("12/31/2010");
		Date start1day=new Date("01/01/2011");
		Date start2day=new Date("04/30/2011");
		Date paiddate; long daycount;

		paiddate = getDate("dFIA10_3130");
		// A missing date gives 0 days; a date after begindate is replaced by begindate, so the
		// count runs from the earlier of the two up to finish1day. The same rule repeats for each
		// of the nine dates, only the end date changing per installment.
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish1day):getDays(paiddate,finish1day);
		setLong("mFIA10_3150",daycount);
		paiddate = getDate("dFIA10_3131");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish1day):getDays(paiddate,finish1day);
		setLong("mFIA10_3151",daycount);
		paiddate = getDate("dFIA10_3132");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish1day):getDays(paiddate,finish1day);
		setLong("mFIA10_3152",daycount);
		
		paiddate = getDate("dFIA10_3135");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish2day):getDays(paiddate,finish2day);
		setLong("mFIA10_3155",daycount);
		paiddate = getDate("dFIA10_3136");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish2day):getDays(paiddate,finish2day);
		setLong("mFIA10_3156",daycount);
		paiddate = getDate("dFIA10_3137");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish2day):getDays(paiddate,finish2day);
		setLong("mFIA10_3157",daycount);
		
		paiddate = getDate("dFIA10_3140");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish3day):getDays(paiddate,finish3day);
		setLong("mFIA10_3160",daycount);
		paiddate = getDate("dFIA10_3141");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish3day):getDays(paiddate,finish3day);
		setLong("mFIA10_3161",daycount);
		paiddate = getDate("dFIA10_3142");
		daycount=paiddate==null?0:(paiddate.after(begindate))?getDays(begindate,finish3day):getDays(paiddate,finish3day);
		setLong("mFIA10_3162",daycount);
		
		// The fourth installment has no first-span count, so these three cells are zero, which
		// makes mFIA10_3205 through 3207 zero as well.
		setLong("mFIA10_3165",0);
		setLong("mFIA10_3166",0);
		setLong("mFIA10_3167",0);
		

		paiddate = getDate("dFIA10_3130");
		// Second span: a missing date or one before begindate gives 0; later dates are capped at
		// start2day and counted against start1day.
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3170",daycount);
		paiddate = getDate("dFIA10_3131");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3171",daycount);
		paiddate = getDate("dFIA10_3132");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3172",daycount);
		
		paiddate = getDate("dFIA10_3135");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3175",daycount);
		paiddate = getDate("dFIA10_3136");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3176",daycount);
		paiddate = getDate("dFIA10_3137");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3177",daycount);

		paiddate = getDate("dFIA10_3140");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3180",daycount);
		paiddate = getDate("dFIA10_3141");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3181",daycount);
		paiddate = getDate("dFIA10_3142");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,start1day):getDays(paiddate,start1day);
		setLong("mFIA10_3182",daycount);

		// The fourth installment's dates are read only here and are counted against finish4day
		// instead of start1day.
		paiddate = getDate("dFIA10_3145");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,finish4day):getDays(paiddate,finish4day);
		setLong("mFIA10_3185",daycount);
		paiddate = getDate("dFIA10_3146");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,finish4day):getDays(paiddate,finish4day);
		setLong("mFIA10_3186",daycount);
		paiddate = getDate("dFIA10_3147");
		daycount=paiddate==null?0:(paiddate.before(begindate))?0:
			(paiddate.after(start2day))?getDays(start2day,finish4day):getDays(paiddate,finish4day);
		setLong("mFIA10_3187",daycount);
		
		// 10% yearly rate, pro rata per day
		setLong("mFIA10_3190",getLong("mFIA10_3110")*0.1/365.0*getLong("mFIA10_3150"));
		setLong("mFIA10_3191",getLong("mFIA10_3111")*0.1/365.0*getLong("mFIA10_3151"));
		setLong("mFIA10_3192",getLong("mFIA10_3112")*0.1/365.0*getLong("mFIA10_3152"));
		setLong("mFIA10_3195",getLong("mFIA10_3115")*0.1/365.0*getLong("mFIA10_3155"));
		setLong("mFIA10_3196",getLong("mFIA10_3116")*0.1/365.0*getLong("mFIA10_3156"));
		setLong("mFIA10_3197",getLong("mFIA10_3117")*0.1/365.0*getLong("mFIA10_3157"));
		setLong("mFIA10_3200",getLong("mFIA10_3120")*0.1/365.0*getLong("mFIA10_3160"));
		setLong("mFIA10_3201",getLong("mFIA10_3121")*0.1/365.0*getLong("mFIA10_3161"));
		setLong("mFIA10_3202",getLong("mFIA10_3122")*0.1/365.0*getLong("mFIA10_3162"));
		setLong("mFIA10_3205",getLong("mFIA10_3125")*0.1/365.0*getLong("mFIA10_3165"));
		setLong("mFIA10_3206",getLong("mFIA10_3126")*0.1/365.0*getLong("mFIA10_3166"));
		setLong("mFIA10_3207",getLong("mFIA10_3127")*0.1/365.0*getLong("mFIA10_3167"));
		// The same amounts mFIA10_3110 through 3127 are charged again over the second-span day
		// counts; for example 1000 over 73 days gives 1000*0.1/365*73 = 20.
		setLong("mFIA10_3210",getLong("mFIA10_3110")*0.1/365.0*getLong("mFIA10_3170"));
		setLong("mFIA10_3211",getLong("mFIA10_3111")*0.1/365.0*getLong("mFIA10_3171"));
		setLong("mFIA10_3212",getLong("mFIA10_3112")*0.1/365.0*getLong("mFIA10_3172"));
		setLong("mFIA10_3215",getLong("mFIA10_3115")*0.1/365.0*getLong("mFIA10_3175"));
		setLong("mFIA10_3216",getLong("mFIA10_3116")*0.1/365.0*getLong("mFIA10_3176"));
		setLong("mFIA10_3217",getLong("mFIA10_3117")*0.1/365.0*getLong("mFIA10_3177"));
		setLong("mFIA10_3220",getLong("mFIA10_3120")*0.1/365.0*getLong("mFIA10_3180"));
		setLong("mFIA10_3221",getLong("mFIA10_3121")*0.1/365.0*getLong("mFIA10_3181"));
		setLong("mFIA10_3222",getLong("mFIA10_3122")*0.1/365.0*getLong("mFIA10_3182"));
		setLong("mFIA10_3225",getLong("mFIA10_3125")*0.1/365.0*getLong("mFIA10_3185"));
		setLong("mFIA10_3226",getLong("mFIA10_3126")*0.1/365.0*getLong("mFIA10_3186"));
		setLong("mFIA10_3227",getLong("mFIA10_3127")*0.1/365.0*getLong("mFIA10_3187"));
		
		// Each installment total adds its three first-span and three second-span charges, and
		// m3250 adds the four totals.
		long m3250 = setLong("mFIA10_3250",
				setLong("mFIA10_3230",getLongTotal("mFIA10_", "3190,3191,3192,3210,3211,3212"))
				+setLong("mFIA10_3235",getLongTotal("mFIA10_", "3195,3196,3197,3215,3216,3217"))
				+setLong("mFIA10_3240",getLongTotal("mFIA10_", "3200,3201,3202,3220,3221,3222"))
				+setLong("mFIA10_3245",getLongTotal("mFIA10_", "3205,3206,3207,3225,3226,3227"))
				);
		
		// c2210f writes mFIA40_0725 and rbFIA40_0310F72C1 as well, so which value remains depends
		// on which calculation writes last.
		setLong("mFIA40_0725",m3250);
		setBoolean("PIA10", m3250>0);
		setBoolean("rbFIA40_0310F72C1", B("PIAA1"));
		
	}

}
