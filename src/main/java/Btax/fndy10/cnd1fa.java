package Btax.fndy10;

import Btax.base.calc;

public class cnd1fa extends calc
{
	public void docalc()
	{
		setString("sFNDFA_0010",getString("rF1040_0060A"));
		setString("ssnFNDFA_0015",getString("ssnF1040_0010"));
		addTitle("North Dakota State Taxes");
		setBoolean("rbFND01_0305F6",true);

		long l0420 = getLong("mFND01_0420");
		long l0020 = setLong("mFNDFA_0020",l0420);
		// The capped part is the smaller of 0420 and mFSCHJ_0020. For example, 0420 of 30000 with
		// a cap of 10000 gives 10000, and 0030 then holds 20000.
		long l0025 = setLong("mFNDFA_0025",Math.min(l0020,getLong("mFSCHJ_0020")));
		long l0030 = setLong("mFNDFA_0030",l0020-l0025);
		long filing_status =1;

		if(B("rbF1040_FS1")){
		    filing_status = 1;
		}else if(B("rbF1040_FS2")){
		    filing_status = 2;
		}else if(B("rbF1040_FS3")){
		    filing_status = 3;
		}else if(B("rbF1040_FS4")){
		    filing_status = 4;
		}else if(B("rbF1040_FS5")){
		    filing_status = 5;
		}
		// The filing status chosen above feeds the same table cnd1 uses.
		long l0035 = setLong("mFNDFA_0035",cnd1.CalcTax(filing_status,l0030));
		long l0040 = getLong("mFNDFA_0040");
		// Integer division drops the remainder, so 10000 gives 3333 on each of 0045, 0065 and
		// 0085.
		long l0045 = setLong("mFNDFA_0045",l0025/3);
		long l0050 = nsetLong("mFNDFA_0050",l0040+l0045);
		long l0055 = getLong("mFNDFA_0055");
		long l0065 = setLong("mFNDFA_0065",l0045);
		long l0060 = getLong("mFNDFA_0060");
		long l0070 = setLong("mFNDFA_0070",l0060+l0065);
		long l0075 = getLong("mFNDFA_0075");
		long l0080 = getLong("mFNDFA_0080");
		long l0085 = setLong("mFNDFA_0085",l0045);
		long l0090 = setLong("mFNDFA_0090",l0080+l0085);
		long l0095 = getLong("mFNDFA_0095");
		long l0100 = setLong("mFNDFA_0100",l0035+l0055+l0075+l0095);
		long l0105 = setLong("mFNDFA_0105",l0100);
		long l0110 = getLong("mFNDFA_0110");
		long l0115 = getLong("mFNDFA_0115");
		long l0120 = getLong("mFNDFA_0120");
		long l0125 = setLong("mFNDFA_0125",l0110+l0115+l0120);
		long l0130 = nsetLong("mFNDFA_0130",l0105-l0125);
		setBoolean("PNDFA",l0130>0);
		if(B("rbFND01_0305F4")){
		    setLong("mFNDNR_0230",l0130);
		}else{
		    setLong("mFND01_0425",l0130);
		}
		return;
	}
}
