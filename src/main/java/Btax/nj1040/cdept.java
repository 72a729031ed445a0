/*
 * Copies the dependent rows of the federal 1040 into ten fixed slots of the NJ dependent form,
 * then blanks every slot past the number of rows found. Rows are read by index until the first
 * whose rF1040_0170 value is null, so a null row ends the copy even if later rows hold data. Each
 * slot takes four fields, and only the SSN field keeps its value when the user has overridden it.
 */
package Btax.nj1040;

import Btax.base.calc;

public class cdept extends calc{
public void docalc(){
	// copy up to ten dependents from the F1040 rows into the NJ dependent form
	int k=0;
	// The loop counts every row, including those past the tenth, so k ends equal to the row count;
	// e.g. 12 rows give k=12, rows 11 and 12 are not copied, and no slot is cleared below.
	for (int n=0;!isNull("rF1040_0170_"+n);n++) {
		k++;
		if (k==1){
			// An overridden SSN keeps the user's value, while the other three fields of the slot
			// are always rewritten from the row.
			if (!isOverride("ssnFNJDI_0050"))
			setString("ssnFNJDI_0050",getString("ssnF1040_0175_"+n));
			setString("yFNJDI_0055",getString("yF1040_9080_"+n));
			setString("sFNJDI_0060",getString("sF1040_0171_"+n));
			// The row's rF1040_0170 value, the same one the loop tests for null, lands in the
			// slot's last field.
			setString("sFNJDI_0065",getString("rF1040_0170_"+n));
		} else {
			// The field numbers of each further slot step by 25: slot k starts at 0050+25*(k-1),
			// so slot 2 uses 0075 to 0090 and slot 4 starts at 0125.
			if (k==2){
				if (!isOverride("ssnFNJDI_0075"))
				setString("ssnFNJDI_0075",getString("ssnF1040_0175_"+n));
				setString("yFNJDI_0080",getString("yF1040_9080_"+n));
				setString("sFNJDI_0085",getString("sF1040_0171_"+n));
				setString("sFNJDI_0090",getString("rF1040_0170_"+n));
			} else {
				if (k==3){
					if (!isOverride("ssnFNJDI_0100"))
					setString("ssnFNJDI_0100",getString("ssnF1040_0175_"+n));
					setString("yFNJDI_0105",getString("yF1040_9080_"+n));
					setString("sFNJDI_0110",getString("sF1040_0171_"+n));
					setString("sFNJDI_0115",getString("rF1040_0170_"+n));
				} else {
					if (k==4){
						if (!isOverride("ssnFNJDI_0125"))
						setString("ssnFNJDI_0125",getString("ssnF1040_0175_"+n));
						setString("yFNJDI_0130",getString("yF1040_9080_"+n));
						setString("sFNJDI_0135",getString("sF1040_0171_"+n));
						setString("sFNJDI_0140",getString("rF1040_0170_"+n));
					} else {
						if (k==5){
							if (!isOverride("ssnFNJDI_0150"))
							setString("ssnFNJDI_0150",getString("ssnF1040_0175_"+n));
							setString("yFNJDI_0155",getString("yF1040_9080_"+n));
							setString("sFNJDI_0160",getString("sF1040_0171_"+n));
							setString("sFNJDI_0165",getString("rF1040_0170_"+n));
						} else {
							if (k==6){
								if (!isOverride("ssnFNJDI_0175"))
								setString("ssnFNJDI_0175",getString("ssnF1040_0175_"+n));
								setString("yFNJDI_0180",getString("yF1040_9080_"+n));
								setString("sFNJDI_0185",getString("sF1040_0171_"+n));
								setString("sFNJDI_0190",getString("rF1040_0170_"+n));
							} else {
								if (k==7){
									if (!isOverride("ssnFNJDI_0200"))
									setString("ssnFNJDI_0200",getString("ssnF1040_0175_"+n));
									setString("yFNJDI_0205",getString("yF1040_9080_"+n));
									setString("sFNJDI_0210",getString("sF1040_0171_"+n));
									setString("sFNJDI_0215",getString("rF1040_0170_"+n));
								} else {
									if (k==8){
										if (!isOverride("ssnFNJDI_0225"))
										setString("ssnFNJDI_0225",getString("ssnF1040_0175_"+n));
										setString("yFNJDI_0230",getString("yF1040_9080_"+n));
										setString("sFNJDI_0235",getString("sF1040_0171_"+n));
										setString("sFNJDI_0240",getString("rF1040_0170_"+n));
									} else {
										if (k==9){
											if (!isOverride("ssnFNJDI_0250"))
											setString("ssnFNJDI_0250",getString("ssnF1040_0175_"+n));
											setString("yFNJDI_0255",getString("yF1040_9080_"+n));
											setString("sFNJDI_0260",getString("sF1040_0171_"+n));
											setString("sFNJDI_0265",getString("rF1040_0170_"+n));
										} else {
											// The tenth slot is the last; a k above 10 fails every
											// test and writes nothing for that row.
											if (k==10){
												if (!isOverride("ssnFNJDI_0275"))
												setString("ssnFNJDI_0275",getString("ssnF1040_0175_"+n));
												setString("yFNJDI_0280",getString("yF1040_9080_"+n));
												setString("sFNJDI_0285",getString("sF1040_0171_"+n));
												setString("sFNJDI_0290",getString("rF1040_0170_"+n));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	// clear the slots not filled above
	if (k<1){
		// With no rows k stays 0 and all ten slots are cleared; the tests are independent, so with
		// k=3 each of the tests for slots 4 to 10 runs and blanks its slot.
		setString("ssnFNJDI_0050","");
		setString("yFNJDI_0055","");
		setString("sFNJDI_0060","");
		setString("sFNJDI_0065","");
	}
	// Clearing writes the SSN field without checking isOverride, so an overridden SSN in a slot
	// beyond the row count is blanked as well.
	if (k<2){
		setString("ssnFNJDI_0075","");
		setString("yFNJDI_0080","");
		setString("sFNJDI_0085","");
		setString("sFNJDI_0090","");
	}
	if (k<3){
		setString("ssnFNJDI_0100","");
		setString("yFNJDI_0105","");
		setString("sFNJDI_0110","");
		setString("sFNJDI_0115","");
	}
	if (k<4){
		setString("ssnFNJDI_0125","");
		setString("yFNJDI_0130","");
		setString("sFNJDI_0135","");
		setString("sFNJDI_0140","");
	}
	if (k<5){
		setString("ssnFNJDI_0150","");
		setString("yFNJDI_0155","");
		setString("sFNJDI_0160","");
		setString("sFNJDI_0165","");
	}
	if (k<6){
		setString("ssnFNJDI_0175","");
		setString("yFNJDI_0180","");
		setString("sFNJDI_0185","");
		setString("sFNJDI_0190","");
	}
	if (k<7){
		setString("ssnFNJDI_0200","");
		setString("yFNJDI_0205","");
		setString("sFNJDI_0210","");
		setString("sFNJDI_0215","");
	}
	if (k<8){
		setString("ssnFNJDI_0225","");
		setString("yFNJDI_0230","");
		setString("sFNJDI_0235","");
		setString("sFNJDI_0240","");
	}
	if (k<9){
		setString("ssnFNJDI_0250","");
		setString("yFNJDI_0255","");
		setString("sFNJDI_0260","");
		setString("sFNJDI_0265","");
	}
	if (k<10){
		setString("ssnFNJDI_0275","");
		setString("yFNJDI_0280","");
		setString("sFNJDI_0285","");
		setString("sFNJDI_0290","");
	}
}
}
