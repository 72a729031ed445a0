/*
 * Sets the KS form flag and sets PMNKS, which cmn reads, when its EIN is filled.
 */
package Btax.fmny10;

import Btax.base.calc;

public class cmnschks extends calc{
public void docalc(){
	addTitle("Minnesota Shareholders share of Income");

	setBoolean("rbFMNSCHKS",true);
	setBoolean("PMNKS", ! isNull("einFMNKS_0160"));
}
}
