/*
 * Validates the return's header entries, adding an error against each field that fails, then runs
 * the main c1065 calculation. It fixes the tax year and checks the EIN, the yes/no answer pairs,
 * the two-entry fields, the tax period dates and length, the business code, and the preparer EFIN
 * and PINs. Errors are only recorded. None of them stops the later checks or the final
 * calculation, so a single pass reports every problem it finds.
 */
package Btax.form1065;

import Btax.base.calc;
import Btax.f1065y10.c1065;

import java.util.Date;

public class c1065i extends calc {
public c1065i() {}
public void docalc () {
    this.addTitle("Form 1065 - U.S. Return of Partnership Income");
    this.setBoolean("rbF1065" ,true);
    this.setBoolean("rbF1065I",true);
    this.setString("chTaxYear","2010");
    if (this.isNull("einCOID") == true) {
        this.addError("This is required","einCOID");
    } else if (this.isEIN(this.getString("einCOID")) == false) {
        this.addError("Enter a valid EIN including hyphens","einCOID");
    }
    // When none of the six flags is set, no choice was made; the error goes on all six so that
    // each one shows as needing attention.
    if (this.B("rbF1065_0880") == false &&
        this.B("rbF1065_0882") == false &&
        this.B("rbF1065_0884") == false &&
        this.B("rbF1065_0886") == false &&
        this.B("rbF1065_0887") == false &&
        this.B("rbF1065_0889") == false) {
        this.addError("You must select one","rbF1065_0880");
        this.addError("You must select one","rbF1065_0882");
        this.addError("You must select one","rbF1065_0884");
        this.addError("You must select one","rbF1065_0886");
        this.addError("You must select one","rbF1065_0887");
        this.addError("You must select one","rbF1065_0889");
    }
    // The _0 and _1 suffixes are separate entries of the same field, and each is required on its
    // own.
    if (this.isNull("sF1065K_0340_0") == true) {
        this.addError("You must answer thiw question","sF1065K_0340_0");
    }
    if (this.isNull("sF1065K_0340_1") == true) {
        this.addError("You must answer thiw question","sF1065K_0340_1");
    }
    if (this.isNull("ssnF1065K_0200_0") == true) {
        this.addError("You must answer thiw question","ssnF1065K_0200_0");
    }
    if (this.isNull("ssnF1065K_0200_1") == true) {
        this.addError("You must answer thiw question","ssnF1065K_0200_1");
    }
    if (this.isNull("sF1065K_0250_0") == true) {
        this.addError("You must answer thiw question","sF1065K_0250_0");
    }
    if (this.isNull("sF1065K_0250_1") == true) {
        this.addError("You must answer thiw question","sF1065K_0250_1");
    }
    if (this.isNull("zipF1065K_0270_0") == true) {
        this.addError("You must answer thiw question","zipF1065K_0270_0");
    }
    if (this.isNull("zipF1065K_0270_1") == true) {
        this.addError("You must answer thiw question","zipF1065K_0270_1");
    }
    // Each following pair is a yes/no answer held as two flags; the answer counts as missing only
    // when both are false, and the error is then placed on both.
    if (B("rbF1065_0960") == false &&
        B("rbF1065_0965") == false) {
        this.addError("You must answer this question","rbF1065_0960");
        this.addError("You must answer this question","rbF1065_0965");
    }
    if (B("rbF1065_0980") == false &&
            B("rbF1065_0985") == false) {
        this.addError("You must answer this question","rbF1065_0980");
        this.addError("You must answer this question","rbF1065_0985");
    }
    if (B("rbF1065_0990") == false &&
            B("rbF1065_0995") == false) {
        this.addError("You must answer this question","rbF1065_0990");
        this.addError("You must answer this question","rbF1065_0995");
    }
    if (B("rbF1065_0900") == false &&
            B("rbF1065_0905") == false) {
        this.addError("You must answer this question","rbF1065_0900");
        this.addError("You must answer this question","rbF1065_0905");
    }
    if (B("rbF1065_0930") == false &&
            B("rbF1065_0935") == false) {
        this.addError("You must answer this question","rbF1065_0930");
        this.addError("You must answer this question","rbF1065_0935");
    }
    if (B("rbF1065_0890") == false &&
            B("rbF1065_0895") == false) {
        this.addError("You must answer this question","rbF1065_0890");
        this.addError("You must answer this question","rbF1065_0895");
    }
    if (B("rbF1065_3900") == false &&
            B("rbF1065_3905") == false) {
        this.addError("You must answer this question","rbF1065_3900");
        this.addError("You must answer this question","rbF1065_3905");
    }
    if (B("rbF1065_3910") == false &&
            B("rbF1065_3915") == false) {
        this.addError("You must answer this question","rbF1065_3910");
        this.addError("You must answer this question","rbF1065_3915");
    }
    if (B("rbF1065_3920") == false &&
            B("rbF1065_3925") == false) {
        this.addError("You must answer this question","rbF1065_3920");
        this.addError("You must answer this question","rbF1065_3925");
    }
    if (B("rbF1065_3930") == false &&
            B("rbF1065_3935") == false) {
        this.addError("You must answer this question","rbF1065_3930");
        this.addError("You must answer this question","rbF1065_3935");
    }
    if (B("rbF1065_0910") == false &&
            B("rbF1065_0915") == false) {
        this.addError("You must answer this question","rbF1065_0910");
        this.addError("You must answer this question","rbF1065_0915");
    }
    if (B("rbF1065_0920") == false &&
            B("rbF1065_0925") == false) {
        this.addError("You must answer this question","rbF1065_0920");
        this.addError("You must answer this question","rbF1065_0925");
    }
    if (B("rbF1065_0940") == false &&
            B("rbF1065_0945") == false) {
        this.addError("You must answer this question","rbF1065_0940");
        this.addError("You must answer this question","rbF1065_0945");
    }
    if (B("rbF1065_3890") == false &&
            B("rbF1065_3895") == false) {
        this.addError("You must answer this question","rbF1065_3890");
        this.addError("You must answer this question","rbF1065_3895");
    }
    if (B("rbF1065_0950") == false &&
            B("rbF1065_0955") == false) {
        this.addError("You must answer this question","rbF1065_0950");
        this.addError("You must answer this question","rbF1065_0955");
    }
    // Here the pair is split across fields 0320 and 0330 sharing the same suffix, and it is
    // checked once for each of the two suffixes.
    if (B("rbF1065K_0320_0") == false &&
            B("rbF1065K_0330_0") == false) {
        this.addError("You must answer this question","rbF1065K_0320_0");
        this.addError("You must answer this question","rbF1065K_0330_0");
    }
    if (B("rbF1065K_0320_1") == false &&
            B("rbF1065K_0330_1") == false) {
        this.addError("You must answer this question","rbF1065K_0320_1");
        this.addError("You must answer this question","rbF1065K_0330_1");
    }
    // Tax Period
    if (this.isNull("dF1065_0020") == false) {
        Date a = this.getDate("dF1065_0020");
        Date b = new Date("12/01/2010");
        if (a.before(b) == true) {
            this.addError("Invalid end of tax period. It must end between Dec 2010 and Aug 2011","dF1065_0020");
        }
    }
    // Tax Period
    Date d = this.getDate("dF1065_0020");
    Date f = this.getDate("dF1065_0010");
    // The business code is copied into rF1065_0120 here, before the range check further down reads
    // it.
    this.setString("rF1065_0120",this.getString("sF1065_0120"));
    // Entering only one end of the period is an error on the end that is missing.
    if (f == null && d != null) {
        this.addError("This is required","dF1065_0010");
    }
    if (d == null && f != null) {
        this.addError("This is required","dF1065_0020");
    }
    if (d != null && f != null) {
        // With neither 0160 nor 0170 set, the period must be exactly twelve months. A getMonths
        // result of 9 adds errors on the end date and on both flags, while 13 adds one on the
        // start date. With either flag set, only the over-twelve check applies.
        if (B("rbF1065_0160") == false &&
            B("rbF1065_0170") == false) {
            if (this.getMonths(d,f) > 12) {
                this.addError("Must be <= 12 Months","dF1065_0010");
            } else if (this.getMonths(d,f) < 12) {
                this.addError("Must be Final or Initial return for < 12 Months","dF1065_0020");
                this.addError("Error","rbF1065_0160");
                this.addError("Error","rbF1065_0170");
            }
        } else {
            if (this.getMonths(d,f) > 12) {
                this.addError("Must be <= 12 Months","dF1065_0010");
            }
        }
    }
    // End dates equal to 12/31/2010 or 07/01/2011 pass, because before and after both exclude the
    // bound itself.
    if (d != null) {
        Date g = new Date("12/31/2010");
        if (d.before(g) == true) {
            this.addError("Must be 12/31/2010 or later","dF1065_0020");
        }
        Date h = new Date("07/01/2011");
        if (d.after(h) == true) {
            this.addError("Must be 06/30/2011","dF1065_0020");
        }
    }
    // A code of 111100 or 813000 passes; 111099 or 813001 is flagged.
    long b1 = this.getLong("rF1065_0120");
    if (b1 < 111100 || b1 > 813000) {
        this.addError("Invalid business code (Valid Range:111100-813000)","rF1065_0120");
    }

    // Preparer EFIN and PINs
    if (this.getString("sF8453_9050").startsWith("OnlineFiler") == false) {
        if (this.getString("sF8453_0465").length() != 6) {
            this.addError("You must enter a six digit EFIN","sF8453_0465");
        }
    }
    // The reverse is checked too: a six-character EFIN combined with an online filer type is an
    // error placed on the filer type.
    if (this.getString("sF8453_0465").length() == 6 &&
        this.getString("sF8453_9050").startsWith("OnlineFiler") == true) {
        this.addError("You must select a different filer type since you have an EFIN","sF8453_9050");
    }
    // Online filers must leave both PINs blank; other filers get an error only when a PIN is
    // longer than five characters.
    if (this.getString("sF8453_9050").startsWith("OnlineFiler") == true) {
        if (this.isNull("sFPREP_PIN") == false) {
            this.addError("Must be blank for ONLINE filer","sFPREP_PIN");
        }
        if (this.isNull("sFPREP_TPIN") == false) {
            this.addError("Must be blank for ONLINE filer","sFPREP_TPIN"); 
        }
    } else {
        if (this.getString("sFPREP_PIN").length() > 5) {
            this.addError("Must be only 5 digits","sFPREP_PIN"); 
        }
        if (this.getString("sFPREP_TPIN").length() > 5) {
            this.addError("Must be only 5 digits","sFPREP_TPIN"); 
        }		
    }
    // Both flags are set false before the main calculation runs.
    this.setBoolean("rbF8453_0006", false);
    this.setBoolean("rbF8453_0007", false);
    // Do the Form Itself
    CallSub(new c1065());
}
}
