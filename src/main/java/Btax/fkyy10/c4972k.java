/*
 * A calc subclass that declares no members of its own.
 */
package Btax.fkyy10;

import Btax.base.calc;

public class c4972k extends calc {
}
