/*
 * Computes the Delaware 200 resident return from federal form values and user entries, writing
 * each result back through setLong, nsetLong, setString and setBoolean. docalc fills the preparer
 * fields and defaults the filing-status box. It runs schedules S and W when they are flagged, then
 * works down the form in two parallel columns, keys ending in 0 and in 5, so each later line can
 * read totals already stored. The static CalcTax turns a taxable amount into tax and is also
 * called by c200ez. Order matters: schedule results and the column block must be stored before the
 * lines that read them.
 */
package Btax.fdey10;

import Btax.base.calc;

public class c200 extends calc
{
  public void docalc()
  {
    addTitle("Delaware 200 State Taxes");

    // On a first pass, when rbFDE20_2010 is false, every key from mFDE20_0350 to mFDE20_0995 in
    // steps of 5 is blanked, along with mFDESC_0170. The flag is then set so later runs keep user
    // entries.
    if(!B("rbFDE20_2010"))
    {
      for(int i=350; i<999; i+=5)
        setString("mFDE20_0"+i, "");
      setLong("mFDESC_0170",0);
      setBoolean("rbFDE20_2010",true);
    }
    setBoolean("rbFDE200",true);
    setBoolean("PDE200",true);

    setString("sFDE20_0300F1L10", "TAXSOFTWAR");
    setString("sFDE20_0305F1L10", "TAXSOFTWAR");
    setString("sFDE20_0305F11L1", "1");

    setString("sFDE20_0300F11L31", getString("rFPREP_1370"));
    setString("telFDE20_0300F42L10", getString("telFPREP_1420"));
    setString("sFDE20_0300F52L13", getString("chFPREP_1338"));
    setString("sFDE20_0310F31L50", getString("rEMAIL"));
    setString("sFDE20_0315F1L50", getString("rFSUM_0195"));
    setBoolean("rbFDE20_PACKEDFORMS",true);


    if(!B("rbFDE20_2010"))
    {
      for(int i=450; i<990; i+=5)
        setString("mFDE20_0"+i, "");
      setBoolean("rbFDE20_2010",true);
    }

    // A filing-status box is chosen only when none of the five is ticked, so a user's choice is
    // never overwritten. Federal status 1 or 5 maps to C1, 2 to C2, 3 to C3 and 4 to C5; C4 is
    // never picked here.
    if(B("rbFDE20_0305F12C1")==false && B("rbFDE20_0305F12C2")==false && B("rbFDE20_0305F12C3")==false
    && B("rbFDE20_0305F12C4")==false && B("rbFDE20_0305F12C5")==false)
    {
      if(B("rbF1040_FS1") || B("rbF1040_FS5"))
        setBoolean("rbFDE20_0305F12C1",true);
      else if(B("rbF1040_FS2"))
        setBoolean("rbFDE20_0305F12C2",true);
      else if(B("rbF1040_FS3"))
        setBoolean("rbFDE20_0305F12C3",true);
      else if(B("rbF1040_FS4"))
        setBoolean("rbFDE20_0305F12C5",true);
    }

    setBoolean("rbFDE20_0305F41", B("rbF1040_0772"));
    setBoolean("rbFDE20_0305F43", B("rbF1040_0774"));
    setBoolean("rbFDE20_0305F42", B("rbF1040_0776"));
    setBoolean("rbFDE20_0305F44", B("rbF1040_0778"));

    // An earned income credit flag forces schedule S on, so its credit values can feed later
    // lines.
    if(B("PEIC"))
      setBoolean("rbFDESCHS",true);

    // Schedules run before the line math because later steps read PDESI, PDESS, PDESC and their
    // values. With no schedule the P flags are cleared so old schedule results are not picked up.
    if(B("rbFDESCHS"))
      CallSub(new cschs());
	else
	{
		setBoolean("PDESC",false);
        setBoolean("PDESS",false);
        setBoolean("PDESI",false);
	}

    if(B("rbFDESCHW"))
      CallSub(new cschw());
    else
	{
	  setBoolean("PDEW2",false);
	  setBoolean("PDEW1",false);
	}

    long line650, line660, line670, line700, line710, line720, line730, line760, line780, line790, line800;
    long line830, line840, line370, line410, line440, line450, line460, line470, line480, line490, line520, line530, line540;
    if(B("rbFDE20_0305F12C4")==false)
    {
      line650=setLong("mFDE20_0650",0);
      line660=setLong("mFDE20_0660",0);
      line670=setLong("mFDE20_0670",0);
      setLong("mFDE20_0360",0);
      line700=setLong("mFDE20_0700",0);
      line710=setLong("mFDE20_0710",0);
      line720=setLong("mFDE20_0720",0);
      line730=setLong("mFDE20_0730",0);
      line760=setLong("mFDE20_0760",0);
      line780=setLong("mFDE20_0780",0);
      line790=setLong("mFDE20_0790",0);
      line800=setLong("mFDE20_0800",0);
      line830=setLong("mFDE20_0830",0);
      line840=setLong("mFDE20_0840",0);
      line370=setLong("mFDE20_0370",0);
      line410=setLong("mFDE20_0410",0);
      setLong("mFDE20_0430",0);
      line440=setLong("mFDE20_0440",0);
      line450=setLong("mFDE20_0450",B("PDESI") ? getLong("mFDESI_0150") : 0);
      line460=setLong("mFDE20_0460",0);
      line470=setLong("mFDE20_0470",0);
      line480=setLong("mFDE20_0480",0);
      line490=setLong("mFDE20_0490",0);
      line520=setLong("mFDE20_0520",0);
      line530=setLong("mFDE20_0530",0);
      line540=setLong("mFDE20_0540",0);
    }
    else
    {
      line650=getLong("mFDE20_0650");
      line660=getLong("mFDE20_0660");
      line670=getLong("mFDE20_0670");
      getLong("mFDE20_0360");
      line700=getLong("mFDE20_0700");
      line710=getLong("mFDE20_0710");
      line720=getLong("mFDE20_0720");
      line730=getLong("mFDE20_0730");
      line760=getLong("mFDE20_0760");
      line780=getLong("mFDE20_0780");
      line790=getLong("mFDE20_0790");
      line800=getLong("mFDE20_0800");
      line830=getLong("mFDE20_0830");
      line840=getLong("mFDE20_0840");
      line370=setLong("mFDE20_0370", 2500*((B("rbFDE20_0305F42")?1:0)+(B("rbFDE20_0305F44")?1:0)));
      line410=getLong("mFDE20_0410");
      line440=getLong("mFDE20_0440");
      line450=getLong("mFDE20_0450");
      line460=getLong("mFDE20_0460");
      line470=getLong("mFDE20_0470");
      line480=getLong("mFDE20_0480");
      line490=getLong("mFDE20_0490");
      line520=setLong("mFDE20_0520",getW2StateWithholdingS("DE"));
      line530=getLong("mFDE20_0530");
      line540=getLong("mFDE20_0540");
    }

    long line655=setLong("mFDE20_0655",getLong("mF1040_0750")-line650);
    long line685=setLong("mFDE20_0685",getLong("mFDE20_0665")+getLong("mFDE20_0675"));
    long line690=setLong("mFDE20_0690",    line650+  setLong("mFDE20_0680",line660+line670));
    long line695=setLong("mFDE20_0695",line655+line685);
    long line705=getLong("mFDE20_0705");
    long line715=getLong("mFDE20_0715");
    long line725=getLong("mFDE20_0725");
    long line735=getLong("mFDE20_0735");
    long line740=setLong("mFDE20_0740",line700+line710+line720+line730);
    long line745=setLong("mFDE20_0745",line705+line715+line725+line735);
    nsetLong("mFDE20_0750",line690-line740);
    nsetLong("mFDE20_0755",line695-line745);

    long line765=getLong("mFDE20_0765");
    long line770=setLong("mFDE20_0770",line740+line760);
    long line775=setLong("mFDE20_0775",line745+line765);
    // 9200 is 690 less 770 and 9210 is 695 less 775; 350 and 355 copy them so the deduction steps
    // start from these amounts.
    long line9200=nsetLong("mFDE20_9200",line690-line770);
    long line355=setLong("mFDE20_0355",nsetLong("mFDE20_9210", line695-line775));
    long line350=setLong("mFDE20_0350",line9200);
    long line795=getLong("mFDE20_0795");
    long line805=getLong("mFDE20_0805");
    long line835=getLong("mFDE20_0835");
    long line845=getLong("mFDE20_0845");
    long line785, line820, line825, line850, line855, line360, line365;
    if(B("rbFSCHA") && B("rbF1040"))
    {
      line785=setLong("mFDE20_0785",getLong("mFSCHA_0520")-line780);
      line820=setLong("mFDE20_0820", line780 + line790 + line800);
      line825=setLong("mFDE20_0825", line785 + line795 + line805);
      line850=nsetLong("mFDE20_0850", line820-line830-line840);
      line855=nsetLong("mFDE20_0855", line825-line835-line845);
      line360=setLong("mFDE20_0360",line850);
      line365=setLong("mFDE20_0365",line855);
      setBoolean("rbFDE20_0305F38CA",false);
      setBoolean("rbFDE20_0305F38CB",true);
    }
    else
    {
      setLong("mFDE20_0785",0);
      setLong("mFDE20_0825",0);
      nsetLong("mFDE20_0850", 0);
      nsetLong("mFDE20_0855", 0);
      line360=setLong("mFDE20_0360", B("rbFDE20_0305F12C4")? 3250:0);
      line365=setLong("mFDE20_0365",B("rbFDE20_0305F12C2") ? 6500 : 3250);
      setBoolean("rbFDE20_0305F38CA",true);
      setBoolean("rbFDE20_0305F38CB",false);
    }
    // 2500 per ticked box among F41 to F44, less what 370 already claims; for example, F41 and F42
    // ticked under C4 give 5000 in total, 370 holds 2500, so 375 is 2500.
    long line375=setLong("mFDE20_0375", 2500*((B("rbFDE20_0305F41")?1:0)+(B("rbFDE20_0305F42")?1:0)+
      (B("rbFDE20_0305F43")?1:0)+(B("rbFDE20_0305F44")?1:0)) - line370);

    long line380=setLong("mFDE20_0380",   line360+  line370);
    long line385=setLong("mFDE20_0385",   line365+  line375);
    long line390=nsetLong("mFDE20_0390", line350-line380);
    long line395=nsetLong("mFDE20_0395", line355-line385);

    // The T/S marker switches at 60000, the same point where CalcTax stops using the 50-wide
    // table.
    setString("sFDE20_0305F21", line390 < 60000 ? "T" : "S");

    long line400=setLong("mFDE20_0400", CalcTax(line390));
    long line405=setLong("mFDE20_0405", CalcTax(line395));
    long line415=getLong("mFDE20_0415");
    long line420=setLong("mFDE20_0420", line400+line410);
    long line425=setLong("mFDE20_0425", line405+line415);

    setLong("mFDE20_0305F17L2", getLong("mF1040_0355")-getLong("mFDE20_0305F19L2"));
    setLong("mFDE20_0305F15L2", getLong("mFDE20_0305F17L2")+getLong("mFDE20_0305F19L2"));

    long line430=setLong("mFDE20_0430", getLong("mFDE20_0305F19L2")*110);
    long line435=setLong("mFDE20_0435", getLong("mFDE20_0305F17L2")*110);
    // 9010 counts the ticked F39 and F40 boxes at 110 each, less the 0-column 440; for example,
    // two boxes with 110 in 440 give 110.
    long line445=setLong("mFDE20_0445", 110*setLong("mFDE20_9010",
      (B("rbFDE20_0305F39")?1:0)+(B("rbFDE20_0305F40")?1:0)) - line440);
    setString("sFDE20_0305F45L2",B("PDESI") ? getString("sFDESI_0050L2"):"");
    setString("sFDE20_0305F47L2",B("PDESI") ? getString("sFDESI_0070L2"):"");
    long line455=setLong("mFDE20_0455", B("PDESI") ? getLong("mFDESI_0145") : 0);
    long line465=getLong("mFDE20_0465");
    long line475=getLong("mFDE20_0475");
    // Credits from schedule 2 or form 2441, and from schedule SS, go to the 5 column after
    // subtracting the user's 0-column amounts.
    long line485=setLong("mFDE20_0485", (B("PSCH2") || B("P2441") ? getLong("mFSCH2_0339"): 0) - line480);
    long line495=setLong("mFDE20_0495", (B("PDESS") ? getLong("mFDESS_0130"):0) - line490);
    long line500=setLong("mFDE20_0500", line430+line440+line450+line460+line470+line480+line490);
    long line505=setLong("mFDE20_0505", line435+line445+line455+line465+line475+line485+line495);

    long line510=nsetLong("mFDE20_0510", line420-line500);
    long line515=nsetLong("mFDE20_0515", line425-line505);
    // All DE withholding not already assigned to 520 lands in 525, so outside C4, where 520 is 0,
    // 525 holds the whole amount.
    long line525=setLong("mFDE20_0525", getW2StateWithholding("DE")-line520);
    long line535=getLong("mFDE20_0535");
    long line545=getLong("mFDE20_0545");
    long line550=setLong("mFDE20_0550", line520+line530+line540);
    long line555=setLong("mFDE20_0555", line525+line535+line545);
    // Each column gets both a due amount (560 and 565, liability less payments) and an overpayment
    // (570 and 575, payments less liability), each stored through nsetLong.
    long line560=nsetLong("mFDE20_0560", line510-line550);
    long line565=nsetLong("mFDE20_0565", line515-line555);
    long line570=nsetLong("mFDE20_0570", line550 -line510);
    long line575=nsetLong("mFDE20_0575", line555-line515);
    long line620=setLong("mFDE20_0620", B("PDESC") ? getLong("mFDESC_0180") : 0);
    long line625=getLong("mFDE20_0625");
    long line630=getLong("mFDE20_0630");
    // 635 nets the dues against the overpayments and adds 620 and 630; 640 is the reverse,
    // overpayments less dues and less 620, 625 and 630.
    nsetLong("mFDE20_0635",  line560+line565-   line570-line575+                     line620+    line630);
    nsetLong("mFDE20_0640",  line570+line575-(line560+line565+                    line620+line625+line630));
  }

  /**
   * Applies graduated rates: 0 up to 2000, then 2.2%, 3.9%, 4.8%, 5.2%, 5.55% and 5.95% above
   * bracket edges at 5000, 10000, 20000, 25000 and 60000. Each added constant is the tax at the
   * start of its bracket (3000 times 0.022 is 66). Adding 0.49 before the long cast rounds
   * fractions of .51 and more up.
   */
  public static long CalcTax(long income)
  {
    long tax=0, base=income;

    // Amounts strictly between 2000 and 60000 are moved to the midpoint of their 50-wide row:
    // 12340 becomes 12325, taxed as 2325 times 0.048 plus 261 plus 0.49, which is 373.09 and
    // truncates to 373.
    if(base>2000 && base<60000) // Use table
       base=income/50*50+25;

    // This test uses the raw income rather than base, so zero or negative amounts return 0.
    if(income<=2000)
      tax=0;
    else if(base<=5000)
      tax=(long)((base-2000)*0.022+0.49);
    else if(base<=10000)
      tax=(long)((base-5000)*0.039+66+0.49);
    else if(base<=20000)
      tax=(long)((base-10000)*0.048+261+0.49);
    else if(base<=25000)
      tax=(long)((base-20000)*0.052+741+0.49);
    else if(base<=60000)
      tax=(long)((base-25000)*0.0555+1001+0.49);
    else //60000 and up
      tax=(long)((base-60000)*0.0595+2943.50+0.49);

    return tax;
  }
}
