/*
 * Produces one set of per-recipient fields under the title "Form 1041 Schedule K-1" for each entry
 * whose name field rF1041K_0190_<n> is filled, scaling form-wide amounts by that entry's
 * percentage. docalc adds the title and runs dok1, which first caps and prorates three totals and
 * then walks the entries by index j_. For each entry it writes the allocated lines and calls
 * assignItem11 through assignItem14 to place code/amount pairs into each box's fixed slots; the
 * sortNN methods then order those slots by code through swapCO. Every helper builds its field
 * names from the shared j_, so it must only run while j_ holds the current entry's index.
 */
package Btax.f1041ky10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c1041k extends calc {

  /**
   * Index of the entry being processed; helpers append "_" + j_ to field names, and after dok1 it
   * equals the number of entries handled.
   */
  int     j_ ;
  /**
   * Percentage applied to positive amounts (100 means the whole amount); oRatio is applied to
   * negative ones, and dok1 sets both to the same value for each entry.
   */
  float   iRatio ;
  float   oRatio ;

  public void docalc() 
  {
    addTitle("Form 1041 Schedule K-1");
    dok1();
  }

  public void dok1() 
  { 
    long   a ;
    long   c ;
    long   t ;

    j_ = 0 ;
    // Caps 0310 at 1180: 0310=900 with 1180=600 stores 600.
    a = nsetLong("mF1041_1091", Math.min(getLong("mF1041_0310"), getLong("mF1041_1180"))) ;
    nsetLong("mF1041_1092", getLong("mF1041_0323")) ;
    c = nsetLong("mF1041_1093", getLong("mF1041_0320")) ;
    t = getLong("mF1041_0530") ;
    // When the two shares together exceed 0530, both are scaled by one factor so they sum to about
    // 0530: a=600, c=400, t=500 gives 0.5, storing 300 and 200. 1092 is not scaled.
    if (a + c > t) {
      double  t1 =(double)t / (a + c) ;
      nsetLong("mF1041_1091", a * t1) ;
      nsetLong("mF1041_1093", c * t1) ;
    }
 
    // Stops at the first empty name field, so entries must run contiguously from index 0; anything
    // after a gap is neither computed nor counted.
    while (!getString("rF1041K_0190_" + j_ ).equals("")) {
      // With tr.bff set, no amounts are computed; every 1000th index is printed and a garbage
      // collection requested, though the sorts below still run for indices under 100.
      if (tr.bff != null) {
        if (j_ % 1000 == 0) {
          BTaxApplet.SystemOut(j_ + "") ;
          System.gc() ;
        }
      } else {
        boolean  anyStatementLine = false ;
        // Checks statement fields L1 through L18, since i stops before 19.
        for (int i = 1 ; i < 19 ; i++) {
          if (!isNull("sF1041K_L" + i + "_" + j_)) {
              anyStatementLine = true ;
          }
        }
        if (anyStatementLine) {
          setString("*F1041K_0810_" + j_, "STM 99") ;
        } else {
          setString("*F1041K_0810_" + j_, "      ") ;
        }
        addMsg("Partner: " + getString("rF1041K_0190_" + j_)) ;
       
        iRatio = getFloat("fF1041K_0245_" + j_);
        // Only the first entry defaults to 100 percent when its percentage is zero; a later entry
        // left at zero gets zero for every scaled amount.
        if ((iRatio == 0) && (j_ == 0)) {
          iRatio = 100 ;
          iRatio = setFloat("fF1041K_0245_" + j_, iRatio);
        }
        addMsg("% of Profits/Loss=" + iRatio);
        oRatio = iRatio ;
        allocateProfitOrLoss("mF1041K_0270", "mF1041_1091") ;
        allocateProfitOrLoss("mF1041K_0290", "mF1041_1092") ;
        allocateProfitOrLoss("mF1041K_0280", "mF1041_1093") ;

        // Codes A and B are placed before the optional box 14 codes further down, so when nonzero
        // they take the earliest slots.
        assignItem14('A', "mF1041_1150A");
        assignItem14('B', "mF1116_1200A");

        // These four ignore losses: a negative source stores 0 instead of a negative share.
        allocateProfitNonNegative("mF1041K_0300", "mFSCHD_1650") ;
        allocateProfitNonNegative("mF1041K_0310", "mFSCHD_1671") ;
        allocateProfitNonNegative("mF1041K_0330", "mFSCHD_1677") ;
        allocateProfitNonNegative("mF1041K_0320", "mFSCHD_1681") ;

        allocateProfitOrLoss("mF1041K_0360", "mF1041_0350") ;

        if (B("rbF1041_0220")) {
          assignItem11('B', "mFDCLW_0090");
          assignItem11('C', "mFDCLW_0140");

          // Starts from 0580, adds back 0450, 0530 and 0560 only when it is negative, then adds
          // any positive excess of FDCLW 9020 over 9040. Example: -5000 with add-backs of 3000
          // gives -2000, and an excess of 500 gives -1500, so D, E and A are written.
          long   tt = getLong("mF1041_0580") ;
          if (tt < 0) {
            tt += getLong("mF1041_0450") + getLong("mF1041_0530") + getLong("mF1041_0560") ;
          }
          if (getLong("mFDCLW_9020") - getLong("mFDCLW_9040") > 0) {
            tt += getLong("mFDCLW_9020") - getLong("mFDCLW_9040") ;
          }
          if (tt < 0) {
            // D and E pass the unscaled 1580 value to the long overload, which scales it; a zero
            // value instead clears any slot already holding that code.
            assignItem11('D', getLong("mF1041_1580"));
            assignItem11('E', getLong("mF1041_1580"));
            assignItem11('A', tt);
          }
        }

        // Only the part of 0260 above 0020 is assigned, e.g. 800 and 300 give 500 before scaling;
        // nothing is placed when 0260 is not greater.
        if (getLong("mF141I_0260") > 0) {
          if (getLong("mF141I_0260") > getLong("mF141I_0020")) {
            assignItem12('A', getLong("mF141I_0260") - getLong("mF141I_0020"));
          }
        }                             

        assignItem12('J', getLong("mF141I_0030A"));

        // Each optional code is placed only when its form flag is set and its amount is nonzero.
        // Box 13 has three slots, so the order of these calls decides which codes still find room.
        if (B("P6251") && getLong("mF6251_0190") != 0) {
          assignItem12('C', getLong("mF6251_0190"));
        }

        if (B("P8586") && getLong("mF8586_0140") != 0) {
          assignItem13('C', "mF8586_0140");
        }
        if (B("P5884") && getLong("mF5884_0110") != 0) {
          assignItem13('F', "mF5884_0110");
        }
        if (B("P8861") && getLong("mF8861_0090") != 0) {
          assignItem13('G', "mF8861_0090");
        }
        if (B("P6478") && getLong("mF6478_0160") != 0) {
          assignItem13('H', "mF6478_0160");
        }
        if (B("P6765") && getLong("mF6765_0540") != 0) {
          assignItem13('I', "mF6765_0540");
        }
        if (B("P8835") && getLong("mF8835_0210") != 0) {
          assignItem13('J', "mF8835_0210");
        }
        if (B("P8844") && getLong("mF8844_0124") != 0) {
          assignItem13('K', "mF8844_0124");
        }
        if (B("P8845") && getLong("mF8845_0065") != 0) {
          assignItem13('L', "mF8845_0065");
        }
        if (B("P8820") && getLong("mF8820_0060") != 0) {
          assignItem13('M', "mF8820_0060");
        }
        if (B("P8882") && getLong("mF8882_0150") != 0) {
          assignItem13('N', "mF8882_0150");
        }
        if (B("P8864") && getLong("mF8864_0118") != 0) {
          assignItem13('O', "mF8864_0118");
        }
        if (B("P8907") && getLong("mF8907_0630") != 0) {
          assignItem13('P', "mF8907_0630");
        }
        if (B("P8912") && getLong("mF8912_0527") != 0) {
          assignItem13('Q', "mF8912_0527");
        }
        // Both Q amounts target the same slot. When both are nonzero, the second call writes
        // their combined share to the Q slot written by the first.
        if (B("P8912") && getLong("mF8912_1055") != 0) {
          assignItem13('Q', getLong("mF8912_0527") + getLong("mF8912_1055"));
        }
        if (B("P5884A") && getLong("mF5884A_0045") != 0) {
          assignItem13('R', "mF5884A_0045");
        }

        // These share box 14's five slots with A and B, so if both of those were placed, at most
        // three of C through F fit.
        if (B("P8903") && getLong("mF8903_0070") != 0) {
          assignItem14('C', "mF8903_0070");
        }
        if (B("P8903") && getLong("mF8903_0320") != 0) {
          assignItem14('D', "mF8903_0320");
        }
        if (B("P4952") && getLong("mF4952_0032") != 0) {
          assignItem14('E', "mF4952_0032");
        }
        if (B("PSCHE") && getLong("mFSCHE_2140") != 0) {
          assignItem14('F', "mFSCHE_2140");
        }
      }

      // Sorting covers only the first 100 entries; later entries keep their codes in placement
      // order.
      if (j_ < 100) {
        sort11();
        sort12();
        sort13();
        sort14();
      }
      
      j_++ ;

    }     
      
    // Stores the number of entries walked.
    setLong("mF1041_0270", j_ );
  }

  /**
   * Writes "STM 99" to the current entry's ra field when its fa amount is nonzero, otherwise a
   * single space.
   */
  void markIfNonZero(String ra, String fa)
  {
    String ff ;
    String rr ;

    ff = fa + "_" + j_ ;
    rr = ra + "_" + j_ ;
    if (getLong(ff) != 0) {
      setString(rr, "STM 99" ) ;
    } else {
      setString(rr, " " ) ;
    }
  }

  void allocateProfitNonNegative(String mf1041k, String mf1041)
  {
    String f1 ;
    long   l1 ;

    l1 = getLong(mf1041) ;
    if (l1 < 0) {
      l1 = 0 ;
    } else {
      // The float-by-long product is computed in float, divided as double and truncated toward
      // zero: 25 percent of 1003 is 250.75, stored as 250.
      l1 = (long)(iRatio * l1 / 100.0) ;
    }
    f1 = mf1041k + "_" + j_ ;
    setLong(f1, l1) ;
  }

  /**
   * Like allocateProfitNonNegative, but a negative source keeps its sign and is scaled by oRatio:
   * -1003 at 25 percent gives -250, since the cast truncates toward zero.
   */
  void allocateProfitOrLoss(String mf1041k, String mf1041)
  {
    String f1 ;
    long   l1 ;

    l1 = getLong(mf1041) ;
    if (l1 < 0) {
      l1 = (long)(oRatio * l1 / 100.0) ;
    } else {
      l1 = (long)(iRatio * l1 / 100.0) ;
    }
    f1 = mf1041k + "_" + j_ ;
    setLong(f1, l1) ;
  }

 
  /**
   * Reads the amount from field fi and places it under box 11 code je.
   */
  void assignItem11(char je, String fi)
  {
    long   l1 ;

    l1 = getLong(fi) ;
    assignItem11(je, l1) ;
  }

  void assignItem11(char je, long l1)
  {
    String f4501 ;
    String f4701 ;
    String f4901 ;
    String f5101 ;
    String f5301 ; 

    // A nonzero amount is scaled by the entry's percentage before placing. A zero amount instead
    // blanks the code and zeroes the amount of the first slot whose code starts with je, and
    // places nothing.
    if (l1 != 0) {
      if (l1 < 0) {
        l1 = (long)(oRatio * l1 / 100.0) ;
      } else {
        l1 = (long)(iRatio * l1 / 100.0) ;
      }
    } else {
      f4501 = "sF1041K_0450_" + j_ ;
      if (getString(f4501).startsWith("" + je)) {
        setStringO(f4501, "", "mF1041K_0460_" + j_, l1) ;
      } else {
        f4701 = "sF1041K_0470_" + j_ ;
        if (getString(f4701).startsWith("" + je)) {
          setStringO(f4701, "", "mF1041K_0480_" + j_, l1) ;
        } else {
          f4901 = "sF1041K_0490_" + j_ ;
          if (getString(f4901).startsWith("" + je)) {
            setStringO(f4901, "", "mF1041K_0500_" + j_, l1) ;
          } else {
            f5101 = "sF1041K_0510_" + j_ ;
            if (getString(f5101).startsWith("" + je)) {
              setStringO(f5101, "", "mF1041K_0520_" + j_, l1) ;
            } else {
              f5301 = "sF1041K_0530_" + j_ ;
              if (getString(f5301).startsWith("" + je)) {
                setStringO(f5301,"", "mF1041K_0540_"+j_, l1) ;
              }
            }
          }
        }
      }
      return ;
    } 

    f4501 = "sF1041K_0450_" + j_ ;
    f4701 = "sF1041K_0470_" + j_ ;
    f4901 = "sF1041K_0490_" + j_ ;
    f5101 = "sF1041K_0510_" + j_ ;
    f5301 = "sF1041K_0530_" + j_ ;
    // reuse a slot already holding this code, otherwise take the first empty one
    if (getString(f4501).startsWith("" + je)) {
      setStringO(f4501, "" + je, "mF1041K_0460_" + j_, l1) ;
    } else if (getString(f4701).startsWith("" + je)) {
      setStringO(f4701, "" + je, "mF1041K_0480_" + j_, l1) ;
    } else if (getString(f4901).startsWith("" + je)) {
      setStringO(f4901, "" + je, "mF1041K_0500_" + j_, l1) ;
    } else if (getString(f5101).startsWith("" + je)) {
      setStringO(f5101, "" + je, "mF1041K_0520_" + j_, l1) ;
    } else if (getString(f5301).startsWith("" + je)) {
      setStringO(f5301, "" + je, "mF1041K_0540_"+j_, l1) ;
    } else if (isEmpty(f4501)) {
      setStringO(f4501, "" + je, "mF1041K_0460_" + j_, l1) ;
    } else if (isEmpty(f4701)) {
      setStringO(f4701, "" + je, "mF1041K_0480_" + j_, l1) ;
    } else if (isEmpty(f4901)) {
      setStringO(f4901, "" + je, "mF1041K_0500_" + j_, l1) ;
    } else if (isEmpty(f5101)) {
      setStringO(f5101, "" + je, "mF1041K_0520_" + j_, l1) ;
    } else if (isEmpty(f5301)) {
      setStringO(f5301, "" + je, "mF1041K_0540_"+j_, l1) ;
    } 
  }

  // bubble sort of the code/amount pairs, repeated until a pass makes no swap
  void sort11()
  {
    String af ;
    String bf ;
    String cf ;
    String df ;
    String eq = "mF1041K_0460_" ;
    String er = "mF1041K_0480_" ;
    String es = "mF1041K_0500_" ;
    String et = "mF1041K_0520_" ;
    String ot = "mF1041K_0540_" ;

    af = "sF1041K_0450_" + j_ ;
    bf = "sF1041K_0470_" + j_ ;
    cf = "sF1041K_0490_" + j_ ;
    df = "sF1041K_0510_" + j_ ;

    // Each pass makes at most one swap, because the else-if chain stops at the first pair swapped,
    // and the loop restarts from the first pair. It ends after a pass in which swapCO swaps
    // nothing; empty slots end up last.
    boolean  nf = false ;
    while (!nf) {
      nf = true ;
      if (swapCO(af, eq + j_, bf, er + j_)) {
        nf = false ;
      } else if (swapCO(bf, er + j_, cf, es + j_)) {
        nf = false ;
      } else if (swapCO(cf, es + j_, df, et + j_)) {
        nf = false ;
      } else if (swapCO(df, et + j_, "sF1041K_0530_" + j_, ot + j_)) {
        nf = false ;
      }
    }
  }

  /**
   * Zero handling and scaling match assignItem11, but slots are tried in order and each is taken
   * if empty or if its code starts with je, so an empty earlier slot wins over a later slot
   * already holding the code. When all five hold other codes, nothing is written.
   */
  void assignItem12(char je, long l1)
  {
    String f5501 = "sF1041K_0550_" + j_ ;
    String f5701 = "sF1041K_0570_" + j_ ;
    String f5901 = "sF1041K_0590_" + j_ ;
    String f6101 = "sF1041K_0610_" + j_ ;
    String f6301 = "sF1041K_0630_" + j_ ;

    if (l1 != 0) {
      if (l1 < 0) {
        l1 = (long)(oRatio * l1 / 100.0) ;
      } else {
        l1 = (long)(iRatio * l1 / 100.0) ;
      }
    } else {
      if (getString(f5501).startsWith("" + je)) {
        setStringO(f5501, "", "mF1041K_0560_" + j_, l1) ;
      } else {
        if (getString(f5701).startsWith("" + je)) {
          setStringO(f5701, "", "mF1041K_0580_" + j_, l1) ;
        } else {
          if (getString(f5901).startsWith("" + je)) {
            setStringO(f5901, "", "mF1041K_0600_" + j_, l1) ;
          } else {
            if (getString(f6101).startsWith("" + je)) {
              setStringO(f6101, "", "mF1041K_0620_" + j_, l1) ;
            } else {
              if (getString(f6301).startsWith("" + je)) {
                setStringO(f6301, "", "mF1041K_0640_" + j_, l1) ;
              } 
            }
          } 
        } 
      } 
      return ;
    } 

    if (isEmpty(f5501) || getString(f5501).startsWith("" + je)) {
      setStringO(f5501, "" + je, "mF1041K_0560_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f5701) || getString(f5701).startsWith("" + je)) {
      setStringO(f5701, "" + je, "mF1041K_0580_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f5901) || getString(f5901).startsWith("" + je)) {
      setStringO(f5901, "" + je, "mF1041K_0600_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f6101) || getString(f6101).startsWith("" + je)) {
      setStringO(f6101, "" + je, "mF1041K_0620_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f6301) || getString(f6301).startsWith("" + je)) {
      setStringO(f6301, "" + je, "mF1041K_0640_" + j_, l1) ;
      return ;
    }

  }

  /**
   * Same one-swap-per-pass ordering as sort11 over the five box 12 slots.
   */
  void sort12()
  {
    String af ;
    String bf ;
    String cf ;
    String df ;
    String ef ;
    String eq = "mF1041K_0560_" ;
    String er = "mF1041K_0580_" ;
    String es = "mF1041K_0600_" ;
    String et = "mF1041K_0620_" ;
    String eu = "mF1041K_0640_" ;

    af = "sF1041K_0550_" + j_ ;
    bf = "sF1041K_0570_" + j_ ;
    cf = "sF1041K_0590_" + j_ ;
    df = "sF1041K_0610_" + j_ ;
    ef = "sF1041K_0630_" + j_ ;

    boolean  nf = false ;
    while (!nf) {
      nf = true ;
      if (swapCO(af, eq + j_, bf, er + j_)) {
        nf = false ;
      } else if (swapCO(bf, er + j_, cf, es + j_)) {
        nf = false ;
      } else if (swapCO(cf, es + j_, df, et + j_)) {
        nf = false ;
      } else if (swapCO(df, et + j_, ef, eu + j_)) {
        nf = false ;
      }
    }
  }

  void assignItem13(char je, String fi)
  {
    long   l1 ;

    l1 = getLong(fi) ;
    assignItem13(je, l1) ;
  }

  /**
   * Unlike boxes 11 and 12, a zero amount returns without touching existing slots. With only three
   * slots, a fourth distinct code finds none and is dropped.
   */
  void assignItem13(char je, long l1)
  {
    String f6501 = "sF1041K_0650_" + j_ ;
    String f6701 = "sF1041K_0670_" + j_ ;
    String f6901 = "sF1041K_0690_" + j_ ;

    if (l1 != 0) {
      if (l1 < 0) {
        l1 = (long)(oRatio * l1 / 100.0) ;
      } else {
        l1 = (long)(iRatio * l1 / 100.0) ;
      }
    } else {
      return ;
    } 

    if (isEmpty(f6501) || getString(f6501).startsWith("" + je)) {
      setStringO(f6501, "" + je, "mF1041K_0660_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f6701) || getString(f6701).startsWith("" + je)) {
      setStringO(f6701, "" + je, "mF1041K_0680_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f6901) || getString(f6901).startsWith("" + je)) {
      setStringO(f6901, "" + je, "mF1041K_0700_" + j_, l1) ;
      return ;
    }

  }

  /**
   * Orders the three box 13 slots the same way as sort11.
   */
  void sort13()
  {
    String af ;
    String bf ;
    String cf ;
    String eq = "mF1041K_0660_" ;
    String er = "mF1041K_0680_" ;
    String es = "mF1041K_0700_" ;

    af = "sF1041K_0650_" + j_ ;
    bf = "sF1041K_0670_" + j_ ;
    cf = "sF1041K_0690_" + j_ ;

    boolean  nf = false ;
    while (!nf) {
      nf = true ;
      if (swapCO(af, eq + j_, bf, er + j_)) {
        nf = false ;
      } else if (swapCO(bf, er + j_, cf, es + j_)) {
        nf = false ;
      } 
    }
  }

  void assignItem14(char je, String fi)
  {
    long   l1 ;

    l1 = getLong(fi) ;
    assignItem14(je, l1) ;
  }

  /**
   * Same placement as assignItem13 over five slots; a zero amount leaves the slots as they are.
   */
  void assignItem14(char je, long l1)
  {
    String f7101 = "sF1041K_0710_" + j_ ;
    String f7301 = "sF1041K_0730_" + j_ ;
    String f7501 = "sF1041K_0750_" + j_ ;
    String f7701 = "sF1041K_0770_" + j_ ;
    String f7901 = "sF1041K_0790_" + j_ ;

    if (l1 != 0) {
      if (l1 < 0) {
        l1 = (long)(oRatio * l1 / 100.0) ;
      } else {
        l1 = (long)(iRatio * l1 / 100.0) ;
      }
    } else {
      return ;
    } 

    if (isEmpty(f7101) || getString(f7101).startsWith("" + je)) {
      setStringO(f7101, "" + je, "mF1041K_0720_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f7301) || getString(f7301).startsWith("" + je)) {
      setStringO(f7301, "" + je, "mF1041K_0740_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f7501) || getString(f7501).startsWith("" + je)) {
      setStringO(f7501, "" + je, "mF1041K_0760_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f7701) || getString(f7701).startsWith("" + je)) {
      setStringO(f7701, "" + je, "mF1041K_0780_" + j_, l1) ;
      return ;
    }

    if (isEmpty(f7901) || getString(f7901).startsWith("" + je)) {
      setStringO(f7901, "" + je, "mF1041K_0800_" + j_, l1) ;
      return ;
    }

  }

  /**
   * Orders the five box 14 slots the same way as sort11.
   */
  void sort14()
  {
    String af ;
    String bf ;
    String cf ;
    String df ;
    String ef ;
    String eq = "mF1041K_0720_" ;
    String er = "mF1041K_0740_" ;
    String es = "mF1041K_0760_" ;
    String et = "mF1041K_0780_" ;
    String eu = "mF1041K_0800_" ;

    af = "sF1041K_0710_" + j_ ;
    bf = "sF1041K_0730_" + j_ ;
    cf = "sF1041K_0750_" + j_ ;
    df = "sF1041K_0770_" + j_ ;
    ef = "sF1041K_0790_" + j_ ;

    boolean  nf = false ;
    while (!nf) {
      nf = true ;
      if (swapCO(af, eq + j_, bf, er + j_)) {
        nf = false ;
      } else if (swapCO(bf, er + j_, cf, es + j_)) {
        nf = false ;
      } else if (swapCO(cf, es + j_, df, et + j_)) {
        nf = false ;
      } else if (swapCO(df, et + j_, ef, eu + j_)) {
        nf = false ;
      }
    }
  }

  // sets the code and amount unless either field is overridden
  public void setStringO(String ff, String ss, String nn, long l1)
  {
    // Code and amount are skipped together, so neither is rewritten next to an overridden partner.
    if (!isOverride(ff) && !isOverride(nn)) {
      setString(ff, ss) ;
      setLong(nn, l1) ;
    }
  }

  public boolean swapCO(String s1, String f1, String s2, String f2)
  {
    String t ;
    long   tl ;
    boolean   found = false ;

    // Swaps when both codes are present and s1 sorts after s2 by String.compareTo, or when s1 is
    // empty and s2 is not, moving empty slots toward the end. Example: s1 "C" with 300 and s2 "A"
    // with 100 become "A"/100 and "C"/300, returning true.
    if ((!isEmpty(s1) && !isEmpty(s2) && getString(s1).compareTo(getString(s2)) > 0) || (isEmpty(s1) && !isEmpty(s2))) {
      found = true ;
      t = getString(s1) ;
      setString(s1, getString(s2)) ;
      setString(s2, t) ;
      tl = getLong(f1) ;
      setLong(f1, getLong(f2)) ;
      setLong(f2,  tl) ;
    }
    // After any swap, a slot without a code has its amount zeroed and a slot with a zero amount
    // has its code cleared, leaving each slot with both or neither. These clearings don't count as
    // swaps.
    if (isEmpty(s1) && getLong(f1) != 0) {
      setLong(f1, 0) ;
    }
    if (isEmpty(s2) && getLong(f2) != 0) {
      setLong(f2, 0) ;
    }
    if (!isEmpty(s1) && getLong(f1) == 0) {
      setString(s1, "") ;
    }
    if (!isEmpty(s2) && getLong(f2) == 0) {
      setString(s2, "") ;
    }

    // Reports only whether the pair was swapped, which the sort loops use to decide whether to
    // pass again.
    return  found ;
  }

}
