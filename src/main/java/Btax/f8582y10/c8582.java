package Btax.f8582y10;

import Btax.base.calc;

/**
 * Holds the Form 8582 calculation. docalc drives it, and the other public methods are row helpers
 * and fixed-width formatters that work on the same keyed fields inherited from calc.
 */
public class c8582 extends calc
{
/**
 * Runs the whole form in one pass and keeps nothing in instance fields between runs; every
 * computed value is written back to a keyed field.
 */
public void docalc()
{
addTitle("Form 8582 Passive Activity Loss Limitations");
// When rbF8582_2010 is not yet set, automatic mode is switched on and the flag is set, so only
// that first run forces rbF8582_AUTO; later runs leave it as it stands.
if (!B("rbF8582_2010"))
  {
  setBoolean("rbF8582_AUTO", true);
  setBoolean("rbF8582_2010", true);
  }
setBoolean("rbF8582", true);
// In automatic mode worksheets 1 to 6 are rebuilt from the schedules on every run. Each row's
// fields are set to empty strings, row by row, until a row whose name field is null; Worksheet 7
// is not touched here.
if (B("rbF8582_AUTO"))
  {
  for (int i=0; !isNull("sF8582W1_0250_"+i); i++)
    {
    setString("sF8582W1_0250_"+i, "");
    setString("mF8582W1_0260_"+i, "");
    setString("mF8582W1_0270_"+i, "");
    setString("mF8582W1_0280_"+i, "");
    setString("mF8582W1_0290_"+i, "");
    setString("mF8582W1_0300_"+i, "");
    }
  for (int i=0; !isNull("sF8582W2_0600_"+i); i++)
    {
    setString("sF8582W2_0600_"+i, "");
    setString("mF8582W2_0610_"+i, "");
    setString("mF8582W2_0620_"+i, "");
    setString("mF8582W2_0630_"+i, "");
    }
  for (int i=0; !isNull("sF8582W3_0900_"+i); i++)
    {
    setString("sF8582W3_0900_"+i, "");
    setString("mF8582W3_0910_"+i, "");
    setString("mF8582W3_0920_"+i, "");
    setString("mF8582W3_0930_"+i, "");
    setString("mF8582W3_0940_"+i, "");
    setString("mF8582W3_0950_"+i, "");
    }
  // Worksheet 4 and its 4C part are cleared too, so their rows are only those added again later in
  // this run.
  for (int i=0; !isNull("sF8582W4_1560_"+i); i++)
    {
    setString("sF8582W4_1560_"+i, "");
    setString("sF8582W4_1570_"+i, "");
    setString("mF8582W4_1580_"+i, "");
    setString("fF8582W4_1590_"+i, "");
    setString("mF8582W4_1600_"+i, "");
    setString("mF8582W4_1610_"+i, "");
    }
  for (int i=0; !isNull("sF8582W4C_1560_"+i); i++)
    {
    setString("sF8582W4C_1560_"+i, "");
    setString("sF8582W4C_1570_"+i, "");
    setString("mF8582W4C_1580_"+i, "");
    setString("fF8582W4C_1590_"+i, "");
    setString("mF8582W4C_1600_"+i, "");
    setString("mF8582W4C_1610_"+i, "");
    }
  for (int i=0; !isNull("sF8582W5_1900_"+i); i++)
    {
    setString("sF8582W5_1900_"+i, "");
    setString("sF8582W5_1910_"+i, "");
    setString("mF8582W5_1920_"+i, "");
    setString("fF8582W5_1930_"+i, "");
    setString("mF8582W5_1940_"+i, "");
    }
  for (int i=0; !isNull("sF8582W6_2170_"+i); i++)
    {
    setString("sF8582W6_2170_"+i, "");
    setString("sF8582W6_2180_"+i, "");
    setString("mF8582W6_2190_"+i, "");
    setString("mF8582W6_2200_"+i, "");
    setString("mF8582W6_2210_"+i, "");
    }
  // Only Schedule C entries with rbFSCHC_0183 set go to Worksheet 3: the 0710A amount is split by
  // sign into income or loss, and 0705A becomes the prior column. Names run "SCH C - 1", "SCH C -
  // 2" and so on, and the carry-back at the end looks rows up by these same names, so both places
  // must build them alike.
  if (B("rbFSCHC"))
    {
    for (int i=0; !getString("rFSCHC_0020_"+i).equalsIgnoreCase(""); i++)
      if (B("rbFSCHC_0183_"+i))
        addWorksheet3("SCH C - "+(i+1), getLong("mFSCHC_0710A_"+i), getLong("mFSCHC_0705A_"+i));
    }
  if (B("rbFSCHE"))
    {
    for (int i=0; !getString("rFSCHE_0010_"+i).equalsIgnoreCase(""); i++)
      if (B("rbFSCHE_0932_"+i))
        addWorksheet1("SCH EI - "+(i+1), getLong("mFSCHE_0900_"+i), getLong("mFSCHE_0934_"+i));
      else
        addWorksheet3("SCH EI - "+(i+1), getLong("mFSCHE_0900_"+i), getLong("mFSCHE_0934_"+i));
    for (int i=0; !getString("rFSCHE_1010_"+i).equalsIgnoreCase(""); i++)
      addWorksheet3("SCH EII - "+(i+1), getLong("mFSCHE_1080_"+i), getLong("mFSCHE_1070A_"+i), getLong("mFSCHE_1071A_"+i));
    if (getLong("mFSCHE_1810A")!=0)
      addWorksheet3("SCH EIII - 1", getLong("mFSCHE_1820"), getLong("mFSCHE_1810A"), getLong("mFSCHE_1811A"));
    if (getLong("mFSCHE_1870A")!=0)
      addWorksheet3("SCH EIII - 2", getLong("mFSCHE_1880"), getLong("mFSCHE_1870A"), getLong("mFSCHE_1871A"));
    }
  // Schedule F follows the Schedule C pattern: rows with rbFSCHF_0085 set go to Worksheet 3 as
  // "SCH F - n".
  if (B("rbFSCHF"))
    {
    for (int i=0; !getString("rFSCHF_0020_"+i).equalsIgnoreCase(""); i++)
      if (B("rbFSCHF_0085_"+i))
        addWorksheet3("SCH F - "+(i+1), getLong("mFSCHF_0730A_"+i), getLong("mFSCHF_0720A_"+i));
    }
  }
// compute totals for worksheets
String s;
// Column totals for Worksheets 1 to 3, summed by the row loops below and written to the total
// lines after the rows are placed.
long mW1_0260 = 0;
long mW1_0270 = 0;
long mW1_0280 = 0;
long mW2_0610 = 0;
long mW2_0620 = 0;
long mW3_0910 = 0;
long mW3_0920 = 0;
long mW3_0930 = 0;
int W1_rows = 0;
boolean W1_FullScreen=false;
// p is the next statement line index; each worksheet resets it to 0 before writing.
int p=0;
// Statement name left by an earlier run, if any; when present it is used again, so a worksheet
// keeps one statement from run to run.
s = getString("*F8582_0250");
// Stops at the first row whose name field is null, so rows after a gap are not counted.
while (!isNull("sF8582W1_0250_"+W1_rows))
  {
  long t1 = getLong("mF8582W1_0260_"+W1_rows);
  mW1_0260 += t1;
  long t2 = getLong("mF8582W1_0270_"+W1_rows);
  mW1_0270 += t2;
  long t3 = getLong("mF8582W1_0280_"+W1_rows);
  mW1_0280 += t3;
  // 0290 gets income less loss less prior unallowed, and 0300 gets the reverse; with income 1000,
  // loss 3000 and prior 500 these are -2500 and 2500.
  nsetLong("mF8582W1_0290_"+W1_rows, t1 - t2 - t3);
  nsetLong("mF8582W1_0300_"+W1_rows, t2 + t3 - t1);
  W1_rows++;
  }
// The form has five Worksheet 1 slots, so a sixth row moves the whole worksheet to a statement.
if (W1_rows > 5) W1_FullScreen = true;
if (W1_FullScreen)
  {
  // A new statement name is taken only when none was stored.
  if (s.equalsIgnoreCase("")) s = getNextStmt();
//        |   1        2         3
//        |12345678901234567890123456
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 1");
  // The title and header take statement indices 0 and 1, so activity rows start at index 2.
  setString(s+"d"+p++, "ACTIVITY          INCOME      LOSS        UNALLOWED   OVERALL GAINOVERALL LOSS");
  for (int i=0; !isNull("sF8582W1_0250_"+i); i++)
    {
    // Each row is the name padded to 20 characters followed by five 12-character amounts from
    // nfix.
    setString(s+"d"+p++,
      // 1         2         3         4         5         6         7         8
      // 12345678901234567890123456789012345678901234567890123456789012345678901234567890
      // sroo mmmmmmmmmmm- mmmmmmmmmmm- mmmmmmmmmmm- mmmmmmmmmmm mmmmmmmmmmm-         
      RPad(getString("sF8582W1_0250_"+i),20)+nfix("mF8582W1_0260_"+i)+nfix("mF8582W1_0270_"+i)+
      nfix("mF8582W1_0280_"+i)+nfix("mF8582W1_0290_"+i)+nfix("mF8582W1_0300_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  // Stores the statement name so later runs find it; the loop before this blanks lines left over
  // from a run that had more rows.
  setString("*F8582_0250", s);
  // the rows went to a statement, so every form line below is cleared
  W1_rows=0;
  }
else
  {
  // When the rows fit on the form, a statement from an earlier run is emptied from its first line
  // onward, since p is still 0, and its stored name is cleared.
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_0250","");
  for (int i=0; !isNull("sF8582W1_0250_"+i); i++)
    {
    // Rows sit 60 apart: row 0 uses 0250 to 0300 and row 4 uses 0490 to 0540. The literal "0"
    // prefix gives four digits only because every value stays below 1000 for five rows.
    setString("sF8582_0"+(250+i*60), getString("sF8582W1_0250_"+i));
    setLong("mF8582_0"+(260+i*60), getLong("mF8582W1_0260_"+i));
    setLong("mF8582_0"+(270+i*60), getLong("mF8582W1_0270_"+i));
    setLong("mF8582_0"+(280+i*60), getLong("mF8582W1_0280_"+i));
    setLong("mF8582_0"+(290+i*60), getLong("mF8582W1_0290_"+i));
    setLong("mF8582_0"+(300+i*60), getLong("mF8582W1_0300_"+i));
    }
  }
// Blanks form slots from the first unused row to the fifth; after a statement this is every slot,
// since the row count was reset.
for (int i=W1_rows; i<5; i++)
  {
  setString("sF8582_0"+(250+i*60), "");
  setLong("mF8582_0"+(260+i*60), 0);
  setLong("mF8582_0"+(270+i*60), 0);
  setLong("mF8582_0"+(280+i*60), 0);
  setLong("mF8582_0"+(290+i*60), 0);
  setLong("mF8582_0"+(300+i*60), 0);
  }
int W2_rows = 0;
boolean W2_FullScreen=false;
s = getString("*F8582_0600");
p=0;
while (!isNull("sF8582W2_0600_"+W2_rows))
  {
  long t1 = getLong("mF8582W2_0610_"+W2_rows);
  mW2_0610 += t1;
  long t2 = getLong("mF8582W2_0620_"+W2_rows);
  mW2_0620 += t2;
  // The third column is the sum of the first two: 2000 and 500 give 2500.
  nsetLong("mF8582W2_0630_"+W2_rows, t1+t2);
  W2_rows++;
  }
// Worksheet 2 has only four form slots, so a fifth row sends it to a statement.
if (W2_rows > 4) W2_FullScreen = true;
if (W2_FullScreen)
  {
  if (s.equalsIgnoreCase("")) s = getNextStmt();
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 2");
  setString(s+"d"+p++, "ACTIVITY          CURRENT     PRIOR       OVERALL LOSS");
  for (int i=0; !isNull("sF8582W2_0600_"+i); i++)
    {
    // 1         2         3         4         5         6         
    // 123456789012345678901234567890123456789012345678901234567890
    // sroo mmmmmmmmmmm- mmmmmmmmmmm- mmmmmmmmmmm-         
    setString(s+"d"+p++, RPad(getString("sF8582W2_0600_"+i),20) + nfix("mF8582W2_0610_"+i) + nfix("mF8582W2_0620_"+i) + nfix("mF8582W2_0630_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_0600", s);
  W2_rows=0;
  }
else
  {
  // As for Worksheet 1, a leftover statement is emptied and its name cleared when the rows fit on
  // the form.
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_0600", "");
  for (int i=0; !isNull("sF8582W2_0600_"+i); i++)
    {
    // Slots are 40 apart here: row 1 uses 0640 to 0670 and row 3 uses 0720 to 0750.
    setString("sF8582_0"+(600+i*40), getString("sF8582W2_0600_"+i));
    setLong("mF8582_0"+(610+i*40), getLong("mF8582W2_0610_"+i));
    setLong("mF8582_0"+(620+i*40), getLong("mF8582W2_0620_"+i));
    setLong("mF8582_0"+(630+i*40), getLong("mF8582W2_0630_"+i));
    }
  }
for (int i=W2_rows; i<4; i++)
  {
  setString("sF8582_0"+(600+i*40), "");
  setLong("mF8582_0"+(610+i*40), 0);
  setLong("mF8582_0"+(620+i*40), 0);
  setLong("mF8582_0"+(630+i*40), 0);
  }
int W3_rows = 0;
boolean W3_FullScreen=false;
s = getString("*F8582_0900");
p=0;
while (!isNull("sF8582W3_0900_"+W3_rows))
  {
  long t1 = getLong("mF8582W3_0910_"+W3_rows);
  mW3_0910 += t1;
  long t2 = getLong("mF8582W3_0920_"+W3_rows);
  mW3_0920 += t2;
  long t3 = getLong("mF8582W3_0930_"+W3_rows);
  mW3_0930 += t3;
  // Same gain and loss split as Worksheet 1: income 2000, loss 5000 and prior 1000 give -4000 and
  // 4000.
  nsetLong("mF8582W3_0940_"+W3_rows, t1 - t2 - t3);
  nsetLong("mF8582W3_0950_"+W3_rows, t2 + t3 - t1);
  W3_rows++;
  }
// Five form slots, as for Worksheet 1.
if (W3_rows > 5) W3_FullScreen = true;
if (W3_FullScreen)
  {
  if (s.equalsIgnoreCase("")) s = getNextStmt();
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 3");
  setString(s+"d"+p++, "ACTIVITY           INCOME      LOSS        UNALLOWED   OVERALL GAINOVERALL LOSS");
  for (int i=0; !isNull("sF8582W3_0900_"+i); i++)
    {
    setString(s+"d"+p++,
      // 1         2         3         4         5         6         7         8
      // 12345678901234567890123456789012345678901234567890123456789012345678901234567890
      // sroo mmmmmmmmmmm- mmmmmmmmmmm- mmmmmmmmmmm- mmmmmmmmmmm mmmmmmmmmmm-         
      RPad(getString("sF8582W3_0900_"+i),20)+nfix("mF8582W3_0910_"+i)+nfix("mF8582W3_0920_"+i)+
      nfix("mF8582W3_0930_"+i)+nfix("mF8582W3_0940_"+i)+nfix("mF8582W3_0950_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_0900", s);
  W3_rows=0;
  }
else
  {
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_0900","");
  for (int i=0; !isNull("sF8582W3_0900_"+i); i++)
    {
    // Slot numbers pass 1000, so nfix4 pads them to four digits, and offsets of 10 are added: the
    // name, income and loss fields from row 2 on, the other three from row 1 on. Row 1 thus uses
    // 0960, 0970, 0980, then 1000, 1010, 1020; row 2 starts at 1030.
    setString("sF8582_"+nfix4(900+i*60+((i>1) ? 10:0)), getString("sF8582W3_0900_"+i));
    setLong("mF8582_"+nfix4(910+i*60+((i>1) ? 10:0)), getLong("mF8582W3_0910_"+i));
    setLong("mF8582_"+nfix4(920+i*60+((i>1) ? 10:0)), getLong("mF8582W3_0920_"+i));
    setLong("mF8582_"+nfix4(930+i*60+((i>0) ? 10:0)), getLong("mF8582W3_0930_"+i));
    setLong("mF8582_"+nfix4(940+i*60+((i>0) ? 10:0)), getLong("mF8582W3_0940_"+i));
    setLong("mF8582_"+nfix4(950+i*60+((i>0) ? 10:0)), getLong("mF8582W3_0950_"+i));
    }
  }
// Uses the same offsets as the copy loop, so it clears exactly the slots the copy loop would fill.
for (int i=W3_rows; i<5; i++)
  {
  setString("sF8582_"+nfix4(900+i*60+((i>1) ? 10:0)), "");
  setLong("mF8582_"+nfix4(910+i*60+((i>1) ? 10:0)), 0);
  setLong("mF8582_"+nfix4(920+i*60+((i>1) ? 10:0)), 0);
  setLong("mF8582_"+nfix4(930+i*60+((i>0) ? 10:0)), 0);
  setLong("mF8582_"+nfix4(940+i*60+((i>0) ? 10:0)), 0);
  setLong("mF8582_"+nfix4(950+i*60+((i>0) ? 10:0)), 0);
  }
setLong("mF8582_0550", mW1_0260);
setLong("mF8582_0560", mW1_0270);
setLong("mF8582_0570", mW1_0280);
setLong("mF8582_0760", mW2_0610);
setLong("mF8582_0770", mW2_0620);
setLong("mF8582_1210", mW3_0910);
setLong("mF8582_1220", mW3_0920);
setLong("mF8582_1550", mW3_0930);
long mF8582_0010, mF8582_0020, mF8582_0030, mF8582_0035;
long mF8582_0045, mF8582_0055, mF8582_0060, mF8582_0065;
long mF8582_0070, mF8582_0080, mF8582_0090, mF8582_0095;
long mF8582_0105, mF8582_0115, mF8582_0125, mF8582_0135;
long mF8582_0140, mF8582_0150, mF8582_0160, mF8582_0170;
long mF8582_0230, mF8582_0235;
int Part3;
setBoolean("rbF8582", true);
// The value setLong returns is kept in a local of the same name, and later lines use the locals;
// 0035 is Worksheet 1 income less loss less prior unallowed.
mF8582_0010 = setLong("mF8582_0010", getLong("mF8582_0550"));
mF8582_0020 = setLong("mF8582_0020", getLong("mF8582_0560"));
mF8582_0030 = setLong("mF8582_0030", getLong("mF8582_0570"));
mF8582_0035 = setLong("mF8582_0035", mF8582_0010 - mF8582_0020 - mF8582_0030);
// 0045 takes the Worksheet 2 second-column total from 0770.
mF8582_0045 = setLong("mF8582_0045", getLong("mF8582_0770"));
mF8582_0055 = setLong("mF8582_0055", getLong("mF8582_1210"));
mF8582_0060 = setLong("mF8582_0060", getLong("mF8582_1220"));
mF8582_0065 = setLong("mF8582_0065", getLong("mF8582_1550"));
// Worksheet 3 counterpart of 0035, built from the 1210, 1220 and 1550 totals.
mF8582_0070 = setLong("mF8582_0070", mF8582_0055 - mF8582_0060 - mF8582_0065);
// A positive combined net 0080 limits no loss, so the branch below zeroes every Part II and Part
// III line.
mF8582_0080 = setLong("mF8582_0080", mF8582_0035 + mF8582_0045 + mF8582_0070);
if (mF8582_0080 > 0)
  {
  Part3 = 0;
  mF8582_0090 = setLong("mF8582_0090", 0);
  mF8582_0095 = setLong("mF8582_0095", 0);
  mF8582_0105 = setLong("mF8582_0105", 0);
  mF8582_0115 = setLong("mF8582_0115", 0);
  mF8582_0125 = setLong("mF8582_0125", 0);
  mF8582_0135 = setLong("mF8582_0135", 0);
  mF8582_0140 = setLong("mF8582_0140", 0);
  mF8582_0150 = setLong("mF8582_0150", 0);
  mF8582_0160 = setLong("mF8582_0160", 0);
  mF8582_0170 = setLong("mF8582_0170", 0);
  mF8582_0230 = setLong("mF8582_0230", 0);
  mF8582_0235 = setLong("mF8582_0235", 0);
  }
else
  {
  Part3 = 1;
  if (mF8582_0035 < 0)
    {
    // With a Worksheet 1 net loss, 0090 is the smaller of the two losses taken as positives: 0035
    // of -8000 and 0080 of -5000 give 5000.
    mF8582_0090 = setLong("mF8582_0090",
     Math.min(-mF8582_0035, -mF8582_0080));
    // Filing status FS3 uses the lower threshold, 75000 instead of 150000.
    mF8582_0095 = setLong("mF8582_0095",
      (B("rbF1040_FS3")) ? 75000 : 150000);
    // Sums the listed Form 1040 amounts less 0740; the Form 8815 and Form 8839 amounts count only
    // when P8815 or P8839 is set.
    mF8582_0105 = setLong("mF8582_0105",
                        getLong("mF1040_0600NP")
                      - getLong("mF1040_0740")
                      + getLong("mF1040_0626")
                      + getLong("mF1040_0640")
                      + ((B("P8815")) ? getLong("mF8815_0290") :     0)
                      + getLong("mF1040_0628")
                      + getLong("mF1040_0630")
                      + ((B("P8839")) ? getLong("mF8839_0450") :     0));
    // Income above the threshold would make the difference negative, so it is floored at 0.
    mF8582_0115 = setLong("mF8582_0115", Math.max(0L, mF8582_0095 - mF8582_0105));
    // Half of 0115, capped at 12500 or 25000 by filing status. For example, 150000 - 120000 gives
    // 30000, half is 15000, and the result is min(25000, 15000) = 15000. When 0105 exceeds 0095,
    // both 0115 and 0125 are 0.
    mF8582_0125 = setLong("mF8582_0125", Math.min(((B("rbF1040_FS3")) ? 12500:25000), 0.5*mF8582_0115));
    // The allowance cannot exceed the loss in 0090: 5000 against 15000 gives 5000.
    mF8582_0135 = setLong("mF8582_0135", Math.min(mF8582_0090, mF8582_0125));
    }
  else
    {
    mF8582_0090 = setLong("mF8582_0090", 0);
    mF8582_0095 = setLong("mF8582_0095", 0);
    mF8582_0105 = setLong("mF8582_0105", 0);
    mF8582_0115 = setLong("mF8582_0115", 0);
    mF8582_0125 = setLong("mF8582_0125", 0);
    mF8582_0135 = setLong("mF8582_0135", 0);
    }
  if (mF8582_0070 >= 0 || mF8582_0035 < 0 || mF8582_0045 < 0)
    {
    // The cap left after 0135: with a cap of 25000 and 0135 at 15000, 0140 is 10000.
    mF8582_0140 = nsetLong("mF8582_0140", ((B("rbF1040_FS3")) ? 12500:25000) - mF8582_0135);
    mF8582_0150 = setLong("mF8582_0150", -mF8582_0080);
    mF8582_0160 = setLong("mF8582_0160", mF8582_0150 - mF8582_0135);
    // 0150 is the overall loss as a positive and 0160 removes 0135 from it; with 0080 at -20000
    // and 0135 at 15000, 0160 is 5000, so 0170 is at most 5000 and also at most 0045 and 0140.
    mF8582_0170 = setLong("mF8582_0170", Math.min(mF8582_0045, Math.min(mF8582_0140, mF8582_0160)));
    }
  else
    {
    mF8582_0140 = setLong("mF8582_0140", 0);
    mF8582_0150 = setLong("mF8582_0150", 0);
    mF8582_0160 = setLong("mF8582_0160", 0);
    mF8582_0170 = setLong("mF8582_0170", 0);
    }
  // 0230 adds the income columns of Worksheets 1 and 3, and 0235 totals the losses allowed by
  // 0135, 0170 and that income.
  mF8582_0230 = setLong("mF8582_0230", mF8582_0010 + mF8582_0055);
  mF8582_0235 = setLong("mF8582_0235", mF8582_0135 + mF8582_0170 + mF8582_0230);
  // In automatic mode Worksheet 4 is filled only here, after 0135 and 0170 exist, and only when
  // 0080 is not positive.
  if (B("rbF8582_AUTO"))
    {
    if (mF8582_0135 > 0)
      {
      // Each Worksheet 1 activity enters Worksheet 4 with its overall loss from 0300 when a
      // special allowance exists.
      for (int i = 0; !isNull("sF8582W1_0250_"+i); i++)
        addWorksheet4(getString("sF8582W1_0250_"+i), "SCH E L 23", getLong("mF8582W1_0300_"+i));
      }
    if (mF8582_0170 > 0)
      {
      for (int i = 0; !isNull("sF8582W2_0600_"+i); i++)
        addWorksheet4C(getString("sF8582W2_0600_"+i), null, getLong("mF8582W2_0630_"+i));
      }
    }
  }
int W4_rows = 0;
int W4C_rows = 0;
boolean W4_FullScreen = false;
long mF8582_1580;
long mF8582_1600;
double fF8582_1590;
long mW4_1580 = 0;
long mW4_1600 = 0;
long mW4_1610 = 0;
long mW4C_1580 = 0;
s = getString("*F8582_1560");
p=0;
// Sums the Worksheet 4 loss column. In manual mode the entered allowance 1600 is kept and 1610 is
// derived from it; automatic mode computes both below, once the totals are known.
while (!isNull("sF8582W4_1560_"+W4_rows))
  {
  mF8582_1580 = getLong("mF8582W4_1580_"+W4_rows);
  mW4_1580 += mF8582_1580;
  if (!B("rbF8582_AUTO"))
    {
    fF8582_1590 = getDouble("fF8582W4_1590_"+W4_rows);
    mF8582_1600 = getLong("mF8582W4_1600_"+W4_rows);
    mW4_1600 += mF8582_1600;
    mW4_1610 += setLong("mF8582W4_1610_"+W4_rows, mF8582_1580 - mF8582_1600);
    }
  W4_rows++;
  }
// 4C rows add to both the combined total and their own subtotal, so the Worksheet 4 part alone is
// the difference of the two.
while (!isNull("sF8582W4C_1560_"+W4C_rows))
  {
  mF8582_1580 = getLong("mF8582W4C_1580_"+W4C_rows);
  mW4_1580 += mF8582_1580;
  mW4C_1580 += mF8582_1580;
  if (!B("rbF8582_AUTO"))
    {
    fF8582_1590 = getDouble("fF8582W4C_1590_"+W4C_rows);
    mF8582_1600 = getLong("mF8582W4C_1600_"+W4C_rows);
    mW4_1600 += mF8582_1600;
    mW4_1610 += setLong("mF8582W4C_1610_"+W4C_rows, mF8582_1580 - mF8582_1600);
    }
  W4C_rows++;
  }
// 1860 holds the combined Worksheet 4 and 4C loss.
setLong("mF8582_1860", mW4_1580);
if (B("rbF8582_AUTO"))
  {
  for (int i = 0; !isNull("sF8582W4_1560_"+i); i++)
    {
    mF8582_1580 = getLong("mF8582W4_1580_"+i);
    // The ratio divides by the Worksheet 4 loss alone, which is mW4_1580 less the 4C part in
    // mW4C_1580. A zero total gives ratio 0 instead of dividing by zero. With losses of 3000 and
    // 1000 and 0135 at 2000, the first row gets 0.75 and a special allowance of 1500.
    fF8582_1590 = setDouble("fF8582W4_1590_"+i, ((mW4_1580 - mW4C_1580 == 0) ? 0 : 1.0*mF8582_1580/(mW4_1580 - mW4C_1580)));
    mF8582_1600 = setLong("mF8582W4_1600_"+i, mF8582_0135 * fF8582_1590);
    mW4_1600 += mF8582_1600;
    // The unallowed remainder is loss less allowance and is also added to the total: 3000 less
    // 1500 leaves 1500.
    mW4_1610 += setLong("mF8582W4_1610_"+i, mF8582_1580 - mF8582_1600);
    }
  for (int i = 0; !isNull("sF8582W4C_1560_"+i); i++)
    {
    mF8582_1580 = getLong("mF8582W4C_1580_"+i);
    // 4C rows share 0170 rather than 0135, each by its part of the 4C subtotal: 4C losses of 600
    // and 400 with 0170 at 500 give 300 and 200.
    fF8582_1590 = setDouble("fF8582W4C_1590_"+i, ((mW4C_1580 == 0) ? 0 : 1.0*mF8582_1580/mW4C_1580));
    mF8582_1600 = setLong("mF8582W4C_1600_"+i, mF8582_0170 * fF8582_1590);
    mW4_1600 += mF8582_1600;
    mW4_1610 += setLong("mF8582W4C_1610_"+i, mF8582_1580 - mF8582_1600);
    }
  }
setLong("mF8582_1870", mW4_1600);
setLong("mF8582_1880", mW4_1610);
// Worksheet 4 and 4C rows share five form slots, so their combined count decides.
if (W4_rows + W4C_rows > 5) W4_FullScreen = true;
int Worksheet4=0;
int Worksheet4C=0;
if (W4_FullScreen)
  {
  if (s.equalsIgnoreCase("")) s = getNextStmt();
//        |   1         2         3
//        |123456789012345678901234567
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 4");
  setString(s+"d"+p++, "ACTIVITY          LINE      LOSS        RATIO SPL LOSS    UNALLOWED LOSS");
  for (int i=0; !isNull("sF8582W4_1560_"+i); i++, Worksheet4++)
    {
    setString(s+"d"+p++,
      // 1         2         3         4         5         6         7
      // 12345678901234567890123456789012345678901234567890123456789012345678901234567890
      // sroo srrrrrrrrr mmmmmmmmmmm- mmmmmmmmmmm mmmmmmmmmmm-     
      RPad(getString("sF8582W4_1560_"+i),20)+RPad(getString("sF8582W4_1570_"+i),10)+
      nfix("mF8582W4_1580_"+i)+ffix("fF8582W4_1590_"+i)+nfix("mF8582W4_1600_"+i)+nfix("mF8582W4_1610_"+i));
    }
  for (int i=0; !isNull("sF8582W4C_1560_"+i); i++, Worksheet4++)
    {
    setString(s+"d"+p++,
      // 1         2         3         4         5         6         7
      // 12345678901234567890123456789012345678901234567890123456789012345678901234567890
      // sroo srrrrrrrrr mmmmmmmmmmm- mmmmmmmmmmm mmmmmmmmmmm-     
      RPad(getString("sF8582W4C_1560_"+i),20)+RPad(getString("sF8582W4C_1570_"+i),10)+
      nfix("mF8582W4C_1580_"+i)+ffix("fF8582W4C_1590_"+i)+nfix("mF8582W4C_1600_"+i)+nfix("mF8582W4C_1610_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_1560", s);
  }
else
  {
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_1560","");
  // i is the form slot and is shared by both loops, so 4C rows follow Worksheet 4 rows: with two
  // Worksheet 4 rows and one 4C row, the 4C row lands at 1680.
  int i=0;
  while (!isNull("sF8582W4_1560_"+Worksheet4))
    {
    setString("sF8582_"+(1560+i*60), getString("sF8582W4_1560_"+Worksheet4));
    setString("sF8582_"+(1570+i*60), getString("sF8582W4_1570_"+Worksheet4));
    setLong("mF8582_"+(1580+i*60), getLong("mF8582W4_1580_"+Worksheet4));
    setDouble("fF8582_"+(1590+i*60), getDouble("fF8582W4_1590_"+Worksheet4));
    setLong("mF8582_"+(1600+i*60), getLong("mF8582W4_1600_"+Worksheet4));
    setLong("mF8582_"+(1610+i*60), getLong("mF8582W4_1610_"+Worksheet4));
    Worksheet4++;
    i++;
    }
  while (!isNull("sF8582W4C_1560_"+Worksheet4C))
    {
    setString("sF8582_"+(1560+i*60), getString("sF8582W4C_1560_"+Worksheet4C));
    setString("sF8582_"+(1570+i*60), getString("sF8582W4C_1570_"+Worksheet4C));
    setLong("mF8582_"+(1580+i*60), getLong("mF8582W4C_1580_"+Worksheet4C));
    setDouble("fF8582_"+(1590+i*60), getDouble("fF8582W4C_1590_"+Worksheet4C));
    setLong("mF8582_"+(1600+i*60), getLong("mF8582W4C_1600_"+Worksheet4C));
    setLong("mF8582_"+(1610+i*60), getLong("mF8582W4C_1610_"+Worksheet4C));
    Worksheet4C++;
    i++;
    }
  }
// After a statement all five slots are blanked; otherwise only those past the last filled one.
for (int i=(W4_FullScreen) ? 0 : W4_rows+W4C_rows; i<5; i++)
  {
  setString("sF8582_"+(1560+i*60), "");
  setString("sF8582_"+(1570+i*60), "");
  setLong("mF8582_"+(1580+i*60), 0);
  setDouble("fF8582_"+(1590+i*60), 0);
  setLong("mF8582_"+(1600+i*60), 0);
  setLong("mF8582_"+(1610+i*60), 0);
  }
if (B("rbF8582_AUTO"))
  {
  // carry Worksheet 1, 2 and 3 entries to Worksheets 5 and 6
  for (int i = 0; !isNull("sF8582W1_0250_"+i); i++)
    {
    // Worksheet 6 gets the full overall loss, and Worksheet 5 gets it less the Worksheet 4
    // allowance, floored at 0: a loss of 2500 with an allowance of 1500 gives 1000.
    long mF8582_0300 = getLong("mF8582W1_0300_"+i);
    addWorksheet6(getString("sF8582W1_0250_"+i), "SCH E L 23", mF8582_0300);
    long W4 = mF8582_0300-getWorksheet4(getString("sF8582W1_0250_"+i));
    if (W4 < 0) W4 = 0;
    addWorksheet5(getString("sF8582W1_0250_"+i), "SCH E L 23", W4);
    }
  for (int i = 0; !isNull("sF8582W2_0600_"+i); i++)
    {
    String W1_0250 = null;
    String c = getString("sF8582W2_0600_"+i);
    String n = c.trim();
    // The label comes from the name prefix. The Schedule E prefixes are tested longest first
    // because "SCH EI" also begins "SCH EII" and "SCH EIII". A name matching none leaves the label
    // null, which addWorksheet5 and addWorksheet6 do not write.
    if (c.startsWith("SCH C")) W1_0250 = n+" L21";
    else if (c.startsWith("SCH F")) W1_0250 = n+" L36";
    else if (c.startsWith("SCH EIII")) W1_0250 = "SCH E L34";
    else if (c.startsWith("SCH EII")) W1_0250 = "SCH E L28";
    else if (c.startsWith("SCH EI")) W1_0250 = "SCH E L23";
    long mF8582_0630 = getLong("mF8582W2_0630_"+i);
    addWorksheet6(c, W1_0250, mF8582_0630);
    // Same as for Worksheet 1 rows, but using the 4C allowance found by name.
    long W4 = mF8582_0630-getWorksheet4C(getString("sF8582W2_0600_"+i));
    if (W4 < 0) W4 = 0;
    addWorksheet5(c, W1_0250, W4);
    }
  for (int i = 0; !isNull("sF8582W3_0900_"+i); i++)
    {
    String W1_0250 = null;
    String c = getString("sF8582W3_0900_"+i);
    String n = c.trim();
    if (c.startsWith("SCH C")) W1_0250 = n+" L21";
    else if (c.startsWith("SCH F")) W1_0250 = n+" L36";
    else if (c.startsWith("SCH EIII")) W1_0250 = "SCH E L34";
    else if (c.startsWith("SCH EII")) W1_0250 = "SCH E L28";
    else if (c.startsWith("SCH EI")) W1_0250 = "SCH E L23";
    // Worksheet 3 rows have no allowance, so their overall loss goes unchanged to both Worksheets
    // 5 and 6.
    long mF8582_0950 = getLong("mF8582W3_0950_"+i);
    addWorksheet5(c, W1_0250, mF8582_0950);
    addWorksheet6(c, W1_0250, mF8582_0950);
    }
  }
// Worksheet 5
int W5_rows = 0;
boolean W5_FullScreen=false;
long mF8582_1920;
long mF8582_1940;
double fF8582_1930;
long mW5_1920 = 0;
long mW5_1940 = 0;
s = getString("*F8582_1900");
p=0;
// Sums the loss column; in manual mode the entered unallowed amounts are summed as well.
while (!isNull("sF8582W5_1900_"+W5_rows))
  {
  mF8582_1920 = getLong("mF8582W5_1920_"+W5_rows);
  mW5_1920 += mF8582_1920;
  if (!B("rbF8582_AUTO"))
    {  
    fF8582_1930 = getDouble("fF8582W5_1930_"+W5_rows);
    mF8582_1940 = getLong("mF8582W5_1940_"+W5_rows);
    mW5_1940 += mF8582_1940;
    }
  W5_rows++;
  }
long mF8582_1830 = 0;
// 1830 is the overall loss as a positive, or 0 when 0080 is not negative.
if (mF8582_0080 < 0) mF8582_1830 = -mF8582_0080;
// 1835 is the loss still unallowed after 0235, never below 0: 20000 less 12000 gives 8000.
long mF8582_1835 = mF8582_1830 - mF8582_0235; if (mF8582_1835 < 0) mF8582_1835 = 0;
if (B("rbF8582_AUTO")) 
  {
  for (int i = 0; !isNull("sF8582W5_1900_"+i); i++)
    {
    mF8582_1920 = getLong("mF8582W5_1920_"+i);
    // Each ratio is the row's share of the Worksheet 5 total, and 0 when that total is 0. With
    // 1835 at 8000 and losses of 6000 and 2000, the ratios 0.75 and 0.25 give 6000 and 2000.
    fF8582_1930 = setDouble("fF8582W5_1930_"+i, ((mW5_1920 == 0) ? 0 : 1.0*mF8582_1920/mW5_1920));
    mF8582_1940 = setLong("mF8582W5_1940_"+i, mF8582_1835 * fF8582_1930);
    // Writes the unallowed amount into the Worksheet 6 row with the same name; this must happen
    // before Worksheet 6 is totalled below.
    updateWorksheet6(getString("sF8582W5_1900_"+i), mF8582_1940);
    mW5_1940 += mF8582_1940;
    }
  }
// Five form slots, as for the other worksheets.
if (W5_rows > 5) W5_FullScreen = true;
if (W5_FullScreen)
  {
  if (s.equalsIgnoreCase("")) s = getNextStmt();
//        |   1         2         3
//        |12345678901234567890123456
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 5");
  setString(s+"d"+p++, "ACTIVITY           LINE      LOSS        RATIO UNALLOWED LOSS");
  for (int i=0; !isNull("sF8582W5_1900_"+i); i++)
    {
    setString(s+"d"+p++,
      // 1         2         3         4         5         6         7
      // 12345678901234567890123456789012345678901234567890123456789012345678901234567890
      // sroo srrrrrrrrr mmmmmmmmmmm- mmmmmmmmmmm mmmmmmmmmmm-     
      RPad(getString("sF8582W5_1900_"+i),20)+RPad(getString("sF8582W5_1910_"+i),10)+
      nfix("mF8582W5_1920_"+i)+ffix("fF8582W5_1930_"+i)+nfix("mF8582W5_1940_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_1900", s);
  W5_rows=0;
  }
else
  {
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_1900","");
  for (int i=0; !isNull("sF8582W5_1900_"+i); i++)
    {
    // Slots are 50 apart, so row 4 uses 2100 to 2140, just below the totals at 2150 and 2155.
    setString("sF8582_"+(1900+i*50), getString("sF8582W5_1900_"+i));
    setString("sF8582_"+(1910+i*50), getString("sF8582W5_1910_"+i));
    setLong("mF8582_"+(1920+i*50), getLong("mF8582W5_1920_"+i));
    setDouble("fF8582_"+(1930+i*50), getDouble("fF8582W5_1930_"+i));
    setLong("mF8582_"+(1940+i*50), getLong("mF8582W5_1940_"+i));
    }
  }
for (int i=W5_rows; i<5; i++)
  {
  setString("sF8582_"+(1900+i*50), "");
  setString("sF8582_"+(1910+i*50), "");
  setLong("mF8582_"+(1920+i*50), 0);
  setDouble("fF8582_"+(1930+i*50), 0);
  setLong("mF8582_"+(1940+i*50), 0);
  }
setLong("mF8582_2150", mW5_1920);
setLong("mF8582_2155", mW5_1940);
// Worksheet 6
int W6_rows = 0;
boolean W6_FullScreen=false;
long mF8582_2190;
long mF8582_2200;
long mF8582_2210;
long mW6_2190;
long mW6_2200;
long mW6_2210;
mW6_2190 = 0;
mW6_2200 = 0;
mW6_2210 = 0;
s = getString("*F8582_2170");
p=0;
// Allowed loss per row is loss less unallowed: 2500 less 1000 gives 1500. All three columns are
// totalled.
while (!isNull("sF8582W6_2170_"+W6_rows))
  {
  mF8582_2190 = getLong("mF8582W6_2190_"+W6_rows);
  mW6_2190 += mF8582_2190;
  mF8582_2200 = getLong("mF8582W6_2200_"+W6_rows);
  mW6_2200 += mF8582_2200;
  mF8582_2210 = setLong("mF8582W6_2210_"+W6_rows, mF8582_2190 - mF8582_2200);
  mW6_2210 += mF8582_2210;
  W6_rows++;
  }
if (W6_rows > 5) W6_FullScreen = true;
if (W6_FullScreen)
  {
  if (s.equalsIgnoreCase("")) s = getNextStmt();
//        |   1         2         3
//        |123456789012345678901234567
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 6");
  setString(s+"d"+p++, "ACTIVITY          LINE      LOSS        UNALLOWED   ALLOWED LOSS");
  for (int i=0; !isNull("sF8582W6_2170_"+i); i++)
    {
    setString(s+"d"+p++,
      // 1         2         3         4         5         6         7
      // 12345678901234567890123456789012345678901234567890123456789012345678901234567890
      // sroo srrrrrrrrr mmmmmmmmmmm- mmmmmmmmmmm mmmmmmmmmmm-     
      RPad(getString("sF8582W6_2170_"+i),20)+RPad(getString("sF8582W6_2180_"+i),10)+
      nfix("mF8582W6_2190_"+i)+nfix("mF8582W6_2200_"+i)+nfix("mF8582W6_2210_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_2170", s);
  W6_rows=0;
  }
else
  {
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_2170","");
  for (int i=0; !isNull("sF8582W6_2170_"+i); i++)
    {
    // Slots are 50 apart, so row 4 uses 2370 to 2410, just below the totals at 2420 to 2440.
    setString("sF8582_"+(2170+i*50), getString("sF8582W6_2170_"+i));
    setString("sF8582_"+(2180+i*50), getString("sF8582W6_2180_"+i));
    setLong("mF8582_"+(2190+i*50), getLong("mF8582W6_2190_"+i));
    setLong("mF8582_"+(2200+i*50), getLong("mF8582W6_2200_"+i));
    setLong("mF8582_"+(2210+i*50), getLong("mF8582W6_2210_"+i));
    }
  }
for (int i=W6_rows; i<5; i++)
  {
  setString("sF8582_"+(2170+i*50), "");
  setString("sF8582_"+(2180+i*50), "");
  setLong("mF8582_"+(2190+i*50), 0);
  setDouble("mF8582_"+(2200+i*50), 0);
  setLong("mF8582_"+(2210+i*50), 0);
  }
setLong("mF8582_2420", mW6_2190);
setLong("mF8582_2430", mW6_2200);
setLong("mF8582_2440", mW6_2210);

// carry the Worksheet 6 allowed losses back to the schedules
if (B("rbF8582_AUTO"))
  {
  // Reused for each Schedule E sum below.
  long mF8582W6_2210;
  // Schedule C entries flagged 0183 get 0710B set and the allowed loss, negated, in 0710C;
  // unflagged entries get 0710B cleared. getWorksheet6 gives 0 for a name with no row.
  if (B("rbFSCHC"))
    for (int i=0; !getString("rFSCHC_0020_"+i).equalsIgnoreCase(""); i++)
      if (B("rbFSCHC_0183_"+i))
        {
        setBoolean("rbFSCHC_0710B_"+i, true);
        setLong("mFSCHC_0710C_"+i, -getWorksheet6("SCH C - "+(i+1)));
        }
      else
        setBoolean("rbFSCHC_0710B_"+i, false);
  if (B("rbFSCHE"))
    {
    for (int i=0; !getString("rFSCHE_0010_"+i).equalsIgnoreCase(""); i++)
      {
      setBoolean("rbFSCHE_0930B_"+i, true);
      setLong("mFSCHE_0930C_"+i, getWorksheet6("SCH EI - "+(i+1)));
      }
    for (int i=0; !getString("rFSCHE_1010_"+i).equalsIgnoreCase(""); i++)
      {
      // Adds the allowed loss to 1080, the amount passed to Worksheet 3 as that row's first
      // column.
      mF8582W6_2210 = getWorksheet6("SCH EII - "+(i+1)) + getLong("mFSCHE_1080_"+i);
      setLong("mFSCHE_1070B_"+i, mF8582W6_2210);
      }
    if (getLong("mFSCHE_1810A")!=0)
      {
      // Part III entries are written back under the same nonzero tests used when they were added.
      mF8582W6_2210 = getWorksheet6("SCH EIII - 1") + getLong("mFSCHE_1820");
      setLong("mFSCHE_1810B", mF8582W6_2210);
      }
    if (getLong("mFSCHE_1870A")!=0)
      {
      mF8582W6_2210 = getWorksheet6("SCH EIII - 2") + getLong("mFSCHE_1880");
      setLong("mFSCHE_1870B", mF8582W6_2210);
      }
    }
  if (B("rbFSCHF"))
    {
    for (int i=0; !getString("rFSCHF_0020_"+i).equalsIgnoreCase(""); i++)
      if (B("rbFSCHF_0085_"+i))
        {
        // Schedule F mirrors Schedule C: flagged entries get the negated allowed loss, and
        // unflagged ones get 0730B cleared.
        setBoolean("rbFSCHF_0730B_"+i, true);
        setLong("mFSCHF_0730C_"+i, -getWorksheet6("SCH F - "+(i+1)));
        }
      else
        setBoolean("rbFSCHF_0730B_"+i, false);
    }
  }

int W7_rows = 0;
boolean W7_FullScreen=false;
long r1_mW7_2500 = 0;
long r1_mW7_2520 = 0;
long r1_mW7_2530 = 0;
long r1_mW7_2580 = 0;
long r1_mW7_2600 = 0;
long r1_mW7_2610 = 0;
long r1_mW7_2660 = 0;
long r1_mW7_2680 = 0;
long r1_mW7_2690 = 0;
s = getString("*F8582_2458");
p=0;
// Each Worksheet 7 row has three groups, and each computes a difference, that difference times the
// row's ratio, and the remainder. With 10000 and 4000 and a ratio of 0.25, 2500 is 6000, 2520 is
// 1500 and 2530 is 4500. Each step reads the field written by the step before it, so the order of
// calls matters.
while (!isNull("sF8582W7_2458_"+W7_rows))
  {
  r1_mW7_2500 += nsetLong("mF8582W7_2500_"+W7_rows, getLong("mF8582W7_2470_"+W7_rows)-getLong("mF8582W7_2490_"+W7_rows));
  r1_mW7_2520 += nsetLong("mF8582W7_2520_"+W7_rows, getLong("mF8582W7_2500_"+W7_rows) * getDouble("fF8582W7_2510_"+W7_rows));
  r1_mW7_2530 += nsetLong("mF8582W7_2530_"+W7_rows, getLong("mF8582W7_2500_"+W7_rows)-getLong("mF8582W7_2520_"+W7_rows));
  r1_mW7_2580 += nsetLong("mF8582W7_2580_"+W7_rows, getLong("mF8582W7_2550_"+W7_rows)-getLong("mF8582W7_2570_"+W7_rows));
  r1_mW7_2600 += nsetLong("mF8582W7_2600_"+W7_rows, getLong("mF8582W7_2580_"+W7_rows) * getDouble("fF8582W7_2590_"+W7_rows));
  r1_mW7_2610 += nsetLong("mF8582W7_2610_"+W7_rows, getLong("mF8582W7_2580_"+W7_rows)-getLong("mF8582W7_2600_"+W7_rows));
  r1_mW7_2660 += nsetLong("mF8582W7_2660_"+W7_rows, getLong("mF8582W7_2630_"+W7_rows)-getLong("mF8582W7_2650_"+W7_rows));
  r1_mW7_2680 += nsetLong("mF8582W7_2680_"+W7_rows, getLong("mF8582W7_2660_"+W7_rows) * getDouble("fF8582W7_2670_"+W7_rows));
  r1_mW7_2690 += nsetLong("mF8582W7_2690_"+W7_rows, getLong("mF8582W7_2660_"+W7_rows)-getLong("mF8582W7_2680_"+W7_rows));
  W7_rows++;
  }
// The form has one Worksheet 7 block, so a second row sends the worksheet to a statement and
// blanks the block.
if (W7_rows > 1) W7_FullScreen = true;
if (W7_FullScreen)
  {
  setString("sF8582_2458","");
  setString("sF8582_2461","");
  setLong("mF8582_2470",0);
  setLong("mF8582_2490",0);
  setLong("mF8582_2500",0);
  setDouble("fF8582_2510",0);
  setLong("mF8582_2520",0);
  setLong("mF8582_2530",0);
  setString("sF8582_2541","");
  setLong("mF8582_2550",0);
  setLong("mF8582_2570",0);
  setLong("mF8582_2580",0);
  setDouble("fF8582_2590",0);
  setLong("mF8582_2600",0);
  setLong("mF8582_2610",0);
  setString("sF8582_2620","");
  setLong("mF8582_2630",0);
  setLong("mF8582_2650",0);
  setLong("mF8582_2660",0);
  setDouble("fF8582_2670",0);
  setLong("mF8582_2680",0);
  setLong("mF8582_2690",0);
  if (s.equalsIgnoreCase("")) s = getNextStmt();
//        |   1         2         3
//        |123456789012345678901234567
  setString(s+"d"+p++, "FORM 8582 WORKSHEET 7");
  setString(s+"d"+p++, "ACTIVITY         (A)       (B)         RATIO   UNALLOWED   ALLOWED LOSS");
  for (int i=0; !isNull("sF8582W7_2458_"+i); i++)
    {
    // Each row takes seven statement lines: the name, then for each group one line with its label
    // and first amount and one with its second amount and computed columns.
    setString(s+"d"+p++,
      RPad(getString("sF8582W7_2458_"+i),20));
    setString(s+"d"+p++,
      RPad(getString("sF8582W7_2461_"+i),20)+
      RPad(getString("mF8582W7_2470_"+i),10));
    setString(s+"d"+p++,
      RPad(" ",20)+
      RPad(getString("mF8582W7_2490_"+i),10)+
      nfix("mF8582W7_2500_"+i)+ffix("fF8582W7_2510_"+i)+nfix("mF8582W7_2520_"+i)+nfix("mF8582W7_2530_"+i));
    setString(s+"d"+p++,
      RPad(getString("sF8582W7_2541_"+i),20)+
      RPad(getString("mF8582W7_2550_"+i),10));
    setString(s+"d"+p++,
      RPad(" ",20)+
      RPad(getString("mF8582W7_2570_"+i),10)+
      nfix("mF8582W7_2580_"+i)+ffix("fF8582W7_2590_"+i)+nfix("mF8582W7_2600_"+i)+nfix("mF8582W7_2610_"+i));
    setString(s+"d"+p++,
      RPad(getString("sF8582W7_2620_"+i),20)+
      RPad(getString("mF8582W7_2630_"+i),10));
    setString(s+"d"+p++,
      RPad(" ",20)+
      RPad(getString("mF8582W7_2650_"+i),10)+
      nfix("mF8582W7_2660_"+i)+ffix("fF8582W7_2670_"+i)+nfix("mF8582W7_2680_"+i)+nfix("mF8582W7_2690_"+i));
    }
  while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_2458", s);
  }
else
  {
  if (s.startsWith("STM")) while(!getString(s+"d"+p).equalsIgnoreCase("")) setString(s+"d"+p++,"");
  setString("*F8582_2458","");

  // Only row 0 is shown on the form.
  setString("sF8582_2458", getString("sF8582W7_2458_0"));
  setString("sF8582_2461", getString("sF8582W7_2461_0"));
  setLong("mF8582_2470", getLong("mF8582W7_2470_0"));
  setLong("mF8582_2490", getLong("mF8582W7_2490_0"));
  setLong("mF8582_2500", getLong("mF8582W7_2500_0"));
  setDouble("fF8582_2510", getDouble("fF8582W7_2510_0"));
  setLong("mF8582_2520", getLong("mF8582W7_2520_0"));
  setLong("mF8582_2530", getLong("mF8582W7_2530_0"));
  setString("sF8582_2541", getString("sF8582W7_2541_0"));
  setLong("mF8582_2550", getLong("mF8582W7_2550_0"));
  setLong("mF8582_2570", getLong("mF8582W7_2570_0"));
  setLong("mF8582_2580", getLong("mF8582W7_2580_0"));
  setDouble("fF8582_2590", getDouble("fF8582W7_2590_0"));
  setLong("mF8582_2600", getDouble("mF8582W7_2600_0"));
  setLong("mF8582_2610", getLong("mF8582W7_2610_0"));
  setString("sF8582_2620", getString("sF8582W7_2620_0"));
  setLong("mF8582_2630", getLong("mF8582W7_2630_0"));
  setLong("mF8582_2650", getLong("mF8582W7_2650_0"));
  setLong("mF8582_2660", getLong("mF8582W7_2660_0"));
  setDouble("fF8582_2670", getDouble("fF8582W7_2670_0"));
  setLong("mF8582_2680", getLong("mF8582W7_2680_0"));
  setLong("mF8582_2690", getLong("mF8582W7_2690_0"));
  }
// Each worksheet's flag is set from whether its first row name is empty.
setBoolean("rbF8582W1", !isEmpty("sF8582W1_0250_0"));
setBoolean("rbF8582W2", !isEmpty("sF8582W2_0600_0"));
setBoolean("rbF8582W3", !isEmpty("sF8582W3_0900_0"));
setBoolean("rbF8582W4", !isEmpty("sF8582W4_1560_0"));
setBoolean("rbF8582W5", !isEmpty("sF8582W5_1900_0"));
setBoolean("rbF8582W6", !isEmpty("sF8582W6_2170_0"));
setBoolean("rbF8582W7", !isEmpty("sF8582W7_2458_0"));
// P8582 is set only when the combined net 0080 is negative.
setBoolean("P8582", mF8582_0080 < 0);
} // end Form 8582

/**
 * Finds the row whose name equals c, ignoring case, or else the first empty row, and writes there,
 * so a repeated name overwrites its row and a new name is appended. X is split by sign: -4000
 * gives income 0 and loss 4000. Y is stored as the prior column.
 */
public void addWorksheet1(String c, long X, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W1_0250_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W1_0250_"+i, c);
setLong("mF8582W1_0260_"+i, (X > 0) ? X : 0);
setLong("mF8582W1_0270_"+i, (X < 0) ? -X : 0);
setLong("mF8582W1_0280_"+i, Y);
}

/**
 * Returns the allowed loss 2210 of the first Worksheet 6 row named c, ignoring case, or 0 when no
 * row matches.
 */
public long getWorksheet6(String c)
{
long X=0;
int i=0;
String n;
while (!(n = getString("sF8582W6_2170_"+i)).equalsIgnoreCase(""))
  {
  if (n.equalsIgnoreCase(c))
    {
    X = getLong("mF8582W6_2210_"+i);
    break;
    }
  i++;
  }
return X;
}

/**
 * Worksheet 3 form of addWorksheet1, with the same row lookup and the same sign split of X.
 */
public void addWorksheet3(String c, long X, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W3_0900_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W3_0900_"+i, c);
setLong("mF8582W3_0910_"+i, (X > 0) ? X : 0);
setLong("mF8582W3_0920_"+i, (X < 0) ? -X : 0);
setLong("mF8582W3_0930_"+i, Y);
}

/**
 * Overload that stores its three amounts as given, with no sign split; used for Schedule E Part II
 * and Part III entries.
 */
public void addWorksheet3(String c, long X, long NP1, long NP2)
{
String n;
int i=0;
while (!(n = getString("sF8582W3_0900_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W3_0900_"+i, c);
setLong("mF8582W3_0910_"+i, X);
setLong("mF8582W3_0920_"+i, NP1);
setLong("mF8582W3_0930_"+i, NP2);
}

/**
 * Returns the special allowance 1600 of the first Worksheet 4 row named c, ignoring case, or 0
 * when none matches.
 */
public long getWorksheet4(String c)
{
long X=0;
int i=0;
String n;
while (!(n = getString("sF8582W4_1560_"+i)).equalsIgnoreCase(""))
  {
  if (n.equalsIgnoreCase(c))
    {
    X = getLong("mF8582W4_1600_"+i);
    break;
    }
  i++;
  }
return X;
}

/**
 * Same row lookup as addWorksheet1; writes the loss Y, and writes the label only when l is not
 * null.
 */
public void addWorksheet4(String c, String l, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W4_1560_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W4_1560_"+i, c);
if (l != null) setString("sF8582W4_1570_"+i, l);
setLong("mF8582W4_1580_"+i, Y);
}

/**
 * Returns the allowance 1600 of the first 4C row named c, or 0 when none matches.
 */
public long getWorksheet4C(String c)
{
long X=0;
int i=0;
String n;
while (!(n = getString("sF8582W4C_1560_"+i)).equalsIgnoreCase(""))
  {
  if (n.equalsIgnoreCase(c))
    {
    X = getLong("mF8582W4C_1600_"+i);
    break;
    }
  i++;
  }
return X;
}

/**
 * 4C counterpart of addWorksheet4, with the same lookup and null-label rule.
 */
public void addWorksheet4C(String c, String l, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W4C_1560_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W4C_1560_"+i, c);
if (l != null) setString("sF8582W4C_1570_"+i, l);
setLong("mF8582W4C_1580_"+i, Y);
}

/**
 * Writes the Worksheet 5 loss for c; a null label leaves the row's label as it is.
 */
public void addWorksheet5(String c, String l, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W5_1900_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W5_1900_"+i, c);
if (l != null) setString("sF8582W5_1910_"+i, l);
setLong("mF8582W5_1920_"+i, Y);
}

/**
 * Writes the Worksheet 6 loss for c; a null label leaves the row's label as it is.
 */
public void addWorksheet6(String c, String l, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W6_2170_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W6_2170_"+i, c);
if (l != null) setString("sF8582W6_2180_"+i, l);
setLong("mF8582W6_2190_"+i, Y);
}

/**
 * Sets the unallowed column of the row named c; with no match it starts a new row holding only the
 * name and that amount.
 */
public void updateWorksheet6(String c, long Y)
{
String n;
int i=0;
while (!(n = getString("sF8582W6_2170_"+i)).equalsIgnoreCase("") && !n.equalsIgnoreCase(c)) i++;
setString("sF8582W6_2170_"+i, c);
setLong("mF8582W6_2200_"+i, Y);
}

/**
 * Formats an amount field as 12 characters: 11 zero-padded digits of the absolute value plus "-"
 * for negatives or a space otherwise, so -1234 gives "00000001234-".
 */
public String nfix(String x)
{
String s;
long n = getLong(x);
s = "000000000000"+Math.abs(n);
// Values longer than 11 digits keep only their last 11.
s = s.substring(s.length()-11);
if (n < 0) s += "-"; else s += " ";
return s;
}

/**
 * Keeps the last four digits of the absolute value, zero padded, so 960 gives "0960"; the sign is
 * dropped.
 */
public String nfix4(long n)
{
String s;
s = "0000"+Math.abs(n);
s = s.substring(s.length()-4);
return s;
}

/**
 * Scales the ratio by 100000, rounds it to a whole number, pads it with zeros and keeps the last
 * six digits.
 */
public String ffix(String x)
{
String s;
double f = getDouble(x);
// A ratio of 0.75 gives "075000" and 1.0 gives "100000"; the sign is dropped.
s = "000000"+Math.round(Math.abs(f*100000));
s = s.substring(s.length()-6);
return s;
}

}
