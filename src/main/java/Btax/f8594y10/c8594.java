package Btax.f8594y10;

import Btax.base.calc;

public class c8594 extends calc
{

public void docalc()
{
    addTitle("Form 8594 - Disclosure Statement");
    // The form is always marked present, but it only prints when line 0110 is nonzero.
    setBoolean("rbF8594", true);

    // total of the listed amount fields
    setLong("mF8594_0520", getLongTotal("mF8594_","0340,0370,0400,0430,0460,0490"));
    // total of the listed amount fields
    setLong("mF8594_0530", getLongTotal("mF8594_","0360,0390,0420,0450,0480,0510"));
    // print the form if mF8594_0110 has a number
    setBoolean("P8594", (getLong("mF8594_0110") != 0));
    // a statement is required when rbF8594_0300 is checked and @F8594_0315 is empty
    if (B("rbF8594_0300") && isEmpty("@F8594_0315"))
    {
        // The error is attached to the checkbox, not to the empty statement field.
        addError("Statement Required","rbF8594_0300");
    }

}

}
