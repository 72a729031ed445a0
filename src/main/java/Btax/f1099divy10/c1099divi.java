package Btax.f1099divy10;

import Btax.base.calc;

public class c1099divi extends calc {
   public c1099divi(){}
   public void docalc() {
         addTitle("Form 1099-DIV - Investor Reporting of Interest");

         long t0210 = 0;
         long t0095 = 0;
         long t0105 = 0;
         long t0110 = 0;
         long t0098 = 0;
         long t0120 = 0;
         long t0130 = 0;
         long t0140 = 0;
         long t0170 = 0;
         long t0180 = 0;

         // totals for any 1099 forms submitted..
         for (long form = 0; ! isEmpty("rF1099DIV_2020_"+form);form++) {
             // payer name of this form..
             String payerName = getString("rF1099DIV_2020_"+form);

             // find the matching or first empty schedule 1 row....
             long row1 = 0;
             // Stops at the first row whose name matches the payer ignoring case, or at the first
             // empty row, so a match after an empty row is never found.
             while (! getString("rFSCH1_8100_"+row1).equalsIgnoreCase( payerName ) &&
                     ! isEmpty("rFSCH1_8100_"+row1) ) {
                 // next item
                 row1++;
             }

             // increment our totals..
             t0210 += getLong("mF1099DIV_0210_"+form);
             t0095 += getLong("mF1099DIV_0095_"+form);
             t0105 += getLong("mF1099DIV_0105_"+form);
             t0110 += getLong("mF1099DIV_0110_"+form);
             t0098 += getLong("mF1099DIV_0098_"+form);
             t0120 += getLong("mF1099DIV_0120_"+form);
             t0130 += getLong("mF1099DIV_0130_"+form);
             t0140 += getLong("mF1099DIV_0140_"+form);
             t0170 += getLong("mF1099DIV_0170_"+form);
             t0180 += getLong("mF1099DIV_0180_"+form);

             // an earlier form from the same payer already filled this row in this pass..
             boolean seen = false;
             for (long prev = 0; prev < form; prev++) {
                 if (getString("rF1099DIV_2020_"+prev).equalsIgnoreCase( payerName )) seen = true;
             }

             // now place it into schedule 1..
             setString("rFSCH1_8100_"+row1, payerName);
             // A payer on two forms has each form's amount added to its row. Box 0210 is left
             // out when its 0210A flag is set:
             // 0092=100, 0210=50, 0120=20 gives 170, or 120 with the flag set.
             setLong("mFSCH1_8110_"+row1,
                     ( seen ? getLong("mFSCH1_8110_"+row1) : 0 ) +
                     getLong("mF1099DIV_0092_"+form) +
                     ( B("rbF1099DIV_0210A_"+form) ? 0 : getLong("mF1099DIV_0210_"+form) ) +
                     getLong("mF1099DIV_0120_"+form));
         } // check for more forms...

         /* add in our forms totals.. */
         setLong("mF1099DIV_0210T", t0210);
         setLong("mF1040_0396", t0210 + getLong("mFSCHE_QDIV"));
         setLong("mF1099DIV_0095T", t0095);
         // Line 0450 is written only when PSCHD is false, while mFSCHD_1775 below always gets the
         // same sum.
         if (!B("PSCHD")) {
            setLong("mF1040_0450", t0095 + getLong("mFSCHE_SHORT") + getLong("mFSCHE_LONG"));
         }
         setLong("mFSCHD_1775", t0095 + getLong("mFSCHE_SHORT") + getLong("mFSCHE_LONG"));

         setLong("mF1099DIV_0105T", t0105);
         setLong("mF1099DIV_0110T", t0110);
         setLong("mF1099DIV_0098T", t0098);

         setLong("mF1099DIV_0120T", t0120);
         // put it on Schedule 1
         if (t0120 > 0) {
             setLong("mFSCH1_0280", t0120);
         }

         setLong("mF1099DIV_0130T", t0130);

         setLong("mF1099DIV_0140T", t0140);
         // This runs only while 4952 line 0010 is zero, so whichever of this calc and the INT calc
         // runs first sets it, using the other's total as last stored.
         if (t0140 > 0 && getLong("mF4952_0010") == 0) {
             setLong("mF4952_0010", t0140 + getLong("mF1099INT_0140T"));
             setBoolean("rbF4952", true);
         }

         setLong("mF1099DIV_0170T", t0170);
         setLong("mF1099DIV_0180T", t0180);
      }
}
