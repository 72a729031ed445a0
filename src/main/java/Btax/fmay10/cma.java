/*
 * Sets the state code and fills numbered rbFSTATE_/sFSTATE_ slot pairs, each naming one PDF page,
 * in order. It adds four Form 400 pages when rbFMA400 is set, then two TC pages when PMA400PART4
 * is set.
 */
package Btax.fmay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

//fmay-10
public class cma extends calc{
  public void docalc(){
    addTitle("North Carolina State Taxes");
    if(BTaxApplet.ini.isTest()){
      setString("stateF1040_0087S","MA");
    }else{
      setString("stateF1040_0087S","MA");
    }
    // i is the next free slot; if only PMA400PART4 is set, the two TC pages take slots 1 and 2.
    int i=1;



    if(!B("rbFMA400")){
      setBoolean("PMA400",false);
    }

    if(B("rbFMA400")){
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dma/fma400-1y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dma/fma400-2y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dma/fma400-3y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dma/fma400-4y10.pdf");
      i++;
    }

    if(B("PMA400PART4")){
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dma/fma400tc-1y10.pdf");
      i++;
      setBoolean("rbFSTATE_"+i,true);
      setString("sFSTATE_"+i,"dma/fma400tc-2y10.pdf");
      i++;
    }
  }
}
