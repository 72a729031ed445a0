/*
 * Declares an empty calc subclass that adds no fields or methods.
 */
package Btax.fncy10;

import Btax.base.calc;

public class c400tc extends calc {
}
