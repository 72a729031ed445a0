/*
 * Drives the Georgia individual return. It fills the state e-file fields of Form 8453, picks Form
 * 500 or 500EZ from two choice flags, runs the matching calculator through CallSub, and then lists
 * the PDF pages to print. Each page goes into numbered slots rbFSTATE_i and sFSTATE_i starting at
 * 1, in a fixed order of forms. A false flag in the slot after the last page ends the list.
 */
package Btax.fgay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cga extends calc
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
    if (BTaxApplet.ini.isTest())
      setString("stateF1040_0087S", "GA");
    else
      setString("stateF1040_0087S", "GA");
   setBoolean("rbF1040_SOXML",B("rbF1040_XML"));
   setString("sF8453_STGC", "GAST");
   setString("sF8453_STCA", "IND");
   setString("sF8453_STSV", "2010");
   setBoolean("rbF8453_STLC", true);

    int i=1;
    // When neither choice is set, 500EZ becomes the default.
    if(!B("rbFGA00_0305F2CR") && !B("rbFGA00_0305F2CE")  ){
      setBoolean("rbFGA00_0305F2CE",true);
      setBoolean("rbFGA00_0305F2CR",false);
    }
    // any schedule requires the full Form 500 instead of 500EZ
    if(B("rbFGA00_0305F2CE") && (B("PGASCH1") || B("PGASCH2") || B("PGASCH3"))){
      setBoolean("rbFGA00_0305F2CE",false);
      setBoolean("rbFGA00_0305F2CR",true);
    }
    // Running Form 500 clears the 500EZ flag before the next test, so only one calculator runs;
    // the page flag of the form that was not run is turned off.
    if(B("rbFGA00_0305F2CR")){
          CallSub(new c500());
          setBoolean("rbFGA00_0305F2CE",false);
          setString("sF8453_STST","500");
    }else setBoolean("PGA500",false);
    if(B("rbFGA00_0305F2CE")){
          CallSub(new c500ez());
          setBoolean("rbFGA00_0305F2CR",false);
          setString("sF8453_STST","500EZ");
    }else setBoolean("PGA500EZ",false);
    // Each form that is present appends its pages at slot i and advances i, so a page's slot
    // depends on which earlier forms are present.
    if(B("PGA500")){
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_1y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_2y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_3y10.pdf");
      i++;
    }
    if(B("PGASCH1")){
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_4y10.pdf");
      i++;
    }
     if(B("PGASCH2")){
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_5y10.pdf");
      i++;
    }
     if(B("PGASCH3")){
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_6y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500_7y10.pdf");
      i++;
    }
     // PGAND is set by cgaindcr when its credit total is nonzero.
     if(B("PGAND")){
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fgaindcr_1y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fgaindcr_2y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fgaindcr_3y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fgaindcr_4y10.pdf");
      i++;
    }
    if(B("PGA500EZ")){
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500ez_1y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i ,true);
      setString("sFSTATE_"+i,"dga/fga500ez_2y10.pdf");
      i++;
    }
    // This marks the closing slot; e.g. Form 500 with Schedule 1 fills slots 1 to 4 and marks slot
    // 5 false.
    setBoolean("rbFSTATE_"+i ,false);

  }

}
