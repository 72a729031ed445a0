/*
 * Declares an empty calc subclass with no calculation of its own.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class c104cr extends calc
 {
 }
