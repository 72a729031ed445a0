/*
 * Drives the Idaho state return. It clears some form selections and sets the state code, then runs
 * exactly one of c40 or c43, based on a pair of linked choice fields. Finally it builds a numbered
 * list of printable pages from the P-prefixed flags that the form calculations leave in the shared
 * field store. Each page set to print takes the next slot index, and the slot after the last page
 * is marked false.
 */
package Btax.fidy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cid
    extends calc
{

    public cid()
    {
    }

    public void docalc()
    {
        addTitle("Idaho State Taxes");
        // These three selections are cleared at the start of every run, and nothing in this method
        // sets them again.
        setBoolean("rbFID55", false);
        setBoolean("rbFID56", false);
        setBoolean("rbFID67", false);
        // Both branches store the same state code, so the test setting makes no difference to this
        // field.
        if(BTaxApplet.ini.isTest())
            setString("stateF1040_0087S", "ID");
        else
            setString("stateF1040_0087S", "ID");
        // i is the next free one-based page slot, and every page listed below increments it.
        int i = 1;
        // The two choice fields are kept as a pair. If CA is set, c40 runs, CB is cleared, and the
        // second test then turns CA back on with PID43 false. Otherwise CB is forced on, so c43
        // runs and CA is cleared. Either way, exactly one of PID40 and PID43 ends up true.
        if(B("rbFID40_0305F20CA"))
        {
            CallSub(new c40());
            setBoolean("rbFID40_0305F20CB", false);
            setBoolean("PID40", true);
        } else
        {
            setBoolean("PID40", false);
            setBoolean("rbFID40_0305F20CB", true);
        }
        if(B("rbFID40_0305F20CB"))
        {
            CallSub(new c43());
            setBoolean("rbFID40_0305F20CA", false);
            setBoolean("PID43", true);
        } else
        {
            setBoolean("PID43", false);
            setBoolean("rbFID40_0305F20CA", true);
        }
        // PIDST is cleared unless the statement is selected, so a flag left from an earlier run
        // cannot put the statement on the page list.
        if(!B("rbFIDSTMT"))
            setBoolean("PIDST", false);
        // Number the printable form pages consecutively
        if(B("PID40"))
        {
            // Each page sets a slot flag and the PDF path at the same index. For example, with
            // PID40 and PID44 set, slots 1 and 2 hold the two fid40 pages and slot 3 holds fid44.
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid40-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid40-2y10.pdf");
            i++;
        }
        if(B("PID43"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid43-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid43-2y10.pdf");
            i++;
        }
        // Single-page forms take one slot; two-page forms take two consecutive slots in the order
        // written.
        if(B("PID44"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid44-1y10.pdf");
            i++;
        }
        if(B("PID39"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid39r-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid39r-2y10.pdf");
            i++;
        }
        if(B("PID3N"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid39nr-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid39nr-2y10.pdf");
            i++;
        }
        if(B("PID49"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid49y10.pdf");
            i++;
        }
        if(B("PID4C"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid49c-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid49c-2y10.pdf");
            i++;
        }
        if(B("PID4R"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid49ry10.pdf");
            i++;
        }
        if(B("PID4E"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid49ey10.pdf");
            i++;
        }
        if(B("PID55"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid55-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid55-2y10.pdf");
            i++;
        }
        if(B("PID56"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid56y10.pdf");
            i++;
        }
        if(B("PID67"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid67-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid67-2y10.pdf");
            i++;
        }
        if(B("PID68"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid68-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid68-2y10.pdf");
            i++;
        }
        if(B("PID69"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid69-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid69-2y10.pdf");
            i++;
        }
        if(B("PID6R"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid69ry10.pdf");
            i++;
        }
        if(B("PID75"))
        {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid75-1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "did/fid75-2y10.pdf");
            i++;
        }
        // Only the first unused slot is marked false; slots beyond it are left as they were, so
        // with no flags set, slot 1 is the one cleared.
        setBoolean("rbFSTATE_" + i, false);
    }
}
