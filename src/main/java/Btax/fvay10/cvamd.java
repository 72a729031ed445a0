/*
 * Marks the schedule as present and fills it by copying values from mFMD05_ fields into mFVAMD_
 * fields. A few fields with no source are set to 0, and the C1 to C6 checkbox group becomes a
 * number in 0051L1.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cvamd extends calc
{
  public void docalc()
  {
    setBoolean("rbFVASCHMD",true);
    setBoolean("PVAMD",true);
    // The boxes are tested from C1 upward and the first checked one wins, so C2 and C4 both
    // checked give 2; none checked gives 0.
    setLong("mFVAMD_0051L1",B("rbFMD05_0370C1")?1:
                            B("rbFMD05_0370C2")?2:
                            B("rbFMD05_0370C3")?3:
                            B("rbFMD05_0370C4")?4:
                            B("rbFMD05_0370C5")?5:
                            B("rbFMD05_0370C6")?6:0);
    // 0052 copies 0435. From 0053 on, the fields run in rows of three: the first field takes the
    // next value of 0445 to 0525, the middle one the next of 0530 to 0590, and the last the next
    // of 0595 to 0675, each run in steps of 5.
    setLong("mFVAMD_0052",getLong("mFMD05_0435"));
    setLong("mFVAMD_0053",getLong("mFMD05_0445"));
    setLong("mFVAMD_0054",getLong("mFMD05_0530"));
    setLong("mFVAMD_0055",getLong("mFMD05_0595"));
    setLong("mFVAMD_0056",getLong("mFMD05_0450"));
    setLong("mFVAMD_0057",getLong("mFMD05_0535"));
    setLong("mFVAMD_0058",getLong("mFMD05_0600"));
    setLong("mFVAMD_0059",getLong("mFMD05_0455"));
    setLong("mFVAMD_0060",getLong("mFMD05_0540"));
    setLong("mFVAMD_0061",getLong("mFMD05_0605"));
    setLong("mFVAMD_0062",getLong("mFMD05_0460"));
    // In the rows starting at 0062, 0077, 0086 and 0089, the middle field is 0 and the middle run
    // resumes in the next row, so 0066 takes 0545 right after 0060 took 0540.
    setLong("mFVAMD_0063",0);
    setLong("mFVAMD_0064",getLong("mFMD05_0610"));
    setLong("mFVAMD_0065",getLong("mFMD05_0465"));
    setLong("mFVAMD_0066",getLong("mFMD05_0545"));
    setLong("mFVAMD_0067",getLong("mFMD05_0615"));
    // 0068 takes mFMD05_0470 and 0070 takes mFMD05_0620, while 0074 and 0076 take mFMD05_0480
    // and mFMD05_0630.
    setLong("mFVAMD_0068",getLong("mFMD05_0470"));
    setLong("mFVAMD_0069",getLong("mFMD05_0550"));
    setLong("mFVAMD_0070",getLong("mFMD05_0620"));
    setLong("mFVAMD_0071",getLong("mFMD05_0475"));
    setLong("mFVAMD_0072",getLong("mFMD05_0555"));
    setLong("mFVAMD_0073",getLong("mFMD05_0625"));
    setLong("mFVAMD_0074",getLong("mFMD05_0480"));
    setLong("mFVAMD_0075",getLong("mFMD05_0560"));
    setLong("mFVAMD_0076",getLong("mFMD05_0630"));
    setLong("mFVAMD_0077",getLong("mFMD05_0485"));
    setLong("mFVAMD_0078",0);
    setLong("mFVAMD_0079",getLong("mFMD05_0635"));
    setLong("mFVAMD_0080",getLong("mFMD05_0490"));
    setLong("mFVAMD_0081",getLong("mFMD05_0565"));
    setLong("mFVAMD_0082",getLong("mFMD05_0640"));
    setLong("mFVAMD_0083",getLong("mFMD05_0495"));
    setLong("mFVAMD_0084",getLong("mFMD05_0570"));
    setLong("mFVAMD_0085",getLong("mFMD05_0645"));
    setLong("mFVAMD_0086",getLong("mFMD05_0500"));
    setLong("mFVAMD_0087",0);
    setLong("mFVAMD_0088",getLong("mFMD05_0650"));
    setLong("mFVAMD_0089",getLong("mFMD05_0505"));
    setLong("mFVAMD_0090",0);
    setLong("mFVAMD_0091",getLong("mFMD05_0655"));
    setLong("mFVAMD_0092",getLong("mFMD05_0510"));
    setLong("mFVAMD_0093",getLong("mFMD05_0575"));
    setLong("mFVAMD_0094",getLong("mFMD05_0660"));
    setLong("mFVAMD_0095",getLong("mFMD05_0515"));
    setLong("mFVAMD_0096",getLong("mFMD05_0580"));
    setLong("mFVAMD_0097",getLong("mFMD05_0665"));
    setLong("mFVAMD_0098",getLong("mFMD05_0520"));
    setLong("mFVAMD_0099",getLong("mFMD05_0585"));
    setLong("mFVAMD_0100",getLong("mFMD05_0670"));
    setLong("mFVAMD_0101",getLong("mFMD05_0525"));
    setLong("mFVAMD_0102",getLong("mFMD05_0590"));
    setLong("mFVAMD_0103",getLong("mFMD05_0675"));
    // 0104 to 0113 copy 0760 to 0805 in steps of 5; the last five fields take 0830, 0860, 0865,
    // 0875 and 0895.
    setLong("mFVAMD_0104",getLong("mFMD05_0760"));
    setLong("mFVAMD_0105",getLong("mFMD05_0765"));
    setLong("mFVAMD_0106",getLong("mFMD05_0770"));
    setLong("mFVAMD_0107",getLong("mFMD05_0775"));
    setLong("mFVAMD_0108",getLong("mFMD05_0780"));
    setLong("mFVAMD_0109",getLong("mFMD05_0785"));
    setLong("mFVAMD_0110",getLong("mFMD05_0790"));
    setLong("mFVAMD_0111",getLong("mFMD05_0795"));
    setLong("mFVAMD_0112",getLong("mFMD05_0800"));
    setLong("mFVAMD_0113",getLong("mFMD05_0805"));
    setLong("mFVAMD_0114",getLong("mFMD05_0830"));
    setLong("mFVAMD_0115",getLong("mFMD05_0860"));
    setLong("mFVAMD_0116",getLong("mFMD05_0865"));
    setLong("mFVAMD_0117",getLong("mFMD05_0875"));
    setLong("mFVAMD_0118",getLong("mFMD05_0895"));
  }
}
