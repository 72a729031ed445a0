/*
 * Computes ratio lines two columns at a time and stores each ratio as a float. Each pair of
 * numerators is divided by its denominators, either as entered or after an adjustment amount is
 * subtracted or added. A zero denominator stores 0 instead of dividing. The same local variables
 * are reused for each group, so each group reads its own inputs before it computes.
 */
package Btax.f5712ay10;

import Btax.base.calc;

public class c5712a extends calc {

  public void docalc() {
    addTitle( "Form 5712-A, Election and Verification of the Cost Sharing or Profit Split Method Under Section 936(h)(5)");
    setBoolean( "rbF5712A", true);
    setBoolean( "P5712A", !isEmpty("sF5712_0302"));

    long numerator1;
    long numerator2;
    long denominator1;
    long denominator2;
    numerator1 = getLong( "mF5712_0300");
    numerator2 = getLong( "mF5712_0310");
    denominator1 = getLong( "mF5712_0320");
    denominator2 = getLong( "mF5712_0330");
    // Multiplying by 1.0f forces float division: 30 over 120 gives 0.25 rather than the 0 that
    // long division would give.
    setFloat( "fF5712_0340", denominator1 == 0 ? 0 : (numerator1*1.0f)/denominator1);
    setFloat( "fF5712_0350", denominator2 == 0 ? 0 : (numerator2*1.0f)/denominator2);

    numerator1 = getLong( "mF5712_0360");
    numerator2 = getLong( "mF5712_0370");
    denominator1 = getLong( "mF5712_0380");
    denominator2 = getLong( "mF5712_0390");
    long adjustment1=getLong( "mF5712_0400");
    long adjustment2=getLong( "mF5712_0410");
    // Each adjusted denominator is the entered value minus its adjustment; for example, 500 - 100
    // = 400, and a numerator of 100 then gives 0.25.
    long adjusted1=setLong( "mF5712_0420", denominator1 - adjustment1);
    long adjusted2=setLong( "mF5712_0430", denominator2 - adjustment2);
    setFloat( "fF5712_0440", adjusted1 == 0 ? 0 : (numerator1*1.0f)/adjusted1);
    setFloat( "fF5712_0450", adjusted2 == 0 ? 0 : (numerator2*1.0f)/adjusted2);

    numerator1 = getLong( "mF5712_0460"); // 0500
    numerator2 = getLong( "mF5712_0470");
    denominator1 = getLong( "mF5712_0480");
    denominator2 = getLong( "mF5712_0490");
    setFloat( "fF5712_0500", denominator1 == 0 ? 0 : (numerator1*1.0f)/denominator1);
    setFloat( "fF5712_0510", denominator2 == 0 ? 0 : (numerator2*1.0f)/denominator2);

    // Here the adjustment is added to both the numerator and the denominator, reusing the
    // 0460–0490 values read above.
    adjustment1 = getLong( "mF5712_0520");
    adjustment2 = getLong( "mF5712_0530");
    adjusted1=setLong( "mF5712_0540", numerator1 + adjustment1);
    adjusted2=setLong( "mF5712_0550", numerator2 + adjustment2);
    long adjustedDenominator1=setLong( "mF5712_0560", denominator1 + adjustment1);
    long adjustedDenominator2=setLong( "mF5712_0570", denominator2 + adjustment2);
    // With 0460 = 10, 0480 = 40 and 0520 = 10, the ratio becomes 20/50 = 0.4.
    setFloat( "fF5712_0580", adjustedDenominator1 == 0 ? 0 : (adjusted1*1.0f)/adjustedDenominator1);
    setFloat( "fF5712_0590", adjustedDenominator2 == 0 ? 0 : (adjusted2*1.0f)/adjustedDenominator2);
  }
}
