/*
 * Computes the credit for the elderly or the disabled. The checked filing box picks a base amount
 * and an income threshold, and nontaxable benefits plus half of the income above the threshold
 * reduce the base. The credit is 15% of what remains, capped by tax from Form 1040, and it sets
 * PSCHR. Validation messages and a line-by-line summary follow.
 */
package Btax.fschry10;

import Btax.base.calc;

public class cschr extends calc
{
	public void docalc()
	{
		addTitle("Schedule R Form 1040 Credit for the Elderly or the Disabled");
		setBoolean("rbFSCHR",true);
		long l=0;
		if(B("rbFSCH3_0010") || B("rbFSCH3_0020") || B("rbFSCH3_0040") || B("rbFSCH3_0070"))
		{
			l=5000L;
		}
		else
		{
			if(B("rbFSCH3_0030") || B("rbFSCH3_0050") || B("rbFSCH3_0060"))
			{
				l=7500L;
			}
			else
			{
				if(B("rbFSCH3_0080") || B("rbFSCH3_0090"))
				{
					l=3750L;
				}
			}
		}
		long line10,line11,line12;
		line10=setLong("mFSCH3_0140",l);
		line11=nErrGetLong("mFSCH3_0150");
		if(line11>0L)
		{
			line12=nsetLong("mFSCH3_0160",Math.min(line10,line11));
		}
		else
		{
			line12=setLong("mFSCH3_0160",line10);
		}
		long line13a=nsetLong("mFSCH3_0163",getLong("mF1040_0553") - getLong("mF1040_0557"));
		long line13b=nErrGetLong("mFSCH3_0167");
		long line13c=nsetLong("mFSCH3_0170",line13a+line13b);
		long line14=setLong("mFSCH3_0180",getLong("mF1040_0770"));
		l=0;
		// The threshold groups the boxes differently from the base: 0040 and 0070 give 10000 here,
		// though they gave 5000 above.
		if(B("rbFSCH3_0010") || B("rbFSCH3_0020"))
		{
			l=7500L;
		}
		else
		{
			if(B("rbFSCH3_0030") || B("rbFSCH3_0040") || B("rbFSCH3_0050") || B("rbFSCH3_0060") || B("rbFSCH3_0070"))
			{
				l=10000L;
			}
			else
			{
				if(B("rbFSCH3_0080") || B("rbFSCH3_0090"))
				{
					l=5000L;
				}
			}
		}				   
		long line15=nsetLong("mFSCH3_0190",l);
		long line16=nsetLong("mFSCH3_0200",line14-line15);
		long line17=nsetLong("mFSCH3_0210",line16/2L);
		long line18=nsetLong("mFSCH3_0220",line13c+line17);
		long line19=nsetLong("mFSCH3_0230",line12-line18);
		long line20,line21,line22;
		// A line 18 equal to or larger than line 12 zeroes lines 20 through 22 instead of computing them.
		if(line18>=line12)
		{
			line20=setLong("mFSCH3_0250",0);
   			line21=setLong("mFSCH3_0280",0);
			line22=setLong("mFSCH3_0290",0);
		}
		else
		{
			line20=nsetLong("mFSCH3_0250",line19*.15);
			line21=setLong("mFSCH3_0280", B("rbF1040A") ? getLong("mF1040_0860")-getLong("mF1040_0925") : getLong("mF1040_0920")-getLong("mF1040_0923"));
			line22=setLong("mFSCH3_0290",Math.min(line20,line21));
		}
		setBoolean("PSCHR",(line22>0));
		if(getLong("mFSCH3_0150")==0L && (B("rbFSCH3_0020") || B("rbFSCH3_0040") || B("rbFSCH3_0050") || B("rbFSCH3_0060") || B("rbFSCH3_0090")))
		{
			addMsg("Must be > 0","mFSCH3_0150");
		}
		// Any positive 13a or 13b amount requires mF1040_0170 to be filled.
		if((getLong("mFSCH3_0163")>0 || getLong("mFSCH3_0167")>0) && getLong("mF1040_0170")==0)
		{
			addError("Must be > 0","mF1040_0170");					   
		}
		addMsg("10.",line10);
		addMsg("11.",line11);
		addMsg("12.",line12);
		addMsg("13a.",line13a);
		addMsg("13b.",line13b);
		addMsg("13c.",line13c);
		addMsg("14.",line14);
		addMsg("15.",line15);
		addMsg("16.",line16);
		addMsg("17.",line17);
		addMsg("18.",line18);
		addMsg("19.",line19);
		addMsg("20.",line20);
		addMsg("21.",line21);
		addMsg("22.",line22);
		addMsg("23.",line21);
		addMsg("24 Credit for the elderly or the disabled",line22);
	}
}
