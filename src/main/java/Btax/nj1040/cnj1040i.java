package Btax.nj1040;

import Btax.base.calc;

public class cnj1040i extends calc{
public void docalc(){
 // Selects the resident return so cnj computes it and clears the nonresident one.
 setBoolean("rbFNJ1040",true);
 CallSub(new cnj());
 } // end docalc
} // end of class
