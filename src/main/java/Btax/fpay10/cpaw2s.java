/*
 * Copies each W-2 into its own numbered block of PA W-2 summary fields: an S or T code, the
 * employer EIN, two amounts, and two more amounts taken from whichever of four state slots names
 * PA. After the loop it totals the offset-60 and offset-70 amounts for each page and adds the two
 * pages together. The combined offset-70 total goes to mFPA40_0425, and the combined offset-60
 * total goes to mFPA40_0350 unless PPASN is set.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpaw2s extends calc
{
  public void docalc()
  {
    if(isNull("ssnFPAW2_0015") && !isOverride("ssnFPAW2_0015"))
      setString("ssnFPAW2_0015",getString("ssnF1040_0010"));
    
    setBoolean("rbFPA40W2S",true);
    int i = 0;
    // The W-2 index runs from 0 and stops at the first index whose rFW2_0050 is null, so a gap
    // ends the copying.
    while(!isNull("rFW2_0050_"+i))
    {
      // Each W-2 owns a block of 70 field numbers with offsets 20 to 70. W-2s from i=10 on go to the
      // second page, 170 numbers further on. This one is padded to four digits, so i=0 gives "0020",
      // i=1 gives "0090", i=10 gives "0890", and i=12 gives "1030" with no padding.
      int block = (i*70) + (i<10 ? 0 : 170);
      int n = 20 + block;
      String cns = "";
      cns += n;
      // Pads the number to four digits; this pattern is repeated for each offset below.
      if(n<1000)
      {
        cns = "0"+cns;
        if(n<100)
        {
          cns = "0"+cns;
        }
      }
      // Slot code is S when rbFW2_S_ is set for this W-2, otherwise T.
      if(B("rbFW2_S_"+i))
        setString("sFPAW2_"+cns+"L1","S");
      else
        setString("sFPAW2_"+cns+"L1","T");
      
      n = 30 + block;
      cns = "";
      cns += n;
      if(n<1000)
      {
        cns = "0"+cns;
        if(n<100)
        {
          cns = "0"+cns;
        }
      }
      setString("einFPAW2_"+cns,getString("einFW2_0040_"+i));
      
      n = 40 + block;
      cns = "";
      cns += n;
      if(n<1000)
      {
        cns = "0"+cns;
        if(n<100)
        {
          cns = "0"+cns;
        }
      }
      setLong("mFPAW2_"+cns,getLong("mFW2_0120_"+i));
      
      n = 50 + block;
      cns = "";
      cns += n;
      if(n<1000)
      {
        cns = "0"+cns;
        if(n<100)
        {
          cns = "0"+cns;
        }
      }
      setLong("mFPAW2_"+cns,getLong("mFW2_0160_"+i));
      
      String wids = null;
      String tids = null;
      
      // The four state slots are checked in order and each match overwrites the last, so if two
      // slots name PA the later one is used. If none match, both prefixes stay null and the two
      // fields below are written as 0.
      if(getString("stateFW2_0370_"+i).trim().startsWith("PA"))
      {
        wids = "mFW2_0390_";
        tids = "mFW2_0400_";
      }
      
      if(getString("stateFW2_0440_"+i).trim().startsWith("PA"))
      {
        wids = "mFW2_0460_";
        tids = "mFW2_0470_";
      }
      
      if(getString("stateFW2_0490_"+i).trim().startsWith("PA"))
      {
        wids = "mFW2_0515_";
        tids = "mFW2_0520_";
      }
      
      if(getString("stateFW2_0540_"+i).trim().startsWith("PA"))
      {
        wids = "mFW2_0560_";
        tids = "mFW2_0570_";
      }
      
      n = 60 + block;
      cns = "";
      cns += n;
      if(n<1000)
      {
        cns = "0"+cns;
        if(n<100)
        {
          cns = "0"+cns;
        }
      }
      setLong("mFPAW2_"+cns,wids==null ? 0 : getLong(wids+i));
      
      n = 70 + block;
      cns = "";
      cns += n;
      if(n<1000)
      {
        cns = "0"+cns;
        if(n<100)
        {
          cns = "0"+cns;
        }
      }
      setLong("mFPAW2_"+cns,tids==null ? 0 : getLong(tids+i));
      
      i++;
    }
    
    // The first pair of totals sums slots i=0 to 9 at offsets 60 and 70. The second pair sums
    // slots i=10 to 19.
    long l0860 = setLong("mFPAW2_0860",getLongTotal("mFPAW2_","0060,0130,0200,0270,0340,0410,0480,0550,0620,0690"));
    long l0870 = setLong("mFPAW2_0870",getLongTotal("mFPAW2_","0070,0140,0210,0280,0350,0420,0490,0560,0630,0700"));
    long l1580 = setLong("mFPAW2_1580",getLongTotal("mFPAW2_","0930,1000,1070,1140,1210,1280,1350,1420,1490,1560"));
    long l1590 = setLong("mFPAW2_1590",getLongTotal("mFPAW2_","0940,1010,1080,1150,1220,1290,1360,1430,1500,1570"));
    
    // Sum of both pages' offset-60 totals.
    long l1600 = setLong("mFPAW2_1600",l0860+l1580);
    
    if(!B("PPASN"))
    {
      setLong("mFPA40_0350",l1600);
    }
    
    long l1610 = setLong("mFPAW2_1610",l0870+l1590);
    
    setLong("mFPA40_0425",l1610);
    
    // PPAW2 is set only when the combined offset-70 total is above zero.
    setBoolean("PPAW2",l1610>0);
  }
}
