/*
 * Fills the fields of a Maryland nonresident return from federal return values and this form's own
 * entries, in one top-to-bottom docalc pass through the getters and setters of the calc base
 * class. The work runs in this order: header flags and identifiers, dates as yyyymmdd numbers,
 * filing status, dependents, exemptions, the income columns, the nonresident ratio, the deduction,
 * tax, credits, payments and the balance. Later steps read fields written earlier in the same
 * pass, so the order of the statements matters. The helper calculations c505nr, c502cr, c500cr and
 * c502up run through CallSub, and their result fields are read right after the call.
 */
package Btax.fmdy10;

import Btax.base.calc;
import Btax.maryland.c505nr;
import Btax.maryland.c502up;

import java.util.Date;

public class c505 extends calc {

   /**
    * Takes no arguments and returns nothing; every result is written back into named fields. Some
    * fields, such as mFMD05_0595, 0700, 0705 and 0870, are read here but never written here.
    */
   public void docalc() {

   // The N box is derived from the Y value just written, so exactly one of the pair is true.
   setBoolean("rbFMD05_0300F79CY", !isNull("sF1040_0097"));
   setBoolean("rbFMD05_0300F79CN", !B("rbFMD05_0300F79CY"));
   // At most one of the three boxes becomes true: P when only dF1040_0020 is set, S when only
   // dF1040_0040 is set, and B when both are set. With neither date, all three are false.
   setBoolean("rbFMD05_0305F11CP",getDate("dF1040_0020") != null && getDate("dF1040_0040") == null);
   setBoolean("rbFMD05_0305F11CS",getDate("dF1040_0040") != null && getDate("dF1040_0020") == null);
   setBoolean("rbFMD05_0305F11CB",getDate("dF1040_0040") != null && getDate("dF1040_0020") != null);
   setBoolean("rbFMD05_0305F14CP", false);
   setBoolean("rbFMD05_0305F14CS", false);
   setBoolean("rbFMD05_0305F14CB", false);
   setBoolean("rbFMD05_PACKEDFORMS",true);
   // "R" when rbFPREP is set, otherwise "O".
   setString("sFMD05_0300F1L1",B("rbFPREP")?"R":"O");
   setString("sFMD05_0300F2L3","505");
   setString("sFMD05_0300F9L5","");
   setString("sFMD05_0320F10L9","");
   setString("sFMD05_0320F19L9","");
   setString("sFMD05_0315F73L2","");
   setString("sFMD05_0315F75L2","");
   setString("sFMD05_0315F77L2","");
   setString("sFMD05_0315F79L2","");
   // The F8879 values are copied only into empty fields, so an entry already made on this form is
   // kept across runs.
   if(isEmpty("sFMD05_9320F10L9")) setString("sFMD05_9320F10L9",getString("sF8879_0035"));
   if(isEmpty("sFMD05_9320F19L9")) setString("sFMD05_9320F19L9",getString("sF8879_0065"));
   if(B("rbFPREP")){
     setString("sFMD05_0320F25L9","");
     setString("sFMD05_0320F16L9","");
   }else{
     // When PMDEL101 is true, the literal "KEEPEL101" is stored instead of the value. Otherwise
     // the value from 9320F10L9 is right-padded to nine characters.
     String EL = "KEEPEL101";
     if(!B("PMDEL101"))
       EL = RPad(getString("sFMD05_9320F10L9"),9);
     setString("sFMD05_0320F16L9",EL);

     // The second value is filled only when filing-status box C2 is set; any other status blanks
     // it.
     if(B("rbFMD05_0370C2")){
       EL = "KEEPEL101";
       if(!B("PMDEL101"))
         EL = RPad(getString("sFMD05_9320F19L9"),9);
       setString("sFMD05_0320F25L9",EL);
     }else{
       setString("sFMD05_0320F25L9","");
     }
   }
   // Appending two spaces before taking two characters guarantees a length of two: "A" becomes "A
   // " and an empty value becomes two spaces.
   setString("sFST_0105",(getString("chFMD05_0105")+"  ").substring(0,2));
   if(!B("rbFPREP")){
     // Three padded pieces of 35, 30 and 23 characters make one 88-character field.
     setString("sFST_0052B",RPad("TAXPAYER",35)+RPad("SAME",30)+RPad("",23));
   }else{
     setString("sFST_0052B","");
   }
   setString("sFMD05_0300F79L1","");
   setString("sFMD05_0300F80L1",isNull("zipF1040_0087")?"Y":"N");
   addTitle("Form 505 Maryland Nonresident Income Tax Return");
   try{
   // A missing date is set to the current date before conversion. The whole conversion sits in a
   // try, so a failure leaves mFMD05_0900 as it was.
   if(getDate("dFMD05_0900")==null) setDate("dFMD05_0900",new Date());
   Date d = getDate("dFMD05_0900");
   // Date.getMonth is zero-based and getYear counts from 1900, hence the +1 and the +1900. Month 3
   // and day 5 become "03" and "05", giving a yyyymmdd number that ends in 0305.
   int month = d.getMonth()+1;
   String sM = ""+month;
   if(month < 10) sM = "0"+month;
   int day = d.getDate();
   String sD = ""+day;
   if(day < 10) sD = "0"+day;
   setLong("mFMD05_0900",Long.parseLong(""+(d.getYear()+1900)+sM+sD));
   }catch(Exception e){}

   // If only one date is set, reading the other throws on null. The catch then sets that number
   // to zero.
   if(getDate("dFMD05_0375")==null
      && getDate("dFMD05_0380")==null )
      {
      // With neither date, the N box is set and both numbers are stored as 0.
      setBoolean("rbFMD05_0300F72CY",false);
      setBoolean("rbFMD05_0300F72CN",true);
      setLong("mFMD05_0375",0);
      setLong("mFMD05_0380",0);
      }
   else
      {
      setBoolean("rbFMD05_0300F72CY",true);
      setBoolean("rbFMD05_0300F72CN",false);
            try{
            Date d = getDate("dFMD05_0375");
            int month = d.getMonth()+1;
            String sM = ""+month;
            if(month < 10) sM = "0"+month;
            int day = d.getDate();
            String sD = ""+day;
            if(day < 10) sD = "0"+day;
            setLong("mFMD05_0375",Long.parseLong(""+(d.getYear()+1900)+sM+sD));
            }catch(Exception e){ setLong("mFMD05_0375",0); }
            try{
            Date d = getDate("dFMD05_0380");
            int month = d.getMonth()+1;
            String sM = ""+month;
            if(month < 10) sM = "0"+month;
            int day = d.getDate();
            String sD = ""+day;
            if(day < 10) sD = "0"+day;
            setLong("mFMD05_0380",Long.parseLong(""+(d.getYear()+1900)+sM+sD));
            }catch(Exception e){ setLong("mFMD05_0380",0); }
      }

   setBoolean("rbFMD505",true);
   setBoolean("rbFMD502",false);
   if(B("rbFESERVICES"))
   setLong("sFST_0110",52982);
   else
   setLong("sFST_0110",52983);


   // Filing status is derived from the federal return only when none of the six boxes is set, so a
   // box chosen on this form is not overridden here.
   if(!B("rbFMD05_0370C1")
      && !B("rbFMD05_0370C2")
      && !B("rbFMD05_0370C3")
      && !B("rbFMD05_0370C4")
      && !B("rbFMD05_0370C5")
      && !B("rbFMD05_0370C6"))
      {
      // Box C6 is chosen for a federal status-1 filer in two cases: the EZ flag is set and
      // rbF1040_0770 is not, or rbF1040_0160 is not set. Otherwise federal statuses 1 to 5 map to
      // boxes C1 to C5.
      if(B("rbF1040EZ")
         && B("rbF1040_FS1")
         && !B("rbF1040_0770"))
         {
         setBoolean("rbFMD05_0370C6",true); setLong("mFMD05_0370",6);
         }
      else if(!B("rbF1040_0160") && B("rbF1040_FS1"))
         {
         setBoolean("rbFMD05_0370C6",true); setLong("mFMD05_0370",6);
         }
      else if(B("rbF1040_FS1"))
         {
         setBoolean("rbFMD05_0370C1",true); setLong("mFMD05_0370",1);
         }
      else if(B("rbF1040_FS2"))
         {
         setBoolean("rbFMD05_0370C2",true); setLong("mFMD05_0370",2);
         }
      else if(B("rbF1040_FS3"))
         {
         setBoolean("rbFMD05_0370C3",true); setLong("mFMD05_0370",3);
         }
      else if(B("rbF1040_FS4"))
         {
         setBoolean("rbFMD05_0370C4",true); setLong("mFMD05_0370",4);
         }
      else if(B("rbF1040_FS5"))
         {
         setBoolean("rbFMD05_0370C5",true); setLong("mFMD05_0370",5);
         }
      }

      // These lines run on every pass and copy the set box into mFMD05_0370. If several boxes are
      // set, the last match wins, so C2 and C4 together give 4.
      if(B("rbFMD05_0370C1")) setLong("mFMD05_0370",1);
      if(B("rbFMD05_0370C2")) setLong("mFMD05_0370",2);
      if(B("rbFMD05_0370C3")) setLong("mFMD05_0370",3);
      if(B("rbFMD05_0370C4")) setLong("mFMD05_0370",4);
      if(B("rbFMD05_0370C5")) setLong("mFMD05_0370",5);
      if(B("rbFMD05_0370C6")) setLong("mFMD05_0370",6);

   int i = 0;
   int over65 = 0;
   int blind = 0;
   // Dependent rows are read until the first row whose rF1040_0170 field is null. Because i is
   // incremented first, inside the loop i is the 1-based slot number and i-1 is the row index.
   while(!isNull("rF1040_0170_"+i))
      {
      i++;
      String relationship = getString("sF1040_0177_"+(i-1));
      String shortRelationship =  "";
     // Matching ignores case. Any relationship text not listed here becomes "OT".
     if(relationship.equalsIgnoreCase( "CHILD"       )){  shortRelationship = "CH"; }else
     if(relationship.equalsIgnoreCase( "GRANDCHILD"  )){  shortRelationship = "GC"; }else
     if(relationship.equalsIgnoreCase( "GRANDPARENT" )){  shortRelationship = "GP"; }else
     if(relationship.equalsIgnoreCase( "PARENT"      )){  shortRelationship = "PT"; }else
     if(relationship.equalsIgnoreCase( "BROTHER"     )){  shortRelationship = "BR"; }else
     if(relationship.equalsIgnoreCase( "SISTER"      )){  shortRelationship = "SR"; }else
     if(relationship.equalsIgnoreCase( "AUNT"        )){  shortRelationship = "AT"; }else
     if(relationship.equalsIgnoreCase( "UNCLE"       )){  shortRelationship = "UL"; }else
     if(relationship.equalsIgnoreCase( "NEPHEW"      )){  shortRelationship = "NP"; }else
     if(relationship.equalsIgnoreCase( "NIECE"       ) || relationship.equalsIgnoreCase( "NEICE" )){  shortRelationship = "NC"; }else
     if(relationship.equalsIgnoreCase( "SON"         )){  shortRelationship = "SN"; }else
     if(relationship.equalsIgnoreCase( "STEP-SON"    )){  shortRelationship = "SS"; }else
     if(relationship.equalsIgnoreCase( "DAUGHTER"    )){  shortRelationship = "DT"; }else
     if(relationship.equalsIgnoreCase( "STEP-DAUGHTER")){ shortRelationship = "SD"; }else
     if(relationship.equalsIgnoreCase(         "NONE")){  shortRelationship = "NN"; }else
                                                          shortRelationship = "OT";

      // Each of the first nine dependents goes to its own fixed set of form fields. A tenth or
      // later row still advances i but is written nowhere. The over-65 and blind counts come from
      // each slot's checkboxes on this form, not from the federal row.
      if(i==1){
         setString("sFMD05_0305F1L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0305F11L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0305F26L2",  shortRelationship  );
         setString("ssnFMD05_0305F30L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B("rbFMD05_0305F28")) over65++;
         if(B( "rbFMD05_0305F29")) blind++;
         }
      else if(i==2){
         setString("sFMD05_0305F39L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0305F49L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0305F64L2",  shortRelationship  );
         setString("ssnFMD05_0305F68L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0305F66")) over65++;
         if(B( "rbFMD05_0305F67")) blind++;
         }
      else if(i==3){
         setString("sFMD05_0310F1L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0310F11L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0310F26L2",  shortRelationship  );
         setString("ssnFMD05_0310F30L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0310F28")) over65++;
         if(B( "rbFMD05_0310F29")) blind++;
         }
      else if(i==4){
         setString("sFMD05_0310F39L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0310F49L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0310F64L2",  shortRelationship  );
         setString("ssnFMD05_0310F68L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0310F66")) over65++;
         if(B( "rbFMD05_0310F67")) blind++;
         }
      else if(i==5){
         setString("sFMD05_0315F1L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0315F11L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0315F26L2",  shortRelationship  );
         setString("ssnFMD05_0315F30L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0315F28")) over65++;
         if(B( "rbFMD05_0315F29")) blind++;
         }
      else if(i==6){
         setString("sFMD05_0315F39L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0315F49L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0315F64L2",  shortRelationship  );
         // The SSNs for slots 6 and 8 are stored under the next group's field names, 0325F1L9 and
         // 0330F1L9.
         setString("ssnFMD05_0325F1L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0315F66")) over65++;
         if(B( "rbFMD05_0315F67")) blind++;
         }
      else if(i==7){
         setString("sFMD05_0325F10L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0325F20L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0325F35L2",  shortRelationship  );
         setString("ssnFMD05_0325F39L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0325F37")) over65++;
         if(B( "rbFMD05_0325F38")) blind++;
         }
      else if(i==8){
         setString("sFMD05_0325F48L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0325F58L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0325F73L2",  shortRelationship  );
         setString("ssnFMD05_0330F1L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0325F75")) over65++;
         if(B( "rbFMD05_0325F76")) blind++;
         }
      else if(i==9){
         setString("sFMD05_0330F10L10",  getString("rF1040_0170_"+(i-1)  )  );
         setString("sFMD05_0330F20L15",  getString("sF1040_0171_"+(i-1)  )  );
         setString("sFMD05_0330F35L2",  shortRelationship  );
         setString("ssnFMD05_0330F39L9",getString("ssnF1040_0175_"+(i-1))  );
         if(B( "rbFMD05_0330F37")) over65++;
         if(B( "rbFMD05_0330F38")) blind++;
         }
      }
   // After the loop, i equals the number of dependents, and every slot at or beyond that count is
   // blanked. With three dependents, slots 4 to 9 are cleared.
   if(i<1 ){
     setString("sFMD05_0305F1L10","");
     setString("sFMD05_0305F11L15","");
     setString("sFMD05_0305F26L2","");
     setString("ssnFMD05_0305F30L9","");
   }
   if(i<2){
     setString("sFMD05_0305F39L10","");
     setString("sFMD05_0305F49L15","");
     setString("sFMD05_0305F64L2","");
     setString("ssnFMD05_0305F68L9","");
   }
   if(i<3){
     setString("sFMD05_0310F1L10","");
     setString("sFMD05_0310F11L15","");
     setString("sFMD05_0310F26L2","");
     setString("ssnFMD05_0310F30L9","");
   }
   if(i<4){
     setString("sFMD05_0310F39L10","");
     setString("sFMD05_0310F49L15","");
     setString("sFMD05_0310F64L2","");
     setString("ssnFMD05_0310F68L9","");
   }
   if(i<5){
     setString("sFMD05_0315F1L10","");
     setString("sFMD05_0315F11L15","");
     setString("sFMD05_0315F26L2","");
     setString("ssnFMD05_0315F30L9","");
   }
   if(i<6){
     setString("sFMD05_0315F39L10","");
     setString("sFMD05_0315F49L15","");
     setString("sFMD05_0315F64L2","");
     setString("ssnFMD05_0325F1L9","");
   }
   if(i<7){
     setString("sFMD05_0325F10L10","");
     setString("sFMD05_0325F20L15","");
     setString("sFMD05_0325F35L2","");
     setString("ssnFMD05_0325F39L9","");
   }
   if(i<8){
     setString("sFMD05_0325F48L10","");
     setString("sFMD05_0325F58L15","");
     setString("sFMD05_0325F73L2","");
     setString("ssnFMD05_0330F1L9","");
   }
   if(i<9){
     setString("sFMD05_0330F10L10","");
     setString("sFMD05_0330F20L15","");
     setString("sFMD05_0330F35L2","");
     setString("ssnFMD05_0330F39L9","");
   }
   // Only slots that were filled contribute to these two counts.
   setLong("mFMD05_0415",over65);
   setLong("mFMD05_0420",blind);
   String areaCode = "";
   String phoneDigits = "";
   // Only the digits are kept, so "(12) 3-4" becomes "1234". Any exception in this block is
   // swallowed and leaves both phone fields as they were.
   try{

     String cotel = "";
     // Uses the preparer phone when rbFPREP is set and telCOTEL otherwise. The digits go to 0365
     // or 0360 respectively, and the other field is blanked.
     if(B("rbFPREP"))
       cotel = getString("telFPREP_1420");
     else
       cotel = getString("telCOTEL");

     // This loop reuses i, so the dependent count is lost after this point; i is reset to 0 before
     // its next use.
     for(i = 0; i < cotel.length(); i++){
       char c = cotel.charAt(i);
       if(c >= '0' && c <= '9')
         phoneDigits += ""+c;
     }

     if(B("rbFPREP")){
     setString("mFMD05_0365",phoneDigits);
     setString("mFMD05_0360","");
     }else{
     setString("mFMD05_0360",phoneDigits);
     setString("mFMD05_0365","");
     }
   }catch(Exception e){}
   // For EZ returns the self box is the inverse of rbF1040_0770; otherwise it copies rbF1040_0160.
   // For EZ returns the spouse box requires federal status 2 with rbF1040_0775 unset.
   setBoolean("rbFMD05_0300F73",
     B("rbF1040EZ") ? (!getBoolean("rbF1040_0770")) : (getBoolean ("rbF1040_0160")) );
   if(!B("rbF1040EZ"))
     setBoolean("rbFMD05_0300F74", getBoolean("rbF1040_0163"));
   else
     setBoolean("rbFMD05_0300F74",
                B("rbF1040_FS2")
                  && (!getBoolean("rbF1040_0775")));
   // self is 0, 1 or 2 and later multiplies the per-person exemption amount.
   int self = 0;
   if (B("rbFMD05_0300F73"))
     self++;
   if (B("rbFMD05_0300F74"))
     self++;
   setLong("mFMD05_0385", self);

   int dependent = 0;
   setBoolean("rbFMD05_0300F75", getBoolean ("rbF1040_0772"));
   setBoolean("rbFMD05_0300F77", getBoolean ("rbF1040_0776"));
   setBoolean("rbFMD05_0300F76", getBoolean ("rbF1040_0774"));
   setBoolean("rbFMD05_0300F78", getBoolean ("rbF1040_0778"));
   if(B("rbFMD05_0300F75")) dependent++;
   if(B("rbFMD05_0300F76")) dependent++;
   if(B("rbFMD05_0300F77")) dependent++;
   if(B("rbFMD05_0300F78")) dependent++;

   setLong("mFMD05_0395",dependent);
   // Each checked box adds 1000, so two checked boxes give 2000.
   setLong("mFMD05_0400", dependent * 1000);

   // Field 0405 holds a count, which is multiplied by the exemption amount at 0410.
   setLong("mFMD05_0405", getLong("mF1040_0240") + getLong("mF1040_0247"));
   long exemp;
   // exemp is 1 for federal statuses 2, 4 and 5 and selects the first amount in each income band
   // below.
   if(B("rbF1040_FS2")
      || B("rbF1040_FS4")
      || B("rbF1040_FS5"))
      exemp=1; else exemp=0;

   long exemptionAmount;
   // The bands test mF1040_0750 with strict greater-than comparisons from the top down, and box C6
   // always gives 0. For example, 180000 falls in the over-175000 band and gives 1800 with exemp 1
   // or 1200 with exemp 0. At 100000 or below, the amount is 3200.
   if(B("rbFMD05_0370C6")){
      exemptionAmount = 0;
   }else if(
      getLong("mF1040_0750")>250000){
      if(exemp==1){ exemptionAmount =
      600; }
      else {exemptionAmount = 600; }

   }else if(
      getLong("mF1040_0750")>200000){
      if(exemp==1) {exemptionAmount =
      1200; }
      else {exemptionAmount = 600;}

   }else if(
      getLong("mF1040_0750")>175000){
      if(exemp==1) {exemptionAmount =
      1800; }
      else {exemptionAmount = 1200;}

   }else if(
      getLong("mF1040_0750")>150000){
      if(exemp==1) {exemptionAmount =
      2400; }
      else {exemptionAmount = 1200;}

   }else if(
      getLong("mF1040_0750")>125000){
      if(exemp==1) {exemptionAmount =
      3200; }
      else {exemptionAmount = 1800;}

   }else if(
      getLong("mF1040_0750")>100000){
      if(exemp==1) {exemptionAmount =
      3200; }
      else {exemptionAmount = 2400;}

   }else{
      exemptionAmount = 3200;
   }
   // With an amount of 1800 and self of 2, 0390 is 3600; with 0405 at 1, 0410 is 1800.
   setLong("mFMD05_0390",exemptionAmount * self);
   setLong("mFMD05_0410",getLong("mFMD05_0405") * exemptionAmount);
   setLong("mFMD05_0425",getLongTotal("mFMD05_","0385,0395,0405"));
   setLong("mFMD05_0430",getLongTotal("mFMD05_","0390,0400,0410"));
   setString("mFMD05_0435","");
   setString("mFMD05_0440","");
   // Each income line copies a federal amount into its 04xx field, and the matching 05xx field is
   // that amount minus the 06xx entry. For 0460, 0485, 0500 and 0505, the whole amount is copied
   // into the 06xx column instead.
   setLong("mFMD05_0445",getLong("mF1040_0375"));
   setLong("mFMD05_0530",getLong("mFMD05_0445")-getLong("mFMD05_0595"));
   setLong("mFMD05_0450",getLong("mF1040_0380"));
   setLong("mFMD05_0535",getLong("mFMD05_0450")-getLong("mFMD05_0600"));
   setLong("mFMD05_0455",getLong("mF1040_0394"));
   setLong("mFMD05_0540",getLong("mFMD05_0455")-getLong("mFMD05_0605"));
   setLong("mFMD05_0460",getLong("mF1040_0420"));
   setLong("mFMD05_0610",getLong("mFMD05_0460"));
   setLong("mFMD05_0465",getLong("mF1040_0430"));
   setLong("mFMD05_0545",getLong("mFMD05_0465")-getLong("mFMD05_0615"));
   setLong("mFMD05_0470",getLong("mF1040_0440"));
   setLong("mFMD05_0550",getLong("mFMD05_0470")-getLong("mFMD05_0620"));
   setLong("mFMD05_0475",getLong("mF1040_0450"));
   setLong("mFMD05_0555",getLong("mFMD05_0475")-getLong("mFMD05_0625"));
   setLong("mFMD05_0480",getLong("mF1040_0470"));
   setLong("mFMD05_0560",getLong("mFMD05_0480")-getLong("mFMD05_0630"));
   setLong("mFMD05_0485",getLong("mF1040_0480")+getLong("mF1040_0495"));
   setLong("mFMD05_0635",getLong("mFMD05_0485"));
   setLong("mFMD05_0490",getLong("mF1040_0510"));
   setLong("mFMD05_0565",getLong("mFMD05_0490")-getLong("mFMD05_0640"));
   setLong("mFMD05_0495",getLong("mF1040_0520"));
   setLong("mFMD05_0570",getLong("mFMD05_0495")-getLong("mFMD05_0645"));
   setLong("mFMD05_0500",getLong("mF1040_0552"));
   setLong("mFMD05_0650",getLong("mFMD05_0500"));
   setLong("mFMD05_0505",getLong("mF1040_0577"));
   setLong("mFMD05_0655",getLong("mFMD05_0505"));
   setLong("mFMD05_0510",getLong("mF1040_0590"));
   setLong("mFMD05_0575",getLong("mFMD05_0510")-getLong("mFMD05_0660"));
   // 0515 totals the first column, 0580 the 05xx column and 0665 the 06xx column. The 06xx total
   // includes the copies written just above, so those copies must come first.
   setLong("mFMD05_0515",getLongTotal("mFMD05_","0445,0450,0455,0460,0465,0470,0475,0480,0485,0490,0495,0500,0505,0510"));
   setLong("mFMD05_0580",getLongTotal("mFMD05_","0530,0535,0540,0545,0550,0555,0560,0565,0570,0575"));
   setLong("mFMD05_0665",getLongTotal("mFMD05_","0595,0600,0605,0610,0615,0620,0625,0630,0635,0640,0645,0650,0655,0660"));
   setLong("mFMD05_0520",getLong("mF1040_0740"));
   setLong("mFMD05_0585",getLong("mFMD05_0520") - getLong("mFMD05_0670"));
   setLong("mFMD05_0525",getLong("mFMD05_0515")-getLong("mFMD05_0520"));
   setLong("mFMD05_0590",getLong("mFMD05_0580")-getLong("mFMD05_0585"));
   setLong("mFMD05_0675",getLong("mFMD05_0665")-getLong("mFMD05_0670"));
   // nsetLong stores 0680 as 0670 minus 0665, and the value it returns is added to 0685 to give
   // 0690.
   setLong("mFMD05_0690",
      nsetLong("mFMD05_0680",-getLong("mFMD05_0665") + getLong("mFMD05_0670")
      )
      + getLong("mFMD05_0685"));
   // line695 adds 0690 to 0525, which is the first-column total less 0520. line715 then subtracts
   // 0710, the sum of 0700 and 0705.
   long line695 = setLong("mFMD05_0695",getLong("mFMD05_0525")+getLong("mFMD05_0690"));
   long line715;
   setLong("mFMD05_0710",getLong("mFMD05_0700")+getLong("mFMD05_0705"));
   line715 = setLong("mFMD05_0715",line695 - getLong("mFMD05_0710"));
   // The ratio is line715 over 0525 and is 0 when line715 is not positive, so 30000 over 60000
   // gives 0.5. A zero 0525 with a positive line715 divides a double by zero and yields infinity,
   // which the cap on the next line turns into 1.
   double line11 = (line715 > 0) ? (double)line715/getLong("mFMD05_0525") : 0;
   if(line11 > 1) line11 = 1;
   // A ratio that would round to 10000 prints as "1.000". Otherwise 0.0423 becomes 10423 after the
   // offset and prints as ".0423".
   if(line11*10000+0.5 >= 10000) setString("sFMD05_0320F6L5","1.000");
   else{
     // the added 10000 keeps leading zeros; its first digit is dropped below
     String padded = ""+(long)(line11*10000+10000+0.5);
     setString("sFMD05_0320F6L5", "." +padded.substring(1));
   }
   long line720,line725,line730,line735,line740;
   line720 = line725 = line730 = line735 = line740 = 0;
   long line745;
   long line750;
   setBoolean("rbFMD05_0320F9CN",false);
   setBoolean("rbFMD05_0320F9CS",false);
   setBoolean("rbFMD05_0320F9CI",false);
   long line760,line765,line770,line775,line805,line825;
   long line795,line790c;
   long line800a;

    // The threshold adds three parts: 1400 when 0300F76 is set, 1100 or 1400 by status when the
    // spouse box 0300F74 is set, and a status base of 9350, 18700, 3650, 12000 or 15050 for C1 to
    // C5, with 0 for C6. For example, C2 with the spouse box and no 0300F76 gives 20100, and a
    // line695 less 0505 below that selects box F5CN.
    if(line695 - getLong("mFMD05_0505")
        < ((B("rbFMD05_0300F76")?1400:0)
        +(B("rbFMD05_0300F74")?(B("rbFMD05_0370C1")?1100:B("rbFMD05_0370C2")?1400:B("rbFMD05_0370C4")?1400:B("rbFMD05_0370C5")?1100:0):0)
        +(B("rbFMD05_0370C1")?9350:B("rbFMD05_0370C2")?18700:B("rbFMD05_0370C3")?3650:B("rbFMD05_0370C4")?12000:B("rbFMD05_0370C5")?15050:0))){
      setBoolean("rbFMD05_0320F5CN",true);
      setBoolean("rbFMD05_0320F5CS",false);
      setBoolean("rbFMD05_0320F5CI",false);
    }
   else if(B("rbFMD05_0320F5CN")
         || B("rbFMD05_0320F5CS")
         || B("rbFMD05_0320F5CI"));
   else{

      // This runs only when the threshold is met and none of the three boxes is already set; an
      // existing choice is kept.
      setBoolean("rbFMD05_0320F5CS",!B("rbFSCHA"));
      setBoolean("rbFMD05_0320F5CI",B("rbFSCHA"));
   }
   // In the F5CN case the deduction lines are zero, and line745 is line715 unchanged.
   if(B("rbFMD05_0320F5CN")){

      setBoolean("rbFMD05_0320F5CS",false);
      setBoolean("rbFMD05_0320F5CI",false);
      setLong("mFMD05_0720",line720);
      setLong("mFMD05_0725",line725);
      setLong("mFMD05_0730",line730);
      setLong("mFMD05_0735",line735);
      line740 = setLong("mFMD05_0740",line740);
      line745 = setLong("mFMD05_0745",line715);
      line750 = setLong("mFMD05_0750",getLong("mFMD05_0430"));
   }
   else{
      // The fixed deduction is 15 percent of line715, held between limits. For C1, C3 and C6,
      // below 10000 gives 1500, 13333 or more gives 2000, and 12000 gives 1800. Other statuses use
      // limits of 3000 and 4000 with cut points of 20000 and 26667, so 24000 gives 3600.
      if(B("rbFMD05_0370C1")
         || B("rbFMD05_0370C3")
         || B("rbFMD05_0370C6"))
         line720 = (long)(line715<10000?1500.0:line715>=13333?2000.0:0.15*line715);
      else
         line720 = (long)(line715<20000?3000.0:line715>=26667?4000.0:0.15*line715);
      if(B("rbFSCHA")){
         line725 = getLong("mFSCHA_0520");
         line730 = (B("rbFSCHA_0092")
                  ?getLong("mFSCHA_0090"):0);
         // When rbFSCHA_0510 is set, line730 is replaced by mFSCHA_0090 scaled by a share. The
         // share is mFSCHA_0520 minus the total of 0080, 0203 and 0390, divided by the total of
         // seven fields. It is computed in double and truncated.
         if(B("rbFSCHA_0510")){
            line730 = +(long)(
                           (double)(getLong("mFSCHA_0520")- getLongTotal("mFSCHA_","0080,0203,0390"))
                           /getLongTotal("mFSCHA_","0150,0160,0195,0203,0380,0465,0495")
                           *(
                           B("rbFSCHA_0092")
                           ?getLong("mFSCHA_0090"):0));
            }
         line735 = line725 - line730;
         // The larger of the fixed amount and the net itemized amount is kept, and the other lines
         // are zeroed. The fixed path truncates the prorated value, while the itemized path rounds
         // by adding 0.5.
         if(line720>line735){
            line725 = line730 = line735 = 0;
            line740 = (long)(line720 * line11);
        }else{
           line740 = (long)(0.5+line735*line11);
           line720 = 0;
        }
      }else{
         line740 = (long)(0.5+line11*line720);
      }

      if(line725 == 0l){
         setBoolean("rbFMD05_0320F5CS",true);
         setBoolean("rbFMD05_0320F5CI",false);
         setBoolean("rbFMD05_0320F5CN",false);
      }
      else{
         setBoolean("rbFMD05_0320F5CS",false);
         setBoolean("rbFMD05_0320F5CI",true);
         setBoolean("rbFMD05_0320F5CN",false);
      }
      setLong("mFMD05_0720",line720);
      setLong("mFMD05_0725",line725);
      setLong("mFMD05_0730",line730);
      setLong("mFMD05_0735",line735);
      line740 = setLong("mFMD05_0740",line740);
      line745 = setLong("mFMD05_0745",line715-line740);
      line750 = setLong("mFMD05_0750",getLong("mFMD05_0430"));
   }
   // The ratio is rounded to four places and parsed back from the stored string, so line755,
   // line780, line785 and line840 all use the printed ratio. For example, 0.42376 is stored as
   // ".4238" and read back as 0.4238, through float precision.
   if(line11*10000+0.5 >= 10000) line11 = 1;
   if(line11==1)
      setString("sFMD05_0320F11L5","1.000");
   else{
      String padded = ""+(long)(10000+line11*10000+0.5);
      line11 = Float.valueOf(setString("sFMD05_0320F11L5","."+padded.substring(1)).trim()).doubleValue();
   }
   // 0755 is line750 prorated by the ratio, and line760 is what remains of line745 after
   // subtracting it.
   line760 = nsetLong("mFMD05_0760",line745 - setLong("mFMD05_0755",line750*line11));
   // c505nr runs only for a return that is not F5CN and has a positive line760. Its results,
   // mFMDNR_0260 and 0270, are read after CallSub returns.
   if(B("rbFMD05_0320F5CN")
      || line760<=0){
      line765 = setLong("mFMD05_0765",0);
      line770 = setLong("mFMD05_0770",0);
      setBoolean("rbFMD505NR",false);
      setBoolean("PMDNR",false);
   }
   else{
      CallSub(new c505nr());
      line765 = setLong("mFMD05_0765",getLong("mFMDNR_0260"));
      line770 = setLong("mFMD05_0770",getLong("mFMDNR_0270"));
   }
   line775 = setLong("mFMD05_0775",line765+line770);
   // Long division by 2 truncates, so 1181 halves to 590 before the ratio is applied.
   long line780 = setLong("mFMD05_0780",(getLong("mF1040_1180")/2)*line11);
   long line785 = 0;
   long line785_eic = 0;
   // The earned income step is skipped when line775 does not exceed line780, or for status C6.
   if(line775<=line780 || B("rbFMD05_0370C6"));
   else{
      long eic = getLong("mF1040_0355");
      // x is 0 without a federal count, and otherwise 7090 plus 3740 per unit of mF1040_0355. When
      // x exceeds the larger of line695 and mF1040_EI, 5 percent of mF1040_EI is rounded. For
      // example, a count of 1 gives 10830, and EI of 8000 with line695 of 9000 gives 400.
      long x = eic==0?0:7090+eic*3740;
      long y = Math.max(line695,getLong("mF1040_EI"));
      if(x>y)
         line785_eic = (long)(0.05 * getLong("mF1040_EI")+0.5);
   }
   // The amount is prorated by the ratio and truncated; it stays 0 when the step above was
   // skipped.
   line785 = (long)(line785_eic * line11);
   line785 = setLong("mFMD05_0785",line785);
   // Each credit calculation runs only when its flag is set; otherwise the matching P flag is
   // cleared. 0790 is read after the c502cr step, and 0795 takes mFMD50_1430 only when PMD50 is
   // true after the c500cr step.
   if(B("rbFMD502CR"))
      CallSub(new c502cr());
   else
      setBoolean("PMDCR",false);
   line790c = getLong("mFMD05_0790");
   if(B("rbFMD500CR"))
      CallSub(new c500cr());
   else
      setBoolean("PMD50",false);
   line795 = setLong("mFMD05_0795",B("PMD50")?getLong("mFMD50_1430"):0);
   // line800a totals the four credits. line805 is the tax left after them, and line825 adds 0810,
   // 0815 and 0820 to it.
   line800a = setLong("mFMD05_0800",line780 + line785 + line790c + line795);
   line805 = nsetLong("mFMD05_0805",line775-line800a);
   line825 = setLong("mFMD05_0825",line805 + getLong("mFMD05_0810") + getLong("mFMD05_0815")
      + getLong("mFMD05_0820"));
   long line830b = 0;
   i = 0;
   // Sums mFMD9G_0180 over rows until the first null rFMD9G_0020, then adds the Maryland total
   // from getStateWithholding.
   while(!isNull("rFMD9G_0020_"+i)){
      line830b += getLong("mFMD9G_0180_"+i);
      i++;
   }
   long line830 = setLong("mFMD05_0830",getStateWithholding("MD")
         + line830b);
   long line835 = getLong("mFMD05_0835");
   // 0840 gets a quarter of mF1040_1180, prorated by the ratio and less line775, only when line780
   // is at least line775; otherwise it is 0.
   long line840 = nsetLong("mFMD05_0840",
         line780>=line775?((getLong("mF1040_1180")*0.25)*line11)-line775:0);
   long line855 = setLong("mFMD05_0855",line830+line835 + line840
   + getLong("mFMD05_0845")+ getLong("mFMD05_0850"));
   // 0860 is the tax less payments and 0865 is payments less tax; 0875 then subtracts 0870 from
   // 0865.
   long line860 = nsetLong("mFMD05_0860",line825-line855);
   long line865 = nsetLong("mFMD05_0865",line855-line825);
   long line870 = getLong("mFMD05_0870");
   long line875 = nsetLong("mFMD05_0875",line865-line870);
   // c502up supplies 0880. Without rbFMD502UP the field is set to 0, so line895 reads 0 there.
   if(B("rbFMD502UP")){
      CallSub(new c502up());
   }else{
      setLong("mFMD05_0880",0);
      setBoolean("PMD502UP",false);
   }
   // 0890 is 0880 plus 0885, and line895 adds it to 0860. When rbFSTATE_DPAY is set, line895 is
   // copied to mFSTATE_DAMT.
   long line895 = setLong("mFMD05_0895",line860 + setLong("mFMD05_0890",getLong("mFMD05_0880") + getLong("mFMD05_0885")));
   if(B("rbFSTATE_DPAY"))
      setLong("mFSTATE_DAMT",line895);
   // PMD505 is false only when all five lines are zero.
   setBoolean("PMD505",!(line695 == 0
                     && line715 == 0
                     && line895 == 0
                     && line870 == 0
                     && line875 == 0 ));
   // Reports six of the computed lines as summary messages.
   addMsg("21. Total federal adjusted gross income and Maryland adjustments",line695);
   addMsg("25. Maryland adjusted gross income",line715);
   addMsg("26. Deduction amount",line740);
   addMsg("51. Amount to be applied to 2011 Estimated tax",line870);
   addMsg("52. Amount to be refunded to you",line875);
   addMsg("54. Total amount due",line895);
   }
}
