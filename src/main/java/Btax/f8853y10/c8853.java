/*
 * Calculates Form 8853 lines, building every field name from m_root so that one docalc serves each
 * root. Name and ID fields are copied first. Then each of three sections runs only under B of its
 * _A, _B or _C key. Any positive section result sets the print flag, and only section C also sets
 * the page-2 flag.
 */
package Btax.f8853y10;

import Btax.base.calc;

public class c8853 extends calc {

	// Form root used to build field names; subclasses override it
	String m_root = "8853";

	public c8853() {
		m_root = "8853";
	}

	public void docalc() {
		long ln170,ln180,ln190,ln200;
		long ln210,ln220,ln230,ln240,ln250,ln360,ln370,ln380,ln390,ln400,ln410,ln420,ln430,ln440,ln450;
		long ln270,ln272,ln274,ln276,ln279;
		boolean printForm=false,printPage2=false;


		addTitle("Form 8853 Archer MSAs and Long-Term Care Insurance Contracts"); 
		setBoolean("rbF" + m_root,true);

		// The plain 8853 root copies name and ID from rF1040_0060A and einCOID. Any other root,
		// such as 8853S, takes them from sF1040_0070 and ssnF1040_0030.
		if (m_root.equalsIgnoreCase("8853")) {
			setString("sF" + m_root + "_0288",getString("rF1040_0060A"));
			setString("ssnF" + m_root + "_0289",getString("einCOID"));
			setString("ssnF" + m_root + "_0009",getString("einCOID"));
		} else {
			setString("sF" + m_root + "_0288",getString("sF1040_0070"));
			setString("ssnF" + m_root + "_0289",getString("ssnF1040_0030"));
			setString("ssnF" + m_root + "_0009",getString("ssnF1040_0030"));
		}

		if (B("rbF" + m_root + "_A")) {
			ln170 = getLong("mF" + m_root + "_0170"); 
			ln180 = getLong("mF" + m_root + "_0180"); 
			ln190 = getLong("mF" + m_root + "_0190"); 
			ln200 = setLong("mF" + m_root + "_0200",Math.min((ln170), Math.min((ln180),ln190)));
			addMsg("7.",ln200);
			if (ln200>0) printForm=true;

			ln210 = getLong("mF" + m_root + "_0210"); 
			ln220 = getLong("mF" + m_root + "_0220"); 
			ln230 = setLong("mF" + m_root + "_0230",ln210 - ln220);  
			ln240 = getLong("mF" + m_root + "_0240"); 
			ln250 = nsetLong("mF" + m_root + "_0250",ln230 - ln240); 
			ln270 = setLong("mF" + m_root + "_0270",ln250 * .15);
			addMsg("11b.",ln270);
			if (ln270>0) printForm=true;
		}

		if (B("rbF" + m_root + "_B")) {
			ln272 = getLong("mF" + m_root + "_0272"); 
			ln274 = getLong("mF" + m_root + "_0274"); 
			ln276 = nsetLong("mF" + m_root + "_0276",ln272 - ln274); 
			ln279 = setLong("mF" + m_root + "_0279",ln276 * .5);
			if (ln279>0) printForm=true;
			addMsg("15b.",ln279);
		}
		
		if (B("rbF" + m_root + "_C")) {
			ln360 = getLong("mF" + m_root + "_0360");
			ln370 = getLong("mF" + m_root + "_0370");
			ln380 = getLong("mF" + m_root + "_0380");
			ln390 = setLong("mF" + m_root + "_0390",ln370 + ln380); 
			ln400 = getLong("mF" + m_root + "_0400");
			ln410 = getLong("mF" + m_root + "_0410");
			ln420 = setLong("mF" + m_root + "_0420",Math.max(ln400,ln410));
			ln430 = getLong("mF" + m_root + "_0430");
			ln440 = setLong("mF" + m_root + "_0440",ln420 - ln430); 
			ln450 = nsetLong("mF" + m_root + "_0450",ln390 - ln440);
			addMsg("28.",ln450);
			if (ln450>0) printForm=printPage2=true;
	
		}

		setBoolean("P" + m_root, (printForm));
		setBoolean("P" + m_root + "P2", (printPage2));
	}
}
