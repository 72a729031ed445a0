/*
 * Fills the health coverage credit form for one taxpayer: copies two values from the return,
 * reports an error if the SSN field does not match the return's, and sets 80% of 0195 minus 0205
 * as the credit. The c8885s subclass reuses this for the secondary taxpayer by changing m_root.
 */
package Btax.f8885y10;

import Btax.base.calc;

/**
* <P>
* A calculation control for Form 8885 - Health Coverage Tax Credit.
* <P>
*/
public class c8885 extends calc {
    /**
     * Prefix of every field key below; a subclass that sets another value in its constructor moves
     * all reads and writes to that form's fields.
     */
    String m_root="8885";

    public c8885() {
        m_root="8885";
    }

    public void docalc() {
        addTitle("Form 8885 - Health Coverage Tax Credit");
            // Controls the print/input view form 8885.
        setBoolean("rbF"+m_root+"",true);

        // Only the root 8885, ignoring case, takes the primary branch; any other root, such as
        // 8885S, uses the secondary fields.
        if (m_root.equalsIgnoreCase("8885")) {
            setString("rF"+m_root+"_0010",getString("rF1040_0060B"));
            setString("ssnF"+m_root+"_0020",getString("einCOID"));
            if (!getString("ssnF"+m_root+"_0020").equalsIgnoreCase(getString("einCOID"))) {
                addError("Must equal primary SSN","ssnF"+m_root+"_0020");
            }
        }
        else {
            setString("rF"+m_root+"_0010",getString("sF1040_0070B"));
            setString("ssnF"+m_root+"_0020",getString("ssnF1040_0030"));
            if (!getString("ssnF"+m_root+"_0020").equalsIgnoreCase(getString("ssnF1040_0030"))) {
                addError("Must equal secondary SSN","ssnF"+m_root+"_0020");
            }
        }

        long l0195=nErrGetLong("mF"+m_root+"_0195");
        long l0205=nErrGetLong("mF"+m_root+"_0205");
        long l0220=setLong("mF"+m_root+"_0220",l0195-l0205);
        // Example: 10000 at 0195 and 2000 at 0205 give 8000, so the credit is 6400.
        long l0250=setLong("mF"+m_root+"_0250",l0220*0.8);

        pFlag("P"+m_root+"",l0250>0);

        // Print/Input Messages.
        addMsg("5. Health Coverage credit",l0250);
    }
}
