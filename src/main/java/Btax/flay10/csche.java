/*
 * Moves two 0325 amounts into their 9325 fields and turns eight dates into MMYY text. It then
 * computes the Schedule E result and writes it to mFLA40_0350, which the child credit worksheet
 * reads as its income figure. Printing is enabled only when the result is positive.
 */
package Btax.flay10;

import Btax.base.calc;

import java.util.Date;

//flay10
public class csche extends calc{
  public void docalc(){
   // A zero source leaves both fields alone, so a value moved into the 9325 field by an earlier
   // run stays there.
   if (getLong("mFLA40_0325F17L12")!=0l){
      // move the amount to the 9325 line and clear the original
      setLong("mFLA40_9325F17L12",getLong("mFLA40_0325F17L12"));
      setLong("mFLA40_0325F17L12",0);
    }
   if (getLong("mFLA40_0325F29L12")!=0l){
      // move the amount to the 9325 line and clear the original
      setLong("mFLA40_9325F29L12",getLong("mFLA40_0325F29L12"));
      setLong("mFLA40_0325F29L12",0);
    }



    addTitle("Louisiana Schedule E State Taxes");
    setBoolean("rbFLASCHE",true);
    setString("sFLA40_0330F42L4",getMMYY("dFLA40_9330F42L4"));
    setString("sFLA40_0330F46L4",getMMYY("dFLA40_9330F46L4"));
    setString("sFLA40_0330F50L4",getMMYY("dFLA40_9330F50L4"));
    setString("sFLA40_0330F54L4",getMMYY("dFLA40_9330F54L4"));
    setString("sFLA40_0330F58L4",getMMYY("dFLA40_9330F58L4"));
    setString("sFLA40_0330F62L4",getMMYY("dFLA40_9330F62L4"));
    setString("sFLA40_0330F66L4",getMMYY("dFLA40_9330F66L4"));
    setString("sFLA40_0330F70L4",getMMYY("dFLA40_9330F70L4"));


    // 0240 is 0040 (federal 0750 in 0010, plus 0020 and 0030) minus 0230 (eight lines in 0210,
    // less 0220), and 0260 is 0240 less 0250. Example: 50000 - (2000 - 500) = 48500, minus 1000
    // gives 47500.
    long c1=nsetLong("mFLASE_0260",nsetLong("mFLASE_0240"
	,setLong("mFLASE_0040"
    	,setLong("mFLASE_0010",getLong("mF1040_0750"))
    	+getLong("mFLASE_0020")+getLong("mFLASE_0030"))
    	-setLong("mFLASE_0230",setLong("mFLASE_0210"
		,getLong("mFLASE_0060")+getLong("mFLASE_0080")
		+getLong("mFLASE_0100")
		+getLong("mFLASE_0120")+getLong("mFLASE_0140")
		+getLong("mFLASE_0160")+getLong("mFLASE_0180")
		+getLong("mFLASE_0200"))-getLong("mFLASE_0220")))-getLong("mFLASE_0250"));

    setLong("mFLA40_0350",c1);
    setBoolean("PLASCHE",c1>0);
  }
  /**
   * Formats a date field as two-digit month then two-digit year, so March 2005 gives "0305".
   * java.util.Date counts months from 0 and years from 1900, hence the +1 and +1900. Any
   * exception, including a null date, returns "".
   */
  public String getMMYY(String date){
    String res="";
    try{
      Date d= getDate(date);
      int mon=d.getMonth()+1;
      if(mon<10)res="0";
      int yr=(d.getYear()+1900)%100;
      res= res+mon;
      if(yr<10)res=res+"0";
      res=res+yr;
    }catch (Exception e){}
    return res;
  }
}
