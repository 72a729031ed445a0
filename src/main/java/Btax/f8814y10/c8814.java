package Btax.f8814y10;

import Btax.base.calc;

public class c8814 extends calc {

public void docalc(){

addTitle("Form 8814 Parents’ Election To Report Child’s Interest and Dividends");

// Any row can set this, and it is read only after the loop, so one row with a positive Part II
// amount is enough to set P8814.
boolean anyKiddieTax = false;

          setBoolean("rbF8814", true);
          for(int c=0;!isNull("rF8814_0010_"+c);c++){
              // Zero amounts in these five fields are stored as empty strings instead of 0.
              if(getLong("mF8814_0050_"+c)==0) setString("mF8814_0050_"+c,"");
              if(getLong("mF8814_0070_"+c)==0) setString("mF8814_0070_"+c,"");
              if(getLong("mF8814_0090_"+c)==0) setString("mF8814_0090_"+c,"");
              if(getLong("mF8814_0130_"+c)==0) setString("mF8814_0130_"+c,"");
              if(getLong("mF8814_0146_"+c)==0) setString("mF8814_0146_"+c,"");

        /******Part I********************************/

        long mF8814_0100=getLong("mF8814_0100_"+c);
        long mF8814_0110=getLong("mF8814_0110_"+c);
        long mF8814_0135=getLong("mF8814_0135_"+c);
        long mF8814_0138=getLong("mF8814_0138_"+c);
        long mF8814_0151=getLong("mF8814_0151_"+c);

        // Example: 0100 = 2000, 0135 = 500 and 0151 = 500 give 0170 = 3000; with 0190 = 0, 0200 is
        // 3000 - 1900 = 1100.
        long mF8814_0170=setLong("mF8814_0170_"+c, mF8814_0100+mF8814_0135+mF8814_0151);

        long mF8814_0190=getLong("mF8814_0190_"+c);

        long mF8814_0200=nsetLong("mF8814_0200_"+c,mF8814_0170-1900-mF8814_0190);

        long mF8814_0235=0;
        double fF8814_0215;
        double fF8814_0225;
        long mF8814_0245=0;
        long mF8814_0255=0;

        // When neither 0138 nor 0151 has an amount, there is nothing to split, so 0265 keeps all
        // of 0200.
        if (mF8814_0138==0 && mF8814_0151==0){
                fF8814_0215=setDouble("fF8814_0215_"+c,0);
                fF8814_0225=setDouble("fF8814_0225_"+c,0);
                mF8814_0235=setLong("mF8814_0235_"+c,0);
                mF8814_0245=setLong("mF8814_0245_"+c,0);
                mF8814_0255=setLong("mF8814_0255_"+c,0);
        }else{
                // 0138's share of 0170 (line 2b divided by line 4), guarded like 0225 below.
                fF8814_0215=setDouble("fF8814_0215_"+c,mF8814_0170==0?0:(double)mF8814_0138/mF8814_0170);
                fF8814_0225=setDouble("fF8814_0225_"+c,mF8814_0170==0?0:(double)mF8814_0151/mF8814_0170);
                // Continuing the example with 0138 = 300: 0235 is 110 and 0245 is about 183, which
                // leaves 0265 at about 807.
                mF8814_0235=setLong("mF8814_0235_"+c,mF8814_0200*fF8814_0215);
                mF8814_0245=setLong("mF8814_0245_"+c,mF8814_0200*fF8814_0225);
                mF8814_0255=setLong("mF8814_0255_"+c,mF8814_0235+mF8814_0245);
        }

        long mF8814_0265=setLong("mF8814_0265_"+c,mF8814_0200-mF8814_0255);

        /******Part II********************************/

        long mF8814_0275=0;
        long mF8814_0295=0;

        // Example: 0170 = 1500 gives 0275 = 550 and 0295 = 55; 0170 = 2500 gives 0275 = 1550 and
        // the flat 95.
        mF8814_0275=nsetLong("mF8814_0275_"+c,mF8814_0170-950);
                // When 0275 is below 950 the amount is ten percent of 0275; otherwise it is a flat
                // 95. The two radio flags are always set opposite to each other.
                if (mF8814_0275<950){
                mF8814_0295=setLong("mF8814_0295_"+c,0.10*(mF8814_0275));
                setBoolean("rbF8814_0280_"+c,false);
                setBoolean("rbF8814_0285_"+c,true);}
        else{mF8814_0295=setLong("mF8814_0295_"+c,95);
                setBoolean("rbF8814_0280_"+c,true);
                setBoolean("rbF8814_0285_"+c,false);}

        if(mF8814_0295>0) anyKiddieTax=true;

/*****************Adjustments Errors*******************/

        if(getLong("mF8814_0170_"+c)<950) {
          addError("Must be > 950","mF8814_0170_"+c);
        }
         if(getLong("mF8814_0170_"+c)>9500) {
          addError("Must be < 9500","mF8814_0170_"+c);
        }

        if(getLong("mF8814_0275_"+c)<0) {
          addError("Must be > 0","mF8814_0275_"+c);
        }
        if((getLong("mF8814_0275_"+c)>0 && getLong("mF8814_0275_"+c)<950 && getLong("mF8814_0295_"+c)==0)) {
          addError("Must be > 0","mF8814_0295_"+c);
        }
        // This check uses > 950 while the branch uses < 950, so a 0275 of exactly 950 gets 95 and
        // raises neither error.
        if(getLong("mF8814_0275_"+c)>950 && getLong("mF8814_0295_"+c)!=95) {
          addError("Must be 95","mF8814_0295_"+c);
        }

    } //end of row for

    pFlag("P8814",anyKiddieTax);

    }
}
