package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class stands for Hawaii Schedule X.
 */
public class chischx extends calc
{
}
