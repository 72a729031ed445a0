/*
 * Derives the factor fFNYMM_0020 from pairs of entered amounts. Each ratio is a numerator over a
 * denominator and is set to 0 when the denominator is 0. Groups of ratios are summed and divided
 * by how many of them exceed 0. The most recently computed non-zero result becomes the factor.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct3m4m_scha extends calc
{
    public void docalc()
    {
        // First ratio: totals of the first group of columns
        long data_0210 = getLong("mFNYMM_0210");
        long data_0220 = getLong("mFNYMM_0220");
        long data_0230 = getLong("mFNYMM_0230");
        long data_0240 = getLong("mFNYMM_0240");
        long data_0250 = getLong("mFNYMM_0250");
        long data_0260 = getLong("mFNYMM_0260");
        long data_0270 = getLong("mFNYMM_0270");
        long data_0280 = getLong("mFNYMM_0280");
        long data_0290 = getLong("mFNYMM_0290");
        long data_0300 = getLong("mFNYMM_0300");
        // Fields 0210, 0230 and so on up to 0290 form the numerator, and 0220 up to 0300 the
        // denominator; sums of 300 and 1,200 give 0.25.
        long data_0310 = setLong("mFNYMM_0310",data_0210+data_0230+data_0250+data_0270+data_0290);
        long data_0320 = setLong("mFNYMM_0320",data_0220+data_0240+data_0260+data_0280+data_0300);
        double data_0330 = setDouble("fFNYMM_0330",data_0320==0 ? 0 : data_0310*1.0/data_0320);
        
        // Second ratio: totals of the second group of columns
        long data_0340 = getLong("mFNYMM_0340");
        long data_0350 = getLong("mFNYMM_0350");
        long data_0360 = getLong("mFNYMM_0360");
        long data_0370 = getLong("mFNYMM_0370");
        long data_0380 = getLong("mFNYMM_0380");
        long data_0390 = getLong("mFNYMM_0390");
        long data_0400 = getLong("mFNYMM_0400");
        long data_0410 = getLong("mFNYMM_0410");
        long data_0420 = getLong("mFNYMM_0420");
        long data_0430 = getLong("mFNYMM_0430");
        // The layout matches the first group: 0340 through 0420 over 0350 through 0430.
        long data_0440 = setLong("mFNYMM_0440",data_0340+data_0360+data_0380+data_0400+data_0420);
        long data_0450 = setLong("mFNYMM_0450",data_0350+data_0370+data_0390+data_0410+data_0430);
        double data_0460 = setDouble("fFNYMM_0460",data_0450==0 ? 0 : data_0440*1.0/data_0450);
        
        // Third ratio, then the average of the non-zero ratios
        long data_0470 = getLong("mFNYMM_0470");
        long data_0480 = getLong("mFNYMM_0480");
        double data_0490 = setDouble("fFNYMM_0490",data_0480==0 ? 0 : data_0470*1.0/data_0480);
        double data_0500 = setDouble("fFNYMM_0500",data_0330+data_0460+data_0490);
        // A ratio is counted only if it is above 0, so ratios of 0.25, 0 and 0.75 sum to 1.0,
        // which is divided by 2 to give 0.5.
        int positiveCount = 0;if (data_0330>0) positiveCount++;if (data_0460>0) positiveCount++;if (data_0490>0) positiveCount++;
        double data_0510 = setDouble("fFNYMM_0510",data_0500==0 ? 0 : data_0500*1.0/positiveCount);
        
        // Three more ratios, then the average of the non-zero ones
        long data_0520 = getLong("mFNYMM_0520");
        long data_0530 = getLong("mFNYMM_0530");
        double data_0540 = setDouble("fFNYMM_0540",data_0530==0 ? 0: data_0520*1.0/data_0530);
        long data_0550 = getLong("mFNYMM_0550");
        long data_0560 = getLong("mFNYMM_0560");
        double data_0570 = setDouble("fFNYMM_0570",data_0560==0 ? 0 : data_0550*1.0/data_0560);
        long data_0580 = getLong("mFNYMM_0580");
        long data_0590 = getLong("mFNYMM_0590");
        double data_0600 = setDouble("fFNYMM_0600",data_0590==0 ? 0 : data_0580*1.0/data_0590);
        double data_0610 = setDouble("fFNYMM_0610",data_0540+data_0570+data_0600);
        // The count is reset and recounted for this second group in the same way.
        positiveCount = 0;if (data_0540>0) positiveCount++;if (data_0570>0) positiveCount++;if (data_0600>0) positiveCount++;
        double data_0620 = setDouble("fFNYMM_0620",data_0610==0 ? 0 : data_0610*1.0/positiveCount);
        
        // Last ratio
        long data_0630 = getLong("mFNYMM_0630");
        long data_0640 = getLong("mFNYMM_0640");
        double data_0650 = setDouble("fFNYMM_0650",data_0640==0 ? 0 : data_0630*1.0/data_0640);
        
        // The first non-zero result, from the last computed backwards, becomes the factor
        if (data_0650!=0) setDouble("fFNYMM_0020",data_0650);
        else if (data_0620!=0) setDouble("fFNYMM_0020",data_0620);
        else if (data_0510!=0) setDouble("fFNYMM_0020",data_0510);
    }
}
