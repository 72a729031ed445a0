/*
 * The docalc body is empty, so running this calculation sets nothing.
 */
package Btax.fschcy10;

public class cschci extends Btax.base.calc
{
  public void docalc()
  {
  }

}
