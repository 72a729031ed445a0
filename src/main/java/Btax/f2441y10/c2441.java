/*
 * Computes the Form 2441 child and dependent care credit and the dependent care benefit lines, and
 * checks the entries they come from. The inputs are the entered care providers, the qualifying
 * persons and some Form 1040 fields. docalc runs once from top to bottom in this order:
 * duplicate-SSN checks, building or clearing the provider and person statements, the benefit
 * worksheet, the credit rate and tax limit, field checks, summary messages, and last the derived
 * provider IDs, names and addresses. All state is kept in named fields of the calc base. Some
 * fields, such as rFSCH2_0010, hold either a form value or a statement reference that starts with
 * STM. The derived names and addresses are written at the end, so the statement and check steps
 * earlier in the same pass read the values stored by the previous call.
 */
package Btax.f2441y10;

import Btax.base.calc;

public class c2441 extends calc
{
/**
 * Takes no arguments and returns nothing. Every input and result is a named field. Errors are
 * collected with addError and do not stop the run, so each later check still executes after an
 * earlier one fails.
 */
public void docalc()
  {
  addTitle("Form 2441 Child and Dependent Care Expenses for Form 1040 Filers");
  // Marks Form 2441 as present whenever this calculation runs.
  setBoolean("rbF2441",true);
  int l,n,p,qi;
  String s,sa;
  // the same SSN may not be used twice for the qualifying persons
  if (!isNull("ssnFSCH2_9423") && getString("ssnFSCH2_9423").equalsIgnoreCase(getString("ssnFSCH2_9414")))  addError("You can not use the same SSN twice","ssnFSCH2_9423");
  // The comparisons ignore case. The third person's SSN is checked against both the first and the
  // second.
  if (!isNull("ssnFSCH2_9520") && getString("ssnFSCH2_9520").equalsIgnoreCase(getString("ssnFSCH2_9414")))  addError("You can not use the same SSN twice","ssnFSCH2_9520");
  if (!isNull("ssnFSCH2_9520") && getString("ssnFSCH2_9520").equalsIgnoreCase(getString("ssnFSCH2_9423")))  addError("You can not use the same SSN twice","ssnFSCH2_9520");
  // statement of care providers
  // copy values to new statement
  if (!isNull("sFSCH2_9110")) 
    { 
    // get the statement part 1
    sa= getString("rFSCH2_0010");
    // check if statement exists
    if (!sa.startsWith("STM")) sa= getNextStmt();// get a statement ref
    // Blanks statement rows d0 to d4 before rewriting them. Without this, a row left from a run
    // with more providers would stay in the statement.
    n= 0;
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    l= 0;    
    // Rows d0 and d1 are headers. Each provider present adds one row from d2 on, so at most rows
    // d2 to d4 are used, and these fit inside the five rows cleared above.
    setString(sa+"d"+l++,"FORM 1040A SCHEDULE 2 PART I STATEMENT OF CARE PROVIDERS");
    setString(sa+"d"+l++,"PROVIDER NAME"+"      "+"CTRL"+"ADDRESS 1                ADDRESS 2");
      
    // get the statement part 2
    s= getString("einssnFSCH2_0040");
    // check if statement exists
    if (!s.startsWith("STM") || s.equalsIgnoreCase(sa)) s= getNextStmt();// get a statement ref	
    n= 0;
    setString(s+"d"+n++,"");
    setString(s+"d"+n++,"");
    setString(s+"d"+n++,"");
    setString(s+"d"+n++,"");
    setString(s+"d"+n++,"");
    qi= 0;    
    setString(s+"d"+qi++,"FORM 1040A SCHEDULE 2 PART I STATEMENT OF CARE PROVIDERS");
    setString(s+"d"+qi++,"PROV ID"+"  "+"E"+"AMOUNT PAID");    
    if (!isNull("rFSCH2_9010"))
      {      
      // Fixed columns: name padded to 19, control to 4, first address to 28, second address to 29.
      // The same row index, l or qi, appears in both statements.
      setString(sa+"d"+l++,RPad(getString("rFSCH2_9010"),19)+RPad(getString("rFSCH2_9015"),4)+RPad(getString("rFSCH2_9020"),28)+RPad(getString("rFSCH2_9030"),29));    
      // The ID is passed through nstrip and padded to 9 characters, followed by the 1-character
      // S/E type and the amount formatted by nfix.
      setString(s+"d"+qi++,RPad(nstrip(getString("einssnFSCH2_9040")),9)+RPad(getString("chFSCH2_9045"),1)+nfix("mFSCH2_9050"));        
      }
    // second care provider
    if (!isNull("sFSCH2_9060"))
      {      
      setString(sa+"d"+l++,RPad(getString("sFSCH2_9060"),19)+RPad(getString("sFSCH2_9065"),4)+RPad(getString("sFSCH2_9070"),28)+RPad(getString("sFSCH2_9080"),29));    
      setString(s+"d"+qi++,RPad(nstrip(getString("einssnFSCH2_9090")),9)+RPad(getString("chFSCH2_9095"),1)+nfix("mFSCH2_9100"));          
      }
    // third care provider
    if (!isNull("sFSCH2_9110"))
      {      
      setString(sa+"d"+l++,RPad(getString("sFSCH2_9110"),19)+RPad(getString("sFSCH2_9115"),4)+RPad(getString("sFSCH2_9120"),28)+RPad(getString("sFSCH2_9130"),29));    
      setString(s+"d"+qi++,RPad(nstrip(getString("einssnFSCH2_9140")),9)+RPad(getString("chFSCH2_9145"),1)+nfix("mFSCH2_9150"));          
      }
    setString("rFSCH2_0010",sa);setString("rFSCH2_0015","");setString("rFSCH2_0020","");setString("rFSCH2_0030","");setString("einssnFSCH2_0040",s);
    setString("chFSCH2_0045","");setLong("mFSCH2_0050",0);
    setString("sFSCH2_0060","");setString("sFSCH2_0065","");setString("sFSCH2_0070","");setString("sFSCH2_0080","");
    setString("einssnFSCH2_0090","");setString("chFSCH2_0095","");setLong("mFSCH2_0100",0);
    }
  // delete data from the statement    
  else
    {
    // get the statement part 1
    sa= getString("rFSCH2_0010");
    // check if statement exists
    if (sa.startsWith("STM")) 
      {	
      // With two or fewer providers, any earlier statement is blanked, and its reference is then
      // overwritten by the direct copy below.
      n= 0;
      setString(sa+"d"+n++,"");
      setString(sa+"d"+n++,"");
      setString(sa+"d"+n++,"");
      setString(sa+"d"+n++,"");
      setString(sa+"d"+n++,"");
      }	
    // get the statement part 2
    s= getString("einssnFSCH2_0040");
    // check if statement exists
    if (s.startsWith("STM")) 
      {	
      n= 0;
      setString(s+"d"+n++,"");
      setString(s+"d"+n++,"");
      setString(s+"d"+n++,"");
      setString(s+"d"+n++,"");
      setString(s+"d"+n++,"");
      }
    // Providers 1 and 2 are copied straight to the form lines. A third provider is not copied
    // here, because its presence sends the code into the statement branch instead.
    setString("rFSCH2_0010",getString("rFSCH2_9010"));setString("rFSCH2_0015",getString("rFSCH2_9015"));setString("rFSCH2_0020",getString("rFSCH2_9020"));setString("rFSCH2_0030",getString("rFSCH2_9030"));
    setString("einssnFSCH2_0040",getString("einssnFSCH2_9040"));setString("chFSCH2_0045",getString("chFSCH2_9045"));setLong("mFSCH2_0050",getLong("mFSCH2_9050"));      
    setString("sFSCH2_0060",getString("sFSCH2_9060"));setString("sFSCH2_0065",getString("sFSCH2_9065"));setString("sFSCH2_0070",getString("sFSCH2_9070"));setString("sFSCH2_0080",getString("sFSCH2_9080"));      
    setString("einssnFSCH2_0090",getString("einssnFSCH2_9090"));setString("chFSCH2_0095",getString("chFSCH2_9095"));setLong("mFSCH2_0100",getLong("mFSCH2_9100"));
    }  
  // count and check the care providers
  p= 0;  
  // Each provider is counted and checked only when its name field is non-empty.
  if (!isNull("rFSCH2_9010"))
    {
    p++;
    s= getString("einssnFSCH2_9040");
    if (isNull("rFSCH2_9020")) addError("You must enter a valid address","rFSCH2_9030");  
    // Passes when the ID is non-empty and accepted by either isEIN or isSSN.
    if (isNull("einssnFSCH2_9040") || !(isEIN(s) || isSSN(s))) addError("You must enter a valid SSN or EIN","einssnFSCH2_9040");  
    }    
  if (!isNull("sFSCH2_9060"))
    {
    p++;
    if (isNull("sFSCH2_9070")) addError("You must enter a valid address","sFSCH2_9070");  
    if (isNull("sFSCH2_9070")) addError("You must enter a valid address","sFSCH2_9080");  
    s= getString("einssnFSCH2_9090");
    if (isNull("einssnFSCH2_9090") || !(isEIN(s) || isSSN(s))) addError("You must enter a valid SSN or EIN","einssnFSCH2_9090");  
    }    
  if (!isNull("sFSCH2_9110"))
    {
    p++;
    if (isNull("sFSCH2_9120")) addError("You must enter a valid address","sFSCH2_9120");  
    if (isNull("sFSCH2_9120")) addError("You must enter a valid address","sFSCH2_9130");
    s= getString("einssnFSCH2_9140");      
    if (isNull("einssnFSCH2_9140") || !(isEIN(s) || isSSN(s))) addError("You must enter a valid SSN or EIN","einssnFSCH2_9140");        
    }    
  // statement of qualifying persons
  // copy values to new statement
  if (!isNull("rFSCH2_9310") && !isNull("sFSCH2_9417") && !isNull("sFSCH2_9510")) 
    { 
    // get the statement part 1
    sa= getString("rFSCH2_0110");
    // check if statement exists
    if (!sa.startsWith("STM")) sa= getNextStmt();// get a statement ref
    // A statement is built only when all three person first names are present. With fewer names,
    // the persons go straight onto the form lines in the else branch.
    n= 0;
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");
    setString(sa+"d"+n++,"");    
    l= 0;
     
    // store the statement reference and clear the form lines
    setString("rFSCH2_0110",sa);setString("rFSCH2_0115","");
    setString("ssnFSCH2_0214","");setLong("mFSCH2_0215",0);
    setString("sFSCH2_0217","");setString("sFSCH2_0218","");setString("ssnFSCH2_0223","");setLong("mFSCH2_0225",0);
    // part 'statement of qualifying persons'
    setString(sa+"d"+l++,"FORM 2441 PART II STATEMENT OF QUALIFYING PERSONS");
    setString(sa+"d"+l++,"FIRST NAME"+"LAST NAME      CTRL"+"SSN      AMOUNT");
    // Each person row is the first name padded to 10, the last name padded to 15, the NameControl
    // of the last name, the SSN padded to 9, and the amount.
    setString(sa+"d"+l++,RPad(getString("rFSCH2_9310"),10)+RPad(getString("rFSCH2_9315"),15)+NameControl(getString("rFSCH2_9315"))+RPad(nstrip(getString("ssnFSCH2_9414")),9)+nfix("mFSCH2_9415"));    
    // second qualifying person
    setString(sa+"d"+l++,RPad(getString("sFSCH2_9417"),10)+RPad(getString("sFSCH2_9418"),15)+NameControl(getString("sFSCH2_9418"))+RPad(nstrip(getString("ssnFSCH2_9423")),9)+nfix("mFSCH2_9525"));    
    // third qualifying person
    setString(sa+"d"+l++,RPad(getString("sFSCH2_9510"),10)+RPad(getString("sFSCH2_9515"),15)+NameControl(getString("sFSCH2_9515"))+RPad(nstrip(getString("ssnFSCH2_9520")),9)+nfix("mFSCH2_9530"));    
    }
    
  // delete data from the statement
  else
    {
    // get the statement part 1
    sa= getString("rFSCH2_0110");
    // check if statement exists
    if (sa.startsWith("STM")) 
      {	
      n= 0;
      setString(sa+"d"+n++,"");setString(sa+"d"+n++,"");setString(sa+"d"+n++,"");setString(sa+"d"+n++,"");setString(sa+"d"+n++,"");
      }	
    // Only persons 1 and 2 have form lines. Once the statement is blanked, rFSCH2_0110 takes the
    // first name back in place of the reference.
    setString("rFSCH2_0110",getString("rFSCH2_9310"));setString("rFSCH2_0115",getString("rFSCH2_9315"));setString("ssnFSCH2_0214",getString("ssnFSCH2_9414"));setLong("mFSCH2_0215",getLong("mFSCH2_9415"));
    setString("sFSCH2_0217",getString("sFSCH2_9417"));setString("sFSCH2_0218",getString("sFSCH2_9418"));setString("ssnFSCH2_0223",getString("ssnFSCH2_9423"));setLong("mFSCH2_0225",getLong("mFSCH2_9525"));
    }    
  // The first person's SSN is always required. The SSNs of persons 2 and 3 are required only when
  // that person's first name is entered.
  if (!isSSN(getString("ssnFSCH2_9414")) || isNull("ssnFSCH2_9414")) addError("You must enter a valid SSN","ssnFSCH2_9414");
  if (!isNull("sFSCH2_9417"))    
    {
    if (isNull("sFSCH2_9418")) addError("You must answer this question","sFSCH2_9418");
    if (!isSSN(getString("ssnFSCH2_9423")) || isNull("ssnFSCH2_9423")) addError("You must enter a valid SSN","ssnFSCH2_9423");    
    }
  if (!isNull("sFSCH2_9510"))
    {	
    if (isNull("sFSCH2_9515")) addError("You must answer this question","sFSCH2_9515");
    if (!isSSN(getString("ssnFSCH2_9520")) || isNull("ssnFSCH2_9520")) addError("You must enter a valid SSN","ssnFSCH2_9520");
    }
  boolean fs2= B("rbF1040_FS2");
  boolean fs3= B("rbF1040_FS3");
  long benefits= getLong("mFSCH2_0350");
  // Counts the first-name fields that are non-empty, giving 0 to 3. Only whether this is at most 1
  // matters below.
  int persons= (isNull("rFSCH2_9310") ? 0 : 1)+(isNull("sFSCH2_9417") ? 0 : 1)+(isNull("sFSCH2_9510") ? 0 : 1);
  long expenses,yourIncome,spouseIncome,deductible,taxableBenefits,expenseLimit,qualified;
  // dependent care benefits
  if (B("rbFSCH2_0101"))
    {   
    // Total benefits are this field plus mFSCH2_0351 minus mFSCH2_0353. The benefits used are
    // capped at the paid amounts of the three providers.
    long benefitsTotal= setLong("mFSCH2_0356",benefits+getLong("mFSCH2_0351")-getLong("mFSCH2_0353")); 
    expenses= setLong("mFSCH2_0360",getLong("mFSCH2_9050")+getLong("mFSCH2_9100")+getLong("mFSCH2_9150"));
    long benefitsUsed= setLong("mFSCH2_0370",Math.min(benefitsTotal,expenses));
    yourIncome= setLong("mFSCH2_0380",getLong("mF1040_TEI"));
    // Filing status FS2 uses the spouse's earned income. FS3 uses 0, which makes the smallest-of
    // value below 0. Any other status repeats your own income, so the minimum depends only on your
    // income.
    spouseIncome= setLong("mFSCH2_0390",fs2 ? getLong("mF1040_SEI") : fs3 ? 0 : yourIncome);      
    long smallest= setLong("mFSCH2_0400",Math.min(benefitsUsed,Math.min(yourIncome,spouseIncome)));       
    // The exclusion cap is 2500 under FS3 and 5000 otherwise.
    long maxExclusion= setLong("mFSCH2_0410",fs3 ? 2500 : 5000);      
    long otherBenefits,excluded;
    if (B("rbF1040A"))    
      {
      // On the 1040A path no plan benefits are taken, so nothing is deductible and the whole
      // capped amount counts as excluded.
      setLong("mFSCH2_0430",0);
      otherBenefits= setLong("mFSCH2_0440",benefitsTotal);
      deductible= setLong("mFSCH2_0530",0);
      setBoolean("rbFSCH2_0420",true);
      setBoolean("rbFSCH2_0425",false);
      excluded= setLong("mFSCH2_0550",Math.min(smallest,maxExclusion));
      }
    else
      {
      setBoolean("rbFSCH2_0420",false);
      setBoolean("rbFSCH2_0425",true);      
      long planBenefits= getLong("mFSCH2_0430");   
      otherBenefits= nsetLong("mFSCH2_0440",benefitsTotal-planBenefits);
      // Plan benefits are deducted first, up to the capped amount, and the remainder is excluded.
      // Example: smallest 4000, cap 5000, plan 1000 gives deductible 1000 and excluded 3000.
      deductible= setLong("mFSCH2_0530",Math.min(Math.min(smallest,maxExclusion),planBenefits));
      excluded= nsetLong("mFSCH2_0550",Math.min(smallest,maxExclusion)-deductible);
      }    
    // Benefits not under the plan and beyond the exclusion are taxable. A positive amount is
    // carried to the 1040 with the DCB marker, and otherwise both 1040 fields are cleared.
    taxableBenefits= nsetLong("mFSCH2_0570",otherBenefits-excluded);if (taxableBenefits>0)
      {
      setString("chF1040_0371","DCB");
      setLong("mF1040_0369DCB",taxableBenefits);
      }
    else
      {
      setString("chF1040_0371","");
      setLong("mF1040_0369DCB",0);
      }
    // persons counts the qualifying persons entered. Zero or one person gives
    // the 3000 limit; two or more give 6000.
    expenseLimit= setLong("mFSCH2_0580",persons<=1 ? 3000 : 6000);
    // Deducted and excluded benefits use up part of the expense limit. Example: two persons give a
    // limit of 6000; with 5000 used, 1000 remains, and person expenses of 4000 give 1000
    // qualified.
    long usedLimit= setLong("mFSCH2_0590",deductible+excluded);
    long remaining= setLong("mFSCH2_0600",expenseLimit-usedLimit); 
    if (remaining<=0)
      {
      setLong("mFSCH2_0610",0);
      setLong("mFSCH2_0620",0);
      qualified= setLong("mFSCH2_0230",0);      
      }  
    else
      {  
      long personExpenses= setLong("mFSCH2_0610",getLong("mFSCH2_9415")+getLong("mFSCH2_9525")+getLong("mFSCH2_9530"));
      long allowed= setLong("mFSCH2_0620",Math.min(remaining,personExpenses));
      qualified= setLong("mFSCH2_0230",allowed);
      }      
    }
  else
    {   
    // With no benefits, each worksheet field is zeroed so that values from an earlier run with
    // benefits do not stay.
    setLong("mFSCH2_0356",0);
    expenses= setLong("mFSCH2_0360",0);
    setLong("mFSCH2_0370",0);
    yourIncome= setLong("mFSCH2_0380",0);
    spouseIncome= setLong("mFSCH2_0390",0);
    setLong("mFSCH2_0400",0);
    setLong("mFSCH2_0410",0);
    setLong("mFSCH2_0430",0);
    setLong("mFSCH2_0440",0);
    setLong("mFSCH2_0450",0);
    deductible= setLong("mFSCH2_0530",0);
    setLong("mFSCH2_0550",0);
    taxableBenefits= setLong("mFSCH2_0570",0);
    expenseLimit= setLong("mFSCH2_0580",0);
    setLong("mFSCH2_0590",0);
    setLong("mFSCH2_0600",0);
    setLong("mFSCH2_0610",0);
    setLong("mFSCH2_0620",0);
    // Without benefits the qualified amount is the sum of the three persons' expenses, limited
    // to 3000 for one person or 6000 for two or more.
    qualified= setLong("mFSCH2_0230",Math.min(persons<=1 ? 3000L : 6000L,getLong("mFSCH2_9415")+getLong("mFSCH2_9525")+getLong("mFSCH2_9530")));
    }
  long earned= setLong("mFSCH2_0260",getLong("mF1040_TEI"));
  long spouseEarned;
  // Unless the status is FS2, spouse earned income copies your own, so the minimum below depends
  // on your income only.
  if (B("rbF1040_FS2"))    
    spouseEarned= setLong("mFSCH2_0270",getLong("mF1040_SEI"));
  else
    spouseEarned= setLong("mFSCH2_0270",earned);         
  // Allowed expenses are the smallest of the qualified amount, your earned income and the spouse's
  // earned income.
  long allowedExpenses= setLong("mFSCH2_0290",Math.min(qualified,Math.min(earned,spouseEarned)));
  long income= setLong("mFSCH2_0295",getLong("mF1040_0770"));
  // credit rate drops by one percent per 2000 of income above 15000, down to 20 percent
  double rate;
  // Inside the band, the rate steps down by 0.01 each time income minus 13001 passes a multiple of
  // 2000. For example, income 15001 gives 0.34, 17000 gives 0.34, 17001 gives 0.33, and 43000
  // gives 0.21.
  if (income <= 15000)
    rate= 0.35;
  else if (income > 43000)
    rate= 0.20;
  else{
    rate= (float)(0.35-(int)((income-13001)/2000)/100.0);
    }    
  // The rate is stored in fFSCH2_0300 as a float and returned by setFloat. It then multiplies the
  // allowed expenses; for example, 3000 at 0.35 gives about 1050.
  long creditAmount= setLong("mFSCH2_0328",(double)allowedExpenses*setFloat("fFSCH2_0300",(float)rate));
  long taxLimit,credit;
  if (B("rbF1040A"))
    {
    // The credit cannot exceed the tax limit. On the 1040A the limit is one 1040 field; otherwise
    // it is mFSCH2_0920 minus mFSCH2_0923.
    taxLimit= nsetLong("mFSCH2_0331",getLong("mF1040_0860"));
    credit= nsetLong("mFSCH2_0339",Math.min(creditAmount,taxLimit));
    }
  else
    {
    taxLimit= nsetLong("mFSCH2_0331",getLong("mF1040_0920")-getLong("mF1040_0923"));
    credit= nsetLong("mFSCH2_0339",Math.min(creditAmount,taxLimit));
    }
  // P2441 is set only when the credit is positive, and the credit is carried to 1040 field
  // mF1040_0925.
  setBoolean("P2441",credit>0 ? true:false);
  setLong("mF1040_0925",credit);
  // These checks read the stored fields, not the local variables, so they see the values just
  // written above.
  if ((getLong("mFSCH2_0230")>0 || getLong("mFSCH2_0339")>0 || getLong("mFSCH2_0460")>0) && isNull("ssnFSCH2_9414")) addError("You must answer this question","ssnFSCH2_9414");
  // When a credit is claimed, your earned income must be non-zero. The spouse's earned income must
  // also be non-zero, but only under status FS2.
  if (getLong("mFSCH2_0339")>0 && (getLong("mFSCH2_0230")>0 || getLong("mFSCH2_0460")>0))
    {
    if (getLong("mFSCH2_0260")==0) addError("Must be >0","mFSCH2_0260");
    if (B("rbF1040_FS2"))
      { if (getLong("mFSCH2_0270")==0) addError("Must be >0","mFSCH2_0270"); }
    }
  // The SEE W-2 marker on this form line requires the ID, type and amount of providers 1 and 2 to
  // be blank or zero. Otherwise, an entered ID needs a positive amount and, unless it is
  // TAXEXEMPT, an S or E type.
  if (getString("rFSCH2_0020").equals("SEE W-2"))
    {    
    if (!isNull("einssnFSCH2_9040")) addError("Must be blank","einssnFSCH2_9040");
    if (!isNull("chFSCH2_0045")) addError("Must be blank","chFSCH2_0045");
    if (getLong("mFSCH2_9050")!=0) addError("Must be 0","mFSCH2_9050");
    if (!isNull("einssnFSCH2_9090")) addError("Must be blank","einssnFSCH2_9090");
    if (!isNull("chFSCH2_0095")) addError("Must be blank","chFSCH2_0095");  
    if (getLong("mFSCH2_9100")!=0) addError("Must be 0","mFSCH2_9100");
    }
  else
    {
    if (!isNull("einssnFSCH2_9040") && getLong("mFSCH2_9050")==0) addError("Must be > 0","mFSCH2_9050");
    if (!isNull("einssnFSCH2_9090") && getLong("mFSCH2_9100")==0) addError("Must be > 0","mFSCH2_9100");
    if (!isNull("einssnFSCH2_9040") && !getString("einssnFSCH2_9040").equalsIgnoreCase("TAXEXEMPT")) 
      if (isNull("chFSCH2_9045")) addError("Must select S or E","chFSCH2_9045");
    if (!isNull("einssnFSCH2_9090") && !getString("einssnFSCH2_9090").equalsIgnoreCase("TAXEXEMPT")) 
      if (isNull("chFSCH2_9095")) addError("Must select S or E","chFSCH2_9095");
    if (!isNull("einssnFSCH2_9140") && !getString("einssnFSCH2_9140").equalsIgnoreCase("TAXEXEMPT")) 
      if (isNull("chFSCH2_9145")) addError("Must select S or E","chFSCH2_9145");
    }
  // The summary messages use the local values of this pass. On the no-benefit path, those locals
  // were set to 0 above.
  addMsg("3. Qualified expenses",qualified);
  addMsg("4. Your earned income",earned);
  addMsg("5. Spouse's earned income",spouseEarned);
  addMsg("13. Credit for Child and Dependent Care Expenses",credit);
  addMsg("14. Depedent Care Benefits",benefits);
  addMsg("18. Qualified Expenses",expenses);
  addMsg("20. Your earned income",yourIncome);
  addMsg("21. Spouse's earned income",spouseIncome);
  addMsg("26. Deductible benefits",deductible);
  addMsg("29. Excluded benefits",getLong("mFSCH2_0550"));
  addMsg("30. Taxable benefits",taxableBenefits);
// statement 1
  if (getString("chFSCH2_9045").startsWith("E"))
    {
    if (!isNull("sFSCH2_9001")) addError("Must be blank","sFSCH2_9001");
    if (!isNull("sFSCH2_9002")) addError("Must be blank","sFSCH2_9002");
    if (!isNull("sFSCH2_9003")) addError("Must be blank","sFSCH2_9003");
    if (isNull("sFSCH2_9004")) addError("This is required","sFSCH2_9004");
    if (isNull("sFSCH2_9006")) addError("This is required","sFSCH2_9006");
    }  
  if (getString("chFSCH2_9045").startsWith("S"))
    {
    if (isNull("sFSCH2_9001")) addError("This is required","sFSCH2_9001");
    if (isNull("sFSCH2_9002")) addError("This is required","sFSCH2_9002");
    if (isNull("sFSCH2_9003")) addError("This is required","sFSCH2_9003");
    if (!isNull("sFSCH2_9004")) addError("Must be blank","sFSCH2_9004");
    if (!isNull("sFSCH2_9006")) addError("Must be blank","sFSCH2_9006");
    }  
// statement 2    
  if (getString("chFSCH2_9095").startsWith("E"))
    {
    if (!isNull("sFSCH2_9051")) addError("Must be blank","sFSCH2_9051");
    if (!isNull("sFSCH2_9052")) addError("Must be blank","sFSCH2_9052");
    if (!isNull("sFSCH2_9053")) addError("Must be blank","sFSCH2_9053");
    if (isNull("sFSCH2_9054")) addError("This is required","sFSCH2_9054");
    if (isNull("sFSCH2_9056")) addError("This is required","sFSCH2_9056");
    }  
  if (getString("chFSCH2_9095").startsWith("S"))
    {
    if (isNull("sFSCH2_9051")) addError("This is required","sFSCH2_9051");
    if (isNull("sFSCH2_9052")) addError("This is required","sFSCH2_9052");
    if (isNull("sFSCH2_9053")) addError("This is required","sFSCH2_9053");
    if (!isNull("sFSCH2_9054")) addError("Must be blank","sFSCH2_9054");
    if (!isNull("sFSCH2_9056")) addError("Must be blank","sFSCH2_9056");
    }  
// statement 3    
  if (getString("chFSCH2_9145").startsWith("E"))
    {
    if (!isNull("sFSCH2_9101")) addError("Must be blank","sFSCH2_9101");
    if (!isNull("sFSCH2_9102")) addError("Must be blank","sFSCH2_9102");
    if (!isNull("sFSCH2_9103")) addError("Must be blank","sFSCH2_9103");
    if (isNull("sFSCH2_9104")) addError("This is required","sFSCH2_9104");
    if (isNull("sFSCH2_9106")) addError("This is required","sFSCH2_9106");
    }  
  if (getString("chFSCH2_9145").startsWith("S"))
    {
    if (isNull("sFSCH2_9101")) addError("This is required","sFSCH2_9101");
    if (isNull("sFSCH2_9102")) addError("This is required","sFSCH2_9102");
    if (isNull("sFSCH2_9103")) addError("This is required","sFSCH2_9103");
    if (!isNull("sFSCH2_9104")) addError("Must be blank","sFSCH2_9104");
    if (!isNull("sFSCH2_9106")) addError("Must be blank","sFSCH2_9106");
    }  
  // statement 1
  s= "";
  sa= "";
  if (getString("chFSCH2_9045").startsWith("E")) s= getString("einssnFSCH2_9040");
  setString("einFSCH2_9040",s);
  if (getString("chFSCH2_9045").startsWith("S")) sa= getString("einssnFSCH2_9040");
  setString("ssnFSCH2_9040",sa);
  // statement 2
  s= "";
  sa= "";
  if (getString("chFSCH2_9095").startsWith("E")) s= getString("einssnFSCH2_9090");
  setString("einFSCH2_9090",s);
  if (getString("chFSCH2_9095").startsWith("S")) sa= getString("einssnFSCH2_9090");
  setString("ssnFSCH2_9090",sa);
  // statement 3
  s= "";
  sa= "";
  if (getString("chFSCH2_9145").startsWith("E")) s= getString("einssnFSCH2_9140");
  setString("einFSCH2_9140",s);
  if (getString("chFSCH2_9145").startsWith("S")) sa= getString("einssnFSCH2_9140");
  setString("ssnFSCH2_9140",sa);
  // provider names
  if (B("sFSCH2_9004")) 
    setString("rFSCH2_9010",getString("sFSCH2_9004"));
  else
    setString("rFSCH2_9010",getString("sFSCH2_9001")+" "+getString("sFSCH2_9002"));
  setString("rFSCH2_9015", B("sFSCH2_9006") ? getString("sFSCH2_9006"): getString("sFSCH2_9003"));
  if (B("sFSCH2_9054")) 
    setString("sFSCH2_9060",getString("sFSCH2_9054"));
  else
    setString("sFSCH2_9060",getString("sFSCH2_9051")+" "+getString("sFSCH2_9052"));
  setString("sFSCH2_9065", B("sFSCH2_9056") ? getString("sFSCH2_9056"): getString("sFSCH2_9053"));    
  if (B("sFSCH2_9104")) 
    setString("sFSCH2_9110",getString("sFSCH2_9104"));
  else
    setString("sFSCH2_9110",getString("sFSCH2_9101")+" "+getString("sFSCH2_9102"));
  setString("sFSCH2_9115"  , B("sFSCH2_9106") ? getString("sFSCH2_9106"): getString("sFSCH2_9103"));    
  // provider addresses
  if (B("sFSCH2_9025")) 
    setString("rFSCH2_9030",getString("sFSCH2_9022")+" "+getString("sFSCH2_9024")+" "+RPad(getString("sFSCH2_9025"),2)+" "+getString("sFSCH2_9026"));
  else
    setString("rFSCH2_9030",getString("sFSCH2_9022")+" "+getString("stateFSCH2_9023")+" "+getString("zipFSCH2_9023")); 
  if (B("sFSCH2_9075")) 
    setString("sFSCH2_9080",getString("sFSCH2_9072")+" "+getString("sFSCH2_9074")+" "+RPad(getString("sFSCH2_9075"),2)+" "+getString("sFSCH2_9076"));
  else
    setString("sFSCH2_9080",getString("sFSCH2_9072")+" "+getString("stateFSCH2_9073")+" "+getString("zipFSCH2_9073")); 
  if (B("sFSCH2_9125")) 
    setString("sFSCH2_9130",getString("sFSCH2_9122")+" "+getString("sFSCH2_9124")+" "+RPad(getString("sFSCH2_9125"),2)+" "+getString("sFSCH2_9126"));
  else
    setString("sFSCH2_9130",getString("sFSCH2_9122")+" "+getString("stateFSCH2_9123")+" "+getString("zipFSCH2_9123"));     
  }
}
