package Btax.fnmy10;

import Btax.base.calc;

public class cnm1040i extends calc{
public void docalc(){
 // Selects PIT-1 so cnm runs cpit1 instead of clearing PNMPIT1.
 setBoolean("rbFNMPIT1",true);
 CallSub(new cnm());
 } // end docalc
} // end of class
