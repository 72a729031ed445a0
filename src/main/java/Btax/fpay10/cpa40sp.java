/*
 * Fills PA Schedule SP. Four dependent rows, with name, age, relationship and SSN, are copied from
 * indexed 1040 fields, and the filled SSNs are counted. Two income totals are built. Two amounts,
 * each a difference times a percentage, are computed and their sum is stored in mFPA40_0465. The
 * branch on rbF1040_FS3 decides which of the two differences takes its lines from mFPA40_0415 and
 * mFPA40_0470, and which uses the lines as entered.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40sp extends calc{

	public void docalc() {
				if(isNull("ssnFPASP_0015")&&!isOverride("ssnFPASP_0015")) this.setString("ssnFPASP_0015", this.getString("ssnF1040_0010"));
				setBoolean("rbFPA40SCHSP",true);
				addTitle("PA Schedule SP");
				// yy2 is the year that ages are measured from.
				long yy2=2011;
			// Joins the two name parts with one space.
			setString("sFPASP_0210L33",getString("rF1040_9170_0")+" "+getString("sF1040_9171_0"));
			 // Age = yy2 - birth year, and 0 when no year is stored. For example, 1980 gives 31.
			 setLong("mFPASP_0220L2",getLong("yF1040_9080_0")==0?0:yy2-getLong("yF1040_9080_0"));
			setString("sFPASP_0230L10",getString("sF1040_0177_0"));
		 	setString("ssnFPASP_0240",getString("ssnF1040_9175_0"));
			setString("sFPASP_0260L33",getString("rF1040_9170_1")+" "+getString("sF1040_9171_1"));
			setLong("mFPASP_0270L2",getLong("yF1040_9080_1")==0?0:yy2-getLong("yF1040_9080_1"));
			setString("sFPASP_0280L10",getString("sF1040_0177_1"));
		 	setString("ssnFPASP_0290",getString("ssnF1040_9175_1"));
			setString("sFPASP_0310L33",getString("rF1040_9170_2")+" "+getString("sF1040_9171_2"));
			setLong("mFPASP_0320L2",getLong("yF1040_9080_2")==0?0:yy2-getLong("yF1040_9080_2"));
			setString("sFPASP_0330L10",getString("sF1040_0177_2"));
		 	setString("ssnFPASP_0340",getString("ssnF1040_9175_2"));
			setString("sFPASP_0360L33",getString("rF1040_9170_3")+" "+getString("sF1040_9171_3"));
			setLong("mFPASP_0370L2",getLong("yF1040_9080_3")==0?0:yy2-getLong("yF1040_9080_3"));
			setString("sFPASP_0380L10",getString("sF1040_0177_3"));
		 	setString("ssnFPASP_0390",getString("ssnF1040_9175_3"));
		 	// Counts the dependent slots that have an SSN, giving 0 to 4.
		 	int l=0;
		 	if (!isNull("ssnFPASP_0240"))l++;
		 	if (!isNull("ssnFPASP_0290"))l++;
		 	if (!isNull("ssnFPASP_0340"))l++;
		 	if (!isNull("ssnFPASP_0390"))l++;
		 
			setLong("mFPASP_0410L2",l);
			
     	long bm=setLong("mFPASP_0800",getLongTotal("mFPASP_","0700,0710,0720,"+
     	  		"0730,0740,0750,0760,0770,0780,0790"));
     	  	  
     	  long a24=setLong("mFPASP_0640",setLong("mFPASP_0520",getLongTotal("mFPASP_","0420,0430,"+
     			  "0440,0450,0460,0470,0480,0490,0500,0510"))+
     			  setLong("mFPASP_0630",getLongTotal("mFPASP_","0530,0540,"+
     	  	"0550,0560,0570,0580,0590,0600,0610,0620")));
     			 // In this branch, 0650/0660 take mFPA40_0415 and mFPA40_0470, and 0810/0820 are
     			 // used as entered. The else branch swaps those roles.
     			 if (B("rbF1040_FS3")) {
     	    	  long br=setLong("mFPASP_0670",setLong("mFPASP_0650",getLong("mFPA40_0415"))-
    	    			  setLong("mFPASP_0660",getLong("mFPA40_0470")));
    	   	   float bq=getFloat("fFPASP_9680");
    	   	   setLong("mFPASP_0680",bq);
    	      // bq is a percentage. For example, br = 2000 and bq = 40 give 800.
    	      long bp=setLong("mFPASP_0690",br*bq/100f);
    	      long a30=setLong("mFPASP_0830",getLong("mFPASP_0810")-getLong("mFPASP_0820"));
    	    	   float bt=getFloat("fFPASP_9840");
    	    	   setLong("mFPASP_0840",bt);
    	    	  long a8=setLong("mFPASP_0850",a30*bt/100f);	  
    	    	  // Both percentage amounts are added into the single 1040 line.
    	    	  setLong("mFPA40_0465",bp+a8);
    	  	    setBoolean("PPASP",(bp+a8)!=0);
    		   }
    		   else {
    	    	  long a30=setLong("mFPASP_0830",setLong("mFPASP_0810",getLong("mFPA40_0415"))-
    	    			  setLong("mFPASP_0820",getLong("mFPA40_0470")));
    	    	   float bt=getFloat("fFPASP_9840");
    	    	   setLong("mFPASP_0840",bt);
    	    	  long a8=setLong("mFPASP_0850",a30*bt/100f);
    	    	  long br=setLong("mFPASP_0670",getLong("mFPASP_0650")-getLong("mFPASP_0660"));
    	   	   float bq=getFloat("fFPASP_9680");
    	   	   setLong("mFPASP_0680",bq);
    	      long bp=setLong("mFPASP_0690",br*bq/100f);
    	      setLong("mFPA40_0465",bp+a8);
    	    setBoolean("PPASP",(bp+a8)!=0);
    		   }
	}
	
	
}
