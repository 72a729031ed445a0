/*
 * Computes Schedule F farm profit or loss for each farm entry, looping by a numeric suffix for as
 * long as rFSCHF_0020_<ix> is non-empty. For each farm it fills the payer name and ID, derives
 * gross income from the cash or accrual section, and pulls depreciation from the matching Form
 * 4562 before totalling expenses. It then applies the matching Form 6198 at-risk amount and the
 * passive-loss choice, and runs validation. The allowed net amounts accumulate into one total that
 * is written to mF1065_0320 only on a 1065 return, and the PSCHF flag is set from whether any farm
 * had income or expenses.
 */
package Btax.fschfy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cform_schf extends calc
{
  public void docalc()
  {
    addTitle("Form 1040 Schedule F - Profit or Loss From Farming");
	setBoolean("rbFSCHF",true);
        long mF1065_0320=0;
        boolean hasFarmActivity=false;

	int ix=0;

	while(!getString("rFSCHF_0020_"+ix).equals(""))
	{
	// Part I

        if (B("rbF1040"))
        {
        // When this farm's S flag is set, name and ID come from sF1040_0070 and ssnF1040_0030;
        // otherwise the T flag is forced on and the other 1040 fields are used.
        if (B("rbFSCHF_S_"+ix))
          {
	   setString("sFSCHF_0009_"+ix,getString("sF1040_0070"));
	   setString("einFSCHF_0010_"+ix,getString("ssnF1040_0030"));
          }
          else
          {
            setString("sFSCHF_0009_"+ix,getString("rF1040_0060A"));
            setBoolean("rbFSCHF_T_"+ix,true);
	    setString("einFSCHF_0010_"+ix,getString("ssnF1040_0010"));
          }
        }
        else
        {
	   // On returns other than 1040, the company name and EIN identify the farm.
	   setString("sFSCHF_0009_"+ix,getString("rCONAME"));
	   setString("einFSCHF_0010_"+ix,getString("einCOID"));

        }

// On a cash basis:
	long line4=0;
	long line6=0;
	long line7b=0;

    if (getBoolean("rbFSCHF_0040_"+ix))
    {
    	line4=getLong("mFSCHF_0110_"+ix)-getLong("mFSCHF_0120_"+ix);
    	setLong("mFSCHF_0130_"+ix,line4);
    	line7b=getLongTotal("mFSCHF_",ix,"0130,0140,0160,0180,0190,0220,0240,0270,0280,0290");
    }

    if (getBoolean("rbFSCHF_0050_"+ix))
    {
      line6 =getLongTotal("mFSCHF_",ix,"0780,0800,0820,0830,0850,0860,0870,0880");
      setLong("mFSCHF_0890_"+ix,line6);

      long line6a=getLong("mFSCHF_0900_"+ix) + getLong("mFSCHF_0910_"+ix);
      setLong("mFSCHF_0920_"+ix,line6a);

      long line6b=getLong("mFSCHF_0920_"+ix) - getLong("mFSCHF_0930_"+ix);
      setLong("mFSCHF_0940_"+ix,line6b);

      long line6c=getLong("mFSCHF_0890_"+ix)-getLong("mFSCHF_0940_"+ix);
      line7b=setLong("mFSCHF_0950_"+ix,line6c);
	}

    // With neither basis checked, gross income stays 0 and the error check further down fires.
    long line11=setLong("mFSCHF_0300_"+ix,line7b);

// Part II - Farm Expenses

		long line10=0;

		// The key names this farm ("Schedule F, " for index 0, "Schedule F-1, " for index 1) and
		// is matched against Form 4562 and Form 6198 entries.
		String key="Form 1040 Schedule F, ";
        if (ix==0) key="Form 1040 Schedule F, ";
        else key="Form 1040 Schedule F-"+ix+", ";

		 int ix_f4562=find4562(key);
		    if (ix_f4562>=0)
		    {
		    	setString("sF4562_0001_"+ix_f4562,"FarmExpenses/DeprecAndSect179ExpnsDeduction");
		    	setString("sF4562_0002_"+ix_f4562,"");

	    	  setBoolean("rbF4562_REF_"+ix_f4562,true);
          	  if (BTaxApplet.tb) BTaxApplet.SystemOut("Setting rbF4562_REF_"+ix_f4562+"=true for "+key);
          	  // Depreciation must be stored in 0360 before the expense total is taken, because
          	  // 0360 is one of the summed fields.
          	  line10=getLong("mF4562_0770_"+ix_f4562);
		      setLong("mFSCHF_0360_"+ix,line10);
		    }

      long line35=getLongTotal("mFSCHF_",ix,"0320,0330,0340,0350,0360,0370,0380,0390,0400,0410,0420,0430,0440,0470,0480,0490,0500,0510,0520,0530,0540,0550,0560,0570,0600,0620,0640,0660,0680,0700,0705");
      line35=setLong("mFSCHF_0710_"+ix,line35);

    long line36=line11-line35;

    // For an at-risk loss, the loss becomes the negative of 0310 on the Form 6198 whose 0009
    // matches the key; if none matches, the computed loss stays.
    if(B("rbFSCHF_0750_"+ix) && line36 < 0 )
    {
	  // Loop through different Form 6198s. Look at mF6198_0310_# on the one that relates
      // to this form.

      for(int f62ix=0;isNull("rF6198_0009_"+f62ix)==false;f62ix++)
      {
        if (getString("rF6198_0009_"+f62ix).equalsIgnoreCase(key))
        {
          line36=-getLong("mF6198_0310_"+f62ix);
          break;
        }
      }
     }

    // 0730A keeps the net after the at-risk step and before any passive-loss limit.
    setLong("mFSCHF_0730A_"+ix,line36);

    long line36_eligible=0;

    // A passive loss uses the allowed amount entered in 0730C and marks 0720 "PAL"; a user
    // override of 0720 is left alone in both branches.
    if (B("rbFSCHF_0730B_"+ix) && line36<0 && B("P8582"))
    {
    	line36_eligible=setLong("mFSCHF_0730_"+ix,getLong("mFSCHF_0730C_"+ix));
    	if (!isOverride("chFSCHF_0720_"+ix)) setString("chFSCHF_0720_"+ix,"PAL");
    }
    else
    {
    	line36_eligible=setLong("mFSCHF_0730_"+ix,line36);
    	if (!isOverride("chFSCHF_0720_"+ix)) setString("chFSCHF_0720_"+ix,"");
    }

    addMsg("Farm #"+ix+", "+getString("rFSCHF_0020_"+ix));
    addMsg("11. Gross Income",line11);
    addMsg("35. Total Expense",line35);
    addMsg("36. Net Income",line36_eligible);


    if(B("rbFSCHF_0085_"+ix)) setBoolean("rbF8582",true);

    if (line11==0 &&
        line35==0 &&
        line36_eligible==0) addError("Must answer Line 11, 35 or 36","mFSCHF_0730_"+ix);

    if (!B("rbFSCHF_0040_"+ix) &&
        !B("rbFSCHF_0050_"+ix)) addError("You must answer this question","rbSCHF_0040_"+ix);

    if (!B("rbFSCHF_0080_"+ix) &&
        !B("rbFSCHF_0085_"+ix)) addError("You must answer this question","rbSCHF_0080_"+ix);

    if(getLong("mFSCHF_0730_"+ix) < 0 &&
       B("rbFSCHF_0750_"+ix) &&
       !B( "P6198") ) addError("Form 6198 is required","mFSCHF_0730_"+ix);

    // The schedule is needed if any farm reports income or expenses
    if  (line11!=0 || line35!=0) hasFarmActivity=true;

    // Allowed net from every farm is summed here, but it is only written out on a 1065 return.
    mF1065_0320+=line36_eligible;
    ix++;

    // end while
	}

   pFlag("PSCHF",hasFarmActivity);

   if(B("rbF1065")) setLong("mF1065_0320",mF1065_0320);
   }
}
