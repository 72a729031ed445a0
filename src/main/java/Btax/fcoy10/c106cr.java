package Btax.fcoy10;

import Btax.base.calc;

public class c106cr extends calc
{
 /**
  * Reads the CR entries and derives lines 1050, 1070, 1100, 1110 and 1210 to 1240; the other lines
  * are only read.
  */
 public void docalc()
 {
   addTitle("Colorado Form 106 CR");
   setBoolean("rbFCO106CR",true);
   setBoolean("PCO6R",true);

   long line1010, line1020, line1030, line1040, line1050, line1060, line1070, line1080,
        line1090, line1100, line1110, line1120, line1130, line1140, line1150, line1160,
        line1170, line1180, line1190, line1200, line1210, line1220,
        line1230, line1240, line1250, line1260, line1270, line1280, line1290, line1300, line1310,
        line1320, line1330, line1340, line1350, line1360, line1370, line1380, line1390, line1400,
        line1410 ;

   line1010 = getLong("mFCO6R_1010");
   line1020 = getLong("mFCO6R_1020");
   line1030 = getLong("mFCO6R_1030");
   line1040 = getLong("mFCO6R_1040");
   // 1% of line 1040, e.g. 20000 gives 200.
   line1050 = setLong("mFCO6R_1050",0.01*line1040);
   line1060 = getLong("mFCO6R_1060");
   line1070 =  setLong("mFCO6R_1070",0.03*line1060);
   line1080 = getLong("mFCO6R_1080");
   line1090 = getLong("mFCO6R_1090");
   line1100 = setLong("mFCO6R_1100",line1080-line1090);
   // 500 per unit of line 1100, e.g. 3 gives 1500.
   line1110 = setLong("mFCO6R_1110",line1100*500);
   line1120 = getLong("mFCO6R_1120");
   line1130 = getLong("mFCO6R_1130");
   line1140 = getLong("mFCO6R_1140");
   line1150 = getLong("mFCO6R_1150");
   line1160 = getLong("mFCO6R_1160");
   line1170 = getLong("mFCO6R_1170");
   line1180 = getLong("mFCO6R_1180");
   line1190 = getLong("mFCO6R_1190");
   line1200 = getLong("mFCO6R_1200");
   line1210 = setLong("mFCO6R_1210",line1190+line1200);
   // E.g. 1190 = 6000 and 1200 = 4000 give 1210 = 10000 and 1220 = 5000. Less 1180 = 1000, that
   // gives 1230 = 4000 and line 1240 = 120.
   line1220 = setLong("mFCO6R_1220",line1210 * 0.5);
   line1230 = setLong("mFCO6R_1230",line1220 - line1180);
   line1240 = setLong("mFCO6R_1240",0.03 * line1230);
   line1250 = getLong("mFCO6R_1250");
   line1260 = getLong("mFCO6R_1260");
   line1270 = getLong("mFCO6R_1270");
   line1280 = getLong("mFCO6R_1280");
   line1290 = getLong("mFCO6R_1290");
   line1300 = getLong("mFCO6R_1300");
   line1310 = getLong("mFCO6R_1310");
   line1320 = getLong("mFCO6R_1320");
   line1330 = getLong("mFCO6R_1330");
   line1340 = getLong("mFCO6R_1340");
   line1350 = getLong("mFCO6R_1350");
   line1360 = getLong("mFCO6R_1360");
   line1370 = getLong("mFCO6R_1370");
   line1380 = getLong("mFCO6R_1380");
   line1390 = getLong("mFCO6R_1390");
   line1400 = getLong("mFCO6R_1400");
   line1410 = getLong("mFCO6R_1410");
 }
}
