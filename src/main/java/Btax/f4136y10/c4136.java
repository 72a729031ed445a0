/*
 * Computes the Form 4136 fuel-tax credit lines and their total. Each of sixteen sections is gated
 * by its own checkbox field, rbF4136_I through rbF4136_XVI. When a section is checked, each of its
 * credit lines is a fixed rate multiplied by an entered quantity field; when it is not, each of
 * its lines is stored as 0. The value setLong returns for every line is kept in a local, all
 * locals are summed into mF4136_4360, and the P4136 flag is set only when that total is positive.
 */
package Btax.f4136y10;

import Btax.base.calc;

public class c4136 extends calc {
	public void docalc() {
		addTitle("Form 4136 Credit for Federal Tax Paid on Fuels");
		setBoolean("rbF4136", true);						// Always print
		// Each local holds one stored credit line for the final sum; Java requires each to be
		// assigned on both branches of its section's if, so a new line must be stored in the else
		// branch too or the sum will not compile.
		long line7;
		long line9;
		long line18;
		long line21;
		long line22;
		long line23;
		long line27;
		long line28;
		long line31;
		long line34;
		long line34a;
		long line34b;
		long line34c;
		long line44;
		long line47;
		long line48;
		long line49;
		long line54;
		long line55;
		long line56;
		long line59;
		long line60;
		long line63;
		long line65;
		long line71;
		long line76;
		long line81;
		long line83;
		long line84;
		long line86;
		long line110;
		long line122;
		long line126;
		long line130;
		long line134;
		long line138;
		long line142;
		long line146;
		long line148;
		long line152;
		long line156;
		long line160;
		long line164;
		long line166;
		long line170;
		long line174;
		long line178;
		long line182;
		long line184;
		long line186;
		long line190;
		long line192;
		long line194;
		long line196;
		long line200;
		long line204;
		long line208;
		long line210;
		long line212;
		long line216;
		
		
		// Writing 0 in the unchecked branch replaces whatever the field held, so the line and the
		// total follow the checkbox.
		if (B("rbF4136_I")) {
			// The rate is applied to the value getLongTotal returns for the three listed suffixes;
			// for example, a result of 1000 gives 0.183 × 1000 = 183.0 passed to setLong.
			line7 = setLong("mF4136_0070",.183*getLongTotal("mF4136_","0010,0020,0040"));
			line9 = setLong("mF4136_0090",.183*getLong("mF4136_0080"));
		} else {
			line7 = setLong("mF4136_0070",0L);
			line9 = setLong("mF4136_0090",0L);
		}
		// Sections are independent: checking one never changes another's lines, and several can be
		// checked at once.
		if (B("rbF4136_II")) {
			line18 = setLong("mF4136_0180",.15*getLong("mF4136_0170"));
			line21 = setLong("mF4136_0210",.193*getLong("mF4136_0200"));
			line22 = setLong("mF4136_0220",.194*getLong("mF4136_0215"));
			line23 = setLong("mF4136_0230",.001*getLong("mF4136_0225"));
		} else {
			line18 = setLong("mF4136_0180",0L);
			line21 = setLong("mF4136_0210",0L);
			line22 = setLong("mF4136_0220",0L);
			line23 = setLong("mF4136_0230",0L);
		}
		if (B("rbF4136_III")) {
			line27 = setLong("mF4136_0307",.243*getLongTotal("mF4136_","0270,0303"));
			line28 = setLong("mF4136_0320",.22*getLong("mF4136_0310"));
			line31 = setLong("mF4136_0340",.17*getLong("mF4136_0330"));
			line34 = setLong("mF4136_0347",.244*getLong("mF4136_0343"));
		} else {
			line27 = setLong("mF4136_0307",0L);
			line28 = setLong("mF4136_0320",0L);
			line31 = setLong("mF4136_0340",0L);
			line34 = setLong("mF4136_0347",0L);
		}
		if (B("rbF4136_IV")) {
			// Unlike the similar line in section III, the two quantities are added here with
			// getLong directly: 400 + 600 gives 0.243 × 1000 = 243.0.
			line34a = setLong("mF4136_0407",.243*(getLong("mF4136_0380")+getLong("mF4136_0399")));
			line34b = setLong("mF4136_0416",.17*getLong("mF4136_0409"));
			line34c = setLong("mF4136_0420",.244*getLong("mF4136_0418"));
			line44 = setLong("mF4136_0435",.048*getLong("mF4136_0430"));
			line47 = setLong("mF4136_0450",.218*getLong("mF4136_0445"));
		} else {
			line34a = setLong("mF4136_0407",0L);
			line34b = setLong("mF4136_0416",0L);
			line34c = setLong("mF4136_0420",0L);
			line44 = setLong("mF4136_0435",0L);
			line47 = setLong("mF4136_0450",0L);
		}
		if (B("rbF4136_V")) {
			line48 = setLong("mF4136_0555",.2*getLong("mF4136_0550"));
			line49 = setLong("mF4136_0565",.175*getLong("mF4136_0560"));
			line54 = setLong("mF4136_0580",.243*getLong("mF4136_0575"));
			line55 = setLong("mF4136_0595",.218*getLong("mF4136_0590"));
			line56 = setLong("mF4136_0605",.001*getLong("mF4136_0600"));
		} else {
			line48 = setLong("mF4136_0555",0L);
			line49 = setLong("mF4136_0565",0L);
			line54 = setLong("mF4136_0580",0L);
			line55 = setLong("mF4136_0595",0L);
			line56 = setLong("mF4136_0605",0L);
		}
		if (B("rbF4136_VI")) {
			line59 = setLong("mF4136_0625",.243*getLong("mF4136_0620"));
			line60 = setLong("mF4136_0640",.17*getLong("mF4136_0635"));
		} else {
			line59 = setLong("mF4136_0625",0L);
			line60 = setLong("mF4136_0640",0L);
		}
		if (B("rbF4136_VII")) {
			line63 = setLong("mF4136_0680",.243*getLongTotal("mF4136_","0660,0670"));
			line65 = setLong("mF4136_0695",.17*getLong("mF4136_0685"));
		} else {
			line63 = setLong("mF4136_0680",0L);
			line65 = setLong("mF4136_0695",0L);
		}
		if (B("rbF4136_VIII")) {
			line71 = setLong("mF4136_0725",.175*getLong("mF4136_0715"));
			line76 = setLong("mF4136_0750",.2*getLong("mF4136_0745"));
			line81 = setLong("mF4136_0757",.025*getLong("mF4136_0755"));
			line83 = setLong("mF4136_0764",.243*getLong("mF4136_0760"));
			line84 = setLong("mF4136_0775",.218*getLong("mF4136_0770"));
			line86 = setLong("mF4136_0785",.001*getLong("mF4136_0780"));
		} else {
			line71 = setLong("mF4136_0725",0L);
			line76 = setLong("mF4136_0750",0L);
			line81 = setLong("mF4136_0757",0L);
			line83 = setLong("mF4136_0764",0L);
			line84 = setLong("mF4136_0775",0L);
			line86 = setLong("mF4136_0785",0L);
		}
		if (B("rbF4136_IX")) {
			// Section IX uses the highest fractional rates, 0.45 and 0.6: a quantity of 100 yields
			// 45.0 and 60.0.
			line110 = setLong("mF4136_0970",.45*getLong("mF4136_0960"));
			line122 = setLong("mF4136_0990",.6*getLong("mF4136_0980"));
		} else {
			line110 = setLong("mF4136_0970",0L);
			line122 = setLong("mF4136_0990",0L);
		}
		if (B("rbF4136_X")) {
			// A rate of 1.0 leaves the entered value as is: 250 is passed to setLong as 250.0.
			line126 = setLong("mF4136_3030",1.0*getLong("mF4136_3020"));
			line130 = setLong("mF4136_3050",1.0*getLong("mF4136_3040"));
			line134 = setLong("mF4136_3070",1.0*getLong("mF4136_3060"));
		} else {
			line126 = setLong("mF4136_3030",0L);
			line130 = setLong("mF4136_3050",0L);
			line134 = setLong("mF4136_3070",0L);
		}
		if (B("rbF4136_XI")) {
			line138 = setLong("mF4136_3220",.183*getLong("mF4136_3210"));
			line142 = setLong("mF4136_3280",.183*getLong("mF4136_3260"));
			line146 = setLong("mF4136_3340",.183*getLong("mF4136_3320"));
			line148 = setLong("mF4136_3400",.183*getLong("mF4136_3380"));
			line152 = setLong("mF4136_3460",.243*getLong("mF4136_3440"));
			line156 = setLong("mF4136_3520",.243*getLong("mF4136_3500"));
			line160 = setLong("mF4136_3580",.243*getLong("mF4136_3560"));
			line164 = setLong("mF4136_3587",.183*getLong("mF4136_3585"));
		} else {
			line138 = setLong("mF4136_3220",0L);
			line142 = setLong("mF4136_3280",0L);
			line146 = setLong("mF4136_3340",0L);
			line148 = setLong("mF4136_3400",0L);
			line152 = setLong("mF4136_3460",0L);
			line156 = setLong("mF4136_3520",0L);
			line160 = setLong("mF4136_3580",0L);
			line164 = setLong("mF4136_3587",0L);
		}
		if (B("rbF4136_XII")) {
			// Every line in this section takes half its quantity, for example 300 becomes 150.0.
			line166 = setLong("mF4136_3640",.5*getLong("mF4136_3620"));
			line170 = setLong("mF4136_3680",.5*getLong("mF4136_3660"));
			line174 = setLong("mF4136_3720",.5*getLong("mF4136_3700"));
			line178 = setLong("mF4136_3760",.5*getLong("mF4136_3740"));
			line182 = setLong("mF4136_3800",.5*getLong("mF4136_3780"));
			line184 = setLong("mF4136_3840",.5*getLong("mF4136_3820"));
			line186 = setLong("mF4136_3880",.5*getLong("mF4136_3860"));
			line190 = setLong("mF4136_3883",.5*getLong("mF4136_3881"));
			line192 = setLong("mF4136_3887",.5*getLong("mF4136_3885"));
		} else {
			line166 = setLong("mF4136_3640",0L);
			line170 = setLong("mF4136_3680",0L);
			line174 = setLong("mF4136_3720",0L);
			line178 = setLong("mF4136_3760",0L);
			line182 = setLong("mF4136_3800",0L);
			line184 = setLong("mF4136_3840",0L);
			line186 = setLong("mF4136_3880",0L);
			line190 = setLong("mF4136_3883",0L);
			line192 = setLong("mF4136_3887",0L);
		}
		if (B("rbF4136_XIII")) {
			line194 = setLong("mF4136_3940",.243*getLong("mF4136_3920"));
			line196 = setLong("mF4136_3980",.243*getLong("mF4136_3960"));
			line200 = setLong("mF4136_4020",.218*getLong("mF4136_4000"));
		} else {
			line194 = setLong("mF4136_3940",0L);
			line196 = setLong("mF4136_3980",0L);
			line200 = setLong("mF4136_4020",0L);
		}
		if (B("rbF4136_XIV")) {
			// The two section XIV rates differ only in the third decimal, 0.197 and 0.198, so 1000
			// units give 197.0 versus 198.0.
			line204 = setLong("mF4136_4160",.197*getLong("mF4136_4140"));
			line208 = setLong("mF4136_4200",.198*getLong("mF4136_4180"));
		} else {
			line204 = setLong("mF4136_4160",0L);
			line208 = setLong("mF4136_4200",0L);
		}
		if (B("rbF4136_XV")) {
			line210 = setLong("mF4136_4260",.046*getLong("mF4136_4240"));
		} else {
			line210 = setLong("mF4136_4260",0L);
		}
		if (B("rbF4136_XVI")) {
			// At the 0.001 rate, a quantity of 500 yields 0.5, so the whole value stored depends
			// on how setLong converts a fractional double.
			line212 = setLong("mF4136_4300",.001*getLong("mF4136_4280"));
			line216 = setLong("mF4136_4340",.001*getLong("mF4136_4320"));
		} else {
			line212 = setLong("mF4136_4300",0L);
			line216 = setLong("mF4136_4340",0L);
		}
		// The sum covers every line local declared above, including the zeros of unchecked
		// sections; a line stored but left out of this expression would not reach the total.
		long line218z = line7 + line9+
				line18+ line21+ line22+ line23+
				line27+ line28+ line31+ line34+
				line34a+ line34b+ line34c+ line44+
				line47+ line48+ line49+ line54+
				line55+ line56+ line59+ line60+
				line63+ line65+ line71+ line76+
				line81+ line83+ line84+ line86+
				line110+ line122+ line126+ line130+ line134+
				line138+ line142+ line146+ line148+ line152+ line156+ line160+ line164+
				line166+ line170+ line174+ line178+ line182+ line184+ line186+ line190+ line192+
				line194+ line196+ line200+ line204+ line208+ line210+ line212+ line216;
		// The stored total, not the raw sum, drives the message and the print flag below.
		long line218 = setLong("mF4136_4360",line218z);
		addMsg("17. Total income tax credit claimed",line218);
		// P4136 is cleared for a zero or negative total, so the form is flagged only when some
		// credit is claimed, even though rbF4136 was forced true at the start.
		if (line218>0) setBoolean("P4136",true);
		else setBoolean("P4136",false);
	}
}
