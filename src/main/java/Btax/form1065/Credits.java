/*
 * Sets up the credits dialog with its help key and reference page, and ties it to the c1065
 * calculation by class name and by instance.
 */
package Btax.form1065;

import Btax.base.dialog_credits;
import Btax.f1065y10.c1065;

public class Credits extends dialog_credits {
public void init () {
    this.setHelp("mF1065_","credits");
    super.init();
    this.calcclassname = "Btax.f1065y10.c1065";
    this.m_currentcalc = new c1065();
    this.setRefURL("d1065/fcredits.html");
}
}
