package Btax.finy10;

import Btax.base.calc;

/**
 * Schedule 2 calculation; it sets only its title and print flags.
 */
public class ceic extends calc {

    /**
     * Creates a new instance of ceic
     */
    public ceic() {
    
    }

    public void docalc() {

        addTitle("Indiana Schedule 2 Deductions");
        
        //print flag
        setBoolean("rbFINSCHEIC", true);
        setBoolean("PINSCHEIC", true);
    }
}
