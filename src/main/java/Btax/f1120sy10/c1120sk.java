/*
 * Computes each shareholder's Form 1120S Schedule K-1 amounts from the corporation-level fields of
 * the parent form. dok1 walks shareholders by index, checks the ID, reads the shareholder's
 * percentage, clears every coded slot pair, then scales each parent amount by that percentage.
 * Each share goes either to a fixed field or into the first free slot of a coded group, through
 * one of the allocate helpers. The shareholderIndex and percent fields carry the current
 * shareholder into every helper, and the helpers append that index to the field names they write.
 * Slot writes go through setStringO, which leaves overridden pairs as they are, and after the loop
 * the shareholder count is written back to the parent and checked.
 */
package Btax.f1120sy10;

import Btax.base.calc;

/**
 * Extends calc, whose field accessors, override checks and error reporting carry every read and
 * write here; docalc runs the whole calculation by calling dok1.
 */
public class c1120sk extends calc {
	/**
	 * Index of the shareholder being processed; every helper appends "_" plus this index to the
	 * field names it writes, so helpers touch only the current shareholder's fields while dok1
	 * holds it. After the loop it equals the number of shareholders processed.
	 */
	int shareholderIndex;
	/**
	 * Percentage applied to zero or positive parent amounts; dok1 sets it for each shareholder
	 * before any allocation runs, and the division by 100.0 means 25 stands for a quarter.
	 */
	float profitPercent;
	/**
	 * Percentage applied to negative parent amounts; each helper picks it instead of profitPercent
	 * when the unscaled amount is below zero.
	 */
	float lossPercent;

/**
 * Adds the form title and then runs the per-shareholder calculation; no other work happens here.
 */
public void docalc() {
	addTitle("Form 1120s Schedule K-1");
	dok1();
}


 /**
  * Set to true by setStm99Flags when the allocated amount it checks is nonzero for some
  * shareholder; nothing in this class sets it back to false, so after dok1 it tells whether any
  * shareholder on this object got the marker.
  */
 boolean stm99Applied =false;

/**
 * Processes shareholders 0, 1, 2 and so on until one has no name, so the K-1s must be numbered
 * without gaps: names at indexes 0, 1 and 3 give two shareholders, and index 3 is never computed.
 * For each one it validates the ID, copies parent values, clears all slot pairs and then
 * allocates; the clearing must come first because slot searches treat any nonempty slot holding
 * another code as taken.
 */
public void dok1() {
	// Restarting at zero makes each call recompute all shareholders from scratch and makes the
	// final index the count written back to the parent.
	shareholderIndex=0;
	long k2=0,k3a=0,crypto=0;
	// The loop test is the shareholder's name field; an empty name ends the loop even if later
	// indexes hold data.
	while (!getString("rF1120SK_0040_"+shareholderIndex).equals("")) {
		int count= 0;
		for(int i1=1; i1<19; i1++) {
			if(!isNull("sF1120SK_L"+i1+"_"+shareholderIndex)) { boolean last = true; }
		}

			String ssn=getString("ssnF1120SK_0030_"+shareholderIndex);
			// An ID passes if it checks as either an SSN or an EIN; only when both checks fail is
			// an error attached to the ID field, and the calculation still goes on for that
			// shareholder.
			if(!isSSN(ssn)) {
				if(!isEIN(ssn)) {
		addError("Must be valid SSN or EIN","ssnF1120SK_0030_"+shareholderIndex);
				}
			}
		addMsg("Shareholder: "+getString("rF1120SK_0040_"+shareholderIndex));
		// Both percentages are read from the same per-shareholder field, so every share for this
		// shareholder is computed at that one rate.
		profitPercent=getFloat("fF1120SK_0140_"+shareholderIndex);
		lossPercent=getFloat("fF1120SK_0140_"+shareholderIndex);
		// Appending three spaces lets substring(0, 2) run on short input without throwing; the
		// result is the first two characters, trimmed. "Texas" gives "Te", and "A" becomes "A   ",
		// then "A ", then "A".
		setString("chF1120SK_0082_"+shareholderIndex,(getString("sF1120SK_0082_"+shareholderIndex)+"   ").substring(0, 2).trim());
		// These four parent-level values are copied unchanged into each shareholder's fields, with
		// no percentage applied.
		setString("sF1120SK_0150_"+shareholderIndex,getString("sF1120S_0150")); // same value is passed by parent
		setString("sF1120SK_0160_"+shareholderIndex,getString("sF1120S_0160"));
		setString("rbF1120SK_0165_"+shareholderIndex,getString("rbF1120S_0165"));
		setString("rbF1120SK_0155_"+shareholderIndex,getString("rbF1120S_0155"));
		// compute K1 passthrus
		setStringO("sF1120SK_0660_"+shareholderIndex,"", "mF1120SK_0670_"+shareholderIndex,0L);//1
		setStringO("sF1120SK_0680_"+shareholderIndex,"","mF1120SK_0690_"+shareholderIndex,0L);//2
		setStringO("sF1120SK_0700_"+shareholderIndex,"","mF1120SK_0710_"+shareholderIndex,0L);//3
		setStringO("sF1120SK_2000_"+shareholderIndex,"","mF1120SK_2010_"+shareholderIndex,0L);//4
		setStringO("sF1120SK_2020_"+shareholderIndex,"","mF1120SK_2030_"+shareholderIndex,0L);//5
		setStringO("sF1120SK_0730_"+shareholderIndex,"","mF1120SK_0740_"+shareholderIndex,0L);//6
		setStringO("sF1120SK_0750_"+shareholderIndex,"","mF1120SK_0760_"+shareholderIndex,0L);//7
		setStringO("sF1120SK_0770_"+shareholderIndex,"","mF1120SK_0780_"+shareholderIndex,0L);//8
		setStringO("sF1120SK_2040_"+shareholderIndex,"","mF1120SK_2045_"+shareholderIndex,0L);//9
		setStringO("sF1120SK_2050_"+shareholderIndex,"","mF1120SK_2060_"+shareholderIndex,0L);//10
		setStringO("sF1120SK_2070_"+shareholderIndex,"","mF1120SK_2080_"+shareholderIndex,0L);//11
		setStringO("sF1120SK_2090_"+shareholderIndex,"","mF1120SK_2100_"+shareholderIndex,0L);//12
		setStringO("sF1120SK_2110_"+shareholderIndex,"","mF1120SK_2120_"+shareholderIndex,0L);//13
		setStringO("sF1120SK_0830_"+shareholderIndex,"","mF1120SK_0840_"+shareholderIndex,0L);//14
		setStringO("sF1120SK_0850_"+shareholderIndex,"","mF1120SK_0860_"+shareholderIndex,0L);//15
		setStringO("sF1120SK_2130_"+shareholderIndex,"","mF1120SK_2140_"+shareholderIndex,0L);//16
		setStringO("sF1120SK_2150_"+shareholderIndex,"","mF1120SK_2160_"+shareholderIndex,0L);//17
		setStringO("sF1120SK_2170_"+shareholderIndex,"","mF1120SK_2180_"+shareholderIndex,0L);//18
		setStringO("sF1120SK_0870_"+shareholderIndex,"","mF1120SK_0880_"+shareholderIndex,0L);//19
		setStringO("sF1120SK_0890_"+shareholderIndex,"","mF1120SK_0900_"+shareholderIndex,0L);//20
		setStringO("sF1120SK_0910_"+shareholderIndex,"","mF1120SK_0920_"+shareholderIndex,0L);//21
		setStringO("sF1120SK_0930_"+shareholderIndex,"","mF1120SK_0940_"+shareholderIndex,0L);//22
		setStringO("sF1120SK_0950_"+shareholderIndex,"","mF1120SK_0960_"+shareholderIndex,0L);//23
		setStringO("sF1120SK_0970_"+shareholderIndex,"","mF1120SK_0980_"+shareholderIndex,0L);//24
		setStringO("sF1120SK_0990_"+shareholderIndex,"","mF1120SK_1000_"+shareholderIndex,0L);//25
		setStringO("sF1120SK_1010_"+shareholderIndex,"","mF1120SK_1020_"+shareholderIndex,0L);//26
		setStringO("sF1120SK_1030_"+shareholderIndex,"","mF1120SK_1040_"+shareholderIndex,0L);//27
		setStringO("sF1120SK_1050_"+shareholderIndex,"","mF1120SK_1060_"+shareholderIndex,0L);//28
		setStringO("sF1120SK_2190_"+shareholderIndex,"","mF1120SK_2200_"+shareholderIndex,0L);//29
		setStringO("sF1120SK_2210_"+shareholderIndex,"","mF1120SK_2220_"+shareholderIndex,0L);//30
		setStringO("sF1120SK_1070_"+shareholderIndex,"","mF1120SK_1080_"+shareholderIndex,0L);//31
		setStringO("sF1120SK_1090_"+shareholderIndex,"","mF1120SK_1100_"+shareholderIndex,0L);//32
		setStringO("sF1120SK_1110_"+shareholderIndex,"","mF1120SK_1120_"+shareholderIndex,0L);//33
		setStringO("sF1120SK_2290_"+shareholderIndex,"","mF1120SK_2300_"+shareholderIndex,0L);//34
		setStringO("sF1120SK_2310_"+shareholderIndex,"","mF1120SK_2320_"+shareholderIndex,0L);//35
		setStringO("sF1120SK_1170_"+shareholderIndex,"","mF1120SK_1180_"+shareholderIndex,0L);//36
		setStringO("sF1120SK_1190_"+shareholderIndex,"","mF1120SK_1200_"+shareholderIndex,0L);//37
		setStringO("sF1120SK_1210_"+shareholderIndex,"","mF1120SK_1220_"+shareholderIndex,0L);//38
		setStringO("sF1120SK_1230_"+shareholderIndex,"","mF1120SK_1240_"+shareholderIndex,0L);//39

	
		// Fixed-line allocations: each reads a corporation total from the parent field and writes
		// this shareholder's share to the indexed child field. With 40 percent, a parent amount of
		// 12,345 gives (long) 4938.0 = 4938.
		allocateByPercent("mF1120SK_0530","mF1120S_2800");
		allocateByPercent("mF1120SK_0540","mF1120S_2810");
		allocateByPercent("mF1120SK_0550","mF1120S_2820");
		allocateByPercent("mF1120SK_0570","mF1120S_2850");
		allocateByPercent("mF1120SK_0580","mF1120S_2860");
		allocateByPercent("mF1120SK_0590","mF1120S_2865");
		allocateByPercent("mF1120SK_0600","mF1120S_2870");
		allocateByPercent("mF1120SK_0610","mF1120S_2880");
		allocateByPercent("mF1120SK_0620","mF1120S_2890");
		allocateByPercent("mF1120SK_0630","mF1120S_2911");
		allocateByPercent("mF1120SK_0640","mF1120S_2916");
		// Must follow the allocation of mF1120SK_0640 because it reads this shareholder's freshly
		// written share; run earlier, it would see the value left from a previous run.
		setStm99Flags("@F1120SK_0641","mF1120SK_0640","sF1120SK_0649");
		allocateByPercent("mF1120SK_0650","mF1120S_2920");
		// Each call takes a code from one parent field and an amount from its partner, and places
		// the share in the five-slot group reset as pairs 1-5; a pair with no code is skipped even
		// if its amount is nonzero.
		allocateIntoSlotsA("sF1120S_2930A","mF1120S_2930B");
		allocateIntoSlotsA("sF1120S_2930C","mF1120S_2930D");
		allocateIntoSlotsA("sF1120S_2930E","mF1120S_2930F");
		allocateIntoSlotsA("sF1120S_2930G","mF1120S_2930H");
		allocateIntoSlotsA("sF1120S_2930I","mF1120S_2930J");	
		// Writes a fixed field only, so its place between the slot calls does not change slot
		// order.
		allocateByPercent("mF1120SK_0720","mF1120S_2950");
		// Group-B slots fill in call order, so codes from these calls take the earliest slots,
		// followed by H, J and the 3000 series. Calls with the same code share one slot, and the
		// later call passes only its own share for that slot, not a sum.
		allocateIntoSlotsB("sF1120S_2940A","mF1120S_2940B");
		allocateIntoSlotsB("sF1120S_2940C","mF1120S_2940D");
		allocateIntoSlotsB("sF1120S_2940E","mF1120S_2940F");
		allocateIntoSlotsB("sF1120S_2960A","mF1120S_2960");	
		// Value form: the code is a fixed letter and the amount is read here. A zero amount
		// returns before any slot is taken, so H or J appears only when the parent has a value.
		allocateCodeValueIntoSlotsB('H',getLong("mF1120S_3010"));
		allocateCodeValueIntoSlotsB('J',getLong("mF1120S_3290"));
		allocateIntoSlotsB("sF1120S_3000A","mF1120S_3000B");
		allocateIntoSlotsB("sF1120S_3000C","mF1120S_3000D");
		allocateIntoSlotsB("sF1120S_3000E","mF1120S_3000F");
		allocateIntoSlotsB("sF1120S_3000G","mF1120S_3000H");		
		// Group-C letters A through E come from fixed parent lines and are placed first; the
		// credit-form letters that follow can only take the slots left over, five in all.
		allocateCodeValueIntoSlotsC('A',getLong("mF1120S_3050"));
		allocateCodeValueIntoSlotsC('B',getLong("mF1120S_3060"));
		allocateCodeValueIntoSlotsC('C',getLong("mF1120S_3090"));
		allocateCodeValueIntoSlotsC('D',getLong("mF1120S_3100"));
		allocateCodeValueIntoSlotsC('E',getLong("mF1120S_3110"));
		// Runs only when B("P5884") is true, and the lookup helper also skips a zero amount, so
		// the letter takes a slot only when it has a nonzero value; the lines below follow the
		// same pattern.
		if(B("P5884")) allocateLookupCodeIntoSlotsC('H',  "mF5884_0100");
		
		if(B("P8861")) allocateLookupCodeIntoSlotsC('I',  "mF8861_0080");
		if(B("P8826")) allocateLookupCodeIntoSlotsC('J', "mF8826_0070");
		if(B("P8844")) allocateLookupCodeIntoSlotsC('K',"mF8844_0128");
		if(B("P8874")) allocateLookupCodeIntoSlotsC('M',"mF8874_0360");
		if(B("P8846")) allocateLookupCodeIntoSlotsC('N',"mF8846_0080");
		// Letter P carries one combined figure: the parent line plus each credit-form amount whose
		// B check is true, summed in an int and allocated once. With parent 1,000, mF6765_0740 at
		// 500 and every other term false or zero, val is 1,500, which becomes 600 at 40 percent.
		int val=0;
		val=(int)(val+getLong("mF1120S_3040"));
		if(B("P6478"))val=(int)(val+getLong("mF6478_0170"));
		if(B("P6765"))val=(int)(val+getLong("mF6765_0740"));
		if(B("P8820"))val=(int)(val+getLong("mF8820_0050"));
		if(B("P8830"))val=(int)(val+getLong("mF8830_0050"));
		if(B("P8834"))val=(int)(val+getLong("mF8834_0430"));
		if(B("P8835"))val=(int)(val+getLong("mF8835_0200"));
		if(B("P8845"))val=(int)(val+getLong("mF8845_0070"));
		if(B("P8847"))val=(int)(val+getLong("mF8847_0050"));
		if(B("P8881"))val=(int)(val+getLong("mF8881_0060"));
		if(B("P8906"))val=(int)(val+getLong("mF8906_0050"));
		if(B("P8907"))val=(int)(val+getLong("mF8907_0620"));
		if(B("P8908"))val=(int)(val+getLong("mF8908_0070"));
		if(B("P8910"))val=(int)(val+getLong("mF8910_0310"));
		if(B("P8911"))val=(int)(val+getLong("mF8911_0090"));
		// A total of zero returns early inside the helper, so P takes no slot; a negative total is
		// scaled by lossPercent.
		allocateCodeValueIntoSlotsC('P',val);
		
	// parent form sends text to child
		if(!isEmpty("sF1120S_3055")) setString("sF1120SK_1007_"+shareholderIndex,getString("sF1120S_3055"));
		
		
		// Group-D lookups for letters B through N. With thirteen letters and only seven slots,
		// once seven distinct nonzero letters are placed, the remaining ones are dropped and no
		// error is added.
		allocateLookupCodeIntoSlotsD('B', "mF1120S_3185");
		allocateLookupCodeIntoSlotsD('C',  "mF1120S_3192");
		allocateLookupCodeIntoSlotsD('D',  "mF1120S_3197");
		allocateLookupCodeIntoSlotsD('E',"mF1120S_3200");
		allocateLookupCodeIntoSlotsD('F', "mF1120S_3207");
		allocateLookupCodeIntoSlotsD('G', "mF1120S_3210");
		allocateLookupCodeIntoSlotsD('H', "mF1120S_3220");
		allocateLookupCodeIntoSlotsD('I',  "mF1120S_3230");
		allocateLookupCodeIntoSlotsD('J',  "mF1120S_3240");
		allocateLookupCodeIntoSlotsD('K', "mF1120S_3244");
		allocateLookupCodeIntoSlotsD('L',"mF1120S_3260");
		allocateLookupCodeIntoSlotsD('M', "mF1120S_3267");
		allocateLookupCodeIntoSlotsD('N', "mF1120S_3270");
		// Group-E letters A to F go into five slots, so if all six are nonzero, F finds no free
		// slot and is not written.
		allocateLookupCodeIntoSlotsE('A',"mF1120S_3130");
		allocateLookupCodeIntoSlotsE('B',"mF1120S_3140");
		allocateLookupCodeIntoSlotsE('C',"mF1120S_3150");
		allocateLookupCodeIntoSlotsE('D',"mF1120S_3160");
		allocateLookupCodeIntoSlotsE('E',"mF1120S_3170");
		allocateLookupCodeIntoSlotsE('F',"mF1120S_3180");
		// Group-F letters A to E map one-to-one onto the five slots when all are nonzero and no
		// slot is overridden.
		allocateLookupCodeIntoSlotsF('A',"mF1120S_3300");
		allocateLookupCodeIntoSlotsF('B',"mF1120S_3310"); 
		allocateLookupCodeIntoSlotsF('C',"mF1120S_3320");
		allocateLookupCodeIntoSlotsF('D',"mF1120S_3330");
		allocateLookupCodeIntoSlotsF('E',"mF1120S_5060");
		
		// Group G takes letters A and B, then E, F and G when their B checks pass, then up to four
		// code/amount pairs from the parent. Only four slots exist, so pairs placed later lose out
		// when earlier letters have filled them.
		allocateLookupCodeIntoSlotsG('A',"mF1120S_3020");
		allocateLookupCodeIntoSlotsG('B',"mF1120S_5080");
		if(B("P8611")) allocateLookupCodeIntoSlotsG('E',"mF8611_0250");
		if(B("P8611")) allocateLookupCodeIntoSlotsG('F',"mF8611_0280");
		if(B("P4255")) allocateLookupCodeIntoSlotsG('G',"mF4255_0530");
		// These pairs take their code from the parent text field, so a code that matches an
		// earlier letter lands in that letter's slot and passes only its own share.
		allocateIntoSlotsG("sF1120S_3335A","mF1120S_3335B");
		allocateIntoSlotsG("sF1120S_3335C","mF1120S_3335D");
		allocateIntoSlotsG("sF1120S_3335E","mF1120S_3335F");
		allocateIntoSlotsG("sF1120S_3335G","mF1120S_3335H");

		
		
		
		// Advancing here moves every helper to the next shareholder's fields, and it also counts
		// the shareholders processed.
		shareholderIndex++;
				
	}
	// Writes the loop's final index, which is the number of shareholders whose name was filled, to
	// the parent's count field.
	setLong("mF1120S_0183",shareholderIndex);  // shareholder count = number of K-1s entered
	int f1120S0183=(int) setLong("mF1120S_0183",shareholderIndex);
	// An empty first name means no shareholder was processed, and an error is attached to the
	// count field. Otherwise the count is compared with the value setLong returned, and a mismatch
	// is reported on the same field.
	if(shareholderIndex==0) addError("You must enter at least one K-1","mF1120S_0183");
	else if (f1120S0183!=shareholderIndex) addError("Must equal number of shareholder K-1s entered","mF1120S_0183");
}	
	
	/**
	 * Writes a per-shareholder boolean that is true when the source field is nonempty; dest gets
	 * the index suffix, while source is used as given.
	 */
	void setCheckFlag(String dest, String source) {
		setBoolean(dest+"_"+shareholderIndex, !isEmpty(source));
	}
	
	/**
	 * Marks one allocated field. If this shareholder's amount is nonzero, it writes "STM 99" and
	 * "*" into the two marker fields and sets stm99Applied; otherwise both get a single space,
	 * which clears marks left from an earlier run.
	 */
	void setStm99Flags(String stm99, String value, String star) {
		if(getLong(value+"_"+shareholderIndex)!=0) {
			setString(stm99+"_"+shareholderIndex,"STM 99");
			setString(star+"_"+shareholderIndex,"*");
			stm99Applied=true;
		} else {
			setString(stm99+"_"+shareholderIndex," ");
			setString(star+"_"+shareholderIndex," ");
		}
	}

	/**
	 * Reads an indexed boolean flag but writes the two marker fields under the names exactly as
	 * passed, so callers must add the index themselves. A false flag writes an empty text and a
	 * single space.
	 */
	void setStm99FromFlag(String stm99existFlag,String stm99, String star) {
		if(	B(stm99existFlag+"_"+shareholderIndex)) {
			setString(stm99,"STM 99");
			setString(star,"*");
		}else {
			setString(stm99,"");
			setString(star," ");
			
		}
		
	}
	
	/**
	 * Scales a parent amount to this shareholder's share: negatives by lossPercent, others by
	 * profitPercent, and the cast then drops the fraction toward zero. At 50 percent, -1,001 gives
	 * -500.5 and is stored as -500, while 999 gives 499. Unlike the slot helpers, a zero result is
	 * still written.
	 */
	void allocateByPercent(String dest, String src) {
		long val=getLong(src);
		if (val<0)
		val=(long) (val*lossPercent/100.0);
		else
			val=(long) (val*profitPercent/100.0);
		setLong(dest+"_"+shareholderIndex, val);
	}
	
	// puts the share into the first slot that is empty or already holds the code
	void allocateIntoSlotsA(String src, String val) {
		// Group-A search over the five slots reset as pairs 1-5. Because the match test uses
		// startsWith, a slot holding "AB" counts as a match for code "A".
		if(isEmpty(src)) return;
		String code=getString(src);
		long k4=getLong(val);
		if (k4<0)
		k4=(long) (k4*lossPercent/100.0);
		else k4=(long) (k4*profitPercent/100.0);
		// Each level moves on only when its slot is nonempty and holds another code; the first
		// slot that is empty or starts with the code is written. If slots 1 and 2 hold C and D and
		// slot 3 is empty, code E goes to slot 3 and code D reuses slot 2.
		if (!isEmpty("sF1120SK_0660_"+shareholderIndex)&&!getString("sF1120SK_0660_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_0680_"+shareholderIndex)&&!getString("sF1120SK_0680_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_0700_"+shareholderIndex)&&!getString("sF1120SK_0700_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_2000_"+shareholderIndex)&&!getString("sF1120SK_2000_"+shareholderIndex).startsWith(""+code)) {
						// The last slot is written only if it too is free or matching; when all
						// five slots hold other codes, the share is discarded and no message is
						// added.
						if (isEmpty("sF1120SK_2020_"+shareholderIndex)||getString("sF1120SK_2020_"+shareholderIndex).startsWith(""+code)) {
							setStringO("sF1120SK_2020_"+shareholderIndex,""+code, "mF1120SK_2030_"+shareholderIndex, k4);
						}
					} else
						setStringO("sF1120SK_2000_"+shareholderIndex,""+code, "mF1120SK_2010_"+shareholderIndex, k4);
				} else
					setStringO("sF1120SK_0700_"+shareholderIndex,""+code,"mF1120SK_0710_"+shareholderIndex,k4);
			} else
				setStringO("sF1120SK_0680_"+shareholderIndex,""+code, "mF1120SK_0690_"+shareholderIndex, k4);
		} else setStringO("sF1120SK_0660_"+shareholderIndex,""+code, "mF1120SK_0670_"+shareholderIndex, k4);
	}
	

	
	/**
	 * Same search as allocateIntoSlotsA, over the eight group-B slots reset as pairs 6-13, with
	 * the code read from the parent field named by src.
	 */
	void allocateIntoSlotsB(String src, String val) {
		if(isEmpty(src)) return;
		String code=getString(src);
		long k5=getLong(val);
		if (k5<0)
		k5=(long) (k5*lossPercent/100.0);
		else k5=(long) (k5*profitPercent/100.0);
		if (!isEmpty("sF1120SK_0730_"+shareholderIndex)&&!getString("sF1120SK_0730_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_0750_"+shareholderIndex)&&!getString("sF1120SK_0750_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_0770_"+shareholderIndex)&&!getString("sF1120SK_0770_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_2040_"+shareholderIndex)&&!getString("sF1120SK_2040_"+shareholderIndex).startsWith(""+code)) {
						if (!isEmpty("sF1120SK_2050_"+shareholderIndex)&&!getString("sF1120SK_2050_"+shareholderIndex).startsWith(""+code)) {
							if (!isEmpty("sF1120SK_2070_"+shareholderIndex)&&!getString("sF1120SK_2070_"+shareholderIndex).startsWith(""+code)) {
								if (!isEmpty("sF1120SK_2090_"+shareholderIndex)&&!getString("sF1120SK_2090_"+shareholderIndex).startsWith(""+code)) {
									if (isEmpty("sF1120SK_2110_"+shareholderIndex)||getString("sF1120SK_2110_"+shareholderIndex).startsWith(""+code)) {
										setStringO("sF1120SK_2110_"+shareholderIndex, ""+code,"mF1120SK_2120_"+shareholderIndex, k5);
									}
								} else
									setStringO("sF1120SK_2090_"+shareholderIndex,""+code, "mF1120SK_2100_"+shareholderIndex, k5);
							} else
								setStringO("sF1120SK_2070_"+shareholderIndex,""+code, "mF1120SK_2080_"+shareholderIndex, k5);
						} else
							setStringO("sF1120SK_2050_"+shareholderIndex,""+code, "mF1120SK_2060_"+shareholderIndex, k5);
					} else
						setStringO("sF1120SK_2040_"+shareholderIndex, ""+code,"mF1120SK_2045_"+shareholderIndex, k5);
				} else
					setStringO("sF1120SK_0770_"+shareholderIndex, ""+code,"mF1120SK_0780_"+shareholderIndex, k5);
			} else
				setStringO("sF1120SK_0750_"+shareholderIndex, ""+code,"mF1120SK_0760_"+shareholderIndex, k5);
		} else
			setStringO("sF1120SK_0730_"+shareholderIndex, ""+code,"mF1120SK_0740_"+shareholderIndex, k5);
	}
	
	/**
	 * Takes a fixed letter and an unscaled value instead of field names, and returns on zero
	 * before scaling, so a zero amount never claims a group-B slot. Small amounts can still scale
	 * to zero: 1 at 40 percent gives (long) 0.4 = 0, which does take a slot with amount 0.
	 */
	void allocateCodeValueIntoSlotsB(char code, long src) {
		if(src==0) return;
		long k5=src;
		if (k5<0)
		k5=(long) (k5*lossPercent/100.0);
		else k5=(long) (k5*profitPercent/100.0);
		String c=""+code;
		if (!isEmpty("sF1120SK_0730_"+shareholderIndex)&&!getString("sF1120SK_0730_"+shareholderIndex).startsWith(""+c)) {
			if (!isEmpty("sF1120SK_0750_"+shareholderIndex)&&!getString("sF1120SK_0750_"+shareholderIndex).startsWith(""+c)) {
				if (!isEmpty("sF1120SK_0770_"+shareholderIndex)&&!getString("sF1120SK_0770_"+shareholderIndex).startsWith(""+c)) {
					if (!isEmpty("sF1120SK_2040_"+shareholderIndex)&&!getString("sF1120SK_2040_"+shareholderIndex).startsWith(""+c)) {
						if (!isEmpty("sF1120SK_2050_"+shareholderIndex)&&!getString("sF1120SK_2050_"+shareholderIndex).startsWith(""+c)) {
							if (!isEmpty("sF1120SK_2070_"+shareholderIndex)&&!getString("sF1120SK_2070_"+shareholderIndex).startsWith(""+c)) {
								if (!isEmpty("sF1120SK_2090_"+shareholderIndex)&&!getString("sF1120SK_2090_"+shareholderIndex).startsWith(""+c)) {
									if (isEmpty("sF1120SK_2110_"+shareholderIndex)||getString("sF1120SK_2110_"+shareholderIndex).startsWith(""+c)) {
										setStringO("sF1120SK_2110_"+shareholderIndex, ""+c,"mF1120SK_2120_"+shareholderIndex, k5);
									}
								} else
									setStringO("sF1120SK_2090_"+shareholderIndex, ""+c,"mF1120SK_2100_"+shareholderIndex, k5);
							} else
								setStringO("sF1120SK_2070_"+shareholderIndex, ""+c,"mF1120SK_2080_"+shareholderIndex, k5);
						} else
							setStringO("sF1120SK_2050_"+shareholderIndex, ""+c,"mF1120SK_2060_"+shareholderIndex, k5);
					} else
						setStringO("sF1120SK_2040_"+shareholderIndex, ""+c,"mF1120SK_2045_"+shareholderIndex, k5);
				} else
					setStringO("sF1120SK_0770_"+shareholderIndex, ""+c,"mF1120SK_0780_"+shareholderIndex, k5);
			} else
				setStringO("sF1120SK_0750_"+shareholderIndex, ""+c,"mF1120SK_0760_"+shareholderIndex, k5);
		} else
			setStringO("sF1120SK_0730_"+shareholderIndex, ""+c,"mF1120SK_0740_"+shareholderIndex, k5);
	}
	
	/**
	 * Group-C form that reads both code and amount from parent fields, searching the five slots
	 * reset as pairs 14-18.
	 */
	void allocateIntoSlotsC(String src, String val) {
		if(isEmpty(src)) return;
		String code=getString(src);
		long k9=getLong(val);
		if (k9<0)
		k9=(long) (k9*lossPercent/100.0);
		else k9=(long) (k9*profitPercent/100.0);
		if (!isEmpty("sF1120SK_0830_"+shareholderIndex)&&!getString("sF1120SK_0830_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_0850_"+shareholderIndex)&&!getString("sF1120SK_0850_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_2130_"+shareholderIndex)&&!getString("sF1120SK_2130_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_2150_"+shareholderIndex)&&!getString("sF1120SK_2150_"+shareholderIndex).startsWith(""+code)) {
						if (isEmpty("sF1120SK_2170_"+shareholderIndex)||getString("sF1120SK_2170_"+shareholderIndex).startsWith(""+code)) {
							setStringO("sF1120SK_2170_"+shareholderIndex, ""+code, "mF1120SK_2180_"+shareholderIndex, k9);
						}
					} else
						setStringO("sF1120SK_2150_"+shareholderIndex, ""+code, "mF1120SK_2160_"+shareholderIndex, k9);
				} else
					setStringO("sF1120SK_2130_"+shareholderIndex, ""+code, "mF1120SK_2140_"+shareholderIndex, k9);
			} else
				setStringO("sF1120SK_0850_"+shareholderIndex, ""+code, "mF1120SK_0860_"+shareholderIndex, k9);
		} else setStringO("sF1120SK_0830_"+shareholderIndex, ""+code, "mF1120SK_0840_"+shareholderIndex, k9);
	}
	
	/**
	 * Letter-and-value form for group C; dok1 uses it for letters A to E and for the combined P
	 * total.
	 */
	void allocateCodeValueIntoSlotsC(char code, long src) {
		if(src==0) return;
		long k9=src;
		if (k9<0)
		k9=(long) (k9*lossPercent/100.0);
		else k9=(long) (k9*profitPercent/100.0);
		String c=code+"";
		if (!isEmpty("sF1120SK_0830_"+shareholderIndex)&&!getString("sF1120SK_0830_"+shareholderIndex).startsWith(""+c)) {
			if (!isEmpty("sF1120SK_0850_"+shareholderIndex)&&!getString("sF1120SK_0850_"+shareholderIndex).startsWith(""+c)) {
				if (!isEmpty("sF1120SK_2130_"+shareholderIndex)&&!getString("sF1120SK_2130_"+shareholderIndex).startsWith(""+c)) {
					if (!isEmpty("sF1120SK_2150_"+shareholderIndex)&&!getString("sF1120SK_2150_"+shareholderIndex).startsWith(""+c)) {
						if (isEmpty("sF1120SK_2170_"+shareholderIndex)||getString("sF1120SK_2170_"+shareholderIndex).startsWith(""+c)) {
							setStringO("sF1120SK_2170_"+shareholderIndex, ""+c,"mF1120SK_2180_"+shareholderIndex, k9);
						}
					} else
						setStringO("sF1120SK_2150_"+shareholderIndex, ""+c,"mF1120SK_2160_"+shareholderIndex, k9);
				} else
					setStringO("sF1120SK_2130_"+shareholderIndex, ""+c,"mF1120SK_2140_"+shareholderIndex, k9);
			} else
				setStringO("sF1120SK_0850_"+shareholderIndex, ""+c,"mF1120SK_0860_"+shareholderIndex, k9);
		} else setStringO("sF1120SK_0830_"+shareholderIndex, ""+c,"mF1120SK_0840_"+shareholderIndex, k9);
	}

	
	
	/**
	 * Reads the amount from a field name and returns on zero before scaling; the slot search is
	 * the same five-slot group-C walk.
	 */
	void allocateLookupCodeIntoSlotsC(char code, String val) {
		long k9=getLong(val);
		if (k9==0) return;
		if (k9<0)
		k9=(long) (k9*lossPercent/100.0);
		else k9=(long) (k9*profitPercent/100.0);
		
		if (!isEmpty("sF1120SK_0830_"+shareholderIndex)&&!getString("sF1120SK_0830_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_0850_"+shareholderIndex)&&!getString("sF1120SK_0850_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_2130_"+shareholderIndex)&&!getString("sF1120SK_2130_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_2150_"+shareholderIndex)&&!getString("sF1120SK_2150_"+shareholderIndex).startsWith(""+code)) {
						if (isEmpty("sF1120SK_2170_"+shareholderIndex)||getString("sF1120SK_2170_"+shareholderIndex).startsWith(""+code)) {
							setStringO("sF1120SK_2170_"+shareholderIndex, ""+code,  "mF1120SK_2180_"+shareholderIndex, k9);
						}
					} else
						setStringO("sF1120SK_2150_"+shareholderIndex,""+code, "mF1120SK_2160_"+shareholderIndex, k9);
				} else
					setStringO("sF1120SK_2130_"+shareholderIndex,""+code, "mF1120SK_2140_"+shareholderIndex, k9);
			} else
				setStringO("sF1120SK_0850_"+shareholderIndex, ""+code, "mF1120SK_0860_"+shareholderIndex, k9);
		} else setStringO("sF1120SK_0830_"+shareholderIndex, ""+code, "mF1120SK_0840_"+shareholderIndex, k9);
	}

	/**
	 * Group-D form that reads code and amount from parent fields, over the seven slots reset as
	 * pairs 19-25.
	 */
	void allocateIntoSlotsD(String src, String val) {
		if(isEmpty(src)) return;
		String code=getString(src);
		long k11=getLong(val);
		if (k11<0)
		k11=(long) (k11*lossPercent/100.0);
		else k11=(long) (k11*profitPercent/100.0);
		if (!isEmpty("sF1120SK_0870_"+shareholderIndex)&&!getString("sF1120SK_0870_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_0890_"+shareholderIndex)&&!getString("sF1120SK_0890_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_0910_"+shareholderIndex)&&!getString("sF1120SK_0910_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_0930_"+shareholderIndex)&&!getString("sF1120SK_0930_"+shareholderIndex).startsWith(""+code)) {
						if (!isEmpty("sF1120SK_0950_"+shareholderIndex)&&!getString("sF1120SK_0950_"+shareholderIndex).startsWith(""+code)) {
							if (!isEmpty("sF1120SK_0970_"+shareholderIndex)&&!getString("sF1120SK_0970_"+shareholderIndex).startsWith(""+code)) {
								if (isEmpty("sF1120SK_0990_"+shareholderIndex)||getString("sF1120SK_0990_"+shareholderIndex).startsWith(""+code)) {
									setStringO("sF1120SK_0990_"+shareholderIndex, ""+code, "mF1120SK_1000_"+shareholderIndex, k11);
								}
							} else
								setStringO("sF1120SK_0970_"+shareholderIndex, ""+code, "mF1120SK_0980_"+shareholderIndex, k11);
						} else
							setStringO("sF1120SK_0950_"+shareholderIndex, ""+code, "mF1120SK_0960_"+shareholderIndex, k11);
					} else
						setStringO("sF1120SK_0930_"+shareholderIndex, ""+code, "mF1120SK_0940_"+shareholderIndex, k11);
				} else
					setStringO("sF1120SK_0910_"+shareholderIndex, ""+code, "mF1120SK_0920_"+shareholderIndex, k11);
			} else
				setStringO("sF1120SK_0890_"+shareholderIndex, ""+code, "mF1120SK_0900_"+shareholderIndex, k11);
		} else
			setStringO("sF1120SK_0870_"+shareholderIndex, ""+code, "mF1120SK_0880_"+shareholderIndex, k11);
	}
	
	
	/**
	 * Group-D lookup used by dok1 for letters B to N. It skips zero amounts and scales by sign,
	 * and each nonzero letter then takes the next free slot in call order, unless an overridden
	 * slot already holds that letter.
	 */
	void allocateLookupCodeIntoSlotsD(char code, String val) {
		long k11=getLong(val);
		if (k11==0) return;
		if (k11<0)
		k11=(long) (k11*lossPercent/100.0);
		else k11=(long) (k11*profitPercent/100.0);
		if (!isEmpty("sF1120SK_0870_"+shareholderIndex)&&!getString("sF1120SK_0870_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_0890_"+shareholderIndex)&&!getString("sF1120SK_0890_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_0910_"+shareholderIndex)&&!getString("sF1120SK_0910_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_0930_"+shareholderIndex)&&!getString("sF1120SK_0930_"+shareholderIndex).startsWith(""+code)) {
						if (!isEmpty("sF1120SK_0950_"+shareholderIndex)&&!getString("sF1120SK_0950_"+shareholderIndex).startsWith(""+code)) {
							if (!isEmpty("sF1120SK_0970_"+shareholderIndex)&&!getString("sF1120SK_0970_"+shareholderIndex).startsWith(""+code)) {
								if (isEmpty("sF1120SK_0990_"+shareholderIndex)||getString("sF1120SK_0990_"+shareholderIndex).startsWith(""+code))
									setStringO("sF1120SK_0990_"+shareholderIndex,""+code, "mF1120SK_1000_"+shareholderIndex, k11);
							} else
								setStringO("sF1120SK_0970_"+shareholderIndex, ""+code,"mF1120SK_0980_"+shareholderIndex, k11);
						} else
							setStringO("sF1120SK_0950_"+shareholderIndex, ""+code,"mF1120SK_0960_"+shareholderIndex, k11);
					} else
						setStringO("sF1120SK_0930_"+shareholderIndex, ""+code,"mF1120SK_0940_"+shareholderIndex, k11);
				} else
					setStringO("sF1120SK_0910_"+shareholderIndex, ""+code,"mF1120SK_0920_"+shareholderIndex, k11);
			} else
				setStringO("sF1120SK_0890_"+shareholderIndex, ""+code,"mF1120SK_0900_"+shareholderIndex, k11);
		} else
			setStringO("sF1120SK_0870_"+shareholderIndex,""+code, "mF1120SK_0880_"+shareholderIndex, k11);
	}
	
	
	/**
	 * Letter-and-value form for group D; like the other value forms, it returns on a zero value.
	 */
	void allocateCodeValueIntoSlotsD(char code, long src) {
		if(src==0) return;
		long k11=src;		
		if (k11<0)
		k11=(long) (k11*lossPercent/100.0);
		else k11=(long) (k11*profitPercent/100.0);
		String c=code+"";
		if (!isEmpty("sF1120SK_0870_"+shareholderIndex)&&!getString("sF1120SK_0870_"+shareholderIndex).startsWith(""+c)) {
			if (!isEmpty("sF1120SK_0890_"+shareholderIndex)&&!getString("sF1120SK_0890_"+shareholderIndex).startsWith(""+c)) {
				if (!isEmpty("sF1120SK_0910_"+shareholderIndex)&&!getString("sF1120SK_0910_"+shareholderIndex).startsWith(""+c)) {
					if (!isEmpty("sF1120SK_0930_"+shareholderIndex)&&!getString("sF1120SK_0930_"+shareholderIndex).startsWith(""+c)) {
						if (!isEmpty("sF1120SK_0950_"+shareholderIndex)&&!getString("sF1120SK_0950_"+shareholderIndex).startsWith(""+c)) {
							if (!isEmpty("sF1120SK_0970_"+shareholderIndex)&&!getString("sF1120SK_0970_"+shareholderIndex).startsWith(""+c)) {
								if (isEmpty("sF1120SK_0990_"+shareholderIndex)||getString("sF1120SK_0990_"+shareholderIndex).startsWith(""+c))
									setStringO("sF1120SK_0990_"+shareholderIndex, ""+c,"mF1120SK_1000_"+shareholderIndex, k11);
							} else
								setStringO("sF1120SK_0970_"+shareholderIndex, ""+c,"mF1120SK_0980_"+shareholderIndex, k11);
						} else
							setStringO("sF1120SK_0950_"+shareholderIndex,""+c, "mF1120SK_0960_"+shareholderIndex, k11);
					} else
						setStringO("sF1120SK_0930_"+shareholderIndex,""+c, "mF1120SK_0940_"+shareholderIndex, k11);
				} else
					setStringO("sF1120SK_0910_"+shareholderIndex, ""+c,"mF1120SK_0920_"+shareholderIndex, k11);
			} else
				setStringO("sF1120SK_0890_"+shareholderIndex,""+ c,"mF1120SK_0900_"+shareholderIndex, k11);
		} else
			setStringO("sF1120SK_0870_"+shareholderIndex, ""+c,"mF1120SK_0880_"+shareholderIndex, k11);
	}
	
	
	
	/**
	 * Group-E lookup over the five slots reset as pairs 26-30, with the same zero skip and
	 * sign-based scaling.
	 */
	void allocateLookupCodeIntoSlotsE(char code, String val) {
		long k12=getLong(val);
		if (k12==0) return;
		if (k12<0)
		k12=(long) (k12*lossPercent/100.0);
		else k12=(long) (k12*profitPercent/100.0);
		
		if (!isEmpty("sF1120SK_1010_"+shareholderIndex)&&!getString("sF1120SK_1010_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_1030_"+shareholderIndex)&&!getString("sF1120SK_1030_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_1050_"+shareholderIndex)&&!getString("sF1120SK_1050_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_2190_"+shareholderIndex)&&!getString("sF1120SK_2190_"+shareholderIndex).startsWith(""+code)) {
						if (isEmpty("sF1120SK_2210_"+shareholderIndex)||getString("sF1120SK_2210_"+shareholderIndex).startsWith(""+code)) {
							setStringO("sF1120SK_2210_"+shareholderIndex,""+code, "mF1120SK_2220_"+shareholderIndex, k12);
						}
					} else
						setStringO("sF1120SK_2190_"+shareholderIndex,""+code, "mF1120SK_2200_"+shareholderIndex, k12);
				} else
					setStringO("sF1120SK_1050_"+shareholderIndex, ""+code,"mF1120SK_1060_"+shareholderIndex, k12);
			} else
				setStringO("sF1120SK_1030_"+shareholderIndex, ""+code,"mF1120SK_1040_"+shareholderIndex, k12);
		} else
			setStringO("sF1120SK_1010_"+shareholderIndex, ""+code,"mF1120SK_1020_"+shareholderIndex, k12);
	}
	
	/**
	 * Group-F lookup over the five slots reset as pairs 31-35, with the same zero skip and
	 * sign-based scaling.
	 */
	void allocateLookupCodeIntoSlotsF(char code, String val) {
		long k13=getLong(val);
		if (k13==0) return;
		if (k13<0)
		k13=(long) (k13*lossPercent/100.0);
		else k13=(long) (k13*profitPercent/100.0);
		
		if (!isEmpty("sF1120SK_1070_"+shareholderIndex)&&!getString("sF1120SK_1070_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_1090_"+shareholderIndex)&&!getString("sF1120SK_1090_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_1110_"+shareholderIndex)&&!getString("sF1120SK_1110_"+shareholderIndex).startsWith(""+code)) {
					if (!isEmpty("sF1120SK_2290_"+shareholderIndex)&&!getString("sF1120SK_2290_"+shareholderIndex).startsWith(""+code)) {
						if (isEmpty("sF1120SK_2310_"+shareholderIndex)||getString("sF1120SK_2310_"+shareholderIndex).startsWith(""+code)) {
							setStringO("sF1120SK_2310_"+shareholderIndex, ""+code,"mF1120SK_2320_"+shareholderIndex, k13);
						}
					} else
						setStringO("sF1120SK_2290_"+shareholderIndex, ""+code,"mF1120SK_2300_"+shareholderIndex, k13);
				} else
					setStringO("sF1120SK_1110_"+shareholderIndex, ""+code,"mF1120SK_1120_"+shareholderIndex, k13);
			} else
				setStringO("sF1120SK_1090_"+shareholderIndex, ""+code,"mF1120SK_1100_"+shareholderIndex, k13);
		} else
			setStringO("sF1120SK_1070_"+shareholderIndex,""+code,"mF1120SK_1080_"+shareholderIndex, k13);
	}

	
	/**
	 * Group-G form that reads code and amount from parent fields, over the four slots reset as
	 * pairs 36-39. It returns when the code field is empty, but unlike the lookup forms it still
	 * places a zero amount when a code is present.
	 */
	void allocateIntoSlotsG(String src, String val) {
		if(isEmpty(src)) return;
		String code=getString(src);
		long k15=getLong(val);
		if (k15<0)
		k15=(long) (k15*lossPercent/100.0);
		else k15=(long) (k15*profitPercent/100.0);
		if (!isEmpty("sF1120SK_1170_"+shareholderIndex)&&!getString("sF1120SK_1170_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_1190_"+shareholderIndex)&&!getString("sF1120SK_1190_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_1210_"+shareholderIndex)&&!getString("sF1120SK_1210_"+shareholderIndex).startsWith(""+code)) {
					if (isEmpty("sF1120SK_1230_"+shareholderIndex)||getString("sF1120SK_1230_"+shareholderIndex).startsWith(""+code)) {
						setStringO("sF1120SK_1230_"+shareholderIndex, ""+code,"mF1120SK_1240_"+shareholderIndex, k15);
					}
				} else
					setStringO("sF1120SK_1210_"+shareholderIndex, ""+code,"mF1120SK_1220_"+shareholderIndex, k15);
			} else
				setStringO("sF1120SK_1190_"+shareholderIndex, ""+code,"mF1120SK_1200_"+shareholderIndex, k15);
		} else
			setStringO("sF1120SK_1170_"+shareholderIndex,""+code, "mF1120SK_1180_"+shareholderIndex, k15);
	}
	
	/**
	 * Group-G lookup that skips zero amounts, so letters with no value leave room for the parent
	 * pairs placed after them.
	 */
	void allocateLookupCodeIntoSlotsG(char code, String val) {
		long k15=getLong(val);
		if (k15==0) return;
		if (k15<0)
		k15=(long) (k15*lossPercent/100.0);
		else k15=(long) (k15*profitPercent/100.0);
		
		if (!isEmpty("sF1120SK_1170_"+shareholderIndex)&&!getString("sF1120SK_1170_"+shareholderIndex).startsWith(""+code)) {
			if (!isEmpty("sF1120SK_1190_"+shareholderIndex)&&!getString("sF1120SK_1190_"+shareholderIndex).startsWith(""+code)) {
				if (!isEmpty("sF1120SK_1210_"+shareholderIndex)&&!getString("sF1120SK_1210_"+shareholderIndex).startsWith(""+code)) {
					if (isEmpty("sF1120SK_1230_"+shareholderIndex)||getString("sF1120SK_1230_"+shareholderIndex).startsWith(""+code)) {
						setStringO("sF1120SK_1230_"+shareholderIndex,""+code, "mF1120SK_1240_"+shareholderIndex, k15);
					}
				} else
					setStringO("sF1120SK_1210_"+shareholderIndex, ""+code,"mF1120SK_1220_"+shareholderIndex, k15);
			} else
				setStringO("sF1120SK_1190_"+shareholderIndex, ""+code,"mF1120SK_1200_"+shareholderIndex, k15);
		} else
			setStringO("sF1120SK_1170_"+shareholderIndex, ""+code,"mF1120SK_1180_"+shareholderIndex, k15);
	}

	// writes code and amount unless either field is overridden
	public void setStringO(String codeField,String code,String amountField, long amount) {
		// Checks the code field first and then the amount field; the empty branches leave both
		// fields as they were, so a pair is never half written. An overridden amount keeps both
		// its amount and its old code, even when the reset tries to clear them.
		if(isOverride(codeField)){
			;
		}else if (isOverride(amountField)){
			;
		} else {
			setString(codeField, code);
			setLong(amountField, amount);
		}
	}
	
}
