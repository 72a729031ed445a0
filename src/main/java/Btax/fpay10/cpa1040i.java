/*
 * Marks the PA-40 return as selected, copies three federal filing-status flags into PA-40
 * checkboxes, and then runs the Pennsylvania calculation.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa1040i extends calc {

    @Override
    public void docalc() {
        setBoolean("rbFPA40", true);
        
        setBoolean("rbFPA40_0310F49CS",B("rbF1040_FS1"));
        setBoolean("rbFPA40_0310F49CJ",B("rbF1040_FS2"));
        setBoolean("rbFPA40_0310F49CM",B("rbF1040_FS3"));

        CallSub(new cpa());
    }
}
