/*
 * Computes a penalty for underpaid estimated tax on an individual or trust return. It reads
 * figures from other forms through the inherited B, getLong and getDate accessors and writes each
 * form line back with setLong, so every computed value is both stored and reused locally. docalc
 * runs top to bottom: it fixes the as-of date, derives the required annual payment, optionally
 * runs a short-method penalty, an annualized installment schedule and a quarterly penalty, and
 * zeroes the fields of any section it skips. The quarterly section takes its installments from the
 * annualized section when rbF2210_AI is set. Both penalty sections write mF1040_1300, so when both
 * run the quarterly result is the one kept.
 */
package Btax.f2210y10;

import Btax.base.calc;

import java.util.Date;

/**
 * Calculator for Underpayment of Estimated Tax by Individuals and Trusts
 */
public class c2210 extends calc {

   /**
    * Each deadline is held as epoch milliseconds, parsed once when the class loads with the
    * local-time Date(String) constructor, so the values follow the JVM's default time zone.
    * getDays compares these values with the as-of date.
    */
   static long jun302010 = (new Date("06/30/2010")).getTime();
   static long apr152010 = (new Date("04/15/2010")).getTime();
   static long jun152010 = (new Date("06/15/2010")).getTime();
   static long sep152010 = (new Date("09/15/2010")).getTime();
   static long sep302010 = (new Date("09/30/2010")).getTime();
   static long dec312010 = (new Date("12/31/2010")).getTime();
   static long jan152011= (new Date("01/15/2011")).getTime();
   static long apr152011= (new Date("04/15/2011")).getTime();
   /**
    * Threshold for the as-of check in docalc: any earlier as-of value, including the 0 set on
    * failure, is replaced by apr152011.
    */
   static long jan012011= (new Date("1/1/2011")).getTime();


   /**
    * Fills every line of the form in one pass. Later sections read locals set by earlier ones
    * (required, credits, asof, inst1..inst4), so the steps cannot be reordered. Each skipped
    * section writes zeros so that no earlier values stay in its fields.
    */
   public  void docalc() {

      long kpt=0, chk;
      long asof;
      int parIII = 0;

      addTitle("Form 2210 Underpayment of Estimated Tax by Individuals and Trusts");

      // flag this as present (maybe not necessary)
      setBoolean( "rbF2210", true);


      // When no as-of date was entered, today's date is written back into the form so later runs
      // see the same value. Any failure while reading it leaves asof at 0, which the threshold
      // check below then replaces.
      asof=0;
      try {
         if (getDate("dF2210_0216") == null) {
            setDate("dF2210_0216", new java.util.Date());
            asof = getDate("dF2210_0216").getTime();
         } else
            asof = getDate("dF2210_0216").getTime();
      } catch (Exception ex) {
         asof=0;
      }

      // We don't know yet what to do about fiscal years,
      //  so let's just assume asof will be sometime in 2011
      if(asof < jan012011) {
         asof = apr152011;
      }

      // Line 8
      kpt = 0;

      // Part 1, line 1
      if(B("rbF1040")) {
         kpt = setLong("mF2210_0025", getLong("mF1040_1030"));
      } else if(B("rbF1041")) {
         kpt = setLong("mF2210_0025", getLong("mF1041_1370"));
      }
      long tax = 0;


      // Line 10
     chk = 0;
     // Amounts from the two optional forms are added only when those forms are flagged as present.
     // Otherwise their stored values are ignored.
     if(B("P4136")) chk+=getLong("mF4136_4360");
     if(B("P8885")) chk+=getLong("mF8885_0250");

      // line 11   other taxes
     chk+=getLong("mF1040_1175") + getLong("mF1040_1187") + getLong("mF1040_1189")
            + getLong("mF1040_1190");

     // line 9 & 13, line 12
     if(B("rbF1040")) {
        tax = setLong("mF2210_0035", getLong("mF1040_1040") + getLong("mF1040_1080") +
                   getLong("mF1040_1100") + getLong("mF1040_1105") +
                   getLong("mF1040_1107") );
        chk+=getLong("mF1040_1180") + getLong("mF1040_1192");
     }

     // line 14:  should we have this entry before or calculate it here?
     kpt = setLong("mF2210_0055", kpt + tax - setLong("mF2210_0045", chk));

     // line 15
     long line15 = setLong("mF2210_0065", kpt*0.90);

     // line 16
     chk = 0;
     if(B("rbF1040")) {
        chk = getLong("mF1040_1160") + getLong("mF1040_1188"); // credits minus est tax payments
     } else if (B("rbF1041")) {
        chk = getLong("mF1040_0700"); // why?
     }
     long credits = setLong("mF2210_0075", chk);


     // line 17
     long required;
     chk = setLong("mF2210_0085", kpt - credits);

     if(chk < 1000) {
        // line 19
        required = setLong("mF2210_0106", 0);
     } else {
        // line 18  no reduction??
        required = setLong("mF2210_0106", Math.min(line15, getLong("mF2210_0092")));

        // if line 16 < line 18 we check for exceptions
        if(required > credits) {
           // When the required amount exceeds credits the two radio flags are set one way, and
           // otherwise the other way. The nested checks in both branches change nothing.
           setBoolean("rbF2210_0115", false );
           setBoolean("rbF2210_0125", true );
           if(B("rbF2210_0170")) {
            // answer here to line 22 and 25 effect Part IV stuff
           }
        } else {
           setBoolean("rbF2210_0115", true );
           setBoolean("rbF2210_0125", false );
           if(B("rbF2210_0145") || B("rbF2210_0155") || B("rbF2210_0165")) {
              // do part III
           }
           if (B("rbF2210_0135") || B("rbF2210_0170")) {
             // we are not self employed, use Part IV
           }
        }

     }

     // For all this we need to see if Part III or Part IV apply
     // If we have both AI and Part IV to deal with, we need to do them seperately!
     boolean doPartIII = B("rbF2210_III");
     boolean doPartIV = B("rbF2210_IV");

     // Short-method penalty: the shortfall is required minus (credits plus mF1040_1170), with each
     // piece stored on its own line. A shortfall of zero or less zeroes the penalty lines.
     if(doPartIII) {
       // line 20
       chk = setLong("mF2210_0201", setLong("mF2210_0185", required) - setLong("mF2210_0197",
                setLong("mF2210_0187", credits) + setLong("mF2210_0195", getLong("mF1040_1170"))));

        // The strict test above means an exact match between payments and the required amount
        // produces no penalty.
        if(chk <= 0) {
           setLong("mF2210_0205",0);
           setLong("mF2210_0215",0);
           setLong("mF2210_0245",0);
        } else {
           // line 21
           long penalty = setLong("mF2210_0205", chk * 0.02383);

           // line 22
           long reduction = 0;
           if(asof < apr152011) {
              // The reduction grows with the number of days the as-of date falls before apr152011.
              // Example: a shortfall of 1000 with asof 30 days earlier gives 1000 * 0.00008 * 30 =
              // 2.4.
              reduction = (long) (chk * 0.00008 * getDays(apr152011, asof));
           }
           // The net penalty is written into both this form and the 1040 line. The quarterly
           // section below overwrites the 1040 line if it also runs.
           setLong("mF1040_1300", setLong("mF2210_0245", penalty - setLong("mF2210_0215", reduction)));
        }
     } else {
       // When the short method is off, all of its lines are zeroed, including the 1040-side inputs
       // stored on this form.
       setLong("mF2210_0185",0);
       setLong("mF2210_0195",0);
       setLong("mF2210_0187",0);
       setLong("mF2210_0197",0);
       setLong("mF2210_0201",0);
       setLong("mF2210_0205",0);
       setLong("mF2210_0215",0);
       setLong("mF2210_0245",0);
     }


     /***** Part III - Annualized Income Installment Method *****/

        long seQtr1, seQtr2, seQtr3, seQtr4;
        // The installment amounts must be assigned in both branches below, because the quarterly
        // section reads them whenever rbF2210_AI is set.
        long inst1, inst2, inst3, inst4;
        long line;

    // Annualized income method. Each per-quarter amount follows the same rule: a non-zero override
    // in the matching field with an A suffix is used as is, and otherwise the total is spread
    // across the quarters. An override of 0 counts as no override.
    if(B("rbF2210_AI")) {

        // line 23
        line = getLong("mF1040_0770");

        if (getLong("mF2210_0900A") != 0) {
          seQtr1 = setLong("mF2210_0900", getLong("mF2210_0900A"));
        } else {
          // Dividing by 4.0 gives a floating-point quarter.
          seQtr1 = setLong("mF2210_0900", line/4.0);
        }

        if (getLong("mF2210_1090A") != 0) {
          seQtr2 = setLong("mF2210_1090", getLong("mF2210_1090A"));
        } else {
          seQtr2 = setLong("mF2210_1090", line/4.0);
        }

        if (getLong("mF2210_1310A") != 0) {
          seQtr3 = setLong("mF2210_1310", getLong("mF2210_1310A"));
        } else {
          seQtr3 = setLong("mF2210_1310", line/4.0);
        }

        if (getLong("mF2210_1530A") != 0) {
          seQtr4 = setLong("mF2210_1530", getLong("mF2210_1530A"));
        } else {
          seQtr4 = setLong("mF2210_1530", line-seQtr1-seQtr2-seQtr3);
        }

       // line 24
        double lpy = 4.0;
        // Each quarter's amount is annualized by the factor 4, 2.4, 1.5 or 1.0. Example: seQtr2 of
        // 250 becomes 600.
        long ann1 = setLong("mF2210_0905", seQtr1 * lpy);

        lpy = 2.4;
        long ann2 = setLong("mF2210_1100", seQtr2 * lpy);

        lpy = 1.5;
        long ann3 = setLong("mF2210_1320", seQtr3 * lpy);

        lpy = 1.0;
        long ann4 = setLong("mF2210_1540", seQtr4 * lpy);

        // line 25
        line = 0;
        // Itemized deductions count only when that schedule is flagged present. Otherwise line
        // stays 0 and every quarter is 0.
        if(B("PSCHA")) line = getLong("mFSCHA_0520");

        if (getLong("mF2210_0910A") != 0) {
          seQtr1 = setLong("mF2210_0910", getLong("mF2210_0910A"));
        } else {
          seQtr1 = setLong("mF2210_0910", line/4.0);
        }

        if (getLong("mF2210_1110A") != 0) {
          seQtr2 = setLong("mF2210_1110", getLong("mF2210_1110A"));
        } else {
          seQtr2 = setLong("mF2210_1110", (line-seQtr1)/3.0);
        }

        if (getLong("mF2210_1330A") != 0) {
          seQtr3 = setLong("mF2210_1330", getLong("mF2210_1330A"));
        } else {
          seQtr3 = setLong("mF2210_1330", (line-seQtr1-seQtr2)/2.0);
        }

        if (getLong("mF2210_1550A") != 0) {
          seQtr4 = setLong("mF2210_1550", getLong("mF2210_1550A"));
        } else {
          seQtr4 = setLong("mF2210_1550", line-seQtr1-seQtr2-seQtr3);
        }

        // line 26

        lpy = 4;
        // Deductions are annualized with the same four factors that were used for income.
        long ded1 = setLong("mF2210_0920", seQtr1 * lpy);

        lpy = 2.4;
        long ded2 = setLong("mF2210_1120", seQtr2 * lpy);

        lpy = 1.5;
        long ded3 = setLong("mF2210_1340", seQtr3 * lpy);

        lpy = 1.0;
        long ded4 = setLong("mF2210_1560", seQtr4 * lpy);

        // line 27

        line = getLong("mF1040_0789A");

        if (B("rbFSCHA")) {
           line = 0;
        }

        long std1 = setLong("mF2210_0930", line);
        long std2 = setLong("mF2210_1130", line);
        long std3 = setLong("mF2210_1350", line);
        long std4 = setLong("mF2210_1570", line);


        // line 28

        seQtr1 = setLong("mF2210_0940", Math.max(ded1, std1));
        // Each quarter uses the larger of the annualized deduction and the flat amount.
        seQtr2 = setLong("mF2210_1140", Math.max(ded2, std2));
        seQtr3 = setLong("mF2210_1360", Math.max(ded3, std3));
        seQtr4 = setLong("mF2210_1580", Math.max(ded4, std4));

        // line 29

        ann1 = setLong("mF2210_0950", ann1 - seQtr1);
        ann2 = setLong("mF2210_1150", ann2 - seQtr2);
        ann3 = setLong("mF2210_1370", ann3 - seQtr3);
        ann4 = setLong("mF2210_1590", ann4 - seQtr4);

        // line 30

        line = 3650 * getLong("mF1040_0355");
        // The same product of 3650 and mF1040_0355 is subtracted in every quarter.
        seQtr1 = setLong("mF2210_0960", line);
        seQtr2 = setLong("mF2210_1160", line);
        seQtr3 = setLong("mF2210_1380", line);
        seQtr4 = setLong("mF2210_1600", line);

        // line 31

        ann1 = nsetLong("mF2210_0970", ann1 - seQtr1);
        // nsetLong is used instead of setLong for these differences, which can be negative.
        ann2 = nsetLong("mF2210_1170", ann2 - seQtr2);
        ann3 = nsetLong("mF2210_1390", ann3 - seQtr3);
        ann4 = nsetLong("mF2210_1610", ann4 - seQtr4);

        // line 32

        long incTax1 = setLong("mF2210_0980", CalcTax(ann1));
        // CalcTax applies the filing-status brackets to each quarter's annualized taxable amount.
        long incTax2 = setLong("mF2210_1180", CalcTax(ann2));
        long incTax3 = setLong("mF2210_1400", CalcTax(ann3));
        long incTax4 = setLong("mF2210_1620", CalcTax(ann4));


        // line 33
        // first figure out total line 30
        line = getLong("mFSCHSE_0030") + getLong("mFSCHSES_0030")
                         + getLong("mFSCHSE_0040") + getLong("mFSCHSES_0040");

        // The combined total from both schedule SE fields is spread progressively, using the same
        // override rule.
        long se1, se2, se3, se4;

        if (getLong("mF2210_1750A") != 0) {
          se1 = setLong("mF2210_1750", getLong("mF2210_1750A"));
        } else {
          se1 = setLong("mF2210_1750", line/4.0);
        }

        if (getLong("mF2210_1810A") != 0) {
          se2 = setLong("mF2210_1810", getLong("mF2210_1810A"));
        } else {
          se2 = setLong("mF2210_1810", (line-se1)/3.0);
        }

        if (getLong("mF2210_1870A") != 0) {
          se3 = setLong("mF2210_1870", getLong("mF2210_1870A"));
        } else {
          se3 = setLong("mF2210_1870", (line-se1-se2)/2.0);
        }

        if (getLong("mF2210_1930A") != 0) {
          se4 = setLong("mF2210_1930", getLong("mF2210_1930A"));
        } else {
          se4 = setLong("mF2210_1930", line-se1-se2-se3);
        }

        // okay, now we need Social Security Limits
        long ssLimit1, ssLimit2, ssLimit3, ssLimit4;

        ssLimit1 = 26700;
        ssLimit2 = 44500;
        ssLimit3 = 71200;
        ssLimit4 = 106800;

        // line 34
        line = Math.min(97500,getLong("mFSCHSE_0088") +
                                      getLong("mFSCHSE_0030") +
                                      getLong("mFSCHSE_0040"))
               + Math.min(97500,getLong("mFSCHSES_0088") +
                                      getLong("mFSCHSES_0030") +
                                      getLong("mFSCHSES_0040"));

        long wage1, wage2, wage3, wage4;

        if (getLong("mF2210_1760A") != 0) {
          wage1 = setLong("mF2210_1760", getLong("mF2210_1760A"));
        } else {
          wage1 = setLong("mF2210_1760", line/4.0);
        }

        if (getLong("mF2210_1820A") != 0) {
          wage2 = setLong("mF2210_1820", getLong("mF2210_1820A"));
        } else {
          wage2 = setLong("mF2210_1820", (line-wage1)/3.0);
        }

        if (getLong("mF2210_1880A") != 0) {
          wage3 = setLong("mF2210_1880", getLong("mF2210_1880A"));
        } else {
          wage3 = setLong("mF2210_1880", (line-wage1-wage2)/2.0);
        }

        if (getLong("mF2210_1940A") != 0) {
          wage4 = setLong("mF2210_1940", getLong("mF2210_1940A"));
        } else {
          wage4 = setLong("mF2210_1940", line-wage1-wage2-wage3);
        }


        // line 35

        seQtr1 = nsetLong("mF2210_1770", ssLimit1 - wage1);
        seQtr2 = nsetLong("mF2210_1830", ssLimit2 - wage2);
        seQtr3 = nsetLong("mF2210_1890", ssLimit3 - wage3);
        seQtr4 = nsetLong("mF2210_1950", ssLimit4 - wage4);

        // line 36

        long ss1 = setLong("mF2210_1780", 0.496  * Math.min(se1, seQtr1));
        // Each rate is 0.124 times that quarter's annualization factor: 0.124 * 4 = 0.496, 0.124 *
        // 2.4 = 0.2976 and 0.124 * 1.5 = 0.186. Only the part of earnings that fits under the
        // remaining limit is charged.
        long ss2 = setLong("mF2210_1840", 0.2976 * Math.min(se2, seQtr2));
        long ss3 = setLong("mF2210_1900", 0.186  * Math.min(se3, seQtr3));
        long ss4 = setLong("mF2210_1960", 0.124  * Math.min(se4, seQtr4));

        // line 37

        long med1 = setLong("mF2210_1790", 0.116 * se1);
        // Likewise, each rate is 0.029 times the quarter's factor: 0.116, 0.0696 and 0.0435. These
        // apply to all earnings, with no limit.
        long med2 = setLong("mF2210_1850", 0.0696 * se2);
        long med3 = setLong("mF2210_1910", 0.0435 * se3);
        long med4 = setLong("mF2210_1970", 0.029 * se4);

        // line 38

        seQtr1 = setLong("mF2210_1800", ss1 + med1);
        seQtr2 = setLong("mF2210_1860", ss2 + med2);
        seQtr3 = setLong("mF2210_1920", ss3 + med3);
        seQtr4 = setLong("mF2210_1980", ss4 + med4);


        // line 39

        seQtr1 = setLong("mF2210_0990", seQtr1);
        seQtr2 = setLong("mF2210_1190", seQtr2);
        seQtr3 = setLong("mF2210_1410", seQtr3);
        seQtr4 = setLong("mF2210_1630", seQtr4);

        // line 40

        line = getLong("mF1040_1080") + getLong("mF1040_1100") +
               getLong("mF1040_1107") + getLong("mF1040_0918");

        // The same sum of other taxes goes into every quarter unchanged.
        long other1 = setLong("mF2210_1000",line);
        long other2 = setLong("mF2210_1200",line);
        long other3 = setLong("mF2210_1420",line);
        long other4 = setLong("mF2210_1640",line);

        // line 41
        long total1 = setLong("mF2210_1010", incTax1 + seQtr1 + other1);
        long total2 = setLong("mF2210_1210", incTax2 + seQtr2 + other2);
        long total3 = setLong("mF2210_1430", incTax3 + seQtr3 + other3);
        long total4 = setLong("mF2210_1650", incTax4 + seQtr4 + other4);

        // line 42
        line = getLong("mF1040_1020");
        // The amount read from mF1040_1020 is spread progressively, using the same override rule
        // as the earlier lines.
        if (getLong("mF2210_1020A") != 0) {
          seQtr1 = setLong("mF2210_1020", getLong("mF2210_1020A"));
        } else {
          seQtr1 = setLong("mF2210_1020", line/4.0);
        }

        if (getLong("mF2210_1220A") != 0) {
          seQtr2 = setLong("mF2210_1220", getLong("mF2210_1220A"));
        } else {
          seQtr2 = setLong("mF2210_1220", (line-seQtr1)/3.0);
        }

        if (getLong("mF2210_1440A") != 0) {
          seQtr3 = setLong("mF2210_1440", getLong("mF2210_1440A"));
        } else {
          seQtr3 = setLong("mF2210_1440", (line-seQtr1-seQtr2)/2.0);
        }

        if (getLong("mF2210_1660A") != 0) {
          seQtr4 = setLong("mF2210_1660", getLong("mF2210_1660A"));
        } else {
          seQtr4 = setLong("mF2210_1660", line-seQtr1-seQtr2-seQtr3);
        }

        // line 43
        total1 = nsetLong("mF2210_1030", total1 - seQtr1);
        total2 = nsetLong("mF2210_1230", total2 - seQtr2);
        total3 = nsetLong("mF2210_1450", total3 - seQtr3);
        total4 = nsetLong("mF2210_1670", total4 - seQtr4);

        // line 44

        total1 = setLong("mF2210_1040", 0.225 * total1);
        // The applicable percentage rises by 0.225 each quarter, to 0.45, 0.675 and 0.9 of the
        // quarter's total.
        total2 = setLong("mF2210_1240", 0.450 * total2);
        total3 = setLong("mF2210_1460", 0.675 * total3);
        total4 = setLong("mF2210_1680", 0.900 * total4);

        // line 45

        line = setLong("mF2210_1050", total1);
        // The regular installment is required / 4.0. Each quarter's installment is the smaller of
        // the annualized amount not yet covered and the regular amount plus any earlier unused
        // part.
        chk = setLong("mF2210_1070", setLong("mF2210_1060", required / 4.0));
        inst1 = setLong("mF2210_1080", Math.min(line, chk));

        // line 46
        line = setLong("mF2210_1260", total2 - setLong("mF2210_1250", inst1));

        chk = setLong("mF2210_1290", setLong("mF2210_1270", required / 4.0) +
            				setLong("mF2210_1280", chk - inst1));
        inst2 = setLong("mF2210_1300", Math.min(line, chk));

        // line 47
        line = setLong("mF2210_1480", total3 - setLong("mF2210_1470", inst1 + inst2));

        chk = setLong("mF2210_1510", setLong("mF2210_1490", required / 4.0) +
				setLong("mF2210_1500", chk - inst2));

        inst3 = setLong("mF2210_1520", Math.min(line, chk));


        // line 48
        inst4 = setLong("mF2210_1740",
                Math.min(setLong("mF2210_1700", total4 - setLong("mF2210_1690", inst1 + inst2 + inst3)),
                setLong("mF2210_1730", setLong("mF2210_1710", required / 4.0) +
				setLong("mF2210_1720", chk - inst3))));

    } else {
        // clear things
        setLong("mF2210_0900",0);
        // When the annualized method is off, every line it writes is zeroed.
        setLong("mF2210_1090",0);
        setLong("mF2210_1310",0);
        setLong("mF2210_1530",0);

        setLong("mF2210_0905",0);
        setLong("mF2210_1100",0);
        setLong("mF2210_1320",0);
        setLong("mF2210_1540",0);

        setLong("mF2210_0910",0);
        setLong("mF2210_1110",0);
        setLong("mF2210_1330",0);
        setLong("mF2210_1550",0);


        setLong("mF2210_0920",0);
        setLong("mF2210_1120",0);
        setLong("mF2210_1340",0);
        setLong("mF2210_1560",0);


        setLong("mF2210_0930",0);
        setLong("mF2210_1130",0);
        setLong("mF2210_1350",0);
        setLong("mF2210_1570",0);


        setLong("mF2210_0940",0);
        setLong("mF2210_1140",0);
        setLong("mF2210_1360",0);
        setLong("mF2210_1580",0);


        setLong("mF2210_0950",0);
        setLong("mF2210_1150",0);
        setLong("mF2210_1370",0);
        setLong("mF2210_1590",0);


        setLong("mF2210_0960",0);
        setLong("mF2210_1160",0);
        setLong("mF2210_1380",0);
        setLong("mF2210_1600",0);

        setLong("mF2210_0970",0);
        setLong("mF2210_1170",0);
        setLong("mF2210_1390",0);
        setLong("mF2210_1610",0);


        setLong("mF2210_0980",0);
        setLong("mF2210_1180",0);
        setLong("mF2210_1400",0);
        setLong("mF2210_1620",0);


        setLong("mF2210_0990",0);
        setLong("mF2210_1190",0);
        setLong("mF2210_1410",0);
        setLong("mF2210_1630",0);

        setLong("mF2210_1000",0);
        setLong("mF2210_1200",0);
        setLong("mF2210_1420",0);
        setLong("mF2210_1640",0);


        setLong("mF2210_1000",0);
        setLong("mF2210_1200",0);
        setLong("mF2210_1420",0);
        setLong("mF2210_1640",0);


        setLong("mF2210_1020",0);
        setLong("mF2210_1220",0);
        setLong("mF2210_1440",0);
        setLong("mF2210_1660",0);


        setLong("mF2210_1030",0);
        setLong("mF2210_1230",0);
        setLong("mF2210_1450",0);
        setLong("mF2210_1670",0);


        setLong("mF2210_1040",0);
        setLong("mF2210_1240",0);
        setLong("mF2210_1460",0);
        setLong("mF2210_1680",0);


        setLong("mF2210_1250",0);
        setLong("mF2210_1470",0);
        setLong("mF2210_1690",0);


        setLong("mF2210_1050",0);
        setLong("mF2210_1260",0);
        setLong("mF2210_1480",0);
        setLong("mF2210_1690",0);

        setLong("mF2210_1060",0);
        setLong("mF2210_1270",0);
        setLong("mF2210_1490",0);
        setLong("mF2210_1710",0);


        setLong("mF2210_1280",0);
        setLong("mF2210_1500",0);
        setLong("mF2210_1720",0);


        setLong("mF2210_1070",0);
        setLong("mF2210_1280",0);
        setLong("mF2210_1510",0);
        setLong("mF2210_1730",0);
        // Zeroing these also gives the installment locals a value, which the compiler requires
        // before they can be read later.
        inst1 = setLong("mF2210_1080",0);
        inst2 = setLong("mF2210_1300",0);
        inst3 = setLong("mF2210_1520",0);
        inst4 = setLong("mF2210_1740",0);


        setLong("mF2210_1750",0);
        setLong("mF2210_1810",0);
        setLong("mF2210_1870",0);
        setLong("mF2210_1930",0);

        setLong("mF2210_1760",0);
        setLong("mF2210_1820",0);
        setLong("mF2210_1880",0);
        setLong("mF2210_1940",0);

        setLong("mF2210_1770",0);
        setLong("mF2210_1830",0);
        setLong("mF2210_1890",0);
        setLong("mF2210_1950",0);


        setLong("mF2210_1780",0);
        setLong("mF2210_1840",0);
        setLong("mF2210_1900",0);
        setLong("mF2210_1960",0);


        setLong("mF2210_1790",0);
        setLong("mF2210_1850",0);
        setLong("mF2210_1910",0);
        setLong("mF2210_1970",0);


        setLong("mF2210_1800",0);
        setLong("mF2210_1860",0);
        setLong("mF2210_1920",0);
        setLong("mF2210_1980",0);
    }


     /***** Part IV - Quarterly Annualized Income Installment Method *****/
    /******************************************************/

        // Line 49 thru 56

        long est1, est2, est3, est4;

        // The quarterly penalty runs when its own flag or the annualized flag is set. With the
        // annualized flag the installments come from inst1..inst4. Otherwise each quarter is a
        // quarter of the required amount.
        if(doPartIV || B("rbF2210_AI")) {

          if(B("rbF2210_AI")) {
             est1 = setLong("mF2210_0265", inst1);
             est2 = setLong("mF2210_0275", inst2);
             est3 = setLong("mF2210_0285", inst3);
             est4 = setLong("mF2210_0295", inst4);
          } else {
             est1 = setLong("mF2210_0265", 0.250 * required);
             est2 = setLong("mF2210_0275", 0.250 * required);
             est3 = setLong("mF2210_0285", 0.250 * required);
             est4 = setLong("mF2210_0295", 0.250 * required);
          }


          // line 50
          long paid1 = getLong("mF2210_0298");
          // The four quarterly payment amounts are read from the form and are never computed here.
          long paid2 = getLong("mF2210_0303");
          long paid3 = getLong("mF2210_0305");
          long paid4 = getLong("mF2210_0308");

          // line 51
          long paidToDate = setLong("mF2210_0315", paid1);
          long under1 = nsetLong("mF2210_0325", est1 - paidToDate);
          // Quarter 2 has its own payment available, plus whatever quarter 1 paid beyond its
          // installment.
          long avail2 = setLong("mF2210_0365",
                  paid2 + setLong("mF2210_0355", nsetLong("mF2210_0335", paidToDate - est1)));
          long prior2 = setLong("mF2210_0375", under1);
          // net2 and carry2 are opposite differences of the same two amounts. net2 is what is left
          // after covering the earlier shortfall, and carry2 is the earlier shortfall that remains
          // unpaid.
          long net2 = nsetLong("mF2210_0385", avail2 - prior2);
          long carry2 = nsetLong("mF2210_0395", prior2 - avail2);

          // line 52
          long under2 = nsetLong("mF2210_0405", est2 - net2);
          long avail3 = setLong("mF2210_0445",
                  paid3 + setLong("mF2210_0435", nsetLong("mF2210_0415", net2 - est2)));
          // The shortfall carried into quarter 3 is the unpaid carry plus quarter 2's own
          // underpayment.
          long prior3 = setLong("mF2210_0455", carry2 + under2);
          long net3 = nsetLong("mF2210_0465", avail3 - prior3);
          long carry3 = nsetLong("mF2210_0475", prior3 - avail3);
          long under3 = nsetLong("mF2210_0485", est3 - net3);
          // Quarter 4 repeats the same chain in a single nested expression: it adds the excess
          // from quarter 3 to paid4, subtracts carry3 + under3, and compares the result with est4.
          long under4 = nsetLong("mF2210_0565",
                  est4 - nsetLong("mF2210_0545",
                  setLong("mF2210_0525", paid4 + setLong("mF2210_0515", nsetLong("mF2210_0495", net3 - est3)))
                  - setLong("mF2210_0535", carry3 + under3)));

          // penalty is figured up to the as-of date, but no later than 4/15/2011
          long endDate = apr152011;
          // The end date is clamped so that no quarter is charged past apr152011.
          if(asof < endDate) {
             endDate = asof;
          }

          // compute days late
          long days1 = setLong("mF2210_0590", getDays(apr152010, endDate));
          // getDays returns the absolute number of whole days between each due date and the end
          // date.
          long days2 = setLong("mF2210_0623", getDays(jun152010, endDate));
          long days3 = setLong("mF2210_0636", getDays(sep152010, endDate));
          long days4 = setLong("mF2210_0655", getDays(jan152011, endDate));

          // calc total penalty
          long ttp = setLong("mF2210_0592", under1 * days1 / 365.0 * 0.04)
                   + setLong("mF2210_0624", under2 * days2 / 365.0 * 0.04)
                   + setLong("mF2210_0638", under3 * days3 / 365.0 * 0.04)
                   + setLong("mF2210_0657", under4 * days4 / 365.0 * 0.04);
          // This overwrites any short-method penalty stored in the same 1040 field earlier in this
          // method.
          nsetLong("mF1040_1300", ttp);

          // total penalty
          nsetLong("mF2210_0671", ttp);

        } else {
          // clear things
          setLong("mF2210_0265", 0);
          setLong("mF2210_0275", 0);
          setLong("mF2210_0285", 0);
          setLong("mF2210_0295", 0);
          setLong("mF2210_0355", 0);
          setLong("mF2210_0435", 0);
          setLong("mF2210_0515", 0);
          setLong("mF2210_0365", 0);
          setLong("mF2210_0445", 0);
          setLong("mF2210_0525", 0);
          setLong("mF2210_0375", 0);
          setLong("mF2210_0455", 0);
          setLong("mF2210_0535", 0);
          setLong("mF2210_0315", 0);
          setLong("mF2210_0385", 0);
          setLong("mF2210_0465", 0);
          setLong("mF2210_0545", 0);
          setLong("mF2210_0395", 0);
          setLong("mF2210_0475", 0);
          setLong("mF2210_0580", 0);
          setLong("mF2210_0325", 0);
          setLong("mF2210_0405", 0);
          setLong("mF2210_0485", 0);
          setLong("mF2210_0612", 0);
          setLong("mF2210_0637", 0);
          setLong("mF2210_0565", 0);
          setLong("mF2210_0335", 0);
          setLong("mF2210_0415", 0);
          setLong("mF2210_0495", 0);
          setLong("mF2210_0590", 0);
          setLong("mF2210_0623", 0);
          setLong("mF2210_0636", 0);
          setLong("mF2210_0655", 0);
          setLong("mF2210_0592", 0);
          setLong("mF2210_0624", 0);
          setLong("mF2210_0638", 0);
          setLong("mF2210_0657", 0);
          setLong("mF2210_0671", 0);
        }



        // decide if form 2210 was used
        // P2210 depends only on these five flags, not on whether any penalty was figured.
        setBoolean("P2210", B("rbF2210_0135") || B("rbF2210_0145") || B("rbF2210_0155") ||
             B("rbF2210_0165") || B("rbF2210_0170"));
   }


  /**
   * Picks the filing status from the first flag that is set, checked in order 1 to 5, and falls
   * back to 1 when none is set.
   */
  public long CalcTax( long taxable ) {
    int fstat;

      if(B("rbF1040_FS1"))
        fstat = 1;
      else if(B("rbF1040_FS2"))
        fstat = 2;
      else if(B("rbF1040_FS3"))
        fstat = 3;
      else if(B("rbF1040_FS4"))
        fstat = 4;
      else if(B("rbF1040_FS5"))
        fstat = 5;
      else
        fstat = 1;

      return CalcTax(taxable, fstat);
   }


  /**
   * Returns the bracket tax, rounded to whole units. Amounts below 25 get fixed minimums, and
   * amounts below 100000 are first moved to the middle of a table bracket. Status 2 and 5 share a
   * schedule, status 3 and status 4 each have their own, and every other value uses the default
   * schedule.
   */
  public static long CalcTax( long taxable, int fstat ) {

    double result, c2;

    if( taxable < 5 ) {
      result = 0. ;

    }  else if( taxable < 15 ) {   // Kluge to set minimum tax to $1
      result = 1. ;

    }  else if( taxable < 25 ) {  // Smarmy kluge to set minimum tax to $2
      result = 2. ;

    } else {
      // Below 100000 the amount is moved to the middle of its tax table
      // bracket: $25 brackets below 3000, $50 brackets from 3000 on.

      if( taxable < 100000 ) {
        if( taxable < 5 ) {
          c2 = 0;
        } else if( taxable < 3000 ) {
          // Truncating to the bracket start and then adding half the width gives the midpoint.
          // Example: 2010 / 25 = 80, so c2 = 2000 + 12 = 2012.
          c2 = taxable / 25; // Integer Division
          c2 = (c2 * 25) + 12.;
        } else if( taxable < 100000 ) {
          // Example: 45321 / 50 = 906, so c2 = 45300 + 25 = 45325.
          c2 = taxable / 50; // Integer Division
          c2 = (c2 * 50) + 25.;
        } else {
          c2 = taxable;
        }
      } else {
        c2 = taxable;
      }

      if( c2 <= 0 ) {
        result = 0. ;
      } else {

        // these are not exactly the same as Tax Tables because of integer math
        switch(fstat) {
          case 2 :
          case 5 :
            if(c2 < 15650) {
              result = 0.10 * (c2                 );
            } else if(c2 < 63700) {
              result = 0.15 * (c2 - 15650) + 1565.;
            } else if(c2 < 128500) {
              result = 0.25 * (c2 - 63700) + 8772.5;
            } else if(c2 < 195850) {
              result = 0.28 * (c2 - 128500) + 24972.5;
            } else if(c2 < 349700) {
              result = 0.33 * (c2 - 195850) + 43830.5;
            } else {
              result = 0.35 * (c2 - 349700) + 94601;
            }
            break ;
          case 3 :
            // Married Filing Separately
            if(c2 < 7825) {
              result = 0.10 * (c2                );
            } else if(c2 < 31850) {
              result = 0.15 * (c2 - 7825) + 782.5;
            } else if(c2 < 64250) {
              result = 0.25 * (c2 - 31850) + 4386.25;
            } else if(c2 < 97925) {
              result = 0.28 * (c2 - 64250) + 12486.25;
            } else if(c2 < 174850) {
              result = 0.33 * (c2 - 97925) + 21915.25;
            } else {
              result = 0.35 * (c2 - 174850) + 47300.5;
            }
            break ;
          case 4 :
            if(c2 < 11200) {
              result = 0.10 * (c2                );
            } else if(c2 < 42650) {
              result = 0.15 * (c2 - 11200) + 1120;
            } else if(c2 < 110100) {
              result = 0.25 * (c2 - 42650) + 5837.5;
            } else if(c2 < 178350) {
              result = 0.28 * (c2 - 110100) + 22700;
            } else if(c2 < 349700) {
              result = 0.33 * (c2 - 178350) + 41810;
            } else {
              result = 0.35 * (c2 - 349700) + 98355.5;
            }
            break ;
          default:
            // Single and any other filing status
            if(c2 < 7825) {
              // Each later bracket adds its rate times the excess to a fixed base. Example: c2
              // 45325 gives 0.25 * 13475 + 4386.25 = 7755.0.
              result = 0.10 * (c2                );
            } else if(c2 < 31850) {
              result = 0.15 * (c2 - 7825) + 782.5;
            } else if(c2 < 77100) {
              result = 0.25 * (c2 - 31850) + 4386.25;
            } else if(c2 < 160850) {
              result = 0.28 * (c2 - 77100) + 15698.75;
            } else if(c2 < 349700) {
              result = 0.33 * (c2 - 160850) + 39148.75;
            } else {
              result = 0.35 * (c2 - 349700) + 101469.25;
            }
            break ;
          }

        // Adding 0.5 before the truncating cast rounds to the nearest whole unit. Example: 7755.0
        // becomes 7755.5 and returns 7755. The minimum amounts for inputs below 25 skip this step.
        result += 0.5;
      }
    }

    return (long) result;
  }
  
   /**
    * Converts the gap between two millisecond timestamps into a day count. Argument order does not
    * matter, because the difference is made positive.
    */
   public long getDays(long b1, long b2) {
   	long days;
   	double inter;
   	         
      // Both values are converted to seconds before subtracting, and the difference is divided by
      // 86400 seconds per day.
      inter = b1 / 1000.0 - b2 / 1000.0;
      if(inter < 0) inter = -inter; 
      inter /= (double) 86400;

      // Rounding to the nearest day absorbs the hour gained or lost when a daylight-saving change
      // falls between two local-midnight dates. Example: 90 days and 1 hour is 90.04, which
      // becomes 90.
      days = (long)(0.5 + inter);
   
    return(days);
   }


}
