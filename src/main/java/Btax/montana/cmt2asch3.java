/*
 * Computes both columns of Montana Form 2A Schedule III through the calc base class's shared field
 * store (getLong/setLong). It copies amounts from other forms, reduces some items by a percentage
 * of a column's income field, caps the tax items, and sums each column. It then subtracts a limit
 * from each total. The cmt2441 sub-calculation runs before mFMT2M_0040 is read, when its box is
 * set. PMTV3 is set true after the final amounts on 0180 and 0380 are written.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2asch3 extends calc
{

     public void docalc()
     {
          addTitle( "Montana Form 2A Schedule III" );
          setBoolean("rbFMT2ASCH3",true);

          long pmtCsi = getLong("mFMTV3_0005");
          long pfeCsi = getLong("mFMTV3_0205");
          long mtCsiE = setLong("mFMTV3_0010", pmtCsi > 0 ? getLong("mFMT02_0565")* .075 : 0);
          // The second column takes the same 7.5% step, using the 0205 entry and mFMT02_1025.
          long feCsiE = setLong("mFMTV3_0210", pfeCsi > 0 ? getLong("mFMT02_1025")* .075 : 0);
          long mtCsiAV = nsetLong("mFMTV3_0015", pmtCsi - mtCsiE );
          long feCsiAV = nsetLong("mFMTV3_0215", pfeCsi - feCsiE );
          long catmedical = getLong("mFMTV3_0020");
          long fecatmedical = getLong("mFMTV3_0220");
          long charitable = getLong("mFMTV3_0025");
          long fecharitable = getLong("mFMTV3_0225");
          long freident = getLong("mFMTV3_0230");
          long mtreident = setLong("mFMTV3_0030",getLong("mF1040_1160"));
          long ferreident = getLong("mFMTV3_0235");
          long mtreidentlical = setLong("mFMTV3_0035",getLong("mF1040_1170"));
          long resredebted = getLong("mFMTV3_0040");
          long feresredebted = getLong("mFMTV3_0240");
          long regbus = getLong("mFMTV3_0045");
          long feregbus = getLong("mFMTV3_0245");
          // The first-column tax items are capped at 10,000 when rbFMT02_9015C2 is set and at
          // 5,000 otherwise. For example, 3,000 + 2,000 + 1,500 + 0 = 6,500 stores 5,000 when the
          // box is not set. The second column below is always capped at 5,000.
          long mttaxes = setLong("mFMTV3_0050", Math.min( B("rbFMT02_9015C2") ? 10000 : 5000 ,
               mtreident+mtreidentlical+resredebted+regbus));
          long fetaxes = setLong("mFMTV3_0250", Math.min( 5000L ,
               freident+ferreident+feresredebted+feregbus));
          long mtotmedical = getLong("mFMTV3_0255");
          long alloexpense = setLong("mFMTV3_0055", B("rbFSCHA_0094") ?
               getLong("mFSCHA_0090") : 0);
          long mhomeinterest = getLong("mFMTV3_0060");
          long fehomeinterest = getLong("mFMTV3_0260");
          long mpropertytax = getLong("mFMTV3_0265");
          long mprimary = nsetLong("mFMTV3_0065",getLong("mFSCHA_0100"));
          long feprimary = getLong("mFMTV3_0270");
          long mpropertypriority = nsetLong("mFMTV3_0070",getLong("mFSCHA_0110"));
          long mcharepre = getLong("mFMTV3_0075");
          long fecharepre = getLong("mFMTV3_0275");
          long mcaregivers = getLong("mFMTV3_0280");
          long mpayments = setLong("mFMTV3_0080", getLong("mFSCHA_0160"));
          long fcaregivers = getLong("mFMTV3_0285");
          long fpayments = setLong("mFMTV3_0085", getLong("mFSCHA_0195"));
          long mdependcaregivers = getLong("mFMTV3_0290");
          long dependpayments = setLong("mFMTV3_0090", getLong("mFSCHA_0203"));
          long fdependcaregivers = getLong("mFMTV3_0295");
          long fdependpayments = setLong("mFMTV3_0095", getLong("mFSCHA_0207"));
          long carepre = getLong("mFMTV3_0300");
          long alloinc = setLong("mFMTV3_0100", getLong("mFSCHA_0350"));
          long mehrc = getLong("mFMTV3_0305");
          long ehrcredit = setLong("mFMTV3_0105", getLong("mFSCHA_0355"));
          long rcredit = getLong("mFMTV3_0310");
          long retiredcredit = setLong("mFMTV3_0110", getLong("mFSCHA_0360"));
          long mpension = getLong("mFMTV3_0315");
          long mpenpay = setLong("mFMTV3_0115", getLong("mFSCHA_0370"));
          if ( B("rbFMT2441M") )
          {
              CallSub( new cmt2441() );
          }
          else
          {
              setBoolean("PMT2M",false);
          }
          long mreduced = getLong("mFMTV3_0320");
          long mredmonts = setLong("mFMTV3_0120", B("PMT2M") ? getLong("mFMT2M_0040") : 0 );
          long mrep = getLong("mFMTV3_0325");
          long refundrep = setLong("mFMTV3_0125", getLong("mFSCHA_0390"));
          long liedependcaregivers = getLong("mFMTV3_0330");
          long liedepend = setLong("mFMTV3_0130", getLong("mFSCHA_0410"));
          long mcarpet = getLong("mFMTV3_0135");
          long mfecarpet = getLong("mFMTV3_0335");
          long refuden = setLong("mFMTV3_0140",liedepend + mcarpet);
          long fererindep = setLong("mFMTV3_0340",liedependcaregivers + mfecarpet);
          // This is 2% of the column's income field. For example, 40,000 gives 800, so a 0140 of
          // 1,000 leaves 200 on 0150.
          long meducation = setLong("mFMTV3_0145", refuden > 0 ? getLong("mFMT02_0565")* .020 : 0);
          long feeducation = setLong("mFMTV3_0345", fererindep > 0 ? getLong("mFMT02_1025")* .020 : 0);
          long reseduc = nsetLong("mFMTV3_0150", refuden - meducation);
          long Freseduc = nsetLong("mFMTV3_0350", fererindep - feeducation);
          long mrefuden = getLong("mFMTV3_0155");
          long meferrindep = getLong("mFMTV3_0355");
          long mrefudenapp = getLong("mFMTV3_0160");
          long mfefererindep = getLong("mFMTV3_0360");
          long mmrefudenapp = getLong("mFMTV3_0165");
          long mfreferrindep = getLong("mFMTV3_0365");
          long mtotal = setLong("mFMTV3_0170",mtCsiAV+catmedical+charitable+mttaxes+
               mhomeinterest+mprimary+mpropertypriority+mcharepre+
               mpayments+fpayments+dependpayments+
               fdependpayments+alloinc+retiredcredit+mpenpay+
               mredmonts+refundrep+reseduc+mrefuden+mrefudenapp+mmrefudenapp);
          long festotal = setLong("mFMTV3_0370",feCsiAV+fecatmedical+fecharitable+fetaxes+
               fehomeinterest+mpropertytax+feprimary+fecharepre+
               mcaregivers+fcaregivers+mdependcaregivers+fdependcaregivers+
               carepre+rcredit+mpension+mreduced+mrep+Freseduc+meferrindep
               +mfefererindep+mfreferrindep);
          // These items are taken back out of the column total before the 80% limit is worked out,
          // so only the remaining lines count toward it.
          long meliebel = mtCsiAV+catmedical+charitable+mttaxes+fdependpayments+
               ehrcredit+mredmonts+refundrep+mrefuden+mmrefudenapp;
          long mfeliebel = feCsiAV+fecatmedical+fecharitable+fetaxes+
               fdependcaregivers+mehrc+mreduced+mrep+meferrindep+mfreferrindep;

          // limit: the smaller of 80% of the remaining items and 3% of income above the threshold
          long mcalculate = mtotal - meliebel;
          // A remainder below zero, where the excluded items exceed the total, is floored at zero.
          if ( mcalculate < 0 )
          {
            mcalculate = 0;
            }
          // The 80% step rounds half up. For example, 1,001 gives 800.8 + 0.5 = 801.3, which is
          // cast to 801.
          long medical = (long) (mcalculate*.8f+ .5);
          // The threshold is 72,975 when any of the C3A, C3B or C3C boxes is set, and 145,950
          // otherwise. For example, 100,000 with a box set leaves 27,025; with no box set the
          // result is negative and is floored to zero.
          long mdeductible = getLong("mFMT02_0565") - (B("rbFMT02_9015C3A") || B("rbFMT02_9015C3B") || B("rbFMT02_9015C3C") ? 72975 : 145950);
          if ( mdeductible < 0 )
          {
              mdeductible = 0 ;
          }
          // The 3% step also rounds half up. For example, 27,025 gives 810.75 + 0.5, which is
          // stored as 811.
          long martwo = (long) ( mdeductible*.03 + .5 );
          long mcal3 = Math.min(medical,martwo);
          // When either the remainder or the income over the threshold is zero, zero is
          // carried instead of the smaller of the two limits.
          long mfmttwo= setLong("mFMTV3_0175", mcalculate == 0 || mdeductible == 0 ? 0 : mcal3);

          // The second column repeats the same remainder, 80% and 3% steps using its own totals.
          long feCalculate = festotal - mfeliebel ;
          if ( feCalculate < 0 )
          {
            feCalculate = 0;
            }
          long feMedical = (long)(feCalculate*.8f+ .5);
          // The second column always uses the 72,975 threshold against mFMT02_1025, whatever the
          // filing boxes.
          long feDeductible = getLong("mFMT02_1025")-72975;
          if ( feDeductible < 0 )
          {
            feDeductible = 0 ;
            }
          long feTwo = (long)(feDeductible*.03+ .5);
          long feCal3 = Math.min(feMedical,feTwo);
          long mfmt3two = setLong("mFMTV3_0375", feCalculate == 0 || feDeductible == 0 ? 0 : feCal3);
            // Each final amount is the column total minus its limited amount. For example, a total
            // of 10,000 and a limit of 811 leave 9,189 on 0180.
            setLong("mFMTV3_0180",mtotal-mfmttwo);
            setLong("mFMTV3_0380", festotal-mfmt3two);
            setBoolean("PMTV3",true);
        }
 }
