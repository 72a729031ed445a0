/*
 * Fills the New York IT-360.1 fields in the shared field store that calc's getters and setters
 * read and write. It resolves a filing status number, copies federal income lines into the first
 * of three columns, totals each column and subtracts adjustments. It then runs up to two tax
 * computations chosen by the A, B and C buttons. Path A (also taken for C) produces a tax from
 * cny.CalcNYCTax and the IT-230 sub-form. Path B (also taken for C) pulls credits from sub-forms
 * run through CallSub before their results are read. Whichever path is off has its computed lines
 * set to zero.
 */
package Btax.newyork;

import Btax.base.calc;
import Btax.fnyy10.cny;
import Btax.fnyy10.cit230;
import Btax.fnyy10.cit213;
import Btax.fnyy10.cit216;
import Btax.fnyy10.cit215;
import Btax.fnyy10.cit214;
import Btax.fnyy10.cit201att;

public class c3601 extends calc
{
    /**
     * Fields are read and written only by key, and the order of steps matters: a sub-form run by
     * CallSub must finish before its result fields are read.
     */
    public void docalc()
    {
        addTitle("New York IT-360.1");

        // Filing status choices, taken from the federal return when not yet chosen
        if (!B("rbFNY150_1090C1") && !B("rbFNY150_1090C2") && !B("rbFNY150_1090C3") && !B("rbFNY150_1090C4") && !B("rbFNY150_1090C5")) {
            // Runs only when none of the five IT-150 status buttons is set, so a status already
            // picked there is never overwritten by the federal one.
            setBoolean("rbFNY150_1090C1", B("rbF1040_FS1")); 
            setBoolean("rbFNY150_1090C2", B("rbF1040_FS2"));
            setBoolean("rbFNY150_1090C3", B("rbF1040_FS3"));
            setBoolean("rbFNY150_1090C4", B("rbF1040_FS4"));
            setBoolean("rbFNY150_1090C5", B("rbF1040_FS5"));
        }
        // fs stays 0 when no button is set anywhere. The IT-201 and IT-203 checks come later and
        // override the IT-150 choice, so the last form with a set button wins; for example, IT-150
        // button 2 with IT-203 button 4 gives fs = 4.
        int fs = 0;
        if (B("rbFNY150_1090C1")) fs = 1;
        else if (B("rbFNY150_1090C2")) fs = 2;
        else if (B("rbFNY150_1090C3")) fs = 3;
        else if (B("rbFNY150_1090C4")) fs = 4;
        else if (B("rbFNY150_1090C5")) fs = 5;
        if (B("rbFNY201_1090C1")) fs = 1;
        else if (B("rbFNY201_1090C2")) fs = 2;
        else if (B("rbFNY201_1090C3")) fs = 3;
        else if (B("rbFNY201_1090C4")) fs = 4;
        else if (B("rbFNY201_1090C5")) fs = 5;
        if (B("rbFNY203_1090C1")) fs = 1;
        else if (B("rbFNY203_1090C2")) fs = 2;
        else if (B("rbFNY203_1090C3")) fs = 3;
        else if (B("rbFNY203_1090C4")) fs = 4;
        else if (B("rbFNY203_1090C5")) fs = 5;

        // Set page IT-360.1
        setBoolean("rbFNYIT3601",true);

        // Uses the second federal SSN field when the 9005S flag is set, otherwise the first.
        if (B("rbFNY360_9005S"))
            setString("ssnFNY360_0005",getString("ssnF1040_0030"));
        else
            setString("ssnFNY360_0005",getString("ssnF1040_0010"));

        // Each row is a triple: the first column is copied from a federal 1040 field and written
        // to the form, and the other two columns are read as entered. The value returned by
        // setLong serves as the row's figure in the totals below.
        long f1_0020=setLong("mFNY360_0020",getLong("mF1040_0375"));
        long f1_0030=getLong("mFNY360_0030");
        long f1_0040=getLong("mFNY360_0040");
        long t1_0020=setLong("mFNY360_0050",getLong("mF1040_0380"));
        long t1_0030=getLong("mFNY360_0060");
        long t1_0040=getLong("mFNY360_0070");
        long f2_0020=setLong("mFNY360_0080",getLong("mF1040_0394"));
        long f2_0030=getLong("mFNY360_0090");
        long f2_0040=getLong("mFNY360_0100");
        long t2_0020=setLong("mFNY360_0110",getLong("mF1040_0420"));
        long t2_0030=getLong("mFNY360_0120");
        long t2_0040=getLong("mFNY360_0130");
        long f3_0020=setLong("mFNY360_0140",getLong("mF1040_0430"));
        long f3_0030=getLong("mFNY360_0150");
        long f3_0040=getLong("mFNY360_0160");
        long t3_0020=setLong("mFNY360_0170",getLong("mF1040_0440"));
        long t3_0030=getLong("mFNY360_0180");
        long t3_0040=getLong("mFNY360_0190");
        long f4_0020=setLong("mFNY360_0200",getLong("mF1040_0450"));
        long f4_0030=getLong("mFNY360_0210");
        long f4_0040=getLong("mFNY360_0220");
        long t4_0020=setLong("mFNY360_0230",getLong("mF1040_0470"));
        long t4_0030=getLong("mFNY360_0240");
        long t4_0040=getLong("mFNY360_0250");
        long f5_0020=setLong("mFNY360_0260",getLong("mF1040_0480"));
        long f5_0030=getLong("mFNY360_0270");
        long f5_0040=getLong("mFNY360_0280");
        long t5_0020=setLong("mFNY360_0290",getLong("mF1040_0495"));
        long t5_0030=getLong("mFNY360_0300");
        long t5_0040=getLong("mFNY360_0310");
        long f7_0020=setLong("mFNY360_0320",getLong("mF1040_0510"));
        long f7_0030=getLong("mFNY360_0330");
        long f7_0040=getLong("mFNY360_0340");
        long t7_0020=setLong("mFNY360_0350",getLong("mF1040_0520"));
        long t7_0030=getLong("mFNY360_0360");
        long t7_0040=getLong("mFNY360_0370");
        long f8_0020=setLong("mFNY360_0380",getLong("mF1040_0552"));
        long f8_0030=getLong("mFNY360_0390");
        long f8_0040=getLong("mFNY360_0400");
        long t8_0020=setLong("mFNY360_0410",getLong("mF1040_0557"));
        long t8_0030=getLong("mFNY360_0420");
        long t8_0040=getLong("mFNY360_0430");
        // The adjustment row has no federal source, so all three of its columns are entries.
        long ad_0020=getLong("mFNY360_0440");
        long ad_0030=getLong("mFNY360_0450");
        long ad_0040=getLong("mFNY360_0460");
        // Each column total adds 14 income rows plus the adjustment row; there is no row 6, so the
        // f and t pairs jump from 5 to 7.
        long f9_0020 = setLong("mFNY360_0470",f1_0020+f2_0020+f3_0020+f4_0020+f5_0020
                        +f7_0020+f8_0020+t1_0020+t2_0020+t3_0020+t4_0020
                        +t5_0020+t7_0020+t8_0020+ad_0020);
        long f9_0030 = setLong("mFNY360_0480",f1_0030+f2_0030+f3_0030+f4_0030+f5_0030
                        +f7_0030+f8_0030+t1_0030+t2_0030+t3_0030+t4_0030
                        +t5_0030+t7_0030+t8_0030+ad_0030);
        long f9_0040 = setLong("mFNY360_0490",f1_0040+f2_0040+f3_0040+f4_0040+f5_0040
                        +f7_0040+f8_0040+t1_0040+t2_0040+t3_0040+t4_0040
                        +t5_0040+t7_0040+t8_0040+ad_0040);
        // Only the first column's subtraction comes from the federal return; the other two are
        // entered.
        long line500 = setLong("mFNY360_0500", getLong("mF1040_0740"));
        long line510 = getLong("mFNY360_0510");
        long line520 = getLong("mFNY360_0520");
        // 530, 540 and 550 are the column totals from 470, 480 and 490, each less its own
        // subtraction line.
        long l530 = setLong("mFNY360_0530", f9_0020 - line500);
        long l540 = setLong("mFNY360_0540", f9_0030 - line510);
        long l550 = setLong("mFNY360_0550", f9_0040 - line520);
        long l560 = getLong("mFNY360_9560");
        setLong("mFNY360_0560", getLong("mFNY360_9560"));
        long l570 = getLong("mFNY360_9570");
        setLong("mFNY360_0570", java.lang.Math.abs(getLong("mFNY360_9570")));
        long l580 = getLong("mFNY360_0580");
        long l585 = setLong("mFNY360_0585", l530 + l560);
        long l590 = setLong("mFNY360_0590", l540 + l570);
        long l595 = setLong("mFNY360_0595", l550 + l580);

        // Tax computation, used when option A or C is selected
        if ((B("rbFNY360_0010CA") || B("rbFNY360_0010CC"))) {
          // Each Schedule A amount is copied only when the rbFSCHA flag is set, otherwise it is 0.
          // The odd lines between them are entries.
          long line600 = setLong("mFNY360_0600", B("rbFSCHA") ? getLong("mFSCHA_0080"):0);
          long line610 = getLong("mFNY360_0610");
          long line620 = setLong("mFNY360_0620", B("rbFSCHA") ? getLong("mFSCHA_0150"):0);
          long line630 = getLong("mFNY360_0630");
          long line640 = setLong("mFNY360_0640", B("rbFSCHA") ? getLong("mFSCHA_0290"):0);
          long line650 = getLong("mFNY360_0650");
          long line660 = setLong("mFNY360_0660", B("rbFSCHA") ? getLong("mFSCHA_0380"):0);
          long line670 = getLong("mFNY360_0670");
          long line680 = setLong("mFNY360_0680", B("rbFSCHA") ? getLong("mFSCHA_0390"):0);
          long line690 = getLong("mFNY360_0690");
          long line700 = setLong("mFNY360_0700", B("rbFSCHA") ? getLong("mFSCHA_0465"):0);
          long line710 = getLong("mFNY360_0710");
          long line720 = setLong("mFNY360_0720", B("rbFSCHA") ? getLong("mFSCHA_0495"):0);
          long line730 = getLong("mFNY360_0730");
          setLong("mFNY360_0740", 0);
          setLong("mFNY360_0750", 0);
          setLong("mFNY360_0760", 0);
          setLong("mFNY360_0770", 0);
          // 790 sums the entered lines and 780 the copied ones; only 790 flows on to 830.
          long line790 = setLong("mFNY360_0790", line610 + line630 + line650 + line670 + line690 + line710 + line730);
          setLong("mFNY360_0780", line600 + line620 + line640 + line660 + line680 + line700 + line720);
          long line830 = setLong("mFNY360_0830", line790 - getLong("mFNY360_0810"));
          long line850 = setLong("mFNY360_0850", B("PNY23BB") ? getLong("mFNY23BB_0400"):0);
          long line870 = setLong("mFNY360_0870", line830 + line850);
          setLong("mFNY360_0890", line870 - getLong("mFNY360_0880"));
          // Both dates are turned into strings by cny.getMMDD.
          setString("sFNY360_0900", cny.getMMDD(getDate("dmonFNY360_9900")));
          setString("sFNY360_0910", cny.getMMDD(getDate("dmonFNY360_9910")));
          getLong("mFNY360_0930L2");
          // 950L2 comes from the IT-203 field when rbFNYIT203 is set, otherwise from the IT-201
          // field. It is stored and then multiplied by the entered 940, so 940 = 2 and 950L2 =
          // 1,000 give 960 = 2,000.
          long line960 = setLong("mFNY360_0960", (getLong("mFNY360_0940") * setLong("mFNY360_0950L2",(B("rbFNYIT203") ? getLong("mFNY203_2720L2") : getLong("mFNY201_2450L2")))));
          long line970 = setLong("mFNY360_0970", l590);
          long line980 = getLong("mFNY360_0980");
          long line990 = setLong("mFNY360_0990",line970 - line980);
          long line1000 = setLong("mFNY360_1000", line960);
          long line1010 = setLong("mFNY360_1010",line990 - line1000);
          long line1020 = setLong("mFNY360_1020", cny.CalcNYCTax(fs,line1010));
          long line1030 = getLong("mFNY360_1030");
          long line1036 = nsetLong("mFNY360_1036", line1020 - line1030);
          // IT-230 must run before its 0370 and 0410 fields are read. When IT-230 is not selected,
          // PNY230 is cleared, so both of those lines drop to 0.
          if (B("rbFNYIT230"))  CallSub(new cit230()); else setBoolean("PNY230",false);
          long d1037 = setLong("mFNY360_1037", B("PNY230") ? getLong("mFNY230_0370"):0);
          long line1041 = setLong("mFNY360_1041", B("PNY230") ? getLong("mFNY230_0410"):0);
          long d1038 = setLong("mFNY360_1038", line1036 + d1037 + line1041);
          long d1039 = getLong("mFNY360_1039");
          nsetLong("mFNY360_1040", d1038 - d1039);
        } else {
          // Clears every computed line of path A when neither A nor C is chosen; entry lines such
          // as 610 or 810 keep their values.
          setLong("mFNY360_0600", 0);
          setLong("mFNY360_0620", 0);
          setLong("mFNY360_0640", 0);
          setLong("mFNY360_0660", 0);
          setLong("mFNY360_0680", 0);
          setLong("mFNY360_0700", 0);
          setLong("mFNY360_0720", 0);
          setLong("mFNY360_0740", 0);
          setLong("mFNY360_0750", 0);
          setLong("mFNY360_0760", 0);
          setLong("mFNY360_0780", 0);
          setLong("mFNY360_0790", 0);
          setLong("mFNY360_0830", 0);
          setLong("mFNY360_0850", 0);
          setLong("mFNY360_0890", 0);
          setString("sFNY360_0900", "");
          setString("sFNY360_0910", "");
          setLong("mFNY360_0950L2", 0);
          setLong("mFNY360_0960", 0);
          setLong("mFNY360_0970", 0);
          setLong("mFNY360_0990", 0);
          setLong("mFNY360_1000", 0);
          setLong("mFNY360_1010", 0);
          setLong("mFNY360_1020", 0);
          setLong("mFNY360_1036", 0);
          setLong("mFNY360_1037", 0);
          setLong("mFNY360_1041", 0);
          setLong("mFNY360_1038", 0);
          setLong("mFNY360_1040", 0);
        }

        // Tax computation, used when option B or C is selected
        if ((B("rbFNY360_0010CB") || B("rbFNY360_0010CC"))) {
          long line1050 = setLong("mFNY360_1050",B("rbFNYIT203") ? getLong("mFNY203_2720") : getLong("mFNY201_2540"));
          // Each credit sub-form runs through CallSub before its result field is read. An
          // unselected sub-form has its P flag cleared, which zeroes its line.
          if (B("rbFNYIT213"))  CallSub(new cit213()); else setBoolean("PNY213",false);
          setLong("mFNY360_1055", B("PNY213") ? getLong("mFNY213_0490"):0);
          if (B("rbFNYIT216"))  CallSub(new cit216()); else setBoolean("PNY216",false);
          long line1060 = setLong("mFNY360_1060", B("PNY216") ? getLong("mFNY216_0390"):0);
          if (B("rbFNYIT215"))  CallSub(new cit215()); else setBoolean("PNY215",false);
          // IT-215 supplies its 0621 field when IT-201 status button 3 is set, otherwise its 0610
          // field.
          long line1070 = setLong("mFNY360_1070", B("PNY215") ? (B("rbFNY201_1090C3") ? getLong("mFNY215_0621") : getLong("mFNY215_0610")):0);
          if (B("rbFNYIT209"))  CallSub(new cit209()); else setBoolean("PNY209",false);
          setLong("mFNY360_1075", B("PNY209") ? getLong("mFNY209_9000"):0);
          if (B("rbFNYIT214"))  CallSub(new cit214()); else setBoolean("PNY214",false);
          long line1080 = setLong("mFNY360_1080", B("PNY214") ? getLong("mFNY214_0550"):0);
          if (B("rbFNYIT272"))  CallSub(new cit272()); else setBoolean("PNY272",false);
          // IT-272 contributes the sum of two of its fields.
          long line1082 = setLong("mFNY360_1082", B("PNY272") ? (getLong("mFNY272_0200") + getLong("mFNY272_0230")):0);
          if (B("rbFNYIT201ATT"))  CallSub(new cit201att()); else setBoolean("PNY21A",false);
          long line1085 = setLong("mFNY360_1085", B("PNY21A") ? getLong("mFNY21A_4260"):0);
          // 1090 totals 1060, 1070, 1080, 1082 and 1085, and 1100 is 1050 less that total; 1055
          // and 1075 are shown but are not part of it.
          long line1100 = nsetLong("mFNY360_1100", line1050 - setLong("mFNY360_1090", (line1060 + line1070 + line1080 + line1082 + line1085)));
          // 1110 always reads the IT-203 field, whichever return form is chosen.
          long line1110 = setLong("mFNY360_1110", getLong("mFNY203_2800"));
          if (B("rbFNYIT203ATT"))  CallSub(new cit203att()); else setBoolean("PNY23A",false);
          long line1120 = setLong("mFNY360_1120", B("PNY23A") ? getLong("mFNY23A_2320"):0);
          // 1130 is 1110 less the attachment's 2320. 1150 then adds its 4390, and 1157 subtracts
          // its 3280.
          long line1130 = nsetLong("mFNY360_1130", line1110 - line1120);
          long line1140 = setLong("mFNY360_1140", B("PNY23A") ? getLong("mFNY23A_4390"):0);
          long line1150 = setLong("mFNY360_1150",line1130 + line1140);
          long line1155 = setLong("mFNY360_1155", B("PNY23A") ? getLong("mFNY23A_3280"):0);
          long line1157 = nsetLong("mFNY360_1157", line1150 - line1155);
          // Percentages shown on the form
          setDouble("fFNY360_1160",getDouble("fFNY360_9160") * 100);
          // Hidden 9160 and 9170 hold fractions, and the displayed 1160 and 1170 are those times
          // 100, so 0.25 shows as 25.
          setDouble("fFNY360_1170",getDouble("fFNY360_9170") * 100);
          // These products use the raw fractions, not the displayed percentages: with 1100 =
          // 10,000 and 9160 = 0.25, 1180 is 2,500 before setLong takes the double.
          long line1180 = setLong("mFNY360_1180", line1100 * getDouble("fFNY360_9160"));
          long line1190 = setLong("mFNY360_1190", line1157 * getDouble("fFNY360_9170"));
          // 1200 is one tenth of the two products combined; for example, 2,500 plus 1,500 gives
          // 400.
          setLong("mFNY360_1200", (line1180 + line1190) * 0.1);
        }
        else {
          // Clears path B's computed lines when neither B nor C is chosen.
          setLong("mFNY360_1050",0);
          setLong("mFNY360_1060",0);
          setLong("mFNY360_1070",0);
          setLong("mFNY360_1080",0);
          setLong("mFNY360_1082",0);
          setLong("mFNY360_1085",0);
          setLong("mFNY360_1090",0);
          setLong("mFNY360_1100",0);
          setLong("mFNY360_1110",0);
          setLong("mFNY360_1120",0);
          setLong("mFNY360_1130",0);
          setLong("mFNY360_1140", 0);
          setLong("mFNY360_1150",0);
          setLong("mFNY360_1155", 0);
          setLong("mFNY360_1157", 0);
          setLong("mFNY360_1180",0);
          setLong("mFNY360_1190",0);
          setLong("mFNY360_1200",0);
        }
        // PNY360 is true only when one of the three options is chosen, even though rbFNYIT3601 was
        // set unconditionally above.
        setBoolean("PNY360",(B("rbFNY360_0010CA") || B("rbFNY360_0010CB") || B("rbFNY360_0010CC")));
    }
}
