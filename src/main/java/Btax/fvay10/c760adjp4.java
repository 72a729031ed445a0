/*
 * Computes a credit on mFVADJ fields from a total of four amounts and the count of named entries.
 * The credit is written to mFVA60_0475 for c760 and limited to c760's tax after adjustment,
 * mFVA60_0445, so this must run after that field is set. It prints the schedule when the count sum
 * in 0106L2 is positive, and it refreshes PVADJ.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760adjp4 extends calc
{
  public void docalc()
  {
	   setBoolean("rbFVA760ADJP4",true);
	   
	   long l104 = setLong("mFVADJ_0104",getLongTotal("mFVADJ_","0094,0097,0100,0103"));
	   long l105l2 = 0L;
	                  
	   // Counts the name fields that are not null; this count drives both the income limit and the
	   // 300-per-entry amount.
	   if (!isNull("sFVADJ_0092L25")) l105l2++;
	   if (!isNull("sFVADJ_0095L25")) l105l2++;
      if (!isNull("sFVADJ_0098L25")) l105l2++;
      if (!isNull("sFVADJ_0101L25")) l105l2++;
      
      l105l2 = setLong("mFVADJ_0105L2",l105l2);
      
      long l106l2 = 0L;
      long l107 = 0L;
      long l108 = 0L;
      long l109 = 0L;
      long l110 = 0L;
      long l111 = 0L;
      // Because && binds tighter than ||, every result field is 0 either when all four names are
      // empty or when l104 exceeds 10,830 plus 3,740 for each name beyond the first. For example,
      // three names give a limit of 10,830 + 7,480 = 18,310.
      if (isEmpty("sFVADJ_0092L25") &&
          isEmpty("sFVADJ_0095L25") &&
          isEmpty("sFVADJ_0098L25") &&
          isEmpty("sFVADJ_0101L25") ||
          l104 > 10830L + (l105l2 < 2 ? 0L : (l105l2 - 1) * 3740L))
      {
         l106l2 = setLong("mFVADJ_0106L2",l106l2);
         l107 = setLong("mFVADJ_0107",l107);
         l108 = setLong("mFVADJ_0108",l108);
         l109 = setLong("mFVADJ_0109",l109);
         l110 = setLong("mFVADJ_0110",l110);
         l111 = setLong("mFVADJ_0111",l111);
         
      }
      else
      {
         l106l2 = setLong("mFVADJ_0106L2",getLong("mFVA60_0320F73L2") + getLong("mFVA60_9362"));
         // The credit is the larger of 300 per name and 20% of mF1040_1180, capped at mFVA60_0445.
         // For example, two names and 1,000 give max(600, 200) = 600.
         l107 = setLong("mFVADJ_0107",l105l2 * 300L);
         l108 = setLong("mFVADJ_0108",getLong("mF1040_1180"));
         l109 = setLong("mFVADJ_0109",l108 * .20);
         l110 = setLong("mFVADJ_0110",Math.max(l107,l109));
         l111 = setLong("mFVADJ_0111",Math.min(l110,getLong("mFVA60_0445")));
      }

      setBoolean("PVA760ADJP4",(l106l2 > 0));
      setBoolean("PVADJ",(B("PVA760ADJP5") || B("PVA760ADJP6") || B("PVA760ADJP4")));

      if (l111 > getLong("mFVA60_0445")) l111 = getLong("mFVA60_0445");
      setLong("mFVA60_0475",l111);
      
  }
}
