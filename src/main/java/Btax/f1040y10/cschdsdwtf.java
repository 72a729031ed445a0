package Btax.f1040y10;

import Btax.base.calc;

public class cschdsdwtf extends calc
{

  
  public cschdsdwtf()
  {
    super();
  }

  
public void docalc()
{
  addTitle("Schedule D Worksheet Line 53");
  long mFSDWTF_0010 = 0;

  mFSDWTF_0010 = setLong("mFSDWTF_0010",getLong("mFWL44F_0030"));

  long mFSDWTF_0130 = 0;
  long mFSDWTF_0120 = 0;
  long mFSDWTF_0100 = 0;
  long mFSDWTF_0020 = 0;
  long mFSDWTF_0030 = 0;
  long mFSDWTF_0040 = 0;
  long mFSDWTF_0090 = 0;
  long mFSDWTF_0080 = 0;
  long mFSDWTF_0110 = 0;
  long mFSDWTF_0070 = 0;
  long mFSDWTF_0060 = 0;
  long mFSDWTF_0050 = 0;

  // First pass: only used to find the amount subtracted in the second pass
  mFSDWTF_0020 = setLong("mFSDWTF_0020",getLong("mF1040_0396"));
  
  // Form 4952 might not be there
  if(B("P4952"))
  {
    mFSDWTF_0030 = setLong("mFSDWTF_0030",getLong("mF4952_0120"));
    mFSDWTF_0040 = setLong("mFSDWTF_0040",getLong("mF4952_0100"));
  } else
  {
    mFSDWTF_0030 = setLong("mFSDWTF_0030",0);
    mFSDWTF_0040 = setLong("mFSDWTF_0040",0);
  }
  
  mFSDWTF_0050 = nsetLong("mFSDWTF_0050",(mFSDWTF_0030 - mFSDWTF_0040));

  mFSDWTF_0060 = nsetLong("mFSDWTF_0060",(mFSDWTF_0020 - mFSDWTF_0050));

  mFSDWTF_0070 = setLong("mFSDWTF_0070",Math.min(getLong("mFSCHD_1835"),getLong("mFSCHD_2400")));

  mFSDWTF_0080 = setLong("mFSDWTF_0080",Math.min(mFSDWTF_0030,mFSDWTF_0040));

  mFSDWTF_0090 = nsetLong("mFSDWTF_0090",(mFSDWTF_0070 - mFSDWTF_0080));

  mFSDWTF_0100 = setLong("mFSDWTF_0100",(mFSDWTF_0060 + mFSDWTF_0090));

  // The first pass's line 0100 is kept only to measure how far it exceeds mF1040_0820.
  long total = mFSDWTF_0100;

  // Amount of the first pass above mF1040_0820, never negative
  long dcg = 0;
  final long mF1040_0820 = getLong("mF1040_0820");
  if( total > mF1040_0820 )
  {
    dcg = total - mF1040_0820;
  } else 
  {
    dcg = 0;
  }

  // Recalculate
  mFSDWTF_0010 = setLong("mFSDWTF_0010",getLong("mFWL44F_0030"));

  mFSDWTF_0020 = setLong("mFSDWTF_0020",getLong("mF1040_0396"));

  // Form 4952 might not be there
  if(B("P4952"))
  {
    mFSDWTF_0030 = setLong("mFSDWTF_0030",getLong("mF4952_0120"));
    mFSDWTF_0040 = setLong("mFSDWTF_0040",getLong("mF4952_0100"));
  } else
  {
    mFSDWTF_0030 = setLong("mFSDWTF_0030",0);
    mFSDWTF_0040 = setLong("mFSDWTF_0040",0);
  }
  
  mFSDWTF_0050 = nsetLong("mFSDWTF_0050",(mFSDWTF_0030 - mFSDWTF_0040));

  mFSDWTF_0060 = nsetLong("mFSDWTF_0060",(mFSDWTF_0020 - mFSDWTF_0050));

  mFSDWTF_0070 = setLong("mFSDWTF_0070", Math.min(getLong("mFSCHD_1835"),getLong("mFSCHD_2400")));

  mFSDWTF_0080 = setLong("mFSDWTF_0080",Math.min(mFSDWTF_0030,mFSDWTF_0040));

  mFSDWTF_0090 = nsetLong("mFSDWTF_0090",(mFSDWTF_0070 - mFSDWTF_0080 - dcg));

  mFSDWTF_0100 = setLong("mFSDWTF_0100",mFSDWTF_0060 + mFSDWTF_0090);
  
  mFSDWTF_0110 = setLong("mFSDWTF_0110",getLong("mFSCHD_2460") + getLong("mFSCHD_2480"));

  mFSDWTF_0120 = setLong("mFSDWTF_0120",Math.min( mFSDWTF_0090, mFSDWTF_0110 ));

  mFSDWTF_0130 = setLong("mFSDWTF_0130",(mFSDWTF_0100 - mFSDWTF_0120));

  long mFSDWTF_0140 = nsetLong("mFSDWTF_0140",(mFSDWTF_0010 - mFSDWTF_0130));

  // Limit by filing status
  long limit = 34000L;
  // The 34000 default also applies when no filing-status flag is set; FS2 and FS5 share the higher
  // limit.
  if(B("rbF1040_FS2") || B("rbF1040_FS5"))
    limit = 68000L;
  else if(B("rbF1040_FS4"))
    limit = 45550L;
  long mFSDWTF_0150 = setLong("mFSDWTF_0150",limit);

  long mFSDWTF_0155 = setLong("mFSDWTF_0155",Math.min(mFSDWTF_0010,mFSDWTF_0150));

  long mFSDWTF_0160 = setLong("mFSDWTF_0160",Math.min(mFSDWTF_0140,mFSDWTF_0155));
  
  long mFSDWTF_0170 = nsetLong("mFSDWTF_0170",(mFSDWTF_0010 - mFSDWTF_0100));

  long mFSDWTF_0180 = setLong("mFSDWTF_0180",Math.max(mFSDWTF_0160,mFSDWTF_0170));

  long mFSDWTF_0190 = 0;
  if (mFSDWTF_0155 == mFSDWTF_0160)
  {
    mFSDWTF_0190 = setLong("mFSDWTF_0190",0);
  } else
  {
    mFSDWTF_0190 = setLong("mFSDWTF_0190",(mFSDWTF_0155 - mFSDWTF_0160));
  }

  long mFSDWTF_0290 = setLong("mFSDWTF_0290",Math.min( mFSDWTF_0010, mFSDWTF_0130 ));
  long mFSDWTF_0300 = setLong("mFSDWTF_0300",mFSDWTF_0190);
  long mFSDWTF_0310 = setLong("mFSDWTF_0310",(mFSDWTF_0290 - mFSDWTF_0300));

  // 15% part
  long mFSDWTF_0360 = setLong("mFSDWTF_0360",mFSDWTF_0310 * 0.15);
  
  // 25% part
  long mFSDWTF_0430 = 0;
  long mFSDWTF_0440 = 0;
  if( getLong("mFSCHD_2480") == 0 )
  {
    setLong("mFSDWTF_0390",0);
    setLong("mFSDWTF_0400",0);
    setLong("mFSDWTF_0410",0);
    setLong("mFSDWTF_0420",0);
    mFSDWTF_0430 = setLong("mFSDWTF_0430",0);
    mFSDWTF_0440 = setLong("mFSDWTF_0440",0);
  } else
  {
    long mFSDWTF_0390 = setLong("mFSDWTF_0390",Math.min( mFSDWTF_0090, getLong("mFSCHD_2480") ));
    long mFSDWTF_0400 = setLong("mFSDWTF_0400",mFSDWTF_0100 + mFSDWTF_0180);
    long mFSDWTF_0410 = setLong("mFSDWTF_0410",mFSDWTF_0010);
    long mFSDWTF_0420 = nsetLong("mFSDWTF_0420",(mFSDWTF_0400 - mFSDWTF_0410));
    mFSDWTF_0430 = nsetLong("mFSDWTF_0430",(mFSDWTF_0390 - mFSDWTF_0420));
    mFSDWTF_0440 = setLong("mFSDWTF_0440",mFSDWTF_0430 * 0.25);
  }

  // 28% part
  long mFSDWTF_0450 = setLong("mFSDWTF_0450",mFSDWTF_0180 + mFSDWTF_0190 + mFSDWTF_0310 + mFSDWTF_0430);
  long mFSDWTF_0460 = setLong("mFSDWTF_0460",mFSDWTF_0010 - mFSDWTF_0450);
  long mFSDWTF_0470 = setLong("mFSDWTF_0470",mFSDWTF_0460 * 0.28);
  
  // If none of FS1 to FS5 is set, the status stays 1; otherwise the first flag found in order FS1
  // to FS5 wins.
  int filingStatus = 1;
  if (B("rbF1040_FS1"))
  {
    filingStatus = 1;
  } else if (B("rbF1040_FS2"))
  {
    filingStatus = 2;
  } else if (B("rbF1040_FS3"))
  {
    filingStatus = 3;
  } else if (B("rbF1040_FS4"))
  {
    filingStatus = 4;
  } else if (B("rbF1040_FS5"))
  {
    filingStatus = 5;
  }

  long mFSDWTF_0480 = setLong("mFSDWTF_0480",c1040.CalcTax(mFSDWTF_0180,filingStatus));
  long mFSDWTF_0490 = setLong("mFSDWTF_0490",mFSDWTF_0360 + mFSDWTF_0440 + mFSDWTF_0470 + mFSDWTF_0480);
  
  long mFSDWTF_0500 = setLong("mFSDWTF_0500",c1040.CalcTax(mFSDWTF_0010,filingStatus));
  long mFSDWTF_0510 = setLong("mFSDWTF_0510",(mFSDWTF_0490 < mFSDWTF_0500) ? mFSDWTF_0490:mFSDWTF_0500);

  //back to the 1040 form
  setLong("mFWL44F_0040",mFSDWTF_0510);		

}

}
