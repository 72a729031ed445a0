package Btax.fdey10;

import Btax.base.calc;

public class c200ez extends calc
{
  public void docalc()
  {
    addTitle("Delaware 200EZ State Taxes");

    setBoolean("rbFDE200EZ",true);
    setBoolean("PDE200EZ",true);

    setString("sFDE20_0300F1L10", "TAXSOFTWAR");
    setString("sFDE20_0305F1L10", "TAXSOFTWAR");

    setString("sFDE20_0305F11", "3");
    setString("sFDE20_0305F38CA","X");

    setString("sFDE20_0300F11L31", getString("rFPREP_1370"));
    setString("telFDE20_0300F42L10", getString("telFPREP_1420"));
    setString("sFDE20_0300F52L13", getString("chFPREP_1338"));
    setString("sFDE20_0310F31L50", getString("rEMAIL"));
    setString("sFDE20_0315F1L50", getString("rFSUM_0195"));

    if(!B("rbFDE20_2010"))
    {
      for(int i=450; i<990; i+=5)
        setString("mFDE20_0"+i, "");
      setBoolean("rbFDE20_2010",true);
    }

    // Defaults only when no status box is ticked: federal status 4 gives C5, 2 gives C2, and
    // anything else gives C1.
    if(B("rbFDE20_0305F12C1")==false && B("rbFDE20_0305F12C2")==false
      && B("rbFDE20_0305F12C5")==false)
    {
      if(B("rbF1040_FS4"))
        setBoolean("rbFDE20_0305F12C5",true);
      else if(B("rbF1040_FS2"))
        setBoolean("rbFDE20_0305F12C2",true);
      else
        setBoolean("rbFDE20_0305F12C1",true);
    }

    setBoolean("rbFDE20_0305F41", B("rbF1040_0772"));
    setBoolean("rbFDE20_0305F43", B("rbF1040_0774"));
    setBoolean("rbFDE20_0305F42", B("rbF1040_0776"));
    setBoolean("rbFDE20_0305F44", B("rbF1040_0778"));

    long line350 = setLong("mFDE20_0350",getLong("mF1040_0750"));
    long line380 = setLong("mFDE20_0380",(B("rbFDE20_0305F12C2") ? 6500 : 3250));


    long line390 = setLong("mFDE20_0390",2500*((B("rbFDE20_0305F41")?1:0)+(B("rbFDE20_0305F42")?1:0)+
      (B("rbFDE20_0305F43")?1:0)+(B("rbFDE20_0305F44")?1:0)));
    // 370 is 350 less 360, 400 is 380 plus 390, and 410 is their difference; 40000 income with
    // nothing in 360, status C1 and one ticked box gives 40000 less 5750, or 34250.
    long line410=nsetLong("mFDE20_0410", nsetLong("mFDE20_0370", line350-getLong("mFDE20_0360"))
      -setLong("mFDE20_0400", line380+line390)); //Taxable income
    setString("sFDE20_0305F21", line410 < 60000 ? "T" : "S");
    long line420=setLong("mFDE20_0420", c200.CalcTax(line410));

    setLong("mFDE20_0305F17L2", getLong("mF1040_0355"));
    setLong("mFDE20_0305F15L2", getLong("mFDE20_0305F17L2"));
    // Every counted unit goes to F17L2 with F19L2 zeroed, so 430 is 110 per federal unit.
    setLong("mFDE20_0305F19L2", 0);
    long line430=setLong("mFDE20_0430", 110*getLong("mFDE20_0305F17L2"));
    long line440=setLong("mFDE20_0440", 110*setLong("mFDE20_9110",
      (B("rbFDE20_0305F39")?1:0)+(B("rbFDE20_0305F40")?1:0)));

    if(B("rbFDESCHS"))
      CallSub(new cschs());
    else
    {
      setBoolean("PDESC",false);
      setBoolean("PDESS",false);
      setBoolean("PDESI",false);
    }
    long line460=nsetLong("mFDE20_0460",line420-setLong("mFDE20_0455",line430+line440+setLong("mFDE20_0445",
      B("PDESI") ? getLong("mFDESI_0150"):0)+setLong("mFDE20_0450",B("PDESS") ? getLong("mFDESS_0130"):0)));
    long line490=setLong("mFDE20_0490",setLong("mFDE20_0470",getW2StateWithholding("DE"))+getLong("mFDE20_0480"));
    long line620=setLong("mFDE20_0620", B("PDESC") ? getLong("mFDESC_0180") : 0);
    long line630=getLong("mFDE20_0630");
    long line640=getLong("mFDE20_0640");

    // A tax above payments fills 500 and sets 650 to 500 plus 620 and 640. Otherwise 510 gets the
    // overpayment and 660 is that amount less 620, 630 and 640, so 1500 paid against 1200 with 50
    // in 630 leaves 250.
    if(line460>line490)
    {
      long line500=nsetLong("mFDE20_0500", line460-line490);
      nsetLong("mFDE20_0510", 0);
      setLong("mFDE20_0650",line500+line620+line640);
      setLong("mFDE20_0660", 0);
    }
    else
    {
      setLong("mFDE20_0500", 0);
      long line510=nsetLong("mFDE20_0510", line490-line460);
      setLong("mFDE20_0650", 0);
      nsetLong("mFDE20_0660", line510-line620-line630-line640);
    }
  }
}
