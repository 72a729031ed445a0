package Btax.fwvy10;

import Btax.base.calc;

/**
 * Schedule T -- Computation of Recapture Taxes
 *
 */
public class cscht extends calc
{
    /**
     * Fills Schedule T from federal line 0918 and sets PWVSCHT, which cwv checks before printing
     * the recapture schedule.
     */
    public void docalc()
    {
        String node = "FWV40";
        addTitle("West Virginia Schedule T");
        setBoolean("rbFWVSCHT", true);

        // federal recapture amount, multiplied by 25%
    	long n695 = setLong("m" + node + "_0695", getLong("m" + "F1040_0918"));
        // Example: 1000 on the federal line gives 250 here.
        long n700 = setLong("m" + node + "_0700", n695 * 0.25);
        
        // line 0710 is the difference between line 0700 and line 0705
        long n705 = getLong("m" + node + "_0705");
        long n710 = nsetLong("m" + node + "_0710", n700 - n705); 

        // LINE 0715 IS THE SUM OF LINES 0705 AND 0710
        long n715 = setLong("m" + node + "_0715", n705 + n710);

        long n720 = setLong("m" + node + "_0720", 0);
        
        
        // part-year nonresidents: line 0715 times the factor entered on the form, rounded
        long n9100 = 0;
        try {
            if (this.B("rbFWVIT140NRPY")){
            	// Adding 0.5 before truncating rounds halves up, so 301 × 0.5 = 150.5 becomes 151.
            	// An empty or unparsable factor throws, the exception is caught, and line 9100
            	// stays 0.
            	n9100 = (long) (n715 * Float.valueOf(this.getString("s" + node + "_0305F69L8").trim()) + 0.5); 
            }
        }catch (Exception ex){}
        n9100 = setLong("m" + node + "_9100", n9100);

        // MULTIPLY BY 20%
        long n725 = setLong("m" + node + "_0725", n720 * 0.2);

        // line 0730 adds line 0725 to the prorated amount for part-year
        // nonresidents, otherwise to line 0715
        long n730;
        if (this.B("rbFWVIT140NRPY")) {
          n730 = setLong("m" + node + "_0730", n9100 + n725);
        }else {
          n730 = setLong("m" + node + "_0730", n715 + n725);
        }
        // Line 0385 is written only for a positive total and otherwise keeps its earlier value.
        if (n730>0)
        {
            if (B("rbFWVIT140")){
                setLong("m" + node + "_0385", n730);
            }else{
                setLong("m" + node + "_0385", n730);
            }
        }
        this.setBoolean("PWVSCHT", n730 > 0);
        
    }
}
