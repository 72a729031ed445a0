/*
 * Defines a worksheet calc whose docalc step reads and writes no fields.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl16 extends calc
{
public void docalc()
   {
   }
}
