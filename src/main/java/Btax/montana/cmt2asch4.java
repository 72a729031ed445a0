package Btax.montana;

import Btax.base.calc;

public class cmt2asch4 extends calc
{
     public void docalc()
     {
          addTitle( "Montana Form 2A Schedule IV" );
          setBoolean("rbFMT2ASCH4",true);

          long mttwo = setLong("mFMTV4_0075", getLong("mFMTV1_0110"));
          long ffetwo = setLong("mFMTV4_0215", getLong("mFMTV1_0300"));
          long interestedincome = setLong("mFMTV4_0080",mttwo+getLongTotal("mFMTV4_","0005,0010,0015,0020,0025,0030,0035,0040,0045,0050,0055,0060,0065,0070"));
          long ffinterestedincome = setLong("mFMTV4_0225",ffetwo+getLongTotal("mFMTV4_","0150,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205,0210"));
          long headofhouse = setLong("mFMTV4_0085",getLong("mFMT02_0465")+getLong("mFMT02_0555"));
          long ffheadofhouse = setLong("mFMTV4_0230",getLong("mFMT02_0930")+getLong("mFMT02_1015"));
          // rate per 1000
          long htmacr = setLong("mFMTV4_0090", headofhouse == 0 ? 0f : (float) interestedincome*1000/(float)headofhouse );
          long feahtmacr = setLong("mFMTV4_0235", ffheadofhouse == 0 ? 0f : ( float ) ffinterestedincome*1000/(float)ffheadofhouse );
          long homeowningcost = setLong("mFMTV4_0095",getLong("mFMT02_0615"));
          long feomeowningcost = setLong("mFMTV4_0240",getLong("mFMT02_1065"));
          // The credit is the amount divided by 1,000 times the rate. For example, 40,000 at a
          // rate of 25 gives 1,000.
          long mhomeowningcredit = setLong("mFMTV4_0100", (homeowningcost/1000f)*htmacr);
          long fhomeowningcredit = setLong("mFMTV4_0245", (feomeowningcost/1000f)*feahtmacr);
          setBoolean("PMTV4",mhomeowningcredit!=0 || fhomeowningcredit!=0);
          setLong("mFMT02_0620",mhomeowningcredit);
          setLong("mFMT02_1070",fhomeowningcredit);
      }
}
