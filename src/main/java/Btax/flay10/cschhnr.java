package Btax.flay10;

import Btax.base.calc;

public class cschhnr extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule H NR");
    setBoolean("rbFLASCHHNR",true);
    // The page always prints. 0805 is federal line 1030, copied to 0795, plus 0800.
    setBoolean("PLASCHHNR",true);
    setLong("mFLA40_0805",
      setLong("mFLA40_0795",getLong("mF1040_1030"))
    +getLong("mFLA40_0800"));
  }
}
