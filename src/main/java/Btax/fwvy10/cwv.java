/*
 * Runs the West Virginia calculation and then builds the numbered list of state form files to
 * print. The resident and nonresident calculations run only when their input boxes are set. Each
 * form whose flag is set takes the next slot: rbFSTATE_n is set true, sFSTATE_n gets its PDF path,
 * and staten advances by one. A final false flag marks the end of the list. Apart from the two
 * return flags cleared here, the flags are read as set elsewhere.
 */
package Btax.fwvy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.westvirginia.c140;
import Btax.westvirginia.c140nrs;

public class cwv extends calc
{
  public cwv()
  {
  }

  public void docalc()
  {

    this.addTitle("West Virginia State Taxes");
    
    if (BTaxApplet.ini.isTest())
      this.setString("stateF1040_0087S", "WV");
    else
      this.setString("stateF1040_0087S", "WV");
    
    // numbers the state forms to print
    int staten=1;
    // When the resident box is off, PWV140 is cleared so the resident form is left out of the list
    // below.
    if (B("rbFWVIT140"))
      CallSub(new c140());
    else
      setBoolean("PWV140", false);

    if (B("rbFWVIT140NRS"))
      CallSub(new c140nrs());
    else
      setBoolean("PWV140NR", false);
    
    if (B("PWV140"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwv140y10.pdf");
    	staten++;
    }
    
    // The nonresident form is listed by its input box, not by a print flag.
    if (B("rbFWVIT140NRS")) 
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwv140nrsy10.pdf");
    	staten++;
    }

    if (B("PWVSA"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvschay10.pdf");
    	staten++;
    }

    // Schedules E and H share one PDF, so either flag adds a single slot.
    if (B("PWVSH") || B("PWVSE"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvschehy10.pdf");
    	staten++;
    }
    
    if (B("PWVSF"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvschfy10.pdf");
    	staten++;
    }
    if (B("PWVSG"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvschgy10.pdf");
    	staten++;
    }
    
    if (B("PWVSCHM"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvschmy10.pdf");
    	staten++;
    }

    if (B("PWVSCHT")) 
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvschrecapty10.pdf");
    	staten++;
    }

    if (B("PWVINJ")) 
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvinjspy10.pdf");
    	staten++;
    }
    

    if (B("PWVSCTC1"))
    {
    	setBoolean("rbFSTATE_"+staten,true);
        setString("sFSTATE_"+staten,"dwv/fwvsctcy10.pdf");
    	staten++;
    }

    // marks the end of the list
    setBoolean("rbFSTATE_"+staten, false);

  }
}
