/*
 * Computes the excludable savings-bond interest and stores it in mFSCH1_0289. The 0190 share of
 * 0200, capped at 1, scales 0210. That amount is then reduced by how far the income total 0240
 * lies into the phase-out band for the filing status. A negative 0190 or a total above the band's
 * end zeroes every result. Validation errors, the P8815 print flag and one message per
 * intermediate value follow.
 */
package Btax.f8815y10;

import Btax.base.calc;

public class c8815 extends calc {

public void docalc(){

setBoolean("rbF8815",true);
setString("sF8815_0010",getString("rF1040_0060B"));

addTitle("Form 8815 Exclusion of Interest From Series EE and I U.S. Savings Bonds Issued After 1989");

if (B("rbF8815_S")){
 setString("sF8815_0010",getString("sF1040_0070B"));
 }else{
 setString("sF8815_0010",getString("rF1040_0060B"));
 }

// These start at zero because they are set only when 0190 is non-negative, yet the messages at the
// end report them on every path.
float fF8815_0220=0F;
float fF8815_0270;
long mF8815_0200=0,mF8815_0210=0,mF8815_0190,mF8815_0170,mF8815_0180,mF8815_0230,mF8815_0240,
     mF8815_0250=0,mF8815_0260,mF8815_0280,mF8815_0290;

    mF8815_0170=getLong("mF8815_0170");
    mF8815_0180=getLong("mF8815_0180");
    mF8815_0190=setLong("mF8815_0190",mF8815_0170-mF8815_0180);


    if (mF8815_0190<0){
       fF8815_0220=setFloat("fF8815_0220",0F);
       mF8815_0230=setLong("mF8815_0230",0);
       mF8815_0240=setLong("mF8815_0240",0);
       mF8815_0250=setLong("mF8815_0250",0);
       mF8815_0260=setLong("mF8815_0260",0);
       fF8815_0270=setFloat("fF8815_0270",0F);
       mF8815_0280=setLong("mF8815_0280",0);
       mF8815_0290=setLong("mF8815_0290",0);
       setLong("mFSCH1_0289",0);

       }

       else {
       mF8815_0200=getLong("mF8815_0200");
       mF8815_0210=getLong("mF8815_0210");
       // This branch caps the share at 1 and also takes the case 0200 = 0, since 0190 is
       // non-negative here, so the division below never divides by zero.
       if (mF8815_0190>=mF8815_0200){
       fF8815_0220=setFloat("fF8815_0220",1F);
       }else{
       fF8815_0220=setFloat("fF8815_0220",(float)mF8815_0190/mF8815_0200);
       }

       mF8815_0230=setLong("mF8815_0230",mF8815_0210*fF8815_0220);

       // The fields summed into the income total depend on the form flag: rbF1040A uses a shorter
       // list, rbF1040 a longer one, and with neither flag the total is 0.
       if (B("rbF1040A")){
       mF8815_0240=setLong("mF8815_0240",getLong("mFSCH1_0288")+getLong("mF1040_0375")+getLong("mF1040_0394")+
                                         getLong("mF1040_0450")+getLong("mF1040_0480")+getLong("mF1040_0495")+
                                         getLong("mF1040_0552")+getLong("mF1040_0557")-getLong("mF1040_0623")-
                                         getLong("mF1040_0626"));
       }else if (B("rbF1040")){
       mF8815_0240=setLong("mF8815_0240",getLong("mFSCH1_0288")+getLong("mF1040_0375")+getLong("mF1040_0394")+
                                         getLong("mF1040_0420")+getLong("mF1040_0430")+getLong("mF1040_0440")+
                                         getLong("mF1040_0450")+getLong("mF1040_0470")+getLong("mF1040_0480")+
                                         getLong("mF1040_0495")+getLong("mF1040_0510")+getLong("mF1040_0520")+
                                         getLong("mF1040_0552")+getLong("mF1040_0557")+getLong("mF1040_0590")-
                                         getLong("mF1040_0623")-getLong("mF1040_0626")-getLong("mF1040_0637")-
                                         getLong("mF1040_0640")-getLong("mF1040_0645")-getLong("mF1040_0650")-
                                         getLong("mF1040_0680")-getLong("mF1040_0697")-getLong("mF1040_0735"));
       }else{
       mF8815_0240=setLong("mF8815_0240",0);
       }

       boolean rbF1040_FS1=B("rbF1040_FS1");
       boolean rbF1040_FS2=B("rbF1040_FS2");

       boolean rbF1040_FS4=B("rbF1040_FS4");
       boolean rbF1040_FS5=B("rbF1040_FS5");

       int phaseOutEnd;

       // FS1 and FS4 get the band 70100 to 85100, and FS2 and FS5 get 105100 to 135100. Any other
       // status gets an end of 0, so any positive income total removes the whole exclusion.
       if(!rbF1040_FS1 && !rbF1040_FS4){
            if (rbF1040_FS2 || rbF1040_FS5){
            phaseOutEnd=135100;
            }else{
            phaseOutEnd=0;
            }
       }else
       {
            phaseOutEnd=85100;
       }

       float phaseOutRange;

       // This divisor equals phaseOutEnd minus phaseOutStart for each status, so the reduction
       // ratio reaches 1 exactly at phaseOutEnd.
       if(rbF1040_FS2 || rbF1040_FS5){
            phaseOutRange=30000F;
       }else{
            phaseOutRange=15000F;
       }

       // The test is strictly greater, so a total equal to the end goes to the branch below, where
       // the ratio comes to exactly 1 and 0290 to 0.
       if (mF8815_0240>phaseOutEnd){
            mF8815_0250=setLong("mF8815_0250",0);
            mF8815_0260=setLong("mF8815_0260",0);
            fF8815_0270=setFloat("fF8815_0270",0F);
            mF8815_0280=setLong("mF8815_0280",0);
            mF8815_0290=setLong("mF8815_0290",0);
            setLong("mFSCH1_0289",0);
        }else {
            int phaseOutStart;
            if(!rbF1040_FS1 && !rbF1040_FS4){

               if (rbF1040_FS2 || rbF1040_FS5){
               phaseOutStart=105100;
               }else{
               phaseOutStart=0;
               }

       }else{
               phaseOutStart=70100;
       }
       mF8815_0250=setLong("mF8815_0250",phaseOutStart);

       // Example for FS1: 0240 = 77600 gives 0260 = 7500 and 0270 = 7500 / 15000 = 0.5; with 0230
       // = 2000, 0280 is 1000 and 1000 is stored in mFSCH1_0289.
       mF8815_0260=nsetLong("mF8815_0260",mF8815_0240-mF8815_0250);

       if (mF8815_0260<0){
               fF8815_0270=setFloat("fF8815_0270",0F);
               mF8815_0280=setLong("mF8815_0280",0);
       }else{
               fF8815_0270=setFloat("fF8815_0270",mF8815_0260/phaseOutRange);
               mF8815_0280=setLong("mF8815_0280",mF8815_0230*fF8815_0270);
       }

       mF8815_0290=setLong("mF8815_0290",mF8815_0230-mF8815_0280);
       setLong("mFSCH1_0289",mF8815_0290);
       }
       }


/*****************Adjustments Errors*******************/

   if(getLong("mF8815_0190")<=0) {
     addError("Must be > 0","mF8815_0190");
   }

   if(B("rbF1040_FS2") || B("rbF1040_FS5")) {
   if (getLong("mF8815_0240")>=135100)
     addError("Must be < 135100","mF8815_0240");
   }

   if(B("rbF1040_FS1") || B("rbF1040_FS4")) {
   if (getLong("mF8815_0240")>=85100)
     addError("Must be < 85100","mF8815_0240");
   }

//*****Activate print flag
   setBoolean("P8815",mF8815_0290>0);

//************Messages***************************
    addMsg("2.",mF8815_0170);
    addMsg("3.",mF8815_0180);
    addMsg("4.",mF8815_0190);
    addMsg("5.",mF8815_0200);
    addMsg("6.",mF8815_0210);
    addMsg("7.",fF8815_0220);
    addMsg("8.",mF8815_0230);
    addMsg("9.",mF8815_0240);
    addMsg("10.",mF8815_0250);
    addMsg("11.",mF8815_0260);
    addMsg("12.",fF8815_0270);
    addMsg("13.",mF8815_0280);
    addMsg("Excludable savings bond interest",mF8815_0290);



    }
}
