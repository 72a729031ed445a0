/*
 * Runs the Iowa calculation and records which Iowa PDFs to print. It sets the state code to IA and
 * runs c1040 only when rbFIA1040 is set. It then checks each form's P flag, set by that form's own
 * calculation, in a fixed order. Each true flag claims the next numbered rbFSTATE_/sFSTATE_ pair
 * and fills it with that form's PDF path. The pair after the last listed form is set false to end
 * the list.
 */
package Btax.fiay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

/**
 * Runs the Iowa return and lists the printable forms that apply in the rbFSTATE_/sFSTATE_ fields.
 */

public class cia extends calc {

    public void docalc() {
        addTitle("Iowa State Taxes");
        if(BTaxApplet.ini.isTest())
        {
            setString("stateF1040_0087S", "IA");
        }else {
            setString("stateF1040_0087S", "IA");
        }
        // Slots start at 1, and the counter advances after every form added, so listed forms fill
        // consecutive slots with no gaps.
        int form_index=1;
        // When the IA 1040 is not selected, only PIA1040 is cleared. The other P flags keep
        // whatever values they already hold and can still list their forms.
        if (B("rbFIA1040")) {
            CallSub(new c1040());
        } else setBoolean("PIA1040", false);
        // The IA 1040 takes two slots, one for each page PDF.
        if (B("PIA1040")) {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia1040y10_p1.pdf");
            form_index++;

            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia1040y10_p2.pdf");
            form_index++;
        }
        // The remaining forms follow in this fixed order; moving these blocks changes which slot
        // each form gets.
        if (B("PIASA")) {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia1040say10.pdf");
            form_index++;
        }
        if (B("PIASB")) {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia1040sby10.pdf");
            form_index++;
        }
        if (B("PIA26")) {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia126y10.pdf");
            form_index++;
        }
        if(B("PIA30"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia130y10.pdf");
            form_index++;
        }
        if(B("PIA32"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia132y10.pdf");
            form_index++;
        }
        if(B("PIA33"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia133y10.pdf");
            form_index++;
        }
        if(B("PIA34"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia134y10.pdf");
            form_index++;
        }
        if(B("PIA35"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia135y10.pdf");
            form_index++;
        }
        if(B("PIA48"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia148y10.pdf");
            form_index++;
        }
        if(B("PIA10"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia2210y10.pdf");
            form_index++;
        }
        if(B("PIAA1"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia2210a1y10.pdf");
            form_index++;
        }
        if(B("PIA1F"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia2210fy10.pdf");
            form_index++;
        }
        if(B("PIA68"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia3468y10.pdf");
            form_index++;
        }
        if(B("PIA36"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia4136y10.pdf");
            form_index++;
        }
        if(B("PIA62"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia4562ay10.pdf");
            form_index++;
        }
        if(B("PIA51"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia6251y10.pdf");
            form_index++;
        }
        if(B("PIA78"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia6478y10.pdf");
            form_index++;
        }
        if(B("PIA01"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia8801y10.pdf");
            form_index++;
        }
        // Example: if only PIA1040 and PIA64 are true, slots 1 and 2 hold the IA 1040 pages, slot
        // 3 holds the IA 8864, and slot 4 is set false.
        if(B("PIA64"))
        {
            setBoolean("rbFSTATE_"+form_index, true);
            setString("sFSTATE_"+form_index, "dia/fia8864y10.pdf");
            form_index++;
        }
        // marks the end of the form list
        setBoolean("rbFSTATE_"+form_index,false);
    }
}
