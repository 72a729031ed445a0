/*
 * Computes the additional child tax credit and writes it into the 1040 field mF1040_1187. It
 * starts from a worksheet amount, then adds a 15% earned-income step, then chooses between a
 * simple path and a Part II path based on the count in mFWL51_0012.
 */
package Btax.f8812y10;

import Btax.base.calc;

public class c8812 extends calc {
  public void docalc() {
    addTitle("Form 8812 Additional Child Tax Credit");
    // Part I
    setBoolean("rbF8812",true);
    // Resets every computed line and checkbox first, so any line a branch below skips holds 0 or
    // false, not a value from an earlier run.
    setLong("mF8812_0021",0);
    setLong("mF8812_0023",0);
    setLong("mF8812_0038",0);
    nsetLong("mF8812_0045",0);
    setBoolean("rbF8812_0035",false);
    setBoolean("rbF8812_0025",false);
    setBoolean("rbF8812_0054",false);
    setBoolean("rbF8812_0058",false);
  long line75=setLong("mF8812_0075",0);
  long line85=setLong("mF8812_0085",0);
  long line95=setLong("mF8812_0095",0);
  long line105=setLong("mF8812_0105",0);
  long line110=setLong("mF8812_0110",0);
  long line115=setLong("mF8812_0115",0);
  long line140=setLong("mF8812_0140",0);
    long line8;
    if (B("rbFP972A")) line8=setLong("mF8812_0008",getLong("mFP972A_0140"));
      else line8=setLong("mF8812_0008",getLong("mFWL51_0010"));
    // Line16 is line8 minus line12, which is copied from mF1040_0955. The rest of the form runs
    // only when line16 is positive; otherwise line140 stays 0.
    long line16=setLong("mF8812_0016",line8-setLong("mF8812_0012",getLong("mF1040_0955")));
    if (line16 > 0) {
      long line21=setLong("mF8812_0021",
                  setLong("mF8812_0023",getLong("mF1040_1185"))+
                  ((B("rbFWL66B")) ? getLong("mFWL66B_0044") : getLong("mF1040_EI")));
      long line30=3000;
      long line40=0;
      // An amount in line21 above 3000 checks box 0035 and puts the excess in 0038. For example, a
      // line21 of 13000 gives 10000, and 15% of it puts 1500 in 0045.
      if (line21 > line30) {
          setBoolean("rbF8812_0035",true);
          setBoolean("rbF8812_0025",false);
              line40=nsetLong("mF8812_0038",line21-line30);
          }
      else {
          setBoolean("rbF8812_0035",false);
          setBoolean("rbF8812_0025",true);
              line40=setLong("mF8812_0038",0);
          }
      long line45=nsetLong("mF8812_0045",line40*.15);
      long line60;
      line60=getLong("mFWL51_0012");
      // At 3 or more, Part II applies. If line45 already reaches line16, the credit is line16 and
      // the Part II lines stay 0.
      if (line60 >= 3) {
          setBoolean("rbF8812_0058",true);
          setBoolean("rbF8812_0054",false);
          if (line45 >= line16) {
              line75=setLong("mF8812_0075",0);
              line85=setLong("mF8812_0085",0);
              line95=setLong("mF8812_0095",0);
              line105=setLong("mF8812_0105",0);
              line110=setLong("mF8812_0110",0);
              line115=setLong("mF8812_0115",0);
                  line140=setLong("mF8812_0140",line16);
          }
          else {
              line75=setLong("mF8812_0075",getLong("mF8812_0075A"));
              if (B("rbF1040A"))
                line85=nsetLong("mF8812_0085",0);
              else
                line85=nsetLong("mF8812_0085",getLong("mF1040_0640")+getLong("mF1040_1080"));
              line95=nsetLong("mF8812_0095",line75+line85);
          if (B("rbF1040A"))
                line105=setLong("mF8812_0105",getLong("mF1040_1180")+getLong("mF1040_1200"));
          else
                line105=setLong("mF8812_0105",getLong("mF1040_1180")+getLong("mF1040_1188"));
          line110=nsetLong("mF8812_0110",line95-line105);
          // The credit is the larger of the 15% amount and the line110 result, capped at line16.
          line115=setLong("mF8812_0115",Math.max(line45,line110));
              line140=nsetLong("mF8812_0140",Math.min(line16,line115));
          }
      }
          else {
          setBoolean("rbF8812_0058",false);
          setBoolean("rbF8812_0054",true);
          line75=setLong("mF8812_0075",0);
          line85=setLong("mF8812_0085",0);
          line95=setLong("mF8812_0095",0);
          line105=setLong("mF8812_0105",0);
          line110=setLong("mF8812_0110",0);
          line115=setLong("mF8812_0115",0);
          // Below 3, line140 is the smaller of line16 and line45, and it stays 0 when line45 is
          // not positive.
          if (line45 > 0)
            line140=setLong("mF8812_0140",Math.min(line16,line45));
          }
    }
  // Stores the credit in the 1040 field and flags the form for printing only when the credit is
  // positive.
  setLong("mF1040_1187",line140);
  setBoolean("P8812",(line140 > 0));
  addMsg("13. This is your additional child tax credit",line140);
  }
}
