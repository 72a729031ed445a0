/*
 * Copies two federal name fields onto the SC1040TC header, titles it and marks it selected; it
 * computes no credit.
 */
package Btax.fscy10;

import Btax.base.calc;

public class csc1040tc extends calc
    {

public void docalc()
    {
    setString("sFSCTC_0015L10",getString("sF1040_9010"));
    setString("sFSCTC_0020L14",getString("sF1040_9030"));
    addTitle("South Carolina State SC1040TC STATE OF SOUTH CAROLINATAX CREDITS 2010");
    setBoolean("rbFSC1040TC",true);
    }
}
