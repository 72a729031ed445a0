/*
 * Computes Form 4972 lump-sum distribution tax lines from indexed 1099-R item fields, under a
 * field-name prefix held in m_root. docalc first copies name and ID fields, then sums qualifying
 * items into Part II (20% of the sum) and, if selected, Part III. Part III reduces the amount,
 * taxes one tenth of it with calcTax and multiplies the tax by ten. The result is scaled by the
 * item percentage, then checkbox rules for e-file are checked.
 */
package Btax.f4972y10;

import Btax.base.calc;

public class c4972 extends calc
{

	public c4972() {
		m_root = "4972";
	}
	/**
	 * Field initializers run before a constructor body, so theRoot replaces the default prefix.
	 */
	public c4972(String theRoot){
		m_root = theRoot;
	}

	/**
	 * Prefix for every field name this class reads and writes; item filters compare it exactly to
	 * "4972" or "4972S".
	 */
	String m_root = "4972";
	
  public void docalc(){
  	addTitle("Form 4972 - Tax on Lump Sum Distributions");

  	setBoolean("rbF"+m_root,true);
  	// Only the root "4972" takes its name and ID from the company fields; any other root uses the
  	// 1040 name and SSN fields.
  	if ( m_root.equalsIgnoreCase("4972") ) {
  	  setString("rF"+m_root+"_0010",getString("rCONAME"));
  	  setString("ssnF"+m_root+"_0020",getString("einCOID"));
  	}
  	else {
  		setString("rF"+m_root+"_0010",getString("sF1040_0070"));
  		setString("ssnF"+m_root+"_0020",getString("ssnF1040_0030"));
  	}

  	long L0210=0,L0220 = 0,L0705=0,L0240=0,L0620,L0680,L0260,L0270=0,L0280,L0290,L0300,L0310,L0320,L0330,L0340,L0350,L0353,L0605,L0610,L0660,L0670,L0690;
  	float R360=1f,R350;

  	if ( B("rbF"+m_root+"_II") ) {
  		long M0150=0,M;
  		float R230;

  		// Items are read by index until the first missing name field, so a gap ends the scan.
  		for (int i=0;!isNull("rF1099RI_0020_"+i);i++){
  			M=M0150 = getLong("mF1099RI_0150_"+i);
  			if ( (R230 = getFloat("fF1099RI_0230_"+i)) > 0 ) {
  				M= (long)((double)M0150 * 100d/R230);
  				R360 = (float)(R230/100d);
  			}
  			// An item counts for 4972 only with the T flag, for 4972S only with the S flag, and
  			// never when its 0200 flag is set.
  			if ( B("rbF1099RI_T_"+i) && m_root.equals("4972") && !B("rbF1099RI_0200_"+i)) {
  				L0210 += M;
  			}
  			else {
  				if ( B("rbF1099RI_S_"+i) && m_root.equals("4972S") && !B("rbF1099RI_0200_"+i))
  					L0210 += M;
  			}
  		}
  		L0210 = setLong("mF"+m_root+"_0210",L0210);
  		L0220 = setLong("mF"+m_root+"_0220",L0210 * .2d);
  	}
  	else {
  		L0210 = setLong("mF"+m_root+"_0210",0L);
  		L0220 = setLong("mF"+m_root+"_0220",0L);
  	}

  	if ( B("rbF"+m_root+"_III") ) {
  		long M0120=0,M;
  		float R230;

  		for (int i=0;!isNull("rF1099RI_0020_"+i);i++){
  			M=M0120 = getLong("mF1099RI_0120_"+i);
  			if ( (R230 = getFloat("fF1099RI_0230_"+i)) > 0 ) {
  				M=(long)((double)M0120 * 100d/R230);
  				R360 = (float)(R230/100d);
  			}
  			if ( B("rbF1099RI_T_"+i) && m_root.equals("4972") && !B("rbF1099RI_0200_"+i)) {
  				L0270 += getLong("mF1099RI_0210_"+i);
  				L0240 += M;
  			}
  			else {
  				if ( B("rbF1099RI_S_"+i) && m_root.equals("4972S") && !B("rbF1099RI_0200_"+i)) {
  					L0270 += getLong("mF1099RI_0210_"+i);
  					L0240 += M;
  				}
  			}
  		}
  		// The Part II amount is taken out of the grossed-up total.
  		L0240 = setLong("mF"+m_root+"_0240",L0240 - L0210); //total minus line21

  		long L0250 = getLong("mF"+m_root+"_0250");
  		L0260 = setLong("mF"+m_root+"_0260",L0240-L0250); //line24 minus line25
  		L0270 = setLong("mF"+m_root+"_0270",L0270);
      L0280 = setLong("mF"+m_root+"_0280",L0260+L0270);
  		// Above 70000 the allowance is zeroed; otherwise e.g. 30000 gives 0290 = 10000, 0300 =
  		// 10000, 0310 = 2000, 0320 = 8000, 0330 = 22000.
  		if ( L0280 > 70000 ) {
        setLong("mF"+m_root+"_0290",0L);
        setLong("mF"+m_root+"_0300",0L);
        setLong("mF"+m_root+"_0310",0L);
        L0320 = setLong("mF"+m_root+"_0320",0L);
        L0330 = setLong("mF"+m_root+"_0330",L0280);
  		}
  		else {
  			L0290 = setLong("mF"+m_root+"_0290",Math.min((double)L0280 * 0.5d,10000d));
  			L0300 = nsetLong("mF"+m_root+"_0300",L0280 - 0x4e20);
  			L0310 = setLong("mF"+m_root+"_0310",L0300 * 0.2d);
  			L0320 = setLong("mF"+m_root+"_0320", L0290 - L0310);
  			L0330 = setLong("mF"+m_root+"_0330", L0280 - L0320);
  		}

  		L0340 = getLong("mF"+m_root+"_0340");
  		L0350 = setLong("mF"+m_root+"_0350",L0330 - L0340);
  		// With no 0270 amount the ratio and its lines are set to zero rather than computed.
  		if ( L0270 == 0 ) {
  			setFloat("fF"+m_root+"_0351",0f);
  			setLong("mF"+m_root+"_0352",0L);
  			L0353 = setLong("mF"+m_root+"_0353",0L);
  		}
  		else {
  			R350 = setFloat("fF"+m_root+"_0351",(float)L0270 / L0280);
  			long L0352 = setLong("mF"+m_root+"_0352",L0320 * R350);
  			L0353 = setLong("mF"+m_root+"_0353",(L0270 - L0352));
  		}

  		// Tax is figured on one tenth of the amount and then multiplied by ten.
  		L0605 = setLong("mF"+m_root+"_0605",L0350 * 0.1d);
      L0610 = setLong("mF"+m_root+"_0610",calcTax(L0605));
      L0620 = setLong("mF"+m_root+"_0620",L0610 * 10L);

  		if ( L0270 == 0 ) {
  			setLong("mF"+m_root+"_0660",0L);
        setLong("mF"+m_root+"_0670",0L);
        L0680 = setLong("mF"+m_root+"_0680",0L);
  		}
  		else {
  			L0660 = setLong("mF"+m_root+"_0660",L0353 * 0.1d);
        L0670 = setLong("mF"+m_root+"_0670",calcTax(L0660));
        L0680 = setLong("mF"+m_root+"_0680",L0670 * 10L);
  		}

  		L0690 = setLong("mF"+m_root+"_0690",L0620 - L0680);
  		// Any grossed-up item marks 0695 unless the user has overridden it.
  		if ( R360 < 1f && !isOverride("chF"+m_root+"_0695")) {
  			setString("chF"+m_root+"_0695","MRD");
  		}

  		// Scaling by R360 undoes the gross-up; R360 stays 1 when no item had a percentage.
  		L0705 = setLong("mF"+m_root+"_0705", (L0220 + L0690)*R360);
  	}

  	// L0705 is still 0 when Part III is not selected, so only Part II can set the flag then.
  	pFlag("P"+m_root,L0220 > 0 || L0705 > 0);

  	// Each chosen option that e-file does not allow adds an error.
  	if ( B("rbF"+m_root+"_0026"))
  		addError("Not supported by EFILE","rbF"+m_root+"_0026");
  	if ( B("rbF"+m_root+"_0030"))
  		addError("Not supported by EFILE","rbF"+m_root+"_0030");
  	if ( B("rbF"+m_root+"_0190"))
  		addError("Not supported by EFILE","rbF"+m_root+"_0190");
  	if ( B("rbF"+m_root+"_0201"))
  		addError("Not supported by EFILE","rbF"+m_root+"_0201");
  	
  	if ( !B("rbF"+m_root+"_0024"))
  		addError("Must be checked for EFILE","rbF"+m_root+"_0024");
  	if ( !B("rbF"+m_root+"_0040"))
  		addError("Must be checked for EFILE","rbF"+m_root+"_0040");
  	if ( !B("rbF"+m_root+"_0200"))
  		addError("Must be checked for EFILE","rbF"+m_root+"_0200");
  	
  	if ( B("rbF"+m_root+"_0044") && B("rbF"+m_root+"_0086"))
  		addError("Can not both be selected","rbF"+m_root+"_0086");
  	if ( !B("rbF"+m_root+"_0220") &&
  			 !B("rbF"+m_root+"_0240") &&
  			 !B("rbF"+m_root+"_0690"))
  		addError("Must select one","rbF"+m_root+"_0220");
  	if ( B("rbF"+m_root+"_0042") && B("rbF"+m_root+"_0044"))
  		addError("Can only select one","rbF"+m_root+"_0042");
  	if ( B("rbF"+m_root+"_0084") && B("rbF"+m_root+"_0086"))
  		addError("Can only select one","rbF"+m_root+"_0084");

  }

  /**
   * Applies a rate schedule: each branch adds the rate times the excess over its threshold to a
   * base, e.g. 10000 gives 1297.7 + 830 × 0.18 = 1447.1. Zero or negative input returns 0, and the
   * cast truncates.
   */
  public long calcTax(long pP) {
    double P = 0d;

    if (pP > 85790L)
      P = 31116.0 + ((double)pP - (double)85790L) * 0.5D;
    else
    if (pP > 57190L)
      P = 17388.0 + ((double)pP - (double)57190L) * 0.48D;
    else
    if (pP > 42300L)
      P = 11134.2 + ((double)pP - (double)42300L) * 0.42D;
    else
    if (pP > 34320L)
      P = 8101.8 + ((double)pP - (double)34320L) * 0.38D;
    else
    if (pP > 28600L)
      P = 6157.0 + ((double)pP - (double)28600L) * 0.34D;
    else
    if (pP > 22880L)
      P = 4441.0 + ((double)pP - (double)22880L) * 0.3D;
    else
    if (pP > 17160L)
      P = 2953.8 + ((double)pP - (double)17160L) * 0.26D;
    else
    if (pP > 13710L)
      P = 2160.3 + ((double)pP - (double)13710L) * 0.23D;
    else
    if (pP > 11440L)
      P = 1706.3 + ((double)pP - (double)11440L) * 0.2D;
    else
    if (pP > 9170L)
      P = 1297.7 + ((double)pP - (double)9170L) * 0.18D;
    else
    if (pP > 6690L)
      P = 900.9 + ((double)pP - (double)6690L) * 0.16D;
    else
    if (pP > 4530L)
      P = 576.9 + ((double)pP - (double)4530L) * 0.15D;
    else
    if (pP > 2270L)
      P = 260.5 + ((double)pP - (double)2270L) * 0.14D;
    else
    if (pP > 1190L)
      P = 130.9 + ((double)pP - (double)1190L) * 0.12D;
    else
    if (pP > 0)
      P = 0.0 + ((double)pP - (double)0L) * 0.11D;

    return (long)P;
  }


}
