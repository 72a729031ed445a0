/*
 * Computes the 6627 totals in sequence, storing each through setDouble2 and reusing the value it
 * returns. Some amounts take an 8% rate, and two groups each add three products of input pairs.
 * P6627 is set when any of five totals is nonzero.
 */
package Btax.f6627y10;

import Btax.base.calc;

public class c6627 extends calc
{
    public void docalc()
    {
        // The difference is stored in fF6627_0020 before scaling, so that field holds the raw
        // difference and only oK6 carries the 8% result; 100 minus 40 stores 60 and gives 4.8.
        double oK6 = setDouble2("fF6627_0020", getLong("mF6627_0010") - getLong("mF6627_0015")) * 0.08;
        double oK7 = setDouble2("fF6627_0025", oK6) + setDouble2("fF6627_0035", getLong("mF6627_0030") * 0.08);
        double oK9 = setDouble2("fF6627_0040", oK7);
        double oK10 = setDouble2("fF6627_0050", getLong("mF6627_0045") * 0.08);
        double oK12 = setDouble2("fF6627_0070", getDouble("fF6627_0060") * getDouble("fF6627_0065")) + 
                      setDouble2("fF6627_0090", getDouble("fF6627_0080") * getDouble("fF6627_0085")) + 
                      setDouble2("fF6627_0110", getDouble("fF6627_0100") * getDouble("fF6627_0105"));

        double oK13 = setDouble2("fF6627_0115", oK12);

        double oK15 = getDouble("fF6627_0170") + getDouble("fF6627_0200") + getDouble("fF6627_0230");
        double oK16 = setDouble2("fF6627_0235", oK15);
        double oK18 = setDouble2("fF6627_0255", getDouble("fF6627_0245") * getDouble("fF6627_0250")) +
                      setDouble2("fF6627_0275", getDouble("fF6627_0265") * getDouble("fF6627_0270")) +
                      setDouble2("fF6627_0295", getDouble("fF6627_0285") * getDouble("fF6627_0290"));
        double oK19 = setDouble2("fF6627_0300", oK18);
        // Final
        setBoolean("P6627", oK9 != 0 || oK10 != 0 || oK13 != 0 || oK16 != 0 || oK19 != 0 );
    }		
}
