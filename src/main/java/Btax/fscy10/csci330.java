/*
 * Totals the fourteen lines mFSC40_0850 through mFSC40_0915 into mFSC40_0925, setting PSCI330 only
 * when positive; csc1040 and csc1040a read 0925 only under that flag.
 */
package Btax.fscy10;

import Btax.base.calc;

public class csci330 extends calc
    {
    public void docalc()
        {
        addTitle("South Carolina State Form I-330 STATE OF SOUTH CAROLINA DEPARTMENT OF REVENUE 2010");
        setBoolean("rbFSCI330", true);
        setBoolean("PSCI330", setLong("mFSC40_0925", getLong("mFSC40_0850") + getLong("mFSC40_0855") + getLong("mFSC40_0860") + getLong("mFSC40_0865") +
            getLong("mFSC40_0870") + getLong("mFSC40_0875") + getLong("mFSC40_0880") + getLong("mFSC40_0885") +
            getLong("mFSC40_0890") + getLong("mFSC40_0895") + getLong("mFSC40_0900") + getLong("mFSC40_0905") +
            getLong("mFSC40_0915") + getLong("mFSC40_0910")) > 0L);
        }
    }
