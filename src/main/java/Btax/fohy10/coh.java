/*
 * Runs the Ohio state return. It sets the state code to OH only in test mode and runs either the
 * 1040EZ or the 1040 sub-calculation. It then fills numbered slots, starting at 1, with a flag and
 * a PDF path for each form page whose selection or schedule flag is true, and ends the list with a
 * false flag.
 */
package Btax.fohy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

/**Ohio State taxes
*/
public class coh extends calc {

public void docalc()
{
    addTitle("Ohio State Taxes");
   
    if (BTaxApplet.ini.isTest()) setString("stateF1040_0087S","OH");
    else  setString("stateF1040_0087S","");
           
    int n = 1;
    // EZ is checked first and clears the 1040 flag, so when both are set only the EZ path runs and
    // the next test fails.
    if (B("rbFOHIT1040EZ")) {
       CallSub(new c1040ez());
       setBoolean("rbFOHIT1040",false);
    }
    if (B("rbFOHIT1040")) {
       CallSub(new c1040());
       setBoolean("rbFOHIT1040EZ",false);
    }
    if (B("rbFOHIT1040")) {
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohit1040_1y10.pdf");
       ++n;
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohit1040_2y10.pdf");
       ++n;
    }
    if (B("POHSCHA")) {
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohit1040_3y10.pdf");
       ++n;
    }       
    if (B("POHSCHB") || B("POHSCHC") || B("POHSCHD")) {
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohit1040_4y10.pdf");
       ++n;
    }
    if (B("rbFOHIT1040EZ")) {
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohit1040ez_1y10.pdf");
          ++n;
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohit1040ez_2y10.pdf");
       ++n;
    }
    if (B("POHSD100")) {
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohsd100_1y10.pdf");
       ++n;
       setBoolean("rbFSTATE_"+n,true);
       setString("sFSTATE_"+n,"doh/fohsd100_2y10.pdf");
       ++n;
    }
    // Example: a 1040 with only POHSCHA set fills slots 1 to 3 and writes false into slot 4, which
    // ends the list.
    setBoolean("rbFSTATE_"+n,false);
}

} // END OF FILE
