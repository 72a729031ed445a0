/*
 * Selects Form 104 and runs the state calculation so its pages are included.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class cco1040i extends calc{
public void docalc(){
	setBoolean("rbFCO104",true);
	CallSub(new cco());	
}
}
