package Btax.fcoy10;

import Btax.base.calc;

public class cco1099gi extends calc {
public void docalc(){
	addTitle("Colorado Form 1099-G");
	setBoolean("rbFCO99G",true);
	// Rows are scanned from 0 until the first empty rFCO99G_0030.
	int y=0;
	while (!isNull("rFCO99G_0030_"+y)){
		setBoolean("PCO99G",true);//any data
		setBoolean("PCO99G_"+y,true);//this data item
		y=y+1;
	}
	setBoolean("PCO99G_"+y,false);//empty to terminate the list		
}
}
