package Btax.f8615y10;

import Btax.base.calc;

public class c8615 extends calc {

public void docalc() {
	setBoolean("rbF8615", true);
	addTitle("Form 8615 Tax for Children Under Age 14 With Investment Income of More Than $1,700");

	long line0070, line0080;
	
	setString("rF8615_0010", getString("rF1040_0060")); 
	setString("ssnF8615_0020", getString("einCOID"));
		
	line0070 = getLong("mF1040_0600"); 
	line0070 -= getLong("mF1040_EI");
	setLong("mF8615_0070",line0070);
	
	line0080 = 1900; 
	if (B("PSCHA")){  
		line0080 = Math.max(line0080, 900 + getLong("mF1040_0789")); 
	}
	setLong("mF8615_0080",line0080);
	
	long line0090 = line0070 - line0080;
	setLong("mF8615_0090",line0090);	

	// Zero or less means nothing exceeds the threshold, so every later line is zeroed and
	// rbF1040_0953 is cleared.
	if (line0090 <= 0){ 
		setBoolean("P8615",false); 
		setBoolean("rbF1040_0953",false); 
		setLong("mF8615_0100",0); 
		setLong("mF8615_0110",0); 
		setLong("mF8615_0140",0); 
		setLong("mF8615_0190",0); 
		setLong("mF8615_0200",0); 
		setFloat("fF8615_0210",0);
		setLong("mF8615_0220",0);
		setLong("mF8615_0230",0);
		setLong("mF8615_0250",0);
		setLong("mF8615_0260",0);
		setLong("mF8615_0280",0);
		setLong("mF8615_0290",0);
	} else {
	
	// { obtain line 100 data

	long line0100 = 0;
	if (B("rbF1040A"))
		line0100 = setLong("mF8615_0100", getLong("mF1040_0820"));
	else
		line0100 = setLong("mF8615_0100", getLong("mF1040_0820"));
	
	long line0110 = setLong("mF8615_0110",
			Math.min(line0090,line0100));
			
	if (line0110 < 0) {
		setBoolean("P8615",false); 
		setBoolean("rbF1040_0953",false); 
		setLong("mF8615_0140",0); 
		setLong("mF8615_0190",0); 
		setLong("mF8615_0200",0); 
		setFloat("fF8615_0210",0);
		setLong("mF8615_0220",0);
		setLong("mF8615_0230",0);
		setLong("mF8615_0250",0);
		setLong("mF8615_0260",0);
		setLong("mF8615_0280",0);
		setLong("mF8615_0290",0);
	} else {
			
	// { obtain filing status for children and compute tax on line 16

	int line0060 = 1;
	// The first radio button found set wins, and with none set the status stays 1.
	if (B("rbF8615_FS1"))      line0060 = 1;   
	else if (B("rbF8615_FS2")) line0060 = 2;   
	else if (B("rbF8615_FS3")) line0060 = 3;   
	else if (B("rbF8615_FS4")) line0060 = 4;   
	else if (B("rbF8615_FS5")) line0060 = 5;   
	line0060 = setInt("mF8615_0060",line0060);
	
	long line0120 = getLong("mF8615_0120");	
	long line0130 = getLong("mF8615_0130");
	
	long line0140 = setLong("mF8615_0140",line0110 + line0120 + line0130);

	long line0160 = setLong("mF8615_0160",CalcTax(line0140,line0060));
	long line0180 = getLong("mF8615_0180");
	long line0190 = setLong("mF8615_0190",line0160 - line0180);

	long line0220;
	if (line0130 == 0) {
		setLong("mF8615_0200",0); 
		setFloat("fF8615_0210",0);
		line0220 = setLong("mF8615_0220",line0190);
		}
	else {
		float line0210 = (float)line0110 / setLong("mF8615_0200",line0110 + line0130);
		line0210 = setFloat("fF8615_0210",line0210);
		line0220 = setLong("mF8615_0220",line0190 * line0210);
	}
	long line0230 = setLong("mF8615_0230",line0100 - line0110);
	
	int pc;
	if      (B("rbF1040_FS1")) pc = 1;  
	else if (B("rbF1040_FS2")) pc = 2;  
	else if (B("rbF1040_FS3")) pc = 3;  
	else if (B("rbF1040_FS4")) pc = 4;  
	else if (B("rbF1040_FS5")) pc = 5;  
	else               pc = 1;  

	long line0250 = setLong("mF8615_0250",CalcTax(line0230,pc));
	long line0260 = setLong("mF8615_0260",line0220 + line0250);
	long line0280 = setLong("mF8615_0280",CalcTax(line0100,pc));
	long line0290 = setLong("mF8615_0290",Math.max(line0260,line0280));
	
	setBoolean("P8615",true); // form is needed
	setLong("mF1040_0915",line0290); 
	setBoolean("rbF1040_0953",true); 
	}
	}
	
	// These checks run after both branches, so they see either the zeroed lines or the computed
	// ones.
	if (isEmpty("sF8615_0045")) addError("This is required","sF8615_0045");
	if (B("rbF1040") && (getLong("mF8615_0100") != getLong("mF1040_0820")))
		addError("Must equal Form 1040 line 42","mF8615_0100");
	if (B("rbF1040A") && (getLong("mF8615_0100") != getLong("mF1040_0820")))
		addError("Must equal Form 1040A line 27","mF8615_0100");
	if (getLong("mF8615_0070") < 1900L) 
		addError("Must > 1900","mF8615_0070");
	
	if (isEmpty("ssnF8615_0050")) addError("This is required","ssnF8615_0050");
	if (isEmpty("ssnF8615_0020")) addError("This is required","ssnF8615_0020");
	} // docalc
	
	// Calc tax
	public static long CalcTax(long n, int k)
	{
	double     rt;
	
	// For amounts under 25, casting each fractional constant to long truncates it to 0, so no tax
	// is returned.
	if (n < 5) return (long)0.5;
	if (n < 15) return (long)1.5;
	if (n < 25) return (long)2.5;
		
	// Amounts are moved to the middle of their table row, so 1234 becomes 1237 and 45678 becomes
	// 45675. Amounts of 100000 and above are used exactly.
	if (n < 100000)
	{
	if (n <      5) n = 0;
	else if (n < 3000) n = (n / 25) * 25 + 12;
	else if (n < 100000) n = (n / 50) * 50 + 25;
	}
	if (n <= 0) return (long)0.5;

	// qualifying widow - married filing jointly
	
	if ((k == 2) || (k == 5)) 
	{
	// Statuses 2 and 5 use this table and 3 and 4 have their own tables below. Any other value
	// uses the single table.
	if (n <   16050) rt = 0.10 * n;
	else if (n <   65100) rt = 0.15 * (n - 16050) + 1605.00;
	else if (n <  131450) rt = 0.25 * (n - 65100) + 8962.50;
	else if (n <  200300) rt = 0.28 * (n - 131450) + 25550.00;
	else if (n <  357700) rt = 0.33 * (n - 200300) + 44828.00;
	else 	  		 rt = 0.35 * (n - 357700) + 96770.00;
	 	 
	}

	// married filing separately
	
	else if (k == 3) 
	{
	if (n <     8025) rt = 0.10 * n; 
	else if (n <    32550) rt = 0.15 * (n - 8025) + 802.5;
	else if (n <    65725) rt = 0.25 * (n - 32550) + 4481.25;
	else if (n <   100150) rt = 0.28 * (n - 65725) + 12775.00;
	else if (n <   178850) rt = 0.33 * (n - 100150) + 22414.00;
	else 	      	 rt = 0.35 * (n - 178850) + 48385.00;
	}

	// head of household

	else if (k == 4) 
	{
	if (n <     11450) rt = 0.10 * n; 
	else if (n <    43650) rt = 0.15 * (n - 11450) + 1145.00;
	else if (n <   112650) rt = 0.25 * (n - 43650) + 5975.00;
	else if (n <   182400) rt = 0.28 * (n - 112650) + 23225.00;
	else if (n <   357700) rt = 0.33 * (n - 182400) + 42755.00;
	else 	      	 rt = 0.35 * (n - 357700) + 100604.00;
	}

	else // Single
	{
	if (n <     8025) rt = 0.10 * n; 
	else if (n <    32550) rt = 0.15 * (n - 8025) + 802.5;
	else if (n <    78850) rt = 0.25 * (n - 32550) + 4481.25;
	else if (n <   164550) rt = 0.28 * (n - 78850) + 16056.25;
	else if (n <   357700) rt = 0.33 * (n - 164550) + 40052.25;
	else 	      	 rt = 0.35 * (n - 357700) + 103791.75;
	}
    // Adding 0.5 before truncating rounds to the nearest dollar. For single status, 10000 becomes
    // 10025, which gives 0.15 × 2000 + 802.5 = 1102.5 and then 1103.
    return (long)(0.5 + rt);
  }
}
