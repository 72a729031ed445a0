package Btax.nj1040;

import Btax.base.calc;
import Btax.fnjy10.c1040;

public class c1040scha extends calc
{
  public c1040scha()
  {
  }

  public void docalc()
  {
    addTitle("New Jersey State Taxes");
    setBoolean("rbFNJ1040SCHA",true);
    long filingStatus=1;
    if (B("rbFNJ40_0305F2C1")) {
      filingStatus = 1;
    }
    if (B("rbFNJ40_0305F2C2")) {
      filingStatus = 2;
    }
    if (B("rbFNJ40_0305F2C3")) {
      filingStatus = 3;
    }
    if (B("rbFNJ40_0305F2C4")) {
      filingStatus = 4;
    }
    if (B("rbFNJ40_0305F2C5")) {
      filingStatus = 5;
    }
    long F0055=getLong("mFNJ4A_0055");
    long F0440=getLong("mFNJ40_0440");
    long F0060=setLong("mFNJ4A_0060",F0440);
    // Percentage of 0055 in 0060, e.g. 2000 over 8000 gives 25; 0 when 0060 is zero.
    long F0065=setLong("mFNJ4A_0065",(F0060==0) ? 0.0F:F0055 * 100.0F/F0060);
    long F0080=getLong("mFNJ4A_0080");
    long F0120=getLong("mFNJ4A_0120");
    long F0475=getLong("mFNJ40_0475");
    
    long F0070=setLong("mFNJ4A_0070",F0475);
    // The deduction is capped at 10000.
    long F0085=setLong("mFNJ4A_0085",Math.min(F0080,10000));
    long F0090=nsetLong("mFNJ4A_0090",F0070-F0085);
    long TAX0=c1040.CalcTax(filingStatus,F0090);
    long F0100=setLong("mFNJ4A_0100",TAX0);
    long F0110=setLong("mFNJ4A_0110",F0065 * F0100 / 100.0);
    long F0490=getLong("mFNJ40_0490");
    // Each credit is the smallest of 0490, the scaled tax and 0120.
    long F0125=setLong("mFNJ4A_0125",Math.min(F0490,Math.min(F0110, F0120)));
    long F0075=setLong("mFNJ4A_0075",F0475);
    // Subtracting 0 leaves 0475 unreduced, giving the second tax figure without the deduction.
    long nF0095=nsetLong("mFNJ4A_0095",F0075-0);
    long TAX1=c1040.CalcTax(filingStatus,nF0095);
    long F0105=setLong("mFNJ4A_0105",TAX1);
    long F0115=setLong("mFNJ4A_0115",F0065 * F0105 / 100.0);
    long F0130=setLong("mFNJ4A_0130",Math.min(F0490,Math.min(F0115, F0120)));
    setBoolean("PNJ4A",(!(F0125==0)||!(F0130==0)));
    setLong("mFNJ40_0495",Math.max(F0125,F0130));
  }
}
