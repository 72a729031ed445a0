/*
 * Copies the rows of one 4562AM table instance into the numbered FAM00 fields of a tax return,
 * then blanks a run of FAM00 rows after the last one copied. Each source row takes 20 field
 * numbers, starting at 10000, and copying stops at the first row whose first field is blank. A
 * source field marked as overridden is written as an override. Any other source field that can be
 * overridden has its target cleared and then set. The row counter left by the copy loop decides
 * where the clearing loop starts.
 */
package Btax.f4562y10;

import Btax.base.TaxReturnHashtable;

public class c4562am2
{
    /**
     * This is set by doLoad on every call, before any check, and is used for every read and write.
     */
    TaxReturnHashtable taxReturn;
	
	/**
	 * tableIndex selects which 4562AM instance is read, and its value ends every source field
	 * name.
	 */
	public void doLoad(TaxReturnHashtable t, int tableIndex)
	{
	    taxReturn = t;
		// end caps the copy at 1000 rows. max is how many rows after the last copied one are
		// cleared.
		int i, j, off, end=1000, max=200;
		// A negative index returns here with taxReturn already set but no fields touched.
		if (tableIndex < 0) return;
		//
		// Copy each asset manager row into the FAM00 table
		//
		for(i=0; i < end; i++)
		{
			// Row i uses field numbers off to off+19, so row 2 with tableIndex 1 reads
			// rF4562AM_10040_1 and its flags at 10041 and 10042.
			off = 10000 + i*20;
			String ix = "_"+off+"_"+tableIndex;
			// The first blank row ends the copy, which leaves i equal to the number of rows
			// copied.
			if(this.taxReturn.getField("rF4562AM"+ix).trim().length() == 0) break;

			this.taxReturn.setField("sFAM00_0010"+"_"+i, this.taxReturn.getField("rF4562AM"+ix));
			this.taxReturn.setBoolean("rbFAM00_0020"+"_"+i, this.taxReturn.getBoolean("rbF4562AM_"+(off+1)+"_"+tableIndex));
			this.taxReturn.setBoolean("rbFAM00_0030"+"_"+i, this.taxReturn.getBoolean("rbF4562AM_"+(off+2)+"_"+tableIndex));
		
			// This override-or-clear pattern repeats below for each target field that can hold an
			// override.
			if (this.taxReturn.isOverride("fF4562AM_"+(off+5)+"_"+tableIndex) )
			{
				this.taxReturn.setOverrideField("fFAM00_0040"+"_"+i, this.taxReturn.getField("fF4562AM_"+(off+5)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("fFAM00_0040"+"_"+i);
				this.taxReturn.setField("fFAM00_0040"+"_"+i, this.taxReturn.getField("fF4562AM_"+(off+5)+"_"+tableIndex));
			}
			// Offsets 3 and 4 are never read, and target numbers do not follow the offsets: offset
			// 11 goes to _0100 and offset 12 goes to _0130.
			this.taxReturn.setField("dFAM00_0050"+"_"+i, this.taxReturn.getField("dF4562AM_"+(off+6)+"_"+tableIndex));
			this.taxReturn.setField("sFAM00_0060"+"_"+i, this.taxReturn.getField("sF4562AM_"+(off+7)+"_"+tableIndex));
			this.taxReturn.setField("sFAM00_0070"+"_"+i, this.taxReturn.getField("sF4562AM_"+(off+8)+"_"+tableIndex));
		
			if (this.taxReturn.isOverride("fF4562AM_"+(off+9)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("fFAM00_0080"+"_"+i, this.taxReturn.getField("fF4562AM_"+(off+9)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("fFAM00_0080"+"_"+i);
				this.taxReturn.setField("fFAM00_0080"+"_"+i, this.taxReturn.getField("fF4562AM_"+(off+9)+"_"+tableIndex));
			}
			this.taxReturn.setField("sFAM00_0090"+"_"+i, this.taxReturn.getField("sF4562AM_"+(off+10)+"_"+tableIndex));
			// Plain amounts are moved with getLong and setLong, with no override check.
			this.taxReturn.setLong("mFAM00_0100"+"_"+i, this.taxReturn.getLong("mF4562AM_"+(off+11)+"_"+tableIndex));
		
			if (this.taxReturn.isOverride("mF4562AM_"+(off+12)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("mFAM00_0130"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+12)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("mFAM00_0130"+"_"+i);
				this.taxReturn.setField("mFAM00_0130"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+12)+"_"+tableIndex));
			}
			this.taxReturn.setLong("mFAM00_0140"+"_"+i, this.taxReturn.getLong("mF4562AM_"+(off+13)+"_"+tableIndex));
		
			if (this.taxReturn.isOverride("mF4562AM_"+(off+14)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("mFAM00_0150"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+14)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("mFAM00_0150"+"_"+i);
				this.taxReturn.setField("mFAM00_0150"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+14)+"_"+tableIndex));
			}
		
			if (this.taxReturn.isOverride("mF4562AM_"+(off+15)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("mFAM00_0160"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+15)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("mFAM00_0160"+"_"+i);
				this.taxReturn.setField("mFAM00_0160"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+15)+"_"+tableIndex));
			}
		
			this.taxReturn.setLong("mFAM00_0170"+"_"+i, this.taxReturn.getLong("mF4562AM_"+(off+16)+"_"+tableIndex));
		
			if (this.taxReturn.isOverride("mF4562AM_"+(off+17)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("mFAM00_0180"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+17)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("mFAM00_0180"+"_"+i);
				this.taxReturn.setField("mFAM00_0180"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+17)+"_"+tableIndex));
			}
		
			if (this.taxReturn.isOverride("mF4562AM_"+(off+18)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("mFAM00_0190"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+18)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("mFAM00_0190"+"_"+i);
				this.taxReturn.setField("mFAM00_0190"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+18)+"_"+tableIndex));
			}
			
			if (this.taxReturn.isOverride("mF4562AM_"+(off+19)+"_"+tableIndex))
			{
				this.taxReturn.setOverrideField("mFAM00_0200"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+19)+"_"+tableIndex));
			}
			else
			{
				this.taxReturn.clrField("mFAM00_0200"+"_"+i);
				this.taxReturn.setField("mFAM00_0200"+"_"+i, this.taxReturn.getField("mF4562AM_"+(off+19)+"_"+tableIndex));
			}
		}
	
		//
		// Clear the next table entries after the loaded rows
		//
		j = i + max;
		// Clearing starts at the first uncopied index, so after 3 copied rows it clears indexes 3
		// through 202. After a full 1000-row copy it clears 1000 through 1199.
		for(;i<j ; i++)
		{
			// These are the same eighteen target names written above, including every override
			// target.
			this.taxReturn.clrField("sFAM00_0010_"+i);
			this.taxReturn.clrField("rbFAM00_0020_"+i);
			this.taxReturn.clrField("rbFAM00_0030_"+i);
			this.taxReturn.clrField("fFAM00_0040_"+i);
			this.taxReturn.clrField("dFAM00_0050_"+i);
			this.taxReturn.clrField("sFAM00_0060_"+i);
			this.taxReturn.clrField("sFAM00_0070_"+i);
			this.taxReturn.clrField("fFAM00_0080_"+i);
			this.taxReturn.clrField("sFAM00_0090_"+i);
			this.taxReturn.clrField("mFAM00_0100_"+i);
			this.taxReturn.clrField("mFAM00_0130_"+i);
			this.taxReturn.clrField("mFAM00_0140_"+i);
			this.taxReturn.clrField("mFAM00_0150_"+i);
			this.taxReturn.clrField("mFAM00_0160_"+i);
			this.taxReturn.clrField("mFAM00_0170_"+i);
			this.taxReturn.clrField("mFAM00_0180_"+i);
			this.taxReturn.clrField("mFAM00_0190_"+i);
			this.taxReturn.clrField("mFAM00_0200_"+i);
		}
	
	}

}
