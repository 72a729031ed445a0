/*
 * Computes the refundable child credit. A summed base is capped by federal income, multiplied by a
 * rate picked from income brackets on mFLA40_0350, and halved.
 */
package Btax.flay10;

import Btax.base.calc;

//flay-10
public class clarefchcrwrk extends calc{
  public void docalc(){
    addTitle("Louisiana Refundable Child Credit  Computation Worksheet");
    setBoolean("rbFLAREFCHCRWRK",true);

    long cc= setLong("mFLA40_9723",getLongTotal("mFLA40_","9720,9721,9722"));
    setLong("mFLA40_0445", cc);

    // ccr is the least of cc, mF1040_TEI, and mF1040_SEI when rbF1040_FS2 is set (TEI again
    // otherwise).
    long ccr= setLong("mFLA40_9726",Math.min(cc,Math.min(
        setLong("mFLA40_9724",getLong("mF1040_TEI")),
        setLong("mFLA40_9725",B("rbF1040_FS2")?getLong("mF1040_SEI"):getLong("mF1040_TEI")))));

    setLong("mFLA40_0450",ccr);
    long fedagi=setLong("mFLA40_9727",getLong("mFLA40_0350"));

    // credit rate by income bracket, half of the result is refundable
    long c1=setLong("mFLA40_9730",setLong("mFLA40_9729",ccr*setDouble("fFLA40_9728",
		fedagi<15000?0.35:(fedagi<17000?0.34:(fedagi<19000?0.33:(fedagi<21000?0.32:(fedagi<23000?0.31:fedagi<25000?0.30:0.0))))))*0.5);
    // Example: ccr 1000 with fedagi 16000 gets rate 0.34, giving 340, halved to 170; from 25000 up
    // the rate is 0.
    setLong("mFLA40_0440", c1);

  setBoolean("PLAREFCHCRWRK", true);
  }
}
