/*
 * Computes two credit amounts: a business/investment part and a personal-use part. Each comes from
 * two parallel property columns at 30 percent and is capped by an entered limit. Derived lines are
 * written back with setLong or nsetLong, and later lines reuse the returned locals rather than
 * re-reading fields. The personal part also reads values stored under 1040, 8834 and 6251 keys.
 */
package Btax.f8911y10;

import Btax.base.calc;

public class c8911 extends calc {

	public void docalc() {
		addTitle("Form 8911 - Renewable Electricity Production Credit");
		
        setBoolean("rbF8911",true);		

		long ex1=getLong("mF8911_0020");
		long ex1b=getLong("mF8911_0030");		
		long L50=nsetLong("mF8911_0050",(ex1b - getLong("mF8911_0040"))); 
		long L60=setLong("mF8911_0060",L50*.30); 
		long L70=setLong("mF8911_0070",Math.min(L60,getLong("mF8911_0065"))); 		
		
		long ex2=getLong("mF8911_0025");
		long ex2b=getLong("mF8911_0035");		
		long L55=nsetLong("mF8911_0055",(ex2b - getLong("mF8911_0045"))); 
		long L63=setLong("mF8911_0063",L55*.30); 
		long L72=setLong("mF8911_0072",Math.min(L63,getLong("mF8911_0067"))); 		
		
		long L75=setLong("mF8911_0075",L70+L72); 		
		long L80=getLong("mF8911_0080"); 
		long L90=nsetLong("mF8911_0090",L75+L80); 
		
		// Personal-use base is the total cost less the business amount. For example, 10000 total
		// and 4000 business gives 6000, so 0110 would be 1800 before the 0115 cap.
		long L100=nsetLong("mF8911_0100",ex1 - ex1b); 
		long L105=nsetLong("mF8911_0105",ex2 - ex2b); 	
		long personalCredit=0; 
		
		// With no personal-use base in either column, every personal line is set to 0, including
		// the limits 0115 and 0117 that the other branch reads as entered values.
		if (L100 <= 0 && L105 <= 0) {
			setLong("mF8911_0110",0);
			setLong("mF8911_0112",0);
			setLong("mF8911_0115",0);
			setLong("mF8911_0117",0);
			setLong("mF8911_0120",0);
			setLong("mF8911_0125",0);
			setLong("mF8911_0127",0);
			setLong("mF8911_0130",0);
			setLong("mF8911_0140",0);
			setLong("mF8911_0150",0);
			setLong("mF8911_0160",0);
			setLong("mF8911_0180",0);
			setLong("mF8911_0190",0);
			setLong("mF8911_0200",0);
			setLong("mF8911_0210",0);
			personalCredit=setLong("mF8911_0220",0);
		} else {
			long L110=setLong("mF8911_0110",L100*.30); 
			long L112=setLong("mF8911_0112",L105*.30); 			
			long L115=getLong("mF8911_0115");  
			long L117=getLong("mF8911_0117");  
			
			long L120=setLong("mF8911_0120",Math.min(L110,L115)); 
			long L125=setLong("mF8911_0125",Math.min(L112,L117)); 
			long L127=setLong("mF8911_0127",L120+L125); 
			long L130=setLong("mF8911_0130",getLong("mF1040_0915")); 
			long L140=setLong("mF8911_0140",getLong("mF1040_0923"));	
			long L150=setLong("mF8911_0150",
					getLong("mF1040_0925")+getLong("mF1040_0935")+ getLong("mF1040_0950")+
					getLong("mF1040_0955")+ getLong("mF1040_0995")+ getLong("mF1040_1015"));
			
			// The 8834 amount is included only when the P8834 flag is set; otherwise 0390 is
			// stored as 0.
			long L390=setLong("mF8911_0390",B("P8834") ? getLong("mF8834_0390"):0);
			
			long L180=setLong("mF8911_0180",L140+L150+L390); 
			
			// The limit is 0130 less the credits summed in 0180, less the 6251 amount; the
			// personal credit is the smaller of the capped 30% total and this remainder.
			long L190=nsetLong("mF8911_0190",L130-L180); 
			long L200=setLong("mF8911_0200",getLong("mF6251_0380"));
		    long L210=nsetLong("mF8911_0210",L190-L200);  
		    
		    personalCredit=setLong("mF8911_0220",Math.min(L127,L210)); 
			
		}
		
		setBoolean("P8911",L90>0 || personalCredit>0);
		
		addMsg("1. Total cost of qualified property",ex1+ex2);
		addMsg("9. Business/investment use part of credit",L90);
		addMsg("19. Personal use part of credit",personalCredit);
	}
}
