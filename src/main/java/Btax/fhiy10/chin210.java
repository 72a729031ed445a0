package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class stands for Hawaii Form N-210.
 */
public class chin210 extends calc
{
}
