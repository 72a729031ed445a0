/*
 * Computes the MI-1040CR-2 credit. A percent of mFMIR2_1530 over mFMIR2_1535 scales mFMIR2_1540,
 * capped at 1200. That result is stored in mFMIR2_1555, which c1040 uses as the credit when PMIR2
 * is set. Household income is built from federal 1040 lines into mFMIR2_1185, which c1040cr5
 * reads. Later lines prorate amounts by days and months, and the final branch rewrites mFMIR2_1550
 * after 1555 was set from its first value.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040cr2 extends calc
{
    public void docalc()
    {


        addTitle("Michigan MI-1040CR-2");
        setBoolean("rbFMI1040CR2", true);
        setBoolean("PMIR2",true);
        
        long lNumCap=1200; //credit limit

        long lTuition=getLong("mFMIR2_1530");
        long lAmount1 = getLong("mFMIR2_1535");
        long lLine1540=getLong("mFMIR2_1540");
        // The division runs before the zero check. In double arithmetic a zero divisor yields
        // infinity or NaN rather than an exception, and the next line replaces it with 0. Example:
        // 3000 over 6000 gives 50.
        double r3=(double) lTuition*100/lAmount1;
        if (lAmount1==0)
            r3=0;
        r3=setDouble("fFMIR2_1545",r3);

        // At 50 percent, 4000 on 1540 gives 2000, which the cap cuts to 1200.
        long lLine1550=setLong("mFMIR2_1550",Math.min(lNumCap,lLine1540*r3/100));

        long lHouseholdIncome=setLong("mFMIR2_1165",setLong("mFMIR2_1100",getLong("mF1040_0375")) +
                                               setLong("mFMIR2_1105",getLong("mF1040_0380")+getLong("mF1040_0385")+getLong("mF1040_0394")) +
            setLong("mFMIR2_1110",getLong("mF1040_0510"))+getLong("mFMIR2_1115")+
                                               setLong("mFMIR2_1120",getLong("mF1040_0520")) + setLong("mFMIR2_1125",getLong("mF1040_0450")) +
                                               setLong("mFMIR2_1130",getLong("mF1040_0430")) +getLong("mFMIR2_1135") + getLong("mFMIR2_1140") +
                                               setLong("mFMIR2_1145",getLong("mF1040_0552")) + getLong("mFMIR2_1150") + getLong("mFMIR2_1155") +
                                                                                                   getLong("mFMIR2_1160")) -setLong("mFMIR2_1180",getLong("mFMIR2_1170")+getLong("mFMIR2_1175"));
        
        setLong("mFMIR2_1185",lHouseholdIncome);

        setLong("mFMIR2_1555",Math.min(lNumCap,lLine1550));
        long lN2=getLong("mFMIR2_1560");
        long lN3=getLong("mFMIR2_1565");
        // This is days over a 365-day year, as a percent, so 73 days gives 20.
        double lN4=setDouble("fFMIR2_1570",100.0*lN2/365);
        double lN5=setDouble("fFMIR2_1575",100.0*lN3/365);
        double lN6=getLong("mFMIR2_1580");
        double lN7=getLong("mFMIR2_1585");
        // 20 percent of 5000 gives 1000 on mFMIR2_1590.
        long lN8=setLong("mFMIR2_1590",lN4*lN6/100);
        long lN9=setLong("mFMIR2_1595",lN5*lN7/100);
        long lN10=getLong("mFMIR2_1600");
        long lN11=getLong("mFMIR2_1605");
        long lN12=getLong("mFMIR2_1610");
        long lN13=getLong("mFMIR2_1615");
        
       // A percent ratio whose denominator is zero is stored as 0 instead of being divided.
       double r1=setDouble("mFMIR2_1620",lN12==0? 0: (double) lN10*100/lN12);
       double r2=setDouble("mFMIR2_1625",lN13==0? 0:(double) lN11*100/lN13);
 

        long lN14=setLong("mFMIR2_1630",lN8*r1/100);
        long lN15=setLong("mFMIR2_1635",lN9*r2/100);

        long lN16=setLong("mFMIR2_1640",lN14+lN15);
        //work numbers
        long lN30= setLong("mFMIR2_1675",getLong("mFMIR2_1655")+getLong("mFMIR2_1670"));
        long lN31=setLong("mFMIR2_1680",lN30*.2);
        long lN32=getLong("mFMIR2_1685");

        //less than a full year of months
        if (getLong("mFMIR2_1645")+getLong("mFMIR2_1660")<12)
            {
            // For fewer than 12 months, mFMIR2_1695 is the monthly average by long division. It is
            // annualized into 1700, and 20% of that is 1705. Example: 6000 over 6 months gives
            // 1000, then 12000, then 2400.
            setLong("mFMIR2_1690",0);
            long lMonths=getLong("mFMIR2_1645")+getLong("mFMIR2_1660");
            long lN36= setLong("mFMIR2_1705",setLong("mFMIR2_1700",setLong("mFMIR2_1695",lMonths==0 ? 0 : lN30/lMonths)*12)*.20);
            // Long division again, truncating; a zero mFMIR2_1685 gives 0.
            long lN37=setLong("mFMIR2_1710",lN32==0 ? 0 : lN36/lN32);
            // mFMIR2_1550 is replaced by 1640 plus 1720. Here 1715 is mFMIR2_1530 divided by 1710,
            // or 0 when 1710 is 0.
            setLong("mFMIR2_1550",lN16+setLong("mFMIR2_1720",lN31*setDouble("fFMIR2_1715",lN37==0 ? 0.0 : (double) lTuition/lN37)));
            }
        else
            {
            // A full year zeroes the partial-year lines and puts mFMIR2_1550 back to the capped
            // value from the start.
            setLong("mFMIR2_1690",lN32==0 ? 0 : lN31/lN32);
            setLong("mFMIR2_1695",0);
            setLong("mFMIR2_1700",0);
            setLong("mFMIR2_1705",0);
            setLong("mFMIR2_1710",0);
            setDouble("fFMIR2_1715",0.0);
            setLong("mFMIR2_1720",0);
            setLong("mFMIR2_1550",lLine1550);
            }


    }
}
