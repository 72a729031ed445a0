/*
 * Fills the Maryland supplemental form. It copies the taxpayer and spouse names and SSNs from the
 * 1040 fields, then runs addLine over a fixed list of lettered amount fields. Each nonzero amount
 * gets its letter printed beside it and is also packed into the next free summary slot, a letter
 * in sFMDSU_900n and an amount in mFMDSU_901n. The lineIndex field is the counter that docalc and
 * addLine share. The sum of all amounts goes to mFMDSU_0840, PMDSU is on only when that sum is
 * positive, and the unused summary slots below 10 are then blanked.
 */
package Btax.maryland;

import Btax.base.calc;

public class c502su extends calc { // Supplemental
    /**
     * Next free summary slot; docalc sets it to 0 before the first addLine call, and addLine
     * advances it once for each nonzero amount.
     */
    int lineIndex;

    public void docalc() {
        setString("sFMDSU_0010L15", getString("rF1040_9000"));
        setString("sFMDSU_0020L1", getString("sF1040_9010"));
        setString("sFMDSU_0030L20", getString("rF1040_9020"));
        setString("ssnFMDSU_0040", getString("ssnF1040_0010"));
        setString("sFMDSU_0050L15", getString("sF1040_9040"));
        setString("sFMDSU_0060L1", getString("sF1040_9050"));
        setString("sFMDSU_0070L20", getString("sF1040_9060"));
        setString("ssnFMDSU_0080", getString("ssnF1040_0030"));
        // The field keeps its value in the object between runs, so it must be reset here before
        // any addLine call.
        lineIndex = 0;
        addLine("mFMDSU_0100", "sFMDSU_0090L2", "A");
        addLine("mFMDSU_0120", "sFMDSU_0110L2", "B");
        addLine("mFMDSU_0140", "sFMDSU_0130L2", "C");
        addLine("mFMDSU_0160", "sFMDSU_0150L2", "D");
        addLine("mFMDSU_0180", "sFMDSU_0160L2", "E");
        addLine("mFMDSU_0210", "sFMDSU_0200L2", "F");
        addLine("mFMDSU_0230", "sFMDSU_0220L2", "G");
        addLine("mFMDSU_0250", "sFMDSU_0240L2", "H");
        addLine("mFMDSU_0270", "sFMDSU_0260L2", "I");
        addLine("mFMDSU_0290", "sFMDSU_0280L2", "J");
        addLine("mFMDSU_0310", "sFMDSU_0300L2", "K");
        addLine("mFMDSU_0330", "sFMDSU_0320L2", "L");
        addLine("mFMDSU_0350", "sFMDSU_0340L2", "M");
        addLine("mFMDSU_0370", "sFMDSU_0360L2", "N");
        addLine("mFMDSU_0390", "sFMDSU_0380L2", "O");
        addLine("mFMDSU_0410", "sFMDSU_0400L2", "P");
        addLine("mFMDSU_0430", "sFMDSU_0420L2", "Q");
        addLine("mFMDSU_0450", "sFMDSU_0440L2", "R");
        addLine("mFMDSU_0470", "sFMDSU_0460L2", "S");
        addLine("mFMDSU_0490", "sFMDSU_0480L2", "T");
        addLine("mFMDSU_0510", "sFMDSU_0500L2", "U");
        addLine("mFMDSU_0520", "sFMDSU_0510L2", "V");
        addLine("mFMDSU_0550", "sFMDSU_0540L2", "W");
        addLine("mFMDSU_0570", "sFMDSU_0560L2", "X");
        addLine("mFMDSU_0590", "sFMDSU_0580L2", "Y");
        addLine("mFMDSU_0610", "sFMDSU_0600L2", "Z");
        addLine("mFMDSU_0630", "sFMDSU_0620L2", "AA");
        addLine("mFMDSU_0650", "sFMDSU_0640L2", "AB");
        addLine("mFMDSU_0670", "sFMDSU_0660L2", "BB");
        addLine("mFMDSU_0690", "sFMDSU_0680L2", "CC");
        addLine("mFMDSU_0710", "sFMDSU_0700L2", "CD");
        addLine("mFMDSU_0730", "sFMDSU_0720L2", "DD");
        addLine("mFMDSU_0750", "sFMDSU_0740L2", "DM");
        addLine("mFMDSU_0770", "sFMDSU_0760L2", "DP");
        addLine("mFMDSU_0790", "sFMDSU_0780L2", "EE");
        addLine("mFMDSU_0810", "sFMDSU_0800L2", "FF");
        addLine("mFMDSU_0830", "sFMDSU_0820L2", "HH");
        // Total of all lines
        setBoolean("PMDSU",
                setLong("mFMDSU_0840", getLongTotal("mFMDSU_",
                        "0100,0120,0140,0160,0180,0210,0230,0250,0270,0290,0310,0330,0350,0370,0390,0410,0430,0450,0470,0490,0510,0520,0550,0570,0590,0610,0630,0650,0670,0690,0710,0730,0750,0770,0790,0810,0830")) > 0);
        // Clear the remaining summary slots
        while (lineIndex < 10) {
            // Blanks each slot from the number of filled lines up to 9, so entries from an earlier
            // run with more lines do not linger; with 3 filled lines, slots 3 to 9 are cleared.
            setString("sFMDSU_900" + lineIndex, "");
            setLong("mFMDSU_901" + lineIndex, 0);
            lineIndex++;
        }
    } // docalc

    /**
     * Takes the amount field, the field that shows the line letter, and the letter itself. Slot
     * order follows call order, so if only C and K are nonzero, C goes to slot 0 and K to slot 1.
     */
    public void addLine(String StringAmountId, String StringLineId, String StringLineNumber) {
        if (getLong(StringAmountId) != 0) {
            setString(StringLineId, StringLineNumber);
            setString("sFMDSU_900" + lineIndex, StringLineNumber);
            setLong("mFMDSU_901" + lineIndex, getLong(StringAmountId));
            lineIndex++;
        } else {
            // A zero amount blanks the letter, so the line shows as empty, and it takes no summary
            // slot.
            setString(StringLineId, "");
        }
    }

}
