/*
 * Validates and totals each entered W-2 row, then writes the totals into fields of other forms.
 * For each row it cleans the code fields, checks required fields and computes the social security
 * and Medicare defaults, which may be overridden. It also copies wages into the state wage fields.
 * Each row's amounts go to spouse or taxpayer totals depending on its rbFW2_S_ flag. getTotal12
 * supplies the per-code sums that feed several of these totals.
 */
package Btax.fw2y10;

import Btax.base.calc;

public class cform_w2 extends calc {
   public void docalc () {
     int i = 0;
     long adoptionTotal = 0;
     long dependentCareTotal = 0;
     long f8812Total = 0;
     long f2106Total = 0;
     long f2106Spouse = 0;
     long schseTaxpayer = 0;
     long schseSpouse = 0;
     long f4137Taxpayer = 0;
     long f4137Spouse = 0;
     long f3903Taxpayer = 0;
     long f3903Spouse = 0;
     long f1040Taxpayer = 0;
     long f1040Spouse = 0;
     long fp972bTotal = 0;
     long wl66bTotal = 0;
     long wagesTotal = 0;
     long withheldTotal = 0;
     long ssTax;
     long medicareTax;
     long medicareWages;
     long ssWages;
     addTitle("Form W-2");
     setBoolean("rbFW2", true);
     // This digit set is joined with the letters to filter the 0085 field, and is used alone for
     // the four two-character 0244/0254/0258/0261 fields.
     String validSSN =  "0123456789" ;
     final String validAlpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
     // The four code fields 0242, 0252, 0257 and 0260 are filtered through strip with this set
     // before getTotal12 compares them against code letters.
     final String validRec =  "ABCDEFGHJKLMNPQRSTVWYZ123456" ;
     while (!isNull("rFW2_0050_" + i)) {
       String validEIN = validAlpha + validSSN;
       // The filtered value goes through RPad to width 14 and is then trimmed.
       setString("sFW2_0085_" + i, RPad( strip(getString("sFW2_0085_" + i), validEIN ), 14).trim());
       // Special Codes
       setString("sFW2_0242_" + i, strip(getString("sFW2_0242_" + i), validRec)  );
       setString("sFW2_0252_" + i, strip(getString("sFW2_0252_" + i), validRec)  );
       setString("sFW2_0257_" + i, strip(getString("sFW2_0257_" + i), validRec)  );
       setString("sFW2_0260_" + i, strip(getString("sFW2_0260_" + i), validRec)  );
       // Each of these fields is filtered through strip with the digit set, then passed through
       // RPad to width 2 and trimmed.
       setString("sFW2_0244_" + i, RPad( strip(getString("sFW2_0244_" + i),  validSSN ), 2).trim());
       setString("sFW2_0254_" + i, RPad( strip(getString("sFW2_0254_" + i),  validSSN ), 2).trim());
       setString("sFW2_0258_" + i, RPad( strip(getString("sFW2_0258_" + i),  validSSN ), 2).trim());
       setString("sFW2_0261_" + i, RPad( strip(getString("sFW2_0261_" + i),  validSSN ), 2).trim());
       // A missing required field only adds an error tied to that field; processing of the row
       // continues.
       if (isNull("einFW2_0040_" + i)) {
          addError("This is required", "einFW2_0040_" + i);
       }
       if (isNull("rFW2_0050_" + i)) {
          addError("This is required", "rFW2_0050_" + i);
       }
       if (isNull("rFW2_0060_" + i)) {
          addError("This is required", "rFW2_0060_" + i);
       }
       if (isNull("rFW2_0090_" + i)) {
          addError("This is required", "rFW2_0090_" + i);
       }
       if (isNull("rFW2_0100_" + i)) {
          addError("This is required", "rFW2_0100_" + i);
       }
       long wages = getLong("mFW2_0120_" + i);

       // rbFW2_0265 has no row index, so when it is set, every row's wages go into the WL66B
       // total.
       if (B("rbFW2_0265" )) {
           wl66bTotal += wages;
       }
       // box 1
       wagesTotal += wages;
       // box 2
       withheldTotal += getLong("mFW2_0130_" + i);
       // boxes 3, 5
       long ssWageLimit = 106800; // social security wage base
       // The wage base caps the default. For example, wages of 120000 give 106800.
       ssWages = (wages > ssWageLimit)? ssWageLimit : wages;
       // A non-zero 0140A override replaces the capped default, and setLong's return becomes
       // ssWages, which later feeds the SE and 4137 totals.
       ssWages = setLong("mFW2_0140_" + i, (getLong("mFW2_0140A_" + i) != 0) ?
                                            getLong("mFW2_0140A_" + i): ssWages);
       // Default tax is 6.2% of capped wages. For example, 106800 * .062 = 6621.6, stored as 6621.
       ssTax    = setLong("mFW2_0150_" + i, (getLong("mFW2_0150A_" + i) != 0) ?
                                            getLong("mFW2_0150A_" + i) : ssWages * .062);
       // Medicare wages default to the full wages with no cap, and the tax defaults to 1.45%, e.g.
       // 120000 * .0145 = 1740.
       medicareWages = setLong("mFW2_0160_" + i, (getLong("mFW2_0160A_" + i) != 0) ?
                                                  getLong("mFW2_0160A_" + i): wages);
       medicareTax   = setLong("mFW2_0170_" + i, (getLong("mFW2_0170A_" + i) != 0) ?
                                                  getLong("mFW2_0170A_" + i): medicareWages * .0145);
       long withheld = getLong("mFW2_0180_" + i);
       // Sums the stored social security and Medicare tax, whether override or default, over all
       // rows regardless of the spouse flag.
       f8812Total += ssTax + medicareTax;
       dependentCareTotal += getLong("mFW2_0210_" + i);
       // Each of four state slots gets the row's wages only when its state code trims to exactly
       // two characters; a blank or one-character code writes 0 instead.
       if (getString("stateFW2_0370_" + i).trim().length() != 2) {
            // box 16
            setLong("mFW2_0390_" + i, 0);
       } else {
            setLong("mFW2_0390_" + i, getLong("mFW2_0120_" + i));
       }
       if (getString("stateFW2_0440_" + i).trim().length() != 2) {
            // box 16
            setLong("mFW2_0460_" + i, 0);
       } else {
            setLong("mFW2_0460_" + i, getLong("mFW2_0120_" + i));
       }
       if (getString("stateFW2_0490_" + i).trim().length() != 2) {
            // box 16
            setLong("mFW2_0515_" + i, 0);
       } else {
            setLong("mFW2_0515_" + i, getLong("mFW2_0120_" + i));
       }
       if (getString("stateFW2_0540_" + i).trim().length() != 2) {
            // box 16
            setLong("mFW2_0560_" + i, 0);
       } else {
            setLong("mFW2_0560_" + i, getLong("mFW2_0120_" + i));
       }
       // Code T amounts from every row, spouse or not, go to the adoption total.
       adoptionTotal += getTotal12("T", i);
       // A spouse row's SSN, reduced to digits, must match ssnF1040_0030. Any other row must match
       // ssnF1040_0010, and its amounts go to the taxpayer totals.
       if (B("rbFW2_S_" + i)) {
          if (!strip(getString("ssnFW2_0035_" + i), "0123456789").equalsIgnoreCase(strip(getString("ssnF1040_0030"), "0123456789"))) {
             addError("Must equal Spouse SSN", "ssnFW2_0035_" + i);
          }
          // The SE and 4137 totals both add the same amount: capped or overridden social security
          // wages plus the 0180 field.
          schseSpouse += ssWages + withheld;
          f4137Spouse += ssWages + withheld;
          f2106Spouse      += getTotal12("L", i);
          f3903Spouse += getTotal12("P", i);
          f1040Spouse += getTotal12("Q", i);
       }
       else {
          if (!strip(getString("ssnFW2_0035_" + i), "0123456789").equalsIgnoreCase(strip(getString("ssnF1040_0010"), "0123456789"))) {
             addError("Must equal Taxpayer SSN", "ssnFW2_0035_" + i);
          }
          schseTaxpayer += ssWages + withheld;
          f4137Taxpayer += ssWages + withheld;
          f2106Total         += getTotal12("L", i);
          f3903Taxpayer += getTotal12("P", i);
          f1040Taxpayer += getTotal12("Q", i);
          // Codes A, B, M and N count only for taxpayer rows; spouse rows add nothing to
          // fp972bTotal.
          fp972bTotal +=  getTotal12("A", i) + getTotal12("B",i) + getTotal12("M",i) + getTotal12("N",i);
       }
       // The field is filled from NameControl only when it is null, so an entered value is kept;
       // the next check errors only if the result is still null.
       if (isNull("sFW2_0045_" + i)) {
          setString("sFW2_0045_" + i, NameControl(getString("rFW2_0050_" + i)));
       }
       if (isNull("sFW2_0045_" + i)) {
          addError("This is required", "sFW2_0045_" + i);
       }
       if (isNull("chFW2_0590_" + i)) {
          addError("This is required", "chFW2_0590_" + i);
       }
       if (!isEmpty("stateFW2_0113_" + i) && isEmpty("zipFW2_0113_" + i)) {
          addError("This is required", "zipFW2_0113_" + i);
       }
       // Length is taken before trimming, so spaces count toward the three characters.
       if (getString("rFW2_0070_" + i).length() < 3) {
          addError("Must be at 3 letters", "rFW2_0070_" + i);
       }
       if (B("rbF1040EZ") && (getLong("mFW2_0200_" + i) > 0)) {
          addError("You may not file Form 1040EZ", "mFW2_0200_" + i);
       }
       // These checks use the running code Q totals, so once they are non-zero, this and later
       // rows skip them. For example, wages of 1000 with 600 withheld error because 600 > 500.
       if (f1040Taxpayer == 0 && f1040Spouse == 0 && getLong("mFW2_0120_" + i) == 0) {
          addError("This is required", "mFW2_0120_" + i);
       }
       if (f1040Taxpayer == 0 && f1040Spouse == 0 && getLong("mFW2_0130_" + i) > .5 * getLong("mFW2_0120_" + i)) {
          addError("Must be < 1/2 of Wages", "mFW2_0130_" + i);
       }
       if (f1040Taxpayer == 0 && f1040Spouse == 0 && getLong("mFW2_0150_" + i) > .5 * getLong("mFW2_0120_" + i)) {
          addError("Must be < 1/2 of Wages", "mFW2_0150_" + i);
       }
       if (!isEmpty("sFW2_0105_" + i) && !isEmpty("stateFW2_0113_" + i)) {
          addError("Must be blank", "sFW2_0105_" + i);
       }
       i++;
       // Incrementing before the check limits processing to rows 0 through 50, 51 at most.
       if (i > 50) break;
    }
    // Totals are written only after the loop, so each field reflects every processed row.
    setLong("mFW2T_0001",  wagesTotal);
    setLong("mFW2T_0002",  withheldTotal);
    setLong("mFP972B_0100A", fp972bTotal);
    setLong("mF4137_0210", f4137Taxpayer);
    setLong("mF4137S_0210", f4137Spouse);
    setLong("mFSCHSE_0088",  schseTaxpayer);
    setLong("mFSCHSES_0088", schseSpouse);
    setLong("mF8839_0320", adoptionTotal );
    setLong("mF8812_0075A", f8812Total);
    setLong("mF2106_0032", f2106Total);
    setLong("mF2106S_0032", f2106Spouse);
    setLong("mF3903_0052T", f3903Taxpayer);
    setLong("mF3903_0052S", f3903Spouse);
    setLong("mF1040_1185T", f1040Taxpayer);
    setLong("mF1040_1185S", f1040Spouse);
    // The combined field is the sum of the taxpayer and spouse code Q totals.
    setLong("mF1040_1185", f1040Taxpayer + f1040Spouse);
    setLong("mFWL66B_0030", wl66bTotal);
    // Reads back the 0320 value stored above and subtracts it from adoptionTotal.
    setLong("mF8839_0340", adoptionTotal -  getLong("mF8839_0320"));
    // The schedule fields are set only for a non-zero total; with zero they keep their previous
    // values.
    if (dependentCareTotal != 0) {
       setLong("mFSCH2_0350", dependentCareTotal);
       setBoolean("rbFSCH2", true);
       setBoolean("rbFSCH2_0101", true);
       setBoolean("rbFSCH2_0102", false);
    }

  }
  /**
   * Sums the amounts of every code slot whose trimmed code equals s, ignoring case. For example,
   * codes L, D, L and blank with amounts 100, 50, 30 and 0 give 130 for "L".
   */
  public long getTotal12 (String s, int i) {
       int value = 0;
       if (getString("sFW2_0242_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0246_" + i);
       if (getString("sFW2_0252_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0256_" + i);
       if (getString("sFW2_0257_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0259_" + i);
       if (getString("sFW2_0260_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0262_" + i);
       return value;
  }
  /**
   * Uses the same matching as getTotal12, over the 0270/0272 to 0300/0302 code and amount pairs.
   */
  public long getTotal14 (String s, int i) {
       int value = 0;
       if (getString("sFW2_0270_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0272_" + i);
       if (getString("sFW2_0280_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0282_" + i);
       if (getString("sFW2_0290_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0292_" + i);
       if (getString("sFW2_0300_" + i).trim().equalsIgnoreCase(s)) value += getLong("mFW2_0302_" + i);
       return value;
  }
}
