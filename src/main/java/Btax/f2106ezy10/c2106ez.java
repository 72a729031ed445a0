package Btax.f2106ezy10;

import Btax.base.calc;

public class c2106ez extends calc {

  public c2106ez () {
    m_root = "2106Z";
  }

  public c2106ez (String root) {
    m_root = root;
  }

  /**
   * This is the prefix for every field name read and written here. A subclass replaces it to run
   * the same rules on another copy of the form.
   */
  String m_root = "2106Z";

  public void docalc() {

    addTitle ("Form 2106 EZ- Employee Business Expenses");
    setBoolean("rbF" + m_root, true);


    // Set people names. If secondary set secondary SSN
    if (m_root.equalsIgnoreCase("2106Z")){
      setString("rF" + m_root + "_0007", getString("rF1040_0060A") );
      setString("ssnF" + m_root + "_0009", getString("einCOID"));
      if(getString("ssnF" + m_root + "_0009").equalsIgnoreCase(getString("einCOID")) == false)
        addError("Must equal primary SSN","ssnF" + m_root + "_0009");
    }
    else{
      setString("rF" + m_root + "_0007", getString("sF1040_0070") );
      setString("ssnF" + m_root + "_0009", getString("ssnF1040_0030"));
      if(getString("ssnF" + m_root + "_0009").equalsIgnoreCase(getString("ssnF1040_0030")) == false)
        addError("Must equal secondary SSN" ,"ssnF" + m_root + "_0009");
    }
    if (isNull("rF" + m_root + "_0007"))
      addError ("You must answer this question", "rF" + m_root + "_0007");
    if (isNull("ssnF" + m_root + "_0009"))
      addError ("You must answer this question", "ssnF" + m_root + "_0009");
    //Set (0013, 50 % of 0145)
    setLong("mF" + m_root + "_0013", getLong("mF" + m_root + "_0145") * 0.5);

    // The value returned by setLong is reused for the flag and the message.
    long total = setLong("mF"+m_root+"_0031", getLongTotal("mF"+m_root+"_","0013,0015,0017,0023,0027"));

	  pFlag("P"+m_root,total > 0);
 	  addMsg ("6.", total);
  }

}
