/*
 * Computes the Form 8621 subtotals section by section as sums and differences of input lines,
 * storing each one with setLong. The P8621 flag depends only on whether sF8621_0010 is present,
 * not on any computed line.
 */
package Btax.f8621y10;

import Btax.base.calc;

public class c8621 extends calc {
public void docalc() {
    addTitle("Form 8621 Return by a Shareholder of a Passive Foreign Investment Company or Qualified Electing Fund");
    setBoolean("rbF8621", true);

    // { Part 3 Excess distribution
    long   l10 = getLong("mF8621_0290");
    long   l11 = getLong("mF8621_0300");
    long   l12 = setLong("mF8621_0310",l10 - l11);
    long   l13 = getLong("mF8621_0320");
    long   l14 = getLong("mF8621_0330");
    long   l15 = setLong("mF8621_0340",l13 - l14);
    long   l17 = setLong("mF8621_0350",l12 + l15);
    long   l18 = getLong("mF8621_0360");
    long   l19 = getLong("mF8621_0370");
    long   l20 = setLong("mF8621_0380",l18 + l19);
    long   l21 = setLong("mF8621_0390",l17 - l20);

    // { Part 4 line 16
    long   l22 = getLong("mF8621_0400");
    long   l23 = getLong("mF8621_0410");
    long   l24 = setLong("mF8621_0420",l22 - l23);

    //{ Part 4 Corporate distribution
    long   l26 = getLong("mF8621_0450");
    long   l27 = getLong("mF8621_0460");
    long   l28 = setLong("mF8621_0470",l26 - l27);
    long   l29 = getLong("mF8621_0480");
    long   l30;
    if( l28 < 0 ){
	l30 = l28;
	if( l30 < l29 ) l30 = setLong("mF8621_0490",l30);
	else            l30 = setLong("mF8621_0490",l29);
    } else l30 = setLong("mF8621_0490",0);

    // part 5 distribution threshold
    long   l31 = getLong("mF8621_0500");
    long   l32 = getLong("mF8621_0510");
    // Integer division drops the remainder before the 1.25 factor is applied, so 1000 gives 333,
    // and then 416.25 is passed to setLong.
    long   l33 = setLong("mF8621_0520",l32 / 3);
    long   l34 = setLong("mF8621_0530",l33 * 1.25);
    long   l35 = setLong("mF8621_0540",l31 - l34);
    long   l36 = getLong("mF8621_0550");

    //{ part 6 additional tax
    long   l37 = getLong("mF8621_0570");
    long   l38 = getLong("mF8621_0580");
    long   l39 = setLong("mF8621_0590",l37 - l38);

    setBoolean("P8621",!isNull("sF8621_0010"));
  }
}
