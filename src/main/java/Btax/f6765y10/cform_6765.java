/*
 * Computes two credit sections, A and B, each only when its radio flag is set; otherwise that
 * section's result line is zeroed. The two results meet in 0747, which subtracts 0742, and adding
 * 0752 gives 0757. Each step stores its value and reuses the returned number, so statement order
 * matters. The schedule flag follows 0757, and validation errors are added along the way.
 */
package Btax.f6765y10;

import Btax.base.calc;

public class cform_6765 extends calc 
{
    public void docalc()
    {
        // Variables
        long oK15 = 0, oK40 = 0, oK90 = 0, oK130 = 0, oK140 = 0, oK150 = 0, oK160 = 0, oK180 = 0, oK550 = 0, oK560 = 0, oK570 = 0, oK620 = 0, oK640 = 0, 
             oK650 = 0, oK670 = 0, oK660 = 0, oK720 = 0, oK757 = 0, oK767 = 0, oK747 = 0, oK762 = 0, oK752 = 0;
        double dK100 = 0;
        addTitle("Form 6765 - Credit for Increasing Research Activities");
        setBoolean("rbF6765", true);
        // A
        if (getBoolean("rbF6765_A")) 
        {
            oK15 = nErrGetLong("mF6765_0015");
            oK40 = nsetLong("mF6765_0040", nErrGetLong("mF6765_0020") - nErrGetLong("mF6765_0030")); 
            oK90 = setLong("mF6765_0090", 
                nErrGetLong("mF6765_0050") + nErrGetLong("mF6765_0060") + nErrGetLong("mF6765_0070") + 
                     nErrGetLong("mF6765_0080"));
            dK100 = getDouble("fF6765_0100");
            // Only an error is added; the calculation continues with the entered rate.
            if(dK100 > .16) 
            	addError("Must be less than 16% (.16)", "fF6765_0100");
            oK140 = setLong("mF6765_0140", oK90 * .5);
            // 0120 is 0110 times the rate, and 0130 subtracts it from 0090; with 0090 = 1000, 0110
            // = 5000 and rate .03, 0120 is 150 and 0130 is 850, and the next step takes min(850,
            // 500) = 500.
            oK130 = nsetLong("mF6765_0130", oK90 - setLong("mF6765_0120", getLong("mF6765_0110") * dK100) );
            oK150 = setLong("mF6765_0150", Math.min(oK130, oK140));
            oK160 = setLong("mF6765_0160", oK15 + oK40 + oK150);
            // The rate is 13% when rbF6765_0170 is set and 20% otherwise, so a 0160 of 1000 gives
            // 130 or 200.
            oK180 = getBoolean("rbF6765_0170") ? setLong("mF6765_0180", oK160 * .13) : setLong("mF6765_0180", oK160 * .20); 
        }
        else 
        {
            setString("sF6765_0170", null);
            oK180 = setLong("mF6765_0180", 0);
        }
        // B
        if (getBoolean("rbF6765_B")) 
        {
            oK550 = nsetLong("mF6765_0550", nErrGetLong("mF6765_0530") - nErrGetLong("mF6765_0540"));
            oK560 = nsetLong("mF6765_0560", nErrGetLong("mF6765_0520") + oK550); 
            oK570 = nsetLong("mF6765_0570", oK560 * .20);  
            oK620 = nsetLong("mF6765_0620", 
                nErrGetLong("mF6765_0580") + nErrGetLong("mF6765_0590")
                + nErrGetLong("mF6765_0600") + nErrGetLong("mF6765_0610"));
            oK640 = nsetLong("mF6765_0640", getLong("mF6765_0630") / 6.0); 
            oK650 = nsetLong("mF6765_0650", oK620 - oK640); 
            // 0640 is one sixth of 0630; when it is zero the rate on 0650 is 6%, otherwise 14%.
            oK660 = nsetLong("mF6765_0660", oK640 == 0 ? oK650 * .06 : oK650 * .14);
            oK670 = nsetLong("mF6765_0670", oK570 + oK660); 
            oK720 = getBoolean("rbF6765_0700") ? setLong("mF6765_0720", oK670 * .65) 
                    : setLong("mF6765_0720", oK670);
        }
        else
        {  
            oK720 = setLong("mF6765_0720", 0);
        }
        oK747 = nsetLong("mF6765_0747", oK180 + oK720 - getLong("mF6765_0742"));
        oK752 = getLong("mF6765_0752");
        oK757 = nsetLong("mF6765_0757", oK747 + oK752);
        oK762 = nErrGetLong("mF6765_0762");
        // 0767 is stored only under rbF1041; otherwise the field is left untouched and the local
        // is 0.
        oK767 = B("rbF1041") ? nsetLong("mF6765_0767", oK757 - oK762) : 0;
        // Show sch
        pFlag("P6765", oK757 > 0);
        // Reads the stored 0180 rather than the local, and requires the F6765_0190 statement field
        // only under rbF1041.
        if (B("rbF1041") && getLong("mF6765_0180") > 0 && isEmpty("*F6765_0190"))
        	addError("Capitalized Expenses/Deduction Statement is required", "mF6765_0180");
        oK15 = nErrGetLong("mF6765_0040");
        oK15 = nErrGetLong("mF6765_0130");
        oK15 = nErrGetLong("mF6765_0747");
        return;
    }
}
