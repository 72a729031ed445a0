/*
 * Computes Form 5329 for the form root held in m_root. The root 5329 draws the name, SSN and Form
 * 8853 figure from primary-filer cells, and any other root draws them from secondary-filer cells.
 * After the name and SSN checks come eight parts, each gated by an rbF<root>_<roman numeral>
 * boolean. A part that is on derives its excess and applies its rate, and a part that is off
 * writes zero to its derived cells. The part results then set two print flags and the summary
 * messages.
 */
package Btax.f5329y10;

import Btax.base.calc;

public class c5329 extends calc {
	
  /**
   * This is the form root spliced into every cell name, for example mF5329_0600 or mF5329S_0600.
   * The no-argument constructor uses 5329.
   */
  String m_root;
  
  public c5329() {
	 m_root = "5329";
  }
  public c5329(String root) {
	  m_root = root;
  }

  public void docalc() {
    addTitle("Form 5329 - Additional Taxes on Qualified Plans (Including IRAS) and Other Tax-Favored Accounts");
    setBoolean("rbF"+m_root,true);
    
    long _L0600;
    
    // Only the root 5329, ignoring case, takes the primary-filer sources. Every other root,
    // including 5329S, takes the secondary ones.
    if (m_root.equalsIgnoreCase("5329")) {
    	// This is the Form 8853 figure for Part VI, and it is read only in the subtraction at
    	// 0610.
    	_L0600 = setLong("mF"+m_root+"_0600",getLong("mF8853_0250"));
    	setString("rF"+m_root+"_0010",getString("rF1040_0060B"));
    	setString("ssnF"+m_root+"_0020",getString("einCOID"));
    	if (!getString("ssnF"+m_root+"_0020").equalsIgnoreCase(getString("einCOID")))
	 	      addError("Must equal primary SSN","ssnF"+m_root+"_0020");
    }
    else {
    	_L0600 = setLong("mF"+m_root+"_0600",getLong("mF8853S_0250"));
    	setString("rF"+m_root+"_0010",getString("sF1040_0070B"));
    	setString("ssnF"+m_root+"_0020",getString("ssnF1040_0030"));
    	if (!getString("ssnF"+m_root+"_0020").equalsIgnoreCase(getString("ssnF1040_0030")))
	 	      addError("Must equal secondary SSN","ssnF"+m_root+"_0020");
    }
    
    // These checks run after the copies above, so they test the copied values.
    if (isNull("rF"+m_root+"_0010"))
	      addError("You must answer this question","rF"+m_root+"_0010");
    if (isNull("ssnF"+m_root+"_0020"))
	      addError("You must answer this question","ssnF"+m_root+"_0020");
    
    // A name with no '<' character anywhere is flagged.
    if (getString("rF"+m_root+"_0010").indexOf((int)'<')==-1)  addError("Must contain < before last name","rF"+m_root+"_0010");
    
    long _L0072 = getLong("mF"+m_root+"_0072");
    long _L0073 = getLong("mF"+m_root+"_0073");
    long _L0074 = getLong("mF"+m_root+"_0074");
    long _L0078; 
    if (B("rbF"+m_root+"_I")) {
      long _L0076 = setLong("mF"+m_root+"_0076",_L0072 - _L0074);
      _L0078 = nsetLong("mF"+m_root+"_0078",_L0076 * .10);
      addMsg("4. Additional Tax",_L0078);
    }
    else {
      // When a part is off, its derived cells are written as zero. No earlier value stays in them,
      // and the print flags below see 0.
      setLong("mF"+m_root+"_0076",0);
      _L0078 = setLong("mF"+m_root+"_0078",0);
    }
  
	
	
    long _L0081 = getLong("mF"+m_root+"_0081");
    long _L0084 = getLong("mF"+m_root+"_0084");
    long _L0091;
    if (B("rbF"+m_root+"_II")) {
      long _L0087 = setLong("mF"+m_root+"_0087",_L0081 - _L0084);
      _L0091 = nsetLong("mF"+m_root+"_0091",_L0087 * .10);
      addMsg("8. Additional Tax",_L0091);
    }
    else {
      setLong("mF"+m_root+"_0087",0);
      _L0091 = setLong("mF"+m_root+"_0091",0);
    }
    
    
    long _L0094 = getLong("mF"+m_root+"_0094");
    long _L0100 = getLong("mF"+m_root+"_0100");
    long _L0110 = getLong("mF"+m_root+"_0110");
    long _L0120 = getLong("mF"+m_root+"_0120");
    long _L0145 = getLong("mF"+m_root+"_0145");
    long _L0160;
    // Part III takes 0094, subtracts the sum of 0100, 0110 and 0120, adds 0145, and applies 6%.
    // For example, 5000 - 1000 = 4000, plus 500 = 4500, and 4500 * .06 = 270.0.
    if (B("rbF"+m_root+"_III")) {
      long _L0130 = setLong("mF"+m_root+"_0130",_L0100+_L0110+_L0120);
      long _L0140 = nsetLong("mF"+m_root+"_0140",_L0094 - _L0130);
      long _L0150 = setLong("mF"+m_root+"_0150",_L0140 + _L0145);
      _L0160 = nsetLong("mF"+m_root+"_0160",_L0150 * .06);
      addMsg("17. Additional Tax",_L0160);
    }
    else {
      setLong("mF"+m_root+"_0130",0);
      setLong("mF"+m_root+"_0140",0);
      setLong("mF"+m_root+"_0150",0);
      _L0160 = setLong("mF"+m_root+"_0160",0);
    }
    
    long _L0200 = getLong("mF"+m_root+"_0200");
    long _L0210 = getLong("mF"+m_root+"_0210");
    long _L0220 = getLong("mF"+m_root+"_0220");
    long _L0250 = getLong("mF"+m_root+"_0250");
    long _L0280;
    // Parts IV and V repeat the Part III pattern with their own cells: subtract the summed lines,
    // add the extra line, then apply 6%.
    if (B("rbF"+m_root+"_IV")) {
      long _L0230 = setLong("mF"+m_root+"_0230",_L0210+_L0220);
      long _L0240 = nsetLong("mF"+m_root+"_0240",_L0200 - _L0230);
      long _L0260 = setLong("mF"+m_root+"_0260",_L0240 + _L0250);
      _L0280 = nsetLong("mF"+m_root+"_0280",_L0260 * .06);
      addMsg("25. Additional Tax",_L0280);
    }
    else {
      setLong("mF"+m_root+"_0230",0);
      setLong("mF"+m_root+"_0240",0);
      setLong("mF"+m_root+"_0260",0);
      _L0280 = setLong("mF"+m_root+"_0280",0);
    }
 
    long _L0490 = getLong("mF"+m_root+"_0490");
    long _L0500 = getLong("mF"+m_root+"_0500");
    long _L0510 = getLong("mF"+m_root+"_0510");
    long _L0540 = getLong("mF"+m_root+"_0540");
    long _L0570;
    if (B("rbF"+m_root+"_V")) {
      long _L0520 = setLong("mF"+m_root+"_0520",_L0500+_L0510);
      long _L0530 = nsetLong("mF"+m_root+"_0530",_L0490 - _L0520);
      long _L0550 = setLong("mF"+m_root+"_0550",_L0530 + _L0540);
      _L0570 = nsetLong("mF"+m_root+"_0570",_L0550 * .06);
      addMsg("33. Additional Tax",_L0570);
    }
    else {
      setLong("mF"+m_root+"_0520",0);
      setLong("mF"+m_root+"_0530",0);
      setLong("mF"+m_root+"_0550",0);
      _L0570 = setLong("mF"+m_root+"_0570",0);
    }
    
    long _L0580 = getLong("mF"+m_root+"_0580");
    long _L0590 = getLong("mF"+m_root+"_0590");
    long _L0630 = getLong("mF"+m_root+"_0630");
    long _L0660;
    // Part VI subtracts _L0600, the Form 8853 figure fetched at the top, together with 0590.
    if (B("rbF"+m_root+"_VI")) {
      long _L0610 = setLong("mF"+m_root+"_0610",_L0590+_L0600);
      long _L0620 = nsetLong("mF"+m_root+"_0620",_L0580 - _L0610);
      long _L0640 = setLong("mF"+m_root+"_0640",_L0620 + _L0630);
      _L0660 = nsetLong("mF"+m_root+"_0660",_L0640 * .06);
      addMsg("41. Additional Tax",_L0660);
    }
    else {
      setLong("mF"+m_root+"_0610",0);
      setLong("mF"+m_root+"_0620",0);
      setLong("mF"+m_root+"_0640",0);
      _L0660 = setLong("mF"+m_root+"_0660",0);
    }
    
    long _L0675 = getLong("mF"+m_root+"_0675");
    long _L0685 = getLong("mF"+m_root+"_0685");
    long _L0695 = getLong("mF"+m_root+"_0695");
    long _L0725 = getLong("mF"+m_root+"_0725");
    long _L0750;
    // Part VII follows the same 6% pattern but sends no line message of its own.
    if (B("rbF"+m_root+"_VII")) {
      long _L0705 = setLong("mF"+m_root+"_0705",_L0685+_L0695);
      long _L0715 = nsetLong("mF"+m_root+"_0715",_L0675 - _L0705);
      long _L0735 = setLong("mF"+m_root+"_0735",_L0715 + _L0725);
      _L0750 = setLong("mF"+m_root+"_0750",.06 * _L0735);
    }
    else {
      setLong("mF"+m_root+"_0705",0);
      setLong("mF"+m_root+"_0715",0);
      setLong("mF"+m_root+"_0735",0);
      _L0750 = setLong("mF"+m_root+"_0750",0);
    }
    
    long _L0800 = getLong("mF"+m_root+"_0800");
    long _L0810 = getLong("mF"+m_root+"_0810");
    long _L0850;
    // Part VIII takes half of 0800 minus 0810. For example, 3000 - 1000 = 2000 gives 1000.0.
    if (B("rbF"+m_root+"_VIII")) {
      long _L0820 = nsetLong("mF"+m_root+"_0820",_L0800 - _L0810);
      _L0850 = nsetLong("mF"+m_root+"_0850",_L0820 * .5);
      addMsg("45. Additional Tax",_L0850);
    }
    else {
      setLong("mF"+m_root+"_0820",0);
      _L0850 = setLong("mF"+m_root+"_0850",0);
    }
    
    pFlag("P"+m_root+"P2",_L0280>0 || _L0570>0 || _L0660 > 0 || _L0750 > 0 || _L0850 >0);
    
    pFlag("P"+m_root,_L0078>0 || _L0091>0 || _L0160 > 0 || _L0280 > 0 || _L0570 > 0 || _L0660 > 0 || _L0750 > 0 || _L0850>0);
    
    // Summary messages are sent for all eight parts, with zero for any part that is off.
    addMsg("Part I Additonal Tax on Early Distributions", _L0078);
    addMsg("Part II Additional Tax on Certain Distributions From Education Accounts", _L0091);
    addMsg("Part III Additional Tax on Excess Contributions to Traditional IRAs", _L0160);
    addMsg("Part IV Additional Tax on Excess Contributions to Roth IRAs", _L0280);
    addMsg("Part V Additional Tax on Excess Contributions to Coverdell ESAs", _L0570);
    addMsg("Part VI Additional Tax on Excess Contributions to Archer MSAs", _L0660);
    addMsg("Part VII Additional Tax on Excess Contributions to Health Savings Accounts (HSAs)", _L0750);
    addMsg("Part VIII Additional Tax on Excess Accumulation in Qualified Retirement Plans (Including IRAs)", _L0850);

  }
}
