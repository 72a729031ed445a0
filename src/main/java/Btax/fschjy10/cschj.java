package Btax.fschjy10;

import Btax.base.calc;

public class cschj extends calc
{	
	/**
	 * Line 0220 is the 0170 total minus lines 0180 through 0200; the print flag is set only when
	 * that result is positive.
	 */
	public void docalc()
	{
		addTitle("Form 1040 Schedule J Farm Income Averaging");
		setBoolean("rbFSCHJ",true);
		long l=setLong("mFSCHJ_0010", getLong("mF1040_0820"));
		long s=getLong("mFSCHJ_0020");
		long t=getLong("mFSCHJ_0023");
		long u=getLong("mFSCHJ_0026");
		l=nsetLong("mFSCHJ_0030", l-s);
		long tax=setLong("mFSCHJ_0040",getLong("mF1040_0915"));
		t=getLong("mFSCHJ_0050");
		// For example, a line 0020 of 9000 gives 3000 here.
		l=setLong("mFSCHJ_0060",s/3D);		//a third of line 0020
		nsetLong("mFSCHJ_0070",t+l);
		s=getLong("mFSCHJ_0080");
		t=getLong("mFSCHJ_0090");
		u=setLong("mFSCHJ_0100",l);
		u=setLong("mFSCHJ_0110",t+u);
		long r=getLong("mFSCHJ_0120");
		t=getLong("mFSCHJ_0130");
		u=setLong("mFSCHJ_0140",l);
		u=setLong("mFSCHJ_0150",t+u);
		l=setLong("mFSCHJ_0170",tax+s+r+getLong("mFSCHJ_0160"));
		setLong("mFSCHJ_0178",l);
		s=getLong("mFSCHJ_0180");
		t=getLong("mFSCHJ_0190");
		u=getLong("mFSCHJ_0200");
		u=setLong("mFSCHJ_0210",s+t+u);
		l=setLong("mFSCHJ_0220",l-u);
		pFlag("PSCHJ",(l>0L));
	}
}
