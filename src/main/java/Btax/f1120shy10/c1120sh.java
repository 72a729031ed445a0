package Btax.f1120shy10;

import Btax.base.calc;

/**
 * Section 280H limits for a personal service corporation. Lines 0370 to 0520 are computed only
 * when the taxable income limit is below the owner deduction limit. Otherwise they are zeroed.
 */
public class c1120sh  extends calc { // F. 1120
  @Override
  public void docalc() {
   addTitle( "Section 280H Limitations for a Personal Service Corporation (PSC)") ;
   setBoolean( "rbF1120SH", true) ;
   long ownerDeductionLimit  ;// Owner Deduction Limitation for a Year
   long taxableIncomeLimit ;  // Taxable Income Limitation
   long deduction ;
   double taxableIncomeRate ; // Rate of current year payments (percent)
   long ownersCurrentSalary ; // Owners' current year amounts considered as deductible compensation
   long currentSalary ;       // Amount of current year salary payments
   long currentBonus ;        // Amount of current year bonus payments
   double currentPercentOfTaxableIncome ; // Current percentage of taxable income paid to owners (percent)
   long taxableIncomePayments ; // Amount of payments to owners in proportion to taxable income
   long allowedDeduction ;      // Amount of allowed current year deduction for payments to owners
   long ownersCompensationPaid ;
   long salaryPaidCurrent ;
   long salaryPaidPrior ;
   long carryoverDeduction ;

   // Line 0300 times the percent on line 0310. For example, 200000 at 40.0 gives 80000. setLong
   // stores the value and returns it for the comparison below.
   ownerDeductionLimit   = setLong("mF112H_0320", (  getLong( "mF112H_0300") *  getDouble( "fF112H_0310") / 100)) ;
   taxableIncomeLimit = getLong( "mF112H_0330") ;
   if( taxableIncomeLimit < ownerDeductionLimit) {
       deduction = getLong( "mF112H_0340") + getLong( "mF112H_0350") + getLong( "mF112H_0360") ;
       currentSalary = setLong( "mF112H_0370", deduction) ;
       deduction = getLong( "mF112H_0380") + getLong( "mF112H_0390") + getLong( "mF112H_0400") ;
       currentBonus = setLong( "mF112H_0410", deduction) ;
       currentPercentOfTaxableIncome = setDouble( "fF112H_0420", currentBonus == 0 ? 0 : ( currentSalary * 100.0 / currentBonus) ) ;
       // The rate is capped at 95 percent, so a computed ratio of 120.0 is stored as 95.0.
       taxableIncomeRate = setDouble( "fF112H_0430", Math.min( currentPercentOfTaxableIncome, 95.0f) ) ;
       taxableIncomePayments = setLong( "mF112H_0450", getLong( "mF112H_0440") * taxableIncomeRate / 100 ) ;
       allowedDeduction = setLong( "mF112H_0460", Math.min( ownerDeductionLimit, taxableIncomePayments) );
       salaryPaidCurrent = setLong( "mF112H_0470", taxableIncomeLimit) ;
       salaryPaidPrior   = setLong( "mF112H_0490",  getLong( "mF112H_0480") == 0 ? 0L : (salaryPaidCurrent / getLong( "mF112H_0480"))) ;
       ownersCompensationPaid = setLong( "mF112H_0510", getLong( "mF112H_0500") *  salaryPaidPrior) ;
       carryoverDeduction     = setLong( "mF112H_0520", salaryPaidCurrent + ownersCompensationPaid) ;
   } else{  // zero out all fields
     ownersCurrentSalary = setLong( "mF112H_0370", 0) ;
     currentBonus = setLong( "mF112H_0410",0) ;
     currentPercentOfTaxableIncome = setDouble( "fF112H_0420", 0) ;
     taxableIncomeRate             = setDouble( "fF112H_0430", 0) ;
     taxableIncomePayments         = setLong( "mF112H_0450", 0) ;
     allowedDeduction = setLong( "mF112H_0460",0) ;
     salaryPaidCurrent =  setLong( "mF112H_0470", 0) ;
     salaryPaidPrior =  setLong( "mF112H_0490", 0) ;
     ownersCompensationPaid =  setLong( "mF112H_0510", 0) ;
     carryoverDeduction = setLong( "mF112H_0520",0) ;
   }
    // carryoverDeduction is assigned on both branches. The schedule prints only when a positive
    // carryover remains.
    setBoolean( "P1120SH", carryoverDeduction > 0) ;
  }// docalc

} // c1120sh
