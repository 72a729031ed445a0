package Btax.fmdy10;

import Btax.base.calc;

public class c500a extends calc
{

   public void docalc()
   {
      long l1600 = getLong("mFMD0A_1600");
      long l1610 = getLong("mFMD0A_1610");
      long l1620 = setLong("mFMD0A_1620",getLong("mF1120_0490"));
      long l1630 = setLong("mFMD0A_1630",getLong("mF1120_0510"));
      long l1640 = setLong("mFMD0A_1640",getLong("mFMDC5_0460"));
      long l1650 = setLong("mFMD0A_1650",getLong("mFMDC5_0620"));
      long l1660 = getLong("mFMD0A_1660");
      long l1670 = getLong("mFMD0A_1670");
      long l1680 = setLong("mFMD0A_1680",l1620 + l1640 + l1660 - l1630 - l1650 - l1670);
      long l1690 = setLong("mFMD0A_1690",getLong("mFMDC5_0400"));
      long l1700 = setLong("mFMD0A_1700",getLong("mFMDC5_0420"));
      long l1710 = setLong("mFMD0A_1710",getLong("mFMDC5_0440"));
      long l1720 = setLong("mFMD0A_1720",getLong("mFMDC5_0465"));
      long l1730 = setLong("mFMD0A_1730",getLong("mFMDC5_0470"));
      long l1740 = getLong("mFMD0A_1740");
      long l1750 = setLong("mFMD0A_1750",l1690 + l1700 + l1710 + l1720 + l1730 + l1740);
      long l1760 = setLong("mFMD0A_1760",getLong("mFMDC5_0600"));
      long l1770 = getLong("mFMD0A_1770");
      long l1780 = setLong("mFMD0A_1780",l1760 + l1770);
      long l1790 = nsetLong("mFMD0A_1790",l1750 - l1780);
      long l1800 = setLong("mFMD0A_1800",getLong("mFMDC5_0560"));
      long l1810 = setLong("mFMD0A_1810",getLong("mFMDC5_0580"));
      long l1820 = setLong("mFMD0A_1820",l1800 + l1810);
      long l1830 = setLong("mFMD0A_1830",l1680);
      long l1840 = nsetLong("mFMD0A_1840",l1820 - l1790);
      long l1850 = setLong("mFMD0A_1850",l1830 - l1840);
      // Zero or less gives 0; a positive value below 1610 is raised to 1610, otherwise it is kept.
      // For example, 1850=300 with 1610=500 gives 500, which makes 1870 equal -200.
      long l1860 = setLong("mFMD0A_1860",( (l1850 <= 0) ? 0 : (l1850 > 0 && l1850 < l1610) ? l1610 : l1850 ));
      long l1870 = setLong("mFMD0A_1870",l1850 - l1860);
      long l1880 = setLong("mFMD0A_1880",l1750 + l1840 - l1780 - l1820);
      long l1890 = setLong("mFMD0A_1890",l1870 + l1880);
      long l1900 = setLong("mFMD0A_1900",l1890 - l1600);
      
      setBoolean("PMD0A",l1900 != 0);

   }


}
