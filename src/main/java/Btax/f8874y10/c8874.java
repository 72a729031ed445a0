/*
 * Computes a credit for three entries that share one pattern. Each entry's date chooses a
 * percentage, stored both as a float and as matching text, and that percentage times the entry's
 * amount gives the entry's credit. The three credits and 0340 are added into 0360, which sets
 * P8874. Three s fields are also copied into the ein fields.
 */
package Btax.f8874y10;

import Btax.base.calc;

import java.util.Date;

public class c8874 extends calc
{
  public void docalc()
  {
     addTitle("Form 8874 New Markets Credit");
    setBoolean("rbF8874", true);
    // A missing date gives a rate of 0 and blank text, a date before the parsed 1/1/2001 gives 6,
    // and any later date gives 5. The string is parsed in the default time zone.
    Date date = getDate("dF8874_0080");
      if (date == null)
      {
        setFloat("fF8874_0095", 0);
        setString("chF8874_0095","");
      }
      else if (date.before(new java.util.Date("1/1/2001")))
      {
        setFloat("fF8874_0095", 6);
        setString("chF8874_0095", "6");
      }
      else
      {
        setFloat("fF8874_0095",5);
        setString("chF8874_0095", "5");
      }
     
    long amount100 = setLong("mF8874_0100", getLong("mF8874_0090") * getFloat("fF8874_0095") / 100.0);
    date= getDate("dF8874_0170");
     if (date == null)
      {
        setFloat("fF8874_0185", 0);
        setString("chF8874_0185","");
      }
     else if (date.before(new java.util.Date("1/1/2001")))
      {
        setFloat("fF8874_0185", 6);
        setString("chF8874_0185", "6");
      }
      else
      {
        setFloat("fF8874_0185",5);
        setString("chF8874_0185", "5");
    }
    long amount190 = setLong("mF8874_0190", getLong("mF8874_0180") * getFloat("fF8874_0185") / 100.0);
    
    date= getDate("dF8874_0260");
     if (date == null)
      {
        setFloat("fF8874_0275", 0);
        setString("chF8874_0275","");
      }
     else if (date.before(new java.util.Date("1/1/2001")))
     {
        setFloat("fF8874_0275", 6);
        setString("chF8874_0275", "6");
    }
      else
      {
        setFloat("fF8874_0275",5);
        setString("chF8874_0275", "5");
      }   
    long amount280 = setLong("mF8874_0280", getLong("mF8874_0270") * getFloat("fF8874_0275") / 100.0);
    // 0340 is read directly rather than computed here.
    long amount360 = setLong("mF8874_0360",amount100 + amount190 +
      amount280 + getLong("mF8874_0340"));
    // These copies run unconditionally, including when a source is empty.
    setString("einF8874_0070", getString("sF8874_0070"));
    setString("einF8874_0160", getString("sF8874_0160"));
    setString("einF8874_0250", getString("sF8874_0250"));
    setBoolean("P8874", amount360 > 0);
  }  
}
