package Btax.f6251y10;

import Btax.base.calc;

public class c6251 extends calc {
    
    
    public c6251() {
    }
    
    public void docalc() {
        
        int ss;
        long ll, pp;
        long l1, l2, l3, l4, l5;
        long line1, line2, line3, line4;
        long line5, line6, line7, line8, line9, line10, line11;
        long line12, line13, line14, line15, line16, line17;
        long line18;
        
        boolean rt;
        
        addTitle("Form 6251 Alternative Minimum tax");
      
        if ( B("rbFSCHA")) {
            
            line1  = setLong("mF6251_0020", ll = getLong("mF1040_0800"));
            line2  = setLong("mF6251_0030", Math.min(getLong("mF1040_0770") * 0.025, getLong("mFSCHA_0080")));
	    line3  = setLong("mF6251_0040", ll = (getLong("mFSCHA_0090") + getLong("mFSCHA_0100") + getLong("mFSCHA_0140")));
	    line4  = nErrGetLong("mF6251_0050");
            line5  = setLong("mF6251_0060", ll = ( getLong("mFSCHA_0465") ));
        	    
        } else {
            
            line1  = setLong("mF6251_0020", ll = getLong("mF1040_0770"));
            line2  = setLong("mF6251_0030", ll = 0);	            	
            line3  = setLong("mF6251_0040", ll = 0);
            line4  = 0;
            line5  = setLong("mF6251_0060", ll = 0);            
            
        }
	
        line6  = setLong("mF6251_0080", B("PSCHL") ? -(getLong("mFSCHL_0070") + getLong("mFSCHL_0240")) : 0);	

        line7  = setLong("mF6251_0110", getLong("mF1040_0420"));
      
        // A non-zero 0220 is copied to 0220A as it stands; only a zero 0220 triggers the Form 4562
        // summation.
        if( getLong("mF6251_0220") != 0L ){
            setLong("mF6251_0220A", getLong("mF6251_0220") );
        }	else{
            // Add up the mF4562AM_ rows of each Form 4562 until an empty row
            int total = 0;
            // The outer loop visits each Form 4562 instance until rF4562_0020_ss is null. Inner
            // rows sit 20 keys apart from 10000, and the amount at offset 19 (10019, 10039, ...)
            // is added before the row's label key (10000, 10020, ...) is tested. As a result, the
            // first blank row's amount is still counted.
            for (ss = 0; !isNull("rF4562_0020_" + ss); ss++) {
                pp = 0;
                for (int xx = 0; xx < 1000; xx++) {
                    l1 = 10000 + xx * 20;
                    total += getLong("mF4562AM_" + (l1 + 19) + "_" + ss);                    
                    if( getString("rF4562AM_" + (l1 + 0) + "_" + ss ).trim().length() == 0 ){
                        break;
                    }
                }
            }
            setLong("mF6251_0220A", total);
        }        
        
        //Line 28
	line8 = setLong("mF6251_0320", ll = line1 + line2 + line3 + line4 + line5 - line6 - line7 +
                        getLongTotal("mF6251_","0120,0130,0140,0160,0170,0180,0190,0200,0210," +
                                               "0220,0230,0240,0250,0260,0270,0280,0300,0310") -
                                          nErrGetLong("mF6251_0150") -  nErrGetLong("mF6251_0290") );
	
        // Filing status 3 above 219900 gets no exemption
        if( B("rbF1040_FS3") && line8 > 219900L ){
            line11 = setLong("mF6251_0330", 0L);
            setBoolean("rbF6251WL29A", false );
        
        }else{
            
           // A line 8 above the threshold (112500 for FS1/FS4, 75000 for FS3, 150000 otherwise)
           // forces the worksheet path.
           if( line8 > (B("rbF1040_FS1")||B("rbF1040_FS4") ? 112500 : (B("rbF1040_FS3") ? 75000 : 150000 ))){
               setBoolean("rbF6251WL29A", true );
           }   
           
           if( B("rbF6251WL29")){
               setBoolean("rbF6251WL29A", true );
           }
            
           if( !B("rbF6251WL29") && !B("rbF6251WL29A") ){
 	       // The flat exemption applies only when neither flag is set: 72450 for FS2 and FS5,
 	       // 36225 for FS3, and 47450 otherwise.
 	       line10 = B("rbF1040_FS2") || B("rbF1040_FS5") ? 72450 : (B("rbF1040_FS3") ? 36225 : 47450);
	       line11 = setLong("mF6251_0287", line10);
	        
           } else {
                        
                // The worksheet flag is cleared here and set again only on the rbF6251WL29 path,
                // so 0340 gets "C" only after that path ran.
                setBoolean("rbF6251WL29A", false);
                
                line1 = setLong("mF6251_9010", ll = B("rbF1040_FS1") || B("rbF1040_FS4") ? 47450 : (B("rbF1040_FS3") ? 36225 : 72450)  );
                line2 = setLong("mF6251_9020", ll = line8 );     
                line3 = setLong("mF6251_9030", ll = B("rbF1040_FS1") || B("rbF1040_FS4") ? 112500 : (B("rbF1040_FS3") ? 75000 : 150000 ));     
 		line4 = nsetLong("mF6251_9040", getLong("mF6251_9020") - getLong("mF6251_9030"));
                line5 = setLong("mF6251_9050", getLong("mF6251_9040") * 0.25 );
                line6 = nsetLong("mF6251_9060", getLong("mF6251_9010") - getLong("mF6251_9050"));
                
                if( B("rbF6251WL29" )){
                    // Under rbF6251WL29 the exemption is capped at 6400 plus mF1040_EI and lands
                    // in 0330. For example, EI = 1000 caps 42450 at 7400.
                    line7 = setLong("mF6251_9070", ll = 6400 );
                    setLong("mF6251_9080", ll = getLong("mF1040_EI") );
                    line9 = setLong("mF6251_9090", ll = getLong("mF6251_9070") + getLong("mF6251_9080") );

                    line10 = setLong("mF6251_9100", ll = Math.min( getLong("mF6251_9060"), getLong("mF6251_9090") ));
                    line11= setLong("mF6251_0330", getLong("mF6251_9100"));
                    setBoolean("rbF6251WL29A", true );
            
                } else {
                            
                    // Otherwise 9070 to 9100 are zeroed, and the reduced exemption from 9060 goes
                    // to 0287.
                    ll=0;
                    setLong("mF6251_9070", ll );
                    setLong("mF6251_9080", ll );
                    setLong("mF6251_9090", ll );
                    setLong("mF6251_9100", ll );
                    line11 = setLong("mF6251_0287",getLong("mF6251_9060") );
                    
                }            	
            }
        
        }
        if( B("rbF6251WL29") && B("rbF6251WL29A") ){
            if ( !isOverride("chF6251_0340") ){
                setString("chF6251_0340", "C");
            }
        }else {
            if ( !isOverride("chF6251_0340") ){
                setString("chF6251_0340", "");
            }
        }
        
        // Sch D
        // Boolean PSCHD tells you if Sch D is used
        
        
        boolean addia = false;
        ll = nsetLong("mF6251_0350", line8 - line11);


        // The capital-gain part runs in two cases. Without Schedule D, mF1040_0450 or 0396 must be
        // non-zero; with Schedule D, both 1835 and 2400 must be positive. addia records this for
        // P6251P2.
        if( (!B("PSCHD") && (getLong("mF1040_0450") != 0 || getLong("mF1040_0396") != 0) ) ||
             (  B("PSCHD") && getLong("mFSCHD_1835") > 0L && getLong("mFSCHD_2400")>0L )){
            addia = true;
            

            l1 = setLong("mF6251_0420",  ll);
            // Gain amounts come from FWL44 if that flag is set, else from FSDWT, else 0. Under
            // FSDWT, 0450 is capped by FSDWT 0100, and 0460 then limits the gain to 0420.
            l2 = setLong("mF6251_0430", ll = B("rbFWL44") ? getLong("mFWL44_0060") : (B("rbFSDWT") ? getLong("mFSDWT_0130") : 0L));
            l3 = setLong("mF6251_0440", ll = B("PSCHD") ? getLong("mFSCHD_2480") : 0L );
            l4 = setLong("mF6251_0450", ll = (B("rbFSDWT") ? Math.min(l2+l3,getLong("mFSDWT_0100")) : l2));
            l5  = setLong("mF6251_0460", ll = Math.min(l1,l4));
            line6 = setLong("mF6251_0470", ll = l1-l5);
            // 0470 is taxed at 26 percent below 175000 (87500 for FS3), and otherwise at 28
            // percent less 3500 (1750 for FS3). For example, 200000 gives 56000 - 3500 = 52500.
            line7 = setLong("mF6251_0480", line6<(B("rbF1040_FS3") ? 87500 : 175000) ? line6*.26 :  line6*.28 -( B("rbF1040_FS3") ? 1750 : 3500) );
            // The gain in 0520 beyond the room left in 0510 is taxed at 15 percent. For example,
            // 0520 = 50000 with 0510 = 20000 gives 0530 = 20000, 0540 = 30000 and 0550 = 4500.
            line1 = setLong("mF6251_0490", ll = B("rbF1040_FS2") || B("rbF1040_FS5") ? 68000 : (B("rbF1040_FS4") ? 45550 : 34000));
            line2 = setLong("mF6251_0500", ll = (B("rbFWL44") ? getLong("mFWL44_0070") : (B("rbFSDWT") ? getLong("mFSDWT_0140") :0L))   ) ;  
            line3 = nsetLong("mF6251_0510", ll = line1 - line2  );
            line4  = setLong("mF6251_0520", ll = Math.min(l1,l2));

            line10 = setLong("mF6251_0530", ll = Math.min(line3,line4));
            line9 = setLong("mF6251_0540", ll = line4-line10);
            line5 = setLong("mF6251_0550", line9*0.15   );
            
            // With no Schedule D 2480 amount in 0440, 0560 and 0570 are 0. Otherwise 0460's excess
            // over 0520 is taxed at 25 percent.
            if( l3 == 0 ){
                
                line12 = setLong("mF6251_0560",0L);
                line13 = setLong("mF6251_0570",0L);

            }else{
                line12 = setLong("mF6251_0560", ll = l5-line4   );
                line13 = setLong("mF6251_0570", line12*0.25  );
            }
            line14 = setLong("mF6251_0580", ll = line7+line5+line13   );
            // 0600 keeps the smaller of the split total 0580 and the plain 26/28 percent tax on
            // all of 0420, so the split never yields more than the plain rate.
            line15 = setLong("mF6251_0590", l1<(B("rbF1040_FS3") ? 87500 : 175000) ? l1*.26 :  l1*.28 -( B("rbF1040_FS3") ? 1750 : 3500) );
            line16 = setLong("mF6251_0600", ll = Math.min(line14,line15) );

            line18 = setLong("mF6251_0360",line16);
            
            
        }else{
            

            // Without the capital-gain part, the 26/28 percent rate applies directly to 0350.
            line18 = setLong("mF6251_0360", ll<(B("rbF1040_FS3") ? 87500 : 175000) ? ll*.26 :  ll*.28 -( B("rbF1040_FS3") ? 1750 : 3500) );
            
        }//if criteria for Sch. D
        
        // 0380 is the tax less 0370, and 0390 is regular tax mF1040_0915 less 0923 and the Form
        // 4972 amounts. 0400 is the excess of 0380 over 0390. For example, 30000 - 25000 gives
        // 5000.
        l1 = setLong("mF6251_0380",  ll = line18 - nErrGetLong("mF6251_0370"));
        l2 = setLong("mF6251_0390", ll = getLong("mF1040_0915") - getLong("mF1040_0923") - getLong("mF4972_0220") - getLong("mF4972_0705") - getLong("mF4972S_0220") - getLong("mF4972S_0705"));
        line17 = nsetLong("mF6251_0400", l1 - l2);

        setLong("mF1040_0918", line17);
        
        rt = false;
        if( line17 > 0 ){
            rt = true;
        }
        
        // Each credit form whose P flag is set and whose two named lines are both positive also
        // sets P6251, even when 0400 is zero.
        if( B("P3800") && getLong("mF3800_0850") > 0L && getLong("mF3800_1110") > 0L){ rt = true;}

        if( B("P8586") && getLong("mF8586_0140") > 0L && getLong("mF8586_0300") > 0L){ rt = true;}
        
        if( B("P3468") && getLong("mF3468_0160") > 0L && getLong("mF3468_0320") > 0L){ rt = true; }
        
        if( B("P5884") && getLong("mF5884_0110") > 0L && getLong("mF5884_0270") > 0L){ rt = true; }
        
        if( B("P6478") && getLong("mF6478_0230") > 0L && getLong("mF6478_0390") > 0L){ rt = true; }
        
        if( B("P6765") && getLong("mF6765_0460") > 0L && getLong("mF6765_0690") > 0L){ rt = true; }
        
        if( B("P8820") && getLong("mF8820_0050") > 0L && getLong("mF8820_0210") > 0L){ rt = true; }
    
        if( B("P8826") && getLong("mF8826_0070") > 0L && getLong("mF8826_0230") > 0L){ rt = true; }
    
        if( B("P8830") && getLong("mF8830_0050") > 0L && getLong("mF8830_0210") > 0L){ rt = true; }

        if( B("P8834") && getLong("mF8834_0230") > 0L && getLong("mF8834_0360") > 0L){ rt = true; }

        if( B("P8835") && getLong("mF8835_0200") > 0L && getLong("mF8835_0360") > 0L){ rt = true; }
    
        if( B("P8844") && getLong("mF8844_0120") > 0L && getLong("mF8844_0280") > 0L){ rt = true; }
    
        if( B("P8845") && getLong("mF8845_0070") > 0L && getLong("mF8845_0230") > 0L){ rt = true; }

        if( B("P8846") && getLong("mF8846_0080") > 0L && getLong("mF8846_0240") > 0L){ rt = true; }
    
        if( B("P8847") && getLong("mF8847_0050") > 0L && getLong("mF8847_0210") > 0L){ rt = true; }

        if( B("P8861") && getLong("mF8861_0080") > 0L && getLong("mF8861_0240") > 0L){ rt = true; }
        
        if( B("P8874") && getLong("mF8874_0360") > 0L && getLong("mF8874_0560") > 0L){ rt = true; }

        if( B("P8881") && getLong("mF8881_0060") > 0L && getLong("mF8881_0260") > 0L){ rt = true; }

        if( B("P8882") && getLong("mF8882_0090") > 0L && getLong("mF8882_0310") > 0L){ rt = true; }
    
        if( B("P8864") && getLong("mF8864_0120") > 0L && getLong("mF8864_0290") > 0L){ rt = true; }

        if( B("P8896") && getLong("mF8896_0090") > 0L && getLong("mF8896_0290") > 0L){ rt = true; }

        nErrGetLong("mF6251_0050");
        nErrGetLong("mF6251_0140");
        nErrGetLong("mF6251_0150");
        nErrGetLong("mF6251_0160");
        nErrGetLong("mF6251_0170");
        nErrGetLong("mF6251_0300");
        nErrGetLong("mF6251_0370");
        
        if( B("P8910") && getLong("mF8910_0350") > 0 && getLong("mF8910_0360") > 0 ) {
            
            rt = true;
            
        }
        
        if( B("P8801") ){
            rt = true;            
        }
        
        // rbF6251 reads P6251 before this run rewrites it below, so it follows the earlier stored
        // value.
        if(  B("P6251") ){
            setBoolean("rbF6251", true );
        }

        setBoolean("P6251", rt);
        // P6251P2 needs both the capital-gain part and a reason to set P6251.
        setBoolean("P6251P2", addia && rt);
            
        
        addMsg("28. Alternative Minimum taxable income",line8);
        addMsg("35. Alternative Minium tax",line17);        
    }
}
