/*
 * Fills the derived fields of Form 8816 from its own inputs. It marks the form present and sets
 * the P8816 print flag when yF8816_0300 is positive. It then computes three groups of five
 * results, one result per column.
 */
package Btax.f8816y10;

import Btax.base.calc;

public class c8816 extends calc {

public void docalc(){

addTitle("Form 8816 Special Loss Discount Account and Special Estimated Tax Payments for Insurance Companies");

setBoolean("rbF8816",true);

setBoolean("P8816",getLong("yF8816_0300")>0);


    // Each result here is one input minus its counterpart 50 higher, column by column, from 0350 -
    // 0400 through 0390 - 0440.
    setLong("mF8816_0450",getLong("mF8816_0350")-getLong("mF8816_0400"));
    setLong("mF8816_0460",getLong("mF8816_0360")-getLong("mF8816_0410"));
    setLong("mF8816_0470",getLong("mF8816_0370")-getLong("mF8816_0420"));
    setLong("mF8816_0480",getLong("mF8816_0380")-getLong("mF8816_0430"));
    setLong("mF8816_0490",getLong("mF8816_0390")-getLong("mF8816_0440"));

    // Each result adds two inputs and subtracts a third, and all three keys step by 10 from one
    // column to the next.
    setLong("mF8816_0650",getLong("mF8816_0500")+getLong("mF8816_0550")-getLong("mF8816_0600"));
    setLong("mF8816_0660",getLong("mF8816_0510")+getLong("mF8816_0560")-getLong("mF8816_0610"));
    setLong("mF8816_0670",getLong("mF8816_0520")+getLong("mF8816_0570")-getLong("mF8816_0620"));
    setLong("mF8816_0680",getLong("mF8816_0530")+getLong("mF8816_0580")-getLong("mF8816_0630"));
    setLong("mF8816_0690",getLong("mF8816_0540")+getLong("mF8816_0590")-getLong("mF8816_0640"));

    // getLongTotal gets the prefix and a comma-separated list of three suffixes; the matching
    // 0850-series value is then subtracted from that total.
    setLong("mF8816_0900",getLongTotal("mF8816_","0700,0750,0800")-getLong("mF8816_0850"));
    setLong("mF8816_0910",getLongTotal("mF8816_","0710,0760,0810")-getLong("mF8816_0860"));
    setLong("mF8816_0920",getLongTotal("mF8816_","0720,0770,0820")-getLong("mF8816_0870"));
    setLong("mF8816_0930",getLongTotal("mF8816_","0730,0780,0830")-getLong("mF8816_0880"));
    setLong("mF8816_0940",getLongTotal("mF8816_","0740,0790,0840")-getLong("mF8816_0890"));

}
}
