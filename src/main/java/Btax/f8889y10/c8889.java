/*
 * Fills the HSA form for one taxpayer, picking primary or secondary identity fields by m_root as
 * c8885 does, then computes three amounts: the smaller of 0035 and the net at 0130, 10% of 0175
 * unless 0185 is checked, and 10% of the sum of 0220 to 0240. The print flag is set when any of
 * the three is positive.
 */
package Btax.f8889y10;

import Btax.base.calc;

/**
* <P>
* A calculation control for Form 8889 - Health Savings Accounts (HSAs).
* <P>
*/
public class c8889 extends calc {
    String m_root="8889";

    public c8889() {
        m_root="8889";
    }

    public void docalc() {
        addTitle("Form 8889 Health Savings Accounts (HSAs)");
            // Controls the print/input view form 8889.
        setBoolean("rbF"+m_root+"",true);

        if (m_root.equalsIgnoreCase("8889")) {
            setString("rF"+m_root+"_0009",getString("rF1040_0060B"));
            setString("ssnF"+m_root+"_0010",getString("einCOID"));
            if (!getString("ssnF"+m_root+"_0010").equalsIgnoreCase(getString("einCOID"))) {
                addError("Must equal primary SSN","ssnF"+m_root+"_0010");
            }
        }
        else {
            setString("rF"+m_root+"_0009",getString("sF1040_0070B"));
            setString("ssnF"+m_root+"_0010",getString("ssnF1040_0030"));
            if (!getString("ssnF"+m_root+"_0010").equalsIgnoreCase(getString("ssnF1040_0030"))) {
                addError("Must equal secondary SSN","ssnF"+m_root+"_0010");
            }
        }

        // The checkboxes at 0015 and 0025 exclude each other; both checked raises an error, but
        // the calculation still goes on.
        if (B("rbF"+m_root+"_0015") && B("rbF"+m_root+"_0025")) {
            addError("Can not select both","rbF"+m_root+"_0015");
        }

        long l0035=getLong("mF"+m_root+"_0035");
        long l0045=getLong("mF"+m_root+"_0045");
        long l0055=getLong("mF"+m_root+"_0055");
        long l0065=nsetLong("mF"+m_root+"_0065",l0045-l0055);
        long l0075=getLong("mF"+m_root+"_0075");
        long l0085=getLong("mF"+m_root+"_0085");
        long l0095=setLong("mF"+m_root+"_0095",l0075+l0085);
        long l0105=getLong("mF"+m_root+"_0105");
        long l0115=getLong("mF"+m_root+"_0115");
        long l0125=nsetLong("mF"+m_root+"_0125",l0105+l0115);
        long l0130=nsetLong("mF"+m_root+"_0130",l0095-l0125);
        // Example: 3000 and 500 at 0075 and 0085 against 200 and 300 at 0105 and 0115 leave 3000
        // at 0130; with 2500 at 0035 the result is 2500.
        long l0135=nsetLong("mF"+m_root+"_0135",Math.min(l0035,l0130));

        long l0145=getLong("mF"+m_root+"_0145");
        long l0155=getLong("mF"+m_root+"_0155");
        long l0165=nsetLong("mF"+m_root+"_0165",l0145-l0155);

        long l0170=getLong("mF"+m_root+"_0170");
        long l0175=nsetLong("mF"+m_root+"_0175",l0165-l0170);
        long l0195=0;
        // When 0185 is checked the 10% amount is forced to 0 whatever 0175 holds.
        if (B("rbF"+m_root+"_0185")) {
            l0195=setLong("mF"+m_root+"_0195",0);
        }
        else {
            l0195=setLong("mF"+m_root+"_0195",l0175*0.1);
        }

        long l0220=getLong("mF"+m_root+"_0220");
        long l0230=getLong("mF"+m_root+"_0230");
        long l0240=getLong("mF"+m_root+"_0240");
        long l0250=setLong("mF"+m_root+"_0250",l0220+l0230+l0240);
        long l0260=nsetLong("mF"+m_root+"_0260",l0250*0.1);

        setBoolean("P"+m_root+"",l0135>0 || l0195>0 || l0260>0);
    }
}
