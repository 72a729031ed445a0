package Btax.faly10;

import Btax.base.calc;

/**
 * Represents Alabama Schedule A, state income tax worksheet for Form 40.
 */
public class cscha extends calc  {

        public cscha() {
        }

        public void docalc() {
            addTitle("Alabama Schedule A");
            setBoolean("rbFALSA",true);
            long tline45, tline75,tline80,tline105,tline125,tline130,tline140,tline165,
                 tline170,tline190;

            // line 45 = line 30 - line 40
            // line 40 = line 35 * .04
            tline45=nsetLong("mFALSA_0045",setLong("mFALSA_0030",getLong("mFSCHA_0015"))-
             nsetLong("mFALSA_0040",setLong("mFALSA_0035",getLong("mFAL40_0380"))  * .04) );

            // W-2 amounts, one entry per W-2 form present
            long w2total=0;
            // Counts W-2 entries from index 0 upward and stops at the first index for which isNull
            // reports true, so any entry after a gap in the numbering is not added; each counted
            // entry contributes mFW2_0150 plus mFW2_0170.
            for (int i=0; !isNull("rFW2_0050_"+i); i++)
               w2total+=getLong("mFW2_0150_"+i)+getLong("mFW2_0170_"+i);

            // line 75 = line 50 + line 55 + line 60 + line 70
            tline75=setLong("mFALSA_0075",setLong("mFALSA_0050",getLong("mFSCHA_0100"))+
                setLong("mFALSA_0055",w2total+
                       getLong("mF1040_1040")+getLong("mF1040_1080") ) +
                       getLong("mFALSA_0060")+getLong("mFALSA_0070"));
            tline80=setLong("mFALSA_0080",getLong("mFSCHA_0160"));
            setString("sFALSA_0090", getString("sFSCHA_0180"));
            // line 105 = sum of lines 80,85,93,95,100
            tline105=setLong("mFALSA_0105",
                    tline80 +
                         setLong("mFALSA_0085",getLong("mFSCHA_0195")) +
                         setLong("mFALSA_0093",getLong("mFSCHA_0205")) +
                         setLong("mFALSA_0095",getLong("mFSCHA_0203")) +
                         setLong("mFALSA_0100",getLong("mFSCHA_0207")) );

            tline125=setLong("mFALSA_0125",
               setLong("mFALSA_0110",getLong("mFSCHA_0350")) +
               setLong("mFALSA_0115",getLong("mFSCHA_0360")) +
               setLong("mFALSA_0120",getLong("mFSCHA_0370")) );
            // line 140 = line 130 - line 135
            tline130=setLong("mFALSA_0130", B("P4684") ?  getLong("mF4684_0430") : 0 );

            if ( tline130 == 0 ) tline140=setLong("mFALSA_0135",0)+
                                          setLong("mFALSA_0140",0);
            else tline140=nsetLong("mFALSA_0140",tline130-
                       setLong("mFALSA_0135",.10  * getLong("mFAL40_0380")));
            // line 175 = line 165 - line 170
            tline165=setLong("mFALSA_0165",
                    setLong("mFALSA_0145",getLong("mFSCHA_0410")) +
                    setLong("mFALSA_0155",getLong("mFSCHA_0435")));
            if ( tline165 == 0 ) tline170=setLong("mFALSA_0170",0);
            else tline170=nsetLong("mFALSA_0170",.02  * getLong("mFAL40_0380"));
            // line 190 = sum of lines 45,75,105,125,140,175,180,187
            tline190=nsetLong("mFALSA_0190", tline45+tline75+tline105+tline125+tline140+
                   nsetLong("mFALSA_0175", tline165-tline170)+ setLong("mFALSA_0180",
                   getLong("mFSCHA_0495")) +  getLong("mFALSA_0187"));
            setBoolean("PALSA",tline190>0);
            setLong("mFAL40_0385",tline190);

        }

}
