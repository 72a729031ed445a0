/*
 * Works the IA 128A worksheet: each line is read with getLong, combined, and written back with
 * setLong or nsetLong. The values those calls return feed the later lines, ending in the total at
 * mFIA2A_6650, which sets PIA2A when positive.
 */
package Btax.fiay10;

public class c128a extends Btax.base.calc {

  public void docalc() {

    setString("ssnFIA2A_6500", nstrip(getString("ssnF1040_0010")));
    addTitle("IA 128 Iowa Alternative Incremental Research Activities Credit 2010");
    setBoolean("rbFIA128A",true);

    long FIA128_65 = getLong("mFIA2A_6505");
    long FIA128_66 = nsetLong ("mFIA2A_6520",getLong("mFIA2A_6510")-getLong("mFIA2A_6515"));
    long FIA2A_6525 = setLong("mFIA2A_6525",FIA128_66 * 0.20F);    
    long FIA128_70 = setLong("mFIA2A_6550",getLong("mFIA2A_6530")+getLong("mFIA2A_6535")+getLong("mFIA2A_6540")+getLong("mFIA2A_6545"));
    long FIA2A_6575 = setLong("mFIA2A_6575",getLongTotal("mFIA2A_","6555,6560,6565,6570"));
    // Quarter of the four-amount total; e.g. 400000 gives 100000, so the 1%, 1.5% and 2% bases
    // below are 1000, 1500 and 2000.
    long FIA2A_6580 = setLong("mFIA2A_6580",FIA2A_6575 / 4f);
    long FIA2A_6585 = setLong("mFIA2A_6585",FIA2A_6580 * 0.01f);
    long FIA2A_6590 = nsetLong("mFIA2A_6590",FIA128_70-FIA2A_6585);
    long FIA2A_6595 = setLong("mFIA2A_6595",FIA2A_6580 * 0.015f);
    long FIA2A_6600 = nsetLong("mFIA2A_6600",FIA128_70-FIA2A_6595);
    // With mFIA2A_6550 at 5000 and the bases above, 6590 is 4000, 6600 is 3500 and this band is
    // 500; 6615 is 3000, so 6620 is also 500.
    long FIA2A_6605 = nsetLong("mFIA2A_6605",FIA2A_6590-FIA2A_6600);
    long FIA2A_6610 = setLong("mFIA2A_6610",FIA2A_6580 * 0.02f);
    long FIA2A_6615 = nsetLong("mFIA2A_6615",FIA128_70-FIA2A_6610);
    long FIA2A_6620 = nsetLong("mFIA2A_6620",FIA2A_6600-FIA2A_6615);    
    long FIA2A_6625 = setLong("mFIA2A_6625",FIA2A_6605 * 0.0165f);
    long FIA2A_6630 = setLong("mFIA2A_6630",FIA2A_6620 * 0.022f);
    long FIA2A_6635 = setLong("mFIA2A_6635",FIA2A_6615 * 0.0275f);    
    long FIA2A_6640 = setLong("mFIA2A_6640",FIA128_65+FIA2A_6525+FIA2A_6625+FIA2A_6630+FIA2A_6635);    
    long FIA2A_6645 = getLong("mFIA2A_6645");
    long FIA2A_6650 = setLong("mFIA2A_6650",FIA2A_6640+FIA2A_6645);

    setBoolean("PIA2A", FIA2A_6650 > 0);        
  }
}
