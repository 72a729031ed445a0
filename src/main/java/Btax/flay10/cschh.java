package Btax.flay10;

import Btax.base.calc;

public class cschh extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule H");
    setBoolean("rbFLASCHH",true);
    // The page always prints. 0030 is federal line 1030, copied to 0010, plus 0020.
    setBoolean("PLASCHH",true);
    setLong("mFLASH_0030",
      setLong("mFLASH_0010",getLong("mF1040_1030"))
    +getLong("mFLASH_0020"));
  }
}
