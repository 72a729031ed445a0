/*
 * Computes and checks a Form 1040EZ return held in the keyed fields inherited from calc. docalc
 * reads inputs through B, getLong, getString and getDate, writes results back with setLong,
 * setString and setBoolean, and records problems with addError. It runs top to bottom: one-time
 * setup, filer and name lines, address, summing FEC, W-2, W2GU and 1099-G rows, the numbered
 * income and deduction lines, Schedule M, the EIC worksheet with CalcEic, tax with CalcTax,
 * payments, refund or balance due, the 8453 subform, then a long run of checks. Later steps read
 * fields that earlier steps wrote, and a few read fields written further down, which then still
 * hold the previous pass's value.
 */
package Btax.f1040ezy10;

import Btax.base.calc;
import Btax.form1040ez.cform_8453ol;

import java.util.Date;

/**
 * The class keeps no fields of its own. Every value passed between steps goes through the getters
 * and setters inherited from calc, beside the static helpers CalcEic and CalcTax.
 */
public class c1040ez extends calc
{
  /**
   * Runs the whole return in one pass. setLong returns a long that the code then uses as the
   * line's working value, so each line carries on with what was stored.
   */
  public void docalc()
  {
    addTitle("Form 1040EZ");
    // The two flags pull each other on, whichever one is set. With rbFESERVICES set, rbF1040I is
    // turned off. When neither rbFESERVICES nor rbFAUTH is set, rbFAUTH is set by default.
    if (B("rbFESERVICES"))
      setBoolean("rbFPREP", true);
    if (B("rbFPREP"))
      setBoolean("rbFESERVICES", true);
    if (B("rbFESERVICES"))
      setBoolean("rbF1040I", false);
    if (!B("rbFAUTH") && !B("rbFESERVICES"))
      setBoolean("rbFAUTH", true);

    // rbF1040_9908 marks that the setup below has run. The first pass clears rbF1040_SO and calls
    // removeStmts. It copies mF1040_0770 into mF8879_0020 and mF8879_0050, each only when that
    // field is already nonzero, then sets the mark so later passes skip the block. The mF1040_0770
    // copied is the value stored before this pass recomputes it.
    if (B("rbF1040_9908") )
      ;
    else
    {
      // Any exception from clearing rbF1040_SO is swallowed, so setup still reaches removeStmts
      // and the mark.
      try
      {
	setBoolean("rbF1040_SO", false);
      }
      catch (Exception e)
      {
      }
      removeStmts();
      if (getLong("mF8879_0020") != 0)
	setLong("mF8879_0020", getLong("mF1040_0770"));
      if (getLong("mF8879_0050") != 0)
	setLong("mF8879_0050", getLong("mF1040_0770"));
      setBoolean("rbF1040_9908", true);
    }
    // Set when either rbF1040_0770 or rbF1040_0775 is set. It later forces the EIC to 0 and is
    // mirrored into rbFWL64_0422.
    setBoolean("rbF1040_0784", B("rbF1040_0770") || B("rbF1040_0775"));
    // A date in dF1040_0020 or dF1040_0040 turns rbF1040_ADV on, and nothing in this method turns
    // it off. While it is off, rbFW2 is forced on.
    if ((getDate("dF1040_0020") != null) ||
	(getDate("dF1040_0040") != null))
      setBoolean("rbF1040_ADV", true);
    if (!B("rbF1040_ADV"))
      setBoolean("rbFW2" , true);

    // Worker 20 -------------------------------------------------------------------------
    if (B("rbFWL20"))
    {
      long fWL20_0010 = setLong("mFWL20_0010", getLong("mF1040_0553"));  // 1
      if (fWL20_0010 > 0)
      {
	setBoolean("rbFWL20_0022", false);
	setBoolean("rbFWL20_0022", true);
	long fWL20_0030 = getLong("mF1040_0375") +  // Wages
	    getLong("mF1040_0380") +  // interest
	    getLong("mF1040_0394") +
	    getLong("mF1040_0420") +
	    getLong("mF1040_0430") +
	    getLong("mF1040_0440") +
	    getLong("mF1040_0450") +
	    getLong("mF1040_0470") +
	    getLong("mF1040_0480") +
	    getLong("mF1040_0495") +
	    getLong("mF1040_0510") +
	    getLong("mF1040_0520") +
	    getLong("mF1040_0552") +
	    getLong("mF1040_0590");
	long fWL20_0040 = getLong("mF1040_0385");
	long fWL20_0020 = setLong("mFWL20_0020", fWL20_0010 / 2);   // 2
	fWL20_0030 = setLong("mFWL20_0030", fWL20_0030);            // 3
	fWL20_0040 = setLong("mFWL20_0040", fWL20_0040);          // 4
	long fWL20_0050 = setLong("mFWL20_0050",
	    fWL20_0020 + fWL20_0030 + fWL20_0040);          // 5
	long fWL20_0080 = 25000;                        // 7
	if (B("rbF1040_FS2"))
	  fWL20_0080 = 32000;
	setLong("mFWL20_0080", fWL20_0080);
	if (fWL20_0080 < fWL20_0050)
	{
	  setBoolean("rbFWL20_0072", false);
	  setBoolean("rbFWL20_0074", true);
	}
	else
	{
	  setBoolean("rbFWL20_0072", true);
	  setBoolean("rbFWL20_0074", false);
	}
      }
      else
      {
	setBoolean("rbFWL20_0022", true);
	setBoolean("rbFWL20_0022", false);
	setBoolean("rbFWL20_0072", true);
	setBoolean("rbFWL20_0074", false);
	setLong("mFWL20_0020", 0);
	setLong("mFWL20_0030", 0);
	setLong("mFWL20_0040", 0);
	setLong("mFWL20_0050", 0);
	setLong("mFWL20_0080", 0);
      }

    }

    // end  -------------------------------------------------------------------------
    //  1040EZ Page
    setString("ssnF1040_0010", getString("einCOID"));
    // Defaults chF1040_1465 to "0". The bank-product text near the end then reads "No Bank
    // Product" unless the value starts with 1 or 2.
    if (isNull("chF1040_1465"))
      setString("chF1040_1465", "0");
    // stat takes the first filing-status flag found, in order FS1 to FS5. With none set, FS1 is
    // switched on and stat becomes 1. The result goes to mF1040_0130 and picks the sF1040_0055
    // rule below.
    int stat = 0;
    if (B("rbF1040_FS1"))
      stat = 1;
    else if (B("rbF1040_FS2"))
      stat = 2;
    else if (B("rbF1040_FS3"))
      stat = 3;
    else if (B("rbF1040_FS4"))
      stat = 4;
    else if (B("rbF1040_FS5"))
      stat = 5;
    if (stat == 0)
    {
      setBoolean("rbF1040_FS1", true);
      stat = 1;
    }
    // Unless overridden, sF1040_0050 comes from sCONAMECONTROL when that is filled. Otherwise it
    // comes from NameControl of rF1040_9020 as it stands before the trimming below.
    if (!isOverride("sF1040_0050") && !isNull("sCONAMECONTROL"))
      setString("sF1040_0050", getString("sCONAMECONTROL"));
    else if (!isOverride("sF1040_0050"))
      setString("sF1040_0050", NameControl(getString("rF1040_9020")));
    // For status 2 or 3 only, and when not overridden, sF1040_0055 is taken from sF1040_9060. When
    // sF1040_9060 is empty it is taken from rF1040_9020. For other statuses the field is left
    // untouched.
    if ((stat == 2 || stat == 3) &&
	!isOverride("sF1040_0055") &&
	!isNull("sF1040_9060"))
      setString("sF1040_0055", NameControl(getString("sF1040_9060")));
    else if ((stat == 2 || stat == 3) &&
	     !isOverride("sF1040_0055"))
      setString("sF1040_0055", NameControl(getString("rF1040_9020")));
    setInt("mF1040_0130", stat);

    // Counts one unless rbF1040_0770 is set, plus one more on a joint return unless rbF1040_0775
    // is set, so the result is 0, 1 or 2. The same count is stored in both mF1040_0167 and
    // mF1040_0355.
    int exemp = 0;
    if (!B("rbF1040_0770"))
      exemp++;
    if (B("rbF1040_FS2") && !B("rbF1040_0775"))
      exemp++;
    setLong("mF1040_0167", exemp);
    setLong("mF1040_0355", exemp);

    if (isNull("sF1040_1322"))
      addError("You must answer this question", "sF1040_1322");
    // Trims the name parts before any name line is built, so the joins below carry no stray
    // spaces. The trimmed values are stored back, so the entered fields change too.
    setString("rF1040_9000", getString("rF1040_9000").trim());
    setString("sF1040_9010", getString("sF1040_9010").trim());
    setString("rF1040_9020", getString("rF1040_9020").trim());
    setString("sF1040_9060", getString("sF1040_9060").trim());
    setString("sF1040_9040", getString("sF1040_9040").trim());
    setString("sF1040_9050", getString("sF1040_9050").trim());

    // For joint returns
    if (B("rbF1040_FS2"))
    {
      // na to ne are five forms of the joint name line, from longest to shortest. Once all five
      // are built, the first one of 35 characters or less is kept.
      String na = "";
      String nb = "";
      String nc = "";
      String nd = "";
      String ne = "";
      if (isNull("sF1040_9040"))
	addError("You must answer this question", "sF1040_9040");
      if (isNull("sF1040_9060"))
	addError("You must answer this question", "sF1040_9060");
      if (isNull("sF1040_1327"))
	addError("You must answer this question", "sF1040_1327");
      // sF1040_9060 counts as a different last name only when it is non-empty and differs from
      // rF1040_9020, ignoring case. An empty one falls to the same-name branch, which uses
      // rF1040_9020 for both.
      if (!getString("sF1040_9060").equalsIgnoreCase("") &&
	  !getString("sF1040_9060").equalsIgnoreCase(getString("rF1040_9020")))
      { // Different last names
	if (isNull("sF1040_9050"))
	{
	  // sF1040_0070 holds the spouse line with spaces. sF1040_0070B holds the same line with "<"
	  // before sF1040_9060. sF1040_9050 goes in between when present.
	  setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9060"));
	  setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("sF1040_9060"));
	}
	else
	{
	  setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("sF1040_9060"));
	  setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("sF1040_9060"));
	}
	if (isNull("sF1040_9010"))
	{
	  if (isNull("sF1040_9050"))
	  {
	    // Each form here starts rF1040_9000<rF1040_9020< and then adds the spouse part after "& ".
	    // nd shortens only the spouse's first part with First, and ne shortens both. Example with
	    // AA, CC and spouse DD EE, no dates: na is "AA<CC<& DD EE" and ne is "A<CC<& D EE".
	    na = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nb = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nc = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nd = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    ne = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";
	    // A date in dF1040_0020 inserts "DECD " just before the "&", giving the "DECD &" that the
	    // joint check near the end looks for. A date in dF1040_0040 appends " DECD" after the
	    // spouse.
	    if (getDate("dF1040_0020") != null)
	    {
	      na += "DECD ";
	      nb += "DECD ";
	      nc += "DECD ";
	      nd += "DECD ";
	      ne += "DECD ";
	    }
	    na += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nb += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nc += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nd += "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
	    ne += "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	  }
	  else
	  {
	    // Same as the branch above, except that all five forms put sF1040_9050 between the
	    // spouse's first and last parts.
	    na = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nb = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nc = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nd = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    ne = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";
	    if (getDate("dF1040_0020") != null)
	    {
	      na += "DECD ";
	      nb += "DECD ";
	      nc += "DECD ";
	      nd += "DECD ";
	      ne += "DECD ";
	    }
	    na += "& " + getString("sF1040_9040") + " " +
		getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
	    nb += "& " + getString("sF1040_9040") + " " +
		getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
	    nc += "& " + getString("sF1040_9040") + " " +
		getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
	    nd += "& " + First(getString("sF1040_9040")) + " " +
		getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
	    ne += "& " + First(getString("sF1040_9040")) + " " +
		getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	  }
	}
	else
	{
	  if (isNull("sF1040_9050"))
	  {
	    // With sF1040_9010 present, only na and nb include it. nc, nd and ne drop it, so the
	    // fallbacks get shorter.
	    na = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
	    nb = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
	    nc = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nd = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    ne = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";
	    if (getDate("dF1040_0020") != null)
	    {
	      na += "DECD ";
	      nb += "DECD ";
	      nc += "DECD ";
	      nd += "DECD ";
	      ne += "DECD ";
	    }
	    na += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nb += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nc += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nd += "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
	    ne += "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	  }
	  else
	  {
	    na = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
	    nb = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
	    nc = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    nd = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
	    ne = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";
	    if (getDate("dF1040_0020") != null)
	    {
	      na += "DECD ";
	      nb += "DECD ";
	      nc += "DECD ";
	      nd += "DECD ";
	      ne += "DECD ";
	    }
	    // Here only na keeps sF1040_9050. nb to ne leave it out.
	    na += "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
	    nb += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nc += "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
	    nd += "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
	    ne += "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	  }
	}
      }
      else // Same last name
      {
	// Same last name: the spouse line ends in rF1040_9020 instead of sF1040_9060.
	if (isNull("sF1040_9050"))
	{
	  setString("sF1040_0070", getString("sF1040_9040") + " " + getString("rF1040_9020"));
	  setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("rF1040_9020"));
	}
	else
	{
	  setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("rF1040_9020"));
	  setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("rF1040_9020"));
	}
	if (isNull("sF1040_9010"))
	{
	  if (isNull("sF1040_9050"))
	  {
	    // Both given names are joined by " & ", and the shared rF1040_9020 goes last after "<".
	    // Example: AA, spouse DD, last CC, no dates gives na "AA & DD<CC". A date in dF1040_0020
	    // makes it "AA DECD & DD<CC". Only na gets sF1040_9021 appended after one more "<".
	    na = getString("rF1040_9000");
	    nb = getString("rF1040_9000");
	    nc = getString("rF1040_9000");
	    nd = getString("rF1040_9000");
	    ne = "" + First(getString("rF1040_9000"));
	    if (getDate("dF1040_0020") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += " & " + getString("sF1040_9040");
	    nb += " & " + getString("sF1040_9040");
	    nc += " & " + getString("sF1040_9040");
	    nd += " & " + First(getString("sF1040_9040"));
	    ne += " & " + First(getString("sF1040_9040"));
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += "<" + getString("rF1040_9020");
	    nb += "<" + getString("rF1040_9020");
	    nc += "<" + getString("rF1040_9020");
	    nd += "<" + getString("rF1040_9020");
	    ne += "<" + getString("rF1040_9020");
	    if (!isNull("sF1040_9021"))
	      na += "<" + getString("sF1040_9021");
	  }
	  else
	  {
	    // As above, but na also carries sF1040_9050 after the spouse's given name.
	    na = getString("rF1040_9000");
	    nb = getString("rF1040_9000");
	    nc = getString("rF1040_9000");
	    nd = getString("rF1040_9000");
	    ne = "" + First(getString("rF1040_9000"));
	    if (getDate("dF1040_0020") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
	    nb += " & " + getString("sF1040_9040");
	    nc += " & " + getString("sF1040_9040");
	    nd += " & " + First(getString("sF1040_9040"));
	    ne += " & " + First(getString("sF1040_9040"));
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += "<" + getString("rF1040_9020");
	    nb += "<" + getString("rF1040_9020");
	    nc += "<" + getString("rF1040_9020");
	    nd += "<" + getString("rF1040_9020");
	    ne += "<" + getString("rF1040_9020");
	    if (!isNull("sF1040_9021"))
	      na += "<" + getString("sF1040_9021");
	  }
	}
	else
	{
	  if (isNull("sF1040_9050"))
	  {
	    // na and nb add sF1040_9010 after rF1040_9000. nc, nd and ne leave it out.
	    na = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
	    nb = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
	    nc = getString("rF1040_9000");
	    nd = getString("rF1040_9000");
	    ne = "" + First(getString("rF1040_9000"));
	    if (getDate("dF1040_0020") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += " & " + getString("sF1040_9040");
	    nb += " & " + getString("sF1040_9040");
	    nc += " & " + getString("sF1040_9040");
	    nd += " & " + First(getString("sF1040_9040"));
	    ne += " & " + First(getString("sF1040_9040"));
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += "<" + getString("rF1040_9020");
	    nb += "<" + getString("rF1040_9020");
	    nc += "<" + getString("rF1040_9020");
	    nd += "<" + getString("rF1040_9020");
	    ne += "<" + getString("rF1040_9020");
	    if (!isNull("sF1040_9021"))
	      na += "<" + getString("sF1040_9021");
	  }
	  else
	  {
	    // Combines both extras: sF1040_9010 goes in na and nb, and sF1040_9050 goes only in na.
	    na = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
	    nb = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
	    nc = getString("rF1040_9000");
	    nd = getString("rF1040_9000");
	    ne = "" + First(getString("rF1040_9000"));
	    if (getDate("dF1040_0020") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
	    nb += " & " + getString("sF1040_9040");
	    nc += " & " + getString("sF1040_9040");
	    nd += " & " + First(getString("sF1040_9040"));
	    ne += " & " + First(getString("sF1040_9040"));
	    if (getDate("dF1040_0040") != null)
	    {
	      na += " DECD";
	      nb += " DECD";
	      nc += " DECD";
	      nd += " DECD";
	      ne += " DECD";
	    }
	    na += "<" + getString("rF1040_9020");
	    nb += "<" + getString("rF1040_9020");
	    nc += "<" + getString("rF1040_9020");
	    nd += "<" + getString("rF1040_9020");
	    ne += "<" + getString("rF1040_9020");
	    if (!isNull("sF1040_9021"))
	      na += "<" + getString("sF1040_9021");
	  }
	}
      }
      // Falls back through nb, nc, nd and ne until the line is 35 characters or less. If ne is
      // still longer, it is stored anyway. Example: a 40-character na with a 33-character nb stops
      // at nb.
      if (na.length() > 35)
	na = nb;
      if (na.length() > 35)
	na = nc;
      if (na.length() > 35)
	na = nd;
      if (na.length() > 35)
	na = ne;

      setString("rF1040_0060", na);
      // sF1040_9061 is appended, after a space, to both spouse lines once they are built.
      if (!isNull("sF1040_9061"))
      {
	setString("sF1040_0070", getString("sF1040_0070") + " " + getString("sF1040_9061"));
	setString("sF1040_0070B", getString("sF1040_0070B") + " " + getString("sF1040_9061"));
      }
    }  // joint

    else  // single
    {
      // Single path: sF1040_0070 is cleared because there is no spouse line.
      setString("sF1040_0070", "");
      String na;
      String nb = "";
      String nc = "";
      String nd = "";

      // Without sF1040_9010, na is rF1040_9000<rF1040_9020, and nb and nd both use First of
      // rF1040_9000. With it, nb drops sF1040_9010 and nd uses the first letter.
      if (isNull("sF1040_9010"))
      {
	na = getString("rF1040_9000") + "<" + getString("rF1040_9020");
	nb = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
	nd = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
      }
      else
      {
	na = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
	nb = getString("rF1040_9000") + "<" + getString("rF1040_9020");
	nd = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
      }
      // "<DECD" is added when dF1040_0020 holds a date. The later single-return check accepts
      // either " DECD" or "<DECD".
      if (getDate("dF1040_0020") != null)
      {
	na += "<DECD";
	nb += "<DECD";
	nd += "<DECD";
      }
      // sF1040_9021 goes only on na, so it is lost when a fallback is picked.
      if (!isNull("sF1040_9021"))
	na += "<" + getString("sF1040_9021");
      // Picks nb, then nd, while the line is over 35 characters. nd is kept even if it is still
      // too long.
      if (na.length() > 35)
	na = nb;
      if (na.length() > 35)
	na = nd;
      setString("rF1040_0060", na);

    }
    // Plain forms of the taxpayer's name for every return. rF1040_0060A uses spaces and takes "
    // DECD". rF1040_0060B puts "<" before rF1040_9020 and takes no DECD. Both get sF1040_9021
    // after a space.
    String na = "";
    String nb = "";
    if (isNull("sF1040_9010"))
    {
      na = getString("rF1040_9000") + " " + getString("rF1040_9020");
      nb = getString("rF1040_9000") + "<" + getString("rF1040_9020");
    }
    else
    {
      na = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + " " + getString("rF1040_9020");
      nb = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
    }
    if (getDate("dF1040_0020") != null)
      na += " DECD";
    if (!isNull("sF1040_9021"))
    {
      na += " " + getString("sF1040_9021");
      nb += " " + getString("sF1040_9021");
    }

    setString("rF1040_0060A", na);
    setString("rF1040_0060B", nb);

    // Address
    if (getString("sF1040_0097").startsWith("3"))
    {
      // When sF1040_0097 starts with "3", sF1040_0062, sF1040_0064 and sF1040_0066 are required.
      // The five address fields used otherwise must then be empty.
      if (isNull("sF1040_0062"))
	addError("You must answer this question", "sF1040_0062");
      if (isNull("sF1040_0064"))
	addError("You must answer this question", "sF1040_0064");
      if (isNull("sF1040_0066"))
	addError("You must answer this question", "sF1040_0066");
      if (!isNull("sF1040_0070A"))
	addError("Must be Empty", "sF1040_0070A");
      if (!isNull("sF1040_0080"))
	addError("Must be Empty", "sF1040_0080");
      if (!isNull("sF1040_0083"))
	addError("Must be Empty", "sF1040_0083");
      if (!isNull("stateF1040_0087"))
	addError("Must be Empty", "stateF1040_0087");
      if (!isNull("zipF1040_0087"))
	addError("Must be Empty", "zipF1040_0087");
    }
    else
    {
      // Otherwise each empty address field falls back to rCOADD1, rCOCITY, stateCOSTZ and
      // zipCOSTZ. The street and city are reported only if they are still empty after that.
      if (isNull("sF1040_0080"))
	setString("sF1040_0080", getString("rCOADD1"));
      if (isNull("sF1040_0080"))
	addError("You must answer this question", "sF1040_0080");
      if (isNull("sF1040_0083"))
	setString("sF1040_0083", getString("rCOCITY"));
      if (isNull("sF1040_0083"))
	addError("You must answer this question", "sF1040_0083");
      if (isEmpty("stateF1040_0087"))
	setString("stateF1040_0087", getString("stateCOSTZ"));
      if (isNull("zipF1040_0087"))
	setString("zipF1040_0087", getString("zipCOSTZ"));
    }
    if (isEmpty("ssnF1040_0010"))
      addError("You must answer this question", "ssnF1040_0010");
    // Phone
    if (isEmpty("telF1040_1328"))
      setString("telF1040_1328", getString("telCOTEL"));

    if (B("rbF1040_FS2"))
    {
      if (isEmpty("ssnF1040_0030"))
	addError("You must answer this question", "ssnF1040_0030");
    }

    // 2
    int sei = 0;
    int tei = 0;
    long totalWage = 0;
    long totalTaxWithheld = 0;

    long federalIncomeTaxFromFFEC = 0;
    long tax = 0;

    int i = 0;
    // 1040 Worker Sheet    FEC
    while (!isNull("rFFEC_0140_" + i))
    {
      federalIncomeTaxFromFFEC += getLong("mFFEC_0220_" + i);
      i++;
    }
    setLong("mF1040_0379", federalIncomeTaxFromFFEC);

    // noW2s starts true when mF1040_1160 is above 500. That field is rewritten later this pass
    // from the withholding total, so here it holds the previous pass's value. Any W-2 or W2GU row
    // with positive withholding clears it.
    boolean noW2s = false;
    if (getLong("mF1040_1160") > 500)
      noW2s = true;

    // W2GU
    i = 0;
    // Each W2GU row adds to the wage and withholding totals. After the row at index 50 the loop
    // breaks, so at most 51 rows count.
    while (!isNull("rFW2GU_0050_" + i))
    {
      if (B("rbFW2GU_S"))
	sei += getLong("mFW2GU_0120_" + i);
      else
	if (B("rbFW2GU_T"))
	  tei += getLong("mFW2GU_0120_" + i);
      totalWage += getLong("mFW2GU_0120_" + i);
      totalTaxWithheld += getLong("mFW2GU_0130_" + i);
      if (getLong("mFW2GU_0130_" + i) > 0)
	noW2s = false;
      i++;
      if (i > 50)
	break;
    }

    i = 0;
    long totalW2s = 0;
    // W-2 rows flagged rbFW2_S_ add to sei, and every other row adds to tei. Each row adds to
    // totalWage and totalTaxWithheld, with the same 51-row limit.
    while (!isNull("rFW2_0050_" + i))
    {

      if (B("rbFW2_S_" + i))
	sei += getLong("mFW2_0120_" + i);
      else
	tei += getLong("mFW2_0120_" + i);
      totalWage += getLong("mFW2_0120_" + i);
      totalW2s += getLong("mFW2_0120_" + i);
      totalTaxWithheld += getLong("mFW2_0130_" + i);
      if (getLong("mFW2_0130_" + i) > 0)
	noW2s = false;
      i++;
      if (i > 50)
	break;
    }

    // Errors only when noW2s survives both loops and mF1040_1155 is zero.
    if (noW2s && getLong("mF1040_1155") == 0)
      addError("You select at least one W-2 or W2GU", "rbFW2");

    long agi = totalWage + getLong("mF1040_0357") + getLong("mF1040_0363") + getLong("mF1040_0368") + getLong(
	"mF1040_0373") + getLong("mF1040_0379");

    // Each code field gets its fixed code when its amount is nonzero and is cleared otherwise,
    // unless the user overrode it. A zero amount is then stored as an empty string so the line
    // shows blank.
    if (getLong("mF1040_0357") != 0 && !isOverride("chF1040_0356"))
      setString("chF1040_0356", "DFC");
    else if (!isOverride("chF1040_0356"))
      setString("chF1040_0356", "");
    if (getLong("mF1040_0357") == 0)
      setString("mF1040_0357", "");
    if (getLong("mF1040_0363") != 0 && !isOverride("chF1040_0362"))
      setString("chF1040_0362", "PRI");
    else if (!isOverride("chF1040_0362"))
      setString("chF1040_0362", "");
    if (getLong("mF1040_0363") == 0)
      setString("mF1040_0363", "");
    if (getLong("mF1040_0368") != 0 && !isOverride("chF1040_0366"))
      setString("chF1040_0366", "HSH");
    else if (!isOverride("chF1040_0366"))
      setString("chF1040_0366", "");
    if (getLong("mF1040_0368") == 0)
      setString("mF1040_0368", "");
    if (getLong("mF1040_0373") != 0 && !isOverride("chF1040_0372"))
      setString("chF1040_0372", "SCH");
    else if (!isOverride("chF1040_0372"))
      setString("chF1040_0372", "");
    if (getLong("mF1040_0373") == 0)
      setString("mF1040_0373", "");
    if (getLong("mF1040_0379") != 0 && !isOverride("chF1040_0378"))
      setString("chF1040_0378", "FEC");
    else if (!isOverride("chF1040_0378"))
      setString("chF1040_0378", "");
    if (getLong("mF1040_0379") == 0)
      setString("mF1040_0379", "");
    if (getLong("mF1040_0385") != 0 && !isOverride("chF1040_0382"))
      setString("chF1040_0382", "TEI");
    else if (!isOverride("chF1040_0382"))
      setString("chF1040_0382", "");
    if (getLong("mF1040_0385") == 0)
      setString("mF1040_0385", "");
    if (getLong("mF1040_0551") != 0 && !isOverride("chF1040_0545"))
      setString("chF1040_0545", "REPAID");
    else if (!isOverride("chF1040_0545"))
      setString("chF1040_0545", "");
    if (getLong("mF1040_0551") == 0)
      setString("mF1040_0551", "");

    // 1
    long fieldLine1 = 0;
    fieldLine1 = setLong("mF1040_0375", agi);
    setLong("mF1040_TEI", fieldLine1 - sei);
    setLong("mF1040_SEI", sei);
    setLong("mF1040_EI", fieldLine1);
    //  end  1 --------------------------------------------------------------------------------

    // 2
    long interest = getLong("mF1040_0380");
    //end  2 ---------------------------------------------------------------------------------

    // 3
    long line3 = 0;
    if (getLong("mF1040_0552A") != 0)
      line3 = setLong("mF1040_0552", getLong("mF1040_0552A"));
    else
    {
      long a1099g = 0;
      i = 0;
      while (!isEmpty("rF1099GI_2020_" + i))
      {
	a1099g += getLong("mF1099GI_0092_" + i);
	i++;
      }
      line3 = nsetLong("mF1040_0552", a1099g - 2400);
    }
    //end  3  --------------------------------------------------------------------------------

    // 4
    long line4 = fieldLine1 + interest + line3;
    line4 = setLong("mF1040_0750", line4);
    setLong("mF1040_0770", line4);
    //end  4  --------------------------------------------------------------------------------

    // 5
    long fieldLine5 = 0;
    if (!B("rbF1040_0770") && !B("rbF1040_0775"))
    {
      setBoolean("rbF1040_0160", true);
      setBoolean("rbF1040_0163", B("rbF1040_FS2"));
      if (B("rbF1040_FS2"))
      {
	fieldLine5 = setLong("mF1040_0815", 18700);
	setLong("mF1040_0789", 11400);
	setLong("mF1040_0789A", 11400);
	setLong("mF1040_0810", 7300);
      }
      else
      {
	fieldLine5 = setLong("mF1040_0815", 9350);
	setLong("mF1040_0789", 5700);
	setLong("mF1040_0789A", 5700);
	setLong("mF1040_0810", 3650);
      }
    }
    else
    {
      long a5a = setLong("mFWL5_0010", getLong("mF1040_0375") + 300);
      a5a = setLong("mFWL5_0020", Math.max(a5a, 950));
      long a5c = 5700;
      if (B("rbF1040_FS2"))
	a5c = 11400;
      setLong("mFWL5_0030", a5c);
      a5c = setLong("mFWL5_0040", Math.min(a5a, a5c));
      long line9 = 0;
      if (B("rbF1040_FS2"))
      {
	// In this branch at least one of rbF1040_0770 and rbF1040_0775 is set. So on a joint return
	// rbFWL5_0055 ends true when exactly one is set and false when both are. Only then does it add
	// 3650.
	setBoolean("rbF1040_0163", ! B("rbF1040_0775"));
	if (!B("rbF1040_0770") || !B("rbF1040_0775"))
	  setBoolean("rbFWL5_0055", true);
	else
	  setBoolean("rbFWL5_0055", false);
      }
      else
      {
	setBoolean("rbF1040_0163", false);
	setBoolean("rbFWL5_0055", false);
      }
      if (B("rbF1040_FS2") && B("rbFWL5_0055"))
	line9 = setLong("mFWL5_0050", 3650);
      else
	line9 = setLong("mFWL5_0050", 0);

      setLong("mF1040_0789", a5c);
      setLong("mF1040_0789A", a5c);
      setLong("mF1040_0810", line9);
      fieldLine5 = a5c + line9;
      fieldLine5 = setLong("mFWL5_0060", fieldLine5);
      fieldLine5 = setLong("mF1040_0815", fieldLine5);
      // rbF1040_0160 follows whether rbF1040_0770 is unset. Once it is false, rbFSCHM is cleared
      // just below.
      setBoolean("rbF1040_0160", !B("rbF1040_0770"));
    }
    //end  5  --------------------------------------------------------------------------------

    // 6
    long fieldLine6 = nsetLong("mF1040_0820", line4 - fieldLine5);
    //end  6  --------------------------------------------------------------------------------

    // 7
    long fieldLine7 = setLong("mF1040_1160", totalTaxWithheld);
    //end  7  --------------------------------------------------------------------------------

    if (B("rbF1040_FS2") && getString("ssnF1040_0010").startsWith("9") && getString("ssnF1040_0030").startsWith("9"))
      setBoolean("rbFSCHM", false);
    else if (getString("ssnF1040_0010").startsWith("9"))
      setBoolean("rbFSCHM", false);

    else
      if (B("rbFSCHM"))
	Sub("Btax.f1040_schedule_my10.cschm");
      else
	setBoolean("PSCHM", false);

    if (B("rbF1040_FS2") && !B("rbF1040_0163"))
      setBoolean("rbFSCHM", false);
    if (!B("rbF1040_0160"))
      setBoolean("rbFSCHM", false);
    long fieldLine11 = 0;
    if (B("PSCHM"))
      fieldLine11 = getLong("mFSCHM_0230");

    fieldLine11 = setLong("mF1040_1175", fieldLine11);
    //end  8  and 9--------------------------------------------------------------------------------

    boolean a10 = line4 < (B("rbF1040_FS2") ? 18470 : 13460);
    setBoolean("rbFWL64_0112", a10);
    setBoolean("rbFWL64_0114", ! B("rbFWL64_0112"));
    // Unanswered pairs get defaults: 0122 yes here, and further down 0442 yes and 0314 yes.
    if (! B("rbFWL64_0122") && ! B("rbFWL64_0124"))
    {
      setBoolean("rbFWL64_0122", true);
      setBoolean("rbFWL64_0124", false);
    }
    // rbFWL64_0422 and 0424 simply mirror rbF1040_0784.
    setBoolean("rbFWL64_0422", getBoolean("rbF1040_0784"));
    setBoolean("rbFWL64_0424", ! getBoolean("rbF1040_0784"));
    // getDate can return null for an empty dF8879_0010 or dF8879_0040. The before call on null
    // then throws, and the empty catch leaves rbFWL64_0432 and 0434 as they were.
    try
    {
      // Both bounds are parsed by the deprecated String constructor of Date, in the local time
      // zone.
      Date d1 = new Date("01/02/1946");
      Date d2 = new Date("01/01/1986");
      Date d3 = getDate("dF8879_0010");
      // The window runs from 01/02/1946 to 01/01/1986 inclusive. A date outside it, for either
      // spouse on a joint return, sets 0434.
      if (d3.before(d1) ||
	  d3.after(d2))
      {
	setBoolean("rbFWL64_0432", false);
	setBoolean("rbFWL64_0434", true);
      }
      else
      {
	if (B("rbF1040_FS2"))
	{
	  d3 = getDate("dF8879_0040");
	  if (d3.before(d1) ||
	      d3.after(d2))
	  {
	    setBoolean("rbFWL64_0432", false);
	    setBoolean("rbFWL64_0434", true);
	  }
	  else
	  {
	    setBoolean("rbFWL64_0432", true);
	    setBoolean("rbFWL64_0434", false);
	  }
	}
	else
	{
	  setBoolean("rbFWL64_0432", true);
	  setBoolean("rbFWL64_0434", false);
	}
      }
    }
    catch (Exception e)
    {
    }

    if (!B("rbFWL64_0442") && !B("rbFWL64_0444"))
    {
      setBoolean("rbFWL64_0442", true);
      setBoolean("rbFWL64_0444", false);
    }
    if (!B("rbFWL64_0312") && !B("rbFWL64_0314"))
    {
      setBoolean("rbFWL64_0314", true);
      setBoolean("rbFWL64_0312", false);
    }
    long line1 = setLong("mFWL64_0520", fieldLine1);
    long line2 = setLong("mFWL64_0522",
	getLong("mF1040_0357") + getLong("mF1040_0363") + getLong("mF1040_0373"));
    setLong("mFWL64_0523", getLong("mF1040_1185"));
    long line3b = setLong("mFWL64_0524", getLong("mF1040_1176") == 0 ?    line1 - line2 + getLong("mFWL64_0523") : getLong(
	"mF1040_1176"));

    a10 = line3b < (B("rbF1040_FS2") ? 18470 : 13460);
    setBoolean("rbFWL64_0542", a10);
    setBoolean("rbFWL64_0544", ! B("rbFWL64_0542"));
    // The EIC on 3b uses exempt 0. Example: 8500 falls in band 8525, giving 457 - .0765 * 1059 =
    // 375.99, returned as 376.
    long eic = setLong("mFWL64A_0010", line3b);
    long ceic = setLong("mFWL64A_0020", CalcEic(eic, 0, B("rbF1040_FS2")));
    agi = setLong("mFWL64A_0030", line4);
    setBoolean("rbFWL64A_0042", eic == agi);
    setBoolean("rbFWL64A_0044", ! B("rbFWL64A_0042"));
    setBoolean("rbFWL64A_0052", agi < (B("rbF1040_FS2") ? 12500 : 7500));
    setBoolean("rbFWL64A_0054", ! B("rbFWL64A_0052"));

    if (eic != agi &&
	((B("rbF1040_FS2") && agi > 12500) || (B("rbF1040_FS1") && agi > 7500)))
    {
      long a64a_0050 = setLong("mFWL64A_0050", CalcEic(agi, 0, B("rbF1040_FS2")));
      ceic = setLong("mFWL64A_0060", Math.min(ceic, a64a_0050));
    }
    else
    {
      setLong("mFWL64A_0050", 0);
      ceic = setLong("mFWL64A_0060", ceic);
    }
    ceic = setLong("mF1040_1180", ceic);

    // Any one of these flags being set stores 0 in mF1040_1180 and in the ceic later added into
    // payments.
    if (B("rbF1040_0784") ||
	B("rbFWL64_0114") ||
	B("rbFWL64_0124") ||
	B("rbFWL64_0422") ||
	B("rbFWL64_0434") ||
	B("rbFWL64_0444") ||
	B("rbFWL64_0312") ||
	B("rbFWL64_0544"))
      ceic = setLong("mF1040_1180", 0);

    //end  9  --------------------------------------------------------------------------------

    // 10
    tax = setLong("mF1040_1256", CalcTax(fieldLine6));
    //end  10  --------------------------------------------------------------------------------

    setBoolean("rbFWL70", false);
    // 11
    // Estimated Taxes
    if ((B("rbFWL64_0124") || B("rbFWL64_0444") || B("rbFWL64_0312")) && !isOverride("chF1040_1183"))
      setString("chF1040_1183", "NO");
    else if (!isOverride("chF1040_1183"))
      setString("chF1040_1183", "");
    // The code FORM 4868 follows a nonzero mF1040_1197 unless overridden. That amount counts in
    // payments and is shown blank when zero.
    if (getLong("mF1040_1197") != 0 && !isOverride("chF1040_1195"))
      setString("chF1040_1195", "FORM 4868");
    else if (!isOverride("chF1040_1195"))
      setString("chF1040_1195", "");
    // Payments are withholding, plus the Schedule M amount, plus the EIC, plus mF1040_1197.
    long fieldLine16 = nsetLong("mF1040_1250",
	fieldLine7 + fieldLine11 + ceic + getLong("mF1040_1197"));

    // The same tax is also copied to mF1040_0915 and mF1040_1150, which later checks read.
    setLong("mF1040_0915", tax);
    setLong("mF1040_1150", tax);
    if (getLong("mF1040_1197") == 0)
      setString("mF1040_1197", "");
    //end  11  --------------------------------------------------------------------------------
    // 12

    long fieldLine17 = nsetLong("mF1040_1270", fieldLine16 - tax);
    // With no refund, the deposit answer is set to no and rbF8453_0010 is cleared. That also keeps
    // the refund subform below from running.
    if (fieldLine17 <= 0)
    {
      setBoolean("rbF1040_1262", false);
      setBoolean("rbF1040_1263", true);
      setBoolean("rbF8453_0010", false);
    }
    //end  12  --------------------------------------------------------------------------------
    // 13
    long amountYouOW = nsetLong("mF1040_1290", tax - fieldLine16);
    // rbF8453_0030 is cleared when nothing is owed.
    if (amountYouOW <= 0)
    {
      setBoolean("rbF8453_0030", false);
    }

    // Paid Preparer

    if (B("rbFPREP"))
    {
      // For paid preparers with rbF1040_1303 set, an empty sF1040_1307 defaults to PREPARER. That
      // also spares sF1040_1313 from the check near the end.
      if (B("rbF1040_1303") && isEmpty("sF1040_1307"))
	setString("sF1040_1307", "PREPARER");
    }

    // Runs the refund subform only when there is a refund and rbF8453_0010 survived the step
    // above.
    if (getLong("mF1040_1270") > 0 && B("rbF8453_0010"))
      Sub("Btax.f1040refundy10.c1040refund");

    //  Form 8453

    CallSub(new cform_8453ol());

    // Dates needed by the EIC worksheet and age rules. The spouse's date is required on joint
    // returns only.
    if (getDate("dF8879_0010") == null)
      addError("This is a required field", "dF8879_0010");
    if (B("rbF1040_FS2") && getDate("dF8879_0040") == null)
      addError("This is a required field", "dF8879_0040");

    // Without a preparer, every preparer field is cleared so that none carries over.
    if (!B("rbFPREP"))
    {
      setString("rFPREP_1340", "");
      setString("rbFPREP_1350", "");
      setString("ssnFPREP_1360", "");
      setString("rFPREP_1370", "");
      setString("einFPREP_1380", "");
      setString("sFPREP_1385", "");
      setString("rFPREP_1390", "");
      setString("stateFPREP_1400", "");
      setString("zipFPREP_1400", "");
      setString("telFPREP_1420", "");
    }
    // Each name form built above places "<" before rF1040_9020.
    if (getString("rF1040_0060").indexOf("<") == -1)
      addError("Must have < before last name", "rF1040_0060");

    // Address
    if (isNull("rF1040_0083") && ! getString("sF1040_0097").startsWith("3"))
      addError("You must answer this questions.", "rF1040_0083");
    // Outside the "3" case, rF1040_0083 needs at least three characters. When sF1040_0097 starts
    // with "1", sF1040_0083 must be APO, FPO or DPO. AA, AE or AP state codes in turn need
    // sF1040_0097 to start with "1".
    if (getString("rF1040_0083").length() < 3 && ! getString("sF1040_0097").startsWith("3"))
      addError("Must be at least 3 letters.", "rF1040_0083");
    if (getString("sF1040_0097").startsWith("1") &&
	!getString("sF1040_0083").equalsIgnoreCase("APO") &&
	!getString("sF1040_0083").equalsIgnoreCase("FPO") &&
	!getString("sF1040_0083").equalsIgnoreCase("DPO"))
      addError("Must be APO or DPO or FPO", "sF1040_0083");
    if (!getString("sF1040_0097").startsWith("1") &&
	(getString("stateF1040_0087").startsWith("AA") ||
	    getString("stateF1040_0087").startsWith("AE") ||
	    getString("stateF1040_0087").startsWith("AP")))
      addError("Must be 1", "sF1040_0097");

    // A spouse number is also required for FS3 or FS4 when rbF1040_0163 is set.
    if ((B("rbF1040_FS2") ||
	(B("rbF1040_FS3") && B("rbF1040_0163")) ||
	(B("rbF1040_FS4") && B("rbF1040_0163"))) && isEmpty("ssnF1040_0030"))
      addError("You must answer this question", "ssnF1040_0030");
    //  Errors
    if (getString("chF1040_1183").equalsIgnoreCase("NO") && getLong("mF1040_1180") > 0)
      addError("Must be 0", "mF1040_1180");
    // PEIC set means the EIC must be nonzero.
    if (B("PEIC") && getLong("mF1040_1180") == 0)
      addError("Must be > 0 ", "mF1040_1180");

    if (getLong("mF1040_0552") < 0)
      addError("Must be > 0 ", "mF1040_0552");
    // With the EIC claimed and neither PSCHE nor P4797 set, Form 4797 is asked for when the sum
    // exceeds 2800. The sum is mF1040_0380, 0385 and 0394 plus any positive 0450.
    if (getLong("mF1040_1180") > 0 &&
	!B("PSCHE") && !B("P4797"))
    {
      long a1040_380 = getLong("mF1040_0380") +
	  getLong("mF1040_0385") +
	  getLong("mF1040_0394") +
	  (getLong("mF1040_0450") > 0 ? getLong("mF1040_0450") : 0);
      if (a1040_380 > 2800)
	addError("Form 4797 is required", "rbF4797");
    }
    // A "no" deposit answer conflicts with entered account fields, and one of rbF1040_1262 or
    // rbF1040_1263 must be chosen.
    if (B("rbF1040_1263") && (!isEmpty("sF1040_1272") || !isEmpty("sF1040_1278")))
      addError("Must be YES when direct deposit information is entered", "rbF1040_1263");
    if (!B("rbF1040_1262") && !B("rbF1040_1263"))
      addError("Must select YES or NO", "rbF1040_1263");

    // rbF1040EZ picks which tax field is compared with payments when a balance is due. The other
    // path also requires mF1040_1300 to be zero.
    if (B("rbF1040EZ"))
    {
      if (getLong("mF1040_1290") > 0 && getLong("mF1040_1256") <= getLong("mF1040_1250"))
	addError("Must be > Payments", "mF1040_1256");
    }
    else
      if (getLong("mF1040_1290") > 0 && getLong("mF1040_1300") == 0 && getLong("mF1040_1150") <= getLong("mF1040_1250"))
	addError("Must be > Payments", "mF1040_1150");
    // The FEC code, amount and rows must agree. The code needs an amount and a first row. A first
    // row needs the code and an amount. With the EIC claimed, both the code and the amount must be
    // empty.
    if (getString("chF1040_0378").equalsIgnoreCase("FEC") && getLong("mF1040_0379") == 0)
      addError("This is required", "mF1040_0379");
    if (getString("chF1040_0378").equalsIgnoreCase("FEC") && isEmpty("rFFEC_0140_0"))
      addError("FEC is required", "mF1040_0379");

    if (!isEmpty("rFFEC_0140_0") && !getString("chF1040_0378").equalsIgnoreCase("FEC"))
      addError("Must be FEC", "chF1040_0378");

    if (!isEmpty("rFFEC_0140_0") && getLong("mF1040_0379") == 0)
      addError("This is required", "chF1040_0378");

    if (getLong("mF1040_1180") > 0 && !isEmpty("chF1040_0378"))
      addError("Must be blank", "chF1040_0378");

    if (getLong("mF1040_1180") > 0 && getLong("mF1040_0379") > 0)
      addError("Must be 0", "mF1040_0379");

    // The address checks and fallbacks run a second time here, after the subform calls. In the "3"
    // case a nonzero EIC is also rejected.
    if (getString("sF1040_0097").startsWith("3"))
    {
      if (isNull("sF1040_0062"))
	addError("You must answer this question", "sF1040_0062");
      if (isNull("sF1040_0064"))
	addError("You must answer this question", "sF1040_0064");
      if (isNull("sF1040_0066"))
	addError("You must answer this question", "sF1040_0066");
      if (!isNull("sF1040_0070A"))
	addError("Must be Empty", "sF1040_0070A");
      if (!isNull("sF1040_0080"))
	addError("Must be Empty", "sF1040_0080");
      if (!isNull("sF1040_0083"))
	addError("Must be Empty", "sF1040_0083");
      if (!isNull("stateF1040_0087"))
	addError("Must be Empty", "stateF1040_0087");
      if (!isNull("zipF1040_0087"))
	addError("Must be Empty", "zipF1040_0087");
      if (getLong("mF1040_1180") > 0)
	addError("Must be 0", "mF1040_1180");
    }
    else
    {
      if (isNull("sF1040_0080"))
	setString("sF1040_0080", getString("rCOADD1"));
      if (isNull("sF1040_0080"))
	addError("You must answer this question", "sF1040_0080");
      if (isNull("sF1040_0083"))
	setString("sF1040_0083", getString("rCOCITY"));
      if (isNull("sF1040_0083"))
	addError("You must answer this question", "sF1040_0083");
      if (isEmpty("stateF1040_0087"))
	setString("stateF1040_0087", getString("stateCOSTZ"));
      if (isNull("zipF1040_0087"))
	setString("zipF1040_0087", getString("zipCOSTZ"));
    }

    // rbF1040_1303 requires sF1040_1307. It also requires sF1040_1313 unless sF1040_1307 reads
    // PREPARER in any case.
    if (B("rbF1040_1303"))
      if (isEmpty("sF1040_1307"))
	addError("This is required", "sF1040_1307");

    if (B("rbF1040_1303") && !getString("sF1040_1307").equalsIgnoreCase("PREPARER"))
      if (isEmpty("sF1040_1313"))
	addError("This is required", "sF1040_1313");

    // On joint returns with both dates present and a refund, both rbF1310 and rbF1310S must be
    // set. Either date alone requires rbF1040_1325. Other returns test P1310 instead.
    if (B("rbF1040_FS2"))
    {
      if (!isEmpty("dF1040_0020") &&
	  !isEmpty("dF1040_0040") &&
	  getLong("mF1040_1270") > 0)
      {
	if (!B("rbF1310"))
	  addError("Form 1310 is required", "rbF1310");
	if (!B("rbF1310S"))
	  addError("Form 1310 for Spouse is required", "rbF1310");
      }
      if (!isEmpty("dF1040_0020") ||
	  !isEmpty("dF1040_0040"))
      {
	if (!B("rbF1040_1325"))
	  addError("Must be checked", "rbF1040_1325");
      }
    }
    else
    {
      if (!isEmpty("dF1040_0020") && getLong("mF1040_1270") > 0 && !B("P1310"))
	addError("Form 1310 is required", "rbF1310");
    }

    // sF1040_1326 is required on non-joint returns with dF1040_0020. On joint returns it is
    // required only when both dates are present.
    if (!B("rbF1040_FS2"))
    {
      if (getDate("dF1040_0020") != null && isNull("sF1040_1326"))
	addError("This is required", "sF1040_1326");
    }
    else if (getDate("dF1040_0020") != null && getDate("dF1040_0040") != null && isNull("sF1040_1326"))
    {
      addError("This is required", "sF1040_1326");
    }
    // Either date forbids sF1040_0062, 0064 and 0066, and requires sF1040_0070A.
    if (!isEmpty("dF1040_0020") || !isEmpty("dF1040_0040"))
    {
      if (!isEmpty("sF1040_0062"))
	addError("Must be Empty", "sF1040_0062");
      if (!isEmpty("sF1040_0064"))
	addError("Must be Empty", "sF1040_0064");
      if (!isEmpty("sF1040_0066"))
	addError("Must be Empty", "sF1040_0066");
      if (isEmpty("sF1040_0070A"))
	addError("This is required", "sF1040_0070A");
    }

    // The name line must show the DECD markers. Non-joint returns need " DECD" or "<DECD". Joint
    // returns with dF1040_0020 need "DECD &", which the builders above place before the spouse.
    if (!B("rbF1040_FS2"))
    {
      if ((getDate("dF1040_0020") != null) && (getString("rF1040_0060").indexOf(" DECD") == -1) &&
	  (getString("rF1040_0060").indexOf("<DECD") == -1))
	addError("Must have DECD", "rF1040_0060");
    }
    else
    {
      if (getDate("dF1040_0020") != null &&
	  getString("rF1040_0060").indexOf("DECD &") == -1)
	addError("Must have DECD &", "rF1040_0060");
    }
    // A dF1040_0040 date on a non-joint return needs " DECD" with a leading space.
    if (!B("rbF1040_FS2"))
    {
      if (getDate("dF1040_0040") != null &&
	  getString("rF1040_0060").indexOf(" DECD") == -1)
	addError("Must have DECD", "rF1040_0060");
    }

    // Joint returns, and EZ returns with a spouse number, must show "&" in the name line.
    if (B("rbF1040_FS2"))
    {
      if (getString("rF1040_0060").indexOf("&") == -1)
	addError("Must contain &", "rF1040_0060");
    }
    else
      if (B("rbF1040EZ"))
      {
	if (!isEmpty("ssnF1040_0030") && getString("rF1040_0060").indexOf("&") == -1)
	  addError("Must contain &", "rF1040_0060");
      }
    // An EIC above 412 requires PEIC. Above 457 it is rejected outright, and 457 is also the top
    // of CalcEic with exempt 0.
    if (!B("PEIC") && getLong("mF1040_1180") > 412)
      addError("Schedule EIC is required", "mF1040_1180");
    // Which message appears depends on rbFESERVICES. The setup at the top already defaults rbFAUTH
    // when both flags are off.
    if (!B("rbFAUTH") && !B("rbFESERVICES"))
      addError("Must be Checked for Online Users", "rbFAUTH");
    else if (!B("rbFAUTH") && B("rbFESERVICES"))
      addError("Must be Checked for Paid Preparers", "rbFAUTH");

    // dt stays unchecked when dF8879_0070 is empty.
    Date dt = getDate("dF8879_0070");
    if (dt != null && dt.before(new Date("1/1/2011")))
      addError("Year must be 2011", "dF8879_0070");

    boolean joint = B("rbF1040_FS2");
    // With the EIC claimed and the needed dates present, the rules run in order and only the first
    // failure is reported. A birth date after the fixed cutoff fails a single filer, but fails a
    // joint return only when both dates are after it. rbF1040_0772 fails the same way, and on a
    // joint return only together with rbF1040_0776.
    if (getLong("mF1040_1180") > 0)
    {
      Date p1Date = getDate("dF8879_0010");
      Date p2Date = getDate("dF8879_0040");
      Date birthDate = new Date("01/01/1986");
      // Birth Dates and age 65
      if (p1Date != null && (!joint || p2Date != null))
      {
	if (!joint && p1Date != null &&
	    (p1Date.after(birthDate)))
	  addError("Taxpayer must be over 25 years old for EIC", "mF1040_1180");
	else if (joint && p1Date != null && p1Date.after(birthDate) && p2Date != null &&
	    (p2Date.after(birthDate)))
	  addError("Taxpayer or Spouse must be over 25 years old for EIC", "mF1040_1180");
	else if (!joint && B("rbF1040_0772"))
	  addError("Taxpayer must be under 65 years old for EIC", "mF1040_1180");
	else if (joint && B("rbF1040_0772") && B("rbF1040_0776"))
	  addError("Taxpayer or Spouse must be under 65 years old for EIC", "mF1040_1180");
      }
    }

    // mF1040_1155 and chF1040_1157 must be filled together, and the amount may not exceed
    // mF1040_0380.
    if (getLong("mF1040_1155") > 0 && isEmpty("chF1040_1157"))
      addError("Must be FORM 1099", "chF1040_1157");

    if (getLong("mF1040_1155") == 0 && !isEmpty("chF1040_1157"))
      addError("Must be > 0", "mF1040_1155");

    if (getLong("mF1040_1155") > 0 && getLong("mF1040_0380") == 0)
      addError("Must report interest income", "mF1040_1155");
    else
      if (getLong("mF1040_1155") > getLong("mF1040_0380"))
	addError("Must be less than reported income", "mF1040_1155");

    // mF1040_1175 is capped at 400, or 800 on a joint return.
    if (getLong("mF1040_1175") > (B("rbF1040_FS2") ? 800 : 400))
      addError("Must be < " + (B("rbF1040_FS2") ? 800 : 400), "mF1040_1175");

    // Only FS1 and FS2 are accepted on this form.
    if (!B("rbF1040_FS1") && !B("rbF1040_FS2"))
      addError("You must select a filing status", "rbF1040_FS1");

    // Interest above 1500 or taxable income above 100000 points to another form.
    if (getLong("mF1040_0380") > 1500)
      addError("You must file a Form 1040A", "mF1040_0380");
    if (getLong("mF1040_0820") > 100000)
      addError("You must file a Form 1040", "mF1040_0820");

    // With a refund, payments must exceed the tax.
    if (getLong("mF1040_1270") > 0)
    {
      if (getLong("mF1040_1250") <= getLong("mF1040_1256"))
	addError("Must be greater than Line 10", "mF1040_1250");
    }
    // sF1040_0060 must contain "&" on joint returns and whenever a spouse number is filled.
    if (B("rbF1040_FS2") && getString("sF1040_0060").indexOf("&") == -1)
      addError("Must contain &", "sF1040_0060");
    if (!isEmpty("ssnF1040_0030") && getString("sF1040_0060").indexOf("&") == -1)
      addError("Must contain &", "sF1040_0060");

    // These deduction checks key on whether ssnF1040_0030 is filled, not on the filing-status
    // flags.
    if (!B("rbF1040_0770") && !B("rbF1040_0775") && isEmpty("ssnF1040_0030"))
    {
      if (getLong("mF1040_0815") != 9350)
	addError("Must = 9350", "mF1040_0815");
    }

    if (!B("rbF1040_0770") && !B("rbF1040_0775") && !isEmpty("ssnF1040_0030"))
    {
      if (getLong("mF1040_0815") != 18700)
	addError("Must = 18700", "mF1040_0815");
    }

    if (B("rbF1040_0770") && isEmpty("ssnF1040_0030") && getLong("mF1040_0815") > 5700)
      addError("Must be < 5700", "mF1040_0815");

    if (B("rbF1040_0770") && B("rbF1040_0775") && !isEmpty("ssnF1040_0030") && getLong("mF1040_0815") > 11400)
      addError("Must be < 11400", "mF1040_0815");

    if (B("rbF1040_0775") && !B("rbF1040_FS2"))
      addError("You can not answer this question", "rbF1040_0775");

    // 457 is the largest EIC accepted.
    if (getLong("mF1040_1180") > 457)
      addError("Must be < 457", "mF1040_1180");

    // The EIC must be 0 above the same line-4 limits used for rbFWL64_0112, and whenever
    // rbF1040_0770 or rbF1040_0775 is set.
    if (getLong("mF1040_1180") > 0 && getLong("mF1040_0750") > (B("rbF1040_FS2") ? 18470 : 13460))
      addError("Must be 0", "mF1040_1180");

    if ((B("rbF1040_0770") || B("rbF1040_0775")) && getLong("mF1040_1180") > 0)
      addError("Must be 0", "mF1040_1180");

    if (getLong("mF1040_0380") == 0 &&
	getLong("mF1040_0750") != getLong("mF1040_0375") + getLong("mF1040_0552"))
      addError("Must equal total of above", "mF1040_0750");

    if (getLong("mF1040_1290") > 0 && getLong("mF1040_1256") <= getLong("mF1040_1250"))
	addError("Must be > then Payments", "mF1040_1256");

    // The EIC also needs a source of earnings: either an HSH code with a positive mF1040_0368, or
    // at least a first W-2 or W2GU row.
    if ( getLong("mF1040_1180") > 0 &&
    (!getString("chF1040_0366").equalsIgnoreCase("HSH") || getLong("mF1040_0368") <= 0 )
    && isNull( "rFW2_0050_0" ) &&
    isNull( "rFW2GU_0050_0"))
	addError("EIC not allowed for no earned income", "mF1040_1180");

    // Unless mF1040_1185 is nonzero, withholding may not exceed wages plus interest.
    if (getLong("mF1040_1185") == 0 &&
    		getLong("mF1040_1160") > (getLong("mF1040_0375")+getLong("mF1040_0380")))
      addError("Must be less than income reported", "mF1040_1160");

    // Summary messages in line order, using the local values computed above.
    addMsg("1. Wages", fieldLine1);
    addMsg("2. Taxable Interest", interest);
    addMsg("3. Unemployment Compensation", line3);
    addMsg("4. Adjusted Gross Income", line4);
    addMsg("5. Combined Standard Deduction and Personal Exemption", fieldLine5);
    addMsg("6. Taxable Income", fieldLine6);
    addMsg("7. Federal Income tax withheld", fieldLine7);
    addMsg("8. EIC", ceic);
    addMsg("10. Total Payments", fieldLine16);
    addMsg("11. Total Tax", tax);
    addMsg("12. Refund", fieldLine17);
    addMsg("13. Amount you owe", amountYouOW);

    // Set when a row exists at index 4 of rF1040_0170_.
    setBoolean("rbF1040_0209", !isNull("rF1040_0170_4"));

    // Maps the first character of chF1040_1465: "1" gives RAL, "2" gives RAC, and anything else,
    // including the "0" default, gives "No Bank Product".
    setString("sF1040_1465B",
	getString("chF1040_1465").startsWith("1") ?
	    "RAL" :
	    getString("chF1040_1465").startsWith("2") ?
		"RAC" :
		"No Bank Product");
    // Lists each nonzero amount with its code, in fixed order, into the rows sF1040S1_5000_ and
    // mF1040S1_5010_. It then writes an empty code and a zero in the next row, the same empty-row
    // end the input loops above stop on. Example: only mF1040_0363 and mF1040_0379 nonzero give
    // PRI in row 0, FEC in row 1 and a blank row 2.
    long total = 0;
    // Worker 1040 second Worker Sheet  FEC
    i = 0;

    if ((total = getLong("mF1040_0357")) != 0)
    {
      setString("sF1040S1_5000_" + i, "DFC");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    if ((total = getLong("mF1040_0361")) != 0)
    {
      setString("sF1040S1_5000_" + i, "DFC");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    if ((total = getLong("mF1040_0363")) != 0)
    {
      setString("sF1040S1_5000_" + i, "PRI");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    if ((total = getLong("mF1040_0367")) != 0)
    {
      setString("sF1040S1_5000_" + i, "HSH");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    if ((total = getLong("mF1040_0369")) != 0)
    {
      setString("sF1040S1_5000_" + i, "AB");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    if ((total = getLong("mF1040_0373")) != 0)
    {
      setString("sF1040S1_5000_" + i, "SCH");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    if ((total = getLong("mF1040_0379")) != 0)
    {
      setString("sF1040S1_5000_" + i, "FEC");
      setLong("mF1040S1_5010_" + i, total);
      i++;
    }
    setString("sF1040S1_5000_" + i, "");
    setLong("mF1040S1_5010_" + i, 0);
    i++;

    // Worker 1040 second Worker Sheet adjustment
    i = 0;
    // Same pattern for the adjustment rows. Each non-empty chF1040_ code is paired with the amount
    // key just after it, and the row after the last filled one is blanked.
    String code = "";
    if (! (code = getString("chF1040_1110")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1111"));
      i++;
    }
    if (! (code = getString("chF1040_1114")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1115"));
      i++;
    }
    if (! (code = getString("chF1040_1121")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1122"));
      i++;
    }
    if (! (code = getString("chF1040_1123")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1124"));
      i++;
    }
    if (! (code = getString("chF1040_1125")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1126"));
      i++;
    }
    if (! (code = getString("chF1040_1127")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1128"));
      i++;
    }
    if (! (code = getString("chF1040_1129")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1130"));
      i++;
    }
    if (! (code = getString("chF1040_1131")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1132"));
      i++;
    }
    if (! (code = getString("chF1040_1133")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1134"));
      i++;
    }
    if (! (code = getString("chF1040_1135")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1136"));
      i++;
    }
    if (! (code = getString("chF1040_1137")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1138"));
      i++;
    }
    if (! (code = getString("chF1040_1139")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1140"));
      i++;
    }
    if (! (code = getString("chF1040_1141")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1142"));
      i++;
    }
    if (! (code = getString("chF1040_1143")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1144"));
      i++;
    }
    if (! (code = getString("chF1040_1145")).isEmpty())
    {
      setString("sF1040S2_0500_" + i, code);
      setLong("mF1040S2_0510_" + i, getLong("mF1040_1146"));
      i++;
    }
    setString("sF1040S2_0500_" + i, "");
    setLong("mF1040S2_0510_" + i, 0);
    i = 0;

    // Worker 1040 second Worker Sheet (its rows start again at index 0)
    if (! (code = getString("chF1040_1155")).isEmpty())
    {
      setString("sF1040S3_0500_" + i, code);
      setLong("mF1040S3_0510_" + i, getLong("mF1040_1157"));
      i++;
    }
    if (! (code = getString("chF1040_1158")).isEmpty())
    {
      setString("sF1040S3_0500_" + i, code);
      setLong("mF1040S3_0510_" + i, getLong("mF1040_1159"));
      i++;
    }
    // The S3 list ends with the same blank row.
    setString("sF1040S3_0500_" + i, "");
    setLong("mF1040S3_0510_" + i, 0);
    i++;

    // With rbF1040_SO set, rbF1040_XML follows rbF1040_SOXML unless rbF1040_NOXML is set.
    // Otherwise XML holds only when rbF1040_NOXML is off and every listed code is empty, every
    // listed amount zero and every listed form flag off; any one of them fails it. The first-run
    // setup clears rbF1040_SO, so a new return takes this long test.
    if ( B("rbF1040_SO"))
      setBoolean("rbF1040_XML", !B("rbF1040_NOXML") && B("rbF1040_SOXML"));
    else
      setBoolean("rbF1040_XML",
	  !B("rbF1040_NOXML") && isNull("chF1040_0460") && getLong("mF1040_0470") == 0 && getLong("mF1040_0520") == 0 && getLong("mF1040_0635") == 0 && getLong("mF1040_0637") == 0 && getLong("mF1040_0705") == 0 && getLong("mF1040_0710") == 0 && !B("rbF1040_0790") && isNull("chF1040_0827") && !B("rbF1040_0853") && !B("rbF1040_0880") && getLong("mF1040_0918") == 0 && getLong("mF1040_0923") == 0 && !B("rbF1040_0985") && !B("rbF1040_0986") && !B("rbF1040_0987") && !B("rbF1040_1000") && !B("rbF1040_1005") && !B("rbF1040_1085") && !B("rbF1040_1087") && !B("rbF1040_1118") && isNull("chF1040_1119") && getLong("mF1040_1196") == 0 && !B("rbF1040_1202") && !B("rbF1040_1205") && !B("rbF1040_1206") && !B("rbF1040_1208") && isNull("chF1040_1245") && !B("rbFW2C") && !B("rbFW2G") && !B("rbFW2GU") && !B("rbF1040_1065K1") && !B("rbF1040_1120SK1") && !B("rbF1040_1041K1") && !B("rbFSCHCE") && !B("rbFSCHCES") && !B("rbFSCHF") && !B("rbFSCHFS") && !B("rbF970") && !B("rbF2439") && !B("rbF2555") && !B("rbF2555S") && !B("rbF2555EZ") && !B("rbF2555EZS") && !B("rbF4563") && !B("rbF4563S") && !B("rbF4797") && !B("rbF4835") && !B("rbF5074") && !B("rbF6252") && !B("rbF6781") && !B("rbF8582") && !B("rbF8689") && !B("rbF8815") && !B("rbF8824") && !B("rbF8873") && !B("rbF8919") && !B("rbF8919S") && !B("rbF3903") && !B("rbF8606") && !B("rbF8606S") && !B("rbF8853") && !B("rbF8853S") && !B("rbF8889") && !B("rbF8889S") && !B("rbF8903") && !B("rbF8917") && !B("rbF2106Z") && !B("rbF2106ZS") && !B("rbF4684")
	  && !B("rbF4952") && !B("rbF8915") && !B("rbFSCHJ") && !B("rbF4970") && !B("rbF4970S") && !B("rbF4972") && !B("rbF4972S") && !B("rbF6251") && !B("rbF8615") && !B("rbF8814") && !B("rbF1116") && !B("rbF3468") && !B("rbF4136") && !B("rbF5405") && !B("rbF5695") && !B("rbF5884") && !B("rbF5884A") && !B("rbF6478") && !B("rbF6765") && !B("rbF8396") && !B("rbF8582CR") && !B("rbF8586") && !B("rbF8609A") && !B("rbF8801") && !B("rbF8820") && !B("rbF8826") && !B("rbF8830") && !B("rbF8834") && !B("rbF8835") && !B("rbF8839") && !B("rbF8844") && !B("rbF8845") && !B("rbF8846") && !B("rbF8847") && !B("rbF8859") && !B("rbF8860") && !B("rbF8861") && !B("rbF8864") && !B("rbF8874") && !B("rbF8881") && !B("rbF8882") && !B("rbF8884") && !B("rbF8885") && !B("rbF8885S") && !B("rbF8896") && !B("rbF8900") && !B("rbF8901") && !B("rbF8906") && !B("rbF8907") && !B("rbF8908") && !B("rbF8910") && !B("rbF8911") && !B("rbF8912") && !B("rbFSCHH") && !B("rbF2210F") && !B("rbF4137") && !B("rbF4137S") && !B("rbF4255") && !B("rbF5329") && !B("rbF5329S") && !B("rbF8611") && !B("rbF8697") && !B("rbF8828") && !B("rbF8866") && !B("rbF982") && !B("rbF1310") && !B("rbF2120") && !B("rbF8082") && !B("rbF8271") && !B("rbF8275") && !B("rbF8275R") && !B("rbF8379") && !B("rbF8594") && !B("rbF8621") && !B("rbF8833") && !B("rbF8854") && !B("rbF8862") && !B("rbF8886") && !B("rbF8891"));
  }

  /**
   * Returns the credit, rounded to whole units, for income, a count of exempt and joint status.
   * Counts of 3 and above share one table, and a negative count gives 0. income is moved to the
   * middle of its 50-wide band. Below the phase-in point the band times the rate is returned, up
   * to high the maximum, and up to the end point the maximum less the phase-out rate times how far
   * the band lies above high.
   */
  static public long CalcEic(long income, int exempt, boolean joint)
  {
    long eic;
    double eicAmount = 0;
    int high;

    // income rounded to the middle of its $50 bracket
    eic = ((income / 50) * 50) + 25;
    if (exempt == 0)
    {
      // With exempt 0, 457 / .0765 = 5973.86, which rounds to 5974, so high = 13440 - 5974 = 7466
      // (12466 joint). Example: income 10000 falls in band 10025, giving 457 - .0765 * (10025 -
      // 7466) = 261.24, returned as 261. At or above 13440 (18440 joint) no branch matches and
      // eicAmount stays 0.
      high = 13440 - (int) (457 / .0765 + 0.5);
      if (joint)
	high += 5000;
      // Phase-in ends at the band holding 457 / .0765 = 5973.86. Dividing by 50 truncates to 119,
      // so bands below 5975 get eic * .0765. Example: income 3000 gives band 3025 and 231.41,
      // returned as 231.
      if (eic < ((long) (457 / .0765 / 50)) * 50 + 25)
	eicAmount = eic * .0765;
      else
	if (income < high)
	  eicAmount = 457;
	else
	  if (income < 13440 + (joint ? 5000 : 0))
	    eicAmount = 457 - .0765 * (eic - high);
    }
    else
      if (exempt == 1)
      {
	// Exempt 1 works the same way with 3050, a phase-in rate of .34 and a phase-out rate of .1598.
	// high is 35535 - 19086 = 16449 (21449 joint), and phase-in stops below band 8975.
	high = 35535 - (int) (3050 / .1598 + 0.5);
	if (joint)
	  high += 5000;
	if (eic < ((long) (3050 / .34 / 50)) * 50 + 25)
	  eicAmount = eic * .34;
	else
	  if (income < high)
	    eicAmount = 3050;
	  else
	    if (income < 35535 + (joint ? 5000 : 0))
	      eicAmount = 3050 - .1598 * (eic - high);
      }
      else
	if (exempt == 2)
	{
	  // Exempt 2: high is 40363 - 23913 = 16450 (21450 joint), and phase-in applies below band
	  // 12575.
	  high = 40363 - (int) (5036 / .2106 + 0.5);
	  if (joint)
	    high += 5000;
	  if (eic < ((long) (5036 / .4 / 50)) * 50 + 25)
	    eicAmount = eic * .4;
	  else
	    if (income < high)
	      eicAmount = 5036;
	    else
	      if (income < 40363 + (joint ? 5000 : 0))
		eicAmount = 5036 - .2106 * (eic - high);
	}
	else
	  if (exempt >= 3)
	  {
	    // Exempt 3 and more: high is 43352 - 26904 = 16448 (21448 joint), and phase-in applies
	    // below band 12575.
	    high = 43352 - (int) (5666 / .2106 + 0.5);
	    if (joint)
	      high += 5000;
	    if (eic < ((long) (5666 / .45 / 50)) * 50 + 25)
	      eicAmount = eic * .45;
	    else
	      if (income < high)
		eicAmount = 5666;
	      else
		if (income < 43352 + (joint ? 5000 : 0))
		  eicAmount = 5666 - .2106 * (eic - high);
	  }
    // Clears any negative phase-out result and any zero or negative income. Adding 0.5 before the
    // cast then rounds half up.
    if (eicAmount < 0 || income <= 0)
      eicAmount = 0;

    return (long) (0.5 + eicAmount);
  }

  /**
   * Picks the style from the first filing-status flag set, FS1 to FS5, using 1 when none is set,
   * and passes it to the static CalcTax.
   */
  public long CalcTax(long taxI)
  {

    int style = 1;
    if (B("rbF1040_FS1"))
      style = 1;
    else
      if (B("rbF1040_FS2"))
	style = 2;
      else
	if (B("rbF1040_FS3"))
	  style = 3;
	else
	  if (B("rbF1040_FS4"))
	    style = 4;
	  else
	    if (B("rbF1040_FS5"))
	      style = 5;
    return CalcTax(taxI, style);

  }

  /**
   * Tax on taxI for a style. Styles 2 and 5 use the joint table, 3 and 4 each have their own, and
   * any other value uses the single table. Amounts under 25 get 0, 1 or 2 directly. Under 100000
   * the amount moves to its band midpoint before the rates apply, and the result is rounded half
   * up.
   */
  public static long CalcTax(long taxI, int style)
  {
    double taxIn = 0;

    // Very small incomes get fixed amounts before any banding: under 5 pays 0, 5 to 14 pays 1,
    // and 15 to 24 pays 2.
    if (taxI < 5)
      taxIn = 0;
    else
    if (taxI < 15)
      taxIn = 1;
    else
    if (taxI < 25)
      taxIn = 2;
    else
    {
      // Under 3000 the band is 25 wide and the bottom plus 12 is used. From 3000 to 99999 it is 50
      // wide plus 25. At 100000 and above the exact amount is taxed. Example: 1000 becomes 1012,
      // and 3024 becomes 3025.
      if (taxI < 100000)
      {// Calculate the correct range
	if (taxI < 5)
	  taxI = 0;
	else
	if (taxI < 3000)
	  taxI = (taxI / 25) * 25 + 12;
	else
	if (taxI < 100000)
	  taxI = (taxI / 50) * 50 + 25;
      }

      if (taxI <= 0)
	taxIn = 0;
      else if (style == 2 || style == 5)
      {// Married Filing Jointly
	// Joint example: 20000 becomes 20025, and (20025 - 16750) * .15 + 1675 = 2166.25, returned as
	// 2166.
	if (taxI < 16750)
	  taxIn = taxI * .10;
	else if (taxI < 68000)
	  taxIn = (taxI - 16750) * .15 + 1675;
	else if (taxI < 137300)
	  taxIn = (taxI - 68000) * .25 + 9362.50;
	else if (taxI < 209250)
	  taxIn = (taxI - 137300) * .28 + 26687.50;
	else if (taxI < 373650)
	  taxIn = (taxI - 209250) * .33 + 46833.50;
	else
	  taxIn = (taxI - 373650) * .35 + 101085.50;
      }
      else if (style == 3)
      {// Married Filing seperately
	// The first two brackets match the single table. The third ends at 68650 instead of 82400, so
	// the bases differ from there on.
	if (taxI < 8375)
	  taxIn = taxI * .10;
	else if (taxI < 34000)
	  taxIn = (taxI - 8375) * .15 + 837.50;
	else if (taxI < 68650)
	  taxIn = (taxI - 34000) * .25 + 4681.25;
	else if (taxI < 104625)
	  taxIn = (taxI - 68650) * .28 + 13343.75;
	else if (taxI < 186825)
	  taxIn = (taxI - 104625) * .33 + 23416.75;
	else
	  taxIn = (taxI - 186825) * .35 + 50542.75;
      }
      else if (style == 4)       // Head of Household
      {
	// Example: 20000 becomes 20025, and (20025 - 11950) * .15 + 1195 = 2406.25, returned as 2406.
	if (taxI < 11950)
	  taxIn = taxI * .10;
	else if (taxI < 45550)
	  taxIn = (taxI - 11950) * .15 + 1195.00;
	else if (taxI < 117650)
	  taxIn = (taxI - 45550) * .25 + 6235.00;
	else if (taxI < 190550)
	  taxIn = (taxI - 117650) * .28 + 24260.00;
	else if (taxI < 373650)
	  taxIn = (taxI - 190550) * .33 + 44672.00;
	else
	  taxIn = (taxI - 373650) * .35 + 105095.00;
      }
      else
      {           // Single
	// Example: 20010 becomes 20025, and (20025 - 8375) * .15 + 837.50 = 2585, returned as 2585.
	// 1000 becomes 1012, giving 101.2, returned as 101.
	if (taxI < 8375)
	  taxIn = taxI * .10;
	else if (taxI < 34000)
	  taxIn = (taxI - 8375) * .15 + 837.50;
	else if (taxI < 82400)
	  taxIn = (taxI - 34000) * .25 + 4681.25;
	else if (taxI < 171850)
	  taxIn = (taxI - 82400) * .28 + 16781.25;
	else if (taxI < 373650)
	  taxIn = (taxI - 171850) * .33 + 41827.25;
	else
	  taxIn = (taxI - 373650) * .35 + 108421.25;
      }
    }
    // Adding 0.5 before the cast rounds the non-negative amount half up.
    return (long) (0.5 + taxIn);
  }


  /**
   * Returns the first character of nameF as a one-character string, or an empty string when nameF
   * is empty. The name builders use it for their initial-only forms.
   */
  public String First(String nameF)
  {
    String first = "";
    if (nameF.length() > 0)
      first += "" + nameF.charAt(0);
    return first;
  }
}
