package Btax.f1099inty10;

import Btax.base.calc;

public class c1099inti extends calc {
   public c1099inti(){}
   public void docalc() {
         addTitle("Form 1099-long - Investor Reporting of Interest");

         long t0110 = 0;
         long t0120 = 0;
         long t0130 = 0;
         long t0140 = 0;

         // totals for any 1099 forms submitted..
         for (long form = 0; ! isEmpty("rF1099INT_2020_"+form);form++) {
             // store the payer's name control..
             String payerName = getString("rF1099INT_2020_"+form);
             setString("rF1099INT_2025_"+form,NameControl(payerName));

             // find the matching or first empty schedule 1 row....
             long row1 = 0;
             // Same search as the DIV calc but on column 8000: the first case-insensitive name
             // match, or else the first empty row.
             while (! getString("rFSCH1_8000_"+row1).equalsIgnoreCase( payerName ) &&
                     ! isEmpty("rFSCH1_8000_"+row1) ) {
                 // next item
                 row1++;
             }

             // increment our totals..
             t0110 += getLong("mF1099INT_0110_"+form);
             t0120 += getLong("mF1099INT_0120_"+form);
             t0130 += getLong("mF1099INT_0130_"+form);
             t0140 += getLong("mF1099INT_0140_"+form);

             // now place it into schedule 1..
             setString("rFSCH1_8000_"+row1, payerName);
             // The first form from a payer sets the row; later forms from that payer add their
             // 0100 amount to it.
             boolean seenPayer = false;
             for (long prev = 0; prev < form; prev++) {
                 if (getString("rF1099INT_2020_"+prev).equalsIgnoreCase( payerName )) {
                     seenPayer = true;
                 }
             }
             long amount = getLong("mF1099INT_0100_" + form);
             setLong("mFSCH1_8010_"+row1, seenPayer ? getLong("mFSCH1_8010_"+row1) + amount : amount);
         } // more forms?

         /* add in our forms totals.. */
         setLong("mF1099INT_0110T", t0110);
         setLong("mF1040_0680", t0110);

         setLong("mF1099INT_0120T", t0120);
         setLong("mF1099INT_0130T", t0130);

         setLong("mF1099INT_0140T",t0140);
         // This runs only while 4952 line 0010 is zero, and adds the DIV 0140 total as last
         // stored.
         if (t0140 > 0 && getLong("mF4952_0010") == 0) {
           setLong("mF4952_0010",t0140 + getLong("mF1099DIV_0140T"));
           setBoolean("rbF4952", true);
         }
    }
}
