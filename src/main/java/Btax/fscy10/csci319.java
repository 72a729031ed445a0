/*
 * Fills Form I-319: it copies two federal fields, renders ten dates as yyyyMM text, totals two
 * groups of four lines, and works out the credit on mFSC31_0300. PSC31 is set only when that
 * credit is positive, and csc1040 reads it under that flag.
 */
package Btax.fscy10;

import Btax.base.calc;

import java.util.Date;

public class csci319 extends calc
    {
    public void docalc()
        {
        addTitle("South Carolina State Form I-319 State Of South Carolina Tuition Tax Credit 2010");
        setBoolean("rbFSCI319", true);
        setString("sFSC31_0120L10", getString("rF1040_9000"));
        setString("sFSC31_0125L14", getString("rF1040_9020"));

        setString("sFSC31_0037", date6(getDate("dFSC31_9037")));
        setString("sFSC31_0047", date6(getDate("dFSC31_9047")));
        setString("sFSC31_0180", date6(getDate("dFSC31_9180")));
        setString("sFSC31_0190", date6(getDate("dFSC31_9190")));
        setString("sFSC31_0200", date6(getDate("dFSC31_9200")));
        setString("sFSC31_0205", date6(getDate("dFSC31_9205")));
        setString("sFSC31_0215", date6(getDate("dFSC31_9215")));
        setString("sFSC31_0220", date6(getDate("dFSC31_9220")));
        setString("sFSC31_0230", date6(getDate("dFSC31_9230")));
        setString("sFSC31_0235", date6(getDate("dFSC31_9235")));

        // Totals the four listed suffixes under the prefix mFSC31_.
        setLong("mFSC31_0260L3", getLongTotal("mFSC31_", "0240L3,0245L3,0250L3,0255L3"));

        setLong("mFSC31_0265",getLongTotal("mFSC31_","0261,0262,0263,0264"));
        long m0265 = getLong("mFSC31_0265");
        long m0270 = getLong("mFSC31_0270");
        // a zero on 0270 means no limit
        long m0275 = setLong("mFSC31_0275",(m0270 == 0L) ? m0265 : Math.min(m0265, m0270));
        // E.g. 0265 = 8000, 0270 = 5000 gives 5000; less 0280 = 1000 gives 4000; a quarter is
        // 1000; the cap of 350 makes the credit 350.
        long m0285 = setLong("mFSC31_0285",m0275 - getLong("mFSC31_0280"));
        long m0290 = setLong("mFSC31_0290", m0285 * 0.25);
        long m0295 = setLong("mFSC31_0295", 350L);
        long m0300 = setLong("mFSC31_0300", Math.min(m0290, m0295));
        setBoolean("PSC31",m0300>0L);
        }
    // formats a date as yyyyMM, empty for null
    public String date6(Date d)
        {
        String s="";
        if(d!=null)
            {
            s+="";

            String t=""+(d.getMonth()+1);
            if (d.getMonth()+1 < 10)
                {
                t = "0"+t;
                }
            s+=""+(d.getYear()+1900)+""+t;
            }
        return s;
        }
    }
