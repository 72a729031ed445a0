/*
 * Defines a calc step whose docalc does nothing.
 */
package Btax.fmoy10;

import Btax.base.calc;

public class ca extends calc{
  
   public void docalc(){
   }
   
}
