/*
 * Computes the Illinois Schedule CR credit and hands it back to the 1040 calculation through
 * mFIL4B_0520. Federal income and adjustment lines are copied into a total column, and the
 * matching Illinois-portion amounts are read as entered. Both columns then go through the Illinois
 * additions and subtractions set earlier by c1040. The Illinois share of base income becomes a
 * percentage that prorates a tax figure. The credit is the smaller of that prorated tax and the
 * entered mFILCR3_1050.
 */
package Btax.fily10;

import Btax.base.calc;

public class c1040cr extends calc
{
    public void docalc()
    {
        addTitle("Illinois Schedule CR State Taxes");
        setBoolean("rbFIL1040CR", true);
        // Each federal line fills the total column. The getLong after it reads the entered
        // Illinois-column amount, which this code never computes.
        long	 m_01   = setLong("mFILCR_0100",  getLong("mF1040_0375"));
        long	 m_01a  = getLong("mFILCR_0110");
        long	 m_02   = setLong("mFILCR_0120",  getLong("mF1040_0380"));
        long	 m_02a  = getLong("mFILCR_0130");
        long	 m_03   = setLong("mFILCR_0140",  getLong("mF1040_0394"));
        long	 m_03a  = getLong("mFILCR_0150");
        long	 m_04   = setLong("mFILCR_0160",  getLong("mF1040_0420"));
        long	 m_05   = setLong("mFILCR_0180",  getLong("mF1040_0430"));
        long	 m_06   = setLong("mFILCR_0200",  getLong("mF1040_0440"));
        long	 m_06a  = getLong("mFILCR_0210");
        long	 m_07   = setLong("mFILCR_0220",  getLong("mF1040_0450"));
        long	 m_07a  = getLong("mFILCR_0230");
        long	 m_08   = setLong("mFILCR_0240",  getLong("mF1040_0470"));
        long	 m_08a  = getLong("mFILCR_0250");
        long	 m_09   = setLong("mFILCR_0260",  getLong("mF1040_0480"));
        long	 m_11   = setLong("mFILCR_0280",  getLong("mF1040_0495"));
        long	 m_12   = setLong("mFILCR_0300",  getLong("mF1040_0510"));
        long	 m_12a  = getLong("mFILCR_0310");
        long	 m_13   = setLong("mFILCR_0320",  getLong("mF1040_0520"));
        long	 m_13a  = getLong("mFILCR_0330");
        long	 m_15   = setLong("mFILCR_0340",  getLong("mF1040_0552"));
        long	 m_16   = setLong("mFILCR_0360",  getLong("mF1040_0557"));
        long	 m_17   = setLong("mFILCR_0380",  getLong("mF1040_0590"));
        long	 m_17a  = getLong("mFILCR_0390");
        long	 m_18   = setLong("mFILCR_0400",  m_01+m_02+m_03+m_04+m_05+m_06+m_07+m_08+m_09+m_11+m_12+m_13+m_15+m_16+m_17);
        long	 m_18a  = setLong("mFILCR_0410",  m_01a+m_02a+m_03a+m_06a+m_07a+m_08a+m_12a+m_13a+m_17a);

        setLong("mFILCR2_9420", m_18);
        long	 m_19f  = getLong("mFILCR2_9430");
        long	 m_19a  = setLong("mFILCR2_0420",      0);
        long	 m_19b  = setLong("mFILCR2_0430",      0);
        long	 m_20a  = setLong("mFILCR2_0440",  getLong("mF1040_0623"));
        long	 m_20a_cr  = getLong("mFILCR2_0450");
        long	 m_20b  = setLong("mFILCR2_0460",  getLong("mF1040_0624"));
        long	 m_20b_cr  = getLong("mFILCR2_0470");
        long	 m_20c  = setLong("mFILCR2_0480",  getLong("mF1040_0635"));
        long	 m_20c_cr  = getLong("mFILCR2_0490");
        long	 m_20d  = setLong("mFILCR2_0500",  getLong("mF1040_0637"));
        long	 m_20d_cr  = getLong("mFILCR2_0510");
        long	 m_20e  = setLong("mFILCR2_0520",  getLong("mF1040_0640"));
        long	 m_20e_cr  = getLong("mFILCR2_0530");
        long	 m_20f  = setLong("mFILCR2_0540",  getLong("mF1040_0650"));
        long	 m_20f_cr  = getLong("mFILCR2_0550");
        long	 m_20g  = setLong("mFILCR2_0560",  getLong("mF1040_0670"));
        long	 m_20g_cr  = getLong("mFILCR2_0570");
        long	 m_20h  = setLong("mFILCR2_0580",  getLong("mF1040_0680"));
        long	 m_20h_cr  = getLong("mFILCR2_0590");
        long	 m_20i  = setLong("mFILCR2_0600",  getLong("mF1040_0697"));
        long	 m_20i_cr  = getLong("mFILCR2_0610");
        long	 m_20j  = setLong("mFILCR2_0620",  getLong("mF1040_0700"));
        long	 m_20j_cr  = getLong("mFILCR2_0630");
        long	 m_20k  = setLong("mFILCR2_0640",  getLong("mF1040_0702"));
        long	 m_20k_cr  = getLong("mFILCR2_0650");
        long	 m_20l  = setLong("mFILCR2_0660",  getLong("mF1040_0705"));
        long	 m_20l_cr  = getLong("mFILCR2_0670");
        long	 m_20m  = setLong("mFILCR2_0680",  getLong("mF1040_0710"));
        long	 m_20m_cr  = getLong("mFILCR2_0690");
        long	 m_20n  = setLong("mFILCR2_0700",  getLong("mF1040_0735"));
        long	 m_20n_cr  = getLong("mFILCR2_0710");
        // Federal adjustments are summed for each column and subtracted from the income totals at
        // 280 and 281.
        long	 m_19g  = setLong("mFILCR2_0720",  m_20a+m_20b+m_20c+m_20d+m_20e+m_20f+m_20g+m_20h+m_20i+m_20j+m_20k+m_20l+m_20m+m_20n);
        long	 m_19h  = setLong("mFILCR2_0730",  m_20a_cr+m_20b_cr+m_20c_cr+m_20d_cr+m_20e_cr+m_20f_cr+m_20g_cr+m_20h_cr+m_20i_cr
                   +m_20j_cr+m_20k_cr+m_20l_cr+m_20m_cr+m_20n_cr);
        long	 m_19i  = setLong("mFILCR2_0740",  m_18-m_19g);
        long	 m_19j  = setLong("mFILCR2_0750",  m_18a-m_19h);
        // These reads depend on c1040 having already set mFIL40_0210 and mFIL40_0230 in the same
        // run.
        long	 m_21a  = setLong("mFILCR2_0760",  getLong("mFIL40_0210"));
        long	 m_21a_cr  = getLong("mFILCR2_0770");
        long	 m_21b  = setLong("mFILCR2_0780",  getLong("mFIL40_0230"));
        long	 m_21b_cr  = getLong("mFILCR2_0790");
        long	 m_21c  = setLong("mFILCR2_0800",  m_19i+m_21a+m_21b);
        long	 m_21c_cr  = setLong("mFILCR2_0810",  m_19j+m_21a_cr+m_21b_cr);
        long	 m_20o  = setLong("mFILCR2_0820",  getLong("mFIL40_0280"));
        long	 m_20p  = nsetLong("mFILCR2_0840", getLong("mFIL40_0300"));
        long	 m_20q  = setLong("mFILCR2_0860",  getLong("mFIL40_0330"));
        long	 m_20q_cr  = getLong("mFILCR2_0870");
        long	 m_21d  = setLong("mFILCR2_0880",  m_20o+m_20p+m_20q);
        long	 m_21d_cr  = setLong("mFILCR2_0890",  m_20q_cr);
        // m_22 is base income for the total column, and m_22_cr is the Illinois-column figure.
        long	 m_22  = nsetLong("mFILCR2_0900",  m_21c-m_21d);
        long	 m_22_cr  = nsetLong("mFILCR2_0910",  m_21c_cr-m_21d_cr);

        long	 m_23a  = setLong("mFILCR3_0920",  m_22);
        long	 m_23b  = setLong("mFILCR3_0930",  m_22_cr);
        // Illinois share as a percentage, rounded to one decimal place
        double	 m_23c  = setDouble("fFILCR3_0940",  (m_23b>m_23a)?100.0:((m_23a==0)?0.0:(long)(m_23b*1000.0/m_23a + 0.5)/10.0));
        long	 m_24  = setLong("mFILCR3_0950",  getLong("mFIL40_0360"));
        // The ratio of this schedule's base income to the 1040 base income is capped at 1.0. For
        // example, 80000 / 100000 gives 0.8.
        double	 m_24a4  = setDouble("fFILCR3_9960",  (m_23a>m_24)?1.0:((m_24==0)?0.0:(m_23a*1.0/m_24)));
        long	 m_26  = setLong("mFILCR3_9970",  getLong("mFIL40_0440"));
        // The 1040 exemption total is prorated by that ratio; 0.8 × 4000 gives 3200.
        long	 m_26a4  = setLong("mFILCR3_9980",  m_24a4 * m_26);
        long	 m_25  = setLong("mFILCR3_9990",  m_23a-m_26a4);
        long	 m_27  = setLong("mFILCR3_91000",  m_25 * 0.03);
        long	 m_29  = getLong("mFILCR3_1050");
        // When the 3% figure is zero, the 1040 tax in mFIL40_0490 is used instead.
        long	 m_28  = setLong("mFILCR3_1060",  (m_27 != 0) ? m_27 : getLong("mFIL40_0490"));
        setDouble("fFILCR3_91070",  m_23c);
        // The tax is scaled by the Illinois percentage; 2300 at 31.3 gives about 719.9.
        long	 m_29a4  = setLong("mFILCR3_1080",  m_28 * 1.0 * m_23c / 100.0);
        // The credit can never exceed either the entered 1050 amount or the prorated tax.
        long	 k_01  = setLong("mFILCR3_1090",  Math.min(m_29, m_29a4));
        // The three schedule pages are flagged for output only when the credit is positive.
        setBoolean("PILCR", k_01 > 0);
        setBoolean("PILCR2", k_01 > 0);
        setBoolean("PILCR3", k_01 > 0);
        // c1040 adds this credit into its total credits at mFIL4B_0560.
        setLong("mFIL4B_0520", k_01);
    }
}
