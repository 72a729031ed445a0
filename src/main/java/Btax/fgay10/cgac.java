/*
 * Drives the Georgia corporate return. When rbFGA600 is set it runs c600, records 600 as the
 * e-file form and lists its page in slot 1. Otherwise it clears both flags, so the slot list ends
 * at slot 1.
 */
package Btax.fgay10;

import Btax.base.calc;

public class cgac extends calc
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
   if(B("rbFGA600")){
     CallSub(new c600());
     setString("sF8453_STST", "600");
     setBoolean("PGA60", true);
   }else {
      setBoolean("rbFGA600", false);
      setBoolean("PGA60", false);
    }
   if(B("PGA60")){
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dga/fga600y10_p1.pdf");
      i++;
    }
    setBoolean("rbFSTATE_"+i,false);

  }

}
