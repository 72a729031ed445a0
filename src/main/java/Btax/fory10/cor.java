/*
 * Builds the Oregon state section. It runs c40s when rbFOR40S is set and camind when rbFORSCHIND
 * is set. It then lists the PDF pages whose P flags are on in the numbered rbFSTATE_/sFSTATE_
 * slots, and i advances once per page. The P flags read below come from those calls or from
 * earlier runs.
 */
package Btax.fory10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cor extends calc {
  public void docalc() {
    addTitle("Oregon State Taxes");
    if (BTaxApplet.ini.isTest()) setString("stateF1040_0087S","OR"); //Temp Testing Only
    else setString("stateF1040_0087S","");
    int i=1;
    // Picking 40S clears the other Form 40 variants and their print flags, so only the 40S page is
    // listed. Otherwise POR40S is cleared so its page is not listed.
    if (B("rbFOR40S"))  { 
      CallSub(new c40s());
      setBoolean("rbFOR40N",false);
      setBoolean("rbFOR40P",false);
      setBoolean("rbFOR40",false);
      setBoolean("POR40N",false);
      setBoolean("POR40P",false);
      setBoolean("POR40",false);
    }
    else setBoolean("POR40S",false);
    if (B("rbFORSCHIND")) // Oregon Schedule for American Indians
      CallSub(new camind());
    else setBoolean("PORAM",false);  
    // Each block adds its pages in a fixed order, so page positions depend on which flags came
    // before.
    if (B("POR40")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for40_1y10.pdf"); 
        i++;        
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for40_2y10.pdf"); 
        i++;
    } 
    if (B("POR40N")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for40n_1y10.pdf"); 
        i++;        
      setBoolean("rbFSTATE_"+i,true);  
      setString("sFSTATE_"+i,"dor/for40n_2y10.pdf"); 
        i++;        
    } 
    if (B("POR40P")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for40p_1y10.pdf"); 
        i++;        
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for40p_2y10.pdf"); 
        i++;        
    } 
    if (B("POR40S")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for40sy10.pdf"); 
        i++;        
    } 
    if (B("PORWC")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/forwfc1y10.pdf");
        i++;    
    } 
    if (B("PORWFC2")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/forwfc2y10.pdf");
        i++;    
    } 
    if (B("POR10")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/for10y10.pdf");
        i++;   
      setBoolean("rbFSTATE_"+i,true);   
    }  
    if (B("PORAM")) { 
      setBoolean("rbFSTATE_"+i,true); 
      setString("sFSTATE_"+i,"dor/foramindy10.pdf");
        i++;    
      setBoolean("rbFSTATE_"+i,true);    
    }  
    // The slot after the last page is set false to end the list.
    setBoolean("rbFSTATE_"+i,false);  // NO MORE
  }
}
