/*
 * Entry calc for the state: sets the state code to RI and runs c1040 when rbFRI1040 is set. It
 * then lists three PDF page files in consecutive rbFSTATE_/sFSTATE_ slots, starting at 1.
 */
package Btax.friy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cri extends calc
{
  public void docalc()
  {
    addTitle("Rhode Island State Taxes");
    
    if(BTaxApplet.ini.isTest())
      setString("stateF1040_0087S", "RI");
    else
      setString("stateF1040_0087S", "RI");
    
    int ic = 1;
    
    if(B("rbFRI1040"))
      CallSub(new c1040());
    else
      setBoolean("rbFRI1040",false);
    
    // Checked again after the call; the pages are listed only while rbFRI1040 is still set.
    if(B("rbFRI1040"))
    {
      setBoolean("rbFSTATE_"+ic,true);
      setString("sFSTATE_"+ic,"dri/ri1040_1y10.pdf");
      
      ic++;
      
      setBoolean("rbFSTATE_"+ic,true);
      setString("sFSTATE_"+ic,"dri/ri1040_2y10.pdf");
      
      ic++;
      
      setBoolean("rbFSTATE_"+ic,true);
      setString("sFSTATE_"+ic,"dri/ri1040_3y10.pdf");
      
      ic++;
    }
  }
}
