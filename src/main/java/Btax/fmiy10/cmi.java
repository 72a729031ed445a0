/*
 * Sets up the Michigan return and builds the numbered list of Michigan PDF pages to print. The
 * Michigan 1040 sub-calculation runs only when rbFMI1040 is set. Each P-flag set by the schedule
 * calculations then adds its PDF files to consecutive rbFSTATE_/sFSTATE_ slots. The order of the
 * if blocks below fixes the order of the printed pages. A cleared slot after the last one used
 * ends the list.
 */
package Btax.fmiy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

//************************************************************
public class cmi extends calc
//************************************************************
{
  //-----------------------------------------
  public void docalc()
  //-----------------------------------------
  {
    // i is the next free slot number, starting at 1; each added PDF fills slot i and then moves i
    // on by one.
    int i = 1;

    setBoolean("rbFMI", true);
    addTitle("Michigan State Taxes");
    // Both branches store MI, so the state code does not depend on test mode.
    if (BTaxApplet.ini.isTest())
      setString("stateF1040_0087S","MI");
    else
      setString("stateF1040_0087S","MI");

    // Without rbFMI1040, PMI1040 is forced false so the two 1040 pages are left out of the list
    // below.
    if (B("rbFMI1040"))
    {
      CallSub(new c1040());
    }
    else
      setBoolean("PMI1040", false);

     if (B("PMI1040"))
     {
       // Two-page forms take two slots in page order; for example, with PMI1040 alone, page 1 goes
       // in slot 1 and page 2 in slot 2, leaving i at 3.
       setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040_1y10.pdf"); i++;
       setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040_2y10.pdf"); i++;
     }
    // Each flag here is set or cleared by its own schedule calculation, such as csch1 for PMISCH1
    // or cschnr for PMINR, so those must have run for their pages to show.
    if (B("PMI140H"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040hy10.pdf");  i++;
    }
    if (B("PMISD"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040d_1y10.pdf");  i++;
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040d_2y10.pdf");  i++;
    }
    if (B("PMISCH1"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040schedule1y10.pdf");  i++;
    }
    if (B("PMISCH2"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040schedule2y10.pdf");  i++;
    }
    if (B("PMI4013"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi4013y10.pdf");  i++;
    }
    if (B("PMI4797"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi4797_1y10.pdf");  i++;
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi4797_2y10.pdf");  i++;
    }
    if (B("PMI140C"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr_1y10.pdf");  i++;
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr_2y10.pdf");  i++;
    }
    if (B("PMIR2"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr2_1y10.pdf");  i++;
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr2_2y10.pdf");  i++;
    }
    if (B("PMIRC5"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr5y10.pdf");  i++;
    }
    if (B("PMIC7"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr7_1y10.pdf");  i++;
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi1040cr7_2y10.pdf");  i++;
    }
    if (B("PMIC5"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmischedulecr5y10.pdf");  i++;
    }
    if (B("PMICT"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmischedulecty10.pdf");  i++;
    }
    if (B("PMI39"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmi8839y10.pdf");  i++;
    }
    if (B("PMINR"))
    {
      setBoolean("rbFSTATE_"+i,true);  setString("sFSTATE_"+i,"dmi/fmischedulenry10.pdf");  i++;
    }
    // Clears the slot just past the last page to mark the end of the list; with only PMI1040 and
    // PMINR set, slots 1 to 3 are filled and rbFSTATE_4 is set false.
    setBoolean("rbFSTATE_"+i,false);
  }
}
