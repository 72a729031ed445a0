/*
 * Marks Form 1040N and one of its radio options as selected, then runs the Nebraska calculation in
 * cne.
 */
package Btax.fney10;

import Btax.base.calc;

/**
 * Nebraska Form 1040N entry
 */
public class cne1040i extends calc {
    public cne1040i() {
    }

    public void docalc() {
        setBoolean("rbFNE1040",true);
        setBoolean("rbFNE40_0305F12C1",true);
        CallSub(new cne());
    }

}
