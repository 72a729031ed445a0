/*
 * Adds the schedule title and sets its two flags; it computes no amounts.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpy extends calc {
 @Override
 public void docalc() {

     addTitle("Virginia State Taxes Schedule NPY");
     setBoolean("rbFVANPY", true);
     setBoolean("PVANPY", true);
 }

}
