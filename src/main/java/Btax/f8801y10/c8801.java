/*
 * Computes the Form 8801 minimum tax credit in one pass. Line50 is reduced by an exemption that
 * depends on filing status and is phased out above a threshold; the result is line110. Line110 is
 * taxed either by the split-rate Part III path or at a flat 26 or 28 percent, and the path not
 * taken has its lines zeroed. The resulting tax, the entered lines, figures read from Forms 1040,
 * 6251 or 1041 and the optional Part IV lines then give the credit and its carryforward. The form
 * is flagged for printing only when one of these results is positive.
 */
package Btax.f8801y10;

import Btax.base.calc;

public class c8801 extends calc {
    public void docalc() {
    addTitle("Form 8801 - Credit for Prior Year Minimum Tax Individuals, Estates and Trusts");
    setBoolean("rbF8801",true);
    long line50=nsetLong("mF8801_0050",getLong("mF8801_0020")+
                      getLong("mF8801_0030")-
                      getLong("mF8801_0040"));
    long line60;                   
    long line70;                   
    // Filing-status flags set the exemption in 0060 and the threshold in 0070. Statuses 2 and 5
    // share one pair, status 3 gets half of that pair, and any other status uses the last pair.
    if (B("rbF8801_FS2") || B("rbF8801_FS5")) {
      line60=setLong("mF8801_0060",70950);
      line70=setLong("mF8801_0070",150000);
    } else if (B("rbF8801_FS3")) {
      line60=setLong("mF8801_0060",35475);
      line70=setLong("mF8801_0070",75000);
    } else {
      line60=setLong("mF8801_0060",46700);
      line70=setLong("mF8801_0070",112500);
    }  
    long line80=nsetLong("mF8801_0080",line50-line70);
    if (line80 <= 0) 
      setLong("mF8801_0090",0);
    else 
      nsetLong("mF8801_0090",(line80*.25));
    // The exemption is cut by 25% of the amount above the threshold. For example, in the last
    // branch a line50 of 132500 gives 80 of 20000, 90 of 5000, 100 of 41700 and 110 of 90800.
    long line110=nsetLong("mF8801_0110",line50-nsetLong("mF8801_0100",(line60-nsetLong("mF8801_0090",(line80*.25)))));
    long line310=getLong("mF8801_0310");
    long line320=getLong("mF8801_0320");
    long line385=getLong("mF8801_0385");
    long line120;
    // Both this path and the else path store their result in line120, which line140 below uses.
    if (B("rbF8801_III")) {
        long line300=setLong("mF8801_0300",line110);
        line310=getLong("mF8801_0310");
        line320=getLong("mF8801_0320");
        long line330=getLong("mF8801_0330");
        long line350=setLong("mF8801_0350",Math.min(line300,line330));
        long line360=setLong("mF8801_0360",line300-line350);
        long line360limit=((B("rbF1040_FS3Y4")) ? 87500 : 175000);
        long line370;
        // The tax is 26% up to the limit, then 28% less a fixed offset, so the two rates agree at
        // the limit: 175000 gives 45500 either way, and 200000 gives 56000 less 3500, or 52500.
        if (line360 <= line360limit) 
            line370=setLong("mF8801_0370",line360*.26);
        else 
            line370=setLong("mF8801_0370",line360*.28-((B("rbF1040_FS3Y4")) ? 1750 : 3500));
    // The first flag that matches sets the amount in line375; if none is set, the amount is 0.
    long line375;
    if (B("rbF1041_Y4")) 
      line375=setLong("mF8801_0375",2300);
    else if (B("rbF1040_FS1Y4"))
      line375=setLong("mF8801_0375",33950);
    else if (B("rbF1040_FS2Y4"))
      line375=setLong("mF8801_0375",67900);
    else if (B("rbF1040_FS3Y4"))
      line375=setLong("mF8801_0375",33950);
    else if (B("rbF1040_FS4Y4"))
      line375=setLong("mF8801_0375",45500);
    else if (B("rbF1040_FS5Y4"))
      line375=setLong("mF8801_0375",67900);
    else
      line375=setLong("mF8801_0375",0);
    long line387=nsetLong("mF8801_0387",line375-getLong("mF8801_0385"));
    long line390;
    long line400;
    long line440;
    long line524;
    long line527;
    long line545;
    long line550;
    long line600;
    long line610;
        line390=setLong("mF8801_0390",Math.min(line300,line310));
        line400=setLong("mF8801_0400",Math.min(line387,line390));
        line440=nsetLong("mF8801_0440",line390-line400);
        // The part of line390 above the line387 allowance is taxed at 15%. When line320 is
        // positive, line350 less line390 adds a 25% amount.
        line524=setLong("mF8801_0524",line440*.15);
        if (line320 <= 0) {
            line527=setLong("mF8801_0527",0);
                line545=setLong("mF8801_0545",0);
            }
        else {
            line527=setLong("mF8801_0527",line350-line390);
                line545=setLong("mF8801_0545",line527*.25);
         }
        line550=setLong("mF8801_0550",line370+line524+line545);
            long line600limit=((B("rbF1040_FS3Y4")) ? 87500 : 175000);
            line600=setLong("mF8801_0600",((line300 < line600limit) ? line300*.26 : line300*.28-((B("rbF1040_FS3Y4")) ? 1750 : 3500)));
            // The split-rate sum in 550 is capped by 600, the flat-rate tax on all of line300, and
            // the smaller of the two becomes line120.
            line610=setLong("mF8801_0610",Math.min(line550,line600));
            line120=setLong("mF8801_0120",line610);
    } else {
            setLong("mF8801_0300",0);
            line310=getLong("mF8801_0310");
            line320=getLong("mF8801_0320");
            getLong("mF8801_0330");
            setLong("mF8801_0350",0);
            setLong("mF8801_0360",0);
            setLong("mF8801_0370",0);
            setLong("mF8801_0375",0);
        line385=getLong("mF8801_0385");
            setLong("mF8801_0387",0);
        setLong("mF8801_0390",0);
        setLong("mF8801_0400",0);
        setLong("mF8801_0430",0);
        setLong("mF8801_0440",0);
        setLong("mF8801_0524",0);
            setLong("mF8801_0527",0);
            setLong("mF8801_0545",0);
            setLong("mF8801_0550",0);
            setLong("mF8801_0600",0);
            setLong("mF8801_0610",0);
        long line110limit=((B("rbF1040_FS3")) ? 87500 : 175000);
                line120=setLong("mF8801_0120",((line110 <= line110limit) ? line110*.26 : line110*.28-((B("rbF1040_FS3")) ? 1750 : 3500)));
    }
    long line130=getLong("mF8801_0130");
    long line150=getLong("mF8801_0150");
    long line140=setLong("mF8801_0140",line120-line130);
    long line160=nsetLong("mF8801_0160",line140-line150);
    addMsg("15. Net minium tax on exclusion items",line160);
    long line170=getLong("mF8801_0170");
    long line180=setLong("mF8801_0180",line160);
    long line190=setLong("mF8801_0190",line170-line180);
    long line200=getLong("mF8801_0200");
    long line210=getLong("mF8801_0210");
    long line220=setLong("mF8801_0220",line190+line200+line210);
    long line230=setLong("mF8801_0230",getLong("mF1040_0915")-getLong("mF1040_1020"));
    long line240;
    long line774;
    long line775;
    long line760;
    // Line240 comes from Form 6251 when it is flagged, otherwise from the 1041 field when that
    // form is flagged, and otherwise it is 0.
    if (B("rbF6251")) line240=getLong("mF6251_0380");
      else if (B("rbF1041")) line240=getLong("mF141I_0500");
      else line240=0;
    long line250=nsetLong("mF8801_0250",line230-nsetLong("mF8801_0240",line240));
    // In Part IV, half of line760, or 0773 if that is larger, becomes 774, and 775 is that amount
    // capped at line760. For example, 760 of 1000 and 773 of 300 give 774 of 500 and 775 of 500.
    if (B("rbF8801_IV")) {
        long line710=setLong("mF8801_0710",line220);
        long line720=getLong("mF8801_0720");
        long line730=getLong("mF8801_0730");
        long line740=getLong("mF8801_0740");
        long line750=setLong("mF8801_0750",line720+line730+line740);
        line760=nsetLong("mF8801_0760",line710-line750);
        long line770=setLong("mF8801_0770",line760*.5);
        long line773=getLong("mF8801_0773");
        line774=setLong("mF8801_0774",Math.max(line770,line773));
        line775=setLong("mF8801_0775",Math.min(line760,line774));
    } else {
        setLong("mF8801_0710",0);
        getLong("mF8801_0720");
        getLong("mF8801_0730");
        getLong("mF8801_0740");
        setLong("mF8801_0750",0);
        line760=setLong("mF8801_0760",0);
        setLong("mF8801_0770",0);
        getLong("mF8801_0773");
        line775=setLong("mF8801_0775",0);
            setLong("mF8801_0776",0);
    }
        // The credit in 260 is the smaller of the total credit in 220 and the limit in 250.
        // Line280 carries forward what remains of 220 after the larger of 260 and the Part IV
        // amount.
        long line260=setLong("mF8801_0260",Math.min(line220,line250));
    long line271=setLong("mF8801_0271",line775);
    long line279=nsetLong("mF8801_0279",line271-line260);
    long line280=nsetLong("mF8801_0280",line220-Math.max(line260,line271));
    // The form is marked for printing only when line160, 279 or 280 is positive.
    pFlag("P8801",line160  > 0 ||
            line279 > 0 ||
              line280 > 0);
    addMsg("21. Total current year credit",line220);
    addMsg("25. Minimum tax credit",line260);
    addMsg("26. Minimum tax credit carryforward to 2010",line280);
    // Reads back the stored 0220 value and records an error against that field when it is zero or
    // negative.
    if (getLong("mF8801_0220") <= 0) addError("Must be > 0","mF8801_0220");
    setBoolean("P8801P2",false);
   }
}
