/*
 * Computes the Idaho investment tax credit for c44. It copies header fields, runs c49c, c49e and
 * c49r by flag, and reduces the qualified investment by recapture. It then takes 3 percent and
 * builds a gross credit, and limits that credit against tax unless PID55 is set. The allowed
 * amount goes to mFID44_0080, and PID49 reports whether anything was produced.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c49 extends calc
{
    public void docalc()
    {
        setString( "ssnFID49_0055", getString( "ssnF1040_0030"));
        setString( "sFID49_0060", getString( "sFID40_0060"));
        setString( "sFID49_0065", getString( "sFID40_0065"));
        setString( "sFID49_0070", getString( "sFID40_0070"));


        addTitle("Idaho Investment Tax Credit");

        setBoolean( "rbFID49", true );

       long QUALIFIED = getLong( "mFID49_0080");


       if (B( "rbFID49C"))
       {
         CallSub( new c49c() );
       }
       else setBoolean( "PID4C", false );

       if (B( "rbFID49E"))
       {
         CallSub( new c49e() );
       }
       else setBoolean( "PID4E", false );

       if (B( "rbFID49R"))
       {
         CallSub( new c49r() );
       }
       else setBoolean( "PID4R", false );

        // Runs once, after the sub-calculations, and blanks mFID49_0090 through mFID49_0195. 0080
        // was read above and lies outside this range, but CARRYOVER is read below and sees the
        // blanked value on the first pass.
        if (!B("rbFID49_2010"))
        {
            for (int index = 90; index < 200; index += 5 )
            {
                // four-digit, zero-padded line number
                String key = "0000" + Integer.toString(index);
                key = key.substring(key.length() - 4);
                setString("mFID49_" + key, "");
            }
            setBoolean( "rbFID49_2010", true);
        }


       // Recapture is taken only when PID4E is set. It is computed by getLongTotal over the eleven
       // listed mFID4E_ suffixes.
       long RECAPTURE = setLong( "mFID49_0085", B("PID4E") ? getLongTotal( "mFID4E_", "0120,0160,0200,0240,0280,0320,0360,0400,0440,0480,0520") : 0);
       long CARRYOVER = getLong( "mFID49_0090");

       QUALIFIED -= RECAPTURE;
       nsetLong( "mFID49_0095", QUALIFIED);


       // 3 percent of the net qualified investment, for example 10000 gives 300.
       long l0100 = setLong( "mFID49_0100", getLong( "mFID49_0095") * .03);
       // The 3 percent figure above uses 0095 as read back from the store, not the local
       // QUALIFIED.
       long l0105 = getLong( "mFID49_0105");
       long IDAHOCAT  = getLong( "mFID49_0110");
       long INTOXREF  = setLong( "mFID49_0115", B( "PID4C") ? getLong( "mFID4C_9200") : 0) ;
       long EXCESSCAP = getLong( "mFID49_0120");
       long SUSPENSECAP = getLong( "mFID49_0125");

       long GROSSCAP  = setLong( "mFID49_0130", l0100 + l0105 + IDAHOCAT + INTOXREF - EXCESSCAP - SUSPENSECAP );

       long LINE19;

       // The limitation applies only while PID55 is clear. Otherwise every limit line and LINE19
       // are set to 0.
       if (!B("PID55"))
       {
       // CALCULATE THE LIMITAIONS
       long UNALLOCA = setLong( "mFID49_0135", getLong( "mFID40_0395") );

       // c43 sets rbFID40_0305F20CA false, so in that flow this line and 0150 come from 0505 and
       // 0510.
       long UNAPPL   = setLong( "mFID49_0140", B( "rbFID40_0305F20CA") ? getLong( "mFID40_0400") : getLong( "mFID40_0505") );

       long TAXABLE  = setLong( "mFID49_0145", UNALLOCA - UNAPPL );


       long LEVEL1 = setLong( "mFID49_0155", TAXABLE - setLong( "mFID49_0150", B( "rbFID40_0305F20CA") ? getLong( "mFID40_0405") : getLong( "mFID40_0510") ) );

       long HALFTAX = setLong( "mFID49_0160", .5 * TAXABLE );

       long LEVEL2 = setLong( "mFID49_0165", GROSSCAP );

       // The allowed credit is the smallest of three amounts. For example, TAXABLE 2000 less 300
       // gives 1700, half tax is 1000 and the gross credit is 450, so 450 is allowed.
       LEVEL1 = Math.min( LEVEL1, Math.min( HALFTAX, LEVEL2));

       LINE19 = setLong( "mFID49_0170", LEVEL1 );

     }
     else
     {
      setLong( "mFID49_0135", 0);
      setLong( "mFID49_0140", 0);
      setLong( "mFID49_0145", 0);
      setLong( "mFID49_0155", 0);
      setLong( "mFID49_0160", 0);
      setLong( "mFID49_0165", 0);
      LINE19 = setLong( "mFID49_0170", 0);
    }

      setLong( "mFID44_0080", LINE19 );

      // PID49 is set whenever either the gross credit or the allowed amount is nonzero.
      setBoolean( "PID49", (GROSSCAP != 0) || (LINE19 != 0 ));
    } // public void docalc
}
