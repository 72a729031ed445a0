/*
 * Computes the Wisconsin WI-1 return from federal 1040 values held in named fields, read and
 * written through the calc base class. docalc runs top to bottom: filing status, income with
 * additions and subtractions, the standard deduction from CalcTaxSD, exemptions, table tax from
 * CalcTax, credits, other taxes, payments and the closing balance lines. Each optional schedule
 * runs through CallSub only when its rb flag is set; otherwise its P flags are cleared. Later
 * steps read fields that those schedules write, so the order of calls must be kept. DATE6R turns
 * the stored date into six yymmdd digits.
 */
package Btax.fwiy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.wisconsin2010.cschi;
import Btax.wisconsin2010.cschd;
import Btax.wisconsin2010.cscht;
import Btax.wisconsin2010.csch1;
import Btax.wisconsin2010.cschhr;
import Btax.wisconsin2010.cmt;
import Btax.wisconsin2010.csch2;
import Btax.wisconsin2010.cschdi;
import Btax.wisconsin2010.cschdc;
import Btax.wisconsin2010.cschtc;
import Btax.wisconsin2010.cschie;
import Btax.wisconsin2010.cschcr;
import Btax.wisconsin2010.cschdm;
import Btax.wisconsin2010.cwischos;
import Btax.wisconsin2010.cschrs;
import Btax.wisconsin2010.cschfc;
import Btax.wisconsin2010.cschh;

import java.util.Date;

public class cwi1 extends calc {
	public void docalc( ) {
		addTitle("Wisconsin Form WI-1");
		setBoolean("rbFWI1",true);
		setBoolean("PWI1",true);
		// Runs only while rbFWI01_2010 is false: it clears eight entry fields and then sets the
		// flag, so later runs keep whatever was entered.
		if (B("rbFWI01_2010")==false) {
			setString("mFWI01_0680","");
			setString("mFWI01_0810","");
			setString("mFWI01_0855","");
			setString("mFWI01_0860","");
			setString("mFWI01_0820","");
			setString("mFWI01_0825","");
			setString("mFWI01_0610","");
			setString("mFWI01_0830","");
			setBoolean("rbFWI01_2010",true);
		}
		setString("sFWI01_0300F1","1");
		setString("sFWI01_0305F31L6",DATE6R(getDate("dFWI01_9001")));
		// The EFIN value depends on test mode and, outside test mode, on rbFPREP.
		if (BTaxApplet.ini.isTest()) {
			setString("sFWI01_0050A","%EFIN%18498");
		} else {
			if (B("rbFPREP")) {
				setString("sFWI01_0050A","%EFIN%21781");
			} else {
				setString("sFWI01_0050A","%EFIN%10573");
			}
		}
		// Status defaults to 1. Checks run in order 2, 3, 4, so the last set box wins.
		long tStatus=1;
		setBoolean("rbFWI01_0300F29C1",B("rbF1040_FS1"));
		setBoolean("rbFWI01_0300F29C2",B("rbF1040_FS2"));
		setBoolean("rbFWI01_0300F29C3",B("rbF1040_FS3"));
		setBoolean("rbFWI01_0300F29C4",B("rbF1040_FS4"));
		if (B("rbFWI01_0300F29C2")) tStatus=2;
		if (B("rbFWI01_0300F29C3")) tStatus=3;
		if (B("rbFWI01_0300F29C4")) tStatus=4;
		setLong("mFWI01_0160",getLong("mF1040_0375"));
		if (B("rbFWISCHI")) {
			CallSub(new cschi());
		} else {
			setBoolean("PWISI",false);
		}
		long income;
		if (B("PWISI")) {
			income=setLong("mFWI01_0565",getLong("mFWISI_0630"));
		} else {
			income=setLong("mFWI01_0565",getLong("mF1040_0750"));
		}
		if (B("rbFWISCHWD")) {
			CallSub(new cschd());
		} else {
			setBoolean("PWIWD",false);
			setBoolean("PWID2",false);
		}
		long add1=getLong("mFWI01_0625");
		long add2=getLong("mFWI01_0630");
		if (B("rbFWISCHWD")) {
			CallSub(new cschd());
		} else {
			setBoolean("PWIWD",false);
			setBoolean("PWID2",false);
		}
		if (B("rbFWISCHTC")) {
			CallSub(new cscht());
		} else {
			setBoolean("PWIST",false);
			setBoolean("PWITB",false);
		}
		// Total income is base income, two additions and the sum of five more addition lines,
		// which is stored in 0635.
		long totalIncome=setLong("mFWI01_0370",income+add1+add2+setLong("mFWI01_0635",getLongTotal("mFWI01_","0760,0765,0770,0775,0780")));
		long sub1=setLong("mFWI01_0640",getLong("mF1040_0420"));
		long sub2=getLong("mFWI01_0645");
		long sub3=0;
		if (getLong("mF1040_0552")>0) {
			long aa=getLong("mF1040_0552");
			// The base amount subtracted is 18000 for status 2, 0 for status 3 with rbF1040_FS3L
			// and 12000 otherwise. Example: aa=5000 and bb=6000 give min(5000,3000)=3000, so
			// sub3=2000.
			long bb=getLong("mF1040_0750")-(getLong("mF1040_0557")+getLong("mF1040_0420")+(B("rbFWI01_0300F29C2") ? 18000 : ((B("rbFWI01_0300F29C3") && B("rbF1040_FS3L"))) ? 0 : 12000));
			if (bb<0) bb=0;
			sub3=aa-Math.min(aa,bb/2);
		}
		sub3=setLong("mFWI01_0650",sub3);
		long sub4=0;
		if (getLong("mF1040_0553")>0) {
			sub4=getLong("mF1040_0557")-Math.min(getLong("mFWL20_0020"),getLong("mFWL20_0090")/2);
		}
		sub4=setLong("mFWI01_0655",sub4);
		long sub5=getLong("mFWI01_0660");
		long sub6=setLong("mFWI01_0665",getLongTotal("mFWI01_","0785,0790,0795,0800,0805"));
		// The same Wisconsin income is stored in both 0380 and 0675.
		long wiIncome=setLong("mFWI01_0675",setLong("mFWI01_0380",totalIncome-setLong("mFWI01_0375",sub1+sub2+sub3+sub4+sub5+sub6)));
		long s1_3;
		// With 0300F31 set, the deduction is mF1040_0375+250, raised to at least 800, and capped
		// by CalcTaxSD on income, not on wiIncome.
		if (B("rbFWI01_0300F31")) {
			long tSD=getLong("mF1040_0375")+250;
			if (tSD<800) tSD=800;
			s1_3=setLong("mFWI01_0710",Math.min(tSD,CalcTaxSD(tStatus,income)));
		} else {
			s1_3=setLong("mFWI01_0710",CalcTaxSD(tStatus,wiIncome));
		}
		long credit=setLong("mFWI01_0390",getLong("mF1040_0355")*700);
		// Counts the two checked boxes (0 to 2), stores the count in 0300F32L2 and multiplies it
		// by 250.
		long exemptions=setLong("mFWI01_0395",setLong("mFWI01_0300F32L2",(B("rbFWI01_0300F30")?1:0)+(B("rbFWI01_0300F34")?1:0))*250);
		long taxable=nsetLong("mFWI01_0715",wiIncome-s1_3);
		taxable=nsetLong("mFWI01_0725",taxable-setLong("mFWI01_0720",credit+exemptions));
		long tax=setLong("mFWI01_0385",CalcTax(tStatus,taxable));
		if (B("rbFWISCH1")) {
			CallSub(new csch1());
		}
		long nonref1=getLong("mFWI01_0400");
		long nonref2=getLong("mFWI01_0730");
		getLong("mFWI01_0755");
		long nonref7=getLong("mFWI01_0405");
		if (nonref7!=0) {
			// Rounds down to 100, adds 50 and applies 2.4%. Example: 5030 becomes 5050*.024=121.2,
			// which gives 121. Anything over 12500 is fixed at 300.
			if (nonref7>12500) {
				nonref7=300;
			} else {
				nonref7=(long)(.024*((nonref7/100*100)+50)+.5);
			}
		}
		long nonref8=getLong("mFWI01_0410");
		if (nonref8!=0) {
			if (nonref8>10000) {
				nonref8=300;
			} else {
				nonref8=(long)(.03*((nonref8/100*100)+50)+.5);
			}
		}
		nonref7=setLong("mFWI01_0415",nonref7+nonref8);
		long nonref9=getLong("mFWI01_0420");
		if (nonref9!=0) {
			if (nonref9>2500) {
				nonref9=300;
			} else {
				// Rounds down to 25 and adds 12.5. Example: 1010 becomes 1012.5*.12=121.5, which
				// gives 122.
				nonref9=(long)(.12*((nonref9/25*25)+12.5)+.5);
			}
			nonref9=setLong("mFWI01_0425",nonref9);
		}
		long nonref10=0;
		// Below the lower limit the whole tax is removed. Inside the next 1000 a share is removed.
		// Example: single with wiIncome 9400 removes 600/1000, or 60%, of tax less the other
		// credits.
		if (tStatus==1 || tStatus==3 || tStatus==4) {
			if (wiIncome<9000) {
				nonref10=tax;
			} else if (wiIncome<10000) {
				nonref10=(long)(.5+((tax-nonref1-nonref2-nonref7-nonref9)*(10000-wiIncome)/1000.0));
			}
		} else if (tStatus==2) {
			if (wiIncome<18000) {
				nonref10=tax;
			} else if (wiIncome<19000) {
				nonref10=(long)(.5+((tax-nonref1-nonref2-nonref7-nonref9)*(19000-wiIncome)/1000.0));
			}
		}
		if (B("rbFWISCHHR")) {
			CallSub(new cschhr());
		} else {
			setBoolean("PWIHR",false);
		}
		// Filled from the homestead schedule lines only when PWIHR is still set after that
		// schedule ran.
		long nonref11=setLong("mFWI01_0890",B("PWIHR") ? getLong("mFWIHR_0160")+getLong("mFWIHR_0200") : 0);
		nonref10=setLong("mFWI01_0670",nonref10);
		getLong("mFWI01_0680");
		tax=nsetLong("mFWI01_0435",tax-setLong("mFWI01_0430",nonref1+nonref2+nonref7+nonref9+nonref10+nonref11));
		if (B("rbFWISCHMT")) {
			CallSub(new cmt());
		} else {
			setBoolean("PWISCHMT",false);
		}
		long other1=setLong("mFWI01_0445",tax+getLong("mFWI01_0440"));
		if (B("rbFWISCH2")) {
			CallSub(new csch2());
		}
		if (!B("rbFWISCH1") && !B("rbFWISCH2"))
			setBoolean("PWISCH2",false);
		long other2=getLong("mFWI01_0450");
		// These print flags are reset before the credit schedules run, so the check below sees
		// only flags set during this pass.
		setBoolean("PWIMS",false);
		setBoolean("rbFWISCHMS",false);
		setBoolean("PWIMB",false);
		setBoolean("PWIMC",false);
		if (B("rbFWISCHDI")) {
			CallSub(new cschdi());
		} else {
			setBoolean("PWIDI",false);
		}
		if (B("rbFWISCHDC")) {
			CallSub(new cschdc());
		} else {
			setBoolean("PWIDC",false);
		}
		if (B("rbFWISCHTC")) {
			CallSub(new cschtc());
		} else {
			setBoolean("PWITC",false);
		}
		if (B("rbFWISCHIE")) {
			CallSub(new cschie());
		} else {
			setBoolean("PWIIE",false);
		}
		// Any of these print flags forces schedule CR on, even if the user did not select it.
		if (B("PWIMS") || B("PWIFP") || B("PWIMI") || B("PWIDI") || B("PWITC") || B("PWIDC") || B("PWIVC") || B("PWIIE") || B("PWIDM")) {
			setBoolean("rbFWISCHCR",true);
		}
		if (B("rbFWISCHCR")) {
			CallSub(new cschcr());
		} else {
			setBoolean("PWICR",false);
		}
		if (B("rbFWISCHDM")) {
			CallSub(new cschdm());
		} else {
			setBoolean("PWIDM",false);
			setLong("mFWI01_0365",0);
		}
		long woj=getLong("mFWI01_0830");
		if (B("rbFWISCHOS")) {
			CallSub(new cwischos());
		} else {
			setBoolean("PWIOS",false);
		}
		tax=nsetLong("mFWI01_0455",other1-setLong("mFWI01_0685",other2+woj+getLong("mFWI01_0850")));
		if (B("rbFWISCHRS")) {
			CallSub(new cschrs());
		} else {
			setBoolean("PWIRS",false);
		}
		// 0880 sums seven lines. 0485 is 33% of 0480, which is copied from mF1040_1100. The total
		// is stored in both 0490 and 0740.
		other1=setLong("mFWI01_0740",setLong("mFWI01_0490",tax+getLong("mFWI01_0735")+getLong("mFWI01_0470")+setLong("mFWI01_0880",getLongTotal("mFWI01_","0475,0460,0815,0835,0865,0870,0875"))+setLong("mFWI01_0485",.33*setLong("mFWI01_0480",getLong("mF1040_1100")))+getLong("mFWI01_0885")));
		tax=setLong("mFWI01_0495",getStateWithholding("WI"));
		other2=getLong("mFWI01_0500");
		woj=setLong("mFWI01_0300F35L2",getLong("mFWL66A_0025"));
		// percentage applied depends on the count stored in line 0300F35L2
		double percent=0;
		// The count from mFWL66A_0025 selects the percentage: 1 gives 4, 2 gives 14 and more than
		// 2 gives 43. Example: 1000 in mF1040_1180 with a count of 2 gives 140 in 0510.
		if (woj==1) percent=4; else if (woj==2) percent=14; else if (woj>2) percent=43;
		woj=setLong("mFWI01_0505",getLong("mF1040_1180"));
		percent=setLong("mFWI01_0300F37L2",percent);
		woj=setLong("mFWI01_0510",woj*percent/100.0);
		if (B("rbFWISCHFC")) {
			CallSub(new cschfc());
		} else {
			setBoolean("PWIFC",false);
			setBoolean("PWIF2",false);
		}
		long other3=getLong("mFWI01_0705");
		long other4=getLong("mFWI01_0895");
		if (B("rbFWISCHH")) {
			CallSub(new cschh());
		} else {
			setBoolean("PWISCHH",false);
		}
		// 0515 comes from schedule H only when PWISCHH is set. 0535 is 19% of 0530.
		long tax2=setLong("mFWI01_0540",tax+other2+woj+other3+other4+setLong("mFWI01_0515",B("PWISCHH") ? getLong("mFWIH2_0320") : 0)+setLong("mFWI01_0535",getLong("mFWI01_0530")*.19)+getLong("mFWI01_0840")+getLong("mFWI01_0845"));
		// 0545 is total 0540 minus total 0740. 0690 is that minus 0555. 0550 is the reverse
		// difference plus 0560.
		long overpaid=nsetLong("mFWI01_0545",tax2-other1);
		nsetLong("mFWI01_0690",overpaid-getLong("mFWI01_0555"));
		nsetLong("mFWI01_0550",other1-tax2+getLong("mFWI01_0560"));
	}
//=================================================================================================

	public static String DATE6R(Date x) {
		// Eight spaces are returned when formatting throws, for example on a null date.
		String dt="        ";
		try {
			// The Date getters give a month from 0 and a year minus 1900, so they are adjusted and
			// zero-padded. The last two year digits are kept.
			String m=""+(x.getMonth()+1);
			if (x.getMonth()+1<10) m="0"+(x.getMonth()+1);
			String d=""+x.getDate();
			if (x.getDate()<10) d="0"+x.getDate();
			String c=""+(x.getYear()+1900);
			c=c.substring(2);
			dt=c+m+d;
		} catch (Exception e) {
		}
		return dt;
	}
//=================================================================================================

	public static long CalcTax(long status,long taxable) {
		long tax=0;
		// Below 100000 the amount is moved to the middle of its 100 band, for example 5030 to
		// 5050. At 20 or less it becomes 0.
		long x=taxable;
		// below 100000 the tax is taken from the middle of the 100 dollar table bracket
		if (x<=20) {
			x=0;
		} else if (x<100000) {
			x=(taxable/100*100)+50;
		}
		switch ((int)status) {
			case 1 :
			case 4 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<20) {
					tax=0;
				} else if (taxable<40) {
					tax=1;
				} else if (taxable<100) {
					tax=3;
				} else if (x<=10070) {
					// Example: status 1 with taxable 5030 uses x=5050, and 5050*.046=232.3 gives
					// 232.
					tax=(long)((x*.046)+.5);
				} else if (x<=20130) {
					tax=(long)((x-10070)*.0615+463.22+.5);
				} else if (x<=100000) {
					tax=(long)((x-20130)*.065+1081.91+.5);
				} else if (x<=151000) {
					tax=(long)((x-100000)*.065+6273.46+.5);
				} else if (x<=221660) {
					tax=(long)((x-151000)*.0675+9588.46+.5);
				} else {
					tax=(long)((x-221660)*.0775+14358.01+.5);
				}
				break;
			case 2 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<20) {
					tax=0;
				} else if (taxable<40) {
					tax=1;
				} else if (taxable<100) {
					tax=3;
				} else if (x<=13420) {
					tax=(long)((x*.046)+.5);
				} else if (x<=26850) {
					tax=(long)((x-13420)*.0615+617.32+.5);
				} else if (x<=100000) {
					tax=(long)((x-26850)*.065+1443.27+.5);
				} else if (x<=201340) {
					tax=(long)((x-100000)*.065+6198.02+.5);
				} else if (x<=295550) {
					tax=(long)((x-201340)*.0675+12785.12+.5);
				} else {
					tax=(long)((x-295550)*.0775+19144.30+.5);
				}
				break;
			case 3 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<20) {
					tax=0;
				} else if (taxable<40) {
					tax=1;
				} else if (taxable<100) {
					tax=3;
				} else if (x<=6710) {
					tax=(long)((x*.046)+.5);
				} else if (x<=13420) {
					tax=(long)((x-6710)*.0615+308.66+.5);
				} else if (x<=100000) {
					tax=(long)((x-13420)*.065+721.33+.5);
				} else if (x<=100670) {
					tax=(long)((x-100000)*.065+6349.03+.5);
				} else if (x<=147700) {
					tax=(long)((x-100670)*.0675+6392.58+.5);
				} else {
					tax=(long)((x-147700)*.0775+9571.83+.5);
				}
				break;
		}
		return tax;
	}
//=================================================================================================

	public static long CalcTaxSD(long status,long taxable) {
		long tax=0;
		long x=taxable;
		// Amounts over 9000 and below 103500 are moved to the middle of their 500 band. Example:
		// 20100 becomes 20250.
		if (x<=9000) {
			x=0;
		} else if (x<103500) {
			x=(taxable/500*500)+250;
		}
		switch ((int)status) {
			case 1 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<13410) {
					tax=9300;
				} else if (x<13410) {
					tax=9300;
				} else if (x<90910) {
					// Example: x=20250 gives 9300-(6840*.12)=8479.2, which rounds to 8479. The
					// amount reaches 0 at 90910.
					tax=(long)(9300-(x-13410)*.12+.5);
				} else {
					tax=0;
				}
				break;
			case 2 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<18820) {
					tax=16750;
				} else if (x<18820) {
					tax=16750;
				} else if (x<103510) {
					tax=(long)(16750-(x-18820)*.19778+.5);
				} else {
					tax=0;
				}
				break;
			case 3 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<8940) {
					tax=7960;
				} else if (x<8940) {
					tax=7960;
				} else if (x<49187) {
					tax=(long)(7960-(x-8940)*.19778+.5);
				} else {
					tax=0;
				}
				break;
			case 4 :
				if (taxable<=0) {
					tax=0;
				} else if (taxable<13410) {
					tax=12010;
				} else if (x<39184) {
					tax=(long)(12010-(x-13410)*.22515+.5);
				} else if (x<90910) {
					tax=(long)(9300-(x-13410)*.12+.5);
				} else {
					tax=0;
				}
				break;
		}
		// A status outside 1 to 4 matches no case and returns 0.
		return tax;
	}
}
