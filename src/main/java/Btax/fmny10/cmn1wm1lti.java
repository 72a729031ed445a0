/*
 * Declares a calc subclass that adds no members of its own.
 */
package Btax.fmny10;

import Btax.base.calc;

public class cmn1wm1lti extends calc{
}
