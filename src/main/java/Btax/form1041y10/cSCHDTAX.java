package Btax.form1041y10;

import Btax.base.calc;
import Btax.f1041y10.c1041;

  /**
   * Builds the Form 1041 Schedule D Tax Worksheet from Form 1041, Form 4952 and Schedule D values,
   * and stores each worksheet line in an mFDTAX field.
   */
  public class cSCHDTAX extends calc {
 
    public  cSCHDTAX() {
      
    } 
    
    /**
     * Each step reads values stored by earlier steps, so the order must stay as it is.
     */
    public void docalc(){
         addTitle("Form 1041 - Schedule D Tax Worksheet");
         long maxZeroRateGain =  0;
         long maxContZeroRateGainDist = 0;
         long maxAmt37p5To64_5 = 0;
         long maxTmAmt64_5To200 = 0;
         long maxContOver64_5Dist = 0;
         long maxIncomeUpTo65_1 = 0;
         long maxTaxOnFiduciaryIncomeUpTo65_1 = 0;
         long maxContTo65_1 = 0;
         long maxTaxOnContUpTo65_1 = 0;
         long maxAmt13to22 = 0;
         long maxLine21 = 0;
         long maxtLine27 = 0;
         long maxToplimitField = 0;
         long maxtLine28 = 0;
         long maxx = 0;
         long maxy =  0;
         long maxtLine6 = 0;
         long maxTotalTaxDue = 0;        
        
         // upper limit applied on line 15
         long threshold=2300;
        
        long maxtLine6xx   = setLong("mFDTAX_0010",getLong("mF1041_0580"));

        long maxtLine7   = setLong("mFDTAX_0020",getLong("mF1041_0325"));

        long maxtLine8xx   = setLong("mFDTAX_0030",getLong("mF4952_0090"));

        long maxtLine9xx   = setLong("mFDTAX_0040",getLong("mF4952_0070"));

        long maxtLine10    = nsetLong("mFDTAX_0050",(maxtLine8xx - maxtLine9xx));

        long maxtAmt10   =  nsetLong("mFDTAX_0060",(maxtLine7 - maxtLine10));

        // Takes the smaller of the two Schedule D amounts.
        long maxtAmt15   =  setLong("mFDTAX_0070",(Math.min(getLong("mFSCHD_1672"), getLong("mFSCHD_1720"))));     

        long maxtLine16xx   =  setLong("mFDTAX_0080",(Math.min(maxtLine8xx, maxtLine9xx))); 

        long maxtAmt17   =  nsetLong("mFDTAX_0090",(maxtAmt15 - maxtLine16xx)); 

        long maxtAmt18      =  setLong("mFDTAX_0100",(maxtAmt10+maxtAmt17)); 

        long maxtLine19    =  setLong("mFDTAX_0110",(getLong("mFSCHD_1678")+getLong("mFSCHD_1682"))); 

        long maxAmt20      =  setLong("mFDTAX_0120",(Math.min(maxtAmt17, maxtLine19))); 

        long maxAmt21      =  setLong("mFDTAX_0130",(maxtAmt18 - maxAmt20)); 

        long maxtLine22        =  nsetLong("mFDTAX_0140",(maxtLine6xx - maxAmt21)); 

	// Caps line 15 at the threshold. For example, 10000 of income gives 2300, and 1500 gives 1500.
	long maxtLine23        =  setLong("mFDTAX_0150",(Math.min(maxtLine6xx, threshold)));

        long maxAmt24      =  setLong("mFDTAX_0160",(Math.min(maxtLine22, maxtLine23))); 

        long maxTmAmt24       =  nsetLong("mFDTAX_0170",(maxtLine6xx - maxtAmt18));

        // Line 18 is the larger of lines 16 and 17.
        long maxTmAmt25xxxx       =  setLong("mFDTAX_0180",(Math.max(maxAmt24, maxTmAmt24))); 
        
        long maxTmAmt26;
        // When lines 15 and 16 are equal, line 19 is zero, the same as line 15 minus line 16.
        if(maxtLine23 == maxAmt24){    // Must be zero
           maxTmAmt26  =  setLong("mFDTAX_0190",0);          
        }  else {
           maxTmAmt26   =  nsetLong("mFDTAX_0190",(maxtLine23 - maxAmt24)); 
        }
        
        long maxTmAmt32f;
        long maxAmt38f;
        long maxAmt39f;
        long maxTmAmt40;
        long maxAmt44f;
        long maxAmt45y;
        long maxAmt42y;
        long maxAmt42yz;
        long maxAmt43y;
        long maxAmt46y;
        long maxAmt48;
        long maxAmt50;
        long maxTmAmt41;
        long maxAmt53;
        long maxAmt54;
        long maxAmt55;
        long maxAmt56;
        
   	
        // Line 15 equals the income only when the income is at or below the threshold. In that
        // case every rate line is zeroed, so line 31 is 0 and the 28% tax below is 0.
        if ((maxtLine6xx == maxtLine23)) {  
        	
        	maxTmAmt40  =  setLong("mFDTAX_0290",0);
        	
                maxAmt38f  =  setLong("mFDTAX_0300",0);	
                
                maxAmt39f   =  nsetLong("mFDTAX_0310",0);
                
                maxTmAmt32f   =  setLong("mFDTAX_0360",0);
                
                maxAmt45y   =  setLong("mFDTAX_0390",0);
                
                maxAmt42y   =  setLong("mFDTAX_0400",0);
                
                maxAmt42yz   =  setLong("mFDTAX_0410",0);
                
                maxAmt43y   =  setLong("mFDTAX_0420",0);
                
                maxAmt44f    =  setLong("mFDTAX_0430",0);
                
                maxAmt46y   =  setLong("mFDTAX_0440",0);
                
                maxAmt48    =  setLong("mFDTAX_0450",0);
                
                maxAmt50   =  setLong("mFDTAX_0460",0);
                
        } else {
            maxTmAmt40   =  setLong("mFDTAX_0290",(Math.min(maxtLine6xx, maxAmt21)));	
                
            maxAmt38f   =  setLong("mFDTAX_0300",maxTmAmt26); 
                
            maxAmt39f      =  nsetLong("mFDTAX_0310",(maxTmAmt40 - maxAmt38f));
         
            // 15% of line 22. For example, 1000 gives 150.
            maxTmAmt32f =     setLong("mFDTAX_0360",(maxAmt39f*0.15));      
                
            // With no mFSCHD_1678 amount, the whole 25% section is zeroed.
            if (getLong("mFSCHD_1678") == 0) {
                    
                maxAmt45y   =   setLong("mFDTAX_0390",0);
                
                maxAmt42y  =  setLong("mFDTAX_0400",0);
                
            	maxAmt42yz  =  setLong("mFDTAX_0410",0);
                
                maxAmt43y   =  setLong("mFDTAX_0420",0);
                
                maxAmt44f    =  setLong("mFDTAX_0430",0);
                
                maxAmt46y    =   setLong("mFDTAX_0440",0);
                
            }  else {
            	
                maxAmt45y   =    setLong("mFDTAX_0390",Math.min(maxtAmt17, getLong("mFSCHD_1678")));
                
                maxAmt42y  =  setLong("mFDTAX_0400", (maxtAmt18 + maxTmAmt25xxxx));
                
		maxAmt42yz     =  setLong("mFDTAX_0410",maxtLine6xx);
                
                maxAmt43y      =  nsetLong("mFDTAX_0420", (maxAmt42y - maxAmt42yz ));
                
                maxAmt44f       =  nsetLong("mFDTAX_0430", (maxAmt45y - maxAmt43y));
                
                // 25% of line 28. For example, 400 gives 100.
                maxAmt46y       =  setLong("mFDTAX_0440", (maxAmt44f * 0.25));
            }
                
            maxAmt48       =  setLong("mFDTAX_0450",(maxTmAmt25xxxx +maxTmAmt26+ maxAmt39f + maxAmt44f));
                
            maxAmt50      =  setLong("mFDTAX_0460",(maxtLine6xx - maxAmt48));
        }
                      
        // Runs in both branches, so line 31 must be set on every path first.
        maxTmAmt41      =   setLong("mFDTAX_0470",(maxAmt50*0.28));
       
        // Ordinary tax on the line 18 amount only.
        maxAmt53       =    setLong("mFDTAX_0480",c1041.CalcTax((maxTmAmt25xxxx)));       
       
        maxAmt54        =   setLong("mFDTAX_0490",(maxTmAmt32f + maxAmt46y + maxTmAmt41 + maxAmt53));       
       
        maxAmt55       =    nsetLong("mFDTAX_0500",c1041.CalcTax(maxtLine6xx));
        
        // Taking the smaller value keeps the result from ever exceeding the regular tax on all of
        // line 1.
        maxAmt56       =    setLong("mFDTAX_0510",(Math.min(maxAmt54, maxAmt55)));       

                
        
         // Labels follow the worksheet line order, not the variable names. For example, maxtAmt10
         // is shown as line 6.
         addMsg("1.",maxtLine6xx);
         addMsg("2.",maxtLine7);
         addMsg("3.",maxtLine8xx);
         addMsg("4.",maxtLine9xx);
         addMsg("5.",maxtLine10);
         addMsg("6.",maxtAmt10);
         addMsg("7.",maxtAmt15);
         addMsg("8.",maxtLine16xx);
         addMsg("9.",maxtAmt17);
         addMsg("10.",maxtAmt18);
         addMsg("11.",maxtLine19);
         addMsg("12.",maxAmt20);
         addMsg("13.",maxAmt21);
         addMsg("14.",maxtLine22);
         addMsg("15.",maxtLine23);
         addMsg("16.",maxAmt24);
         addMsg("17.",maxTmAmt24);
         addMsg("18.",maxTmAmt25xxxx);
         addMsg("19.",maxTmAmt26);
         addMsg("20.",maxTmAmt40);
         addMsg("21.",maxAmt38f);
         addMsg("22.",maxAmt39f);
         addMsg("23.",maxTmAmt32f);
         addMsg("24.",maxAmt45y);
         addMsg("25.",maxAmt42y);
         addMsg("26.",maxAmt42yz);
         addMsg("27.",maxAmt43y);
         addMsg("28.",maxAmt44f);
         addMsg("29.",maxAmt46y);
         addMsg("30.",maxAmt48);
         addMsg("31.",maxAmt50);
         addMsg("32.",maxTmAmt41);
         addMsg("33.",maxAmt53);         
         addMsg("34.",maxAmt54);
         addMsg("35.",maxAmt55);
         addMsg("36. Tax on all taxable income including capital gains",maxAmt56);
        
    }
    
}
