/*
 * Declares an empty subclass of calc, adding no members to it.
 */
package Btax.faly10;

import Btax.base.calc;

public class cnol85a extends calc {
}
