/*
 * Computes depreciation for up to 1000 asset rows and copies each row into a Form 4562 asset
 * block. For each row the FAM00 input fields are read, a recovery period is derived, and
 * cform_4562.DCalc runs twice: once with the row's own convention and recovery method, and once
 * with a fixed "MM"/"S/L" pass. The computed fields are stored, the row is validated, and every
 * row field is copied into a block of 20 F4562AM fields under the index returned by find4562.
 * Afterwards the blocks after the last processed row are cleared.
 */
package Btax.f4562y10;

import Btax.base.calc;

public class c4562am2i extends calc
{
    @Override
    public void docalc() {
        addTitle("Form 4562 - Depreciation Asset Manager");
        // A negative index means no matching form, so the method returns before any row is
        // computed, copied or cleared.
        int iF4562=find4562(getString("sF4562_ACT"));
 
        if (iF4562<0) return;
        int i;
        // i is declared outside the loop so the clearing loop can start after the last row
        // processed. If no row is blank, i ends at 1000.
        for (i=0;i<1000;i++) {
            String sAsset=getString("sFAM00_0010_"+i);
            boolean post80 = getBoolean("rbFAM00_0020_"+i);
            getBoolean("rbFAM00_0030_"+i);
            // fBus is the value setFloat returns for this field given 100. It feeds both DCalc
            // calls and the percentage checks below.
            float fBus = setFloat("fFAM00_0040_"+i,100);
            
            getDate("dFAM00_0050_"+i);
            String convention=getString("sFAM00_0060_"+i);
            String property_type=getString("sFAM00_0070_"+i);
            float life=0.0f;
            
            // Residential gets 27.5 and Nonresidential gets 39.0. Any other type has its leading
            // number parsed.
            if (property_type.equalsIgnoreCase("Residential")) life=27.5f;
            else if (property_type.equalsIgnoreCase("Nonresidential")) life=39.0f;
            else {
                // recovery period is the leading number of the property type
                try {
                    // The appended space makes indexOf always find a space, so substring never
                    // gets -1. "5 year" becomes "5 year ", cut at index 1 to "5", and parses as
                    // 5.0. An empty or non-numeric type such as "" or "Land" makes Float.valueOf
                    // throw, and life stays 0.
                    String sLife=property_type+" ";
                    sLife=sLife.substring(0,sLife.indexOf(' ')).trim();
                    life=Float.valueOf(sLife);
                } catch (Exception e) {}
            }
            // fLife is the value setFloat returns, so both DCalc calls use the stored field value
            // rather than life itself.
            float fLife=setFloat("fFAM00_0080_"+i,life);
            String sRecovery=getString("sFAM00_0090_"+i);
            long cost=getLong("mFAM00_0100_"+i);
            long adj=getLong("mFAM00_0140_"+i);
            long accum=getLong("mFAM00_0170_"+i);
            long amt=0;
            try {
                // The accumulated amount passed is accum-adj. For example, accum 2000 and adj 500
                // pass 1500. Any exception leaves amt at 0.
                amt=cform_4562.DCalc(getString("dFAM00_0050_"+i),cost,accum-adj,fLife,sRecovery,convention,fBus);
            } catch (Exception e) {
                
            }
            setLong("mFAM00_0160_"+i,amt);
            // prior_dep and basis are read from cform_4562 between the two DCalc calls. The
            // mFAM00_0180 line below reads basis again after the second call, so moving these lines
            // changes which computation each field reflects.
            long prior_dep=setLong("mFAM00_0130_"+i,cform_4562.prior_dep);
            
            long basisP=setLong("mFAM00_0150_"+i,cform_4562.basis);
            long amt_ads=0;
            try {
                // This second pass always uses "MM" and "S/L". The mFAM00_0200 line below stores
                // the difference between the two passes.
                amt_ads=cform_4562.DCalc(getString("dFAM00_0050_"+i),cost,accum-adj,fLife,"MM","S/L",fBus);
            } catch (Exception e) {
                
            }
            setLong("mFAM00_0190_"+i,amt_ads);
            setLong("mFAM00_0180_"+i,cform_4562.basis);
            // If amt is 2000 and amt_ads is 1500, 500 is stored.
            setLong("mFAM00_0200_"+i,amt-amt_ads);
            
            // Validation only attaches errors to fields. The row is still copied to the form
            // below.
            if (fBus<0) addError("Must be greater than 0","fFAM00_0040_"+i);
            else if (fBus>100) addError("Must be less than 100","fFAM00_0040_"+i);
            
            // The else-if chain adds at most one "Must use S/L" error per row. The post80 case
            // with business use under 50 is checked first.
            if (post80&&fBus<50&&!convention.startsWith("S/L")) addError("Must use S/L","sFAM00_0060_"+i);
            else if (!convention.startsWith("S/L")&&property_type.startsWith("Residential")) addError("Must use S/L","sFAM00_0060_"+i);
            else if (!convention.startsWith("S/L")&&property_type.startsWith("Nonresidential")) addError("Must use S/L","sFAM00_0060_"+i);
            // These two checks are separate ifs and look only at the recovery method, not the
            // convention.
            if (!sRecovery.startsWith("MM")&&property_type.startsWith("Residential")) addError("Must use MM","sFAM00_0090_"+i);
            if (!sRecovery.startsWith("MM")&&property_type.startsWith("Nonresidential")) addError("Must use MM","sFAM00_0090_"+i);
            // prior_dep and basisP are the values read from cform_4562 after the first DCalc call.
            if (prior_dep<0) addError("Must be greater than 0","mFAM00_0130_"+i);
            if (cost<0) addError("Must be greater than 0","mFAM00_0100_"+i);
            if (basisP<0) addError("Must be greater than 0","mFAM00_0150_"+i);
            // For example, cost 1000 and adj -1500 give -500, which is flagged on the cost field.
            if (cost+adj<0) addError("Adj must be less than cost","mFAM00_0100_"+i);
            if (amt<0) addError("Must be greater than 0","mFAM00_0160_"+i);
            if (fLife<0) addError("Must be greater than 0","fFAM00_0080_"+i);
            
            // The upper bound uses cost+adj. With cost 1000 and adj 200, accumulated 1300 is
            // flagged.
            if (accum<0) addError("Must be greater than 0","mFAM00_0170_"+i);
            else if (accum>cost+adj) addError("Must be less than Cost+Adj","mFAM00_0170_"+i);

            // Each row uses 20 line numbers starting at 10000. Row 0 uses 10000-10019 and row 3
            // uses 10060-10079. Offsets 3 and 4 are neither written nor cleared here.
            int iLine=10000+i*20;

            setString("rF4562AM_"+((iLine+0))+"_"+iF4562,getString("sFAM00_0010_"+i));
            setBoolean("rbF4562AM_"+((iLine+1))+"_"+iF4562,getBoolean("rbFAM00_0020_"+i));
            setBoolean("rbF4562AM_"+((iLine+2))+"_"+iF4562,getBoolean("rbFAM00_0030_"+i));
	    // When the source field is overridden, the target receives it as an override. Otherwise
	    // the target is cleared first, so an earlier override does not survive, and then the plain
	    // value is set. This pattern repeats for each overridable field below.
	    if (isOverride("fFAM00_0040_"+i)) setOverideField("fF4562AM_"+((iLine+5))+"_"+iF4562,tr.getField("fFAM00_0040_"+i));
	    else {
	        tr.clrField("fF4562AM_"+((iLine+5))+"_"+iF4562);

            	setString("fF4562AM_"+((iLine+5))+"_"+iF4562,getString("fFAM00_0040_"+i));
            }
            setString("dF4562AM_"+((iLine+6))+"_"+iF4562,getString("dFAM00_0050_"+i));
            setString("sF4562AM_"+((iLine+7))+"_"+iF4562,getString("sFAM00_0060_"+i));
            setString("sF4562AM_"+((iLine+8))+"_"+iF4562,getString("sFAM00_0070_"+i));
	    if (isOverride("fFAM00_0080_"+i)) setOverideField("fF4562AM_"+((iLine+9))+"_"+iF4562,getString("fFAM00_0080_"+i));
	    else {
	        tr.clrField("fF4562AM_"+((iLine+9))+"_"+iF4562);
            	setString("fF4562AM_"+((iLine+9))+"_"+iF4562,getString("fFAM00_0080_"+i));
            }
            setString("sF4562AM_"+((iLine+10))+"_"+iF4562,getString("sFAM00_0090_"+i));
            setLong("mF4562AM_"+((iLine+11))+"_"+iF4562,getLong("mFAM00_0100_"+i));
	    if (isOverride("mFAM00_0130_"+i)) setOverideField("mF4562AM_"+((iLine+12))+"_"+iF4562,getString("mFAM00_0130_"+i));
	    else {
	        tr.clrField("mF4562AM_"+((iLine+12))+"_"+iF4562);
            	setString("mF4562AM_"+((iLine+12))+"_"+iF4562,getString("mFAM00_0130_"+i));
            }
            
            setLong("mF4562AM_"+((iLine+13))+"_"+iF4562,getLong("mFAM00_0140_"+i));
	    if (isOverride("mFAM00_0150_"+i)) setOverideField("mF4562AM_"+((iLine+14))+"_"+iF4562,getString("mFAM00_0150_"+i));
	    else {
	        tr.clrField("mF4562AM_"+((iLine+14))+"_"+iF4562);
            	setString("mF4562AM_"+((iLine+14))+"_"+iF4562,getString("mFAM00_0150_"+i));
            }
	    if (isOverride("mFAM00_0160_"+i)) setOverideField("mF4562AM_"+((iLine+15))+"_"+iF4562,getString("mFAM00_0160_"+i));
	    else {
	        tr.clrField("mF4562AM_"+((iLine+15))+"_"+iF4562);
            	setString("mF4562AM_"+((iLine+15))+"_"+iF4562,getString("mFAM00_0160_"+i));
            }
            setLong("mF4562AM_"+((iLine+16))+"_"+iF4562,getLong("mFAM00_0170_"+i));
	    if (isOverride("mFAM00_0180_"+i)) setOverideField("mF4562AM_"+((iLine+17))+"_"+iF4562,getString("mFAM00_0180_"+i));
	    else {
	        tr.clrField("mF4562AM_"+((iLine+17))+"_"+iF4562);
            	setString("mF4562AM_"+((iLine+17))+"_"+iF4562,getString("mFAM00_0180_"+i));
            }
	    if (isOverride("mFAM00_0190_"+i)) setOverideField("mF4562AM_"+((iLine+18))+"_"+iF4562,getString("mFAM00_0190_"+i));
	    else {
	        tr.clrField("mF4562AM_"+((iLine+18))+"_"+iF4562);
             	setString("mF4562AM_"+((iLine+18))+"_"+iF4562,getString("mFAM00_0190_"+i));
            }
	    if (isOverride("mFAM00_0200_"+i)) setOverideField("mF4562AM_"+((iLine+19))+"_"+iF4562,getString("mFAM00_0200_"+i));
	    else {
	        tr.clrField("mF4562AM_"+((iLine+19))+"_"+iF4562);
        	setString("mF4562AM_"+((iLine+19))+"_"+iF4562,getString("mFAM00_0200_"+i));
            }
            
            // The break comes after the copy, so the first blank row is still written to the form,
            // and i keeps that row's index.
            if (sAsset.trim().length()==0) break;
        }
        // clear leftover rows after the last asset
        for (int ib=1;ib<200;ib++) {
                     int iLine=10000+(i+ib)*20;

            tr.clrField("rF4562AM_"+((iLine+0))+"_"+iF4562);
            tr.clrField("rbF4562AM_"+((iLine+1))+"_"+iF4562);
            tr.clrField("rbF4562AM_"+((iLine+2))+"_"+iF4562);
	    tr.clrField("fF4562AM_"+((iLine+5))+"_"+iF4562);
            tr.clrField("dF4562AM_"+((iLine+6))+"_"+iF4562);
            tr.clrField("sF4562AM_"+((iLine+7))+"_"+iF4562);
            tr.clrField("sF4562AM_"+((iLine+8))+"_"+iF4562);
            
            tr.clrField("fF4562AM_"+((iLine+9))+"_"+iF4562);
            tr.clrField("sF4562AM_"+((iLine+10))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+11))+"_"+iF4562);
            tr.clrField("mF4562AM_"+((iLine+12))+"_"+iF4562);
            
	    tr.clrField("mF4562AM_"+((iLine+13))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+14))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+15))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+16))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+17))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+18))+"_"+iF4562);
	    tr.clrField("mF4562AM_"+((iLine+19))+"_"+iF4562);

        }
      
    }
}
