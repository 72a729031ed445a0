/*
 * Computes an underpayment charge under mFMD5U keys. The base comes from mFMDC5_0780 only when
 * P500 is set, and is limited to the lower of 90% of itself and 110% of entry 8040. The limited
 * base is split into four installments, and each shortfall against the amounts paid (8121 to 8124)
 * is charged a rate. The sum plus entry 8220 sets PMD5U when positive.
 */
package Btax.fmdy10;

import Btax.base.calc;

public class c500up extends calc
{

   public void docalc()
   {
   
      addTitle("Form 500 UP Maryland");
      setBoolean("rbFMDC500UP", true);

      long l8000 = setLong("mFMD5U_8000",B("P500") ? getLong("mFMDC5_0780") : 0);
      
      long l8020 = setLong("mFMD5U_8020",l8000 * .9);
      
      long l8040 = getLong("mFMD5U_8040");

      long l8060 = setLong("mFMD5U_8060",l8040 * 1.1);
      
      // For example, a base of 10,000 gives 9,000, and an 8040 of 8,000 gives 8,800, so 8080
      // becomes 8,800.
      long l8080 = setLong("mFMD5U_8080",Math.min(l8020,l8060));

      // Takes a quarter, then a third, then half of what is left, and the last installment takes
      // the rest, so the four always add back to 8080. An 8080 of 8,800 splits into 2,200 each.
      long l8101 = setLong("mFMD5U_8101",l8080/4.0);
      
      long l8102 = setLong("mFMD5U_8102",(l8080-l8101)/3.0);
      
      long l8103 = setLong("mFMD5U_8103",(l8080-l8101-l8102)/2.0);
      
      long l8104 = setLong("mFMD5U_8104",l8080-l8101-l8102-l8103);

      long l8121 = getLong("mFMD5U_8121");
      
      long l8122 = getLong("mFMD5U_8122");
      
      long l8123 = getLong("mFMD5U_8123");
      
      long l8124 = getLong("mFMD5U_8124");

      // Each installment less the amount paid toward it gives the shortfall that is charged below.
      long l8141 = nsetLong("mFMD5U_8141",l8101-l8121);
      
      long l8142 = nsetLong("mFMD5U_8142",l8102-l8122);
      
      long l8143 = nsetLong("mFMD5U_8143",l8103-l8123);
      
      long l8144 = nsetLong("mFMD5U_8144",l8104-l8124);
      
      double f8161 = 0;
      double f8162 = 0;
      double f8163 = 0;
      double f8164 = 0;

      if ( B("rbFMDC500") )
      {
         f8161 = setDouble("fFMD5U_8161",.0217);
         f8162 = setDouble("fFMD5U_8162",.0325);
         f8163 = setDouble("fFMD5U_8163",.0325);
         f8164 = setDouble("fFMD5U_8164",.0325);
      }
      else
      {
         f8161 = setDouble("fFMD5U_8161",.0217);
         f8162 = setDouble("fFMD5U_8162",.0325);
         f8163 = setDouble("fFMD5U_8163",.0325);
         f8164 = setDouble("fFMD5U_8164",.0325);
      }
      
      // Each shortfall is multiplied by its rate, so 1,000 short at .0217 gives 21.7 before
      // storing.
      long l8181 = setLong("mFMD5U_8181",l8141*f8161);
      
      long l8182 = setLong("mFMD5U_8182",l8142*f8162);
      
      long l8183 = setLong("mFMD5U_8183",l8143*f8163);
      
      long l8184 = setLong("mFMD5U_8184",l8144*f8164);
      
      long l8200 = setLong("mFMD5U_8200",l8181+l8182+l8183+l8184);
      
      long l8220 = getLong("mFMD5U_8220");

      long l8240 = setLong("mFMD5U_8240",l8200+l8220);

      setBoolean("PMD5U", l8240 > 0);

   }

}
