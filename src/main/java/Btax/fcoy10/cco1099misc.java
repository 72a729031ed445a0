package Btax.fcoy10;

import Btax.base.calc;

public class cco1099misc extends calc {
public void docalc(){
	addTitle("Colorado Form 1099-Misc");
	setBoolean("rbFCO99M",true);
	// Rows are counted from 0; the first empty rFCO99M_0020 ends the scan.
	int y=0;
	while (!isNull("rFCO99M_0020_"+y)){
		setBoolean("PCO99M",true);//any data
		setBoolean("PCO99M_"+y,true);//this data item
		y=y+1;
	}
	setBoolean("PCO99M_"+y,false);//empty to terminate the list		
}
}
