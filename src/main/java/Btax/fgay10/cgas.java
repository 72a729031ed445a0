/*
 * Drives the Georgia S corporation return. When rbFGA600S is set it runs c600s, records 600S as
 * the e-file form and lists its page in slot 1. Otherwise it clears both flags, so the slot list
 * ends at slot 1.
 */
package Btax.fgay10;

import Btax.base.calc;

public class cgas extends calc
{
  /**
  * State taxes calculations
  *
  */

  //////////////////
  //
  // Inherited Public Methods
  //
  //////////////////

  public void docalc() {
    addTitle("Georgia State Taxes");
   setBoolean("rbF1040_SOXML",B("rbF1040_XML"));
   setString("sF8453_STGC", "GAST");
   setString("sF8453_STCA", "CORP");
   setString("sF8453_STSV", "2010");
   setBoolean("rbF8453_STLC", true);
   setString("stateF8453_ST","GA");
   int i=1;
   if(B("rbFGA600S")){
     CallSub(new c600s());
     setString("sF8453_STST", "600S");
     setBoolean("PGA6S", true);
   }else {
      setBoolean("rbFGA600S", false);
      setBoolean("PGA6S", false);
    }
   if(B("PGA6S")){
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dga/fga600sy10_p1.pdf");
      i++;
    }
    setBoolean("rbFSTATE_"+i,false);

  }

}
