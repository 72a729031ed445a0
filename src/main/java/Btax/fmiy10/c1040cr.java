/*
 * Computes the MI-1040CR credit. Day-prorated amounts and other entered lines are combined into a
 * total. Household income is built from schedule NR lines when PMINR is set, or from federal 1040
 * lines otherwise. A share of that income, at the entered rate or 3.5%, is then subtracted. The
 * result mFMI140C_1275 and household income mFMI140C_1185 are the values c1040 and c1040cr5 read.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040cr extends calc
{
    public void docalc()
    {
        addTitle("Michigan MI-1040CR");
        setBoolean("rbFMI1040CR",true);
        setBoolean("PMI140C",true);

        long inc1=getLong("mFMI140C_1290");
        long inc2=getLong("mFMI140C_1295");
        // Days are turned into a percent of a 365-day year, so 365 days gives 100 and 146 days
        // gives 40.
        double itd1=setDouble("fFMI140C_1300",(double) inc1*100/365);
        double itd2=setDouble("fFMI140C_1305",(double) inc2*100/365);
        long incm1=getLong("mFMI140C_1310");
        long incm2=getLong("mFMI140C_1315");
        // The product and the /100 stay in double. Example: 182 days gives 49.86, so 6000 counts
        // as about 2991.6.
        long lTotl =setLong("mFMI140C_1327",setLong("mFMI140C_1320",incm1*itd1/100) +
                           setLong("mFMI140C_1325",incm2*itd2/100));

        // Two products of entered line pairs plus three entered lines make up mFMI140C_1235.
        long lSubtotal=setLong("mFMI140C_1235",setLong("mFMI140C_1340",getLong("mFMI140C_1330") *getLong("mFMI140C_1335"))+
                           setLong("mFMI140C_1355",getLong("mFMI140C_1350") * getLong("mFMI140C_1345"))+
                           getLong("mFMI140C_1356")+getLong("mFMI140C_1357")+getLong("mFMI140C_1358"));
        long lAdjusted= getLong("mFMI140C_1365");

        // Ten percent of mFMI140C_1365, so 5000 gives 500.
        long lTaxable =setLong("mFMI140C_1367",lAdjusted*.10); //we hard code in .10
        long lLine1372=getLong("mFMI140C_1372");
        long lSubtotal2=setLong("mFMI140C_1365A",lSubtotal+lAdjusted);
        long lLine1225=getLong("mFMI140C_1225");

        // mFMI140C_1240 adds 20% of the subtotal, so a subtotal of 3000 adds 600 to mFMI140C_1245.
        long lTotal2=setLong("mFMI140C_1245",setLong("mFMI140C_1230",lTotl+lTaxable+lLine1372)
                        + setLong("mFMI140C_1240",setLong("mFMI140C_1235",lSubtotal)*.2));

        // base items
        long lAux2=setLong("mFMI140C_1100",B("PMINR") ? getLong("mFMINR_2435") : getLong("mF1040_0375"));
        // Each of these lines takes the schedule NR figure when PMINR is set and the matching
        // federal lines otherwise. mFMI140C_1120 is 0 under NR.
        long lAux3=setLong("mFMI140C_1105",B("PMINR") ? getLong("mFMINR_2450") : (getLong("mF1040_0380") + getLong("mF1040_0385")+getLong("mF1040_0394")));
        long lAux4=setLong("mFMI140C_1110",B("PMINR") ? getLong("mFMINR_2465") : getLong("mF1040_0440"));
        long lAux5=setLong("mFMI140C_1115",B("PMINR") ? getLong("mFMINR_2510") : getLong("mF1040_0480") + getLong("mF1040_0495"));
        long lAux6=setLong("mFMI140C_1120",B("PMINR") ? 0:getLong("mF1040_0520"));
        long lAux7=setLong("mFMI140C_1125",B("PMINR") ? getLong("mFMINR_2480"):getLong("mF1040_0450"));
        long lAux8=setLong("mFMI140C_1130",B("PMINR") ? getLong("mFMINR_2525"):getLong("mF1040_0430"));
        long lAux10=getLong("mFMI140C_1135");
        long lAux11=getLong("mFMI140C_1140");
        // A positive federal 0552 is raised by 2400, so 1000 gives 3400; zero or less gives 0.
        long lAux9=setLong("mFMI140C_1145",getLong("mF1040_0552")>0 ? getLong("mF1040_0552")+2400:0);
        // newer items
        long lAux12=getLong("mFMI140C_1150");
        long lAux13=getLong("mFMI140C_1155");
        long lAux14=getLong("mFMI140C_1160");
        //big total here
        long lBig=nsetLong("mFMI140C_1185",setLong("mFMI140C_1165",lAux2+lAux3+lAux4+lAux5+lAux6+lAux7+lAux8+lAux10+lAux11+lAux9+
                 lAux12+lAux13+lAux14)-setLong("mFMI140C_1180",getLong("mFMI140C_1170")+getLong("mFMI140C_1175")));

        //use the entered rate, else 3.5% of the total
        long lSmall1=nsetLong("mFMI140C_1255",lTotal2-nsetLong("mFMI140C_1250Q",getDouble("fFMI140C_9250")!=0 ?
                         lBig*getDouble("fFMI140C_9250") : lBig*.035));

        long lSmall5;
        if (lLine1225>=0)
            {
            setLong("mFMI140C_1390",0);
            nsetLong("mFMI140C_1395",0);
            lSmall5=setLong("mFMI140C_1265",0);
            }
        else
            {
            long lSmall13=setLong("mFMI140C_1390",lBig*.4);
            long lSmall14=nsetLong("mFMI140C_1395",lSubtotal2-lSmall13);
            lSmall5=setLong("mFMI140C_1265",Math.max(lSmall1,lSmall14));
            }

        long lSmall3;
        // With neither box checked, mFMI140C_1260 is 60% of 1255 capped at 1200, so 1500 gives 900
        // and 3000 gives 1200. Either box checked makes it 0.
        if (! B("rbFMI140C_1200") && ! B("rbFMI140C_1205"))
            lSmall3=setLong("mFMI140C_1260",Math.min(1200,lSmall1*.6));
        else
            lSmall3=setLong("mFMI140C_1260",0);
        long lSmall4=setLong("mFMI140C_1265",lSmall5);
        // mFMI140C_1270 is non-zero only when 1265 is 0 and a box is checked; it is then 1255
        // capped at 1200. The three lines sum into 1275.
        setLong("mFMI140C_1275",lSmall3+lSmall4+setLong("mFMI140C_1270",
                lSmall4==0 && (B("rbFMI140C_1200") || B("rbFMI140C_1205")) ? Math.min(1200,lSmall1) : 0));
    }
}
