/*
 * Marks the federal income tax deduction worksheet as selected but turns its print flag off,
 * computing nothing.
 */
package Btax.flay10;

import Btax.base.calc;

public class cwksct extends calc{
  public void docalc(){
    addTitle("Louisiana Federal Income Tax Deduction Computation Worksheet");
    setBoolean("rbFLAWKSCT",true);
    setBoolean("PLAWKSCT",false);
  }
}
