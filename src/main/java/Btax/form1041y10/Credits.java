/*
 * Credits dialog that points its help at the Form 1041 sections and instructions file.
 */
package Btax.form1041y10;

import Btax.base.dialog_credits;

public class Credits extends dialog_credits {
	public void init() {
		setHelp("mF1041_", "credit");
		super.init();
		helppdf = "d1041\\i1041.pdf";
	}
}
