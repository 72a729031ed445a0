package Btax.fory10;

import Btax.base.calc;

public class cwfc extends calc {
  public void docalc() {
      // The padded widths 32 + 16 + 8 + 1 + 1 + 22 add up to 80 characters. Each single character
      // is "X" when its box is checked and a space otherwise.
      setString("sFORWC_0050",RPad(getString("rF1040_9020"),32)+RPad(getString("rF1040_9000"),16)+RPad(" ",8)  
            +(B("rbFORWC_0050D")?"X":" ")+(B("rbFORWC_0050E")?"X":" ")+RPad(" ",22));
      setString("sFORWC_0055",RPad(getString("sF1040_9060"),32)+RPad(getString("sF1040_9040"),16)+RPad(" ",8)  
                     +(B("rbFORWC_0055D")?"X":" ")+(B("rbFORWC_0055E")?"X":" ")+RPad(" ",22));
    // Each of these three lines is 35 + 22 + 2 + 5 + 4 spaces + 12 = 80 characters wide.
    setString("sFORWC_0090",RPad(getString("sFORWC_9090A"),35)+RPad(getString("sFORWC_9090B"),22)
                     +RPad(getString("stateFORWC_9090C"),2)+RPad(getString("zipFORWC_9090D"),5)
                     +"    "+RPad(getString("telFORWC_9090F"),12));
    setString("sFORWC_0115",RPad(getString("sFORWC_9115A"),35)+RPad(getString("sFORWC_9115B"),22)
                     +RPad(getString("stateFORWC_9115C"),2)+RPad(getString("zipFORWC_9115D"),5)
                     +"    "+RPad(getString("telFORWC_9115F"),12));
    setString("sFORWC_0140",RPad(getString("sFORWC_9140A"),35)+RPad(getString("sFORWC_9140B"),22)
                     +RPad(getString("stateFORWC_9140C"),2)+RPad(getString("zipFORWC_9140D"),5)
                     +"    "+RPad(getString("telFORWC_9140F"),12));

    addTitle("Oregon Schedule WFC State Taxes");      
    setBoolean("rbFORWFC1",true);    
    long line0060=setLong("mFORWC_0060L2",getLong("mF1040_0355"));
    // The count is 0060 + 0065 − 0075.
    long line0080=nsetLong("mFORWC_0080L2",setLong("mFORWC_0070L2",line0060+getLong("mFORWC_0065L2"))
                                          -setLong("mFORWC_0075L2",getLong("mF1040_0247")));
    long line0105=getLong("mFORWC_0105");
    long line0130=getLong("mFORWC_0130");
    long line0155=getLong("mFORWC_0155");
    long line0106=setLong("mFORWC_0106",line0105+line0130+line0155);
    setLong("mFORWC_0270",getLongTotal("mFORWC_","0190,0215,0240,0265"));
    // Income comes from mFOR40_0500 for Form 40 or mFOR40_0515 for 40S, and is 0 when neither is
    // chosen.
    long line0280=setLong("mFORWC_0280",B("rbFOR40")?getLong("mFOR40_0500")
                                       :(B("rbFOR40S")?getLong("mFOR40_0515"):0));
    long line0285=setLong("mFORWC_0285",line0106);
    long perct = 0;           // credit percentage
    // There is a row of six thresholds for counts 1–8, and the rate falls 40, 36, 32, 24, 16, 8
    // and then 0. Any other count leaves perct at 0. With count 2 and income 29000, the first two
    // tests fail and 29000 < 30100 gives 32.
    if (line0080==1) {
      perct = (line0280<20400)?40:((line0280<21450)?36:((line0280<22450)?32:((line0280<23500)?24:(line0280<24500)?16:(line0280<25550)?8:0)));
    }
    else if (line0080==2)
      perct = (line0280<27400)?40:((line0280<28750)?36:((line0280<30100)?32:((line0280<31500)?24:(line0280<32850)?16:(line0280<34250)?8:0)));
    else if (line0080==3)
      perct = (line0280<34350)?40:((line0280<36050)?36:((line0280<37750)?32:((line0280<39500)?24:(line0280<41200)?16:(line0280<42950)?8:0)));
    else if (line0080==4)
      perct = (line0280<41300)?40:((line0280<43350)?36:((line0280<45450)?32:((line0280<47500)?24:(line0280<49550)?16:(line0280<51650)?8:0)));
    else if (line0080==5)
      perct = (line0280<48250)?40:((line0280<50650)?36:((line0280<53100)?32:((line0280<55500)?24:(line0280<57900)?16:(line0280<60350)?8:0)));
    else if (line0080==6)
      perct = (line0280<55200)?40:((line0280<58000)?36:((line0280<60750)?32:((line0280<63500)?24:(line0280<66250)?16:(line0280<69050)?8:0)));
    else if (line0080==7)
      perct = (line0280<62200)?40:((line0280<65300)?36:((line0280<68400)?32:((line0280<71500)?24:(line0280<74600)?16:(line0280<77750)?8:0)));
    else if (line0080==8)
      perct = (line0280<69150)?40:((line0280<72600)?36:((line0280<76050)?32:((line0280<79500)?24:(line0280<82950)?16:(line0280<86450)?8:0)));

    // 0290 stores the percentage, and the credit is perct / 100 × 0285. For example, 32% of 1000
    // gives 320.
    long res=setLong("mFORWC_0295",setLong("mFORWC_0290",perct)/100.0f*line0285);
    setBoolean("PORWC",res>0);
  }
}
