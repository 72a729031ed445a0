/*
 * Fills in New Mexico Form PIT-RC. It sets the radio-box pairs, builds a count from checked boxes
 * into 0123 and totals eight inputs into 0160. Several credit parts are then computed, and each is
 * zeroed when 0160 passes its own limit. The parts are summed into 0320, which goes to mFNMP1_0415
 * and sets PNMRC when positive.
 */
package Btax.fnmy10;

import Btax.base.calc;

public class cpitrc extends calc
{
  public void docalc(){
   // each C0 box is the complement of its C1 box
   setBoolean("rbFNMRC_0050C0",
	      !B("rbFNMRC_0050C1"));
   setBoolean("rbFNMRC_0055C0",
	      !B("rbFNMRC_0055C1"));
   setBoolean("rbFNMRC_0060C0",
	      !B("rbFNMRC_0060C1"));
   setBoolean("rbFNMRC_0065C0",
	      !B("rbFNMRC_0065C1"));
   // Without rbF1040_FS2, both boxes of 0053, 0057, 0062, 0070 and 0092 are cleared. With it, each
   // C0 mirrors its C1.
   if(!B("rbF1040_FS2")){  
     setBoolean("rbFNMRC_0053C0",
		false);
     setBoolean("rbFNMRC_0057C0",
		false);
     setBoolean("rbFNMRC_0062C0",
		false);
     setBoolean("rbFNMRC_0070C0",
		false);
     setBoolean("rbFNMRC_0053C1",
		false);
     setBoolean("rbFNMRC_0057C1",
		false);
     setBoolean("rbFNMRC_0062C1",
		false);
     setBoolean("rbFNMRC_0070C1",
		false);
     setBoolean("rbFNMRC_0092C0",
		false);
     setBoolean("rbFNMRC_0092C1",
		false);
   }else{
     setBoolean("rbFNMRC_0053C0",
		!B("rbFNMRC_0053C1"));
     setBoolean("rbFNMRC_0057C0",
		!B("rbFNMRC_0057C1"));
     setBoolean("rbFNMRC_0062C0",
		!B("rbFNMRC_0062C1"));
     setBoolean("rbFNMRC_0070C0",
		!B("rbFNMRC_0070C1"));
     setBoolean("rbFNMRC_0092C0",
		!B("rbFNMRC_0092C1"));
   }   
   setBoolean("rbFNMRC_0088C0",
	      !B("rbFNMRC_0088C1"));
   addTitle("New Mexico State Taxes Form PIT-RC");
   setBoolean("rbFNMPIT1RC",true);
   if((!B("rbFNMRC_0065C1"))&&
      (!B("rbFNMRC_0065C0")))setBoolean("rbFNMRC_0065C0",true);
   // This re-marks 0070C0 after the branch above has cleared both 0070 boxes.
   if((!B("rbFNMRC_0070C1"))&&
      (!B("rbFNMRC_0070C0")))setBoolean("rbFNMRC_0070C0",true);
   long mFNMRC_0075=setLong("mFNMRC_0075",
	                     getLong("mFNMP1_0155"));
   long mFNMRC_0080=getLong("mFNMRC_0080");
   long mFNMRC_0084=setLong("mFNMRC_0084",
	 	                  mFNMRC_0075-mFNMRC_0080);
   // Each checked box counts as 1, so 0096 ranges from 0 to 2 and is added to 0084.
   long mFNMRC_0088=(B("rbFNMRC_0088C1")?1:0);
   long mFNMRC_0092=(B("rbFNMRC_0092C1")?1:0);
   long mFNMRC_0096=setLong("mFNMRC_0096",
	              	    mFNMRC_0088+mFNMRC_0092);
   long mFNMRC_0100=setLong("mFNMRC_0100",
	                    mFNMRC_0084+mFNMRC_0096);
   // 0119 and 0120 each add 2 when their mF1040 box is set.
   long mFNMRC_0119=0+
	            setLong("mFNMRC_0119",
	               (B("rbF1040_0772")?2:0));
   long mFNMRC_0120=0+
	            setLong("mFNMRC_0120",
	               (B("rbF1040_0776")?2:0));
   long mFNMRC_0121=setLong("mFNMRC_0121",
			mFNMRC_0100+mFNMRC_0119+mFNMRC_0120);
   // The typed 0122 is kept only under status box C2. Otherwise it is forced to 0 and stored.
   long mFNMRC_0122=B("rbFNMP1_0150C2")?
                    getLong("mFNMRC_0122"):
                    setLong("mFNMRC_0122",0L);
   long mFNMRC_0123=setLong("mFNMRC_0123",
	                    mFNMRC_0121+mFNMRC_0122);
   long mFNMRC_0124=getLong("mFNMRC_0124");
   long mFNMRC_0125=getLong("mFNMRC_0125");
   long mFNMRC_0130=getLong("mFNMRC_0130");
   long mFNMRC_0135=getLong("mFNMRC_0135");
   long mFNMRC_0140=getLong("mFNMRC_0140");
   long mFNMRC_0145=getLong("mFNMRC_0145");
   long mFNMRC_0150=getLong("mFNMRC_0150");
   long mFNMRC_0155=getLong("mFNMRC_0155");
   long mFNMRC_0160=setLong("mFNMRC_0160",
			mFNMRC_0124+mFNMRC_0125+mFNMRC_0130+
			mFNMRC_0135+mFNMRC_0140+mFNMRC_0145+
			mFNMRC_0150+mFNMRC_0155);
   setLong("mFNMRC_9162L2",mFNMRC_0123);
   long mFNMRC_0230=getLong("mFNMRC_0230");
   long mFNMRC_0235=getLong("mFNMRC_0235");
   long mFNMRC_0240=getLong("mFNMRC_0240");
   long mFNMRC_0250;
   long mFNMRC_0255=getLong("mFNMRC_0255");
   long mFNMRC_0260;
   long mFNMRC_0265=getLong("mFNMRC_0265");
   float fFNMRC_0270=getFloat("fFNMRC_0270");
   long mFNMRC_0275;
   long mFNMRC_0285=getLong("mFNMRC_0285");
   long mFNMRC_0280;
   long mFNMRC_0290;
   long mFNMRC_0295;
   long mFNMRC_0297=getLong("mFNMRC_0297");
   long mFNMRC_0300=getLong("mFNMRC_0300");
   long mFNMRC_0305;
   long mFNMRC_0315=getLong("mFNMRC_0315");
   long mFNMRC_0317=getLong("mFNMRC_0317");
   long mFNMRC_0320;
   // Each count is capped at 8 before multiplying. For example, 9105 = 300 and 9110 = 10 give 300
   // × 8 = 2400.
   setLong("mFNMRC_9115",getLong("mFNMRC_9105")*
	                 Math.min(8L,getLong("mFNMRC_9110")));
   setLong("mFNMRC_9145",getLong("mFNMRC_9135")*
	                 Math.min(8L,getLong("mFNMRC_9140")));
   setLong("mFNMRC_9175",getLong("mFNMRC_9165")*
	                 Math.min(8L,getLong("mFNMRC_9170")));
   // 40% is capped at 480, so 2400 gives min(480, 960) = 480.
   setLong("mFNMRC_9120",Math.min(480,0.40F*getLong("mFNMRC_9115")));
   setLong("mFNMRC_9150",Math.min(480,0.40F*getLong("mFNMRC_9145")));
   setLong("mFNMRC_9180",Math.min(480,0.40F*getLong("mFNMRC_9175")));
   // each part below depends on its own limit on line 160
   if(mFNMRC_0160>16000L){
     setLong("mFNMRC_0245",0L);
     setLong("mFNMRC_0250",0L);
     mFNMRC_0260=setLong("mFNMRC_0260",0L);
     setLong("mFNMRC_0275",0L);
     setLong("mFNMRC_0280",0L);
     setLong("mFNMRC_0290",0L);
     setLong("mFNMRC_0295",0L);
   }else{
     // 0245 is 6% of 0240 and is added to 0235. The result less 0255 is capped at 125 under status
     // C3, else 250. For example, 100 + 60 = 160 gives min(250, 160) = 160.
     mFNMRC_0250=setLong("mFNMRC_0250",
                         mFNMRC_0235+setLong("mFNMRC_0245",mFNMRC_0240*0.06));
     mFNMRC_0260=setLong("mFNMRC_0260",Math.min(
		                    B("rbFNMP1_0150C3")?
	                        125L:
				250L,mFNMRC_0250-mFNMRC_0255));
   }
   if(mFNMRC_0160<24000L){
     // 0270 is a percentage. With 0265 = 500 and 10 the result is 50, capped at 175 under status
     // C3, else 350.
     mFNMRC_0275=setLong("mFNMRC_0275",Math.min(
		                    B("rbFNMP1_0150C3")?
	                        175L:
	                       	350L,mFNMRC_0265*fFNMRC_0270/100.0));
   }else{
     mFNMRC_0275=setLong("mFNMRC_0275",0L);
   }
   if(mFNMRC_0160<21424L){
     // The three capped values from 9120, 9150 and 9180 are summed and capped at 1200. After
     // mF1040_0925 is subtracted, the result is halved under status C3.
     mFNMRC_0280=setLong("mFNMRC_0280",
	                   Math.min(1200L,
			            getLong("mFNMRC_9120")+getLong("mFNMRC_9150")+
			            getLong("mFNMRC_9180")));
     mFNMRC_0290=setLong("mFNMRC_0290",getLong("mF1040_0925"));
     mFNMRC_0295=setLong("mFNMRC_0295",
		           B("rbFNMP1_0150C3")?
			       (mFNMRC_0280-mFNMRC_0290)/2: 
			       mFNMRC_0280-mFNMRC_0290);
   }else{
     setLong("mFNMRC_0280",0L);
     setLong("mFNMRC_0290",0L);
     mFNMRC_0295=setLong("mFNMRC_0295",0L);
   }
   // 0310 is copied from mF1040_1180, and 0305 takes 10% of it.
   mFNMRC_0305=setLong("mFNMRC_0305",
		       setLong("mFNMRC_0310",getLong("mF1040_1180"))*0.10);
   // Zeroed parts still enter the sum, so the total stays defined whichever limits applied.
   mFNMRC_0320=setLong("mFNMRC_0320",
		                mFNMRC_0230+
			        mFNMRC_0260+
				    mFNMRC_0275+
				    mFNMRC_0295+
				    mFNMRC_0297+
				    mFNMRC_0300+
				    mFNMRC_0305+
				    mFNMRC_0315+
				    mFNMRC_0317);
   setBoolean("PNMRC",mFNMRC_0320>0);
   setLong("mFNMP1_0415",mFNMRC_0320);
  }
}
