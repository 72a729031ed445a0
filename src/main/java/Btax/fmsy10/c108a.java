/*
 * Computes the Mississippi Schedule A itemized deduction from federal Schedule A fields, writing
 * each line to FMS08 fields, and sets PMS108A, which c105 reads to choose between 0140 or 0135 and
 * the standard deduction.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class c108a extends calc
{
    public void docalc()
    {
        addTitle("Mississippi Schedule A");
        setBoolean("rbFMSSCHA", true);

        long line50 = setLong("mFMS08_0050", getLong("mFSCHA_0015"));
        // Medical costs are cut by 7.5% of the federal 0750 amount, copied to 9000, only when some
        // medical amount exists; e.g. 40000 gives 3000.
        long line55 = line50 > 0 ? setLong("mFMS08_0055", setLong("mFMS08_9000", getLong("mF1040_0750")) * 0.075) : setLong("mFMS08_0055", 0);
        long line60 = nsetLong("mFMS08_0060", line50 - line55);
        long line65 = setLong("mFMS08_0065", getLong("mFSCHA_0150"));
        long line70 = line65 > 0 ? setLong("mFMS08_0070", B("rbFSCHA_0092") ? getLong("mFSCHA_0090") : 0) : setLong("mFMS08_0070", 0);
        long line75 = nsetLong("mFMS08_0075", line65 - line70);
        long line80 = setLong("mFMS08_0080", getLong("mFSCHA_0290"));
        long line85 = setLong("mFMS08_0085", getLong("mFSCHA_0380"));
        long line90 = setLong("mFMS08_0090", getLong("mFSCHA_0390"));
        long line105 = setLong("mFMS08_0105", getLong("mFSCHA_0445"));
        long line110 = line105 != 0 ? setLong("mFMS08_0110", getLong("mFSCHA_0455")) : setLong("mFMS08_0110", 0);
        long line115 = nsetLong("mFMS08_0115", line105 - line110);
        long line120 = setLong("mFMS08_0120", getLong("mFSCHA_0495"));
        long line125 = getLong("mFMS08_0125");
        long line130 = nsetLong("mFMS08_0130", line120 - line125);
        
        long line135 = setLong("mFMS08_0135", line60 + line75 + line80 + line85 + line90 + line115 + line130);
        
        long line140;
        if (B("rbFSCHA_0510"))
        {
            long m520 = getLong("mFSCHA_0520");
            // The 0090 amount is scaled by the 0098 to 0030 ratio and rounded half up, and only
            // the part not kept comes off 0520; e.g. 1000 at 0.4 subtracts 600.
            double pay = (double)getLong("mFWL28_0098")/(double)getLong("mFWL28_0030");
            long mine = (long)(.5 + (B("rbFSCHA_0092")?getLong("mFSCHA_0090"):0)*pay);
            line140 = setLong("mFMS08_0140", m520-((B("rbFSCHA_0092")?getLong("mFSCHA_0090"):0)-mine));
        }
        else line140 = setLong("mFMS08_0140", 0);
        // Set when 0140 is positive, or when 0140 is zero and 0135 is positive.
        setBoolean("PMS108A", (line140 > 0) || ((line140 == 0) && (line135 > 0)));
    }
}
