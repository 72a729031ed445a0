/*
 * Picks one Delaware form variant, runs its calculation, then builds the numbered list of PDF
 * pages to print. The three rb flags are tested in the order 200, 200EZ, 200NR; a chosen branch
 * clears the later flags, so only the first one set runs and the page flags of the others end up
 * false. The page list is written as pairs rbFSTATE_n and sFSTATE_n starting at 1, in a fixed
 * order.
 */
package Btax.fdey10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cde extends calc {
  public cde() { }
  public void docalc() {
	addTitle("Delaware State Taxes");
	if (BTaxApplet.ini.isTest())
		setString("stateF1040_0087S","DE");
	else
		setString("stateF1040_0087S","DE");
	   
	if (B("rbFDE200")) {  
		CallSub(new c200());
		setBoolean("PDE200EZ",false);
		setBoolean("rbFDE200EZ",false);
		setBoolean("PDE200NR",false);
		setBoolean("rbFDE200NR",false);
	} else 
		setBoolean("PDE200",false);
	if (B("rbFDE200EZ")) {
		setBoolean("rbFDE200",false);
		CallSub(new c200ez());
		setBoolean("PDE200",false); 
		setBoolean("rbFDE200",false);
		setBoolean("PDE200NR",false);
		setBoolean("rbFDE200NR",false);
	} else 
		setBoolean("PDE200EZ",false);
	if (B("rbFDE200NR")) {
		setBoolean("rbFDE200",false);
		CallSub(new c200nr());
		setBoolean("PDE200",false); 
		setBoolean("rbFDE200",false);
		setBoolean("PDE200EZ",false);
		setBoolean("rbFDE200EZ",false);
	} else 
		setBoolean("PDE200NR",false); 
	// With PDE200 and PDESS set, pages 1 and 2 get the two 200 files, page 3 the schedules file,
	// and ReturnPage ends at 4.
	int ReturnPage = 1;
	if (B("PDE200")) {
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde200_1y10.pdf");
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde200_2y10.pdf");
	} 
	if (B("PDE200EZ")) {
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde200ezy10.pdf");
	} 
	if (B("PDE200NR")) {
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde200_02_1y10.pdf");
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde200_02_2y10.pdf");
	} 
	if (B("PDESC") || B("PDESS") || B("PDESI")) { 
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fdeschedulesy10.pdf");
	} 
	if (B("PDE2210")) {
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde2210_1y10.pdf");
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fde2210_2y10.pdf");
	} 
	if (B("PDEW1")) { 
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fdeschedulew_1y10.pdf");
		setBoolean("rbFSTATE_"+ReturnPage,true);
		setString("sFSTATE_"+ReturnPage++,"dde/fdeschedulew_2y10.pdf");
	} 
    // Clearing the flag on the page after the last one used marks the end of the list.
    setBoolean("rbFSTATE_"+ReturnPage,false);
  }
}
