/*
 * Sets P1099GI from the first 0020 entry, then writes each 2020 entry's NameControl into 2021 at
 * the same index.
 */
package Btax.f1099gy10;

import Btax.base.calc;

/* create a form 1099-G with Name Control fields appended... */
public class c1099gi extends calc {
   public c1099gi(){}
   public void docalc() {

         setBoolean("P1099GI", (!getString("rF1099GI_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-G, Certain Government and Qualified State Tuition Program Payments");
         setBoolean("rbF1099GI", true);

         // Stops at the first empty 2020 entry; later entries are skipped.
         for (int i = 0; ! isEmpty("rF1099GI_2020_"+ i);++i) {
                setString("sF1099GI_2021_"+i, NameControl("rF1099GI_2020_"+ i ));
         }
   }
}
