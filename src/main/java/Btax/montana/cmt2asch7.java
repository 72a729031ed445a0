package Btax.montana;

import Btax.base.calc;

public class cmt2asch7 extends calc
{

     public void docalc()
     {
          addTitle( "Montana Form 2A Schedule VII" );
          setBoolean("rbFMT2ASCH7",true);

          long inv = getLong("mFMTV7_0005");
          long finv = getLong("mFMTV7_0055");
          long emp = getLong("mFMTV7_0010");
          long fce = getLong("mFMTV7_0060");
          long pm = setLong("mFMTV7_0015",getLong("mFMTV4_0085"));
          long pfe = setLong("mFMTV7_0065",getLong("mFMTV4_0230"));
          long ppm = getLong("mFMTV7_0020");
          long ppfe = getLong("mFMTV7_0070");
          long hm = setLong("mFMTV7_0025",getLong("mFMT02_0615"));
          long hfe = setLong("mFMTV7_0075",getLong("mFMT02_1065"));
          // percentages, capped at 100
          long pmi =setLong("mFMTV7_0030", inv > emp ? 100 : ( emp == 0 ? 0 : (float)inv * 100f / (float)emp));
          long pfei =setLong("mFMTV7_0080", finv > fce ? 100 : ( fce == 0 ? 0 : (float)finv * 100f / (float)fce));
          long mpm = setLong("mFMTV7_0035", ((float)ppm/100f)*pmi);
          long fepm = setLong("mFMTV7_0085", ((float)ppfe/100f)*pfei);
          long mln
           = setLong("mFMTV7_0040", inv > pm ? 100 : ( pm == 0 ? 0 :(float)inv * 100f / (float)pm));
          long mlfe
          = setLong("mFMTV7_0090", finv > pfe ? 100 : ( pfe == 0 ? 0 :(float)finv * 100f/ (float)pfe));
          long per = setLong("mFMTV7_0045", ((float)hm/100f)*mln);
          long fepef = setLong("mFMTV7_0095", ((float)hfe/100f)*mlfe);
          // The credit is the smallest of the entered 0020 amount and the two scaled amounts. For
          // example, 2,000, 500 and 800 give 500.
          long mtwoc = setLong("mFMTV7_0050", Math.min(ppm,Math.min(mpm, per)));
          long fetwoc = setLong("mFMTV7_0100", Math.min(ppfe,Math.min(fepm, fepef)));

          setBoolean("PMTV7",mtwoc>0 || fetwoc>0);

      }
}
