/*
 * Fills FVA60 form fields from 1040, 8879 and preparer entries, then computes the return in two
 * parallel amount columns down to a final 0525 or 0530 result. Optional sub-calculations run
 * through CallSub when their rb flag is set. Order matters: each local is read from the field
 * store after the sub-calculation that writes it. mFVA60_0445 must also be set before c760pyadjp4,
 * which caps its result by it. Local longs are reused across stages, so a variable's meaning
 * depends on where it is read.
 */
package Btax.fvay10;

import Btax.base.calc;

import java.util.Date;

public class c760py extends calc {
  public void docalc() {
    // Dates are packed as MMDDYYYY
    if (getDate("dFVA60_0870")==null) setDate("dFVA60_0870",getDate("dF8879_0010"));
    try {
      Date d = getDate("dFVA60_0870"); 
      // For example, 5 March 2010 gives 2010 + 5*10000 + 3*1000000 = 3052010; getYear counts from
      // 1900 and getMonth from 0, hence the corrections. A null date throws inside the try and
      // leaves mFVA60_0870 as it was.
      setLong("mFVA60_0870",d.getYear()+1900+d.getDate()*10000+(d.getMonth()+1)*1000000);
    } catch (Exception e) {}
    if (getDate("dFVA60_0875")==null) setDate("dFVA60_0875",getDate("dF8879_0030"));
    Date date = getDate("dFVA60_0875");
    if (date!=null)
      try {
        setLong("mFVA60_0875",date.getYear()+1900+date.getDate()*10000+(date.getMonth()+1)*1000000);
      } catch (Exception e) {}
    setLong("mFVA60_0350",getLong("mF1040_1180"));
    setString("sFVA60_0300F1L10","TAXSOFTWAR");
    setString("sFVA60_0300F11L31",getString("rFPREP_1340"));
    setString("telFVA60_0300F42L10",getString("telFPREP_1420"));
    setString("sFVA60_0300F52L13",getString("chFPREP_1338"));
    setBoolean("rbFVA60_DATER",true);
    setBoolean("rbFVA60_DATEGF",true);
    setBoolean("rbFVA60_PACKEDFORMS",true);
    setBoolean("rbFVA60_0315F76",(getLong("mF1040_1180") > 0));
    setBoolean("rbFVA60_0305F54",B("rbF1040_1303"));
    setString("sFVA60_0305F1","V");
    setString("sFVA60_0305F2","P");
    setString("telFVA60_0305F24L10",getString("telCOTEL"));
    setString("sFVA60_0305F76L5","09007");
    setBoolean("rbFVA760PY",true);
    setBoolean("PVA760PY",true);
    setBoolean("rbFVA60_0305F74",(getDate("dF1040_0020")!=null));
    setBoolean("rbFVA60_0305F75",(getDate("dF1040_0040")!=null));
    setBoolean("rbFVA60_0305F71C0",(!B("rbFVA60_0305F71C7")));
    // Builds sFST_0110 from chFST_90110 passed through RPad with width 3, then one character each
    // for 901102 and 901103: X when set, a space otherwise.
    String s = RPad(getString("chFST_90110"),3);
    s +=(B("rbFVA60_901102") ? "X" : " ");
    s +=(B("rbFVA60_901103") ? "X" : " ");
    setString("sFST_0110",s);
    try {
       String slast = getString("chFST_90110");
       // Keeps the text after the first space, trimmed. With no space, indexOf returns -1,
       // substring throws, and sFST_0105 keeps its previous value.
       setString("sFST_0105",slast.substring(slast.indexOf(" ")).trim());
    }
    catch (Exception e) {
    }
    // The status boxes are defaulted only when none is already checked, so an existing choice is
    // kept. FS1, FS4 and FS5 map to C1, FS2 to C2 and FS3 to C4; C3 is never set here.
    if (!B("rbFVA60_0305F3C1") && !B("rbFVA60_0305F3C2") && !B("rbFVA60_0305F3C3") && !B("rbFVA60_0305F3C4"))
    {
      setBoolean("rbFVA60_0305F3C1",B("rbF1040_FS1") || B("rbF1040_FS4") || B("rbF1040_FS5"));
      setBoolean("rbFVA60_0305F4C4",B("rbF1040_FS4"));
      setBoolean("rbFVA60_0305F3C2",B("rbF1040_FS2"));
      setBoolean("rbFVA60_0305F3C4",B("rbF1040_FS3"));
    }
    setBoolean("rbFVA60_0305F19", B("rbF1040EZ") ?  B("rbF1040_0784") : (B("rbF1040_FS2") ? !B("rbF1040_0160") || !B("rbF1040_0163") :  !B("rbF1040_0160")));
    long l = 0;
    l += B("rbF1040EZ") ?  (B("rbF1040_0784") ? 0 : 1) : (B("rbF1040_FS2") ? (B("rbF1040_0160") ? 1 : 0) : (B("rbF1040_0160") ? 1 : 0));
    l += B("rbF1040EZ") ?  (B("rbF1040_0784") ? 0 : (B("rbF1040_FS2") ? 1 : 0)) : (B("rbF1040_FS2") ? (B("rbF1040_0163") ? 1 : 0) : 0);
    // c and f count the filer's 0772 and 0774 boxes, and d and g count 0776 and 0778 only under
    // FS2. e and h are the combined counts.
    long c = B("rbF1040_0772") ? 1 : 0;
    long d = (B("rbF1040_FS2") && B("rbF1040_0776")) ? 1 : 0;
    long e = c + d;
    long f = B("rbF1040_0774") ? 1 : 0;
    long g = (B("rbF1040_FS2") && B("rbF1040_0778")) ? 1 : 0;
    long h = f + g;
    long i = getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350");
    // Under status C4, filer and spouse counts go to separate lines; every other status puts the
    // combined count on one line. Only the column whose status box is set gets a non-zero value.
    setLong("mFVA60_0305F6L1",B("rbFVA60_0305F3C4") ? c : e);
    setLong("mFVA60_0305F13L1",B("rbFVA60_0305F3C4") ? d : 0);
    setLong("mFVA60_9305F6C1",B("rbFVA60_0305F3C1") ? e : 0);
    setLong("mFVA60_9305F6C2",B("rbFVA60_0305F3C2") ? e : 0);
    setLong("mFVA60_9305F6C3",B("rbFVA60_0305F3C3") ? e : 0);
    setLong("mFVA60_9305F6C4",B("rbFVA60_0305F3C4") ? c : 0);
    setLong("mFVA60_9305F6C5",B("rbFVA60_0305F3C4") ? d : 0);
    setLong("mFVA60_0305F7L1",B("rbFVA60_0305F3C4") ? f : h);
    setLong("mFVA60_0305F14L1",B("rbFVA60_0305F3C4") ? g : 0);
    setLong("mFVA60_9305F7C1",B("rbFVA60_0305F3C1") ? h : 0);
    setLong("mFVA60_9305F7C2",B("rbFVA60_0305F3C2") ? h : 0);
    setLong("mFVA60_9305F7C3",B("rbFVA60_0305F3C3") ? h : 0);
    setLong("mFVA60_9305F7C4",B("rbFVA60_0305F3C4") ? f : 0);
    setLong("mFVA60_9305F7C5",B("rbFVA60_0305F3C4") ? g : 0);
    setLong("mFVA60_0305F8L2",i);
    setLong("mFVA60_9305F8L2C1",B("rbFVA60_0305F3C1") ? i : 0);
    setLong("mFVA60_9305F8L2C2",B("rbFVA60_0305F3C2") ? i : 0);
    setLong("mFVA60_9305F8L2C3",B("rbFVA60_0305F3C3") ? i : 0);
    setLong("mFVA60_9305F8L2C4",B("rbFVA60_0305F3C4") ? i : 0);
    setLong("mFVA60_9305F8L2C5",B("rbFVA60_0305F3C4") ? (i - getLong("mFVA60_9305F8L2C4")) : 0);
    // Each active column adds 1 to its F8L2 value, and the C2 column adds 2. For example, C2 with
    // i = 3 gives 9380 = 5 and 9355 = 5*930 = 4650.
    setLong("mFVA60_9375",B("rbFVA60_0305F3C1") ? getLong("mFVA60_9305F8L2C1") + 1 : 0);
    setLong("mFVA60_9380",B("rbFVA60_0305F3C2") ? getLong("mFVA60_9305F8L2C2") + 2 : 0);
    setLong("mFVA60_9385",B("rbFVA60_0305F3C3") ? getLong("mFVA60_9305F8L2C3") + 1 : 0);
    setLong("mFVA60_9390",B("rbFVA60_0305F3C4") ? getLong("mFVA60_9305F8L2C4") + 1 : 0);
    setLong("mFVA60_9395",B("rbFVA60_0305F3C4") ? getLong("mFVA60_9305F8L2C5") + 1 : 0);
    setLong("mFVA60_9350",getLong("mFVA60_9375") * 930);
    setLong("mFVA60_9355",getLong("mFVA60_9380") * 930);
    setLong("mFVA60_9360",getLong("mFVA60_9385") * 930);
    setLong("mFVA60_9365",getLong("mFVA60_9390") * 930);
    setLong("mFVA60_9370",getLong("mFVA60_9395") * 930);
    // The column count totals, multiplied by 800 below; e = 1 and h = 2 under C1 give 9325 = 3 and
    // 9300 = 2400.
    setLong("mFVA60_9325",getLong("mFVA60_9305F7C1") + getLong("mFVA60_9305F6C1"));
    setLong("mFVA60_9330",getLong("mFVA60_9305F7C2") + getLong("mFVA60_9305F6C2"));
    setLong("mFVA60_9335",getLong("mFVA60_9305F7C3") + getLong("mFVA60_9305F6C3"));
    setLong("mFVA60_9340",getLong("mFVA60_9305F7C4") + getLong("mFVA60_9305F6C4"));
    setLong("mFVA60_9345",getLong("mFVA60_9305F7C5") + getLong("mFVA60_9305F6C5"));
    setLong("mFVA60_9300",getLong("mFVA60_9325") * 800);
    setLong("mFVA60_9305",getLong("mFVA60_9330") * 800);
    setLong("mFVA60_9310",getLong("mFVA60_9335") * 800);
    setLong("mFVA60_9315",getLong("mFVA60_9340") * 800);
    setLong("mFVA60_9320",getLong("mFVA60_9345") * 800);
    // F5 is 2 under C2 and 1 otherwise; F10L2 adds F5, F8L2 and the F6L1 and F7L1 counts.
    setLong("mFVA60_0305F5",B("rbFVA60_0305F3C2") ? 2 : 1);
    setLong("mFVA60_0320F73L2",getLong("mFVA60_0305F5") + getLong("mFVA60_0305F8L2"));
    setLong("mFVA60_0320F75",getLong("mFVA60_0305F6L1") + getLong("mFVA60_0305F7L1"));
    setLong("mFVA60_0305F10L2",getLong("mFVA60_0320F73L2") + getLong("mFVA60_0320F75"));
    setLong("mFVA60_0305F17L2",B("rbFVA60_0305F3C4") ? getLong("mFVA60_9395") : 0);
    setBoolean("rbFVA60_0305F12C1",B("rbFVA60_0305F3C4"));
    setLong("mFVA60_0305F15L2",B("rbFVA60_0305F3C4") ? getLong("mFVA60_9305F8L2C5") : 0);
    setLong("mFVA60_0320F76L2",B("rbFVA60_0305F3C4") ? getLong("mFVA60_0305F15L2") + 1 : 0);
    setLong("mFVA60_0320F78",B("rbFVA60_0305F3C4") ? getLong("mFVA60_0305F13L1") + getLong("mFVA60_0305F14L1") : 0);
    String sVA87514L5 = "";
    String sVA87519L5 = "";
    Date d1 = getDate("dFVA60_0310F1L8");
    // Each code is a 0 or 1 prefix followed by month and day through ifix(...,2), with the month
    // shifted from the 0-based Date value. When both dates of a pair exist, the later 0-prefixed
    // code overwrites the 1-prefixed one.
    if (d1!=null) {
      sVA87514L5 = "1" + ifix(d1.getMonth()+1,2) + ifix(d1.getDate(),2); 
    }
    Date d2 = getDate("dFVA60_0310F9L8");
    if (d2!=null) {
      sVA87514L5 = "0" + ifix(d2.getMonth()+1,2) + ifix(d2.getDate(),2); 
    }
    Date d3 = getDate("dFVA60_0310F17L8");
    if (d3!=null) {
      sVA87519L5 = "1" + ifix(d3.getMonth()+1,2) + ifix(d3.getDate(),2); 
    }
    Date d4 = getDate("dFVA60_0310F25L8");
    if (d4!=null) {
      sVA87519L5 = "0" + ifix(d4.getMonth()+1,2) + ifix(d4.getDate(),2); 
    }
    setString("sFVA60_0305F44L5",sVA87514L5);
    setString("sFVA60_0305F49L5",sVA87519L5);
    // When the rb flag is clear, the sub-calculation is skipped and the named P flag is cleared.
    if (B("rbFVA760PYINC1A"))
      CallSub(new cva760pyinc_1a());
    else setBoolean("PVA760PYINC1A",false);
    if (B("rbFVA760PYINC1B"))
      CallSub(new cva760pyinc_1b());
    else setBoolean("PVA760PYINC2",false);
    if (B("rbFVA760PYINC2"))
      CallSub(new cva760pyinc_p2());
    else setBoolean("PVA760PYINC3",false);
    if (B("rbFVA760PYINC3"))
      CallSub(new cva760pyinc_p3());
    else setBoolean("PVA760PYINC3",false);
    // l and c are read before c760pyadjp1 runs, while d and the F57L12 term are read after it, so
    // they see the values it stores.
    l = getLong("mFVA60_0310F45L12");
    c = getLong("mFVA60_0310F33L12");
    if (B("rbFVA760PYADJP1"))
      CallSub(new c760pyadjp1());
    else setBoolean("PVA760PYADJP1",false);
    d = getLong("mFVA60_0310F69L12");
    e = setLong("mFVA60_0315F1L12",c + getLong("mFVA60_0310F57L12"));
    f = setLong("mFVA60_0315F13L12",l + d);
    long j = getLong("mFVA60_0315F25L5");
    g = 0;
    long k = getLong("mFVA60_0315F30L5");
    long m1 = getLong("mFVA60_0315F35L5");
    h = getLong("mFVA60_0315F40L12");
    long n = getLong("mFVA60_0605");
    setLong("mFVA60_0535",getLong("mF1040_0557"));
    long w = getLong("mFVA60_0315F52L12");
    long x = getLong("mFVA60_0575");
    long y = getLong("mFVA60_0580");
    long z = getLong("mFVA60_0590");
    if (B("rbFVA760PYADJP2"))
      CallSub(new c760pyadjp2());
    else setBoolean("PVA760PYADJP2",false);
    // Read after c760pyadjp2, which stores these two totals.
    long z1 = getLong("mFVA60_0315F64L12");
    long z2 = getLong("mFVA60_0320F25L12");
    // aa and i total the subtractions for the first and second columns; cc and dd then take them
    // from e and f.
    long aa = setLong("mFVA60_0320F1L12",j + k + h + w + y + z1); // sum
    i = setLong("mFVA60_0675",g + m1 + n + x + z + z2); // sum
    long cc = setLong("mFVA60_0320F13L12",e - aa);
    long dd = setLong("mFVA60_0320F37L12",f - i);
    c = getLong("mFVA60_0320F49L12");
    d = getLong("mFVA60_0355");
    e = getLong("mFVA60_0315F61L12");
    h = getLong("mFVA60_0360");
    l = getLong("mFVA60_0370");
    m1 = getLong("mFVA60_0365");
    y = getLong("mFVA60_0370");
    z = getLong("mFVA60_0365");
    if (B("rbFVA760PYADJP3"))
      CallSub(new c760pyadjp3());
    else setBoolean("PVA760PYADJP3",false);
    // Read after c760pyadjp3, which stores these values; they join 0370 and 0365 and reduce each
    // column's running amount.
    z1 = getLong("mFVA60_0385");
    z2 = getLong("mFVA60_0390");
    aa = setLong("mFVA60_0395",l + z1);
    i = setLong("mFVA60_0400",m1 + z2);
    cc = setLong("mFVA60_0405",cc - aa);
    dd = setLong("mFVA60_0410",dd - i);
    // cva.CalcTax is applied per column and the two results are summed into mFVA60_0445, which
    // c760pyadjp4 reads as its cap.
    l = setLong("mFVA60_0425",cva.CalcTax(cc));
    m1 = setLong("mFVA60_0585",cva.CalcTax(dd));
    l = setLong("mFVA60_0445",l + m1);
    setLong("mFVA60_0450",getW2StateWithholdingT("VA"));
    setLong("mFVA60_0455",getW2StateWithholdingS("VA"));
    i = getLong("mFVA60_0465");
    g = getLong("mFVA60_0470");
    if (B("rbFVA760PYADJP4"))
      CallSub(new c760pyadjp4());
    else setBoolean("PVA760PYADJP4",false);
    // Read after c760pyadjp4, which stores its capped result in mFVA60_0475.
    h = getLong("mFVA60_0475");
    if (B("rbFVASCHOSC"))
      CallSub(new cvaschosc());
    else setBoolean("PVAOC",false);
    m1 = getLong("mFVA60_0480");
    if (B("rbFVASCHCR"))
      CallSub(new ccr());
    else setBoolean("PVACR",false);
    // i totals 0465 through 0485 into 0490. g and h hold l - i and i - l as stored by nsetLong,
    // and the sign of g picks the branch below.
    i = setLong("mFVA60_0490",i + g + h + m1 + getLong("mFVA60_0485"));
    g = nsetLong("mFVA60_0495",l - i);
    h = nsetLong("mFVA60_0500",i - l);
    m1 = getLong("mFVA60_0510");
    if (B("rbFVA760PYADJP5"))
      CallSub(new c760pyadjp5());
    else setBoolean("PVA760PYADJP5",false);
    // Read after c760pyadjp5 runs, so mFVA60_0515 is current.
    w = setLong("mFVA60_0520",m1 + getLong("mFVA60_0515"));
    // A positive g adds w into 0525. Otherwise 0525 gets w - h when w exceeds h, else 0530 gets h
    // - w. Example: g = 0, h = 20, w = 50 gives 0525 = 30 and 0530 = 0.
    if (g > 0)
    {
      nsetLong("mFVA60_0525",g + w);
      setLong("mFVA60_0530",0);
    }
    else if (w > h)
    {
      nsetLong("mFVA60_0525",w - h);
      setLong("mFVA60_0530",0);
    }
    else
    {
      setLong("mFVA60_0525",0);
      nsetLong("mFVA60_0530",h - w);
    }
  }
}
