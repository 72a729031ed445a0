package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Form N-615 (Computation of Tax for Children Under Age 14).
 * The tax is the larger of the tax on the child's income alone and the tax computed with the
 * parents' figures entered on the form.
 */
public class chin615 extends calc
{
  /**
   * Main calculation method for Form N-615.
   */
  public void docalc()
  {
    addTitle("Hawaii Form N-615 Computation of Tax for Children Under Age 14");
    setBoolean("rbFHIN615", true);

    long HI2 = nsetLong("mFHI61_0090",
      getLong("mFHI61_0080") -
        getLong("mFHI61_0085"));

    // This reads N-11 taxable income, so chin11 must store it before calling this class.
    long HI3 = setLong("mFHI61_0095",
      getLong("mFHIN1_0465"));

    long HI4 = nsetLong("mFHI61_0100", Math.min(HI2, HI3));
    long HI5 = getLong("mFHI61_0105");
    long HI6 = getLong("mFHI61_0110");

    setLong("mFHI61_0115", HI4 + HI5 + HI6);

    // The ratio is kept in thousandths; for example, HI4 600 and HI6 400 give 600. If HI4 + HI6 is
    // zero, the float division yields NaN rather than throwing.
    long HI8 = setLong("mFHI61_0150",
      setLong("mFHI61_0135",
        getLong("mFHI61_0125") -
          getLong("mFHI61_0130")) *

        setLong("mFHI61_0145",
          1000f * HI4 /
            setLong("mFHI61_0140",
              HI4 + HI6)

        ) / 1000f
    );

    long HI9 = nsetLong("mFHI61_0155",
      HI3 - HI4);

    long filingStatus = 1; // by default assume single
    if (B("rbFHIN1_0305F39C1")) filingStatus = 1;
    else if (B("rbFHIN1_0305F39C2")) filingStatus = 2;
    else if (B("rbFHIN1_0305F39C3")) filingStatus = 3;
    else if (B("rbFHIN1_0305F39C4")) filingStatus = 4;
    else if (B("rbFHIN1_0305F39C5")) filingStatus = 5;

    long tax165 = nsetLong("mFHI61_0170", HI8 + setLong("mFHI61_0165", chin11.CalcTax(filingStatus, HI9)));
    long tax180 = setLong("mFHI61_0180", chin11.CalcTax(filingStatus, HI3));
    // The larger of the two taxes is the result.
    long tax185 = setLong("mFHI61_0185", Math.max(tax165, tax180));

    // The tax goes to the N-15 field when rbFHIN15 is set, and to N-11 otherwise.
    if (B("rbFHIN15"))
    {
      setLong("mFHIN1_0730", tax185);
    }
    else
    {
      setLong("mFHIN1_0480", tax185);
    }

    setBoolean("PHIN615", tax185 > 0);
  }
}
