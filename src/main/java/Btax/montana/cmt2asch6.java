/*
 * For each of two columns, computes a credit as the smallest of an entered amount and two
 * percentage-scaled amounts. One percentage compares 0005 with 0010; the other compares 0005 with
 * income copied from mFMT02_0565 or mFMT02_1025. PMTV6 is set when either credit is positive, and
 * cmt2asch5 reads that flag.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2asch6 extends calc
{

     public void docalc()
     {
          addTitle( "Montana Form 2A Schedule VI" );
          setBoolean("rbFMT2ASCH6",true);

          long inv = getLong("mFMTV6_0005");
          long finv = getLong("mFMTV6_0055");
          long emp = getLong("mFMTV6_0010");
          long fce = getLong("mFMTV6_0060");
          long pm = setLong("mFMTV6_0015",getLong("mFMT02_0565"));
          long pfe = setLong("mFMTV6_0065",getLong("mFMT02_1025"));
          long ppm = getLong("mFMTV6_0020");
          long ppfe = getLong("mFMTV6_0070");
          long hm = setLong("mFMTV6_0025",getLong("mFMT02_0615"));
          long hfe = setLong("mFMTV6_0075",getLong("mFMT02_1065"));
          // percentages, capped at 100
          long pmi =setLong("mFMTV6_0030", inv > emp ? 100 : ( emp == 0 ? 0 : (float)inv * 100f / (float)emp));
          long pfei =setLong("mFMTV6_0080", finv > fce ? 100 : ( fce == 0 ? 0 : (float)finv * 100f / (float)fce));
          // The entered amount is scaled by that percentage. For example, 2,000 at 25 gives 500.
          long mpm = setLong("mFMTV6_0035", ((float)ppm/100f)*pmi);
          long fepm = setLong("mFMTV6_0085", ((float)ppfe/100f)*pfei);
          long mln
           = setLong("mFMTV6_0040", inv > pm ? 100 : ( pm == 0 ? 0 : (float)inv * 100f / (float)pm));
          long mlfe
          = setLong("mFMTV6_0090", finv > pfe ? 100 : ( pfe == 0 ? 0 : (float)finv * 100f / (float)pfe));
          long per = setLong("mFMTV6_0045", ((float)hm/100f)*mln);
          long fepef = setLong("mFMTV6_0095", ((float)hfe/100f)*mlfe);
          // If any of the three inputs is zero or negative, the credit is at most that value, so
          // PMTV6 stays false when both credits are at most zero.
          long mtwoc = setLong("mFMTV6_0050", Math.min(ppm,Math.min(mpm, per)));
          long fetwoc = setLong("mFMTV6_0100", Math.min(ppfe,Math.min(fepm, fepef)));
          setBoolean("PMTV6",mtwoc>0 || fetwoc>0);
      }
}
