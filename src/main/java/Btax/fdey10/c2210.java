/*
 * Empty calc subclass with only a no-argument constructor; no calculation.
 */
package Btax.fdey10;

import Btax.base.calc;

public class c2210 extends calc {
	
	public c2210() { }
}
