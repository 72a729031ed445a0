/*
 * Adds the injured spouse form's title and marks the form by setting rbFWVINJ.
 */
package Btax.westvirginia;

import Btax.base.calc;

public class cinj extends calc {
	public void docalc() {
		addTitle("West Virgina Injured Spouse Form");
		setBoolean("rbFWVINJ", T);
	}
}
