/*
 * Sets the KPI form flag and sets PMNKP, which cmn reads, when its EIN is filled.
 */
package Btax.fmny10;

import Btax.base.calc;

public class cmnschkpi extends calc{
public void docalc(){
addTitle("Minnesota Partners share of Income");

setBoolean("rbFMNSCHKPI",true);
setBoolean("PMNKP", ! isNull("einFMNKP_0160"));
}
}
