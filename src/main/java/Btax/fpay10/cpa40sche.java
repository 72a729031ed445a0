/*
 * Computes PA Schedule E in three parallel blocks. Each block totals its expense lines, then
 * stores its two income lines minus those expenses both as a net line and as a loss-only line
 * capped at zero. Both results of every block are summed, mFPASE_1170 is added, and flags mark the
 * negative lines.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40sche extends calc {
 public  void  docalc(){
	setBoolean("rbFPA40SCHE",true);
	addTitle("PA Schedule E");
	// Name and SSN are copied from the 1040 only when the field is empty and the user has not
	// overridden it.
	if(isNull("rFPASE_0020L35")&&!isOverride("rFPASE_0020L35"))this.setString("rFPASE_0020L35", getString("rF1040_0060"));
	if(isNull("ssnFPASE_0015")&&!isOverride("ssnFPASE_0015")) this.setString("ssnFPASE_0015", this.getString("ssnF1040_0010"));

	//Type of Income / Expense
	long a2=setLong("mFPASE_0570",getLongTotal("mFPASE_","0360,0370,0380,0390,0410,0420"+
	",0430,0440,0445,0450,0460,0470,0480,0490,0510,0520,0530,0540"));
	long a3=nsetLong("mFPASE_0580",getLong("mFPASE_0130")+getLong("mFPASE_0140")-a2);
	// a5 repeats the net so it can be capped without changing a3. Income 1000 with expenses 1500
	// gives -500, while income 1500 with expenses 1000 gives 0.
	long a5=(getLong("mFPASE_0130")+getLong("mFPASE_0140")-a2);
	if (a5>0)a5=0;
	long a4=setLong("mFPASE_0585",a5);
    setBoolean("rbFPASE_9000",a4<0);
	//second peice
	long a7=setLong("mFPASE_0760",getLongTotal("mFPASE_","0590,0600,0610,0620,0640"+
			",0650,0660,0670,0675,0680,0690,0700,0710,0720,0730,0740,0750,0755"));
	long a8=nsetLong("mFPASE_0770",getLong("mFPASE_0190")+getLong("mFPASE_0200")-a7);
	a5=(getLong("mFPASE_0190")+getLong("mFPASE_0200")-a7);
	if (a5>0)a5=0;
	long a9=setLong("mFPASE_0775",a5);
	 setBoolean("rbFPASE_9005",a9<0);
	//Third PEice
	long a10=setLong("mFPASE_0950",getLongTotal("mFPASE_","0780,0790,0800,0810,0830"+
			",0840,0850,0860,0865,0870,0880,0890,0900,0910,0920,0930,0940,0945"));
	long a12=nsetLong("mFPASE_0960",getLong("mFPASE_0250")+getLong("mFPASE_0260")-a10);
	a5=(getLong("mFPASE_0250")+getLong("mFPASE_0260")-a10);
	if (a5>0)a5=0;
	long a13=setLong("mFPASE_0965",a5);
    setBoolean("rbFPASE_9010",a13<0);
	// Adds the net line and the non-positive part of each of the three blocks.
	long a14=setLong("mFPASE_1160",a3+a4+a8+a9+a12+a13);
    setBoolean("rbFPASE_9015",a14<0);
	long a22=getLong("mFPASE_1170");
    setBoolean("rbFPASE_9020",a22<0);
	long a16=setLong("mFPASE_1190",a14+a22);
    setBoolean("rbFPASE_9025",a16<0);
    setBoolean("PPASE",a16!=0);
 }
}
