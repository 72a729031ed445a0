/*
 * Completes Michigan Schedule CR-5 from sixteen entered amounts. It stores their total, each
 * amount's percentage share of that total, and the sum of the shares. PMIC5 is then set for cmi to
 * decide whether to print the schedule.
 */
package Btax.fmiy10;

import Btax.base.calc;

//**********************************************************************************
public class cschcr5 extends calc                             //rbFMISCHEDULECR5 mFMIC5_9000 / mFMIC5_6408
//**********************************************************************************
{

  //-------------------------------------------------------
  public void docalc()
  //-------------------------------------------------------
  {
  	double Y5_6408;

    addTitle("Michigan Schedule CR-5");
    setBoolean("rbFMISCHEDULECR5",true);

    // The sixteen amount fields are 22 apart, from 6072 to 6402, and each share is written to the
    // field two above its amount.
    long Y5_9000 = setLong("mFMIC5_9000",getLongTotal("mFMIC5_","6072,6094,6116,6138,6160,6182," +   // Total
    	                                                          "6204,6226,6248,6270,6292,6314,"+
    	                                                          "6336,6358,6380,6402"));
    // A zero divisor would make 0*100.0/0 give NaN; dividing by infinity gives zero instead, so
    // every share and their sum stay numeric.
    double Y5_div = Y5_9000 != 0 ? Y5_9000 : Double.POSITIVE_INFINITY;   // zero total gives zero shares

           // Example: 6072 = 300 and 6094 = 100 with the rest 0 give a total of 400, shares 6074 =
           // 75.0 and 6096 = 25.0, and 6408 = 100.0; mixed signs such as 500 and -100 give shares
           // of 125.0 and -25.0.
           Y5_6408 = setDouble("mFMIC5_6408",
    	                     setDouble("fFMIC5_6074",getLong("mFMIC5_6072")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6096",getLong("mFMIC5_6094")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6118",getLong("mFMIC5_6116")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6140",getLong("mFMIC5_6138")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6162",getLong("mFMIC5_6160")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6184",getLong("mFMIC5_6182")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6206",getLong("mFMIC5_6204")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6228",getLong("mFMIC5_6226")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6250",getLong("mFMIC5_6248")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6272",getLong("mFMIC5_6270")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6294",getLong("mFMIC5_6292")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6316",getLong("mFMIC5_6314")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6338",getLong("mFMIC5_6336")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6360",getLong("mFMIC5_6358")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6382",getLong("mFMIC5_6380")*100.0/Y5_div) +
    	                     setDouble("fFMIC5_6404",getLong("mFMIC5_6402")*100.0/Y5_div));

    // With a zero total every share is 0, so PMIC5 is false unless the total is positive or the
    // shares add up to more than zero.
    setBoolean("PMIC5",Y5_9000 > 0 || Y5_6408 > 0);
  }
}
