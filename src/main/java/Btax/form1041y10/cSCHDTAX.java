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
        
        long line1   = setLong("mFDTAX_0010",getLong("mF1041_0580"));

        long line2   = setLong("mFDTAX_0020",getLong("mF1041_0325"));

        long line3   = setLong("mFDTAX_0030",getLong("mF4952_0090"));

        long line4   = setLong("mFDTAX_0040",getLong("mF4952_0070"));

        long line5    = nsetLong("mFDTAX_0050",(line3 - line4));

        long line6   =  nsetLong("mFDTAX_0060",(line2 - line5));

        // Takes the smaller of the two Schedule D amounts.
        long line7   =  setLong("mFDTAX_0070",(Math.min(getLong("mFSCHD_1672"), getLong("mFSCHD_1720"))));     

        long line8   =  setLong("mFDTAX_0080",(Math.min(line3, line4))); 

        long line9   =  nsetLong("mFDTAX_0090",(line7 - line8)); 

        long line10      =  setLong("mFDTAX_0100",(line6+line9)); 

        long line11    =  setLong("mFDTAX_0110",(getLong("mFSCHD_1678")+getLong("mFSCHD_1682"))); 

        long line12      =  setLong("mFDTAX_0120",(Math.min(line9, line11))); 

        long line13      =  setLong("mFDTAX_0130",(line10 - line12)); 

        long line14        =  nsetLong("mFDTAX_0140",(line1 - line13)); 

	// Caps line 15 at the threshold. For example, 10000 of income gives 2300, and 1500 gives 1500.
	long line15        =  setLong("mFDTAX_0150",(Math.min(line1, threshold)));

        long line16      =  setLong("mFDTAX_0160",(Math.min(line14, line15))); 

        long line17       =  nsetLong("mFDTAX_0170",(line1 - line10));

        // Line 18 is the larger of lines 16 and 17.
        long line18       =  setLong("mFDTAX_0180",(Math.max(line16, line17))); 
        
        long line19;
        // When lines 15 and 16 are equal, line 19 is zero, the same as line 15 minus line 16.
        if(line15 == line16){    // Must be zero
           line19  =  setLong("mFDTAX_0190",0);          
        }  else {
           line19   =  nsetLong("mFDTAX_0190",(line15 - line16)); 
        }
        
        long line23;
        long line21;
        long line22;
        long line20;
        long line28;
        long line24;
        long line25;
        long line26;
        long line27;
        long line29;
        long line30;
        long line31;
        long line32;
        long line33;
        long line34;
        long line35;
        long line36;
        
   	
        // Line 15 equals the income only when the income is at or below the threshold. In that
        // case every rate line is zeroed, so line 31 is 0 and the 28% tax below is 0.
        if ((line1 == line15)) {  
        	
        	line20  =  setLong("mFDTAX_0290",0);
        	
                line21  =  setLong("mFDTAX_0300",0);	
                
                line22   =  nsetLong("mFDTAX_0310",0);
                
                line23   =  setLong("mFDTAX_0360",0);
                
                line24   =  setLong("mFDTAX_0390",0);
                
                line25   =  setLong("mFDTAX_0400",0);
                
                line26   =  setLong("mFDTAX_0410",0);
                
                line27   =  setLong("mFDTAX_0420",0);
                
                line28    =  setLong("mFDTAX_0430",0);
                
                line29   =  setLong("mFDTAX_0440",0);
                
                line30    =  setLong("mFDTAX_0450",0);
                
                line31   =  setLong("mFDTAX_0460",0);
                
        } else {
            line20   =  setLong("mFDTAX_0290",(Math.min(line1, line13)));	
                
            line21   =  setLong("mFDTAX_0300",line19); 
                
            line22      =  nsetLong("mFDTAX_0310",(line20 - line21));
         
            // 15% of line 22. For example, 1000 gives 150.
            line23 =     setLong("mFDTAX_0360",(line22*0.15));      
                
            // With no mFSCHD_1678 amount, the whole 25% section is zeroed.
            if (getLong("mFSCHD_1678") == 0) {
                    
                line24   =   setLong("mFDTAX_0390",0);
                
                line25  =  setLong("mFDTAX_0400",0);
                
            	line26  =  setLong("mFDTAX_0410",0);
                
                line27   =  setLong("mFDTAX_0420",0);
                
                line28    =  setLong("mFDTAX_0430",0);
                
                line29    =   setLong("mFDTAX_0440",0);
                
            }  else {
            	
                line24   =    setLong("mFDTAX_0390",Math.min(line9, getLong("mFSCHD_1678")));
                
                line25  =  setLong("mFDTAX_0400", (line10 + line18));
                
		line26     =  setLong("mFDTAX_0410",line1);
                
                line27      =  nsetLong("mFDTAX_0420", (line25 - line26 ));
                
                line28       =  nsetLong("mFDTAX_0430", (line24 - line27));
                
                // 25% of line 28. For example, 400 gives 100.
                line29       =  setLong("mFDTAX_0440", (line28 * 0.25));
            }
                
            line30       =  setLong("mFDTAX_0450",(line18 +line19+ line22 + line28));
                
            line31      =  setLong("mFDTAX_0460",(line1 - line30));
        }
                      
        // Runs in both branches, so line 31 must be set on every path first.
        line32      =   setLong("mFDTAX_0470",(line31*0.28));
       
        // Ordinary tax on the line 18 amount only.
        line33       =    setLong("mFDTAX_0480",c1041.CalcTax((line18)));       
       
        line34        =   setLong("mFDTAX_0490",(line23 + line29 + line32 + line33));       
       
        line35       =    nsetLong("mFDTAX_0500",c1041.CalcTax(line1));
        
        // Taking the smaller value keeps the result from ever exceeding the regular tax on all of
        // line 1.
        line36       =    setLong("mFDTAX_0510",(Math.min(line34, line35)));       

                
        
         // Labels follow the worksheet line order.
         addMsg("1.",line1);
         addMsg("2.",line2);
         addMsg("3.",line3);
         addMsg("4.",line4);
         addMsg("5.",line5);
         addMsg("6.",line6);
         addMsg("7.",line7);
         addMsg("8.",line8);
         addMsg("9.",line9);
         addMsg("10.",line10);
         addMsg("11.",line11);
         addMsg("12.",line12);
         addMsg("13.",line13);
         addMsg("14.",line14);
         addMsg("15.",line15);
         addMsg("16.",line16);
         addMsg("17.",line17);
         addMsg("18.",line18);
         addMsg("19.",line19);
         addMsg("20.",line20);
         addMsg("21.",line21);
         addMsg("22.",line22);
         addMsg("23.",line23);
         addMsg("24.",line24);
         addMsg("25.",line25);
         addMsg("26.",line26);
         addMsg("27.",line27);
         addMsg("28.",line28);
         addMsg("29.",line29);
         addMsg("30.",line30);
         addMsg("31.",line31);
         addMsg("32.",line32);
         addMsg("33.",line33);         
         addMsg("34.",line34);
         addMsg("35.",line35);
         addMsg("36. Tax on all taxable income including capital gains",line36);
        
    }
    
}
