package Btax.fpay10;

import Btax.base.calc;

public class cpa40ue extends calc {
	   public void docalc(){
		   if(isNull("ssnFPAUE_0015")&&!isOverride("ssnFPAUE_0015")) setString("ssnFPAUE_0015", getString("ssnF1040_0010"));
			setBoolean("rbFPA40SCUE",true);
		   addTitle("PA Schedule UE");
		   long at=setLong("mFPAUE_0170",getLongTotal("mFPAUE_","0120,0130,0140,0150"));
		   long a6=setLong("mFPAUE_0230",getLongTotal("mFPAUE_","0190,0200,0210"));
		   long bp=setLong("mFPAUE_0270",getLongTotal("mFPAUE_","0180,0240,0250,0260,0230"));
		   long bd=getLong("mFPAUE_0570");
		   // The percentage is stored times 100 and then divided by 10000. For example, 25.5%
		   // becomes 2550, so 4000 * 2550 / 10000 = 1020, and 0570 is added to that.
		   long a5=setLong("mFPAUE_0590",
				   setLong("mFPAUE_0540",getLongTotal("mFPAUE_","0440,0450,0460,0470,0480,0500,"+
						   "0520,0530"))*			   
				   setLong("mFPAUE_0550L5",getFloat("fFPAUE_9550")*100f)/10000f+getLong("mFPAUE_0570"));
		  long am= setLong("mFPAUE_0680",getLong("mFPAUE_0660")+getLong("mFPAUE_0670"));
		  long bs=setLong("mFPAUE_0770",getLongTotal("mFPAUE_","0740,0750,0760"));	
		  long bj=setLong("mFPAUE_1140",getLongTotal("mFPAUE_","0830,0890,0950,1010"));
		  long an =setLong("mFPAUE_1250",setLong("mFPAUE_1180",at)+
				  setLong("mFPAUE_1190",bp)+
				  setLong("mFPAUE_1200",bd)+
				  setLong("mFPAUE_1210",a5)-bd+ // 0590 already includes 0570, so it is counted once.
				  setLong("mFPAUE_1220",am)+
				  setLong("mFPAUE_1230",bs)+
				  setLong("mFPAUE_1240",bj)	  
		  );
		  long br =getLong("mFPAUE_1270");
		  long bt = setLong("mFPAUE_1280",an-br);
		  // For example, an = 900 and br = 1000 give bt = -100, so 0350A becomes 100 and 0355
		  // becomes 0.
		  if (!B("PPASN")){
		   if (an>br){
			nsetLong("mFPA40_0355",bt);
			nsetLong("mFPA40_0350A",0L);
		   }
		   else {
			nsetLong("mFPA40_0350A",-bt);
			nsetLong("mFPA40_0355",0L);
		   }
		}
		  setBoolean("PPAUE",bt!=0); 
		}
}
