/*
 * Adds the FIRE title, then walks a fixed list of return-type flags and calls Sub once for each
 * flag for which B returns true, in the listed order. Several flags can be set together, so
 * several calls can happen in one pass. Most calls pass a short form code; the two MSA flags pass
 * package-qualified class names instead.
 */
package Btax.ffirey10;

import Btax.base.calc;

public class cFIRE extends calc {

    @Override
    public void docalc() {
        addTitle("FIRE - Filing Information Returns Electronically");
        if (B("rbF1042S")) {
            Sub("1042S");
        }
        if (B("rbF1098")) {
            Sub("1098");
        }
        if (B("rbF1098E")) {
            Sub("1098E");
        }
        if (B("rbF1098T")) {
            Sub("1098T");
        }
        if (B("rbF1099A")) {
            Sub("1099A");
        }
        if (B("rbF1099B")) {
            Sub("1099B");
        }
        if (B("rbF1099C")) {
            Sub("1099C");
        }
        if (B("rbF1099DIV")) {
            Sub("1099DIV");
        }
        if (B("rbF1099G")) {
            Sub("1099G");
        }
        if (B("rbF1099INT")) {
            Sub("1099INT");
        }
        if (B("rbF1099LTC")) {
            Sub("1099LTC");
        }
        if (B("rbF1099MISC")) {
            Sub("1099MISC");
        }
        if (B("rbF1099MSA")) {
            // This string and the one for rbF5498MSA name classes in other packages rather than
            // plain form codes, so each must be kept in step if that package or class name
            // changes.
            Sub("Btax.f1099say10.cform_1099sa");
        }
        if (B("rbF1099OID")) {
            Sub("1099OID");
        }
        if (B("rbF1099PATR")) {
            Sub("1099PATR");
        }
        if (B("rbF1099R")) {
            Sub("1099R");
        }
        if (B("rbF1099S")) {
            Sub("1099S");
        }
        if (B("rbF5498")) {
            Sub("5498");
        }
        if (B("rbF5498MSA")) {
            Sub("Btax.f5498say10.cform_5498sa");
        }
        if (B("rbFW2G")) {
            Sub("W2G");
        }
        if (B("rbF8027")) {
            Sub("8027");
        }
    }
}
