/*
 * Runs the Wisconsin state return: it sets the e-file header fields, picks at most one main form
 * (WI1, WI-Z or WI1A) and runs its calc, then runs each selected supporting schedule through
 * CallSub. The P flags those calcs leave behind decide which PDF pages are attached, so all
 * sub-calcs must run before the attachment list is built. Pages go into consecutive
 * rbFSTATE_n/sFSTATE_n slots starting at 1, in the fixed order of the checks below.
 */
package Btax.wisconsin2010;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fwiy10.cwi1;

public class cwi extends calc {
	public void docalc() {
			addTitle("Wisconsin State Taxes");

			setBoolean("rbF1040_SOXML", true);

			// Form 8453 state fields; sF8453_STST is filled below with the name of whichever main
			// form is chosen.
			setString("sF8453_STGC", "WIST");
			setString("sF8453_STCA", "IND");
			setString("sF8453_STSV", "");
			setBoolean("rbF8453_STLC", true);

			if (BTaxApplet.ini.isTest())
				setString("stateF1040_0087S",  "WI");
			else
				setString("stateF1040_0087S",  "WI");

			// Next free attachment slot; each appended page uses the current value and then
			// increments it.
			int atch = 1;
			
			// The three main-form blocks run in this order and each clears the other forms'
			// selection flags, so the first selected one wins: with rbFWI1 and rbFWIZ both set,
			// this block clears rbFWIZ and the WI-Z block falls to its else branch.
			if (B("rbFWI1")) {
				setString("sF8453_STST", "FormWI1");
				CallSub(new cwi1());
				setBoolean("PWI1", true);
				setBoolean("rbFWI1", true);
				setBoolean("PWI1A", false);
				setBoolean("rbFWI1A", false);
				setBoolean("rbFWIZ", false);
				setBoolean("PWIZ", false);
			} else {
				// Clearing the P flag as well means a PWI1 left set from earlier does not attach
				// the WI1 pages below.
				setBoolean("rbFWI1", false);
				setBoolean("PWI1", false);
			}

			// Reached with rbFWIZ still set only when WI1 was not chosen.
			if (B("rbFWIZ")) {
				setString("sF8453_STST", "FormWI-Z");
				CallSub(new cwiz());
				setBoolean("PWI1", false);
				setBoolean("rbFWI1", false);
				setBoolean("PWI1A", false);
				setBoolean("rbFWI1A", false);
			} else {
				setBoolean("rbFWIZ", false);
				setBoolean("PWIZ", false);
			}
			
			// Reached with rbFWI1A still set only when neither WI1 nor WI-Z was chosen.
			if (B("rbFWI1A")) {
				setString("sF8453_STST", "FormWI1A");
				CallSub(new cwi1a());
				setBoolean("PWI1", false);
				setBoolean("rbFWI1", false);
				setBoolean("rbFWIZ", false);
				setBoolean("PWIZ", false);
			} else {
				setBoolean("PWI1A", false);
				setBoolean("rbFWI1A", false);
			}

			// Each supporting schedule runs its calc when selected; otherwise its P flag is
			// cleared so its pages are left out of the attachment list.
			if (B("rbFWIHC"))
				CallSub(new cschhnotes());
			else
				setBoolean("PWIHC", false);

			// ctaxbill sets PWIPT, which adds the property tax bill page further down.
			if (B("rbFWITB1"))
				CallSub(new ctaxbill());
			else
				setBoolean("PWIPT", false);

			if (B("rbFWIRC"))
				CallSub(new cwirentcert());
			else
				setBoolean("PWIRC", false);
			
			if (B("rbFWISCHEIC"))
				CallSub(new cwieic());
			else
				setBoolean("PWIEI", false);

			// Example: with only PWIZ and PWIEI set, WI-Z takes slots 1 and 2, the EIC page takes
			// slot 3, and slot 4 is marked false to end the list.
			if (B("PWIZ")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwiz_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwiz_2y10.pdf");
				atch++;
			}

			if (B("PWI1A")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwi1a_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwi1a_2y10.pdf");
				atch++;
			}

			// WI1 spans three pages, so this block advances atch by three.
			if (B("PWI1")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwi1_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwi1_2y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwi1_3y10.pdf");
				atch++;
			}
			if (B("PWIEI")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwieicay10.pdf");
				atch++;
			}
			if (B("PWISI")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischi_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischip2y10.pdf");
				atch++;
			}
			if (B("PWIS1")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwisch1y10.pdf");
				atch++;
			}
			if (B("PWISCHMT")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischmty10.pdf");
				atch++;
			}
			if (B("PWIWD")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischwd_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischwd_2y10.pdf");
				atch++;
			}
			if (B("PWISCHH")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischh_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischh_2y10.pdf");
				atch++;
			}
			
			// The fwischh_3 page is governed by PWIH3 alone, independent of the two pages attached
			// under PWISCHH above.
			if (B("PWIH3")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischh_3y10.pdf");
				atch++;
			}
			if (B("PWI2W")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwisch2440w_1y10.pdf");
				atch++;
			}

			if (B("PWIMS")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischms_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischms_2y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischms_3y10.pdf");
				atch++;
			}
			if (B("PWIDI")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischdiy10.pdf");
				atch++;
			}
			if (B("PWIDM")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischdmy10.pdf");
				atch++;
			}
			if (B("PWIDC")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischdcy10.pdf");
				atch++;
			}
			if (B("PWIIE")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischiey10.pdf");
				atch++;
			}
			if (B("PWIST")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischty10.pdf");
				atch++;
			}
			// PWITC comes from cschtc, which sets it only when the Schedule TC total is nonzero.
			if (B("PWITC")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischtcy10.pdf");
				atch++;
			}
			if (B("PWIHR")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischhry10.pdf");
				atch++;
			}
			if (B("PWIWRA")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwiwray10.pdf");
				atch++;
			}
			if (B("PWIOS")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischosy10.pdf");
				atch++;
			}
			if (B("PWIRS")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischrsy10.pdf");
				atch++;
			}
			if (B("PWIFC")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischfc_1y10.pdf");
				atch++;
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwischfc_2y10.pdf");
				atch++;
			}
			if (B("PWIPT")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwipropertytaxbilly10.pdf");
				atch++;
			}
			if (B("PWIVV")) {
				setBoolean("rbFSTATE_" + atch, true);
				setString("sFSTATE_" + atch, "dwi/fwiveteranspropertyy10.pdf");
				atch++;
			}
			
			// terminate the attachment list
			setBoolean("rbFSTATE_" + atch, false);
		}
}
