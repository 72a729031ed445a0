/*
 * Sets P1099G and rbF1099G, calls setAcctNo, then copies ten long values per entry from m-prefixed
 * keys to f2-prefixed keys.
 */
package Btax.f1099gy10;

import Btax.base.calc;

public class cform_1099g extends calc {
   public cform_1099g(){}
   public void docalc() {
         setBoolean("P1099G", (!getString("rF1099G_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-G, Certain Government and Qualified State Tuition Program Payments");
         setBoolean("rbF1099G", true);

         setAcctNo("F1099G", "0020", "0090");
         // Indexes run from 0 and stop at the first empty 0020 entry, so entries past a gap are
         // not copied.
         for (int i = 0; ! isEmpty("rF1099G_0020_"+ i);++i) {
                 // Each value is copied unchanged and only the key prefix differs, so 150 in
                 // mF1099G_0092_0 becomes 150 in f2F1099G_0092_0.
                 setLong("f2F1099G_0092_"+i, getLong("mF1099G_0092_"+i));
                 setLong("f2F1099G_0098_"+i, getLong("mF1099G_0098_"+i));
                 setLong("f2F1099G_0105_"+i, getLong("mF1099G_0105_"+i));
                 setLong("f2F1099G_0110_"+i, getLong("mF1099G_0110_"+i));
                 setLong("f2F1099G_0120_"+i, getLong("mF1099G_0120_"+i));
                 setLong("f2F1099G_0130_"+i, getLong("mF1099G_0130_"+i));
                 setLong("f2F1099G_0140_"+i, getLong("mF1099G_0140_"+i));
                 setLong("f2F1099G_0150_"+i, getLong("mF1099G_0150_"+i));
                 setLong("f2F1099G_9010_"+i, getLong("mF1099G_9010_"+i));
                 setLong("f2F1099G_9020_"+i, getLong("mF1099G_9020_"+i));
         }
   }
}
