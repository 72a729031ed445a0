/*
 * Computes a housing exemption amount and posts it to mF1040_0810. The amount is an entry-based
 * part plus 3200 times the mF1040_0355 value. Only the 3200-based part is reduced, and only when
 * mF1040_0770 exceeds a threshold chosen by filing-status flag. A large enough excess removes that
 * part entirely.
 */
package Btax.f8914y10;

import Btax.base.calc;

public class c8914 extends calc {	

	public void docalc() {
		addTitle("Form 8914- Exemption Amount for Taxpayers Housing");
		
        setBoolean("rbF8914",true);
        
		setBoolean("P8914",!(isEmpty("sF8914_0010")));
		
		int entryCount=0;
		if (!(isNull("sF8914_0010"))) {entryCount+=1;}
		if (!(isNull("sF8914_0210"))) {entryCount+=1;}
		if (!(isNull("sF8914_0410"))) {entryCount+=1;}
		if (!(isNull("sF8914_0610"))) {entryCount+=1;}
		
		// Counts non-null names among four fields at 500 each. For example, three entries give
		// min(2000, 1500) = 1500; under rbF1040_FS3 the cap is 1000, so the same three give 1000.
		long L3=setLong("mF8914_0810",Math.min(B("rbF1040_FS3") ?1000:2000,500*entryCount));
									
		long L6=setLong("mF8914_0820",getLong("mF1040_0355")*3200);
		long L8=setLong("mF8914_0830",L3+L6);
						
		// If no status flag is set, the threshold stays 0, so any positive 0770 value takes the
		// reduction branch.
		long threshold=0;	
		if (B("rbF1040_FS1")) {threshold=145950;}
		else if (B("rbF1040_FS2")) {threshold=218950;}
		else if (B("rbF1040_FS3")) {threshold=109475;}
		else if (B("rbF1040_FS4")) {threshold=182450;}
		else if (B("rbF1040_FS5")) {threshold=218950;}
					
		if (getLong("mF1040_0770")>threshold) {
			
			setBoolean("rbF8914_0860",true);
			setBoolean("rbF8914_0850",false);
			
			long L9=setLong("mF8914_0840",getLong("mF1040_0770"));
			long L11=setLong("mF8914_0870",threshold);
			long L12=setLong("mF8914_0880",L9-L11);
										
			if (L12>(B("rbF1040_FS3") ? 61250:122500)) {
				long L22=setLong("mF8914_0910",0);
				float F24=setLong("fF8914_0920",0);
				long L25=setLong("mF8914_0930",0);
				long L13=setLong("mF8914_0940",0);
				setLong("mF1040_0810",L3);
				setBoolean("rbF8914_0890",true);
				setBoolean("rbF8914_0900",false);
			}
				
			else {
	
				// 2% reduction for each started 2,500 (1,250 for FS3) of excess income
				long L22=setLong("mF8914_0910",Math.ceil(L12/(B("rbF1040_FS3") ? 1250.0F:2500.0F)));			
				// For example, an excess of 5001 with 2500 steps gives ceil(2.0004) = 3 steps and
				// a 0.06 rate, so an L6 of 6400 loses about 384.
				float F24=setFloat("fF8914_0920",L22*.02F);			
				long L25=setLong("mF8914_0930",L6*F24);				
				long L13=setLong("mF8914_0940",L8-L25);
				setLong("mF1040_0810",L13);
				setBoolean("rbF8914_0890",false);
				setBoolean("rbF8914_0900",true);
				
			}															
		}	
		else {
			
			// At or below the threshold no reduction applies: the reduction lines are zeroed and
			// the full sum L8 is posted.
			setBoolean("rbF8914_0860",false);
			setBoolean("rbF8914_0850",true);
			setBoolean("rbF8914_0890",false);
			setBoolean("rbF8914_0900",false);
			
			long L9=setLong("mF8914_0840",0);
			long L11=setLong("mF8914_0870",0);	
			long L12=setLong("mF8914_0880",0);
			long L22=setLong("mF8914_0910",0);	
			float F24=setLong("fF8914_0920",0);	
			long L25=setLong("mF8914_0930",0);
			long L13=setLong("mF8914_0940",0);
			setLong("mF1040_0810",L8);
						
		}
	
	}
	
}
