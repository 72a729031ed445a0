/*
 * Sets only the title for the asset manager form; no fields are calculated.
 */
package Btax.f4562y10;

import Btax.base.calc;

public class cform_4562am extends calc
{
   public void docalc()
   {

	   addTitle("Form 4562 - Depreciation Asset Manager");


	}

}
