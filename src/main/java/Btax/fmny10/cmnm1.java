/*
 * Holds the Minnesota tax table as a static function that cmn1wm1ls calls without an instance.
 * Income below 75000 is first moved to the middle of its $50 step. A graduated schedule chosen by
 * filing status 1 to 4 then gives a whole-dollar tax.
 */
package Btax.fmny10;

import Btax.base.calc;

public class cmnm1 extends calc{

/**
 * Returns 0 for any status outside 1 to 4 and for non-positive income. Each schedule's constant is
 * the tax at its bracket's lower edge, e.g. (65330-19890)*.0705+1064.12 = 4267.64.
 */
static public long CalcTax(long fStatus, long Income) {

double add = .49; /* 1/2 credit for fractions */
// Example: integer division takes 1234 down to 1200, so taxable is 1225 and the status-1 tax is
// 65.54+.49, truncated to 66. Income of 75000 and above is used unchanged.
long taxable = Income;
long tax = 0L;

  // below 75000 the tax is taken at the midpoint of the $50 bracket
  if (taxable <= 20 )
    taxable = 0L;
  else
    if ( taxable < 75000 )
      taxable = Income/50*50+25;

  if (fStatus==1) {
    if (Income <= 0) 
      tax = 0;
    else
      if  ( taxable <= 19890)
        tax = (long)(taxable * .0535 + add);
      else
        if (taxable <= 65330 )
          tax = (long)(((taxable - 19890)) * .0705 + 1064.12 + add);
        else
          if (taxable <= 75000 )
            tax = (long)(((taxable - 65330)) * .0785 + 4267.64 + add);

          else tax = (long)(((taxable - 75000)) * .0785 + 5026.74+add);
  }
  else
    if (fStatus==2)
      if (Income  <= 0)
        tax = 0;
      else
        if (taxable  <= 29070)
          tax = (long)(taxable  * .0535 + add);
        else
          if (taxable  <= 75000)
            tax = (long)(((taxable - 29070)) * .0705 + 1555.25+add);
          else
            if (taxable <= 115510)
              tax = (long)(((taxable - 75000)) * .0705 + 4793.32+add);
            else
              tax = (long)(((taxable - 115510)) * .0785 + 7649.27+add);
    else
      if (fStatus==3)
        if (Income<=0)
          tax = 0;
        else
          if (taxable<=14540)
            tax = (long)(taxable * .0535 + add );
          else
            if (taxable<=57760)
              tax = (long)(((taxable - 14540)) * .0705 + 777.89+add ); 
            else
              if (taxable<=75000)
                tax = (long)(((taxable-57760)) * .0785 + 3824.9+add);
              else
                tax = (long)(((taxable - 75000)) * .0785 + 5178.24 + add);
      else
        if (fStatus==4)
          if (Income<=0)
            tax = 0;
          else
            if (taxable<=24490 )
              tax = (long)(taxable * .0535+add );
            else
              if (taxable<=75000)
                tax = (long)(((taxable - 24490)) * .0705 + 1310.22+add);
              else
                if (  taxable<=98390)
                  tax = (long)(((taxable - 75000)) * .0705 + 4871.18+add);
                else
                  tax = (long)(((taxable - 98390)) * .0785 + 6520.17+add);
  // The .49 is added before the cast truncates, so a fraction rounds up only from .51.
  return tax;
}

}
