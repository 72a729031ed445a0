/*
 * Marks the schedule as included and printed by setting both of its flags true.
 */
package Btax.f1065sm3y10;

import Btax.base.calc;

public class c1065sc extends calc {
public c1065sc() {}
public void docalc () {
    setBoolean("rbF1065SC", true);
    setBoolean("P1065SC", true);
}
}
