/*
 * Fills a corporate Form 500 from federal Form 1120 amounts. It builds income total c0700, scales
 * it by a Schedule A apportionment factor when rbFMD5A is set, and taxes the result at 8.25%. It
 * then compares the tax against other totals to fill either the 0920/1020 or the 0940/1060 lines.
 * Subcalculations c500m and c500up run through CallSub before any of their flags or fields are
 * read.
 */
package Btax.fmdy10;

import Btax.base.calc;

public class c500 extends calc{

  public void docalc(){
    addTitle("Form 500 Maryland");
    setBoolean("rbFMDC500",true);
    setBoolean("PMDC5",true);
    setBoolean("rbFMDC510",false);
    setBoolean("PMDC0",false);
    setBoolean("PMD5A",true);




    setString("sF8453_STGC","MDST");
    setString("sF8453_STST","MD500");
    setString("sF8453_STCA","CORP");

    setString("sF8453_STSV","");


    // c0700 is 0540 minus 0680. 0540 adds federal mF1120_0530 (in 0380) to 0520, which is six
    // lines plus 0480, the total of 0501-0507. 0680 is four lines plus 0660, the total of
    // 0641-0647. Example: 100000 + 5000 - 2000 = 103000.
    long c0700=setLong("mFMDC5_0700",
	setLong("mFMDC5_0540",
	  setLong("mFMDC5_0380",getLong("mF1120_0530"))
	  +setLong("mFMDC5_0520",
	    getLong("mFMDC5_0400")+getLong("mFMDC5_0420")
	    +getLong("mFMDC5_0440")+getLong("mFMDC5_0460")
	    +getLong("mFMDC5_0465")+getLong("mFMDC5_0470")
	    +setLong("mFMDC5_0480",getLongTotal("mFMDC5_","0501,0503,0505,0507"))))
	-setLong("mFMDC5_0680",
	  getLong("mFMDC5_0560")+getLong("mFMDC5_0580")+
	  getLong("mFMDC5_0600")+getLong("mFMDC5_0620")
	  +setLong("mFMDC5_0660",getLongTotal("mFMDC5_","0641,0643,0645,0647"))));



    // c500m runs only when rbFMDC500DM is set; otherwise its print flag PMDDM is forced off.
    if(B("rbFMDC500DM")){
      CallSub(new c500m());
    }else{
      setBoolean("PMDDM",false);
    }
    if(!B("PMDDM")){
    }
   // apportionment factor from Schedule A, capped at 1
   double c1682;
   if (B("rbFMD5A")){
    long c1182=nsetLong("mFMD5A_1182",getLong("mF1120_0230"));
    long c1181=nsetLong("mFMD5A_1181",c1182);
    long c1202=nsetLong("mFMD5A_1202",getLong("mF1120_0240"));
    long c1201=nsetLong("mFMD5A_1201",c1202);
    long c1222=nsetLong("mFMD5A_1222",getLong("mF1120_0250"));
    long c1221=nsetLong("mFMD5A_1221",c1222);
    long c1242=nsetLong("mFMD5A_1242",getLong("mF1120_0260"));
    long c1241=nsetLong("mFMD5A_1241",c1242);
    long c1262=nsetLong("mFMD5A_1262",getLong("mF1120_0270"));
    long c1261=nsetLong("mFMD5A_1261",c1262);
    long c1282=nsetLong("mFMD5A_1282",getLong("mF1120_0280")+getLong("mF1120_0290"));
    long c1281=nsetLong("mFMD5A_1281",c1282);
    long c1302=nsetLong("mFMD5A_1302",getLong("mF1120_0300"));
    long c1321=nsetLong("mFMD5A_1321",
      c1181+c1201+c1221+c1241+c1261+c1281
      +nsetLong("mFMD5A_1301",c1302));
    long c1322=nsetLong("mFMD5A_1322",
      c1182+c1202+c1222+c1242+c1262+c1282+c1302);
    // Each ratio divides the first-column total by the second-column total and falls back to 1.0
    // when the second is zero, avoiding a division by zero.
    double f1323=nsetDouble("fFMD5A_1323",c1322==0?1.0:c1321*1.0/c1322);
    double f1341=nsetDouble("fFMD5A_1341",f1323);
    long c1362=nsetLong("mFMD5A_1362",getLong("mF1120_1110"));
    long c1361=setLong("mFMD5A_1361",c1362);
    long c1382=nErrGetLong("mFMD5A_1382");
    long c1381=nsetLong("mFMD5A_1381",c1382);
    long c1402=nErrGetLong("mFMD5A_1402");
    long c1401=nsetLong("mFMD5A_1401",c1402);
    long c1422=nsetLong("mFMD5A_1422",getLong("mF1120_3750"));
    long c1421=nsetLong("mFMD5A_1421",c1422);
    long c1442=nErrGetLong("mFMD5A_1442");
    long c1441=nsetLong("mFMD5A_1441",c1442);
    long c1462=nErrGetLong("mFMD5A_1462");
    long c1481=nsetLong("mFMD5A_1481",
      c1361+c1381+c1401+c1421+c1441
      +nsetLong("mFMD5A_1461",c1462));
    long c1482=nsetLong("mFMD5A_1482",
      c1362+c1382+c1402+c1422+c1442+c1462);
    double f1483=nsetDouble("fFMD5A_1483",c1482==0?1.0:c1481*1.0/c1482);

    long c1502=nsetLong("mFMD5A_1502",getLong("mF1120_0320"));
    long c1501=nsetLong("mFMD5A_1501",c1502);
    long c1522=nsetLong("mFMD5A_1522",getLong("mF1120_0330"));
    long c1541=nsetLong("mFMD5A_1541",c1501+nsetLong("mFMD5A_1521",c1522));
    long c1542=nsetLong("mFMD5A_1542",c1502+c1522);

    // fFMD5A_1561 stores the sum of four ratios, with f1341 repeating f1323, and c1682 is that sum
    // over 4. Ratios 0.5, 0.8 and 0.2 give (0.5 + 0.5 + 0.8 + 0.2) / 4 = 0.5.
    c1682=nsetDouble("fFMD5A_1561",f1323+f1341+f1483
      +nsetDouble("fFMD5A_1543",c1542==0?1.0:c1541*1.0/c1542))/4.0;
    if(c1682>1.0)c1682=1.0;
    }else{//A is not checked
      // With Schedule A off, its fields are zeroed and the factor is 1.0, so all of c0700 is taxed
      // below.
      setLong("mFMD5A_1182",0);
      setLong("mFMD5A_1181",0);
      setLong("mFMD5A_1202",0);
      setLong("mFMD5A_1201",0);
      setLong("mFMD5A_1222",0);
      setLong("mFMD5A_1221",0);
      setLong("mFMD5A_1242",0);
      setLong("mFMD5A_1241",0);
      setLong("mFMD5A_1262",0);
      setLong("mFMD5A_1261",0);
      setLong("mFMD5A_1282",0);
      setLong("mFMD5A_1281",0);
      setLong("mFMD5A_1302",0);
      setLong("mFMD5A_1301",0);
      setLong("mFMD5A_1321",0);
      setLong("mFMD5A_1322",0);
      setDouble("fFMD5A_1323",0.0);
      setDouble("fFMD5A_1341",0.0);
      setLong("mFMD5A_1362",0);
      setLong("mFMD5A_1361",0);
      getLong("mFMD5A_1382");
      setLong("mFMD5A_1381",0);
      getLong("mFMD5A_1402");
      setLong("mFMD5A_1401",0);
      setLong("mFMD5A_1422",0);
      setLong("mFMD5A_1421",0);
      getLong("mFMD5A_1442");
      setLong("mFMD5A_1441",0);
      getLong("mFMD5A_1462");
      setLong("mFMD5A_1461",0);
      setLong("mFMD5A_1481",0);
      setLong("mFMD5A_1482",0);
      setDouble("fFMD5A_1483",0.0);
      setLong("mFMD5A_1502",0);
      setLong("mFMD5A_1501",0);
      setLong("mFMD5A_1522",0);
      setLong("mFMD5A_1521",0);
      setLong("mFMD5A_1541",0);
      setLong("mFMD5A_1542",0);
      setDouble("fFMD5A_1543",0.0);
      setDouble("fFMD5A_1561",0.0);

      c1682=1.0;
    }

    long c0760;
    // A factor of exactly 1 blanks the factor fields, zeroes 0740 and carries c0700 unchanged into
    // 0760.
    if(c1682==1){
      setString("fFMD5A_1580","");
      setString("fFMDC5_0720","");
      getDouble("fFMD5A_1580");
      getDouble("fFMDC5_0720");
      setLong("mFMDC5_0740",0);
      c0760=nsetLong("mFMDC5_0760",c0700);
    }else{
      // 0740 is c0700 times the factor, e.g. 103000 times 0.5 = 51500, and 0760 takes that value.
      c0760=setLong("mFMDC5_0740",c0700*setDouble("fFMDC5_0720",setDouble("fFMD5A_1580",c1682)));
      c0760=nsetLong("mFMDC5_0760",c0760);
    }

    // Tax is 8.25% of c0760, so 51500 gives 4248.75 before it is stored.
    long c0780=nsetLong("mFMDC5_0780",c0760*0.0825);

    // c0900 adds six amounts; the two mFMD50 amounts count only when PMD50 is set, otherwise zero.
    long c0900=setLong("mFMDC5_0900",getLong("mFMDC5_0800")
    +getLong("mFMDC5_0820")
    +setLong("mFMDC5_0840",B("PMD50")?getLong("mFMD50_1710"):0)
    +setLong("mFMDC5_0845",B("PMD50")?getLong("mFMD50_1830"):0)
    +getLong("mFMDC5_0880")
    +getLong("mFMDC5_0885")
    );
    // c500up must run before 0960 is set, because 0960 takes mFMD5U_8240 only when PMD5U is true,
    // and PMD5U is forced off when the subcalculation is skipped.
    if(B("rbFMDC500UP")){
      CallSub(new c500up());
    }else{
      setBoolean("PMD5U",false);
    }
    setLong("mFMDC5_0960",B("PMD5U")?getLong("mFMD5U_8240"):0);
    long c1000=nsetLong("mFMDC5_1000",getLong("mFMDC5_0960")+getLong("mFMDC5_0980"));
    // c1040 is used only in the second branch, where it is subtracted to give 1060.
    long c1040=getLong("mFMDC5_1040");
    // When tax plus c1000 exceeds c0900, 0920 is tax minus c0900 and 1020 adds c1000, with 0940
    // and 1060 zeroed. For example, tax 4000, c1000 500 and c0900 3000 give 0920 1000 and 1020
    // 1500.
    if(c0780+c1000>c0900){
      long c0920=nsetLong("mFMDC5_0920",c0780-c0900);
      nsetLong("mFMDC5_0940",0);
      nsetLong("mFMDC5_1020",c0920+c1000);
      setLong("mFMDC5_1060",0);
    }else{
      nsetLong("mFMDC5_0920",0);
      // 0940 is c0900 minus tax, and 1060 is that less c1000 and c1040: 3000 - 2000 = 1000, then
      // 1000 - 300 - 200 = 500.
      long c0940=nsetLong("mFMDC5_0940",c0900-c0780);
      nsetLong("mFMDC5_1020",0);
      nsetLong("mFMDC5_1060",c0940-c1000-c1040);
    }
  }
}
