/*
 * Computes the Schedule CR credit. It is the tax on mFALCR_0100, with the married rates chosen by
 * the federal status 2 flag, capped first by mFALCR_0300 and then by the Form 40 tax. The result
 * goes to mFAL40_0425, and PALCR is set only when it is positive. For example, tax 300 with caps
 * 200 and 250 gives 200.
 */
package Btax.faly10;

import Btax.base.calc;

public class ccr extends calc {

    @Override
    public void docalc () {

      addTitle("Alabama Schedule CR");

      setBoolean("rbFALCR", true );

      long itax = cal40.CalcTax( B("rbF1040_FS2"), getLong("mFALCR_0100") );
      itax = setLong("mFALCR_0200",itax);
      itax = Math.min( itax, getLong("mFALCR_0300") );

      itax = setLong("mFALCR_0500", Math.min( itax, setLong("mFALCR_0400", getLong("mFAL40_0420") ) ));

      setLong("mFAL40_0425", itax);

      setBoolean( "PALCR", (itax > 0L) );

	}
}
