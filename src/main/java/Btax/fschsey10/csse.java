/*
 * Computes self-employment tax into fields named from the m_root prefix, so csses runs the same
 * code for the secondary taxpayer by swapping the prefix. Incomes are read first. Then either the
 * short method A or the long method B runs, and each ends with the tax on 0160 and half of it as
 * the deduction on 0165. Shared steps then copy the name and SSN from Form 1040, set the print
 * flags and add validation errors.
 */
package Btax.fschsey10;

import Btax.base.calc;

public class csse extends calc
{
	public csse()
	{
		m_root="SCHSE";
	}
	String m_root="SCHSE";
	public void docalc()
	{
		addTitle("Schedule SE - Self Employment Tax");
		setBoolean("rbF"+m_root,true);
		long s,a,c,d,t;
		s=a=c=d=t=0;
 		// The primary prefix reads tips and wages from the 4137 and 8919 fields; any other prefix
 		// reads their S variants.
 		if(m_root.equalsIgnoreCase("SCHSE"))
		{
			s=getLong("mF"+m_root+"_0030");		//Farm Income
			c=getLong("mF"+m_root+"_0035");
			a=getLong("mF"+m_root+"_0040");		//Non farm income
			d=setLong("mF"+m_root+"_0090",getLong("mF4137_0130")); 	//Unreported tips 
			t=setLong("mF"+m_root+"_0095",getLong("mF8919_0360"));  	//Wages not required to report
		}
		else
		{
			s=getLong("mF"+m_root+"_0030");		//Farm Income
			c=getLong("mF"+m_root+"_0035");
			a=getLong("mF"+m_root+"_0040");		//Non farm income
			d=setLong("mF"+m_root+"_0090",getLong("mF4137S_0130")); 	//Unreported tips 
			t=setLong("mF"+m_root+"_0095",getLong("mF8919S_0360"));  	//Wages not required to report
		}
			 
		addMsg("1. Farm Self-Employment Income $"+s);
		addMsg("2. Non-Farm Self-Employment Income $"+a);
	    // When neither method is chosen, method B is checked and used.
	    if(!B("rbF"+m_root+"_A") && !B("rbF"+m_root+"_B"))
		{
			setBoolean("rbF"+m_root+"_B",true);
		}
		if(B("rbF"+m_root+"_A"))
		{
			// Method A zeroes the lines used only by method B, so values from an earlier B run do
			// not remain.
			setLong("mF"+m_root+"_0060",0);	//Net Farm Loss
			setLong("mF"+m_root+"_0075",0);
			setLong("mF"+m_root+"_0170",0);
			setLong("mF"+m_root+"_0180",0);
			setLong("mF"+m_root+"_0190",0); 	//Nonfarm income Maximum
			setLong("mF"+m_root+"_0077",0);
			setLong("mF"+m_root+"_0079",0);		//Subtotal lines 075+077
			setLong("mF"+m_root+"_0082",0);
			setLong("mF"+m_root+"_0084",0);
			setLong("mF"+m_root+"_0088",0);
			setLong("mF"+m_root+"_0100",0);
			setLong("mF"+m_root+"_0110",0);
			setLong("mF"+m_root+"_0150",0);
			setLong("mF"+m_root+"_0159",0);
			long se,net,tax,deduction;
			se=setLong("mF"+m_root+"_0070",s+c+a);
			if((net=setLong("mF"+m_root+"_0075",.9235*se))<400L)
		    {
				tax=setLong("mF"+m_root+"_0160",0);
				deduction=setLong("mF"+m_root+"_0165",0);
			}
			else
			{
				// Net 50000 gives tax 7650 and deduction 3825. Above 106800, only 2.9% applies,
				// plus 13243.20, which is 106800 times .124: net 200000 gives 19043.20.
				tax=setLong("mF"+m_root+"_0160",(net<=106800L) ? ((double)net*.153D) :  ((double)net*.029D) + 13243.20);
				deduction=setLong("mF"+m_root+"_0165",.5*(double)tax);
			}
			addMsg("A5. Self-Employment tax $",tax);
			addMsg("A6. Deduction for Self-Employment tax $",deduction);
		}
		else
		{
			//--------B 		
			long LOAMAX=106800L;
			// The net farm loss is cleared whenever 0050 is unset.
			if(isNull("chF"+m_root+"_0050"))
			{
				setLong("mF"+m_root+"_0060",0);	//Net Farm Loss
			}
			long total=setLong("mF"+m_root+"_0070",s+c+a);		//Total Income
			// A zero or negative total is carried over unscaled, and only a positive total is
			// reduced to 92.35%.
			long net=setLong("mF"+m_root+"_0075",(total>0L) ? (.9235D*(double)total) : (double)total);
			long p,q,tt,tax,deduction;
			p=q=tt=0;
			if(B("rbF"+m_root+"_BIIF"))
			{
				// The optional farm amount is two thirds of farm income, capped at 4480. For
				// example, 3000 gives about 2000.
				c=setLong("mF"+m_root+"_0170",Math.min((.6666D*(double)(s+c)),4480D));
				tt+=c;
			}
			if(B("rbF"+m_root+"_BII"))
			{
				// The nonfarm option gets what remains of 4480 after the farm amount, for example
				// 2480, limited to two thirds of nonfarm income.
				c=B("rbF"+m_root+"_BIIF") ? c : setLong("mF"+m_root+"_0170",0);
				q=setLong("mF"+m_root+"_0180",4480L-c);
				tt+=nsetLong("mF"+m_root+"_0190",Math.min(q,.6666D*(double)(a)));
			}
			else
			{
				setLong("mF"+m_root+"_0170",0);
				setLong("mF"+m_root+"_0180",0);
				nsetLong("mF"+m_root+"_0190",0);
			}
			tt=setLong("mF"+m_root+"_0077",tt);
			tt=setLong("mF"+m_root+"_0079",net+tt);		//Subtotal lines 075+077
			c=getLong("mF"+m_root+"_0081");				//Church employee income
			// A subtotal under 400 zeroes the tax only when 0025 is unchecked and there is no
			// church income.
			if(tt<400L && B("rbF"+m_root+"_0025")==false && c==0L)
			{
				setLong("mF"+m_root+"_0082",0);
				setLong("mF"+m_root+"_0084",0);
				setLong("mF"+m_root+"_9130",0);			//Social security maximum table
				getLong("mF"+m_root+"_0088");		//Self employment high income
				setLong("mF"+m_root+"_0100",0);
				nsetLong("mF"+m_root+"_0110",0);
				setLong("mF"+m_root+"_0150",0);		//Social security tax
				setLong("mF"+m_root+"_0159",0);		//Medicare tax
				tax=setLong("mF"+m_root+"_0160",0);		//Total SE tax
				deduction=setLong("mF"+m_root+"_0165",0);		//Deduction SE tax
			}
			else
			{
				// Church income is scaled by .9235 and dropped entirely when the result is under
				// 100.
				p=setLong("mF"+m_root+"_0082",c*.9235D);
				if(p<100)
				{
					p=setLong("mF"+m_root+"_0082",0);
				}
				q=setLong("mF"+m_root+"_0084",tt+p);
				p=setLong("mF"+m_root+"_9130",LOAMAX);			//Social security maximum table
				s=getLong("mF"+m_root+"_0088");		//Self employment high income
				// Wages of 100000 with no tips leave a base of 6800. With 0084 at 20000, social
				// security is 843.20 and Medicare is 580.
				tt=setLong("mF"+m_root+"_0100",s+d+t);				//Subtotal lines 088+090+095
				s=nsetLong("mF"+m_root+"_0110",p-tt);		//Remaining social security base
				c=setLong("mF"+m_root+"_0150",Math.min(q,s)*.124D);		//Social security tax x.124
				a=setLong("mF"+m_root+"_0159",(q)*.029D);		//Medicare tax
				tax=setLong("mF"+m_root+"_0160",c+a);		//Total SE tax
				deduction=setLong("mF"+m_root+"_0165",tax*.5D);		//Deduction SE tax
				if(getLong("mF"+m_root+"_0088")>0 || getLong("mF"+m_root+"_0090")>0)
				{
					if(getLong("mF"+m_root+"_0088")<94200L)
					{
						if(getLong("mF"+m_root+"_0100")==0)
						{
							addError("Must be > 0","mF"+m_root+"_0100");
						}
					}
				}
			}
			addMsg("B12. Self-Employment tax $",tax);
			addMsg("B13. Deduction for Self-Employment tax $",deduction);
		}
		//--Common
		if(m_root.equalsIgnoreCase("SCHSE"))
		{
			 setString("sF"+m_root+"_0010",getString("rF1040_0060A"));	//Schedule SE name
			 setString("ssnF"+m_root+"_0020",getString("ssnF1040_0010"));			//Social security 
			 // The primary SSN must match einCOID.
			 if(getString("ssnF"+m_root+"_0020").equalsIgnoreCase(getString("einCOID")) == false)
					 { addError("Must equal primary SSN","ssnF"+m_root+"_0020"); }		 
			 // PSCHSE2 marks the long method and PSCHSE the short one, each only with a positive
			 // deduction; otherwise both are false.
			 if(getLong("mFSCHSE_0165")>0L)
			{
				 if(B("rbFSCHSE_B"))
				{
					setBoolean("PSCHSE2",true);
					setBoolean("PSCHSE",false);
				}
				else
				{
					setBoolean("PSCHSE2",false);
					setBoolean("PSCHSE",true);
				}
			}
			else
			{
				setBoolean("PSCHSE2",false);
				setBoolean("PSCHSE",false);
			}
		}
		else
		{
			 setString("sF"+m_root+"_0010",getString("sF1040_0070"));	//Schedule SE name
			 setString("ssnF"+m_root+"_0020",getString("ssnF1040_0030"));			//Social security 
			 if(getString("ssnF"+m_root+"_0020").equalsIgnoreCase(getString("ssnF1040_0030")) == false)
					 { addError("Must equal secondary SSN","ssnF"+m_root+"_0020"); }		 
			 if(getLong("mFSCHSES_0165")>0L)
			{
				 if(B("rbFSCHSES_B"))
				{
					setBoolean("PSCHSE2S",true);
					setBoolean("PSCHSES",false);
				}
				else
				{
					setBoolean("PSCHSE2S",false);
					setBoolean("PSCHSES",true);
				}
			}
			else
			{
				setBoolean("PSCHSE2S",false);
				setBoolean("PSCHSES",false);
			}
		}
		if(isNull("sF"+m_root+"_0010"))
		{
				 addError("You must answer this question","sF"+m_root+"_0010");
		} 
		if(isNull("ssnF"+m_root+"_0020"))
		{
				addError("You must answer this question","ssnF"+m_root+"_0020");
		}
		// The tax and the deduction must be both zero or both nonzero.
		if(getLong("mF"+m_root+"_0160")!=0L && getLong("mF"+m_root+"_0165")==0L)
		{
				addError("This is required","mF"+m_root+"_0165");
		}
		else if(getLong("mF"+m_root+"_0160")==0L && getLong("mF"+m_root+"_0165")!=0L)
		{
				addError("This is required","mF"+m_root+"_0160");
		}
		// When wages or tips are present and wages are under 106800, 0100 must not be zero.
		if(getLong("mF"+m_root+"_0088")>0 || getLong("mF"+m_root+"_0090")>0)
		{
			if(getLong("mF"+m_root+"_0088")<106800L)
			{
				if(getLong("mF"+m_root+"_0100")==0)
				{
					addError("Must be > 0","mF"+m_root+"_0100");
				}
			}
		}
	}
}
