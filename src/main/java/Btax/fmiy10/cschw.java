/*
 * Builds Michigan Schedule W from the W-2 rows by copying each Michigan W-2 into a Schedule W row
 * keyed by employer EIN. It then totals the state wage and tax columns. Each W-2 is searched
 * across four state slots, and the first slot whose state code starts with MI supplies the state
 * wages and state tax.
 */
package Btax.fmiy10;

import Btax.base.calc;

//************************************************************
public class cschw extends calc
//************************************************************
{
  //-----------------------------------------------------------------
  public void docalc()
  //-----------------------------------------------------------------
  {
    addTitle("Michigan Schedule W");
    setBoolean("rbFMISCHEDULEW",true);

    int nMISW = 0, n;
    long Y_W_1420 = 0, Y_W_1421 = 0;
    boolean bFound;

    // W-2 rows are read from index 0 until the first index whose rFW2_0050 field is null.
    for (int i=0;!isNull("rFW2_0050_"+i);i++)
    {
      bFound = false;  Y_W_1420 = 0;  Y_W_1421 = 0;

      // Slots are tried in the order 0370, 0440, 0490, 0540; a W-2 with no MI slot adds no row.
      if (getString("stateFW2_0370_"+i).startsWith("MI"))
      {
        Y_W_1420 = getLong("mFW2_0400_"+i);
        Y_W_1421 = getLong("mFW2_0407_"+i);
        bFound = true;
      }
      else
        if (getString("stateFW2_0440_"+i).startsWith("MI"))
        {
          Y_W_1420 = getLong("mFW2_0470_"+i);
          Y_W_1421 = getLong("mFW2_0477_"+i);
          bFound = true;
        }
        else
          if (getString("stateFW2_0490_"+i).startsWith("MI"))
          {
            Y_W_1420 = getLong("mFW2_0520_"+i);
            Y_W_1421 = getLong("mFW2_0527_"+i);
            bFound = true;
          }
          else
            if (getString("stateFW2_0540_"+i).startsWith("MI"))
            {
              Y_W_1420 = getLong("mFW2_0570_"+i);
              Y_W_1421 = getLong("mFW2_0577_"+i);
              bFound = true;
            }

      if (bFound)
      {
        // find the row with the same employer EIN, or the first empty row
        for (n=0;!getString("einFMISW_"+(1020+70*n)).equalsIgnoreCase(getString("einFW2_0040_"+i)) && !isNull("einFMISW_"+(1020+70*n));n++);

        // n is the first row whose EIN matches this W-2's EIN, or the first empty row, so each EIN
        // gets one row. Rows are 70 apart from 1000, and their seven fields are 10 apart; for n =
        // 1, the EIN goes in 1090 and the state wages in 1120.
        nMISW = 1000+70*n;
        setBoolean("rbFMISW_"+nMISW,B("rbFW2_T_"+i));              nMISW += 10;
        setBoolean("rbFMISW_"+nMISW,B("rbFW2_S_"+i));              nMISW += 10;
        setString("einFMISW_"+nMISW,getString("einFW2_0040_"+i));  nMISW += 10;
        setString("sFMISW_"+nMISW,getString("rFW2_0050_"+i));      nMISW += 10;
        setLong("mFMISW_"+nMISW,getLong("mFW2_0120_"+i));          nMISW += 10;
        setLong("mFMISW_"+nMISW,Y_W_1420);                         nMISW += 10;
        setLong("mFMISW_"+nMISW,Y_W_1421);                         nMISW += 10;
      }
    }

    // The 1580 list holds the state wage field of the eight rows, 1050 to 1540 in steps of 70,
    // plus 1560; 1590 does the same for the tax field, which is 10 higher.
    long Y_W_1580 = setLong("mFMISW_1580",getLongTotal("mFMISW_","1050,1120,1190,1260,1330,1400,1470,1540,1560"));
    setLong("mFMISW_1590",getLongTotal("mFMISW_","1060,1130,1200,1270,1340,1410,1480,1550,1570"));
    long Y_W_2030 = setLong("mFMISW_2030",getLongTotal("mFMISW_","1650,1720,1790,1860,1930,2001"));
    setLong("mFMISW_2040",Y_W_1580 + Y_W_2030);

    // PMISW depends only on whether the first row's employer name, field 1030, is filled.
    setBoolean("PMISW",!isEmpty("sFMISW_1030"));
  }
}
