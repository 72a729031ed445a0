/*
 * Computes the Kansas Schedule S net amount, additions minus subtractions, and passes it to cks40
 * through mFKS40_0355, setting PKSSCHS when it is nonzero so cks prints the page.
 */
package Btax.fksy10;

import Btax.base.calc;

/**
 * Kansas Schedule S
 */

public class cksschs extends calc
{
    public void docalc()
    {
        this.addTitle("Kansas Individual Income Taxes");

        this.setBoolean("rbFKSSCHS", true);

        // 0820 is written first because the subtraction total includes it.
        this.setLong("mFKS40_0820",getLong("mF1040_0750") < 50000 ? getLong("mF1040_0557") : 0 );
        long A5192_750_44 = this.setLong( "mFKS40_0620", this.setLong("mFKS40_0565", getLongTotal("mFKS40_",
                "0540,0545,0550,0555,0560") ) - this.setLong("mFKS40_0615", getLongTotal("mFKS40_",
                "0820,0825,0570,0575,0580,0585,0590,0595,0600,0605,0610")
            )
        ) ;  // sum

        this.setLong("mFKS40_0355", A5192_750_44) ;

        this.setString("sFKS40_0620", A5192_750_44<0 ? "-" : " ") ;					// negative or positive

        this.setBoolean("PKSSCHS",A5192_750_44 !=0) ;


	}

}
