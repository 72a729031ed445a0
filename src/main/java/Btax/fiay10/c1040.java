/*
 * Computes the values of the Iowa IA 1040 long form from federal return fields, writing each
 * result back by field name through the inherited accessors. docalc runs top to bottom: header and
 * filing status, exemption credits, the optional subsidiary calculations (started with CallSub
 * when their flag is set), income, adjustments, deduction, tax from CalcTax, credits, payments,
 * and finally refund or balance due. The field store is the shared state, so the order of steps
 * matters: later steps read fields that earlier steps or subsidiary calculations wrote. When the
 * Schedule S status is chosen, a second column of values is kept in the fia40s_ locals and
 * subtracted from the matching main-column amounts.
 */
package Btax.fiay10;

import Btax.base.calc;

/**
 * Single-pass calculator; it keeps no instance fields, so each run rebuilds every result from the
 * field store.
 */
public class c1040 extends calc
{
 
  /**
   * Fills the form fields in one fixed sequence; most setLong calls are nested so that the stored
   * value also feeds the next sum.
   */
  public void docalc()
  {
   // Reused for two different thresholds: the filing-status base in the benefit worksheet and the
   // income floor that decides whether any tax is figured.
   long limit;
   
   // Locals are named after form lines and start at zero, so a branch that skips a line leaves
   // zero in every later sum.
   long m1040_3 = 0;
   long m1040_4 = 0;
   long m1040_5 = 0;
   long m1040_6 = 0;
   long m1040_7 = 0;
   long m1040_8 = 0;
   long m1040_9 = 0;
   long m1040_10 = 0;
   long m1040_11 = 0;
   long m1040_12 = 0;
   long m1040_13 = 0;
   long m1040_14 = 0;
   long m1040_15 = 0;
   long m1040_16 = 0;
   long m1040_17 = 0;
   long m1040_18 = 0;
   long m1040_19 = 0;
   long m1040_20 = 0;
   long m1040_21 = 0;
   long m1040_22 = 0;
   long m1040_23 = 0;
   long m1040_24 = 0;
   long m1040_25 = 0;
   long m1040_26 = 0;
   long m1040_27 = 0;
   long m1040_30 = 0;
   long m1040_31 = 0;
   long m1040_32 = 0;
   long m1040_37 = 0;
   long m1040_45 = 0;
   long m1040_46 = 0;
   long m1040_49 = 0;
   long m1040_50 = 0;
   long m1040_51 = 0;
   long m1040_53 = 0;
   long m1040_58 = 0;
   long m1040_59 = 0;
   long m1040_60 = 0;
   long m1040_61 = 0; 
   long m1040_64b = 0;
   long m62_55 = 0;
   long m62_56 = 0;
   long m62_63 = 0;

  // Clears page flags for forms that later steps or subsidiary calculations may set again.
  setBoolean( "PIA10", false);
  setBoolean( "PIAA1", false);
  setBoolean( "rbFIA2210A1", false);
  setBoolean( "rbFIA2210", false);
  setBoolean( "rbFIA134", false);
  setBoolean( "PIA34", false);
  // Set when either rbF1040_0772 or rbF1040_0776 holds; it later picks 24000 rather than 13500 as
  // the threshold for the tax cap.
  setBoolean( "rbFIA40_0310F74C1",  B("rbF1040_0772") || B("rbF1040_0776"));
  setBoolean( "rbFIA40_0310F74C0", ! B("rbFIA40_0310F74C1"));
  addTitle("Form IA 1040 Iowa Individual Income Tax Long Form");
  setString( "sFIA40_0300F1L10", "IN0PC05I72" );
  setBoolean( "rbFIA40_0310F66CV", true );
  setBoolean( "rbFIA40_0310F70C1", true );
  setString( "sFIA40_0300F11L31", getString("rFPREP_1340") );
  setString( "sFIA40_0300F42L10", getString("telFPREP_1420") );
  setString( "sFIA40_0300F52L13", getString("chFPREP_1338") );
  // Pads with two spaces before cutting, so a short or empty code still gives two characters: "I"
  // becomes "I " and "" becomes two spaces.
  setString( "sFST_0110", (getString("chFIA40_0110") + "  ").substring( 0,2 ) );
  setBoolean( "rbFIA1040", true );
  setBoolean( "PIA1040", true );
  setBoolean( "rbFIA40_DATER", true );
  setLong( "mFIA40_FSIZE", 6L );
  setLong( "mFIA40_FMULT", 100L );
  // These stay zero unless the Schedule S branch runs, so subtracting them from the main column
  // changes nothing for the other statuses.
  long fia40s_0100 = 0L;
  long fia40s_0105 = 0L;
  long fia40s_0110 = 0L;
  long fia40s_0115 = 0L;
  long fia40s_0120 = 0L;
  long fia40s_0125 = 0L;
  long fia40s_0130 = 0L;
  long fia40s_0135 = 0L;
  long fia40s_0140 = 0L;
  long fia40s_0145 = 0L;
  long fia40s_0150 = 0L;
  long fia40s_0155 = 0L;
  long fia40s_0160 = 0L;
  long fia40s_0165 = 0L;
  long fia40s_0170 = 0L;
  long fia40s_0175 = 0L;
  long fia40s_0180 = 0L;
  long fia40s_0185 = 0L;
  long fia40s_0190 = 0L;
  long fia40s_0195 = 0L;
  long fia40s_0200 = 0L;
  long fia40s_0205 = 0L;
  long fia40s_0215 = 0L;
  long fia40s_0225 = 0L;
  long fia40s_0235 = 0L;
  long fia40s_0245 = 0L;
  long fia40s_0250 = 0L;
  long fia40s_0275 = 0L;
  long fia40s_0300 = 0L;
  long fia40s_0305 = 0L;
  long fia40s_0310 = 0L;
  long fia40s_0315 = 0L;
  long fia40s_0325 = 0L;
  long fia40s_0350 = 0L;
  long fia40s_0370 = 0L; 
  long fia40s_0380 = 0L;
  long fia40s_0385 = 0L;
  long fia40s_0390 = 0L;
  long fia40s_0415 = 0L; 
  
  // The empty statement keeps a status the user already chose; only when none of the six is set is
  // it taken from the federal status, mapping FS1..FS5 to C1, C2, C4, C5 and C6, so C3 is never
  // chosen here.
  if (B("rbFIA40_0305F46C1") || B("rbFIA40_0305F46C2") 
    || B("rbFIA40_0305F46C3") ||  B("rbFIA40_0305F46C4") || B("rbFIA40_0305F46C5") || B("rbFIA40_0305F46C6") );
    else
    if( B("rbF1040_FS1") )
     {
      setBoolean( "rbFIA40_0305F46C1", true );
      // On an EZ return the box follows rbF1040_0784; otherwise it is the inverse of rbF1040_0160.
      setBoolean( "rbFIA40_0305F47C1", B("rbF1040EZ") ? B("rbF1040_0784") : ( ! B("rbF1040_0160") ));
      setBoolean( "rbFIA40_0305F47C2", ! B("rbFIA40_0305F47C1") );
     }
    else
    if( B("rbF1040_FS2") )
      setBoolean( "rbFIA40_0305F46C2", true );
    else
    if( B("rbF1040_FS3") )
      setBoolean( "rbFIA40_0305F46C4", true );
    else
    if( B("rbF1040_FS4") )
      setBoolean( "rbFIA40_0305F46C5", true );
    else
    if( B("rbF1040_FS5") )
      setBoolean( "rbFIA40_0305F46C6", true );
  // Spouse name and SSN are copied only for status C4 and blanked otherwise, so no other status
  // carries them.
  setBoolean( "rbFIA40_0055B", B("rbFIA40_0305F46C4") );
  if( B("rbFIA40_0305F46C4") )
  {
    setString( "sFIA40_0305F48L24", getString("sF1040_0140") );
    setString( "ssnFIA40_0305F72L9", getString("ssnF1040_0030") );
  }
  else
  {
    setString( "sFIA40_0305F48L24", "" );
    setString( "ssnFIA40_0305F72L9", "" );
  }
  // Forty per person: the count is 2 for status C2 or C5, otherwise 1, so a C2 return gets 80.
  setLong( "mFIA40_0310F47L3", 40L * setLong( "mFIA40_0310F43", ( B("rbFIA40_0305F46C2") || B("rbFIA40_0305F46C5") ) ? 2 :1 ));
  // Twenty per flag; the spouse flags 0776 and 0778 count only under C2, so 0772, 0774 and 0776
  // under C2 give 3 × 20 = 60.
  setLong( "mFIA40_0310F45L2", 20L * setLong( "mFIA40_0310F44",(( B("rbF1040_0772") ? 1 :0 ) + ( B("rbF1040_0774") ? 1 :0 ) + ( B("rbFIA40_0305F46C2") ? ( ( B("rbF1040_0776") ? 1 :0 ) + ( B("rbF1040_0778") ? 1 :0 ) ) :0 ) ) ) ) ;
  // Forty times the sum of the three federal amounts.
  setLong( "mFIA40_0310F58L3", 40L * setLong( "mFIA40_0310F56L2", getLong("mF1040_0240") + getLong("mF1040_0247") +  getLong("mF1040_0350")) );
   setLong( "mFIA40_0580", getLongTotal( "mFIA40_0310", "F45L2,F47L3,F58L3") );
 
if( B("rbFIA1040SB") )
  CallSub( new c1040sb() );
else
  {
  // Without the sub-schedule, these two lines are the federal amounts less their Schedule S
  // shares.
  setLong( "mFIA40_0355", getLong("mF1040_0380") - getLong("mFIA40S_0105") );
  setLong( "mFIA40_0360", getLong("mF1040_0394") - getLong("mFIA40S_0110") );
  setBoolean( "PIASB", false );
  }
  
if( B("rbFIA4562A") )
  CallSub( new c4562a() );
else
  setBoolean( "PIA62", false );
  
if( B("rbFIA40_0305F46C3") )
  { //Schedule S
    // Schedule S sets the taxpayer's count to 1 and counts only the spouse flags 0776 and 0778.
    setBoolean( "PIA40S", true );
    setLong( "mFIA40_0310F54L2", 40L * setLong( "mFIA40_0310F50", 1L ));
    setLong( "mFIA40_0310F52L2", 20L * setLong( "mFIA40_0310F51", 0 + ( B("rbF1040_0776") ? 1 :0 ) + ( B("rbF1040_0778") ? 1 :0 )));
    setLong("mFIA40S_0330", getLongTotal( "mFIA40_0310", "F63L3,F54L2,F52L2") );
    fia40s_0100 = getLong("mFIA40S_0100");
    fia40s_0105 = getLong("mFIA40S_0105");
    fia40s_0110 = getLong("mFIA40S_0110");
    fia40s_0115 = getLong("mFIA40S_0115");
    fia40s_0120 = getLong("mFIA40S_0120");
    fia40s_0125 = getLong("mFIA40S_0125");
    fia40s_0130 = getLong("mFIA40S_0130");
    fia40s_0135 = getLong("mFIA40S_0135");
    fia40s_0140 = getLong("mFIA40S_0140");
    fia40s_0145 = getLong("mFIA40S_0145");
    fia40s_0150 = getLong("mFIA40S_0150");
    fia40s_0155 = getLong("mFIA40S_0155");
    fia40s_0160 = getLong("mFIA40S_0160");
    fia40s_0165 = getLong("mFIA40S_0165");
    fia40s_0170 = setLong("mFIA40S_0170", fia40s_0100 + fia40s_0105 + fia40s_0110 + fia40s_0115 + fia40s_0120 + fia40s_0125 + fia40s_0130 + fia40s_0135 + fia40s_0140 + fia40s_0145 + fia40s_0150 + fia40s_0155 + fia40s_0160 + fia40s_0165) ;
    fia40s_0175 = getLong("mFIA40S_0175");
    fia40s_0180 = setLong("mFIA40S_0180", getLong("mFSCHSES_0165"));
    fia40s_0185 = getLong("mFIA40S_0185");
    fia40s_0190 = getLong("mFIA40S_0190");
    fia40s_0195 = getLong("mFIA40S_0195");
    fia40s_0200 = getLong("mFIA40S_0200");
    fia40s_0205 = getLong("mFIA40S_0205");
    long fia40s_0210 = getLong("mFIA40S_0210");
    fia40s_0215 = getLong("mFIA40S_0215");
    // 0220 totals the nine adjustment lines, and 0225 is 0170 less that total.
    fia40s_0225 = setLong("mFIA40S_0225", fia40s_0170 - setLong("mFIA40S_0220", fia40s_0175 + fia40s_0180 + fia40s_0185 + fia40s_0190 + fia40s_0195 + fia40s_0200 + fia40s_0205 + fia40s_0210 + fia40s_0215 ));
    long fia40s_0230 = getLong("mFIA40S_0230");
    fia40s_0235 = getLong("mFIA40S_0235");
    fia40s_0245 = setLong("mFIA40S_0245", fia40s_0225 + setLong("mFIA40S_0240", fia40s_0230 + fia40s_0235));
    fia40s_0250 = getLong("mFIA40S_0250");
    // 0265 sums three lines, and 0270 and 0275 both receive 0245 less 0265.
    fia40s_0275 = setLong("mFIA40S_0275", setLong( "mFIA40S_0270", fia40s_0245 - setLong( "mFIA40S_0265", fia40s_0250 + getLong("mFIA40S_0255") + getLong("mFIA40S_0260"))));
    setLong("mFIA40S_0290", getLong("mFIA40S_0280") - getLong("mFIA40S_0285"));
      
  }
else
  setBoolean( "PIA40S", false );

  // Each main-column income line is the federal amount less the Schedule S amount on the matching
  // line.
  m1040_3 = setLong("mFIA40_0350", getLong("mF1040_0375") - fia40s_0100);
  m1040_4 = getLong("mFIA40_0355");
  m1040_5 = getLong("mFIA40_0360");
  m1040_6 = setLong("mFIA40_0365", getLong("mF1040_0430") - fia40s_0115);
  m1040_7 = setLong("mFIA40_0370", getLong("mF1040_0440") - fia40s_0120);
  m1040_8 = setLong ("mFIA40_0375", getLong ("mF1040_0450") - fia40s_0125);
  m1040_9 = setLong ("mFIA40_0380", getLong ("mF1040_0470") - fia40s_0130);
  m1040_10 = setLong ("mFIA40_0385", getLong ("mF1040_0480") - fia40s_0135);
  m1040_11 = setLong ("mFIA40_0390", getLong ("mF1040_0495") - fia40s_0140);
  m1040_12 = setLong ("mFIA40_0395", getLong ("mF1040_0510") - fia40s_0145); 
  m1040_13 = setLong ("mFIA40_0400", getLong ("mF1040_0520") - fia40s_0150);
  m1040_14 = setLong ("mFIA40_0405", getLong ("mF1040_0552") - fia40s_0155);
  
  long m62_25 = 0;
  long wl20_10 = 0;
  
  // half of the worksheet amount, limited by half of the income above the filing-status base, less its 32% share
  if (getLong("mFWL20_0010") > 0)
     {
      // Half the worksheet amount, rounded half up; for example 10000 gives 5000.
      wl20_10 = (long)(getLong ("mFWL20_0010")/2.0 + 0.5);
      m1040_15 = wl20_10;
      m1040_15 += getLong("mFIA62_9040");
      m1040_15 += getLong ("mF1040_0375")+ getLong ("mF1040_0380");
      m1040_15 += getLong ("mF1040_0394") + getLong ("mF1040_0420") + getLong ("mF1040_0430");
      m1040_15 += getLong ("mF1040_0440") + getLong ("mF1040_0450") + getLong ("mF1040_0470");
      m1040_15 += getLong ("mF1040_0480")  + getLong ("mF1040_0495") + getLong ("mF1040_0510");
      m1040_15 += getLong ("mF1040_0520") + getLong ("mF1040_0552") + getLong ("mF1040_0590");
      m1040_15 += getLong ("mF1040_0385") ;
      m1040_15 -= (getLong ("mF1040_0740") - getLong ("mF1040_0702") - getLong ("mF1040_0705"));
      // Statuses other than FS1, FS2, FS4 and FS5 get a base of zero.
      limit = ( B("rbF1040_FS1") || B("rbF1040_FS4") || B("rbF1040_FS5") ) ? 25000 : B("rbF1040_FS2") ? 32000 : 0;
      m1040_15 -= limit;
      if (m1040_15 <  0)
        m1040_15 = 0;
      // Continuing the example: 5000 plus 35000 of other income is 40000, less 25000 leaves 15000,
      // half is 7500, min(5000, 7500) = 5000, the 32% share is 1600, and 3400 remains.
      wl20_10 = Math.min( wl20_10, (long)(m1040_15/2.0 + 0.5) );
      m62_25 = (long) (wl20_10 * 0.32 + .5);
      wl20_10 -=  m62_25;
      if (wl20_10 < 0)
        wl20_10 = 0;
      m1040_15 = wl20_10;
     }
  else
    m1040_15 = 0;  
  m1040_16 = nsetLong("mFIA40_0410", m1040_15 - fia40s_0160);
  m1040_17 = setLong("mFIA40_0415", getLong ("mF1040_0590") - fia40s_0165);
  m1040_18 = setLong("mFIA40_0420", m1040_3 + m1040_4 + m1040_5 + m1040_6 +  m1040_7 + m1040_8 + m1040_9 + m1040_10 + m1040_11 + m1040_12+ m1040_13 + m1040_14 + m1040_16 + m1040_17);
  // With no positive income, every adjustment and tax-base line is zeroed so that nothing later
  // picks up stale values.
  if (m1040_18 <= 0)
    {
     setLong("mFIA40_0425", 0 );
     setLong("mFIA40_0430", 0 );
     setLong("mFIA40_0435", 0 );
     setLong("mFIA40_0440", 0 );
     setLong("mFIA40_0445", 0 );
     setLong("mFIA40_0455", 0 );
     setLong("mFIA40_0465", 0 );
     setLong("mFIA40_0470", 0 );
     m1040_27 = setLong("mFIA40_0475", 0 );
     setLong("mFIA40_0485", 0 );
     setLong("mFIA40_0490", 0 );
     m1040_30 = setLong("mFIA40_0495", 0 );
     m1040_31 = setLong("mFIA40_0500", 0 );
    }
  else
    {
     m1040_19 = setLong("mFIA40_0425", getLong ("mF1040_0700") + getLong ("mF1040_0650") - fia40s_0175);
     m1040_20 = setLong("mFIA40_0430", getLong ("mF1040_0640") - fia40s_0180);
     m1040_21 = setLong("mFIA40_0435", getLong ("mF1040_0645") - fia40s_0185);
     m1040_22 = setLong("mFIA40_0440", getLong ("mF1040_0680") - fia40s_0190);
     m1040_23 = setLong("mFIA40_0445", getLong ("mF1040_0697") - fia40s_0195);
     m1040_24 = getLong("mFIA40_0450");
     m1040_25 = setLong("mFIA40_0455", getLong ("mF1040_0637") - fia40s_0205);
      m1040_26 = setLong("mFIA40_0465", 0 + getLong ("mF1040_0623") + getLong ("mF1040_0624") + getLong ("mF1040_0702") + getLong ("mF1040_0630")+ getLong ("mF1040_0635") + getLong ("mF1040_0735") - fia40s_0215);
      m1040_27 = setLong("mFIA40_0475", m1040_18 - setLong("mFIA40_0470",  m1040_19 + m1040_20 + m1040_21 + m1040_22 + m1040_23 + m1040_24 + m1040_25 + getLong("mFIA40_0460") + m1040_26));
      // Status C1 uses 9000 and all others use 13500; below this, the lines from 0485 to 0500 are
      // zeroed.
      limit = (B("rbFIA40_0305F46C1") ? 9000 : 13500 );
      if (m1040_27 < limit)
        {
         setLong("mFIA40_0485", 0);
         setLong("mFIA40_0490", 0);
         m1040_30 = setLong("mFIA40_0495", 0);
         m1040_31 = setLong("mFIA40_0500", 0);
        }
      else
        {
         m1040_30 = setLong("mFIA40_0495", m1040_27 + setLong("mFIA40_0490", getLong("mFIA40_0480") +  setLong("mFIA40_0485", getLong("mF1040_1107") - fia40s_0235)));
         m1040_31 = setLong("mFIA40_0500", getLong ("mF1040_1160") - fia40s_0250);
        }
    }
  m1040_32 = setLong("mFIA40_0525", setLong("mFIA40_0520", m1040_30 - setLong("mFIA40_0515", m1040_31 + getLong("mFIA40_0505") + getLong("mFIA40_0510"))));

 long m1040_39 = 0; 
  long m1040_40 = 0; 
  long sa32_8 = 0;
  long sa32_2 = 0;
  
  // A federal Schedule A turns on the Iowa itemized schedule.
  if( B("rbFSCHA"))
    setBoolean( "rbFIA1040SA", true );
if( B("rbFIA1040SA"))
  CallSub( new c1040sa() );
  

if( B("PIASA"))
  {
  m1040_39 = getLong("mFIA40_0540");
  m1040_40 = getLong("mFIA40_0545");
  }
else
  {
  // Without the Iowa schedule, the federal Schedule A total is used, less 0090 only when
  // rbFSCHA_0092 is set.
  sa32_8 = getLong("mFSCHA_0520");
  sa32_2 = ( B("rbFSCHA_0092") )  ?  getLong("mFSCHA_0090")  :( 0 );
  m1040_39 = sa32_8 - sa32_2;
  m1040_40 = getLong("mFIA40_0545");
  }
// 4310 for statuses C2, C5 or C6 and 1750 for the rest; for example a C2 return with 3000 itemized
// keeps 4310.
long m1040_41 = (  B("rbFIA40_0305F46C2") || B("rbFIA40_0305F46C5") || B("rbFIA40_0305F46C6") )? 4310 : 1750;
setLong("mFIA40_SD", m1040_41 );
// The larger of this amount and the itemized total wins; when itemizing wins, m1040_41 becomes the
// itemized sum and box C1 is checked.
if( m1040_41  > m1040_39+m1040_40)
{
  setLong( "mFIA40_0530", 0);
  setLong( "mFIA40_0535", 0);
  setLong( "mFIA40_0540", 0);
  setLong( "mFIA40_0545", 0);
  if( m1040_32 < m1040_41 )
  {
    setBoolean("rbFIA40_0310F67C1", false );
    setBoolean("rbFIA40_0310F67C3", false );
  }
  else
  {
    setBoolean("rbFIA40_0310F67C1", false );
    setBoolean("rbFIA40_0310F67C3", true);
  }  
}
else
  {
  setLong( "mFIA40_0530", sa32_8);
  setLong( "mFIA40_0535", sa32_2);
  m1040_41 = setLong( "mFIA40_0540", m1040_39) + setLong( "mFIA40_0545", m1040_40);
  setBoolean("rbFIA40_0310F67C1", true );
  setBoolean("rbFIA40_0310F67C3", false);
  }
  
 long m1040_43 = setLong("mFIA40_0550", m1040_41);
 long m1040_44 = 0;
 
 long tot39 = 0;
 
 if( m1040_32 <= 0)
   {
   m1040_43 = setLong ("mFIA40_0550", 0);
   m1040_44 = setLong ("mFIA40_0555", 0);
   m1040_45 = setLong ("mFIA40_0560", 0);
   m1040_46 = setLong ("mFIA40_0580", 0);
   }
 else
   {
   m1040_44 = setLong("mFIA40_0555", m1040_32 - m1040_43);
   // For example 20000 taxable gives 855 from CalcTax.
   m1040_45 = CalcTax( m1040_44 );
   
   // For statuses other than C1 with combined income above the threshold, the tax is capped at
   // 8.98% of taxable; with 20000 the cap is 1796, so 855 stands.
   if( ( B("rbFIA40_0305F46C2")  || B("rbFIA40_0305F46C3")  || B("rbFIA40_0305F46C4") || B("rbFIA40_0305F46C5")
   || B("rbFIA40_0305F46C6")) &&
   ( (m1040_27 + fia40s_0225 + m1040_24 + fia40s_0200 + m62_25) > (B("rbFIA40_0310F74C1") ? 24000 : 13500 ) ) )
      {
      long tot34  = 0;
      tot34 += m1040_27;
      tot34 += fia40s_0225;
      tot34 += m1040_24;
      tot34 += fia40s_0200 ;
      tot34 += m62_25;
      m1040_45 = Math.min( (long) (m1040_44 * .0898 + .5), m1040_45 );
      }
      m1040_45 = setLong("mFIA40_0560", m1040_45);
   }
   tot39 = 0;
   // The else binds to the inner if, so part II is used only when the form page exists and part
   // III is not set.
   if( B("P4972") )
    if( B("rbF4972_III") )
      tot39 += getLong("mF4972_0705");
    else
      if( B("rbF4972_II") )
        tot39 += getLong( "mF4972_0220" );
   if( B("P4972S") )
    if( B("rbF4972S_III") )
      tot39 += getLong("mF4972S_0705");
    else
      if( B("rbF4972S_II") )
        tot39 += getLong( "mF4972S_0220" );
   m1040_46 = setLong("mFIA40_0565", tot39 - m1040_37);
   
   if(B("rbFIA6251"))
    CallSub( new c6251() );
    else
      setBoolean( "PIA51", false );
      
      if( B("rbFIA40_0305F46C3") )
        {
        // The itemized total reaches Schedule S only when box C1 was checked; otherwise 0300 stays
        // zero.
        if( B("rbFIA40_0310F67C1") )
          fia40s_0300 = setLong("mFIA40S_0300", getLong( "mFIA40S_0290") + getLong("mFIA40S_0295"));
        fia40s_0305 = setLong("mFIA40S_0305", fia40s_0275 - fia40s_0300);
        // The Schedule S column gets its own tax on 0305, with the same cap as the main column.
        fia40s_0310 = CalcTax( fia40s_0305);
        if( ( B("rbFIA40_0305F46C2")  || B("rbFIA40_0305F46C3")  || B("rbFIA40_0305F46C3") || B("rbFIA40_0305F46C5")
          || B("rbFIA40_0305F46C6")) &&
          ( (m1040_27 + fia40s_0225 + m1040_24 + fia40s_0200 + m62_25) > (B("rbFIA40_0310F74C1") ? 24000 : 13500 ) ) )
            {
            long tot34  = 0;
            tot34 += m1040_27 ;
            tot34 += fia40s_0225;
            tot34 += m1040_24 ;
            tot34 += fia40s_0200 ;
            tot34 += m62_25 ;
            fia40s_0310 = Math.min( (long) (fia40s_0305 * .0898 + .5), fia40s_0310 );
            }
        fia40s_0310 = setLong("mFIA40S_0310", fia40s_0310);
        fia40s_0315 = 0;
        if( B("P4972S") )
          if( B("rbF4972S_III") )
            fia40s_0315 += getLong("mF4972S_0705");
          else
            if( B("rbF4972S_II") )
              fia40s_0315 += getLong( "mF4972S_0220" );
        fia40s_0325 = setLong("mFIA40S_0325", fia40s_0310 +  setLong("mFIA40S_0315", fia40s_0315) + getLong("mFIA40S_0320"));
        fia40s_0350 = nsetLong("mFIA40S_0350", fia40s_0325 - setLong("mFIA40S_0345", getLong("mFIA40S_0330") + getLong("mFIA40S_0340")));
        }
long m1040_48 = 0;
 // 0575 is tax plus the lump-sum amounts plus 0570; 0595 sums two credits; 0600 receives the
 // difference.
 m1040_48 = nsetLong( "mFIA40_0600" ,  setLong("mFIA40_0575",  m1040_45 + m1040_46 + getLong("mFIA40_0570"))
   - setLong( "mFIA40_0595", getLong("mFIA40_0580") + getLong("mFIA40_0590") ));
   
  if( B("rbFIA126"))
    CallSub( new c126() );
    else
      setBoolean( "PIA26", false );
      
   // If no credit schedule page was produced, its credit lines are zeroed.
   if( ! B("PIA26") ) 
  {
    setLong("mFIA40S_0355", 0);
    setLong("mFIA40_0605", 0);
  }
  
  if( B("rbFIA40_0305F46C3") )
    fia40s_0370 = setLong("mFIA40S_0370", nsetLong( "mFIA40S_0360", fia40s_0350 - getLong("mFIA40S_0355")) - getLong("mFIA40S_0365") ) ;
  
  m1040_49 = nsetLong("mFIA40_0610",  m1040_48 - getLong("mFIA40_0605"));
  if( B("rbFIA148"))
    CallSub( new c148());
    else
    {
      setBoolean( "PIA48", false );
      setLong("mFIA40_0615", 0);
      setLong("mFIA40_0690", 0);

    } 
  m1040_50 = setLong("mFIA40_0620", m1040_49 - getLong("mFIA40_0615") );
    float surtaxRate = 0;
    // first word, then the text up to the first digit, then the last number as a percentage
    try {
    // For "Word Place 12 7", "Word" is stored, then the text before the first digit ("Place "),
    // and the token before the last space gives 12%, a rate of 0.12.
    String s = getString("chFIA40_9305F9L36").trim();
    // With no space in the text, indexOf returns -1 and substring throws, so nothing is stored and
    // the rate stays zero; later failures leave the fields already set.
    setString( "sFIA40_0305F5L4", s.substring( 0, s.indexOf( " ") ));
    String name = s.substring(s.indexOf( " ") + 1 );
    for( int i = '0'; i <= '9'; ++i )
      if( name.indexOf( i ) != -1 )
        name = name.substring( 0, name.indexOf(i));
    setString( "sFIA40_0305F9L36", name );
    s = s.substring( s.indexOf(" "), s.lastIndexOf(" ") );
    s = s.trim();
    float surtaxPercent;
    surtaxPercent = Float.valueOf(s.substring( s.lastIndexOf(" ") + 1 ).trim()).floatValue();
    surtaxRate = (float) (surtaxPercent/100.0 );
    } catch(Exception e){}  // unparsable text leaves the rate at zero
  if( B("rbFIA40_0305F46C3") )
     fia40s_0380 = setLong("mFIA40S_0380", fia40s_0370 + setLong("mFIA40S_0375", fia40s_0370 * surtaxRate ));
  m1040_51 = setLong("mFIA40_0660", setLong("mFIA40_0635", setLong("mFIA40_0630", m1040_50 + setLong("mFIA40_0625", m1040_50 * surtaxRate )) + fia40s_0380)
     + setLong("mFIA40_0655", getLongTotal( "mFIA40_", "0640,0645,0650,0815" )));
   
   // Status C3 uses a different W-2 withholding total than the other statuses.
   m1040_53 = B( "rbFIA40_0305F46C3") ? ( setLong("mFIA40_0665", getW2StateWithholdingT("IA"))) : ( setLong("mFIA40_0665", getW2StateWithholding("IA"))) ;
   
   if( B( "rbFIA40_0305F46C3"))
    fia40s_0385 = setLong("mFIA40S_0385", getW2StateWithholdingS("IA"));
   else
    fia40s_0385 = setLong("mFIA40S_0385", 0);  
   
   fia40s_0390 = B("rbFIA40_0305F46C3") ? (0 + getLong("mFIA40S_0390")) : 0 ;
   m62_55 = getLong("mFIA40_0670");
   
   if( B("rbFIA130"))
     CallSub( new c130() );
     else
     {
       setBoolean( "PIA30", false );
       setLong("mFIA40S_0395", 0);
       setLong("mFIA40_0675", 0);
     }
   
   if( B("rbFIA40_0305F46C3") )
     fia40s_0415  = setLong("mFIA40S_0415", + fia40s_0385 + fia40s_0390 + getLong("mFIA40S_0395") + getLong("mFIA40S_0400") + getLong("mFIA40S_0405") + getLong("mFIA40S_0335") + getLong("mFIA40S_0410")) ;
  
   m62_56 = getLong("mFIA40_0675");
   // Used only when form 2441 or schedule 2 is present; otherwise zero.
   long m1040_57 = ( B("P2441") || B ("PSCH2") ) ? getLong("mFSCH2_0339") : 0;
   
   // share of the credit allowed at this income level
   double creditRate;
   if( m1040_27 + fia40s_0225 < 10000 )
             creditRate = .750;
   else if(m1040_27 + fia40s_0225 < 20000)
             creditRate = .650;
   else if(m1040_27 + fia40s_0225 < 25000)  
             creditRate = .550;
   else if (m1040_27 + fia40s_0225 < 35000)
             creditRate = .500;
   else if( m1040_27 + fia40s_0225 < 40000)
             creditRate = .400;
   else
             creditRate = 0;
  
   m1040_58 = setLong("mFIA40_0700", setLong("mFIA40_0695", m1040_53 + m62_55 + m62_56 + getLong("mFIA40_0680") + setLong("mFIA40_0685", m1040_57 * creditRate)
     + setLong( "mFIA40_0585", getLong("mF1040_1180") * .070 ) + getLong("mFIA40_0690")) + fia40s_0415);
   
   // Payments at least equal to the tax lead to an overpayment in 0705 and zeroed amounts due;
   // otherwise the shortfall goes to 0720.
   if( m1040_58 >= m1040_51 )
     {
     m1040_59 = setLong("mFIA40_0710", nsetLong( "mFIA40_0705", m1040_58 - m1040_51)- getLong("mFIA40S_0420") - getLong("mFIA40_0715") ) ;
    m1040_60 = setLong("mFIA40_0720", 0 );
     m1040_61 = setLong("mFIA40_0725", 0 );
     m62_63 = setLong("mFIA40_0740", 0);
     m1040_64b = setLong("mFIA40_0745", 0 );
     }
   else
     {
     m1040_59 = nsetLong( "mFIA40_0705", 0 );
     m1040_60 = setLong("mFIA40_0710", 0) ;
     m1040_61 = setLong("mFIA40_0720", m1040_51 - m1040_58 );  
 
   if( B("rbFIA2210") )
     CallSub( new c2210() );
     else
     {
     setBoolean( "PIA10", false );
     }
   if( B("rbFIA2210F") )
     CallSub( new c2210f() );
     else
     {
       setBoolean( "PIA1F", false );
     }
     // When neither penalty calculation produced a page, the penalty is zeroed and its box
     // cleared.
     if( ! B("PIA10") && ! B("PIA1F") )
       {
       setLong("mFIA40_0725", 0);
       setBoolean("rbFIA40_0310F72C1", false);
       }
    m62_63 = setLong("mFIA40_0740", getLong("mFIA40_0730") + getLong("mFIA40_0735") ); 
      // The amount due adds the penalty and the 0730 and 0735 amounts to the shortfall.
      m1040_64b = setLong("mFIA40_0745", m1040_61 + getLong("mFIA40_0725") + m62_63 );
      }
     if( B("rbFIA132") )
         CallSub( new c132());
         else
         {
           setBoolean("PIA32", false);
           setLong("mFIA40_0750", 0);
           setLong("mFIA40_0755", 0);
         }

// Stays true when there are no W-2 entries; any entry whose 0590 code doesn't start with "S"
// clears it.
boolean agriOnly = true;

// Entries are indexed from 0 and read until rFW2_0050_i is null.
for( int i = 0; ! isNull("rFW2_0050_" + i); ++i )
  if( ! getString("chFW2_0590_" + i).trim().startsWith("S"))
    agriOnly = false;
  
setBoolean("rbFIA40_0310F71CS", agriOnly);
setBoolean("rbFIA40_0310F71CN", ! agriOnly);

  }
/**
 * Tax is figured on the midpoint of the 50-wide band holding the amount, except in the top
 * bracket, which uses the amount itself: 1000 gives midpoint 975 and tax 4, and 70000 gives
 * 3921.33 + 7945 × 0.0898, rounding to 4635.
 */
public static  long CalcTax( long taxable ) //figures the tax at the midpoint of the $50 bracket the amount falls in
{ 
  // Integer division truncates toward zero, so 0, 1 and 50 all give midpoint 25, and 51 gives 75.
  long midpoint = (taxable - 1) / 50 * 50 + 25;
  long lTax = 0;
  // Each bracket adds a fixed base to a rate times the excess over the bracket's lower bound; the
  // trailing +0.5 rounds half up before the cast.
  if( midpoint <= 1379 )
    lTax = (long) (midpoint * .0036 + .50);
  else
    if( midpoint <= 2758 )
      lTax = (long)(4.96 + (midpoint-1379) * .0072 + .5);
    else
      if( midpoint <= 5516 )
        lTax = (long)(14.89 + (midpoint-2758) * .0243 + .5);
      else
        if( midpoint <= 12411 )
          lTax = (long)(81.91 + (midpoint-5516) * .045 + .5);
        else
          if( midpoint <= 20685 )
            lTax = (long)(392.19 + (midpoint-12411)*.0612+.5);
          else
            if( midpoint <= 27580 )
              lTax = (long)(898.56 + (midpoint-20685)*.0648+.5);
            else
              if( midpoint <= 41370 )
                lTax = (long)(1345.36 + (midpoint-27580)*.0680+.5);
              else
                if( midpoint <= 62055 )
                  lTax = (long)(2283.08 + (midpoint-41370)*.0792+.5);
                else
                  lTax = (long)(3921.33 + (taxable-62055)*.0898+.5)  ;
  return lTax;
}
}
