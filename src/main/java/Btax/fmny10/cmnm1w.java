/*
 * Sets the M1W form flag and sets PMN1W when the KF EIN field is filled.
 */
package Btax.fmny10;

import Btax.base.calc;

public class cmnm1w extends calc {
public void docalc(){
addTitle("Minnesota Beneficiarys share of Income");

setBoolean("rbFMNM1W",true);
boolean PMN1W = ! isNull("einFMNKF_0160");
setBoolean("PMN1W",PMN1W);

}	

}
