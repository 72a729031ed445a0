package Btax.f1040y10;

import Btax.base.calc;

public class cschl extends calc
{
  public cschl()
  {
    super();
  }
  
  public void docalc()
  {
    addTitle("Form 1040 Schedule L");
    setBoolean("rbFSCHL",true);
    long mFSCHL_0010 = 0;
    long mFSCHL_0040 = 0;
    long mFSCHL_0050 = 0;
    long mFSCHL_0060 = 0;
    long mFSCHL_0070 = 0;
    long mFSCHL_0120 = 0;
    long mFSCHL_0130 = 0;
    long mFSCHL_0150 = 0;

    // FS2 or FS5 gives 11400, FS4 gives 8400, and any other status gives 5700.
    mFSCHL_0010 = setLong("mFSCHL_0010",B("rbF1040_FS2") || B("rbF1040_FS5") ? 11400:B("rbF1040_FS4") ? 8400:5700);

    if( B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0163")))
    {
      setBoolean("rbFSCHL_0020",true);
      setBoolean("rbFSCHL_0025",false);
      setBoolean("rbFSCHL_0030",false);
      setBoolean("rbFSCHL_0035",false);
      mFSCHL_0040 = setLong("mFSCHL_0040",0);
      mFSCHL_0050 = setLong("mFSCHL_0050",mFSCHL_0010);
    } else
    {
      setBoolean("rbFSCHL_0020",false);
      setBoolean("rbFSCHL_0025",true);
      if( getLong("mF1040_EI") > 650 )
      {
        setBoolean("rbFSCHL_0030",true);
        setBoolean("rbFSCHL_0035",false);
        mFSCHL_0040 = setLong("mFSCHL_0040",getLong("mF1040_EI") + 300);
      } else
      {
        setBoolean("rbFSCHL_0030",false);
        setBoolean("rbFSCHL_0035",true);
        mFSCHL_0040 = setLong("mFSCHL_0040",950);
      }
      mFSCHL_0050 = setLong("mFSCHL_0050",Math.min( mFSCHL_0010, mFSCHL_0040 ));
    }
    mFSCHL_0060 = (B("rbF1040_FS1") || B("rbF1040_FS4")) ? 1400:1100;
    mFSCHL_0060 = setLong("mFSCHL_0060",mFSCHL_0060 * getLong("mF1040_0783"));
    mFSCHL_0070 = setLong("mFSCHL_0070",B("P4684")? getLong("mF4684_0443"):0);
    if( getLong("mFSCHL_0120A") != 0 )
    {
      mFSCHL_0120 = setLong("mFSCHL_0120",getLong("mFSCHL_0120A"));
    }
    mFSCHL_0120 = nErrGetLong("mFSCHL_0120");
    mFSCHL_0130 = nErrGetLong("mFSCHL_0130");
    if( getLong("mFSCHL_0150A") != 0 )
    {
      mFSCHL_0150 = setLong("mFSCHL_0150",getLong("mFSCHL_0150A"));
    } else
    {
      if( mFSCHL_0130 < 49500 )
      {
        mFSCHL_0150 = setLong("mFSCHL_0150",mFSCHL_0120);
      } else
      {
        mFSCHL_0150 = nErrGetLong("mFSCHL_0150");
      }
    }
    
    long mFSCHL_0250=nsetLong("mFSCHL_0250",
        mFSCHL_0050+mFSCHL_0060+mFSCHL_0070+nsetLong("mFSCHL_0240", mFSCHL_0150 - 
            setLong("mFSCHL_0230", (mFSCHL_0150 *
                setDouble("fFSCHL_0220", (nsetLong("mFSCHL_0210",
                  setLong("mFSCHL_0180",
                      setLong("mFSCHL_0160",
                          B("rbFSCHL_0110")? getLong("mFSCHL_0750"):0)
                          +setLong("mFSCHL_0170",
                              B("rbFSCHL_0110") ?
                              ((B("P2555") ? (getLong("mF2555_1260") + getLong("mF2555_1310")) : 0)+
                              (B("P2555S") ? (getLong("mF2555S_1260")+getLong("mF2555S_1310")) : 0)+
                              (B("P2555Z") ? getLong("mF2555Z_1260") : 0)+
                              (B("P2555ZS") ? getLong("mF2555ZS_1260") : 0)):0))
                                  - setLong("mFSCHL_0190",
                                      B("rbFSCHL_0110") ?
                                          (B("rbF1040_FS2") ? 250000 : 125000):0))/10000.0))))));
    setBoolean("PSCHL",mFSCHL_0250!=0);
  }
}
