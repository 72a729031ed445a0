/*
 * Computes MI-1040CR-7 lines. Household income comes from federal lines and entered amounts.
 * Candidate amounts are then derived using 3.5% and 11% of that income, ending in mFMIC7_2040 and
 * the PMIC7 flag.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040cr7 extends calc
{
    public void docalc()
    {

        addTitle("Michigan MI-1040CR-7");
        setBoolean("rbFMI1040CR7", true);
        setLong("mFMIC7_1910",getLongTotal("mFMIC7_","1870,1875,1880,1885,1890,1895,1900,1905"));


        // household income, same lines as the 1040CR

        long t0 =setLong("mFMIC7_1100",getLong("mF1040_0375"));
        long t1 =setLong("mFMIC7_1105",getLong("mF1040_0380")+getLong("mF1040_0385"));
        long t2 =setLong("mFMIC7_1110",getLong("mF1040_0510"));
        long t3 =getLong("mFMIC7_1115");
        long t4 =setLong("mFMIC7_1120",getLong("mF1040_0520"));
        long t5 =setLong("mFMIC7_1125",getLong("mF1040_0450"));
        long t6 =getLong("mFMIC7_1130");
        long t7 =getLong("mFMIC7_1135");
        long t8 =getLong("mFMIC7_1140");
        // A positive federal 0552 is raised by 2400; zero or less gives 0.
        long t9=setLong("mFMIC7_1145",getLong("mF1040_0552")>0 ? getLong("mF1040_0552") +2400 : 0);
        long t10= getLong("mFMIC7_1150");
        long t11= getLong("mFMIC7_1155");
        long t12= getLong("mFMIC7_1160");
        long t13=getLong("mFMIC7_1170");
        long t14=getLong("mFMIC7_1175");

        long incomeSubtotal=setLong("mFMIC7_1165",t0+t1+t2+t3+t4+t5+t6+t7+t8+t9+t10+t11+t12);

        long householdIncome=nsetLong("mFMIC7_1185",incomeSubtotal-setLong("mFMIC7_1180",t13+t14));

        // 3.5% of household income comes off 1995, so 30000 takes off 1050.
        long limit5=setLong("mFMIC7_2005",getLong("mFMIC7_1995")-nsetLong("mFMIC7_2000Q",householdIncome*.035));
        boolean B20 = B("rbFMIC7_1805");
        // Half of 2005, and only when box 1805 is checked.
        long credit=setLong("mFMIC7_2010",B20 ? limit5*.50 :0);
        // Capped at 2351, so 3000 becomes 2351.
        long credit2=setLong("mFMIC7_2015",Math.min(2351,getLong("mFMIC7_1845")));
        // 11% of household income comes off 2015, which for 30000 is 3300. The deduction is
        // skipped when 2015 is 0.
        long l2025=nsetLong("mFMIC7_2025",credit2-nsetLong("mFMIC7_2020Q",credit2==0 ? 0 :householdIncome*.11 ));
        long l2030=setLong("mFMIC7_2030",l2025*.70);
        // A positive 2010 wins; otherwise the larger of 2005 and 2030 is used. 65% of it goes to
        // 2040, so 1000 gives 650.
        long l2040=setLong("mFMIC7_2040",setLong("mFMIC7_2035",credit>0 ? credit:Math.max(limit5,l2030))*.65);
        // The flag is true only when 2040 is above 0.
        setBoolean("PMIC7",l2040>0);

    }
}
