/*
 * Sets the KF form flag and sets PMNKF, which cmn reads, when its EIN is filled.
 */
package Btax.fmny10;

import Btax.base.calc;

public class cmnschkf extends calc{

public void docalc(){
addTitle("Minnesota Beneficiarys share of Income");

setBoolean("rbFMNSCHKF",true);
setBoolean("PMNKF", ! isNull("einFMNKF_0160"));
}
}
