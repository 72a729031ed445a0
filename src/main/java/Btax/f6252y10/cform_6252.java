package Btax.f6252y10;

import Btax.base.calc;

public class cform_6252 extends calc
{public void docalc()
  {addTitle("Form 6252 - Installment Sale Income");
   setBoolean("rbF6252", true);

   // Starts true, so outside the year of sale Parts II and III still run from stored values. Only
   // a sale year whose line 14 is 0 or less turns it off.
   boolean pform6252 = true;

   // Part I is only figured in the year of sale
   if (getTaxYear().equalsIgnoreCase(getDate("dF6252_0040").getYear() + 1900 + ""))
     {// Part I Gross Profit and Contract Price
      // 5. Selling price of property
       
      long M5 = getLong("mF6252_0070"); 
       
      // 6. Debts the buyer assumed
      long M6 = getLong("mF6252_0080");

      // 7. Subtract line 6 from line 5
      long M7 = setLong("mF6252_0090", M5 - M6);

      // 8. Cost or other basis of property sold
      long M8 = getLong("mF6252_0100");
       
      // 9. Depreciation allowed or allowable
      long M9 = getLong("mF6252_0110");
       
      // 10. Subtract line 9 from line 8
      long M10 = setLong("mF6252_0120", M8 - M9);
       
      // 11. Selling expenses
      long M11 = getLong("mF6252_0130");
       
      // 12. Income recapture
      long M12 = getLong("mF6252_0140");
       
      // 13. Total expenses and basis. Add lines 10, 11, and 12
      long M13 = setLong("mF6252_0150", M10 + M11 + M12);
       
      //14. Subtract line 13 from line 5. 
      long M14 = setLong("mF6252_0160", M5 - M13);
       
      addMsg("Year of Sale");

      addMsg("Part I - Gross Profit and Contract Price");
      addMsg("5. Selling Price ", M5);
      addMsg("6. Debts buyer assumed", M6); 
      addMsg("7. ", M7); 
      addMsg("8. Cost", M8); 
      addMsg("9. Depreciation", M9); 
      addMsg("10. Adjusted Basis", M10); 
      addMsg("11. Expenses of sale", M11); 
      addMsg("12. Income recapture", M12); 
      addMsg("13.", M13); 
      addMsg("14.", M14); 
       
      if (M14 > 0)              // If there is a gain this year, fill out the form
         { pform6252 = true;
           // 15. Gross profit reported on the installment method. 
           long M15 = getLong("mF6252_0170");

           // 16. Gross profit. Subtract line 15 from line 14 
           long M16 = setLong("mF6252_0180", M14 - M15);

           //   17. The amount in item 6 above is more than the total in item 13, subtact item 13 from item 6 and enter the amount here. 
           long M17 = nsetLong("mF6252_0190", M6 - M13);

           // 18. Add lines 7 and 17. This is the contract price
           long M18 = setLong("mF6252_0200", M7 + M17);

           // 19. Divide line 16 by line 18. 
           // 	The result, as a percentage, is the gross profit percentage
           float M19 = (float) M16 / M18 * 100.0F;
           // M16 is cast before dividing, so 30000 / 100000 gives 30.0 rather than integer 0. A
           // zero contract price gives Infinity or NaN, not an exception. Stored so later years
           // can read it.
           setFloat("fF6252_0210", M19);

           addMsg("15.", M15); 
           addMsg("16. Gross profit", M16); 
           addMsg("17.", M17); 
           addMsg("18. Contract price", M18); 
         }
      else 
      { addMsg("No Form 6252");
        // Skips Parts II and III below and clears the print flag.
        pform6252 = false;
      }
     }
    
    if (pform6252)
    { float      M19 = getFloat("fF6252_0210");
      // Line 20 comes from the stored line 17 in the year of sale and is 0 in later years.
      long       M20 = setLong("mF6252_0220", getTaxYear().equalsIgnoreCase(getDate("dF6252_0040").getYear() + 1900 + "") ? getLong("mF6252_0190") : 0L); 
      long       M21 = getLong("mF6252_0230");
      long       M22 = setLong("mF6252_0240", M20 + M21);
      long       M23 = getLong("mF6252_0250");
      // The product is a double passed to setLong, e.g. 10000 * 30.0 / 100.0 = 3000.
      long       M24 = setLong("mF6252_0260", M22 * M19 / 100.0);
      long       M25 = getLong("mF6252_0270");
      long       M26 = setLong("mF6252_0280", M24 - M25);

      addMsg("19. Gross profit %", M19); 
      addMsg("20.", M20); 
      addMsg("21.", M21); 
      addMsg("22.", M22); 
      addMsg("23.", M23); 
      addMsg("24. Installment sale income", M24); 
      addMsg("25.", M25); 
      addMsg("26.", M26); 
    }

    // Related-party lines need both an active form and the Part III flag.
    if (pform6252 && B("rbF6252_PartIII"))          //  Related Party
       { long     M30 = getLong("mF6252_0380");
         long     M31 = setLong("mF6252_0390", getLong("mF6252_0200"));
         // Line 32 is the smaller of selling price and contract price, e.g. 80000 and 100000 give
         // 80000.
         long     M32 = setLong("mF6252_0400", Math.min(M30, M31));
         long     M33 = getLong("mF6252_0410");
         long     M34 = nsetLong("mF6252_0420", M32 - M33);
         long     M35 = setLong("mF6252_0430", M34 * getFloat("fF6252_0210") / 100.0);
         long     M36 = getLong("mF6252_0440");
         long     M37 = setLong("mF6252_0450", M35 - M36);
       
         addMsg("Part III Related Party Installment Sale Income");
         addMsg("30. Selling price", M30); 
         addMsg("31.", M31); 
         addMsg("32.", M32); 
         addMsg("33. Payments", M33); 
         addMsg("34.", M34); 
         addMsg("35.", M35); 
         addMsg("36.", M36); 
         addMsg("37.", M37); 
       }
    pFlag("P6252", pform6252);    
   }
}
