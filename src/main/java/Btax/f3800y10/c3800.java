/*
 * Computes a combined credit total for the form titled "Form 3800" and writes it back to the
 * return that is being prepared. docalc first counts which credit forms are attached. If there are
 * none, it clears the 3800 flags; otherwise it copies each form's credit amount into an "mF3800_"
 * field, sums them, applies a chain of limits based on tax amounts, and produces the allowed
 * credit. The result then goes to a 1040, 1041 or 1120 field, chosen by which return flag is set.
 * Checks for missing forms run at the end on every call, including when no forms are attached.
 */
package Btax.f3800y10;

import Btax.base.calc;

/**
 * B, getLong, setLong, nsetLong, nErrGetLong, addError and the other helpers called without a
 * qualifier are inherited, since this class declares none of them.
 */
public class c3800 extends calc {

  public void docalc() {
     // One-time setup: the first call deletes row 0 of the "F3800" table and sets rbF3800_2010, so
     // later calls skip this block.
     if (!B("rbF3800_2010")) {
        tr.DeleteRow("F3800", 0);
        setBoolean("rbF3800_2010", true);
     }
     boolean K1 = B("rbF1041");
     int creditForms = 0;
           long total = 0;
           addTitle("Form 3800");
           // creditForms counts attached credit forms. Only whether it is zero matters.
           if  (B("P3468")) creditForms += 1;
           if  (B("P5884")) creditForms += 1;
           if  (B("P8861")) creditForms += 1;
           if  (B("P6765")) creditForms += 1;
           if  (B("P8586")) creditForms += 1;
           if  (B("P8826")) creditForms += 1;
           if  (B("P8835")) creditForms += 1;
           if  (B("P8845")) creditForms += 1;
           if  (B("P8846")) creditForms += 1;
           if  (B("P8820")) creditForms += 1;
           if  (B("P8874")) creditForms += 1;
           if  (B("P8881")) creditForms += 1;
           if  (B("P8882")) creditForms += 1;
           if  (B("P8900")) creditForms += 1;
           if  (B("P8864")) creditForms += 1;
           if  (B("P8896")) creditForms += 1;
           if  (B("P8906")) creditForms += 1;
           if  (B("P8907")) creditForms += 1;
           if  (B("P8908")) creditForms += 1;
           if  (B("P8909")) creditForms += 1;
           if  (B("P8910")) creditForms += 1;
           if  (B("P8911")) creditForms += 1;
           if  (B("P8841")) creditForms += 1;
           if  (B("P8847")) creditForms += 1;
           if  (B("P5884A")) creditForms += 1;
           // With no forms counted, the whole calculation is skipped and total stays 0, so the
           // return field written below is set to 0.
           if(creditForms==0) {
           setBoolean("rbF1040_1000",false);
           setBoolean("rbF1040_1006",false);
           setBoolean("P3800",false);
         } else {
           long l020 = getLong("mF3468_0135");
           long l040 = K1 ? getLong("mF8861_0100") : getLong("mF8861_0080");
           long l060 = K1 ? getLong("mF6765_0760") : getLong("mF6765_0740");
           long l070 = K1 ? getLong("mF8586_0150") : getLong("mF8586_0130");
           long l090 = getLong("mF8826_0070");
           long l100 = K1 ? getLong("mF8835_0220") : getLong("mF8835_0200");
           long l110 = K1 ? getLong("mF8845_0090") : getLong("mF8845_0070");
           long l130 = K1 ? getLong("mF8820_0070") : getLong("mF8820_0050");
           long l540 = getLong("mF8874_0360");
           long l550 = getLong("mF8881_0060");
           long l560 = K1 ? getLong("mF8882_0160") : getLong("mF8882_0090");
           long l580 = K1 ? getLong("mF8864_0210") : getLong("mF8864_0120");
           long l590 = getLong("mF8896_0210");
           long l600 = getLong("mF8906_0050");
           long l610 = K1 ? getLong("mF8907_0640") : getLong("mF8907_0620");
           long l620 = getLong("mF8908_0070");
           long l630 = getLong("mF8909_9001");
           long l640 = getLong("mF8910_0310");
           long l650 = getLong("mF8911_0090");
           long l652 = getLong("mF5884A_9001");
           long l660 = getLong("mF8923_9001");
           long l670 = getLong("mF8931_9001");
           long l680 = getLong("mF8932_9001");
           long l685 = getLong("mF8933_9001");
           long l687 = getLong("mF8936_9001");
           long l690 = getLong("mF8834_0430");
           long l700 = nErrGetLong("mF3800_0700");
           long l720 = nErrGetLong("mF3800_0720");
           // l740 is the sum of every copied line plus l700 and l720. Each nsetLong/setLong call
           // stores its line and returns the value used in the sum.
           long l740 = setLong("mF3800_0740",nsetLong("mF3800_0020",l020) + setLong("mF3800_0040",l040)+ setLong("mF3800_0060",l060)+ nsetLong("mF3800_0070",l070) +
                       nsetLong("mF3800_0090",l090) +nsetLong("mF3800_0100",l100) +nsetLong("mF3800_0110",l110) +nsetLong("mF3800_0130",l130) +
                       nsetLong("mF3800_0540",l540) +nsetLong("mF3800_0550",l550) +nsetLong("mF3800_0560",l560) +nsetLong("mF3800_0580",l580) +
                       nsetLong("mF3800_0590",l590) +nsetLong("mF3800_0600",l600) +nsetLong("mF3800_0610",l610) +nsetLong("mF3800_0620",l620) +
                       nsetLong("mF3800_0630",l630) +nsetLong("mF3800_0640",l640) +nsetLong("mF3800_0650",l650) + nsetLong("mF3800_0652",l652) +
                       nsetLong("mF3800_0660",l660) +nsetLong("mF3800_0670",l670) +nsetLong("mF3800_0680",l680) + nsetLong("mF3800_0685",l685) +
                       nsetLong("mF3800_0687",l687) +nsetLong("mF3800_0690",l690) +
                       l700 + l720);
           
     long l770 = nsetLong("mF3800_0770",Math.min(l740,getLong("mF8582CR_0460")));
     long l790 = setLong("mF3800_0790",getLong("mF8582CR_0460"));
     long l810= getLong("mF3800_0810");
     long l840 = nErrGetLong("mF3800_0840");

     long l850 = setLong("mF3800_0850",nsetLong("mF3800_0780",l740 - l770)+l790+l810+l840) ;

     long l1020 = 0;
     long l1030 = 0;
     long l1140 = 0;
     if(B("rbF1040")) {
    	 l1020 = setLong("mF3800_1020",getLong("mF1040_0915"));
      l1030 = setLong("mF3800_1030",getLong("mF6251_0400"));
      l1140 = setLong("mF3800_1140",getLong("mF6251_0380"));
      } else if(K1) {     
     l1020 = setLong("mF3800_1020",getLong("mF1041_1205")+getLong("mF1041_1210"));
     l1030 = setLong("mF3800_1030",getLong("mF1041_2170"));
     l1140 = setLong("mF3800_1140",getLong("mF1041_2130"));
      } else if(B("rbF1120") || B("rbF1120A")) {
      l1020 = setLong("mF3800_1020",getLong("mF1120_1970"));
      l1030 = setLong("mF3800_1030",getLong("mF4626_0360"));
      l1140 = setLong("mF3800_1140",getLong("mF4626_0340"));   
      }     
     long l1040 = setLong("mF3800_1040",l1020+l1030);

     long l1075 = getLong("mF1116_1200");
     long l1065 = getLong("mF3800_1065");
     long l1060 = setLong("mF3800_1060",getLong("mF1040_0925")+getLong("mF1040_0930")+getLong("mF1040_0935")+getLong("mF1040_0941")+
                                      getLong("mF1040_0955")+getLong("mF1040_0950")+getLong("mF1040_0995")+ l1075+l1065);

     long l1100 = setLong("mF3800_1100",l1060);
     long l1110 = setLong("mF3800_1110",l1040 - l1100);
     long l1120, l1130, l1150, l1160;
     if(l1110 <= 0) {
       l1120 = setLong("mF3800_1120",0);
       l1130 = setLong("mF3800_1130",0);
       l1150 = setLong("mF3800_1150",0);
       l1160 = setLong("mF3800_1160",0);
     } else {
       l1120 = nsetLong("mF3800_1120",l1020 - l1100);
       // Example: l1020=100000 and l1100=20000 give l1120=80000, then
       // l1130=(80000-25000)*0.25=13750. With l1140=10000, l1150=13750, and if l1110=90000,
       // l1160=76250.
       l1130 = nsetLong("mF3800_1130",(l1120 - 250*100)*0.25);
       l1150 = setLong("mF3800_1150",Math.max(l1130,l1140));
       l1160 = nsetLong("mF3800_1160",l1110 - l1150);
     }
     long l1163 = getLong("mF3800_1163");
     long l1167 = setLong("mF3800_1167",l1160 - l1163);
     long l1200 = setLong("mF3800_1200",Math.min(l850,l1167));
     long l1210 = setLong("mF3800_1210",Math.min(l850,l1160));
     long l1220 = setLong("mF3800_1220",l1163==0 ? 0 : l1200-l1210);
     long l1245,l1255,l1265,l1275,l1285,l1295;
     if(B("P8844")) {
     l1245 = setLong("mF3800_1245",l1140*0.75);
     l1255 = setLong("mF3800_1255",Math.max(l1130,l1245));
     l1265 = nsetLong("mF3800_1265",l1110 - l1255);
     l1275 =  setLong("mF3800_1275",l1265-l1210);
     long l1281 = getLong("mF8844_0128");
     l1285 =  setLong("mF3800_1285",l1281==0?getLong("mF8844_0120"):l1281);
     l1295 =  setLong("mF3800_1295",Math.min(l1275,l1285));
     } else {
       l1245 = setLong("mF3800_1245",0);
       l1255 = setLong("mF3800_1255",0);
       l1265 = setLong("mF3800_1265",0);
       l1275 = setLong("mF3800_1275",0);
       l1285 = setLong("mF3800_1285",0);
       l1295 = setLong("mF3800_1295",0);
     }
     long l1305 = nsetLong("mF3800_1305",l1110 - l1130);
     long l1315 = setLong("mF3800_1315",l1210+l1295);
     long l1325 = nsetLong("mF3800_1325",l1305 - l1315);

     // Each of these lines is 0 unless its form flag is set. Several use the first field of the
     // source form and fall back to a second field when the first is 0.
     long l1335 = setLong("mF3800_1335",B("P3468") ? getLong("mF3468_9002") : 0 ) ;
     long l135= getLong("mF5884_0165");
     long l1345 = setLong("mF3800_1345",B("P5884") ? (l135==0 ? getLong("mF5884_0150") : l135): 0 ) ;
     long l1355 = setLong("mF3800_1355",B("P6478") ? 
                        (getLong("mF6478_0180")==0 ? getLong("mF6478_0155") : getLong("mF6478_0180")) : 0 ) ;
     long l1365 = setLong("mF3800_1365",B("P8586") ? 
                         (getLong("mF8586_0370")==0 ? getLong("mF8586_0350") : getLong("mF8586_0370")) : 0 ) ;
     long l1375 = setLong("mF3800_1375",B("P8835") ? 
                         (getLong("mF8835_1280")==0 ? getLong("mF8835_1260") : getLong("mF8835_1280")) : 0 ) ;
     long l1385 = setLong("mF3800_1385",B("P8846") ? getLong("mF8846_0130") : 0 ) ;
     long l1390 = setLong("mF3800_1390",B("P8900") ? getLong("mF8900_9002") : 0 ) ;
     long l1393 = setLong("mF3800_1393",B("P8941") ? getLong("mF8941_0220") : 0 ) ;
     long l130a = l1335+l1345+l1355+l1365+l1375+l1385+l1390+l1393;
     long l1395 = setLong("mF3800_1395",l130a);
     long l1405 = setLong("mF3800_1405",Math.min(l1325,l1395));
     long l1415 = setLong("mF3800_1415",l1315 + l1405);
     // This code only ever sets rbF1040_1000 to true. It is cleared only on the no-forms path
     // above.
     if(B("rbF1040") && l1200 > 0) setBoolean("rbF1040_1000",true);
     total += l1415;
     setBoolean("P3800", l1415>0 || l740>0);
   }
   // The 1040 branch also clears rbF1040_1006 and empties chF1040_1010 unless the user has
   // overridden it.
   if(B("rbF1040")) {
     setLong("mF1040_1015A",total);
     setBoolean("rbF1040_1006",false);
     if (!isOverride("chF1040_1010"))  setString("chF1040_1010","");
   } else if(K1) {
     setLong("mF1041_1290A",total); 
   } else if(B("rbF1120") || B("rbF1120A")) {
     setLong("mF1120_2200",total); 
   }

   // Each check flags a positive 3800 line whose form flag is not set. The checks for 0560, 0540
   // and 0070 are also skipped when the matching EIN field is filled in.
   if (nErrGetLong("mF3800_0020") > 0 && !B("P3468")) addError("Form 3468 is required","mF3800_0020");
   if (nErrGetLong("mF3800_0030") > 0 && !B("P5884")) addError("Form 5884 is required","mF3800_0030");
   if (nErrGetLong("mF3800_0040") > 0 && !B("P8861")) addError("Form 8861 is required","mF3800_0040");
   if (nErrGetLong("mF3800_1393") > 0 && !B("P8941")) addError("Form 8941 is required","mF3800_1393");
   if (nErrGetLong("mF3800_0580") > 0 && !B("P8864")) addError("Form 8864 is required","mF3800_0580");
   if (nErrGetLong("mF3800_0560") > 0 && isNull("einF3800_0555") && !B("P8882")) addError("Form 8882 is required","mF3800_0560");
   if (nErrGetLong("mF3800_0540") > 0 && isNull("einF3800_0535") && !B("P8874")) addError("Form 8874 is required","mF3800_0540");
   if (nErrGetLong("mF3800_0060") > 0 && !B("P6765")) addError("Form 6765 is required","mF3800_0060");
   if (nErrGetLong("mF3800_0070") > 0 && isNull("einF3800_0065") && !B("P8586")) addError("Form 8586 is required","mF3800_0070");
   if (nErrGetLong("mF3800_0090") > 0 && !B("P8826")) addError("Form 8826 is required","mF3800_0090");
   if (nErrGetLong("mF3800_0100") > 0 && !B("P8835")) addError("Form 8835 is required","mF3800_0100");
   if (nErrGetLong("mF3800_0110") > 0 && !B("P8845")) addError("Form 8845 is required","mF3800_0110");
   if (nErrGetLong("mF3800_0120") > 0 && !B("P8846")) addError("Form 8846 is required","mF3800_0120");
   if (nErrGetLong("mF3800_0130") > 0 && !B("P8820")) addError("Form 8820 is required","mF3800_0130");
   if (nErrGetLong("mF3800_0140") > 0 && !B("P8847")) addError("Form 8847 is required","mF3800_0140");
   if (getLong("mF3800_0670") > 2000000) addError("Must be <2000000","mF3800_0670");
   if (getLong("mF3800_0180") > 0 && getLong("mF3800_0180") > getLong("mF3800_0170")) addError("Must be < Line 2","mF3800_0180");
   if (getLong("mF3800_0190") < 0) addError("Must be > 0","mF3800_0190");
   // Setting rbF3800_0800 suppresses the 8582-CR requirement.
   if (getLong("mF3800_0790") > 0 && !B("rbF3800_0800") && !B("P8582CR")) addError("Form 8582-CR is required","mF3800_0790");
   if ((B("rbF1040") || B("rbF1041")) && getLong("mF3800_0850") > 0 && getLong("mF3800_1110") > 0 && !B("P6251")) addError("Form 6251 is required","mF3800_1110");

   // The results of these calls are discarded, so these lines matter only for whatever nErrGetLong
   // does besides returning a value.
   nErrGetLong("mF3800_0540");
   nErrGetLong("mF3800_0550");
   nErrGetLong("mF3800_0560");
   nErrGetLong("mF3800_0580");
   nErrGetLong("mF3800_0590");
   nErrGetLong("mF3800_0600");
   nErrGetLong("mF3800_0610");
   nErrGetLong("mF3800_0620");
   nErrGetLong("mF3800_0630");
   nErrGetLong("mF3800_0640");
   nErrGetLong("mF3800_0650");
   nErrGetLong("mF3800_0652");
   nErrGetLong("mF3800_0670");
   nErrGetLong("mF3800_0680");
   nErrGetLong("mF3800_0685");
   nErrGetLong("mF3800_0687");
   nErrGetLong("mF3800_0690");
   nErrGetLong("mF3800_0770");
   nErrGetLong("mF3800_0790");
   nErrGetLong("mF3800_0810");
   nErrGetLong("mF3800_1335");
   nErrGetLong("mF3800_1345");
   nErrGetLong("mF3800_1355");
   nErrGetLong("mF3800_1365");
   nErrGetLong("mF3800_1375");
   nErrGetLong("mF3800_1385");
   nErrGetLong("mF3800_1390");
   nErrGetLong("mF3800_1393");
  } 

/**
 * Left-pads i with zeros and keeps the last four characters. For example, 7 becomes "00007" and
 * then "0007", while 12345 becomes "2345". The padded string always has at least five characters,
 * so the substring index is never negative.
 */
public String fix4(int i)
{
   String ts = "0000" + i;
   return ts.substring(ts.length()-4);
}

}
