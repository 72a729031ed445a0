/*
 * Validates and fills in the e-file signature data for an online individual return in one calc
 * rule. It reads and writes named fields through the inherited get/set helpers and records
 * problems with addError instead of stopping. It first sets defaults (form flags, bank-choice
 * flags, contact name and email, a copied amount) and blanks bank fields that the choices leave
 * unused. Then, inside the rbFAUTH block, it branches on the first letter of chF8879_0008 and on
 * which dF1040 dates are present, to require, reject or blank PIN, date and EFIN fields. Finally
 * it builds the jurat and consent text picked by chF8879_0075 into sF8879_0076, and later steps
 * read fields that earlier steps may have just written.
 */
package Btax.f8453oly10;

import Btax.base.calc;

/**
 * Declares no fields of its own; every value it reads or writes lives behind the inherited calc
 * helpers, so its outcome depends on what those fields hold when docalc runs.
 */
public class cform_8453ol extends calc {
    /**
     * Runs every step in one pass with no early return: each failed rule calls addError and
     * processing continues, so one run can report several problems, and some fields are both
     * flagged and rewritten in the same pass.
     */
    public void docalc(){
       addTitle("Form 8453OL");
       // rbF8453 is forced on regardless of user input, and rbFAUTH is forced on just below; the
       // signature block further down tests rbFAUTH before doing any of its checks or building the
       // text.
       setBoolean("rbF8453",true);   //required
        //6. Signature
            setBoolean("rbFAUTH",true);

            //6c bank information
            if ( B("rbFPREP")&& (!getString("chF1040_1465").startsWith("0")
                    && getLong("mF1040_1270")>0) ) {
               // Taken only when rbFPREP is set, chF1040_1465 does not start with 0 and
               // mF1040_1270 is positive. The three rbF8453 choices are then set as a group so
               // 0010 is the only one on. Turning 0030 off here also keeps the withdrawal-consent
               // paragraph out of the text built at the end.
               setBoolean("rbF8453_0010",true);
               setBoolean("rbF8453_0020",false);
               setBoolean("rbF8453_0030",false);
            }


            //Online Self Select PIN or ERO
            //Required
            if (isEmpty("rFSUM_0010")) {setString("rFSUM_0010",getString("rFPREP_1340"));}
            // Fallback chain for the required name: rFPREP_1340 is tried first, then rCONAME, and
            // only if both leave it empty is an error raised. Each test re-reads the field, so a
            // value already present is not replaced.
            if (isEmpty("rFSUM_0010")) {setString("rFSUM_0010",getString("rCONAME"));}
            if (isEmpty("rFSUM_0010")) {this.addError("You must answer this question","rFSUM_0010");}
            // The email is defaulted the same way but is not required, so an empty rEMAIL leaves
            // rFSUM_0195 empty without any error.
            if (isEmpty("rFSUM_0195")) {setString("rFSUM_0195",getString("rEMAIL"));}

             //Form 8879
            setPrep("sFSUM_0020","EFIN");
            // With either return-type flag set, mF1040_1256 is overwritten with mF1040_1150 on
            // every run, so a hand-entered value there is replaced; with neither flag set it keeps
            // its current value.
            if ( B("rbF1040A") ||  B("rbF1040") ) {
                setLong("mF1040_1256",  getLong("mF1040_1150"));
            }

            //f8453 bank information copy
            if (getLong("mF1040_1270")<=0 ||( ! B("rbF8453_0010")) ) {
               // Must come after the bank-choice step above, because it reads the rbF8453_0010
               // that step may have just set. When mF1040_1270 is not positive or 0010 is off,
               // rbF1040_1263 is set and the five bank detail fields are blanked. For example, an
               // mF1040_1270 of 0 clears them even if 0010 was left on.
               setBoolean("rbF1040_1263",true);
               setString("rbF1040_1262","");
               setString("sF1040_1272","");
               setString("rbF1040_1274","");
               setString("rbF1040_1276","");
               setString("sF1040_1278","");
            }

            // Opens the block holding all signature-authorization checks and the instruction text;
            // its brace closes only after sF8879_0076 is set. Inside it, a missing signature date,
            // or one earlier than the lower cutoff literal, is replaced by the current time. The
            // literal goes through the Date(String) constructor, so it is read as local midnight
            // in the default time zone.
            if (B("rbFAUTH")) { if (getDate("dF8879_0070")==null || getDate("dF8879_0070").before(new java.util.Date("01/01/2011"))  ) { setDate("dF8879_0070" ,    new java.util.Date());  }

           //Filing method: P or S for E-Services, O or F for Online
           if (B("rbFESERVICES") && !getString("chF8879_0008").startsWith("P")  && !getString("chF8879_0008").startsWith("S")  ) {addError("Must be P or S for E-Services Users","chF8879_0008") ;}
           // Non-E-Services users with a P or S code get an error and the code is cleared, so in
           // the non-E-Services branch it then matches neither F nor O. The opposite E-Services
           // check above only records an error and keeps the value, which then matches neither
           // E-Services branch, so none of the S or P checks run.
           if (!B("rbFESERVICES") && (getString("chF8879_0008").startsWith("S") || getString("chF8879_0008").startsWith("P"))  ) {addError("Must be O or F for Online Users","chF8879_0008") ;  setString("chF8879_0008" ,"");}
           //E-Services Only
           if (B("rbFESERVICES")) {
               //Tax Return Information (from tax return)
               //SSN for self, spouse
               if ( getString("chF8879_0008").startsWith("S") ) {
                     // S code: which date and PIN pairs are required depends on which of
                     // dF1040_0020 and dF1040_0040 are filled and on rbF1040_FS2. With FS2 and
                     // only 0020 present, just the second pair (dF8879_0040, sF8879_0065) is
                     // checked. With 0040 present, just the first pair (dF8879_0010, sF8879_0035)
                     // is checked. Otherwise the first pair is required, and the second is
                     // required with FS2 or must be blank without it.
                     if (B("rbF1040_FS2")  && getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")==null) {
                       if (isNull("dF8879_0040") ) {addError("You must answer this quesiton","dF8879_0040"); }
                       // PIN check used throughout: a missing value stops at the first error;
                       // otherwise the length must be exactly 5 characters, and only then is 00000
                       // rejected. For example, 1234 fails on length, 00000 fails on the last test
                       // and 12345 passes.
                       if (  isNull("sF8879_0065")) {  addError("You must answer this question","sF8879_0065");}
                       else if (getString("sF8879_0065").length()!=5) {addError("This must be 5 digits","sF8879_0065");}
                        else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0065") ; }
                   }
                 else if (getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")!=null) {
                         // Both return dates present: only the first pair is required here,
                         // whatever rbF1040_FS2 says.
                         if (isNull("dF8879_0010") ) {addError("You must answer this question","dF8879_0010");}
                           if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                           else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                            else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                }

                else if (getDate("dF1040_0020")==null &&  getDate("dF1040_0040")!=null) {
                       // Only dF1040_0040 present: handled exactly like the case above.
                       if (isNull("dF8879_0010") ) {addError("You must answer this question","dF8879_0010");}
                         if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                         else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                          else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
              } else {
                     // Reached when dF1040_0040 is absent and the FS2-with-0020 case did not
                     // apply, for example when both return dates are empty.
                     if (isNull("dF8879_0010") ) {addError("You must answer this question","dF8879_0010");}
                       if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                       else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                        else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                   // Here rbF1040_FS2 decides the second pair: it is required when the flag is
                   // set, and sF8879_0065 must be empty when it is not; dF8879_0040 is not checked
                   // in that case.
                   if (B("rbF1040_FS2")) {
                       if (isNull("dF8879_0040") ) {addError("You must answer this quesiton","dF8879_0040"); }
                       if (  isNull("sF8879_0065")) {  addError("You must answer this question","sF8879_0065");}
                       else if (getString("sF8879_0065").length()!=5) {addError("This must be 5 digits","sF8879_0065");}
                        else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0065") ; }
                   } else if (!isNull("sF8879_0065")) {addError("Must be blank","sF8879_0065");}
                }
              //Refund or amount you owe(in whole$$)
              if (  B("rbF8879_0020A") ||  getLong("mF8879_0020")!=0 ||  (!isEmpty("sF8879_0025"))   ) { ; } else  {  addError("You must answer this question","mF8879_0020") ; }
              //Date return was accepted(your best estimate)
              if ( getDate("dF8879_0070")==null) {addError("You must answer this question","dF8879_0070"); }
              //Taxpayer Declaration and Signature Authorization(select 1)FIXED TO C
              if (isEmpty("chF8879_0075")) {setString("chF8879_0075","C");}
              // A blank jurat code has just been defaulted to C, so this test fails only for a
              // code the user entered; unlike the O and F branches, a wrong code is reported but
              // not overwritten. The refund-or-owe check above passes when any one of
              // rbF8879_0020A, a nonzero mF8879_0020 or a non-empty sF8879_0025 is present.
              if (! getString("chF8879_0075").startsWith("C") ) {addError("You must answer C","chF8879_0075");}
              //ERO,Collection Agent or ERO Intermediate Service Provider
              if ( isNull("chF8879_0080")) {addError("You must answer this question","chF8879_0080");}
              //EFIN
              if ( getString("sF8879_0090").length()!=11 )  {addError("Must be EFIN + 5 digits","sF8879_0090");}
               } else if (getString("chF8879_0008").startsWith("P") ) {
              //EFIN
              if (  getString("sF8879_0090").length()!=11) {addError("Must be EFIN + 5 digits","sF8879_0090");}

              //Taxpayer Declaration and Signature Authorization
              if (isEmpty("chF8879_0075")) {setString("chF8879_0075","D");}
              // P code: the jurat defaults to D and must stay D. The EFIN check above requires
              // exactly 11 characters, matching the eleven blanks and the EFIN-plus-five note in
              // the ERO PIN text built later.
              if (!getString("chF8879_0075").startsWith("D") ) {addError("You must answer D","chF8879_0075");}

              //Tax Return Information (from tax return)
              //SSN for self,spouse and Refund or amount you owe(in whole$$)
                  if (B("rbF1040_FS2")  && getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")==null) {
                      // Same date-driven case selection as the S branch, but only the PIN strings
                      // are checked; dF8879_0010 and dF8879_0040 are not required for P.
                      if (  isNull("sF8879_0065")) {  addError("You must answer this question","sF8879_0065");}
                      else if (getString("sF8879_0065").length()!=5) {addError("This must be 5 digits","sF8879_0065");}
                       else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0065") ; }
                  }
                  else if (getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")!=null) {
                            if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                            else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                             else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                  }
                else if (getDate("dF1040_0020")==null &&  getDate("dF1040_0040")!=null) {
                        if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                        else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                         else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                } else {
                       // Fallback case: sF8879_0035 is required; sF8879_0065 is required with
                       // rbF1040_FS2 and must be blank without it.
                       if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                       else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                        else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                    if (B("rbF1040_FS2")) {
                        if (  isNull("sF8879_0065")) {  addError("You must answer this question","sF8879_0065");}
                        else if (getString("sF8879_0065").length()!=5) {addError("This must be 5 digits","sF8879_0065");}
                         else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0065") ; }
                    } else if (!isNull("sF8879_0065")) {addError("Must be blank","sF8879_0065");}
                 }

                  // Amount checks for P: a nonzero mF8879_0020 without rbF8879_0020A is flagged
                  // here and again by the Do not answer rule below, so one entry yields two
                  // errors. With rbF8879_0020A set, only the later rule fires.
                  if (! B("rbF8879_0020A")  && getLong("mF8879_0020")!=0 ) {addError("Must be 0","mF8879_0020") ; }
                  // mF8879_0050 is flagged here only when rbF8879_0050A is set, while the rule
                  // below rejects any nonzero value whatever that flag says.
                  if (  B("rbF8879_0050A") &&  getLong("mF8879_0050")!=0 ) {addError("Must be 0","mF8879_0050") ; }

              //Date return was accepted(your best estimate)
              if ( getDate("dF8879_0070")==null) {addError("You must answer this question","dF8879_0070"); }

              //ERO,Collection Agent or ERO Intermediate Service Provider
              if ( isNull("chF8879_0080")) {addError("You must answer this question","chF8879_0080");}
              //EFIN
              if ( getString("sF8879_0090").length()!=11 )  {addError("Must be EFIN + 5 digits","sF8879_0090");}
               // For P all four amount fields must be zero or empty: the money fields are tested
               // by value and the string fields with isNull. These errors do not clear the fields.
               if (getLong("mF8879_0020")!=0)  {addError("Do not answer for P","mF8879_0020"); }
               if (!isNull("sF8879_0025"))  {addError("Do not answer for P","sF8879_0025"); }
                if (getLong("mF8879_0050")!=0)  {addError("Do not answer for P","mF8879_0050"); }
                if (!isNull("sF8879_0055"))  {addError("Do not answer for P","sF8879_0055"); }
              } } else { // O or F

              // Non-E-Services branch, chosen by the first letter of chF8879_0008: F requires only
              // dates here and O requires dates and PINs. Any other value, including one cleared
              // above, skips both and reaches only the checks that follow them.
              if (getString("chF8879_0008").startsWith("F") ) {
                  // F code: the same four date cases as elsewhere, but only the date fields are
                  // required; the PIN fields are forced blank further down.
                  if (B("rbF1040_FS2")  && getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")==null) {
                    if (  getDate("dF8879_0040")==null) {  addError("You must answer this quesiton","dF8879_0040"); }
                  }
                  else if (getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")!=null) {
                          if (  getDate("dF8879_0010")==null) {  addError("You must answer this question","dF8879_0010"); }
                  }
                  else if (getDate("dF1040_0020")==null &&  getDate("dF1040_0040")!=null) {
                         if (  getDate("dF8879_0010")==null) {  addError("You must answer this question","dF8879_0010"); }
                  } else {
                  // Fallback F case: dF8879_0010 is required, and dF8879_0040 is required only
                  // with rbF1040_FS2.
                  if (isNull("dF8879_0010")  ) {addError("You must answer this question","dF8879_0010")  ; }
                  if (B("rbF1040_FS2")  && isNull("dF8879_0040")  ) {addError("You must answer this quesiton","dF8879_0040")  ; }
                   }
                   //Date return was accepted(your best estimate)
                   if ( getDate("dF8879_0070")==null) {addError("You must answer this question","dF8879_0070"); }
                   //Taxpayer Declaration and Signature Authorization(select 1)
                   if (isEmpty("chF8879_0075")) {setString("chF8879_0075","B");}
                   // F forces jurat code B: a blank is defaulted, and any other code is reported
                   // and then overwritten with B, so the instruction text below uses the Code B
                   // paragraph.
                   if (!getString("chF8879_0075").startsWith("B") ) {addError("You must answer B","chF8879_0075");setString("chF8879_0075", "B");}
                   // Amount you owe
                   if (  B("rbF8879_0020A") ||  getLong("mF8879_0020")!=0 ) {addError("Must be 0","mF8879_0020") ; }
                   // For F the PIN, ERO and EFIN fields must be empty. Each of these checks blanks
                   // its field after recording the error, so the neither-O-nor-S check near the
                   // end already finds them empty and adds no second error.
                   if (!isNull("sF8879_0035")) {addError("Must be blank","sF8879_0035"); setString("sF8879_0035","");}
                   // Amount of payment
                   if (  B("rbF8879_0050A") &&  getLong("mF8879_0050")!=0 ) {addError("Must be 0","mF8879_0050") ; }
                   if (!isNull("sF8879_0065")) {addError("Must be blank","sF8879_0065"); setString("sF8879_0065","");}
                   if (!isNull("chF8879_0080")) {addError("Must be blank","chF8879_0080"); setString("chF8879_0080","");}
                   if (!isNull("sF8879_0090")) {addError("Must be blank","sF8879_0090"); setString("sF8879_0090","");}


              } else if (getString("chF8879_0008").startsWith("O")) { //online
                  //Taxpayer Declaration and Signature Authorization(select 1)FIXED TO A
                  if (isEmpty("chF8879_0075")) {setString("chF8879_0075","A");}
                  // O forces jurat code A in the same way F forces B, so the Code A text is
                  // produced.
                  if (!getString("chF8879_0075").startsWith("A") ) {addError("You must answer A","chF8879_0075") ; setString("chF8879_0075", "A");}

                  //tax return information
                  if ( B("rbF1040_FS2")  && getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")==null) {
                    // For O the FS2-with-0020 case checks only dF8879_0040; no PIN is required for
                    // it in this branch.
                    if (  getDate("dF8879_0040")==null) {  addError("You must answer this quesiton","dF8879_0040"); }
                  }
                  else if (getDate("dF1040_0020")!=null &&  getDate("dF1040_0040")!=null) {
                          if (  getDate("dF8879_0010")==null) {  addError("You must answer this question","dF8879_0010"); }
                            if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                            else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                             else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                  }

                  else if (getDate("dF1040_0020")==null &&  getDate("dF1040_0040")!=null) {
                        if (  getDate("dF8879_0010")==null) {  addError("You must answer this question","dF8879_0010"); }
                          if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                          else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                           else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                } else {
                  // Fallback O case: the first date and sF8879_0035 are required, and the second
                  // date only with rbF1040_FS2. sF8879_0065 is not checked anywhere in the O
                  // branch.
                  if (isNull("dF8879_0010")) {addError("You must answer this question","dF8879_0010");}
                    if (  isNull("sF8879_0035")) {  addError("You must answer this question","sF8879_0035");}
                    else if ( getString("sF8879_0035").length()!=5) {addError("This must be 5 digits","sF8879_0035");}
                     else if ( getString("sF8879_0035").equalsIgnoreCase("00000")) {addError("Must not be 00000","sF8879_0035") ; }
                  // After these date cases, O requires the acceptance date and the ERO choice
                  // chF8879_0080. It also requires one of rbF8879_0020A, a nonzero mF8879_0020 or
                  // a non-empty sF8879_0025, and it blanks any EFIN with an error.
                  if (B("rbF1040_FS2")  && isNull("dF8879_0040")  ) {addError("You must answer this quesiton","dF8879_0040")  ; }
                }

                //Date return was accepted(your best estimate)
                if ( getDate("dF8879_0070")==null) {addError("You must answer this question","dF8879_0070"); }
                //Taxpayer Declaration and Signature Authorization
                //Required
                if (isNull("chF8879_0075")) {addError("You must answer this question","chF8879_0075");}
                //Amount you owe
                if (  !B("rbF8879_0020A") &&  (getLong("mF8879_0020"))==0 && isNull("sF8879_0025")   ) {addError("You must answer this question","mF8879_0020") ; }
                //Amount of payment
                if (  B("rbF8879_0050A") &&  getLong("mF8879_0050")!=0 ) {addError("Must be 0","mF8879_0050") ; }
                //ERO,Collection Agent or ERO Intermediate Service Provider
                if ( isNull("chF8879_0080")) {addError("You must answer this question","chF8879_0080");}
                //EFIN
                if (  (!isNull("sF8879_0090"))  ) {addError("Must be blank","sF8879_0090"); setString("sF8879_0090","");}

              }
              // Runs for any code starting with neither O nor S, which in this branch means F or a
              // blank or unknown code. A non-empty PIN is reported here but, unlike in the F
              // checks above, not cleared.
              if ((!getString("chF8879_0008").startsWith("O")) &&  (!getString("chF8879_0008").startsWith("S")) && (!getString("chF8879_0008").startsWith("O") ) )  {  if (!isNull("sF8879_0035")) {addError("Must be blank","sF8879_0035");}  if (!isNull("sF8879_0065")) {addError("Must be blank","sF8879_0065");}   }

            // Still inside the non-E-Services branch, as are the four checks after it, so
            // E-Services users skip them. The accepted range runs from the lower literal up to,
            // but not including, the upper one, since before() is strict: a date equal to the
            // upper literal fails and one a day earlier passes. Earlier dates were already
            // replaced at the start of the rbFAUTH block, so this mainly catches dates past the
            // range.
            if ( getDate("dF8879_0070")!=null &&    (getDate("dF8879_0070").before(new java.util.Date("1/1/2011") ) || !getDate("dF8879_0070").before(new java.util.Date("1/1/2012"))) ) { addError("Must be current processing year","dF8879_0070");}
           // sF8879_0100 through sF8879_0130 must be empty; the error is recorded but the value is
           // kept.
           if (  (  !isNull("sF8879_0100") )    ) {addError("Must be blank","sF8879_0100");}
          if (  (  !isNull("sF8879_0110") )    ) {addError("Must be blank","sF8879_0110");}
          if (  (  !isNull("sF8879_0120") )    ) {addError("Must be blank","sF8879_0120");}
          if (  (  !isNull("sF8879_0130") )    ) {addError("Must be blank","sF8879_0130");}
        }

        //Write Instructions
        String strinstruct = "";
        // strinstruct collects the text for sF8879_0076; strim holds the closing signature
        // sentence, which is appended in every case.
        String strim = "";
        // The jurat paragraph is picked by the first letter of chF8879_0075 after the branches
        // above have defaulted or forced it. Each case assigns rather than appends, so its text
        // starts the output. A code of E, or any letter other than A to D, leaves the text empty
        // at this point.
        if ( getString("chF8879_0075").startsWith("A") ) {
          strinstruct = "Tax Year 2010 Jurat/Disclosure Code A Text \n";
          strinstruct += "Online Self-Select PIN Form 1040, 1040A or 1040EZ \n";
          strinstruct += "Perjury Statement \n";
          strinstruct += "Under penalties of perjury, I declare that I have \n";
          strinstruct += "examined this return, including any accompanying \n";
          strinstruct += "statements and schedules and, to the best of my \n";
          strinstruct += "knowledge and belief, it is true, correct, and complete. \n";
          strinstruct += "Consent to Disclosure \n";
          strinstruct += "I consent to allow my Intermediate Service Provider, \n";
          strinstruct += "transmitter, or Electronic Return Originator (ERO) to \n";
          strinstruct += "send my return/form to IRS and to receive the \n";
          strinstruct += "following information from IRS: \n";
          strinstruct += "1) Acknowledgement of receipt or reason for rejection of transmission \n";
          strinstruct += "2) refund offset \n";
          strinstruct += "3) reason for any delay in processing or refund and, \n";
          strinstruct += "4) date of any refund.  \n";

        } else if ( getString("chF8879_0075").startsWith("B") ) {
          // The Code B text has no perjury statement, only the disclosure consent.
          strinstruct = "Tax Year 2010 Jurat/Disclosure – Code B Text \n";
          strinstruct += "Regular Online Filing Form 1040, 1040A or 1040EZ \n";
          strinstruct += "(Taxpayer must file Form 8453-OL) \n";
          strinstruct += "Consent to Disclosure \n";
          strinstruct += "I consent to allow my Intermediate Service Provider, \n";
          strinstruct += "transmitter, or Electronic Return Originator (ERO) to \n";
          strinstruct += "send my return/form to IRS and to receive the following \n";
          strinstruct += "information from IRS: \n";
          strinstruct += "1) Acknowledgement of receipt or reason for ejection of transmission \n";
          strinstruct += "2) refund offset \n";
          strinstruct += "3) reason for any delay in processing or refund and, \n";
          strinstruct += "4) date of any refund.  \n";

        } else if ( getString("chF8879_0075").startsWith("C") ) {
          // Codes C and D both carry the ERO declaration and PIN signature line; D adds the Form
          // 8879 line near its top.
          strinstruct = "Tax Year 2010 Jurat/Disclosure – Code C Text \n";
          strinstruct += "Self-Select PIN by ERO Form 1040, 1040A, or 1040EZ \n";
          strinstruct += "ERO Declaration \n";
          strinstruct += "I declare that the information contained in this \n";
          strinstruct += "electronic tax return is the information furnished to \n";
          strinstruct += "me by the taxpayer. If the taxpayer furnished me a \n";
          strinstruct += "completed tax return, I declare that the information \n";
          strinstruct += "contained in this electronic tax return is identical \n";
          strinstruct += "to that contained in the return provided by the \n";
          strinstruct += "taxpayer. If the furnished return was signed by a paid \n";
          strinstruct += "preparer, I declare I have entered the paid preparer’s \n";
          strinstruct += "identifying information in the appropriate portion of \n";
          strinstruct += "this electronic return. If I am the paid preparer, \n";
          strinstruct += "under the penalties of perjury I declare that I have \n";
          strinstruct += "examined this electronic return, and to the best of \n";
          strinstruct += "my knowledge and belief, it is true, correct, and  \n";
          strinstruct += "complete. This declaration isbased on all information \n";
          strinstruct += "of which I have any knowledge. \n";
          strinstruct += "ERO Signature \n";
          strinstruct += "I am signing this Tax Return by entering my PIN below. \n";
          strinstruct += "ERO’s PIN _ _ _ _ _ _ _ _ _ _ _ \n";
          strinstruct += "(enter EFIN plus 5 Self-Selected numerics) \n";
          strinstruct += "Perjury Statement \n";
          strinstruct += "Under penalties of perjury, I declare that I have \n";
          strinstruct += "examined this return, including any accompanying \n";
          strinstruct += "statements and schedules and, to the best of my \n";
          strinstruct += "knowledge and belief, it is true, correct, and \n";
          strinstruct += "complete. \n";
          strinstruct += "Consent to Disclosure \n";
          strinstruct += "I consent to allow my Intermediate Service Provider, \n";
          strinstruct += "transmitter, or Electronic Return Originator (ERO) to \n";
          strinstruct += "send my return/form to IRS and to receive the following \n";
          strinstruct += "information from IRS: \n";
          strinstruct += "1) Acknowledgement of receipt or reason for rejection of transmission \n";
          strinstruct += "2) refund offset \n";
          strinstruct += "3) reason for any delay in processing or refund and, \n";
          strinstruct += "4) date of any refund.  \n";

        }  else if ( getString("chF8879_0075").startsWith("D") ) {
          strinstruct = "Tax Year 2010 Jurat/Disclosure – Code D Text \n";
          strinstruct += "Practitioner PIN Method Form 1040, 1040A, or 1040EZ \n";
          strinstruct += "Form 8879, IRS e-file Signature Authorization required \n";
          strinstruct += "ERO Declaration \n";
          strinstruct += "I declare that the information contained in this \n";
          strinstruct += "electronic tax return is the information furnished \n";
          strinstruct += "to me by the taxpayer. If the taxpayer furnished me a \n";
          strinstruct += "completed tax return, I declare that the information \n";
          strinstruct += "contained in this electronic tax return is identical \n";
          strinstruct += "to that contained in the return provided by the \n";
          strinstruct += "taxpayer. If the furnished return was signed by a \n";
          strinstruct += "paid preparer, I declare I have entered the paid \n";
          strinstruct += "preparer’s identifying information in the appropriate \n";
          strinstruct += "portion of this electronic return. If I am the paid \n";
          strinstruct += "preparer, under the penalties of perjury I declare \n";
          strinstruct += "that I have examined this electronic return, and \n";
          strinstruct += "to the best of my knowledge and belief, it is true, \n";
          strinstruct += "correct, and complete. This declaration is based on \n";
          strinstruct += "all information of which I have any knowledge. \n";
          strinstruct += "ERO Signature \n";
          strinstruct += "I am signing this Tax Return by entering my PIN below. \n";
          strinstruct += "ERO’s PIN _ _ _ _ _ _ _ _ _ _ _ \n";
          strinstruct += "(enter EFIN plus 5 Self-Selected numerics) \n";
          strinstruct += "Perjury Statement \n";
          strinstruct += "Under penalties of perjury, I declare that I have \n";
          strinstruct += "examined this return, including any accompanying \n";
          strinstruct += "statements and schedules and, to the best of my \n";
          strinstruct += "knowledge and belief, it is true, correct, and \n";
          strinstruct += "complete. \n";
          strinstruct += "Consent to Disclosure \n";
          strinstruct += "I consent to allow my Intermediate Service Provider, \n";
          strinstruct += "transmitter, or Electronic Return Originator (ERO) \n";
          strinstruct += "to send my return/form to IRS and to receive the \n";
          strinstruct += "following information from IRS: \n";
          strinstruct += "1) Acknowledgement of receipt or reason for rejection of transmission \n";
          strinstruct += "2) refund offset \n";
          strinstruct += "3) reason for any delay in processing or refund and, \n";
          strinstruct += "4) date of any refund.  \n";

        } else if (getString("chF8879_0075").startsWith("E")) {

        }

           //5.Electronic Funds Withdrawal Consent
           if (B("rbF8453_0030")) {
             // Appended only when rbF8453_0030 is set; the bank-choice step at the top turns it
             // off whenever it selects 0010, so in that case this paragraph is left out.
             strinstruct += "Electronic Funds Withdrawal Consent \n";
             strinstruct += "I authorize the U.S. Treasury and its designated \n";
             strinstruct += "Financial Agent to initiate an ACH Electronic Funds \n";
             strinstruct += "Withdrawal (Direct Debit) entry to the financial \n";
             strinstruct += "institution account indicated for payment of my \n";
             strinstruct += "Federal taxes owed on this return and/or a payment \n";
             strinstruct += "of estimated tax. I further understand that this \n";
             strinstruct += "authorization may apply to subsequent Federal tax \n";
             strinstruct += " payments that I direct to be debited through the \n";
             strinstruct += "Electronic Federal Tax Payment System (EFTPS). In order \n";
             strinstruct += "for me to initiate subsequent payments, I request that \n";
             strinstruct += "the IRS send me a personal identification number (PIN) \n";
             strinstruct += "to access EFTPS. This authorization is to remain in \n";
             strinstruct += "full force and effect until I notify the U.S. Treasury \n";
             strinstruct += "Financial Agent to terminate the authorization. To \n";
             strinstruct += "Urevoke a payment, I must contact the .S. Treasury \n";
             strinstruct += "Financial Agent at 1-888-353-4537 no later than 2\n";
             strinstruct += " business days prior to the payment (settlement) date. \n";
             strinstruct += "I also authorize the financial institutions involved \n";
             strinstruct += "in the processing of the electronic payment of taxes \n";
             strinstruct += "to receive confidential information necessary to \n";
             strinstruct += "answer inquiries and resolve issues related to the \n";
             strinstruct += "payment.  \n";
           }
          if (B("P1310")) {
            // Added when P1310 is set; this method reads P1310 but never writes it.
            strinstruct += "Form 1310 Signature and Verification \n";
            strinstruct += "Completion of this section indicates that I am \n";
            strinstruct += "requesting a refund of taxes overpaid by or on behalf \n";
            strinstruct += "of the decedent. Under penalties of perjury, I declare \n";
            strinstruct += "that I have examined this Form 1310 claim, and to the \n";
            strinstruct += "best of my knowledge and belief, it is true, correct, \n";
            strinstruct += "and complete.  \n";
          }

          // The closing sentence is appended after every optional paragraph, so the stored text
          // ends with it even when no jurat code matched.
          strim = "I am signing this Tax Return and Electronic Funds Withdrawal \n";
          strim += "Consent, if applicable, by entering my Self-Select PIN \n";
          strim += "below.";
          strinstruct += strim;
          // Replaces any earlier content of sF8879_0076 each time docalc reaches this point, so
          // hand edits to that field are overwritten.
          setString("sF8879_0076", strinstruct);
        }
      }
}
