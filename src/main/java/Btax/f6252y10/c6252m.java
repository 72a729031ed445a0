package Btax.f6252y10;

import Btax.base.calc;

public class c6252m extends calc
{public void docalc()
  {addTitle("Form 6252 - Installment Sale Income");
   setBoolean("rbF6252M", true);

   boolean pform6252 = false;

   // Walks entries 0, 1, 2, ... and stops at the first index whose rF6252_0020 field is null,
   // which is the loop's only exit. Date.getYear() counts from 1900, so 1900 is added before the
   // four-digit year is compared with the tax year as text.
   for (int i = 0;; i++) {
       if (isNull("rF6252_0020_" + i)) break;
       // Part I is only figured in the year of sale
       if (getTaxYear().equalsIgnoreCase(getDate("dF6252_0040_" + i).getYear() + 1900 + "")) {
       // Part I Gross Profit and Contract Price
       // 5. Selling price of property
       
       long M5 = getLong("mF6252_0070_" + i); 
       
       // 6. Debts the buyer assumed
       long M6 = getLong("mF6252_0080_" + i);

       // 7. Subtract line 6 from line 5
       long M7 = setLong("mF6252_0090_" + i, M5 - M6);

       // 8. Cost or other basis of property sold
       long M8 = getLong("mF6252_0100_" + i);
       
       // 9. Depreciation allowed or allowable
       long M9 = getLong("mF6252_0110_" + i);
       
       // 10. Subtract line 9 from line 8
       long M10 = setLong("mF6252_0120_" + i, M8 - M9);
       
       // 11. Selling expenses
       long M11 = getLong("mF6252_0130_" + i);
       
       // 12. Income recapture
       long M12 = getLong("mF6252_0140_" + i);
       
       // 13. Total expenses and basis. Add lines 10, 11, and 12
       long M13 = setLong("mF6252_0150_" + i, M10 + M11 + M12);
       
       //14. Subtract line 13 from line 5.
       long M14 = setLong("mF6252_0160_" + i, M5 - M13);

       // Reached only in the year of sale.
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
       
       // pform6252 is set here and where installment sale income is figured below, so the print
       // flag ends true when at least one entry needs the form. A later entry never resets it.
       if (M14 > 0)              // If there is a gain this year, fill out the form
          { pform6252 = true;
            // 15. Gross profit reported on the installment method
            long M15 = getLong("mF6252_0170_" + i);

            // 16. Subtract line 15 from line 14
            long M16 = setLong("mF6252_0180_" + i, M14 - M15);

            // 17. The amount in item 6 above is more than the total in item 13, subtact item 13 from item 6 and enter the amount here. 
            long M17 = nsetLong("mF6252_0190_" + i, M6 - M13);

            // 18. Add lines 7 and 17. This is the contract price
            long M18 = setLong("mF6252_0200_" + i, M7 + M17);

            // 19. Divide line 16 by line 18.
            // 	The result, as a percentage, is the gross profit percentage
            float M19 = (float) M16 / M18 * 100.0F;
            // The cast applies to M16 before dividing, so this is float division: 30000 / 100000
            // gives 30.0, not integer 0. A zero contract price yields Infinity or NaN rather than
            // an exception. The stored value is what later years read back.
            setFloat("fF6252_0210_" + i, M19);

            addMsg("15.", M15); 
            addMsg("16. Gross profit", M16); 
            addMsg("17.", M17); 
            addMsg("18. Contract price", M18); 
          }
       else addMsg("No Form 6252");
       }

       // Runs for every entry in every year. It reads the stored percentage, not the locals above;
       // line 17 is taken only in the sale year.
       float      M19 = getFloat("fF6252_0210_" + i);
       long       M20 = setLong("mF6252_0220_" + i, getTaxYear().equalsIgnoreCase(getDate("dF6252_0040_" + i).getYear() + 1900 + "") ? getLong("mF6252_0190_" + i) : 0); 
       long       M21 = getLong("mF6252_0230_" + i);
       long       M22 = setLong("mF6252_0240_" + i, M20 + M21);
       long       M23 = getLong("mF6252_0250_" + i);
       // The product is a double handed to setLong, e.g. 10000 of payments at 30.0 percent gives
       // 10000 * 30.0 / 100.0 = 3000.
       long       M24 = setLong("mF6252_0260_" + i, M22 * M19 / 100.0);
       long       M25 = getLong("mF6252_0270_" + i);
       long       M26 = setLong("mF6252_0280_" + i, M24 - M25);
       if (M24 > 0) pform6252 = true;

       addMsg("19. Gross profit %", M19); 
       addMsg("20.", M20); 
       addMsg("21.", M21); 
       addMsg("22.", M22); 
       addMsg("23.", M23); 
       addMsg("24. Installment sale income", M24); 
       addMsg("25.", M25); 
       addMsg("26.", M26); 
   
       // Part III runs whenever the entry's flag is set, in any year, using the stored contract
       // price and percentage.
       if (B("rbF6252_PartIII_" + i))          //  Related Party
        { long     M30 = getLong("mF6252_0380_" + i);
          long     M31 = setLong("mF6252_0390_" + i, getLong("mF6252_0200_" + i));
          // Line 32 is the smaller of the selling price and the stored contract price, e.g. 80000
          // and 100000 give 80000.
          long     M32 = setLong("mF6252_0400_" + i, Math.min(M30, M31));
          long     M33 = getLong("mF6252_0410_" + i);
          long     M34 = nsetLong("mF6252_0420_" + i, M32 - M33);
          long     M35 = setLong("mF6252_0430_" + i, M34 * getFloat("fF6252_0210_" + i) / 100.0);
          long     M36 = getLong("mF6252_0440_" + i);
          long     M37 = setLong("mF6252_0450_" + i, M35 - M36);
       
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
    }
    // False when no entry has a sale-year gain or installment sale income.
    pFlag("P6252M", pform6252);    
  }
}
