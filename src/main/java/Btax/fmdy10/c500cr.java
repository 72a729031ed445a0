package Btax.fmdy10;

import Btax.base.calc;

public class c500cr extends calc
{

   public void docalc()
   {
      
      // The flag makes this reset run once; after it is true, values typed into 1000 to 1998
      // survive later recalculations.
      if (!B("rbFMD50_2010")) 
      {
         
         // The loop stops at 1998, and every i has four digits, so the keys match the mFMD50_NNNN
         // form used below.
         for (int i = 1000; i < 1999; i++) 
         {
            setString("mFMD50_" + i , "");
         }
      
         setBoolean("rbFMD50_2010", true);
            
      }
    
      addTitle("Form 500CR");
      
      setString("sFMD50_0020L50", getString("rF1040_9000") + " " + getString("rF1040_9020"));
      setString("ssnFMD50_0030", getString("ssnF1040_0010"));
      setBoolean("rbFMD500CR", true);      

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      //page 1
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////


      //part 1
 
      long l0110 = getLong("mFMD50_0110");
      long l0120 = getLong("mFMD50_0120");
      long l0130 = getLong("mFMD50_0130");
      long l0140 = setLong("mFMD50_0140",l0110+l0120+l0130);

      long l0160 = getLong("mFMD50_0160");
      long l0200 = getLong("mFMD50_0200");
      long l0210 = getLong("mFMD50_0210");
      long l0220 = getLong("mFMD50_0220");

      long l0230 = setLong("mFMD50_0230",l0200+l0210+l0220);
      long l0250 = getLong("mFMD50_0250");
      long l0260 = setLong("mFMD50_0260",l0140+l0160+l0230+l0250);


      //part 2

      long l0300 = getLong("mFMD50_0300");
      long l0310 = getLong("mFMD50_0310");
      long l0320 = getLong("mFMD50_0320");
      long l0330 = setLong("mFMD50_0330",l0300+l0310+l0320);
      long l0360 = getLong("mFMD50_0360");
      long l0370 = getLong("mFMD50_0370");
      long l0380 = setLong("mFMD50_0380",l0360+l0370);
      long l0390 = setLong("mFMD50_0390",l0330+l0380);

      //part 3

      long l0430 = getLong("mFMD50_0430");
      long l0440 = getLong("mFMD50_0440");
      long l0450 = setLong("mFMD50_0450",l0430+l0440);
      long l0460 = getLong("mFMD50_0460");
      long l0470 = getLong("mFMD50_0470");
      long l0480 = setLong("mFMD50_0480",l0460+l0470);
      long l0490 = setLong("mFMD50_0490",l0450+l0480);

      //part 4

      long l0500 = getLong("mFMD50_0500");
      // Count times 1000, limited by the amount on 0520: 3 units give 3000, and a 0520 of 2500
      // then yields 2500.
      long l0510 = setLong("mFMD50_0510",l0500 * 1000);
      long l0520 = getLong("mFMD50_0520");
      long l0530 = setLong("mFMD50_0530",Math.min(l0510,l0520));

      long l0540 = getLong("mFMD50_0540");
      long l0550 = setLong("mFMD50_0550",l0540 * 1500);
      long l0560 = getLong("mFMD50_0560");
      long l0570 = setLong("mFMD50_0570",Math.min(l0550,l0560));

      long l0580 = setLong("mFMD50_0580",l0530+l0570);
      // The combined amount is capped at 1,000,000 before half of it is taken on 0600.
      long l0590 = setLong("mFMD50_0590",Math.min(l0580,1000000));
      long l0600 = setLong("mFMD50_0600",l0590 * .5);
      long l0610 = getLong("mFMD50_0610");
      long l0620 = setLong("mFMD50_0620",l0600+l0610);


      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      //page 2
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////


      //part 5

      long l0630 = getLong("mFMD50_0630");
      long l0640 = setLong("mFMD50_0640",l0630 * .5);
      // Half of 0630, capped at 250,000.
      long l0650 = setLong("mFMD50_0650",Math.min(l0640,250000));


      //part 6

      long l0660 = getLong("mFMD50_0660");
      long l0670 = getLong("mFMD50_0670");
      long l0680 = setLong("mFMD50_0680",l0660+l0670);

      //part 7

      long l0710 = getLong("mFMD50_0710");
      long l0720 = getLong("mFMD50_0720");
      long l0730 = setLong("mFMD50_0730",l0710+l0720);

      //part 8
 
      long l0740 = getLong("mFMD50_0740");
      long l0741 = setLong("mFMD50_0741",l0740 * 1500);
      long l0742 = getLong("mFMD50_0742");
      long l0743 = setLong("mFMD50_0743",Math.min(l0741,l0742));


      //part 9

      long l0750 = getLong("mFMD50_0750");
      long l0760 = getLong("mFMD50_0760");
      long l0770 = setLong("mFMD50_0770",l0760 * 100);
      // Takes the smaller of 0750 and 100 per unit, then allows at most 5000. For example, 40
      // units give 4000, and a 0750 of 4500 leaves 4000.
      long l0780 = setLong("mFMD50_0780",Math.min(l0750,l0770));
      long l0790 = setLong("mFMD50_0790",Math.min(l0780,5000));

      //part 10

      long l0820 = getLong("mFMD50_0820");

      //part 11

      long l0830 = getLong("mFMD50_0830");
      long l0840 = getLong("mFMD50_0840");
      long l0850 = setLong("mFMD50_0850",l0830+l0840);

      //part 12

      long l0860 = getLong("mFMD50_0860");
      long l0861 = setLong("mFMD50_0861",l0860 * .5);

      long l0863 = 250000;
      
      if ( B("rbF1040") || B("rbF1040A") || B("rbF1040EZ") )
         l0863 = 250000;
         
      // The 250,000 cap is written to 0863 so the form shows it, then it limits half of 0860 on
      // 0865.
      l0863 = setLong("mFMD50_0863",l0863);

      long l0865 = setLong("mFMD50_0865",Math.min(l0861,l0863));
      long l0867 = getLong("mFMD50_0867");
      long l0869 = setLong("mFMD50_0869",l0865-l0867);


      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      //page 3
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////


      //part 13

      long l0890 = getLong("mFMD50_0890");
      long l0900 = setLong("mFMD50_0900",l0890 * .5F);
      long l0910 = getLong("mFMD50_0910");
      long l0920 = getLong("mFMD50_0920");
      long l0930 = setLong("mFMD50_0930",l0920 * 50);
      // Half of 0890, limited by 50 per unit counted on 0920.
      long l0940 = setLong("mFMD50_0940",Math.min(l0900,l0930));


      //part 14

      long l1021 = getLong("mFMD50_1021");
      long l1022 = setLong("mFMD50_1022",l1021 * .0085);
      long l1023 = getLong("mFMD50_1023");
      long l1024 = setLong("mFMD50_1024",l1023 * .005);
      long l1025 = setLong("mFMD50_1025",l1022+l1024);
      long l1026 = getLong("mFMD50_1026");
      long l1027 = setLong("mFMD50_1027",Math.min(l1025,l1026));

      //part 15

      long l1030 = getLong("mFMD50_1030");
      long l1040 = setLong("mFMD50_1040",l1030 * 3);

      //part 16

      long l1050 = getLong("mFMD50_1050");
      long l1051 = getLong("mFMD50_1051");
      long l1055 = getLong("mFMD50_1055");
      long l1056 = getLong("mFMD50_1056");
      long l1060 = nsetLong("mFMD50_1060",l1050-l1055);
      long l1061 = nsetLong("mFMD50_1061",l1051-l1056);

      //part 17

      long l1065 = getLong("mFMD50_1065");
      long l1066 = getLong("mFMD50_1066");
      long l1070 = getLong("mFMD50_1070");
      long l1071 = getLong("mFMD50_1071");
      long l1075 = getLong("mFMD50_1075");
      long l1076 = getLong("mFMD50_1076");
      long l1080 = getLong("mFMD50_1080");
      long l1081 = getLong("mFMD50_1081");
      long l1085 = nsetLong("mFMD50_1085",l1075-l1080);
      long l1086 = nsetLong("mFMD50_1086",l1076-l1081);

      //part 18

      long l1090 = getLong("mFMD50_1090");
      long l1091 = getLong("mFMD50_1091");
      // Part 18 works in two columns, suffixes 0 and 1, capped at 5,000,000 on 1095/1096 and at
      // 500,000 on 1105/1106. Counts on 1065/1066 allow 10,000 each on 1110/1111.
      long l1095 = setLong("mFMD50_1095",Math.min(l1090,5000000));
      long l1096 = setLong("mFMD50_1096",Math.min(l1091,5000000));
      long l1100 = getLong("mFMD50_1100");
      long l1101 = getLong("mFMD50_1101");
      long l1105 = nsetLong("mFMD50_1105",Math.min(l1100,500000));
      long l1106 = nsetLong("mFMD50_1106",Math.min(l1101,500000));
      long l1110 = setLong("mFMD50_1110",l1065 * 10000);
      long l1111 = setLong("mFMD50_1111",l1066 * 10000);
      long l1120 = getLong("mFMD50_1120");
      long l1130 = nsetLong("mFMD50_1130",l1095+l1096-l1120);
      long l1140 = getLong("mFMD50_1140");
      long l1150 = setLong("mFMD50_1150",Math.min(l1130,l1140));
      long l1160 = getLong("mFMD50_1160");
      long l1170 = nsetLong("mFMD50_1170",l1105+l1106-l1160);

      long l1180 = setLong("mFMD50_1180",Math.min(l1110+l1111,l1170));
      long l1190 = nsetLong("mFMD50_1190",l1075+l1076-l1150);
      long l1200 = setLong("mFMD50_1200",Math.min(l1180,l1190));
      long l1210 = nsetLong("mFMD50_1210",l1130-l1150);
      long l1220 = setLong("mFMD50_1220",l1085+l1086);

      long l1230 = nsetLong("mFMD50_1230",l1200-l1150);
      long l1240 = setLong("mFMD50_1240",Math.min(l1220,l1230));

      long l1250 = nsetLong("mFMD50_1250",l1210-l1240);
      long l1260 = setLong("mFMD50_1260",l1070+l1071);
      long l1270 = nsetLong("mFMD50_1270",Math.min(l1250,l1260-l1150-l1240));

      long l1280 = nsetLong("mFMD50_1280",l1180-l1200);
      long l1290 = setLong("mFMD50_1290",l1070+l1071);
      long l1300 = setLong("mFMD50_1300",Math.min(l1280,l1290));

      long l1310 = setLong("mFMD50_1310",l1150+l1240);
      long l1320 = setLong("mFMD50_1320",l1200);
      long l1330 = setLong("mFMD50_1330",l1310+l1320);
 
      long l1340 = setLong("mFMD50_1340",l1270);
      long l1350 = setLong("mFMD50_1350",l1300);
      long l1360 = setLong("mFMD50_1360",l1340+l1350);

      long l1370 = getLong("mFMD50_1370");

      long l1380 = getLong("mFMD50_1380");

      long l1390 = getLong("mFMD50_1390");


      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      //page 4
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////


      //part 19

      long l1400 = setLong("mFMD50_1400",250000);
      long l1410 = getLong("mFMD50_1410");
      long l1420 = nsetLong("mFMD50_1420",l1400-l1410);

      long l1430 = getLong("mFMD50_1430");
      long l1440 = getLong("mFMD50_1440");
      long l1450 = getLong("mFMD50_1450");
      long l1460 = nsetLong("mFMD50_1460",l1450 * 416.67);
      long l1470 = setLong("mFMD50_1470",Math.min(l1420,Math.min(l1430,l1460)));


      //part 20

      long l1480 = setLong("mFMD50_1480",l0260);
      long l1490 = setLong("mFMD50_1490",l0390);
      long l1500 = setLong("mFMD50_1500",l0490);
      long l1510 = setLong("mFMD50_1510",l0620);
      long l1520 = setLong("mFMD50_1520",l0650);
      long l1530 = setLong("mFMD50_1530",l0680);
      long l1540 = setLong("mFMD50_1540",l0730);
      long l1550 = setLong("mFMD50_1550",l0743);
      long l1560 = setLong("mFMD50_1560",l0790);
      long l1570 = setLong("mFMD50_1570",l0820);
      long l1580 = setLong("mFMD50_1580",l0850);
      long l1590 = setLong("mFMD50_1590",l0940);
      long l1600 = setLong("mFMD50_1600",l1040);
      long l1610 = setLong("mFMD50_1610",l1330);

      long l1620 = setLong("mFMD50_1620",l1370);
      long l1630 = setLong("mFMD50_1630",l1380);
      long l1640 = setLong("mFMD50_1640",l1390);

      long l1650 = setLong("mFMD50_1650",l1480+l1490+l1500+l1510+l1520+l1530+l1540+l1550+l1560+l1570+l1580+l1590+l1600+l1610+l1620+l1630+l1640);
      long l1660 = getLong("mFMD50_1660");
      long l1670 = setLong("mFMD50_1670",l1650+l1660);
      long l1680 = getLong("mFMD50_1680");
      long l1690 = setLong("mFMD50_1690",l1670-l1680);

      long l1700 = getLong("mFMD50_1700");
      // When PMDC5 is set and 1690 is positive, the value from mFMDC5_0780 replaces the entry on
      // 1700.
      if ( B("PMDC5") && l1690 > 0)
      {
         l1700 = setLong("mFMD50_1700", getLong("mFMDC5_0780"));
      }
      
      long l1710 = setLong("mFMD50_1710",Math.min(l1690,l1700));
      long l1720 = 0;
      long l1730 = 0;
      long l1740 = 0;
      long l1750 = 0;
      long l1760 = 0;
      long l1770 = getLong("mFMD50_1770");
      long l1780 = 0;

      // When 1690 is below 1700, the carryover lines are all zero. Otherwise 1730 collects 1570,
      // 1590, 1600 and 1610 and is taken from both 1700 and 1690. For example, 1690=10000,
      // 1700=6000 and 1730=3000 give 1740=3000, 1750=7000 and 1760=4000, and 1770 is then
      // subtracted on 1780.
      if ( l1690 < l1700 )
      {
         l1720 = setLong("mFMD50_1720",0);
         l1730 = setLong("mFMD50_1730",0);
         l1740 = nsetLong("mFMD50_1740",0);
         l1750 = nsetLong("mFMD50_1750",0);
         l1760 = nsetLong("mFMD50_1760",0);
         l1770 = getLong("mFMD50_1770");
         l1780 = nsetLong("mFMD50_1780",0);
      }
      else
      {
         l1720 = setLong("mFMD50_1720",l1700);
         l1730 = setLong("mFMD50_1730",l1570+l1590+l1600+l1610);
         l1740 = nsetLong("mFMD50_1740",l1720-l1730);
         l1750 = nsetLong("mFMD50_1750",l1690-l1730);
         l1760 = nsetLong("mFMD50_1760",l1750-l1740);
         l1770 = getLong("mFMD50_1770");
         l1780 = nsetLong("mFMD50_1780",l1760-l1770);
      }

      long l1790 = setLong("mFMD50_1790",l1360);
      long l1800 = setLong("mFMD50_1800",l0869);
      long l1810 = setLong("mFMD50_1810",l1027);
      long l1820 = setLong("mFMD50_1820",l1470);
      long l1830 = setLong("mFMD50_1830",l1790+l1800+l1810+l1820);

      setBoolean("PMD50", l1710 > 0 || l1780 > 0 || l1830 > 0);

   }

   
}
