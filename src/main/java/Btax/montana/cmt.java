/*
 * Runs the Montana state calculation. It first runs whichever return sub-calculation the rbFMT2,
 * rbFMT2S and rbFMT2EZ flags select, clearing the conflicting selection flag or the matching print
 * flag. It then walks a fixed series of print flags and fills consecutive rbFSTATE_/sFSTATE_ slots
 * with form PDF paths, so each selected form gets the next free slot. The print checks run after
 * the sub-calculations, so any print flag those calls set is seen here.
 */
package Btax.montana;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cmt extends calc {
  //////////////////////////////////////////////////////////////////////
  public void docalc() {
    addTitle("Montana State Taxes");
    if (BTaxApplet.ini.isTest()) {
      setString("stateF1040_0087S", "MT");
    }
    else {
      setString("stateF1040_0087S", "MT");
    }

    // next free slot in the rbFSTATE_/sFSTATE_ form list
    int rbs = 1;

    // Once cmt2 runs, rbFMT2S is cleared, so the rbFMT2S block below skips cmt2s and clears PMT2S.
    if (B("rbFMT2")) {
      CallSub(new cmt2());
      setBoolean("rbFMT2S",false);
    }
    else setBoolean("PMT2",false);

    if (B("rbFMT2S")) {
      CallSub(new cmt2s());
      setBoolean("rbFMT2",false);
    }
    else setBoolean("PMT2S",false);


    // The EZ branch clears rbFMT2 after the earlier rbFMT2 check has already been made.
    if (B("rbFMT2EZ")) {
      CallSub(new cmt2ez());
      setBoolean("rbFMT2",false);
    }
    else setBoolean("rbFMT2EZ", false);

    // Each two-page form takes two slots and advances rbs twice.
    if (B("rbFMT2EZ")) {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtez_1y10.pdf"); rbs++;
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtez_2y10.pdf"); rbs++;
    }
    if (B("PMT2")) {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2_1y10.pdf"); rbs++;
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2_2y10.pdf"); rbs++;
    }
    if (B("PMT2S")) {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch1y10.pdf"); rbs++;
    }
    if (B("PMTV1"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch1y10.pdf"); rbs++;
    }
    if (B("PMTV2"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch2y10.pdf"); rbs++;
    }
    if (B("PMTV3"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch3y10.pdf"); rbs++;
    }
    if (B("PMTV4"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch4y10.pdf"); rbs++;
    }
    if (B("PMTV5"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch5y10.pdf"); rbs++;
    }
    // Either flag adds this one shared form, so it takes a single slot even when both are set.
    if (B("PMTV6") || B("PMTV7")) {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch67y10.pdf"); rbs++;
    }
    if (B("PMTV8"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2asch8y10.pdf"); rbs++;
    }
    if (B("PMTAC"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtafcry10.pdf"); rbs++;
    }
    if (B("PMTCC"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtccy10.pdf"); rbs++;
    }
    if (B("PMTDC"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtdcacy10.pdf"); rbs++;
    }
    if (B("PMTEL"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmteccy10.pdf"); rbs++;
    }
    if (B("PMTEA"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtenrgay10.pdf"); rbs++;
    }
    if (B("PMTEB"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtenrgby10.pdf"); rbs++;
    }
    if (B("PMTEC"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtenrgcy10.pdf"); rbs++;
    }
    if (B("PMTRY"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtrcyly10.pdf"); rbs++;
    }
    if (B("PMTDS"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtds1y10.pdf"); rbs++;
    }
    if (B("PMTID"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmtindy10.pdf"); rbs++;
    }
    if (B("PMT2M")) {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2441My10.pdf"); rbs++;
    }
    if (B("PMTEX"))  {
      setBoolean("rbFSTATE_" + rbs, true); setString("sFSTATE_" + rbs, "dmt/fmt2ecy10.pdf"); rbs++;
    }
    // Marks the first unused slot false to end the list. For example, with only PMT2 and PMTAC
    // set, slots 1 and 2 hold the fmt2 pages, slot 3 holds fmtafcry10, and slot 4 is set false.
    setBoolean("rbFSTATE_" + rbs, false);
  }
}
