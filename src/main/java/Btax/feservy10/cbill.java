/*
 * Builds a paid-preparer billing sheet. It stamps a date and terms, then, when the auto switch
 * holds, walks a fixed sequence of form and state keys. Each key that passes B and has a display
 * name gets one row of fields numbered 100 apart, holding quantity, name, price and key, and the
 * rows left unused are blanked. getOrder supplies the sequence, getFormName the row label and the
 * skip test, and getMuls the rule for counting how many entries of a form were filled. A last pass
 * multiplies price by quantity for each row and sums the results into a grand total, with all
 * state held in named fields reached through inherited accessors.
 */
package Btax.feservy10;

import Btax.base.calc;

import java.util.Date;

/**
 * The field accessors called here (getString, setLong, setPrep and the rest) are not declared in
 * this class, so they resolve to calc; every one of them takes a field name built as a string.
 */
public class cbill extends calc {

/**
 * Runs in a fixed order: header fields first, then the row rebuild (only when B("rbFESERV_AUTO")
 * holds), then the totals pass. The totals pass has to come last because it reads back the
 * quantity and price fields that the rebuild writes.
 */
public void docalc () {

addTitle("E-Services Paid Preparer Billing");

// Set on every run, whether or not the auto switch is on.
setBoolean("rbFBILL", true);

// Only an empty date is filled with the current moment, so a date already on the bill survives
// later recalculations.
if (getDate("dFESERV_15000") == null) {
  setDate("dFESERV_15000", new Date());
  }


// The tax year is folded into every price name below, so the terms, the project and the per-form
// prices all come from the same year's PRICE entries.
String year = getTaxYear();


// setPrep gets a composed name, PRICE followed by the year and a suffix; each row's price later
// uses the same pattern with the form key as the suffix.
setPrep("sFESERV_15030", "PRICE" + year + "-TERMS");
setPrep("sFESERV_15040", "PRICE" + year + "-PROJECT");


// With the switch on, the rows are rebuilt from scratch on each run. With it off, the row fields
// keep whatever they hold, and only the totals pass below touches them.
if (B("rbFESERV_AUTO")) {


// z is the base field number of the current row. A row uses mFESERV_z for quantity, sFESERV_z+10
// for name, mFESERV_z+20 for price, mFESERV_z+30 for line amount and sFESERV_z+40 for key. The
// first row is therefore 10000 to 10040, and the next starts at 10100.
int z = 10000;

long no = 0;

// i is a position in getOrder's sequence; 500 is an upper bound on the positions tried, above the
// sequence's length.
for (int i = 0; i < 500; ++i) {

// v is the key at this position, and it drives the name, count-rule and price lookups below.
String v = getOrder(i);

if (v == null) {
  break;
  }

// Only keys for which B(v) holds produce a row. The others leave z unchanged, so the rows that are
// written stay contiguous.
if (B(v)) {

String m = getFormName(v);

// A key with no label in getFormName is skipped before anything is written, so it takes no row.
// PSCHE2, PSCHSE2 and rbF1042S are keys in getOrder that end up here.
if (m == null) {
  continue;
  }

// The first billed key writes its label to sFESERV_10010, the second to sFESERV_10110.
setString("sFESERV_" + (z + 10), m);

// Quantity

long q = 0;

// A rule of the form step,prefix says how to count repeated entries of the form; no rule means the
// form is billed once.
String countRule = getMuls(v);

// getMuls returns an empty string, not null, for forms without a rule, so it is the length test
// that picks the flat quantity of 1 here.
if (countRule == null || countRule.length() == 0) {
  q = 1;
  }
else {
  // Count filled entries: "step,prefix" walks prefix0, prefix<step>, ... until an empty field
  String prefix = countRule.substring(countRule.indexOf(",") + 1);

  // ii is the numeric suffix of the field being checked; it starts at 0 and grows by step each
  // time a filled field is found.
  int ii = 0;

  String field = prefix + "" + ii ;

  // Example: "8,rF8825_0020_" gives step 8 and prefix rF8825_0020_, so rF8825_0020_0,
  // rF8825_0020_8, rF8825_0020_16 and so on are checked in turn.
  int step = Integer.parseInt(countRule.substring(0, countRule.indexOf(",")));

  // Counting stops at the first empty field, so any entries after a gap are not counted. If the
  // suffix-0 field is empty, q stays 0 and the row is billed with quantity 0. With rF8825_0020_0
  // and rF8825_0020_8 filled and rF8825_0020_16 empty, the loop runs twice and q ends at 2.
  while (! getString(field).equalsIgnoreCase("")) {
    ii += step;
    field = prefix + ii;
    q ++;
    }


  }


// Quantity goes in the row's base field, which the totals pass reads back as mFESERV_z.
setLong("mFESERV_" + z, q);

// The raw key is kept at offset 40 next to the label.
setString("sFESERV_" + (z + 40), v);

// Price

String n = "PRICE" + year;

// For Form 8825 in the first row, this builds PRICE<year>-P8825, and that name is handed to
// mFESERV_10020.
String pricev = n + "-" + v;

setPrep("mFESERV_" + (z + 20), pricev);

// z advances only after a row has been written, so the fourth billed key lands at 10300 even if
// skipped keys came between.
z += 100;
  }
}


// Rows from the first unused base up to 13900 are overwritten with a single space, so values a
// previous run left in them are cleared. With three rows filled, z is 10300 and rows 10300 through
// 13900, 37 rows, are blanked.
for (int i = z; i < 14000; i += 100) {
  setString("mFESERV_" + i, " ");
  setString("sFESERV_" + (i + 10), " ");
  setString("mFESERV_" + (i + 20), " ");
  setString("mFESERV_" + (i + 30), " ");
  setString("sFESERV_" + (i + 40), " ");
  }
}

// Totals are computed whether or not the auto switch is on, from whatever price and quantity the
// rows hold at this point.
int z = 10000;

long total = 0;

// i only counts iterations; z alone picks the row, starting at 10000 and stepping by 100, for 499
// rows.
for (int i = 1; i < 500; ++i) {
  long price = getLong("mFESERV_" + (z + 20));
  long quantity = getLong("mFESERV_" + z);
  // The line amount is price times quantity, written to offset 30, and setLong's return value is
  // what gets added to the total. Example: price 25 and quantity 3 give 75.
  long lineAmount = setLong("mFESERV_" + (z + 30), price * quantity);

  // Running sum over all rows: rows of 75 and 40 with every other row at 0 give a total of 115.
  total += lineAmount;
  z += 100;
  }



// The grand total sits at 14000, the first base number past the last row the blanking loop clears.
setLong("mFESERV_14000", total);


 }


/**
 * Maps a key to the label printed on its bill row, and returns null for any key it does not list,
 * which docalc treats as "do not bill". Each comparison runs on its own, without else, so a key
 * listed twice takes the later text; P982 is listed twice with identical text.
 */
public String getFormName (String v) {

// null, not an empty string, is the no-match result that docalc tests for.
String m = null;

// equals is called on v, so v must be non-null; getOrder only ever returns string literals or an
// empty string.
if (v.equals("rbF1098"))
  m = "Form 1098, Mortgage Interest Statement";

if (v.equals("rbF1098E"))
  m = "Form 1098-E, Student Loan Interest Statement";

if (v.equals("rbF1098T"))
  m = "Form 1098-T, Tuition Payments Statement";

if (v.equals("rbF1099A"))
  m = "Form 1099-A, Acquisition or Abandonment of Secured Property";

if (v.equals("rbF1099B"))
  m = "Form 1099-B, Proceeds From Broker and Barter Exchange Transactions";

if (v.equals("rbF1099C"))
  m = "Form 1099-C, Cancellation of Debt";

if (v.equals("rbF1099CAP"))
  m = "Form 1099-CAP, Changes in Corporate and Capital Structure";

if (v.equals("rbF1099DIV"))
  m = "Form 1099-DIV, Dividends and Distributions";

if (v.equals("rbF1099G"))
  m = "Form 1099-G, Certain Government and Qualified State Tuition Program Payments";

if (v.equals("rbF1099H"))
  m = "Form 1099-H, Health Coverate Tax Credit";

if (v.equals("rbF1099INT"))
  m = "Form 1099-INT, Interest Income";

if (v.equals("rbF1099LTC"))
  m = "Form 1099-LTC, Long-Term Care and Accelerated Death Benefits";

if (v.equals("rbF1099MISC"))
  m = "Form 1099-MISC, Miscellaneous Income";

if (v.equals("rbF1099MSA"))
  m = "Form 1099-MSA";

if (v.equals("rbF1099OID"))
  m = "Form 1099-OID, Original Issue Discount";

if (v.equals("rbF1099PATR"))
  m = "Form 1099-PATR, Taxable Distributions Received From Cooperative";

if (v.equals("rbF1099Q"))
  m = "Form 1099-Q, Qualified Tuition Payments under Section 529";

if (v.equals("rbF1099R"))
  m = "Form 1099-R, Distributions From Pensions, Annuities, Retirement or Profit-Sharing Plans, IRAs, Insurance Contracts, etc.";

if (v.equals("rbF1099S"))
  m = "Form 1099-S, Proceeds From Real Estate Transactions";

if (v.equals("rbF1099SA"))
  m = "Form 1099-SA, Distributions From an HSA, Archer MSA, or Medicare Advantage MSA";

if (v.equals("rbF5498"))
  m = "Form 5498, IRA Contribution Information";

if (v.equals("rbF5498ESA"))
  m = "Form 5498-ESA, Coverdell ESA Contribution Information";

if (v.equals("rbF5498SA"))
  m ="Form 5498-SA, HSA, Archer MSA, or Medicare Advantage MSA Information";

if (v.equals("rbFW2G"))
  m = "Form W-2G, Certain Gambling Winnings";

if (v.equals("rbF1040"))
  m = "Form 1040, U.S. Individual Income Tax Return";

if (v.equals("rbF1040A"))
  m = "Form 1040A, U.S. Individual Income Tax Return";

if (v.equals("rbF1040EZ"))
  m = "Form 1040EZ, U.S. Individual Income Tax Return for Single and Joint Filers with No Dependents";

if (v.equals("rbF1041"))
  m = "Form 1041, U.S. Income Tax Return for Trusts and Estates";

if (v.equals("rbF1065"))
  m = "Form 1065, U.S. Partnership Return of Income";

if (v.equals("rbF1120"))
  m = "Form 1120, U.S. Corporation Income Tax Return";

if (v.equals("rbF1120S"))
  m = "Form 1120S, U.S. Income Tax Return for an S Corporation";

// 2210

if (v.equals("P2210"))
  m = "Form 2210, Underpayment of Estimated Tax";

// Schedule A

if (v.equals("PSCHA"))
  m = "Form 1040 Schedule A, Schedule A - Itemized Deductions";

// Schedule B

if (v.equals("PSCHB"))
  m = "Form 1040 Schedule B, Interest and Ordinary Dividends for Form 1040 Filers";

// Schedule 1

if (v.equals("PSCH1"))
  m = "Form 1040A Schedule 1, Interest and Ordinary Dividends for Form 1040A Filers";

// Schedule 2

if (v.equals("PSCH2"))
  m = "Form 1040A Schedule 2, Child and Dependent Care Expenses for Form 1040A Filers";

// Schedule 3

if (v.equals("PSCH3"))
  m = "Form 1040A Schedule 3, Credit for the Elderly or the Disabled for Form 1040A Filers";

// Schedule R

if (v.equals("PSCHR"))
  m = "Form 1040 Schedule R, Credit for the Elderly or the Disabled for Form 1040 Filers";

// Schedule C

if (v.equals("PSCHC"))
  m = "Form 1040 Schedule C, Profits or (Loss) from Business";

// Schedule C-EZ

if (v.equals("PSCHCE"))
  m = "Form 1040 Schedule C-EZ, Profits or (Loss) from Business";

// Spouse variants carry a trailing S on the key and get their own label, so they bill as a
// separate row from the taxpayer's copy of the same form.
if (v.equals("PSCHCES"))
  m = "Form 1040 Schedule C-EZ, Spouse Profits or (Loss) from Business";

// Schedule D

if (v.equals("PSCHD"))
  m = "Schedule D, Capital Gains";

// Form 4952

if (v.equals("P4952"))
  m = "Form 4952,Investment Interest Expense Deduction";

// Schedule E

if (v.equals("PSCHE"))
  m = "Form 1040 Schedule E, Supplemental Income or Loss";

// Schedule F

if (v.equals("PSCHF"))
  m = "Form 1040 Schedule F, Profits or (Loss) from Farming";

// Schedule SE

if (v.equals("PSCHSE"))
  m = "Form 1040 Schedule SE, Self-Employment Tax";

if (v.equals("PSCHSES"))
  m = "Form 1040 Schedule SE, Spouse Self-Employment Tax";

if (v.equals("P1116"))
  m = "Form 1116, Foreign Tax Credit";

// Schedule J

if (v.equals("PSCHJ"))
  m = "Form 1040 Schedule J, Farm Income Averaging";

if (v.equals("P3800"))
  m = "Form 3800, General Business Credit";

if (v.equals("P4136"))
  m = "Form 4136, Credit for Federal Tax Paid on Fuels";

if (v.equals("P4137"))
  m = "Form 4137, Social Security and Medicare Tax on Unreported Tip Income";

if (v.equals("P4137S"))
  m = "Form 4137, Spouse Social Security and Medicare Tax on Unreported Tip Income";

if (v.equals("P4684"))
  m = "Form 4684, Casualties and Thefts";

if (v.equals("P4797"))
  m = "Form 4797, Sales of Business Property";

if (v.equals("P4972"))
  m = "Form 4972, Tax on Lump-Sum Distributions";

if (v.equals("P4972S"))
  m = "Form 4972, Spouse Tax on Lump-Sum Distributions";

if (v.equals("P5329"))
  m = "Form 5329, Additional Taxes on Qualified Plans";

if (v.equals("P5329S"))
  m = "Form 5329, Spouse Additional Taxes on Qualified Plans";

if (v.equals("P6198"))
  m = "Form 6198, At-Risk Limitations";

if (v.equals("P6251"))
  m = "Form 6251, Alternative Minimum Tax - Individuals";

if (v.equals("P8615"))
  m = "Form 8615, Tax for Children Under Age 14 With Investment Income of More Than $1500";

if (v.equals("P2555"))
  m = "Form 2555, Foreign Earned Income";

if (v.equals("P2555S"))
  m = "Form 2555, Spouse Foreign Earned Income";

if (v.equals("P2555Z"))
  m = "Form 2555-EZ, Foreign Earned Income Exclusion";

if (v.equals("P2555ZS"))
  m = "Form 2555-EZ, Spouse Foreign Earned Income Exclusion";

// 8609

if (v.equals("P8609"))
  m = "Form 8609, Low Income Housing Credit Allocation Certification";

if (v.equals("P8586"))
  m = "Form 8586, Low Income Housing Credit";

if (v.equals("P8609A"))
  m = "Form 8609, Low Income Housing Credit Allocation Certification Schedule A";

if (v.equals("P4835"))
  m = "Form 4835, Farm Rental Income and Expenses";

if (v.equals("P8839"))
  m = "Form 8839, Qualified Adoption Expenses";

if (v.equals("P8853"))
  m = "Form 8853, Archer MSAs and Long-Term Care Insurance Contracts";

if (v.equals("P8814"))
  m = "Form 8814, Parents' Election to Report Child's Interest and Dividends";

if (v.equals("PEIC"))
  m = "Form 1040 Schedule EIC, Earned Income Credit Qualifying Children Information";

if (v.equals("P8862"))
  m = "Form 8862, Information to Claim Earned Income Credit After Disallowance";

if (v.equals("PSCHH"))
  m = "Form 1040 Schedule H, Household Employment Taxes";

if (v.equals("P8812"))
  m = "Form 8812, Additional Child Tax Credit";

if (v.equals("P8606"))
  m = "Form 8606, Nondeductible IRAs";

if (v.equals("P8606S"))
  m = "Form 8606, Spouse Nondeductible IRAs";

if (v.equals("P8863"))
  m = "Form 8863, Education Credits";

if (v.equals("P3468"))
  m = "Form 3468, Investment Tax Credit";

if (v.equals("P2106"))
  m = "Form 2106, Employee Business Expenses";

if (v.equals("P2106S"))
  m = "Form 2106, Spouse Employee Business Expenses";

if (v.equals("P2106Z"))
  m = "Form 2106EZ, Employee Business Expenses";

if (v.equals("P2106ZS"))
  m = "Form 2106EZ, Spouse Employee Business Expenses";

if (v.equals("P8283"))
  m = "Form 8283, Noncash Charitable Contributions";

if (v.equals("P8901"))
  m = "Form 8901, Information on Qualifying Children Who Are Not Dependents";

if (v.equals("P5074"))
  m = "Form 5074, Allocation of Individual Income Tax to Guam or the Commonwealth of the Northern Mariana Islands (CNMI)";

if (v.equals("P8594"))
  m = "Form 8594, Asset Acquisition Statement";

if (v.equals("P3903"))
  m = "Form 3903, Moving Expenses";

if (v.equals("P8828"))
  m = "Form 8828, Recapture of Federal Mortgage Subsidy";

if (v.equals("P4255"))
  m = "Form 4255, Recapture of Investment Credit";

if (v.equals("P8829"))
  m = "Form 8829, Expenses for Business Use of Your Home";

if (v.equals("P4562"))
  m = "Form 4562, Depreciation";

if (v.equals("P4563"))
  m = "Form 4563, Exclusion of Income for Bona Fide Residents of American Somoa";

if (v.equals("P8621"))
  m = "Form 8621, Return by a Shareholder of a Passive Foreign Investment Company or Qualified Electing Fund";

if (v.equals("P8271"))
  m = "Form 8271, Investor Reporting of Tax Shelter Registration Number";

if (v.equals("P4970"))
  m = "Form 4970, Tax on Accumulation Distributions of Trusts";

if (v.equals("P4970S"))
  m = "Form 4970, Spouse Tax on Accumulation Distributions of Trusts";

if (v.equals("P8801"))
  m = "Form 8801, Credit for Prior Year Minium Tax";


if (v.equals("P8830"))
  m = "Form 8830,Enhanced Oil Recovery Credit";

if (v.equals("P5884"))
  m = "Form 5884, Work Opportunity Credit";

if (v.equals("P6252"))
  m = "Form 6252, Installment Sale Income";

if (v.equals("P6765"))
  m = "Form 6765, Credit for Increasing Research Activities";

if (v.equals("P6781"))
  m = "Form 6781, Gains and Losses from Section 1256 Contracts and Straddles";

if (v.equals("P6478"))
  m = "Form 6478, Credit for Alcohol Used as Fuel";

if (v.equals("P8082"))
  m = "Form 8082, Notice of Inconsistent Treatment or Administrative Adjustment Request";

if (v.equals("P8689"))
  m = "Form 8689, Allocation of Individual Income Tax to the Virgin Islands";

if (v.equals("P8826"))
  m = "Form 8826, Disabled Access Credit";

if (v.equals("P1310"))
  m = "Form 1310, Statement of Person Claiming a Refund Due a Deceased Taxpayer";

if (v.equals("P8582"))
  m = "Form 8582, Passive Activity Loss Limitations";

if (v.equals("P8582CR"))
  m = "Form 8582-CR, Passive Activity Credit Limitations";

if (v.equals("P8611"))
  m = "Form 8611, Recapture of Low-Income Housing Credit";

if (v.equals("P8693"))
  m = "Form 8693";

if (v.equals("P8275"))
  m = "Form 8275, Disclosure Statement";

if (v.equals("P8275R"))
  m = "Form 8275-r, Regulation Disclosure Statement";

if (v.equals("P982"))
  m = "Form 982, Reduction Tax Attributes Due to Discharge of Indebtedness";

if (v.equals("P8835"))
  m = "Form 8835, Renewable Electricity Production Credit";

if (v.equals("P8697"))
  m = "Form 8697, Interest Computation Under the Look-Back Method for Completed Long-Term Contracts";

if (v.equals("P8846"))
  m = "Form 8846, Credit for Employer Taxes Paid on Tips";

if (v.equals("P8844"))
  m = "Form 8844, Empowerment Zone Employment Credit";

if (v.equals("P8847"))
  m = "Form 8847, Community Development Corporations";

if (v.equals("P8820"))
  m = "Form 8820, Orphan Drug Credit";

if (v.equals("P8379"))
  m = "Form 8379, Injured Spouse Claim and Allocation";

if (v.equals("P8859"))
  m = "Form 8859, District of Columbia First-Time Homebuyer Credit";

if (v.equals("P8861"))
  m = "Form 8861, Welfare to Work Credit";

if (v.equals("P8866"))
  m = "Form 8866, Interest Computation Under the Look-Back Method for Property Depreciated Under the Income Forcast Method";

if (v.equals("P8824"))
  m = "Form 8824, Like-Kind Exchange";

if (v.equals("P8834"))
  m = "Form 8834, Qualified Electric Vehicle Credit";

if (v.equals("P8845"))
  m = "Form 8845, Indian Employment Credit"
  ;
if (v.equals("P2120"))
  m = "Form 2120, Multiple Support Declaration";

if (v.equals("P970"))
  m = "Form 970, Application to use LIFO Inventory Method";

if (v.equals("P8873"))
  m = "Form 8873, Extraterritorial Income Exclusion";

if (v.equals("P8874"))
  m = "Form 8874, New Markets Credit";

if (v.equals("P8880"))
 m = "Form 8880, Credit for Qualified Retirement Savings Contributions";

if (v.equals("P8881"))
  m = "Form 8881, Credit for Small Employer Pension Plan Startup Costs";

if (v.equals("P8882"))
  m = "Form 8882, Credit for Employer-Provided Childcare Facilitites and Services";

if (v.equals("P8884"))
  m = "Form 8884, New York Liberty Zone Business Employee Credit";

if (v.equals("P8860"))
  m = "Form 8860, Qualified Zone Academy Bond Credit";

if (v.equals("P8885"))
  m = "Form 8885, Health Coverage Tax Credit";

if (v.equals("P8889"))
  m = "Form 8889, Health Savings Accounts (HSAs)";

if (v.equals("P8889S"))
  m = "Form 8889, Spouse Health Savings Accounts (HSAs)";

if (v.equals("P8864"))
  m = "Form 8864, Biodiesel and Renewable Diesel Fuels Credit";

if (v.equals("P8896"))
  m = "Form 8896, Low Sulfur Diesel Fuel Production Credit";

if (v.equals("P8903"))
  m = "Form 8903, Domestic Production Activities Deduction";

if (v.equals("P8825"))
  m = "Form 8825, Rental Real Estate Income and Expenses";

if (v.equals("P926"))
  m = "Form 926";

// This second P982 test assigns the same text as the first, so the label for P982 does not depend
// on which one runs last.
if (v.equals("P982"))
  m = "Form 982, Reduction Tax Attributes Due to Discharge of Indebtedness";

if (v.equals("P9465"))
  m = "Form 9465, Installment Agreement Request";

// State keys follow the rbF plus two-letter code pattern. None of them has a count rule in
// getMuls, so each billed state gets quantity 1.
if (v.equals("rbFAL"))
  m = "Alabama State Taxes"  ;
if (v.equals("rbFAK"))
  m = "Alaska State Taxes"  ;
if (v.equals("rbFAR"))
  m = "Arkansas State Taxes"  ;
if (v.equals("rbFAZ"))
  m = "Arizona State Taxes"  ;
if (v.equals("rbFCA"))
  m = "California State Taxes"  ;
if (v.equals("rbFCO"))
  m = "Colorado State Taxes"  ;
if (v.equals("rbFCT"))
  m = "Connecticut State Taxes"  ;
if (v.equals("rbFDE"))
  m = "Deleware State Taxes"  ;
if (v.equals("rbFDC"))
  m = "District of Columbia Taxes"  ;
if (v.equals("rbFFL"))
  m = "Florida State Taxes"  ;
if (v.equals("rbFGA"))
  m = "Georgia State Taxes"  ;
if (v.equals("rbFHI"))
  m = "Hawaii State Taxes"  ;
if (v.equals("rbFID"))
  m = "Idaho State Taxes"  ;
if (v.equals("rbFIL"))
  m = "Illinois State Taxes"  ;
if (v.equals("rbFIN"))
  m = "Indiana State Taxes"  ;
if (v.equals("rbFIA"))
  m = "Iowa State Taxes"  ;
if (v.equals("rbFKS"))
  m = "Kansas State Taxes"  ;
if (v.equals("rbFKY"))
  m = "Kentucky State Taxes"  ;
if (v.equals("rbFLA"))
  m = "Lousiana State Taxes"  ;
if (v.equals("rbFME"))
  m = "Maine State Taxes"  ;
if (v.equals("rbFMD"))
  m = "Maryland State Taxes"  ;
if (v.equals("rbFMA"))
  m = "Massachusetts State Taxes"  ;
if (v.equals("rbFMI"))
  m = "Michigan State Taxes"  ;
if (v.equals("rbFMN"))
  m = "Minnesota State Taxes"  ;
if (v.equals("rbFMS"))
  m = "Mississippi State Taxes"  ;
if (v.equals("rbFMO"))
  m = "Missouri State Taxes"  ;
if (v.equals("rbFMT"))
  m = "Montana State Taxes"  ;
if (v.equals("rbFNE"))
  m = "Nebraska State Taxes"  ;
if (v.equals("rbFNV"))
  m = "Nevada State Taxes"  ;
if (v.equals("rbFNH"))
  m = "New Hampshire State Taxes"  ;
if (v.equals("rbFNJ"))
  m = "New Jersey State Taxes"  ;
if (v.equals("rbFNM"))
  m = "New Mexico State Taxes"  ;
if (v.equals("rbFNY"))
  m = "New York State Taxes"  ;
if (v.equals("rbFNC"))
  m = "North Carolina State Taxes"  ;
if (v.equals("rbFND"))
  m = "North Dakota State Taxes"  ;
if (v.equals("rbFOH"))
  m = "Ohio State Taxes"  ;
if (v.equals("rbFOK"))
  m = "Oklahoma State Taxes"  ;
if (v.equals("rbFOR"))
  m = "Oregon State Taxes"  ;
if (v.equals("rbFPA"))
  m = "Pennsylvania State Taxes"  ;
if (v.equals("rbFRI"))
  m = "Rhode Island State Taxes"  ;
if (v.equals("rbFSC"))
  m = "South Carolina State Taxes"  ;
if (v.equals("rbFSD"))
  m = "South Dakota State Taxes"  ;
if (v.equals("rbFTN"))
  m = "Tennessee State Taxes"  ;
if (v.equals("rbFTX"))
  m = "Texas State Taxes"  ;
if (v.equals("rbFUT"))
  m = "Utah State Taxes"  ;
if (v.equals("rbFVT"))
  m = "Vermont State Taxes"  ;
if (v.equals("rbFVA"))
  m = "Virginia State Taxes"  ;
if (v.equals("rbFWA"))
  m = "Washington State Taxes"  ;
if (v.equals("rbFWV"))
  m = "West Virginia State Taxes"  ;
if (v.equals("rbFWI"))
  m = "Wisconsin State Taxes"  ;
if (v.equals("rbFWY"))
  m = "Wyoming State Taxes"  ;

// Holds the last label assigned, or null when no test matched.
return m;

}


/**
 * Returns a count rule step,prefix for forms whose entries repeat, or an empty string meaning one
 * unit. docalc appends the suffixes 0, step, 2*step and so on to the prefix and counts the filled
 * fields until it reaches an empty one.
 */
public String getMuls (String v) {

// docalc treats this empty default the same way it would treat null: the form is billed once.
String countRule = "";

// Step-1 rules check prefix0, prefix1, prefix2 and so on, one field after another.
if (v.equals("rbF1098"))
  countRule = "1,rF1098_0020_";
if (v.equals("rbF1098E"))
  countRule = "1,rF1098E_0020_";
if (v.equals("rbF1098T"))
  countRule = "1,rF1098T_0020_";
if (v.equals("rbF1099A"))
  countRule = "1,rF1099A_0020_";
if (v.equals("rbF1099B"))
  countRule = "1,rF1099B_0020_";
if (v.equals("rbF1099C"))
  countRule = "1,rF1099C_0020_";
if (v.equals("rbF1099DIV"))
  countRule = "1,rF1099DIV_0020_";
if (v.equals("rbF1099G"))
  countRule = "1,rF1099G_0020_";
if (v.equals("rbF1099INT"))
  countRule = "1,rF1099INT_0020_";
if (v.equals("rbF1099LTC"))
  countRule = "1,rF1099LTC_0020_";
if (v.equals("rbF1099MISC"))
  countRule = "1,rF1099MISC_0020_";
if (v.equals("rbF1099MSA"))
  countRule = "1,rF1099MSA_0020_";
if (v.equals("rbF1099OID"))
  countRule = "1,rF1099OID_0020_";
if (v.equals("rbF1099PATR"))
  countRule = "1,rF1099PATR_0020_";
if (v.equals("rbF1099R"))
  countRule = "1,rF1099R_0020_";
if (v.equals("rbF1099S"))
  countRule = "1,rF1099S_0020_";
if (v.equals("rbF5498"))
  countRule = "1,rF5498_0020_";
if (v.equals("rbF5498MSA"))
  countRule = "1,rF5498MSA_0020_";

// Schedule F

if (v.equals("PSCHF"))
  countRule = "1,rFSCHF_0020_";

// Schedule C

if (v.equals("PSCHC"))
  countRule = "1,rFSCHC_0020_";

// Form 4562

if (v.equals("P4562"))
  countRule = "1,rF4562_0020_";

if (v.equals("P8308"))
  countRule = "1,sF8308_0080_";

if (v.equals("P8609"))
  countRule = "1,sF8609_0030_";

// Form 8825 entries are spaced 8 suffixes apart, unlike the step-1 forms around it.
if (v.equals("P8825"))
  countRule = "8,rF8825_0020_";

// 8271

if (v.equals("P8271"))
  countRule = "10,rF8271_0030_";


// This prefix has no leading r and no field number, so P4797_0, P4797_4, P4797_8 and so on are
// checked.
if (v.equals("P4797"))
   countRule = "4,P4797_";

// Form 8814

if (v.equals("P8814"))
  countRule = "1,rF8814_0010_";

if (v.equals("P8829"))
  countRule = "1,rF8829_0005_";

if (v.equals("P1116"))
  countRule = "1,rF1116_0001_";


// Form 6198

if (v.equals("P6198"))
  countRule = "1,rF6198_0009_";

// Keys with no rule fall through to the empty default.
return countRule;

}



/**
 * Gives the key at position i of the billing sequence. Each test compares i with a counter that
 * advances on every test, so the nth test (counting from 0) matches i = n, and at most one test
 * can match. Inserting or removing an entry shifts every later position, which in docalc changes
 * only the order in which rows appear.
 */
public String getOrder (int i) {

// A position past the last entry returns this empty string rather than null.
String order = "";

// no is post-incremented inside each test, so it is compared before it advances: the first test
// checks i == 0 and the second i == 1.
int no = 0;

// Trust, partnership and corporate returns lead the sequence, so when they bill they take the
// first rows.
if (i == no++)
  order = "rbF1041";
if (i == no++)
  order = "rbF1065";
if (i == no++)
  order = "rbF1120S";
if (i == no++)
  order = "rbF1120";
// Individual return variants follow, then the schedules and attached forms in the order listed.
if (i == no++)
  order = "rbF1040";
if (i == no++)
  order = "rbF1040A";
if (i == no++)
  order = "rbF1040EZ";
if (i == no++)
  order = "P2210";
if (i == no++)
  order = "PSCHA";
if (i == no++)
  order = "PSCHB";
if (i == no++)
  order = "PSCH1";
if (i == no++)
  order = "PSCH2";
if (i == no++)
  order = "PSCH3";
if (i == no++)
  order = "PSCHR";
if (i == no++)
  order = "PSCHC";
if (i == no++)
  order = "PSCHCE";
if (i == no++)
  order = "PSCHCES";
if (i == no++)
  order = "PSCHD";
if (i == no++)
  order = "P4952";
if (i == no++)
  order = "PSCHE";
if (i == no++)
  order = "PSCHE2";
if (i == no++)
  order = "PSCHF";
if (i == no++)
  order = "PSCHSE";
if (i == no++)
  order = "PSCHSE2";
if (i == no++)
  order = "PSCHSES";
if (i == no++)
  order = "PSCHSE2S";
if (i == no++)
  order = "P1116";
if (i == no++)
  order = "PSCHJ";
if (i == no++)
  order = "P3800";
if (i == no++)
  order = "P4136";
if (i == no++)
  order = "P4137";
if (i == no++)
  order = "P4137S";
if (i == no++)
  order = "P4684";
if (i == no++)
  order = "P4797";
if (i == no++)
  order = "P4972";
if (i == no++)
  order = "P4972S";
if (i == no++)
  order = "P5329";
if (i == no++)
  order = "P5329S";
if (i == no++)
  order = "P6198";
if (i == no++)
  order = "P6251";
if (i == no++)
  order = "P8615";
if (i == no++)
  order = "P2555";
if (i == no++)
  order = "P2555S";
if (i == no++)
  order = "P2555Z";
if (i == no++)
  order = "P2555ZS";
if (i == no++)
  order = "P8609";
if (i == no++)
  order = "P8586";
if (i == no++)
  order = "P8609A";
if (i == no++)
  order = "P4835";
if (i == no++)
  order = "P8839";
if (i == no++)
  order = "P8853";
if (i == no++)
  order = "P8814";
if (i == no++)
  order = "PEIC";
if (i == no++)
  order = "P8862";
if (i == no++)
  order = "PSCHH";
if (i == no++)
  order = "P8812";
if (i == no++)
  order = "P8606";
if (i == no++)
  order = "P8606S";
if (i == no++)
  order = "P8863";
if (i == no++)
  order = "P3468";
if (i == no++)
  order = "P2106";
if (i == no++)
  order = "P2106S";
if (i == no++)
  order = "P2106Z";
if (i == no++)
  order = "P2106ZS";
if (i == no++)
  order = "P8283";
if (i == no++)
  order = "P5074";
if (i == no++)
  order = "P8594";
if (i == no++)
  order = "P3903";
if (i == no++)
  order = "P8828";
if (i == no++)
  order = "P4255";
if (i == no++)
  order = "P8829";
if (i == no++)
  order = "P4562";
if (i == no++)
  order = "P4563";
if (i == no++)
  order = "P8621";
if (i == no++)
  order = "P8271";
if (i == no++)
  order = "P4970";
if (i == no++)
  order = "P4970S";
if (i == no++)
  order = "P8801";

if (i == no++)
  order = "P5884";
if (i == no++)
  order = "P8830";

if (i == no++)
  order = "P6252";
if (i == no++)
  order = "P6765";
if (i == no++)
  order = "P6781";

if (i == no++)
  order = "P6478";

if (i == no++)
  order = "P8082";
if (i == no++)
  order = "P8689";
if (i == no++)
  order = "P8826";

if (i == no++)
  order = "P1310";
if (i == no++)
  order = "P8582";
if (i == no++)
  order = "P8582CR";
if (i == no++)
  order = "P8611";
if (i == no++)
  order = "P8693";
if (i == no++)
  order = "P8275";
if (i == no++)
  order = "P8275R";

if (i == no++)
  order = "P982";

if (i == no++)
  order = "P8835";

if (i == no++)
  order = "P8697";

if (i == no++)
  order = "P8846";

if (i == no++)
  order = "P8844";

if (i == no++)
  order = "P8847";

if (i == no++)
  order = "P8820";

if (i == no++)
  order = "P8379";

if (i == no++)
  order = "P8859";

if (i == no++)
  order = "P8861";

if (i == no++)
  order = "P8866";

if (i == no++)
  order = "P8824";

if (i == no++)
  order = "P8834";

if (i == no++)
  order = "P8845";

if (i == no++)
  order = "P2120";

if (i == no++)
  order = "P970";

if (i == no++)
  order = "P8873";

if (i == no++)
  order = "P8874";

if (i == no++)
  order = "P8880";

if (i == no++)
  order = "P8881";

if (i == no++)
  order = "P8882";

if (i == no++)
  order = "P8884";

if (i == no++)
  order = "P8860";


if (i == no++)
  order = "P8885";

if (i == no++)
  order = "P8889";

if (i == no++)
  order = "P8825";

if (i == no++)
  order = "P926";

if (i == no++)
  order = "P9465";


// Information returns (1098, 1099, 5498, W-2G and others) come after all the schedules and
// attached forms.
if (i == no++)
  order = "rbF1098";
if (i == no++)
  order = "rbF1098E";
if (i == no++)
  order = "rbF1098T";
if (i == no++)
  order = "rbF1099A";
if (i == no++)
  order = "rbF1099B";
if (i == no++)
  order = "rbF1099C";
if (i == no++)
  order = "rbF1099CAP";
if (i == no++)
  order = "rbF1099DIV";
if (i == no++)
  order = "rbF1099G";
if (i == no++)
  order = "rbF1099H";
if (i == no++)
  order = "rbF1099INT";
if (i == no++)
  order = "rbF1099LTC";
if (i == no++)
  order = "rbF1099MISC";
if (i == no++)
  order = "rbF1099MSA";
if (i == no++)
  order = "rbF1099OID";
if (i == no++)
  order = "rbF1099PATR";
if (i == no++)
  order = "rbF1099Q";
if (i == no++)
  order = "rbF1099R";
if (i == no++)
  order = "rbF1099S";
if (i == no++)
  order = "rbF1099SA";
if (i == no++)
  order = "rbF5498";
if (i == no++)
  order = "rbF5498MSA";
if (i == no++)
  order = "rbF5498ESA";
if (i == no++)
  order = "rbF5498SA";
if (i == no++)
  order = "rbFW2G";
if (i == no++)
  order = "rbF1042S";
if (i == no++)
  order = "rbF8027";

// State keys close the sequence, so any state rows follow the federal ones on the bill.
if (i == no++)
   order = "rbFAL";
 if (i == no++)
   order = "rbFAK";
 if (i == no++)
   order = "rbFAR";
 if (i == no++)
   order = "rbFAZ";
 if (i == no++)
   order = "rbFCA";
 if (i == no++)
   order = "rbFCO";
 if (i == no++)
   order = "rbFCT";
 if (i == no++)
   order = "rbFDE";
 if (i == no++)
   order = "rbFDC";
 if (i == no++)
   order = "rbFFL";
 if (i == no++)
   order = "rbFGA";
 if (i == no++)
   order = "rbFHI";
 if (i == no++)
   order = "rbFID";
 if (i == no++)
   order = "rbFIL";
 if (i == no++)
   order = "rbFIN";
 if (i == no++)
   order = "rbFIA";
 if (i == no++)
   order = "rbFKS";
 if (i == no++)
   order = "rbFKY";
 if (i == no++)
   order = "rbFLA";
 if (i == no++)
   order = "rbFME";
 if (i == no++)
   order = "rbFMD";
 if (i == no++)
   order = "rbFMA";
 if (i == no++)
   order = "rbFMI";
 if (i == no++)
   order = "rbFMN";
 if (i == no++)
   order = "rbFMS";
 if (i == no++)
   order = "rbFMO";
 if (i == no++)
   order = "rbFMT";
 if (i == no++)
   order = "rbFNE";
 if (i == no++)
   order = "rbFNV";
 if (i == no++)
   order = "rbFNH";
 if (i == no++)
   order = "rbFNJ";
 if (i == no++)
   order = "rbFNM";
 if (i == no++)
   order = "rbFNY";
 if (i == no++)
   order = "rbFNC";
 if (i == no++)
   order = "rbFND";
 if (i == no++)
   order = "rbFOH";
 if (i == no++)
   order = "rbFOK";
 if (i == no++)
   order = "rbFOR";
 if (i == no++)
   order = "rbFPA";
 if (i == no++)
   order = "rbFRI";
 if (i == no++)
   order = "rbFSC";
 if (i == no++)
   order = "rbFSD";
 if (i == no++)
   order = "rbFTN";
 if (i == no++)
   order = "rbFTX";
 if (i == no++)
   order = "rbFUT";
 if (i == no++)
   order = "rbFVT";
 if (i == no++)
   order = "rbFVA";
 if (i == no++)
   order = "rbFWA";
 if (i == no++)
   order = "rbFWV";
 if (i == no++)
   order = "rbFWI";
 if (i == no++)
   order = "rbFWY";

// Only one test can match, so this is either that key or the empty default.
return order;

}

}
