/*
 * Computes the FMO40 return fields from F1040, F8879, FPREP and FMO40 inputs through the calc base
 * class's getters and setters, carrying two parallel columns of amounts. Optional sub-calculations
 * run through CallSub when their flag is set; otherwise their output fields are zeroed, so later
 * reads see zero. The combined income is split into rounded percentages, each column is reduced by
 * its share of the deductions and taxed with CalcTax, and then credits, additions and payments
 * lead to either an overpayment or an amount owed. Order matters: ccr reads mFMO40_0380, 0385,
 * 0490 and 0495, which are all written before it is called.
 */
package Btax.fmoy10;

import Btax.base.calc;

import java.util.Date;

/**
 * Performs the calculations for the Missouri individual income tax return (FMO40).
 */
public class c1040 extends calc{

   /**
    * Main method that performs the Missouri return calculations.
    */
   public void docalc(){
      setString("vdFMO40_0315F40L8","dFSUM_1150");
      setString("vsFMO40_0315F48L6","sFSUM_1160");
      setString("vsFMO40_0315F1L39","sFSUM_0190");

      // This reset runs once per return. While rbFMO40_2010 is false, it clears mFMO40_0465
      // through mFMO40_0995 in steps of five (107 fields) and row 0 of table FMOFA, then sets the
      // flag so later runs skip the reset.
      if(!B("rbFMO40_2010")){
         for(int i=465;i<999;i+=5){
            setString("mFMO40_0"+i,"");
         }
         tr.DeleteRow("FMOFA",0);
         setBoolean("rbFMO40_2010",true);
      }

      setString("sFST_0052A","09002");

      setBoolean("rbFMO40_0310F48C1",B("PSCHL"));
      if(B("rbFMO40_0310F48C1")){
         CallSub(new cmol());
      }else{
         setLong("mFMO40_0430",0);
         setBoolean("PMOSL",false);
         setBoolean("rbFMOSL",false);
      }

      setString("sFMO40_0305F41L35",getString("rEMAIL"));

      Date date1 = getDate("dF8879_0010");
      // This is true only when box F14C1 is clear and the date is present and before the fixed
      // cutoff. A null date gives false through the short-circuit && instead of calling before on
      // null.
      setBoolean("rbFMO40_0305F76C1",!B("rbFMO40_0305F14C1") && date1!=null && date1.before(new Date("1/1/1948")));
      Date date2 = getDate("dF8879_0040");
      setBoolean("rbFMO40_0305F77C1",!B("rbFMO40_0305F16C1") && date2!=null && date2.before(new Date("1/1/1948")));
      setBoolean("rbFMO40_PACKEDFORMS",true);
      
      //Return Information
      setString("sFMO40_0300F1L10","TAXSOFTWAR");
      setString("sFMO40_0300F11L31",getString("rFPREP_1340"));
      setString("telFMO40_0300F42L10",getString("telFPREP_1420"));
      setString("sFMO40_0300F52L13",getString("chFPREP_1338"));

      setString("sFMO40_0305F1","V");
      setString("sFMO40_0305F3L4","2010");

      setBoolean("rbFMO40_0305F14C1",B("rbF1040_0772"));
      setBoolean("rbFMO40_0305F15C1",B("rbF1040_0776"));
      setBoolean("rbFMO40_0305F16C1",B("rbF1040_0774"));
      setBoolean("rbFMO40_0305F17C1",B("rbF1040_0778"));

      // This is true whenever the stored string's length is not exactly 5, so an empty value also
      // ticks the box. The next box applies the same test only when rbF1040_FS2 is set.
      setBoolean("rbFMO40_0310F6C1",(getString("sF8879_0035").length() != 5));
      setBoolean("rbFMO40_0310F12C1",(B("rbF1040_FS2") && getString("sF8879_0065").length() != 5));
      setBoolean("rbFMO40_0305F33C1",(getDate("dF1040_0020") != null));
      setBoolean("rbFMO40_0305F34C1",(getDate("dF1040_0040") != null));

      setBoolean("rbFMO40",true);
      setBoolean("PMO40",true);
      long t750=getLong("mF1040_0750");
      long t355=getLong("mFMO40_0355");
      // The return value of setLong is used as the stored amount throughout, which lets results be
      // chained into later expressions. Here t350 is mF1040_0750 minus mFMO40_0355.
      long t350=setLong("mFMO40_0350",t750-t355);

      if(B("rbFMOAP1")){
         CallSub(new cmoa1());
      }else{
         setBoolean("PMOAP1",false);
         setLong("mFMO40_0360",0);
         setLong("mFMO40_0365",0);
         setLong("mFMO40_0370",0);
         setLong("mFMO40_0375",0);
      }

      // These are read only after cmoa1 has filled them or the else branch above has zeroed them.
      long t360=getLong("mFMO40_0360");
      long t365=getLong("mFMO40_0365");
      long fmo9002=setLong("mFMO40_9002",t350+t360);
      long fmo9004=setLong("mFMO40_9004",t355+t365);
      long t370=getLong("mFMO40_0370");
      long t375=getLong("mFMO40_0375");
      long fmo380=setLong("mFMO40_0380",fmo9002-t370);
      long fmo385=setLong("mFMO40_0385",fmo9004-t375);
      long fmo9000=setLong("mFMO40_9000",fmo380+fmo385);
      long fmo390,fmo395;
      // A zero or negative combined total leaves both percentages at 0, which later makes
      // mFMO40_9030 and mFMO40_9035 zero as well.
      if(fmo9000<=0){
         fmo390=0;
         fmo395=0;
      }else{
         // Each share is rounded to a whole percent: 30000 and 10000 of 40000 give 75 and 25. A
         // negative column gets 0, and the other column then exceeds the total and gets 100. For
         // example, 50000 and -10000 give 100 and 0.
         fmo390=(fmo380<0)?0:(fmo380>fmo9000)?100:((long)(((double)fmo380)*100/(double)fmo9000+.5));
         fmo395=(fmo385<0)?0:(fmo385>fmo9000)?100:((long)(((double)fmo385)*100/(double)fmo9000+.5));
      }
      long t390=setLong("mFMO40_0390",fmo390);
      long t395=setLong("mFMO40_0395",fmo395);

      if(B("rbFMOAP3")){
         CallSub(new cmoa3());
      }else{
         setBoolean("PMOAP3",false);
         setBoolean("PMOFB",false);
         setLong("mFMO40_0400",0);
      }

      // These FMOFA amounts are zeroed on every run, whichever branches were taken.
      setLong("mFMOFA_0330",0);
      setLong("mFMOFA_0335",0);
      setLong("mFMOFA_0340",0);
      setLong("mFMOFA_0345",0);
      setLong("mFMOFA_0355",0);
      setLong("mFMOFA_0360",0);
      setLong("mFMOFA_0365",0);

      long t400=getLong("mFMO40_0400");

      // A default box is chosen only when none of C1 to C7 is ticked, so a user's choice stays.
      // The first three branches pick C2 and the fourth picks C1.
      if(!B("rbFMO40_0305F24C1") && !B("rbFMO40_0305F24C2") && !B("rbFMO40_0305F24C3") && !B("rbFMO40_0305F24C4") && !B("rbFMO40_0305F24C5") && !B("rbFMO40_0305F24C6") && !B("rbFMO40_0305F24C7")){
         // Branches are tried in order and the first match wins. If none of the flags FS1 to FS5
         // is set, no box is ticked and mFMO40_0405 becomes 0.
         if(B("rbF1040EZ") && B("rbF1040_0784")){
            setBoolean("rbFMO40_0305F24C2",true);
         }else if(!B("rbF1040_0160")){
            setBoolean("rbFMO40_0305F24C2",true);
         }else if(B("rbF1040_FS2") && !B("rbF1040_0163")){
            setBoolean("rbFMO40_0305F24C2",true);
         }else if(B("rbF1040_FS1")){
            setBoolean("rbFMO40_0305F24C1",true);
         }else if(B("rbF1040_FS2")){
            setBoolean("rbFMO40_0305F24C3",true);
         }else if(B("rbF1040_FS3")){
            setBoolean("rbFMO40_0305F24C4",true);
         }else if(B("rbF1040_FS4")){
            setBoolean("rbFMO40_0305F24C6",true);
         }else if(B("rbF1040_FS5")){
            setBoolean("rbFMO40_0305F24C7",true);
         }
      }
      long fmo405;
      // The first ticked box from C1 to C7 decides the amount, so when several are ticked the
      // earliest wins. For example, C3 alone gives 4200 and no ticked box gives 0.
      fmo405=setLong("mFMO40_0405",(
         B("rbFMO40_0305F24C1")?2100:
         B("rbFMO40_0305F24C2")?   0:
         B("rbFMO40_0305F24C3")?4200:
         B("rbFMO40_0305F24C4")?2100:
         B("rbFMO40_0305F24C5")?4200:
         B("rbFMO40_0305F24C6")?3500:
         B("rbFMO40_0305F24C7")?3500:0));

      long fmo410;
      // rbF1040EZ takes precedence over rbF1040A, and any other return uses the longest
      // subtraction chain.
      fmo410=B("rbF1040EZ")?(
            getLong("mF1040_1256")-
            getLong("mF1040_1180")):
             B("rbF1040A")?(
               getLong("mF1040_1030")-
               getLong("mF1040_1180")-
               getLong("mFWAL28A_0300")):(
            getLong("mF1040_1030")-
            getLong("mF1040_0918")-
            getLong("mF1040_1175")-
            getLong("mF1040_1180")-
            getLong("mF1040_1189")-
            getLong("mF1040_1190")-
            getLong("mF1040_1210"));

      long fmo415;
      // Unlike fmo410, the full branch here needs rbF1040 set explicitly. A return with neither
      // rbF1040 nor rbF1040A gets 0.
      fmo415=B("rbF1040")?(
                getLong("mF1040_0918")+
                getLong("mF1040_0923")+
                getLong("mF1040_0935")-
                getLong("mF1040_1122")-
                getLong("mF1040_1124")-
                getLong("mF1040_1116")):
             B("rbF1040A")?
               getLong("mFWAL28A_0300"):0;

        long t410=nsetLong("mFMO40_0410",fmo410);
        long t415=setLong("mFMO40_0415",fmo415);
        long fmo420=setLong("mFMO40_0420",t410+t415);
        // The cap is 10000 when box C3 is ticked and 5000 otherwise. For example, fmo420 of 7000
        // gives 5000 with C1 and stays 7000 with C3.
        long t425=setLong("mFMO40_0425",Math.min(fmo420,B("rbFMO40_0305F24C3")?10000:5000));

          setBoolean("PMOFA",B("PMOAP1") || B("PMOAP3"));

          long t435=getLong("mF1040_0240")+getLong("mF1040_0247")+getLong("mF1040_0350");
          long t430=getLong("mF1040_0789");

          // mFMO40_0470 sums t400, fmo405, t425, mFMO40_0430, mFMO40_0440 (mFMO40_0435 times
          // 1200), mFMO40_0450 (mFMO40_0445 times 1000), 0460 and 0465. mFMO40_0475 is fmo9000
          // less that sum; for example, a t435 of 2 adds 2400. mFMO40_0430 is rewritten here from
          // mF1040_0789 whichever branch ran earlier.
          long t475=nsetLong("mFMO40_0475",fmo9000-setLong("mFMO40_0470",t400+fmo405+t425+
                    setLong("mFMO40_0430",t430)+
                    setLong("mFMO40_0440",setLong("mFMO40_0435",t435)*1200)+
                    setLong("mFMO40_0450",getLong("mFMO40_0445")*1000)+
                    getLong("mFMO40_0460")+
                    getLong("mFMO40_0465")));

          // The combined amount is split back by the rounded percentages. A t475 of 20000 with
          // t390 of 75 and t395 of 25 gives 15000 and 5000.
          long t9030=setLong("mFMO40_9030",t475*t390/100.0);
          long t9035=setLong("mFMO40_9035",t475*t395/100.0);
          long t9040=getLong("mFMO40_9040");
          long t9045=getLong("mFMO40_9045");
          long t9050=nsetLong("mFMO40_9050",t9030-t9040);
          long t9060=nsetLong("mFMO40_9060",t9035-t9045);
          long t480=nsetLong("mFMO40_0480",t9050);
          long t485=nsetLong("mFMO40_0485",t9060);
          // Each column is taxed separately, so the two columns never pass through the rate table
          // together.
          long t490=setLong("mFMO40_0490",CalcTax(t480));
          long t495=setLong("mFMO40_0495",CalcTax(t485));

          // ccr reads mFMO40_0380, 0385, 0490 and 0495, so this call must stay after they are
          // written above.
          if(B("rbFMOCR")){
            CallSub(new ccr());
          }else{
            setBoolean("PMOCR",false);
            setLong("mFMO40_0500",0);
            setLong("mFMO40_0505",0);
          }

          long t500=getLong("mFMO40_0500");
          long t505=getLong("mFMO40_0505");

          if(B("rbFMONRI")){
            CallSub(new cnri());
          }else{
            setBoolean("PMONR",false);
            setLong("mFMO40_0515",B("rbFMO40_0305F24C3")?100:0);
            setLong("mFMO40_0510",100);
          }
          long t510=getLong("mFMO40_0510");
          long t515=getLong("mFMO40_0515");

          long t9080,t9070,t9300;
          // With PMONR set, each column's tax is scaled by its percentage, and the mFMO40_0500 and
          // 0505 credits are not subtracted; t490 of 1000 with t510 of 80 gives 800. Otherwise the
          // credits are subtracted in full.
          if(B("PMONR")){
            t9070=setLong("mFMO40_9070",t490*t510/100f);
            t9080=setLong("mFMO40_9080",t495*t515/100f);
          }else{
            t9070=setLong("mFMO40_9070",t490-t500);
            t9080=setLong("mFMO40_9080",t495-t505);
            setBoolean("rbFMO40_0305F29C1",false);
            setBoolean("rbFMO40_0305F30C1",false);
          }

          setBoolean("mFMO40_9110",B("P4972"));
          setBoolean("mFMO40_9120",B("P8611"));

          long t525=getLong("mFMO40_0525");
          // mFMO40_0520 adds the F4972, F4972S and F8611 amounts only when their flags are set,
          // then subtracts t525. t525 is added back in mFMO40_0535, so it moves an amount between
          // the columns without changing mFMO40_9300.
          t9300=setLong("mFMO40_9300",setLong("mFMO40_0530",t9070+setLong("mFMO40_0520",(
                    (B("P4972")?getLong("mF4972_0220")+
                               getLong("mF4972_0705"):0)+
                   (B("P4972S")?getLong("mF4972S_0220")+
                               getLong("mF4972S_0705"):0)+
                    (B("P8611")?getLong("mF8611_0260"):0)-
                     t525)))+
            setLong("mFMO40_0535",t9080+t525));

          long t540=setLong("mFMO40_0540",getStateWithholding("MO")),
               t545=getLong("mFMO40_0545"),
               t550=getLong("mFMO40_0550"),
               t555=getLong("mFMO40_0555"),
               t560=getLong("mFMO40_0560"),
               t9130=getLong("mFMO40_9130");

          if(B("rbFMOPTS")){
            CallSub(new cpts());
          }else{
            setBoolean("PMOPT",false);
            setLong("mFMO40_0565",0);
          }
          long t565=getLong("mFMO40_0565");
          // The total payments are MO withholding, the entered payment fields, and mFMO40_0565,
          // which is zero unless cpts ran.
          long t580=setLong("mFMO40_0580",t540+t545+t550+t555+t560+t9130+t565);
          long t590=getLong("mFMO40_0590");
          long t685;
          t685=getLong("mFMO40_0685");
          // Equal totals fall into the else branch and give an mFMO40_0680 of 0. For example, t580
          // of 1500, t9300 of 1000, t590 of 100 and contributions totalling 50 give mFMO40_0585 of
          // 500 and mFMO40_0675 of 350.
          if(t580>t9300){
            long over=nsetLong("mFMO40_0585",t580-t9300)-t590;
            setLong("mFMO40_0675",
            over-getLongTotal("mFMO40_","0595,0600,0605,0610,0615,0620,0625,0630,0635,0640,0645"));
            // the last non-zero contribution line decides the reported amount and code
            long contribution=0;
            String code="";
            // Only fields mFMO40_0595 to mFMO40_0635 take part in this scan. mFMO40_0640 and 0645
            // reduce mFMO40_0675 above but never set the code.
            if(getLong("mFMO40_0595")!=0){contribution=getLong("mFMO40_0595");code="01";}
            if(getLong("mFMO40_0600")!=0){contribution=getLong("mFMO40_0600");code="02";}
            if(getLong("mFMO40_0605")!=0){contribution=getLong("mFMO40_0605");code="03";}
            if(getLong("mFMO40_0610")!=0){contribution=getLong("mFMO40_0610");code="04";}
            if(getLong("mFMO40_0615")!=0){contribution=getLong("mFMO40_0615");code="05";}
            if(getLong("mFMO40_0620")!=0){contribution=getLong("mFMO40_0620");code="06";}
            if(getLong("mFMO40_0625")!=0){contribution=getLong("mFMO40_0625");code="07";}
            if(getLong("mFMO40_0630")!=0){contribution=getLong("mFMO40_0630");code="08";}
            if(getLong("mFMO40_0635")!=0){contribution=getLong("mFMO40_0635");code="09";}
            setLong("mFMO40_9500",contribution);
            setString("sFMO40_9510",code);
            setLong("mFMO40_0680",0);
            setLong("mFMO40_0690",0);
          }else{
            // When tax is owed, the contribution summary is cleared and mFMO40_0690 adds the
            // entered mFMO40_0685 to the difference.
            setLong("mFMO40_9500",0);
            setString("sFMO40_9510","");
            setLong("mFMO40_0585",0);
            setLong("mFMO40_0675",0);
            setLong("mFMO40_0690",
                setLong("mFMO40_0680",t9300-t580)+
                t685);
          }

          setLong("mFMO40_0650",0);
          setLong("mFMO40_0655",0);
          setLong("mFMO40_0660",0);
          setLong("mFMO40_0665",0);
          setLong("mFMO40_0670",0);
          // Every integer suffix from 0695 to 0925 is zeroed, not only multiples of five, which
          // makes 231 fields in all.
          for(int i=695;i<=925;i++){
            setLong("mFMO40_0"+i,0);
          }

          //Forms and Schedules
          setString("sFMO40_0305F7L4",B("PMOPT")?"ESDE":"EFLE");
          // These boxes depend on PMOCR, PMONR, PMOFA and PMOPT, which are set earlier in this run
          // by the sub-calculations or their else branches, so these assignments must stay at the
          // end.
          setBoolean("rbFMO40_0305F27C1",B("PMOCR") && B("rbFMOCR_0015C1"));
          setBoolean("rbFMO40_0305F28C1",B("PMOCR") && B("rbFMOCR_0020C1"));
          setBoolean("rbFMO40_0305F29C1",B("PMONR") && B("rbFMONR_0015C1"));
          setBoolean("rbFMO40_0305F30C1",B("PMONR") && B("rbFMONR_0020C1"));
          setBoolean("rbFMO40_0305F31C1",B("PMOFA"));
          setBoolean("rbFMO40_0305F32C1",B("PMOPT"));

  }

  // tax for each full 100 of taxable income up to 8,999
  long[] taxes={0,
  2,4,5,7,8,10,11,13,14,16,
  18,20,22,24,26,28,30,32,34,36,
  39,41,44,46,49,51,54,56,59,62,
  65,68,71,74,77,80,83,86,89,92,
  95,99,102,106,109,113,116,120,123,127,
  131,135,139,143,147,151,155,159,163,167,
  172,176,181,185,190,194,199,203,208,213,
  218,223,228,233,238,243,248,253,258,263,
  268,274,279,285,290,296,301,307,312};
  /**
   * Below 9000 the tax is the table entry at base/100, so 250 gives taxes[2] of 4 and 8999 gives
   * 312. Any value under 100, negatives included, gives 0. From 9000 on, the tax is 315 plus 6
   * percent of the part above 9000, rounded by adding .49 and truncating, so 10000 gives 375.
   */
  public long CalcTax(long agy){
     long tax=0,base=agy;
     if(base<100)
       base=0;
     if(base<9000)
       tax=taxes[(int)(base/100)];
     else
       tax=(long)(315+(((double)agy)-9000)*.06+.49);
     return tax;
  }

}
