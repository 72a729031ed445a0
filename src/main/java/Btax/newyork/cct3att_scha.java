/*
 * Declares a calc subclass that adds no members of its own.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3att_scha extends calc
{
}
