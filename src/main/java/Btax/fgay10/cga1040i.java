/*
 * Marks the full Form 500 choice and Form 8453, and sets one line value to 1.
 */
package Btax.fgay10;

import Btax.base.calc;

public class cga1040i extends calc
{
  public void docalc() {
    setBoolean("rbFGA00_0305F2CR",true);
    setBoolean("rbFGA8453",true);
    setBoolean("rbFGA00_0305F2CR",true);
    setString("sFGA00_0305F22L1","1");
  }

}
