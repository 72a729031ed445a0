/*
 * Runs the Nebraska calculation by calling the Form 1040N or 1040N-S computation. It then builds
 * an ordered list of PDF pages in the sFSTATE_ slots from the print flags those computations set,
 * and fills fixed e-file identifiers. Its static methods CalcTax and CalcTaxAdd hold the rate
 * schedules used by Schedule III.
 */
package Btax.fney10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

/***
 * Description: Nebraska State Taxes
 */
public class cne extends calc {
    public cne() {
    }

    public void docalc() {
        addTitle("Nebraska State Taxes");
        if (BTaxApplet.ini.isTest()) setString("stateF1040_0087S","NE");
        else setString("stateF1040_0087S","NE");
        // pos is the next free sFSTATE_ slot; it starts at 1 and advances after each page is
        // added.
        int pos = 1;
        // The 1040N-S choice is checked first, so if both radio buttons are set only c1040ns runs,
        // and the 1040N selection and print flag are cleared.
        if (B("rbFNE1040NS")) {
            CallSub(new c1040ns());
            setBoolean("rbFNE1040",false);
            setBoolean("PNE1040",false);
        }
        else if (B("rbFNE1040")) {
            CallSub(new c1040());
            setBoolean("rbFNE1040NS",false);
            setBoolean("PNE1040NS",false);

        }
        // Form 1040N prints as two pages, so it takes two consecutive slots.
        if (B("PNE1040")) {
            setBoolean("rbFSTATE_"+pos,true);
            setString("sFSTATE_"+pos,"dne/fne1040n_1y10.pdf");
            pos++;
            setBoolean("rbFSTATE_"+pos,true);
            setString("sFSTATE_"+pos,"dne/fne1040n_2y10.pdf");
            pos++;
        }
        if (B("PNE1040NS")) {
            setBoolean("rbFSTATE_"+pos,true);
            setString("sFSTATE_"+pos,"dne/fne1040nsy10.pdf");
            pos++;
        }
        if (B("PNE1040NSCHI") || B("PNE1040NSCHII")) {
            setBoolean("rbFSTATE_"+pos,true);
            setString("sFSTATE_"+pos,"dne/fneschiy10.pdf");
            pos++;
        }
        if (B("PNE1040NSCHIII")) {
            setBoolean("rbFSTATE_"+pos,true);
            setString("sFSTATE_"+pos,"dne/fneschiiiy10.pdf");
            pos++;
        }
        // The slot after the last page is set false to end the list; with PNE1040 and
        // PNE1040NSCHIII set, slots 1 to 3 hold pages and slot 4 is false.
        setBoolean("rbFSTATE_"+pos,false);
        setString("sF8453_STGC","NEST");
        setString("sF8453_STST","FORM1040N");
        setString("sF8453_STCA","IND");
        setString("sF8453_STSV","");
        setBoolean("rbF1040_SOXML",true);
    }

    // Tax from the rate schedule of the given filing status
    public static long CalcTax(long L13, int FS, int L19) {
        // Returns 0 for nonpositive income and for any filing status outside 1 to 5.
        long L14 = 0;
        // Each bracket adds its rate on the excess over its floor to the tax at that floor, for
        // example 61.44 = 0.0256*2400 and 600.51 = 61.44+0.0357*15100. Adding 0.5 before the cast
        // rounds half-up. Statuses 1 and 3 use identical brackets, as do statuses 2 and 5.
        if (FS == 1 ) {
            if (L13<=0) L14 = 0;
            else if (L13<=2400) L14 = (long) (0.0256*L13+0.5);
            else if (L13<=17500) L14 = (long) (61.44+0.0357*(L13-2400)+0.5);
            else if (L13<=27000) L14 = (long) (600.51+0.0512*(L13-17500)+0.5);
            else L14 = (long) (1086.91+0.0684*(L13-27000)+0.5);
        }
        else if (FS==2 || FS==5) {
            // Example with status 2 and L13=40000: 1201.02+0.0512*5000=1457.02, which rounds to
            // 1457.
            if (L13<=0) L14 = 0;
            else if (L13<=4800) L14 = (long) (0.0256*L13+0.5);
            else if (L13<=35000) L14 = (long) (122.88+0.0357*(L13-4800)+0.5);
            else if (L13<=54000) L14 = (long) (1201.02+0.0512*(L13-35000)+0.5);
            else L14 = (long) (2173.82+0.0684*(L13-54000)+0.5);
        }
        else if (FS == 3) {
            if (L13<=0) L14 = 0;
            else if (L13<=2400) L14 = (long) (0.0256*L13+0.5);
            else if (L13<=17500) L14 = (long) (61.44+0.0357*(L13-2400)+0.5);
            else if (L13<=27000) L14 = (long) (600.51+0.0512*(L13-17500)+0.5);
            else L14 = (long) (1086.91+0.0684*(L13-27000)+0.5);
        }
        else if ( FS == 4) {
            if (L13<=0) L14 = 0;
            else if (L13<=4500) L14 = (long) (0.0256*L13+0.5);
            else if (L13<=28000) L14 = (long) (115.20+0.0357*(L13-4500)+0.5);
            else if (L13<=40000) L14 = (long) (954.15+0.0512*(L13-28000)+0.5);
            else L14 = (long) (1568.55+0.0684*(L13-40000)+0.5);
        }
        return L14;
    }

    // Additional tax once L11 exceeds the threshold of the filing status
    public static long CalcTaxAdd(long L11, long L15, int FS) {
        // L16 stays 0 unless L11 exceeds the threshold, which is 83400 for status 3 and 166800
        // otherwise.
        long L16 = 0;
        int phase = 166800;
        long calc21=0;
        long ML11 = L11;
        if (FS==3) phase = 83400;
        if (L11> phase) {
            if (ML11 <54000) {
                long phase21 = L11-phase;
                calc21 = (long)( 0.1*phase21+.5);
                if (calc21<0) calc21=0;
                if (ML11 < calc21) L16 = (long) (0.0684*L15+0.5);
            } else {
                // Each schedule's first bracket ends at the threshold and yields 0, and later
                // bases accumulate as in CalcTax. For status 1, L11=200000 gives
                // 102.72+0.00327*9200=132.80, which rounds to 133; income above the top floor adds
                // nothing more.
                if (FS==1) {
                    if (ML11<=0) L16 = 0;
                    else if (ML11 <=166800) L16 = (long) (0.0*ML11+0.5);
                    else if (ML11<=190800) L16 = (long) (0.0+0.00428*(ML11-166800)+0.5);
                    else if (ML11<=341800) L16 = (long) (102.72+0.00327*(ML11-190800)+0.5);
                    else if (ML11<=436800) L16 = (long) (596.49+0.00172*(ML11-341800)+0.5);
                    else L16 = (long) (759.89+0.0*(ML11-436800)+0.5);
                }
                else if (FS==2 || FS==5) {
                    if (ML11<=0) L16 = 0;
                    else if (ML11<=166800) L16 = (long) (0.0*ML11+0.5);
                    else if (ML11<=214800) L16 = (long) (0.0+0.00428*(ML11-166800)+0.5);
                    else if (ML11<=516800) L16 = (long) (205.44+0.00327*(ML11-214800)+0.5);
                    else if (ML11<=706800) L16 = (long) (1192.98+0.00172*(ML11-516800)+0.5);
                    else L16 = (long) (1519.78+0.0*(ML11-706800)+0.5);
                }
                else if (FS == 3) {
                    if (ML11<=0) L16 = 0;
                    else if (ML11 <=83400) L16 = (long) (0.0*ML11+0.5);
                    else if (ML11<=107400) L16 = (long) (0.0+0.00428*(ML11-83400)+0.5);
                    else if (ML11<=258400) L16 = (long) (102.72+0.00327*(ML11-107400)+0.5);
                    else if (ML11<=353400) L16 = (long) (596.49+0.00172*(ML11-258400)+0.5);
                    else L16 = (long) (759.89+0.0*(ML11-353400)+0.5);
                }
                else if ( FS == 4) {
                    if (ML11<=0) L16 = 0;
                    else if (ML11 <=166800) L16 = (long) (0.0*ML11+0.5);
                    else if (ML11<=211800) L16 = (long) (0.0+0.00428*(ML11-166800)+0.5);
                    else if (ML11<=446800) L16 = (long) (192.60+0.00327*(ML11-211800)+0.5);
                    else if (ML11<=566800) L16 = (long) (961.05+0.00172*(ML11-446800)+0.5);
                    else L16 = (long) (1167.45+0.0*(ML11-566800)+0.5);
                }
            }
        }
        return L16;
    }
}
