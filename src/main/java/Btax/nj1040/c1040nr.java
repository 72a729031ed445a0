/*
 * Fills the New Jersey nonresident return fields in one docalc pass. It copies preparer values and
 * federal values (the mF1040_ keys) into state keys, and sets checkbox pairs and exemption counts.
 * It compacts the NA and NB worksheet rows into N1A and N2B lines. It then totals two income
 * columns, subtracts exemptions, taxes the result with c1040.CalcTax and prorates that tax by the
 * 0375/0370 ratio before payments and balances. The schedule classes here also write some of the
 * mFNJ40_ keys it reads (0495, 0605, 0615) or overwrites (0375, 0405, 0530, 0535, 0595), so the
 * result depends on which calc ran last.
 */
package Btax.nj1040;

import Btax.base.calc;
import Btax.fnjy10.c1040;

public class c1040nr extends calc
{
  public c1040nr()
  {
  }
  
  public void docalc()
  {
    // With no preparer flag the four preparer fields are blanked, so values from an earlier run
    // with the flag set do not carry over.
    if(B("rbFPREP"))
    {
      setString("sFNJ40_0300F1L10","B000000000");
      setString("sFNJ40_0300F11L31",getString("rFPREP_1340"));
      setString("telFNJ40_0300F42L10",getString("telFPREP_1420"));
      setString("sFNJ40_0300F52L13",getString("chFPREP_1338"));
    }
    else
    {
      setString("sFNJ40_0300F1L10","I000000000");
      setString("sFNJ40_0300F11L31","");
      setString("telFNJ40_0300F42L10","");
      setString("sFNJ40_0300F52L13","");
    }
    String currentyear="0";
    // Both boxes checked gives "2", one gives "1", neither keeps "0".
    if(B("rbFNJ40_9305F16CY")&&B("rbFNJ40_9305F16CSY"))currentyear="2";
    else if(B("rbFNJ40_9305F16CY")||B("rbFNJ40_9305F16CSY"))currentyear="1";
    setString("sFNJ40_0305F16",currentyear);
    
    // Each C0 box is forced to the opposite of its C1 partner, so every pair ends with exactly one
    // box set.
    setBoolean("rbFNJ40_0310F53C0",!B("rbFNJ40_0310F53C1"));
    setBoolean("rbFNJ40_0315F26C0",!B("rbFNJ40_0315F26C1"));
    setBoolean("rbFNJ40_0305F47C0",!B("rbFNJ40_0305F47C1"));
    // F48C1 is derived from 9010 first, so the next line's complement must run after it.
    setBoolean("rbFNJ40_0305F48C1",B("rbFNJ40_9010"));
    setBoolean("rbFNJ40_0305F48C0",!B("rbFNJ40_0305F48C1"));
    setBoolean("rbFNJ40_0305F49C0",!B("rbFNJ40_0305F49C1"));
    setBoolean("rbFNJ40_0305F50C0",!B("rbFNJ40_0305F50C1"));
    setBoolean("rbFNJ40_0305F51C0",!B("rbFNJ40_0305F51C1"));
    setBoolean("rbFNJ40_0305F33C0",!B("rbFNJ40_0305F33C1"));
    setBoolean("rbFNJ40_0305F34C0",!B("rbFNJ40_0305F34C1"));
    setBoolean("rbFNJ40_0305F35C0",!B("rbFNJ40_0305F35C1"));
    setBoolean("rbFNJ40_0305F36C0",!B("rbFNJ40_0305F36C1"));
    setBoolean("rbFSTATE_DDEP",!this.isEmpty("sFNJ40_0315F27L1"));
    setString("sFNJ40_0315F1L3","ELF");
    setString("sFNJ40_0315F37L4","0000");
    setString("sFNJ40_0305F17L2","01");
    setString("sFNJ40_0305F19L2","12");
    setString("sFNJ40_0305F21L6","");
    setString("sFNJ40_0305F27L6","");
    addTitle("New Jersey State Taxes");
    setBoolean("rbFNJ1040NR",true);
    setBoolean("PNJ1040NR",true);
    
    setString("sFNJ40_0305F52","3");
    long filingStatus=1;
    // Federal filing status is copied only when none of the five NJ boxes is set, so a status
    // chosen on the state form is kept.
    if(!B("rbFNJ40_0305F2C1")&&!B("rbFNJ40_0305F2C2")&&!B("rbFNJ40_0305F2C3")&&!B("rbFNJ40_0305F2C4")&&!B("rbFNJ40_0305F2C5"))
    {
      setBoolean("rbFNJ40_0305F2C1",B("rbF1040_FS1"));
      setBoolean("rbFNJ40_0305F2C2",B("rbF1040_FS2"));
      setBoolean("rbFNJ40_0305F2C3",B("rbF1040_FS3"));
      setBoolean("rbFNJ40_0305F2C4",B("rbF1040_FS4"));
      setBoolean("rbFNJ40_0305F2C5",B("rbF1040_FS5"));
    }
    // If several boxes are set, the last one checked wins; if none is set, status stays 1.
    if(B("rbFNJ40_0305F2C1")){filingStatus=1;}
    if(B("rbFNJ40_0305F2C2")){filingStatus=2;}
    if(B("rbFNJ40_0305F2C3")){filingStatus=3;}
    if(B("rbFNJ40_0305F2C4")){filingStatus=4;}
    if(B("rbFNJ40_0305F2C5")){filingStatus=5;}
    // setBoolean returns the value it stored, so N9000 is always 1 and F3 ranges from 1 to 3.
    long N9000=setBoolean("rbFNJ40_9000",true)?1:0;
    long N9005=setBoolean("rbFNJ40_9005",B("rbF1040_0163"))?1:0;
    long N9010=B("rbFNJ40_9010")?1:0;
    long F3=setLong("mFNJ40_0305F3",N9000+N9005+N9010);
    long N9015=setBoolean("rbFNJ40_9015",B("rbF1040_0772"))?1:0;
    long N9020=setBoolean("rbFNJ40_9020",B("rbF1040_0776"))?1:0;
    long F4=setLong("mFNJ40_0305F4",N9015+N9020);
    long N9025=B("rbFNJ40_9025")?1:0;
    long N9030=B("rbFNJ40_9030")?1:0;
    long F5=setLong("mFNJ40_0305F5",N9025+N9030);
    long F6L1=getLong("mF1040_0240");
    long F6L2=getLong("mF1040_0247");
    long F6=setLong("mFNJ40_0305F6L2",F6L1+F6L2);
    long F8=setLong("mFNJ40_0305F8L2",getLong("mF1040_0350"));
    
    long F10=getLong("mFNJ40_0305F10L2");
    long F12=setLong("mFNJ40_0305F12L2",F3+F4+F5+F10);
    long F14=setLong("mFNJ40_0305F14L2",F6+F8);
    
    long F0510=setLong("mFNJ40_0510",getLong("mF1040_0375"));
    
    long NC50=getLong("mFNJNC_0050");
    long NC55=getLong("mFNJNC_0055");
    long NC60=getLong("mFNJNC_0060");
    long NC65=setLong("mFNJNC_0065",NC55-NC60);
    long NC70=getLong("mFNJNC_0070");
    long NC75=setLong("mFNJNC_0075",NC65-NC70);
    // Float ratio NC75/NC65 scaled by NC50, e.g. NC55=1000, NC60=200 gives NC65=800; NC70=200
    // gives NC75=600; with NC50=400 the result is 600/800*400=300.
    long NC80=setLong("mFNJNC_0080",(float)NC75/NC65 * (float)NC50);
    // The NC schedule is shown only when the computed amount is positive.
    setBoolean("PNJNC",(NC80>0));
    long F0570=setLong("mFNJ40_0570",NC80);
    long F0515=setLong("mFNJ40_0515",getLong("mF1040_0380"));
    long F0575=getLong("mFNJ40_0575");
    long F0520=setLong("mFNJ40_0520",getLong("mF1040_0394"));
    long F0580=getLong("mFNJ40_0580");
    long F0525=setLong("mFNJ40_0525",getLong("mF1040_0440"));
    long F0585=getLong("mFNJ40_0585");
    
    
    //NA
    long F0050x=0;
    long F0055x=0;
    long F0060x=0;
    int c=0;
    // Keys are built as prefix plus row digit plus column, e.g. row 3 column 30 reads
    // "mFNJNA_9330". Eight rows are read.
    for(int i=0;i<8;i++)
    {
      String x50=i+"50";
      String x40=i+"40";
      String x30=i+"30";
      String x20=i+"20";
      String x10=i+"10";
      String x00=i+"00";
      // Every row's 30-minus-40 difference is stored and summed, named or not, before the name
      // check skips anything.
      long y50=getLong("mFNJNA_9"+x30)-getLong("mFNJNA_9"+x40);
      F0050x=F0050x+setLong("mFNJNA_9"+x50,y50);
      //only rows with a name are copied to the N1A lines
      if(this.isNull("sFNJNA_9"+x00))continue;
      // c counts only named rows, so the N1A lines are packed into indexes 0..c-1 with no gaps.
      setString("sFNJN1A_0050_"+c,getString("sFNJNA_9"+x00));
      setString("dFNJN1A_0055_"+c,getString("dFNJNA_9"+x10));
      setString("dFNJN1A_0060_"+c,getString("dFNJNA_9"+x20));
      setString("mFNJN1A_0065_"+c,getString("mFNJNA_9"+x30));
      setString("mFNJN1A_0070_"+c,getString("mFNJNA_9"+x40));
      setString("mFNJN1A_0075_"+c,getString("mFNJNA_9"+x50));
      setBoolean("PNJN1A_"+c,true);
      c++;
    }
    
    F0055x=getLong("mFNJNA_0055");
    F0060x=getLong("mFNJNA_0060");
    
    long F0065=setLong("mFNJNA_0065",F0050x+F0055x+F0060x);
    
    setBoolean("PNJNA",(c>0));
    setBoolean("PNJN1A",(c>0));
    
    long f9710x=0;
    long f9720x=0;
    long f9730x=0;
    long f9740x=0;
    long f2055x=0;
    long f2060x=0;
    long f2065x=0;
    long f2070x=0;
    // c is reused from the NA loop and must restart at 0 so the N2B lines also start at index 0.
    c=0;
    // Seven NB rows; column totals include unnamed rows, while only named rows get a copied line
    // and a per-row total of their four columns.
    for(int i=0;i<7;i++)
    {
      String x40=i+"40";
      String x30=i+"30";
      String x20=i+"20";
      String x10=i+"10";
      String x00=i+"00";
      f9710x=f9710x+getLong("mFNJNB_9"+x10);
      f9720x=f9720x+getLong("mFNJNB_9"+x20);
      f9730x=f9730x+getLong("mFNJNB_9"+x30);
      f9740x=f9740x+getLong("mFNJNB_9"+x40);
      //only rows with a name are copied to the N2B lines
      if(this.isNull("sFNJNB_9"+x00))continue;
      setString("sFNJN2B_0050_"+c,getString("sFNJNB_9"+x00));
      f2055x=setLong("mFNJN2B_0055_"+c,getLong("mFNJNB_9"+x10));
      f2060x=setLong("mFNJN2B_0060_"+c,getLong("mFNJNB_9"+x20));
      f2065x=setLong("mFNJN2B_0065_"+c,getLong("mFNJNB_9"+x30));
      f2070x=setLong("mFNJN2B_0070_"+c,getLong("mFNJNB_9"+x40));
      setLong("mFNJN2B_0075_"+c,f2055x+f2060x+f2065x+f2070x);
      setBoolean("PNJN2B_"+c,true);
      c++;
    }
    long f2050x=setLong("mFNJNB_0050",setLong("mFNJNB_9710",f9710x)+setLong("mFNJNB_9720",f9720x)+setLong("mFNJNB_9730",f9730x)+setLong("mFNJNB_9740",f9740x));
    setBoolean("PNJNB",(c>0));
    setBoolean("PNJN2B",(c>0));
    
    long F0085=getLong("mFNJND_0080");
    long F0065D=getLong("mFNJND_0065");
    // Each pair is an amount times a percentage over 100, e.g. 5000 at 40 gives 2000; the local
    // names are offset from the keys they read.
    setLong("mFNJND_0095",F0085*F0065D/100.0);
    long F0090=getLong("mFNJND_0085");
    long F0070D=getLong("mFNJND_0070");
    setLong("mFNJND_0100",F0090*F0070D/100.0);
    long F0075=getLong("mFNJND_0090");
    long F0075D=getLong("mFNJND_0075");
    setLong("mFNJND_0105",F0075*F0075D/100.0);
    
    long F0530=setLong("mFNJ40_0530",getLong("mF1040_0450"));
    long F0590=setLong("mFNJ40_0590",F0065);
    long F0535=setLong("mFNJ40_0535",getLong("mF1040_0510"));
    long F0595=setLong("mFNJ40_0595",f2050x);
    long F0540=getLong("mFNJ40_0540");
    long F0600=getLong("mFNJ40_0600");
    long F0545=getLong("mFNJ40_0545");
    long F0550=getLong("mFNJ40_0550");
    long F0605=getLong("mFNJ40_0605");
    long F0555=getLong("mFNJ40_0555");
    long F0610=getLong("mFNJ40_0610");
    long F0560=setLong("mFNJ40_0560",getLong("mF1040_0430"));
    long F0615=getLong("mFNJ40_0615");
    long F0565=getLong("mFNJ40_0565");
    long F0620=getLong("mFNJ40_0620");
    
    long F0350=setLong("mFNJ40_0350",F0510+F0515+F0520+F0525+F0530+F0535+F0540+F0545+F0550+F0555+F0560+F0565);
    long F0355=setLong("mFNJ40_0355",F0570+F0575+F0580+F0585+F0590+F0595+F0600+F0605+F0610+F0615+F0620);
    long F0665=getLong("mFNJ40_0665");
    long F0360=getLong("mFNJ40_0360");
    long F0365=getLong("mFNJ40_0365");
    long F0650=setLong("mFNJ40_0650",F0665+F0360);
    long F0655=setLong("mFNJ40_0655",F0365);
    long F0370=setLong("mFNJ40_0370",F0350-F0650);
    long F0375=setLong("mFNJ40_0375",F0355-F0655);
    
    // Exemptions are counted at 1000 for F12 and 1500 for F14, e.g. F12=2 and F14=1 give 3500 in
    // 0380. 0400 adds 0385, 0390, 0395 and 0625, and 0405 is 0370 minus 0400.
    long F0405=setLong("mFNJ40_0405",F0370-setLong("mFNJ40_0400",setLong("mFNJ40_0380",setLong("mFNJ40_9290",F12*1000)+setLong("mFNJ40_9300",F14*1500))+getLong("mFNJ40_0385")+setLong("mFNJ40_0390",getLong("mF1040_0697"))+getLong("mFNJ40_0395")+getLong("mFNJ40_0625")));
    long F0410=setLong("mFNJ40_0410",c1040.CalcTax(filingStatus,F0405));
    
    
    // Percentage of 0375 in 0370, e.g. 30000 over 60000 gives 50.0; 0415 stores it times 100, i.e.
    // 5000.
    double F9415=setDouble("fFNJ40_9415",((double)F0375*100d)/(double)F0370);
    setDouble("fFNJ40_9415A",F9415);
    long F0415=setLong("mFNJ40_0415",F9415*100);
    long F0410A=setLong("mFNJ40_0410A",F0410);
    // Tax on 0405 scaled by the same ratio, e.g. 1200 at 50 percent gives 600.
    long F0420=setLong("mFNJ40_0420",F0410A*((double)F0375*100d/(double)F0370)/100d);
    long F0640=getLong("mFNJ40_0640");
    long F0630=getLong("mFNJ40_0630");
    // 0630 is subtracted and then added back, so 0635 ends at the 0420 amount.
    long F0645=setLong("mFNJ40_0645",F0420-F0630);
    long F0635=setLong("mFNJ40_0635",F0645+F0630);
    long F0425=setLong("mFNJ40_0425",getStateWithholding("NJ"));
    long F0430=getLong("mFNJ40_0430");
    long F0435=getLong("mFNJ40_0435");
    long F0440=getLong("mFNJ40_0440");
    long F0445=getLong("mFNJ40_0445");
    long F0670=getLong("mFNJ40_0670");
    
    long F0450=setLong("mFNJ40_0450",F0425+F0430+F0435+F0440+F0445+F0670);
    // 0455 and 0460 are the two opposite differences of tax and payments, stored through nsetLong.
    long F0455=nsetLong("mFNJ40_0455",F0635-F0450);
    long F0460=nsetLong("mFNJ40_0460",F0450-F0635);
    long F0465=getLong("mFNJ40_0465");
    
    // In each pair the second flag is tested later and wins if both are set; with neither set, the
    // stored value is read back unchanged.
    if(B("rbFNJ40_9055"))setLong("mFNJ40_0470",10);
    if(B("rbFNJ40_9060"))setLong("mFNJ40_0470",20);
    long F0470=getLong("mFNJ40_0470");
    
    if(B("rbFNJ40_9070"))setLong("mFNJ40_0475",10);
    if(B("rbFNJ40_9075"))setLong("mFNJ40_0475",20);
    long F0475=getLong("mFNJ40_0475");
    
    if(B("rbFNJ40_9085"))setLong("mFNJ40_0480",10);
    if(B("rbFNJ40_9090"))setLong("mFNJ40_0480",20);
    long F0480=getLong("mFNJ40_0480");
    
    if(B("rbFNJ40_9100"))setLong("mFNJ40_0485",10);
    if(B("rbFNJ40_9105"))setLong("mFNJ40_0485",20);
    long F0485=getLong("mFNJ40_0485");
    
    if(B("rbFNJ40_9115"))setLong("mFNJ40_0490",10);
    if(B("rbFNJ40_9120"))setLong("mFNJ40_0490",20);
    long F0490=getLong("mFNJ40_0490");
    
    if(B("rbFNJ40_9130"))setLong("mFNJ40_0495",10);
    if(B("rbFNJ40_9135"))setLong("mFNJ40_0495",20);
    // 0495 is the value c1040scha writes, so it is current only if that schedule ran before this
    // calc.
    long F0495=getLong("mFNJ40_0495");
    long F0500=setLong("mFNJ40_0500",F0465+F0470+F0475+F0480+F0485+F0490+F0495);
    // 0505 is what remains of 0460 after the 0465–0495 items summed in 0500.
    long F0505=nsetLong("mFNJ40_0505",F0460-F0500);
  }
}
