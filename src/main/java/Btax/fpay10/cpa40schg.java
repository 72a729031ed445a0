package Btax.fpay10;

import Btax.base.calc;

public class cpa40schg extends calc {
 public  void  docalc(){
	setBoolean("rbFPA40SCHG",true);
	if(isNull("ssnFPAGS_0015")&&!isOverride("ssnFPAGS_0015")) this.setString("ssnFPAGS_0015", this.getString("ssnF1040_0010"));
	if(isNull("sFPAGS_0012L50")&&!isOverride("sFPAGS_0012L50"))this.setString("sFPAGS_0012L50",this.getString("rF1040_0060")); 
	addTitle("PA Schedule G");
	long aa=setLong("mFPAGS_0150",getLongTotal("mFPAGS_","0080,0110,0140"));
	long t1=setLong("mFPAGS_0180",Math.min(getLong("mFPAGS_0160"),getLong("mFPAGS_0170")));
	long t2=setLong("mFPAGS_0230",aa);
	long t3=setLong("mFPAGS_0240",getLongTotal("mFPAGS_","0070,0100,0130"));
	// ratio kept scaled by 1000000
	long ab=setLong("mFPAGS_0250L7",t3==0?0.0:t2>t3?1000000.0:t2*1000000.0/t3);
    setDouble("fFPAGS_9250",ab/1000000.0);
    // Complement of the ratio: 250000 becomes 750000.
    long ac=setLong("mFPAGS_0260L7",ab<1000000?(1000000-ab)*1:0);
    setDouble("fFPAGS_9260",ac/1000000.0);
    
    // Subtracting t1 * complement leaves t1 * ratio. For example, t1 = 800 at 0.25 leaves 200.
    long ae=setLong("mFPAGS_0200",t1-setLong("mFPAGS_0190",
    			  setLong("mFPAGS_0270",t1*ac/1000000))); 
    // For example, aa = 10000 gives a limit of 307.
    long ad=setLong("mFPAGS_0220",Math.min(ae,setLong("mFPAGS_0210",aa*0.0307)));
    setBoolean("PPAGS",ad!=0);
    setLong("mFPA40_0470",ad);
 }
}
