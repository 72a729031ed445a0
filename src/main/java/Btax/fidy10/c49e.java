/*
 * Copies four shared header fields, titles the form and marks it active, then sets PID4E only when
 * field sFID4E_0090 is non-empty.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c49e extends calc
{
  public void docalc()
  {
  	setString("ssnFID4E_0055", getString("ssnF1040_0030"));
  	setString("sFID4E_0060", getString("sFID40_0060"));
  	setString("sFID4E_0065", getString("sFID40_0065"));
  	setString("sFID4E_0070", getString("sFID40_0070"));

  	addTitle("Idaho Form 49E");
		setBoolean("rbFID49E", true);
		
		setBoolean("PID4E", !isEmpty("sFID4E_0090"));
  }

  public c49e()
  {
  }
}
