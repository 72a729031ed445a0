/*
 * Marks Schedule VIII as present and sets PMTV8 when at least one of its seven boxes, 0005 through
 * 0035, is checked.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2asch8 extends calc
{

     public void docalc()
     {
          addTitle( "Montana Form 2A Schedule VIII" );
          setBoolean("rbFMT2ASCH8",true);

          setBoolean("PMTV8",
               B("rbFMTV8_0005") ||
               B("rbFMTV8_0010") ||
               B("rbFMTV8_0015") ||
               B("rbFMTV8_0020") ||
               B("rbFMTV8_0025") ||
               B("rbFMTV8_0030") ||
               B("rbFMTV8_0035")
          );

    }
}
