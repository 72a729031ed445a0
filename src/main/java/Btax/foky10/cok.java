/*
 * Builds the Oklahoma state section by setting the state code, running c511 when B("rbFOK511")
 * holds, and then listing the PDF pages to print. Each page takes the next numbered
 * rbFSTATE_/sFSTATE_ slot pair. The counter i starts at 1 and moves on only when a page is added,
 * so the listed slots never leave gaps.
 */
package Btax.foky10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cok extends calc {
  public void docalc() {
    int i=1;
    addTitle("Oklahoma State Taxes");
    if (BTaxApplet.ini.isTest()) setString("stateF1040_0087S","OK"); //Temp Testing Only
    else   setString("stateF1040_0087S","OK");

    // Clearing POK511 when rbFOK511 is off keeps the two 511 pages out of the list below.
    if (B("rbFOK511"))
      CallSub(new c511());
    else setBoolean("POK511",false);
    if (B("POK511")) {
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok511_1y10.pdf");
        i++;
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok511_2y10.pdf"); 
        i++;  
    } 
    // The three flags share one page, which is added once even when all three are set.
    if (B("POK511A") || B("POK511B") || B("POK511C")) {  // All of these use same supplemental forms!
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fokschbcy10.pdf");
        i++;    
    }
    if (B("POK511D") || B("POK511E") || B("POK511F")) { // All of these use same supplemental forms!
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fokschdefy10.pdf");
        i++;    
    }
    if (B("POK511G")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fokschgy10.pdf");
        i++;    
    }
    if (B("POK511H")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fokschhy10.pdf");
        i++;    
    }
    if (B("POK511TX")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok511txy10.pdf");
        i++;    
    }
    if (B("POK511CR")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok511cr_1y10.pdf");
        i++;    
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok511cr_2y10.pdf");  
        i++;  
    }
    if (B("POK538H")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok538hy10.pdf");
      i++;
    } 
    if (B("POK538S")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dok/fok538sy10.pdf");
      i++;        
    } 
    // The slot after the last added page is set false to end the list; with only POK511 set, slots
    // 1 and 2 hold pages and slot 3 is false.
    setBoolean("rbFSTATE_"+i,false);
  }
}
