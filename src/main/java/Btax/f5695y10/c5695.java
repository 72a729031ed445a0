/*
 * Computes two credits in sequence. The first (0175) is the smallest of 30% of seven summed costs,
 * 1500 less 0135, and a tax-based limit. The second (0335) is limited by tax left after other
 * credits, including 0175, and any excess goes to 0340. On a run where rbF5695_2010 is not yet
 * set, fields are cleared first and the option is then set, so later runs keep the entries.
 */
package Btax.f5695y10;

import Btax.base.calc;

public class c5695 extends calc {

  public void docalc() {
    addTitle( "Form 5695 - Investment Credit");
    setBoolean( "rbF5695", true);

    if( !B("rbF5695_2010")) {
      // Clears fields in steps of 5 from 0 up to 895; suffixes below 100 get one leading zero.
      for( int i = 0; i < 900; i += 5) {
        setString( "mF5695_"+(i<100? "0": "")+i, "");
      }
      setBoolean( "rbF5695_2010", true);
    }
    // 0155 is the smaller of 30% of the 0040–0100 sum (0125) and 1500 minus 0135 (0145). For
    // example, costs of 2000 give 600 and 0135 = 1000 gives 500, so 0155 is 500. 0175 is then the
    // smaller of that and the 0165 tax amount.
    long f5695_0175 = setLong( "mF5695_0175", Math.min( setLong( "mF5695_0155", Math.min( setLong( "mF5695_0125", setLong( "mF5695_0110",
      getLong( "mF5695_0040") + getLong( "mF5695_0050") + getLong( "mF5695_0060") + getLong( "mF5695_0070") +
      getLong( "mF5695_0080") + getLong( "mF5695_0090") + getLong( "mF5695_0100")) * 0.3), setLong( "mF5695_0145", 1500 - getLong( "mF5695_0135")))), 
      nsetLong( "mF5695_0165", getLong( "mF1040_0920") - getLong( "mF1040_0923") - getLong( "mF1040_0925") -
      getLong( "mF1040_0935") - getLong( "mF1040_0950") - (B( "PSCH3") ? getLong( "mFSCH3_0290"): 0))));

    long f5695_0315 = setLong( "mF5695_0315", setLong( "mF5695_0280",
      setLong( "mF5695_0275",
      getLong( "mF5695_0255") + getLong( "mF5695_0260") + getLong( "mF5695_0265") + getLong( "mF5695_0270")
      ) * 0.3) +
         setLong( "mF5695_0305", Math.min( setLong( "mF5695_0290", getLong( "mF5695_0285") * 0.3),
         setLong( "mF5695_0300", getDouble( "fF5695_0295") * 1000.0)
         )) + getLong( "mF5695_0310"));

    long f5695_0335 = nsetLong( "mF5695_0335", Math.min( f5695_0315, nsetLong( "mF5695_0330", setLong("mF5695_0320", getLong("mF1040_0920")) - 
      setLong( "mF5695_0325", getLong( "mF1040_0923") + getLong( "mF1040_0925") + getLong( "mF1040_0935") + getLong( "mF1040_0950") + 
        (B( "PSCH3") ? getLong( "mFSCH3_0290"): 0) + f5695_0175 + (B( "P8396") ? getLong( "mF8396_0170"): 0) + 
        (B( "P8839") ? getLong( "mF8839_0297"): 0) + (B( "P8859")? getLong( "mF8859_0230"): 0)))));

    // The part of 0315 not allowed against this year's tax goes to 0340.
    long f5695_0340 = nsetLong( "mF5695_0340", f5695_0315 - f5695_0335);

    // The form is flagged when any of the three results is positive.
    pFlag( "P5695", f5695_0335 > 0 || f5695_0340 > 0 || f5695_0175 > 0);

    addMsg( "Total current year residential energy credit", f5695_0340 + f5695_0175);
  }
}
