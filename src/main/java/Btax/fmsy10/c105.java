/*
 * Computes the Mississippi resident return from federal return fields held in the shared calc
 * field store. It fills the header and preparer fields, picks a filing status and its deduction,
 * lays out up to ten dependents, and splits income and adjustments into two columns. It runs the
 * loss, Schedule N and Schedule A sub-calculations through CallSub, applies the 3%, 4% and 5%
 * brackets, and then works out an overpayment or an amount owed. Each step reads fields written by
 * earlier steps, so the order of the steps matters.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class c105 extends calc
{
  public void docalc()
  {

    setLong("mFMS05_0755",0);
    setLong("mFMS05_0760",B("rbFMS05_9755")?1:0);
    setLong("mFMS05_0765",B("rbFMS05_9760")?1:0);
    setString("ssnFMS05_0750",strip(getString("ssnFMS05_9750"),"0123456789"));
    setString("sFMS05_0300F1L10","TAXSOFTWAR");
    setString("sFMS05_0300F11L31",getString("rFPREP_1340"));
    setString("telFMS05_0300F42L10",getString("telFPREP_1420"));
    setString("sFMS05_0300F52L13",getString("chFPREP_1338"));
    setBoolean("rbFMD05_0325F1",B("rbF1040_1303"));
    setBoolean("rbFMD05_0325F2",B("rbF1040_1305"));
    setString("sFMS05_0305F1","V");
    setString("sFMS05_0305F2L5","MS105");
    setString("sFMS05_0305F7L4","2010");
    setString("sFMS05_0305F11L2","");
    setString("sFMS05_BLOCK","0180,0185,0190,0195,0200,0205,0210,0215,0220,0225");
    
    // The rbFMS05_2010 flag gates a one-time reset: on the first run the money fields mFMS05_0500
    // through mFMS05_0765, in steps of five, are blanked, and setting the flag makes later runs
    // keep whatever was entered there.
    if (!B("rbFMS05_2010"))
    {
      for (int i=500;i<770;i+=5) setString("m"+"FMS05_0"+i,"");
      setBoolean("rbFMS05_2010",true);
    }

    addTitle("Mississippi Resident Income Tax Return");
    setBoolean("rbFMS80105",true);
    setBoolean("PMS105",true);
    
    // Takes the text after the first space of sFST_0110; with no space indexOf gives -1 and
    // substring throws, so the empty catch leaves sFST_0105 unchanged.
    try
    {
      String temp = getString("sFST_0110");
      setString("sFST_0105",temp.substring(temp.indexOf(" ")).trim());
    }
    catch(Exception e){}

    long fsdeduction = 0;
    // A status is taken from the federal FS1 to FS5 boxes only when no state status box is ticked,
    // so a status chosen on the state form is never overwritten.
    if (!B("rbFMS05_0305F43") && !B("rbFMS05_0305F39") && !B("rbFMS05_0305F41") && !B("rbFMS05_0305F42") && !B("rbFMS05_0305F40"))
    {
      if (B("rbF1040_FS1")) { setBoolean("rbFMS05_0305F43",true); fsdeduction = 6000; }
      else if (B("rbF1040_FS2")) { setBoolean("rbFMS05_0305F39",true); fsdeduction = 12000;}
      else if (B("rbF1040_FS3")) { setBoolean("rbFMS05_0305F41",true); fsdeduction = 12000; }
      else if (B("rbF1040_FS4")) { setBoolean("rbFMS05_0305F42",true); fsdeduction = 8000; }
      else if (B("rbF1040_FS5")) { setBoolean("rbFMS05_0305F40",true); fsdeduction = 12000;}
    }

    // The deduction is re-derived from whichever state box is set, so a box the user chose wins;
    // if several are ticked the first in this chain decides, and with none ticked fsdeduction
    // stays 0.
    if (B("rbFMS05_0305F43")) fsdeduction = 6000;
    else if (B("rbFMS05_0305F39")) fsdeduction = 12000;
    else if (B("rbFMS05_0305F41")) fsdeduction = 12000;
    else if (B("rbFMS05_0305F42")) fsdeduction = 8000;
    else if (B("rbFMS05_0305F40")) fsdeduction = 12000;

    // do dependent info
    int i = 0;
    // Walks the federal dependents until the first null name; afterwards i holds the full count,
    // though only the first ten (i below 11) are copied.
    while (!isNull("rF1040_0170_"+i))
    {
      String fsdp = getString("sF1040_0177_"+i);
      i++;
      // Because i is already incremented, dependent one gets key 60, giving fields 0060 (name),
      // 0065 (relationship code) and 0070 (SSN); dependent two gets 75, 80 and 85, and so on in
      // steps of 15.
      int key = 45+i*15;
      if (i < 11)
      {
        // Pads to four digits by prefixing zeros and keeping the last four characters, e.g. 60
        // becomes 0060.
        String skey = ("0000"+key);
        skey = skey.substring(skey.length()-4);
        String tkey = (""+(key+5));
        tkey = ("0000"+tkey);
        tkey = tkey.substring(tkey.length()-4);
        String skey2 = (""+(key+10));
        skey2 = ("0000"+skey2);
        skey2 = skey2.substring(skey2.length()-4);

        setString("sFMSDP_"+skey+"L35",getString("rF1040_0170_"+(i-1)));
        setString("ssnFMSDP_"+skey2,getString("ssnF1040_0175_"+(i-1)));

        // Relationships are matched case-insensitively: the child-type words give C, parent and
        // grandparent give P, and anything else, including an empty value, gives R.
        if (fsdp.equalsIgnoreCase("CHILD") || fsdp.equalsIgnoreCase("FOSTERCHILD")
            || fsdp.equalsIgnoreCase("GRANDCHILD") || fsdp.equalsIgnoreCase("SON") || fsdp.equalsIgnoreCase("DAUGHTER"))
            setString("sFMSDP_"+tkey+"L1","C");
        else if (fsdp.equalsIgnoreCase("PARENT") || fsdp.equalsIgnoreCase("GRANDPARENT"))
            setString("sFMSDP_"+tkey+"L1","P");
        else setString("sFMSDP_"+tkey+"L1","R");

        checkChild("sFMSDP_"+skey+"L35","sFMSDP_"+tkey+"L1");
      }
    }
    setString("ssnFMSDP_0050",getString("ssnF1040_0010"));
    setString("ssnFMSDP_0055",getString("ssnF1040_0030"));
    
    // More than four dependents sets the attachment flag, and the form shows SEE ATTACHED;
    // otherwise the slots at keys 60, 75, 90 and 105 are copied onto the form.
    setBoolean("PMSDP",i > 4);
    if (i < 5) // fill in the dependent information if < 5
    {
      setString("sFMS05_0305F44L13",getString("sFMSDP_0060L35"));
      setString("ssnFMS05_0305F72L9",getString("ssnFMSDP_0070"));
      setString("sFMS05_0305F57L1",getString("sFMSDP_0065L1"));
      setString("sFMS05_0310F1L13",getString("sFMSDP_0075L35"));
      setString("ssnFMS05_0310F29L9",getString("ssnFMSDP_0085"));
      setString("sFMS05_0310F14L1",getString("sFMSDP_0080L1"));
      setString("sFMS05_0310F38L13",getString("sFMSDP_0090L35"));
      setString("ssnFMS05_0310F66L9",getString("ssnFMSDP_0100"));
      setString("sFMS05_0310F51L1",getString("sFMSDP_0095L1"));
      setString("sFMS05_0315F1L13",getString("sFMSDP_0105L35"));
      setString("ssnFMS05_0315F29L9",getString("ssnFMSDP_0115"));
      setString("sFMS05_0315F14L1",getString("sFMSDP_0110L1"));
    }
    else
    {
      setString("sFMS05_0305F44L13","SEE ATTACHED");
      setString("ssnFMS05_0305F72L9","");
      setString("sFMS05_0305F57L1","");
      setString("sFMS05_0310F1L13","");
      setString("ssnFMS05_0310F29L9","");
      setString("sFMS05_0310F14L1","");
      setString("sFMS05_0310F38L13","");
      setString("ssnFMS05_0310F66L9","");
      setString("sFMS05_0310F51L1","");
      setString("sFMS05_0315F1L13","");
      setString("ssnFMS05_0315F29L9","");
      setString("sFMS05_0315F14L1","");
    }

    // clear out any remaining dependents
    for (int y=i+1;y < 11;y++)
    {
      // Slots run from i+1 to 10, so with three dependents y covers 4 to 10 and clears keys 105
      // through 195; with ten or more dependents nothing is cleared.
      int key = 45+y*15;
      String skey = ("0000"+key);
      skey = skey.substring(skey.length()-4);
      String tkey = (""+(key+5));
      tkey = ("0000"+tkey);
      tkey = tkey.substring(tkey.length()-4);
      String skey2 = (""+(key+10));
      skey2 = ("0000"+skey2);
      skey2 = skey2.substring(skey2.length()-4);

      setString("sFMSDP_"+skey+"L35","");
      setString("ssnFMSDP_"+skey2,"");
      setString("sFMSDP_"+tkey+"L1","");
    }

    setBoolean("rbFMS05_0320F1",B("rbF1040_0772"));
    setBoolean("rbFMS05_0320F3",B("rbF1040_0776"));
    setBoolean("rbFMS05_0320F2",B("rbF1040_0774"));
    setBoolean("rbFMS05_0320F4",B("rbF1040_0778"));

    // The exemption count is the dependent count i plus one for each of the four ticked boxes,
    // with each setLong returning the value it stores; e.g. two dependents and one box give 3, and
    // the next step stores 3 × 1500 = 4500.
    long m320F10L12 = setLong("mFMS05_0320F8L2",setLong("mFMS05_0320F5L2",i) +
                                                setLong("mFMS05_0320F7",(B("rbFMS05_0320F1")?1:0) +
                                                                        (B("rbFMS05_0320F3")?1:0) +
                                                                        (B("rbFMS05_0320F2")?1:0) +
                                                                        (B("rbFMS05_0320F4")?1:0)));
    m320F10L12 = setLong("mFMS05_9320F10L12",1500*m320F10L12);

    // A zero amount leaves the display field blank instead of showing 0.
    if (m320F10L12 == 0) setString("sFMS05_0320F10L12","");
    else setString("sFMS05_0320F10L12",ifix((int)m320F10L12,12));

    // The total is the exemption amount plus the status deduction; under box F41 half of it, by
    // integer division, goes to F46, e.g. 4500 + 12000 = 16500 gives 8250.
    long m320F34L12 = setLong("mFMS05_0320F34L12",m320F10L12 + setLong("mFMS05_0320F22L12",fsdeduction));
    long m320F46L12 = setLong("mFMS05_9320F46L12",(B("rbFMS05_0305F41") ? m320F34L12/2 : 0));
    if (m320F46L12 == 0) setString("sFMS05_0320F46L12","");
    else setString("sFMS05_0320F46L12",ifix((int)m320F46L12,11));

    // The second column exists only under box F39: m350_2 takes the entered 0355, and 0350 gets
    // the federal 0375 minus it, so the two columns add up to the federal figure.
    long m350_2 = B("rbFMS05_0305F39") ? getLong("mFMS05_0355") : 0;
    
    long m350 = setLong("mFMS05_0350",getLong("mF1040_0375") - m350_2);

    // schedule C
    long schc_s = 0;
    long schc_o = 0;
    if (B("rbFSCHC"))
    {
      int s=0;
      // Schedule C rows are read until the first empty row name; each row's 0710 amount goes to
      // schc_s when its S flag is set and to schc_o otherwise.
      while (!getString("rFSCHC_0020_"+s).equalsIgnoreCase(""))
      {
        long temp = getLong("mFSCHC_0710_"+s);
        if (B("rbFSCHC_S_"+s)) schc_s += temp;
        else schc_o += temp;
        s++;
      }
    }

    if (B("PSCHCE")) schc_o += getLong("mFSCHCE_0120");
    if (B("PSCHCES"))	schc_s+= getLong("mFSCHCES_0120");

    // schedule F
    long schf_o = 0;
    long schf_t = 0;
    if (B("rbFSCHF"))
    {
      int s=0;
      // Schedule F rows are scanned the same way, and each 0730 amount is split by the row's T
      // flag.
      while (!getString("rFSCHF_0020_"+s).equals(""))
      {
        long temp = getLong("mFSCHF_0730_"+s);
        if (B("rbFSCHF_T_"+s)) schf_t += temp;
        else schf_o += temp;
        s++;
      }
    }

    long m550,m560,m570,m580,m590,m600,m610,m620,m630,m640,m650;
    m550 = m560 = m570 = m580 = m590 = m600 = m610 = m620 = m630 = m640 = m650 = 0;
    // Under box F39 the 0550 to 0650 column is filled from the S-flagged Schedule C total, the
    // non-T Schedule F total and the entered amounts, with 0650 as their sum; under any other
    // status every value stays 0.
    if (B("rbFMS05_0305F39"))
    {
       m550 = setLong("mFMS05_0550",schc_s);
       m560 = getLong("mFMS05_0560");
       m570 = getLong("mFMS05_0570");
       m580 = setLong("mFMS05_0580",schf_o);
       m590 = getLong("mFMS05_0590");
       m600 = getLong("mFMS05_0600");
       m610 = getLong("mFMS05_0610");
       m620 = getLong("mFMS05_0620");
       m630 = getLong("mFMS05_0630");
       m640 = getLong("mFMS05_0640");
       m650 = setLong("mFMS05_0650",m550+m560+m570+m580+m590+m600+m610+m620+m630+m640);
    }
    
    long m545 = setLong("mFMS05_0545",schc_o);
    // Each line of this column is the federal amount minus the matching F39-column entry, so when
    // that column is zero the federal amount passes through whole.
    long m555 = setLong("mFMS05_0555",getLong("mF1040_0450") - m560);

		// The loss sub-calculation runs only when rbFMSLOSS is set; otherwise PMS108I is cleared,
		// so 0565 falls back to the federal 0510 amount.
		if (B("rbFMSLOSS")) CallSub(new c108i()); else setBoolean("PMS108I",false);
    
    long m565 = setLong("mFMS05_0565",(B("PMS108I") ? getLong("mFMS08_0235") : getLong("mF1040_0510")) - m570);
    long m575 = setLong("mFMS05_0575",schf_t);
    // When PMS108B is set, the Schedule B results 0155 and 0170 replace the federal 0380 and 0394
    // amounts.
    long m585 = setLong("mFMS05_0585",(B("PMS108B") ? getLong("mFMS08_0155") : getLong("mF1040_0380")) - m590);
    long m595 = setLong("mFMS05_0595",(B("PMS108B") ? getLong("mFMS08_0170") : getLong("mF1040_0394")) - m600);
    long m605 = setLong("mFMS05_0605",getLong("mF1040_0430") - m610);
    long m615 = setLong("mFMS05_0615",getLong("mF1040_0495") - m620);
    long m625 = setLong("mFMS05_0625",getLong("mF1040_0552") - m630);		

    if (B("rbFMSSCHN")) CallSub(new cschn()); else setBoolean("PMS108N",false);

    long m640a = B("PMS108N") ? getLong("mFMS08_0295") - m640 : 0;

    long m635 = setLong("mFMS05_0635",m640a);
    long m645 = setLong("mFMS05_0645",m635 + m625 + m615 + m605 + m595 + m585 + m575 + m565 + m555 + m545);
    long m360 = setLong("mFMS05_0360",m645);

    long m660,m670,m680,m690,m700,m710,m720,m730,m740,m750;
    m660 = m670 = m680 = m690 = m700 = m710 = m720 = m730 = m740 = m750 = 0;
    // The adjustment column 0660 to 0750 follows the same F39-only rule, with every value entered
    // by the user and summed into 0750.
    if (B("rbFMS05_0305F39"))
    {
      m660 = getLong("mFMS05_0660");
      m670 = getLong("mFMS05_0670");
      m680 = getLong("mFMS05_0680");
      m690 = getLong("mFMS05_0690");
      m700 = getLong("mFMS05_0700");
      m710 = getLong("mFMS05_0710");
      m720 = getLong("mFMS05_0720");
      m730 = getLong("mFMS05_0730");
      m740 = getLong("mFMS05_0740");
      m750 = setLong("mFMS05_0750",m660+m670+m680+m690+m700+m710+m720+m730+m740);
    }
    
    long m365 = setLong("mFMS05_0365",m650);
    long m655 = setLong("mFMS05_0655",getLong("mF1040_0700") - m660);
    long m665a = setLong("mFMS05_0665",getLong("mF1040_0650") - m670);
    long m675 = setLong("mFMS05_0675",getLong("mF1040_0680") - m680);
    long m685 = setLong("mFMS05_0685",getLong("mF1040_0697") - m690);
    long m695a = setLong("mFMS05_0695",getLong("mF1040_0637") - m700);
    long m705 = getLong("mFMS05_0705");
    long m715 = setLong("mFMS05_0715",getLong("mF1040_0670") - m720);
    long m725 = setLong("mFMS05_0725",getLong("mF1040_0645") - m730);
    long m735 = getLong("mFMS05_0735");
    // 0705 and 0735 are used as entered and have no federal counterpart.
    long m745a = setLong("mFMS05_0745",m655+m665a+m675+m685+m695a+m705+m715+m725+m735);
    long m375a = setLong("mFMS05_0375",m750);
    // Each column's income is its total minus its adjustments: 0385 for the F39 column and 0380
    // for the other.
    long m385 = setLong("mFMS05_0385",m350_2 + m365 - m375a);
    long m370a = setLong("mFMS05_0370",m745a);
    long m380 = setLong("mFMS05_0380",m350 + m360 - m370a);

    if (B("rbFMSSCHA")) CallSub(new c108a()); else setBoolean("PMS108A",false);

    long m395a = getLong("mFMS05_0395");
    // The standard deduction defaults to 2300, which also covers box F43 and the case of no box;
    // F39 and F40 give 4600, and F42 gives 3400.
    long m435 = 2300;
    if (B("rbFMS05_0305F39")) m435 = 4600;
    else if (B("rbFMS05_0305F40")) m435 = 4600;
    else if (B("rbFMS05_0305F41")) m435 = 2300;
    else if (B("rbFMS05_0305F42")) m435 = 3400;

    // When Schedule A applies, 0140 is used if it is positive, else 0135; the other column's 0395
    // share is then subtracted, e.g. a standard 4600 with 0395 of 2000 leaves 2600.
    long m390a = setLong("mFMS05_0390",(B("PMS108A") ? (getLong("mFMS08_0140") > 0 ? getLong("mFMS08_0140") : getLong("mFMS08_0135")) : m435)-m395a);

    long m405a = getLong("mFMS05_0405");
    // Under box F41 the halved exemption is used as it is and 0405 is not subtracted; otherwise
    // the full total minus the other column's 0405 share is used.
    long m400a = setLong("mFMS05_0400",B("rbFMS05_0305F41") ? m320F46L12 : m320F34L12 - m405a);
    long m410 = nsetLong("mFMS05_0410",m380 - m390a - m400a);
    long m415 = nsetLong("mFMS05_0415",m385 - m395a - m405a);

    // tax in three brackets of 3%, 4% and 5%
    long m9200 = nsetLong("mFMS05_9200",Math.min(5000,m410));
    long m9240 = nsetLong("mFMS05_9240",Math.min(5000,m415));
    long m9280 = nsetLong("mFMS05_9280",m9200 + m9240);
    long m9320 = nsetLong("mFMS05_9320",m9280*.03);
    long m9210 = nsetLong("mFMS05_9210",Math.min(5000,m410-m9200));
    long m9250 = nsetLong("mFMS05_9250",Math.min(5000,m415-m9240));
    long m9290 = nsetLong("mFMS05_9290",m9210 + m9250);
    long m9330 = nsetLong("mFMS05_9330",m9290*.04);
    long m9220 = nsetLong("mFMS05_9220",m410-m9200-m9210);
    long m9260 = nsetLong("mFMS05_9260",m415-m9240-m9250);
    long m9300 = nsetLong("mFMS05_9300",m9220 + m9260);
    long m9340 = nsetLong("mFMS05_9340",m9300*.05);
    setLong("mFMS05_9230",m9200+m9210+m9220);
    setLong("mFMS05_9270",m9240+m9250+m9260);
    setLong("mFMS05_9310",m9280+m9290+m9300);
    long m9350 = setLong("mFMS05_9350",m9320+m9330+m9340);
    long m420 = setLong("mFMS05_0420",m9350);

    // Payments are state withholding plus the entered 0430 and 0435, while 0440 to 0460 are forced
    // to 0.
    long m425 = setLong("mFMS05_0425",getStateWithholding("MS"));
    long m430 = getLong("mFMS05_0430");
    long m435a = getLong("mFMS05_0435");
    setLong("mFMS05_0440",0);
    setLong("mFMS05_0445",0);
    setLong("mFMS05_0450",0);
    setLong("mFMS05_0455",0);
    long m460 = setLong("mFMS05_0460",0);
    long m465 = setLong("mFMS05_0465",m425 + m430 + m435a + m460);

    // When payments exceed the tax, the overpayment less 0475 and the 0480 to 0510 total leaves
    // 0520; otherwise, including when they are equal, tax minus payments plus 0530 and 0535 gives
    // 0540, e.g. a tax of 450 and payments of 300 give 150.
    if (m465 > m420)
    {
      long m470 = nsetLong("mFMS05_0470",m465 - m420);
      long m475 = getLong("mFMS05_0475");
      long m515 = nsetLong("mFMS05_0515",getLongTotal("mFMS05_","0480,0485,0490,0495,0500,0505,0510"));
      long m520 = nsetLong("mFMS05_0520",m470 - m475 - m515);
      setLong("mFMS05_0525",0);
      setLong("mFMS05_0540",0);
    }
    else
    {
      setLong("mFMS05_0470",0);
      setLong("mFMS05_0515",0);
      setLong("mFMS05_0520",0);
      long m525 = setLong("mFMS05_0525",m420 - m465);
      long m530 = getLong("mFMS05_0530");
      long m535 = getLong("mFMS05_0535");
      long m540 = setLong("mFMS05_0540",m525+m530+m535);
    }
  }

  /**
   * Acts only when the name field is non-empty: any code other than C, P or R, compared
   * case-insensitively, is reported against the code field and replaced with R.
   */
  public void checkChild(String name,String type)
  {
    if (!isEmpty(name))
    {
      String t = getString(type);
      if (!t.equalsIgnoreCase("C") && !t.equalsIgnoreCase("P") && !t.equalsIgnoreCase("R"))
      {
        addError("Must be C, P or R",type);
        setString(type,"R");
      }
    }
  }
}
