/*
 * Copies two federal fields onto Form I-333 and sets PSC33 when mFSC33_0025 is positive, so
 * csc1040 adds that amount.
 */
package Btax.fscy10;

import Btax.base.calc;

public class csci333 extends calc
    {
    public void docalc()
        {
        addTitle("South Carolina State Form I-333 STATE OF SOUTH CAROLINA DEPARTMENT OF REVENUE 2010");
        setBoolean("rbFSCI333", true);
        setString("sFSC33_0015L10", getString("rF1040_9000"));
        setString("sFSC33_0020L14", getString("rF1040_9020"));
        setBoolean("PSC33", getLong("mFSC33_0025") > 0L);
        }
    }
