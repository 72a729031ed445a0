/*
 * Marks Form 1099G selected and prints it only when einFMD9G_0080 is filled in.
 */
package Btax.fmdy10;

import Btax.base.calc;

public class c1099g extends calc{
  public void docalc(){
    addTitle("Form 1099G Maryland");
    setBoolean("rbFMD1099G",true);
    setBoolean("PMD9G",!isEmpty("einFMD9G_0080"));
  }
}
