/*
 * Fills the Utah e-file header fields and runs the c40 calculation when the TC-40 form is
 * selected. It then lists the PDF pages to print in numbered slot pairs, "rbFSTATE_n" as the on
 * flag and "sFSTATE_n" as the file path. The page checks read flags such as PUT40S and PUT40B
 * after the c40 call, so they see whatever that call produced.
 */
package Btax.futy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cut extends calc
{
   
   public void docalc()
   {
      addTitle("Utah State Taxes");
      
      setBoolean("rbF1040_SOXML",B("rbF1040_XML"));
      setString("sF8453_STGC", "UTST");
      setString("sF8453_STCA", "IND");
      setString("sF8453_STSV", "2010");
      setString("sF8453_STST", "TC40");
      
      if (BTaxApplet.ini.isTest())
         setString("stateF1040_0087S", "UT");
      else
         setString("stateF1040_0087S", "UT");
      
      // lineNum is the next free print slot and goes up by one for each page added; for example,
      // with TC-40 and PUT40B set, slots 1 to 3 are filled and slot 4 is switched off.
      int lineNum = 1;
      
      /**
       * Ut Tax Calculations
       */
      if (B("rbFUTTC40"))
         CallSub(new c40());
      else setBoolean("PUTTC40",false);
      
      if (B("rbFUTTC40"))
      {
         setBoolean("rbFSTATE_" + lineNum, true);
         setString("sFSTATE_" + lineNum, "dut/futtc40_1y10.pdf");
         lineNum++;
         
         setBoolean("rbFSTATE_" + lineNum, true);
         setString("sFSTATE_" + lineNum, "dut/futtc40_2y10.pdf");
         lineNum++;
      }
      
      // One combined page covers both PUT40S and PUT40C, so it is added once even when both flags
      // are set.
      if (B("PUT40S") || B("PUT40C"))
      {
         setBoolean("rbFSTATE_" + lineNum, true);
         setString("sFSTATE_" + lineNum, "dut/fut40aby10.pdf");
         lineNum++;
      }
      
      if (B("PUT40B"))
      {
         setBoolean("rbFSTATE_" + lineNum, true);
         setString("sFSTATE_" + lineNum, "dut/fut40cy10.pdf");
         lineNum++;
      }
      
      if (B("PUTC40AP1") || B("PUTC40AP2") || B("PUTC40AP3") || B("PUTC40AP4") || B("PUTC40AP5"))
      {
         setBoolean("rbFSTATE_" + lineNum, true);
         setString("sFSTATE_" + lineNum, "dut/futc40sy10.pdf");
         lineNum++;
      }
      
      // Switching off the slot right after the last page used marks where the page list ends.
      setBoolean(("rbFSTATE_" + lineNum), false);
   }
}
