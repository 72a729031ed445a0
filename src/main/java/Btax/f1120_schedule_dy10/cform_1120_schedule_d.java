/*
 * Computes Schedule D capital gain totals by walking the FSCHD detail rows, classifying each as
 * short or long term, placing up to seven of each kind on fixed form fields and routing the rest
 * to statement lines through StmtShort and StmtLong. It then blanks unused form slots, takes
 * amounts from forms 6252, 8824 and 4797 depending on the P6252, P8824 and P4797 checks, and
 * writes the short, long and combined totals. The statement fields b0020, s0020 and c0020 and
 * their 0420 counterparts are shared state: docalc resets them before the loop, the Stmt methods
 * advance them, and docalc closes both statements afterwards.
 */
package Btax.f1120_schedule_dy10;

import Btax.base.calc;

import java.util.Date;

public class cform_1120_schedule_d extends calc {

  public void docalc() {
    addTitle("Form 1120 Schedule D - Capital Gains");

    // Clear the first row once for the 2009 layout
    if( !B("rbFSCHD_2009") ){
      // Setting rbFSCHD_2009 right after the deletion keeps later runs from removing another row.
      tr.DeleteRow("FSCHD",0);
      setBoolean("rbFSCHD_2009",true);
    }
    setBoolean("rbFSCHD",true);

    // Statement for short term capital gains
    b0020 = false;
    s0020 = getString("*FSCHD_0020");

    // Statement for long term capital gains
    b0420 = false;
    s0420 = getString("*FSCHD_0420");
    c0020 = 1;
    c0420 = 1;

    // Process detail rows
    int scount = 0;
    int lcount = 0;
    long lsum0480 = 0;
    long lsum0950 = 0;
    // The loop stops at the first index with no rFSCHD_8000_ description, so detail rows must be
    // contiguous from index 0.
    for( long lindex = 0; !isNull("rFSCHD_8000_"+lindex); lindex++ ){
      int lcnt = 0;
      boolean shortTerm;
      // An explicit checkbox wins over the dates: 8060 forces short term, while 8070 and 8080 both
      // force long term.
      if( getBoolean("rbFSCHD_8060_"+lindex) ){
        shortTerm = true;
      } else if( getBoolean("rbFSCHD_8070_"+lindex) ){
        shortTerm = false;
      } else if( getBoolean("rbFSCHD_8080_"+lindex) ){
        shortTerm = false;
      } else {
        try {
          // If either date string cannot be parsed, the Date constructor throws and the row falls
          // back to long term.
          shortTerm = CGShort( new Date(getString("dFSCHD_8010_"+lindex)), new Date(getString("dFSCHD_8020_"+lindex)) );
        } catch (Exception ex) {
          shortTerm = false;
        }
      }
      if( shortTerm ){
        scount++;
        // Only the first seven short rows fit on the form; for example the third gets lcnt 30 + 2
        // * 60 = 150, giving fields 0150, 0160, 0170, 0180, 0185 and 0200, and the eighth onward
        // go to the statement.
        if( scount < 8 ){
          lcnt = 30 + ( ( scount - 1 ) * 60 );
          setString( "sFSCHD_"+ifix( lcnt     , 4), getString("rFSCHD_8000_"+lindex) );
          setString( "dFSCHD_"+ifix( lcnt + 10, 4), getString("dFSCHD_8010_"+lindex) );
          setString( "dFSCHD_"+ifix( lcnt + 20, 4), getString("dFSCHD_8020_"+lindex) );
          long sales = getLong("mFSCHD_8030_"+lindex);
          long cost  = getLong("mFSCHD_8040_"+lindex);
          long net   = sales - cost;
          // The net is added to the short total whether the row lands on the form or on the
          // statement.
          lsum0480 += net;
          setLong("mFSCHD_"+ifix( lcnt + 30, 4), sales );
          setLong("mFSCHD_"+ifix( lcnt + 35, 4), cost );
          setLong("mFSCHD_"+ifix( lcnt + 50, 4), net );
        } else {
          long sales = getLong("mFSCHD_8030_"+lindex);
          long cost  = getLong("mFSCHD_8040_"+lindex);
          long net   = sales - cost;
          lsum0480 += net;
          StmtShort(getString("rFSCHD_8000_"+lindex),getString("dFSCHD_8010_"+lindex),getString("dFSCHD_8020_"+lindex),sales,cost,net);
        }
      } else {
        lcount++;
        if( lcount < 8 ){
          // Long rows start at 490, so the first long row uses fields 0490, 0500, 0510, 0520, 0525
          // and 0540.
          lcnt = 490 + ( ( lcount - 1 ) * 60 );
          setString( "sFSCHD_"+ifix( lcnt     , 4), getString("rFSCHD_8000_"+lindex) );
          setString( "dFSCHD_"+ifix( lcnt + 10, 4), getString("dFSCHD_8010_"+lindex) );
          setString( "dFSCHD_"+ifix( lcnt + 20, 4), getString("dFSCHD_8020_"+lindex) );
          long sales = getLong("mFSCHD_8030_"+lindex);
          long cost  = getLong("mFSCHD_8040_"+lindex);
          long net   = sales - cost;
          lsum0950 += net;
          setLong("mFSCHD_"+ifix( lcnt + 30, 4), sales );
          setLong("mFSCHD_"+ifix( lcnt + 35, 4), cost );
          setLong("mFSCHD_"+ifix( lcnt + 50, 4), net );
        } else {
          long sales = getLong("mFSCHD_8030_"+lindex);
          long cost  = getLong("mFSCHD_8040_"+lindex);
          long net   = sales - cost;
          lsum0950 += net;
          StmtLong(getString("rFSCHD_8000_"+lindex),getString("dFSCHD_8010_"+lindex),getString("dFSCHD_8020_"+lindex),sales,cost,net);
        }
      }
    }

    // Blank unused lines
    for( ; scount < 7; ){
      scount++;
      int lcnt = 30 + ( ( scount - 1 ) * 60 );
      setString( "sFSCHD_"+ifix( lcnt     , 4), "" );
      setString( "dFSCHD_"+ifix( lcnt + 10, 4), "" );
      setString( "dFSCHD_"+ifix( lcnt + 20, 4), "" );
      setString( "mFSCHD_"+ifix( lcnt + 30, 4), "" );
      setString( "mFSCHD_"+ifix( lcnt + 35, 4), "" );
      setString( "mFSCHD_"+ifix( lcnt + 50, 4), "" );
    }
    for( ; lcount < 7; ){
      lcount++;
      int lcnt = 490 + ( ( lcount - 1 ) * 60 );
      setString( "sFSCHD_"+ifix( lcnt     , 4), "" );
      setString( "dFSCHD_"+ifix( lcnt + 10, 4), "" );
      setString( "dFSCHD_"+ifix( lcnt + 20, 4), "" );
      setString( "mFSCHD_"+ifix( lcnt + 30, 4), "" );
      setString( "mFSCHD_"+ifix( lcnt + 35, 4), "" );
      setString( "mFSCHD_"+ifix( lcnt + 50, 4), "" );
    }

    // Short term 6252
    long lnet0450 = getLong("mFSCHD_0450");
    if( B("P6252") ){
      if( B("rbF6252_SHORT") ){
        lnet0450 = setLong("mFSCHD_0450", getLong("mF6252_0280")+getLong("mF6252_0450"));
      }
    }

    // Short term 8824
    long lnet0460 = getLong("mFSCHD_0460");
    if( B("P8824") ){
      if( B("rbF8824_SHORT") ){
        lnet0460 = setLong("mFSCHD_0460", getLong("mF8824_0330"));
      }
    }

    // Total short term
    long lnet0480 = setLong("mFSCHD_0480", lsum0480+lnet0450+lnet0460+ -nErrGetLong("mFSCHD_0470") );

    // Long term 4797
    long lnet0910 = nErrGetLong("mFSCHD_0910");
    if( B("P4797") ){
      long lnet4797 = getLong("mF4797_0670");
      if( lnet4797 == 0 && getLong("mF4797_0660") == 0 ){
        lnet4797 = getLong("mF4797_0650");
      }
      lnet0910 = nsetLong("mFSCHD_0910", lnet4797);
    }

    // Long term 6252
    long lnet0920 = getLong("mFSCHD_0920");
    if( B("P6252") ){
      if( B("rbF6252_LONG") ){
        lnet0920 = setLong("mFSCHD_0920", getLong("mF6252_0280")+getLong("mF6252_0450"));
      }
    }

    // Long term 8824
    long lnet0930 = getLong("mFSCHD_0930");
    if( B("P8824") ){
      if( B("rbF8824_LONG") ){
        lnet0930 = setLong("mFSCHD_0930", getLong("mF8824_0330"));
      }
    }

    // Total long term
    long lnet0950 = setLong("mFSCHD_0950", lsum0950+lnet0910+lnet0920+lnet0930+setLong("mFSCHD_0940",getLong("mFSCHD_0941")) );

    // Compute short and long 1120 amounts
    long lnet0960 = 0;
    long lnet0970 = 0;
    // A long loss offsetting a short gain goes to 0960: short 500 and long -200 give 0960 = 300
    // and 0970 = 0; every other case puts the combined amount in 0970, so 0980 always equals short
    // plus long.
    if( lnet0950 < 0 && lnet0480 > 0 ){
      lnet0960 = setLong("mFSCHD_0960", lnet0480 + lnet0950 );
      lnet0970 = setLong("mFSCHD_0970", 0 );
    } else {
      lnet0960 = setLong("mFSCHD_0960", 0 );
      lnet0970 = setLong("mFSCHD_0970", lnet0480 + lnet0950 );
    }

    // Long net
    long lnet0980 = nsetLong("mFSCHD_0980", lnet0960 + lnet0970 );

    // Blank trailing statement lines
    if( !s0020.equals("") ){
      for( int i = 0; i < 10; i++ ){
        setString(s0020+"d"+c0020++,"");
      }
    }
    // The statement reference is kept only if StmtShort wrote at least one line during this run.
    if( b0020 ){
      setString("*FSCHD_0020",s0020);
    } else {
      setString("*FSCHD_0020","");
    }
    if( !s0420.equals("") ){
      for( int i = 0; i < 10; i++ ){
        setString(s0420+"d"+c0420++,"");
      }
    }
    if( b0420 ){
      setString("*FSCHD_0420",s0420);
    } else {
      setString("*FSCHD_0420","");
    }

    // Capital gains overall
    boolean printme = false;
    // The schedule is flagged for printing when any of the short, long or combined totals is
    // nonzero.
    if( lnet0980 != 0 ) printme = true;
    if( lnet0480 != 0 ) printme = true;
    if( lnet0950 != 0 ) printme = true;

    pFlag("PSCHD",printme);

    // Message
    addMsg("5. Net short term capital gain or (loss)",lnet0480);
    addMsg("14. Net long-term capital gain or (loss)",lnet0980);

  }

  // Statement lines
  boolean b0020 = false;
  String s0020 = "";
  boolean b0420 = false;
  String s0420 = "";
  int c0020 = 0;
  int c0420 = 0;

  // Statement lines
  public void StmtShort( String desc, String date_acq, String date_sold, long sales, long cost, long net ){
    String dline = fix(desc,20)+" "+fix(date_acq,10)+" "+fix(date_sold,10)+" "+fix(""+sales,8)+" "+fix(""+cost,8)+" "+fix(""+net,8);
    // The header is written only on the first call per run, and getNextStmt allocates a statement
    // name only when none is stored yet.
    if( !b0020 ){
      if( s0020.trim().equalsIgnoreCase("") ){
        s0020 = getNextStmt();
      }
      setString(s0020+"d"+c0020++,fix("DESCRIPTION",20)+" "+fix("ACQUIRED",10)+" "+fix("SOLD",10)+" "+fix("SALES $",8)+" "+fix("COST $",8)+" "+"GAIN OR LOSS");
      b0020 = true;
    }
    setString(s0020+"d"+c0020++,dline);
  }
  public void StmtLong( String desc, String date_acq, String date_sold, long sales, long cost, long net ){
    String dline = fix(desc,20)+" "+fix(date_acq,10)+" "+fix(date_sold,10)+" "+fix(""+sales,8)+" "+fix(""+cost,8)+" "+fix(""+net,8);
    if( !b0420 ){
      if( s0420.trim().equalsIgnoreCase("") ){
        s0420 = getNextStmt();
      }
      setString(s0420+"d"+c0420++,fix("DESCRIPTION",20)+" "+fix("ACQUIRED",10)+" "+fix("SOLD",10)+" "+fix("SALES $",8)+" "+fix("COST $",8)+" "+fix("GAIN",8));
      b0420 = true;
    }
    setString(s0420+"d"+c0420++,dline);
  }

  // Truncate or left-pad with spaces to the given width
  public String fix( String ln, int width ){
    String rtn = ln;
    if( rtn.length() > width ){
      rtn = ln.substring(0,width);
    } else {
      for(;rtn.length()<width;){
        rtn = " "+rtn;
      }
    }
    return rtn;
  }

}
