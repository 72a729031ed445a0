/*
 * Fills the fixed header fields, then works through a chain of optional sub-calculations: when a
 * selection flag is set it calls that class through CallSub, and otherwise it sets the matching
 * P-flag false. After each call it reads back the mFPA40 line that the sub-calculation writes, so
 * a call must stay ahead of any read that depends on it. The lines are combined into 0400 and
 * reduced by 0405 to 0410. 0410 times 0.0307 gives 0415, which is compared with the sum 0495 to
 * produce 0500, 0510 and 0515.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40 extends calc
{
  public void docalc()
  {
    // When the stored year field differs from "2010" (case ignored), tr.DeleteRow is called for
    // FPA40 row 0 and the field is then set to "2010". Later runs skip this block until the field
    // changes again.
    if (!getString("sFPA40_0310F45L4").equalsIgnoreCase("2010"))
    {
      tr.DeleteRow("FPA40",0);
      setString("sFPA40_0310F45L4","2010");
    }

    setBoolean("rbFPA40",true);
    setBoolean("PPA40",true);

    setString("sFPA40_0300F1L10","TAXSOFTWAR");
    setString("sFPA40_0300F11L31",getString("rFPREP_1340"));
    setString("telFPA40_0300F42L10",getString("telFPREP_1420"));
    setString("sFPA40_0300F52L13",getString("chFPREP_1338"));
    setString("sFPA40_0310F9","V");
    setString("sFPA40_0315F1L12","000000000000");
    setString("sFPA40_0315F14L20",getString("sF1040_1322"));
    setString("sFPA40_0315F34L20",getString("sF1040_1327"));
    setString("sFPA40_BLOCK","0150,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205");

    setBoolean("rbFPA40_0310F75CL",true);

    setBoolean("rbFPA40_DATER",true);

    setBoolean("rbFPA40_DATEGF",true);

    setString("sFST_0105","");
    setString("chFST_0110","");
    setString("sFST_0110","");
    setString("sFPA40_0310F59L8",DATE("dFPA40_9310F59L8"));
    setString("sFPA40_0310F67L8",DATE("dFPA40_9310F67L8"));

    // An empty first part defaults to "00". The three parts, the last two passed through nstrip,
    // get RPad widths 2, 3 and 7 and are joined in that order into 0115.
    if (isEmpty("sFPA40_9115A")) setString("sFPA40_9115A","00");
    setString("sFPA40_0115",RPad(getString("sFPA40_9115A"),2)+
    RPad(nstrip(getString("sFPA40_9115B")),3)+RPad(nstrip(getString("sFPA40_9115C")),7));

    if (B("rbFPA40W2S") || B("rbFW2"))
    {
      CallSub(new cpaw2s());
    }
    else
    {
      setBoolean("PPAW2",false);
    }

    long m0350 = 0, m0355 = 0, m0360 = 0, m0365 = 0, m0370 = 0, m0375 = 0;
    long m0380 = 0, m0385 = 0,  m0390 = 0, m0395 = 0, m0400 = 0, m0405 = 0;
    long m0410 = 0, m0415 = 0;
    long m0425 = 0, m0430, m0435, m0440, m0443, m0445, m0450;
    long m0465 = 0, m0470, m0475 = 0, m0500, m0505;
    long m0495;

    if (B("rbFPA40SCHNRH"))
    {
      CallSub(new cpa40nrh());
    }
    else
    {
      setBoolean("PPASN",false);
    }
    // This is read after the branch. It holds the value cpa40nrh writes when that schedule is
    // selected, and the previously stored value otherwise.
    m0350 = getLong("mFPA40_0350");

    if (B("rbFPA40SCUE"))
    {
      CallSub(new cpa40ue());
    }
    else
    {
      setBoolean("PPAUE",false);
    }
    m0355 = getLong("mFPA40_0355");

    // With PPASN set, 0360 takes mFPASN_0330 from cpa40nrh; otherwise it is 0350 minus 0355, e.g.
    // 5000 - 1200 = 3800.
    m0360 = setLong("mFPA40_0360",B("PPASN")?getLong("mFPASN_0330"):(m0350-m0355));

    if (B("rbFPA40SCHA"))
    {
      CallSub(new cpa40scha());
    }
    else
    {
      setBoolean("PPASA",false);
    }
    m0365 = getLong("mFPA40_0365");

    if (B("rbFPA40SCHB"))
    {
      CallSub(new cpa40schb());
    }
    else
    {
      setBoolean("PPASB",false);
    }
    m0370 = getLong("mFPA40_0370");

    if (B("rbFPA40SCHC"))
    {
      CallSub(new cpa40schc());
    }
    else
    {
      setBoolean("PPASC",false);
    }

    if (B("rbFPA40SCHEZ"))
    {
      CallSub(new cpa40schcez());
    }
    else
    {
      setBoolean("PPACZ",false);
    }

    if (B("rbFPA40SCHF"))
    {
      CallSub(new cpa40schf());
    }
    else
    {
      setBoolean("PPASF",false);
    }

    if (B("rbFPA40SCHCF"))
    {
      CallSub(new cpa40schcf());
    }
    else
    {
      setBoolean("PPACF",false);
    }

    // Sums the net lines of several schedules. Each source field is read whether or not its
    // schedule ran in this pass, and a negative total sets rbFPA40_90375.
    m0375 = setLong("mFPA40_0375",
            getLong("mFPASC_0930")+getLong("mFPACZ_0140")
            +getLong("mFPASF_0560")+getLong("mFPACF_0340")
            +getLong("mFPASN_0570")+getLong("mFPARK_0360")
            +getLong("mFPAK1_0360"));
    setBoolean("rbFPA40_90375",(m0375 < 0));

    if (B("rbFPA40SCHD"))
    {
      CallSub(new cpa40schd());
    }
    else
    {
      setBoolean("PPASD",false);
    }

    if (B("rbFPASCHSNRK"))
    {
      CallSub(new cpaschnrk());
    }
    else
    {
      setBoolean("PPAK1",false);
    }

    if (B("rbFPA40SCHRK1"))
    {
      CallSub(new cpaschrk1());
    }
    else
    {
      setBoolean("PPARK",false);
    }

    m0380 = setLong("mFPA40_0380",getLong("mFPASD_1430"));
    setBoolean("rbFPA40_90380",(m0380 < 0));

    if (B("rbFPA40SCHE"))
    {
      CallSub(new cpa40sche());
    }
    else
    {
      setBoolean("PPASE",false);
    }

    // The FPASE 1190 amount counts only while PPASE is true, but the FPAK1 and FPARK 0400 fields
    // are always added.
    m0385 = setLong("mFPA40_0385",(B("PPASE")?getLong("mFPASE_1190"):0)
            +getLong("mFPAK1_0400")+getLong("mFPARK_0400"));
    setBoolean("rbFPA40_90385",(m0385 < 0));

    if (B("rbFPA40SCHJ"))
    {
      CallSub(new cpa40schj());
    }
    else
    {
      setBoolean("PPASJ",false);
    }
    m0390 = getLong("mFPA40_0390");

    if (B("rbFPA40SCHT"))
    {
      CallSub(new cpa40scht());
    }
    else
    {
      setBoolean("PPAST",false);
    }
    m0395 = getLong("mFPA40_0395");

    // A negative 0375, 0380 or 0385 contributes zero, while the other lines are added with their
    // signs. For example, 0375 = -500 adds nothing and 0375 = 500 adds 500.
    m0400 = setLong("mFPA40_0400",m0360+m0365+m0370+
            ((m0375 > 0)?m0375:0)+((m0380 > 0)?m0380:0)+
            ((m0385 > 0)?m0385:0)+m0390+m0395);

    if (B("rbFPA40SCHO"))
    {
      CallSub(new cpa40scho());
    }
    else
    {
      setBoolean("PPASO",false);
    }

    m0405 = getLong("mFPA40_0405");
    m0410 = setLong("mFPA40_0410",m0400-m0405);
    // With 0410 = 10000, the value passed is 10000 * 0.0307 + 0.5 = 307.5.
    m0415 = setLong("mFPA40_0415",m0410*0.0307+0.5);
    // The stored 0425 is kept only while PPAW2 is true; PPAW2 is cleared near the start when
    // neither rbFPA40W2S nor rbFW2 is set, and 0425 then becomes zero.
    m0425 = setLong("mFPA40_0425",(B("PPAW2")?getLong("mFPA40_0425"):0));


    m0430 = getLong("mFPA40_0430");
    m0435 = getLong("mFPA40_0435");
    m0440 = getLong("mFPA40_0440");
    m0443 = getLong("mFPAK1_0430");
    m0445 = setLong("mFPA40_0445",m0443);
    m0450 = setLong("mFPA40_0450",m0430+m0435+m0440+m0445);

    if (B("rbFPA40SCHSP"))
    {
      CallSub(new cpa40sp());
    }
    else
    {
      setBoolean("PPASP",false);
    }
    setLong("mFPA40_0455",(B("PPASP")?getLong("mFPASP_0410L2"):0));
    setLong("mFPA40_0460",(B("PPASP")?getLong("mFPASP_0800"):0));

    m0465 = getLong("mFPA40_0465");

    if (B("rbFPA40SCHG"))
    {
      CallSub(new cpa40schg());
    }
    else
    {
      setBoolean("PPAGS",false);
    }
    if (B("rbFPA40SCHGL"))
    {
      CallSub(new cpa40gl());
    }
    else
    {
      setBoolean("PPAGL",false);
    }
    if (B("rbFPA40SCHGR"))
    {
      CallSub(new cpa40gr());
    }
    else
    {
      setBoolean("PPAGR",false);
    }
    m0470 = getLong("mFPA40_0470");

    if (B("rbFPA40SCHOC"))
    {
      CallSub(new cpa40oc());
    }
    else
    {
      setBoolean("PPAOC",false);
    }
    m0475 = getLong("mFPA40_0475");

    m0495 = setLong("mFPA40_0495",m0425+m0450+m0465+m0470+m0475);
    m0500 = nsetLong("mFPA40_0500",m0415-m0495);

    if (B("rbFPAREV1630"))
    {
      CallSub(new cpa1630());
    }
    else
    {
      setBoolean("PPARV",false);
    }
    m0505 = setLong("mFPA40_0505",B("PPARV")?getLong("mFPARV_0760"):0);
    // 0510 adds 0505 to 0500, while 0515 is built the other way round as 0495 - 0415 - 0505. For
    // example, 0415 = 307, 0495 = 400 and 0505 = 10 give 83 for 0515.
    setLong("mFPA40_0510",m0500+m0505);
    nsetLong("mFPA40_0515",m0495-m0415-m0505);
  }
}
