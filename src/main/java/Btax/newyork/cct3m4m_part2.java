/*
 * Totals six entered lines into 0770, adds 0800 to give 0810, and copies 0810 into 0080 for the
 * main MM form.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3m4m_part2 extends calc
{
    public void docalc()
    {
        long data_0770 = setLong("mFNYMM_0770",getLong("mFNYMM_0670")+getLong("mFNYMM_0690")+getLong("mFNYMM_0710")+getLong("mFNYMM_0730")+getLong("mFNYMM_0750")+getLong("mFNYMM_0760"));
        setLong("mFNYMM_0080",setLong("mFNYMM_0810",data_0770+getLong("mFNYMM_0800")));
    }
}
