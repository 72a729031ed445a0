package Btax.form1041y10;

import Btax.base.calc;

public class Form1041ScheduleK1 extends calc {

  /**
   * Index of the recipient being processed. Every helper appends it to field names as an "_"
   * suffix, and after the loop it equals the number of recipients found.
   */
  int partnerIndex;
  /**
   * Percent on a 0 to 100 scale applied to positive amounts, so an amount of 1000 at 25 gives 250.
   */
  float profitPercent;
  /**
   * Percent applied to negative amounts. dok1 always sets it equal to profitPercent, so both sign
   * branches of the allocation helpers scale by the same figure.
   */
  float lossPercent;

  /**
   * Entry point: adds the form title, then runs the whole K-1 computation.
   */
  public void docalc() {
    addTitle("Form 1041 Schedule K-1");
    dok1();
  }

  /**
   * Trust-level amounts are set once, before the recipient loop, and every recipient's shares are
   * scaled from those same stored values.
   */
  public void dok1() {
    partnerIndex = 0;

    // The tax-exempt figure is first capped at the smaller of the two trust-level fields, before
    // any scaling below.
    long taxExemptInterest8 = nsetLong("mF1041_1091", Math.min(getLong("mF1041_0310"),
        getLong("mF1041_1180")));

    nsetLong("mF1041_1092", getLong("mF1041_0323"));
    long foreignSourceNetIncomeInterest = nsetLong("mF1041_1093", getLong("mF1041_0320"));

    long distributionMaxTaxabale = getLong("mF1041_0530");
    // Scale both amounts down proportionally when their sum exceeds mF1041_0530
    if (taxExemptInterest8 + foreignSourceNetIncomeInterest > distributionMaxTaxabale) {
      // Example: mF1041_1091 of 600 and mF1041_1093 of 400 against a limit of 500 give a factor of
      // 0.5, rewriting them as 300 and 200. mF1041_1092 is not scaled.
      double fixPercent = (double) distributionMaxTaxabale
          / (double) (taxExemptInterest8 + foreignSourceNetIncomeInterest);
      nsetLong("mF1041_1091", taxExemptInterest8 * fixPercent);
      nsetLong("mF1041_1093", foreignSourceNetIncomeInterest * fixPercent);
    }

    // Recipients are read by consecutive index starting at 0. The loop stops at the first index
    // whose name field is empty, so a gap ends processing and any later entries are ignored.
    while (!getString("rF1041K_0190_" + partnerIndex).equals("")) {

      boolean lineD = false;
      for (int i = 1; i < 19; i++) {
        if (!isNull("sF1041K_L" + i + "_" + partnerIndex)) lineD = true;
      }

      if (lineD) setString("*F1041K_0810_" + partnerIndex, "STM 99");
      else setString("*F1041K_0810_" + partnerIndex, "      ");

      addMsg("Partner: " + getString("rF1041K_0190_" + partnerIndex));

      profitPercent = getFloat("fF1041K_0245_" + partnerIndex);
      // Only the first recipient falls back to 100 percent when no percent was entered, and that
      // default is written back to the field. Later recipients with zero get zero shares.
      if (profitPercent == 0 && partnerIndex == 0) {
        profitPercent = 100;
        profitPercent = setFloat("fF1041K_0245_" + partnerIndex, profitPercent);
      }
      lossPercent = profitPercent;

      allocateShare("mF1041K_0270", "mF1041_1091");
      allocateShare("mF1041K_0290", "mF1041_1092");
      allocateShare("mF1041K_0280", "mF1041_1093");
      assignLine14('A',"mF1041_1150A");
      assignLine14('B',"mF1116_1200A");

      // These four use allocateProfitShare, so a negative source amount yields 0 for the recipient
      // instead of a scaled loss.
      allocateProfitShare("mF1041K_0300", "mFSCHD_1650");
      allocateProfitShare("mF1041K_0310", "mFSCHD_1671");
      allocateProfitShare("mF1041K_0330", "mFSCHD_1677");
      allocateProfitShare("mF1041K_0320", "mFSCHD_1681");

      allocateShare("mF1041K_0360", "mF1041_0350");

      if (B("rbF1041_0220")) {
        assignLine11('B', "mFDCLW_0090");
        assignLine11('C', "mFDCLW_0140");
        // The base starts from mF1041_0580. When negative it is raised by three other trust
        // fields, then by any excess of mFDCLW_0020 over mFDCLW_0040. Example: -900 plus 300, 200
        // and 100 gives -300, and an excess of 50 makes it -250, which is still negative, so codes
        // D, E and A are assigned.
        long solImt0340 = getLong("mF1041_0580");
        if (solImt0340 < 0) {
          solImt0340 += +getLong("mF1041_0450") + getLong("mF1041_0530") + getLong("mF1041_0560");
        }

        if (getLong("mFDCLW_0020") - getLong("mFDCLW_0040") > 0)
          solImt0340 += getLong("mFDCLW_0020") - getLong("mFDCLW_0040");

        // Codes D and E both get the share of mF1041_1580, and code A gets the share of the
        // negative base. When the base ends at zero or above, none of the three is written.
        if (solImt0340 < 0) {
          assignLine11Amount('D',getLong("mF1041_1580"));
          assignLine11Amount('E',getLong("mF1041_1580"));
          assignLine11Amount('A',solImt0340);
        }
      }

      // Code A receives only the positive excess of mF141I_0260 over mF141I_0020. For 500 and 200
      // the source amount is 300.
      if (getLong("mF141I_0260") > 0 && getLong("mF141I_0260") > getLong("mF141I_0020"))
        assignLine12Amount('A',getLong("mF141I_0260") - getLong("mF141I_0020"));
      // Called unconditionally, so a zero mF141I_0030A clears an existing J slot through the zero
      // branch of assignLine12Amount.
      assignLine12Amount('J',getLong("mF141I_0030A"));
      if (B("P6251") && getLong("mF6251_0190") != 0) assignLine12Amount('C',getLong("mF6251_0190"));

      if (B("P8586") && getLong("mF8586_0140") != 0) assignLine13('C',"mF8586_0140");
      if (B("P5884") && getLong("mF5884_0110") != 0) assignLine13('F',"mF5884_0110");
      if (B("P8861") && getLong("mF8861_0090") != 0) assignLine13('G',"mF8861_0090");
      if (B("P6478") && getLong("mF6478_0160") != 0) assignLine13('H',"mF6478_0160");
      if (B("P6765") && getLong("mF6765_0540") != 0) assignLine13('I',"mF6765_0540");
      if (B("P8835") && getLong("mF8835_0210") != 0) assignLine13('J',"mF8835_0210");
      if (B("P8844") && getLong("mF8844_0124") != 0) assignLine13('K',"mF8844_0124");
      if (B("P8845") && getLong("mF8845_0065") != 0) assignLine13('L',"mF8845_0065");
      if (B("P8820") && getLong("mF8820_0060") != 0) assignLine13('M',"mF8820_0060");
      if (B("P8882") && getLong("mF8882_0150") != 0) assignLine13('N',"mF8882_0150");
      if (B("P8864") && getLong("mF8864_0118") != 0) assignLine13('O',"mF8864_0118");
      if (B("P8907") && getLong("mF8907_0630") != 0) assignLine13('P',"mF8907_0630");
      if (B("P8912") && getLong("mF8912_0527") != 0) assignLine13('Q',"mF8912_0527");
      // Both calls use code Q. When both amounts are nonzero, the second call writes their
      // combined share to the slot already coded Q.
      if (B("P8912") && getLong("mF8912_1055") != 0)
        assignLine13Amount('Q',getLong("mF8912_0527") + getLong("mF8912_1055"));
      if (B("P5884A") && getLong("mF5884A_0045") != 0) assignLine13('R',"mF5884A_0045");

      if (B("P8903") && getLong("mF8903_0070") != 0) assignLine14('C',"mF8903_0070");
      if (B("P8903") && getLong("mF8903_0320") != 0) assignLine14('D',"mF8903_0320");
      if (B("P4952") && getLong("mF4952_0032") != 0) assignLine14('E',"mF4952_0032");
      if (B("PSCHE") && getLong("mFSCHE_2140") != 0) assignLine14('F',"mFSCHE_2140");

      // Sorting runs only for the first 100 recipients; later ones keep their slots in assignment
      // order.
      if (partnerIndex < 100) {
        sort11();
        sort12();
        sort13();
        sort14();
      }

      partnerIndex++;
    }

    // Stores the count of recipients processed, which is zero when the first name field is empty.
    setLong("mF1041_0270", partnerIndex);
  }

  /**
   * Writes "STM 99" to the indexed field x1 when the indexed amount under s1 is nonzero; otherwise
   * it writes a single space.
   */
  void markIfNonZero(String x1, String s1) {
    if (getLong(s1 + "_" + partnerIndex) != 0) setString(x1 + "_" + partnerIndex, "STM 99");
    else setString(x1 + "_" + partnerIndex, " ");
  }

  /**
   * Gives the recipient a profit share of a non-negative source amount. The cast truncates, so 999
   * at 33.3 percent gives 332.
   */
  void allocateProfitShare(String x1, String x2) {
    long lo = 0;
    long amt = getLong(x2);

    if (amt < 0) lo = 0;
    else {
      lo = (long) ((double) (profitPercent * amt) / (double) 100);
    }

    setLong(x1 + "_" + partnerIndex, lo);
  }

  /**
   * Scales the source by lossPercent when negative and by profitPercent otherwise. The cast to
   * long drops the fraction toward zero, so -1234 at 25 percent gives -308 and 1234 gives 308.
   */
  void allocateShare(String x1, String x2) {
    long lo = getLong(x2);

    if (lo < 0) lo = (long) ((double) (lossPercent * lo) / (double) 100);
    else {
      lo = (long) ((double) (profitPercent * lo) / (double) 100);
    }

    setLong(x1 + "_" + partnerIndex, lo);
  }

  void assignLine11(char ch, String s1) {
    assignLine11Amount(ch, getLong(s1));
  }

  /**
   * For a nonzero amount, the share first goes to a slot whose code already starts with ch, so
   * reassigning a code overwrites its amount instead of adding a second entry. Failing that, it
   * takes the first empty slot of the five; if none is free, nothing is written.
   */
  void assignLine11Amount(char ch, long amt) {
    if (amt != 0) {
      long lo = 0;

      if (amt < 0) {
        lo = (long) ((double) (lossPercent * amt) / (double) 100);
      } else {
        lo = (long) ((double) (profitPercent * amt) / (double) 100);
      }

      if (getString("sF1041K_0450_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0450_" + partnerIndex, "" + ch,
            "mF1041K_0460_" + partnerIndex, lo);
      } else if (getString("sF1041K_0470_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0470_" + partnerIndex, "" + ch,
            "mF1041K_0480_" + partnerIndex, lo);
      } else if (getString("sF1041K_0490_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0490_" + partnerIndex, "" + ch,
            "mF1041K_0500_" + partnerIndex, lo);
      } else if (getString("sF1041K_0510_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0510_" + partnerIndex, "" + ch,
            "mF1041K_0520_" + partnerIndex, lo);
      } else if (getString("sF1041K_0530_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0530_" + partnerIndex, "" + ch,
            "mF1041K_0540_" + partnerIndex, lo);
      } else if (isEmpty("sF1041K_0450_" + partnerIndex)) {
        setStringO("sF1041K_0450_" + partnerIndex, "" + ch,
            "mF1041K_0460_" + partnerIndex, lo);
      } else if (isEmpty("sF1041K_0470_" + partnerIndex)) {
        setStringO("sF1041K_0470_" + partnerIndex, "" + ch,
            "mF1041K_0480_" + partnerIndex, lo);
      } else if (isEmpty("sF1041K_0490_" + partnerIndex)) {
        setStringO("sF1041K_0490_" + partnerIndex, "" + ch,
            "mF1041K_0500_" + partnerIndex, lo);
      } else if (isEmpty("sF1041K_0510_" + partnerIndex)) {
        setStringO("sF1041K_0510_" + partnerIndex, "" + ch,
            "mF1041K_0520_" + partnerIndex, lo);
      } else if (isEmpty("sF1041K_0530_" + partnerIndex)) {
        setStringO("sF1041K_0530_" + partnerIndex, "" + ch,
            "mF1041K_0540_" + partnerIndex, lo);
      }

    } else {
      // A zero amount clears the code of the first slot starting with ch and sets that slot's
      // amount to zero. A code that has no slot is left alone.
      if (getString("sF1041K_0450_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0450_" + partnerIndex, "",
            "mF1041K_0460_" + partnerIndex, amt);
      } else if (getString("sF1041K_0470_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0470_" + partnerIndex, "",
            "mF1041K_0480_" + partnerIndex, amt);
      } else if (getString("sF1041K_0490_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0490_" + partnerIndex, "",
            "mF1041K_0500_" + partnerIndex, amt);
      } else if (getString("sF1041K_0510_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0510_" + partnerIndex, "",
            "mF1041K_0520_" + partnerIndex, amt);
      } else if (getString("sF1041K_0530_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0530_" + partnerIndex, "",
            "mF1041K_0540_" + partnerIndex, amt);
      }
    }
  }

  // Repeats adjacent swaps until a full pass makes no swap
  void sort11() {
    boolean swapped = true;
    while (swapped) {
      // Because || short-circuits, once one pair swaps, the remaining pairs in that pass are
      // skipped and the next pass restarts from the first pair.
      swapped = swapCO("sF1041K_0450_" + partnerIndex, "mF1041K_0460_" + partnerIndex,
          "sF1041K_0470_" + partnerIndex, "mF1041K_0480_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0470_" + partnerIndex, "mF1041K_0480_" + partnerIndex,
          "sF1041K_0490_" + partnerIndex, "mF1041K_0500_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0490_" + partnerIndex, "mF1041K_0500_" + partnerIndex,
          "sF1041K_0510_" + partnerIndex, "mF1041K_0520_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0510_" + partnerIndex, "mF1041K_0520_" + partnerIndex,
          "sF1041K_0530_" + partnerIndex, "mF1041K_0540_" + partnerIndex);
    }
  }

  void assignLine12Amount(char ch, long amt) {
    if (amt != 0) {
      long lo = 0;

      if (amt < 0) {
        lo = (long) ((double) (lossPercent * amt) / (double) 100);
      } else {
        lo = (long) ((double) (profitPercent * amt) / (double) 100);
      }

      if (!isEmpty("sF1041K_0550_" + partnerIndex) && !getString("sF1041K_0550_" + partnerIndex).startsWith("" + ch)) {
        if (!isEmpty("sF1041K_0570_" + partnerIndex) && !getString("sF1041K_0570_" + partnerIndex).startsWith("" + ch)) {
          if (!isEmpty("sF1041K_0590_" + partnerIndex) && !getString("sF1041K_0590_" + partnerIndex).startsWith("" + ch)) {
            if (!isEmpty("sF1041K_0610_" + partnerIndex) && !getString("sF1041K_0610_" + partnerIndex).startsWith("" + ch)) {
              // In the last slot the amount is written only if that slot is empty or already holds
              // the code; otherwise the share is dropped.
              if (isEmpty("sF1041K_0630_" + partnerIndex) || getString("sF1041K_0630_" + partnerIndex).startsWith("" + ch))
                setStringO("sF1041K_0630_" + partnerIndex, "" + ch,
                    "mF1041K_0640_" + partnerIndex, lo);
            } else {
              setStringO("sF1041K_0610_" + partnerIndex, "" + ch,
                  "mF1041K_0620_" + partnerIndex, lo);
            }
          } else {
            setStringO("sF1041K_0590_" + partnerIndex, "" + ch,
                "mF1041K_0600_" + partnerIndex, lo);
          }
        } else {
          setStringO("sF1041K_0570_" + partnerIndex, "" + ch,
              "mF1041K_0580_" + partnerIndex, lo);
        }
      } else {
        setStringO("sF1041K_0550_" + partnerIndex, "" + ch,
            "mF1041K_0560_" + partnerIndex, lo);
      }
    } else {
      if (getString("sF1041K_0550_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0550_" + partnerIndex, "",
            "mF1041K_0560_" + partnerIndex, amt);
      } else if (getString("sF1041K_0570_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0570_" + partnerIndex, "",
            "mF1041K_0580_" + partnerIndex, amt);
      } else if (getString("sF1041K_0590_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0590_" + partnerIndex, "",
            "mF1041K_0600_" + partnerIndex, amt);
      } else if (getString("sF1041K_0610_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0610_" + partnerIndex, "",
            "mF1041K_0620_" + partnerIndex, amt);
      } else if (getString("sF1041K_0630_" + partnerIndex).startsWith("" + ch)) {
        setStringO("sF1041K_0630_" + partnerIndex, "",
            "mF1041K_0640_" + partnerIndex, amt);
      }
    }
  }

  void sort12() {
    boolean swapped = true;
    while (swapped) {
      swapped = swapCO("sF1041K_0550_" + partnerIndex, "mF1041K_0560_" + partnerIndex,
          "sF1041K_0570_" + partnerIndex, "mF1041K_0580_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0570_" + partnerIndex, "mF1041K_0580_" + partnerIndex,
          "sF1041K_0590_" + partnerIndex, "mF1041K_0600_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0590_" + partnerIndex, "mF1041K_0600_" + partnerIndex,
          "sF1041K_0610_" + partnerIndex, "mF1041K_0620_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0610_" + partnerIndex, "mF1041K_0620_" + partnerIndex,
          "sF1041K_0630_" + partnerIndex, "mF1041K_0640_" + partnerIndex);
    }
  }

  void assignLine13(char ch, String s1) {
    assignLine13Amount(ch, getLong(s1));
  }

  void assignLine13Amount(char ch, long amt) {
    if (amt != 0) {
      long lo = 0;

      if (amt < 0) {
        lo = (long) ((double) (lossPercent * amt) / (double) 100);
      } else {
        lo = (long) ((double) (profitPercent * amt) / (double) 100);
      }

      if (!isEmpty("sF1041K_0650_" + partnerIndex) && !getString("sF1041K_0650_" + partnerIndex).startsWith("" + ch)) {
        if (!isEmpty("sF1041K_0670_" + partnerIndex) && !getString("sF1041K_0670_" + partnerIndex).startsWith("" + ch)) {
          if (isEmpty("sF1041K_0690_" + partnerIndex) || getString("sF1041K_0690_" + partnerIndex).startsWith("" + ch))
            setStringO("sF1041K_0690_" + partnerIndex, "" + ch,
                "mF1041K_0700_" + partnerIndex, lo);
        } else {
          setStringO("sF1041K_0670_" + partnerIndex, "" + ch,
              "mF1041K_0680_" + partnerIndex, lo);
        }
      } else {
        setStringO("sF1041K_0650_" + partnerIndex, "" + ch,
            "mF1041K_0660_" + partnerIndex, lo);
      }
    }
  }

  void sort13() {
    boolean swapped = true;
    while (swapped) {
      swapped = swapCO("sF1041K_0650_" + partnerIndex, "mF1041K_0660_" + partnerIndex,
          "sF1041K_0670_" + partnerIndex, "mF1041K_0680_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0670_" + partnerIndex, "mF1041K_0680_" + partnerIndex,
          "sF1041K_0690_" + partnerIndex, "mF1041K_0700_" + partnerIndex);
    }
  }

  void assignLine14(char ch, String s1) {
    assignLine14Amount(ch, getLong(s1));
  }

  void assignLine14Amount(char ch, long amt) {
    if (amt != 0) {
      long lo = 0;

      if (amt < 0) {
        lo = (long) ((double) (lossPercent * amt) / (double) 100);
      } else {
        lo = (long) ((double) (profitPercent * amt) / (double) 100);
      }

      if (!isEmpty("sF1041K_0710_" + partnerIndex) && !getString("sF1041K_0710_" + partnerIndex).startsWith("" + ch)) {
        if (!isEmpty("sF1041K_0730_" + partnerIndex) && !getString("sF1041K_0730_" + partnerIndex).startsWith("" + ch)) {
          if (!isEmpty("sF1041K_0750_" + partnerIndex) && !getString("sF1041K_0750_" + partnerIndex).startsWith("" + ch)) {
            if (!isEmpty("sF1041K_0770_" + partnerIndex) && !getString("sF1041K_0770_" + partnerIndex).startsWith("" + ch)) {
              if (isEmpty("sF1041K_0790_" + partnerIndex) || getString("sF1041K_0790_" + partnerIndex).startsWith("" + ch))
                setStringO("sF1041K_0790_" + partnerIndex, "" + ch,
                    "mF1041K_0800_" + partnerIndex, lo);
            } else {
              setStringO("sF1041K_0770_" + partnerIndex, "" + ch,
                  "mF1041K_0780_" + partnerIndex, lo);
            }
          } else {
            setStringO("sF1041K_0750_" + partnerIndex, "" + ch,
                "mF1041K_0760_" + partnerIndex, lo);
          }
        } else {
          setStringO("sF1041K_0730_" + partnerIndex, "" + ch,
              "mF1041K_0740_" + partnerIndex, lo);
        }
      } else {
        setStringO("sF1041K_0710_" + partnerIndex, "" + ch,
            "mF1041K_0720_" + partnerIndex, lo);
      }
    }
  }

  void sort14() {
    boolean swapped = true;
    while (swapped) {
      swapped = swapCO("sF1041K_0710_" + partnerIndex, "mF1041K_0720_" + partnerIndex,
          "sF1041K_0730_" + partnerIndex, "mF1041K_0740_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0730_" + partnerIndex, "mF1041K_0740_" + partnerIndex,
          "sF1041K_0750_" + partnerIndex, "mF1041K_0760_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0750_" + partnerIndex, "mF1041K_0760_" + partnerIndex,
          "sF1041K_0770_" + partnerIndex, "mF1041K_0780_" + partnerIndex);
      swapped = swapped || swapCO("sF1041K_0770_" + partnerIndex, "mF1041K_0780_" + partnerIndex,
          "sF1041K_0790_" + partnerIndex, "mF1041K_0800_" + partnerIndex);
    }
  }

  /**
   * Code and amount are written together or not at all. If either field carries an override, both
   * keep their stored values and the computed share is discarded.
   */
  public void setStringO(String name, String value, String name2, long value2) {
    if (!isOverride(name) && !isOverride(name2)) {
      setString(name, value);
      setLong(name2, value2);
    }
  }

  /**
   * Swaps when both codes are present and the first sorts after the second by String.compareTo, or
   * when only the second is present, which pushes blank slots to the end. Example: codes C, blank,
   * A become C, A, blank on the first pass and A, C, blank on the next.
   */
  public boolean swapCO(String s1, String t1, String s2, String t2) {
    boolean swapped = false;
    // && binds tighter than ||, so the test reads as (both present and out of order) or (first
    // blank and second present).
    if (!isEmpty(s1) && !isEmpty(s2) && (getString(s1).compareTo(getString(s2)) > 0) ||
        (isEmpty(s1) && !isEmpty(s2))) {
      swapped = true;
      String temp = getString(s1);
      setString(s1, getString(s2));
      setString(s2, temp);
      long amt = getLong(t1);
      setLong(t1, getLong(t2));
      setLong(t2, amt);
    }

    // The pair is then normalised whether or not it swapped: a blank code forces its amount to
    // zero, and a code with a zero amount is blanked. These writes call setString and setLong
    // directly, so overrides are not checked.
    if (isEmpty(s1) && getLong(t1) != 0) setLong(t1, 0);
    if (isEmpty(s2) && getLong(t2) != 0) setLong(t2, 0);

    if (!isEmpty(s1) && getLong(t1) == 0) setString(s1, "");
    if (!isEmpty(s2) && getLong(t2) == 0) setString(s2, "");

    return swapped;
  }

}
