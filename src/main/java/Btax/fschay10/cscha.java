package Btax.fschay10;

import Btax.base.calc;

public class cscha extends calc {

   public void docalc() {
      addTitle("Form 1040 Schedule A Itemized Deductions");
      boolean itemized = true;
      setBoolean("rbFSCHA", itemized);

      int myear = 0;

      // Leaves rbFSCHA_2010 set on every run, whatever its prior state.
      if (!B("rbFSCHA_2010")) {
         setBoolean("rbFSCHA_2010", true);
      }
      // Medical Expenses
      long medicalExpenses = nErrGetLong("mFSCHA_0015");
      long medicalAgi;
      long medicalFloor;
      long medicalDeduction;
      // With no medical expenses, the three medical fields are zeroed, so no AGI or floor shows on
      // an empty line.
      if (medicalExpenses == 0) {
         medicalAgi = setLong(     "mFSCHA_0065", 0);
         medicalFloor = setLong(     "mFSCHA_0070", 0);
         medicalDeduction = setLong(     "mFSCHA_0080", 0);
      }
      else {
         medicalAgi = nsetLong(    "mFSCHA_0065", getLong("mF1040_0770"));

         // The floor is 7.5 percent of the AGI copied from mF1040_0770. Example: an AGI of 40000
         // gives a floor of 3000, and 5000 of expenses leaves 2000 on mFSCHA_0080.
         medicalFloor = nsetLong(    "mFSCHA_0070", medicalAgi * 0.075);

         medicalDeduction = nsetLong(    "mFSCHA_0080", medicalExpenses - medicalFloor);
      }

      // Run Worksheet Five only when its flag is set
      if (B("rbFSCHAWL5")) {                // Conditional Call of Worksheet Five on Flag
         CallSub(new cschawl5());
      }
      else {                                  // Default Line 5
         setBoolean("rbFSCHA_0093",           true);
         setBoolean("rbFSCHA_0095",           false);
         setBoolean("rbFSCHAWL5",               false);
      }

      // Taxes you Paid
      long stateIncomeTaxes = nErrGetLong("mFSCHA_0090");
      long realEstateTaxes = nErrGetLong("mFSCHA_0100");

      // Worksheet seven runs only when rbFSCHA_P2 is set; otherwise its flag PSCHAP2 is cleared.
      if (B("rbFSCHA_P2")) {
         CallSub(new cschawl7());
      }
      else {                                  // Default Line 7
         setBoolean("PSCHAP2",                false);
      }
      // Personal property tax comes from mFSCHA_0565 when rbFSCHA_0590 is set, and from
      // mFSCHA_0615 otherwise; no direct entry is read for this line.
      long personalPropertyTaxes = nsetLong("mFSCHA_0110",        B("rbFSCHA_0590") ? getLong("mFSCHA_0565") : getLong("mFSCHA_0615"));

      long otherTaxes = nErrGetLong("mFSCHA_0140");

      long taxesPaid = nsetLong("mFSCHA_0150",        stateIncomeTaxes + realEstateTaxes + personalPropertyTaxes + otherTaxes);


      // Interest You Paid
      long reportedMortgageInterest = nErrGetLong("mFSCHA_0160");

      long unreportedMortgageInterest = nErrGetLong("mFSCHA_0195");

      long unreportedPoints = nErrGetLong("mFSCHA_0203");

      // When rbF4952 is set, the mF4952_0170 result overwrites mFSCHA_0207 before that field is
      // read below, so an entered investment interest amount is replaced; otherwise the entry
      // stands and P4952 is cleared.
      if (B("rbF4952")) {
         Sub("Btax.f4952y10.c4952");
         setLong("mFSCHA_0207",                 getLong("mF4952_0170"));
      }
      else {
         setBoolean("P4952",                  false);
      }
      long mortgageInsurance = nErrGetLong("mFSCHA_0205");

      long investmentInterest = nErrGetLong("mFSCHA_0207");

      long interestPaid = nsetLong("mFSCHA_0290",        reportedMortgageInterest + unreportedMortgageInterest + unreportedPoints + mortgageInsurance + investmentInterest);


      // Gifts to Charity


      long cashGifts = nErrGetLong("mFSCHA_0350");

      // When rbF8283 is off, P8283 is cleared here, and that also makes the check near the end
      // require Form 8283 for noncash gifts above 500.
      if (B("rbF8283")) {
         Sub("Btax.f8283y10.c8283");
      }
      else {
         setBoolean("P8283",                  false);
      }
      // P8283 is read after the sub call, so the noncash total uses only the listed 8283 fields
      // when that form is printed. Otherwise the amount entered on line 17 stands.
      if (B("P8283"))
      {
         setLong("mFSCHA_0360", getLongTotal("mF8283_", "0055,0110,0165,0270,0380,0430,0700,0770,0840,0930"));
      }
      long nonCashGifts = nErrGetLong("mFSCHA_0360");

      long giftCarryover = nErrGetLong("mFSCHA_0370");

      // Example: 300 in cash, 800 noncash and a 100 carryover give 1200 on mFSCHA_0380.
      long giftsToCharity = nsetLong("mFSCHA_0380",        cashGifts + nonCashGifts + giftCarryover);


      // Casualty and Theft Losses
      long casualtyLosses = nErrGetLong("mFSCHA_0390");


      // Job Expenses and Certain Miscellaneous Deductions

      long hasEmployeeExpenses = 0L, employeeExpenseTotal = 0L;

      // Each of the four employee expense forms runs only when its rb flag is set; otherwise its P
      // flag is cleared, so the P tests below skip forms that were not requested.
      if (B("rbF2106")) {
         CallSub("Btax.f2106y10.c2106");
      }
      else
      {
         setBoolean("P2106",                  false);
      }

      if (B("rbF2106S")) {
         CallSub("Btax.f2106y10.c2106s");
      }
      else
      {
         setBoolean("P2106S",                 false);
      }

      if (B("rbF2106Z")) {
         CallSub("Btax.f2106ezy10.c2106ez");
      }
      else
      {
         setBoolean("P2106Z",                 false);
      }

      if (B("rbF2106ZS")) {
         CallSub("Btax.f2106ezy10.c2106ezs");
      }
      else
      {
               setBoolean("P2106ZS",                false);
      }

      clearLineA21Exp();
      if (B("P2106")) {
         // A Form 2106 result is listed only when none of its four flags rbF2106_9100 to
         // rbF2106_9130 is set; the 2106-EZ results below have no such test.
         if (!B("rbF2106_9100") && !B("rbF2106_9110") && !B("rbF2106_9120") && !B("rbF2106_9130")) {
            hasEmployeeExpenses = 1;
         employeeExpenseTotal += getLong("mF2106_0125");
         addLineA21Exp("FORM 2106", getLong("mF2106_0125"));
         }
      }
      if (B("P2106S")) {
         if (!B("rbF2106S_9100") && !B("rbF2106S_9110") && !B("rbF2106S_9120") && !B("rbF2106S_9130")) {
         hasEmployeeExpenses = 1;
         employeeExpenseTotal += getLong("mF2106S_0125");
              addLineA21Exp("FORM 2106 SPOUSE", getLong("mF2106S_0125"));
         }
      }
      if (B("P2106Z")) {
         hasEmployeeExpenses = 1;
         employeeExpenseTotal += getLong("mF2106Z_0031");
         addLineA21Exp("FORM 2106-EZ", getLong("mF2106Z_0031"));
      }
      if (B("P2106ZS")) {
         hasEmployeeExpenses = 1;
              addLineA21Exp("FORM 2106-EZ SPOUSE", getLong("mF2106ZS_0031"));
         employeeExpenseTotal += getLong("mF2106ZS_0031");

      }
      // totalLineA21 also writes mFSCHA_0405, mFSCHA_0410 and the line description, so it has to
      // run after every row has been added.
      long employeeExpenses = setLong("mFSCHA_0410",       totalLineA21());
      long taxPrepFees = nErrGetLong("mFSCHA_0415");
      clearLineA23Exp();
      if (!isEmpty("sFSCHA_0420")) {      // Additional Deductions
         addLineA23Exp(getString("sFSCHA_0420"), getLong("mFSCHA_0430"));
      }
      if (!isEmpty("sFSCHA_0432")) {      // Additional Deductions
         addLineA23Exp(getString("sFSCHA_0432"), getLong("mFSCHA_0434"));
      }
      // Both amounts are summed even when their description is empty, so an amount without a
      // description counts here but gets no statement row.
      long otherExpenses = setLong("mFSCHA_0435",       getLong("mFSCHA_0430") + getLong("mFSCHA_0434"));
      long jobExpensesSubtotal = nsetLong("mFSCHA_0445",      employeeExpenses + taxPrepFees + otherExpenses);
      long miscAgi, miscFloor;
      // The 2 percent floor applies only when the subtotal is nonzero. Example: an AGI of 50000
      // gives a floor of 1000, so a subtotal of 1500 leaves 500 on mFSCHA_0465.
      if (jobExpensesSubtotal == 0)
      {
         miscAgi =    setLong("mFSCHA_0450",       0);
         miscFloor =   nsetLong("mFSCHA_0455",       0);
      }
      else
      { // recalculate
         miscAgi =    setLong("mFSCHA_0450",       getLong("mF1040_0770"));
         miscFloor =   nsetLong("mFSCHA_0455",       miscAgi * 0.02);
      }
      long jobExpenses = nsetLong("mFSCHA_0465",        jobExpensesSubtotal - miscFloor);


      // Read with getLong, unlike the nErrGetLong entries above; the check near the end requires
      // it to be nonzero when mFSCHA_0485 is positive.
      long otherMiscDeductions = getLong("mFSCHA_0495");

      // Total Itemized Deductions

      long totalItemized = nsetLong("mFSCHA_0520",        medicalDeduction + taxesPaid + interestPaid + giftsToCharity + casualtyLosses + jobExpenses + otherMiscDeductions);

      // The total replaces mF1040_0789 only when it is larger than the amount already stored there
      // or when rbF1040_0786 is set, and only then do the rbFSCHA_0500 and rbFSCHA_0510 flags
      // change. Example: with 11400 in mF1040_0789, a total of 12000 is stored.
      if (totalItemized >  getLong("mF1040_0789") ||
                 B("rbF1040_0786")) {
                 itemized = true;
                 setLong("mF1040_0789",          totalItemized);                           /* give it back to 1040  */
                 setBoolean("rbFSCHA_0510",      false);
                 setBoolean("rbFSCHA_0500",      true);
      }
      // Copied here so that any setting of rbFSCHA_0093 and rbFSCHA_0095 made by worksheet five is
      // carried over.
      setBoolean("rbFSCHA_0083", B("rbFSCHA_0093"));
      setBoolean("rbFSCHA_0085", B("rbFSCHA_0095"));


      if (getString("sFSCHA_0420").equalsIgnoreCase("CASUALTY")) {
         addError("Invalid literal", "sFSCHA_0420");
      }
      if (getString("sFSCHA_0420").equalsIgnoreCase("CHILD CARE")) {
         addError("Invalid literal", "sFSCHA_0420");
      }
      if (getString("sFSCHA_0420").equalsIgnoreCase("CHILD-CARE")) {
         addError("Invalid literal", "sFSCHA_0420");
      }
      if (getString("sFSCHA_0420").equalsIgnoreCase("CHILDCARE")) {
         addError("Invalid literal", "sFSCHA_0420");
      }
      if (getString("sFSCHA_0420").equalsIgnoreCase("DEPENDENT CARE")) {
         addError("Invalid literal", "sFSCHA_0420");
      }
      if (getString("sFSCHA_0420").equalsIgnoreCase("MEDICAL")) {
         addError("Invalid literal", "sFSCHA_0420");
      }
      if (getString("sFSCHA_0420").equalsIgnoreCase("THEFT")) {
         addError("Invalid literal", "sFSCHA_0420");
      }

      if (getString("sFSCHA_0432").equalsIgnoreCase("CASUALTY")) {
         addError("Invalid literal", "sFSCHA_0432");
      }
      if (getString("sFSCHA_0432").equalsIgnoreCase("CHILD CARE")) {
         addError("Invalid literal", "sFSCHA_0432");
      }
      if (getString("sFSCHA_0432").equalsIgnoreCase("CHILD-CARE")) {
         addError("Invalid literal", "sFSCHA_0432");
      }
      if (getString("sFSCHA_0432").equalsIgnoreCase("CHILDCARE")) {
         addError("Invalid literal", "sFSCHA_0432");
      }
      if (getString("sFSCHA_0432").equalsIgnoreCase("DEPENDENT CARE")) {
         addError("Invalid literal", "sFSCHA_0432");
      }
      if (getString("sFSCHA_0432").equalsIgnoreCase("MEDICAL")) {
         addError("Invalid literal", "sFSCHA_0432");
      }
      if (getString("sFSCHA_0432").equalsIgnoreCase("THEFT")) {
         addError("Invalid literal", "sFSCHA_0432");
      }

      if (getLong("mFSCHA_0360") > 500 &&
          !B("P8283")) {
         addError("Form 8283 is required", "rbF8283");
      }
      if (getLong("mFSCHA_0390") != (B("P4684") ? getLong("mF4684_0459") : 0)) {
         addError("Must equal Form 4684 line 18", "mFSCHA_0390");
      }

      // Mortgage insurance is allowed only while mF1040_0770 is at most 54500 when rbF1040_FS3 is
      // set, or at most 109000 otherwise; for example, 60000 with rbF1040_FS3 gives an error.
      if (getLong("mFSCHA_0205") > 0) {
         if (getLong("mF1040_0770") > (B("rbF1040_FS3") ? 54500 : 109000)) {
            addError("Must be 0", "mFSCHA_0205");
         }
      }
      if (getLong("mFSCHA_0485") > 0 &&
          getLong("mFSCHA_0495") == 0) {
         addError("Must equal total", "mFSCHA_0495");
      }

      // Zero amounts in these three fields are stored as empty strings.
      if (getLong("mFSCHA_0405") == 0) {
         setString("mFSCHA_0405", "");
      }
      if (getLong("mFSCHA_0430") == 0) {
         setString("mFSCHA_0430", "");
      }
      if (getLong("mFSCHA_0485") == 0) {
         setString("mFSCHA_0485", "");
      }

      // trim removes only the outer spaces, so an empty middle part leaves a double space: Main,
      // empty, OH and empty give Main  OH.
      setString("sFSCHA_0180", (getString("sFSCHA_0181") + " " + getString("sFSCHA_0182") + " " + getString("stateFSCHA_0183") + " " + getString("zipFSCHA_0183")).trim());

      // One message per computed line, in line order, using the local values so they match what
      // was stored above.
      addMsg("1. Medical and dental expenses",                            medicalExpenses);
      addMsg("2.",                                                        medicalAgi);
      addMsg("3.",                                                        medicalFloor);
      addMsg("4. Medical and Dental Expenses",                            medicalDeduction);
      addMsg("5. State and local income taxes",                           stateIncomeTaxes);
      addMsg("6. Real Estate taxes",                                      realEstateTaxes);
      addMsg("7. Personal property taxes",                                personalPropertyTaxes);
      addMsg("8. Other taxes",                                            otherTaxes);
      addMsg("9. New motor vehicle taxes",                                taxesPaid);
      addMsg("10. Home mortgage interest reported to you on Form 1098.",  reportedMortgageInterest);
      addMsg("11. Home mortgage interest not reported to you on Form 1098", unreportedMortgageInterest);
      addMsg("12. Points not reported to you on Form 1098",               unreportedPoints);
      addMsg("13. Qualified mortgage insurance premiums",                 mortgageInsurance);
      addMsg("14. Investment Interest",                                   investmentInterest);
      addMsg("15. Interest you Paid",                                     interestPaid);
      addMsg("16. Gifts by cash or check",                                cashGifts);
      addMsg("17. Other than by cash or check",                           nonCashGifts);
      addMsg("18. Carryover from prior year",                             giftCarryover);
      addMsg("19. Gifts to Charity",                                      giftsToCharity);
      addMsg("20. Casualty or theft losses",                              casualtyLosses);
      addMsg("21. Unreimbursed employee expenses",                        employeeExpenses);
      addMsg("22. Tax preparation fees",                                  taxPrepFees);
      addMsg("23. Other expenses",                                        otherExpenses);
      addMsg("24.",                                                       jobExpensesSubtotal);
      addMsg("25.",                                                       miscAgi);
      addMsg("26.",                                                       miscFloor);
      addMsg("27. Job Expenses",                                          jobExpenses);
      addMsg("28. Other miscellaneous Deductions",                        otherMiscDeductions);
      addMsg("29. Total Itemized Deductions",                             totalItemized);

      return;
   }

   public void clearLineA21Exp()
      {
      String stmt = getString("*FSCHA_0400");
      if (stmt.startsWith("STM"))
         {
         boolean done = false;
         int i = 1;
         String ds = "";
         while (!done)
            {
            // The post-increment leaves i one past the slot just read, which is why the writes use
            // i - 1.
            ds = getString(stmt + "d" + i++);
            if (!ds.equalsIgnoreCase(""))
               {
               setString(stmt + "d" + (i - 1), "");
               setString(stmt + "a" + (i - 1), "");
               }
            else
               done = true;
            }
         }
      }

   /**
    * The statement name is allocated on first use and kept in *FSCHA_0400. The entry goes into the
    * first slot whose description is empty or equals desc ignoring case. A repeated description
    * therefore overwrites that slot's amount and casing instead of adding a row.
    */
   public void addLineA21Exp(String desc, long amt)
      {
      String stmt = getString("*FSCHA_0400");
      // A pointer value that does not start with STM means no statement exists yet, so a new one
      // is allocated and saved for later calls.
      if (!stmt.startsWith("STM"))
         {
         stmt = getNextStmt();
         setString("*FSCHA_0400", stmt);
         }
      boolean done = false;
      int i = 1;
      String ds = "";
      while (!done)
         {
         ds = getString(stmt + "d" + i++);
         if (ds.equalsIgnoreCase("") ||
             ds.equalsIgnoreCase(desc))
            done = true;
         }
      // The loop's post-increment leaves i one past the chosen slot. Example: with d1 FORM 2106
      // and d2 empty, the loop stops after reading d2 with i at 3, so the entry goes to slot 2.
      i--;
      setString(stmt + "d" + i, desc);
      // The amount is kept as its decimal text, which totalLineA21 reads back.
      setString(stmt + "a" + i, amt + "");
      }

   public long totalLineA21()
      {
      boolean done = false;
      int i = 0;
      int runningtotal = 0;
      String stmt = getString("*FSCHA_0400");
      if (stmt.startsWith("STM"))
         {
         String as = "";
         while (!done)
            {
            as = getString(stmt + "a" + ++i);
            // Stops at the first blank amount, whereas the clear loop stops at the first blank
            // description.
            if (!as.trim().equalsIgnoreCase(""))
               runningtotal += getLong(stmt + "a" + i);
            else
               done = true;
            }
         }
      // Example: amounts of 800 and 300 give 1100; a2 is nonzero, so without an override the
      // description is blanked, mFSCHA_0405 is 0 and mFSCHA_0410 is 1100.
      if (stmt.startsWith("STM") && (getLong(stmt + "a" + 2)  == 0))
         {
         String ds = getString(stmt + "d" + 1);
         if (!isOverride("sFSCHA_0400"))
            setString("sFSCHA_0400", ds);
         setLong("mFSCHA_0405", runningtotal);
         setLong("mFSCHA_0410", runningtotal);
         }
      else
         {
         if (!isOverride("sFSCHA_0400"))
            {
            setString("sFSCHA_0400", "");
            setLong("mFSCHA_0405",0);
            }
         else
            setLong("mFSCHA_0405",runningtotal);
         setLong("mFSCHA_0410", runningtotal);
         }
      return runningtotal;
      }

   public void clearLineA23Exp()
      {
      String stmt = getString("*FSCHA_0421");
      if (stmt.startsWith("STM"))
         {
         boolean done = false;
         int i = 1;
         String ds = "";
         while (!done)
            {
            ds = getString(stmt + "d" + i++);
            if (!ds.equalsIgnoreCase(""))
               {
               setString(stmt + "d" + (i - 1), "");
               setString(stmt + "a" + (i - 1), "");
               }
            else
               done = true;
            }
         }
      }

   /**
    * Same slot rule as addLineA21Exp: the entry goes into the first empty description or a
    * case-insensitive match, and a match overwrites that row.
    */
   public void addLineA23Exp(String desc, long amt)
      {
      String stmt = getString("*FSCHA_0421");
      if (!stmt.startsWith("STM"))
         {
         stmt = getNextStmt();
         setString("*FSCHA_0421", stmt);
         }
      boolean done = false;
      int i = 1;
      String ds = "";
      while (!done)
         {
         ds = getString(stmt + "d" + i++);
         if (ds.equalsIgnoreCase("") ||
             ds.equalsIgnoreCase(desc))
            done = true;
         }
      i--;
      setString(stmt + "d" + i, desc);
      setString(stmt + "a" + i, amt + "");
      }

   /**
    * Same clearing, applied to the statement named in *FSCHA_0475.
    */
   public void clearLineA28Exp()
      {
      String stmt = getString("*FSCHA_0475");
      if (stmt.startsWith("STM"))
         {
         boolean done = false;
         int i = 1;
         String ds = "";
         while (!done)
            {
            ds = getString(stmt + "d" + i++);
            if (!ds.equalsIgnoreCase(""))
               {
               setString(stmt + "d" + (i - 1), "");
               setString(stmt + "a" + (i - 1), "");
               }
            else
               done = true;
            }
         }
      }

   /**
    * Same slot rule as addLineA21Exp, applied to the statement named in *FSCHA_0475.
    */
   public void addLineA28Exp(String desc, long amt)
      {
      String stmt = getString("*FSCHA_0475");
 if (!stmt.startsWith("STM"))
         {
         stmt = getNextStmt();
         setString("*FSCHA_0475", stmt);
         }
      boolean done = false;
      int i = 1;
      String ds = "";
      while (!done)
         {
         ds = getString(stmt + "d" + i++);
         if (ds.equalsIgnoreCase("") ||
             ds.equalsIgnoreCase(desc))
            done = true;
         }
      i--;
      setString(stmt + "d" + i, desc);
      setString(stmt + "a" + i, amt + "");
      }

   /**
    * Formats an amount as 11 zero-padded digits of its absolute value plus a trailing sign, a
    * minus for negatives and a space otherwise. Example: -42 gives 00000000042-.
    */
   public String nfix(long amount) {
      // Twelve leading zeros keep the string at least 13 characters long, so the 11-character cut
      // also works for 0; digits beyond 11 are dropped from the front.
      String padded = ("000000000000" + Math.abs(amount));
      padded = padded.substring(padded.length() - 11);
      if (amount < 0) {
         padded = padded + "-";
      }
      else {
         padded = padded + " ";
      }
      return padded;
   }

}
