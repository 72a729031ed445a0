/*
 * Fills the three groups of credit lines in Schedule V, in two columns. For most credit forms it
 * runs that form's sub-calculation when its rb box is set and otherwise clears the form's P flag.
 * It then stores the form's result, which is zero when the flag is false, less an amount entered
 * on the paired second-column line. That entered amount is also summed into the second-column
 * total. Each sub-calculation runs before its result field is read, and each group is totalled
 * separately into 0065/0260, 0130/0325 and 0150/0345.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2asch5 extends calc
{

     public void docalc()
     {
          addTitle( "Montana Form 2A Schedule V" );
          setBoolean("rbFMT2ASCH5",true);

          // Schedules VI and VII run from here when their boxes are set; their P flags then decide
          // whether their 0100 results count toward 0005.
          if ( B("rbFMT2ASCH6") )
          {
               CallSub( new cmt2asch6() );
          }
          else
          {
               setBoolean("PMTV6",false);
          }

          if ( B("rbFMT2ASCH7") )
          {
               CallSub( new cmt2asch7() );
          }
          else
          {
               setBoolean("PMTV7",false);
          }

          long transformer = getLong("mFMTV5_0200");
          // For example, 600 from Schedule VI plus 400 from Schedule VII, with 0200 = 300, stores
          // 700. The 0200 amount itself is counted again in the second-column total 0260.
          long taxcredit = setLong("mFMTV5_0005",
               ( B("PMTV6") ? getLong("mFMTV6_0100") : 0 )+
               ( B("PMTV7") ? getLong("mFMTV7_0100") : 0 ) - transformer);

          if ( B("rbFMTCC") )
          {
               CallSub( new cmtcc() );
          }
          else
          {
               setBoolean("PMTCC",false);
          }
          long ftransformer = getLong("mFMTV5_0205");
          long fectaxcredit = setLong("mFMTV5_0010", (B("PMTCC") ? getLong("mFMTCC_0025") : 0) - ftransformer);

          if ( B("rbFMTQEC") )
          {
               CallSub( new cmtqec() );
          }
          else
          {
               setBoolean("PMTQC",false);
          }
          long mfecatransformer = getLong("mFMTV5_0210");
          long mfeqectaxcredit = setLong("mFMTV5_0015",
               (B("PMTQC") ? getLong("mFMTQC_0115") : 0) - mfecatransformer);

          if ( B("rbFMTENRGC") )
          {
               CallSub( new cmtenrgc() );
          }
          else
          {
               setBoolean("PMTEC",false);
          }
          long vardepreciate = setLong("mFMTV5_0020",
                    (B("PMTEC") ? getLong("mFMTEC_0050")+getLong("mFMTEC_0055") : 0) );
            long nternationaltransformer = setLong("mFMTV5_0215",(B("PMTEC") ? getLong("mFMTEC_0060") : 0) );

            if ( B("rbFMTAFCR") )
            {
                  CallSub( new cmtafcr() );
               }
            else
            {
                  setBoolean("PMTAC",false);
            }
            long freightransformer = getLong("mFMTV5_0220");
            long feiacredit = setLong("mFMTV5_0025", ((B("PMTAC") ? getLong("mFMTAC_0055") : 0) - freightransformer ));
            long micftdepreciate = getLong("mFMTV5_0030");
            long milltransformer = getLong("mFMTV5_0225");
            long mftwo = getLong("mFMTV5_0035");
            long mfftwo = getLong("mFMTV5_0230");
          if ( B("rbFMTECC") )
          {
                CallSub( new cmtecc() );
            }
          else
          {
                setBoolean("PMTEL",false);
           }
          long mfcatransformer = getLong("mFMTV5_0235");
          long mfecacredit = setLong("mFMTV5_0040", (B("PMTEL") ? getLong("mFMTEL_0065") : 0) - mfcatransformer );

          // The amount entered on line 0050. It enters the first total alongside the recycling
          // credit stored below.
          long recycletransformer = getLong("mFMTV5_0050");
          long recycletransformer1 = getLong("mFMTV5_0240");
          if ( B("rbFMTRCYL") )
          {
                CallSub( new cmtrcyl() );
          }
          else
          {
                setBoolean("PMTRY",false);
           }
          long frecycletransformer = getLong("mFMTV5_0245");
          long fmrtaxcredit = setLong("mFMTV5_0045", (B("PMTRY") ? getLong("mFMTRY_0125") : 0) - frecycletransformer);
          long Qrecycletransformer = getLong("mFMTV5_0055");
          long qlandtransformer = getLong("mFMTV5_0250");
          long telextransformerE = getLong("mFMTV5_0060");
          long telextransformerF = getLong("mFMTV5_0255");
          // The first group's first-column total adds the net credit lines to amounts read as
          // entered: 0030, 0035, 0050, 0055 and 0060.
          long totaldeductions = setLong("mFMTV5_0065",taxcredit+fectaxcredit+mfeqectaxcredit+
                vardepreciate+feiacredit+micftdepreciate+mftwo+mfecacredit+
                recycletransformer+fmrtaxcredit+Qrecycletransformer+telextransformerE);
          // The matching second-column total adds the amounts subtracted above to the entered
          // 0225, 0230, 0240, 0250 and 0255, together with 0215.
          long itotaldeductions = setLong("mFMTV5_0260",transformer+ftransformer+mfecatransformer+
                nternationaltransformer+
                freightransformer+
                milltransformer+
                mfftwo+
                mfcatransformer+
                recycletransformer1+
                frecycletransformer+
                qlandtransformer+
               telextransformerF);
              long energyC = getLong("mFMTV5_0070");
              long energyCA = getLong("mFMTV5_0265");
              // The second group repeats the run-or-clear pattern for the ENRGA, ENRGB and DCAC
              // forms, again subtracting each paired second-column entry.
              if ( B("rbFMTENRGA") )
              {
                  CallSub( new cmtenrga() );
              }
              else
              {
                  setBoolean("PMTEA",false);
              }
              long micftransformer = getLong("mFMTV5_0270");
              long fuelcell = setLong("mFMTV5_0075",(B("PMTEA") ? getLong("mFMTEA_0055")+getLong("mFMTEA_0040") : 0) - micftransformer);

              if ( B("rbFMTENRGB") )
              {
                  CallSub( new cmtenrgb() );
              }
              else
              {
                  setBoolean("PMTEB",false);
              }
              long renewabletransformer = getLong("mFMTV5_0275");
              long renewablecredit = setLong("mFMTV5_0080",(B("PMTEB") ? getLong("mFMTEB_0045")+getLong("mFMTEB_0060")+getLong("mFMTEB_0070") : 0) - renewabletransformer);
              long msolartransformer = getLong("mFMTV5_0085");
              long msolartaxx = getLong("mFMTV5_0280");
                if ( B("rbFMTDCAC") )
                {
                  CallSub( new cmtdcac() );
              }
                else
                {
                  setBoolean("PMTDC",false);
              }
              long feenergy = getLong("mFMTV5_0285");
              long ferenewabletransformer = setLong("mFMTV5_0090",(B("PMTDC") ? getLong("mFMTDC_0085") : 0) - feenergy);
              long ferenewablecredit = getLong("mFMTV5_0095");
              long feferfuelcell =  getLong("mFMTV5_0290");
              long femsolartransformer = getLong("mFMTV5_0100");
              long fferenewablecredit =getLong("mFMTV5_0295");
              long femsolarcredit = getLong("mFMTV5_0105");
              long fenergyCA = getLong("mFMTV5_0300");
              long veicle = getLong("mFMTV5_0110");
              long tavertransformer = getLong("mFMTV5_0305");
              long specialr = getLong("mFMTV5_0115");
              long tavercredit = getLong("mFMTV5_0310");
              long installexist = getLong("mFMTV5_0120");
              long enrgystorage =getLong("mFMTV5_0315");
              long mesercredit = getLong("mFMTV5_0125");
              long microhydrotransformer = getLong("mFMTV5_0320");
              // The second group's totals mix the net lines with amounts read as entered on 0070,
              // 0085, 0095 to 0125 and 0265 to 0320.
              long totaldeductions1 = setLong("mFMTV5_0130",energyC+fuelcell+
              renewablecredit+msolartransformer+ferenewabletransformer+ferenewablecredit+femsolartransformer+
              femsolarcredit+
              veicle+specialr+installexist+mesercredit);
            long totaldeductions2 = setLong("mFMTV5_0325",energyCA+micftransformer+
            renewabletransformer+msolartaxx+feenergy+
            feferfuelcell+fferenewablecredit+
            fenergyCA+
            tavertransformer+tavercredit+enrgystorage+microhydrotransformer);
          if ( B("rbFMT2EC") )
          {
              CallSub( new cmt2ec() );
          }
          else
          {
              setBoolean("PMTEX",false);
          }
          long propertytax = getLong("mFMTV5_0330");
          // The third group is the 2EC form result less 0330; 0150 and 0345 each sum only three
          // lines.
          long propertycredit = setLong("mFMTV5_0135",(B("PMTEX") ? getLong("mFMTEX_0115") : 0) - propertytax);
          long cmtedanb = getLong("mFMTV5_0140");
          long mhtwoinclude = getLong("mFMTV5_0335");
          long mtcredit = getLong("mFMTV5_0145");
          long mfteenrc =getLong("mFMTV5_0340");
          long totaldeductions3 = setLong("mFMTV5_0150",propertycredit+cmtedanb+mtcredit);
          long totaldeductions4 = setLong("mFMTV5_0345",propertytax+mhtwoinclude+mfteenrc);

        // PMTV5 is set regardless of the amounts, even when all lines are zero.
        setBoolean("PMTV5",true);
    }
}
