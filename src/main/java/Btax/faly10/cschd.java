package Btax.faly10;

import Btax.base.calc;

/**
 * represents Alabama Schedule D, state income tax worksheet for Form 40.
 */
public class cschd extends calc {

        public cschd() {
        }

        public void docalc() {
            addTitle("Alabama Schedule D");
            long total=0;
            setBoolean("rbFALSD",true);
            setBoolean("rbFALSD_DATER",true);
            for (int i=40; i<=800; i+=40)
               total+= setLong("mFALSD_"+lcf(i),
                  getLong("mFALSD_"+lcf(i-20))+getLong("mFALSD_"+lcf(i-15)) -
                  getLong("mFALSD_"+lcf(i-10))-getLong("mFALSD_"+lcf(i-5)));
            setLong("mFALSD_0990",total);
            setLong("mFALS2_0045",total);
            // The schedule also counts as present when the total is zero but sFALSD_0005 has text.
            setBoolean("PALSD",total!=0||!isEmpty("sFALSD_0005"));

        }

        // zero-pads a line number to four digits
        public String lcf(long i) {
           // For example, 40 becomes "0040" through the second branch, and 800 becomes "0800" from
           // the first line.
           String result="0"+i;
           if ( i < 100 ) result="00"+i;
           return(result);
        }

}
