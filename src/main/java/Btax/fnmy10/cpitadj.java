package Btax.fnmy10;

import Btax.base.calc;

public class cpitadj extends calc
{
  public void docalc(){
   setBoolean("rbFNMAJ_0100C0", ! B("rbFNMAJ_0100C1"));
   setBoolean("rbFNMAJ_0105C0", ! B("rbFNMAJ_0105C1"));
   setBoolean("rbFNMAJ_0115C0", ! B("rbFNMAJ_0115C1"));
   setBoolean("rbFNMAJ_0120C0", ! B("rbFNMAJ_0120C1"));
   addTitle("New Mexico State Taxes Form PIT-ADJ");
   setBoolean("rbFNMPITADJ",true);
   long mFNMAJ_0065 =
    setLong("mFNMAJ_0065",
            getLong("mFNMAJ_0050")+
            getLong("mFNMAJ_0055")+
            getLong("mFNMAJ_0060"));
   long mFNMAJ_0070=getLong("mFNMAJ_0070");		
   long mFNMAJ_0075=getLong("mFNMAJ_0075");	
   long mFNMAJ_0080=getLong("mFNMAJ_0080");	
   long mFNMAJ_0085=getLong("mFNMAJ_0085");	
   long mFNMAJ_0090=getLong("mFNMAJ_0090");

   // 0110 carries the whole of mFNMP1_0195 when either 0100CY or 0105CY is set, and 0 otherwise.
   long mFNMAJ_0110=setLong("mFNMAJ_0110",(B("rbFNMAJ_0100CY")||B("rbFNMAJ_0105CY"))?
			    getLong("mFNMP1_0195"):0L);
   long mFNMAJ_0125=0L;
   if(B("rbFNMAJ_0115C1")||B("rbFNMAJ_0120C1")){
     long mFNMP1_0195=getLong("mFNMP1_0195");
     // Status defaults to 1, and each later check overrides it, so if several status boxes are set
     // the highest-numbered one wins.
     long filingStatus=1;
     if(B("rbFNMP1_0150C1"))filingStatus=1;
     if(B("rbFNMP1_0150C2"))filingStatus=2;
     if(B("rbFNMP1_0150C3"))filingStatus=3;
     if(B("rbFNMP1_0150C4"))filingStatus=4;
     if(B("rbFNMP1_0150C5"))filingStatus=5;
     if((filingStatus==2)||(filingStatus==4)||(filingStatus==5)){
       // The first bracket whose bound exceeds 0195 decides the amount. For example, 31000 under
       // status 2 fails <30000, passes <33000 and yields 7000.
       mFNMAJ_0125=mFNMP1_0195<30000?8000:
			         mFNMP1_0195<33000?7000:
				 mFNMP1_0195<36000?6000:
				 mFNMP1_0195<39000?5000:
				 mFNMP1_0195<42000?4000:
				 mFNMP1_0195<45000?3000:
				 mFNMP1_0195<48000?2000:
				 mFNMP1_0195<51000?1000:0;
     }else if(filingStatus==3){
       mFNMAJ_0125=mFNMP1_0195<15000?8000:
			         mFNMP1_0195<16500?7000:
				 mFNMP1_0195<18000?6000:
				 mFNMP1_0195<19500?5000:
				 mFNMP1_0195<21000?4000:
				 mFNMP1_0195<22500?3000:
				 mFNMP1_0195<24000?2000:
				 mFNMP1_0195<25500?1000:0;
     }else{
       mFNMAJ_0125=mFNMP1_0195<18000?8000:
			         mFNMP1_0195<19500?7000:
				 mFNMP1_0195<21000?6000:
				 mFNMP1_0195<22500?5000:
				 mFNMP1_0195<24000?4000:
				 mFNMP1_0195<25500?3000:
				 mFNMP1_0195<27000?2000:
				 mFNMP1_0195<28500?1000:0;
     }
     // When both 0115C1 and 0120C1 are set the amount doubles, e.g. 7000 becomes 14000.
     if(B("rbFNMAJ_0115C1")&&B("rbFNMAJ_0120C1"))mFNMAJ_0125+=mFNMAJ_0125;
   }
   // This is written even when it is 0, so a value left from an earlier run is overwritten.
   mFNMAJ_0125=setLong("mFNMAJ_0125",mFNMAJ_0125);
   long mFNMAJ_0175=setLong("mFNMAJ_0175",
			mFNMAJ_0070+mFNMAJ_0075+mFNMAJ_0080+
			mFNMAJ_0085+mFNMAJ_0090+mFNMAJ_0110+
			mFNMAJ_0125+getLong("mFNMAJ_0135")+
			getLong("mFNMAJ_0140")+getLong("mFNMAJ_0145")+
			getLong("mFNMAJ_0150")+getLong("mFNMAJ_0155")+
			getLong("mFNMAJ_0160")+getLong("mFNMAJ_0165")+
			getLong("mFNMAJ_0170"));
   setLong("mFNMP1_0350",mFNMAJ_0065);
   setLong("mFNMP1_0370",mFNMAJ_0175);
   // PNMAJ is set only when either total is positive, so all-zero or negative totals leave it
   // false.
   setBoolean("PNMAJ",
              (mFNMAJ_0065>0)||(mFNMAJ_0175>0));
  }
  
}
