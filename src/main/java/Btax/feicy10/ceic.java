/*
 * Checks and fills in the fields of a Form 1040A Schedule EIC page for up to three listed persons,
 * reading and writing named fields through the getters and setters inherited from calc. docalc
 * first mirrors some entries into the 90xx fields. It then tests each person for the credit,
 * clears exception checkboxes that do not apply, and adds errors for months lived, missing
 * checkboxes, relationship words and birth years. Birth years are compared against the taxpayer's,
 * and also the spouse's when rbF1040_FS2 is set. PEIC is written last from the pass/fail result
 * gathered at the start.
 */
package Btax.feicy10;

import Btax.base.calc;

import java.util.Date;

public class ceic extends calc {
public void docalc(){
    // EIC
    int nBirthY = 1900; 
    // Set true if any of the three persons passes the first test; it is written to PEIC only at
    // the very end.
    boolean bFEIC = false;
    // Set to true on every run, whatever its earlier value.
    setBoolean("rbFEIC", true);
    // When rbFEIC_2010 is not set, entries 0015, 0085, 0060 and 0130 are copied into 9015, 9085,
    // 9060 and 9130 respectively, overwriting those fields each run.
    if (!B("rbFEIC_2010")){
        setString("ssnFEIC_9015", getString("ssnFEIC_0015"));
        setString("ssnFEIC_9085", getString("ssnFEIC_0085"));
        setString("sFEIC_9060", getString("sFEIC_0060"));
        setString("sFEIC_9130", getString("sFEIC_0130"));
    }
    addTitle("Form 1040A Schedule EIC");
   
    // q1 checks that name and ssn are filled in
    if ( (!isNull("rFEIC_0010") && !isNull("ssnFEIC_0015")) && getInt("sFEIC_0070")>6
         && (getInt("yFEIC_0020")>=1992 || B("rbFEIC_0030") || B("rbFEIC_0040")) ) { bFEIC = true; }
    // This runs after the test above, so boxes ticked while the year is still 0 count for this
    // run's result and are cleared here. A year of 1990 keeps all four boxes.
    if (getInt("yFEIC_0020")>=1992 || getInt("yFEIC_0020")==0) {
        setBoolean("rbFEIC_0030", false); setBoolean("rbFEIC_0035", false); setBoolean("rbFEIC_0040", false); setBoolean("rbFEIC_0045", false); }
    //q2
    if ( (!isNull("sFEIC_0080") && !isNull("ssnFEIC_0085")) && getInt("sFEIC_0140")>6
         && (getInt("yFEIC_0090")>=1992 || B("rbFEIC_0100") || B("rbFEIC_0110")) ) { bFEIC = true; }
    // Same clearing for the second person, again after its qualification test.
    if (getInt("yFEIC_0090")>=1992 || getInt("yFEIC_0090")==0) {
        setBoolean("rbFEIC_0100", false); setBoolean("rbFEIC_0105", false); setBoolean("rbFEIC_0110", false); setBoolean("rbFEIC_0115", false); }
    //q3
    if ( (!isNull("sFEIC_0150") && !isNull("ssnFEIC_0155")) && getInt("sFEIC_0210")>6
         && (getInt("yFEIC_0160")>=1992 || B("rbFEIC_0170") || B("rbFEIC_0180")) ) { bFEIC = true; }
    // Same clearing for the third person.
    if (getInt("yFEIC_0160")>=1992 || getInt("yFEIC_0160")==0) {
        setBoolean("rbFEIC_0170", false); setBoolean("rbFEIC_0175", false); setBoolean("rbFEIC_0180", false); setBoolean("rbFEIC_0185", false); }
    
    //q4 born before 2010: more than 6 months required unless the exception field is filled in
    if ( (!isNull("rFEIC_0010") && !isNull("ssnFEIC_0015")) && getInt("yFEIC_0020")<2010
         && getInt("sFEIC_0070")<=6 && isEmpty("sFEIC_0072") )
        { addError("Must be >6 to qualify for EIC", "sFEIC_0070"); }
    //q5
    if ( (!isNull("sFEIC_0080") && !isNull("ssnFEIC_0085")) && getInt("yFEIC_0090")<2010
         && getInt("sFEIC_0140")<=6 && isEmpty("sFEIC_0142") )
        { addError("Must be >6 to qualify for EIC", "sFEIC_0140"); }
    //q6
    if ( (!isNull("sFEIC_0150") && !isNull("ssnFEIC_0155")) && getInt("yFEIC_0160")<2010
         && getInt("sFEIC_0210")<=6 && isEmpty("sFEIC_0212") )
        { addError("Must be >6 to qualify for EIC", "sFEIC_0210"); }
    
    //q4 born before 1986: B is required
    if ((!isNull("rFEIC_0010") && !isNull("ssnFEIC_0015")) && getInt("yFEIC_0020") < 1986 && !B("rbFEIC_0040"))
        { addError("This is required", "rbFEIC_0040"); }
    //q5
    if ((!isNull("sFEIC_0080") && !isNull("ssnFEIC_0085")) && getInt("yFEIC_0090") < 1986 && !B("rbFEIC_0110"))
        { addError("This is required", "rbFEIC_0110"); }
    //q6
    if ((!isNull("sFEIC_0150") && !isNull("ssnFEIC_0155")) && getInt("yFEIC_0160") < 1986 && !B("rbFEIC_0180"))
        { addError("This is required", "rbFEIC_0180"); }
        
    // born in 2010: 12 months required unless the exception field is filled in
    // q4
    if ( (!isNull("rFEIC_0010") && !isNull("ssnFEIC_0015")) && getInt("yFEIC_0020") == 2010
         && getInt("sFEIC_0070") != 12 && isEmpty("sFEIC_0072") )
        { addError("Must be 12", "sFEIC_0070"); }
    //q5
    if ( (!isNull("sFEIC_0080") && !isNull("ssnFEIC_0085")) && getInt("yFEIC_0090") == 2010
         && getInt("sFEIC_0140") != 12 && isEmpty("sFEIC_0142") )
        { addError("Must be 12", "sFEIC_0140"); }
    //q6
    if ( (!isNull("sFEIC_0150") && !isNull("ssnFEIC_0155")) && getInt("yFEIC_0160") == 2010
             && getInt("sFEIC_0210") != 12 && isEmpty("sFEIC_0212") )
        { addError("Must be 12", "sFEIC_0210"); }

    // Each name control is filled from its name field by NameControl only when empty, so a value
    // the user typed is kept.
    if (isNull("sFEIC_0007")) { setString("sFEIC_0007", NameControl(getString("rFEIC_0011"))); }
    if (isNull("sFEIC_0077")) { setString("sFEIC_0077", NameControl(getString("sFEIC_0081"))); }
    if (isNull("sFEIC_0147")) { setString("sFEIC_0147", NameControl(getString("sFEIC_0151"))); }
    // A relationship is required once the first person's SSN is present.
    if (!isNull("ssnFEIC_0015") && isNull("sFEIC_0060")) {addError("This is required", "sFEIC_0060");}
    if (!isNull("sFEIC_0060")) {
        String relationship = getString("sFEIC_0060");
        // The word is accepted from nine fixed values compared ignoring case, so "son" or "Nephew"
        // pass, while "cousin" is rejected.
        if (!relationship.equalsIgnoreCase("CHILD") && !relationship.equalsIgnoreCase("DAUGHTER") && !relationship.equalsIgnoreCase("FOSTERCHILD")
                && !relationship.equalsIgnoreCase("GRANDCHILD") && !relationship.equalsIgnoreCase("SON") && !relationship.equalsIgnoreCase("SISTER")
                && !relationship.equalsIgnoreCase("BROTHER") && !relationship.equalsIgnoreCase("NIECE") && !relationship.equalsIgnoreCase("NEPHEW"))
        { addError("Must be CHILD DAUGHTER FOSTERCHILD GRANDCHILD SON SISTER BROTHER NEICE NEPHEW", "sFEIC_0060"); } }
    // Same required-and-allowed-words rule for the second person's relationship.
    if (!isNull("ssnFEIC_0085") && isNull("sFEIC_0130")) {addError("This is required", "sFEIC_0130");}
    if (!isNull("sFEIC_0130")) { 
        String relationship = getString("sFEIC_0130");
        if (!relationship.equalsIgnoreCase("CHILD") && !relationship.equalsIgnoreCase("DAUGHTER") && !relationship.equalsIgnoreCase("FOSTERCHILD")
                && !relationship.equalsIgnoreCase("GRANDCHILD") && !relationship.equalsIgnoreCase("SON") && !relationship.equalsIgnoreCase("SISTER")
                && !relationship.equalsIgnoreCase("BROTHER") && !relationship.equalsIgnoreCase("NIECE") && !relationship.equalsIgnoreCase("NEPHEW"))
        { addError("Must be CHILD DAUGHTER FOSTERCHILD GRANDCHILD SON SISTER BROTHER NEICE NEPHEW", "sFEIC_0130"); } }
    // Same rule for the third person's relationship.
    if (!isNull("ssnFEIC_0155") && isNull("sFEIC_0200")) {addError("This is required", "sFEIC_0200");}
    if (!isNull("sFEIC_0200")) {
        String relationship = getString("sFEIC_0200");
        if (!relationship.equalsIgnoreCase("CHILD") && !relationship.equalsIgnoreCase("DAUGHTER") && !relationship.equalsIgnoreCase("FOSTERCHILD")
                && !relationship.equalsIgnoreCase("GRANDCHILD") && !relationship.equalsIgnoreCase("SON") && !relationship.equalsIgnoreCase("SISTER")
                && !relationship.equalsIgnoreCase("BROTHER") && !relationship.equalsIgnoreCase("NIECE") && !relationship.equalsIgnoreCase("NEPHEW"))
        { addError("Must be CHILD DAUGHTER FOSTERCHILD GRANDCHILD SON SISTER BROTHER NEICE NEPHEW", "sFEIC_0200"); } }
    
    Date dBirth = getDate("dF8879_0010");
    // Date.getYear counts from 1900, so a stored year value of 75 becomes 1975.
    if (dBirth != null) { nBirthY = dBirth.getYear()+1900; }
    // For example, a taxpayer born in 1980 and a person's year of 1978 gives 1980 > 1978 and an
    // error. A person's year of 0 is skipped by the > 1900 guard.
    if (getInt("yFEIC_0020")>1900 && nBirthY>getInt("yFEIC_0020"))
        { addError("Must be younger than taxpayer", "yFEIC_0020"); }
    if (getInt("yFEIC_0090")>1900 && nBirthY>getInt("yFEIC_0090"))
        { addError("Must be younger than taxpayer", "yFEIC_0090"); }
    if (getInt("yFEIC_0160")>1900 && nBirthY>getInt("yFEIC_0160"))
        { addError("Must be younger than taxpayer", "yFEIC_0160"); }
    
    // If FS2 then also compare birthdates onF1040. Spouse needs to be older than children
    if (B("rbF1040_FS2")) {
        // Reset so that a missing spouse date falls back to 1900 rather than reusing the
        // taxpayer's year.
        nBirthY = 1900;
        Date dSpouseBirth = getDate("dF8879_0040");
        if (dSpouseBirth != null) { nBirthY = dSpouseBirth.getYear()+1900; }
        if ( getInt("yFEIC_0020")>1900 && nBirthY>getInt("yFEIC_0020") )
            { addError("Must be younger than spouse", "yFEIC_0020"); }
        if ( getInt("yFEIC_0090")>1900 && nBirthY>getInt("yFEIC_0090") )
            { addError("Must be younger than spouse", "yFEIC_0090"); }
        if ( getInt("yFEIC_0160")>1900 && nBirthY>getInt("yFEIC_0160") )
            { addError("Must be younger than spouse", "yFEIC_0160"); }
        
    }  // end if FS2


// Reflects only the qualification tests at the top; errors added afterwards do not change this
// flag.
setBoolean("PEIC", bFEIC);
} // end calc
} // end class
