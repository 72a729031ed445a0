package Btax.fwvy10;

import Btax.base.calc;

/**
 * West Virginia Schedule M: modifications to federal taxable income.
 */
public class cschm extends calc
{
    /**
     * Fills Schedule M and sets PWVSCHM, which cwv checks before adding the Schedule M form to the
     * printed state forms.
     */
    public void docalc()
    {
        String node = "FWV40"; 
        this.addTitle("West Virginia Schedule M");
        this.setBoolean("rbFWVSCHM", true);

        // read lines 0485 through 0510 and total them on line 0515,
        // which is carried to line 0355
        long n485 = this.getLong("m" + node + "_0485");
        long n490 = this.getLong("m" + node + "_0490");
        long n500 = this.getLong("m" + node + "_0500");
        long n495 = this.getLong("m" + node + "_0495");
        long n505 = this.getLong("m" + node + "_0505");
        long n510 = this.getLong("m" + node + "_0510");
        // Line 0515 is copied unchanged to line 0355.
        long n515 = this.setLong("m"+ node + "_0515",
        		n485 +
        		n490 +
        		n500 +
        		n495 +        		
        		n505 +
        		n510);
        long n355 = this.setLong("m" + node + "_0355", n515);
        
        long n520 = this.getLong("m" + node + "_0520");
        long n525 = this.getLong("m" + node + "_0525");

        // fixed limit amounts for the two columns
        long n630 = 8000;
        // Both limits are written on every run, so any entry on lines 0630 or 0635 is overwritten.
        this.setLong("m" + node + "_0630", n630);
        long n635 = 8000;
        this.setLong("m" + node + "_0635", n635);
        
         long n530 = this.getLong("m" + node + "_0530");
         long n535 = this.getLong("m" + node + "_0535");
         
         long n540 = this.getLong("m" + node + "_0540");
         long n545 = this.getLong("m" + node + "_0545");
         
         long n550 = this.getLong("m" + node + "_0550");
         long n555 = this.getLong("m" + node + "_0555");
         
         long n560 = this.getLong("m" + node + "_0560");
         long n565 = this.getLong("m" + node + "_0565");

         long n570 = this.getLong("m" + node + "_0570");
         long n575 = this.getLong("m" + node + "_0575");
 
         long n580 = this.getLong("m" + node + "_0580");
         long n585 = this.getLong("m" + node + "_0585");
         
         long n590 = this.getLong("m" + node + "_0590");
         long n595 = this.getLong("m" + node + "_0595");
         
         long n600 = this.getLong("m" + node + "_0600");
         long n605 = this.getLong("m" + node + "_0605");
         
         long n610 = this.getLong("m" + node + "_0610");
         long n615 = this.getLong("m" + node + "_0615");

         long n620 = this.getLong("m" + node + "_0620");
         long n625 = this.getLong("m" + node + "_0625");
          
         // amounts counted against the limit in each column
         long n640 = this.setLong("m" + node + "_0640", 
        	n520 +
        	n530 +
        	n540 +
        	n550 +
        	n560   	
        	);
         
         long n645 = this.setLong("m" + node + "_0645", 
        	n525 +
        	n535 +
        	n545 +
        	n555 +
        	n565   	
        	);
         
         // remaining room under each limit; the second column has none
         // when line 0625 is empty. Lines 0660 and 0665 take the lesser
         // of the entry and the remaining room.
         long n655 = this.nsetLong("m" + node + "_0655", n625 == 0 ? 0 : (n635 - n645)); ;
         // The remaining room must be computed after lines 0640 and 0645 are totalled. Example:
         // 3000 counted on line 0640 leaves 8000 - 3000 = 5000 on line 0650.
         long n650 = this.nsetLong("m" + node + "_0650", (n630 - n640)); ;
       
         // Continuing the example, 6000 on line 0620 is cut to 5000 on line 0660, while 4000 would
         // be kept whole.
         long n660 = this.setLong("m" + node + "_0660", Math.min(n620, n650));
         long n665 = this.setLong("m" + node + "_0665", Math.min(n625, n655));
        
         // Lines 0670 and 0675 go into the column totals with no limit applied.
         long n670 =  this.getLong("m" + node + "_0670");
         long n675 =  this.getLong("m" + node + "_0675");

        // total of the first column
        long n680 = this.setLong("m" + node + "_0680",
        		n520 +
        		n530 +
        		n540 +
        		n550 +
        		n560 +
        		n570 +
        		n580 +
        		n590 +
        		n600 +
        		n610 +
        		n660 +
        		n670);
        
        // total of the second column
        long n685 = this.setLong("m" + node + "_0685",
        		n525 +
        		n535 +
        		n545 +
        		n555 +
        		n565 +
        		n575 +
        		n585 +
        		n595 +
        		n605 +
        		n615 +
        		n665 +
        		n675);


        // total of both columns
        long n690 = this.setLong("m" + node + "_0690", n680 + n685);

        // Schedule M is printed only when the two columns together exceed zero, but line 0360
        // receives the total whatever its sign.
        this.setBoolean("PWVSCHM",
                n690 > 0 );

        // carry the total to line 0360
        this.setLong("m" + node + "_0360",n690);
    }
}
