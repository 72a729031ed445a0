/*
 * Computes the credit totals mFMO40_0500 and mFMO40_0505 from rows of FMOCR fields suffixed _0, _1
 * and so on. For each row it copies c1040's column amounts into a column only when that column has
 * entries, turns the row's reduced income into a percentage of them, applies it to the column tax,
 * and caps the result. PMOCR is set when either total is non-zero.
 */
package Btax.fmoy10;

import Btax.base.calc;

/**
 * Calculates the Missouri credit for income taxes paid to other states.
 */
public class ccr extends calc{

   /**
    * Main method that performs the other state credit calculations.
    */
  public void docalc(){
    addTitle("Missouri Credit for Income Taxes Paid to Other States");
    setBoolean("rbFMOCR",true);

    long tcr=0,tcr13=0;
    // Rows are read until the first null sFMOCR_9010 suffix. No rows leaves both totals at 0 and
    // PMOCR false.
    for(int x=0;!isNull("sFMOCR_9010_"+x);x++){
      String sfx="_"+x;

      long t0055=getLong("mFMOCR_0055"+sfx),
           t0060=getLong("mFMOCR_0060"+sfx),
           t0065=getLong("mFMOCR_0065"+sfx),
           t0070=getLong("mFMOCR_0070"+sfx);

      long t0025=setLong("mFMOCR_0025"+sfx,(t0055==0&&t0065==0)?0:getLong("mFMO40_0380")),
           t0030=setLong("mFMOCR_0030"+sfx,(t0060==0&&t0070==0)?0:getLong("mFMO40_0385")),
           t0035=setLong("mFMOCR_0035"+sfx,(t0055==0&&t0065==0)?0:getLong("mFMO40_0490")),
           t0040=setLong("mFMOCR_0040"+sfx,(t0060==0&&t0070==0)?0:getLong("mFMO40_0495"));

      setBoolean("rbFMOCR_0015C1"+sfx,t0025!=0||t0035!=0);
      setBoolean("rbFMOCR_0020C1"+sfx,t0030!=0||t0040!=0);

      long mto9100=setLong("mFMOCR_9100"+sfx,t0065+t0055),
           mto9200=setLong("mFMOCR_9200"+sfx,t0070+t0060);

      long mfmocr_0080=getLong("mFMOCR_0080"+sfx);

      long t0075=setLong("mFMOCR_0075"+sfx,getLong("mF1040_0740")-mfmocr_0080);

      long t0085=nsetLong("mFMOCR_0085"+sfx,mto9100-t0075),
           t0090=nsetLong("mFMOCR_0090"+sfx,mto9200-mfmocr_0080);

      // For example, a t0085 of 6000 against a t0025 of 30000 gives 20, so a t0035 of 1500 yields
      // a t0105 of 300, which is then capped by t0115.
      long t0095=setLong("mFMOCR_0095"+sfx,(((float)t0085)*100)/t0025),
           t0100=setLong("mFMOCR_0100"+sfx,(((float)t0090)*100)/t0030);

      long t0105=setLong("mFMOCR_0105"+sfx,t0035*t0095/100f),
           t0110=setLong("mFMOCR_0110"+sfx,t0040*t0100/100f);

      long t0115=getLong("mFMOCR_0115"+sfx);
      long t0120=getLong("mFMOCR_0120"+sfx);

      long t0125=setLong("mFMOCR_0125"+sfx,Math.min(t0105,t0115));
      tcr+=t0125;

      long t0130=setLong("mFMOCR_0130_"+x,Math.min(t0110,t0120));
      tcr13+=t0130;
      setBoolean("PMOCR"+sfx,t0125!=0||t0130!=0);
    }
    setBoolean("PMOCR",tcr!=0||tcr13!=0);
    setLong("mFMO40_0500",tcr);
    setLong("mFMO40_0505",tcr13);
  }

}
