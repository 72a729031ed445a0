/*
 * Fills Schedule 511-A by reading thirteen amount fields, one of them (0770) first copied from
 * federal 0557. Their sum goes into mFOK51_0370, and POK511A is set when that sum is positive.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sa extends calc
{public void docalc()
 {addTitle("Oklahoma Schedule 511-A");
  setBoolean("rbFOK511A",true);
  long l1=getLong("mFOK51_0355");
  // 0770 has to be written from the federal field before the sum, since the sum uses the copied
  // value.
  long l2=setLong("mFOK51_0770",getLong("mF1040_0557"));
  long l3=getLong("mFOK51_0475");
  long l4=getLong("mFOK51_0880");
  long l5=getLong("mFOK51_0765");
  long l6=getLong("mFOK51_0785");
  long l7=getLong("mFOK51_0360");
  
  long l8=getLong("mFOK51_0385");
  long l9=getLong("mFOK51_0505");
  long l10=getLong("mFOK51_0515");
  long l11=getLong("mFOK51_0590");
  long l12=getLong("mFOK51_0865");
  long l13=getLong("mFOK51_0365");
  nsetLong("mFOK51_0370",(l1+l2+l3+l4+l5+l6+l7+l8
  +l10+l11+l12+l9+l13));
  
  // The flag follows the total.
  setBoolean("POK511A",(l1+l2+l3+l4+l5+l6+l7+l8+l10+l11+l12+l9+l13)>0);
 }
}
