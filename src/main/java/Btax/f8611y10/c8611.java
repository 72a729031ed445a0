/*
 * Computes the Form 8611 lines in one pass, with each derived line feeding the next, and sets the
 * form's flag from the final comparison.
 */
package Btax.f8611y10;

import Btax.base.calc;

public class c8611 extends calc {
public void docalc() {
    addTitle("Form 8611 - Recapture of Low-Income Housing Credit");
    setBoolean("rbF8611", true);
 
    long    f0130,f0140,f0160,f0180;
    float   f0150,f0170;
    long    f0190,f0200,f0210,f0220,f0230,f0240,f0250;
    long    f0260,f0270,f0280;
    
    f0130 = getLong("mF8611_0130");
    f0140 = setLong("mF8611_0140",getLong("mF8611_0120") - f0130);  
    f0150 = getFloat("fF8611_0150");
    // Percentage inputs are whole percents and are divided by 100.0, so 10000 at 50 gives 5000.
    f0160 = setLong("mF8611_0160",f0140 * f0150 / 100.0);
    f0170 = getFloat("fF8611_0170");
    f0180 = setLong("mF8611_0180",f0160 * f0170 / 100.0);
    f0190 = getLong("mF8611_0190");
    f0200 = getLong("mF8611_0200");
    f0210 = nsetLong("mF8611_0210",f0180 + f0190 - f0200);
    f0220 = getLong("mF8611_0220");
    f0230 = setLong("mF8611_0230",f0210 + f0220);
    f0240 = getLong("mF8611_0240");
    f0250 = nsetLong("mF8611_0250",f0230 - f0240);
    f0260 = nsetLong("mF8611_0260",f0240 - f0230);
    
    f0270 = getLong("mF8611_0270");
    if( f0270 >= 0 )
	f0280 = setLong("mF8611_0280",f0180 + f0270);
    else
	f0280 = setLong("mF8611_0280",0);

    pFlag("P8611",(f0250 > 0) || (f0260 > 0));
  }
}
