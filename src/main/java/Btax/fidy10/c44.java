package Btax.fidy10;

import Btax.base.calc;

public class c44 extends calc
{
    public void docalc()
    {
        if (!B("rbFID44_TY07"))
        {
            // Runs once, guarded by rbFID44_TY07, and blanks mFID44_0100 through mFID44_0985. The
            // header keys below 0100 are kept.
            for (int index = 100; index < 990; index += 5 )
                setString("mFID44_0" + Integer.toString(index), "");
            setBoolean( "rbFID44_TY07", true);
        }

        addTitle( "Idaho Business Income Tax Credits and Credit Recapture");

        setBoolean( "rbFID44", true);
        // Header values are copied from Form 40, so c43 must build the 0060 to 0070 strings before
        // it calls this class.
        setString( "ssnFID44_0055", getString( "ssnF1040_0030"));
        setString( "sFID44_0060", getString( "sFID40_0060"));
        setString( "sFID44_0065", getString( "sFID40_0065"));
        setString( "sFID44_0070", getString( "sFID40_0070"));

        if (B( "rbFID49"))
        {
          CallSub( new c49() );
        }
        else setBoolean( "PID49", false );

        if (B( "rbFID67"))
        {
          CallSub( new c67() );
        }
        else setBoolean( "PID67", false );

        if (B( "rbFID68"))
        {
          CallSub( new c68() );
        }
        else setBoolean( "PID68", false );

        if (B( "rbFID69"))
        {
          CallSub( new c69() );
        }
        else setBoolean( "PID69", false );

        // Some lines are read or set but left out of the total
        long LINE1 = setLong( "mFID44_0080", B( "PID49") ? getLong( "mFID49_0165") : 0 );
        getLong( "mFID44_0085" );

        long LINE2 = getLong( "mFID44_0090" );
        LINE1 += LINE2;

        getLong( "mFID44_0095" );

        LINE2 = getLong( "mFID44_0100" );
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0105" );
        LINE1 += LINE2;

        getLong( "mFID44_0110" );

        // When rbFID67 is off, PID67 was cleared above, so this line is 0. The same holds for 0125
        // with c68 and 0135 with c69.
        LINE2 = setLong( "mFID44_0115", B( "PID67" ) ? getLong( "mFID67_0245") : 0 );
        LINE1 += LINE2;

        setLong( "mFID44_0120", B( "PID67" ) ? getLong( "mFID67_0250") : 0 );

        LINE2 = setLong( "mFID44_0125", B( "PID68" ) ? getLong( "mFID68_0200") : 0 );
        LINE1 += LINE2;

        setLong( "mFID44_0130", B( "PID68" ) ? getLong( "mFID68_0205") : 0 );

        LINE2 = setLong( "mFID44_0135", B( "PID69" ) ? getLong( "mFID69_0195") : 0 );
        LINE1 += LINE2;

        setLong( "mFID44_0140", B( "PID69" ) ? getLong( "mFID69_0200") : 0 );

        LINE2 = getLong( "mFID44_0145" );
        LINE1 += LINE2;

        getLong( "mFID44_0150" );

        LINE2 = getLong( "mFID44_0155" );
        LINE1 += LINE2;

        getLong( "mFID44_0160" );

        LINE2 = getLong( "mFID44_0165" );
        LINE1 += LINE2;

        getLong( "mFID44_0170" );

        LINE2 = getLong( "mFID44_0175" );
        LINE1 += LINE2;

        getLong( "mFID44_0180" );

        LINE2 = getLong( "mFID44_0185" );
        LINE1 += LINE2;

        getLong( "mFID44_0190" );

        LINE2 = getLong( "mFID44_0195" );
        LINE1 += LINE2;

        getLong( "mFID44_0200" );

        LINE2 = getLong( "mFID44_0205" );
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0210" );
        LINE1 += LINE2;

        long TOTALCREDITS = setLong( "mFID44_0215", LINE1 );

        // The credit total is posted to mFID40_0420, overwriting whatever c43 stored there
        // earlier.
        setLong( "mFID40_0420", TOTALCREDITS );

        LINE1 = getLong( "mFID44_0220");
        LINE2 = getLong( "mFID44_0225");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0230");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0235");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0240");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0245");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0250");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0255");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0260");
        LINE1 += LINE2;

        LINE2 = getLong( "mFID44_0265");
        LINE1 += LINE2;

        LINE1 = setLong( "mFID44_0270", LINE1 );


        // c43 sets rbFID40_0305F20CB before calling, so the total lands in mFID40_0525, which c43
        // then subtracts from tax.
        if (B( "rbFID40_0305F20CB"  ))
          setLong( "mFID40_0525",  LINE1 );
        else
          setLong( "mFID40_0435",  LINE1 );

        setBoolean( "PID44", (LINE1 != 0) || ( TOTALCREDITS != 0 ));



    }

}
