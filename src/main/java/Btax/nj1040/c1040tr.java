/*
 * Prepares a second state form from the same data. It always copies the preparer fields, mirrors
 * the five filing status boxes into L1 copies and fills two date strings. It also sets 0595 from
 * 0440 and 0605 from 0595 plus 0600. c1040nr later overwrites 0595 with its own value but reads
 * 0605 unchanged.
 */
package Btax.nj1040;

import Btax.base.calc;
import Btax.fnjy10.c1040;

public class c1040tr extends calc
{
  public c1040tr()
  {
  }

  public void docalc()
  {
    setString("sFNJ40_0300F1L10","B000000000");
    setString("sFNJ40_0300F11L31",getString("rFPREP_1340"));
    setString("telFNJ40_0300F42L10",getString("telFPREP_1420"));
    setString("sFNJ40_0300F52L13",getString("chFPREP_1338"));
    
    addTitle("New Jersey State Taxes");
    setBoolean("rbFNJ1040TR",true);
    setBoolean("PNJ1040TR",true);
    
    setBoolean("rbFNJ40_0305F50C0",!B("rbFNJ40_0305F50C1"));
    // c1040nr writes "3" to this same key, so the last calc to run sets it.
    setString("sFNJ40_0305F52","1");
    setBoolean("rbFNJ40_0305F2L1C1",B("rbFNJ40_0305F2C1"));
    setBoolean("rbFNJ40_0305F2L1C2",B("rbFNJ40_0305F2C2"));
    setBoolean("rbFNJ40_0305F2L1C3",B("rbFNJ40_0305F2C3"));
    setBoolean("rbFNJ40_0305F2L1C4",B("rbFNJ40_0305F2C4"));
    setBoolean("rbFNJ40_0305F2L1C5",B("rbFNJ40_0305F2C5"));
    // The 9305 date is copied from the 0305 date only when it is still empty, so an entered 9305
    // date is kept.
    if(this.getDate("dFNJ40_9305F21L6")==null&&this.getDate("dFNJ40_0305F21L6")!=null)this.setDate("dFNJ40_9305F21L6",this.getDate("dFNJ40_0305F21L6"));
    if(this.getDate("dFNJ40_9305F27L6")==null&&this.getDate("dFNJ40_0305F27L6")!=null)this.setDate("dFNJ40_9305F27L6",this.getDate("dFNJ40_0305F27L6"));
    // With either date missing, both strings are fixed at zeros; otherwise each is formatted with
    // DATE6.
    if(this.getDate("dFNJ40_9305F21L6")==null||this.getDate("dFNJ40_9305F27L6")==null)
    {
      setString("sFNJ40_0305F21L6","000000");
      setString("sFNJ40_0305F27L6","000000");
    }
    else
    {
    setString("sFNJ40_0305F21L6",c1040.DATE6(this.getDate("dFNJ40_9305F21L6")));
    setString("sFNJ40_0305F27L6",c1040.DATE6(this.getDate("dFNJ40_9305F27L6")));
    }
    setLong("mFNJ40_0605",setLong("mFNJ40_0595",getLong("mFNJ40_0440"))+getLong("mFNJ40_0600"));
    // The TB page is shown only when its first name field is filled.
    setBoolean("PNJTB",!this.isNull("sFNJTB_0050"));
    
  }
}
