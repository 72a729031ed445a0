/*
 * Validates a schedule's checkbox choices and amounts and reports each problem with addError
 * against the named field. The rbF990PF flag decides which of two checkbox groups needs a
 * selection and which must stay clear. sF990B_0020 is then written, and the later checks on
 * selections 0080 to 0110 read it, so it must be set first.
 */
package Btax.f990sby10;

import Btax.base.calc;

public class c990sb
    extends calc {
  public void docalc() {
    setBoolean("rbF990SB", true); // schedule is always filed
    setBoolean("P990SB", true); // schedule is always printed

    if (B("rbF990PF")) { // if filing Form 990-PF
      if (B("rbF990B_0010")) { // if checked
	addError("Not allowed", "rbF990B_0010");
      }
      if (B("rbF990B_0030")) {
	addError("Not allowed", "rbF990B_0030");
      }
      if (B("rbF990B_0040")) {
	addError("Not allowed", "rbF990B_0040");
      }
      // When none of the three is checked, each of them gets the same error, so all three are
      // flagged on the form.
      if (!B("rbF990B_0050") && !B("rbF990B_0060") && !B("rbF990B_0070")) {
	addError("Must select one", "rbF990B_0050");
	addError("Must select one", "rbF990B_0060");
	addError("Must select one", "rbF990B_0070");
      }
    }
    else { // not filing Form 990-PF
      if (B("rbF990B_0050")) {
	addError("Not allowed", "rbF990B_0050");
      }
      if (B("rbF990B_0060")) {
	addError("Not allowed", "rbF990B_0060");
      }
      if (B("rbF990B_0070")) {
	addError("Not allowed", "rbF990B_0070");
      }
      if (!B("rbF990B_0010") && !B("rbF990B_0030") && !B("rbF990B_0040")) {
	addError("Must select one", "rbF990B_0010");
	addError("Must select one", "rbF990B_0030");
	addError("Must select one", "rbF990B_0040");
      }
    } // end if "rbF990PF"
    // The checkbox forces the value "3"; otherwise the value is copied from the main-form field,
    // and every later prefix test reads this result.
    if (B("rbF0990_6072")) {
      setString("sF990B_0020", "3");
    }
    else {
      setString("sF990B_0020", getString("sF0990_6075"));
    }

    int i;
    // validate Table 1
    for (i = 0; !isEmpty("rF99B1_0210_" + i); i++) { // for each 'data' row
      if (getLong("mF99B1_0200_" + i) == 0) { // if blank
	setLong("mF99B1_0200_" + i, i + 1); // set to row number
      }
      if (getLong("mF99B1_0260_" + i) <= 0) { // if not > 0
	addError("Must be > 0", "mF99B1_0260_" + i);
      }
    }
    // validate Table 2
    for (i = 0; !isEmpty("rF99B2_0410_" + i); i++) {
      nErrGetLong("mF99B2_0460_" + i);
    }
    // validate
    nErrGetLong("mF990B_0120");

    // validate the selections 0080 to 0110
    if ( (getString("sF990B_0020").startsWith("7")) ||
	(getString("sF990B_0020").startsWith("8")) ||
	(getString("sF990B_0020").startsWith("10"))) {
      // no check for these
    }
    else { // test that only ONE of the selections is allowed
      int nSelected = 0;
      if (B("rbF990B_0080")) {
	nSelected++;
      }
      if (B("rbF990B_0090")) {
	nSelected++;
      }
      if (B("rbF990B_0100")) {
	nSelected++;
      }
      if (B("rbF990B_0110")) {
	nSelected++;
      }
      if (nSelected > 1) {
	addError("Only one allowed", "rbF990B_0080");
	addError("Only one allowed", "rbF990B_0090");
	addError("Only one allowed", "rbF990B_0100");
	addError("Only one allowed", "rbF990B_0110");
      }
      else {
	if (B("rbF990B_0100")) {
	  addError("Not allowed", "rbF990B_0100");
	}
	if (B("rbF990B_0110")) {
	  addError("Not allowed", "rbF990B_0110");
	}
      }
    }
    if (!getString("sF990B_0020").startsWith("3")) {
      if (B("rbF990B_0090")) {
	addError("Not allowed", "rbF990B_0090");
      }
    }
    // Runs for every code, so a 0110 selection made under the 7, 8 or 10 prefixes still needs a
    // nonzero 0120 amount.
    if (B("rbF990B_0110")) {
      if (getLong("mF990B_0120") == 0) {
	addError("This is required", "mF990B_0120");
      }
    }

   }
}
