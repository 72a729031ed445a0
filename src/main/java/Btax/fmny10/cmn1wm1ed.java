package Btax.fmny10;

import Btax.base.calc;

public class cmn1wm1ed extends calc{
/**
 * Marks the form included and seeds line 0010 from mF1040_0750.
 */
public void docalc(){
addTitle("Minnesota Education Credit");

setBoolean("rbFMNM1ED",true);

setLong("mFMNED_0010",getLong("mF1040_0750"));

long mFMNED_0020 = getLong("mFMNED_0020");
}
}
