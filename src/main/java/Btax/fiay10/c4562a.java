/*
 * Fills the IA 4562A depreciation schedule. It totals five rows in each of four columns and forms
 * five entered differences, which it also totals. It combines these into a final adjustment in
 * mFIA62_9040, which is copied to the IA 1040. The schedule is always flagged printable.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c4562a extends calc {
    public void docalc() {
        addTitle("IA 4562A Iowa Depreciation Adjustment Schedule");

        setBoolean("rbFIA4562A",true);

        setString("sFIA62_5000",nstrip(getString("ssnF1040_0010")));

        // 9000, 9010 and 9030 re-read 5215, 5217 and 5716 with getLong rather than from locals, so
        // those fields must be written earlier in this declaration, as they are. For example, 900
        // in 5215 and 600 in 5217 give 300 in 9020.
        long g14i=setLong("mFIA62_5215",getLongTotal("mFIA62_","5015,5025,5035,5045,5055"))
                ,g14t=setLong("mFIA62_5219",getLongTotal("mFIA62_","5019,5029,5039,5049,5059"))
                ,g14gi=setLong("mFIA62_5217",getLongTotal("mFIA62_","5017,5027,5037,5047,5057"))
                ,g14gt=setLong("mFIA62_5220",getLongTotal("mFIA62_","5020,5030,5040,5050,5060"))
                ,g14adji=setLong("mFIA62_5516",getLong("mFIA62_5514")-getLong("mFIA62_5515"))
                ,g14adjt=setLong("mFIA62_5526",getLong("mFIA62_5524")-getLong("mFIA62_5525"))
                ,g14adji2=setLong("mFIA62_5536",getLong("mFIA62_5534")-getLong("mFIA62_5535"))
                ,g14adjt2=setLong("mFIA62_5546",getLong("mFIA62_5544")-getLong("mFIA62_5545"))
                ,g14adjgi=setLong("mFIA62_5556",getLong("mFIA62_5554")-getLong("mFIA62_5555"))
                ,g14adjgt=setLong("mFIA62_5716",getTotal("mFIA62_","5516,5526,5536,5546,5556"))
                ,g14itot=setLong("mFIA62_9000",getLong("mFIA62_5215"))
                ,g14tot=setLong("mFIA62_9010",getLong("mFIA62_5217"))
                ,g14gitot=setLong("mFIA62_9020",g14itot-g14tot)
                ,g14gttot=setLong("mFIA62_9030",getLong("mFIA62_5716"))
                ,ggi=setLong("mFIA62_9040",g14gitot+g14gttot)
                ;

        // total adjustment is carried to the IA 1040
        setLong("mFIA40_0415",ggi);

        setBoolean("PIA62",true);
        // Selecting the federal Schedule A also selects the Iowa Schedule A; nothing here clears
        // rbFIA1040SA when rbFSCHA is off.
        if(B("rbFSCHA"))
            setBoolean("rbFIA1040SA",true);
    }
}
