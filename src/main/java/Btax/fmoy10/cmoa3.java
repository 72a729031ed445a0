package Btax.fmoy10;

import Btax.base.calc;

public class cmoa3 extends calc {
  public void docalc() {
    addTitle("Missouri Schedule A Part III");
    setBoolean("rbFMOAP3", true);		// use this set of calcs
    long m9035,m9040,m9045,m9050A,m0055,m0065,m0060,m0070,m0075,m0090,m0110,m0080,m0095,m0085,m0115,m0125,m0120,m0130,
    		m0135,m0140,m0150;
    // First section: income over a threshold (100000 with rbFMO40_0305F24C3, else 85000) is set
    // against each column's larger of 65 percent capped at 33703 and the amount capped at 6000.
    if (B("rbFMOFB_0015C1")||B("rbFMOFB_0015C2")) {
      m9035 = setLong("mFMOFB_9035", getLong("mFMO40_9000"));
      m9040 = setLong("mFMOFB_9040", getLong("mF1040_0557"));
      m9045 = nsetLong("mFMOFB_9045", m9035-m9040);
      m9050A = setLong("mFMOFB_9050A",(B("rbFMO40_0305F24C3")? 100000 : 85000));
      m0055 = nsetLong("mFMOFB_0055", m9045-m9050A);
      m0060 = getLong("mFMOFB_0060");
      m0065 = getLong("mFMOFB_0065");
      m0070 = setLong("mFMOFB_0070", m0060*.65);
      m0075 = setLong("mFMOFB_0075", m0065*.65);
      // Example: 0060 of 20000 gives 0070 of 13000 and 0090 of 6000, so 0110 is 13000; 0060 of
      // 60000 gives 39000, cut to 33703, which beats 6000.
      m0080 = setLong("mFMOFB_0080", Math.min(33703, m0070));
      m0085 = setLong("mFMOFB_0085", Math.min(33703, m0075));
      m0090 = setLong("mFMOFB_0090", Math.min(m0060, 6000));
      m0095 = setLong("mFMOFB_0095", Math.min(m0065, 6000));
      m0110 = setLong("mFMOFB_0110", Math.max(m0080, m0090));
      m0115 = setLong("mFMOFB_0115", Math.max(m0085, m0095));
      // mFMOFB_0245 and mFMOFB_0240 are rewritten later in the third section, so these reads take
      // the values stored when this call begins; a zero column takes no offset.
      m0125 = setLong("mFMOFB_0125", m0115==0?0:getLong("mFMOFB_0245"));
      m0120 = setLong("mFMOFB_0120", m0110==0?0:getLong("mFMOFB_0240"));
      m0135 = nsetLong("mFMOFB_0135", m0115-m0125);
      m0130 = nsetLong("mFMOFB_0130", m0110-m0120);
      m0140 = setLong("mFMOFB_0140", m0130+m0135);
      m0150 = nsetLong("mFMOFB_0150", m0140-m0055);
    } else {
    	  m9035 = setLong("mFMOFB_9035", 0);
        m9040 = setLong("mFMOFB_9040", 0);
        m9045 = nsetLong("mFMOFB_9045", 0);
        m9050A = setLong("mFMOFB_9050A", 0);
        m0055 = getLong("mFMOFB_0055");
        m0060 = getLong("mFMOFB_0060");
        m0065 = getLong("mFMOFB_0065");
        m0070 = setLong("mFMOFB_0070", 0);
        m0075 = setLong("mFMOFB_0075", 0);
        m0080 = setLong("mFMOFB_0080", 0);
        m0085 = setLong("mFMOFB_0085", 0);
        m0090 = setLong("mFMOFB_0090", 0);
        m0095 = setLong("mFMOFB_0095", 0);
        m0110 = setLong("mFMOFB_0110", 0);
        m0115 = setLong("mFMOFB_0115", 0);
        m0120 = getLong("mFMOFB_0120");
        m0125 = getLong("mFMOFB_0125");
        m0135 = nsetLong("mFMOFB_0135", 0);
        m0130 = nsetLong("mFMOFB_0130", 0);
        m0140 = setLong("mFMOFB_0140", 0);
        m0150 = nsetLong("mFMOFB_0150", 0);
    }
    long m9320,m9325,m9035B,m0165,m0170,m0200,m0195,m0205,m0210,m0215,m9365;
    // Second section: the 0165 threshold is 32000 for rbF1040_FS2, 16000 for rbF1040_FS3,
    // otherwise 25000, and 0205 and 0210 are each capped at 6000.
    if (B("rbFMOFB_0020C1")) {
      m9320 = setLong("mFMOFB_9320", getLong("mFMO40_9000"));
      m9325 = setLong("mFMOFB_9325", getLong("mF1040_0557"));
      m9035B = nsetLong("mFMOFB_9035B",m9320-m9325);
      m0165 = setLong("mFMOFB_0165", (B("rbF1040_FS2")? 32000 : B("rbF1040_FS3")? 16000 : 25000 ));
      m0170 = nsetLong("mFMOFB_0170", m9035B-m0165);
      m0200 = getLong("mFMOFB_0200");
      m0195 = setLong("mFMOFB_0195", getLong("mF1040_0480") + getLong("mF1040_0495")-m0200);
      m0205 = setLong("mFMOFB_0205", Math.min(m0195, 6000));
      m0210 = setLong("mFMOFB_0210", Math.min(m0200,6000));
      m9365 = setLong("mFMOFB_9365", m0205+m0210);
      m0215 = nsetLong("mFMOFB_0215", m9365-m0170);
    } else {
      m9320 = setLong("mFMOFB_9320", 0);
  	  m9325 = setLong("mFMOFB_9325", 0);
  	  m9035B = nsetLong("mFMOFB_9035B", 0);
  	  m0165 = setLong("mFMOFB_0165", 0);
  	  m0170 = nsetLong("mFMOFB_0170", 0);
  	  m0200 = getLong("mFMOFB_0200");
  	  m0195 = setLong("mFMOFB_0195", 0);
  	  m0205 = setLong("mFMOFB_0205", 0);
  	  m0210 = setLong("mFMOFB_0210", 0);
  	  m9365 = setLong("mFMOFB_9365", 0);
  	  m0215 = nsetLong("mFMOFB_0215", 0);
    }
    long m9035C,m9050C,m0225,m0230,m0235,m0230A,m0230B,m0235A,m0235B,m0245,m0240,m0250,m9060;
  	// Third section: its threshold keys on rbF1040_FS2 rather than the first section's flag, and
  	// 0230A takes what is left of mF1040_0557 after 0235A, 0235B and 0230B.
  	if (B("rbFMOFB_0025C1")||B("rbFMOFB_0025C2")||B("rbFMOFB_0030C1")||B("rbFMOFB_0030C2")) {
  	  m9035C = setLong("mFMOFB_9035C", getLong("mFMO40_9000"));
  	  m9050C = setLong("mFMOFB_9050C", (B("rbF1040_FS2")? 100000 : 85000));
  	  m0225 = nsetLong("mFMOFB_0225", m9035C-m9050C);
  	  m0235B = getLong("mFMOFB_0235B");
  	  m0230B = getLong("mFMOFB_0230B");
  	  m0235A = getLong("mFMOFB_0235A");
  	  m0230A = setLong("mFMOFB_0230A",getLong("mF1040_0557")-m0235A-m0235B-m0230B);
  	  m0235 = setLong("mFMOFB_0235", getLong("mFMOFB_0235A")+getLong("mFMOFB_0235B"));
  	  m0230 = setLong("mFMOFB_0230", getLong("mFMOFB_0230A")+getLong("mFMOFB_0230B"));
  	  // Example: 0235A of 4000 and 0235B of 2000 give 0245 of 3900, which the first section reads
  	  // on a later call.
  	  m0245 = setLong("mFMOFB_0245",0.65*(m0235A+m0235B));
  	  m0240 = setLong("mFMOFB_0240",0.65*(m0230A+m0230B));
  	  m9060 = setLong("mFMOFB_9060",m0245+m0240);
  	  m0250 = nsetLong("mFMOFB_0250",m9060-m0225);
  	} else {
	      m9035C = setLong("mFMOFB_9035C", 0);
		  m9050C = setLong("mFMOFB_9050C", 0);
		  m0225 = nsetLong("mFMOFB_0225", 0);
		  m0235B = setLong("mFMOFB_0235B", 0);
		  m0230B = setLong("mFMOFB_0230B", 0);
		  m0235A = setLong("mFMOFB_0235A", 0);
		  m0230A = setLong("mFMOFB_0230A", 0);
		  m0235 = setLong("mFMOFB_0235", 0);
		  m0230 = setLong("mFMOFB_0230", 0);
		  m0245 = setLong("mFMOFB_0245", 0);
		  m0240 = setLong("mFMOFB_0240", 0);
		  m9060 = setLong("mFMOFB_9060",0);
		  m0250 = setLong("mFMOFB_0250",0);
	  }
  	 // Table
  	 long m0260,m0265,m0270,m0275,m0280,m0285;
 	 if (B("rbFMOFB_0255C1")) {
 	   m0260 = getLong("mFMOFB_0260");		// numerator
 	   m0265 = getLong("mFMOFB_0265");		// denominator
 	   // A zero denominator yields a zero ratio, so the scaled lines come out zero instead of
 	   // infinite or NaN.
 	   double ratio = m0265==0 ? 0 : (double)m0260/m0265;
 	   m0270 = setLong("mFMOFB_0270", ratio);
 	   m0275 = setLong("mFMOFB_0275", ratio*m0150);
 	   m0280 = nsetLong("mFMOFB_0280", m0260-m0275);
 	   // Example: 0260 of 30000 over 0265 of 60000 gives ratio 0.5; with m0150 of 4000, 0275 is
 	   // 2000, 0280 is 28000, and 0285 is the smaller of 4200 and 2000.
 	   m0285 = nsetLong("mFMOFB_0285", Math.min(m0280*.15,m0275));
 	 } else {
 	   setLong("mFMOFB_0260", 0);		// numerator
	   setLong("mFMOFB_0265", 0);		// denominator
	   setLong("mFMOFB_0270", 0);
	   setLong("mFMOFB_0275", 0);
	   setLong("mFMOFB_0280", 0);
	   m0285 = setLong("mFMOFB_0285", 0);
 	 }
 	 nsetLong("mFMOFB_0290", (m0150+m0215+m0250+m0285));
	 nsetLong("mFMO40_0400", (m0150+m0215+m0250+m0285));
	  setBoolean("PMOAP3", m0150>0||m0215>0||m0250>0);
	  setBoolean("PMOFB", m0150>0||m0215>0||m0250>0||m0285>0);
	  // Each summary line prefers the first section, then the second, then the third; 0045 falls
	  // back only to 9035B, and 0040 falls back to zero without checking the third section.
	  setLong("mFMOFB_0035", m9035>0?m9035:(m9320>0?m9320:m9035C));
	  setLong("mFMOFB_0040", m9040>0?m9040:(m9325>0?m9325:0));
	  setLong("mFMOFB_0045", m9045>0?m9045:m9035B);
	  setLong("mFMOFB_0050", m9050A>0?m9050A:(m9050C>0?m9050C:0));
  }
}
