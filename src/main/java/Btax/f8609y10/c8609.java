/*
 * Fills the Form 8609 Schedule A lines from inputs read with getLong and getFloat. Each derived
 * line is stored with setLong or setFloat, and the returned value feeds the next step. The last
 * block sums two inputs and raises P8609A only when that sum is positive.
 */
package Btax.f8609y10;

import Btax.base.calc;

public class c8609 extends calc{

public void docalc() {
    addTitle("Form 8609 - Low Income Housing Certification");
    setBoolean("rbF8609A", true);

    float    a0240,a0280;
    long     a0220,a0230,a0310,a0320;
    long     a0340,a0250,a0260,a0270,a0290,a0300,a0330,a0350,a0360,a0370;
    
    a0220 = setLong("mF8609A_0220",(getLong("mF8609A_0200" ) * getFloat("fF8609A_0210")));
    a0230 = getLong("mF8609A_0230");
    a0240 = getFloat("fF8609A_0240");
    a0250 = setLong("mF8609A_0250",(a0220 + a0230) * a0240);
    a0260 = getLong("mF8609A_0260");
    a0270 = getLong("mF8609A_0270");
    a0280 = setFloat("fF8609A_0280",(a0240 / 3));
    a0290 = setLong("mF8609A_0290",(a0260 + a0270) * a0280);
    a0300 = getLong("mF8609A_0300");
    a0310 = setLong("mF8609A_0310",a0290 + a0300);
    a0320 = setLong("mF8609A_0320",a0250 - a0310);
    a0330 = getLong("mF8609A_0330");
    a0340 = setLong("mF8609A_0340",a0320 - a0330);

    a0350 = getLong("mF8609A_0350");
    a0360 = getLong("mF8609A_0360");
    a0370 = setLong("mF8609A_0370",a0350 + a0360);
    setBoolean("P8609A", a0370 > 0);
}

}
