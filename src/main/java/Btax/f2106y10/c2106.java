/*
 * Computes a Form 2106 worksheet whose values live in a keyed store inherited from calc. Every key
 * is built from m_root, so the same code fills either the primary form or the c2106s copy. docalc
 * runs top to bottom: under the _II key it derives two ratios, then either a flat half-of-amount
 * figure or a vehicle cost chain that can include depreciation, ending in key 0010. It then totals
 * the expense lines, nets them against 0033 and 0041, writes results back to Form 1040 keys,
 * checks identifying fields and sets the final 0125 amount. getDepr and stripFloat supply the
 * depreciation percentage used by that chain.
 */
package Btax.f2106y10;

import Btax.base.calc;

import java.util.Date;

public class c2106 extends calc {
  public c2106() { m_root="2106"; }
  public c2106(String kind) { m_root=kind; }

  /**
   * The field initializer runs before each constructor body, so the value a constructor assigns is
   * the one kept.
   */
  String m_root="2106";

  public void docalc() {
    addTitle("Form 2106 - Employee Business Expenses");

    setBoolean("rbF"+m_root,true);

    if (B("rbF"+m_root+"_II")) {
      // The ratio is 0145 over 0135, e.g. 6000 / 10000 = 0.6; a zero or negative 0135 stores 0 so
      // no division happens.
      if (getLong("mF"+m_root+"_0135")>0) setFloat("fF"+m_root+"_0155", (float)getLong("mF"+m_root+"_0145")/getLong("mF"+m_root+"_0135"));	// 0155
      else setFloat("fF"+m_root+"_0155", 0);
      if (getLong("mF"+m_root+"_0205")>0) setFloat("fF"+m_root+"_0225", (float)getLong("mF"+m_root+"_0215")/getLong("mF"+m_root+"_0205"));	// 0225
      else setFloat("fF"+m_root+"_0225", 0);

      nsetLong("mF"+m_root+"_0185", getLong("mF"+m_root+"_0135")-getLong("mF"+m_root+"_0145")-getLong("mF"+m_root+"_0175"));
      nsetLong("mF"+m_root+"_0256", getLong("mF"+m_root+"_0205")-getLong("mF"+m_root+"_0215")-getLong("mF"+m_root+"_0245"));

      if (B("rbF"+m_root+"_IIB")) {
        // Half of the two amounts combined, e.g. (6000 + 4000) × 0.50 = 5000, which is copied
        // through 0320 into 0010.
        setLong("mF"+m_root+"_0310", 0.50 * (getLong("mF"+m_root+"_0145")+getLong("mF"+m_root+"_0215")));
        setLong("mF"+m_root+"_0320", getLong("mF"+m_root+"_0310"));
        setLong("mF"+m_root+"_0010", getLong("mF"+m_root+"_0320"));
      } else if (B("rbF"+m_root+"_IIC")) {

        // vehicle depreciation

        if (B("rbF"+m_root+"_IID")) {

          // radio buttons 9320..9390 pick the depreciation method of each vehicle

          setLong("mF"+m_root+"_0505", getLong("mF"+m_root+"_0490")*getFloat("fF"+m_root+"_0155"));
          setLong("mF"+m_root+"_0602", getLong("mF"+m_root+"_0560")*getFloat("fF"+m_root+"_0225"));

          // The stored labels are the defaults, so a previously computed label such as "200 DB
          // 5.76%" is fed back into getDepr when no method button is on.
          String depr0515 = getString("sF"+m_root+"_0515"); 
          String depr0604 = getString("sF"+m_root+"_0604"); 
          // The first selected button wins; _9380 clears the method, and getDepr then returns an
          // empty label and a zero rate.
          if (B("rbF"+m_root+"_9320")) depr0515="200 DB";
          else if (B("rbF"+m_root+"_9340")) depr0515="150 DB";
          else if (B("rbF"+m_root+"_9360")) depr0515="SL";
          else if (B("rbF"+m_root+"_9380")) depr0515="";
          if (B("rbF"+m_root+"_9330")) depr0604="200 DB";
          else if (B("rbF"+m_root+"_9350")) depr0604="150 DB";
          else if (B("rbF"+m_root+"_9370")) depr0604="SL";
          else if (B("rbF"+m_root+"_9390")) depr0604="";

          // The label is rebuilt from the method and the placed-in-service date, so it always
          // carries the percentage that stripFloat reads next.
          setString("sF"+m_root+"_0515", getDepr(depr0515,getDate("dF"+m_root+"_9100")));
          setString("sF"+m_root+"_0604", getDepr(depr0604,getDate("dF"+m_root+"_9110")));

          // Base times the label's percentage, e.g. 20000 × 5.76 / 100 = 1152 for "200 DB 5.76%".
          setLong("mF"+m_root+"_0530", getLong("mF"+m_root+"_0505")*stripFloat(getString("sF"+m_root+"_0515"))/100.0);
          setLong("mF"+m_root+"_0606", getLong("mF"+m_root+"_0602")*stripFloat(getString("sF"+m_root+"_0604"))/100.0);

          setLong("mF"+m_root+"_0540", getLong("mF"+m_root+"_0495")+getLong("mF"+m_root+"_0530"));
          setLong("mF"+m_root+"_0610", getLong("mF"+m_root+"_0600")+getLong("mF"+m_root+"_0606"));

          setLong("mF"+m_root+"_0546", getLong("mF"+m_root+"_0544")*getFloat("fF"+m_root+"_0155"));
          setLong("mF"+m_root+"_0614", getLong("mF"+m_root+"_0612")*getFloat("fF"+m_root+"_0225"));

          // 0546 acts as a cap only when nonzero, e.g. 0540 = 3000 and 0546 = 2500 gives 2500,
          // while 0546 = 0 leaves 3000.
          setLong("mF"+m_root+"_0550", (getLong("mF"+m_root+"_0546")==0) ? getLong("mF"+m_root+"_0540") : Math.min(getLong("mF"+m_root+"_0540"),getLong("mF"+m_root+"_0546")));
          setLong("mF"+m_root+"_0616", (getLong("mF"+m_root+"_0614")==0) ? getLong("mF"+m_root+"_0610") : Math.min(getLong("mF"+m_root+"_0610"),getLong("mF"+m_root+"_0614")));

          setLong("mF"+m_root+"_0380", getLong("mF"+m_root+"_0550"));
          setLong("mF"+m_root+"_0451", getLong("mF"+m_root+"_0616"));
        }

        setLong("mF"+m_root+"_0355", getLong("mF"+m_root+"_0335")-getLong("mF"+m_root+"_0345"));
        setLong("mF"+m_root+"_0443", getLong("mF"+m_root+"_0439")-getLong("mF"+m_root+"_0441"));

        // Totals keys 0325, 0355 and 0358 through getLongTotal, before the ratio from 0155 is
        // applied.
        setLong("mF"+m_root+"_0370", getLongTotal("mF"+m_root+"_","0325,0355,0358"));
        setLong("mF"+m_root+"_0447", getLongTotal("mF"+m_root+"_","0437,0443,0445"));

        setLong("mF"+m_root+"_0375", getLong("mF"+m_root+"_0370")*getFloat("fF"+m_root+"_0155"));
        setLong("mF"+m_root+"_0449", getLong("mF"+m_root+"_0447")*getFloat("fF"+m_root+"_0225"));

        setLong("mF"+m_root+"_0383", getLong("mF"+m_root+"_0375")+getLong("mF"+m_root+"_0380"));
        setLong("mF"+m_root+"_0453", getLong("mF"+m_root+"_0449")+getLong("mF"+m_root+"_0451"));

        setLong("mF"+m_root+"_0010", getLong("mF"+m_root+"_0383")+getLong("mF"+m_root+"_0453"));

      } else {
        // Neither method branch applies, so the vehicle total is forced to zero rather than left
        // stale.
        setLong("mF"+m_root+"_0010", 0);
      }
    }

    // When the _II key is off, 0010 keeps whatever value is already stored.
    long m0010 = getLong("mF"+m_root+"_0010");
    long m0013 = getLong("mF"+m_root+"_0013");
    long m0017 = getLong("mF"+m_root+"_0017");
    long m0023 = getLong("mF"+m_root+"_0023");
    long m0025 = getLong("mF"+m_root+"_0025");

    long m0027 = setLong("mF"+m_root+"_0027",(m0010+m0013+m0017+m0023));

    long m0031 = setLong("mF"+m_root+"_0031",(m0025));
    long m0041 = getLong("mF"+m_root+"_0041");
    long m0033 = setLong("mF"+m_root+"_0033",getLong("mF"+m_root+"_0032")-m0041);

    // E.g. 0027 = 5000, 0032 = 3000, 0041 = 1000 gives 0033 = 2000 and 0100 = 3000.
    long m0100 = nsetLong("mF"+m_root+"_0100",m0027-m0033);
    long m0105 = nsetLong("mF"+m_root+"_0105",m0031-m0041);

    // Only a root equal to "2106", ignoring case, reads the primary 1040 keys; any other root,
    // such as "2106S", uses the secondary ones.
    if (m_root.equalsIgnoreCase("2106")) {
      setString("rF"+m_root+"_0007",getString("rF1040_0060A"));
      if (isNull("sF"+m_root+"_0008")) setString("sF"+m_root+"_0008",getString("sF1040_1323"));
      setString("ssnF"+m_root+"_0009",getString("ssnF1040_0010"));
      if (!getString("ssnF"+m_root+"_0009").equalsIgnoreCase(getString("einCOID"))) 
        addError("Must equal primary SSN", "ssnF"+m_root+"_0009");
      // Writes the negated net back to the 1040 store, so the primary and secondary copies each
      // own a separate target key.
      nsetLong("mF1040_0369E",m0033+m0041-m0027-m0031);
    } else {
      setString("rF"+m_root+"_0007",getString("sF1040_0070"));
      if (isNull("sF"+m_root+"_0008")) setString("sF"+m_root+"_0008",getString("sF1040_1327"));
      setString("ssnF"+m_root+"_0009",getString("ssnF1040_0030"));
      if (!getString("ssnF"+m_root+"_0009").equalsIgnoreCase(getString("ssnF1040_0030"))) 
        addError("Must equal secondary SSN", "ssnF"+m_root+"_0009");
      nsetLong("mF1040_0369ES",m0033+m0041-m0027-m0031);
    }

    if (isNull("rF"+m_root+"_0007")) addError("You must answer this question", "rF"+m_root+"_0007");
    if (isNull("ssnF"+m_root+"_0009")) addError("You must answer this question", "ssnF"+m_root+"_0009");

    long m0115 = setLong("mF"+m_root+"_0115",(m0100));
    // Only half of the 0105 amount carries into the total.
    long m0120 = setLong("mF"+m_root+"_0120",(m0105*0.50));
    long t0125 = setLong("mF"+m_root+"_0125",(m0115+m0120));
    // The P flag is raised only when the combined total is positive.
    pFlag("P"+m_root,(t0125>0));

    addMsg("10.", t0125);
  }

  // reads the number after the last space of a label such as "SL 10%"
  public float stripFloat(String label) {
    // Returns 0 when no digits are found, because an empty string makes the parse throw and the
    // catch keeps the initial rate.
    String digits="";
    float rate=0;

    try {
      // Scans right to left, keeping digits and dots and skipping other characters such as "%",
      // until a space ends the number.
      for (int ii=label.length()-1; ii>0; ii--) {
        if (label.charAt(ii)=='.') digits="."+digits;
        else if (label.charAt(ii)>='0' && label.charAt(ii)<='9') digits=""+label.charAt(ii)+digits;
        else if (label.charAt(ii)==' ') break;
      }
      rate=Float.valueOf(digits).floatValue();
    } catch (Exception e) { }
    return rate;
  }

  /**
   * Maps a method label and date to a label carrying a rate; both "200 DB" and "200DB" forms are
   * accepted, which lets a label it produced earlier be passed back in.
   */
  public String getDepr(String depr, java.util.Date dd) {
    String ret="";

    // Without a date, an empty method gives an empty label and any other unrecognised method falls
    // back to straight-line.
    if (dd==null) {
      if (depr.equalsIgnoreCase("")) ret="";
      else if (depr.startsWith("200 DB") || depr.startsWith("200DB")) ret="200 DB 5.76%";
      else if (depr.startsWith("150 DB") || depr.startsWith("150DB")) ret="150 DB 8.33%";
      else ret="SL 10%";
    } else {
      // With a date, each method walks its cut-off dates in ascending order and takes the first
      // one the date falls before; an unrecognised method yields an empty label.
      if (depr.startsWith("200 DB") || depr.startsWith("200DB")) {
        if (dd.before(new java.util.Date("10/01/2004"))) ret="200 DB 5.76%";
        else if (dd.before(new java.util.Date("01/01/2006"))) ret="200 DB 9.58%";
        else if (dd.before(new java.util.Date("10/01/2006"))) ret="200 DB 11.52%";
        else if (dd.before(new java.util.Date("01/01/2007"))) ret="200 DB 10.94%";
        else if (dd.before(new java.util.Date("10/01/2007"))) ret="200 DB 11.52%";
        else if (dd.before(new java.util.Date("01/01/2008"))) ret="200 DB 13.68%";
        else if (dd.before(new java.util.Date("10/01/2008"))) ret="200 DB 19.2%";
        else if (dd.before(new java.util.Date("01/01/2009"))) ret="200 DB 22.8%";
        else if (dd.before(new java.util.Date("10/01/2009"))) ret="200 DB 32%";
        else if (dd.before(new java.util.Date("01/01/2010"))) ret="200 DB 38%";
        else if (dd.before(new java.util.Date("10/01/2010"))) ret="200 DB 20%";
        else ret="200 DB 5%";
      } else if (depr.startsWith("150 DB") || depr.startsWith("150DB")) {
        if (dd.before(new java.util.Date("10/01/2004"))) ret="150 DB 8.33%";
        else if (dd.before(new java.util.Date("01/01/2006"))) ret="150 DB 14.35%";
        else if (dd.before(new java.util.Date("10/01/2006"))) ret="150 DB 16.66%";
        else if (dd.before(new java.util.Date("01/01/2007"))) ret="150 DB 16.41%";
        else if (dd.before(new java.util.Date("10/01/2007"))) ret="150 DB 16.66%";
        else if (dd.before(new java.util.Date("01/01/2008"))) ret="150 DB 16.4%";
        else if (dd.before(new java.util.Date("10/01/2008"))) ret="150 DB 17.85%";
        else if (dd.before(new java.util.Date("01/01/2009"))) ret="150 DB 20.21%";
        else if (dd.before(new java.util.Date("10/01/2009"))) ret="150 DB 25.5%";
        else if (dd.before(new java.util.Date("01/01/2010"))) ret="150 DB 28.88%";
        else if (dd.before(new java.util.Date("10/01/2010"))) ret="150 DB 15%";
        else ret="150 DB 3.75%";
      } else if (depr.startsWith("SL") || depr.startsWith("S/L")) {
        if (dd.before(new java.util.Date("10/01/2004"))) ret="SL 10%";
        else if (dd.before(new java.util.Date("01/01/2006"))) ret="SL 17.5%";
        else if (dd.before(new java.util.Date("01/01/2010"))) ret="SL 20%";
        else if (dd.before(new java.util.Date("10/01/2010"))) ret="SL 10%";
        else ret="SL 2.5%";
      } else ret="";
    }
    return ret;
  }
}
