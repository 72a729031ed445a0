/*
 * Computes and checks a partnership return inside the calc framework. docalc reads input fields by
 * key, writes derived lines back with setLong, setString and setBoolean, and records problems with
 * addError against the field key instead of throwing. The work runs in a fixed order: the
 * simplified-eligibility test, the line-20 statement sync, a one-time year rollover, required
 * answers and dates, preparer and 8453 defaults, the income and deduction lines, Schedules A, L,
 * M-1 and M-2, attached-form calculations and credits, the K-1 calculation, cross-checks, and an
 * addMsg summary. Later steps read values that earlier steps wrote, so reordering them changes
 * totals. addCategoryAmount fills the four code and amount slot pairs.
 */
package Btax.f1065y10;

import Btax.base.calc;
import Btax.form1065.c1065wl24;

import java.util.Date;

/**
 * The class declares no fields of its own. All state lives in the keyed fields inherited from
 * calc, so each docalc run works only from what those fields hold when it starts.
 */
public class c1065 extends calc
{

 /**
  * This is the single entry point. Two outer try blocks catch every Exception and do nothing with
  * it, so a failure part way through keeps the fields written so far and skips the rest of that
  * block, including the printed summary.
  */
 public void docalc()
 {
 addTitle("Form 1065 - U.S. Return of Partnership Income");

 // The simplified flag starts from the user's choice. When that choice is off, no eligibility test
 // runs and the flag stays false.
 boolean F1065I = B("rbF1065I");

 if (F1065I)
   {
   F1065I = true;
   // Any single nonzero amount, checked option or attached form below disqualifies the simplified
   // path. The checks only ever clear the flag and never set it, so their order does not matter.
   // Every amount here is the value stored before this run recomputes any of them further down.
   if (getLong("mF1065_0490") != 0L) F1065I = false;
   if (getLong("mF1065_0320") != 0L) F1065I = false;
   if (getLong("mF1065_0330") != 0L) F1065I = false;
   if (getLong("mF1065_0340") != 0L) F1065I = false;
   // This check compares a count rather than testing for nonzero. Later code matches this field
   // against the K-1 count, and any value above 2 disqualifies: 2 passes, 3 clears the flag.
   if (getLong("mF1065_0240") > 2L) F1065I = false;
   if (getLong("mF1065_0710") != 0L) F1065I = false;
   if (getLong("mF1065_0730") != 0L) F1065I = false;
   if (getLong("mF1065_1080") != 0L) F1065I = false;
   if (getLong("mF1065_1090") != 0L) F1065I = false;
   if (getLong("mF1065_1100") != 0L) F1065I = false;
   if (getLong("mF1065_1110") != 0L) F1065I = false;
   if (getLong("mF1065_1170") != 0L) F1065I = false;
   if (getLong("mF1065_1180") != 0L) F1065I = false;
   if (getLong("mF1065_1190") != 0L) F1065I = false;
   if (getLong("mF1065_1200") != 0L) F1065I = false;
   if (getLong("mF1065_1210") != 0L) F1065I = false;
   if (getLong("mF1065_1220") != 0L) F1065I = false;
   if (getLong("mF1065_1260") != 0L) F1065I = false;
   if (getLong("mF1065_1280") != 0L) F1065I = false;
   if (getLong("mF1065_1290") != 0L) F1065I = false;
   if (getLong("mF1065_1330") != 0L) F1065I = false;
   if (getLong("mF1065_1340") != 0L) F1065I = false;
   if (getLong("mF1065_1350") != 0L) F1065I = false;
   if (getLong("mF1065_1360") != 0L) F1065I = false;
   if (getLong("mF1065_1370") != 0L) F1065I = false;
   if (getLong("mF1065_1380") != 0L) F1065I = false;
   if (getLong("mF1065_1390") != 0L) F1065I = false;
   if (getLong("mF1065_1400") != 0L) F1065I = false;
   if (getLong("mF1065_1410") != 0L) F1065I = false;
   if (getLong("mF1065_1420") != 0L) F1065I = false;
   if (getLong("mF1065_1430") != 0L) F1065I = false;
   if (getLong("mF1065_1440") != 0L) F1065I = false;
   if (getLong("mF1065_1450") != 0L) F1065I = false;
   if (getLong("mF1065_1460") != 0L) F1065I = false;
   if (getLong("mF1065_1520") != 0L) F1065I = false;
   if (getLong("mF1065_1530") != 0L) F1065I = false;
   if (getLong("mF1065_1550") != 0L) F1065I = false;
   if (getLong("mF1065_1560") != 0L) F1065I = false;
   if (getLong("mF1065_1570") != 0L) F1065I = false;
   if (getLong("mF1065_1580") != 0L) F1065I = false;
   if (getLong("mF1065_1590") != 0L) F1065I = false;
   if (getLong("mF1065_1600") != 0L) F1065I = false;
   if (getLong("mF1065_1610") != 0L) F1065I = false;
   if (getLong("mF1065_1620") != 0L) F1065I = false;
   if (getLong("mF1065_1640") != 0L) F1065I = false;
   if (getLong("mF1065_1675E") != 0L) F1065I = false;
   if (getLong("mF1065_1675F") != 0L) F1065I = false;
   if (getLong("mF1065_1675G") != 0L) F1065I = false;
   if (getLong("mF1065_1675H") != 0L) F1065I = false;
   if (B("rbF1065_0541")) F1065I = false;
   if (B("rbF1065_0544")) F1065I = false;
   if (B("rbF1065_0105")) F1065I = false;
   if (B("rbF1065_0800")) F1065I = false;
   if (B("rbF1065_0850")) F1065I = false;
   if (B("rbF1065_0860")) F1065I = false;
   if (B("rbF1065_0910")) F1065I = false;
   if (B("rbF1065_0925")) F1065I = false;
   if (B("rbF1065_0940")) F1065I = false;
   if (B("rbF1065_0950")) F1065I = false;
   if (B("rbF1065_0960")) F1065I = false;
   if (B("rbF1065_0980")) F1065I = false;
   if (B("rbF1065_0990")) F1065I = false;
   if (B("rbF1065_3960")) F1065I = false;
   if (B("rbF1065_3970")) F1065I = false;
   if (B("rbF1065_0900")) F1065I = false;
   if (B("rbF1065_0930")) F1065I = false;
   if (getLong("mF1065_4010") != 0L) F1065I = false;
   if (getLong("mF1065_4015") != 0L) F1065I = false;
   if (getLong("mF1065_0998") != 0L) F1065I = false;
   if (B("rbFSCHD")) F1065I = false;
   if (B("rbF4684")) F1065I = false;   
   if (B("rbF6252")) F1065I = false;   
   if (B("rbF6252M")) F1065I = false; 
   if (B("rbF8824")) F1065I = false; 
   if (B("rbF8825")) F1065I = false;   
   if (B("rbF1065_0035"))  F1065I = false;
   if (B("rbF8453_0006"))  F1065I = false;
   if (B("rbF1065_0245"))  F1065I = false;
   // A filled date in dF1065_0010 also rules out the simplified path.
   if (getDate("dF1065_0010") != null) F1065I = false;
   if (B("rbF8275")) F1065I = false;
   if (B("rbF8275R")) F1065I = false;
   
   if (B("rbF1065_0101")) F1065I = false;
   if (B("rbF1065_0102")) F1065I = false;
   if (B("rbF1065_0103")) F1065I = false;
   if (B("rbF1065_0104")) F1065I = false;

   if (B("rbF3468")) F1065I = false;
   if (B("rbF4136")) F1065I = false;
   if (B("rbF4255")) F1065I = false;
   if (B("rbF5884")) F1065I = false;
   if (B("rbF6478")) F1065I = false;
   if (B("rbF6765")) F1065I = false;
   if (B("rbF8308")) F1065I = false;

   if (B("rbF8586"))  F1065I = false;
   if (B("rbF8609A")) F1065I = false;
   if (B("rbF8611")) F1065I = false;
   if (B("rbF8621")) F1065I = false;
   if (B("rbF8820")) F1065I = false;
   if (B("rbF8826")) F1065I = false;
   if (B("rbF8827")) F1065I = false;
   if (B("rbF8830")) F1065I = false;
   if (B("rbF8834")) F1065I = false;
   if (B("rbF8835")) F1065I = false;
   if (B("rbF8844")) F1065I = false;
   if (B("rbF8845")) F1065I = false;
   if (B("rbF8846")) F1065I = false;
   if (B("rbF8847")) F1065I = false;
   if (B("rbF8860")) F1065I = false;
   if (B("rbF8861")) F1065I = false;
   if (B("rbF8864")) F1065I = false;
   if (B("rbF8874")) F1065I = false;
   if (B("rbF8881")) F1065I = false;
   if (B("rbF8882")) F1065I = false;
   if (B("rbF8896")) F1065I = false;
   if (B("rbF8900")) F1065I = false;
   if (B("rbF8906")) F1065I = false;
   if (B("rbF8907")) F1065I = false;
   if (B("rbF8908")) F1065I = false;
   if (B("rbF8910")) F1065I = false;
   if (B("rbF8911")) F1065I = false;
   if (B("rbF8912")) F1065I = false;
   
   if (B("rbF970")) F1065I = false;
   if (B("rbF982")) F1065I = false;        
   
   if (B("rbFSCHF")) F1065I = false;

   if (B("rbF1065SM3")) F1065I = false;
   if (B("rbF1120SN")) F1065I = false;
   if (B("rbF4626")) F1065I = false;
   if (B("rbF4684")) F1065I = false;
   if (B("rbF4797")) F1065I = false;
   if (B("rbF6252")) F1065I = false;
   if (B("rbF6781")) F1065I = false;
   if (B("rbF8082")) F1065I = false;
   if (B("rbF8275")) F1065I = false;
   if (B("rbF8275R")) F1065I = false;
   if (B("rbF8283C")) F1065I = false;
   if (B("rbF8594")) F1065I = false;
   if (B("rbF8697")) F1065I = false;
   
   if (B("rbF8716")) F1065I = false;
   if (B("rbF8824")) F1065I = false;
   if (B("rbF8825")) F1065I = false;
   if (B("rbF8832")) F1065I = false;
   if (B("rbF8833")) F1065I = false;
   if (B("rbF8866")) F1065I = false;
   if (B("rbF8873")) F1065I = false;
   if (B("rbF8886")) F1065I = false;
   if (B("rbF8903")) F1065I = false;
   }   
 
 // The warning appears only when the user asked for the simplified return and the tests refused
 // it. The stored flag is then overwritten with the computed result, so an ineligible return
 // leaves the simplified path.
 if (getBoolean("rbF1065I") && !F1065I) addError("You can not use the simplified","rbF1065I");
 setBoolean("rbF1065I",F1065I);
  
 // Copies the business code from its entry field into its string field.
 setString("sF1065_0120",getString("rF1065_0120"));
  
 // stmt holds the key of the line-20 statement. A key that starts with STM names a linked
 // statement, whose rows live under stmt+"d"+n for the description and stmt+"a"+n for the amount,
 // with n counting from 1.
 String stmt=getString("@F1065_0530");
 if (B("rbF1065I")) // set up inputs mF1065_0521 to mF1065_0529 as statement @F1065_0530 if needed
   {
   //sF1065_0521-9 are used only for simplified
   setLong("mF1065_0520",getLongTotal("mF1065_","0521,0522,0523,0524,0525,0526,0527,0528,0529"));
   // With no detail amounts the statement is emptied: rows 1 to 19 are blanked and the link field
   // is cleared.
   if (getLong("mF1065_0520") == 0L)
     {
     if (stmt.startsWith("STM"))
       {
       int ct=1;
       for (int i=1; i<20; i++)
         {
         setString(stmt+"d"+ct,"");
         setString(stmt+"a"+ct++,"");
         }
       }
     setString("@F1065_0530","");
     }
   else
     {
     // A new statement key is requested from getNextStmt only when none is linked yet, so later
     // runs keep writing to the same statement.
     if (!stmt.startsWith("STM")) setString("@F1065_0530",stmt=getNextStmt());
     int ct=1;
     long net=0L;
     // Nonzero detail lines are packed into consecutive rows and zero lines are skipped. For
     // example, if only 0522 = 300 and 0525 = 200, row 1 gets 0522's text and 300, row 2 gets
     // 0525's text and 200, net reaches 500 and ct ends at 3.
     for (int i=1; i<10; i++)
       {
       if (getLong("mF1065_052"+i) != 0L)
         {
         setString(stmt+"d"+ct,getString("sF1065_052"+i));
         net+=setLong(stmt+"a"+ct++,getLong("mF1065_052"+i));
         }
       }
     // Blanks the nine rows after the last packed one. This clears rows left filled by an earlier
     // run that had more nonzero lines.
     for (int i=1; i<10; i++)
       {
       setString(stmt+"d"+ct,"");
       setString(stmt+"a"+ct++,"");
       }
     } 
   }
 else
   { // refill hidden statement
   if (stmt.startsWith("STM"))
     {
     int ct=1;
     for (int i=1; i<10; i++)
       {
       setString("sF1065_052"+i,getString(stmt+"d"+ct));
       setLong("mF1065_052"+i,getLong(stmt+"a"+ct++));
       }
     }
   } 
 
// Define Year
try
 {
 // This block runs once per return. It carries end-of-year values into beginning-of-year fields
 // and then sets rbF1065_2010TY so later runs skip it.
 if (getBoolean("rbF1065_2010TY")==false)
  { // Fix up for First Year
    // Clears both 8453 options as part of the rollover.
    setBoolean("rbF8453_0006",false);
    setBoolean("rbF8453_0007",false);

    // Each call copies a Schedule L end column into its beginning column. The same sources are
    // zeroed just below, so the copies must come first or the values would be lost.
    setLong("mF1065_1740",getLong("mF1065_1750"));
    setLong("mF1065_1760",getLong("mF1065_1770"));
    setLong("mF1065_1780",getLong("mF1065_1800"));
    setLong("mF1065_1790",getLong("mF1065_1810"));
    setLong("mF1065_1820",getLong("mF1065_1830"));
    setLong("mF1065_1840",getLong("mF1065_1850"));
    setLong("mF1065_1860",getLong("mF1065_1870"));
    setLong("mF1065_1880",getLong("mF1065_1890"));
    setLong("mF1065_1900",getLong("mF1065_1910"));
    setLong("mF1065_1920",getLong("mF1065_1930"));
    setLong("mF1065_1940",getLong("mF1065_1950"));
    setLong("mF1065_1960",getLong("mF1065_1980"));
    setLong("mF1065_1970",getLong("mF1065_1990"));
    setLong("mF1065_2000",getLong("mF1065_2010"));
    setLong("mF1065_2020",getLong("mF1065_2040"));
    setLong("mF1065_2030",getLong("mF1065_2050"));
    setLong("mF1065_2060",getLong("mF1065_2070"));
    setLong("mF1065_2080",getLong("mF1065_2090"));
    setLong("mF1065_2100",getLong("mF1065_2120"));
    setLong("mF1065_2110",getLong("mF1065_2130"));
    setLong("mF1065_2140",getLong("mF1065_2150"));
    setLong("mF1065_2160",getLong("mF1065_2170"));
    setLong("mF1065_2180",getLong("mF1065_2190"));
    setLong("mF1065_2200",getLong("mF1065_2210"));
    setLong("mF1065_2220",getLong("mF1065_2230"));
    setLong("mF1065_2240",getLong("mF1065_2250"));
    setLong("mF1065_2260",getLong("mF1065_2270"));
    setLong("mF1065_2280",getLong("mF1065_2290"));
    setLong("mF1065_2300",getLong("mF1065_2310"));
    setLong("mF1065_2320",getLong("mF1065_2330"));
    
    // Empties the end-of-year columns that were just copied, so this year's entries start from
    // zero.
    setLong("mF1065_1750",0L); //Move all over
    setLong("mF1065_1770",0L);
    setLong("mF1065_1800",0L);
    setLong("mF1065_1810",0L);
    setLong("mF1065_1830",0L);
    setLong("mF1065_1850",0L);
    setLong("mF1065_1870",0L);
    setLong("mF1065_1890",0L);
    setLong("mF1065_1910",0L);
    setLong("mF1065_1930",0L);
    setLong("mF1065_1950",0L);
    setLong("mF1065_1980",0L);
    setLong("mF1065_1990",0L);
    setLong("mF1065_2010",0L);
    setLong("mF1065_2040",0L);
    setLong("mF1065_2050",0L);
    setLong("mF1065_2070",0L);
    setLong("mF1065_2090",0L);
    setLong("mF1065_2120",0L);
    setLong("mF1065_2130",0L);
    setLong("mF1065_2150",0L);
    setLong("mF1065_2170",0L);
    setLong("mF1065_2190",0L);
    setLong("mF1065_2210",0L);
    setLong("mF1065_2230",0L);
    setLong("mF1065_2250",0L);
    setLong("mF1065_2270",0L);
    setLong("mF1065_2290",0L);
    setLong("mF1065_2310",0L);
    setLong("mF1065_2330",0L);
    
    // The Schedule M-2 ending balance becomes the new beginning balance, and the ending field is
    // cleared.
    setLong("mF1065_2490",getLong("mF1065_2580"));
    setLong("mF1065_2580",0L);

    // The Schedule A ending inventory becomes the beginning inventory. The ending inventory and
    // the cost-of-goods result are both cleared.
    setLong("mF1065_0680",getLong("mF1065_0760"));
    setLong("mF1065_0760",0L);
    setLong("mF1065_0770",0L);
    
    removeStmts();
    // The flag is set only after every move above, so an exception thrown earlier leaves it false
    // and the rollover runs again.
    setBoolean("rbF1065_2010TY",true);
   // The partner capital carry-forward has its own flag, so it can complete separately from the
   // rollover above.
   if (getBoolean("rbF1065_2010TYK")==false)
     {
     try
       {
       int i=0;
       // Walks partner rows 0, 1, 2 and so on until the first row whose rF1065K_0210 field is
       // empty. A nonzero ending capital is copied into that row's 0440 field; a zero ending
       // capital leaves the old value in place.
       while (true)
         {
         if (getString("rF1065K_0210_"+i).equals("")) break;
         else
           {
           long endingCapital=getLong("mF1065K_0480_"+i);
           if (endingCapital !=0L) setLong("mF1065K_0440_"+i,endingCapital);

           // Stops after row 10001 even if no empty row has been found.
           if (i > 10000) break; // Just in case something screwy happens
           i++;
           }
         }
       // This flag is set only after the loop ends normally. An exception is caught and ignored,
       // leaving the flag false so the carry-forward is tried again on the next run.
       setBoolean("rbF1065_2010TYK",true);
       }
     catch (Exception err) {}
     }
  }
 }
 catch (Exception err){}
 
// End Define Year

  // Variables
try
{
  // Every local mirrors a form line and starts at zero. Lines belonging to schedules that are
  // switched off therefore print as 0 in the summary.
  long lF1065_0250=0L;
  long lF1065_0260=0L;
  long lF1065_0270=0L;
  long lF1065_0280=0L;
  long lF1065_0290=0L;
  long lF1065_0300=0L;
  long lF1065_0320=0L; // Sch F
  long lF1065_0330=0L; // Form 4797
  long lF1065_0340=0L;
  long lF1065_0360=0L;
  
  long lF1065_0370=0L;
  long lF1065_0400=0L;
  long lF1065_0410=0L;
  long lF1065_0420=0L;
  long lF1065_0430=0L;
  long lF1065_0440=0L;
  long lF1065_0450=0L;
  long lF1065_0460=0L; // reference 4562
  long lF1065_0470=0L;
  long lF1065_0480=0L;
  long lF1065_0490=0L;
  long lF1065_0500=0L;
  long lF1065_0510=0L;
  long lF1065_0520=0L;
  long lF1065_0540=0L;
  long lF1065_0550=0L;

  long lF1065_0680=0L; // Beginning SCHA
  long lF1065_0690=0L;
  long lF1065_0700=0L;
  long lF1065_0710=0L;
  long lF1065_0730=0L;
  long lF1065_0750=0L;
  long lF1065_0760=0L;
  long lF1065_0770=0L; // End SCHA

  long lF1065_2160=0L;
  long lF1065_2170=0L;
  long lF1065_2320=0L;
  long lF1065_2330=0L;

  long lF1065_2340=0L;
  long lF1065_2350=0L;
  long lF1065_2355=0L;
  long lF1065_2390=0L;
  long lF1065_2400=0L;
  long lF1065_2430=0L;
  long lF1065_2460=0L;
  long lF1065_2470=0L;
  long lF1065_2480=0L;

  long lF1065_2490=0L;
  long lF1065_2500=0L;
  long lF1065_2510=0L;
  long lF1065_2520=0L;
  long lF1065_2530=0L;
  long lF1065_2540=0L;
  long lF1065_2550=0L;
  long lF1065_2560=0L;
  long lF1065_2570=0L;
  long lF1065_2580=0L;

// Copies the company EIN onto the return.
setString("einF1065_0130",getString("einCOID"));
String rCONAME=getString("rCONAME");

// At least one of these six options must be chosen. If none is, the error is attached to all six
// so each one is highlighted.
if (!B("rbF1065_0880") && !B("rbF1065_0882") && !B("rbF1065_0884") && !B("rbF1065_0886") && !B("rbF1065_0887") && !B("rbF1065_0889"))
  {
  addError("You must select one","rbF1065_0880");
  addError("You must select one","rbF1065_0882");
  addError("You must select one","rbF1065_0884");
  addError("You must select one","rbF1065_0886");
  addError("You must select one","rbF1065_0887");
  addError("You must select one","rbF1065_0889");
  } 

// Each yes/no pair below needs one of its two boxes checked. If neither is, both boxes receive the
// error.
if (!B("rbF1065_0960") && !B("rbF1065_0965"))
  {
  addError("You must answer this question","rbF1065_0960");
  addError("You must answer this question","rbF1065_0965");
  } 
if (!B("rbF1065_0980") && !B("rbF1065_0985"))
  {
  addError("You must answer this question","rbF1065_0980");
  addError("You must answer this question","rbF1065_0985");
  }  
if (!B("rbF1065_0990") && !B("rbF1065_0995"))
  {
  addError("You must answer this question","rbF1065_0990");
  addError("You must answer this question","rbF1065_0995");
  } 
if (!B("rbF1065_0900") && !B("rbF1065_0905"))
  {
  addError("You must answer this question","rbF1065_0900");
  addError("You must answer this question","rbF1065_0905");
  } 
if (!B("rbF1065_0930") && !B("rbF1065_0935"))
  {
  addError("You must answer this question","rbF1065_0930");
  addError("You must answer this question","rbF1065_0935");
  } 
if (!B("rbF1065_0890") && !B("rbF1065_0895"))
  {
  addError("You must answer this question","rbF1065_0890");
  addError("You must answer this question","rbF1065_0895");
  }   
if (!B("rbF1065_3900") && !B("rbF1065_3905"))
  {
  addError("You must answer this question","rbF1065_3900");
  addError("You must answer this question","rbF1065_3905");
  }  
if (!B("rbF1065_3910") && !B("rbF1065_3915"))
  {
  addError("You must answer this question","rbF1065_3910");
  addError("You must answer this question","rbF1065_3915");
  }  
if (!B("rbF1065_3920") && !B("rbF1065_3925"))
  {
  addError("You must answer this question","rbF1065_3920");
  addError("You must answer this question","rbF1065_3925");
  }  
if (!B("rbF1065_3930") && !B("rbF1065_3935"))
  {
  addError("You must answer this question","rbF1065_3930");
  addError("You must answer this question","rbF1065_3935");
  }  
if (!B("rbF1065_0910") && !B("rbF1065_0915"))
  {
  addError("You must answer this question","rbF1065_0910");
  addError("You must answer this question","rbF1065_0915");
  } 
if (!B("rbF1065_0920") && !B("rbF1065_0925"))
  {
  addError("You must answer this question","rbF1065_0920");
  addError("You must answer this question","rbF1065_0925");
  }    
if (!B("rbF1065_0940") && !B("rbF1065_0945"))
  {
  addError("You must answer this question","rbF1065_0940");
  addError("You must answer this question","rbF1065_0945");
  } 
if (!B("rbF1065_3890") && !B("rbF1065_3895"))
  {
  addError("You must answer this question","rbF1065_3890");
  addError("You must answer this question","rbF1065_3895");
  } 
if (!B("rbF1065_0950") && !B("rbF1065_0955"))
  {
  addError("You must answer this question","rbF1065_0950");
  addError("You must answer this question","rbF1065_0955");
  } 
  
  // The name control comes from sCONAMECONTROL, and the company name is used when that field is
  // empty.
  setString("rF1065_0030",getString("sCONAMECONTROL"));
  if (isNull("rF1065_0030")) setString("rF1065_0030",rCONAME);
  
// The isNull test comes first, so an empty period end raises no error here; the required-date
// check below handles that case.
if (!isNull("dF1065_0020") && getDate("dF1065_0020").before(new Date("12/01/2010"))) 
  {
  addError("Invalid end of tax period. It must end between Dec 2010 and Aug 2011","dF1065_0020");
  }  

  // With rbFPREP set, the preparer fields are filled through setPrep. Otherwise they are blanked.
  if (B("rbFPREP"))
    {
    setPrep("ssnFPREP_0810","ssnptin");
    setPrep("rFPREP_0820","prepname");
    setPrep("rFPREP_0821","firmname");
    // When rbFPREP_0831 is checked, the preparer EIN is blanked instead of filled. The preparer
    // check further down requires that EIN only when this box is unchecked.
    if (B("rbFPREP_0831"))
      {
      setString("einFPREP_0830","");
      }
    else
      {
      setPrep("einFPREP_0830","ein");  
      }
    setPrep("rFPREP_0840","address");
    setPrep("rFPREP_0843","city");
    setPrep("stateFPREP_0844","state");
    setPrep("zipFPREP_0844","zip");
    setPrep("telFPREP_0855","telephone");
    }  
  else
    {
    setString("ssnFPREP_0810","");
    setString("rFPREP_0820","");
    setString("einFPREP_0830","");
    setString("rFPREP_0840","");
    setString("rFPREP_0843","");
    setString("stateFPREP_0844","");
    setString("zipFPREP_0844","");
    setString("telFPREP_0855","");
    }

if (B("rbF1065_0190"))
  {
  // An amended return is flagged as an error because it cannot be e-filed.
  addError("You can not E-File Amended Returns","rbF1065_0190");
  }

  // Copies the company identity and address fields onto the return's header lines.
  setString("rF1065_0040",rCONAME);
  setString("sF1065_0050",getString("sCONAME_2"));
  setString("rF1065_0060",getString("rCOADD1"));
  setString("rF1065_0070",getString("rCOCITY"));
  setString("stateF1065_0080",getString("stateCOSTZ"));
  setString("zipF1065_0090",getString("zipCOSTZ"));
  setString("zipF1065_0640",getString("zipF1065_0630")); 

  // The extension flag on the return mirrors rbFEXT.
  setBoolean("rbF1065_0650",getBoolean("rbFEXT"));

// Tax Year
  Date d1=getDate("dF1065_0020");
  // d1 is the period end and d2 the period start, as the error targets below show.
  Date d2=getDate("dF1065_0010");

  // A period needs both dates. If only one is present, the missing one is flagged.
  if (d2==null && d1 != null) addError("This is required","dF1065_0010");
  if (d1==null && d2 != null) addError("This is required","dF1065_0020");
  if (d1 != null && d2 !=null)
    {
    // When either of the boxes named in the short-period error is set, only a period over 12
    // months is rejected. Otherwise getMonths must return exactly 12: for example, 11 puts an
    // error on the end date and on both boxes.
    if (B("rbF1065_0160") ||
        B("rbF1065_0170")
        )
      {
      if (getMonths(d1,d2) > 12L) addError("Must be <= 12 Months","dF1065_0010");
      }
    else
      {
      if (getMonths(d1,d2) > 12L)
        { addError("Must be <= 12 Months","dF1065_0010"); }
      else if (getMonths(d1,d2) < 12L)
        {
        addError("Must be Final or Initial return for < 12 Months","dF1065_0020");
        addError("Error","rbF1065_0160");
        addError("Error","rbF1065_0170");
        }
      }
    }

  if (d1 != null)
    {
    // Only end dates between two fixed cutoffs pass. An earlier or later date each gets its own
    // message.
    if (d1.before(new Date("12/31/2010"))) { addError("Must be 12/31/2010 or later","dF1065_0020"); }
    if (d1.after(new Date("07/01/2011"))) { addError("Must be 06/30/2011","dF1065_0020"); }
    }

  long rF1065_0120L = getLong("rF1065_0120");

  // The business code is read as a number, and anything outside 111100 to 813000 is rejected. For
  // example, 54000 fails and 541100 passes.
  if (rF1065_0120L < 111100L || rF1065_0120L > 813000L) { addError("Invalid business code (Valid Range:111100-813000)","rF1065_0120"); }

// Prep Errs
if (!isEmpty("rFPREP_0820") && !B("rbFPREP_0831") && isEmpty("einFPREP_0830")) { addError("This is required","einFPREP_0830"); }  

// 8453 Setup
  if (B("rbFPREP"))
    {
    // Each 8453 field is filled only while it is empty, so values the user edits survive later
    // runs. Preparer data is the source in this branch.
    if (isNull("einF8453_0100"))  { setString("einF8453_0100",getString("einFPREP_0830")); }
    if (isNull("ssnF8453_0120"))  { setString("ssnF8453_0120",getString("ssnFPREP_0810")); }
    if (isNull("rF8453_0040"))    { setString("rF8453_0040",getString("rFPREP_0820")); }
    if (isNull("rF8453_0050"))    { setString("rF8453_0050",getString("rFPREP_0840")); }
    if (isNull("rF8453_0060"))    { setString("rF8453_0060",getString("rFPREP_0843")); }
    if (isNull("stateF8453_0070")){ setString("stateF8453_0070",getString("stateFPREP_0844")); }
    if (isNull("zipF8453_0070"))  { setString("zipF8453_0070",getString("zipFPREP_0844")); }
    if (isNull("telF8453_0110"))  { setString("telF8453_0110",getString("telFPREP_0855")); }
    if (isNull("sFPREP_9140"))    { setString("sFPREP_9140",getString("rEMAIL")); }
    }
  else
    {
    // Without a preparer, the same 8453 fields default to company data instead.
    if (isNull("einF8453_0100"))  { setString("einF8453_0100",getString("einCOID")); }
    if (isNull("rF8453_0040"))    { setString("rF8453_0040",getString("rCONAME")); }
    if (isNull("rF8453_0050"))    { setString("rF8453_0050",getString("rCOADD1")); }
    if (isNull("rF8453_0060"))    { setString("rF8453_0060",getString("rCOCITY")); }
    if (isNull("stateF8453_0070")){ setString("stateF8453_0070",getString("stateCOSTZ")); }
    if (isNull("zipF8453_0070"))  { setString("zipF8453_0070",getString("zipCOSTZ")); }
    if (isNull("telF8453_0110"))  { setString("telF8453_0110",getString("telCOTEL")); }
    }

// keep at most the first two characters
  setString("sF8453_2010",(getString("sF8453_2010")+"   ").substring(0,2).trim());

  // The date defaults to the current date only once; after that, the stored date is kept.
  if (isNull("dFPREP_9150"))    { setDate("dFPREP_9150",new Date()); }
  // When 9020 is unchecked, 9030 is checked, so one of the two is always set after this line.
  if (!B("rbF8453_9020"))       { setBoolean("rbF8453_9030",true); }
  if (isNull("telF8453_9080"))  { setString("telF8453_9080",getString("telCOTEL")); }
  if (isNull("rF8453_9100"))    { setString("rF8453_9100",getString("rEMAIL")); }

// Writes the sum of fF1120_2477 and fF1120_2473 into fF1120_2550.
setFloat("fF1120_2550",getFloat("fF1120_2477")+getFloat("fF1120_2473"));

  if (getDate("dF8453_9090") == null) { setDate("dF8453_9090",new Date()); }
  // The signer's title defaults to PARTNER, and the signer's name defaults to rF1065_1000.
  if (isNull("rF8453_9070"))    { setString("rF8453_9070","PARTNER"); }
  if (isNull("rF8453_9060"))    { setString("rF8453_9060",getString("rF1065_1000")); }

// EFIN error checking
if (!getString("sF8453_9050").startsWith("OnlineFiler") && getString("sF8453_0465").length()!=6) {addError("You must enter a six digit EFIN","sF8453_0465");}
// The rule also runs the other way: an online filer with a six-character EFIN must choose a
// different filer type.
if (getString("sF8453_0465").length()==6 && getString("sF8453_9050").startsWith("OnlineFiler")) {addError("You must select a different filer type since you have an EFIN","sF8453_9050");}


  if (getString("sF8453_9050").startsWith("OnlineFiler"))
    {
    // Online filers must leave both PIN fields empty.
    if (!isNull("sFPREP_PIN")) { addError("Must be blank for ONLINE filer","sFPREP_PIN"); }
    if (!isNull("sFPREP_TPIN")) { addError("Must be blank for ONLINE filer","sFPREP_TPIN"); }
    }
  else
    {
    // Other filers may enter at most five characters in each PIN field. Shorter entries pass.
    if (getString("sFPREP_PIN").length() > 5) { addError("Must be only 5 digits","sFPREP_PIN"); }
    if (getString("sFPREP_TPIN").length() > 5) { addError("Must be only 5 digits","sFPREP_TPIN"); }
    }

// Start of Calculation
  if (B("rbF4562"))  { Sub("4562"); } else { setBoolean("P4562",false); }
  lF1065_0250=nErrGetLong("mF1065_0250");
  lF1065_0260=nErrGetLong("mF1065_0260");
  lF1065_0270=setLong("mF1065_0270",lF1065_0250-lF1065_0260);

  if (B("rbF1065_SCHA"))
    { // Get inventory
    lF1065_0680=nErrGetLong("mF1065_0680");
    lF1065_0690=getLong("mF1065_0690");
    lF1065_0700=getLong("mF1065_0700");
    lF1065_0710=getLong("mF1065_0710");
    lF1065_0730=getLong("mF1065_0730");

    lF1065_0750=setLong("mF1065_0750",lF1065_0680+lF1065_0690+lF1065_0700+lF1065_0710+lF1065_0730);

    lF1065_0760=nErrGetLong("mF1065_0760");
    lF1065_0770=setLong("mF1065_0770",lF1065_0750-lF1065_0760);

    setLong("mF1065_0280",lF1065_0770);
    }

  lF1065_0280=getLong("mF1065_0280");
  // With Schedule A off, lF1065_0770 stays 0, so any nonzero cost of goods entered directly
  // switches the schedule on and raises an error. With Schedule A on, the copy above makes the two
  // values equal.
  if (lF1065_0280 != lF1065_0770)
    {
    setBoolean("rbF1065_SCHA",true);
    addError("You must fill in Schedule A cost of goods","mF1065_0280");
    }

  lF1065_0290=setLong("mF1065_0290",lF1065_0270-lF1065_0280);

  lF1065_0300=getLong("mF1065_0300");
  getLong("mF1065_0330");

  // 4684 Calc
  if (B("rbF4684")) { Sub("4684"); } else { setBoolean("P4684",false); }
  if (B("rbF6252")) { Sub("6252"); } else { setBoolean("P6252",false); }
  if (B("rbF6252M")) { Sub("Btax.f6252y10.c6252m"); } else { setBoolean("P6252M",false); }
  if (B("rbF8824")) { Sub("8824"); } else { setBoolean("P8824",false); }
  if (B("rbF4797"))
    {
    Sub("Btax.f4797y10.cform_4797");
    setLong("mF1065_0330",getLong("mF4797_1340"));
    }
  else
    {
    setLong("mF1065_0330",0L);
    setBoolean("P4797",false);
    }
  
  if (B("rbFSCHD"))
    {
    Sub("1065_schedule_d");
    }
  else
    {
    setBoolean("PSCHD",false);
    }
  
  if (B("rbFSCHF"))
  {
  Sub("schf");
  long netFarmProfit=0L;
    for (int i=0; ;i++)
      {
      if (getString("rFSCHF_0020_"+i).trim().equals("")) break;  
      netFarmProfit+=getLong("mFSCHF_0730_"+i);     
      }
	setLong("mF1065_0320",netFarmProfit);
  }
  else
  {
  setBoolean("PSCHF",false);
  setLong("mF1065_0320",0L);
  }
  lF1065_0320=getLong("mF1065_0320");
  setLong("mF1065_1310",lF1065_0320);

  lF1065_0330=getLong("mF1065_0330");
  lF1065_0340=getLong("mF1065_0340");
  lF1065_0360=setLong("mF1065_0360",lF1065_0290+lF1065_0300+lF1065_0320+lF1065_0330+lF1065_0340);
  
  lF1065_0370=nErrGetLong("mF1065_0370");
  lF1065_0400=nErrGetLong("mF1065_0400");
  lF1065_0410=getLong("mF1065_0410");
  lF1065_0420=getLong("mF1065_0420");
  lF1065_0430=nErrGetLong("mF1065_0430");
  lF1065_0440=nErrGetLong("mF1065_0440");
  lF1065_0450=nErrGetLong("mF1065_0450");

  long xF4562_0100=0L;

  int iF4562_ACT=find4562(getString("sF1065_4562ACT"));
  if (iF4562_ACT >= 0)
    {     // LINE 22
    xF4562_0100=getLong("mF4562_0770_"+iF4562_ACT) - getLong("mF4562_0170_"+iF4562_ACT);
    }

  lF1065_0460=setLong("mF1065_0460",xF4562_0100);

  lF1065_0470=nErrGetLong("mF1065_0470");

  lF1065_0480=setLong("mF1065_0480",lF1065_0460-lF1065_0470);

  lF1065_0490=getLong("mF1065_0490");

  lF1065_0500=getLong("mF1065_0500");

  lF1065_0510=getLong("mF1065_0510");

  lF1065_0520=getLong("mF1065_0520");

  lF1065_0540=setLong("mF1065_0540",lF1065_0370+lF1065_0400+lF1065_0410+lF1065_0420+lF1065_0430+lF1065_0440+lF1065_0450+lF1065_0480+lF1065_0490+lF1065_0500+lF1065_0510+lF1065_0520);
  lF1065_0550=setLong("mF1065_0550",lF1065_0360-lF1065_0540);

  // Schedules L, M-1 and M-2 are computed, checked and printed only when rbF1065_0925 is set.
  // Otherwise their locals stay 0.
  if (B("rbF1065_0925"))
    {

    // Each net column is the gross amount minus its reduction. For example, 8,000 - 500 = 7,500.
    setLong("mF1065_1790",getLong("mF1065_1760")-getLong("mF1065_1780"));
    setLong("mF1065_1810",getLong("mF1065_1770")-getLong("mF1065_1800"));
    // The Schedule L inventory lines take the Schedule A beginning and ending inventory. These are
    // 0 when Schedule A is off.
    setLong("mF1065_1820",lF1065_0680);
    setLong("mF1065_1830",lF1065_0760);
    lF1065_2490=getLong("mF1065_2490");
    lF1065_2500=getLong("mF1065_2500")+getLong("mF1065_2505");
    lF1065_2510=setLong("mF1065_2510",getLong("mF1065_2340"));
    lF1065_2520=getLong("mF1065_2520");
    lF1065_2530=setLong("mF1065_2530",lF1065_2490+lF1065_2500+lF1065_2510+lF1065_2520);

    lF1065_2540=getLong("mF1065_2540");
    lF1065_2550=getLong("mF1065_2550");
    lF1065_2560=getLong("mF1065_2560");
    lF1065_2570=setLong("mF1065_2570",lF1065_2540+lF1065_2550+lF1065_2560);
    lF1065_2580=setLong("mF1065_2580",lF1065_2530-lF1065_2570);
    // The Schedule L capital lines take the M-2 balances directly, so the capital equality checks
    // below pass whenever this branch runs.
    setLong("mF1065_2300",lF1065_2490);
    setLong("mF1065_2310",lF1065_2580);

    setLong("mF1065_1970",getLong("mF1065_1940")-getLong("mF1065_1960"));
    setLong("mF1065_1990",getLong("mF1065_1950")-getLong("mF1065_1980"));
    setLong("mF1065_2030",getLong("mF1065_2000")-getLong("mF1065_2020"));
    setLong("mF1065_2050",getLong("mF1065_2010")-getLong("mF1065_2040"));
    setLong("mF1065_2110",getLong("mF1065_2080")-getLong("mF1065_2100"));
    setLong("mF1065_2130",getLong("mF1065_2090")-getLong("mF1065_2120"));

    // Total assets at the beginning of the year sums the beginning column. The year-end total
    // below sums the matching end column.
    lF1065_2160=setLong("mF1065_2160",getLong("mF1065_1740")+
                                      getLong("mF1065_1790")+
                                      getLong("mF1065_1820")+
                                      getLong("mF1065_1840")+
                                      getLong("mF1065_1860")+
                                      getLong("mF1065_1880")+
                                      getLong("mF1065_1900")+
                                      getLong("mF1065_1920")+
                                      getLong("mF1065_1970")+
                                      getLong("mF1065_2030")+
                                      getLong("mF1065_2060")+
                                      getLong("mF1065_2110")+
                                      getLong("mF1065_2140")
                                      );
	  
	  lF1065_2170=setLong("mF1065_2170",getLong("mF1065_1750")+
	                                    getLong("mF1065_1810")+
                                      getLong("mF1065_1830")+
                                      getLong("mF1065_1850")+
                                      getLong("mF1065_1870")+
                                      getLong("mF1065_1890")+
                                      getLong("mF1065_1910")+
                                      getLong("mF1065_1930")+
                                      getLong("mF1065_1990")+
                                      getLong("mF1065_2050")+
                                      getLong("mF1065_2070")+
                                      getLong("mF1065_2130")+
                                      getLong("mF1065_2150")
                                      );
			// mF1065_0150 ends up holding year-end total assets inside this block.
			if (getLong("mF1065_0150A")!=0L) setLong("mF1065_0150",getLong("mF1065_0150A"));
			setLong("mF1065_0150",lF1065_2170);
			
	  // Liabilities plus capital are totaled for each column and must equal total assets, checked
	  // below.
	  lF1065_2320=setLong("mF1065_2320",getLong("mF1065_2180")+
	                                    getLong("mF1065_2200")+
                                      getLong("mF1065_2220")+
                                      getLong("mF1065_2240")+
                                      getLong("mF1065_2260")+
                                      getLong("mF1065_2280")+
                                      getLong("mF1065_2300")
                                      );
    lF1065_2330=setLong("mF1065_2330",getLong("mF1065_2190")+
	                                    getLong("mF1065_2210")+
                                      getLong("mF1065_2230")+
                                      getLong("mF1065_2250")+
                                      getLong("mF1065_2270")+
                                      getLong("mF1065_2290")+
                                      getLong("mF1065_2310")
                                      );
    // An error is attached to both fields of any mismatched pair, so both sides are highlighted.
    if (getLong("mF1065_2300") != getLong("mF1065_2490")) 
      { addError("Partners' capital account not equal.","mF1065_2300"); addError("Partners' capital account not equal.","mF1065_2490"); }	  
    if (getLong("mF1065_2310") != getLong("mF1065_2580")) 
      { addError("Partners' capital account not equal.","mF1065_2310"); addError("Partners' capital account not equal.","mF1065_2580"); }  
    
    if (getLong("mF1065_2320") != getLong("mF1065_2160")) 
      { addError("Balance sheet out of balance","mF1065_2320"); addError("Balance sheet out of balance","mF1065_2160"); }  	  
    if (getLong("mF1065_2330") != getLong("mF1065_2170")) 
      { addError("Balance sheet out of balance","mF1065_2330"); addError("Balance sheet out of balance","mF1065_2170"); }  	  
    
    lF1065_2340=getLong("mF1065_2340");
	lF1065_2350=getLong("mF1065_2350");
	lF1065_2355=getLong("mF1065_2355");
	lF1065_2390=setLong("mF1065_2390",nErrGetLong("mF1065_2360")+nErrGetLong("mF1065_2370")+nErrGetLong("mF1065_2380"));
	lF1065_2400=setLong("mF1065_2400",lF1065_2340+lF1065_2350+lF1065_2355+lF1065_2390);
	lF1065_2430=setLong("mF1065_2430",getLong("mF1065_2410")+getLong("mF1065_2420"));
	lF1065_2460=setLong("mF1065_2460",getLong("mF1065_2440")+getLong("mF1065_2450"));
	lF1065_2470=setLong("mF1065_2470",lF1065_2430+lF1065_2460);
	lF1065_2480=setLong("mF1065_2480",lF1065_2400-lF1065_2470);
    
    
    // A nonzero amount in either column of these lines needs its attached statement.
    if (getLong("mF1065_1880") != 0L && isEmpty("@F1065_1895")) 
      { addError("Statement Required","mF1065_1880"); addError("Statement Required","@F1065_1895"); }
    if (getLong("mF1065_1890") != 0L && isEmpty("@F1065_1895")) 
      { addError("Statement Required","mF1065_1890"); addError("Statement Required","@F1065_1895"); }
    if (getLong("mF1065_1920") != 0L && isEmpty("@F1065_1935")) 
      { addError("Statement Required","mF1065_1920"); addError("Statement Required","@F1065_1935"); }
    if (getLong("mF1065_1930") != 0L && isEmpty("@F1065_1935")) 
      { addError("Statement Required","mF1065_1930"); addError("Statement Required","@F1065_1935"); }
    if (getLong("mF1065_2140") != 0L && isEmpty("@F1065_2155")) 
      { addError("Statement Required","mF1065_2140"); addError("Statement Required","@F1065_2155"); }
    if (getLong("mF1065_2150") != 0L && isEmpty("@F1065_2155")) 
      { addError("Statement Required","mF1065_2150"); addError("Statement Required","@F1065_2155"); }
    if (getLong("mF1065_2220") != 0L && isEmpty("@F1065_2235")) 
      { addError("Statement Required","mF1065_2220"); addError("Statement Required","@F1065_2235"); }
    if (getLong("mF1065_2230") != 0L && isEmpty("@F1065_2235")) 
      { addError("Statement Required","mF1065_2230"); addError("Statement Required","@F1065_2235"); }
    if (getLong("mF1065_2280") != 0L && isEmpty("@F1065_2295")) 
      { addError("Statement Required","mF1065_2280"); addError("Statement Required","@F1065_2295"); }
    if (getLong("mF1065_2290") != 0L && isEmpty("@F1065_2295")) 
      { addError("Statement Required","mF1065_2290"); addError("Statement Required","@F1065_2295"); }
	}
	
	// A nonzero mF1065_0150A replaces mF1065_0150 here, after the schedule block. The entered
	// value therefore wins over the year-end total, even when the block was skipped.
	if (getLong("mF1065_0150A")!=0L) setLong("mF1065_0150",getLong("mF1065_0150A"));
	
  // mF1065_1620 takes the M-1 expense total, which is 0 when the schedules are off.
  setLong("mF1065_1620",lF1065_2390);

  setLong("mF1065_0998",0L);

  long lF1065_1380=0L;
  ErrGetDateBefEOY("mF1065_0140");

  if (B("rbF8825"))     {  Sub("8825");                      } else {setBoolean("P8825",false);           }

  // Forms 3468 and 8586 feed their own lines instead of the accumulator, and those lines are
  // zeroed when the form is absent.
  if (B("rbF3468"))     {  Sub("Btax.f3468y10.cform_3468"); setLong("mF1065_1350",getLong ("mF3468_0135"));} else {setBoolean("P3468",false);setLong("mF1065_1350",0L);           }
  if (B("rbF4255"))     {  Sub("Btax.f4255y10.c4255");       lF1065_1380=lF1065_1380-  getLong("mF4255_0530");     } else {setBoolean("P4255",false);           }
  if (B("rbF5884"))     {  Sub("Btax.f5884y10.cform_5884");  lF1065_1380=lF1065_1380+  getLong("mF5884_0100");     } else {setBoolean("P5884",false);           }
  if (B("rbF6478"))     {  Sub("Btax.f6478y10.cform_6478");  lF1065_1380=lF1065_1380+  getLong("mF6478_0170");     } else {setBoolean("P6478",false);           }
  if (B("rbF6765"))     {  Sub("Btax.f6765y10.cform_6765");  lF1065_1380=lF1065_1380+  getLong("mF6765_0740");     } else {setBoolean("P6765",false);           }

  if (B("rbF8586"))     {  Sub("Btax.f8586y10.cform_8586");  setLong("mF1065_1340",getLong("mF8586_0130")); } else {setBoolean("P8586",false);setLong("mF1065_1340",0L);           }
  if (B("rbF8820"))     {  Sub("Btax.f8820y10.cform_8820");  lF1065_1380=lF1065_1380+  getLong("mF8820_0050");     } else {setBoolean("P8820",false);           }
  if (B("rbF8826"))     {  Sub("Btax.f8826y10.cform_8826");  lF1065_1380=lF1065_1380+  getLong("mF8826_0070");     } else {setBoolean("P8826",false);           }
  if (B("rbF8830"))     {  Sub("Btax.f8830y10.cform_8830");  lF1065_1380=lF1065_1380+  getLong("mF8830_0050");     } else {setBoolean("P8830",false);           }
  if (B("rbF8834"))     {  Sub("Btax.f8834y10.cform_8834");       lF1065_1380=lF1065_1380+  getLong("mF8834_0430");     } else {setBoolean("P8834",false);           }
  if (B("rbF8835"))     {  Sub("Btax.f8835y10.cform_8835");  lF1065_1380=lF1065_1380+  getLong("mF8835_0200");     } else {setBoolean("P8835",false);           }
  if (B("rbF8844"))     {  Sub("Btax.f8844y10.cform_8844");       lF1065_1380=lF1065_1380+  getLong("mF8844_0050");     } else {setBoolean("P8844",false);           }
  if (B("rbF8845"))     {  Sub("Btax.f8845y10.cform_8845");  lF1065_1380=lF1065_1380+  getLong("mF8845_0070");     } else {setBoolean("P8845",false);           }
  if (B("rbF8846"))     {  Sub("Btax.f8846y10.cform_8846");  lF1065_1380=lF1065_1380+  getLong("mF8846_0080");     } else {setBoolean("P8846",false);           }
  if (B("rbF8864"))     {  Sub("Btax.f8864y10.c8864");       lF1065_1380=lF1065_1380+  getLong("mF8864_0120");     } else {setBoolean("P8864",false);           }
  if (B("rbF8881"))     {  Sub("Btax.f8881y10.c8881");       lF1065_1380=lF1065_1380+  getLong("mF8881_0060");     } else {setBoolean("P8881",false);           }
  if (B("rbF8882"))     {  Sub("Btax.f8882y10.c8882");       lF1065_1380=lF1065_1380+  getLong("mF8882_0090");     } else {setBoolean("P8882",false);           }
  if (B("rbF8896"))     {  Sub("Btax.f8896y10.c8896");       lF1065_1380=lF1065_1380+  getLong("mF8896_0210");     } else {setBoolean("P8896",false);           }
  if (B("rbF8611"))     {  Sub("Btax.f8611y10.c8611");       lF1065_1380=lF1065_1380- (getLong("mF8611_0250") + getLong("mF8611_0280")) ;} else {setBoolean("P8611",false);}

  if (B("rbF8847"))
    {
    Sub("Btax.f8847y10.cform_8847");
    lF1065_1380=lF1065_1380+  getLong("mF8847_0050");
    // Part A is marked present only when its first row amount is nonzero.
    if (getLong("mF8847A_0170_0") != 0L) setBoolean("P8847A",true); else setBoolean("P8847A",false);
    }
  else
    {
    setBoolean("P8847",false);
    setBoolean("P8847A",false);
    }     
  if (B("rbF8861"))     {  Sub("Btax.f8861y10.cform_8861");       lF1065_1380=lF1065_1380+  getLong("mF8861_0080");     } else {setBoolean("P8861",false);           }
  if (B("rbF8884"))     {  Sub("Btax.f8884y10.c8884");       lF1065_1380=lF1065_1380+  getLong("mF8884_0390");     } else {setBoolean("P8884",false);           }
  if (B("rbF8874"))     {  Sub("Btax.f8874y10.c8874");       lF1065_1380=lF1065_1380+  getLong("mF8874_0360");     } else {setBoolean("P8874",false);           }

  // These forms feed no amount onto the return here; only their presence flags are managed.
  if (B("rbFEXT"))      {  Sub("8736");                      } else {setBoolean("P8736",false);           }

  if (B("rbF8271"))     {  Sub("8271");                      } else {setBoolean("P8271",false);           }
  if (B("rbF8275"))     {  Sub("Btax.f8275y10.cform_8275");  } else {setBoolean("P8275",false);           }
  if (B("rbF8275R"))    {  Sub("Btax.f8275ry10.cform_8275R");} else {setBoolean("P8275R",false);           }

  if (B("rbF8308"))     {  Sub("8308");                      } else {setBoolean("P8308",false);           }
  if (B("rbF8609"))     {  Sub("Btax.f8609y10.c8609");   } else {setBoolean("P8609",false);           }
  if (B("rbF8609A"))    {  Sub("8609_schedule_a");           } else {setBoolean("P8609A",false);           }

  if (B("rbF926"))      {  Sub("926");                       } else {setBoolean("P926",false);           }

  if (B("rbF982"))      {  Sub("982");                        } else {setBoolean("P982",false);         }
  setLong("mF1065_1380",lF1065_1380);

// The amounts from Forms 4136, 8697 and 8866 are routed to category codes C, D and E through
// addCategoryAmount. The D and E amounts are net differences, so a result of zero or less writes
// nothing.
if (B("rbF4136")) {Sub("Btax.f4136y10.c4136");} else {setBoolean("P4136",false);}
if (B("P4136"))   addCategoryAmount('C',getLong("mF4136_4360"));
if (B("rbF8697")) {Sub("Btax.f8697y10.c8697");} else {setBoolean("P8697",false);}
if (B("P8697")) addCategoryAmount('D',getLong("mF8697_0830")-getLong("mF8697_0820"));
if (B("rbF8866")) {Sub("Btax.f8866y10.c8866");} else {setBoolean("P8866",false);}
if (B("P8866"))   addCategoryAmount('E',getLong("mF8866_0460")-getLong("mF8866_0450"));


    if (isNull("*F1065_1075"))      { setLong("mF1065_1070",getLong("mF1065_0550"));} else getLong("mF1065_1070");

  if (B("P8825"))   {setLong("mF1065_1080",getLong("mF8825_0910")); }
  else {setLong("mF1065_1080",0L);}

  setLong("mF1065_1110",getLong("mF1065_1090") - getLong("mF1065_1100") );

  setLong("mF1065_1165",0L);

  if (B("PSCHD"))
    {
    setLong("mF1065_1170",getLong("mFSCHD_0415"));
    setLong("mF1065_1180",getLong("mFSCHD_0820"));    
    }
  else
    {
    setLong("mF1065_1170",0L);
    setLong("mF1065_1180",0L);  
    }

  if (B("P4797"))   { setLong("mF1065_1210",getLong("mF4797_0650")); }
  else { setLong("mF1065_1210",0L); }

  // mF1065_1230 is reset first, so without Form 4562 or a matched row it stays 0 instead of
  // keeping a stale amount.
  setLong("mF1065_1230",0L);

  String s4562ACT=getString("sF1065_4562ACT");
  // An empty reference field gets a default description that find4562 uses to match a 4562 row.
  if (s4562ACT == null || s4562ACT.equalsIgnoreCase("")) setString("sF1065_4562ACT","Form 1065, Page 1, Line 22");


  if (B("P4562"))
    {
    int iF4562_REF=find4562(getString("sF1065_4562ACT"));
    if (iF4562_REF >= 0)
      {     // LINE 22
      // The matched 4562 row is marked as referenced and pointed at the return's depreciation
      // element. Its 0170 amount becomes mF1065_1230.
      setBoolean("rbF4562_REF_"+iF4562_REF,true);
      setString("sF4562_0001_"+iF4562_REF,"/Return/ReturnData/IRS1065/Depreciation");
      setString("sF4562_0002_"+iF4562_REF,"");
      setLong("mF1065_1230",getLong("mF4562_0170_"+iF4562_REF));
      }
    }

  setLong("mF1065_1110",getLong("mF1065_1090") - getLong("mF1065_1100"));

  if (B("rbF6781"))
  {
   Sub("Btax.f6781y10.c6781");
  }

 // The Form 6781 amount goes into the first of three code/amount pairs (A/B, C/D, E/F) whose code
 // is C. If none has code C, it goes into the first pair with an empty code, which is tagged C.
 // For example, with A = "D" and C empty, C becomes "C" and D receives the amount.
 long section1256Amount=0L;
  if (B("P6781")) section1256Amount=getLong("mF6781_0210");
  if (section1256Amount != 0L)
    {
    if (getString("sF1065_1220A").equalsIgnoreCase("C"))
      {
      setLong("mF1065_1220B",section1256Amount);
      }
    else if (getString("sF1065_1220C").equalsIgnoreCase("C"))
      {
      setLong("mF1065_1220D",section1256Amount);
      }
    else if (getString("sF1065_1220E").equalsIgnoreCase("C"))
      {
      setLong("mF1065_1220F",section1256Amount);
      }
    else
      {
      // If all three codes hold other letters, the amount is not placed anywhere.
      if (isEmpty("sF1065_1220A")) { setString("sF1065_1220A","C"); setLong("mF1065_1220B",section1256Amount); }
      else if (isEmpty("sF1065_1220C")) { setString("sF1065_1220C","C"); setLong("mF1065_1220D",section1256Amount); }
      else if (isEmpty("sF1065_1220E")) { setString("sF1065_1220E","C"); setLong("mF1065_1220F",section1256Amount); }
      }
    }
  else
    {
    // With no 6781 amount, the first pair tagged C has its amount zeroed and its code cleared,
    // which frees the slot for other codes.
    if (getString("sF1065_1220A").equalsIgnoreCase("C")) 
      {
      setLong("mF1065_1220B",section1256Amount);
      setString("sF1065_1220A","");
      }
    else if (getString("sF1065_1220C").equalsIgnoreCase("C")) 
      {
      setLong("mF1065_1220D",section1256Amount);
      setString("sF1065_1220C","");
      }
    else if (getString("sF1065_1220E").equalsIgnoreCase("C")) 
      {
      setLong("mF1065_1220F",section1256Amount);
      setString("sF1065_1220E","");
      }    
    }
    
if ( (getLong("mF1065_1220B") != 0L || getLong("mF1065_1220D") != 0L || getLong("mF1065_1220F") != 0L) && getLong("mF1065_1220") == 0L) 
  { addError("This is required","mF1065_1220"); }    

  setLong("mF1065_1650",getTotal("mF1065_","1130,1140,1160"));
  setLong("mF1065_1710",
      getTotal("mF1065_","1070,1080,1110,1120,1130,1140,1160,1170,1180,1210,1220")
      - getTotal("mF1065_","1230,1240,1250,1260,1280,1290,1520"));

  if (B("rbF1065_1305A"))
    {
    CallSub(new c1065wl24());
    }
  else if (B("rbF1065_1305"))
    {
    setLong("mF1065_1320",lF1065_0360-lF1065_0320-lF1065_0330);
    setLong("mF1065_1300",getLong("mF1065_1310")+getLong("mF1065_1320"));
    }
  else
    {
    setLong("mF1065_1320",0L);
    setLong("mF1065_1300",getLong("mF1065_1310")+getLong("mF1065_1320"));
    }

  // When the entered count is below 100, the c1065k calculation runs. The count must then match
  // mF1065_0240A. Only when it matches is the at-least-two rule checked, so a mismatch reports
  // just one error.
  if (getLong("mF1065_0240") < 100L)
    {
    CallSub(new c1065k());
    if (getLong("mF1065_0240")!=getLong("mF1065_0240A")) 
      {addError("Must equal number of K-1s attached","mF1065_0240"); }
      else if (getLong("mF1065_0240") < 2L) {addError("You must enter at least Two K-1 Forms","mF1065_0240");}
    }

  Date dF1065_0140=getDate("dF1065_0140");
  // The date is required and must fall before a fixed cutoff.
  if (dF1065_0140 == null) { addError("This is required","dF1065_0140"); }
  else if (!dF1065_0140.before(new Date("1/1/2011"))) { addError("Must be on or before 12/31/2010","dF1065_0140"); }
 
 // sum of the amortization amounts of every 4562
 int amortTotal=0;
  // For each 4562 row i, up to the first row with an empty name, fields are read in groups spaced
  // 20 apart from 10000, adding the amount at offset 19. For example, j = 0 reads 10000 and 10019,
  // and j = 1 reads 10020 and 10039. A group's amount is added before its blank description ends
  // the scan.
  for (int i=0; ;i++)
    {
    if (isNull("rF4562_0020_"+i)) break;
    int fieldIdx=0;
    for (int j=0; j<1000; j++)
      {
      fieldIdx=10000+(j*20);
      amortTotal=(int) (amortTotal + getLong("mF4562AM_"+(fieldIdx+19)+"_"+i));
      if (getString("rF4562AM_"+fieldIdx+"_"+i).trim().length() ==0) { break; }
      }
    }
  setLong("mF1065_1540",amortTotal);

 // These checks flag a derived line that is nonzero while every line it is built from is zero,
 // which points to an amount typed directly into the total.
 if (lF1065_0270  !=0 && lF1065_0250  ==0 && lF1065_0260  ==0) {addError("1a or 1b must be entered","mF1065_0270");}
 if (getLong("mF1065_0280") != getLong("mF1065_0770"))       {addError("Must equal Sch A Line 8","mF1065_0280");}
 if (lF1065_0290  !=0 && lF1065_0270  ==0 && lF1065_0280  ==0) {addError("1c or 2 must be entered","mF1065_0290");}
 if (lF1065_0320  !=0 && !B("PSCHF")) {addError("Sch F must be present","mF1065_0320");}
 if (lF1065_0360  !=0 && lF1065_0290  ==0 && lF1065_0300  ==0 && lF1065_0320  ==0 && lF1065_0330==0L && lF1065_0340  ==0)
   {addError("Lines 3 to 8 must be entered","mF1065_0360");}
 if (lF1065_0540  !=0 && lF1065_0370  ==0 && lF1065_0400  ==0 && lF1065_0410  ==0 && lF1065_0420  ==0 && lF1065_0430  ==0 && lF1065_0440  ==0 && lF1065_0450  ==0 && lF1065_0460  ==0 && lF1065_0470  ==0 && lF1065_0480  ==0 && lF1065_0490  ==0 && lF1065_0500  ==0 && lF1065_0510  ==0 && lF1065_0520  ==0)
   {addError("Lines 9 to 20 must be entered","mF1065_0540");}
 if (lF1065_0750  !=0 && lF1065_0680  ==0 && lF1065_0690  ==0 && lF1065_0700  ==0 && lF1065_0710  ==0 && lF1065_0730  ==0)
   {addError("Lines 1 to 5 must be entered","mF1065_0750");}

 if (getLong("mF1065_1080") != 0L && !B("P8825")) { addError("You must enter a Form 8825","mF1065_1080");} else
 if (getLong("mF1065_1080") != 0L && getLong("mF8825_0910_0")==0L) { addError("Line 2 must equal Form 8825 Line 21","mF1065_0180");}
 if (getLong("mF1065_1170") != 0L && !B("PSCHD")) {addError("You must enter Sch D","mF1065_1170");}
 if (getLong("mF1065_1180") != 0L && !B("PSCHD")) {addError("You must enter Sch D","mF1065_1180");}
 // When Schedule D has a nonzero result, the return line must equal it exactly.
 if (B("PSCHD") && getLong("mFSCHD_0415")!=0L && getLong("mF1065_1170")!=getLong("mFSCHD_0415")) {addError("You must enter Sch D Line 5f here","mF1065_1170");}
 if (B("PSCHD") && getLong("mFSCHD_0820")!=0L && getLong("mF1065_1180")!=getLong("mFSCHD_0820")) {addError("You must enter Sch D Line 11 here","mF1065_1180");}
 if (getLong("mF1065_1210") != 0L && !B("P4797")) {addError("You must enter Form 4797","mF1065_1210");}
 if (B("P4797") && getLong("mF4797_0650") != 0L && getLong("mF1065_1210") != getLong("mF4797_0650")) {addError("Must equal Form 4797 line 7","mF1065_1210");}
 if (getLong("mF1065_1150") > getLong("mF1065_1140")) {addError("Must be > then ordinary dividends","mF1065_1150");}
  if (getLong("mF1065_1230") != 0L && !B("P4562")) { addError("You must enter Form 4562","mF1065_1230");}

// When rbF1065_0920 is unchecked, Schedules L, M-1 and M-2 must each carry some amount. A group is
// flagged when every line it tests is zero.
if (!B("rbF1065_0920")){
  if (getLong("mF1065_2140")==0L && getLong("mF1065_2150")==0L && getLong("mF1065_2320")==0L && getLong("mF1065_2330")==0L){
  addError("Sch L is required","rbF1065_0920");
  addError("Sch L is required","mF1065_2140");
  addError("Sch L is required","mF1065_2150");
  addError("Sch L is required","mF1065_2320");
  addError("Sch L is required","mF1065_2330");
  }
  if (getLong("mF1065_2340")==0L && getLong("mF1065_2480")==0L){
  addError("Sch M-1 is required","rbF1065_0920");
  addError("Sch M-1 is required","mF1065_2480");
  }
  if (getLong("mF1065_2490")==0L && getLong("mF1065_2580")==0L){
  addError("Sch M-2 is required","rbF1065_0920");
  addError("Sch M-2 is required","mF1065_2490");
  addError("Sch M-2 is required","mF1065_2580");
  }
}  


// Other error checking
  if (getLong("mF1065_0300") != 0L && isEmpty("@F1065_0310")) 
    { addError("Statement Required","mF1065_0300"); }  
  if (getLong("mF1065_0340") != 0L && isEmpty("@F1065_0350")) 
    { addError("Statement Required","mF1065_0340"); }  
  if (getLong("mF1065_0520") != 0L && isEmpty("@F1065_0530")) 
    { addError("Statement Required","mF1065_0520"); }  
  if (getLong("mF1065_0545") != 0L && isEmpty("@F1065_0547")) 
    { addError("Statement Required","mF1065_0545"); }  
  if (getLong("mF1065_0710") != 0L && isEmpty("@F1065_0720")) 
    { addError("Statement Required","mF1065_0710"); } 
  if (getLong("mF1065_0730") != 0L && isEmpty("@F1065_0740")) 
    { addError("Statement Required","mF1065_0730"); } 
  if (B("rbF1065_0800") && isEmpty("@F1065_0820")) 
    { addError("Statement Required","rbF1065_0800"); } 
  if (B("rbF1065_0860") && isEmpty("@F1065_0870")) 
    { addError("Statement Required","rbF1065_0860"); } 
  if (getLong("mF1065_1100") != 0L && isEmpty("@F1065_1105")) 
    { addError("Statement Required","mF1065_1100"); } 
  if (getLong("mF1065_1220") != 0L && isEmpty("@F1065_1225")) 
    { addError("Statement Required","mF1065_1220"); } 
  // This statement key uses the * prefix, the same style as the line-1070 switch.
  if (getLong("mF1065_1250") != 0L && isEmpty("*F1065_1255")) 
    { addError("Statement Required","mF1065_1250"); } 
  if (getLong("mF1065_1290") != 0L && isEmpty("@F1065_1295")) 
    { addError("Statement Required","mF1065_1290"); } 
  if (getLong("mF1065_1410") != 0L && isEmpty("@F1065_1415")) 
    { addError("Statement Required","mF1065_1410"); } 
  if (getLong("mF1065_1430") != 0L && isEmpty("@F1065_1435")) 
    { addError("Statement Required","mF1065_1430"); } 
  if (getLong("mF1065_1480") != 0L && isEmpty("@F1065_1485")) 
    { addError("Statement Required","mF1065_1480"); }   
  if (getLong("mF1065_1530") != 0L && isEmpty("@F1065_1535")) 
    { addError("Statement Required","mF1065_1530"); }   
  if (getLong("mF1065_1590") != 0L && isEmpty("@F1065_1595")) 
    { addError("Statement Required","mF1065_1590"); }  
  if (getLong("mF1065_1640") != 0L && isEmpty("@F1065_1645")) 
    { addError("Statement Required","mF1065_1640"); }
  if (getLong("mF1065_1880") != 0L && isEmpty("@F1065_1895")) 
    { addError("Statement Required","mF1065_1880"); }
  if (getLong("mF1065_1890") != 0L && isEmpty("@F1065_1895")) 
    { addError("Statement Required","mF1065_1890"); }
  if (getLong("mF1065_1920") != 0L && isEmpty("@F1065_1935")) 
    { addError("Statement Required","mF1065_1920"); }
  if (getLong("mF1065_1930") != 0L && isEmpty("@F1065_1935")) 
    { addError("Statement Required","mF1065_1930"); }
  if (getLong("mF1065_2140") != 0L && isEmpty("@F1065_2155")) 
    { addError("Statement Required","mF1065_2140"); }
  if (getLong("mF1065_2150") != 0L && isEmpty("@F1065_2155")) 
    { addError("Statement Required","mF1065_2150"); }
  if (getLong("mF1065_2220") != 0L && isEmpty("@F1065_2235")) 
    { addError("Statement Required","mF1065_2220"); }
  if (getLong("mF1065_2230") != 0L && isEmpty("@F1065_2235")) 
    { addError("Statement Required","mF1065_2230"); }
  if (getLong("mF1065_2280") != 0L && isEmpty("@F1065_2295")) 
    { addError("Statement Required","mF1065_2280"); }  
  if (getLong("mF1065_2520") != 0L && isEmpty("@F1065_2515")) 
    { addError("Statement Required","mF1065_2520"); }  
  if (getLong("mF1065_2560") != 0L && isEmpty("@F1065_2555")) 
    { addError("Statement Required","mF1065_2560"); }                                                       


  
// P1065SB1 is set whenever either yes box, 3900 or 3910, is checked, and cleared otherwise.
if (B("rbF1065_3910") || B("rbF1065_3900")) {setBoolean("P1065SB1",true);} else {setBoolean("P1065SB1",false);}

// PRINT

  addMsg("1a. Gross receipts",lF1065_0250);
  addMsg("1b. less returns and allowances",lF1065_0260);
  addMsg("1c.",lF1065_0270);

  addMsg("2. Cost of Goods",lF1065_0280);
  addMsg("3. Gross profit",lF1065_0290);

  addMsg("4. Ordinary income (loss) from partnerships, estates and trusts",lF1065_0300);
  addMsg("5. Net farm profit (loss)",lF1065_0320);
  addMsg("6. Net gain (loss) from Form 4797",lF1065_0330);
  addMsg("7. Other income (loss)",lF1065_0340);
  addMsg("8. Total income (loss)",lF1065_0360);

  addMsg("9. Salaries and wages",lF1065_0370);
  addMsg("10. Guaranteed payments to partners",lF1065_0400);
  addMsg("11. Repairs and maintenance",lF1065_0410);
  addMsg("12. Bad debts",lF1065_0420);
  addMsg("13. Rent",lF1065_0430);
  addMsg("14. Taxes and licenses",lF1065_0440);
  addMsg("15. Interest",lF1065_0450);
  addMsg("16a. Depreciation",lF1065_0460);
  addMsg("16b. less depreciation reported on Schedule A and elsewhere",lF1065_0470);
  addMsg("16c.",lF1065_0480);
  addMsg("17. Depletion",lF1065_0490);
  addMsg("18. Retirement plans, etc",lF1065_0500);
  addMsg("19. Employee benefit programs",lF1065_0510);
  addMsg("20. Other deductions",lF1065_0520);
  addMsg("21. Total deductions",lF1065_0540);

  addMsg("22. Ordinary income (loss)",lF1065_0550);

  // Schedule A is printed only when that schedule is on.
  if (B("rbF1065_SCHA"))
    {
    addMsg("Schedule A Cost of Goods");
    addMsg("1. Inventory at the Beginning of year",lF1065_0680);
    addMsg("2. Purchases less cost of items withdrawn for personal use",lF1065_0690);
    addMsg("3. Cost of labor",lF1065_0700);
    addMsg("4. Additional Sec 263A Costs",lF1065_0710);
    addMsg("5. Other costs",lF1065_0730);
    addMsg("6. Total",lF1065_0750);
    addMsg("7. Inventory at end of year",lF1065_0760);
    addMsg("8. Cost of goods sold",lF1065_0770);
    }

// The L, M-1 and M-2 section prints under the same flag that computes it, so it never shows stale
// totals.
if (B("rbF1065_0925"))
  {
  addMsg("Schedule L - Balance Sheets per Books");
    addMsg("14b. Total assets at beginging of year",lF1065_2160);
    addMsg("14d. Total assets at end of year",lF1065_2170);
    addMsg("22b. Total liabilities and capital at beginging of year",lF1065_2320);
    addMsg("22d. Total liabilities and capital at end of year",lF1065_2330);
  addMsg("Schedule M-1 Reconciliation");
    addMsg("1. Net income per books",lF1065_2340);
    addMsg("2. Income included on K-1 Lines 1-7",lF1065_2350);
    addMsg("3. Guaranteed payments",lF1065_2355);
    addMsg("4. Expenses",lF1065_2390);
    addMsg("5.",lF1065_2400);
    addMsg("6.",lF1065_2430);
    addMsg("7.",lF1065_2460);
    addMsg("8.",lF1065_2470);
    addMsg("9. Net Income",lF1065_2480);
  addMsg("Schedule M-2 Analysis of Partners:");
    addMsg("1. Balance at beginning of Year",lF1065_2490);
    addMsg("2. Capital contributed during year",lF1065_2500);
    addMsg("3. Net income",lF1065_2510);
    addMsg("4. Other increases",lF1065_2520);
    addMsg("5.",lF1065_2530);
    addMsg("6a. Distributions - cash",lF1065_2540);
    addMsg("6b. Distributions - property",lF1065_2550);
    addMsg("7. Other decreases",lF1065_2560);
    addMsg("8.",lF1065_2570);
    addMsg("9. Balance at end of year",lF1065_2580);
  }
  }
  catch (Exception err)
  {
  }
 }

 // first character of s, or an empty string
 String cCA13U(String s)
    {
    // A null argument throws NullPointerException at length(). An empty string returns "" instead
    // of reaching charAt.
    if (s.length() > 0) return ""+s.charAt(0);
    return "";
    }

 // first character of s, or an empty string
 String cCA15U(String s)
    {
    // Behaves the same as cCA13U: a one-character string for non-empty input, "" for empty input,
    // and NullPointerException for null.
    if (s.length() > 0) return ""+s.charAt(0);
    return "";
    }

 // put the amount into the first of the code slots A-D that is free or already holds this code
 void addCategoryAmount(char ch, long amount)
    {
    // A zero or negative amount returns at once and leaves every slot untouched. For example, a
    // net of -200 writes nothing.
    if (amount <=0) return;

    // A slot is skipped while it is overridden. Code slots pair with amounts A to E, B to F, C to
    // G and D to H. For example, with A = "C", a call with 'D' passes over A, and if B is empty it
    // sets B = "D" and F = amount. When all four are taken or overridden, the amount is dropped.
    if ( (isEmpty("sF1065_1675A") ||
          getString("sF1065_1675A").startsWith(""+ch))
          && !isOverride("sF1065_1675A")
          )
         {
         setString("sF1065_1675A",""+ch);
         setLong("mF1065_1675E",amount);
         }
    else if ( (isEmpty("sF1065_1675B") ||
         getString("sF1065_1675B").startsWith(""+ch))
         && !isOverride("sF1065_1675B")
        )
        {
        setString("sF1065_1675B",""+ch);
        setLong("mF1065_1675F",amount);
        }
    else if ( (isEmpty("sF1065_1675C") ||
         getString("sF1065_1675C").startsWith(""+ch))
         && !isOverride("sF1065_1675C")
        )
        {
        setString("sF1065_1675C",""+ch);
        setLong("mF1065_1675G",amount);
        }
    else if ( (isEmpty("sF1065_1675D") ||
         getString("sF1065_1675D").startsWith(""+ch))
         && !isOverride("sF1065_1675D")
        )
       {
       setString("sF1065_1675D",""+ch);
       setLong("mF1065_1675H",amount);
       }
    }

}
