/*
 * Sets presence flags for two slots from whether each slot's 9010 field has data, and fills both
 * slots' fixed identifier and state code regardless of those flags.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit1099ui extends calc {

  public cit1099ui() {
	}

  public void docalc(){
    addTitle("New York 1099-UI");
    setBoolean("rbFNY1099UI",true);
    setBoolean("PNYUI",!isNull("rFNYUI_9010_0"));
    setBoolean("PNYUI_0",!isNull("rFNYUI_9010_0"));
    setBoolean("PNYUI_1",!isNull("rFNYUI_9010_1"));
    setString("einFNYUI_0110_0","27-0293117");
    setString("einFNYUI_0110_1","27-0293117");
    setString("sFNYUI_0120_0","NY");
    setString("sFNYUI_0120_1","NY");
  }

}
